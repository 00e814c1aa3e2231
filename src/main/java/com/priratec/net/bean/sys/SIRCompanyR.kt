/*
 * Holds one company settings record read from JSON by Gson, with each constructor property bound
 * to the JSON key named in its SerializedName annotation. Several settings arrive as JSON text
 * inside plain string fields, the ones whose names start with an underscore. Computed properties
 * in the class body parse those strings again on every read, using a new Gson instance each time,
 * and keep nothing between reads. Array-typed getters give an empty array when the raw string is
 * null, while object-typed getters give null.
 */
package com.priratec.net.bean.sys

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and any key
 * missing from the JSON leaves its field null. Equality, hashCode and toString use only these
 * constructor fields, so the parsed views below never take part in them.
 */
data class SIRCompanyR(
    @field:SerializedName("Id")
    val id: String? = null,
    @field:SerializedName("Company_Name__c")
    val companyNameC: String? = null,
    @field:SerializedName("Name")
    val name: String? = null,
    @field:SerializedName("Company_ID__c")
    val companyIDC: String? = null,
    @field:SerializedName("Favicon_URL__c")
    val faviconURLC: String? = null,
    @field:SerializedName("Logo_URL__c")
    val logoURLC: String? = null,
    @field:SerializedName("Language__c")
    val languageC: String? = null,
    @field:SerializedName("Marketing_Cloud_Enabled__c")
    val marketingCloudEnabledC: Boolean? = null,
    @field:SerializedName("Timezone__c")
    val timezoneC: String? = null,
    @field:SerializedName("Locale__c")
    val localeC: String? = null,
    @field:SerializedName("Opp_Stage_Fields_Mapping__c")
    val _oppStageFieldsMappingC: String? = null,
    @field:SerializedName("New_Development_Switch__c")
    val newDevelopmentSwitchC: Boolean? = null,
    @field:SerializedName("Internal_Agent_Commission__c")
    val internalAgentCommissionC: Double? = null,
    @field:SerializedName("Baidu_Geolocation__c")
    val baiduGeolocationC: SIRBaiduGeolocationC? = null,
    @field:SerializedName("Geolocation__c")
    val geolocationC: SIRGeolocationC? = null,
    @field:SerializedName("Map_Type__c")
    val mapTypeC: String? = null,
    @field:SerializedName("Share_Question_Info__c")
    val _shareQuestionInfoC: String? = null,
    @field:SerializedName("Unit_Of_Measurement__c")
    val unitOfMeasurementC: String? = null,
    @field:SerializedName("Search_Terms_Info__c")
    val _searchTermsInfoC: String? = null,
    @field:SerializedName("Contact_Public__c")
    val contactPublicC: Boolean? = null,
    @field:SerializedName("Custom_Fields_Mapping__c")
    val _customFieldsMappingC: String? = null,
    @field:SerializedName("Distance_Units_Mapping__c")
    val _distanceUnitsMappingC: String? = null,
    @field:SerializedName("Opp_Offer_Accepted_Fields_Mapping__c")
    val _oppOfferAcceptedFieldsMappingC: String? = null,
    @field:SerializedName("Search_Fields_Mapping__c")
    val _searchFieldsMappingC: String? = null,
    @field:SerializedName("Approval_Control__c")
    val _approvalControlC: String? = null,
    @field:SerializedName("System_Picklist_Setting__c")
    val _systemPicklistSettingC: String? = null,
    @field:SerializedName("Middleware_Email_Service__c")
    val middlewareEmailServiceC: Boolean? = null,
    @field:SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String? = null,
    @field:SerializedName("Is_Blockchain_Opened__c")
    val isBlockChainOpenedC: Boolean? = null,
    @field:SerializedName("Location_Setting__c")
    val _locationSettingC: String? = null,
    @field:SerializedName("Frontend_Config__c")
    val _frontendConfigC: String? = null
) {
    // The getter parses the raw text only when it is non-null, so a record without this key gives
    // an empty array without calling Gson. Text that is not valid JSON makes fromJson throw when
    // this property is read, not when the record is built.
    val shareQuestionInfoC: Array<SIRShareQuestionInfoC>
        get() = if (this._shareQuestionInfoC != null) Gson().fromJson(this._shareQuestionInfoC, Array<SIRShareQuestionInfoC>::class.java) else emptyArray()

    // Every read parses the string again and returns a new array, so callers that read it more
    // than once may want to keep the result.
    val searchTermsInfoC: Array<SIRSearchTermsInfoC>
        get() = if (this._searchTermsInfoC != null) Gson().fromJson(this._searchTermsInfoC, Array<SIRSearchTermsInfoC>::class.java) else emptyArray()

    // Because this is a single object rather than a list, an absent raw value gives null here
    // rather than an empty value.
    val customFieldsMappingC: SIRCustomFieldsMappingC?
        get() = if (this._customFieldsMappingC != null) Gson().fromJson(this._customFieldsMappingC, SIRCustomFieldsMappingC::class.java) else null

    // Follows the same rule as the other array getters: a null source gives an empty array.
    val distanceUnitsMappingC: Array<SIRDistanceUnitsMappingC>
        get() = if (this._distanceUnitsMappingC != null) Gson().fromJson(this._distanceUnitsMappingC, Array<SIRDistanceUnitsMappingC>::class.java) else emptyArray()

    // Each call builds a new object, so changing the returned value does not change the stored raw
    // string.
    val oppOfferAcceptedFieldsMappingC: SIROppOfferAcceptedFieldsMappingC?
        get() = if (this._oppOfferAcceptedFieldsMappingC != null) Gson().fromJson(this._oppOfferAcceptedFieldsMappingC, SIROppOfferAcceptedFieldsMappingC::class.java) else null

    // Gives null when no raw string is stored and otherwise parses it into one object.
    val searchFieldsMappingC: SIRSearchFieldsMappingC?
        get() = if (this._searchFieldsMappingC != null) Gson().fromJson(this._searchFieldsMappingC, SIRSearchFieldsMappingC::class.java) else null

    // Gives null when the raw field is null, so callers must handle null as well as a parsed
    // object.
    val approvalControlC: SIRApprovalControlC?
        get() = if (this._approvalControlC != null) Gson().fromJson(this._approvalControlC, SIRApprovalControlC::class.java) else null

    // Gives an empty array when the raw field is null, and otherwise a newly parsed array on each
    // read.
    val systemPicklistSettingC: Array<SIRSystemPicklistSettingC>
        get() = if (this._systemPicklistSettingC != null) Gson().fromJson(this._systemPicklistSettingC, Array<SIRSystemPicklistSettingC>::class.java) else emptyArray()

    // Parses the stored location text into a single object, or gives null when that text is null.
    val locationSettingC: SIRLocationSetting?
        get() = if (this._locationSettingC != null) Gson().fromJson(this._locationSettingC, SIRLocationSetting::class.java) else null

    // Gives null when the raw field is null. Any parse failure appears only when this property is
    // read.
    val frontendConfigC: FrontendConfigR?
        get() = if (this._frontendConfigC != null) Gson().fromJson(this._frontendConfigC, FrontendConfigR::class.java) else null

    // Works from the constructor's first underscore field, but like the others it parses on each
    // read and gives null when the raw text is null.
    val oppStageFieldsMappingC: SIROppStageFieldsMappingC?
        get() = if (this._oppStageFieldsMappingC != null) Gson().fromJson(this._oppStageFieldsMappingC, SIROppStageFieldsMappingC::class.java) else null
}

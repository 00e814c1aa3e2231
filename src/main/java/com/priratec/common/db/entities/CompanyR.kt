/*
 * Holds one company record parsed from JSON by Gson, with each JSON key mapped to a property
 * through @SerializedName. Three of the fields arrive as JSON text inside a string. Computed
 * properties decode that text into typed objects when they are read. Each getter builds a new Gson
 * and parses again on every access, so results are not cached and repeated reads pay the parse
 * cost each time.
 */
package com.priratec.common.db.entities

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Every constructor property is nullable, so callers must handle null for any key the JSON omits.
 */
data class CompanyR(
        @SerializedName("attributes") val attributes: Attribute?,
        @SerializedName("Id") val id: String?,
        @SerializedName("Name") val name: String?,
        @SerializedName("Company_ID__c") val companyIdC: String?,
        @SerializedName("Favicon_URL__c") val faviconUrlC: String?,
        @SerializedName("Logo_URL__c") val logoUrlC: String?,
        @SerializedName("Language__c") val languageC: String?,
        @SerializedName("Marketing_Cloud_Enabled__c") val marketingCloudEnabled: Boolean?,
        @SerializedName("Timezone__c") val timeZone: String?,
        @SerializedName("Locale__c") val localC: String?,
        @SerializedName("Opp_Stage_Fields_Mapping__c") val _oppStageMappingC: String?,
        @SerializedName("New_Development_Switch__c") val newDevelopmentSwitchC: Boolean?,
        @SerializedName("Internal_Agent_Commission__c") val internalAgentCommissionC: Double?,
        @SerializedName("External_Agent_Commission__c") val externalAgentCommissionC: Double?,
        @SerializedName("Others_Commission__c") val otherCommissionC: Double?,
        @SerializedName("Stage_Commission__c") val stageCommissionC: Double?,
        @SerializedName("Baidu_Geolocation__c") val baiduGeolocationC: GeoLocation?,
        @SerializedName("Geolocation__c") val geoLoactionC: GeoLocation?,
        @SerializedName("Map_Type__c") val mapTypeC: String?,
        @SerializedName("Custom_Fields_Mapping__c") val _customFieldsMappingC: String?,
        @SerializedName("Share_Question_Info__c") val _shareQuestionInfoC: String?,
        @SerializedName("Unit_Of_Measurement__c") val unitOfMeasurementC: String?
) {
    // Yields null when the raw string is null; malformed JSON in the raw string makes Gson throw
    // on access rather than return null.
    val customFieldsMappingC: CustomFieldsMappingC?
        get() = _customFieldsMappingC?.run { Gson().fromJson(_customFieldsMappingC, CustomFieldsMappingC::class.java) }

    // Same decoding as customFieldsMappingC, applied to the raw stage-mapping string.
    val oppStageMappingC: OppStageMappingC?
        get() = _oppStageMappingC?.run { Gson().fromJson(_oppStageMappingC, OppStageMappingC::class.java) }

    // Unlike the other two getters, this never yields null: a null raw string, or one Gson parses
    // to null, falls back to an empty array.
    val shareQuestionInfoC: Array<ShareQuestionInfoC>
        get() = _shareQuestionInfoC?.run { Gson().fromJson(_shareQuestionInfoC, Array<ShareQuestionInfoC>::class.java) }
                ?: arrayOf<ShareQuestionInfoC>()

}

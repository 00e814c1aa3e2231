/*
 * Holds one lead record as it is read from JSON with Gson, where each `@SerializedName` ties a
 * Kotlin property to its JSON key. Nested objects such as owner, creator, source lead and record
 * access use types from the contact bean package, with `SourceCampaignR` imported under the `LDR`
 * alias. Two JSON keys carry a JSON array encoded inside a string rather than a real array. Their
 * raw text sits in underscore-prefixed properties, and the body decodes it on demand into typed
 * arrays.
 */
package com.priratec.lead.bean

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.ImageInfoResp
import com.priratec.contact.bean.LDRAddress
import com.priratec.contact.bean.LDRCreatedBy
import com.priratec.contact.bean.LDRCustomFieldsC
import com.priratec.contact.bean.LDRLastModifiedBy
import com.priratec.contact.bean.LDRLeadSourceR
import com.priratec.contact.bean.LDROwner
import com.priratec.contact.bean.LDRRecordAccess
import com.priratec.contact.bean.LDRSourceLeadR
import com.priratec.contact.bean.SourceCampaignR as LDRSourceCampaignR

/**
 * Every property except `_customFieldsC` defaults to null, so Kotlin code must pass
 * `_customFieldsC` explicitly, even as null. `customFieldsC` and `filesC` build a new `Gson` and
 * re-parse the raw string on every read, and nothing caches the result. Each read therefore
 * returns a fresh array. If the raw text is null, or Gson returns null, the getter yields an empty
 * array. For example, a `Files__c` string holding a two-object JSON array gives a two-element
 * `filesC`. Malformed text makes `fromJson` throw, and nothing here catches it. Being a data
 * class, its generated `equals` compares the `Array` property `leadProfilesR` by reference, not by
 * contents.
 */
data class LeadDetailsResp(
    @SerializedName("HasOptedOutOfEmail")
    val hasOptedOutOfEmail: Boolean? = null,
    @SerializedName("Company")
    val company: String? = null,
    @SerializedName("LastName")
    val lastName: String? = null,
    @SerializedName("Email")
    val email: String? = null,
    @SerializedName("Phone")
    val phone: String? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("Gender__c")
    val genderC: String? = null,
    @SerializedName("Address")
    val address: LDRAddress? = null,
    @SerializedName("Country")
    val country: String? = null,
    @SerializedName("Status")
    val status: String? = null,
    @SerializedName("Rating")
    val rating: String? = null,
    @SerializedName("ID_Number__c")
    val idNumberC: String? = null,
    @SerializedName("Website")
    val website: String? = null,
    @SerializedName("OwnerId")
    val ownerId: String? = null,
    @SerializedName("CreatedById")
    val createdById: String? = null,
    @SerializedName("CreatedDate")
    val createdDate: String? = null,
    @SerializedName("Description")
    val description: String? = null,
    @SerializedName("LastModifiedById")
    val lastModifiedById: String? = null,
    @SerializedName("LastModifiedDate")
    val lastModifiedDate: String? = null,
    @SerializedName("Source_Lead__c")
    val sourceLeadC: String? = null,
    @SerializedName("Lead_Source__c")
    val leadSourceC: String? = null,
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String? = null,
    @SerializedName("et4ae5__HasOptedOutOfMobile__c")
    val et4ae5HasOptedOutOfMobileC: Boolean? = null,
    @SerializedName("et4ae5__Mobile_Country_Code__c")
    val et4ae5MobileCountryCodeC: String? = null,
    @SerializedName("Add_Phone_1__c")
    val addPhone1C: String? = null,
    @SerializedName("Add_Email_1__c")
    val addEmail1C: String? = null,
    @SerializedName("Add_Phone_2__c")
    val addPhone2C: String? = null,
    @SerializedName("Add_Phone_3__c")
    val addPhone3C: String? = null,
    @SerializedName("Building_Age_Importance__c")
    val buildingAgeImportanceC: Double? = null,
    @SerializedName("Category__c")
    val categoryC: String? = null,
    @SerializedName("Contact_Name_as__c")
    val contactNameasC: String? = null,
    @SerializedName("Profile_Ranking__c")
    val profileRankingC: Double? = null,
    @SerializedName("Profile_Rate__c")
    val profileRateC: Double? = null,
    @SerializedName("Facility_Importance__c")
    val facilityImportanceC: Double? = null,
    @SerializedName("Feature_Importance__c")
    val featureImportanceC: Double? = null,
    @SerializedName("Floor_Level_Importance__c")
    val floorLevelImportanceC: Double? = null,
    @SerializedName("Floor_Plan_Importance__c")
    val floorPlanImportanceC: Double? = null,
    @SerializedName("Industry__c")
    val industryC: String? = null,
    @SerializedName("Internal_Staircase__c")
    val internalStaircaseC: String? = null,
    @SerializedName("Inventory_Importance__c")
    val inventoryImportanceC: Double? = null,
    @SerializedName("Language__c")
    val languageC: String? = null,
    @SerializedName("Local_Name__c")
    val localNameC: String? = null,
    @SerializedName("Location_Importance__c")
    val locationImportanceC: Double? = null,
    @SerializedName("Location__c")
    val locationC: String? = null,
    @SerializedName("Nationality__c")
    val nationalityC: String? = null,
    @SerializedName("Pet_Friendly__c")
    val petFriendlyC: String? = null,
    @SerializedName("Pet_Importance__c")
    val petImportanceC: Double? = null,
    @SerializedName("Preference_Way__c")
    val preferenceWayC: String? = null,
    @SerializedName("Price_Importance__c")
    val priceImportanceC: Double? = null,
    @SerializedName("Search_Field_as__c")
    val searchFieldasC: String? = null,
    @SerializedName("Space_Importance__c")
    val spaceImportanceC: Double? = null,
    @SerializedName("Tags__c")
    val tagsC: String? = null,
    @SerializedName("Contact_Person__c")
    val contactPersonC: String? = null,
    @SerializedName("Transportation_Importance__c")
    val transportationImportanceC: Double? = null,
    @SerializedName("Type__c")
    val typeC: String? = null,
    @SerializedName("View_Importance__c")
    val viewImportanceC: Double? = null,
    @SerializedName("WeChat_ID__c")
    val weChatIDC: String? = null,
    @SerializedName("Instagram__c")
    val instagramC: String? = null,
    @SerializedName("TikTok__c")
    val tikTokC: String? = null,
    @SerializedName("Twitter__c")
    val twitterC: String? = null,
    @SerializedName("YouTube__c")
    val youTubeC: String? = null,
    @SerializedName("Facebook__c")
    val facebookC: String? = null,
    @SerializedName("LinkedIn__c")
    val linkedInC: String? = null,
    @SerializedName("WhatsApp_New__c")
    val whatsAppNewC: String? = null,
    @SerializedName("Photo_URL__c")
    val photoURLC: String? = null,
    @SerializedName("Company_ID__c")
    val companyIDC: String? = null,
    @SerializedName("External_Source__c")
    val externalSourceC: Boolean? = null,
    @SerializedName("Potential_Duplicate__c")
    val potentialDuplicateC: Boolean? = null,
    @SerializedName("Show_Location__c")
    val showLocationC: String? = null,
    @SerializedName("Information_Completion__c")
    val informationCompletionC: Double? = null,
    @SerializedName("Dead_Lead_Detail__c")
    val deadLeadDetailC: String? = null,
    @SerializedName("Date_First_Met__c")
    val dateFirstMetC: String? = null,
    @SerializedName("Record_Type__c")
    val recordTypeC: String? = null,
    @SerializedName("Files__c")
    val _filesC: String? = null,
    @SerializedName("Subscribe__c")
    val subscribeC: Boolean? = null,
    @SerializedName("Profile_Information_Completion__c")
    val profileInformationCompletionC: String? = null,
    @SerializedName("Custom_Fields__c")
    val _customFieldsC: String?,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("lastModifiedDateFormat")
    val lastModifiedDateFormat: String? = null,
    @SerializedName("CreatedDateFormat")
    val createdDateFormat: String? = null,
    @SerializedName("Lead_Profiles__r")
    val leadProfilesR: Array<LDRLeadProfilesR>? = null,
    @SerializedName("Owner")
    val owner: LDROwner? = null,
    @SerializedName("CreatedBy")
    val createdBy: LDRCreatedBy? = null,
    @SerializedName("LastModifiedBy")
    val lastModifiedBy: LDRLastModifiedBy? = null,
    @SerializedName("Source_Lead__r")
    val sourceLeadR: LDRSourceLeadR? = null,
    @SerializedName("Lead_Source__r")
    val leadSourceR: LDRLeadSourceR? = null,
    @SerializedName("User_Access_Level__c")
    val userAccessLevelC: String? = null,
    @SerializedName("HasChangeOwnerPermission__c")
    val hasChangeOwnerPermissionC: Boolean? = null,
    @SerializedName("RecordAccess")
    val recordAccess: LDRRecordAccess? = null,
    @SerializedName("Buy_Max__c")
    val buyMaxC: String? = null,
    @SerializedName("Buy_Currency__c")
    val buyCurrencyC: String? = null,
    @SerializedName("Buy_Min__c")
    val buyMinC: String? = null,
    @SerializedName("Rent_Currency__c")
    val rentCurrencyC: String? = null,
    @SerializedName("Rent_Min__c")
    val rentMinC: String? = null,
    @SerializedName("Rent_Max__c")
    val rentMaxC: String? = null,
    @SerializedName("FirstName")
    val firstName: String? = null,
    @SerializedName("Preferred_Addresses__c")
    val preferredAddressesC: String? = null,
    @SerializedName("Source_Campaign__r")
    val sourceCampaignR: LDRSourceCampaignR? = null,
    @SerializedName("Source_Contact__r")
    val sourceContactR: LDRSourceContactR? = null,
    @SerializedName("Source_Contact__c")
    val sourceContactC: String? = null,
    @SerializedName("Source_Campaign__c")
    val sourceCampaignC: String? = null,
    @SerializedName("Referral_Type")
    val referralType: String? = null
) {

    // Custom fields arrive as a JSON-encoded string
    val customFieldsC: Array<LDRCustomFieldsC>
        get() = _customFieldsC.let { if (it != null) Gson().fromJson(it, Array<LDRCustomFieldsC>::class.java) ?: emptyArray() else emptyArray() }

    // Attached files arrive as a JSON-encoded string
    val filesC: Array<ImageInfoResp>
        get() = _filesC.let { if (it != null) Gson().fromJson(it, Array<ImageInfoResp>::class.java) ?: emptyArray() else emptyArray() }

}

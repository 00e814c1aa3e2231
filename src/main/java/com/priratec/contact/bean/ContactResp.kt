/*
 * Maps one contact record from JSON to a Kotlin object with Gson, binding each property to its
 * JSON key through @SerializedName. Every constructor property is nullable, so a key that is
 * absent or null in the payload leaves the property null instead of failing the parse. Five keys
 * carry JSON text inside a string value. Those are stored raw in underscore-prefixed properties
 * and exposed through computed properties that run a second Gson parse on each read. Nested JSON
 * objects, such as the owner, record type and related records, bind to their own types, and
 * Contact_Profiles__r binds to an array of them.
 */
package com.priratec.contact.bean

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Gson converts each value by the declared property type. Int? properties such as profileRankingC
 * accept a whole JSON number like 3 or 3.0, but a fractional value like 3.5 makes the whole parse
 * throw. Double? keeps a value like 87.5 as a binary double. The BigDecimal? properties keep the
 * decimal digits as sent, so 12.50 stays 12.50 with scale 2. Because every default is null, a
 * missing key gives null whether or not Gson runs this constructor.
 */
data class ContactResp(
    @SerializedName("Name") val name: String?,
    @SerializedName("OwnerId") val ownerId: String?,
    @SerializedName("Phone") val phone: String?,
        @SerializedName("RecordTypeId") val recordTypeId: String?,
    @SerializedName("Related_Company__c") val relatedCompanyC: String?,
    @SerializedName("Contact_Source__c") val contactSourceC: String?,
    @SerializedName("Email") val email: String?,
    @SerializedName("Add_Email_1__c") val addEmail1C: String?,
    @SerializedName("Add_Phone_1__c") val addPhone1C: String?,
    @SerializedName("Add_Phone_2__c") val addPhone2C: String?,
    @SerializedName("Add_Phone_3__c") val addPhone3C: String?,
    @SerializedName("Category__c") val categoryC: String?,
    @SerializedName("Company_ID__c") val companyIDC: String?,
    @SerializedName("Company_Name__c") val companyNameC: String?,
    @SerializedName("Contact_Roles__c") val contactRolesC: String?,
    @SerializedName("Create_Quarter__c") val createQuarterC: String?,
    @SerializedName("CASESAFE_ContactID__c") val cASESAFEContactIDC: String?,
    @SerializedName("Furnishing_Type__c") val furnishingTypeC: String?,
    @SerializedName("Gender__c") val genderC: String?,
    @SerializedName("Industry__c") val industryC: String?,
    @SerializedName("Information_Completion__c") val informationCompletionC: Double?,
    @SerializedName("Internal_Staircase__c") val internalStaircaseC: String?,
    @SerializedName("Profile_Ranking__c") val profileRankingC: Int?,
    @SerializedName("Is_Admin_Research_Agent__c") val isAdminResearchAgentC: Boolean?,
    @SerializedName("Language__c") val languageC: String?,
    @SerializedName("Local_Name__c") val localNameC: String?,
    @SerializedName("Location__c") val locationC: String?,
    @SerializedName("Name_For_Report__c") val nameForReportC: String?,
    @SerializedName("Nationality__c") val nationalityC: String?,
    @SerializedName("Pet_Friendly__c") val petFriendlyC: String?,
    @SerializedName("Photo__c") val photoC: String?,
    @SerializedName("Photo_URL__c") val photoURLC: String?,
    @SerializedName("Preference_Way__c") val preferenceWayC: String?,
    @SerializedName("et4ae5__HasOptedOutOfMobile__c") val et4ae5HasOptedOutOfMobileC: Boolean?,
    @SerializedName("et4ae5__Mobile_Country_Code__c") val et4ae5MobileCountryCodeC: String?,
    @SerializedName("Related_Representative__c") val relatedRepresentativeC: String?,
    @SerializedName("Relationship_Type__c") val relationshipTypeC: String?,
    @SerializedName("Segment_Types__c") val segmentTypesC: String?,
    @SerializedName("Show_Contact_Source__c") val showContactSourceC: String?,
    @SerializedName("Show_Industry__c") val showIndustryC: String?,
    @SerializedName("Show_Language__c") val showLanguageC: String?,
    @SerializedName("Show_Location__c") val showLocationC: String?,
    @SerializedName("Show_Nationality__c") val showNationalityC: String?,
    @SerializedName("Show_Preference_Way__c") val showPreferenceWayC: String?,
    @SerializedName("Show_Relationship_Type__c") val showRelationshipTypeC: String?,
    @SerializedName("Show_Type__c") val showTypeC: String?,
    @SerializedName("Status__c") val statusC: String?,
    @SerializedName("Type__c") val typeC: String?,
    @SerializedName("Multilingual_Name__c") val _multiLingualNameC: String?,
    @SerializedName("Walk_Up__c") val walkUpC: String?,
    @SerializedName("WeChat_ID__c") val weChatIDC: String?,
    @SerializedName("Website__c") val websiteC: String?,
    @SerializedName("Building_Age_Importance__c") val buildingAgeImportanceC: Int?,
    @SerializedName("Profile_Rate__c") val profileRateC: Int?,
    @SerializedName("Facility_Importance__c") val facilityImportanceC: Int?,
    @SerializedName("Feature_Importance__c") val featureImportanceC: Int?,
    @SerializedName("Features__c") val featuresC: String?,
    @SerializedName("Floor_Level_Importance__c") val floorLevelImportanceC: Int?,
    @SerializedName("Floor_Plan_Importance__c") val floorPlanImportanceC: Int?,
    @SerializedName("ID_Number__c") val iDNumberC: String?,
    @SerializedName("Inventory_Importance__c") val inventoryImportanceC: Int?,
    @SerializedName("Inventory__c") val inventoryC: String?,
    @SerializedName("Location_Importance__c") val locationImportanceC: Int?,
    @SerializedName("Pet_Importance__c") val petImportanceC: Int?,
    @SerializedName("Price_Importance__c") val priceImportanceC: Int?,
    @SerializedName("Property_Facilities__c") val propertyFacilitiesC: String?,
    @SerializedName("Property_Type__c") val propertyTypeC: String?,
    @SerializedName("Space_Importance__c") val spaceImportanceC: Int?,
    @SerializedName("Tags__c") val tagsC: String?,
    @SerializedName("Tower_Facilities__c") val towerFacilitiesC: String?,
    @SerializedName("Transportation_Importance__c") val transportationImportanceC: Int?,
    @SerializedName("View_Importance__c") val viewImportanceC: Int?,
    @SerializedName("Preferred_Location_Level1__c") val preferredLocationLevel1C: String?,
    @SerializedName("Preferred_Location_Level2__c") val preferredLocationLevel2C: String?,
    @SerializedName("Preferred_Location_Level2_Add1__c") val preferredLocationLevel2Add1C: String?,
    @SerializedName("Preferred_Location_Level3__c") val preferredLocationLevel3C: String?,
    @SerializedName("Preferred_Location_Level3_Add1__c") val preferredLocationLevel3Add1C: String?,
    @SerializedName("Inventory_Add1__c") val inventoryAdd1C: String?,
    @SerializedName("Property_Facilities_Add1__c") val propertyFacilitiesAdd1C: String?,
    @SerializedName("Tower_Facilities_Add1__c") val towerFacilitiesAdd1C: String?,
    @SerializedName("Potential_Duplicate__c") val potentialDuplicateC: Boolean?,
    @SerializedName("IsDeleted__c") val isDeletedC: Boolean?,
    @SerializedName("Files__c") val _filesC: String?,
    @SerializedName("Source_Lead__c") val sourceLeadC: String?,
    @SerializedName("Big_Landlord__c") val bigLandlordC: Boolean?,
    @SerializedName("Date_First_Met__c") val dateFirstMetC: String?,
    @SerializedName("Buyer_Type__c") val buyerTypeC: String?,
    @SerializedName("Profile_Information_Completion__c") val profileInformationCompletionC: Int?,
    @SerializedName("Custom_Fields__c") val _customFieldsC: String?,
    @SerializedName("Subscribe__c") val subscribeC: Boolean?,
    @SerializedName("Viewed_Properties__c") val viewedPropertiesC: String?,
    @SerializedName("Agreement__c") val agreementC: String?,
    @SerializedName("Lead_Status__c") val leadStatusC: String?,
    @SerializedName("ABN__c") val aBNC: String?,
    @SerializedName("LastActivityDate__c") val lastActivityDateC: String?,
    @SerializedName("Licence_No__c") val licenceNoC: String?,
    @SerializedName("Inspection__c") val inspectionC: String?,
    @SerializedName("Id") val id: String?,
    @SerializedName("CurrencyIsoCode") val currencyIsoCode: String?,
    @SerializedName("Owner") val owner: ContactRef?,
    @SerializedName("RecordType") val recordType: CDRRecordType?,
    @SerializedName("Related_Company__r") val relatedCompanyR: ContactRef?,
    @SerializedName("Contact_Source__r") val contactSourceR: ContactSourceR?,
    @SerializedName("User_Access_Level__c") val userAccessLevelC: String?,
    @SerializedName("RecordAccess") val recordAccess: RecordAccess?,
    @SerializedName("OwnerId__r") val ownerIdR: ContactRef?,
    @SerializedName("Show_Tags__c") val showTagsC: String?,
    @SerializedName("Multilingual_First_Name__c") private val _multilingualFirstNameC: String? = null,
    @SerializedName("Multilingual_Last_Name__c") private val _multilingualLastNameC: String? = null,
    // Fields the contact detail query adds to the record (ContactDetailResp is this class)
    @SerializedName("Business_Address__c") val businessAddressC: String? = null,
    @SerializedName("WhatsApp_New__c") val whatsAppNewC: String? = null,
    @SerializedName("Facebook__c") val facebookC: String? = null,
    @SerializedName("Instagram__c") val instagramC: String? = null,
    @SerializedName("Twitter__c") val twitterC: String? = null,
    @SerializedName("LinkedIn__c") val linkedInC: String? = null,
    @SerializedName("Salutation") val salutation: String? = null,
    @SerializedName("FirstName") val firstName: String? = null,
    @SerializedName("LastName") val lastName: String? = null,
    @SerializedName("Commission__c") val commissionC: BigDecimal? = null,
    @SerializedName("Split_Commission__c") val splitCommissionC: BigDecimal? = null,
    @SerializedName("Rating__c") val rating: String? = null,
    @SerializedName("Description") val description: String? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Contact_Person__c") val contactPersonC: String? = null,
    @SerializedName("Birthdate") val birthdate: String? = null,
    @SerializedName("Fax") val fax: String? = null,
    @SerializedName("Home_Address__c") val homeAddressC: String? = null,
    @SerializedName("Is_VIP__c") val isVIPC: Boolean? = null,
    @SerializedName("Do_Not_Contact__c") val doNotContactC: Boolean? = null,
    @SerializedName("HasOptedOutOfEmail") val hasOptedOutOfEmail: Boolean? = null,
    @SerializedName("License_Type__c") val licenseTypeC: String? = null,
    @SerializedName("Source_Contact__c") val sourceContactC: String? = null,
    @SerializedName("Original_Lead__c") val originalLeadC: String? = null,
    @SerializedName("Source_Campaign__c") val sourceCampaignC: String? = null,
    @SerializedName("TikTok__c") val tikTokC: String? = null,
    @SerializedName("YouTube__c") val youTubeC: String? = null,
    @SerializedName("Club_House__c") val clubHouseC: String? = null,
    @SerializedName("Preferred_Addresses__c") val preferredAddressesC: String? = null,
    @SerializedName("LeadSource") val leadSource: String? = null,
    @SerializedName("Trade_As__c") val tradeAsC: String? = null,
    @SerializedName("Multilingual_Street__c") val multilingualStreetC: String? = null,
    @SerializedName("Contact_Profiles__r") val contactProfileR: Array<ContactProfileR>? = null,
    @SerializedName("Related_Representative__r") val relatedRepresentativeR: RelatedRepresentR? = null,
    @SerializedName("Source_Contact__r") val sourceContactR: CRRRelatedContactR? = null,
    @SerializedName("Source_Lead__r") val sourceLeadR: LDRSourceLeadR? = null,
    @SerializedName("Source_Campaign__r") val sourceCampaignR: SourceCampaignR? = null,
    @SerializedName("HasChangeOwnerPermission__c") val hasChangeOwnerPermissionC: Boolean? = null,
    @SerializedName("Contact_Name__c") val contactNameC: String? = null,
    @SerializedName("CreatedBy") val createdBy: CreatedBy? = null,
    @SerializedName("CreatedDate") val createdDate: String? = null,
    @SerializedName("LastModifiedBy") val lastModifiedBy: LastModifiedBy? = null,
    // Fields the EU19 contact detail adds (EU19ContactDetailResp is this class)
    @SerializedName("Client_Status__c") val clientStatusC: String? = null,
    @SerializedName("Commercial_Lead_Type__c") val commercialLeadTypeC: String? = null,
    @SerializedName("Contact_Type__c") val contactTypeC: String? = null,
    @SerializedName("Decision_Timeframe__c") val decisionTimeframeC: String? = null,
    @SerializedName("Developer_Lead_Type__c") val developerLeadTypeC: String? = null,
    @SerializedName("Developer_Status__c") val developerStatusC: String? = null,
    @SerializedName("Distressed_Property_Owner_Lead_Type__c") val distressedPropertyOwnerLeadTypeC: String? = null,
    @SerializedName("Distributor_Status__c") val distributorStatusC: String? = null,
    @SerializedName("Estate_Management_Status__c") val estateManagementStatusC: String? = null,
    @SerializedName("Expired_Listing_Lead_Type__c") val expiredListingLeadTypeC: String? = null,
    @SerializedName("Financier_Status__c") val financierStatusC: String? = null,
    @SerializedName("Holiday_Homes_Buyer_Lead_Type__c") val holidayHomesBuyerLeadTypeC: String? = null,
    @SerializedName("Landlord_Status__c") val landlordStatusC: String? = null,
    @SerializedName("Landlord_Type__c") val landlordTypeC: String? = null,
    @SerializedName("Language_Multi__c") val languageMultiC: String? = null,
    @SerializedName("Lead_Routing_Completed__c") val leadRoutingCompletedC: Boolean? = null,
    @SerializedName("License_No__c") val licenseNoC: String? = null,
    @SerializedName("Luxury_Property_Lead_Type__c") val luxuryPropertyLeadTypeC: String? = null,
    @SerializedName("Off_Plan_Lead_Type__c") val offPlanLeadTypeC: String? = null,
    @SerializedName("Other_Description__c") val otherDescriptionC: String? = null,
    @SerializedName("PB_Score__c") val pBScoreC: BigDecimal? = null,
    @SerializedName("Previous_Owner__c") val previousOwnerC: String? = null,
    @SerializedName("Professional_Status__c") val professionalStatusC: String? = null,
    @SerializedName("Repeat_Client_Type__c") val repeatClientTypeC: String? = null,
    @SerializedName("Representative_Status__c") val representativeStatusC: String? = null,
    @SerializedName("Routing_Source__c") val routingSourceC: String? = null,
    @SerializedName("Self_Employed__c") val selfEmployedC: Boolean? = null,
    @SerializedName("Seller_Type__c") val sellerTypeC: String? = null,
    @SerializedName("Tenant_Status__c") val tenantStatusC: String? = null,
    @SerializedName("Tenant_Type__c") val tenantTypeC: String? = null,
    @SerializedName("LastModifiedDate") val lastModifiedDate: String? = null
) {
    // Not stored: each read creates a new Gson, parses _customFieldsC again and returns a new
    // array. A caller that reads it inside a loop repeats the parse every time, so read it once
    // into a local first. Text that is not valid JSON for an array of CustomFieldsC makes Gson
    // throw JsonSyntaxException out of this getter.
    val customFieldsC: Array<CustomFieldsC>
        get() = if (_customFieldsC != null) {
            // fromJson returns null when the stored text is the JSON literal null. The elvis turns
            // that case into an empty array, so "null" and a missing key both give size 0. For
            // example, text holding a two-element JSON array gives an array of size 2.
            Gson().fromJson(_customFieldsC, Array<CustomFieldsC>::class.java) ?: emptyArray()
        } else {
            // A null raw value gives an empty array, so callers can iterate without a null check.
            emptyArray()
        }
    // Elements are parsed with no declared element type, so Gson's default Object handling
    // applies. JSON objects become maps, nested arrays become lists and every number becomes a
    // Double. For example, [1, {"n":"a"}] reads as [1.0, {n=a}].
    val filesC: Array<Any>
        get() = if (_filesC != null) {
            // The stored text must hold a JSON array at the top level. A top-level object or a
            // bare string cannot bind to Array<Any> and makes the parse throw. Like customFieldsC,
            // this builds a new array on every read.
            Gson().fromJson(_filesC, Array<Any>::class.java)
        } else {
            // A missing or null Files__c value reads as an empty array.
            emptyArray()
        }

    // Returned as a raw Gson tree instead of a typed class, so the set of keys inside the
    // multilingual name is not fixed here. Callers look up the keys they need and must handle a
    // key being absent.
    val multiLingualNameC: JsonObject?
        get() = if (_multiLingualNameC != null) {
            // The stored text must be a JSON object. A JSON array or a primitive cannot become a
            // JsonObject, and the parse throws. Each read builds a fresh tree, so changes a caller
            // makes to the returned object are not kept in _multiLingualNameC.
            Gson().fromJson(_multiLingualNameC, JsonObject::class.java)
        } else {
            // Unlike the two array getters, an absent value gives null here, not an empty object,
            // so callers must null-check.
            null
        }
    // The backing _multilingualFirstNameC is private, so outside this class the first-name value
    // can only be read through this parsed form. Gson still fills the private field by reflection
    // during deserialization.
    val multilingualFirstNameC: CRMultilingualFirstNameC?
        get() = if (_multilingualFirstNameC != null) {
            // Parsed again on every read into a new CRMultilingualFirstNameC. If the stored text
            // is the JSON literal null, fromJson returns null, so the result is null in that case
            // too.
            Gson().fromJson(_multilingualFirstNameC, CRMultilingualFirstNameC::class.java)
        } else {
            // A missing or null Multilingual_First_Name__c key reads as null.
            null
        }
    // Follows the same pattern as multilingualFirstNameC: the private raw string is parsed on
    // demand, and malformed text throws from the getter.
    val multilingualLastNameC: CRMultilingualLastNameC?
        get() = if (_multilingualLastNameC != null) {
            // Builds a new CRMultilingualLastNameC on each read. Repeated reads never share an
            // instance, and changes to one are not written back to _multilingualLastNameC.
            Gson().fromJson(_multilingualLastNameC, CRMultilingualLastNameC::class.java)
        } else {
            // An absent last-name value, like an absent first name, gives null instead of a
            // default object.
            null
        }
}

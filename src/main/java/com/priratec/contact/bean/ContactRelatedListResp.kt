/*
 * Models one related-listing record returned for a contact. Gson maps JSON into it through the
 * SerializedName keys, which keep the remote field names with their "__c" and "__r" suffixes.
 * Scalar columns land directly in typed properties, and linked records such as the owner, unit,
 * property, tower, agents and landlords arrive as their own nested objects. Several columns carry
 * JSON text inside a string. These are kept raw in underscore-prefixed properties and are turned
 * into objects or arrays only when the matching computed property below is read, with a fresh Gson
 * parse on every read.
 */
package com.priratec.contact.bean

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.priratec.common.business.listing.bean.response.RelatedListingR
import java.math.BigDecimal

/**
 * _imageInfoC, opportunitiesR and relatedListingR have no default, so Kotlin generates no
 * no-argument constructor. Gson therefore builds instances without running the constructor, and a
 * key absent from the JSON leaves its property null whatever default is declared. Only the
 * constructor properties take part in the generated equals, hashCode, toString and copy; the
 * parsed getters in the body do not, and the opportunitiesR array is compared by reference.
 * Price-like columns such as listedPriceC use BigDecimal, so decimal values keep their exact
 * digits.
 */
data class ContactRelatedListResp(
    @SerializedName("attributes")
    val attributes: CRLRAttributes? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("OwnerId")
    val ownerId: String? = null,
    @SerializedName("LastModifiedDate")
    val lastModifiedDate: String? = null,
    @SerializedName("Select_Unit__c")
    val selectUnitC: String? = null,
    @SerializedName("Select_Property__c")
    val selectPropertyC: String? = null,
    @SerializedName("Select_Tower__c")
    val selectTowerC: String? = null,
    @SerializedName("Listing_Agent__c")
    val listingAgentC: String? = null,
    @SerializedName("Listing_Agent2__c")
    val listingAgent2C: String? = null,
    @SerializedName("Listing_Agent3__c")
    val listingAgent3C: String? = null,
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String? = null,
    @SerializedName("Landlord__c")
    val landlordC: String? = null,
    @SerializedName("Landlord1__c")
    val landlord1C: String? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Actual_Offers__c")
    val actualOffersC: Int? = null,
    @SerializedName("Ad_Level__c")
    val adLevelC: String? = null,
    @SerializedName("Approval_Status__c")
    val approvalStatusC: String? = null,
    @SerializedName("Approved_Date__c")
    val approvedDateC: String? = null,
    @SerializedName("Bank_Valuation_High__c")
    val bankValuationHighC: Int? = null,
    @SerializedName("Bank_Valuation_Low__c")
    val bankValuationLowC: Int? = null,
    @SerializedName("ChangedLogs__c")
    val _changedLogsC: String? = null,
    @SerializedName("Commission__c")
    val commissionC: Double? = null,
    @SerializedName("Company_ID__c")
    val companyIDC: String? = null,
    @SerializedName("Company_Search_File__c")
    val _companySearchFileC: String? = null,
    @SerializedName("Condition__c")
    val conditionC: String? = null,
    @SerializedName("Cooperation_Note__c")
    val cooperationNoteC: String? = null,
    @SerializedName("Create_Quarter__c")
    val createQuarterC: String? = null,
    @SerializedName("EAA1__c")
    val _eAA1C: String? = null,
    @SerializedName("EAA2__c")
    val _eAA2C: String? = null,
    @SerializedName("EAA3__c")
    val _eAA3C: String? = null,
    @SerializedName("EAA5__c")
    val _eAA5C: String? = null,
    @SerializedName("Fees__c")
    val feesC: String? = null,
    @SerializedName("Floor_Zone__c")
    val floorZoneC: String? = null,
    @SerializedName("Fullname__c")
    val fullnameC: String? = null,
    @SerializedName("Furnishing_Type__c")
    val furnishingTypeC: String? = null,
    @SerializedName("HK_UniqueID_AutoNum__c")
    val hKUniqueIDAutoNumC: String? = null,
    @SerializedName("HK_UniqueID_Formule__c")
    val hKUniqueIDFormuleC: String? = null,
    @SerializedName("HK_UniqueID__c")
    val hKUniqueIDC: String? = null,
    @SerializedName("Have_Keys__c")
    val haveKeysC: Boolean? = null,
    @SerializedName("High_Valuation_Bank__c")
    val highValuationBankC: String? = null,
    @SerializedName("Image_Info__c")
    val _imageInfoC: String,
    @SerializedName("IsActive__c")
    val isActiveC: Boolean? = null,
    @SerializedName("Is_Cooperate__c")
    val isCooperateC: Boolean? = null,
    @SerializedName("Is_Main_OwnerId_Same_as__c")
    val isMainOwnerIdSameasC: Boolean? = null,
    @SerializedName("Is_Main_Record__c")
    val isMainRecordC: Boolean? = null,
    @SerializedName("Is_Owner_Agent__c")
    val isOwnerAgentC: Boolean? = null,
    @SerializedName("Is_Owner_Manager_as__c")
    val isOwnerManagerasC: Boolean? = null,
    @SerializedName("Joint_Sole_Agency__c")
    val jointSoleAgencyC: Boolean? = null,
    @SerializedName("Key_Notes__c")
    val keyNotesC: String? = null,
    @SerializedName("Land_Search_File__c")
    val _landSearchFileC: String? = null,
    @SerializedName("Latitude__c")
    val latitudeC: String? = null,
    @SerializedName("Listed_Price__c")
    val listedPriceC: BigDecimal? = null,
    @SerializedName("ListingId18Digit__c")
    val listingId18DigitC: String? = null,
    @SerializedName("ListingMainIdForEmail__c")
    val listingMainIdForEmailC: String? = null,
    @SerializedName("Listing_Close_Time__c")
    val listingCloseTimeC: String? = null,
    @SerializedName("Listing_Memos__c")
    val _listingMemosC: String? = null,
    @SerializedName("Listing_Name_as__c")
    val listingNameasC: String? = null,
    @SerializedName("Listing_Status__c")
    val listingStatusC: String? = null,
    @SerializedName("Listing_Type__c")
    val listingTypeC: String? = null,
    @SerializedName("Listing_Updated_By__c")
    val listingUpdatedByC: String? = null,
    @SerializedName("Listing_Updated_Time__c")
    val listingUpdatedTimeC: String? = null,
    @SerializedName("Longitude__c")
    val longitudeC: String? = null,
    @SerializedName("Low_Valuation_Bank__c")
    val lowValuationBankC: String? = null,
    @SerializedName("Main_Version_No__c")
    val mainVersionNoC: Int? = null,
    @SerializedName("Name__c")
    val nameC: String? = null,
    @SerializedName("Negative_Comments__c")
    val negativeCommentsC: String? = null,
    @SerializedName("New_Launch__c")
    val newLaunchC: Boolean? = null,
    @SerializedName("Not_Publish__c")
    val notPublishC: Boolean? = null,
    @SerializedName("Old_Status__c")
    val oldStatusC: String? = null,
    @SerializedName("Other_Condition__c")
    val otherConditionC: Boolean? = null,
    @SerializedName("Owner_Profile__c")
    val ownerProfileC: String? = null,
    @SerializedName("Ownership__c")
    val ownershipC: String? = null,
    @SerializedName("PPT_Name__c")
    val pPTNameC: String? = null,
    @SerializedName("Positive_Comments__c")
    val positiveCommentsC: String? = null,
    @SerializedName("RVD_File__c")
    val _rVDFileC: String? = null,
    @SerializedName("RelatedToName__c")
    val relatedToNameC: String? = null,
    @SerializedName("Remark__c")
    val remarkC: String? = null,
    @SerializedName("SSD__c")
    val sSDC: String? = null,
    @SerializedName("Search_Field_As__c")
    val searchFieldAsC: String? = null,
    @SerializedName("Segment__c")
    val segmentC: String? = null,
    @SerializedName("Selected_Additional_Images__c")
    val selectedAdditionalImagesC: String? = null,
    @SerializedName("Show_Kitchen_No__c")
    val showKitchenNoC: Int? = null,
    @SerializedName("Show_Property_Type__c")
    val showPropertyTypeC: String? = null,
    @SerializedName("Show_Street_Address__c")
    val showStreetAddressC: String? = null,
    @SerializedName("Sole_Agency__c")
    val soleAgencyC: Boolean? = null,
    @SerializedName("TA_Occupied__c")
    val tAOccupiedC: Boolean? = null,
    @SerializedName("Team__c")
    val teamC: String? = null,
    @SerializedName("Teamp_Owner__c")
    val teampOwnerC: String? = null,
    @SerializedName("Under_Offer_Email_Mark__c")
    val underOfferEmailMarkC: String? = null,
    @SerializedName("Under_Offer_Time__c")
    val underOfferTimeC: String? = null,
    @SerializedName("Under_Offer_User__c")
    val underOfferUserC: String? = null,
    @SerializedName("Under_Offer_Valid_Days__c")
    val underOfferValidDaysC: Int? = null,
    @SerializedName("Unit_Approval_Status__c")
    val unitApprovalStatusC: String? = null,
    @SerializedName("Unit_Price_Of_Saleable__c")
    val unitPriceOfSaleableC: BigDecimal? = null,
    @SerializedName("Unit_RelatedName__c")
    val unitRelatedNameC: String? = null,
    @SerializedName("Version_No__c")
    val versionNoC: Int? = null,
    @SerializedName("With_SPV__c")
    val withSPVC: Boolean? = null,
    @SerializedName("Listing_Property_Name__c")
    val listingPropertyNameC: String? = null,
    @SerializedName("Tags__c")
    val tagsC: String? = null,
    @SerializedName("Unit_Facilities__c")
    val unitFacilitiesC: String? = null,
    @SerializedName("Push_Blockchain__c")
    val pushBlockchainC: Boolean? = null,
    @SerializedName("Register__c")
    val registerC: Boolean? = null,
    @SerializedName("IsDeleted__c")
    val isDeletedC: Boolean? = null,
    @SerializedName("Date_Available__c")
    val dateAvailableC: String? = null,
    @SerializedName("Unit_Price_Of_Saleable_Converted__c")
    val unitPriceOfSaleableConvertedC: BigDecimal? = null,
    @SerializedName("Custom_Fields__c")
    val _customFieldsC: String? = null,
    @SerializedName("Listed_Price_Format__c")
    val listedPriceFormatC: String? = null,
    @SerializedName("Is_Synced1__c")
    val isSynced1C: Boolean? = null,
    @SerializedName("Is_Synced2__c")
    val isSynced2C: Boolean? = null,
    @SerializedName("Is_Synced3__c")
    val isSynced3C: Boolean? = null,
    @SerializedName("Is_Synced4__c")
    val isSynced4C: Boolean? = null,
    @SerializedName("Is_Synced5__c")
    val isSynced5C: Boolean? = null,
    @SerializedName("Is_Synced__c")
    val isSyncedC: Boolean? = null,
    @SerializedName("Have_Images__c")
    val haveImagesC: Boolean? = null,
    @SerializedName("Skip_Sync__c")
    val skipSyncC: Boolean? = null,
    @SerializedName("Coop_Listing_Commission_Split__c")
    val coopListingCommissionSplitC: BigDecimal? = null,
    @SerializedName("Distribution_Channels__c")
    val distributionChannelsC: String? = null,
    @SerializedName("Is_Promotional__c")
    val isPromotionalC: Boolean? = null,
    @SerializedName("LastModifiedDateFormat")
    val lastModifiedDateFormat: String? = null,
    @SerializedName("Convert_Price__c")
    val convertPriceC: BigDecimal? = null,
    @SerializedName("Owner")
    val owner: CDAROwner? = null,
    @SerializedName("Select_Unit__r")
    val selectUnitR: CRLRSelectUnitR? = null,
    @SerializedName("Select_Property__r")
    val selectPropertyR: CRLRSelectPropertyR? = null,
    @SerializedName("Select_Tower__r")
    val selectTowerR: CRLRSelectTowerR? = null,
    @SerializedName("Listing_Agent__r")
    val listingAgentR: CDARWho? = null,
    @SerializedName("Listing_Agent2__r")
    val listingAgent2R: CDARWho? = null,
    @SerializedName("Listing_Agent3__r")
    val listingAgent3R: CDARWho? = null,
    @SerializedName("Landlord__r")
    val landlordR: CRLRLandlordR? = null,
    @SerializedName("Landlord1__r")
    val landlord1R: CRLRLandlord1R? = null,
    @SerializedName("Opportunities__r")
    val opportunitiesR: Array<OpportunitiesRs>?,
    @SerializedName("Related_Listing__r")
    val relatedListingR: RelatedListingR?
) {
    /**
     * 可能为空的字段，使用getter方法判空后在返回
     */
    val changedLogsC: CRLRChangedLogsC?
        get() = if (this._changedLogsC == null) {
            // A missing changelog gives null rather than an empty value, unlike the array getters
            // below, so callers must null-check this property.
            null
        } else {
            // The raw string is parsed into a single CRLRChangedLogsC object. If the text is not
            // valid JSON, Gson throws JsonSyntaxException, and it reaches whoever reads this
            // property.
            Gson().fromJson(this._changedLogsC, CRLRChangedLogsC::class.java)
        }

    // When the raw column is null, the caller gets an empty array instead of null, so it can be
    // iterated directly.
    val companySearchFileC: Array<Any>?
        get() = if (this._companySearchFileC == null) {
            arrayOf()
        } else {
            // The elements are typed Any, so Gson picks their runtime types: JSON objects become
            // maps, numbers become Double and strings stay String. For example,
            // "[{\"name\":\"a.pdf\"},3]" yields a map with key name, followed by 3.0.
            Gson().fromJson(this._companySearchFileC, Array<Any>::class.java)
        }

    // Same null-to-empty rule as the file arrays, but the elements here are parsed into a concrete
    // class.
    val customFieldsC: Array<CRLRCustomFieldsC>?
        get() = if (this._customFieldsC == null) {
            arrayOf()
        } else {
            // Because the element type is CRLRCustomFieldsC, Gson copies each JSON object's keys
            // onto that class's fields instead of producing generic maps. A JSON array holding two
            // objects gives an array of two CRLRCustomFieldsC.
            Gson().fromJson(
                this._customFieldsC,
                Array<CRLRCustomFieldsC>::class.java
            )
        }

    // The four EAA getters share one pattern: a null column gives an empty array, and any other
    // value is parsed as a JSON array of untyped elements.
    val eAA1C: Array<Any>?
        get() = if (this._eAA1C == null) {
            // A new empty array is created on each read, so changes a caller makes to it are not
            // seen by later reads.
            arrayOf()
        } else {
            // If the stored text is a JSON object rather than an array, Gson cannot read it as an
            // array and throws.
            Gson().fromJson(this._eAA1C, Array<Any>::class.java)
        }

    // Same rule as eAA1C, applied to the second EAA column.
    val eAA2C: Array<Any>?
        get() = if (this._eAA2C == null) {
            arrayOf()
        } else {
            // Parsed again on every access; the result is not cached on the instance.
            Gson().fromJson(this._eAA2C, Array<Any>::class.java)
        }

    // Same rule as eAA1C, applied to the third EAA column.
    val eAA3C: Array<Any>?
        get() = if (this._eAA3C == null) {
            arrayOf()
        } else {
            Gson().fromJson(this._eAA3C, Array<Any>::class.java)
        }

    // Same rule as eAA1C, applied to the fifth EAA column.
    val eAA5C: Array<Any>?
        get() = if (this._eAA5C == null) {
            arrayOf()
        } else {
            // Untyped elements follow Gson's defaults, so numeric entries come back as Double, for
            // example 2 becomes 2.0.
            Gson().fromJson(this._eAA5C, Array<Any>::class.java)
        }
        
    // This getter and the three after it are declared with a non-null array type, unlike the
    // nullable getters above.
    val imageInfoC: Array<Any>
        get() = if (this._imageInfoC == null) {
            arrayOf()
        } else {
            // Each read reparses the whole image string, so a caller that loops over the images
            // can read this once into a local value to avoid repeated parsing.
            Gson().fromJson(this._imageInfoC, Array<Any>::class.java)
        }

    // Same null-to-empty pattern, applied to the land search file column.
    val landSearchFileC: Array<Any>
        get() = if (this._landSearchFileC == null) {
            arrayOf()
        } else {
            // Every call builds its own Gson instance; no parser state is shared between
            // properties or reads.
            Gson().fromJson(this._landSearchFileC, Array<Any>::class.java)
        }


    // Same null-to-empty pattern, applied to the listing memo column.
    val listingMemosC: Array<Any>
        get() = if (this._listingMemosC == null) {
            arrayOf()
        } else {
            // Memo entries that are JSON objects arrive as maps keyed by their JSON field names,
            // since the element type is Any.
            Gson().fromJson(this._listingMemosC, Array<Any>::class.java)
        }


    // Same null-to-empty pattern, applied to the RVD file column.
    val rVDFileC: Array<Any>
        get() = if (this._rVDFileC == null) {
            arrayOf()
        } else {
            // As with the other file columns, malformed JSON here makes Gson throw when the
            // property is read, not when the record itself is deserialized.
            Gson().fromJson(this._rVDFileC, Array<Any>::class.java)
        }

}

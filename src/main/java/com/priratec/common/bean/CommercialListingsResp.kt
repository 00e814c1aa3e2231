/*
 * Holds one commercial listing record as Gson maps it from JSON, with the JSON keys given by the
 * SerializedName annotations and related records held as their own response types. Every property
 * is nullable, so a key missing from the payload reads as null. Four EAA properties keep a raw
 * JSON string in an underscore-prefixed field and expose a computed array that re-parses that
 * string on every read. offerListingRsp is the only mutable property, and because it has no
 * annotation it is matched by its own field name.
 */
package com.priratec.common.bean

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.priratec.common.business.listing.bean.response.AgentShortlistR
import com.priratec.common.business.listing.bean.response.EAA1C
import com.priratec.common.business.listing.bean.response.EAA2C
import com.priratec.common.business.listing.bean.response.EAA3C
import com.priratec.common.business.listing.bean.response.EAA5C
import com.priratec.common.business.listing.bean.response.LandlordR
import com.priratec.common.business.listing.bean.response.ListingAgentR
import com.priratec.common.business.listing.bean.response.OfferListingRsp
import com.priratec.common.business.listing.bean.response.OpportunitiesR
import com.priratec.common.business.listing.bean.response.OwnerListings
import com.priratec.common.business.listing.bean.response.RecordAccessXXX
import com.priratec.common.business.listing.bean.response.SelectPropertyR
import com.priratec.common.business.listing.bean.response.SelectTowerR
import com.priratec.common.business.listing.bean.response.SelectUnitR

/**
 * As a data class, equals and hashCode compare the Array properties by reference, so two instances
 * parsed from identical JSON are not equal unless they share the same array objects. The null
 * default on ListingNameC only applies to Kotlin callers of the constructor, because Gson sets
 * fields directly instead of calling it. When Gson fills the object, any absent key therefore
 * stays null whether or not the property has a default.
 */
data class CommercialListingsResp(
    @SerializedName("Approved_Date__c")
    val approvedDateC: String?,
    @SerializedName("Convert_Price__c")
    val convertPriceC: String?,
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String?,
    @SerializedName("EAA1__c")
    val _eAA1C: String?,
    @SerializedName("EAA2__c")
    val _eAA2C: String?,
    @SerializedName("EAA3__c")
    val _eAA3C: String?,
    @SerializedName("EAA5__c")
    val _eAA5C: String?,
    @SerializedName("Agent_Shortlist__r")
    val agentShortlistR: Array<AgentShortlistR>?,
    @SerializedName("Fullname__c")
    val fullnameC: String?,
    @SerializedName("HK_UniqueID_Formule__c")
    val hKUniqueIDFormuleC: String?,
    @SerializedName("Have_Keys__c")
    val haveKeysC: Boolean?,
    @SerializedName("Id")
    val id: String?,
    @SerializedName("Is_AgencyInfo_Show__c")
    val isAgencyInfoShowC: Boolean?,
    @SerializedName("Is_Cooperate__c")
    val isCooperateC: Boolean?,
    @SerializedName("Joint_Sole_Agency__c")
    val jointSoleAgencyC: Boolean?,
    @SerializedName("Listing_SA_Type__c")
    val listingSATypeC: String?,
    @SerializedName("Landlord1__c")
    val landlord1C: String?,
    @SerializedName("Landlord1__r")
    val landlord1R: LandlordR?,
    @SerializedName("Landlord2__c")
    val landlord2C: String?,
    @SerializedName("Landlord2__r")
    val landlord2R: LandlordR?,
    @SerializedName("Landlord__c")
    val landlordC: String?,
    @SerializedName("Landlord__r")
    val landlordR: LandlordR?,
    @SerializedName("LastModifiedDate")
    val lastModifiedDate: String?,
    @SerializedName("LastModifiedDateFormat")
    val LastModifiedDateFormat: String?,
    @SerializedName("Listed_Price__c")
    val listedPriceC: String?,
    @SerializedName("Listing_Agent__c")
    val listingAgentC: String?,
    @SerializedName("Listing_Agent__r")
    val listingAgentR: ListingAgentR?,
    @SerializedName("listingProperty_Name_c")
    val listingProperty_NameC: String?,
    @SerializedName("Listing_Status__c")
    val listingStatusC: String?,
    @SerializedName("Selected_Additional_Images__c")
    val selectedAdditionalImagesC: String?,
    @SerializedName("Listing_Type__c")
    val listingTypeC: String?,
    @SerializedName("Listing_Updated_Time__c")
    val listingUpdatedTimeC: String?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Name__c")
    val nameC: String?,
    @SerializedName("Opportunities__r")
    val opportunitiesR: Array<OpportunitiesR>?,
    @SerializedName("Owner")
    val owner: OwnerListings?,
    @SerializedName("OwnerId")
    val ownerId: String?,
    @SerializedName("RecordAccess")
    val recordAccess: RecordAccessXXX?,
    @SerializedName("RecordTypeId")
    val recordTypeId: String?,
    @SerializedName("register_c")
    val registerC: Boolean?,
    @SerializedName("Register_Status__c")
    val registerStatusC: String?,
    @SerializedName("Segment__c")
    val segmentC: String?,
    @SerializedName("Select_Property__c")
    val selectPropertyC: String?,
    @SerializedName("Select_Property__r")
    val selectPropertyR: SelectPropertyR?,
    @SerializedName("Select_Tower__c")
    val selectTowerC: String?,
    @SerializedName("Select_Tower__r")
    val selectTowerR: SelectTowerR?,
    @SerializedName("Select_Unit__c")
    val selectUnitC: String?,
    @SerializedName("Select_Unit__r")
    val selectUnitR: SelectUnitR?,
    @SerializedName("Show_Features__c")
    val showFeaturesC: String?,
    @SerializedName("Show_Property_Type__c")
    val showPropertyTypeC: String?,
    @SerializedName("Show_Street_Address__c")
    val showStreetAddressC: String?,
    @SerializedName("Sole_Agency__c")
    val soleAgencyC: Boolean?,
    @SerializedName("Submitted")
    val submitted: Boolean?,
    @SerializedName("TA_Occupied__c")
    val tAOccupiedC: Boolean?,
    @SerializedName("Tags__c")
    val tagsC: String?,
    @SerializedName("Under_Offer_Time__c")
    val underOfferTimeC: String?,
    @SerializedName("Under_Offer_Valid_Days__c")
    val underOfferValidDaysC: String?,
    @SerializedName("Unit_Price_Of_Gross_Converted__c")
    val unitPriceOfGrossConvertedC: String?,
    @SerializedName("Unit_Price_Of_Gross__c")
    val unitPriceOfGrossC: String?,
    @SerializedName("Unit_Price_Of_Saleable_Converted__c")
    val unitPriceOfSaleableConvertedC: String?,
    @SerializedName("Unit_Price_Of_Saleable__c")
    val unitPriceOfSaleableC: String?,
    @SerializedName("With_SPV__c")
    val withSPVC: Boolean?,
    @SerializedName("Estate_Type__c")
    val estateTypeC: String?,
    @SerializedName("Listing_Name__c")
    val ListingNameC: String? = null,
    var offerListingRsp: Array<OfferListingRsp>?
) {
    // The EAA fields arrive as JSON strings and are parsed on access.
    val eAA1C: Array<EAA1C>
        get() = if (_eAA1C != null) Gson().fromJson(_eAA1C, Array<EAA1C>::class.java) else arrayOf()

    // As with eAA1C, each read builds a fresh Gson instance and decodes _eAA2C into a new array,
    // so a caller that reads it inside a loop should hold the result. A null string yields an
    // empty array, and malformed JSON makes Gson throw a JsonSyntaxException.
    val eAA2C: Array<EAA2C>
        get() = if (_eAA2C != null) Gson().fromJson(_eAA2C, Array<EAA2C>::class.java) else arrayOf()

    // Although it is named eAA23C, this property decodes _eAA3C into EAA3C items. The getter has
    // no backing field, so Gson skips it when serializing, and only the raw _eAA3C string is
    // written back out.
    val eAA23C: Array<EAA3C>
        get() = if (_eAA3C != null) Gson().fromJson(_eAA3C, Array<EAA3C>::class.java) else arrayOf()

    // Follows the same pattern for _eAA5C. For example, a string holding a two-element JSON array
    // gives an array of two EAA5C objects. That array is rebuilt on every read, so any change made
    // to those objects is lost on the next access.
    val eAA5C: Array<EAA5C>
        get() = if (_eAA5C != null) Gson().fromJson(_eAA5C, Array<EAA5C>::class.java) else arrayOf()
}

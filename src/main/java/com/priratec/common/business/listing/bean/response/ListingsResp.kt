/*
 * Holds one listing record as Gson reads it from JSON, with each property bound to a JSON key by
 * its @SerializedName annotation and related records held as nested objects or arrays. Four EAA
 * properties stay as raw JSON text, and their getters parse that text into typed arrays on each
 * call. Each getter builds a new Gson and parses again, so nothing is cached and two calls return
 * separate arrays.
 */
package com.priratec.common.business.listing.bean.response

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class ListingsResp(

    @SerializedName("Approved_Date__c")
    val   approvedDateC     : String?,
    @SerializedName("Convert_Price__c")
    val   convertPriceC     : String?,
    @SerializedName("CurrencyIsoCode")
    val   currencyIsoCode   : String?,
    @SerializedName("EAA1__c")
    val   _eAA1C            : String?,
    @SerializedName("EAA2__c")
    val _eAA2C            : String?,
    @SerializedName("EAA3__c")
    val _eAA3C           : String?,
    @SerializedName("EAA5__c")
    val _eAA5C          : String?,
    @SerializedName("Agent_Shortlist__r")
    val   agentShortlistR   : Array<AgentShortlistR>?,
    @SerializedName("Fullname__c")
    val   fullnameC         : String?,
    @SerializedName("HK_UniqueID_Formule__c")
    val hKUniqueIDFormuleC  : String?,
    @SerializedName("Have_Keys__c")
    val   haveKeysC         : Boolean?,
    @SerializedName("Id")
    val   id                : String?,
    @SerializedName("Is_AgencyInfo_Show__c")
    val   isAgencyInfoShowC : Boolean?,
    @SerializedName("Is_Cooperate__c")
    val   isCooperateC      : Boolean?,
    @SerializedName("Joint_Sole_Agency__c")
    val   jointSoleAgencyC  : Boolean?,
    @SerializedName("Landlord1__c")
    val   landlord1C        : String?,
    @SerializedName("Landlord1__r")
    val   landlord1R        : LandlordR?,
    @SerializedName("Landlord2__c")
    val   landlord2C        : String?,
    @SerializedName("Landlord2__r")
    val   landlord2R        : LandlordR?,
    @SerializedName("Landlord__c")
    val   landlordC         : String?,
    @SerializedName("Landlord__r")
    val   landlordR         : LandlordR?,
    @SerializedName("LastModifiedDate")
    val   lastModifiedDate  : String?,
    @SerializedName("LastModifiedDateFormat")
    val   LastModifiedDateFormat  : String?,
    @SerializedName("Listed_Price__c")
    val   listedPriceC      : String?,
    @SerializedName("Listing_Agent__c")
    val   listingAgentC     : String?,
    @SerializedName("Listing_Agent__r")
    val   listingAgentR     : ListingAgentR?,
    @SerializedName("listingProperty_Name_c")
    val   listingProperty_NameC: String?,
    @SerializedName("Listing_Status__c")
    val   listingStatusC    : String?,
    @SerializedName("Selected_Additional_Images__c")
    val   selectedAdditionalImagesC    : String?,
    @SerializedName("Listing_Type__c")
    val   listingTypeC      : String?,
    @SerializedName("Listing_Updated_Time__c")
    val   listingUpdatedTimeC: String?,
    @SerializedName("Name")
    val   name              : String?,
    @SerializedName("Name__c")
    val   nameC             : String?,
    @SerializedName("Opportunities__r")
    val  opportunitiesR    : Array<OpportunitiesR>?,
    @SerializedName("Owner")
    val   owner             : OwnerListings?,
    @SerializedName("OwnerId")
    val   ownerId           : String?,
    @SerializedName("RecordAccess")
    val   recordAccess      : RecordAccessXXX?,
    @SerializedName("RecordTypeId")
    val   recordTypeId      : String?,
    @SerializedName("register_c")
    val   registerC        : Boolean?,
    @SerializedName("Segment__c")
    val   segmentC         : String?,
    @SerializedName("Select_Property__c")
    val   selectPropertyC  : String?,
    @SerializedName("Select_Property__r")
    val   selectPropertyR  : SelectPropertyR?,
    @SerializedName("Select_Tower__c")
    val   selectTowerC     : String?,
    @SerializedName("Select_Tower__r")
    val   selectTowerR     : SelectTowerR?,
    @SerializedName("Select_Unit__c")
    val   selectUnitC      : String?,
    @SerializedName("Select_Unit__r")
    val   selectUnitR      : SelectUnitR?,
    @SerializedName("Show_Features__c")
    val   showFeaturesC    : String?,
    @SerializedName("Related_Listing__r")
    val   relatedListingR  : RelatedListingR?,
    @SerializedName("Show_Property_Type__c")
    val   showPropertyTypeC: String?,
    @SerializedName("Show_Street_Address__c")
    val   showStreetAddressC: String?,
    @SerializedName("Sole_Agency__c")
    val   soleAgencyC      : Boolean?,
    @SerializedName("Submitted")
    val   submitted        : Boolean?,
    @SerializedName("TA_Occupied__c")
    val   tAOccupiedC      : Boolean?,
    @SerializedName("Tags__c")
    val   tagsC            : String?,
    @SerializedName("Under_Offer_Time__c")
    val   underOfferTimeC  : String?,
    @SerializedName("Under_Offer_Valid_Days__c")
    val   underOfferValidDaysC: String?,
    @SerializedName("Unit_Price_Of_Gross_Converted__c")
    val   unitPriceOfGrossConvertedC: String?,
    @SerializedName("Unit_Price_Of_Gross__c")
    val   unitPriceOfGrossC         : String?,
    @SerializedName("Unit_Price_Of_Saleable_Converted__c")
    val   unitPriceOfSaleableConvertedC: String?,
    @SerializedName("Unit_Price_Of_Saleable__c")
    val   unitPriceOfSaleableC        : String?,
    @SerializedName("With_SPV__c")
    val  withSPVC           : Boolean?,
    @SerializedName("Register_Status__c")
    val  registerStatusC    : String?,
    @SerializedName("Listing_Name__c")
    val   ListingNameC      : String? =null,
    var   offerListingRsp   : Array<OfferListingRsp>?,
){
    // The EAA fields arrive as JSON array strings and are parsed on demand
    fun getEAA1C() : Array<EAA1C>{
        // Starts as null, so a missing source string and a parse that yields null both reach the
        // same fallback below.
        var ret : Array<EAA1C>? = null;
        if(_eAA1C!=null) {
            // Malformed text throws Gson's JsonSyntaxException out of this getter instead of
            // returning an empty array. The JSON literal null parses to a Kotlin null.
            ret = Gson().fromJson(_eAA1C, Array<EAA1C>::class.java)
        }
        // Returns a non-null result in every case. For example, a null _eAA1C gives a zero-length
        // array, and the text "[{...},{...}]" gives two EAA1C elements.
        return ret?: arrayOf()
    }

    // Works like getEAA1C but reads _eAA2C, so a null field or a JSON null both give an empty
    // array.
    fun getEAA2C() : Array<EAA2C>{
        var ret : Array<EAA2C>? = null;
        if(_eAA2C!=null) {
            // Parses the entire stored string again on each call. A caller that loops over the
            // result should keep it in a local instead of calling this getter again.
            ret = Gson().fromJson(_eAA2C, Array<EAA2C>::class.java)
        }
        // Callers can index or iterate the result without a null check, but it may still be empty.
        return ret?: arrayOf()
    }

    // Reads _eAA3C and returns EAA3C elements, so the 3 in the element type is what matters,
    // whatever the method name suggests.
    fun getEAA23C() : Array<EAA3C>{
        var ret : Array<EAA3C>? = null;
        if(_eAA3C!=null) {
            // Only entered when the stored text is present. A JSON array of objects maps field by
            // field onto EAA3C.
            ret = Gson().fromJson(_eAA3C, Array<EAA3C>::class.java)
        }
        return ret?: arrayOf()
    }

    // Follows the same parse-or-empty pattern for _eAA5C. This record defines no getter for an
    // EAA4 field.
    fun getEAA5C() : Array<EAA5C>{
        var ret : Array<EAA5C>? = null;
        if(_eAA5C!=null) {
            // Builds a fresh Gson with default settings, so no custom type adapters registered
            // elsewhere take part in this parse.
            ret = Gson().fromJson(_eAA5C, Array<EAA5C>::class.java)
        }
        // An absent or null EAA5 field comes back as an empty array, so a caller cannot tell it
        // apart from an empty JSON array.
        return ret?: arrayOf()
    }

}

package com.priratec.contact.bean

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.priratec.common.business.listing.bean.response.OpportunitiesR
import com.priratec.common.business.listing.bean.response.RelatedListingR
import java.math.BigDecimal

data class CDProspectMatchRespData(
    @SerializedName("attributes")
    val attributes: CDARAttributes? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("LastModifiedDate")
    val lastModifiedDate: String? = null,
    @SerializedName("HK_UniqueID_Formule__c")
    val hKUniqueIDFormuleC: String? = null,
    @SerializedName("Sole_Agency__c")
    val soleAgencyC: Boolean? = null,
    @SerializedName("Name__c")
    val nameC: String? = null,
    @SerializedName("Is_Cooperate__c")
    val isCooperateC: Boolean? = null,
    @SerializedName("Listing_Type__c")
    val listingTypeC: String? = null,
    @SerializedName("Listed_Price__c")
    val listedPriceC: BigDecimal? = null,
    @SerializedName("Listing_Status__c")
    val listingStatusC: String? = null,
    @SerializedName("Listing_Updated_Time__c")
    val listingUpdatedTimeC: String? = null,
    @SerializedName("Show_Property_Type__c")
    val showPropertyTypeC: String? = null,
    @SerializedName("Approved_Date__c")
    val approvedDateC: String? = null,
    @SerializedName("Show_Street_Address__c")
    val showStreetAddressC: String? = null,
    @SerializedName("Segment__c")
    val segmentC: String? = null,
    @SerializedName("EAA1__c")
    val _eAA1C: String?,
    @SerializedName("EAA2__c")
    val _eAA2C: String?,
    @SerializedName("EAA3__c")
    val _eAA3C: String?,
    @SerializedName("EAA5__c")
    val _eAA5C: String?,
    @SerializedName("OwnerId")
    val ownerId: String? = null,
    @SerializedName("Have_Keys__c")
    val haveKeysC: Boolean? = null,
    @SerializedName("With_SPV__c")
    val withSPVC: Boolean? = null,
    @SerializedName("Joint_Sole_Agency__c")
    val jointSoleAgencyC: Boolean? = null,
    @SerializedName("Fullname__c")
    val fullnameC: String? = null,
    @SerializedName("Unit_Price_Of_Saleable__c")
    val unitPriceOfSaleableC: BigDecimal? = null,
    @SerializedName("Listing_Property_Name__c")
    val listingPropertyNameC: String? = null,
    @SerializedName("Select_Property__c")
    val selectPropertyC: String? = null,
    @SerializedName("Select_Tower__c")
    val selectTowerC: String? = null,
    @SerializedName("Select_Unit__c")
    val selectUnitC: String? = null,
    @SerializedName("Listing_Agent__c")
    val listingAgentC: String? = null,
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String? = null,
    @SerializedName("LastModifiedDateFormat")
    val lastModifiedDateFormat: String? = null,
    @SerializedName("Convert_Price__c")
    val convertPriceC: BigDecimal? = null,
    @SerializedName("Owner")
    val owner: CDAROwner? = null,
    @SerializedName("Select_Property__r")
    val selectPropertyR: PMRSelectPropertyR? = null,
    @SerializedName("Select_Tower__r")
    val selectTowerR: PMRSelectTowerR? = null,
    @SerializedName("Select_Unit__r")
    val selectUnitR: PMRSelectUnitR? = null,
    @SerializedName("Listing_Agent__r")
    val listingAgentR: CDARWho? = null,
    @SerializedName("Opportunities__r")
    val opportunitiesR: Array<OpportunitiesR>?,
    @SerializedName("Related_Listing__r")
    val relatedListingR: RelatedListingR?,
    @SerializedName("Selected_Additional_Images__c")
    val SelectedAdditionalImagesC: String?
){
    // The EAA fields arrive as JSON array strings and are parsed on each access
    val eAA1C get(): Array<JsonObject> = Gson().fromJson(_eAA1C, Array<JsonObject>::class.java) ?: arrayOf()
    // Each read builds a new Gson and parses the raw string again, returning a fresh array every
    // time. Callers that read this more than once should keep the result. When the raw value is
    // null or empty, Gson returns null, and the getter gives an empty array instead.
    // Malformed JSON makes Gson throw a syntax exception.
    val eAA2C get(): Array<JsonObject> = Gson().fromJson(_eAA2C, Array<JsonObject>::class.java) ?: arrayOf()
    // Works like eAA2C: it parses again on each read, returns a new array (empty for null or
    // empty input), and throws on malformed input.
    val eAA3C get(): Array<JsonObject> = Gson().fromJson(_eAA3C, Array<JsonObject>::class.java) ?: arrayOf()
    // There is no EAA4 field here. This one follows the same parse-on-read rules as the other EAA
    // getters.
    val eAA5C get(): Array<JsonObject> = Gson().fromJson(_eAA5C, Array<JsonObject>::class.java) ?: arrayOf()
}

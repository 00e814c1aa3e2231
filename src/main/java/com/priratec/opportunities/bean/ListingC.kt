/*
 * Maps one listing record between JSON and Kotlin through Gson, binding each property to a JSON
 * key with its @SerializedName annotation and holding nested related records in their own bean
 * types. Every constructor parameter has a default, so Kotlin also emits a no-argument
 * constructor. Keys missing from the JSON therefore keep the defaults below, while keys that are
 * present overwrite them, including explicit nulls. The class holds data only and has no behaviour
 * of its own.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

/**
 * Each price list starts as two null slots, so code reading index 0 or 1 finds a slot before any
 * price is set. Both measure fields start as "Square Meter". The nested property, tower and unit
 * objects start as empty instances rather than null. Properties declared with val can't be
 * reassigned from Kotlin, although Gson still fills them by reflection. Being a data class,
 * equals, hashCode and copy() cover every constructor parameter.
 */
data class ListingC(@SerializedName("CurrencyIsoCode")
                    var currencyIsoCode: kotlin.String? = null,
                    @SerializedName("Facilities__c")
                    var facilitiesC: kotlin.collections.List<kotlin.String>? = null,
                    @SerializedName("Gross_Unit_Price_Measure__c")
                    var grossUnitPriceMeasureC: kotlin.String? = "Square Meter",
                    @SerializedName("HK_UniqueID_Formule__c")
                    var hKUniqueIDFormuleC: kotlin.String? = null,
                    @SerializedName("Have_Keys__c")
                    var haveKeysC: kotlin.Boolean? = null,
                    @SerializedName("Is_Cooperate__c")
                    var isCooperateC: kotlin.Boolean? = null,
                    @SerializedName("Listed_Price__c")
                    var listedPriceC: kotlin.collections.List<java.math.BigDecimal?>? = arrayListOf(null, null),
                    @SerializedName("Listing_Type__c")
                    var listingTypeC: kotlin.String? = null,
                    @SerializedName("Register__c")
                    val registerC: kotlin.Boolean? = null,
                    @SerializedName("SSD__c")
                    var sSDC: kotlin.String? = null,
                    @SerializedName("Saleable_Unit_Price_Measure__c")
                    var saleableUnitPriceMeasureC: kotlin.String? = "Square Meter",
                    @SerializedName("Search_Field_As__c")
                    val searchFieldAsC: kotlin.String? = null,
                    @SerializedName("Segment__c")
                    var segmentC: kotlin.String? = null,
                    @SerializedName("Select_Property__r")
                    val selectPropertyR: SelectPropertyR? = SelectPropertyR(),
                    @SerializedName("Select_Tower__r")
                    val selectTowerR: SelectTowerR? = SelectTowerR(),
                    @SerializedName("Select_Unit__r")
                    val selectUnitR: SelectUnitR? = SelectUnitR(),
                    @SerializedName("Tags__c")
                    var tagsC: kotlin.collections.List<kotlin.String>? = arrayListOf(),
                    @SerializedName("Listing_SA_Type__c")
                    var listingSaTypeC: kotlin.collections.List<kotlin.String>? = null,
                    @SerializedName("Unit_Price_Of_Gross__c")
                    var unitPriceOfGrossC: kotlin.collections.List<java.math.BigDecimal?>? = arrayListOf(null, null),
                    @SerializedName("Unit_Price_Of_Saleable__c")
                    var unitPriceOfSaleableC: kotlin.collections.List<java.math.BigDecimal?>? = arrayListOf(null, null),
                    @SerializedName("With_SPV__c")
                    var withSPVC: kotlin.Boolean? = null, @SerializedName("Furnishing_Type__c")
                    var furnishingTypeC: kotlin.collections.List<kotlin.String>?=null, @SerializedName("Listing_Status__c")
                    var listingStatusC: kotlin.Array<kotlin.String> = arrayOf()) {}

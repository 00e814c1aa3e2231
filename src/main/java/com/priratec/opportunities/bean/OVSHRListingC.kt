/*
 * Holds one listing record decoded by Gson, with each property bound through @SerializedName to a
 * JSON key that is spelled differently from the Kotlin name. Nested objects map into their own
 * bean types, multi-value fields into string arrays, and the rest into nullable strings or
 * booleans. The class has no behaviour beyond what a data class generates, so any conversion of
 * prices or measures is left to callers.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can
 * build the object through. Any key missing from the JSON then keeps its default: an empty array
 * for array fields and null for the rest, so the Boolean flags read null rather than false when
 * absent. The generated equals and hashCode compare the array properties by reference, so two
 * instances with the same array contents are not equal.
 */
data class OVSHRListingC(@SerializedName("Listing_Type__c")
                         val listingTypeC: String? = null,

                         @SerializedName("Search_Field_As__c")
                         val searchFieldAsC: String? = null,

                         @SerializedName("Select_Tower__r")
                         val selectTowerR: OVSHRSelectTowerR? = null,

                         @SerializedName("HK_UniqueID_Formule__c")
                         val hKUniqueIDFormuleC: String? = null,

                         @SerializedName("Listing_SA_Type__c")
                         val listingSATypeC: Array<String> = emptyArray(),

                         @SerializedName("Have_Keys__c")
                         val haveKeysC: Boolean? = null,

                         @SerializedName("Select_Property__r")
                         val selectPropertyR: OVSHRSelectPropertyR? = null,

                         @SerializedName("Tags__c")
                         val tagsC: Array<String> = emptyArray(),

                         @SerializedName("Listed_Price__c")
                         val listedPriceC: Array<String> = emptyArray(),

                         @SerializedName("CurrencyIsoCode")
                         val currencyIsoCode: String? = null,

                         @SerializedName("Unit_Price_Of_Gross__c")
                         val unitPriceOfGrossC: Array<String> = emptyArray(),

                         @SerializedName("Unit_Price_Of_Saleable__c")
                         val unitPriceOfSaleableC: Array<String> = emptyArray(),

                         @SerializedName("Select_Unit__r")
                         val selectUnitR: OVSHRSelectUnitR? = null,

                         @SerializedName("Register__c")
                         val registerC: String? = null,

                         @SerializedName("SSD__c")
                         val sSDC: String? = null,

                         @SerializedName("Segment__c")
                         val segmentC: String? = null,

                         @SerializedName("Is_Cooperate__c")
                         val isCooperateC: Boolean? = null,

                         @SerializedName("With_SPV__c")
                         val withSPVC: Boolean? = null,

                         @SerializedName("Furnishing_Type__c")
                         val furnishingTypeC: Array<String> = emptyArray(),

                         @SerializedName("Facilities__c")
                         val facilitiesC: Array<String> = emptyArray(),

                         @SerializedName("Gross_Unit_Price_Measure__c")
                         val grossUnitPriceMeasureC: String? = null,

                         @SerializedName("Saleable_Unit_Price_Measure__c")
                         val saleableUnitPriceMeasureC: String? = null)

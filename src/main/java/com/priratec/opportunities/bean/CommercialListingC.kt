/*
 * Maps one commercial listing between JSON and Kotlin, with each JSON key bound to a property
 * through Gson's SerializedName. Most fields are nullable strings. The price, unit price and size
 * fields are lists of BigDecimal, and each has a matching measure string. The unit and property
 * details are nested objects. All properties have defaults, so an empty instance can be built and
 * filled in piece by piece.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * which Gson can use. A key missing from the JSON then keeps its default: a two-null list for the
 * numeric lists, an empty list for the statuses, or a fresh nested object. An explicit JSON null
 * replaces that default with null.
 */
data class CommercialListingC(

    @SerializedName("SearchWords")
    var searchWords: String? = null,

    @SerializedName("Listing_Type__c")
    var listingTypeC: String? = null,

    @SerializedName("lisgintId")
    var lisgintId: String? = null,

    @SerializedName("HK_UniqueID_Formule__c")
    var hkUniqueIDFormuleC: String? = null,

    @SerializedName("Listed_Price__c")
    var listedPriceC: List<BigDecimal?>? = arrayListOf(null, null),

    @SerializedName("CurrencyIsoCode")
    var currencyIsoCode: String? = null,

    @SerializedName("Listing_Status__c")
    var listingStatusC: List<String?>? = arrayListOf<String?>(),

    @SerializedName("Unit_Price_Of_Lettable__c")
    var unitPriceOfLettableC: List<BigDecimal?>? = arrayListOf(null, null),

    @SerializedName("Lettable_Unit_Price_Measure__c")
    var lettableUnitPriceMeasureC: String? = null,

    @SerializedName("Unit_Price_Of_Saleable__c")
    var unitPriceOfSaleableC: List<BigDecimal?>? = arrayListOf(null, null),

    @SerializedName("Saleable_Unit_Price_Measure__c")
    var saleableUnitPriceMeasureC: String? = null,

    @SerializedName("Unit_Price_Of_Gross__c")
    var unitPriceOfGrossC: List<BigDecimal?>? = arrayListOf(null, null),

    @SerializedName("Gross_Unit_Price_Measure__c")
    var grossUnitPriceMeasureC: String? = null,

    @SerializedName("Size_Of_Net__c")
    var sizeOfNetC: List<BigDecimal?>? = arrayListOf(null, null),

    @SerializedName("Net_Size_Measure__c")
    var netSizeMeasureC: String? = null,

    @SerializedName("Size_Of_Lettable__c")
    var sizeOfLettableC: List<BigDecimal?>? = arrayListOf(null, null),

    @SerializedName("Lettable_Size_Measure__c")
    var lettableSizeMeasureC: String? = null,

    @SerializedName("Size_Of_Gross__c")
    var sizeOfGrossC: List<BigDecimal?>? = arrayListOf(null, null),

    @SerializedName("Gross_Size_Measure__c")
    var grossSizeMeasureC: String? = null,

    @SerializedName("LandlordInfo")
    var landlordInfo: String? = null,

    @SerializedName("AgentId")
    var agentId: String? = null,

    @SerializedName("Estate_Type__c")
    var estateTypeC: String? = null,

    @SerializedName("AgentName")
    var agentName: String? = null,

    @SerializedName("Select_Unit__r")
    var selectUnitR: CommercialSelectUnitR? = CommercialSelectUnitR(),

    @SerializedName("Select_Property__r")
    val selectPropertyR: SelectPropertyR? = SelectPropertyR()

)

/*
 * Holds one commercial contact profile as a request body that Gson converts to and from JSON,
 * mapping each Kotlin property to the key in its SerializedName annotation. The values fall into
 * groups: a currency code, min/max amount pairs each paired with a measure string, three
 * preferred-location levels, and identifiers that tie the profile to a contact or a lead. Every
 * property is a nullable var defaulting to null, so callers can build an empty object and set only
 * the fields they have.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The field use-site target puts each SerializedName on the backing field, which is where Gson
 * reads it by reflection. Without it the annotation would stay on the constructor parameter and
 * the Kotlin property name would be used as the key. BigDecimal keeps decimal amounts exact, so a
 * value such as 1250.50 is not rounded as a Double could be. With Gson's default settings,
 * properties left null are left out of the serialized JSON.
 */
data class CommercialContactProfileInsertReqData(

    @field:SerializedName("CurrencyIsoCode")
    var currencyIsoCode: String? = null,

    @field:SerializedName("Budget_Min__c")
    var budgetMinC: BigDecimal? = null,

    @field:SerializedName("Budget_Max__c")
    var budgetMaxC: BigDecimal? = null,

    @field:SerializedName("Gross_Unit_Price_Min__c")
    var grossUnitPriceMinC: BigDecimal? = null,

    @field:SerializedName("Gross_Unit_Price_Max__c")
    var grossUnitPriceMaxC: BigDecimal? = null,

    @field:SerializedName("Gross_Unit_Price_Measure__c")
    var grossUnitPriceMeasureC: String? = null,

    @field:SerializedName("Saleable_Unit_Price_Min__c")
    var saleableUnitPriceMinC: BigDecimal? = null,

    @field:SerializedName("Saleable_Unit_Price_Max__c")
    var saleableUnitPriceMaxC: BigDecimal? = null,

    @field:SerializedName("Saleable_Unit_Price_Measure__c")
    var saleableUnitPriceMeasureC: String? = null,

    @field:SerializedName("Lettable_Unit_Price_Min__c")
    var lettableUnitPriceMinC: BigDecimal? = null,

    @field:SerializedName("Lettable_Unit_Price_Max__c")
    var lettableUnitPriceMaxC: BigDecimal? = null,

    @field:SerializedName("Lettable_Unit_Price_Measure__c")
    var lettableUnitPriceMeasureC: String? = null,

    @field:SerializedName("Saleable_Min__c")
    var saleableMinC: BigDecimal? = null,

    @field:SerializedName("Saleable_Max__c")
    var saleableMaxC: BigDecimal? = null,

    @field:SerializedName("Saleable_Measure__c")
    var saleableMeasureC: String? = null,

    @field:SerializedName("Gross_Min__c")
    var grossMinC: BigDecimal? = null,

    @field:SerializedName("Gross_Max__c")
    var grossMaxC: BigDecimal? = null,

    @field:SerializedName("Gross_Measure__c")
    var grossMeasureC: String? = null,

    @field:SerializedName("Lettable_Min__c")
    var lettableMinC: BigDecimal? = null,

    @field:SerializedName("Lettable_Max__c")
    var lettableMaxC: BigDecimal? = null,

    @field:SerializedName("Lettable_Measure__c")
    var lettableMeasureC: String? = null,

    @field:SerializedName("Preferred_Location_Level1__c")
    var preferredLocationLevel1C: String? = null,

    @field:SerializedName("Preferred_Location_Level2__c")
    var preferredLocationLevel2C: String? = null,

    @field:SerializedName("Preferred_Location_Level3__c")
    var preferredLocationLevel3C: String? = null,

    @field:SerializedName("Id")
    var id: String? = null,

    @field:SerializedName("Profile_Type__c")
    var profileTypeC: String? = null,

    @field:SerializedName("Profile_Segment__c")
    var profileSegmentC: String? = null,

    @field:SerializedName("Contact__c")
    var contactC: String? = null,

    @field:SerializedName("Lead__c")
    var leadC: String? = null
)

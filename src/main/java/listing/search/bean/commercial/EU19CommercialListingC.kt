/*
 * Holds a commercial listing search request as one mutable object that Gson maps to and from JSON.
 * Each property is bound to the exact key in its @SerializedName annotation, so renaming a Kotlin
 * property leaves the JSON unchanged, while editing an annotation changes the wire format.
 * Free-text and single-choice values are nullable strings or booleans. Prices, unit prices,
 * statuses, tags, furnishing types and facilities are arrays. Unit, property and tower selections
 * are nested CommercialUnit, SelectPropertyRequest and CommercialSelectTowerR objects.
 */
package listing.search.bean.commercial

import com.google.gson.annotations.SerializedName
import app.filter.CommercialUnit
import app.filter.SelectPropertyRequest
import com.priratec.common.business.listing.bean.request.CommercialSelectTowerR

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can
 * call. Keys absent from the JSON then keep their defaults: null for most scalars and for
 * listingSATypeC, empty arrays for the other arrays, and a fresh CommercialSelectTowerR for
 * selectTowerR. The generated equals and hashCode compare the Array properties by reference, not
 * by content, so two instances holding equal arrays are not equal.
 */
data class EU19CommercialListingC(
    @SerializedName("SearchWords")
    var searchWords: String? = null,
    @SerializedName("Listing_Type__c")
    var listingTypeC: String? = null,
    @SerializedName("Listed_Price__c")
    var listedPriceC: Array<String> = emptyArray(),
    @SerializedName("CurrencyIsoCode")
    var currencyIsoCode: String? = null,
    @SerializedName("Unit_Price_Of_Gross__c")
    var unitPriceOfGrossC: Array<Double?> = emptyArray(),
    @SerializedName("Unit_Price_Of_Unit_Area__c")
    var unitPriceOfUnitAreaC: Array<Double> = emptyArray(),
    @SerializedName("Unit_Price_Of_Lettable__c")
    var unitPriceOfLettableC: Array<Double?> = emptyArray(),
    @SerializedName("Gross_Unit_Price_Measure__c")
    var grossUnitPriceMeasurec: String? = null,
    @SerializedName("Unit_Area_Unit_Price_Measure__c")
    var unitAreaUnitPriceMeasureC: String? = null,
    @SerializedName("Lettable_Unit_Price_Measure__c")
    var lettableUnitPriceMeasureC: String? = null,
    @SerializedName("Gross_Measure__c")
    var grossMeasurec: String? = null,
    @SerializedName("Saleable_Measure__c")
    var saleableMeasurec: String? = null,
    @SerializedName("Saleable_Unit_Price_Measure__c")
    var saleableUnitPriceMeasurec: String? = null,
    @SerializedName("Unit_Price_Of_Saleable__c")
    var unitPriceOfSaleableC: Array<Double?> = emptyArray(),
    @SerializedName("Select_Unit__r")
    var selectUnitR: CommercialUnit? = null,
    @SerializedName("HK_UniqueID_Formule__c")
    var hkUniqueIDFormuleC: String? = null,
    @SerializedName("Listing_SA_Type__c")
    var listingSATypeC: Array<String>? = null,
    @SerializedName("Have_Keys__c")
    var haveKeysC: Boolean? = null,
    @SerializedName("Highlight__c")
    var highlightC: Boolean? = null,
    @SerializedName("Select_Property__r")
    var selectPropertyR: SelectPropertyRequest? = null,
    @SerializedName("Tags__c")
    var tagsC: Array<String> = emptyArray(),
    @SerializedName("Listing_Status__c")
    var listingStatusC: Array<String> = emptyArray(),
    @SerializedName("Register__c")
    var registerC: Boolean? = null,
    @SerializedName("Estate_Type__c")
    var estateTypeC: String? = null,
    @SerializedName("SSD__c")
    var SSDC: String? = null,
    @SerializedName("Select_Tower__r")
    var selectTowerR: CommercialSelectTowerR = CommercialSelectTowerR(),
    @SerializedName("Segment__c")
    var segmentC: String? = null,
    @SerializedName("Is_Cooperate__c")
    var isCooperateC: Boolean? = null,
    @SerializedName("With_SPV__c")
    var withSPVC: Boolean? = null,
    @SerializedName("Furnishing_Type__c")
    var furnishingTypeC: Array<String> = emptyArray(),
    @SerializedName("Facilities__c")
    var facilitiesC: Array<String> = emptyArray(),
    @SerializedName("Unit_Of_Measurement__c")
    var unitOfMeasurementC: String? = null
)

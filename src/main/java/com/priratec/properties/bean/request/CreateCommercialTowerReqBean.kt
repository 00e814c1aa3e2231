/*
 * Describes the JSON body for creating or updating a commercial tower record, with each Kotlin
 * property bound to a fixed wire key through Gson's SerializedName. Callers fill the mutable
 * properties and hand the object to Gson, or receive one from it, and almost every value is
 * optional. Two keys carry nested JSON as plain text. The class keeps that text as given and
 * exposes parsed views through read-only properties computed on demand. Those views have no
 * backing field, so Gson serialization and the data-class equality and copy work on the raw
 * strings only.
 */
package com.priratec.properties.bean.request

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.CustomFields
import com.priratec.common.bean.Internationalization
import java.math.BigDecimal

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * can use it, and keys absent from the input keep these defaults: null for most, false for the two
 * Boolean flags. A key present with an explicit JSON null still sets a Boolean to null. Amounts
 * use BigDecimal, which keeps the decimal digits of the incoming text instead of rounding through
 * binary floating point, while coordinates stay Double.
 */
data class CreateCommercialTowerReqBean(
        @SerializedName("Action_Type") var actionType: String? = null,
        @SerializedName("Baidu_Geolocation__Latitude__s") var baiduGeolocationLatitudeS: Double? = null,
        @SerializedName("Baidu_Geolocation__Longitude__s") var baiduGeolocationLongitudeS: Double? = null,
        @SerializedName("Developer__c") var developerC: String? = null,
        @SerializedName("CurrencyIsoCode") var currencyIsoCode: String? = null,
        @SerializedName("Geolocation__Latitude__s") var geolocationLatitudeS: Double? = null,
        @SerializedName("Geolocation__Longitude__s") var geolocationLongitudeS: Double? = null,
        @SerializedName("Name") var name: String? = null,
        @SerializedName("Street_Address__c") var streetAddressC: String? = null,
        @SerializedName("Local_Name__c") var localNameC: String? = null,
        @SerializedName("Multilingual_Street__c") var multilingualStreetC: String? = null,
        @SerializedName("Is_Strata__c") var isStrataC: Boolean? = false,
        @SerializedName("Highlight__c") var highlightC: Boolean? = false,
        @SerializedName("Number_of_Floors__c") var numberOfFloorsC: BigDecimal? = null,
        @SerializedName("Unit_Of_Measurement__c") var unitOfMeasurementC: String? = null,
        @SerializedName("Id") var id: String? = null,
        @SerializedName("Select_Property__c") var selectPropertyC: String? = null,
        @SerializedName("Building_Date__c") var buildingDateC: String? = null,
        @SerializedName("Quarter_Built__c") var quarterBuiltC: String? = null,
        @SerializedName("Estate_Management_Company__c") var estateManagementCompanyC: String? = null,
        @SerializedName("Estate_Management_Company__Name") var estateManagementCompanyName: String? = null,
        @SerializedName("Building_Landlord__c") var buildingLandlordC: String? = null,
        @SerializedName("Building_Landlord__Name") var buildingLandlordName: String? = null,
        @SerializedName("Post_Code__c") var postCodeC: String? = null,
        @SerializedName("Street_Address2__c") var streetAddress2C: String? = null,
        @SerializedName("Street_Address3__c") var streetAddress3C: String? = null,
        @SerializedName("Tags__c") var tagsC: String? = null,
        @SerializedName("Service_Lift__c") var serviceLiftC: BigDecimal? = null,
        @SerializedName("Passerger_Lift__c") var passergerLiftC: BigDecimal? = null,
        @SerializedName("Cargo_Lift__c") var cargoLiftC: BigDecimal? = null,
        @SerializedName("Ceiling_Height__c") var ceilingHeightC: BigDecimal? = null,
        @SerializedName("Sale_Or_Lease__c") var saleOrLeaseC: String? = null,
        @SerializedName("Stories_Above_Ground__c") var storiesAboveGroundC: BigDecimal? = null,
        @SerializedName("Typical_Floor_Area__c") var typicalFloorAreaC: BigDecimal? = null,
        @SerializedName("Floor_System__c") var floorSystemC: String? = null,
        @SerializedName("Unit_Area_Min__c") var unitAreaMinC: BigDecimal? = null,
        @SerializedName("Unit_Area_Max__c") var unitAreaMaxC: BigDecimal? = null,
        @SerializedName("Sale_Price_Min__c") var salePriceMinC: BigDecimal? = null,
        @SerializedName("Sale_Price_Max__c") var salePriceMaxC: BigDecimal? = null,
        @SerializedName("Rent_Price_Min__c") var rentPriceMinC: BigDecimal? = null,
        @SerializedName("Rent_Price_Max__c") var rentPriceMaxC: BigDecimal? = null,
        @SerializedName("Car_MonthlyFixedFee__c") var carMonthlyFixedFeeC: BigDecimal? = null,
        @SerializedName("Car_MonthlyFloatingFee__c") var carMonthlyFloatingFeeC: BigDecimal? = null,
        @SerializedName("ManagementType__c") var managementTypeC: String? = null,
        @SerializedName("ManagementType_Fee__c") var managementTypeFeeC: BigDecimal? = null,
        @SerializedName("Building_Deco__c") var buildingDecoC: String? = null,
        @SerializedName("Standard_Deposit__c") var standardDepositC: BigDecimal? = null,
        @SerializedName("Commission_Fee__c") var commissionFeeC: BigDecimal? = null,
        @SerializedName("Rebate__c") var rebateC: BigDecimal? = null,
        @SerializedName("Remarks__c") var remarksC: String? = null,
        @SerializedName("Description__c") var descriptionC: String? = null,
        @SerializedName("Parking__c") var parkingC: String? = null,
        @SerializedName("Parking_Remark__c") var parkingRemarkC: String? = null,
        @SerializedName("Multilingual_Description__c") var _multilingualDescriptionC: String? = null,
        @SerializedName("Building_Grade__c") var buildingGradeC: String? = null,
        @SerializedName("Facilities__c") var facilitiesC: String? = null,
        @SerializedName("Custom_Fields__c") var _customFieldsC: String? = null) {

    // Parses the raw Custom_Fields__c text into an array on each read, using a new Gson instance
    // every time. The result is therefore a fresh array, and changes to it never flow back into
    // the stored string. A null string yields an empty array, so callers can iterate without a
    // null check. To change the fields, assign new JSON text to the underscore property.
    val customFieldsC: Array<CustomFields>
        get() = if (_customFieldsC != null) Gson().fromJson<Array<CustomFields>>(_customFieldsC,
                Array<CustomFields>::class.java) else arrayOf()

    // Works the same on-demand way for the multilingual description, but a null string gives null
    // here rather than an empty value, so callers must handle the nullable result.
    val multilingualDescriptionC: Internationalization?
        get() = if (_multilingualDescriptionC != null)
            // Text that is not valid JSON makes Gson throw here instead of returning null, because
            // only the null-string case is guarded.
            Gson().fromJson<Internationalization>(_multilingualDescriptionC,
                    Internationalization::class.java) else null
}

/*
 * Holds the commercial property of a save request as a data class whose fields are all nullable
 * vars defaulting to null, so a request can start empty and be filled field by field. Gson maps
 * each property to its SerializedName, with amounts as BigDecimal, coordinates as Double and
 * Is_New_Launch__c as a Boolean. The multilingual description is stored as raw JSON text in
 * _multilingualDescriptionC, and multilingualDescriptionC parses it when read. Because that
 * property has a getter and no backing field, Gson writes only the raw text into the request.
 * Multilingual_Name__c stays plain text with no parsed form.
 */
package com.priratec.common.bean

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The commercial property of a save request, as the commercial-office forms fill it and the save
 * validator checks it. Serialized names are the server's field names; the *Name fields carry the
 * picked record's name beside its id.
 */
data class CreateCommercialPropertyReqBean(
        @SerializedName("Accessibility__c") var accessibilityC: String? = null,
        @SerializedName("AreaGLN__c") var areaGLNC: String? = null,
        @SerializedName("Baidu_Geolocation__Latitude__s") var baiduGeolocationLatitudeS: Double? = null,
        @SerializedName("Baidu_Geolocation__Longitude__s") var baiduGeolocationLongitudeS: Double? = null,
        @SerializedName("Building_Date__c") var buildingDateC: String? = null,
        @SerializedName("Building_Deco__c") var buildingDecoC: String? = null,
        @SerializedName("Building_Landlord__c") var buildingLandlordC: String? = null,
        @SerializedName("Building_Landlord__Name") var buildingLandlordName: String? = null,
        @SerializedName("Celling_Height__c") var cellingHeightC: String? = null,
        @SerializedName("Commission_Fee__c") var commissionFeeC: BigDecimal? = null,
        @SerializedName("CurrencyIsoCode") var currencyIsoCode: String? = null,
        @SerializedName("Description__c") var descriptionC: String? = null,
        @SerializedName("Developer__c") var developerC: String? = null,
        @SerializedName("Electricity_Remarks__c") var electricityRemarksC: String? = null,
        @SerializedName("Estate_Management_Company__c") var estateManagementCompanyC: String? = null,
        @SerializedName("Estate_Management_Company__Name") var estateManagementCompanyName: String? = null,
        @SerializedName("Estate_Type__c") var estateTypeC: String? = null,
        @SerializedName("Facilities__c") var facilitiesC: String? = null,
        @SerializedName("Facing__c") var facingC: String? = null,
        @SerializedName("Features__c") var featuresC: String? = null,
        @SerializedName("Gross__c") var grossC: BigDecimal? = null,
        @SerializedName("Heating_Remarks__c") var heatingRemarksC: String? = null,
        @SerializedName("Industry_Type__c") var industryTypeC: String? = null,
        @SerializedName("Is_New_Launch__c") var isNewLaunchC: Boolean? = null,
        @SerializedName("Lettable__c") var lettableC: BigDecimal? = null,
        @SerializedName("Local_Name__c") var localNameC: String? = null,
        @SerializedName("Location__c") var locationC: String? = null,
        @SerializedName("Lot_Size__c") var lotSizeC: BigDecimal? = null,
        @SerializedName("ManagementType__c") var managementTypeC: String? = null,
        @SerializedName("ManagementType_Fee__c") var managementTypeFeeC: BigDecimal? = null,
        @SerializedName("Multilingual_Description__c") var _multilingualDescriptionC: String? = null,
        @SerializedName("Multilingual_Name__c") var multilingualNameC: String? = null,
        @SerializedName("Name") var name: String? = null,
        @SerializedName("Num_Storeys__c") var numStoreysC: BigDecimal? = null,
        @SerializedName("Parking__c") var parkingC: String? = null,
        @SerializedName("Parking_Remark__c") var parkingRemarkC: String? = null,
        @SerializedName("Property_Agent__c") var propertyAgentC: String? = null,
        @SerializedName("Property_Agent__Name") var propertyAgentName: String? = null,
        @SerializedName("Rebate__c") var rebateC: BigDecimal? = null,
        @SerializedName("Rent_Free_Period__c") var rentFreePeriodC: BigDecimal? = null,
        @SerializedName("Rent_Free_Period_UOM__c") var rentFreePeriodUOMC: String? = null,
        @SerializedName("Rent_Price_Max__c") var rentPriceMaxC: BigDecimal? = null,
        @SerializedName("Rent_Price_Min__c") var rentPriceMinC: BigDecimal? = null,
        @SerializedName("Sale_Or_Lease__c") var saleOrLeaseC: String? = null,
        @SerializedName("Sale_Price_Max__c") var salePriceMaxC: BigDecimal? = null,
        @SerializedName("Sale_Price_Min__c") var salePriceMinC: BigDecimal? = null,
        @SerializedName("Saleable__c") var saleableC: BigDecimal? = null,
        @SerializedName("Standard_Deposit__c") var standardDepositC: BigDecimal? = null,
        @SerializedName("Standard_Lease_Term__c") var standardLeaseTermC: BigDecimal? = null,
        @SerializedName("Standard_Lease_Term_UOM__c") var standardLeaseTermUOMC: String? = null,
        @SerializedName("Street_Address__c") var streetAddressC: String? = null,
        @SerializedName("Sub_Let_Remarks__c") var subLetRemarksC: String? = null,
        @SerializedName("Tenure__c") var tenureC: String? = null,
        @SerializedName("Transportation__c") var transportationC: String? = null,
        @SerializedName("Unit_Area_Max__c") var unitAreaMaxC: BigDecimal? = null,
        @SerializedName("Unit_Area_Min__c") var unitAreaMinC: BigDecimal? = null,
        @SerializedName("Unit_Of_Measurement__c") var unitOfMeasurementC: String? = null,
        @SerializedName("Water_Supply_Remarks__c") var waterSupplyRemarksC: String? = null,
        @SerializedName("Id") var id: String? = null,
        @SerializedName("Action_Type") var actionType: String? = null
) {
    /**
     * Parsed from _multilingualDescriptionC on each read; null when the raw text is null.
     */
    val multilingualDescriptionC: Internationalization?
        get() = if (_multilingualDescriptionC != null)
            // A new Gson object parses the text on every read, so a caller that uses the result
            // more than once should keep it. Only null is checked here, so any non-null text is
            // passed to Gson, and text that is not valid JSON makes the read throw. Keys map to
            // the language fields by their serialized names: {"en-US":"Office"} gives enUS
            // "Office" and leaves the other four null, and keys with no matching field are
            // ignored.
            Gson().fromJson<Internationalization>(_multilingualDescriptionC,
                    Internationalization::class.java) else null
}

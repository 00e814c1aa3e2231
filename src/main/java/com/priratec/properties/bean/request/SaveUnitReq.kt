/*
 * Carries one unit's fields under the server's field names. Gson uses the SerializedName
 * annotations for both writing and reading, so a Kotlin name such as livableSizeC travels as
 * Livable_Size__c. The four name fields are marked Transient, and Gson skips transient fields by
 * default, so they live only on the object. Counts and areas are BigDecimal and are written as
 * JSON numbers, so a livable size of 650.5 goes out as 650.5 with no float rounding. The four
 * Boolean flags default to false rather than null, so they are written as false when left unset.
 * The three multilingual fields hold raw JSON text and are read back as parsed objects through the
 * getters below.
 */
package com.priratec.properties.bean.request

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.Internationalization
import java.math.BigDecimal

/**
 * The unit (house) form sent by saveUnitData and read back from a unit draft; the landlord names
 * are shown on the form only and are not sent.
 */
data class SaveUnitReq(
    @SerializedName("Id")
    var id: String? = null,
    /** Draft or Submitted, as the phase and tower saves send it. */
    @SerializedName("Action_Type")
    var actionType: String? = null,
    @SerializedName("Building__c")
    var buildingId: String? = null,
    /** A house stands under its property, with no tower. */
    @SerializedName("Select_Property__c")
    var selectPropertyC: String? = null,
    @SerializedName("Unit_Number__c")
    var unitNumberC: String? = null,
    @SerializedName("Title__c")
    var titleC: String? = null,
    @SerializedName("Property_Type__c")
    var propertyTypeC: String? = null,
    @SerializedName("MSL_Id__c")
    var mslIdC: String? = null,
    @SerializedName("Landlord1__c")
    var landlord1C: String? = null,
    @SerializedName("Landlord2__c")
    var landlord2C: String? = null,
    @SerializedName("Landlord__c")
    var landlordC: String? = null,
    @SerializedName("New_Development__c")
    var newDevelopmentC: Boolean = false,
    @SerializedName("Livable_Size__c")
    var livableSizeC: BigDecimal? = null,
    @SerializedName("Tags__c")
    var tagsC: String? = null,
    @SerializedName("Floor_Unit__c")
    var floorUnitC: String? = null,
    @SerializedName("Facing__c")
    var facingC: String? = null,
    @SerializedName("Bedroom__c")
    var bedroomC: BigDecimal? = null,
    @SerializedName("Helpers_Room__c")
    var helpersRoomC: BigDecimal? = null,
    @SerializedName("Full_Bathroom__c")
    var fullBathroomC: BigDecimal? = null,
    @SerializedName("Estate_Management_Company__c")
    var estateManagementC: String? = null,
    @SerializedName("Common_Area__c")
    var commonAreaC: BigDecimal? = null,
    @SerializedName("Common_Wall__c")
    var commonWallC: String? = null,
    @SerializedName("Living_Room__c")
    var livingRoomC: BigDecimal? = null,
    @SerializedName("Bathroom__c")
    var bathroomC: BigDecimal? = null,
    @SerializedName("Car_Park_Number__c")
    var carParkNumberC: BigDecimal? = null,
    /** The car parks, as JSON text of ItemCarParkBean (type, name). */
    @SerializedName("Car_Park_Info__c")
    var carParkInfoC: String? = null,
    @SerializedName("Levels__c")
    var levelsC: BigDecimal? = null,
    @SerializedName("Stories__c")
    var storiesC: BigDecimal? = null,
    @SerializedName("Heating_Fuel__c")
    var heatingFuelC: String? = null,
    @SerializedName("Occupation_Date__c")
    var occupationDateC: String? = null,
    @SerializedName("Facilities__c")
    var facilitiesC: String? = null,
    @SerializedName("Building_Permit__c")
    var buildingPermitC: String? = null,
    @SerializedName("Lot__c")
    var lotC: BigDecimal? = null,
    @SerializedName("Basement__c")
    var basementC: Boolean = false,
    @SerializedName("Bathrooms_1_2__c")
    var bathrooms12C: BigDecimal? = null,
    @SerializedName("Bathrooms_3_4__c")
    var bathrooms34C: BigDecimal? = null,
    @SerializedName("Bathrooms_1_4__c")
    var bathrooms14C: BigDecimal? = null,
    @SerializedName("Electricity_Capacity__c")
    var electricityCapacityC: String? = null,
    @SerializedName("WaterSource__c")
    var waterSourceC: String? = null,
    @SerializedName("Flooring__c")
    var flooringC: String? = null,
    @SerializedName("Balcony__c")
    var balconyC: BigDecimal? = null,
    @SerializedName("Fireplace__c")
    var fireplaceC: Boolean = false,
    @SerializedName("Heating__c")
    var heatingC: String? = null,
    @SerializedName("Cooling__c")
    var coolingC: String? = null,
    @SerializedName("Description__c")
    var descriptionC: String? = null,
    @SerializedName("View_Types__c")
    var viewTypesC: String? = null,
    @SerializedName("Features__c")
    var featuresC: String? = null,
    @SerializedName("Roof__c")
    var roofC: String? = null,
    @SerializedName("Building_Date__c")
    var buildingDateC: String? = null,
    @SerializedName("Siding__c")
    var sidingC: String? = null,
    @SerializedName("Gross__c")
    var grossC: BigDecimal? = null,
    @SerializedName("Saleable__c")
    var saleableC: BigDecimal? = null,
    @SerializedName("Street_Address__c")
    var streetAddressC: String? = null,
    @SerializedName("Distance_To_Transportation__c")
    var distanceToTransportationC: BigDecimal? = null,
    @SerializedName("Distance_To_Airport__c")
    var distanceToAirportC: BigDecimal? = null,
    @SerializedName("Distance_To_Ocean__c")
    var distanceToOceanC: BigDecimal? = null,
    @SerializedName("Distance_To_International_School__c")
    var distanceTolernationalSchoolC: BigDecimal? = null,
    @SerializedName("Estate_Type__c")
    var estateTypeC: String? = null,
    @SerializedName("Location__c")
    var locationC: String? = null,
    @SerializedName("Building_Style__c")
    var buildingStyleC: String? = null,
    @SerializedName("Number_of_Swimming_Pool__c")
    var numberOfSwimmingPoolC: BigDecimal? = null,
    @SerializedName("Basement_Detail__c")
    var basementDetailC: String? = null,
    @SerializedName("Fireplace_Description__c")
    var fireplaceDescriptionC: String? = null,
    @SerializedName("Is_Cooperate__c")
    var cooperateC: Boolean = false,
    @SerializedName("Commission_Payout__c")
    var commissionPayoutC: String? = null,
    @SerializedName("Eamed_Commission__c")
    var eamedCommissionC: String? = null,
    @SerializedName("Expiry_Date__c")
    var expiryDateC: String? = null,
    @Transient
    var landlordCName: String? = null,
    @Transient
    var landlord1CName: String? = null,
    @Transient
    var landlord2CName: String? = null,
    @Transient
    var estateManagementCName: String? = null,
    @SerializedName("Landlord__r")
    var landlordR: com.priratec.common.bean.EstateManagementCompanyR? = null,
    @SerializedName("Estate_Management_Company__r")
    var estateManagementCompanyR: com.priratec.common.bean.EstateManagementCompanyR? = null,
    @SerializedName("Baidu_Geolocation__Latitude__s")
    var baiduGeolocationLatitudeS: Double? = null,
    @SerializedName("Baidu_Geolocation__Longitude__s")
    var baiduGeolocationLongitudeS: Double? = null,
    @SerializedName("Multilingual_Description__c")
    var _multilingualDescriptionC: String? = null,
    @SerializedName("Multilingual_Unit_Number__c")
    var _multilingualUnitNumberC: String? = null,
    @SerializedName("Multilingual_Street__c")
    var _multilingualStreetC: String? = null
) {
    /** The save check reads the cooperation flag under this name. */
    val isCooperateC: Boolean get() = cooperateC
    // Each read builds a new Gson and parses the stored text again, so nothing is cached. Changing
    // the returned object leaves the stored text as it was; a change is kept only by passing new
    // JSON to the setter below. Null text gives null, and text Gson cannot parse makes this getter
    // throw.
    val multilingualDescriptionC: Internationalization? get() = _multilingualDescriptionC?.let { Gson().fromJson(it, Internationalization::class.java) }
    // This is the same per-read parse, for the unit number text. Two reads give two separate
    // objects.
    val multilingualUnitNumberC: Internationalization? get() = _multilingualUnitNumberC?.let { Gson().fromJson(it, Internationalization::class.java) }
    // This is the same parse, for the street. The getter is read-only, and the stored text under
    // Multilingual_Street__c is what Gson sends.
    val multilingualStreetC: Internationalization? get() = _multilingualStreetC?.let { Gson().fromJson(it, Internationalization::class.java) }

    /** The multilingual values are kept as the JSON text the server takes. */
    @JvmName("put_multilingualDescriptionC") fun set_multilingualDescriptionC(json: String?) { _multilingualDescriptionC = json }
    // The var _multilingualUnitNumberC already has a JVM setter named set_multilingualUnitNumberC
    // with the same String? parameter, so without JvmName the two would clash. Kotlin code calls
    // set_multilingualUnitNumberC(json) and Java code calls put_multilingualUnitNumberC(json);
    // both write the same field.
    @JvmName("put_multilingualUnitNumberC") fun set_multilingualUnitNumberC(json: String?) { _multilingualUnitNumberC = json }
    // This is renamed on the JVM for the same clash as above. The text is stored as given and
    // unchecked, so bad JSON shows up only when multilingualStreetC is read.
    @JvmName("put_multilingualStreetC") fun set_multilingualStreetC(json: String?) { _multilingualStreetC = json }
}

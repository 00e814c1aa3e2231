/*
 * Carries the data of one phase record, with each constructor property mapped by Gson's
 * SerializedName to a wire key such as Agent__c or Files__r. Most values travel as plain strings,
 * numbers and flags. Three properties hold raw JSON text, and the members below parse that text on
 * demand into custom fields, a multilingual description and swimming pool details. Each of these
 * members builds a new Gson and parses again on every call, so nothing is cached. To change those
 * values, replace the raw string.
 */
package com.priratec.properties.bean.request

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.CommercialFileBean
import com.priratec.common.bean.CustomFields
import com.priratec.common.bean.EstateManagementCompanyR
import com.priratec.common.bean.IdAndName
import com.priratec.common.bean.Internationalization
import com.priratec.properties.bean.ItemSwimmingPoolBean
import java.math.BigDecimal

/**
 * Gson reads and writes the constructor properties under their SerializedName keys.
 * estateManagementCName has no annotation, so its wire key is its own property name. The boolean
 * flags default to false and the two file lists default to empty mutable lists, so those
 * properties are not null in a freshly built object.
 */
data class SavePhaseReq(
    @SerializedName("Agent__c")
    var agentC: String? = null,

    @SerializedName("Action_Type")
    var actionType:String? = null,

    @SerializedName("Baidu_Geolocation__Latitude__s")
    var baiduGeolocationLatitudeS: Double?= null,

    @SerializedName("Baidu_Geolocation__Longitude__s")
    var baiduGeolocationLongitudeS: Double?= null,

    @SerializedName("Building_Date__c")
    var buildingDateC: String?= null,

    @SerializedName("Building_Permit__c")
    var buildingPermitC: String?= null,

    @SerializedName("Building_Style__c")
    var buildingStyleC: String?= null,

    @SerializedName("Commission_Payout__c")
    var commissionPayoutC: BigDecimal?= null,

    @SerializedName("Custom_Fields__c")
    var _customFieldsC: String?= null,

    @SerializedName("Description__c")
    var descriptionC: String?= null,

    @SerializedName("Developer__c")
    var developerC: String?= null,

    @SerializedName("Distance_Info__c")
    var distanceInfoC: String?= null,

    @SerializedName("Distance_To_Airport__c")
    var distanceToAirportC: BigDecimal?= null,

    @SerializedName("Distance_To_International_School__c")
    var distanceTolernationalSchoolC: BigDecimal?= null,

    @SerializedName("Distance_To_Ocean__c")
    var distanceToOceanC: BigDecimal?= null,

    @SerializedName("Distance_To_Transportation__c")
    var distanceToTransportationC: BigDecimal?= null,

    @SerializedName("Eamed_Commission__c")
    var eamedCommissionC: BigDecimal?= null,

    @SerializedName("Electricity_Capacity__c")
    var electricityCapacityC: String?= null,

    @SerializedName("Estate_Management_Company__c")
    var estateManagementCompanyC: String?= null,

    @SerializedName("Estate_Type__c")
    var estateTypeC: String?= null,

    @SerializedName("Expiry_Date__c")
    var expiryDateC: String?= null,

    @SerializedName("Facilities__c")
    var facilitiesC: String?= null,

    @SerializedName("Geolocation__Latitude__s")
    var geolocationLatitudeS: Double?= null,

    @SerializedName("Geolocation__Longitude__s")
    var geolocationLongitudeS: Double?= null,

    @SerializedName("Id")
    var id: String?= null,

    @SerializedName("Is_New_Launch__c")
    var isNewLaunchC: Boolean= false,

    @SerializedName("Local_Name__c")
    var localNameC: String?= null,

    @SerializedName("Location__c")
    var locationC: String?= null,

    @SerializedName("Multilingual_Description__c")
    var _multilingualDescriptionC: String?= null,

    @SerializedName("Multilingual_Location_Description")
    var multilingualLocationDescription: String?= null,

    @SerializedName("Multilingual_Location_Description__c")
    var multilingualLocationDescriptionC: String?= null,

    @SerializedName("Multilingual_Name__c")
    var multilingualNameC: String?= null,

    @SerializedName("Multilingual_Street__c")
    var multilingualStreetC: String?= null,

    @SerializedName("Name")
    var name: String?= null,

    @SerializedName("New_Development__c")
    var newDevelopmentC: Boolean= false,

    @SerializedName("Number_of_Blocks__c")
    var numberOfBlocksC: BigDecimal?= null,

    @SerializedName("Number_of_Swimming_Pool__c")
    var numberOfSwimmingPoolC: BigDecimal?= null,

    @SerializedName("Number_of_Units__c")
    var numberOfUnitsC: BigDecimal?= null,

    @SerializedName("Parent_Property__c")
    var parentPropertyC: String?= null,

    @SerializedName("Pet_Friendly__c")
    var petFriendlyC: Boolean= false,

    @SerializedName("Phase__c")
    var phaseC: String?= null,

    @SerializedName("Phase_Local_Name__c")
    var phaseLocalNameC: String?= null,

    @SerializedName("Post_Code__c")
    var postCodeC: String?= null,

    @SerializedName("Street_Address__c")
    var streetAddressC: String?= null,

    @SerializedName("Swimming_Pool_Detail__c")
    var _swimmingPoolDetailC: String?= null,

    @SerializedName("Tags__c")
    var tagsC: String?= null,

    @SerializedName("Title__c")
    var titleC: String?= null,

    @SerializedName("Transportation__c")
    var transportationC: String?= null,

    @SerializedName("WaterSource__c")
    var waterSourceC: String?= null,

    @SerializedName("WhatType__c")
    var whatType: String?= null,

    @SerializedName("RecordTypeId")
    var recordTypeId: String?= null,

    @SerializedName("Estate_Management_Company__r")
    var estateManagementCompanyR: EstateManagementCompanyR?= null,

    @SerializedName("Developer__r")
    var developerR: IdAndName?= null,

    var estateManagementCName: String?= null,

    @SerializedName("Main_Version_No__c")
    var mainVersionNoc: Int?= null,

    @SerializedName("Version_No__c")
    var versionNoc: Int?= null,

    @SerializedName("propertyFile")
    var propertyFile: List<CommercialFileBean> ?= mutableListOf(),

    @SerializedName("Files__r")
    var filesR: List<CommercialFileBean>? = mutableListOf(),
){
    // Parses the JSON text in _customFieldsC as an array of CustomFields. A null string gives an
    // empty array, so callers can loop over the result without a null check.
    fun getCustomFieldsC(): Array<CustomFields> {
        val customFieldsC: Array<CustomFields>

        if (_customFieldsC != null) {
            // The array is built fresh on each call, so edits to its elements do not change
            // _customFieldsC.
            customFieldsC = Gson().fromJson(
                _customFieldsC,
                Array<CustomFields>::class.java
            )
        } else {
            // Returning an empty array keeps this result non-null, unlike the swimming pool
            // parser, which returns null in the same case.
            customFieldsC = emptyArray()
        }

        return customFieldsC
    }

    // This computed property has no backing field, so Gson neither serializes nor fills it. On
    // every access it parses _multilingualDescriptionC as a single Internationalization object,
    // and it yields null when the raw string is null.
    val multilingualDescriptionC: Internationalization? get() {
        val multilingualDescriptionC: Internationalization?

        if (_multilingualDescriptionC != null) {
            multilingualDescriptionC = Gson().fromJson(
                _multilingualDescriptionC,
                Internationalization::class.java
            )
        } else {
            // A missing description stays null rather than becoming an empty object, so callers
            // must check for null before reading translations.
            multilingualDescriptionC = null
        }

        return multilingualDescriptionC
    }

    // Parses _swimmingPoolDetailC as an array of ItemSwimmingPoolBean. It returns null, not an
    // empty array, when the raw string is null, so callers must handle both the null case and the
    // empty case.
    fun getSwimmingPoolDetailC(): Array<ItemSwimmingPoolBean>? {
        val swimmingPoolDetailC: Array<ItemSwimmingPoolBean>?

        if (_swimmingPoolDetailC != null) {
            // Each call creates a new Gson and parses the whole string again. Callers that read
            // the details repeatedly should keep the returned array rather than calling this
            // member again.
            swimmingPoolDetailC = Gson().fromJson(
                _swimmingPoolDetailC,
                Array<ItemSwimmingPoolBean>::class.java
            )
        } else {
            swimmingPoolDetailC = null
        }

        // Changes made to the returned array stay local to the caller. To send new pool details,
        // _swimmingPoolDetailC itself must be set to new JSON text.
        return swimmingPoolDetailC
    }

}

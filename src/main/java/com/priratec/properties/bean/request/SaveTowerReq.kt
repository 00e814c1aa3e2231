/*
 * Carries a tower's data for a save request, serialized with Gson under the field names given in
 * each @SerializedName. Custom fields and the multilingual name, description and street are held
 * as raw JSON strings. Read-only accessors parse those strings into CustomFields or
 * Internationalization objects, with a new Gson on each call. estateManagementCName has no
 * annotation, so Gson uses the property name itself as its key.
 */
package com.priratec.properties.bean.request

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.CommercialFileBean
import com.priratec.common.bean.CustomFields
import com.priratec.common.bean.EstateManagementCompanyR
import com.priratec.common.bean.Internationalization
import java.math.BigDecimal

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor.
 * isLiftC starts false, and both file lists start empty but may still be set to null.
 */
data class SaveTowerReq(
    @SerializedName("Action_Type")
    var actionType: String? = null,
    @SerializedName("Baidu_Geolocation__Latitude__s")
    var baiduGeolocationLatitudeS: Double? = null,
    @SerializedName("Baidu_Geolocation__Longitude__s")
    var baiduGeolocationLongitudeS: Double? = null,
    @SerializedName("Building_Date__c")
    var buildingDateC: String? = null,
    @SerializedName("Custom_Fields__c")
    var _customFieldsC: String? = null,
    @SerializedName("Description__c")
    var descriptionC: String? = null,
    @SerializedName("Estate_Management_Company__c")
    var estateManagementCompanyC: String? = null,
    @SerializedName("Estate_Type__c")
    var estateTypeC: String? = null,
    @SerializedName("Facilities__c")
    var facilitiesC: String? = null,
    @SerializedName("Geolocation__Latitude__s")
    var geolocationLatitudeS: Double? = null,
    @SerializedName("Geolocation__Longitude__s")
    var geolocationLongitudeS: Double? = null,
    @SerializedName("Id")
    var id: String? = null,
    @SerializedName("IsLift__c")
    var isLiftC: Boolean = false,
    @SerializedName("Local_Name__c")
    var localNameC: String? = null,
    @SerializedName("Multilingual_Description__c")
    var _multilingualDescriptionC: String? = null,
    @SerializedName("Multilingual_Name__c")
    var _multilingualNameC: String? = null,
    @SerializedName("Multilingual_Street__c")
    var _multilingualStreetC: String? = null,
    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("Number_of_Floors__c")
    var numberOfFloorsC: BigDecimal? = null,
    @SerializedName("Number_of_Units__c")
    var numberOfUnitsC: BigDecimal? = null,
    @SerializedName("Select_Property__c")
    var selectPropertyC: String? = null,
    @SerializedName("Street_Address__c")
    var streetAddressC: String? = null,
    @SerializedName("Tags__c")
    var tagsC: String? = null,
    @SerializedName("Tower_Type__c")
    var towerTypeC: String? = null,
    @SerializedName(value = "undefined")
    var undefined: String? = null,
    @SerializedName("Estate_Management_Company__r")
    var estateManagementCompanyR: EstateManagementCompanyR? = null,
    var estateManagementCName: String? = null,
    @SerializedName("Main_Version_No__c")
    var mainVersionNoc: Int? = null,
    @SerializedName("Version_No__c")
    var versionNoc: Int? = null,
    @SerializedName("towerFile")
    var towerFile: MutableList<CommercialFileBean>? = mutableListOf(),
    @SerializedName("Files__r")
    var filesR: MutableList<CommercialFileBean>? = mutableListOf()
){
    /**
     * 获取自定义字段
     */
    fun getCustomFieldsC(): Array<CustomFields> {
        // An absent string gives an empty array, and "[]" also gives an empty array. Text that is
        // not valid JSON makes Gson throw instead.
        return if (_customFieldsC != null) Gson().fromJson(
            _customFieldsC,
            Array<CustomFields>::class.java
        ) else emptyArray()
    }

    /**
     * 获取多语
     */
    val multilingualDescriptionC: Internationalization? get() {
        // This getter has no backing field, so Gson neither writes nor reads it; only the raw
        // _multilingualDescriptionC string goes over the wire.
        return if (_multilingualDescriptionC != null) Gson().fromJson(
            _multilingualDescriptionC,
            Internationalization::class.java
        ) else null
    }

    // Each access builds a new object, so changes made to the returned value are lost unless
    // _multilingualNameC is rewritten.
    val multilingualNameC: Internationalization? get() {
        // A null raw string gives null rather than an empty Internationalization.
        return if (_multilingualNameC != null) Gson().fromJson(
            _multilingualNameC,
            Internationalization::class.java
        ) else null
    }

    // Works the same way as the name and description accessors, but reads _multilingualStreetC.
    val multilingualStreetC: Internationalization? get() {
        // Invalid JSON in the street string throws from Gson rather than returning null.
        return if (_multilingualStreetC != null) Gson().fromJson(
            _multilingualStreetC,
            Internationalization::class.java
        ) else null
    }
}

/*
 * Holds one tower record that Gson builds from JSON. Each @SerializedName key fills a nullable
 * property, and any key missing from the JSON leaves that property null. Three fields, custom
 * fields, floor plan and image info, arrive as JSON text inside a string. Each is kept raw in an
 * underscore-prefixed property and parsed into a typed array by a matching getter.
 */
package com.priratec.opportunities.bean

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.priratec.listing.bean.response.GeolocationC
import com.priratec.common.bean.LastModifiedBy
import com.priratec.common.bean.BaiduGeolocationC
import com.priratec.common.bean.ImageInfoResp

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. The
 * generated equals, hashCode, toString and copy use only these constructor properties, not the
 * parsed getters below.
 */
data class TowerData(
    @SerializedName("Approval_Status__c")
    val approvalStatusC: String? = null,
    @SerializedName("Assign_Count__c")
    val assignCountC: String? = null,
    @SerializedName("attributes")
    val attributes: Attributes? = null,
    @SerializedName("Baidu_Geolocation__c")
    val baiduGeolocationC: BaiduGeolocationC? = null,
    @SerializedName("Building_Age__c")
    val buildingAgeC: String? = null,
    @SerializedName("Building_Date__c")
    val buildingDateC: String? = null,
    @SerializedName("Building_Type__c")
    val buildingTypeC: String? = null,
    @SerializedName("Building_Year__c")
    val buildingYearC: String? = null,
    @SerializedName("Company_ID__c")
    val companyIDC: String? = null,
    @SerializedName("CreatedBy")
    val createdBy: CreatedBy? = null,
    @SerializedName("CreatedById")
    val createdById: String? = null,
    @SerializedName("CreatedDate")
    val createdDate: String? = null,
    @SerializedName("Custom_Fields__c")
    val _customFieldsC: String? = null,
    @SerializedName("Estate_Type__c")
    val estateTypeC: String? = null,
    @SerializedName("Facilities__c")
    val facilitiesC: String? = null,
    @SerializedName("Floor_Plan__c")
    val _floorPlanC: String? = null,
    @SerializedName("Fullname__c")
    val fullnameC: String? = null,
    @SerializedName("Geolocation__c")
    val geolocationC: GeolocationC? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Image_Info__c")
    val _imageInfoC: String? = null,
    @SerializedName("IsActive__c")
    val isActiveC: Boolean? = null,
    @SerializedName("IsDeleted__c")
    val isDeletedC: Boolean? = null,
    @SerializedName("IsLift__c")
    val isLiftC: Boolean? = null,
    @SerializedName("Is_Main_Record__c")
    val isMainRecordC: Boolean? = null,
    @SerializedName("Land_Tenure__c")
    val landTenureC: String? = null,
    @SerializedName("LastModifiedBy")
    val lastModifiedBy: LastModifiedBy? = null,
    @SerializedName("LastModifiedById")
    val lastModifiedById: String? = null,
    @SerializedName("LastModifiedDate")
    val lastModifiedDate: String? = null,
    @SerializedName("Main_Version_No__c")
    val mainVersionNoC: String? = null,
    @SerializedName("Multilingual_Description__c")
    val multilingualDescriptionC: String? = null,
    @SerializedName("Multilingual_Location_Description__c")
    val multilingualLocationDescriptionC: String? = null,
    @SerializedName("Multilingual_Name__c")
    val multilingualNameC: String? = null,
    @SerializedName("Multilingual_Street__c")
    val multilingualStreetC: String? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Number_of_Floors__c")
    val numberOfFloorsC: String? = null,
    @SerializedName("Number_of_Units__c")
    val numberOfUnitsC: String? = null,
    @SerializedName("Owner")
    val owner: Owner? = null,
    @SerializedName("OwnerId")
    val ownerId: String? = null,
    @SerializedName("Property_Location__c")
    val propertyLocationC: String? = null,
    @SerializedName("RelatedToName__c")
    val relatedToNameC: String? = null,
    @SerializedName("Search_Field_as__c")
    val searchFieldAsC: String? = null,
    @SerializedName("Select_Property__c")
    val selectPropertyC: String? = null,
    @SerializedName("Street_Address__c")
    val streetAddressC: String? = null,
    @SerializedName("TowerId18Digit__c")
    val towerId18DigitC: String? = null,
    @SerializedName("TowerMainIdForEmail__c")
    val towerMainIdForEmailC: String? = null,
    @SerializedName("Tower_Type__c")
    val towerTypeC: String? = null,
    @SerializedName("Version_No__c")
    val versionNoC: String? = null
)  {
    // Has no backing field. Each read creates a new Gson and parses the raw string again, so
    // callers that read it often should keep the result in a local.
    val customFieldsC: Array<CustomerFieldsC>
        get() = if (_customFieldsC != null) {
            // The raw string must hold a JSON array. For example, a two-object array text gives a
            // two-element array. Malformed text makes Gson throw a JsonSyntaxException to the
            // caller.
            Gson().fromJson(_customFieldsC, Array<CustomerFieldsC>::class.java)
        }else{
            // A null raw value gives a new empty array, so callers can loop over the result
            // without a null check.
            arrayOf()
        }

    // Works like customFieldsC but reads the raw floor-plan string.
    val floorPlanC: Array<FloorPlanC>
        get() = if (_floorPlanC != null){
            // Parses the raw text anew on every access, so each read returns a new array instance.
            Gson().fromJson(_floorPlanC, Array<FloorPlanC>::class.java)
        }else{
            // An absent floor plan becomes an empty array, never null.
            arrayOf()
        }

    // Works like customFieldsC but reads the raw image-info string into ImageInfoResp entries.
    val imageInfoC: Array<ImageInfoResp>
        get() = if (_imageInfoC != null) {
            // Parse errors reach the caller here too, because nothing catches them.
            Gson().fromJson(_imageInfoC, Array<ImageInfoResp>::class.java)
        }else{
            // If the raw string is null, the getter returns an empty array.
            arrayOf()
        }
}

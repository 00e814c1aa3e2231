/*
 * Maps one property record from a JSON payload, keyed by the record's field names, onto a Kotlin
 * data class that Gson fills through the SerializedName annotations. Most fields stay as raw
 * strings, booleans or nested objects. Several fields arrive as JSON text nested inside a string.
 * Those are held in underscore-prefixed properties, and matching computed properties parse them
 * into typed arrays or objects with a fresh Gson instance on each read.
 */
package com.priratec.opportunities.bean

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.priratec.listing.bean.response.GeolocationC
import com.priratec.common.bean.LastModifiedBy
import com.priratec.common.bean.BaiduGeolocationC
import com.priratec.common.bean.ImageInfoResp

/**
 * Every constructor parameter is nullable and defaults to null, so Kotlin also emits a
 * parameterless constructor that Gson can use. Any key missing from the payload is left null
 * rather than failing deserialization. equals, hashCode, copy and toString cover only these
 * constructor properties, so the computed properties below take no part in them. Two records with
 * the same raw JSON strings compare equal even if the strings would parse differently.
 */
data class PropertyData(
    @SerializedName("Approval_Status__c")
    val approvalStatusC: String? = null,
    @SerializedName("attributes")
    val attributes: Attributes? = null,
    @SerializedName("Baidu_Geolocation__c")
    val baiduGeolocationC: BaiduGeolocationC? = null,
    @SerializedName("Building_Age__c")
    val buildingAgeC: String? = null,
    @SerializedName("Building_Date__c")
    val buildingDateC: String? = null,
    @SerializedName("Building_Permit__c")
    val buildingPermitC: String? = null,
    @SerializedName("Building_Style__c")
    val buildingStyleC: String? = null,
    @SerializedName("Building_Year__c")
    val buildingYearC: String? = null,
    @SerializedName("Commission_Payout__c")
    val commissionPayoutC: String? = null,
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
    @SerializedName("Description__c")
    val descriptionC: String? = null,
    @SerializedName("Developer__c")
    val developerC: String? = null,
    @SerializedName("Distance_To_Airport__c")
    val distanceToAirportC: String? = null,
    @SerializedName("Distance_To_International_School__c")
    val distanceToInternationalSchoolC: String? = null,
    @SerializedName("Distance_To_Ocean__c")
    val distanceToOceanC: String? = null,
    @SerializedName("Distance_To_Transportation__c")
    val distanceToTransportationC: String? = null,
    @SerializedName("Eamed_Commission__c")
    val eamedCommissionC: String? = null,
    @SerializedName("Electricity_Capacity__c")
    val electricityCapacityC: String? = null,
    @SerializedName("Estate_Management_Company__c")
    val estateManagementCompanyC: String? = null,
    @SerializedName("Estate_Type__c")
    val estateTypeC: String? = null,
    @SerializedName("Expiry_Date__c")
    val expiryDateC: String? = null,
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
    @SerializedName("IsDeleted__c")
    val isDeletedC: Boolean? = null,
    @SerializedName("Is_Main_Record__c")
    val isMainRecordC: Boolean? = null,
    @SerializedName("Is_New_Launch__c")
    val isNewLaunchC: Boolean? = null,
    @SerializedName("LastModifiedBy")
    val lastModifiedBy: LastModifiedBy? = null,
    @SerializedName("LastModifiedById")
    val lastModifiedById: String? = null,
    @SerializedName("LastModifiedDate")
    val lastModifiedDate: String? = null,
    @SerializedName("Local_Name__c")
    val localNameC: String? = null,
    @SerializedName("Location__c")
    val locationC: String? = null,
    @SerializedName("Main_Version_No__c")
    val mainVersionNoC: String? = null,
    @SerializedName("Multilingual_Description__c")
    val _multilingualDescriptionC: String? = null,
    @SerializedName("Multilingual_Location_Description__c")
    val _multilingualLocationDescriptionC: String? = null,
    @SerializedName("Multilingual_Name__c")
    val _multilingualNameC: String? = null,
    @SerializedName("Multilingual_Street__c")
    val _multilingualStreetC: String? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("New_Development__c")
    val newDevelopmentC: Boolean? = null,
    @SerializedName("Number_of_Blocks__c")
    val numberOfBlocksC: String? = null,
    @SerializedName("Number_of_Swimming_Pool__c")
    val numberOfSwimmingPoolC: String? = null,
    @SerializedName("Number_of_Units__c")
    val numberOfUnitsC: String? = null,
    @SerializedName("Owner")
    val owner: Owner? = null,
    @SerializedName("OwnerId")
    val ownerId: String? = null,
    @SerializedName("Pet_Friendly__c")
    val petFriendlyC: Boolean? = null,
    @SerializedName("Post_Code__c")
    val postCodeC: String? = null,
    @SerializedName("Project_RERA__c")
    val projectRERAC: String? = null,
    @SerializedName("PropertyId18Digit__c")
    val propertyId18DigitC: String? = null,
    @SerializedName("PropertyMainIdForEmail__c")
    val propertyMainIdForEmailC: String? = null,
    @SerializedName("Savills_RERA__c")
    val savillsRERAC: String? = null,
    @SerializedName("Search_Field_as__c")
    val searchFieldAsC: String? = null,
    @SerializedName("Show_Developer__c")
    val showDeveloperC: String? = null,
    @SerializedName("Show_Location__c")
    val showLocationC: String? = null,
    @SerializedName("Street_Address__c")
    val streetAddressC: String? = null,
    @SerializedName("Swimming_Pool_Detail__c")
    val _swimmingPoolDetailC: String? = null,
    @SerializedName("Tags__c")
    val tagsC: String? = null,
    @SerializedName("Title__c")
    val titleC: String? = null,
    @SerializedName("Transportation__c")
    val transportationC: String? = null,
    @SerializedName("Type__c")
    val typeC: String? = null,
    @SerializedName("Version_No__c")
    val versionNoC: String? = null,
    @SerializedName("WaterSource__c")
    val waterSourceC: String? = null,
    @SerializedName("WhatType__c")
    val whatTypeC: String? = null
) {
    // Has no backing field, so every read parses the raw Custom_Fields__c string again and returns
    // a new array. Changes made to a returned array are lost on the next read, and callers that
    // read it in a loop should cache the result. A null raw value gives an empty array instead of
    // null. Text that is not valid JSON makes Gson throw JsonSyntaxException.
    val customFieldsC: Array<CustomerFieldsC>
        get() = if (_customFieldsC != null) Gson().fromJson(
            _customFieldsC,
            Array<CustomerFieldsC>::class.java
        ) else arrayOf()

    // Follows the same parse-on-read rule as customFieldsC, applied to the Floor_Plan__c string.
    // For example, a raw value holding a JSON array of two objects yields a two-element FloorPlanC
    // array, and a null raw value yields an empty array.
    val floorPlanC: Array<FloorPlanC>
        get() = if (_floorPlanC != null) Gson().fromJson(
            _floorPlanC,
            Array<FloorPlanC>::class.java
        ) else arrayOf()

    // Decodes the Image_Info__c string into ImageInfoResp entries each time it is read. It returns
    // an empty array when the raw value is null, so callers can iterate it without a null check.
    val imageInfoC: Array<ImageInfoResp>
        get() = if (_imageInfoC != null) Gson().fromJson(
            _imageInfoC,
            Array<ImageInfoResp>::class.java
        ) else arrayOf()

    // Unlike the array properties, this and the next three single-object properties return null
    // when the raw string is null. Callers must handle null here even though the array properties
    // never give null. The raw text is expected to be one JSON object, and it is decoded as
    // MultilingualFirstNameC on each read.
    val multilingualDescriptionC: MultilingualFirstNameC?
        get() = if (_multilingualDescriptionC != null) Gson().fromJson(
            _multilingualDescriptionC,
            MultilingualFirstNameC::class.java
        ) else null

    // Decodes the multilingual location description string into a MultilingualFirstNameC object on
    // each read. A null raw value gives null.
    val multilingualLocationDescriptionC: MultilingualFirstNameC?
        get() = if (_multilingualLocationDescriptionC != null) Gson().fromJson(
            _multilingualLocationDescriptionC,
            MultilingualFirstNameC::class.java
        ) else null

    // Decodes the multilingual name string into the same MultilingualFirstNameC type each time it
    // is read. A null raw value gives null.
    val multilingualNameC: MultilingualFirstNameC?
        get() = if (_multilingualNameC != null) Gson().fromJson(
            _multilingualNameC,
            MultilingualFirstNameC::class.java
        ) else null

    // Decodes the multilingual street string into a MultilingualFirstNameC object on each read. A
    // null raw value gives null.
    val multilingualStreetC: MultilingualFirstNameC?
        get() = if (_multilingualStreetC != null) Gson().fromJson(
            _multilingualStreetC,
            MultilingualFirstNameC::class.java
        ) else null

    // Parses the Swimming_Pool_Detail__c string into SwimmingPoolDetailC entries on every read. It
    // follows the same empty-array-on-null rule as the other array properties.
    val swimmingPoolDetailC: Array<SwimmingPoolDetailC>
        get() = if (_swimmingPoolDetailC != null) Gson().fromJson(
            _swimmingPoolDetailC,
            Array<SwimmingPoolDetailC>::class.java
        ) else arrayOf()
}

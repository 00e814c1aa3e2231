/*
 * Holds one tower record as an immutable value whose every property is nullable and defaults to
 * null, so any subset of fields can be filled in. Nested objects for geolocation, owner, creator,
 * modifier and record access are kept as their own types, while counts, dates and years are kept
 * as strings.
 */
package com.priratec.common.bean

import com.priratec.listing.bean.response.GeolocationC
import java.io.Serializable

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor on the JVM. The generated equals, hashCode and copy cover all the properties listed
 * here. Java serialization of an instance fails with NotSerializableException unless each non-null
 * nested object's class is itself Serializable.
 */
data class TowerData(

    val Approval_Status__c: String? = null,

    val Assign_Count__c: String? = null,

    val Baidu_Geolocation__c: BaiduGeolocationC? = null,

    val Building_Age__c: String? = null,

    val Building_Date__c: String? = null,

    val Building_Type__c: String? = null,

    val Building_Year__c: String? = null,

    val Company_ID__c: String? = null,

    val CreatedBy: CreatedBy? = null,

    val CreatedById: String? = null,

    val CreatedDate: String? = null,

    val CurrencyIsoCode: String? = null,

    val Custom_Fields__c: String? = null,

    val Estate_Management_Company__c: String? = null,

    val Estate_Type__c: String? = null,

    val Facilities__c: String? = null,

    val Floor_Plan__c: String? = null,

    val Fullname__c: String? = null,

    val Geolocation__c: GeolocationC? = null,

    val Id: String? = null,

    val Image_Info__c: String? = null,

    val IsActive__c: Boolean? = null,

    val IsDeleted__c: Boolean? = null,

    val IsLift__c: Boolean? = null,

    val Is_Main_Record__c: Boolean? = null,

    val Land_Tenure__c: String? = null,

    val LastModifiedBy: LastModifiedBy? = null,

    val LastModifiedById: String? = null,

    val LastModifiedDate: String? = null,

    val Local_Name__c: String? = null,

    val Main_Version_No__c: String? = null,

    val Multilingual_Description__c: String? = null,

    val Multilingual_Name__c: String? = null,

    val Multilingual_Street__c: String? = null,

    val Name: String? = null,

    val Number_of_Floors__c: String? = null,

    val Number_of_Units__c: String? = null,

    val Owner: Owner? = null,

    val OwnerId: String? = null,

    val Property_Location__c: String? = null,

    val RecordAccess: RecordAccess? = null,

    val RelatedToName__c: String? = null,

    val Search_Field_as__c: String? = null,

    val Segmentation__c: String? = null,

    val Select_Property__c: String? = null,

    val Show_Facilities_Icon__c: String? = null,

    val Show_Facilities__c: String? = null,

    val Street_Address__c: String? = null,

    val TowerId18Digit__c: String? = null,

    val TowerMainIdForEmail__c: String? = null,

    val Tower_Type__c: String? = null,

    val Version_No__c: String? = null
                        ) : Serializable

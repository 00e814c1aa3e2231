/*
 * Holds one tower record as a flat set of nullable properties, three of them nested objects typed
 * BaiduGeolocationC, GeolocationC and Owner. Every property defaults to null, so a record can be
 * built from only the fields at hand, and any field left out reads as null. Counts, ages, years
 * and version numbers are stored as text, so callers must parse them before comparing or doing
 * arithmetic.
 */
package com.priratec.listing.bean.response

/**
 * Show_Location__c is the only var, so it is the one property that can be reassigned after
 * construction. The generated equals and hashCode still include it, so changing it on a record
 * already used as a hash map key or set element changes that record's hash.
 */
data class PropertyTowerRsp(
        val Approval_Status__c: String? = null,
        val Assign_Count__c: String? = null,
        val Baidu_Geolocation__c: BaiduGeolocationC? = null,
        val Building_Age__c: String? = null,
        val Building_Date__c: String? = null,
        val Building_Year__c: String? = null,
        val Company_ID__c: String? = null,
        val CurrencyIsoCode: String? = null,
        val Custom_Fields__c: String? = null,
        val Estate_Type__c: String? = null,
        val Floor_Plan__c: String? = null,
        val Fullname__c: String? = null,
        val Geolocation__c: GeolocationC? = null,
        val Id: String? = null,
        val Image_Info__c: String? = null,
        val IsActive__c: Boolean? = null,
        val IsDeleted__c: Boolean? = null,
        val IsLift__c: Boolean? = null,
        val Is_Main_Record__c: Boolean? = null,
        val Main_Version_No__c: String? = null,
        val Multilingual_Description__c: String? = null,
        val Multilingual_Location_Description__c: String? = null,
        val Multilingual_Name__c: String? = null,
        val Multilingual_Street__c: String? = null,
        val Name: String? = null,
        val Number_of_Floors__c: String? = null,
        val Number_of_Units__c: String? = null,
        val Owner: Owner? = null,
        val OwnerId: String? = null,
        val Property_Location__c: String? = null,
        val RelatedToName__c: String? = null,
        val Search_Field_as__c: String? = null,
        val Select_Property__c: String? = null,
        val Street_Address__c: String? = null,
        var Show_Location__c: String? = null,
        val TowerId18Digit__c: String? = null,
        val TowerMainIdForEmail__c: String? = null,
        val Tower_Type__c: String? = null,
        val Version_No__c: String? = null
)

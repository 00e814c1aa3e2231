/*
 * Holds one property record from a response as a serializable data class, plus a helper that
 * parses its custom fields. Every constructor field is nullable and defaults to null, so a parser
 * or caller can fill only the fields it has. Nested records such as the geolocation, drafts and
 * files are kept as their own bean types. The custom fields stay a raw JSON string until
 * getCustomFieldsC parses them on demand.
 */
package com.priratec.common.bean

import com.priratec.listing.bean.response.GeolocationC
import com.google.gson.Gson
import java.io.Serializable
import java.math.BigDecimal

/**
 * Files__r is the only var, so it alone can be replaced after construction; all other fields are
 * read-only. The data class equals, hashCode and copy cover every constructor field. Counts, sizes
 * and distances are BigDecimal so decimal values keep their exact scale. Dates stay plain strings
 * and are never parsed here. Java serialization of an instance needs every non-null nested value
 * to be serializable too.
 */
data class PropertyDetailRsp(
    val Approval_Status__c: String? = null,
    val Approver__c: String? = null,
    val Baidu_Geolocation__c: BaiduGeolocationC? = null,
    val Building_Permit__c: String? = null,
    val Company_ID__c: String? = null,
    val CreatedBy: IdAndName? = null,
    val CreatedById: String? = null,
    val CreatedDate: String? = null,
    val CurrencyIsoCode: String? = null,
    val Custom_Fields__c: String? = null,
    val Description__c: String? = null,
    val Building_Date__c: String? = null,
    val Developer__c: String? = null,
    val Drafts__r: List<DraftsR?>? = null,
    val Electricity_Capacity__c: String? = null,
    val Estate_Management_Company__c: String? = null,
    val Estate_Management_Company__r: EstateManagementCompanyR? = null,
    val Estate_Type__c: String? = null,
    val Facilities__c: String? = null,
    val Fullname__c: String? = null,
    val Geolocation__c: GeolocationC? = null,
    val Local_Name__c: String? = null,
    val Phase_Local_Name__c: String? = null,
    val Id: String? = null,
    val IsDeleted__c: Boolean? = null,
    val Is_Main_Record__c: Boolean? = null,
    val Is_New_Launch__c: Boolean? = null,
    val Commission_Payout__c: String? = null,
    val Eamed_Commission__c: String? = null,
    val LastModifiedBy: IdAndName? = null,
    val LastModifiedById: String? = null,
    val LastModifiedDate: String? = null,
    val Location__c: String? = null,
    val Main_Version_No__c: String? = null,
    val Multilingual_Description__c: String? = null,
    val Multilingual_Location_Description__c: String? = null,
    val Multilingual_Name__c: String? = null,
    val Multilingual_Street__c: String? = null,
    val Name: String? = null,
    val New_Development__c: Boolean? = null,
    val Number_of_Swimming_Pool__c: BigDecimal? = null,
    val Owner: IdAndName? = null,
    val OwnerId: String? = null,
    val Parent_Property__c: String? = null,
    val Pet_Friendly__c: Boolean? = null,
    val Phase__c: String? = null,
    val PropertyId18Digit__c: String? = null,
    val PropertyMainIdForEmail__c: String? = null,
    val RecordAccess: RecordAccess? = null,
    val RecordTypeId: String? = null,
    val Search_Field_as__c: String? = null,
    val Show_Developer__c: String? = null,
    val Show_Facilities_Icon__c: String? = null,
    val Show_Facilities__c: String? = null,
    val Show_Location__c: String? = null,
    val Show_Tags__c: String? = null,
    val Show_Transportation__c: String? = null,
    val Street_Address__c: String? = null,
    val Post_Code__c: String? = null,
    val Expiry_Date__c: String? = null,
    val Swimming_Pool_Detail__c: String? = null,
    val Title__c: String? = null,
    val Transportation__c: String? = null,
    val Type__c: String? = null,
    val Version_No__c: String? = null,
    val WaterSource__c: String? = null,
    val Building_Style__c: String? = null,
    val WhatType__c: String? = null,
    val Number_of_Blocks__c: BigDecimal? = null,
    val Number_of_Units__c: BigDecimal? = null,
    val Tags__c: String? = null,
    val Distance_To_Airport__c: BigDecimal? = null,
    val Distance_To_Ocean__c: BigDecimal? = null,
    val Distance_To_International_School__c: BigDecimal? = null,
    val Distance_To_Transportation__c: BigDecimal? = null,
    val Stories__c: BigDecimal? = null,
    val Levels__c: BigDecimal? = null,
    var Files__r: List<CommercialFileBean?>? = null
) : Serializable {
    // Parses the JSON held in Custom_Fields__c; empty array when it is absent
    fun getCustomFieldsC(): Array<CustomerFieldsC> {
        // A new Gson instance parses the string on each call, and nothing is cached, so each call
        // returns a fresh array. For example, a JSON array with two objects gives an array of
        // length two. Malformed JSON makes Gson throw instead of returning an empty array.
        return if (Custom_Fields__c != null) Gson().fromJson<Array<CustomerFieldsC>>(
            Custom_Fields__c, Array<CustomerFieldsC>::class.java
        ) else arrayOf()
    }

}

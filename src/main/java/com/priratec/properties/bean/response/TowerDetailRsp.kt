/*
 * Holds the detail response for one tower record. Every field is nullable and defaults to null, so
 * a partial payload still builds an instance. Related records such as creator, owner, geolocation
 * and the selected property are nested typed objects, while most scalar values arrive as strings.
 * Custom fields are stored as raw JSON text and become typed objects only when getCustomFieldsC is
 * called. Files__r is the only var, so the attached file list can be replaced after construction
 * while every other field stays fixed.
 */
package com.priratec.properties.bean.response

import com.google.gson.Gson
import com.priratec.common.bean.BaiduGeolocationC
import com.priratec.common.bean.CommercialFileBean
import com.priratec.common.bean.CreatedBy
import com.priratec.common.bean.CustomerFieldsC
import com.priratec.common.bean.EstateManagementCompanyR
import com.priratec.listing.bean.response.GeolocationC
import com.priratec.common.bean.LastModifiedBy
import com.priratec.common.bean.Owner
import com.priratec.common.bean.RecordAccess
import com.priratec.common.bean.SelectPropertyR

/**
 * Property names keep the record's key spelling, including the __c and __r suffixes. A
 * name-matching JSON mapper like the Gson used below depends on that spelling, so renaming a
 * property changes which key fills it. As a data class, equals, hashCode and copy cover every
 * constructor field, including the mutable Files__r.
 */
data class TowerDetailRsp(
        val Actual_Approver__c: String? = null,
        val Approval_Status__c: String? = null,
        val Approver__c: String? = null,
        val Assign_Count__c: String? = null,
        val Baidu_Geolocation__c: BaiduGeolocationC? = null,
        val Building_Age__c: String? = null,
        val Building_Date__c: String? = null,
        val Building_Year__c: String? = null,
        val Company_ID__c: String? = null,
        val CreatedBy: CreatedBy? = null,
        val CreatedById: String? = null,
        val CreatedDate: String? = null,
        val CurrencyIsoCode: String? = null,
        val Custom_Fields__c: String? = null,
        val Estate_Type__c: String? = null,
        val Facilities__c: String? = null,
        val Fullname__c: String? = null,
        val Geolocation__c: GeolocationC? = null,
        val Has_Phase__c: Boolean? = null,
        val Id: String? = null,
        val IsActive__c: Boolean? = null,
        val IsDeleted__c: Boolean? = null,
        val IsLift__c: Boolean? = null,
        val Is_Main_Record__c: Boolean? = null,
        val LastApprovedDate__c: String? = null,
        val LastModifiedBy: LastModifiedBy? = null,
        val LastModifiedById: String? = null,
        val LastModifiedDate: String? = null,
        val Main_Version_No__c: Int? = null,
        val Multilingual_Description__c: String? = null,
        val Description__c: String? = null,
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
        val Select_Property__c: String? = null,
        val Select_Property__r: SelectPropertyR? = null,
        val Show_Facilities_Icon__c: String? = null,
        val Show_Facilities__c: String? = null,
        val Street_Address__c: String? = null,
        val Submitter__c: String? = null,
        val Local_Name__c: String? = null,
        val Land_Tenure__c: String? = null,
        val Building_Type__c: String? = null,
        val Segmentation__c: String? = null,
        val TowerId18Digit__c: String? = null,
        val TowerMainIdForEmail__c: String? = null,
        val Tower_Type__c: String? = null,
        val Show_Tags__c: String? = null,
        val Estate_Management_Company__r: EstateManagementCompanyR? = null,
        val Version_No__c: String? = null,
        var Files__r: MutableList<CommercialFileBean>? = null,
        // The tower's feature and lookup fields, ";"-separated ids where they take several.
        val Features__c: String? = null,
        val interiorAccessibility__c: String? = null,
        val upgrades__c: String? = null,
        val baseImprovements__c: String? = null,
        val waterFront__c: String? = null,
        val buildingStyle__c: String? = null,
        val slope__c: String? = null,
        val itemLyingTransferred__c: String? = null,
        val auctionMode__c: String? = null,
        val floorType__c: String? = null,
        val existingFlooring__c: String? = null,
        val item_Type__c: String? = null,
        val electricity__c: String? = null,
        val coverIsAvailableLocation__c: String? = null,
        val coverDisposalLocation__c: String? = null,
        val decontamination__c: String? = null,
        val poolType__c: String? = null
) {
    // Parses Custom_Fields__c again on each call, building a new Gson and a new array every time,
    // so callers that loop should keep the result. For example, text holding a two-element JSON
    // array yields an array of two CustomerFieldsC. A null field yields an empty array.
    fun getCustomFieldsC(): Array<CustomerFieldsC> {
        // The null check means Gson is never handed a null string. Text that is not valid JSON
        // makes fromJson throw a JsonSyntaxException rather than fall back to the empty array.
        return if (null != Custom_Fields__c) Gson().fromJson(
                Custom_Fields__c, Array<CustomerFieldsC>::class.java
        ) else arrayOf()
    }
}

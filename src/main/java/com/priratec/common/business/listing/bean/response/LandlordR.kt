/*
 * Carries a landlord contact record from a JSON response, which Gson maps through the
 * @SerializedName keys, including extra phone and email slots and a nested record-access object.
 */
package com.priratec.common.business.listing.bean.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization of an instance also writes the nested RecordAccess value, so that type must
 * be Serializable or writing fails with NotSerializableException. Only photo_URL__c has a default,
 * so Kotlin callers may omit just that argument.
 */
data class LandlordR(
    /**
     * 房东
     */
    @SerializedName("Big_Landlord__c")
    val big_Landlord__c: Boolean?,
    /**
     * 联系人角色
     */
    @SerializedName("Contact_Roles__c")
    val Contact_Roles__c: String?,
    /**
     * 币种
     */
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String?,
    /**
     * 有其他房源    是否
     */
    @SerializedName("Has_More_Listing__c")
    val Has_More_Listing__c: Boolean?,
    /**
     * ID
     */
    @SerializedName("Id")
    val id: String?,
    /**
     * 名称
     */
    @SerializedName("Name")
    val name: String?,
    /**
     * 手机号    电话
     */
    @SerializedName("Phone")
    val phone: String?,
    /**
     * 记录权限    记录权限
     */
    @SerializedName("RecordAccess")
    val RecordAccess: RecordAccessXX?,
    /**
     * 记录类型 ID
     */
    @SerializedName("RecordTypeId")
    val RecordTypeId: String?,
    @SerializedName("Photo_URL__c")
    val photo_URL__c: String? = null,
    //邮箱1
    @SerializedName("Add_Email_1__c")
    val add_Email_1__c: String?,
    //手机1
    @SerializedName("Add_Phone_1__c")
    val add_Phone_1__c: String?,
    //手机2
    @SerializedName("Add_Phone_2__c")
    val add_Phone_2__c: String?,
    //手机3
    @SerializedName("Add_Phone_3__c")
    val add_Phone_3__c: String?,
    //邮箱
    @SerializedName("Email")
    val email: String?
) : Serializable

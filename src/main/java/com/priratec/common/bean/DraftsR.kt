/*
 * Holds one draft property record as an immutable value, with plain fields as strings or booleans
 * and related records as nested objects of the types CreatedBy, Owner, EstateManagementCompanyR,
 * BaiduGeolocationC and GeolocationC. Every parameter is nullable and defaults to null, so an
 * instance can be built from any subset of fields, and readers must handle null for each one.
 */
package com.priratec.common.bean

import com.priratec.listing.bean.response.GeolocationC
import java.io.Serializable

/**
 * As a data class, equals, hashCode, toString and copy cover every constructor parameter, so two
 * drafts are equal only when all fields match, and copy(Name = "x") changes only Name. Java
 * serialization also writes the nested objects, and it throws NotSerializableException if any
 * non-null nested value is not Serializable.
 */
data class DraftsR(
    val Approval_Status__c: String? = null,  //审核状态
    val Baidu_Geolocation__c: BaiduGeolocationC? = null,  //百度坐标
    val Building_Permit__c: String? = null,  //建筑许可证
    val Company_ID__c: String? = null,
    val CreatedBy: CreatedBy? = null,
    val CreatedById: String? = null,
    val CurrencyIsoCode: String? = null,
    val Custom_Fields__c: String? = null,  //自定义字段
    val Description__c: String? = null,
    val Developer__c: String? = null,  //开发商
    val Electricity_Capacity__c: String? = null,  //電力容量
    val Estate_Management_Company__c: String? = null,
    val Estate_Management_Company__r: EstateManagementCompanyR? = null,
    val Estate_Type__c: String? = null,  //房产类型
    val Floor_Plan__c: String? = null,  //户型图
    val Fullname__c: String? = null,  //完整名称
    val Geolocation__c: GeolocationC? = null,  //地理坐标
    val Id: String? = null,
    val Image_Info__c: String? = null,  //图像信息
    val IsDeleted__c: Boolean? = null,  //已删除
    val Is_Main_Record__c: Boolean? = null,
    val Is_New_Launch__c: Boolean? = null,  //是否新上市
    val Location__c: String? = null,  //位置
    val Main_Version_No__c: String? = null,  //主版本号
    val Main__c: String? = null,
    val Multilingual_Description__c: String? = null,  //多语言描述
    val Multilingual_Location_Description__c: String? = null,  //多语言位置描述
    val Multilingual_Name__c: String? = null,
    val Multilingual_Street__c: String? = null,  //多语言街道
    val Name: String? = null,
    val New_Development__c: Boolean? = null,   //新开发
    val Number_of_Swimming_Pool__c: String? = null,   //游泳池数量
    val Owner: Owner? = null,
    val OwnerId: String? = null,
    val Parent_Property__c: String? = null,
    val Pet_Friendly__c: Boolean? = null,   //对宠物友好
    val Phase__c: String? = null,  //阶段
    val PropertyId18Digit__c: String? = null,
    val PropertyMainIdForEmail__c: String? = null,
    val RecordTypeId: String? = null,
    val Search_Field_as__c: String? = null,  //搜索作为
    val Show_Developer__c: String? = null,
    val Show_Location__c: String? = null,
    val Street_Address__c: String? = null,
    val Swimming_Pool_Detail__c: String? = null,  //泳池细节
    val Title__c: String? = null,
    val Transportation__c: String? = null,  //交通运输
    val Type__c: String? = null,
    val Version_No__c: String? = null,
    val WaterSource__c: String? = null,  //水源
    val WhatType__c: String? = null   //什么类型
) : Serializable

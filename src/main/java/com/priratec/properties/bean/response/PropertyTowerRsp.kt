/*
 * Holds one tower record as a flat set of nullable values, mostly strings and booleans, with
 * nested location, owner and file objects. Nothing here computes or validates anything: every
 * property defaults to null, so a partly filled record is valid, and readers must null-check each
 * value before using it.
 */
package com.priratec.properties.bean.response

import com.priratec.common.bean.BaiduGeolocationC
import com.priratec.common.bean.CommercialFileBean
import com.priratec.listing.bean.response.GeolocationC
import com.priratec.common.bean.Owner
import org.jetbrains.annotations.Nullable

data class PropertyTowerRsp(
    @Nullable
    val Approval_Status__c: String? = null,
    @Nullable
    val Assign_Count__c: String? = null,
    @Nullable
    val Baidu_Geolocation__c: BaiduGeolocationC? = null,
    @Nullable
    val Building_Age__c: String? = null,//楼龄
    @Nullable
    val Building_Date__c: String? = null,//日期
    @Nullable
    val Building_Year__c: String? = null,//年
    @Nullable
    val Company_ID__c: String? = null,
    @Nullable
    val CurrencyIsoCode: String? = null,
    @Nullable
    val Custom_Fields__c: String? = null,
    @Nullable
    val Estate_Type__c: String? = null,
    @Nullable
    val Floor_Plan__c: String? = null,
    @Nullable
    val Fullname__c: String? = null,//全名字段
    @Nullable
    val Geolocation__c: GeolocationC? = null,
    @Nullable
    val Id: String? = null,
    @Nullable
    val IsActive__c: Boolean? = null,
    @Nullable
    val IsDeleted__c: Boolean? = null,
    @Nullable
    val IsLift__c: Boolean? = null,//有无电梯
    @Nullable
    val Is_Main_Record__c: Boolean? = null,//是否是主楼盘
    @Nullable
    val Main_Version_No__c: String? = null,//大版本物业
    @Nullable
    val Multilingual_Description__c: String? = null,
    @Nullable
    val Multilingual_Location_Description__c: String? = null,
    @Nullable
    val Multilingual_Name__c: String? = null,
    @Nullable
    val Multilingual_Street__c: String? = null,
    @Nullable
    val Name: String? = null,
    @Nullable
    val Number_of_Floors__c: String? = null,//楼层数
    @Nullable
    val Number_of_Units__c: String? = null,//单位数
    @Nullable
    val Owner: Owner? = null,
    @Nullable
    val OwnerId: String? = null,//所有者id
    @Nullable
    val Property_Location__c: String? = null,//物业位置
    @Nullable
    val RelatedToName__c: String? = null,
    @Nullable
    val Search_Field_as__c: String? = null,
    @Nullable
    val Select_Property__c: String? = null,//楼盘id
    @Nullable
    val Street_Address__c: String? = null,//街道
    @Nullable
    val TowerId18Digit__c: String? = null,//楼塔id
    @Nullable
    val TowerMainIdForEmail__c: String? = null,
    @Nullable
    val Tower_Type__c: String? = null,//楼塔类型
    @Nullable
    val Version_No__c: String? = null,//版本号
    @Nullable
    var Files__r: MutableList<CommercialFileBean>? = null,//文件

)

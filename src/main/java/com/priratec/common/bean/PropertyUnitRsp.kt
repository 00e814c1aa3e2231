/*
 * Holds one property unit record as a flat set of nullable fields. Every field defaults to null,
 * so an instance can be built with no arguments, and any field absent from the source stays null.
 * Most values are plain strings or Boolean?. A few fields hold nested objects: two location types,
 * plus facing, floor-unit, landlord, owner and file objects alongside their string counterparts.
 * Files__r is the only mutable property, so it can be filled in after the rest is built.
 */
package com.priratec.common.bean

import com.priratec.listing.bean.response.GeolocationC

/**
 * Because this is a data class, equals, hashCode, toString and copy cover every constructor
 * property, including Files__r. Reassigning that list therefore changes the instance's equality
 * and hash, so avoid it while the instance is a key in a hash-based collection. Counts and areas
 * such as Bedroom__c, Car_Park_Number__c and Gross__c are typed String?, so readers must parse
 * them and handle null or non-numeric text. Each Boolean? has three states, so test it with ==
 * true. A __c string and its __r object, such as Landlord__c and Landlord__r, are separate fields,
 * and either may be null independently.
 */
data class PropertyUnitRsp(
    val Approval_Status__c: String? = null,//审批状态
    val Baidu_Geolocation__c: BaiduGeolocationC? = null,//百度地理位置
    val Balcony__c: String? = null,//阳台
    val Basement_Detail__c: String? = null,//地下室详情
    val Basement__c: Boolean? = null,//是否有地下室
    val Bathroom__c: String? = null,//厕所
    val Bedroom__c: String? = null,//房间数
    val Building_Permit__c: String? = null,//建筑许可证
    val Car_Park_Info__c: String? = null,//停车场信息
    val Car_Park_Number__c: String? = null,//停车场数量
    val Common_Area_Converted__c: String? = null,//公用面积（换算）
    val Common_Area_Measure__c: String? = null,//公用面积
    val Common_Area__c: String? = null,//公用面积
    val Common_Wall__c: String? = null,//共有的墙
    val Company_ID__c: String? = null,//公司编号
    val Company_Search_File__c: String? = null,//公司查询文件
    val Cooling__c: String? = null,//冷却
    val CurrencyIsoCode: String? = null,
    val Current_Floor__c: String? = null,//当前楼层
    val Custom_Fields__c: String? = null,//定制字段
    val Description__c: String? = null,//描述
    val Electricity_Capacity__c: String? = null,//电力容量
    val Estate_Type__c: String? = null,
    val Facing__c: String? = null,//面向的
    val Facing__r: FacingR? = null,
    val Features_Add1__c: String? = null,
    val Features__c: String? = null,
    val Fireplace__c: Boolean? = null,//壁炉
    val Floor_Alias_Copy__c: String? = null,//楼层别名副本
    val Floor_Alias__c: String? = null,//楼层别名
    val Floor_Plan__c: String? = null,//楼层计划
    val Floor_Type__c: String? = null,//楼层类型
    val Floor_Unit__c: String? = null,//楼单位
    val Floor_Unit__r: FloorUnitR? = null,
    val Flooring__c: String? = null,//地板
    val Fullname__c: String? = null,//全名
    val Geolocation__c: GeolocationC? = null,//地理位置
    val Gross_Converted__c: String? = null,//总面积（换算）
    val Gross_Measure__c: String? = null,//总面积
    val Gross__c: String? = null,//总面积
    val Heating_Fuel__c: String? = null,//采暖燃料
    val Heating__c: String? = null,//采暖
    val Helpers_Room__c: String? = null,//助手房间
    val Id: String? = null,
    val IsActive__c: Boolean? = null,//是否启用
    val IsDeleted__c: Boolean? = null,
    val Is_Cooperate__c: Boolean? = null,//是否合作
    val Is_Main_Record__c: Boolean? = null,//主记录
    val Is_New_Launch__c: Boolean? = null,//新发布
    val Land_Search_File__c: String? = null,//土地搜索文件
    val Land_Size_Measure__c: String? = null,//土地大小测量
    val Landlord__c: String? = null,//地主
    val Landlord__r: LandlordR? = null,
    val Living_Room_2__c: String? = null,
    val Living_Room__c: String? = null,//客厅
    val Lot_Measure__c: String? = null,
    val Main_Version_No__c: String? = null,
    val Multilingual_Description__c: String? = null,//多语言描述
    val Multilingual_Street__c: String? = null,//多语街道
    val Multilingual_Unit_Number__c: String? = null,//多语单位号
    val Name: String? = null,
    val Name__c: String? = null,
    val New_Development__c: Boolean? = null,//新发展
    val Number_of_Swimming_Pool__c: String? = null,//游泳池数量
    val Owner: Owner? = null,
    val OwnerId: String? = null,
    val PL_Listed_On_Title__c: Boolean? = null,
    val Property_Type__c: String? = null,//物业类型
    val RVD_File__c: String? = null,
    val RelatedToName__c: String? = null,//相关名称
    val Roof__c: String? = null,//屋顶
    val Saleable_Converted__c: String? = null,//可销售面积（换算）
    val Saleable_Measure__c: String? = null,//可销售面积
    val Saleable__c: String? = null,//可销售面积
    val Select_Property__c: String? = null,
    val Select_Tower__c: String? = null,//选择塔
    val Show_Facing__c: String? = null,//显示面向
    val Show_Property_Type__c: String? = null,//显示物业类型
    val Siding__c: String? = null,//护墙板
    val Swimming_Pool_Detail__c: String? = null,//游泳池详情
    val TL_Listed_On_Title__c: Boolean? = null,
    val Tags__c: String? = null,//标签
    val Title__c: String? = null,//标题
    val UnitId18Digit__c: String? = null,
    val Unit_Alias__c: String? = null,//单位别名
    val Unit_Floor__c: String? = null,//单位楼层
    val Unit_No__c: String? = null,//单位号码
    val Unit_Number__c: String? = null,//单位号码
    val Unit_Of_Measurement__c: String? = null,//计量单位
    val Version_No__c: String? = null,
    val View_Types__c: String? = null,//视图类型
    val WaterSource__c: String? = null,//水源
    var Files__r: List<CommercialFileBean>? = null,
)

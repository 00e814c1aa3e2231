/*
 * Collects, as compile-time string constants, the key names for listing, estate, unit, land and
 * house fields, grouped in a nested object so callers write FieldIdConstant.Property.NAME. Every
 * value is a plain string literal, so any of them can stand where Kotlin needs a constant
 * expression, such as a when branch or an annotation argument. Several names share one value; for
 * example, Balcony__c and FIELD_Balcony__c both hold "Balcony__c", so either name reaches the same
 * key. Nothing here holds state, and no call order applies.
 */
package com.priratec.util

/**
 * The interface has no members of its own beyond the nested Property object.
 */
interface FieldIdConstant {
    /**
     * Property is a singleton object whose const val members are inlined into each place that
     * reads them, so a changed value reaches a caller only after that caller is recompiled.
     */
    object Property {
        /* Base Infomation.FieldInfo */
        /**
         * select type
         * 物业类型
         */
        const val FIELD_Property_Type__c = "Property_Type__c"

        /**
         * select type
         * 塔楼类型
         */
        const val FIELD_Tower_Type__c = "Tower_Type__c"

        /**
         * select type
         * 房源状态/待售类型
         */
        const val FIELD_Listing_Type__c = "Listing_Type__c"

        /**
         * select type
         * 细分市场
         */
        const val FIELD_Segment__c = "Segment__c"

        /**
         * select type
         * 房源推广
         */
        const val FIELD_Listing_SA_Type__c = "Listing_SA_Type__c"

        /**
         * select property
         * 楼盘
         */
        const val FIELD_Select_Property__rName = "Select_Property__rName"
        /**
         * Follows the same joined form as the key above, with Location__c written straight after
         * the __r prefix and no separator.
         */
        const val FIELD_Select_Property__rLocation__c = "Select_Property__rLocation__c"

        /**
         * select tower
         * 塔楼
         */
        const val FIELD_Select_Tower__rName = "Select_Tower__rName"

        /**
         * select unit
         * 单位
         */
        const val FIELD_Select_Unit__rGross__c = "Select_Unit__rGross__c"
        /**
         * Pairs with the gross key above for the selected unit; Saleable__c and Gross__c further
         * down are separate keys without the unit prefix.
         */
        const val FIELD_Select_Unit__rSaleable__c = "Select_Unit__rSaleable__c"

        /**
         * 标签
         */
        const val FIELD_Tags__c = "Tags__c"

        /**
         * 推广标题
         */
        const val Title__c = "Title__c"

        /**
         * 普罗大众描述
         */
        const val Description__c = "Description__c"

        /**
         * 多语言环境描述
         */
        const val Multilingual_Description__c = "Multilingual_Description__c"

        /**
         * 待售金额
         */
        const val FIELD_Listed_Price__c = "Listed_Price__c"

        /**
         * 室内面积
         */
        const val Saleable__c = "Saleable__c"

        /**
         * 建筑面积
         */
        const val Gross__c = "Gross__c"

        /**
         * 花园面积
         */
        const val Lot__c = "Lot__c"

        /**
         * 业务员已赚佣金
         */
        const val Eamed_Commission__c = "Eamed_Commission__c"

        /**
         * 房东
         */
        const val Landlord__c = "Landlord__c"

        /**
         * 房东1
         */
        const val Landlord1__c = "Landlord1__c"

        /**
         * 房东2
         */
        const val Landlord2__c = "Landlord2__c"

        /**
         * number picker
         * 卧房数量
         */
        const val FIELD_Bedroom__c = "Bedroom__c"

        /**
         * Has no FIELD_ prefix; prefixes vary across this object, so only the string value, not
         * the constant's name, decides which key is matched.
         */
        const val Stories__c = "Stories__c"

        /**
         * 阳台
         */
        const val FIELD_Balcony__c = "Balcony__c"

        /**
         * 起居室 - 1
         */
        const val FIELD_Living_Room__c = "Living_Room__c"

        /**
         * 起居室 - 2
         */
        const val Living_Room_2__c = "Living_Room_2__c"

        /**
         * 厕所
         */
        const val FIELD_Bathroom__c = "Bathroom__c"

        /**
         * 其他1:方向
         */
        const val FIELD_Facing__c = "Facing__c"

        /**
         * 其他2:车位信息 车位数&车位图
         */
        const val FIELD_Car_Park_Number__c = "Car_Park_Number__c"
        /**
         * Second key of the car-park item described above, kept beside the count held by
         * Car_Park_Number__c.
         */
        const val Car_Park_Info__c = "Car_Park_Info__c"

        /**
         * 其他3:佣金发放
         */
        const val Commission_Payout__c = "Commission_Payout__c"

        /**
         * 底下布局 - 地下室标签
         */
        const val FIELD_Floor_Alias__c = "Floor_Alias__c"

        /**
         * 底下布局 - 是否有电梯
         */
        const val IsLift__c = "IsLift__c"

        /**
         * 底下布局 - 户型图
         */
        const val Floor_Plan__c = "Floor_Plan__c"

        /**
         * 底下布局 - 楼层
         */
        const val Floor_Unit__c = "Floor_Unit__c"

        /**
         * 基础信息 - 楼盘相关 - 发展商
         */
        const val Developer__c = "Developer__c"

        /**
         * 基础信息 - 楼盘相关 - 楼盘大业主
         */
        const val FIELD_Big_Landlord__c = "Big_Landlord__c"

        /**
         * 基础信息 - 楼盘相关 - 楼龄
         */
        const val FIELD_CustomBuilding_Age__c = "CustomBuilding_Age__c"

        /**
         * Sits in the estate-related group next to the building-age key and carries no comment of
         * its own.
         */
        const val Electricity_Capacity__c = "Electricity_Capacity__c"

        /**
         * Levels__c is a separate key from Number_of_Floors__c below, although both belong to the
         * estate group.
         */
        const val Levels__c = "Levels__c"

        /**
         * 基础信息 - 楼盘相关 - 楼盘地址/土段
         */
        const val Street_Address__c = "Street_Address__c"

        /**
         * 基础信息 - 楼盘相关 - 物业管理公司
         */
        const val Estate_Management_Company__c = "Estate_Management_Company__c"

        /**
         * 基础信息 - 楼盘相关 - 单位数目
         */
        const val Number_of_Units__c = "Number_of_Units__c"

        /**
         * Block count, placed between the unit-count and floor-count keys.
         */
        const val Number_of_Blocks__c = "Number_of_Blocks__c"

        /**
         * 基础信息 - 楼盘相关 - 楼层数目
         */
        const val Number_of_Floors__c = "Number_of_Floors__c"

        /**
         * 基础信息 - 楼盘相关 - 楼盘公共配套设施&参考图片
         */
        const val Facilities__c = "Facilities__c"
        /**
         * Second key of the facilities item above; Facilities__c itself holds the same string as
         * FIELD_Facilities__c further down.
         */
        const val Image_Info__c = "Image_Info__c"

        /**
         * 基础信息 - 楼盘相关 - 附近公共交通
         */
        const val Distance_To_Transportation__c = "Distance_To_Transportation__c"
        /**
         * Holds the same string as FIELD_Transportation__c further down.
         */
        const val Transportation__c = "Transportation__c"
        /**
         * This distance key and the two that follow belong to the nearby-transport group, beside
         * Distance_To_Transportation__c.
         */
        const val Distance_To_Airport__c = "Distance_To_Airport__c"
        const val Distance_To_International_School__c = "Distance_To_International_School__c"
        const val Distance_To_Ocean__c = "Distance_To_Ocean__c"

        /**
         * 基础信息 - 楼盘相关 - 物业简介
         */
        const val Features__c = "Features__c"

        /**
         * 选择楼栋相关
         */
        const val Livable_Size__c = "Livable_Size__c"
        /**
         * Holds the same string as FIELD_View_Types__c further down.
         */
        const val View_Types__c = "View_Types__c"

        /**
         * 其他性质
         */
        const val RVD_File__c = "RVD_File__c"

        /**
         * 房源状态
         */
        const val Is_Cooperate__c = "Is_Cooperate__c"
        /**
         * New_Development__c, Is_New_Launch__c and Is_Cooperate__c each repeat the value of a
         * FIELD_ constant declared near the end of the object.
         */
        const val New_Development__c = "New_Development__c"
        const val Is_New_Launch__c = "Is_New_Launch__c"
        /**
         * Common area and common wall keys are also listed under the listing-status heading.
         */
        const val Common_Area__c = "Common_Area__c"
        const val Common_Wall__c = "Common_Wall__c"

        /**
         * 基础信息 - 土地相关
         */
        const val Building_Permit__c = "Building_Permit__c"
        /**
         * Date and size keys of the land group.
         */
        const val Occupation_Date__c = "Occupation_Date__c"
        const val Building_Date__c = "Building_Date__c"
        const val Land_Size__c = "Land_Size__c"
        const val Unit_Number__c = "Unit_Number__c"
        const val Expiry_Date__c = "Expiry_Date__c"
        /**
         * The land-search and company-search keys name file fields, like RVD_File__c above.
         */
        const val Land_Search_File__c = "Land_Search_File__c"
        const val Company_Search_File__c = "Company_Search_File__c"

        /**
         * 基础信息 - 屋企相关
         */
        const val Building_Style__c = "Building_Style__c"
        const val Siding__c = "Siding__c"
        const val Swimming_Pool_Detail__c = "Swimming_Pool_Detail__c"
        /**
         * Holds the same string as FIELD_Pet_Friendly__c further down.
         */
        const val Pet_Friendly__c = "Pet_Friendly__c"
        const val Fireplace__c = "Fireplace__c"
        const val Fireplace_Description__c = "Fireplace_Description__c"
        /**
         * Full_Bathroom__c is a separate key from Bathroom__c and from the three Bathrooms_ keys
         * below.
         */
        const val Full_Bathroom__c = "Full_Bathroom__c"

        /**
         * 基础信息 - 屋企楼下 - 房型
         */
        const val Basement__c = "Basement__c"
        const val Basement_Detail__c = "Basement_Detail__c"
        /**
         * Holds the same string as FIELD_Helpers_Room__c further down.
         */
        const val Helpers_Room__c = "Helpers_Room__c"
        /**
         * The three Bathrooms_ keys differ only in the digit pair in their name and value.
         */
        const val Bathrooms_1_4__c = "Bathrooms_1_4__c"
        const val Bathrooms_1_2__c = "Bathrooms_1_2__c"
        const val Bathrooms_3_4__c = "Bathrooms_3_4__c"

        /**
         * 基础信息 - 屋企楼下 - 花园
         */
        const val Flooring__c = "Flooring__c"
        /**
         * This key and the ones after it name roof, heating, heating fuel, cooling and water
         * source.
         */
        const val Roof__c = "Roof__c"
        const val Heating__c = "Heating__c"
        const val Heating_Fuel__c = "Heating_Fuel__c"
        const val Cooling__c = "Cooling__c"
        const val WaterSource__c = "WaterSource__c"

        /**
         * 已选的物业设施
         */
        const val FIELD_Property_Facilities__c = "Property_Facilities__c"

        /**
         * 已选的楼盘设施
         */
        const val FIELD_Tower_Facilities__c = "Tower_Facilities__c"

        /**
         * 已录入免钥匙的房源代码
         */
        const val FIELD_HK_UniqueID_Formule__c = "HK_UniqueID_Formule__c"

        /**
         * 已选的照片视图
         */
        const val FIELD_Features__c = "Features__c"

        /* Other Id */
        const val Balcony__c = "Balcony__c"
        /**
         * Under Other Id, several plain names repeat the values of FIELD_ constants above;
         * Bathroom__c, Bedroom__c, Living_Room__c and Facing__c each match their FIELD_
         * counterparts.
         */
        const val Bathroom__c = "Bathroom__c"
        const val Bedroom__c = "Bedroom__c"
        const val Living_Room__c = "Living_Room__c"
        /**
         * Location__c is also the field part of the joined Select_Property__r key above.
         */
        const val Location__c = "Location__c"
        const val Facing__c = "Facing__c"
        /**
         * Both type keys hold the same strings as FIELD_Tower_Type__c and FIELD_Property_Type__c.
         */
        const val Tower_Type__c = "Tower_Type__c"
        const val Property_Type__c = "Property_Type__c"
        const val FIELD_Is_New_Launch__c = "Is_New_Launch__c"
        const val FIELD_New_Development__c = "New_Development__c"
        const val FIELD_Is_Cooperate__c = "Is_Cooperate__c"
        /**
         * SSD__c, Have_Keys__c and With_SPV__c appear only once each in this object.
         */
        const val FIELD_SSD__c = "SSD__c"
        const val FIELD_Have_Keys__c = "Have_Keys__c"
        const val FIELD_With_SPV__c = "With_SPV__c"
        /**
         * Holds the same string as Facilities__c above.
         */
        const val FIELD_Facilities__c = "Facilities__c"
        const val FIELD_Transportation__c = "Transportation__c"
        /**
         * tags
         */
        const val Tags__c = "Tags__c"
        /**
         * Holds the same string as FIELD_Pet_Friendly__c's plain twin Pet_Friendly__c above.
         */
        const val FIELD_Pet_Friendly__c = "Pet_Friendly__c"
        const val FIELD_Helpers_Room__c = "Helpers_Room__c"
        /**
         * AgentId and CurrencyIsoCode have no __c suffix, unlike most keys here.
         */
        const val FIELD_AgentId = "AgentId"
        const val FIELD_CurrencyIsoCode = "CurrencyIsoCode"
        const val FIELD_View_Types__c = "View_Types__c"
        /**
         * The two unit-price keys are keyed to saleable and gross area, matching the Saleable__c
         * and Gross__c pair.
         */
        const val FIELD_Unit_Price_Of_Saleable__c = "Unit_Price_Of_Saleable__c"
        const val FIELD_Unit_Price_Of_Gross__c = "Unit_Price_Of_Gross__c"
        /**
         * 装修情况
         */
        const val FIELD_Furnishing_Type__c = "Furnishing_Type__c"
        /**
         * LandlordInfo has no __c suffix and is a different key from Landlord__c, Landlord1__c and
         * Landlord2__c.
         */
        const val FIELD_LandlordInfo = "LandlordInfo"
    }
}

/*
 * Holds one unit record parsed from JSON by Gson, with each property tied to its JSON key through
 * @SerializedName, so the Kotlin name may differ from the key, as bedroomC reads "Bedroom__c".
 * Several sizes come as a number paired with a separate measure string, such as Gross__c with
 * Gross_Measure__c, and Unit_Area__c with Unit_Area_Measure__c. Every property is nullable, so an
 * absent key leaves null rather than failing.
 */
package com.priratec.common.business.listing.bean.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class SelectUnitR(
    //卫生间
    @SerializedName("Bathroom__c") val Bathroom__c: String?,
    //卧室
    @SerializedName("Bedroom__c") val bedroomC: String?,
    //车位数
    @SerializedName("Car_Park_Number__c") val Car_Park_Number__c: String?,
    @SerializedName("Common_Area_Measure__c") val Common_Area_Measure__c: String?,
    @SerializedName("CurrencyIsoCode") val CurrencyIsoCode: String?,
    @SerializedName("Current_Floor__c") val Current_Floor__c: String?,
    //房产类型
    @SerializedName("Estate_Type__c") val estateTypeC: String?,
    @SerializedName("Features_Add1__c") val Features_Add1__c: String?,
    @SerializedName("Features__c") val Features__c: String?,
    //楼层别名
    @SerializedName("Floor_Alias__c") val floorAliasC: String?,
    //楼层类型
    @SerializedName("Floor_Type__c") val floorTypeC: String?,
    @SerializedName("Floor_Unit__c") val Floor_Unit__c: String?,
    @SerializedName("Floor_Unit__r") val Floor_Unit__r: FloorUnitR?,
    @SerializedName("Fullname__c") val Fullname__c: String?,
    @SerializedName("Gross_Converted__c") val Gross_Converted__c: Double?,
    @SerializedName("Gross_Measure__c") val Gross_Measure__c: String?,
    @SerializedName("Gross__c") val Gross__c: Double?,
    @SerializedName("Helpers_Room__c") val Helpers_Room__c: String?,
    @SerializedName("Id") val Id: String?,
    @SerializedName("Land_Size_Measure__c") val Land_Size_Measure__c: String?,
    //客厅
    @SerializedName("Living_Room__c") val Living_Room__c: String?,
    @SerializedName("Lot_Measure__c") val Lot_Measure__c: String?,
    @SerializedName("Name") val Name: String?,
    @SerializedName("Name__c") val Name__c: String?,
    @SerializedName("Property_Type__c") val Property_Type__c: String?,
    @SerializedName("Saleable_Converted__c") val Saleable_Converted__c: Double?,
    @SerializedName("Saleable_Measure__c") val Saleable_Measure__c: String?,
    @SerializedName("Saleable__c") val Saleable__c: Double?,
    @SerializedName("Unit_Number__c") val unitNumberC: String?,
    @SerializedName("Unit_Of_Measurement__c") val Unit_Of_Measurement__c: String?,
    //单元分组gln
    @SerializedName("AreaGLN__c") val areaGLN: String? = null,
    //Unit Area
    @SerializedName("Unit_Area__c") val unitAreaC: BigDecimal? = null,
    //Unit Area Measure
    @SerializedName("Unit_Area_Measure__c") val unitAreaMeasureC: String? = null
)

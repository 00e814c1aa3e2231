/*
 * Holds one floor unit as Gson reads it. Each annotated property takes the JSON key named in its
 * annotation, and the unit and sublet lists nest member records. The four unannotated flags at the
 * end carry local state: whether the unit was created locally, whether it or its group is checked,
 * and whether it is enabled.
 */
package com.priratec.properties.bean.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.math.BigDecimal

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Values
 * missing from the JSON keep these defaults: isenable starts true and every other flag starts
 * false.
 */
data class CommercialFloorUnitsR(
    @SerializedName("Alias__c")
    var aliasC: String? = null,
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String? = null,
    @SerializedName("Floor__c")
    val floorC: String? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("No__c")
    val noC: Int? = null,
    @SerializedName("Gross__c")
    val grossC: BigDecimal? = null,
    @SerializedName("Unit__r")
    var unitR: List<FloorUnitGroupMembersR>? = null,
    @SerializedName("Sublet_Floor_Units__r")
    var subletFloorUnitsR: List<FloorUnitGroupMembersR>? = null,
    @SerializedName("Is_Sublet__c")
    var isSubletC: Boolean = false,
    @SerializedName("Is_Sub_Floor_Unit__c")
    var isSubFloorUnitC: Boolean = false,
    @SerializedName("Is_Group__c")
    var isGroupC: Boolean = false,
    var isCreateUnit: Boolean = false,//本地 是否新建的 单位或者子单位
    var isUnitCheck: Boolean = false,//是否选中单位
    var isenable: Boolean = true, //单位是否禁用
    var isGroupCheck: Boolean = false//是否选中 Group类型
):Serializable

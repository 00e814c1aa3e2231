/*
 * Gson-mapped entry with the field, Setting and sortNo keys of SIRSearchAllProperty, plus a nested
 * "CustomCpnConfig__c" object read into CustomerCpnFigR.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

data class SIRSearchCommunity(
        @SerializedName("field")  val field                                 : String ?= null,
        @SerializedName("Setting")  val setting                                : SIRSetting ?= null,
        @SerializedName("CustomCpnConfig__c") val CustomCpnConfigC : CustomerCpnFigR ?= null,
        @SerializedName("sortNo")  val sortNo                           : Double ?= null
)

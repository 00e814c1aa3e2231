/*
 * Same JSON keys and types as SIRSearchCommunity, each nullable with a null default for keys
 * absent from the input.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

data class SIRSearchContact(
        @SerializedName("field") val field :String? = null,
        @SerializedName("Setting") val setting : SIRSetting? = null,
        @SerializedName("CustomCpnConfig__c") val CustomCpnConfigC : CustomerCpnFigR? = null,
        @SerializedName("sortNo") val sortNo : Double? = null
)

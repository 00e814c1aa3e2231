/*
 * Maps one object-field setting record from JSON, whose Setting__c value is itself a JSON string
 * that settingC parses into OFSSettingC.
 */
package com.priratec.net.bean.sys

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class ObjectFieldSettingC(

    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Object__c")
    val objectC: String? = null,
    @SerializedName("Field__c")
    val fieldC: String? = null,
    @SerializedName("Setting__c")
    val _settingC: String? = null,
    @SerializedName("Company_ID__c")
    val companyIDC   : String? = null,
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String? = null
){
    /**
     * Parsed again with a new Gson on every read; a null _settingC gives null, and malformed JSON
     * makes Gson throw.
     */
    val settingC: OFSSettingC?
        get() {
        val gson = Gson()
        return gson.fromJson(_settingC, OFSSettingC::class.java)
    }
}

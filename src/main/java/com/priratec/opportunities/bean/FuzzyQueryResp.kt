/*
 * Holds one fuzzy-query result row parsed by Gson, adding accessors that give non-null name and
 * street address strings.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName
import com.priratec.util.StringUtil

data class FuzzyQueryResp(

        @SerializedName("Id")
        val id: String?,
        @SerializedName("Street_Address__c")
        val streetAddrC: String?,
        @SerializedName("Name")
        val _name: String?,
        @SerializedName("CurrencyIsoCode")
        val currency: String?,
        @SerializedName("Search_Field_As__c")
        val searchFieldsC: String?,
        @SerializedName("Select_Tower__c")
        val selectTowerC: String?,
        @SerializedName("Select_Unit__c")
        val selectUnitC: String?,
        @SerializedName("RecordTypeId")
        val recordTypeId: String?

) {
        /**
         * Returns "" for any _name that StringUtil.isEmpty flags, and _name unchanged otherwise.
         */
        fun getName(): String = if (StringUtil.isEmpty(_name)) "" else _name!!
        /**
         * Applies the same rule to streetAddrC, so callers get a String without their own null
         * checks.
         */
        fun getStreetAddress(): String = if (StringUtil.isEmpty(streetAddrC)) "" else streetAddrC!!
}

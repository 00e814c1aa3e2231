/*
 * Holds a property record parsed from JSON by Gson, with two getters that turn string-encoded
 * fields into arrays: image info becomes file beans and additional images become strings.
 */
package com.priratec.listing.bean

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.CommercialFileBean

import java.io.Serializable

/**
 * Property names keep the server's capitalisation; the underscore-prefixed fields hold raw text
 * that is only read through the getters below.
 */
data class PropertyDataR(
    @SerializedName("Id") val Id: String? = null,
    @SerializedName("Name") val Name: String? = null,
    @SerializedName("Building_Date__c") val BuildingDateC: String? = null,
    @SerializedName("Fullname__c") val fullnameC: String? = null,
    @SerializedName("Show_Location__c") val ShowLocationC: String? = null,
    @SerializedName("Street_Address__c") val streetAddressC: String? = null,
    @SerializedName("Estate_Type__c") val estateTypeC: String? = null,
    @SerializedName("Is_New_Launch__c") val IsNewLaunchC: Boolean? = null,
    @SerializedName("Image_Info__c") val _ImageInfoC: String? = null,
    @SerializedName("Selected_Additional_Images__c") val _selectedAdditionalImagesC: String? = null,
) : Serializable {

    /**
     * Parses again with a new Gson instance on every call; a null field gives an empty array
     * rather than null.
     */
    fun getImageInfoC(): Array<CommercialFileBean> {
        return if (_ImageInfoC != null) Gson().fromJson(
            _ImageInfoC,
            Array<CommercialFileBean>::class.java
        ) else arrayOf()
    }

    // A value containing "[" is a JSON array; otherwise it is a single image entry
    fun getSelectedAdditionalImagesC(): Array<String> {
        // For example "a.jpg" becomes the single entry ["a.jpg"], ["a","b"] becomes two entries,
        // and null becomes an empty array.
        return if (_selectedAdditionalImagesC != null && _selectedAdditionalImagesC.contains(
                "["
            )
        ) Gson().fromJson(
            _selectedAdditionalImagesC,
            Array<String>::class.java
        ) else if (_selectedAdditionalImagesC != null) arrayOf(
            _selectedAdditionalImagesC
        ) else arrayOf()
    }
}

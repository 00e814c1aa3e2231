/*
 * Holds one tower record mapped by Gson from these JSON keys, and turns its image-info field,
 * which holds a JSON array as a string, into CommercialFileBean objects on request.
 */
package com.priratec.listing.bean

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.CommercialFileBean
import java.io.Serializable

data class TowerDataR(
    @SerializedName("Id")
    val Id: String? = null,
    @SerializedName("Select_Property__c")
    val SelectPropertyC: String? = null,
    @SerializedName("Street_Address__c")
    val streetAddressC: String? = null,
    @SerializedName("Estate_Type__c")
    val estateTypeC: String? = null,
    @SerializedName("Image_Info__c")
    val _ImageInfoC:String?,
) : Serializable {
    /**
     * Parses _ImageInfoC again with a new Gson on every call; a null field gives an empty array,
     * and malformed JSON makes Gson throw.
     */
    fun getImageInfoC(): Array<CommercialFileBean> {
        return if (_ImageInfoC != null) {
            Gson().fromJson(_ImageInfoC, Array<CommercialFileBean>::class.java)
        } else {
            emptyArray()
        }
    }

    /**
     * Parses the same field in the same way as getImageInfoC, so each call returns a new array
     * with the same content.
     */
    fun getCommercialImageInfo(): Array<CommercialFileBean> {
        return if (_ImageInfoC != null) {
            Gson().fromJson(_ImageInfoC, Array<CommercialFileBean>::class.java)
        } else {
            arrayOf()
        }
    }
}

/*
 * Gson model of a creator reference read from the Id and Name keys, both optional.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class LDRCreatedBy(

    @SerializedName("Id")
    val id:String?=null,
    @SerializedName("Name")
    val name:String?=null,
)

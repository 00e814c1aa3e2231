/*
 * Gson model of a file entry with id, name and description, all nullable.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class FilesC(
    @SerializedName("id")
    val id:String?=null,

    @SerializedName("name")
    val name:String?=null,

    @SerializedName("desc")
    val desc:String?=null,
)

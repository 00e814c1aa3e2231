/*
 * Gson-mapped user role holding its Id, Name and attributes, each possibly null.
 */
package com.priratec.common.db.entities

import com.google.gson.annotations.SerializedName

data class UserRole(
    @SerializedName("attributes") val attributes:Attribute?,
    @SerializedName("Id") val id:String?,
    @SerializedName("Name") val name:String?
)

/*
 * Gson maps the JSON keys Id, Name, RecordTypeId and RecordAccess into nullable fields, and
 * Serializable lets instances pass through Java serialization.
 */
package com.priratec.common.business.listing.bean.response

import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.RecordAccess
import java.io.Serializable

data class TransactionClientData(
    @SerializedName("Id") val Id:String?,
    @SerializedName("Name") val name: String?,
    @SerializedName("RecordTypeId") val recordTypeId: String?,
    @SerializedName("RecordAccess") val recordAccess: RecordAccess?
):Serializable

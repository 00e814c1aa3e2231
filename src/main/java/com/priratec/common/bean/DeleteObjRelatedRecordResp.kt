/*
 * Gson-mapped reply to a delete: status, message and error code as strings, plus a nested error
 * object. Each field is null when its key is absent.
 */
package com.priratec.common.bean

import com.google.gson.annotations.SerializedName

data class DeleteObjRelatedRecordResp(

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("msg")
    val msg: String? = null,


    @SerializedName("errorCode")
    val errorCode: String? = null,

    @SerializedName("error")
    val error: ListingActDeleteErrorResp? = null,


    )

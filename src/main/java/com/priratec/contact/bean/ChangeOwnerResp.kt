/*
 * Carries a change-owner response: the record's Id and its OwnerId, both optional.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class ChangeOwnerResp(
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("OwnerId")
    val OwnerId: String? = null
)

/*
 * Models a change-owner request for Gson; its properties are mutable so they can be set after
 * construction, and isSendNotification starts false.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class ChangeOwnerReqData(
    @SerializedName("OwnerId")
    var ownerId: String? = null,
    @SerializedName("isSendNotification")
    var isSendNotification: Boolean = false,
    @SerializedName("recordId")
    var recordId: String? = null
)

/*
 * Gson request body that pairs an Activity with an opportunity id.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

data class ViewingReq(
    @SerializedName("Activity")
    val activity: Activity = Activity(),
    @SerializedName("OppId")
    var oppId: String? = null
)

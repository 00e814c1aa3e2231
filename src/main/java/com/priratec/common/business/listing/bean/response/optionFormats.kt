/*
 * Gson fills a name and desc pair from JSON; either stays null when its key is absent.
 */
package com.priratec.common.business.listing.bean.response

import com.google.gson.annotations.SerializedName

data class optionFormats(
    @SerializedName("name")
    val name:String?,
    @SerializedName("desc")
    val desc:String?

)

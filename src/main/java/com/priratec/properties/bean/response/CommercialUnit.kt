/*
 * Holds a batch of units from a query reply: a total size kept as text, a done flag and an
 * editable unit list, each null when the key is missing.
 */
package com.priratec.properties.bean.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CommercialUnit(
    @SerializedName("totalSize")
    var totalSize: String? = null,
    @SerializedName("done")
    var done: Boolean? = null,
    @SerializedName("records")
    var records: MutableList<Unit>? = null
) : Serializable

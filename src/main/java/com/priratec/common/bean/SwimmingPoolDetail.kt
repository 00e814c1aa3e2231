/*
 * Serializable pool record; name, length and width are optional strings defaulting to null.
 */
package com.priratec.common.bean

import java.io.Serializable

data class SwimmingPoolDetail(
    var name: String? = null,
    var length: String? = null,
    var width: String? = null
) : Serializable

/*
 * Serializable id and name pair whose fields both default to null.
 */
package com.priratec.common.bean

import java.io.Serializable

data class Owner(
    val Id: String? = null,
    val Name: String? = null
) : Serializable

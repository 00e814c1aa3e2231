/*
 * Holds the id and name of a record's last modifier, serializable.
 */
package com.priratec.common.bean

import java.io.Serializable

data class LastModifiedBy(
    val Id:String? = null,
    val Name:String? = null
) : Serializable

/*
 * Immutable Id and Name pair, Serializable for Java object serialization.
 */
package com.priratec.common.bean

import java.io.Serializable

data class CreatedBy(
    val Id: String? = null,
    val Name: String? = null,
) : Serializable

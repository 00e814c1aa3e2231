/*
 * Nullable client record; being Serializable, Java serialization also needs any non-null
 * RecordAccess to be serializable.
 */
package com.priratec.properties.bean.response

import com.priratec.common.bean.RecordAccess

import java.io.Serializable

data class ClientR(
    val Id : String? = null,
    val Name : String? = null,
    val RecordAccess: RecordAccess? = null
) : Serializable

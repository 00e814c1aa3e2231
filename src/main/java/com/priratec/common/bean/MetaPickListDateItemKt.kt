/*
 * Turns pick-list items into FilterRow(value, label) arrays.
 */
@file:JvmName("MetaPickListDateItemKt")

package com.priratec.common.bean

import com.priratec.common.db.FilterRow

/**
 * A null list gives null, and entries lacking a value or a label are dropped before the
 * conversion.
 */
fun ArrayList<MetaPickListDateItem>?.toFilterRows(): Array<FilterRow>? = this?.filter {
    it.value != null && it.label != null
}?.map {
    FilterRow(it.value!!, it.label!!)
}?.toTypedArray()

/*
 * Converts a PickListData list into an array of FilterRow.
 */
@file:JvmName("PickListDataKt")

package com.priratec.common.db.entities

import com.priratec.common.db.FilterRow

/**
 * Rows with null valueC are filtered out first, so the !! cannot throw; an empty list gives an
 * empty array.
 */
fun List<PickListData>.toFilterRows() =
    filter { it.valueC != null }.map { FilterRow(it.id, it.valueC!!) }.toTypedArray()

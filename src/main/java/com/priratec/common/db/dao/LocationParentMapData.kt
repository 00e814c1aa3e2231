/*
 * Pairs a location id with its parent id for batched parent lookups.
 */
package com.priratec.common.db.dao

import androidx.room.ColumnInfo

data class LocationParentMapData(
    @ColumnInfo(name = "Id") val id: String,
    @ColumnInfo(name = "parent") val parent: String
)

/*
 * Carries the three pick_list columns that PickListDao's parent lookups select.
 */
package com.priratec.common.db.dao

import androidx.room.ColumnInfo

data class LeveledDataParentMapData(
    @ColumnInfo(name = "Id") val id: String,
    @ColumnInfo(name = "Parent_Config__c") val parent: String?,
    @ColumnInfo(name = "Value__c") val valueC: String
)

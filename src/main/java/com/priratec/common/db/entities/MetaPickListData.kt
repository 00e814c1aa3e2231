/*
 * Room entity for one row of the meta_pick_list table, keyed by id. It can be turned into either a
 * DefaultFilterRow or a plain FilterRow. Both conversions give null unless value and customLabel
 * are set, so label and i18n alone never produce a row.
 */
package com.priratec.common.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.FilterRow

@Entity(tableName = "meta_pick_list")
data class MetaPickListData(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String,
    @ColumnInfo(name = "Default__c")
    val defaultC: Boolean = false,
    @ColumnInfo(name = "key")
    val key: String,
    @ColumnInfo(name = "label")
    val label: String?,
    @ColumnInfo(name = "value")
    val value: String?,
    @ColumnInfo(name = "i18n")
    val i18n: String?,
    @ColumnInfo(name = "customLabel")
    val customLabel: String?
) {
    /**
     * Passes value, customLabel and the Default__c flag, which defaults to false when not given.
     */
    fun toDefaultFilterRow(): DefaultFilterRow? {
        return if (customLabel != null && value != null)
            DefaultFilterRow(value, customLabel, defaultC)
        else
            null
    }

    fun toFilterRow(): FilterRow? {
        return if (customLabel != null && value != null)
            FilterRow(value, customLabel)
        else
            null
    }
}

/*
 * Room entity for the pick_list table, keyed by Id. Most columns are nullable and default to null,
 * while Default__c defaults to false. Both converters build a FilterRow from Id and Value__c and
 * give null when Value__c is missing.
 */
package com.priratec.common.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.priratec.common.db.FilterRow

@Entity(tableName = "pick_list")
data class PickListData(
    @ColumnInfo(name = "type")
    val type: String? = null,
    @ColumnInfo(name = "url")
    val url: String? = null,
    @PrimaryKey
    @ColumnInfo(name = "Id")
    val id: String,
    @ColumnInfo(name = "Object_Name__c")
    val objectNameC: String? = null,
    @ColumnInfo(name = "Field_Name__c")
    val fieldNameC: String? = null,
    @ColumnInfo(name = "Filter_Field_as__c")
    val filterFieldasC: String? = null,
    @ColumnInfo(name = "Value__c")
    val valueC: String? = null,
    @ColumnInfo(name = "Group__c")
    val groupC: String? = null,
    @ColumnInfo(name = "Parent_Config__c")
    val parentConfigC: String? = null,
    @ColumnInfo(name = "CurrencyIsoCode")
    val currencyISO: String? = null,
    @ColumnInfo(name = "Level__c")
    val levelC: String? = null,
    @ColumnInfo(name = "System_Required__c")
    val systemRequiredC: Boolean? = null,
    @ColumnInfo(name = "Sort_No__c")
    val sortNoC: String? = null,
    @ColumnInfo(name = "Type__c")
    val typeC: String? = null,
    @ColumnInfo(name = "Default__c")
    val defaultC: Boolean = false
) {
    /**
     * Same as the no-argument form, but also passes title. For example, id "a1", valueC "Red" and
     * title "Color" give FilterRow("a1", "Red", "Color").
     */
    fun toFilterRow(title: String): FilterRow? {
        return if (valueC != null) FilterRow(id, valueC, title) else null
    }

    /**
     * A row with a null Value__c yields null, so callers must skip or handle null results.
     */
    fun toFilterRow(): FilterRow? {
        return if (valueC != null) FilterRow(id, valueC) else null
    }
}

/*
 * Defines the Room table location, with one row per entry keyed by its string id.
 */
package com.priratec.common.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only levelNewC is nullable; Room makes the other columns NOT NULL, so every insert must supply
 * them.
 */
@Entity(tableName = "location")
data class Location(
        @ColumnInfo(name = "Id")
        @PrimaryKey
        val id: String,

        @ColumnInfo(name = "label")
        val label: String,

        @ColumnInfo(name = "value")
        val value: String,

        @ColumnInfo(name = "parent")
        val parent: String,

        @ColumnInfo(name = "Level_New__c")
        val levelNewC: Int?,

        @ColumnInfo(name = "parentTitle")
        val parentTitle: String
)

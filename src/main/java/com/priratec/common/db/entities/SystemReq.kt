/*
 * Room row of table all_system_req_list, also read from JSON by Gson, keyed on judgeStr.
 */
package com.priratec.common.db.entities

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * Built through the constructor, judgeStr joins objectX, field and cacheKey with commas, e.g.
 * "A,b,k1", so one key per combination.
 */
@Entity(tableName = "all_system_req_list")
data class SystemReq(
    @SerializedName("cacheKey")
    @ColumnInfo(name = "cacheKey")
    @NonNull
    val cacheKey: String,
    @SerializedName("object")
    @ColumnInfo(name = "object")
    val objectX: String,
    @SerializedName("field")
    @ColumnInfo(name = "field")
    @NonNull
    val field: String,
    @PrimaryKey
    @ColumnInfo(name = "judgeStr")
    val judgeStr: String = "$objectX,$field,$cacheKey"
)

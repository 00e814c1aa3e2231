/*
 * Room row stored in table all_config_req_list, which Gson can also read from JSON.
 */
package com.priratec.common.db.entities

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * judgeStr defaults to objectX, field and cacheKey joined by commas, such as "A,B,k". Rows with
 * the same three values therefore share one primary key.
 */
@Entity(tableName = "all_config_req_list")
data class ConfigReq(
        @NonNull @SerializedName("cacheKey") @ColumnInfo(name = "cacheKey") val cacheKey: String,
        @SerializedName("object") @ColumnInfo(name = "object") val objectX: String,
        @NonNull @SerializedName("field") @ColumnInfo(name = "field") val field: String,
        @NonNull @SerializedName("serveObject") @ColumnInfo(name = "serveObject") val serveObject: String? = null,
        @PrimaryKey @ColumnInfo(name = "judgeStr") val judgeStr: String = "$objectX,$field,$cacheKey"
)

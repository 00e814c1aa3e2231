/*
 * Room table all_location_req_list, whose rows Gson can also read from JSON with the same key
 * names.
 */
package com.priratec.common.db.entities

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * cacheKey is the primary key, so each key appears at most once in the table; companyId may be
 * null.
 */
@Entity(tableName = "all_location_req_list")
data class LocationReq(
        @SerializedName("cacheKey")
        @ColumnInfo(name = "cacheKey")
        @PrimaryKey
        @NonNull
        val cacheKey: String,
        @SerializedName("companyId")
        @ColumnInfo(name = "companyId")
        val companyId: String? = null
)

/*
 * Reads, counts, wipes and bulk-inserts rows of all_config_req_list; insert keeps Room's default
 * abort strategy, so a duplicate primary key fails the whole batch.
 */
package com.priratec.common.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.priratec.common.db.entities.ConfigReq

@Dao
interface AllConfigReqDao {

    @Query("select * from all_config_req_list")
    suspend fun getAll(): Array<ConfigReq>

    @Query("SELECT count(*) FROM all_config_req_list")
    suspend fun getCount(): Long

    @Query("DELETE FROM all_config_req_list")
    suspend fun deleteAll()

    @Insert
    suspend fun insert(data: Array<ConfigReq>)

}

/*
 * Reads, counts, wipes and bulk-inserts all_system_req_list rows; insert uses REPLACE, so a row
 * whose primary key already exists is deleted and rewritten instead of failing the batch.
 */
package com.priratec.common.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.priratec.common.db.entities.SystemReq

@Dao
interface AllSystemReqDao {

    @Query("select * from all_system_req_list")
    suspend fun getAll(): Array<SystemReq>

    @Query("SELECT count(*) FROM all_system_req_list")
    suspend fun getCount(): Long

    @Query("DELETE FROM all_system_req_list")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: Array<SystemReq>)

}

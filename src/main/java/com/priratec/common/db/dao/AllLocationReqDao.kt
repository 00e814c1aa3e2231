/*
 * Gives full read, row count, wipe and batch insert for all_location_req_list, where a duplicate
 * key aborts the batch because no conflict strategy is set.
 */
package com.priratec.common.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.priratec.common.db.entities.LocationReq

@Dao
interface AllLocationReqDao {

    @Query("select * from all_location_req_list")
    suspend fun getAll(): Array<LocationReq>

    @Query("SELECT count(*) FROM all_location_req_list")
    suspend fun getCount(): Long

    @Query("DELETE FROM all_location_req_list")
    suspend fun deleteAll()

    @Insert
    suspend fun insert(data: Array<LocationReq>)

}

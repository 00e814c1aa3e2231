/*
 * Looks up meta_pick_list rows whose key is in a given set, and counts, clears or replaces rows in
 * bulk.
 */
package com.priratec.common.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.priratec.common.db.entities.MetaPickListData

@Dao
interface MetaPickListDao {
    /**
     * key is back-quoted because KEY is an SQL keyword and would not parse as a bare column name.
     */
    @Query("select * from meta_pick_list where `key` in (:keys) ")
    suspend fun get(keys: Array<String>): Array<MetaPickListData>?

    @Query("SELECT count(*) FROM meta_pick_list")
    suspend fun getCount(): Long

    @Query("DELETE FROM meta_pick_list")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: Array<MetaPickListData>)

}

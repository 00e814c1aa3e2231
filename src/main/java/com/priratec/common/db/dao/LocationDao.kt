/*
 * Reads the location table by id, singly or in batches, returning whole rows, parent ids or value
 * strings, and bulk-writes rows with replace-on-conflict.
 */
package com.priratec.common.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.priratec.common.db.entities.Location

@Dao
interface LocationDao {
    @Query("SELECT * FROM location")
    suspend fun getLocationAll(): Array<Location>


    /**
     * Yields null when no row has this id.
     */
    @Query("SELECT * FROM location where id = :id limit 1")
    suspend fun getLocationById(id: String): Location?

    @Query("SELECT * FROM location where id IN (:id) limit 1")
    suspend fun getLocationsByIds(id: String): Array<Location>?

    @Query("SELECT parent FROM location where id = :id limit 1")
    suspend fun getParentLocation(id: String): String?

    @Query("SELECT id, parent FROM location where id in (:ids) ")
    suspend fun getParentLocations(ids: Array<String>): Array<LocationParentMapData>?

    @Query("SELECT value FROM location where id in (:ids)")
    suspend fun getFullLocations(ids: Array<String>): Array<String>?

    @Query("delete from location")
    suspend fun deleteAll()

    /**
     * COUNT(id) skips rows whose id is null, unlike COUNT(*).
     */
    @Query("SELECT COUNT(id) FROM location")
    suspend fun getSize(): Int

    /**
     * A row with an existing key is deleted and rewritten, so reloading the same locations does
     * not throw.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(locations: Array<Location>)
}

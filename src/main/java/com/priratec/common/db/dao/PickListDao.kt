/*
 * Reads pick_list rows by filter field, by field name with type, by object name with filter field,
 * or by id with type, and replaces rows on insert. Batched parameters are arrays bound into IN
 * lists. The parent lookups select only Id, Parent_Config__c and Value__c, so those rows map onto
 * LeveledDataParentMapData.
 */
package com.priratec.common.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.priratec.common.db.entities.PickListData

@Dao
interface PickListDao {

    @Query("select * from pick_list")
    suspend fun getAll(): Array<PickListData>

    @Query("SELECT count(*) FROM pick_list")
    suspend fun getCount(): Int

    /**
     * An empty array leaves the IN list empty, which SQLite accepts and matches against no rows.
     */
    @Query("select * from pick_list where Filter_Field_as__c in (:field)")
    suspend fun getPickListByFields(field: Array<String>): Array<PickListData>

    @Query("select * from pick_list where Filter_Field_as__c = :s")
    suspend fun getPickListByField(s: String): Array<PickListData>

    /**
     * Both filters apply together: a row must have one of the names and exactly this type.
     */
    @Query("select * from pick_list where Field_Name__c in (:names) and Type__c = :type")
    suspend fun getPickListByName(names: Array<String>, type: String): Array<PickListData>

    @Query("select * from pick_list where id in (:id) and Type__c = :type")
    suspend fun get(id: Array<String>, type: String): Array<PickListData>

    @Query("select Id, Parent_Config__c, Value__c from pick_list where Filter_Field_as__c = :fieId and id in (:ids)")
    suspend fun getPickListParentFromFieIdByIds(
        fieId: String,
        ids: Array<String>
    ): Array<LeveledDataParentMapData>

    /**
     * Returns null when no row has both this filter field and this id.
     */
    @Query("select Id, Parent_Config__c, Value__c from pick_list where Filter_Field_as__c = :fieId and id = :id")
    suspend fun getPickListParentFromFieIdById( fieId: String, id: String): LeveledDataParentMapData?


    @Query("select * from pick_list where Filter_Field_as__c = :fieId and id in (:ids)")
    suspend fun getPickListFromFieIdByIds(
        fieId: String,
        ids: Array<String>
    ): Array<PickListData>?

    @Query("select * from pick_list where Object_Name__c = :module and Filter_Field_as__c = :fieId")
    suspend fun getPickListFromFieIdnModule(module: String, fieId: String): Array<PickListData>?

    @Query("select * from pick_list where id = :id and Type__c = :type limit 1")
    suspend fun getSingle(id: String, type: String): PickListData?

    @Query("Delete from pick_list")
    suspend fun deleteAll()

    /**
     * REPLACE deletes any row with the same primary key before inserting, so reloading the same
     * ids overwrites them instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: Array<PickListData>)
}

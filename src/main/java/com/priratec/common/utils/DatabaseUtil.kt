/*
 * Reads pick-list, meta-pick-list and location rows from PRDatabase through suspend wrappers, most
 * of which pass their arguments straight to one DAO method and return its result. Every call looks
 * up the DAO again via PRDatabase.getDatabase(context), so the object keeps no state of its own.
 * getLeveledPickListData is the one path with logic: it loads starting rows for a field and ids,
 * then getLeveledPickList climbs each row's parent links one query at a time and adds a
 * three-level entry to a shared LeveledPickList. Wrappers ending in !! turn a null DAO result into
 * a NullPointerException.
 */
package com.priratec.common.utils

import android.content.Context
import com.priratec.common.bean.LeveledPickList
import com.priratec.common.db.PRDatabase
import com.priratec.common.db.dao.LeveledDataParentMapData
import com.priratec.common.db.dao.LocationDao
import com.priratec.common.db.dao.LocationParentMapData
import com.priratec.common.db.dao.MetaPickListDao
import com.priratec.common.db.dao.PickListDao
import com.priratec.common.db.entities.Location
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData

object DatabaseUtil {

    /**
     * Each helper fetches a fresh DAO reference rather than caching one, so callers only need to
     * pass a Context.
     */
    private fun getLocationDao(context: Context): LocationDao {
        return PRDatabase.getDatabase(context).locationDao()
    }

    private fun getPickListDataDao(context: Context): PickListDao {
        return PRDatabase.getDatabase(context).pickListDao()
    }

    suspend fun getPickListByFields(context: Context,ids:Array<String>): Array<PickListData> {
        return getPickListDataDao(context).getPickListByFields(ids)
    }


    suspend fun getAllPickListData(context: Context): Array<PickListData> {
        return getPickListDataDao(context).getAll()
    }


    /**
     * 获取精益模式下拉列表数据
     * 从精益模式表，获取字段名；然后从pickList Sobject中，根据传入参数Ids、字段名、获取数据
     * @param context Context
     * @param fieldType 从精益模式表获取的字段名
     * @param ids 传入check List Id
     */
    suspend fun getLeveledPickListData(
        context: Context,
        ids: Array<String>,
        fieldType: String
    ): LeveledPickList {
        // This is the single accumulator for the whole call; getLeveledPickList adds to it once
        // for each starting row that qualifies.
        var leveledPickList = LeveledPickList()

        var leveledDataParentMapDatas =
            getPickListDataDao(context).getPickListParentFromFieIdByIds(fieldType, ids)

        // Each starting row is climbed on its own, which costs one DAO query per ancestor level.
        for (data in leveledDataParentMapDatas) {
            getLeveledPickList(context, fieldType, data, leveledPickList)
        }
        return leveledPickList
    }

    /**
     * 按照树形结构排列：{"A":{"B":{"C","C"},{"C"}},{"B"}}
     * @param parentMap dataとParent情報
     */
    suspend fun getLeveledPickList(
        context: Context,
        fieldType: String,
        parentMap: LeveledDataParentMapData,
        list: LeveledPickList
    ) {
        // The list fills from the bottom up: index 0 holds the starting row's valueC, index 1 its
        // parent's and index 2 its grandparent's.
        val valueList: MutableList<String> = mutableListOf()
        valueList.add(parentMap.valueC)
        var id: String? = parentMap.parent
        // The climb stops when a row has no parent, or when the parent id finds no row for this
        // fieldType.
        while (id != null) {
            val pickListData =
                getPickListDataDao(context).getPickListParentFromFieIdById(fieldType, id)
            id = if (pickListData != null) {
                valueList.add(pickListData.valueC)
                pickListData.parent
            } else {
                //idが取出不可能の場合、終了する
                null
            }
        }
        //三段階未満の場合、treeを構造しない
        if (valueList.size >= 3) {
            // For a chain C to B to A, valueList is [C, B, A] and the call is add(A, B, C), with
            // the top level first. With more than three levels, only the starting row and its two
            // nearest ancestors are used, and chains of one or two values add nothing.
            list.add(valueList[2], valueList[1], valueList[0])
        }
    }

    /**
     * 根据Ids从CheckDataの项目ID，获取数据
     * @param context Context
     * @param id 从精益模式表获取的PickList传入check List Id
     * @param type 从精益模式表获取的字段名
     */
    suspend fun getPickListData(
        context: Context,
        id: Array<String>,
        type: String
    ): Array<PickListData> {
        return getPickListDataDao(context).get(id, type)
    }

    /**
     * 根据ApiName取Value
     */
    suspend fun getPickListDataByName(
        context: Context,
        names: Array<String>,
        type: String
    ): Array<PickListData> {
        return getPickListDataDao(context).getPickListByName(names, type)
    }

    /**
     * 根据Id从CheckDataの字段，获取数据
     * @param context Context
     * @param id 从表头的check sheetId
     * @param type getLeveledPickListData()函数アウトプットデータ做后台Idコード
     */
    suspend fun getSingleData(context: Context, id: String, type: String): PickListData? {
        return getPickListDataDao(context).getSingle(id, type)
    }

    /**
     * 获取中间表数据
     * */
    private fun getMetaPickListDataDao(context: Context): MetaPickListDao {
        return PRDatabase.getDatabase(context).metaPickListDao()
    }


    /**
     * 获取LocationAll数据
     */
    suspend fun getLocationAll(context: Context): Array<Location> {
        return getLocationDao(context).getLocationAll()
    }

    /** 获取上级Location
     * @param context Context
     * @param id 当前location id
     */
    suspend fun getParent(context: Context, id: String): String? {
        return getLocationDao(context).getParentLocation(id)
    }

    /**
     * 获取多个location的上级
     * @param context Context
     * @param ids 当前Ids
     */
    suspend fun getLocationsParent(context: Context, ids: Array<String>): Array<LocationParentMapData> {
        // The !! throws a NullPointerException if the DAO returns null instead of an array.
        return getLocationDao(context).getParentLocations(ids)!!
    }


    /**
     * 根据传入参数Ids，获取PickListData表
     */
    suspend fun queryDBPickListByIdsAsync(
        context: Context,
        field: String,
        ids: Array<String>
    ): Array<PickListData> {
        return getPickListDataDao(context).getPickListFromFieIdByIds(field, ids)!!
    }

    suspend fun getMetaPickListByFields(context: Context,ids:Array<String>): Array<MetaPickListData> {
        // This calls the same DAO method as queryDBMetaPickList, so the two return the same rows
        // for the same array.
        return getMetaPickListDataDao(context).get(ids)!!
    }

    /**
     * 根据传入参数fields，获取MetaPickListData
     */
    suspend fun queryDBMetaPickList(
        context: Context,
        fields: Array<String>
    ): Array<MetaPickListData> {
        return getMetaPickListDataDao(context).get(fields)!!
    }

    /**
     * This issues the same DAO query as getPickListByFields.
     */
    suspend fun queryDBPickListByFieldsAsync(
        context: Context,
        field: Array<String>
    ): Array<PickListData> {
        return getPickListDataDao(context).getPickListByFields(field)
    }
}

/*
 * Drives login and the data sync that follows it. Each public entry launches on viewModelScope,
 * calls a LoginRepo method that posts its result into one of the StateLiveData fields, and in the
 * sync paths then reads those fields back and writes their contents into PRDatabase tables.
 * syncPickLists fetches pick lists and meta pick lists in parallel and then replaces both tables.
 * syncLocalData sends one request carrying the stored cache keys and merges the answer into the
 * meta pick list, pick list, config key, system key, location key and location tables, rebuilding
 * SessionState.locationTree on the way. The set*Dao methods read LiveData values, so they only see
 * data after the matching fetch has posted its result.
 */
package com.priratec.comm.login.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.priratec.comm.login.bean.LoginReqData
import com.priratec.comm.login.bean.MetaPickListReqData
import com.priratec.comm.login.bean.MetaPickListResp
import com.priratec.comm.login.bean.PickListReqData
import com.priratec.comm.login.bean.PickListResp
import com.priratec.comm.login.bean.ResetPasswordReqData
import com.priratec.common.bean.AllPickListResp
import com.priratec.common.bean.Children
import com.priratec.common.bean.SaveFirebaseTokenReqData
import com.priratec.common.db.DatabaseConstant
import com.priratec.common.db.EU19DatabaseConstant
import com.priratec.common.db.EU20DataBaseConstant
import com.priratec.common.db.PRDatabase
import com.priratec.common.db.entities.AllPickListReqData
import com.priratec.common.db.entities.ConfigReq
import com.priratec.common.db.entities.Location
import com.priratec.common.db.entities.LocationData
import com.priratec.common.db.entities.LocationReq
import com.priratec.common.db.entities.LoginResp
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.db.entities.SystemReq
import com.priratec.common.db.entities.TreeData
import com.priratec.common.utils.DatabaseUtil
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.bean.sys.CustomLabel
import com.priratec.net.bean.sys.SystemInfoResp
import com.priratec.net.bean.sys.getfilters
import com.priratec.net.http.net.ChatStateLiveData
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.StringUtil

import app.login.repo.LoginRepo
import app.common.base.SessionState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 * Work started from the public entries runs in viewModelScope, so it is cancelled when the
 * ViewModel is cleared; the inner classes wrap each request or sync step as a suspend run().
 */
class LoginViewModel constructor(
    private val repo: LoginRepo,
) : ViewModel() {

    /**
     * Filled by SystemInfoFetchAsync through queryCommonAPIAsync; nothing in this class reads it
     * back.
     */
    val systemInfoLiveData = StateLiveData<SystemInfoResp>()
    val jsonArrayLiveData = StateLiveData<JsonArray>()
    /**
     * Written by PickListFetchAsync and read by setPickListDao and by the loading flag in
     * InitPickListCoroutine.
     */
    val pickListLiveData = StateLiveData<Array<PickListResp>>()
    /**
     * Meta pick list response; setMetaPickListDao treats its dataobj as an object whose keys each
     * map to an array of MetaPickListResp.
     */
    val jsonObjectLiveData = StateLiveData<JsonObject>()
    val loginLiveData = StateLiveData<LoginResp>()
    val resetPasswordLiveData = StateLiveData<BaseResp<String>>()
    /**
     * Set once per syncPickLists run: true only if both the pick list and the meta pick list
     * fetches ended in STATE_SUCCESS.
     */
    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Receives the same value as allPickListLiveData at the end of every syncLocalData run,
     * success or not, so it marks that the sync has finished.
     */
    val pickListSyncLiveData = StateLiveData<AllPickListResp>()
    /**
     * Answer to the combined sync request; every *ByAll method and the cache key writers read from
     * here, so they must run after queryAllPickList has posted.
     */
    val allPickListLiveData = StateLiveData<AllPickListResp>()
    val chatLiveData = ChatStateLiveData<Any>()


    /**
     * The inner request classes reach the repository through this accessor.
     */
    private fun getRepo() = repo

    /**
     * Fire-and-forget; the outcome reaches observers only through loginLiveData.
     */
    fun login(username: String, password: String) {
        viewModelScope.launch {
            LoginRequestCoroutine(username, password).run()
        }
    }

    /**
     * Replaces the whole location table. The count check only skips a delete on an empty table, so
     * afterwards the table holds the given locations and none of the old ones.
     */
    suspend fun insertLocationDao(context: Context, locations: Array<Location>) {
        PRDatabase.getDatabase(context).apply {
            locationDao().also {
                if (it.getSize() > 0) {
                    it.deleteAll()
                }
                it.insert(locations)
            }
        }
    }

    /**
     * Flattens a nested Children tree depth-first into Location rows, each parent before its
     * children, while mirroring the same shape as TreeData nodes under systemInfoData. For
     * example, root A (id "1", value "Asia") with child B (id "2", value "HK") and grandchild C
     * gives rows A (parent "", level 0, title ""), B (parent "1", level 1, title "Asia") and C
     * (parent "2", level 2, title "Asia>HK").
     */
    private fun station(
        locationList: List<Children>?, parentId: String, levelC: Int, parentTitle: String,
        systemInfoData: MutableList<TreeData<LocationData>>
    ): List<Location> {
        val list = mutableListOf<Location>()
        if (locationList != null && locationList.isNotEmpty()) {
            locationList.forEach { item ->
                if (!StringUtil.isEmpty(item.id)) {
                    list.add(
                        Location(
                            item.id!!,
                            StringUtil.isEmptyValue(item.label),
                            StringUtil.isEmptyValue(item.value),
                            parentId,
                            levelC,
                            parentTitle
                        )
                    )
                    // The tree node for this item is attached before its children are visited, and
                    // the recursion below receives node.child, so the TreeData hierarchy matches
                    // the row hierarchy.
                    TreeData<LocationData>().apply {
                        this.value = item.value
                        this.tag = item.id
                        this.t = LocationData(item.id, item.label, item.value)
                    }.also { node ->
                        systemInfoData.add(node)
                        // A null children list ends the branch; an empty list recurses once and
                        // adds nothing.
                        if (item.children != null) {
                            list.addAll(
                                station(
                                    locationList = item.children,
                                    parentId = item.id!!,
                                    levelC = levelC + 1,
                                    parentTitle = if (StringUtil.isEmpty(parentTitle)) {
                                        // Children of a top-level item get the bare parent value
                                        // as title; a null value becomes "".
                                        item.value ?: ""
                                    } else {
                                        // Deeper levels join ancestor values with ">", e.g. "Asia"
                                        // plus "HK" becomes "Asia>HK".
                                        parentTitle + ">" + item.value
                                    },
                                    systemInfoData = node.child
                                )
                            )
                        }
                    }
                }
            }
        }
        return list
    }

    /**
     * Turns each key of the meta pick list response into one row per array entry, keyed by that
     * key, with a custom label looked up through getCustomLabel. The label override is only
     * computed when both value and label are non-null; otherwise customLabel stays null. If the
     * LiveData holds no data, the list stays empty and the table below is still cleared.
     */
    suspend fun setMetaPickListDao(context: Context) {
        val metaPickListData = mutableListOf<MetaPickListData>()
        jsonObjectLiveData.value?.data?.dataobj?.also { jo ->
            jo.keySet()?.forEach { key ->
                val respData: Array<MetaPickListResp> = Gson().fromJson(
                    jsonObjectLiveData.value!!.data?.dataobj?.getAsJsonArray(key),
                    Array<MetaPickListResp>::class.java,
                )
                respData.forEach {
                    metaPickListData.add(
                        MetaPickListData(
                            id = "",
                            defaultC = it.defaultC,
                            key = key,
                            label = it.label,
                            value = it.value,
                            i18n = it.i18n,
                            customLabel = it.value?.let { value ->
                                it.label?.let { label ->
                                    getCustomLabel(
                                        label,
                                        value,
                                        key
                                    )
                                }
                            }
                        )
                    )
                }
            }
        }

        // Full replace: old meta pick list rows go, and the freshly built ones are inserted.
        PRDatabase.getDatabase(context).metaPickListDao().also {
            if (it.getCount() > 0) {
                it.deleteAll()
            }
            it.insert(metaPickListData.toTypedArray())
        }
    }

    /**
     * Builds meta pick list rows from the sync answer's systemResp, skipping entries that lack
     * objectX or field. The key is "objectX,field" and the id appends the value, so objectX
     * "Lead", field "Status" and value "Open" give key "Lead,Status" and id "Lead,Status,Open".
     * Unlike setMetaPickListDao, the table is not cleared first; existing rows stay, and rows with
     * a repeated id are left to the DAO's insert.
     */
    suspend fun setMetaPickListDaoByAll(context: Context) {
        val metaPickListData = mutableListOf<MetaPickListData>()
        allPickListLiveData.value?.data?.dataobj?.also { jo ->
            jo.systemResp?.filter {
                it.objectX != null && it.field != null
            }?.forEach { key ->
                val uniqueKey = "${key.objectX!!},${key.field!!}"
                key.values?.also { values ->
                    metaPickListData.addAll(values.map {
                        MetaPickListData(
                            id = "$uniqueKey,${it.value}",
                            defaultC = it.defaultC,
                            key = uniqueKey,
                            label = it.label,
                            value = it.value,
                            i18n = it.i18n,
                            customLabel = it.value?.let { value ->
                                it.label?.let { label ->
                                    getCustomLabel(
                                        label,
                                        value,
                                        uniqueKey
                                    )
                                }
                            }
                        )
                    })
                }
            }
        }
        PRDatabase.getDatabase(context).metaPickListDao().also {
            it.insert(metaPickListData.toTypedArray())
        }

    }

    /**
     * Maps every pick list entry with a non-null id into a PickListData row and replaces the
     * table. When the LiveData has no dataobj the chain yields null and the table is left
     * untouched; an empty dataobj still runs the block and clears the table.
     */
    suspend fun setPickListDao(context: Context) {
        pickListLiveData.value?.data?.dataobj?.filter {
            it.id != null
        }?.map {
            PickListData(
                type = it.attributes?.type,
                url = it.attributes?.url,
                id = it.id!!,
                objectNameC = it.objectNameC,
                fieldNameC = it.fieldNameC,
                filterFieldasC = it.filterFieldasC,
                valueC = it.valueC,
                groupC = it.groupC,
                parentConfigC = it.parentConfigC,
                currencyISO = it.currencyISO,
                levelC = it.levelC,
                systemRequiredC = it.systemRequiredC,
                sortNoC = it.sortNoC,
                typeC = it.typeC,
                defaultC = it.defaultC
            )
        }?.also {
            PRDatabase.getDatabase(context).pickListDao().also { dd ->
                if (dd.getCount() > 0) {
                    dd.deleteAll()
                }
                dd.insert(it.toTypedArray())
            }
        }
    }

    /**
     * Gathers the values of every configResp entry of the sync answer into PickListData rows,
     * skipping values without an id. Rows are inserted on top of the existing table without
     * clearing it.
     */
    suspend fun setPickListDaoByAll(context: Context) {
        val pickListList = mutableListOf<PickListData>()
        allPickListLiveData.value?.data?.dataobj?.configResp?.also {
            it.forEach { config ->
                config.values?.also {
                    it.filter {
                        it.id != null
                    }.map {
                        pickListList.add(
                            PickListData(
                                type = it.attributes?.type,
                                url = it.attributes?.url,
                                id = it.id!!,
                                objectNameC = it.objectNameC,
                                fieldNameC = it.fieldNameC,
                                filterFieldasC = it.filterFieldAsC,
                                valueC = it.valueC,
                                groupC = it.groupC,
                                parentConfigC = it.parentConfigC,
                                currencyISO = it.currencyIsoCode,
                                levelC = it.levelC,
                                systemRequiredC = it.systemRequiredC,
                                sortNoC = StringUtil.isEmptyBigDecimalValue(it.sortNoC),
                                typeC = it.typeC,
                                defaultC = it.defaultC
                            )
                        )
                    }
                }
            }
        }
        PRDatabase.getDatabase(context).pickListDao().also { dd ->
            dd.insert(pickListList.toTypedArray())
        }
    }


    /**
     * Merges the stored ConfigReq rows with the configResp entries that carry a non-empty field,
     * cacheKey and objectX, then rewrites the table with the result. Nothing happens when the sync
     * answer has no dataobj.
     */
    suspend fun setConfigReqDao(context: Context) {
        allPickListLiveData.value?.data?.dataobj?.also { dataObj ->
            PRDatabase.getDatabase(context).allConfigReqDao().apply {
                val currentConfigReqs = getAll()
                val mergedConfigReqs = currentConfigReqs.toMutableList()
                if (dataObj.configResp != null) {
                    dataObj.configResp!!.forEach {
                        if (!StringUtil.isEmpty(it.field) && !StringUtil.isEmpty(it.cacheKey) && !StringUtil.isEmpty(
                                it.objectX
                            )
                        ) {
                            mergedConfigReqs.add(
                                ConfigReq(
                                    cacheKey = it.cacheKey!!, objectX = it.objectX!!, field = it.field!!
                                )
                            )
                        }
                    }
                }
                // Server entries are appended after the stored rows, so where a stored row and a
                // server entry have an equal judgeStr, the last-wins dedupe keeps the server's
                // entry and its cache key.
                dedupeConfigReqs(mergedConfigReqs)
                if (getCount() > 0) {
                    deleteAll()
                }
                insert(mergedConfigReqs.toTypedArray())

            }
        }
    }

    /**
     * Same merge as setConfigReqDao for the system key table: stored rows first, valid systemResp
     * entries after, last entry per judgeStr kept, table rewritten.
     */
    suspend fun setSystemReqDao(context: Context) {
        allPickListLiveData.value?.data?.dataobj?.also { dataObj ->
            PRDatabase.getDatabase(context).allSystemReqDao().apply {
                val currentSystemReqs = getAll()
                val mergedSystemReqs = currentSystemReqs.toMutableList()
                if (dataObj.systemResp != null) {
                    dataObj.systemResp!!.forEach {
                        if (!StringUtil.isEmpty(it.field) && !StringUtil.isEmpty(it.cacheKey) && !StringUtil.isEmpty(
                                it.objectX
                            )
                        ) {
                            mergedSystemReqs.add(
                                SystemReq(
                                    cacheKey = it.cacheKey!!, objectX = it.objectX!!, field = it.field!!
                                )
                            )
                        }
                    }
                }
                dedupeSystemReqs(mergedSystemReqs)
                if (getCount() > 0) {
                    deleteAll()
                }
                insert(mergedSystemReqs.toTypedArray())
            }
        }
    }

    /**
     * Stores one LocationReq per locationResp entry, all tied to the given company id.
     */
    suspend fun setLocationReqDao(context: Context, companyId: String?) {
        val locationCacheKeyList = mutableListOf<LocationReq>()
        allPickListLiveData.value?.data?.dataobj?.locationResp?.forEach {
            locationCacheKeyList.add(LocationReq(StringUtil.isEmptyValue(it.cacheKey.toString()), companyId))
        }
        // With no location entries in the answer, the stored location keys are kept as they are.
        if (locationCacheKeyList.size <= 0) {
            return
        }
        PRDatabase.getDatabase(context).allLocationReqDao().also { ad ->
            ad.deleteAll()
            ad.insert(locationCacheKeyList.toTypedArray())
        }
    }

    /**
     * The repository posts the result into chatLiveData.
     */
    fun saveFirebaseToken(middlewareToken: String, body: SaveFirebaseTokenReqData) {
        viewModelScope.launch {
            repo.saveFirebaseToken(middlewareToken, body, chatLiveData)
        }
    }

    /**
     * The reset result is posted into resetPasswordLiveData.
     */
    fun forgetPassword(email: String) {
        viewModelScope.launch {
            repo.forgetPassword(ResetPasswordReqData(email), resetPasswordLiveData)
        }
    }


    /**
     * Rebuilds SessionState.locationTree from flat Location rows. At level 0 every row with
     * levelNewC 0 becomes a root; at deeper levels only rows whose parent equals the current
     * node's tag are taken, and each chosen row recurses with level + 1. For rows A (level 0) and
     * B (level 1, parent A's id), A is added as a root and B under A. Every call filters the whole
     * array, so the work grows with rows times nodes.
     */
    private fun buildLocationTree(
        tree: TreeData<LocationData>,
        array: Array<Location>,
        level: Int
    ) {
        // Roots are matched by level alone since they have no parent id to compare; the TreeData
        // passed in at level 0 is never read.
        val sortNode = if (level == 0) {
            array.filter { it.levelNewC == level }
        } else {
            array.filter { it.levelNewC == level && it.parent == tree.tag }
        }
        // At level 0 every chosen row has levelNewC 0 and at deeper levels none does, so this
        // branch follows the level.
        sortNode.forEach { node ->
            if (node.levelNewC != 0) {
                // Add non-root node
                addChildLocation(node, tree, array, level)
            } else {
                // Add root node
                addRootLocation(node, array, level)
            }
        }
    }

    /**
     * Attaches the node to the session-wide tree rather than to a parent, then builds its subtree
     * from the next level.
     */
    private fun addRootLocation(
        node: Location,
        array: Array<Location>,
        level: Int
    ) {
        val childLocationTree = TreeData<LocationData>()
        childLocationTree.value = node.value
        childLocationTree.tag = node.id
        childLocationTree.t = LocationData(node.id, node.label, node.value)
        SessionState.locationTree.add(childLocationTree)

        buildLocationTree(childLocationTree, array, level + 1)
    }

    /**
     * Attaches the node under the given parent and builds its subtree from the next level.
     */
    private fun addChildLocation(
        node: Location,
        tree: TreeData<LocationData>,
        array: Array<Location>,
        level: Int
    ) {
        val childLocationTree = TreeData<LocationData>()
        childLocationTree.value = node.value
        childLocationTree.tag = node.id
        childLocationTree.t = LocationData(node.id, node.label, node.value)
        tree.child.add(childLocationTree)

        buildLocationTree(childLocationTree, array, level + 1)
    }

    /**
     * Chooses the built-in config key list for the current skin (EU19 or the default, with EU20
     * extras appended) and checks it against the stored rows, each rendered as "objectX,field,0".
     * If any built-in judgeStr is missing from the stored rows, the full built-in list plus the
     * custom field keys is returned and the stored rows are not part of the result; if every
     * built-in judgeStr is present, the stored rows are returned unchanged.
     */
    private fun mergeConfigReqs(configReqCountDB: List<ConfigReq>): List<ConfigReq> {
        val allConfigReq = if (SessionState.isEu19Skin()) {
            EU19DatabaseConstant.ALL_CONFIG_REQ
        } else {
            DatabaseConstant.ALL_CONFIG_REQ
        }.toMutableList()
        if (SessionState.isEu20Skin()) {
            allConfigReq.addAll(EU20DataBaseConstant.ALL_CONFIG_REQ)
        }
        val dbJudgeStrList = configReqCountDB.map { "${it.objectX},${it.field},0" }
        val reqJudgeStrList = allConfigReq.map { it.judgeStr }
        reqJudgeStrList.forEach {
            if (!dbJudgeStrList.contains(it)) {
                val mergedList = mutableListOf<ConfigReq>()
                mergedList.addAll(allConfigReq)
                val allCustomFieldsReqs = collectCustomFieldReqs(mergedList)
                mergedList.addAll(allCustomFieldsReqs)
                return mergedList
            }
        }
        return configReqCountDB
    }

    /**
     * Same check as mergeConfigReqs for system keys: any missing built-in judgeStr returns the
     * whole built-in list, otherwise the stored rows, with no custom field keys added.
     */
    private fun mergeSystemReqs(systemReqCountDB: List<SystemReq>): List<SystemReq> {
        val allSystemReq = if (SessionState.isEu19Skin()) {
            EU19DatabaseConstant.ALL_SYSTEM_REQ
        } else {
            DatabaseConstant.ALL_SYSTEM_REQ
        }.toMutableList()
        if (SessionState.isEu20Skin()) {
            allSystemReq.addAll(EU20DataBaseConstant.ALL_SYSTEM_REQ)
        }
        val dbJudgeStrList = systemReqCountDB.map { "${it.objectX},${it.field},0" }
        val reqJudgeStrList = allSystemReq.map { it.judgeStr }
        reqJudgeStrList.forEach {
            if (!dbJudgeStrList.contains(it)) {
                return allSystemReq
            }
        }
        return systemReqCountDB
    }

    /**
     * Returns the custom label of a pick list value, falling back to the given label. A setting
     * matches when "valuesObject,valuesField" equals fileIds; among its values with the same
     * value, each non-null customLabel overwrites the last, so the last one wins. For fileIds
     * "Lead,Status", value "Open" and a setting with valuesObject "Lead", valuesField "Status"
     * whose "Open" entry has customLabel "New", the result is "New".
     */
    private fun getCustomLabel(label: String, value: String, fileIds: String): String {
        var customLabel = label
        SessionState.systemInfo?.also { si ->
            si.systemMatePickListSetting?.also { systemMatePickListSetting ->
                if (systemMatePickListSetting.size > 0) {
                    systemMatePickListSetting.forEach { setting ->
                        val pickListIds = "${setting.valuesObject},${setting.valuesField}"
                        if (pickListIds == fileIds) {
                            setting.values.filter { it.value == value }.forEach { customLabelData ->
                                customLabelData.customLabel?.let { cl ->
                                    customLabel = cl
                                }
                            }
                        }
                    }
                }
            }
        }
        return customLabel
    }

    /**
     * Mutates the list in place. A kept entry moves to the position of its last occurrence, so
     * [a1, b, a2] becomes [b, a2]. The scan is quadratic in the list length.
     */
    private fun dedupeLocationReqs(array: MutableList<LocationReq>) {
        val deduplicatedArray = mutableListOf<LocationReq>()
        // Keep only the last entry for each cache key
        array.forEach { element ->
            val containsCacheKey = deduplicatedArray.any { it.cacheKey == element.cacheKey }
            if (containsCacheKey) {
                val filteredArray =
                    deduplicatedArray.filter { it.cacheKey != element.cacheKey }
                deduplicatedArray.clear()
                deduplicatedArray.addAll(filteredArray)
            }
            deduplicatedArray.add(element)
        }
        array.clear()
        array.addAll(deduplicatedArray)
    }

    /**
     * Same in-place, last-wins dedupe keyed on judgeStr; [x1, y, x2] with equal judgeStr for x1
     * and x2 becomes [y, x2].
     */
    private fun dedupeConfigReqs(array: MutableList<ConfigReq>) {
        val deduplicatedArray = mutableListOf<ConfigReq>()
        // Keep only the last entry for each judge string
        array.forEach { element ->
            val containsCacheKey = deduplicatedArray.any { it.judgeStr == element.judgeStr }
            if (containsCacheKey) {
                val filteredArray =
                    deduplicatedArray.filter { it.judgeStr != element.judgeStr }
                deduplicatedArray.clear()
                deduplicatedArray.addAll(filteredArray)
            }
            deduplicatedArray.add(element)
        }
        array.clear()
        array.addAll(deduplicatedArray)
    }

    /**
     * Same in-place, last-wins dedupe as for config keys, applied to system keys by judgeStr.
     */
    private fun dedupeSystemReqs(array: MutableList<SystemReq>) {
        val deduplicatedArray = mutableListOf<SystemReq>()
        // Keep only the last entry for each judge string
        array.forEach { element ->
            val containsCacheKey = deduplicatedArray.any { it.judgeStr == element.judgeStr }
            if (containsCacheKey) {
                val filteredArray =
                    deduplicatedArray.filter { it.judgeStr != element.judgeStr }
                deduplicatedArray.clear()
                deduplicatedArray.addAll(filteredArray)
            }
            deduplicatedArray.add(element)
        }
        array.clear()
        array.addAll(deduplicatedArray)
    }

    /**
     * Adds config keys for the custom fields listed in the session's customFieldsMapping, each
     * category tied to a fixed object name. A field is skipped only when it already appears among
     * the fields of the incoming list; the object is not compared, and keys produced for one
     * category are not checked against those of another. Every category is empty when systemInfo
     * or its mapping is null.
     */
    private fun collectCustomFieldReqs(oldConfigReqList: List<ConfigReq>): List<ConfigReq> {
        val multiUnit =
            SessionState.systemInfo?.customFieldsMapping?.multiUnit?.toMutableList() ?: ArrayList()
        val community =
            SessionState.systemInfo?.customFieldsMapping?.community?.toMutableList() ?: ArrayList()
        val singleDwelling =
            SessionState.systemInfo?.customFieldsMapping?.singleDwelling?.toMutableList() ?: ArrayList()
        val tower = SessionState.systemInfo?.customFieldsMapping?.tower?.toMutableList() ?: ArrayList()
        val house = SessionState.systemInfo?.customFieldsMapping?.house?.toMutableList() ?: ArrayList()
        val unit = SessionState.systemInfo?.customFieldsMapping?.unit?.toMutableList() ?: ArrayList()
        val listing = SessionState.systemInfo?.customFieldsMapping?.listing?.toMutableList() ?: ArrayList()
        val contact = SessionState.systemInfo?.customFieldsMapping?.contact?.toMutableList() ?: ArrayList()
        val lead = SessionState.systemInfo?.customFieldsMapping?.lead?.toMutableList() ?: ArrayList()
        val oldFieldList = oldConfigReqList.map { it.field }.toList()
        val newConfigReqList = mutableListOf<ConfigReq>()
        newConfigReqList.addAll(buildCustomFieldReqs(oldFieldList, multiUnit, "Property__c"))
        newConfigReqList.addAll(buildCustomFieldReqs(oldFieldList, community, "Property__c"))
        newConfigReqList.addAll(buildCustomFieldReqs(oldFieldList, singleDwelling, "Property__c"))
        newConfigReqList.addAll(buildCustomFieldReqs(oldFieldList, tower, "Tower__c"))
        newConfigReqList.addAll(buildCustomFieldReqs(oldFieldList, house, "Unit__c"))
        newConfigReqList.addAll(buildCustomFieldReqs(oldFieldList, unit, "Unit__c"))
        newConfigReqList.addAll(buildCustomFieldReqs(oldFieldList, listing, "Listing__c"))
        newConfigReqList.addAll(buildCustomFieldReqs(oldFieldList, contact, "Contact"))
        newConfigReqList.addAll(buildCustomFieldReqs(oldFieldList, lead, "Lead"))
        return newConfigReqList
    }

    /**
     * Creates one ConfigReq with cache key "0" for each mapped field not yet in oldFieldList; "0"
     * is also the value the location request falls back to when no key is stored.
     */
    private fun buildCustomFieldReqs(
        oldFieldList: List<String>,
        systemReqList: List<CustomLabel>,
        objectX: String
    ): List<ConfigReq> {
        val newReqList = mutableListOf<ConfigReq>()
        systemReqList.forEach {
            val field = StringUtil.isEmptyValue(it.field)
            if (!oldFieldList.contains(field)) {
                newReqList.add(
                    ConfigReq(
                        cacheKey = "0",
                        objectX = objectX,
                        field = field,
                    )
                )
            }
        }
        return newReqList
    }



    /**
     * Rebuilds the location data after a sync. SessionState.locationTree is cleared first; when
     * the answer has locations, each entry's values are flattened through station into both rows
     * and the session tree, and the table is replaced. With no locations in the answer, the tree
     * is rebuilt from the rows already stored and the table is left untouched.
     */
    suspend fun setLocationDaoByAll(context: Context) {
        val locationList = mutableListOf<Location>()
        val locationResp = allPickListLiveData.value?.data?.dataobj?.locationResp
        SessionState.locationTree.clear()
        if (locationResp != null && locationResp.isNotEmpty()) {
            locationResp.forEach { li ->
                locationList.addAll(station(li.values, "", 0, "", SessionState.locationTree))
            }
        } else {
            buildLocationTree(
                TreeData(), DatabaseUtil.getLocationAll(context), 0
            )
        }
        // An answer whose locations all lack ids yields no rows, so the stored locations are kept.
        if (locationList.size > 0) {
            //insert local db
            insertLocationDao(context, locationList.toTypedArray())
        }
    }

    /**
     * Runs the combined cache-key sync; progress is reported through allPickListLiveData and
     * pickListSyncLiveData.
     */
    fun syncLocalData(context: Context) {
        viewModelScope.launch {
            SyncLocalDataCoroutine(context).run()
        }
    }

    /**
     * Only fetches system info into systemInfoLiveData; the context argument is not passed on.
     */
    fun syncMetaData(context: Context) {
        viewModelScope.launch {
            InitLoginInfoCoroutine().run()
        }
    }

    /**
     * Fetches both pick list kinds, writes them to the database and then sets loadingLiveData.
     */
    fun syncPickLists(context: Context) {
        viewModelScope.launch {
            InitPickListCoroutine(context).run()
        }
    }


    /**
     * Wraps the login request; its credentials travel unchanged into LoginReqData.
     */
    inner class LoginRequestCoroutine constructor(
            private val username: String,
            private val password: String) {

        suspend fun run() {
            getRepo().login(LoginReqData(username, password), loginLiveData)
        }

    }

    /**
     * The fetch runs inside withContext on the main dispatcher, and its scope is handed on so the
     * async child belongs to it; withContext returns only after that child completes.
     */
    inner class InitLoginInfoCoroutine {

        suspend fun run()
        {
            withContext(Dispatchers.Main) {
                SystemInfoFetchCoroutine(this).run()
            }
        }

    }

    /**
     * Starts the fetch as an async child of the given scope and waits for it at once, so the call
     * behaves sequentially; a failure in the child is rethrown at await.
     */
    inner class SystemInfoFetchCoroutine constructor(
            private val scope: CoroutineScope) {

        suspend fun run() {
            val systemInfo = scope.async  {
                SystemInfoFetchAsync().run()
            }

            systemInfo.await()
        }
    }

    inner class SystemInfoFetchAsync {

        suspend fun run() {
            getRepo().queryCommonAPIAsync(systemInfoLiveData)
        }

    }

    /**
     * The table writes read LiveData values, so they must come after both fetches have been
     * awaited. They run even when a fetch failed: setPickListDao then skips if there is no data,
     * while setMetaPickListDao still clears its table.
     */
    inner class InitPickListCoroutine constructor(private val context: Context) {

        suspend fun run() {

            withContext(Dispatchers.Main) {
                PickListInfoFetchCoroutine(this).run()
            }

            setPickListDao(context)

            setMetaPickListDao(context)

            // True only when both answers report STATE_SUCCESS; any other state, or a missing
            // value, gives false.
            loadingLiveData.value = ((pickListLiveData.value?.dataState == DataState.STATE_SUCCESS
                    && jsonObjectLiveData.value?.dataState == DataState.STATE_SUCCESS))
        }

    }

    /**
     * Both requests are started before either is awaited, so they overlap; the await order does
     * not change the result.
     */
    inner class PickListInfoFetchCoroutine constructor(private val scope: CoroutineScope) {

        suspend fun run() {
            val pickListInfo = scope.async  {
                PickListFetchAsync().run()
            }

            val metaPickListInfo = scope.async  {
                MetaPickListFetchAsync().run()
            }

            pickListInfo.await()
            metaPickListInfo.await()
        }
    }

    /**
     * Asks for the meta pick lists named in the request string and posts the answer into
     * jsonObjectLiveData.
     */
    inner class MetaPickListFetchAsync {

        suspend fun run() {

            // Items are separated by ";" and each pairs an object with a field by a comma;
            // setMetaPickListDao stores each key of the answer's object as the row key.
            val data = MetaPickListReqData("Listing__c,Furnishing_Type__c;Contact,Agreement__c;Contact,Buyer_Type__c;Contact,Category__c;Contact,Contact_Roles__c;Contact,Gender__c;Contact,Inspection__c;Contact,LeadSource;Contact,Lead_Status__c;Contact,Phone;Contact,RecordTypeId;Contact,Salutation;Contact,Viewed_Properties__c;Lead,Rating;Lead,Record_Type__c;Lead,Status;Listing__c,Ad_Level__c;Listing__c,CurrencyIsoCode;Listing__c,Display_Price__c;Listing__c,Distribution_Channels__c;Listing__c,Fees__c;Listing__c,Floor_Zone__c;Listing__c,Listing_Status__c;Listing__c,Ownership__c;Listing__c,Payment_Method__c;Listing__c,Segment__c;Property__c,Estate_Type__c;Tower__c,Segmentation__c;Tower__c,Tower_Type__c;Unit__c,Unit_Of_Measurement__c;Unit__c,Lot_Measure__c;Unit__c,Saleable_Measure__c;Unit__c,Common_Area_Measure__c;Unit__c,Gross_Measure__c")

            getRepo().queryMetaPickList(data, jsonObjectLiveData)
        }

    }

    /**
     * Asks for the pick lists named in the request string and posts the answer into
     * pickListLiveData.
     */
    inner class PickListFetchAsync {

        suspend fun run() {

            // A fixed ";"-separated list whose last item has no trailing ";", followed directly by
            // whatever getfilters() returns for the session's custom field mapping, or by nothing
            // when systemInfo or the mapping is null.
            val data = PickListReqData(
                "TaskTarget_Category__c;" +
                        "TaskType__cContact;" +
                        "TaskType__cListing__c;" +
                        "ContactRelationship_Type__c;" +
                        "ContactContact_Source__c;" +
                        "ContactIndustry__c;" +
                        "ContactLanguage__c;" +
                        "ContactNationality__c;" +
                        "ContactPreference_Way__c;" +
                        "ContactTags__c;" +
                        "ContactType__c;" +
                        "Contactcontact_1617702942246;" +
                        "Contactcontact_1617702950034;" +
                        "Contactcontact_1617702957522;" +
                        "LeadDead_Lead_Detail__c;" +
                        "Leadlead_1617696661944;" +
                        "Leadlead_1617702973139;" +
                        "Leadlead_1617702978265;" +
                        "Leadlead_1617702987587;" +
                        "Listing__cCondition__c;" +
                        "Listing__cFacilities__c;" +
                        "Listing__cKey_Type__c;" +
                        "Listing__cProperty_Checklist__c;" +
                        "Listing__cProperty_Tenure__c;" +
                        "Listing__cValuation_Bank__c;" +
                        "Listing__clisting_1617702851210;" +
                        "Listing__clisting_1617702865393;" +
                        "Listing__clisting_1617702873401;" +
                        "Property__cBuilding_Permit__c;" +
                        "Property__cBuilding_Style__c;" +
                        "Property__cDeveloper__c;" +
                        "Property__cElectricity_Capacity__c;" +
                        "Property__cFacilities__c;" +
                        "Property__cTitle__c;" +
                        "Property__cTransportation__c;" +
                        "Property__cWaterSource__c;" +
                        "Property__ccommunity_1617702609921;" +
                        "Property__ccommunity_1617702615865;" +
                        "Property__ccommunity_1617702625435;" +
                        "Property__cmulti_unit_1617702214066;" +
                        "Property__cmulti_unit_1617702227290;" +
                        "Property__cmulti_unit_1617702239546;" +
                        "Property__csingle_dwelling_1617702655274;" +
                        "Property__csingle_dwelling_1617702662162;" +
                        "Property__csingle_dwelling_1617702671203;" +
                        "Tower__cBuilding_Status__c;" +
                        "Tower__cBuilding_Type__c;" +
                        "Tower__cFacilities__c;" +
                        "Tower__cLand_Tenure__c;" +
                        "Tower__ctower_1617702684522;" +
                        "Tower__ctower_1617702689834;" +
                        "Tower__ctower_1617702696820;" +
                        "Unit__cBasement_Detail__c;" +
                        "Unit__cCommon_Wall__c;" +
                        "Unit__cCooling__c;" +
                        "Unit__cFacing__c;" +
                        "Unit__cFeatures__c;" +
                        "Unit__cFlooring__c;" +
                        "Unit__cHeating_Fuel__c;" +
                        "Unit__cHeating__c;" +
                        "Unit__cProperty_Type__c;" +
                        "Unit__cRoof__c;" +
                        "Unit__cSiding__c;" +
                        "Unit__cView_Types__c;" +
                        "Unit__chouse_1617702719268;" +
                        "Unit__chouse_1617702733400;" +
                        "Unit__chouse_1617702808019;" +
                        "Unit__cunit_1617702822338;" +
                        "Unit__cunit_1617702828067;" +
                        "Unit__cunit_1617702837546" +

                        (SessionState.systemInfo?.customFieldsMapping?.let { it.getfilters() } ?: "")
            )

            getRepo().queryPickList(data, pickListLiveData)
        }

    }

    /**
     * Performs the cache-key sync: builds one request from the stored keys, sends it, and on
     * success writes every part of the answer to the database.
     */
    inner class SyncLocalDataCoroutine constructor(private val context: Context) {

        suspend fun run() {
            // Each request carries the cache keys stored by the last sync, so the server answers
            // only what changed; a missing location key asks for all locations of the company.
            val db = PRDatabase.getDatabase(context)
            // May be null when no login response is held; the null then travels into the request
            // and into the stored location keys.
            val companyId = SessionState.loginResp?.userInfo?.companyR?.companyIdC
            val locationReqs = db.allLocationReqDao().getAll().toMutableList()
            // Duplicate location keys from the table are reduced to the last one per cache key
            // before sending.
            dedupeLocationReqs(locationReqs)
            if (locationReqs.isEmpty()) {
                locationReqs.add(LocationReq("0", companyId))
            }
            // Config and system keys go out either as stored or, when a built-in key is missing,
            // as the full built-in lists from mergeConfigReqs and mergeSystemReqs.
            val body = AllPickListReqData(
                locationReqs,
                mergeConfigReqs(db.allConfigReqDao().getAll().toList()),
                mergeSystemReqs(db.allSystemReqDao().getAll().toList())
            )
            getRepo().queryAllPickList(body, allPickListLiveData)
            // The result is posted to the main thread; yielding lets it land before it is read.
            yield()
            // Writes run in order: meta pick lists and pick lists are added, the config and system
            // key tables are merged and rewritten, the location keys are replaced, and the
            // locations and SessionState.locationTree are rebuilt last.
            if (allPickListLiveData.value?.dataState == DataState.STATE_SUCCESS) {
                setMetaPickListDaoByAll(context)
                setPickListDaoByAll(context)
                setConfigReqDao(context)
                setSystemReqDao(context)
                setLocationReqDao(context, companyId)
                setLocationDaoByAll(context)
            }
            // Published whatever the outcome, so observers learn that the sync ended and can read
            // its state from the value.
            pickListSyncLiveData.value = allPickListLiveData.value
        }

    }

}

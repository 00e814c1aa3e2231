/*
 * Backs a commercial tower and unit form by loading picklist options through DatabaseUtil and
 * passing draft, save, submission-check, main-record and lookup requests to the repository.
 * Database results are published on plain MutableLiveData fields. Repository calls go through
 * launchOnMain and receive a StateLiveData that the repository fills. Each request method stands
 * alone, and callers observe the matching field to get its result.
 */
package com.priratec.properties.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.priratec.common.base.viewmodel.BaseViewModel
import com.priratec.common.bean.LookupFieldSearchReq
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DatabaseUtil
import com.priratec.net.http.net.StateLiveData
import com.priratec.opportunities.bean.LookupFieldResp
import com.priratec.properties.bean.request.GetDraftReq
import com.priratec.properties.bean.request.SaveCommercialTowerReq
import com.priratec.properties.bean.request.SaveCommercialUnitReq
import com.priratec.properties.bean.response.CommercialTowerDraftRecordRsp
import com.priratec.properties.bean.response.CommercialUnitDraftRecordRsp
import com.priratec.properties.bean.response.HasSubmitRsp
import com.priratec.properties.bean.response.UpdateFloorRsp
import app.property.repo.EmptyPropertyRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The repo handles every request that is not a DatabaseUtil read.
 */
class CreateCommercialTowerViewModel(private val repo: EmptyPropertyRepo) : BaseViewModel() {

    /**
     * Only queryUnitTypeForDb fills this field. metaPickListLiveData carries the same element type
     * for a different field list, so an observer must watch the right one.
     */
    val unitTypeLiveData = MutableLiveData<Array<MetaPickListData>>()
    /**
     * The StateLiveData fields are handed to repo methods that write the result, and this class
     * never sets them itself.
     */
    val towerDraftLiveData = StateLiveData<CommercialTowerDraftRecordRsp>()
    val unitDraftLiveData = StateLiveData<CommercialUnitDraftRecordRsp>()

    val saveTowerLiveData = StateLiveData<String>()
    val saveUnitLiveData = StateLiveData<String>()
    val hasSubmitLiveData = StateLiveData<HasSubmitRsp>()
    val pickListLiveData = MutableLiveData<Array<PickListData>>()
    val metaPickListLiveData = MutableLiveData<Array<MetaPickListData>>()
    val updateFloorLiveData = StateLiveData<UpdateFloorRsp>()
    val pullMainRecordLiveData = StateLiveData<String>()
    val lookupFieldLiveData = StateLiveData<Array<LookupFieldResp>>()
    val customUnitsLiveData = MutableLiveData<Array<PickListData>>()

    fun queryUnitTypeForDb(context: Context) {
        launchOnIO {
            // Keys here are written "Object,Field" with a comma, while queryPickListForDb joins
            // object and field with no separator. Keep each list in the style its method already
            // uses.
            val fields = arrayOf(
                "Commercial_Unit__c,UnitType__c",
                "Commercial_Listing__c,CurrencyIsoCode",
            )
            val datas = DatabaseUtil.getMetaPickListByFields(context, fields)
            // postValue can be called from any thread, so it works whatever thread launchOnIO runs
            // on.
            unitTypeLiveData.postValue(datas)
        }
    }

    /**
     * 加载Tower Draft 数据
     */
    fun loadMyDraft(request: GetDraftReq) {
        launchOnMain {
            repo.queryCommercialTowerDraftRecord(request, towerDraftLiveData)
        }
    }
    /**
     * 加载 Unit Draft 数据
     */
    fun loadCommercialUnitDraft(request: GetDraftReq) {
        launchOnMain {
            repo.queryCommercialUnitMyDraftRecord(request, unitDraftLiveData)
        }
    }

    /**
     * 从数据库获取Custom Unit
     */
    fun loadCustomUnitsFromDb(context: Context, custom: Array<String>) {
        // viewModelScope.launch with no dispatcher runs on the main thread, so the database read
        // below also runs there.
        viewModelScope.launch {
             val record = DatabaseUtil.getPickListDataByName(context, custom, "Picklist")
            // Setting value directly is allowed because this coroutine stays on the main thread.
            customUnitsLiveData.value = record
        }
    }

    fun saveTowerData(request: SaveCommercialTowerReq) {
        launchOnMain {
            repo.saveCommercialTowerData(request, saveTowerLiveData)
        }
    }

    fun saveUnitData(request: SaveCommercialUnitReq) {
        launchOnMain {
            repo.saveCommercialUnitData(request, saveUnitLiveData)
        }
    }

    fun queryHasSubmittedRecord(request: GetDraftReq) {
        launchOnMain {
            repo.queryHasSubmittedRecord(request, hasSubmitLiveData)
        }
    }

    fun queryPickListForDb(context: Context) {
        launchOnIO {
            // Entries here have no comma between object and field, unlike the meta picklist lists.
            val fields = arrayOf(
                "Commercial_Unit__cFacing__c",
                "Commercial_Unit__cView_Types__c",
                "Commercial_Unit__cFeatures__c",
                "Commercial_Property__cDeveloper__c",
                "Commercial_Tower__cFacilities__c",
                "Commercial_Tower__cBuilding_Grade__c",
                )
            val datas = DatabaseUtil.getPickListByFields(context, fields)
            pickListLiveData.postValue(datas)
        }
    }

    fun queryMetaPickListFromDb(context: Context) {
        viewModelScope.launch {
            // This does the same job as launchOnIO but spells out the IO dispatcher, so postValue
            // is needed rather than setting value.
            withContext(Dispatchers.IO) {
                val fields = arrayOf(
                    "Commercial_Tower__c,Unit_Of_Measurement__c",
                    "Commercial_Tower__c,Building_Deco__c",
                    "Commercial_Property__c,Sale_Or_Lease__c",
                    "Commercial_Tower__c,ManagementType__c",
                    "Commercial_Tower__c,Floor_System__c",
                    "Commercial_Listing__c,CurrencyIsoCode",
                )
                val datas = DatabaseUtil.getMetaPickListByFields(context, fields)
                metaPickListLiveData.postValue(datas)
            }
        }
    }


    fun pullMainRecord(request: GetDraftReq) {
        launchOnMain {
            repo.pullMainRecord(request, pullMainRecordLiveData)
        }
    }

    /**
     * 全局搜索LookupField数据
     */
    fun lookupFieldSearch(lookupFieldSearchReqData: LookupFieldSearchReq): Job = launchOnMain {
        repo.queryLookupCompanyFieldsAsync(lookupFieldSearchReqData, lookupFieldLiveData)
    }

}

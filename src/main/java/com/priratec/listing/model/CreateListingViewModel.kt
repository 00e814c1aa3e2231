/*
 * Backs the create-listing screen. Each public method starts a coroutine in viewModelScope and
 * returns nothing; its result arrives through one of the exposed LiveData fields, which the screen
 * observes. Network queries pass a StateLiveData to ListingRepo, and the repo fills it. Picklist
 * reads call DatabaseUtil on the IO dispatcher and publish the resulting array to a
 * MutableLiveData. Methods can be called in any order, but repeating a call overwrites the same
 * LiveData, so the latest value to arrive wins.
 */
package com.priratec.listing.model

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.listing.model.DraftSubmitRsp
import app.listing.repo.ListingRepo

import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DatabaseUtil
import com.priratec.listing.bean.QueryListingDetailReq
import com.priratec.listing.bean.request.LookupFieldSearchReqData
import com.priratec.listing.bean.response.AgentSearchResp
import com.priratec.listing.bean.response.DraftRecordRequest
import com.priratec.listing.bean.response.DraftRecordRsp
import com.priratec.listing.bean.response.QueryCreateListingRsp
import com.priratec.listing.bean.response.Rental
import com.priratec.listing.bean.response.UnitDetailRsp
import com.priratec.net.http.net.StateLiveData

import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateListingViewModel(private val repo: ListingRepo) : ViewModel() {

    /**
     * These StateLiveData fields are handed to ListingRepo methods, which write the outcome into
     * them; the view model never sets them itself.
     */
    val unitDetailLiveData = StateLiveData<UnitDetailRsp>()
    val draftRecordLiveData = StateLiveData<DraftRecordRsp>()
    val draftSubmitLiveData = StateLiveData<DraftSubmitRsp>()
    val rentalLiveData = StateLiveData<Rental>()
    val createListingLiveData = StateLiveData<QueryCreateListingRsp>()
    val agentSearchLiveData = StateLiveData<Array<AgentSearchResp>>()

    /**
     * Each of these four is written by one method only: priceUnitMetaLiveData by
     * queryCreateListingPriceUnit, metaPickListLiveData by queryDBConfigData,
     * fieldPickListLiveData by getPickListDataFromDB, and customPickListLiveData by
     * getCustomUnitsFromDB.
     */
    val priceUnitMetaLiveData = MutableLiveData<Array<MetaPickListData>>()
    val metaPickListLiveData = MutableLiveData<Array<MetaPickListData>>()
    val fieldPickListLiveData = MutableLiveData<Array<PickListData>>()
    val customPickListLiveData = MutableLiveData<Array<PickListData>>()

    //fieldName arrays
    private fun getPickListDataFromDB(context: Context, fieldName: Array<String>) {
        viewModelScope.launch {
            val listData = withContext(IO) {
                DatabaseUtil.getPickListByFields(context, fieldName)
            }
            // postValue queues the update for the main thread; if two posts land before it runs,
            // observers see only the last one.
            fieldPickListLiveData.postValue(listData)
        }
    }


    /**
     * 从DB查询meta picklist数据
     * @param fieldName 例如 Listing__c,CurrencyIsoCode
     */
    private fun queryMetaPickListFromDB(context: Context, fieldName: Array<String>) {
        viewModelScope.launch {
            val listData = withContext(IO) {
                DatabaseUtil.getMetaPickListByFields(context, fieldName)
            }
            metaPickListLiveData.postValue(listData)
        }
    }

    /**
     * Starts two independent coroutines, so metaPickListLiveData and fieldPickListLiveData may
     * update in either order.
     */
    fun queryDBConfigData(context: Context) {
        queryMetaPickListFromDB(
            context, arrayOf(
                "Listing__c,Listing_Status__c",
                "Listing__c,CurrencyIsoCode",
                "Listing__c,Segment__c",
                "Listing__c,Fees__c",
                "Listing__c,Furnishing_Type__c",
                "Listing__c,Payment_Method__c"
            )
        )

        // These keys join object and field with no separator, while the meta picklist query above
        // uses a comma between them. The two DatabaseUtil lookups are given different key formats.
        getPickListDataFromDB(
            context, arrayOf(
                "Listing__cFacilities__c",
                "Listing__cCondition__c"
            )
        )
    }


    fun queryUnitDetail(req: QueryListingDetailReq) {
        viewModelScope.launch {
            repo.queryUnitDetail(req, unitDetailLiveData)
        }
    }

    fun queryUnitLatestListing(req: QueryListingDetailReq) {
        viewModelScope.launch {
            repo.queryUnitLatestListing(req, rentalLiveData)
        }
    }


    /**
     * Unlike the other methods, this one returns its Job. A caller can join it before reading
     * priceUnitMetaLiveData, or cancel it.
     */
    fun queryCreateListingPriceUnit(context: Context): Job {

        return viewModelScope.launch {
            val listData = withContext(IO) {
                // Some of these keys also appear in queryDBConfigData, but the results go to a
                // separate LiveData, so the two queries never overwrite each other's arrays.
                DatabaseUtil.getMetaPickListByFields(context, arrayOf("Listing__c,CurrencyIsoCode",
                    "Unit__c,Unit_Of_Measurement__c",
                    "Listing__c,Segment__c",
                    "Tower__c,Tower_Type__c",
                    "Listing__c,Furnishing_Type__c"
                    ))
            }
            priceUnitMetaLiveData.postValue(listData)
        }
    }

    fun getCustomUnitsFromDB(context: Context, custom: Array<String>) {
        viewModelScope.launch {
            val list = withContext(IO) {
                DatabaseUtil.getPickListDataByName(context, custom, "Picklist")
            }
            // setValue is allowed here because viewModelScope runs on the main thread. The
            // database read above runs on IO through withContext(IO), like the other
            // database reads.
            customPickListLiveData.setValue(list)
        }
    }

    /**
     * The repo call is wrapped in withContext(IO), so it is entered off the main thread, and its
     * result lands in draftSubmitLiveData.
     */
    fun queryEU19MyDraftRecord(recordRequest: DraftRecordRequest) {
        viewModelScope.launch {
            withContext(IO) {
                repo.queryEU19MyDraftRecord(recordRequest, draftSubmitLiveData)
            }
        }
    }


    /**
     * The result is delivered through createListingLiveData.
     */
    fun findExistingListing(req: QueryListingDetailReq) {
        viewModelScope.launch {
            repo.findExistingListing(req, createListingLiveData)
        }
    }


    /**
     * Lookup results arrive as an array in agentSearchLiveData.
     */
    fun queryLookupFieldsAsync(lookupFieldSearchReqData: LookupFieldSearchReqData) {
        viewModelScope.launch {
            repo.queryLookupFieldsAsync(lookupFieldSearchReqData, agentSearchLiveData)
        }
    }

    /**
     *查询需要的草稿数据
     */
    fun queryMyDraftRecord(recordRequest: DraftRecordRequest) {
        // Like queryEU19MyDraftRecord, the repo is entered on the IO dispatcher, but here the
        // result is delivered through draftRecordLiveData.
        viewModelScope.launch {
            withContext(IO) {
                repo.queryMyDraftRecord(recordRequest, draftRecordLiveData)
            }
        }
    }

}

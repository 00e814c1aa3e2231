/*
 * Holds the data for a commercial opportunity screen. Each public method starts a coroutine that
 * asks the repository or the local database for data and delivers the result through one of the
 * LiveData fields, which the UI observes. Repository calls are handed the StateLiveData to fill
 * themselves, so this class never sees their results. The two MutableLiveData fields are set here
 * directly from DatabaseUtil queries. The methods share no state besides these fields.
 */
package com.priratec.opportunities.model

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.priratec.common.base.viewmodel.BaseViewModel
import com.priratec.common.bean.CommercialListingsResp
import com.priratec.common.bean.LookupFieldSearchReq
import com.priratec.common.bean.OwnerSearchResp
import com.priratec.common.db.entities.Location
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.utils.DatabaseUtil
import com.priratec.net.http.net.StateLiveData
import com.priratec.opportunities.bean.LookupFieldResp
import com.priratec.opportunities.bean.LookupFieldSearchReqData
import com.priratec.opportunities.bean.NewDevOppDetailReq
import com.priratec.opportunities.bean.OppoListingsReqData
import com.priratec.opportunities.bean.OppoSaveFieldReq
import com.priratec.opportunities.bean.OppoSaveFieldResp
import com.priratec.opportunities.bean.OppoViewSheetHistResp
import com.priratec.opportunities.bean.OpportunityDetailResp

import app.opportunities.repo.OpportunitiesRepo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OpportunitiesCommercialViewModel(
    private val repo: OpportunitiesRepo
) :
    BaseViewModel() {

    /**
     * Filled by the repository when queryAllAgent runs.
     */
    val ownerSearchLiveData = StateLiveData<Array<OwnerSearchResp>>()

    val opportunityDetailLiveData = StateLiveData<Array<OpportunityDetailResp>>()

    /**
     * Set from the local database rather than through the repository, so it carries no request
     * state.
     */
    val locationLiveData = MutableLiveData<Array<Location>>()

    val oppoViewSheetHistLiveData = StateLiveData<Array<OppoViewSheetHistResp>>()

    val metaPickListLiveData = MutableLiveData<Array<MetaPickListData>>()

    val lookupFieldLiveData = StateLiveData<Array<LookupFieldResp>>()

    val oppoSaveFieldLiveData = StateLiveData<OppoSaveFieldResp>()

    val commercialListingLiveData = StateLiveData<Array<CommercialListingsResp>>()

    /**
     * Results go to lookupFieldLiveData, while queryAllAgent fills ownerSearchLiveData.
     */
    fun lookupFieldSearch(lookupFieldSearchReqData: LookupFieldSearchReq) = launchOnMain {
        repo.queryLookupCompanyFieldsAsync(lookupFieldSearchReqData, lookupFieldLiveData)
    }

    fun queryAllAgent(lookupFieldSearchReqData: LookupFieldSearchReqData) {
        launchOnMain {
            repo.queryLookupFieldsAsync(lookupFieldSearchReqData, ownerSearchLiveData)
        }
    }

    fun queryCommercialListingAsync(queryListingReqData: OppoListingsReqData) {
        // Uses viewModelScope directly, so the coroutine is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            // the repository call runs off the main thread
            withContext(Dispatchers.IO) {
                repo.queryCommercialListingAsync(queryListingReqData, commercialListingLiveData)
            }
        }
    }

    fun queryFilterHistory(oppoId: String?) = launchOnMain {
        // The request body is a one-entry map; for example, oppoId "A1" gives {oppId=A1}.
        val map = hashMapOf("oppId" to oppoId)
        repo.queryFilterHistoryAsync(map as HashMap<String, String>, oppoViewSheetHistLiveData)
    }

    fun queryLocationAll(context: Context) {
        launchOnMain {
            val locationArray = DatabaseUtil.getLocationAll(context)
            // Assigned through value, which LiveData accepts only on the main thread, unlike the
            // postValue used in querySelectUnitData.
            locationLiveData.value = locationArray
        }
    }

    fun queryOpportunityDetail(oppoId: NewDevOppDetailReq) = launchOnMain {
        repo.queryOpportunityDetail(oppoId, opportunityDetailLiveData)
    }

    fun querySelectUnitData(context: Context) {
        launchOnIO {
            // pick lists to load, each given as "object,field"
            val ss = arrayOf(
                "Commercial_Unit__c,Lettable_Measure__c",
                "Commercial_Listing__c,CurrencyIsoCode",
                "Commercial_Listing__c,Listing_Status__c",
                "Commercial_Property__c,Estate_Type__c"
            )
            // Returns the entries for all four object and field pairs in one array.
            val datas = DatabaseUtil.getMetaPickListByFields(context, ss)
            // postValue may be called from any thread. Observers get the value later on the main
            // thread, and if several posts arrive before then, only the last is delivered.
            metaPickListLiveData.postValue(datas)
        }
    }

    /**
     * The save outcome arrives as a single response object, not an array.
     */
    fun saveOpportunityFieldValue(oppSaveReq: OppoSaveFieldReq) = launchOnMain {
        repo.saveOpportunityFieldValue(oppSaveReq, oppoSaveFieldLiveData)
    }
}

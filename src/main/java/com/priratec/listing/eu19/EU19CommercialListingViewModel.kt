/*
 * Backs a commercial listing detail screen. queryEU19CommercialListingDetail fills listingDetail
 * through the repository. After that, loadPickLists takes the first listing record and looks up
 * each of its coded fields in the local "Picklist" table, posting each result to its own LiveData.
 * Customer picklists for a given set of field names are queried separately into two read-only
 * streams. All work runs in viewModelScope, so it stops when the ViewModel is cleared, and
 * loadPickLists must run only after listingDetail holds data.
 */
package com.priratec.listing.eu19

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.listing.model.CommercialListingDetailResponse
import app.listing.repo.ListingRepo
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DatabaseUtil
import com.priratec.listing.bean.QueryListingDetailReq
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EU19CommercialListingViewModel(
    private val repo: ListingRepo,
) : ViewModel() {

    /**
     * Each of these eight fields is written only by its own private loader below, which takes the
     * code from the matching field of the first listing record.
     */
    val conditionName = MutableLiveData<PickListData>()
    val inspection = MutableLiveData<PickListData>()
    val incompleteLevel = MutableLiveData<PickListData>()
    val levyBase = MutableLiveData<PickListData>()
    val existingUsage = MutableLiveData<PickListData>()
    val licencePeriod = MutableLiveData<PickListData>()
    val decorationC = MutableLiveData<PickListData>()
    val sellStatusC = MutableLiveData<PickListData>()
    /**
     * Kept private behind a read-only LiveData so that only the query methods below can publish
     * customer picklists.
     */
    private val _customerPickList = MutableLiveData<Array<PickListData>>()
    val customerPickList: LiveData<Array<PickListData>> get() = _customerPickList
    private val _customerMulPickList = MutableLiveData<Array<PickListData>>()
    val customerMulPickList: LiveData<Array<PickListData>> get() = _customerMulPickList
    val listingDetail = StateLiveData<CommercialListingDetailResponse>()

    /**
     * Each loader launches its own coroutine, so the eight lookups finish in any order. If
     * loadPickLists is called twice, the lookup that finishes last sets the value.
     */
    private fun loadDecorationC(context: Context, condition: String) {
        viewModelScope.launch {
            val data = DatabaseUtil.getSingleData(context, condition, "Picklist")
            decorationC.postValue(data)
        }
    }

    private fun getConditionNameFromDB(context: Context, condition: String) {
        viewModelScope.launch {
            val data = DatabaseUtil.getSingleData(context, condition, "Picklist")
            conditionName.postValue(data)
        }
    }


    private fun loadExistingUsageName(context: Context, condition: String) {
        viewModelScope.launch {
            val data = DatabaseUtil.getSingleData(context, condition, "Picklist")
            existingUsage.postValue(data)
        }
    }

    private fun loadIncompleteLevelName(context: Context, condition: String) {
        viewModelScope.launch {
            val data = DatabaseUtil.getSingleData(context, condition, "Picklist")
            incompleteLevel.postValue(data)
        }
    }

    private fun loadInspectionName(context: Context, condition: String) {
        viewModelScope.launch {
            val data = DatabaseUtil.getSingleData(context, condition, "Picklist")
            inspection.postValue(data)
        }
    }

    private fun loadLevyBaseName(context: Context, condition: String) {
        viewModelScope.launch {
            val data = DatabaseUtil.getSingleData(context, condition, "Picklist")
            levyBase.postValue(data)
        }
    }

    private fun loadLicencePeriod(context: Context, condition: String) {
        viewModelScope.launch {
            val data = DatabaseUtil.getSingleData(context, condition, "Picklist")
            licencePeriod.postValue(data)
        }
    }

    private fun loadSellStatusC(context: Context, condition: String) {
        viewModelScope.launch {
            val data = DatabaseUtil.getSingleData(context, condition, "Picklist")
            sellStatusC.postValue(data)
        }
    }

    /**
     * This runs the same query as queryCustomerPickListFromDB and differs only in which LiveData
     * receives the array. That lets the two streams hold results for different field sets at once.
     */
    fun queryCustomerMulPickListFromDB(context: Context, fields: Array<String>) {
        viewModelScope.launch {
            val datas = DatabaseUtil.queryDBPickListByFieldsAsync(context, fields)
            _customerMulPickList.postValue(datas)
        }
    }

    fun queryCustomerPickListFromDB(context: Context, fields: Array<String>) {
        viewModelScope.launch {
            val datas = DatabaseUtil.queryDBPickListByFieldsAsync(context, fields)
            _customerPickList.postValue(datas)
        }
    }

    // Resolves the picklist entries referenced by the first listing record.
    fun loadPickLists(context: Context) {
        // listingDetail.value is read at call time. If the detail request has not finished or
        // returned no listing records, the chain yields null and no lookup starts. A null field is
        // skipped, so its LiveData keeps its previous value.
        listingDetail.value?.data?.dataobj?.listingData?.firstOrNull()?.let {
            it.ConditionC?.let { conditionName -> getConditionNameFromDB(context, conditionName) }
            it.inspectionC?.let { i -> loadInspectionName(context, i) }
            it.incompleteLevelC?.let { il -> loadIncompleteLevelName(context, il) }
            it.levyBaseC?.let { lb -> loadLevyBaseName(context, lb) }
            it.existingUsageC?.let { eu -> loadExistingUsageName(context, eu) }
            // The licencePeriodByC field feeds the licencePeriod LiveData.
            it.licencePeriodByC?.let { lp -> loadLicencePeriod(context, lp) }
            it.decorationC?.let { dc -> loadDecorationC(context, dc) }
            it.sellStatusC?.let { sc -> loadSellStatusC(context, sc) }
        }
    }

    /**
     * The returned Job lets the caller cancel or join the request. The repository call's return
     * value is discarded, and listingDetail is passed in, so observers read the outcome from that
     * LiveData.
     */
    fun queryEU19CommercialListingDetail(req: QueryListingDetailReq): Job =
        viewModelScope.launch {
            repo.queryEU19CommercialListingDetail(req, listingDetail)
        }
}

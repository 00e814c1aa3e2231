/*
 * Backs a commercial listing detail screen. queryCommercialListingDetail has the repository fill
 * commercialListingDetailState. loadPickListNames then takes the first listing from that state and
 * starts one coroutine for each code that is present. Each coroutine resolves its code to a single
 * picklist record and posts it to its own LiveData. Customer picklist arrays are fetched
 * separately by field name and exposed read-only. All work runs in viewModelScope, so it is
 * cancelled when the ViewModel is cleared.
 */
package com.priratec.listing.model

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DatabaseUtil
import com.priratec.listing.bean.CommercialListingDetailResp
import com.priratec.listing.bean.QueryListingDetailReq
import com.priratec.net.http.net.StateLiveData
import app.listing.repo.ListingRepo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CommercialListingViewModel(
    private val repo: ListingRepo
) : ViewModel() {

    /**
     * Each of these eight holders is written only by its matching private loader, which posts
     * whatever the picklist lookup returns. A holder keeps its previous value if its code is
     * absent on a later load.
     */
    val conditionData = MutableLiveData<PickListData?>()
    val inspectionData = MutableLiveData<PickListData?>()
    val incompleteLevelData = MutableLiveData<PickListData?>()
    val levyBaseData = MutableLiveData<PickListData?>()
    val existingUsageData = MutableLiveData<PickListData?>()
    val licencePeriodData = MutableLiveData<PickListData?>()
    val decorationData = MutableLiveData<PickListData?>()
    val sellStatusData = MutableLiveData<PickListData?>()
    /**
     * Kept private and mutable so that only this class can post to it, while observers read it
     * through the LiveData getters below.
     */
    private val customerPickListData = MutableLiveData<Array<PickListData>?>()
    private val customerMulPickListData = MutableLiveData<Array<PickListData>?>()
    val commercialListingDetailState: StateLiveData<CommercialListingDetailResp> =
        StateLiveData()

    val customerPickList: LiveData<Array<PickListData>?>
        get() = customerPickListData

    val customerMulPickList: LiveData<Array<PickListData>?>
        get() = customerMulPickListData


    /**
     * All eight private loaders follow the same pattern. Each one launches a coroutine, looks up
     * the condition code in the "Picklist" table, and posts the result. postValue can be called
     * from any thread. If several posts arrive before the main thread handles them, observers see
     * only the last one.
     */
    private fun loadDecorationFromDB(context: Context, condition: String) {
        viewModelScope.launch {
            val data =
                DatabaseUtil.getSingleData(
                    context,
                    condition,
                    "Picklist",
                )
            decorationData.postValue(data)
        }
    }

    private fun getConditionNameFromDB(context: Context, condition: String) {
        viewModelScope.launch {
            val data =
                DatabaseUtil.getSingleData(
                    context,
                    condition,
                    "Picklist",
                )
            conditionData.postValue(data)
        }
    }

    private fun loadExistingUsageFromDB(context: Context, condition: String) {
        viewModelScope.launch {
            val data =
                DatabaseUtil.getSingleData(
                    context,
                    condition,
                    "Picklist",
                )
            existingUsageData.postValue(data)
        }
    }

    private fun loadIncompleteLevelFromDB(context: Context, condition: String) {
        viewModelScope.launch {
            val data =
                DatabaseUtil.getSingleData(
                    context,
                    condition,
                    "Picklist",
                )
            incompleteLevelData.postValue(data)
        }
    }

    private fun loadInspectionFromDB(context: Context, condition: String) {
        viewModelScope.launch {
            val data =
                DatabaseUtil.getSingleData(
                    context,
                    condition,
                    "Picklist",
                )
            inspectionData.postValue(data)
        }
    }

    private fun loadLevyBaseFromDB(context: Context, condition: String) {
        viewModelScope.launch {
            val data =
                DatabaseUtil.getSingleData(
                    context,
                    condition,
                    "Picklist",
                )
            levyBaseData.postValue(data)
        }
    }

    private fun loadLicencePeriodFromDB(context: Context, condition: String) {
        viewModelScope.launch {
            val data =
                DatabaseUtil.getSingleData(
                    context,
                    condition,
                    "Picklist",
                )
            licencePeriodData.postValue(data)
        }
    }

    private fun loadSellStatusFromDB(context: Context, condition: String) {
        viewModelScope.launch {
            val data =
                DatabaseUtil.getSingleData(
                    context,
                    condition,
                    "Picklist",
                )
            sellStatusData.postValue(data)
        }
    }

    /**
     * This query and queryCustomerPickListFromDB make the same DatabaseUtil call and differ only
     * in the holder they fill. Two quick calls launch two coroutines, and whichever finishes last
     * sets the value.
     */
    fun queryCustomerMulPickListFromDB(context: Context, fields: Array<String>) {
        viewModelScope.launch {
            val datas =
                DatabaseUtil.queryDBPickListByFieldsAsync(
                    context,
                    fields
                )
            customerMulPickListData.postValue(datas)
        }
    }

    fun queryCustomerPickListFromDB(context: Context, fields: Array<String>) {
        viewModelScope.launch {
            val datas =
                DatabaseUtil.queryDBPickListByFieldsAsync(
                    context,
                    fields
                )
            customerPickListData.postValue(datas)
        }
    }


    // Looks up the picklist entries for the codes of the first listing in the loaded detail.
    fun loadPickListNames(context: Context) {
        // The state's value is null until the repository has set it. In that case r is null and no
        // lookup is started, so callers should invoke this after a detail result has arrived.
        val r = commercialListingDetailState.value?.data?.dataobj?.listingData?.get(0)

        // Each code is checked on its own. For example, a listing with a ConditionC but a null
        // sellStatusC triggers only the condition lookup, and sellStatusData keeps its previous
        // value.
        r?.ConditionC?.let { getConditionNameFromDB(context, it) }
        r?.inspectionC?.let { loadInspectionFromDB(context, it) }
        r?.incompleteLevelC?.let { loadIncompleteLevelFromDB(context, it) }
        r?.levyBaseC?.let { loadLevyBaseFromDB(context, it) }
        r?.existingUsageC?.let { loadExistingUsageFromDB(context, it) }
        r?.licencePeriodByC?.let { loadLicencePeriodFromDB(context, it) }
        r?.decorationC?.let { loadDecorationFromDB(context, it) }
        r?.sellStatusC?.let { loadSellStatusFromDB(context, it) }

    }

    /**
     * The repository writes its result straight into commercialListingDetailState instead of
     * returning it. The returned Job lets the caller cancel the request or wait for it to finish.
     */
    fun queryCommercialListingDetail(req: QueryListingDetailReq): Job {
        return viewModelScope.launch {
            repo.queryCommercialListingDetail(
                req,
                commercialListingDetailState
            )
        }
    }
}

/*
 * Holds the state for one listing's detail screen. A repository call fills listingDetail, and
 * loadReferenceNames then reads the first listing record and looks up its stored tag and picklist
 * values in the local database, each result going to its own LiveData. queryDBConfigData loads
 * picklist and meta-picklist option sets for fixed field keys. All work runs in viewModelScope, so
 * it is cancelled when the ViewModel is cleared. loadReferenceNames reads listingDetail.value only
 * once, so it does nothing unless the detail query has already completed.
 */
package com.priratec.listing.eu19

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.listing.model.ListingDetailResponse
import app.listing.repo.ListingRepo

import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DatabaseUtil
import com.priratec.listing.bean.QueryListingDetailReq
import com.priratec.net.http.net.StateLiveData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EU19ListingViewModel(
    private val repo: ListingRepo
) : ViewModel() {

    val pickList = MutableLiveData<Array<PickListData>>()
    val tags = MutableLiveData<Array<PickListData>>()
    val condition = MutableLiveData<PickListData>()
    val lowValuation = MutableLiveData<PickListData>()
    val highValuation = MutableLiveData<PickListData>()
    val listingDetail = StateLiveData<ListingDetailResponse>()
    val metaPickListLiveData = MutableLiveData<Array<MetaPickListData>>()
    val monthlyBills = MutableLiveData<PickListData>()
    val propertyChecklist = MutableLiveData<PickListData>()
    /**
     * Private mutable backing fields keep writes inside this class, while screens observe the
     * read-only LiveData views.
     */
    private val _customerPickList = MutableLiveData<Array<PickListData>>()
    val customerPickList: LiveData<Array<PickListData>>
        get() = _customerPickList
    private val _customerMulPickList = MutableLiveData<Array<PickListData>>()
    val customerMulPickList: LiveData<Array<PickListData>>
        get() = _customerMulPickList

    /**
     * Each single-value lookup launches on viewModelScope, which runs on the main thread, so
     * assigning value directly is allowed here. Concurrent lookups finish in any order, but each
     * writes only its own LiveData.
     */
    private fun getConditionNameFromDB(context: Context, name: String) {
        viewModelScope.launch {
            val data = DatabaseUtil.getSingleData(context, name, "Picklist")
            condition.value = data
        }
    }

    private fun getHighValuationNameFromDB(context: Context, name: String) {
        viewModelScope.launch {
            val data = DatabaseUtil.getSingleData(context, name, "Picklist")
            highValuation.value = data
        }
    }

    private fun getLowValuationNameFromDB(context: Context, name: String) {
        viewModelScope.launch {
            val data = DatabaseUtil.getSingleData(context, name, "Picklist")
            lowValuation.value = data
        }
    }

    private fun getTagsNameFromDB(context: Context, tagNames: Array<String>) {
        viewModelScope.launch {
            val datas = DatabaseUtil.getPickListData(context, tagNames, "Tags")
            tags.value = datas
        }
    }

    private fun getBillsFromDB(context: Context, name: String) {
        viewModelScope.launch {
            val data = DatabaseUtil.getSingleData(context, name, "Picklist")
            monthlyBills.value = data
        }
    }

    private fun getPropertyChecklistFromDB(context: Context, name: String) {
        viewModelScope.launch {
            val data = DatabaseUtil.getSingleData(context, name, "Picklist")
            propertyChecklist.value = data
        }
    }

    /**
     * Unlike the other lookups, this one switches to the IO dispatcher. It must therefore use
     * postValue, because setting value off the main thread throws.
     */
    private fun queryMetaPickListFromDB(context: Context, field: Array<String>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val datas = DatabaseUtil.getMetaPickListByFields(context, field)
                metaPickListLiveData.postValue(datas)
            }
        }
    }

    fun loadReferenceNames(context: Context) {
        // Only the first listing record is used. A null at any step skips every lookup below and
        // leaves earlier results in place.
        val listing = listingDetail.value?.data?.dataobj?.listingData?.firstOrNull()

        // tags are stored as a ";"-separated list
        listing?.tag?.let { tagNames ->
            getTagsNameFromDB(context, tagNames.split(";").toTypedArray())
        }

        // Each field is resolved on its own, so a null field skips only its own lookup and does
        // not clear the old value. Other lookups still run.
        listing?.ConditionC?.let { name ->
            getConditionNameFromDB(context, name)
        }

        listing?.LowValuationBank?.let { name ->
            getLowValuationNameFromDB(context, name)
        }
        // Low and high valuation are both looked up in the "Picklist" category and differ only in
        // the LiveData they fill.
        listing?.HighValuationBank?.let { name ->
            getHighValuationNameFromDB(context, name)
        }

        listing?.monthlyUtilityBillsC?.let { name ->
            getBillsFromDB(context, name)
        }

        listing?.propertyChecklistC?.let { name ->
            getPropertyChecklistFromDB(context, name)
        }
    }

    /**
     * The repository is given listingDetail itself instead of returning a value. Whatever it
     * publishes there is what loadReferenceNames later reads.
     */
    fun queryEU19ListingDetail(req: QueryListingDetailReq) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repo.queryEU19ListingDetail(req, listingDetail)
            }
        }
    }

    /**
     * This runs the same query as queryCustomerPickListFromDB and differs only in its target.
     * Because postValue is used even on the main thread, the result is posted asynchronously
     * rather than set at once.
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

    /**
     * Picklist keys here are object and field names joined with no separator. Meta-picklist keys
     * take the form "Object,Field" with a comma.
     */
    fun queryDBConfigData(context: Context) {
        queryPickListFromDB(
            context, arrayOf(
                "ContactTags__c",
                "Listing__cMonthly_Utility_Bills__c",
                "Listing__cProperty_Checklist__c",
                "Listing__cValuation_Bank__c"
            )
        )

        queryMetaPickListFromDB(
            context = context, field = arrayOf(
                "Listing__c,CurrencyIsoCode",
                "Listing__c,Segment__c",
                "Listing__c,Furnishing_Type__c",
                "Tower__c,Tower_Type__c",
                "Unit__c,Unit_Of_Measurement__c",
                "Listing__c,Listing_Status__c"
            )
        )
    }

    /**
     * This method is public, and every call writes the same pickList. When calls overlap, the one
     * that finishes last sets the value.
     */
    fun queryPickListFromDB(context: Context, field: Array<String>) {
        viewModelScope.launch {
            val datas = DatabaseUtil.getPickListByFields(context, field)
            pickList.value = datas
        }
    }
}

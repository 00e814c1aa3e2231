/*
 * Backs a screen for creating a commercial listing: it loads picklist options from the local
 * database, runs agent lookups, fetches draft records, checks for an existing listing and submits
 * the listing. Each public method starts a coroutine in viewModelScope, so pending work is
 * cancelled when the view model is cleared. For network work, each method passes one of its
 * StateLiveData fields to the matching repository call, and the screen observes that field.
 * Database reads publish their arrays through the MutableLiveData fields. No call order is needed,
 * but repeated calls can overlap, and the last value to arrive is the one observers see.
 */
package com.priratec.listing.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.listing.model.CommercialListingSubmitRequest
import app.listing.model.DraftRecordResponse
import app.listing.repo.ListingEmptyRepo
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DatabaseUtil
import com.priratec.listing.bean.CreateCommercialListingReq
import com.priratec.listing.bean.QueryListingDetailReq
import com.priratec.listing.bean.request.LookupFieldSearchReqData
import com.priratec.listing.bean.response.AgentSearchResp
import com.priratec.listing.bean.response.CommercialDraftRecordRsp
import com.priratec.listing.bean.response.DraftRecordRequest
import com.priratec.listing.bean.response.QueryCreateListingRsp
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every network operation goes through this repository, which gets the LiveData it should report
 * into along with each request.
 */
class CreateCommercialListingViewModel(
    private val repo: ListingEmptyRepo
) : ViewModel() {
    val draftRecordResult = StateLiveData<CommercialDraftRecordRsp>()
    val agentSearchResults = StateLiveData<Array<AgentSearchResp>>()
    /**
     * Both save methods write to this one field, so an observer cannot tell which of them produced
     * a given value.
     */
    val saveResult = StateLiveData<String>()
    val eu19DraftRecordResult = StateLiveData<DraftRecordResponse>()
    val metaPickLists = MutableLiveData<Array<MetaPickListData>>()
    val pickLists = MutableLiveData<Array<PickListData>>()
    val createListingResult = StateLiveData<QueryCreateListingRsp>()
    val customUnits = MutableLiveData<Array<PickListData>>()

    fun findExistingListing(req: QueryListingDetailReq) {
        viewModelScope.launch {
            repo.findExistingListing(req, createListingResult)
        }
    }

    fun getCustomUnitsFromDB(
        context: Context,
        custom: Array<String>
    ) {
        // There is no withContext here, so the coroutine stays on viewModelScope's main
        // dispatcher. That is why setValue below is allowed, because LiveData.setValue throws when
        // called off the main thread.
        viewModelScope.launch {
            val datas = DatabaseUtil.getPickListDataByName(
                context,
                custom,
                "Picklist"
            )
            customUnits.setValue(datas)
        }
    }

    fun queryEU19MyDraftCommercialRecord(recordRequest: DraftRecordRequest) {
        viewModelScope.launch {
            // This repository call runs on an IO thread. findExistingListing, the lookup search
            // and both save methods instead make their repository calls on the main dispatcher.
            withContext(Dispatchers.IO) {
                repo.queryEU19MyDraftCommercialRecord(recordRequest, eu19DraftRecordResult)
            }
        }
    }

    fun queryLookupFieldsAsync(lookupFieldSearchReqData: LookupFieldSearchReqData) {
        viewModelScope.launch {
            repo.queryLookupFieldsAsync(lookupFieldSearchReqData, agentSearchResults)
        }
    }

    fun queryMyDraftCommercialRecord(recordRequest: DraftRecordRequest) {
        viewModelScope.launch {
            // This call runs on IO like the EU19 draft query, but it reports into
            // draftRecordResult rather than eu19DraftRecordResult.
            withContext(Dispatchers.IO) {
                repo.queryMyDraftCommercialRecord(recordRequest, draftRecordResult)
            }
        }
    }

    /**
     * The Job is returned so the caller can wait for the picklists or cancel the load. The result
     * itself arrives through pickLists, not through the Job.
     */
    fun queryPickList(context: Context): Job {
        return viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Each key joins the object name and the field name with no separator. This is a
                // different form from the comma-separated keys that queryPriceCurrencyIsoCode
                // uses.
                val ss = arrayOf(
                    "Commercial_Listing__cSellStatus__c",
                    "Commercial_Listing__cLicence_Period_By__c",
                    "Commercial_Listing__cIncomplete_Level__c",
                    "Commercial_Listing__cCondition__c",
                    "Commercial_Listing__cCareOf__c",
                    "Commercial_Listing__cLevyBase__c",
                    "Commercial_Listing__cExistingUsage__c",
                    "Commercial_Listing__cInspection__c",
                    "Commercial_Listing__cDecoration__c",
                    "Commercial_Listing__cFacilities__c"
                )
                val datas = DatabaseUtil.queryDBPickListByFieldsAsync(context, ss)
                // postValue is needed here because this line runs on an IO thread.
                pickLists.postValue(datas)
            }
        }
    }

    fun queryPriceCurrencyIsoCode(context: Context): Job {
        return viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Each entry has the form "object,field". Together they select the metadata
                // picklists, with currency first, that are read through getMetaPickListByFields.
                val ss = arrayOf(
                    "Commercial_Listing__c,CurrencyIsoCode",
                    "Commercial_Listing__c,Listing_Status__c",
                    "Commercial_Listing__c,Availability__c",
                    "Commercial_Listing__c,Payment_Method__c",
                    "Commercial_Listing__c,KeenLevel__c",
                    "Commercial_Listing__c,Management_Type__c",
                    "Commercial_Listing__c,Management_Area_Type__c",
                    "Commercial_Listing__c,Ownership__c",
                    "Commercial_Listing__c,Furnishing_Type__c",
                    "Commercial_Listing__c,Inventory__c",
                    "Commercial_Listing__c,Government_Rent_Months__c",
                    "Commercial_Listing__c,Accept_Payment_Method__c"
                )
                val datas = DatabaseUtil.getMetaPickListByFields(context, ss)
                // Like pickLists, this value is posted from the IO thread, so observers get it
                // later on the main thread.
                metaPickLists.postValue(datas)
            }
        }
    }

    fun saveCommercialListing(resp: CreateCommercialListingReq) {
        viewModelScope.launch {
            repo.saveCommercialListing(resp, saveResult)
        }
    }

    /**
     * This is the EU19 counterpart of saveCommercialListing. It takes a different request type but
     * reports into the same saveResult.
     */
    fun saveEU19CommercialListing(resp: CommercialListingSubmitRequest) {
        viewModelScope.launch {
            repo.saveEU19CommercialListing(resp, saveResult)
        }
    }
}

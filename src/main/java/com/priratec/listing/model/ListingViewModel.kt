/*
 * Holds the UI state for listing screens: the listing list, listing and commercial detail, filter
 * fuzzy search, agent lookup, and picklist labels read from the local database. Network requests
 * go through ListingRepo, which receives a StateLiveData and fills it itself. Local lookups run in
 * viewModelScope and publish into MutableLiveData fields that views observe. loadDetailPicklists
 * depends on listingDetailLiveData already being filled by queryListingDetail, and it starts one
 * separate lookup for each non-null detail field. Every coroutine is tied to viewModelScope, so
 * unfinished work is cancelled when the ViewModel is cleared.
 */
package com.priratec.listing.model

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.listing.repo.ListingRepo
import com.priratec.common.business.listing.bean.request.QueryListingsReqData
import com.priratec.common.business.listing.bean.response.ListingsResp
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DatabaseUtil
import com.priratec.listing.bean.CommercialListingDetailResp
import com.priratec.listing.bean.ListingDataR
import com.priratec.listing.bean.ListingDetailResp
import com.priratec.listing.bean.QueryListingDetailReq
import com.priratec.listing.bean.UnitDataR
import com.priratec.listing.bean.request.ListFilterConditionReqData
import com.priratec.listing.bean.request.LookupFieldSearchReqData
import com.priratec.listing.bean.response.AgentSearchResp
import com.priratec.listing.bean.response.FuzzyQueryResp
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The repository comes in through the constructor, so whatever creates this ViewModel must supply
 * it; network results live only in the LiveData fields the repository writes into.
 */
class ListingViewModel(private val repository: ListingRepo) : ViewModel() {

    /**
     * Set by queryFilterConditions before its request starts, so it names the page that issued the
     * latest filter search; it stays empty until the first such call.
     */
    var pageKeyString = ""

    /**
     * Single-value picklist results hold one PickListData from getSingleData; the array-typed
     * fields hold getPickListData results for fields whose source string is split on semicolons.
     */
    val basementDetail = MutableLiveData<PickListData>()
    val flooring = MutableLiveData<Array<PickListData>>()
    val heating = MutableLiveData<Array<PickListData>>()
    val coolingC = MutableLiveData<Array<PickListData>>()
    /**
     * A private backing field with a read-only getter means only this class can write the
     * common-walls, inventory and sidings results.
     */
    private val _commonWalls = MutableLiveData<Array<PickListData>>()
    val commonWalls: LiveData<Array<PickListData>> get() = _commonWalls
    private val _inventoryData = MutableLiveData<Array<PickListData>>()
    val inventoryData: LiveData<Array<PickListData>> get() = _inventoryData
    private val _sidings = MutableLiveData<Array<PickListData>>()
    val sidings: LiveData<Array<PickListData>> get() = _sidings
    val condition = MutableLiveData<PickListData>()
    val lowValuation = MutableLiveData<PickListData>()
    val highValuation = MutableLiveData<PickListData>()
    val tags = MutableLiveData<Array<PickListData>>()
    val heatingFuel = MutableLiveData<Array<PickListData>>()
    val roofC = MutableLiveData<PickListData>()
    val pickList = MutableLiveData<Array<PickListData>>()

    /**
     * These are written by the repository, not by this class: each StateLiveData is passed into
     * the matching repository call.
     */
    val listingDetailLiveData = StateLiveData<ListingDetailResp>()
    val commercialListingDetail = StateLiveData<CommercialListingDetailResp>()
    val listingLiveData = StateLiveData<Array<ListingsResp>>()
    /**
     * Written with postValue from an IO thread by queryMetaPickListFromDB.
     */
    val metaPickListLiveData = MutableLiveData<Array<MetaPickListData>>()

    val fuzzyQueryResp = StateLiveData<Array<FuzzyQueryResp>>()

    val agentsResp = StateLiveData<Array<AgentSearchResp>>()

    private val _customerPickList = MutableLiveData<Array<PickListData>>()
    val customerPickList: LiveData<Array<PickListData>> get() = _customerPickList
    private val _customerMulPickList = MutableLiveData<Array<PickListData>>()
    val customerMulPickList: LiveData<Array<PickListData>> get() = _customerMulPickList

    private val _typeSearch = MutableLiveData<String>()
    val typeSearch: MutableLiveData<String> get() = _typeSearch

    val facing = MutableLiveData<PickListData>()

    /**
     * Each single-value loader looks up one code in the Picklist table and writes the row to its
     * own LiveData; assigning value directly works because viewModelScope launches on the main
     * thread.
     */
    private fun getBasementDetailFromDB(context: Context, value: String) {
        viewModelScope.launch {
            val entity = DatabaseUtil.getSingleData(context, value, "Picklist")
            basementDetail.value = entity
        }
    }


    /**
     * Each array loader passes all split codes in a single call and stores the returned array
     * whole, replacing any earlier result.
     */
    private fun getCommonWallsFromDB(context: Context, values: Array<String>) {
        viewModelScope.launch {
            val entity = DatabaseUtil.getPickListData(context, values, "Picklist")
            _commonWalls.value = entity
        }
    }

    private fun getConditionNameFromDB(context: Context, value: String) {
        viewModelScope.launch {
            val entity = DatabaseUtil.getSingleData(context, value, "Picklist")
            condition.value = entity
        }
    }

    private fun getCoolingFromDB(context: Context, values: Array<String>) {
        viewModelScope.launch {
            val entity = DatabaseUtil.getPickListData(context, values, "Picklist")
            coolingC.value = entity
        }
    }

    private fun getFacingFromDB(context: Context, value: String) {
        viewModelScope.launch {
            val entity = DatabaseUtil.getSingleData(context, value, "Picklist")
            facing.value = entity
        }
    }

    private fun getFlooringFromDB(context: Context, values: Array<String>) {
        viewModelScope.launch {
            val entity = DatabaseUtil.getPickListData(context, values, "Picklist")
            flooring.value = entity
        }
    }

    private fun getHeatingFromDB(context: Context, values: Array<String>) {
        viewModelScope.launch {
            val entity = DatabaseUtil.getPickListData(context, values, "Picklist")
            heating.value = entity
        }
    }

    private fun getHeatingFuelFromDB(context: Context, values: Array<String>) {
        viewModelScope.launch {
            val entity = DatabaseUtil.getPickListData(context, values, "Picklist")
            heatingFuel.value = entity
        }
    }

    private fun getHighValuationNameFromDB(context: Context, value: String) {
        viewModelScope.launch {
            val entity = DatabaseUtil.getSingleData(context, value, "Picklist")
            highValuation.value = entity
        }
    }

    private fun getInventoryDataFromDB(context: Context, values: Array<String>) {
        viewModelScope.launch {
            val entity = DatabaseUtil.getPickListData(context, values, "Picklist")
            _inventoryData.value = entity
        }
    }

    private fun getLowValuationNameFromDB(context: Context, value: String) {
        viewModelScope.launch {
            val entity = DatabaseUtil.getSingleData(context, value, "Picklist")
            lowValuation.value = entity
        }
    }

    private fun getRoofFromDB(context: Context, value: String) {
        viewModelScope.launch {
            val entity = DatabaseUtil.getSingleData(context, value, "Picklist")
            roofC.value = entity
        }
    }

    private fun getSidingsFromDB(context: Context, values: Array<String>) {
        viewModelScope.launch {
            val entity = DatabaseUtil.getPickListData(context, values, "Picklist")
            _sidings.value = entity
        }
    }

    private fun getTagsNameFromDB(context: Context, values: Array<String>) {
        viewModelScope.launch {
            // Tags are looked up in the Tags table, while every other loader here uses Picklist.
            val entity = DatabaseUtil.getPickListData(context, values, "Tags")
            tags.value = entity
        }
    }

    private fun queryMetaPickListFromDB(context: Context, fields: Array<String>) {
        viewModelScope.launch {
            // This loader moves to the IO dispatcher, so it must use postValue, because assigning
            // value off the main thread throws.
            withContext(Dispatchers.IO) {
                val dataList = DatabaseUtil.getMetaPickListByFields(context, fields)
                metaPickListLiveData.postValue(dataList)
            }
        }
    }

    /**
     * Public, and also used by queryDBConfigData; it stays on viewModelScope's main dispatcher and
     * assigns value directly.
     */
    fun queryPickListFromDB(context: Context, field: Array<String>) {
        viewModelScope.launch {
            val entity = DatabaseUtil.getPickListByFields(context, field)
            pickList.value = entity
        }
    }


    fun queryCustomerPickListFromDB(context: Context, fields: Array<String>) {
        viewModelScope.launch {
            // Uses postValue even though this runs on the main dispatcher, so observers get the
            // update on a later main-loop pass rather than at once.
            val entity = DatabaseUtil.queryDBPickListByFieldsAsync(context, fields)
            _customerPickList.postValue(entity)
        }
    }

    /**
     * Runs the same query as queryCustomerPickListFromDB but writes a separate LiveData, so two
     * fields can load at the same time without overwriting each other's result.
     */
    fun queryCustomerMulPickListFromDB(context: Context, fields: Array<String>) {
        viewModelScope.launch {
           val entity = DatabaseUtil.queryDBPickListByFieldsAsync(context, fields)
           _customerMulPickList.postValue(entity)
        }
    }

    /**
     * Hands listingDetailLiveData to the repository on the IO dispatcher; loadDetailPicklists
     * later reads the value that this call produces.
     */
    fun queryListingDetail(req: QueryListingDetailReq) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.queryListingDetail(req, listingDetailLiveData)
            }
        }
    }

    /**
     * The expression body returns the launched Job, so a caller can cancel or join it; unlike
     * queryListingDetail, this call does not switch to IO here.
     */
    fun queryCommercialListingDetail(req: QueryListingDetailReq) = viewModelScope.launch {
        repository.queryCommercialListingDetail(req, commercialListingDetail)
    }

    fun queryFilterConditions(pageKey: String, reqData: ListFilterConditionReqData) {
        // The key is stored synchronously before the launch, so pageKeyString is already updated
        // when this returns, while the search result arrives later in fuzzyQueryResp.
        this.pageKeyString = pageKey
        viewModelScope.launch(Dispatchers.IO) {
            repository.queryFuzzyQueryAsync(reqData, fuzzyQueryResp)
        }
    }

    /**
     * Builds a lookup request for Contact records that match value on the listing agent field; the
     * repository delivers the results into agentsResp.
     */
    fun queryAgents(value: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val obj = LookupFieldSearchReqData("Contact", value, "Listing__cListing_Agent__c")
            repository.queryLookupFieldsAsync(obj, agentsResp)
        }
    }

    /**
     * Starts two independent loads with no ordering between them, so pickList and
     * metaPickListLiveData can be updated in either order.
     */
    fun queryDBConfigData(context: Context) {
        queryPickListFromDB(
            context, arrayOf(
                "ContactTags__c",
                "Unit__cView_Types__c",
                "Unit__cProperty_Type__c",
                "Unit__cFacing__c",
                "Property__cTransportation__c",
                "Unit__cFeatures__c",
                "Property__cFacilities__c",
                "Listing__cFacilities__c",
                "Tower__cFacilities__c"
            )
        )
        // Each entry here is an object name and a field name joined by a comma, unlike the flat
        // field keys passed to queryPickListFromDB above.
        queryMetaPickListFromDB(
            context, arrayOf(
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
     * Follows the same pattern as queryListingDetail: the repository fills listingLiveData on the
     * IO dispatcher.
     */
    fun queryListingsAsync(queryListingReqData: QueryListingsReqData) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.queryListings(queryListingReqData, listingLiveData)
            }
        }
    }

    /**
     * Assigns value directly, so call this on the main thread; a null argument is stored as it is.
     */
    fun setTypeSearch(it: String?) {
        _typeSearch.value = it
    }

    // Resolves the picklist labels referenced by the loaded listing and unit detail.
    fun loadDetailPicklists(context: Context) {
        // Reads the detail already loaded in listingDetailLiveData, so call this only after
        // queryListingDetail has delivered. Only the first element of each list is used. If a list
        // is present but empty, its lookups are skipped.
        val listingData: ListingDataR? = listingDetailLiveData.value?.data?.dataobj?.listingData?.firstOrNull();
        val unitData: UnitDataR? = listingDetailLiveData.value?.data?.dataobj?.unitData?.firstOrNull();

        // Multi-value fields hold codes joined by semicolons. For example, a tag of "A;B;C" splits
        // into three codes that go to getTagsNameFromDB in one call, and the result lands in tags.
        if (listingData?.tag != null) {
            val tagsValue = listingData.tag!!.split(";").toTypedArray()
            getTagsNameFromDB(context, tagsValue)
        }
        // The unit fields follow the same split pattern as the tag. Each lookup is launched
        // separately, so flooring, heating fuel, heating, cooling and common walls can reach
        // observers in any order.
        if (unitData?.FlooringC != null) {
            val flooringCValue = unitData?.FlooringC!!.split(";").toTypedArray()
            getFlooringFromDB(context, flooringCValue)
        }

        if (unitData?.HeatingFuelC != null) {
            val heatingFuelCValue = unitData.HeatingFuelC!!.split(";").toTypedArray()
            getHeatingFuelFromDB(context, heatingFuelCValue);
        }

        if (unitData?.HeatingC != null) {
            val heatingValue = unitData.HeatingC!!.split(";").toTypedArray()
            getHeatingFromDB(context, heatingValue);
        }

        if (unitData?.CoolingC != null) {
            val coolingValue = unitData.CoolingC!!.split(";").toTypedArray()
            getCoolingFromDB(context, coolingValue);
        }

        if (unitData?.CommonC != null) {
            val commonValue = unitData.CommonC!!.split(";").toTypedArray()
            getCommonWallsFromDB(context, commonValue);
        }

        // Single-value fields are passed whole, without splitting, to loaders built on
        // getSingleData, which write one PickListData each.
        if (listingData?.ConditionC != null) {
            val conditionCValue = listingData.ConditionC!!
            getConditionNameFromDB(context, conditionCValue);
        }

        if (listingData?.LowValuationBank != null) {
            val lowValuationValue = listingData.LowValuationBank!!
            getLowValuationNameFromDB(context, lowValuationValue);
        }

        if (listingData?.HighValuationBank != null) {
            val highValuationValue = listingData.HighValuationBank!!
            getHighValuationNameFromDB(context, highValuationValue);
        }

        // When a field is null, its LiveData is left untouched, so a value from a previously
        // loaded listing stays in place.
        if (unitData?.RoofC != null) {
            val roofCValue = unitData.RoofC!!
            getRoofFromDB(context, roofCValue);
        }

        if (unitData?.BasementDetailC != null) {
            val basementDetailValue = unitData.BasementDetailC!!
            getBasementDetailFromDB(context, basementDetailValue);
        }

        // The method returns once every lookup has been launched, not when they finish; callers
        // must observe the individual LiveData fields to see the labels.
        if (unitData?.FacingC != null) {
            val facingValue = unitData.FacingC!!
            getFacingFromDB(context, facingValue);
        }
    }
}

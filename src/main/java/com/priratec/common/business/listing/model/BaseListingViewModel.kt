/*
 * Holds the observable state behind the listing screens and fills it from two sources: remote
 * queries through the repo and picklist lookups in the local database through DatabaseUtil. Remote
 * calls hand a StateLiveData to the repo, which publishes the result into it. Database lookups put
 * their result into a private MutableLiveData that screens read through a public getter. Every
 * query runs in viewModelScope, so it is cancelled when the view model is cleared.
 * queryDBConfigData starts the picklist and meta-picklist loads together; they run independently
 * and may finish in either order.
 */
package com.priratec.common.business.listing.model

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filter.CommercialListingsRequest
import app.repo.CommonRepo
import com.priratec.common.bean.CommercialListingsResp
import com.priratec.common.business.listing.bean.request.ListFilterConditionReqData
import com.priratec.common.business.listing.bean.request.LookupFieldSearchReqData
import com.priratec.common.business.listing.bean.request.QueryCommercialListingsReqData
import com.priratec.common.business.listing.bean.request.QueryListingsReqData
import com.priratec.common.business.listing.bean.response.AgentSearchResp
import com.priratec.common.business.listing.bean.response.FuzzyQueryResp
import com.priratec.common.business.listing.bean.response.ListingsResp
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DatabaseUtil
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The repo is a constructor argument, so the androidx default factory cannot build this view model
 * and a custom factory must supply the repo.
 */
class BaseListingViewModel(private val repo: CommonRepo) : ViewModel() {
    private val _commercialListingLiveData = StateLiveData<Array<CommercialListingsResp>>()
    /**
     * Filled only by queryPickListFromDB with the rows for the keys passed in, such as the list
     * built in queryDBConfigData.
     */
    private val _pickList = MutableLiveData<Array<PickListData>>()

    private val _tags = MutableLiveData<Array<PickListData>>()
    /**
     * Returns the MutableLiveData itself, so observers can also write to it; commonWalls,
     * inventoryData and sidings are typed as LiveData and stay read-only outside the class.
     */
    val tags: MutableLiveData<Array<PickListData>>
        get() {
            return _tags
        }

    /**
     * Written by setTypeSearch; its value may be null.
     */
    val typeSearch = MutableLiveData<String>()
    /**
     * Records the page key of the latest queryFilterConditions call. Each call overwrites it, so
     * if two calls overlap it holds the later key even when the earlier response arrives last.
     */
    var pageKeyString = ""
    val pickList: MutableLiveData<Array<PickListData>>
        get() {
            return _pickList
        }

    private val _flooring = MutableLiveData<Array<PickListData>>()
    val flooring: MutableLiveData<Array<PickListData>>
        get() {
            return _flooring
        }

    private val _heating = MutableLiveData<Array<PickListData>>()
    val heating: MutableLiveData<Array<PickListData>>
        get() {
            return _heating
        }
    private val _coolingC = MutableLiveData<Array<PickListData>>()
    val coolingC: MutableLiveData<Array<PickListData>>
        get() {
            return _coolingC
        }
    private val _commonWall = MutableLiveData<Array<PickListData>>()
    val commonWalls: LiveData<Array<PickListData>>
        get() {
            return _commonWall
        }
    private val _inventoryData = MutableLiveData<Array<PickListData>>()
    val inventoryData: LiveData<Array<PickListData>>
        get() {
            return _inventoryData
        }
    private val _siding = MutableLiveData<Array<PickListData>>()
    val sidings: LiveData<Array<PickListData>>
        get() {
            return _siding
        }
    private val _heatingFuel = MutableLiveData<Array<PickListData>>()

    val heatingFuel: MutableLiveData<Array<PickListData>>
        get() {
            return _heatingFuel
        }

    /**
     * Holds one PickListData rather than an array, because its source is
     * DatabaseUtil.getSingleData for a single value; the valuation, roof, basement and facing
     * fields below follow the same pattern.
     */
    private val _condition = MutableLiveData<PickListData>()
    val condition: MutableLiveData<PickListData>
        get() {
            return _condition
        }

    private val _lowValuation = MutableLiveData<PickListData>()
    val lowValuation: MutableLiveData<PickListData>
        get() {
            return _lowValuation
        }
    private val _highValuation = MutableLiveData<PickListData>()
    val highValuation: MutableLiveData<PickListData>
        get() {
            return _highValuation
        }

    private val _roofC = MutableLiveData<PickListData>()
    val roofC: MutableLiveData<PickListData>
        get() {
            return _roofC
        }

    private val _basementDetail = MutableLiveData<PickListData>()
    val basementDetail: MutableLiveData<PickListData>
        get() {
            return _basementDetail
        }

    private val _facing = MutableLiveData<PickListData>()
    val facing: MutableLiveData<PickListData>
        get() {
            return _facing
        }
    /**
     * The repo receives this object and sets its state, so screens observe request progress and
     * results here.
     */
    private val _listingLiveData = StateLiveData<Array<ListingsResp>>()
    val listingLiveData: StateLiveData<Array<ListingsResp>>
        get() {
            return _listingLiveData
        }
    /**
     * Both commercial queries deliver into this one object, so when both are in flight, whichever
     * response is written last is what observers keep.
     */
    val commercialListingLiveData: StateLiveData<Array<CommercialListingsResp>>
        get() = _commercialListingLiveData


    /**
     * Public and mutable; queryMetaPickListFromDB writes it from Dispatchers.IO with postValue.
     */
    val metaPickListLiveData = MutableLiveData<Array<MetaPickListData>>()

    /**
     * Filled by queryFilterConditions; pageKeyString tells which page the latest request came
     * from.
     */
    private val _fuzzyQueryResp = StateLiveData<Array<FuzzyQueryResp>>()
    val fuzzyQueryResp: StateLiveData<Array<FuzzyQueryResp>>
        get() {
            return _fuzzyQueryResp
        }

    private val _agentsResp = StateLiveData<Array<AgentSearchResp>>()
    val agentsResp: StateLiveData<Array<AgentSearchResp>>
        get() {
            return _agentsResp
        }

    /**
     * Fed by queryCustomerPickListFromDB. The multi-pick list below runs the same database query
     * but has its own LiveData, so the two results never overwrite each other.
     */
    private val _customerPickList = MutableLiveData<Array<PickListData>>()
    val customerPickList: LiveData<Array<PickListData>>
        get() {
            return _customerPickList
        }

    private val _customerMulPickList = MutableLiveData<Array<PickListData>>()
    val customerMulPickList: LiveData<Array<PickListData>>
        get() {
            return _customerMulPickList
        }



    /**
     * Launched on viewModelScope's default main dispatcher, unlike queryFilterConditions and
     * queryAgents, which start on Dispatchers.IO.
     */
    fun queryListingsAsync(queryListingReqData: QueryListingsReqData) {
        viewModelScope.launch { repo.queryListingsAsync(queryListingReqData, listingLiveData) }
    }



    /**
     * The page key is stored before the coroutine starts, so it is already set when any response
     * reaches fuzzyQueryResp.
     */
    fun queryFilterConditions(pageKey: String, reqData: ListFilterConditionReqData) {
        pageKeyString = pageKey
        viewModelScope.launch (Dispatchers.IO){ repo.queryFuzzyQueryAsync(reqData, fuzzyQueryResp) }

    }
    fun queryAgents(value: String) {
        // The request always targets the "Contact" object through the listing-agent lookup field;
        // only the search text varies. Each call launches a new coroutine without cancelling
        // earlier ones, so results for older text can reach agentsResp after newer ones.
        viewModelScope.launch(Dispatchers.IO){ val data = LookupFieldSearchReqData("Contact", value, "Listing__cListing_Agent__c")
            repo.queryLookupFieldsAsync(data, agentsResp); }
    }

    /**
     * Shares commercialListingLiveData with queryEU19CommercialListingAsync; only the request type
     * and repo method differ.
     */
    fun queryCommercialListingAsync(queryListingReqData: QueryCommercialListingsReqData) {
        viewModelScope.launch { repo.queryCommercialListingAsync(queryListingReqData, commercialListingLiveData) }
    }

    fun queryEU19CommercialListingAsync(queryListingReqData: CommercialListingsRequest) {
        viewModelScope.launch { repo.queryEU19CommercialListingAsync(queryListingReqData, commercialListingLiveData) }
    }

    private fun getInventoryDataFromDB(context: Context, inventoryData: Array<String>) {
        viewModelScope.launch {
            val result = DatabaseUtil.getPickListData(context, inventoryData, "Picklist")
            _inventoryData.value = result
        }

    }


    private fun getCommonWallsFromDB(context: Context, commonWalls: Array<String>) {
        viewModelScope.launch {
        val result = DatabaseUtil.getPickListData(context, commonWalls, "Picklist")
            _commonWall.value = result
        }

    }

    private fun getCoolingFromDB(context: Context, cooling: Array<String>) {
        viewModelScope.launch {
            val result = DatabaseUtil.getPickListData(context, cooling, "Picklist")
            _coolingC.value = result
        }

    }

    private fun getFlooringFromDB(context: Context, flooring: Array<String>) {
        viewModelScope.launch {
            val result = DatabaseUtil.getPickListData(context, flooring, "Picklist")
            _flooring.value = result
        }

    }


    private fun getHeatingFromDB(context: Context, heating: Array<String>) {
        viewModelScope.launch {
            val result = DatabaseUtil.getPickListData(context, heating, "Picklist")
            _heating.value = result
        }

    }


    private fun getSidingsFromDB(context: Context, siding: Array<String>) {
        viewModelScope.launch {
        val result = DatabaseUtil.getPickListData(context, siding, "Picklist")
            _siding.value = result
        }

    }

    private fun getConditionNameFromDB(context: Context, condition: String) {
        viewModelScope.launch {
        val result = DatabaseUtil.getSingleData(context, condition, "Picklist")
            _condition.value = result
        }
    }

    private fun getFacingFromDB(context: Context, facing: String) {
        viewModelScope.launch {
        val result = DatabaseUtil.getSingleData(context, facing, "Picklist")
            _facing.value = result
        }
    }

    private fun getHeatingFuelFromDB(context: Context, heatingFuel: Array<String>) {
        viewModelScope.launch {
            val result = DatabaseUtil.getPickListData(context, heatingFuel, "Picklist")
            _heatingFuel.value = result
        }

    }

    private fun getLowValuationNameFromDB(context: Context, low: String) {
        viewModelScope.launch {
        val result = DatabaseUtil.getSingleData(context, low, "Picklist")
            _lowValuation.value = result
        }

    }

    private fun getHighValuationNameFromDB(context: Context, high: String) {
        viewModelScope.launch {
        val result = DatabaseUtil.getSingleData(context, high, "Picklist")
            _highValuation.value = result
        }

    }

    private fun getRoofFromDB(context: Context, roof: String) {
        viewModelScope.launch {
            val result = DatabaseUtil.getSingleData(context, roof, "Picklist")
            _roofC.value = result
        }

    }

    private fun getBasementDetailFromDB(context: Context, basementDetail: String) {
        viewModelScope.launch {
                val result = DatabaseUtil.getSingleData(context, basementDetail, "Picklist")
            _basementDetail.value = result
        }

    }


    private fun getTagsNameFromDB(context: Context, tags: Array<String>) {
        viewModelScope.launch {
                    val result = DatabaseUtil.getPickListData(context, tags, "Tags")
                    _tags.value = result
                }
    }


    /**
     * Assigns with setValue, which LiveData only allows on the main thread, so callers must be on
     * the main thread.
     */
    fun setTypeSearch(it: String?) {
        typeSearch.value = it
    }

    /**
     * postValue hands the result to the main thread later. If two results are posted before that
     * dispatch runs, observers receive only the last one.
     */
    fun queryCustomerPickListFromDB(context: Context, fields: Array<String>) {
        viewModelScope.launch {
            val result = DatabaseUtil.queryDBPickListByFieldsAsync(context, fields)
            _customerPickList.postValue(result)
        }

    }

    /**
     * Runs the same database query as queryCustomerPickListFromDB; the result goes to
     * customerMulPickList instead.
     */
    fun queryCustomerMulPickListFromDB(context: Context, fields: Array<String>) {
        viewModelScope.launch {
            val result = DatabaseUtil.queryDBPickListByFieldsAsync(context, fields)
            _customerMulPickList.postValue(result)
        }

    }


    /**
     * Assigning .value directly is valid here because launch without a dispatcher runs on
     * viewModelScope's main dispatcher.
     */
    fun queryPickListFromDB(context: Context, field: Array<String>) {
        viewModelScope.launch {
        val result = DatabaseUtil.getPickListByFields(context, field)
            _pickList.value = result
        }

    }

    /**
     * The lookup runs inside withContext(Dispatchers.IO), so the result must go out through
     * postValue; setValue from that thread would throw.
     */
    private fun queryMetaPickListFromDB(context: Context, field: Array<String>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val result = DatabaseUtil.getMetaPickListByFields(context, field)
                metaPickListLiveData.postValue(result)
            }
        }
    }

    /**
     * Loads the form configuration in one call: picklist keys join object and field names with no
     * separator, for example "Unit__cFacing__c". Two keys add a trailing label after the field
     * name to tell apart two variants of the same field.
     */
    fun queryDBConfigData(context: Context) {
        queryPickListFromDB(context, arrayOf("ContactTags__c",
            "Unit__cView_Types__c",
            "Unit__cProperty_Type__c",
            "Unit__cFacing__c",
            "Property__cTransportation__c",
            "Unit__cFeatures__c",
            "Property__cFacilities__c",
            "Listing__cFacilities__c",
            "Tower__cFacilities__c",
            "Unit__cShopType__c",
            "Property__cTitle__c",
            "Commercial_Unit__cPermitted_Activity__cCommercial Unit",
            "Commercial_Unit__cPermitted_Activity__cSingle Property"
        ))

        // Meta-picklist keys separate object and field with a comma, for example
        // "Listing__c,CurrencyIsoCode", which differs from the picklist key format above. Keys
        // from one list cannot be passed to the other query.
        queryMetaPickListFromDB(context, arrayOf("Listing__c,CurrencyIsoCode",
            "Listing__c,Segment__c", "Listing__c,Furnishing_Type__c",
            "Tower__c,Tower_Type__c", "Unit__c,Unit_Of_Measurement__c", "Commercial_Unit__c,Lettable_Measure__c",
            "Listing__c,Listing_Status__c", "Commercial_Listing__c,Listing_Status__c", "Property__c,Primary_Usage__c", "Tower__c,Primary_Usage__c", "Unit__c,UnitType__c", "Commercial_Property__c,Estate_Type__c", "Unit__c,Completion_Status_PF__c"))
     }

}

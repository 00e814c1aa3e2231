/*
 * Serves a commercial property detail screen. Remote lookups go through PropertyRepo into the four
 * StateLiveData fields, and local picklist lookups go through DatabaseUtil into the
 * MutableLiveData fields. Every method launches one coroutine in viewModelScope and returns
 * nothing, so callers read results only by observing the matching LiveData. Work still running is
 * cancelled when the ViewModel is cleared. No method depends on another having run first, and each
 * repeated call overwrites the previous value of its field.
 */
package com.priratec.properties.model

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.priratec.common.base.viewmodel.BaseViewModel
import com.priratec.common.bean.CommercialPropertyDetailRsp
import com.priratec.common.bean.DeleteObjRelatedRecordData
import com.priratec.common.bean.DeleteObjRelatedRecordResp
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DatabaseUtil
import com.priratec.net.http.net.StateLiveData
import com.priratec.properties.bean.request.PropertyDetailRequest
import com.priratec.properties.bean.response.CommercialTowerDetailRsp
import com.priratec.properties.bean.response.PropertyCommercialUnitDetailRsp

import app.property.repo.PropertyRepo

import kotlinx.coroutines.launch

/**
 * Context is passed into each local lookup rather than stored, so the ViewModel keeps no Context
 * reference beyond a single coroutine.
 */
class CommercialPropertyMoreDetailViewModel(private val repo: PropertyRepo) : BaseViewModel() {

    /**
     * Filled by getCommercialPropertyDetail. It holds an array of details, while the unit and
     * tower holders each carry a single response.
     */
    val commercialPropertyDetails = StateLiveData<Array<CommercialPropertyDetailRsp>>()
    val commercialUnitDetail = StateLiveData<PropertyCommercialUnitDetailRsp>()
    val commercialTowerDetail = StateLiveData<CommercialTowerDetailRsp>()
    /**
     * Receives the outcome of deleteTower.
     */
    val relatedRecordDelete = StateLiveData<DeleteObjRelatedRecordResp>()

    /**
     * These fields are public and mutable, so any holder of the ViewModel can write them, not only
     * the load methods. Single-value fields take one picklist entry, and array fields take
     * several.
     */
    val pickList = MutableLiveData<Array<PickListData>>()
    val developer = MutableLiveData<PickListData>()
    val accessibility = MutableLiveData<PickListData>()
    val industryType = MutableLiveData<PickListData>()
    val standardLeaseTerm = MutableLiveData<PickListData>()
    val rentFreePeriod = MutableLiveData<PickListData>()
    val features = MutableLiveData<Array<PickListData>>()
    val viewType = MutableLiveData<Array<PickListData>>()
    val buildingGrade = MutableLiveData<PickListData>()
    val metaPickList = MutableLiveData<Array<MetaPickListData>>()
    val facing = MutableLiveData<PickListData>()
    /**
     * Kept private so only this class writes it; observers use the read-only customerPickList
     * view.
     */
    private val _customerPickList = MutableLiveData<Array<PickListData>>()
    val customerPickList: LiveData<Array<PickListData>>
        get() = _customerPickList
    private val _customerMulPickList = MutableLiveData<Array<PickListData>>()
    val customerMulPickList: LiveData<Array<PickListData>>
        get() = _customerMulPickList


    /**
     * Looks up one entry in the Picklist source by the given value and posts it. postValue
     * delivers on the main thread later, so when two calls post before delivery, observers see
     * only the last result.
     */
    fun loadRentFreePeriodUom(context: Context, rentFreePeriodUOMC: String) {
        viewModelScope.launch {
            rentFreePeriod.postValue(
                DatabaseUtil.getSingleData(
                    context,
                    rentFreePeriodUOMC,
                    "Picklist"
                )
            )
        }
    }

    fun loadStandardLeaseTermUom(context: Context, standardLeaseTermUOMC: String) {
        viewModelScope.launch {
            standardLeaseTerm.postValue(
                DatabaseUtil.getSingleData(
                    context,
                    standardLeaseTermUOMC,
                    "Picklist"
                )
            )
        }
    }

    /**
     * Resolves several codes in one lookup and publishes them as a single array rather than one
     * post per code.
     */
    fun loadViewType(context: Context, viewTypeC: Array<String>) {
        viewModelScope.launch {
            viewType.postValue(DatabaseUtil.getPickListData(context, viewTypeC, "Picklist"))
        }
    }

    /**
     * The repo receives the LiveData itself, so observers see only the results and states that the
     * repo writes into commercialTowerDetail.
     */
    fun queryCommercialTowerDetail(request: PropertyDetailRequest) {
        viewModelScope.launch {
            repo.queryCommercialTowerDetail(request, commercialTowerDetail)
        }
    }

    fun queryCommercialUnitDetail(req: PropertyDetailRequest) {
        viewModelScope.launch {
            repo.queryCommercialUnitDetail(req, commercialUnitDetail)
        }
    }

    /**
     * Any delete outcome appears in relatedRecordDelete, which observers must watch; this method
     * returns nothing.
     */
    fun deleteTower(req: DeleteObjRelatedRecordData) {
        viewModelScope.launch {
            repo.deleteTower(req, relatedRecordDelete)
        }
    }

    fun loadAccessibility(context: Context, accessibilityC: String) {
        viewModelScope.launch {
            accessibility.postValue(
                DatabaseUtil.getSingleData(
                    context,
                    accessibilityC,
                    "Picklist"
                )
            )
        }
    }

    fun loadBuildingGrade(context: Context, buildingGradeC: String) {
        viewModelScope.launch {
            buildingGrade.postValue(
                DatabaseUtil.getSingleData(
                    context,
                    buildingGradeC,
                    "Picklist"
                )
            )
        }
    }

    fun getCommercialPropertyDetail(request: PropertyDetailRequest) {
        viewModelScope.launch {
            repo.queryCommercialPropertyDetail(request, commercialPropertyDetails)
        }
    }

    /**
     * The array has a single entry, with both names joined by a comma into one string rather than
     * given as two separate fields.
     */
    fun loadCurrency(context: Context) {
        viewModelScope.launch {
            metaPickList.postValue(
                DatabaseUtil.getMetaPickListByFields(
                    context,
                    arrayOf("Commercial_Listing__c,CurrencyIsoCode")
                )
            )
        }
    }

    fun queryCustomerMulPickListFromDB(context: Context, fields: Array<String>) {
        viewModelScope.launch {
            // Assigns value directly instead of posting it. This works because viewModelScope runs
            // on the main dispatcher, and observers are notified synchronously at this assignment.
            _customerMulPickList.value = DatabaseUtil.getPickListData(context,fields,"Picklist")
        }
    }

    fun queryCustomerPickListFromDB(context: Context, fields: Array<String>) {
        viewModelScope.launch {
            _customerPickList.value = DatabaseUtil.getPickListData(context,fields,"Picklist")
        }
    }


    /**
     * Uses getPickListByFields with no source name, unlike the customer queries above, which call
     * getPickListData with Picklist.
     */
    fun queryPickListFromDB(context: Context, field: Array<String>) {
        viewModelScope.launch {
            pickList.value = DatabaseUtil.getPickListByFields(context,field)
        }
    }

    fun loadDeveloper(context: Context, developerC: String) {
        viewModelScope.launch {
            developer.postValue(DatabaseUtil.getSingleData(context, developerC, "Picklist"))
        }
    }

    fun loadFacing(context: Context, facingC: String) {
        viewModelScope.launch {
            facing.postValue(DatabaseUtil.getSingleData(context, facingC, "Picklist"))
        }
    }

    /**
     * Several feature codes become one array post, so features holds the whole set or nothing.
     */
    fun loadFeatures(context: Context, featuresC: Array<String>) {
        viewModelScope.launch {
            features.postValue(DatabaseUtil.getPickListData(context, featuresC, "Picklist"))
        }
    }

    fun loadIndustryType(context: Context, industryTypeC: String) {
        viewModelScope.launch {
            industryType.postValue(
                DatabaseUtil.getSingleData(
                    context,
                    industryTypeC,
                    "Picklist"
                )
            )
        }
    }

}

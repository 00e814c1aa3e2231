/*
 * Turns record ids into observable state for property, commercial property, tower and unit detail
 * screens. Server records go through PropertyRepo: each fetch launches a coroutine in
 * viewModelScope and hands the repo the matching StateLiveData, so screens observe that holder
 * rather than a return value. Pick-list codes stored on a record are resolved against the local
 * "Picklist" table through DatabaseUtil, either one code into a single-value holder or an array of
 * codes into an array holder. Launches are not ordered against each other, so when two calls
 * target one holder, the value written last remains; all are cancelled with the view model's
 * scope.
 */
package com.priratec.properties.model

import android.content.Context
import com.blankj.utilcode.util.Utils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.property.repo.PropertyRepo
import com.priratec.common.base.viewmodel.BaseViewModel
import com.priratec.common.bean.CommercialPropertyDetailRsp
import com.priratec.common.bean.DeleteObjRelatedRecordData
import com.priratec.common.bean.DeleteObjRelatedRecordResp
import com.priratec.common.bean.PropertyDetailRsp
import com.priratec.common.bean.PropertyUnitDetailRsp
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DatabaseUtil
import com.priratec.net.http.net.StateLiveData
import com.priratec.properties.bean.request.PropertyDetailRequest
import com.priratec.properties.bean.response.PropertyTowerRsp
import com.priratec.properties.bean.response.TowerDetailRsp
import kotlinx.coroutines.launch

/**
 * PropertyRepo comes in through the constructor, so whatever creates this view model must supply
 * it. Every fetch, query and lookup method here returns Unit and reports only through the holder
 * fields.
 */
class PropertyDetailViewModel(private val repo: PropertyRepo) : BaseViewModel() {

    /**
     * The five StateLiveData holders are filled by the repository. The MutableLiveData holders are
     * filled from the local database.
     */
    val propertyDetail = StateLiveData<Array<PropertyDetailRsp>>()
    /**
     * Kept private and reached through getCommercialPropertyDetailLive, which returns this same
     * instance.
     */
    private val commercialPropertyDetail = StateLiveData<Array<CommercialPropertyDetailRsp>>()
    val developer: MutableLiveData<PickListData> = MutableLiveData()
    val propertyTowers = StateLiveData<Array<PropertyTowerRsp>>()
    val propertyUnitDetail = StateLiveData<PropertyUnitDetailRsp>()
    val towerDetail = StateLiveData<Array<TowerDetailRsp>>()
    val title: MutableLiveData<PickListData> = MutableLiveData()
    /**
     * These four single-value holders are typed nullable, matching the nullable cast of
     * getSingleData's result, so a lookup that yields null is published as null.
     */
    val buildingPermit: MutableLiveData<PickListData?> = MutableLiveData()
    val buildingStyle: MutableLiveData<PickListData?> = MutableLiveData()
    val capacity: MutableLiveData<PickListData?> = MutableLiveData()
    val roof: MutableLiveData<PickListData?> = MutableLiveData()
    /**
     * Array holders take the whole result of one getPickListData call; each new lookup replaces
     * the previous array rather than adding to it.
     */
    val waterSource: MutableLiveData<Array<PickListData>> = MutableLiveData()
    val flooring: MutableLiveData<Array<PickListData>> = MutableLiveData()
    val heating: MutableLiveData<Array<PickListData>> = MutableLiveData()
    val heatingFuel: MutableLiveData<Array<PickListData>> = MutableLiveData()
    val cooling: MutableLiveData<Array<PickListData>> = MutableLiveData()
    /**
     * Exposed only as LiveData through getCommonWalls and getSidings, so outside code sees the
     * read-only type.
     */
    private val commonWalls: MutableLiveData<Array<PickListData>> = MutableLiveData()
    private val sidings: MutableLiveData<Array<PickListData>> = MutableLiveData()
    val facing: MutableLiveData<PickListData> = MutableLiveData()
    val propertyType: MutableLiveData<PickListData> = MutableLiveData()
    val basementDetail: MutableLiveData<PickListData> = MutableLiveData()
    /**
     * Each of these is written by two paths: the lookup-based fetchCustomerPickList or
     * fetchMulCustomerPickList, and the matching query…FromDB method; whichever finishes last
     * wins.
     */
    private val customerPickList: MutableLiveData<Array<PickListData>> = MutableLiveData()
    private val customerMulPickList: MutableLiveData<Array<PickListData>> = MutableLiveData()
    val deleteResult = StateLiveData<DeleteObjRelatedRecordResp>()
    /**
     * Filled only by queryPickListFromDB, which uses getPickListByFields instead of the "Picklist"
     * lookup used everywhere else.
     */
    val pickList: MutableLiveData<Array<PickListData>> = MutableLiveData()

    /** The lookup table and ids of the next tower lookup; set right before each fetch. */
    class LookupRequest(var tableName: String? = null, var ids: List<String> = listOf())
    /**
     * These three request objects are shared and mutable: a caller fills ids and then calls the
     * matching fetch. For example, setting featuresRequest.ids to listOf("a", "b") makes
     * fetchTowerFeatures look up arrayOf("a", "b"), and the default empty list looks up an empty
     * array.
     */
    val featuresRequest = LookupRequest()
    val customerFieldsRequest = LookupRequest()
    val customerMulPickListRequest = LookupRequest()
    /** The facility choices of a record, each marked when the record holds it. */
    class FacilityChoice(val valueC: String?, val isSelected: Boolean)
    val facilities: MutableLiveData<Array<FacilityChoice>> = MutableLiveData()

    /**
     * Wraps a bare id in PropertyDetailRequest and delegates, so both entry points fill
     * propertyUnitDetail.
     */
    fun getUnitDetail(id: String) = fetchUnitDetail(PropertyDetailRequest(id))

    /** Looks the pick-list ids up, into [into] where a screen reads them (no screen reads the tower-only ones). */
    private fun lookup(context: Context, ids: Array<String>, into: MutableLiveData<Array<PickListData>>? = null) {
        // Assigning value directly works because viewModelScope runs its coroutines on the main
        // thread.
        viewModelScope.launch { into?.value = DatabaseUtil.getPickListData(context, ids, "Picklist") }
    }

    /**
     * Utils.getApp() supplies the application context, so these three need no Context from the
     * caller. toTypedArray copies the request's ids when the method is called, so later edits to
     * the request do not reach a lookup that is already running.
     */
    fun fetchTowerFeatures() = lookup(Utils.getApp(), featuresRequest.ids.toTypedArray())
    fun fetchCustomerPickList() = lookup(Utils.getApp(), customerFieldsRequest.ids.toTypedArray(), customerPickList)
    fun fetchMulCustomerPickList() = lookup(Utils.getApp(), customerMulPickListRequest.ids.toTypedArray(), customerMulPickList)
    /**
     * A single code is wrapped in a one-element array so that it goes through the same array
     * lookup as the multi-code methods.
     */
    fun fetchSlopeFromDb(context: Context, id: String) = lookup(context, arrayOf(id))
    fun fetchFloorTypeFromDb(context: Context, ids: Array<String>) = lookup(context, ids)
    fun fetchProductFlooringFromDb(context: Context, ids: Array<String>) = lookup(context, ids)
    fun fetchTowerTypeFromDb(context: Context, id: String) = lookup(context, arrayOf(id))
    fun fetchTowerProvidersFromDb(context: Context, id: String) = lookup(context, arrayOf(id))
    fun fetchCoverAvailableFromDb(context: Context, id: String) = lookup(context, arrayOf(id))
    fun fetchCoverDisposalFromDb(context: Context, id: String) = lookup(context, arrayOf(id))
    fun fetchDecontaminationFromDb(context: Context, id: String) = lookup(context, arrayOf(id))
    fun fetchPoolTypeFromDb(context: Context, id: String) = lookup(context, arrayOf(id))

    fun getCommercialPropertyDetailLive(): StateLiveData<Array<CommercialPropertyDetailRsp>> {
        return commercialPropertyDetail
    }

    /**
     * Unlike its siblings, this publishes with postValue, which hands delivery to a later
     * main-thread pass; if several values are posted before that pass runs, observers get only the
     * last one.
     */
    fun fetchDeveloperFromDb(context: Context, developerC: String) {
        viewModelScope.launch {
            val developer = DatabaseUtil.getSingleData(
                context,
                developerC,
                "Picklist"
            ) as PickListData?
            this@PropertyDetailViewModel.developer.postValue(developer)
        }
    }

    /**
     * The repository receives the propertyDetail holder itself, so the results and states of the
     * request appear there and not as a return value.
     */
    fun fetchPropertyDetail(request: PropertyDetailRequest) {
        viewModelScope.launch { repo.queryPropertyDetail(request, propertyDetail) }
    }

    /**
     * The string passed in as facing is the code that is looked up, and the result goes into
     * propertyType.
     */
    fun fetchPropertyTypeFromDb(context: Context, facing: String) {
        viewModelScope.launch {
            val propertyType = DatabaseUtil.getSingleData(
                context,
                facing,
                "Picklist"
            ) as PickListData?
            this@PropertyDetailViewModel.propertyType.value = propertyType
        }
    }

    /**
     * The string passed in as title is looked up, and the result goes into buildingPermit, not
     * into title.
     */
    fun fetchBuildingPermitFromDb(context: Context, title: String) {
        viewModelScope.launch {
            val buildingPermit = DatabaseUtil.getSingleData(
                context,
                title,
                "Picklist"
            ) as PickListData?
            this@PropertyDetailViewModel.buildingPermit.value = buildingPermit
        }
    }

    /**
     * The local val shadows both the parameter and the field, so the qualified
     * this@PropertyDetailViewModel is needed to reach the field.
     */
    fun fetchBuildingStyleFromDb(context: Context, buildingStyle: String) {
        viewModelScope.launch {
            val buildingStyle: PickListData? = DatabaseUtil.getSingleData(
                context,
                buildingStyle,
                "Picklist"
            ) as PickListData?
            this@PropertyDetailViewModel.buildingStyle.value = buildingStyle
        }
    }

    fun fetchCapacityFromDb(context: Context, capacity: String) {
        viewModelScope.launch {
            val capacity: PickListData? = DatabaseUtil.getSingleData(
                context,
                capacity,
                "Picklist"
            ) as PickListData?
            this@PropertyDetailViewModel.capacity.value = capacity
        }
    }

    /**
     * The result is cast to a nullable array and assigned as it is, so observers of cooling may
     * receive null.
     */
    fun fetchCoolingFromDb(context: Context, coolingArray: Array<String>) {
        viewModelScope.launch {
            val coolingList = DatabaseUtil.getPickListData(
                context,
                coolingArray,
                "Picklist"
            ) as Array<PickListData>?
            cooling.value = coolingList
        }
    }

    fun fetchFlooringFromDb(context: Context, flooringArray: Array<String>) {
        viewModelScope.launch {
            val flooringList = DatabaseUtil.getPickListData(
                context,
                flooringArray,
                "Picklist"
            ) as Array<PickListData>?
            flooring.value = flooringList
        }
    }

    fun fetchHeatingFromDb(context: Context, heatingArray: Array<String>) {
        viewModelScope.launch {
            val heatingList = DatabaseUtil.getPickListData(
                context,
                heatingArray,
                "Picklist"
            ) as Array<PickListData>?
            heating.value = heatingList
        }
    }

    fun fetchHeatingFuelFromDb(context: Context, heatingFuelArray: Array<String>) {
        viewModelScope.launch {
            val heatingFuelList = DatabaseUtil.getPickListData(
                context,
                heatingFuelArray,
                "Picklist"
            ) as Array<PickListData>?
            heatingFuel.value = heatingFuelList
        }
    }

    /**
     * Tower rows related to the property arrive in propertyTowers through the repository.
     */
    fun fetchPropertyRelatedTowers(req: PropertyDetailRequest) {
        viewModelScope.launch { repo.queryPropertyRelatedTower(req, propertyTowers) }
    }

    /**
     * The code in roofString resolves to one pick-list entry, and a null result is stored as null.
     */
    fun fetchRoofFromDb(context: Context, roofString: String) {
        viewModelScope.launch {
            val roof = DatabaseUtil.getSingleData(
                context,
                roofString,
                "Picklist"
            ) as PickListData?
            this@PropertyDetailViewModel.roof.value = roof
        }
    }

    /**
     * As with buildingStyle, the local title shadows the field, so the field is written through
     * this@PropertyDetailViewModel.
     */
    fun fetchTitlePickListFromDb(context: Context, title: String) {
        viewModelScope.launch {
            val title: PickListData? = DatabaseUtil.getSingleData(
                context,
                title,
                "Picklist"
            ) as PickListData?
            this@PropertyDetailViewModel.title.value = title
        }
    }

    /**
     * Fills towerDetail, which holds an array even though the request names a single record.
     */
    fun fetchTowerDetail(request: PropertyDetailRequest) {
        viewModelScope.launch { repo.queryTowerDetail(request, towerDetail) }
    }

    /**
     * Both getUnitDetail and this method end here and write propertyUnitDetail.
     */
    fun fetchUnitDetail(req: PropertyDetailRequest) {
        viewModelScope.launch { repo.queryUnitDetail(req, propertyUnitDetail) }
    }

    /**
     * The array of water-source codes resolves in one query, and the result replaces waterSource's
     * previous value.
     */
    fun fetchWaterSourceFromDb(context: Context, waterSource: Array<String>) {
        viewModelScope.launch {
            val waterSourceList: Array<PickListData>? = DatabaseUtil.getPickListData(
                context, waterSource, "Picklist"
            ) as Array<PickListData>?
            this@PropertyDetailViewModel.waterSource.value = waterSourceList
        }
    }

    /**
     * Resolves one basement code into basementDetail by the same single-value path as facing and
     * roof.
     */
    fun getBasementDetailFromDB(context: Context, basementDetail: String) {
        viewModelScope.launch {
            val basementDetail = DatabaseUtil.getSingleData(
                context, basementDetail, "Picklist"
            ) as PickListData?
            this@PropertyDetailViewModel.basementDetail.value = basementDetail
        }
    }

    fun getCommonWalls(): LiveData<Array<PickListData>> {
        return commonWalls
    }

    /**
     * Writes the private commonWalls holder, which screens read through getCommonWalls.
     */
    fun getCommonWallsFromDB(context: Context, commonWallsArray: Array<String>) {
        viewModelScope.launch {
            val commonWallsList: Array<PickListData>? = DatabaseUtil.getPickListData(
                context, commonWallsArray, "Picklist"
            ) as Array<PickListData>?
            commonWalls.value = commonWallsList
        }
    }

    fun getCustomerMulPickList(): LiveData<Array<PickListData>> {
        return customerMulPickList
    }

    fun getCustomerPickList(): LiveData<Array<PickListData>> {
        return customerPickList
    }

    fun getFacingFromDB(context: Context, facing: String) {
        viewModelScope.launch {
            val facing = DatabaseUtil.getSingleData(
                context, facing, "Picklist"
            ) as PickListData?
            this@PropertyDetailViewModel.facing.value = facing
        }
    }

    fun getSidings(): LiveData<Array<PickListData>> {
        return sidings
    }

    /**
     * Writes the private sidings holder, which screens read through getSidings.
     */
    fun getSidingsFromDB(context: Context, siding: Array<String>) {
        viewModelScope.launch {
            val sidingList: Array<PickListData>? = DatabaseUtil.getPickListData(
                context, siding, "Picklist"
            ) as Array<PickListData>?
            sidings.value = sidingList
        }
    }

    /**
     * The cast to Array<String> changes only the static type: on the JVM both array types share
     * one runtime class, so the elements are passed on unchanged. The result lands in
     * customerMulPickList, which fetchMulCustomerPickList also writes.
     */
    fun queryCustomerMulPickListFromDB(context: Context, fields: Array<String?>) {
        viewModelScope.launch {
            val customerMulList: Array<PickListData>? = DatabaseUtil.getPickListData(
                context, fields as Array<String>, "Picklist"
            ) as Array<PickListData>?
            customerMulPickList.value = customerMulList
        }
    }

    /**
     * Same path as the multi-pick query, but it fills customerPickList, which
     * fetchCustomerPickList also writes.
     */
    fun queryCustomerPickListFromDB(context: Context, fields: Array<String?>) {
        viewModelScope.launch {
            val customerList: Array<PickListData>? = DatabaseUtil.getPickListData(
                context, fields as Array<String>, "Picklist"
            ) as Array<PickListData>?
            customerPickList.value = customerList
        }
    }

    /**
     * getPickListByFields takes only the field array and no table name, unlike the other database
     * lookups here, and its result is published with setValue.
     */
    fun queryPickListFromDB(context: Context, field: Array<String?>) {
        viewModelScope.launch {
            val pickListData: Array<PickListData>? = DatabaseUtil.getPickListByFields(
                context, field as Array<String>
            ) as Array<PickListData>?
            pickList.setValue(pickListData)
        }
    }

    /**
     * The outcome of the delete is published in deleteResult by the repository; propertyTowers is
     * not touched here.
     */
    fun deleteTower(req: DeleteObjRelatedRecordData) {
        viewModelScope.launch { repo.deleteTower(req, deleteResult) }
    }

    /**
     * Results land in the private commercialPropertyDetail, which screens observe through
     * getCommercialPropertyDetailLive.
     */
    fun fetchCommercialPropertyDetail(request: PropertyDetailRequest) {
        viewModelScope.launch {
            repo.queryCommercialPropertyDetail(request, commercialPropertyDetail)
        }
    }
}

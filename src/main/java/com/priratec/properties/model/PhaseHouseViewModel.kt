/*
 * Loads the data that the phase, tower, unit and single-dwelling property forms need, and hands
 * each result to the screens through its own LiveData. Remote work is passed to PropertyRepo
 * together with the StateLiveData that should receive the answer, so the repo fills that holder
 * itself. Local pick lists come from DatabaseUtil and are posted from launchOnIO blocks. The
 * single-dwelling form keeps its state in the AtomicReferences. mItemUnitBean reaches the unit
 * only through vm, so vm must be set before anything that edits the unit has an effect.
 */
package com.priratec.properties.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.property.repo.PropertyRepo
import com.priratec.common.base.viewmodel.BaseViewModel
import com.priratec.common.bean.AllPickListResp
import com.priratec.common.bean.ConfigResp
import com.priratec.common.bean.LookupFieldSearchReq
import com.priratec.common.bean.OppoFilterData
import com.priratec.common.bean.PropertyDetailRsp
import com.priratec.common.bean.PropertyUnitDetailRsp
import com.priratec.common.db.entities.AllPickListReqData
import com.priratec.common.db.entities.ConfigReq
import com.priratec.common.db.entities.Location
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DatabaseUtil
import com.priratec.net.http.net.StateLiveData
import com.priratec.opportunities.bean.LookupFieldResp
import com.priratec.properties.bean.ItemUnitBean
import com.priratec.properties.bean.request.GetDraftReq
import com.priratec.properties.bean.request.PropertyDetailRequest
import com.priratec.properties.bean.request.SavePhaseReq
import com.priratec.properties.bean.request.SaveTowerReq
import com.priratec.properties.bean.request.SaveUnitReq
import com.priratec.properties.bean.request.TowerStructureRequest
import com.priratec.properties.bean.response.HasSubmitRsp
import com.priratec.properties.bean.response.StreetAddressBean
import com.priratec.properties.bean.response.TowerDetailRsp
import com.priratec.properties.bean.response.TowerStructureRsp
import com.priratec.util.StringUtil
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch

class PhaseHouseViewModel(private val repo: PropertyRepo) : BaseViewModel() {

    /**
     * Filled only by querySelectUnitData, from the comma-separated object,field keys.
     */
    private val metaPickListData = MutableLiveData<Array<MetaPickListData>>()
    private val pickListData = MutableLiveData<Array<PickListData>>()
    /**
     * Filled only by querySelectGroupUnitData, from the joined object-and-field keys.
     */
    private val groupPickListData = MutableLiveData<Array<PickListData>>()
    private val locations = MutableLiveData<Array<Location>>()
    /**
     * Each StateLiveData from here down is passed to a repo call as its target, and the repo
     * writes the outcome into it.
     */
    private val propertyDetail = StateLiveData<Array<PropertyDetailRsp>>()
    private val unitDetail = StateLiveData<PropertyUnitDetailRsp>()
    private val towerDetail = StateLiveData<Array<TowerDetailRsp>>()
    private val towerStructure = StateLiveData<TowerStructureRsp>()
    /**
     * Receives both the phase save and the phase draft read by getMyDraft, so observers here see
     * whichever arrives last.
     */
    private val savePhase = StateLiveData<SavePhaseReq>()
    private val saveUnit = StateLiveData<SaveUnitReq>()
    private val saveTower = StateLiveData<SaveTowerReq>()
    private val lookupFieldResult = StateLiveData<Array<LookupFieldResp>>()
    private val hasSubmit = StateLiveData<HasSubmitRsp>()
    private val allPickList = StateLiveData<AllPickListResp>()
    private val messageState = StateLiveData<String>()

    // The single-dwelling form (AddPropertyForSingleActivity): its pages' names, its unit, its unit check.
    val tabsNameList = AtomicReference<List<String>>()
    val data = AtomicReference<ItemUnitBean?>()
    val vm = AtomicReference<PhaseHouseEmptyViewModel>()

    /** The form's unit, as the unit check answered it. */
    val mItemUnitBean: ItemUnitBean? get() = vm.get()?.getMycheckunitdataResp()?.value?.data?.dataobj?.itemUnit

    /** The form's look-up fields by their api name. */
    val fieldsList = mutableMapOf<String?, OppoFilterData>()

    /** The records a look-up [field] of the form can take, from the object [refTo] names. */
    fun loadLookupResp(field: String?, refTo: Any) =
        lookupFieldSearch(LookupFieldSearchReq(refTo as? String ?: "Contact", "", "Unit__c$field"))

    /** An address given for the form's street. */
    fun setInvalidAddress(address: StreetAddressBean) {
        // Every step is a safe call, so nothing changes if vm is unset, the unit check has not
        // answered, or the unit has no value yet.
        mItemUnitBean?.value?.streetAddressC = address.streetAddressC
    }

    fun getAllPickListLiveData(): StateLiveData<AllPickListResp> {
        return allPickList
    }

    fun getPickListLiveData(): MutableLiveData<Array<PickListData>> {
        return pickListData
    }

    fun getHasSubmitLiveData(): StateLiveData<HasSubmitRsp> {
        return hasSubmit
    }

    fun getLocationsLiveData(): MutableLiveData<Array<Location>> {
        return locations
    }

    fun getLookupFieldLiveData(): StateLiveData<Array<LookupFieldResp>> {
        return lookupFieldResult
    }

    fun getMetaPickListLiveData(): MutableLiveData<Array<MetaPickListData>> {
        return metaPickListData
    }

    fun getSavePhaseLiveData(): StateLiveData<SavePhaseReq> {
        return savePhase
    }

    fun getGroupPickListLiveData(): MutableLiveData<Array<PickListData>> {
        return groupPickListData
    }

    fun getPropertyDetailLiveData(): StateLiveData<Array<PropertyDetailRsp>> {
        return propertyDetail
    }

    fun getMessageLiveData(): StateLiveData<String> {
        return messageState
    }

    fun getTowerDetailLiveData(): StateLiveData<Array<TowerDetailRsp>> {
        return towerDetail
    }

    fun getSaveTowerLiveData(): StateLiveData<SaveTowerReq> {
        return saveTower
    }

    fun getTowerStructureLiveData(): StateLiveData<TowerStructureRsp> {
        return towerStructure
    }

    fun getUnitDetailLiveData(): StateLiveData<PropertyUnitDetailRsp> {
        return unitDetail
    }

    fun getSaveUnitLiveData(): StateLiveData<SaveUnitReq> {
        return saveUnit
    }

    /**
     * The repo reports the outcome as a String through messageState, not as a typed response.
     */
    fun pullMainRecord(request: GetDraftReq) {
        launchOnMain {
            repo.pullMainRecord(request, messageState)
        }
    }

    fun queryHasSubmittedRecord(request: GetDraftReq) {
        launchOnMain {
            repo.queryHasSubmittedRecord(request, hasSubmit)
        }
    }

    /**
     * Reads every stored location in one call, with no filtering here.
     */
    fun queryLocationAll(context: Context) {
        launchOnMain {
            val allLocation = DatabaseUtil.getLocationAll(context)
            // Assigning value directly is only allowed on the main thread, unlike the postValue
            // calls in the IO blocks.
            locations.value = allLocation
        }
    }

    fun querySelectGroupUnitData(context: Context) {
        launchOnIO {

            // Each key joins the object api name and the field api name with no separator, the
            // same form loadLookupResp builds with "Unit__c$field". For example, object Unit__c
            // and field Roof__c give "Unit__cRoof__c".
            val fieldNameArr = arrayOf(
                "Unit__cCommon_Wall__c",
                "Unit__cProperty_Type__c",
                "Unit__cFlooring__c",
                "Unit__cHeating__c",
                "Unit__cHeating_Fuel__c",
                "Unit__cCooling__c",
                "Unit__cSiding__c",
                "Unit__cFacing__c",
                "Unit__cRoof__c",
                "Unit__cView_Types__c",
                "Unit__cBasement_Detail__c",
                "Unit__cFeatures__c",
                "Unit__cCar_Park_Info__c",
                "Property__cFacilities__c",
                "Tower__cFacilities__c",
                "ContactTags__c",
                "Property__cWaterSource__c",
                "Property__cBuilding_Permit__c",
                "Property__cDeveloper__c",
                "Property__cTitle__c",
                "Property__cElectricity_Capacity__c",
                "Property__cBuilding_Style__c",
                "Property__cTransportation__c"
            )

            // Queries all the keys in one pass and returns a single array, so observers must sort
            // the entries by field themselves.
            val datas = DatabaseUtil.getPickListByFields(context, fieldNameArr)
            // postValue is used because this runs inside launchOnIO, where a direct value
            // assignment could throw off the main thread.
            groupPickListData.postValue(datas)
        }
    }


    fun querySelectUnitData(context: Context) {
        launchOnIO {

            // Unlike the group keys above, these put a comma between object and field, the form
            // getMetaPickListByFields is given here.
            val fieldNameArr = arrayOf(
                "Listing__c,CurrencyIsoCode",
                "Unit__c,Unit_Of_Measurement__c",
                "Unit__c,Lot_Measure__c",
                "Unit__c,Saleable_Measure__c",
                "Unit__c,Common_Area_Measure__c",
                "Unit__c,Gross_Measure__c",
                "Listing__c,Segment__c",
                "Tower__c,Tower_Type__c",
                "Listing__c,Furnishing_Type__c",
                "Unit__c,Land_Size_Measure__c"
            )

            val datas = DatabaseUtil.getMetaPickListByFields(context, fieldNameArr)
            metaPickListData.postValue(datas)
        }
    }

    fun queryTowerStructure(request: TowerStructureRequest) {
        launchOnMain {
            repo.queryTowerStructure(request, towerStructure)
        }
    }

    fun queryUnitDetail(request: PropertyDetailRequest) {
        launchOnMain {
            repo.queryUnitDetail(request, unitDetail)
        }
    }

    /**
     * Flattens the values of every config into one list, keeping the order of the configs and of
     * their values.
     */
    fun convertToPickList(dataObj: List<ConfigResp>?): List<PickListData> {
        val pickList = mutableListOf<PickListData>()
        dataObj?.let {
            for (obj in it) {
                // Values without an id are dropped first, which is what keeps the id!! below from
                // throwing.
                val values = obj.values?.filter {
                    it.id != null
                }
                // A null dataObj or a null values list adds nothing, so the result can be empty
                // but never null. For example, configs with 3 and 2 values, one of them missing
                // its id, give 4 entries.
                pickList.addAll(values?.map {
                    PickListData(
                        it.attributes?.type,
                        it.attributes?.url,
                        it.id!!,
                        it.objectNameC,
                        it.fieldNameC,
                        it.filterFieldAsC,
                        it.valueC,
                        it.groupC,
                        it.parentConfigC,
                        it.currencyIsoCode,
                        it.levelC,
                        it.systemRequiredC,
                        StringUtil.isEmptyBigDecimalValue(it.sortNoC),
                        it.typeC,
                        it.defaultC
                    )
                } ?: emptyList())
            }
        }
        return pickList
    }

    fun getCustomUnitsFromDB(custom: List<ConfigReq>) {
        // Uses viewModelScope directly, which runs on the main dispatcher and is cancelled when
        // the ViewModel is cleared.
        viewModelScope.launch {
            // Only the config list is set, and every other field of the request keeps its default.
            val req = AllPickListReqData(config = custom)
            repo.queryAllPickList(req, allPickList)
        }
    }

    /**
     * getMyDraft, getTowerDraft and getUnitDraft all make the same repo call. Only the target
     * LiveData differs, and that choice decides which screen receives the draft.
     */
    fun getMyDraft(request: GetDraftReq) {
        launchOnMain {
            repo.queryMyDraftRecord(request, savePhase)
        }
    }

    fun getPropertyDetail(request: PropertyDetailRequest) {
        launchOnMain {
            repo.queryPropertyDetail(request, propertyDetail)
        }
    }

    fun getTowerDetail(request: PropertyDetailRequest) {
        launchOnMain {
            repo.queryTowerDetail(request, towerDetail)
        }
    }


    fun getTowerDraft(request: GetDraftReq) {
        launchOnMain {
            repo.queryMyDraftRecord(request, saveTower)
        }
    }

    fun getUnitDraft(request: GetDraftReq) {
        launchOnMain {
            repo.queryMyDraftRecord(request, saveUnit)
        }
    }

    /**
     * Returns the launched Job, so a caller such as loadLookupResp can cancel or join the search.
     * Results from every search land in the same lookupFieldResult.
     */
    fun lookupFieldSearch(lookupFieldSearchReqData: LookupFieldSearchReq): Job {
        return launchOnMain {
            repo.queryLookupCompanyFieldsAsync(lookupFieldSearchReqData, lookupFieldResult)
        }
    }
}

package com.priratec.properties.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.property.repo.EmptyPropertyRepo
import com.priratec.common.base.viewmodel.BaseViewModel
import com.priratec.common.bean.LookupFieldSearchReq
import com.priratec.common.bean.PropertyDetailRsp
import com.priratec.common.bean.SaveCommercialOfficeReq
import com.priratec.common.db.entities.Location
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DatabaseUtil
import com.priratec.net.http.net.StateLiveData
import com.priratec.opportunities.bean.LookupFieldResp
import com.priratec.properties.bean.request.GetDraftReq
import com.priratec.properties.bean.response.CommercialPropertyDraftRecordRsp
import com.priratec.properties.bean.response.HasSubmitRsp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CreateCommercialOfficeViewModel(private val repository: EmptyPropertyRepo) : BaseViewModel() {


    val metaPickLists: MutableLiveData<Array<MetaPickListData>> = MutableLiveData()
    val unitPickLists: MutableLiveData<Array<PickListData>> = MutableLiveData()
    val groupUnitPickLists: MutableLiveData<Array<PickListData>> = MutableLiveData()

    val locations: MutableLiveData<Array<Location>> = MutableLiveData()

    val propertyDetails = StateLiveData<Array<PropertyDetailRsp>>()
    val draftRecord = StateLiveData<CommercialPropertyDraftRecordRsp>()
    val saveResult = StateLiveData<String>()
    val lookupResults = StateLiveData<Array<LookupFieldResp>>()
    val hasSubmitted = StateLiveData<HasSubmitRsp>()
    val mainRecord = StateLiveData<String>()
    fun getMyDraft(request: GetDraftReq) {
        launchOnMain {
            // The repository writes the loading, success or error state into draftRecord itself;
            // callers observe that LiveData rather than a return value.
            repository.queryCommercialMyDraftRecord(request, draftRecord)
        }
    }


    /**
     * Returns the Job so a caller can cancel an earlier search before starting a new one.
     */
    fun lookupFieldSearch(lookupFieldSearchReqData: LookupFieldSearchReq): Job = launchOnMain {
        repository.queryLookupCompanyFieldsAsync(lookupFieldSearchReqData,lookupResults)
    }

    fun pullMainRecord(request: GetDraftReq){
        launchOnMain {
            repository.pullMainRecord(request, mainRecord)
        }
    }

    fun queryHasSubmittedRecord(request: GetDraftReq) {
        launchOnMain {
            repository.queryHasSubmittedRecord(request, hasSubmitted)
        }
    }

    fun queryLocationAll(context: Context) {
        // Runs on the main dispatcher, so the database read happens on the main thread and value
        // can be assigned directly.
        launchOnMain {
            val locationList = DatabaseUtil.getLocationAll(context)
            locations.value = locationList
        }
    }

    fun querySelectGroupUnitData(context: Context) {
        // Runs on the IO dispatcher, so the result is delivered with postValue rather than by
        // assigning value off the main thread.
        launchOnIO {
            var values = arrayOf(
                "Commercial_Property__c" + "Developer__c",
                "Commercial_Property__c" + "Transportation__c",
                "Commercial_Property__c" + "Facilities__c",
                "Commercial_Property__c" + "Accessibility__c",
                "Commercial_Property__c" + "Industry_Type__c",
                "Commercial_Unit__c" + "Features__c",
                "Commercial_Property__c" + "Standard_Lease_Term_UOM__c",
                "Commercial_Property__c" + "Rent_Free_Period_UOM__c",
                "Commercial_Unit__c" + "Facing__c",
            )
            // Each key is an object API name joined directly to a field API name with no
            // separator, so the lookup format here differs from querySelectUnitData.
            val groups = DatabaseUtil.getPickListByFields(context, values)
            groupUnitPickLists.postValue(groups)
        }
    }

    fun querySelectUnitData(context: Context) {
        launchOnIO {
            // Each key joins the object API name and the field API name with a comma, the format
            // getMetaPickListByFields is given here.
            var values = arrayOf(
                "Commercial_Listing__c" + ",CurrencyIsoCode",
                "Commercial_Unit__c" + ",Lettable_Measure__c",
                "Commercial_Property__c" + ",Tenure__c",
                "Commercial_Property__c"   + ",Sale_Or_Lease__c",
                "Commercial_Tower__c" + ",Building_Deco__c",
                "Commercial_Tower__c" + ",ManagementType__c",
            )
            val groups = DatabaseUtil.getMetaPickListByFields(context, values)
            metaPickLists.postValue(groups)
        }
    }

    fun savePropertyData(request: SaveCommercialOfficeReq){
        launchOnMain {
            repository.saveCommercialPropertyData(request,saveResult)
        }
    }

    val customUnitPickLists: MutableLiveData<Array<PickListData>> = MutableLiveData()

    //从db取自定义字段列表
    fun getCustomUnitsFromDB(context: Context, custom: Array<String>) {
         // Uses viewModelScope directly, so the work is cancelled when the ViewModel is cleared,
         // like the other launches tied to this model.
         viewModelScope.launch {
            // Only entries of type "Picklist" are fetched for the given names; an empty names
            // array gives whatever the database returns for no names.
            val datas = DatabaseUtil.getPickListDataByName(context, custom, "Picklist")
             customUnitPickLists.value = datas
        }
    }

}

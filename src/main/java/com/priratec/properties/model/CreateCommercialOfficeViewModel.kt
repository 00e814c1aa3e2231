/*
 * Backs the commercial office and industrial property forms. It loads pick lists and locations
 * from the local database, and it forwards draft, lookup, save and submission-status queries to
 * the repository, which writes each result into the StateLiveData it is given. One of
 * getSaveCommercialOfficeC3 or getSaveCommercialIndustrialC3 should run first. It fills the
 * adapter with rows that all write into the shared request, and it picks the validator that
 * prePareSubmitData uses. prePareSubmitData then validates and saves that request, and after a
 * successful save it queries the record's approval status into hasSubmitLiveData.
 */
package com.priratec.properties.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.property.repo.EmptyPropertyRepo
import com.priratec.common.base.viewmodel.BaseViewModel
import com.priratec.common.bean.LookupFieldSearchFilter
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
import android.view.View
import app.common.base.LiveEventBus
import app.validation.SaveFormValidator
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.priratec.common.bean.CreateCommercialPropertyReqBean
import com.priratec.common.utils.GetGsonDataUtil
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.properties.adapter.CommercialPropertyFormAdapter
import com.priratec.properties.bean.response.ItemCommercialOfficeBean

class CreateCommercialOfficeViewModel(private val repository: EmptyPropertyRepo) : BaseViewModel() {


    val metaPickLists: MutableLiveData<Array<MetaPickListData>> = MutableLiveData()
    val unitPickLists: MutableLiveData<Array<PickListData>> = MutableLiveData()
    val groupUnitPickLists: MutableLiveData<Array<PickListData>> = MutableLiveData()

    val locations: MutableLiveData<Array<Location>> = MutableLiveData()

    /**
     * Each of these is passed to a repository call below, which fills it with a BaseResp carrying
     * a data state and, on success, the payload.
     */
    val propertyDetails = StateLiveData<Array<PropertyDetailRsp>>()
    val draftRecord = StateLiveData<CommercialPropertyDraftRecordRsp>()
    val saveResult = StateLiveData<String>()
    val lookupResults = StateLiveData<Array<LookupFieldResp>>()
    val hasSubmitted = StateLiveData<HasSubmitRsp>()
    val mainRecord = StateLiveData<String>()
    fun getMyDraft(request: GetDraftReq) {
        launchOnMain {
            repository.queryCommercialMyDraftRecord(request, draftRecord)
        }
    }


    /**
     * Returns the Job, so a caller can cancel a search that is still running when a newer one
     * starts.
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
        launchOnMain {
            val locationList = DatabaseUtil.getLocationAll(context)
            // Assigns value directly, unlike the two loaders below, which post their results.
            locations.value = locationList
        }
    }

    fun querySelectGroupUnitData(context: Context) {
        launchOnIO {
            // Each key is the object name and field name joined with no separator, the same form
            // as the transportation key in loadForm. The keys for getMetaPickListByFields below
            // are joined with a comma instead.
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
            val groups = DatabaseUtil.getPickListByFields(context, values)
            // postValue hands the result to the main thread, so it works whichever thread
            // launchOnIO runs on.
            groupUnitPickLists.postValue(groups)
        }
    }

    fun querySelectUnitData(context: Context) {
        launchOnIO {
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
         // viewModelScope runs on the main thread, so value can be set directly. The lookup is
         // restricted to the "Picklist" type.
         viewModelScope.launch {
            val datas = DatabaseUtil.getPickListDataByName(context, custom, "Picklist")
             customUnitPickLists.value = datas
        }
    }


    // The office and industrial property forms (AddPropertyForCommercial*Activity) bind this model.
    val formAdapter = CommercialPropertyFormAdapter()
    /**
     * Every form row built in loadForm gets this same instance, so values entered through the rows
     * gather here, and validation and saving read them from here.
     */
    val request = SaveCommercialOfficeReq(CreateCommercialPropertyReqBean())
    /**
     * Set by loadForm. It stays false, which means the office validator is used, until
     * getSaveCommercialIndustrialC3 runs.
     */
    private var industrial = false
    val buildingLandlordList = StateLiveData<Array<LookupFieldResp>>()
    val buildingPropertyAgentList = StateLiveData<Array<LookupFieldResp>>()
    val estateManagementCompaniesList = StateLiveData<Array<LookupFieldResp>>()
    /**
     * Holds the seeded empty status from loadForm, a failed save's state and message, or the
     * status queried after a successful save.
     */
    val hasSubmitLiveData = StateLiveData<HasSubmitRsp>()
    /** The remark the form's remark box holds. */
    val mKeyData = MutableLiveData<String>()

    fun getSaveCommercialOfficeC3() = loadForm("form-property-commercial-office.json", false)

    fun getSaveCommercialIndustrialC3() = loadForm("form-property-commercial-industrial.json", true)

    /** Fills the form's rows from its json; a new property has no approval status yet. */
    private fun loadForm(file: String, industrial: Boolean) {
        // Must be stored before any submit, because prePareSubmitData chooses its validator from
        // it.
        this.industrial = industrial
        val fields = GetGsonDataUtil.getOppoFilterData(file, Utils.getApp())
        formAdapter.setList(fields.map { ItemCommercialOfficeBean(it, request) })
        // The rows are shown first, and the adapter receives locations and the transportation pick
        // list when this coroutine completes.
        launchOnMain {
            formAdapter.locations = DatabaseUtil.getLocationAll(Utils.getApp()).toList()
            formAdapter.transportations = DatabaseUtil.getPickListByFields(Utils.getApp(), arrayOf("Commercial_Property__cTransportation__c")).toList()
        }
        // Seeds a success state so observers see a ready, empty status before any save.
        hasSubmitLiveData.value = BaseResp<HasSubmitRsp>().apply {
            dataState = DataState.STATE_SUCCESS
            data = BaseResp.Data<HasSubmitRsp>().apply { dataobj = HasSubmitRsp() }
        }
    }

    fun buildingLandlordOppo(view: View) = lookup(view, "Building_Landlord__c", buildingLandlordList, "Landlord")

    fun buildingPropertyAgentOppo(view: View) = lookup(view, "Property_Agent__c", buildingPropertyAgentList, null)

    fun estateManagementCompaniesOppo(view: View) =
        lookup(view, "Estate_Management_Company__c", estateManagementCompaniesList, "Estate Management")

    /** Searches the contacts in the given role (as the commercial tower form's look-ups do). */
    private fun lookup(view: View, field: String, result: StateLiveData<Array<LookupFieldResp>>, role: String?) = launchOnMain {
        // The typed text becomes the search words. A view that isn't a TextView gives null words.
        val words = (view as? android.widget.TextView)?.text?.toString()
        // The role becomes the search filter. With a null role, as for the property agent, the
        // search runs without a filter.
        repository.queryLookupCompanyFieldsAsync(LookupFieldSearchReq("Contact", words, field, role?.let { LookupFieldSearchFilter(it) }), result)
    }

    /**
     * Finishes whichever activity is on top, and does nothing if there is none.
     */
    fun cancel() = ActivityUtils.getTopActivity()?.finish()

    /**
     * Checks the form's required fields (the code's message names the first empty one), saves the
     * property as a draft or for approval and reports the saved record's approval status.
     */
    fun prePareSubmitData(view: View, submit: Boolean) {
        // Without the nested property, nothing is validated or saved.
        val property = request.commercialProperty ?: return
        // The remark overwrites descriptionC only once the remark box has supplied a value.
        mKeyData.value?.let { property.descriptionC = it }
        // Rows without a key are skipped, so the validator checks only the fields this form shows.
        val fields = formAdapter.data.mapNotNull { it.key }
        val valid = if (industrial) SaveFormValidator.validateCommercialProperty(view.context, fields, request)
        else SaveFormValidator.validateCommercialOffice(view.context, fields, request)
        if (!valid) return
        property.actionType = if (submit) "Submitted" else "Draft"
        // A fresh LiveData on each call keeps an earlier save's result from triggering this
        // submit's handling.
        val saved = StateLiveData<String>()
        // observeForever is used because a ViewModel has no lifecycle owner. The observer removes
        // itself on its first value, so only the first response emitted is handled.
        saved.observeForever(object : androidx.lifecycle.Observer<BaseResp<String>> {
            override fun onChanged(value: BaseResp<String>) {
                saved.removeObserver(this)
                // The id counts only on a success state; any other state, or a success without
                // dataobj, leaves it null.
                val id = value.takeIf { it.dataState == DataState.STATE_SUCCESS }?.data?.dataobj
                if (id == null) {
                    // Copies the failed state and its message so the screen observing
                    // hasSubmitLiveData can report them.
                    hasSubmitLiveData.value = BaseResp<HasSubmitRsp>().apply { dataState = value.dataState; msg = value.msg }
                    return
                }
                // Storing the id in the shared request means a later save from this form sends it
                // with the property.
                property.id = id
                // Notifies listeners on "isAddCommercialProperty" with an empty payload that a
                // property was saved.
                LiveEventBus.get().with("isAddCommercialProperty").postValue("")
                launchOnMain { repository.queryHasSubmittedRecord(GetDraftReq("Commercial_Property__c", id), hasSubmitLiveData) }
            }
        })
        // The response lands in saved and is handled by the observer above.
        launchOnMain { repository.saveCommercialPropertyData(request, saved) }
    }
}

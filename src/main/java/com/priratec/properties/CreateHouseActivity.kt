/*
 * Runs the form for one house record. The intent picks create or edit mode, and the view models
 * supply pick lists and either the parent property or the house's draft. The rows are rebuilt
 * whenever the record object is swapped. Each row pairs a field from the bundled form with the
 * current SaveUnitReq. Submit and draft both validate that record, stamp an action type on it and
 * hand it to the second view model, whose accepted result posts isSaveHouse and closes the screen.
 */
package com.priratec.properties

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.base.LiveEventBus
import app.validation.SaveFormValidator
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.LookupFieldSearchReq
import com.priratec.common.bean.OppoFilterData
import com.priratec.common.bean.PropertyDetailRsp
import com.priratec.common.utils.GetGsonDataUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.properties.adapter.CreateHouseAdapter
import com.priratec.properties.bean.ItemUnitBean
import com.priratec.properties.bean.request.GetDraftReq
import com.priratec.properties.bean.request.PropertyDetailRequest
import com.priratec.properties.bean.request.SaveUnitReq
import com.priratec.properties.databinding.ActivityCreateHouseBinding
import com.priratec.properties.model.PhaseHouseEmptyViewModel
import com.priratec.properties.model.PhaseHouseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import property.tower.dialog.PropertyTowerDialog

/**
 * Creates a house under a property (keyPropertyId), or edits one (keyIsCreateHouse false,
 * keyHouseId): the form's rows come from form-property-create-house.json; a new house starts from
 * its property's street, estate type and location. A house is a unit with no tower, saved by
 * saveUnitData under Select_Property__c. Lookups answer through [LookupFieldsObserver], an edited
 * house's approval state through [SubmitStatusObserver].
 */
@Route(path = "/properties/CreateHouseActivity")
class CreateHouseActivity : BaseActivity<ActivityCreateHouseBinding>() {

    companion object {
        /** Redraws the form once a submit-status answer has set the buttons. */
        fun refreshActionState(activity: CreateHouseActivity) = activity.getUnitAdapter().notifyDataSetChanged()
    }

    private val viewModel: PhaseHouseViewModel by viewModel()
    private val emptyViewModel: PhaseHouseEmptyViewModel by viewModel()
    private var propertyId: String? = null
    private var houseId: String? = null
    private var isCreate = true
    /**
     * Set only by the property-detail answer, which is requested only when creating, so it stays
     * null in edit mode.
     */
    private var propertyDetail: PropertyDetailRsp? = null
    /**
     * Replaced, not changed in place, when a detail or draft arrives; loadForm runs after each
     * swap so the rows hold the new object.
     */
    private var house = SaveUnitReq()
    private val fields = mutableListOf<OppoFilterData>()

    // the row whose lookup search is open
    private var currentUnit: ItemUnitBean? = null
    /**
     * Called when a row starts a lookup search: the row is kept in currentUnit and the typed text
     * is searched among Contact records.
     */
    private val adapter = CreateHouseAdapter { item, et ->
        currentUnit = item
        showLoading()
        // Example: a row keyed Estate_Management_Company__c searches
        // Unit__cEstate_Management_Company__c, while any other key, or none, searches
        // Unit__cLandlord__c.
        val reference = if (item.key?.field == "Estate_Management_Company__c") "Unit__cEstate_Management_Company__c" else "Unit__cLandlord__c"
        viewModel.lookupFieldSearch(LookupFieldSearchReq("Contact", et.text.toString(), reference))
    }

    fun getCurrentUnit() = currentUnit

    fun getUnitAdapter(): RecyclerView.Adapter<*> = adapter

    override fun getLayoutId() = R.layout.activity_create_house

    override fun initBeforeViews() {
        propertyId = intent.getStringExtra("keyPropertyId")
        houseId = intent.getStringExtra("keyHouseId")
        isCreate = intent.getBooleanExtra("keyIsCreateHouse", true)
        viewDataBinding.title.text = getString(if (isCreate) R.string.lb_create_house else R.string.lb_edit_house)
        viewDataBinding.rvDetail.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvDetail.adapter = adapter
    }

    override fun initViews() {
        showLoading()
        viewModel.querySelectGroupUnitData(this)
        if (isCreate) viewModel.getPropertyDetail(PropertyDetailRequest(propertyId))
        else viewModel.getUnitDraft(GetDraftReq("Unit__c", houseId))
    }

    override fun initData() {
        // the car park types, from the field's pick list
        viewModel.getGroupPickListLiveData().observe(this) { adapter.carParkTypes.addAll(it.filter { p -> p.filterFieldasC == "Unit__cCar_Park_Info__c" }.mapNotNull { p -> p.valueC }) }
        viewModel.getPropertyDetailLiveData().observe(this) {
            dismissLoading()
            // Only the entry whose Id equals propertyId counts. When checkResponse rejects the
            // answer the old detail stays, yet the house is still rebuilt and the form drawn.
            if (checkResponse(it)) propertyDetail = it.data?.dataobj?.firstOrNull { p -> p.Id == propertyId }
            house = SaveUnitReq(selectPropertyC = propertyId, streetAddressC = propertyDetail?.Street_Address__c,
                estateTypeC = propertyDetail?.Estate_Type__c, locationC = propertyDetail?.Location__c)
            loadForm()
        }
        // the edited house's draft, then whether it waits for approval
        viewModel.getSaveUnitLiveData().observe(this) {
            // A rejected answer or a null record keeps the current house; otherwise the landlord
            // and company names are copied out of the related records.
            if (checkResponse(it)) house = it.data?.dataobj?.apply { landlordCName = landlordR?.name; estateManagementCName = estateManagementCompanyR?.name } ?: house
            loadForm()
            // The submit-status query is made only after a draft answer, once the form is drawn.
            viewModel.queryHasSubmittedRecord(GetDraftReq("Unit__c", houseId))
        }
        viewModel.getHasSubmitLiveData().observe(this, SubmitStatusObserver(this))
        viewModel.getLookupFieldLiveData().observe(this, LookupFieldsObserver(this))
        emptyViewModel.getUnitResult().observe(this) {
            dismissLoading()
            // A rejected save leaves the screen open with loading dismissed.
            if (checkResponse(it)) {
                ToastUtil.showSuccessUtil(this, getString(R.string.save_success))
                LiveEventBus.get().with("isSaveHouse", String::class.java)?.postValue("")
                finish()
            }
        }
    }

    override fun initListeners() {
        viewDataBinding.imgBack.setOnClickListener { finish() }
        viewDataBinding.imgInfo.setOnClickListener {
            viewDataBinding.avInfo.visibility = View.GONE
            PropertyTowerDialog(this).build().fillPropertyDetail(propertyDetail).apply { refresh() }.show()
        }
        viewDataBinding.tvSubmit.setOnClickListener { submit("Submitted") }
        viewDataBinding.tvDraft.setOnClickListener { submit("Draft") }
    }

    private fun loadForm() {
        fields.clear()
        // Only rows marked enable are kept, and the file is read again on every call.
        fields.addAll(GetGsonDataUtil.getOppoFilterData("form-property-create-house.json", this).filter { it.enable })
        // Every row gets the same record object, the one held in house at this moment.
        adapter.setNewInstance(fields.map { ItemUnitBean(it, house) }.toMutableList())
    }

    private fun submit(action: String) {
        // A failed check returns before the action type is set or loading is shown.
        if (!SaveFormValidator.validateUnit(this, fields, house, isHouse = true)) return
        house.actionType = action
        showLoading()
        emptyViewModel.saveUnitData(house)
    }
}

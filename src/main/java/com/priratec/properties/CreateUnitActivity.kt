/*
 * Runs the form for one unit on a tower's floor. The intent gives the mode, tower, property and
 * floor unit, and the view models supply pick lists and either the tower's detail or the unit's
 * draft. Each arrival replaces the SaveUnitReq and redraws the rows from the bundled form over it.
 * Submit and draft validate that record, stamp an action type on it and save it; an accepted
 * result posts isSaveUnit and closes the screen.
 */
package com.priratec.properties

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.base.LiveEventBus
import app.validation.SaveFormValidator
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.OppoFilterData
import com.priratec.common.utils.GetGsonDataUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.properties.adapter.CreateHouseAdapter
import com.priratec.properties.bean.ItemUnitBean
import com.priratec.properties.bean.request.GetDraftReq
import com.priratec.properties.bean.request.PropertyDetailRequest
import com.priratec.properties.bean.request.SaveUnitReq
import com.priratec.properties.bean.response.FloorUnitData
import com.priratec.properties.bean.response.TowerDetailRsp
import com.priratec.properties.databinding.ActivityCreateUnitBinding
import com.priratec.properties.model.PhaseHouseEmptyViewModel
import com.priratec.properties.model.PhaseHouseViewModel
import com.priratec.util.ARouterUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import property.tower.dialog.PropertyTowerDialog

/**
 * Creates a unit on a floor unit of a tower (keyTowerId, keyPropertyId, keyFloorUnit: its name and
 * floor unit), or edits one (keyIsCreateUnit false, keyFloorUnit's id). The rows come from
 * form-property-create-unit.json (the house form's rows); a new unit starts from its tower's street.
 * Saved by saveUnitData under the tower; a new unit then opens the create-unit success screen.
 */
@Route(path = "/properties/CreateUnitActivity")
class CreateUnitActivity : BaseActivity<ActivityCreateUnitBinding>() {

    private val viewModel: PhaseHouseViewModel by viewModel()
    private val emptyViewModel: PhaseHouseEmptyViewModel by viewModel()
    private var propertyId: String? = null
    private var towerId: String? = null
    /**
     * Null when the extra is missing or is not a FloorUnitData; the draft id and the prefilled
     * floor fields are then null too.
     */
    private var floorUnit: FloorUnitData? = null
    private var isCreate = true
    private var towerDetail: TowerDetailRsp? = null
    private var unit = SaveUnitReq()
    private val fields = mutableListOf<OppoFilterData>()
    /**
     * Its callback does nothing, so unlike the house form no lookup search is made from here.
     */
    private val adapter = CreateHouseAdapter { _, _ -> }

    override fun getLayoutId() = R.layout.activity_create_unit

    override fun initBeforeViews() {
        propertyId = intent.getStringExtra("keyPropertyId")
        towerId = intent.getStringExtra("keyTowerId")
        floorUnit = intent.getSerializableExtra("keyFloorUnit") as? FloorUnitData
        isCreate = intent.getBooleanExtra("keyIsCreateUnit", true)
        viewDataBinding.title.text = getString(if (isCreate) R.string.create_unit else R.string.lb_edit_unit)
        viewDataBinding.rvDetail.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvDetail.adapter = adapter
    }

    override fun initViews() {
        showLoading()
        viewModel.querySelectGroupUnitData(this)
        // Creating loads the tower; editing loads the draft keyed by the floor unit's id.
        if (isCreate) viewModel.getTowerDetail(PropertyDetailRequest(towerId))
        else viewModel.getUnitDraft(GetDraftReq("Unit__c", floorUnit?.id))
    }

    override fun initData() {
        // the car park types, from the field's pick list
        viewModel.getGroupPickListLiveData().observe(this) { adapter.carParkTypes.addAll(it.filter { p -> p.filterFieldasC == "Unit__cCar_Park_Info__c" }.mapNotNull { p -> p.valueC }) }
        viewModel.getTowerDetailLiveData().observe(this) {
            dismissLoading()
            // Takes the first entry without matching it to towerId. A rejected answer keeps the
            // old detail, and the unit is still rebuilt.
            if (checkResponse(it)) towerDetail = it.data?.dataobj?.firstOrNull()
            // Example: a floor unit named 12A gives unitNumberC 12A and floorUnitC its
            // floorUnitId, with buildingId set to the tower.
            unit = SaveUnitReq(buildingId = towerId, selectPropertyC = propertyId, floorUnitC = floorUnit?.floorUnitId,
                unitNumberC = floorUnit?.name, streetAddressC = towerDetail?.Street_Address__c)
            loadForm()
        }
        viewModel.getSaveUnitLiveData().observe(this) {
            dismissLoading()
            // A rejected answer or a null record keeps the current unit; otherwise the landlord
            // and company names are copied out of the related records.
            if (checkResponse(it)) unit = it.data?.dataobj?.apply { landlordCName = landlordR?.name; estateManagementCName = estateManagementCompanyR?.name } ?: unit
            loadForm()
        }
        emptyViewModel.getUnitResult().observe(this) {
            dismissLoading()
            if (checkResponse(it)) {
                ToastUtil.showSuccessUtil(this, getString(R.string.save_success))
                LiveEventBus.get().with("isSaveUnit", String::class.java)?.postValue("")
                // The next screen gets the id the save returned, plus the tower and property ids;
                // an edit skips it.
                if (isCreate) ARouterUtils.navigation("/properties/CreateUnitSuccessfulActivity", Bundle().apply {
                    putString("keyUnitId", it.data?.dataobj?.id)
                    putString("keyTowerId", towerId)
                    putString("keyPropertyId", propertyId)
                })
                // finish runs after the navigation call, so this screen does not stay under the
                // next one.
                finish()
            }
        }
    }

    override fun initListeners() {
        viewDataBinding.imgBack.setOnClickListener { finish() }
        viewDataBinding.imgInfo.setOnClickListener {
            viewDataBinding.avInfo.visibility = View.GONE
            // Shows whatever the tower-detail answer set: null until it arrives, and null in edit
            // mode.
            PropertyTowerDialog(this).build().fillTowerDetail(towerDetail).apply { refresh() }.show()
        }
        viewDataBinding.tvSubmit.setOnClickListener { submit("Submitted") }
        viewDataBinding.tvDraft.setOnClickListener { submit("Draft") }
    }

    private fun loadForm() {
        fields.clear()
        fields.addAll(GetGsonDataUtil.getOppoFilterData("form-property-create-unit.json", this).filter { it.enable })
        // Every row shares the record held in unit at this moment, so a later swap needs this to
        // run again.
        adapter.setNewInstance(fields.map { ItemUnitBean(it, unit) }.toMutableList())
    }

    private fun submit(action: String) {
        // Same check as the house form but without the house flag; a failure returns before
        // anything changes.
        if (!SaveFormValidator.validateUnit(this, fields, unit)) return
        unit.actionType = action
        showLoading()
        emptyViewModel.saveUnitData(unit)
    }
}

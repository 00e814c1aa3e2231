/*
 * Creates or edits a commercial unit on one floor of a tower, as a plain unit, a sub unit inside
 * an existing floor unit, or a group. Loading starts with the tower structure: applyTowerStructure
 * finds the floor, computes the numbering and the area limits, fills the floor-unit part of
 * saveReq and calls loadDraft. Create mode then builds the rows at once; edit mode first goes
 * through the draft, the version check and the status check. submitUnit validates, checks the
 * areas, and either saves or offers to enlarge the floor; a successful floor update then saves.
 * Success is announced on isSaveCommercialUnit.
 */
package com.priratec.properties

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.priratec.common.base.adapter.CustomItemAdapter
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.CommercialFileBean
import com.priratec.common.bean.CustomFields
import com.priratec.common.bean.ItemCustomBean
import com.priratec.common.bean.LookupFieldSearchFilter
import com.priratec.common.bean.LookupFieldSearchReq
import com.priratec.common.bean.OppoFilterData
import com.priratec.common.bean.UploadFileRsp
import com.priratec.common.db.FilterRow
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.FileChooseUtil
import com.priratec.common.utils.FileUtil
import com.priratec.common.utils.GetGsonDataUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.common.widget.OpportunityBottomDialog
import com.priratec.common.view.BottomSelectPickDialog
import com.priratec.common.view.BottomSelectPickMultipleDialog
import com.priratec.common.view.BottomSingleSelectDialog
import com.priratec.net.bean.base.DataState
import com.priratec.net.bean.sys.CustomLabel
import com.priratec.opportunities.bean.LookupFieldResp
import com.priratec.properties.adapter.CreateCommercialUnitAdapter
import com.priratec.properties.bean.request.CreateCommercialUnitReqBean
import com.priratec.properties.bean.request.GetDraftReq
import com.priratec.properties.bean.request.SaveCommercialUnitReq
import com.priratec.properties.bean.request.TowerStructureRequest
import com.priratec.properties.bean.request.UpdateCommercialFloorReq
import com.priratec.properties.bean.request.UpdateFloorReq
import com.priratec.properties.bean.response.CommercialFloorUnitsR
import com.priratec.properties.bean.response.CommercialTowerStructureRsp
import com.priratec.properties.bean.response.CommercialUnitDraftRecord
import com.priratec.properties.bean.response.CommercialUnitDraftRecordRsp
import com.priratec.properties.bean.response.EditCommercialFloor
import com.priratec.properties.bean.response.ItemCommercialUnitBean
import com.priratec.properties.databinding.ActivityCreatePhaseBinding
import com.priratec.properties.model.CommercialTowerStructureModel
import com.priratec.properties.model.CreateCommercialTowerViewModel
import com.priratec.util.StringUtil
import com.priratec.util.SystemUtils
import com.blankj.utilcode.util.SnackbarUtils
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import app.common.base.LiveEventBus
import app.common.base.SessionState
import app.image.ImageListCallback
import app.image.PhotoPicker
import app.image.PhotoUploader
import app.validation.SaveFormValidator
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal

/**
 * Intent extras: keyIsCreateUnit, keyTowerId, keyUnitId, floorC, floorUnitC, isSubUnit, isGroup,
 * unitGroupAlias, unitGroupMembers and keyPropertyType.
 */
@Route(path = "/properties/CreateCommercialUnitActivity")
class CreateCommercialUnitActivity : BaseActivity<ActivityCreatePhaseBinding>(),
    CreateCommercialUnitAdapter.AdapterCallback {

    private val viewModel: CreateCommercialTowerViewModel by viewModel()
    /**
     * Loads the tower structure and updates a floor's gross area when the unit would not fit.
     */
    private val structureModel: CommercialTowerStructureModel by viewModel()
    private val adapter = CreateCommercialUnitAdapter(this)
    private var actionType = "Draft"
    private var isCreate = true
    /**
     * Enabled field definitions from the last setupUnitData, passed to the validator.
     */
    private val oppoFilters = ArrayList<OppoFilterData>()
    private val customAdapter = CustomItemAdapter(this)
    private var customLabels: List<CustomLabel>? = null
    private val filterRows = ArrayList<FilterRow>()
    /**
     * Both flags are read from the intent with false as the default, so neither is null after
     * initBeforeViews. A unit that is neither a sub unit nor a group is a plain floor unit.
     */
    private var isSubUnit: Boolean? = null
    private var isGroup: Boolean? = null
    /**
     * commercialUnit is unitReq until edit mode replaces the whole request with toSaveReq, which
     * builds a fresh bean. Values placed on unitReq, such as the measures from the tower and the
     * group alias name, are then replaced by the draft's values.
     */
    private var saveReq = SaveCommercialUnitReq()
    private val unitReq = CreateCommercialUnitReqBean()
    private var propertyType: String? = null
    private var towerId: String? = null
    private var unitId: String? = null
    private val unitTypeOptions = ArrayList<MetaPickListData>()
    private var draftRecordRsp: CommercialUnitDraftRecordRsp? = null
    private val featureOptions = ArrayList<PickListData>()
    private val viewTypeOptions = ArrayList<PickListData>()
    private val facingOptions = ArrayList<PickListData>()
    private var selectedItem: ItemCommercialUnitBean? = null
    /**
     * The number written to the floor unit's noC. It is computed in applyTowerStructure and reused
     * by toSaveReq.
     */
    var noOfUnits: Int? = null
    private var floorGross: BigDecimal? = null
    /**
     * Floor gross minus the gross of every floor unit, with the unit's own area added back on
     * edit. It is null when the floor has no gross, and checkAreas then treats the floor as
     * needing an area.
     */
    private var remainingArea: BigDecimal? = null
    /**
     * Sub units only: the parent floor unit's gross minus its sublet units, with this unit's own
     * share added back on edit.
     */
    private var parentGross: BigDecimal? = null
    /**
     * Plain units on edit: the total gross of the parent floor unit's sublets, the smallest area
     * the unit may shrink to. It starts at zero and only grows.
     */
    private var subletArea: BigDecimal? = BigDecimal.ZERO
    private var floorUnitId: String? = null
    private var floorId: String? = null
    /**
     * The floor alias shown in the area-exceeded prompt.
     */
    private var floorAlias: String? = null
    /**
     * The physical floor number, copied into the floor unit by applyTowerStructure and again by
     * toSaveReq.
     */
    var physicalFloor: BigDecimal? = null

    /**
     * Starts the three loads. The tower structure response is the one that continues the chain,
     * and it uses the towerId read from the intent.
     */
    override fun initViews() {
        viewModel.queryUnitTypeForDb(this)
        viewModel.queryPickListForDb(this)
        showLoading()
        structureModel.queryTowerStructure(
            TowerStructureRequest(towerId = towerId),
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_create_phase
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {


        // Unit type options and currency rows for custom fields come from the same meta pick-list
        // source. The lists are cleared first, so a repeated emission replaces them.
        viewModel.unitTypeLiveData.observe(this) { it ->
            unitTypeOptions.clear()
            filterRows.clear()
            it?.forEach {
                when (it.key) {
                    "Commercial_Unit__c,UnitType__c" -> {
                        unitTypeOptions.add(it)
                    }

                    "Commercial_Listing__c,CurrencyIsoCode" -> {
                        it.toFilterRow()?.let(filterRows::add)
                    }
                }
            }

        }

        // Database pick lists for facing, view types and features; other fields are ignored.
        viewModel.pickListLiveData.observe(this) { pickListsData ->

            viewTypeOptions.clear()
            facingOptions.clear()
            featureOptions.clear()

            for (data in pickListsData) {
                when (data.filterFieldasC) {
                    "Commercial_Unit__cView_Types__c" -> {
                        viewTypeOptions.add(data)
                    }

                    "Commercial_Unit__cFacing__c" -> {
                        facingOptions.add(data)
                    }

                    "Commercial_Unit__cFeatures__c" -> {
                        featureOptions.add(data)
                    }
                }
            }

            adapter.setFacingOptions(facingOptions)
            adapter.setViewTypeOptions(viewTypeOptions)
            adapter.setFeatureOptions(featureOptions)

        }

        // Success continues loading in applyTowerStructure. With no connection nothing more
        // happens, and other failures show the message when there is one. In both failure cases no
        // rows are built from this response.
        structureModel.towerStructure.observe(this) { resp ->
            dismissLoading()
            when (resp.dataState) {
                DataState.STATE_SUCCESS -> {
                    resp.data?.dataobj?.let { towerStr ->
                        applyTowerStructure(towerStr)
                    }
                }

                DataState.STATE_NOT_CONNECT -> {
                }

                else -> {
                    if (!resp.msg.isNullOrBlank()) {
                        ToastUtil.showErrorUtil(this, resp.msg!!)
                    }
                }
            }

        }

        viewModel.customUnitsLiveData.observe(this) {
            buildCustomItems(it.toList())
        }

        // Same version check as for towers: a newer main record offers a pull; otherwise, or on
        // cancel, the submission status is checked. On the success path, loading stays on until
        // the status arrives.
        viewModel.unitDraftLiveData.observe(this) { resp ->
            if (checkResponse(resp)) {

                draftRecordRsp = resp.data?.dataobj

                val mainVersionNoc = draftRecordRsp?.myDraftRecord?.mainVersionNoc ?: 0
                val versionNoc = draftRecordRsp?.myDraftRecord?.versionNoc ?: 0
                if (mainVersionNoc > versionNoc) {


                    DialogUtils.showTipsDialog(
                        this,
                        "",
                        "The current data has been updated. Do you want to pull the latest version?",
                        cancelListener = object : OnCancelListener {
                            override fun onCancel() {
                                dismissLoading()
                                viewModel.queryHasSubmittedRecord(GetDraftReq(objectName = "Commercial_Unit__c", recordId = unitId))
                            }
                        },
                        confirmBtnText = "Pull",
                        confirmListener = object : OnConfirmListener {
                            override fun onConfirm() {
                                pullDraftRecord(draftRecordRsp?.myDraftRecord?.id)
                            }
                        },)

                } else {
                    viewModel.queryHasSubmittedRecord(
                        GetDraftReq(
                            objectName = "Commercial_Unit__c",
                            recordId = unitId,
                        ),
                    )
                }
            } else {
                dismissLoading()
            }
        }

        // The status response is not inspected: loading ends and the rows are built whatever it
        // says.
        viewModel.hasSubmitLiveData.observe(this) {
            dismissLoading()
            setupUnitData()
        }


        // A successful pull reloads the draft, which repeats the version check.
        viewModel.pullMainRecordLiveData.observe(this) { resp ->
            if (checkResponse(resp)) {
                viewModel.loadCommercialUnitDraft(
                    GetDraftReq(
                        recordId = unitId,
                    ),
                )
            }
        }

        viewModel.saveUnitLiveData.observe(this) { resp ->
            dismissLoading()
            if (checkResponse(resp)) {
                ToastUtil.showSuccessUtil(this, getString(R.string.save_success))
                LiveEventBus.get().with("isSaveCommercialUnit", String::class.java)?.postValue("")
                finish()
            }
        }

        // This response belongs to the floor area update from showAreaExceedDialog. On success the
        // unit save is sent directly, without the area check running again.
        structureModel.floorResult.observe(this) {
            dismissLoading()
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    showLoading()
                    viewModel.saveUnitData(saveReq)
                }

                else -> {
                    if (!it.msg.isNullOrBlank()) {
                        ToastUtil.showErrorUtil(this, it.msg!!)
                    }
                }
            }
        }

        // An empty result array still opens the dialog; a missing array opens nothing.
        viewModel.lookupFieldLiveData.observe(this) {
            dismissLoading()
            it.data?.dataobj?.toList()?.let { list ->
                OpportunityBottomDialog(this, list, null, object : OpportunityBottomDialog.ItemSelectListener {
                    override fun onItemSelected(itemData: LookupFieldResp?) {
                        // Only the landlord row takes a lookup value.
                        when (selectedItem?.key?.field) {
                            "Landlord__c" -> {
                                selectedItem?.value?.commercialUnit?.landlordC = itemData?.id
                                selectedItem?.value?.commercialUnit?.landlordName = itemData?.name
                            }
                            else -> return
                        }
                        adapter.notifyDataSetChanged()
                    }
                }).show(supportFragmentManager, "OpportunityBottomDialog")
            }
        }
    }

    override fun initListeners() {
        viewDataBinding.imgBack.setOnClickListener {
            finish()
        }
        // Submit and draft both go through submitUnit and differ only in the action type.
        viewDataBinding.tvSubmit.setOnClickListener {
            submitUnit(true)
        }
        viewDataBinding.tvDraft.setOnClickListener {
            submitUnit(false)
        }
    }

    override fun onRefresh() {
        hideKeyboard()
        adapter.notifyDataSetChanged()
    }

    /**
     * Reads all launch options, sets the title by mode and connects both lists. The custom-field
     * listener clears selectedItem before its file pick, so the result is routed to customAdapter.
     */
    override fun initBeforeViews() {
        isCreate = intent.getBooleanExtra("keyIsCreateUnit", true)
        towerId =
            if (intent.hasExtra("keyTowerId")) StringUtil.isEmptyValue(intent.getStringExtra("keyTowerId"))
            else null
        unitId =
            if (intent.hasExtra("keyUnitId")) StringUtil.isEmptyValue(intent.getStringExtra("keyUnitId"))
            else null

        floorId = intent.getStringExtra("floorC")

        isSubUnit = intent.getBooleanExtra("isSubUnit", false)
        isGroup = intent.getBooleanExtra("isGroup", false)
        floorUnitId = intent.getStringExtra("floorUnitC")

        // A group alias from the caller becomes the unit's starting name.
        if (intent.hasExtra("unitGroupAlias")) {
            unitReq.name = intent.getStringExtra("unitGroupAlias")
        }

        // The property type later narrows the unit type choices in onSingleSelect.
        propertyType =
            if (intent.hasExtra("keyPropertyType")) intent.getStringExtra("keyPropertyType") else null

        viewDataBinding.myLinearLayout.fitsSystemWindows = true
        adapter.setIsCreate(isCreate)
        val title = getString(if (isCreate) R.string.lb_create_unit else R.string.lb_edit_unit)
        viewDataBinding.title.text = title
        viewDataBinding.rvDetail.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvDetail.adapter = adapter

        customAdapter.setActionListener(object : CustomItemAdapter.Listener {
            override fun onShowLoading() {
                showLoading()
            }

            override fun onSelectFile() {
                selectedItem = null
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "*/*"
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                startActivityForResult(intent, 99)
            }

            override fun onHideLoading() {
                dismissLoading()
            }

        })
        viewDataBinding.rvCustomField.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvCustomField.adapter = customAdapter

    }

    /**
     * Prepares everything that depends on the floor: defaults on unitReq, the floor-unit request,
     * the unit number and the area limits, then hands over to loadDraft. Area measures default to
     * the tower's unit of measurement.
     */
    private fun applyTowerStructure(towerStr: CommercialTowerStructureRsp) {
        // The floor is the one whose id equals floorC from the intent. Sorting by physical floor
        // matters only if several floors share that id; in that case the highest one is taken.
        val floor = towerStr.floors?.sortedBy { it.physicalFloorC }?.lastOrNull { it.id == floorId }
        unitReq.selectTowerC = towerId
        unitReq.id = unitId

        unitReq.grossMeasureC = towerStr.tower?.unitOfMeasurementC
        unitReq.saleableMeasureC = towerStr.tower?.unitOfMeasurementC
        unitReq.lettableMeasureC = towerStr.tower?.unitOfMeasurementC

        saveReq.commercialUnit = unitReq
        val floor2 = EditCommercialFloor()

        if (isSubUnit == false && isGroup == false) {

            // In edit mode, the floor unit that contains this unit is its parent. On create no
            // unit matches, and it stays null.
            var parentUnit: CommercialFloorUnitsR? = null

            floor?.floorUnitsR?.forEach { floorUnit ->
                floorUnit.unitR?.forEach { unit ->
                    if (unit.id == unitId) {
                        parentUnit = floorUnit
                    }
                }
            }

            // groupNum is one more than the number of units in that parent floor unit. On create
            // the number is the floor's unit count plus one, so a floor with 3 floor units gives
            // 4.
            var groupNum = 1

            floor?.floorUnitsR?.forEach {
                if (it.id == parentUnit?.id) {
                    it.unitR?.forEach { _ ->
                        groupNum++
                    }
                }
            }

            noOfUnits = if (isCreate) {
                (floor?.floorUnitsR?.size ?: 0) + 1
            } else {
                groupNum
            }
            floor2.noC = noOfUnits
            floorGross = floor?.grossC
            // Floor units without a gross add nothing. Example: a floor of 1000 with units of 300
            // and 200 leaves 500.
            var usedArea: BigDecimal = BigDecimal.ZERO

            floor?.floorUnitsR?.forEach { currentFloorUnit ->
                if (currentFloorUnit.grossC != null) {
                    usedArea = usedArea.add(currentFloorUnit.grossC)
                }
            }

            remainingArea = floorGross?.subtract(usedArea)

            // On edit, the unit's own current area is given back, so keeping the same size does
            // not count as an overflow. With 500 remaining and the unit at 200, the limit is 700.
            // A floor unit made without an area (a unit saved with no gross) gives back none.
            if (!isCreate) {
                remainingArea = remainingArea?.add(parentUnit?.grossC ?: BigDecimal.ZERO)

                // Sums the parent's sublet units; checkAreas does not let the edited area drop
                // below this total.
                parentUnit?.subletFloorUnitsR?.forEach {
                    subletArea = subletArea?.add(it.grossC ?: BigDecimal.ZERO)
                }
            }

        } else if (isSubUnit == true && isGroup == false) {
            // For a sub unit, the parent is the floor unit named by floorUnitC.
            var floorUnitBean: CommercialFloorUnitsR? = null
            floor?.floorUnitsR?.forEach { floorUnit ->
                if (floorUnit.id == floorUnitId) {
                    floorUnitBean = floorUnit
                }
            }

            parentGross = floorUnitBean?.grossC

            var subletUsedArea: BigDecimal = BigDecimal.ZERO

            floorUnitBean?.subletFloorUnitsR?.forEach { sub ->
                if (sub.grossC != null) {
                    subletUsedArea = subletUsedArea.add(sub.grossC)
                }
            }

            // What the parent still has free: 300 gross with sublets of 100 and 50 leaves 150.
            parentGross = parentGross?.subtract(subletUsedArea)

            // On edit, the unit's own sublet entry, found through the tower's unit list, is added
            // back. If that entry is the 50, the limit becomes 200.
            if (!isCreate) {
                var floorUnit: String? = null
                towerStr.units?.forEach { unitBean ->
                    if (unitBean.id == unitId) {
                        floorUnit = unitBean.floorUnitR?.id
                    }
                }

                floorUnitBean?.subletFloorUnitsR?.forEach { sub ->

                    if (sub.id == floorUnit) {
                        parentGross = parentGross?.add(sub.grossC ?: BigDecimal.ZERO)
                    }

                }
            }

            // groupUnit is one more than the parent's sublet count and is used as the number on
            // edit. Create uses the floor's unit count plus one, as for plain units.
            var groupUnit = 1

            floor?.floorUnitsR?.forEach {
                if (it.id == floorUnitId) {
                    it.subletFloorUnitsR?.forEach { _ ->
                        groupUnit++
                    }
                }

            }

            noOfUnits = if (isCreate) {
                (floor?.floorUnitsR?.size ?: 0) + 1
            } else {
                groupUnit
            }
            floor2.noC = noOfUnits
        }

        // Groups always get number 1, whatever the branches above set. A unit flagged as both sub
        // unit and group runs neither branch, so only this assignment applies.
        if (isGroup == true) {
            floor2.noC = 1
        }

        floor2.floorC = floorId
        // New floor units start as not sublet; toSaveReq keeps the draft's flag for plain units on
        // edit.
        floor2.isSubletC = false
        physicalFloor = floor?.physicalFloorC
        floor2.physicalFloorC = floor?.physicalFloorC
        if (isSubUnit == true) {
            floor2.floorUnitC = floorUnitId
        }

        // Group members from the caller go into the floor-unit request as given.
        if (intent.hasExtra("unitGroupMembers")) {
            floor2.unitGroupMembers =
                intent.getStringArrayListExtra("unitGroupMembers")?.toMutableList()
        }
        saveReq.floorUnit = floor2

        floorAlias = floor?.aliasC

        // Numbering and physicalFloor must be set before loadDraft, because toSaveReq reads them
        // in edit mode.
        loadDraft()
    }

    /**
     * Builds a fresh request from the draft. It holds a new unit bean with the draft's fields, the
     * draft's files, and a floor-unit part that combines the draft's floor unit with values from
     * applyTowerStructure (physical floor, number) and from the intent (parent floor unit for sub
     * units, group members).
     */
    fun toSaveReq(draft: CommercialUnitDraftRecord): SaveCommercialUnitReq {
        val bean = CreateCommercialUnitReqBean()
        bean.name = draft.name
        bean.id = draft.id

        bean.selectTowerC = draft.selectTowerC



        bean.unitTypeC = draft.unitTypeC



        bean.areaGLNC = draft.areaGLNC
        bean.grossC = draft.grossC
        bean.grossMeasureC = draft.grossMeasureC
        bean.lettableMeasureC = draft.lettableMeasureC
        bean.lettableC = draft.lettableC
        bean.saleableC = draft.saleableC
        bean.saleableMeasureC = draft.saleableMeasureC
        bean.lotC = draft.lotC
        bean.facingC = draft.facingC
        bean.viewTypesC = draft.viewTypesC
        bean.featuresC = draft.featuresC
        bean.descriptionC = draft.descriptionC
        bean._multilingualDescriptionC = draft.multilingualDescriptionC
        bean.tagsC = draft.tagsC
        bean.landlordC = draft.landlordC
        bean.landlordName = draft.landLordR?.name


        bean.unitTypeC = draft.unitTypeC


        bean.efficiencyC = draft.efficiencyC
        bean.noOfRMAdminC = draft.noOfRMAdminC
        bean.noOfRMBoardC = draft.noOfRMBoardC
        bean.noOfRMDealingC = draft.noOfRMDealingC
        bean.noOfRMDirectorC = draft.noOfRMDirectorC
        bean.noOfRMEquipmentC = draft.noOfRMEquipmentC
        bean.noOfRMFilingC = draft.noOfRMFilingC
        bean.noOfRMFinanceC = draft.noOfRMFinanceC
        bean.noOfRMLibraryC = draft.noOfRMLibraryC
        bean.noOfRMMailC = draft.noOfRMMailC
        bean.noOfRMManagerC = draft.noOfRMManagerC
        bean.noOfRMMeetingC = draft.noOfRMMeetingC
        bean.noOfRMPantryC = draft.noOfRMPantryC
        bean.noOfRMReceptionC = draft.noOfRMReceptionC
        bean.noOfRMServerC = draft.noOfRMServerC
        bean.noOfRMShowroomC = draft.noOfRMShowroomC
        bean.noOfRMStaffC = draft.noOfRMStaffC
        bean.noOfRMStorageC = draft.noOfRMStorageC
        bean.noOfRMTrainingC = draft.noOfRMTrainingC
        bean.noOfRMWorkstationC = draft.noOfRMWorkstationC
        val filesR = draft.filesR

        val floor = EditCommercialFloor()
        floor.aliasC = draft.floorUnitR?.aliasC
        floor.floorC = draft.floorUnitR?.floorC
        floor.id = draft.floorUnitR?.id
        if (isSubUnit == true) {
            floor.floorUnitC = floorUnitId
        }
        floor.physicalFloorC = this.physicalFloor
        // Only plain units keep the draft's sublet flag; group and sub units are always saved as
        // not sublet.
        if (isGroup == false && isSubUnit == false) {
            floor.isSubletC = draft.floorUnitR?.isSubletC
        } else {
            floor.isSubletC = false
        }

        // Groups are numbered 1; every other unit uses noOfUnits.
        if (isGroup == false) {
            floor.noC = this.noOfUnits
        } else {
            floor.noC = 1
        }


        floor.unitGroupMembers =
            intent.getStringArrayListExtra("unitGroupMembers")?.toMutableList()

        return SaveCommercialUnitReq(bean, filesR, floor)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupUnitData() {
        // Create mode keeps the request built in applyTowerStructure. Edit mode swaps in the draft
        // version when a draft has arrived, and otherwise keeps that request too.
        if (isCreate) {
            clearCreateState()
        } else {
            if (draftRecordRsp != null) {
                saveReq = toSaveReq(draftRecordRsp!!.myDraftRecord)
            }
        }

        // Field definitions come from the bundled JSON and are adjusted by the session's field
        // settings before any rows are made.
        val oppoFilterData =
            GetGsonDataUtil.getOppoFilterData("form-property-create-commercial-unit.json", this)

        applyFieldSettings(oppoFilterData)

        val data = mutableListOf<ItemCommercialUnitBean>()
        val enabledFilters = oppoFilterData.filter { it.enable }
        enabledFilters.forEach {

            // Group units and sub units hide the sublet field
            if (isSubUnit == false && isGroup == false) {
                data.add(ItemCommercialUnitBean(it, saveReq))
            } else if (isGroup == true && it.field != "Is_Sublet__c") {
                data.add(ItemCommercialUnitBean(it, saveReq))
            } else if (isSubUnit == true && it.field != "Is_Sublet__c") {
                data.add(ItemCommercialUnitBean(it, saveReq))
            }
        }

        oppoFilters.clear()
        oppoFilters.addAll(enabledFilters)

        // Unit type options are passed with the rows, because they come from the meta pick-list
        // source rather than the pick-list observer.
        adapter.setNewInstance(data)
        adapter.setUnitTypeOptions(unitTypeOptions)
        adapter.setIsCreate(isCreate)
        adapter.notifyDataSetChanged()

        val approvalControlC =
            SessionState.systemInfo?.systemInfoResp?.companyR?.approvalControlC?.commercialUnit

        if (approvalControlC == true) {
            viewDataBinding.tvSubmit.text = getString(R.string.content_submit_approve)
        } else {
            viewDataBinding.tvSubmit.text = getString(R.string.content_submit_save)
        }

        // Custom fields enabled for units. This list must be set before the custom units are
        // requested, because buildCustomItems reads it with !!.
        customLabels =
            SessionState.systemInfo?.customFieldsMapping?.commercialUnit?.filter { it.enabled == true }
                ?.toMutableList()


        if (!customLabels.isNullOrEmpty()) {
            viewDataBinding.llCustomField.visibility = View.VISIBLE

            // Labels without a field name are left out of the query.
            viewModel.loadCustomUnitsFromDb(
                this,
                customLabels!!.mapNotNull {
                    it.field
                }.toTypedArray(),
            )
        } else {
            viewDataBinding.llCustomField.visibility = View.GONE
        }

    }

    private fun clearCreateState() {
    }

    /**
     * Same settings rule as for towers, matched by field name: a non-blank custom label or tooltip
     * replaces the default, required sets isMeasure, and only an explicit false disables a field.
     * Without system info or unit field settings, each definition stays as it is in the JSON.
     */
    private fun applyFieldSettings(jsonData: List<OppoFilterData>) {
        jsonData.forEach { filter ->
            val systemInfo = SessionState.systemInfo ?: return@forEach
            val unitFields = systemInfo.commercialUnitField ?: return@forEach

            unitFields.forEach { field ->
                if (field.fieldC == filter.field) {
                    val setting = field.settingC
                    if (setting != null && !StringUtil.isEmpty(setting.customLabel)) {
                        filter.label = setting.customLabel!!
                    }

                    if (setting != null && setting.required != null) {
                        filter.isMeasure = setting.required!!
                    }

                    if (setting != null && !StringUtil.isEmpty(setting.tooltip)) {
                        filter.toolTips = setting.tooltip!!
                    }
                    filter.enable = (setting?.enabled != false)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showSingleSelectDialog(
        list: List<PickListData>?,
        item: ItemCommercialUnitBean?,
        selectContent: String?,
    ) {
        if (list == null) {
            return
        }

        // Picking the current view type or facing again clears it; any other pick replaces it.
        BottomSelectPickDialog(list, selectContent) { index ->
            val data = list[index]
            when (item?.key?.field) {
                "View_Types__c" -> {
                    if (item?.value?.commercialUnit?.viewTypesC == data.id) {
                        item?.value?.commercialUnit?.viewTypesC = null
                    } else {
                        item?.value?.commercialUnit?.viewTypesC = data.id
                    }
                }

                "Facing__c" -> {
                    if (item?.value?.commercialUnit?.facingC == data.id) {
                        item?.value?.commercialUnit?.facingC = null
                    } else {
                        item?.value?.commercialUnit?.facingC = data.id
                    }
                }
            }
            adapter.notifyDataSetChanged()
        }.show(supportFragmentManager, "showSelectSingleDialog")
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showFeatureMultiSelect(
        allList: List<PickListData>,
        item: ItemCommercialUnitBean?,
        itemDefault: List<String>?,
    ) {
        // Selected feature ids are stored joined with semicolons, for example a;b. The dialog gets
        // the current selection and the row's multipleLimit.
        val complete = { selectList: List<String>? ->
            val featuresContent =
                StringUtil.listToStringWithSymbol(selectList, ";")

            when (item?.key?.field) {
                "Features__c" -> {
                    item?.value?.commercialUnit?.featuresC = featuresContent
                }
            }
            adapter.notifyDataSetChanged()
        }
        BottomSelectPickMultipleDialog(
            allList,
            itemDefault?.toMutableList(),
            item?.key?.multipleLimit,
            complete,
        ).show(supportFragmentManager, "showMultiplePickDialog")
    }

    /**
     * Offers to enlarge the floor so the new area fits. Without a floor gross, the offer is to set
     * it to the unit's area. Otherwise the new gross is the used area plus this unit's area: a
     * floor of 1000 with 800 used (remaining 200) and a unit of 300 gives 1100. On edit the
     * remaining area already includes the unit's old size, so that size is not counted twice.
     * Confirm sends editFloorAlias, and the floorResult observer then saves the unit.
     */
    private fun showAreaExceedDialog(area: BigDecimal? = null) {
        if (floorGross == null && remainingArea == null) {
            DialogUtils.showTipsDialog(
                this,
                "",
                "The total area exceed the floor area of $floorAlias. Do you want to update the floor area from 0 to $area",
                confirmListener = object : OnConfirmListener {
                    override fun onConfirm() {
                        SnackbarUtils.dismiss()
                        showLoading()
                        structureModel.editFloorAlias(
                            UpdateCommercialFloorReq(
                                UpdateFloorReq(
                                    id = floorId,
                                    grossC = area,
                                )
                            )
                        )
                    }
                },
                cancelListener = object : OnCancelListener {
                    override fun onCancel() {
                    }
                },
            )
        } else {

            DialogUtils.showTipsDialog(
                this,
                "",
                "The total area exceed the floor area of $floorAlias. Do you want to update the floor area from $floorGross to ${
                    floorGross?.subtract(remainingArea)?.add(area)
                }",
                confirmListener = object : OnConfirmListener {
                    override fun onConfirm() {
                        SnackbarUtils.dismiss()
                        showLoading()
                        structureModel.editFloorAlias(
                            UpdateCommercialFloorReq(
                                UpdateFloorReq(
                                    id = floorId,
                                    grossC = floorGross?.subtract(remainingArea)?.add(area),
                                )
                            )
                        )
                    }
                },
                cancelListener = object : OnCancelListener {
                    override fun onCancel() {
                    }
                },
            )
        }

    }

    /**
     * Order matters: validation first, then the action type and the floor-unit alias, then the
     * area check, and only after that the custom-field JSON and the save. A failed area check
     * returns before the custom fields are serialized.
     */
    private fun submitUnit(isSubmit: Boolean) {
        actionType = if (isSubmit) {
            "Submitted"
        } else {
            "Draft"
        }

        if (!SaveFormValidator.validateCommercialUnit(this, oppoFilters, saveReq)) {
            return
        }

        saveReq.commercialUnit?.actionType = actionType
        // The floor unit takes the unit's name as its alias.
        saveReq.floorUnit?.aliasC = saveReq.commercialUnit?.name

        if (!checkAreas()) return
        customAdapter.data.map {
            it.value
        }.toMutableList().let {
            convertCustomFields(it)
        }.let {
            saveReq.commercialUnit?._customFieldsC = Gson().toJson(it)
        }
        showLoading()
        viewModel.saveUnitData(saveReq)
    }

    /**
     * Returns true when the unit may be saved as it is. Groups and units without an area type skip
     * all checks. The area compared is gross, lettable or saleable, depending on areaGLNC.
     */
    private fun checkAreas(): Boolean {
        if (isGroup == true) {
            return true
        }

        // The area checked depends on the selected area type: gross, lettable or net (saleable)
        val area = when (saveReq.commercialUnit?.areaGLNC) {
            "G" -> saveReq.commercialUnit?.grossC
            "L" -> saveReq.commercialUnit?.lettableC
            "N" -> saveReq.commercialUnit?.saleableC
            else -> return true
        }

        // Sub units: the area may not exceed what the parent floor unit has free; with 150 free,
        // entering 200 fails.
        if (parentGross != null && area != null) {
            if (area.compareTo(parentGross) > 0) {
                ToastUtil.showWarningUtil(
                    this,
                    "Gross should not be larger than $parentGross Square Foot, the available area of parent unit"
                )
                return false
            }
        }

        // Plain units on edit: the area may not be smaller than the total of their sublet units.
        if (!isCreate && isSubUnit == false && area != null) {
            if (area.compareTo(subletArea) < 0) {
                ToastUtil.showWarningUtil(
                    this,
                    "the available area of parent unit Cannot be less than $subletArea Square Foot"
                )
                return false
            }
        }

        // For any unit with a remaining floor area, exceeding it opens the enlarge-floor prompt
        // instead of saving. Example: 500 remaining and 600 entered.
        if (remainingArea != null && area != null) {
            if (area.compareTo(remainingArea) > 0) {
                showAreaExceedDialog(area)
                return false
            }
        }

        // A plain unit on a floor with no gross always goes through the prompt, which offers to
        // set the floor area to this unit's area.
        if (isSubUnit == false && remainingArea == null) {
            showAreaExceedDialog(area)
            return false
        }

        return true
    }

    /**
     * Uploads local paths. On success it appends one CommercialFileBean per file to the row's
     * unitFile list, with the row's field as category. Rows outside the four file fields get
     * nothing.
     */
    private fun uploadFiles(item: ItemCommercialUnitBean?, filesPath: List<String>?) {

        PhotoUploader.getInstance()
            .setContext(this)
            .setPaths(filesPath)
            .setListener(object : PhotoUploader.UploadListener {
                override fun onStart() {
                    this@CreateCommercialUnitActivity.showLoading()
                }

                override fun onSuccess(resultInfo: Array<UploadFileRsp>?) {
                    this@CreateCommercialUnitActivity.dismissLoading()
                    resultInfo?.let {
                        if (it.isNotEmpty()) {
                            when (item?.key?.field) {
                                "floor-plan", "view-images", "files", "internal-layout" -> {
                                    resultInfo.forEach {
                                        item?.value?.unitFile?.add(
                                            CommercialFileBean(
                                                name = it.fileName,
                                                MIMETypeC = it.fileContentType,
                                                categoryC = item?.key?.field,
                                                fileSizeC = it.fileSize,
                                                urlC = it.fileUrl,
                                            )
                                        )
                                        adapter.notifyDataSetChanged()
                                    }
                                }
                            }
                            adapter.notifyDataSetChanged()
                        }
                    }
                }

                override fun onError(msg: String?) {
                    this@CreateCommercialUnitActivity.dismissLoading()
                    msg?.let {
                        ToastUtil.showErrorUtil(this@CreateCommercialUnitActivity, msg)
                    }
                }

                override fun onUploadResult(
                    resultsName: List<String>?,
                    resultsUrl: Array<String>?,
                ) {
                }


            })
            .upload()
    }

    /**
     * Create mode builds the rows right away; edit mode loads the draft first.
     */
    private fun loadDraft() {
        if (isCreate) {
            setupUnitData()
        } else {
            showLoading()
            viewModel.loadCommercialUnitDraft(
                GetDraftReq(
                    recordId = unitId
                )
            )
        }
    }

    /**
     * Pulls the main record; the pullMainRecordLiveData observer then reloads the draft.
     */
    private fun pullDraftRecord(draftId: String?) {
        showLoading()
        viewModel.pullMainRecord(
            GetDraftReq(
                objectName = "Commercial_Unit__c",
                recordId = draftId,
            ),
        )
    }

    /**
     * Joins the ids of the default entries: defaults a and b fold to ";a;b", and the leading
     * separator is dropped to give "a;b".
     */
    private fun joinDefaultIds(list: List<PickListData>): String? {
        val join = list.filter {
            it.defaultC
        }.map {
            it.id
        }.fold("") { acc, s ->
            "$acc;$s"
        }
        return if (StringUtil.isEmpty(join)) null else join.substring(1)
    }

    private fun convertCustomFields(data: MutableList<CustomFields?>): List<CustomFields?> {
        // Currency fields are stored as a price field plus a currency field
        val fields = data.flatMap {
            // Example: Deposit__c with 5000 and USD becomes Deposit__c_Price (Number) and
            // Deposit__c_Currency (Text), the pair that buildCustomItems merges back on edit.
            if (it?.typeC == "Currency") {
                listOf(
                    CustomFields(
                        fieldC = it.fieldC + "_Price",
                        labelC = it.labelC,
                        typeC = "Number",
                        valueNumberC = it.valueNumberC,
                    ),
                    CustomFields(
                        fieldC = it.fieldC + "_Currency",
                        valueTextC = it.valueTextC,
                        labelC = it.labelC,
                        typeC = "Text",
                    )
                )
            } else {
                // Non-currency entries keep their object, and its typeC is rewritten in place
                // through StringUtil.getCustomType.
                it?.typeC = StringUtil.getCustomType(it?.typeC)
                mutableListOf(it)
            }
        }
        return fields
    }

    /**
     * Builds one row per enabled unit custom field. In create mode each value starts as the id of
     * the default custom unit for that field, and the last default wins. In edit mode the value is
     * filled from the draft custom fields whose names start with the field name.
     */
    private fun buildCustomItems(customUnits: List<PickListData>) {
        customAdapter.setCustomUnits(customUnits)
        val custom = mutableListOf<ItemCustomBean>()

        for (label in customLabels!!) {

            var config = CustomFields(
                fieldC = label.field,
                labelC = label.label,
                typeC = StringUtil.getCustomType(label.name),
                tooltip = label.tooltip,
            )

            if (isCreate) {
                val defaultUnits = mutableListOf<CustomFields>()
                for (unit in customUnits) {
                    if (unit.defaultC) {
                        defaultUnits.add(
                            CustomFields(
                                fieldC = unit.fieldNameC,
                                valueTextAreaC = unit.id,
                            )
                        )
                    }
                }
                for (defaultField in defaultUnits) {
                    if (defaultField.fieldC == label.field) {
                        config.valueTextAreaC = defaultField.valueTextAreaC
                    }
                }
            } else {
                if (draftRecordRsp?.myDraftRecord?.customFieldsC != null) {
                    val itemField = StringUtil.isEmptyValue(label.field)
                    val valueData = draftRecordRsp?.myDraftRecord?.customFieldsC?.filter { it1 ->
                        it1.fieldC?.startsWith(itemField) ?: false
                    }

                    // Two saved entries mean a currency field split into price and currency
                    if (valueData != null && valueData.size == 2) {
                        valueData.forEach {
                            if (it.valueNumberC != null) {
                                config.valueNumberC = it.valueNumberC
                            }
                            if (!StringUtil.isEmpty(it.valueTextC)) {
                                config.valueTextC = it.valueTextC
                            }
                        }
                    } else if (valueData != null && valueData.isNotEmpty()) {
                        // A single saved entry replaces the template entirely; with more than two
                        // matches, the first one is used.
                        config = valueData[0]
                    }
                }
            }

            custom.add(
                ItemCustomBean(
                    key = label,
                    value = config
                )
            )
        }

        customAdapter.setCurrencyRows(filterRows)

        customAdapter.setNewInstance(custom)
    }

    /**
     * Only the landlord row searches. The row is kept so that the lookup observer can write the
     * pick into it. Taps for which isFastClick(500) is true are dropped.
     */
    override fun onKeywordSearch(
        item: ItemCommercialUnitBean,
        et: AppCompatEditText,
    ) {

        if (SystemUtils.isFastClick(500)) {
            return
        }

        this.selectedItem = item

        showLoading()
        viewModel.lookupFieldSearch(
            LookupFieldSearchReq(
                objectName = "Contact",
                searchWords = et.text.toString(),
                fieldName = "Landlord__c",
                filter = LookupFieldSearchFilter("Landlord"),
            ),
        )
    }

    override fun onSingleSelect(
        item: ItemCommercialUnitBean,
        selectContent: String?,
    ) {
        when (item.key?.field) {
            "Facing__c" -> {
                showSingleSelectDialog(facingOptions, item, selectContent)
            }


            "View_Types__c" -> {
                showSingleSelectDialog(viewTypeOptions, item, selectContent)
            }

            "UnitType__c" -> {
                // A list of values filtered by property type is passed to the dialog together with
                // the full options. An unknown type passes an empty array.
                val unitTypeValList: List<String> = when (propertyType) {
                    "Office" -> unitTypeOptions.filter {
                        it.value != "Standalone Office" && it.value != "Serviced Office"
                    }.mapNotNull { it.value }

                    "Retail" -> unitTypeOptions.filter {
                        it.value != "Shop"
                    }.mapNotNull { it.value }

                    "Industrial" -> unitTypeOptions.filter {
                        it.value != "Office" && it.value != "Warehouse"
                    }.mapNotNull { it.value }

                    else -> emptyList()
                }

                BottomSingleSelectDialog(
                    unitTypeOptions, selectContent, {
                        // The pick is an index into unitTypeOptions; picking the current type
                        // again clears it.
                        if (saveReq.commercialUnit?.unitTypeC == unitTypeOptions[it].value) {
                            saveReq.commercialUnit?.unitTypeC = null
                        } else {
                            saveReq.commercialUnit?.unitTypeC = unitTypeOptions[it].value
                        }
                        adapter.notifyDataSetChanged()
                    },
                    unitTypeValList.toTypedArray(),
                ).show(supportFragmentManager, "unitTypeDialog")
            }
        }
    }

    override fun onAddImage(
        itemValue: ItemCommercialUnitBean,
        maxCount: Int,
    ) {
        pickImages(itemValue, maxCount)
    }

    /**
     * Remembers the row and opens the system picker for any file type under request code 99.
     */
    override fun onAddFile(itemValue: ItemCommercialUnitBean) {
        this.selectedItem = itemValue

        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(intent, 99)
    }


    override fun onMultiSelect(
        item: ItemCommercialUnitBean,
        selectContents: List<*>?,
        type: String,
    ) {
        when (item.key?.field) {
            "Features__c" -> {
                // selectContents arrives as List<*> and is cast to the list of currently selected
                // feature ids.
                showFeatureMultiSelect(featureOptions.toMutableList(), item, selectContents as MutableList<String>?)
            }
        }
    }

    /**
     * A path of "false" from FileChooseUtil stops with the size warning. Otherwise the file goes
     * to the remembered row, or to customAdapter when selectedItem is null after a custom-field
     * pick.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 99 && resultCode == RESULT_OK) {
            if (FileChooseUtil.getPathFromUri(this, data?.data) == "false") {
                ToastUtil.showWarningUtil(this, getString(R.string.file_size_limit))
                return
            }
            data?.data?.let { FileUtil.uriToFileName(it, this) }
            val newPath = FileChooseUtil.dealUriPath(this, data?.data)
            selectedItem?.let {
                uploadFiles(it, mutableListOf(newPath))
            } ?: run {
                customAdapter.uploadFiles(mutableListOf(newPath))
            }
        }
    }

    /**
     * A null row opens nothing; picked images are uploaded to that row.
     */
    private fun pickImages(item: ItemCommercialUnitBean?, maxCount: Int) {
        item ?: return
        PhotoPicker.getInstance().openPicker(this, maxCount, object : ImageListCallback {
            override fun onImagesSelected(images: MutableList<String>?) {
                uploadFiles(item, images)
            }
        })
    }
}

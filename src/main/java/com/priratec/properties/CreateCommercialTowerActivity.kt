/*
 * Creates or edits a commercial tower through a form whose rows come from a bundled JSON
 * definition, adjusted by per-field settings in SessionState. Every row holds the shared
 * saveRequest, whose commercialTower is reqBean, so adapter edits, dialog picks, lookups, the
 * location event and uploads all write into the request that saveTower sends. Loading is chained
 * through observers. The meta pick-list result calls loadDraftOrInit: create mode builds the rows
 * at once, while edit mode loads the draft, may pull the main record, checks the submission
 * status, and only then builds the rows from the draft. Custom fields load after the rows and go
 * into a second list.
 */
package com.priratec.properties

import common.ui.dialog.approval.ApprovalDialogHelper
import com.priratec.common.widget.OpportunityBottomDialog
import com.priratec.properties.bean.response.HasSubmitRsp
import com.priratec.opportunities.bean.LookupFieldResp
import com.priratec.net.bean.base.BaseResp
import androidx.lifecycle.Observer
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
import com.priratec.common.bean.Internationalization
import com.priratec.common.bean.ItemCustomBean
import com.priratec.common.bean.LookupFieldSearchFilter
import com.priratec.common.bean.LookupFieldSearchReq
import com.priratec.common.bean.OppoFilterData
import com.priratec.common.bean.UploadFileRsp
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.FilterRow
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.FileChooseUtil
import com.priratec.common.utils.FileUtil
import com.priratec.common.utils.GetGsonDataUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.common.view.BottomSelectPickDialog
import com.priratec.common.widget.CommonLocationDialog
import com.priratec.common.widget.FacilitiesDialog
import com.priratec.common.widget.MetaPickListSingleSelectDialog
import com.priratec.net.bean.sys.CustomLabel
import com.priratec.properties.adapter.CreateCommercialTowerAdapter
import com.priratec.properties.bean.request.CreateCommercialTowerReqBean
import com.priratec.properties.bean.request.GetDraftReq
import com.priratec.properties.bean.request.SaveCommercialTowerReq
import com.priratec.properties.bean.response.CommercialTowerDraftRecord
import com.priratec.properties.bean.response.CommercialTowerDraftRecordRsp
import com.priratec.properties.bean.response.ItemCommercialTowerBean
import com.priratec.properties.bean.response.StreetAddressBean
import com.priratec.properties.databinding.ActivityCreatePhaseBinding
import com.priratec.properties.model.CreateCommercialTowerViewModel
import com.priratec.util.StringUtil
import com.priratec.util.SystemUtils
import app.common.base.LiveEventBus
import app.common.base.SessionState
import app.image.ImageListCallback
import app.image.PhotoPicker
import app.image.PhotoUploader
import app.validation.SaveFormValidator
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Opened with keyIsCreateTower, keyPropertyId and keyTowerId. A successful save is announced
 * through the isSaveCommercialTower event before the screen closes.
 */
@Route(path = "/properties/CreateCommercialTowerActivity")
class CreateCommercialTowerActivity :
    BaseActivity<ActivityCreatePhaseBinding>(), CreateCommercialTowerAdapter.ItemActionListener {
    /**
     * Chooses between rows built from defaults and rows built from the saved draft; the intent
     * default is create.
     */
    private var isCreate = true
    /**
     * The row that started the current file pick or lookup. The custom-field adapter sets it to
     * null before its own file pick, and onActivityResult uses that null to send the file to
     * customItemAdapter instead of a form row.
     */
    private var selectedItem: ItemCommercialTowerBean? = null
    private val viewModel: CreateCommercialTowerViewModel by viewModel()
    /**
     * Takes this activity as its ItemActionListener, so row actions come back through
     * onSelectClick, onLookupSearch, onMultiSelect, onFileSelect and onPickImages.
     */
    private var adapter = CreateCommercialTowerAdapter(this)
    private var towerId: String? = null
    private var propertyId: String? = null
    /**
     * The request sent by saveTower. Its commercialTower is reqBean. buildRequestFromDraft fills
     * reqBean in place and wraps it again, so writes to reqBean, such as actionType and the
     * custom-field JSON, always reach this request.
     */
    private var saveRequest: SaveCommercialTowerReq = SaveCommercialTowerReq()
    private var reqBean: CreateCommercialTowerReqBean = CreateCommercialTowerReqBean()

    /**
     * The last draft response; refreshItems and bindCustomItems read it only in edit mode.
     */
    private var draftRecordRsp: CommercialTowerDraftRecordRsp? = null
    /**
     * Enabled form definitions from the last refreshItems, handed to the validator so it checks
     * only the fields that have rows.
     */
    private val selectedFilterData = mutableListOf<OppoFilterData>()

    private var customItemAdapter = CustomItemAdapter(this)
    /**
     * Set in refreshItems before the custom units are requested, which bindCustomItems depends on
     * when it reads the list with !!.
     */
    private var customLabels: List<CustomLabel>? = mutableListOf()//自定义字段

    private var developerList: MutableList<PickListData> = mutableListOf()//开发商
    private var buildingGradeList: MutableList<PickListData> = mutableListOf()//楼宇等级
    private var facilityList: MutableList<PickListData> = mutableListOf()//设备
    private var unitOfMeasurementList: MutableList<DefaultFilterRow> = mutableListOf()//面积单位
    private var saleOrLeaseList: MutableList<DefaultFilterRow> = mutableListOf()// 售租
    private var managementTypeList: MutableList<DefaultFilterRow> = mutableListOf()//管理类型
    private var currencyList: MutableList<DefaultFilterRow> = mutableListOf()//货币
    private var floorSystemList: MutableList<DefaultFilterRow> = mutableListOf()//楼层系统
    private var buildingDecoList: MutableList<DefaultFilterRow> = mutableListOf()//状态
    /**
     * Currency rows in FilterRow form, for the currency part of custom fields. currencyList holds
     * the same entries as DefaultFilterRow for the form row.
     */
    private var filterRows: MutableList<FilterRow> = mutableListOf()//自定义货币

    /**
     * Written into reqBean.actionType by saveTower: Submitted for the submit button, Draft for the
     * draft button.
     */
    private var actionType = "Draft"
    /**
     * Builds one custom-field row per enabled label. In create mode the value starts as the id of
     * the custom unit flagged as default for that field; if several are flagged, the last one
     * wins. In edit mode the value comes from the draft's saved custom fields whose names start
     * with the label's field.
     */
    private fun bindCustomItems(customUnits: List<PickListData>) {
        customItemAdapter.setCustomUnits(customUnits)
        val mList = mutableListOf<ItemCustomBean>()
        customLabels!!.forEach { item ->
            var itemCustomBean = CustomFields(
                item.field,
                labelC = item.label,
                tooltip = item.tooltip,
                typeC = StringUtil.getCustomType(item.name)
            )
            if (isCreate) {
                val customFields1 = mutableListOf<CustomFields>()
                customUnits.forEach {
                    if (it.defaultC == true) {
                        customFields1.add(CustomFields(it.fieldNameC, valueTextAreaC = it.id))
                    }
                }
                customFields1.forEach {
                    if (it.fieldC == item.field) {
                        itemCustomBean.valueTextAreaC = it.valueTextAreaC
                    }
                }
            } else {
                draftRecordRsp?.myDraftRecord?.customFieldsC?.let {
                    val itemField = StringUtil.isEmptyValue(item.field)
                    val matchedFields =
                        draftRecordRsp?.myDraftRecord?.customFieldsC?.filter { it.fieldC?.startsWith(itemField) == true }
                            ?.toCollection(ArrayList())
                    // Exactly two matches are the _Price and _Currency halves that
                    // convertCustomFields writes for a currency field, so they are merged back
                    // into one row. A saved Rent__c_Price of 5000 and Rent__c_Currency of USD give
                    // one Rent__c row holding both values.
                    if (matchedFields != null && matchedFields.size == 2) {
                        matchedFields.forEach {
                            it.valueNumberC?.let { num ->
                                itemCustomBean.valueNumberC = num
                            }
                            if (!StringUtil.isEmpty(it.valueTextC)) {
                                itemCustomBean.valueTextC = it.valueTextC
                            }
                        }
                    } else if (matchedFields != null && matchedFields.isNotEmpty()) {
                        // A single saved entry replaces the template entirely, so its label and
                        // type come from the draft rather than from the current label. With more
                        // than two matches, the first one is used.
                        itemCustomBean = matchedFields[0]
                    }
                }
            }
            mList.add(
                ItemCustomBean(
                    item, itemCustomBean
                )
            )
        }
        customItemAdapter.setCurrencyRows(filterRows)
        customItemAdapter.setNewInstance(mList)
    }

    /**
     * Flattens custom rows into the saved shape. A currency field becomes two entries: Price__c
     * with 120 and USD becomes Price__c_Price (Number, 120) and Price__c_Currency (Text, USD), the
     * pair that bindCustomItems later merges back. Other entries keep their object, and its typeC
     * is rewritten in place through StringUtil.getCustomType, so the adapter's row objects change
     * too.
     */
    private fun convertCustomFields(data: List<CustomFields?>): List<CustomFields?> {
        val mListCustom: MutableList<CustomFields?> = mutableListOf()
        data.forEach {
            if (it?.typeC == "Currency") {
                mListCustom.add(
                    CustomFields(
                        it.fieldC + "_Price",
                        labelC = it.labelC,
                        typeC = "Number",
                        valueNumberC = it.valueNumberC
                    )
                )
                mListCustom.add(
                    CustomFields(
                        it.fieldC + "_Currency",
                        valueTextC = it.valueTextC,
                        labelC = it.labelC,
                        typeC = "Text",
                    )
                )
            } else {
                it?.typeC = StringUtil.getCustomType(it?.typeC)
                mListCustom.add(it)
            }
        }
        return mListCustom
    }

    // 默认选中项的 id，以 ; 拼接
    private fun getDefaultIds(list: List<PickListData>): String? {
        // Example: defaults a and b build ";a;b", and the leading separator is cut off to give
        // "a;b".
        var ids = ""
        list.filter { it.defaultC }.map { it.id }.forEach {
            ids = ids + ";" + it
        }
        if (StringUtil.isEmpty(ids)) return null
        return ids.substring(1, ids.length)
    }

    override fun getLayoutId(): Int = R.layout.activity_create_phase

    /**
     * Both pick-list queries read the local database. The rest of loading starts from the meta
     * pick-list observer.
     */
    override fun initViews() {
        viewModel.queryPickListForDb(this)
        viewModel.queryMetaPickListFromDb(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // The lists are cleared first, so a repeated emission replaces the entries instead of
        // appending to them; entries for other fields are ignored.
        viewModel.pickListLiveData.observe(this) { data ->
            facilityList.clear()
            developerList.clear()
            buildingGradeList.clear()
            data?.forEach { item ->
                when (item.filterFieldasC) {
                    "Commercial_Tower__cFacilities__c" -> {
                        facilityList.add(item)
                    }

                    "Commercial_Tower__cBuilding_Grade__c" -> {
                        buildingGradeList.add(item)
                    }

                    "Commercial_Property__cDeveloper__c" -> {
                        developerList.add(item)
                    }
                }
            }
            adapter.setFacilityList(facilityList)
            adapter.setDeveloperList(developerList)
            adapter.setBuildingGradeList(buildingGradeList)
        }
        viewModel.metaPickListLiveData.observe(this) { data ->
            unitOfMeasurementList.clear()
            filterRows.clear()
            currencyList.clear()
            floorSystemList.clear()
            saleOrLeaseList.clear()
            managementTypeList.clear()
            buildingDecoList.clear()
           // Sorts meta entries by object and field key. Currency entries are kept in both row
           // forms, one for the form row and one for custom fields.
           data?.forEach { item->
               when(item.key){
                   "Commercial_Tower__c,Unit_Of_Measurement__c"->{
                       item.toDefaultFilterRow()?.let {
                           unitOfMeasurementList.add(it)
                       }
                   }
                   "Commercial_Listing__c,CurrencyIsoCode"->{
                       item.toDefaultFilterRow()?.let {
                           currencyList.add(it)
                       }
                       item.toFilterRow()?.let{
                           filterRows.add(it)
                       }
                   }
                   "Commercial_Tower__c,Floor_System__c"->{
                       item.toDefaultFilterRow()?.let {
                           floorSystemList.add(it)
                       }
                   }
                   "Commercial_Property__c,Sale_Or_Lease__c"->{
                       item.toDefaultFilterRow()?.let {
                           saleOrLeaseList.add(it)
                       }
                   }
                   "Commercial_Tower__c,ManagementType__c"->{
                       item.toDefaultFilterRow()?.let {
                           managementTypeList.add(it)
                       }
                   }
                   "Commercial_Tower__c,Building_Deco__c"->{
                       item.toDefaultFilterRow()?.let {
                           buildingDecoList.add(it)
                       }
                   }
               }
            }
            // Runs after the lists are filled, because create mode takes the default area unit
            // from unitOfMeasurementList right away.
            loadDraftOrInit()
            adapter.setUnitOfMeasurementList(unitOfMeasurementList)
            adapter.setCurrencyList(currencyList)
            adapter.setSaleOrLeaseList(saleOrLeaseList)
            adapter.setBuildingDecoList(buildingDecoList)
            adapter.setFloorSystemList(floorSystemList)
            adapter.setManagementTypeList(managementTypeList)
        }
        // Fires after refreshItems has asked for the custom units.
        viewModel.customUnitsLiveData.observe(this) {
            bindCustomItems(it.toList())
        }
        // The draft versions decide the next step. When the main record is newer than this draft
        // (main 3, draft 2), the user may pull it, which reloads the draft. Otherwise, or on
        // cancel, the submission status is checked, and its observer builds the rows. Missing
        // version numbers count as 0, so a draft with neither number shows no prompt.
        viewModel.towerDraftLiveData.observe(this) { resp ->
            dismissLoading()
            if (checkResponse(resp)) {
                draftRecordRsp = resp.data?.dataobj
                val mainVersionNo = draftRecordRsp?.myDraftRecord?.mainVersionNoc ?: 0
                val versionNo = draftRecordRsp?.myDraftRecord?.versionNoc ?: 0
                if (mainVersionNo > versionNo) {
                    DialogUtils.showTipsDialog(
                        this,
                        title = "",
                        content = "The current data has been updated. Do you want to pull the latest version?",
                        confirmBtnText = "Pull",
                        confirmListener = {
                            loadDraft(draftRecordRsp?.myDraftRecord?.id)
                        },
                        cancelListener = {
                            dismissLoading()
                            viewModel.queryHasSubmittedRecord(GetDraftReq("Commercial_Tower__c", towerId))
                        })
                } else {
                    viewModel.queryHasSubmittedRecord(GetDraftReq("Commercial_Tower__c", towerId))
                }
            } else {
                dismissLoading()
            }
        }
        // In edit mode, the rows are built here after the status check.
        viewModel.hasSubmitLiveData.observe(this, SubmitStatusObserver<Unit>())
        // A successful pull loads the draft again, which repeats the version comparison.
        viewModel.pullMainRecordLiveData.observe(this) { resp ->
            if (checkResponse(resp)) {
                viewModel.loadMyDraft(GetDraftReq(recordId = towerId))
            }
        }
        viewModel.lookupFieldLiveData.observe(this, LookupFieldsObserver<Unit>())
        // On success the save is announced on isSaveCommercialTower with an empty payload and the
        // screen closes. On failure the screen stays open with its data.
        viewModel.saveTowerLiveData.observe(this) { resp ->
            dismissLoading()
            if (checkResponse(resp)) {
                ToastUtil.showSuccessUtil(
                    this,
                    getString(R.string.save_success)
                )
                LiveEventBus.get().with("isSaveCommercialTower", String::class.java)
                    ?.postValue("")
                finish()
            }
        }
        // A picked location writes the address and both coordinate pairs into reqBean, and stores
        // the street again as Internationalization JSON in multilingualStreetC. The redraw shows
        // the new address in its row.
        LiveEventBus.get().with("selectLocation", StreetAddressBean::class.java)
            .observe(this) { streetAddress ->
                reqBean.streetAddressC = streetAddress.streetAddressC
                reqBean.multilingualStreetC =
                    Gson().toJson(Internationalization(streetAddress.streetAddressC))
                reqBean.baiduGeolocationLatitudeS = streetAddress.baiduGeolocationLatitudeS
                reqBean.baiduGeolocationLongitudeS = streetAddress.baiduGeolocationLongitudeS
                reqBean.geolocationLatitudeS = streetAddress.geolocationLatitudeS
                reqBean.geolocationLongitudeS = streetAddress.geolocationLongitudeS
                adapter.notifyDataSetChanged()
            }
    }

    /**
     * Create mode builds the rows at once. Edit mode starts the draft chain, and the rows are
     * built when the status arrives.
     */
    private fun loadDraftOrInit() {
        if (isCreate) {
            refreshItems()
        } else {
            showLoading()
            viewModel.loadMyDraft(GetDraftReq(recordId = towerId))
        }
    }

    override fun initListeners() {
        viewDataBinding.imgBack.setOnClickListener { finish() }
        // Submit and draft share saveTower and differ only in the action type.
        viewDataBinding.tvSubmit.setOnClickListener {
            saveTower(true)
        }
        viewDataBinding.tvDraft.setOnClickListener {
            saveTower(false)
        }
    }

    override fun onRefresh() {
        hideKeyboard()
        adapter.notifyDataSetChanged()
    }

    /**
     * Reads the intent, seeds reqBean with the property, the tower id and the company's currency
     * and area unit, and connects reqBean to saveRequest before any rows exist.
     */
    override fun initBeforeViews() {
        isCreate = intent.getBooleanExtra("keyIsCreateTower", true)
        if (intent.hasExtra("keyPropertyId")) propertyId =
            StringUtil.isEmptyValue(intent.getStringExtra("keyPropertyId"))
        if (intent.hasExtra("keyTowerId")) towerId =
            StringUtil.isEmptyValue(intent.getStringExtra("keyTowerId"))

        reqBean.selectPropertyC = propertyId
        reqBean.id = towerId
        //本位币类型
        reqBean.currencyIsoCode = SessionState.systemInfo?.raw?.companyR?.currencyIsoCode
        //默认面积单位
        reqBean.unitOfMeasurementC =
            SessionState.systemInfo?.raw?.companyR?.unitOfMeasurementC

        // From here on, saveRequest.commercialTower and reqBean are the same object. Edit mode
        // overwrites the company defaults above from the draft. In create mode,
        // resolveUnitOfMeasurement replaces the area unit with one taken from the pick list.
        saveRequest.commercialTower = reqBean
        viewDataBinding.myLinearLayout.fitsSystemWindows = true
        adapter.setIsCreate(isCreate)
        val content =
            getString(if (isCreate) R.string.lb_create_tower else R.string.lb_edit_tower)
        viewDataBinding.title.text = content
        viewDataBinding.rvDetail.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvDetail.adapter = adapter
        customItemAdapter.setActionListener(object : CustomItemAdapter.Listener {
            override fun onShowLoading() {
                showLoading()
            }

            // Shares request code 99 with onFileSelect. The null selectedItem tells
            // onActivityResult that the file belongs to a custom field.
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
        viewDataBinding.rvCustomField.adapter = customItemAdapter
    }

    // 用草稿数据填充编辑请求
    fun buildRequestFromDraft(draft: CommercialTowerDraftRecord): SaveCommercialTowerReq {
        val req = reqBean.apply {
            name = draft.name
            selectPropertyC = draft.selectPropertyC
            streetAddressC = draft.streetAddressC
            localNameC = draft.localNameC
            id = draft.id
            numberOfFloorsC = draft.numberOfFloorsC
            unitOfMeasurementC = draft.unitOfMeasurementC
            currencyIsoCode = draft.currencyIsoCode
            buildingDateC = draft.buildingDateC
            quarterBuiltC = draft.quarterBuiltC
            developerC = draft.developerC
            estateManagementCompanyC = draft.estateManagementCompanyC
            estateManagementCompanyName = draft.estateManagementCompanyR?.name
            isStrataC = draft.isStrataC
            highlightC = draft.highlightC
            buildingLandlordC = draft.buildingLandlordC
            buildingLandlordName = draft.buildingLandlordR?.name
            postCodeC = draft.postCodeC
            streetAddress2C = draft.streetAddress2C
            streetAddress3C = draft.streetAddress3C
            tagsC = draft.tagsC
            buildingGradeC = draft.buildingGradeC
            serviceLiftC = draft.serviceLiftC
            passergerLiftC = draft.passergerLiftC
            cargoLiftC = draft.cargoLiftC
            ceilingHeightC = draft.ceilingHeightC
            saleOrLeaseC = draft.saleOrLeaseC
            storiesAboveGroundC = draft.storiesAboveGroundC
            typicalFloorAreaC = draft.typicalFloorAreaC
            floorSystemC = draft.floorSystemC
            unitAreaMinC = draft.unitAreaMinC
            unitAreaMaxC = draft.unitAreaMaxC
            salePriceMinC = draft.salePriceMinC
            salePriceMaxC = draft.salePriceMaxC
            rentPriceMinC = draft.rentPriceMinC
            rentPriceMaxC = draft.rentPriceMaxC
            carMonthlyFixedFeeC = draft.carMonthlyFixedFeeC
            carMonthlyFloatingFeeC = draft.carMonthlyFloatingFeeC
            managementTypeC = draft.managementTypeC
            managementTypeFeeC = draft.managementTypeFeeC
            buildingDecoC = draft.buildingDecoC
            standardDepositC = draft.standardDepositC
            commissionFeeC = draft.commissionFeeC
            rebateC = draft.rebateC
            remarksC = draft.remarksC
            descriptionC = draft.descriptionC
            parkingC = draft.parkingC
            parkingRemarkC = draft.parkingRemarkC
            _multilingualDescriptionC = draft.multilingualDescriptionC
            multilingualStreetC = draft.multilingualStreetC
            facilitiesC = draft.facilitiesC
            // The draft keeps coordinates as objects with latitude and longitude; the request
            // keeps them as separate fields.
            baiduGeolocationLatitudeS = draft.baiduGeolocationC?.latitude
            baiduGeolocationLongitudeS = draft.baiduGeolocationC?.longitude
            geolocationLatitudeS = draft.geolocationC?.latitude
            geolocationLongitudeS = draft.geolocationC?.longitude
        }
        // Files come only from the draft; a draft without files gives a null list.
        return SaveCommercialTowerReq(req, draft.filesR?.toMutableList())
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshItems() {
        if (isCreate) resolveUnitOfMeasurement() else draftRecordRsp?.let {
            saveRequest = buildRequestFromDraft(it.myDraftRecord!!)
        }
        val filterData =
            GetGsonDataUtil.getOppoFilterData("form-property-create-commercial-tower.json", this)
        applyFieldSettings(filterData)
        val newList = mutableListOf<ItemCommercialTowerBean>()
        filterData.filter { it.enable }.forEach { item ->
            newList.add(ItemCommercialTowerBean(item, saveRequest))
        }
        selectedFilterData.clear()
        selectedFilterData.addAll(filterData.filter { it.enable })
        adapter.setNewInstance(newList)
        adapter.notifyDataSetChanged()
        //titleBar提交按钮的呈现
        if (SessionState.systemInfo?.systemInfoResp?.companyR?.approvalControlC?.commercialTower == true) {
            viewDataBinding.tvSubmit.text = getString(R.string.content_submit_approve)
        } else {
            viewDataBinding.tvSubmit.text = getString(R.string.content_submit_save)
        }
        //自定义字段
        customLabels = SessionState.systemInfo?.customFieldsMapping?.commercialTower?.filter {
            it.enabled == true
        }
        // Only labels with a field name are requested from the database. With no enabled custom
        // fields, the section is hidden and no custom units are requested.
        if (!customLabels.isNullOrEmpty()) {
            viewDataBinding.llCustomField.visibility = View.VISIBLE
            val customFieldNames =
                customLabels!!.filter { it.field != null }.map { it.field!! }.toTypedArray()
            viewModel.loadCustomUnitsFromDb(this, customFieldNames)
        } else {
            viewDataBinding.llCustomField.visibility = View.GONE
        }
    }

    /**
     * Applies the session's per-field settings to the JSON definitions by field name. A non-blank
     * custom label or tooltip replaces the default, required sets isMeasure, and a field is
     * disabled only when enabled is explicitly false. Fields with no matching setting keep their
     * JSON values.
     */
    private fun applyFieldSettings(jsonData: List<OppoFilterData>) {
        jsonData.forEach { filter ->
            SessionState.systemInfo?.commercialTowerField?.forEach {
                if (it.fieldC == filter.field) {
                    it.settingC?.customLabel?.takeIf { it1 -> !StringUtil.isEmpty(it1) }?.let {
                        filter.label = it
                    }
                    it.settingC?.required?.let {
                        filter.isMeasure = it
                    }
                    it.settingC?.tooltip?.takeIf { tip -> !StringUtil.isEmpty(tip) }?.let {
                        filter.toolTips = it
                    }
                    filter.enable = it.settingC?.enabled != false
                }
            }
        }
    }

    /**
     * Uses the company's area unit when the pick list contains it, otherwise the first entry. With
     * the ids [A, B], company unit B gives B, and C or no unit gives A.
     */
    private fun resolveUnitOfMeasurement() {
        val originUnit =
            SessionState.systemInfo?.raw?.companyR?.unitOfMeasurementC
        saveRequest.commercialTower?.unitOfMeasurementC =
            if (!StringUtil.isEmpty(originUnit)) {
                if (unitOfMeasurementList.map { it.id }
                        .contains(originUnit)) unitOfMeasurementList.first { it.id == originUnit }.id else unitOfMeasurementList[0].id
            } else unitOfMeasurementList[0].id
    }

    /**
     * Validates against the fields that have rows. On success it stores the action type, flattens
     * the custom fields into JSON on reqBean and sends saveRequest. When validation fails, nothing
     * is sent.
     */
    private fun saveTower(isSubmit: Boolean) {
        actionType = if (isSubmit) "Submitted" else "Draft"
        if (SaveFormValidator.validateCommercialTower(this, selectedFilterData, saveRequest)) {
            reqBean.actionType = actionType
            // customItemAdapter.data holds one row per enabled custom field.
            val customFieldsC: List<CustomFields?> = customItemAdapter.data.map { item ->
                item.value
            }.toList()
            val convertedList = convertCustomFields(customFieldsC)
            val customFiledsCStr: String = Gson().toJson(convertedList)
            reqBean._customFieldsC = customFiledsCStr
            showLoading()
            viewModel.saveTowerData(saveRequest)
        }
    }

    /**
     * Opens the image picker for a form row, limited to maxCount images, and uploads the chosen
     * paths to that row.
     */
    private fun pickImages(
        b: ItemCommercialTowerBean?,
        maxCount: Int
    ) {
        if (b == null) return
        PhotoPicker.getInstance().openPicker(this, maxCount, object : ImageListCallback {
            override fun onImagesSelected(imagePaths: MutableList<String>?) {
                uploadFiles(
                    b,
                    imagePaths
                )
            }
        })
    }

    /**
     * Pulls the main record into the draft; pullMainRecordLiveData then reloads the draft.
     */
    private fun loadDraft(draftId: String?) {
        showLoading()
        viewModel.pullMainRecord(GetDraftReq("Commercial_Tower__c", draftId))
    }

    /**
     * Picking the current value again clears the optional fields (sale or lease, management type,
     * floor system, decoration). Area unit and currency are always set to the pick and cannot be
     * cleared this way. Example: sale or lease holds A, the user picks A, and it becomes null.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showSingleSelectDialog(
        list: List<DefaultFilterRow>?,
        item: ItemCommercialTowerBean?,
        selectContent: String?
    ) {
        if (list == null) return
        MetaPickListSingleSelectDialog(
            list,
            selectContent,
            listener = { info ->
                val id = info?.id
                when (item?.key?.field) {
                    "Sale_Or_Lease__c" -> {
                        item.value?.commercialTower?.saleOrLeaseC =
                            if (item.value?.commercialTower?.saleOrLeaseC == id) null else id
                    }

                    "ManagementType__c" -> {
                        item.value?.commercialTower?.managementTypeC =
                            if (item.value?.commercialTower?.managementTypeC == id) null else id
                    }

                    "Unit_Of_Measurement__c" -> {
                        item.value?.commercialTower?.unitOfMeasurementC = id
                    }

                    "Floor_System__c" -> {
                        item.value?.commercialTower?.floorSystemC =
                            if (item.value?.commercialTower?.floorSystemC == id) null else id
                    }

                    "CurrencyIsoCode" -> {
                        item.value?.commercialTower?.currencyIsoCode = id
                    }

                    "Building_Deco__c" -> {
                        item.value?.commercialTower?.buildingDecoC =
                            if (item.value?.commercialTower?.buildingDecoC == id) null else id
                    }

                    else -> {}
                }
                adapter.notifyDataSetChanged()
            }
        ).show(supportFragmentManager, "showSelectSingleDialog")
    }

    /**
     * Same toggle rule for database pick lists: picking the current developer or grade again
     * clears it.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showPickListDialog(
        list: List<PickListData>?,
        item: ItemCommercialTowerBean?,
        selectContent: String?
    ) {
        if (list == null) return
        BottomSelectPickDialog(
            list,
            selectContent,
            listener = { position ->
                val info: PickListData? = list[position]
                val id = info?.id
                when (item?.key?.field) {
                    "Developer_New__c" -> {
                        item.value?.commercialTower?.developerC =
                            if (item.value?.commercialTower?.developerC == id) null else id
                    }

                    "Building_Grade__c" -> {
                        item.value?.commercialTower?.buildingGradeC =
                            if (item.value?.commercialTower?.buildingGradeC == id) null else id
                    }

                    else -> {}
                }
                adapter.notifyDataSetChanged()
            }
        ).show(supportFragmentManager, "showSelectSingleDialog")
    }

    /**
     * Uploads local paths. On success it appends one CommercialFileBean per uploaded file to the
     * row's towerFile list, tagged with the tower id and with the row's field as category. Results
     * for rows outside the five file fields are not stored.
     */
    private fun uploadFiles(
        b: ItemCommercialTowerBean,
        filesPath: List<String>?
    ) {
        PhotoUploader.getInstance()
            .setContext(this)
            .setPaths(filesPath)
            .setListener(object : PhotoUploader.UploadListener {
                override fun onUploadResult(
                    resultsName: List<String>?,
                    resultsUrl: Array<String>?
                ) {
                }

                override fun onStart() {
                    showLoading()
                }

                override fun onError(msg: String?) {
                    dismissLoading()
                    msg?.let { ToastUtil.showErrorUtil(this@CreateCommercialTowerActivity, it) }
                }

                override fun onSuccess(resultInfo: Array<UploadFileRsp>?) {
                    dismissLoading()
                    resultInfo?.let {
                        if (it.isNotEmpty()) {
                            when (b.key?.field) {
                                "typical-floor-plan", "building-map", "building-plan", "building-image", "files" -> {
                                    resultInfo.forEach { fileInfo ->
                                        b.value?.towerFile?.add(
                                            CommercialFileBean(
                                                towerId,
                                                fileInfo.fileName,
                                                fileInfo.fileContentType,
                                                b.key?.field,
                                                fileInfo.fileSize,
                                                fileInfo.fileUrl
                                            )
                                        )
                                        adapter.notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                    }
                }
            })
            .upload()
    }

    // 单选弹窗
    override fun onSelectClick(item: ItemCommercialTowerBean, selectContent: String?) {
        // Meta pick-list fields open the single-select dialog, while building grade and developer
        // use the database pick-list dialog. Other fields do nothing.
        when (item.key?.field) {
            "Sale_Or_Lease__c" -> {
                showSingleSelectDialog(saleOrLeaseList, item, selectContent)
            }  //售租

            "ManagementType__c" -> {
                showSingleSelectDialog(managementTypeList, item, selectContent)
            } //管理类型

            "Building_Grade__c" -> {
                showPickListDialog(buildingGradeList, item, selectContent)
            } //楼字等级

            "Unit_Of_Measurement__c" -> {
                showSingleSelectDialog(unitOfMeasurementList, item, selectContent)
            } //面积单位

            "Developer_New__c" -> {

                showPickListDialog(developerList, item, selectContent)
            }  //开发商

            "Floor_System__c" -> {
                showSingleSelectDialog(floorSystemList, item, selectContent)
            } //楼层系统

            "CurrencyIsoCode" -> {
                showSingleSelectDialog(currencyList, item, selectContent)
            } //货币

            "Building_Deco__c" -> {
                showSingleSelectDialog(buildingDecoList, item, selectContent)
            } //状态
        }
    }

    /**
     * Searches contacts for the two lookup fields, each with its own filter. The row is kept in
     * selectedItem so that LookupFieldsObserver knows where the pick goes. Other fields return
     * before loading is shown, and taps for which SystemUtils.isFastClick(500) is true are
     * dropped.
     */
    override fun onLookupSearch(item: ItemCommercialTowerBean, et: AppCompatEditText) {
        if (SystemUtils.isFastClick(500)) return
        selectedItem = item
        val filter: LookupFieldSearchFilter
        val fieldName: String
        when (item.key?.field) {
            "Estate_Management_Company__c" -> {
                filter = LookupFieldSearchFilter("Estate Management")
                fieldName = "Estate_Management_Company__c"
            }

            "Building_Landlord__c" -> {
                filter = LookupFieldSearchFilter("Landlord")
                fieldName = "Building_Landlord__c"
            }

            else -> return
        }
        showLoading()
        viewModel.lookupFieldSearch(
            LookupFieldSearchReq("Contact", "${et.text}", fieldName, filter)
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onMultiSelect(item: ItemCommercialTowerBean, selectContents: MutableList<String>?) {
        // Facilities is the only multi-select field. The chosen ids are stored as one string
        // joined with semicolons, such as a;b.
        when (item.key?.field) {
            "Facilities__c" -> {
                val selectedPickList: MutableList<PickListData> = mutableListOf()
                selectedPickList.addAll(facilityList.filter { selectContents?.contains(it.id) == true })
                FacilitiesDialog { items ->
                    items?.let {
                        val itemsIds = items.map { item -> item.id }
                        val selectId = StringUtil.listToStringWithSymbol(itemsIds, ";")
                        when (item.key?.field) {
                            "Facilities__c" -> {
                                item.value?.commercialTower?.facilitiesC = selectId
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }.apply {
                    multiSelect = false
                    selectMode = CommonLocationDialog.SelectMode.SELECT_TEXT
                    titles = selectContents
                    items = facilityList
                    defaultSelection = item.key?.multipleLimit
                }.show(
                    supportFragmentManager,
                    "showFacilitiesDialog"
                )
            }
        }
    }

    /**
     * Remembers the row and opens the system document picker for any file type. The result arrives
     * in onActivityResult under request code 99.
     */
    override fun onFileSelect(itemValue: ItemCommercialTowerBean) {
        selectedItem = itemValue
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(intent, 99)
    }

    override fun onPickImages(itemValue: ItemCommercialTowerBean, maxCount: Int) {
        pickImages(
            itemValue,
            maxCount
        )
    }



    /**
     * Handles files for both the form rows and the custom-field list. A path of "false" from
     * FileChooseUtil is treated as a file that is too large. The building-plan row accepts only
     * names ending in .pdf, so plan.png is rejected. The path from dealUriPath is uploaded to the
     * selected row, or to customItemAdapter when no row is selected.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 99 && resultCode == RESULT_OK) {
            val fileUri = data?.data
            val selectFilePath = FileChooseUtil.getPathFromUri(this, fileUri)
            if (selectFilePath == "false") {
                ToastUtil.showWarningUtil(this, getString(R.string.file_size_limit))
            } else {
                data?.data?.let { FileUtil.uriToFileName(it, this) }
                when (selectedItem?.key?.field) {
                    "building-plan" -> {
                        if (!selectFilePath.endsWith(".pdf")) {
                            ToastUtil.showErrorUtil(
                                this,
                                getString(R.string.tips_upload_pdf)
                            )
                            return
                        }
                    }
                }
                val path = FileChooseUtil.dealUriPath(this, data?.data)
                selectedItem?.let {
                    uploadFiles(it, listOf(path))
                } ?: customItemAdapter.uploadFiles(listOf(path))
            }
        }
    }

    /**
     * This observer handles both submit and draft. Both buttons are enabled again after any
     * response whose approval status is not Submitted.
     */
    inner class SubmitStatusObserver<T> : Observer<BaseResp<HasSubmitRsp>> {
        override fun onChanged(rsp: BaseResp<HasSubmitRsp>) {
            dismissLoading()
            if (checkResponse(rsp)) {
                val statusRsp = rsp.data?.dataobj
                // A submitted record locks both buttons, and the screen closes from the approval
                // dialog's callback.
                if (statusRsp?.approvalStatusC == "Submitted") {
                    viewDataBinding.tvSubmit.isEnabled = false
                    viewDataBinding.tvDraft.isEnabled = false
                    ApprovalDialogHelper.showSubmittedDialog(this@CreateCommercialTowerActivity, statusRsp) {
                        finish()
                    }
                } else {
                    viewDataBinding.tvSubmit.isEnabled = true
                    viewDataBinding.tvDraft.isEnabled = true
                }
            } else {
                // A failed response enables both buttons again so the user can retry.
                viewDataBinding.tvSubmit.isEnabled = true
                viewDataBinding.tvDraft.isEnabled = true
            }
            // Rows are rebuilt after every status response, successful or not; in edit mode this
            // is where the form is first filled.
            refreshItems()
        }
    }

    /**
     * Shows lookup results in a bottom dialog and writes the picked contact's id and name into the
     * row kept in selectedItem.
     */
    inner class LookupFieldsObserver<T> : Observer<BaseResp<Array<LookupFieldResp>>> {
        override fun onChanged(rsp: BaseResp<Array<LookupFieldResp>>) {
            dismissLoading()
            // Nothing opens when the response has no result array; an empty array still opens the
            // dialog.
            rsp.data?.dataobj?.toList()?.let { list ->
                OpportunityBottomDialog(
                    this@CreateCommercialTowerActivity,
                    list,
                    null,
                    object : OpportunityBottomDialog.ItemSelectListener {
                        @SuppressLint("NotifyDataSetChanged")
                        override fun onItemSelected(itemData: LookupFieldResp?) {
                            // Only the landlord and estate company fields take lookup values; any
                            // other field returns without a redraw.
                            when (selectedItem?.key?.field) {
                                "Building_Landlord__c" -> {
                                    selectedItem?.value?.commercialTower?.buildingLandlordC = itemData?.id
                                    selectedItem?.value?.commercialTower?.buildingLandlordName = itemData?.name
                                }
                                "Estate_Management_Company__c" -> {
                                    selectedItem?.value?.commercialTower?.estateManagementCompanyC = itemData?.id
                                    selectedItem?.value?.commercialTower?.estateManagementCompanyName = itemData?.name
                                }
                                else -> return
                            }
                            adapter.notifyDataSetChanged()
                        }
                    }
                ).show(supportFragmentManager, "OpportunityBottomDialog")
            }
        }
    }
}

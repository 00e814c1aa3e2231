/*
 * Drives a screen that creates or edits a tower record under a property, building its form from a
 * bundled JSON field list adjusted by the session's tower field settings. Loading is a chain of
 * view-model callbacks: group pick-lists, then metadata options, then either the property detail
 * (create) or the tower draft with a version check and a submitted-record check (edit), and only
 * then loadForm. Every form row holds the single saveTower object, so dialogs, lookups, uploads
 * and the location event write straight into it before submitTower validates and sends it. Custom
 * fields run through a second adapter, fed by a database config request and sent back as a JSON
 * string on save.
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
import com.priratec.common.bean.PropertyDetailRsp
import com.priratec.common.bean.UploadFileRsp
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.FilterRow
import com.priratec.common.db.entities.ConfigReq
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.FileChooseUtil
import com.priratec.common.utils.FileUtil
import com.priratec.common.utils.GetGsonDataUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.common.widget.CommonLocationDialog
import com.priratec.common.widget.FacilitiesDialog
import com.priratec.common.widget.OpportunityBottomDialog
import com.priratec.common.widget.PickListTagMultipleDialog
import com.priratec.net.bean.sys.CustomLabel
import com.priratec.opportunities.bean.LookupFieldResp
import com.priratec.properties.adapter.CreateTowerAdapter
import com.priratec.properties.bean.ItemTowerBean
import com.priratec.properties.bean.request.GetDraftReq
import com.priratec.properties.bean.request.PropertyDetailRequest
import com.priratec.properties.bean.request.SaveTowerReq
import com.priratec.properties.bean.response.StreetAddressBean
import com.priratec.properties.databinding.ActivityCreateTowerBinding
import com.priratec.properties.model.PhaseHouseEmptyViewModel
import com.priratec.properties.model.PhaseHouseViewModel
import com.priratec.util.StringUtil
import com.priratec.util.SystemUtils

import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import common.ui.dialog.approval.ApprovalDialogHelper
import com.priratec.common.db.entities.toFilterRows
import app.common.base.LiveEventBus as LiveDataBus
import app.common.base.SessionState
import app.image.ImageListCallback
import app.image.PhotoPicker
import app.image.PhotoUploader
import app.validation.SaveFormValidator
import core.module.tower.form.TowerFormHelper
import property.tower.dialog.PropertyTowerDialog

import org.koin.androidx.viewmodel.ext.android.viewModel

// CreateTowerActivity
//   方法概述：用于创建/编辑塔楼，加载表单配置，处理文件与字段选择。
//   条件：用户填写必填字段并提交，或加载草稿，或修改已有塔楼。
//   达成结果：提交塔楼数据或草稿。
@Route(path = "/properties/CreateTowerActivity")
class CreateTowerActivity : BaseActivity<ActivityCreateTowerBinding>(), CreateTowerAdapter.OnItemActionListener {
    // 物业ID
    private var propertyId : String? = null

    // 楼栋ID
    private var towerId : String? = null

    // 物业信息
    private var propertyDetail : PropertyDetailRsp? = null

    // 草稿楼栋数据
    private var towerReq : SaveTowerReq? = null

    // 当前选中的表单项
    private var selectedItem : ItemTowerBean? = null

    // 教学弹框
    private var tourGuide : PropertyTowerDialog? = null


    /**
     * Serves the pick-list, draft, property, submitted-record, lookup and custom-field requests
     * whose results drive the loading chain in initData.
     */
    private val viewModel : PhaseHouseViewModel by viewModel()

    /**
     * Used only for the final save; its result closes the screen.
     */
    private val emptyViewModel : PhaseHouseEmptyViewModel by viewModel()

    // 楼栋信息字段配置
    private var adapter = CreateTowerAdapter(this)

    /// Draft, Submitted
    private var actionType : String = "Draft"

    /**
     * Read from the intent. It chooses property-detail versus draft loading in loadData, and
     * default values versus draft values in loadForm and fillCustomFields.
     */
    private var isCreate : Boolean = true

    // 表单中启用的字段
    private val enabledFilters = mutableListOf<OppoFilterData>()

    /**
     * Each ItemTowerBean built in loadForm holds this instance as its value, so edits from rows,
     * dialogs and the location event land here. loadForm replaces it and rebuilds the rows around
     * the new object.
     */
    private var saveTower = SaveTowerReq()


    /**
     * Filled from the group pick-list response; entries flagged default become the initial tag and
     * facility selections on create.
     */
    private var tagOptions : MutableList<PickListData> = mutableListOf()
    private var facilityOptions : MutableList<PickListData> = mutableListOf()
    /**
     * Built from metadata; each row's default flag is true only for the label "Tower".
     */
    private var towerTypeOptions : MutableList<DefaultFilterRow> = mutableListOf()

    // 自定义字段数据适配器
    private var customItemAdapter = CustomItemAdapter(this)

    // 自定义字段列表
    private var customLabels : List<CustomLabel>? = mutableListOf()


    /**
     * Currency rows from metadata, handed to the custom-field adapter through setCurrencyRows in
     * fillCustomFields.
     */
    private var tagFilters : MutableList<FilterRow> = mutableListOf()



    // 获取布局id
    override fun getLayoutId(): Int {
        return R.layout.activity_create_tower
    }

    // 初始化布局之前的一些方法
    override fun initBeforeViews() {
        // Defaults to create mode when the extra is absent.
        isCreate = intent.getBooleanExtra("keyIsCreateTower", true)
        propertyId = intent.getStringExtra("keyPropertyId")

        // 获取一些配置并处理布局
        viewDataBinding.myLinearLayout.fitsSystemWindows = true

        val title = getString(if (isCreate) com.priratec.properties.R.string.lb_create_tower else com.priratec.properties.R.string.lb_edit_tower)

        viewDataBinding.title.text = title


        // When approval control covers towers, the submit button is labelled as a request for
        // approval instead of a plain save. submitTower sends the same "Submitted" request either
        // way.
        if (SessionState.systemInfo?.systemInfoResp?.companyR?.approvalControlC?.tower == true){
            viewDataBinding.tvSubmit.text = getString(com.priratec.properties.R.string.content_submit_approve)

        } else {
            viewDataBinding.tvSubmit.text = getString(com.priratec.properties.R.string.content_submit_save)
        }


        val defaultLayoutManager = LinearLayoutManager(this)
        viewDataBinding.rvDetail.layoutManager = defaultLayoutManager
        viewDataBinding.rvDetail.adapter = adapter

        customItemAdapter.setActionListener(object : CustomItemAdapter.Listener{
            override fun onShowLoading() {
                // 开始加载
                showLoading()
            }

            // Clearing selectedItem marks the pick as a custom-field attachment, which
            // onActivityResult routes to customItemAdapter instead of a form row. Request code 99
            // is shared with onChooseFile and matched in onActivityResult.
            override fun onSelectFile() {
                selectedItem = null
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "*/*"
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                startActivityForResult(intent, 99)
            }

            override fun onHideLoading() {
                // 停止加载
                dismissLoading()
            }

        })

        val customUnits = LinearLayoutManager(this)
        viewDataBinding.rvCustomField.layoutManager = customUnits
        viewDataBinding.rvCustomField.adapter = customItemAdapter

    }



    // 对回调数据进行处理
    override fun initData() {
        // First link of the load chain, answering querySelectGroupUnitData from initViews. It
        // sorts options by field name, passes them to the adapter, then requests the metadata
        // lists.
        viewModel.getGroupPickListLiveData().observe(this) { pickList ->

            tagOptions.clear()
            facilityOptions.clear()

            pickList?.forEach {
                when (it.filterFieldasC) {
                    "ContactTags__c" -> tagOptions.add(it)
                    "Tower__cFacilities__c" -> facilityOptions.add(it)
                }
            }

            adapter.setTagOptions(tagOptions)
            adapter.setFacilityOptions(facilityOptions)
            viewModel.querySelectUnitData(this)

        }


        // Second link: collects currency rows and tower-type options, then calls loadData. This
        // order fills the option lists used for create defaults before any form is built.
        viewModel.getMetaPickListLiveData().observe(this) { metaPickList ->

            tagFilters.clear()
            towerTypeOptions.clear()

            metaPickList?.forEach {
                when(it.key) {
                    "Listing__c,CurrencyIsoCode" -> {
                        val filterRow = it.toFilterRow()
                        if (filterRow != null) {
                            tagFilters.add(filterRow)
                        }

                    }

                    "Tower__c,Tower_Type__c" -> {
                        towerTypeOptions.add(
                            DefaultFilterRow(
                                it.id.toString(),
                                it.label.toString(),
                                it.label == "Tower"
                            )
                        )
                    }
                }
               adapter.setTowerTypeOptions(towerTypeOptions)

            }


            loadData()

        }


        // 草稿数据返回结果
        viewModel.getSaveTowerLiveData().observe(this) {

            // Edit-mode draft result; the draft's filesR list is copied into towerFile, which
            // uploads later append to.
            if (checkResponse(it)) {
                towerReq = it?.data?.dataobj
                towerReq?.towerFile = towerReq?.filesR

                // A null version counts as 0, so the prompt shows only when the main record is
                // strictly newer, e.g. main 3 against draft 2. Pull goes through loadDraft and the
                // message observer back here; Cancel goes straight to the property detail.
                if ((towerReq?.mainVersionNoc ?: 0) > (towerReq?.versionNoc ?: 0)) {
                    // 展示刷新框
                    DialogUtils.showTipsDialog(
                        this, "",
                        "The current data has been updated. Do you want to pull the latest version?", null,
                        "Pull", OnConfirmListener {
                           loadDraft(towerReq?.id)
                        }, OnCancelListener {
                            viewModel.getPropertyDetail(PropertyDetailRequest(propertyId))
                        }
                    )
                } else {
                    viewModel.getPropertyDetail(PropertyDetailRequest(propertyId))

                }

            } else{
                // On a failed draft response the chain stops here and no form is built.
                dismissLoading()
            }

        }


        viewModel.getPropertyDetailLiveData().observe(this) {

            dismissLoading()

            // The property whose Id equals propertyId is kept for create defaults and the tour
            // dialog. If none matches, propertyDetail keeps its earlier value.
            if (checkResponse(it)) {
                val matched = it?.data?.dataobj?.filter {
                    pro -> pro.Id == propertyId
                }

                if (matched != null && matched.isNotEmpty()) {
                    propertyDetail = matched[0]
                }

            }

            // Reached whether or not the response passed the check. Create mode builds the form
            // now; edit mode first asks whether a submitted record exists for this tower.
            if (isCreate) {
                loadForm()
            } else{
                viewModel.queryHasSubmittedRecord(
                    GetDraftReq("Tower__c", towerId)
                )

            }

        }


        viewModel.getHasSubmitLiveData().observe(this) {

            dismissLoading()

            if (checkResponse(it)) {

                val data = it?.data?.dataobj

                // A record already under approval locks both buttons and shows a dialog whose
                // callback closes the screen.
                if (data?.approvalStatusC == "Submitted") {

                    viewDataBinding.tvSubmit.isEnabled = false
                    viewDataBinding.tvDraft.isEnabled = false

                    ApprovalDialogHelper.showSubmittedDialog(this, data!!) {
                        finish()
                    }

                }
                else{
                    viewDataBinding.tvSubmit.isEnabled = true
                    viewDataBinding.tvDraft.isEnabled = true
                }

            }
            else {
                // If the submit check fails, both buttons stay enabled and the form is still
                // built.
                viewDataBinding.tvSubmit.isEnabled = true
                viewDataBinding.tvDraft.isEnabled = true

            }

            // Runs for every outcome, so the form is built even behind the submitted dialog.
            loadForm()

        }


        // Result of pullMainRecord from loadDraft. On success the draft is fetched again,
        // re-entering the draft observer with refreshed versions.
        viewModel.getMessageLiveData().observe(this) {
            if (checkResponse(it)) {
                viewModel.getTowerDraft(
                    GetDraftReq("Tower__c", towerId)
                )

            }

        }


        // Answers getCustomUnitsFromDB from loadForm; the config response is converted to
        // pick-list rows before the custom adapter is filled.
        viewModel.getAllPickListLiveData().observe(this) {
            if (checkResponse(it)) {
                val customUnits = it?.data?.dataobj?.configResp
                val pickListData = viewModel.convertToPickList(customUnits)

                fillCustomFields(pickListData)

            }

        }


        // 查找结果弹框
        viewModel.getLookupFieldLiveData().observe(this) {
            dismissLoading()

            // A null result list shows no dialog; the loading indicator is dismissed either way.
            it.data?.dataobj?.toList()?.let { data ->

                hostContext?.let { ctx ->
                    OpportunityBottomDialog(ctx, data, null,
                        object : OpportunityBottomDialog.ItemSelectListener {
                            @SuppressLint("NotifyDataSetChanged")
                            override fun onItemSelected(itemData: LookupFieldResp?) {
                                // Writes back only for the estate management company row, storing
                                // both id and display name. A selection made for any other row
                                // changes nothing.
                                if (selectedItem?.key?.field == "Estate_Management_Company__c") {
                                    selectedItem?.value?.estateManagementCompanyC = itemData?.id
                                    selectedItem?.value?.estateManagementCName = itemData?.name

                                    adapter.notifyDataSetChanged()

                                }

                            }

                        }).show(supportFragmentManager, "OpportunityBottomDialog")
                }

            }

        }

        // A successful save shows a toast, posts the "isSaveTower" bus event with an empty
        // payload, and closes the screen.
        emptyViewModel.getTowerResult().observe(this){
            dismissLoading()


            if (checkResponse(it)) {
                ToastUtil.showSuccessUtil(this@CreateTowerActivity, this@CreateTowerActivity.getString(com.priratec.properties.R.string.save_success))
                LiveDataBus.get().with("isSaveTower", String::class.java)?.postValue("")
                finish()

            }


        }



        // A location picked elsewhere arrives on this bus key. The address and both coordinate
        // pairs are copied into saveTower, which the rows read, so a redraw is enough to show
        // them.
        LiveDataBus.get().with("selectLocation", StreetAddressBean::class.java).observe(this) {
            saveTower.streetAddressC = it.streetAddressC
            saveTower.baiduGeolocationLatitudeS = it.baiduGeolocationLatitudeS
            saveTower.baiduGeolocationLongitudeS = it.baiduGeolocationLongitudeS
            saveTower.geolocationLatitudeS = it.geolocationLatitudeS
            saveTower.geolocationLongitudeS = it.geolocationLongitudeS

            adapter.notifyDataSetChanged()

        }

    }


    /**
     * Also called at the end of a successful upload; it hides the keyboard and redraws the rows
     * from saveTower.
     */
    override fun onRefresh() {
        hideKeyboard()
        adapter.notifyDataSetChanged()
    }

    // 设置监听器
    override fun initListeners() {

        viewDataBinding.imgBack.setOnClickListener {
            finish()
        }

        viewDataBinding.imgInfo.setOnClickListener {
            showTour()
        }

        viewDataBinding.tvSubmit.setOnClickListener {

            // submit
            submitTower(true)
        }

        viewDataBinding.tvDraft.setOnClickListener {

            // save draft
            submitTower(false)
        }



    }


    // 初始化视图
    override fun initViews() {
        // towerId is used only in edit mode, by the draft, submitted-record and pull requests
        // later in the chain.
        towerId = intent.getStringExtra("keyTowerId")

        showLoading()
        // Starts the load chain in initData. The spinner stays until the property-detail or
        // submitted-record result, or a failed draft response, dismisses it.
        viewModel.querySelectGroupUnitData(this)


    }



    override fun onChooseImages(itemValue : ItemTowerBean?, maxCount : Int) {
        // 选择图片

        pickImages(itemValue, maxCount)

    }

    override fun onSelectTags(item: ItemTowerBean, selectContents: List<Any?>?, type : String) {
        if (item.key?.field == "Tags__c") {
            val selected = selectContents?: mutableListOf()

            // Preselected rows are the tag options whose id appears in the current selection. A
            // null selection preselects nothing, and a missing limit is passed as 0.
            val itemDefault = tagOptions.toFilterRows().filter {
                selected.contains(it.id)
            }

            showTagDialog(tagOptions.toFilterRows().toList(), item, itemDefault, item.key!!.multipleLimit?: 0)

        }

    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onSelectFacilities(item: ItemTowerBean, selectContents: List<String>?) {
        if (item.key?.field == "Facilities__c") {
            val facilityList = facilityOptions


            val facilityDialog = FacilitiesDialog { itemFacility ->
                if (itemFacility != null) {
                    val list = itemFacility.map {
                        it.id
                    }

                    if (item.key?.field == "Facilities__c") {
                        // Selected ids are joined with ";". Clearing every selection stores an
                        // empty string, not null.
                        item.value?.facilitiesC = if (list.isEmpty()) "" else StringUtil.listToStringWithSymbol(list, ";")
                        adapter.notifyDataSetChanged()
                    }

                }

            }

            facilityDialog.multiSelect = false
            facilityDialog.selectMode = CommonLocationDialog.SelectMode.SELECT_TEXT

            val stringList = selectContents
            facilityDialog.titles = stringList
            facilityDialog.items = facilityList
            // The item's multiple limit is passed as the dialog's default selection, and the
            // existing selection goes in as titles.
            facilityDialog.defaultSelection = item.key!!.multipleLimit

            facilityDialog.show(this.supportFragmentManager, "showFacilitiesDialog")
        }

    }

    override fun onChooseFile(itemValue: ItemTowerBean?) {
        // Remembering the row lets onActivityResult pick the upload type, and lets the upload
        // listener attach results to this row.
        selectedItem = itemValue
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(intent, 99)
    }

    override fun onLookupSearch(item : ItemTowerBean, et: AppCompatEditText) {
        // Taps within 500 ms of the previous one are ignored.
        if (SystemUtils.isFastClick(500)) return

        selectedItem = item

        val field = item.key?.field
        if (field != null) {
            // Each supported field maps to a lookup reference and an optional filter. Estate
            // management searches carry a filter, and the three landlord fields share one
            // reference with none. Any other field returns before loading starts. Every request
            // searches Contact with the typed text.
            val (fieldReference, filters) = when (field) {

                "Estate_Management_Company__c" -> {
                    "Tower__cEstate_Management_Company__c" to LookupFieldSearchFilter("Estate Management")
                }

                "Landlord__c", "Landlord1__c", "Landlord2__c" -> {
                    "Unit__cLandlord__c" to null
                }
                else -> return
            }

            showLoading()
            viewModel.lookupFieldSearch(
                LookupFieldSearchReq("Contact", et.text.toString(), fieldReference, filters)
            )
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result for request 99 is handled; a cancelled pick does nothing.
        if (requestCode == 99 && resultCode == RESULT_OK) {

            val temp = FileChooseUtil.getPathFromUri(this, data?.data)

            // A path result of "false" is treated as a size-limit failure: a warning shows and
            // nothing uploads.
            if (temp == "false") {
                // 提示文件过大
                ToastUtil.showWarningUtil(this, getString(com.priratec.properties.R.string.file_size_limit))

                return
            }

            if (data != null) {
                data.data?.let { FileUtil.uriToFileName(it, this) }

            }

            // 判读当前选项
            var temType = ""
            // The upload type follows the selected row. The floor plan accepts only paths ending
            // in ".pdf" and is sent as "pdf", the image info field as "files", and everything else
            // as "file", including a null selectedItem.
            when (selectedItem?.key?.field) {
                // File
                "Floor_Plan__c" -> {
                    if (temp!!.endsWith(".pdf")) {
                        temType = "pdf"

                    } else {

                        ToastUtil.showErrorUtil(this, getString(com.priratec.properties.R.string.tips_upload_pdf))
                        return
                    }


                }

                // Image
                "Image_Info__c" -> {
                    temType = "files"
                }

                else -> {
                    temType = "file"
                }
            }

            val pathPicValues = FileChooseUtil.dealUriPath(this, data?.data)

            // With no selected row, the file belongs to the custom-field section and that adapter
            // uploads it; the type chosen above is then unused.
            if (selectedItem != null) uploadFiles(selectedItem!!, listOf(pathPicValues!!), temType)
            else customItemAdapter.uploadFiles(listOf(pathPicValues!!))

        }

    }

    // 请求数据
    private fun loadData() {
        // Create mode needs only the property. Edit mode starts with the draft, whose observer
        // requests the property detail afterwards.
        if (isCreate) {
            viewModel.getPropertyDetail(
                PropertyDetailRequest(propertyId)
            )

        }
        else {
            viewModel.getTowerDraft(
                GetDraftReq("Tower__c", towerId)
            )

        }
    }

    // load form
    @SuppressLint("NotifyDataSetChanged")
    private fun loadForm() {
        // 根据json加载默认数据表单
        if (isCreate) {
            // Create mode builds the request from the matched property, then applies pick-list
            // defaults. Edit mode reuses the draft, or an empty request if none arrived.
            saveTower = TowerFormHelper.buildSaveTowerReq(propertyDetail)

            applyDefaultTags()
        }
        else {
            saveTower = towerReq ?: SaveTowerReq()

            // The lookup name is copied out of the related record so the row can show it next to
            // the stored id.
            saveTower.estateManagementCName = saveTower.estateManagementCompanyR?.name
        }

        val items = mutableListOf<ItemTowerBean>()

        // Field order and base settings come from the bundled JSON. applyFilterSettings then
        // overrides labels, required flags, tooltips and enabled state before disabled fields are
        // dropped.
        val container = GetGsonDataUtil.getOppoFilterData("form-property-create-tower.json", this)

        applyFilterSettings(container)

        val fields = container.filter {
            it.enable
        }

        fields.forEach {
            items.add(ItemTowerBean(it, saveTower))
        }

        // Kept for submitTower, whose validator receives only the shown fields.
        enabledFilters.clear()
        enabledFilters.addAll(fields)

        adapter.setNewInstance(items)
        adapter.notifyDataSetChanged()


        // 获取自定义字段
        customLabels = SessionState.systemInfo?.customFieldsMapping?.tower?.filter {
            it.enabled == true
        }


        if (customLabels?.isNotEmpty() == true) {
            viewDataBinding.llCustomField.visibility = View.VISIBLE

            val fieldNames = customLabels!!.filter{
                it.field != null

            }.map {
                it.field!!
            }

            // One config request per named field. Labels without a field name get no request, but
            // fillCustomFields still gives them a row.
            val configList = fieldNames.map {

                ConfigReq("0", "Tower__c", it)
            }

            // 请求各个字段的配置信息

            viewModel.getCustomUnitsFromDB(configList)

        } else {
            viewDataBinding.llCustomField.visibility = View.GONE
        }



    }

    private fun showTour() {
        // The info indicator is hidden on every tap. The dialog is built once, with the property
        // detail current at that time, and reused afterwards.
        var td = viewDataBinding.avInfo
        td.visibility = View.GONE

        if (tourGuide == null) {
            tourGuide = PropertyTowerDialog(this)
            tourGuide?.build()?.setCanceledOnTouchOutside(true)?.setCancelable(true)?.fillPropertyDetail(propertyDetail)?.refresh()
        }

        tourGuide?.show()

    }

    // 选择标签，并配置相应数据
    private fun showTagDialog(allList: List<FilterRow>, item: ItemTowerBean?, itemDefault: List<FilterRow>, limit: Int) {

        // Any dialog result overwrites tagsC with the chosen ids joined by ";", and the rows are
        // redrawn even when nothing changed.
        val tagDialog = PickListTagMultipleDialog(allList, itemDefault, limit) { list ->
            if (item?.key?.field == "Tags__c") {
                item?.value?.tagsC = StringUtil.listToStringWithSymbol(list?.map { it.id }, ";")

            }

            adapter.notifyDataSetChanged()



        }

        tagDialog.show(supportFragmentManager, "showSelectGroupDialog")

    }

    // 选择图片并上传
    private fun pickImages(b: ItemTowerBean?, maxCount: Int) {
        // Without a row there is nowhere to attach uploads, so the picker does not open.
        if (b == null) return

        val picker = PhotoPicker.getInstance()

        picker.openPicker(this, maxCount, object : ImageListCallback {
            override fun onImagesSelected(images: MutableList<String>?) {

                // Picked images go through the same upload path as chosen files, with type
                // "image".
                uploadFiles(b, images, "image")

            }

        })
    }
    // 开始上传
    private fun uploadFiles(b: ItemTowerBean?, filesPath: List<String>?, fileStyle : String){
        // 创建上传器并上传
        PhotoUploader.getInstance().setContext(this).setPaths(filesPath).setListener(object : PhotoUploader.UploadListener{
            override fun onError(msg: String?) {

                dismissLoading()

                if (msg != null) {
                    ToastUtil.showErrorUtil(this@CreateTowerActivity, msg)
                }

            }

            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(resultInfo: Array<UploadFileRsp>?) {
                dismissLoading()
                if (resultInfo.isNullOrEmpty()) {
                    return
                }

                // The storage folder follows the row's field; for example, the floor plan row
                // stores under "floor-plan". A field with no folder adds no file entry, but the
                // rows are still refreshed.
                val folder = when(b?.key?.field) {
                    "Floor_Plan__c" -> "floor-plan"
                    "Image_Info__c" -> "image"
                    "files" -> "files"
                    "pdf" -> "pdf"
                    else -> null
                }

                if (folder != null) {
                    resultInfo.forEach {
                        // Entries go to the row's towerFile list, which for drafts came from
                        // filesR; if that list is null, nothing is recorded.
                        b?.value?.towerFile?.add(
                            CommercialFileBean(
                                propertyId,
                                it.fileName,
                                it.fileContentType,
                                folder,
                                it.fileSize,
                                it.fileUrl
                            )
                        )
                        adapter.notifyDataSetChanged()
                    }

                }
                onRefresh()

            }

            override fun onUploadResult(resultsName: List<String>?, resultsUrl: Array<String>?) {
            }

        }).upload()
    }



    // 加载草稿
    private fun loadDraft(draftId : String?) {
        showLoading()

        // Pulls the main record for this draft; the message observer then reloads the draft.
        viewModel.pullMainRecord(
            GetDraftReq("Tower__c", draftId)
        )

    }

    // 保存楼栋
    private fun submitTower(isSubmit : Boolean) {
        // Both buttons share the same validation and request; only actionType differs.
        actionType = if (isSubmit) "Submitted" else "Draft"

        // check
        if (!SaveFormValidator.validateTower(this, enabledFilters, saveTower)) return

        saveTower.actionType = actionType
        // filesR is cleared before sending, while uploaded entries remain in towerFile.
        saveTower.filesR = null


        val customUnits = customItemAdapter.data.map {
            it.value
        }

        val customFields = convertCustomFields(customUnits)


        // A "House" type sends no floor or unit counts, so both are cleared even if the form held
        // values.
        if (saveTower.towerTypeC == "House") {
            // remove
            saveTower.numberOfFloorsC = null
            saveTower.numberOfUnitsC = null
        }

        // Custom values are flattened by convertCustomFields and stored in _customFieldsC as a
        // JSON string.
        saveTower._customFieldsC = Gson().toJson(customFields)

        showLoading()
        emptyViewModel.saveTowerData(saveTower)
    }




    // 转换自定义字段
    private fun convertCustomFields(data : List<CustomFields?>) : List<CustomFields?> {
        // A Currency field becomes two entries. For example, field "Rent__c" yields
        // "Rent__c_Price" typed Number with the numeric value, and "Rent__c_Currency" typed Text
        // with the text value. Any other entry is kept and its type mapped through getCustomType,
        // changing the adapter's object in place; null entries pass through.
        val arrData = mutableListOf<CustomFields?>()
        data.forEach {

            if (it?.typeC == "Currency") {
                val price = CustomFields(
                    it.fieldC + "_Price",
                    labelC = it.labelC,
                    typeC = "Number",
                    valueNumberC = it.valueNumberC
                )
                arrData.add(price)
                val currency = CustomFields(
                    it.fieldC + "_Currency",
                    labelC = it.labelC,
                    typeC = "Text",
                    valueTextC = it.valueTextC
                )


                arrData.add(currency)

            }
            else {
                if (it != null) {
                    it.typeC = StringUtil.getCustomType(it.typeC)
                }
                arrData.add(it)
            }

        }

        return arrData
    }

    /**
     * Create mode only. Defaults come from option lists filled earlier in the load chain, so this
     * must run after both pick-list observers.
     */
    private fun applyDefaultTags() {


        // update default
        saveTower.tagsC = joinSelectedIds(tagOptions)
        saveTower.facilitiesC = joinSelectedIds(facilityOptions)
        saveTower.towerTypeC = selectDefaultTowerType(towerTypeOptions)



    }

    // Tags/Facilities default
    private fun joinSelectedIds(list: List<PickListData>): String? {
        // Ids of options flagged default are each prefixed with ";". For example, defaults a and b
        // build ";a;b", and cutting the first character gives "a;b". With no defaults the string
        // stays empty and null is returned.
        val ids = list
            .filter { it.defaultC }
            .map { it.id }

        var result = ""
        ids.forEach {
            result += ";$it"
        }

        return if (StringUtil.isEmpty(result)) null else result.substring(1, result.length)
    }


    private fun selectDefaultTowerType(selectionList: List<DefaultFilterRow>?): String? {
        // Returns the label, not the id, of the first option flagged default; with this screen's
        // options that is "Tower" when present. Null means no default.
        if (selectionList?.any { it.defaultC } == true) {
            val list = selectionList.filter {
                it.defaultC
            }

            return list[0].label
        }
        return null  // 表示没有默认值
    }


    // 按系统配置重置字段属性
    private fun applyFilterSettings(jsonData : List<OppoFilterData>) {

        // toMutableList copies only the list; its items are the same objects, so label, required,
        // tooltip and enable changes land in the caller's list. Each item is matched by field name
        // against the session's tower settings, and unmatched items keep their JSON values.
        jsonData.toMutableList().forEach { item ->

            SessionState.systemInfo?.towerField?.forEach { field ->

                if ( field.fieldC == item.field ) {

                    field.settingC?.apply {

                        if (!StringUtil.isEmpty(customLabel)) {
                            item.label = customLabel!!
                        }

                        if (required != null) {
                            item.isMeasure = required!!
                        }

                        if (!StringUtil.isEmpty(tooltip)) {
                            item.toolTips = tooltip!!
                        }

                    }

                    // A matched field with no settings, or no enabled flag, is enabled.
                    item.enable = field.settingC?.enabled ?: true

                }

            }

        }

    }

    // 处理自定义字段的适配器
    private fun fillCustomFields(customUnits: List<PickListData>) {

        // Unit options reach the adapter before the rows are set.
        customItemAdapter.setCustomUnits(customUnits)

        val list = mutableListOf<ItemCustomBean>()
        customLabels!!.forEach {


            var pro = CustomFields(
                fieldC = it.field,
                labelC = it.label,
                typeC = StringUtil.getCustomType(it.name),
                tooltip = it.tooltip
            )

            // On create, a field's default is the id of a unit option flagged default for that
            // field name; when several are flagged, the last one wins.
            if (isCreate) {
                val defaultCustom = mutableListOf<CustomFields>()

                customUnits.forEach { unit ->
                    if (unit.defaultC) {
                        defaultCustom.add(
                            CustomFields(
                                fieldC = unit.fieldNameC,
                                valueTextAreaC = unit.id
                            )
                        )
                    }
                }

                defaultCustom.forEach { customFile ->
                    if (customFile.fieldC == it.field) {
                        pro.valueTextAreaC = customFile.valueTextAreaC
                    }
                }

            } else {

                // On edit, draft entries match when their field name contains this label's field,
                // so a pair such as "X_Price" and "X_Currency" both match. Exactly two matches
                // merge into one row holding the number and text values; a single match is used as
                // is.
                if (towerReq?.getCustomFieldsC() != null) {

                    val list = towerReq?.getCustomFieldsC()?.filter { customItem ->

                        customItem.fieldC?.contains(StringUtil.isEmptyValue(it.field), false)  == true

                    }

                    if (list?.size == 2) {

                        list.forEach { item ->

                            if (item.valueNumberC != null) {
                                pro.valueNumberC = item.valueNumberC
                            }

                            if (!StringUtil.isEmpty(item.valueTextC)) {
                                pro.valueTextC = item.valueTextC
                            }


                        }

                    }
                    else if (list?.isNotEmpty() == true) {
                        pro = list[0]
                    }



                }
            }


            list.add(
                ItemCustomBean(
                    key = it,
                    value = pro
                )
            )

        }

        // Currency rows from the metadata observer are passed to the adapter before the new rows
        // replace its data.
        customItemAdapter.setCurrencyRows(tagFilters)
        customItemAdapter.setNewInstance(list)

    }



}

/*
 * Builds and runs a form that fills a property record from either a fetched property detail (when
 * creating) or a saved draft (when editing), then validates it and saves it as a draft or a
 * submission. Startup is a chain in which each LiveData observer starts the next query: group pick
 * lists, then currency options, then locations, then the detail or draft request, and finally
 * refreshForm. Every form row shares the single formData object as its value, so each dialog
 * callback writes straight into the data that submitForm sends. The selectItem field records which
 * row a lookup search or file pick belongs to until its asynchronous result arrives. The two
 * nested observer classes handle the submitted-status reply and the lookup search reply.
 */
package com.priratec.properties

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.priratec.common.base.adapter.CustomItemAdapter
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.CommercialFileBean
import com.priratec.common.bean.ItemCustomBean
import com.priratec.common.bean.LookupFieldSearchFilter
import com.priratec.common.bean.LookupFieldSearchReq
import com.priratec.common.bean.OppoFilterData
import com.priratec.common.bean.PropertyDetailRsp
import com.priratec.common.bean.UploadFileRsp
import com.priratec.common.bean.CustomFields
import com.priratec.common.db.FilterRow
import com.priratec.common.db.entities.ConfigReq
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.FileChooseUtil
import com.priratec.common.utils.FileUtil
import com.priratec.common.utils.GetGsonDataUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.common.view.BottomSelectPickDialog
import com.priratec.common.view.BottomSelectPickMultipleDialog
import com.priratec.common.widget.CommonLocationDialog
import com.priratec.common.widget.FacilitiesDialog
import com.priratec.common.widget.PickListTagMultipleDialog
import com.priratec.net.bean.sys.CustomLabel
import com.priratec.properties.adapter.CreatePhaseAdapter
import com.priratec.properties.bean.ItemPhaseBean
import com.priratec.properties.bean.request.GetDraftReq
import com.priratec.properties.bean.request.PropertyDetailRequest
import com.priratec.properties.bean.request.SavePhaseReq
import com.priratec.properties.bean.response.StreetAddressBean
import com.priratec.properties.databinding.ActivityCreatePhaseBinding
import com.priratec.properties.model.PhaseHouseEmptyViewModel
import com.priratec.properties.model.PhaseHouseViewModel
import com.priratec.util.StringUtil
import com.priratec.util.SystemUtils
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.priratec.common.db.entities.toFilterRows
import app.common.base.LiveEventBus as LiveBus
import app.common.base.SessionState
import app.image.ImageListCallback
import app.image.PhotoPicker
import app.image.PhotoUploader
import app.validation.PhaseMapper
import app.validation.SaveFormValidator
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import common.ui.dialog.approval.ApprovalDialogHelper
import com.priratec.common.widget.OpportunityBottomDialog
import com.priratec.net.bean.base.BaseResp
import com.priratec.opportunities.bean.LookupFieldResp
import com.priratec.properties.bean.response.HasSubmitRsp
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The field adapter calls back into this activity through the ItemListener methods whenever a row
 * needs a picker, a lookup search, a file or image pick, or a location dialog.
 */
@Route(path = "/properties/CreatePhaseActivity")
class CreatePhaseActivity : BaseActivity<ActivityCreatePhaseBinding>(),
    CreatePhaseAdapter.ItemListener {
    /**
     * Handles pick list, location, detail, draft, lookup and submit-status queries. Each reply
     * comes back through a LiveData that initData observes.
     */
    private val viewModel: PhaseHouseViewModel by viewModel()
    /**
     * Handles only the final save. Its result closes the screen after a success.
     */
    private val emptyViewModel: PhaseHouseEmptyViewModel by viewModel()
    /**
     * Rows of configured form fields. Each row pairs one field definition with the shared
     * formData.
     */
    private var adapter: CreatePhaseAdapter = CreatePhaseAdapter(this)
    private var propertyId: String? = null
    /**
     * The source for formData in create mode. It holds the first record of the detail reply and
     * stays null if that reply is empty or fails.
     */
    private var propertyDetail: PropertyDetailRsp? = null
    /**
     * The source for formData in edit mode. It is set from the draft reply, and its propertyFile
     * is pointed at filesR so that existing attachments appear in the form.
     */
    private var savedPhase: SavePhaseReq? = null
    /**
     * Copied into formData.actionType on every submit. submitForm switches it between the two
     * values.
     */
    private var actionType = "Draft" //Draft草稿，Submitted提交
    /**
     * Location picker that is created once and reused. Its callback writes only the first chosen
     * id into locationC of the row held in selectItems, and writes an empty string when nothing is
     * chosen.
     */
    var dialog: CommonLocationDialog = CommonLocationDialog { locationList, titlelist ->
        selectItems?.value?.locationC = if (locationList.isEmpty()) "" else locationList.first().id
        adapter.notifyDataSetChanged()
    }
    /**
     * Read from the intent in initBeforeViews. It decides whether the form is filled from
     * propertyDetail or from savedPhase and whether custom fields start from default units or from
     * saved values.
     */
    private var isCreate = true //true新建 false 编辑
    /**
     * The field definitions that are enabled in the current form. refreshForm rebuilds this list,
     * and SaveFormValidator checks formData against it.
     */
    private val selectedFields = ArrayList<OppoFilterData>()
    /**
     * The one object that every row edits in place. refreshForm replaces it, so any edit made
     * before a refresh is lost when the refresh builds a new object.
     */
    private var formData: SavePhaseReq = SavePhaseReq()
    // form item whose lookup field is currently being edited
    private var selectItem: ItemPhaseBean? = null
    /**
     * Holds the custom fields configured for the current estate type. Its rows are serialized into
     * formData only at submit time.
     */
    private var customAdapter: CustomItemAdapter = CustomItemAdapter(this)
    /**
     * Custom field labels for the current estate type, limited to the enabled ones. They are reset
     * in refreshForm and read by bindCustomFields.
     */
    private var customLabels: List<CustomLabel>? = ArrayList()
    /**
     * Options for each pick-list field, sorted by their filter key in the group pick-list
     * observer. The lists are cleared and refilled on each reply, and the adapter keeps references
     * to these same lists.
     */
    private var buildingPermitDatas: MutableList<PickListData> = ArrayList()
    private var developerDatas: MutableList<PickListData> = ArrayList()
    private var titleDatas: MutableList<PickListData> = ArrayList()
    private var electricityDatas: MutableList<PickListData> = ArrayList()
    private var buildingStyleDatas: MutableList<PickListData> = ArrayList()
    private var transportationDatas: MutableList<PickListData> = ArrayList()
    private var tagDatas: MutableList<PickListData> = ArrayList()
    private var waterSourceDatas: MutableList<PickListData> = ArrayList()
    private var facilitiesDatas: MutableList<PickListData> = ArrayList()
    // 货币选项
    private var filterListCurrency = mutableListOf<FilterRow>()
    // 地址
    var selectItems: ItemPhaseBean? = null

    /**
     * Opens a multi-select sheet for Water Source or Transportation and writes the chosen ids back
     * into the row as one semicolon-joined string.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showMultiplePickDialog(
        allList: List<PickListData>,
        b: ItemPhaseBean?,
        itemDefault: List<String>?
    ) {
        // May be null, in which case the dialog decides how many items can be chosen.
        val maxChoose = b?.key?.multipleLimit

        // Runs when the dialog confirms. A field key other than the two handled keys changes no
        // data and only redraws.
        val listener = { selectedList: List<String>? ->
            val selectStr =
                StringUtil.listToStringWithSymbol(selectedList, ";")
            when (b?.key?.field) {
                "WaterSource__c" -> {
                    b?.value?.waterSourceC = selectStr
                }

                "Transportation__c" -> {
                    b?.value?.transportationC = selectStr
                }
            }
            adapter.notifyDataSetChanged()
        }

        val bottomSheetDialog = BottomSelectPickMultipleDialog(
            allList, itemDefault?.toMutableList(), maxChoose, listener
        )
        bottomSheetDialog.show(supportFragmentManager, "showMultiplePickDialog")
    }

    /**
     * Opens a single-choice sheet for one of five fields. Choosing the option that is already set
     * clears the field.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showSinglePickDialog(
        list: List<PickListData>?,
        b: ItemPhaseBean,
        selectContent: String?
    ) {

        // If the option list has not loaded yet, nothing is shown.
        if (list == null) {
            return
        }
        // pos indexes the same list that the dialog received. For example, if titleC is "X" and
        // the user picks "X" again, titleC becomes "", and picking "Y" sets it to "Y".
        val listener = { pos: Int ->
            val data = list[pos]
            when (b.key?.field) {
                "Title__c" -> {
                    if (b.value?.titleC == data.id) {
                        b.value?.titleC = ""
                    } else {
                        b.value?.titleC = data.id
                    }
                }

                "Building_Style__c" -> {
                    if (b.value?.buildingStyleC == data.id) {
                        b.value?.buildingStyleC = ""
                    } else {
                        b.value?.buildingStyleC = data.id
                    }
                }

                "Building_Permit__c" -> {
                    if (b.value?.buildingPermitC == data.id) {
                        b.value?.buildingPermitC = ""
                    } else {
                        b.value?.buildingPermitC = data.id
                    }
                }

                "Developer__c" -> {
                    if (b.value?.developerC == data.id) {
                        b.value?.developerC = ""
                    } else {
                        b.value?.developerC = data.id
                    }
                }

                "Electricity_Capacity__c" -> {
                    if (b.value?.electricityCapacityC == data.id) {
                        b.value?.electricityCapacityC = ""
                    } else {
                        b.value?.electricityCapacityC = data.id
                    }
                }

            }
            adapter.notifyDataSetChanged()
        }
        val bottomSheetDialog = BottomSelectPickDialog(list, selectContent, listener)
        bottomSheetDialog.show(supportFragmentManager, "showSelectSingleDialog")
    }

    /**
     * Tag picker that works on FilterRow. itemDefault holds the rows that start out ticked, and
     * maxChoose caps how many can be selected.
     */
    private fun showTagPickDialog(
        allList: List<FilterRow>,
        b: ItemPhaseBean,
        itemDefault: List<FilterRow>,
        maxChoose: Int
    ) {

        // Only the Tags__c field is written. A null selection makes the joined string come from a
        // null list.
        val listener = { selectedList: List<FilterRow>? ->
            if (b.key?.field == "Tags__c") {
                b.value?.tagsC = StringUtil.listToStringWithSymbol(selectedList?.map { it.id }, ";")
            }
            adapter.notifyDataSetChanged()
        }

        val bottomSheetDialog =
            PickListTagMultipleDialog(allList, itemDefault, maxChoose, listener)
        bottomSheetDialog.show(supportFragmentManager, "showSelectGroupDialog")
    }

    /**
     * Uploads local files through PhotoUploader. On success it attaches each returned file to the
     * row's propertyFile list, with a file type taken from the row's field key.
     */
    private fun uploadFiles(b: ItemPhaseBean, filesPath: List<String>?, fileStyle: String?) {

        PhotoUploader.getInstance()
            .setContext(this)
            .setPaths(filesPath)
            .setListener(object : PhotoUploader.UploadListener {
                override fun onUploadResult(resultNeme: List<String>?, urlResult: Array<String>?) {
                }

                override fun onError(message: String?) {
                    dismissLoading()
                    message?.let {
                        ToastUtil.showErrorUtil(this@CreatePhaseActivity, it)
                    }
                }

                // The loading spinner stays up until onSuccess or onError dismisses it.
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(resultInfo: Array<UploadFileRsp>?) {
                    dismissLoading()
                    if (!resultInfo.isNullOrEmpty()) {

                        // Only these four field keys attach uploaded files. For any other key,
                        // fileType stays null and the results are dropped.
                        var fileType: String? = null
                        when (b.key?.field) {
                            "Image_Info__c" -> {
                                fileType = "image"
                            }

                            "Floor_Plan__c" -> {
                                fileType = "floor-plan"
                            }

                            "files" -> {
                                fileType = "files"
                            }

                            "pdf" -> {
                                fileType = "pdf"
                            }
                        }
                        fileType?.let {
                            // Each uploaded file becomes one CommercialFileBean that is tied to
                            // propertyId. If propertyFile is not a MutableList, the safe cast
                            // yields null and nothing is added.
                            resultInfo.forEach {
                                val p = CommercialFileBean(
                                    propertyId,
                                    it.fileName,
                                    it.fileContentType,
                                    fileType,
                                    it.fileSize,
                                    it.fileUrl
                                )
                                (b.value?.propertyFile as? MutableList)?.add(p)
                                adapter.notifyDataSetChanged()
                            }
                        }

                        refresh()

                    }
                }
            })
            .upload()
    }

    /**
     * Flattens custom field values for the save request. Each Currency field is split into a
     * number entry and a text entry, and every other type is mapped through getCustomType.
     */
    private fun convertCurrencyFields(data: List<CustomFields?>): List<CustomFields?> {
        val list = arrayListOf<CustomFields?>()
        // The output grows by one entry for each Currency item. For example, three inputs with one
        // Currency field give four outputs.
        for (item in data) {
            // A Currency field "Rent__c" becomes "Rent__c_Price" (type Number, holding
            // valueNumberC) and "Rent__c_Currency" (type Text, holding valueTextC), and both keep
            // the original label.
            if (item?.typeC == "Currency") {

                val p = CustomFields(
                    fieldC = "${item.fieldC}_Price",
                    labelC = item.labelC,
                    valueNumberC = item.valueNumberC,
                    typeC = "Number"
                )
                list.add(p)

                val p1 = CustomFields(
                    fieldC = "${item.fieldC}_Currency",
                    labelC = item.labelC,
                    valueTextC = item.valueTextC,
                    typeC = "Text"
                )
                list.add(p1)

            } else {
                // Null items fall into this branch and are kept as null.
                item?.typeC = StringUtil.getCustomType(item?.typeC)
                list.add(item)
            }
        }
        return list
    }

    /**
     * Builds one custom-field row per enabled label. Values come from default units in create mode
     * or are rebuilt from the saved custom fields in edit mode, and the rows are then handed to
     * customAdapter.
     */
    private fun bindCustomFields(customUnits: List<PickListData>) {
        customAdapter.setCustomUnits(customUnits)
        val customDatas = mutableListOf<ItemCustomBean>()
        // customLabels is non-null and non-empty here, because refreshForm only starts the unit
        // query after checking that.
        customLabels!!.forEach { item ->
            var p = CustomFields(
                fieldC = item.field,
                labelC = item.label,
                tooltip = item.tooltip,
                typeC = StringUtil.getCustomType(item.name)
            )
            // In create mode, every unit flagged as default and whose fieldNameC matches this
            // label pre-fills valueTextAreaC. When several units match, the last one wins.
            if (isCreate) {
                val defs = mutableListOf<CustomFields>()
                customUnits.forEach {
                    if (it.defaultC) {
                        val p1 = CustomFields(
                            fieldC = it.fieldNameC,
                            valueTextAreaC = it.id
                        )
                        defs.add(p1)
                    }
                }
                defs.forEach { b ->
                    if (b.fieldC == item.field) {
                        p.valueTextAreaC = b.valueTextAreaC
                    }
                }
            } else {
                // In edit mode, the saved values are matched by field-name prefix. This reverses
                // the split done by convertCurrencyFields.
                val fs = savedPhase?.getCustomFieldsC()
                if (fs != null) {
                    val itemField = StringUtil.isEmptyValue(item.field)
                    val newList = savedPhase?.getCustomFieldsC()?.filter { it.fieldC?.startsWith(itemField) == true }

                    // Exactly two matches are treated as a Price/Currency pair and merged back
                    // into one field. The number comes from the entry that has valueNumberC, and
                    // the text comes from the entry with non-empty valueTextC.
                    if (newList?.size == 2) {
                        newList.forEach { n ->
                            if (n.valueNumberC != null) {
                                p.valueNumberC = n.valueNumberC
                            }
                            if (!StringUtil.isEmpty(n.valueTextC)) {
                                p.valueTextC = n.valueTextC
                            }
                        }
                    } else {
                        // One match, or more than two, reuses the first saved entry as the row
                        // value. With no match, the row keeps the empty label-based field.
                        if (newList?.isNotEmpty() == true) {
                            p = newList[0]
                        }
                    }
                }
            }

            val custom = ItemCustomBean(item, p)
            customDatas.add(custom)
        }

        // The currency options must be set before setNewInstance so that rows drawn from the new
        // data can offer them.
        customAdapter.setCurrencyRows(filterListCurrency) // 设置货币
        customAdapter.setNewInstance(customDatas)
    }

    /**
     * Writes the ids of the default-flagged options from each pick list into formData as
     * semicolon-joined strings, and writes null for a list that has no defaults.
     */
    private fun syncOptionsToForm() {
        formData.buildingPermitC = joinSelectedIds(buildingPermitDatas)
        formData.developerC = joinSelectedIds(developerDatas)
        formData.titleC = joinSelectedIds(titleDatas)
        formData.electricityCapacityC = joinSelectedIds(electricityDatas)
        formData.buildingStyleC = joinSelectedIds(buildingStyleDatas)
        formData.transportationC = joinSelectedIds(transportationDatas)
        formData.tagsC = joinSelectedIds(tagDatas)
        formData.waterSourceC = joinSelectedIds(waterSourceDatas)
        formData.facilitiesC = joinSelectedIds(facilitiesDatas)
    }

    /**
     * Overlays company field settings onto the JSON field definitions. The overlay supplies custom
     * labels, the required flag (isMeasure) and tooltips, and it can disable fields.
     */
    private fun applyFieldSettings(jsonData: List<OppoFilterData>) {
        // The settings source depends on the estate type. Any type other than Multi-Unit uses the
        // community settings.
        val list = if (formData.estateTypeC == "Multi-Unit")
            SessionState.systemInfo?.multiUnitField
        else SessionState.systemInfo?.communityField

        jsonData.forEach { item ->
            list?.forEach { c ->
                if (c.fieldC == item.field) {
                    c.settingC?.let { setting ->
                        if (!StringUtil.isEmpty(setting.customLabel)) {
                            item.label = setting.customLabel!!
                        }
                        setting.required?.let { required ->
                            item.isMeasure = required
                        }
                        if (!StringUtil.isEmpty(setting.tooltip)) {
                            item.toolTips = setting.tooltip!!
                        }
                    }
                    // A field stays enabled when its setting or its enabled flag is missing. Only
                    // an explicit false disables it.
                    item.enable = c.settingC?.enabled != false
                }
            }
        }
    }

    /**
     * Joins the ids of the default-flagged options. Ids "A" and "B" fold to ";A;B", and removing
     * the first character gives "A;B". When no option is flagged, the result is null.
     */
    private fun joinSelectedIds(list: List<PickListData>): String? {
        val defaults = list.filter { it.defaultC }
        val idString = defaults.map { it.id }.fold("") { acc, id -> "$acc;$id" }
        return if (StringUtil.isEmpty(idString)) null else idString.substring(1)
    }

    /**
     * Called from the locations observer, which is the last step of the startup chain. Create mode
     * loads the property detail, and edit mode loads the user's draft for the same propertyId.
     */
    private fun requestDetailData() {
        val propertyId = propertyId
        if (isCreate) {
            val req = PropertyDetailRequest(recordId = propertyId)
            viewModel.getPropertyDetail(req)
            return
        }
        val draftReq = GetDraftReq(
            objectName = "Property__c",
            recordId = propertyId
        )
        viewModel.getMyDraft(draftReq)
    }

    /**
     * Rebuilds the whole form. It chooses formData, loads and adjusts the field definitions,
     * creates one row per enabled field, sets the submit button label, and starts the custom-unit
     * query when custom fields apply.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshForm() {
        if (isCreate) {
            // PhaseMapper derives a new phase from the fetched property. That may be null if the
            // detail reply was empty.
            formData = PhaseMapper.toPhase(propertyDetail)
        } else {
            // Falls back to an empty request when no draft arrived. The company display name is
            // copied from the related record so that the lookup row can show it.
            formData = savedPhase ?: SavePhaseReq()
            formData.estateManagementCName = formData.estateManagementCompanyR?.name
        }
        //json数据工作流
        var jsonData = GetGsonDataUtil.getOppoFilterData(
            "form-property-create-phase.json", this
        )

        // This must run before the loop below, so that the Community and New_Development overrides
        // take precedence over the company settings.
        applyFieldSettings(jsonData)

        // For Community estates, the block and unit counts are always disabled. New_Development__c
        // is forced on when the company switch is true, even if the settings disabled it.
        jsonData.forEach { field ->
            val flag = field.field == "Number_of_Blocks__c" || field.field == "Number_of_Units__c"
            if (formData.estateTypeC == "Community" && flag) {
                field.enable = false
            }

            //新建期数配置中开启各字段
            val isOpen =
                SessionState.systemInfo?.raw?.companyR?.newDevelopmentSwitchC
            if (isOpen == true && field.field == "New_Development__c") {
                field.enable = true
            }
        }

        // Every row gets the same formData instance, so an edit in any row changes the object that
        // is submitted.
        val list = mutableListOf<ItemPhaseBean>()
        val temp = jsonData.filter { it.enable }
        temp.forEach {
            val p = ItemPhaseBean(key = it, value = formData)
            list.add(p)
        }

        // The validator checks only these enabled fields. Hidden fields are not validated.
        selectedFields.clear()
        selectedFields.addAll(temp)

        adapter.setNewInstance(list)
        adapter.notifyDataSetChanged()

        //- 提交审核按钮
        val isApproveC = when (StringUtil.isEmptyValue(formData.estateTypeC)) {
            "Community" -> SessionState.systemInfo?.systemInfoResp?.companyR?.approvalControlC?.community
            "Multi-Unit" -> SessionState.systemInfo?.systemInfoResp?.companyR?.approvalControlC?.multiUnit
            else -> false
        } == true

        // The label is chosen from the company approval control for the estate type. Types other
        // than Community and Multi-Unit always get the plain save label.
        if (isApproveC) {
            viewDataBinding.tvSubmit.text = getString(R.string.content_submit_approve)
        } else {
            viewDataBinding.tvSubmit.text = getString(R.string.content_submit_save)
        }

        //Community  配置
        when (StringUtil.isEmptyValue(formData.estateTypeC)) {
            "Community" -> {
                customLabels = SessionState.systemInfo?.customFieldsMapping?.community?.toList()
            }

            "Multi-Unit" -> {
                customLabels = SessionState.systemInfo?.customFieldsMapping?.multiUnit?.toList()
            }
        }

        // Labels with enabled set to null or false are removed. For an estate type other than the
        // two handled above, the labels left from the previous call are filtered again.
        customLabels =
            customLabels?.filter { it.enabled == true }?.toList()
        // When no enabled custom labels remain, the section is hidden and no unit query is made,
        // so bindCustomFields does not run.
        if (!customLabels.isNullOrEmpty()) {
            viewDataBinding.llCustomField.visibility = View.VISIBLE

            val sourceList = customLabels!!
            val sourceList2 = sourceList.filter { it.field != null }
            val fieldNames = sourceList2.map {
                it.field!!
            }

            val fieldsList = fieldNames.map {
                ConfigReq("0", "Property__c", it)
            }

            // Requests units for each labelled field. The reply is handled in the all-pick-list
            // observer, which calls bindCustomFields.
            viewModel.getCustomUnitsFromDB(fieldsList)

        } else {
            viewDataBinding.llCustomField.visibility = View.GONE
        }

    }

    /**
     * Shared by both buttons. isSubmit=true sends a submission, and false saves a draft.
     */
    private fun submitForm(isSubmit: Boolean) {

        this.actionType = if (isSubmit) "Submitted" else "Draft"

        // On a validation failure, nothing is sent and no spinner is shown. The validator reports
        // the problem itself.
        if (!SaveFormValidator.validatePhase(this, selectedFields, formData)) return

        formData.actionType = actionType
        // filesR is cleared before sending. Attachments shown in the form live in propertyFile.
        formData.filesR = null

        // Custom field values are read from the adapter at submit time and stored on formData as
        // one JSON array string.
        val list = customAdapter.data.map { it.value }.toList()
        val list2 = convertCurrencyFields(list)

        val json = Gson().toJson(list2)
        formData._customFieldsC = json

        showLoading()

        // The spinner stays until the phase-result observer runs.
        emptyViewModel.savePropertyData(formData)

    }

    /**
     * Opens the image picker for a row, allowing up to maxChoose images, and uploads whatever the
     * user picks. It does nothing when there is no row.
     */
    private fun pickImages(b: ItemPhaseBean?, maxChoose: Int) {

        if (b == null) return

        PhotoPicker.getInstance().openPicker(
            activity = this,
            num = maxChoose,
            callback = object : ImageListCallback {
                override fun onImagesSelected(images: MutableList<String>?) {
                    uploadFiles(b, images, "image")
                }
            }
        )
    }

    /**
     * Asks for the main record to replace the outdated draft. The spinner is shown here and left
     * for the reply to dismiss.
     */
    private fun pullDraft(recordId: String?) {
        showLoading()
        val r = GetDraftReq(
            recordId = recordId,
            objectName = "Property__c"
        )
        viewModel.pullMainRecord(r)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_create_phase
    }

    /**
     * The adapter forwards image-pick requests here.
     */
    override fun onSelectImage(itemValue: ItemPhaseBean?, maxChoose: Int) {
        pickImages(itemValue, maxChoose)
    }

    override fun onValueChange(itemValue: SavePhaseReq?) {
    }

    /**
     * Routes each single-choice field to the option list loaded for it. Any other field key opens
     * nothing.
     */
    override fun onSelectSingle(b: ItemPhaseBean, selectContent: String?) {
        when (b.key?.field) {
            "Title__c" -> {
                showSinglePickDialog(titleDatas, b, selectContent)
            }

            "Building_Permit__c" -> {
                showSinglePickDialog(buildingPermitDatas, b, selectContent)
            }

            "Electricity_Capacity__c" -> {
                showSinglePickDialog(electricityDatas, b, selectContent)
            }

            "Building_Style__c" -> {
                showSinglePickDialog(buildingStyleDatas, b, selectContent)
            }

            "Developer__c" -> {
                showSinglePickDialog(developerDatas, b, selectContent)
            }
        }
    }

    /**
     * Searches the lookup object using the text typed in the row. Taps that come within 500 ms of
     * the previous one are ignored.
     */
    override fun onLookupSearch(b: ItemPhaseBean, et: AppCompatEditText) {
        if (SystemUtils.isFastClick(500)) {
            return
        }
        // Stored so that LookupSelectCallback can write the chosen record into this row once the
        // reply arrives.
        selectItem = b

        // Only the management company field has a search. It looks for contacts that have the
        // Estate Management role.
        when (b.key?.field) {
            "Estate_Management_Company__c" -> {
                val r = LookupFieldSearchReq(
                    objectName = "Contact",
                    searchWords = et.text.toString(),
                    fieldName = "Tower__cEstate_Management_Company__c",
                    filter = LookupFieldSearchFilter(contactRolesC = "Estate Management"),
                )
                this.showLoading()
                viewModel.lookupFieldSearch(r)
            }
        }
    }

    /**
     * Opens the system file chooser for a form row. The result returns to onActivityResult with
     * request code 99, together with the row stored in selectItem.
     */
    override fun onSelectFile(itemValue: ItemPhaseBean?) {
        this.selectItem = itemValue
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        //跳转
        startActivityForResult(intent, 99)
    }

    /**
     * Starts the startup chain. The group pick-list observer in initData handles the reply.
     */
    override fun initViews() {
        showLoading()
        viewModel.querySelectGroupUnitData(this)
    }

    /**
     * Registers every observer. Several of them start the next query in the startup chain, so they
     * must be in place before the replies arrive.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // Each reply replaces all nine option lists. Items are routed by their filter key, and
        // items with unknown keys are dropped.
        viewModel.getGroupPickListLiveData().observe(this)
        {
            transportationDatas.clear()
            tagDatas.clear()
            waterSourceDatas.clear()
            facilitiesDatas.clear()
            buildingPermitDatas.clear()
            developerDatas.clear()
            titleDatas.clear()
            electricityDatas.clear()
            buildingStyleDatas.clear()

            it?.forEach { temp ->
                when (temp.filterFieldasC) {
                    "Property__cDeveloper__c" -> {
                        developerDatas.add(temp)
                    }

                    "Property__cBuilding_Permit__c" -> {
                        buildingPermitDatas.add(temp)
                    }

                    "Property__cTitle__c" -> {
                        titleDatas.add(temp)
                    }

                    "Property__cElectricity_Capacity__c" -> {
                        electricityDatas.add(temp)
                    }

                    "Property__cBuilding_Style__c" -> {
                        buildingStyleDatas.add(temp)
                    }

                    "Property__cTransportation__c" -> {
                        transportationDatas.add(temp)
                    }

                    "ContactTags__c" -> {
                        tagDatas.add(temp)
                    }

                    "Property__cWaterSource__c" -> {
                        waterSourceDatas.add(temp)
                    }

                    "Property__cFacilities__c" -> {
                        facilitiesDatas.add(temp)
                    }
                }
            }

            // The adapter receives the same list instances that the dialogs read later.
            adapter.setTransportationList(transportationDatas)
            adapter.setTagsList(tagDatas)
            adapter.setWaterSourceList(waterSourceDatas)
            adapter.setFacilitiesList(facilitiesDatas)
            adapter.setBuildingPermitList(buildingPermitDatas)
            adapter.setDeveloperList(developerDatas)
            adapter.setTitleList(titleDatas)
            adapter.setElectricityCapacityList(electricityDatas)
            adapter.setBuildingStyleList(buildingStyleDatas)
            // The next step in the startup chain.
            viewModel.querySelectUnitData(this)
        }

        // Keeps only the currency options. They are passed to customAdapter when custom fields are
        // bound.
        viewModel.getMetaPickListLiveData().observe(this) { data ->
            filterListCurrency.clear()
            data?.forEach { temp ->
                when (temp.key) {
                    "Listing__c,CurrencyIsoCode" -> {
                        temp.toFilterRow()?.let {
                            filterListCurrency.add(it)
                        }
                    }
                }
            }

            // The next step in the startup chain. The locations observer then requests the detail
            // or the draft.
            viewModel.queryLocationAll(this)

        }

        viewModel.getLocationsLiveData().observe(this) { locations ->
            adapter.setLocations(locations.toList())
            // The detail or draft is requested only after the locations have been set on the
            // adapter.
            requestDetailData()
        }

        // Handles the property detail reply. In create mode the form is built even when the reply
        // failed, and then propertyDetail keeps its earlier value.
        viewModel.getPropertyDetailLiveData().observe(this)
        {

            dismissLoading()
            if (checkResponse(it)) {
                it.data?.dataobj?.let { data ->
                    if (data.isNotEmpty()) {
                        val property: PropertyDetailRsp = data[0]
                        propertyDetail = property
                    }
                }
            }

            if (isCreate) {
                refreshForm()
            }
        }

        // Handles the draft reply. It checks whether the server has a newer version and, if not,
        // asks whether the record has already been submitted.
        viewModel.getSavePhaseLiveData().observe(this)
        {
            if (checkResponse(it)) {
                this.savedPhase = it.data?.dataobj
                this.savedPhase?.let {
                    // The draft's files are shown through propertyFile, and submitForm later
                    // clears filesR.
                    it.propertyFile = it.filesR
                }

                // Missing version numbers count as 0. For example, mainVersionNoc 3 against
                // versionNoc 2 raises the pull dialog, while 2 against 2 goes straight to the
                // submitted-status query.
                val mainVersion = (this.savedPhase?.mainVersionNoc ?: 0)
                val versionNo = (this.savedPhase?.versionNoc ?: 0)
                // The server copy is newer than this draft. The user is asked to pull it, and the
                // usual follow-up query runs only if the user declines. Loading is dismissed only if the user cancels,
                // because a pull keeps the spinner showing until its own reply arrives.
                if (mainVersion > versionNo) {
                    DialogUtils.showTipsDialog(
                        context = this,
                        title = "",
                        content = "The current data has been updated. Do you want to pull the latest version?",
                        confirmBtnText = "Pull",
                        confirmListener = object : OnConfirmListener {
                            override fun onConfirm() {
                                pullDraft(savedPhase?.id)
                            }
                        },
                        cancelListener = object : OnCancelListener {
                            override fun onCancel() {
                                dismissLoading()
                                viewModel.queryHasSubmittedRecord(
                                    GetDraftReq(objectName = "Property__c", recordId = propertyId)
                                )
                            }
                        }
                    )
                    return@observe
                }

                val r = GetDraftReq(
                    objectName = "Property__c",
                    recordId = propertyId
                )
                viewModel.queryHasSubmittedRecord(r)
            } else {
                dismissLoading()
            }
        }

        // SubmitStatusObserver ends in refreshForm, which is how edit mode builds its form.
        viewModel.getHasSubmitLiveData().observe(this, SubmitStatusObserver<Unit>(this))

        // After a successful reply on this channel, the draft is fetched again, so the form
        // reloads through the draft observer.
        viewModel.getMessageLiveData().observe(this) {
            if (checkResponse(it)) {
                val r = GetDraftReq(
                    "Property__c", propertyId
                )
                viewModel.getMyDraft(r)
            }
        }

        // The reply to the custom-unit query that refreshForm starts.
        viewModel.getAllPickListLiveData().observe(this) {
            if (checkResponse(it)) {
                bindCustomFields(viewModel.convertToPickList(it.data?.dataobj?.configResp))
            }
        }

        // Shows the lookup results as a bottom dialog. The selection is written into the row
        // stored in selectItem.
        viewModel.getLookupFieldLiveData().observe(this, LookupFieldsObserver<Unit>(this))

        // A successful save shows a toast, posts the isSavePhase event so other screens can react,
        // and closes this screen. A failure keeps the screen open.
        emptyViewModel.getPhaseResult().observe(this)
        {
            dismissLoading()
            if (checkResponse(it)) {
                ToastUtil.showSuccessUtil(this, getString(R.string.save_success))
                LiveBus.get().with("isSavePhase", String::class.java)?.postValue("")
                finish()
            }
        }

        // 监听地址改变
        LiveBus.get().with("selectLocation", StreetAddressBean::class.java)
            .observe(this) {
                // The chosen address and both coordinate pairs go straight into formData, and
                // every row reads from that object.
                formData.streetAddressC = it.streetAddressC
                formData.baiduGeolocationLatitudeS = it.baiduGeolocationLatitudeS
                formData.baiduGeolocationLongitudeS = it.baiduGeolocationLongitudeS
                formData.geolocationLatitudeS = it.geolocationLatitudeS
                formData.geolocationLongitudeS = it.geolocationLongitudeS
                adapter.notifyDataSetChanged()
            }
    }

    /**
     * The two bottom buttons share submitForm and differ only in the submit flag.
     */
    override fun initListeners() {
        viewDataBinding.imgBack.setOnClickListener { finish() }
        viewDataBinding.tvSubmit.setOnClickListener { submitForm(true) }
        viewDataBinding.tvDraft.setOnClickListener { submitForm(false) }
    }

    /**
     * Called after a successful upload so that the newly attached files are drawn.
     */
    fun refresh() {
        hideKeyboard()
        adapter.notifyDataSetChanged()
    }

    /**
     * Runs before the views are used. It reads the mode and propertyId from the intent and wires
     * up both lists.
     */
    override fun initBeforeViews() {
        // When the extra is missing, the screen opens in create mode.
        isCreate = intent.getBooleanExtra("keyIsCreatePhase", true)
        if (intent.hasExtra("keyPropertyId")
        ) {
            propertyId = StringUtil.isEmptyValue(
                intent.getStringExtra("keyPropertyId")
            )
        }
        viewDataBinding.myLinearLayout.fitsSystemWindows = true
        adapter.setCreate(isCreate)
        viewDataBinding.title.text =
            getString(if (isCreate) R.string.lb_create_phase else R.string.lb_edit_phase)

        viewDataBinding.rvDetail.layoutManager =
            LinearLayoutManager(this)
        viewDataBinding.rvDetail.adapter = adapter

        // The custom-field adapter borrows this activity's file chooser and loading spinner.
        customAdapter.setActionListener(object : CustomItemAdapter.Listener {
            override fun onSelectFile() {
                // A null selectItem sends the chosen file to customAdapter instead of a form row.
                selectItem = null
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "*/*"
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                //跳转
                startActivityForResult(intent, 99)
            }

            override fun onShowLoading() {
                this@CreatePhaseActivity.showLoading()
            }

            override fun onHideLoading() {
                this@CreatePhaseActivity.dismissLoading()
            }

        })

        viewDataBinding.rvCustomField.layoutManager =
            LinearLayoutManager(this)
        viewDataBinding.rvCustomField.adapter = customAdapter

    }

    /**
     * Opens the shared location dialog in text-select mode, pre-selecting the given titles. The
     * dialog callback writes into the row stored in selectItems.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onSelectLocation(b: ItemPhaseBean, selectContents: List<String>?) {
        this.selectItems = b
        this.dialog.selectable = true

        this.dialog.let {
            it.mode = CommonLocationDialog.SelectMode.SELECT_TEXT
            selectContents?.let { s ->
                it.selectedTitles = s
            }
            it.show(supportFragmentManager, "showLocationDialog")
        }

    }

    /**
     * Opens the multi-select picker that matches the field. Tags use the tag dialog, which works
     * on FilterRow objects.
     */
    override fun onSelectMultiple(b: ItemPhaseBean, selectContents: List<*>?, recordType: String) {
        when (b.key?.field) {
            "WaterSource__c" -> {
                showMultiplePickDialog(waterSourceDatas.toList(), b, selectContents as MutableList<String>?)
            }

            "Transportation__c" -> {
                showMultiplePickDialog(transportationDatas.toList(), b, selectContents as MutableList<String>?)
            }

            "Tags__c" -> {
                // A null selection is treated as nothing selected.
                val list = selectContents as MutableList<String>? ?: arrayListOf()
                val rows =
                    tagDatas.toFilterRows().filter { it.id in list }.toList()
                val rows2 = tagDatas.toFilterRows().toList()
                // The full tag list is offered and the current tags start out ticked. When the
                // field has no limit, the cap passed is 0.
                showTagPickDialog(rows2, b, rows, b.key?.multipleLimit ?: 0)
            }

        }
    }

    /**
     * Handles file-chooser results for request code 99, which is shared by form rows and custom
     * fields.
     */
    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            val selectFilePath = FileChooseUtil.getPathFromUri(
                this, data?.data
            )
            // The path helper returns "false" for a file that is too large, and in that case
            // nothing is uploaded.
            if (selectFilePath == "false") {
                ToastUtil.showWarningUtil(this, getString(R.string.file_size_limit))
                return
            }
            data?.data?.let { Uri ->
                FileUtil.uriToFileName(
                    Uri, this
                )
            }

            // Floor plans accept only .pdf paths and show an error for any other file. All other
            // fields upload as "file".
            val rType = when (selectItem?.key?.field) {
                "Floor_Plan__c" -> {
                    if (selectFilePath.endsWith(".pdf")) {
                        "pdf"
                    } else {
                        ToastUtil.showErrorUtil(this, getString(R.string.tips_upload_pdf))
                        return
                    }
                }

                else -> "file"
            }

            val path = FileChooseUtil.dealUriPath(this, data?.data ?: null)

            // selectItem decides where the upload goes: to a form row through uploadFiles, or to
            // customAdapter when it is null.
            selectItem?.let {
                uploadFiles(it, listOf(path), rType)
            } ?: run {
                customAdapter.uploadFiles(mutableListOf(path))
            }

        }
    }

    /**
     * Opens the facilities dialog with the full option list and writes the chosen ids into
     * facilitiesC.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onSelectFacilities(b: ItemPhaseBean, selectContents: List<String>?) {
        when (b.key?.field) {
            "Facilities__c" -> {
                val list: MutableList<PickListData> = facilitiesDatas
                // A null selection leaves the field unchanged, and an empty selection sets it to
                // "". Ids are joined with ";".
                val dialog: FacilitiesDialog = FacilitiesDialog { selectedPdList ->
                    selectedPdList?.let { data ->
                        val selectArr = data.map { it.id }

                        when (b.key?.field) {
                            "Facilities__c" -> {
                                b.value?.facilitiesC =
                                    if (selectArr.isEmpty()) "" else StringUtil.listToStringWithSymbol(
                                        selectArr,
                                        ";"
                                    )
                                adapter.notifyDataSetChanged()
                            }

                        }
                    }
                }
                dialog.multiSelect = false
                dialog.selectMode = CommonLocationDialog.SelectMode.SELECT_TEXT
                dialog.titles = selectContents
                dialog.items = list
                dialog.defaultSelection = b.key?.multipleLimit
                dialog.show(supportFragmentManager, "showFacilitiesDialog")
            }
        }
    }

    private fun initLiveData() {
        viewModel.getHasSubmitLiveData().observe(
            this,
            SubmitStatusObserver<Unit>(this as CreatePhaseActivity)
        )
        viewModel.getLookupFieldLiveData().observe(
            this,
            LookupFieldsObserver<Unit>(this)
        )
    }

    //保存数据观察者
    private class SubmitStatusObserver<T>(private val activity: CreatePhaseActivity) : Observer<BaseResp<HasSubmitRsp>> {
        /**
         * The dialog action that closes the activity after an already-submitted record has been
         * shown.
         */
        private inner class FinishActivityAction(private val observer: SubmitStatusObserver<T>) :
            () -> Unit {
            override fun invoke() {
                finishActivity()
            }

            private fun finishActivity() {
                observer.activity.finish()
            }
        }

        /**
         * Handles the submitted-status reply. It dismisses loading and enables or disables the
         * buttons, and it always rebuilds the form afterwards, even on failure.
         */
        override fun onChanged(resp: BaseResp<HasSubmitRsp>) {
            activity.dismissLoading()
            if (activity.checkResponse(resp)) {
                val dataobj = resp.data?.dataobj
                // A record that is already submitted locks both buttons and shows the approval
                // dialog, which closes the screen. Any other status re-enables the buttons.
                if (dataobj?.approvalStatusC == "Submitted") {
                    (activity.viewDataBinding as ActivityCreatePhaseBinding).tvSubmit.isEnabled = false
                    (activity.viewDataBinding as ActivityCreatePhaseBinding).tvDraft.isEnabled = false
                    ApprovalDialogHelper.showSubmittedDialog(
                        activity,
                        dataobj,
                        FinishActivityAction(this)
                    )
                } else {
                    (activity.viewDataBinding as ActivityCreatePhaseBinding).tvSubmit.isEnabled = true
                    (activity.viewDataBinding as ActivityCreatePhaseBinding).tvDraft.isEnabled = true
                }
            } else {
                (activity.viewDataBinding as ActivityCreatePhaseBinding).tvSubmit.isEnabled = true
                (activity.viewDataBinding as ActivityCreatePhaseBinding).tvDraft.isEnabled = true
            }
            // In edit mode this is where the form is first built, after the draft and the status
            // check.
            activity.refreshForm()
        }

    }

    /**
     * Turns a lookup search reply into a bottom selection dialog.
     */
    private class LookupFieldsObserver<T>(private val activity: CreatePhaseActivity) : Observer<BaseResp<Array<LookupFieldResp>>> {

        /**
         * Writes the chosen record's id and name into the row stored in selectItem. Only the
         * management company field is handled.
         */
        class LookupSelectCallback(private val list: List<LookupFieldResp>, private val observer: LookupFieldsObserver<*>): OpportunityBottomDialog.ItemSelectListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onItemSelected(itemData: LookupFieldResp?) {
                when (observer.activity.selectItem?.key?.field) {
                    //estate_management_company
                    "Estate_Management_Company__c" -> {
                        observer.activity.selectItem?.value?.estateManagementCompanyC =
                            itemData?.id
                        observer.activity.selectItem?.value?.estateManagementCName =
                            itemData?.name
                        observer.activity.adapter.notifyDataSetChanged()
                    }

                }
            }
        }

        /**
         * Loading is always dismissed. The dialog opens whenever the reply has a list, even an
         * empty one, and only if the activity still has a host context.
         */
        override fun onChanged(resp: BaseResp<Array<LookupFieldResp>>) {
            activity.dismissLoading()
            val list: List<LookupFieldResp>? = resp.data?.dataobj?.toList()
            if (list != null) {
                activity.hostContext?.let { context ->
                    OpportunityBottomDialog(context, list, null, LookupSelectCallback(list, this))
                        .show(activity.supportFragmentManager, "OpportunityBottomDialog")
                }
            }
        }

    }
}

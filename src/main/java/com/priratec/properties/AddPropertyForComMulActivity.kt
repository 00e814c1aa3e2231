/*
 * Drives a create-or-edit form for a Community or Multi-Unit property. The rows come from a
 * bundled JSON field list, adjusted by per-company field settings, and each row is built over the
 * current SavePhaseReq that the dialogs, lookups and uploads write into. Loading runs through
 * LiveData observers in initData. The group pick-list observer calls querySelectUnitData, the
 * metadata observer collects currencies and queries locations, and the location observer loads a
 * blank form or the saved draft, after which populateForm builds the rows and asks for
 * custom-field units. pendingItem decides whether a picked file goes to a fixed row or to the
 * custom-field adapter, and submitting validates, serialises custom fields to JSON and saves
 * through the second view model.
 */
package com.priratec.properties

import android.annotation.SuppressLint
import android.app.Activity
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
import com.priratec.common.db.entities.ConfigReq
import com.priratec.common.db.entities.LocationData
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
import app.common.base.LiveEventBus as LiveDataBus
import app.common.base.SessionState
import app.image.ImageListCallback
import app.image.PhotoPicker
import app.image.PhotoUploader
import app.validation.SaveFormValidator
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.lifecycle.Observer
import com.priratec.common.widget.OpportunityBottomDialog
import com.priratec.net.bean.base.BaseResp
import com.priratec.opportunities.bean.LookupFieldResp
import com.priratec.properties.bean.response.HasSubmitRsp
import common.ui.dialog.approval.ApprovalDialogHelper

/**
 *
 * <html>
 * <body>
 * <table border="1">
 * <thead>
 * <tr>
 * <th>Prompt</th>
 * <th>Description</th>
 * </tr>
 * </thead>
 * <tbody>
 * <tr>
 * <td>Code</td>
 * <td>AddPropertyForComMulActivity</td>
 * </tr>
 * <tr>
 * <td>Role</td>
 * <td>Create and edit house(Community and Multi-Unit)</td>
 * </tr>
 * </tbody>
 * </table>
 * </body>
 * </html>
 */
@Route(path = "/properties/AddPropertyForComMulActivity")
class AddPropertyForComMulActivity : BaseActivity<ActivityCreatePhaseBinding>(),
    CreatePhaseAdapter.ItemListener {
    /**
     * Serves every loading query, the draft and main-record requests and the lookup search; the
     * form save goes through emptyViewModel instead.
     */
    private val phaseViewModel: PhaseHouseViewModel by viewModel()
    /**
     * Used for the final save; its result observer in initData closes the screen when the save
     * succeeds.
     */
    private val emptyViewModel: PhaseHouseEmptyViewModel by viewModel()
    /**
     * Adapter for the fixed form rows; it is given this activity as its ItemListener, so row taps
     * come back to the onSelect* and onLookupSearch overrides below.
     */
    private var phaseAdapter = CreatePhaseAdapter(this)
    /**
     * Read from the keyIsCreateProperty extra, defaulting to true. It chooses between a fresh
     * request filled with pick-list defaults and the saved draft, and decides which observer ends
     * the loading spinner.
     */
    private var isCreate = true
    /**
     * Set in loadPropertyData from the keyPropertyId extra; used in the draft requests and stamped
     * on every file added by addFiles.
     */
    private var propertyId: String? = null
    /**
     * Row whose location dialog is open; the locationDialog callback writes the chosen location
     * into its value.
     */
    var locationItem: ItemPhaseBean? = null
    // Item whose lookup value is being chosen
    private var pendingItem: ItemPhaseBean? = null
    /**
     * Expected to be "Community" or "Multi-Unit". It picks the field settings, the disabled
     * fields, the approval flag and the custom labels; it stays null when the keyEstateType extra
     * is absent.
     */
    private var estateType: String? = null
    /**
     * Last draft received by the save-phase observer. In edit mode populateForm uses it as the
     * form request, and buildCustomItems reads its stored custom fields.
     */
    private var savedRequest: SavePhaseReq? = null
    /**
     * Set to "Submitted" or "Draft" by submitFormData just before it is copied into the request.
     */
    private var actionType = "Draft"
    /**
     * Field definitions that were enabled in the last populateForm; the validator checks the
     * request against these, so hidden fields are not required.
     */
    private val selectedFilters = mutableListOf<OppoFilterData>()
    /**
     * Replaced on every populateForm call; the rows, the address event and submitFormData all use
     * whichever instance is current at that moment.
     */
    private var formRequest = SavePhaseReq()
    private var customItemAdapter = CustomItemAdapter(this)
    /**
     * Writes the first selected location's id into the pending row, or "" when the selection is
     * cleared; the second list is ignored. Picking [L7, L9] stores "L7".
     */
    var locationDialog = CommonLocationDialog { list: List<LocationData>, _: List<String> ->
        locationItem?.let {
            it.value?.locationC = if (list.isEmpty()) "" else list.first().id
        }
        phaseAdapter.notifyDataSetChanged()
    }
    /**
     * Starts empty and is set by populateForm to the enabled labels for the estate type;
     * buildCustomItems dereferences it with !!, so it must be non-null by the time custom units
     * arrive.
     */
    private var customLabels: List<CustomLabel>? = mutableListOf()
    /**
     * The nine pick lists below are refilled by the group pick-list observer, bucketed by
     * filterFieldasC. Entries flagged defaultC are the preselected values that joinIds writes into
     * a new request.
     */
    private var buildingPermitList = mutableListOf<PickListData>()
    private var developerList = mutableListOf<PickListData>()
    private var titleList = mutableListOf<PickListData>()
    private var electricityCapacityList = mutableListOf<PickListData>()
    private var buildingStyleList = mutableListOf<PickListData>()
    private var transportationList = mutableListOf<PickListData>()
    private var tagsList = mutableListOf<PickListData>()
    private var waterSourceList = mutableListOf<PickListData>()
    private var facilitiesList = mutableListOf<PickListData>()
    /**
     * Currency choices taken from the metadata pick lists; handed to the custom-field adapter when
     * custom rows are built.
     */
    private var currencyList = mutableListOf<FilterRow>()

    override fun getLayoutId(): Int =
        com.priratec.properties.R.layout.activity_create_phase

    /**
     * Shows the spinner and starts the loading chain; in create mode the location observer ends
     * it, in edit mode the draft observers do.
     */
    override fun initViews() {
        showLoading()
        phaseViewModel.querySelectGroupUnitData(this)
    }

    /**
     * Registers every observer: the loading chain, the draft and version handling, custom fields,
     * lookup results, the save result and the address event bus.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {

        // All nine lists are cleared before refilling, so a repeated emission does not duplicate
        // entries; items with any other filterFieldasC are dropped. The filled lists go to the
        // adapter before unit data is queried.
        phaseViewModel.getGroupPickListLiveData().observe(this) {
            transportationList.clear()
            tagsList.clear()
            waterSourceList.clear()
            facilitiesList.clear()
            buildingPermitList.clear()
            developerList.clear()
            titleList.clear()
            electricityCapacityList.clear()
            buildingStyleList.clear()
            it?.let {
                for (item in it) {
                    when (item.filterFieldasC) {
                        "Property__cDeveloper__c" -> developerList.add(item)
                        "Property__cFacilities__c" -> facilitiesList.add(item)
                        "Property__cTitle__c" -> titleList.add(item)
                        "Property__cBuilding_Permit__c" -> buildingPermitList.add(item)
                        "Property__cTransportation__c" -> transportationList.add(item)
                        "Property__cBuilding_Style__c" -> buildingStyleList.add(item)
                        "ContactTags__c" -> tagsList.add(item)
                        "Property__cWaterSource__c" -> waterSourceList.add(item)
                        "Property__cElectricity_Capacity__c" -> electricityCapacityList.add(item)
                    }
                }
            }
            phaseAdapter.setTransportationList(transportationList)
            phaseAdapter.setTagsList(tagsList)
            phaseAdapter.setWaterSourceList(waterSourceList)
            phaseAdapter.setFacilitiesList(facilitiesList)
            phaseAdapter.setBuildingPermitList(buildingPermitList)
            phaseAdapter.setDeveloperList(developerList)
            phaseAdapter.setTitleList(titleList)
            phaseAdapter.setElectricityCapacityList(electricityCapacityList)
            phaseAdapter.setBuildingStyleList(buildingStyleList)
            phaseViewModel.querySelectUnitData(this)
        }

        // Keeps only rows keyed "Listing__c,CurrencyIsoCode", skipping any that toFilterRow turns
        // into null, then moves on to the location query.
        phaseViewModel.getMetaPickListLiveData().observe(this) {
            currencyList.clear()
            it?.let {
                for (item in it) {
                    if (item.key == "Listing__c,CurrencyIsoCode") {
                        val bean=item.toFilterRow()
                        if(bean!=null) currencyList.add(bean)
                    }
                }
            }
            phaseViewModel.queryLocationAll(this)
        }

        // Last link of the loading chain. In create mode the form is built locally, so the spinner
        // ends here; in edit mode it stays until the draft arrives.
        phaseViewModel.getLocationsLiveData().observe(this) {
            phaseAdapter.setLocations(it.toList())
                                   if (isCreate) {dismissLoading()}
                        loadPropertyData()

        }

        // Stores the draft and copies its filesR into propertyFile, so the upload rows work on the
        // draft's file list.
        phaseViewModel.getSavePhaseLiveData().observe(this) {
            if (checkResponse(it)) {
                savedRequest = it.data?.dataobj
                savedRequest?.propertyFile = savedRequest?.filesR
                // Missing version numbers count as 0. With mainVersionNoc 3 and versionNoc 2 the
                // user is asked whether to pull; with 2 and 2, or both null, the draft is used
                // directly.
                if ((savedRequest?.mainVersionNoc ?: 0) > (savedRequest?.versionNoc ?: 0)) {
                    DialogUtils.showTipsDialog(
                        this,
                        "",
                        "The current data has been updated. Do you want to pull the latest version?",
                        confirmBtnText = "Pull",
                        confirmListener = object : OnConfirmListener {
                            override fun onConfirm() {
                                // Pulls the main Unit__c record by the draft's own id instead of
                                // reading the draft.
                                loadUnitDraft(savedRequest?.id)

                            }
                        },
                        cancelListener = object : OnCancelListener {
                            override fun onCancel() {
                                // Declining takes the same path as the no-conflict branch below.
                                phaseViewModel.getUnitDraft(
                                    GetDraftReq("Unit__c", propertyId)
                                )
                            }
                        })

                } else {
                    phaseViewModel.getUnitDraft(
                        GetDraftReq("Unit__c", propertyId)
                    )
                }

            } else {
                // A failed response ends the spinner and leaves the form as it was.
                dismissLoading()
            }
        }

        // A unit draft or main record has arrived, so the form is rebuilt from savedRequest.
        phaseViewModel.getSaveUnitLiveData().observe(this) {
            dismissLoading()
            populateForm()
        }
        // On success the property draft is requested again, which restarts the draft handling
        // above.
        phaseViewModel.getMessageLiveData().observe(this) {
            if (checkResponse(it)) {
                phaseViewModel.getMyDraft(GetDraftReq("Property__c", propertyId))
            }
        }
        // Converts the custom-field configuration into pick-list entries and rebuilds the
        // custom-field rows from them.
        phaseViewModel.getAllPickListLiveData().observe(this) {
            if (checkResponse(it)) {
                val customList =
                    phaseViewModel.convertToPickList(it.data?.dataobj?.configResp)
                buildCustomItems(customList)
            }
        }
        // Two observers are registered on this LiveData and both run for each emission: this one
        // ends the spinner and refreshes the rows, and LookupFieldsObserver opens the result
        // dialog.
        phaseViewModel.getLookupFieldLiveData().observe(this) {
            dismissLoading()
            phaseAdapter.notifyDataSetChanged()
        }
        phaseViewModel.getLookupFieldLiveData().observe(this, LookupFieldsObserver<Any>())
        // After a successful save, an empty string is posted on the "isAddProperty" channel for
        // any listener before the screen closes; a failed save keeps the form open.
        emptyViewModel.getPhaseResult().observe(this) {
            dismissLoading()
            if (checkResponse(it)) {
                ToastUtil.showSuccessUtil(
                    this,
                    getString(R.string.save_success)
                )
                LiveDataBus.get()
                    .with("isAddProperty", String::class.java)
                    ?.postValue("")
                finish()
            }
        }
        // An address picked elsewhere arrives on the "selectLocation" channel; the street and both
        // coordinate pairs are copied into the current request.
        LiveDataBus.get().with(
            "selectLocation",
            StreetAddressBean::class.java
        ).observe(this) {
            formRequest.streetAddressC = it.streetAddressC
            formRequest.baiduGeolocationLatitudeS = it.baiduGeolocationLatitudeS
            formRequest.baiduGeolocationLongitudeS = it.baiduGeolocationLongitudeS
            formRequest.geolocationLatitudeS = it.geolocationLatitudeS
            formRequest.geolocationLongitudeS = it.geolocationLongitudeS
            phaseAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Submit and Draft share one path and differ only in the actionType they send.
     */
    override fun initListeners() {
        viewDataBinding.imgBack.setOnClickListener { finish() }
        viewDataBinding.tvSubmit.setOnClickListener { submitFormData(true) }
        viewDataBinding.tvDraft.setOnClickListener { submitFormData(false) }
    }

    /**
     * Hides the keyboard before redrawing, so a focused edit field does not stay open over the
     * changed rows.
     */
    fun refresh() {
        hideKeyboard()
        phaseAdapter.notifyDataSetChanged()
    }

    /**
     * Runs before the views are set up. It reads the intent, sets the title for create or edit,
     * and wires both adapters to their lists.
     */
    override fun initBeforeViews() {
        isCreate = intent.getBooleanExtra("keyIsCreateProperty", true)
        if (intent.hasExtra("keyEstateType")) {
            estateType =
                StringUtil.isEmptyValue(intent.getStringExtra("keyEstateType"))
        }
        viewDataBinding.myLinearLayout.fitsSystemWindows = true
        phaseAdapter.setCreate(isCreate)
        val title = getString(
            if (isCreate) com.priratec.properties.R.string.lb_create_property
            else com.priratec.properties.R.string.lb_edit_property
        )
        viewDataBinding.title.text = title
        viewDataBinding.rvDetail.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvDetail.adapter = phaseAdapter
        // A file requested from a custom-field row clears pendingItem, which sends the picked file
        // to the custom-field adapter in onActivityResult.
        customItemAdapter.setActionListener(object : CustomItemAdapter.Listener {
            override fun onShowLoading() {
                showLoading()
            }

            override fun onSelectFile() {
                pendingItem = null
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "*/*"
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                // Request code 99 is shared with onSelectFile and handled in onActivityResult.
                startActivityForResult(intent, 99)
            }

            override fun onHideLoading() {
                dismissLoading()
            }
        })
        viewDataBinding.rvCustomField.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvCustomField.adapter = customItemAdapter
    }

    /**
     * A null row opens no picker; the selected images are uploaded against the given row.
     */
    private fun pickImages(b: ItemPhaseBean?, maxCount: Int) {
        if (b == null) return
        PhotoPicker.getInstance().openPicker(
            this,
            maxCount,
            object : ImageListCallback {
                override fun onImagesSelected(allImages: MutableList<String>?) {
                    uploadFiles(
                        b,
                        allImages,
                        "image"
                    )
                }
            }
        )
    }

    /**
     * The chosen values are joined with ";" (["Bus", "Metro"] becomes "Bus;Metro") and written to
     * the water-source or transportation field; a row with any other field gets nothing written.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showMultiPickDialog(
        allList: List<PickListData>,
        item: ItemPhaseBean?,
        itemDefault: List<String>?
    ) {
        val manager = supportFragmentManager
        val dialog: BottomSelectPickMultipleDialog =
            BottomSelectPickMultipleDialog(
                allList,
                itemDefault?.toMutableList(),
                item?.key?.multipleLimit
            ) { list: List<String>? ->
                val s1: String = StringUtil.listToStringWithSymbol(list, ";")
                when (item?.key?.field) {
                    "WaterSource__c" -> {
                        item.value?.waterSourceC = s1
                    }

                    "Transportation__c" -> {
                        item.value?.transportationC = s1
                    }
                }
                phaseAdapter.notifyDataSetChanged()
            }
        dialog.show(manager, "showMultiplePickDialog")
    }

    /**
     * Selecting the value already stored clears it to "". With developerC "D1", tapping D1 gives
     * "" and tapping D2 gives "D2". A null list opens no dialog.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showSinglePickDialog(
        list: List<PickListData>?,
        item: ItemPhaseBean?,
        selectContent: String?
    ) {
        if (list == null) return
        val dialog = BottomSelectPickDialog(
            list,
            selectContent
        ) {
            when (item?.key?.field) {
                "Building_Permit__c" -> {
                    if (item.value?.buildingPermitC == list[it].id) {
                        item.value?.buildingPermitC = ""
                    } else {
                        item.value?.buildingPermitC = list[it].id
                    }
                }

                "Developer__c" -> {
                    if (item.value?.developerC == list[it].id) {
                        item.value?.developerC = ""
                    } else {
                        item.value?.developerC = list[it].id
                    }
                }

                "Title__c" -> {
                    if (item.value?.titleC == list[it].id) {
                        item.value?.titleC = ""
                    } else {
                        item.value?.titleC = list[it].id
                    }
                }

                "Electricity_Capacity__c" -> {
                    if (item.value?.electricityCapacityC == list[it].id) {
                        item.value?.electricityCapacityC = ""
                    } else {
                        item.value?.electricityCapacityC = list[it].id
                    }
                }

                "Building_Style__c" -> {
                    if (item.value?.buildingStyleC == list[it].id) {
                        item.value?.buildingStyleC = ""
                    } else {
                        item.value?.buildingStyleC = list[it].id
                    }
                }
            }

            phaseAdapter.notifyDataSetChanged()
        }
        dialog.show(supportFragmentManager, "showSelectSingleDialog")
    }

    /**
     * The picked rows' ids are joined with ";" into tagsC; rows for any other field are left
     * unchanged.
     */
    private fun showTagPickDialog(
        allList: List<FilterRow>,
        item: ItemPhaseBean?,
        itemDefault: List<FilterRow>,
        limit: Int
    ) {
        val dialog = PickListTagMultipleDialog(
            allList,
            itemDefault,
            limit
        ) { list: List<FilterRow>? ->
            when (item?.key?.field) {
                "Tags__c" -> {
                    item.value?.tagsC = StringUtil.listToStringWithSymbol(list?.map { it.id }, ";")
                }
            }
            phaseAdapter.notifyDataSetChanged()
        }
        dialog.show(supportFragmentManager, "showSelectGroupDialog")
    }

    /**
     * Uploads the given paths and shows the spinner while it runs. On success the stored style is
     * chosen from the row's field: Floor_Plan__c gives "floor-plan", Image_Info__c gives "image",
     * and "pdf" and "files" keep their names.
     */
    private fun uploadFiles(b: ItemPhaseBean, filesPath: List<String>?, fileStyle: String) {
        PhotoUploader.getInstance().setContext(this).setPaths(filesPath).setListener(object : PhotoUploader.UploadListener {
            override fun onError(msg: String?) {
                dismissLoading()
                msg?.let { ToastUtil.showErrorUtil(this@AddPropertyForComMulActivity, msg) }
            }

            override fun onStart() {
                showLoading()
            }

            // A null or empty result, or a row whose field matches none of the branches, leaves
            // the file list unchanged.
            override fun onSuccess(resultInfo: Array<UploadFileRsp>?) {
                dismissLoading()
                resultInfo?.let {
                    if (it.isNotEmpty()) {
                        when (b.key?.field) {
                            "Floor_Plan__c" -> {
                                addFiles(b, it, "floor-plan")
                            }
                            "Image_Info__c" -> {
                                addFiles(b, it, "image")
                            }
                            "pdf" -> {
                                addFiles(b, it, "pdf")
                            }
                            "files" -> {
                                addFiles(b, it, "files")
                            }
                        }
                        refresh()
                    }
                }
            }

            override fun onUploadResult(resultsName: List<String>?, resultsUrl: Array<String>?) {
            }

        }).upload()
    }

    /**
     * Appends one CommercialFileBean per uploaded file, carrying propertyId, name, content type,
     * style, size and URL. Nothing is added unless propertyFile is a MutableList.
     */
    private fun addFiles(b: ItemPhaseBean, resultInfo: Array<UploadFileRsp>, style: String) {
        for (item in resultInfo) {
            (b.value?.propertyFile as? MutableList)?.add(
                CommercialFileBean(
                    propertyId,
                    item.fileName, item.fileContentType, style, item.fileSize, item.fileUrl
                )
            )
            phaseAdapter.notifyDataSetChanged()
        }
    }

    /**
     * A Currency field is split into two entries. "Rent__c" becomes "Rent__c_Price" (Number, from
     * valueNumberC) and "Rent__c_Currency" (Text, from valueTextC). Every other entry has its type
     * mapped in place and is kept, including null entries.
     */
    private fun convertCustomFields(data: List<CustomFields?>): List<CustomFields?> {
        val newData = mutableListOf<CustomFields?>()
        for (item in data) {
            if (item?.typeC == "Currency") {
                newData.add(
                    CustomFields(
                        fieldC = item.fieldC + "_Price",
                        labelC = item.labelC,
                        valueNumberC = item.valueNumberC,
                        typeC = "Number"
                    )
                )
                newData.add(
                    CustomFields(
                        fieldC = item.fieldC + "_Currency",
                        labelC = item.labelC,
                        valueTextC = item.valueTextC,
                        typeC = "Text"
                    )
                )
            } else {
                item?.typeC = StringUtil.getCustomType(item?.typeC)
                newData.add(item)
            }
        }
        return newData
    }

    /**
     * Builds one custom row per label. In create mode the value comes from the custom units
     * flagged defaultC. In edit mode it comes from the saved custom fields, rejoining the pairs
     * that convertCustomFields split.
     */
    private fun buildCustomItems(customUnits: List<PickListData>) {
        customItemAdapter.setCustomUnits(customUnits)
        val customItems = mutableListOf<ItemCustomBean>()
        for (item in customLabels!!) {
            var customValue = CustomFields(
                fieldC = item.field,
                labelC = item.label,
                typeC = StringUtil.getCustomType(item.name),
                tooltip = item.tooltip
            )
            if (isCreate) {
                val list = mutableListOf<CustomFields>()
                for (bean in customUnits) {
                    if (bean.defaultC) {
                        list.add(
                            CustomFields(
                                fieldC = bean.fieldNameC,
                                valueTextAreaC = bean.id
                            )
                        )
                    }
                }

                // When more than one default unit shares the label's field, the last one wins.
                for (l in list) {
                    if (l.fieldC == item.field) {
                        customValue.valueTextAreaC = l.valueTextAreaC
                    }
                }
            } else if (savedRequest?.getCustomFieldsC() != null) {
                //处理货币类型
                val itemField = StringUtil.isEmptyValue(item.field)
                // Prefix match: label "Rent__c" picks up "Rent__c_Price" and "Rent__c_Currency".
                // Exactly two matches are merged back into one value; any other non-zero count
                // uses the first match as the whole value.
                val customFields = savedRequest?.getCustomFieldsC()?.filter {
                    it.fieldC?.startsWith(itemField) ?: false
                }?.toMutableList()
                if (customFields?.size == 2) {
                    customFields.forEach {
                        if (it.valueNumberC != null) {
                            customValue.valueNumberC = it.valueNumberC
                        }
                        if (!StringUtil.isEmpty(it.valueTextC)) {
                            customValue.valueTextC = it.valueTextC
                        }
                    }
                } else if (!customFields.isNullOrEmpty()) {
                    customValue = customFields[0]
                }
            }
            customItems.add(ItemCustomBean(item, customValue))

        }
        // The currency rows are set before the new rows, so the adapter has them when the currency
        // rows are bound.
        customItemAdapter.setCurrencyRows(currencyList)
        customItemAdapter.setNewInstance(customItems)
    }

    /**
     * Taps within 500 ms are ignored. Only the estate management company row starts a Contact
     * search with the typed text; the results return through getLookupFieldLiveData to
     * LookupFieldsObserver.
     */
    override fun onLookupSearch(item: ItemPhaseBean, et: AppCompatEditText) {
        if (SystemUtils.isFastClick(500)) return
        pendingItem = item
        when (item.key?.field) {
            "Estate_Management_Company__c" -> {
                val filter = LookupFieldSearchFilter("Estate Management")
                showLoading()
                phaseViewModel.lookupFieldSearch(
                    LookupFieldSearchReq(
                        "Contact",
                        String.format("%s", et.text),
                        "Tower__cEstate_Management_Company__c",
                        filter
                    )
                )
            }
        }
    }

    /**
     * Remembers the row for the dialog callback and preselects the row's current titles when there
     * are any.
     */
    @SuppressLint("NotifyDataSetChanged", "SuspiciousIndentation")
    override fun onSelectLocation(item: ItemPhaseBean, selectContents: List<String>?) {
        locationItem = item
        locationDialog.selectable = true
        locationDialog.mode = CommonLocationDialog.SelectMode.SELECT_TEXT
        selectContents?.let { locationDialog.selectedTitles = it }
        locationDialog.show(supportFragmentManager, "showLocationDialog")
    }

    /**
     * Opens the single-choice dialog with the pick list that matches the row's field; any other
     * field opens nothing.
     */
    override fun onSelectSingle(item: ItemPhaseBean, selectContent: String?) {
        when (item.key?.field) {
            "Building_Permit__c" -> {
                showSinglePickDialog(buildingPermitList, item, selectContent)

            }

            "Developer__c" -> {
                showSinglePickDialog(developerList, item, selectContent)
            }

            "Title__c" -> {
                showSinglePickDialog(titleList, item, selectContent)
            }

            "Electricity_Capacity__c" -> {
                showSinglePickDialog(electricityCapacityList, item, selectContent)
            }
            "Building_Style__c" -> {
                showSinglePickDialog(buildingStyleList, item, selectContent)
            }
        }
    }

    /**
     * Transportation and water source rows get copies of their pick lists. The tag dialog gets
     * every tag plus those whose id is already selected, with multipleLimit or 0 as the limit.
     */
    override fun onSelectMultiple(item: ItemPhaseBean, selectContents: List<*>?, type: String) {
        when (item.key?.field) {
            "Transportation__c" -> {
                val selectedPickList = selectContents as MutableList<String>?
                showMultiPickDialog(transportationList.toMutableList(), item, selectedPickList)
            }

            "Tags__c" -> {
                val selectedIds: List<String> = selectContents as MutableList<String>? ?: arrayListOf()
                // With selected ids ["t2"] and tags t1, t2, t3, the preselection is just t2, while
                // all three are offered.
                val filter1 = tagsList.toFilterRows().filter { selectedIds.contains(it.id) }.toMutableList()
                val filter2 = tagsList.toFilterRows().toList()
                showTagPickDialog(
                    filter2,
                    item,
                    filter1, item.key?.multipleLimit ?: 0
                )
            }

            "WaterSource__c" -> {
                val selectedPickList = selectContents as MutableList<String>?
                showMultiPickDialog(waterSourceList.toMutableList(), item, selectedPickList)
            }
        }
    }

    /**
     * Used for a new request: each field gets the ";"-joined ids of its pick list's default
     * entries, or null when there are none.
     */
    private fun syncFormRequest() {
        formRequest.buildingPermitC = joinIds(buildingPermitList)
        formRequest.developerC = joinIds(developerList)
        formRequest.titleC = joinIds(titleList)
        formRequest.electricityCapacityC = joinIds(electricityCapacityList)
        formRequest.buildingStyleC = joinIds(buildingStyleList)
        formRequest.transportationC = joinIds(transportationList)
        formRequest.tagsC = joinIds(tagsList)
        formRequest.waterSourceC = joinIds(waterSourceList)
        formRequest.facilitiesC = joinIds(facilitiesList)
    }

    /**
     * Multi-Unit uses the multi-unit field settings and any other estate type uses the community
     * settings. A matching setting can replace the label, required flag and tooltip. enabled turns
     * a field off only when it is explicitly false, and a field with no matching setting keeps its
     * JSON value.
     */
    private fun applyFieldSettings(jsonData: List<OppoFilterData>) {
        val multiUnit = estateType == "Multi-Unit"
        val field =
            if (multiUnit) SessionState.systemInfo?.multiUnitField
            else SessionState.systemInfo?.communityField
        for (filterBean in jsonData) {
            field?.forEach {
                if (it.fieldC == filterBean.field) {
                    if (it.settingC != null && !StringUtil.isEmpty(it.settingC?.customLabel)) {
                        filterBean.label = it.settingC?.customLabel!!
                    }
                    if (it.settingC != null && it.settingC?.required != null) {
                        filterBean.isMeasure = it.settingC?.required ?: false
                    }
                    if (it.settingC != null && !StringUtil.isEmpty(it.settingC?.tooltip)) {
                        filterBean.toolTips = it.settingC?.tooltip!!
                    }

                    var enable = true
                    if (it.settingC != null && it.settingC?.enabled != null) {
                        enable = it.settingC?.enabled != false
                    }
                    filterBean.enable = enable
                }
            }
        }
    }

    // Joins the ids of the default-selected items with ';', or null when none is selected
    private fun joinIds(list: List<PickListData>): String? {
        val ids = buildString {
            list.filter { it.defaultC }.map { it.id }.forEach { id -> append(";$id") }
        }
        // Default ids "a" and "b" build ";a;b", and dropping the leading separator gives "a;b".
        return if (StringUtil.isEmpty(ids)) null else ids.substring(1)
    }

    /**
     * Reached from the location observer. Create mode builds the form at once; edit mode requests
     * the property draft and waits for the draft observers.
     */
    private fun loadPropertyData() {
        if (intent.hasExtra("keyPropertyId")) {
            propertyId =
                StringUtil.isEmptyValue(intent.getStringExtra("keyPropertyId"))
        }

        if (isCreate) {
            populateForm()
        } else {
            phaseViewModel.getMyDraft(
                GetDraftReq("Property__c", propertyId)
            )
        }
    }

    /**
     * Builds the request, then the rows from the JSON field list after settings and estate-type
     * overrides. It also sets the submit button text from the approval control and asks the
     * database for the units of every enabled custom field.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    private fun populateForm() {
        if (isCreate) {
            formRequest = SavePhaseReq()
            syncFormRequest()
        } else {
            formRequest = (savedRequest ?: SavePhaseReq()).apply { estateManagementCName = estateManagementCompanyR?.name }
        }
        val list = GetGsonDataUtil.getOppoFilterData(
            "form-property-add-property-com-multi.json",
            this
        )
        applyFieldSettings(list)

        // These overrides run after applyFieldSettings, so they win. Block and unit counts are
        // hidden for Community, and the company switch forces New_Development__c on.
        for (bean in list) {
            val filed =
                (bean.field == "Number_of_Blocks__c" || bean.field == "Number_of_Units__c")
            if (estateType == "Community" && filed) bean.enable = false

            if (SessionState.systemInfo?.raw?.companyR?.newDevelopmentSwitchC == true &&bean.field=="New_Development__c") {
                bean.enable=true
            }
        }

        formRequest.estateTypeC = estateType
        val newList = mutableListOf<ItemPhaseBean>()
        // Only enabled definitions become rows, and the same list is what submitFormData validates
        // against.
        val enableItems = list.filter { it.enable }.toMutableList()
        for (bean in enableItems) {
            newList.add(ItemPhaseBean(bean, formRequest))
        }
        selectedFilters.clear()
        selectedFilters.addAll(enableItems)
        phaseAdapter.setNewInstance(newList)
        phaseAdapter.notifyDataSetChanged()

        // An estate type other than the two known ones never needs approval and shows the plain
        // save text.
        val isNeedApproval = when (StringUtil.isEmptyValue(formRequest.estateTypeC)) {
            "Community" -> {
                SessionState.systemInfo?.systemInfoResp?.companyR?.approvalControlC?.community == true
            }

            "Multi-Unit" -> {
                SessionState.systemInfo?.systemInfoResp?.companyR?.approvalControlC?.multiUnit == true
            }

            else -> {
                false
            }
        }

        if (isNeedApproval) {
            (viewDataBinding).tvSubmit.text =
                getString(com.priratec.properties.R.string.content_submit_approve)
        } else {
            (viewDataBinding).tvSubmit.text =
                getString(com.priratec.properties.R.string.content_submit_save)
        }

        // For any other estate type customLabels keeps its previous value.
        when (StringUtil.isEmptyValue(estateType)) {
            "Community" -> {
                customLabels = SessionState.systemInfo?.customFieldsMapping?.community?.toList()
            }

            "Multi-Unit" -> {
                customLabels = SessionState.systemInfo?.customFieldsMapping?.multiUnit?.toList()
            }
        }

        customLabels = customLabels?.filter { it.enabled == true }?.toMutableList()
        if (!customLabels.isNullOrEmpty()) {
            viewDataBinding.llCustomField.visibility = View.VISIBLE
            val fieldNames = customLabels!!.filter {
                it.field != null
            }.map { it.field!! }
            // One ConfigReq per enabled label with a non-null field; the answer feeds the custom
            // pick-list observer and buildCustomItems.
            val list = mutableListOf<ConfigReq>()
            for (fieldName in fieldNames) {
                list.add(
                    ConfigReq("0", "Property__c", fieldName)
                )
            }
            phaseViewModel.getCustomUnitsFromDB(list)
        } else {
            viewDataBinding.llCustomField.visibility = View.GONE
        }
    }

    /**
     * Validation runs first, so an invalid form sends nothing. The custom rows are flattened
     * through convertCustomFields and stored as a JSON string before saving.
     */
    private fun submitFormData(isSubmit: Boolean) {
        actionType = if (isSubmit) "Submitted" else "Draft"
        if (!SaveFormValidator.validatePhase(this, selectedFilters, formRequest)) return
        formRequest.filesR = null
        formRequest.actionType = actionType
        val customItems = customItemAdapter.data.map { it.value }
        val customJsonData = convertCustomFields(customItems.toMutableList())
        formRequest._customFieldsC = Gson().toJson(customJsonData)
        showLoading()
        emptyViewModel.savePropertyData(formRequest)
    }

    /**
     * Shows the spinner; the main record arrives through the unit observer, which rebuilds the
     * form.
     */
    private fun loadUnitDraft(draftId: String? = null) {
        showLoading()
        phaseViewModel.pullMainRecord(GetDraftReq("Unit__c", draftId))
    }

    /**
     * Sets pendingItem to the tapped row so onActivityResult uploads the file against it.
     */
    override fun onSelectFile(itemValue: ItemPhaseBean?) {
        pendingItem = itemValue
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(intent, 99)
    }

    override fun onSelectImage(itemValue: ItemPhaseBean?, maxCount: Int) {
        pickImages(itemValue, maxCount)
    }

    override fun onValueChange(itemValue: SavePhaseReq?) {
    }

    /**
     * getPathFromUri returns the string "false" for a file over the size limit, which is reported
     * and skipped. A Floor_Plan__c row accepts only ".pdf" paths, stored as "pdf"; other rows use
     * "file".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            val path = FileChooseUtil.getPathFromUri(this, data?.data)
            if (path == "false") {
                ToastUtil.showWarningUtil(
                    this,
                    getString(com.priratec.properties.R.string.file_size_limit)
                )
                return
            }
            data?.data?.let {
                FileUtil.uriToFileName(it, this)
            }
            var fileStyle = "file"
            when (pendingItem?.key?.field) {
                "Floor_Plan__c" -> {
                    if (path!!.endsWith(".pdf")) {
                        fileStyle = "pdf"
                    } else {
                        ToastUtil.showErrorUtil(
                            this,
                            getString(com.priratec.properties.R.string.tips_upload_pdf)
                        )
                        return
                    }
                }
            }
            val filePath = FileChooseUtil.dealUriPath(this, data?.data)
            // A null pendingItem means the request came from the custom-field adapter, which does
            // its own upload.
            if (pendingItem != null) {
                uploadFiles(pendingItem!!, mutableListOf(filePath), fileStyle)
            } else {
                customItemAdapter.uploadFiles(mutableListOf(filePath))
            }
        }
    }

    /**
     * Only Facilities__c opens the dialog, with facilitiesList and the current titles. The chosen
     * ids are joined with ";", an empty choice stores "", and a null result changes nothing.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onSelectFacilities(item: ItemPhaseBean, selectContents: List<String>?) {
        if (item.key?.field == "Facilities__c") {
            val dialog = FacilitiesDialog { selectedList: List<PickListData>? ->
                if (selectedList != null) {
                    val list = selectedList.map { it.id }
                    when (item.key?.field) {
                        "Facilities__c" -> {
                            item.value?.facilitiesC =
                                if (list.isEmpty()) "" else StringUtil.listToStringWithSymbol(
                                    list,
                                    ";"
                                )
                            phaseAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
            dialog.multiSelect = false
            dialog.selectMode = CommonLocationDialog.SelectMode.SELECT_TEXT
            dialog.titles = selectContents
            dialog.items = facilitiesList
            dialog.defaultSelection = item.key?.multipleLimit
            dialog.show(supportFragmentManager, "showFacilitiesDialog")
        }
    }

    /**
     * Turns lookup search results into a bottom dialog; nothing is shown when there is no dataobj
     * or hostContext is null.
     */
    inner class LookupFieldsObserver<T> : Observer<BaseResp<Array<LookupFieldResp>>> {

        override fun onChanged(t: BaseResp<Array<LookupFieldResp>>) {
            dismissLoading()
            // Query results
            t.data?.dataobj?.let {
                val dto = it.asList()
                val context = hostContext ?: return
                OpportunityBottomDialog(context, dto, null, LookupSelectionListener(dto))
                    .show(supportFragmentManager, "OpportunityBottomDialog")
            }
        }

        // Selection monitors
        inner class LookupSelectionListener(private val list: List<LookupFieldResp>) : OpportunityBottomDialog.ItemSelectListener {

            /**
             * Writes the chosen contact's id and name into the row remembered in pendingItem; only
             * the estate management company row is handled.
             */
            @SuppressLint("NotifyDataSetChanged")
            override fun onItemSelected(itemData: LookupFieldResp?) {
                when(pendingItem?.key?.field) {
                    "Estate_Management_Company__c" -> {
                        pendingItem?.value?.estateManagementCompanyC = itemData?.id
                        pendingItem?.value?.estateManagementCName = itemData?.name
                        phaseAdapter.notifyDataSetChanged()
                    }
                }
            }

        }

    }

    inner class SubmitStatusObserver<T> : Observer<BaseResp<HasSubmitRsp>> {

        override fun onChanged(t: BaseResp<HasSubmitRsp>) {
            dismissLoading()
            // Response results
            if (checkResponse(t)) {
                val dataobj = t.data?.dataobj
                if (dataobj != null && dataobj.approvalStatusC == "Submitted") {
                    viewDataBinding.tvSubmit.run {
                        isEnabled = false
                    }
                    viewDataBinding.tvDraft.run {
                        isEnabled = false
                    }
                    // Submitted
                    ApprovalDialogHelper.showSubmittedDialog(this@AddPropertyForComMulActivity, dataobj) {
                        finish()
                    }
                }
                else {
                    viewDataBinding.tvSubmit.run {
                        isEnabled = true
                    }
                    viewDataBinding.tvDraft.run {
                        isEnabled = true
                    }
                }
            }
            else {
                viewDataBinding.tvSubmit.run {
                    isEnabled = false
                }
                viewDataBinding.tvDraft.run {
                    isEnabled = false
                }
            }
            populateForm()
        }

    }
}

/*
 * Runs the add and edit form for a contact. Form rows come from a JSON field list chosen by
 * contact type and filtered by system settings, and option lists come from the view model's
 * database queries. Every row edits the shared contact object that is sent inside insertReqData.
 * In edit mode the loaded detail is copied into that object, and custom fields are rebuilt when
 * either the detail or the custom units arrive. Saving validates the form, normalises phone and
 * custom fields, and sends the request. Lookups, uploads and the save result return through
 * observers and callbacks keyed on currentItem.
 */
package com.priratec.contact

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.priratec.common.base.adapter.CustomItemAdapter
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.CommonFilesJson
import com.priratec.common.bean.CustomFields
import com.priratec.common.bean.ItemCustomBean
import com.priratec.common.bean.OppoFilterData
import com.priratec.common.bean.UploadFileRsp
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.FilterRow
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.FileChooseUtil
import com.priratec.common.utils.FileUtil
import com.priratec.common.utils.GetGsonDataUtil
import com.priratec.common.utils.LoadingDialog
import com.priratec.common.utils.SaveLoadingDialog
import com.priratec.common.utils.ToastUtil
import com.priratec.common.utils.ValidatorUtil
import com.priratec.common.view.BottomSelectPickDialog
import com.priratec.common.view.BottomSelectPickMultipleDialog
import com.priratec.common.widget.MetaPickListRolesMutipleDialog
import com.priratec.common.widget.MetaPickListSingleSelectDialog
import com.priratec.common.widget.SelectPhoneDialog
import com.priratec.contact.adapter.NewContactAddAdapter
import com.priratec.contact.bean.CIRDContact
import com.priratec.contact.bean.CIRDCustom
import com.priratec.contact.bean.ContactDetailResp
import com.priratec.contact.bean.ContactInsertReqData
import com.priratec.contact.bean.ItemContactBean
import com.priratec.contact.bean.RelatedCompResp
import com.priratec.contact.eu19.DefaultFilterRowLabelComparator
import com.priratec.contact.eu19.PickListValueComparator
import com.priratec.contact.databinding.ActivityNewContactAddInfoBinding
import com.priratec.contact.model.ContactsAddViewModel
import com.priratec.contact.model.EmptyContactViewModel
import com.priratec.listing.bean.request.LookupFieldSearchReqData
import com.priratec.net.bean.base.DataState
import com.priratec.net.bean.sys.CustomLabel
import com.priratec.util.ARouterUtils
import com.priratec.util.DateFormatUtil
import com.priratec.util.LogUtils
import com.priratec.util.StringUtil
import app.common.base.LiveEventBus as LiveDataBus
import app.common.base.SessionState
import app.listing.filter.CompanyData
import app.listing.filter.PickListFilterBuilder
import app.image.ImageListCallback
import app.image.PhotoPicker
import app.image.PhotoUploader
import app.contact.validation.ContactFormValidator
import coil.load
import coil.transform.CircleCropTransformation
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Collections
import androidx.lifecycle.Observer
import com.priratec.common.widget.SearchCompanyDialog
import com.priratec.common.widget.SearchSourceDialog

/**
 * Registered under this path so other screens can open it through ARouter; it reads the extras
 * "id" and "isInidividual".
 */
@Route(path = "/contact/NewContactAddInfoActivity")
class NewContactAddInfoActivity : BaseActivity<ActivityNewContactAddInfoBinding>(),
    NewContactAddAdapter.OnItemActionListener {

    /**
     * DUPLICATE and SAVED are the status values the save observer branches on, and VALIDATE_SAVE
     * is put into the request before each save.
     */
    companion object {
        /**
         * Label of the record-type row that applyMetaPickList treats as the individual type.
         */
        const val IS_PERSONAL = "Individual"//私人
        const val VALIDATE_SAVE = "validateSave"
        const val SAVE_IGNORE_DUP = "saveIgnoreDup"
        /**
         * Written into statusC before every save, replacing any status copied from a loaded
         * detail.
         */
        const val COMPANY_ADMIN = "Active"
        const val SAVED = "saved"
        const val DUPLICATE = "duplicate"
    }

    /**
     * Created in setupFormFields. applyPickList, applyMetaPickList, applyContactDetail and
     * refreshAdapter all call it, so none of them may run before that.
     */
    private lateinit var adapter: NewContactAddAdapter

    /**
     * Holds the loaded contact in edit mode. buildCustomItems reads its saved custom fields from
     * it, so it stays null in add mode.
     */
    private var contactDetail: ContactDetailResp? = null
    private lateinit var saveLoading: SaveLoadingDialog
    private lateinit var uploadFileLoading: LoadingDialog
    // Item whose lookup dialog is currently open
    private var currentItem: ItemContactBean? = null
    /**
     * Taken from the "id" extra; a non-null value switches the screen into edit mode in
     * initBeforeViews.
     */
    private var contactId: String? = null

    var defaultFilterRows: MutableList<DefaultFilterRow> = mutableListOf()

    /**
     * Field definitions for the form. applyOppoFilterSettings changes these entries in place, and
     * only entries still enabled afterwards become rows.
     */
    private var oppoFilterDataList: List<OppoFilterData> = mutableListOf()
    /**
     * Rows shown by adapter. The same list is passed to ContactFormValidator, so validation sees
     * exactly the rows on screen.
     */
    private val itemContacts = ArrayList<ItemContactBean>()
    /**
     * Request sent on save. Each form row is built around this object, and its contact field is
     * pointed at contact before the rows exist and again before each save.
     */
    private var insertReqData = ContactInsertReqData()
    /**
     * The contact being edited. Dialogs, the country-code helper, uploads and the detail loader
     * all write into it, and save serialises it.
     */
    private var contact = CIRDContact()
    private val contactsAddViewModel: ContactsAddViewModel by viewModel()
    private val emptyContactViewModel: EmptyContactViewModel by viewModel()
    /**
     * Selects the field JSON, the custom-label filter, the record type and the phone rules. It
     * defaults to true, is read from the intent, and is recomputed from the record type when a
     * detail loads.
     */
    private var isInidividual = true//个人标志

    /**
     * Either "contactAdd" or "contactEdit". It is passed to the duplicate screen and decides
     * whether a successful save opens the detail screen.
     */
    private var createContactType: String = "contactAdd"
    /**
     * Key the saved id is posted under. Its value is the same string that initData listens on
     * before finishing this screen.
     */
    private var saveEventKey = "contactSave"

    // 私人的recordTypeId
    var individualRecordTypeId: String = "0122w000000Cq6ZAAS"

    // 公司的recordTypeId
    var corporateRecordTypeId: String = "0122w000000Cq6YAAS"

    /**
     * Holds the rows for configured custom fields. Its data values are what save serialises into
     * customFieldsC.
     */
    private var customFieldAdapter = CustomItemAdapter(this)

    //自定义标签
    private var customLabels: List<CustomLabel>? = mutableListOf()

    //货币
    private var currencyRows: MutableList<FilterRow> = mutableListOf()

    // 标签
    var tagsList: MutableList<PickListData> = mutableListOf()

    // 来源
    val contactSourceList: MutableList<PickListData> = mutableListOf()

    // 首选语言
    val languageList: MutableList<PickListData> = mutableListOf()

    // 国籍
    val nationalityList: MutableList<PickListData> = mutableListOf()

    // 行业
    val industryList: MutableList<PickListData> = mutableListOf()

    // 首选方式
    val preferenceWayList: MutableList<PickListData> = mutableListOf()

    // 联系人类型
    val typeList: MutableList<PickListData> = mutableListOf()

    //联系人角色
    val contactRolesList: MutableList<DefaultFilterRow> = mutableListOf()

    //带看
    val inspectionList: MutableList<DefaultFilterRow> = mutableListOf()

    //浏览过的房源
    val viewedPropertiesList: MutableList<DefaultFilterRow> = mutableListOf()

    //性别
    val genderList: MutableList<DefaultFilterRow> = mutableListOf()

    //等级
    val ratingList: MutableList<DefaultFilterRow> = mutableListOf()

    //联系方式
    var phoneList: MutableList<DefaultFilterRow> = mutableListOf()

    //称呼
    val salutationList: MutableList<DefaultFilterRow> = mutableListOf()

    //类别
    val categoryList: MutableList<DefaultFilterRow> = mutableListOf()

    //协议
    val agreementList: MutableList<DefaultFilterRow> = mutableListOf()

    //买方类型
    val buyerTypeList: MutableList<DefaultFilterRow> = mutableListOf()

    //线索阶段
    val leadStatusList: MutableList<DefaultFilterRow> = mutableListOf()

    //线索来源
    val leadSourceList: MutableList<DefaultFilterRow> = mutableListOf()

    override fun getLayoutId(): Int = R.layout.activity_new_contact_add_info

    /**
     * The order matters here. contactId and editMode are set, and the detail request is sent,
     * before setupFormFields creates adapter and the rows. The config query runs afterwards, so
     * the pick-list handlers that call adapter find it initialised.
     */
    override fun initBeforeViews() {
        saveLoading = SaveLoadingDialog(this)
        uploadFileLoading = LoadingDialog(this, false, true)
        contactId = intent.getStringExtra("id")
        // Links the request to contact before setupFormFields hands insertReqData to each row.
        insertReqData.contact = contact
        setTitleText(getString(R.string.contact_add))
        isInidividual = intent.getBooleanExtra("isInidividual", true)
        val id = contactId
        if (id != null) {
            // editMode must already be true when setupFormFields and the pick-list observers run,
            // because applyContactDetail and buildCustomItems branch on it.
            editMode = true
            createContactType = "contactEdit"
            setTitleText(getString(R.string.contact_edit))
            showLoading()
            contactsAddViewModel.loadContactDetail(id)
        }
        setupFormFields()
        // Requests the pick-list and meta pick-list data consumed by getPickListObserver and
        // getMetaPickListObserver.
        contactsAddViewModel.queryDBConfigData(this@NewContactAddInfoActivity)
        customFieldAdapter.setActionListener(object : CustomItemAdapter.Listener {
            override fun onShowLoading() {
                showLoading()
            }

            override fun onSelectFile() {
                // Clearing currentItem makes onActivityResult send the picked file to the custom
                // field adapter rather than to the contact's file list.
                currentItem = null
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.setType("*/*")
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                // Request code 99 is shared with onSelectFile; currentItem is what tells the two
                // sources apart.
                startActivityForResult(intent, 99)
            }

            override fun onHideLoading() {
                dismissLoading()
            }
        })
        viewDataBinding.rvCustomField.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvCustomField.adapter = customFieldAdapter
    }

    override fun initViews() {}

    /**
     * Registers every observer in turn: the save event, both pick lists, the contact detail, the
     * custom units, the lookup results through initViewEvent, and the save result.
     */
    override fun initData() {
        // Any value posted under "contactSave" closes this screen, including the value this screen
        // posts after its own successful save.
        LiveDataBus.get().with("contactSave", String::class.java)?.observe(this) {
            finish()
        }
        getMetaPickListObserver()

        getPickListObserver()

        //查询联系人
        contactsAddViewModel.contactDetails.observe(this) { it ->
            dismissLoading()
            // Only the first contact in dataobj is used; an empty array leaves the form unchanged.
            if (it.dataState === DataState.STATE_SUCCESS) {
                it.data?.let { datas ->
                    datas.dataobj?.let { items ->
                        items.firstOrNull()?.let { item ->
                            contactDetail = item
                            applyContactDetail(item)
                            // If the custom units arrived earlier, the custom rows are rebuilt
                            // here so they pick up the saved values. Otherwise the customPickList
                            // observer builds them later, by which time contactDetail is already
                            // set.
                            contactsAddViewModel.customPickList.value?.let { units ->
                                buildCustomItems(units.toMutableList())
                            }
                        }
                    }
                }
            } else {
                // A failed load only toasts a non-blank message; the form stays as it was.
                if (it.msg != null && !it.msg.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(this, it.msg!!)
                }
            }
        }

        //自定义数据
        contactsAddViewModel.customPickList.observe(this) {
            // Rebuilds the custom rows whenever the units change. In edit mode the saved values
            // are taken from contactDetail if it has loaded by then.
            buildCustomItems(it.toMutableList())
        }

        // Registers the lookup-result observers through observeRequest.
        initViewEvent()

        //验证并保存联系人
        emptyContactViewModel.getSaveLiveData().observe(
            this
        )
        { it ->
            saveLoading.dismissDialog()
            // A non-success result only dismisses the dialog and may show a toast, so the contact
            // stays editable for another attempt.
            if (it.dataState === DataState.STATE_SUCCESS) {
                it.data?.dataobj?.run {
                    status?.let { status ->
                        if (status == DUPLICATE) {
                            contacts?.let { items ->
                                Bundle()
                                    .apply {
                                        putString("CONTACT_DATA", Gson().toJson(items))
                                        putString(
                                            "CONTACT_CIRD_DATA",
                                            Gson().toJson(this@NewContactAddInfoActivity.contact)
                                        )
                                        putString("DUPLICATE_TYPE", createContactType)
                                        putString("comeInType", "Contact")
                                    }.also {
                                        ARouterUtils.navigation(
                                            "/contact/ContactDuplicateActivity",
                                            it
                                        )
                                    }
                            }

                        } else if (status == SAVED) {
                            // A SAVED status without an id only hides the dialog.
                            id?.let { contactId ->
                                ToastUtil.showSuccessUtil(
                                    this@NewContactAddInfoActivity,
                                    this@NewContactAddInfoActivity.getString(R.string.saved_successfully)
                                )
                                // Posts the saved id under saveEventKey so that observers of that
                                // key can react.
                                LiveDataBus.get().with(saveEventKey, String::class.java)
                                    ?.postValue(contactId)
                                // Only a newly created contact opens its detail page; after an
                                // edit the screen simply closes.
                                if (createContactType == "contactAdd") {
                                    Bundle()
                                        .apply {
                                            putString("id", contactId)
                                        }.also {
                                            ARouterUtils.navigation(
                                                "/contact/NewContactDetailsActivity",
                                                it
                                            )
                                        }
                                }
                                finish()

                            }

                        }
                    }

                }
            } else {
                if (it.msg != null && !it.msg.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(this, it.msg!!)
                }
            }
        }
    }

    /**
     * An empty array is ignored and does not set the flag. Add-mode defaults are applied once both
     * flags are true, whichever list arrives second, and again on each later non-empty emission of
     * either list.
     */
    private fun getMetaPickListObserver() {
        contactsAddViewModel.metaPickListLiveData.observe(this) { metaPickListDatas ->
            if (metaPickListDatas.isNotEmpty()) {
                applyMetaPickList(metaPickListDatas)
                metaPickListLoaded = true
                if (pickListLoaded && metaPickListLoaded) {
                    applyContactDetail(null)
                }
            }
        }
    }

    /**
     * Mirrors the meta pick-list observer for the plain pick list, sharing the same two flags.
     */
    private fun getPickListObserver() {
        contactsAddViewModel.pickList.observe(this) { datas ->
            if (datas.isNotEmpty()) {
                applyPickList(datas)
                pickListLoaded = true
                if (pickListLoaded && metaPickListLoaded) {
                    applyContactDetail(null)
                }
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initListeners() {
        viewDataBinding.addContactCamera.setOnClickListener {
            pickImages(null, 1, "AVATAR")
        }
        setRightText(getString(R.string.title_right_save)) {
            // validateForm shows its own toast on failure, so nothing more is done here.
            if (validateForm()) {
                saveLoading.showDialog(this)
                // Marks each save with VALIDATE_SAVE; the response status then reports either a
                // duplicate or a saved contact.
                insertReqData.custom = CIRDCustom(VALIDATE_SAVE)
                contact.statusC = COMPANY_ADMIN
                // The record type follows isInidividual. Both ids may have been replaced by
                // RecordTypeId rows in applyMetaPickList.
                contact.recordTypeId = if (isInidividual) individualRecordTypeId
                else corporateRecordTypeId
                // 号码只有区号时清空
                if (contact.phone != null) {
                    // Phone values are stored as "code number". A field is kept only if the part
                    // after the first space is non-empty: "+852 12345678" is kept, while "+852 "
                    // splits into ["+852", ""] and is cleared. A value with no space, or null,
                    // also becomes "".
                    if (contact.phone!!.split(" ").size > 1) {
                        if (StringUtil.isEmpty(contact.phone!!.split(" ")[1])) {
                            contact.phone = ""
                        }
                    } else {
                        contact.phone = ""
                    }
                } else {
                    contact.phone = ""
                }
                // The same rule is applied to the three additional phone fields. WhatsApp is not
                // normalised here.
                if (contact.addPhone1C != null) {
                    if (contact.addPhone1C!!.split(" ").size > 1) {
                        if (StringUtil.isEmpty(contact.addPhone1C!!.split(" ")[1])) {
                            contact.addPhone1C = ""
                        }
                    } else {
                        contact.addPhone1C = ""
                    }
                } else {
                    contact.addPhone1C = ""
                }
                if (contact.addPhone2C != null) {
                    if (contact.addPhone2C!!.split(" ").size > 1) {
                        if (StringUtil.isEmpty(contact.addPhone2C!!.split(" ")[1])) {
                            contact.addPhone2C = ""
                        }
                    } else {
                        contact.addPhone2C = ""
                    }
                } else {
                    contact.addPhone2C = ""
                }
                if (contact.addPhone3C != null) {
                    if (contact.addPhone3C!!.split(" ").size > 1) {
                        if (StringUtil.isEmpty(contact.addPhone3C!!.split(" ")[1])) {
                            contact.addPhone3C = ""
                        }
                    } else {
                        contact.addPhone3C = ""
                    }
                } else {
                    contact.addPhone3C = ""
                }
                // Custom values are read directly from the custom field adapter's rows at save
                // time.
                val customFieldsC =
                    customFieldAdapter.data.map { it.value }.toList()
                // Currency entries are split into two entries before serialising; see
                // expandCurrencyFields.
                val fixCustomFieldsC = expandCurrencyFields(customFieldsC)
                contact.customFieldsC = Gson().toJson(fixCustomFieldsC)
                insertReqData.contact = contact
                LogUtils.e(Gson().toJson(insertReqData))
                // The result comes back through the getSaveLiveData observer registered in
                // initData.
                emptyContactViewModel.saveContact(insertReqData)
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 99 && resultCode == RESULT_OK) {
            val filePath = FileChooseUtil.getPathFromUri(this, data?.data)
            // The string "false" from getPathFromUri is treated as the file-size limit case: a
            // warning is shown and nothing is uploaded.
            if (filePath == "false") {
                ToastUtil.showWarningUtil(this, getString(R.string.file_size_limit))
                return
            }
            data?.data?.let {
                FileUtil.uriToFileName(it, this)
            }

            // A non-null currentItem means the pick came from a form row through onSelectFile, so
            // the file is uploaded and appended to filesC. A null currentItem means it came from
            // the custom field adapter, which uploads the file itself.
            currentItem?.let { item ->
                uploadFiles(item, listOf(filePath), "file", "FILE")
            } ?: let {
                customFieldAdapter.uploadFiles(listOf(filePath))
            }
        }
    }

    /**
     * Builds "[title] - " followed by the phone-validator text. With "Primary Email" the result
     * starts "[Primary Email] -  ", with two spaces because the prefix already ends in one.
     */
    private fun invalidFormatMessage(title: String): String {
        return String.format(
            "%s %s",
            "[$title] - ",
            getString(R.string.correct_phone_validator)
        )
    }

    /**
     * Joins three parts with spaces: the save-failed text, "[title] - ", and the empty-content
     * text.
     */
    private fun requiredFieldMessage(title: String): String {
        return String.format(
            "%s %s %s",
            getString(R.string.save_failed),
            "[$title] - ",
            getString(R.string.content_be_empty)
        )
    }

    private fun invalidNumberCodeMessage(title: String): String {
        return String.format(
            "%s %s",
            "[$title] - ",
            getString(R.string.correct_number_code)
        )
    }

    /**
     * Used by validateForm for the +852 length rule, with the field's display name as title.
     */
    private fun invalidHongKongPhoneMessage(title: String): String {
        return String.format(
            "%s %s",
            "[$title] - ",
            getString(R.string.correct_number_hongkong)
        )
    }

    /**
     * Styles the individual/corporate toggle and loads the field JSON for that type. It then
     * applies the system settings, builds the rows from enabled entries, and decides whether the
     * custom-field section appears.
     */
    private fun setupFormFields() {
        if (isInidividual) {
            viewDataBinding.llIndiv.setBackgroundResource(R.drawable.button_border_blue_1dp)
            viewDataBinding.llCorporate.setBackgroundResource(R.drawable.button_bord_gray)
            viewDataBinding.ivIndiv.visibility = View.VISIBLE
            viewDataBinding.ivIndiv.setSkinTintColor(R.color.main_color_1)
        } else {
            viewDataBinding.llCorporate.setBackgroundResource(R.drawable.button_border_blue_1dp)
            viewDataBinding.llIndiv.setBackgroundResource(R.drawable.button_bord_gray)
            viewDataBinding.ivCorporate.visibility = View.VISIBLE
            viewDataBinding.ivCorporate.setSkinTintColor(R.color.main_color_1)
        }
        //oppo 字段过滤的json
        oppoFilterDataList = if (isInidividual)
            // The JSON file depends on the type, so individual and corporate forms get different
            // field sets.
            GetGsonDataUtil.getOppoFilterData("form_contact_new_fileId.json", this)
        else
            GetGsonDataUtil.getOppoFilterData("form-corporate-contact-new-fields.json", this)
        // Must run before the rows are built, because entries disabled by settings are skipped by
        // the filter below.
        applyOppoFilterSettings()
        oppoFilterDataList.filter { it.enable }.forEach {
            val item = ItemContactBean(it, insertReqData)
            itemContacts.add(item)
        }
        // The adapter is created only after itemContacts is filled, so it starts with the complete
        // row list.
        adapter = NewContactAddAdapter(this, isInidividual)
        adapter.data = itemContacts
        viewDataBinding.rvContact.adapter = adapter

        customLabels = if (isInidividual) {
            // Keeps only labels enabled for the current type; an enabled flag of null counts as
            // not enabled.
            SessionState.systemInfo?.customFieldsMapping?.contact?.toMutableList()
                ?.filter { it.enabledIndividual == true }?.toList()
        } else {
            SessionState.systemInfo?.customFieldsMapping?.contact?.toMutableList()
                ?.filter { it.enabledCorporate == true }?.toList()
        }
        val labels = customLabels
        // With labels present, the section is shown and their field names are used to load custom
        // units from the database; those units reach buildCustomItems through customPickList. With
        // no labels or no system info, the section is hidden and this method requests no units.
        if (labels != null && labels.isNotEmpty()) {
            viewDataBinding.llCustomField.visibility = View.VISIBLE
            val fields = labels.mapNotNull { it.field }
            contactsAddViewModel.getCustomUnitsFromDB(this, fields.toTypedArray())
        } else {
            viewDataBinding.llCustomField.visibility = View.GONE
        }
    }

    /**
     * A CUSTOM pick needs a row; without one it returns before opening the picker. Selected images
     * are uploaded with style "image" and the given type.
     */
    private fun pickImages(item: ItemContactBean?, maxCount: Int, type: String) {
        if (type == "CUSTOM" && item == null) {
            return
        }

        PhotoPicker.getInstance().openPicker(this, maxCount, object : ImageListCallback {
            override fun onImagesSelected(images: MutableList<String>?) {
                uploadFiles(item, images, "image", type)
            }
        })
    }

    /**
     * In add mode the argument is ignored and defaults are filled from the loaded option lists. In
     * edit mode the loaded contact is copied into contact. Both paths end in refreshAdapter.
     */
    private fun applyContactDetail(contactDetailResp: ContactDetailResp?) {
        if (!editMode) {
            // Each phone field gets the default row's id followed by a space, which means a code
            // with no number; save clears that if nothing is typed. If several rows are marked
            // default, the last one wins.
            for (item in phoneList) {
                if (item.defaultC) {
                    contact.phone = "${item.id} "
                    contact.addPhone1C = "${item.id} "
                    contact.addPhone2C = "${item.id} "
                    contact.addPhone3C = "${item.id} "
                }
            }
            // For these pick lists the first default entry wins; a list without a default leaves
            // its field untouched.
            contactSourceList.filter { it.defaultC }.apply {
                if (this.isNotEmpty()) {
                    contact.contactSourceC = this.first().id
                    contact.showContactSourceC = this.first().valueC
                }

            }

            nationalityList.filter { it.defaultC }.apply {
                if (this.isNotEmpty()) {
                    contact.nationalityC = this.first().id
                }
            }
            languageList.filter { it.defaultC }.apply {
                if (this.isNotEmpty()) {
                    contact.languageC = this.first().id
                }
            }
            preferenceWayList.filter { it.defaultC }.apply {
                if (this.isNotEmpty()) {
                    contact.preferenceWayC = this.first().id
                }
            }
            industryList.filter { it.defaultC }.apply {
                if (this.isNotEmpty()) {
                    contact.industryC = this.first().id
                }
            }
            typeList.filter { it.defaultC }.apply {
                if (this.isNotEmpty()) {
                    contact.typeC = this.first().id
                }
            }
        } else {
            // A null detail in edit mode, as when the pick-list observers call this method, only
            // refreshes the rows.
            contactDetailResp?.let { contactDetail ->
                contact.id = contactDetail.id
                contact.recordTypeId = contactDetail.recordTypeId
                // The type is derived from the record type: any id other than the individual one
                // counts as corporate.
                isInidividual = contactDetail.recordTypeId == individualRecordTypeId
                // The stored photo path is kept as is and also resolved to a full URL for display.
                // With no photo, the default image stays.
                contactDetail.photoURLC?.let {
                    contact.photoURLC = it
                    val url = SessionState.buildApiUrl(it)
                    viewDataBinding.addContactCamera.load(url) {
                        placeholder(R.mipmap.img_user_default)
                        error(R.mipmap.img_user_default)
                        transformations(CircleCropTransformation())
                    }
                }
                contact.contactRolesC = contactDetail.contactRolesC
                contact.hasOptedOutOfEmail = contactDetail.hasOptedOutOfEmail
                contact.rating = contactDetail.rating
                contact.typeC = contactDetail.typeC
                contact.contactSourceC = contactDetail.contactSourceC
                contact.sourceLeadC = contactDetail.sourceLeadC
                contact.sourceContactC = contactDetail.sourceContactC
                contact.sourceCampaignC = contactDetail.sourceCampaignC
                contact.statusC = contactDetail.statusC
                contact.commissionC = contactDetail.commissionC
                contact.splitCommissionC = contactDetail.splitCommissionC

                contact.companyNameC = contactDetail.companyNameC
                contact.salutation = contactDetail.salutation
                contact.firstName = contactDetail.firstName
                contact.lastName = contactDetail.lastName
                contact.localNameC = contactDetail.localNameC
                contact.genderC = contactDetail.genderC
                contact.languageC = contactDetail.languageC
                contact.birthdate = contactDetail.birthdate
                contact.nationalityC = contactDetail.nationalityC
                contact.iDNumberC = contactDetail.iDNumberC
                contact.fax = contactDetail.fax
                contact.weChatIDC = contactDetail.weChatIDC
                contact.facebookC = contactDetail.facebookC
                contact.instagramC = contactDetail.instagramC
                contact.tikTokC = contactDetail.tikTokC
                contact.twitterC = contactDetail.twitterC
                contact.youTubeC = contactDetail.youTubeC
                contact.clubHouseC = contactDetail.clubHouseC
                contact.linkedInC = contactDetail.linkedInC
                contact.whatsAppNewC = contactDetail.whatsAppNewC
                contact.email = contactDetail.email
                contact.addEmail1C = contactDetail.addEmail1C
                contact.title = contactDetail.title
                contact.industryC = contactDetail.industryC
                contact.locationC = contactDetail.locationC
                contact._multilingualStreetC = contactDetail.multilingualStreetC
                contact.homeAddressC = contactDetail.homeAddressC
                contact.businessAddressC = contactDetail.businessAddressC
                contact.websiteC = contactDetail.websiteC
                contact.dateFirstMetC = contactDetail.dateFirstMetC
                contact.categoryC = contactDetail.categoryC
                contact.tagsC = contactDetail.tagsC
                contact.licenseTypeC = contactDetail.licenseTypeC
                contact.licenceNoC = contactDetail.licenceNoC
                contact.preferenceWayC = contactDetail.preferenceWayC
                contact.preferredAddressesC = contactDetail.preferredAddressesC
                contact.buyerTypeC = contactDetail.buyerTypeC
                contact.inspectionC = contactDetail.inspectionC
                contact.viewedPropertiesC = contactDetail.viewedPropertiesC
                contact.agreementC = contactDetail.agreementC
                contact.leadStatusC = contactDetail.leadStatusC
                contact.leadSource = contactDetail.leadSource
                contact.aBNC = contactDetail.aBNC
                contact.tradeAsC = contactDetail.tradeAsC

                // The date is normalised through getFormatedDate and then stored as a timestamp. A
                // null date leaves the field as it was.
                contactDetail.lastActivityDateC?.let {
                    val lastActivityDateFormat =
                        DateFormatUtil.getFormatedDate(contactDetail.lastActivityDateC)
                    contact.lastActivityDateC = DateFormatUtil.transToTimeStamp(
                        lastActivityDateFormat
                    )
                }

                contact.filesC = contactDetail._filesC
                contact.relatedCompanyC = contactDetail.relatedCompanyC
                contact.relatedRepresentativeC = contactDetail.relatedRepresentativeC
                contact.description = contactDetail.description
                contact.subscribeC = contactDetail.subscribeC
                contact.doNotContactC = contactDetail.doNotContactC
                // A null VIP flag in the detail becomes false.
                contact.isVIPC = contactDetail.isVIPC == true
                contact.customFieldsC = contactDetail._customFieldsC
                contact.phone = contactDetail.phone
                contact.addPhone1C = contactDetail.addPhone1C
                contact.addPhone2C = contactDetail.addPhone2C
                contact.addPhone3C = contactDetail.addPhone3C
                contact.contactPersonC = contactDetail.contactPersonC
                contact.showContactSourceC = contactDetail.showContactSourceC
                contact.sourceLeadName = contactDetail.sourceLeadR?.name
                contact.sourceContactName = contactDetail.sourceContactR?.name
                contact.sourceCampaignName = contactDetail.sourceCampaignR?.name
                contact.showRelatedRepresentativeC = contactDetail.relatedRepresentativeR?.name
                contact.showRelatedCompanyC = contactDetail.relatedCompanyR?.name
                // System Admin and Company Admin roles, and the record's owner, may edit every
                // row; any other user gets restricted rows.
                if (SessionState.rolesParm
                        .roleName() == "System Admin" || SessionState.rolesParm
                        .roleName() == "Company Admin"
                ) {
                    adapter.setEditLimited(false)
                } else {
                    if (contactDetail.ownerId == SessionState.loginResp?.userInfo?.id) {
                        adapter.setEditLimited(false)
                    } else {
                        adapter.setEditLimited(true)
                        // For a restricted user, the contact source is unlocked explicitly while
                        // it is still empty.
                        if (contactDetail.contactSourceC == null) {
                            adapter.setContactSourceLimited(false)
                        }
                    }
                }
            }
        }
        refreshAdapter()
    }

    /**
     * Uploads the given paths through PhotoUploader and applies the result according to
     * uploadType. AVATAR sets the photo and its preview, FILE appends to filesC, and no other type
     * is applied in this method.
     */
    private fun uploadFiles(
        item: ItemContactBean?,
        filesPath: List<String>?,
        fileStyle: String,
        uploadType: String
    ) {
        val uploader = PhotoUploader.getInstance()
            .setContext(this)
            .setPaths(filesPath)
            .setListener(object : PhotoUploader.UploadListener {
                override fun onError(msg: String?) {

                    uploadFileLoading.dismissDialog()
                    msg?.let {
                        ToastUtil.showErrorUtil(this@NewContactAddInfoActivity, it)
                    }
                }

                override fun onStart() {
                    // The loading dialog opens when the upload starts and is dismissed on error or
                    // on a non-empty success.
                    uploadFileLoading.showDialog(this@NewContactAddInfoActivity, true, true)
                }

                override fun onSuccess(resultInfo: Array<UploadFileRsp>?) {
                    resultInfo?.let {
                        if (it.isNotEmpty()) {
                            uploadFileLoading.dismissDialog()
                            when (uploadType) {
                                "AVATAR" -> {
                                    // Only the first result is used for the avatar.
                                    contact.photoURLC = it[0].fileUrl
                                    val url = SessionState.buildApiUrl(it[0].fileUrl ?: "")
                                    viewDataBinding.addContactCamera.load(url) {
                                        placeholder(R.mipmap.img_user_default)
                                        error(R.mipmap.img_user_default)
                                        transformations(CircleCropTransformation())
                                    }

                                }

                                "FILE" -> {

                                    // A FILE upload appends the files from this upload to the
                                    // entries already in filesC.
                                    val commonFiles = ArrayList<CommonFilesJson>()
                                    // A null or blank filesC starts from an empty list. For
                                    // example, one saved file plus two newly uploaded files gives
                                    // three entries.
                                    contact.filesC?.takeIf { f -> f.isNotBlank() }?.let { f ->
                                        Gson().fromJson(f, Array<CommonFilesJson>::class.java)
                                            ?.let { old -> commonFiles.addAll(old) }
                                    }
                                    // Each uploaded result must carry both fileUrl and fileName,
                                    // because both are read with !!.
                                    it.forEach { up ->
                                        val commonFilesJson =
                                            CommonFilesJson(
                                                up.fileUrl!!,
                                                up.fileName!!,
                                                "file", ""
                                            )
                                        commonFiles.add(commonFilesJson)
                                    }
                                    this@NewContactAddInfoActivity.contact.filesC =
                                        Gson().toJson(
                                            commonFiles
                                        )
                                    refreshAdapter()

                                }
                            }
                        }
                    }

                }

                override fun onUploadResult(resultsName: List<String>?, resultsUrl: Array<String>?) {

                }
            })
        // Only AVATAR uploads are flagged as avatars for the uploader.
        if (uploadType == "AVATAR") {
            uploader.setAvatar(true)
        } else {
            uploader.setAvatar(false)
        }
        uploader.upload()
    }

    /**
     * Replaces the code part of a "code number" phone value and keeps the number, so "+852
     * 12345678" with code "+86" becomes "+86 12345678". An empty value, or one without a space,
     * becomes "<code> ", a code with no number. The number is taken from the second
     * space-separated part only.
     */
    private fun applyCountryCode(fieId: String, code: String?) {
        when (fieId) {
            "WhatsApp_New__c" -> {
                if (!StringUtil.isEmpty(contact.whatsAppNewC) && contact.whatsAppNewC!!.contains(" ")) {
                    contact.whatsAppNewC = "$code ${contact.whatsAppNewC!!.split(" ")[1]}"
                } else {
                    contact.whatsAppNewC = "$code "
                }
            }
            "Add_Phone_1__c" -> {
                if (!StringUtil.isEmpty(contact.addPhone1C) && contact.addPhone1C!!.contains(" ")) {
                    contact.addPhone1C = "$code ${contact.addPhone1C!!.split(" ")[1]}"
                } else {
                    contact.addPhone1C = "$code "
                }
            }
            "Add_Phone_2__c" -> {
                if (!StringUtil.isEmpty(contact.addPhone2C) && contact.addPhone2C!!.contains(" ")) {
                    contact.addPhone2C = "$code ${contact.addPhone2C!!.split(" ")[1]}"
                } else {
                    contact.addPhone2C = "$code "
                }
            }
            "Add_Phone_3__c" -> {
                if (!StringUtil.isEmpty(contact.addPhone3C) && contact.addPhone3C!!.contains(" ")) {
                    contact.addPhone3C = "$code ${contact.addPhone3C!!.split(" ")[1]}"
                } else {
                    contact.addPhone3C = "$code "
                }
            }
            "Phone" -> {
                if (!StringUtil.isEmpty(contact.phone) && contact.phone!!.contains(" ")) {
                    contact.phone = "$code ${contact.phone!!.split(" ")[1]}"
                } else {
                    contact.phone = "$code "
                }
            }
        }
        // Redraws the rows so the new code is shown.
        refreshAdapter()
    }

    /**
     * Turns each Currency entry into two entries with the same label: field + "_Price" of type
     * Number carrying valueNumberC, and field + "_Currency" of type Text carrying valueTextC. For
     * example, "Budget__c" yields "Budget__c_Price" and "Budget__c_Currency". Other entries keep
     * their position, and null entries pass through as null.
     */
    private fun expandCurrencyFields(data: List<CustomFields?>): List<CustomFields?> {
        val expandedFields = mutableListOf<CustomFields?>()

        for (field in data) {
            if (field != null && field.typeC == "Currency") {
                // 为 Currency 添加两个字段
                expandedFields.add(
                    CustomFields(
                        fieldC = field.fieldC + "_Price",
                        labelC = field.labelC,
                        typeC = "Number",
                        valueNumberC = field.valueNumberC
                    )
                )
                expandedFields.add(
                    CustomFields(
                        fieldC = field.fieldC + "_Currency",
                        labelC = field.labelC,
                        typeC = "Text",
                        valueTextC = field.valueTextC
                    )
                )
            } else {
                // The mapped type is written onto the original object, so the custom field
                // adapter's entries carry the mapped type after a save.
                field?.typeC = StringUtil.getCustomType(field?.typeC)
                // 直接添加非 Currency 字段
                expandedFields.add(field)
            }
        }

        return expandedFields
    }

    /**
     * Builds one row per custom label, pairing the label with a key that holds its value.
     * customLabels must be non-null here. The units are given to the adapter first, and
     * currencyRows are set before the new rows.
     */
    private fun buildCustomItems(customUnits: List<PickListData>) {
        customFieldAdapter.setCustomUnits(customUnits)
        val customItems =
            customLabels!!.mapTo(ArrayList()) {
                // The starting key holds the field, label and tooltip, plus the type mapped from
                // the label's name.
                var key = CustomFields(
                    fieldC = it.field,
                    labelC = it.label,
                    typeC = StringUtil.getCustomType(it.name),
                    tooltip = it.tooltip
                )
                // In add mode, a unit marked default for this field pre-fills valueTextAreaC with
                // its id. If several units are defaults, the last one wins.
                if (!editMode) {
                    val valuesDefault = customUnits.filter { it.defaultC }.map {
                        CustomFields(fieldC = it.fieldNameC, valueTextAreaC = it.id)
                    }.filter { custom ->
                        custom.fieldC == it.field
                    }
                    valuesDefault.forEach { custom ->
                        key.valueTextAreaC = custom.valueTextAreaC
                    }
                } else {
                    // When editing, a saved Currency field comes back as two entries, "_Price" and
                    // "_Currency". Both are matched by the field name with those suffixes and
                    // merged into one key. A single match is used as the key directly.
                    if (contactDetail?.customFieldsC != null) {
                        // Matching uses this field name exactly, or with the "_Price" and
                        // "_Currency" suffixes that expandCurrencyFields writes on save.
                        val itemField = StringUtil.isEmptyValue(it.field)
                        val values: Array<CustomFields>? = Gson().fromJson(
                            contactDetail?._customFieldsC,
                            Array<CustomFields>::class.java
                        )

                        val list =
                            values?.filter {
                                it.fieldC == itemField || it.fieldC == itemField + "_Price" ||
                                    it.fieldC == itemField + "_Currency"
                            }

                        // Exactly two matches are treated as a split Currency pair. Any other
                        // non-empty count keeps only the first match.
                        if (list != null && list.size == 2) {
                            // valueNumberC is taken from whichever entry has one, and valueTextC
                            // from whichever has non-empty text. Field, label and type stay as
                            // they were set from the label.
                            list.forEach {
                                if (it.valueNumberC != null) {
                                    key.valueNumberC = it.valueNumberC
                                }
                                if (!StringUtil.isEmpty(it.valueTextC)) {
                                    key.valueTextC = it.valueTextC
                                }
                            }
                        } else if (list != null && list.isNotEmpty()) {
                            // The saved entry replaces the key entirely, so its own field, label
                            // and type are used.
                            key = list[0]
                        }
                    }
                }

                ItemCustomBean(it, key)
            }

        // Currency rows come from the meta pick list's "Listing__c,CurrencyIsoCode" entries.
        customFieldAdapter.setCurrencyRows(currencyRows)
        customFieldAdapter.setNewInstance(customItems)
    }

    //处理 标签字段过滤
    private fun applyOppoFilterSettings() {
        // Applies the system field settings to each form entry with the same field name. A
        // non-empty custom label renames the entry, required sets isMeasure, and a tooltip is
        // copied. An explicit false for the current type disables the entry, and no setting
        // re-enables one. Without systemInfo, nothing changes.
        oppoFilterDataList.forEach { data ->
            SessionState.systemInfo?.let { info ->
                info.contactObjectField?.forEach { fieldSetting ->
                    if (fieldSetting.fieldC == data.field) {
                        fieldSetting.settingC?.let { itC ->
                            if (!StringUtil.isEmpty(itC.customLabel)) {
                                data.label = itC.customLabel!!
                            }
                        }
                        fieldSetting.settingC?.let { itS ->
                            itS.required?.let {
                                data.isMeasure = it
                            }
                        }

                        fieldSetting.settingC?.let { itS ->
                            itS.tooltip?.let {
                                data.toolTips = it
                            }
                        }
                        //对个人的过滤
                        if (isInidividual) {
                            fieldSetting.settingC?.let { itC ->
                                itC.enabledIndividual?.let {
                                    if (itC.enabledIndividual == false) {
                                        data.enable = false
                                    }
                                }
                            }
                        } else {  //公司的过滤
                            fieldSetting.settingC?.let { itC ->
                                itC.enabledCorporate?.let {
                                    if (itC.enabledCorporate == false) {
                                        data.enable = false
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        //行 处理
        oppoFilterDataList.forEach {
            // This pass needs the settings pass finished first. A separator row is disabled when
            // every entry of its group is disabled. A group with no entries counts too, because
            // all() on an empty list is true.
            if (it.field == "lineBaseInfo") {
                val item1 = oppoFilterDataList.filter {
                    it.group == "BaseInfo"
                }
                if (item1.all { !it.enable }) {
                    it.enable = false
                }
            }
            if (it.field == "linePersonalInfo") {
                val item2 = oppoFilterDataList.filter {
                    it.group == "PersonalInfo"
                }
                if (item2.all { !it.enable }) {
                    it.enable = false
                }
            }
            if (it.field == "lineBusinessInfo") {
                val item3 = oppoFilterDataList.filter {
                    it.group == "BusinessInfo"
                }
                if (item3.all { !it.enable }) {
                    it.enable = false
                }
            }
            if (it.field == "lineInternalInfo") {
                val item4 = oppoFilterDataList.filter {
                    it.group == "InternalInfo"
                }
                if (item4.all { !it.enable }) {
                    it.enable = false
                }
            }
        }
    }

    /**
     * Turns search results into dialog rows, dropping results without a name or id. Role ids in
     * contactRolesC are split on ";" and each is replaced by its label from contactRolesList, or
     * kept as the raw id if no row matches. For example, "R1;R2" with only R1 labelled "Buyer"
     * gives "Buyer;R2". A null role string, record type or phone shows "-".
     */
    private fun buildRelatedItems(arr: Array<RelatedCompResp>): List<CompanyData> {
        return arr.filter {
            it.name != null && it.id != null
        }.map {
            var roleStr = ""
            if (it.contactRolesC == null) {
                roleStr = "-"
            } else {
                val strings = it.contactRolesC!!.split(";")
                strings.forEach { role ->
                    var roleName = role
                    contactRolesList.forEach { contactBean ->
                        if (contactBean.id == role) {
                            roleName = contactBean.label
                        }
                    }
                    roleStr += roleName + ";"
                }
                // Drops the ";" added after the last role. An empty contactRolesC produces just
                // ";", which is left as is because its length is 1.
                if (roleStr.length > 1) {
                    roleStr = roleStr.substring(0, roleStr.lastIndex)
                }
            }
            CompanyData(
                it.id!!,
                it.name!!,
                it.recordType?.name ?: "-",
                it.phone ?: "-",
                roleStr
            )
        }

    }

    /**
     * Runs checks in order and stops at the first failure, showing its toast: the shared row
     * validator first, then the email-or-phone rule, then the +852 length rule for each phone,
     * then both email formats.
     */
    fun validateForm(): Boolean {
        if (!ContactFormValidator.validateListingContact(this, itemContacts, contact)) {
            return false
        }
        // 个人联系人只有区号时必须填写邮箱
        val phones = contact.phone?.split(" ")
        if (isInidividual) {
            // A null mobile, one with a single part, or a code with an empty number counts as no
            // mobile, and a primary email is then required. For example, "+852 " or null without
            // an email fails.
            if (((phones?.size ?: 0) >= 2 && phones!![1].isEmpty()) || (phones?.size ?: 0) <= 1) {
                if (contact.email.isNullOrEmpty()) {
                    ToastUtil.showErrorUtil(this, requiredFieldMessage("Mobile or Primary Email"))
                    return false
                }
            }
        }
        // 公司联系人只有区号时必须填写邮箱
        val businessPhones = contact.addPhone1C?.split(" ")
        if (!isInidividual) {
            // For corporate contacts the business phone is checked instead: a code with no number,
            // or a value with no space, needs an email. A null business phone does not trigger
            // this, because its size of 0 is neither 1 nor 2 or more.
            if (((businessPhones?.size ?: 0) >= 2 && businessPhones!![1].isEmpty()) ||
                (businessPhones?.size ?: 0) == 1
            ) {
                if (contact.email.isNullOrEmpty()) {
                    ToastUtil.showErrorUtil(this, requiredFieldMessage("Mobile or Primary Email"))
                    return false
                }
            }
        }
        // For +852 a number typed after the code must be exactly 8 characters. A code alone counts
        // as no number (the save clears it); other country codes get no length check here.
        if (!contact.phone.isNullOrEmpty()) {
            contact.phone?.split(" ")?.let { list ->
                if (list.size >= 2 && list.last().isNotEmpty() && list[0] == "+852" && list.last().length != 8) {
                    ToastUtil.showErrorUtil(this, invalidHongKongPhoneMessage("Mobile"))
                    return false
                }
            }
        }
        // The same +852 rule is applied to the three additional phones, each reported under its
        // own display name.
        if (!contact.addPhone1C.isNullOrEmpty()) {
            contact.addPhone1C?.split(" ")?.let { list ->
                if (list.size >= 2 && list.last().isNotEmpty() && list[0] == "+852" && list.last().length != 8) {
                    ToastUtil.showErrorUtil(this, invalidHongKongPhoneMessage("Business Phone"))
                    return false
                }
            }
        }
        if (!contact.addPhone2C.isNullOrEmpty()) {
            contact.addPhone2C?.split(" ")?.let { list ->
                if (list.size >= 2 && list.last().isNotEmpty() && list[0] == "+852" && list.last().length != 8) {
                    ToastUtil.showErrorUtil(this, invalidHongKongPhoneMessage("Home Phone"))
                    return false
                }
            }
        }
        if (!contact.addPhone3C.isNullOrEmpty()) {
            contact.addPhone3C?.split(" ")?.let { list ->
                if (list.size >= 2 && list.last().isNotEmpty() && list[0] == "+852" && list.last().length != 8) {
                    ToastUtil.showErrorUtil(this, invalidHongKongPhoneMessage("Other Phone"))
                    return false
                }
            }
        }
        // Email fields are format-checked only when they are non-empty.
        if (!contact.email.isNullOrEmpty() && !ValidatorUtil.isEmail(contact.email)) {
            ToastUtil.showErrorUtil(this, invalidFormatMessage("Primary Email"))
            return false
        }
        if (!contact.addEmail1C.isNullOrEmpty() && !ValidatorUtil.isEmail(contact.addEmail1C)) {
            ToastUtil.showErrorUtil(this, invalidFormatMessage("Secondary Email"))
            return false
        }
        return true
    }

    /**
     * Recording the row makes onActivityResult append the uploaded file to the contact's file list
     * rather than to a custom field.
     */
    override fun onSelectFile(itemValue: ItemContactBean) {
        currentItem = itemValue
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(intent, 99)
    }

    /**
     * Source fields search Lead, Contact or Campaign records through searchSource. Related company
     * and representative fields search Contact records, with a third value of "Contact" plus the
     * field name, such as "ContactRelated_Company__c". Other fields, or a null field name, send
     * nothing. currentItem is kept so the result dialogs in observeRequest know which field to
     * fill.
     */
    override fun onLookupSearch(item: ItemContactBean, searchText: String) {
        currentItem = item
        val field = item.key?.field
        field ?: return
        if (field == "Source_Lead__c") {
            // The loading indicator is dismissed by the observers in observeRequest.
            showLoading()
            contactsAddViewModel.searchSource(
                LookupFieldSearchReqData("Lead", searchText)
            )
            return
        } else if (field == "Source_Contact__c") {
            showLoading()
            contactsAddViewModel.searchSource(
                LookupFieldSearchReqData("Contact", searchText)
            )
            return
        } else if (field == "Source_Campaign__c") {
            showLoading()
            contactsAddViewModel.searchSource(
                LookupFieldSearchReqData("Campaign", searchText)
            )
            return
        }
        if (field == "Related_Representative__c" || field == "Related_Company__c") {
            showLoading()
            contactsAddViewModel.search(
                LookupFieldSearchReqData(
                    "Contact",
                    searchText,
                    "Contact${item.key?.field}"
                )
            )
        }

    }

    /**
     * Handles only Tags__c and Contact_Roles__c, treating selectContents as a list of ids. For
     * roles, the ids are turned into the matching rows, and ids with no matching row are dropped.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onMultipleSelect(item: ItemContactBean, selectContents: List<*>?, type: String) {
        // 多选
        val field: String? = item.key?.field
        if (field.isNullOrEmpty()) return
        when (field) {
            "Tags__c" -> {
                showTagsDialog(
                    tagsList.toList(), item, selectContents as MutableList<String>?
                )
            }

            "Contact_Roles__c" -> {
                val listID = selectContents as MutableList<String>? ?: mutableListOf()
                val selectList = contactRolesList.filter {
                    listID.contains(it.id)
                }.toList()
                showRolesDialog(
                    contactRolesList.toList(), item, selectList
                )
            }
        }
    }

    /**
     * Chooses the option list and dialog by field: meta pick-list rows for rating and salutation,
     * the shared phone-code list for all five phone fields, and pick-list data for the rest. Any
     * other field opens nothing.
     */
    override fun onSingleSelect(item: ItemContactBean, selectContent: String?) {
        val field = item.key?.field
        field ?: return
        when (field) {
            "Rating__c" -> {
                showSingleSelectDialog(ratingList, item, selectContent)
            }
            "WhatsApp_New__c", "Add_Phone_1__c", "Add_Phone_2__c", "Add_Phone_3__c", "Phone" -> {
                showPhoneDialog(phoneList, item, selectContent)
            }
            "Nationality__c" -> {
                showPickDialog(nationalityList, item, selectContent)
            }
            "Preference_Way__c" -> {
                showPickDialog(preferenceWayList, item, selectContent)
            }
            "Language__c" -> {
                showPickDialog(languageList, item, selectContent)
            }
            "Salutation" -> {
                showSingleSelectDialog(salutationList, item, selectContent)
            }
            "Type__c" -> {
                showPickDialog(typeList, item, selectContent)
            }
            "Industry__c" -> {
                showPickDialog(industryList, item, selectContent)
            }
            "Contact_Source__c" -> {
                showPickDialog(contactSourceList, item, selectContent)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showRolesDialog(
        allList: List<DefaultFilterRow>,
        item: ItemContactBean?,
        selectList: List<DefaultFilterRow>
    ) {
        // Stores the chosen rows as their ids joined with ";", such as "R1;R3". A null result
        // stores null.
        MetaPickListRolesMutipleDialog(allList, selectList.toMutableList()) {
            when (item?.key?.field) {
                "Contact_Roles__c" -> contact.contactRolesC =
                    it?.map { row -> row.id }?.toList()?.joinToString(";")
            }
            refreshAdapter()
        }.show(supportFragmentManager, "showSelectMultipleDialog")
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showTagsDialog(
        allList: List<PickListData>,
        item: ItemContactBean?,
        itemDefault: List<String>?
    ) {
        // The row key's multipleLimit is passed to the dialog, and the chosen ids are joined with
        // ";" into tagsC.
        val multipleLimit = item?.key?.multipleLimit
        BottomSelectPickMultipleDialog(
            allList, itemDefault?.toMutableList(), multipleLimit
        ) {
            val selectStr = StringUtil.listToStringWithSymbol(it, ";")
            when (item?.key?.field) {
                "Tags__c" -> item?.value?.contact?.tagsC = selectStr
            }
            refreshAdapter()
        }.show(supportFragmentManager, "showMultiplePickDialog")
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showSingleSelectDialog(
        list: List<DefaultFilterRow>?,
        item: ItemContactBean?,
        selectContent: String?
    ) {
        // Picking the value that is already set clears it, so the dialog works as a toggle. A null
        // list opens nothing.
        list?.let { itList ->
            MetaPickListSingleSelectDialog(itList, selectContent) {
                when (item?.key?.field) {
                    "Salutation" -> {
                        if (item?.value?.contact?.salutation == it?.id) {
                            item?.value?.contact?.salutation = null
                        } else {
                            item?.value?.contact?.salutation = it?.id
                        }
                    }

                    "Rating__c" -> {
                        if (item?.value?.contact?.rating == it?.id) {
                            item?.value?.contact?.rating = null
                        } else {
                            item?.value?.contact?.rating = it?.id
                        }
                    }
                }
                refreshAdapter()
            }.show(supportFragmentManager, "showSelectSingleDialog")
        }
    }

    private fun showPhoneDialog(
        list: List<DefaultFilterRow>,
        item: ItemContactBean?,
        selectContent: String?
    ) {
        // The chosen row's id becomes the new country code through applyCountryCode; the row must
        // have a field name.
        SelectPhoneDialog(list.toMutableList(), selectContent) {
            applyCountryCode(item?.key?.field!!, it?.id)
        }.show(supportFragmentManager, "showSelectPhoneDialog")
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showPickDialog(
        list: MutableList<PickListData>?,
        item: ItemContactBean?,
        selectContent: String?
    ) {
        list?.let { itList ->
            BottomSelectPickDialog(itList, selectContent) {
                // The dialog returns an index into the list it was given. Every field except
                // Contact_Source__c toggles, so picking the current id clears it. The contact
                // source is always set, together with its display value.
                val pickBean = itList[it]
                when (item?.key?.field) {
                    "Nationality__c" -> if (item?.value?.contact?.nationalityC == pickBean.id) {
                        item?.value?.contact?.nationalityC = null
                    } else {
                        item?.value?.contact?.nationalityC = pickBean.id
                    }

                    "Preference_Way__c" ->
                        if (item?.value?.contact?.preferenceWayC == pickBean.id) {
                            item?.value?.contact?.preferenceWayC = null
                        } else {
                            item?.value?.contact?.preferenceWayC = pickBean.id
                        }

                    "Language__c" -> if (item?.value?.contact?.languageC == pickBean.id) {
                        item?.value?.contact?.languageC = null
                    } else {
                        item?.value?.contact?.languageC = pickBean.id
                    }

                    "Type__c" -> if (item?.value?.contact?.typeC == pickBean.id) {
                        item?.value?.contact?.typeC = null
                    } else {
                        item?.value?.contact?.typeC = pickBean.id
                    }

                    "Industry__c" -> if (item?.value?.contact?.industryC == pickBean.id) {
                        item?.value?.contact?.industryC = null
                    } else {
                        item?.value?.contact?.industryC = pickBean.id
                    }

                    "Contact_Source__c" -> {
                        item?.value?.contact?.contactSourceC = pickBean.id
                        item?.value?.contact?.showContactSourceC = pickBean.valueC
                    }
                }

                refreshAdapter()
            }.show(supportFragmentManager, "showSelectSingleDialog")
        }
    }

    /**
     * Hides the keyboard, then redraws all rows so that values written directly into contact
     * become visible.
     */
    override fun refreshAdapter() {
        hideKeyboard()
        adapter.notifyDataSetChanged()
    }

    /**
     * Both flags must be true before add-mode defaults are applied. Each one is set by its own
     * observer on a non-empty list.
     */
    private var pickListLoaded: Boolean = false
    private var metaPickListLoaded: Boolean = false

    fun sortPickListData(showData: MutableList<PickListData>) {
        // Sorts the list in place by value using PickListValueComparator.
        Collections.sort(showData, PickListValueComparator())
    }

    fun sortDefaultFilterRows(showData: MutableList<DefaultFilterRow>) {
        // Sorts the list in place by label using DefaultFilterRowLabelComparator.
        Collections.sort(showData, DefaultFilterRowLabelComparator())
    }

    /**
     * Clears the seven lists first, so a repeated emission replaces entries rather than appending
     * them. Each entry is then routed by filterFieldasC, and entries with unknown keys are
     * dropped. Only the type and source lists are sorted, and all lists go to the adapter after
     * sorting.
     */
    fun applyPickList(arr: Array<PickListData>) {
        tagsList.clear()
        languageList.clear()
        contactSourceList.clear()
        nationalityList.clear()
        industryList.clear()
        preferenceWayList.clear()
        typeList.clear()
        arr.forEach {
            when (it.filterFieldasC) {
                "ContactTags__c" -> {
                    tagsList.add(it)
                }

                "ContactType__c" -> {
                    typeList.add(it)
                }

                "ContactNationality__c" -> {
                    nationalityList.add(it)
                }

                "ContactIndustry__c" -> {
                    industryList.add(it)
                }

                "ContactContact_Source__c" -> {
                    contactSourceList.add(it)
                }

                "ContactPreference_Way__c" -> {
                    preferenceWayList.add(it)
                }

                "ContactLanguage__c" -> {
                    languageList.add(it)
                }
            }
        }

        if (typeList.isNotEmpty()) {
            sortPickListData(typeList)
        }
        if (contactSourceList.isNotEmpty()) {
            sortPickListData(contactSourceList)
        }
        adapter.setTagsList(tagsList)
        adapter.setContactSourceList(contactSourceList)
        adapter.setNationalityList(nationalityList)
        adapter.setLanguageList(languageList)
        adapter.setIndustryList(industryList)
        adapter.setPreferenceWayList(preferenceWayList)
        adapter.setTypeList(typeList)
    }

    /**
     * Routes each entry by key into the matching list, skipping entries whose row conversion gives
     * null. Phone codes are collected in a local list, passed through dedupeDefaultRows and sorted
     * by label before they replace phoneList. Currency entries use the FilterRow form instead. In
     * this method, only the gender, phone, rating and salutation lists are handed to the adapter.
     */
    fun applyMetaPickList(arr: Array<MetaPickListData>) {
        val phones = mutableListOf<DefaultFilterRow>()
        contactRolesList.clear()
        inspectionList.clear()
        viewedPropertiesList.clear()
        genderList.clear()
        ratingList.clear()
        salutationList.clear()
        categoryList.clear()
        agreementList.clear()
        buyerTypeList.clear()
        leadStatusList.clear()
        leadSourceList.clear()
        arr.forEach {
            val item = it.toDefaultFilterRow()
            when (it.key) {
                "Contact,Contact_Roles__c" -> {
                    item?.let {
                        contactRolesList.add(it)
                    }
                }
                "Contact,Inspection__c" -> {
                    item?.let {
                        inspectionList.add(it)
                    }
                }
                "Contact,Viewed_Properties__c" -> {
                    item?.let {
                        viewedPropertiesList.add(it)
                    }
                }
                "Contact,Gender__c" -> {
                    item?.let {
                        genderList.add(it)
                    }
                }
                "Contact,Rating__c" -> {
                    item?.let {
                        ratingList.add(it)
                    }
                }
                "Contact,Phone" -> {
                    item?.let {
                        phones.add(it)
                    }
                }
                "Contact,Salutation" -> {
                    item?.let {
                        salutationList.add(it)
                    }
                }
                "Contact,Category__c" -> {
                    item?.let {
                        categoryList.add(it)
                    }
                }
                "Contact,Agreement__c" -> {
                    item?.let {
                        agreementList.add(it)
                    }
                }
                "Contact,Buyer_Type__c" -> {
                    item?.let {
                        buyerTypeList.add(it)
                    }
                }
                "Contact,Lead_Status__c" -> {
                    item?.let {
                        leadStatusList.add(it)
                    }
                }
                "Contact,LeadSource" -> {
                    item?.let {
                        leadSourceList.add(it)
                    }
                }
                "Listing__c,CurrencyIsoCode" -> {
                    val fitem = it.toFilterRow()
                    fitem?.let {
                        currencyRows.add(fitem)
                    }
                }
                "Contact,RecordTypeId" -> {
                    // Record-type rows replace the built-in ids: the row labelled IS_PERSONAL
                    // supplies the individual id, and a row with any other label supplies the
                    // corporate id.
                    item?.let { row ->
                        if (row.label == IS_PERSONAL) {
                            individualRecordTypeId = row.id
                        } else {
                            corporateRecordTypeId = row.id
                        }
                    }
                }
            }
        }
        phoneList = PickListFilterBuilder.dedupeDefaultRows(phones).toMutableList()
        sortDefaultFilterRows(phoneList)
        adapter.setGenderList(genderList)
        adapter.setPhoneList(phoneList)
        adapter.setRatingList(ratingList)
        adapter.setSalutationList(salutationList)
    }

    //编辑跟添加
    private var editMode: Boolean = false


    /**
     * The view model whose lookup results observeRequest observes.
     */
    private val viewModel: ContactsAddViewModel by viewModel()
    private val emptyViewModel: EmptyContactViewModel by viewModel()

    // Orders filter rows alphabetically by label
    private val filterRowComparator = object : Comparator<DefaultFilterRow> {
        override fun compare(o1: DefaultFilterRow, o2: DefaultFilterRow): Int {
            return o1.label!!.compareTo(o2.label!!)
        }
    }

    // Orders pick list entries alphabetically by value
    private val pickListComparator = object : Comparator<PickListData> {
        override fun compare(o1: PickListData, o2: PickListData): Int {
            return o1.valueC!!.compareTo(o2.valueC!!)
        }
    }

    private fun initViewEvent() {
        observeRequest()
    }

    /**
     * Each response dismisses the loading indicator. On success the results are converted through
     * toCompanyDataList and shown in a picker, and the choice is written into contact for the
     * field named by currentItem. A failure only shows a non-blank message.
     */
    private fun observeRequest(){
        viewModel.relatedCompsSource.observe(this, Observer { resp ->
            dismissLoading()
            if (resp.dataState == DataState.STATE_SUCCESS) {
                val list = ArrayList<FilterRow>()
                resp.data?.dataobj?.let { dataobj ->
                    toCompanyDataList(dataobj).map {
                        // Each row carries its CompanyData, which the selection callback reads
                        // back from row.data.
                        list.add(FilterRow(it.id, it.name, "", it))
                    }
                }
                SearchSourceDialog(list) { row ->
                    // Only one source reference is kept, the others are cleared
                    when (currentItem?.key?.field) {
                        "Source_Lead__c" -> {
                            // A null choice, or a row without CompanyData, changes nothing.
                            if (row?.data is CompanyData) {
                                val companyData = row.data as CompanyData
                                contact.sourceLeadC = companyData.id
                                contact.sourceLeadName = companyData.name
                                contact.sourceContactC = null
                                contact.sourceCampaignC = null
                            }
                        }
                        "Source_Campaign__c" -> {
                            if (row?.data is CompanyData) {
                                val companyData = row.data as CompanyData
                                contact.sourceCampaignC = companyData.id
                                contact.sourceCampaignName = companyData.name
                                contact.sourceLeadC = null
                                contact.sourceContactC = null
                            }
                        }
                        "Source_Contact__c" -> {
                            if (row?.data is CompanyData) {
                                val companyData = row.data as CompanyData
                                contact.sourceContactC = companyData.id
                                contact.sourceContactName = companyData.name
                                contact.sourceLeadC = null
                                contact.sourceCampaignC = null
                            }
                        }
                    }
                    refreshAdapter()
                }.show(supportFragmentManager, "showLookUpDialog")
            } else {
                if (!resp.msg.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(this, resp.msg!!)
                }
            }
        })

        viewModel.relatedComps.observe(this, Observer { resp ->
            dismissLoading()
            if (resp.dataState == DataState.STATE_SUCCESS) {
                val rows = resp.data?.dataobj?.let { dataobj ->
                    toCompanyDataList(dataobj).map {
                        FilterRow(it.id, it.name, "", it)
                    }
                }
                // Company and representative choices store the id and the display name and leave
                // the other references untouched.
                SearchCompanyDialog(rows?.toMutableList()) { row ->
                    when (currentItem?.key?.field) {
                        "Related_Company__c" -> {
                            if (row?.data is CompanyData) {
                                val companyData = row.data as CompanyData
                                contact.relatedCompanyC = companyData.id
                                contact.showRelatedCompanyC = companyData.name
                            }
                        }
                        "Related_Representative__c" -> {
                            if (row?.data is CompanyData) {
                                val companyData = row.data as CompanyData
                                contact.relatedRepresentativeC = companyData.id
                                contact.showRelatedRepresentativeC = companyData.name
                            }
                        }
                    }
                    refreshAdapter()
                }.show(supportFragmentManager, "showLookUpDialog")
            } else {
                if (!resp.msg.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(this, resp.msg!!)
                }
            }
        })
    }

    /**
     * Delegates to buildRelatedItems, so both lookup dialogs share the same filtering and role
     * labels.
     */
    private fun toCompanyDataList(list: Array<RelatedCompResp>): List<CompanyData> {
        return buildRelatedItems(list)
    }

}

/*
 * Drives a screen that creates a new lead or edits an existing one, switching to edit mode when
 * the intent carries a non-empty "id". initBeforeViews sets up the mode and loads a JSON field
 * definition, which org settings adjust before it becomes the rows of NewLeadAddAdapter.
 * initBeforeViews also starts the pick-list and detail queries. The initData observers fill the
 * option lists. They then put defaults into the shared lead in add mode, or copy the loaded record
 * into it in edit mode. The adapter's ItemActionListener callbacks open pick, phone-code, lookup
 * and file dialogs, which write into that same lead. The save button validates the lead,
 * normalizes the phone values, serializes the custom fields and sends the request; the result
 * either opens the duplicate screen or finishes this one.
 */
package com.priratec.lead

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.priratec.common.base.adapter.CustomItemAdapter
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.CommercialFileBean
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
import com.priratec.common.view.BottomSelectPickDialog
import com.priratec.common.view.BottomSelectPickMultipleDialog
import com.priratec.common.widget.MetaPickListSingleSelectDialog
import com.priratec.common.widget.SelectPhoneDialog
import com.priratec.contact.bean.RelatedCompResp
import com.priratec.contact.databinding.ActivityNewContactAddInfoBinding
import com.priratec.lead.adapter.NewLeadAddAdapter
import com.priratec.lead.bean.CIRDLead
import com.priratec.lead.bean.ItemLeadBean
import com.priratec.lead.bean.LeadCIRDCustom
import com.priratec.lead.bean.LeadDetailsResp
import com.priratec.lead.bean.LeadInsertReqData
import com.priratec.lead.eu19.EU19LeadAddInfoActivity
import com.priratec.lead.model.EmptyLeadViewModel
import com.priratec.lead.model.LeadsAddViewModel
import com.priratec.listing.bean.request.LookupFieldSearchReqData
import com.priratec.net.bean.base.DataState
import com.priratec.net.bean.sys.CustomLabel
import com.priratec.util.ARouterUtils
import com.priratec.util.StringUtil
import app.common.base.LiveEventBus
import app.common.base.SessionState
import app.image.ImageListCallback
import app.image.PhotoPicker
import app.image.PhotoUploader
import app.listing.filter.CompanyData
import coil.load
import coil.transform.CircleCropTransformation
import app.listing.filter.PickListFilterBuilder
import app.lead.validation.LeadValidator
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Collections

/**
 * @Description: Add/Edit Lead - Main entry
 * 1. edit initial data
 * 2. general UI based on json data
 * 3. file upload callback
 * 4. validation
 * 5. custom field logic
 * 6. save data
 */
@Route(path = "/lead/NewLeadAddInfoActivity")
class NewLeadAddInfoActivity : BaseActivity<ActivityNewContactAddInfoBinding>(), NewLeadAddAdapter.ItemActionListener {
    /**
     * Each helper dispatches on the runtime type. For this activity it reads private state
     * directly. Any other activity is cast to EU19LeadAddInfoActivity, so callers must pass one of
     * these two screens.
     */
    companion object {
        const val INDIVIDUAL_TYPE = "Individual"
        const val CORPORATE_TYPE = "Corporate"
        /**
         * Sent as the LeadCIRDCustom action on every save from this screen.
         */
        const val ACTION_VALIDATE_SAVE = "validateSave"
        const val ACTION_SAVE_IGNORE_DUP = "saveIgnoreDup"
        /**
         * Compared with the status of the save response in initData: "duplicate" opens the
         * duplicate screen and "saved" finishes this one.
         */
        const val STATUS_SAVED = "saved"
        const val STATUS_DUPLICATE = "duplicate"

        /**
         * The value of actionType. It is passed to the duplicate screen as DUPLICATE_TYPE and
         * decides whether a successful save opens the detail screen.
         */
        const val LEAD_ADD_MODE = "LEAD_ADD"
        const val LEAD_EDIT_MODE = "LEAD_EDIT"

        /** The form row whose lookup or file pick is in progress (on this screen or the EU19 one). */
        fun peekCurrentItem(activity: BaseActivity<*>): ItemLeadBean? =
            if (activity is NewLeadAddInfoActivity) activity.currentItem else EU19LeadAddInfoActivity.getSelectedItem(activity as EU19LeadAddInfoActivity)

        /** The lead that the form fills and saves. */
        fun peekLeadModel(activity: BaseActivity<*>): CIRDLead =
            if (activity is NewLeadAddInfoActivity) activity.lead else EU19LeadAddInfoActivity.getLeadCird(activity as EU19LeadAddInfoActivity)

        /** The related companies found, as the rows of the lookup dialog. */
        fun convertRelatedComps(activity: BaseActivity<*>, comps: Array<RelatedCompResp>): List<CompanyData> =
            if (activity is NewLeadAddInfoActivity) activity.toRelatedContacts(comps) else EU19LeadAddInfoActivity.toRelatedCompItems(comps)
    }

    /**
     * Set by the two pick-list observers in initData. Add-mode defaults are applied only once both
     * are true, and again on each later delivery that finds both true.
     */
    private var metaPickListLoaded = false
    private var pickListLoaded = false
    /**
     * Comes from the intent extra "id"; a non-empty value switches the screen to edit mode in
     * initBeforeViews.
     */
    private var leadId: String? = null
    /**
     * Created in setupFormForMode. refreshAdapter, fillLeadFields and both apply methods use it,
     * so they must not run before setupFormForMode has been called.
     */
    private lateinit var adapter: NewLeadAddAdapter
    private lateinit var saveLoading: SaveLoadingDialog
    private lateinit var uploadFileLoading: LoadingDialog

    /**
     * The row that a pending file pick or lookup belongs to. When it is null, onActivityResult
     * hands the picked file to customFieldAdapter instead of the lead's files.
     */
    private var currentItem: ItemLeadBean? = null
    /**
     * Kept from the edit-mode detail response so that buildCustomItems can read the stored custom
     * field JSON, even when the custom units arrive later.
     */
    private var leadDetails: LeadDetailsResp? = null

    /**
     * Field definitions from a JSON asset, chosen by record type and then changed in place by
     * applyFormFieldSettings.
     */
    private var formFields: List<OppoFilterData> = arrayListOf()
    /**
     * One row per enabled field, in definition order. The same list instance is handed to the
     * adapter as its data.
     */
    private val leadItems = ArrayList<ItemLeadBean>()

    /**
     * The save request body. Its lead is pointed at the lead field before the rows are built, and
     * again just before saving.
     */
    private var leadInsertReq: LeadInsertReqData = LeadInsertReqData()
    private var lead: CIRDLead = CIRDLead()

    private val leadsAddViewModel: LeadsAddViewModel by viewModel()
    private val emptyLeadViewModel: EmptyLeadViewModel by viewModel()

    /**
     * Starts from the intent extra and picks the form layout. In edit mode fillLeadFields resets
     * it from the record type, and that value then drives validation and the save-time clearing of
     * fields.
     */
    private var isIndividual: Boolean = true

    /**
     * Key under which a successful save posts the new id. initData observes the same literal key
     * and finishes the screen when a value arrives.
     */
    private var saveEventKey = "leadSave"
    private var actionType = LEAD_ADD_MODE

    /**
     * True until initBeforeViews finds a non-empty id. It selects defaults versus loaded values in
     * fillLeadFields and buildCustomItems.
     */
    private var addMode = true

    /**
     * Holds the custom field rows. On save, its row values go through convertCustomFields and are
     * stored as JSON in lead.customFieldsC.
     */
    private var customFieldAdapter = CustomItemAdapter(this)
    /**
     * Lead custom field labels from the session, reduced in setupFormForMode to those enabled for
     * the current record type. It stays null when the session has no mapping.
     */
    private var customLabels: List<CustomLabel>? = null

    /**
     * Currency rows taken from the "Listing__c,CurrencyIsoCode" meta pick list and passed to
     * customFieldAdapter.
     */
    private var filterRows = mutableListOf<FilterRow>()

    /**
     * Options for the multi-select Tags__c field, refilled on each applyPickLists call.
     */
    var tagOptions = mutableListOf<PickListData>()

    /**
     * Single-select option lists, cleared and refilled by applyPickLists. Entries flagged defaultC
     * supply the add-mode defaults in fillLeadFields.
     */
    val leadSourceOptions = mutableListOf<PickListData>()
    val languageOptions = mutableListOf<PickListData>()
    val nationalityOptions = mutableListOf<PickListData>()
    val industryOptions = mutableListOf<PickListData>()
    val preferenceWayOptions = mutableListOf<PickListData>()
    val typeOptions = mutableListOf<PickListData>()
    val deadLeadDetailOptions = mutableListOf<PickListData>()

    /**
     * Rows from the meta pick lists, cleared and refilled by applyMetaPickLists.
     * contactRoleFilters turns role ids into labels in toRelatedContacts.
     */
    val contactRoleFilters = mutableListOf<DefaultFilterRow>()
    val accountFilters = mutableListOf<DefaultFilterRow>()
    val campaignFilters = mutableListOf<DefaultFilterRow>()
    val addressFilters = mutableListOf<DefaultFilterRow>()
    val genderFilters = mutableListOf<DefaultFilterRow>()
    val ratingFilters = mutableListOf<DefaultFilterRow>()
    /**
     * The deduplicated form of phoneFilters. It is used by every phone-code dialog and for the
     * default phone code in add mode.
     */
    var phoneDisplayFilters: List<DefaultFilterRow> = mutableListOf()
    val categoryFilters = mutableListOf<DefaultFilterRow>()
    val statusFilters = mutableListOf<DefaultFilterRow>()
    val leadSourceFilters = mutableListOf<DefaultFilterRow>()
    val phoneFilters = mutableListOf<DefaultFilterRow>()

    private fun buildCorrectNumberMessage(title: String): String {
        return String.format("%s %s", "["+title+"]"+" - ", getString(R.string.correct_number_code))
    }

    /**
     * Produces "[Mobile] -  " followed by the string resource. The bracket part already ends in "
     * - ", and the format adds one more space before the resource text.
     */
    private fun buildHongKongNumberMessage(title: String): String {
        return String.format("%s %s", "["+title+"]"+" - ", getString(R.string.correct_number_hongkong))
    }

    private fun buildPhoneValidatorMessage(title: String): String {
        return String.format("%s %s", "["+title+"]"+" - ", getString(R.string.correct_phone_validator))
    }

    /**
     * Needs isIndividual to be settled and leadInsertReq.lead to be set first, because the rows
     * are built with leadInsertReq. It highlights the chosen record-type tab, builds the rows from
     * the matching asset and sets up the custom field section.
     */
    private fun setupFormForMode() {
        if (isIndividual) {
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

        // The individual and corporate forms come from different asset files. The same path later
        // applies org settings and the enabled filter to either one.
        formFields = if (isIndividual) {
            GetGsonDataUtil.getOppoFilterData("form-lead-new-fields.json", this)
        } else {
            GetGsonDataUtil.getOppoFilterData("form-corporate-lead-new-fields.json", this)
        }

        // Refer to the configuration in the org on the UI
        applyFormFieldSettings()

        // This must follow applyFormFieldSettings, since that call can switch enable off for a
        // field or for a group divider.
        formFields.filter { it.enable == true }.forEach { leadItems.add(ItemLeadBean(it, leadInsertReq)) }

        adapter = NewLeadAddAdapter(this)
        adapter.data = leadItems

        viewDataBinding.rvContact.adapter = adapter

        // customFields
        customLabels = SessionState.systemInfo?.customFieldsMapping?.lead?.toList()
        // Labels whose enabled flag is null count as disabled here, because only an explicit true
        // passes the filter.
        customLabels = if (isIndividual) {
            customLabels?.filter { it.enabledIndividual == true }
        } else {
            customLabels?.filter { it.enabledCorporate == true }
        }

        // The custom field block stays hidden when there are no labels, whether the list is null
        // or empty.
        if (customLabels == null || customLabels!!.isEmpty()) {
            viewDataBinding.llCustomField.visibility = View.GONE
        } else {
            viewDataBinding.llCustomField.visibility = View.VISIBLE
        }

        // Only labels with a field name are requested. The units come back through
        // getCustomPickList and are turned into rows by buildCustomItems.
        customLabels?.filter { it.field != null }?.map { it.field!! }?.apply {
            leadsAddViewModel.loadCustomUnits(this@NewLeadAddInfoActivity, this.toTypedArray())
        }
    }

    fun isMetaPickListLoaded(): Boolean {
        return metaPickListLoaded
    }

    fun isPickListLoaded(): Boolean {
        return pickListLoaded
    }

    fun isAddMode(): Boolean {
        return addMode
    }

    /**
     * Setters for the same flags that the initData observers set as data arrives. The add-mode
     * default fill checks both of these flags.
     */
    fun setMetaPickListLoaded(loaded: Boolean) {
        metaPickListLoaded = loaded
    }

    fun setPickListLoaded(loaded: Boolean) {
        pickListLoaded = loaded
    }

    fun setAddMode(addMode: Boolean) {
        this.addMode = addMode
    }

    /**
     * In add mode this fills defaults from the option lists; in edit mode it copies the loaded
     * record into lead. Both paths end with refreshAdapter so the rows show the new values.
     */
    private fun fillLeadFields(resp: LeadDetailsResp?) {
        if (addMode) {
            // Each phone field gets "<code> " from the default phone row, and a later default row
            // overwrites an earlier one. For example, "+852 " splits into ["+852", ""], which
            // applyPhoneCode and validation read as a code with an empty number.
            phoneDisplayFilters.forEach { item ->
                if (item.defaultC == true) {
                    lead.phone = "${item.id} "
                    lead.addPhone1C = "${item.id} "
                    lead.addPhone2C = "${item.id} "
                    lead.addPhone3C = "${item.id} "
                }
            }

            // The label only leaves the run block, and the first option flagged defaultC wins.
            // With no default option the field keeps its current value.
            run loop@{
                leadSourceOptions.filter { it.defaultC == true }.let {
                    if (it.isNotEmpty()) {
                        lead.leadSourceC = it.first().id
                        lead.showLeadSourceC = it.first().valueC

                        return@loop
                    }
                }
            }
            run loop@{
                nationalityOptions.filter { it.defaultC == true }.let {
                    if (it.isNotEmpty()) {
                        lead.nationalityC = it.first().id

                        return@loop
                    }
                }
            }

            run loop@{
                languageOptions.filter { it.defaultC == true }.let {
                    if (it.isNotEmpty()) {
                        lead.languageC = it.first().id

                        return@loop
                    }
                }
            }
            run loop@{
                preferenceWayOptions.filter { it.defaultC == true }.let {
                    if (it.isNotEmpty()) {
                        lead.preferenceWayC = it.first().id

                        return@loop
                    }
                }
            }
            run loop@{
                industryOptions.filter { it.defaultC == true }.let {
                    if (it.isNotEmpty()) {
                        lead.industryC = it.first().id

                        return@loop
                    }
                }
            }
            run loop@{
                typeOptions.filter { it.defaultC == true }.let {
                    if (it.isNotEmpty()) {
                        lead.typeC = it.first().id

                        return@loop
                    }
                }
            }
        } else {
            // A null response in edit mode changes nothing but still refreshes the adapter.
            if (resp != null) {
                resp.id?.let { lead.id = it }

                lead.recordTypeC = resp.recordTypeC
                // Only the exact value "Individual" counts as individual; any other record type,
                // null included, is treated as corporate.
                isIndividual = resp.recordTypeC == INDIVIDUAL_TYPE

                resp.photoURLC?.let {
                    lead.photoURLC = it

                    // The stored photo path becomes a loadable URL through
                    // SessionState.buildApiUrl. Coil shows the default image while loading and on
                    // error, and crops the result to a circle.
                    val imageUrl = SessionState.buildApiUrl(it)
                    viewDataBinding.addContactCamera.let { imageView ->
                        imageView.load(imageUrl) {
                            placeholder(R.mipmap.img_user_default)
                            error(R.mipmap.img_user_default)
                            transformations(CircleCropTransformation())
                        }
                    }
                }

                // A null flag in the response becomes false on the lead, the same as for
                // subscribeC below.
                lead.hasOptedOutOfEmail = resp.hasOptedOutOfEmail == true
                lead.rating = resp.rating
                lead.typeC = resp.typeC
                lead.status = resp.status
                lead.deadLeadDetailC = resp.deadLeadDetailC

                lead.company = resp.company
                lead.contactPersonC = resp.contactPersonC
                lead.firstName = resp.firstName
                lead.lastName = resp.lastName
                lead.localNameC = resp.localNameC
                lead.genderC = resp.genderC
                lead.languageC = resp.languageC
                lead.nationalityC = resp.nationalityC
                lead.idNumberC = resp.idNumberC
                lead.weChatIDC = resp.weChatIDC
                lead.facebookC = resp.facebookC
                lead.instagramC = resp.instagramC
                lead.tikTokC = resp.tikTokC
                lead.twitterC = resp.twitterC
                lead.youTubeC = resp.youTubeC
                lead.linkedInC = resp.linkedInC
                lead.whatsAppNewC = resp.whatsAppNewC

                lead.email = resp.email
                lead.addEmail1C = resp.addEmail1C

                lead.country = resp.country
                lead.title = resp.title
                lead.website = resp.website
                lead.dateFirstMetC = resp.dateFirstMetC
                lead.categoryC = resp.categoryC
                lead.tagsC = resp.tagsC
                lead.preferenceWayC = resp.preferenceWayC
                lead.preferredAddressesC = resp.preferredAddressesC
                lead.status = resp.status
                lead.industryC = resp.industryC

                lead.leadSourceC = resp.leadSourceC
                // The display names come from the related objects in the response. When a related
                // object is missing, the name stays null even though the id is set.
                lead.showLeadSourceC = resp.leadSourceR?.valueC
                lead.sourceLeadC = resp.sourceLeadC
                lead.sourceLeadName = resp.sourceLeadR?.name
                lead.sourceContactC = resp.sourceContactC
                lead.sourceContactName = resp.sourceContactR?.name
                lead.sourceCampaignC = resp.sourceCampaignC
                lead.sourceCampaignName = resp.sourceCampaignR?.name

                lead.filesC = resp._filesC
                lead.description = resp.description
                lead.subscribeC = resp.subscribeC == true

                lead.customFieldsC = resp._customFieldsC

                lead.phone = resp.phone
                lead.addPhone1C = resp.addPhone1C
                lead.addPhone2C = resp.addPhone2C
                lead.addPhone3C = resp.addPhone3C

                // The form stays editable for the two admin role names and for the record owner.
                // Any other user gets a read-only form, and the lead source is also locked when
                // the record already has one.
                if (!addMode) {
                    if (SessionState.rolesParm.roleName() == "System Admin" ||
                        SessionState.rolesParm.roleName() == "Company Admin" ||
                        resp.ownerId == SessionState.loginResp?.userInfo?.id ||
                        resp.ownerId == SessionState.loginResp?.userInfo?.id
                    ) {
                        adapter.setReadOnly(false)
                    } else {
                        adapter.setReadOnly(true)

                        if (resp.leadSourceC != null) {
                            adapter.setLeadSourceEnabled(false)
                        }
                    }
                }
            }
        }

        refreshAdapter()
    }

    /**
     * lead validation
     */
    fun validateLead(): Boolean {
        // LeadValidator runs first. After that, each check shows one toast and returns at the
        // first failure, so the order of the checks decides which message the user sees.
        if (!LeadValidator.validateLead(this, leadItems, lead)) return false

        // Source Type: show detail input field judgement
        if (lead.showLeadSourceC == "Marketing") {
            if (lead.sourceCampaignC.isNullOrEmpty()) {
                ToastUtil.showErrorUtil(this, buildSaveFailedMessage("Source Campaign"))
                return false
            }
        }

        if (lead.showLeadSourceC == "Client Referral" || lead.showLeadSourceC == "Distributor") {
            // The adapter's sourceType chooses whether a referral needs a source contact or a
            // source lead. Each branch checks only the matching id.
            if (adapter.sourceType == "Contact") {
                if (lead.sourceContactC.isNullOrEmpty()) {
                    ToastUtil.showErrorUtil(this, buildSaveFailedMessage("Source Contact"))
                    return false
                }
            }
        }

        if (lead.showLeadSourceC == "Client Referral" || lead.showLeadSourceC == "Distributor") {
            if (adapter.sourceType == "Lead") {
                if (lead.sourceLeadC.isNullOrEmpty()) {
                    ToastUtil.showErrorUtil(this, buildSaveFailedMessage("Source Lead"))
                    return false
                }
            }
        }

        if (!lead.phone.isNullOrEmpty()) {
            // A value without a space splits into one part and is not checked here. A value with
            // more spaces is checked on its first and last parts only.
            lead.phone!!.split(" ").let {
                if (it.size < 2) {
                    return@let
                }

                // The Hong Kong rule applies only when the code part is "+852" and a number follows
                // it. The last space-separated part must then be exactly 8 characters. "+852 12345678"
                // passes and "+852 1234567" fails; a code alone ("+852 ") is no number (the save clears it).
                if (it[it.size - 1].isNotEmpty() && it[0] == "+852" && it[it.size - 1].length != 8) {
                    ToastUtil.showErrorUtil(this, buildHongKongNumberMessage("Mobile"))
                    return false
                }
            }
        }

        // Business, Home and Other phone follow the same code and length rule, each with its own
        // label in the message.
        if (!lead.addPhone1C.isNullOrEmpty()) {
            lead.addPhone1C!!.split(" ").let {
                if (it.size < 2) {
                    return@let
                }

                if (it[it.size - 1].isNotEmpty() && it[0] == "+852" && it[it.size - 1].length != 8) {
                    ToastUtil.showErrorUtil(this, buildHongKongNumberMessage("Business Phone"))
                    return false
                }
            }
        }

        if (!lead.addPhone2C.isNullOrEmpty()) {
            lead.addPhone2C!!.split(" ").let {
                if (it.size < 2) {
                    return@let
                }

                if (it[it.size - 1].isNotEmpty() && it[0] == "+852" && it[it.size - 1].length != 8) {
                    ToastUtil.showErrorUtil(this, buildHongKongNumberMessage("Home Phone"))
                    return false
                }
            }
        }

        if (!lead.addPhone3C.isNullOrEmpty()) {
            lead.addPhone3C!!.split(" ").let {
                if (it.size < 2) {
                    return@let
                }

                if (it[it.size - 1].isNotEmpty() && it[0] == "+852" && it[it.size - 1].length != 8) {
                    ToastUtil.showErrorUtil(this, buildHongKongNumberMessage("Other Phone"))
                    return false
                }
            }
        }

        // individual: Mobile or Primary Email is required
        val phoneList = lead.phone?.split(" ")
        if (isIndividual) {
            // An individual needs an email when Mobile holds only a code or has no space at all.
            // "+852 " gives ["+852", ""], so an email is required; "+852 12345678" needs none;
            // "12345678" gives a single part, so an email is required.
            val needEmail = if ((phoneList?.size ?: 0) >= 2) phoneList!![1].isEmpty() else (phoneList?.size ?: 0) == 1
            if (needEmail) {
                if (lead.email.isNullOrEmpty()) {
                    ToastUtil.showErrorUtil(this, buildSaveFailedMessage("Mobile or Primary Email"))
                    return false
                }
            }
        }

        val businessPhoneList = lead.addPhone1C?.split(" ")

        if (!isIndividual) {
            // Corporate leads apply the same rule to Business Phone (addPhone1C), since the save
            // clears Mobile for corporate records.
            val needEmail = if (businessPhoneList?.size != null && businessPhoneList.size >= 2) businessPhoneList[1].isEmpty() else businessPhoneList?.size == 1
            if (needEmail) {
                if (lead.email.isNullOrEmpty()) {
                    ToastUtil.showErrorUtil(this, buildSaveFailedMessage("Mobile or Primary Email"))
                    return false
                }
            }
        }

        return true
    }

    /**
     * The layout is shared with the contact screen, as the binding type shows.
     */
    override fun getLayoutId(): Int = R.layout.activity_new_contact_add_info

    /**
     * click callback of the file
     */
    override fun onFilePickRequested(itemValue: ItemLeadBean) {
        // Recording the row makes onActivityResult upload the chosen file into the lead's files.
        // Request code 99 is shared with the custom field file picker.
        currentItem = itemValue

        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(intent, 99)
    }

    /**
     * Multiple selection entry (choose in multi pick-list in form)
     */
    @Suppress("UNCHECKED_CAST")
    override fun onMultiSelectRequested(item: ItemLeadBean, selectContents: List<*>?, type: String) {
        // Only Tags__c opens a dialog here; any other field key does nothing.
        when (item.key?.field) {
            "Tags__c" -> {
                showMultiPickDialog(tagOptions.toMutableList(), item, selectContents as MutableList<String>?)
            }
        }
    }

    /**
     * popup: Multiple pick list
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showMultiPickDialog(allList: List<PickListData>, item: ItemLeadBean?, itemDefault: MutableList<String>?) {
        // The field's multipleLimit and the current selection go to the dialog. The result is
        // stored in tagsC as the ";"-separated string that StringUtil produces, and the rows are
        // refreshed.
        val multipleLimit = item?.key?.multipleLimit
        BottomSelectPickMultipleDialog(allList, itemDefault, multipleLimit) { selectList ->
            val tagSelected = StringUtil.listToStringWithSymbol(selectList, ";")
            when (item?.key?.field) {
                "Tags__c" -> {
                    item?.value?.lead?.tagsC = tagSelected
                }
            }

            refreshAdapter()
        }.show(supportFragmentManager, "showMultiplePickDialog")
    }

    /**
     * popup: single selection list
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showSingleFilterDialog(list: List<DefaultFilterRow>?, item: ItemLeadBean, selectContent: String?) {
        // A null list shows no dialog. Picking the value that is already set clears it, so the
        // dialog works as a toggle.
        list?.let {
            MetaPickListSingleSelectDialog(list, selectContent) { backRow ->
                when (item.key?.field) {
                    "Rating" -> {
                        if (item.value?.lead?.rating == backRow?.id) {
                            item.value?.lead?.rating = null
                        } else {
                            item.value?.lead?.rating = backRow?.id
                        }
                    }
                    "Status" -> {
                        if (item.value?.lead?.status == backRow?.id) {
                            item.value?.lead?.status = null
                        } else {
                            item.value?.lead?.status = backRow?.id
                        }
                    }
                }

                refreshAdapter()
            }.show(supportFragmentManager, "showSelectSingleDialog")
        }
    }

    /**
     * popup: single selection list
     */
    private fun showPhoneFilterDialog(list: List<DefaultFilterRow>, item: ItemLeadBean, selectContent: String?) {
        // The chosen row id becomes the country code of the tapped phone field through
        // applyPhoneCode. The row must have a field key.
        SelectPhoneDialog(list.toMutableList(), selectContent) { backRow ->
            applyPhoneCode(item.key?.field!!, backRow?.id)
        }.show(supportFragmentManager, "showSelectPhoneDialog")
    }

    /**
     * popup: single pick list
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showPickListDialog(list: List<PickListData>?, item: ItemLeadBean, selectContent: String?) {
        // Most fields toggle, so choosing the current id clears it. Lead_Source__c always sets the
        // value and also stores the display text that validateLead compares.
        if (list == null) return

        BottomSelectPickDialog(list, selectContent) { index ->
            val entity = list[index]
            when (item.key?.field) {
                "Nationality__c" -> {
                    if (item.value?.lead?.nationalityC == entity.id) {
                        item.value?.lead?.nationalityC = null
                    } else {
                        item.value?.lead?.nationalityC = entity.id
                    }
                }
                "Preference_Way__c" -> {
                    if (item.value?.lead?.preferenceWayC == entity.id) {
                        item.value?.lead?.preferenceWayC = null
                    } else {
                        item.value?.lead?.preferenceWayC = entity.id
                    }
                }
                "Lead_Source__c" -> {
                    item.value?.lead?.leadSourceC = entity.id
                    item.value?.lead?.showLeadSourceC = entity.valueC
                }
                "Dead_Lead_Detail__c" -> {
                    if (item.value?.lead?.deadLeadDetailC == entity.id) {
                        item.value?.lead?.deadLeadDetailC = null
                    } else {
                        item.value?.lead?.deadLeadDetailC = entity.id
                    }
                }
                "Language__c" -> {
                    if (item.value?.lead?.languageC == entity.id) {
                        item.value?.lead?.languageC = null
                    } else {
                        item.value?.lead?.languageC = entity.id
                    }
                }
                "Type__c" -> {
                    if (item.value?.lead?.typeC == entity.id) {
                        item.value?.lead?.typeC = null
                    } else {
                        item.value?.lead?.typeC = entity.id
                    }
                }
                "Industry__c" -> {
                    if (item.value?.lead?.industryC == entity.id) {
                        item.value?.lead?.industryC = null
                    } else {
                        item.value?.lead?.industryC = entity.id
                    }
                }
            }

            refreshAdapter()
        }.show(supportFragmentManager, "showSelectSingleDialog")
    }

    /**
     * file upload entry
     */
    private fun uploadFiles(item: ItemLeadBean?, filesPath: List<String>?, fileStyle: String, uploadType: String) {
        // The uploader shows a cancelable loading dialog on start and dismisses it on success or
        // error. A null or empty result changes nothing.
        PhotoUploader.getInstance().setContext(this@NewLeadAddInfoActivity)
            .setPaths(filesPath)
            .setListener(object : PhotoUploader.UploadListener {
                override fun onStart() {
                    uploadFileLoading.showDialog(this@NewLeadAddInfoActivity, isCancel = true)
                }

                override fun onSuccess(resultInfo: Array<UploadFileRsp>?) {
                    uploadFileLoading.dismissDialog()
                    if (resultInfo.isNullOrEmpty()) return

                    // AVATAR stores and shows only the first result. FILE replaces filesC with a
                    // JSON array of all results, so files uploaded earlier are not kept.
                    when (uploadType) {
                        "AVATAR" -> {
                            lead.photoURLC = resultInfo[0].fileUrl

                            val imageUrl = SessionState.buildApiUrl(resultInfo[0].fileUrl ?: "")
                            viewDataBinding.addContactCamera.let { imageView ->
                                imageView.load(imageUrl) {
                                    placeholder(R.mipmap.img_user_default)
                                    error(R.mipmap.img_user_default)
                                    transformations(CircleCropTransformation())
                                }
                            }
                        }
                        "FILE" -> {
                            val uploadFiles = arrayListOf<CommonFilesJson>()
                            resultInfo.forEach {
                                uploadFiles.add(CommonFilesJson(it.fileUrl!!, it.fileName!!, "file", ""))
                            }

                            val filesJson = Gson().toJson(uploadFiles)
                            lead.filesC = filesJson
                            refreshAdapter()
                        }
                    }
                }

                override fun onUploadResult(resultsName: List<String>?, resultsUrl: Array<String>?) {
                }

                // The loading dialog is always dismissed; a toast appears only when the error
                // carries a message.
                override fun onError(msg: String?) {
                    uploadFileLoading.dismissDialog()

                    msg?.let {
                        ToastUtil.showErrorUtil(this@NewLeadAddInfoActivity, it)
                    }
                }
            }).apply { if (uploadType == "AVATAR") this.setAvatar(true) }.upload()
    }

    /**
     * Stores the given files as the lead's files JSON
     */
    private fun saveCommercialFiles(list: List<CommercialFileBean>) {
        val files = arrayListOf<CommonFilesJson>()
        list.forEach {
            files.add(CommonFilesJson(it.urlC!!, it.name!!, "file", ""))
        }

        val filesJson = Gson().toJson(files)
        lead.filesC = filesJson
    }

    /**
     * Only the code part is replaced, and the text after the first space is kept. For example,
     * "+852 12345678" with code "+86" becomes "+86 12345678". An empty value or a value without a
     * space becomes just the code and a trailing space.
     */
    private fun applyPhoneCode(fieId: String, code: String?) {

        when (fieId) {
            "WhatsApp_New__c" -> {
                if (!StringUtil.isEmpty(lead.whatsAppNewC)) {
                    lead.whatsAppNewC!!.let {
                        if (it.contains(" ")) {
                            lead.whatsAppNewC = code + " " + it.split(" ")[1]
                        } else {
                            lead.whatsAppNewC = "$code "
                        }
                    }
                } else {
                    lead.whatsAppNewC = "$code "
                }
            }
            "Add_Phone_1__c" -> {
                if (!StringUtil.isEmpty(lead.addPhone1C)) {
                    lead.addPhone1C!!.let {
                        if (it.contains(" ")) {
                            lead.addPhone1C = code + " " + it.split(" ")[1]
                        } else {
                            lead.addPhone1C = "$code "
                        }
                    }
                } else {
                    lead.addPhone1C = "$code "
                }
            }
            "Add_Phone_2__c" -> {
                if (!StringUtil.isEmpty(lead.addPhone2C)) {
                    lead.addPhone2C!!.let {
                        if (it.contains(" ")) {
                            lead.addPhone2C = code + " " + it.split(" ")[1]
                        } else {
                            lead.addPhone2C = "$code "
                        }
                    }
                } else {
                    lead.addPhone2C = "$code "
                }
            }
            "Add_Phone_3__c" -> {
                if (!StringUtil.isEmpty(lead.addPhone3C)) {
                    lead.addPhone3C!!.let {
                        if (it.contains(" ")) {
                            lead.addPhone3C = code + " " + it.split(" ")[1]
                        } else {
                            lead.addPhone3C = "$code "
                        }
                    }
                } else {
                    lead.addPhone3C = "$code "
                }
            }
            "Phone" -> {
                if (!StringUtil.isEmpty(lead.phone)) {
                    lead.phone!!.let {
                        if (it.contains(" ")) {
                            lead.phone = code + " " + it.split(" ")[1]
                        } else {
                            lead.phone = "$code "
                        }
                    }
                } else {
                    lead.phone = "$code "
                }
            }
        }

        refreshAdapter()
    }

    /**
     * Each Currency entry is split into two entries. "X_Price" is a Number carrying valueNumberC,
     * and "X_Currency" is a Text carrying valueTextC; buildCustomItems merges this pair back when
     * it reads stored data. Other entries keep their place with the type mapped by
     * StringUtil.getCustomType, and null entries are kept as null.
     */
    private fun convertCustomFields(data: List<CustomFields?>): List<CustomFields?> {
        val result = arrayListOf<CustomFields?>()

        data.forEach {
            if (it != null && it.typeC == "Currency") {
                result.add(
                    CustomFields(
                        it.fieldC + "_Price",
                        null,
                        it.labelC,
                        "Number",
                        null,
                        null,
                        null,
                        it.valueNumberC,
                        null,
                        null,
                        null
                    )
                )
                result.add(
                    CustomFields(
                        it.fieldC + "_Currency",
                        it.valueTextC,
                        it.labelC,
                        "Text",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                )
            } else {
                it?.typeC = StringUtil.getCustomType(it?.typeC)
                result.add(it)
            }
        }

        return result
    }

    /**
     * Assemble custom fields
     */
    private fun buildCustomItems(customUnits: List<PickListData>) {
        // customLabels must be non-null here. The method is called when the custom units arrive
        // and again after the lead details load, and each call replaces all rows through
        // setNewInstance.
        customFieldAdapter.setCustomUnits(customUnits)

        val items = arrayListOf<ItemCustomBean>()
        customLabels!!.forEach { label ->
            var value = CustomFields(
                fieldC = label.field,
                labelC = label.label,
                tooltip = label.tooltip,
                typeC = StringUtil.getCustomType(label.name)
            )

            // In add mode a unit flagged defaultC gives its id as the text-area value of the label
            // with the same field name. If several defaults match one label, the last one wins.
            if (addMode) {
                val result = arrayListOf<CustomFields>()
                customUnits.forEach {
                    if (it.defaultC == true) {
                        result.add(
                            CustomFields(
                                it.fieldNameC,
                                valueTextAreaC = it.id
                            )
                        )
                    }
                }

                result.forEach {
                    if (it.fieldC == label.field) {
                        value.valueTextAreaC = it.valueTextAreaC
                    }
                }
            } else {
                // Nothing is read when there are no details yet or no stored custom fields, so
                // those rows keep empty defaults until buildCustomItems runs again.
                leadDetails?.customFieldsC?.let {
                    val itemField = StringUtil.isEmptyValue(label.field)
                    val fields = Gson().fromJson(leadDetails?._customFieldsC, Array<CustomFields>::class.java)
                    val result = fields?.filter {
                        // The match is by the name and its suffixes, so both "X_Price" and
                        // "X_Currency" are found for field "X".
                        it.fieldC == itemField || it.fieldC == itemField + "_Price" ||
                            it.fieldC == itemField + "_Currency"
                    }

                    // Exactly two stored entries that match the field name are treated as the
                    // split Currency pair. Their number and text values are merged into one item.
                    // With one match, that stored entry replaces the default value as a whole.
                    if (result?.size == 2) {
                        // A null number or an empty text does not overwrite what the other entry
                        // of the pair has set.
                        result.forEach { item ->
                            if (item.valueNumberC != null) {
                                value.valueNumberC = item.valueNumberC
                            }

                            if (!StringUtil.isEmpty(item.valueTextC)) {
                                value.valueTextC = item.valueTextC
                            }
                        }
                    } else if (!result.isNullOrEmpty()) {
                        value = result[0]
                    }
                }
            }

            items.add(ItemCustomBean(label, value))
        }

        // The currency rows are set before the new rows, so the rows can use them when they are
        // drawn.
        customFieldAdapter.setCurrencyRows(filterRows)
        customFieldAdapter.setNewInstance(items)
    }

    /**
     * Entries without a name or id are dropped. Missing record type or phone shows "-". Role ids
     * are split on ";", each is replaced by its label when one matches, and the trailing ";" is
     * removed. For example, "R1;R2" where only R1 has the label "Owner" becomes "Owner;R2".
     */
    private fun toRelatedContacts(arr: Array<RelatedCompResp>): List<CompanyData> {
        return arr
            .filter { it.name != null && it.id != null }
            .map { item ->
                val mappedRoles = if (item.contactRolesC == null) {
                    "-"
                } else {
                    item.contactRolesC!!
                        .split(";")
                        .joinToString(separator = "") { original ->
                            // the last matching role row supplies the label
                            var roleLabel: String? = original
                            contactRoleFilters.forEach { row ->
                                if (row.id == original) {
                                    roleLabel = row.label
                                }
                            }
                            roleLabel + ";"
                        }
                        .let {
                            // This removes only the last character. A single-character result such
                            // as ";" from an empty roles string is left as it is.
                            if (it.length > 1) it.substring(0, it.lastIndex) else it
                        }
                }

                CompanyData(
                    id = item.id!!,
                    name = item.name!!,
                    tags = item.recordType?.name ?: "-",
                    phone = item.phone ?: "-",
                    role = mappedRoles
                )
            }
    }

    /**
     * init
     * . initial title and data
     * . initial adapters, including input listeners
     * . RecyclerView configure
     */
    override fun initBeforeViews() {
        // The lead must be attached to the request before setupFormForMode builds the rows from
        // leadInsertReq. The record type comes from the extra "isInidividual" and defaults to
        // individual when it is missing.
        saveLoading = SaveLoadingDialog(this)
        uploadFileLoading = LoadingDialog(this, false, true)

        leadInsertReq.lead = lead

        leadId = intent.getStringExtra("id")
        val isIndividualInt = intent.getBooleanExtra("isInidividual", true)

        isIndividual = isIndividualInt

        setTitleText(getString(R.string.lead_add))
        // A non-empty id switches the screen to edit mode: the title changes, actionType becomes
        // LEAD_EDIT_MODE, a loading view shows until the details observer dismisses it, and the
        // details are requested.
        if (!StringUtil.isEmpty(leadId)) {
            addMode = false
            setTitleText(getString(R.string.lead_edit))
            actionType = LEAD_EDIT_MODE

            showLoading()

            leadsAddViewModel.queryDBConfigData(this)
            leadsAddViewModel.queryLeadDetails(leadId!!)
        }

        leadsAddViewModel.queryDBConfigData(this)

        // This runs after the mode and record type are known, and before anything that calls the
        // adapter it creates.
        setupFormForMode()

        customFieldAdapter.setActionListener(object : CustomItemAdapter.Listener {
            override fun onShowLoading() {
                showLoading()
            }

            override fun onHideLoading() {
                dismissLoading()
            }

            override fun onSelectFile() {
                // Clearing currentItem here routes the picked file to customFieldAdapter.uploadFiles
                // in onActivityResult rather than to the lead's own files.
                currentItem = null
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "*/*"
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                startActivityForResult(intent, 99)
            }
        })

        // The custom field rows use their own RecyclerView and adapter, separate from the main
        // form.
        viewDataBinding.rvCustomField.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvCustomField.adapter = customFieldAdapter
    }

    /**
     * set the listener
     * . top title
     * . camera of Avatar
     */
    override fun initListeners() {
        viewDataBinding.addContactCamera.setOnClickListener {
            // The avatar takes one image. It is not tied to any row, and its upload type stores
            // the result in photoURLC.
            pickImages(null, 1, "AVATAR")
        }

        setRightText(getString(R.string.title_right_save)) {
            // Validation runs before any field is changed, so a failed check leaves the lead as
            // the user sees it.
            if (!validateLead()) return@setRightText

            saveLoading.showDialog(this)

            leadInsertReq.custom = LeadCIRDCustom(ACTION_VALIDATE_SAVE)

            // Individual leads drop the contact person. Corporate leads null the personal fields,
            // including Mobile and Home Phone, so those are not sent.
            if (isIndividual) {
                lead.recordTypeC = INDIVIDUAL_TYPE
                lead.contactPersonC = ""
            } else {
                lead.recordTypeC = CORPORATE_TYPE
                lead.firstName = null
                lead.lastName = null
                lead.localNameC = null
                lead.genderC = null
                lead.nationalityC = null
                lead.languageC = null
                lead.preferenceWayC = null
                lead.phone = null
                lead.addPhone2C = null
                lead.addEmail1C = null
                lead.title = null
            }

            // A phone that is null, has no space or holds only a code is sent as "". For example,
            // "+852 " becomes "", "12345678" becomes "", and "+852 12345678" is kept.
            if (lead.phone != null) {
                if (lead.phone!!.split(" ").size > 1) {
                    if (StringUtil.isEmpty(lead.phone!!.split(" ")[1])) {
                        lead.phone = ""
                    }
                } else {
                    lead.phone = ""
                }
            } else {
                lead.phone = ""
            }

            if (lead.addPhone1C != null) {
                if (lead.addPhone1C!!.split(" ").size > 1) {
                    if (StringUtil.isEmpty(lead.addPhone1C!!.split(" ")[1])) {
                        lead.addPhone1C = ""
                    }
                } else {
                    lead.addPhone1C = ""
                }
            } else {
                lead.addPhone1C = ""
            }

            if (lead.addPhone2C != null) {
                if (lead.addPhone2C!!.split(" ").size > 1) {
                    if (StringUtil.isEmpty(lead.addPhone2C!!.split(" ")[1])) {
                        lead.addPhone2C = ""
                    }
                } else {
                    lead.addPhone2C = ""
                }
            } else {
                lead.addPhone2C = ""
            }

            if (lead.addPhone3C != null) {
                if (lead.addPhone3C!!.split(" ").size > 1) {
                    if (StringUtil.isEmpty(lead.addPhone3C!!.split(" ")[1])) {
                        lead.addPhone3C = ""
                    }
                } else {
                    lead.addPhone3C = ""
                }
            } else {
                lead.addPhone3C = ""
            }

            // The custom fields are read from the adapter at save time, so edits made in the
            // custom rows are included, with Currency entries split by convertCustomFields.
            val fields = convertCustomFields(customFieldAdapter.data.map { it.value }.toMutableList())
            lead.customFieldsC = Gson().toJson(fields)

            leadInsertReq.lead = lead
            // The response arrives in the saveLeadResult observer, which dismisses the save
            // dialog.
            emptyLeadViewModel.saveLead(leadInsertReq)
        }
    }

    override fun initViews() {
    }

    /**
     * ViewModel listener
     */
    override fun initData() {
        // Any String posted on "leadSave", including the id posted by a successful save, finishes
        // this screen.
        LiveEventBus.get().with("leadSave", String::class.java)?.observe(this) {
            finish()
        }

        // An empty or null delivery is ignored. Both pick-list observers check both flags, so the
        // add-mode defaults are applied whichever list arrives last.
        leadsAddViewModel.getMetaPickListLiveData().observe(this) { datas ->
            if (!datas.isNullOrEmpty()) {
                metaPickListLoaded = true
                applyMetaPickLists(datas)

                if (metaPickListLoaded && pickListLoaded && addMode) {
                    fillLeadFields(null)
                }
            }
        }

        leadsAddViewModel.getPickList().observe(this) { datas ->
            if (!datas.isNullOrEmpty()) {
                applyPickLists(datas)
                pickListLoaded = true

                if (metaPickListLoaded && pickListLoaded && addMode) {
                    fillLeadFields(null)
                }
            }
        }

        // Loading is dismissed on success and on failure. If the custom units arrived before the
        // details, the custom rows are rebuilt now so the stored values appear.
        leadsAddViewModel.getLeadDetails().observe(this) {
            dismissLoading()

            if (it.dataState == DataState.STATE_SUCCESS) {
                it.data?.dataobj?.let { leadDetails ->
                    this.leadDetails = leadDetails

                    fillLeadFields(leadDetails)
                    leadsAddViewModel.getCustomPickList().value?.let { buildCustomItems(it.toList()) }
                }
            } else {
                if (!it.msg.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(this, it.msg!!)
                }
            }
        }

        leadsAddViewModel.getRelatedComps().observe(this, RelatedCompObserver<Unit>(this))

        // A duplicate result opens the duplicate screen with JSON of the matched leads and
        // contacts, the current lead and actionType, and this screen stays open. A saved result
        // with an id shows a toast, posts the id, opens the detail screen in add mode and
        // finishes. A saved result without an id does nothing more.
        emptyLeadViewModel.saveLeadResult.observe(this) {
            saveLoading.dismissDialog()

            if (it.dataState == DataState.STATE_SUCCESS) {
                it.data?.dataobj?.let { obj ->
                    when (obj.status) {
                        STATUS_DUPLICATE -> {
                            val bundle = Bundle()

                            obj.leads?.let { item ->
                                val leadJson = Gson().toJson(item)

                                bundle.putString("LEAD_DATA", leadJson)
                            }

                            obj.contacts?.let { item ->
                                val contactJson = Gson().toJson(item)

                                bundle.putString("CONTACT_DATA", contactJson)
                            }

                            val leadCirdJson = Gson().toJson(lead)
                            bundle.putString("LEAD_CIRD_DATA", leadCirdJson)
                            bundle.putString("DUPLICATE_TYPE", actionType)

                            ARouterUtils.navigation("/lead/LeadDuplicateActivity", bundle)
                        }
                        STATUS_SAVED -> {
                            obj.id?.let { oppoId ->
                                val success = getString(R.string.saved_successfully)
                                ToastUtil.showSuccessUtil(this, success)
                                LiveEventBus.get().with(saveEventKey, String::class.java)?.postValue(oppoId)

                                if (actionType == LEAD_ADD_MODE) {
                                    val bundle = Bundle()
                                    bundle.putString("leadId", oppoId)

                                    ARouterUtils.navigation("/lead/NewLeadDetailActivity", bundle)
                                }

                                finish()
                            }
                        }
                    }
                }
            } else {
                if (!it.msg.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(this, it.msg!!)
                }
            }
        }

        // A null list is treated as empty. In edit mode before the details load this builds
        // default rows, and the details observer rebuilds them later.
        leadsAddViewModel.getCustomPickList().observe(this) {
            buildCustomItems(it.orEmpty().toList())
        }
    }

    /**
     * refresh UI
     */
    override fun refreshAdapter() {
        // The keyboard is hidden first, then every row is redrawn, because a dialog may have
        // changed values shown in several rows.
        hideKeyboard()
        adapter.notifyDataSetChanged()
    }

    /**
     * common selection entry
     */
    override fun onItemSelected(item: ItemLeadBean, selectContent: String?) {
        // The field key chooses the dialog and its options. All phone fields share
        // phoneDisplayFilters, and any other key opens nothing.
        when (item.key?.field) {
            "WhatsApp_New__c" -> {
                showPhoneFilterDialog(phoneDisplayFilters, item, selectContent)
            }
            "Rating" -> {
                showSingleFilterDialog(ratingFilters, item, selectContent)
            }
            "Status" -> {
                showSingleFilterDialog(statusFilters, item, selectContent)
            }
            "Nationality__c" -> {
                showPickListDialog(nationalityOptions, item, selectContent)
            }
            "Add_Phone_1__c" -> {
                showPhoneFilterDialog(phoneDisplayFilters, item, selectContent)
            }
            "Add_Phone_2__c" -> {
                showPhoneFilterDialog(phoneDisplayFilters, item, selectContent)
            }
            "Add_Phone_3__c" -> {
                showPhoneFilterDialog(phoneDisplayFilters, item, selectContent)
            }
            "Preference_Way__c" -> {
                showPickListDialog(preferenceWayOptions, item, selectContent)
            }
            "Lead_Source__c" -> {
                showPickListDialog(leadSourceOptions, item, selectContent)
            }
            "Phone" -> {
                showPhoneFilterDialog(phoneDisplayFilters, item, selectContent)
            }
            "Dead_Lead_Detail__c" -> {
                showPickListDialog(deadLeadDetailOptions, item, selectContent)
            }
            "Language__c" -> {
                showPickListDialog(languageOptions, item, selectContent)
            }
            "Type__c" -> {
                showPickListDialog(typeOptions, item, selectContent)
            }
            "Industry__c" -> {
                showPickListDialog(industryOptions, item, selectContent)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both file pickers use request code 99 and are told apart by currentItem. A returned path
        // of "false" is treated as over the size limit and stops with a warning.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            val filePath = FileChooseUtil.getPathFromUri(this, data?.data)
            if (filePath == "false") {
                val warning = getString(R.string.file_size_limit)
                ToastUtil.showWarningUtil(this, warning)

                return
            }

            data?.data?.let {
                FileUtil.uriToFileName(it, this)
            }

            //common file upload
            currentItem?.let {
                uploadFiles(it, listOf(filePath!!), "file", "FILE")
            } ?: let {
                customFieldAdapter.uploadFiles(mutableListOf(filePath!!))
            }
        }
    }

    private fun pickImages(item: ItemLeadBean?, maxCount: Int, uploadType: String) {
        // A CUSTOM upload needs a row, so the picker does not open without one. The picked images
        // are uploaded with the "image" style and the given upload type.
        if (uploadType == "CUSTOM" && item == null) {
            return
        }

        PhotoPicker.getInstance().openPicker(this, maxCount,
            object : ImageListCallback {
                override fun onImagesSelected(images: MutableList<String>?) {
                    uploadFiles(item, images, "image", uploadType)
                }
            })
    }

    override fun onLookupSearch(item: ItemLeadBean, searchText: String) {
        // The row is recorded so that the lookup result can be applied to it. Each lookup field
        // maps to one object name for the search, and other fields do nothing.
        currentItem = item

        when (item.key?.field) {
            "Source_Contact__c" -> {
                showLoading()
                leadsAddViewModel.searchSource(LookupFieldSearchReqData("Contact", searchText))
            }
            "Source_Campaign__c" -> {
                showLoading()
                leadsAddViewModel.searchSource(LookupFieldSearchReqData("Campaign", searchText))
            }
            "Source_Lead__c" -> {
                showLoading()
                leadsAddViewModel.searchSource(LookupFieldSearchReqData("Lead", searchText))
            }
        }
    }

    fun sortFilterRows(showData: List<DefaultFilterRow>) {
        // These sort in place, so the list passed must be mutable; the option fields passed here
        // are MutableLists. A null label or value sorts first.
        Collections.sort(showData, compareBy<DefaultFilterRow> { it.label })
    }

    fun sortPickListData(showData: List<PickListData>) {
        Collections.sort(showData, compareBy<PickListData> { it.valueC })
    }

    /**
     * Keys have the form "Object,Field". Rows whose conversion returns null are skipped, and
     * currency rows use toFilterRow instead. The adapter must already exist, because the filled
     * lists are pushed to it.
     */
    fun applyMetaPickLists(arr: Array<MetaPickListData>) {
        // The lists are cleared first, so a repeated delivery does not duplicate entries.
        filterRows.clear()
        contactRoleFilters.clear()
        accountFilters.clear()
        addressFilters.clear()
        genderFilters.clear()
        ratingFilters.clear()
        statusFilters.clear()
        phoneFilters.clear()
        leadSourceFilters.clear()
        categoryFilters.clear()

        for (item in arr) {
            val defaultFilterRow = item.toDefaultFilterRow()
            
            when (item.key) {
                "Contact,Gender__c" -> defaultFilterRow?.let { genderFilters.add(it) }
                "Contact,Contact_Roles__c" -> defaultFilterRow?.let { contactRoleFilters.add(it) }
                "Contact,Category__c" -> defaultFilterRow?.let { categoryFilters.add(it) }
                "Contact,LeadSource" -> defaultFilterRow?.let { leadSourceFilters.add(it) }
                "Contact,Phone" -> defaultFilterRow?.let { phoneFilters.add(it) }
                "Lead,Rating" -> defaultFilterRow?.let { ratingFilters.add(it) }
                "Lead,Status" -> defaultFilterRow?.let { statusFilters.add(it) }
                "Listing__c,CurrencyIsoCode" -> item.toFilterRow()?.let { filterRows.add(it) }
            }
        }

        // The phone rows are deduplicated by PickListFilterBuilder before they reach the adapter
        // and the phone dialogs.
        phoneDisplayFilters = PickListFilterBuilder.dedupeDefaultRows(phoneFilters)
        adapter.setPhoneFilterRows(phoneDisplayFilters)
        adapter.setRatingRows(ratingFilters)
        adapter.setGenderRows(genderFilters)
        adapter.setStatusRows(statusFilters)
    }

    /**
     * Keys here are the object name followed directly by the field name. Each call replaces all
     * option lists and pushes them to the adapter.
     */
    fun applyPickLists(arr: Array<PickListData>) {
        tagOptions.clear()

        languageOptions.clear()
        leadSourceOptions.clear()
        nationalityOptions.clear()
        industryOptions.clear()
        preferenceWayOptions.clear()
        typeOptions.clear()
        deadLeadDetailOptions.clear()

        for (item in arr) {
            when (item.filterFieldasC) {
                "ContactTags__c" -> tagOptions.add(item)
                "ContactContact_Source__c" -> leadSourceOptions.add(item)
                "ContactLanguage__c" -> languageOptions.add(item)
                "ContactNationality__c" -> nationalityOptions.add(item)
                "ContactIndustry__c" -> industryOptions.add(item)
                "ContactPreference_Way__c" -> preferenceWayOptions.add(item)
                "ContactType__c" -> typeOptions.add(item)
                "LeadDead_Lead_Detail__c" -> deadLeadDetailOptions.add(item)
            }
        }

        // Only the type and lead source options are sorted by display value; the others keep their
        // delivered order.
        if (typeOptions.isNotEmpty()) sortPickListData(typeOptions)
        if (leadSourceOptions.isNotEmpty()) sortPickListData(leadSourceOptions)

        adapter.setTagRows(tagOptions)

        adapter.setLeadSourceRows(leadSourceOptions)
        adapter.setLanguageRows(languageOptions)
        adapter.setNationalityRows(nationalityOptions)
        adapter.setIndustryRows(industryOptions)
        adapter.setPreferenceRows(preferenceWayOptions)
        adapter.setTypeRows(typeOptions)
        adapter.setDeadLeadRows(deadLeadDetailOptions)
    }

    private fun buildSaveFailedMessage(title: String): String {
        // For example, "Source Campaign" gives the save-failed text, then "[Source Campaign] - ",
        // then the content-empty text, separated by single spaces.
        return String.format("%s %s %s", getString(R.string.save_failed), "["+title+"]"+" - ", getString(R.string.content_be_empty))
    }

    /**
     * 批量、自动套用 org 的配置到相关字段
     */
    private fun applyFormFieldSettings() {
        // Settings are matched by field name. A label applies only when it is non-empty, the
        // required flag is copied into isMeasure, and a field is disabled only when its
        // record-type flag is explicitly false. No setting ever turns a field back on.
        for (formField in formFields) {
            SessionState.systemInfo?.leadObjectField?.forEach {
                if (it.fieldC == formField.field) {
                    val settingC = it.settingC
                    settingC?.let { item ->
                        if (!StringUtil.isEmpty(item.customLabel)) {
                            formField.label = item.customLabel!!
                        }

                        if (item.required != null) {
                            formField.isMeasure = item.required!!
                        }

                        if (item.tooltip != null) {
                            formField.toolTips = item.tooltip!!
                        }

                        if (isIndividual) {
                            if (item.enabledIndividual == false) {
                                formField.enable = false
                            }
                        } else {
                            if (item.enabledCorporate == false) {
                                formField.enable = false
                            }
                        }
                    }
                }
            }
        }

        // This runs after the first pass so that it sees the final enable flags. A group divider
        // is disabled when no enabled field has its group; for example, if every "PersonalInfo"
        // field is off, "linePersonalInfo" is switched off too.
        for (formField in formFields) {
            if (formField.field == "lineBaseInfo") {
                if (formFields.filter { it.group == "BaseInfo" && it.enable == true }.isEmpty()) {
                    formField.enable = false
                }
            }

            if (formField.field == "linePersonalInfo") {
                if (formFields.filter { it.group == "PersonalInfo" && it.enable == true}.isEmpty()) {
                    formField.enable = false
                }
            }

            if (formField.field == "lineBusinessInfo") {
                if (formFields.filter { it.group == "BusinessInfo" && it.enable == true }.isEmpty()) {
                    formField.enable = false
                }
            }

            if (formField.field == "lineInternalInfo") {
                if (formFields.filter { it.group == "InternalInfo" && it.enable == true}.isEmpty()) {
                    formField.enable = false
                }
            }
        }
    }
}

/*
 * Shows a side-by-side comparison between a contact just entered on a form and an existing stored
 * contact it duplicates, and lets the user choose, field by field, which value to keep before
 * saving. The form contact arrives as JSON in the intent, and the stored one is fetched by id.
 * When the detail response lands, buildComparison turns each compared field into a ContactAddData
 * row and, at the same time, fills editedContact with the value that row currently favours.
 * Tapping a row's card flips its choice and rewrites the matching editedContact field, and the
 * update button saves editedContact, moving to the success screen once the server answers "saved".
 * The record type ids, the diffItems list and editedContact are shared state that the observers,
 * the row builders and the click handler all read and write.
 */
package com.priratec.contact

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.utils.SaveLoadingDialog
import com.priratec.common.utils.ToastUtil
import com.priratec.contact.adapter.ContactDuplicateSelectAdapter
import com.priratec.contact.bean.CIRDContact
import com.priratec.contact.bean.CIRDCustom
import com.priratec.contact.bean.ContactAddData
import com.priratec.contact.bean.ContactDetailResp
import com.priratec.contact.bean.ContactInsertReqData
import com.priratec.contact.databinding.ActivityContactDuplicateSelectBinding
import com.priratec.contact.model.ContactsAddViewModel
import com.priratec.contact.model.EmptyContactViewModel
import com.priratec.net.bean.base.DataState
import app.common.base.SessionState
import com.priratec.util.ARouterUtils
import com.priratec.util.StringUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal

/**
 * Opened through ARouter with this path. The extras read in initBeforeViews ("CONTACT_CIRD_DATA",
 * "contactId", "duplicateType" and "comeInType") are each handled as optional by the code.
 */
@Route(path = "/contact/ContactDuplicateSelectActivity")
class ContactDuplicateSelectActivity : BaseActivity<ActivityContactDuplicateSelectBinding>() {
    /**
     * Created in initBeforeViews over diffItems, but attached to the RecyclerView only at the end
     * of buildComparison. The tag observers and the card click handler call notifyDataSetChanged
     * on it, so it must exist before any detail or tag result arrives.
     */
    lateinit var adapter: ContactDuplicateSelectAdapter
    /**
     * Passed to the adapter when it is constructed and flipped on each tap of the diff layout; it
     * starts false.
     */
    private var showDiff = false
    /**
     * Shown when the update button sends the save, and dismissed by the save observer on every
     * response, whether it succeeded or failed.
     */
    private lateinit var saveLoading: SaveLoadingDialog

    // ARouter
    private var comeInType: String? = null
    /**
     * Id of the stored contact to compare against. When the extra is missing, initViews sends no
     * detail request, so no comparison is ever built.
     */
    var contactId: String? = null

    /**
     * Supplies the pick-list metadata, the stored contact's details and the tag-name lookups that
     * this screen observes.
     */
    private val contactsAddViewModel: ContactsAddViewModel by viewModel()

    /**
     * Performs the final save and publishes its response through getSaveLiveData, which initData
     * observes.
     */
    private val emptyContactViewModel: EmptyContactViewModel by viewModel()
    /**
     * Request envelope reused for every save; its contact and custom parts are overwritten on each
     * tap of the update button.
     */
    var contactInsertReqData = ContactInsertReqData()

    /**
     * The contact entered on the form, decoded from the intent JSON. When the extra is absent it
     * stays a blank CIRDContact, so every row guarded by a non-empty check is skipped and only the
     * four Yes/No flag rows appear.
     */
    var originalContact = CIRDContact()
    /**
     * The contact that will be saved. buildComparison seeds each compared field with either the
     * form value (when it differs) or the stored value, and the card click handler overwrites a
     * field each time its row is toggled. Fields that get no row keep whatever the blank
     * CIRDContact holds, apart from the id copied from the stored contact.
     */
    var editedContact = CIRDContact()

    /**
     * Rows shown by the adapter, in build order. The same list instance is handed to the adapter
     * in initBeforeViews and again through setNewInstance, and only buildComparison and its
     * helpers append to it.
     */
    private val diffItems = mutableListOf<ContactAddData>()
    /**
     * Copied from the intent and forwarded unchanged to the success screen; it stays an empty
     * string when the extra is missing.
     */
    private var duplicateType = ""


    // Defaults, replaced by the record type pick list once it is loaded
    var individualRecordTypeId: String = "0125g000000LM38AAG"
    /**
     * Any form record type other than individualRecordTypeId is labelled "Corporate", so this
     * value is used only as formDataID or existingContactID of the Record Type row. A tap on that
     * row writes it back into editedContact.
     */
    var corporateRecordTypeId: String = "0125g000000LM37AAG"

    override fun getLayoutId(): Int = R.layout.activity_contact_duplicate_select

    /**
     * Starts two independent requests: pick-list metadata, which may replace the record type ids,
     * and the stored contact's details. The loading indicator opened here is closed by the details
     * observer. Because the two answers can arrive in either order, buildComparison uses whichever
     * record type ids are held at the moment the details arrive.
     */
    override fun initViews() {
        contactsAddViewModel.queryFacilityAndMetaData(this)
        showLoading()
        contactId?.let { contactsAddViewModel.loadContactDetail(it) }
    }


    /**
     * Registers the three observers that drive the screen: record type ids from the pick list, the
     * save result, and the stored contact's details, which trigger buildComparison.
     */
    override fun initData() {
        contactsAddViewModel.metaPickListDb.observe(this, Observer {

            // Each pick-list entry is reduced to its default filter row, and only the
            // "Contact,RecordTypeId" entry is acted on; any other key falls through the when
            // without effect.
            it.forEach {
                val defaultFilterRow = it.toDefaultFilterRow()
                when (it.key) {
                    "Contact,RecordTypeId" -> {
                        // A null default row leaves both record type ids at their current values.
                        if (defaultFilterRow != null) {
                            // Only the label is checked. A row labelled exactly "Individual" sets
                            // the individual id, and a row with any other label overwrites the
                            // corporate id.
                            if (defaultFilterRow.label == "Individual") {
                                individualRecordTypeId = defaultFilterRow.id
                            } else {
                                corporateRecordTypeId = defaultFilterRow.id
                            }
                        }
                    }
                }
            }
        })

        // Handles the response of the save started by the update button. The dialog is dismissed
        // before the state is inspected, so it closes on failure as well.
        emptyContactViewModel.getSaveLiveData().observe(this, Observer { resp ->
            saveLoading.dismissDialog()
            if (resp.dataState == DataState.STATE_SUCCESS) {
                // The save response's dataobj is a single object with a status and an id, unlike
                // the details response, whose dataobj is a list.
                resp?.data?.dataobj?.let {
                    // Only a "saved" status with a non-null id moves on. Any other status, or a
                    // missing id, leaves the user on this screen with no message.
                    when (it.status) {
                        "saved" -> {
                            it.id?.let {
                                // The saved contact's id and the two pass-through extras go to the
                                // success screen, and finish() closes this comparison screen once
                                // navigation has been requested.
                                val bundle = Bundle();
                                bundle.putString("id", it);
                                bundle.putString("duplicateType", duplicateType)
                                bundle.putString("comeInType", comeInType)
                                ARouterUtils.navigation(
                                    "/contact/ContactAddSuccessfulActivity",
                                    bundle
                                )
                                finish()
                            }
                        }
                    }
                }
            } else {
                // A failure shows a toast only when the server message is non-null and not blank;
                // otherwise it ends silently after the dialog closes.
                resp.msg?.let {
                    if (!it.isBlank()) {
                        ToastUtil.showErrorUtil(this, resp.msg!!)
                    }
                }
            }
        })

        // Fires with the stored contact's details and closes the loading indicator opened in
        // initViews, whatever the outcome.
        contactsAddViewModel.contactDetails.observe(this, Observer { resp ->
            dismissLoading()
            if (resp.dataState == DataState.STATE_SUCCESS) {
               resp.data?.dataobj?.let {
                    // An empty result list builds nothing and leaves the comparison list empty.
                    // Otherwise only the first returned record is compared against the form
                    // contact.
                    if(it.isNotEmpty()){
                        buildComparison(originalContact, resp.data?.dataobj!![0])
                    }
                }
            } else {
                resp.msg?.let {
                    if (!it.isBlank()) ToastUtil.showErrorUtil(
                        this,
                        resp.msg!!
                    )
                }
            }
        })
    }

    /**
     * Builds one ContactAddData row per compared field in a fixed order: record type, roles, the
     * commission pair, contact source, rating and the four Yes/No flags, then the type-specific
     * groups and the common group. Each row holds the form value (formData and formDataID), the
     * stored value (existingContact and existingContactID) and the displayed result, and sets
     * enable and isDiff when the two differ. At the same time, editedContact receives the form
     * value when they differ and the stored value otherwise. Per-field settings from
     * SessionState.systemInfo can then rename rows or switch them off, and finally the list is
     * handed to the adapter.
     */
    private fun buildComparison(cirdContact: CIRDContact, resp: ContactDetailResp) {


        // Starts the tag-name lookups for both contacts' semicolon-separated tag ids before any
        // row exists. The observers that consume the results are attached later inside
        // addCommonFields; because LiveData redelivers its latest value to a newly attached
        // observer, a lookup that finishes first is not lost.
        resp.tagsC?.split(";")?.toTypedArray()?.let { contactsAddViewModel.getTagsNameFromDB(this, it) }

        //tag
        cirdContact.tagsC?.split(";")
            ?.toTypedArray()?.let { contactsAddViewModel.getTagsNameFromDB2(this, it) }


        // The stored record's id is carried into editedContact, so the save request identifies the
        // existing contact.
        resp.id?.let {
            editedContact.id = resp.id
        }

        // ===== shared =====

        // Record Type
        cirdContact.recordTypeId?.let {
            // A null or empty form record type skips this row. isIndividual below then fails, so
            // the corporate groups are built.
            if (it.isNotEmpty()) {
                val item = ContactAddData().apply {
                    label = RECORD_TYPE
                    field = "Record_Type"

                    // Ids are compared directly, while the labels below are derived from them. Two
                    // different ids that are both non-individual therefore display as "Corporate"
                    // on both sides while the row is still marked as a difference.
                    if (cirdContact.recordTypeId!= resp.recordTypeId) {
                        enable = true
                        this.isDiff = true
                        editedContact.recordTypeId = cirdContact.recordTypeId
                    } else {
                        editedContact.recordTypeId = resp.recordTypeId
                    }

                    // Example: a form id equal to individualRecordTypeId gives formData
                    // "Individual" and that id as formDataID. Any other id gives "Corporate" with
                    // corporateRecordTypeId as formDataID, which the card click writes back if the
                    // form side is chosen.
                    val isIndividual = cirdContact.recordTypeId== individualRecordTypeId
                    formData = if (isIndividual) "Individual" else "Corporate"
                    formDataID = if (isIndividual) individualRecordTypeId else corporateRecordTypeId

                    // The stored side is labelled the same way; a null stored id also falls into
                    // "Corporate".
                    if (resp.recordTypeId == individualRecordTypeId) {
                        existingContact = "Individual"
                        existingContactID = individualRecordTypeId
                    } else {
                        existingContact = "Corporate"
                        existingContactID = corporateRecordTypeId
                    }
                    result = formData
                }
                // The row is added even when the ids match, so the list shows every compared
                // field, with isDiff marking only the ones that differ.
                diffItems.add(item)
            }
        }


        // Roles （shared）
        cirdContact.contactRolesC?.let {
            // An empty roles string skips the row. Roles are compared as sets of
            // semicolon-separated values, not as whole strings.
            if (it.isNotEmpty()) {
                val item = ContactAddData().apply {
                    label = ROLES
                    field = "Contact_Roles__c"
                    val cirdContactVals = cirdContact.contactRolesC?.split(";")
                    val existingContactVals = resp.contactRolesC?.split(";")
                    // isSuperSetOf is true only when every stored role also appears among the form
                    // roles. Example: form "Buyer;Seller" with stored "Buyer" gives true, so
                    // nothing is flagged and editedContact keeps the stored "Buyer". Form "Buyer"
                    // with stored "Buyer;Seller" gives false, so the form roles are taken and the
                    // row is flagged. A null stored value also counts as false.
                    val isSuperSetOf = existingContactVals?.let { existingContactVal -> cirdContactVals?.containsAll(existingContactVal) } ?: false

                    if (!isSuperSetOf) {
                        enable = true
                        this.isDiff = true
                        editedContact.contactRolesC = cirdContact.contactRolesC
                    } else {
                        editedContact.contactRolesC = resp.contactRolesC
                    }
                    // For this field the card click handler saves formData or existingContact, so
                    // the display text here is what is written back when the row is toggled.
                    formData = orDash(cirdContact.contactRolesC)
                    formDataID = cirdContact.contactRolesC
                    existingContact = orDash(resp.contactRolesC)
                    existingContactID = resp.contactRolesC
                    result = orDash(cirdContact.contactRolesC)
                }
                diffItems.add(item)
            }
        }
        // Commission / Split Commission
        val cirdRolesVals = cirdContact.contactRolesC
        // Commission rows exist only when the raw form roles string contains "Internal Agent".
        // This is a substring test on the whole semicolon string, not a match on the split values.
        if (cirdRolesVals != null && cirdRolesVals.contains("Internal Agent")) {

            cirdContact.commissionC?.let {
                val item = ContactAddData().apply {
                    label = COMMISSION
                    field = "Commission__c"
                    // Commission values are BigDecimal, whose equals compares scale as well as
                    // value, so 2.5 and 2.50 count as different here and the row is flagged.
                    if (cirdContact.commissionC!= resp.commissionC) {
                        enable = true
                        this.isDiff = true
                        editedContact.commissionC = cirdContact.commissionC
                    }else{
                        editedContact.commissionC = resp.commissionC
                    }
                    // The numbers are turned into text for the display and id columns; the click
                    // handler parses the chosen id back into a BigDecimal.
                    formData = orDash(cirdContact.commissionC.toString())
                    formDataID = cirdContact.commissionC.toString()
                    existingContact = orDash(resp.commissionC.toString())
                    existingContactID =resp.commissionC.toString()
                    result = orDash(cirdContact.commissionC.toString())
                }
                diffItems.add(item)
            }
            // Built independently of the commission row, so either row can appear without the
            // other when only one value is set on the form.
            cirdContact.splitCommissionC?.let {
                val item = ContactAddData().apply {
                    label = SPLIT_COMMISSION
                    field = "Split_Commission__c"
                    if (cirdContact.splitCommissionC != resp.splitCommissionC) {
                        enable = true
                        this.isDiff = true
                        editedContact.splitCommissionC = cirdContact.splitCommissionC
                    }else{
                        editedContact.splitCommissionC = resp.splitCommissionC
                    }
                    formData = orDash(cirdContact.splitCommissionC.toString())
                    formDataID = cirdContact.splitCommissionC.toString()
                    existingContact = orDash(resp.splitCommissionC.toString())
                    existingContactID = resp.splitCommissionC.toString()
                    result = orDash(cirdContact.splitCommissionC.toString())
                }
                diffItems.add(item)
            }
        }

        // Contact Source
        cirdContact.contactSourceC?.let {
            // The display columns use the readable showContactSourceC text, while formDataID and
            // existingContactID keep the raw codes, which are what the click handler writes back.
            // Two codes that are equal are not flagged even if their display texts differ.
            if (it.isNotEmpty()) {
                val item = ContactAddData().apply {
                    field = "Contact_Source__c"
                    label = CONTACT_SOURCE
                    if (cirdContact.contactSourceC != resp.contactSourceC) {
                        enable = true
                        this.isDiff = true
                        editedContact.contactSourceC = cirdContact.contactSourceC
                    }else{
                        editedContact.contactSourceC = resp.contactSourceC
                    }
                    formData = orDash(cirdContact.showContactSourceC)
                    formDataID = cirdContact.contactSourceC
                    existingContact = orDash(resp.showContactSourceC)
                    existingContactID = resp.contactSourceC
                    result = orDash(cirdContact.showContactSourceC)
                }
                diffItems.add(item)
            }
        }

        // Rating
        cirdContact.rating?.let {
            // Rating has no separate display text, so the same raw string fills the display, id
            // and result columns on each side.
            if (it.isNotEmpty()) {
                val item = ContactAddData().apply {
                    label = RATING
                    field = "Rating__c"
                    if (cirdContact.rating != resp.rating) {
                        enable = true
                        this.isDiff = true
                        editedContact.rating = cirdContact.rating
                    }else{
                        editedContact.rating = resp.rating
                    }
                    formData = orDash(cirdContact.rating)
                    formDataID = cirdContact.rating
                    existingContact = orDash(resp.rating)
                    existingContactID = resp.rating
                    result = orDash(cirdContact.rating)
                }
                diffItems.add(item)
            }
        }


        // Is VIP
        ContactAddData().apply {
            // The four Yes/No flags are built for every contact, with no emptiness check, so they
            // always appear in the list. A null flag and false both display as "No", but the !=
            // test on the nullable Booleans still marks null against false as a difference.
            label = IS_VIP
            field = "Is_VIP__c"
            if (cirdContact.isVIPC != resp.isVIPC) {
                enable = true
                this.isDiff = true
                editedContact.isVIPC = cirdContact.isVIPC
            }else{
                editedContact.isVIPC = resp.isVIPC
            }
            // No id columns are set for this row; the click handler turns the chosen side back
            // into a Boolean by comparing its text with "Yes".
            formData = if (cirdContact.isVIPC==true) "Yes" else "No"
            existingContact = if (resp.isVIPC==true) "Yes" else "No"
            result = formData
        }.also { diffItems.add(it) }



        // Subscribe
        ContactAddData().apply {
            label = SUBSCRIBE
            field = "Subscribe__c"
            // As with Is VIP, this row is always present, and editedContact.subscribeC takes the
            // form flag only when the two flags differ.
            if (cirdContact.subscribeC != resp.subscribeC) {
                enable = true
                this.isDiff = true
                editedContact.subscribeC = cirdContact.subscribeC
            }else{
                editedContact.subscribeC = resp.subscribeC
            }
            formData = if (cirdContact.subscribeC == true) "Yes" else "No"
            existingContact = if (resp.subscribeC == true) "Yes" else "No"
            result = formData
        }.also { diffItems.add(it) }

        //Has Opt of Email
        ContactAddData().apply {
            label = HAS_OPTED_OUT_OF_EMAIL
            field = "HasOptedOutOfEmail"

            // Here the difference test decides only the flags; the opt-out value is copied into
            // editedContact only on a difference or when the row is tapped.
            if (cirdContact.hasOptedOutOfEmail != resp.hasOptedOutOfEmail) {
                enable = true
                this.isDiff = true
                editedContact.hasOptedOutOfEmail = cirdContact.hasOptedOutOfEmail
            }

            formData = if (cirdContact.hasOptedOutOfEmail == true) "Yes" else "No"
            // formDataID and existingContactID copy the Yes/No text, but the click handler still
            // reads formData and existingContact for this field.
            formDataID = formData
            existingContact = if (resp.hasOptedOutOfEmail == true) "Yes" else "No"
            existingContactID = existingContact
            result = if (cirdContact.hasOptedOutOfEmail == true) "Yes" else "No"
        }.also { diffItems.add(it) }

        // Do Not Contact
        ContactAddData().apply {
            label = DO_NOT_CONTACT
            field = "Do_Not_Contact__c"
            // Like the other flags, formData, existingContact and result are plain "Yes" or "No"
            // text, and the click handler maps "Yes" back to true.
            if (cirdContact.doNotContactC != resp.doNotContactC) {
                enable = true
                this.isDiff = true
                editedContact.doNotContactC = cirdContact.doNotContactC
            }else{
                editedContact.doNotContactC = resp.doNotContactC
            }
            formData =if(cirdContact.doNotContactC==true) "Yes" else "No"
            existingContact = if(resp.doNotContactC==true) "Yes" else "No"
            result = if (cirdContact.doNotContactC==true) "Yes" else "No"
        }.also { diffItems.add(it) }


        // The individual layout is chosen only when the form's record type equals
        // individualRecordTypeId as it stands when the details arrive. A null, empty or different
        // id falls to the corporate groups.
        val isIndividual = cirdContact.recordTypeId== individualRecordTypeId
        if (isIndividual) {
            // Individual order: personal fields first, then the individual business fields, then
            // the fields common to both types.
            addPersonalFields(cirdContact, resp)
            addIndividualFields(cirdContact, resp)
            addCommonFields(cirdContact, resp)
            // settingC

            SessionState.systemInfo?.let {
                it.contactObjectField?.forEach {contactObjectField->
                    diffItems.forEach {contactAddData ->
                        if (contactObjectField.fieldC == contactAddData.field) {
                            if (!StringUtil.isEmpty(contactObjectField.settingC?.customLabel)) {
                                contactAddData.label = contactObjectField.settingC?.customLabel!!
                            }
                            if (contactObjectField.settingC?.enabledIndividual != null) {
                                if (contactObjectField.settingC?.enabledIndividual == false) {
                                    contactAddData.systemInfoEnable = contactObjectField.settingC?.enabledIndividual!!
                                }
                            }

                        }
                    }
                }
            }

        } else {
            // Corporate order: corporate fields, then the common fields. There is no personal-name
            // group, so first and last name never get a row in this branch.
            addCorporateFields(cirdContact, resp)
            addCommonFields(cirdContact, resp)

            // settingC

            SessionState.systemInfo?.let {
                // Same renaming and disabling pass as the individual branch, but driven by
                // enabledCorporate instead of enabledIndividual.
                it.contactObjectField?.forEach {contactObjectField->
                    diffItems.forEach {contactAddData ->
                        if (contactObjectField.fieldC == contactAddData.field) {
                            if (!StringUtil.isEmpty(contactObjectField.settingC?.customLabel)) {
                                contactAddData.label = contactObjectField.settingC?.customLabel!!
                            }
                            if (contactObjectField.settingC?.enabledCorporate != null) {
                                if (contactObjectField.settingC?.enabledCorporate == false) {
                                    contactAddData.systemInfoEnable = contactObjectField.settingC?.enabledCorporate!!
                                }
                            }

                        }
                    }
                }
            }

        }


        // The layout manager and adapter are set only here, after the rows are complete.
        // setNewInstance receives the same diffItems list the adapter was constructed with.
        viewDataBinding.recyclerView.layoutManager = LinearLayoutManager(this@ContactDuplicateSelectActivity)
        viewDataBinding.recyclerView.adapter = adapter
        adapter.setNewInstance(diffItems)
        adapter.notifyDataSetChanged()
    }


    /**
     * Appends the business-side fields shown for an individual contact. Each follows the same rule
     * as buildComparison: it is skipped when the form value is null or empty, flagged when it
     * differs from the stored value, and mirrored into editedContact.
     */
    private fun addIndividualFields(cirdContact: CIRDContact, resp: ContactDetailResp) {
        cirdContact.companyNameC?.let {
            if (it.isNotEmpty()) {
                diffItems.add(ContactAddData().apply {
                    label = COMPANY_NAME
                    field = "Company_Name__c"
                    if (cirdContact.companyNameC != resp.companyNameC) {
                        enable = true
                        this.isDiff = true
                        editedContact.companyNameC = cirdContact.companyNameC
                    }else{
                        editedContact.companyNameC = resp.companyNameC
                    }
                    formData = orDash(cirdContact.companyNameC)
                    formDataID = cirdContact.companyNameC
                    existingContact = orDash(resp.companyNameC)
                    existingContactID = resp.companyNameC
                    result = orDash(cirdContact.companyNameC)
                })
            }
        }

        cirdContact.title?.let {
            if (it.isNotEmpty()) {
                diffItems.add(ContactAddData().apply {
                    label = TITLE
                    // The key "Title_c" is what the settings pass and the click handler match on,
                    // so it must stay identical to the "Title_c" case in the card click handler.
                    field = "Title_c"
                    if (cirdContact.title != resp.title) {
                        enable = true
                        this.isDiff = true
                        editedContact.title = cirdContact.title
                    }else{
                        editedContact.title = resp.title
                    }
                    formData = orDash(cirdContact.title)
                    formDataID = cirdContact.title
                    existingContact = orDash(resp.title)
                    existingContactID = resp.title
                    result = orDash(cirdContact.title)
                })
            }
        }

        cirdContact.addPhone1C?.let {
            if (it.isNotEmpty()) {
                diffItems.add(ContactAddData().apply {
                    label = BUSINESS_PHONE
                    // Business Phone uses the Add_Phone_1__c key; the personal group uses the
                    // plain Phone key for Mobile, so the two never collide.
                    field = "Add_Phone_1__c"
                    if (cirdContact.addPhone1C != resp.addPhone1C) {
                        enable = true
                        this.isDiff = true
                        editedContact.addPhone1C = cirdContact.addPhone1C
                    } else{
                        editedContact.addPhone1C = resp.addPhone1C
                    }

                    formData = orDash(cirdContact.addPhone1C)
                    formDataID = cirdContact.addPhone1C
                    existingContact = orDash(resp.addPhone1C)
                    existingContactID = resp.addPhone1C
                    result = orDash(cirdContact.addPhone1C)
                })
            }
        }


        cirdContact.industryC?.let {
            if (it.isNotEmpty()) {
                diffItems.add(ContactAddData().apply {
                    label = INDUSTRY
                    // Industry compares raw codes but shows the showIndustryC text. A form code
                    // equal to the stored code is not flagged even if the display texts differ.
                    field = "Industry__c"
                    if (cirdContact.industryC != resp.industryC) {
                        enable = true
                        this.isDiff = true
                        editedContact.industryC = cirdContact.industryC
                    } else{
                        editedContact.industryC = resp.industryC
                    }

                    formData = orDash(cirdContact.showIndustryC)
                    formDataID = cirdContact.industryC
                    existingContact = orDash(resp.showIndustryC)
                    existingContactID = resp.industryC
                    result = orDash(cirdContact.showIndustryC)
                })
            }
        }

        cirdContact.websiteC?.let {
            if (it.isNotEmpty()) {
                diffItems.add(ContactAddData().apply {
                    label = WEBSITE
                    // Website values are compared as exact strings, so a trailing slash or a
                    // different letter case counts as a difference.
                    field = "Website__c"
                    if (cirdContact.websiteC != resp.websiteC) {
                        enable = true
                        this.isDiff = true
                        editedContact.websiteC = cirdContact.websiteC
                    } else{
                        editedContact.websiteC = resp.websiteC
                    }

                    formData = orDash(cirdContact.websiteC)
                    formDataID = cirdContact.websiteC
                    existingContact = orDash(resp.websiteC)
                    existingContactID = resp.websiteC
                    result = orDash(cirdContact.websiteC)
                })
            }
        }



        cirdContact.businessAddressC?.let {
            if (it.isNotEmpty()) {
                diffItems.add(ContactAddData().apply {
                    label = BUSINESS_ADDRESS
                    // Business Address appears in both layouts, while Home Address is built only
                    // for individuals.
                    field = "Business_Address__c"
                    if (cirdContact.businessAddressC != resp.businessAddressC) {
                        enable = true
                        this.isDiff = true
                        editedContact.businessAddressC = cirdContact.businessAddressC
                    } else{
                        editedContact.businessAddressC = resp.businessAddressC
                    }

                    formData = orDash(cirdContact.businessAddressC)
                    formDataID = cirdContact.businessAddressC
                    existingContact = orDash(resp.businessAddressC)
                    existingContactID = resp.businessAddressC
                    result = orDash(cirdContact.businessAddressC)
                })
            }
        }


        // The form side shows showRelatedCompanyC, and the stored side shows the name of the
        // related record relatedCompanyR. The ids in relatedCompanyC are what get compared and
        // saved.
        cirdContact.relatedCompanyC?.let {
            if (it.isNotEmpty()) {
                ContactAddData().apply {
                    label = RELATED_COMPANY
                    field = "Related_Company__c"
                    if (cirdContact.relatedCompanyC != resp.relatedCompanyC) {
                        enable = true
                        this.isDiff = true
                        editedContact.relatedCompanyC = cirdContact.relatedCompanyC
                    }else{
                        editedContact.relatedCompanyC = resp.relatedCompanyC
                    }

                    formData = orDash(cirdContact.showRelatedCompanyC)
                    formDataID = cirdContact.relatedCompanyC
                    existingContact = orDash(resp.relatedCompanyR?.name)
                    existingContactID = resp.relatedCompanyC
                    result = orDash(cirdContact.showRelatedCompanyC)
                }.also { diffItems.add(it) }
            }
        }

        // Same split as the related company row: a display name on each side, with the
        // representative id compared and written back on a tap.
        cirdContact.relatedRepresentativeC?.let {
            if (it.isNotEmpty()) {
                ContactAddData().apply {
                    label = RELATED_REPRESENTATIVE
                    field = "Related_Representative__c"
                    if (cirdContact.relatedRepresentativeC != resp.relatedRepresentativeC) {
                        enable = true
                        this.isDiff = true
                        editedContact.relatedRepresentativeC = cirdContact.relatedRepresentativeC
                    }else{
                        editedContact.relatedRepresentativeC = resp.relatedRepresentativeC
                    }

                    formData = orDash(cirdContact.showRelatedRepresentativeC)
                    formDataID = cirdContact.relatedRepresentativeC
                    existingContact = orDash(resp.relatedRepresentativeR?.name)
                    existingContactID = resp.relatedRepresentativeC
                    result = orDash(cirdContact.showRelatedRepresentativeC)
                }.also { diffItems.add(it) }
            }
        }

    }

    /**
     * Appends the fields of a corporate contact, including the company name, contact person,
     * business phone, email and the social-media handles. The guard, comparison and editedContact
     * rule match the individual groups.
     */
    private fun addCorporateFields(cirdContact: CIRDContact, resp: ContactDetailResp) {
        cirdContact.companyNameC?.let {
            if (it.isNotEmpty()) {
                diffItems.add(ContactAddData().apply {
                    label = COMPANY_NAME
                    field = "Company_Name__c"
                    if (cirdContact.companyNameC != resp.companyNameC) {
                        enable = true
                        this.isDiff = true
                        editedContact.companyNameC = cirdContact.companyNameC
                    }else{
                        editedContact.companyNameC = resp.companyNameC
                    }
                    formData = orDash(cirdContact.companyNameC)
                    formDataID = cirdContact.companyNameC
                    existingContact = orDash(resp.companyNameC)
                    existingContactID = resp.companyNameC
                    result = orDash(cirdContact.companyNameC)
                })
            }
        }

        cirdContact.contactPersonC?.let {
            if (it.isNotEmpty()) {
                diffItems.add(ContactAddData().apply {
                    // This label is written inline rather than taken from the companion constants,
                    // so only a systemInfo customLabel can change it. Unlike most fields, its
                    // click case copies the display columns rather than the id columns.
                    label = "Contact Person"
                    field = "Contact_Person__c"
                    if (cirdContact.contactPersonC != resp.contactPersonC) {
                        enable = true
                        this.isDiff = true
                        editedContact.contactPersonC = cirdContact.contactPersonC
                    } else{
                        editedContact.contactPersonC = resp.contactPersonC
                    }
                    formData = orDash(cirdContact.contactPersonC)
                    formDataID = cirdContact.contactPersonC
                    existingContact = orDash(resp.contactPersonC)
                    existingContactID = resp.contactPersonC
                    result = orDash(cirdContact.contactPersonC)
                })
            }
        }
        cirdContact.addPhone1C?.let {
            if (it.isNotEmpty()) {
                diffItems.add(ContactAddData().apply {
                    label = BUSINESS_PHONE
                    field = "Add_Phone_1__c"
                    if (cirdContact.addPhone1C != resp.addPhone1C) {
                        enable = true
                        this.isDiff = true
                        editedContact.addPhone1C = cirdContact.addPhone1C
                    } else{
                        editedContact.addPhone1C = resp.addPhone1C
                    }

                    formData = orDash(cirdContact.addPhone1C)
                    formDataID = cirdContact.addPhone1C
                    existingContact = orDash(resp.addPhone1C)
                    existingContactID = resp.addPhone1C
                    result = orDash(cirdContact.addPhone1C)
                })
            }
        }
        // Email belongs to the corporate group here and to the personal group for individuals, so
        // it is compared exactly once whichever branch runs.
        cirdContact.email?.let {
            if (it.isNotEmpty()) {
                diffItems.add(ContactAddData().apply {
                    label = PRIMARY_EMAIL
                    field = "Email"

                    if (cirdContact.email != resp.email) {
                        enable = true
                        this.isDiff = true
                        editedContact.email = cirdContact.email
                    } else{
                        editedContact.email = resp.email
                    }

                    formData = orDash(cirdContact.email)
                    formDataID = cirdContact.email
                    existingContact = orDash(resp.email)
                    existingContactID = resp.email
                    result = orDash(cirdContact.email)
                })
            }
        }

        // As in the individual group, industry codes are compared while the show text is
        // displayed.
        cirdContact.industryC?.let {
            if (it.isNotEmpty()) {
                diffItems.add(ContactAddData().apply {
                    label = INDUSTRY
                    field = "Industry__c"
                    if (cirdContact.industryC != resp.industryC) {
                        enable = true
                        this.isDiff = true
                        editedContact.industryC = cirdContact.industryC
                    } else{
                        editedContact.industryC = resp.industryC
                    }

                    formData = orDash(cirdContact.showIndustryC)
                    formDataID = cirdContact.industryC
                    existingContact = orDash(resp.showIndustryC)
                    existingContactID = resp.industryC
                    result = orDash(cirdContact.showIndustryC)
                })
            }
        }
        cirdContact.websiteC?.let {
            if (it.isNotEmpty()) {
                diffItems.add(ContactAddData().apply {
                    label = WEBSITE
                    field = "Website__c"
                    if (cirdContact.websiteC != resp.websiteC) {
                        enable = true
                        this.isDiff = true
                        editedContact.websiteC = cirdContact.websiteC
                    } else{
                        editedContact.websiteC = resp.websiteC
                    }

                    formData = orDash(cirdContact.websiteC)
                    formDataID = cirdContact.websiteC
                    existingContact = orDash(resp.websiteC)
                    existingContactID = resp.websiteC
                    result = orDash(cirdContact.websiteC)
                })
            }
        }
        cirdContact.businessAddressC?.let {
            if (it.isNotEmpty()) {
                diffItems.add(ContactAddData().apply {
                    label = BUSINESS_ADDRESS
                    field = "Business_Address__c"
                    if (cirdContact.businessAddressC != resp.businessAddressC) {
                        enable = true
                        this.isDiff = true
                        editedContact.businessAddressC = cirdContact.businessAddressC
                    } else{
                        editedContact.businessAddressC = resp.businessAddressC
                    }

                    formData = orDash(cirdContact.businessAddressC)
                    formDataID = cirdContact.businessAddressC
                    existingContact = orDash(resp.businessAddressC)
                    existingContactID = resp.businessAddressC
                    result = orDash(cirdContact.businessAddressC)
                })
            }
        }
        // The social-media rows from here down mirror the personal group's rows for the corporate
        // branch. They use the same field keys, so the click handler treats them alike.
        cirdContact.whatsAppNewC?.let {
            if (it.isNotEmpty()) {
                diffItems.add(ContactAddData().apply {
                    label = WHATSAPP
                    field = "WhatsApp_New__c"
                    if (cirdContact.whatsAppNewC != resp.whatsAppNewC) {
                        enable = true
                        this.isDiff = true
                        editedContact.whatsAppNewC = cirdContact.whatsAppNewC
                    } else{
                        editedContact.whatsAppNewC = resp.whatsAppNewC
                    }

                    formData = orDash(cirdContact.whatsAppNewC)
                    formDataID = cirdContact.whatsAppNewC
                    existingContact = orDash(resp.whatsAppNewC)
                    existingContactID = resp.whatsAppNewC
                    result = orDash(cirdContact.whatsAppNewC)
                })
            }
        }

        // Built through also instead of passing the row to add directly; the result is the same
        // single append to diffItems.
        cirdContact.facebookC?.let {
            if (it.isNotEmpty()) {
                ContactAddData().apply {
                    label = FACEBOOK
                    field = "Facebook__c"

                    if (cirdContact.facebookC != resp.facebookC) {
                        enable = true
                        this.isDiff = true
                        editedContact.facebookC = cirdContact.facebookC
                    } else{
                        editedContact.facebookC = resp.facebookC
                    }

                    formData = orDash(cirdContact.facebookC)
                    formDataID = cirdContact.facebookC
                    existingContact = orDash(resp.facebookC)
                    existingContactID = resp.facebookC
                    result = orDash(cirdContact.facebookC)
                }.also { diffItems.add(it) }
            }
        }

        cirdContact.instagramC?.let {
            if (it.isNotEmpty()) {
                ContactAddData().apply {
                    label = INSTAGRAM
                    field = "Instagram__c"
                    if (cirdContact.instagramC != resp.instagramC) {
                        enable = true
                        this.isDiff = true
                        editedContact.instagramC = cirdContact.instagramC
                    } else{
                        editedContact.instagramC = resp.instagramC
                    }

                    formData = orDash(cirdContact.instagramC)
                    formDataID = cirdContact.instagramC
                    existingContact = orDash(resp.instagramC)
                    existingContactID = resp.instagramC
                    result = orDash(cirdContact.instagramC)
                }.also { diffItems.add(it) }
            }
        }

        cirdContact.weChatIDC?.let {
            if (it.isNotEmpty()) {
                ContactAddData().apply {
                    label = WECHAT_ID
                    field = "WeChat_ID__c"
                    if (cirdContact.weChatIDC != resp.weChatIDC) {
                        enable = true
                        this.isDiff = true
                        editedContact.weChatIDC = cirdContact.weChatIDC
                    } else{
                        editedContact.weChatIDC = resp.weChatIDC
                    }

                    formData = orDash(cirdContact.weChatIDC)
                    formDataID = cirdContact.weChatIDC
                    existingContact = orDash(resp.weChatIDC)
                    existingContactID = resp.weChatIDC
                    result = orDash(cirdContact.weChatIDC)
                }.also { diffItems.add(it) }
            }
        }

        // Handles are compared as exact strings, so the same account written with and without a
        // leading "@" is flagged as different.
        cirdContact.twitterC?.let {
            if (it.isNotEmpty()) {
                ContactAddData().apply {
                    label = TWITTER
                    field = "Twitter__c"
                    if (cirdContact.twitterC != resp.twitterC) {
                        enable = true
                        this.isDiff = true
                        editedContact.twitterC = cirdContact.twitterC
                    } else{
                        editedContact.twitterC = resp.twitterC
                    }

                    formData = orDash(cirdContact.twitterC)
                    formDataID = cirdContact.twitterC
                    existingContact = orDash(resp.twitterC)
                    existingContactID = resp.twitterC
                    result = orDash(cirdContact.twitterC)
                }.also { diffItems.add(it) }
            }
        }

        cirdContact.linkedInC?.let {
            if (it.isNotEmpty()) {
                ContactAddData().apply {
                    label = LINKEDIN
                    field = "LinkedIn__c"

                    if (cirdContact.linkedInC != resp.linkedInC) {
                        enable = true
                        this.isDiff = true
                        editedContact.linkedInC = cirdContact.linkedInC
                    } else{
                        editedContact.linkedInC = resp.linkedInC
                    }

                    formData = orDash(cirdContact.linkedInC)
                    formDataID = cirdContact.linkedInC
                    existingContact = orDash(resp.linkedInC)
                    existingContactID = resp.linkedInC
                    result = orDash(cirdContact.linkedInC)
                }.also { diffItems.add(it) }
            }
        }


    }

    /**
     * Add individual fields
     */
    private fun addPersonalFields(cirdContact: CIRDContact, resp: ContactDetailResp) {

        // Personal fields come first for individual contacts, so the name rows follow the shared
        // rows at the top of the list.
        cirdContact.firstName?.let {
            if (it.isNotEmpty()) {
                diffItems.add(ContactAddData().apply {
                    label = FIRST_NAME
                    field = "FirstName"
                    // Names are compared as exact strings, so a change only in letter case or in
                    // surrounding spaces is still flagged.
                    if (cirdContact.firstName != resp.firstName) {
                        enable = true
                        this.isDiff = true
                        editedContact.firstName = cirdContact.firstName
                    }else{
                        editedContact.firstName = resp.firstName
                    }
                    formData = orDash(cirdContact.firstName)
                    formDataID = cirdContact.firstName
                    existingContact = orDash(resp.firstName)
                    existingContactID = resp.firstName
                    result = orDash(cirdContact.firstName)
                })
            }
        }

        cirdContact.lastName?.let {
            if (it.isNotEmpty()) {
                diffItems.add(ContactAddData().apply {
                    label = LAST_NAME
                    field = "LastName"
                    if (cirdContact.lastName != resp.lastName) {
                        enable = true
                        this.isDiff = true
                        editedContact.lastName = cirdContact.lastName
                    }else{
                        editedContact.lastName = resp.lastName
                    }
                    formData = orDash(cirdContact.lastName)
                    formDataID = cirdContact.lastName
                    existingContact = orDash(resp.lastName)
                    existingContactID = resp.lastName
                    result = orDash(cirdContact.lastName)
                })
            }
        }

        // Local name is compared and saved as plain text, with no display variant.
        cirdContact.localNameC?.let {
            if (it.isNotEmpty()) {
                diffItems.add(ContactAddData().apply {
                    label = LOCAL_NAME
                    field = "Local_Name__c"
                    if (cirdContact.localNameC != resp.localNameC) {
                        enable = true
                        this.isDiff = true
                        editedContact.localNameC = cirdContact.localNameC
                    }else{
                        editedContact.localNameC = resp.localNameC
                    }
                    formData = orDash(cirdContact.localNameC)
                    formDataID = cirdContact.localNameC
                    existingContact = orDash(resp.localNameC)
                    existingContactID = resp.localNameC
                    result = orDash(cirdContact.localNameC)
                })
            }
        }

        // Gender has no show-text field here, so the raw value is both displayed and saved.
        cirdContact.genderC?.let {
            if (it.isNotEmpty()) {
                ContactAddData().apply {
                    label = GENDER
                    field = "Gender__c"

                    if (cirdContact.genderC != resp.genderC) {
                        enable = true
                        this.isDiff = true
                        editedContact.genderC = cirdContact.genderC
                    }else{
                        editedContact.genderC = resp.genderC
                    }

                    formData = orDash(cirdContact.genderC)
                    formDataID = cirdContact.genderC
                    existingContact = orDash(resp.genderC)
                    existingContactID = resp.genderC
                    result = orDash(cirdContact.genderC)
                }.also { diffItems.add(it) }
            }
        }

        // Salutation is compared as the raw value on both sides, with no separate display text.
        cirdContact.salutation?.let {
            if (it.isNotEmpty()) {
                diffItems.add(ContactAddData().apply {
                    label = SALUTATION
                    field = "Salutation"
                    if (cirdContact.salutation != resp.salutation) {
                        enable = true
                        this.isDiff = true
                        editedContact.salutation = cirdContact.salutation
                    } else{
                        editedContact.salutation = resp.salutation
                    }
                    formData = orDash(cirdContact.salutation)
                    formDataID = cirdContact.salutation
                    existingContact = orDash(resp.salutation)
                    existingContactID = resp.salutation
                    result = orDash(cirdContact.salutation)
                })
            }
        }

        // Nationality compares raw codes and displays the showNationalityC text; the raw code is
        // what the click handler writes back.
        cirdContact.nationalityC?.let {
            if (it.isNotEmpty()) {
                diffItems.add(ContactAddData().apply {
                    label = NATIONALITY
                    field = "Nationality__c"
                    if (cirdContact.nationalityC != resp.nationalityC) {
                        enable = true
                        this.isDiff = true
                        editedContact.nationalityC = cirdContact.nationalityC
                    }else{
                        editedContact.nationalityC = resp.nationalityC
                    }
                    formData = orDash(cirdContact.showNationalityC)
                    formDataID = cirdContact.nationalityC
                    existingContact = orDash(resp.showNationalityC)
                    existingContactID = resp.nationalityC
                    result = orDash(cirdContact.showNationalityC)
                })
            }
        }

        // Language follows the same code-versus-display split as nationality and industry.
        cirdContact.languageC?.let {
            if (it.isNotEmpty()) {
                diffItems.add(ContactAddData().apply {
                    label = LANGUAGE
                    field = "Language__c"
                    if (cirdContact.languageC != resp.languageC) {
                        enable = true
                        this.isDiff = true
                        editedContact.languageC = cirdContact.languageC
                    }else{
                        editedContact.languageC = resp.languageC
                    }
                    formData = orDash(cirdContact.showLanguageC)
                    formDataID = cirdContact.languageC
                    existingContact = orDash(resp.showLanguageC)
                    existingContactID = resp.languageC
                    result = orDash(cirdContact.showLanguageC)
                })
            }
        }

        // The ID number is compared as a plain string, so the same number with different spacing
        // or punctuation is flagged.
        cirdContact.iDNumberC?.let {
            if (it.isNotEmpty()) {
                diffItems.add(ContactAddData().apply {
                    label = ID_NUMBER
                    field = "ID_Number__c"

                    if (cirdContact.iDNumberC != resp.iDNumberC) {
                        enable = true
                        this.isDiff = true
                        editedContact.iDNumberC = cirdContact.iDNumberC
                    }else{
                        editedContact.iDNumberC = resp.iDNumberC
                    }

                    formData = orDash(cirdContact.iDNumberC)
                    formDataID = cirdContact.iDNumberC
                    existingContact = orDash(resp.iDNumberC)
                    existingContactID = resp.iDNumberC
                    result = orDash(cirdContact.iDNumberC)
                })
            }
        }

        // Birthdates are compared as the raw strings from each source, so the same day written in
        // two formats counts as different.
        cirdContact.birthdate?.let {
            if (it.isNotEmpty()) {
                diffItems.add(ContactAddData().apply {
                    label = BIRTHDAY
                    field = "Birthdate"
                    if (cirdContact.birthdate != resp.birthdate) {
                        enable = true
                        this.isDiff = true
                        editedContact.birthdate = cirdContact.birthdate
                    } else{
                        editedContact.birthdate = resp.birthdate
                    }
                    formData = orDash(cirdContact.birthdate)
                    formDataID = cirdContact.birthdate
                    existingContact = orDash(resp.birthdate)
                    existingContactID = resp.birthdate
                    result = orDash(cirdContact.birthdate)
                })
            }
        }

        // The preferred contact method compares the raw preferenceWayC codes and shows the
        // showPreferenceWayC text.
        cirdContact.preferenceWayC?.let {
            if (it.isNotEmpty()) {
                diffItems.add(ContactAddData().apply {
                    label = PREFERRED_CONTACT_METHOD
                    field = "Preference_Way__c"
                    if (cirdContact.preferenceWayC != resp.preferenceWayC) {
                        enable = true
                        this.isDiff = true
                        editedContact.preferenceWayC = cirdContact.preferenceWayC
                    }else{
                        editedContact.preferenceWayC = resp.preferenceWayC
                    }
                    formData = orDash(cirdContact.showPreferenceWayC)
                    formDataID = cirdContact.preferenceWayC
                    existingContact = orDash(resp.showPreferenceWayC)
                    existingContactID = resp.preferenceWayC
                    result = orDash(cirdContact.showPreferenceWayC)
                })
            }
        }

        // Phone carries the Mobile label; the second and third extra phones follow as Home Phone
        // and Other Phone.
        cirdContact.phone?.let {
            if (it.isNotEmpty()) {
                diffItems.add(ContactAddData().apply {
                    label = MOBILE
                    field = "Phone"
                    if (cirdContact.phone != resp.phone) {
                        enable = true
                        this.isDiff = true
                        editedContact.phone = cirdContact.phone
                    } else{
                        editedContact.phone = resp.phone
                    }

                    formData = orDash(cirdContact.phone)
                    formDataID = cirdContact.phone
                    existingContact = orDash(resp.phone)
                    existingContactID = resp.phone
                    result = orDash(cirdContact.phone)
                })
            }
        }

        cirdContact.addPhone2C?.let {
            if (it.isNotEmpty()) {
                diffItems.add(ContactAddData().apply {
                    label = HOME_PHONE
                    field = "Add_Phone_2__c"

                    if (cirdContact.addPhone2C != resp.addPhone2C) {
                        enable = true
                        this.isDiff = true
                        editedContact.addPhone2C = cirdContact.addPhone2C
                    } else{
                        editedContact.addPhone2C = resp.addPhone2C
                    }

                    formData = orDash(cirdContact.addPhone2C)
                    formDataID = cirdContact.addPhone2C
                    existingContact = orDash(resp.addPhone2C)
                    existingContactID = resp.addPhone2C
                    result = orDash(cirdContact.addPhone2C)
                })
            }
        }

        // Other Phone uses the Add_Phone_3__c key, which the click handler maps back to
        // addPhone3C.
        cirdContact.addPhone3C?.let {
            if (it.isNotEmpty()) {
                diffItems.add(ContactAddData().apply {
                    label = OTHER_PHONE
                    field = "Add_Phone_3__c"

                    if (cirdContact.addPhone3C != resp.addPhone3C) {
                        enable = true
                        this.isDiff = true
                        editedContact.addPhone3C = cirdContact.addPhone3C
                    } else{
                        editedContact.addPhone3C = resp.addPhone3C
                    }

                    formData = orDash(cirdContact.addPhone3C)
                    formDataID = cirdContact.addPhone3C
                    existingContact = orDash(resp.addPhone3C)
                    existingContactID = resp.addPhone3C
                    result = orDash(cirdContact.addPhone3C)
                })
            }
        }

        // Fax is built only in the individual layout.
        cirdContact.fax?.let {
            if (it.isNotEmpty()) {
                diffItems.add(ContactAddData().apply {
                    label = FAX
                    field = "Fax"
                    if (cirdContact.fax != resp.fax) {
                        enable = true
                        this.isDiff = true
                        editedContact.fax = cirdContact.fax
                    }else{
                        editedContact.fax = resp.fax
                    }
                    formData = orDash(cirdContact.fax)
                    formDataID = cirdContact.fax
                    existingContact = orDash(resp.fax)
                    existingContactID = resp.fax
                    result = orDash(cirdContact.fax)
                })
            }
        }

        // Primary email in the individual layout; the corporate branch builds the same row in
        // addCorporateFields.
        cirdContact.email?.let {
            if (it.isNotEmpty()) {
                diffItems.add(ContactAddData().apply {
                    label = PRIMARY_EMAIL
                    field = "Email"

                    if (cirdContact.email != resp.email) {
                        enable = true
                        this.isDiff = true
                        editedContact.email = cirdContact.email
                    } else{
                        editedContact.email = resp.email
                    }

                    formData = orDash(cirdContact.email)
                    formDataID = cirdContact.email
                    existingContact = orDash(resp.email)
                    existingContactID = resp.email
                    result = orDash(cirdContact.email)
                })
            }
        }

        // Secondary email is built only for individuals, so a corporate form never gets a row for
        // addEmail1C.
        cirdContact.addEmail1C?.let {
            if (it.isNotEmpty()) {
                diffItems.add(ContactAddData().apply {
                    label = SECONDARY_EMAIL
                    field = "Add_Email_1__c"
                    if (cirdContact.addEmail1C != resp.addEmail1C) {
                        enable = true
                        this.isDiff = true
                        editedContact.addEmail1C = cirdContact.addEmail1C
                    } else{
                        editedContact.addEmail1C = resp.addEmail1C
                    }
                    formData = orDash(cirdContact.addEmail1C)
                    formDataID = cirdContact.addEmail1C
                    existingContact = orDash(resp.addEmail1C)
                    existingContactID = resp.addEmail1C
                    result = orDash(cirdContact.addEmail1C)
                })
            }
        }

        // Home Address exists only in this personal group; the corporate branch has Business
        // Address alone.
        cirdContact.homeAddressC?.let {
            if (it.isNotEmpty()) {
                diffItems.add(ContactAddData().apply {
                    label = HOME_ADDRESS
                    field = "Home_Address__c"
                    if (cirdContact.homeAddressC != resp.homeAddressC) {
                        enable = true
                        this.isDiff = true
                        editedContact.homeAddressC = cirdContact.homeAddressC
                    } else{
                        editedContact.homeAddressC = resp.homeAddressC
                    }
                    formData = orDash(cirdContact.homeAddressC)
                    formDataID = cirdContact.homeAddressC
                    existingContact = orDash(resp.homeAddressC)
                    existingContactID = resp.homeAddressC
                    result = orDash(cirdContact.homeAddressC)
                })
            }
        }

        // The personal group's social-media rows start here, mirroring the corporate group's rows
        // and keys.
        cirdContact.whatsAppNewC?.let {
            if (it.isNotEmpty()) {
                diffItems.add(ContactAddData().apply {
                    label = WHATSAPP
                    field = "WhatsApp_New__c"
                    if (cirdContact.whatsAppNewC != resp.whatsAppNewC) {
                        enable = true
                        this.isDiff = true
                        editedContact.whatsAppNewC = cirdContact.whatsAppNewC
                    } else{
                        editedContact.whatsAppNewC = resp.whatsAppNewC
                    }

                    formData = orDash(cirdContact.whatsAppNewC)
                    formDataID = cirdContact.whatsAppNewC
                    existingContact = orDash(resp.whatsAppNewC)
                    existingContactID = resp.whatsAppNewC
                    result = orDash(cirdContact.whatsAppNewC)
                })
            }
        }

        cirdContact.facebookC?.let {
            if (it.isNotEmpty()) {
                diffItems.add(ContactAddData().apply {
                    label = FACEBOOK
                    field = "Facebook__c"

                    if (cirdContact.facebookC != resp.facebookC) {
                        enable = true
                        this.isDiff = true
                        editedContact.facebookC = cirdContact.facebookC
                    } else{
                        editedContact.facebookC = resp.facebookC
                    }

                    formData = orDash(cirdContact.facebookC)
                    formDataID = cirdContact.facebookC
                    existingContact = orDash(resp.facebookC)
                    existingContactID = resp.facebookC
                    result = orDash(cirdContact.facebookC)
                })
            }
        }

        cirdContact.instagramC?.let {
            if (it.isNotEmpty()) {
                diffItems.add(ContactAddData().apply {
                    label = INSTAGRAM
                    field = "Instagram__c"

                    if (cirdContact.instagramC != resp.instagramC) {
                        enable = true
                        this.isDiff = true
                        editedContact.instagramC = cirdContact.instagramC
                    } else{
                        editedContact.instagramC = resp.instagramC
                    }

                    formData = orDash(cirdContact.instagramC)
                    formDataID = cirdContact.instagramC
                    existingContact = orDash(resp.instagramC)
                    existingContactID = resp.instagramC
                    result = orDash(cirdContact.instagramC)
                })
            }
        }

        // WeChat id is compared as raw text; it maps back through the "WeChat_ID__c" case in the
        // click handler.
        cirdContact.weChatIDC?.let {
            if (it.isNotEmpty()) {
                diffItems.add(ContactAddData().apply {
                    label = WECHAT_ID
                    field = "WeChat_ID__c"

                    if (cirdContact.weChatIDC != resp.weChatIDC) {
                        enable = true
                        this.isDiff = true
                        editedContact.weChatIDC = cirdContact.weChatIDC
                    } else{
                        editedContact.weChatIDC = resp.weChatIDC
                    }

                    formData = orDash(cirdContact.weChatIDC)
                    formDataID = cirdContact.weChatIDC
                    existingContact = orDash(resp.weChatIDC)
                    existingContactID = resp.weChatIDC
                    result = orDash(cirdContact.weChatIDC)
                })
            }
        }

        cirdContact.twitterC?.let {
            if (it.isNotEmpty()) {
                diffItems.add(ContactAddData().apply {
                    label = TWITTER
                    field = "Twitter__c"

                    if (cirdContact.twitterC != resp.twitterC) {
                        enable = true
                        this.isDiff = true
                        editedContact.twitterC = cirdContact.twitterC
                    } else{
                        editedContact.twitterC = resp.twitterC
                    }

                    formData = orDash(cirdContact.twitterC)
                    formDataID = cirdContact.twitterC
                    existingContact = orDash(resp.twitterC)
                    existingContactID = resp.twitterC
                    result = orDash(cirdContact.twitterC)
                })
            }
        }

        // Last of the personal rows; the common group follows for individuals.
        cirdContact.linkedInC?.let {
            if (it.isNotEmpty()) {
                diffItems.add(ContactAddData().apply {
                    label = LINKEDIN
                    field = "LinkedIn__c"

                    if (cirdContact.linkedInC != resp.linkedInC) {
                        enable = true
                        this.isDiff = true
                        editedContact.linkedInC = cirdContact.linkedInC
                    } else{
                        editedContact.linkedInC = resp.linkedInC
                    }

                    formData = orDash(cirdContact.linkedInC)
                    formDataID = cirdContact.linkedInC
                    existingContact = orDash(resp.linkedInC)
                    existingContactID = resp.linkedInC
                    result = orDash(cirdContact.linkedInC)
                })
            }
        }
    }

    // True when every element of list1 is also in list2; list1 is trimmed to the common elements
    private fun isSubsetOf(list1: MutableList<String>, list2: List<String>): Boolean {
        // retainAll returns true when it removed something, so the negation is true exactly when
        // nothing was removed. Example: with list1 [A, D] and list2 [A, B], D is removed,
        // retainAll returns true and the function returns false. The caller passes a fresh copy as
        // list1, so the trimming leaves the contact's own value untouched.
        return !list1.retainAll(list2)
    }


    /**
     * Appends the fields shared by both record types; it runs last in both branches, so these rows
     * always end the list.
     */
    private fun addCommonFields(cirdContact: CIRDContact, resp: ContactDetailResp) {

        // Dates are compared as raw strings, so two spellings of the same day are flagged as
        // different.
        cirdContact.dateFirstMetC?.let {
            if (it.isNotEmpty()) {
                diffItems.add(ContactAddData().apply {
                    label = DATE_FIRST_MET
                    field = "Date_First_Met__c"

                    if (cirdContact.dateFirstMetC != resp.dateFirstMetC) {
                        enable = true
                        this.isDiff = true
                        editedContact.dateFirstMetC = cirdContact.dateFirstMetC
                    } else{
                        editedContact.dateFirstMetC = resp.dateFirstMetC
                    }

                    formData = orDash(cirdContact.dateFirstMetC)
                    formDataID = cirdContact.dateFirstMetC
                    existingContact = orDash(resp.dateFirstMetC)
                    existingContactID = resp.dateFirstMetC
                    result = orDash(cirdContact.dateFirstMetC)
                })
            }
        }

        // The tags row is the only one whose display text is filled in later. It shows tag names
        // looked up asynchronously, while formDataID and existingContactID hold the raw tag id
        // strings used for comparing and saving. Until a non-empty lookup result arrives, its
        // display columns stay unset.
        cirdContact.tagsC?.let {
            if (it.isNotEmpty()) {
                ContactAddData().apply {
                    label = TAGS
                    field = "Tags__c"
                    val formTags: MutableList<String> = ArrayList()
                    val existingTags: MutableList<String> = ArrayList()
                    // tag
                    contactsAddViewModel.tags.observe(this@ContactDuplicateSelectActivity, { tags ->
                        if (tags.isNotEmpty()) {
                            tags.forEach { pickListData ->
                                pickListData.valueC?.let { existingTags.add(it) }
                            }
                            existingContact = "-"
                            // Example: looked-up names "VIP" and "Investor" become the display
                            // text "VIP;Investor".
                            existingContact = existingTags.toList().joinToString(";")
                            adapter.notifyDataSetChanged()
                        }
                    })

                    // The form side fills both formData and result, so the displayed choice starts
                    // on the form's tag names.
                    contactsAddViewModel.tagNames.observe(this@ContactDuplicateSelectActivity, { tags ->
                        if (tags.isNotEmpty()) {
                            tags.forEach { pickListData ->
                                pickListData.valueC?.let { formTags.add(it) }
                            }
                            formData = "-"
                            result = ""
                            formData = formTags.toList().joinToString(";")
                            result = formTags.toList().joinToString(";")
                            adapter.notifyDataSetChanged()
                        }
                    })

                    val cirdContactVals = cirdContact.tagsC?.split(";")
                    val existingContactVals = resp.tagsC?.split(";")

                    // The value is true only when every form tag id also appears among the stored
                    // ones. A null on either side leaves it null, which is handled like false.
                    // Example: form "t1;t2" with stored "t1;t2;t3" keeps the stored string and is
                    // not flagged, while form "t1;t4" is flagged and the form string is taken.
                    val isSuperSetOf = cirdContactVals?.toMutableList()?.let { existingContactVal ->
                        existingContactVals?.let {
                            isSubsetOf(
                                existingContactVal,
                                it.toMutableList()
                            )
                        }
                    }

                    if (isSuperSetOf == true) {
                        editedContact.tagsC = resp.tagsC
                    } else {
                        enable = true
                        this.isDiff = true
                        editedContact.tagsC = cirdContact.tagsC
                    }

                    // The id columns keep the raw semicolon strings, and the click handler saves
                    // one of them as a whole.
                    formDataID = cirdContact.tagsC
                    existingContactID = resp.tagsC

                }.also { diffItems.add(it) }
            }
        }

        // Type compares raw codes and shows the showTypeC text, like the other pick-list fields.
        cirdContact.typeC?.let {
            if (it.isNotEmpty()) {
                diffItems.add(ContactAddData().apply {
                    label = TYPE
                    field = "Type__c"

                    if (cirdContact.typeC != resp.typeC) {
                        enable = true
                        this.isDiff = true
                        editedContact.typeC = cirdContact.typeC
                    } else{
                        editedContact.typeC = resp.typeC
                    }

                    formData = orDash(cirdContact.showTypeC)
                    formDataID = cirdContact.typeC
                    existingContact = orDash(resp.showTypeC)
                    existingContactID = resp.typeC
                    result = orDash(cirdContact.showTypeC)
                })
            }
        }


        // Description is compared as full text, so any whitespace change flags it.
        cirdContact.description?.let {
            if (it.isNotEmpty()) {
                diffItems.add(ContactAddData().apply {
                    label = DESCRIPTION
                    field = "Description"
                    if (cirdContact.description != resp.description) {
                        enable = true
                        this.isDiff = true
                        editedContact.description = cirdContact.description
                    } else{
                        editedContact.description = resp.description
                    }

                    formData = orDash(cirdContact.description)
                    formDataID = cirdContact.description
                    existingContact = orDash(resp.description)
                    existingContactID = resp.description
                    result = orDash(cirdContact.description)
                })
            }
        }

    }


    /**
     * Turns null into "-" for display. An empty string passes through unchanged, so an empty
     * stored value shows as blank rather than a dash.
     */
    private fun orDash(value: String?): String = value ?: "-"



    /**
     * Wires the two screen-level actions: saving editedContact and toggling the adapter's show
     * mode.
     */
    override fun initListeners() {
        // Sends editedContact as it stands, including every toggle made so far, together with the
        // "saveIgnoreDup" custom value. The outcome arrives in the save observer registered in
        // initData.
        viewDataBinding.updateContact.setOnClickListener {
            saveLoading.showDialog(this)
            contactInsertReqData.custom = CIRDCustom("saveIgnoreDup")
            contactInsertReqData.contact = editedContact
            emptyContactViewModel.saveContact(contactInsertReqData)
        }

        // Flips showDiff and passes it to the adapter. The switch is set to the opposite of
        // showDiff, so it reads checked while showDiff is false.
        viewDataBinding.diffLayout.setOnClickListener() {
            showDiff = !showDiff
            viewDataBinding.diffSwitch.setChecked(!showDiff)
            adapter.setShow(showDiff)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Prepares what the observers and listeners depend on: the save dialog, the adapter over
     * diffItems, the intent extras, the decoded form contact and the card click handler. It must
     * run before any detail or save response is handled.
     */
    override fun initBeforeViews() {
        saveLoading = SaveLoadingDialog(this)
        setTitleText(getString(com.priratec.contact.R.string.contact_update_contact))
        adapter = ContactDuplicateSelectAdapter(diffItems,showDiff)
        // comeInType and duplicateType are used here only to be forwarded to the success screen
        // after a save.
        comeInType = intent.getStringExtra("comeInType")
        intent.getStringExtra("duplicateType")?.let {
            duplicateType = it
        }

        intent.getStringExtra("CONTACT_CIRD_DATA")?.let {
            // Gson decodes the JSON extra into a CIRDContact; malformed JSON makes fromJson throw
            // a JsonSyntaxException here.
            originalContact = Gson().fromJson(it, object : TypeToken<CIRDContact>() {}.type)
        }

        // Read here and used by initViews to request the stored contact's details.
        contactId = intent.getStringExtra("contactId")


        // Each tap on a row's card flips isCheck and moves result between the form text (checked)
        // and the stored text (unchecked). It then copies the chosen side into the editedContact
        // field named by the row's field key. Most text fields take the id columns, the Yes/No
        // flags compare the text with "Yes", and the commission values are parsed into BigDecimal.
        // A field key with no case here changes only the display.
        adapter.setOnItemChildClickListener(OnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Only taps on the card view are handled; any other child view id is ignored.
                R.id.rv_card -> {
                    val data = adapter.getItem(position) as ContactAddData
                    data.let {
                        // Example: a Rating row with formDataID "Hot" and existingContactID "Warm"
                        // writes "Hot" on a tap that leaves isCheck true, and "Warm" on the next
                        // tap.
                        it.isCheck = !it!!.isCheck
                        it!!.result = (if (it.isCheck) it.formData else it.existingContact).toString()
                        when (it.field) {
                            "WeChat_ID__c" -> editedContact.weChatIDC = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "Instagram__c" -> editedContact.instagramC = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "Gender__c" -> editedContact.genderC = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "License_Type__c" -> editedContact.licenseTypeC = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "Rating__c" -> editedContact.rating = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "Add_Email_1__c" -> editedContact.addEmail1C = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "WhatsApp_New__c" -> editedContact.whatsAppNewC = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "Facebook__c" -> editedContact.facebookC = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "Related_Representative__c" -> editedContact.relatedRepresentativeC = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "LastName" -> editedContact.lastName = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "Record_Type" -> editedContact.recordTypeId = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "Website__c" -> editedContact.websiteC = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "Nationality__c" -> editedContact.nationalityC = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "Add_Phone_1__c" -> editedContact.addPhone1C = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "Add_Phone_2__c" -> editedContact.addPhone2C = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "Add_Phone_3__c" -> editedContact.addPhone3C = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "License_No__c" -> editedContact.licenceNoC = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "Home_Address__c" -> editedContact.homeAddressC = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "Preference_Way__c" -> editedContact.preferenceWayC = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "Split_Commission__c" -> editedContact.splitCommissionC = if (it.isCheck) (it.formDataID?.let {
                                // BigDecimal(String) throws NumberFormatException on text that is
                                // not a number; a null id on the chosen side stores null.
                                BigDecimal(
                                    it
                                )
                            }) else (it.existingContactID?.let { BigDecimal(it) })
                            "Lead_Source__c" -> editedContact.leadSource = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "Business_Address__c" -> editedContact.businessAddressC = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "Related_Company__c" -> editedContact.relatedCompanyC = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "Description" -> editedContact.description = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "Fax" -> editedContact.fax = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "Contact_Person__c" -> editedContact.contactPersonC = if (it.isCheck) it.formData else it.existingContact
                            "Email" -> editedContact.email = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "Phone" -> editedContact.phone = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "Tags__c" -> editedContact.tagsC = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "Date_First_Met__c" -> editedContact.dateFirstMetC = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "Do_Not_Contact__c" -> editedContact.doNotContactC = if (it.isCheck) it.formData=="Yes" else it.existingContact=="Yes"
                            "LinkedIn__c" -> editedContact.linkedInC = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "Title_c" -> editedContact.title = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "Language__c" -> editedContact.languageC = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "Subscribe__c" -> editedContact.subscribeC = if (it.isCheck) it.formData=="Yes" else it.existingContact=="Yes"
                            "Commission__c" -> editedContact.commissionC = if (it.isCheck) (it.formDataID?.let {
                                BigDecimal(
                                    it
                                )
                            }) else (it.existingContactID?.let { BigDecimal(it) })
                            "Is_VIP__c" -> editedContact.isVIPC = if (it.isCheck) it.formData=="Yes" else it.existingContact=="Yes"
                            "Company_Name__c" -> editedContact.companyNameC = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "Local_Name__c" -> editedContact.localNameC = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "Salutation" -> editedContact.salutation = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "Birthdate" -> editedContact.birthdate = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "Type__c" -> editedContact.typeC = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "HasOptedOutOfEmail" -> editedContact.hasOptedOutOfEmail = if (it.isCheck) it.formData=="Yes" else it.existingContact=="Yes"
                            "ID_Number__c" -> editedContact.iDNumberC = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "Contact_Roles__c" -> editedContact.contactRolesC = (if (it.isCheck) it.formData else it.existingContact).toString()
                            "Industry__c" -> editedContact.industryC = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "Contact_Source__c" -> editedContact.contactSourceC = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "Twitter__c" -> editedContact.twitterC = (if (it.isCheck) it.formDataID else it.existingContactID).toString()
                            "FirstName" -> editedContact.firstName = (if (it.isCheck) it.formDataID else it.existingContactID).toString()

                        }
                    }
                    // The whole list is refreshed so the tapped card shows its new result and
                    // check state.
                    adapter.notifyDataSetChanged()
                }
            }
        })

    }

    // Field labels shown in the comparison list
    companion object {
        /**
         * Each constant is the default text of a row's label, kept until a customLabel from
         * systemInfo for that row's field replaces it.
         */
        const val RECORD_TYPE = "Record Type"
        const val PHOTO = "Photo"
        const val ROLES = "Roles"
        const val BIG_LANDLORD = "Big Landlord"
        const val HAS_OPTED_OUT_OF_EMAIL = "Has Opted Out Of Email"
        const val RATING = "Rating"
        const val TYPE = "Type"
        const val CONTACT_SOURCE = "Contact Source"
        const val REFERRAL_TYPE = "Referral Type"
        const val SOURCE_CONTACT = "Source Contact"
        const val SOURCE_LEAD = "Source Lead"
        const val COMMISSION = "Commission"
        const val SPLIT_COMMISSION = "Split Commission"
        const val COMPANY_NAME = "Company Name"
        const val SALUTATION = "Salutation"
        const val FIRST_NAME = "First Name"
        const val LAST_NAME = "Last Name"
        const val LOCAL_NAME = "Local Name"
        const val GENDER = "Gender"
        const val LANGUAGE = "Language"
        const val BIRTHDAY = "Birthday"
        const val NATIONALITY = "Nationality"
        const val ID_NUMBER = "ID Number"
        const val MOBILE = "Mobile"
        const val BUSINESS_PHONE = "Business Phone"
        const val HOME_PHONE = "Home Phone"
        const val OTHER_PHONE = "Other Phone"
        const val FAX = "Fax"
        const val WECHAT_ID = "WeChat ID"
        const val FACEBOOK = "Facebook"
        const val INSTAGRAM = "Instagram"
        const val TIKTOK = "TikTok"
        const val TWITTER = "Twitter"
        const val YOUTUBE = "YouTube"
        const val CLUB_HOUSE = "Club House"
        const val LINKEDIN = "LinkedIn"
        const val WHATSAPP = "WhatsApp"
        const val PRIMARY_EMAIL = "Primary Email"
        const val SECONDARY_EMAIL = "Secondary Email"
        const val TITLE = "Title"
        const val INDUSTRY = "Industry"
        const val LOCATION = "Location"
        const val STREET_ADDRESS = "Street Address"
        const val HOME_ADDRESS = "Home Address"
        const val BUSINESS_ADDRESS = "Business Address"
        const val WEBSITE = "Website"
        const val DATE_FIRST_MET = "Date First Met"
        const val CATEGORY = "Category"
        const val TAGS = "Tags"
        const val LICENSE_TYPE = "License Type"
        const val LICENSE_NO = "License No"
        const val PREFERRED_CONTACT_METHOD = "Preferred Contact Method"
        const val PREFERRED_ADDRESSES = "Preferred Addresses"
        const val BUYER_TYPE = "Buyer Type"
        const val INSPECTION = "Inspection"
        const val VIEWED_PROPERTIES = "Viewed Properties"
        const val AGREEMENT = "Agreement"
        const val LEAD_STATUS = "Lead Status"
        const val LEAD_SOURCE = "Lead Source"
        const val ABN = "ABN"
        const val TRADE_AS = "Trade As"
        const val LAST_ACTIVITY_DATE = "Last Activity Date"
        const val RELATED_COMPANY = "Related Company"
        const val RELATED_REPRESENTATIVE = "Related Representative"
        const val DESCRIPTION = "Description"
        const val SUBSCRIBE = "Subscribe"
        const val DO_NOT_CONTACT = "Do Not Contact"
        const val IS_VIP = "Is VIP"
    }

}

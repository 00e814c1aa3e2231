package com.priratec.contact

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.base.SessionState
import com.priratec.common.base.ui.BaseActivity
import com.priratec.contact.adapter.ContactDuplicateSelectAdapter
import com.priratec.contact.bean.CIRDContact
import com.priratec.contact.bean.ContactAddData
import com.priratec.contact.bean.ContactDetailResp
import com.priratec.contact.databinding.ActivityConvertDuplicateSelectBinding
import com.priratec.util.StringUtil

/**
 * Registered as a routing destination, so other modules open this screen through this path rather
 * than by class.
 */
@Route(path = "/contact/ConvertDuplicateSelectActivity")
class ConvertDuplicateSelectActivity : BaseActivity<ActivityConvertDuplicateSelectBinding>() {

    private var accountId: String? = null
    private var leadName: String? = null
    private var contactName: String? = null
    private var ownerId: String? = null
    private var mergedContact = CIRDContact()
    private var diffItems = mutableListOf<ContactAddData>()
    private var diffChecked = false
    lateinit var adapter: ContactDuplicateSelectAdapter
    private var contactC: String = ""
    private var corporateRecordTypeId: String = ""

    private fun requestFieldValues(module: String, type: String, data: String) {
        val model = getContactsAddViewModel()
        // The values arrive as one semicolon-separated string, so "A;B;C" is sent as three
        // separate entries.
        model.loadFieldValues(this, module, type, data.split(";").toTypedArray())
    }

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    private fun buildMergeRows(cirdContact: CIRDContact, resp: ContactDetailResp) {
        val model = getContactsAddViewModel()
        // Tag names are resolved for both sides so that neither side shows raw tag ids.
        resp.tagsC?.let { model.getTagsNameFromDB(this, it.split(";").toTypedArray()) }
        cirdContact.tagsC?.let { model.loadTagNames(this, it.split(";").toTypedArray()) }

        // id
        resp.id?.let { mergedContact.id = it }

        // --- Record Type ---
        cirdContact.recordTypeId?.takeIf { it.isNotEmpty() }?.let {
            val item = ContactAddData().apply {
                label = "Record Type"
                field = "Record_Type"
            }
            // Only rows marked diff are enabled for choosing; rows with equal values are shown
            // read-only.
            if (cirdContact.recordTypeId != resp.recordTypeId) {
                item.enable = true
                item.diff = true
                mergedContact.recordTypeId = cirdContact.recordTypeId
            } else mergedContact.recordTypeId = resp.recordTypeId
            // Any record type other than contactC is shown as Corporate, including an unknown one.
            item.formData = if (cirdContact.recordTypeId == contactC) "Individual" else "Corporate"
            item.formDataID = if (cirdContact.recordTypeId == contactC) contactC else corporateRecordTypeId
            item.existingContact = if (resp.recordTypeId == contactC) "Individual" else "Corporate"
            item.existingContactID = if (resp.recordTypeId == contactC) contactC else corporateRecordTypeId
            // The chosen value starts out as the new contact's value. This matches what was just
            // written into mergedContact.
            item.result = item.formData
            diffItems.add(item)
        }

        // --- Roles ---
        cirdContact.contactRolesC?.takeIf { it.isNotEmpty() }?.let {
            val item = ContactAddData().apply {
                label = "Roles"
                field = "Contact_Roles__c"
            }
            // Roles are compared as semicolon-separated sets, so their order does not matter. For
            // example, "A;B" against an existing "B" counts as equal, but "A" against an existing
            // "A;B" does not.
            val formRoles = cirdContact.contactRolesC?.split(";")
            val existingRoles = resp.contactRolesC?.split(";")
            // The roles only count as equal when the new contact already has every existing role
            val exists = existingRoles?.let { roles -> formRoles?.containsAll(roles) } ?: false
            if (!exists) {
                item.enable = true
                item.diff = true
                mergedContact.contactRolesC = cirdContact.contactRolesC
            } else mergedContact.contactRolesC = resp.contactRolesC
            item.formData = cirdContact.contactRolesC.valueOrDash()
            item.formDataID = cirdContact.contactRolesC
            item.existingContact = resp.contactRolesC.valueOrDash()
            item.existingContactID = resp.contactRolesC
            item.result = cirdContact.contactRolesC.valueOrDash()
            diffItems.add(item)
        }

        // --- Commission (Internal Agent) ---
        if (cirdContact.contactRolesC?.contains("Internal Agent") == true) {
            cirdContact.commissionC?.let {
                val item = ContactAddData().apply {
                    label = "Commission"
                    field = "Commission__c"
                }
                // The comparison uses the raw values, while toString is applied only for display
                // and ids.
                if (cirdContact.commissionC != resp.commissionC) {
                    item.enable = true
                    item.diff = true
                    mergedContact.commissionC = cirdContact.commissionC
                } else mergedContact.commissionC = resp.commissionC
                item.formData = cirdContact.commissionC.toString().valueOrDash()
                item.formDataID = cirdContact.commissionC.toString()
                item.existingContact = resp.commissionC.toString().valueOrDash()
                item.existingContactID = resp.commissionC.toString()
                item.result = cirdContact.commissionC.toString().valueOrDash()
                diffItems.add(item)
            }
            cirdContact.splitCommissionC?.let {
                val item = ContactAddData().apply {
                    label = "Split Commission"
                    field = "Split_Commission__c"
                }
                if (cirdContact.splitCommissionC != resp.splitCommissionC) {
                    item.enable = true
                    item.diff = true
                    mergedContact.splitCommissionC = cirdContact.splitCommissionC
                } else mergedContact.splitCommissionC = resp.splitCommissionC
                item.formData = cirdContact.splitCommissionC.toString().valueOrDash()
                item.formDataID = cirdContact.splitCommissionC.toString()
                item.existingContact = resp.splitCommissionC.toString().valueOrDash()
                item.existingContactID = resp.splitCommissionC.toString()
                item.result = cirdContact.splitCommissionC.toString().valueOrDash()
                diffItems.add(item)
            }
        }

        // --- Contact Source ---
        cirdContact.contactSourceC?.takeIf { it.isNotEmpty() }?.let {
            val item = ContactAddData().apply {
                label = "Contact Source"
                field = "Contact_Source__c"
            }
            if (cirdContact.contactSourceC != resp.contactSourceC) {
                item.enable = true
                item.diff = true
                mergedContact.contactSourceC = cirdContact.contactSourceC
            } else mergedContact.contactSourceC = resp.contactSourceC
            // The display text comes from showContactSourceC, while the id columns carry the raw
            // source value.
            item.formData = cirdContact.showContactSourceC.valueOrDash()
            item.formDataID = cirdContact.contactSourceC
            item.existingContact = resp.showContactSourceC.valueOrDash()
            item.existingContactID = resp.contactSourceC
            item.result = cirdContact.showContactSourceC.valueOrDash()
            diffItems.add(item)
        }

        // --- Rating ---
        cirdContact.rating?.takeIf { it.isNotEmpty() }?.let {
            val item = ContactAddData().apply {
                label = "Rating"
                field = "Rating__c"
            }
            if (cirdContact.rating != resp.rating) {
                item.enable = true
                item.diff = true
                mergedContact.rating = cirdContact.rating
            } else mergedContact.rating = resp.rating
            item.formData = cirdContact.rating.valueOrDash()
            item.formDataID = cirdContact.rating
            item.existingContact = resp.rating.valueOrDash()
            item.existingContactID = resp.rating
            item.result = cirdContact.rating.valueOrDash()
            diffItems.add(item)
        }

        // --- Is VIP ---
        run {
            val item = ContactAddData().apply {
                label = "Is VIP"
                field = "Is_VIP__c"
            }
            if (cirdContact.isVIPC != resp.isVIPC) {
                item.enable = true
                item.diff = true
                mergedContact.isVIPC = cirdContact.isVIPC
            } else mergedContact.isVIPC = resp.isVIPC
            // A null flag shows as "No", the same as false, although the diff check compares null
            // and false as different.
            item.formData = if (cirdContact.isVIPC == true) "Yes" else "No"
            item.existingContact = if (resp.isVIPC == true) "Yes" else "No"
            item.result = if (cirdContact.isVIPC == true) "Yes" else "No"
            diffItems.add(item)
        }

        // --- Subscribe ---
        run {
            val item = ContactAddData().apply {
                label = "Subscribe"
                field = "Subscribe__c"
            }
            if (cirdContact.subscribeC != resp.subscribeC) {
                item.enable = true
                item.diff = true
                mergedContact.subscribeC = cirdContact.subscribeC
            } else mergedContact.subscribeC = resp.subscribeC
            item.formData = if (cirdContact.subscribeC == true) "Yes" else "No"
            item.existingContact = if (resp.subscribeC == true) "Yes" else "No"
            item.result = item.formData
            diffItems.add(item)
        }

        // --- Email Opt Out ---
        run {
            val item = ContactAddData().apply {
                label = "Has Opted Out Of Email"
                field = "HasOptedOutOfEmail"
            }
            if (cirdContact.hasOptedOutOfEmail != resp.hasOptedOutOfEmail) {
                item.enable = true
                item.diff = true
                mergedContact.hasOptedOutOfEmail = cirdContact.hasOptedOutOfEmail
            }
            item.formData = if (cirdContact.hasOptedOutOfEmail == true) "Yes" else "No"
            // The id columns for this row hold the "Yes"/"No" text because there is no separate
            // raw id.
            item.formDataID = item.formData
            item.existingContact = if (resp.hasOptedOutOfEmail == true) "Yes" else "No"
            item.existingContactID = item.existingContact
            item.result = item.formData
            diffItems.add(item)
        }

        // --- Do Not Contact ---
        run {
            val item = ContactAddData().apply {
                label = "Do Not Contact"
                field = "Do_Not_Contact__c"
            }
            if (cirdContact.doNotContactC != resp.doNotContactC) {
                item.enable = true
                item.diff = true
                mergedContact.doNotContactC = cirdContact.doNotContactC
            } else mergedContact.doNotContactC = resp.doNotContactC
            item.formData = if (cirdContact.doNotContactC == true) "Yes" else "No"
            item.existingContact = if (resp.doNotContactC == true) "Yes" else "No"
            item.result = if (cirdContact.doNotContactC == true) "Yes" else "No"
            diffItems.add(item)
        }

        // --- Type-specific sections ---
        if (cirdContact.recordTypeId == contactC) {
            // Individual contacts get the basic field set, and corporate contacts get the full set
            // in the other branch. Both then add the shared contact fields, so these sections
            // follow the common flags in the list.
            collectDiffs(cirdContact, resp)
            buildBasicDiffItems(cirdContact, resp)
            collectContactDiffs(cirdContact, resp)
            // Apply the configured labels and hide fields disabled for individual contacts
            SessionState.getSystemInfo()?.contactObjectField?.forEach { field ->
                diffItems.forEach { item ->
                    if (field.fieldC == item.field) {
                        // A configured custom label replaces the built-in label only when it is
                        // non-empty.
                        if (!StringUtil.isEmpty(field.settingC?.customLabel)) item.label = field.settingC?.customLabel!!
                        // Visibility can only be switched off here. A configured true, or no
                        // setting at all, leaves the row's existing systemInfoEnable unchanged.
                        if (field.settingC?.enabledIndividual != null && field.settingC?.enabledIndividual == false)
                            item.systemInfoEnable = field.settingC?.enabledIndividual!!
                    }
                }
            }
        } else {
            buildFullDiffItems(cirdContact, resp)
            collectContactDiffs(cirdContact, resp)
            // Apply the configured labels and hide fields disabled for corporate contacts
            SessionState.getSystemInfo()?.contactObjectField?.forEach { field ->
                diffItems.forEach { item ->
                    if (field.fieldC == item.field) {
                        if (!StringUtil.isEmpty(field.settingC?.customLabel)) item.label = field.settingC?.customLabel!!
                        if (field.settingC?.enabledCorporate != null && field.settingC?.enabledCorporate == false)
                            item.systemInfoEnable = field.settingC?.enabledCorporate!!
                    }
                }
            }
        }

        // --- Adapter ---
        viewDataBinding.rvList.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvList.adapter = adapter
        // Hidden rows are dropped from the shown list but stay in diffItems. mergedContact still
        // carries their values.
        adapter.data = diffItems.filter { it.systemInfoEnable }.toMutableList()
        // The whole list is replaced, so a full refresh is used instead of item-level
        // notifications.
        adapter.notifyDataSetChanged()
    }
}

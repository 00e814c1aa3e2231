/*
 * Builds the lead form from a JSON asset chosen by the "isInidividual" extra, with every form item
 * wrapping one shared CIRDLead. The Status, Rating and lead source choices are loaded from
 * database pick lists into rows, keyed "Lead,<field>". When an id is passed, the lead's details
 * are fetched and copied into that same CIRDLead. Choice picks and lookup searches arrive through
 * the adapter's listener callbacks. Saving validates the form, converts the lead for the EU19 save
 * and then reacts to the save result.
 */
package com.priratec.lead.eu19

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.base.LiveEventBus
import app.lead.validation.LeadValidator
import com.google.gson.Gson
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.db.DefaultFilterRow
import app.listing.filter.CompanyData
import com.priratec.common.utils.GetGsonDataUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.common.widget.MetaPickListSingleSelectDialog
import com.priratec.contact.bean.RelatedCompResp
import com.priratec.contact.databinding.ActivityNewContactAddInfoBinding
import com.priratec.lead.R
import com.priratec.lead.RelatedCompObserver
import com.priratec.lead.adapter.NewLeadAddAdapter
import com.priratec.lead.bean.CIRDLead
import com.priratec.lead.bean.ItemLeadBean
import com.priratec.lead.bean.LeadCIRDCustom
import com.priratec.lead.bean.LeadInsertReqData
import com.priratec.lead.bean.eu19.EU19CIRDLead
import com.priratec.lead.bean.eu19.EU19LeadInsertReqData
import com.priratec.lead.model.eu19.EU19EmptyLeadViewModel
import com.priratec.lead.model.eu19.EU19LeadsAddViewModel
import com.priratec.listing.bean.request.LookupFieldSearchReqData
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The EU19 skin's lead add and edit screen. Its callers hand it "isInidividual" and, to edit, the
 * lead's "id". The form is the lead form of the classic screen; the lead is saved through the EU19
 * save, first with the duplicate check: matches open the EU19 duplicate screen, a save posts
 * "leadSave" and closes the screen. A lookup field (the lead's source contact, lead or campaign)
 * searches its object and sets the one source picked.
 */
@Route(path = "/lead/eu19/EU19LeadAddInfoActivity")
class EU19LeadAddInfoActivity : BaseActivity<ActivityNewContactAddInfoBinding>(), NewLeadAddAdapter.ItemActionListener {

    private val leadsViewModel: EU19LeadsAddViewModel by viewModel()
    private val emptyViewModel: EU19EmptyLeadViewModel by viewModel()
    /**
     * Shared by every form item through one LeadInsertReqData. Picks, the loaded details and the
     * save all read or write this object.
     */
    private val lead = CIRDLead()
    private val items = mutableListOf<ItemLeadBean>()
    /**
     * Choice rows for each pick list, keyed "Lead,<field>" (for example "Lead,Status"), so
     * onItemSelected can find them from an item's field.
     */
    private val rows = HashMap<String, MutableList<DefaultFilterRow>>()
    private lateinit var adapter: NewLeadAddAdapter

    // Item whose lookup source is being chosen
    private var itemBean: ItemLeadBean? = null

    companion object {

        @JvmStatic
        fun toRelatedCompItems(d: Array<RelatedCompResp>): List<CompanyData> {
            val items = mutableListOf<CompanyData>()
            for (companyItem in d) {
                CompanyData(companyItem.id.orEmpty(), companyItem.name.orEmpty(), "-", "-", "-").let {
                    items.add(it)
                }
            }
            return items
        }

        @JvmStatic
        fun getSelectedItem(activity: EU19LeadAddInfoActivity) = activity.itemBean

        @JvmStatic
        fun getLeadCird(activity: EU19LeadAddInfoActivity) = activity.lead
    }

    override fun getLayoutId(): Int = R.layout.activity_new_contact_add_info

    override fun initBeforeViews() {
        // A missing extra counts as individual. The flag chooses both the record type and the form
        // asset.
        val individual = intent.getBooleanExtra("isInidividual", true)
        lead.id = intent.getStringExtra("id")
        lead.recordTypeC = if (individual) "Individual" else "Corporate"
        // No id means a new lead.
        setTitleText(getString(if (lead.id == null) R.string.lead_add else R.string.lead_edit))
        val form = if (individual) "form-lead-new-fields.json" else "form-corporate-lead-new-fields.json"
        val insert = LeadInsertReqData(lead)
        // Only the fields marked enable in the asset become form items, and all of them wrap the
        // same insert data.
        GetGsonDataUtil.getOppoFilterData(form, this).filter { it.enable }.forEach { items.add(ItemLeadBean(it, insert)) }
        adapter = NewLeadAddAdapter(this)
        adapter.data = items
        viewDataBinding.rvContact.adapter = adapter
    }

    override fun initViews() {
        // Status and Rating come from metadata pick lists and the lead source from the contact
        // source pick list. The details are fetched only when editing, and loading is dismissed
        // when they arrive.
        leadsViewModel.queryMetaPickListFromDB(this, arrayOf("Lead,Status", "Lead,Rating"))
        leadsViewModel.queryPickListFromDB(this, arrayOf("ContactContact_Source__c"))
        lead.id?.let {
            showLoading()
            leadsViewModel.queryLeadDetails(it)
        }
    }

    override fun initData() {
        // Rows are added under each item's key, and items with no filter row are skipped. For a
        // new lead, a Status or Rating that is not already set takes the first row marked as
        // default.
        leadsViewModel.metaPickListLiveData.observe(this) { list ->
            list.forEach { item -> item.toDefaultFilterRow()?.let { rows.getOrPut(item.key) { mutableListOf() }.add(it) } }
            if (lead.id == null) {
                lead.status = lead.status ?: rows["Lead,Status"]?.firstOrNull { it.defaultC }?.id
                lead.rating = lead.rating ?: rows["Lead,Rating"]?.firstOrNull { it.defaultC }?.id
            }
            refreshAdapter()
        }
        // The lead source is picked from the contact source pick list, as on the classic form.
        leadsViewModel.pickList.observe(this) { list ->
            rows["Lead,Lead_Source__c"] = list.map { DefaultFilterRow(it.id, it.valueC.orEmpty(), it.defaultC) }.toMutableList()
            // Each emission replaces the lead source rows instead of adding to them, and the
            // adapter also receives the raw list.
            adapter.setLeadSourceRows(list.toList())
            refreshAdapter()
        }
        leadsViewModel.leadDetails.observe(this) { resp ->
            dismissLoading()
            resp.data?.dataobj?.let { detail ->
                // The detail and the form share the lead's JSON names.
                val loaded = Gson().fromJson(Gson().toJson(detail), CIRDLead::class.java)
                // Only the fields below are copied, so id and recordTypeC keep the values set from
                // the intent. The source names come from the detail's related records, not from
                // the converted copy.
                lead.firstName = loaded.firstName
                lead.lastName = loaded.lastName
                lead.company = loaded.company
                lead.phone = loaded.phone
                lead.addPhone1C = loaded.addPhone1C
                lead.email = loaded.email
                lead.status = loaded.status
                lead.rating = loaded.rating
                lead.leadSourceC = loaded.leadSourceC
                lead.sourceContactC = loaded.sourceContactC
                lead.sourceContactName = detail.sourceContactR?.name
                lead.sourceLeadC = loaded.sourceLeadC
                lead.sourceLeadName = detail.sourceLeadR?.name
                lead.sourceCampaignC = loaded.sourceCampaignC
                lead.sourceCampaignName = detail.sourceCampaignR?.name
                lead.dateFirstMetC = loaded.dateFirstMetC
                lead.languageC = loaded.languageC
                lead.description = loaded.description
                refreshAdapter()
            }
        }
        leadsViewModel.relatedCompanies.observe(this, RelatedCompObserver<Unit>(this))
        emptyViewModel.saveResult.observe(this) { resp ->
            dismissLoading()
            val saved = resp.data?.dataobj
            // A failed state or a missing body ends here, and the server message is toasted when
            // it is not blank.
            if (resp.dataState != DataState.STATE_SUCCESS || saved == null) {
                resp.msg?.takeIf { it.isNotBlank() }?.let { ToastUtil.showErrorUtil(this, it) }
                return@observe
            }
            // The duplicate screen receives the matching leads and contacts, and this lead, as
            // JSON. This screen stays open.
            if (saved.status == "duplicate") {
                val bundle = Bundle()
                saved.leads?.let { bundle.putString(EU19LeadDuplicateActivity.leadDataKey, Gson().toJson(it)) }
                saved.contacts?.let { bundle.putString(EU19LeadDuplicateActivity.contactDataKey, Gson().toJson(it)) }
                bundle.putString(EU19LeadDuplicateActivity.leadCirdDataKey, Gson().toJson(lead))
                ARouterUtils.navigation("/lead/EU19LeadDuplicateActivity", bundle)
            } else if (saved.id != null) {
                ToastUtil.showSuccessUtil(this, getString(R.string.saved_successfully))
                LiveEventBus.get().with("leadSave", String::class.java).postValue(saved.id)
                finish()
            }
        }
    }

    override fun initListeners() {
        setRightText(getString(R.string.title_right_save)) {
            // A failed validation stops the save before loading is shown.
            if (!LeadValidator.validateLead(this, items, lead)) return@setRightText
            showLoading()
            // The lead is copied into an EU19CIRDLead through its JSON form, so only fields whose
            // JSON names match carry over.
            val eu19Lead = Gson().fromJson(Gson().toJson(lead), EU19CIRDLead::class.java)
            emptyViewModel.saveEU19Lead(EU19LeadInsertReqData(eu19Lead, LeadCIRDCustom("validateSave")))
        }
    }

    override fun refreshAdapter() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Does nothing for an item with no field, or with no rows loaded for its field. A pick writes
     * the row id into the lead; for the lead source, the row label is stored as well.
     */
    override fun onItemSelected(item: ItemLeadBean, selectContent: String?) {
        val field = item.key?.field ?: return
        val list = rows["Lead,$field"] ?: return
        MetaPickListSingleSelectDialog(list, selectContent) { row ->
            when (field) {
                "Status" -> lead.status = row.id
                "Rating" -> lead.rating = row.id
                "Lead_Source__c" -> { lead.leadSourceC = row.id; lead.showLeadSourceC = row.label }
            }
            refreshAdapter()
        }.show(supportFragmentManager, "showSelectSingleDialog")
    }

    override fun onFilePickRequested(itemValue: ItemLeadBean) {}

    override fun onMultiSelectRequested(item: ItemLeadBean, selectContents: List<*>?, type: String) {}

    /**
     * Fields other than the three sources return before itemBean is set, so itemBean only ever
     * holds a source field.
     */
    override fun onLookupSearch(item: ItemLeadBean, searchText: String) {
        // Each source field searches its own object.
        val objectName = when (item.key?.field) {
            "Source_Contact__c" -> "Contact"
            "Source_Lead__c" -> "Lead"
            "Source_Campaign__c" -> "Campaign"
            else -> return
        }
        itemBean = item
        showLoading()
        leadsViewModel.searchSource(LookupFieldSearchReqData(objectName, searchText))
    }
}

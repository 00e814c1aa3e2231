/*
 * Shows the leads and contacts that a caller passed in as JSON intent extras as two lists, and
 * lets the user open a detail dialog for any entry they may read. initBeforeViews parses the
 * extras and builds both adapters, initViews requests the picklist used to translate contact
 * roles, initData observes the view models, and initListeners wires the card taps. A tap shows a
 * one-item popup; choosing it shows loading and starts a query, and the matching observer
 * dismisses loading and opens a dialog. A successful save posts the new id on the event bus and
 * finishes.
 */
package com.priratec.lead.eu19

import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.utils.SaveLoadingDialog
import com.priratec.common.utils.ToastUtil
import com.priratec.contact.bean.eu19.EU19ContactDetailResp
import com.priratec.contact.eu19.EU19ContactsDetailDialog
import com.priratec.lead.R
import com.priratec.lead.bean.eu19.EU19CIRDLead
import com.priratec.lead.bean.eu19.EU19LeadDetailsResp
import com.priratec.lead.bean.eu19.EU19LeadInsertReqData
import com.priratec.lead.databinding.ActivityLeadDuplicateBinding
import com.priratec.lead.model.eu19.EU19EmptyLeadViewModel
import com.priratec.lead.model.eu19.EU19LeadsAddViewModel
import com.priratec.net.bean.base.DataState
import app.common.base.LiveEventBus as LiveDataBus
import app.adapter.PopupMenuBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/lead/EU19LeadDuplicateActivity")
class EU19LeadDuplicateActivity: BaseActivity<ActivityLeadDuplicateBinding>() {
    /**
     * Both view models are resolved through Koin on first access and are scoped to this activity.
     */
    private val leadsViewModel: EU19LeadsAddViewModel by viewModel()
    private val emptyLeadViewModel: EU19EmptyLeadViewModel by viewModel()
    /**
     * Overwritten by each contact detail response; only the first contact of a response is kept.
     */
    var selectedContact: EU19ContactDetailResp? = null
    var selectedLead: EU19LeadDetailsResp? = null
    /**
     * Both adapters are lateinit, so initListeners throws unless initBeforeViews has built them
     * first.
     */
    lateinit var adapeter: EU19LeadDuplicateAdapter
    lateinit var contactAdapter: EU19ContactsDuplicateAdapter
    private var popupMenu: PopupMenuBuilder? = null
    private lateinit var saveLoading: SaveLoadingDialog

    /**
     * Stay empty when the matching extra is absent; otherwise they are replaced by the parsed
     * lists.
     */
    var contactDetailsList: MutableList<EU19ContactDetailResp> = mutableListOf<EU19ContactDetailResp>()
    var leadDetailsList: MutableList<EU19LeadDetailsResp> = mutableListOf<EU19LeadDetailsResp>()
    var leadInsertReqData: EU19LeadInsertReqData = EU19LeadInsertReqData()
    var cirdLead: EU19CIRDLead = EU19CIRDLead()
    /**
     * Used as the event-bus channel name when a save succeeds.
     */
    private var saveAction: String = "leadSave"
    private var duplicateType: String = ""

    /**
     * Filled by the picklist observer. Role lookups scan it linearly, and the last matching entry
     * wins.
     */
    private var metaPickList: MutableList<MetaPickListData> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.activity_lead_duplicate
    }

    override fun initViews() {
        // Both names go in as one array element joined by a comma; the result arrives through
        // metaPickListLiveData.
        leadsViewModel.queryMetaPickListFromDB(this@EU19LeadDuplicateActivity, arrayOf("Contact,Contact_Roles__c"))
    }

    override fun initBeforeViews() {
        viewDataBinding.ignoreSave.visibility = View.GONE
        // The save observer dismisses this dialog, so it must exist before any save result
        // arrives.
        saveLoading = SaveLoadingDialog(this@EU19LeadDuplicateActivity)
        setTitleText(getString(R.string.contact_processing_duplicate_data))

        intent.getStringExtra(leadDataKey)?.let {
            // A TypeToken keeps the generic element type, which Gson would otherwise lose;
            // malformed JSON makes fromJson throw.
            val type = object : TypeToken<MutableList<EU19LeadDetailsResp>>() {}.type
            leadDetailsList = Gson().fromJson(it, type)
        }

        intent.getStringExtra(contactDataKey)?.let {
            val type = object : TypeToken<MutableList<EU19ContactDetailResp>>() {}.type
            contactDetailsList = Gson().fromJson(it, type)
        }

        intent.getStringExtra(leadCirdDataKey)?.let {
            val type = object : TypeToken<EU19CIRDLead>() {}.type
            cirdLead = Gson().fromJson(it, type)
        }

        intent.getStringExtra(duplicateTypeKey)?.let {
            duplicateType = it
        }

        // The lead section is made visible only when at least one lead arrived; otherwise it keeps
        // its layout visibility.
        if(leadDetailsList.size > 0){
            viewDataBinding.clLead.visibility = View.VISIBLE
            viewDataBinding.tvLeadTitle.text = getString(R.string.existing_leads)
        }
        // toMutableList hands the adapter a copy, so later changes to leadDetailsList are not seen
        // by the list view.
        adapeter = EU19LeadDuplicateAdapter(leadDetailsList.toMutableList())
        viewDataBinding.rvListLead.adapter = adapeter
        viewDataBinding.rvListLead.visibility = View.VISIBLE
        viewDataBinding.rvListLead.adapter?.notifyDataSetChanged()

        if(contactDetailsList.size > 0){
            viewDataBinding.clContact.visibility = View.VISIBLE
            viewDataBinding.tvContactTitle.text = getString(R.string.existing_contacts)
        }
        contactAdapter = EU19ContactsDuplicateAdapter(contactDetailsList.toMutableList())
        viewDataBinding.rvListContact.adapter = contactAdapter
        viewDataBinding.rvListContact.visibility = View.VISIBLE
        viewDataBinding.rvListContact.adapter?.notifyDataSetChanged()
    }

    override fun initData() {
        // The activity finishes only when the state is success, the status is "saved" and an id is
        // present. A success with any other status leaves the screen open silently, and a failure
        // shows a toast only when its message is not blank.
        emptyLeadViewModel.saveResult.observe(this@EU19LeadDuplicateActivity, Observer { saveLeadResp ->
            saveLoading.dismissDialog()
            if (saveLeadResp.dataState == DataState.STATE_SUCCESS) {
                saveLeadResp.data?.dataobj?.let {
                    if (it.status == "saved") {
                        it.id?.let { id ->
                            ToastUtil.showSuccessUtil(this@EU19LeadDuplicateActivity, getString(R.string.saved_successfully))
                            // Listeners on the "leadSave" channel receive the new record id.
                            LiveDataBus.get().with(saveAction, String::class.java)?.postValue(id)
                            finish()
                        }
                    }
                }
            }else{
                val m = saveLeadResp.msg
                if (!m.isNullOrBlank()){
                    ToastUtil.showErrorUtil(this@EU19LeadDuplicateActivity,m)
                }
            }
        })

        // Dismisses the loading shown when the contact detail query started.
        leadsViewModel.contactDetails.observe(this@EU19LeadDuplicateActivity, Observer {
            dismissLoading()
            val dataobj = it.data?.dataobj
            // Only the first returned contact is shown; an empty dataobj list is skipped.
            if (dataobj != null && dataobj.isNotEmpty() && dataobj[0] != null) {
                selectedContact = dataobj[0]
                selectedContact?.let { contact ->
                    var pickListLabel = mutableListOf<String>()
                    // Replace each role value with its picklist label where one exists
                    contact.contactRolesC?.split(";")?.forEach { role ->
                        var value = role
                        metaPickList.forEach { item ->
                            if (item.value == role && item.customLabel!=null) {
                                value = item.customLabel!!
                            }
                        }
                        pickListLabel.add(value)
                    }
                    // The translated roles are passed joined back with ";", in their original
                    // order.
                    val ldrd = EU19ContactsDetailDialog(
                        contact.id,
                        contact.name,
                        pickListLabel.joinToString(";"),
                        contact.phone,
                        contact.email,
                        contact.salutation,
                        contact.recordType?.developerName,
                        contact.photoURLC
                    )
                    ldrd.show(this@EU19LeadDuplicateActivity.supportFragmentManager, "showDialog")
                }
            }
        })

        // Dismisses the loading shown when the lead detail query started, and opens the dialog for
        // the returned lead.
        leadsViewModel.leadDetails.observe(this@EU19LeadDuplicateActivity, Observer {
            dismissLoading()
            val dataobj = it.data?.dataobj
            if (dataobj != null) {
                selectedLead = dataobj
                if (selectedLead!=null) {
                    val ldrd = EU19LeadsDetailDialog(
                        selectedLead?.id,
                        selectedLead?.name,
                        selectedLead?.phone,
                        selectedLead?.email,
                        selectedLead?.photoURLC,
                    )
                    ldrd.show(this@EU19LeadDuplicateActivity.supportFragmentManager, "showDialog")
                }
            }
        })

        leadsViewModel.metaPickListLiveData.observe(this@EU19LeadDuplicateActivity, Observer {
            // Entries are appended, not replaced, on each emission.
            metaPickList.addAll(it)
        })
    }

    override fun initListeners() {
        adapeter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.leadcard -> {
                    val c = adapter.getItem(position) as EU19LeadDetailsResp
                    val leadRecordAccess = c.recordAccess
                    val read = leadRecordAccess?.hasReadAccess ?: false
                    val edit = leadRecordAccess?.hasEditAccess ?: false
                    // Cards without read or edit access ignore the tap. If the record access is
                    // missing, both flags count as false.
                    if (read || edit) {
                        val pop = mutableListOf<String>()
                        if (read)
                            // The detail entry is added only with read access.
                            pop.add(getString(com.priratec.contact.R.string.pop_detail))
                        popupMenu = PopupMenuBuilder(this@EU19LeadDuplicateActivity)
                        popupMenu?.builder()
                            ?.setCancelable(true)
                            ?.setCanceledOnTouchOutside(true)
                            ?.setItems(pop) { index ->
                                when (pop[index]) {
                                    // The chosen item is matched by its localized text rather than
                                    // by its index.
                                    getString(com.priratec.contact.R.string.pop_detail) -> {
                                        val id = c.id
                                        id?.let {
                                            // The loading shown here is dismissed in the
                                            // leadDetails observer.
                                            showLoading()
                                            leadsViewModel.queryLeadDetails(it)
                                        }
                                    }
                                }
                            }
                            ?.create()
                        popupMenu?.show()
                    }
                }
            }
        }

        contactAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Contact cards use the same view id as lead cards.
                R.id.leadcard -> {

                    val c = adapter.getItem(position) as EU19ContactDetailResp
                    val leadRecordAccess = c.recordAccess
                    val read = leadRecordAccess?.hasReadAccess ?: false
                    val edit = leadRecordAccess?.hasEditAccess ?: false
                    if (read || edit) {
                        val pop = mutableListOf<String>()
                        if (read)
                            pop.add(getString(com.priratec.contact.R.string.pop_detail))
                        popupMenu = PopupMenuBuilder(this@EU19LeadDuplicateActivity)
                        popupMenu?.builder()
                            ?.setCancelable(true)
                            ?.setCanceledOnTouchOutside(true)
                            ?.setItems(pop) { index ->
                                when (pop[index]) {
                                    getString(com.priratec.contact.R.string.pop_detail) -> {
                                        val id = c.id
                                        id?.let {
                                            showLoading()
                                            // The response arrives through the contactDetails
                                            // observer, which opens the contact dialog.
                                            leadsViewModel.queryContactDetailsAsync(it)
                                        }
                                    }
                                }
                            }
                            ?.create()
                        popupMenu?.show()
                    }
                }
            }
        }
    }

    /**
     * Callers must put the JSON extras under these keys. A missing key leaves the matching default
     * in place.
     */
    companion object {
        const val leadDataKey = "LEAD_DATA"
        const val leadCirdDataKey = "LEAD_CIRD_DATA"
        const val contactDataKey = "CONTACT_DATA"
        const val duplicateTypeKey = "DUPLICATE_TYPE"
    }
}

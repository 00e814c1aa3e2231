/*
 * Shows the existing leads and contacts that match a lead the user is creating, and lets the user
 * open a record's details or save the new lead anyway. initBeforeViews reads the JSON intent
 * extras into the lead list, contact list and pending CIRDLead, then builds one adapter per list.
 * initListeners wires the ignore-save button and the card taps, which start view-model queries.
 * initData observes the view-model results: detail results open a dialog, and a successful save
 * broadcasts the new id and closes the screen. saveLoading and both adapters are lateinit, so
 * initBeforeViews must run before the other two use them.
 */
package com.priratec.lead

import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.utils.SaveLoadingDialog
import com.priratec.common.utils.ToastUtil
import com.priratec.contact.bean.ContactDetailResp
import com.priratec.contact.view.ContactsDetailDialog
import com.priratec.lead.bean.CIRDLead
import com.priratec.lead.bean.LeadCIRDCustom
import com.priratec.lead.bean.LeadDetailsResp
import com.priratec.lead.bean.LeadInsertReqData
import com.priratec.lead.databinding.ActivityLeadDuplicateBinding
import com.priratec.lead.model.EmptyLeadViewModel
import com.priratec.lead.model.LeadsAddViewModel
import com.priratec.lead.view.LeadsDetailDialog
import com.priratec.net.bean.base.DataState
import app.adapter.PopupMenuBuilder
import app.common.base.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * ARouter opens the screen by this path; callers pass the data as string extras under the
 * companion-object keys.
 */
@Route(path = "/lead/LeadDuplicateActivity")
class LeadDuplicateActivity : BaseActivity<ActivityLeadDuplicateBinding>() {

    /**
     * Holds the most recently fetched contact detail; each detail result overwrites it.
     */
    var contactDetail: ContactDetailResp? = null
    var leadDetail: LeadDetailsResp? = null

    /**
     * Created in initBeforeViews; initListeners attaches click handlers to both, so touching them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapeter: LeadDuplicateAdapter
    lateinit var contactAdapter: ContactsDuplicateAdapter

    /**
     * Kept so a menu still open from an earlier tap can be dismissed before a new one is built.
     */
    private var popup: PopupMenuBuilder? = null

    private lateinit var saveLoading: SaveLoadingDialog

    private val leadsAddViewModel: LeadsAddViewModel by viewModel()
    private val emptyLeadViewModel: EmptyLeadViewModel by viewModel()
    /**
     * Filled by the meta picklist observer and used to swap contact role values for labels; each
     * emission is appended and never replaces earlier entries.
     */
    private var metaPickList: MutableList<MetaPickListData> = mutableListOf()

    var leads: List<LeadDetailsResp> = arrayListOf()
    var contacts: List<ContactDetailResp> = arrayListOf()
    /**
     * Channel name on LiveEventBus where the saved record's id is posted.
     */
    private var saveAction: String = "leadSave"
    private var duplicateType: String = ""

    /**
     * One request object is reused for every ignore-save tap; its custom and lead fields are
     * reassigned each time.
     */
    var leadInsertReq = LeadInsertReqData()
    var cirdLead = CIRDLead()

    override fun getLayoutId(): Int {
        return R.layout.activity_lead_duplicate
    }

    override fun initData() {


        emptyLeadViewModel.saveLeadResult
            .observe(this, Observer { resp ->
                saveLoading.dismissDialog()
                // Only a success whose status is "saved" and whose id is non-null shows the toast,
                // posts the id and finishes. Any other success status does nothing. A failure
                // shows a toast only when msg is non-blank.
                if (resp.dataState == DataState.STATE_SUCCESS) {
                    resp.data?.dataobj?.also { dataobj ->
                        when (dataobj.status) {
                            "saved" -> {
                                dataobj.id?.also { id ->
                                    ToastUtil.showSuccessUtil(
                                        this,
                                        getString(R.string.saved_successfully)
                                    )
                                    // Broadcasting the id lets other screens listening on the same
                                    // channel react to the new lead before this one closes.
                                    LiveEventBus.get().with(saveAction, String::class.java)?.postValue(id)
                                    finish()
                                }
                            }
                        }

                    }
                } else if (resp.msg.isNullOrBlank() == false) {
                    ToastUtil.showErrorUtil(this@LeadDuplicateActivity, resp.msg!!)
                }
            })

        leadsAddViewModel.getContactDetails().observe(this, Observer { resp ->
            dismissLoading()
            // Only the first returned contact is shown.
            resp.data?.dataobj?.get(0)?.also { // Get the first object from dataobj
                contactDetail = it

                // Create a Dialog Fragment to display the detail of the contact
                val dupDialog = contactDetail?.let { inlet ->


                    // Replace each role value with its picklist label where one exists
                    val contactRolesC = inlet.contactRolesC
                        ?.split(";")?.map { text ->
                            var otext = text
                            // Every picklist row is checked and the last match wins. For example,
                            // roles "A;B" with a row mapping value A to label "Alpha" become
                            // "Alpha;B". A null role string becomes an empty string through
                            // orEmpty().
                            metaPickList.forEach { metaPick ->
                                if (metaPick.value == text) {
                                    metaPick.customLabel?.also { label -> otext = label }
                                }
                            }
                            otext
                        }.orEmpty().joinToString(";")
                    ContactsDetailDialog(
                        inlet.id,
                        inlet.name,
                        contactRolesC,
                        inlet.phone,
                        inlet.email,
                        inlet.salutation,
                        inlet.recordType?.developerName,
                        inlet.photoURLC
                    )
                }
                // The lead and contact dialogs share the same fragment tag.
                dupDialog?.show(supportFragmentManager, "showDialog")
            }
        })

        // consume leadDetails
        leadsAddViewModel.getLeadDetails().observe(this, Observer { resp ->
            dismissLoading()
            // The lead result is a single object, unlike the contact result, which is a list.
            resp.data?.dataobj?.also {
                leadDetail = it

                // Create a Dialog Fragment to display the detail of the lead
                val dupDialog = leadDetail?.let { inlet ->
                    LeadsDetailDialog(
                        inlet.id,
                        inlet.name,
                        inlet.phone,
                        inlet.email,
                        inlet.photoURLC
                    )
                }
                dupDialog?.show(supportFragmentManager, "showDialog")
            }
        })

        // consume metaPickListLiveData
        leadsAddViewModel.getMetaPickListLiveData().observe(this, Observer {
            // orEmpty() turns a null emission into no change.
            metaPickList.addAll(it.orEmpty())
        })

    }

    /**
     * The picklist rows are delivered through getMetaPickListLiveData, observed in initData, and
     * they feed the role-label substitution in the contact detail dialog.
     */
    override fun initViews() {

        // Query local database to get meta picklist data
        leadsAddViewModel.queryMetaPickListFromDB(this, arrayOf("Contact,Contact_Roles__c"))

    }

    override fun initListeners() {
        // Resends the pending lead with the custom action "saveIgnoreDup". The outcome arrives in
        // the saveLeadResult observer, which dismisses this loading dialog.
        viewDataBinding.ignoreSave.setOnClickListener {
            saveLoading.showDialog(this)
            leadInsertReq.custom = LeadCIRDCustom("saveIgnoreDup")
            leadInsertReq.lead = cirdLead

            emptyLeadViewModel.saveLead(leadInsertReq)
        }

        // When the card is clicked
        adapeter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // A card opens a menu only when the record grants read or edit access. Only read
                // access adds the detail entry, so edit access alone builds a menu with no items.
                R.id.leadcard -> {
                    val item = adapter.getItem(position) as LeadDetailsResp
                    val ra = item.recordAccess
                    val hasRead = ra?.hasReadAccess ?: false
                    val hasEdit = item.recordAccess?.hasEditAccess ?: false

                    if (hasRead || hasEdit) {

                        //提供弹窗菜单
                        val itemArray:ArrayList<String> = arrayListOf()
                        if (hasRead) {
                            itemArray.add(getString(com.priratec.contact.R.string.pop_detail))
                        }

                        // A menu still open from an earlier tap closes before the new one opens.
                        popup?.let {
                            it.dismiss()
                        }
                        popup = PopupMenuBuilder(this)
                        popup?.builder()
                            ?.setCancelable(true)
                            ?.setCanceledOnTouchOutside(true)
                            ?.setItems(itemArray, object : PopupMenuBuilder.OnItemClickListener{
                                override fun onItemClick(index: Int) {
                                    // Choices are matched by label text rather than by index, so
                                    // the check holds if more entries are added in a different
                                    // order.
                                    if(itemArray[index] == getString(com.priratec.contact.R.string.pop_detail) ){
                                        item.id?.also { id ->
                                            showLoading()
                                            // The result arrives through the getLeadDetails
                                            // observer in initData, which hides the loading
                                            // indicator and shows LeadsDetailDialog. A null id
                                            // makes the tap do nothing.
                                            leadsAddViewModel.queryLeadDetails(id)
                                        }
                                    }
                                }
                            })?.show()
                    }
                }
            }
        }

        // When the card is clicked
        contactAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Same access and menu rules as the lead cards, applied to contact items.
                R.id.leadcard -> {
                    val item = adapter.getItem(position) as ContactDetailResp
                    val ra = item.recordAccess
                    val hasRead = ra?.hasReadAccess ?: false
                    val hasEdit = item.recordAccess?.hasEditAccess ?: false

                    if (hasRead || hasEdit) {

                            //提供弹窗菜单
                            val itemArray:ArrayList<String> = arrayListOf()
                            if (hasRead) {
                                itemArray.add(getString(com.priratec.contact.R.string.pop_detail))
                            }

                            popup?.let {
                                it.dismiss()
                            }
                            popup = PopupMenuBuilder(this)
                            popup?.builder()
                                ?.setCancelable(true)
                                ?.setCanceledOnTouchOutside(true)
                                ?.setItems(itemArray, object : PopupMenuBuilder.OnItemClickListener{
                                    override fun onItemClick(index: Int) {
                                        if(itemArray[index] == getString(com.priratec.contact.R.string.pop_detail) ){
                                            item.id?.also { id ->
                                                showLoading()
                                                // The result arrives through the getContactDetails
                                                // observer, which builds ContactsDetailDialog with
                                                // the role labels resolved.
                                                leadsAddViewModel.queryContactDetailsAsync(id)
                                            }
                                        }
                                    }
                                })?.show()
                    }
                }
            }
        }

    }

    override fun initBeforeViews() {


        // Created before anything else because the ignore-save button and the save observer both
        // call it.
        saveLoading = SaveLoadingDialog(this)
        setTitleText(getString(R.string.contact_processing_duplicate_data))

        // Each extra is JSON parsed with Gson. A missing extra leaves the field at its default: an
        // empty list, a fresh CIRDLead, or an empty duplicate type.
        val leadsdupData = intent.getStringExtra(leadDataKey)
        leadsdupData?.also {
            val list = object : TypeToken<List<LeadDetailsResp>>() {}.type
            leads = Gson().fromJson(leadsdupData, list)
        }

        val contactdupData = intent.getStringExtra(contactDataKey)
        contactdupData?.also {
            val list = object : TypeToken<List<ContactDetailResp>>() {}.type
            contacts = Gson().fromJson(contactdupData, list)
        }

        val leadsInsetReqData = intent.getStringExtra(leadCirdDataKey)
        leadsInsetReqData?.also {
            val lead = object : TypeToken<CIRDLead>() {}.type
            cirdLead = Gson().fromJson(leadsInsetReqData, lead)
        }

        val duplicateTypeData = intent.getStringExtra(duplicateTypeKey)
        duplicateTypeData?.also {
            duplicateType = duplicateTypeData
        }

        // The lead section container is made visible only when at least one matching lead was
        // passed. The adapter and list are still built so the click wiring in initListeners has an
        // adapter.
        if (leads.size > 0) {
            viewDataBinding.clLead.visibility = View.VISIBLE
            viewDataBinding.tvLeadTitle.text = getString(R.string.existing_leads)
        }
        // toMutableList gives the adapter its own list, separate from the leads field.
        adapeter = LeadDuplicateAdapter(leads.toMutableList())
        viewDataBinding.rvListLead.adapter = adapeter
        // Show the RecyclerView and update the adapter
        viewDataBinding.rvListLead.visibility = View.VISIBLE
        viewDataBinding.rvListLead.adapter?.notifyDataSetChanged()

        //former is lead , next is contact
        if (contacts.size > 0) {
            // Same rule as the lead section: the contact block appears only when a matching
            // contact exists.
            viewDataBinding.clContact.visibility = View.VISIBLE
            viewDataBinding.tvContactTitle.text = getString(R.string.existing_contacts)
        }
        contactAdapter = ContactsDuplicateAdapter(contacts.toMutableList())
        viewDataBinding.rvListContact.adapter = contactAdapter
        // Show the RecyclerView and update the adapter
        viewDataBinding.rvListContact.visibility = View.VISIBLE
        viewDataBinding.rvListContact.adapter?.notifyDataSetChanged()


    }

    // All key used to retrieve the stringify value from serialization and deserialization
    companion object {
        /**
         * Extra keys that callers must use when building the intent; values are JSON strings,
         * except the duplicate type, which is a plain string.
         */
        const val leadDataKey = "LEAD_DATA"
        const val leadCirdDataKey = "LEAD_CIRD_DATA"
        const val contactDataKey = "CONTACT_DATA"
        const val duplicateTypeKey = "DUPLICATE_TYPE"
    }
}

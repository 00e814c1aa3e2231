/*
 * Shows existing contacts that match a contact the user tried to save, and lets the user open one,
 * pick one on a follow-up screen, or save the new contact anyway. The pending contact and the list
 * of matches both arrive as JSON intent extras, and the string extras read in initBeforeViews
 * steer the menu options and what happens after a save. Nothing is listed until initViews has
 * requested the pick-list metadata and onMetaPickListLoaded has built the adapter from it. A
 * forced save runs from the ignoreSave click through emptyContactViewModel to the save observer,
 * which either finishes or starts a new-development or opportunity save whose own observer
 * navigates on. Each successful save posts on the "contactSave" bus key, which this activity also
 * observes to close itself.
 */
package com.priratec.contact

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.utils.SaveLoadingDialog
import com.priratec.common.utils.ToastUtil
import com.priratec.contact.adapter.ContactDuplicateAdapter
import com.priratec.contact.bean.CIRDContact
import com.priratec.contact.bean.CIRDCustom
import com.priratec.contact.bean.ContactDetailResp
import com.priratec.contact.bean.ContactInsertReqData
import com.priratec.contact.bean.NewDevOppInsertReqData
import com.priratec.contact.bean.OppSaveReq
import com.priratec.contact.databinding.ActivityContactDuplicateBinding
import com.priratec.contact.model.ContactsAddViewModel
import com.priratec.contact.model.EmptyContactViewModel
import com.priratec.contact.view.ContactsDetailDialog
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import app.adapter.PopupMenuBuilder
import app.common.base.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Registered with ARouter under this path; the class is open so a subclass can override path() and
 * send navigation to other screens.
 */
@Route(path = "/contact/ContactDuplicateActivity")
open class ContactDuplicateActivity : BaseActivity<ActivityContactDuplicateBinding>() {

    /**
     * Intent and bundle keys: CONTACT_CIRD_DATA_KEY carries the pending contact as JSON,
     * CONTACT_DATA_KEY the JSON list of matches, and DUPLICATE_TYPE_KEY the mode string.
     */
    companion object{
        const val CONTACT_CIRD_DATA_KEY = "CONTACT_CIRD_DATA"
        const val CONTACT_BUY_DATA_KEY = "CONTACT_BUY_DATA"
        const val CONTACT_CIRD_BUY_DATA_KEY = "CONTACT_CIRD_BUY_DATA"
        const val CONTACT_RENT_DATA_KEY = "CONTACT_RENT_DATA"
        const val CONTACT_CIRD_RENT_DATA_KEY = "CONTACT_CIRD_RENT_DATA"
        const val DUPLICATE_TYPE_KEY = "DUPLICATE_TYPE"
        const val CONTACT_DATA_KEY = "CONTACT_DATA"
    }

    /**
     * Assigned only in onMetaPickListLoaded; any use before the pick-list metadata arrives throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contactAdapter: ContactDuplicateAdapter

    private var popupDialog : PopupMenuBuilder? = null

    /**
     * "NewDev", "Oppo" and "Lead" are the values checked; it decides what follows a successful
     * save and what is forwarded on select.
     */
    private var comeInType : String? = null

    private var listingId : String? =null

    private var oppoName : String? = null

    private var leadId : String? = null

    private var keyPropertyType :String? = null

    /**
     * Created in initBeforeViews, before any observer or click can show or dismiss it.
     */
    private lateinit var saveLoadingDialog: SaveLoadingDialog
    private val contactsAddViewModel by viewModel<ContactsAddViewModel>()
    private val emptyContactViewModel by viewModel<EmptyContactViewModel>()
    /**
     * Stays empty when CONTACT_DATA_KEY is absent; the adapter receives a copy made by
     * toMutableList, not this list.
     */
    var contactDetails: MutableList<ContactDetailResp> = ArrayList()
    private var contactInsertReq : ContactInsertReqData = ContactInsertReqData()
    /**
     * Stays a default CIRDContact when no JSON extra is given; its recordTypeId gates the select
     * action and it is sent as-is on a forced save.
     */
    private var cirdContact : CIRDContact = CIRDContact()
    /**
     * Only "contactAdd" and "contactCovert" add the select option to the menu; it is an empty
     * string when the extra is missing.
     */
    private var duplicateType : String = ""
    /**
     * Holds the same key this activity observes in initData, so every post made with it also
     * closes this screen.
     */
    private var saveEventKey = "contactSave"

    //New Dev
    private var newDevOppInsertReq : NewDevOppInsertReqData = NewDevOppInsertReqData()
    //Common Oppo
    private var oppSaveReq = OppSaveReq()
    /**
     * Holds the Contact_Roles__c pick-list rows, which the detail observer uses to turn stored
     * role values into labels.
     */
    private var pickListData : MutableList<MetaPickListData> = ArrayList()

    /**
     * dealType is the menu label text, so the match depends on comparing it with the same string
     * resources the menu was built from; any other label does nothing.
     */
    private fun handleDealType(dealType:String,item :ContactDetailResp){
        item.let {
            when(dealType){
                getString(R.string.pop_detail) ->{
                    it.id?.let { id->
                        showLoading()
                        contactsAddViewModel.loadContactDetail(id)
                    }
                }
                getString(R.string.pop_select) ->{
                    // A match with a different record type cannot be selected; the user gets an
                    // error toast and stays here.
                    if(it.recordTypeId != cirdContact.recordTypeId){
                        ToastUtil.showErrorUtil(this,getString(R.string.cover_record_type_tips))
                    }else{
                        val bundle = Bundle()
                        bundle.putString(CONTACT_CIRD_DATA_KEY, Gson().toJson(cirdContact))
                        bundle.putString("duplicateType", duplicateType)
                        bundle.putString("comeInType", comeInType)
                        // The mode string is compared exactly as spelled; only this mode goes to
                        // the convert selection screen and carries the entry-specific extras.
                        if(duplicateType == "contactCovert"){
                            //联系人转换
                            when(comeInType){
                                "NewDev"->{
                                    bundle.putString("listingId", listingId)
                                    bundle.putString("oppoName", oppoName)
                                }
                                "Oppo"->{
                                    bundle.putString("oppoName", oppoName)
                                    bundle.putString("keyPropertyType", keyPropertyType)
                                }
                            }
                            // The chosen match's id and the lead id are added for every convert
                            // entry, whatever comeInType is.
                            bundle.putString("contactId", it.id)
                            bundle.putString("LeadId", leadId)
                            ARouterUtils.navigation(path("/contact/ConvertDuplicateSelectActivity"), bundle)
                        }else{
                            // Outside convert mode only the pending contact, the mode, the entry
                            // type and the chosen id are passed on.
                            bundle.putString("contactId", it.id)
                            ARouterUtils.navigation(path("/contact/ContactDuplicateSelectActivity"), bundle)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the intent extras. A missing extra leaves its field null or at its default, so later
     * checks fall through to their else branches.
     */
    override fun initBeforeViews() {
        saveLoadingDialog = SaveLoadingDialog(this)
        setTitleText(getString(R.string.contact_processing_duplicate_data))
        comeInType = intent.getStringExtra("comeInType")
//        联系人转换入口开始
        listingId = intent.getStringExtra("listingId")
        leadId = intent.getStringExtra("LeadId")
        oppoName = intent.getStringExtra("oppoName")
        keyPropertyType = intent.getStringExtra("keyPropertyType")



        // The pending contact is decoded with Gson through a TypeToken; without the extra,
        // cirdContact keeps its empty default.
        val data = intent.getStringExtra(CONTACT_CIRD_DATA_KEY)
        if(data!=null){
            val type = object : TypeToken<CIRDContact>() {}.type
            cirdContact = Gson().fromJson(data, type)
        }
        val contactData = intent.getStringExtra(CONTACT_DATA_KEY)
        if(contactData!=null){
            val type = object : TypeToken<MutableList<ContactDetailResp>>() {}.type
            contactDetails = Gson().fromJson(contactData, type)
        }

        // Replaces the empty default only when the extra exists.
        intent.getStringExtra(DUPLICATE_TYPE_KEY)?.let {
            duplicateType  = it
        }
    }

    /** The screen a path opens; a skin's duplicate list opens its own. */
    protected open fun path(classic: String) = classic

    override fun getLayoutId() =  R.layout.activity_contact_duplicate

    /**
     * The metadata answer arrives at metaPickListLiveData, observed in initData, and that is when
     * the list gets built.
     */
    override fun initViews() {
        contactsAddViewModel.queryMetaPickList(this)
    }

    /**
     * Registers the observers for the contact save, the detail load, the two opportunity saves,
     * the bus close event and the pick-list metadata.
     */
    override fun initData() {

        // Result of the forced save. The dialog is dismissed first, and a status other than
        // "saved" or a missing id leaves the screen open with no message.
        emptyContactViewModel.getSaveLiveData().observe(this@ContactDuplicateActivity, Observer {
            saveLoadingDialog.dismissDialog()
            if(it.dataState == DataState.STATE_SUCCESS) {
                it.data?.dataobj?.let { resp ->
                    if (resp.status == "saved") {
                        resp.id?.let { newId ->
                            if(comeInType == "NewDev"){
                                //new dev 入口 联系人保存成功之后设置新的contactId 保存新的dev计划
                                saveLoadingDialog.showDialog(this@ContactDuplicateActivity)
                                // The new contact's id becomes the client of the new-development
                                // record, and the dialog is shown again while that second save
                                // runs.
                                newDevOppInsertReq.clientC = newId
                                newDevOppInsertReq.listingC = listingId
                                newDevOppInsertReq.name = oppoName
                                contactsAddViewModel.saveNewDevOpp(newDevOppInsertReq,this@ContactDuplicateActivity)

                            }else if(comeInType == "Oppo"){
                                saveLoadingDialog.showDialog(this@ContactDuplicateActivity)
                                // Same chaining for the opportunity entry; the property type later
                                // selects the detail screen in the oppSaveResult observer.
                                oppSaveReq.clientC = newId
                                oppSaveReq.name = oppoName
                                oppSaveReq.propertyTypeC = keyPropertyType
                                contactsAddViewModel.saveOpportunity(oppSaveReq)
                            }else{
                                // Plain entries: confirm the save, announce the new id on the bus,
                                // then close.
                                ToastUtil.showSuccessUtil(
                                    this,
                                    getString(R.string.saved_successfully)
                                )

                                val liveData =
                                    LiveEventBus.get().with(saveEventKey, String::class.java)
                                // 发送事件
                                liveData?.postValue(newId)
                                // Only a plain add or a Lead entry opens the new contact's
                                // details; other modes just finish.
                                if(duplicateType == "contactAdd" || comeInType == "Lead"){
                                    val bundle = Bundle()
                                    bundle.putString("id",newId)
                                    ARouterUtils.navigation(path("/contact/NewContactDetailsActivity"),bundle)
                                }
                                finish()
                            }

                        }
                    }
                }
            } else {
                // Errors are shown only when the message is non-blank.
                it.msg?.let { msg ->
                    if (msg.isNullOrBlank().not()) {
                        ToastUtil.showErrorUtil(this,msg)
                    }
                }
            }
        })

        // Answer to the detail request made by handleDealType; it dismisses the loading whatever
        // the outcome.
        contactsAddViewModel.contactDetails.observe(this) {
            dismissLoading()
            if (it?.dataState == DataState.STATE_SUCCESS) {
                val dataobj = it.data?.dataobj ?: return@observe
                // Only the first returned record is shown.
                val list = dataobj.firstOrNull()
                if (list != null) {
                    val stringArrayList = arrayListOf<String>()
                    if (list.contactRolesC != null) {
                        // Roles are stored as one ";"-separated string. With "Buyer;Seller" and a
                        // pick-list row whose value is "Buyer" and customLabel is "Purchaser", the
                        // dialog shows "Purchaser;Seller". Values with no matching row or a null
                        // label stay raw, and if several rows match, the last one wins.
                        list.contactRolesC!!.split(";").forEach { rolesC ->
                            var a : String = rolesC
                            pickListData.forEach {
                                if(it.value == rolesC){
                                    if(it.customLabel != null) {
                                        a = it.customLabel!!
                                    }
                                }
                            }
                            stringArrayList.add(a)
                        }
                    }
                    val dialog = ContactsDetailDialog(
                        contactId = list.id,
                        contactName = list.name,
                        roleString = stringArrayList.joinToString(";"),
                        phone = list.phone,
                        email = list.email,
                        salutation = list.salutation,
                        recordType = list.recordType?.developerName,
                        photoURLC = list.photoURLC
                    )
                    dialog.show(supportFragmentManager, "showDialog")
                }
            }

        }

        // A successful new-development save posts its listingC on the bus, opens the new record's
        // detail and closes; a response without an id does nothing.
        contactsAddViewModel.newDevOpp.observe(this@ContactDuplicateActivity, Observer {
            saveLoadingDialog.dismissDialog()
            if(it.dataState == DataState.STATE_SUCCESS) {
                it.data?.dataobj?.let { resp ->
                    resp.id?.let { oppoId ->
                        val liveData =
                            LiveEventBus.get().with(saveEventKey, String::class.java)
                        // 发送事件
                        liveData?.postValue(resp.listingC)

                        val bundle = Bundle()
                        bundle.putString("oppoDetailId",oppoId)
                        bundle.putString("oppoName",resp.name)
                        ARouterUtils.navigation("/opportunities/NewDevelopmentDetailActivity",bundle)
                        finish()
                    }
                }
            } else {
                it.msg?.let { msg ->
                    if (msg.isNullOrBlank().not()) {
                        ToastUtil.showErrorUtil(this,msg)
                    }
                }
            }
        })



        // Result of the opportunity save; it posts an empty string on the bus, which still closes
        // any screen finishing on non-null values.
        contactsAddViewModel.oppSaveResult.observe(this@ContactDuplicateActivity, Observer {
            if(it.dataState == DataState.STATE_SUCCESS) {
                it.data?.dataobj?.let { resp ->
                    resp.id?.let { id ->
                        val liveData =
                            LiveEventBus.get().with(saveEventKey, String::class.java)
                        // 发送事件
                        liveData?.postValue("")
                        // Only "Commercial" goes to the commercial detail screen; any other value,
                        // null included, goes to the general one.
                        if (keyPropertyType == "Commercial") {
                            val bundle = Bundle()
                            bundle.putString("oppoName", resp.name)
                            bundle.putString("oppoDetailId", id)
                            bundle.putString("stageName", resp.stageName)
                            ARouterUtils.navigation("/opportunities/CreateCommercialOpportunityDetailActivity", bundle)
                        } else {
                            val bundle = Bundle()
                            bundle.putString("oppoName", resp.name)
                            bundle.putString("oppoDetailId", id)
                            bundle.putString("stageName", resp.stageName)
                            ARouterUtils.navigation("/opportunities/AddAndEditOpportunityDetailActivity", bundle)
                        }
                        finish()

                    }
                }
            }else {
                it?.msg?.let { msg ->
                    if (msg.isNullOrBlank().not()) {
                        ToastUtil.showErrorUtil(this,msg)
                    }
                }
            }
            // Placed after both branches, so the dialog closes on success and on failure alike.
            saveLoadingDialog.dismissDialog()


        })

        // The key matches saveEventKey, so this activity's own posts, including the empty string,
        // also finish it; only null values are ignored.
        LiveEventBus.get().with("contactSave", String::class.java)?.observe(this) {
            if(it!=null){
                finish()
            }
        }

        contactsAddViewModel.metaPickListLiveData.observe(this) {
            onMetaPickListLoaded(it)
        }

    }

    /**
     * A forced save: the request is marked "saveIgnoreDup" and carries the pending contact
     * unchanged.
     */
    override fun initListeners() {
        viewDataBinding.ignoreSave.setOnClickListener {
            saveLoadingDialog.showDialog(this@ContactDuplicateActivity)
            contactInsertReq.custom = CIRDCustom(
                type = "saveIgnoreDup"
            )
            contactInsertReq.contact = cirdContact
            emptyContactViewModel.saveContact(contactInsertReq)
        }
    }



    /**
     * Builds a new adapter from contactDetails on every call. Rows keyed to the record type set
     * the adapter's ids: the label "Individual" sets firstRecordTypeId and any other label sets
     * secondRecordTypeId, so a later row overwrites an earlier one with the same role.
     */
    fun onMetaPickListLoaded(arr: Array<MetaPickListData>) {
        contactAdapter = ContactDuplicateAdapter(contactDetails.toMutableList())
        arr.forEach {
            // Rows where toDefaultFilterRow returns null do not set a record type id.
            val result = it.toDefaultFilterRow()
            when(it.key) {
                "Contact,RecordTypeId" -> {
                    if (result != null) {
                        if (result.label == "Individual") {
                            contactAdapter.firstRecordTypeId = result.id
                        } else {
                            contactAdapter.secondRecordTypeId = result.id
                        }
                    }
                }
                "Contact,Contact_Roles__c" ->{
                    pickListData.add(it)
                }
            }
        }
        // The list stays hidden until this point, when the adapter is attached and made visible.
        viewDataBinding.recyclerView.run {
            adapter = contactAdapter
            visibility = View.VISIBLE
            adapter?.notifyDataSetChanged()
        }
        // Only taps on the card child open a menu; other child views are ignored.
        contactAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.card) {
                val item= adapter.getItem(position) as ContactDetailResp
                // Missing access info counts as no access. With neither read nor edit access, no
                // menu appears.
                val hasRead = item.recordAccess?.hasReadAccess ?: false
                val hasEdit = item.recordAccess?.hasEditAccess ?: false
                if (hasEdit || hasRead) {
                    val menuList: ArrayList<String> = ArrayList()
                    // Details need read access; select also needs edit access and one of the two
                    // modes that permit it.
                    if (hasRead) {
                        menuList.add(getString(R.string.pop_detail))
                    }
                    if (hasRead && hasEdit && (duplicateType == "contactAdd" || duplicateType == "contactCovert")) {
                        menuList.add(getString(R.string.pop_select))
                    }
                    // The picked index is turned back into its label and handed to handleDealType
                    // with the tapped item.
                    popupDialog = PopupMenuBuilder(this)
                    popupDialog?.builder()?.setCancelable(true)?.setCanceledOnTouchOutside(true)
                        ?.setItems(menuList) { which: Int ->
                            handleDealType(menuList[which], item)
                        }
                        ?.create()
                    popupDialog?.show()
                }
            }
        }
    }
}

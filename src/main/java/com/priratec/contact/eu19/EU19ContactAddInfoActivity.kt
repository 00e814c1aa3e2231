/*
 * Builds a contact form from a bundled field definition, binds each enabled field to one shared
 * insert request, and sends that request to the save view model once the form validates. The
 * lifecycle order carries the flow: initBeforeViews builds the rows and adapter, initViews asks
 * for pick lists and, given an id, the record, and initData's observers copy the record into the
 * request and route the save's answer. Subclasses steer it through titleId, load, opened,
 * duplicateExtras and observeLookups. The companion's static functions expose the contact request,
 * the row whose lookup is open, and a mapping of search results to CompanyData.
 */
package com.priratec.contact.eu19

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import app.common.base.LiveEventBus
import app.contact.validation.ContactFormValidator
import app.listing.filter.CompanyData
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.utils.GetGsonDataUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.common.widget.MetaPickListSingleSelectDialog
import com.priratec.contact.R
import com.priratec.contact.adapter.NewContactAddAdapter
import com.priratec.contact.bean.CIRDContact
import com.priratec.contact.bean.CIRDCustom
import com.priratec.contact.bean.ContactInsertReqData
import com.priratec.contact.bean.ItemContactBean
import com.priratec.contact.bean.RelatedCompResp
import com.priratec.contact.databinding.ActivityNewContactAddInfoBinding
import com.priratec.contact.model.eu19.EU19ContactsAddViewModel
import com.priratec.contact.model.eu19.EU19EmptyContactViewModel
import com.priratec.listing.bean.request.LookupFieldSearchReqData
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The EU19 skin's contact add and edit screen. Its callers hand it "isInidividual" and, to edit,
 * the contact's "id". The form is the classic contact form; the contact is saved through the EU19
 * save, first with the duplicate check: matches open the duplicate screen, a save posts
 * "contactSave" and opens the contact. A lookup field searches a related company or a source, which
 * the company and source observers and callbacks fill in.
 */
@Route(path = "/contact/eu19/EU19ContactAddInfoActivity")
open class EU19ContactAddInfoActivity : BaseActivity<ActivityNewContactAddInfoBinding>(),
    NewContactAddAdapter.OnItemActionListener {

    /**
     * Serves the pick lists, the record's details and both lookup searches; the save goes through
     * emptyViewModel alone.
     */
    protected val addInfoViewModel: EU19ContactsAddViewModel by viewModel()
    private val emptyViewModel: EU19EmptyContactViewModel by viewModel()
    /**
     * Each row is built with this same request, and the save sends it, so the request holds the
     * form's state between screens' events.
     */
    private val insertReq = ContactInsertReqData(CIRDContact())
    private val items = mutableListOf<ItemContactBean>()
    /**
     * Empty until the local pick lists arrive; until then onSingleSelect opens no dialog and a
     * save keeps the contact's recordTypeId.
     */
    private var pickLists = arrayOf<MetaPickListData>()
    private var individual = true
    private lateinit var adapter: NewContactAddAdapter

    // Item whose lookup search is open
    private var itemBean: ItemContactBean? = null

    companion object {
        /**
         * Drops null results; a null id or name becomes an empty string, and the other three
         * columns always read "-".
         */
        @JvmStatic
        fun toCompanyData(activity: EU19ContactAddInfoActivity, data: Array<out RelatedCompResp?>): List<CompanyData> =
            data.filterNotNull().map { CompanyData(it.id.orEmpty(), it.name.orEmpty(), "-", "-", "-") }

        @JvmStatic
        fun getItemBean(activity: EU19ContactAddInfoActivity) = activity.itemBean

        /**
         * The `!!` throws if the request's contact is null; it starts as a new CIRDContact and
         * fill assigns a parsed object.
         */
        @JvmStatic
        fun getContactRequest(activity: EU19ContactAddInfoActivity) = activity.insertReq.contact!!
    }

    override fun getLayoutId(): Int = R.layout.activity_new_contact_add_info

    /**
     * The same "id" extra that chooses the title makes initViews load the record, so edit mode is
     * read the same way in both places.
     */
    protected open fun titleId() = if (intent.getStringExtra("id") == null) R.string.contact_add else R.string.contact_edit

    /** Loads the record the form starts from: the contact to edit. */
    protected open fun load(id: String) = addInfoViewModel.queryContactDetailsAsync(id)

    /** The form starts from a loaded record, whose JSON names are the contact's. */
    protected fun fill(record: Any) {
        // Round-tripping through JSON copies only the values whose JSON names the record shares
        // with CIRDContact; the rest come out unset.
        insertReq.contact = Gson().fromJson(Gson().toJson(record), CIRDContact::class.java)
        // Redraws every row so the loaded values replace the empty form.
        refreshFields()
    }

    /** Opens what follows a new contact's save: the contact. */
    protected open fun opened(id: String) =
        ARouterUtils.navigation("/contact/eu19/EU19ContactDetailsActivity", Bundle().apply { putString("id", id) })

    /** What the duplicate screen is told besides the matches and the contact. */
    protected open fun duplicateExtras(bundle: Bundle) {}

    /** Shows the search results of a lookup field for the user to pick. */
    @Suppress("UNCHECKED_CAST")
    protected open fun observeLookups() {
        (addInfoViewModel.relatedCompLiveData as LiveData<BaseResp<Array<RelatedCompResp?>>>).observe(this, CompanySearchObserver(this))
        (addInfoViewModel.relatedCompSourceLiveData as LiveData<BaseResp<Array<RelatedCompResp?>>>).observe(this, SourceSearchObserver(this))
    }

    override fun initBeforeViews() {
        // Without the extra the form is the individual one.
        individual = intent.getBooleanExtra("isInidividual", true)
        setTitleText(getString(titleId()))
        (if (individual) viewDataBinding.llIndiv else viewDataBinding.llCorporate).setBackgroundResource(R.drawable.button_border_blue_1dp)
        (if (individual) viewDataBinding.ivIndiv else viewDataBinding.ivCorporate).visibility = View.VISIBLE
        val form = if (individual) "form_contact_new_fileId.json" else "form-corporate-contact-new-fields.json"
        // Only enabled fields become rows, in the definition's order.
        GetGsonDataUtil.getOppoFilterData(form, this).filter { it.enable }.forEach { items.add(ItemContactBean(it, insertReq)) }
        adapter = NewContactAddAdapter(this, individual)
        adapter.data = items
        viewDataBinding.rvContact.adapter = adapter
    }

    override fun initViews() {
        // Keys take the form "Object,Field"; onSingleSelect and the save look rows up by exactly
        // these keys.
        addInfoViewModel.queryMetaPickListFromDB(this, arrayOf("Contact,Salutation", "Contact,RecordTypeId"))
        intent.getStringExtra("id")?.let {
            showLoading()
            load(it)
        }
    }

    override fun initData() {
        addInfoViewModel.metaPickListLiveData.observe(this) { pickLists = it }
        addInfoViewModel.contactDetails.observe(this) { resp ->
            hideLoading()
            // Must follow fill, which replaces the contact; the nested records' names let the
            // lookup rows show names rather than ids.
            resp.data?.dataobj?.firstOrNull()?.let { fill(it); getContactRequest(this).showRelatedCompanyC = it.relatedCompanyR?.name
                getContactRequest(this).showRelatedRepresentativeC = it.relatedRepresentativeR?.name }
        }
        observeLookups()
        emptyViewModel.saveResult.observe(this) { resp ->
            hideLoading()
            val saved = resp.data?.dataobj
            // A failed call or empty payload keeps the user on the form and shows the server's
            // message only when it is not blank.
            if (resp.dataState != DataState.STATE_SUCCESS || saved == null) {
                resp.msg?.takeIf { it.isNotBlank() }?.let { ToastUtil.showErrorUtil(this, it) }
                return@observe
            }
            // The form stays open behind the duplicate screen, which receives the matches and the
            // contact as entered.
            if (saved.status == "duplicate") {
                val bundle = Bundle()
                bundle.putString("CONTACT_DATA", Gson().toJson(saved.contacts))
                bundle.putString("CONTACT_CIRD_DATA", Gson().toJson(insertReq.contact))
                // A contact without an id is a new one, so it goes as "contactAdd"; a loaded one
                // keeps its id and goes as "contactEdit".
                bundle.putString("DUPLICATE_TYPE", if (insertReq.contact?.id == null) "contactAdd" else "contactEdit")
                bundle.putString("comeInType", "Contact")
                // Runs after the base keys are put, so a subclass's putString for the same key
                // replaces them.
                duplicateExtras(bundle)
                ARouterUtils.navigation("/contact/eu19/EU19ContactDuplicateActivity", bundle)
            } else if (saved.id != null) {
                ToastUtil.showSuccessUtil(this, getString(R.string.saved_successfully))
                LiveEventBus.get().with("contactSave", String::class.java).postValue(saved.id)
                // A new contact opens; an edited one's detail is the screen below.
                if (insertReq.contact?.id == null) opened(saved.id!!)
                finish()
            }
        }
    }

    override fun initListeners() {
        setRightText(getString(R.string.title_right_save)) {
            val contact = getContactRequest(this)
            // A failed validation sends nothing and leaves the loading hidden.
            if (!ContactFormValidator.validateListingContact(this, items, contact)) return@setRightText
            val type = if (individual) "Individual" else "Corporate"
            // Example: a corporate form takes the value of the "Contact,RecordTypeId" row labelled
            // "Corporate"; with no such row the contact keeps its current record type.
            contact.recordTypeId = pickLists.firstOrNull { it.key == "Contact,RecordTypeId" && it.label == type }?.value ?: contact.recordTypeId
            // Set on every tap, so each save asks for the duplicate check.
            insertReq.custom = CIRDCustom("validateSave")
            showLoading()
            emptyViewModel.saveEU19ContactAsync(insertReq)
        }
    }

    fun hideLoading() = dismissLoading()

    fun refreshFields() = adapter.notifyDataSetChanged()

    override fun refreshAdapter() = refreshFields()

    /**
     * The pick list key joins "Contact," and the field, so "Salutation" reads the
     * "Contact,Salutation" rows loaded at start; a field without rows opens nothing.
     */
    override fun onSingleSelect(item: ItemContactBean, selectContent: String?) {
        val field = item.key?.field ?: return
        val rows = pickLists.filter { it.key == "Contact,$field" }.mapNotNull { it.toDefaultFilterRow() }
        if (rows.isEmpty()) return
        MetaPickListSingleSelectDialog(rows, selectContent) { row ->
            if (field == "Salutation") getContactRequest(this).salutation = row.id
            refreshFields()
        }.show(supportFragmentManager, "showSelectSingleDialog")
    }

    override fun onSelectFile(itemValue: ItemContactBean) {}

    override fun onMultipleSelect(item: ItemContactBean, selectContents: List<*>?, type: String) {}

    /**
     * Remembers the row first so the search results can be matched to it; fields outside the five
     * listed return without searching.
     */
    override fun onLookupSearch(item: ItemContactBean, searchText: String) {
        itemBean = item
        val source = when (item.key?.field) {
            "Source_Contact__c" -> "Contact"
            "Source_Lead__c" -> "Lead"
            "Source_Campaign__c" -> "Campaign"
            "Related_Company__c", "Related_Representative__c" -> null
            else -> return
        }
        showLoading()
        if (source != null) addInfoViewModel.searchSource(LookupFieldSearchReqData(source, searchText))
        else addInfoViewModel.search(LookupFieldSearchReqData("Contact", searchText, "Contact${item.key?.field}"))
    }
}

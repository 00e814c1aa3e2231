/*
 * Shows a paged list of contacts with a search word, a filter popup and per-row edit and delete
 * actions. A page load goes through requestContacts, which builds a request of ten rows per page,
 * adds the search word and lets the filter controller add its fields; the ViewModel answers on
 * contactListLiveData, whose observer passes the rows to setPageData. The filter controller is
 * lateinit and is read by every request and by the pick-list and location observers, so
 * initViewEvent creates it first. Events from the live-data bus reload the list, and save or
 * owner-change events also set needRefresh to suppress the count toast.
 */
package com.priratec.contact

import android.os.Bundle
import android.view.View
import app.common.base.LiveEventBus as LiveDataBus
import app.listing.filter.CompanyData
import app.listing.filter.FilterMediator
import app.listing.filter.FilterPage
import app.adapter.PopupMenuBuilder
import contact.filter.ContactSearchFilters
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.bean.FilterData
import com.priratec.common.bean.Pagination
import com.priratec.common.db.FilterRow
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.SystemUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.contact.adapter.NewContactsListAdapter
import com.priratec.contact.bean.ChangeOwnerResp
import com.priratec.contact.bean.ContactResp
import com.priratec.contact.bean.QueryContactReqData
import com.priratec.contact.bean.RelatedCompResp
import com.priratec.contact.databinding.FragmentNewContactBinding
import com.priratec.contact.model.ContactsViewModel
import com.priratec.listing.bean.request.LookupFieldSearchReqData
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import com.blankj.utilcode.util.SnackbarUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the FilterMediator for its own ContactSearchFilters, so filter pages call back into
 * showFilterPage and the onFilter methods below.
 */
class NewContactsFragment :
    BaseListFragment<ContactResp, NewContactsListAdapter, FragmentNewContactBinding>(),
    FilterMediator {
    companion object {
        /**
         * Builds the fragment with an empty argument bundle; nothing is read from the arguments
         * here.
         */
        fun newInstance(): NewContactsFragment {
            val args = Bundle().apply {
            }
            return NewContactsFragment().apply {
                arguments = args
            }
        }
    }

    private val viewModel by viewModel<ContactsViewModel>()

    // When set, the next successful list load skips the result-count toast
    private var needRefresh = false
    private val contactAdapter = NewContactsListAdapter()
    /**
     * Comes from the "ContactSearch" bus event, is handed to the history screen and is copied into
     * every list request.
     */
    private var searchWord: String = ""
    /**
     * Holds the last meta pick list that was delivered; convertRelatedComps reads it to replace
     * role values with labels.
     */
    private var pickListData: List<MetaPickListData> = ArrayList()
    /**
     * Both ids stay empty until the meta pick list arrives; the edit action compares a contact's
     * record type with the individual id.
     */
    var individualRecordTypeId: String = ""
    var corporateRecordTypeId: String = ""
    private lateinit var contactFilterController: ContactSearchFilters

    override fun registerAdapter(): NewContactsListAdapter {
        return contactAdapter
    }

    override fun getContentView(): Int {
        return R.layout.fragment_new_contact
    }

    override fun getLayoutEmptyRes(): Int {
        return R.layout.layout_contact_empty
    }

    override fun initListener() {
        // Opens the detail screen with the id of the tapped row.
        SystemUtil.setDebounceItemClickListener(contactAdapter) { _, _, position ->
            val args = Bundle().apply {
                putString("id", contactAdapter.data[position].id)
            }
            ARouterUtils.navigation("/contact/NewContactDetailsActivity", args)
        }

        viewBinding.countText.setOnClickListener {
            // Posts 1 on the "newContactChange" bus channel for any observer of that channel.
            LiveDataBus.get().with("newContactChange", Int::class.java).postValue(1)
        }
        // A tap on a child view opens a menu that holds only the actions the contact's access
        // level allows.
        contactAdapter.setOnItemChildClickListener { _, _, position ->
            val item = contactAdapter.data[position]
            showContactActions(item)
        }
        SystemUtil.setDebounceClickListener(viewBinding.contactsAddPerson) {
            val args = Bundle()
            // The same strings are shown in the menu and matched in the when below, so both must
            // stay identical.
            val data = arrayOf("Individual Contact", "Corporate Contact")

            val builder = PopupMenuBuilder(requireContext())
            builder
                .builder()
                ?.setCancelable(true)?.setCanceledOnTouchOutside(true)
                ?.setItems(data.toList()) {
                    when (data[it]) {
                        "Individual Contact" -> {
                            // Uses the same key, spelled the same way, that the edit action sets.
                            args.putBoolean("isInidividual", true)
                        }

                        "Corporate Contact" -> {
                            args.putBoolean("isInidividual", false)
                        }
                    }
                    ARouterUtils.navigation("/contact/NewContactAddInfoActivity", args)
                }
                ?.create()
            builder.show()
        }
    }

    override fun initViewEvent() {
        initFilterPopup()

        viewModel.contactListLiveData.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                // A successful load shows the total from listsize as a toast, unless a save-type
                // event requested this reload.
                if (!needRefresh) {
                    it.data?.listsize?.let { it1 ->
                        showDataSizeToast(it1.toInt())
                    }
                }
                needRefresh = false
                setPageData(it.data?.dataobj?.toMutableList())
            } else {
                // A missing connection shows the no-network page; any other failure shows its
                // message, if there is one, and the error page.
                if (it.dataState == DataState.STATE_NOT_CONNECT) {
                    loadPageNoNetWork()
                } else {
                    if (!it.msg.isNullOrBlank()) {
                        context?.let { it1 -> it.msg?.let { it2 ->
                            ToastUtil.showErrorUtil(
                                it1,
                                it2
                            )
                        } }
                    }
                    loadPageError()
                }
            }
        }
        viewModel.deleteLiveData.observe(this) {
            dismissLoading()
            // A successful call can still carry an errorCode in its payload; only a null or empty
            // errorCode counts as a deletion, otherwise the payload message is shown.
            if (it.dataState == DataState.STATE_SUCCESS) {
                if (it.data?.dataobj?.errorCode.isNullOrEmpty()) {
                    ToastUtil.showSuccessUtil(requireContext(), getString(R.string.deleted_successfully))
                } else {
                    it.data?.dataobj?.msg?.let { it2 ->
                        ToastUtil.showErrorUtil(
                            requireContext(),
                            it2
                        )
                    }
                }
            } else {
                if (!it.msg.isNullOrBlank()) {
                    it.msg?.let { it1 -> ToastUtil.showErrorUtil(requireContext(), it1) }
                }
            }
        }
        viewModel.pickListLivedata.observe(this) {
            // An empty pick list is not passed to the filter controller.
            if (it.isNotEmpty()) {
                contactFilterController.applyPickLists(it)
            }
        }
        viewModel.metaPickListLiveData.observe(this) {
            // Only entries keyed "Contact,RecordTypeId" are used: the entry labelled "Individual"
            // sets the individual id and any other label sets the corporate id, so with several
            // such entries the last one wins.
            for (i in it) {
                if (i.key == "Contact,RecordTypeId") {
                    if (i.label == "Individual") {
                        individualRecordTypeId = i.value ?: ""
                    } else {
                        corporateRecordTypeId = i.value ?: ""
                    }
                }
            }
            pickListData = it.toList()
            // The adapter receives the same pick lists so the rows can show labels, and then
            // redraws every row.
            contactAdapter.addMetaPickLists(it)
            contactAdapter.notifyDataSetChanged()
            if (it.isNotEmpty()) {
                contactFilterController.applyMetaPickLists(it)
            }
        }
        // Each location level goes to the filter controller as it arrives from queryLocationAll.
        viewModel.level1Locations.observe(this) {
            contactFilterController.applyLocationLevel1(it)
        }
        viewModel.level2Locations.observe(this) {
            contactFilterController.applyLocationLevel2(it)
        }
        viewModel.level3Locations.observe(this) {
            contactFilterController.applyLocationLevel3(it)
        }
        SystemUtil.setDebounceClickListener(viewBinding.contactSearch) {
            val args = Bundle().apply {
                // Passes the current search word to the history screen, which can send a new one
                // back on the "ContactSearch" channel.
                putString("ContactsHistoryActivityTAG", searchWord)
            }
            ARouterUtils.navigation("/contact/ContactsHistoryActivity", args)
        }
        LiveDataBus.get().with("ContactSearch").observe(this) {
            searchWord = it.toString()
            triggerRefresh()
        }
        // A deletion reloads without setting needRefresh, so that reload still shows the count
        // toast.
        LiveDataBus.get().with("contactDelete", String::class.java)?.observe(this) {
            if (it != null) {
                triggerRefresh()
            }
        }
        LiveDataBus.get().with("contactSave", String::class.java)?.observe(this) {
            if (it != null) {
                needRefresh = true
                triggerRefresh()
            }
        }
        LiveDataBus.get().with("contactProfileSave", String::class.java)?.observe(this) {
            if (it != null) {
                needRefresh = true
                triggerRefresh()
            }
        }
        LiveDataBus.get().with("contactChangeOwner", ChangeOwnerResp::class.java)?.observe(this) {
            if (it != null) {
                needRefresh = true
                triggerRefresh()
            }
        }
    }

    /**
     * The base list class calls this for each page; the page number goes into the request's
     * pagination.
     */
    override fun loadPage(mCurrentPage: Int) {
        requestContacts(mCurrentPage)
    }

    /**
     * Only View-based filter pages tagged "Related_Company__c" are handled; every other page gets
     * no data from here.
     */
    override fun showFilterPage(filterPage: FilterPage, queryFields: String) { when (filterPage) {
        is View -> when (filterPage.tag) {
            "Related_Company__c" -> {
                // Any earlier observer is removed before a new one is attached each time this
                // filter page opens, so each company search result is delivered once.
                viewModel.relatedCompLiveData.removeObservers(viewLifecycleOwner)
                viewModel.relatedCompLiveData.observe(viewLifecycleOwner) { resp ->
                    if (resp.dataState == DataState.STATE_SUCCESS) {
                        // Each company becomes a FilterRow made from its id, its name, the page
                        // title and its CompanyData as the payload.
                        resp.data?.dataobj?.let { names ->
                            val companies = convertRelatedComps(names)
                            val rows = companies.map { comp ->
                                FilterRow(
                                    comp.id,
                                    comp.name,
                                    filterPage.title,
                                    comp
                                )
                            }
                            filterPage.addRows(rows.toTypedArray())
                        }
                    } else {
                        if (!resp.msg.isNullOrBlank()) {
                            // On failure the pull-to-refresh is finished as failed, but only when
                            // there is a message to show.
                            swipeRefreshLayout.finishRefresh(false)
                            context?.let { ToastUtil.showErrorUtil(it, resp.msg!!) }
                        }
                    }
                }
                // The search starts after the observer is attached, so its result reaches this
                // page.
                viewModel.searchCompany(
                    LookupFieldSearchReqData(
                        "Contact", queryFields, "ContactRelated_Company__c"
                    )
                )
            }

            else -> {}
        }

        else -> {}
    } }

    /**
     * Confirmed rows are stored in the controller and are read again by collectSelections at the
     * next load.
     */
    override fun onFilterRowsConfirmed(filterRows: HashMap<FilterData, Array<FilterRow>>) {
        contactFilterController.applySelections(filterRows)
    }

    override fun onFilterCleared() {
        contactFilterController.resetAll()
    }

    override fun onFilterRowClick(filterRow: FilterRow) {
    }

    override fun onFilterRowsUpdated(filterRows: HashMap<FilterData, Array<FilterRow>>) {
    }

    /**
     * The menu items hold localized strings, so the choice is matched against the same string
     * resources.
     */
    private fun onContactActionSelected(dealType: String, contact: ContactResp) {
        when (dealType) {
            getString(R.string.pop_edit) -> {
                contact.id?.let {
                    val args = Bundle()
                    args.putString("id", it)
                    // Opens the form in individual mode only when the contact's record type equals
                    // the individual id.
                    args.putBoolean("isInidividual", contact.recordTypeId == individualRecordTypeId)
                    ARouterUtils.navigation("/contact/NewContactAddInfoActivity", args)
                }
            }

            getString(R.string.pop_delete) -> {
                contact.id?.let { confirmDeleteContact(it) }
            }
        }
    }

    private fun confirmDeleteContact(contactId: String) {
        // On confirm the loading view is shown; it stays up until the delete observer dismisses
        // it.
        DialogUtils.showTipsDialog(
            requireContext(),
            "",
            getString(R.string.contact_delete_record),
            confirmListener = {
                SnackbarUtils.dismiss()
                showLoading()
                viewModel.delete(contactId)
            },
            cancelListener = {
                SnackbarUtils.dismiss()
            }
        )
    }

    // Role values are replaced by their custom pick list labels where one exists
    private fun convertRelatedComps(names: Array<RelatedCompResp>): List<CompanyData> =
        names.filter { it.name != null && it.id != null }
            .map {
                // Entries without a name or id are dropped. For example, roles "A;B" where the
                // last pick list entry with value A has customLabel "Alpha" fold to "Alpha;B;",
                // and the trailing separator is cut to give "Alpha;B". Null roles become "-".
                val roles =
                    if (it.contactRolesC == null) "-"
                    else it.contactRolesC!!.split(";").fold("") { acc, current ->
                        val label =
                            pickListData.lastOrNull { it.value == current && it.customLabel != null }?.customLabel ?: current
                        "$acc$label;"
                    }.let { if (it.length > 1) it.substring(0, it.lastIndex) else it }
                CompanyData(
                    it.id!!,
                    it.name!!,
                    it.recordType?.name ?: "-",
                    it.phone ?: "-",
                    roles
                )
            }

    private fun requestContacts(pageNumb: Int) {
        val data = buildQueryRequest(pageNumb, getFilterRowMap())
        viewModel.queryContactListAsync(data)
    }

    private fun getFilterRowMap(): HashMap<FilterData, Array<FilterRow>> {
        return contactFilterController.collectSelections()
    }

    /**
     * The page size is fixed at ten rows per request.
     */
    private fun buildBaseRequest(pageNumb: Int): QueryContactReqData =
        QueryContactReqData(
            pagination = Pagination(pageNumb, 10)
        )

    private fun buildQueryRequest(
        pageNumb: Int,
        filterRows: HashMap<FilterData, Array<FilterRow>>,
    ): QueryContactReqData {
        val data = buildBaseRequest(pageNumb).apply {
            this.custom.searchWord = searchWord
        }
        // The controller adds the current filter selections to the request before it is sent.
        return contactFilterController.fillQueryRequest(data)
    }

    private fun initFilterPopup() {
        // The controller needs a context and this mediator, and it supplies the tabs for the
        // popup.
        contactFilterController = ContactSearchFilters(requireContext(), this)
        viewBinding.filterPopup.also {
            it.setTabs(contactFilterController.pairs.toTypedArray())
            // Reset clears all selections and then restores the default currency, so the currency
            // is never left empty.
            it.onResetListener = {
                onFilterCleared()
                contactFilterController.applyDefaultCurrency()
            }
            // Confirm hides the popup, which also fires the dismiss listener, and then reloads
            // from the first page.
            it.onConfirmListener = {
                it.hide()
                onRefresh()
            }
            it.onDismissListener = {
                onFilterRowsConfirmed(contactFilterController.selections)
            }
            it.bindLeadsFilter(viewBinding.contactFilter)
        }
        // The results arrive on metaPickListLiveData, which sets the record type ids and the role
        // labels.
        viewModel.queryDBMetaPickList(
            requireContext(), arrayOf(
                "Contact,RecordTypeId",
                "Listing__c,CurrencyIsoCode",
                "Contact,Rating__c",
                "Contact,Contact_Roles__c",
                "Unit__c,Unit_Of_Measurement__c",
                "Listing__c,Furnishing_Type__c"
            )
        )
        // The results arrive on pickListLivedata and go to the filter controller.
        viewModel.queryPickListFromDB(
            requireContext(), arrayOf(
                "ContactTags__c",
                "ContactContact_Source__c",
                "Unit__cView_Types__c",
                "Unit__cProperty_Type__c",
                "Unit__cFacing__c"
            )
        )
        viewModel.queryLocationAll(requireContext())
    }

    private fun triggerRefresh() {
        onRefresh()
    }

    private fun showContactActions(contact: ContactResp) {
        val builder = PopupMenuBuilder(requireContext())
        val preParedListActions = ArrayList<String>()
        // Edit needs access level "All" or "Edit". Delete needs "All" and a roles value that does
        // not contain "Internal Agent". With null roles, contains yields null, which is not false,
        // so delete is hidden.
        if (contact.userAccessLevelC == "All" || contact.userAccessLevelC == "Edit") {
            val action = getString(R.string.pop_edit)
            preParedListActions.add(action)
        }
        if (contact.userAccessLevelC == "All" && contact.contactRolesC?.contains("Internal Agent") == false) {
            val action = getString(R.string.pop_delete)
            preParedListActions.add(action)
        }

        builder
            .builder()
            ?.setCancelable(true)
            ?.setCanceledOnTouchOutside(true)
            ?.setItems(preParedListActions) {
                // The index maps back into the same list that was shown, so the selected label
                // goes to onContactActionSelected.
                onContactActionSelected(preParedListActions[it], contact)
            }
            ?.create()

        builder.show()
    }
}

/*
 * Shows a paged list of contacts with a search keyword, a filter popup and per-row actions to edit
 * or delete. initViewEvent first builds the ContactSearchFilters controller through
 * initFilterPopup and then observes the view model's LiveData results and the app-wide event bus.
 * The controller is shared by every later step: it receives pick lists and locations, collects the
 * user's selections, and fills each page request. Saves, owner changes and deletions arriving on
 * the bus trigger a refresh. The needRefresh flag tells the list observer whether to skip the
 * result-count toast.
 */
package com.priratec.contact.eu19

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.common.base.LiveEventBus as LiveDataBus
import app.listing.filter.CompanyData
import app.listing.filter.FilterMediator
import app.listing.filter.FilterPage
import app.adapter.PopupMenuBuilder
import app.contact.profile.ContactSearchFilters
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.bean.FilterData
import com.priratec.common.bean.Pagination
import com.priratec.common.db.FilterRow
import com.priratec.common.db.entities.Location
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.SystemUtil.setDebounceClickListener
import com.priratec.common.utils.SystemUtil.setDebounceItemClickListener
import com.priratec.common.utils.ToastUtil
import com.priratec.contact.R
import com.priratec.contact.adapter.NewContactsListAdapter
import com.priratec.contact.bean.ChangeOwnerResp
import com.priratec.contact.bean.ContactDeleteResp
import com.priratec.contact.bean.ContactResp
import com.priratec.common.bean.OwnerSearchResp
import com.priratec.contact.bean.RelatedCompResp
import com.priratec.contact.bean.eu19.QueryEU19ContactReqData
import com.priratec.contact.databinding.FragmentNewContactBinding
import com.priratec.contact.model.ContactsViewModel
import com.priratec.listing.bean.request.LookupFieldSearchReqData
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import com.blankj.utilcode.util.SnackbarUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment that supplies the list adapter and layouts to BaseListFragment and, as FilterMediator,
 * answers the filter popup's callbacks.
 */
class EU19ContactsFragment :
    BaseListFragment<ContactResp, NewContactsListAdapter, FragmentNewContactBinding>(),
    FilterMediator {

    /**
     * One adapter instance is kept so that row clicks, meta pick lists and page data all reach the
     * same adapter.
     */
    private val listAdapter: NewContactsListAdapter = NewContactsListAdapter()
    private val viewModel: ContactsViewModel by viewModel()
    /**
     * Set to true just before a refresh that follows a save or owner change; the next successful
     * list result then skips the count toast and clears the flag.
     */
    private var needRefresh = false

    /**
     * Set in initFilterPopup, so anything that touches it (the pick list and location observers,
     * requestPage, the filter callbacks) must run after initViewEvent has started.
     */
    private lateinit var contactFilterController: ContactSearchFilters

    /**
     * Last keyword received on the "ContactSearch" bus event; it is sent with every page request
     * and passed on when the history screen opens.
     */
    private var searchKeywords: String = ""
    /**
     * Meta pick lists from the last result; mappingRelatedCompResp reads them to swap raw contact
     * role values for their custom labels, so it has none to use before the first result arrives.
     */
    private var pickLists: MutableList<MetaPickListData> = mutableListOf()

    // global RecordTypeId
    var individualRecordTypeId = ""
    /**
     * Both ids come from the "Contact,RecordTypeId" meta pick list entries. The edit action
     * compares a contact's recordTypeId with individualRecordTypeId to open the form in individual
     * or corporate mode.
     */
    var coporateRecordTypeId = ""

    companion object {
        /**
         * Returns a fragment whose arguments are an empty Bundle; nothing in this class reads
         * them.
         */
        fun newInstance(): EU19ContactsFragment {
            val bundle = Bundle()
            val fragment = EU19ContactsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun registerAdapter(): NewContactsListAdapter {
        return listAdapter
    }

    override fun getContentView(): Int {
        return R.layout.fragment_new_contact
    }

    override fun getLayoutEmptyRes(): Int {
        return R.layout.layout_contact_empty
    }

    override fun initListener() {
        // Each row tap opens the detail screen for that contact's id; the debounce helper is meant
        // to ignore rapid repeated taps.
        setDebounceItemClickListener(listAdapter) { _, _, position ->
            val contactResp = listAdapter.data[position]
            val bundle = Bundle()
            bundle.putString("id", contactResp.id)
            ARouterUtils.navigation("/contact/eu19/EU19ContactDetailsActivity", bundle)
        }
        viewBinding.countText.setOnClickListener {
            // Tapping the count text posts the value 1 on the "newContactChange" bus channel for
            // whichever screen listens for it.
            LiveDataBus.get().with("newContactChange", Int::class.java).postValue(1)
        }
        // A child view tap on a row opens the edit/delete menu, which shows only the actions the
        // contact's access level allows.
        listAdapter.setOnItemChildClickListener { _, _, position ->
            val contactResp = listAdapter.data[position]
            showActionPopupMenu(contactResp)
        }
        setDebounceClickListener(viewBinding.contactsAddPerson) {
            // A new Bundle is made on each click, so a choice from an earlier menu never carries
            // over.
            val bundle = Bundle()
            val timesList = mutableListOf<String>()
            timesList.add("Individual Contact")
            timesList.add("Corporate Contact")
            val menu = PopupMenuBuilder(requireContext())
            menu.builder()
                ?.setCancelable(true)
                ?.setCanceledOnTouchOutside(true)
                ?.setItems(timesList, object : PopupMenuBuilder.OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        // The chosen label picks the "isInidividual" flag for the add form. The
                        // bundle is sent even if neither branch matches, though the two labels in
                        // the list always match.
                        when (timesList[position]) {
                            "Individual Contact" -> {
                                bundle.putBoolean("isInidividual", true)
                            }
                            "Corporate Contact" -> {
                                bundle.putBoolean("isInidividual", false)
                            }
                        }
                        ARouterUtils.navigation("/contact/eu19/EU19ContactAddInfoActivity", bundle)
                    }

                })?.create()
            menu.show()
        }
    }

    override fun initViewEvent() {
        initFilterPopup()
        // A success result shows the total count (unless needRefresh is set) and hands the page's
        // records to setPageData. A no-connection state shows the no-network page. Any other state
        // shows the server message, if it is not blank, and then the error page.
        viewModel.contactListLiveData.observe(this, Observer<BaseResp<Array<ContactResp>>> { resp ->
            if (resp.dataState == DataState.STATE_SUCCESS) {
                if (!needRefresh) {
                    resp.data?.listsize?.let { showDataSizeToast(it.toInt()) }
                }
                needRefresh = false
                val data = resp.data?.dataobj
                setPageData(data?.toMutableList())
            } else if (resp.dataState == DataState.STATE_NOT_CONNECT) {
                loadPageNoNetWork()
            } else {
                val toastMsg = resp.msg
                if (!toastMsg.isNullOrBlank()) {
                    context?.let { ToastUtil.showErrorUtil(it, toastMsg) }
                }
                loadPageError()
            }
        })
        // Loading was shown in confirmDelete, so it is dismissed first on every result. A success
        // with an empty errorCode counts as deleted; otherwise the response's own msg is shown.
        // This observer does not reload the list.
        viewModel.deleteLiveData.observe(this, Observer<BaseResp<ContactDeleteResp>> { resp ->
            dismissLoading()
            if (resp.dataState == DataState.STATE_SUCCESS) {
                if (resp.data?.dataobj?.errorCode.isNullOrEmpty()) {
                    ToastUtil.showSuccessUtil(
                        requireContext(),
                        getString(R.string.deleted_successfully)
                    )
                } else {
                    resp.data?.dataobj?.msg?.let {
                        ToastUtil.showErrorUtil(
                            requireContext(),
                            it
                        )
                    }
                }
            } else {
                val toastMsg = resp.msg
                if (!toastMsg.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(requireContext(), toastMsg)
                }
            }
        })

        // An empty array is ignored, so a failed or empty lookup leaves the filter controller's
        // current options in place.
        viewModel.pickListLivedata.observe(this, Observer<Array<PickListData>> { list ->
            if (list.isNotEmpty()) {
                contactFilterController.applyPickLists(list)
            }
        })
        // For "Contact,RecordTypeId" entries, a label of exactly "Individual" sets the individual
        // id and any other label sets coporateRecordTypeId, so among several non-individual
        // entries the last one wins. A null value is stored as "". The whole array then becomes
        // the role lookup list, feeds the adapter, and, if non-empty, fills the filter controller.
        viewModel.metaPickListLiveData.observe(this,
            Observer<Array<MetaPickListData>> { result ->
                for (item in result) {
                    if (item.key == "Contact,RecordTypeId") {
                        val isIndividual = item.label == "Individual"
                        val id = item.value ?: ""
                        if (isIndividual) {
                            individualRecordTypeId = id
                        } else {
                            coporateRecordTypeId = id
                        }
                    }
                }
                pickLists = result.toMutableList()
                listAdapter.addMetaPickLists(result)
                listAdapter.notifyDataSetChanged()
                if (result.isNotEmpty()) {
                    contactFilterController.applyMetaPickLists(result)
                }
            })
        // Each of the three location levels fills the matching preferred-location level in the
        // filter controller.
        viewModel.level1Locations.observe(this, Observer<List<Location>> { locations ->
            contactFilterController.setPreferredLocation1(locations)
        })
        viewModel.level2Locations.observe(this, Observer<List<Location>> { locations ->
            contactFilterController.setPreferredLocation2(locations)
        })
        viewModel.level3Locations.observe(this, Observer<List<Location>> { locations ->
            contactFilterController.setPreferredLocation3(locations)
        })
        val leadingImageView = viewBinding.contactSearch
        // Opens the search history screen with the current keyword; the new keyword comes back
        // through the "ContactSearch" bus event observed below.
        setDebounceClickListener(leadingImageView) {
            val bundle = Bundle()
            bundle.putString("ContactsHistoryActivityTAG", searchKeywords)
            ARouterUtils.navigation("/contact/ContactsHistoryActivity", bundle)
        }
        // Any posted value is turned into text with toString and becomes the keyword, and the list
        // reloads from the first page.
        LiveDataBus.get().with("ContactSearch").observe(this, Observer<Any> {
            searchKeywords = it.toString()
            refreshData()
        })
        // A delete event reloads without setting needRefresh, so the new count toast still
        // appears.
        LiveDataBus.get().with("contactDelete", String::class.java)
            ?.observe(this, Observer<String> { resp ->
                resp?.let { refreshData() }
            })
        // Saves, profile saves and owner changes set needRefresh before the reload, so the list
        // refreshes without the count toast.
        LiveDataBus.get().with("contactSave", String::class.java)
            ?.observe(this, Observer<String> { resp ->
                resp?.let {
                    needRefresh = true
                    refreshData()
                }
            })
        LiveDataBus.get().with("contactProfileSave", String::class.java)
            ?.observe(this, Observer<String> { resp ->
                resp?.let {
                    needRefresh = true
                    refreshData()
                }
            })
        LiveDataBus.get().with("contactChangeOwner", ChangeOwnerResp::class.java)
            ?.observe(this, Observer<ChangeOwnerResp> { resp ->
                resp?.let {
                    needRefresh = true
                    refreshData()
                }
            })
    }

    /**
     * BaseListFragment calls this for each page; every page is rebuilt from the current keyword
     * and the filter controller's state.
     */
    override fun loadPage(mCurrentPage: Int) {
        requestPage(mCurrentPage)
    }

    override fun showFilterPage(filterPage: FilterPage, queryFields: String) {
        // The page's tag decides which lookup to run, and only a View carries a tag, so any other
        // FilterPage is ignored.
        if (filterPage !is View) {
            return
        }
        when (filterPage.tag) {
            "Related_Company__c" -> {
                // Any earlier observer is removed before a new one is registered on each call,
                // so each company search result is delivered once.
                viewModel.relatedCompLiveData.removeObservers(viewLifecycleOwner)
                viewModel.relatedCompLiveData.observe(
                    viewLifecycleOwner,
                    Observer<BaseResp<Array<RelatedCompResp>>> { resp ->
                        if (resp.dataState == DataState.STATE_SUCCESS) {
                            resp.data?.dataobj?.let { list ->
                                val datas = mappingRelatedCompResp(list)
                                val pairs = datas.map {
                                    FilterRow(
                                        it.id,
                                        it.name,
                                        filterPage.title,
                                        it
                                    )
                                }
                                filterPage.addRows(pairs.toTypedArray())
                            }
                        } else {
                            val toastMsg = resp.msg
                            if (!toastMsg.isNullOrBlank()) {
                                swipeRefreshLayout.finishRefresh(false)
                                context?.let { ToastUtil.showErrorUtil(it, toastMsg) }
                            }
                        }
                    })
                // The request is sent after the observer is registered; its result arrives through
                // relatedCompLiveData, and the rows are added to the same filterPage that asked
                // for them.
                viewModel.searchCompany(
                    LookupFieldSearchReqData(
                        "Contact",
                        queryFields,
                        "ContactRelated_Company__c"
                    )
                )
            }
            "OwnerId" -> {
                // As with the company search, old observers are removed before a new one is
                // registered, so each owner search result is delivered once.
                viewModel.ownerSearchLiveData.removeObservers(viewLifecycleOwner)
                viewModel.ownerSearchLiveData.observe(
                    viewLifecycleOwner,
                    Observer<BaseResp<Array<OwnerSearchResp>>> { resp ->
                        if (resp.dataState == DataState.STATE_SUCCESS) {
                            val sl = mutableListOf<FilterRow>()
                            // toFilterRow can return null; those owners are left out, and the rows
                            // that remain keep the order of the response.
                            resp.data?.dataobj?.forEach {
                                val item = it.toFilterRow(filterPage.title)
                                if (item != null) {
                                    sl.add(item)
                                }
                            }
                            filterPage.addRows(sl.toTypedArray())
                        } else {
                            val toastMsg = resp.msg
                            if (!toastMsg.isNullOrBlank()) {
                                swipeRefreshLayout.finishRefresh(false)
                                context?.let { ToastUtil.showErrorUtil(it, toastMsg) }
                            }
                        }
                    })
                viewModel.searchOwner(
                    LookupFieldSearchReqData(
                        "User",
                        queryFields
                    )
                )
            }
        }
    }

    /**
     * Drops records with no name or no id, which is why the later !! calls cannot fail. Missing
     * record type, phone or roles become "-".
     */
    private fun mappingRelatedCompResp(item: Array<RelatedCompResp>): List<CompanyData> {
        val filterList = item.filter { it.name != null && it.id != null }
        val itemList = mutableListOf<CompanyData>()
        for (t in filterList) {
            val role = if (t.contactRolesC == null) {
                "-"
            } else {
                var result = ""
                // Each semicolon-separated role is replaced by the customLabel of a pick list
                // entry whose value equals it; if several match, the last one wins. For example,
                // "A;B" with A labelled "Alpha" builds "Alpha;B;", and the final substring turns
                // it into "Alpha;B".
                t.contactRolesC.split(";").forEach { role ->
                    var currentRole = role
                    pickLists.forEach { pertPickList ->
                        if (pertPickList.value == role) {
                            pertPickList.customLabel?.let {
                                currentRole = it
                            }
                        }
                    }
                    result = "$result$currentRole"
                    result = "$result;"
                }
                // drop the trailing separator
                if (result.length > 1)
                    result = result.substring(0, result.lastIndex)
                result
            }
            val newObj = CompanyData(
                t.id!!,
                t.name!!,
                t.recordType?.name ?: "-",
                t.phone ?: "-",
                role
            )

            itemList.add(newObj)
        }
        return itemList
    }

    /**
     * Filter selections are read here, but the request itself is filled in by the controller
     * inside createRequest.
     */
    private fun requestPage(mCurrentPage: Int) {
        val returnedFilters = getFilterParams()
        val request = createRequest(mCurrentPage, returnedFilters)
        viewModel.queryEU19ContactListAsync(request)
    }

    private fun getFilterParams(): HashMap<FilterData, Array<FilterRow>> {
        return contactFilterController.collectSelections()
    }

    private fun createBaseRequest(pageNumb: Int): QueryEU19ContactReqData {
        // Page size is fixed at 10, with the page number supplied by BaseListFragment.
        val request = QueryEU19ContactReqData(
            pagination = Pagination(pageNumb, 10)
        )
        return request
    }

    private fun createRequest(
        pageNumb: Int,
        filterRows: HashMap<FilterData, Array<FilterRow>>
    ): QueryEU19ContactReqData {
        val request = createBaseRequest(pageNumb)
        // The keyword is set before the controller fills in the filter fields on the same request
        // object; the object the controller returns is what gets sent.
        request.custom.searchWord = searchKeywords
        return contactFilterController.fillQueryRequest(request)
    }

    /**
     * Called when the popup is dismissed, with the controller's own selections, so its state is
     * applied back to itself.
     */
    override fun onFilterRowsConfirmed(filterRows: HashMap<FilterData, Array<FilterRow>>) {
        contactFilterController.applySelections(filterRows)
    }

    override fun onFilterRowClick(filterRow: FilterRow) {
    }

    override fun onFilterRowsUpdated(filterRows: HashMap<FilterData, Array<FilterRow>>) {
    }

    /**
     * Clears every selection in the controller. The popup's reset handler also calls
     * refreshCurrencySelection afterwards.
     */
    override fun onFilterCleared() {
        contactFilterController.resetAll()
    }

    private fun initFilterPopup() {
        // Must run before the observers in initViewEvent are registered, because those observers
        // write into this controller.
        contactFilterController = ContactSearchFilters(requireContext(), this)
        val menus = contactFilterController.pairs
        val popup = viewBinding.filterPopup
        popup.setTabs(menus.toTypedArray())
        // Reset clears the filters but does not reload the list; only confirm hides the popup and
        // refreshes from the first page.
        popup.onResetListener = {
            onFilterCleared()
            contactFilterController.refreshCurrencySelection()
        }
        popup.onConfirmListener = {
            popup.hide()
            onRefresh()
        }
        popup.onDismissListener = {
            this@EU19ContactsFragment.onFilterRowsConfirmed(contactFilterController.selections)
        }
        popup.bindLeadsFilter(viewBinding.contactFilter)
        // Fetches the meta pick lists from the local database; the result reaches
        // metaPickListLiveData, which sets the record type ids, the role labels and the filter
        // options.
        viewModel.queryDBMetaPickList(
            context = requireContext(),
            field = arrayOf(
                "Contact,RecordTypeId",
                "Listing__c,CurrencyIsoCode",
                "Contact,Rating__c",
                "Contact,Contact_Roles__c",
                "Unit__c,Unit_Of_Measurement__c",
                "Listing__c,Furnishing_Type__c",
                "Contact,Status__c",
                "Contact,Contact_Type__c",
                "Contact,Buyer_Type__c",
                "Contact,Seller_Type__c",
                "Contact,Tenant_Type__c",
                "Contact,Landlord_Type__c",
                "Contact,Repeat_Client_Type__c",
                "Contact,Commercial_Lead_Type__c",
                "Contact,Developer_Lead_Type__c",
                "Contact,Expired_Listing_Lead_Type__c",
                "Contact,Distressed_Property_Owner_Lead_Type__c",
                "Contact,Luxury_Property_Lead_Type__c",
                "Contact,Off_Plan_Lead_Type__c",
                "Contact,Holiday_Homes_Buyer_Lead_Type__c",
                "Contact,Landlord_Status__c",
                "Contact,Client_Status__c",
                "Contact,Tenant_Status__c",
                "Contact,Representative_Status__c",
                "Contact,Developer_Status__c",
                "Contact,Financier_Status__c",
                "Contact,Estate_Management_Status__c",
                "Contact,Distributor_Status__c",
                "Contact,Professional_Status__c"
            )
        )
        // These plain pick lists arrive through pickListLivedata and fill the filter controller.
        viewModel.queryPickListFromDB(
            context = requireContext(),
            field = arrayOf(
                "ContactTags__c",
                "ContactContact_Source__c",
                "Unit__cView_Types__c",
                "Unit__cProperty_Type__c",
                "Unit__cFacing__c",
            )
        )
        // Loads every location level; each level arrives through its own LiveData and fills the
        // matching filter level.
        viewModel.queryLocationAll(requireContext())
    }

    private fun refreshData() {
        onRefresh()
    }

    private fun showActionPopupMenu(item: ContactResp) {
        val menu = PopupMenuBuilder(requireContext())
        val stringList = mutableListOf<String>()
        // "All" or "Edit" access shows Edit. Delete needs "All" and a non-null role list that does
        // not contain "Internal Agent", so a contact with null roles never offers Delete.
        if (item.userAccessLevelC == "All" || item.userAccessLevelC == "Edit") {
            stringList.add(getString(R.string.pop_edit))
        }
        if (item.userAccessLevelC == "All") {
            val contactRoles = item.contactRolesC
            if (contactRoles != null && !contactRoles.contains("Internal Agent")) {
                stringList.add(getString(R.string.pop_delete))
            }
        }
        menu.builder()?.setCancelable(true)?.setCanceledOnTouchOutside(true)
            ?.setItems(stringList, object : PopupMenuBuilder.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // The tapped label, not its position, is passed on, because the list holds
                    // only the actions that were allowed.
                    handleContactAction(stringList[position], item)
                }
            })?.create()
        menu.show()
    }

    private fun handleContactAction(action: String, item: ContactResp) {
        // Matching is done on the localized labels from getString, so these must be the same
        // resources that showActionPopupMenu used to build the list.
        when (action) {
            getString(R.string.pop_edit) -> {
                val objId = item.id
                if (objId != null) {
                    val bundle = Bundle()
                    bundle.putString("id", objId)
                    // The form opens in individual mode only when the contact's record type equals
                    // the individual id from the meta pick lists.
                    bundle.putBoolean(
                        "isInidividual",
                        item.recordTypeId == individualRecordTypeId
                    )
                    ARouterUtils.navigation("/contact/eu19/EU19ContactAddInfoActivity", bundle)
                }
            }
            getString(R.string.pop_delete) -> {
                val objId = item.id
                if (objId != null) {
                    confirmDelete(objId)
                }
            }
        }
    }

    /**
     * The dialog is shown with an empty title and the delete prompt as its message.
     */
    private fun confirmDelete(contactId: String) {
        // Both buttons call SnackbarUtils.dismiss(); only confirm shows loading and starts the delete, whose result
        // is handled by the deleteLiveData observer.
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
            })
    }
}

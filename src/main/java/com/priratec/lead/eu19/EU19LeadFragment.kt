/*
 * Shows a paged list of leads and reloads it whenever the search word, the filters or a save or
 * delete event elsewhere changes what should be shown. Each page request is built from the page
 * number, the current search word and the state held by `LeadSearchFilters`, then sent through
 * `LeadViewModel.queryEU19Leads`; the reply comes back on `leadLiveData` and fills the adapter.
 * `initViewEvent` creates the filter controller before it registers the observers that feed it
 * pick lists and location levels, and `loadPage` also needs that controller to exist. Row menus
 * offer edit or delete depending on the lead's access level, and a delete goes through a confirm
 * dialog whose result arrives on `contactDeleteLiveData`.
 */
package com.priratec.lead.eu19

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.listing.filter.FilterMediator
import app.listing.filter.FilterPage
import app.adapter.PopupMenuBuilder
import app.common.base.LiveEventBus
import app.common.base.SessionState
import app.lead.validation.LeadSearchFilters
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.bean.FilterData
import com.priratec.common.bean.Pagination
import com.priratec.common.db.FilterRow
import com.priratec.common.db.entities.Location
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.SystemUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.contact.bean.ChangeOwnerResp
import com.priratec.lead.R
import com.priratec.lead.adapter.NewLeadAdapter
import com.priratec.lead.bean.LeadResp
import com.priratec.lead.bean.eu19.QueryEU19LeadsReqData
import com.priratec.lead.databinding.FragmentNewLeadBinding
import com.priratec.lead.model.LeadViewModel
import com.priratec.listing.bean.request.LookupFieldSearchReqData
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import com.blankj.utilcode.util.SnackbarUtils
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.HashMap

/**
 * Acts as the `FilterMediator` for its own `LeadSearchFilters`, so the filter widget calls back
 * into `showFilterPage`, `onFilterCleared` and `onFilterRowsConfirmed` here.
 */
class EU19LeadFragment: BaseListFragment<LeadResp, NewLeadAdapter, FragmentNewLeadBinding>(), FilterMediator {

    var cityList: MutableList<Location> = mutableListOf()
    var areaList: MutableList<Location> = mutableListOf()
    var communityList: MutableList<Location> = mutableListOf()

    /**
     * The view model is resolved through Koin on first access of `viewModel`;
     * `LazyThreadSafetyMode.NONE` adds no locking, so that first access has to stay on one thread.
     */
    private val lazy: Lazy<LeadViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        this@EU19LeadFragment.getViewModel<LeadViewModel>()
    }

    private lateinit var leadFilterController: LeadSearchFilters

    /**
     * Set by "LeadSearch" bus events and copied into `custom.searchWord` of every page request,
     * and also handed to the history screen when the search bar is tapped.
     */
    private var searchWord : String = ""
    /**
     * True when a save or owner change triggered the reload; the next successful page response
     * then skips the size toast and sets the flag back to false.
     */
    private var shouldRefresh : Boolean = false


    private val viewModel: LeadViewModel
        get() {
            return lazy.value
        }

    override fun registerAdapter(): NewLeadAdapter {
        return NewLeadAdapter()
    }

    override fun getContentView(): Int {
        return R.layout.fragment_new_lead
    }

    override fun getLayoutEmptyRes(): Int {
        return R.layout.layout_contact_empty
    }


    override fun initListener() {

        // Opens the search history screen and passes it the word that is currently applied.
        SystemUtil.setDebounceClickListener(viewBinding.contactSearch){
            val bundle = Bundle()
            bundle.putString("LeadHistoryActivityTAG",searchWord)
            ARouterUtils.navigation("/lead/LeadHistoryActivity", bundle)
        }

        mAdapter?.apply {
            SystemUtil.setDebounceItemClickListener(this,object :OnItemClickListener{
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    val bundle = Bundle()
                    // Looks the lead up by adapter position, so the id sent to the detail screen
                    // is that of the row as it is now in `data`.
                    bundle.putString("leadId", (mAdapter!!.data[position]).id)
                    ARouterUtils.navigation("/lead/eu19/EU19LeadDetailActivity", bundle)
                }

            })

        }

        // A fresh bundle is made on each tap, so the flag from an earlier choice never leaks into
        // the next navigation.
        SystemUtil.setDebounceClickListener(viewBinding.leadAddPerson) {
            val bundle = Bundle()
             val list = mutableListOf<String>()
            list.add("Individual Lead")
            list.add("Corporate Lead")
            val popupMenu = PopupMenuBuilder(requireContext())
            popupMenu
                .builder()
                ?.setCancelable(true)
                ?.setCanceledOnTouchOutside(true)
                ?.setItems(list){ selectedIndex ->
                    val t = list[selectedIndex]
                        // The choice is matched on the label text, so index 0 gives "Individual
                        // Lead" and `isInidividual` true, while index 1 gives false; any other
                        // label does nothing.
                        when (t) {
                            "Individual Lead" -> {
                                bundle.putBoolean("isInidividual",true)
                               ARouterUtils.navigation("/lead/eu19/EU19LeadAddInfoActivity", bundle)
                            }
                            "Corporate Lead" -> {
                                bundle.putBoolean("isInidividual",false)
                                ARouterUtils.navigation("/lead/eu19/EU19LeadAddInfoActivity", bundle)

                            }
                            else -> {

                            }
                        }

                }?.create()
            popupMenu.show()
        }
        viewBinding.contactChangeText.setOnClickListener {
            // Posts 0 under "newContactChange" for other listeners to react to; this list does not
            // reload.
            LiveEventBus.get().with("newContactChange", Int::class.java).postValue(0)
        }
        // Opens the edit or delete menu for the row whose child view was tapped.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            showOperationMenu(mAdapter!!.data[position])
        }

    }



    override fun initViewEvent() {

        // Has to run first, because the observers below call into `leadFilterController`, which is
        // `lateinit` and only assigned inside `initFilterPopup`.
        initFilterPopup()

        viewModel.pickListLivedata.observe(this@EU19LeadFragment, Observer {
            // An empty list is ignored, so the controller keeps any pick lists it already has.
            if (it.isNotEmpty()) {
                val pickLists = it
                leadFilterController.applyPickLists(pickLists)
            }
        })

        viewModel.metaPickListLiveData.observe(this@EU19LeadFragment, Observer {
            if (it.isNotEmpty()) {
                val pickLists = it
                leadFilterController.applyMetaPickLists(pickLists)
            }
        })

        // Location levels are passed on even when empty, so an empty level clears the options the
        // controller had.
        viewModel.locationsLevelOne.observe(this@EU19LeadFragment, Observer {
            leadFilterController.setLocationLevel1Options(it)
        })

        viewModel.locationsLevelTwo.observe(this@EU19LeadFragment, Observer {
            leadFilterController.setLocationLevel2Options(it)
        })

        viewModel.locationsLevelThree.observe(this@EU19LeadFragment, Observer {
            leadFilterController.setLocationLevel3Options(it)
        })

        // Any payload is turned into text with `toString` and becomes the new search word before
        // the list reloads.
        LiveEventBus.get().with("LeadSearch")
            .observe(this) {
                searchWord = it.toString()
                refreshListStatic()
            }
        // "contactSave", "leadSave", "contactProfileSave" and "leadChangeOwner" set
        // `shouldRefresh` before reloading, but "leadDelete" does not, so a reload after a delete
        // still shows the size toast.
        LiveEventBus.get().with("contactSave", String::class.java)?.observe(this, Observer { str ->
            str?.let {
                shouldRefresh = true
                refreshListStatic()
            }
        })
        LiveEventBus.get().with("leadDelete", String::class.java)?.observe(this, Observer { str ->
            str?.let {
                refreshListStatic()
            }
        })
        LiveEventBus.get().with("leadSave", String::class.java)?.observe(this, Observer { str ->
            str?.let {
                shouldRefresh = true
                refreshListStatic()
            }
        })
        LiveEventBus.get().with("contactProfileSave", String::class.java)?.observe(this, Observer { str ->
            str?.let {
                shouldRefresh = true
                refreshListStatic()
            }
        })
        LiveEventBus.get().with("leadChangeOwner", ChangeOwnerResp::class.java)?.observe(this, Observer { resp ->
            resp?.let {
                shouldRefresh = true
                refreshListStatic()
            }
        })
        // `dismissLoading` pairs with the `showLoading` called in the delete confirm handler; a
        // success reply that carries an `errorCode` is shown as an error using the server's `msg`.
        viewModel.contactDeleteLiveData.observe(this, Observer { resp ->
            dismissLoading()
            when (resp.dataState) {
                DataState.STATE_SUCCESS -> {
                    val errorCode= resp.data?.dataobj?.errorCode
                    if(errorCode.isNullOrEmpty()){
                        ToastUtil.showSuccessUtil(requireContext(),getString(R.string.deleted_successfully))
                    }else{
                        resp.data?.dataobj?.msg?.let { ToastUtil.showErrorUtil(requireContext(), it) }
                    }
                }
                else -> {
                    if (!resp.msg.isNullOrBlank()){
                        resp.msg?.let { ToastUtil.showErrorUtil(requireContext(), it) }
                    }

                }
            }
        })
        viewModel.leadLiveData.observe(this, Observer { resp ->
            when (resp.dataState) {
                DataState.STATE_SUCCESS -> {
                    // For example, a reload after a "leadSave" event skips the toast here, while a
                    // plain refresh with `listsize` 25 calls `showDataSizeToast(25)`.
                    if(!shouldRefresh) {
                        resp.data?.listsize?.let { showDataSizeToast(it.toInt()) }
                    }
                    shouldRefresh = false
                    resp.data?.dataobj?.let {
                        setPageData(it.toMutableList())
                    }
                }

                // A missing connection shows the no-network page instead of the error page, and no
                // toast is shown.
                DataState.STATE_NOT_CONNECT -> {
                    loadPageNoNetWork()
                }

                else -> {
                    if (!resp.msg.isNullOrBlank()) {
                        context?.let { ctx -> ToastUtil.showErrorUtil(ctx, resp.msg!!) }
                    }

                    // Reached for every other state, with a toast first only when `msg` is not
                    // blank.
                    loadPageError()
                }
            }
        })
    }

    /**
     * Called by the base list with the page it wants; the filters and search word are read at call
     * time.
     */
    override fun loadPage(mCurrentPage: Int) {
        requestLeadPage(mCurrentPage)
    }

    private fun showOperationMenu(leadResp:LeadResp){
        val strs = mutableListOf<String>()
        // Access level "All" gives both edit and delete, "Edit" gives edit only, and any other
        // value leaves the menu list empty, though the menu is still shown.
        if (leadResp.userAccessLevelC == "All" || leadResp.userAccessLevelC == "Edit"){
            strs.add(getString(com.priratec.contact.R.string.pop_edit))
        }
        if (leadResp.userAccessLevelC == "All"){
            strs.add(getString(com.priratec.contact.R.string.pop_delete))
        }

        val popupMenu = PopupMenuBuilder(requireContext())
        popupMenu
                .builder()
                ?.setCancelable(true)
                ?.setCanceledOnTouchOutside(true)
                ?.setItems(strs){selectedIndex->

                    var t = strs[selectedIndex]
                    // The chosen label is passed on as text, and `dispatchOperation` compares it
                    // with the same string resources.
                    dispatchOperation(t,leadResp)
                }
                ?.create()
        popupMenu.show()
    }

    private fun dispatchOperation(dealType: String, leadResp: LeadResp) {
        when {
            // Compares with the localized menu labels, so the check stays in step with the labels
            // used to build the menu.
            dealType == getString(com.priratec.contact.R.string.pop_edit)->{
                leadResp.id?.let {
                    val bundle = Bundle()
                    bundle.putString("id", it)
                    // Only `recordTypeC` equal to "Individual" gives true; any other value, null
                    // included, opens the form as a corporate lead.
                    bundle.putBoolean("isInidividual",if (leadResp.recordTypeC=="Individual") true else false)
                    // The skin setting decides which add or edit screen is opened, with the same
                    // bundle either way.
                    if (SessionState.isEu19Skin()){
                        ARouterUtils.navigation("/lead/eu19/EU19LeadAddInfoActivity", bundle)
                    }else{
                        ARouterUtils.navigation("/lead/NewLeadAddInfoActivity", bundle)
                    }
                }
            }
            dealType == getString(com.priratec.contact.R.string.pop_delete)->{
                // A lead with no id cannot be deleted, so nothing happens.
                leadResp.id?.let { showDeleteDialog(it) }
            }
        }
    }



    private fun showDeleteDialog(leadId: String) {
        // Confirming closes any snackbar, shows the loading state and starts the delete, and the
        // result comes back on `contactDeleteLiveData`; cancelling only closes the snackbar.
        DialogUtils.showTipsDialog(requireContext(),"",getString(com.priratec.contact.R.string.contact_delete_record),
            confirmListener = object :OnConfirmListener{override fun onConfirm() {
                SnackbarUtils.dismiss()
                showLoading()
                viewModel.delete(leadId)
            }

        },cancelListener = object : OnCancelListener{
            override fun onCancel() {
                SnackbarUtils.dismiss()
            }

        })
    }

    private fun initFilterPopup() {
        // The controller gets this fragment as its mediator, which is how owner lookups reach
        // `showFilterPage`.
        leadFilterController = LeadSearchFilters(requireContext(), this)
        val view = viewBinding.contactsFilterWidget
        view.setTabs(leadFilterController.pairs.toTypedArray())
        // Confirming hides the widget and refreshes; the reload reads the controller's selections
        // again through `collectSelections`.
        view.onConfirmListener = {
            onFilterRowsUpdated(leadFilterController.collectSelections())
            view.hide()
            onRefresh()
        }
        // On dismiss the widget's selections are stored back into the controller with
        // `applySelections`.
        view.onDismissListener = {
            onFilterRowsConfirmed(leadFilterController.selections)
        }
        // The reset clears every filter first and only then applies the currency filter again, so
        // a reset always ends with that filter set.
        view.onResetListener = {
            onFilterCleared()
            leadFilterController.applyCurrencyFilter()
        }
        view.bindLeadsFilter(viewBinding.contactFilter)
        // Each key is "Object,Field"; the values come back later on `metaPickListLiveData` and are
        // handed to the controller there.
        viewModel.queryDBMetaPickList(
                requireContext(),
                arrayOf(
                        "Listing__c,CurrencyIsoCode",
                        "Lead,Rating",
                        "Unit__c,Unit_Of_Measurement__c",
                        "Listing__c,Furnishing_Type__c",
                        "Lead,Status",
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
                        "Contact,Holiday_Homes_Buyer_Lead_Type__c"
                )
        )
        // The values come back on `pickListLivedata`.
        viewModel.queryPickListFromDB(requireContext(), arrayOf("ContactTags__c","ContactContact_Source__c","Unit__cFacing__c","ContactContact_Source__c"))
        // The results come back level by level on the three location observers.
        viewModel.queryLocationAll(requireContext())
    }

    private fun requestLeadPage(pageNumber: Int) {
            viewModel.queryEU19Leads(buildFilteredRequest(pageNumber,getSelectedFilters()))
    }

    private fun buildPageRequest(pageNumb: Int): QueryEU19LeadsReqData {
        // Page size is fixed at 10, so for example page 3 asks for entries 21 to 30.
        val reqData =  QueryEU19LeadsReqData(
            pagination = Pagination(pageSize = 10, pageNum = pageNumb),
        )
        return reqData
    }

    /**
     * Starts from a bare page request, adds the search word, then lets `fillRequest` write the
     * controller's filter state into it.
     */
    private fun buildFilteredRequest(pageNumber: Int, filterRowHashMap: HashMap<FilterData, Array<FilterRow>>):QueryEU19LeadsReqData {
        var log = buildPageRequest(pageNumber)
        log.custom.searchWord = searchWord
        log = leadFilterController.fillRequest(log)
        return log
    }

    private fun refreshListStatic(){
        // Goes through the base list's `onRefresh`, the same path that filter confirm uses.
        this@EU19LeadFragment.onRefresh()
    }


    private fun getSelectedFilters() = leadFilterController.collectSelections()

    override fun onFilterCleared() {
        leadFilterController.resetAll()
    }

    override fun showFilterPage(filterPage: FilterPage, queryFields: String) {
        // Only a page that is a `View` tagged "OwnerId" gets rows from here; any other page
        // returns at once and loads nothing.
        if (filterPage !is View || filterPage.tag != "OwnerId") {
            return
        }
        // Earlier observers are removed before a new one is added on each call, so only the
        // page captured at the latest call receives rows.
        viewModel.ownerSearchLiveData.removeObservers(this@EU19LeadFragment.viewLifecycleOwner)
        viewModel.ownerSearchLiveData.observe(this@EU19LeadFragment.viewLifecycleOwner, Observer { resp ->
            val rowList = mutableListOf<FilterRow>()
            when (resp.dataState) {
                DataState.STATE_SUCCESS -> {
                    // An empty owner list still calls addRows with an empty array, clearing
                    // earlier rows; a null payload leaves the page untouched.
                    resp.data?.dataobj?.let { owners ->
                        owners.forEach { ownerSearchResp ->
                            ownerSearchResp.toFilterRow(filterPage.title)?.let { rowList.add(it) }
                        }
                        filterPage.addRows(rowList.toTypedArray())
                    }
                }

                else -> {
                    if (!resp.msg.isNullOrBlank()) {
                        context?.let { ctx -> ToastUtil.showErrorUtil(ctx, resp.msg!!) }
                    }
                }
            }
        })
        // Looks up "User" records for `queryFields`; the reply reaches the observer registered
        // just above, which is why that observer is set up before this call.
        viewModel.searchOwner(LookupFieldSearchReqData("User", queryFields))
    }

    override fun onFilterRowClick(filterRow: FilterRow) {
        // no-op
    }

    override fun onFilterRowsUpdated(filterRows: HashMap<FilterData, Array<FilterRow>>) {
        // no-op
    }

    override fun onFilterRowsConfirmed(filterRows: HashMap<FilterData, Array<FilterRow>>) {
        // Stores the confirmed rows in the controller, so the next page request is built with
        // them.
        leadFilterController.applySelections(filterRows)
    }


    companion object {
        /**
         * Returns a fragment with an empty arguments bundle; nothing in this class reads any
         * arguments.
         */
        fun createInstance(): EU19LeadFragment {
            val fragment =
                    EU19LeadFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

}

/*
 * Shows a paged list of leads with a filter popup, a search entry, per-row edit and delete menus,
 * and buttons to create a lead. Each query is built from the page number, the current search word
 * and the selections held by LeadSearchFilter, then sent through LeadViewModel. Results come back
 * on leadLiveData and go to the base list through setPageData. initViewEvent must create the
 * filter controller before anything touches it, because later observers and queries use the
 * lateinit leadFilterController. Bus events from other screens (search, saves, deletes, owner
 * changes) update state and refresh the list from its first page.
 */
package com.priratec.lead

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import app.common.base.LiveEventBus
import app.common.base.SessionState
import app.listing.filter.FilterMediator
import app.listing.filter.FilterPage
import app.adapter.PopupMenuBuilder
import app.lead.filter.LeadSearchFilter

import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.bean.FilterData
import com.priratec.common.bean.Pagination
import com.priratec.common.db.FilterRow
import com.priratec.common.db.entities.Location
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.SystemUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.contact.bean.ChangeOwnerResp
import com.priratec.lead.adapter.NewLeadAdapter
import com.priratec.lead.bean.LeadResp
import com.priratec.lead.bean.QueryLeadsReqData
import com.priratec.lead.databinding.FragmentNewLeadBinding
import com.priratec.lead.model.LeadViewModel
import com.priratec.listing.bean.request.LookupFieldSearchReqData
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils

import com.blankj.utilcode.util.SnackbarUtils

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements FilterMediator and passes itself to LeadSearchFilter, so the filter widget can call
 * back into showFilterPage and the onFilterRows* methods below.
 */
class NewLeadFragment : BaseListFragment<LeadResp, NewLeadAdapter, FragmentNewLeadBinding>(),FilterMediator {
    companion object {
        /**
         * Attaches an empty arguments bundle, and nothing in this class reads from it.
         */
        fun newInstance(): NewLeadFragment {
            val args = Bundle()
            val fragment = NewLeadFragment()
            fragment.arguments = args
            return fragment
        }
    }
    private val viewModel by viewModel<LeadViewModel>()
    /**
     * Assigned only in initFilterPopup, so reading selectedFilters or calling queryPage before
     * initViewEvent throws UninitializedPropertyAccessException.
     */
    private lateinit var leadFilterController: LeadSearchFilter

    /**
     * Set to true by the save and owner-change bus events just before a refresh; the leadLiveData
     * observer reads it to skip the count toast, then clears it after every successful load.
     */
    private var needsReload = false
    /**
     * Replaced by each "LeadSearch" bus event and copied into every query, so the search keeps
     * applying across paging and filter changes until a new word arrives.
     */
    private var searchWord: String =""

    var cityLocations: List<Location> = ArrayList()
    var districtLocations: List<Location> = ArrayList()
    var communityLocations: List<Location> = ArrayList()

    /** 处理菜单中用户选择的动作 */
    private fun onDealAction(dealType: String, item: LeadResp) {
        // Matches the tapped label against the same localized strings that showRecordMenu put in
        // the menu. A lead with a null id makes the action silently do nothing. isInidividual is
        // true only when recordTypeC is exactly "Individual".
        if (dealType == getString(com.priratec.contact.R.string.pop_edit)) {
            val leadId = item.id ?: return
            val bundle = Bundle().apply {
                putString("id", leadId)
                putBoolean("isInidividual", item.recordTypeC == "Individual")
            }
            // The skin check picks which add-info route opens the edit screen; both routes receive
            // the same bundle.
            if (SessionState.isEu19Skin()) {
                ARouterUtils.navigation("/lead/eu19/EU19LeadAddInfoActivity", bundle)
            }else {
                ARouterUtils.navigation("/lead/NewLeadAddInfoActivity", bundle)
            }
            return
        }
        if (dealType == getString(com.priratec.contact.R.string.pop_delete)) {
            val leadId = item.id ?: return
            showDeleteConfirm(leadId)
            return
        }
    }

    /** 显示删除确认 */
    private fun showDeleteConfirm(recordId: String) {
        // Confirming shows the loading state before calling delete; the contactDeleteLiveData
        // observer dismisses it. Both buttons dismiss any visible snackbar first.
        DialogUtils.showTipsDialog(
            requireContext(),
            "",
            getString(com.priratec.contact.R.string.contact_delete_record),
            confirmListener = {
                SnackbarUtils.dismiss()
                showLoading()
                viewModel.delete(recordId)
            },
            cancelListener = {
                SnackbarUtils.dismiss()
            }
        )
    }

    /**
     * Has no backing field, so every read asks the controller to collect the current selections
     * again.
     */
    private val selectedFilters: HashMap<FilterData, Array<FilterRow>>
        /** 获取已选的筛选条件 */
        get() = leadFilterController.collectSelections()

    /** 通用查询 */
    private fun queryPage(pageNumber: Int) {
        // Builds a fresh request on each call, so filter or search changes made since the last
        // page appear on the next load.
        val query = buildQueryWithFilters(pageNumber, selectedFilters)
        viewModel.queryLeads(query)
    }

    /**
     * Page size is fixed at 10, so page 3 becomes Pagination(3, 10).
     */
    private fun buildQuery(pageNumb: Int): QueryLeadsReqData {
        return QueryLeadsReqData(
            pagination = Pagination(pageNumb, 10)
        )
    }

    private fun buildQueryWithFilters(
        pageNumber: Int,
        map: HashMap<FilterData, Array<FilterRow>>
    ): QueryLeadsReqData {
        val query = buildQuery(pageNumber)
        // The search word is set before the controller adds the filters, and the request the
        // controller returns is the one sent.
        query.custom.searchWord = searchWord
        return leadFilterController.applyFiltersToRequest(query)
    }

    /**
     * On Confirm, the widget collects the selections, hides itself and refreshes from the first
     * page. Dismissing without confirming still stores the selections through
     * onFilterRowsConfirmed. Reset clears the controller once through onFilterCleared and then a
     * second time directly.
     */
    private fun initFilterPopup() {
        leadFilterController = LeadSearchFilter(requireContext(), this)
        viewBinding.contactsFilterWidget.let {
            it.setTabs(leadFilterController.pairs.toTypedArray())
            it.onConfirmListener = {
                onFilterRowsUpdated(leadFilterController.collectSelections())
                it.hide()
                onRefresh()
            }
            it.onDismissListener = {
                onFilterRowsConfirmed(leadFilterController.collectSelections())
            }
            it.onResetListener = {
                onFilterCleared()
                leadFilterController.resetAll()
            }
            it.bindLeadsFilter(viewBinding.contactFilter)
        }

        // Each entry has the form "Object,Field". The results arrive on metaPickListLiveData and
        // are passed to the controller in initViewEvent.
        viewModel.queryDBMetaPickList(
            requireContext(), arrayOf(
                "Listing__c,CurrencyIsoCode",
                "Lead,Rating",
                "Unit__c,Unit_Of_Measurement__c",
                "Listing__c,Furnishing_Type__c",
                "Lead,Status"
            )
        )
        // 查询筛选器的picklist数据
        viewModel.queryPickListFromDB(
            requireContext(), arrayOf("ContactTags__c", "ContactContact_Source__c", "Unit__cFacing__c", "Unit__cView_Types__c", "Unit__cProperty_Type__c")
        )

        // The levels come back on three separate LiveData, each one filling its own location level
        // in the filter.
        viewModel.queryLocationAll(requireContext())
    }


    private fun refreshData() {
        onRefresh()
    }

    /**
     * Access level "All" gives Edit and Delete, "Edit" gives only Edit, and any other value shows
     * an empty menu. The click position indexes this same items list, so labels and actions stay
     * aligned.
     */
    private fun showRecordMenu(lead: LeadResp) {
        val contextWrapper = PopupMenuBuilder(requireContext())
        val items = arrayListOf<String>()

        if (lead.userAccessLevelC == "All" || lead.userAccessLevelC == "Edit") {
            items.add(getString(com.priratec.contact.R.string.pop_edit))
        }
        if (lead.userAccessLevelC == "All") {
            items.add(getString(com.priratec.contact.R.string.pop_delete))
        }
        contextWrapper.builder()?.setCancelable(true)?.setCanceledOnTouchOutside(true)
            ?.setItems(items, object : PopupMenuBuilder.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    onDealAction(items[position], lead)
                }
            })?.create()
        contextWrapper.show()
    }



    /**
     * The base list uses this adapter, the layout and the empty-state layout below.
     */
    override fun registerAdapter(): NewLeadAdapter = NewLeadAdapter()
    override fun getContentView(): Int = R.layout.fragment_new_lead
    override fun getLayoutEmptyRes(): Int = R.layout.layout_contact_empty

    /**
     * Adds debounce to the click handlers so a quick double tap does not open the same screen
     * twice.
     */
    override fun initListener() {
        /** 搜索跳转 */
        SystemUtil.setDebounceClickListener(viewBinding.contactSearch) {
            val bundle = Bundle()
            // Passes the current word to the history screen; the new word comes back through the
            // "LeadSearch" bus event.
            bundle.putString("LeadHistoryActivityTAG", searchWord)
            ARouterUtils.navigation("/lead/LeadHistoryActivity", bundle)
        }


        /** 列表item点击进入线索详情页面 */
        mAdapter?.run {
            SystemUtil.setDebounceItemClickListener(this) { adapter, view, position ->
                val lead = Bundle()
                // Reads the id at the tapped position from the adapter's current data; a null id
                // is put into the bundle as it is.
                lead.putString("leadId", mAdapter!!.data[position].id)
                ARouterUtils.navigation("/lead/NewLeadDetailActivity", lead)
            }
        }
        /** 点击选择类型后进入新建线索页面 */
        SystemUtil.setDebounceClickListener(viewBinding.leadAddPerson) {
            val lead = Bundle()
            val list = arrayListOf<String>()
            list.add("Individual Lead")
            list.add("Corporate Lead")
            val menuBuilder = PopupMenuBuilder(requireContext())
            menuBuilder.builder()?.setCancelable(true)?.setCanceledOnTouchOutside(true)
                ?.setItems(list, object : PopupMenuBuilder.OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        // Maps the chosen label to the isInidividual flag. This path always opens
                        // the NewLeadAddInfoActivity route, while the edit path checks the skin.
                        when (list[position]) {
                            "Corporate Lead" -> lead.putBoolean("isInidividual", false)
                            "Individual Lead" -> lead.putBoolean("isInidividual", true)
                        }
                        ARouterUtils.navigation("/lead/NewLeadAddInfoActivity", lead)
                    }
                })?.create()
            menuBuilder.show()
        }
        // Posts 0 on "newContactChange" so another listener can switch which list is shown; this
        // fragment does not observe that event.
        viewBinding.contactChangeText.setOnClickListener {
            // 发送列表切换事件
            LiveEventBus.get().with("newContactChange", Int::class.java).postValue(0)
        }
        /** 隐藏菜单 的处理*/
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter!!.data[position]
            // Any child click on a row opens that row's access-based menu.
            showRecordMenu(item)
        }
    }

    /** 处理联动数据选择 */
    override fun onFilterRowClick(filterRow: FilterRow) {}

    override fun initViewEvent() {
        // Must come first, since the observers below call methods on leadFilterController.
        initFilterPopup()
        // 联系人picklist
        viewModel.pickListLivedata.observe(this) { result ->
            if (result.isNotEmpty()) {
                // Empty results are ignored, so the options already loaded in the filter stay in
                // place.
                leadFilterController.applyPickLists(result)
            }
        }
        // 查询筛选器的Metapicklist数据
        viewModel.metaPickListLiveData.observe(this) {
            if (it.isNotEmpty()) {
                leadFilterController.applyMetaPickLists(it)
            }
        }

        // The three location observers each feed one level of the location filter, in the same
        // order as the LiveData names.
        viewModel.locationsLevelOne.observe(this) {
            leadFilterController.setLocationLevel1Items(it)
        }
        viewModel.locationsLevelTwo.observe(this) {
            leadFilterController.setLocationLevel2Items(it)
        }
        viewModel.locationsLevelThree.observe(this) {
            leadFilterController.setLocationLevel3Items(it)
        }


        LiveEventBus.get().with("LeadSearch").observe(this, Observer<Any> {
            // Any payload is turned into a string, so the observer does not check its type.
            searchWord = it.toString()
            refreshData()
        })
        LiveEventBus.get().with("contactSave", String::class.java)?.observe(this, Observer {
            // Null payloads are ignored. needsReload is set to true before the refresh, so the
            // reload does not show the count toast.
            it ?: return@Observer
            needsReload = true
            //新增编辑联系人成功刷新数据
            refreshData()
        })

        // Unlike the save events, this one leaves needsReload unchanged, so the refresh after a
        // delete can still show the count toast.
        LiveEventBus.get().with("leadDelete", String::class.java)?.observe(this, Observer {
            it ?: return@Observer
            //刷新数据
            refreshData()
        })

        LiveEventBus.get().with("leadSave", String::class.java)?.observe(this, Observer {
            it ?: return@Observer
            needsReload = true
            //新增编辑线索成功刷新数据
            refreshData()
        })

        LiveEventBus.get().with("contactProfileSave", String::class.java)?.observe(this, Observer {
            it ?: return@Observer
            needsReload = true
            //新增编辑联系人成功刷新数据
            refreshData()
        })

        LiveEventBus.get().with("leadChangeOwner", ChangeOwnerResp::class.java)?.observe(this, Observer {
            it ?: return@Observer
            needsReload = true
            refreshData()
            //变更负责人成功刷新数据
        })

        //删除联系人
        viewModel.contactDeleteLiveData.observe(this, Observer {
            // Loading is dismissed whatever the outcome. A successful response that carries a
            // non-empty errorCode shows its msg as an error and not the success toast.
            dismissLoading()
            if (it.dataState == DataState.STATE_SUCCESS) {
                // 检查是否有错误消息

                val errorCode = it.data?.dataobj?.errorCode

                if (errorCode.isNullOrEmpty()) {
                    //删除成功
                    ToastUtil.showSuccessUtil(requireContext(), getString(R.string.deleted_successfully))
                } else {
                    // 有错误消息，显示错误提示
                    it.data?.dataobj?.msg?.let { errorMessage ->
                        ToastUtil.showErrorUtil(requireContext(), errorMessage)
                    }
                }
            } else {
                // 删除失败，显示错误消息
                if (!it.msg.isNullOrBlank()) {
                    it.msg?.let { errorMessage ->
                        ToastUtil.showErrorUtil(requireContext(), errorMessage)
                    }
                }
            }
        })
        // 加载数据列表
        viewModel.leadLiveData.observe(this, Observer {
            // The count toast shows only for loads that were not started by a save or owner-change
            // event. needsReload is cleared before the rows are set, so the next load starts with
            // the default again.
            if (it.dataState == DataState.STATE_SUCCESS) {
                if (!needsReload) {
                    // 重新加载时不弹出数据数量提示
                    val dataListSize = it.data?.listsize

                    if (dataListSize != null) {
                        showDataSizeToast(dataListSize.toInt())
                    }
                }
                //重置重新加载标记
                needsReload = false

                // 设置数据
                it.data?.dataobj?.let { leads ->
                    setPageData(leads.toMutableList())
                }
            } else {
                // A missing connection shows the no-network page. Any other failure shows its
                // message, if there is one, and then the error page.
                if (it.dataState == DataState.STATE_NOT_CONNECT) {
                    loadPageNoNetWork()
                } else {

                    if (!it.msg.isNullOrBlank()) {
                        context?.let { it1 ->
                            ToastUtil.showErrorUtil(it1, it.msg!!)
                        }
                    }

                    loadPageError()
                }
            }
        })
    }

    /**
     * The base list calls this with the page it wants, for both the first load and later pages.
     */
    override fun loadPage(mCurrentPage: Int) {
        queryPage(mCurrentPage)
    }

    override fun showFilterPage(filterPage: FilterPage, queryFields: String) {
        // Only filter pages that are Views can be handled, because the owner lookup is chosen by
        // the view tag.
        if (filterPage !is View) return
        val tag = filterPage.tag
        if ("OwnerId" == tag) {
            // Observers are removed before a new one is added, so opening the owner page again
            // does not stack up handlers. They are bound to viewLifecycleOwner so they end with
            // the view.
            viewModel.ownerSearchLiveData.removeObservers(this.viewLifecycleOwner)
            viewModel.ownerSearchLiveData.observe(this.viewLifecycleOwner, Observer {
                val result = ArrayList<FilterRow>()
                if (it.dataState == DataState.STATE_SUCCESS) {
                    // 设置数据
                    it.data?.dataobj?.let { owners ->
                        owners.forEach { owner ->
                            val filterRow = owner.toFilterRow(filterPage.title)
                            // Owners that cannot be turned into a row are dropped before the list
                            // is passed to the page.
                            if (filterRow != null) {
                                result.add(filterRow)
                            }
                        }
                        filterPage.setSelection(result.toTypedArray())
                    }
                } else {
                    if (!it.msg.isNullOrBlank()) {
                        context?.let { it1 ->
                            ToastUtil.showErrorUtil(it1, it.msg!!)
                        }
                    }
                }

            })
            // Searches the "User" object with the fields the page asked for; the results come back
            // to the observer above.
            viewModel.searchOwner(
                LookupFieldSearchReqData("User", queryFields)
            )
        }

    }

    /**
     * Stores the confirmed selections in the controller, so the next query built from it includes
     * them.
     */
    override fun onFilterRowsConfirmed(filterRows: HashMap<FilterData, Array<FilterRow>>) {
        leadFilterController.applySelections(filterRows)
    }

    /**
     * Does nothing; confirming already refreshes, and the query reads the selections straight from
     * the controller.
     */
    override fun onFilterRowsUpdated(filterRows: HashMap<FilterData, Array<FilterRow>>) {}

    /**
     * Clears every selection held by the controller, so the next query carries no filters.
     */
    override fun onFilterCleared() {
        leadFilterController.resetAll()
    }
}

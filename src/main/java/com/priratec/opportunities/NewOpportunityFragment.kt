/*
 * Shows a paged list of resale opportunities, either commercial or residential according to the
 * "isCommercial" argument, with a stage filter, a user search, sorting and a type switcher. A page
 * load runs loadPage, then requestPage, then buildRequestWithFilters, which merges the sort, the
 * chosen user and the first selected stage into one request for the view model. Results come back
 * through the observed opportunities LiveData and go to setPageData or to the error and no-network
 * states. Filter callbacks, the sort sheet, the user search result and several bus events all end
 * in onRefresh, so every change reloads the list. The filter controller is lateinit and is created
 * in initViewEvent, so filter reads only work after that method has run.
 */
package com.priratec.opportunities

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.listing.filter.FilterMediator
import app.listing.filter.FilterPage
import app.listing.filter.FilterPageGroup
import app.common.base.LiveEventBus as LiveDataBus
import app.common.base.SessionState
import opportunities.filter.StageFilter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.appbar.AppBarLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.bean.FilterData
import com.priratec.common.db.FilterRow
import com.priratec.common.utils.SystemUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.opportunities.adapter.NewOpportunitiesAdapter
import com.priratec.opportunities.bean.GetBelowUsersResp
import com.priratec.opportunities.bean.OpportunitiesReqData
import com.priratec.opportunities.bean.OpportunitiesResp
import com.priratec.opportunities.bean.Sorting
import com.priratec.opportunities.databinding.NewOpportunityFragmentBinding
import com.priratec.opportunities.model.OpportunitiesViewModel
import com.priratec.opportunities.view.OppoSortBottomSheet
import com.priratec.util.ARouterUtils
import com.priratec.util.Constant
import com.priratec.util.StringUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.HashMap
import kotlin.math.abs

@Suppress("DEPRECATION")
class NewOpportunityFragment : BaseListFragment<OpportunitiesResp, NewOpportunitiesAdapter,NewOpportunityFragmentBinding>(),
    FilterMediator {
    companion object {
        /**
         * The flag goes into the arguments Bundle so that Android restores it when the fragment is
         * recreated; initViewEvent reads it back under the same "isCommercial" key.
         */
        fun newInstance(isCommercial: Boolean): NewOpportunityFragment {
            val args = Bundle()
            val fragment = NewOpportunityFragment()
            args.putBoolean("isCommercial", isCommercial)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in initViewEvent. Reading filterRows or calling onFilterCleared before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var opportunitiesFilterController: StageFilter
    private var commercial = false
    /**
     * userId and userName are set or cleared together by the search-user bus event. userId narrows
     * the request, and userName is passed back to the search screen as its "tag".
     */
    private var userId: String? = null
    private var userName: String? = null
    /**
     * Built from the chosen sort row's "field;direction" id. When it is null, the request carries
     * no sortInfo.
     */
    private var sorting: Sorting? = null

    /**
     * Created on the first tap of the sort button and reused after that; selectedSort remembers
     * the last pick so the sheet can preselect it.
     */
    private var sortBottomSheet: OppoSortBottomSheet? = null
    private var selectedSort: FilterRow? = null

    /**
     * Written only by the app bar offset listener, which records whether the header is expanded,
     * collapsed or in between.
     */
    private var collapsingState: Constant.CollapsingToolbarLayoutState? = null

    private val viewModel: OpportunitiesViewModel by viewModel()

    /**
     * The bus key that the search screen posts its result to. initViewEvent switches it for
     * commercial instances, so the two list types listen on different keys.
     */
    private var searchUserKey = "resaleopportunitiesSearchUser"

    override fun getContentView(): Int = R.layout.new_opportunity_fragment

    private var pageItems: MutableList<OpportunitiesResp> = mutableListOf()

    /**
     * A computed getter with no cache: every read asks the controller for fresh selections, so a
     * request always reflects the widget's current state.
     */
    private val filterRows: HashMap<FilterData, Array<FilterRow>>
        get() = opportunitiesFilterController.collectSelections()


    private fun requestPage(pageNumb: Int) {
        val reqData = buildRequestWithFilters(pageNumb, filterRows)
        viewModel.queryOpportunitiesListAsync(reqData)
    }
    /**
     * The page size is fixed at 10, and recordType follows the commercial flag. The single
     * optional Sorting is wrapped in a one-element list, or stays null.
     */
    private fun buildRequest(pageNumb: Int): OpportunitiesReqData {

        val sortingList : List<Sorting>? = sorting?.let {
            listOf(
                it
            )
        }

        return OpportunitiesReqData(
            pageNum = pageNumb,
            pageSize = 10,
            recordType = if (commercial) "Commercial" else "Residential",
            sortInfo = sortingList
        )
    }
    //獲取filter數據，并組裝請求
    private fun buildRequestWithFilters(pageNumb: Int, filterRows: HashMap<FilterData, Array<FilterRow>>): OpportunitiesReqData {
        val reqData = buildRequest(pageNumb)
        // A null or empty userId leaves the request's default userId unchanged, so the list is not
        // narrowed to a user.
        if (!StringUtil.isEmpty(userId)) {
            reqData.userId = userId
        }
        // Only the first key of the map is read, and only the first selected row under it. For
        // example, rows [A, B] give stages = [A.id], and no selected rows leave stages unset. An
        // empty map makes keys.first() throw NoSuchElementException.
        filterRows[filterRows.keys.first()]?.let { filterStatues ->
            val selected = filterStatues.firstOrNull()
            selected?.let {
                reqData.stages = listOf(it.id)
            }
        }

        return reqData
    }

    private fun initObserve() {
        viewModel.opportunities.observe(this,object : Observer<BaseResp<Array<OpportunitiesResp>>>{
            // A success response hands the dataobj rows to the base class, or null when data is
            // missing. A no-connection response shows the offline page. Any other state, a null
            // response included, shows the message as a toast if it is not blank and then shows
            // the error page.
            override fun onChanged(resp: BaseResp<Array<OpportunitiesResp>>?) {
                when{
                    resp?.dataState == DataState.STATE_SUCCESS -> {
                        setPageData(resp.data?.dataobj?.toMutableList())
                    }
                    resp?.dataState == DataState.STATE_NOT_CONNECT -> {
                        loadPageNoNetWork()
                    }
                    else -> {
                        val message = resp?.msg
                        if (!message.isNullOrBlank()) {
                            context?.let { ctx ->
                                ToastUtil.showErrorUtil(ctx, message)
                            }
                        }
                        loadPageError()
                    }
                }
            }
        })
        // Adding an opportunity, closing one or adding an offer elsewhere reloads this list
        // through onRefresh.
        LiveDataBus.get().with("addOpportunities", String::class.java)?.observe(this,object :Observer<String> {
            override fun onChanged(t: String?) {
                onRefresh()
            }
        })
        LiveDataBus.get().with("closeOpp").observe(this,object :Observer<Any> {
            override fun onChanged(t: Any?) {
                onRefresh()
            }
        })
        LiveDataBus.get().with("isAddOffer", String::class.java)?.observe(this,object :Observer<String> {
            override fun onChanged(t: String?) {
                onRefresh()
            }
        })
        // Subscribes under searchUserKey as it is at this moment, which is why initViewEvent must
        // choose the key before calling initObserve.
        LiveDataBus.get().with(searchUserKey,
            GetBelowUsersResp::class.java)
            ?.observe(this,object :Observer<GetBelowUsersResp?> {
                override fun onChanged(t: GetBelowUsersResp?) {
                    // A non-null result narrows the list to that user, and a null result clears
                    // the user. Both branches reload.
                    if (t != null) {
                        userId = t.id
                        userName = t.name
                        onRefresh()
                    } else {
                        userId = null
                        userName = null
                        onRefresh()
                    }
                    }
                }
            )
    }

    override fun showFilterPage(filterPage: FilterPage, queryFields: String) {}

    /**
     * Only resets the controller's selections and does not reload. The sort sheet's reset button
     * reuses this method, so it clears the stage filter rather than the sort.
     */
    override fun onFilterCleared() {
        opportunitiesFilterController.resetAll()
    }

    /**
     * The argument is ignored. onRefresh reaches requestPage, which rereads the selections through
     * the filterRows getter.
     */
    override fun onFilterRowsUpdated(filterRows: HashMap<FilterData, Array<FilterRow>>) {
        onRefresh()
    }

    /**
     * Writes the controller's stored selections back into it when the popup closes.
     */
    override fun onFilterRowsConfirmed(filterRows: HashMap<FilterData, Array<FilterRow>>) {
        opportunitiesFilterController.applySelections(filterRows)
    }

    override fun onFilterRowClick(filterRow: FilterRow) {}

    override fun loadPage(mCurrentPage: Int) {
        requestPage(mCurrentPage)
    }

    override fun registerAdapter(): NewOpportunitiesAdapter {
        return NewOpportunitiesAdapter()
    }

    /**
     * Order matters here. commercial must be read before searchUserKey is chosen, and the key
     * before initObserve subscribes to it. The controller must also exist before the widget gets
     * its tabs and listeners.
     */
    override fun initViewEvent() {
        arguments?.let {
            commercial = it.getBoolean("isCommercial")
        }
        if (commercial) {
            searchUserKey = "CommercialopportunitiesSearchUser"
        }
        viewBinding.tvOppChange.text = if (commercial) "Resale Commercial" else "Resale Residential"
        initObserve()
        val context = requireContext()
        opportunitiesFilterController = StageFilter(context, this)
        val popupWidget = viewBinding.filterWidget
        popupWidget.setTabs(opportunitiesFilterController.pairs.toTypedArray())
        popupWidget.onResetListener = { onFilterCleared() }
        // Confirm reloads with the current selections, and dismiss reapplies the controller's
        // stored selections.
        popupWidget.onConfirmListener = {
            onFilterRowsUpdated(opportunitiesFilterController.collectSelections())
        }
        popupWidget.onDismissListener = {
            onFilterRowsConfirmed(opportunitiesFilterController.selections)
        }
        popupWidget.bindFilterIcon(viewBinding.ivListingSort)
    }

    /**
     * The option indexes are 0 for commercial, 1 for residential and 2 for new development, and 2
     * is only offered when the session's newDevelopmentSwitchC is true. "newOChange" is posted
     * only when the pick differs from this list's type. For example, a residential instance that
     * picks index 0 posts 0, while picking its own type posts nothing. Index 2 always posts.
     */
    fun showTypePicker(view: View) {
        val opts = mutableListOf("Resale Commercial", "Resale Residential")
        val sysInfoState = SessionState.systemInfo
        if (
            sysInfoState?.raw?.companyR?.newDevelopmentSwitchC == true
        ){
            opts.add("New Development")
        }

        val arr = opts.toTypedArray()
        XPopup.Builder(context)
            .atView(view)
            .hasShadowBg(false)
            .asAttachList(arr, null,object :OnSelectListener{
                override fun onSelect(position: Int, text: String?) {
                    when(position) {
                        0 -> {
                            if (!commercial) {
                                LiveDataBus.get().with("newOChange",Int::class.java).postValue(0)
                            }
                        }
                        1 -> {
                            if (commercial) {
                                LiveDataBus.get().with("newOChange",Int::class.java).postValue(1)
                            }
                        }
                        2 -> {
                            LiveDataBus.get().with("newOChange",Int::class.java).postValue(2)
                        }
                    }
                }
            }, R.layout.base_pop_view, R.layout.base_pop_item)
            .show()
    }

    override fun initListener() {
        viewBinding.appBar.addOnOffsetChangedListener(object :AppBarLayout.OnOffsetChangedListener{
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, i: Int) {
                // An offset of 0 means fully expanded. An absolute offset at or beyond
                // totalScrollRange means collapsed; for example, a range of 300 and an offset of
                // -300 count as collapsed. Anything between counts as intermediate. The state is
                // only written when it changes.
                when{
                    i == 0 -> {
                        if (collapsingState != Constant.CollapsingToolbarLayoutState.EXPANDED) {
                            collapsingState = Constant.CollapsingToolbarLayoutState.EXPANDED
                        }
                    }
                    abs(i) >= appBarLayout!!.totalScrollRange -> {
                        if (collapsingState != Constant.CollapsingToolbarLayoutState.COLLAPSED) {
                            collapsingState = Constant.CollapsingToolbarLayoutState.COLLAPSED
                        }
                    }
                    else -> {
                        if (collapsingState != Constant.CollapsingToolbarLayoutState.INTERNEDIATE) {
                            if (collapsingState == Constant.CollapsingToolbarLayoutState.COLLAPSED) {

                            }
                            collapsingState = Constant.CollapsingToolbarLayoutState.INTERNEDIATE
                        }
                    }
                }
            }
        })
        viewBinding.tvOppChange.setOnClickListener {
            showTypePicker(viewBinding.tvOppChange)
        }
        mAdapter?.let {
            // Row taps are debounced, and the detail screen is chosen by the commercial flag. Both
            // screens receive the row's name, id and stageName.
            SystemUtil.setDebounceItemClickListener(it,object :OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    val opportunitiesResp = adapter.getItem(position) as OpportunitiesResp
                    val bundle = Bundle()
                    bundle.putString("oppoName",opportunitiesResp.name)
                    bundle.putString("oppoDetailId",opportunitiesResp.id)
                    bundle.putString("stageName",opportunitiesResp.stageName)
                    if (commercial){
                        ARouterUtils.navigation("/opportunities/CreateCommercialOpportunityDetailActivity",bundle)
                    } else {
                        ARouterUtils.navigation("/opportunities/AddAndEditOpportunityDetailActivity",bundle)
                    }
                }

            })
        }

        mAdapter?.setOnItemChildClickListener(ClientNameClickListener)
        // The search screen is given the bus key to reply on and the current user name to prefill.
        viewBinding.ivListingSearch.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("LiveDataBusKey", searchUserKey)
            bundle.putString("tag", userName)
            ARouterUtils.navigation("/opportunities/HistoryActivity",bundle)
        }
        viewBinding.llAddOpp.setOnClickListener(AddOpportunityClickListener)
        viewBinding.sortButton.setOnClickListener {
            if (sortBottomSheet == null) {
                // Each id packs a field and a direction separated by ";", and onSortSelected
                // splits it into a Sorting.
                val filterRows = arrayOf(

                    FilterRow("Opportunity.Name;Asc", getString(R.string.lb_oppo_sort_name_asc)),
                    FilterRow("Opportunity.Name;Desc", getString(R.string.lb_oppo_sort_name_desc)),
                    FilterRow("Client__r.Name;Asc", getString(R.string.lb_oppo_sort_contact_asc)),
                    FilterRow("Client__r.Name;Desc", getString(R.string.lb_oppo_sort_contact_desc)),
                )

                sortBottomSheet = OppoSortBottomSheet(filterRows,object : OppoSortBottomSheet.OppoSortListener {
                    override fun onSortSelected(filterRow: FilterRow?) {
                        selectedSort = filterRow
                        // For example, "Client__r.Name;Desc" becomes Sorting("Client__r.Name",
                        // "Desc"). A null row clears sorting, and either way the list reloads from
                        // the start.
                        sorting = if (filterRow != null) {
                            val s = filterRow!!.id.split(";")
                            Sorting(s[0], s[1])
                        } else null
                        onRefresh()
                    }

                    override fun onSortReset() {
                        onFilterCleared()
                    }

                })
                // defaultSelect is set before every show so the reused sheet marks the last chosen
                // row.
                sortBottomSheet!!.defaultSelect = selectedSort
                sortBottomSheet!!.show(requireActivity().supportFragmentManager, "OppoSortBottomSheet")
            } else {
                sortBottomSheet!!.defaultSelect = selectedSort
                sortBottomSheet!!.show(requireActivity().supportFragmentManager, "OppoSortBottomSheet")
            }
        }
    }


    /**
     * A stateless singleton that reacts only to taps on tv_client_name. It opens the contact page
     * that matches the EU19 skin check, passing the client id, which may be null, and then
     * finishes the new development detail route.
     */
    private object ClientNameClickListener : OnItemChildClickListener {
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            when(view.id) {
                R.id.tv_client_name -> {
                    val opportunitiesResp = adapter.getItem(position) as OpportunitiesResp
                    val bundle = Bundle()
                    bundle.putString("id", opportunitiesResp.clientR?.id)
                    if (SessionState.isEu19Skin()) {
                        ARouterUtils.navigation("/contact/eu19/EU19ContactDetailsActivity", bundle);
                    } else {
                        ARouterUtils.navigation("/contact/NewContactDetailsActivity", bundle);
                    }
                    ARouterUtils.finish("/opportunities/NewDevelopmentDetailActivity")
                }
            }
        }
    }
    /**
     * A stateless singleton that opens the add screen with no arguments.
     */
    private object AddOpportunityClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ARouterUtils.navigation("/opportunities/AddOpportunityActivity")
        }
    }

}

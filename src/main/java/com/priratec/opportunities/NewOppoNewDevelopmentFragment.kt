/*
 * Shows a paged list of new-development opportunities that can be narrowed by stage and by a
 * chosen user. The base list fragment asks for pages through loadPage; each request combines page
 * size, sorting, the selected user and the first selected stage, and goes to
 * OpportunitiesViewModel.queryNewDevOppo. Results come back through the newDevOpportunities
 * LiveData observed in initViewEvent, which fills the list or shows an error state. Filter widget
 * events, the user search screen's LiveEventBus reply and the "isSaveNewDevelopment" event all end
 * in onRefresh. initViewEvent must run before any page is loaded, because it creates
 * filterController.
 */
package com.priratec.opportunities

import android.os.Bundle
import android.view.View
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.bean.FilterData
import com.priratec.common.db.FilterRow
import com.priratec.common.utils.SystemUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.opportunities.bean.GetBelowUsersResp
import com.priratec.opportunities.bean.OpportunitiesReqData
import com.priratec.opportunities.bean.OpportunitiesResp
import com.priratec.opportunities.bean.Sorting
import com.priratec.opportunities.databinding.NewOpportunityFragmentBinding
import com.priratec.opportunities.model.OpportunitiesViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.Constant
import com.priratec.util.StringUtil
import app.common.base.LiveEventBus
import app.common.base.SessionState
import app.listing.filter.FilterMediator
import app.listing.filter.FilterPage
import app.listing.filter.FilterPageGroup
import opportunities.filter.StatusFilter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the FilterMediator for its own StatusFilter, so filter events raised by the controller
 * are handled here.
 */
class NewOppoNewDevelopmentFragment : BaseListFragment<OpportunitiesResp, NewNewDevelopmentListAdapter, NewOpportunityFragmentBinding>(),
    FilterMediator {

    /**
     * Set from the user search reply and cleared when that reply is null; when it is non-empty,
     * every later request is limited to this user.
     */
    private var userId: String? = null
    private var userName: String? = null
    /**
     * Passed to the history search screen and also observed on LiveEventBus, so the user picked
     * there is delivered back under the same key.
     */
    private var searchUserKey: String = "newDevelopmentopportunitiesSearchUser"
    private var sorting: Sorting? = null
    /**
     * Assigned in initViewEvent; any earlier call to getFilterRows throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var filterController: StatusFilter

    private val viewModel: OpportunitiesViewModel by viewModel()
    private val adapter = NewNewDevelopmentListAdapter()
    private fun getFilterRows(): HashMap<FilterData, Array<FilterRow>> {
        return filterController.collectSelections()
    }

    /**
     * Page size is fixed at 10. sorts is null when no sorting is set, otherwise a one-element
     * list.
     */
    private fun buildRequest(pageNumb: Int): OpportunitiesReqData {
        val sorts =sorting?.let { listOf(it) }
        return OpportunitiesReqData(
            page = pageNumb,
            pageSize = 10,
            sorts = sorts
        )
    }

    /**
     * Example: if the first key maps to rows [A, B], the request gets stagesNewDev = [A.id] and B
     * is ignored. An empty first array leaves stagesNewDev unset.
     */
    private fun buildFilteredRequest(
        pageNumber: Int,
        filterData: HashMap<FilterData, Array<FilterRow>>
    ): OpportunitiesReqData {
        val request = buildRequest(pageNumber)
        if (!StringUtil.isEmpty(userId)) {
            request.userIdNewDev = userId
        }
        // Takes the first key in the map's iteration order; keys.first() throws
        // NoSuchElementException when the map is empty.
        val firstTab = filterData[filterData.keys.first()]
        val selectedStage = firstTab?.let { it.firstOrNull() }
        if (selectedStage != null) {
            request.stagesNewDev = listOf(selectedStage.id)
        }
        return request
    }

    private fun requestPage(pageNumber: Int) {

        val params = buildFilteredRequest(pageNumber, getFilterRows())

        viewModel.queryNewDevOppo(params)
    }

    /**
     * Called by the base list fragment with the page it wants; the reply arrives later through the
     * newDevOpportunities observer.
     */
    override fun loadPage(mCurrentPage: Int) {
        requestPage(mCurrentPage)
    }


    /**
     * Both refresh helpers only call onRefresh, which reloads the list using the current userId
     * and filter selections.
     */
    private fun refreshList() {
        onRefresh()
    }

    private fun refreshOnConfirm() {
        onRefresh()
    }

    /**
     * Runs when the filter widget is dismissed and writes the controller's own selections back
     * into it.
     */
    override fun onFilterRowsConfirmed(filterRows: HashMap<FilterData, Array<FilterRow>>) {
        filterController.applySelections(filterRows)
    }

    /**
     * The rows passed in are not read; the refresh collects the selections again when it builds
     * the request.
     */
    override fun onFilterRowsUpdated(filterRows: HashMap<FilterData, Array<FilterRow>>) {
        refreshOnConfirm()
    }

    /**
     * Only clears the controller's selections; no reload happens here.
     */
    override fun onFilterCleared() {
        filterController.resetAll()
    }

    override fun showFilterPage(
        filterPage: FilterPage,
        queryFields: String
    ) {
    }

    override fun onFilterRowClick(filterRow: FilterRow) {
    }

    override fun getContentView(): Int {
        return R.layout.new_opportunity_fragment
    }

    override fun initViewEvent() {
        viewBinding.tvOppChange.text = "New Development"

        // Must come before setTabs and the listeners below, which all use this controller.
        filterController = StatusFilter(requireContext(), this)
        viewBinding.filterWidget.setTabs(filterController.pairs.toTypedArray())
        viewBinding.filterWidget.onResetListener = { onFilterCleared() }
        // Confirm reloads the list; dismiss, set below, only reapplies the selections without
        // reloading.
        viewBinding.filterWidget.onConfirmListener = {
            onFilterRowsUpdated(filterController.collectSelections())
        }
        viewBinding.filterWidget.onDismissListener = {
            onFilterRowsConfirmed(filterController.selections)
        }
        viewBinding.filterWidget.bindFilterIcon(viewBinding.ivListingSort)

        // A success result passes the dataobj list to the pager, which may be null. A failed
        // result shows a toast when msg is not blank and then puts the list in its error state.
        viewModel.newDevOpportunities.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                setPageData(it.data?.dataobj?.toMutableList())
            } else if (it.dataState == DataState.STATE_NOT_CONNECT) {
                loadPageNoNetWork()
            } else if (it.dataState == DataState.STATE_NOT_CONNECT) {
                loadPageNoNetWork()
            } else {
                if (!it.msg.isNullOrBlank())
                    context?.let { it1 ->
                        ToastUtil.showErrorUtil(
                            it1,
                            it.msg!!
                        )
                    }
                loadPageError()
            }
        }
        // Another screen posts this event after a new-development opportunity is saved, and the
        // list reloads to show it.
        LiveEventBus.get().with("isSaveNewDevelopment", String::class.java)?.observe(this) {
            onRefresh()
        }
    }

    /**
     * Set by the app bar offset listener below; it changes only when the bar moves into a
     * different state.
     */
    private var collapsingState: Constant.CollapsingToolbarLayoutState? = null
    override fun initListener() {
        viewBinding.tvOppChange.setOnClickListener {
            showOppTypePopup(viewBinding.tvOppChange)
        }
        // Offset 0 means fully expanded; an offset whose absolute value is at least
        // totalScrollRange means fully collapsed. For example, with a range of 300, offset -150 is
        // intermediate and -300 is collapsed.
        viewBinding.appBar.addOnOffsetChangedListener { appBarLayout, offset ->
            if (offset == 0  ) {
                if (collapsingState != Constant.CollapsingToolbarLayoutState.EXPANDED) {
                    collapsingState = Constant.CollapsingToolbarLayoutState.EXPANDED

                }
            } else if (Math.abs(offset) >= appBarLayout.totalScrollRange) {
                if (collapsingState != Constant.CollapsingToolbarLayoutState.COLLAPSED) {
                    collapsingState = Constant.CollapsingToolbarLayoutState.COLLAPSED

                }
            } else {
                if (collapsingState != Constant.CollapsingToolbarLayoutState.INTERNEDIATE) {
                    if (collapsingState == Constant.CollapsingToolbarLayoutState.COLLAPSED) {
                    }
                    collapsingState = Constant.CollapsingToolbarLayoutState.INTERNEDIATE

                }
            }
        }

        //history search user
        SystemUtil.setDebounceClickListener(viewBinding.ivListingSearch){
            // The current userName is passed as "tag" so the search screen can show the user who
            // is selected now.
            val bundle = Bundle()
            bundle.putString("LiveDataBusKey", searchUserKey)
            bundle.putString("tag", userName)

            ARouterUtils.navigation("/opportunities/HistoryActivity", bundle)
        }

        LiveEventBus.get().with(searchUserKey, GetBelowUsersResp::class.java)
            ?.observe(this) {
                // A null reply clears the user filter; either way, the list reloads from the first
                // page.
                if (it != null){
                    userId = it.id
                    userName = it.name
                    refreshList()
                }else{
                    userId = null
                    userName = null
                    refreshList()
                }
            }
        // opp item click
        SystemUtil.setDebounceItemClickListener(adapter) { adapter, _, i ->
            val item = adapter.data[i] as OpportunitiesResp
            // Opens the detail screen using the tapped item's name and id.
            val bundle = Bundle()
            bundle.putString("oppoName", item.name)
            bundle.putString("oppoDetailId", item.id)
            ARouterUtils.navigation("/opportunities/NewDevelopmentDetailActivity", bundle)
        }
        // contact click to detail page
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_client_name ){
                val bundle = Bundle()
                val oppoItem = adapter.getItem(position) as OpportunitiesResp
                // clientR may be null, and then the contact screen receives a null id.
                bundle.putString("id", oppoItem.clientR?.id)

                // The EU19 skin has its own contact detail screen.
                if (SessionState.isEu19Skin()) {
                    ARouterUtils.navigation("/contact/eu19/EU19ContactDetailsActivity", bundle)
                }else{
                    ARouterUtils.navigation("/contact/NewContactDetailsActivity", bundle)
                }

                // Closes any open new-development detail screen after opening the contact screen.
                ARouterUtils.finish("/opportunities/NewDevelopmentDetailActivity")
            }
        }


        // The add-opportunity entry is hidden on this list.
        viewBinding.llAddOpp.visibility = View.GONE
    }

    fun showOppTypePopup(
        view: View
    ) {
        val data = mutableListOf("Resale Commercial","Resale Residential")
        // "New Development" is added as the third entry only when the company switch is exactly
        // true; a null or false value leaves two entries.
        val newDevelopmentSwitchC =SessionState.systemInfo?.raw?.companyR?.newDevelopmentSwitchC

        if (newDevelopmentSwitchC == true){
            data.add("New Development")
        }
        val date = data.toTypedArray()

        XPopup.Builder(context).atView(view)
            .hasShadowBg(false)
            .asAttachList(date,null, PopupItemClickListener
                ,R.layout.base_pop_view,R.layout.base_pop_item
            )
            .show()

    }
    /**
     * Only positions 0 and 1 post their index on "newOChange". Picking the third entry, "New
     * Development", posts nothing.
     */
    object PopupItemClickListener : OnSelectListener {
        override fun onSelect(position: Int, name: String?) {
            when (position) {
                0 -> {
                    LiveEventBus.get().with("newOChange", Int::class.java).postValue(0)
                }
                1 -> {
                    LiveEventBus.get().with("newOChange", Int::class.java).postValue(1)
                }
                else -> {

                }
            }
        }
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle; nothing is read from it.
         */
        fun newInstance(): NewOppoNewDevelopmentFragment {
            val args = Bundle()
            val fragment = NewOppoNewDevelopmentFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun registerAdapter(): NewNewDevelopmentListAdapter {
        return adapter
    }

}

/*
 * Shows a paged two-column grid of residential properties under a collapsing header, with a search
 * entry and four filter popups (a tabbed "more" filter, title, building age and location). Each
 * popup's confirm either stores its value in a fragment field or leaves it in
 * propertyFilterController, then calls onRefresh. loadPage builds a PropertyRequest from those
 * fields in buildFilteredRequest, and the controller adds its own criteria before the view model
 * fetches. Results come back through propertyListLiveData and go to setPageData.
 * propertyFilterController is assigned in initViewEvent, and both loadPage and the pick-list
 * observer read it.
 */
package com.priratec.properties

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.appbar.AppBarLayout
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.bean.FilterData
import com.priratec.common.bean.Pagination
import com.priratec.common.db.FilterRow
import com.priratec.common.filter.RangeFilter2Page
import com.priratec.common.filter.RangeFilterPage
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.properties.adapter.PropertyAdapter
import com.priratec.properties.bean.request.PropertyRequest
import com.priratec.properties.bean.response.PropertyBeanRsp
import com.priratec.properties.databinding.FragmentNewPropertyBinding
import com.priratec.properties.model.PropertyServiceViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.Constant
import com.priratec.util.dp2px
import app.listing.filter.FilterMediator
import app.listing.filter.FilterPage
import app.listing.filter.FilterPopup
import app.common.base.LiveEventBus
import app.common.base.SessionState
import app.property.filter.PropertyFilterBuilder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal
import java.util.HashMap
import kotlin.math.abs

class NewPropertiesFragment : BaseListFragment<PropertyBeanRsp, PropertyAdapter, FragmentNewPropertyBinding>(),
    FilterMediator {

    companion object {
        /**
         * Arguments are an empty Bundle, and nothing in this fragment reads them.
         */
        fun newInstance() = NewPropertiesFragment().apply {
            arguments = Bundle()
        }
    }

    private val binding get() = viewBinding

    private val viewModel: PropertyServiceViewModel by viewModel()
    /**
     * The same instance is handed to the base class by registerAdapter, and item clicks are read
     * back through mAdapter.
     */
    private val adapter: PropertyAdapter = PropertyAdapter()
    private lateinit var propertyFilterController: PropertyFilterBuilder

    /**
     * Null until the first offset callback, so the first callback always applies the layout for
     * whichever band the offset falls in.
     */
    private var toolbarState: Constant.CollapsingToolbarLayoutState? = null
    /**
     * Building-age bounds from the building-age popup; set to an empty array when that popup
     * confirms with no filterData.
     */
    var buildingAgeFilter: Array<BigDecimal> = arrayOf()
    /**
     * Id of the chosen title from the title popup, or "" when nothing is chosen.
     */
    var titleFilter: String = ""
    /**
     * Values picked in the location popup; emptied by that popup's reset.
     */
    var locationFilter: Array<String> = arrayOf()
    /**
     * Set from the "PropertySearch" event and also passed to the history screen when search is
     * opened.
     */
    private var searchWords: String = ""


    override fun registerAdapter() = adapter

    override fun getContentView() = R.layout.fragment_new_property

    /**
     * setupStickyButton casts this to LinearLayoutManager, which works because GridLayoutManager
     * extends it.
     */
    override fun getLayoutManager() = GridLayoutManager(requireContext(), 2)

    override fun initListener() {
        binding.ivCreate.setOnClickListener {
            ARouterUtils.navigation("/properties/PropertyTypeActivity",
                Bundle().apply {
                    putString("PropertyType", "Residential")
                })
        }
        // An offset of 0 means fully expanded, and |offset| >= totalScrollRange means fully
        // collapsed; everything between is intermediate. toolbarState makes the expanded and
        // collapsed changes run once per entry into that band.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                if (toolbarState != Constant.CollapsingToolbarLayoutState.EXPANDED) {
                    toolbarState = Constant.CollapsingToolbarLayoutState.EXPANDED//修改状态标记为展开
                    binding.llTop2.alpha = 0f
                    binding.clTop.alpha = 1f//显示展开布局
                    binding.imageview2.alpha = 0f
                    binding.tvPropertiesTitle.visibility = View.VISIBLE
                    // The filter popups sit under the header: 240dp from the top when expanded,
                    // 120dp when collapsed. The intermediate band keeps whichever margin was set
                    // last.
                    applyTopMargin(dp2px(requireContext(), 240f))
                }
            } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                if (toolbarState != Constant.CollapsingToolbarLayoutState.COLLAPSED) {
                    binding.llTop2.alpha = 1f
                    toolbarState = Constant.CollapsingToolbarLayoutState.COLLAPSED//修改状态标记为折叠
                    binding.clTop.alpha = 0f//隐藏展开布局
                    binding.imageview2.alpha = 1f
                    applyTopMargin(dp2px(requireContext(), 120f))
                    binding.tvPropertiesTitle.visibility = View.GONE
                }
            } else {
                if (toolbarState != Constant.CollapsingToolbarLayoutState.INTERNEDIATE) {
                    binding.tvPropertiesTitle.visibility = View.GONE
                    toolbarState = Constant.CollapsingToolbarLayoutState.INTERNEDIATE//修改状态标记为中间态
                }
                // Cross-fade in proportion to scroll progress, updated on every callback in this
                // band. With totalScrollRange 400 and offset -100, llTop2 and imageview2 get 0.25
                // and clTop gets 0.75.
                binding.llTop2.alpha = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
                binding.clTop.alpha = 1 - abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
                binding.imageview2.alpha = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
            }

        })

        binding.listingsSearch.setOnClickListener {
            // Every filter popup is closed before the search screen opens.
            binding.propertyFilterWidget.toggleVisibility(false)
            binding.propertyLocationFilterWidget.setShown(false)
            binding.propertyBuildingAgeFilterWidget.setIsShowing(false)
            binding.propertyTitleFilterWidget.setShown(false)
            ARouterUtils.navigation("/properties/PropertyHistoryActivity",
                Bundle().apply {
                    putBoolean("isCommercial", false)
                    putString("PropertyHistoryActivityTAG", searchWords)
                })
        }
        // The value is turned into a string whatever its type, becomes searchWords, and onRefresh
        // requests the list again with it.
        LiveEventBus.get().with("PropertySearch").observe(this, { o ->
            searchWords = o.toString()
            onRefresh()
        })


        (mAdapter as? PropertyAdapter)?.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            val estateTypeC = mAdapter!!.data[position].estateTypeC
            // Any type other than exactly "Single Dwelling", including null, opens the property
            // detail screen; the record id is sent as both recordId and keyPropertyPhase. Single
            // dwellings open the unit detail screen keyed by UnitId.
            if (estateTypeC != "Single Dwelling") {
                bundle.putString("recordId", mAdapter!!.data[position].id)
                bundle.putString("keyPropertyType", estateTypeC)
                bundle.putString("keyPropertyPhase", mAdapter!!.data[position].id)
                ARouterUtils.navigation("/properties/PropertyDetailActivity", bundle)
            } else {
                bundle.putString("id", mAdapter!!.data[position].UnitId)
                bundle.putString("property_type", "Single Dwelling")
                ARouterUtils.navigation("/properties/PropertyUnitDetailActivity", bundle)
            }
        }
        binding.tvListingChange.setOnClickListener { showListingChangeMenu(binding.tvListingChange) }
    }

    /**
     * Only choosing "Commercial" (position 1) posts 1 on "newPropertyChange". Choosing
     * "Residential" does nothing.
     */
    fun showListingChangeMenu(view: View) {
        XPopup.Builder(context).atView(view).hasShadowBg(false)
            .asAttachList(
                arrayOf("Residential", "Commercial"), null,
                OnSelectListener { position, _ ->
                    if (position == 1) {
                        LiveEventBus.get().with("newPropertyChange", Int::class.java).postValue(1)
                    }
                },
                R.layout.base_pop_view, R.layout.base_pop_item
            ).show()
    }

    override fun initViewEvent() {
        // loadDbConfig starts the config query and initObserve registers the list and pick-list
        // observers. After that the controller is created and the popups are wired to it.
        loadDbConfig()

        initObserve()
        setupStickyButton()

        val popups = arrayOf<FilterPopup>(
            binding.propertyFilterWidget, binding.propertyTitleFilterWidget,
            binding.propertyBuildingAgeFilterWidget, binding.propertyLocationFilterWidget
        )
        // When a popup reports that it became visible, every other popup is hidden, so at most one
        // filter panel stays open. The isShowing check is on the popup that changed, not on the
        // others.
        popups.forEachIndexed { index, popup ->
            popup.onVisibilityChangedListener = { visible ->
                if (visible) {
                    (popups.indices).forEach { other ->
                        if (other != index && popup.isShowing()) {
                            popups[other].hide()
                        }
                    }
                }
            }
        }
        // 初始化筛选控制器
        propertyFilterController = PropertyFilterBuilder(requireContext(), this)

        with(binding.propertyFilterWidget) {
            setTabs(propertyFilterController.pairs.toTypedArray())
            onResetListener = { onFilterCleared() }

            // Confirm checks range fields before closing. passRangeCheck starts at 1 and goes up
            // once per inverted range, with a toast for each. Any value above 1 keeps the popup
            // open with no refresh. For example, min 500 and max 200 on Unit_Price_Of_Gross__c
            // gives 2 and the toast "[label]-warning".
            onConfirmListener = {
                val rows = propertyFilterController.collectSelections()
                var passRangeCheck = 1

                for ((filterData, feeRows) in rows) {
                    // 名称匹配逻辑
                    when (filterData.field) {
                        "Unit_Price_Of_Gross__c",
                        "Unit_Price_Of_Saleable__c",
                        "Select_Unit__rSaleable__c",
                        "Select_Unit__rGross__c",
                        "CustomBuilding_Age__c"
                          -> {
                            for (feeRow in feeRows) {
                                val data = feeRow.data

                                // 判断是否是 RangeData 类型
                                val isRangeData = data is RangeFilterPage.RangeData && data.min2 != null && data.max2 != null
                                // RangeFilterPage data carries min2/max2 and RangeFilter2Page data
                                // carries minId/maxId. A row missing either bound is skipped, so
                                // one-sided ranges always pass.
                                val isRangeFilter2Page = data is RangeFilter2Page.RangeData && data.minId != null && data.maxId != null
                                if (isRangeData || isRangeFilter2Page) {
                                    val min = if (data is RangeFilterPage.RangeData) data.min2!! else (data as RangeFilter2Page.RangeData).minId!!
                                    val max = if (data is RangeFilterPage.RangeData) data.max2!! else (data as RangeFilter2Page.RangeData).maxId!!

                                    if (min > max) {
                                        passRangeCheck++
                                        ToastUtils.make().show(String.format("[%s]-%s", filterData.label, getString(R.string.warn_price)))
                                    }
                                }
                            }
                        }
                    }
                }

                // 只有当 passRangeCheck == 1 时才关闭弹窗并刷新
                if (passRangeCheck == 1) {
                    hide()
                    // The selections themselves reach the controller through onDismissListener,
                    // which calls onFilterRowsConfirmed with controller.selections.
                    onRefresh()
                }
            }

            onDismissListener = {
                onFilterRowsConfirmed(propertyFilterController.selections)
            }
            bindViews(binding.llMore, binding.tvMore, binding.iconMore, binding.tvBottomMore, binding.iconBottomMore)
            // The header "more" entry and the bottom one both toggle this same popup.
            binding.llMore.setOnClickListener {
                toggleVisibility(!isShowing())
            }
            binding.bottomMoreLayout.setOnClickListener {
                toggleVisibility(!isShowing())
            }
        }

        binding.propertyBuildingAgeFilterWidget.run {
            binding.llBuildingAge.setOnClickListener { setIsShowing(!isShowing()) }
            binding.bottomBuildingAge.setOnClickListener { setIsShowing(!isShowing()) }

            // If the search-field mapping marks BuildingAge as enabled == false, both entry points
            // are dimmed to 0.25. Their click listeners, set just above, are replaced with a
            // warning toast. A missing systemInfo or a null enabled leaves the filter active.
            SessionState.systemInfo?.searchFieldsMappingC?.searchProperty?.let { data ->
                data.forEach {
                    if (it.field == "BuildingAge") {
                        if (it.setting?.enabled == false) {
                            binding.llBuildingAge.isClickable = false
                            binding.llBuildingAge.alpha = 0.25f
                            binding.llBuildingAge.setOnClickListener {
                                ToastUtil.showWarningUtil(context, resources.getString(R.string.filter_un_enable_tips))
                            }
                            binding.bottomBuildingAge.isClickable = false
                            binding.bottomBuildingAge.alpha = 0.25f
                            binding.bottomBuildingAge.setOnClickListener {
                                ToastUtil.showWarningUtil(context, resources.getString(R.string.filter_un_enable_tips))
                            }
                        }
                    }
                }
            }

            setStyledViews(
                binding.llBuildingAge, binding.tvBuildingAge, binding.iconBuildingAge,
                binding.tvBottomBuildingAge, binding.iconBottomBuildingAge
            )
            // A null filterData clears the bounds; otherwise its value array is stored. Both paths
            // refresh.
            onConfirmListener = {
                if (filterData == null) {
                    buildingAgeFilter = arrayOf()
                    onRefresh()
                } else {
                    buildingAgeFilter = filterData!!.value
                    onRefresh()
                }
            }
            // Reset only clears the popup inputs. buildingAgeFilter keeps its old value until the
            // next confirm.
            onResetListener = { clearInputs() }
        }

        binding.propertyTitleFilterWidget.run {
            binding.llTitle.setOnClickListener { setShown(!isShowing()) }
            binding.bottomTitleLayout.setOnClickListener { setShown(!isShowing()) }
            bindViews(
                binding.llTitle, binding.tvTitle, binding.iconTitle,
                binding.tvBottomTitle, binding.iconBottomTitle
            )
            onConfirmListener = {
                if (getFilterData() == null) {
                    titleFilter = ""
                    onRefresh()
                } else {
                    // The title filter stores the chosen item's id, not its text.
                    titleFilter = getFilterData()!!.id
                    onRefresh()
                }
            }
            // As with building age, reset leaves titleFilter unchanged until the popup is
            // confirmed again.
            onResetListener = { clearSelection() }
        }

        bindLocationPopup()

        LiveEventBus.get().with("isAddProperty").observe(this) {
            onRefresh()
        }

        LiveEventBus.get().with("isDeleteProperty").observe(this) {
            onRefresh()
        }
    }

    /**
     * Unlike the other two single-value popups, reset here also empties locationFilter. It does
     * not refresh, so the list only changes on the next load.
     */
    private fun bindLocationPopup() {
        val popup = binding.propertyLocationFilterWidget

        // 1. 点击 Location 两个视图容器时切换筛选弹窗
        binding.llLocation.setOnClickListener {
            // The header folds to its filter bar, so the panel has the room below that bar.
            binding.appBar.setExpanded(false)
            // Only the header entry collapses the app bar; the bottom entry at 313 just toggles
            // the popup.
            popup.setShown(!popup.isShowing())
        }
        binding.bottomLocationLayout.setOnClickListener {
            popup.setShown(!popup.isShowing())
        }

        // 2. 数据加载
        popup.applyTreeData()
        popup.bindViews(
            binding.llLocation, binding.tvLocation, binding.iconLocation,
            binding.tvBottomLocation, binding.iconBottomLocation
        )

        // 3. 确认事件：取出选中的位置并刷新
        popup.onConfirmListener = {
            locationFilter = popup.filterData
            onRefresh()
        }

        // 4. 清除事件
        popup.onResetListener = {
            locationFilter = arrayOf()
            popup.resetSelection()
        }
    }

    /**
     * Each of the four popups gets new MATCH_PARENT params whose only margin is this top value.
     * This keeps every panel starting at the same height below the header.
     */
    private fun applyTopMargin(topMargin: Int) {
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        ).apply {
            setMargins(0, topMargin, 0, 0)
        }
        binding.propertyFilterWidget.layoutParams = layoutParams
        val layoutParams1 = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        ).apply {
            setMargins(0, topMargin, 0, 0)
        }
        binding.propertyTitleFilterWidget.layoutParams = layoutParams1

        val layoutParams2 = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        ).apply {
            setMargins(0, topMargin, 0, 0)
        }
        binding.propertyBuildingAgeFilterWidget.layoutParams = layoutParams2

        val layoutParams3 = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        ).apply {
            setMargins(0, topMargin, 0, 0)
        }
        binding.propertyLocationFilterWidget.layoutParams = layoutParams3
    }

    /**
     * Back-to-top button. It is shown once the last visible position reaches 10 and hidden below
     * that. The check runs only on scroll-state changes, not on every scrolled pixel. Example:
     * with positions 0–11 visible in the two-column grid, the last is 11 ≥ 10, so the button
     * shows.
     */
    private fun setupStickyButton() {
        val layoutManager = recyclerView?.layoutManager as LinearLayoutManager
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 获取最后一个可见项的位置
                val firstVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // 根据可见项位置改变可见性
                val threshold = 10 // 当最后可见项位置达到此值时显示回到顶部按钮
                if (firstVisibleItemPosition >= threshold) {
                    binding.icSticky.visibility = View.VISIBLE
                } else {
                    binding.icSticky.visibility = View.GONE
                }
            }
        })

        // 为按钮设置点击事件，使其能够回到顶部
        binding.icSticky.setOnClickListener {
            // 平滑滚动到顶部
            recyclerView?.smoothScrollToPosition(0)
        }
    }

    /**
     * On success the listsize count is shown as a toast, then the page data is passed on; a null
     * dataobj passes null. A no-connection state shows the no-network page. Any other state toasts
     * a non-blank msg and then shows the error page.
     */
    private fun initObserve() {
        viewModel.propertyListLiveData.observe(this, Observer {
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    it.data?.listsize?.let { size -> showDataSizeToast(size.toInt()) }
                    setPageData(it.data?.dataobj?.toMutableList())
                }

                DataState.STATE_NOT_CONNECT -> {
                    loadPageNoNetWork()
                }

                else -> {
                    if (!it.msg.isNullOrBlank()) context?.let { ctx -> ToastUtil.showErrorUtil(ctx, it.msg!!) }
                    loadPageError()
                }
            }
        })
        viewModel.pickList.observe(this, Observer {
            // Empty pick lists are ignored, so earlier items stay in the controller and the title
            // popup.
            if (it.isNotEmpty()) {
                propertyFilterController.setPickListItems(it)
                binding.propertyTitleFilterWidget.updateTitleList(it)
            }
        })
    }

    /**
     * The page number comes from the base class; the page size is fixed at 10 by buildRequest.
     */
    override fun loadPage(mCurrentPage: Int) {
        val request = buildFilteredRequest(mCurrentPage)
        viewModel.getPropertyList(request)
    }

    override fun onFilterRowClick(filterRow: FilterRow) {
    }

    override fun onFilterRowsUpdated(filterRows: HashMap<FilterData, Array<FilterRow>>) {
    }

    /**
     * Called when the "more" popup is dismissed, copying its rows into the controller that
     * applyFilters later reads.
     */
    override fun onFilterRowsConfirmed(filterRows: HashMap<FilterData, Array<FilterRow>>) {
        propertyFilterController.applySelections(filterRows)
    }

    override fun onFilterCleared() {
        // Reset in the "more" popup clears every controller selection; it does not refresh by
        // itself.
        propertyFilterController.resetAll()
    }
    override fun showFilterPage(filterPage: FilterPage, queryFields: String) {}

    private fun loadDbConfig() {
        context?.let { viewModel.queryDBConfigData(it) }
    }

    /** 构建基础分页请求 */
    private fun buildRequest(page:Int) = PropertyRequest(
        pagination = Pagination(page, 10)
    )

    /** 构建所有筛选条件 */
    private fun buildFilteredRequest(pageNumber: Int): PropertyRequest {
        // 初始化基础请求
        val request = buildRequest(pageNumber)

        // 加入建筑年龄、标题、地理位置筛选及搜索词
        request.custom.buildingAge = buildingAgeFilter
        // Empty values are sent as they are: "" for title and empty arrays for location and
        // building age.
        request.propertyC.titleC = titleFilter
        request.propertyC.locationC = locationFilter
        // The controller then adds the remaining "more" criteria to the same request and returns
        // it.
        request.custom.searchWords = searchWords

        // 由筛选控制器加入其余筛选条件
        return propertyFilterController.applyFilters(request)
    }

}

package com.priratec.todo

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.bean.CommonRequest
import com.priratec.common.business.todu.adapter.TodoViewingListAdapter
import com.priratec.common.business.todu.bean.request.TodoListRequest
import com.priratec.common.business.todu.bean.response.TodoListRsp
import com.priratec.common.business.todu.viewModel.TodoListViewModel
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.todo.bean.response.TaskStatisticalRsp
import com.priratec.todo.databinding.FragmentTodoTaskBinding
import com.priratec.todo.model.TodoStatisticsViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.Constant
import com.priratec.util.TextUtil
import com.blankj.utilcode.util.SnackbarUtils
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import app.adapter.PopupMenuBuilder
import app.common.base.LiveEventBus
import app.common.base.SessionState
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.abs

/**
 * Viewing 列表 Fragment
 * 提供Viewing列表展示与筛选
 */
class TodoViewingFragment : BaseListFragment<TodoListRsp, TodoViewingListAdapter, FragmentTodoTaskBinding>() {
    /**
     * Serves the list query, the view-type lookup, pick-list data and deletion. Its results arrive
     * through the LiveData observed in initViewEvent.
     */
    private val mViewModel: TodoListViewModel by viewModel()
    private lateinit var todoListAdapter: TodoViewingListAdapter
    /**
     * The status filter sent with every list request. applyStatusFilter compares against it to
     * skip repeated selections.
     */
    private var status: String? = null
    /**
     * Latest statistics entry, or null until the first reply arrives or when the reply list is
     * empty. updateStatisticsText reads it.
     */
    var statisticalRsp: TaskStatisticalRsp? = null
    /**
     * Starts null, so the first offset callback always differs from the stored state and applies
     * its alpha and visibility values.
     */
    private var collapsingState: Constant.CollapsingToolbarLayoutState? = null
    private val statisticsViewModel: TodoStatisticsViewModel by viewModel()
    /**
     * Replaced with each parsed page before it is passed to setPageData.
     */
    var unitRsp = mutableListOf<TodoListRsp>()
    private val pickListData = mutableListOf<PickListData>()

    companion object {
        /**
         * 获取实例
         */
        fun newInstance(): TodoViewingFragment {
            // The fragment takes no arguments; it gets an empty bundle.
            val args = Bundle()
            val fragment = TodoViewingFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 加载列表页面
     * @param mCurrentPage 当前页码
     */
    override fun loadPage(mCurrentPage: Int) {
        // Sends the page number, a size of 10, the Start_Datetime__c and Desc strings, the current
        // status, the Viewing type and Yes or No from the overdue box. The box is read at call
        // time, so a refresh after toggling it picks up the new value.
        mViewModel.queryCalendarViewRecords(TodoListRequest(null, null, mCurrentPage, 10, "Start_Datetime__c", "Desc", status, "Viewing", if(viewBinding.cbOverdue.isChecked) "Yes" else "No"))
    }

    /**
     * 注册适配器
     */
    override fun registerAdapter(): TodoViewingListAdapter {
        // Keeps its own reference to the new adapter as well as returning it to the base class.
        todoListAdapter = TodoViewingListAdapter()
        return todoListAdapter
    }

    /**
     * 获取内容布局
     */
    override fun getContentView(): Int = R.layout.fragment_todo_task

    /**
     * 初始化数据
     */
    override fun initData() {
        // Skipped when the fragment has no context. The statistics load still runs.
        context?.let { mViewModel.queryViewTypeFormDB(it) }
        // The statistics observer calls onRefresh after writing the counts, so running initData
        // also reloads the list.
        loadStatistics()
    }

    /**
     * 初始化监听
     */
    override fun initListener() {
        // 监听 overdue 选择变化，更新 UI
        viewBinding.cbOverdue.setOnCheckedChangeListener { _, _ ->
            updateStatisticsText()
            // The counts are switched to the matching overdue set first, then the list is
            // requested again with the new Yes or No value.
            onRefresh() // 重新查询列表
        }
        // 添加按钮监听
        viewBinding.llAdd.setOnClickListener { navigateToAddViewing() }
        // Both add buttons open the add screen without a bundle, unlike the edit path, which
        // passes an id and isEdit.
        viewBinding.llAdd2.setOnClickListener { navigateToAddViewing() }
        // 统计卡片监听
        viewBinding.tvOpenTask.setOnClickListener { applyStatusFilter("Open") }
        // Each number and its title act as one target for the same status.
        viewBinding.tvOpenTaskTitle.setOnClickListener { applyStatusFilter("Open") }
        viewBinding.tvAllTask.setOnClickListener { applyStatusFilter("All") }
        viewBinding.tvAllTaskTitle.setOnClickListener { applyStatusFilter("All") }
        viewBinding.tvCompletedTask.setOnClickListener { applyStatusFilter("Completed") }
        viewBinding.tvCompletedTaskTitle.setOnClickListener { applyStatusFilter("Completed") }

        // Registered only if mAdapter already exists when initListener runs. The tapped row's id
        // is passed to the detail screen under "id".
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            bundle.putString("id", mAdapter!!.data[position].id)
            ARouterUtils.navigation("/todo/TodoViewingDetailActivity", bundle)
        }
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            showItemMenu(mAdapter!!.data[position])
        }
        // Checking a button in code from applyStatusFilter also fires this listener. The repeated
        // call then finds status unchanged and returns without a second refresh.
        viewBinding.rgTaskType.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rd_open_task -> applyStatusFilter("Open")
                R.id.rd_all_task -> applyStatusFilter("All")
                R.id.rd_completed_task -> applyStatusFilter("Completed")
            }
        }
        // 监听 AppBarLayout 的滚动事件
        viewBinding.appBar.addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {
            // verticalOffset runs from 0 when fully expanded to -totalScrollRange when fully
            // collapsed, so abs gives the scrolled distance.
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                when {
                    verticalOffset == 0 -> { // CollapsingToolbarLayout 完全展开
                        // The state guard applies the fixed end values once per transition instead
                        // of on every callback.
                        if (collapsingState != Constant.CollapsingToolbarLayoutState.EXPANDED) {
                            collapsingState = Constant.CollapsingToolbarLayoutState.EXPANDED
                            viewBinding.llTop2.alpha = 0f
                            viewBinding.clTop.alpha = 1f
                            // The toolbar is hidden only when fully expanded. Collapsing leaves it
                            // visible as set by the intermediate branch.
                            viewBinding.toolbar.visibility = View.GONE
                        }
                    }

                    abs(verticalOffset) >= appBarLayout.totalScrollRange -> { // CollapsingToolbarLayout 完全折叠
                        if (collapsingState != Constant.CollapsingToolbarLayoutState.COLLAPSED) {
                            viewBinding.llTop2.alpha = 1f
                            collapsingState = Constant.CollapsingToolbarLayoutState.COLLAPSED
                            viewBinding.clTop.alpha = 0f
                        }
                    }
                    else -> { // 中间状态
                        if (collapsingState != Constant.CollapsingToolbarLayoutState.INTERNEDIATE) {
                            if (collapsingState == Constant.CollapsingToolbarLayoutState.COLLAPSED) {
                                Unit
                            }
                            collapsingState = Constant.CollapsingToolbarLayoutState.INTERNEDIATE
                        }
                        viewBinding.toolbar.visibility = View.VISIBLE
                        // The two headers cross-fade in proportion to scroll. For example, with
                        // totalScrollRange 200 and verticalOffset -50, llTop2 gets 0.25 and clTop
                        // gets 0.75.
                        viewBinding.llTop2.alpha = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
                        viewBinding.clTop.alpha = 1 - abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
                    }
                }
            }
        })
    }

    /**
     * 初始化view事件
     */
    override fun initViewEvent() {
        // The first list request therefore asks for All.
        status = "All"

        mViewModel.pickListLivedata.observe(this, Observer {
            // Each emission is appended to the collected pick-list entries. A null emission throws
            // at the non-null assertion.
            pickListData.addAll(it!!)

        })
        mViewModel.todoListRsp.observe(this, Observer {
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    it.data?.dataobj?.let { rsp ->
                        val json = Gson().toJson(rsp)
                        val typeToken = object : TypeToken<List<TodoListRsp>>() {}.type
                        unitRsp = Gson().fromJson(json, typeToken)

                        setPageData(unitRsp)
                    }
                }
                // A missing connection gets its own page state instead of the generic error.
                DataState.STATE_NOT_CONNECT -> loadPageNoNetWork()
                else -> {
                    if (!it.msg.isNullOrBlank())
                        // A toast appears only for a non-blank message, but the error page state
                        // is set either way.
                        context?.let { ctx -> ToastUtil.showErrorUtil(ctx, it.msg!!) }

                    loadPageError()
                }
            }
        })
        LiveEventBus.get().with("todoRefresh", String::class.java).observe(this) {
            initData()
        }
        mViewModel.deleteString.observe(this) {
            // Closes the loading shown when the delete was confirmed, whatever the outcome.
            dismissLoading()
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    // Tells other observers that Viewing records changed. This fragment also
                    // reloads its list directly.
                    LiveEventBus.get().with("todoRefresh", String::class.java)?.postValue("Viewing")
                    onRefresh()
                }
                else -> {
                    it?.msg?.let {
                        // On failure the list is left as it was, and a toast appears only if a
                        // message came back.
                        ToastUtil.showErrorUtil(requireContext(), it)
                    }
                }
            }

        }
        statisticsViewModel.statisticsList.observe(this) {
            // Closes the loading from loadStatistics. When dataobj is null the counts stay as they
            // were and no refresh follows.
            dismissLoading()
            it.data?.dataobj?.let { rsp ->
                val json = Gson().toJson(rsp)
                val typeToken = object : TypeToken<List<TaskStatisticalRsp>>() {}.type
                // Only the first statistics entry is read; an empty list leaves it null. The counts
                // are then written to the view before the list is refreshed.
                statisticalRsp = (Gson().fromJson<List<TaskStatisticalRsp>>(json, typeToken)).firstOrNull()
                updateStatisticsText()
                onRefresh()
            }

        }

    }

    /**
     * 加载统计数据
     */
    fun loadStatistics() {
        // Loading stays on screen until the statisticsList observer calls dismissLoading.
        showLoading()
        statisticsViewModel.queryToDoAggregateData()
    }

    /**
     * 导航到添加Viewing页面
     */
    private fun navigateToAddViewing() {
        ARouterUtils.navigation("/todo/AddViewingActivity")
    }

    /**
     * 应用状态筛选
     * @param mStatus 状态
     */
    private fun applyStatusFilter(mStatus: String) {
        // Repeating the current status does nothing, including no refresh.
        if (status != mStatus) {
            // The new status is stored first, so the radio group listener that checking a tab
            // fires finds it current, and loadPage sends it in the request.
            status = mStatus
            // All three tabs are reset first: markers hidden, text greyed and radio backgrounds
            // removed. Only the selected tab is then highlighted.
            viewBinding.ivOpen.visibility = View.GONE
            viewBinding.ivAll.visibility = View.GONE
            viewBinding.ivCompleted.visibility = View.GONE
            viewBinding.tvOpenTaskTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.login_hint_color
                )
            )
            viewBinding.tvOpenTask.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.login_hint_color
                )
            )
            viewBinding.tvAllTaskTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.login_hint_color
                )
            )
            viewBinding.tvAllTask.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.login_hint_color
                )
            )
            viewBinding.tvCompletedTaskTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.login_hint_color
                )
            )
            viewBinding.tvCompletedTask.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.login_hint_color
                )
            )
            viewBinding.rdOpenTask.background = null
            viewBinding.rdAllTask.background = null
            viewBinding.rdCompletedTask.background = null
            // A status other than the three names would leave every tab unhighlighted but still
            // trigger a refresh.
            when (mStatus) {
                "Open" -> {
                    viewBinding.ivOpen.visibility = View.VISIBLE
                    viewBinding.tvOpenTaskTitle.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.default_text_color_black
                        )
                    )
                    viewBinding.tvOpenTask.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.default_text_color_black
                        )
                    )
                    viewBinding.rdOpenTask.isChecked = true
                    viewBinding.rdOpenTask.background =
                        requireContext().getDrawable(R.drawable.card_elevated_white_4r)
                }

                "All" -> {
                    viewBinding.ivAll.visibility = View.VISIBLE
                    viewBinding.tvAllTaskTitle.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.default_text_color_black
                        )
                    )
                    viewBinding.tvAllTask.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.default_text_color_black
                        )
                    )
                    viewBinding.rdAllTask.isChecked = true
                    viewBinding.rdAllTask.background =
                        requireContext().getDrawable(R.drawable.card_elevated_white_4r)
                }

                "Completed" -> {
                    viewBinding.ivCompleted.visibility = View.VISIBLE
                    viewBinding.tvCompletedTaskTitle.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.default_text_color_black
                        )
                    )
                    viewBinding.tvCompletedTask.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.default_text_color_black
                        )
                    )
                    viewBinding.rdCompletedTask.isChecked = true
                    viewBinding.rdCompletedTask.background =
                        requireContext().getDrawable(R.drawable.card_elevated_white_4r)
                }
            }
            // Runs only after status has been updated, so the reload uses the new filter.
            onRefresh()
        }
    }

    /**
     * 显示项菜单
     * @param rsp 列表项数据
     */
    private fun showItemMenu(rsp: TodoListRsp) {
        val menuItems = mutableListOf<String>()
        // 非本人创建且非当前用户指派时只允许编辑
        if (rsp.assigner__c != rsp.ownerId && rsp.assigner__c != SessionState.loginResp?.userInfo?.id) {
            // Edit is offered in both branches. For example, with assigner A, owner B and
            // logged-in user A, the else branch runs and Delete is offered too.
            menuItems.add("Edit")
        } else {
            menuItems.add("Edit")
            menuItems.add("Delete")
        }

        val menu = PopupMenuBuilder(requireContext())
        menu.builder()
            ?.setCancelable(true)
            ?.setCanceledOnTouchOutside(true)
            ?.setItems(menuItems, object : PopupMenuBuilder.OnItemClickListener {
                override fun onItemClick(index: Int) {
                    // The tapped index maps back to the label, and handleItemAction switches on
                    // the label. Labels in both methods must match exactly.
                    val action = menuItems[index]
                    handleItemAction(action, rsp)
                }
            })
            ?.create()
        menu.show()
    }

    /**
     * 处理项操作
     * @param action 操作类型
     * @param rsp 列表项数据
     */
    private fun handleItemAction(action: String, rsp: TodoListRsp) {
        // Any label other than Edit or Delete is ignored.
        when (action) {
            "Edit" -> {
                val bundle = Bundle()
                bundle.putString("id", rsp.id)
                // Reuses the add screen's route. The id and the isEdit flag are what set this
                // request apart from adding.
                bundle.putBoolean("isEdit", true)
                ARouterUtils.navigation("/todo/AddViewingActivity", bundle)
            }

            "Delete" -> {
                // Deletion happens only after the user confirms in this dialog.
                DialogUtils.showTipsDialog(
                    requireContext(),
                    "",
                    getString(com.priratec.common.R.string.contact_delete_record),
                    confirmListener = object : OnConfirmListener {
                        override fun onConfirm() {
                            // The snackbar is dismissed whether the user confirms or cancels.
                            SnackbarUtils.dismiss()
                            showLoading()
                            // The result arrives through the deleteString observer, which hides
                            // this loading and refreshes on success.
                            mViewModel.deleteToDo(CommonRequest(rsp.id))
                        }
                    },
                    cancelListener = OnCancelListener { SnackbarUtils.dismiss() }
                )
            }
        }
    }

    /**
     * 更新统计文本
     */
    private fun updateStatisticsText() {
        // Both headers get the same title, so the expanded and collapsed views match.
        var title = requireContext().getString(R.string.viewings)
        viewBinding.tvTitle.text = title
        viewBinding.tvTitle2.text = title
        viewBinding.tvAllLabel.text = requireContext().getString(R.string.all_viewings)
        // The overdue box selects the *_Overdue counts or the *_NoneOverdue counts. The total uses
        // totalViewing in both branches.
        if (viewBinding.cbOverdue.isChecked) {
            // While statisticalRsp or a field is null, the text is set to null and the view shows
            // nothing.
            viewBinding.tvAllValue.text = statisticalRsp?.totalViewing?.let { TextUtil.toRoomFormat(it) }
            viewBinding.tvAllValue2.text = statisticalRsp?.totalViewing?.let { TextUtil.toRoomFormat(it) }
            viewBinding.tvOpenTask.text =
                statisticalRsp?.openViewing_Overdue?.let { TextUtil.toRoomFormat(it) }
            viewBinding.tvAllTask.text =
                statisticalRsp?.allViewing_Overdue?.let { TextUtil.toRoomFormat(it) }
            viewBinding.tvCompletedTask.text =
                statisticalRsp?.completeViewing_Overdue?.let { TextUtil.toRoomFormat(it) }
        } else {
            viewBinding.tvAllValue.text = statisticalRsp?.totalViewing?.let { TextUtil.toRoomFormat(it) }
            viewBinding.tvAllValue2.text = statisticalRsp?.totalViewing?.let { TextUtil.toRoomFormat(it) }
            viewBinding.tvOpenTask.text =
                statisticalRsp?.openViewing_NoneOverdue?.let { TextUtil.toRoomFormat(it) }
            viewBinding.tvAllTask.text =
                statisticalRsp?.allViewing_NoneOverdue?.let { TextUtil.toRoomFormat(it) }
            viewBinding.tvCompletedTask.text =
                statisticalRsp?.completeViewing_NoneOverdue?.let { TextUtil.toRoomFormat(it) }
        }
    }
}

package com.priratec.todo.eu19

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.bean.CommonRequest
import com.priratec.common.business.todu.bean.request.TodoListRequest
import com.priratec.common.business.todu.eu19.EU19TodoListRsp
import com.priratec.common.business.todu.eu19.EU19TodoViewingListAdapter
import com.priratec.common.business.todu.viewModel.TodoListViewModel
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.todo.R
import com.priratec.todo.bean.response.TaskStatisticalRsp
import com.priratec.todo.databinding.FragmentTodoTaskBinding
import com.priratec.todo.model.TodoStatisticsViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.Constant
import com.priratec.util.TextUtil
import com.blankj.utilcode.util.SnackbarUtils
import app.common.base.LiveEventBus as LiveDataBus
import app.common.base.SessionState
import app.adapter.PopupMenuBuilder
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.math.abs

class EU19TodoViewingFragment : BaseListFragment<EU19TodoListRsp, EU19TodoViewingListAdapter, FragmentTodoTaskBinding>() {
    /**
     * Latest aggregate counts, taken from the first element of the statistics response. It is null
     * until that arrives or when the response list is empty, and then every counter text is set to
     * null.
     */
    var taskStatistics: TaskStatisticalRsp? = null
    /**
     * Last header state seen by the offset listener. It starts null, so the first callback always
     * applies its branch.
     */
    private var collapsingState: Constant.CollapsingToolbarLayoutState? = null
    /**
     * Resolved through Koin on first use, with this fragment as owner. LazyThreadSafetyMode.NONE
     * skips synchronization, so first access must happen on a single thread.
     */
    private val todoListViewModelLazy: Lazy<TodoListViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(
            null, null, { ViewModelOwner.from(this, this) },
            TodoListViewModel::class, null
        )
    }
    /**
     * Status filter sent by loadPage. initViewEvent sets it to "All", and selectStatusTab compares
     * against it so that selecting the current tab is ignored.
     */
    private var currentStatus: String? = null

    private val todoStatisticsViewModelLazy: Lazy<TodoStatisticsViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(
            null, null, { ViewModelOwner.from(this, this) },
            TodoStatisticsViewModel::class, null
        )
    }

    /**
     * Resets every tab to the hint colour with no background and a hidden indicator, then
     * highlights the tab matching status and refreshes the list. A status string not listed in the
     * when leaves all tabs plain but still refreshes.
     */
    private fun selectStatusTab(status: String) {
        if (currentStatus != status) {
            // This is stored before rdXxx.isChecked is set below. Checking a radio button fires
            // rgTaskType's listener, which calls back here with the same status and stops at the
            // guard, so the reset and refresh are not repeated.
            currentStatus = status
            viewBinding.ivOpen.visibility = View.GONE
            viewBinding.ivAll.visibility = View.GONE
            viewBinding.ivCompleted.visibility = View.GONE
            viewBinding.tvOpenTaskTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.login_hint_color
                )
            )
            viewBinding.tvOpenTask.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.login_hint_color
                )
            )
            viewBinding.tvAllTaskTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.login_hint_color
                )
            )
            viewBinding.tvAllTask.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.login_hint_color
                )
            )
            viewBinding.tvCompletedTaskTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.login_hint_color
                )
            )
            viewBinding.tvCompletedTask.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.login_hint_color
                )
            )
            viewBinding.rdOpenTask.background = null
            viewBinding.rdAllTask.background = null
            viewBinding.rdCompletedTask.background = null

            when (status) {
                "Open" -> {
                    viewBinding.ivOpen.visibility = View.VISIBLE
                    viewBinding.tvOpenTaskTitle.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.default_text_color_black
                        )
                    )
                    viewBinding.tvOpenTask.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.default_text_color_black
                        )
                    )
                    viewBinding.rdOpenTask.isChecked = true
                    viewBinding.rdOpenTask.background = requireContext().getDrawable(R.drawable.card_elevated_white_4r)
                }

                "All" -> {
                    viewBinding.ivAll.visibility = View.VISIBLE
                    viewBinding.tvAllTaskTitle.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.default_text_color_black
                        )
                    )
                    viewBinding.tvAllTask.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.default_text_color_black
                        )
                    )
                    viewBinding.rdAllTask.isChecked = true
                    viewBinding.rdAllTask.background = requireContext().getDrawable(R.drawable.card_elevated_white_4r)
                }

                "Completed" -> {
                    viewBinding.ivCompleted.visibility = View.VISIBLE
                    viewBinding.tvCompletedTaskTitle.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.default_text_color_black
                        )
                    )
                    viewBinding.tvCompletedTask.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.default_text_color_black
                        )
                    )
                    viewBinding.rdCompletedTask.isChecked = true
                    viewBinding.rdCompletedTask.background = requireContext().getDrawable(R.drawable.card_elevated_white_4r)
                }
            }
            // Reloads with the new currentStatus. It is only reached when the tab actually
            // changed.
            onRefresh()
        }
    }

    private var todoListAdapter: EU19TodoViewingListAdapter? = null

    private fun getTodoStatisticsViewModel() = todoStatisticsViewModelLazy.value

    private val pickList = mutableListOf<PickListData>()

    private fun getMViewModel() = todoListViewModelLazy.value

    override fun registerAdapter(): EU19TodoViewingListAdapter {
        todoListAdapter = EU19TodoViewingListAdapter()
        return todoListAdapter!!
    }

    override fun getContentView(): Int = R.layout.fragment_todo_task

    override fun initData() {
        this.context?.let {
            getMViewModel().queryViewTypeFormDB(it)
        }

        refreshStatistics()
    }

    override fun initListener() {
        // Toggling overdue switches the counters between the overdue and non-overdue sets and
        // reloads the list, since loadPage sends the checkbox state.
        viewBinding.cbOverdue.setOnCheckedChangeListener { _, _ ->
            updateSummaryTexts()
            onRefresh()
        }

        viewBinding.llAdd.setOnClickListener {
            navigateToAddViewing()
        }
        viewBinding.llAdd2.setOnClickListener {
            navigateToAddViewing()
        }

        // Both the number and the title of each tab select it, as do the radio buttons handled
        // below.
        viewBinding.tvOpenTask.setOnClickListener {
            selectStatusTab("Open")
        }
        viewBinding.tvOpenTaskTitle.setOnClickListener {
            selectStatusTab("Open")
        }
        viewBinding.tvAllTask.setOnClickListener {
            selectStatusTab("All")
        }
        viewBinding.tvAllTaskTitle.setOnClickListener {
            selectStatusTab("All")
        }
        viewBinding.tvCompletedTask.setOnClickListener {
            selectStatusTab("Completed")
        }
        viewBinding.tvCompletedTaskTitle.setOnClickListener {
            selectStatusTab("Completed")
        }

        // 列表点击事件
        mAdapter?.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            // The detail screen receives only the row's id in the bundle.
            bundle.putString("id", mAdapter!!.data[position].id)
            ARouterUtils.navigation("/todo/eu19/EU19TodoViewingDetailActivity", bundle)
        }
        // Child clicks inside a row open the action menu for that row's data.
        mAdapter?.setOnItemChildClickListener { _, _, position ->
            showItemMenu(mAdapter!!.data[position])
        }

        viewBinding.rgTaskType.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rd_open_task -> {
                    selectStatusTab("Open")
                }

                R.id.rd_all_task -> {
                    selectStatusTab("All")
                }

                R.id.rd_completed_task -> {
                    selectStatusTab("Completed")
                }
            }
        }

        // The offset is 0 when fully expanded and -totalScrollRange when fully collapsed; in
        // between, the two header views cross-fade. Example: a range of 300 and an offset of -75
        // give llTop2 alpha 0.25 and clTop alpha 0.75.
        viewBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                //EXPANDED  页面展开
                if (collapsingState != Constant.CollapsingToolbarLayoutState.EXPANDED) {
                    collapsingState = Constant.CollapsingToolbarLayoutState.EXPANDED
                    viewBinding.llTop2.alpha = 0f
                    viewBinding.clTop.alpha = 1f
                    // The toolbar is hidden only here. It becomes visible in the intermediate
                    // branch and stays visible once the header is collapsed.
                    viewBinding.toolbar.visibility = View.GONE
                }
            } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                //COLLAPSED 页面折叠
                if (collapsingState != Constant.CollapsingToolbarLayoutState.COLLAPSED) {
                    viewBinding.llTop2.alpha = 1f
                    collapsingState = Constant.CollapsingToolbarLayoutState.COLLAPSED
                    viewBinding.clTop.alpha = 0f
                }

            } else {
                if (collapsingState != Constant.CollapsingToolbarLayoutState.INTERNEDIATE) {
                    if (collapsingState != Constant.CollapsingToolbarLayoutState.COLLAPSED) {

                    }
                    collapsingState = Constant.CollapsingToolbarLayoutState.INTERNEDIATE
                }
                // Visibility and both alphas are set on every intermediate callback, outside the
                // state check, so the fade follows each scroll step.
                viewBinding.toolbar.visibility = View.VISIBLE
                viewBinding.llTop2.alpha = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
                viewBinding.clTop.alpha = 1 - abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange

            }

        })
    }

    /**
     * 处理列表操作按钮点击事件（编辑/删除）
     */
    private fun handleItemAction(action: String, rsp: EU19TodoListRsp) {
        // The action strings are the menu labels built in showItemMenu, so they must match
        // exactly; any other value does nothing.
        when (action) {
            "Edit" -> {
                val bundle = Bundle()
                // Edit reuses the add screen, and isEdit together with the id marks which record
                // it is for.
                bundle.putString("id", rsp.id)
                bundle.putBoolean("isEdit", true)
                ARouterUtils.navigation("/todo/eu19/EU19AddViewingActivity", bundle)
            }

            "Delete" -> {
                DialogUtils.showTipsDialog(
                    requireContext(),
                    "",
                    getString(com.priratec.common.R.string.contact_delete_record),
                    null,
                    null,
                    object : OnConfirmListener {
                        override fun onConfirm() {
                            // Any snackbar is dismissed with SnackbarUtils.dismiss() before the delete starts; the
                            // loading indicator stays until the delete result arrives.
                            SnackbarUtils.dismiss()
                            showLoading()
                            // The result comes back through deleteString, whose observer hides the
                            // loading indicator and refreshes on success.
                            getMViewModel().deleteToDo(CommonRequest(rsp.id))
                        }
                    },
                    object : OnCancelListener {
                        override fun onCancel() {
                            SnackbarUtils.dismiss()
                        }
                    },
                    false
                )
            }
        }
    }

    /**
     * 更新各状态tab显示数据
     */
    private fun updateSummaryTexts() {
        viewBinding.tvTitle.text = requireContext().getString(R.string.viewings)
        viewBinding.tvTitle2.text = requireContext().getString(R.string.viewings)
        viewBinding.tvAllLabel.text = requireContext().getString(R.string.all_viewings)
        // The total is the same in both modes; only the three tab counters switch between the
        // _Overdue and _NoneOverdue fields. Each value passes through TextUtil.toRoomFormat, and a
        // missing taskStatistics or field sets the text to null.
        if (viewBinding.cbOverdue.isChecked) {
            viewBinding.tvAllValue.text = taskStatistics?.totalViewing?.let { TextUtil.toRoomFormat(it) }
            viewBinding.tvAllValue2.text = taskStatistics?.totalViewing?.let { TextUtil.toRoomFormat(it) }

            viewBinding.tvOpenTask.text = taskStatistics?.openViewing_Overdue?.let { TextUtil.toRoomFormat(it) }
            viewBinding.tvAllTask.text = taskStatistics?.allViewing_Overdue?.let { TextUtil.toRoomFormat(it) }
            viewBinding.tvCompletedTask.text = taskStatistics?.completeViewing_Overdue?.let { TextUtil.toRoomFormat(it) }

        } else {
            viewBinding.tvAllValue.text = taskStatistics?.totalViewing?.let { TextUtil.toRoomFormat(it) }
            viewBinding.tvAllValue2.text = taskStatistics?.totalViewing?.let { TextUtil.toRoomFormat(it) }


            viewBinding.tvOpenTask.text = taskStatistics?.openViewing_NoneOverdue?.let { TextUtil.toRoomFormat(it) }
            viewBinding.tvAllTask.text = taskStatistics?.allViewing_NoneOverdue?.let { TextUtil.toRoomFormat(it) }
            viewBinding.tvCompletedTask.text = taskStatistics?.completeViewing_NoneOverdue?.let { TextUtil.toRoomFormat(it) }

        }
    }

    /**
     * 显示列表项操作菜单
     */
    private fun showItemMenu(rsp: EU19TodoListRsp) {
        val menuItems = ArrayList<String>()

        // Edit is always offered. Delete is added only when the assigner is the owner or the
        // assigner is the logged-in user. Example: assigner A, owner B and user A give Edit and
        // Delete, while user C gives Edit only. With no session the user id is null, so a null
        // assigner would match it.
        if (rsp.assigner__c != rsp.ownerId) {
            if (rsp.assigner__c != SessionState.loginResp?.userInfo?.id) {
                menuItems.add("Edit")
            } else {
                menuItems.add("Edit")
                menuItems.add("Delete")
            }
        } else {
            menuItems.add("Edit")
            menuItems.add("Delete")
        }

        val popupMenu = PopupMenuBuilder(requireContext())
        // Each builder step uses a safe call, so a null at any step skips the rest of the chain.
        // show() is still called on popupMenu.
        popupMenu.builder()?.setCancelable(true)?.setCanceledOnTouchOutside(true)
            ?.setItems(menuItems,
                object : PopupMenuBuilder.OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        // The label at the tapped position is passed on as the action.
                        handleItemAction(menuItems[position], rsp)
                    }
                })
            ?.create()
        popupMenu.show()
    }

    /**
     * 跳转添加看房页面
     */
    private fun navigateToAddViewing() {
        // Opens the add screen with no bundle, so it starts without an id or an isEdit flag.
        ARouterUtils.navigation("/todo/eu19/EU19AddViewingActivity")
    }

    override fun initViewEvent() {
        // Sets the first filter without going through selectStatusTab, so no tab styling or
        // refresh happens here. A later tap on All is then ignored by that method's guard.
        currentStatus = "All"
        getMViewModel().pickListLivedata.observe(this, Observer {
            // Each emission is appended to pickList without clearing it first.
            pickList.addAll(it!!)
        })
        getMViewModel().eu19todoListRsp.observe(this, Observer { listRsp ->
            when (listRsp.dataState) {
                DataState.STATE_SUCCESS -> {
                    setPageData(listRsp.data?.dataobj?.toMutableList())
                }

                // A failure shows the server message when it has text, then the base class's error
                // state. Any state not listed is handled the same way in the else branch.
                DataState.STATE_FAILED -> {
                    if (!listRsp.msg.isNullOrBlank()) {
                        context?.let { it1 ->
                            ToastUtil.showErrorUtil(
                                it1, listRsp.msg!!
                            )
                        }
                    }
                    loadPageError()
                }

                DataState.STATE_NOT_CONNECT -> {
                    loadPageNoNetWork()
                }

                else -> {
                    if (!listRsp.msg.isNullOrBlank()) {
                        context?.let { it1 ->
                            ToastUtil.showErrorUtil(
                                it1, listRsp.msg!!
                            )
                        }
                    }
                    loadPageError()
                }
            }

        })

        LiveDataBus.get().with("todoRefresh", String::class.java)
            .observe(this, Observer {
                initData()
            })


        getMViewModel().deleteString.observe(this, {
            dismissLoading()
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    LiveDataBus.get().with("todoRefresh", String::class.java)?.postValue("Viewing")
                    onRefresh()
                }

                else -> {
                    it?.msg?.let { it1 ->
                        ToastUtil.showErrorUtil(
                            requireContext(),
                            it1
                        )
                    }
                }
            }
        })

        // dismissLoading pairs with the showLoading in refreshStatistics. dataobj is serialized
        // and parsed back with Gson to get a typed List<TaskStatisticalRsp>.
        getTodoStatisticsViewModel().statisticsList.observe(this, Observer {
            dismissLoading()
            it?.data?.dataobj?.let { it ->
                val jsonStr = Gson().toJson(it)

                val typeToken = object : TypeToken<List<TaskStatisticalRsp>>() {}.type
                val list = Gson().fromJson<List<TaskStatisticalRsp>>(jsonStr, typeToken)
                // Only the first element of the aggregate list is used; an empty dataobj list
                // leaves it null, and a null dataobj skips the update entirely.
                taskStatistics = list.firstOrNull()
                updateSummaryTexts()
                // Every statistics load also reloads the list, after the counters have been
                // updated.
                onRefresh()
            }

        })

    }

    companion object Factory {
        /**
         * Returns an instance with an empty arguments bundle; nothing in this code reads from it.
         */
        fun create(): EU19TodoViewingFragment {
            val bundle = Bundle()
            val fragment = EU19TodoViewingFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Builds the request for page mCurrentPage of "Viewing" tasks, sorted by Start_Datetime__c in
     * descending order. It sends the current tab status and "Yes" or "No" for overdue, taken from
     * the checkbox.
     */
    override fun loadPage(mCurrentPage: Int) {
        var overdue: String?

        overdue = if (viewBinding.cbOverdue.isChecked) {
            "Yes"
        } else {
            "No"
        }
        getMViewModel().queryEU19CalendarViewRecords(
            TodoListRequest(
                null,
                null,
                mCurrentPage,
                10,
                "Start_Datetime__c",
                "Desc",
                currentStatus,
                "Viewing", overdue
            )
        )
    }

    /**
     * The loading indicator stays until statisticsList emits. This method is public and is also
     * reached through initData.
     */
    fun refreshStatistics() {
        showLoading()
        getTodoStatisticsViewModel().queryToDoAggregateData()
    }

}

package com.priratec.todo.eu19

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.business.todu.bean.request.TodoListRequest
import com.priratec.common.business.todu.eu19.EU19TodoListAdapter
import com.priratec.common.business.todu.eu19.EU19TodoListRsp
import com.priratec.common.business.todu.viewModel.TodoListViewModel
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.todo.R
import com.priratec.todo.bean.response.TaskStatisticalRsp
import com.priratec.todo.databinding.FragmentTodoTaskBinding
import com.priratec.todo.model.TodoStatisticsViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.Constant
import com.priratec.util.LogUtils
import com.priratec.util.TextUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.reflect.Type

class EU19TodoTaskFragment :
    BaseListFragment<EU19TodoListRsp, EU19TodoListAdapter, FragmentTodoTaskBinding>() {
    /**
     * Holds "Open", "All" or "Completed". It is null until initViewEvent sets "All", and after
     * that it is changed only by applyStatusFilter.
     */
    private var status: String? = null
    /**
     * Copied from the "type" argument in registerAdapter. loadPage sends a request only for "Task"
     * or "Event", while bindStatistics treats every value other than "Task" as events.
     */
    private var todoType: String? = null
    private lateinit var todoListAdapter: EU19TodoListAdapter
    var taskStatistics: TaskStatisticalRsp? = null
    /**
     * Starts null, so the first offset callback always passes the state check of whichever branch
     * it enters.
     */
    private var toolbarState: Constant.CollapsingToolbarLayoutState? = null

    private val mViewModel: TodoListViewModel by viewModel()
    private val statisticsViewModel: TodoStatisticsViewModel by viewModel()

    companion object {
        // The type string is the only argument, and registerAdapter reads it back under the same
        // "type" key.
        fun newInstance(type: String): EU19TodoTaskFragment {
            return EU19TodoTaskFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                }
            }
        }
    }

    override fun registerAdapter(): EU19TodoListAdapter {
        arguments?.apply {
            getString("type")?.let { todoType = it }
        }
        todoListAdapter = EU19TodoListAdapter(todoType)
        return todoListAdapter
    }

    override fun getContentView(): Int = R.layout.fragment_todo_task


    /**
     * Starts only the statistics load; the list itself is loaded from the statistics observer once
     * the counts arrive.
     */
    override fun initData() {
        loadStatistics()
    }

    override fun initListener() {
        // Toggling overdue changes both which count fields the header shows and the "Yes"/"No"
        // flag that loadPage sends, so the header is rebound before the list is reloaded.
        viewBinding.cbOverdue.setOnCheckedChangeListener { _, _ ->
            bindStatistics()
            onRefresh()
        }
        viewBinding.llAdd.setOnClickListener {
            navigateToAddTask()
        }
        viewBinding.llAdd2.setOnClickListener {
            navigateToAddTask()
        }
        // Each count view and its title select the same status as the matching radio button in
        // rgTaskType.
        viewBinding.tvOpenTask.setOnClickListener {
            applyStatusFilter("Open")
        }
        viewBinding.tvOpenTaskTitle.setOnClickListener {
            applyStatusFilter("Open")
        }
        viewBinding.tvAllTask.setOnClickListener {
            applyStatusFilter("All")
        }
        viewBinding.tvAllTaskTitle.setOnClickListener {
            applyStatusFilter("All")
        }
        viewBinding.tvCompletedTask.setOnClickListener {
            applyStatusFilter("Completed")
        }
        viewBinding.tvCompletedTaskTitle.setOnClickListener {
            applyStatusFilter("Completed")
        }
        mAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int,
            ) {
                val bundle = Bundle()
                bundle.putString("id",
                    (mAdapter as EU19TodoListAdapter?)!!.data[position].id)
                bundle.putString("todo_type", todoType)
                ARouterUtils.navigation("/todo/eu19/EU19TodoDetailActivity", bundle)

            }

        })
        viewBinding.rgTaskType.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rd_open_task -> {
                    applyStatusFilter("Open")
                }
                R.id.rd_all_task -> {
                    applyStatusFilter("All")
                }
                R.id.rd_completed_task -> {
                    applyStatusFilter("Completed")
                }
            }
        }
        /**
         *CollapsingToolbar Layout折叠监听
         */
        viewBinding.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // The offset is 0 at full expansion and grows in magnitude up to totalScrollRange as
            // the bar collapses. The expanded and collapsed branches act only when the stored
            // state changes, while the middle branch updates the alphas on every callback.
            override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
                if (i == 0) {
                    if (this@EU19TodoTaskFragment.toolbarState !== Constant.CollapsingToolbarLayoutState.EXPANDED) {
                        this@EU19TodoTaskFragment.toolbarState = Constant.CollapsingToolbarLayoutState.EXPANDED
                        viewBinding.llTop2.alpha = 0f
                        viewBinding.clTop.alpha = 1f
                        // The toolbar is hidden only at full expansion; reaching full collapse
                        // leaves it visible, as the middle branch last set it.
                        viewBinding.toolbar.visibility = View.GONE
                    }
                } else if (Math.abs(i) >= appBarLayout.totalScrollRange) {
                    if (this@EU19TodoTaskFragment.toolbarState !== Constant.CollapsingToolbarLayoutState.COLLAPSED) {
                        viewBinding.llTop2.alpha = 1f
                        this@EU19TodoTaskFragment.toolbarState = Constant.CollapsingToolbarLayoutState.COLLAPSED
                        viewBinding.clTop.alpha = 0f
                    }
                } else {
                    if (this@EU19TodoTaskFragment.toolbarState !== Constant.CollapsingToolbarLayoutState.INTERNEDIATE) {
                        if (this@EU19TodoTaskFragment.toolbarState === Constant.CollapsingToolbarLayoutState.COLLAPSED) {
                        }
                        this@EU19TodoTaskFragment.toolbarState = Constant.CollapsingToolbarLayoutState.INTERNEDIATE
                    }
                    viewBinding.toolbar.visibility = View.VISIBLE
                    // Cross-fades by the collapse fraction. For example, an offset of -150 with a
                    // range of 300 gives llTop2 an alpha of 0.5 and clTop an alpha of 1 - 0.5 =
                    // 0.5.
                    viewBinding.llTop2.alpha = Math.abs(i)
                        .toFloat() / appBarLayout.totalScrollRange
                    viewBinding.clTop.alpha = 1 - Math.abs(i)
                        .toFloat() / appBarLayout.totalScrollRange
                }
            }
        })

    }

    override fun initViewEvent() {
        // Default filter. Because of the equality guard, a later applyStatusFilter("All") does
        // nothing until another status has been chosen.
        status = "All"

        mViewModel.eu19todoListRsp.observe(this, Observer {
            // The whole response is logged as JSON on every emission.
            LogUtils.e(Gson().toJson(it))


            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    // A missing dataobj passes null to setPageData.
                    setPageData(it.data?.dataobj?.toMutableList())
                }
                DataState.STATE_NOT_CONNECT -> {
                    loadPageNoNetWork()
                }
                else -> {
                    // The error toast appears only for a non-blank message and only while a
                    // context is attached; the error page is shown either way.
                    if (!it.msg.isNullOrBlank()) {
                        context?.let { it1 ->
                            ToastUtil.showErrorUtil(it1, it.msg!!)
                        }
                    }

                    loadPageError()

                }
            }

        })

        app.common.base.LiveEventBus
            .get()
            .with("todoRefresh", String::class.java)
            .observe(this, Observer {
                initData()
            })

        statisticsViewModel.statisticsList.observe(this, Observer {
            // Loading is dismissed on every emission, including ones without dataobj, which leave
            // the header and the list unchanged.
            dismissLoading()
            // dataobj is serialized and parsed back through Gson with a TypeToken, giving a List
            // of TaskStatisticalRsp whatever element type the response holds.
            it.data?.dataobj?.let { list ->
                val toJson = Gson().toJson(list)

                val type: Type = object : TypeToken<List<TaskStatisticalRsp>>() {}.type

                val statisticsList: List<TaskStatisticalRsp> =
                    Gson().fromJson(toJson, type)
                // Only the first element is read; an empty dataobj list leaves taskStatistics
                // null, while a null dataobj skips binding and the list refresh entirely.
                taskStatistics = statisticsList.firstOrNull()
                bindStatistics()
                // The list is refreshed after binding, so the first page is requested with the
                // same overdue flag the header now reflects.
                onRefresh()
            }


        })
    }

    private fun bindStatistics() {
        if (todoType == "Task") {
            viewBinding.tvTitle.text =
                requireContext().getString(R.string.tasks)
            viewBinding.tvTitle2.text =
                requireContext().getString(R.string.tasks)
            viewBinding.tvAllLabel.text =
                requireContext().getString(R.string.all_task)
            if (viewBinding.cbOverdue.isChecked) {
                viewBinding.tvAllValue.text =
                    taskStatistics?.totalTask?.let { TextUtil.toRoomFormat(it) }
                viewBinding.tvAllValue2.text =
                    taskStatistics?.totalTask?.let { TextUtil.toRoomFormat(it) }
                viewBinding.tvOpenTask.text =
                    taskStatistics?.openTask_Overdue?.let { TextUtil.toRoomFormat(it) }
                viewBinding.tvAllTask.text =
                    taskStatistics?.allTask_Overdue?.let { TextUtil.toRoomFormat(it) }
                viewBinding.tvCompletedTask.text =
                    taskStatistics?.completedTask_Overdue?.let { TextUtil.toRoomFormat(it) }
            } else {
                viewBinding.tvAllValue.text =
                    taskStatistics?.totalTask?.let { TextUtil.toRoomFormat(it) }
                viewBinding.tvAllValue2.text =
                    taskStatistics?.totalTask?.let { TextUtil.toRoomFormat(it) }
                viewBinding.tvOpenTask.text =
                    taskStatistics?.openTask_NoneOverdue?.let { TextUtil.toRoomFormat(it) }
                viewBinding.tvAllTask.text =
                    taskStatistics?.allTask_NoneOverdue?.let { TextUtil.toRoomFormat(it) }
                viewBinding.tvCompletedTask.text =
                    taskStatistics?.completedTask_NoneOverdue?.let { TextUtil.toRoomFormat(it) }
            }

        } else {
            viewBinding.tvTitle.text =
                requireContext().getString(R.string.events)
            viewBinding.tvTitle2.text =
                requireContext().getString(R.string.events)
            viewBinding.tvAllLabel.text =
                requireContext().getString(R.string.all_event)
            if (viewBinding.cbOverdue.isChecked) {
                viewBinding.tvAllValue.text =
                    taskStatistics?.totalEvent?.let { TextUtil.toRoomFormat(it) }
                viewBinding.tvAllValue2.text =
                    taskStatistics?.totalEvent?.let { TextUtil.toRoomFormat(it) }
                viewBinding.tvOpenTask.text =
                    taskStatistics?.openEvent_Overdue?.let { TextUtil.toRoomFormat(it) }
                viewBinding.tvAllTask.text =
                    taskStatistics?.allEvent_Overdue?.let { TextUtil.toRoomFormat(it) }
                viewBinding.tvCompletedTask.text =
                    taskStatistics?.completedEvent_Overdue?.let { TextUtil.toRoomFormat(it) }
            } else {
                viewBinding.tvAllValue.text =
                    taskStatistics?.totalEvent?.let { TextUtil.toRoomFormat(it) }
                viewBinding.tvAllValue2.text =
                    taskStatistics?.totalEvent?.let { TextUtil.toRoomFormat(it) }
                viewBinding.tvOpenTask.text =
                    taskStatistics?.openEvent_NoneOverdue?.let { TextUtil.toRoomFormat(it) }
                viewBinding.tvAllTask.text =
                    taskStatistics?.allEvent_NoneOverdue?.let { TextUtil.toRoomFormat(it) }
                viewBinding.tvCompletedTask.text =
                    taskStatistics?.completedEvent_NoneOverdue?.let { TextUtil.toRoomFormat(it) }
            }
        }
    }

    override fun loadPage(mCurrentPage: Int) {
        when (todoType) {
            "Task" -> {
                mViewModel.queryEU19MyToDo(TodoListRequest(
                    null,
                    null,
                    mCurrentPage,
                    10,
                    "Start_DateTime__c",
                    "Desc",
                    status,
                    todoType,
                    if (viewBinding.cbOverdue.isChecked) "Yes" else "No"
                ))
            }
            "Event" -> {
                mViewModel.queryEU19CalendarViewRecords(
                    TodoListRequest(
                        null,
                        null,
                        mCurrentPage,
                        10,
                        "Start_DateTime__c",
                        "Desc",
                        status,
                        todoType,
                        if (viewBinding.cbOverdue.isChecked) "Yes" else "No"
                    )
                )
            }
        }
    }

    /**
     * Returns at once when the status is unchanged. Otherwise it greys out all three title/count
     * pairs, hides their markers and clears the radio backgrounds. It then highlights only the
     * pair for mStatus and calls onRefresh. An unknown value leaves nothing highlighted but still
     * refreshes.
     */
    private fun applyStatusFilter(mStatus: String) {
        if (status != mStatus) {
            // Stored before any radio button is checked. Checking one fires the rgTaskType
            // listener, which calls back here with the same status and stops at the guard instead
            // of refreshing a second time.
            status = mStatus
            viewBinding.ivOpen.visibility = View.GONE
            viewBinding.ivAll.visibility = View.GONE
            viewBinding.ivCompleted.visibility = View.GONE
            viewBinding.tvOpenTaskTitle.setTextColor(
                ContextCompat.getColor(requireContext(),
                    R.color.login_hint_color)
            )
            viewBinding.tvOpenTask.setTextColor(
                ContextCompat.getColor(requireContext(),
                    R.color.login_hint_color)
            )
            viewBinding.tvAllTaskTitle.setTextColor(
                ContextCompat.getColor(requireContext(),
                    R.color.login_hint_color)
            )
            viewBinding.tvAllTask.setTextColor(
                ContextCompat.getColor(requireContext(),
                    R.color.login_hint_color)
            )
            viewBinding.tvCompletedTaskTitle.setTextColor(
                ContextCompat.getColor(requireContext(),
                    R.color.login_hint_color)
            )
            viewBinding.tvCompletedTask.setTextColor(
                ContextCompat.getColor(requireContext(),
                    R.color.login_hint_color)
            )
            viewBinding.rdOpenTask.background = null
            viewBinding.rdAllTask.background = null
            viewBinding.rdCompletedTask.background = null
            when (mStatus) {
                "Open" -> {
                    viewBinding.ivOpen.visibility = View.VISIBLE
                    viewBinding.tvOpenTaskTitle.setTextColor(
                        ContextCompat.getColor(requireContext(),
                            R.color.default_text_color_black)
                    )
                    viewBinding.tvOpenTask.setTextColor(
                        ContextCompat.getColor(requireContext(),
                            R.color.default_text_color_black)
                    )
                    viewBinding.rdOpenTask.isChecked = true
                    viewBinding.rdOpenTask.background =
                        requireContext().getDrawable(R.drawable.card_elevated_white_4r)
                }
                "Completed" -> {
                    viewBinding.ivCompleted.visibility = View.VISIBLE
                    viewBinding.tvCompletedTaskTitle.setTextColor(
                        ContextCompat.getColor(requireContext(),
                            R.color.default_text_color_black)
                    )
                    viewBinding.tvCompletedTask.setTextColor(
                        ContextCompat.getColor(requireContext(),
                            R.color.default_text_color_black)
                    )
                    viewBinding.rdCompletedTask.isChecked = true
                    viewBinding.rdCompletedTask.background =
                        requireContext().getDrawable(R.drawable.card_elevated_white_4r)
                }

                "All" -> {
                    viewBinding.ivAll.visibility = View.VISIBLE
                    viewBinding.tvAllTaskTitle.setTextColor(
                        ContextCompat.getColor(requireContext(),
                            R.color.default_text_color_black)
                    )
                    viewBinding.tvAllTask.setTextColor(
                        ContextCompat.getColor(requireContext(),
                            R.color.default_text_color_black)
                    )
                    viewBinding.rdAllTask.isChecked = true
                    viewBinding.rdAllTask.background =
                        requireContext().getDrawable(R.drawable.card_elevated_white_4r)
                }
            }
            onRefresh()
        }
    }

    private fun navigateToAddTask() {
        val bundle = Bundle()
        bundle.putString("todo_type", todoType)
        ARouterUtils.navigation("/todo/eu19/EU19AddTaskActivity", bundle)
    }

    /**
     * The loading indicator shown here is dismissed by the statisticsList observer when the result
     * arrives.
     */
    fun loadStatistics() {
        showLoading()
        statisticsViewModel.queryToDoAggregateData()
    }

}

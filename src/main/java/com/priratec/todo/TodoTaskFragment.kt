/*
 * Shows a to-do list screen for either tasks or events, chosen by the "type" argument, under a
 * collapsible header. The header holds counts, three status filters (Open, All, Completed) and an
 * overdue checkbox. A full reload first fetches aggregate statistics; their observer fills the
 * header and then calls onRefresh to reload the list. loadPage builds each list request from the
 * current status, taskType and checkbox, and the list observer converts the response and passes it
 * to setPageData. taskType is read from arguments in registerAdapter, and both loadPage and
 * updateHeaderTexts act only on "Task" or "Event".
 */
package com.priratec.todo

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.business.todu.adapter.NewTodoListAdapter
import com.priratec.common.business.todu.bean.request.TodoListRequest
import com.priratec.common.business.todu.bean.response.TodoListRsp
import com.priratec.common.business.todu.viewModel.TodoListViewModel
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.todo.bean.response.TaskStatisticalRsp
import com.priratec.todo.databinding.FragmentTodoTaskBinding
import com.priratec.todo.model.TodoStatisticsViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.Constant
import com.priratec.util.TextUtil
import app.common.base.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.abs

class TodoTaskFragment : BaseListFragment<TodoListRsp, NewTodoListAdapter, FragmentTodoTaskBinding>() {

    private val mViewModel: TodoListViewModel by viewModel()
    /**
     * Assigned only in registerAdapter, so reading it earlier would throw.
     */
    private lateinit var todoListAdapter: NewTodoListAdapter
    private val statisticsViewModel: TodoStatisticsViewModel by viewModel()
    /**
     * Holds the first element of the latest statistics response. It stays null until that response
     * arrives or when the response list is empty, and in that case the header count texts are set
     * to null.
     */
    var statistics: TaskStatisticalRsp? = null
    /**
     * Holds the current status filter that is sent in every list request. applyStatusFilter
     * compares against it, so choosing the same filter again does nothing.
     */
    private var status: String? = null
    /**
     * Expected to be "Task" or "Event". With any other value, loadPage sends no request and
     * updateHeaderTexts changes nothing.
     */
    private var taskType: String? = null

    /**
     * Starts as null so that the first offset event always applies the branch for the header's
     * real state.
     */
    private var collapsingState: Constant.CollapsingToolbarLayoutState? = null


    override fun getContentView(): Int = R.layout.fragment_todo_task

    override fun initData() {
        refreshData()
    }

    override fun initListener() {
        // Toggling reloads the list with the new overdue flag and switches the header between the
        // Overdue and NoneOverdue counts, using the statistics already held rather than fetching
        // them again.
        viewBinding.cbOverdue.setOnCheckedChangeListener { compoundButton, b ->
            onRefresh()
            updateHeaderTexts()
        }

        viewBinding.llAdd.setOnClickListener {
            navigateToAddTask()
        }

        viewBinding.llAdd2.setOnClickListener {
            navigateToAddTask()
        }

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

        // mAdapter comes from the base list class. The detail screen receives the clicked item's
        // id together with the current taskType.
        mAdapter?.setOnItemClickListener { _, _, position ->
            val b = Bundle()
            b.putString("id", mAdapter!!.data[position].id)
            b.putString("todo_type", taskType)
            ARouterUtils.navigation("/todo/NewTodoDetailActivity", b)
        }

        // Mirrors the text-tap filters. applyStatusFilter sets isChecked on these radio buttons,
        // which fires this listener again, but status has already been updated by then, so the
        // repeated call returns without a second refresh.
        viewBinding.rgTaskType.setOnCheckedChangeListener { radioGroup, checkId ->
            when (checkId) {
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

        // verticalOffset is 0 when the bar is fully expanded and -totalScrollRange when it is
        // fully collapsed.
        viewBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            when {
                // 展开状态
                verticalOffset == 0 -> {
                    // The state guard makes these alpha and visibility changes run once per
                    // transition instead of on every scroll event.
                    if (collapsingState != Constant.CollapsingToolbarLayoutState.EXPANDED) {
                        collapsingState = Constant.CollapsingToolbarLayoutState.EXPANDED
                        viewBinding.llTop2.alpha=0f
                        viewBinding.clTop.alpha=1f
                        viewBinding.toolbar.visibility=View.GONE
                    }
                }
                // Collapsing does not hide the toolbar; it stays visible from the intermediate
                // branch.
                abs(verticalOffset) >= appBarLayout.totalScrollRange -> {
                    if (collapsingState != Constant.CollapsingToolbarLayoutState.COLLAPSED) {
                        viewBinding.llTop2.alpha=1f
                        collapsingState = Constant.CollapsingToolbarLayoutState.COLLAPSED
                        viewBinding.clTop.alpha=0f
                    }
                }
                else -> {
                    if (collapsingState != Constant.CollapsingToolbarLayoutState.INTERNEDIATE) {
                        if (collapsingState == Constant.CollapsingToolbarLayoutState.COLLAPSED) {

                        }
                        collapsingState = Constant.CollapsingToolbarLayoutState.INTERNEDIATE
                    }
                    // Unlike the guarded assignments above, these three run on every intermediate
                    // offset event.
                    viewBinding.toolbar.visibility=View.VISIBLE
                    // The two headers cross-fade. For example, with totalScrollRange 200 and
                    // offset -50, llTop2 alpha is 0.25 and clTop alpha is 0.75. toFloat keeps the
                    // division from truncating to 0.
                    viewBinding.llTop2.alpha=abs(verticalOffset)/appBarLayout.totalScrollRange.toFloat()
                    viewBinding.clTop.alpha=1-abs(verticalOffset)/appBarLayout.totalScrollRange.toFloat()
                }
            }
        })


    }

    override fun initViewEvent() {
        // Set before any list request, so the first loadPage sends "All". Choosing "All"
        // afterwards is a no-op until another filter has been chosen.
        status = "All"
        mViewModel.todoListRsp.observe(this) {
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    // A success with a null dataobj leaves the page unchanged.
                    if (it.data?.dataobj != null) {
                        val data = it.data?.dataobj
                        val s = Gson().toJson(data)
                        val type =
                            object : TypeToken<MutableList<TodoListRsp>>() {}.type
                        unitRsp = Gson().fromJson(s, type)
                        setPageData(unitRsp)
                    }
                }
                // The no-network page state is used instead of the generic error.
                DataState.STATE_NOT_CONNECT -> {
                    loadPageNoNetWork()
                }
                else -> {
                    // A toast appears only when the message is non-blank, but the error page state
                    // is shown in every case.
                    if (!it.msg.isNullOrBlank()) {
                        context?.let { it1 -> ToastUtil.showErrorUtil(it1, it.msg!!) }
                    }
                    loadPageError()
                }
            }
        }

        LiveEventBus.get().with("todoRefresh", String::class.java).observe(this) {
            initData()
        }
        statisticsViewModel.statisticsList.observe(this) {
            // Pairs with the showLoading call in refreshData. It runs on every emission, including
            // those with no data.
            dismissLoading()
            if (it.data?.dataobj != null) {
                val data = it.data?.dataobj
                val s = Gson().toJson(data)
                val type = object : TypeToken<MutableList<TaskStatisticalRsp>>() {}.type
                val newsRsps = Gson().fromJson<MutableList<TaskStatisticalRsp>>(s, type)
                // Only the first element of the returned list is used. An empty list leaves
                // statistics null.
                statistics = newsRsps.firstOrNull()

                // The header is filled before the list reload starts. Both steps are skipped when
                // dataobj is null, so the list is not loaded in that case.
                updateHeaderTexts()
                onRefresh()
            }
        }
    }

    var unitRsp: MutableList<TodoListRsp> = ArrayList()
    /**
     * Requests pages of 10, sorted by Start_Datetime__c in descending order. Tasks and events send
     * the same request shape but go to different view-model queries.
     */
    override fun loadPage(mCurrentPage: Int) {
        when (taskType) {
            "Task" -> {
                // The overdue checkbox is sent as "Yes" or "No".
                val isFormat =
                    if (viewBinding.cbOverdue.isChecked)
                        "Yes"
                    else
                        "No"
                mViewModel.queryMyToDo(
                    TodoListRequest(
                        null, null, mCurrentPage, 10, "Start_Datetime__c", "Desc", status, taskType, isFormat
                    )
                )
            }
            "Event" -> {
                val isFormat =
                    if (viewBinding.cbOverdue.isChecked)
                        "Yes"
                    else
                        "No"
                mViewModel.queryCalendarViewRecords(
                    TodoListRequest(
                        null, null, mCurrentPage, 10, "Start_Datetime__c", "Desc", status, taskType, isFormat)
                )
            }
        }
    }

    override fun registerAdapter(): NewTodoListAdapter {
        // taskType is read from the "type" argument here, and both the adapter and every later
        // loadPage and header update depend on it.
        arguments?.run {
            getString("type")?.let { taskType = it }
        }
        todoListAdapter = NewTodoListAdapter(
            taskType)
        return todoListAdapter
    }

    @SuppressLint("SetTextI18n")
    private fun updateHeaderTexts() {
        if (taskType == "Task") {
            viewBinding.tvTitle.text = requireContext().getString(R.string.tasks)
            viewBinding.tvTitle2.text = requireContext().getString(R.string.tasks)
            viewBinding.tvAllLabel.text = requireContext().getString(R.string.all_task)

            if (viewBinding.cbOverdue.isChecked) {
                viewBinding.tvAllValue.text = statistics?.totalTask?.let { TextUtil.toRoomFormat(it) }
                viewBinding.tvAllValue2.text = statistics?.totalTask?.let { TextUtil.toRoomFormat(it) }
                viewBinding.tvOpenTask.text = statistics?.openTask_Overdue?.let { TextUtil.toRoomFormat(it) }
                viewBinding.tvAllTask.text = statistics?.allTask_Overdue?.let { TextUtil.toRoomFormat(it) }
                viewBinding.tvCompletedTask.text = statistics?.completedTask_Overdue?.let { TextUtil.toRoomFormat(it) }
            } else {
                viewBinding.tvAllValue.text = statistics?.totalTask?.let { TextUtil.toRoomFormat(it) }
                viewBinding.tvAllValue2.text = statistics?.totalTask?.let { TextUtil.toRoomFormat(it) }
                viewBinding.tvOpenTask.text = statistics?.openTask_NoneOverdue?.let { TextUtil.toRoomFormat(it) }
                viewBinding.tvAllTask.text = statistics?.allTask_NoneOverdue?.let { TextUtil.toRoomFormat(it) }
                viewBinding.tvCompletedTask.text = statistics?.completedTask_NoneOverdue?.let { TextUtil.toRoomFormat(it) }
            }

        } else if (taskType == "Event") {
            viewBinding.tvTitle.text = requireContext().getString(R.string.events)
            viewBinding.tvTitle2.text = requireContext().getString(R.string.events)
            viewBinding.tvAllLabel.text = requireContext().getString(R.string.all_event)

            if (viewBinding.cbOverdue.isChecked) {
                viewBinding.tvAllValue.text = statistics?.totalEvent?.let { TextUtil.toRoomFormat(it) }
                viewBinding.tvAllValue2.text = statistics?.totalEvent?.let { TextUtil.toRoomFormat(it) }
                viewBinding.tvOpenTask.text = statistics?.openEvent_Overdue?.let { TextUtil.toRoomFormat(it) }
                viewBinding.tvAllTask.text = statistics?.allEvent_Overdue?.let { TextUtil.toRoomFormat(it) }
                viewBinding.tvCompletedTask.text = statistics?.completedEvent_Overdue?.let { TextUtil.toRoomFormat(it) }
            } else {
                viewBinding.tvAllValue.text = statistics?.totalEvent?.let { TextUtil.toRoomFormat(it) }
                viewBinding.tvAllValue2.text = statistics?.totalEvent?.let { TextUtil.toRoomFormat(it) }
                viewBinding.tvOpenTask.text = statistics?.openEvent_NoneOverdue?.let { TextUtil.toRoomFormat(it) }
                viewBinding.tvAllTask.text = statistics?.allEvent_NoneOverdue?.let { TextUtil.toRoomFormat(it) }
                viewBinding.tvCompletedTask.text = statistics?.completedEvent_NoneOverdue?.let { TextUtil.toRoomFormat(it) }
            }
        }

    }
    private fun navigateToAddTask() {
        val b = Bundle()
        b.putString("todo_type", taskType)
        ARouterUtils.navigation("/todo/AddTaskActivity", b)
    }

    /**
     * Resets all three filters to the hint colour with no background, then highlights only the
     * chosen one and reloads. A value other than the three known ones leaves every filter
     * unhighlighted but still triggers a refresh.
     */
    private fun applyStatusFilter(mStatus: String) {
        if (status != mStatus) {
            status = mStatus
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

            viewBinding.rdOpenTask.background=null
            viewBinding.rdAllTask.background=null
            viewBinding.rdCompletedTask.background=null

            // Highlighting means the marker icon becomes visible, the title and count turn black,
            // and the radio button is checked with an elevated card background.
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
                    // Checking the button re-enters this method through the radio group listener,
                    // where the status check stops it.
                    viewBinding.rdOpenTask.isChecked =true
                    viewBinding.rdOpenTask.background=requireContext().getDrawable(R.drawable.card_elevated_white_4r)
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
                    viewBinding.rdAllTask.isChecked =true
                    viewBinding.rdAllTask.background=requireContext().getDrawable(R.drawable.card_elevated_white_4r)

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
                    viewBinding.rdCompletedTask.isChecked =true
                    viewBinding.rdCompletedTask.background=requireContext().getDrawable(R.drawable.card_elevated_white_4r)

                }
            }
            status = mStatus
            // Only the list is reloaded with the new status; the header counts are left as they
            // are.
            onRefresh()
        }
    }
    /**
     * Starts a full reload. The loading indicator stays up until the statistics observer dismisses
     * it, and the list loads only after the statistics arrive.
     */
    fun refreshData() {
        showLoading()

        statisticsViewModel.queryToDoAggregateData()
    }

    companion object {
        /**
         * type becomes the "type" argument that registerAdapter reads, and it should be "Task" or
         * "Event" for the screen to load anything.
         */
        fun newInstance( type:String) =
            TodoTaskFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                }
            }
    }
}

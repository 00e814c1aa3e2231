package com.priratec.common.business.todu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.common.base.LiveEventBus as LiveBus
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.common.R
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.business.todu.adapter.NewTodoListAdapter
import com.priratec.common.business.todu.bean.request.TodoListRequest
import com.priratec.common.business.todu.bean.response.TodoListRsp
import com.priratec.common.business.todu.viewModel.TodoListViewModel
import com.priratec.common.databinding.FragmentTodoListBinding
import com.priratec.common.skin.CustomSkinCompatImageView
import com.priratec.common.utils.ToastUtil
import com.priratec.common.view.BottomSelectSignDialog
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class TodoListFragment : BaseListFragment<TodoListRsp, NewTodoListAdapter, FragmentTodoListBinding>() {


    /**
     * Assigned only in registerAdapter, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var todoListAdapter: NewTodoListAdapter

    private var recordId: String? = null
    private var taskId: String? = null
    private var estateType: String? = null

    private val mViewModel: TodoListViewModel by viewModel()

    /**
     * The type picker sets only "Task" or "Event", and loadPage sends a request only for those two
     * values; the adapter is kept in step through setTodoType.
     */
    private var type: String? = "Task"

    /**
     * Filter sent with every request; initViewEvent sets it to the first entry of the status
     * array.
     */
    private var status: String? = null

    /**
     * Holds the last successfully parsed page, replaced as a whole on each success.
     */
    var unitRsp: List<TodoListRsp> = mutableListOf()
    private var typeList: Array<String> = emptyArray()
    private var addTypeList: Array<String> = emptyArray()
    private var statusList: Array<String> = emptyArray()
    private lateinit var header: View
    override fun getContentView(): Int {
        return R.layout.fragment_todo_list
    }


    override fun registerAdapter(): NewTodoListAdapter {
        // The adapter is built with the type current at creation, which is "Task" by default.
        todoListAdapter = NewTodoListAdapter(type)
        return todoListAdapter
    }


    override fun initListener() {
        todoListAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as TodoListRsp
            val bundle = Bundle()
            bundle.putString("id", item.id)
            bundle.putString("todo_type", type)
            ARouterUtils.navigation("/todo/NewTodoDetailActivity", bundle)
        }
    }

    override fun initViewEvent() {
        // Each of these arrays must have at least one element, because index 0 is read below.
        statusList = resources.getStringArray(R.array.tab_todo_task_event)
        typeList = resources.getStringArray(R.array.todo_task_event)
        addTypeList = resources.getStringArray(R.array.todo_add_task_event)
        status = statusList[0]

        header = LayoutInflater.from(context).inflate(R.layout.header_task_list, null, false)
        todoListAdapter.addHeaderView(header)
        // Keeps the header with its filters visible even when the list is empty, so the filters
        // stay reachable.
        todoListAdapter.headerWithEmptyEnable = true

        header.findViewById<AppCompatTextView>(R.id.tv_type).text = typeList[0]
        header.findViewById<AppCompatTextView>(R.id.tv_status).text = statusList[0]
        header.findViewById<CustomSkinCompatImageView>(R.id.iv_add_type)
            .setSkinTintColor(R.color.main_color_1)

        header.findViewById<ConstraintLayout>(R.id.cl_all).setOnClickListener {
            showStatusPopup()
        }

        header.findViewById<ConstraintLayout>(R.id.cl_task).setOnClickListener {
            showTypePopup()
        }
        header.findViewById<ConstraintLayout>(R.id.cl_add_task).setOnClickListener {
            // The add screen always receives recordId, even when taskId is set, unlike loadPage.
            val bundle = Bundle()
            bundle.putString("todo_type", type)
            bundle.putString("todo_estate_type", estateType)
            bundle.putString("id", recordId)
            ARouterUtils.navigation("/todo/AddTaskActivity", bundle)
        }

        // Pull-to-refresh is turned off, so reloads come only from filter changes and bus events
        // through onRefresh.
        viewBinding.swipeRefreshLayoutMain.isEnabled = false
        // A field keeps its previous value when its key is absent; newInstance always supplies all
        // three keys.
        arguments?.getString("recordId")?.let {
            recordId = it
        }

        arguments?.getString("taskId")?.let {
            taskId = it
        }

        arguments?.getString("estateType")?.let {
            estateType = it
        }

        mViewModel.todoListRsp.observe(this, Observer {
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    // A success with null data or null dataobj leaves the page unchanged.
                    it.data?.dataobj?.let { dataobj ->
                        val toJson = Gson().toJson(dataobj)
                        val type = object :
                            TypeToken<MutableList<TodoListRsp>>() {}.type
                        unitRsp = Gson().fromJson(toJson, type)
                        setPageData(unitRsp.toMutableList())
                    }
                }
                DataState.STATE_NOT_CONNECT -> {
                    loadPageNoNetWork()
                }
                else -> {
                    // The toast appears only for a non-blank message while a context is attached,
                    // but the error page is shown either way.
                    if (!it.msg.isNullOrBlank()) {
                        context?.let { context ->
                            ToastUtil.showErrorUtil(
                                context, it.msg!!

                            )
                        }
                    }
                    loadPageError()
                }

            }
        })
        LiveBus.get()
            .with("todoRefresh")
            .observe(this, Observer<Any> {
                // The payload is cast to String. type is set before onRefresh so the reload
                // queries the new kind, and then the adapter is told to render it.
                type = it as String
                onRefresh()
                todoListAdapter.setTodoType(type!!)
            })
        LiveBus.get()
            .with(
                "refreshByNewPropertyId",
                String::class.java
            )?.observe(this, Observer {
                // Only stores the id and does not trigger a reload; loadPage uses it only when
                // taskId is null or empty.
                recordId = it
            })
    }


    /**
     * Shows a bottom dialog for choosing the status filter of the list.
     */
    private fun showStatusPopup() {
        activity?.supportFragmentManager?.also {
            // Passes the current status so the dialog can mark it; the callback position indexes
            // statusList.
            BottomSelectSignDialog(statusList, status) { position ->
                status = statusList[position]
                val view =
                    header.findViewById<AppCompatTextView>(R.id.tv_status) as AppCompatTextView
                view.text = statusList[position]
                onRefresh()
            }
                .show(
                    it,
                    "showBottomDialog"
                )
        }
    }

    /**
     * Shows a bottom dialog for switching between tasks and events.
     */
    private fun showTypePopup() {
        activity?.supportFragmentManager?.also {
            // Only a type equal to the task_type string preselects the task label; any other type
            // preselects event.
            val select1 = if (type == getString(R.string.task_type)) {
                getString(R.string.task)
            } else {
                getString(R.string.event)
            }
            if (!taskId.isNullOrEmpty()) {
            }
            BottomSelectSignDialog(typeList, select1) { position ->
                type =
                    if (typeList[position] == getString(R.string.task)) {
                        "Task"
                    } else {
                        "Event"
                    }
                // Here the adapter is updated before onRefresh, while the bus handler updates it
                // after; both assign type first.
                todoListAdapter.setTodoType(type!!)
                onRefresh()
            }
                .show(
                    it,
                    "showBottomDialog"
                )
        }
    }


    override fun loadPage(mCurrentPage: Int) {
        // taskId takes precedence. For example, taskId "" with recordId "R1" gives "R1", while
        // taskId "T9" gives "T9" whatever recordId holds.
        val realRecordId = if (taskId.isNullOrEmpty()) recordId else taskId
        // Both branches send the same request, 10 items per page sorted by start datetime
        // descending, and differ only in which view-model query runs. Any other type value sends
        // nothing.
        when (type) {
            "Task" -> mViewModel.queryMyToDo(
                TodoListRequest(
                    realRecordId,
                    null,
                    mCurrentPage,
                    10,
                    "Start_Datetime__c",
                    "Desc",
                    status,
                    type
                )
            )
            "Event" -> mViewModel.queryCalendarViewRecords(
                TodoListRequest(
                    realRecordId,
                    null,
                    mCurrentPage,
                    10,
                    "Start_Datetime__c",
                    "Desc",
                    status,
                    type
                )
            )
        }
    }


    companion object {
        /**
         * Stores the three ids in arguments, which initViewEvent later reads back into fields.
         */
        fun newInstance(recordId: String, taskId: String, estateType: String) =
            TodoListFragment().apply {
                arguments = Bundle().apply {
                    putString("recordId", recordId)
                    putString("taskId", taskId)
                    putString("estateType", estateType)
                }
            }
    }
}

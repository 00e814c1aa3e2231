/*
 * Builds a scheduled to-do task in one form and sends it to the view model for saving. The only
 * task object here, scheduleTask, is either a blank one with daily frequency and normal priority,
 * or the one the detail query returns when an "id" extra is given. Listeners write each edit into
 * scheduleTask as it happens, and saveTask copies the last few values over just before the save.
 * Query results arrive through the view model's live data observers, which fill the type and agent
 * lists, show picker dialogs, bind the loaded detail, or finish after a successful save.
 */
package com.priratec.todo

import android.app.DatePickerDialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.utils.ToastUtil
import com.priratec.common.view.BottomSelectSignDialog
import com.priratec.net.bean.base.DataState
import com.priratec.todo.adapter.AssignToAdapter
import com.priratec.todo.bean.request.ScheduleTaskRequest
import com.priratec.todo.bean.response.ScheduleTaskRsp
import com.priratec.todo.bean.response.ToDoAssignedAgentsR
import com.priratec.todo.databinding.ActivityCreateScheduleTaskBinding
import com.priratec.todo.model.CreateScheduleTaskViewModel
import com.priratec.util.TextUtil
import app.common.base.LiveEventBus
import app.common.base.SessionState
import app.ui.dialog.DatePickerFactory
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Reached by route path. The "isEdit" extra only picks the title, and the "id" extra decides
 * whether an existing task is loaded.
 */
@Route(path = "/todo/CreateScheduleTaskActivity")
class CreateScheduleTaskActivity : BaseActivity<ActivityCreateScheduleTaskBinding>() {
    /**
     * Text shown in the type field after a pick. It is written but never read back.
     */
    private var selectedTypeText: String? = null
    private var taskId: String? = null
    /**
     * Label preselected in the type dialog. showTypeDialog resets it to the first label on every
     * open, so the last pick is not kept.
     */
    private var selectedType: String? = null
    private var isEdit = false

    override fun getLayoutId(): Int = R.layout.activity_create_schedule_task
    private val viewModel: CreateScheduleTaskViewModel by viewModel()
    private val typeLabels = arrayListOf<String>()
    private val typeIds = arrayListOf<String>()
    private val agentNames = arrayListOf<String>()
    private val agentIds = arrayListOf<String>()
    /**
     * Row in assignedAgents that the next agent pick fills. It is set only in onTextSubmitted, and
     * it stays -1 until a search is submitted.
     */
    private var selectedAgentIndex = -1
    /**
     * Target count sent on save. It never goes below 1 through the +/- buttons, but typed text can
     * set any integer.
     */
    private var targetValue = 1
    private var assignAdapter = AssignToAdapter()
    /**
     * Backs the assignee list. Row 0 acts as the add row and is never removed, so the list is
     * never empty after initViews.
     */
    var assignedAgents: MutableList<ToDoAssignedAgentsR> = java.util.ArrayList<ToDoAssignedAgentsR>()
    private var scheduleTask = ScheduleTaskRsp()

    override fun initViews() {
        // Asks for the category picklist. The results fill typeLabels and typeIds in the
        // pickListData observer.
        viewModel.queryScheduleTaskType(this, "TaskTarget_Category__c")
        // Seeds one empty row, so that position 0 exists for the add/remove click rule.
        val toDoAssignedAgentsR = ToDoAssignedAgentsR()
        assignedAgents.add(toDoAssignedAgentsR)
        assignAdapter.setNewInstance(assignedAgents)
        viewDataBinding.rvAssign.adapter = assignAdapter
    }

    override fun initData() {
        // Appends each entry's label and id only when valueC is non-null. This keeps typeLabels[i]
        // and typeIds[i] describing the same entry. The lists are not cleared first, so a second
        // emission appends again.
        viewModel.pickListData.observe(this, Observer {
            it.forEach { item ->
                item.valueC?.let { set ->
                    typeLabels.add(set)
                    typeIds.add(item.id)
                }
            }
        })

        viewModel.agentSearchResult.observe(this, Observer {
            dismissLoading()
            // Rebuilds both agent lists and keeps only results that have both a name and an id, so
            // index i matches in both lists. The dialog opens even when no result qualifies.
            it.data?.dataobj?.let { data ->
                agentNames.clear()
                agentIds.clear()
                if (data.isNotEmpty()) {
                    data.forEach { item ->
                        item.name?.let { name ->
                            item.id?.let { id ->
                                agentNames.add(name)
                                agentIds.add(id)
                            }
                        }
                    }
                }
                showAgentDialog()
            }
        })
        viewModel.saveResult.observe(this, Observer {
            when(it.dataState){
                DataState.STATE_SUCCESS -> {
                    dismissLoading()
                    // Tells listeners on the "scheduleRefresh" channel to reload before this
                    // screen closes.
                    LiveEventBus.get().with("scheduleRefresh", Boolean::class.java)?.postValue(true)
                    finish()
                }
                else -> {
                    // Loading is dismissed and an error shown only when a non-blank message comes
                    // back; otherwise the loading state is left as it is.
                    it.msg?.let {
                        if(!it.isNullOrBlank()){
                            dismissLoading()
                            ToastUtil.showErrorUtil(this@CreateScheduleTaskActivity, it)
                        }
                    }
                }
            }
        })
        viewModel.configDetail.observe(this, Observer {
            dismissLoading()
            // Replaces the defaults with the first returned record. With no record, the default
            // task is bound instead.
            it.data?.dataobj?.firstOrNull()?.let { rsp -> scheduleTask = rsp }
            bindDetail(scheduleTask)
        })
    }

    override fun initListeners() {
        viewDataBinding.etTitle.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Also runs when bindDetail calls setText, so a loaded title is kept in
                // scheduleTask without extra code.
                scheduleTask.ToDo_Title__c = s.toString()
            }

        })

        viewDataBinding.typeSelectLayout.setOnClickListener {
            showTypeDialog()
        }

        // The first row adds a new assignee row, any other row removes itself
        assignAdapter
            .setOnItemChildClickListener { adapter, view, position ->
                val toDoAssignedAgentsR = ToDoAssignedAgentsR()
                if(position == 0){
                    assignedAgents.add(toDoAssignedAgentsR)
                }else{
                    assignedAgents.removeAt(position)
                }
                adapter.notifyDataSetChanged()
            }
        assignAdapter.listener = (object:AssignToAdapter.AssignEditListener{
            override fun onTextSubmitted(s: String, position:Int) {
                // Remembers which row the search came from, so showAgentDialog writes the chosen
                // agent into that row.
                selectedAgentIndex = position
                showLoading()
                viewModel.queryAssignSearch(s)
            }
        })

        viewDataBinding.endDateLayout.setOnClickListener {
            val pickerFactory: DatePickerFactory = DatePickerFactory(this, DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                val date: String =
                    String.format("%s-%s-%s", year, TextUtil.addPrecedingZero(month + 1), TextUtil.addPrecedingZero(dayOfMonth))
                viewDataBinding.tvEndDateValue.text = date
                scheduleTask.ToDo_Config_Enddate__c =  String.format("%s-%s-%s", year, TextUtil.addPrecedingZero(month + 1), TextUtil.addPrecedingZero(dayOfMonth))
            })
            // Opens the picker at the date already shown, which is empty until a date is picked or
            // loaded.
            pickerFactory.createDialogFromString(viewDataBinding.tvEndDateValue.text.toString()).show()
        }
        viewDataBinding.dailyLayout.setOnClickListener {
            viewDataBinding.cbDaily.isChecked = true
            viewDataBinding.cbWeekly.isChecked = false
            viewDataBinding.cbMonthly.isChecked = false
            // Frequency and priority are stored as the localized string texts. bindDetail matches
            // these same texts to tick the checkboxes, so both places must use the same resources.
            scheduleTask.ToDo_Frequency__c = getString(R.string.daily)
        }
        viewDataBinding.weeklyLayout.setOnClickListener {
            viewDataBinding.cbDaily.isChecked = false
            viewDataBinding.cbWeekly.isChecked = true
            viewDataBinding.cbMonthly.isChecked = false
            scheduleTask.ToDo_Frequency__c = getString(R.string.weekly)
        }
        viewDataBinding.monthlyLayout.setOnClickListener {
            viewDataBinding.cbDaily.isChecked = false
            viewDataBinding.cbWeekly.isChecked = false
            viewDataBinding.cbMonthly.isChecked = true
            scheduleTask.ToDo_Frequency__c = getString(R.string.monthly)
        }
        viewDataBinding.lowPriLayout.setOnClickListener {
            viewDataBinding.cbLow.isChecked = true
            viewDataBinding.cbNormal.isChecked = false
            viewDataBinding.cbHigh.isChecked = false
            scheduleTask.ToDo_Priority__c = getString(R.string.low)
        }
        viewDataBinding.normalPriLayout.setOnClickListener {
            viewDataBinding.cbLow.isChecked = false
            viewDataBinding.cbNormal.isChecked = true
            viewDataBinding.cbHigh.isChecked = false
            scheduleTask.ToDo_Priority__c = getString(R.string.normal)
        }
        viewDataBinding.highPriLayout.setOnClickListener {
            viewDataBinding.cbLow.isChecked = false
            viewDataBinding.cbNormal.isChecked = false
            viewDataBinding.cbHigh.isChecked = true
            scheduleTask.ToDo_Priority__c = getString(R.string.high)
        }

        viewDataBinding.etTarget.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Blank or non-numeric text leaves targetValue unchanged. For example, typing
                // "abc" keeps the previous count, and that count is what saveTask sends.
                if(s.toString().isNotBlank()){
                    s.toString().toIntOrNull()?.let { targetValue = it }
                }
            }

        })
        viewDataBinding.subtractLabel.setOnClickListener {
            // An empty field restarts the count at 1. Otherwise the count goes down but stops at
            // 1, for example 3 becomes 2 and 1 stays 1.
            if (viewDataBinding.etTarget.text.toString().isEmpty()){
                targetValue = 1
            }else{
                if (targetValue > 1) {
                    targetValue -= 1
                }
            }
            // setText triggers the target watcher, which parses the same number back into
            // targetValue.
            viewDataBinding.etTarget.setText(targetValue.toString())
        }
        viewDataBinding.addLabel.setOnClickListener {
            // An empty field restarts the count at 1 instead of adding to the old value.
            if (viewDataBinding.etTarget.text.toString().isEmpty()){
                targetValue = 1
            }else{
                targetValue += 1
            }
            viewDataBinding.etTarget.setText(targetValue.toString())
        }
    }

    override fun initBeforeViews() {
        setRightText(getString(R.string.lb_save)) {
            saveTask()
        }
        // Agents cannot assign tasks, so the section is hidden. saveTask then falls back to the
        // logged-in user's id.
        if (SessionState.rolesParm.roleName() == "Agent") {
            viewDataBinding.clAssignTo.visibility = View.GONE
        } else {
            viewDataBinding.clAssignTo.visibility = View.VISIBLE
        }
        taskId = intent.getStringExtra("id")
        isEdit = intent.getBooleanExtra("isEdit",false)
        // Defaults for a new task. A loaded record replaces the whole object, so its own values
        // win.
        scheduleTask.ToDo_Frequency__c = getString(R.string.daily)
        scheduleTask.ToDo_Priority__c = getString(R.string.normal)
        if(taskId != null){
            showLoading()
            val scheduleTaskRequest = ScheduleTaskRequest(taskId)
            viewModel.queryToDoConfigDetail(scheduleTaskRequest)
        }
        if(isEdit){
            setTitleText(getString(R.string.edit_scheduled_task))
        }else{
            setTitleText(getString(R.string.create_scheduled_task))
        }
    }

    private fun showAgentDialog(){
        // Preselects the first result; an empty string is used when there are none.
        val selected = if(agentNames.isNotEmpty()) agentNames[0] else ""

        val agents = agentNames.toTypedArray()
        BottomSelectSignDialog(agents, selected) { position ->
            assignedAgents[selectedAgentIndex].Name = agentNames[position]
            assignedAgents[selectedAgentIndex].Id = agentIds[position]
            assignAdapter.notifyDataSetChanged()
        }
            .show(supportFragmentManager, "showBottomDialog")
    }

    private fun showTypeDialog() {
        if(typeLabels.isNotEmpty()){
            selectedType = typeLabels[0]
        }
        val types = typeLabels.toTypedArray()
        BottomSelectSignDialog(types, selectedType) { position ->
            selectedTypeText = typeLabels[position]
            selectedType = typeLabels[position]
            viewDataBinding.tvType.text = selectedTypeText
            // Stores the id at the same index as the chosen label, not the label text itself.
            scheduleTask.ToDo_Catergory__c = typeIds[position]
        }
            .show(supportFragmentManager, "showBottomDialog")
    }
    /**
     * Fills the form from a loaded task. A frequency or priority text that matches no string
     * resource leaves all its checkboxes unchanged.
     */
    private fun bindDetail(detail:ScheduleTaskRsp){
        viewDataBinding.etTitle.setText(detail.ToDo_Title__c)
        viewDataBinding.tvEndDateValue.text = detail.ToDo_Config_Enddate__c
        when(detail.ToDo_Frequency__c){
            getString(R.string.daily) -> {
                viewDataBinding.cbDaily.isChecked = true
                viewDataBinding.cbWeekly.isChecked = false
                viewDataBinding.cbMonthly.isChecked = false
            }
            getString(R.string.weekly) -> {
                viewDataBinding.cbDaily.isChecked = false
                viewDataBinding.cbWeekly.isChecked = true
                viewDataBinding.cbMonthly.isChecked = false
            }
            getString(R.string.monthly) -> {
                viewDataBinding.cbDaily.isChecked = false
                viewDataBinding.cbWeekly.isChecked = false
                viewDataBinding.cbMonthly.isChecked = true
            }
        }
        when(detail.ToDo_Priority__c){
            getString(R.string.low) -> {
                viewDataBinding.cbLow.isChecked = true
                viewDataBinding.cbNormal.isChecked = false
                viewDataBinding.cbHigh.isChecked = false
            }
            getString(R.string.normal) -> {
                viewDataBinding.cbLow.isChecked = false
                viewDataBinding.cbNormal.isChecked = true
                viewDataBinding.cbHigh.isChecked = false
            }
            getString(R.string.high) -> {
                viewDataBinding.cbLow.isChecked = false
                viewDataBinding.cbNormal.isChecked = false
                viewDataBinding.cbHigh.isChecked = true
            }
        }
        viewDataBinding.tvType.text = detail.ToDo_Catergory__r?.Value__c
        // Goes through the target watcher, so targetValue picks up the loaded number when it
        // parses as an integer.
        viewDataBinding.etTarget.setText(detail.ToDo_Target__c)
        // A null agent list keeps the current rows, so an add row is still present.
        detail.ToDo_Assigned_Agents__r?.let {
            assignedAgents.clear()
            assignedAgents.addAll(it)
        }
        assignAdapter.notifyDataSetChanged()
        viewDataBinding.etDesc.setText(detail.ToDo_Description__c)
    }
    /**
     * Checks title, end date and assignee in that order and stops at the first one missing, with
     * an error toast.
     */
    private fun saveTask(){
        // Reads the field rather than scheduleTask, though the title watcher keeps the two the
        // same.
        if(viewDataBinding.etTitle.text.toString().isEmpty()){
            val msg = getString(R.string.title_tips)
            ToastUtil.showErrorUtil(this@CreateScheduleTaskActivity, msg)
            return
        }
        if(viewDataBinding.tvEndDateValue.text.isEmpty()){
            val msg = getString(R.string.end_date_tips)
            ToastUtil.showErrorUtil(this@CreateScheduleTaskActivity, msg)
            return
        }
        scheduleTask.ToDo_Target__c = targetValue.toString()
        // Assigned agent ids are sent joined by ';'
        var ids: String? = null
        // Skips rows with a blank id, such as the empty add row. For example, ids "a", blank and
        // "b" give "a;b".
        if (assignedAgents.isNotEmpty()) {
            assignedAgents.forEach {
                if (it.Id.isNullOrBlank()) return@forEach
                ids = if (ids == null) {
                    it.Id
                } else {
                    "$ids;${it.Id}"
                }
            }
        }
        // An agent has no assign-to section, so a task with no assignee picked is the agent's own.
        if (ids.isNullOrBlank() && SessionState.rolesParm.roleName() == "Agent") {
            ids = SessionState.loginResp?.userInfo?.id
        }
        // This runs after the Agent fallback, so it fails only when no row has an id and either
        // the user is not an Agent or the session has no user id.
        if (ids.isNullOrBlank()) {
            val msg = getString(R.string.assign_to_tips)
            ToastUtil.showErrorUtil(this@CreateScheduleTaskActivity, msg)
            return
        }
        ids?.let {
            scheduleTask.ToDo_Assigned_Agents__c = it
        }

        // The description has no watcher, so it is read from its field only here.
        scheduleTask.ToDo_Description__c = viewDataBinding.etDesc.text.toString()
        showLoading()
        viewModel.saveToDoConfig(scheduleTask)
    }
}

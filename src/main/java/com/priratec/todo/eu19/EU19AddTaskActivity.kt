package com.priratec.todo.eu19

import android.app.DatePickerDialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.DatePicker

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.PropertyDetailRsp
import com.priratec.common.bean.PropertyUnitDetailRsp
import com.priratec.common.business.listing.bean.response.AgentSearchResp
import com.priratec.common.business.todu.eu19.EU19TodoListRsp
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.time.DatePickDialog
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.todo.R
import com.priratec.todo.bean.request.ScheduleTaskRequest
import com.priratec.todo.databinding.ActivityAddTaskBinding
import com.priratec.todo.model.AddTaskViewModel
import com.priratec.util.DateFormatUtil
import com.priratec.util.DateUtil
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil

import app.listing.filter.CompanyData
import app.common.base.LiveEventBus as LiveDataBus
import app.common.base.SessionState
import app.ui.dialog.DatePickerFactory
import lib.wheel.date.picker.DateSelectListener

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.util.Date

@Route(path = "/todo/eu19/EU19AddTaskActivity")
class EU19AddTaskActivity : BaseActivity<ActivityAddTaskBinding>() {

    // label of the currently selected "related to what" type
    var taskType: String? = null
    var todoType: String? = null
    /**
     * Comes from the "id" extra. It is the record id for the detail query in edit mode and also
     * for the unit or property lookup when estateType is set.
     */
    private var todoId: String? = null
    private var estateType: String? = null
    private var isEdit = false
    /**
     * Set to true only when the loaded record was neither owned by nor delegated by the logged-in
     * user.
     */
    private var readOnly: Boolean = false
    private val viewModel: AddTaskViewModel by viewModel()

    /**
     * The record being built and later sent. The edit-mode detail observer replaces this whole
     * object, so the defaults set in initBeforeViews are lost once a record arrives.
     */
    var todo = EU19TodoListRsp()
    /**
     * Maps contact role ids to their labels for toSearchItems. An id with no matching row is shown
     * raw.
     */
    private val contactRoleRows = arrayListOf<DefaultFilterRow>()
    /**
     * Either "Contact" or "Lead". It chooses the object type for the who search and is set by the
     * two who-type rows and by bindTodo.
     */
    var whoType: String = "Contact"
    /**
     * Loaded from R.array.what_type. Its first entry is the initial taskType.
     */
    var whatTypes: Array<String> = arrayOf()
    /**
     * Set to false while the all-day switch is on. Event date taps then open a date-only picker
     * instead of the date-time dialog.
     */
    private var timeSelectable = true
    /**
     * Filled by the picklist observer in initData. Each emission appends rows and nothing clears
     * the list, so a repeated emission would add duplicate rows.
     */
    val taskNameTypes = arrayListOf<DefaultFilterRow>()
    val eventNameTypes = arrayListOf<DefaultFilterRow>()

    override fun getLayoutId(): Int {
        return R.layout.activity_add_task
    }

    /**
     * Asks for two picklists by "object,field" key. The observer in initData matches these exact
     * strings, so the keys must stay in sync in both places.
     */
    override fun initViews() {
        viewModel.queryMetaPickListFromDB(
            this, arrayOf(
                "Task,Task_Name_Type__c",//Task
                "Task,Event_Name_Type__c"//Event
            )
        )
    }

    /**
     * Turns search responses into CompanyData rows. Entries without a name or id are dropped
     * first, which keeps the later !! on id and name from throwing.
     */
    fun toSearchItems(arr: Array<AgentSearchResp>): List<CompanyData> {
        return arr.filter { it.name != null && it.id != null }.map { resp ->
            // contact role ids are joined by ";" and shown by their picklist label
            val roles: String
            // A null role string is shown as "-". Each id in a ";"-separated string is replaced by
            // its label. For example, "a;b" with a row mapping "a" to "Alpha" builds "Alpha;b;"
            // and is trimmed to "Alpha;b".
            if (resp.contactRolesC == null) {
                roles = "-"
            } else {
                var joined = ""
                resp.contactRolesC!!.split(";").forEach { role ->
                    var label: String? = role
                    contactRoleRows.forEach { row ->
                        if (row.id == role) {
                            label = row.label
                        }
                    }
                    joined = joined + label + ";"
                }
                // Removes the trailing ";". An empty role string splits into one empty element and
                // gives ";", which has length 1 and is left unchanged.
                if (joined.length > 1) {
                    joined = joined.substring(0, joined.lastIndex)
                }
                roles = joined
            }
            // The two branches differ only in the sixth argument: commercial listings show
            // fullNameC, all other types show title. A missing record type or phone becomes "-".
            if (taskType == getString(R.string.task_type_commercial_listing)) {
                CompanyData(
                    resp.id!!,
                    resp.name!!,
                    resp.RecordType?.Name ?: "-",
                    resp.phone ?: "-",
                    roles,
                    resp.fullNameC,
                    resp.Status,
                    resp.Type,
                    resp.StartDate,
                    resp.EndDate
                )
            } else {
                CompanyData(
                    resp.id!!,
                    resp.name!!,
                    resp.RecordType?.Name ?: "-",
                    resp.phone ?: "-",
                    roles,
                    resp.title,
                    resp.Status,
                    resp.Type,
                    resp.StartDate,
                    resp.EndDate
                )
            }
        }
    }

    override fun initData() {
        viewModel.metaPickListLiveData.observe(
            this@EU19AddTaskActivity,
            object : Observer<Array<MetaPickListData>> {
                override fun onChanged(arr: Array<MetaPickListData>) {
                    arr.forEach { metaPickListData ->
                        val filterRow = metaPickListData.toDefaultFilterRow()
                        when(metaPickListData.key){
                            "Task,Task_Name_Type__c" ->{
                                filterRow?.let {
                                    taskNameTypes.add(filterRow)
                                }
                            }

                            "Task,Event_Name_Type__c"  ->{
                                filterRow?.let {
                                    eventNameTypes.add(filterRow)
                                }
                            }
                        }
                    }
                }
            })
        // Results of the owner, who and what searches are handled by separate observer classes
        // that receive this activity.
        viewModel.assignAgentResults.observe(this, OwnerSearchObserver(this))
        viewModel.whoSearchResults.observe(this, WhoSearchObserver(this))
        viewModel.whatSearchResults.observe(this, WhatSearchObserver(this))
        viewModel.saveToDoResult.observe(
            this@EU19AddTaskActivity,
            object : Observer<BaseResp<String>> {
                override fun onChanged(resp: BaseResp<String>) {
                    dismissLoading()
                    if (resp.dataState == DataState.STATE_SUCCESS) {
                        LiveDataBus.get().with("todoRefresh", String::class.java)
                            ?.postValue(todoType)
                        this@EU19AddTaskActivity.finish()
                    } else {
                        resp.msg?.let {
                            ToastUtil.showErrorUtil(this@EU19AddTaskActivity, it)
                        }
                    }
                }

            })
        //详情数据接受
        viewModel.eu19ToDoDetails.observe(
            this@EU19AddTaskActivity,
            object : Observer<BaseResp<Array<EU19TodoListRsp>>> {
                // Edit-mode detail response. Only after the ownership check does bindTodo copy the
                // record into the form.
                override fun onChanged(resp: BaseResp<Array<EU19TodoListRsp>>) {
                    dismissLoading()
                    if (resp.dataState == DataState.STATE_SUCCESS) {
                        // Only the first record of the detail response is used. An empty or
                        // missing array returns without filling the form.
                        todo = resp.data?.dataobj?.firstOrNull() ?: return
                        // An assigner that differs from the owner marks a record that belongs to
                        // someone else. If the logged-in user is that assigner, it stays editable
                        // because the user delegated it.
                        if (todo.assigner__c != todo.ownerId) {//别人的日程
                            if (todo.assigner__c == SessionState.loginResp?.userInfo?.id) {
                                // 自己委派别人的，可以编辑

                            } else {
                                // The locked path disables the title, the dates, the priority rows
                                // and the description, greys their backgrounds and hides
                                // assign-to. The status rows, the related searches and the all-day
                                // switch are not changed here.
                                readOnly = true
                                viewDataBinding.etTitle.setEnabled(false)
                                viewDataBinding.etTitle.background = ContextCompat.getDrawable(this@EU19AddTaskActivity, R.color.background_color_3)
                                viewDataBinding.tvStartDateValue.setClickable(false)
                                viewDataBinding.tvEndDateValue.setClickable(false)
                                viewDataBinding.tvStartDateValue.background = ContextCompat.getDrawable(this@EU19AddTaskActivity, R.color.background_color_3)
                                viewDataBinding.tvEndDateValue.background = ContextCompat.getDrawable(this@EU19AddTaskActivity, R.color.background_color_3)
                                viewDataBinding.clLow.setClickable(false)
                                viewDataBinding.clNormal.setClickable(false)
                                viewDataBinding.clHigh.setClickable(false)
                                viewDataBinding.clPrioritySelect.background = ContextCompat.getDrawable(this@EU19AddTaskActivity, R.color.background_color_3)
                                viewDataBinding.clAssignTo.setVisibility(View.GONE)
                                viewDataBinding.etDesc.setEnabled(false)
                                viewDataBinding.etDesc.background = ContextCompat.getDrawable(this@EU19AddTaskActivity, R.color.background_color_3)
                            }
                        }
                        bindTodo()
                    } else if (!StringUtil.isEmpty(resp.msg)) {
                        ToastUtil.showErrorUtil(
                            this@EU19AddTaskActivity,
                            resp.msg!!
                        )
                    }
                }
            })
        // Property-linked entry: only the first property returned is used. Its id becomes whatId
        // and its name fills the related-to-what field. The who-type and what-type controls are
        // greyed out and made non-clickable, and Contact is ticked. The whoType field itself is
        // not written here.
        viewModel.propertyDetails.observe(
            this@EU19AddTaskActivity,
            object : Observer<BaseResp<Array<PropertyDetailRsp>>> {
                override fun onChanged(resp: BaseResp<Array<PropertyDetailRsp>>) {
                    dismissLoading()
                    if (resp.dataState == DataState.STATE_SUCCESS) {
                        resp.data?.dataobj?.firstOrNull()?.let {
                            // Sets the id that will be saved. The text watcher on
                            // etRelatedToWhatSearch resets it to "" only when the text becomes
                            // empty, so setting the name text afterwards does not clear it.
                            todo.whatId = it.Id
                            viewDataBinding.etRelatedToWhatSearch.setText(it.Name)
                            viewDataBinding.clContact.setClickable(false)
                            viewDataBinding.clLead.setClickable(false)
                            viewDataBinding.clWhoType.background =
                                ContextCompat.getDrawable(this@EU19AddTaskActivity, R.color.background_color_3)
                            viewDataBinding.clWhoTypeSelect.background =
                                ContextCompat.getDrawable(this@EU19AddTaskActivity, R.color.background_color_3)
                            viewDataBinding.tvWhatTypeValue.text = getString(R.string.task_type_property)
                            viewDataBinding.rlWhatType.background = ContextCompat.getDrawable(this@EU19AddTaskActivity, R.color.background_color_3)
                            viewDataBinding.clRelatedToWhat.background =
                                ContextCompat.getDrawable(this@EU19AddTaskActivity, R.color.background_color_3)
                            viewDataBinding.etRelatedToWhatSearch.background =
                                ContextCompat.getDrawable(this@EU19AddTaskActivity, R.color.background_color_3)
                            viewDataBinding.btRelatedToWhatSearch.setEnabled(false)
                            viewDataBinding.etRelatedToWhatSearch.setEnabled(false)
                            viewDataBinding.rlWhatType.setClickable(false)
                            viewDataBinding.cbContact.isChecked = true
                            viewDataBinding.cbLead.isChecked = false
                        }
                    } else {
                        resp.msg?.also {
                            ToastUtil.showErrorUtil(
                                this@EU19AddTaskActivity,
                                it
                            )
                        }
                    }
                }

            })
        // Same prefill and lock as the property observer, but for a "Single Dwelling" entry. Here
        // the property comes from the unit response's propertyData rather than from the first
        // element of an array.
        viewModel.unitDetail.observe(
            this@EU19AddTaskActivity,
            object : Observer<BaseResp<PropertyUnitDetailRsp>> {
                override fun onChanged(resp: BaseResp<PropertyUnitDetailRsp>) {
                    dismissLoading()
                    if (resp.dataState == DataState.STATE_SUCCESS) {
                        resp.data?.dataobj?.propertyData?.let {
                            viewDataBinding.etRelatedToWhatSearch.setText(it.Name)
                            todo.whatId = it.Id
                            viewDataBinding.clContact.setClickable(false)
                            viewDataBinding.clLead.setClickable(false)
                            viewDataBinding.clWhoType.background =
                                ContextCompat.getDrawable(this@EU19AddTaskActivity, R.color.background_color_3)
                            viewDataBinding.clWhoTypeSelect.background =
                                ContextCompat.getDrawable(this@EU19AddTaskActivity, R.color.background_color_3)
                            viewDataBinding.rlWhatType.background = ContextCompat.getDrawable(this@EU19AddTaskActivity, R.color.background_color_3)
                            viewDataBinding.clRelatedToWhat.background =
                                ContextCompat.getDrawable(this@EU19AddTaskActivity, R.color.background_color_3)
                            viewDataBinding.etRelatedToWhatSearch.background =
                                ContextCompat.getDrawable(this@EU19AddTaskActivity, R.color.background_color_3)
                            viewDataBinding.btRelatedToWhatSearch.setEnabled(false)
                            viewDataBinding.etRelatedToWhatSearch.setEnabled(false)
                            viewDataBinding.rlWhatType.setClickable(false)
                            viewDataBinding.tvWhatTypeValue.text = getString(R.string.task_type_property)
                            viewDataBinding.cbContact.isChecked = true
                            viewDataBinding.cbLead.isChecked = false
                        }
                    } else {
                        resp.msg?.also {
                            ToastUtil.showErrorUtil(
                                this@EU19AddTaskActivity,
                                it
                            )
                        }
                    }
                }
            })
    }

    override fun initListeners() {
        viewDataBinding.tvNameTypeSelect.setOnClickListener(NameTypeClickListener(this))
        // The assign-to search sends the raw text, which may be empty, and shows loading until
        // OwnerSearchObserver handles the result.
        viewDataBinding.btAssignSearch.setOnClickListener(//搜索
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val name = viewDataBinding.etAssignSearch.text.toString()
                    showLoading()
                    viewModel.queryAssignSearch(name)
                }
            })

        viewDataBinding.btRelatedToWhatSearch.setOnClickListener( //查询
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val name = viewDataBinding.etRelatedToWhatSearch.text.toString()
                    // Maps the selected what-type label to the object name used by the search.
                    // "Listing__c" is the starting value, so a taskType that matches no label,
                    // including null, searches listings.
                    var object1: String = "Listing__c"
                    when {
                        taskType == getString(R.string.task_type_listing) -> {
                            object1 = "Listing__c"
                        }
                        taskType == getString(R.string.task_type_opportunity) -> {
                            object1 = "Opportunity"
                        }
                        taskType == getString(R.string.task_type_property) -> {
                            object1 = "Property__c"
                        }
                        taskType == getString(R.string.task_type_campaign) -> {
                            object1 = "Campaign"

                        }
                        taskType == getString(R.string.task_type_commercial_listing) -> {
                            object1 = "Commercial_Listing__c"
                        }
                    }
                    showLoading()
                    viewModel.queryRelatedToWhatSearch(object1, name)
                }
            })

        // Choosing Contact shows the what-type and related-to-what rows again. Choosing Lead hides
        // them.
        viewDataBinding.clContact.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                viewDataBinding.clWhatType.setVisibility(View.VISIBLE)
                viewDataBinding.clRelatedToWhat.setVisibility(View.VISIBLE)
                viewDataBinding.cbContact.isChecked = true
                viewDataBinding.cbLead.isChecked = false
                whoType = "Contact"
            }
        })
        viewDataBinding.clLead.setOnClickListener(object : View.OnClickListener {//点击潜在客户
            override fun onClick(v: View?) {
                viewDataBinding.clWhatType.visibility = View.GONE
                viewDataBinding.clRelatedToWhat.setVisibility(View.GONE)
                viewDataBinding.cbContact.isChecked = false
                viewDataBinding.cbLead.isChecked = true
                whoType = "Lead"
            }
        })
        // Two picking modes. An all-day event uses a date-only picker that stores midnight of the
        // chosen day. Anything else uses a date-time dialog. In both modes the new end is cleared
        // again if it falls before a known start.
        viewDataBinding.tvEndDateValue.setOnClickListener(object : View.OnClickListener {// 选择时间end_Date /End Date/ Time
            override fun onClick(v: View?) {
                // timeSelectable is false only after the all-day switch was turned on, so tasks
                // never reach this branch through the switch.
                if (todoType?.startsWith("Event") == true && !timeSelectable) {//Event
                    val pickerDialog = DatePickerFactory(
                        this@EU19AddTaskActivity, object : DatePickerDialog.OnDateSetListener {
                            override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                                // DatePickerDialog months are zero-based, hence month + 1. The
                                // "yyyy-MM-dd" text is parsed and its epoch milliseconds are kept
                                // as a string.
                                todo.endDateTime = (DateUtil.getDateByFormat(
                                    String.format(
                                        "%s-%s-%s", year,
                                        TextUtil.addPrecedingZero(month + 1),
                                        TextUtil.addPrecedingZero(dayOfMonth)
                                    ), DateUtil.dateFormatYMD
                                )?.time).toString()
                                viewDataBinding.tvEndDateValue.text = String.format(
                                    "%s-%s-%s", year,
                                    TextUtil.addPrecedingZero(month + 1),
                                    TextUtil.addPrecedingZero(dayOfMonth)
                                )
                                if (todo.startDateTime.isNullOrBlank().not()) {
                                    // Both values are epoch-millisecond strings, compared as
                                    // doubles. An end earlier than the start blanks the shown end
                                    // date and endDateTime.
                                    if (todo.endDateTime!!.toDouble() < todo.startDateTime!!.toDouble()) {
                                        // Clears both the shown end date and endDateTime together,
                                        // so the blank-text check in validateAndSave catches the
                                        // missing value.
                                        viewDataBinding.tvEndDateValue.text = null
                                        viewDataBinding.tvEndDateValue.text = ""
                                        todo.endDateTime = null
                                    } else {
                                        viewDataBinding.tvEndDateValue.text = String.format(
                                            "%s-%s-%s", year,
                                            TextUtil.addPrecedingZero(month + 1),
                                            TextUtil.addPrecedingZero(dayOfMonth)
                                        )
                                    }
                                } else {
                                    viewDataBinding.tvEndDateValue.text = String.format(
                                        "%s-%s-%s", year,
                                        TextUtil.addPrecedingZero(month + 1),
                                        TextUtil.addPrecedingZero(dayOfMonth)
                                    )
                                }
                            }
                        })
                    // The picker opens on the date currently shown in the end field.
                    pickerDialog.createDialogFromString(viewDataBinding.tvEndDateValue.text.toString()).show()
                } else {

                    val dataTimeDialog = DatePickDialog()
                    dataTimeDialog.setConfirmListener(object : DateSelectListener {
                        override fun onDateSelected(date: Date) {
                            // Events store the end in endDateTime and tasks store it in
                            // end_DateTime__c. Both hold the transToTimeStamp result of the
                            // "yyyy-MM-dd HH:mm:ss" text.
                            if (todoType?.startsWith("Event") == true) {
                                todo.endDateTime = DateUtil.getStringByFormat(
                                    date,
                                    "yyyy-MM-dd HH:mm:ss"
                                )?.let { DateFormatUtil.transToTimeStamp(it).toString() }
                                viewDataBinding.tvEndDateValue.text = DateUtil.getStringByFormat(
                                    date,
                                    "yyyy-MM-dd HH:mm:ss"
                                )
                                if (todo.startDateTime.isNullOrBlank().not()) {
                                    if (todo.endDateTime!!.toDouble() < todo.startDateTime!!.toDouble()) {
                                        viewDataBinding.tvEndDateValue.text = ""
                                        todo.endDateTime = null
                                    } else {
                                        viewDataBinding.tvEndDateValue.text = DateUtil.getStringByFormat(
                                            date,
                                            "yyyy-MM-dd HH:mm:ss"
                                        )
                                    }
                                } else {
                                    viewDataBinding.tvEndDateValue.text = DateUtil.getStringByFormat(
                                        date,
                                        "yyyy-MM-dd HH:mm:ss"
                                    )
                                }
                            } else {
                                todo.end_DateTime__c = DateUtil.getStringByFormat(
                                    date,
                                    "yyyy-MM-dd HH:mm:ss"
                                )?.let { DateFormatUtil.transToTimeStamp(it).toString() }
                                viewDataBinding.tvEndDateValue.text = DateUtil.getStringByFormat(
                                    date,
                                    "yyyy-MM-dd HH:mm:ss"
                                )
                                // A task's new end is compared with start_DateTime__c only when a
                                // start exists. If it is earlier, the end text and field are
                                // blanked.
                                if (todo.start_DateTime__c.isNullOrBlank().not()) {
                                    if (todo.end_DateTime__c!!.toDouble() < todo.start_DateTime__c!!.toDouble()) {
                                        viewDataBinding.tvEndDateValue.text = ""
                                        todo.end_DateTime__c = null
                                    } else {
                                        viewDataBinding.tvEndDateValue.text = DateUtil.getStringByFormat(
                                            date,
                                            "yyyy-MM-dd HH:mm:ss"
                                        )
                                    }
                                } else {
                                    viewDataBinding.tvEndDateValue.text = DateUtil.getStringByFormat(
                                        date,
                                        "yyyy-MM-dd HH:mm:ss"
                                    )
                                }
                            }
                        }
                    })
                    dataTimeDialog.show(this@EU19AddTaskActivity.supportFragmentManager, "showDataTimeDialog")
                }

            }
        })
        // Mirrors the end-date handler. When an end already exists and the new start is later than
        // it, the start is blanked instead, so an end is never overwritten by a start pick.
        viewDataBinding.tvStartDateValue.setOnClickListener(object : View.OnClickListener {//Date / Start Date/Time
            override fun onClick(v: View?) {

                if (todoType?.startsWith("Event") == true && !timeSelectable) {//Event
                    val pickerDialog = DatePickerFactory(
                        this@EU19AddTaskActivity, object : DatePickerDialog.OnDateSetListener {
                            override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                                todo.startDateTime = (DateUtil.getDateByFormat(
                                    String.format(
                                        "%s-%s-%s",
                                        year,
                                        TextUtil.addPrecedingZero(month + 1),
                                        TextUtil.addPrecedingZero(dayOfMonth)
                                    ), DateUtil.dateFormatYMD
                                )?.time).toString()
                                viewDataBinding.tvStartDateValue.text = String.format(
                                    "%s-%s-%s",
                                    year,
                                    TextUtil.addPrecedingZero(month + 1),
                                    TextUtil.addPrecedingZero(dayOfMonth)
                                )
                                // The start is checked against the event's stored end. If it is
                                // after the end, both the start text and startDateTime are
                                // cleared.
                                if (todo.endDateTime.isNullOrBlank().not()) {
                                    if (todo.endDateTime!!.toDouble() < todo.startDateTime!!.toDouble()) {
                                        viewDataBinding.tvStartDateValue.text = ""
                                        todo.startDateTime = null

                                    } else {
                                        viewDataBinding.tvStartDateValue.text = String.format(
                                            "%s-%s-%s",
                                            year,
                                            TextUtil.addPrecedingZero(month + 1),
                                            TextUtil.addPrecedingZero(dayOfMonth)
                                        )
                                    }
                                } else {
                                    viewDataBinding.tvStartDateValue.text = String.format(
                                        "%s-%s-%s",
                                        year,
                                        TextUtil.addPrecedingZero(month + 1),
                                        TextUtil.addPrecedingZero(dayOfMonth)
                                    )
                                }
                            }
                        })
                    pickerDialog.createDialogFromString(viewDataBinding.tvStartDateValue.text.toString()).show()
                } else {
                    val dataTimeDialog = DatePickDialog()
                    dataTimeDialog.setConfirmListener(object : DateSelectListener {
                        override fun onDateSelected(date: Date) {
                            if (todoType?.startsWith("Event") == true) {
                                todo.startDateTime = DateUtil.getStringByFormat(
                                    date,
                                    "yyyy-MM-dd HH:mm:ss"
                                )?.let { DateFormatUtil.transToTimeStamp(it).toString() }
                                viewDataBinding.tvStartDateValue.text = DateUtil.getStringByFormat(
                                    date,
                                    "yyyy-MM-dd HH:mm:ss"
                                )
                                if (todo.endDateTime.isNullOrBlank().not()) {
                                    if (todo.endDateTime!!.toDouble() < todo.startDateTime!!.toDouble()) {
                                        viewDataBinding.tvStartDateValue.text = ""
                                        todo.startDateTime = null
                                    } else {
                                        viewDataBinding.tvStartDateValue.text =
                                            DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss")


                                    }
                                } else {
                                    viewDataBinding.tvStartDateValue.text =
                                        DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss")
                                }
                            } else {
                                todo.start_DateTime__c = DateUtil.getStringByFormat(
                                    date,
                                    "yyyy-MM-dd HH:mm:ss"
                                )?.let { DateFormatUtil.transToTimeStamp(it).toString() }
                                viewDataBinding.tvStartDateValue.text = DateUtil.getStringByFormat(
                                    date,
                                    "yyyy-MM-dd HH:mm:ss"
                                )
                                // Same rule for tasks, using the __c fields.
                                if (todo.end_DateTime__c.isNullOrBlank().not()) {
                                    if (todo.end_DateTime__c!!.toDouble() < todo.start_DateTime__c!!.toDouble()) {
                                        viewDataBinding.tvStartDateValue.text = ""
                                        todo.start_DateTime__c = null
                                    } else {
                                        viewDataBinding.tvStartDateValue.text = DateUtil.getStringByFormat(
                                            date,
                                            "yyyy-MM-dd HH:mm:ss"
                                        )
                                    }
                                } else {
                                    viewDataBinding.tvStartDateValue.text = DateUtil.getStringByFormat(
                                        date,
                                        "yyyy-MM-dd HH:mm:ss"
                                    )
                                }
                            }
                        }
                    })
                    dataTimeDialog.show(this@EU19AddTaskActivity.supportFragmentManager, "showDataTimeDialog")
                }
            }
        })
        // The three priority rows act as a single choice. The localized label string itself is
        // stored in event_Priority__c, and bindTodo matches the saved value against the same
        // resource strings.
        viewDataBinding.clLow.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                viewDataBinding.cbLow.isChecked = true
                viewDataBinding.cbHigh.isChecked = false
                viewDataBinding.cbNormal.isChecked = false
                todo.event_Priority__c = getString(R.string.low)
            }
        })
        viewDataBinding.clNormal.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                viewDataBinding.cbLow.isChecked = false
                viewDataBinding.cbHigh.isChecked = false
                viewDataBinding.cbNormal.isChecked = true
                todo.event_Priority__c = getString(R.string.normal)
            }
        })
        viewDataBinding.clHigh.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                viewDataBinding.cbLow.isChecked = false
                viewDataBinding.cbHigh.isChecked = true
                viewDataBinding.cbNormal.isChecked = false
                todo.event_Priority__c = getString(R.string.high)
            }
        })
        // Open and Completed are exclusive. The stored status is the string from
        // R.string.navigation_drawer_open or R.string.task_completed, which bindTodo compares
        // against later.
        viewDataBinding.clOpen.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                viewDataBinding.cbOpen.isChecked = true
                viewDataBinding.cbCompleted.isChecked = false
                todo.event_Status__c = getString(R.string.navigation_drawer_open)
            }
        })
        viewDataBinding.clCompleted.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                viewDataBinding.cbOpen.isChecked = false
                viewDataBinding.cbCompleted.isChecked = true
                todo.event_Status__c = getString(R.string.task_completed)
            }
        })
        viewDataBinding.btRelatedToWhoSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val name = viewDataBinding.etRelatedToWhoSearch.text.toString()
                showLoading()
                // Only "Lead" and "Contact" start a query. Those are the only values this activity
                // assigns to whoType.
                when (whoType) {
                    "Lead" -> viewModel.queryRelatedToWhoSearch("Lead", name)
                    "Contact" -> viewModel.queryRelatedToWhoSearch("Contact", name)
                }
            }
        })

        viewDataBinding.rlWhatType.setOnClickListener(TypeClickListener(this))

        // Turning the switch on cuts both shown values to the part before the first space. It then
        // sets startDateTime and endDateTime to midnight of those dates. For example, a shown
        // value with a time of 09:30:00 becomes the date alone, stored as that day at 00:00:00.
        viewDataBinding.addcontSwitch.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    timeSelectable = false
                    todo.all_Day_Event__c = true
                    viewDataBinding.tvStartDateValue.text = viewDataBinding.tvStartDateValue.text.split(" ")[0]
                    viewDataBinding.tvEndDateValue.text = viewDataBinding.tvEndDateValue.text.split(" ")[0]
                    viewDataBinding.ivDateIcon.setImageResource(R.mipmap.ic_add_contact_date)
                    val start_date_time = viewDataBinding.tvStartDateValue.text.toString()
                    val end_date_time = viewDataBinding.tvEndDateValue.text.toString()
                    todo.startDateTime =
                        DateFormatUtil.transToTimeStamp(
                            String.format("%s 00:00:00", start_date_time)
                        ).toString()
                    todo.endDateTime =
                        DateFormatUtil.transToTimeStamp(
                            String.format("%s 00:00:00", end_date_time)
                        ).toString()
                } else {
                    // Turning the switch off adds back a time taken from DateUtil.todayYMDHMS for
                    // the start and from DateUtil.endYMDHMS for the end. Both timestamps are
                    // recomputed from the rebuilt text. Only the event fields are written, not the
                    // __c ones.
                    timeSelectable = true
                    todo.all_Day_Event__c = false
                    viewDataBinding.tvStartDateValue.text = String.format(
                        "%s %s",
                        viewDataBinding.tvStartDateValue.text.split(" ")[0],
                        DateUtil.todayYMDHMS?.split(" ")?.get(1)
                    )
                    viewDataBinding.tvEndDateValue.text = String.format(
                        "%s %s",
                        viewDataBinding.tvEndDateValue.text.split(" ")[0],
                        DateUtil.endYMDHMS?.split(" ")?.get(1)
                    )
                    val start_date_time = viewDataBinding.tvStartDateValue.text.toString()
                    val end_date_time = viewDataBinding.tvEndDateValue.text.toString()
                    viewDataBinding.ivDateIcon.setImageResource(R.mipmap.ic_clock)

                    todo.startDateTime = DateFormatUtil.transToTimeStamp(start_date_time).toString()
                    todo.endDateTime = DateFormatUtil.transToTimeStamp(end_date_time).toString()

                }
            }
        })
        // Emptying the related-to-what text resets whatId to "". This way an earlier selection is
        // not saved after the user clears the field.
        viewDataBinding.etRelatedToWhatSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) todo.whatId = ""
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    override fun initBeforeViews() {
        viewDataBinding.clNameType.setVisibility(View.VISIBLE)
        // The assign-to row is hidden for the "Agent" role and shown for every other role. Both
        // edit branches below hide it again.
        if (SessionState.rolesParm.roleName() == "Agent") {
            viewDataBinding.clAssignTo.setVisibility(View.GONE)
        } else {
            viewDataBinding.clAssignTo.setVisibility(View.VISIBLE)
        }
        whatTypes = resources.getStringArray(R.array.what_type)
        // The first entry of what_type is the starting what-type label, which the related-to-what
        // search maps to an object name.
        taskType = whatTypes[0]

        todoType = intent.getStringExtra("todo_type")
        isEdit = intent.getBooleanExtra("isEdit", false)
        todoId = intent.getStringExtra("id")
        estateType = intent.getStringExtra("todo_estate_type")
        // Defaults for a new record: Normal priority and Open status, stored as the same label
        // strings the priority and status rows write.
        todo.event_Priority__c = getString(R.string.normal)
        todo.event_Status__c = getString(R.string.navigation_drawer_open)

        // New task: the shown default start and end come from DateUtil, and their timestamps go
        // into the __c fields that tasks use.
        if (todoType?.startsWith("Task") == true) {
            viewDataBinding.tvNameType.text = "Task Name Type"
            todo.activityType__c = getString(R.string.task_type)
            viewDataBinding.clEventDate.setVisibility(View.GONE)
            setTitleText(getString(R.string.title_add_task))
            viewDataBinding.tvStartDateValue.text = DateUtil.todayYMDHMS
            viewDataBinding.tvEndDateValue.text = DateUtil.endYMDHMS
            todo.start_DateTime__c = DateUtil.todayYMDHMS
                ?.let { DateFormatUtil.transToTimeStamp(it).toString() }
            todo.end_DateTime__c = DateUtil.endYMDHMS
                ?.let { DateFormatUtil.transToTimeStamp(it).toString() }
        }
        if (todoType?.startsWith("Task") == true && isEdit) {
            todo.activityType__c = getString(R.string.task_type)
            viewDataBinding.clEventDate.setVisibility(View.GONE)
            viewDataBinding.clAssignTo.setVisibility(View.GONE)
            setTitleText(getString(R.string.title_edit_task))
            todoId?.let {
                showLoading()
                viewModel.queryEU19ToDoDetail(
                    ScheduleTaskRequest(
                        recordId = it,
                        type = getString(R.string.task_type)
                    )
                )
            }
            todo.start_DateTime__c = DateUtil.todayYMDHMS
                ?.let { DateFormatUtil.transToTimeStamp(it).toString() }
            todo.end_DateTime__c = DateUtil.endYMDHMS
                ?.let { DateFormatUtil.transToTimeStamp(it).toString() }
        }

        // New event: the same defaults, stored in startDateTime and endDateTime, with the all-day
        // flag off.
        if (todoType?.startsWith("Event") == true) {
            viewDataBinding.tvNameType.text = "Event Name Type"
            todo.activityType__c = getString(R.string.event_type)
            todo.all_Day_Event__c = false
            viewDataBinding.clEventDate.setVisibility(View.VISIBLE)
            setTitleText(getString(R.string.title_add_event))
            viewDataBinding.tvStartDateValue.text = DateUtil.todayYMDHMS
            viewDataBinding.tvEndDateValue.text = DateUtil.endYMDHMS
            todo.startDateTime =
                DateUtil.todayYMDHMS?.let { DateFormatUtil.transToTimeStamp(it).toString() }
            todo.endDateTime =
                DateUtil.endYMDHMS?.let { DateFormatUtil.transToTimeStamp(it).toString() }
        }
        // This block also adds to the event block above when editing. The detail query here is
        // sent without showLoading, unlike the task branch.
        if (todoType?.startsWith("Event") == true && isEdit) {
            todo.activityType__c = getString(R.string.event_type)
            todo.all_Day_Event__c = false
            viewDataBinding.clEventDate.setVisibility(View.VISIBLE)
            viewDataBinding.clAssignTo.setVisibility(View.GONE)
            setTitleText(getString(R.string.title_edit_event))
            todoId?.also {
                viewModel.queryEU19ToDoDetail(
                    ScheduleTaskRequest(
                        it,
                        type = getString(R.string.event_type)
                    )
                )
            }
            todo.startDateTime = DateUtil.todayYMDHMS?.let {
                DateFormatUtil.transToTimeStamp(
                    it
                ).toString()
            }
            todo.endDateTime = DateUtil.endYMDHMS?.let {
                DateFormatUtil.transToTimeStamp(
                    it
                ).toString()
            }
        }

        estateType?.let {
            showLoading()
            if (it == "Single Dwelling") {//单体 需要请求另外一个数据接口
                viewModel.queryUnitDetail(ScheduleTaskRequest(recordId = todoId))
            } else {
                viewModel.loadPropertyDetail(ScheduleTaskRequest(recordId = todoId))
            }
        }
        // The toolbar's right-hand Save action runs validateAndSave.
        setRightText(
            getString(R.string.lb_save),
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    validateAndSave()
                }
            })
    }

    private fun validateAndSave() {
        if (viewDataBinding.etTitle.text.toString()
                .isBlank()
        ) {
            ToastUtil.showErrorUtil(this@EU19AddTaskActivity, getString(R.string.title_tips))
        } else {
            todo.assigner__r = null
            todo.owner = null
            todo.what = null
            todo.who = null
            todo.is_Overdue__c = null
            todo.otherOwnerModify__c = false
            // Only the shown text is checked. The pickers always blank the text and the matching
            // timestamp together.
            if (viewDataBinding.tvStartDateValue.text.toString()
                    .isBlank() || viewDataBinding.tvEndDateValue.text.toString().isBlank()
            ) {
                ToastUtil.showWarningUtil(
                    this@EU19AddTaskActivity,
                    getString(R.string.date_tips)
                )
            } else {
                // tasks keep their dates in the __c fields, events in the plain ones; send both
                if (todoType?.startsWith("Task") == true) {
                    todo.startDateTime = todo.start_DateTime__c
                    todo.endDateTime = todo.end_DateTime__c
                } else {
                    todo.start_DateTime__c = todo.startDateTime
                    todo.end_DateTime__c = todo.endDateTime
                }

                todo.subject = viewDataBinding.etTitle.text.toString()
                todo.description = viewDataBinding.etDesc.text.toString()
                showLoading()
                viewModel.saveEU19ToDoConfig(todo)
            }
        }
    }

    /**
     * Copies the loaded record into the form. It is called only from the detail observer, after
     * the ownership check.
     */
    private fun bindTodo() {
        when(todoType){
            "Task" -> todo.activityType__c = getString(R.string.task_type)
            "Event" -> todo.activityType__c = getString(R.string.event_type)
        }
        viewDataBinding.etTitle.setText(todo.subject)
        // Server dates are turned into display text with getFormatedDate and then back into
        // timestamp strings. This gives them the same form the pickers produce. A null date shows
        // the default text, but its field stays null.
        if (todoType?.startsWith("Task") == true) {
            if (todo.start_DateTime__c.isNullOrBlank().not()) {
                viewDataBinding.tvStartDateValue.text =
                    todo.start_DateTime__c?.let { DateFormatUtil.getFormatedDate(it) }
            } else {
                viewDataBinding.tvStartDateValue.text = DateUtil.todayYMDHMS
            }

            todo.start_DateTime__c = todo.start_DateTime__c?.let {
                DateFormatUtil.getFormatedDate(it)?.let { it1 -> DateFormatUtil.transToTimeStamp(it1).toString() }
            }

            if (todo.end_DateTime__c.isNullOrBlank().not()) {
                viewDataBinding.tvEndDateValue.text =
                    todo.end_DateTime__c?.let { DateFormatUtil.getFormatedDate(it) }
            } else {
                viewDataBinding.tvEndDateValue.text = DateUtil.endYMDHMS
            }
            todo.end_DateTime__c = todo.end_DateTime__c?.let {
                DateFormatUtil.getFormatedDate(it)?.let { it1 -> DateFormatUtil.transToTimeStamp(it1).toString() }
            }
        } else {
            if (todo.startDateTime.isNullOrBlank()
                    .not()
            ) {
                viewDataBinding.tvStartDateValue.text = DateFormatUtil.getFormatedDate(todo.startDateTime)
            } else {
                viewDataBinding.tvStartDateValue.text = DateUtil.todayYMDHMS
            }

            todo.startDateTime = todo.startDateTime?.let {
                DateFormatUtil.getFormatedDate(it)?.let { it1 -> DateFormatUtil.transToTimeStamp(it1).toString() }
            }

            if (todo.endDateTime.isNullOrBlank().not()) {
                viewDataBinding.tvEndDateValue.text = DateFormatUtil.getFormatedDate(todo.endDateTime)
            } else {
                viewDataBinding.tvEndDateValue.text = DateUtil.endYMDHMS
            }
            todo.endDateTime = todo.endDateTime?.let {
                DateFormatUtil.getFormatedDate(it)?.let { it1 -> DateFormatUtil.transToTimeStamp(it1).toString() }
            }
        }

        // A saved priority that matches none of the three labels leaves the checkboxes unchanged.
        when (todo.event_Priority__c) {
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
        when (todo.event_Status__c) {
            getString(R.string.navigation_drawer_open) -> {
                viewDataBinding.cbOpen.isChecked = true
                viewDataBinding.cbCompleted.isChecked = false
            }

            getString(R.string.task_completed) -> {
                viewDataBinding.cbOpen.isChecked = false
                viewDataBinding.cbCompleted.isChecked = true
            }
        }
        // Shows the names of the nested assigner and who objects. These are only for display:
        // validateAndSave nulls the nested objects before sending.
        viewDataBinding.etAssignSearch.setText(todo.assigner__r?.name)
        viewDataBinding.etRelatedToWhoSearch.setText(todo.who?.name)
        // The what-type label is resolved from whatType__c and then from type. When both are
        // present, type wins because it runs second. Unknown values leave the current label.
        when(todo.what?.whatType__c) {
            "Listing__c" -> {
                viewDataBinding.tvWhatTypeValue.text = getString(R.string.task_type_listing)
            }
            "Property__c" -> {
                viewDataBinding.tvWhatTypeValue.text = getString(R.string.task_type_property)
            }
            "Campaign" -> {
                viewDataBinding.tvWhatTypeValue.text = getString(R.string.task_type_campaign)
            }
            "Opportunity" -> {
                viewDataBinding.tvWhatTypeValue.text = getString(R.string.task_type_opportunity)
            }
            "Commercial_Listing__c" -> {
                viewDataBinding.tvWhatTypeValue.text = getString(R.string.task_type_commercial_listing)
            }
        }
        when(todo.what?.type) {
            "Listing__c" -> {
                viewDataBinding.tvWhatTypeValue.text = getString(R.string.task_type_listing)
            }
            "Property__c" -> {
                viewDataBinding.tvWhatTypeValue.text = getString(R.string.task_type_property)
            }
            "Campaign" -> {
                viewDataBinding.tvWhatTypeValue.text = getString(R.string.task_type_campaign)
            }
            "Opportunity" -> {
                viewDataBinding.tvWhatTypeValue.text = getString(R.string.task_type_opportunity)
            }
            "Commercial_Listing__c" -> {
                viewDataBinding.tvWhatTypeValue.text = getString(R.string.task_type_commercial_listing)
            }
        }
        // Restores the Contact or Lead selection together with the visibility of the what rows.
        // Any other value leaves whoType at its current value.
        when (todo.who?.whoType__c) {
            "Lead" -> {
                viewDataBinding.clWhatType.setVisibility(View.GONE)
                viewDataBinding.clRelatedToWhat.setVisibility(View.GONE)
                viewDataBinding.cbContact.isChecked = false
                viewDataBinding.cbLead.isChecked = true
                whoType = "Lead"
            }
            "Contact" -> {
                viewDataBinding.clWhatType.setVisibility(View.VISIBLE)
                viewDataBinding.clRelatedToWhat.setVisibility(View.VISIBLE)
                viewDataBinding.cbContact.isChecked = true
                viewDataBinding.cbLead.isChecked = false
                whoType = "Contact"
            }
        }

        // CompoundButton calls its listener only when the state actually changes. A loaded all-day
        // record therefore runs the switch's on-branch, which cuts the shown dates to day
        // precision and rewrites startDateTime and endDateTime to midnight.
        viewDataBinding.addcontSwitch.isChecked = todo.all_Day_Event__c == true
        // Commercial listings show fullname__c, or an empty string when it is missing. Other
        // records show name__c, and fall back to name when name__c is null.
        if (todo.what?.whatType__c == "Commercial_Listing__c") {
            viewDataBinding.etRelatedToWhatSearch.setText(todo.what?.fullname__c ?: "")
        }
        else {
            viewDataBinding.etRelatedToWhatSearch.setText(
                if (todo.what?.name__c == null || todo.what == null) {
                    todo.what?.name
                } else {
                    todo.what?.name__c
                }
            )

        }

        viewDataBinding.etDesc.setText(todo.description)
    }

}

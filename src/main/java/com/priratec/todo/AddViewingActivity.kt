package com.priratec.todo

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.business.listing.bean.response.AgentSearchResp
import com.priratec.common.business.todu.bean.response.TodoListRsp
import com.priratec.common.business.todu.bean.response.ViewingItem
import com.priratec.common.business.todu.bean.response.ViewingRequest
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.FilterRow
import com.priratec.common.db.entities.PickListData
import com.priratec.common.time.DatePickDialog
import com.priratec.common.utils.ToastUtil
import com.priratec.common.view.MultipleFilterRowCloseAdapter
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.todo.bean.request.ScheduleTaskRequest
import com.priratec.todo.databinding.ActivityAddViewingBinding
import com.priratec.todo.model.AddTaskViewModel
import com.priratec.util.DateFormatUtil
import com.priratec.util.DateUtil
import com.priratec.util.LogUtils
import com.priratec.util.StringUtil
import app.listing.filter.CompanyData
import app.common.base.LiveEventBus as LiveDataBus
import app.common.base.SessionState
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Parses a "yyyy-MM-dd HH:mm:ss" string through DateFormatUtil and returns a Long timestamp. Every
 * date field on `viewingItem` stores this number as a string, so start and end can be compared
 * numerically.
 */
private fun String.transToTimeStamp(): Long = DateFormatUtil.transToTimeStamp(this)

@Route(path = "/todo/AddViewingActivity")
class AddViewingActivity : BaseActivity<ActivityAddViewingBinding>() {

    private val viewModel: AddTaskViewModel by viewModel()

    private val defaultFilterRows = arrayListOf<DefaultFilterRow>()
    // Filled only in edit mode, from the first record of the detail response. validateAndSave
    // later edits this same object in place and sends it back.
    private var todoItem = TodoListRsp()
    var viewingItem = ViewingItem()
    // Read from the "isEdit" intent extra. It picks the save path, which rows are hidden, and
    // which validation steps apply.
    private var isEdit: Boolean = false
    private var editId: String? = null
    private var readOnly: Boolean = false
    // Either "Contact" or "Lead". It chooses which search query runs and which cached id/name pair
    // fills the who field.
    var whoType: String = "Contact"
    // Starts as "Residential" (first entry of `listingTypes`). Only the value "Commercial" changes
    // the object type that the listing search queries.
    var listingType: String? = null
    var listingTypes: MutableList<String> = mutableListOf()
    // Filled by the pick-list observer with the children of the "Viewing" entry. Each emission
    // appends, and nothing here clears the list.
    var viewingTypes = mutableListOf<PickListData>()
    private var timeEnabled: Boolean = true
    // Listings chosen for a new viewing; the horizontal chip list shows them. Each entry becomes
    // one ViewingItem on save, and create mode refuses to save while the list is empty.
    var selectedListings: MutableList<FilterRow> = mutableListOf()
    var adapter: MultipleFilterRowCloseAdapter? = null


    override fun getLayoutId(): Int = R.layout.activity_add_viewing


    override fun initViews() {
        // Requests the pick-list rows for the single key "TaskType__cContact"; the rows arrive
        // later through `pickListLiveData`.
        viewModel.queryPickListFromDB(
            this,
            arrayOf(
                "TaskType__cContact"
            )
        )
    }

    override fun initData() {
        // Works in two passes. The first finds the id of the row whose value is "Viewing" (the
        // last match wins). The second collects every row whose parent is that id. Example: rows
        // A(id 1, value "Viewing"), B(parent 1), C(parent 2) give viewingTypes = [B]. With no
        // "Viewing" row, the id stays "" and only rows whose parent is "" are collected.
        viewModel.pickListLiveData.observe(this, Observer { d: Array<PickListData> ->
            var viewingId: String? = ""
            d.forEach {
                if (it.valueC == "Viewing") {
                    viewingId = it.id
                }
            }
            d.forEach {
                if (it.parentConfigC == viewingId) {
                    viewingTypes.add(it)
                }
            }

        })

        // These helpers are handed this activity; its non-private fields (whoType, listingType,
        // selectedListings, adapter, the cached ids and names) are the state they can reach.
        viewModel.whoSearchResults.observe(this, AgentSearchObserver(this))
        viewModel.whatSearchResults.observe(this, ListingTypeSearchObserver(this))
        // Result of the edit-mode save. Loading is dismissed on both outcomes to pair with
        // showLoading in validateAndSave. A failure shows the server message, if there is one, and
        // leaves the form open so the user can retry.
        viewModel.saveToDoResult.observe(this, object : Observer<BaseResp<String>> {
            override fun onChanged(resp: BaseResp<String>) {
                dismissLoading()
                if (resp.dataState == DataState.STATE_SUCCESS) {
                    LiveDataBus.get().with("todoRefresh", String::class.java)
                        ?.postValue("Viewing")
                    finish()
                } else {
                    resp.msg?.let { ToastUtil.showErrorUtil(this@AddViewingActivity, it) }
                }
            }
        })

        // Result of the create-mode save. It is handled the same way as the edit save, so both
        // paths post the same "Viewing" refresh before finishing.
        viewModel.saveViewingResult.observe(this, Observer {
            dismissLoading()
            if (it.dataState == DataState.STATE_SUCCESS) {
                LiveDataBus.get().with("todoRefresh", String::class.java)
                    ?.postValue("Viewing")
                finish()
            } else {
                it.msg?.let { ToastUtil.showErrorUtil(this, it) }
            }
        })

        viewModel.toDoDetails.observe(this, Observer {
            dismissLoading()
            if (it.dataState == DataState.STATE_SUCCESS) {
                // Only the first record of the detail response is used; an empty or missing list
                // leaves the form unfilled.
                todoItem = it.data?.dataobj?.firstOrNull() ?: return@Observer
                // Tasks assigned by someone other than the owner or the current user are read-only
                if (todoItem.assigner__c != todoItem.ownerId && todoItem.assigner__c != SessionState.loginResp?.userInfo?.id) {

                    // In read-only mode, title, dates, priority and description are disabled and
                    // greyed. The who field, status boxes and save button are left as they are.
                    readOnly = true
                    viewDataBinding.etTitle.isEnabled = false
                    viewDataBinding.etTitle.background =
                        ContextCompat.getDrawable(this, R.color.background_color_3)
                    viewDataBinding.tvStartDateValue.isClickable = false
                    viewDataBinding.tvEndDateValue.isClickable = false
                    viewDataBinding.tvStartDateValue.background =
                        ContextCompat.getDrawable(this, R.color.background_color_3)
                    viewDataBinding.tvEndDateValue.background =
                        ContextCompat.getDrawable(this, R.color.background_color_3)

                    viewDataBinding.clLow.isClickable = false
                    viewDataBinding.clNormal.isClickable = false
                    viewDataBinding.clHigh.isClickable = false
                    viewDataBinding.clPrioritySelect.background =
                        ContextCompat.getDrawable(this, R.color.background_color_3)
                    viewDataBinding.etDesc.isEnabled = false
                    viewDataBinding.etDesc.background =
                        ContextCompat.getDrawable(this, R.color.background_color_3)
                }
                // Runs for both editable and read-only tasks, so the form always shows the loaded
                // values.
                bindTodoItem()
            } else if (!StringUtil.isEmpty(it.msg)) {
                ToastUtil.showErrorUtil(this, it.msg!!)
            }
        })
    }

    override fun initListeners() {

        // Any scroll of the form hides the soft keyboard.
        viewDataBinding.svContent.setOnScrollChangeListener { _, _, _, _, _ ->
            hideKeyboard()
        }

        // Switching the who type restores the id and name cached for that type. Toggling between
        // Contact and Lead therefore keeps each side's earlier pick instead of clearing it.
        viewDataBinding.clContact.setOnClickListener {
            viewDataBinding.cbContact.isChecked = true
            viewDataBinding.cbLead.isChecked = false
            whoType = "Contact"
            viewDataBinding.tvRelatedToWho.text = "Contact"
            viewDataBinding.etRelatedToWhoSearch.setText(contactName)
            viewingItem.whoId = contactId
        }
        viewDataBinding.clLead.setOnClickListener {
            viewDataBinding.cbContact.isChecked = false
            viewDataBinding.cbLead.isChecked = true
            whoType = "Lead"
            viewDataBinding.tvRelatedToWho.text = "Lead"
            viewDataBinding.etRelatedToWhoSearch.setText(leadName)
            viewingItem.whoId = leadId
        }


        // End-date picker, which opens on the date currently shown. On confirm, both end fields
        // get the new timestamp. If a start is set and the new end is earlier, the end text and
        // both end fields are cleared, so the user must pick again. Example: start 10:00, end
        // 09:00 leaves end empty. An end equal to the start is kept.
        viewDataBinding.tvEndDateValue.setOnClickListener {
            val dateDialog = DatePickDialog()
            dateDialog.setDate(
                DateUtil.getDateByFormat(
                    viewDataBinding.tvEndDateValue.text.toString(),
                    "yyyy-MM-dd HH:mm:ss"
                ))
            dateDialog.setConfirmListener { date ->
                viewingItem.end_DateTime__c =
                    DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss")
                        ?.let { it.transToTimeStamp().toString() }
                viewingItem.endDateTime =
                    DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss")
                        ?.let { it.transToTimeStamp().toString() }
                viewDataBinding.tvEndDateValue.text = DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss")
                if (viewingItem.start_DateTime__c.isNullOrBlank()) {
                    viewDataBinding.tvEndDateValue.text = DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss")
                } else {
                    if (viewingItem.end_DateTime__c!!.toDouble() < viewingItem.start_DateTime__c!!.toDouble()) {
                        viewDataBinding.tvEndDateValue.text = ""
                        viewingItem.end_DateTime__c = null
                        viewingItem.endDateTime = null
                    } else {
                        viewDataBinding.tvEndDateValue.text = DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss")
                    }
                }
            }
            dateDialog.show(
                supportFragmentManager,
                "showDataTimeDialog"
            )
        }

        // Mirror of the end picker. A start later than the current end is cleared instead of
        // stored.
        viewDataBinding.tvStartDateValue.setOnClickListener {
            val dateDialog = DatePickDialog()
            dateDialog.setDate(
                DateUtil.getDateByFormat(
                    viewDataBinding.tvStartDateValue.text.toString(),
                    "yyyy-MM-dd HH:mm:ss"
                ))
            dateDialog.setConfirmListener { date ->
                viewingItem.start_DateTime__c =
                    DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss")
                        ?.let { it.transToTimeStamp().toString() }
                viewingItem.startDateTime =
                    DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss")
                        ?.let { it.transToTimeStamp().toString() }
                viewDataBinding.tvStartDateValue.text = DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss")
                if (viewingItem.end_DateTime__c.isNullOrBlank()) {
                    viewDataBinding.tvStartDateValue.text = DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss")
                } else {
                    if (viewingItem.end_DateTime__c!!.toDouble() < viewingItem.start_DateTime__c!!.toDouble()) {
                        viewDataBinding.tvStartDateValue.text = ""
                        viewingItem.start_DateTime__c = null
                        viewingItem.startDateTime = null
                    } else {
                        viewDataBinding.tvStartDateValue.text = DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss")
                    }
                }
            }
            dateDialog.show(
                supportFragmentManager,
                "showDataTimeDialog"
            )
        }
        // Priority acts as a three-way radio group and stores the localized resource string.
        // bindTodoItem matches the loaded value against these same strings, so they must equal the
        // values the server holds.
        viewDataBinding.clLow.setOnClickListener {
            viewDataBinding.cbLow.isChecked = true
            viewDataBinding.cbNormal.isChecked = false
            viewDataBinding.cbHigh.isChecked = false
            viewingItem.event_Priority__c = getString(R.string.low)
        }
        viewDataBinding.clNormal.setOnClickListener {
            viewDataBinding.cbLow.isChecked = false
            viewDataBinding.cbNormal.isChecked = true
            viewDataBinding.cbHigh.isChecked = false
            viewingItem.event_Priority__c = getString(R.string.normal)
        }
        viewDataBinding.clHigh.setOnClickListener {
            viewDataBinding.cbLow.isChecked = false
            viewDataBinding.cbNormal.isChecked = false
            viewDataBinding.cbHigh.isChecked = true
            viewingItem.event_Priority__c = getString(R.string.high)
        }


        // Status is a two-way radio group; it stores the string resource, as priority does.
        viewDataBinding.clOpen.setOnClickListener {
            viewDataBinding.cbOpen.isChecked = true
            viewDataBinding.cbCompleted.isChecked = false
            viewingItem.event_Status__c = getString(R.string.navigation_drawer_open)
        }
        viewDataBinding.clCompleted.setOnClickListener {
            viewDataBinding.cbOpen.isChecked = false
            viewDataBinding.cbCompleted.isChecked = true
            viewingItem.event_Status__c = getString(R.string.task_completed)
        }

        // Maps the listing type to the object type to search. "Commercial" gives
        // "Commercial_Listing__c", and anything else falls back to "Listing__c". Results come back
        // through `whatSearchResults`.
        viewDataBinding.btnWhatSearch.setOnClickListener {
            val keyword = viewDataBinding.etRelatedToWhatSearch.text.toString()
            val type =
                when (listingType) {
                    "Residential" -> "Listing__c"
                    "Commercial" -> "Commercial_Listing__c"
                    else -> "Listing__c"
                }
            showLoading()
            viewModel.queryRelatedToWhatSearch(type, keyword)
        }

        viewDataBinding.btnWhoSearch.setOnClickListener {
            // The keyword is sent as typed, even if empty. Results come back through
            // `whoSearchResults`.
            val keyword = viewDataBinding.etRelatedToWhoSearch.text.toString()

            showLoading()
            when (whoType) {
                "Contact" -> viewModel.queryRelatedToWhoSearch(
                    "Contact",
                    keyword
                )
                "Lead" -> viewModel.queryRelatedToWhoSearch(
                    "Lead",
                    keyword
                )
            }
        }

        viewDataBinding.clWhatTypeSelect.setOnClickListener(WhatTypeClickListener(this))
        viewDataBinding.clViewingTypeSelect.setOnClickListener(ViewingTypeClickListener(this))

        // All-day toggle. Turning it on keeps only the date part of each shown value (the text
        // before the first space) and stores midnight timestamps. Example: "D T" becomes "D",
        // stored as the timestamp of "D 00:00:00". Turning it off appends the time part of
        // DateUtil's default start or end value, then stores the full timestamps.
        viewDataBinding.addcontSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                timeEnabled = false
                viewingItem.all_Day_Event__c = true
                // Splitting on a space relies on the shown text following the "yyyy-MM-dd
                // HH:mm:ss" layout. Date-only text passes through unchanged.
                viewDataBinding.tvStartDateValue.text = viewDataBinding.tvStartDateValue.text.split(" ")[0]
                viewDataBinding.tvEndDateValue.text = viewDataBinding.tvEndDateValue.text.split(" ")[0]
                viewDataBinding.ivDateIcon.setImageResource(R.mipmap.ic_add_contact_date)

                val startStr = viewDataBinding.tvStartDateValue.text.toString()
                val endStr = viewDataBinding.tvEndDateValue.text.toString()
                viewingItem.start_DateTime__c =
                    String.format(
                        "%s 00:00:00",
                        startStr
                    ).transToTimeStamp().toString()
                viewingItem.end_DateTime__c =
                    String.format(
                        "%s 00:00:00",
                        endStr
                    ).transToTimeStamp().toString()
                viewingItem.startDateTime =
                    String.format(
                        "%s 00:00:00",
                        startStr
                    ).transToTimeStamp().toString()
                viewingItem.endDateTime =
                    String.format(
                        "%s 00:00:00",
                        endStr
                    ).transToTimeStamp().toString()

            } else {
                timeEnabled = true
                viewingItem.all_Day_Event__c = false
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
                val startStr = viewDataBinding.tvStartDateValue.text.toString()
                val endStr = viewDataBinding.tvEndDateValue.text.toString()
                viewDataBinding.ivDateIcon.setImageResource(R.mipmap.ic_clock)
                viewingItem.start_DateTime__c = startStr.transToTimeStamp().toString()
                viewingItem.end_DateTime__c = endStr.transToTimeStamp().toString()
                viewingItem.startDateTime = startStr.transToTimeStamp().toString()
                viewingItem.endDateTime = endStr.transToTimeStamp().toString()
            }
        }
    }

    // Sets the defaults shared by both modes: priority normal, status open, type "Viewing". It
    // then either seeds a new default date range or requests the record to edit, wires the listing
    // chips, and installs the save action.
    override fun initBeforeViews() {
        listingTypes.add("Residential")
        listingTypes.add("Commercial")
        listingType = listingTypes[0]

        isEdit = intent.getBooleanExtra("isEdit", false)
        editId = intent.getStringExtra("id")
        viewingItem.event_Priority__c = getString(R.string.normal)
        viewingItem.event_Status__c = getString(R.string.navigation_drawer_open)
        viewingItem.activityType__c = "Viewing"
        // Create mode: the shown dates and all four stored timestamps start from DateUtil's
        // default start and end values, so saving without touching the pickers still passes the
        // date check.
        if (!isEdit) {
            setTitleText("Create Viewing")
            viewingItem.all_Day_Event__c = false
            viewingItem.sync_With_Third_Party__c = false

            viewDataBinding.clEventDate.visibility = View.VISIBLE

            viewDataBinding.tvStartDateValue.setText(DateUtil.todayYMDHMS)
            viewDataBinding.tvEndDateValue.setText(DateUtil.endYMDHMS)

            viewingItem.start_DateTime__c =
                DateUtil.todayYMDHMS?.let { it.transToTimeStamp().toString() }
            viewingItem.end_DateTime__c =
                DateUtil.endYMDHMS?.let { it.transToTimeStamp().toString() }
            viewingItem.startDateTime =
                DateUtil.todayYMDHMS?.let { it.transToTimeStamp().toString() }
            viewingItem.endDateTime =
                DateUtil.endYMDHMS?.let { it.transToTimeStamp().toString() }

        } else {
            setTitleText("Edit Viewing")
            // With no "id" extra, no detail request is sent and the form keeps its defaults.
            editId?.let {
                viewModel.queryToDoDetail(
                    ScheduleTaskRequest(
                        it,
                        type = "Viewing"
                    )
                )
            }

            // Editing never changes the viewing type or the linked listings, so those rows are
            // hidden. This is also why validateAndSave skips their checks in edit mode.
            viewDataBinding.clViewingType.visibility = View.GONE

            viewDataBinding.clWhatType.visibility = View.GONE
            viewDataBinding.clRelatedToWhat.visibility = View.GONE
        }

        adapter = MultipleFilterRowCloseAdapter()
        adapter?.run {
            setNewInstance(selectedListings)
            // Removes the tapped chip straight from selectedListings, then asks the adapter to
            // redraw the whole list.
            setOnItemChildClickListener { _, _, position ->
                selectedListings.removeAt(position)
                this@AddViewingActivity.adapter?.notifyDataSetChanged()
            }
            viewDataBinding.rvListing.run {
                adapter = this@AddViewingActivity.adapter
                layoutManager = LinearLayoutManager(this@AddViewingActivity, LinearLayoutManager.HORIZONTAL, false)
            }
        }

        // The title-bar save action runs all validation first; nothing is sent until every check
        // passes.
        setRightText(getString(R.string.lb_save)) {
            validateAndSave()
        }

    }


    // Last picked contact and lead, kept apart so the type toggle can restore either one.
    // bindTodoItem fills the pair that matches the loaded who type.
    var contactId: String? = ""
    var contactName: String? = ""

    var leadId: String? = ""
    var leadName: String? = ""

    // Turns search results into display rows. Results missing an id or name are dropped, and
    // missing text fields become "-".
    fun toListItems(results: Array<AgentSearchResp>): List<CompanyData> {
        return results
            .toList()
            .filter { it.name != null && it.id != null }
            .map {
                CompanyData(
                    it.id!!,
                    it.name!!,
                    it.RecordType?.Name ?: "-",
                    it.phone ?: "-",
                    it.contactRolesC?.takeIf { it.isNotEmpty() }?.let {
                        // Maps each ";"-separated role id to its label in defaultFilterRows; ids
                        // with no match stay as they are. The trailing ";" is then cut off.
                        // Example: "a;b" with a→"A" builds "A;b;" and returns "A;b".
                        var result: String = ""
                        it.split(";").forEach {
                            var l: String? = it
                            defaultFilterRows.forEach { d ->
                                if (d.id == it) {
                                    l = d.label
                                }
                            }
                            result += (l + ";")
                        }
                        if (result.length > 1) {
                            result = result.substring(0, result.lastIndex)
                        }
                        result
                    } ?: "-",
                    if (listingType == getString(R.string.task_type_commercial_listing)) {
                        it.fullNameC
                    } else {
                        it.title
                    },
                    it.Status,
                    it.Type,
                    it.StartDate,
                    it.EndDate
                )
            }
    }

    // Copies the loaded record into the form. A blank start or end date shows DateUtil's default
    // text, but the stored timestamp stays null. The shown text and `viewingItem` can therefore
    // disagree until the user picks a date.
    private fun bindTodoItem() {
        viewDataBinding.etTitle.setText(todoItem.subject)

        if (!todoItem.startDateTime.isNullOrBlank()) {
            viewDataBinding.tvStartDateValue.setText(
                DateFormatUtil.getFormatedDate(
                    todoItem.startDateTime
                )
            )
        } else {
            viewDataBinding.tvStartDateValue.setText(DateUtil.todayYMDHMS)
        }
        viewingItem.startDateTime =
            todoItem.startDateTime?.let {
                DateFormatUtil.getFormatedDate(it)
            }?.transToTimeStamp()?.toString()
        viewingItem.start_DateTime__c =
            todoItem.startDateTime?.let {
                DateFormatUtil.getFormatedDate(it)
            }?.transToTimeStamp()?.toString()

        if (!todoItem.endDateTime.isNullOrBlank()) {
            viewDataBinding.tvEndDateValue.setText(DateFormatUtil.getFormatedDate(todoItem.endDateTime))
        } else {
            viewDataBinding.tvEndDateValue.setText(DateUtil.endYMDHMS)
        }
        viewingItem.endDateTime =
            todoItem.endDateTime?.let { DateFormatUtil.getFormatedDate(it) }?.transToTimeStamp()
                ?.toString()
        viewingItem.end_DateTime__c =
            todoItem.endDateTime?.let { DateFormatUtil.getFormatedDate(it) }?.transToTimeStamp()
                ?.toString()


        // A priority matching none of the three strings is still stored, but leaves the check
        // boxes as they were. Status below behaves the same way.
        viewingItem.event_Priority__c = todoItem.event_Priority__c
        when (todoItem.event_Priority__c) {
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
        viewingItem.event_Status__c = todoItem.event_Status__c
        when (todoItem.event_Status__c) {
            getString(R.string.navigation_drawer_open) -> {
                viewDataBinding.cbOpen.isChecked = true
                viewDataBinding.cbCompleted.isChecked = false
            }
            getString(R.string.task_completed) -> {
                viewDataBinding.cbOpen.isChecked = false
                viewDataBinding.cbCompleted.isChecked = true
            }
        }

        // The who name is shown whatever its type. Only "Lead" or "Contact" also fills the cached
        // pair and ticks the box.
        viewDataBinding.etRelatedToWhoSearch.setText(todoItem.who?.name)
        when (todoItem.who?.whoType__c) {
            "Lead" -> {
                viewDataBinding.cbContact.isChecked = false
                viewDataBinding.cbLead.isChecked = true
                whoType = "Lead"
                leadId = todoItem.who?.id
                leadName = todoItem.who?.name
            }
            "Contact" -> {
                viewDataBinding.cbContact.isChecked = true
                viewDataBinding.cbLead.isChecked = false
                whoType = "Contact"
                contactId = todoItem.who?.id
                contactName = todoItem.who?.name
            }
        }
        // whoId comes from the record's own field rather than from `who.id`.
        viewingItem.whoId = todoItem.whoId

        viewingItem.sync_With_Third_Party__c = todoItem.sync_With_Third_Party__c
        // A null all-day flag counts as false. When the switch really changes state, Android calls
        // its checked-change listener, and if that listener is registered it rewrites the stored
        // times from the shown text.
        viewDataBinding.addcontSwitch.isChecked = todoItem.all_Day_Event__c == true
        viewDataBinding.etDesc.setText(todoItem.description)
    }

    // Checks run in this order: title, both date texts, viewing type (create only), who, at least
    // one listing (create only). The first failure shows a message and returns before any loading
    // is shown.
    private fun validateAndSave() {

        val taskTxt = viewDataBinding.etTitle.text.toString()
        if (taskTxt.isBlank()) {
            ToastUtil.showErrorUtil(this, getString(R.string.title_tips))
            return
        }
        val startTxt = viewDataBinding.tvStartDateValue.text.toString()
        val endTxt = viewDataBinding.tvEndDateValue.text.toString()
        // Only the shown date text is tested. Null timestamps behind non-empty text, as
        // bindTodoItem can leave them, pass this check.
        if (startTxt.isNotBlank() && endTxt.isNotBlank()) {
            // The chosen type, asked only when creating: editing hides the viewing-type row.
            val viewingTxt = viewDataBinding.tvWhatViewingValue.text.toString()
            if (!isEdit && viewingTxt.isBlank()) {
                ToastUtil.showWarningUtil(
                    this,
                    getString(R.string.viewing_type_tips)
                )
                return
            }
            // Uses whatever id the who pick left in viewingItem. After a type toggle this is the
            // cached id of the newly chosen type.
            if (StringUtil.isEmpty(viewingItem.whoId)) {
                ToastUtil.showWarningUtil(
                    this,
                    String.format("Save Failed:[%s]-The content cannot be empty.", whoType)
                )
                return
            }
            if (!isEdit) {
                if (selectedListings.size == 0) {
                    ToastUtil.showWarningUtil(
                        this,
                        getString(R.string.listings_tips)
                    )
                    return
                }
            }
            // Edit path. These fields are nulled on the held record itself, not on a copy, so a
            // failed save leaves them null for any retry. The form values are then written over
            // the loaded record.
            if (isEdit) {
                this.todoItem.viewing_Items__r = null
                this.todoItem.otherOwnerModify__c = false
                this.todoItem.assigner__c = null
                this.todoItem.assigner__r = null
                this.todoItem.owner = null
                this.todoItem.ownerId = null
                this.todoItem.parent__c = null
                this.todoItem.who = null
                this.todoItem.type__r = null
                this.todoItem.type__c = null
                // Title and description are read again from the text fields, because nothing else
                // keeps them in sync while the user types.
                this.todoItem.subject = viewDataBinding.etTitle.text.toString()
                this.todoItem.description = viewDataBinding.etDesc.text.toString()
                this.todoItem.start_DateTime__c = this.viewingItem.start_DateTime__c
                this.todoItem.end_DateTime__c = this.viewingItem.end_DateTime__c
                this.todoItem.startDateTime = this.viewingItem.startDateTime
                this.todoItem.endDateTime = this.viewingItem.endDateTime
                this.todoItem.activityType__c = "Viewing"
                this.todoItem.whoId = this.viewingItem.whoId
                this.todoItem.event_Status__c = this.viewingItem.event_Status__c
                this.todoItem.event_Priority__c = this.viewingItem.event_Priority__c
                this.todoItem.all_Day_Event__c = this.viewingItem.all_Day_Event__c

                showLoading()
                viewModel.saveToDoConfig(this.todoItem)
            } else {
                // Create path: viewingItem is copied once per selected listing, and each copy gets
                // that listing's id as whatId. Example: three listings give three items that
                // differ only in whatId. The template itself, with no whatId, goes in the
                // `viewing` field.
                viewingItem.otherOwnerModify__c = false
                viewingItem.subject = viewDataBinding.etTitle.text.toString()
                viewingItem.description = viewDataBinding.etDesc.text.toString()

                val viewingRequest = ViewingRequest()
                val viewingItems: MutableList<ViewingItem> = ArrayList()
                selectedListings.forEach {
                    val tem = viewingItem.copy()
                    tem.whatId = it.id
                    viewingItems.add(tem)
                }
                viewingRequest.viewing = viewingItem
                viewingRequest.viewingItems = viewingItems
                // Writes the whole request, as JSON, to the error log before sending.
                LogUtils.e(Gson().toJson(viewingRequest))
                showLoading()
                viewModel.saveViewing(viewingRequest)
            }
        } else {
            // Reached when either date text is blank, for example after a picker cleared an
            // out-of-order value.
            ToastUtil.showWarningUtil(this, getString(R.string.date_tips))
        }
    }
}

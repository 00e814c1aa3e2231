package com.priratec.todo

import android.app.DatePickerDialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.DatePicker
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.common.base.LiveEventBus as LiveDataBus
import app.common.base.SessionState
import app.listing.filter.CompanyData
import app.ui.dialog.DatePickerFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.PropertyDetailRsp
import com.priratec.common.bean.PropertyUnitDetailRsp
import com.priratec.common.business.listing.bean.response.AgentSearchResp
import com.priratec.common.business.todu.bean.response.TodoListRsp
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.FilterRow
import com.priratec.common.db.entities.PickListData
import com.priratec.common.time.DatePickDialog
import com.priratec.common.utils.ToastUtil
import com.priratec.common.view.BottomSelectSignDialog
import com.priratec.common.widget.PickListSingleSelectDialog
import com.priratec.common.widget.SearchCampaignTypeDialog
import com.priratec.common.widget.SearchListingTypeDialog
import com.priratec.common.widget.SearchSourceDialog
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.todo.bean.request.ScheduleTaskRequest
import com.priratec.todo.databinding.ActivityAddTaskBinding
import com.priratec.todo.model.AddTaskViewModel
import com.priratec.util.DateFormatUtil
import com.priratec.util.DateUtil
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Add Event Task Class(新增日程)
 */
@Route(path = "/todo/AddTaskActivity")
class AddTaskActivity : BaseActivity<ActivityAddTaskBinding>() {
    /**
     * Supplies the LiveData streams observed in initData and the query and save calls used by the
     * listeners. Each network call here is preceded by showLoading, and each result observer calls
     * dismissLoading first.
     */
    private val viewModel: AddTaskViewModel by viewModel()

    /**
     * Holds the labels from R.array.what_type, loaded in initBeforeViews. The what-type bottom
     * dialog returns a position into this array, so the dialog's list and this array must stay the
     * same.
     */
    private var whatTypes = arrayOf<String>()

    /**
     * Holds one label from whatTypes, starting as whatTypes[0]. It is compared with the
     * task_type_* strings to pick the search object name, the lookup dialog class and the title
     * source in toAgentItems. A label that matches none of them gets the "Listing__c" search
     * fallback and no lookup dialog.
     */
    private var selectedWhatType: String? = null

    /**
     * Wires the event-type row. It depends on eventTypes, which only the picklist observer fills,
     * and that only happens on the EU20 skin.
     */
    private fun initView() {
        viewDataBinding.tvEventTypeValue.setOnClickListener {
            // Does nothing until eventTypes has been set. The current label is passed so the
            // dialog can mark the existing choice.
            if (eventTypes != null) {
                // The selection callback writes both the visible label (valueC) and the id that
                // validateAndSave copies into type__c.
                PickListSingleSelectDialog(eventTypes!!.toTypedArray(), viewDataBinding.tvEventTypeValue.text.toString()) { data: PickListData? ->
                    viewDataBinding.tvEventTypeValue.text = data?.valueC
                    // A null selection clears both the label and selectedEventTypeId.
                    selectedEventTypeId = data?.id
                }.show(supportFragmentManager, "showSelectDialog")
            }
        }
    }

    /**
     * Registers one observer per view model result. The network observers each call dismissLoading
     * before anything else, so the spinner from the matching showLoading is cleared on success and
     * on error alike.
     */
    override fun initData() {
        // Stores the event-type picklist and preselects the first entry flagged defaultC. For
        // example, entries A (default false), B (true) and C (true) select B. An empty list or no
        // defaults leaves the current selection as it is.
        viewModel.pickListLiveData.observe(this, object : Observer<Array<PickListData>> {
            override fun onChanged(value: Array<PickListData>) {
                // eventTypes is kept so that both the click dialog and populateForm can match
                // against it later.
                eventTypes = value.toList()
                eventTypes?.filter { pickList ->
                    pickList.defaultC
                }?.let { list ->
                    if (list.isNotEmpty()) {
                        selectedEventTypeId = list[0].id
                        viewDataBinding.tvEventTypeValue.text = list[0].valueC
                    }
                }
            }
        })

        // Results of the assign-to search; they open a lookup that sets ownerId.
        viewModel.assignAgentResults.observe(this, OwnerSearchObserver())

        // Results of the related-to-who search; they open a lookup that sets whoId.
        viewModel.whoSearchResults.observe(this, WhoSearchObserver())

        // Results of the related-to-what search; the lookup dialog depends on selectedWhatType.
        viewModel.whatSearchResults.observe(this, WhatSearchObserver())

        // Handles the save response. A null value does nothing apart from clearing the loading
        // state.
        viewModel.saveToDoResult.observe(this, object : Observer<BaseResp<String>?> {
            override fun onChanged(value: BaseResp<String>?) {
                dismissLoading()
                if (value != null) {
                    if (value.dataState == DataState.STATE_SUCCESS) {
                        LiveDataBus.get()
                            .with("todoRefresh", String::class.java)
                            ?.postValue(todoType)
                        finish()
                    } else {
                        // On failure a toast is shown only when the response carries a message;
                        // otherwise the screen stays open with no feedback.
                        if (value.msg != null) {
                            ToastUtil.showErrorUtil(this@AddTaskActivity, value.msg!!)
                        }
                    }
                }
            }
        })

        viewModel.toDoDetails.observe(this, Observer<BaseResp<Array<TodoListRsp>>> { value ->
            dismissLoading()
            if (value != null) {
                if (value.dataState == DataState.STATE_SUCCESS) {
                    // Only the first record is used. An empty or missing array returns without
                    // filling the form.
                    todoRecord = value.data?.dataobj?.firstOrNull() ?: return@Observer
                    if (todoRecord.type__c == todoRecord.type__r?.id) {
                    }
                    // The form becomes read-only only when the assigner is not the owner and the
                    // assigner is also not the logged-in user. In every other case, including a
                    // null assigner equal to a null owner, everything stays editable.
                    if (todoRecord.assigner__c != todoRecord.ownerId) {
                        if (todoRecord.assigner__c != SessionState.loginResp?.userInfo?.id) {
                            readOnly = true
                            viewDataBinding.etTitle.setEnabled(false)
                            viewDataBinding.etTitle.setBackground(
                                ContextCompat.getDrawable(
                                    this@AddTaskActivity,
                                    R.color.background_color_3
                                )
                            )
                            // Making the date rows unclickable blocks the start and end pickers,
                            // since those open from the rows' click listeners.
                            viewDataBinding.tvStartDateValue.setClickable(false)
                            viewDataBinding.tvEndDateValue.setClickable(false)
                            viewDataBinding.tvStartDateValue.setBackground(ContextCompat.getDrawable(
                                this@AddTaskActivity,
                                R.color.background_color_3
                            ))
                            viewDataBinding.tvEndDateValue.setBackground(ContextCompat.getDrawable(
                                this@AddTaskActivity,
                                R.color.background_color_3
                            ))
                            // The three priority rows lose their click handling, so the priority
                            // stays as loaded.
                            viewDataBinding.clLow.setClickable(false)
                            viewDataBinding.clNormal.setClickable(false)
                            viewDataBinding.clHigh.setClickable(false)
                            viewDataBinding.clPrioritySelect.setBackground(ContextCompat.getDrawable(
                                this@AddTaskActivity,
                                R.color.background_color_3
                            ))
                            // Assign-to is hidden rather than disabled, so the owner lookup cannot
                            // be reached.
                            viewDataBinding.clAssignTo.visibility = View.GONE

                            viewDataBinding.etDesc.let {
                                it.setEnabled(false)
                                it.setBackground(ContextCompat.getDrawable(
                                    this@AddTaskActivity,
                                    R.color.background_color_3
                                ))
                            }
                        }
                    }

                    // This runs after the read-only check on every successful load, so locked
                    // records still show their loaded values.
                    populateForm()
                } else if (!StringUtil.isEmpty(value.msg)) {
                    ToastUtil.showErrorUtil(this, value.msg!!)
                }
            }
        })

        // Handles a property-detail response, which fires when the screen is opened with the
        // "Single Dwelling" estate type. The first property becomes the related-to-what record and
        // the who/what controls are locked to it.
        viewModel.propertyDetails.observe(this, Observer<BaseResp<Array<PropertyDetailRsp>>> { value ->
            dismissLoading()
            if (value != null) {
                if (value.dataState == DataState.STATE_SUCCESS) {
                    // A successful response with no data array returns without changing the form.
                    // An empty array passes this check but fails the record != null test below.
                    if (value.data?.dataobj == null) {
                        return@Observer
                    }
                    val record: PropertyDetailRsp? = value.data?.dataobj?.firstOrNull()
                    if (record != null) {
                        /**
                         * Only whatId is set here; whoId and the what-type label are handled
                         * separately below.
                         */
                        todoRecord.whatId = record.Id

                        viewDataBinding.etRelatedToWhatSearch.setText(record.Name)
                        /**
                         * Disabling both who-type rows fixes the who type. The checkboxes are then
                         * set to Contact below, but whoType itself is not reassigned here and
                         * keeps its "Contact" default.
                         */
                        viewDataBinding.clContact.setClickable(false)
                        viewDataBinding.clLead.setClickable(false)
                        viewDataBinding.clWhoType.setBackground(ContextCompat.getDrawable(
                            this@AddTaskActivity,
                            R.color.background_color_3
                        ))
                        viewDataBinding.clWhoTypeSelect.setBackground(ContextCompat.getDrawable(
                            this@AddTaskActivity,
                            R.color.background_color_3
                        ))
                        /**
                         * The what-type label is forced to property, while selectedWhatType keeps
                         * its previous value.
                         */
                        viewDataBinding.tvWhatTypeValue.text = getString(R.string.task_type_property)
                        viewDataBinding.rlWhatType.setBackground(ContextCompat.getDrawable(
                            this@AddTaskActivity,
                            R.color.background_color_3
                        ))
                        viewDataBinding.clRelatedToWhat.setBackground(ContextCompat.getDrawable(
                            this@AddTaskActivity,
                            R.color.background_color_3
                        ))
                        viewDataBinding.etRelatedToWhatSearch.setBackground(ContextCompat.getDrawable(
                            this@AddTaskActivity,
                            R.color.background_color_3
                        ))
                        /**
                         * The search button, the text field and the type row are all disabled, so
                         * neither whatId nor the label can change after this point.
                         */
                        viewDataBinding.btRelatedToWhatSearch.setEnabled(false)
                        viewDataBinding.etRelatedToWhatSearch.setEnabled(false)
                        viewDataBinding.rlWhatType.setClickable(false)

                        viewDataBinding.cbContact.isChecked = true
                        viewDataBinding.cbLead.isChecked = false
                    }
                } else if (value.msg != null) {
                    ToastUtil.showErrorUtil(this@AddTaskActivity, value.msg!!)
                }
            }
        })

        // Handles a unit-detail response, which fires for any estate type other than "Single
        // Dwelling". It locks the form the same way, but takes the name and id from the unit's
        // parent propertyData. A null propertyData leaves the form unchanged.
        viewModel.unitDetail.observe(this, Observer<BaseResp<PropertyUnitDetailRsp>> { value ->
            dismissLoading()
            if (value != null) {
                if (value.dataState == DataState.STATE_SUCCESS) {
                    if (value.data?.dataobj == null) {
                        return@Observer
                    }

                    value.data?.dataobj?.propertyData?.run {
                        viewDataBinding.apply {
                            etRelatedToWhatSearch.setText(Name)
                        }

                        // The parent property's Id, not the unit's, is stored as the
                        // related-to-what record.
                        todoRecord.whatId = Id

                        viewDataBinding.clContact.isClickable = false
                        viewDataBinding.clLead.isClickable = false
                        viewDataBinding.clWhoType.background = ContextCompat.getDrawable(
                            this@AddTaskActivity,
                            R.color.background_color_3
                        )
                        viewDataBinding.clWhoTypeSelect.background = ContextCompat.getDrawable(
                            this@AddTaskActivity,
                            R.color.background_color_3
                        )
                        viewDataBinding.rlWhatType.background = ContextCompat.getDrawable(
                            this@AddTaskActivity,
                            R.color.background_color_3
                        )
                        viewDataBinding.clRelatedToWhat.background = ContextCompat.getDrawable(
                            this@AddTaskActivity,
                            R.color.background_color_3
                        )
                        viewDataBinding.etRelatedToWhatSearch.background = ContextCompat.getDrawable(
                            this@AddTaskActivity,
                            R.color.background_color_3
                        )
                        viewDataBinding.btRelatedToWhatSearch.isEnabled = false
                        viewDataBinding.etRelatedToWhatSearch.isEnabled = false
                        viewDataBinding.rlWhatType.isClickable = false
                        viewDataBinding.tvWhatTypeValue.text = getString(R.string.task_type_property)

                        viewDataBinding.cbContact.isChecked = true
                        viewDataBinding.cbLead.isChecked = false
                    }
                } else if (value.msg != null) {
                    ToastUtil.showErrorUtil(this@AddTaskActivity, value.msg!!)
                }
            }
        })
    }

    // Turns the search response into company rows for the lookup dialogs
    private fun agentItemsOf(items: Array<AgentSearchResp>): List<CompanyData> =
        toAgentItems(items)

    /**
     * Turns assign-to search results into FilterRow entries and shows a lookup whose selection
     * becomes the record owner.
     */
    inner class OwnerSearchObserver : Observer<BaseResp<Array<AgentSearchResp>>> {
        // Receives the lookup's choice. A null row clears both ownerId and the text field.
        inner class OwnerRowSelectCallback(private val rows: List<FilterRow>) : (FilterRow?) -> Unit {
            fun applyOwnerRow(row: FilterRow?) {
                // ownerId is what gets saved as the assignee; the text field only shows the chosen
                // row's label.
                todoRecord.ownerId = row?.id
                viewDataBinding.etAssignSearch.setText(row?.displayedValue)
            }

            override fun invoke(row: FilterRow?) = applyOwnerRow(row)
        }

        // On success the dialog is shown even when the result list is empty or null, so the user
        // sees an empty lookup.
        override fun onChanged(value: BaseResp<Array<AgentSearchResp>>) {
            dismissLoading()
            if (value.dataState == DataState.STATE_SUCCESS) {
                val propertyList = mutableListOf<FilterRow>()
                value.data?.dataobj?.let {
                    // Each row keeps the CompanyData as its data payload, with its id and name as
                    // the row id and label. Entries with no name or id were already removed by
                    // toAgentItems.
                    agentItemsOf(it).map { result ->
                        propertyList.add(FilterRow(result.id, result.name, "", result))
                    }
                }
                SearchSourceDialog(propertyList, OwnerRowSelectCallback(propertyList))
                    .show(supportFragmentManager, "showLookUpDialog")
            } else {
                if (!value.msg.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(this@AddTaskActivity, (value.msg!!))
                }
            }
        }
    }

    /**
     * Same flow as the owner search, but the selection is stored as whoId and shown in the
     * related-to-who field.
     */
    inner class WhoSearchObserver : Observer<BaseResp<Array<AgentSearchResp>>> {
        inner class WhoRowSelectCallback(private val rows: List<FilterRow>) : (FilterRow?) -> Unit {
            fun applyWhoRow(row: FilterRow?) {
                // A null row clears whoId, so the who link is removed from the record.
                todoRecord.whoId = row?.id
                viewDataBinding.etRelatedToWhoSearch.setText(row?.displayedValue)
            }

            override fun invoke(row: FilterRow?) = applyWhoRow(row)
        }

        /**
         * Rows are built the same way as in the owner search, and a dialog is shown even for an
         * empty result.
         */
        override fun onChanged(value: BaseResp<Array<AgentSearchResp>>) {
            dismissLoading()
            if (value.dataState == DataState.STATE_SUCCESS) {
                val propertyList = mutableListOf<FilterRow>()
                value.data?.dataobj?.let {
                    agentItemsOf(it).map { result ->
                        propertyList.add(FilterRow(result.id, result.name, "", result))
                    }
                }
                SearchSourceDialog(propertyList, WhoRowSelectCallback(propertyList))
                    .show(supportFragmentManager, "showLookUpDialog")
            } else {
                if (!value.msg.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(this@AddTaskActivity, (value.msg!!))
                }
            }
        }
    }

    /**
     * Turns related-to-what results into rows and opens the lookup dialog that matches
     * selectedWhatType. Each choice writes whatId and the visible text.
     */
    inner class WhatSearchObserver : Observer<BaseResp<Array<AgentSearchResp>>> {
        /**
         * For listings the visible text is the CompanyData title rather than the row label.
         * toAgentItems fills title from the search item's title field here.
         */
        inner class ListingTypeRowCallback(private val rows: List<FilterRow>) : (FilterRow?) -> Unit {
            fun applyListingTypeRow(row: FilterRow?) {
                todoRecord.whatId = row?.id
                // Casting a null row, or a row with null data, to CompanyData? gives null, so the
                // field is cleared instead of throwing.
                viewDataBinding.etRelatedToWhatSearch.setText((row?.data as CompanyData?)?.title)
            }

            override fun invoke(row: FilterRow?) = applyListingTypeRow(row)
        }
        /**
         * Opportunities show the row's displayed value, which is the search result's name.
         */
        inner class OpportunityRowCallback(private val rows: List<FilterRow>) : (FilterRow?) -> Unit {
            fun applyOpportunityRow(row: FilterRow?) {
                todoRecord.whatId = row?.id
                viewDataBinding.etRelatedToWhatSearch.setText(row?.displayedValue)
            }

            override fun invoke(row: FilterRow?) = applyOpportunityRow(row)
        }
        /**
         * Properties also show the row's name and store its id as whatId.
         */
        inner class PropertyRowCallback(private val rows: List<FilterRow>) : (FilterRow?) -> Unit {
            fun applyPropertyRow(row: FilterRow?) {
                todoRecord.whatId = row?.id
                viewDataBinding.etRelatedToWhatSearch.setText(row?.displayedValue)
            }

            override fun invoke(row: FilterRow?) = applyPropertyRow(row)
        }
        /**
         * Campaigns use the campaign-specific dialog but store and display the same way as
         * opportunities.
         */
        inner class CampaignRowCallback(private val rows: List<FilterRow>) : (FilterRow?) -> Unit {
            fun applyCampaignRow(row: FilterRow?) {
                todoRecord.whatId = row?.id
                viewDataBinding.etRelatedToWhatSearch.setText(row?.displayedValue)
            }

            override fun invoke(row: FilterRow?) = applyCampaignRow(row)
        }
        /**
         * For commercial listings title comes from fullNameC, because toAgentItems switches its
         * title source when this type is selected.
         */
        inner class CommercialListingRowCallback(private val rows: List<FilterRow>) : (FilterRow?) -> Unit {
            fun applyCommercialListingRow(row: FilterRow?) {
                todoRecord.whatId = row?.id
                viewDataBinding.etRelatedToWhatSearch.setText((row?.data as CompanyData?)?.title)
            }

            override fun invoke(row: FilterRow?) = applyCommercialListingRow(row)
        }

        /**
         * The dialog is chosen at result time from selectedWhatType, so changing the type between
         * the search and the response changes which dialog opens.
         */
        override fun onChanged(value: BaseResp<Array<AgentSearchResp>>) {
            dismissLoading()
            if (value.dataState == DataState.STATE_SUCCESS) {
                val propertyList = mutableListOf<FilterRow>()
                value.data?.dataobj?.let {
                    agentItemsOf(it).map { result ->
                        propertyList.add(FilterRow(result.id, result.name, "", result))
                    }
                }
                // If selectedWhatType matches none of these labels, no dialog is shown. The
                // loading state has still been dismissed above.
                when (selectedWhatType) {
                    getString(R.string.task_type_listing) -> SearchListingTypeDialog(propertyList, ListingTypeRowCallback(propertyList)).show(supportFragmentManager, "showLookUpDialog1")
                    getString(R.string.task_type_opportunity) -> SearchSourceDialog(propertyList, OpportunityRowCallback(propertyList)).show(supportFragmentManager, "showLookUpDialog2")
                    getString(R.string.task_type_property) -> SearchSourceDialog(propertyList, PropertyRowCallback(propertyList)).show(supportFragmentManager, "showLookUpDialog3")
                    getString(R.string.task_type_campaign) -> SearchCampaignTypeDialog(propertyList, CampaignRowCallback(propertyList)).show(supportFragmentManager, "showLookUpDialog4")
                    getString(R.string.task_type_commercial_listing) -> SearchListingTypeDialog(propertyList, CommercialListingRowCallback(propertyList)).show(supportFragmentManager, "showLookUpDialog5")
                }
            } else {
                if (!value.msg.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(this@AddTaskActivity, (value.msg!!))
                }
            }
        }
    }

    /**
     * The what-type row: picks the type of record the task is related to.
     */
    private fun onClick(v: View?) {
        // Only the rl_what_type id is handled; clicks from any other view fall through with no
        // effect.
        v?.let {
            when (it.id) {
                R.id.rl_what_type -> {
                    val listener =
                        object : (Int) -> Unit {
                            // Changing the what type clears the related-to-what text and whatId,
                            // so an id chosen for one object type is never saved under another.
                            override fun invoke(curPosition: Int) {
                                viewDataBinding.tvWhatTypeValue.text = whatTypes[curPosition]
                                selectedWhatType = whatTypes[curPosition]
                                // Clearing the text also triggers the afterTextChanged watcher,
                                // which sets whatId to "" again.
                                viewDataBinding.etRelatedToWhatSearch.setText("")
                                todoRecord.whatId = ""
                            }
                        }
                    // The current selectedWhatType is passed so the bottom dialog can show which
                    // entry is selected now.
                    BottomSelectSignDialog(whatTypes, selectedWhatType, listener).show(
                        supportFragmentManager,
                        "showBottomDialog"
                    )
                }
            }
        }
    }

    private var todoType: String? = null

    /**
     * The "id" extra. It is the record id for the detail query, and the same value is sent as
     * recordId for the property and unit queries.
     */
    private var todoId: String? = null

    private var estateType: String? = null

    /**
     * The "isEdit" extra, false by default. It selects the edit titles and triggers the detail
     * query.
     */
    private var isEdit: Boolean = false

    /**
     * Set to true only by the detail observer when the record may not be edited by this user.
     */
    private var readOnly: Boolean = false

    /**
     * The event-type picklist, null until the picklist observer runs.
     */
    private var eventTypes: List<PickListData>? = null

    /**
     * The id of the chosen event type. On the EU20 skin it is required and copied into type__c at
     * save.
     */
    private var selectedEventTypeId: String? = null

    /**
     * The one record every handler reads and writes. It is replaced by the loaded record in edit
     * mode and submitted as-is by validateAndSave.
     */
    private var todoRecord = TodoListRsp()

    /**
     * Looked up by toAgentItems to turn role ids into labels. A role with no matching row is shown
     * unchanged.
     */
    private val roleList = ArrayList<DefaultFilterRow>()

    /**
     * Either "Contact" or "Lead". It decides which object the who search queries.
     */
    private var whoType: String = "Contact"

    /**
     * False while the all-day switch is on. Date clicks on events then use the date-only picker.
     */
    private var notAllDay: Boolean = true

    /**
     * Supplies the layout that ActivityAddTaskBinding is bound to.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_add_task
    }

    /**
     * 初始化View
     */
    override fun initViews() {
        // The event-type picklist is only loaded on the EU20 skin, so eventTypes stays null
        // otherwise and the event-type row does nothing.
        if (SessionState.isEu20Skin()) {
            viewModel.queryPickListFromDB(this, arrayOf("EventType__c"))
        }
    }

    /**
     * 监听事件
     */
    override fun initListeners() {
        // Any scroll hides the soft keyboard.
        viewDataBinding.scrollView.setOnScrollChangeListener(object : View.OnScrollChangeListener {
            override fun onScrollChange(
                v: View?,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                hideKeyboard()
            }
        })

        // Attaches the event-type click handler.
        initView()

        // Choosing Contact shows the related-to-what sections and makes the who search query
        // Contact records. Any existing whoId is left as it is.
        viewDataBinding.clContact.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                viewDataBinding.apply {
                    clWhatType.visibility = View.VISIBLE
                    clRelatedToWhat.visibility = View.VISIBLE
                    cbContact.isChecked = true
                    cbLead.isChecked = false
                }

                whoType = "Contact"
            }
        })

        // Choosing Lead hides the related-to-what sections but does not clear whatId, so a
        // previously chosen what record is still saved.
        viewDataBinding.clLead.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                viewDataBinding.apply {
                    clWhatType.visibility = View.GONE
                    clRelatedToWhat.visibility = View.GONE
                    cbContact.isChecked = false
                    cbLead.isChecked = true
                }

                whoType = "Lead"
            }
        })
        // Picks the end date. All-day events use a date-only picker; everything else uses a
        // date-and-time picker. The two branches write different fields for events and tasks.
        viewDataBinding.tvEndDateValue.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // all-day events pick only a date, otherwise a full date and time
                if (todoType?.startsWith("Event") == true && !notAllDay) {
                    // The factory opens a date-only dialog on behalf of this activity and reports
                    // the chosen date to the listener below.
                    val datePickerFactory = DatePickerFactory(
                        this@AddTaskActivity,
                        object : DatePickerDialog.OnDateSetListener {
                            override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
                                // The chosen date is parsed as year-month-day and stored as its
                                // epoch-millisecond string. DatePickerDialog's month is
                                // zero-based, so month + 1 turns 0 into 1 for January.
                                todoRecord.endDateTime =
                                    DateUtil.getDateByFormat(
                                        String.format(
                                            "%s-%s-%s",
                                            year,
                                            TextUtil.addPrecedingZero(month + 1),
                                            TextUtil.addPrecedingZero(day)
                                        ), DateUtil.dateFormatYMD
                                    )?.time.toString()
                                // The text is set first and may be cleared by the start/end check
                                // that follows.
                                viewDataBinding.tvEndDateValue.text = String.format(
                                    "%s-%s-%s",
                                    year,
                                    TextUtil.addPrecedingZero(month + 1),
                                    TextUtil.addPrecedingZero(day)
                                )
                                if (!todoRecord.startDateTime.isNullOrBlank()) {
                                    // Timestamps are compared numerically as epoch-millisecond
                                    // strings. When the end is before the start, the shown date and
                                    // endDateTime are both cleared, as in the time-picker branch.
                                    if (todoRecord.endDateTime!!.toDouble() < todoRecord.startDateTime!!.toDouble()) {
                                        viewDataBinding.tvEndDateValue.text = null
                                        viewDataBinding.tvEndDateValue.text = ""
                                        todoRecord.endDateTime = null
                                    } else {
                                        viewDataBinding.tvEndDateValue.text = String.format(
                                            "%s-%s-%s",
                                            year, TextUtil.addPrecedingZero(month + 1), TextUtil.addPrecedingZero(day)
                                        )
                                    }
                                } else {
                                    viewDataBinding.tvEndDateValue.text = String.format(
                                        "%s-%s-%s",
                                        year,
                                        TextUtil.addPrecedingZero(month + 1),
                                        TextUtil.addPrecedingZero(day)
                                    )
                                }
                            }
                        })

                    // Opening from the current text lets the picker start on the date already
                    // shown.
                    datePickerFactory.createDialogFromString(viewDataBinding.tvEndDateValue.text.toString())
                        .show()
                } else {
                    // The date-and-time picker is used for tasks and for events that are not
                    // all-day.
                    val dialog = DatePickDialog()
                    dialog.setConfirmListener { date ->
                        if (todoType?.startsWith("Event") == true) {
                            todoRecord.endDateTime =
                                if (DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss") != null) {
                                    DateFormatUtil.transToTimeStamp(
                                        DateUtil.getStringByFormat(
                                            date, "yyyy-MM-dd HH:mm:ss"
                                        )!!
                                    ).toString()
                                } else {
                                    null
                                }
                            viewDataBinding.tvEndDateValue.setText(DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss"))
                            // The check runs only when a start exists. An end earlier than the
                            // start clears both the text and the timestamp, so validateAndSave
                            // then rejects the blank end.
                            if (!todoRecord.startDateTime.isNullOrBlank()) {
                                if (todoRecord.endDateTime!!.toDouble() < todoRecord.startDateTime!!.toDouble()) {
                                    viewDataBinding.tvEndDateValue.text = ""
                                    todoRecord.endDateTime = null
                                } else {
                                    viewDataBinding.tvEndDateValue.text =
                                        DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss")
                                }
                            } else {
                                viewDataBinding.tvEndDateValue.text =
                                    DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss")
                            }
                        } else {
                            // The task path works the same way but writes the task-specific end
                            // field.
                            todoRecord.end_DateTime__c =
                                if (DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss") != null) {
                                    DateFormatUtil.transToTimeStamp(
                                        DateUtil.getStringByFormat(
                                            date, "yyyy-MM-dd HH:mm:ss"
                                        )!!
                                    ).toString()
                                } else {
                                    null
                                }
                            viewDataBinding.tvEndDateValue.text =
                                DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss")
                            // Tasks compare against start_DateTime__c, which initBeforeViews seeds
                            // for new tasks.
                            if (!todoRecord.start_DateTime__c.isNullOrBlank()) {
                                if (todoRecord.end_DateTime__c!!.toDouble() < todoRecord.start_DateTime__c!!.toDouble()) {
                                    viewDataBinding.tvEndDateValue.text = ""
                                    todoRecord.end_DateTime__c = null
                                } else {
                                    viewDataBinding.tvEndDateValue.text =
                                        DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss")
                                }
                            } else {
                                viewDataBinding.tvEndDateValue.text =
                                    DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss")
                            }
                        }
                    }
                    // Event and task branches share the dialog tag "showDataTimeDialog".
                    dialog.show(supportFragmentManager, "showDataTimeDialog")
                }
            }
        })
        // Mirrors the end-date handler. Here a start later than the existing end clears the start
        // field instead.
        viewDataBinding.tvStartDateValue.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (todoType?.startsWith("Event") == true && !notAllDay) {
                    val datePickerFactory = DatePickerFactory(
                        this@AddTaskActivity,
                        object : DatePickerDialog.OnDateSetListener {
                            override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
                                // As with the end date, a date-only pick is stored as the
                                // millisecond timestamp of that date parsed as year-month-day.
                                todoRecord.startDateTime =
                                    DateUtil.getDateByFormat(
                                        String.format(
                                            "%s-%s-%s",
                                            year,
                                            TextUtil.addPrecedingZero(month + 1),
                                            TextUtil.addPrecedingZero(day)
                                        ), DateUtil.dateFormatYMD
                                    )?.time.toString()
                                viewDataBinding.tvStartDateValue.text = String.format(
                                    "%s-%s-%s",
                                    year,
                                    TextUtil.addPrecedingZero(month + 1),
                                    TextUtil.addPrecedingZero(day)
                                )
                                // The comparison runs only when an end is present. An end that is
                                // earlier than the new start clears the start text and timestamp.
                                if (!todoRecord.endDateTime.isNullOrBlank()) {
                                    if (todoRecord.endDateTime!!.toDouble() < todoRecord.startDateTime!!.toDouble()) {
                                        viewDataBinding.tvStartDateValue.text = ""
                                        todoRecord.startDateTime = null
                                    } else {
                                        viewDataBinding.tvStartDateValue.text = String.format(
                                            "%s-%s-%s",
                                            year,
                                            TextUtil.addPrecedingZero(month + 1),
                                            TextUtil.addPrecedingZero(day)
                                        )
                                    }
                                } else {
                                    viewDataBinding.tvStartDateValue.text = String.format(
                                        "%s-%s-%s",
                                        year,
                                        TextUtil.addPrecedingZero(month + 1),
                                        TextUtil.addPrecedingZero(day)
                                    )
                                }
                            }
                        })

                    // The picker opens on the start date currently shown.
                    datePickerFactory.createDialogFromString(viewDataBinding.tvStartDateValue.text.toString())
                        .show()
                } else {
                    val dialog = DatePickDialog()
                    dialog.setConfirmListener { date ->
                        if (todoType?.startsWith("Event") == true) {
                            todoRecord.startDateTime =
                                if (DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss") != null) {
                                    DateFormatUtil.transToTimeStamp(
                                        DateUtil.getStringByFormat(
                                            date, "yyyy-MM-dd HH:mm:ss"
                                        )!!
                                    ).toString()
                                } else {
                                    null
                                }
                            viewDataBinding.tvStartDateValue.text =
                                DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss")
                            // The same ordering rule as the date-only path: a start after the end
                            // is rejected by clearing it.
                            if (!todoRecord.endDateTime.isNullOrBlank()) {
                                if (todoRecord.endDateTime!!.toDouble() < todoRecord.startDateTime!!.toDouble()) {
                                    viewDataBinding.tvStartDateValue.text = ""
                                    todoRecord.startDateTime = null
                                } else {
                                    viewDataBinding.tvStartDateValue.text =
                                        DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss")
                                }
                            } else {
                                viewDataBinding.tvStartDateValue.text =
                                    DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss")
                            }
                        } else {
                            // Task pick: the start goes into start_DateTime__c, which
                            // validateAndSave copies into startDateTime.
                            todoRecord.start_DateTime__c =
                                if (DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss") != null) {
                                    DateFormatUtil.transToTimeStamp(
                                        DateUtil.getStringByFormat(
                                            date, "yyyy-MM-dd HH:mm:ss"
                                        )!!
                                    ).toString()
                                } else {
                                    null
                                }
                            viewDataBinding.tvStartDateValue.text =
                                DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss")
                            // Tasks compare against end_DateTime__c; a later start clears the task
                            // start.
                            if (!todoRecord.end_DateTime__c.isNullOrBlank()) {
                                if (todoRecord.end_DateTime__c!!.toDouble() < todoRecord.start_DateTime__c!!.toDouble()) {
                                    viewDataBinding.tvStartDateValue.text = ""
                                    todoRecord.start_DateTime__c = null
                                } else {
                                    viewDataBinding.tvStartDateValue.text =
                                        DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss")
                                }
                            } else {
                                viewDataBinding.tvStartDateValue.text =
                                    DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss")
                            }
                        }
                    }
                    dialog.show(supportFragmentManager, "showDataTimeDialog")
                }
            }
        })
        // Priority is stored as the localized label string. populateForm matches the same strings
        // to check the right box, so the three rows act as one single-choice group.
        viewDataBinding.clLow.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                viewDataBinding.cbLow.isChecked = true
                viewDataBinding.cbNormal.isChecked = false
                viewDataBinding.cbHigh.isChecked = false
                todoRecord.event_Priority__c = getString(R.string.low)
            }
        })
        // The Normal row, also the default set in initBeforeViews.
        viewDataBinding.clNormal.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                viewDataBinding.cbLow.isChecked = false
                viewDataBinding.cbNormal.isChecked = true
                viewDataBinding.cbHigh.isChecked = false
                todoRecord.event_Priority__c = getString(R.string.normal)
            }
        })
        // The High row; like the others it only updates the checkboxes and event_Priority__c.
        viewDataBinding.clHigh.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                viewDataBinding.cbLow.isChecked = false
                viewDataBinding.cbNormal.isChecked = false
                viewDataBinding.cbHigh.isChecked = true
                todoRecord.event_Priority__c = getString(R.string.high)
            }
        })

        // Status is stored as a localized label as well. Open uses the navigation_drawer_open
        // string, which is also the default and what populateForm compares against.
        viewDataBinding.clOpen.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                viewDataBinding.cbOpen.isChecked = true
                viewDataBinding.cbCompleted.isChecked = false
                todoRecord.event_Status__c = getString(R.string.navigation_drawer_open)
            }
        })

        // Completed unchecks Open, so the two rows form a single-choice pair.
        viewDataBinding.clCompleted.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                viewDataBinding.cbOpen.isChecked = false
                viewDataBinding.cbCompleted.isChecked = true
                todoRecord.event_Status__c = getString(R.string.task_completed)
            }
        })

        // Sends whatever is typed, including an empty string, as the assign-to search key. The
        // results reach OwnerSearchObserver.
        viewDataBinding.btAssignSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val searchKey = viewDataBinding.etAssignSearch.text.toString()
                showLoading()
                viewModel.queryAssignSearch(searchKey)
            }
        })

        // Turns the selected what-type label into an object API name. For example, the
        // task_type_campaign label sends "Campaign", and any label not listed falls back to
        // "Listing__c".
        viewDataBinding.btRelatedToWhatSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val searchKey = viewDataBinding.etRelatedToWhatSearch.text.toString()
                val whatType = if (selectedWhatType == getString(R.string.task_type_listing)) {
                    "Listing__c"
                } else if (selectedWhatType == getString(R.string.task_type_opportunity)) {
                    "Opportunity"
                } else if (selectedWhatType == getString(R.string.task_type_property)) {
                    "Property__c"
                } else if (selectedWhatType == getString(R.string.task_type_campaign)) {
                    "Campaign"
                } else if (selectedWhatType == getString(R.string.task_type_commercial_listing)) {
                    "Commercial_Listing__c"
                } else {
                    "Listing__c"
                }

                showLoading()
                // Results arrive in WhatSearchObserver, which picks the dialog from
                // selectedWhatType at that time.
                viewModel.queryRelatedToWhatSearch(whatType, searchKey)
            }
        })

        // Searches the object named by whoType. Because whoType is only ever set to "Lead" or
        // "Contact", one of the two branches always runs.
        viewDataBinding.btRelatedToWhoSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val searchKey = viewDataBinding.etRelatedToWhoSearch.text.toString()
                showLoading()
                when (whoType) {
                    "Lead" -> {
                        viewModel.queryRelatedToWhoSearch("Lead", searchKey)
                    }
                    "Contact" -> {
                        viewModel.queryRelatedToWhoSearch("Contact", searchKey)
                    }
                }
            }
        })
        // Routes what-type clicks to onClick, which handles only this row's id.
        viewDataBinding.rlWhatType.setOnClickListener { onClick(it) }

        // Toggles all-day mode for events. Turning it on cuts both texts to their date part and
        // stores midnight timestamps; turning it off puts a time back on each date and recomputes
        // the timestamps.
        viewDataBinding.addcontSwitch.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    notAllDay = false
                    todoRecord.all_Day_Event__c = true
                    // Splitting on a space keeps the part before the time. For example, text "D T"
                    // becomes "D", and text with no space stays as it is.
                    var dateTime = viewDataBinding.tvStartDateValue.text.toString().split(" ")
                    viewDataBinding.tvStartDateValue.text = dateTime[0]
                    dateTime = viewDataBinding.tvEndDateValue.text.toString().split(" ")
                    viewDataBinding.tvEndDateValue.text = dateTime[0]
                    viewDataBinding.ivDateIcon.setImageResource(R.mipmap.ic_add_contact_date)
                    val start = viewDataBinding.tvStartDateValue.text.toString()
                    val end = viewDataBinding.tvEndDateValue.text.toString()
                    // The all-day timestamps are taken at 00:00:00 of each shown date and written
                    // only to the event fields.
                    todoRecord.startDateTime = DateFormatUtil.transToTimeStamp(String.format("%s 00:00:00", start))
                        .toString()
                    todoRecord.endDateTime = DateFormatUtil.transToTimeStamp(String.format("%s 00:00:00", end))
                        .toString()
                } else {
                    notAllDay = true
                    todoRecord.all_Day_Event__c = false
                    // Turning all-day off reuses the shown dates, with the start taking the time
                    // part of todayYMDHMS and the end the time part of endYMDHMS.
                    var dateTime = viewDataBinding.tvStartDateValue.text.toString().split(" ")
                    val today = DateUtil.todayYMDHMS?.split(" ")
                    viewDataBinding.tvStartDateValue.text = String.format("%s %s", dateTime[0], today?.get(1))
                    dateTime = viewDataBinding.tvEndDateValue.text.toString().split(" ")
                    val end = DateUtil.endYMDHMS?.split(" ")
                    viewDataBinding.tvEndDateValue.text = String.format("%s %s", dateTime[0], end?.get(1))
                    val start = viewDataBinding.tvStartDateValue.text.toString()
                    val endText = viewDataBinding.tvEndDateValue.text.toString()
                    viewDataBinding.ivDateIcon.setImageResource(R.mipmap.ic_clock)
                    // The timestamps are recomputed from the rebuilt text, so they match what is
                    // shown.
                    todoRecord.startDateTime = DateFormatUtil.transToTimeStamp(start).toString()
                    todoRecord.endDateTime = DateFormatUtil.transToTimeStamp(endText).toString()
                }
            }
        })

        // Keeps whatId consistent with the field: once the text is emptied, the stored what link
        // is cleared as well.
        viewDataBinding.etRelatedToWhatSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Only an empty field clears whatId. Editing the text to another value keeps the
                // old id until a lookup row is picked.
                if (s == null || s.isEmpty()) {
                    todoRecord.whatId = ""
                }
            }

        })
    }

    /**
     * Reads the intent extras and prepares the form: visibility, defaults and titles. It also
     * starts the detail, property or unit queries whose observers are registered in initData.
     */
    override fun initBeforeViews() {
        todoType = intent.getStringExtra("todo_type")
        // The event-type row is shown only for events on the EU20 skin, the same condition under
        // which validateAndSave requires an event type.
        if (SessionState.isEu20Skin() && todoType?.startsWith("Event") == true) {
            viewDataBinding.clEventType.visibility = View.VISIBLE
        }

        // Agents do not see assign-to. The edit branches below hide it for every role anyway.
        if (SessionState.rolesParm.roleName() == "Agent") {
            viewDataBinding.clAssignTo.visibility = View.GONE
        } else {
            viewDataBinding.clAssignTo.visibility = View.VISIBLE
        }
        // selectedWhatType starts as the first label, so the what search has a type before any
        // choice is made.
        whatTypes = resources.getStringArray(R.array.what_type)
        selectedWhatType = whatTypes[0]

        isEdit = intent.getBooleanExtra("isEdit", false)
        todoId = intent.getStringExtra("id")
        estateType = intent.getStringExtra("todo_estate_type")
        todoRecord.event_Priority__c = getString(R.string.normal)
        todoRecord.event_Status__c = getString(R.string.navigation_drawer_open)


        // Runs for every task, new or edited. Task records use the task start/end fields, seeded
        // with the default now and end times.
        if (todoType?.startsWith("Task") == true) {
            todoRecord.activityType__c = getString(R.string.task_type)
            viewDataBinding.clEventDate.visibility = View.GONE
            setTitleText(getString(R.string.title_add_task))
            viewDataBinding.tvStartDateValue.setText(DateUtil.todayYMDHMS)
            viewDataBinding.tvEndDateValue.setText(DateUtil.endYMDHMS)
            todoRecord.start_DateTime__c =
                DateUtil.todayYMDHMS?.let { DateFormatUtil.transToTimeStamp(it).toString() }
            todoRecord.end_DateTime__c =
                DateUtil.endYMDHMS?.let { DateFormatUtil.transToTimeStamp(it).toString() }
        }


        // For task edits this runs after the block above, so the edit title replaces the add
        // title. The default dates remain until populateForm overwrites them with the loaded
        // record.
        if (todoType?.startsWith("Task") == true && isEdit) {
            todoRecord.activityType__c = getString(R.string.task_type)
            viewDataBinding.clEventDate.visibility = View.GONE
            viewDataBinding.clAssignTo.visibility = View.GONE
            setTitleText(getString(R.string.title_edit_task))
            if (todoId != null) {
                showLoading()
                viewModel.queryToDoDetail(
                        ScheduleTaskRequest(
                                recordId = todoId,
                                type = getString(R.string.task_type)
                        )
                )
            }
            todoRecord.start_DateTime__c =
                DateUtil.todayYMDHMS?.let { DateFormatUtil.transToTimeStamp(it).toString() }
            todoRecord.end_DateTime__c =
                DateUtil.endYMDHMS?.let { DateFormatUtil.transToTimeStamp(it).toString() }
        }

        // Events show the date block, clear the all-day flag and seed the event start/end fields.
        if (todoType?.startsWith("Event") == true) {
            todoRecord.activityType__c = getString(R.string.event_type)
            todoRecord.all_Day_Event__c = false
            viewDataBinding.clEventDate.visibility = View.VISIBLE
            setTitleText(getString(R.string.title_add_event))
            viewDataBinding.tvStartDateValue.setText(DateUtil.todayYMDHMS)
            viewDataBinding.tvEndDateValue.setText(DateUtil.endYMDHMS)
            todoRecord.startDateTime =
                DateUtil.todayYMDHMS?.let { DateFormatUtil.transToTimeStamp(it).toString() }
            todoRecord.endDateTime =
                DateUtil.endYMDHMS?.let { DateFormatUtil.transToTimeStamp(it).toString() }
        }

        // Event edits hide assign-to and request the detail; the seeded dates are kept until
        // populateForm replaces them.
        if (todoType?.startsWith("Event") == true && isEdit) {
            todoRecord.activityType__c = getString(R.string.event_type)
            todoRecord.all_Day_Event__c = false
            viewDataBinding.clEventDate.visibility = View.VISIBLE
            viewDataBinding.clAssignTo.visibility = View.GONE
            setTitleText(getString(R.string.title_edit_event))
            if (todoId != null) {
                viewModel.queryToDoDetail(
                        ScheduleTaskRequest(
                                recordId = todoId,
                                type = getString(R.string.event_type)
                        )
                )
            }
            todoRecord.startDateTime =
                DateUtil.todayYMDHMS?.let { DateFormatUtil.transToTimeStamp(it).toString() }
            todoRecord.endDateTime =
                DateUtil.endYMDHMS?.let { DateFormatUtil.transToTimeStamp(it).toString() }
        }

        estateType?.let {
            showLoading()
            if (estateType == "Single Dwelling") {
                viewModel.loadPropertyDetail(
                        ScheduleTaskRequest(
                                recordId = todoId
                        )
                )
            } else {
                viewModel.queryUnitDetail(ScheduleTaskRequest(recordId = todoId))
            }
        }

        // Save runs validateAndSave, which returns early with a toast when a check fails.
        setRightText(getString(R.string.lb_save), object : View.OnClickListener {
            override fun onClick(v: View?) {
                validateAndSave()
            }
        })
    }

    private fun populateForm() {
        when (todoType) {
            "Event" -> {
                todoRecord.activityType__c = getString(R.string.event_type)
            }
            "Task" -> {
                todoRecord.activityType__c = getString(R.string.task_type)
            }
        }
        viewDataBinding.etTitle.setText(todoRecord.subject)



        // Tasks read the task date fields; every other type reads the event fields.
        if (todoType?.startsWith("Task") == true) {
            if (!todoRecord.start_DateTime__c.isNullOrBlank()) {
                // A stored start is shown formatted, and a missing one falls back to today's
                // default without changing the stored field.
                viewDataBinding.tvStartDateValue.setText(DateFormatUtil.getFormatedDate(todoRecord.start_DateTime__c))
            } else {
                viewDataBinding.tvStartDateValue.setText(DateUtil.todayYMDHMS)
            }

            // Reformatting and converting back produces a millisecond timestamp string, as for
            // events below.
            todoRecord.start_DateTime__c = todoRecord.start_DateTime__c?.let { DateFormatUtil.getFormatedDate(it) }?.let { DateFormatUtil.transToTimeStamp(it) }?.toString()

            if (!todoRecord.end_DateTime__c.isNullOrBlank()) {
                // A missing end shows the default end text while end_DateTime__c stays null.
                viewDataBinding.tvEndDateValue.setText(DateFormatUtil.getFormatedDate(todoRecord.end_DateTime__c))
            } else {
                viewDataBinding.tvEndDateValue.setText(DateUtil.endYMDHMS)
            }

            todoRecord.end_DateTime__c = todoRecord.end_DateTime__c?.let { DateFormatUtil.getFormatedDate(it) }?.let { DateFormatUtil.transToTimeStamp(it) }?.toString()
        } else {
            if (!todoRecord.startDateTime.isNullOrBlank()) {
                viewDataBinding.tvStartDateValue.setText(DateFormatUtil.getFormatedDate(todoRecord.startDateTime))
            } else {
                viewDataBinding.tvStartDateValue.setText(DateUtil.todayYMDHMS)
            }

            // This reformats the server value and converts it back to a millisecond timestamp
            // string, so it matches what the pickers store. A null field stays null.
            todoRecord.startDateTime = todoRecord.startDateTime?.let { DateFormatUtil.getFormatedDate(it) }?.let { DateFormatUtil.transToTimeStamp(it) }?.toString()

            if (!todoRecord.endDateTime.isNullOrBlank()) {
                viewDataBinding.tvEndDateValue.setText(DateFormatUtil.getFormatedDate(todoRecord.endDateTime))
            } else {
                viewDataBinding.tvEndDateValue.setText(DateUtil.endYMDHMS)
            }

            todoRecord.endDateTime = todoRecord.endDateTime?.let { DateFormatUtil.getFormatedDate(it) }?.let { DateFormatUtil.transToTimeStamp(it) }?.toString()
        }

        // Checks the box whose label matches the stored priority. A value matching none of the
        // three leaves the boxes as they were.
        if (todoRecord.event_Priority__c.equals(getString(R.string.low))) {
            viewDataBinding.cbLow.isChecked = true
            viewDataBinding.cbNormal.isChecked = false
            viewDataBinding.cbHigh.isChecked = false
        } else if (todoRecord.event_Priority__c.equals(getString(R.string.normal))) {
            viewDataBinding.cbLow.isChecked = false
            viewDataBinding.cbNormal.isChecked = true
            viewDataBinding.cbHigh.isChecked = false
        } else if (todoRecord.event_Priority__c.equals(getString(R.string.high))) {
            viewDataBinding.cbLow.isChecked = false
            viewDataBinding.cbNormal.isChecked = false
            viewDataBinding.cbHigh.isChecked = true
        }

        // Status works the same way; an unknown status leaves both boxes unchanged.
        if (todoRecord.event_Status__c.equals(getString(R.string.navigation_drawer_open))) {
            viewDataBinding.cbOpen.isChecked = true
            viewDataBinding.cbCompleted.isChecked = false
        } else if (todoRecord.event_Status__c.equals(getString(R.string.task_completed))) {
            viewDataBinding.cbOpen.isChecked = false
            viewDataBinding.cbCompleted.isChecked = true
        }

        viewDataBinding.etAssignSearch.setText(todoRecord.assigner__r?.name)
        viewDataBinding.etRelatedToWhoSearch.setText(todoRecord.who?.name)

        var whatTypeC: String? = null
        whatTypeC = todoRecord.what?.whatType__c

        // The label is set from whatType__c first. The second match on what.type then overrides it
        // whenever that field holds one of the known names.
        when (whatTypeC) {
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

        // Uses the same name-to-label mapping, read from what.type.
        when (todoRecord.what?.type) {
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

        // Sets the who radio pair and whoType from the loaded who object. Lead also hides the
        // related-to-what sections; an unknown or missing who type leaves the defaults.
        when (todoRecord.who?.whoType__c) {
            "Lead" -> {
                viewDataBinding.apply {
                    clWhatType.visibility = (View.GONE)
                    clRelatedToWhat.visibility = (View.GONE)
                    cbContact.isChecked = (false)
                    cbLead.isChecked = (true)
                }
                whoType = "Lead"
            }
            "Contact" -> {
                viewDataBinding.apply {
                    clWhatType.visibility = (View.VISIBLE)
                    clRelatedToWhat.visibility = (View.VISIBLE)
                    cbContact.isChecked = (true)
                    cbLead.isChecked = (false)
                }
                whoType = "Contact"
            }
        }
        // Setting the switch fires its change listener, which reshapes the date texts and
        // recomputes the event timestamps from them.
        viewDataBinding.addcontSwitch.isChecked = todoRecord.all_Day_Event__c == true
        // Commercial listings show fullname__c, or an empty field when it is null. Other types
        // prefer name__c over name.
        if (todoRecord.what?.whatType__c == "Commercial_Listing__c") {
            viewDataBinding.etRelatedToWhatSearch.setText(
                    if (todoRecord.what?.fullname__c != null) todoRecord.what?.fullname__c.toString() else ""
            )
        } else {
            viewDataBinding.etRelatedToWhatSearch.setText(todoRecord.what?.name__c ?: todoRecord.what?.name)
        }

        // A null description leaves an empty field, and saving then sends an empty string.
        viewDataBinding.etDesc.setText(todoRecord.description)

        // The loaded type__c is matched by id to an event-type entry. If eventTypes has not loaded
        // yet, the label is not restored here.
        eventTypes?.filter { pickList ->
            pickList.id == todoRecord.type__c
        }?.run {
            if (isNotEmpty()) {
                selectedEventTypeId = get(0).id
                viewDataBinding.tvEventTypeValue.text = (get(0).valueC)
            }
        }
    }

    /**
     * Builds lookup rows from search results. Entries missing a name or id are skipped, and a
     * semicolon-separated role list is turned into labels.
     */
    private fun toAgentItems(assignSearchList: Array<AgentSearchResp>): List<CompanyData> {
        val agentItems: MutableList<CompanyData> = ArrayList()
        assignSearchList.filter { agentSearchItem ->
            agentSearchItem.name != null && agentSearchItem.id != null
        }.forEach {
            // No role list gives "-". Otherwise each id is replaced by its roleList label and the
            // trailing separator is dropped. For example, "a;b", with only a mapped to "A",
            // becomes "A;b".
            var contactRole = it.contactRolesC ?: "-"
            if (it.contactRolesC != null) {
                contactRole = ""
                it.contactRolesC!!.split(";").forEach { role ->
                    var roleName = role
                    roleList.forEach { defaultFilterRow ->
                        if (defaultFilterRow.id.equals(role)) roleName = defaultFilterRow.label
                    }
                    contactRole = "$contactRole${roleName};"
                }
                // The accumulated string always ends with ';', so dropping the last character
                // removes it. A string of length 1 or less is kept as it is.
                contactRole = if (contactRole.length > 1) contactRole.substring(0, contactRole.lastIndex) else contactRole
            }

            val agentItem: CompanyData
            // Only the commercial-listing type takes the title from fullNameC; all others use
            // title. The what-search callbacks read this title for listing rows.
            agentItem = if (selectedWhatType == getString(R.string.task_type_commercial_listing)) {
                CompanyData(
                        id = it.id!!,
                        name = it.name ?: "-",
                        tags = it.RecordType?.Name ?: "-",
                        phone = (it.phone ?: "-"),
                        role = contactRole,
                        title = it.fullNameC,
                        Status = it.Status,
                        Type = it.Type,
                        StartDate = it.StartDate,
                        EndDate = it.EndDate
                )
            } else {
                CompanyData(
                        id = it.id!!,
                        name = it.name ?: "-",
                        tags = it.RecordType?.Name ?: "-",
                        phone = (it.phone ?: "-"),
                        role = contactRole,
                        title = it.title,
                        Status = it.Status,
                        Type = it.Type,
                        StartDate = it.StartDate,
                        EndDate = it.EndDate
                )
            }
            agentItems.add(agentItem)
        }
        return agentItems
    }

    /**
     * Checks run in order (title, EU20 event type, dates) and each failure returns with a toast.
     * Nothing is sent until all three pass.
     */
    private fun validateAndSave() {
        // 基本校验
        if (viewDataBinding.etTitle.text.toString().isBlank()) {
            ToastUtil.showErrorUtil(this, getString(R.string.title_tips))
            return
        }

        // EU20 皮肤事件类型必填校验
        if (SessionState.isEu20Skin() && StringUtil.isEmpty(selectedEventTypeId)) {
            ToastUtil.showErrorUtil(this, "Save Failed:[Types]-The content cannot be empty.")
            return
        }

        // The nested lookup objects and the overdue flag are cleared before sending, so only the
        // id fields such as ownerId, whoId and whatId carry the links. populateForm has already
        // used those objects for display.
        todoRecord.assigner__r = null
        todoRecord.owner = null
        todoRecord.what = null
        todoRecord.who = null
        todoRecord.is_Overdue__c = null
        todoRecord.otherOwnerModify__c = false

        // type__c is overwritten only on the EU20 skin. On other skins the loaded value, if any,
        // is sent unchanged.
        if (SessionState.isEu20Skin()) {
            todoRecord.type__c = selectedEventTypeId
        }

        // 日期校验与赋值
        val start = viewDataBinding.tvStartDateValue.text.toString()
        val end = viewDataBinding.tvEndDateValue.text.toString()
        // The text views are checked rather than the timestamp fields, because a rejected pick
        // clears the text. A date that failed to parse can still leave text in place while its
        // timestamp is null.
        if (start.isBlank() || end.isBlank()) {
            ToastUtil.showWarningUtil(this, getString(R.string.date_tips))
            return
        }

        // Tasks copy the task fields onto the event fields and events do the reverse, so both
        // pairs hold the same timestamps when sent.
        if (todoType?.startsWith("Task") == true) {
            todoRecord.startDateTime = todoRecord.start_DateTime__c
            todoRecord.endDateTime = todoRecord.end_DateTime__c
        } else {
            todoRecord.start_DateTime__c = todoRecord.startDateTime
            todoRecord.end_DateTime__c = todoRecord.endDateTime
        }

        // The title and description are read from the views at save time rather than kept in sync
        // while typing.
        todoRecord.subject = viewDataBinding.etTitle.text.toString()
        todoRecord.description = viewDataBinding.etDesc.text.toString()

        showLoading()
        // The response reaches the saveToDoResult observer, which dismisses loading and either
        // closes the screen or shows the error.
        viewModel.saveToDoConfig(todoRecord)
    }
}

package com.priratec.todo.eu19

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.base.LiveEventBus
import app.common.base.SessionState
import lib.wheel.date.picker.DateSelectListener
import app.listing.filter.CompanyData
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.business.listing.bean.response.AgentSearchResp
import com.priratec.common.business.todu.bean.response.EU19ViewingItem
import com.priratec.common.business.todu.bean.response.EU19ViewingRequest
import com.priratec.common.business.todu.eu19.EU19TodoListRsp
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.FilterRow
import com.priratec.common.db.entities.PickListData
import com.priratec.common.time.DatePickDialog
import com.priratec.common.utils.ToastUtil
import com.priratec.common.view.BottomSelectSignDialog
import com.priratec.common.view.MultipleFilterRowCloseAdapter
import com.priratec.common.widget.PickListSingleSelectDialog
import com.priratec.common.widget.SearchListingTypeDialog
import com.priratec.common.widget.SearchSourceDialog
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.todo.R
import com.priratec.todo.bean.request.ScheduleTaskRequest
import com.priratec.todo.databinding.ActivityEu19AddViewingBinding
import com.priratec.todo.model.AddTaskViewModel
import com.priratec.util.DateFormatUtil
import com.priratec.util.DateUtil
import com.priratec.util.LogUtils
import com.priratec.util.StringUtil
import java.util.Date
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Opened by this route path string; the intent extras isEdit and id are read in initBeforeViews.
 */
@Route(path = "/todo/eu19/EU19AddViewingActivity")
class EU19AddViewingActivity : BaseActivity<ActivityEu19AddViewingBinding>() {
    /**
     * These hold the last chosen lead and contact ids and names as two separate pairs, so each
     * side keeps its own pick while the user toggles between the who-type rows. The search
     * selection callback and fillFormFromTodo write them, and the Contact and Lead row clicks read
     * them back.
     */
    var leadId: String? = ""
    var contactId: String? = ""
    var leadName: String? = ""
    var contactName: String? = ""
    /**
     * This is only ever "Contact" or "Lead". It decides which entity the who search queries and
     * which id and name pair a search pick fills.
     */
    private var whoType = "Contact"
    /**
     * The current listing type starts as "Residential" and is changed only by TypeSelectCallback.
     * It picks the search table, the result dialog and the sixth CompanyData argument in
     * buildListItems.
     */
    private var recordType: String? = null
    /**
     * This is the request body being built. Each start and end timestamp is stored twice, in the
     * __c field and in the plain field, and every handler writes both fields of a pair together.
     */
    private var viewingItem = EU19ViewingItem()
    private var listingTypes = mutableListOf<String>()
    /**
     * These lists are filled from pickListLiveData in initData. The viewing-type and sub-type
     * dialogs show them, so both dialogs are empty until the picklists arrive.
     */
    private var viewingTypes = mutableListOf<PickListData>()
    private var subTypes = mutableListOf<PickListData>()

    /**
     * The adapter shows selectedListings as removable chips. Its positions must match indices in
     * selectedListings, because the remove handler uses the adapter position directly as a list
     * index.
     */
    var adapter: MultipleFilterRowCloseAdapter? = null

    private val addTaskViewModel by viewModel<AddTaskViewModel>()

    /**
     * Opens the listing-type sheet with the current recordType preselected. The callback reaches
     * the activity through this listener's activity field.
     */
    private class TypeSelectClickListener: View.OnClickListener{

        var activity: EU19AddViewingActivity
        constructor(activity: EU19AddViewingActivity) {
            this.activity = activity;
        }

        override fun onClick(v: View?) {
            val dialog = BottomSelectSignDialog(
                activity.listingTypes.toTypedArray(), activity.recordType, TypeSelectCallback(this))
            dialog.show(activity.supportFragmentManager, "showBottomDialog")
        }

    }
    /**
     * Applies a chosen listing type by its index into listingTypes. The type value and the
     * related-to-what label change, and the what search text and every selected listing are
     * cleared, so rows picked under the previous type are not kept. Example: index 1 gives
     * "Commercial" and the label "Listings (Commercial)".
     */
    private class TypeSelectCallback : Function1<Int, Unit> {

        var listener: TypeSelectClickListener
        constructor(listener: TypeSelectClickListener) : super() {
            this.listener = listener
        }
        override operator fun invoke(index: Int) {
            (listener.activity.viewDataBinding as ActivityEu19AddViewingBinding).tvWhatTypeValue.setText(listener.activity.listingTypes[index])
            (listener.activity.viewDataBinding as ActivityEu19AddViewingBinding).tvRelatedToWhat.setText("Listings (" + listener.activity.listingTypes[index] + ")")
            listener.activity.recordType = listener.activity.listingTypes[index]
            (listener.activity.viewDataBinding as ActivityEu19AddViewingBinding).etRelatedToWhatSearch.setText("")
            listener.activity.selectedListings.clear()
            listener.activity.adapter?.notifyDataSetChanged()

        }
    }

    /**
     * Opens the sub-type pick list, preselecting the row whose text matches what tvSubValue
     * currently shows.
     */
    private class SubTypePickClickListener: View.OnClickListener{

        var activity: EU19AddViewingActivity
        constructor(activity: EU19AddViewingActivity) {
            this.activity = activity;
        }

        override fun onClick(v: View?) {

            val dialog = PickListSingleSelectDialog(
                activity.subTypes.toTypedArray(), (activity.viewDataBinding as ActivityEu19AddViewingBinding).tvSubValue.text.toString(), SubTypePickCallback(this))
            dialog.show(activity.supportFragmentManager, "showPickListDialog")
        }

    }
    /**
     * Shows the picked row's valueC but stores its id in sub_Type__c. A null pick clears both the
     * text and the id.
     */
    private class SubTypePickCallback : Function1<PickListData?, Unit> {

        var listener: SubTypePickClickListener
        constructor(listener: SubTypePickClickListener) : super() {
            this.listener = listener
        }
        override operator fun invoke(s: PickListData?) {
            (listener.activity.viewDataBinding as ActivityEu19AddViewingBinding).tvSubValue.setText(s?.valueC)

            listener.activity.viewingItem.sub_Type__c = s?.id

        }
    }

    private class ViewingPickClickListener: View.OnClickListener{

        var activity: EU19AddViewingActivity
        constructor(activity: EU19AddViewingActivity) {
            this.activity = activity;
        }

        override fun onClick(v: View?) {

            val dialog = PickListSingleSelectDialog(
                activity.viewingTypes.toTypedArray(), (activity.viewDataBinding as ActivityEu19AddViewingBinding).tvWhatViewingValue.text.toString(), ViewingPickCallback(this))
            dialog.show(activity.supportFragmentManager, "showPickListDialog")
        }

    }
    /**
     * Follows the same pattern for the viewing type: the text gets valueC and type__c gets the id.
     * In create mode, submitForm checks the shown text, not type__c.
     */
    private class ViewingPickCallback : Function1<PickListData?, Unit> {

        var listener: ViewingPickClickListener
        constructor(listener: ViewingPickClickListener) : super() {
            this.listener = listener
        }
        override operator fun invoke(s: PickListData?) {
            (listener.activity.viewDataBinding as ActivityEu19AddViewingBinding).tvWhatViewingValue.setText(s?.valueC)
            listener.activity.viewingItem.type__c = s?.id
        }
    }

    /**
     * Handles who-search results. On success, each result that has a name and id becomes a
     * FilterRow keyed by its id, with the name as the displayed value, and a selection dialog
     * opens. On failure, a non-blank message is shown as an error toast.
     */
    private class AgentSearchObserver : Observer<BaseResp<Array<AgentSearchResp>>> {

        var activity: EU19AddViewingActivity
        constructor(activity: EU19AddViewingActivity) : super() {
            this.activity = activity;
        }

        override fun onChanged(response: BaseResp<Array<AgentSearchResp>>) {
            // This pairs with the showLoading call in the who-search click and runs for success
            // and failure alike.
            activity.dismissLoading()
            when (response.dataState) {
                DataState.STATE_SUCCESS -> {
                    var options: MutableList<FilterRow> = mutableListOf()
                    // A null dataobj still opens the dialog, but with no rows.
                    response.data?.dataobj?.let {
                        activity.buildListItems(it).map {
                            options.add(FilterRow(it.id, it.name, "", it))
                        }
                    }

                    SearchSourceDialog(
                        options,
                        SourceSelectionCallback(this, options)
                    ).show(activity.supportFragmentManager, "showLookUpDialog")
                }
                else -> {
                    response.msg?.takeIf {
                        it.isNotBlank()
                    }?.let {
                        ToastUtil.showErrorUtil(activity, it)
                    }
                }
            }
        }

        private class SourceSelectionCallback : Function1<FilterRow?, Unit> {

            var observer: AgentSearchObserver
            var options: MutableList<FilterRow>
            constructor(observer: AgentSearchObserver, options: MutableList<FilterRow>) : super() {
                this.observer = observer
                this.options = options
            }
            /**
             * Stores the pick in the id and name pair that matches whoType at the moment of
             * selection, and also in viewingItem.whoId, which submitForm checks. Any whoType other
             * than "Contact" is treated as a lead.
             */
            override operator fun invoke(selectedSource: FilterRow?) {
                if (observer.activity.whoType == "Contact"){
                    observer.activity.contactId = selectedSource?.id
                    observer.activity.contactName = selectedSource?.displayedValue
                }
                else{
                    observer.activity.leadId = selectedSource?.id
                    observer.activity.leadName = selectedSource?.displayedValue
                }
                observer.activity.viewingItem.whoId = selectedSource?.id
                (observer.activity.viewDataBinding as ActivityEu19AddViewingBinding).etRelatedToWhoSearch.setText(selectedSource?.displayedValue)



            }
        }
    }

    /**
     * Handles related-to-what search results. Rows use the CompanyData title as their text,
     * falling back to an empty string. The dialog is chosen by recordType when the result arrives;
     * for any value other than the two listing types, no dialog opens, though the loading is still
     * dismissed.
     */
    private class ListingTypeSearchObserver : Observer<BaseResp<Array<AgentSearchResp>>> {

        var activity: EU19AddViewingActivity
        constructor(activity: EU19AddViewingActivity) : super() {
            this.activity = activity;
        }

        override fun onChanged(response: BaseResp<Array<AgentSearchResp>>) {
            activity.dismissLoading()
            when (response.dataState) {
                DataState.STATE_SUCCESS -> {
                    var options: MutableList<FilterRow> = mutableListOf()
                    response.data?.dataobj?.let {
                        activity.buildListItems(it).map {
                            options.add(FilterRow(it.id, it.title ?: "", "", it))
                        }
                    }
                    val s = activity.recordType
                    when (s) {
                        "Residential" -> {
                            SearchListingTypeDialog(
                                options,
                                ResidentialSelectionCallback(this, options)
                            ).show(activity.supportFragmentManager, "showLookUpDialog1")
                        }
                        "Commercial" -> {
                            SearchListingTypeDialog(
                                options,
                                CommercialSelectionCallback(this, options)
                            ).show(activity.supportFragmentManager, "showLookUpDialog5")
                        }
                    }
                }
                else -> {
                    response.msg?.takeIf {
                        it.isNotBlank()
                    }?.let {
                        ToastUtil.showErrorUtil(activity, it)
                    }
                }
            }
        }

        private class ResidentialSelectionCallback : Function1<FilterRow?, Unit> {

            var observer: ListingTypeSearchObserver
            var options: MutableList<FilterRow>
            constructor(observer: ListingTypeSearchObserver, options: MutableList<FilterRow>) : super() {
                this.observer = observer
                this.options = options
            }

            /**
             * Appends the picked listing without a duplicate check. The same row picked twice
             * therefore appears twice and, on create, yields two viewing items.
             */
            override operator fun invoke(p1: FilterRow?) {
                p1?.let {
                    observer.activity.selectedListings.add(it)
                    observer.activity.adapter?.notifyDataSetChanged()
                }
            }

        }

        private class CommercialSelectionCallback : Function1<FilterRow?, Unit> {

            var observer: ListingTypeSearchObserver
            var options: MutableList<FilterRow>
            constructor(observer: ListingTypeSearchObserver, options: MutableList<FilterRow>) : super() {
                this.observer = observer
                this.options = options
            }

            /**
             * This behaves the same as the residential pick. Both callbacks write into the one
             * selectedListings, which a later type change empties.
             */
            override operator fun invoke(p1: FilterRow?) {
                p1?.let {
                    observer.activity.selectedListings.add(it)
                    observer.activity.adapter?.notifyDataSetChanged()
                }
            }

        }

    }

    private val viewModel: AddTaskViewModel by viewModel()

    /**
     * This holds the record loaded in edit mode. fillFormFromTodo reads it, and submitForm sends
     * it back after clearing its relation fields.
     */
    private var todoItem = EU19TodoListRsp()

    /**
     * This is set once from the intent. It decides the create or edit setup in initBeforeViews,
     * the validation in submitForm, and which save call runs.
     */
    private var isEdit = false

    private var viewingId: String? = null

    /**
     * This is the role id to label lookup used by buildListItems. A role id with no entry here is
     * shown as the id itself.
     */
    private val contactRoles = mutableListOf<DefaultFilterRow>()

    /**
     * This is set in the detail observer when the loaded record is locked against editing.
     */
    private var isReadOnly = false // 是否只读

    /**
     * This is false while the all-day switch is on and true otherwise.
     */
    private var isTimedEvent = true

    /**
     * Holds the listings picked from what-search results. On create, each one becomes a viewing
     * item whose whatId is that row's id.
     */
    private var selectedListings = mutableListOf<FilterRow>()

    override fun getLayoutId(): Int {
        return R.layout.activity_eu19_add_viewing
    }

    override fun initViews() {
        // Loads the two picklists from the local database. The rows arrive through
        // pickListLiveData, which is observed in initData.
        viewModel.queryPickListFromDB(this, arrayOf("TaskType__cContact", "TaskSub_Type__cContact"))
    }

    /**
     * Sets defaults and chooses the mode. Priority, status and activity type are preset, so a
     * create with untouched radios still carries values.
     */
    override fun initBeforeViews() {

        listingTypes.add("Residential")
        listingTypes.add("Commercial")
        // "Residential" is the starting type, matching the first entry of listingTypes.
        recordType = listingTypes[0]

        isEdit = intent.getBooleanExtra("isEdit", false)
        viewingId = intent.getStringExtra("id")

        viewingItem.event_Priority__c = getString(R.string.normal)
        viewingItem.event_Status__c = getString(R.string.navigation_drawer_open)
        viewingItem.activityType__c = "Viewing"

        // Create mode starts as a timed event using DateUtil's default start and end strings. Each
        // string is shown, then turned into a timestamp and stored in both fields of its pair.
        if (!isEdit) {
            this.setTitleText("Create Viewing")
            viewingItem.all_Day_Event__c = false
            viewingItem.sync_With_Third_Party__c = false
            viewDataBinding.clEventDate.visibility = View.VISIBLE
            viewDataBinding.tvStartDateValue.setText(DateUtil.todayYMDHMS)
            viewDataBinding.tvEndDateValue.setText(DateUtil.endYMDHMS)
            viewingItem.start_DateTime__c =
                DateUtil.todayYMDHMS?.let { DateFormatUtil.transToTimeStamp(it).toString() }
            viewingItem.end_DateTime__c =
                DateUtil.endYMDHMS?.let { DateFormatUtil.transToTimeStamp(it).toString() }
            viewingItem.startDateTime =
                DateUtil.todayYMDHMS?.let { DateFormatUtil.transToTimeStamp(it).toString() }
            viewingItem.endDateTime =
                DateUtil.endYMDHMS?.let { DateFormatUtil.transToTimeStamp(it).toString() }
        } else {
            this.setTitleText("Edit Viewing")

            // The detail result is handled by the eu19ToDoDetails observer in initData, which
            // fills the form. With a null id, no request is made and the form stays at its
            // defaults.
            viewingId?.let {
                viewModel.queryEU19ToDoDetail(
                    ScheduleTaskRequest(
                        recordId = it,
                        type = "Viewing"
                    )
                )
            }

            // Viewing type, what-type, related listings and sub-type cannot be changed when
            // editing. This is why submitForm skips their checks in that mode.
            viewDataBinding.clViewingType.visibility = View.GONE
            viewDataBinding.clWhatType.visibility = View.GONE
            viewDataBinding.clRelatedToWhat.visibility = View.GONE
            viewDataBinding.clSubType.visibility = View.GONE

        }

        adapter = MultipleFilterRowCloseAdapter()
        adapter?.setNewInstance(selectedListings)
        // Removing by adapter position i keeps the list and the chips in step. The handler's other
        // arguments are unused.
        adapter?.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            selectedListings.removeAt(i)
            adapter?.notifyDataSetChanged()
        }
        viewDataBinding.rvListing.adapter = adapter
        viewDataBinding.rvListing.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // The save action in the title bar runs submitForm, which validates the form before
        // sending any request.
        this.setRightText(getString(R.string.lb_save), View.OnClickListener {
            submitForm()
        })
    }

    override fun initListeners() {
        // Any scroll of the form hides the keyboard.
        viewDataBinding.scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            hideKeyboard()
        }

        // Switching to Contact restores the remembered contact into the search box and into whoId.
        // Toggling between Contact and Lead therefore keeps both earlier picks.
        viewDataBinding.clContact.setOnClickListener {
            viewDataBinding.cbContact.isChecked = true
            viewDataBinding.cbLead.isChecked = false
            whoType = "Contact"
            viewDataBinding.tvRelatedToWho.setText("Contact")
            viewDataBinding.etRelatedToWhoSearch.setText(contactName)
            viewingItem.whoId = contactId
        }

        // Mirrors the contact row for leads. Since leadId starts empty, choosing Lead before any
        // lead pick leaves whoId empty, and submitForm then stops with the who warning.
        viewDataBinding.clLead.setOnClickListener {
            viewDataBinding.cbContact.isChecked = false
            viewDataBinding.cbLead.isChecked = true
            whoType = "Lead"
            viewDataBinding.tvRelatedToWho.setText("Lead")
            viewDataBinding.etRelatedToWhoSearch.setText(leadName)
            viewingItem.whoId = leadId
        }

        // Picks the end time. The picked value is written to both end fields, then compared with
        // the start as numeric timestamps. An end before the start clears the end text and both
        // end fields. Example: a start of 2000 and a picked end of 1500 leave the end empty, and
        // submitForm then stops with the date warning.
        viewDataBinding.tvEndDateValue.setOnClickListener {
            val dialog = DatePickDialog()
            // The dialog opens at the date currently shown, parsed with the full date-time
            // pattern.
            dialog.setDate(DateUtil.getDateByFormat(viewDataBinding.tvEndDateValue.text.toString(),
                "yyyy-MM-dd HH:mm:ss"))
            dialog.setConfirmListener(object : DateSelectListener {
                override fun onDateSelected(date: Date) {
                    viewingItem.end_DateTime__c =
                        DateUtil.getStringByFormat(
                            date,
                            "yyyy-MM-dd HH:mm:ss")?.let { DateFormatUtil.transToTimeStamp(it).toString() }
                    viewingItem.endDateTime =
                        DateUtil.getStringByFormat(
                            date,
                            "yyyy-MM-dd HH:mm:ss")?.let { DateFormatUtil.transToTimeStamp(it).toString() }
                    viewDataBinding.tvEndDateValue.setText(DateUtil.getStringByFormat(
                        date,
                        "yyyy-MM-dd HH:mm:ss"))
                    if (!viewingItem.start_DateTime__c.isNullOrBlank()) {
                        if (viewingItem.end_DateTime__c!!.toDouble() < viewingItem.start_DateTime__c!!.toDouble()) {
                            viewDataBinding.tvEndDateValue.setText("")
                            viewingItem.end_DateTime__c = null
                            viewingItem.endDateTime = null
                        } else {
                            viewDataBinding.tvEndDateValue.setText(DateUtil.getStringByFormat(
                                date,
                                "yyyy-MM-dd HH:mm:ss"))
                        }
                    } else {
                        viewDataBinding.tvEndDateValue.setText(DateUtil.getStringByFormat(
                            date,
                            "yyyy-MM-dd HH:mm:ss"))
                    }
                }
            })
            dialog.show(this.supportFragmentManager, "showDataTimeDialog")
        }

        // Mirrors the end picker. A start later than the current end clears the start text and
        // both start fields; with no end set, any start is accepted.
        viewDataBinding.tvStartDateValue.setOnClickListener {
            val dialog = DatePickDialog()
            dialog.setDate(DateUtil.getDateByFormat(viewDataBinding.tvStartDateValue.text.toString(),
                "yyyy-MM-dd HH:mm:ss"))
            dialog.setConfirmListener(object : DateSelectListener {
                override fun onDateSelected(date: Date) {
                    viewingItem.start_DateTime__c =
                        DateUtil.getStringByFormat(
                            date,
                            "yyyy-MM-dd HH:mm:ss")?.let { DateFormatUtil.transToTimeStamp(it).toString() }
                    viewingItem.startDateTime =
                        DateUtil.getStringByFormat(
                            date,
                            "yyyy-MM-dd HH:mm:ss")?.let { DateFormatUtil.transToTimeStamp(it).toString() }
                    viewDataBinding.tvStartDateValue.setText(DateUtil.getStringByFormat(
                        date,
                        "yyyy-MM-dd HH:mm:ss"))
                    if (!viewingItem.end_DateTime__c.isNullOrBlank()) {
                        if (viewingItem.end_DateTime__c!!.toDouble() < viewingItem.start_DateTime__c!!.toDouble()) {
                            viewDataBinding.tvStartDateValue.setText("")
                            viewingItem.start_DateTime__c = null
                            viewingItem.startDateTime = null
                        } else {
                            viewDataBinding.tvStartDateValue.setText(DateUtil.getStringByFormat(
                                date,
                                "yyyy-MM-dd HH:mm:ss"))
                        }
                    } else {
                        viewDataBinding.tvStartDateValue.setText(DateUtil.getStringByFormat(
                            date,
                            "yyyy-MM-dd HH:mm:ss"))
                    }
                }
            })
            dialog.show(this.supportFragmentManager, "showDataTimeDialog")
        }

        // The three priority rows act as one radio group. Each row unchecks the others and stores
        // its own string resource as event_Priority__c, which fillFormFromTodo later matches to
        // restore the checks.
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

        // The two status rows work the same way. Open stores the navigation_drawer_open string and
        // completed stores the task_completed string.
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

        //Related to What Search
        viewDataBinding.btRelatedToWhatSearch.setOnClickListener {
            // The search text and recordType at click time decide the query. "Commercial" searches
            // Commercial_Listing__c, and every other type searches Listing__c.
            val query = viewDataBinding.etRelatedToWhatSearch.text.toString()
            var table = "Listing__c"
            if (recordType == "Commercial") {
                table = "Commercial_Listing__c"
            }
            // ListingTypeSearchObserver dismisses this loading when the result arrives.
            showLoading()
            viewModel.queryRelatedToWhatSearch(table, query)
        }

        //Related to Who Search
        viewDataBinding.btRelatedToWhoSearch.setOnClickListener {

            // whoType is only ever "Lead" or "Contact", so exactly one branch runs, and
            // AgentSearchObserver later dismisses the loading.
            val query = viewDataBinding.etRelatedToWhoSearch.text.toString()
            showLoading()

            when (whoType) {
                "Lead" -> {
                    viewModel.queryRelatedToWhoSearch("Lead", query)
                }
                "Contact" -> {
                    viewModel.queryRelatedToWhoSearch("Contact", query)
                }
            }

        }

        // Each picker listener receives the activity so that its dialog callback can write back
        // into the form and viewingItem.
        viewDataBinding.rlWhatType.setOnClickListener(TypeSelectClickListener(this))

        viewDataBinding.rlViewingType.setOnClickListener(ViewingPickClickListener(this))

        viewDataBinding.rlSubType.setOnClickListener(SubTypePickClickListener(this))

        // Turning all-day on makes both date texts keep only the part before the first space, and
        // the timestamps become midnight of those days. Turning it off appends the time part of
        // DateUtil's default start or end string and recomputes the timestamps from the new text.
        // Example: text "D T" becomes "D" and is stored as the timestamp of "D 00:00:00"; turning
        // off then gives "D t", with t taken from todayYMDHMS.
        viewDataBinding.addcontSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                isTimedEvent = false
                viewingItem.all_Day_Event__c = true
                viewDataBinding.tvStartDateValue.setText(
                    viewDataBinding.tvStartDateValue.text.split(" ")[0])
                viewDataBinding.tvEndDateValue.setText(
                    viewDataBinding.tvEndDateValue.text.split(" ")[0])
                viewDataBinding.ivEndDate.setImageResource(R.mipmap.ic_add_contact_date)
                // The texts were just shortened, so these hold only the day, and the midnight
                // suffix completes the full pattern.
                val startDate = viewDataBinding.tvStartDateValue.text
                val endDate = viewDataBinding.tvEndDateValue.text
                viewingItem.start_DateTime__c =
                    DateFormatUtil.transToTimeStamp("$startDate 00:00:00").toString()
                viewingItem.end_DateTime__c =
                    DateFormatUtil.transToTimeStamp("$endDate 00:00:00").toString()
                viewingItem.startDateTime =
                    DateFormatUtil.transToTimeStamp("$startDate 00:00:00").toString()
                viewingItem.endDateTime =
                    DateFormatUtil.transToTimeStamp("$endDate 00:00:00").toString()
            } else {
                isTimedEvent = true
                viewingItem.all_Day_Event__c = false
                viewDataBinding.tvStartDateValue.setText("%s %s".format(
                    viewDataBinding.tvStartDateValue.text.split(" ")[0],
                    DateUtil.todayYMDHMS?.split(" ")?.get(1)))
                viewDataBinding.tvEndDateValue.setText("%s %s".format(
                    viewDataBinding.tvEndDateValue.text.split(" ")[0],
                    DateUtil.endYMDHMS?.split(" ")?.get(1)))
                val startDate = viewDataBinding.tvStartDateValue.text
                val endDate = viewDataBinding.tvEndDateValue.text
                viewDataBinding.ivEndDate.setImageResource(R.mipmap.ic_clock)
                viewingItem.start_DateTime__c = DateFormatUtil.transToTimeStamp("$startDate").toString()
                viewingItem.end_DateTime__c = DateFormatUtil.transToTimeStamp("$endDate").toString()
                viewingItem.startDateTime = DateFormatUtil.transToTimeStamp("$startDate").toString()
                viewingItem.endDateTime = DateFormatUtil.transToTimeStamp("$endDate").toString()
            }
        }
    }

    override fun initData() {

        // Splits the picklist rows. Sub types are the rows tagged TaskSub_Type__cContact. Viewing
        // types are the rows whose parentConfigC equals the id of a row valued "Viewing"; if
        // several rows have that value, the last one's id wins. Example: a row with id P and value
        // Viewing makes every row with parentConfigC P a viewing type. Rows are appended without
        // clearing the lists.
        viewModel.pickListLiveData.observe(this) {
            for (picklistData in it) {
                if (picklistData.filterFieldasC != null) {
                    if (picklistData.filterFieldasC == "TaskSub_Type__cContact") {
                        subTypes.add(picklistData)
                    }
                }
            }

            var parentConfig: String? = ""
            for (picklistData in it) {
                if (picklistData.valueC == "Viewing") {
                    parentConfig = picklistData.id
                }
            }

            for (picklistData in it) {
                if (picklistData.parentConfigC == parentConfig) {
                    viewingTypes.add(picklistData)
                }
            }
        }

        // Search results go to the nested observers, which open the pick dialogs.
        viewModel.whoSearchResults.observe(this, AgentSearchObserver(this))

        viewModel.whatSearchResults.observe(this, ListingTypeSearchObserver(this))

        viewModel.saveToDoResult.observe(this) {
            dismissLoading()
            if (it.dataState == DataState.STATE_SUCCESS) {
                LiveEventBus.get().with("todoRefresh", String::class.java)?.postValue("Viewing")
                finish()
            } else {
                it?.msg?.let { it1 -> ToastUtil.showErrorUtil(this, it1) }
            }
        }

        viewModel.saveEU19ViewingResult.observe(this) {

            dismissLoading()
            if (it.dataState == DataState.STATE_SUCCESS) {
                LiveEventBus.get().with("todoRefresh", String::class.java)?.postValue("Viewing")
                finish()
            } else {
                it?.msg?.let { it1 -> ToastUtil.showErrorUtil(this, it1) }
            }
        }

        // Handles the detail load requested in edit mode.
        viewModel.eu19ToDoDetails.observe(this) {
            dismissLoading()
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    // Only the first record of the detail response is used; an empty or missing
                    // list leaves the form unfilled.
                    todoItem = it.data?.dataobj?.firstOrNull() ?: return@observe
                    // The record becomes read-only when its assigner is neither its owner nor the
                    // signed-in user. Example: assigner A, owner B and user C gives read-only,
                    // while an assigner equal to the owner never does. Only the title, dates,
                    // priority and description are locked; status, who and the all-day switch stay
                    // active.
                    if (todoItem.assigner__c != todoItem.ownerId && todoItem.assigner__c != SessionState.loginResp?.userInfo?.id) {
                        isReadOnly = true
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

                    // The form is filled for read-only and editable records alike.
                    fillFormFromTodo()

                }
                else -> {
                    // An empty message shows nothing.
                    if (!StringUtil.isEmpty(it.msg)) {
                        ToastUtil.showErrorUtil(this, it.msg!!)
                    }
                }
            }
        }
    }

    /**
     * Copies the loaded record into the form and viewingItem. Dates are shown through
     * getFormatedDate and stored as the timestamp of that formatted text in both fields of each
     * pair. A null date shows the default string but leaves its stored pair null. The switch is
     * set last, after the dates, because a change of its checked state runs the all-day handler,
     * which rebuilds the stored timestamps from the date text.
     */
    private fun fillFormFromTodo() {
        viewDataBinding.etTitle.setText(todoItem.subject)

        if (!todoItem.startDateTime.isNullOrBlank()) {
            viewDataBinding.tvStartDateValue.setText(DateFormatUtil.getFormatedDate(todoItem.startDateTime));
        } else {
            viewDataBinding.tvStartDateValue.setText(DateUtil.todayYMDHMS);
        }
        viewingItem.startDateTime = todoItem.startDateTime?.let {
            DateFormatUtil.getFormatedDate(it)?.let { formatted ->
                DateFormatUtil.transToTimeStamp(formatted)
            }
        }?.toString()
        viewingItem.start_DateTime__c = todoItem.startDateTime?.let {
            DateFormatUtil.getFormatedDate(it)?.let { formatted ->
                DateFormatUtil.transToTimeStamp(formatted)
            }
        }?.toString()
        if (!todoItem.endDateTime.isNullOrBlank()) {
            viewDataBinding.tvEndDateValue.setText(DateFormatUtil.getFormatedDate(todoItem.endDateTime));
        } else {
            viewDataBinding.tvEndDateValue.setText(DateUtil.endYMDHMS);
        }
        viewingItem.endDateTime = todoItem.endDateTime?.let {
            DateFormatUtil.getFormatedDate(
                it
            )?.let { formatted ->
                DateFormatUtil.transToTimeStamp(formatted)
            }
        }?.toString()
        viewingItem.end_DateTime__c = todoItem.endDateTime?.let {
            DateFormatUtil.getFormatedDate(
                it
            )?.let { formatted ->
                DateFormatUtil.transToTimeStamp(formatted)
            }
        }?.toString()

        // 优先级
        viewingItem.event_Priority__c = todoItem.event_Priority__c
        // The radios are set only when the priority equals one of the three strings. Any other
        // value leaves the checks as they were, while still being copied into viewingItem.
        val priority = todoItem.event_Priority__c
        if (priority == getString(R.string.low)) {
            viewDataBinding.cbLow.isChecked = true
            viewDataBinding.cbNormal.isChecked = false
            viewDataBinding.cbHigh.isChecked = false
        } else if (priority == getString(R.string.normal)) {
            viewDataBinding.cbLow.isChecked = false
            viewDataBinding.cbNormal.isChecked = true
            viewDataBinding.cbHigh.isChecked = false
        } else if (priority == getString(R.string.high)) {
            viewDataBinding.cbLow.isChecked = false
            viewDataBinding.cbNormal.isChecked = false
            viewDataBinding.cbHigh.isChecked = true
        }

        // 状态
        viewingItem.event_Status__c = todoItem.event_Status__c
        val status = todoItem.event_Status__c
        if (status == getString(R.string.navigation_drawer_open)) {
            viewDataBinding.cbOpen.isChecked = true
            viewDataBinding.cbCompleted.isChecked = false
        } else if (status == getString(R.string.task_completed)) {
            viewDataBinding.cbOpen.isChecked = false
            viewDataBinding.cbCompleted.isChecked = true
        }

        // Who 信息
        viewDataBinding.etRelatedToWhoSearch.setText(todoItem.who?.name)
        // The who type decides which remembered pair the record fills. whoId itself comes from the
        // record's whoId field, not from who.id.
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
        viewingItem.whoId = todoItem.whoId
        viewingItem.sync_With_Third_Party__c = todoItem.sync_With_Third_Party__c
        // Null and false both mean not all-day.
        viewDataBinding.addcontSwitch.isChecked = todoItem.all_Day_Event__c == true
        viewDataBinding.etDesc.setText(todoItem.description)
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast: title, both date
     * texts, viewing type (create only), whoId, and at least one listing (create only). Edit mode
     * sends the loaded record, while create mode builds a new request.
     */
    private fun submitForm() {
        val subject = viewDataBinding.etTitle.text.toString()
        if (subject.isBlank()) {
            ToastUtil.showErrorUtil(this, getString(R.string.title_tips))
            return
        }
        val startDate = viewDataBinding.tvStartDateValue.text.toString()
        val endDate = viewDataBinding.tvEndDateValue.text.toString()
        if (startDate.isBlank() || endDate.isBlank()) {
            ToastUtil.showWarningUtil(this, getString(R.string.date_tips))
            return
        }
        // The chosen type, asked only when creating: editing hides the viewing-type row.
        val type = viewDataBinding.tvWhatViewingValue.text.toString()
        if (!isEdit && type.isBlank()) {
            ToastUtil.showWarningUtil(this, getString(R.string.viewing_type_tips))
            return
        }
        if (StringUtil.isEmpty(viewingItem.whoId)) {
            ToastUtil.showWarningUtil(this, String.format("Save Failed:[%s]-The content cannot be empty.", whoType))
            return
        }

        if (!isEdit && selectedListings.isEmpty()) {
            ToastUtil.showWarningUtil(this, getString(R.string.listings_tips))
            return
        }

        if (isEdit) {
            todoItem.viewing_Items__r = null
            todoItem.otherOwnerModify__c = false
            todoItem.assigner__c = null
            todoItem.assigner__r = null
            todoItem.owner = null
            todoItem.ownerId = null
            todoItem.who = null
            todoItem.type__r = null
            todoItem.type__c = null
            todoItem.subject = viewDataBinding.etTitle.text.toString()
            todoItem.description = viewDataBinding.etDesc.text.toString()
            // Both timestamp pairs come from viewingItem, which the date handlers, the switch and
            // fillFormFromTodo keep current.
            todoItem.start_DateTime__c = viewingItem.start_DateTime__c
            todoItem.end_DateTime__c = viewingItem.end_DateTime__c
            todoItem.startDateTime = viewingItem.startDateTime
            todoItem.endDateTime = viewingItem.endDateTime
            todoItem.activityType__c = "Viewing"
            todoItem.whoId = viewingItem.whoId
            todoItem.event_Status__c = viewingItem.event_Status__c
            todoItem.event_Priority__c = viewingItem.event_Priority__c
            todoItem.all_Day_Event__c = viewingItem.all_Day_Event__c
            todoItem.sub_Type__r = null
            todoItem.sub_Type__c = null
            showLoading()
            viewModel.saveEU19ToDoConfig(todoItem)
        } else {
            viewingItem.otherOwnerModify__c = false
            viewingItem.subject = viewDataBinding.etTitle.text.toString()
            viewingItem.description = viewDataBinding.etDesc.text.toString()
            // Each selected listing gets its own copy of viewingItem with whatId set to that
            // listing's id, and the viewing itself is sent alongside. Example: listings L1 and L2
            // give two items with whatId L1 and L2.
            val eu19ViewingRequest = EU19ViewingRequest()
            val viewingItems = mutableListOf<EU19ViewingItem>()
            for (selectedListing in selectedListings) {
                val copiedItem = viewingItem.copy().apply { whatId = selectedListing.id }
                viewingItems.add(copiedItem)
            }
            eu19ViewingRequest.viewing = viewingItem
            eu19ViewingRequest.viewingItems = viewingItems
            // Logs the request as JSON before sending it.
            LogUtils.e(Gson().toJson(eu19ViewingRequest))
            showLoading()
            viewModel.saveEU19Viewing(eu19ViewingRequest)
        }
    }

    /**
     * Turns raw search results into CompanyData rows for both search dialogs. Results missing a
     * name or id are dropped first, and the non-null assertions below depend on that. A missing
     * record type name or phone is shown as "-".
     */
    fun buildListItems(list: Array<AgentSearchResp>): List<CompanyData> {

        val datas: MutableList<CompanyData> = ArrayList()
        val resp = list.filter {
            it.name != null && it.id != null
        }

        for (agentSearchResp in resp) {

            val contactRolesC = agentSearchResp.contactRolesC
            // The roles text is "-" when the roles field is null or empty. Otherwise it is the
            // ";"-separated ids with known ids replaced by labels. Example: "r1;x" with r1
            // labelled "Buyer" gives "Buyer;x".
            var contactRolesCText = "-"
            if (!contactRolesC.isNullOrEmpty()) {
                val contactRolesCList = contactRolesC.split(";")
                contactRolesCText = ""
                for (roleId in contactRolesCList) {
                    var roleName: String? = roleId
                    for (defaultFilterRow in contactRoles) {
                        if (defaultFilterRow.id == roleId) {
                            roleName = defaultFilterRow.label
                        }
                    }
                    contactRolesCText = "$contactRolesCText$roleName;"
                }
                // The loop leaves a trailing separator, so this trims the last character.
                if (contactRolesCText.length > 1) {
                    contactRolesCText =
                        contactRolesCText.substring(0, contactRolesCText.lastIndex)
                }
            }

            // The sixth argument is fullNameC when recordType equals the
            // task_type_commercial_listing string, and title otherwise; all other arguments are
            // the same in both branches.
            val data = if (recordType == getString(R.string.task_type_commercial_listing)) {
                CompanyData(agentSearchResp.id!!,
                    agentSearchResp.name!!,
                    agentSearchResp.RecordType?.Name ?: "-",
                    agentSearchResp.phone ?: "-",
                    contactRolesCText,
                    agentSearchResp.fullNameC,
                    agentSearchResp.Status,
                    agentSearchResp.Type,
                    agentSearchResp.StartDate,
                    agentSearchResp.EndDate)
            } else {
                CompanyData(agentSearchResp.id!!,
                    agentSearchResp.name!!,
                    agentSearchResp.RecordType?.Name ?: "-",
                    agentSearchResp.phone ?: "-",
                    contactRolesCText,
                    agentSearchResp.title,
                    agentSearchResp.Status,
                    agentSearchResp.Type,
                    agentSearchResp.StartDate,
                    agentSearchResp.EndDate)
            }
            datas.add(data)
        }

        return datas
    }
}

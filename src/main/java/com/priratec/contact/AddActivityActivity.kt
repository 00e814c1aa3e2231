/*
 * Creates or edits an activity attached to a listing, contact or lead, with the kind chosen by the
 * "comeInType" intent extra, and saves it through AddActActivityViewModel. The BaseActivity
 * overrides split the work: intent extras and default dates are read first, the contact lookup
 * area is configured and the type pick list requested for the entry kind, and observers then react
 * to the pick list, save and lookup results. Filling the form from the JSON extra runs inside the
 * pick list observer, so typeFilterRows is ready when the type label is resolved. The fields
 * typeId, selectedContactId, startDateMillis and actDateMillis carry the user's choices between
 * these steps into the save request.
 */
package com.priratec.contact

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.priratec.common.base.ui.BaseActivity
import app.common.base.LiveEventBus as LiveDataBus
import com.priratec.common.db.FilterRow
import com.priratec.common.db.entities.PickListData
import app.listing.filter.CompanyData
import app.listing.filter.PickListFilterBuilder
import com.priratec.common.time.DatePickDialog
import com.priratec.common.utils.ToastUtil
import com.priratec.common.view.BottomSelectSignDialog
import com.priratec.common.widget.PickListTypeSingleDialog
import com.priratec.common.widget.SearchCompanyDialog
import com.priratec.contact.bean.CDARRecords
import com.priratec.contact.bean.RelatedCompResp
import com.priratec.contact.bean.SaveContactActReqData
import com.priratec.contact.databinding.ActivityAddActivityBinding
import com.priratec.contact.model.AddActActivityViewModel
import com.priratec.listing.bean.request.LookupFieldSearchReqData
import com.priratec.listing.bean.response.ListingsActRecordResp
import com.priratec.net.bean.base.DataState
import com.priratec.util.DateFormatUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat

/**
 * Registered with ARouter under this path, so other modules can open the screen by path.
 */
@Route(path = "/contact/AddActivityActivity")
class AddActivityActivity : BaseActivity<ActivityAddActivityBinding>() {

    /**
     * Parsed from the JSON extra when editing a contact or lead; its id becomes the parent id in
     * the save request.
     */
    private var contactRecord: CDARRecords? = null
    /**
     * Parsed from the JSON extra when editing a listing activity; its id becomes the parent id in
     * the save request.
     */
    private var listingRecord: ListingsActRecordResp? = null
    private var activityId: String? = null
    /**
     * Selected activity type id; while it is null, validateInput refuses to save. It is set from
     * the edited record or from a type dialog.
     */
    private var typeId: String? = null
    /**
     * JSON of the record being edited; a non-empty value switches the screen to edit mode: edit
     * title, no preset millis, and a locked contact field for listings.
     */
    private var comeInJson: String? = null
    /**
     * lateinit, so showTypeDialog throws UninitializedPropertyAccessException unless this is
     * assigned before it runs.
     */
    private lateinit var typePairs: Array<PickListData>
    /**
     * Only "Listing", "Contact" and "Lead" match the when branches that build requests and
     * configure the views.
     */
    private var comeInType: String? = null
    /**
     * Set only when a company is picked in the lookup dialog; typing in contactInput alone does
     * not change it.
     */
    private var selectedContactId: String? = null
    private var selectedContactName: String? = null
    /**
     * Epoch milliseconds sent with the save; in edit mode they stay null until the user confirms a
     * date in the picker.
     */
    private var actDateMillis: Long? = null
    private var startDateMillis: Long? = null

    private val viewModel: AddActActivityViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.activity_add_activity

    companion object TagCompanion {
        /**
         * Intent extra key under which the caller passes the JSON of the record to edit.
         */
        var extraTagKey = "TAGEDIT"
    }

    /**
     * Built from the pick list; showTypeById resolves labels from it and the listing type dialog
     * offers it as choices.
     */
    private var typeFilterRows: List<FilterRow> = emptyList()
    /**
     * Filled by the pickList observer, which sorts entries into these two lists by filterFieldasC.
     */
    private val contactTypePickList: MutableList<PickListData> = mutableListOf()
    private val listingTypePickList: MutableList<PickListData> = mutableListOf()

    /**
     * Drops entries lacking a name or id, then replaces missing record type, phone and roles with
     * "-".
     */
    private fun Array<RelatedCompResp>.toCompanyItems(): List<CompanyData> =
        filter { it.name != null && it.id != null }.map {
            // Rebuilds the roles text by appending ";" after each part and dropping the last one,
            // e.g. "Buyer;Seller" becomes "Buyer;Seller;" and then "Buyer;Seller"; a null
            // contactRolesC gives "-".
            val roles = it.contactRolesC?.split(";")?.fold("") { acc, s -> "$acc$s;" }
                ?.let { str -> if (str.length > 1) str.dropLast(1) else str } ?: "-"
            // The !! calls cannot throw here because the filter above kept only rows with both id
            // and name set.
            CompanyData(it.id!!, it.name!!, it.recordType?.name ?: "-", it.phone ?: "-", roles)
        }

    /**
     * Returns false only when the type or the description is missing; each failed check shows a
     * warning toast first.
     */
    private fun validateInput(): Boolean {
        if (typeId == null) {
            ToastUtil.showWarningUtil(
                this,
                getString(R.string.warn_require_act_type)
            )
            return false
        }
        // Missing dates only produce a warning; saving still goes on.
        if (viewDataBinding.startDate.text.isNullOrEmpty()) {
            ToastUtil.showWarningUtil(
                this,
                getString(R.string.warn_require_act_date)
            )
        }
        if (viewDataBinding.actDate.text.isNullOrEmpty()) {
            ToastUtil.showWarningUtil(
                this,
                getString(R.string.warn_require_act_date)
            )
        }
        if (viewDataBinding.whatHasDoneInput.text.isNullOrEmpty()) {
            ToastUtil.showWarningUtil(
                this,
                getString(R.string.warn_require_act_des)
            )
            return false
        }
        return true
    }

    /**
     * Scans typeFilterRows and writes the matching row's label; if the rows are not built yet or
     * no id matches, the label keeps its current text.
     */
    private fun showTypeById(typeId: String?) {
        typeId?.let { id ->
            typeFilterRows.forEach {
                if (it.id == id) {
                    viewDataBinding.typeValue.text = it.displayedValue
                }
            }
        }
    }

    /**
     * Copies the edited record's dates, description and type into the form; in create mode there
     * is no JSON and nothing changes.
     */
    private fun populateFormFromExtras() {
        val json = comeInJson
        if (json.isNullOrEmpty()) return
        when (comeInType) {
            "Listing" -> {
                // Gson throws JsonSyntaxException if the extra is not valid JSON for this class.
                listingRecord = Gson().fromJson(json, ListingsActRecordResp::class.java)
                listingRecord?.let { listingRecord ->
                    listingRecord.endDatetimeC?.let {
                        // Absent dates become empty text, which the date click listeners skip
                        // instead of parsing.
                        viewDataBinding.actDate.text =
                            DateFormatUtil.getFormatedDate(it)
                    } ?: run {
                        viewDataBinding.actDate.text = ""
                    }
                    listingRecord.startDatetimeC?.let {
                        viewDataBinding.startDate.text =
                            DateFormatUtil.getFormatedDate(it)
                    } ?: run {
                        viewDataBinding.startDate.text = ""
                    }
                    // Shows the record's contact name; in edit mode initViews has disabled this
                    // field and hidden the search button.
                    viewDataBinding.contactInput.setText(listingRecord.who?.name)
                    viewDataBinding.whatHasDoneInput.setText(listingRecord.description ?: "")
                    listingRecord.typeR?.let {
                        // typeId is kept even when showTypeById finds no matching row, so the save
                        // still sends the record's type.
                        it.id?.let { id ->
                            typeId = id
                            showTypeById(id)
                        }
                    }

                }

            }

            "Contact", "Lead" -> {
                // Same mapping for contacts and leads, except that no contact name is shown
                // because the contact area is hidden for them.
                contactRecord = Gson().fromJson(json, CDARRecords::class.java)
                contactRecord?.let { contactRecord ->
                    contactRecord.endDatetimeC?.let {
                        viewDataBinding.actDate.text = DateFormatUtil.getFormatedDate(it)
                    } ?: run {
                        viewDataBinding.actDate.text = ""
                    }
                    contactRecord.startDateTimeC?.let {
                        viewDataBinding.startDate.text = DateFormatUtil.getFormatedDate(it)
                    } ?: run {
                        viewDataBinding.startDate.text = ""
                    }
                    viewDataBinding.whatHasDoneInput.setText(contactRecord.description ?: "")
                    contactRecord.typeR?.let {
                        it.id?.let { id ->
                            typeId = id
                            showTypeById(id)
                        }
                    }

                }

            }
        }
    }


    private fun showTypeDialog() {
        // Offers the valueC of each entry in typePairs, marking the current label as selected; a
        // null valueC throws on the !!.
        BottomSelectSignDialog(
            typePairs.map { it.valueC!! }.toTypedArray(),
            viewDataBinding.typeValue.text.toString()
        ) { which ->
            viewDataBinding.typeValue.text = typePairs[which].valueC
            // The tapped index maps straight back into typePairs, so the names array and typePairs
            // must keep the same order.
            typeId = typePairs[which].id
        }.show(supportFragmentManager, "TypeDialog")
    }

    /**
     * Suppresses the lint warning for the concatenated date and time strings set below.
     */
    @SuppressLint("SetTextI18n")
    override fun initBeforeViews() {
        setTitleText(getString(R.string.title_activity_add_activity))
        showBackButton()
        activityId = intent.getStringExtra("activityId")
        comeInType = intent.getStringExtra("comeInType")
        comeInJson = intent.getStringExtra(extraTagKey)
        if (!comeInJson.isNullOrEmpty()) {
            setTitleText(getString(R.string.title_activity_edit_activity))
        }
        // The save button validates, shows loading and sends a request for the entry kind; the
        // saveState observer dismisses the loading and handles the result.
        setRightText(
            getString(R.string.lb_save)
        ) {
                if (validateInput()) {
                    showLoading()
                    when (comeInType) {
                        "Listing" -> {
                            // Listing request: parent listing id, type, description, chosen
                            // contact id, activityId, then start and end millis.
                            viewModel.saveActivity(
                                SaveContactActReqData(
                                    listingRecord?.id,
                                    typeId,
                                    viewDataBinding.whatHasDoneInput.text.toString(),
                                    selectedContactId,
                                    activityId,
                                    startDateMillis,
                                    actDateMillis
                                )
                            )
                        }
                        "Contact", "Lead" -> {
                            // Contact and lead requests use the contact or lead record id as the
                            // parent.
                            viewModel.saveActivity(
                                SaveContactActReqData(
                                    contactRecord?.id,
                                    typeId,
                                    viewDataBinding.whatHasDoneInput.text.toString(),
                                    activityId,
                                    null,
                                    startDateMillis,
                                    actDateMillis
                                )
                            )
                        }
                    }

                }
        }


        // Default start is the current date and time; in edit mode populateFormFromExtras later
        // replaces it with the record's date or empty text.
        viewDataBinding.startDate.text =
            "${DateFormatUtil.getTodayDateText()} ${DateFormatUtil.getTodayTimeText()}"

        // The end date uses getTodayDateText(1) with the current time; it is likewise replaced
        // when editing.
        viewDataBinding.actDate.text =
            "${DateFormatUtil.getTodayDateText(1)} ${DateFormatUtil.getTodayTimeText()}"
        // A new activity saves the dates shown; an edited one keeps its own unless one is picked.
        if (comeInJson.isNullOrEmpty()) {
            // Converts the default texts back to millis, so a new activity is saved with the dates
            // shown even if the pickers are never opened.
            startDateMillis = DateFormatUtil.transToTimeStamp(viewDataBinding.startDate.text.toString())
            actDateMillis = DateFormatUtil.transToTimeStamp(viewDataBinding.actDate.text.toString())
        }
    }

    override fun initViews() {
        // Dismissed by the pickList observer once the type query returns.
        showLoading()
        when (comeInType) {
            "Listing" -> {
                viewDataBinding.typeValue.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                // When creating, the contact can be searched and typed; when editing, it is shown
                // read-only without the search button.
                if (comeInJson.isNullOrEmpty()) {
                    viewDataBinding.contactLayout.visibility = View.VISIBLE
                    viewDataBinding.contactLabel.visibility = View.VISIBLE
                    viewDataBinding.searchButton.visibility = View.VISIBLE
                    viewDataBinding.contactInput.isEnabled = true
                } else {
                    viewDataBinding.contactLayout.visibility = View.VISIBLE
                    viewDataBinding.contactLabel.visibility = View.VISIBLE
                    viewDataBinding.searchButton.visibility = View.GONE
                    viewDataBinding.contactInput.isEnabled = false
                }
                // The query key must equal the filterFieldasC value the pickList observer checks,
                // or the entries are not collected.
                viewModel.queryType(this, "TaskType__cListing__c")
            }
            "Contact", "Lead" -> {
                // Contacts and leads do not pick a related contact, so that area is hidden.
                viewDataBinding.contactLayout.visibility = View.GONE
                viewDataBinding.contactLabel.visibility = View.GONE
                viewDataBinding.typeValue.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.TagPropertyTypeBGColor
                    )
                )
                viewModel.queryType(this, "TaskType__cContact")
            }
        }

    }

    override fun initData() {

        // Each emission sorts entries into the two lists, builds typeFilterRows for the current
        // entry kind and then fills the form from the extras.
        viewModel.pickList.observe(this) { entities ->
            dismissLoading()
            // An empty result skips row building and goes straight to populateFormFromExtras
            // below.
            if (entities.isNotEmpty()) {
                entities.forEach {
                    when (it.filterFieldasC) {
                        "TaskType__cListing__c" -> listingTypePickList.add(it)
                        "TaskType__cContact" -> contactTypePickList.add(it)
                    }
                }
                when (comeInType) {
                    "Listing" -> {
                        if (listingTypePickList.isNotEmpty()) {
                            // with(PickListFilterBuilder) brings the buildTaskTypeFilterRows
                            // extension into scope.
                            typeFilterRows = with(PickListFilterBuilder) { listingTypePickList.buildTaskTypeFilterRows() }

                        }
                        populateFormFromExtras()
                        // Returning here stops populateFormFromExtras from running a second time
                        // at the end of the observer.
                        return@observe
                    }
                    "Contact", "Lead" -> {
                        if (contactTypePickList.isNotEmpty()) {
                            typeFilterRows = with(PickListFilterBuilder) { contactTypePickList.buildTaskTypeFilterRows() }
                        }
                    }
                    else -> {
                        populateFormFromExtras()
                        return@observe
                    }
                }
            }
            populateFormFromExtras()
        }
        // On success a toast is shown, true is posted on the "AddActivity" bus channel for screens
        // listening there, and the screen closes; a failure with a blank message shows nothing.
        viewModel.saveState.observe(this) {
            dismissLoading()
            if (it.dataState == DataState.STATE_SUCCESS) {
                ToastUtil.showSuccessUtil(
                    this,
                    getString(R.string.contact_save_successfully)
                )
                LiveDataBus.get().with("AddActivity").setValue(true)
                finish()
            } else if (!it.msg.isNullOrBlank()) {
                ToastUtil.showErrorUtil(
                    this,
                    it.msg!!
                )
            }
        }
        // Turns lookup results into FilterRow items that carry the CompanyData as payload, and
        // opens the search dialog with them.
        viewModel.relatedComps.observe(this) {
            dismissLoading()
            if (it.dataState == DataState.STATE_SUCCESS) {
                // When dataobj is null, the list is null and the dialog receives null.
                val companyList = it.data?.dataobj?.toCompanyItems()?.map {
                    FilterRow(it.id, it.name, "", it)
                }
                SearchCompanyDialog(
                    companyList?.toMutableList()
                ) { itemSign ->
                    (itemSign?.data as? CompanyData)?.let { companyData ->
                        selectedContactName = companyData.name
                        // The dialog returns the FilterRow, whose data is cast back to CompanyData
                        // to read the picked id and name.
                        selectedContactId = companyData.id
                        viewDataBinding.contactInput.setText(companyData.name)
                    }
                }.show(supportFragmentManager, "showLookUpDialog")

            } else if (!it.msg.isNullOrBlank()) {
                ToastUtil.showErrorUtil(
                    this,
                    it.msg!!
                )
            }
        }
    }

    override fun initListeners() {
        // The picker opens on the shown date when there is one; on confirm it rewrites the text
        // and stores the millis, so the save uses the picked date.
        viewDataBinding.startDate.setOnClickListener {
            val datePickDialog = DatePickDialog()
            // SimpleDateFormat.parse throws ParseException unless the field text starts with the
            // "yyyy-MM-dd HH:mm:ss" pattern. Every text written to the date fields has to keep
            // that shape; an empty field is not parsed.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            if (viewDataBinding.startDate.text.isNotEmpty()) {
                datePickDialog.setDate(sdf.parse(viewDataBinding.startDate.text.toString()))
            }
            datePickDialog.setConfirmListener { date ->
                viewDataBinding.startDate.text = DateFormatUtil.transToString(date.time)
                startDateMillis = date.time
            }
            datePickDialog.show(supportFragmentManager, "dialog")

        }
        // Same flow for the end date, updating actDateMillis on confirm.
        viewDataBinding.actDate.setOnClickListener {
            val datePickDialog = DatePickDialog()
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            if (viewDataBinding.actDate.text.isNotEmpty()) {
                datePickDialog.setDate(sdf.parse(viewDataBinding.actDate.text.toString()))
            }
            datePickDialog.setConfirmListener { date ->
                viewDataBinding.actDate.text = DateFormatUtil.transToString(date.time)
                actDateMillis = date.time
            }
            datePickDialog.show(supportFragmentManager, "dialog")
        }
        // Only listings open the type dialog; for contacts and leads, tapping the type does
        // nothing.
        viewDataBinding.typeValue.setOnClickListener {
            if (comeInType == "Listing") {
                PickListTypeSingleDialog(
                    typeFilterRows.toMutableList(),
                    typeId,
                ) {
                    // A null pick clears both label and typeId, and validateInput will then refuse
                    // to save.
                    viewDataBinding.typeValue.text = it?.displayedValue
                    typeId = it?.id
                }.show(supportFragmentManager, "showDialog")
            }
        }
        // Pressing search on the keyboard sends the same lookup as the search button, using the
        // typed text as the query.
        viewDataBinding.contactInput.setOnEditorActionListener { _, i, _ ->
            // 3 is the IME search action
            if (i == 3) {
                showLoading()
                viewModel.search(
                    LookupFieldSearchReqData(
                        "Contact",
                        viewDataBinding.contactInput.text.toString(),
                        "TaskWho"
                    )
                )
            }
            // Returning false leaves the keyboard's default handling of the action in place.
            return@setOnEditorActionListener false
        }
        viewDataBinding.searchButton.setOnClickListener {
            showLoading()
            viewModel.search(
                LookupFieldSearchReqData(
                    "Contact",
                    viewDataBinding.contactInput.text.toString(),
                    "TaskWho"
                )
            )
        }

        // Shows the current character count against 3000 before any typing happens.
        viewDataBinding.wordsText.text =
            String.format("%s/%s", viewDataBinding.whatHasDoneInput.text.toString().length, 3000)
        viewDataBinding.whatHasDoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Counts the characters in s after each change; 3000 is only shown here and is not
                // enforced by this watcher.
                viewDataBinding.wordsText.text = String.format(
                    "%s/%s",
                    s.toString().length,
                    3000
                )
            }

            override fun afterTextChanged(s: Editable) {

            }

        })
    }
}

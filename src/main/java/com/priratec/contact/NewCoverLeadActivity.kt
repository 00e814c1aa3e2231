/*
 * Form screen that creates a contact covering a lead given by the "id" extra. initView binds the
 * view model's form lines, rebuilding the adapter on each emission, and seeds contactInfo with
 * defaults: today's dates, zero minimums and prices, and the first entry of each global pick list.
 * initListener loads the contact record types and the "New Related Contact" screen layout and
 * validates before submitting. The two lookup observers open search dialogs, and their handlers
 * write the chosen id and name into contactInfo under currentItem's field, then call refreshUi to
 * rebind. fetchDataOnErrorReload retries the layout request and falls back to an error layout.
 */
package com.priratec.contact

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.FilterRow
import com.priratec.common.db.entities.PickListData
import app.listing.filter.CompanyData
import com.priratec.common.utils.ToastUtil
import com.priratec.common.widget.SearchCompanyDialog
import com.priratec.common.widget.SearchSourceDialog
import com.priratec.contact.bean.ItemContactBean
import com.priratec.contact.bean.RelatedCompResp
import com.priratec.contact.databinding.ActivityNewCoverLeadBinding
import com.priratec.contact.model.ContactsAddViewModel
import com.priratec.contact.model.EmptyContactViewModel
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Date
import java.util.Locale

@SuppressLint("SetTextI18n")
class NewCoverLeadActivity : BaseActivity<ActivityNewCoverLeadBinding>(), IHandler, CheckApi {

    companion object {
        fun actionStart(context: Context) {
            context.apply {
                startActivity(Intent(this, NewCoverLeadActivity::class.java))
            }
        }
    }

    private val contactsAddViewModel: ContactsAddViewModel by viewModel()
    private val emptyContactViewModel: EmptyContactViewModel by viewModel()

    /**
     * lateinit: assigned in initView, which must run before the pick-list observer in initListener
     * reads it.
     */
    private lateinit var linesData: MutableLiveData<LineItems>
    /**
     * lateinit: assigned near the end of initListener. The submit click reads it later, after that
     * assignment.
     */
    private lateinit var imagesDataGroup: MutableLiveData<ArrayList<String>>

    // Form item whose lookup dialog is open
    private var currentItem: ItemContactBean? = null

    // Values of the new lead, filled in by the lookup dialogs
    private val contactInfo = ContactInfo()

    /**
     * Set on every linesData emission; refreshUi reads it, so it throws if called before the first
     * emission.
     */
    private lateinit var displayData: ArrayList<FormLinesItem>

    // The record types ("Contact,RecordTypeId"); the contact takes the lead's, by the "isInidividual" extra.
    private var recordTypes: List<DefaultFilterRow> = emptyList()

    override fun getViewBinding(): ActivityNewCoverLeadBinding
            = ActivityNewCoverLeadBinding.inflate(layoutInflater)

    override fun initView() {

        binding.tvPageTitle.text = getString(R.string.title_new_cover_lead)

        linesData = contactsAddViewModel.linesData
        // Seeded before observe is called; LiveData still delivers this current value to the
        // observer once the activity is started.
        linesData.value = contactsAddViewModel.originalLineItems
        // The lead to cover comes as "id"; the form's lines show as they are set and filled.
        contactsAddViewModel.leadId = intent.getStringExtra("id")
        linesData.observe(this) {
            displayData = it.lines
            // With the extra true (the default), the first row labelled "Individual" is taken;
            // with false, the first row with any other label is taken. The result is null while
            // recordTypes is still empty.
            it.request.contact?.recordTypeId = recordTypes.firstOrNull { row -> (row.label == "Individual") == intent.getBooleanExtra("isInidividual", true) }?.id
            binding.adapterNew = LTOFormAdapterNew(displayData, recordTypes)
        }

        // Two formats are used: dd/MM/yyyy for checkDate and searchC, yyyy-MM-dd for validFrom and
        // validTo.
        val dateString = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
        contactInfo.checkDate = dateString
        contactInfo.searchC = dateString
        // Name and user id are joined by "~~"; a null habContact gives the text "null" before the
        // separator.
        contactInfo.agreement = "${Global.habContact?.name}~~${Global.userId}"
        val outDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        contactInfo.validFrom = outDate
        contactInfo.validTo = outDate
        contactInfo.bedsMin = 0
        contactInfo.bedRoomsMin = 0
        // Each global pick list must be non-empty here, or indexing [0] throws.
        contactInfo.saleType = Global.salesTypePickList[0].valueC
        contactInfo.rental = Global.rentalPickList[0].valueC
        contactInfo.floorLevel = Global.floorLevelPickList[0].valueC
        contactInfo.frontage = Global.frontagePickList[0].valueC
        contactInfo.category = Global.categoryPickList[0].valueC
        contactInfo.ideal = Global.idealPickList[0].valueC
        contactInfo.priceMax = 0.0
        contactInfo.priceMin = 0.0
        contactInfo.holdingCost = 0.0
        contactInfo.recurrentRate = Global.recurrentRatePickList[0].valueC
    }

    override fun initData() {}

    override fun initListener() {
        contactsAddViewModel.metaPickListLiveData.observe(this) { lists ->
            recordTypes = lists.filter { it.key == "Contact,RecordTypeId" }.mapNotNull { it.toDefaultFilterRow() }
            // Re-posting the same value makes the lines observer run again, so recordTypeId and
            // the adapter pick up the record types that just arrived.
            linesData.value = linesData.value
        }
        contactsAddViewModel.queryMetaPickListFromDB(this, arrayOf("Contact,RecordTypeId"))
        // Matched by dismissLoading in the screen-data observer, which runs on success and on
        // failure alike.
        showLoading()
        emptyContactViewModel.getScreenDataByType("New Related Contact").observe(this) { data ->
            dismissLoading()
            if (data.dataState == DataState.STATE_SUCCESS) {
                contactsAddViewModel.setAllItems(data.data?.dataobj)
                if (contactsAddViewModel.isEdit()) {
                    contactsAddViewModel.updateItems()
                }
            } else {
                ToastUtil.showErrorUtil(this, data.msg)
            }
        }

        binding.processChangeButton.setOnClickListener {
            // A selected button closes the screen instead of submitting.
            if (binding.processChangeButton.isSelected) {
                finish()
            } else {
                if (staticEntryValidate()) {
                    showLoading()
                    // The upload starts with whatever images are held now, possibly null; a failed
                    // validation shows the check list instead.
                    startUploadImage(imagesDataGroup.value)
                } else {
                    errorDialog(validateMsg)
                }
            }
        }

        imagesDataGroup = contactsAddViewModel.imagesDataGroup
        binding.imgClear.setOnClickListener {
            imagesDataGroup.value = arrayListOf()
        }
    }

    override fun fetchDataOnErrorReload() {
        // Only the increment is locked; the checks below read fetchCount outside the lock.
        synchronized(NewCoverLeadActivity::class.java) {
            fetchCount++
        }
        // Counting from 0, the first and second calls re-request the layout; a success sets -1, so
        // the next call counts from 0 again. The third call without a success reaches 3 and shows
        // the error layout, whose retry resets to 0 and starts over. Each re-request observes a
        // new LiveData.
        if (fetchCount < 3) {
            emptyContactViewModel.getScreenDataByType("New Related Contact").observe(this@NewCoverLeadActivity) { data ->
                dismissLoading()
                if (data.dataState == DataState.STATE_SUCCESS) {
                    contactsAddViewModel.setAllItems(data.data?.dataobj)
                    if (contactsAddViewModel.isEdit()) {
                        contactsAddViewModel.updateItems()
                    }
                    fetchCount = -1
                } else {
                    ToastUtil.showErrorUtil(this@NewCoverLeadActivity, data.msg)
                }
            }
        }
        if (fetchCount >= 3) {
            logE("fetchDataOnErrorReload")
            showErrorLayout(this@NewCoverLeadActivity, binding) {
                fetchCount = 0
                fetchDataOnErrorReload()
            }
        }
    }

    private fun errorDialog(msg: String) {
        // Posting to the UI thread lets callers on any thread show the dialog.
        this@NewCoverLeadActivity.runOnUiThread {
            com.priratec.common.dialog.ErrorDialog(
                context = this,
                content = msg
            ).show()
        }
    }

    /**
     * Rebuilt on each read from the submit prompt and the view model's current check list.
     */
    private val validateMsg: String
        get() = appendStrRow(
            getString(R.string.add_new_lto_entry_submit),
            contactsAddViewModel.getCheckList()
        )

    /**
     * Only id and name are carried over, with null becoming ""; the other three company fields are
     * "-".
     */
    private fun convertRelatedComps(values: Array<RelatedCompResp>): ArrayList<CompanyData> {
        val result = arrayListOf<CompanyData>()
        values.forEach {
            result.add(CompanyData(it.id.orEmpty(), it.name.orEmpty(), "-", "-", "-"))
        }
        return result
    }

    /**
     * Rebinds the current layout to contactInfo and the display data, keeping its views and
     * listeners.
     */
    override fun refreshUi() {
        val binder = binding
        // Actual Contact Data
        binder.contactInfo = contactInfo
        // Logs the sale type's value next to its label.
        logE("------------\n${contactInfo.saleType}\n${contactInfo.saleTypeLabel}\n------------")
        // Contact Data for the Display
        binder.displayData = displayData
        // The activity itself is bound as the layout's handler.
        binder.handler = this
        // A new adapter is built on each refresh from displayData and the current recordTypes.
        binder.displayData?.let { LTOFormAdapterNew(it, recordTypes).also { a -> binder.adapterNew = a } }!!
    }


    /**
     * Handles a company search result: dismisses loading, turns each company into a FilterRow
     * carrying its CompanyData, and opens a SearchCompanyDialog; a failure shows only a non-blank
     * message.
     */
    class CompanyLookupObserver constructor(activityN: NewCoverLeadActivity) :
        Observer<BaseResp<Array<RelatedCompResp>>> {
        private val activity = activityN

        override fun onChanged(values: BaseResp<Array<RelatedCompResp>>) {
            activity.dismissLoading()

            if (values.dataState == DataState.STATE_SUCCESS) {

                // options is null when the response carries no data.
                val options = values.data?.dataobj?.let {
                    activity.convertRelatedComps(it).map { item ->
                        FilterRow(item.id, item.name, "", item)
                    }.toMutableList()
                }

                /*
                    The listener uses the current item of the
                    activity (NewCoverLeadActivity) to decide which lookup field
                    receives the selected value.
                 */

                val listener = CompanySelectHandler(this@CompanyLookupObserver)

                SearchCompanyDialog(options, listener)
                    .show(
                        activity.supportFragmentManager,
                        "showLookUpDialog"
                    )
            } else {
                values.msg?.let {
                    if (it.isNotBlank()) {
                        ToastUtil.showErrorUtil(context = activity, msg = it)
                    }
                }
            }
        }

        /**
         * Acts as the dialog's selection callback through the function type it implements.
         */
        private class CompanySelectHandler constructor(observerN: CompanyLookupObserver)
            : (FilterRow?) -> Unit {

            val observer = observerN

            override fun invoke(option: FilterRow?) {
                handleSelection(option)
            }

            private fun handleSelection(option: FilterRow?) {
                // Only Related_Company__c and Related_Representative__c are written; another
                // field, a null currentItem or a non-company option leaves contactInfo unchanged,
                // though refreshUi still runs.
                when (observer.activity.currentItem?.key?.field) {
                    "Related_Company__c" -> {
                        if (option?.data is CompanyData) {
                            observer.activity.contactInfo.relatedCompanyC = (option.data as CompanyData).id
                            observer.activity.contactInfo.showRelatedCompanyC = (option.data as CompanyData).name
                        }
                    }
                    "Related_Representative__c" -> {
                        if (option?.data is CompanyData) {
                            observer.activity.contactInfo.relatedRepresentativeC = (option.data as CompanyData).id
                            observer.activity.contactInfo.showRelatedRepresentativeC = (option.data as CompanyData).name
                        }
                    }
                }
                observer.activity.refreshUi()
            }
        }
    }

    /**
     * Same flow as CompanyLookupObserver, but it opens a SearchSourceDialog and always passes a
     * list, empty when the response carries no data.
     */
    class SourceLookupObserver constructor(activityN: NewCoverLeadActivity) :
        Observer<BaseResp<Array<RelatedCompResp>>> {
        private val activity = activityN

        override fun onChanged(values: BaseResp<Array<RelatedCompResp>>) {
            activity.dismissLoading()

            if (values.dataState == DataState.STATE_SUCCESS) {
                val options = arrayListOf<FilterRow>().also {
                    values.data?.dataobj?.let { comps ->
                        activity.convertRelatedComps(comps).forEach { company ->
                            it.add(FilterRow(company.id, company.name, "", company))
                        }
                    }
                }

                /*
                    The listener uses the current item of the
                    activity (NewCoverLeadActivity) to decide which lookup field
                    receives the selected value.
                 */

                val listener = SourceSelectHandler(this@SourceLookupObserver)

                SearchSourceDialog(options, listener)
                    .show(
                        activity.supportFragmentManager,
                        "showLookUpDialog"
                    )
            } else {
                values.msg?.let {
                    if (it.isNotBlank()) {
                        ToastUtil.showErrorUtil(context = activity, msg = it)
                    }
                }
            }
        }

        private class SourceSelectHandler constructor(observerN: SourceLookupObserver)
            : (FilterRow?) -> Unit {

            val observer = observerN

            override fun invoke(option: FilterRow?) {
                handleSelection(option)
            }

            /**
             * The three source ids are kept mutually exclusive: choosing one nulls the other two
             * ids, while their display names stay. For example, picking a campaign after a lead
             * sets sourceCampaignC and clears sourceLeadC and sourceContactC.
             */
            private fun handleSelection(option: FilterRow?) {
                when (observer.activity.currentItem?.key?.field) {
                    "Source_Lead__c" -> {
                        if (option?.data is CompanyData) {
                            observer.activity.contactInfo.sourceLeadC = (option.data as CompanyData).id
                            observer.activity.contactInfo.sourceLeadName = (option.data as CompanyData).name
                            // Clearing ambiguous values
                            observer.activity.contactInfo.sourceContactC = null
                            observer.activity.contactInfo.sourceCampaignC = null
                        }

                    }
                    "Source_Campaign__c" -> {
                        if (option?.data is CompanyData) {
                            observer.activity.contactInfo.sourceCampaignC = (option.data as CompanyData).id
                            observer.activity.contactInfo.sourceCampaignName = (option.data as CompanyData).name
                            // Clearing ambiguous values
                            observer.activity.contactInfo.sourceLeadC = null
                            observer.activity.contactInfo.sourceContactC = null
                        }
                    }
                    "Source_Contact__c" -> {
                        if (option?.data is CompanyData) {
                            observer.activity.contactInfo.sourceContactC = (option?.data as CompanyData).id
                            observer.activity.contactInfo.sourceContactName = (option?.data as CompanyData).name
                            // Clearing ambiguous values
                            observer.activity.contactInfo.sourceLeadC = null
                            observer.activity.contactInfo.sourceCampaignC = null
                        }
                    }
                }
                observer.activity.refreshUi()
            }
        }
    }


    /**
     * Orders rows by label; a null label throws through !!.
     */
    class FilterRowLabelComparator : Comparator<DefaultFilterRow> {
        override fun compare(o1: DefaultFilterRow, o2: DefaultFilterRow): Int {
            return o1.label!!.compareTo(o2.label!!)
        }
    }


    /**
     * Orders pick-list entries by valueC; a null valueC throws through !!.
     */
    class PickListValueComparator : Comparator<PickListData> {
        override fun compare(o1: PickListData, o2: PickListData): Int {
            return o1.valueC!!.compareTo(o2.valueC!!)
        }
    }


}

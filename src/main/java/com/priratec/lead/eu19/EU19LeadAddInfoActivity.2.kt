/*
 * Edits one chosen field of a lead and hands the result back to the caller under the "leadCird"
 * key. The four @Parameter fields must be set before initView runs. initView sorts the pick-list
 * entries, names the "No" entry after modifySections and builds leadCird, which the adapter and
 * the validation then share. Tapping the header's right action checks the selected item against
 * the field's input type and returns RESULT_OK. A lookup response goes through
 * LookupResponseObserver: its results are narrowed by the selected field and shown in
 * SearchSourceDialog, and the row the user picks becomes the only source set on leadCird.
 */
package com.priratec.lead.eu19

import android.content.Intent
import android.text.TextUtils
import android.text.format.DateFormat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.FilterRow
import com.priratec.common.db.entities.PickListData
import com.priratec.common.filter.CompanyData
import com.priratec.common.utils.ToastUtil
import com.priratec.common.widget.SearchSourceDialog
import com.priratec.contact.bean.RelatedCompResp
import com.priratec.lead.R
import com.priratec.lead.bean.eu19.ItemEU19LeadBean
import com.priratec.lead.model.eu19.EU19EmptyLeadViewModel
import com.priratec.lead.model.eu19.EU19LeadsAddViewModel
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date
import java.util.regex.Pattern

@Route(group = "leads", path = Constants.AppCommon.eu19_leads_add_info)
class EU19LeadAddInfoActivity : BaseTemplateActivity() {
    /**
     * Kept as a Lazy instead of a delegate, so callers read it through .value, which creates the
     * view model on first access.
     */
    private val summaryVmLazy = viewModel<EU19LeadsAddViewModel>()
    private val emptyViewModel by viewModel<EU19EmptyLeadViewModel>()

    @Parameter
    lateinit var leadCird: CirdRequestBean

    @Parameter
    lateinit var itemShows: ArrayList<PickListData>

    @Parameter
    lateinit var filters: ArrayList<DefaultFilterRow>

    @Parameter
    lateinit var modifySections: String

    private val binding by binding<ActivityEu19LeadAddInfoBinding>()

    override val customTitleResId: Int
        get() = R.layout.eu19_lead_add_item_header_title_text_view

    /**
     * An empty filter list titles the section "Repayment Records". Otherwise the first filter's
     * label is used, or "Details" when that label is null.
     */
    override val sectionTitleText: String
        get() = if (filters.isEmpty()) {
            "Repayment Records"
        } else {
            filters[0].label ?: "Details"
        }

    private var requestCode = 0

    // Item whose lookup source is being chosen
    private var itemBean: ItemEU19LeadBean? = null

    companion object {

        /**
         * Turns the lookup response into CompanyData entries, then narrows them by the selected
         * item's field. Source_Campaign__c drops entries whose sourceName is "Lead",
         * Source_Lead__c drops those with "Campaign", and Source_Contact__c empties the list.
         * Nothing is narrowed when the response or the filters are empty, or when no item is
         * selected. Example: entries with sourceName Lead, Campaign and Campaign under
         * Source_Lead__c leave only the Lead entry.
         */
        @JvmStatic
        fun toRelatedCompItems(
            activity: EU19LeadAddInfoActivity,
            d: Array<RelatedCompResp>
        ): List<CompanyData> {
            val items = mutableListOf<CompanyData>()
            for (companyItem in d) {
                CompanyData().apply {
                    id = companyItem.id
                    name = companyItem.name
                    sourceName = companyItem.sourceName
                }.let {
                    items.add(it)
                }
            }

            if (items.isNotEmpty() && activity.filters.isNotEmpty()) {
                val pickListItem = getSelectedItem(activity)
                when (pickListItem?.key?.field) {
                    "Source_Campaign__c" -> items.removeAll { it.sourceName == "Lead" }
                    "Source_Lead__c" -> items.removeAll { it.sourceName == "Campaign" }
                    "Source_Contact__c" -> items.clear()
                }
            }

            return items
        }

        /**
         * Gives the nested observer and handler classes access to the private itemBean. It returns
         * null when no lookup item is set.
         */
        @JvmStatic
        fun getSelectedItem(activity: EU19LeadAddInfoActivity) = activity.itemBean

        @JvmStatic
        fun getLeadCird(activity: EU19LeadAddInfoActivity) = activity.leadCird
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Sorts in place by valueC before anything reads the order. Every entry needs a non-null
        // valueC for the comparator.
        itemShows = itemShows.apply {
            sortWith(PickListValueComparator())
        }
        val items = itemShows.map {
            FilterRow(it.valueC, it.valueNameC, it.picklistNameC, it)
        }
        // This runs before leadCird is assigned below, so the bean it builds is replaced. What
        // lasts is the name it writes onto the "No" entry of itemShows.
        updateVDSection(modifySections)
        // Pairs the sorted rows with one operator value per entry, both in the same sorted order.
        leadCird =
            CirdRequestBean(
                items,
                itemShows.map {
                    FKOperatorValue(it.valueNameC, it.picklistNameC)
                }.toTypedArray()
            )
    }

    override fun initListener() {
        binding.headerLayout.onRightClick {
            validateAndReturnResult()
        }

        // Any emission from the empty view model shows the loading indicator. In this file it is
        // hidden again only by LookupResponseObserver.
        emptyViewModel.responseLive.observe(this) {
            showLoading()
        }

        summaryVmLazy.value.lookupDataLiveData.observe(this, LookupResponseObserver(this))
    }

    override fun createLayoutView() = ActivityEu19LeadAddInfoBinding.inflate(layoutInflater)

    override fun initializeAdapter() = EU19LeadAddInfoAdapter().apply {
        scanResult = this@EU19LeadAddInfoActivity.leadCird
    }

    override fun returnAdapterItems(): MutableList<PickListData?> = itemShows

    override fun returnDefaultFilters() = filters

    /**
     * A null or empty leadId asks for a new lead; otherwise the request carries the lead's id.
     */
    override fun getCirdRequest() =
        if (leadCird.leadId.isNullOrEmpty()) LoadCirdRequest("Lead")
        else LoadCirdRequest("Lead", leadCird.leadId)

    override fun returnRequestCode() = requestCode

    /**
     * The checks run in order, and the first failure shows a toast and returns with no result: a
     * "No Access" field, then a field group that is neither empty nor contains "Editable", then
     * the selected item's value, then the lookup requirement. Only when every check passes is
     * leadCird returned with RESULT_OK and the screen finished.
     */
    private fun validateAndReturnResult() {
        if (leadCird.fieldAccess == "No Access")
            return showToast("${leadCird.titleText} displayed only. Not Editable!")
        if (leadCird.fieldGroup
                .isNullOrEmpty() || leadCird.fieldGroup.contains("Editable")
        ) {
            // With no selected item, the per-type checks are skipped.
            val pickList = getSelectedItem(this)
            pickList?.let {
                // Option and suggested fields must have a name.
                if ((it.options == true || it.suggested == true) && TextUtils.isEmpty(it.name)) {
                    showToast("${it.label} is null!")
                    return
                }
                // The input-type branches form one chain, so only the first type that applies is
                // checked. A date-time or time field with a name skips the email, phone, number
                // and currency checks.
                if (leadCird.isDatetimeInput && !TextUtils.isEmpty(it.name)) {
                    // A name longer than 11 characters is reformatted. The value, or the picker's
                    // date when the value is empty, is parsed into a Date, and both value and name
                    // become yyyy-MM-dd.
                    if (it.name!!.length > 11) {
                        it.name = Regex("[/:.?\\s]").replace(it.name!!, "")
                        val valueC = if (it.value.isNullOrEmpty()) {
                            RegexUtils.getInstance().dateTimePickerDate
                        } else it.value
                        val date = Date(valueC)
                        it.value = DateFormat.format("yyyy-MM-dd", date).toString()

                        it.name = DateFormat.format("yyyy-MM-dd", date).toString()
                    } else {
                        // A short name keeps its value and only has separators removed from it. A
                        // null value is left as it is.
                        it.value = it.value?.let { v -> Regex("[/:.?\\s]").replace(v, "") }
                    }
                } else if (leadCird.isTimeInput && !TextUtils.isEmpty(it.name)) {
                    // Time input stores the name with slashes, dashes, colons, dots, question
                    // marks and whitespace removed, so "10:30" becomes "1030".
                    it.value = Regex("[/\\-:.?\\s]").replace(it.name!!, "")
                } else if (leadCird.isEmailInput && !Pattern.compile("^[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)*@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+\$")
                        .matcher(
                            it.name!!
                        ).matches()
                ) {
                    showToast("${it.label}\'s format is error!")
                    return
                } else if ((leadCird.isTeleInput || leadCird.isPhoneInput) && !Pattern.compile("(/+/+[0-9]{8,30})|(/+[0-9]{8,30})|([0-9]{8,30})|(([0-9]{2,5}-([0-9]{8,30})))").matcher(
                        it.name!!
                    ).matches()
                ) {
                    // Phone and telephone fields accept 8 to 30 digits, or a prefix of 2 to 5
                    // digits, a dash and 8 to 30 digits. "020-12345678" and "12345678" pass;
                    // "1234567" fails.
                    showToast("${it.label}\'s format is error!")
                    return
                } else if (leadCird.isNumberInput && !Pattern.compile("\\d+").matcher(it.name!!).matches()) {
                    // Only digits are accepted, so "42" passes, while "-4" and "4.2" fail.
                    showToast("${it.label}\'s format is error!")
                    return
                } else if (leadCird.isCurrencyInput && !Pattern.compile("^(([1-9]\\d*)|(0))(\\.\\d{0,2})?\$").matcher(
                        it.name!!
                    ).matches()
                ) {
                    // Currency allows no leading zero and at most two decimals. "0.5", "12.30" and
                    // "12." pass; "012" and "1.234" fail.
                    showToast("${it.label}\' format is error!")
                    return
                }
            }

            // For an auto-complete lookup reference, at least one of the contact, lead or campaign
            // source ids must be set.
            if (leadCird.isAutoComplete && leadCird.leadCound) {
                if (leadCird.isLookUpReference &&
                    leadCird.sourceContactC.isNullOrEmpty() &&
                    leadCird.sourceLeadC.isNullOrEmpty() &&
                    leadCird.sourceCampaignC.isNullOrEmpty()
                ) {
                    showToast("Please choose a lookup one!")
                    return
                }
            }
            setResult(RESULT_OK, Intent().apply { putExtra("leadCird", leadCird) })
            finish()
        } else showToast("${leadCird.titleText} diaplayed only. Not Editable!")
    }

    /**
     * Orders filters by label. Both labels must be non-null, because of the !!.
     */
    class FilterRowLabelComparator : Comparator<DefaultFilterRow> {
        override fun compare(o1: DefaultFilterRow, o2: DefaultFilterRow): Int {
            return o1.label!!.compareTo(o2.label!!)
        }
    }

    /**
     * Orders pick-list entries by valueC. Both values must be non-null, because of the !!.
     */
    class PickListValueComparator : Comparator<PickListData> {
        override fun compare(o1: PickListData, o2: PickListData): Int {
            return o1.valueC!!.compareTo(o2.valueC!!)
        }
    }

    /**
     * Dismisses loading on every response. On success it shows the narrowed results in a
     * SearchSourceDialog; on failure it toasts the server message when that message is not blank.
     */
    class LookupResponseObserver(val activity: EU19LeadAddInfoActivity) :
        Observer<BaseResp<Array<RelatedCompResp>>> {
        override fun onChanged(response: BaseResp<Array<RelatedCompResp>>) {
            activity.dismissLoading()
            if (response.dataState == DataState.STATE_SUCCESS) {
                // Each row keeps its CompanyData as data, so the handler can read the id and name
                // back. The third field is left empty.
                val items = mutableListOf<FilterRow>()
                response.data?.dataobj?.let {
                    toRelatedCompItems(activity, it).forEach { dataItem ->
                        items.add(
                            FilterRow(
                                dataItem.id,
                                dataItem.name,
                                "",
                                dataItem
                            )
                        )
                    }
                }
                // The dialog opens even when the narrowed list is empty, for example under
                // Source_Contact__c, whose entries toRelatedCompItems clears.
                SearchSourceDialog(items, SourceSelectionHandler(this, items)).show(
                    activity.supportFragmentManager, "showLookUpDialog"
                )
            } else {
                if (!response.msg.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(activity, response.msg!!)
                }
            }
        }

        /**
         * Called with the row the user picks. It writes that row's id and name into the source
         * pair that matches the selected item's field and nulls the other two pairs, so after a
         * pick only one source is set. A null row, data that is not a CompanyData, or an unmatched
         * field leaves leadCird unchanged.
         */
        class SourceSelectionHandler(
            val holder: LookupResponseObserver,
            val items: List<FilterRow>
        ) : (FilterRow?) -> Unit {
            override fun invoke(filterRow: FilterRow?) {
                val pickList = getSelectedItem(holder.activity)
                when (pickList?.key?.field) {
                    "Source_Contact__c" -> {
                        val companyItem = filterRow?.data as? CompanyData
                        companyItem?.let {
                            getLeadCird(holder.activity).sourceContactC = it.id
                            getLeadCird(holder.activity).sourceContactName = it.name
                            getLeadCird(holder.activity).sourceLeadC = null
                            getLeadCird(holder.activity).sourceLeadName = null
                            getLeadCird(holder.activity).sourceCampaignC = null
                            getLeadCird(holder.activity).sourceCampaignName = null

                        }
                    }

                    "Source_Lead__c" -> {
                        when (val companyItem = filterRow?.data) {
                            is CompanyData -> {
                                getLeadCird(holder.activity).sourceContactC = null
                                getLeadCird(holder.activity).sourceContactName = null
                                getLeadCird(holder.activity).sourceLeadC = companyItem.id
                                getLeadCird(holder.activity).sourceLeadName = companyItem.name
                                getLeadCird(holder.activity).sourceCampaignC = null
                                getLeadCird(holder.activity).sourceCampaignName = null
                            }

                        }
                    }

                    "Source_Campaign__c" -> {
                        when (val companyItem = filterRow?.data as? CompanyData) {
                            is CompanyData -> {
                                getLeadCird(holder.activity).sourceContactC = null
                                getLeadCird(holder.activity).sourceContactName = null
                                getLeadCird(holder.activity).sourceLeadC = null
                                getLeadCird(holder.activity).sourceLeadName = null
                                getLeadCird(holder.activity).sourceCampaignC = companyItem.id
                                getLeadCird(holder.activity).sourceCampaignName = companyItem.name
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Names the first entry whose valueC equals "No", ignoring case, after str; with no such entry
     * nothing is renamed. It then sorts a copy of filters by label, leaving filters in its own
     * order, and builds leadCird from their keys and labels.
     */
    private fun updateVDSection(str: String) {
        val indexOfFirst = itemShows.indexOfFirst { it.valueC.equals("No", ignoreCase = true) }
        if (indexOfFirst >= 0) {
            val pickListData = itemShows[indexOfFirst]
            pickListData.name = str
        }

        filters.sortedWith(FilterRowLabelComparator()).apply {
            val iterator = iterator()
            val result = mutableListOf<FilterRow>()
            while (iterator.hasNext()) {
                val value = iterator.next()
                result += FilterRow(value.key, value.label, "")
            }
            leadCird = CirdRequestBean(
                result, itemShows.map {
                    FKOperatorValue(it.valueNameC, it.picklistNameC)
                }.toTypedArray()
            )
        }
    }
}

/*
 * Shows and edits a commercial opportunity's needs analysis as a list of form rows, and saves the
 * result as one JSON field. setupAdapter builds the rows from a bundled field-definition file,
 * filtered by session settings. initData starts the pick-list and agent queries, and their
 * LiveData observers fill the option lists and start the location query. Once the owner list
 * arrives, refreshHeader loads the opportunity's RequirementC into every row. Every row holds the
 * same RequirementC object, so the adapter callbacks and dialogs edit it in place, and
 * submitRequirements sends that object. needAdapter is lateinit, so setupAdapter must run before
 * any observer fires.
 */
package com.priratec.opportunities

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.base.LiveEventBus as LiveDataBus
import app.common.base.SessionState
import coil.load
import coil.transform.CircleCropTransformation
import com.google.gson.Gson
import com.priratec.common.base.ui.BaseFragment
import com.priratec.common.bean.LookupFieldSearchReq
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.utils.GetGsonDataUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.common.view.BottomSelectMetaPickDialog
import com.priratec.common.view.BottomSelectMetaPickMultipleDialog
import com.priratec.common.view.BottomSelectSignDialog
import com.priratec.common.widget.CommonLocationDialog
import com.priratec.common.widget.OpportunityBottomDialog
import com.priratec.opportunities.adapter.CommercialOppoNeedAnalysisAdapter
import com.priratec.opportunities.bean.ItemNeedsAnalysisDetailBean
import com.priratec.opportunities.bean.LookupFieldResp
import com.priratec.opportunities.bean.LookupFieldSearchReqData
import com.priratec.opportunities.bean.OppoSaveFieldReq
import com.priratec.opportunities.bean.OpportunityDetailResp
import com.priratec.opportunities.bean.RequirementC
import com.priratec.opportunities.databinding.FragmentOppoDetailAnalysisCommercialBinding
import com.priratec.opportunities.model.OpportunitiesCommercialViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.StringUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommercialNeedsAnalysisFragment : BaseFragment<FragmentOppoDetailAnalysisCommercialBinding>(),
    CommercialOppoNeedAnalysisAdapter.FilterActionCallback {
    /**
     * Created in setupAdapter. Every observer and dialog callback uses it, so it must be set
     * before they run.
     */
    private lateinit var needAdapter: CommercialOppoNeedAnalysisAdapter
    /**
     * Taken from the detail's id and sent as-is in the save request. It stays null when no detail
     * was passed.
     */
    private var oppoId: String? = null
    /**
     * Set by refreshHeader from the stage name. When true, Confirm shows a warning instead of
     * saving.
     */
    private var stageClosed = false
    private val viewModel by viewModel<OpportunitiesCommercialViewModel>()
    private var detail: OpportunityDetailResp? = null
    /**
     * After applyRequirements, every row's value points to this one object. The dialogs change it
     * in place and submitRequirements serializes it.
     */
    private var requirements: RequirementC? = null
    /**
     * The row whose text was last finished in onTextDone. The lookup result dialog writes the
     * chosen agent into this row's value.
     */
    private var currentItem: ItemNeedsAnalysisDetailBean? = null
    /**
     * The same list instance is handed to the adapter, so changing it changes what the adapter
     * shows.
     */
    private var items = arrayListOf<ItemNeedsAnalysisDetailBean>()

    /**
     * Holds display strings rather than pick-list records, because showSignDialog works on plain
     * strings. It is never handed to the adapter.
     */
    private var measureOptions: MutableList<String> = arrayListOf()//数值及度量
    private var currencyOptions: MutableList<MetaPickListData> = arrayListOf()//货币
    private var estateTypeOptions: MutableList<MetaPickListData> = arrayListOf()//物业类型
    private var listingStatusOptions: MutableList<MetaPickListData> = arrayListOf()//挂牌状态

    companion object {
        // Passed to the location dialog as its selectedLevel.
        const val LOCATION_SELECT_LIMIT = 26

        // Stores the detail under the "oppoDetail" key that initData reads back. A null detail
        // leaves oppoId null.
        fun newInstance(detail: OpportunityDetailResp?): CommercialNeedsAnalysisFragment {
            val fragment = CommercialNeedsAnalysisFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("oppoDetail", detail)
            }
            return fragment
        }
    }

    override fun getContentView(): Int {
        return R.layout.fragment_oppo_detail_analysis_commercial
    }

    override fun initData() {
        detail = arguments?.getSerializable("oppoDetail") as OpportunityDetailResp?
        oppoId = detail?.id
        // The pick-list observer does not dismiss this indicator; only the owner, location, lookup
        // and save observers do.
        showLoading()
        viewModel.querySelectUnitData(requireContext())
        // Uses empty search text with the Contact object and the listing agent field.
        viewModel.queryAllAgent(
            LookupFieldSearchReqData(
                "Contact",
                "",
                "Listing__cListing_Agent__c"
            )
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initListener() {
        viewModel.ownerSearchLiveData.observe(this) {
            dismissLoading()
            // A missing dataobj gives the adapter null.
            needAdapter.setOwnerList(it.data?.dataobj?.toList())
            // The owner list triggers refreshHeader, so the form shows the saved requirements only
            // after this query answers.
            refreshHeader()
        }
        viewModel.locationLiveData.observe(this) {
            dismissLoading()
            needAdapter.setLocationList(it.toList())
        }
        viewModel.metaPickListLiveData.observe(this) {
            // These four lists are cleared before refilling. The adapter is then given the
            // same list instances each time.
            measureOptions.clear()
            currencyOptions.clear()
            estateTypeOptions.clear()
            listingStatusOptions.clear()
            // Each record is routed by its "object,field" key. Records with any other key are
            // dropped.
            it?.forEach { item ->
                when (item.key) {
                    "Commercial_Unit__c,Lettable_Measure__c" -> {
                        // Measure entries keep only their displayed text. A record whose
                        // toFilterRow returns null is skipped.
                        item.toFilterRow()?.let {
                            measureOptions.add(it.displayedValue)
                        }
                    }

                    "Commercial_Property__c,Estate_Type__c" -> {
                        estateTypeOptions.add(item)
                    }

                    "Commercial_Listing__c,CurrencyIsoCode" -> {
                        currencyOptions.add(item)
                    }

                    "Commercial_Listing__c,Listing_Status__c" -> {
                        listingStatusOptions.add(item)
                    }
                }
            }
            needAdapter.setEstateTypePickList(estateTypeOptions)
            needAdapter.setStatusPickList(listingStatusOptions)
            needAdapter.setCurrencyPickList(currencyOptions)
            // Locations are requested only after the pick lists arrive, so locationLiveData
            // follows metaPickListLiveData.
            viewModel.queryLocationAll(requireContext())
        }
        // Shows the results of the agent search started in onTextDone. Nothing is shown when the
        // fragment has no activity or context, or when the result has no dataobj.
        viewModel.lookupFieldLiveData.observe(this) {
            dismissLoading()
            activity?.supportFragmentManager?.let { fm ->
                it.data?.dataobj?.toList()?.let { list ->
                    context?.let { context ->
                        OpportunityBottomDialog(context, list, null, object :
                            OpportunityBottomDialog.ItemSelectListener {
                            override fun onItemSelected(itemData: LookupFieldResp?) {
                                // Only the CustomAgentId row stores the pick. For any other
                                // current row the dialog just refreshes the list.
                                when (currentItem?.key?.field) {
                                    "CustomAgentId" -> {
                                        currentItem?.value?.custom?.agentId = itemData?.id
                                    }
                                }
                                needAdapter.notifyDataSetChanged()
                            }
                        }).show(fm, "OpportunityBottomDialog")
                    }
                }
            }
        }

        viewModel.oppoSaveFieldLiveData.observe(this) {
            dismissLoading()
            // A successful save posts an empty string on the turnToProspecting channel.
            LiveDataBus.get().with("turnToProspecting", String::class.java)?.postValue("")
        }
        viewBinding.tvReset.setOnClickListener {
            // Reset swaps in a fresh RequirementC. applyRequirements then refills the defaults and
            // points every row at it, so unsaved edits disappear from view.
            applyRequirements(RequirementC())
        }
        viewBinding.tvConfirm.setOnClickListener {
            // For a closed stage, tapping Confirm only shows a warning naming the stage; nothing
            // is sent.
            if (stageClosed) {
                ToastUtil.showWarningUtil(
                    requireContext(),
                    getString(R.string.close_view_sheet_tips, detail?.stageName)
                )
            } else {
                submitRequirements()
            }
        }
        // The name and the whole user row both open the client's contact page. The route depends
        // on the session skin.
        viewBinding.tvUserName.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("id", detail?.clientR?.id)
            if (SessionState.isEu19Skin()) {
                ARouterUtils.navigation("/contact/eu19/EU19ContactDetailsActivity", bundle)
            } else {
                ARouterUtils.navigation("/contact/NewContactDetailsActivity", bundle)
            }
        }
        viewBinding.llUser.setOnClickListener {
            val bundle = Bundle()
            // This listener passes the id through StringUtil.isEmptyValue, while the name's
            // listener passes it raw.
            bundle.putString("id",StringUtil.isEmptyValue(detail?.clientR?.id))
            if (SessionState.isEu19Skin()) {
                ARouterUtils.navigation("/contact/eu19/EU19ContactDetailsActivity", bundle)
            } else {
                ARouterUtils.navigation("/contact/NewContactDetailsActivity", bundle)
            }
        }
    }

    override fun initView() {
        setupAdapter()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshHeader() {
        // With no photo URL, the default image loads directly. With one, the same default covers
        // loading and failure, and the photo is cropped to a circle.
        val userIcon = detail?.clientR?.photoURLC
        if (userIcon != null) {
            viewBinding.imgUser.load(SessionState.buildApiUrl(userIcon)) {
                error(R.mipmap.img_user_default)
                placeholder(R.mipmap.img_user_default)
                transformations(CircleCropTransformation())
            }
        } else {
            viewBinding.imgUser.load(R.mipmap.img_user_default)
        }
        viewBinding.tvUserName.text = detail?.clientR?.name
        // Only the exact names Closed Won and Closed Lost count as closed; a null stage is treated
        // as open. Both branches load the saved requirements, so closed opportunities can still be
        // viewed.
        if (detail?.stageName != "Closed Won" && detail?.stageName != "Closed Lost") {
            viewBinding.tvReset.visibility = View.VISIBLE
            viewBinding.tvConfirm.visibility = View.VISIBLE
            stageClosed = false
            applyRequirements(detail?.requirementsC)
        } else {
            // INVISIBLE rather than GONE keeps the layout's space for the buttons.
            viewBinding.tvReset.visibility = View.INVISIBLE
            viewBinding.tvConfirm.visibility = View.INVISIBLE
            stageClosed = true
            applyRequirements(detail?.requirementsC)
        }
    }


    // The adapter's data setter is internal to the adapter library
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    private fun setupAdapter() {
        // Field definitions come from the bundled JSON file, one per row, before any server data
        // is known.
        val filterData = GetGsonDataUtil.getOppoFilterData(
            "form-opp-commercial_fields.json",
            requireContext()
        )
        items.clear()
        filterData.forEach {

            // Each definition is matched by field name against the session's mapping. A match can
            // override the label and hint, but only with non-empty values, and a setting with
            // enabled false hides the row.
            SessionState.systemInfo?.searchFieldsMappingC?.commercialOppNeedAnalysis?.forEach { item ->
                if (it.field == item.field) {
                    if (!item.setting?.customLabel.isNullOrEmpty()) {
                        it.label = item.setting?.customLabel ?: ""
                    }
                    if (!item.customCpnConfigC?.placeholder.isNullOrEmpty()) {
                        it.hint = item.customCpnConfigC?.placeholder
                    }
                    if (item.setting?.enabled == false) {
                        it.type = "hidden"
                    }
                }
            }
            if (it.field == "New_Development__c") {
                // The new-development row is hidden unless the company switch is exactly true. A
                // null switch or missing systemInfo hides it too.
                if (SessionState.systemInfo?.raw?.companyR?.newDevelopmentSwitchC != true) {
                    it.type = "hidden"
                }
            }
        }
        // Hidden rows are dropped here, so they never reach the adapter. Each kept row starts with
        // a null value until applyRequirements runs.
        filterData
            .filterNot {
                it.type == "hidden"
            }.forEach {
                items.add(ItemNeedsAnalysisDetailBean(it, null))
            }
        needAdapter = CommercialOppoNeedAnalysisAdapter(this)
        // The adapter receives items itself, not a copy. That is why later edits to the rows'
        // values show after notifyDataSetChanged.
        needAdapter.setNewInstance(items)
        viewBinding.rvDetail.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.rvDetail.adapter = needAdapter
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun applyRequirements(r: RequirementC?) {
        // A null argument becomes an empty RequirementC, so requirements is never null after this
        // line.
        requirements = r ?: RequirementC()

        val companyR = SessionState.systemInfo?.raw?.companyR
        // Each empty currency or measure unit is filled from the company's defaults; non-empty
        // values are kept. For example, a blank grossUnitPriceMeasureC with a company unit of sqm
        // becomes sqm. If commercialListingC or selectUnitR is null, the safe calls skip those
        // defaults.
        if (StringUtil.isEmpty(requirements?.commercialListingC?.currencyIsoCode)) {
            requirements?.commercialListingC?.currencyIsoCode = companyR?.currencyIsoCode
        }
        if (StringUtil.isEmpty(requirements?.commercialListingC?.grossUnitPriceMeasureC)) {
            requirements?.commercialListingC?.grossUnitPriceMeasureC = companyR?.unitOfMeasurementC
        }
        if (StringUtil.isEmpty(requirements?.commercialListingC?.saleableUnitPriceMeasureC)) {
            requirements?.commercialListingC?.saleableUnitPriceMeasureC = companyR?.unitOfMeasurementC
        }
        if (StringUtil.isEmpty(requirements?.commercialListingC?.lettableUnitPriceMeasureC)) {
            requirements?.commercialListingC?.lettableUnitPriceMeasureC = companyR?.unitOfMeasurementC
        }
        if (StringUtil.isEmpty(requirements?.commercialListingC?.selectUnitR?.grossMeasurec)) {
            requirements?.commercialListingC?.selectUnitR?.grossMeasurec = companyR?.unitOfMeasurementC
        }
        if (StringUtil.isEmpty(requirements?.commercialListingC?.selectUnitR?.lettableMeasureC)) {
            requirements?.commercialListingC?.selectUnitR?.lettableMeasureC = companyR?.unitOfMeasurementC
        }
        if (StringUtil.isEmpty(requirements?.commercialListingC?.selectUnitR?.saleableMeasurec)) {
            requirements?.commercialListingC?.selectUnitR?.saleableMeasurec = companyR?.unitOfMeasurementC
        }


        // Every row is given the same object, so a change made through any row is seen by all rows
        // and by submitRequirements.
        items.forEach {
            it.value = this.requirements
        }
        needAdapter.notifyDataSetChanged()
    }

    private fun submitRequirements() {
        // The whole requirements object, including the defaults filled in by applyRequirements, is
        // sent as one JSON string with the opportunity id.
        val value = Gson().toJson(this.requirements)
        val req = OppoSaveFieldReq(
            oppoId,
            value
        )
        // The oppoSaveFieldLiveData observer dismisses this indicator when it emits.
        showLoading()
        viewModel.saveOpportunityFieldValue(req)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showMultiPickDialog(
        allList: List<MetaPickListData>,
        item: ItemNeedsAnalysisDetailBean,
        itemDefault: List<String>?
    ) {
        // Nothing opens without an activity. itemDefault is copied, so the dialog gets its own
        // mutable list of preselected values.
        activity?.supportFragmentManager?.let { fm ->
            val dialog = BottomSelectMetaPickMultipleDialog(
                allList,
                itemDefault?.toMutableList()
            ) { data: List<String>? ->
                when (item.key?.field) {
                    "Listing_Status__c" -> {
                        // The selected values replace the row's listing statuses outright; a null
                        // result stores null.
                        item.value?.commercialListingC?.listingStatusC = data
                    }
                }
                needAdapter.notifyDataSetChanged()
            }
            dialog.show(fm, "showMultipleMetaPickDialog")
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun showSinglePickDialog(
        list: List<MetaPickListData>?,
        item: ItemNeedsAnalysisDetailBean,
        selectContent: String?
    ) {
        // A null list opens no dialog.
        if (list == null) return
        activity?.supportFragmentManager?.let { fm ->
            val dialog = BottomSelectMetaPickDialog(
                list, selectContent
            ) { data: Int ->
                when (item.key?.field) {
                    "Estate_Type__c" -> {
                        // Picking the current estate type again clears it
                        if (list[data].value == item.value?.commercialListingC?.estateTypeC) {
                            item.value?.commercialListingC?.estateTypeC = null
                        } else {
                            item.value?.commercialListingC?.estateTypeC = list[data].value
                        }
                    }

                    "CurrencyIsoCode" -> {
                        // The callback gives an index into list, so the stored value is the
                        // record's value, not its label.
                        item.value?.commercialListingC?.currencyIsoCode = list[data].value
                    }
                }
                needAdapter.notifyDataSetChanged()
            }

            dialog.show(fm, "showSelectSingleDialog")

        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun showSignDialog(
        list: List<String>?,
        item: ItemNeedsAnalysisDetailBean,
        selectContent: String?
    ) {
        // The callback index picks a string from list, and the row's field name decides which unit
        // property receives it.
        if (list == null) return
        activity?.supportFragmentManager?.let { fm ->
            val dialog = BottomSelectSignDialog(
                list.toTypedArray(),
                selectContent
            ) { data: Int ->
                when (item.key?.field) {
                    "Listed_Price__c" -> {
                        // For the listed price row, the chosen string is stored as the currency
                        // code.
                        item.value?.commercialListingC?.currencyIsoCode = list[data]
                    }

                    "Unit_Price_Of_Lettable__c" -> {
                        item.value?.commercialListingC?.lettableUnitPriceMeasureC = list[data]
                    }

                    "Unit_Price_Of_Saleable__c" -> {
                        item.value?.commercialListingC?.saleableUnitPriceMeasureC = list[data]
                    }

                    "Unit_Price_Of_Gross__c" -> {
                        item.value?.commercialListingC?.grossUnitPriceMeasureC = list[data]
                    }

                    "Select_Unit__rGross__c" -> {
                        // The Select_Unit rows write into selectUnitR. If it is null, the safe
                        // call drops the choice.
                        item.value?.commercialListingC?.selectUnitR?.grossMeasurec = list[data]
                    }

                    "Select_Unit__rLettable__c" -> {
                        item.value?.commercialListingC?.selectUnitR?.lettableMeasureC = list[data]
                    }

                    "Select_Unit__rSaleable__c" -> {
                        item.value?.commercialListingC?.selectUnitR?.saleableMeasurec = list[data]
                    }
                }
                needAdapter.notifyDataSetChanged()
            }

            dialog.show(fm, "showSelectSingleDialog")

        }
    }


    override fun onEstateTypeSelect(item: ItemNeedsAnalysisDetailBean, selectContent: String?) {
        // Uses the list filled by the pick-list observer. Before that observer fires, the dialog
        // opens with an empty list.
        showSinglePickDialog(estateTypeOptions, item, selectContent)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onMultiSelect(item: ItemNeedsAnalysisDetailBean, selectContents: List<String>?) {
        // The picked locations replace the stored list with their ids. A location with a null id
        // makes the !! throw.
        val locationDialog = CommonLocationDialog { locationDataList, titleList ->
            item.value?.commercialListingC?.selectPropertyR?.locationC =
                locationDataList.map { location ->
                    location.id!!
                }.toMutableList()
            needAdapter.notifyDataSetChanged()
        }
        // The dialog uses checkbox mode with LOCATION_SELECT_LIMIT as its level. It preselects the
        // row's current titles only when they are given.
        locationDialog.selectedLevel = LOCATION_SELECT_LIMIT
        locationDialog.mode = CommonLocationDialog.SelectMode.SELECT_CHECKBOX
        selectContents?.let {
            locationDialog.selectedTitles = it
        }
        locationDialog.show(requireActivity().supportFragmentManager, "showLocationDialog")
    }

    override fun onMeasureSelect(item: ItemNeedsAnalysisDetailBean, selectContent: String?) {
        // measureOptions holds displayed values, so the stored unit is the label text.
        showSignDialog(measureOptions, item, selectContent)
    }

    override fun onCurrencySelect(item: ItemNeedsAnalysisDetailBean, selectContent: String?) {
        showSinglePickDialog(currencyOptions, item, selectContent)
    }

    override fun onTextDone(item: ItemNeedsAnalysisDetailBean, et: AppCompatEditText) {
        // Remembered so that the later lookup result knows which row to update.
        currentItem = item
        when (item.key?.field) {
            "CustomAgentId" -> {
                showLoading()
                // Searches Contacts for the typed text against the listing agent field, and
                // lookupFieldLiveData then shows the results. Other fields do nothing on done.
                viewModel.lookupFieldSearch(
                    LookupFieldSearchReq(
                        "Contact",
                        et.text.toString(),
                        "Listing__cListing_Agent__c"
                    )
                )
            }
        }
    }

    override fun onCheckboxSelect(
        item: ItemNeedsAnalysisDetailBean,
        selectContents: List<*>?,
        type: String
    ) {
        // Only the listing status row opens a dialog. It gets a copy of the options, and the row's
        // contents are cast to a String list without a check.
        when (item.key?.field) {
            "Listing_Status__c" -> {
                @Suppress("UNCHECKED_CAST")
                showMultiPickDialog(
                    listingStatusOptions.toMutableList(),
                    item,
                    selectContents as MutableList<String>?
                )
            }
        }
    }
}

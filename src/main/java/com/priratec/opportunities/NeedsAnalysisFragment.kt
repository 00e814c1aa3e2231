/*
 * Shows an opportunity's needs analysis as a list of editable rows and saves the edits back as
 * JSON. The rows come from a bundled form definition, adjusted by server field settings; picklists
 * arrive through view-model LiveData and are handed to the adapter. Every row's value points at
 * one shared RequirementC, so each dialog callback writes into that object in place and then
 * redraws the list. The chain that fills the form runs through observers: the unit picklist
 * observer requests locations, and the locations observer binds the header and applies the
 * opportunity's requirements. The confirm button validates the ranges and saves, and the result is
 * posted on an event-bus channel.
 */
package com.priratec.opportunities

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.priratec.common.base.ui.BaseFragment
import com.priratec.common.bean.LookupFieldSearchReq
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.FilterRow
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.GetGsonDataUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.common.view.BaseRVBottomDialogFragment
import com.priratec.common.view.BottomSelectMetaPickDialog
import com.priratec.common.view.BottomSelectMetaPickMultipleDialog
import com.priratec.common.view.BottomSelectPickDialog
import com.priratec.common.view.BottomSelectPickMultipleDialog
import com.priratec.common.view.BottomSelectSignDialog
import com.priratec.common.widget.BottomSelectStringMultipleDialog
import com.priratec.common.widget.CommonLocationDialog
import com.priratec.common.widget.FacilitiesDialog
import com.priratec.opportunities.R
import com.priratec.opportunities.adapter.OppoNeedAnalysisAdapter
import com.priratec.opportunities.adapter.SelectProfileAdapter
import com.priratec.opportunities.bean.ItemNeedsAnalysisDetailBean
import com.priratec.opportunities.bean.LookupFieldSearchReqData
import com.priratec.opportunities.bean.OppoSaveFieldReq
import com.priratec.opportunities.bean.OppoViewSheetHistResp
import com.priratec.opportunities.bean.OpportunityDetailResp
import com.priratec.opportunities.bean.RequirementC
import com.priratec.opportunities.databinding.FragmentOppoDetailAnalysisBinding
import com.priratec.opportunities.model.OpportunitiesViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.DateFormatUtil
import com.priratec.util.StringUtil
import app.common.base.LiveEventBus as LiveDataBus
import app.common.base.SessionState
import app.opportunities.mapper.RequirementMapper
import coil.load
import coil.transform.CircleCropTransformation
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the adapter's NeedAnalysisListener, so row taps and text input come back here to open
 * dialogs or run fuzzy queries.
 */
class NeedsAnalysisFragment : BaseFragment<FragmentOppoDetailAnalysisBinding>(),OppoNeedAnalysisAdapter.NeedAnalysisListener {

    /**
     * Provided by Koin and created lazily on first access; all queries and result LiveData go
     * through it.
     */
    private val viewModel: OpportunitiesViewModel by viewModel()
    /**
     * Rows built in initFieldList; each row starts with a null value until applyRequirement gives
     * every row the same requirement object.
     */
    private var items = arrayListOf<ItemNeedsAnalysisDetailBean>()
    /**
     * Assigned only in initFieldList; the observers and dialog callbacks all use it, so reading it
     * before initView has run throws UninitializedPropertyAccessException.
     */
    lateinit var needAdapter: OppoNeedAnalysisAdapter
    /**
     * Read from the "oppoDetail" argument written by newInstance; stays null when no detail was
     * passed, and then header, stage checks and ids are all null.
     */
    private var detail: OpportunityDetailResp? = null
    /**
     * Replaced only when the history query returns a non-empty list; otherwise the history dialog
     * opens with no rows.
     */
    private var histories: Array<OppoViewSheetHistResp> = emptyArray()
    /**
     * These picklist caches are cleared and refilled on each delivery of their LiveData, and are
     * then handed to the adapter or to the selection dialogs.
     */
    private var unitMeasures: MutableList<String> = mutableListOf()
    private var currencies: MutableList<MetaPickListData> = mutableListOf()
    private var facingList: MutableList<PickListData> = mutableListOf()
    private var contactTags: MutableList<PickListData> = mutableListOf()
    private var transportations: MutableList<PickListData> = mutableListOf()
    private var propertyTypes: MutableList<PickListData> = mutableListOf()
    private var viewTypes: MutableList<PickListData> = mutableListOf()
    private var featureList: MutableList<PickListData> = mutableListOf()
    private var facilitiesList: MutableList<PickListData> = mutableListOf()
    private var towerFacilities: MutableList<PickListData> = mutableListOf()
    private var propertyFacilities: MutableList<PickListData> = mutableListOf()
    private var furnishingTypes: MutableList<MetaPickListData> = mutableListOf()
    /**
     * Segments and tower types are kept as DefaultFilterRow built from each entry's id and label
     * as text, all unselected.
     */
    private var segments: MutableList<DefaultFilterRow> = mutableListOf()
    private var towerTypes: MutableList<DefaultFilterRow> = mutableListOf()
    /**
     * The requirement being edited; set only through applyRequirement, which swaps null for an
     * empty RequirementC, and serialized by saveRequirement.
     */
    private var requirement: RequirementC? = null
    private var profileAdapter: SelectProfileAdapter? = null
    /**
     * Keeps the latest profile popup so the selection listener can dismiss it.
     */
    private var popupWindow:PopupWindow? = null
    /**
     * The row whose text input started the latest fuzzy or lookup query; each result observer
     * opens its choice dialog for this row, so a late reply lands on whichever row typed last.
     */
    var pendingItem: ItemNeedsAnalysisDetailBean? = null
    /**
     * The row the shared facilities dialog was opened for; its callback reads this to know which
     * field to write.
     */
    var selectedItem: ItemNeedsAnalysisDetailBean? = null
    /**
     * Taken from detail.id; used for the history query and the save request, and null when there
     * is no detail.
     */
    private var opportunityId: String? = null

    /**
     * Set by bindClientHeader from the stage; when true the confirm click shows a warning instead
     * of saving.
     */
    private var readOnly: Boolean = false
    override fun getContentView(): Int {
        return R.layout.fragment_oppo_detail_analysis
    }

    /**
     * Reads the passed detail, shows loading and starts four queries; the loading indicator is
     * dismissed by whichever observer runs dismissLoading.
     */
    override fun initData() {
        // A missing argument gives null through the nullable cast; a value of another type would
        // throw ClassCastException.
        detail = arguments?.getSerializable("oppoDetail") as OpportunityDetailResp?
        opportunityId = detail?.id
        showLoading()
        viewModel.querySelectUnitData(requireContext())
        viewModel.querySelectGroupUnitData(requireContext())
        viewModel.queryFilterHistory(opportunityId)
        viewModel.queryAllAgent(LookupFieldSearchReqData("Contact","","Listing__cListing_Agent__c"))
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initListener() {
        // A null or empty history keeps the previous histories instead of clearing them.
        viewModel.filterHistory.observe(this) { resp->
            dismissLoading()
            val data = resp?.data?.dataobj
            if (data == null || data.isEmpty()) return@observe
            this.histories = data
        }

        // Hands the returned owner list to the adapter; a missing dataobj passes null.
        viewModel.owners.observe(this) { resp->
            dismissLoading()
            needAdapter.setOwners(resp.data?.dataobj?.toList())
        }

        // Binding the header here means the opportunity's requirements are applied only after
        // locations load, and again on every later delivery, which replaces any unsaved edits.
        viewModel.locations.observe(this) { resp->
            dismissLoading()
            needAdapter.setLocations(resp.toList())
            bindClientHeader()
        }

        // Sorts meta picklist entries by their "object,field" key; unknown keys are skipped. An
        // entry keyed "Listing__c,Segment__c" becomes DefaultFilterRow(id text, label text,
        // false); a null id or label would turn into the text "null" through the string template.
        viewModel.unitMetaPickList.observe(this) { resp->
            unitMeasures.clear()
            currencies.clear()
            segments.clear()
            towerTypes.clear()
            furnishingTypes.clear()
            resp?.forEach {
                when(it.key) {
                    "Unit__c,Unit_Of_Measurement__c"-> {
                        // Only the displayed value of unit measures is kept; entries whose
                        // toFilterRow gives null are dropped.
                        it.toFilterRow()?.let {
                            unitMeasures.add(it.displayedValue)
                        }
                    }

                    "Listing__c,CurrencyIsoCode"-> { currencies.add(it) }
                    "Listing__c,Segment__c"-> { segments.add(DefaultFilterRow("${it.id}", "${it.label}", false)) }
                    "Tower__c,Tower_Type__c"-> { towerTypes.add(DefaultFilterRow("${it.id}", "${it.label}", false)) }
                    "Listing__c,Furnishing_Type__c" -> {furnishingTypes.add(it)}
                }
            }
            needAdapter.setCurrencies(currencies)
            needAdapter.setFurnishingTypes(furnishingTypes)
            needAdapter.setSegments(segments)
            needAdapter.setTowerTypes(towerTypes)
            // queryLocationAll is called only from here, so the locations observer and the header
            // binding wait for this picklist to arrive.
            viewModel.queryLocationAll(requireContext())
        }

        // Standard picklists are keyed by object and field joined with no separator, unlike the
        // comma-joined meta keys; entries with other keys are ignored.
        viewModel.pickListData.observe(this) { resp->
            facingList.clear()
            contactTags.clear()
            transportations.clear()
            propertyTypes.clear()
            viewTypes.clear()
            featureList.clear()
            facilitiesList.clear()
            towerFacilities.clear()
            propertyFacilities.clear()
            resp?.forEach {
                when(it.filterFieldasC) {
                    "Unit__cFacing__c" -> facingList.add(it)
                    "Unit__cFeatures__c" -> featureList.add(it)
                    "ContactTags__c" -> contactTags.add(it)
                    "Unit__cProperty_Type__c" -> propertyTypes.add(it)
                    "Property__cTransportation__c" -> transportations.add(it)
                    "Tower__cFacilities__c" -> towerFacilities.add(it)
                    "Listing__cFacilities__c" -> facilitiesList.add(it)
                    "Unit__cView_Types__c" -> viewTypes.add(it)
                    "Property__cFacilities__c" -> propertyFacilities.add(it)
                }
            }
            needAdapter.setContactTags(contactTags)
            needAdapter.setFacingList(facingList)
            needAdapter.setTransportations(transportations)
            needAdapter.setPropertyTypes(propertyTypes)
            needAdapter.setViewTypes(viewTypes)
            needAdapter.setFeatureList(featureList)
            needAdapter.setFacilitiesList(facilitiesList)
            needAdapter.setTowerFacilities(towerFacilities)
            needAdapter.setPropertyFacilities(propertyFacilities)
            // The rows are redrawn once the picklists reach
            // the adapter.
            needAdapter.notifyDataSetChanged()
        }

        // Street, property and tower search results become plain strings for a single-choice
        // dialog on pendingItem; a missing dataobj gives a null list, and no dialog opens.
        viewModel.fuzzyStreetAddressResult.observe(this) {
            val list = it.data?.dataobj?.map { it.getStreetAddress() }
            showSingleStringDialog(list, pendingItem,"")
        }

        viewModel.fuzzyPropertyResult.observe(this) {
            val list = it.data?.dataobj?.map { it.getName() }
            showSingleStringDialog(list, pendingItem,"")
        }
        viewModel.fuzzyTowerNameResult.observe(this){
            val list = it.data?.dataobj?.map { it.getName() }
            showSingleStringDialog(list, pendingItem,"")
        }

        // Null names become empty strings so positions stay aligned with dataobj;
        // showSingleStringDialog relies on that to map the picked index back to an agent id.
        viewModel.lookupFieldResult.observe(this) { resp ->
            dismissLoading()
            val list = resp?.data?.dataobj?.map { it.name ?: "" }
            showSingleStringDialog(list, pendingItem, "")
        }

        // Once the save result arrives, an empty string is posted on the "turnToProspecting" bus
        // channel for any subscriber to react to.
        viewModel.oppoSaveFieldResult
            .observe(this) {
                dismissLoading()
                val channel = LiveDataBus.get().with("turnToProspecting", String::class.java)
                channel?.postValue("")
            }

        // Clears every row to an empty requirement locally; nothing is sent until confirm. The
        // button is made invisible in read-only stages.
        viewBinding.tvReset.setOnClickListener {
            applyRequirement(RequirementC())
        }

        viewBinding.tvConfirm.setOnClickListener {
            if (readOnly) {
                ToastUtil.showWarningUtil(
                    requireContext(),
                    getString(
                        R.string.close_view_sheet_tips,
                        detail?.stageName
                    )
                )
            } else saveRequirement()
        }

        // Opens the client's contact details, with the route chosen by the active skin.
        viewBinding.tvUserName.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("id",detail?.clientR?.id)
            if (SessionState.isEu19Skin()) {
                ARouterUtils.navigation("/contact/eu19/EU19ContactDetailsActivity",bundle)
            } else {
                ARouterUtils.navigation("/contact/NewContactDetailsActivity",bundle)
            }
        }

        // Tapping the subtitle offers the client's residential profiles as a source for the
        // requirement.
        viewBinding.subtitleText.setOnClickListener {
            showProfileSelector(it)
        }

        // Opens the saved filter history so one of its requirements can be loaded.
        viewBinding.backImage.setOnClickListener {
            showHistoryDialog()
        }

        viewBinding.containerLayout.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("id",StringUtil.isEmptyValue(detail?.clientR?.id))
            if (SessionState.isEu19Skin()) {
                ARouterUtils.navigation("/contact/eu19/EU19ContactDetailsActivity",bundle)
            } else {
                ARouterUtils.navigation("/contact/NewContactDetailsActivity",bundle)
            }
        }
    }

    override fun initView() {
        initFieldList()
    }

    /**
     * Loads the form rows from the "form-opp-fields.json" asset, then applies server settings
     * matched by field name: a non-empty custom label replaces the label, a non-empty placeholder
     * replaces the hint, and enabled false marks the row hidden. Hidden rows are dropped before
     * the rows are wrapped for the adapter.
     */
    private fun initFieldList() {
        val filterItems = GetGsonDataUtil.getOppoFilterData(
            "form-opp-fields.json",
            requireContext()
        )
        items.clear()
        filterItems.forEach { item ->
            SessionState.systemInfo?.searchFieldsMappingC?.oppNeedAnalysis?.let { arrays ->
                for (answerItem in arrays) {
                    if (item.field == answerItem.field) {
                        answerItem.setting?.customLabel?.let { label ->
                            if (label.isNotEmpty()) {
                                item.label =
                                    answerItem.setting?.customLabel!!
                            }
                        }
                        answerItem.customCpnConfigC?.let { config ->
                            answerItem.customCpnConfigC?.placeholder?.let { hint ->
                                if (hint.isNotEmpty()) {
                                    item.hint = answerItem.customCpnConfigC?.placeholder
                                }
                            }
                        }
                        answerItem.setting?.enabled?.let { enabled ->
                            if (!enabled) item.type = "hidden"
                        }
                    }
                }
            }
            // New_Development__c stays visible only when the company switch is exactly true; null
            // counts as off.
            if (item.field == "New_Development__c") {
                SessionState.systemInfo?.raw?.companyR?.newDevelopmentSwitchC.let {
                    if (it != true) item.type = "hidden"
                }
            }
        }
        filterItems.filter { it.type != "hidden" }.forEach {
            items.add(ItemNeedsAnalysisDetailBean(it, null))
        }
        // The only place needAdapter is created; it gets this fragment as its listener and the
        // filtered rows as its data.
        needAdapter = OppoNeedAnalysisAdapter(this)
        needAdapter.setNewInstance(items)
        viewBinding.rvDetail.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = needAdapter
        }
    }

    /**
     * Loads the client photo through Coil with the default image as placeholder and error
     * fallback, cropped to a circle; with no photo URL the default image is loaded directly. Then
     * sets the name and read-only mode.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun bindClientHeader() {
        // 客户头像
        val photo = detail?.clientR?.photoURLC
        val shared = if (photo != null) {
            val result = viewBinding.imgUser.load(SessionState.buildApiUrl(photo)) {
                error(R.mipmap.img_user_default)
                placeholder(R.mipmap.img_user_default)
                transformations(CircleCropTransformation())
            }
            result != null
        } else false
        if (!shared) {
            viewBinding.imgUser.load(R.mipmap.img_user_default)
        }

        viewBinding.tvUserName.text = detail?.clientR?.name
        // 判断是否只读
        if (detail?.stageName == "Closed Won" || detail?.stageName == "Closed Lost") {
            // Both branches apply the opportunity's own requirements; only button visibility and
            // readOnly differ. The stage names are matched exactly.
            viewBinding.tvReset.visibility = View.INVISIBLE
            viewBinding.tvConfirm.visibility = View.INVISIBLE
            readOnly = true
            applyRequirement(detail?.requirementsC)
        } else {
            viewBinding.tvReset.visibility = View.VISIBLE
            viewBinding.tvConfirm.visibility = View.VISIBLE
            readOnly = false
            applyRequirement(detail?.requirementsC)
        }
    }


    // 展示 profile 下拉框视图
    fun showProfileSelector(anchor: View) {
        // Keeps profiles that have a type and are not in the Commercial segment. A profile typed
        // "Buy" gets the Buy label and every other type gets the Rent label; the two labels differ
        // in spacing, and the listener matches them exactly.
        val residentialProfileNames = detail?.contactProfilesR
            ?.filter { it.profileTypeC != null && it.propertySegmentC != "Commercial" }
            ?.map {
                if (it.profileTypeC == "Buy") {
                    "Residential Profile(Buy)"
                } else {
                    "Residential Profile (Rent)"
                }
            }?.toTypedArray()
        // The popup needs at least one profile and an open stage; with no profiles the no-data
        // warning wins over the closed-stage warning.
        if (!residentialProfileNames.isNullOrEmpty()
            && detail?.stageName != "Closed Lost"
            && detail?.stageName != "Closed Won"
        ) {
            showProfilePopup(
                anchor,
                residentialProfileNames,
                object : SelectProfileAdapter.SelectListener {
                    override fun onItemSelected(select: String) {
                        when (select) {
                            "Residential Profile (Rent)" -> {
                                pickContactProfileByType("Rent")
                                popupWindow?.dismiss()
                            }

                            "Residential Profile(Buy)" -> {
                                pickContactProfileByType("Buy")
                                popupWindow?.dismiss()
                            }
                        }
                    }
                })
        } else {
            if (residentialProfileNames.isNullOrEmpty()) {
                ToastUtil.showWarningUtil(requireContext(), getString(R.string.lb_no_data))
            } else {
                ToastUtil.showWarningUtil(
                    requireContext(),
                    getString(R.string.close_view_sheet_tips, detail?.stageName)
                )
            }
        }
    }

    /**
     * Applies the first non-Commercial profile whose type equals the given type exactly, mapped
     * through RequirementMapper; with no match the form is left unchanged.
     */
    private fun pickContactProfileByType(type: String) {
        detail?.contactProfilesR
            ?.filter { it.profileTypeC == type && it.propertySegmentC != "Commercial" }
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                val contactProfile = it.first()
                val requirements = RequirementMapper.toRequirement(contactProfile)
                applyRequirement(requirements)
            }
    }

    /**
     * Builds a new full-width, focusable popup under the anchor on each call. The transparent
     * background together with outside-touchable lets a tap outside dismiss it. The list adapter
     * is attached after the popup is shown.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showProfilePopup(
        anchor: View,
        data: Array<String>?,
        mListener: SelectProfileAdapter.SelectListener
    ) {
        val contentView =
            layoutInflater.inflate(R.layout.popup_select_country, null)
        popupWindow = PopupWindow(
            contentView,
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            true
        )
        popupWindow?.apply {
            isFocusable = true
            isOutsideTouchable = true
            isClippingEnabled = false
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            showAsDropDown(anchor, 0, 0)
        }
        profileAdapter =
            SelectProfileAdapter(
                R.layout.rv_item_select_country,
                data?.toMutableList(),
                mListener
            )
        contentView.findViewById<RecyclerView>(R.id.rvPop).adapter = profileAdapter
        contentView.findViewById<RecyclerView>(R.id.rvPop).adapter?.notifyDataSetChanged()
    }

    /**
     * Every row gets the same instance, so an edit made through any row changes the object saved
     * later. For example, choosing a history entry makes all rows show that entry's filterJsonC at
     * once.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun applyRequirement(requirements: RequirementC?) {
        requirement = requirements ?: RequirementC()
        items.forEach { it.value = requirement }
        needAdapter.notifyDataSetChanged()
    }

    /**
     * Each range is a two-entry list of min and max, checked only when both ends are set; for
     * example listed price [500, 300] fails because 500 > 300, while [300, null] or [300, 300]
     * pass. Checks run in the order listed price, gross, saleable, unit prices, building age, and
     * the first failure shows its error and returns false. A non-null range with fewer than two
     * entries throws on index access.
     */
    private fun validateRequirement(requirements: RequirementC?): Boolean {
        // 检查 listed_price
        val listedPrice = requirements?.listingC?.listedPriceC
        if (listedPrice?.get(0) != null && listedPrice[1] != null &&
            listedPrice[0]!!.toDouble() > listedPrice[1]!!.toDouble()
        ) {
            ToastUtil.showErrorUtil(
                requireContext(),
                getString(R.string.tips_listed_price_number_limit)
            )
            return false
        }
        // 检查 size_gross
        val sizeGross = requirements?.listingC?.selectUnitR?.grossC
        if (sizeGross?.get(0) != null && sizeGross[1] != null &&
            sizeGross[0]!!.toDouble() > sizeGross[1]!!.toDouble()
        ) {
            ToastUtil.showErrorUtil(
                requireContext(),
                getString(R.string.tips_size_gross_number_limit)
            )
            return false
        }
        // 检查 size_saleable
        val sizeSaleable = requirements?.listingC?.selectUnitR?.saleableC
        if (sizeSaleable?.get(0) != null && sizeSaleable[1] != null &&
            sizeSaleable[0]!!.toDouble() > sizeSaleable[1]!!.toDouble()
        ) {
            ToastUtil.showErrorUtil(
                requireContext(),
                getString(R.string.tips_size_saleable_number_limit)
            )
            return false
        }
        // 检查 price_per_unit_g
        val pricePerUnitG = requirements?.listingC?.unitPriceOfGrossC
        if (pricePerUnitG?.get(0) != null && pricePerUnitG[1] != null &&
            pricePerUnitG[0]!!.toDouble() > pricePerUnitG[1]!!.toDouble()
        ) {
            ToastUtil.showErrorUtil(
                requireContext(),
                getString(R.string.tips_price_per_unit_g_number_limit)
            )
            return false
        }
        // 检查 price_per_unit_s
        val pricePerUnitS = requirements?.listingC?.unitPriceOfSaleableC
        if (pricePerUnitS?.get(0) != null && pricePerUnitS[1] != null &&
            pricePerUnitS[0]!!.toDouble() > pricePerUnitS[1]!!.toDouble()
        ) {
            ToastUtil.showErrorUtil(
                requireContext(),
                getString(R.string.tips_price_per_unit_s_number_limit)
            )
            return false
        }
        // 检查 build_age
        val buildAge = requirements?.custom?.buildingAgeC
        if (buildAge?.get(0) != null && buildAge[1] != null &&
            buildAge[0]!!.toDouble() > buildAge[1]!!.toDouble()
        ) {
            ToastUtil.showErrorUtil(
                requireContext(),
                getString(R.string.tips_build_age_number_limit)
            )
            return false
        }
        return true
    }

    /**
     * Validation runs before loading is shown, so a failed check leaves no spinner. The whole
     * requirement is sent as Gson JSON with the opportunity id, and the save observer dismisses
     * the loading.
     */
    private fun saveRequirement() {
        if (!validateRequirement(requirement)) return
        val jsonData = Gson().toJson(requirement)
        val req =
            OppoSaveFieldReq(opportunityId, jsonData)
        showLoading()
        viewModel.saveOpportunityFieldValue(req)
    }

    /**
     * Closed stages only show the warning. Otherwise each history becomes a FilterRow with its id,
     * an empty label and the history itself as data, so the row binder can cast it back.
     */
    private fun showHistoryDialog() {
        if (detail?.stageName == "Closed Lost" || detail?.stageName == "Closed Won") {
            // The context check keeps the warning from being shown while the fragment is detached.
            context?.let {
                ToastUtil.showWarningUtil(
                    requireContext(),
                    getString(R.string.close_view_sheet_tips, detail?.stageName)
                )
            }
            return
        }
        val filters = histories.map { FilterRow(it.id, "",data = it) }.toTypedArray()
        val dialog = createHistoryDialog(filters)
        dialog.show(requireActivity().supportFragmentManager, "need-anal")
    }

    /**
     * The binder sets each row's title and formatted creation date; tapping a row applies that
     * history's filterJsonC (null gives an empty requirement) and closes the dialog.
     */
    private fun createHistoryDialog(data: Array<FilterRow>): BaseRVBottomDialogFragment {
        return BaseRVBottomDialogFragment(
            R.layout.rv_item_filter_hist,
            object : BaseRVBottomDialogFragment.FilterRowBinder {
                override fun onBindRow(row: FilterRow, viewHolder: BaseViewHolder, dialogFragment: DialogFragment) {
                    val history = row.data as OppoViewSheetHistResp
                    viewHolder.itemView.setOnClickListener {
                        applyRequirement(history.filterJsonC)
                        dialogFragment.dismiss()
                    }
                    viewHolder.getView<TextView>(R.id.oppo_hist_title).text = history.nameC
                    viewHolder.getView<TextView>(R.id.oppo_hist_date).text = DateFormatUtil.getFormatedDate(history.createdDate,"yyyy-MM-dd","-")
                }
            },
            data,
            this.getString(R.string.title_filter_hist),
            R.drawable.ic_filter_history
        )
    }

    /**
     * Remembers the row first so the result observers know where to show the choices, then starts
     * the query that matches the field with the typed text; other fields only update pendingItem.
     */
    override fun onInputChanged(
        item: ItemNeedsAnalysisDetailBean,
        et: AppCompatEditText
    ) {
        this.pendingItem = item
        when (item.key?.field) {
            "Select_Tower__rName" -> {
                viewModel.fuzzyQueryTowerName(et.text.toString())
            }

            "Select_Property__rName" -> {
                viewModel.fuzzyQueryForProperty(et.text.toString())
            }

            "CustomStreet_Address__c" -> {
                viewModel.fuzzyQueryForStreetAddress(et.text.toString())
            }
            "AgentId" -> {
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

    /**
     * Currency choice uses the meta picklist; the pick stores the entry's value, not its label.
     */
    override fun showCurrencyDialog(
        item: ItemNeedsAnalysisDetailBean,
        selectContent: String?
    ) {
        showSingleMetaPickDialog(currencies, item, selectContent)
    }

    /**
     * Unit choice shows the cached display strings; showSingleStringDialog writes the chosen text
     * into the measure field that matches the row.
     */
    override fun showUnitMeasureDialog(
        item: ItemNeedsAnalysisDetailBean,
        selectContent: String?
    ) {
        showSingleStringDialog(unitMeasures,item,selectContent)
    }

    /**
     * Selected location ids replace selectPropertyR.locationC; every selected location must have
     * an id, or the non-null assertion throws. The previously chosen titles are preselected when
     * given.
     */
    override fun showLocationDialog(
        item: ItemNeedsAnalysisDetailBean,
        selectContents: List<String>?
    ) {
        val locationDialog = CommonLocationDialog { selectedLocationList, titles ->
            val list = selectedLocationList.map { it.id!! }
            item.value?.listingC?.selectPropertyR?.locationC = list.toList()
            needAdapter.notifyDataSetChanged()
        }
        // LOCATION_LIMIT is passed as the dialog's selection level, with checkbox mode for
        // multiple picks.
        locationDialog.selectedLevel = LOCATION_LIMIT
        locationDialog.mode = CommonLocationDialog.SelectMode.SELECT_CHECKBOX
        if (selectContents != null) {
            locationDialog.selectedTitles = selectContents
        }
        locationDialog.show(
            requireActivity().supportFragmentManager,
            "showLocationDialog"
        )
    }

    override fun showFacingDialog(item: ItemNeedsAnalysisDetailBean, selectContent: String?) {
        showSinglePickDialog(facingList,item,selectContent)
    }

    /**
     * One facilities dialog is created per fragment and reused, so its callback works out the
     * target from selectedItem rather than capturing a row. A null selection is ignored, and an
     * unknown field writes nothing.
     */
    var facilitiesDialog = FacilitiesDialog { selectedFacility->
        if (selectedFacility == null) return@FacilitiesDialog
        val list = selectedFacility.map { it.id }
        when(selectedItem?.key?.field) {
            "Facilities__c" -> {
                selectedItem?.value?.listingC?.facilitiesC = list.toList()
                needAdapter.notifyDataSetChanged()
            }
            "Select_Property__rFacilities__c" -> {
                selectedItem?.value?.listingC?.selectPropertyR?.facilitiesC = list.toList()
                needAdapter.notifyDataSetChanged()
            }
            "Select_Tower__rFacilities__c" -> {
                selectedItem?.value?.listingC?.selectTowerR?.facilitiesC = list.toList()
                needAdapter.notifyDataSetChanged()
            }
            else -> {
                return@FacilitiesDialog
            }
        }
    }

    /**
     * Picks the source list by field, and returns before touching selectedItem or the dialog for
     * other fields; the row's multipleLimit is passed on as defaultSelection.
     */
    override fun showFacilitiesDialog(
        item: ItemNeedsAnalysisDetailBean,
        selectContents: List<String>?
    ) {
        val data = when(item.key?.field) {
            "Facilities__c" -> facilitiesList
            "Select_Property__rFacilities__c" -> propertyFacilities
            "Select_Tower__rFacilities__c" -> towerFacilities
            else -> return
        }
        selectedItem = item
        facilitiesDialog.selectMode = CommonLocationDialog.SelectMode.SELECT_CHECKBOX
        facilitiesDialog.titles = selectContents
        facilitiesDialog.items = data
        facilitiesDialog.defaultSelection = item.key?.multipleLimit
        facilitiesDialog.show(requireActivity().supportFragmentManager, "showFacilitiesDialog")
    }

    /**
     * Routes each multi-select field to its dialog. The picklists are copied with toMutableList so
     * the dialog works on its own list, and the room-count and SA-type fields use the row's own
     * checkBoxList as options. Fields not listed do nothing.
     */
    override fun showMultiSelectDialog(
        item: ItemNeedsAnalysisDetailBean,
        selectContents: List<Any>?,
        type: String
    ) {
        when(item.key?.field) {
            "Furnishing_Type__c" -> {
                showMultiMetaPickDialog(furnishingTypes.toMutableList(),item,selectContents as MutableList<String>?)
            }

            "Tags__c" -> {
                showMultiplePickDialog(contactTags.toMutableList(),item,selectContents as MutableList<String>?)
            }

            "Select_Unit__rProperty_Type__c" -> {
                showMultiplePickDialog(propertyTypes.toMutableList(),item,selectContents as MutableList<String>?)
            }

            "Select_Property__rTransportation__c" -> {
                showMultiplePickDialog(transportations.toMutableList(), item, selectContents as MutableList<String>?)
            }

            "Select_Unit__rView_Types__c" -> {
                showMultiplePickDialog(viewTypes.toMutableList(), item, selectContents as MutableList<String>?)
            }

            "Select_Unit__rFeatures__c" -> {
                showMultiplePickDialog(featureList.toMutableList(),item, selectContents as MutableList<String>?)
            }

            "Select_Unit__rHelpers_Room__c", "Listing_SA_Type__c", "Select_Unit__rLiving_Room__c",
            "Select_Unit__rBalcony__c", "Select_Unit__rBedroom__c", "Select_Unit__rBathroom__c"
            -> {
                showMultipleStringDialog(item.key?.checkBoxList?.toMutableList(), item, selectContents as MutableList<Any>?, type)
            }

        }
    }

    /**
     * Returns quietly when the fragment has no activity. The chosen list replaces the requirement
     * field that matches the row, and the list is redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showMultiplePickDialog(allList: MutableList<PickListData>,item: ItemNeedsAnalysisDetailBean,itemDefault:List<String>?) {
        val supportFragmentManager = activity?.supportFragmentManager ?: return
        val selectMultipleDialog = BottomSelectPickMultipleDialog(
            allList,
            itemDefault?.toMutableList(),
            item.key?.multipleLimit
        ) {
            when(item.key?.field) {
                "Select_Unit__rProperty_Type__c" -> item.value?.listingC?.selectUnitR?.propertyTypeC = it
                "Tags__c" -> item.value?.listingC?.tagsC = it
                "Select_Unit__rFeatures__c" -> item.value?.listingC?.selectUnitR?.featuresC = it
                "Select_Unit__rView_Types__c" -> item.value?.listingC?.selectUnitR?.viewTypesC = it
                "Select_Property__rTransportation__c" -> item.value?.listingC?.selectPropertyR?.transportationC = it
            }
            needAdapter.notifyDataSetChanged()
        }
        selectMultipleDialog.show(supportFragmentManager, "showMultiplePickDialog")
    }

    /**
     * Only Furnishing_Type__c is handled here; its chosen list replaces furnishingTypeC.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showMultiMetaPickDialog(allList: MutableList<MetaPickListData>,item: ItemNeedsAnalysisDetailBean,itemDefault:List<String>?) {
        val supportFragmentManager = activity?.supportFragmentManager ?: return
        val selectMultipleDialog = BottomSelectMetaPickMultipleDialog(allList, itemDefault?.toMutableList()) {
            when(item.key?.field) {
                "Furnishing_Type__c" -> item.value?.listingC?.furnishingTypeC = it
            }
            needAdapter.notifyDataSetChanged()
        }
        selectMultipleDialog.show(supportFragmentManager, "showMultipleMetaPickDialog")
    }

    /**
     * The dialog type is passed through from the adapter. Bathroom and SA type are stored as
     * string lists, while living room, helper's room, bedroom and balcony are stored as integer
     * lists.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showMultipleStringDialog(allList: List<Any>?,item: ItemNeedsAnalysisDetailBean,itemDefault:List<Any>?,type:String) {
        val supportFragmentManager = activity?.supportFragmentManager ?: return
        val selectMultipleDialog = BottomSelectStringMultipleDialog(allList?.toMutableList(), itemDefault?.toMutableList(),type) {
            when(item.key?.field) {
                "Select_Unit__rLiving_Room__c" -> item.value?.listingC?.selectUnitR?.livingRoomC = it as MutableList<Int>
                "Select_Unit__rHelpers_Room__c" -> item.value?.listingC?.selectUnitR?.helpersRoomC = it as MutableList<Int>
                "Select_Unit__rBedroom__c" -> item.value?.listingC?.selectUnitR?.bedroomC = it as MutableList<Int>
                "Select_Unit__rBathroom__c" -> item.value?.listingC?.selectUnitR?.bathroomC = it as MutableList<String>
                "Select_Unit__rBalcony__c" -> item.value?.listingC?.selectUnitR?.balconyC = it as MutableList<Int>
                "Listing_SA_Type__c" -> item.value?.listingC?.listingSaTypeC = it as MutableList<String>
            }
            needAdapter.notifyDataSetChanged()
        }
        selectMultipleDialog.show(supportFragmentManager, "showMultipleStringDialog")
    }

    /**
     * The callback gets the chosen position in the list; for facing, the picked entry's id is what
     * gets stored.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showSinglePickDialog(list: MutableList<PickListData>?,item: ItemNeedsAnalysisDetailBean,selectContent:String?) {
        if (list == null) return
        val supportFragmentManager = activity?.supportFragmentManager ?: return
        val selectDialog = BottomSelectPickDialog(list,selectContent) {
            val data = list[it]
            when(item.key?.field) {
                "Select_Unit__rFacing__c"-> item.value?.listingC?.selectUnitR?.facingC = data.id
            }
            needAdapter.notifyDataSetChanged()
        }
        selectDialog.show(supportFragmentManager, "showSelectSingleDialog")
    }
    /**
     * Same position-based pick as above; for currency the entry's value is stored in
     * currencyIsoCode.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showSingleMetaPickDialog(list: MutableList<MetaPickListData>?,item: ItemNeedsAnalysisDetailBean,selectContent:String?) {
        if (list == null) return
        val supportFragmentManager = activity?.supportFragmentManager ?: return
        val selectDialog = BottomSelectMetaPickDialog(list,selectContent) {
            val data = list[it]
            when(item.key?.field) {
                "CurrencyIsoCode"-> item.value?.listingC?.currencyIsoCode = data.value
            }
            needAdapter.notifyDataSetChanged()
        }
        selectDialog.show(supportFragmentManager, "showSelectSingleDialog")
    }

    /**
     * Writes the chosen string into the field that matches the row. For AgentId the name is not
     * stored; the id is read from the current lookup result at the same position, so picking
     * position 2 stores dataobj[2].id, or null if that result has since become shorter.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showSingleStringDialog(list: List<String>?,item: ItemNeedsAnalysisDetailBean?,selectContent:String?) {
        if (list == null) return
        val supportFragmentManager = activity?.supportFragmentManager ?: return
        val selectDialog = BottomSelectSignDialog(list.toTypedArray(),selectContent) {
            val data = list[it]
            when(item?.key?.field) {
                "CustomStreet_Address__c"-> item?.value?.custom?.streetAddressC = data
                "Select_Property__rName" -> item?.value?.listingC?.selectPropertyR?.name = data
                "Select_Tower__rName" -> item?.value?.listingC?.selectTowerR?.name = data
                "Unit_Price_Of_Gross__c" -> item?.value?.listingC?.grossUnitPriceMeasureC = data
                "Unit_Price_Of_Saleable__c" -> item?.value?.listingC?.saleableUnitPriceMeasureC = data
                "Select_Unit__rGross__c" -> item?.value?.listingC?.selectUnitR?.grossMeasureC = data
                "Select_Unit__rSaleable__c" -> item?.value?.listingC?.selectUnitR?.saleableMeasureC = data
                "AgentId" -> item?.value?.custom?.agentId = viewModel.lookupFieldResult.value?.data?.dataobj?.getOrNull(it)?.id
            }
            needAdapter.notifyDataSetChanged()
        }
        selectDialog.show(supportFragmentManager, "showSelectSingleDialog")
    }

    /**
     * newInstance puts the detail under "oppoDetail", the key initData reads, and a null detail is
     * accepted.
     */
    companion object {
        const val LOCATION_LIMIT = 26

        fun newInstance(detail: OpportunityDetailResp?): NeedsAnalysisFragment {
            val bundle = Bundle()
            bundle.putSerializable("oppoDetail", detail)
            val fragment = NeedsAnalysisFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}

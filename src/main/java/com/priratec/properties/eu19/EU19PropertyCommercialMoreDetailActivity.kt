/*
 * Shows a read-only detail page for one commercial record (a property, a tower or a unit), chosen
 * by the "property_type" extra and fetched by id through CommercialPropertyMoreDetailViewModel.
 * initBeforeViews starts exactly one query, and the observers registered in initData fill the
 * title, description, owner lines, a base-info list, a linked-records list, facilities and custom
 * fields from its response. Each list row is a MoreDetailData built in a fixed order; the rows are
 * then hidden or relabelled by the SessionState.systemInfo settings, which are matched on fileId.
 * Values that arrive later from the view model (developer, currency, facing, pick-list labels) are
 * written into the same row objects, and the adapter is then notified. Taps on rows are routed by
 * their title text to contact, property or tower screens via ARouter.
 */
package com.priratec.properties.eu19

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.CommercialPropertyDetailRsp
import com.priratec.common.bean.ControlData
import com.priratec.common.bean.CustomerFieldsC
import com.priratec.common.bean.ImageInfoResp
import com.priratec.common.bean.MoreDetailData
import com.priratec.common.bean.SelectPropertyR
import com.priratec.common.bean.SelectTowerR
import com.priratec.common.business.property.adapter.FacilitiesAdapter
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DataUnit.toTreeData
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.net.bean.sys.CustomLabel
import com.priratec.properties.R
import com.priratec.properties.adapter.PropertyMoreDetailAdapter
import com.priratec.properties.bean.request.PropertyDetailRequest
import com.priratec.properties.bean.response.CommercialTowerDetailRsp
import com.priratec.properties.bean.response.CommercialUnitDetailRsp
import com.priratec.properties.bean.response.PropertyCommercialUnitDetailRsp
import com.priratec.properties.databinding.ActivityPropertyCommercialMoreDetailBinding
import com.priratec.properties.model.CommercialPropertyMoreDetailViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.DateFormatUtil
import com.priratec.util.DateUtil
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import app.common.base.SessionState
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * Registered under this ARouter path; callers supply the "property_type", "id" and
 * "property_tab_position" extras that initBeforeViews reads.
 */
@Route(path = "/properties/eu19/EU19PropertyCommercialMoreDetailActivity")
class EU19PropertyCommercialMoreDetailActivity : BaseActivity<ActivityPropertyCommercialMoreDetailBinding>(),
    PropertyMoreDetailAdapter.ItemClickListener, PropertyMoreDetailAdapter.ItemChangeListener {

    /**
     * Koin-provided view model. It runs the three detail queries and the label and pick-list
     * lookups, and its LiveData feeds every observer registered in initData and in the setup
     * methods.
     */
    private val viewModel: CommercialPropertyMoreDetailViewModel by viewModel()

    /**
     * Drives four choices: the query in initBeforeViews, the layout branch in initData, the linked
     * rows in applyLinkedInfo and the tap targets in onItemClick. "Tower" and "Unit" are handled
     * specially; every other value, including null, takes the property path.
     */
    private var propertyType: String? = null
    /**
     * Sent as recordId in whichever PropertyDetailRequest initBeforeViews builds; a missing extra
     * leaves it null and the request carries a null id.
     */
    private var propertyId: String? = null
    private var propertyTabPosition = 0
    /**
     * Set only by the tower observer, and read by onItemClick for the linked property, landlord
     * and estate ids; it stays null on unit and property pages.
     */
    private var towerDetail: CommercialTowerDetailRsp? = null
    /**
     * Set only by the unit observer from the response's unitData. onItemClick reads the landlord,
     * linked tower, linked property and estate ids from it.
     */
    private var unitDetail: CommercialUnitDetailRsp? = null
    /**
     * Set only by the property observer from the first element of the response; onItemClick falls
     * back to it for every type that is not "Tower" (and, for the estate row, not "Unit").
     */
    private var propertyDetail: CommercialPropertyDetailRsp? = null
    val valueList: MutableList<String> = mutableListOf()
    /**
     * Raw stored values of single-choice custom fields (select, radio and other textarea types).
     * setupCustomFields sends them to queryCustomerPickListFromDB, and the customerPickList
     * observer replaces each matching row's text with the pick-list label.
     */
    private val textValues = mutableListOf<String>()
    /**
     * Raw stored values of multi-select custom fields, which may hold several ids joined by ';'.
     * The customerMulPickList observer turns each id into a tag on the matching row.
     */
    private val multiValues = mutableListOf<String>()

    override fun getLayoutId(): Int = R.layout.activity_property_commercial_more_detail

    /**
     * All rows for the two property layouts, disabled ones included. The adapter receives only a
     * filtered copy of the list, but the row objects are shared, so an observer that changes a
     * row's content is shown after notifyDataSetChanged.
     */
    private var baseInfoDatas: MutableList<MoreDetailData> = mutableListOf()
    /**
     * Every adapter here receives this activity as both its click and its change listener. Only
     * one of baseInfoAdapter, unitAdapter and towerAdapter is attached to rvBaseInfo, chosen by
     * the setup method that runs.
     */
    private var baseInfoAdapter = PropertyMoreDetailAdapter(this, this)
    private var unitDatas: MutableList<MoreDetailData> = mutableListOf()
    private var unitAdapter = PropertyMoreDetailAdapter(this, this)
    private var towerDatas: MutableList<MoreDetailData> = mutableListOf()
    private var towerAdapter = PropertyMoreDetailAdapter(this, this)
    private var linkDatas: MutableList<MoreDetailData> = mutableListOf()
    private var linkAdapter = PropertyMoreDetailAdapter(this, this)
    /**
     * Every custom-field row built by setupCustomFields; the two pick-list observers in initData
     * search this list by the raw value stored in each row's first ControlData.
     */
    private var customFieldDatas: MutableList<MoreDetailData> = mutableListOf()
    /**
     * The list actually given to customFieldAdapter; it holds the same row objects as
     * customFieldDatas, so label updates made through either list show after a notify.
     */
    private var customFieldRows: MutableList<MoreDetailData> = mutableListOf()
    private var customFieldAdapter = PropertyMoreDetailAdapter(this, this)
    /**
     * Assigned only inside the pickList observer in loadFacilities; reading it before the first
     * pick-list emission throws UninitializedPropertyAccessException.
     */
    lateinit var facilitiesAdapter: FacilitiesAdapter
    /**
     * Cleared by any setup method whose settings disable Facilities__c, and read by
     * loadFacilities. Each observer in initData therefore runs the setup method first and
     * loadFacilities afterwards.
     */
    private var isFacilitiesVisible = true

    override fun initViews() {

    }

    override fun initListeners() {

    }

    /**
     * Runs one detail query per screen. Each branch calls showLoading, and the matching observer
     * in initData calls dismissLoading whatever the outcome.
     */
    override fun initBeforeViews() {
        propertyType = intent.getStringExtra("property_type")
        propertyId = intent.getStringExtra("id")
        // Defaults to 0 when the extra is absent.
        propertyTabPosition = intent.getIntExtra("property_tab_position", 0)

        // "Tower" and "Unit" get their own queries; any other estate type, or no type at all, is
        // answered through commercialPropertyDetails, whose observer picks the layout by the same
        // propertyType.
        when (propertyType) {
            "Tower" -> {
                showLoading()
                viewModel.queryCommercialTowerDetail(
                    PropertyDetailRequest(
                        recordId = propertyId
                    )
                )
            }

            "Unit" -> {
                showLoading()
                viewModel.queryCommercialUnitDetail(
                    PropertyDetailRequest(
                        recordId = propertyId
                    )
                )
            }

            else -> {
                showLoading()
                viewModel.getCommercialPropertyDetail(
                    PropertyDetailRequest(
                        recordId = propertyId
                    )
                )
            }
        }
    }

    /**
     * Exposes the parent-chain resolution to callers holding an activity instance;
     * structureParentPickLists is an instance method, so the activity must be passed in.
     */
    companion object {
        /**
         * The selected pick lists with their parent chain, as the facilities list shows them; each
         * shown entry goes into [facilities] with its parent ("item", "parent").
         */
        fun resolvePickList(
            activity: EU19PropertyCommercialMoreDetailActivity,
            all: Array<PickListData>,
            selected: Array<PickListData>,
            facilities: MutableList<Map<String, PickListData?>>
        ): List<PickListData> {
            // Starts from a fresh list, so entries from an earlier call never leak into this
            // result.
            val shown = activity.structureParentPickLists(all, selected, mutableListOf())
            // The parent is the first entry of all whose id equals the item's parentConfigC; it is
            // null for a top-level item, or when that id is not present in all.
            shown.forEach { item -> facilities.add(mapOf("item" to item, "parent" to all.firstOrNull { it.id == item.parentConfigC })) }
            return shown
        }
    }

    // Adds the matched items and their parents recursively, then removes duplicates by id
    private fun structureParentPickLists(
        parentPickListData: Array<PickListData>,
        childPickListData: Array<PickListData>,
        pickListData: MutableList<PickListData>
    ): List<PickListData> {
        // showData starts as the same list object that is passed down the recursion, and every
        // level returns it, so the caller always gets pickListData after the last pass has
        // deduplicated it.
        var showData: List<PickListData> = pickListData
        val parentPickListDatas = mutableListOf<PickListData>()
        // Matches the candidates in parentPickListData against the given children by valueC, not
        // by id. Only a child with a non-null parentConfigC causes a match. A selected entry
        // without a parent is added only when it is reached as the parent of another entry.
        parentPickListData.forEach { cData ->
            childPickListData.forEach { pData ->
                if (pData.valueC == cData.valueC && pData.parentConfigC != null) {
                    run {
                        pickListData.add(cData)
                        // Collects every entry whose id equals the child's parentConfigC; these
                        // become the children of the next pass.
                        parentPickListDatas.addAll(parentPickListData.filter { it.id == pData.parentConfigC }
                            .toMutableList())
                    }
                }
            }
        }
        // The parents found in this pass are appended so that they are shown too, and so that the
        // next pass can climb from them to their own parents.
        pickListData.addAll(parentPickListDatas)
        // Recursion stops on the first pass that finds no parents. Example: all=[A(id 1, no
        // parent), B(id 2, parent 1)], selected=[B]. Pass one adds B and then A, giving [B, A].
        // Pass two checks A, finds no parent and ends, so the result is [B, A].
        if (parentPickListDatas.isNotEmpty()) {
            showData = structureParentPickLists(
                parentPickListData,
                parentPickListDatas.toTypedArray(),
                pickListData
            )
        } else {
            // Keeps the first occurrence of each id and removes later ones. j walks from the end
            // toward i, so a removal never shifts an index that is still to be visited for the
            // current i.
            for (i in pickListData.indices) {
                for (j in pickListData.size - 1 downTo i + 1) {
                    if (pickListData[i].id == pickListData[j].id) {
                        pickListData.removeAt(j)
                    }
                }
            }
        }
        return showData
    }

    /**
     * Maps the one-letter area code to its display word; "L" becomes "Lettable", and any other
     * code is shown unchanged.
     */
    private fun convertAreaType(code: String): String = when (code) {
        "G" -> "Gross"
        "L" -> "Lettable"
        "N" -> "Net"
        else -> code
    }

    /**
     * Shortens the stored measure name for display; "Square Meter" becomes "SQM". Unlisted names
     * pass through unchanged, including the empty string that callers pass for a null measure.
     */
    private fun convertUnit(value: String): String = when (value) {
        "Hectare" -> "HA"
        "Acre" -> "AC"
        "Square Meter" -> "SQM"
        "Square Foot" -> "SQFT"
        "Square Yard" -> "SQ YD"
        else -> value
    }

    /**
     * Builds one display row per enabled custom-field config, fills each row from the record's
     * stored customer fields, then starts the pick-list lookups for coded values. Each detail
     * observer calls it after its base setup, and only when at least one enabled config exists.
     */
    private fun setupCustomFields(
        configs: Array<CustomLabel>,
        customerCustomFields: Array<CustomerFieldsC>?
    ) {
        // Rows keep the config order. Each row gets exactly one ControlData, at index 0, built
        // from config.field; the matching pass below and both pick-list observers read it through
        // contorl[0].
        configs.forEach { config ->
            val detailData = MoreDetailData().apply {
                title = config.label
                customType = config.type
                when (config.type?.lowercase(Locale.getDefault())) {
                    "file" -> {
                        contorl.add(ControlData(config.field, true))
                        // listingType is 2 here, 3 for images and 1 for every other type, so file
                        // and image rows are set apart from the text-like rows.
                        listingType = 2
                        // Starts with an empty array, so a file or image row with no stored value
                        // still has a non-null list.
                        imgFile = arrayOf()
                    }

                    "image" -> {
                        contorl.add(ControlData(config.field, true))
                        listingType = 3
                        imgFile = arrayOf()
                    }

                    "inter-price" -> {
                        contorl.add(
                            ControlData(config.field, true).apply {
                                // For a price field, key2 takes the price field name and key3 the
                                // currency field name. Because the currency is read inside the
                                // fieldPrice block, a config without fieldPrice leaves both keys
                                // unset.
                                config.cpnConfig?.ioConfig?.also {
                                    it.fieldPrice?.apply {
                                        key2 = this
                                        it.fieldCurrency?.apply { key3 = this }
                                    }
                                }
                            }
                        )
                        listingType = 1
                        // Starts from an empty string because the price and currency values found
                        // later are appended to this text, each after a space.
                        content = ""
                    }

                    "multi-select" -> {
                        contorl.add(ControlData(config.field, true))
                        listingType = 1
                        // Empty list that the customerMulPickList observer fills with the labels
                        // of the stored ids.
                        tags = mutableListOf()
                    }

                    else -> {
                        contorl.add(ControlData(config.field, true))
                        listingType = 1
                        content = ""
                    }
                }
            }
            customFieldDatas.add(detailData)
        }

        // Second pass: each row is compared with every stored customer field, and rows are added
        // to customFieldRows only after all fields have been checked.
        customFieldDatas.forEach { data ->
            customerCustomFields?.forEach { field ->
                (data.contorl[0] as ControlData).apply {
                    // A stored field whose Field__c equals the control's key belongs to this row.
                    // The control keeps the raw Value_TextArea__c as a lookup key for the
                    // pick-list observers, while data.content holds the text shown.
                    if (field.Field__c == key) {
                        content = field.Value_TextArea__c

                        // The stored field's Type__c selects which Value_ column supplies the
                        // shown text; a type not listed here leaves data.content as it was.
                        when (field.Type__c?.lowercase(Locale.getDefault())) {
                            "text" -> data.content = field.Value_Text__c
                            "textarea" -> {
                                when (data.customType?.lowercase(Locale.getDefault())) {
                                    "file" -> field.Value_TextArea__c?.let {
                                        // The stored value is a JSON array of ImageInfoResp. An
                                        // empty array keeps the placeholder, and malformed JSON
                                        // makes Gson throw, which is not caught here.
                                        val arr = Gson().fromJson(it, Array<ImageInfoResp>::class.java)
                                        if (arr.isNotEmpty()) data.imgFile = arr
                                    }

                                    "image" -> field.Value_TextArea__c?.let {
                                        val arr = Gson().fromJson(it, Array<ImageInfoResp>::class.java)
                                        if (arr.isNotEmpty()) data.imgFile = arr
                                    }

                                    "multi-select" -> field.Value_TextArea__c?.let {
                                        // Queues the raw multi-select value for the multi
                                        // pick-list lookup; its ids are resolved into tags later.
                                        if (field.Field__c != null) {
                                            multiValues.add(it)
                                        }
                                    }

                                    "select" -> field.Value_TextArea__c?.let {
                                        // Queues the raw value for the single pick-list lookup;
                                        // the observer later writes the label into data.content.
                                        if (field.Field__c != null) {
                                            textValues.add(it)
                                        }
                                    }

                                    "radio" -> field.Value_TextArea__c?.let {
                                        // Radio values use the same single-choice lookup as select
                                        // values.
                                        if (field.Field__c != null) {
                                            textValues.add(it)
                                        }
                                    }

                                    else -> field.Value_TextArea__c?.let { textValues.add(it) }
                                }
                            }

                            "number" -> data.content = field.Value_Number__c
                            "checkbox" -> data.content = if (field.Value_Checkbox__c == true) {
                                "Yes"
                            } else {
                                "No"
                            }

                            "datetime" -> {
                                // An empty datetime string is shown as is. Any other value, null
                                // included, goes through DateUtil.stampToDate with the
                                // year-to-seconds format.
                                if (field.Value_DateTime__c?.isEmpty() == true) {
                                    data.content = field.Value_DateTime__c
                                } else {
                                    data.content = DateUtil.stampToDate(
                                        field.Value_DateTime__c,
                                        DateUtil.dateFormatYMDHMS
                                    )
                                }
                            }

                            "date" -> data.content = field.Value_Date__c
                        }
                    }

                    // Builds the inter-price text from its two extra fields, in the order the
                    // stored fields arrive. Example: price number 1200, then currency text "USD",
                    // turns "" into " 1200 USD". A null value prints as "null", which is replaced
                    // by "-", and an empty value also becomes "-".
                    if (field.Field__c == key2 || field.Field__c == key3) {
                        if (data.customType?.lowercase(Locale.getDefault()) == "inter-price") {
                            when (field.Type__c?.lowercase(Locale.getDefault())) {
                                "number" -> data.content =
                                    "${data.content} ${"${field.Value_Number__c}".ifEmpty { "-" }.takeIf { it != "null" } ?: "-"}"

                                "text" -> data.content =
                                    "${data.content} ${"${field.Value_Text__c}".ifEmpty { "-" }.takeIf { it != "null" } ?: "-"}"
                            }
                        }
                    }
                }
            }
            // Each row is added after it has been matched against all stored fields, and the
            // adapter is notified once per row.
            customFieldRows.add(data)
            customFieldAdapter.notifyDataSetChanged()
        }

        // The lookups run only when something was queued; their results come back through the
        // customerPickList and customerMulPickList observers registered in initData.
        if (textValues.size > 0) {
            viewModel.queryCustomerPickListFromDB(this, textValues.toTypedArray())
        }

        if (multiValues.size > 0) {
            viewModel.queryCustomerMulPickListFromDB(this, multiValues.toTypedArray())
        }

        // The section appears only when this method runs, that is, when at least one enabled
        // custom-field config exists for the record type.
        viewDataBinding.clCustomFields.visibility = View.VISIBLE
        viewDataBinding.rvCustomFields.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvCustomFields.adapter = customFieldAdapter
        // Hands the adapter the customFieldRows list itself, not a copy, so later changes to those
        // rows are shown after a notify.
        customFieldAdapter.setNewInstance(customFieldRows)
    }

    /**
     * Fills the linked-records section: units show a linked property and a linked tower, towers
     * show only the linked property, and property types hide the section. A null link leaves the
     * row's content empty while keeping its title.
     */
    private fun applyLinkedInfo(
        linkedProperty: SelectPropertyR?,
        linkedTower: SelectTowerR?
    ) {
        if (propertyType == "Unit") {
            val linkedPropertyItem = MoreDetailData().apply {
                // onItemClick recognises this row by comparing against the same string resource,
                // so the two must stay in step.
                title = getString(R.string.listing_more_detail_linked_property)
                linkedProperty?.Name?.let { content = it }
            }
            linkDatas.add(linkedPropertyItem)

            val linkedTowerItem = MoreDetailData().apply {
                // This title is also the key onItemClick uses to open the linked tower.
                title = getString(R.string.listing_more_detail_linked_tower)
                linkedTower?.Name?.let { content = it }
            }
            linkDatas.add(linkedTowerItem)
        } else if (propertyType == "Tower") {
            val linkedPropertyItem = MoreDetailData().apply {
                title = getString(R.string.listing_more_detail_linked_property)
                linkedProperty?.Name?.let { content = it }
            }
            linkDatas.add(linkedPropertyItem)
        } else {
            // Property pages hide the section, but the code below still attaches the adapter, with
            // an empty list.
            viewDataBinding.clLink.visibility = View.GONE
        }

        viewDataBinding.rvLink.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvLink.adapter = linkAdapter
        // linkDatas is passed itself, not as a copy.
        linkAdapter.setNewInstance(linkDatas)
    }
    /**
     * Base-info layout for the five estate types listed in the property observer. Rows are created
     * in display order, with a fileId that the system settings match on. Developer and currency
     * are filled later by observers, after initData has already started their loads.
     */
    private fun setupCommercialPropertyInfo(detail: CommercialPropertyDetailRsp) {
        // Estate Type
        MoreDetailData().apply {
            title = getString(R.string.title_phase_estate_type)
            detail.estateTypeC?.let { content = it }
            // fileId is the key compared with systemInfo's fieldC to hide or relabel this row; it
            // is not shown.
            fileId = "Estate_Type__c"
        }.also { baseInfoDatas.add(it) }
        // Property name
        MoreDetailData().apply {
            title = getString(R.string.title_property_name)
            detail.name?.let { content = it }
            fileId = "Name"
        }.also { baseInfoDatas.add(it) }
        // Local name
        MoreDetailData().apply {
            title = getString(R.string.title_local_name)
            detail.localNameC?.let { content = it }
            fileId = "Local_Name__c"
        }.also { baseInfoDatas.add(it) }
        // New Launch
        MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_new_launch)
            // Shows yes only when the flag is true; false and null both show no.
            if (detail.isNewLaunchC == true) {
                content = getString(R.string.lb_yes)
            } else {
                content = getString(R.string.lb_no)
            }
            fileId = "Is_New_Launch__c"
        }.also { baseInfoDatas.add(it) }
        // Year Built
        MoreDetailData().apply {
            title = getString(R.string.title_year_built)
            detail.buildingYearC?.let { content = it }
            fileId = "Building_Year__c"
        }.also { baseInfoDatas.add(it) }
        // Location
        MoreDetailData().apply {
            title = getString(R.string.title_location)
            // Assigned directly, so a null location leaves the row without content.
            content = detail.showLocationC
            fileId = "Location__c"
        }.also { baseInfoDatas.add(it) }
        // Street address
        MoreDetailData().apply {
            title = getString(R.string.title_street_address)
            content = detail.streetAddressC
            fileId = "Street_Address__c"
        }.also { baseInfoDatas.add(it) }
        // Developer
        MoreDetailData().apply {
            title = getString(R.string.title_developer)
            // Filled asynchronously after initData calls loadDeveloper, which happens only when
            // developerC is non-null; otherwise the row stays empty. Notifying baseInfoAdapter
            // redraws the shared row object.
            viewModel.developer.observe(this@EU19PropertyCommercialMoreDetailActivity) {
                content = it.valueC
                baseInfoAdapter.notifyDataSetChanged()
            }
            fileId = "Developer_New__c"
        }.also { baseInfoDatas.add(it) }
        // Estate Management Company
        MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_estate)
            detail.estateManagementCompanyR?.name?.let { content = it }
            fileId = "Estate_Management_Company__c"
        }.also { baseInfoDatas.add(it) }
        // Building Landlord
        MoreDetailData().apply {
            // A literal title; onItemClick compares against the same literal to open the landlord
            // contact.
            title = "Building Landlord"
            detail.buildingLandlordR?.Name?.let { content = it }
            fileId = "Building_Landlord__c"
        }.also { baseInfoDatas.add(it) }
        // Property Agent
        MoreDetailData().apply {
            title = "Property Agent"
            detail.propertyAgentR?.name?.let { content = it }
            fileId = "Property_Agent__c"
        }.also { baseInfoDatas.add(it) }
        // Tenure
        MoreDetailData().apply {
            title = "Tenure"
            content = detail.tenureC
            fileId = "Tenure__c"
        }.also { baseInfoDatas.add(it) }
        // Number of Parking Storeys
        MoreDetailData().apply {
            title = "Number of Parking Storeys"
            // Only a non-null storey count is formatted; otherwise the row stays empty.
            detail.numStoreysC?.let { content = TextUtil.toRoomFormat(it) }
            fileId = "Num_Storeys__c"
        }.also { baseInfoDatas.add(it) }
        // Sale Or Lease
        MoreDetailData().apply {
            title = "Sale Or Lease"
            detail.saleOrLeaseC?.let { content = it }
            fileId = "Sale_Or_Lease__c"
        }.also { baseInfoDatas.add(it) }
        // Standard Lease Term
        MoreDetailData().apply {
            title = "Standard Lease Term"
            detail.standardLeaseTermC?.let {
                content = TextUtil.toRoomFormat(it)
            }
            fileId = "Standard_Lease_Term__c"
        }.also { baseInfoDatas.add(it) }
        // Lot Size
        MoreDetailData().apply {
            title = "Lot Size"
            if (detail.lotSizeC != null) {
                // The formatted lot size is followed by lotMeasureC exactly as stored, without
                // convertUnit; a null measure prints as "null" through the string template.
                content = "${detail.lotSizeC?.let { TextUtil.toRoomFormat(it) }} ${detail.lotMeasureC}"
            }
            fileId = "Lot_Size__c"
        }.also { baseInfoDatas.add(it) }
        // unit of Measurement
        MoreDetailData().apply {
            title = "Unit of Measurement"
            detail.unitOfMeasurementC?.let { content = it }
            fileId = "Unit_Of_Measurement__c"
        }.also { baseInfoDatas.add(it) }
        // Minimum Unit Area
        MoreDetailData().apply {
            title = "Minimum Unit Area"
            detail.unitAreaMinC?.let {
                // Appends the raw unitOfMeasurementC, so a missing unit prints "null" after the
                // number.
                content = "${TextUtil.toRoomFormat(it)} ${detail.unitOfMeasurementC}"
            }
            // Minimum and maximum area share the fileId "UnitArea", so one system setting hides
            // both or gives both the same custom label.
            fileId = "UnitArea"
        }.also { baseInfoDatas.add(it) }
        // Maximum Unit Area
        MoreDetailData().apply {
            title = "Maximum Unit Area"
            detail.unitAreaMaxC?.let {
                content = "${TextUtil.toRoomFormat(it)} ${detail.unitOfMeasurementC}"
            }
            fileId = "UnitArea"
        }.also { baseInfoDatas.add(it) }
        // Currency
        MoreDetailData().apply {
            title = "Currency"
            // Each metaPickList emission scans every entry; the last entry whose value equals
            // currencyIsoCode sets the label. With no match, the row keeps its previous content.
            viewModel.metaPickList.observe(this@EU19PropertyCommercialMoreDetailActivity) { mPdatas ->
                for (meta in mPdatas) {
                    if (detail.currencyIsoCode == meta.value) {
                        content = meta.customLabel
                    }
                }
                baseInfoAdapter.notifyDataSetChanged()
            }
            fileId = "CurrencyIsoCode"
        }.also { baseInfoDatas.add(it) }
        // Minimum Rent Listing Price
        MoreDetailData().apply {
            title = "Minimum Rent Listing Price"
            // Price rows append the raw currencyIsoCode, not the label that the Currency row
            // resolves.
            if (detail.rentPriceMinC != null) {
                content =
                    "${detail.rentPriceMinC?.let { TextUtil.toRoomFormat(it) }} ${detail.currencyIsoCode}"
            }
            // Both rent rows share "RentListingPrice", so a single disabled setting hides both the
            // minimum and the maximum.
            fileId = "RentListingPrice"
        }.also { baseInfoDatas.add(it) }
        // Maximum Rent Listing Price
        MoreDetailData().apply {
            title = "Maximum Rent Listing Price"
            if (detail.rentPriceMaxC != null) {
                content =
                    "${detail.rentPriceMaxC?.let { TextUtil.toRoomFormat(it) }} ${detail.currencyIsoCode}"
            }
            fileId = "RentListingPrice"
        }.also { baseInfoDatas.add(it) }
        // Minimum Sale Listing Price
        MoreDetailData().apply {
            title = "Minimum Sale Listing Price"
            if (detail.salePriceMinC != null) {
                content =
                    "${detail.salePriceMinC?.let { TextUtil.toRoomFormat(it) }} ${detail.currencyIsoCode}"
            }
            fileId = "SaleListingPrice"
        }.also { baseInfoDatas.add(it) }
        // Maximum Sale Listing Price
        MoreDetailData().apply {
            title = "Maximum Sale Listing Price"
            if (detail.salePriceMaxC != null) {
                content =
                    "${detail.salePriceMaxC?.let { TextUtil.toRoomFormat(it) }} ${detail.currencyIsoCode}"
            }
            fileId = "SaleListingPrice"
        }.also { baseInfoDatas.add(it) }
        // Number of Parking Lots
        MoreDetailData().apply {
            title = "Number of Parking Lots"
            detail.parkingC?.let { content = it }
            fileId = "Parking__c"
        }.also { baseInfoDatas.add(it) }
        // Filter from SystemInfo
        baseInfoDatas.forEach { md ->
            SessionState.systemInfo?.commercialPropertyField?.forEach { systemField ->
                if (systemField.fieldC == md.fileId) {
                    // A matching setting enables the row unless enabled is explicitly false; a
                    // null setting or null flag leaves it shown. Rows with no matching setting
                    // keep their default enable value.
                    md.enable = systemField.settingC?.enabled != false
                    // A non-empty custom label replaces the title. onItemClick matches titles, so
                    // a relabelled Building Landlord or estate row no longer opens its contact.
                    if (!StringUtil.isEmpty(systemField.settingC?.customLabel)) {
                        md.title = systemField.settingC?.customLabel
                    }
                }
                // The description check sits inside the per-row loop, so it repeats for every row;
                // it only ever hides clDesc and never shows it again.
                if (systemField.fieldC == "Description__c") {
                    if (systemField.settingC?.enabled == false) {
                        viewDataBinding.clDesc.visibility = View.GONE
                    }
                }
                if (systemField.fieldC == "Facilities__c") {
                    if (systemField.settingC?.enabled == false) {
                        // Consumed later by loadFacilities, which initData calls after this method
                        // returns.
                        isFacilitiesVisible = false
                    }
                }
            }
        }
        // Setup RecyclerView
        viewDataBinding.rvBaseInfo.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvBaseInfo.adapter = baseInfoAdapter
        // Only enabled rows are shown, as a new list. Disabled rows stay in baseInfoDatas, and
        // observers may still update them unseen.
        baseInfoAdapter.setNewInstance(baseInfoDatas.filter { it.enable }.toMutableList())

        // Property layouts have no linked records, so both links are null and applyLinkedInfo
        // hides the section.
        applyLinkedInfo(null, null)
    }

    /**
     * Base-info layout for property types other than the five listed in the property observer. Its
     * rows include area figures, remarks, lease terms and several pick-list values that observers
     * fill after the loads started in initData.
     */
    private fun setupCommercialSingleDwellingInfo(detail: CommercialPropertyDetailRsp) {
        // Estate Type
        MoreDetailData().apply {
            title = getString(R.string.title_phase_estate_type)
            detail.estateTypeC?.let { content = it }
            fileId = "Estate_Type__c"
        }.also { baseInfoDatas.add(it) }
        // Local name
        MoreDetailData().apply {
            // Uses a different string resource for the local-name title than the property layout
            // does.
            title = getString(R.string.contact_more_detail_local_name)
            detail.localNameC?.let { content = it }
            fileId = "Local_Name__c"
        }.also { baseInfoDatas.add(it) }
        // Year Built
        MoreDetailData().apply {
            title = getString(R.string.title_year_built)
            detail.buildingYearC?.let { content = it }
            fileId = "Building_Year__c"
        }.also { baseInfoDatas.add(it) }
        // Location
        MoreDetailData().apply {
            title = getString(R.string.title_location)
            content = detail.showLocationC
            fileId = "Location__c"
        }.also { baseInfoDatas.add(it) }
        // Street address
        MoreDetailData().apply {
            title = getString(R.string.title_street_address)
            content = detail.streetAddressC
            fileId = "Street_Address__c"
        }.also { baseInfoDatas.add(it) }
        // Developer
        MoreDetailData().apply {
            title = getString(R.string.title_developer)
            viewModel.developer.observe(this@EU19PropertyCommercialMoreDetailActivity) {
                content = it.valueC
                baseInfoAdapter.notifyDataSetChanged()
            }
            fileId = "Developer_New__c"
        }.also { baseInfoDatas.add(it) }
        // Estate Management Company
        MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_estate)
            detail.estateManagementCompanyR?.name?.let { content = it }
            fileId = "Estate_Management_Company__c"
        }.also { baseInfoDatas.add(it) }
        // Building Landlord
        MoreDetailData().apply {
            title = "Building Landlord"
            detail.buildingLandlordR?.Name?.let { content = it }
            fileId = "Building_Landlord__c"
        }.also { baseInfoDatas.add(it) }
        // Property Agent
        MoreDetailData().apply {
            title = "Property Agent"
            detail.propertyAgentR?.name?.let { content = it }
            fileId = "Property_Agent__c"
        }.also { baseInfoDatas.add(it) }
        // Tenure
        MoreDetailData().apply {
            title = "Tenure"
            content = detail.tenureC
            fileId = "Tenure__c"
        }.also { baseInfoDatas.add(it) }
        // Sale Or Lease
        MoreDetailData().apply {
            title = "Sale Or Lease"
            detail.saleOrLeaseC?.let { content = it }
            fileId = "Sale_Or_Lease__c"
        }.also { baseInfoDatas.add(it) }
        // Lot Size
        MoreDetailData().apply {
            title = "Lot Size"
            if (detail.lotSizeC != null) {
                content = "${detail.lotSizeC?.let { TextUtil.toRoomFormat(it) }} ${detail.lotMeasureC}"
            }
            fileId = "Lot_Size__c"
        }.also { baseInfoDatas.add(it) }
        // Display Area Type
        MoreDetailData().apply {
            title = "Display Area Type"
            detail.areaGLNC?.let {
                // The stored G/L/N code is turned into its word by convertAreaType.
                content = convertAreaType(it)
            }
            fileId = "AreaGLN__c"
        }.also { baseInfoDatas.add(it) }
        // Gross
        MoreDetailData().apply {
            title = "Gross"
            detail.grossC?.let {
                // The unit is shortened by convertUnit; a null grossMeasureC becomes an empty
                // string and leaves a trailing space after the number.
                content = "${TextUtil.toRoomFormat(it)} ${convertUnit(detail.grossMeasureC ?: "")}"
            }
            fileId = "Gross__c"
        }.also { baseInfoDatas.add(it) }
        // Lettable
        MoreDetailData().apply {
            title = "Lettable"
            detail.lettableC?.let {
                content =
                    "${TextUtil.toRoomFormat(it)} ${convertUnit(detail.lettableMeasureC ?: "")}"
            }
            fileId = "Lettable__c"
        }.also { baseInfoDatas.add(it) }
        // Net
        MoreDetailData().apply {
            title = "Net"
            detail.saleableC?.let {
                content =
                    "${TextUtil.toRoomFormat(it)} ${convertUnit(detail.saleableMeasureC ?: "")}"
            }
            fileId = "Saleable__c"
        }.also { baseInfoDatas.add(it) }
        // unit of Measurement
        MoreDetailData().apply {
            title = "Unit of Measurement"
            detail.unitOfMeasurementC?.let { content = it }
            fileId = "Unit_Of_Measurement__c"
        }.also { baseInfoDatas.add(it) }
        // Minimum Unit Area
        MoreDetailData().apply {
            title = "Minimum Unit Area"
            detail.unitAreaMinC?.let {
                content = "${TextUtil.toRoomFormat(it)} ${detail.unitOfMeasurementC}"
            }
            fileId = "UnitArea"
        }.also { baseInfoDatas.add(it) }
        // Maximum Unit Area
        MoreDetailData().apply {
            title = "Maximum Unit Area"
            detail.unitAreaMaxC?.let {
                content = "${TextUtil.toRoomFormat(it)} ${detail.unitOfMeasurementC}"
            }
            fileId = "UnitArea"
        }.also { baseInfoDatas.add(it) }
        // Currency
        MoreDetailData().apply {
            // metaPickList comes from the loadCurrency call that initData makes before this method
            // runs.
            title = "Currency"
            viewModel.metaPickList.observe(this@EU19PropertyCommercialMoreDetailActivity) { mPdatas ->
                for (meta in mPdatas) {
                    if (detail.currencyIsoCode == meta.value) {
                        content = meta.customLabel
                    }
                }
                baseInfoAdapter.notifyDataSetChanged()
            }
            fileId = "CurrencyIsoCode"
        }.also { baseInfoDatas.add(it) }
        // Minimum Sale Listing Price
        MoreDetailData().apply {
            title = "Minimum Sale Listing Price"
            if (detail.salePriceMinC != null) {
                content =
                    "${detail.salePriceMinC?.let { TextUtil.toRoomFormat(it) }} ${detail.currencyIsoCode}"
            }
            fileId = "SaleListingPrice"
        }.also { baseInfoDatas.add(it) }
        // Maximum Sale Listing Price
        MoreDetailData().apply {
            title = "Maximum Sale Listing Price"
            if (detail.salePriceMaxC != null) {
                content =
                    "${detail.salePriceMaxC?.let { TextUtil.toRoomFormat(it) }} ${detail.currencyIsoCode}"
            }
            fileId = "SaleListingPrice"
        }.also { baseInfoDatas.add(it) }
        // Minimum Rent Listing Price
        MoreDetailData().apply {
            title = "Minimum Rent Listing Price"
            if (detail.rentPriceMinC != null) {
                content =
                    "${detail.rentPriceMinC?.let { TextUtil.toRoomFormat(it) }} ${detail.currencyIsoCode}"
            }
            fileId = "RentListingPrice"
        }.also { baseInfoDatas.add(it) }
        // Maximum Rent Listing Price
        MoreDetailData().apply {
            title = "Maximum Rent Listing Price"
            if (detail.rentPriceMaxC != null) {
                content =
                    "${detail.rentPriceMaxC?.let { TextUtil.toRoomFormat(it) }} ${detail.currencyIsoCode}"
            }
            fileId = "RentListingPrice"
        }.also { baseInfoDatas.add(it) }
        // Number of Parking Lots
        MoreDetailData().apply {
            title = "Number of Parking Lots"
            detail.parkingC?.let { content = it }
            fileId = "Parking__c"
        }.also { baseInfoDatas.add(it) }
        // Parking Remark
        MoreDetailData().apply {
            title = "Parking Remark"
            // Remark text is shown as stored.
            detail.parkingRemarkC?.let { content = it }
            fileId = "Parking_Remark__c"
        }.also { baseInfoDatas.add(it) }
        // Water Supply Remarks
        MoreDetailData().apply {
            title = "Water Supply Remarks"
            detail.waterSupplyRemarksC?.let { content = it }
            fileId = "Water_Supply_Remarks__c"
        }.also { baseInfoDatas.add(it) }
        // Electricity Remarks
        MoreDetailData().apply {
            title = "Electricity Remarks"
            detail.electricityRemarksC?.let { content = it }
            fileId = "Electricity_Remarks__c"
        }.also { baseInfoDatas.add(it) }
        // Heating Remarks
        MoreDetailData().apply {
            title = "Heating Remarks"
            detail.heatingRemarksC?.let { content = it }
            fileId = "Heating_Remarks__c"
        }.also { baseInfoDatas.add(it) }
        // Celling Height
        MoreDetailData().apply {
            title = "Celling Height"
            detail.cellingHeightC?.let { content = it }
            fileId = "Celling_Height__c"
        }.also { baseInfoDatas.add(it) }
        // Accessibility
        MoreDetailData().apply {
            title = "Accessibility"
            // Filled only if initData started loadAccessibility, which it does only for a non-null
            // accessibilityC.
            viewModel.accessibility.observe(this@EU19PropertyCommercialMoreDetailActivity) {
                content = it.valueC
                baseInfoAdapter.notifyDataSetChanged()
            }
            fileId = "Accessibility__c"
        }.also { baseInfoDatas.add(it) }
        // Industry Type
        MoreDetailData().apply {
            title = "Industry Type"
            // The industry type label arrives from the loadIndustryType call in initData.
            viewModel.industryType.observe(this@EU19PropertyCommercialMoreDetailActivity) {
                content = it.valueC
                baseInfoAdapter.notifyDataSetChanged()
            }
            fileId = "Industry_Type__c"
        }.also { baseInfoDatas.add(it) }
        // Facing
        MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_facing)
            // Facing, standard lease term and rent-free period labels all follow the same pattern:
            // the observer writes valueC and notifies baseInfoAdapter.
            viewModel.facing.observe(this@EU19PropertyCommercialMoreDetailActivity) {
                content = it.valueC
                baseInfoAdapter.notifyDataSetChanged()
            }
            fileId = "Facing__c"
        }.also { baseInfoDatas.add(it) }
        // Building Decoration
        MoreDetailData().apply {
            title = "Building Decoration"
            detail.buildingDecoC?.let { content = it }
            fileId = "Building_Deco__c"
        }.also { baseInfoDatas.add(it) }
        // Features
        MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_features)
            viewModel.features.observe(this@EU19PropertyCommercialMoreDetailActivity) {
                // Each emission replaces the tags, keeping only the non-null valueC labels in the
                // order received.
                tags = it.filter { item -> item.valueC != null }.map { item -> item.valueC!! }
                    .toMutableList()
                baseInfoAdapter.notifyDataSetChanged()
            }
            fileId = "Features__c"
        }.also { baseInfoDatas.add(it) }
        // Management Type
        MoreDetailData().apply {
            title = "Management Type"
            detail.managementTypeC?.let { content = it }
            fileId = "ManagementType__c"
        }.also { baseInfoDatas.add(it) }
        // Management Type Fee
        MoreDetailData().apply {
            title = "Management Type Fee"
            if (detail.managementTypeFeeC != null) {
                content =
                    "${detail.managementTypeFeeC?.let { TextUtil.toRoomFormat(it) }} ${detail.currencyIsoCode}"
            }
            // The fee is followed by the raw currency code, as with the price rows.
            fileId = "ManagementType_Fee__c"
        }.also { baseInfoDatas.add(it) }
        // Standard Lease Term
        MoreDetailData().apply {
            title = "Standard Lease Term"
            detail.standardLeaseTermC?.let {
                content = TextUtil.toRoomFormat(it)
            }
            fileId = "Standard_Lease_Term__c"
        }.also { baseInfoDatas.add(it) }
        // Standard Lease Term UOM
        MoreDetailData().apply {
            title = "Standard Lease Term UOM"
            // The unit-of-measure label arrives from loadStandardLeaseTermUom in initData; the
            // lease-term number itself is in the row above.
            viewModel.standardLeaseTerm.observe(this@EU19PropertyCommercialMoreDetailActivity) {
                content = it.valueC
                baseInfoAdapter.notifyDataSetChanged()
            }
            fileId = "Standard_Lease_Term_UOM__c"
        }.also { baseInfoDatas.add(it) }
        // Rent Free Period
        MoreDetailData().apply {
            title = "Rent Free Period"
            detail.rentFreePeriodC?.let {
                content = TextUtil.toRoomFormat(it)
            }
            fileId = "Rent_Free_Period__c"
        }.also { baseInfoDatas.add(it) }
        // Rent Free Period UOM
        MoreDetailData().apply {
            title = "Rent Free Period UOM"
            viewModel.rentFreePeriod.observe(this@EU19PropertyCommercialMoreDetailActivity) {
                content = it.valueC
                baseInfoAdapter.notifyDataSetChanged()
            }
            fileId = "Rent_Free_Period_UOM__c"
        }.also { baseInfoDatas.add(it) }
        // Standard Deposit
        MoreDetailData().apply {
            title = "Standard Deposit"
            detail.standardDepositC?.let {
                content = TextUtil.toRoomFormat(it)
            }
            fileId = "Standard_Deposit__c"
        }.also { baseInfoDatas.add(it) }
        // Commission Fee
        MoreDetailData().apply {
            title = "Commission Fee"
            detail.commissionFeeC?.let {
                content = TextUtil.toRoomFormat(it)
            }
            fileId = "Commission_Fee__c"
        }.also { baseInfoDatas.add(it) }
        // Rebate
        MoreDetailData().apply {
            title = "Rebate"
            detail.rebateC?.let {
                content = TextUtil.toRoomFormat(it)
            }
            fileId = "Rebate__c"
        }.also { baseInfoDatas.add(it) }
        // Sub-let Remarks
        MoreDetailData().apply {
            title = "Sub-let Remarks"
            detail.subLetRemarks?.let { content = it }
            fileId = "Sub_Let_Remarks__c"
        }.also { baseInfoDatas.add(it) }
        // Transportation
        MoreDetailData().apply {
            title = getString(R.string.title_transportation)
            // Split on commas, unlike the ';' separators used for features and view types.
            detail.showTransportationC?.let { tags = it.split(",").toMutableList() }
            fileId = "Transportation__c"
        }.also { baseInfoDatas.add(it) }
        // Filter from SystemInfo
        baseInfoDatas.forEach { md ->
            SessionState.systemInfo?.commercialPropertySingleDwellingField?.forEach { systemField ->
                if (systemField.fieldC == md.fileId) {
                    // Same rule as the property layout, but read from
                    // commercialPropertySingleDwellingField.
                    md.enable = systemField.settingC?.enabled != false
                    if (!StringUtil.isEmpty(systemField.settingC?.customLabel)) {
                        md.title = systemField.settingC?.customLabel
                    }
                }
                if (systemField.fieldC == "Description__c") {
                    if (systemField.settingC?.enabled == false) {
                        viewDataBinding.clDesc.visibility = View.GONE
                    }
                }
                if (systemField.fieldC == "Facilities__c") {
                    if (systemField.settingC?.enabled == false) {
                        isFacilitiesVisible = false
                    }
                }
            }
        }
        // Setup RecyclerView
        viewDataBinding.rvBaseInfo.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvBaseInfo.adapter = baseInfoAdapter
        baseInfoAdapter.setNewInstance(baseInfoDatas.filter { it.enable }.toMutableList())

        // No links for property pages, so the link section is hidden.
        applyLinkedInfo(null, null)
    }

    /**
     * Base-info layout for towers, shown through towerAdapter. Building grade and developer are
     * filled by observers after the tower observer calls loadBuildingGrade and loadDeveloper.
     */
    private fun setupCommercialTowerInfo(detail: CommercialTowerDetailRsp) {
        // Local name
        MoreDetailData().apply {
            title = getString(R.string.contact_more_detail_local_name)
            detail.localNameC?.let { content = it }
            fileId = "Local_Name__c"
        }.also { towerDatas.add(it) }
        // Year Built
        MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_year_built)
            // A tower shows buildingDateC under the year-built title, with the fileId
            // Building_Date__c.
            detail.buildingDateC?.let { content = it }
            fileId = "Building_Date__c"
        }.also { towerDatas.add(it) }
        // Street address
        MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_street_address)
            detail.streetAddressC?.let { content = it }
            fileId = "Street_Address__c"
        }.also { towerDatas.add(it) }
        // Floors
        MoreDetailData().apply {
            title = "Floors"
            detail.numberOfFloorsC?.let {
                content = TextUtil.toRoomFormat(it)
            }
            fileId = "Number_of_Floors__c"
        }.also { towerDatas.add(it) }
        // Stories Above Ground
        MoreDetailData().apply {
            title = "Stories Above Ground"
            detail.storiesAboveGroundC?.let {
                content = TextUtil.toRoomFormat(it)
            }
            fileId = "Stories_Above_Ground__c"
        }.also { towerDatas.add(it) }
        // Passenger Lift
        MoreDetailData().apply {
            title = "Passenger Lift"
            detail.passergerLiftC?.let {
                content = TextUtil.toRoomFormat(it)
            }
            fileId = "Passerger_Lift__c"
        }.also { towerDatas.add(it) }
        // Service Lift
        MoreDetailData().apply {
            title = "Service Lift"
            detail.serviceLiftC?.let {
                content = TextUtil.toRoomFormat(it)
            }
            fileId = "Service_Lift__c"
        }.also { towerDatas.add(it) }
        // Cargo Lift
        MoreDetailData().apply {
            title = "Cargo Lift"
            detail.cargoLiftC?.let {
                content = TextUtil.toRoomFormat(it)
            }
            fileId = "Cargo_Lift__c"
        }.also { towerDatas.add(it) }
        // Ceiling Height (m)
        MoreDetailData().apply {
            title = "Ceiling Height (m)"
            detail.ceilingHeightC?.let {
                content = TextUtil.toRoomFormat(it)
            }
            fileId = "Ceiling_Height__c"
        }.also { towerDatas.add(it) }
        // Building Grade
        MoreDetailData().apply {
            title = "Building Grade"
            // Observes the label loaded for buildingGradeC and redraws towerAdapter.
            viewModel.buildingGrade.observe(this@EU19PropertyCommercialMoreDetailActivity) {
                content = it.valueC
                towerAdapter.notifyDataSetChanged()
            }
            fileId = "Building_Grade__c"
        }.also { towerDatas.add(it) }
        // Developer
        MoreDetailData().apply {
            title = "Developer"
            // Shares the developer LiveData with the property layouts but notifies towerAdapter.
            viewModel.developer.observe(this@EU19PropertyCommercialMoreDetailActivity) {
                content = it.valueC
                towerAdapter.notifyDataSetChanged()
            }
            fileId = "Developer_New__c"
        }.also { towerDatas.add(it) }
        // Estate Management
        MoreDetailData().apply {
            title = getString(R.string.title_estate_management)
            detail.estateManagementCompanyR?.name?.let { content = it }
            fileId = "Estate_Management_Company__c"
        }.also { towerDatas.add(it) }
        // Building Landlord
        MoreDetailData().apply {
            title = "Building Landlord"
            detail.buildingLandlordR?.Name?.let { content = it }
            fileId = "Building_Landlord__c"
        }.also { towerDatas.add(it) }
        // Sale Or Lease
        MoreDetailData().apply {
            title = "Sale Or Lease"
            detail.saleOrLeaseC?.let { content = it }
            fileId = "Sale_Or_Lease__c"
        }.also { towerDatas.add(it) }
        // Floor System
        MoreDetailData().apply {
            title = "Floor System"
            detail.floorSystemC?.let { content = it }
            fileId = "Floor_System__c"
        }.also { towerDatas.add(it) }
        // Typical Floor Area
        MoreDetailData().apply {
            title = "Typical Floor Area"
            detail.typicalFloorAreaC?.let {
                content =
                    "${TextUtil.toRoomFormat(it)} ${detail.unitOfMeasurementC}"
            }
            fileId = "Typical_Floor_Area__c"
        }.also { towerDatas.add(it) }
        // Minimum Unit Area
        MoreDetailData().apply {
            title = "Minimum Unit Area"
            detail.unitAreaMinC?.let {
                content = "${TextUtil.toRoomFormat(it)} ${detail.unitOfMeasurementC}"
            }
            // As in the property layouts, minimum and maximum share one fileId.
            fileId = "UnitArea"
        }.also { towerDatas.add(it) }
        // Maximum Unit Area
        MoreDetailData().apply {
            title = "Maximum Unit Area"
            detail.unitAreaMaxC?.let {
                content = "${TextUtil.toRoomFormat(it)} ${detail.unitOfMeasurementC}"
            }
            fileId = "UnitArea"
        }.also { towerDatas.add(it) }
        // Minimum Sale Listing Price
        MoreDetailData().apply {
            title = "Minimum Sale Listing Price"
            detail.salePriceMinC?.let {
                content = "${TextUtil.toRoomFormat(it)} ${detail.currencyIsoCode}"
            }
            fileId = "SaleListingPrice"
        }.also { towerDatas.add(it) }
        // Maximum Sale Listing Price
        MoreDetailData().apply {
            title = "Maximum Sale Listing Price"
            detail.salePriceMaxC?.let {
                content = "${TextUtil.toRoomFormat(it)} ${detail.currencyIsoCode}"
            }
            fileId = "SaleListingPrice"
        }.also { towerDatas.add(it) }
        // Minimum Rent Listing Price
        MoreDetailData().apply {
            title = "Minimum Rent Listing Price"
            detail.rentPriceMinC?.let {
                content = "${TextUtil.toRoomFormat(it)} ${detail.currencyIsoCode}"
            }
            fileId = "RentListingPrice"
        }.also { towerDatas.add(it) }
        // Maximum Rent Listing Price
        MoreDetailData().apply {
            title = "Maximum Rent Listing Price"
            detail.rentPriceMaxC?.let {
                content = "${TextUtil.toRoomFormat(it)} ${detail.currencyIsoCode}"
            }
            fileId = "RentListingPrice"
        }.also { towerDatas.add(it) }
        // Car Monthly Fixed Fee
        MoreDetailData().apply {
            title = "Car Monthly Fixed Fee"
            detail.carMonthlyFixedFeeC?.let {
                content = TextUtil.toRoomFormat(it)
            }
            fileId = "Car_MonthlyFixedFee__c"
        }.also { towerDatas.add(it) }
        // Car Monthly Floating Fee
        MoreDetailData().apply {
            title = "Car Monthly Floating Fee"
            detail.carMonthlyFloatingFeeC?.let {
                content = TextUtil.toRoomFormat(it)
            }
            fileId = "Car_MonthlyFloatingFee__c"
        }.also { towerDatas.add(it) }
        // Number of Parking Lots
        MoreDetailData().apply {
            title = "Number of Parking Lots"
            // Assigned directly, so a null parking count leaves the row empty.
            content = detail.parkingC
            fileId = "Parking__c"
        }.also { towerDatas.add(it) }
        // Building Decoration
        MoreDetailData().apply {
            title = "Building Decoration"
            content = detail.buildingDecoC
            fileId = "Building_Deco__c"
        }.also { towerDatas.add(it) }
        // Management Type
        MoreDetailData().apply {
            title = "Management Type"
            detail.managementTypeC?.let { content = it }
            fileId = "ManagementType__c"
        }.also { towerDatas.add(it) }
        // Management Type Fee
        MoreDetailData().apply {
            title = "Management Type Fee"
            detail.managementTypeFeeC?.let {
                content =
                    "${TextUtil.toRoomFormat(it)} ${detail.currencyIsoCode}"
            }
            fileId = "ManagementType_Fee__c"
        }.also { towerDatas.add(it) }
        // Standard Deposit
        MoreDetailData().apply {
            title = "Standard Deposit"
            detail.standardDepositC?.let {
                content =
                    "${TextUtil.toRoomFormat(it)} ${detail.currencyIsoCode}"
            }
            fileId = "Standard_Deposit__c"
        }.also { towerDatas.add(it) }
        // Commission Fee
        MoreDetailData().apply {
            title = "Commission Fee"
            detail.commissionFeeC?.let {
                content =
                    "${TextUtil.toRoomFormat(it)} ${detail.currencyIsoCode}"
            }
            fileId = "Commission_Fee__c"
        }.also { towerDatas.add(it) }
        // Rebate
        MoreDetailData().apply {
            title = "Rebate"
            detail.rebateC?.let {
                content = "${TextUtil.toRoomFormat(it)} ${detail.currencyIsoCode}"
            }
            fileId = "Rebate__c"
        }.also { towerDatas.add(it) }

        // Filter from SystemInfo
        towerDatas.forEach { md ->
            SessionState.systemInfo?.commercialTowerField?.forEach { systemField ->
                if (systemField.fieldC == md.fileId) {
                    // Tower rows are matched against commercialTowerField with the same enable and
                    // label rules as the other layouts.
                    md.enable = systemField.settingC?.enabled != false
                    if (!StringUtil.isEmpty(systemField.settingC?.customLabel)) {
                        md.title = systemField.settingC?.customLabel
                    }
                }
                if (systemField.fieldC == "Description__c") {
                    if (systemField.settingC?.enabled == false) {
                        viewDataBinding.clDesc.visibility = View.GONE
                    }
                }
                if (systemField.fieldC == "Facilities__c") {
                    if (systemField.settingC?.enabled == false) {
                        isFacilitiesVisible = false
                    }
                }
            }
        }
        // Setup RecyclerView
        viewDataBinding.rvBaseInfo.layoutManager = LinearLayoutManager(this)
        // rvBaseInfo receives towerAdapter, so a tower page never shows baseInfoAdapter.
        viewDataBinding.rvBaseInfo.adapter = towerAdapter
        towerAdapter.setNewInstance(towerDatas.filter { it.enable }.toMutableList())

        // A tower links only to its parent property, taken from selectPropertyR.
        applyLinkedInfo(detail.selectPropertyR, null)
    }

    /**
     * Writes the owner and the creator/modifier lines as "name , date". String.format prints
     * "null" for a missing name or date.
     */
    private fun processOwnerData(detail: CommercialTowerDetailRsp) {
        // Owner
        viewDataBinding.tvOwnerValue.text = detail.owner?.Name
        // Created By
        viewDataBinding.tvCreatedByValue.setText(
            String.format("%s , %s", detail.createdBy?.Name,
                detail.createdDate?.let { DateFormatUtil.getFormatedDate(it) })
        )
        // Last Modified By
        viewDataBinding.tvLastModifiedByValue.setText(
            String.format("%s , %s", detail.lastModifiedBy?.Name,
                detail.lastModifiedDate?.let { DateFormatUtil.getFormatedDate(it) })
        )
    }

    /**
     * Base-info layout for units. detail wraps unitData, which may be null; in that case every row
     * is still added, with empty content.
     */
    private fun setupCommercialUnitInfo(detail: PropertyCommercialUnitDetailRsp) {
        val commercialUnitDetailRsp = detail.unitData
        // Unit Alias
        MoreDetailData().apply {
            title = "Unit Alias"
            commercialUnitDetailRsp?.floorUnitR?.floorR?.aliasC?.let {
                content = it
            }
            fileId = "Name"
        }.also { unitDatas.add(it) }
        // Unit Type
        MoreDetailData().apply {
            title = "Unit Type"
            commercialUnitDetailRsp?.unitTypeC?.let {
                content = it
            }
            fileId = "UnitType__c"
        }.also { unitDatas.add(it) }
        //Sublet
        commercialUnitDetailRsp?.floorUnitR?.let{
            // The sublet row appears only for a floor unit that is neither a sub floor unit nor a
            // group, and not at all when floorUnitR is null.
            if(!it.isSubFloorUnitC && !it.isGroupC){
                MoreDetailData().apply {
                    title = "Sublet"
                    content = if (it.isSubletC) {
                        "Yes"
                    } else {
                        "No"
                    }
                    fileId = "Is_Sublet__c"
                }.also { unitDatas.add(it) }
            }
        }

        // Landlord
        MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_primary_landlord)
            content = commercialUnitDetailRsp?.landlordR?.Name
            fileId = "Landlord__c"
        }.also { unitDatas.add(it) }
        // Lot Size
        MoreDetailData().apply {
            title = "Lot Size"
            // Content is set only when lotC is present; the measure is appended as stored.
            if (commercialUnitDetailRsp?.lotC != null)
                content =
                    "${commercialUnitDetailRsp.lotC?.let { TextUtil.toRoomFormat(it) }} ${commercialUnitDetailRsp.lotMeasureC}"
            fileId = "Lot_Size__c"
        }.also { unitDatas.add(it) }
        // Display Area Type
        MoreDetailData().apply {
            title = "Display Area Type"
            commercialUnitDetailRsp?.areaGLNC?.let {
                content = convertAreaType(it)
            }
            fileId = "AreaGLN__c"
        }.also { unitDatas.add(it) }
        // Gross
        MoreDetailData().apply {
            title = "Gross"
            commercialUnitDetailRsp?.grossC?.let {
                content =
                    "${TextUtil.toRoomFormat(it)} ${convertUnit(commercialUnitDetailRsp.grossMeasureC ?: "")}"
            }
            fileId = "Gross__c"
        }.also { unitDatas.add(it) }
        // Lettable
        MoreDetailData().apply {
            title = "Lettable"
            commercialUnitDetailRsp?.lettableC?.let {
                content =
                    "${TextUtil.toRoomFormat(it)} ${convertUnit(commercialUnitDetailRsp.lettableMeasureC ?: "")}"
            }
            fileId = "Lettable__c"
        }.also { unitDatas.add(it) }
        // Net
        MoreDetailData().apply {
            title = "Net"
            commercialUnitDetailRsp?.saleableC?.let {
                content =
                    "${TextUtil.toRoomFormat(it)} ${convertUnit(commercialUnitDetailRsp.saleableMeasureC ?: "")}"
            }
            fileId = "Saleable__c"
        }.also { unitDatas.add(it) }
        // Facing
        MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_facing)
            // loadFacing is called in the unit observer before this observer is registered;
            // LiveData hands the latest value to a newly active observer, so the label still
            // arrives.
            viewModel.facing.observe(this@EU19PropertyCommercialMoreDetailActivity) {
                content = it.valueC
                unitAdapter.notifyDataSetChanged()
            }
            fileId = "Facing__c"
        }.also { unitDatas.add(it) }
        // View Types
        MoreDetailData().apply {
            // View types arrive as one ';'-joined string. Example: "A;B" adds the tags "A" and "B"
            // in that order; an empty or null string adds none.
            title = getString(R.string.listing_more_detail_view)
            (commercialUnitDetailRsp?.showViewTypesC?.takeIf { it.isNotEmpty() })?.split(";")
                ?.also { viewArray ->
                    viewArray.forEach {
                        tags.add(it)
                    }
                }
            fileId = "View_Types__c"
        }.also { unitDatas.add(it) }
        //Features
        MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_features)
            (commercialUnitDetailRsp?.showFeaturesC?.takeIf { it.isNotEmpty() })?.split(";")
                ?.also { feaArray ->
                    feaArray.forEach {
                        tags.add(it)
                    }
                }
            // Features use the same ';' splitting into tags as view types.
            fileId = "Features__c"
        }.also { unitDatas.add(it) }
        // Filter from SystemInfo
        unitDatas.forEach { md ->
            SessionState.systemInfo?.commercialUnitField?.forEach { systemField ->
                if (systemField.fieldC == md.fileId) {
                    // Unit rows use commercialUnitField with the same rules.
                    md.enable = systemField.settingC?.enabled != false
                    if (!StringUtil.isEmpty(systemField.settingC?.customLabel)) {
                        md.title = systemField.settingC?.customLabel
                    }
                }
                if (systemField.fieldC == "Description__c") {
                    if (systemField.settingC?.enabled == false) {
                        viewDataBinding.clDesc.visibility = View.GONE
                    }
                }
                if (systemField.fieldC == "Facilities__c") {
                    if (systemField.settingC?.enabled == false) {
                        isFacilitiesVisible = false
                    }
                }
            }
        }
        // Setup RecyclerView
        viewDataBinding.rvBaseInfo.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvBaseInfo.adapter = unitAdapter
        unitAdapter.setNewInstance(unitDatas.filter { it.enable }.toMutableList())

        // Both links come from selectTowerR: the tower itself and its Select_Property__r parent.
        applyLinkedInfo(
            commercialUnitDetailRsp?.selectTowerR?.Select_Property__r,
            commercialUnitDetailRsp?.selectTowerR
        )
    }

    /**
     * Same "name , date" output as the tower overload, from the unit's own fields.
     */
    private fun processOwnerData(detail: CommercialUnitDetailRsp) {
        // Owner
        viewDataBinding.tvOwnerValue.text = detail.owner?.Name
        // Created By
        viewDataBinding.tvCreatedByValue.setText(
            String.format(
                "%s , %s", detail.createdBy?.Name,
                detail.createdDate?.let { DateFormatUtil.getFormatedDate(it) }
            )
        )
        // Last Modified By
        viewDataBinding.tvLastModifiedByValue.setText(
            String.format(
                "%s , %s", detail.lastModifiedBy?.Name,
                detail.lastModifiedDate?.let { DateFormatUtil.getFormatedDate(it) }
            )
        )
    }

    /**
     * Same "name , date" output for property records.
     */
    private fun processOwnerData(detail: CommercialPropertyDetailRsp) {
        // Owner
        viewDataBinding.tvOwnerValue.text = detail.owner?.Name
        // Created By
        viewDataBinding.tvCreatedByValue.setText(
            String.format("%s , %s", detail.createdBy?.Name,
                detail.createdDate?.let { DateFormatUtil.getFormatedDate(it) })
        )
        // Last Modified By
        viewDataBinding.tvLastModifiedByValue.setText(
            String.format("%s , %s", detail.lastModifiedBy?.Name,
                detail.lastModifiedDate?.let { DateFormatUtil.getFormatedDate(it) })
        )
    }

    /**
     * Shows the facilities section when allowed, then loads the pick list named by pickListType
     * and shows only the stored selections, with their parent chain, as a tree.
     */
    private fun loadFacilities(
        facilitiesDbVal: String?,
        pickListType: String
    ) {
        // Visibility is set even when the stored value is blank, so an allowed but empty
        // facilities section can still appear.
        if (isFacilitiesVisible) viewDataBinding.clFacilities.visibility = View.VISIBLE
        if (!facilitiesDbVal.isNullOrBlank()) {
            // The query result arrives through viewModel.pickList; the observer below rebuilds the
            // list on each emission.
            viewModel.queryPickListFromDB(this@EU19PropertyCommercialMoreDetailActivity, arrayOf(pickListType))
            viewModel.pickList.observe(this@EU19PropertyCommercialMoreDetailActivity) { pickLists ->
                val facilities = facilitiesDbVal.split(";")
                // Keeps pick-list entries whose valueC exactly equals one of the ';'-separated
                // stored values. Example: "A;B" keeps the entries valued A or B.
                val selectedPickLists = pickLists.filter { facilities.contains(it.valueC) }
                // Adds each kept entry's ancestors and removes duplicate ids, so that toTreeData
                // can nest children under parents that are present.
                val showData = structureParentPickLists(
                    pickLists,
                    selectedPickLists.toTypedArray(),
                    mutableListOf()
                )
                // A new adapter per emission; this is also where the lateinit field first gets its
                // value.
                facilitiesAdapter = FacilitiesAdapter(R.layout.adapter_item_facilities, listOf())
                viewDataBinding.rvFacilities.layoutManager = LinearLayoutManager(this)
                viewDataBinding.rvFacilities.adapter = facilitiesAdapter
                facilitiesAdapter.setList(showData.toMutableList().toTreeData().toList())
            }
        }
    }

    /**
     * Registers the five observers that complete the page. The three detail observers each call
     * dismissLoading first, so the loading indicator from initBeforeViews ends on every response.
     */
    override fun initData() {
        // Property detail
        viewModel.commercialPropertyDetails.observe(this) { resp ->
            dismissLoading()
            // Only the first record is used. A null or empty data list leaves the page unfilled,
            // and this observer does not check dataState.
            resp.data?.dataobj?.takeIf { it.isNotEmpty() }?.let { dataList ->
                val mResp = dataList[0]
                propertyDetail = mResp
                setTitleText(mResp.name)
                // These five estate types use the shorter property layout and the
                // commercialProperty custom fields; every other type uses the single-dwelling
                // layout.
                when (propertyType) {
                    "Land","Mixed - Use Property","Retail Spaces","Hospitality","Industrial Properties" -> {
                        // Description
                        mResp.descriptionC?.let { viewDataBinding.tvDescContent.text = it }
                        // Developer
                        mResp.developerC?.let { viewModel.loadDeveloper(this@EU19PropertyCommercialMoreDetailActivity,it) }
                        // Starts the currency lookup whose result the Currency row's observer
                        // applies.
                        viewModel.loadCurrency(this@EU19PropertyCommercialMoreDetailActivity)
                        setupCommercialPropertyInfo(mResp)

                        // Custom fields are built only for enabled configs. With none,
                        // setupCustomFields is not called and the custom section stays as the
                        // layout defines it.
                        SessionState.systemInfo?.customFieldsMapping?.commercialProperty?.filter { it.enabled == true }
                            ?.takeIf { it.isNotEmpty() }?.let { customFields ->
                                setupCustomFields(
                                    customFields.toTypedArray(),
                                    mResp.customFieldsC
                                )
                            }
                    }
                    else->{
                        // Every pick-list label used by the single-dwelling rows is requested
                        // here, each only when its stored code is non-null.
                        mResp.descriptionC?.let { viewDataBinding.tvDescContent.text = it }
                        mResp.developerC?.let { viewModel.loadDeveloper(this@EU19PropertyCommercialMoreDetailActivity,it) }
                        mResp.facingC?.let { viewModel.loadFacing(this@EU19PropertyCommercialMoreDetailActivity,it) }
                        mResp.accessibilityC?.let { viewModel.loadAccessibility(this@EU19PropertyCommercialMoreDetailActivity,it) }
                        mResp.industryTypeC?.let { viewModel.loadIndustryType(this@EU19PropertyCommercialMoreDetailActivity,it) }
                        mResp.standardLeaseTermUOMC?.let { viewModel.loadStandardLeaseTermUom(this@EU19PropertyCommercialMoreDetailActivity,it) }
                        mResp.rentFreePeriodUOMC?.let { viewModel.loadRentFreePeriodUom(this@EU19PropertyCommercialMoreDetailActivity,it) }
                        // Feature ids are split on ';' before lookup; the labels come back through
                        // viewModel.features.
                        mResp.featuresC?.let { viewModel.loadFeatures(this@EU19PropertyCommercialMoreDetailActivity,it.split(";").toTypedArray()) }
                        mResp.viewTypesC?.let { viewModel.loadViewType(this@EU19PropertyCommercialMoreDetailActivity,it.split(";").toTypedArray()) }

                        viewModel.loadCurrency(this@EU19PropertyCommercialMoreDetailActivity)
                        setupCommercialSingleDwellingInfo(mResp)
                        SessionState.systemInfo?.customFieldsMapping?.commercialPropertySingleDwelling?.filter { it.enabled == true }
                            ?.takeIf { it.isNotEmpty() }?.let { customFields ->
                                setupCustomFields(
                                    customFields.toTypedArray(),
                                    mResp.customFieldsC
                                )
                            }
                    }
                }

                // Owner lines and facilities are filled the same way for both property layouts;
                // facilities come after the setup call, which may have cleared
                // isFacilitiesVisible.
                processOwnerData(mResp)

                // Facilities
                loadFacilities(
                    mResp.facilitiesC,
                    "Commercial_Property__cFacilities__c"
                )
            }
        }
        // Tower detail
        viewModel.commercialTowerDetail.observe(this@EU19PropertyCommercialMoreDetailActivity) { resp ->
            dismissLoading()
            // Hides facilities first; loadFacilities shows them again below only if the tower
            // settings allow it.
            viewDataBinding.clFacilities.visibility = View.GONE
            // Only a successful response fills the page; otherwise a non-blank message is shown as
            // an error toast, and a blank one is dropped silently.
            if (resp.dataState == DataState.STATE_SUCCESS) {
                resp.data?.dataobj?.also { mResp ->

                    viewDataBinding.clDetailRoot.visibility = View.VISIBLE

                    // Kept for onItemClick, which reads the linked property and contact ids from
                    // it.
                    towerDetail = mResp
                    setTitleText(mResp.name)

                    // Description
                    mResp.descriptionC?.let { viewDataBinding.tvDescContent.text = it }
                    // 填充楼盘基本信息
                    setupCommercialTowerInfo(mResp)
                    // 填充楼盘所有者相关信息
                    processOwnerData(mResp)

                    // These loads start after setupCommercialTowerInfo has registered the
                    // observers that consume them.
                    mResp.developerC?.let {viewModel.loadDeveloper(this@EU19PropertyCommercialMoreDetailActivity, it)}
                    mResp.buildingGradeC?.let {viewModel.loadBuildingGrade(this@EU19PropertyCommercialMoreDetailActivity, it)}
                    loadFacilities(
                        mResp.facilitiesC,
                        "Commercial_Tower__cFacilities__c"
                    )

                    // Custom Fields
                    SessionState.systemInfo?.customFieldsMapping?.commercialTower?.filter { it.enabled == true }
                        ?.takeIf { it.isNotEmpty() }?.let { customFields ->
                            setupCustomFields(customFields.toTypedArray(), mResp.customFieldsC)
                        }
                }
            } else if (resp.msg?.isNotBlank() == true) {
                ToastUtil.showErrorUtil(this@EU19PropertyCommercialMoreDetailActivity, resp.msg!!)
            }
        }
        // unit detail
        viewModel.commercialUnitDetail.observe(this@EU19PropertyCommercialMoreDetailActivity) { resp ->
            dismissLoading()
            // Unit responses use the same success and error handling as towers.
            if (resp.dataState == DataState.STATE_SUCCESS) {

                // 填充楼盘基本信息
                resp.data?.dataobj?.also { mResp ->
                    mResp.unitData?.also { unitData ->
                        viewDataBinding.clDetailRoot.visibility = View.VISIBLE

                        // Kept for onItemClick, which takes the landlord, linked tower and estate
                        // ids from it.
                        unitDetail = unitData
                        setTitleText(unitData.name)
                        // Description
                        unitData.descriptionC?.let { viewDataBinding.tvDescContent.text = it }
                        // 填充楼盘所有者相关信息
                        processOwnerData(unitData)

                        // The facing label feeds the unit layout's Facing row.
                        unitData.facingC?.let {viewModel.loadFacing(this@EU19PropertyCommercialMoreDetailActivity, it)}
                    }
                }

                // Receives the wrapper rather than unitData, so the rows and links are built even
                // when unitData is null.
                resp.data?.dataobj?.also { setupCommercialUnitInfo(it) }

                // Custom values come from unitData; a null unitData gives the rows their default
                // empty content.
                SessionState.systemInfo?.customFieldsMapping?.commercialUnit?.filter { it.enabled == true }
                    ?.takeIf { it.isNotEmpty() }?.let { customFields ->
                        setupCustomFields(
                            customFields.toTypedArray(),
                            resp.data?.dataobj?.unitData?.customFieldsC
                        )
                    }
            } else if (resp.msg?.isNotBlank() == true) {
                ToastUtil.showErrorUtil(this@EU19PropertyCommercialMoreDetailActivity, resp.msg!!)
            }
        }

        // For each queued single-choice value, finds the rows whose control holds that raw value,
        // splits it on ';' and replaces the shown text with the label of each matching pick-list
        // id. Example: raw "7" with an entry of id "7" and valueC "X" shows "X".
        viewModel.customerPickList.observe(this@EU19PropertyCommercialMoreDetailActivity) {
            if (it.isNotEmpty()) {
                for (i in textValues) {
                    customFieldDatas.forEach { it1 ->


                        if (i == (it1.contorl[0] as ControlData).content)
                            (it1.contorl[0] as ControlData).content?.split(";")?.forEach { s ->
                                it.forEach { pickListData ->
                                    if (s == pickListData.id) {
                                        // When several ids match, the last one's label is the one
                                        // left shown.
                                        pickListData.valueC?.also {
                                            it1.content = it
                                        }
                                    }
                                }
                            }

                        // Notifies once per row checked, whether or not its text changed.
                        customFieldAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

        // Multi-select counterpart: for a row holding raw "1;2", the labels of the entries with
        // ids 1 and 2 are appended to its tags in that order.
        viewModel.customerMulPickList.observe(this@EU19PropertyCommercialMoreDetailActivity) {
            if (it.isNotEmpty()) {
                for (i in multiValues) {
                    customFieldDatas.forEach { it1 ->

                        if (i == (it1.contorl[0] as ControlData).content)
                            (it1.contorl[0] as ControlData).content?.split(";")?.forEach { s ->
                                it.forEach { pickListData ->
                                    if (s == pickListData.id) {
                                        pickListData.valueC?.also {
                                            it1.tags.add(it)
                                        }
                                    }
                                }
                            }

                        // Redraws the custom-field list so that the new tags appear.
                        customFieldAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Routes a row tap by comparing its title with the known link titles; any other row does
     * nothing. Every branch navigates only when it has a non-empty target id.
     */
    override fun onItemClick(bean: MoreDetailData) {
        val bundle = Bundle()

        if (bean.title == getString(R.string.listing_more_detail_linked_property)) {
            // A null type ends here; types other than Tower and Unit match neither branch below
            // and do nothing.
            propertyType ?: return
            when (propertyType) {
                "Tower" -> {
                    // Opens the parent property, passing its record id and the tower's estate type
                    // so that the detail screen can choose its layout.
                    bundle.putString(
                        "recordId",
                        towerDetail?.selectPropertyC
                    )
                    bundle.putString(
                        "keyPropertyType",
                        towerDetail?.estateTypeC
                    )
                    ARouterUtils.navigation(
                        "/properties/eu19/EU19PropertyCommercialDetailActivity",
                        bundle
                    )
                }

                "Unit" -> {
                    // The unit branch passes the same keys, taken from the unit record.
                    bundle.putString(
                        "recordId",
                        unitDetail?.selectPropertyC
                    )
                    bundle.putString(
                        "keyPropertyType",
                        unitDetail?.estateTypeC
                    )
                    ARouterUtils.navigation(
                        "/properties/eu19/EU19PropertyCommercialDetailActivity",
                        bundle
                    )
                }
            }

        } else if (bean.title == "Building Landlord") {

            // Towers read the landlord from the tower record, and every other type reads it from
            // the property record. On a unit page propertyDetail is null, so no navigation
            // happens.
            val buildingLandlordId: String? = when (propertyType) {
                "Tower" -> towerDetail?.buildingLandlordR?.Id
                else -> propertyDetail?.buildingLandlordR?.Id
            }

            // Opens the contact screen only when StringUtil.isEmpty does not report the id as
            // empty.
            if (!StringUtil.isEmpty(buildingLandlordId)) {
                bundle.putString("id", buildingLandlordId)
                ARouterUtils.navigation(
                    "/contact/NewContactDetailsActivity",
                    bundle
                )
            }

        }else if (bean.title == getString(R.string.listing_more_detail_primary_landlord)) {

            // The primary landlord row exists only in the unit layout, so only unitDetail is
            // consulted.
            val landlordId: String? = unitDetail?.let { it -> it.landlordR?.let { it.Id } }

            if (!StringUtil.isEmpty(landlordId)) {
                bundle.putString("id", landlordId)
                ARouterUtils.navigation(
                    "/contact/NewContactDetailsActivity",
                    bundle
                )
            }
        }else if (bean.title == getString(R.string.listing_more_detail_estate)) {

            // Each page type reads the estate management company from its own detail record.
            val estateManagementCompany: String? = when (propertyType) {
                "Tower" -> towerDetail?.estateManagementCompanyR?.id
                "Unit" -> unitDetail?.estateManagementCompanyR?.id
                else -> propertyDetail?.estateManagementCompanyR?.id
            }

            if (!StringUtil.isEmpty(estateManagementCompany)) {
                bundle.putString("id", estateManagementCompany)
                ARouterUtils.navigation(
                    "/contact/NewContactDetailsActivity",
                    bundle
                )
            }
        }else if (bean.title == getString(R.string.listing_more_detail_linked_tower)) {
            // Like the other branches, navigation is skipped when the tower id is empty.
            val linkedTowerId: String? = unitDetail?.let { it -> it.selectTowerR?.let { it.Id } }
            if (!StringUtil.isEmpty(linkedTowerId)) {
                bundle.putString("id", linkedTowerId)
                // The linked tower opens on a tower detail route outside the eu19 path, keyed by
                // "id" rather than "recordId".
                ARouterUtils.navigation("/properties/PropertyCommercialTowerDetailActivity", bundle)
            }
        }
    }

    override fun onItemChange(
        item: MoreDetailData,
        name: String
    ) {
    }


}

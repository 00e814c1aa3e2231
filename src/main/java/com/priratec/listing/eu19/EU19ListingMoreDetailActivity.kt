/*
 * Shows a read-only detail view of one listing. It requests the record named by the "recordId"
 * extra. When the detail response arrives, it fills three row lists (fixed listing fields, linked
 * property/tower/unit, custom fields) and an amenities list, each in its own RecyclerView. The
 * adapters wrap mutable row lists created in initBeforeViews, so rows are changed in place and
 * refreshed with notifyDataSetChanged as later lookups return. Fixed rows take their visibility
 * and labels from SessionState.systemInfo field settings; custom select rows are resolved
 * afterwards by pick-list queries whose observers are registered in initListeners.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.priratec.listing.eu19

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.ImageInfoResp
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DataUnit
import com.priratec.listing.R
import com.priratec.listing.adapter.ListingMoreDetailAdapter
import com.priratec.listing.adapter.ListingMoreDetailInventoryAdapter
import com.priratec.listing.bean.ControlData
import com.priratec.listing.bean.ListingDetailVideo
import com.priratec.listing.bean.ListingMoreDetailData
import com.priratec.listing.bean.PropertyDataR
import com.priratec.listing.bean.QueryListingDetailReq
import com.priratec.listing.bean.TowerDataR
import com.priratec.listing.bean.UnitDataR
import com.priratec.listing.databinding.ActivityListingMoreDetailBinding
import com.priratec.util.ARouterUtils
import com.priratec.util.DateUtil
import com.priratec.util.LogUtils
import com.priratec.util.StringUtil
import app.common.base.SessionState
import app.listing.model.EU19ListingDataR
import app.listing.model.ListingDetailResponse
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Registers this screen with ARouter under this path, so other screens open it by the route string
 * rather than by class.
 */
@Route(path = "/listing/eu19/EU19ListingMoreDetailActivity")
open class EU19ListingMoreDetailActivity : BaseActivity<ActivityListingMoreDetailBinding>(),
    ListingMoreDetailAdapter.ItemClickListener,
    ListingMoreDetailAdapter.OnVideoClickListener {

    /**
     * Id of the listing to load. It is read from the "recordId" intent extra in initBeforeViews
     * and sent in the query from initViews, and stays null if the extra is absent.
     */
    private var recordId: String? = null

    /**
     * Holds the first entry of the listing list from the latest detail response, set before
     * binding; buildLinkedProperties and the click handlers read this field and its siblings
     * rather than the response.
     */
    var listing: EU19ListingDataR? = null

    var property: PropertyDataR? = null

    var unit: UnitDataR? = null

    var tower: TowerDataR? = null

    /**
     * Created in initBeforeViews, like the other row adapters, and must exist before the detail
     * observer fires, because the bind methods and pick-list observers call into it.
     */
    lateinit var listingDetailAdapter: ListingMoreDetailAdapter

    lateinit var estateTypeDataAdapter: ListingMoreDetailAdapter

    /**
     * Assigned only inside the amenities observer when merged entries exist, so it stays
     * uninitialized when the listing has no facilities.
     */
    lateinit var inventoryTitleAdapter: ListingMoreDetailInventoryAdapter

    lateinit var customAdapter: ListingMoreDetailAdapter

    /**
     * Starts true and is cleared by bindListingDetails when the Unit_Facilities__c setting is
     * explicitly disabled; bindAmenities runs later and shows the amenities block only while it is
     * true.
     */
    private var inventoryVisible: Boolean = true

    private val viewModel: EU19ListingViewModel by viewModel()

    /**
     * Property full name from the latest response, or empty; it is passed as the title to the
     * video preview.
     */
    private var title: String = ""

    /**
     * Fixed listing rows. The adapter receives a filtered copy that still holds these same row
     * objects, so later edits to a row show after a notify.
     */
    private var listingDetailData: MutableList<ListingMoreDetailData> = mutableListOf()

    private var estateTypeData: MutableList<ListingMoreDetailData> = mutableListOf()

    /**
     * Custom-field rows, one per enabled mapping entry, handed directly to customAdapter via
     * setNewInstance.
     */
    private var customData: MutableList<ListingMoreDetailData> = mutableListOf()

    /**
     * Custom field names prefixed with "Listing" whose stored value is a ';'-joined list of
     * pick-list ids. They serve both as the query keys and as the match keys when results arrive.
     */
    private var singlePickListFields: MutableList<String> = mutableListOf()

    private var multiPickListFields: MutableList<String> = mutableListOf()

    private var pendingTitle: String = ""

    private var pendingSubtitle: String = ""

    override fun getLayoutId(): Int = R.layout.activity_listing_more_detail

    /**
     * Shows the loading indicator before the request; the listingDetail observer in initData
     * dismisses it once a result arrives.
     */
    override fun initViews() {
        showLoading()
        viewModel.queryEU19ListingDetail(QueryListingDetailReq(recordId))
    }

    override fun initData() {
        // Each result replaces the cached listing, unit, tower and property with the first element
        // of their lists, or null when a list is empty or missing. This happens before binding
        // because the bind steps read those fields.
        viewModel.listingDetail.observe(this, Observer { result ->
            listing = result.data?.dataobj?.listingData?.getOrNull(0)
            unit = result.data?.dataobj?.unitData?.getOrNull(0)
            tower = result.data?.dataobj?.towerData?.getOrNull(0)
            property = result.data?.dataobj?.propertyData?.getOrNull(0)
            // Falls back to an empty title when the response has no property.
            title = property?.fullnameC ?: ""
            setTitleText(property?.fullnameC)
            // When dataobj is null, binding is skipped, but loading is still dismissed and
            // loadReferenceNames is still called.
            result.data?.dataobj?.let { bindListingData(it) }
            dismissLoading()
            viewModel.loadReferenceNames(this)
        })
    }

    override fun initListeners() {
        // Resolves single-select custom rows. For each recorded field, a custom row matches when
        // its key prefixed with "Listing" equals that field. The row's stored ';'-joined ids are
        // then looked up in the result, and each hit's valueC becomes the row content. So if ids
        // "a;b" are both found, the value for "b" is the one left.
        viewModel.customerPickList.observe(this, Observer { result ->
            if (result.isNotEmpty()) {

                singlePickListFields.forEach { field ->
                    customData.forEach { item ->
                        if (field == "Listing${item.contorl[0].key}") {
                            item.contorl[0].content?.split(";")?.forEach { picklistId ->
                                result.forEach {
                                    if (picklistId == it.id) {
                                        it.valueC?.let { value ->
                                            item.content = value
                                        }
                                    }
                                }
                            }
                        }
                        // Runs once for every pair of recorded field and custom row, matched or
                        // not.
                        customAdapter.notifyDataSetChanged()
                    }
                }
            }

        })

        // Uses the same matching as the single-select observer, but appends every resolved valueC
        // to the row's tags, so ids "a;b" give two tags.
        viewModel.customerMulPickList.observe(this, Observer { result ->
            if (result.isNotEmpty()) {

                multiPickListFields.forEach { field ->
                    customData.forEach { item ->
                        if (field == "Listing${item.contorl[0].key}") {


                            item.contorl[0].content?.split(";")?.forEach { picklistId ->
                                result.forEach {
                                    if (picklistId == it.id) {
                                        it.valueC?.let { value ->
                                            item.tags.add(value)
                                        }
                                    }
                                }
                            }
                        }
                        customAdapter.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    override fun initBeforeViews() {

        recordId = intent.getStringExtra("recordId")

        // Each adapter wraps its own mutable row list, with this activity as both item and video
        // click listener.
        listingDetailAdapter = ListingMoreDetailAdapter(
            R.layout.adapter_listing_more_detail_item,
            listingDetailData, this, this
        )

        estateTypeDataAdapter = ListingMoreDetailAdapter(
            R.layout.adapter_listing_more_detail_item,
            estateTypeData, this, this
        )

        customAdapter = ListingMoreDetailAdapter(
            R.layout.adapter_listing_more_detail_item,
            customData, this, this
        )
    }

    private fun bindListingData(data: ListingDetailResponse) {
        // Shows the detail container before any rows are added.
        viewDataBinding.clDetailRoot.visibility = View.VISIBLE
        bindListingAndEstate(data)
        // Binds amenities when no Unit_Facilities__c entry exists in the field settings. Otherwise
        // they are bound only when the first such entry has enabled == true, so a null enabled
        // hides them here, although it counts as enabled for the fixed rows.
        if (SessionState.systemInfo?.listingObjectField?.filter { it.fieldC == "Unit_Facilities__c" }
                .isNullOrEmpty()) {
            bindAmenities(data)
        } else {
            val l =
                SessionState.systemInfo?.listingObjectField?.filter { it.fieldC == "Unit_Facilities__c" }
            if (l?.get(0)?.settingC?.enabled == true) {
                bindAmenities(data)
            }
        }
        bindCustomFields(data)
    }

    private fun bindListingAndEstate(data: ListingDetailResponse) {
        // Listing rows come first so that inventoryVisible is settled before bindAmenities runs.
        bindListingDetails(data)
        bindEstateType(data)
    }

    private fun bindListingDetails(data: ListingDetailResponse) {
        // Reads the listing from the response argument; when it is null, most rows are added with
        // no content.
        val listing = data.listingData.getOrNull(0)
        listingDetailData.add(ListingMoreDetailData().apply {
            title = getString(R.string.listing_status)
            // Every row gets exactly one ControlData whose key is the field name; the settings
            // loop below matches on that first key to decide visibility and label.
            contorl.add(ControlData("Listing_Status__c"))
            listing?.listingStatusC?.let { content = it }
            id = 0
        })
        listingDetailData.add(ListingMoreDetailData().apply {
            title = "Listing Custom Name"
            contorl.add(ControlData("Listing_Name__c"))
            listing?.listingNameC?.let { content = it }
            id = 1
        })
        listingDetailData.add(ListingMoreDetailData().apply {
            title = "Payment Frequency"
            contorl.add(ControlData("Payment_Method__c"))
            listing?.paymentMethodC?.let { content = it }
            id = 2
        })
        listingDetailData.add(ListingMoreDetailData().apply {
            title = "On Market Date"
            contorl.add(ControlData("Date_Available__c"))
            listing?.dateAvailableC?.let { content = it }
            id = 5
        })
        // The occupied row appears only for Purchase listings.
        if (listing?.listingTypeC == "Purchase") {
            listingDetailData.add(ListingMoreDetailData().apply {
                title = getString(R.string.listing_more_detail_occupied)
                contorl.add(ControlData("TA_Occupied__c"))
                if (listing?.tAOccupiedC!!) {
                    content = "YES"
                } else {
                    content = "NO"
                }
                id = 10
            })
        }
        listingDetailData.add(ListingMoreDetailData().apply {
            title = getString(R.string.listing_more_detail_primary_agent)
            id = 24
            contorl.add(ControlData("Listing_Agent__c"))
            listing?.listingAgentR?.let { content = it.Name }
        })
        listingDetailData.add(ListingMoreDetailData().apply {
            id = 31
            title = "Co-op Listing"
            contorl.add(ControlData("Is_Cooperate__c"))
            // Leaves the co-op row content unset when the flag is null; the split and note rows
            // below appear only when the flag is true.
            listing?.is_CooperateC?.let {
                if (it) {
                    content = "YES"
                } else {
                    content = "NO"
                }
            }
        })
        if (listing?.is_CooperateC == true) {
            listingDetailData.add(ListingMoreDetailData().apply {
                title = "Coop Listing Commission Split"
                id = 9
                contorl.add(ControlData("Coop_Listing_Commission_Split__c"))
                // Shows the split as its string form followed by a percent sign, for example "50%"
                // when the value's text is "50".
                content = listing?.coopListingCommissionSplitC.toString() + "%"

            })
            listingDetailData.add(ListingMoreDetailData().apply {
                title = getString(R.string.listing_more_detail_cooperation_note)
                id = 10
                contorl.add(ControlData("Cooperation_Note__c"))
                listing?.cooperateNote?.let { content = it }

            })
        }
        listingDetailData.add(ListingMoreDetailData().apply {
            title = getString(R.string.listing_more_detail_primary_landlord)
            id = 32
            contorl.add(ControlData("Landlord__c"))
            listing?.landlordR?.name?.let {
                content = it
            }
        })
        listingDetailData.add(ListingMoreDetailData().apply {
            contorl.add(ControlData("With_SPV__c"))
            id = 40
            title = "With SPV/POA"
            if (listing?.withSPVC!!) {
                content = "YES"
            } else {
                content = "NO"
            }
        })
        listingDetailData.add(ListingMoreDetailData().apply {
            id = 44
            contorl.add(ControlData("Have_Keys__c"))
            title = getString(R.string.listing_more_detail_have_keys)
            listing?.have_KeysC?.let {
                if (it) {
                    content = "YES"
                } else {
                    content = "NO"
                }
            }
        })
        listingDetailData.add(ListingMoreDetailData().apply {
            contorl.add(ControlData("Furnishing_Type__c"))
            id = 45
            title = getString(R.string.listing_more_detail_furnishing_type)
            content = listing?.furnishingTypeC

        })
        listingDetailData.add(ListingMoreDetailData().apply {
            contorl.add(ControlData("Condition__c"))
            title = getString(R.string.listing_more_detail_condition)
            id = 50
            // Registers an observer for the condition lookup that captures this row. Each emission
            // writes valueC into the row and refreshes the adapter, which sees the change because
            // the filtered list it holds contains the same row objects.
            viewModel.condition.observe(this@EU19ListingMoreDetailActivity, Observer {
                content = it.valueC
                listingDetailAdapter.notifyDataSetChanged()
            })
        })
        listingDetailData.add(ListingMoreDetailData().apply {
            title = "Permit Number"
            id = 60
            contorl.add(ControlData("Permit_Number__c"))
            listing?.permitNumberC?.let { content = it }
        })
        // The videos row appears only for Rental listings. Its tags are the typeC values of files
        // whose category is "video", and onVideoClick later receives one of these names.
        if (listing?.listingTypeC == "Rental") {
            listingDetailData.add(ListingMoreDetailData().apply {
                title = getString(R.string.listing_more_detail_videos)
                id = 63
                contorl.add(
                    ControlData(
                        "Videos__c"
                    )
                )
                listing?.filesR?.filter { it.categoryC == "video" }?.let {
                    if (it.isNotEmpty()) {
                        it.forEach {
                            it.typeC?.let { it1 -> tags.add(it1) }
                        }

                        listingDetailAdapter.notifyDataSetChanged()
                    }
                }
            })
        }
        // Applies per-field settings. For each row and each settings entry with the same field
        // name, the row stays enabled unless enabled is explicitly false, and a non-empty
        // customLabel replaces the title.
        listingDetailData.forEach {

            SessionState.systemInfo?.listingObjectField?.forEach { item ->
                if (item.fieldC == it.contorl.first().key) {
                    it.contorl.first().enable =
                        (item.settingC == null
                            || item.settingC?.enabled == null
                            || (item.settingC?.enabled != null
                            && item.settingC?.enabled == true))
                    if (!StringUtil.isEmpty(item.settingC?.customLabel)) {
                        it.title = item.settingC?.customLabel
                    }
                }

                // Separately from the row, an explicitly disabled Unit_Facilities__c entry hides
                // the amenities block.
                if (item.fieldC == "Unit_Facilities__c") {
                    if (item.settingC?.enabled == false) {
                        inventoryVisible = false
                    }
                }
            }
        }

        viewDataBinding.rvListingDetail.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvListingDetail.adapter = listingDetailAdapter

        // Passes only enabled rows to the adapter, as a new list; disabled rows remain in
        // listingDetailData but are not shown.
        listingDetailAdapter.setNewInstance(listingDetailData.filter { item -> item.contorl.first().enable }
            .toMutableList())
    }

    private fun bindEstateType(data: ListingDetailResponse) {
        // Chooses the section heading from the first tower's estate type; for any other value, or
        // when there is no tower, the heading keeps its layout text.
        data.towerData.getOrNull(0)?.let { tower ->
            when (tower.estateTypeC) {
                "Multi-Unit" -> viewDataBinding.tvTypeDetail.text = getString(R.string.listing_more_detail_unit_detail)

                "Single Dwelling" -> viewDataBinding.tvTypeDetail.text =
                    getString(R.string.listing_more_detail_single_dwelling_detail)

                "Community" -> viewDataBinding.tvTypeDetail.text = getString(R.string.listing_more_detail_house_detail)

            }
        }
        // Must run after the heading is assigned, because buildLinkedProperties branches on the
        // heading text.
        buildLinkedProperties()
        viewDataBinding.rvTypeDetail.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvTypeDetail.adapter = estateTypeDataAdapter
        estateTypeDataAdapter.setNewInstance(estateTypeData)
        estateTypeDataAdapter.notifyDataSetChanged()
    }

    private fun buildLinkedProperties() {
        // Always adds the linked property row, taking its name from the cached listing field
        // rather than the response argument.
        estateTypeData.add(ListingMoreDetailData().apply {
            title = getString(R.string.listing_more_detail_linked_property)
            id = 2
            contorl.add(ControlData(enable = true))
            listing?.selectPropertyR?.name?.let {
                content = it
            }
        })

        // Community estates add a linked house row from the unit number, Multi-Unit estates add
        // linked tower and unit rows, and Single Dwelling adds nothing more.
        if (viewDataBinding.tvTypeDetail.text == getString(R.string.listing_more_detail_house_detail)) {
            estateTypeData.add(ListingMoreDetailData().apply {
                title = getString(R.string.listing_more_detail_linked_house)
                id = 3
                contorl.add(ControlData(enable = true))
                unit?.unitNumberC?.let {
                    content = it
                }
            })
        } else if (viewDataBinding.tvTypeDetail.text == getString(R.string.listing_more_detail_unit_detail)) {
            estateTypeData.add(ListingMoreDetailData().apply {
                title = getString(R.string.listing_more_detail_linked_tower)
                id = 5
                contorl.add(ControlData(enable = true))
                listing?.selectTowerR?.name.let {
                    content = it
                }
            })
            estateTypeData.add(ListingMoreDetailData().apply {
                id = 6
                title = getString(R.string.listing_more_detail_linked_unit)
                contorl.add(ControlData(enable = true))
                val floorNumberC = unit?.floorAliasC
                val unitNumberC = unit?.unitNumberC
                val floorTypeC = unit?.floorTypeC
                // Each part falls back to "-" when null or blank; floor alias "12", unit "A" and
                // no floor type give "12,A -".
                content = String.format(
                    "%s,%s %s",
                    if (floorNumberC.isNullOrBlank()) "-" else floorNumberC,
                    if (unitNumberC.isNullOrBlank()) "-" else unitNumberC,
                    if (floorTypeC.isNullOrBlank()) "-" else floorTypeC
                )
            })
        }
    }

    private fun bindAmenities(data: ListingDetailResponse) {
        // Sets the heading every time, but the block becomes visible only while inventoryVisible
        // is true.
        viewDataBinding.tvInventory.text = "Amenities"
        LogUtils.e("aaaaaaaaaaaa$inventoryVisible")
        if (inventoryVisible) {
            viewDataBinding.clInventory.visibility = View.VISIBLE
        }
        val listing = data.listingData.getOrNull(0)
        // Nothing is queried when the listing has no facilities value or the value is blank.
        listing?.unitFacilitiesC?.let { picklistIds ->
            if (picklistIds.isNotBlank()) {
                // Loads the facilities pick list; the observer below keeps entries whose id is in
                // the listing's ';'-joined value and merges in their parent entries.
                viewModel.queryPickListFromDB(this, arrayOf("Listing__cFacilities__c"))
                viewModel.pickList
                    .observe(this@EU19ListingMoreDetailActivity, Observer { result ->
                        val inventoryTitleData = mutableListOf<PickListData>()
                        val picklistIds = listing.unitFacilitiesC?.split(";")
                        val inventoryData = result.filter { picklistIds?.contains(it.id) == true }

                        // inventoryTitleData is passed as the list to fill, so the emptiness check
                        // below sees the merged entries.
                        val showData = mergePickListData(
                            result,
                            inventoryData.toTypedArray(),
                            inventoryTitleData
                        )
                        if (inventoryTitleData.isNotEmpty()) {
                            // Builds a new adapter on each emission from the merged entries, run
                            // through DataUnit's toTreeData.
                            inventoryTitleAdapter = ListingMoreDetailInventoryAdapter(
                                R.layout.adapter_item_inventory,
                                with(DataUnit) { showData.toList().toTreeData() }.toMutableList()
                            )
                            viewDataBinding.rvInventory.layoutManager =
                                LinearLayoutManager(this@EU19ListingMoreDetailActivity)
                            viewDataBinding.rvInventory.adapter = inventoryTitleAdapter
                        }
                    })
            }
        }
    }

    /**
     * Adds the pick list entries matching [inventoryData] to [showData], then walks up their
     * parent entries recursively; once no parents remain, entries with a repeated id are removed.
     */
    private fun mergePickListData(
        pickList: Array<PickListData>,
        inventoryData: Array<PickListData>,
        showData: MutableList<PickListData>
    ): MutableList<PickListData> {
        var result = showData
        val parents = ArrayList<PickListData>()
        // Adds a pickList entry once for each inventory entry with the same valueC and a non-null
        // parentConfigC, and queues that inventory entry's parents, meaning pickList entries whose
        // id equals parentConfigC. An inventory entry without a parent adds nothing here.
        for (data in pickList) {
            for (inventory in inventoryData) {
                if (inventory.valueC == data.valueC && inventory.parentConfigC != null) {
                    showData.add(data)
                    parents.addAll(pickList.filter { it.id == inventory.parentConfigC }.toMutableList())
                }
            }
        }
        // Parents are added now and also passed on as the next level's inventory. Example: C has
        // parent P, P has parent R, and R has none. Level one gives C,P; level two adds P,R; level
        // three adds nothing; the removal below then leaves C,P,R.
        showData.addAll(parents)
        if (parents.isNotEmpty()) {
            result = mergePickListData(pickList, parents.toTypedArray(), showData)
        } else {
            val size = showData.size
            // Keeps the first occurrence of each id, scanning later entries from the end so that
            // removals do not shift entries still to be checked.
            for (i in 0 until size) {
                for (j in showData.size - 1 downTo i + 1) {
                    if (showData[i].id == showData[j].id) {
                        showData.removeAt(j)
                    }
                }
            }
        }
        // result is the same list object as showData at every level, so the caller can read
        // either.
        return result
    }

    private fun bindCustomFields(data: ListingDetailResponse) {
        val listing = data.listingData.getOrNull(0)
        // Hides the custom section until the listing is present and at least one enabled mapping
        // entry exists.
        viewDataBinding.clCustom.visibility = View.GONE
        val customFields =
            SessionState.systemInfo?.customFieldsMapping?.listing?.filter { it.enabled == true }
                ?.toTypedArray()
        if (listing != null) {
            if (customFields?.isNotEmpty() == true) {
                viewDataBinding.clCustom.visibility = View.VISIBLE
                // Builds one row per enabled mapping entry, keyed by its field name. The type sets
                // listingType: 1 for select, radio, multi-select, inter-price and any other type,
                // 2 for file and 3 for image. It also sets the empty content, tags or file array
                // the row starts with.
                customFields.forEach { it ->

                    customData.add(ListingMoreDetailData().apply {
                        title = it.label
                        customType = it.type
                        when (it.type?.lowercase()) {
                            "select", "radio" -> {
                                contorl.add(ControlData(it.field, true))
                                listingType = 1
                                content = ""
                            }

                            "multi-select" -> {
                                contorl.add(ControlData(it.field, true))
                                listingType = 1
                                tags = mutableListOf()
                            }

                            "image" -> {
                                contorl.add(ControlData(it.field, true))
                                listingType = 3
                                imgFile = arrayOf()
                            }

                            "file" -> {
                                contorl.add(ControlData(it.field, true))
                                listingType = 2
                                imgFile = arrayOf()
                            }

                            "inter-price" -> {
                                // For inter-price rows, key2 holds the price field name and key3
                                // the currency field name; the currency is read only when a price
                                // field is configured.
                                contorl.add(ControlData(it.field, true).apply {
                                    it.cpnConfig?.ioConfig?.let { ioConfig ->
                                        ioConfig.fieldPrice?.let { price ->
                                            key2 = price
                                            ioConfig.fieldCurrency?.let { currency ->
                                                key3 = currency
                                            }
                                        }
                                    }
                                })
                                listingType = 1
                                content = ""
                            }

                            else -> {
                                contorl.add(ControlData(it.field, true))
                                listingType = 1
                                content = ""
                            }
                        }
                    }
                    )
                }
            }
            // Second pass: each stored field value is matched to rows by field name, the raw
            // text-area value is kept on the row's control, and the shown content is set by the
            // stored value type.
            if (listing.customFieldList.isNotEmpty()) {
                listing.customFieldList.forEach { field ->

                    customData.forEach { data ->
                        if (field.field__c == data.contorl[0].key) {
                            // The select observers later split this raw value on ';' to find
                            // pick-list ids.
                            data.contorl[0].content = field.value_TextArea__c
                            when (field.type__c?.lowercase()) {
                                "textarea" -> {
                                    when (data.customType?.lowercase()) {
                                        "select", "radio" -> field.value_TextArea__c?.let {
                                            field.field__c?.let { singlePickListFields.add("Listing$it") }
                                        }

                                        "multi-select" -> field.value_TextArea__c?.let {
                                            field.field__c?.let { multiPickListFields.add("Listing$it") }
                                        }

                                        "image" -> {
                                            // Parses the value as a JSON array of ImageInfoResp. A
                                            // null or empty result keeps the row's empty array,
                                            // and Gson throws on malformed JSON with nothing here
                                            // catching it.
                                            field.value_TextArea__c?.let {
                                                val imgInfos =
                                                    Gson().fromJson(it, Array<ImageInfoResp>::class.java)
                                                if (!imgInfos.isNullOrEmpty()) {
                                                    data.imgFile = imgInfos
                                                }
                                            }
                                        }

                                        "file" -> {
                                            field.value_TextArea__c?.let {
                                                val imgInfos =
                                                    Gson().fromJson(it, Array<ImageInfoResp>::class.java)
                                                if (!imgInfos.isNullOrEmpty()) {
                                                    data.imgFile = imgInfos
                                                }
                                            }
                                        }

                                        else -> {
                                            // Other text-area types show the raw value, or "-"
                                            // when it is null.
                                            data.content = field.value_TextArea__c.valueOrDash()
                                        }
                                    }

                                }

                                "checkbox" -> {
                                    // A null checkbox value shows as "No".
                                    if (field.value_Checkbox__c == true) {
                                        data.content = "Yes"
                                    } else {
                                        data.content = "No"
                                    }
                                }

                                "number" -> {
                                    data.content = field.value_Number__c.valueOrDash()
                                }

                                "datetime" -> {
                                    // Keeps an empty datetime string as is; any other value goes
                                    // through DateUtil.stampToDate with the YMDHMS pattern.
                                    if (field.value_DateTime__c?.isEmpty() == true) {
                                        data.content = field.value_DateTime__c?.valueOrDash()
                                    } else {
                                        data.content = DateUtil.stampToDate(
                                            field.value_DateTime__c, DateUtil.dateFormatYMDHMS
                                        )
                                    }
                                }

                                "date" -> data.content = field.value_Date__c.valueOrDash()
                                "text" -> data.content = field.value_Text__c.valueOrDash()
                            }
                            customAdapter.notifyDataSetChanged()
                        }
                        // Appends values for an inter-price row's price and currency fields to its
                        // content with a leading space, so price 1200 then currency USD turn ""
                        // into " 1200 USD". The order follows customFieldList, and a missing value
                        // or the text "null" appends "-".
                        if (field.field__c == data.contorl[0].key2 || field.field__c == data.contorl[0].key3) {
                            when (data.customType?.lowercase()) {
                                "inter-price" -> {
                                    when (field.type__c?.lowercase()) {
                                        "text" -> data.content += " ${
                                            field.value_Text__c.toString()
                                                .let { if (it.isEmpty() || it == "null") "-" else it }
                                        }"

                                        "number" -> data.content += " ${
                                            field.value_Number__c.toString()
                                                .let { if (it.isEmpty() || it == "null") "-" else it }
                                        }"
                                    }
                                    customAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
                // Pick-list lookups start only after every stored value has been scanned, so both
                // field lists are complete; results arrive in the observers registered in
                // initListeners.
                if (singlePickListFields.count() > 0) {
                    viewModel.queryCustomerPickListFromDB(
                        this,
                        singlePickListFields.toTypedArray()
                    )
                }
                if (multiPickListFields.count() > 0) {
                    viewModel.queryCustomerMulPickListFromDB(
                        this,
                        multiPickListFields.toTypedArray()
                    )
                }
            }
            // Attaches the adapter whenever the listing exists, even when there are no custom
            // rows.
            viewDataBinding.rvCustom.layoutManager = LinearLayoutManager(this)
            viewDataBinding.rvCustom.adapter = customAdapter
            customAdapter.setNewInstance(customData)
        }
    }

    override fun onContactClick(item: ListingMoreDetailData) {
        // Dispatches on the row title compared with string resources, so a row whose title was
        // replaced by a custom label, or matches none of them, does nothing.
        when (item.title) {
            getString(R.string.primary_agent) -> {
                listing?.listingAgentR?.Id?.let { openContactDetail(it) }
            }

            getString(R.string.listing_more_detail_estate) -> {
                listing?.EstateManagementCompanyR?.CustomFieldsC?.let { openContactDetail(it) }
            }

            getString(R.string.listing_more_detail_agent1) -> {
                listing?.listingAgent1?.id?.let { openContactDetail(it) }
            }

            getString(R.string.listing_more_detail_agent2) -> {
                listing?.listingAgent2?.id?.let { openContactDetail(it) }
            }

            getString(R.string.listing_more_detail_primary_landlord) -> {
                // Landlord contacts come from the cached unit, not the listing, and open unless
                // read access is explicitly false; a null access record does not block them.
                if (unit?.landlordR?.RecordAccess?.HasReadAccess != false) {
                    unit?.landlordR?.id?.let { openContactDetail(it) }
                }
            }

            getString(R.string.listing_more_detail_secondary_landlord1) -> {
                if (unit?.landlord1R?.RecordAccess?.HasReadAccess != false) {
                    unit?.landlord1R?.id?.let { openContactDetail(it) }
                }
            }

            getString(R.string.listing_more_detail_secondary_landlord2) -> {
                if (unit?.landlord2R?.RecordAccess?.HasReadAccess != false) {
                    unit?.landlord2R?.id?.let { openContactDetail(it) }
                }
            }

            else -> {
            }
        }
    }

    /**
     * Passes the contact id under "id" to the contact detail route.
     */
    private fun openContactDetail(id: String) {
        val data = Bundle()
        data.putString("id", id)
        ARouterUtils.navigation("/contact/NewContactDetailsActivity", data)
    }


    override fun onVideoClick(item: ListingMoreDetailData, name: String) {
        // Only a row titled exactly "Videos" opens the preview. Each file whose typeC equals the
        // tapped name overwrites the "video" entry, so the last match is shown; with no match the
        // bundle carries no video.
        if (item.title == "Videos") {
            val data = Bundle()
            listing?.filesR?.forEach {
                if (it.typeC == name) {
                    data.putSerializable(
                        "video", ListingDetailVideo(
                            null,
                            null,
                            null,
                            it.typeC,
                            it.urlC
                        )
                    )
                }
            }
            // title is this class's own field: the first property's full name.
            data.putString(getString(R.string.lb_title), title)
            ARouterUtils.navigation("/listing/PreviewVideoActivity", data)
        }
    }

    // Shows "-" in place of a missing value.
    private fun String?.valueOrDash(): String = this ?: "-"

    companion object {
        const val SOLE_AGENCY = "Sole Agency"
        const val JOINT_SOLE_AGENCY = "Joint Sole Agency"
    }
}

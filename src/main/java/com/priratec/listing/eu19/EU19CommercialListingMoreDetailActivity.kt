/*
 * Shows the full detail screen of one commercial listing, filled from a single detail query and
 * split into three lists: listing fields, linked property, tower and unit, and configurable custom
 * fields. initBeforeViews reads the record id and builds the three adapters over the activity's
 * own mutable lists. initViews starts the query, and the observer set up in initData keeps the
 * first record of each kind and builds every section through showDetail. Custom select and
 * multi-select values are first stored as raw ids and later replaced with labels by the pick list
 * observers in initListeners. Taps on contact rows and video tags open other screens through
 * ARouter.
 */
package com.priratec.listing.eu19

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.CommercialFileBean
import com.priratec.common.bean.ImageInfoResp
import com.priratec.listing.R
import com.priratec.listing.adapter.ListingMoreDetailAdapter
import com.priratec.listing.bean.ControlData
import com.priratec.listing.bean.ListingDetailVideo
import com.priratec.listing.bean.ListingMoreDetailData
import com.priratec.listing.bean.PropertyDataR
import com.priratec.listing.bean.QueryListingDetailReq
import com.priratec.listing.bean.TowerDataR
import com.priratec.listing.bean.UnitDataR
import com.priratec.listing.databinding.ActivityCommercialListingMoreDetailBinding
import app.common.base.SessionState
import app.listing.model.EU19CommercialListingDataR
import app.listing.model.CommercialListingDetailResponse
import com.priratec.util.ARouterUtils
import com.priratec.util.DateFormatUtil
import com.priratec.util.DateUtil
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * ARouter registers the activity under this path, so callers reach it by path and pass the record
 * through the "recordId" extra read in initBeforeViews.
 */
@Route(path = "/listing/eu19/EU19CommercialListingMoreDetailActivity")
open class EU19CommercialListingMoreDetailActivity :
    BaseActivity<ActivityCommercialListingMoreDetailBinding>(),
    ListingMoreDetailAdapter.ItemClickListener, ListingMoreDetailAdapter.OnVideoClickListener {

    /**
     * Display text for Boolean listing fields that bindListingDetails shows; custom checkbox
     * fields use their own "Yes"/"No" instead.
     */
    companion object {
        const val YES_TEXT = "YES"
        const val NO_TEXT = "NO"
    }

    /**
     * Layout resource whose generated binding gives viewDataBinding the clDetailRoot, clCustom,
     * tvTypeDetail and the three RecyclerViews used below.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_commercial_listing_more_detail
    }

    /**
     * Koin supplies the view model; its LiveData carries the detail response, the custom pick list
     * results and the single-value labels that fill rows after binding.
     */
    private val viewModel by viewModel<EU19CommercialListingViewModel>()

    /**
     * Set from the property's full name when a response arrives (empty if there is no property)
     * and passed as the title of the video preview screen.
     */
    private var title: String = ""

    /**
     * Every row built by bindListingDetails, hidden ones included; the adapter only receives a
     * filtered copy, but that copy holds the same row objects, so later edits to a row still show.
     */
    private var listingDetails: MutableList<ListingMoreDetailData> = mutableListOf()

    /**
     * Rows for the linked unit, tower and property; bindTypeDetails fills it and hands this same
     * list to estateTypeDataAdapter.
     */
    private var estateTypeDetails: MutableList<ListingMoreDetailData> = mutableListOf()

    /**
     * First record of each array in the last response; a later response whose array is empty keeps
     * the earlier value. The contact and video handlers read listingDetail, and bindListingDetails
     * uses its listingTypeC to decide which rental-only rows to add.
     */
    var listingDetail: EU19CommercialListingDataR? = null
    var property: PropertyDataR? = null
    var tower: TowerDataR? = null
    var unit: UnitDataR? = null

    /**
     * One row per enabled custom field mapping, each with exactly one ControlData, so the first()
     * calls on its controls cannot fail. The pick list observers change these rows in place.
     */
    private var customDetails: MutableList<ListingMoreDetailData> = mutableListOf()

    /**
     * Created in initBeforeViews; the observers and bind methods use them, so they must be set
     * before any response or pick list result arrives, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listingDetailAdapter: ListingMoreDetailAdapter
    lateinit var estateTypeDataAdapter: ListingMoreDetailAdapter
    lateinit var customAdapter: ListingMoreDetailAdapter

    /**
     * Read from the launching intent and passed into the request as is, even when the extra is
     * missing and the value is null.
     */
    private var recordId: String? = null

    /**
     * Only the loading indicator is shown here; the listingDetail observer in initData hides it
     * once a response has been handled.
     */
    override fun initViews() {
        showLoading()
        viewModel.queryEU19CommercialListingDetail(QueryListingDetailReq(recordId))
    }

    override fun initData() {
        // Each emission runs the whole chain: keep the first records, set the title, build the
        // sections, then load pick lists and hide the loading indicator.
        viewModel.listingDetail.observe(this) {
            // When the response has no dataobj, showDetail is skipped, but the pick lists still
            // load and the loading indicator is still dismissed.
            val detailData = it.data?.dataobj
            // Only the first record of each kind is shown; an empty array keeps the previous value
            if (!detailData?.listingData.isNullOrEmpty()) {
                listingDetail = detailData?.listingData?.get(0)
            }
            if (!detailData?.propertyData.isNullOrEmpty()) {
                property = detailData?.propertyData?.get(0)
            }
            if (!detailData?.towerData.isNullOrEmpty()) {
                tower = detailData?.towerData?.get(0)
            }
            if (!detailData?.unitData.isNullOrEmpty()) {
                unit = detailData?.unitData?.get(0)
            }
            // Both the stored title and the toolbar text come from the property record, so a
            // response without property data leaves the previous property's name.
            title = property?.fullnameC ?: ""
            setTitleText(property?.fullnameC)
            detailData?.let { data ->
                showDetail(data)
            }
            // Runs after showDetail, so the observers that bindListingDetails sets on
            // existingUsage, sellStatusC, licencePeriod and conditionName are registered before
            // this call.
            viewModel.loadPickLists(this)
            dismissLoading()
        }
    }

    /**
     * Both observers turn the raw ids stored in custom rows into readable labels. A row is updated
     * only when "CommercialListing" plus its field key is one of the names bindCustomFields
     * collected for that kind of lookup.
     */
    override fun initListeners() {
        // Single-value lookup. The row's raw value is split on ";" and each part is compared with
        // the ids in the result; each match overwrites content, so with raw "a1;b2" where both ids
        // are found, the label of b2 is the one shown.
        viewModel.customerPickList.observe(this) { array ->
            if (array.isNotEmpty()) {
                pickListFields.forEach { picklistField ->
                    customDetails.forEach { data ->
                        if (picklistField == "CommercialListing" + data.contorl.first().key) {
                            // The raw string was copied into the control's content by
                            // bindCustomFields from value_TextArea__c; a null raw value skips the
                            // row.
                            data.contorl.first().content?.split(";")?.forEach { result ->
                                array.forEach {
                                    if (result == it.id) {
                                        it.valueC?.let { valueC ->
                                            data.content = valueC
                                        }
                                    }
                                }
                            }
                        }
                        // Called for every row the loop visits, matched or not, so each custom row
                        // redraws after the pass.
                        customAdapter.notifyDataSetChanged()
                    }

                }
            }
        }

        // Multi-value lookup: each id found in the result adds its label to the row's tags, so raw
        // "a1;b2" with both ids known gives two tags in the order of the raw string.
        viewModel.customerMulPickList.observe(this) { array ->
            if (array.isNotEmpty()) {
                // Uses multiPickListFields, which bindCustomFields fills only for rows whose
                // configured type is multi-select.
                multiPickListFields.forEach { picklistField ->
                    customDetails.forEach { data ->
                        if (picklistField == "CommercialListing" + data.contorl.first().key) {
                            data.contorl.first().content?.split(";")?.forEach { result ->
                                array.forEach {
                                    if (result == it.id) {
                                        it.valueC?.let { valueC ->
                                            data.tags.add(valueC)
                                        }
                                    }
                                }

                            }
                        }
                        customAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Prepares state before any view work: the record id and one adapter per list. Each adapter
     * wraps the list it displays and gets the activity, which implements both
     * ListingMoreDetailAdapter listener interfaces.
     */
    override fun initBeforeViews() {

        recordId = intent.getStringExtra("recordId")

        // Wraps listingDetails here, although bindListingDetails later replaces its data with a
        // filtered copy through setNewInstance.
        listingDetailAdapter =
            ListingMoreDetailAdapter(R.layout.adapter_listing_more_detail_item, listingDetails, this, this@EU19CommercialListingMoreDetailActivity)

        estateTypeDataAdapter = ListingMoreDetailAdapter(
            R.layout.adapter_listing_more_detail_item,
            estateTypeDetails,
            this,
            this@EU19CommercialListingMoreDetailActivity
        )

        // Wraps the same customDetails list that bindCustomFields fills and the pick list
        // observers edit.
        customAdapter = ListingMoreDetailAdapter(R.layout.adapter_listing_more_detail_item, customDetails, this, this@EU19CommercialListingMoreDetailActivity)
    }

    /**
     * The tapped row is identified only by its title, compared with localized strings, and each
     * branch opens the contact whose id sits on the matching related record in listingDetail. A
     * row whose title was replaced by a custom label in bindListingDetails matches no branch, so
     * tapping it does nothing; a missing related record or id also does nothing.
     */
    override fun onContactClick(item: ListingMoreDetailData) {
        when (item.title) {
            getString(R.string.listing_more_detail_agent1) -> {
                listingDetail?.listingAgent1?.Id?.let { openContactDetail(it) }
            }

            getString(R.string.listing_more_detail_careOf) -> {
                listingDetail?.careOfR?.Id?.let { openContactDetail(it) }
            }

            getString(R.string.listing_more_detail_hoardingBy) -> {
                listingDetail?.hoardingByR?.Id?.let { openContactDetail(it) }
            }

            getString(R.string.listing_more_detail_primary_landlord) -> {
                listingDetail?.landlordR?.id?.let { openContactDetail(it) }
            }

            getString(R.string.listing_more_detail_secondary_landlord1) -> {
                listingDetail?.landlord1R?.id?.let { openContactDetail(it) }
            }

            getString(R.string.listing_more_detail_secondary_landlord2) -> {
                listingDetail?.landlord2R?.id?.let { openContactDetail(it) }
            }

            getString(R.string.listing_more_detail_agent2) -> {
                listingDetail?.listingAgent2?.Id?.let { openContactDetail(it) }
            }

            getString(R.string.listing_more_detail_primary_agent) -> {
                listingDetail?.listingAgentR?.Id?.let { openContactDetail(it) }
            }
        }
    }

    /**
     * Acts only for a row titled exactly "Videos". name is compared with the typeC of every file
     * whose categoryC is "video", the same values bindListingDetails put into the videos row's
     * tags.
     */
    override fun onVideoClick(item: ListingMoreDetailData, name: String) {
        if (item.title == "Videos") {
            val bundle = Bundle()
            // Without a listing or files, the bundle carries only the title, but the preview
            // screen still opens.
            listingDetail?.filesR?.let { data ->
                val list = ArrayList<CommercialFileBean>()
                data.forEach {
                    if (it.categoryC == "video") {
                        list.add(it)
                    }
                }
                // Every file whose type equals name writes the same "video" key, so when several
                // match, the last one in the list is the one sent.
                for (i in list.indices) {
                    val type = list[i].typeC
                    if (type == name) bundle.putSerializable(
                        "video",
                        ListingDetailVideo(null, null, null, list[i].typeC, list[i].urlC)
                    )
                }
            }
            // The bundle key is itself a string resource, so the preview screen must read it with
            // that same resource.
            bundle.putString(getString(R.string.lb_title), title)
            ARouterUtils.navigation("/listing/PreviewVideoActivity", bundle)
        }
    }

    /**
     * Names of the form "CommercialListing<field>" for select and radio custom fields that have a
     * raw value. They are used both to query the pick lists and to match rows when results come
     * back, and they are never cleared, so a second response adds to them again.
     */
    private var pickListFields: MutableList<String> = mutableListOf()

    /**
     * Same naming and rules as pickListFields, but for multi-select custom fields, whose labels go
     * into tags instead of content.
     */
    private var multiPickListFields: MutableList<String> = mutableListOf()

    /**
     * Builds the custom section in three steps: one row per enabled field mapping, then values
     * copied from the listing's customFields by field name, then lookups for select-type raw
     * values. Everything depends on the first listing record; without it the section stays hidden
     * and the list is not attached.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun bindCustomFields(commercialListingDetailResponse: CommercialListingDetailResponse) {
        val commercialListingData = commercialListingDetailResponse.listingData.getOrNull(0)
        // The section starts hidden and only becomes visible when there is a listing record and at
        // least one enabled mapping.
        viewDataBinding.clCustom.visibility = View.GONE
        // enabled must be exactly true, so mappings with a null flag are dropped; a missing system
        // info or mapping gives null, which the emptiness check below treats like an empty list.
        val customFields = SessionState.systemInfo?.customFieldsMapping?.commercialListing?.filter {
            it.enabled == true
        }
        if (commercialListingData != null) {
            if (!customFields.isNullOrEmpty()) {
                viewDataBinding.clCustom.visibility = View.VISIBLE
                for (value in customFields) {
                    val data = ListingMoreDetailData()
                    data.title = value.label
                    data.customType = value.type
                    // The configured type picks the row kind: listingType 1 rows show text or
                    // tags, 2 shows files and 3 shows images, which start with an empty imgFile
                    // array. Matching ignores case, and unknown types fall back to a plain text
                    // row.
                    when (value.type?.lowercase()) {
                        "select",
                        "radio",
                        -> {
                            data.contorl.add(ControlData(key = value.field, enable = true))
                            data.listingType = 1
                            data.content = ""
                        }

                        "file" -> {
                            data.contorl.add(ControlData(key = value.field, enable = true))
                            data.listingType = 2
                            data.imgFile = emptyArray()
                        }

                        "image" -> {
                            data.contorl.add(ControlData(key = value.field, enable = true))
                            data.listingType = 3
                            data.imgFile = emptyArray()
                        }

                        "inter-price" -> {
                            // An inter-price row keeps its own field as key, the price field as
                            // key2 and the currency field as key3. key3 is set only when a price
                            // field exists, so a mapping with a currency but no price collects
                            // only its main value.
                            val controlData = ControlData(key = value.field, enable = true)
                            value.cpnConfig?.ioConfig?.let { ioConfig ->
                                ioConfig.fieldPrice?.let {
                                    controlData.key2 = it
                                    ioConfig.fieldCurrency?.let { currency ->
                                        controlData.key3 = currency
                                    }
                                }
                            }
                            data.contorl.add(controlData)
                            data.listingType = 1
                            data.content = ""
                        }

                        "multi-select" -> {
                            data.contorl.add(ControlData(key = value.field, enable = true))
                            data.listingType = 1
                            data.tags = mutableListOf()
                        }

                        else -> {
                            data.contorl.add(ControlData(key = value.field, enable = true))
                            data.listingType = 1
                            data.content = ""
                        }
                    }
                    // Rows are added in mapping order, and that is the order on screen.
                    customDetails.add(data)
                }
            }

            // Each stored value is checked against every row, so every row whose key or key2/key3
            // names that field is updated, not just the first.
            if (commercialListingData.customFields.isNotEmpty()) {
                commercialListingData.customFields.forEach { custom ->
                    customDetails.forEach { data ->
                        if (custom.field__c == data.contorl.first().key) {
                            // The raw textarea string is kept on the control whatever the value
                            // type, because the pick list observers later split that raw string.
                            data.contorl.first().content = custom.value_TextArea__c
                            // Formatting follows the value's own type__c, ignoring case; an
                            // unknown type leaves content as it was built (an empty string for
                            // most rows).
                            when (custom.type__c?.lowercase()) {
                                "text" -> {
                                    data.content = custom.value_Text__c.orDash()
                                }

                                "number" -> {
                                    data.content = custom.value_Number__c.orDash()
                                }

                                "date" -> {
                                    data.content = custom.value_Date__c.orDash()
                                }

                                "datetime" -> {
                                    // Only an empty string takes the first branch, where orDash
                                    // keeps it empty because it is not null; a null value, like
                                    // any non-empty one, goes to DateUtil.stampToDate with the
                                    // year-to-second format.
                                    if (custom.value_DateTime__c?.isEmpty() == true) {
                                        data.content = custom.value_DateTime__c?.orDash()
                                    } else {
                                        data.content =
                                            DateUtil.stampToDate(custom.value_DateTime__c, DateUtil.dateFormatYMDHMS)
                                    }
                                }

                                "checkbox" -> {
                                    // A null checkbox value shows "No", the same as false.
                                    data.content = if (custom.value_Checkbox__c == true) "Yes" else "No"
                                }

                                "textarea" -> {
                                    // Textarea values are handled by the row's configured type,
                                    // not the value type: select, radio and multi-select only
                                    // record the field name for a lookup and leave content or tags
                                    // empty until the observers fill them; file and image parse
                                    // the text as JSON; anything else shows the raw text.
                                    when (data.customType?.lowercase()) {
                                        "select",
                                        "radio",
                                        -> {
                                            if (custom.value_TextArea__c != null) {
                                                custom.field__c?.let {
                                                    pickListFields.add("CommercialListing$it")
                                                }
                                            }
                                        }

                                        "multi-select" -> {
                                            if (custom.value_TextArea__c != null) {
                                                custom.field__c?.let {
                                                    multiPickListFields.add("CommercialListing$it")
                                                }
                                            }
                                        }

                                        "file",
                                        "image",
                                        -> {
                                            custom.value_TextArea__c?.let {
                                                // The text must be a JSON array of ImageInfoResp
                                                // objects; malformed JSON makes Gson throw, and
                                                // nothing here catches it.
                                                val array = Gson().fromJson(
                                                    it,
                                                    Array<ImageInfoResp>::class.java,
                                                )
                                                // An empty or null parse result keeps the empty
                                                // array the row was built with.
                                                if (!array.isNullOrEmpty()) {
                                                    data.imgFile = array
                                                }
                                            }
                                        }

                                        else -> {
                                            data.content = custom.value_TextArea__c.orDash()
                                        }
                                    }
                                }
                            }
                            customAdapter.notifyDataSetChanged()
                        }
                        // Runs even when the first check matched; for an inter-price row, the
                        // price and currency values are added to content with a leading space.
                        // Example: content "" followed by a text price "1200" and a text currency
                        // "EUR" gives " 1200 EUR". The order follows the listing's customFields.
                        if (custom.field__c == data.contorl.first().key2 || custom.field__c == data.contorl.first().key3) {
                            if (data.customType?.lowercase() == "inter-price") {
                                when (custom.type__c?.lowercase()) {
                                    "text" -> {
                                        // toString on a null value gives the word "null", which
                                        // this check also turns into "-".
                                        var orDash = custom.value_Text__c.toString()
                                        if (orDash.isEmpty() || orDash == "null") {
                                            orDash = "-"
                                        }
                                        data.content = data.content + " " + orDash
                                    }

                                    "number" -> {
                                        var orDash = custom.value_Number__c.toString()
                                        if (orDash.isEmpty() || orDash == "null") {
                                            orDash = "-"
                                        }
                                        data.content = data.content + " " + orDash
                                    }
                                }
                                customAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
                // Lookups start only after every stored value has been read, so the name lists are
                // complete; the results come back through the observers set up in initListeners.
                if (pickListFields.isNotEmpty()) {
                    viewModel.queryCustomerPickListFromDB(this, pickListFields.toTypedArray())
                }
                if (multiPickListFields.isNotEmpty()) {
                    viewModel.queryCustomerMulPickListFromDB(this, multiPickListFields.toTypedArray())
                }
            }
            // Runs whenever a listing record exists, even with no enabled mappings, in which case
            // an empty list is attached inside the hidden section.
            viewDataBinding.rvCustom.layoutManager = LinearLayoutManager(this)
            viewDataBinding.rvCustom.adapter = customAdapter
            customAdapter.setNewInstance(customDetails)
        }
    }

    /**
     * The header of the linked-records section follows the estate type: five types show the
     * property heading and two show the unit heading. Any other type, or no listing record, leaves
     * whatever text the view already had.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun bindTypeDetails(commercialListingDetailResponse: CommercialListingDetailResponse) {
        val commercialListingData = commercialListingDetailResponse.listingData.getOrNull(0)
        if (commercialListingData != null) {
            when (commercialListingData.estateTypeC) {
                "Industrial Properties",
                "Mixed - Use Property",
                "Land",
                "Multifamily - Housing",
                "Hospitality",
                -> viewDataBinding.tvTypeDetail.text = getString(R.string.listing_more_detail_property_detail)

                "Office Building",
                "Retail Spaces",
                -> viewDataBinding.tvTypeDetail.text = getString(R.string.listing_more_detail_unit_detail)
            }
        }
        // The rows depend on the heading text: the unit heading adds linked unit and linked tower
        // rows first, and the linked property row is always added last. For "Retail Spaces" that
        // gives unit, tower, property; for "Land" only property.
        if (viewDataBinding.tvTypeDetail.text == getString(R.string.listing_more_detail_unit_detail)) {
            val data3 = ListingMoreDetailData()
            data3.title = getString(R.string.listing_more_detail_linked_unit)
            data3.id = 2
            data3.contorl.add(ControlData(enable = true))
            // Linked names come from listingDetail, not from the response argument; showDetail
            // runs after listingDetail is set from the same response when that response has a
            // listing. A missing name leaves the row's content at its default.
            listingDetail?.selectUnitR?.name?.let {
                data3.content = it
            }
            estateTypeDetails.add(data3)

            val data4 = ListingMoreDetailData()
            data4.title = getString(R.string.listing_more_detail_linked_tower)
            data4.id = 2
            data4.contorl.add(ControlData(enable = true))
            listingDetail?.selectTowerR?.name?.let {
                data4.content = it
            }
            estateTypeDetails.add(data4)
        }

        val data5 = ListingMoreDetailData()
        data5.title = getString(R.string.listing_more_detail_linked_property)
        data5.id = 2
        data5.contorl.add(ControlData(enable = true))

        listingDetail?.selectPropertyR?.name?.let {
            data5.content = it
        }
        estateTypeDetails.add(data5)

        viewDataBinding.rvTypeDetail.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvTypeDetail.adapter = estateTypeDataAdapter
        // The same estateTypeDetails list is handed over, so rows from an earlier call stay in it.
        estateTypeDataAdapter.setNewInstance(estateTypeDetails)

        estateTypeDataAdapter.notifyDataSetChanged()
    }

    /**
     * Builds the main field list in screen order. Rows marked Rental by listingDetail.listingTypeC
     * are added only for rental listings, while values come from the first listing record of the
     * response. Four rows get their text later from view model LiveData. Last, the system field
     * settings hide or rename rows by their key, and only enabled rows reach the adapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun bindListingDetails(commercialListingDetailResponse: CommercialListingDetailResponse) {
        val commercialListingData = commercialListingDetailResponse.listingData.getOrNull(0)

        val data = ListingMoreDetailData()
        data.title = "Listing Custom Name"
        data.contorl.add(ControlData(key = "Listing_Name__c"))
        // A null response value leaves content at the row default; this "only when not null"
        // pattern is used by most rows below.
        commercialListingData?.listingNameC?.let { data.content = it }
        data.id = 0
        listingDetails.add(data)

        val data1 = ListingMoreDetailData()
        data1.title = getString(R.string.listing_status)
        data1.contorl.add(ControlData(key = "Listing_Status__c"))
        commercialListingData?.listingStatusC?.let { data1.content = it }
        data1.id = 0
        listingDetails.add(data1)

        // For rentals the availability row is added, the exact-date row only when availability
        // equals "Exact Date", and then the payment frequency, which shows "-" when empty.
        if (listingDetail?.listingTypeC == "Rental") {
            val data50 = ListingMoreDetailData()
            data50.title = getString(R.string.listing_more_detail_availability)
            data50.id = 2
            data50.contorl.add(ControlData(key = "Availability__c"))
            data50.content = commercialListingData?.availabilityC
            listingDetails.add(data50)

            if (commercialListingData?.availabilityC == "Exact Date") {
                val data51 = ListingMoreDetailData()
                data51.title = getString(R.string.listing_more_detail_availability_Date)
                data51.id = 3
                data51.contorl.add(ControlData(key = "Availability_Date__c"))
                data51.content = commercialListingData?.availabilityDateC
                listingDetails.add(data51)
            }


            val data11 = ListingMoreDetailData()
            data11.id = 4
            data11.contorl.add(ControlData(key = "Payment_Method__c"))
            data11.title = "Payment Frequency"
            data11.content = commercialListingData?.paymentMethodC ?: "-"
            listingDetails.add(data11)
        }

        val data12 = ListingMoreDetailData()
        data12.title = getString(R.string.listing_more_detail_primary_agent)
        data12.id = 5
        data12.contorl.add(ControlData(key = "Listing_Agent__r"))
        commercialListingData?.listingAgentR?.Name?.let { data12.content = it }
        listingDetails.add(data12)

        val data14 = ListingMoreDetailData()
        data14.title = getString(R.string.listing_more_detail_primary_landlord)
        data14.id = 14
        data14.contorl.add(ControlData(key = "Landlord__r"))
        commercialListingData?.landlordR?.name?.let { data14.content = it }
        listingDetails.add(data14)


        val data25 = ListingMoreDetailData()
        data25.id = 18
        data25.contorl.add(ControlData(key = "Hearsay__c"))
        data25.title = getString(R.string.listing_more_detail_hearSay)
        commercialListingData?.hearsayC?.let {
            // Boolean fields show YES/NO only when the value is not null; null leaves content
            // unset.
            data25.content = if (it) YES_TEXT else NO_TEXT
        }
        listingDetails.add(data25)

        val data34 = ListingMoreDetailData()
        data34.id = 32
        data34.contorl.add(ControlData(key = "ExistingUsage__c"))
        data34.title = getString(R.string.listing_more_detail_existingUsage)
        // The content is empty until existingUsage delivers a non-null value. The observer edits
        // this row object and refreshes the whole list, which works because the filtered adapter
        // list holds the same object.
        viewModel.existingUsage.observe(this) {
            if (it != null) {
                data34.content = it.valueC
                listingDetailAdapter.notifyDataSetChanged()
            }
        }
        listingDetails.add(data34)

        if (listingDetail?.listingTypeC == "Rental") {
            val data10 = ListingMoreDetailData()
            data10.id = 42
            data10.contorl.add(ControlData(key = "Number_Of_Cheques__c"))
            data10.title = "Number of Cheques"
            commercialListingData?.numberOfChequesC?.let { data10.content = it }
            listingDetails.add(data10)
        }

        val data101 = ListingMoreDetailData()
        data101.title = "On Market Date"
        data101.contorl.add(ControlData(key = "Date_Available__c"))
        commercialListingData?.dateAvailableC?.let { data101.content = it }
        data101.id = 45
        listingDetails.add(data101)

        val data40 = ListingMoreDetailData()
        data40.contorl.add(ControlData(key = "Furnishing_Type__c"))
        data40.id = 51
        data40.title = getString(R.string.listing_more_detail_furnishing_type)
        data40.content = commercialListingData?.furnishingTypeC
        listingDetails.add(data40)

        val data11 = ListingMoreDetailData()
        data11.title = "Payment Terms"
        data11.contorl.add(ControlData(key = "Accept_Payment_Method__c"))
        // The stored value is split on ";", so "Cash;Cheque" becomes two tags, "Cash" and
        // "Cheque".
        commercialListingData?.acceptPaymentMethodC?.let { data11.tags = it.split(";").toMutableList() }
        data11.id = 52
        listingDetails.add(data11)

        val data111 = ListingMoreDetailData()
        data111.title = "Down Payment Amount"
        data111.contorl.add(ControlData(key = "Down_Payment_Amount__c"))
        commercialListingData?.downPaymentAmountC?.let { data111.content = it }
        data111.id = 53
        listingDetails.add(data111)

        val data112 = ListingMoreDetailData()
        data112.title = "Inventory"
        data112.contorl.add(ControlData(key = "Inventory__c"))
        commercialListingData?.inventoryC?.let { data112.content = it }
        data112.id = 53
        listingDetails.add(data112)

        if (listingDetail?.listingTypeC == "Rental") {
            val data60 = ListingMoreDetailData()
            data60.id = 63
            data60.contorl.add(ControlData(key = "Turnover_Rent__c"))
            data60.title = getString(R.string.listing_more_detail_turnoverRent)
            commercialListingData?.turnoverRentC?.let {
                // Amounts here and below go through TextUtil.toRoomFormat before they are shown.
                data60.content = TextUtil.toRoomFormat(it)
            }
            listingDetails.add(data60)

            val data6 = ListingMoreDetailData()
            data6.id = 64
            data6.contorl.add(ControlData(key = "Include_Base_Rent__c"))
            data6.title = getString(R.string.listing_more_detail_includeBaseRent)
            commercialListingData?.includeBaseRentC?.let { data6.content = if (it) YES_TEXT else NO_TEXT }
            listingDetails.add(data6)
        }

        if (listingDetail?.listingTypeC == "Rental") {
            val data70 = ListingMoreDetailData()
            data70.id = 70
            data70.contorl.add(ControlData(key = "Deposit__c"))
            data70.title = getString(R.string.listing_more_detail_deposit)
            commercialListingData?.depositC?.let {
                data70.content = TextUtil.toRoomFormat(it)
            }
            listingDetails.add(data70)

            val data7 = ListingMoreDetailData()
            data7.id = 71
            data7.contorl.add(ControlData(key = "Terms__c"))
            data7.title = getString(R.string.listing_more_detail_terms)
            commercialListingData?.termsC?.let {
                data7.content = it
            }
            listingDetails.add(data7)
        }
        if (listingDetail?.listingTypeC == "Rental") {
            val data900 = ListingMoreDetailData()
            data900.id = 72
            data900.contorl.add(ControlData(key = "Licence_Period__c"))
            data900.title = getString(R.string.listing_more_detail_licencePeriod)
            // The formatted period is followed directly by the word "Months".
            commercialListingData?.licencePeriodC?.let { data900.content = TextUtil.toRoomFormat(it) + "Months" }
            listingDetails.add(data900)

            val data902 = ListingMoreDetailData()
            data902.id = 73
            data902.contorl.add(ControlData(key = "Keyno__c"))
            data902.title = getString(R.string.listing_more_detail_keyno)
            commercialListingData?.keynoC?.let { data902.content = it }
            listingDetails.add(data902)

            val data901 = ListingMoreDetailData()
            data901.id = 74
            data901.contorl.add(ControlData(key = "Lease_Start__c"))
            data901.title = getString(R.string.listing_more_detail_licenceStart)
            // Lease start and expiry dates are reformatted with DateFormatUtil.getFormatedDate; a
            // null date leaves the row empty.
            commercialListingData?.leaseStartC?.let { data901.content = DateFormatUtil.getFormatedDate(it) }
            listingDetails.add(data901)

            val data903 = ListingMoreDetailData()
            data903.id = 75
            data903.contorl.add(ControlData(key = ""))
            data903.title = getString(R.string.listing_more_detail_licenceExpiry)
            commercialListingData?.leaseExpiryC?.let { data903.content = DateFormatUtil.getFormatedDate(it) }
            listingDetails.add(data903)
        }

        val data19 = ListingMoreDetailData()
        data19.id = 76
        data19.contorl.add(ControlData(key = "Management_by_Tenant__c"))
        data19.title = "Management by Tenant"
        commercialListingData?.managementByTenantC?.let {
            data19.content = if (it) YES_TEXT else NO_TEXT
        }
        listingDetails.add(data19)

        val data22 = ListingMoreDetailData()
        data22.id = 40
        data22.contorl.add(ControlData(key = "Management_Area_Type__c"))
        data22.title = "Unit Area Type"
        commercialListingData?.managementAreaTypeC?.let {
            // Single-letter codes map to area names; any other code leaves content unset.
            when (it) {
                "G" -> data22.content = "Gross"
                "L" -> data22.content = "Lettable"
                "N" -> data22.content = "NET"
            }
        }
        listingDetails.add(data22)

        val data81 = ListingMoreDetailData()
        data81.id = 80
        data81.contorl.add(ControlData(key = "Management_Type__c"))
        data81.title = getString(R.string.listing_more_detail_managementType)
        commercialListingData?.managementTypeC?.let { data81.content = it }
        listingDetails.add(data81)

        val data821 = ListingMoreDetailData()
        data821.id = 82
        data821.contorl.add(ControlData(key = "Total_Management_Fee__c"))
        data821.title = getString(R.string.listing_more_detail_totalManagementFee)
        commercialListingData?.totalManagementFeeC?.let { data821.content = TextUtil.toRoomFormat(it) }
        listingDetails.add(data821)

        val data18 = ListingMoreDetailData()
        data18.id = 83
        data18.contorl.add(ControlData(key = "Is_Rates_By_Tenant__c"))
        data18.title = getString(R.string.listing_more_detail_isRatesByTenant)
        commercialListingData?.isRatesByTenantC?.let { data18.content = if (it) YES_TEXT else NO_TEXT }
        listingDetails.add(data18)

        val data20 = ListingMoreDetailData()
        data20.id = 84
        data20.contorl.add(ControlData(key = "Is_Government_Rent_Tenant__c"))
        data20.title = getString(R.string.listing_more_detail_isGovRentTenant)
        commercialListingData?.isGovernmentRentTenantC?.let { data20.content = if (it) YES_TEXT else NO_TEXT }
        listingDetails.add(data20)

        val data91 = ListingMoreDetailData()
        data91.id = 85
        data91.contorl.add(ControlData(key = "Government_Rent_Months__c"))
        data91.title = "Government Rent (Months)"
        commercialListingData?.governmentRentMonthsC?.let { data91.content = it }
        listingDetails.add(data91)

        val data10000 = ListingMoreDetailData()
        data10000.id = 86
        data10000.contorl.add(ControlData(key = "RentFree__c"))
        data10000.title = "Rent Free Period"
        commercialListingData?.rentFreeC?.let { data10000.content = TextUtil.toRoomFormat(it) }
        listingDetails.add(data10000)


        val data13 = ListingMoreDetailData()
        data13.id = 90
        data13.contorl.add(ControlData(key = "PremiumAmount__c"))
        data13.title = "Premium Amount"
        // The formatted amount is followed directly by the listing's currency code; the same is
        // done for the rates amount below.
        commercialListingData?.premiumAmountC?.let { data13.content = TextUtil.toRoomFormat(it) + (commercialListingData.currencyIsoCode) }
        listingDetails.add(data13)

        val data15 = ListingMoreDetailData()
        data15.id = 91
        data15.contorl.add(ControlData(key = "RatesAmount__c"))
        data15.title = "Rates Amount"
        commercialListingData?.ratesAmountC?.let { data15.content = TextUtil.toRoomFormat(it) + (commercialListingData.currencyIsoCode) }
        listingDetails.add(data15)

        val data16 = ListingMoreDetailData()
        data16.id = 92
        data16.contorl.add(ControlData(key = "SellStatus__c"))
        data16.title = "Sell Status"
        // Filled later from sellStatusC in the same way as the existing usage row.
        viewModel.sellStatusC.observe(this) {
            if (it != null) {
                data16.content = it.valueC
                listingDetailAdapter.notifyDataSetChanged()
            }
        }
        listingDetails.add(data16)

        if (listingDetail?.listingTypeC == "Rental") {
            val data17 = ListingMoreDetailData()
            data17.id = 93
            data17.contorl.add(ControlData(key = "Division__c"))
            data17.title = getString(R.string.listing_more_detail_division)
            commercialListingData?.divisionC?.let {
                data17.content = if (it) YES_TEXT else NO_TEXT
            }
            listingDetails.add(data17)

            val data9 = ListingMoreDetailData()
            data9.id = 94
            data9.contorl.add(ControlData(key = "Division_From__c"))
            data9.title = getString(R.string.listing_more_detail_divisionForm)
            commercialListingData?.divisionFromC?.let { data9.content = TextUtil.toRoomFormat(it) }
            listingDetails.add(data9)

        }

        val data81111 = ListingMoreDetailData()
        data81111.id = 95
        data81111.contorl.add(ControlData(key = "EffDiv__c"))
        data81111.title = getString(R.string.listing_more_detail_effDIV) + " %"
        // The number is followed by " %", and the title also ends with " %".
        commercialListingData?.effDivC?.let { data81111.content = "$it %" }
        listingDetails.add(data81111)

        if (listingDetail?.listingTypeC == "Rental") {
            val data18555 = ListingMoreDetailData()
            data18555.id = 96
            data18555.contorl.add(ControlData(key = "Licence__c"))
            data18555.title = getString(R.string.listing_more_detail_licence)
            commercialListingData?.licenceC?.let { data18555.content = if (it) YES_TEXT else NO_TEXT }
            listingDetails.add(data18555)

            val data18566 = ListingMoreDetailData()
            data18566.id = 100
            data18566.contorl.add(ControlData(key = "Licence_Period_By__c"))
            data18566.title = getString(R.string.listing_more_detail_licencePeriodBy)
            // Registered only for rental listings, so licencePeriod updates are not observed for
            // other listing types.
            viewModel.licencePeriod.observe(this) {
                if (it != null) {
                    data18566.content = it.valueC
                    listingDetailAdapter.notifyDataSetChanged()
                }
            }
            listingDetails.add(data18566)

        }

        val data31 = ListingMoreDetailData()
        data31.id = 106
        data31.contorl.add(ControlData(key = "Have_Keys__c"))
        data31.title = getString(R.string.listing_more_detail_have_keys)
        commercialListingData?.have_KeysC?.let {
            data31.content = if (it) YES_TEXT else NO_TEXT
        }
        listingDetails.add(data31)

        if (listingDetail?.listingTypeC == "Rental") {
            val data30 = ListingMoreDetailData()
            data30.id = 110
            data30.contorl.add(ControlData(key = "TA_Occupied__c"))
            data30.title = getString(R.string.listing_more_detail_TAOccupied)
            commercialListingData?.tAOccupiedC?.let { data30.content = if (it) YES_TEXT else NO_TEXT }
            listingDetails.add(data30)
        }
        val data321 = ListingMoreDetailData()
        data321.id = 111
        data321.contorl.add(ControlData(key = "Ownership__c"))
        data321.title = getString(R.string.listing_more_detail_ownership)
        commercialListingData?.ownership?.let { data321.content = it }

        listingDetails.add(data321)

        val data271 = ListingMoreDetailData()
        data271.contorl.add(ControlData(key = "Condition__c"))
        data271.title = getString(R.string.listing_more_detail_condition)
        data271.id = 112
        // Filled later from conditionName in the same way as the existing usage row.
        viewModel.conditionName.observe(this) {
            if (it != null) {
                data271.content = it.valueC
                listingDetailAdapter.notifyDataSetChanged()
            }
        }
        listingDetails.add(data271)

        val data24 = ListingMoreDetailData()
        data24.id = 116
        data24.contorl.add(ControlData(key = "Commission_Notes__c"))
        data24.title = getString(R.string.listing_more_detail_commission_notes)
        commercialListingData?.commissionNoteC?.let { data24.content = it }
        listingDetails.add(data24)

        val data42 = ListingMoreDetailData()
        data42.title = getString(R.string.listing_more_detail_videos)
        data42.id = 117
        data42.contorl.add(ControlData(key = "Videos__c"))
        // Each file with categoryC "video" adds its typeC as a tag, so two videos of different
        // types give two tags; onVideoClick later looks for the file by that type.
        commercialListingData?.filesR?.let { data2 ->
            val list = ArrayList<CommercialFileBean>()
            data2.forEach {
                if (it.categoryC == "video") {
                    list.add(it)
                }
            }
            if (list.isNotEmpty()) {
                for (i in list.indices) {
                    list[i].typeC?.let {
                        data42.tags.add(it)
                    }
                }
                listingDetailAdapter.notifyDataSetChanged()
            }

        }
        listingDetails.add(data42)

        // Apply the field settings from the system info: visibility and custom labels
        listingDetails.forEach { item ->
            SessionState.systemInfo?.commercialListingField?.forEach {
                // Only the first control of each row is checked. A setting with enabled false
                // hides the row, a missing flag or setting counts as enabled, and a non-empty
                // custom label replaces the title. A row with no matching setting keeps the enable
                // value its ControlData was built with.
                if (it.fieldC == item.contorl.first().key) {
                    item.contorl.first().enable = it.settingC?.enabled != false
                    if (!StringUtil.isEmpty(it.settingC?.customLabel)) {
                        item.title = it.settingC?.customLabel
                    }
                }
            }
        }

        viewDataBinding.rvListingDetail.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvListingDetail.adapter = listingDetailAdapter
        // The adapter gets a new list of only the enabled rows; listingDetails still holds every
        // row, so the observers above can edit rows that are not shown.
        listingDetailAdapter.setNewInstance(listingDetails.filter { it.contorl.first().enable }.toMutableList())
    }

    /**
     * The listing rows are built before the linked-record rows; the two methods fill separate
     * lists.
     */
    private fun bindAllDetails(commercialListingDetailResponse: CommercialListingDetailResponse) {
        bindListingDetails(commercialListingDetailResponse)
        bindTypeDetails(commercialListingDetailResponse)
    }

    /**
     * Shows the detail root first, then builds the listing, linked-record and custom sections;
     * each call appends to the row lists.
     */
    private fun showDetail(commercialListingDetailResponse: CommercialListingDetailResponse) {
        viewDataBinding.clDetailRoot.visibility = View.VISIBLE
        bindAllDetails(commercialListingDetailResponse)
        bindCustomFields(commercialListingDetailResponse)
    }

    /**
     * The contact screen is opened by route path with the contact id under the "id" key.
     */
    private fun openContactDetail(id: String) {
        val bundle = Bundle()
        bundle.putString("id", id)
        ARouterUtils.navigation("/contact/NewContactDetailsActivity", bundle)
    }

    /**
     * Only null becomes "-"; an empty string stays empty.
     */
    private fun String?.orDash(): String = this ?: "-"
}

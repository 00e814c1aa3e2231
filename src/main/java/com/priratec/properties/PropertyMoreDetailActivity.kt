/*
 * Shows the extra details of a property record whose kind comes from the "property_type" intent
 * extra: Community and Multi-Unit records load a property detail, House, Unit and Single Dwelling
 * load a unit detail, and Tower loads a tower detail. initBeforeViews starts the fetch, and the
 * observers registered in initData receive the result and build a list of MoreDetailData rows for
 * that kind. They then apply that kind's field settings from SessionState.systemInfo (enabled
 * flag, custom label, hiding the description and facilities blocks) and give the enabled rows to a
 * PropertyMoreDetailAdapter on rvBaseInfo. Stored codes become display text through view model
 * pick-list lookups, whose LiveData observers change the rows in place and refresh the adapter.
 * Custom fields go through initMoreDetailData into rvCustomFields, facilities are shown after the
 * field settings have run, and onItemClick opens linked records by the tapped row's title.
 */
package com.priratec.properties

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.base.SessionState
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.MoreDetailData
import com.priratec.common.bean.PropertyDetailRsp
import com.priratec.common.bean.PropertyUnitDetailRsp
import com.priratec.common.business.property.adapter.FacilitiesAdapter
import com.priratec.common.db.entities.PickListData
import com.priratec.properties.adapter.PropertyMoreDetailAdapter
import com.priratec.properties.bean.response.TowerDetailRsp
import com.priratec.properties.databinding.ActivityPropertyMoreDetailBinding
import com.priratec.properties.model.PropertyDetailViewModel
import com.priratec.util.StringUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.google.gson.Gson
import com.priratec.common.bean.ControlData
import com.priratec.common.bean.CustomerFieldsC
import com.priratec.common.bean.ImageInfoResp
import com.priratec.net.bean.sys.CPNConfig
import com.priratec.net.bean.sys.CustomLabel
import com.priratec.net.bean.sys.IOConfig
import com.priratec.util.DateUtil
import java.util.Locale
import androidx.lifecycle.ViewModelProvider
import com.google.gson.reflect.TypeToken
import com.priratec.common.bean.ItemCarParkBean
import com.priratec.util.DateFormatUtil
import com.priratec.util.TextUtil
import java.math.BigDecimal
import androidx.lifecycle.Observer
import com.priratec.net.bean.sys.SystemInfoResp
import android.annotation.SuppressLint
import android.os.Bundle
import com.priratec.util.ARouterUtils
import java.lang.ref.WeakReference
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.properties.bean.request.PropertyDetailRequest

/**
 * Shows the further details of a property unit as a list of rows, filled from the unit data
 * and from live picklist lookups.
 */
@Route(path = "/properties/PropertyMoreDetailActivity")
class PropertyMoreDetailActivity : BaseActivity<ActivityPropertyMoreDetailBinding>(), PropertyMoreDetailAdapter.ItemClickListener,
    PropertyMoreDetailAdapter.ItemChangeListener {
    /**
     * Koin-provided view model. Every fetch is started on it, and every list is refreshed from its
     * LiveData.
     */
    private val viewModel: PropertyDetailViewModel by viewModel()
    /**
     * Only assigned through setFacilitiesAdapter. As a lateinit, reading it through
     * getFacilitiesAdapter before that throws UninitializedPropertyAccessException.
     */
    private lateinit var facilitiesAdapter: FacilitiesAdapter
    private var propertyId: String? = null
    /**
     * Read from the "property_type" extra in initBeforeViews. Its exact string value picks the
     * fetch, the row builder in initData, the field-setting list and the navigation targets in
     * onItemClick, so a value other than the compared ones loads nothing.
     */
    private var propertyType: String? = null //Multi-Unit
    /**
     * From the "property_tab_position" extra, 0 when absent. It is only passed on when a tower's
     * linked property is opened from onItemClick.
     */
    private var tabPosition: Int = 0
    /**
     * Unit detail the base information rows are built from
     */
    private var propertyUnitDetail: PropertyUnitDetailRsp? = null
    /**
     * Set from the first element of the tower response. setupBaseInfoList, bindOwnerAndCreatedBy,
     * loadFeatures, loadPickLists and the Tower branch of onItemClick all read it.
     */
    private var towerDetail: TowerDetailRsp? = null
    /**
     * Property detail
     */
    private var propertyDetail = PropertyDetailRsp()
    private val fieldNames = mutableListOf<String>()
    /**
     * Collects the entries of a successful property response, unphased entries first and phased
     * ones after; initData shows the one at position.
     */
    private var propertyDetails = mutableListOf<PropertyDetailRsp>()
    /**
     * These are the rows shown by customFieldsAdapter. The pick-list observers change their
     * content and tags in place and then refresh the adapter.
     */
    private var moreDetailList = mutableListOf<MoreDetailData>()
    /**
     * The list given to customFieldsAdapter by setNewInstance. initMoreDetailData appends every
     * enabled custom row to it in label order.
     */
    private var displayList = mutableListOf<MoreDetailData>()
    /**
     * Adapter for rvCustomFields, with the activity passed as both the click and the change
     * listener. FacilitiesObserver and both customer pick-list observers refresh it after changing
     * rows.
     */
    private var customFieldsAdapter =
        PropertyMoreDetailAdapter(
            this,
            this
        )
    /**
     * Raw values of select, radio and other textarea custom fields, sent as ids to
     * queryCustomerPickListFromDB. FacilitiesObserver also adds the facility names it finds in the
     * pick list.
     */
    private val facilityNames = mutableListOf<String>()
    /**
     * Raw values of multi-select custom fields. They are sent to queryCustomerMulPickListFromDB
     * and used as match keys by the multi-select pick-list observer. FacilitiesObserver appends
     * facility names here too and joins this whole list into the advanced-feature row.
     */
    private val fieldValues = mutableListOf<String>()
    /**
     * Community and Multi-Unit rows, filled by buildBaseInfo before its enabled rows are copied
     * into baseInfoAdapter.
     */
    private var baseInfoList = mutableListOf<MoreDetailData>()
    private var baseInfoAdapter =
        PropertyMoreDetailAdapter(
            this,
            this
        )
    /**
     * Single Dwelling rows built by buildDetailItems. Its pick-list observers write into these row
     * objects and then refresh moreDetailAdapter.
     */
    private var detailItems = mutableListOf<MoreDetailData>()
    private var moreDetailAdapter =
        PropertyMoreDetailAdapter(
            this,
            this
        )
    /**
     * Rows of the base information list
     */
    private var moreDetails = mutableListOf<MoreDetailData>()
    /**
     * More Detail adapter
     */
    private var adapter: PropertyMoreDetailAdapter = PropertyMoreDetailAdapter(this, this)
    /**
     * Unit rows from buildDetailItems2, plus an amenities row appended by the facilities observer
     * set up in initView.
     */
    private var facilityList = mutableListOf<MoreDetailData>()
    /**
     * Created in initView with only the click listener, so initView has to run before
     * buildDetailItems2 or the facilities observer touch it.
     */
    private lateinit var facilityAdapter: PropertyMoreDetailAdapter
    /**
     * Tower rows built by setupBaseInfoList and shown through featureAdapter.
     */
    private var featureList = mutableListOf<MoreDetailData>()
    private var featureAdapter =
        PropertyMoreDetailAdapter(
            this,
            this
        )
    /**
     * Store boolean value to showing the layout status
     */
    private var facilitiesEnabled = true
    /**
     * The "id" extra, wrapped in a PropertyDetailRequest for whichever fetch initBeforeViews
     * starts.
     */
    private var id: String? = null
    private var clickLoc = 0
    /**
     * Index into propertyDetails of the entry to show. At 0 it selects the first unphased entry,
     * or the first phased one when there is none.
     */
    private var position = 0
    /**
     * Raw select and radio values. The customer pick-list observer compares each one with a row's
     * first control content to find the rows to relabel.
     */
    private var fieldKeys: MutableList<String> = mutableListOf()
    private var isRefresh = false
    private var facilities: String? = null
    private var features: String? = null
    private var utility: String? = null
    private var upgrades: String? = null
    private var waterFront: String? = null
    private var interiorAccessibility: String? = null
    private var baseImprovements: String? = null
    private var buildingStyle: String? = null
    private var propertyTitle: String? = null
    private var buildingPermit: String? = null
    private var electricityCapacity: String? = null
    private var waterSource: String? = null
    private var basementDetail: String? = null
    private var towerId: String? = null

    /**
     * Returns the selected pick-list entries that have a parent, together with all their
     * ancestors, each id once. Entries are matched to subList by valueC. Each match with a
     * non-null parentConfigC is added, and its parent, looked up by id in pickLists, becomes part
     * of the next round's subList, so each recursive call climbs one level. Example: child C
     * (parent P) and P (no parent) with subList [C] gives [C, P]: round one adds C and P, round
     * two finds nothing and returns.
     */
    private fun collectPickLists(
        pickLists: Array<PickListData>,
        subList: Array<PickListData>,
        totalList: MutableList<PickListData>
    ): List<PickListData> {
        val find = mutableListOf<PickListData>()
        for (item in pickLists) {
            subList.forEach {
                // Matching by valueC means every pickLists entry sharing that value is taken, not
                // only the selected object.
                if (it.valueC == item.valueC) {
                    // An entry without a parent is never added for itself. Top-level entries only
                    // enter the result as the parent of something selected.
                    if (it.parentConfigC != null) {
                        totalList.add(item)
                        val parentValues = mutableListOf<PickListData>()
                        // Linear scan for the parent by id. An unknown parentConfigC adds nothing,
                        // which ends the climb for that branch.
                        pickLists.forEach { it2 ->
                            if (it2.id == it.parentConfigC) {
                                parentValues.add(it2)
                            }
                        }
                        find.addAll(parentValues.toMutableList())
                    }
                }
            }
        }
        // Parents are added before recursing, so they appear in the result even when they have no
        // parent of their own.
        totalList.addAll(find)
        if (find.isNotEmpty()) {
            // The parents become the next subList. Entries reached more than once are kept here
            // and removed by the pass below.
            return collectPickLists(pickLists, find.toTypedArray(), totalList)
        } else {
            // Remove later duplicates with the same id
            for (i in totalList.indices) {
                // Scanning j from the end keeps the first occurrence, and removals do not shift
                // positions still to be checked. The outer range was fixed before any removal, so
                // once i passes the shrunken size the inner range is empty and nothing is read out
                // of bounds. Example: ids [A, B, A, A] become [A, B] at i = 0.
                for (j in totalList.size - 1 downTo i + 1) {
                    if (totalList[i].id == totalList[j].id) {
                        totalList.removeAt(j)
                    }
                }
            }
            return totalList
        }
    }

    /**
     * Short unit labels for area values: "Square Foot" gives "SQFT" and "Hectare" gives "HA". Any
     * other text, including one that is already short, is returned unchanged.
     */
    private fun convertAreaUnit(areaUnit: String): String {
        return when (areaUnit) {
            "Hectare" -> "HA"
            "Acre" -> "AC"
            "Square Meter" -> "SQM"
            "Square Foot" -> "SQFT"
            "Square Yard" -> "SQ YD"
            else -> areaUnit
        }
    }

    /**
     * Builds the Community and Multi-Unit rows from propertyDetail into baseInfoList, applies the
     * field settings for the record kind and shows the enabled rows in rvBaseInfo through
     * baseInfoAdapter. It may hide clDesc and clear facilitiesEnabled, so it has to run before
     * loadFacilityPickList. Rows are appended and baseInfoList is not cleared first, so each call
     * adds a full set.
     */
    private fun buildBaseInfo() {
        val companyConfig = SessionState.systemInfo?.raw?.companyR
        // The New Development row exists only while the company switch is on. The two commission
        // rows also need the record's own flag to be true.
        if (companyConfig?.newDevelopmentSwitchC == true) {
            val item = MoreDetailData()
            item.title = getString(R.string.lb_new_dev)
            // A null flag counts as No, as in every yes/no row here.
            item.content = if (propertyDetail.New_Development__c == true) getString(R.string.lb_yes) else getString(
                R.string.lb_no
            )
            // fileId is the key the field settings are matched against below, so it has to equal
            // the setting's fieldC exactly.
            item.fileId = "New_Development__c"
            baseInfoList.add(item)
            if (propertyDetail.New_Development__c == true) {
                val item1 = MoreDetailData()
                item1.title = getString(R.string.title_earned_commission)
                propertyDetail.Eamed_Commission__c?.let { item1.content = it }
                item1.fileId = "Eamed_Commission__c"
                baseInfoList.add(item1)
                val item2 = MoreDetailData()
                item2.title = getString(R.string.title_commission_payout)
                propertyDetail.Commission_Payout__c?.let { item2.content = it }
                item2.fileId = "Commission_Payout__c"
                baseInfoList.add(item2)
            }
        }
        val item8 = MoreDetailData()
        item8.title = getString(R.string.title_phase_estate_type)
        propertyDetail.Estate_Type__c?.let { item8.content = it }
        item8.fileId = "Estate_Type__c"
        baseInfoList.add(item8)
        val newLaunch = MoreDetailData()
        newLaunch.title = getString(R.string.listing_more_detail_new_launch)
        newLaunch.content = if (propertyDetail.Is_New_Launch__c == true) getString(R.string.lb_yes) else getString(
            R.string.lb_no
        )
        newLaunch.fileId = "Is_New_Launch__c"
        baseInfoList.add(newLaunch)
        val item3 = MoreDetailData()
        item3.title = getString(R.string.title_property_name)
        propertyDetail.Name?.let { item3.content = it }
        item3.fileId = "Name"
        baseInfoList.add(item3)
        val item10 = MoreDetailData()
        item10.title = getString(R.string.local_name)
        //LocalName
        propertyDetail.Local_Name__c?.let { item10.content = it }
        item10.fileId = "Local_Name__c"
        baseInfoList.add(item10)
        // Phase rows only appear for an entry with a non-empty Phase__c.
        if (!StringUtil.isEmpty(propertyDetail.Phase__c)) {
            val item14 = MoreDetailData()
            // Fixed English title; a custom label from the field settings can still replace it.
            item14.title = "Phase Name"
            propertyDetail.Phase__c?.let { item14.content = it }
            item14.fileId = "Phase__c"
            baseInfoList.add(item14)
            val item15 = MoreDetailData()
            item15.title = getString(R.string.phase_local_name)
            //LocalName
            propertyDetail.Local_Name__c?.let { item15.content = it }
            item15.fileId = "Phase_Local_Name__c"
            baseInfoList.add(item15)
        }
        val item16 = MoreDetailData()
        item16.title = getString(R.string.title_year_built)
        item16.content = propertyDetail.Building_Date__c
        item16.fileId = "Building_Date__c"
        baseInfoList.add(item16)

        val item4 = MoreDetailData()
        item4.title = getString(R.string.title_location)
        item4.content = propertyDetail.Show_Location__c
        // The row shows the display text from Show_Location__c but is keyed by Location__c, the
        // name the field settings use. The developer row below works the same way with
        // Show_Developer__c and Developer__c.
        item4.fileId = "Location__c"
        baseInfoList.add(item4)
        val item5 = MoreDetailData()
        item5.title = getString(R.string.title_street_address)
        item5.content = propertyDetail.Street_Address__c
        item5.fileId = "Street_Address__c"
        baseInfoList.add(item5)
        val item9 = MoreDetailData()
        item9.title = getString(R.string.title_developer)
        propertyDetail.Show_Developer__c?.let { item9.content = it }
        item9.fileId = "Developer__c"
        baseInfoList.add(item9)
        val item11 = MoreDetailData()
        item11.title = getString(R.string.listing_more_detail_estate)
        propertyDetail.Estate_Management_Company__r?.name?.let { item11.content = it }
        item11.fileId = "Estate_Management_Company__c"
        baseInfoList.add(item11)
        // Tower and unit counts only exist for Multi-Unit records.
        if (propertyType == "Multi-Unit") {
            val item12 = MoreDetailData()
            item12.title = getString(R.string.title_number_of_towers)
            item12.content = StringUtil.isEmptyBigDecimalValue(propertyDetail.Number_of_Blocks__c)
            item12.fileId = "Number_of_Blocks__c"
            baseInfoList.add(item12)
            val item13 = MoreDetailData()
            item13.title = getString(R.string.title_number_of_units)
            item13.content = StringUtil.isEmptyBigDecimalValue(propertyDetail.Number_of_Units__c)
            item13.fileId = "Number_of_Units__c"
            baseInfoList.add(item13)
        }
        //多个tag
        val item17 = MoreDetailData()
        item17.title = getString(R.string.title_transportation)
        // Transportation is stored as one string and split on ";" into tags: "Bus;MRT" gives the
        // tags Bus and MRT. A null or empty value leaves the row without tags.
        if (!propertyDetail.Show_Transportation__c.isNullOrEmpty()) {
            //交通是分号分割的
            val str = propertyDetail.Show_Transportation__c?.split(";")
            if (!str.isNullOrEmpty()) {
                str.forEach {
                    item17.tags.add(it)
                }
            }
        }
        item17.fileId = "Transportation__c"
        baseInfoList.add(item17)
        val item18 = MoreDetailData()
        item18.title = getString(R.string.lb_pet_freindly)
        item18.content = if (propertyDetail.Pet_Friendly__c == true) getString(R.string.lb_yes) else getString(
            R.string.lb_no
        )
        item18.fileId = "Pet_Friendly__c"
        baseInfoList.add(item18)
        // Multi-Unit records use multiUnitField, and every other kind reaching here uses
        // communityField. A null list leaves every row enabled with its own title.
        val objectFieldList = if (propertyType == "Multi-Unit") {
            SessionState.systemInfo?.multiUnitField
        } else {
            SessionState.systemInfo?.communityField
        }
        // The outer loop runs over rows and the inner one over settings. The two page-level
        // switches for description and facilities are checked in the inner loop as well.
        for (item in baseInfoList) {
            objectFieldList?.forEach {
                if (it.fieldC == item.fileId) {
                    // Missing settings or a null enabled flag keep the row; only an explicit false
                    // hides it.
                    item.enable = it.settingC?.enabled != false
                    if (!StringUtil.isEmpty(it.settingC?.customLabel)) {
                        item.title = it.settingC?.customLabel
                    }
                }
                // Checked inside the row loop, so it runs once per row, but the result is the same
                // each time.
                if (it.fieldC == "Description__c") {
                    if (it.settingC?.enabled == false) {
                        viewDataBinding.clDesc.visibility = View.GONE
                    }
                }
                if (it.fieldC == "Facilities__c") {
                    if (it.settingC?.enabled == false) {
                        facilitiesEnabled = false
                    }
                }
            }
        }
        // rvBaseInfo is shared by every kind's builder. Whichever builder runs sets its own layout
        // manager and adapter on it.
        viewDataBinding.rvBaseInfo.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvBaseInfo.adapter = baseInfoAdapter
        // Only enabled rows reach the adapter; disabled ones stay in baseInfoList.
        baseInfoAdapter.setNewInstance(baseInfoList.filter { it.enable }.toMutableList())
    }

    /**
     * Turns the enabled custom-field labels into rows and fills them from the record's custom
     * field values. Each label gives one row with exactly one ControlData keyed by the label's
     * field. The label type chooses listingType (2 file, 3 image, 1 for the rest) and the empty
     * value type. Values that are pick-list ids are collected into facilityNames, fieldKeys and
     * fieldValues and looked up at the end. The two customer pick-list observers in initData later
     * replace or extend those rows' content and tags.
     */
    private fun initMoreDetailData(
        customLabelData: Array<CustomLabel>,
        responseCustomFields: Array<CustomerFieldsC>?
    ) {
        customLabelData.forEach { label ->
            val m = MoreDetailData()
            m.title = label.label
            m.customType = label.type
            // The type is compared in lower case, so "Multi-Select" and "multi-select" take the
            // same branch.
            when (label.type?.lowercase(Locale.getDefault())) {
                "file" -> {
                    m.contorl.add(ControlData(label.field, label.enabled == true))
                    m.listingType = 2
                    m.imgFile = arrayOf()
                }

                "image" -> {
                    m.contorl.add(ControlData(label.field, label.enabled == true))
                    m.listingType = 3
                    m.imgFile = arrayOf()
                }

                "inter-price" -> {
                    // An inter-price row also stores the price field in key2 and the currency
                    // field in key3. key3 is only read when a price field exists, and the values
                    // of both fields are appended to its content further down.
                    val con = ControlData(label.field, label.enabled == true)
                    label.cpnConfig?.let { cpnConfig: CPNConfig ->
                        cpnConfig.ioConfig?.let { ioConfig: IOConfig ->
                            ioConfig.fieldPrice?.let { fieldPrice ->
                                con.key2 = fieldPrice
                                ioConfig.fieldCurrency?.let { fieldCurrency ->
                                    con.key3 = fieldCurrency
                                }
                            }
                        }
                    }
                    m.contorl.add(con)
                    m.listingType = 1
                    m.content = ""
                }

                "multi-select" -> {
                    m.contorl.add(ControlData(label.field, label.enabled == true))
                    m.listingType = 1
                    m.tags = ArrayList()
                }

                else -> {
                    m.contorl.add(ControlData(label.field, label.enabled == true))
                    m.listingType = 1
                    m.content = ""
                }
            }
            // Every branch adds exactly one control, so first() always finds it. Labels whose
            // control is disabled produce no row.
            if (m.contorl.first().enable) {
                moreDetailList.add(m)
            }
        }

        moreDetailList.forEach { detail ->
            responseCustomFields?.forEach { field ->
                if (field.Field__c == detail.contorl[0].key) {
                    // A response value belongs to a row when its Field__c equals the row's control
                    // key. The raw text value is kept on the control so the pick-list observers
                    // can match it later.
                    detail.contorl[0].content = field.Value_TextArea__c
                    // Type__c of the stored value decides which value column is read. A type not
                    // listed here leaves content as the branch above set it.
                    when (field.Type__c?.lowercase(Locale.getDefault())) {
                        "textarea" -> {
                            when (detail.customType?.lowercase(Locale.getDefault())) {
                                "select", "radio" -> {
                                    // Select and radio values are pick-list ids. The id goes to
                                    // facilityNames for the lookup and to fieldKeys so the answer
                                    // can be matched back to this row.
                                    field.Value_TextArea__c?.let {
                                        if (field.Field__c != null) {
                                            facilityNames.add(it)
                                            fieldKeys.add(it)
                                        }
                                    }
                                }

                                "multi-select" -> {
                                    // Multi-select values are ";"-separated ids. They are looked
                                    // up together and turned into tags.
                                    field.Value_TextArea__c?.let {
                                        if (field.Field__c != null) {
                                            fieldValues.add(it)
                                        }
                                    }
                                }

                                "image" -> {
                                    // Change the image Json String to an Array of Images
                                    field.Value_TextArea__c?.let {
                                        // The stored text is a JSON array of image descriptors. An
                                        // empty array leaves the row's empty imgFile in place.
                                        Gson().fromJson(
                                            it,
                                            Array<ImageInfoResp>::class.java
                                        ).let { im ->
                                            if (im.isNotEmpty()) {
                                                detail.imgFile = im
                                            }
                                        }
                                    }
                                }

                                "file" -> {
                                    // Convert Files to an array
                                    field.Value_TextArea__c?.let {
                                        Gson().fromJson(
                                            it,
                                            Array<ImageInfoResp>::class.java
                                        ).let { im ->
                                            if (im.isNotEmpty()) {
                                                detail.imgFile = im
                                            }
                                        }
                                    }
                                }

                                else -> {
                                    field.Value_TextArea__c?.let {
                                        facilityNames.add(it)
                                    }
                                }
                            }
                        }

                        "text" -> {
                            detail.content = field.Value_Text__c
                        }

                        "number" -> {
                            detail.content = field.Value_Number__c
                        }

                        "date" -> {
                            detail.content = field.Value_Date__c
                        }

                        "datetime" -> {
                            // An empty string is shown as is; any other value goes through
                            // DateUtil.stampToDate with dateFormatYMDHMS.
                            detail.content = if (field.Value_DateTime__c?.isEmpty() == true) {
                                field.Value_DateTime__c
                            } else {
                                DateUtil.stampToDate(
                                    field.Value_DateTime__c,
                                    DateUtil.dateFormatYMDHMS
                                )
                            }
                        }

                        "checkbox" -> {
                            // A null checkbox counts as No.
                            detail.content = if (field.Value_Checkbox__c == true) {
                                "Yes"
                            } else {
                                "No"
                            }
                        }
                    }
                }
                // Price and currency fields are appended to the inter-price item's content
                if (field.Field__c == detail.contorl[0].key2 || field.Field__c == detail.contorl[0].key3) {
                    // Example: content starts as "". A text price field holding "500" makes it "
                    // 500", and a currency field "USD" then makes it " 500 USD"; a null value
                    // appends "-" instead. The order follows responseCustomFields, so a currency
                    // field listed first gives " USD 500".
                    if (detail.customType?.lowercase(Locale.getDefault()) == "inter-price") {
                        when (field.Type__c?.lowercase(Locale.getDefault())) {
                            "text" -> {
                                // String templates turn a null into "null", which is why that text
                                // is also replaced by "-".
                                var vl = "${field.Value_Text__c}"
                                if (vl.isEmpty() || vl == "null") vl = "-"
                                detail.content = "${detail.content} $vl"
                            }

                            "number" -> {
                                var vl = "${field.Value_Number__c}"
                                if (vl.isEmpty() || vl == "null") vl = "-"
                                detail.content = "${detail.content} $vl"
                            }
                        }
                    }
                }
            }
            // Every row is added whether or not a value was found, so a row without a stored value
            // shows its empty default.
            displayList.add(detail)
            customFieldsAdapter.notifyDataSetChanged()
        }

        // Lookups only start when something was collected. Their results reach the customer
        // pick-list observers registered in initData.
        if (facilityNames.size > 0) {
            viewModel.queryCustomerPickListFromDB(this, facilityNames.toTypedArray())
        }
        // Multi-select ids go to a separate lookup, whose results add tags rather than replacing
        // content.
        if (fieldValues.size > 0) {
            viewModel.queryCustomerMulPickListFromDB(this, fieldValues.toTypedArray())
        }

        // The custom-field block is shown as soon as this runs, even when every row ends up empty.
        viewDataBinding.clCustomFields.visibility = View.VISIBLE
        viewDataBinding.rvCustomFields.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvCustomFields.adapter = customFieldsAdapter
        // The adapter gets displayList only after all rows are in; the notifyDataSetChanged calls
        // above run before that point.
        customFieldsAdapter.setNewInstance(displayList)
    }

    /**
     * Insert data into recycler
     */
    private fun buildBaseInfoList() {
        // Builds the House rows from propertyUnitDetail, connects the pick-list rows to view model
        // LiveData, applies houseField settings and shows the enabled rows through adapter.
        val unit = propertyUnitDetail?.unitData
        // The company's unit of measurement. Each area row shows its own value and unit and, when
        // that unit differs, adds the converted value in the company unit.
        val measure =
            SessionState.systemInfo?.systemInfoResp?.companyR?.unitOfMeasurementC

        // Rows are added in display order, and each one's fileId is later used to find its field
        // setting.
        var data = MoreDetailData().apply {
            title = getString(R.string.title_house_name)
            unit?.Name?.let { content = it }
            fileId = "Unit_Number__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.title_year_built)
            propertyUnitDetail?.towerData?.Building_Date__c?.let { content = it }
            fileId = "Occupation_Date__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_current_street_address)
            unit?.Street_Address__c?.let { content = it }
            fileId = "Street_Address__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.title_estate_management)
            unit?.Estate_Management_Company__r?.name?.let { content = it }
            fileId = "Estate_Management_Company__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.property_type)
            // The property type text comes from a pick-list lookup started in initData. Inside
            // apply, this is the row, so the observer writes into the row object that the adapter
            // holds.
            viewModel.propertyType.observe(this@PropertyMoreDetailActivity) {
                // Update data
                this.content = it.valueC
                // Update UI
                adapter.notifyDataSetChanged()
            }

            fileId = "Property_Type__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_saleable)
            // Example: Saleable__c 1200.7 in "Square Foot", with a company unit of "Square Meter"
            // and a converted value "111.5", gives "1200 SQFT (111.5 SQM)". With matching units it
            // is "1200 SQFT". toInt() drops the fraction rather than rounding.
            if (measure == unit?.Saleable_Measure__c) {
                unit?.Saleable__c?.let {
                    content = String.format(
                        "%s %s",
                        "${it.toInt()}",
                        unit?.Saleable_Measure__c?.let { measureUnit -> convertAreaUnit(measureUnit) }
                    )
                }
            } else {
                unit?.Saleable__c?.let {
                    content = String.format(
                        "%s %s (%s %s)",
                        "${it.toInt()}",
                        unit?.Saleable_Measure__c?.let { measureUnit -> convertAreaUnit(measureUnit) },
                        unit?.Saleable_Converted__c,
                        measure?.let { measureUnit -> convertAreaUnit(measureUnit) }
                    )
                }
            }
            fileId = "Saleable__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_gross)
            if (measure == unit?.Gross_Measure__c) {
                unit?.Gross__c?.let {
                    content = String.format(
                        "%s %s",
                        "${it.toInt()}",
                        unit?.Gross_Measure__c?.let { measureUnit -> convertAreaUnit(measureUnit) }
                    )
                }
            } else {
                unit?.Gross__c?.let {
                    content = String.format(
                        "%s %s (%s %S)",
                        "${it.toInt()}",
                        unit?.Gross_Measure__c?.let { measureUnit -> convertAreaUnit(measureUnit) },
                        unit?.Gross_Converted__c,
                        measure?.let { measureUnit -> convertAreaUnit(measureUnit) }
                    )
                }
            }
            fileId = "Gross__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.title_common_area)
            if (measure == unit?.Common_Area_Measure__c) {
                unit?.Common_Area__c?.let {
                    content = String.format(
                        "%s %s",
                        "${it.toInt()}",
                        unit?.Common_Area_Measure__c?.let { measureUnit -> convertAreaUnit(measureUnit) },
                    )
                }
            } else {
                unit?.Common_Area__c?.let {
                    content = String.format(
                        "%s %s (%s %s)",
                        "${it.toInt()}",
                        unit?.Common_Area_Measure__c?.let { measureUnit -> convertAreaUnit(measureUnit) },
                        unit?.Common_Area_Converted__c,
                        measure?.let { measureUnit -> convertAreaUnit(measureUnit) }
                    )
                }
            }
            fileId = "Common_Area__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.title_land_size)
            if (measure == unit?.Land_Size_Measure__c) {
                unit?.Land_Size__c?.let {
                    content = String.format(
                        "%s %s",
                        "${it.toInt()}",
                        unit?.Land_Size_Measure__c?.let { measureUnit -> convertAreaUnit(measureUnit) }
                    )
                }
            } else {
                unit?.Land_Size__c?.let {
                    content = String.format(
                        "%s %s (%s %S)",
                        "${it.toInt()}",
                        unit?.Land_Size_Measure__c?.let { measureUnit -> convertAreaUnit(measureUnit) },
                        unit?.Land_Size_Converted__c,
                        measure?.let { measureUnit -> convertAreaUnit(measureUnit) }
                    )
                }
            }
            fileId = "Land_Size__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_lot_size)
            if (measure == unit?.Lot_Measure__c) {
                unit?.Lot__c?.let {
                    content = String.format(
                        "%s %s",
                        "${it.toInt()}",
                        unit?.Lot_Measure__c?.let { measureUnit -> convertAreaUnit(measureUnit) }
                    )
                }
            } else {
                unit?.Lot__c?.let {
                    content = String.format(
                        "%s %s (%s %s)",
                        "${it.toInt()}",
                        unit?.Lot_Measure__c?.let { measureUnit -> convertAreaUnit(measureUnit) },
                        unit?.Lot_Converted__c,
                        measure?.let { measureUnit -> convertAreaUnit(measureUnit) }
                    )
                }
            }
            fileId = "Lot__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_total_interior)
            unit?.Livable_Size__c?.let { content = "${it.toInt()}" }
            fileId = "Livable_Size__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_stories)
            unit?.Stories__c?.let { content = "${it.toInt()}" }
            fileId = "Stories__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.title_level)
            unit?.Levels__c?.let { content = "${it.toInt()}" }
            fileId = "Levels__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_basement)
            if (unit?.Basement__c == true) {
                content = getString(R.string.lb_yes)
            } else {
                content = getString(R.string.lb_no)
            }
            fileId = "Basement__c"
        }
        moreDetails.add(data)

        // The basement detail row only exists when the unit has a basement.
        if (unit?.Basement__c == true) {
            data = MoreDetailData().apply {
                title = getString(R.string.listing_more_detail_basement_detail)
                // Update data
                viewModel.basementDetail.observe(this@PropertyMoreDetailActivity) {
                    // Update data
                    this.content = it.valueC
                    // Update UI
                    adapter.notifyDataSetChanged()
                }
                fileId = "Basement_Detail__c"
            }
            moreDetails.add(data)
        }

        // Facing shows a single pick-list value as text, filled when the lookup answers.
        data = MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_facing)
            // Update data
            viewModel.facing.observe(this@PropertyMoreDetailActivity) {
                // Update data
                this.content = it.valueC
                // Update UI
                adapter.notifyDataSetChanged()
            }
            fileId = "Facing__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_view)
            // View types are split on ";" into tags, empty parts included.
            if (unit?.Show_View_Types__c?.isNotEmpty() == true) {
                unit.Show_View_Types__c?.split(";")?.let {
                    if (it.isNotEmpty()) {
                        for (tag in it) {
                            tags.add(tag)
                        }
                    }
                }
            }
            fileId = "View_Types__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = "Car Parks"
            var price = ""
            // Car_Park_Info__c holds a JSON list. Each entry becomes "(type)name" and is put in
            // front of the text built so far, so the lines come out in reverse order with a
            // trailing line break. Example: entries Covered/P1 then Open/P2 give
            // "(Open)P2\n(Covered)P1\n".
            if (unit?.Car_Park_Info__c != null && unit.Car_Park_Info__c!!.isNotEmpty()) {
                val itemType = object : TypeToken<List<ItemCarParkBean>?>() {}.type
                val iterator: List<ItemCarParkBean> = Gson().fromJson(unit?.Car_Park_Info__c!!, itemType)
                iterator?.forEach {
                    val content = String.format("(%s)%s", it.type, it.name)
                    price = "${content}\n${price}"
                }
            }
            content = price
            fileId = "Car_Park_Info__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.lb_bedroom)
            // A missing count is treated as 0.0 before TextUtil.toRoomFormat formats it. The row
            // stays empty only when there is no unit data at all.
            unit?.let { content = TextUtil.toRoomFormat(BigDecimal(it.Bedroom__c ?: 0.0)) }
            fileId = "Bedroom__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.lb_bathroom)
            unit?.let { content = TextUtil.toRoomFormat(BigDecimal(it.Bathroom__c ?: 0.0)) }
            fileId = "Bathroom__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.lb_livingrm)
            unit?.let { content = TextUtil.toRoomFormat(BigDecimal(it.Living_Room__c ?: 0.0)) }
            fileId = "Living_Room__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = "Spare Room"
            unit?.let { content = TextUtil.toRoomFormat(BigDecimal(it.Helpers_Room__c ?: 0.0)) }
            fileId = "Helpers_Room__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.lb_balcony)
            unit?.let { content = TextUtil.toRoomFormat(BigDecimal(it.Balcony__c ?: 0.0)) }
            fileId = "Balcony__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_full_bathroom)
            // Bathroom counts are shown truncated to whole numbers.
            unit?.Full_Bathroom__c?.let { content = "${it.toInt()}" }
            fileId = "Full_Bathroom__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_bathroom_3_4)
            unit?.Bathrooms_3_4__c?.let { content = "${it.toInt()}" }
            fileId = "Bathrooms_3_4__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_bathroom_1_2)
            unit?.Bathrooms_1_2__c?.let { content = "${it.toInt()}" }
            fileId = "Bathrooms_1_4__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_bathroom_1_4)
            unit?.Bathrooms_1_4__c?.let { content = "${it.toInt()}" }
            fileId = "Bathrooms_1_2__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_fireplace)
            if (unit?.Fireplace__c == true) {
                content = getString(R.string.lb_yes)
            } else {
                content = getString(R.string.lb_no)
            }
            fileId = "Fireplace__c"
        }
        moreDetails.add(data)

        if (unit?.Fireplace__c == true) {
            data = MoreDetailData().apply {
                title = getString(R.string.listing_more_detail_fireplace_description)
                unit.Fireplace_Description__c?.let { content = it }
                fileId = "Fireplace_Description__c"
            }
            moreDetails.add(data)
        }

        data = MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_flooring)
            // Multi-valued pick lists become tags. Each non-empty emission adds its values to the
            // tags already on the row, and an empty result leaves the row untouched.
            viewModel.flooring.observe(this@PropertyMoreDetailActivity) {
                // Update data
                if (it.isNotEmpty()) {
                    for (tag in it) {
                        tag.valueC?.let { value -> tags.add(value) }
                    }
                    // Update UI
                    adapter.notifyDataSetChanged()
                }
            }
            fileId = "Flooring__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_heating)
            viewModel.heating.observe(this@PropertyMoreDetailActivity) {
                // Update data
                if (it.isNotEmpty()) {
                    for (tag in it) {
                        tag.valueC?.let { value -> tags.add(value) }
                    }
                    // Update UI
                    adapter.notifyDataSetChanged()
                }
            }
            fileId = "Heating__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_heating_fuel)
            // Update data
            viewModel.heatingFuel.observe(this@PropertyMoreDetailActivity) {
                // Update data
                if (it.isNotEmpty()) {
                    for (tag in it) {
                        tag.valueC?.let { value -> tags.add(value) }
                    }
                    // Update UI
                    adapter.notifyDataSetChanged()
                }
            }
            fileId = "Heating_Fuel__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_cooling)
            // Update data
            viewModel.cooling.observe(this@PropertyMoreDetailActivity) {
                // Update data
                if (it.isNotEmpty()) {
                    for (tag in it) {
                        tag.valueC?.let { value -> tags.add(value) }
                    }
                    // Update UI
                    adapter.notifyDataSetChanged()
                }
            }
            fileId = "Cooling__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_features)
            if (unit?.Show_Features__c?.isNotEmpty() == true) {
                unit.Show_Features__c?.split(";")?.let {
                    if (it.isNotEmpty()) {
                        for (tag in it) {
                            tags.add(tag)
                        }
                    }
                }
            }
            fileId = "Features__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_roof)
            // Update data
            viewModel.roof.observe(this@PropertyMoreDetailActivity) {
                // Update data
                content = it?.valueC
                // Update UI
                adapter.notifyDataSetChanged()
            }
            fileId = "Roof__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_common_walls)
            viewModel.getCommonWalls().observe(this@PropertyMoreDetailActivity) {
                // Update data
                if (it.isNotEmpty()) {
                    for (tag in it) {
                        tag.valueC?.let { value -> tags.add(value) }
                    }
                    // Update UI
                    adapter.notifyDataSetChanged()
                }
            }
            fileId = "Common_Wall__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_siding)
            viewModel.getSidings().observe(this@PropertyMoreDetailActivity) {
                // Update data
                if (it.isNotEmpty()) {
                    for (tag in it) {
                        tag.valueC?.let { value -> tags.add(value) }
                    }
                    // Update UI
                    adapter.notifyDataSetChanged()
                }
            }
            fileId = "Siding__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_primary_landlord)
            unit?.Landlord__r?.Name?.let { content = it }
            fileId = "Landlord__c"
        }
        moreDetails.add(data)

        // Settings come from houseField and are matched by fileId. A field listed more than once
        // is applied in list order, so the last match decides.
        for (item in moreDetails) {
            SessionState.systemInfo?.houseField?.forEach {
                if (it.fieldC == item.fileId) {
                    // A field stays enabled unless its setting explicitly disables it
                    item.enable = !((it.settingC != null && it.settingC?.enabled != null) && it.settingC?.enabled == false)
                    if (!StringUtil.isEmpty(it.settingC?.customLabel)) {
                        item.title = it.settingC?.customLabel
                    }
                }
                // If our layout contains Description__c and it has set up to disable, we will set gone from that layout
                if (it.fieldC == "Description__c") {
                    if (it.settingC?.enabled == false) {
                        viewDataBinding.clDesc.visibility = View.GONE
                    }
                }

                // If Facilities__c has been set up to disable, facilities are marked as disabled
                if (it.fieldC == "Facilities__c") {
                    if (it.settingC?.enabled == false) {
                        facilitiesEnabled = false
                    }
                }
            }
        }

        // rvBaseInfo now shows the House rows.
        viewDataBinding.rvBaseInfo.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvBaseInfo.adapter = adapter
        // Keep only the enabled rows
        val clone = moreDetails.filter { it.enable }
        // filter builds a new list holding the same row objects, so the observers above still
        // reach the rows the adapter shows.
        adapter.setNewInstance(clone.toMutableList())
    }

    /**
     * Fills the owner, created and last modified lines from propertyDetail. Each line reads "name
     * , date", with the date formatted by DateFormatUtil.getFormatedDate.
     */
    private fun bindOwnerAndAudit() {
        viewDataBinding.tvOwnerValue.text = propertyDetail.Owner?.name
        viewDataBinding.tvCreatedByValue.text =
            String.format(
                "%s , %s",
                propertyDetail.CreatedBy?.name,
                propertyDetail.CreatedDate?.let { DateFormatUtil.getFormatedDate(it) }
            )
        viewDataBinding.tvLastModifiedByValue.text = String.format(
            "%s , %s",
            propertyDetail.LastModifiedBy?.name,
            propertyDetail.LastModifiedDate?.let { DateFormatUtil.getFormatedDate(it) }
        )
    }

    /**
     * Builds the Single Dwelling rows from propertyUnitDetail into detailItems, applies
     * singleDwellingField settings and shows the enabled rows through moreDetailAdapter. Rows
     * whose text comes from a pick list register an observer on the matching view model LiveData.
     * The unit observer in initData starts those lookups before this runs, and LiveData hands its
     * latest value to an observer once it is active, so earlier results still arrive.
     */
    private fun buildDetailItems() {
        //region create_detail_items
        val unitData = propertyUnitDetail?.unitData

        // Same New Development rule as in buildBaseInfo, read from the unit instead of the
        // property.
        if(SessionState.systemInfo?.raw?.companyR?.newDevelopmentSwitchC == true) {
            val item = MoreDetailData()
            item.title = getString(R.string.lb_new_dev)
            if (unitData?.New_Development__c == true) {
                item.content = getString(R.string.lb_yes)
            } else {
                item.content = getString(R.string.lb_no)
            }
            item.fileId = "New_Development__c"
            detailItems.add(item)

            if (unitData?.New_Development__c == true) {
                val item1 = MoreDetailData()
                item1.title = getString(R.string.title_earned_commission)
                unitData?.Eamed_Commission__c?.let {
                    item1.content = it
                }
                item1.fileId = "Eamed_Commission__c"
                detailItems.add(item1)

                val item2 = MoreDetailData()
                item2.title = getString(R.string.title_commission_payout)
                unitData?.Commission_Payout__c?.let {
                    item2.content = it
                }
                item2.fileId = "Commission_Payout__c"
                detailItems.add(item2)
            }
        }

        // Company unit of measurement used by the area rows below.
        val uomCompany = SessionState.systemInfo?.systemInfoResp?.companyR?.unitOfMeasurementC

        val itemEstateType = MoreDetailData()
        itemEstateType.title = getString(R.string.title_phase_estate_type)
        itemEstateType.content = unitData?.Estate_Type__c
        itemEstateType.fileId = "Estate_Type__c"
        detailItems.add(itemEstateType)

        val itemNewLaunch = MoreDetailData()
        itemNewLaunch.title=getString(R.string.listing_more_detail_new_launch)
        if(unitData?.Is_New_Launch__c == true){
            itemNewLaunch.content = getString(R.string.lb_yes)
        }else{
            itemNewLaunch.content = getString(R.string.lb_no)
        }
        itemNewLaunch.fileId = "Is_New_Launch__c"
        detailItems.add(itemNewLaunch)

        val itemHouseName = MoreDetailData()
        // The house name row takes the single dwelling title only when the record kind is exactly
        // "Single Dwelling".
        itemHouseName.title = getString(
            if (propertyType == "Single Dwelling") {
                R.string.title_single_dwelling_name
            } else {
                R.string.title_house_name
            }
        )
        unitData?.Name?.let {
            itemHouseName.content = it
        }
        itemHouseName.fileId = "Unit_Number__c"
        detailItems.add(itemHouseName)

        val itemYearBuilt = MoreDetailData()
        itemYearBuilt.title = getString(R.string.title_year_built)
        // Year built and location come from the unit's linked property record, not from the unit
        // itself.
        propertyUnitDetail?.let { pu ->
            pu.propertyData?.Building_Date__c?.let {
                itemYearBuilt.content = it
            }
        }
        itemYearBuilt.fileId = "Occupation_Date__c" // Occupation Date
        detailItems.add(itemYearBuilt)

        val itemLocation = MoreDetailData()
        itemLocation.title = getString(R.string.title_location)
        propertyUnitDetail?.let { pu ->
            pu.propertyData?.Show_Location__c?.let {
                itemLocation.content = it
            }
        }
        itemLocation.fileId = "Location__c" // Location
        detailItems.add(itemLocation)

        val itemPropertyUnitLocation = MoreDetailData()
        itemPropertyUnitLocation.title = getString(R.string.street_address)
        unitData?.Street_Address__c?.let {
            itemPropertyUnitLocation.content = it
        }
        itemPropertyUnitLocation.fileId = "Street_Address__c"
        detailItems.add(itemPropertyUnitLocation)

        val itemEstateManagement = MoreDetailData()
        itemEstateManagement.title = getString(R.string.title_estate_management)
        propertyUnitDetail?.let { pu ->
            pu.unitData?.Estate_Management_Company__r?.let {
                it.name?.let { name ->
                    itemEstateManagement.content = name
                }
            }
        }
        itemEstateManagement.fileId = "Estate_Management_Company__c"
        detailItems.add(itemEstateManagement)

        // Building Permit
        val itemBuilding = MoreDetailData()
        itemBuilding.title = getString(R.string.title_building_permit)
        val permitData = viewModel.buildingPermit
        // The observer captures the row object, so a later lookup result changes the visible text
        // once notifyDataSetChanged runs.
        val permitObserver = Observer<PickListData?> { pickListData ->
            itemBuilding.content = pickListData?.valueC
            moreDetailAdapter.notifyDataSetChanged()
        }
        // Observers are tied to this activity's lifecycle, so they stop when it is destroyed.
        permitData.observe(this, permitObserver)

        itemBuilding.fileId = "Building_Permit__c"
        detailItems.add(itemBuilding)

        // Title
        val itemTitle = MoreDetailData()
        itemTitle.title = getString(R.string.title_create_house_title)
        val houseTitleData = viewModel.title
        val houseTitleObserver = Observer<PickListData> { pickListData ->
            itemTitle.content = pickListData.valueC
            moreDetailAdapter.notifyDataSetChanged()
        }
        houseTitleData.observe(this, houseTitleObserver)

        itemTitle.fileId = "Title__c"
        detailItems.add(itemTitle)

        // Expiration date
        val itemExpiryDate = MoreDetailData()
        itemExpiryDate.title = getString(R.string.title_expiry_date)
        unitData?.Expiry_Date__c?.let {
            itemExpiryDate.content = it
        }
        itemExpiryDate.fileId = "Expiry_Date__c"
        detailItems.add(itemExpiryDate)

        // Property Type
        val itemPropertyType = MoreDetailData()
        itemPropertyType.title = getString(R.string.property_type)
        val spPropertyType = viewModel.propertyType
        // The property type text from the pick-list lookup is written into this row.
        val ptObserver = object : Observer<PickListData> {
            override fun onChanged(index: PickListData) {
                itemPropertyType.content = index.valueC
            }
        }
        spPropertyType.observe(this, ptObserver)
        itemPropertyType.fileId = "Property_Type__c"
        detailItems.add(itemPropertyType)

        // Saleable
        val itemSaleable = MoreDetailData()
        itemSaleable.title = getString(R.string.listing_more_detail_saleable)
        // Same area format as in buildBaseInfoList, with the branches in the other order: a
        // differing unit appends the converted value in the company unit.
        if (uomCompany != unitData?.Saleable_Measure__c) {
            unitData?.Saleable__c?.let {
                itemSaleable.content = String.format(
                    "%s %s (%s %s)",
                    it.toInt().toString(),
                    unitData.Saleable_Measure__c?.let { it1 -> convertAreaUnit(it1) },
                    unitData.Saleable_Converted__c,
                    uomCompany?.let { it1 -> convertAreaUnit(it1) }
                )
            }
        } else {
            unitData?.Saleable__c?.let {
                itemSaleable.content = String.format(
                    "%s %s",
                    it.toInt().toString(),
                    unitData.Saleable_Measure__c?.let { it1 -> convertAreaUnit(it1) }
                )
            }
        }
        itemSaleable.fileId = "Saleable__c"
        detailItems.add(itemSaleable)

        // Gross
        val itemGross = MoreDetailData()
        itemGross.title = getString(R.string.listing_more_detail_gross)
        if (uomCompany != unitData?.Gross_Measure__c) {
            unitData?.Gross__c?.let {
                itemGross.content = String.format(
                    "%s %s (%s %s)",
                    it.toInt().toString(),
                    unitData.Gross_Measure__c?.let { it1 -> convertAreaUnit(it1) },
                    unitData.Gross_Converted__c,
                    uomCompany?.let { it1 -> convertAreaUnit(it1) }
                )
            }
        } else {
            unitData?.Gross__c?.let {
                itemGross.content = String.format(
                    "%s %s",
                    it.toInt().toString(),
                    unitData.Gross_Measure__c?.let { it1 -> convertAreaUnit(it1) }
                )
            }
        }
        itemGross.fileId = "Gross__c"
        detailItems.add(itemGross)

        // Land Size
        val itemLandSize = MoreDetailData()
        itemLandSize.title = getString(R.string.title_land_size)
        if (uomCompany != unitData?.Land_Size_Measure__c) {
            unitData?.Land_Size__c?.let {
                itemLandSize.content = String.format(
                    "%s %s (%s %s)",
                    it.toInt().toString(),
                    unitData.Land_Size_Measure__c?.let { it1 -> convertAreaUnit(it1) },
                    unitData.Land_Size_Converted__c,
                    uomCompany?.let { it1 -> convertAreaUnit(it1) }
                )
            }
        } else {
            unitData?.Land_Size__c?.let {
                itemLandSize.content = String.format(
                    "%s %s",
                    it.toInt().toString(),
                    unitData.Land_Size_Measure__c?.let { it1 -> convertAreaUnit(it1) }
                )
            }
        }
        itemLandSize.fileId = "Land_Size__c"
        detailItems.add(itemLandSize)

        // Common Area
        val itemCommonArea = MoreDetailData()
        itemCommonArea.title = getString(R.string.title_common_area)
        if (uomCompany != unitData?.Common_Area_Measure__c) {
            unitData?.Common_Area__c?.let {
                itemCommonArea.content = String.format(
                    "%s %s (%s %s)",
                    it.toInt().toString(),
                    unitData.Common_Area_Measure__c?.let { it1 -> convertAreaUnit(it1) },
                    unitData.Common_Area_Converted__c,
                    uomCompany?.let { it1 -> convertAreaUnit(it1) }
                )
            }
        } else {
            unitData?.Common_Area__c?.let {
                itemCommonArea.content = String.format(
                    "%s %s",
                    it.toInt().toString(),
                    unitData.Common_Area_Measure__c?.let { it1 -> convertAreaUnit(it1) }
                )
            }
        }
        itemCommonArea.fileId = "Common_Area__c"
        detailItems.add(itemCommonArea)

        // Lot Size
        val itemLotSize = MoreDetailData()
        itemLotSize.title = getString(R.string.listing_more_detail_lot_size)
        if (uomCompany != unitData?.Lot_Measure__c) {
            unitData?.Lot__c?.let {
                itemLotSize.content = String.format(
                    "%s %s (%s %s)",
                    it.toInt().toString(),
                    unitData.Lot_Measure__c?.let { it1 -> convertAreaUnit(it1) },
                    unitData.Lot_Converted__c,
                    uomCompany?.let { it1 -> convertAreaUnit(it1) }
                )
            }
        } else {
            unitData?.Lot__c?.let {
                itemLotSize.content = String.format(
                    "%s %s",
                    it.toInt().toString(),
                    unitData.Lot_Measure__c?.let { it1 -> convertAreaUnit(it1) }
                )
            }
        }
        itemLotSize.fileId = "Lot__c"
        detailItems.add(itemLotSize)

        // Total interior area
        val itemTotalArea = MoreDetailData()
        itemTotalArea.title = getString(R.string.listing_more_detail_total_interior)
        unitData?.Livable_Size__c?.let {
            // 取整后显示
            itemTotalArea.content = it.toInt().toString()
        }
        itemTotalArea.fileId = "Livable_Size__c"
        detailItems.add(itemTotalArea)

        // Stories
        val itemStories = MoreDetailData()
        itemStories.title = getString(R.string.listing_more_detail_stories)
        unitData?.Stories__c?.let {
            // 取整后显示
            itemStories.content = it.toInt().toString()
        }
        itemStories.fileId = "Stories__c"
        detailItems.add(itemStories)

        // Basement
        val itemBasement = MoreDetailData()
        itemBasement.title = getString(R.string.listing_more_detail_basement)
        if (unitData?.Basement__c == true) {
            itemBasement.content = getString(R.string.lb_yes)
        } else {
            itemBasement.content = getString(R.string.lb_no)
        }
        itemBasement.fileId = "Basement__c"
        detailItems.add(itemBasement)

        // Basement Detail
        if (unitData?.Basement__c == true) {
            val itemBasementDetail = MoreDetailData()
            itemBasementDetail.title = getString(R.string.listing_more_detail_basement_detail)
            val bdPickList = viewModel.basementDetail
            bdPickList.observe(this,
                object : Observer<PickListData> {
                    override fun onChanged(index: PickListData) {
                        // Wraps the single value in an array and adds it as a tag, so the basement
                        // detail shows as a tag here rather than as text. Each emission adds one
                        // more tag.
                        for (data in arrayOf(index)) {
                            data?.valueC?.let {
                                itemBasementDetail.tags.add(it)
                            }
                        }
                        moreDetailAdapter.notifyDataSetChanged()
                    }
                })
            itemBasementDetail.fileId = "Basement_Detail__c"
            detailItems.add(itemBasementDetail)
        }

        // Facing
        val itemFacing = MoreDetailData()
        itemFacing.title = getString(R.string.listing_more_detail_facing)
        val facingData = viewModel.facing
        val facingObserver =
            object : Observer<PickListData> {
                override fun onChanged(t: PickListData) {
                    for (data in arrayOf(t)) {
                        data.valueC?.let {
                            itemFacing.tags.add(it)
                        }
                    }
                    moreDetailAdapter.notifyDataSetChanged()
                }
            }
        facingData.observe(this, facingObserver)
        itemFacing.fileId = "Facing__c"
        detailItems.add(itemFacing)

        // View
        val itemView = MoreDetailData()
        itemView.title = getString(R.string.listing_more_detail_view)
        // View types are ";"-separated, and each part becomes a tag, empty parts included.
        unitData?.Show_View_Types__c?.let {
            if (it.isNotEmpty()) {
                val viewStringArray =
                    unitData.Show_View_Types__c?.split(";")
                if (viewStringArray != null) {
                    if (viewStringArray.isNotEmpty()) {
                        for (s in viewStringArray) {
                            itemView.tags.add(s)
                        }
                    }
                }
            }
        }
        itemView.fileId = "View_Types__c"
        detailItems.add(itemView)

        // Car parks
        val itemCarPark = MoreDetailData()
        // Fixed English title; a custom label can replace it.
        itemCarPark.title = "Car Parks"
        var carParks = ""
        unitData?.Car_Park_Info__c?.let {
            if (it.isNotEmpty()) {
                // Same car park format as in buildBaseInfoList: the newest entry comes first, one
                // per line.
                val listType = object : TypeToken<List<ItemCarParkBean?>?>() {}.type
                val carParkList = Gson().fromJson<List<ItemCarParkBean>>(
                    unitData.Car_Park_Info__c,
                    listType
                )
                carParkList?.let {pl->
                    for(i in pl){
                        carParks = String.format("(%s)%s", i.type, i.name) + "\n" + carParks
                    }
                }
            }
        }
        itemCarPark.content = carParks
        itemCarPark.fileId = "Car_Park_Info__c"
        detailItems.add(itemCarPark)
        //endregion

        //region core_room
        // Bedroom
        val itemBedroom = MoreDetailData()
        itemBedroom.title = getString(R.string.lb_bedroom)
        // Unlike the House list, a null count here leaves the row empty instead of formatting 0.
        unitData?.Bedroom__c?.let {
            itemBedroom.content = TextUtil.toRoomFormat(BigDecimal(it))
        }
        itemBedroom.fileId = "Bedroom__c"
        detailItems.add(itemBedroom)

        // Bathroom
        val itemBathroom = MoreDetailData()
        itemBathroom.title = getString(R.string.lb_bathroom)
        unitData?.Bathroom__c?.let {
            itemBathroom.content = TextUtil.toRoomFormat(BigDecimal(it))
        }
        itemBathroom.fileId = "Bathroom__c"
        detailItems.add(itemBathroom)

        // Living room
        val itemLivingRoom = MoreDetailData()
        itemLivingRoom.title = getString(R.string.lb_livingrm)
        unitData?.Living_Room__c?.let {
            itemLivingRoom.content = TextUtil.toRoomFormat(BigDecimal(it))
        }
        itemLivingRoom.fileId = "Living_Room__c"
        detailItems.add(itemLivingRoom)

        // Spare Room
        val itemSpareRoom = MoreDetailData()
        itemSpareRoom.title = "Spare Room"
        unitData?.Helpers_Room__c?.let {
            itemSpareRoom.content = TextUtil.toRoomFormat(BigDecimal(it))
        }
        itemSpareRoom.fileId = "Helpers_Room__c"
        detailItems.add(itemSpareRoom)

        // Balcony
        val itemBalcony = MoreDetailData()
        itemBalcony.title = getString(R.string.lb_balcony)
        unitData?.Balcony__c?.let {
            itemBalcony.content = TextUtil.toRoomFormat(BigDecimal(it))
        }
        itemBalcony.fileId = "Balcony__c"
        detailItems.add(itemBalcony)
        //endregion

        //region more_room
        // Full bathroom
        val itemFullBathroom = MoreDetailData()
        itemFullBathroom.title = getString(R.string.listing_more_detail_full_bathroom)
        // Truncated to a whole number.
        unitData?.Full_Bathroom__c?.let {
            itemFullBathroom.content = it.toInt().toString()
        }
        itemFullBathroom.fileId = "Full_Bathroom__c"
        detailItems.add(itemFullBathroom)

        // 3/4 bathrooms
        val item34Bathroom = MoreDetailData()
        item34Bathroom.title = getString(R.string.listing_more_detail_bathroom_3_4)
        unitData?.Bathrooms_3_4__c?.let {
            item34Bathroom.content = it.toInt().toString()
        }
        item34Bathroom.fileId = "Bathrooms_3_4__c"
        detailItems.add(item34Bathroom)

        // 1/2 bathrooms
        val item12Bathroom = MoreDetailData()
        item12Bathroom.title = getString(R.string.listing_more_detail_bathroom_1_2)
        unitData?.Bathrooms_1_2__c?.let {
            item12Bathroom.content = it.toInt().toString()
        }
        item12Bathroom.fileId = "Bathrooms_1_2__c"
        detailItems.add(item12Bathroom)

        // 1/4 bathrooms
        val item14Bathroom = MoreDetailData()
        item14Bathroom.title = getString(R.string.listing_more_detail_bathroom_1_4)
        unitData?.Bathrooms_1_4__c?.let {
            item14Bathroom.content = it.toInt().toString()
        }
        item14Bathroom.fileId = "Bathrooms_1_4__c"
        detailItems.add(item14Bathroom)
        //endregion

        //region house_info
        // Fireplace
        val itemFireplace = MoreDetailData()
        itemFireplace.title = getString(R.string.listing_more_detail_fireplace)
        if (unitData?.Fireplace__c == true) {
            itemFireplace.content = getString(R.string.lb_yes)
        } else {
            itemFireplace.content = getString(R.string.lb_no)
        }
        itemFireplace.fileId = "Fireplace__c"
        detailItems.add(itemFireplace)

        if (unitData?.Fireplace__c == true) {
            val itemFireplaceDesc = MoreDetailData()
            itemFireplaceDesc.title = getString(R.string.listing_more_detail_fireplace_description)
            unitData.Fireplace_Description__c?.let {
                itemFireplaceDesc.content = it
            }
            itemFireplaceDesc.fileId = "Fireplace_Description__c"
            detailItems.add(itemFireplaceDesc)
        }

        // Heating
        val itemHeating = MoreDetailData()
        itemHeating.title = getString(R.string.listing_more_detail_heating)
        val heatingData = viewModel.heating
        val heatingObserver =
            object : Observer<Array<PickListData>> {
                override fun onChanged(t: Array<PickListData>) {
                    // Empty results are ignored. Non-empty ones add their values as tags to
                    // whatever tags the row already has.
                    if (t.isNotEmpty()) {
                        for (data in t) {
                            data.valueC?.let {
                                itemHeating.tags.add(it)
                            }
                        }
                        moreDetailAdapter.notifyDataSetChanged()
                    }
                }
            }
        heatingData.observe(this, heatingObserver)
        itemHeating.fileId = "Heating__c"
        detailItems.add(itemHeating)

        // Heating fuel
        val itemHeatingFuel = MoreDetailData()
        itemHeatingFuel.title = getString(R.string.listing_more_detail_heating_fuel)
        val heatingFuelData = viewModel.heatingFuel
        val heatingFuelObserver =
            object : Observer<Array<PickListData>> {
                override fun onChanged(t: Array<PickListData>) {
                    if (t.isNotEmpty()) {
                        for (data in t) {
                            data.valueC?.let {
                                itemHeatingFuel.tags.add(it)
                            }
                        }
                        moreDetailAdapter.notifyDataSetChanged()
                    }
                }
            }
        heatingFuelData.observe(this, heatingFuelObserver)
        itemHeatingFuel.fileId = "Heating_Fuel__c"
        detailItems.add(itemHeatingFuel)

        // Cooling
        val itemCooling = MoreDetailData()
        itemCooling.title = getString(R.string.listing_more_detail_cooling)
        val coolingData = viewModel.cooling
        val coolingObserver =
            object : Observer<Array<PickListData>> {
                override fun onChanged(t: Array<PickListData>) {
                    if (t.isNotEmpty()) {
                        for (data in t) {
                            data.valueC?.let {
                                itemCooling.tags.add(it)
                            }
                        }
                        moreDetailAdapter.notifyDataSetChanged()
                    }
                }
            }
        coolingData.observe(this, coolingObserver)
        itemCooling.fileId = "Cooling__c"
        detailItems.add(itemCooling)

        // Flooring
        val itemFlooring = MoreDetailData()
        itemFlooring.title = getString(R.string.listing_more_detail_flooring)
        val floringData = viewModel.flooring
        val floringObserver =
            object : Observer<Array<PickListData>> {
                override fun onChanged(t: Array<PickListData>) {
                    if (t.isNotEmpty()) {
                        for (data in t) {
                            data.valueC?.let {
                                itemFlooring.tags.add(it)
                            }
                        }
                        moreDetailAdapter.notifyDataSetChanged()
                    }
                }
            }
        floringData.observe(this, floringObserver)
        itemFlooring.fileId = "Flooring__c"
        detailItems.add(itemFlooring)

        // Features
        val itemFeatures = MoreDetailData()
        itemFeatures.title = getString(R.string.listing_more_detail_features)
        unitData?.Show_Features__c?.let {
            if (it.isNotEmpty()) {
                val featureStringArray =
                    unitData.Show_Features__c?.split(";")
                if (featureStringArray != null) {
                    if (featureStringArray.isNotEmpty()) {
                        for (s in featureStringArray) {
                            itemFeatures.tags.add(s)
                        }
                    }
                }
            }
        }
        itemFeatures.fileId = "Features__c"
        detailItems.add(itemFeatures)

        // Building style
        val itemBuildingStyle = MoreDetailData()
        itemBuildingStyle.title = getString(R.string.title_building_style)
        val bsData = viewModel.buildingStyle
        // A null emission keeps the previous text.
        val bsObserver = object : Observer<PickListData?> {
            override fun onChanged(t: PickListData?) {
                if (t != null) {
                    itemBuildingStyle.content = t.valueC
                }
            }
        }
        bsData.observe(this, bsObserver)
        itemBuildingStyle.fileId = "Building_Style__c"
        detailItems.add(itemBuildingStyle)

        // Roof
        val itemRoof = MoreDetailData()
        itemRoof.title = getString(R.string.listing_more_detail_roof)
        val roofData = viewModel.roof
        val roofObserver = object : Observer<PickListData?> {
            override fun onChanged(t: PickListData?) {
                if (t != null) {
                    itemRoof.content = t.valueC
                }
            }
        }
        roofData.observe(this, roofObserver)
        itemRoof.fileId = "Roof__c"
        detailItems.add(itemRoof)

        // Common walls
        val itemCommonWalls = MoreDetailData()
        itemCommonWalls.title = getString(R.string.listing_more_detail_common_walls)
        val cwData = viewModel.getCommonWalls()
        val cwObserver =
            object : Observer<Array<PickListData>> {
                override fun onChanged(t: Array<PickListData>) {
                    if (t.isNotEmpty()) {
                        for (data in t) {
                            data.valueC?.let {
                                itemCommonWalls.tags.add(it)
                            }
                        }
                        moreDetailAdapter.notifyDataSetChanged()
                    }
                }
            }
        cwData.observe(this, cwObserver)
        itemCommonWalls.fileId = "Common_Wall__c"
        detailItems.add(itemCommonWalls)

        // Siding
        val itemSiding = MoreDetailData()
        itemSiding.title = getString(R.string.listing_more_detail_siding)
        val sidingData = viewModel.getSidings()
        val sidingObserver =
            object : Observer<Array<PickListData>> {
                override fun onChanged(t: Array<PickListData>) {
                    if (t.isNotEmpty()) {
                        for (data in t) {
                            data.valueC?.let {
                                itemSiding.tags.add(it)
                            }
                        }
                        moreDetailAdapter.notifyDataSetChanged()
                    }
                }
            }
        sidingData.observe(this, sidingObserver)
        itemSiding.fileId = "Siding__c"
        detailItems.add(itemSiding)

        // Electricity Capacity
        val itemElectricity = MoreDetailData()
        itemElectricity.title = getString(R.string.title_electricity_capacity)
        val ecData = viewModel.capacity
        val ecObserver = object : Observer<PickListData?> {
            override fun onChanged(t: PickListData?) {
                if (t != null) {
                    itemElectricity.content = t.valueC
                }
            }
        }
        ecData.observe(this, ecObserver)
        itemElectricity.fileId = "Electricity_Capacity__c"
        detailItems.add(itemElectricity)

        // Water Source
        val itemWaterSource = MoreDetailData()
        // Water source is multi-valued, so its values become tags. initData splits the stored
        // string on ";" before the lookup.
        itemWaterSource.title = getString(R.string.title_water_source)
        val wsData = viewModel.waterSource
        val wsObserver =
            object : Observer<Array<PickListData>> {
                override fun onChanged(t: Array<PickListData>) {
                    if (t.isNotEmpty()) {
                        for (data in t) {
                            data.valueC?.let {
                                itemWaterSource.tags.add(it)
                            }
                        }
                        moreDetailAdapter.notifyDataSetChanged()
                    }
                }
            }
        wsData.observe(this, wsObserver)
        itemWaterSource.fileId = "WaterSource__c"
        detailItems.add(itemWaterSource)

        // Primary landlord
        val itemPrimaryLandlord = MoreDetailData()
        itemPrimaryLandlord.title = getString(R.string.listing_more_detail_primary_landlord)
        unitData?.Landlord__r?.let {
            it.Name?.let { landLordName ->
                itemPrimaryLandlord.content = landLordName
            }
        }
        itemPrimaryLandlord.fileId = "Landlord__c"
        detailItems.add(itemPrimaryLandlord)
        //endregion

        //region update_item_visible
        for (item in detailItems) {
            // Settings come from singleDwellingField; enabled ?: true keeps rows whose setting has
            // no enabled value.
            SessionState.systemInfo?.singleDwellingField?.let { pickLists ->
                for (pl in pickLists) {
                    if (pl.fieldC == item.fileId) {
                        item.enable = pl.settingC?.enabled ?: true
                        if (!StringUtil.isEmpty(pl.settingC?.customLabel)) {
                            item.title = pl.settingC?.customLabel
                        }
                    }
                    if (pl.fieldC == "Description__c") {
                        if (pl.settingC?.enabled == false) {
                            viewDataBinding.clDesc.visibility = View.GONE
                        }
                    }
                    if (pl.fieldC == "Facilities__c") {
                        if (pl.settingC?.enabled == false) {
                            facilitiesEnabled = false
                        }
                    }
                }
            }
        }
        //endregion

        viewDataBinding.rvBaseInfo.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvBaseInfo.adapter = moreDetailAdapter
        // Only enabled rows are passed. The copy holds the same row objects that the observers
        // update.
        moreDetailAdapter.setList((ArrayList(detailItems).filter {
            it.enable
        }).toMutableList())
    }

    /**
     * Builds the tower rows from towerDetail into featureList, applies towerField settings and
     * shows the enabled rows through featureAdapter. It is called from refreshByType on each
     * successful tower response. featureList is never cleared, so each call appends a full set of
     * rows.
     */
    private fun setupBaseInfoList() {

        // Tower Name
        val title = MoreDetailData()
        title.title = getString(R.string.title_tower_name)
        towerDetail?.Name?.let {
            title.content = it
        }
        title.fileId = "Name"
        featureList.add(title)

        //Local Name
        val localName = MoreDetailData()
        localName.title = getString(R.string.contact_more_detail_local_name)
        towerDetail?.Local_Name__c?.let {
            localName.content = it
        }
        localName.fileId = "Local_Name__c"
        featureList.add(localName)

        //Tower Type
        val type = MoreDetailData()
        type.title = getString(R.string.lb_towertype)
        towerDetail?.Tower_Type__c?.let {
            type.content = it
        }
        type.fileId = "Tower_Type__c"
        featureList.add(type)

        //Year Built
        val yearBuilt = MoreDetailData()
        yearBuilt.title = getString(R.string.listing_more_detail_year_built)
        towerDetail?.Building_Date__c?.let {
            yearBuilt.content = it
        }
        yearBuilt.fileId = "Building_Date__c"
        featureList.add(yearBuilt)

        //Street Address
        val streetAddress = MoreDetailData()
        streetAddress.title = getString(R.string.listing_more_detail_street_address)
        towerDetail?.Street_Address__c?.let {
            streetAddress.content = it
        }
        streetAddress.fileId = "Street_Address__c"
        featureList.add(streetAddress)

        //Floors
        val floors = MoreDetailData()
        floors.title = getString(R.string.lb_floors)
        towerDetail?.Number_of_Floors__c?.let {
            floors.content = it
        }
        floors.fileId = "Number_of_Floors__c"
        featureList.add(floors)

        //Units Per Floor
        val unitsPerFloor = MoreDetailData()
        unitsPerFloor.title = getString(R.string.title_per_floor_unit)
        towerDetail?.Number_of_Units__c?.let {
            unitsPerFloor.content = it
        }
        unitsPerFloor.fileId = "Number_of_Units__c"
        featureList.add(unitsPerFloor)

        //Lifts
        val lifts = MoreDetailData()
        lifts.title = getString(R.string.title_lift)
        if (towerDetail?.IsLift__c == true) {
            lifts.content = getString(R.string.lb_yes)
        } else {
            lifts.content = getString(R.string.lb_no)
        }
        lifts.fileId = "IsLift__c"
        featureList.add(lifts)

        //Estate Management
        val estateManagements = MoreDetailData()
        estateManagements.title = getString(R.string.title_estate_management)
        towerDetail?.Estate_Management_Company__r?.name?.let {
            estateManagements.content = it
        }
        estateManagements.fileId = "Estate_Management_Company__c"
        featureList.add(estateManagements)

        // Apply the tower field settings: visibility and custom labels
        featureList.forEach { data ->
            SessionState.systemInfo?.towerField?.forEach {
                if (it.fieldC == data.fileId) {
                    // Null settings or a null enabled value keep the row; only false hides it.
                    data.enable = it.settingC?.enabled == null || it.settingC?.enabled != false
                    if (!StringUtil.isEmpty(it.settingC?.customLabel)) {
                        data.title = it.settingC?.customLabel
                    }
                }

                if (it.fieldC == "Description__c") {
                    if (it.settingC?.enabled == false) {
                        viewDataBinding.clDesc.visibility = View.GONE
                    }
                }

                if (it.fieldC == "Facilities__c") {
                    if (it.settingC?.enabled == false) {
                        facilitiesEnabled = false
                    }
                }
            }
        }

        viewDataBinding.rvBaseInfo.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvBaseInfo.adapter = featureAdapter
        featureAdapter.setNewInstance(featureList.filter { it.enable }.toMutableList())

    }

    /**
     * Shows the tower's owner and "creator , created date", then hides the last modified group.
     */
    private fun bindOwnerAndCreatedBy() {

        viewDataBinding.tvOwnerValue.text = towerDetail?.Owner?.Name
        val at = String.format("%s , %s", towerDetail?.CreatedBy?.Name, towerDetail?.CreatedDate?.let { DateFormatUtil.getFormatedDate(it) })
        viewDataBinding.tvCreatedByValue.text = at
        viewDataBinding.gpLastModified.visibility = View.GONE

    }

    private fun initUnitDetail() {
        if (isNotNull(propertyId, towerDetail, propertyUnitDetail)) {
            propertyUnitDetail?.let { unitDetail ->
                buildDetailItems2()
            }
        } else {
            viewModel.getUnitDetail(propertyId!!)

        }
    }

    /**
     * Creates facilityAdapter and an empty facilityList, then observes the facilities LiveData.
     * When at least one entry is selected, one amenities row keyed Facilities__c, with those names
     * as tags, is added to facilityList and to the adapter. Each non-empty emission adds another
     * such row.
     */
    private fun initView() {
        facilityAdapter = PropertyMoreDetailAdapter(this)
        facilityList = mutableListOf()

        // The list passed in holds every facility together with its selection state.
        viewModel.facilities.observe(this) { facilities ->
            val list = mutableListOf<MoreDetailData>()
            for (f1 in facilities) {
                // Only selected facilities are listed; the whole row is skipped when none are
                // selected.
                if (f1.isSelected) {
                    val data = MoreDetailData()
                    data.title = f1.valueC
                    list.add(data)
                }
            }

            if (list.size > 0) {
                // tags is the row's tag list type. Titles are nullable, so its add(String?)
                // overload is used and a null title is skipped.
                var tags = tags()
                // Marks the tags as not selectable for the adapter.
                tags.isTagTypeUnselect = true
                for (f1 in list) {
                    tags.add(f1.title)
                }

                var moreDetailData = MoreDetailData()
                // LocalUtil reads the string from the application object.
                moreDetailData.title = "${LocalUtil.getString(R.string.property_detail_amenities)}"
                moreDetailData.tags = tags
                moreDetailData.fileId = "Facilities__c"

                facilityList.add(moreDetailData)
                // This observer can fire before the adapter is assigned, so it checks that the
                // adapter exists before adding the row to the copy it holds.
                if (this::facilityAdapter.isInitialized) {
                    facilityAdapter.addData(moreDetailData)
                }
            }

        }
    }

    /**
     * Builds the Unit rows from propertyUnitDetail into facilityList, after any rows already
     * there. It then applies unitField settings and shows the enabled rows through
     * facilityAdapter, so initView must have created that adapter first. Pick-list rows observe
     * the view model LiveData whose lookups initData started.
     */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    private fun buildDetailItems2() {
        val unitData = propertyUnitDetail?.unitData
        // Unit No.
        val unitNo = MoreDetailData()
        unitNo.title = getString(R.string.title_floor_unit)
        // Floor and unit aliases are joined by a space, each shown as "-" when missing: floor "12"
        // with no unit alias gives "12 -".
        unitNo.content = StringBuilder()
            .append(unitData?.Floor_Alias__c ?: "-")
            .append(" ")
            .append(unitData?.Unit_Alias__c ?: "-").toString()
        unitNo.fileId = "Floor_Unit__c"
        facilityList.add(unitNo)

        //Property Type
        val propertyType = MoreDetailData()
        propertyType.title = getString(R.string.property_type)
        viewModel.propertyType.observe(this@PropertyMoreDetailActivity,
            Observer {
                propertyType.content = it.valueC
                facilityAdapter.notifyDataSetChanged()
            }
        )
        propertyType.fileId = "Property_Type__c"
        facilityList.add(propertyType)

        // Company unit for the area rows below.
        val systemUnitOfMeasurement = SessionState.systemInfo?.systemInfoResp?.companyR?.unitOfMeasurementC

        // saleable
        val areaSaleable = MoreDetailData()
        areaSaleable.title = getString(R.string.listing_more_detail_saleable)
        // Same area text as the other builders, built by concatenation. Matching units give "value
        // unit"; otherwise the text is "value unit (converted companyUnit)".
        if (systemUnitOfMeasurement == unitData?.Saleable_Measure__c) {
            unitData?.Saleable__c?.let {
                areaSaleable.content = it.toInt().toString() + " " +
                        unitData.Saleable_Measure__c?.let { unit -> convertAreaUnit(unit) }
            }
        } else {
            unitData?.Saleable__c?.let {
                areaSaleable.content = it.toInt().toString() + " " +
                        unitData.Saleable_Measure__c?.let { unit -> convertAreaUnit(unit) } + " (" +
                        unitData.Saleable_Converted__c + " " + systemUnitOfMeasurement?.let { unit -> convertAreaUnit(unit) } + ")"
            }
        }
        areaSaleable.fileId = "Saleable__c"
        facilityList.add(areaSaleable)

        // land size
        val  landSize = MoreDetailData()
        landSize.title = getString(R.string.title_land_size)
        if (systemUnitOfMeasurement == unitData?.Land_Size_Measure__c) {
            unitData?.Land_Size__c?.let {
                landSize.content = it.toInt().toString() + " " +
                        unitData.Land_Size_Measure__c?.let { unit -> convertAreaUnit(unit) }
            }
        } else {
            unitData?.Land_Size__c?.let {
                landSize.content = String.format(
                    "%s %s (%s %S)",
                    it.toInt().toString(),
                    unitData.Land_Size_Measure__c?.let { unit -> convertAreaUnit(unit) },
                    unitData.Land_Size_Converted__c,
                    systemUnitOfMeasurement?.let { unit -> convertAreaUnit(unit) }
                )
            }
        }
        landSize.fileId = "Land_Size__c"
        facilityList.add(landSize)

        // Gross
        val gross = MoreDetailData()
        gross.title = getString(R.string.listing_more_detail_gross)
        if (systemUnitOfMeasurement == unitData?.Gross_Measure__c) {
            unitData?.Gross__c?.let {
                gross.content = it.toInt().toString() + " " +
                        unitData.Gross_Measure__c?.let { unit -> convertAreaUnit(unit) }
            }
        } else {
            unitData?.Gross__c?.let {
                gross.content = String.format(
                    "%s %s (%s %S)",
                    it.toInt().toString(),
                    unitData.Gross_Measure__c?.let { unit -> convertAreaUnit(unit) },
                    unitData.Gross_Converted__c,
                    systemUnitOfMeasurement?.let { unit -> convertAreaUnit(unit) }
                )
            }
        }
        gross.fileId = "Gross__c"
        facilityList.add(gross)

        // Common Area
        val commonArea = MoreDetailData()
        commonArea.title = getString(R.string.title_common_area)
        if (systemUnitOfMeasurement == unitData?.Common_Area_Measure__c) {
            unitData?.Common_Area__c?.let {
                commonArea.content = it.toInt().toString() + " " +
                        unitData.Common_Area_Measure__c?.let { unit -> convertAreaUnit(unit) }
            }
        } else {
            unitData?.Common_Area__c?.let {
                commonArea.content = it.toInt().toString() + " " +
                        unitData.Common_Area_Measure__c?.let { unit -> convertAreaUnit(unit) } + " (" +
                        unitData.Common_Area_Converted__c + " " + systemUnitOfMeasurement?.let { unit -> convertAreaUnit(unit) } + ")"
            }
        }
        commonArea.fileId = "Common_Area__c"
        facilityList.add(commonArea)

        //Facing
        val facing = MoreDetailData()
        facing.title = getString(R.string.listing_more_detail_facing)
        viewModel.facing.observe(this@PropertyMoreDetailActivity,
            Observer {
                facing.content = it.valueC
                facilityAdapter.notifyDataSetChanged()
            }
        )
        facing.fileId = "Facing__c"
        facilityList.add(facing)

        //View
        val view = MoreDetailData()
        view.title = getString(R.string.listing_more_detail_view)
        unitData?.let {
            unitData.Show_View_Types__c?.let { strViews ->
                if (strViews.isNotEmpty()) {
                    val tempViews = strViews.split(";")
                    if (tempViews.isNotEmpty()) {
                        for (item in tempViews) {
                            view.tags.add(item)
                        }
                    }
                }
            }
        }
        view.fileId = "View_Types__c"
        facilityList.add(view)

        val carPark = MoreDetailData()
        carPark.title = "Car Parks"
        // Same car park text as the other builders: each entry is "(type)name", the newest comes
        // first, one per line.
        var carParks = ""
        unitData?.let {
            unitData.Car_Park_Info__c?.let {
                if (it.isNotEmpty()) {

                    val type = object : TypeToken<MutableList<ItemCarParkBean>>(){}.type
                    var gson = Gson()
                    val carparkList = gson.fromJson<MutableList<ItemCarParkBean>>(it, type)
                    carparkList?.forEach {
                        val title = String.format("(%s)%s", it.type, it.name)
                        carParks = title + "\n" + carParks
                    }
                }
            }
        }

        carPark.content = carParks
        carPark.fileId = "Car_Park_Info__c"

        facilityList.add(carPark)

        // bedroom
        val bedroom = MoreDetailData()
        bedroom.title = getString(R.string.lb_bedroom)
        // With no unit data the row has no content; a missing count is formatted as 0.
        bedroom.content = if (unitData==null) null else TextUtil.toRoomFormat(BigDecimal(unitData.Bedroom__c ?: 0.0))
        bedroom.fileId = "Bedroom__c"
        facilityList.add(bedroom)
        // bathroom
        val bathroom = MoreDetailData()
        bathroom.title = getString(R.string.lb_bathroom)
        unitData?.let { bathroom.content = TextUtil.toRoomFormat(BigDecimal(it.Bathroom__c ?: 0.0)) }
        bathroom.fileId = "Bathroom__c"
        facilityList.add(bathroom)
        // living
        val living = MoreDetailData()
        living.title = getString(R.string.lb_livingrm)
        unitData?.let { living.content = TextUtil.toRoomFormat(BigDecimal(it.Living_Room__c ?: 0.0)) }
        living.fileId = "Living_Room__c"
        facilityList.add(living)
        // spare
        val spare = MoreDetailData()
        spare.title = "Spare Room"
        unitData?.let { spare.content = TextUtil.toRoomFormat(BigDecimal(it.Helpers_Room__c ?: 0.0)) }
        spare.fileId = "Helpers_Room__c"
        facilityList.add(spare)

        // balcony
        val balcony = MoreDetailData()
        balcony.title = getString(R.string.lb_balcony)
        balcony.content = unitData?.Balcony__c.toString()
        balcony.fileId = "Balcony__c"
        facilityList.add(balcony)

        val feature = MoreDetailData()
        feature.title = getString(R.string.listing_more_detail_features)
        unitData?.let {
            unitData.Show_Features__c?.let { strFeatures ->
                if (strFeatures.isNotEmpty()) {
                    val tempFeatures = strFeatures.split(";")
                    if (tempFeatures.isNotEmpty()) {
                        for (item in tempFeatures) {
                            feature.tags.add(item)
                        }
                    }
                }
            }
        }
        feature.fileId = "Features__c"

        facilityList.add(feature)

        val coopListing = MoreDetailData()
        coopListing.title = getString(R.string.listing_more_detail_coop_listing)
        unitData?.let {
            // The cooperation row stays empty when the flag is null, and shows "YES" or "NO"
            // otherwise.
            unitData.Is_Cooperate__c?.let {
                if (it) {
                    coopListing.content = "YES"
                } else {
                    coopListing.content = "NO"
                }
            }
        }
        coopListing.fileId = "Is_Cooperate__c"

        facilityList.add(coopListing)

        val pl = MoreDetailData()
        pl.title = getString(R.string.listing_more_detail_primary_landlord)
        pl.content = unitData?.Landlord__r?.Name
        pl.fileId = "Landlord__c"
        facilityList.add(pl)

        // setup visibility
        facilityList.forEach() { item ->
            SessionState.systemInfo?.let { info ->
                info.unitField?.let { fields ->
                    fields.forEach { cField ->
                        if (cField.fieldC.equals(item.fileId)) {
                            // Settings come from unitField, and a missing enabled value keeps the
                            // row.
                            item.enable = cField.settingC?.enabled ?: true
                            if (!StringUtil.isEmpty(cField.settingC?.customLabel)) {
                                item.title = cField.settingC?.customLabel
                            }
                        }

                        if (cField.fieldC.equals("Description__c")) {
                            if (cField.settingC?.enabled == false) {
                                //description view visibility
                                viewDataBinding.clDesc.visibility = View.GONE
                            }
                        }

                        if (cField.fieldC.equals("Facilities__c")) {
                            if (cField.settingC?.enabled == false) {
                                facilitiesEnabled = false
                            }
                        }
                    }
                }
            }
        }

        // Takes over rvBaseInfo for the Unit kind.
        viewDataBinding.rvBaseInfo.apply {
            layoutManager = LinearLayoutManager(this@PropertyMoreDetailActivity)
            adapter = facilityAdapter
        }

        // Only enabled rows are passed, including any amenities row added before this ran.
        facilityAdapter.setNewInstance(facilityList.filter { it.enable }.toMutableList())

    }

    /**
     * Shows the unit's owner and "creator , created date" from unitData, then hides the last
     * modified group.
     */
    private fun setOwnerInfo() {
        viewDataBinding.tvOwnerValue.text = propertyUnitDetail?.unitData?.Owner?.name
        viewDataBinding.tvCreatedByValue.text = String.format(
            "%s , %s",
            propertyUnitDetail?.unitData?.CreatedBy?.name,
            propertyUnitDetail?.unitData?.CreatedDate?.let { DateFormatUtil.getFormatedDate(it) }
        )
        viewDataBinding.gpLastModified.visibility = View.GONE
    }

    /**
     * Shows the facilities block unless a field-setting pass disabled Facilities__c, so it must be
     * called after the rows are built. With a non-blank facilities string it starts the pick-list
     * query for pickListType and observes the pick list with an observer given that string, this
     * activity and the type. The braceless if only covers the visibility line.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun loadFacilityPickList(fac: String?, pickListType: String) {
        if (facilitiesEnabled)
            viewDataBinding.clFacilities.visibility = View.VISIBLE
        if (!fac.isNullOrBlank()) {
            // The query result comes back through the pickList LiveData observed on the next line.
            viewModel.queryPickListFromDB(this, arrayOf(pickListType))
            viewModel.pickList.observe(this@PropertyMoreDetailActivity, com.priratec.properties.FacilitiesObserver(fac, this, pickListType))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_property_more_detail
    }

    /**
     * Opens the record behind a tapped row. The row is recognised by comparing its title with the
     * localized resource string, so a row whose title was replaced by a custom label does not
     * match. Linked property and linked tower rows reopen this activity on the linked record, and
     * landlord and estate management rows open the contact details screen. Each case returns after
     * its first match, and the contact rows open nothing when their id is missing or empty.
     */
    override fun onItemClick(bean: MoreDetailData) {
        var bundle = Bundle()
        when (propertyType) {
            "Single Dwelling", "Unit", "House" -> {
                if (bean.title == getString(R.string.listing_more_detail_linked_property)) {
                    bundle.putString("property_type",
                        propertyUnitDetail?.unitData?.Estate_Type__c)
                    // The linked property opens as the unit's estate type. The new screen
                    // therefore uses the property fetch when that type is Community or Multi-Unit.
                    bundle.putString("id", propertyUnitDetail?.propertyData?.Id)
                    ARouterUtils.navigation("/properties/PropertyMoreDetailActivity",
                        bundle)
                    return
                }
                if (bean.title == getString(R.string.listing_more_detail_linked_tower)) {
                    bundle.putString("property_type", "Tower")
                    bundle.putString("id", propertyUnitDetail?.towerData?.Id)
                    ARouterUtils.navigation("/properties/PropertyMoreDetailActivity",
                        bundle)
                    return
                }
                if (bean.title == getString(R.string.listing_more_detail_primary_landlord)) {
                    var id = propertyUnitDetail?.unitData?.Landlord__r?.Id
                    if (!StringUtil.isEmpty(id)) {
                        bundle.putString("id", id)
                        ARouterUtils.navigation("/contact/NewContactDetailsActivity", bundle)
                    }
                    return
                }
                if (bean.title == getString(R.string.listing_more_detail_secondary_landlord1)) {
                    var id = propertyUnitDetail?.unitData?.Landlord1__r?.Id
                    if (!StringUtil.isEmpty(id)) {
                        bundle.putString("id", id)
                        ARouterUtils.navigation("/contact/NewContactDetailsActivity", bundle)
                    }
                    return
                }
                if (bean.title == getString(R.string.listing_more_detail_secondary_landlord2)) {
                    var id = propertyUnitDetail?.unitData?.Landlord2__r?.Id
                    if (!StringUtil.isEmpty(id)) {
                        bundle.putString("id", id)
                        ARouterUtils.navigation("/contact/NewContactDetailsActivity", bundle)
                    }
                    return
                }
                if (bean.title == getString(R.string.listing_more_detail_estate)) {
                    var id = propertyUnitDetail?.unitData?.Estate_Management_Company__r?.id
                    if (!StringUtil.isEmpty(id)) {
                        bundle.putString("id", id)
                        ARouterUtils.navigation("/contact/NewContactDetailsActivity", bundle)
                    }
                    return
                }
            }
            "Tower" -> {
                if (bean.title == getString(R.string.listing_more_detail_estate)) {
                    var id = towerDetail?.Estate_Management_Company__r?.id
                    if (!StringUtil.isEmpty(id)) {
                        bundle.putString("id", id)
                        ARouterUtils.navigation("/contact/NewContactDetailsActivity", bundle)
                    }
                    return
                }

                if (bean.title == getString(R.string.listing_more_detail_linked_property)) {
                    bundle.putString("property_type", towerDetail?.Estate_Type__c)
                    bundle.putString("id", towerDetail?.Select_Property__r?.Id)
                    // The tab position is passed on so that the linked property opens with it.
                    bundle.putInt("property_tab_position", tabPosition)
                    ARouterUtils.navigation("/properties/PropertyMoreDetailActivity",
                        bundle)
                    return
                }
            }
            "Multi-Unit" -> {
                if (bean.title == getString(R.string.listing_more_detail_estate)) {
                    var id = propertyDetail!!.Estate_Management_Company__r?.id
                    if (!StringUtil.isEmpty(id)) {
                        bundle.putString("id", id)
                        ARouterUtils.navigation("/contact/NewContactDetailsActivity", bundle)
                    }
                    return
                }
            }
            "Community" -> {
                if (bean.title == getString(R.string.listing_more_detail_estate)) {
                    var id = propertyDetail!!.Estate_Management_Company__r?.id
                    if (!StringUtil.isEmpty(id)) {
                        bundle.putString("id", id)
                        ARouterUtils.navigation("/contact/NewContactDetailsActivity", bundle)
                    }
                    return
                }
            }
        }
    }

    /**
     * Adds the facilities named in a comma-separated string that exist in the pick list for one
     * field. It holds the activity through a WeakReference so the observer does not keep it alive,
     * and it does nothing once the activity is gone. Found names go into the activity's
     * facilityNames and fieldValues. The full fieldValues list is then joined with ", " into the
     * first advanced-feature custom row, and customFieldsAdapter is refreshed.
     */
    private class FacilitiesObserver(
        private val fac: String,
        arRouterActivity: PropertyMoreDetailActivity,
        pickListType: String,
    ) : Observer<Any?> {
        private val arRouterActivityRef: WeakReference<PropertyMoreDetailActivity> =
            WeakReference<PropertyMoreDetailActivity>(arRouterActivity)
        private var mPickListType: String = pickListType
        override fun onChanged(t: Any?) {
            val it = t
            // Null emissions are ignored.
            if (null != it) {
                val activity = arRouterActivityRef.get() ?: return
                // The type argument is erased, so as? only checks for an ArrayList; elements are
                // cast as the loop reads them.
                val pickListArr = (it as? ArrayList<PickListBean>) ?: return
                var pickValues: ArrayList<String> = ArrayList<String>()
                for (bean in pickListArr) {
                    // Takes the values of the first bean for this field. When none matches, the
                    // list stays empty and nothing is added.
                    if (bean.fieldName == mPickListType) {
                        pickValues = bean.values
                        break
                    }
                }
                // Keep only the comma separated facilities known to the pick list
                val facArr: List<String> = fac.split(",")
                // Example: fac "Gym, Pool,Spa" with values [Gym, Pool] adds Gym and Pool. Names
                // are trimmed before the lookup, and the check is case-sensitive.
                for (f in facArr) {
                    val facility = f.trim()
                    if (pickValues.contains(facility)) {
                        activity.facilityNames.add(facility)
                        activity.fieldValues.add(facility)
                    }
                }

                val list: List<MoreDetailData> = activity.moreDetailList
                var i = 0
                while (i < list.size) {
                    // Only the first advanced-feature row is updated; the loop stops there even
                    // when there is nothing to write.
                    if (list[i].type == MoreDetailData.TYPE_ADVANCED_FEATURE) {
                        if (activity.fieldValues.isNotEmpty()) {
                            val builder = StringBuilder()
                            // Joins with ", " between entries, so [Gym, Pool] gives "Gym, Pool".
                            // fieldValues may already hold multi-select ids from
                            // initMoreDetailData, and those are joined in too.
                            activity.fieldValues.forEachIndexed { index, value ->
                                builder.append(value)
                                if (index != activity.fieldValues.size - 1)
                                    builder.append(", ")
                            }
                            list[i].value = builder.toString()
                        }
                        break
                    }
                    i++
                }
                // Refreshes the custom-field list, which holds the advanced-feature row.
                activity.customFieldsAdapter.notifyDataSetChanged()
            }
        }

    }

    /**
     * Registers the observers that drive the whole screen. There is one for each detail kind,
     * which builds the rows when its fetch succeeds or shows the error message otherwise. The two
     * customer pick-list observers turn custom-field ids into text.
     */
    override fun initData() {
        viewModel.propertyDetail.observe(this) {
            dismissLoading()
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    // The payload is cast, unchecked, to an array of property entries.
                    val dataobj = it.data?.dataobj as Array<PropertyDetailRsp>
                    // Entries without a phase come first, phased entries follow in order
                    propertyDetails.addAll(dataobj.filter { p -> p.Phase__c == null })
                    // sortedBy compares the phase strings as text, so "Phase 10" sorts before
                    // "Phase 2".
                    propertyDetails.addAll(dataobj.filter { p -> p.Phase__c != null }.sortedBy { p -> p.Phase__c })
                    // The response must hold at least position + 1 entries, or this index throws.
                    propertyDetail = propertyDetails[position]
                    viewDataBinding.clDetailRoot.visibility = View.VISIBLE
                    // Sets the screen title; for these kinds refreshByType builds nothing more.
                    refreshByType(propertyDetail.Name)
                    propertyDetail.Description__c?.let { desc ->
                        viewDataBinding.tvDescContent.text = desc
                    }

                    // Each stored code is handed to a pick-list lookup; the multi-value water
                    // source is split on ";" first.
                    propertyDetail.Title__c?.let { title ->
                        title?.let {
                            viewModel.fetchTitlePickListFromDb(this, it)
                        }
                    }
                    propertyDetail.Building_Permit__c?.let { buildingPermit ->
                        buildingPermit?.let {
                            viewModel.fetchBuildingPermitFromDb(this, it)
                        }
                    }
                    propertyDetail.Electricity_Capacity__c?.let { electricityCapacity ->
                        electricityCapacity?.let {
                            viewModel.fetchCapacityFromDb(this, it)
                        }
                    }
                    propertyDetail.WaterSource__c?.let {
                        val values = it.split(";")
                        viewModel.fetchWaterSourceFromDb(this, values.toTypedArray())
                    }
                    propertyDetail.Building_Style__c?.let { style ->
                        style?.let {
                            viewModel.fetchBuildingStyleFromDb(this, it)
                        }
                    }
                    // Rows are built before loadFacilityPickList, so a disabled Facilities__c
                    // setting is known when the block's visibility is decided.
                    buildBaseInfo()

                    when (propertyType) {
                        "Community" -> {
                            // Only enabled custom labels are passed. With none, initMoreDetailData
                            // does not run and clCustomFields keeps its layout visibility.
                            SessionState.systemInfo?.customFieldsMapping?.community?.filter { p ->
                                p.enabled == true
                            }?.let {
                                if (it.isNotEmpty()) {
                                    initMoreDetailData(it.toTypedArray(), propertyDetail.getCustomFieldsC())
                                }
                            }

                        }

                        "Multi-Unit" -> {
                            SessionState.systemInfo?.customFieldsMapping?.multiUnit?.filter { p ->
                                p.enabled == true
                            }?.let {
                                if (it.isNotEmpty()) {
                                    initMoreDetailData(it.toTypedArray(), propertyDetail.getCustomFieldsC())
                                }
                            }
                        }
                    }

                    bindOwnerAndAudit()
                    loadFacilityPickList(propertyDetail.Facilities__c, "Property__cFacilities__c")
                }

                else -> {
                    // Any state other than success ends up here; a blank message shows no toast.
                    if (!it.msg.isNullOrBlank()) {
                        ToastUtil.showErrorUtil(this, it.msg!!)
                    }
                }
            }
        }

        viewModel.propertyUnitDetail.observe(this) {
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    dismissLoading()
                    it.data?.dataobj?.let { rsp ->
                        viewDataBinding.clDetailRoot.visibility = View.VISIBLE

                        // Stored before the lookups and builders below, which all read
                        // propertyUnitDetail.
                        propertyUnitDetail = rsp
                        refreshByType(propertyUnitDetail?.unitData?.Name)
                        propertyUnitDetail?.unitData?.Description__c?.let { desc ->
                            viewDataBinding.tvDescContent.text = desc
                        }

                        // Each field that holds a code starts a lookup, and multi-value fields are
                        // split on ";" into several ids. The builders below observe the results.
                        propertyUnitDetail?.unitData?.Building_Permit__c?.let { buildingPermit ->
                            buildingPermit?.let {
                                viewModel.fetchBuildingPermitFromDb(this, it)
                            }
                        }
                        propertyUnitDetail?.unitData?.Title__c?.let { title ->
                            title?.let {
                                viewModel.fetchTitlePickListFromDb(this, it)
                            }
                        }
                        propertyUnitDetail?.unitData?.Electricity_Capacity__c?.let { electricityCapacity ->
                            electricityCapacity?.let {
                                viewModel.fetchCapacityFromDb(this, it)
                            }
                        }
                        propertyUnitDetail?.unitData?.Roof__c?.let { roof ->
                            roof?.let {
                                viewModel.fetchRoofFromDb(this, it)
                            }
                        }
                        propertyUnitDetail?.unitData?.WaterSource__c?.let {
                            val values = it.split(";")
                            viewModel.fetchWaterSourceFromDb(this, values.toTypedArray())
                        }
                        propertyUnitDetail?.unitData?.Flooring__c?.let {
                            val values = it.split(";")
                            viewModel.fetchFlooringFromDb(this, values.toTypedArray())
                        }
                        propertyUnitDetail?.unitData?.Heating__c?.let {
                            val values = it.split(";")
                            viewModel.fetchHeatingFromDb(this, values.toTypedArray())
                        }
                        propertyUnitDetail?.unitData?.Heating_Fuel__c?.let {
                            val values = it.split(";")
                            viewModel.fetchHeatingFuelFromDb(this, values.toTypedArray())
                        }
                        propertyUnitDetail?.unitData?.Cooling__c?.let {
                            val values = it.split(";")
                            viewModel.fetchCoolingFromDb(this, values.toTypedArray())
                        }
                        propertyUnitDetail?.unitData?.Common_Wall__c?.let {
                            val values = it.split(";")
                            viewModel.getCommonWallsFromDB(this, values.toTypedArray())
                        }
                        propertyUnitDetail?.unitData?.Siding__c?.let {
                            val values = it.split(";")
                            viewModel.getSidingsFromDB(this, values.toTypedArray())
                        }
                        propertyUnitDetail?.unitData?.Facing__c?.let { facing ->
                            facing?.let {
                                viewModel.getFacingFromDB(this, it)
                            }
                        }
                        propertyUnitDetail?.unitData?.Property_Type__c?.let { propertyType ->
                            propertyType?.let {
                                viewModel.fetchPropertyTypeFromDb(this, it)
                            }
                        }

                        propertyUnitDetail?.unitData?.Basement_Detail__c?.let { basement ->
                            basement?.let {
                                viewModel.getBasementDetailFromDB(this, it)
                            }
                        }
                        propertyUnitDetail?.unitData?.Building_Style__c?.let { style ->
                            style?.let {
                                viewModel.fetchBuildingStyleFromDb(this, it)
                            }
                        }
                    }
                    // Each kind has its own builder, custom-field mapping and facilities source.
                    // Single Dwelling uses the linked property's facilities, House uses the
                    // tower's, and the Unit branch does not call loadFacilityPickList.
                    when (propertyType) {
                        "Single Dwelling" -> {
                            buildDetailItems()
                            SessionState.systemInfo?.customFieldsMapping?.singleDwelling?.filter { p ->
                                p.enabled == true
                            }?.let {
                                if (it.isNotEmpty()) {
                                    initMoreDetailData(it.toTypedArray(), propertyUnitDetail?.unitData?.getCustomFieldsC())
                                }
                            }
                            setOwnerInfo()
                            // A single dwelling's facilities come from its linked property record.
                            loadFacilityPickList(propertyUnitDetail?.propertyData?.Facilities__c, "Property__cFacilities__c")
                        }

                        "Unit" -> {
                            buildDetailItems2()
                            SessionState.systemInfo?.customFieldsMapping?.unit?.filter { p ->
                                p.enabled == true
                            }?.let {
                                if (it.isNotEmpty()) {
                                    initMoreDetailData(it.toTypedArray(), propertyUnitDetail?.unitData?.getCustomFieldsC())
                                }
                            }

                            setOwnerInfo()
                        }

                        "House" -> {
                            buildBaseInfoList()
                            SessionState.systemInfo?.customFieldsMapping?.house?.filter { p ->
                                p.enabled == true
                            }?.let {
                                if (it.isNotEmpty()) {
                                    initMoreDetailData(it.toTypedArray(), propertyUnitDetail?.unitData?.getCustomFieldsC())
                                }
                            }

                            setOwnerInfo()
                            // A house's facilities come from its tower record, with the tower pick
                            // list type.
                            loadFacilityPickList(propertyUnitDetail?.towerData?.Facilities__c, "Tower__cFacilities__c")
                        }
                    }
                }

                else -> {
                    dismissLoading()
                    if (!it.msg.isNullOrBlank()) {
                        ToastUtil.showErrorUtil(this, it.msg!!)
                    }
                }
            }
        }

        // A tower response takes the first element of its payload, so the payload must hold at
        // least one entry.
        viewModel.towerDetail.observe(this) {
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    dismissLoading()
                    val rsp = it.data?.dataobj?.get(0)
                    viewDataBinding.clDetailRoot.visibility = View.VISIBLE
                    towerDetail = rsp

                    // For towers, refreshByType also builds the rows and owner lines, before the
                    // feature and pick-list lookups start.
                    refreshByType(towerDetail?.Name)
                    towerDetail?.Description__c?.let { desc ->
                        viewDataBinding.tvDescContent.text = desc
                    }

                    loadFeatures()

                    SessionState.systemInfo?.customFieldsMapping?.tower?.filter { p ->
                        p.enabled == true
                    }?.let {
                        if (it.isNotEmpty()) {
                            initMoreDetailData(it.toTypedArray(), towerDetail?.getCustomFieldsC())
                        }
                    }
                    loadPickLists()
                    loadFacilityPickList(towerDetail?.Facilities__c, "Tower__cFacilities__c")
                }

                else -> {
                    dismissLoading()
                    if (!it.msg.isNullOrBlank()) {
                        ToastUtil.showErrorUtil(this, it.msg!!)
                    }
                }
            }
        }

        // Turns select and radio ids into text. Example: a row whose raw value is "id1;id2" is
        // split on ";", and each part is compared with the pick-list ids; the content becomes the
        // value of the last part found. Rows are matched through fieldKeys, so only values
        // collected by initMoreDetailData are handled.
        viewModel.getCustomerPickList().observe(this) {
            if (it.isNotEmpty()) {
                fieldKeys.forEach { key ->
                    moreDetailList.forEach { moreDetail ->
                        if (key == moreDetail.contorl[0].content) {
                            val values = moreDetail.contorl[0].content?.split(";")
                            values?.forEach { value ->
                                it.forEach {
                                    if (value == it.id) {
                                        it.valueC?.let { valueC ->
                                            moreDetail.content = valueC
                                        }
                                    }
                                }
                            }
                        }
                        // Refreshes once per key and row pair, whether or not that row changed.
                        customFieldsAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

        // Same matching for multi-select values, but each found value is added as a tag, in the
        // order of the parts: "id1;id2" gives the tag for id1 and then the one for id2.
        viewModel.getCustomerMulPickList().observe(this) {
            if (it.isNotEmpty()) {
                fieldValues.forEach { key ->
                    moreDetailList.forEach { moreDetail ->
                        if (key == moreDetail.contorl[0].content) {
                            val values = moreDetail.contorl[0].content?.split(";")
                            values?.forEach { value ->
                                it.forEach {
                                    if (value == it.id) {
                                        it.valueC?.let { valueC ->
                                            moreDetail.tags.add(valueC)
                                        }
                                    }
                                }
                            }
                        }
                        customFieldsAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Starts one tower feature fetch for each multi-value field that is present. featuresRequest
     * is one shared object: each block sets its table name and ids and fetches right away, and the
     * next block overwrites them. Any non-null string starts a fetch, and an empty one gives a
     * single empty id.
     */
    private fun loadFeatures() {
        towerDetail?.Features__c?.split(";")?.let {
            // Interior features, accessibility, upgrades, base improvements and waterfront are
            // fetched one after another with the same request object.
            viewModel.featuresRequest.tableName = TOWER_INTERIOR_FEATURES
            viewModel.featuresRequest.ids = it
            viewModel.fetchTowerFeatures()
        }
        towerDetail?.interiorAccessibility__c?.split(";")?.let {
            viewModel.featuresRequest.tableName = TOWER_INTERIOR_ACCESSIBILITY
            viewModel.featuresRequest.ids = it
            viewModel.fetchTowerFeatures()
        }
        towerDetail?.upgrades__c?.split(";")?.let {
            viewModel.featuresRequest.tableName = TOWER_UPGRADES
            viewModel.featuresRequest.ids = it
            viewModel.fetchTowerFeatures()
        }
        towerDetail?.baseImprovements__c?.split(";")?.let {
            viewModel.featuresRequest.tableName = TOWER_BASE_IMPROVEMENTS
            viewModel.featuresRequest.ids = it
            viewModel.fetchTowerFeatures()
        }

        towerDetail?.waterFront__c?.split(";")?.let {
            viewModel.featuresRequest.tableName = TOWER_WATERFRONT
            viewModel.featuresRequest.ids = it
            viewModel.fetchTowerFeatures()
        }

        when (towerDetail?.buildingStyle__c) {
            "Townhome/Rowhouse" -> {
            }
        }

        // The slope code is looked up on its own.
        towerDetail?.slope__c?.let {
            viewModel.fetchSlopeFromDb(this, it)
        }

    }

    /**
     * Starts the lookups for the tower's remaining coded fields. Custom-label fields go through
     * the view model's request objects before fetching. The others are passed straight to a
     * lookup, split on ";" where a field can hold several codes.
     */
    private fun loadPickLists() {
        towerDetail?.itemLyingTransferred__c?.split(";")?.let {
            viewModel.customerFieldsRequest.tableName = TABLE_CUSTOM_LABEL_C
            viewModel.customerFieldsRequest.ids = it
            viewModel.fetchCustomerPickList()
        }

        // The multi-select lookup takes its ids from customerMulPickListRequest.
        towerDetail?.auctionMode__c?.split(";")?.let {
            viewModel.customerFieldsRequest.tableName = TABLE_CUSTOM_LABEL_C
            viewModel.customerMulPickListRequest.ids = it
            viewModel.fetchMulCustomerPickList()
        }

        // Floor types and existing flooring are multi-valued and are split on ";" before the
        // lookup.
        towerDetail?.floorType__c?.split(";")?.let {
            viewModel.fetchFloorTypeFromDb(this, it.toTypedArray())
        }

        towerDetail?.existingFlooring__c?.split(";")?.let {
            viewModel.fetchFlooringFromDb(this, it.toTypedArray())
        }

        towerDetail?.item_Type__c?.let {
            viewModel.fetchTowerTypeFromDb(this, it)
        }

        towerDetail?.electricity__c?.let {
            viewModel.fetchTowerProvidersFromDb(this, it)
        }

        // floorType__c also feeds a second lookup here, the product flooring one.
        towerDetail?.floorType__c?.let { floorType ->
            val values = floorType.split(";")
            viewModel.fetchProductFlooringFromDb(this, values.toTypedArray())
        }

        towerDetail?.coverIsAvailableLocation__c?.let { coverIsAvailableLocation ->
            coverIsAvailableLocation.let {
                viewModel.fetchCoverAvailableFromDb(this, it)
            }
        }

        towerDetail?.coverDisposalLocation__c?.let { coverDisposalLocation ->
            coverDisposalLocation.let {
                viewModel.fetchCoverDisposalFromDb(this, it)
            }
        }

        towerDetail?.decontamination__c?.let { decontamination ->
            decontamination.let {
                viewModel.fetchDecontaminationFromDb(this, it)
            }
        }

        towerDetail?.poolType__c?.let { poolType ->
            poolType.let {
                viewModel.fetchPoolTypeFromDb(this, it)
            }
        }
    }

    /**
     * Reads the kind, id and tab position from the intent and starts the fetch that kind needs,
     * with the loading indicator shown. An unknown kind starts nothing. The result arrives in the
     * matching observer registered in initData.
     */
    override fun initBeforeViews() {
        propertyType = intent.getStringExtra("property_type")
        id = intent.getStringExtra("id")
        tabPosition = intent.getIntExtra("property_tab_position", 0)
        // Community and Multi-Unit use the property fetch, the three unit kinds share the unit
        // fetch, and Tower has its own.
        when (propertyType) {
            "Community", "Multi-Unit" -> {
                showLoading()
                viewModel.fetchPropertyDetail(PropertyDetailRequest(id))
            }

            "House", "Unit", "Single Dwelling" -> {
                showLoading()
                viewModel.fetchUnitDetail(PropertyDetailRequest(id))
            }

            "Tower" -> {
                showLoading()
                viewModel.fetchTowerDetail(PropertyDetailRequest(id))
            }
        }
    }

    override fun onItemChange(item: MoreDetailData, name: String) {
    }

    /**
     * Delegates to initView, which creates facilityAdapter.
     */
    override fun initViews() = initView()

    override fun initListeners() {}

    /** The title shows the record's name; a tower's rows and owner are built once its detail is in. */
    private fun refreshByType(name: String?) {
        setTitleText(name)
        // Towers build their rows here, on every successful tower response.
        if (propertyType == "Tower") {
            setupBaseInfoList()
            bindOwnerAndCreatedBy()
        }
    }

    /** The selected facilities with their parent groups; the parents' ids go into [parentIds]. */
    fun filterPickLists(pickLists: Array<PickListData>, selected: Array<PickListData>, parentIds: MutableList<String>): List<PickListData> =
        collectPickLists(pickLists, selected, mutableListOf()).also { shown -> parentIds.addAll(shown.mapNotNull { it.parentConfigC }) }

    /**
     * Throws if setFacilitiesAdapter was never called.
     */
    fun getFacilitiesAdapter() = facilitiesAdapter

    fun setFacilitiesAdapter(adapter: FacilitiesAdapter) {
        facilitiesAdapter = adapter
    }

    /**
     * True when every argument is non-null; with no arguments, all() returns true.
     */
    private fun isNotNull(vararg values: Any?) = values.all { it != null }

    /** The tag list of a row, marked when its tags are shown as not selectable. */
    private class tags : ArrayList<String>() {
        /**
         * Read by the adapter to show the tags as not selectable; initView sets it.
         */
        var isTagTypeUnselect = false
        /**
         * Drops null tags and returns false for them instead of adding.
         */
        fun add(tag: String?): Boolean = tag != null && super.add(tag)
    }

    /** A pick list's name and its values, as a facilities pick list may come. */
    private class PickListBean(val fieldName: String?, val values: ArrayList<String>)

    /**
     * Reads string resources through the application object from Utils.getApp(), so it needs no
     * activity.
     */
    private object LocalUtil {
        fun getString(id: Int): String = com.blankj.utilcode.util.Utils.getApp().getString(id)
    }

    companion object {
        // The lookup tables of the tower's feature and custom label fields.
        const val TOWER_INTERIOR_FEATURES = "Interior_Features__c"
        const val TOWER_INTERIOR_ACCESSIBILITY = "Interior_Accessibility__c"
        const val TOWER_UPGRADES = "Upgrades__c"
        const val TOWER_BASE_IMPROVEMENTS = "Base_Improvements__c"
        const val TOWER_WATERFRONT = "Waterfront__c"
        /**
         * Used as the table name for both custom-label pick-list requests in loadPickLists.
         */
        const val TABLE_CUSTOM_LABEL_C = "Custom_Label__c"
    }
}

package com.priratec.properties

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.base.SessionState
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.ItemCarParkBean
import com.priratec.common.bean.MoreDetailData
import com.priratec.common.bean.PropertyDetailRsp
import com.priratec.common.bean.PropertyUnitDetailRsp
import com.priratec.properties.adapter.PropertyMoreDetailAdapter
import com.priratec.properties.bean.response.TowerDetailRsp
import com.priratec.properties.databinding.ActivityPropertyMoreDetailBinding
import com.priratec.util.DateFormatUtil
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import java.math.BigDecimal

@Route(path = "/properties/PropertyMoreDetailActivity")
class PropertyMoreDetailActivity :
    BaseActivity<ActivityPropertyMoreDetailBinding>(),
    PropertyMoreDetailAdapter.ItemClickListener, PropertyMoreDetailAdapter.ItemChangeListener {

    private var id: String? = null

    /**
     * Unit detail the base information rows are built from
     */
    private var propertyUnitDetail: PropertyUnitDetailRsp? = null

    private var towerDetail: TowerDetailRsp? = null

    /**
     * The ViewModel is scoped to this activity, so every observer in the list builder shares one
     * instance.
     */
    private val viewModelLazy: Lazy<PropertyDetailViewModel> = lazy {
        ViewModelProvider(this).get(PropertyDetailViewModel::class.java)
    }

    /**
     * Store boolean value to showing the layout status
     */
    private var facilitiesEnabled: Boolean = true

    /**
     * Rows of the base information list
     */
    private lateinit var moreDetails: MutableList<MoreDetailData>

    /**
     * Property detail
     */
    private lateinit var propertyDetail: PropertyDetailRsp

    /**
     * More Detail adapter
     */
    private lateinit var adapter: PropertyMoreDetailAdapter

    /**
     * Insert data into recycler
     */
    private fun buildBaseInfoList() {
        val unit = propertyUnitDetail?.unitData
        // measure may be null when no system info is loaded. Then it equals a unit measure only
        // when that measure is null too, so usually the bracketed form is chosen.
        val measure =
            SessionState.getSystemInfo()?.systemInfoResp?.companyR?.unitOfMeasurementC


        var data = MoreDetailData().apply {
            title = getString(R.string.title_house_name)
            unit?.name?.let { content = it }
            // fileId is the key compared with houseField fieldC below. It decides whether the row
            // is shown and whether its title is replaced by a custom label.
            fileId = "Unit_Number__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.title_year_built)
            propertyUnitDetail?.towerData?.building_Date__c?.let { content = it }
            fileId = "Occupation_Date__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_current_street_address)
            unit?.street_Address__c?.let { content = it }
            fileId = "Street_Address__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.title_estate_management)
            unit?.estate_Management__r?.name?.let { content = it }
            fileId = "Estate_Management_Company__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.property_type)
            // The content arrives later through LiveData, so the row first shows with no content.
            // The adapter is lateinit and must be initialised before the first emission, or
            // notifyDataSetChanged throws.
            getViewModel().propertyType().observe(this@PropertyMoreDetailActivity) {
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
            // When the unit's own measure equals the company measure, only the raw value is shown.
            // Otherwise the converted value follows in brackets with the company unit. For
            // example, 1200.7 in the unit's measure becomes "1200 <unit>", or "1200 <unit>
            // (<converted> <company unit>)"; toInt truncates the raw value, but the converted
            // value is printed as stored.
            if (measure == unit?.saleable_Measure__c) {
                unit?.saleable__c?.let {
                    content = String.format(
                        "%s %s",
                        "${it.toInt()}",
                        unit?.saleable_Measure__c?.let { measureUnit -> convertAreaUnit(measureUnit) }
                    )
                }
            } else {
                unit?.saleable__c?.let {
                    content = String.format(
                        "%s %s (%s %s)",
                        "${it.toInt()}",
                        unit?.saleable_Measure__c?.let { measureUnit -> convertAreaUnit(measureUnit) },
                        unit?.saleable_Converted__c,
                        measure?.let { measureUnit -> convertAreaUnit(measureUnit) }
                    )
                }
            }
            fileId = "Saleable__c"
        }
        moreDetails.add(data)


        data = MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_gross)
            if (measure == unit?.gross_Measure__c) {
                unit?.gross__c?.let {
                    content = String.format(
                        "%s %s",
                        "${it.toInt()}",
                        unit?.gross_Measure__c?.let { measureUnit -> convertAreaUnit(measureUnit) }
                    )
                }
            } else {
                unit?.gross__c?.let {
                    content = String.format(
                        "%s %s (%s %S)",
                        "${it.toInt()}",
                        unit?.gross_Measure__c?.let { measureUnit -> convertAreaUnit(measureUnit) },
                        unit?.gross_Converted__c,
                        measure?.let { measureUnit -> convertAreaUnit(measureUnit) }
                    )
                }
            }
            fileId = "Gross__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.title_common_area)
            if (measure == unit?.common_Area_Measure__c) {
                unit?.common_Area__c?.let {
                    content = String.format(
                        "%s %s",
                        "${it.toInt()}",
                        unit?.common_Area_Measure__c?.let { measureUnit -> convertAreaUnit(measureUnit) },
                    )
                }
            } else {
                unit?.common_Area__c?.let {
                    content = String.format(
                        "%s %s (%s %s)",
                        "${it.toInt()}",
                        unit?.common_Area_Measure__c?.let { measureUnit -> convertAreaUnit(measureUnit) },
                        unit?.common_Area_Converted__c,
                        measure?.let { measureUnit -> convertAreaUnit(measureUnit) }
                    )
                }
            }
            fileId = "Common_Area__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.title_land_size)
            if (measure == unit?.land_Size_Measure__c) {
                unit?.land_Size__c?.let {
                    content = String.format(
                        "%s %s",
                        "${it.toInt()}",
                        unit?.land_Size_Measure__c?.let { measureUnit -> convertAreaUnit(measureUnit) }
                    )
                }
            } else {
                unit?.land_Size__c?.let {
                    content = String.format(
                        "%s %s (%s %S)",
                        "${it.toInt()}",
                        unit?.land_Size_Measure__c?.let { measureUnit -> convertAreaUnit(measureUnit) },
                        unit?.land_Size_Converted__c,
                        measure?.let { measureUnit -> convertAreaUnit(measureUnit) }
                    )
                }
            }
            fileId = "Land_Size__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_lot_size)
            if (measure == unit?.lot_Measure__c) {
                unit?.lot__c?.let {
                    content = String.format(
                        "%s %s",
                        "${it.toInt()}",
                        unit?.lot_Measure__c?.let { measureUnit -> convertAreaUnit(measureUnit) }
                    )
                }
            } else {
                unit?.lot__c?.let {
                    content = String.format(
                        "%s %s (%s %s)",
                        "${it.toInt()}",
                        unit?.lot_Measure__c?.let { measureUnit -> convertAreaUnit(measureUnit) },
                        unit?.lot_Converted__c,
                        measure?.let { measureUnit -> convertAreaUnit(measureUnit) }
                    )
                }
            }
            fileId = "Lot__c"
        }
        moreDetails.add(data)


        data = MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_total_interior)
            // Sizes and counts are truncated to whole numbers by toInt, so 2.9 shows as "2".
            unit?.livable_Size__c?.let { content = "${it.toInt()}" }
            fileId = "Livable_Size__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_stories)
            unit?.stories__c?.let { content = "${it.toInt()}" }
            fileId = "Stories__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.title_level)
            unit?.levels__c?.let { content = "${it.toInt()}" }
            fileId = "Levels__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_basement)
            // A null basement flag is shown as "no", the same as false.
            if (unit?.basement__c == true) {
                content = getString(R.string.lb_yes)
            } else {
                content = getString(R.string.lb_no)
            }
            fileId = "Basement__c"
        }
        moreDetails.add(data)

        // The basement detail row exists only when the flag is true, so the number and positions
        // of rows depend on the unit.
        if (unit?.basement__c == true) {
            data = MoreDetailData().apply {
                title = getString(R.string.listing_more_detail_basement_detail)
                // Update data
                getViewModel().getBasementDetail().observe(this@PropertyMoreDetailActivity) {
                    // Update data
                    this.content = it.valueC
                    // Update UI
                    adapter.notifyDataSetChanged()
                }
                fileId = "Basement_Detail__c"
            }
            moreDetails.add(data)
        }

        data = MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_facing)
            // Update data
            getViewModel().getFacing().observe(this@PropertyMoreDetailActivity) {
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
            if (unit?.show_View_Types__c?.isNotEmpty() == true) {
                // split keeps empty pieces, so "a;;b" adds an empty tag between "a" and "b". A
                // value with no ";" becomes a single tag.
                unit.show_View_Types__c?.split(";")?.let {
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
            // Each entry is put in front of the text built so far, so entries appear in reverse
            // order and the text ends with a newline. For example, entries (P1)X then (P2)Y give
            // "(P2)Y\n(P1)X\n". With no car park info, content is set to an empty string.
            var price = ""
            if (unit?.car_Park_Info__c != null && unit.car_Park_Info__c!!.isNotEmpty()) {
                val itemType = object : TypeToken<List<ItemCarParkBean>?>() {}.type
                // Gson throws if car_Park_Info__c is not a JSON array of car park items.
                val iterator: List<ItemCarParkBean> = Gson().fromJson(unit?.car_Park_Info__c!!, itemType)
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
            // When unit is null, the room rows keep their default content.
            unit?.let { content = TextUtil.toRoomFormat(BigDecimal(it.bedroom__c)) }
            fileId = "Bedroom__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.lb_bathroom)
            unit?.let { content = TextUtil.toRoomFormat(BigDecimal(it.bathroom__c)) }
            fileId = "Bathroom__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.lb_livingrm)
            unit?.let { content = TextUtil.toRoomFormat(BigDecimal(it.living_Room__c)) }
            fileId = "Living_Room__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = "Spare Room"
            unit?.let { content = TextUtil.toRoomFormat(BigDecimal(it.helpers_Room__c)) }
            fileId = "Helpers_Room__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.lb_balcony)
            unit?.let { content = TextUtil.toRoomFormat(BigDecimal(it.balcony__c)) }
            fileId = "Balcony__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_full_bathroom)
            unit?.full_Bathroom__c?.let { content = "${it.toInt()}" }
            fileId = "Full_Bathroom__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_bathroom_3_4)
            unit?.bathrooms_3_4__c?.let { content = "${it.toInt()}" }
            fileId = "Bathrooms_3_4__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_bathroom_1_2)
            unit?.bathrooms_1_2__c?.let { content = "${it.toInt()}" }
            fileId = "Bathrooms_1_4__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_bathroom_1_4)
            unit?.bathrooms_1_4__c?.let { content = "${it.toInt()}" }
            fileId = "Bathrooms_1_2__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_fireplace)
            if (unit?.fireplace__c == true) {
                content = getString(R.string.lb_yes)
            } else {
                content = getString(R.string.lb_no)
            }
            fileId = "Fireplace__c"
        }
        moreDetails.add(data)

        // The description row is added only when the fireplace flag is true, in the same way as
        // the basement detail row.
        if (unit?.fireplace__c == true) {
            data = MoreDetailData().apply {
                title = getString(R.string.listing_more_detail_fireplace_description)
                unit.fireplace_Description__c?.let { content = it }
                fileId = "Fireplace_Description__c"
            }
            moreDetails.add(data)
        }


        data = MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_flooring)
            getViewModel().getFlooring().observe(this@PropertyMoreDetailActivity) {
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
            getViewModel().getHeating().observe(this@PropertyMoreDetailActivity) {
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
            getViewModel().getHeatingFuel().observe(this@PropertyMoreDetailActivity) {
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
            getViewModel().cooling().observe(this@PropertyMoreDetailActivity) {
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
            if (unit?.show_Features__c?.isNotEmpty() == true) {
                unit.show_Features__c?.split(";")?.let {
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
            getViewModel().roof().observe(this@PropertyMoreDetailActivity) {
                // Update data
                content = it.valueC
                // Update UI
                adapter.notifyDataSetChanged()
            }
            fileId = "Roof__c"
        }
        moreDetails.add(data)

        data = MoreDetailData().apply {
            title = getString(R.string.listing_more_detail_common_walls)
            getViewModel().getCommonWalls().observe(this@PropertyMoreDetailActivity) {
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
            getViewModel().getSidings().observe(this@PropertyMoreDetailActivity) {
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
            unit?.landlord__r?.name?.let { content = it }
            fileId = "Landlord__c"
        }
        moreDetails.add(data)


        // Each row is matched against the configured house fields by its fileId. The
        // Description__c and Facilities__c checks sit inside this loop, so they repeat once per
        // row, but the result is the same each time.
        for (item in moreDetails) {
            SessionState.getSystemInfo()?.houseField?.forEach {
                // A row whose fileId has no matching house field keeps its default enable value
                // and title.
                if (it.fieldC == item.fileId) {
                    // A field stays enabled unless its setting explicitly disables it
                    item.enable = !((it.settingC != null && it.settingC?.enabled != null) && it.settingC?.enabled == false)
                    // A blank custom label keeps the default title from resources.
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
                        // This only ever sets the flag to false; nothing in this method sets it
                        // back to true.
                        facilitiesEnabled = false
                    }
                }
            }
        }

        // The adapter is attached only after every row's enable flag and title have been settled,
        // so disabled rows never reach the list.
        viewDataBinding.rvBaseInfo.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvBaseInfo.adapter = adapter
        // Keep only the enabled rows
        val clone = moreDetails.filter { it.enable }
        // filter copies the list but keeps the same MoreDetailData objects. Observers that later
        // write content or tags into a row therefore still reach the rows the adapter shows, and
        // notifyDataSetChanged makes those writes visible.
        adapter.data = clone.toMutableList()
    }

    private fun bindOwnerAndAudit() {
        viewDataBinding.tvOwnerValue.text = propertyDetail.owner?.name
        // The text is "name , date"; the date is formatted only when it is present.
        viewDataBinding.tvCreatedByValue.text =
            String.format(
                "%s , %s",
                propertyDetail.createdBy?.name,
                propertyDetail.createdDate?.let { DateFormatUtil.getFormatedDate(it) }
            )
        viewDataBinding.tvLastModifiedByValue.text = String.format(
            "%s , %s",
            propertyDetail.lastModifiedBy?.name,
            propertyDetail.lastModifiedDate?.let { DateFormatUtil.getFormatedDate(it) }
        )
    }
}

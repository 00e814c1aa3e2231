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

@Route(path = "/properties/PropertyMoreDetailActivity")
class PropertyMoreDetailActivity : BaseActivity<ActivityPropertyMoreDetailBinding>(), PropertyMoreDetailAdapter.ItemClickListener,
    PropertyMoreDetailAdapter.ItemChangeListener {

    private val viewModel: PropertyDetailViewModel by viewModel()
    private lateinit var facilitiesAdapter: FacilitiesAdapter
    private var propertyId: String? = null
    private var propertyType: String? = null //Multi-Unit
    private var tabPosition: Int = 0
    private var propertyUnitDetail: PropertyUnitDetailRsp? = null
    private var towerDetail: TowerDetailRsp? = null
    private var propertyDetail = PropertyDetailRsp()
    private val fieldNames = mutableListOf<String>()
    private var propertyDetails = mutableListOf<PropertyDetailRsp>()
    private var moreDetailList = mutableListOf<MoreDetailData>()
    private var displayList = mutableListOf<MoreDetailData>()
    private var adapter3 =
        PropertyMoreDetailAdapter(
            this,
            this
        )
    private val facilityNames = mutableListOf<String>()
    private val fieldValues = mutableListOf<String>()
    private var baseInfoList = mutableListOf<MoreDetailData>()
    private var baseInfoAdapter =
        PropertyMoreDetailAdapter(
            this,
            this
        )
    private var detailItems = mutableListOf<MoreDetailData>()
    private var moreDetailAdapter =
        PropertyMoreDetailAdapter(
            this,
            this
        )
    private var moreDetails = mutableListOf<MoreDetailData>()
    private var adapter: PropertyMoreDetailAdapter = PropertyMoreDetailAdapter(this, this)
    private var facilityList = mutableListOf<MoreDetailData>()
    private var facilityAdapter =
        PropertyMoreDetailAdapter(
            this,
            this
        )
    private var featureList = mutableListOf<MoreDetailData>()
    private var adapter2 =
        PropertyMoreDetailAdapter(
            this,
            this
        )
    private var facilitiesEnabled = true

    /**
     * Walks up the parent chain: each pass adds items whose valueC matches an entry of subList and
     * has a parentConfigC, then recurses with those parents as the new subList. Recursion stops
     * once a pass finds no parents, so a pick list whose parents form a loop would never end.
     */
    private fun collectPickLists(
        pickLists: Array<PickListData>,
        subList: Array<PickListData>,
        totalList: MutableList<PickListData>
    ): List<PickListData> {
        val find = mutableListOf<PickListData>()
        for (item in pickLists) {
            subList.forEach {
                if (it.valueC == item.valueC) {
                    if (it.parentConfigC != null) {
                        // The matched item is added on every hit, so duplicates build up here and
                        // are only removed at the end.
                        totalList.add(item)
                        val parentValues = mutableListOf<PickListData>()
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
        totalList.addAll(find)
        if (find.isNotEmpty()) {
            // The parents found in this pass become the next level to search; totalList is shared
            // across all levels.
            return collectPickLists(pickLists, find.toTypedArray(), totalList)
        } else {
            // Remove later duplicates with the same id
            for (i in totalList.indices) {
                // Walks backwards from the end so removeAt(j) does not shift the indices still to
                // be checked, keeping the first entry per id. For example, ids [a, b, a, a] become
                // [a, b].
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
     * Unknown units are passed through unchanged, so a new unit label still shows, just
     * unabbreviated.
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
     * Fills baseInfoList in display order. Each fileId must match the fieldC used by the field
     * settings below, or that row can never be hidden or relabelled. Calling this twice appends a
     * second copy, because the list is never cleared.
     */
    private fun buildBaseInfo() {
        val companyConfig = SessionState.systemInfo?.raw?.companyR
        // The new-development rows appear only when the company switch is on. The commission rows
        // also need the property flag, so with the switch on and the flag off only the Yes/No row
        // appears.
        if (companyConfig?.newDevelopmentSwitchC == true) {
            val item = MoreDetailData()
            item.title = getString(R.string.lb_new_dev)
            item.content = if (propertyDetail.new_Development__c == true) getString(R.string.lb_yes) else getString(
                R.string.lb_no
            )
            item.fileId = "New_Development__c"
            baseInfoList.add(item)
            if (propertyDetail.new_Development__c == true) {
                val item1 = MoreDetailData()
                item1.title = getString(R.string.title_earned_commission)
                // Content is left at its default when the value is null, rather than set to null.
                propertyDetail.eamed_Commission__c?.let { item1.content = it }
                item1.fileId = "Eamed_Commission__c"
                baseInfoList.add(item1)
                val item2 = MoreDetailData()
                item2.title = getString(R.string.title_commission_payout)
                propertyDetail.commission_Payout__c?.let { item2.content = it }
                item2.fileId = "Commission_Payout__c"
                baseInfoList.add(item2)
            }
        }
        val item8 = MoreDetailData()
        item8.title = getString(R.string.title_phase_estate_type)
        propertyDetail.estate_Type__c?.let { item8.content = it }
        item8.fileId = "Estate_Type__c"
        baseInfoList.add(item8)
        val newLaunch = MoreDetailData()
        newLaunch.title = getString(R.string.listing_more_detail_new_launch)
        newLaunch.content = if (propertyDetail.is_New_Launch__c == true) getString(R.string.lb_yes) else getString(
            R.string.lb_no
        )
        newLaunch.fileId = "Is_New_Launch__c"
        baseInfoList.add(newLaunch)
        val item3 = MoreDetailData()
        item3.title = getString(R.string.title_property_name)
        propertyDetail.name?.let { item3.content = it }
        item3.fileId = "Name"
        baseInfoList.add(item3)
        val item10 = MoreDetailData()
        item10.title = getString(R.string.local_name)
        //LocalName
        propertyDetail.local_Name__c?.let { item10.content = it }
        item10.fileId = "Local_Name__c"
        baseInfoList.add(item10)
        // Shows the phase rows only when a phase name is present.
        if (!StringUtil.isEmpty(propertyDetail.phase__c)) {
            val item14 = MoreDetailData()
            item14.title = "Phase Name"
            propertyDetail.phase__c?.let { item14.content = it }
            item14.fileId = "Phase__c"
            baseInfoList.add(item14)
            val item15 = MoreDetailData()
            item15.title = getString(R.string.phase_local_name)
            //LocalName
            propertyDetail.local_Name__c?.let { item15.content = it }
            item15.fileId = "Phase_Local_Name__c"
            baseInfoList.add(item15)
        }
        val item16 = MoreDetailData()
        item16.title = getString(R.string.title_year_built)
        item16.content = propertyDetail.building_Date__c
        item16.fileId = "Building_Date__c"
        baseInfoList.add(item16)

        val item4 = MoreDetailData()
        item4.title = getString(R.string.title_location)
        item4.content = propertyDetail.show_Location__c
        // fileId is Location__c while the content comes from show_Location__c; the settings lookup
        // matches on the fileId.
        item4.fileId = "Location__c"
        baseInfoList.add(item4)
        val item5 = MoreDetailData()
        item5.title = getString(R.string.title_street_address)
        item5.content = propertyDetail.street_Address__c
        item5.fileId = "Street_Address__c"
        baseInfoList.add(item5)
        val item9 = MoreDetailData()
        item9.title = getString(R.string.title_developer)
        propertyDetail.show_Developer__c?.let { item9.content = it }
        item9.fileId = "Developer__c"
        baseInfoList.add(item9)
        val item11 = MoreDetailData()
        item11.title = getString(R.string.listing_more_detail_estate)
        propertyDetail.estate_Management_Company__r?.name?.let { item11.content = it }
        item11.fileId = "Estate_Management_Company__c"
        baseInfoList.add(item11)
        // Tower and unit counts apply only to Multi-Unit properties; propertyType is compared
        // exactly, so a null or differently cased value skips them.
        if (propertyType == "Multi-Unit") {
            val item12 = MoreDetailData()
            item12.title = getString(R.string.title_number_of_towers)
            item12.content = StringUtil.isEmptyBigDecimalValue(propertyDetail.number_of_Blocks__c)
            item12.fileId = "Number_of_Blocks__c"
            baseInfoList.add(item12)
            val item13 = MoreDetailData()
            item13.title = getString(R.string.title_number_of_units)
            item13.content = StringUtil.isEmptyBigDecimalValue(propertyDetail.number_of_Units__c)
            item13.fileId = "Number_of_Units__c"
            baseInfoList.add(item13)
        }
        //多个tag
        val item17 = MoreDetailData()
        item17.title = getString(R.string.title_transportation)
        if (!propertyDetail.show_Transportation__c.isNullOrEmpty()) {
            //交通是分号分割的
            val str = propertyDetail.show_Transportation__c?.split(";")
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
        item18.content = if (propertyDetail.pet_Friendly__c == true) getString(R.string.lb_yes) else getString(
            R.string.lb_no
        )
        item18.fileId = "Pet_Friendly__c"
        baseInfoList.add(item18)
        // Multi-Unit properties use the multi-unit field settings and every other type uses the
        // community settings. If systemInfo is null, no settings apply and every row stays
        // enabled.
        val objectFieldList = if (propertyType == "Multi-Unit") {
            SessionState.systemInfo?.multiUnitField
        } else {
            SessionState.systemInfo?.communityField
        }
        for (item in baseInfoList) {
            objectFieldList?.forEach {
                if (it.fieldC == item.fileId) {
                    // A row is hidden only when the setting is explicitly disabled; a missing
                    // setting or a null enabled value keeps it shown.
                    item.enable = it.settingC?.enabled != false
                    if (!StringUtil.isEmpty(it.settingC?.customLabel)) {
                        item.title = it.settingC?.customLabel
                    }
                }
                // The Description and Facilities settings are checked once per row in the outer
                // loop. The effect is the same, but nothing happens if baseInfoList is empty.
                // These checks only ever hide or disable, never re-enable.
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
        viewDataBinding.rvBaseInfo.adapter = baseInfoAdapter
        // The adapter gets a filtered copy, so disabled rows stay in baseInfoList but are not
        // shown.
        baseInfoAdapter.data = baseInfoList.filter { it.enable }.toMutableList()
    }

}

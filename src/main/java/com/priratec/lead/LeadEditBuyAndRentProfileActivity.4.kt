package com.priratec.lead

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.base.SessionState
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.FilterProfileData
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.utils.GetGsonDataUtil
import com.priratec.common.utils.SaveLoadingDialog
import com.priratec.lead.adapter.LeadProfileAdapter
import com.priratec.lead.bean.AddLeadConfigBean
import com.priratec.lead.bean.AddLeadItemTypeBean
import com.priratec.lead.bean.LDRLeadProfilesR
import com.priratec.lead.bean.LeadProfileInsertReqData
import com.priratec.lead.databinding.ActivityLeadEditBuyAndRentProfileBinding
import com.priratec.util.StringUtil

@Route(path = "/lead/LeadEditBuyAndRentProfileActivity")
class LeadEditBuyAndRentProfileActivity : BaseActivity<ActivityLeadEditBuyAndRentProfileBinding>(), LeadProfileAdapter.OnItemListener {

    private var insertReqData: LeadProfileInsertReqData = LeadProfileInsertReqData()
    private lateinit var adapter: LeadProfileAdapter
    private var contactKey: String? = null
    private var profileId: String? = null
    private var filterProfiles = listOf<FilterProfileData>()
    private var leadProfiles: LDRLeadProfilesR? = null

    private val itemTypes = ArrayList<AddLeadItemTypeBean>()

    private var loadingDialog3: SaveLoadingDialog? = null

    private val defaultFilterRows = mutableListOf<DefaultFilterRow>()

    /**
     * Only "SSD__c" is stored. A date for any other field id is dropped.
     */
    private fun setDateValue(fieId: String, date: String) {
        when (fieId) {
            "SSD__c" -> insertReqData.ssdC = date
        }
    }

    /**
     * Each field id is stored into its own request property. Any field id not listed is ignored.
     */
    private fun setSelectValue(fieId: String, value: String) {
        when (fieId) {
            "Saleable_Unit_Price__c" -> insertReqData.saleableUnitPriceMeasureC = value
            "Facing__c" -> insertReqData.facingC = value
            "Gross_Unit_Price__c" -> insertReqData.grossUnitPriceMeasureC = value
            "Saleable__c" -> insertReqData.saleableMeasureC = value
            "Gross__c" -> insertReqData.grossMeasureC = value
            "CurrencyIsoCode" -> insertReqData.currencyIsoCode = value
        }
    }

    /**
     * Merges the server field settings into the profile list loaded from the JSON, then switches
     * off group headers whose whole group is disabled.
     */
    private fun applyFieldSettings() {
        filterProfiles.forEach {
            // A field with no matching leadProfileObjectField entry, or a null systemInfo, keeps
            // its JSON label, required and enable values.
            SessionState.systemInfo?.leadProfileObjectField?.forEach { field ->
                if (field.fieldC == it.field) {
                    // Each setting overrides the JSON value only when it is present. A null or
                    // empty custom label keeps the JSON label, and a null required or enabled flag
                    // keeps the JSON flag.
                    if (field.settingC != null && !StringUtil.isEmpty(field.settingC!!.customLabel)) it.label = field.settingC?.customLabel!!
                    if (field.settingC?.required != null) it.required = field.settingC?.required!!
                    if (field.settingC?.enabled != null) it.enable = field.settingC?.enabled!!
                }
            }
        }
        // Disable a group header when none of the fields in its group is enabled
        filterProfiles.forEach { g ->
            if (g.field == "PreferredLocation") {
                // A header is disabled only when no field of its group is enabled, for example a
                // group with three fields all switched off. If one of them stays enabled, the
                // header keeps its enable value from the JSON and settings.
                if (filterProfiles.filter { it.group == "PreferredLocation" && it.enable }.isEmpty()) g.enable = false
            }
            if (g.field == "UnitTowerPropertyInfo") {
                if (filterProfiles.filter { it.group == "UnitTowerPropertyInfo" && it.enable }.isEmpty()) g.enable = false
            }
            if (g.field == "AdvancedMatchProfile") {
                if (filterProfiles.filter { it.group == "AdvancedMatchProfile" && it.enable }.isEmpty()) g.enable = false
            }
        }
    }

    @Suppress("INVISIBLE_SETTER")
    private fun setupProfileList() {
        // This replaces any earlier list. itemTypes is only appended to, so a second call would
        // add every row again.
        filterProfiles = GetGsonDataUtil.getContactFilterProfileData("form-lead-profile-fields.json", this)
        // This must run before the enable filter below, so that settings which disable a field,
        // and the group header checks, decide what gets a row.
        applyFieldSettings()
        // Only enabled items become rows, in JSON order. A "hidden" type, or any type not listed
        // here, adds nothing to itemTypes, so it gets no row.
        filterProfiles.filter { it.enable }.forEach { item ->
            when (item.type) {
                "hidden" -> {}
                "select-group" -> itemTypes.add(
                    AddLeadItemTypeBean(
                        110,
                        AddLeadConfigBean(item.label, item.field, item.required, multipleLimit = item.multipleLimit)
                    )
                )
                "radio" -> itemTypes.add(
                    AddLeadItemTypeBean(
                        101,
                        AddLeadConfigBean(item.label, item.field, item.required)
                    )
                )
                "select" -> itemTypes.add(
                    AddLeadItemTypeBean(
                        102,
                        AddLeadConfigBean(item.label, item.field, item.required)
                    )
                )
                "select-multiple" -> itemTypes.add(
                    AddLeadItemTypeBean(
                        105,
                        AddLeadConfigBean(item.label, item.field, item.required)
                    )
                )
                "facilities" -> itemTypes.add(
                    AddLeadItemTypeBean(
                        106,
                        AddLeadConfigBean(item.label, item.field, item.required, multipleLimit = item.multipleLimit)
                    )
                )
                "number-range" -> itemTypes.add(
                    AddLeadItemTypeBean(
                        103,
                        AddLeadConfigBean(
                            item.label,
                            item.field,
                            item.required,
                            measure = item.isMeasure,
                            min = item.min,
                            max = item.max
                        )
                    )
                )
                "date" -> itemTypes.add(
                    AddLeadItemTypeBean(
                        104,
                        AddLeadConfigBean(item.label, item.field, item.required)
                    )
                )
                "line" -> itemTypes.add(
                    AddLeadItemTypeBean(
                        108,
                        AddLeadConfigBean(item.label, item.field, item.required)
                    )
                )
                "slider" -> itemTypes.add(
                    AddLeadItemTypeBean(
                        109,
                        AddLeadConfigBean(item.label, item.field, item.required)
                    )
                )
                "slider2" -> itemTypes.add(
                    AddLeadItemTypeBean(
                        112,
                        AddLeadConfigBean(item.label, item.field, item.required)
                    )
                )
                "slider3" -> itemTypes.add(
                    AddLeadItemTypeBean(
                        113,
                        AddLeadConfigBean(item.label, item.field, item.required)
                    )
                )
                "location-level-multiple" -> itemTypes.add(
                    AddLeadItemTypeBean(
                        107,
                        AddLeadConfigBean(item.label, item.field, item.required, multipleLimit = item.multipleLimit)
                    )
                )
            }
        }
        adapter = LeadProfileAdapter(this@LeadEditBuyAndRentProfileActivity)
        // The adapter gets the itemTypes list as built above, one AddLeadItemTypeBean per shown
        // field, in the same order.
        adapter.data = itemTypes
        viewDataBinding.rvList.layoutManager = LinearLayoutManager(this@LeadEditBuyAndRentProfileActivity)
        viewDataBinding.rvList.adapter = adapter
    }
}

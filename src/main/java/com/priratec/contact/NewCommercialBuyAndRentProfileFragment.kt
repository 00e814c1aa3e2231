/*
 * Shows the commercial buy or rent profile of one contact or lead as a list of titled sections.
 * newInstance packs the arguments, and initViewEvent reads them, starts the location query and
 * registers the observers. loadPage and the "contactProfileSave" bus event both query contact or
 * lead details. The matching observer picks one profile and hands it to buildDetailSections, which
 * fills detailItems and passes it to setPageData. The cached level1 to level3 location lists are
 * shared state: they turn the profile's location ids into labels, so a profile built before they
 * arrive shows empty location tags.
 */
package com.priratec.contact

import android.os.Bundle
import app.common.base.LiveEventBus
import app.common.base.SessionState
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.db.entities.Location
import com.priratec.contact.adapter.NewContactDetailAdapter
import com.priratec.contact.bean.ContactDetailAdapterBean
import com.priratec.contact.bean.ContactProfileR
import com.priratec.contact.bean.NewContactBaseInfoBean
import com.priratec.contact.databinding.FragmentContactDetailBinding
import com.priratec.contact.model.ContactBuyAndRentViewModel
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal
import java.util.ArrayList

class NewCommercialBuyAndRentProfileFragment :
    BaseListFragment<ContactDetailAdapterBean, NewContactDetailAdapter, FragmentContactDetailBinding>() {
    companion object {
        /**
         * Compared with profileTypeC when isBuy is true; the rent case compares with the literal
         * "Rent" instead.
         */
        const val BUY_PROFILE_TYPE = "Buy"

        /**
         * type true selects the Buy profile and false the Rent one; the bundle keys must match the
         * ones initViewEvent reads back.
         */
        fun newInstance(type: Boolean, id: String?, isLead: Boolean): NewCommercialBuyAndRentProfileFragment {
            val bundle = Bundle().apply {
                putString("id", id)
                putBoolean("type", type)
                putBoolean("isLead", isLead)
            }
            return NewCommercialBuyAndRentProfileFragment().apply { arguments = bundle }
        }
    }

    /**
     * Reset to null before each scan of a response, so a profile from an earlier response is never
     * shown for a new one.
     */
    private var contactProfile: ContactProfileR? = null
    private var isBuy = false
    private var isLead = false
    private var contactId: String? = null
    private var contactRoles: String? = null
    private val viewModel: ContactBuyAndRentViewModel by viewModel<ContactBuyAndRentViewModel>()
    /**
     * Shared result list: it is cleared before each rebuild and appended to by
     * buildDetailSections, so rebuilding without the clear would show each section twice.
     */
    val detailItems = mutableListOf<ContactDetailAdapterBean>()

    /**
     * These start empty and are replaced by the view model observers; buildDetailSections reads
     * whatever they hold at that moment.
     */
    var level1Locations: List<Location> = ArrayList()
    var level2Locations: List<Location> = ArrayList()
    var level3Locations: List<Location> = ArrayList()

    /**
     * Joins the formatted bounds with the currency and unit, so min 100, max 200, "HKD", "sqft"
     * gives "a - b HKD/sqft", where a and b are TextUtil.toRoomFormat of each bound; with every
     * argument null the result is "- -/-".
     */
    private fun formatPriceRange(
        min: BigDecimal?,
        max: BigDecimal?,
        currencyIsoCode: String?,
        areaMeasure: String?,
    ): String {
        // With only one bound present, that single value is shown with nothing marking it as a
        // minimum or maximum.
        val range = if (min != null && max != null) {
            "${TextUtil.toRoomFormat(min)} - ${TextUtil.toRoomFormat(max)}"
        } else if (min != null) {
            TextUtil.toRoomFormat(min)
        } else if (max != null) {
            TextUtil.toRoomFormat(max)
        } else {
            "-"
        }
        val measure = areaMeasure ?: "-"
        val currency = currencyIsoCode ?: "-"
        return "$range $currency/$measure"
    }

    /**
     * Same bound rules as formatPriceRange, but with no currency or unit appended.
     */
    private fun formatBudgetRange(min: BigDecimal?, max: BigDecimal?): String {
        return when {
            min != null && max != null -> "${TextUtil.toRoomFormat(min)} - ${TextUtil.toRoomFormat(max)}"
            min != null -> "${TextUtil.toRoomFormat(min)}"
            max != null -> "${TextUtil.toRoomFormat(max)}"
            else -> "-"
        }
    }

    /**
     * Bounds are formatted as in formatBudgetRange, then the unit is appended; min 50 with no max
     * and a null unit gives the formatted 50 followed by " -".
     */
    private fun formatAreaRange(
        min: BigDecimal?,
        max: BigDecimal?,
        areaMeasure: String?,
    ): String {
        val measure = areaMeasure ?: "-"
        val range = when {
            min != null && max != null -> "${TextUtil.toRoomFormat(min)} - ${TextUtil.toRoomFormat(max)}"
            min != null -> "${TextUtil.toRoomFormat(min)}"
            max != null -> "${TextUtil.toRoomFormat(max)}"
            else -> "-"
        }
        return "$range $measure"
    }

    override fun registerAdapter() = NewContactDetailAdapter()

    override fun initViewEvent() {
        // The elvis covers a null arguments bundle; Bundle.getBoolean itself already returns false
        // for a missing key.
        isBuy = arguments?.getBoolean("type") ?: false
        contactId = arguments?.getString("id")
        isLead = arguments?.getBoolean("isLead") ?: false
        // The location query starts before the observers exist, but LiveData gives a newly active
        // observer its current value, so those results are still delivered.
        context?.let { ctx ->
            viewModel.queryLocationAll(ctx)
        }
        observeViewModel()
    }

    private fun observeViewModel() {

        // Contact responses: only the first element is read, and a null or empty dataobj leaves
        // the page unchanged.
        viewModel.contactDetails.observe(this) { res ->
            dismissLoading()
            res.data?.dataobj?.takeIf { it.isNotEmpty() }?.let { dataobj ->
                contactRoles = dataobj[0].contactRolesC
                contactProfile = null
                // The loop never breaks, so if several profiles match type and the "Commercial"
                // segment, the last one wins.
                dataobj[0].contactProfileR?.forEach { detail ->
                    if (isBuy) {
                        if (detail.profileTypeC == BUY_PROFILE_TYPE && detail.profileSegmentC == "Commercial") {
                            contactProfile = detail
                        }
                    } else {
                        if (detail.profileTypeC == "Rent" && detail.profileSegmentC == "Commercial") {
                            contactProfile = detail
                        }
                    }
                }
                // When nothing matches, the page is emptied.
                contactProfile?.let {
                    // The adapter is emptied along with detailItems so that it does not keep stale
                    // rows until setPageData runs.
                    detailItems.clear()
                    mAdapter?.setNewInstance(null)
                    buildDetailSections(it)
                } ?: setPageData(null)
            }
        }
        // Lead responses carry a single object, and only the profile type is checked, not the
        // segment; again the last match wins.
        viewModel.leadDetails.observe(this) { res ->
            dismissLoading()
            res.data?.dataobj?.let { dataobj ->
                contactProfile = null
                dataobj.leadProfilesR?.forEach { detail ->
                    if (isBuy) {
                        if (detail.profileTypeC == BUY_PROFILE_TYPE) {
                            contactProfile = detail
                        }
                    } else {
                        if (detail.profileTypeC == "Rent") {
                            contactProfile = detail
                        }
                    }
                }
                contactProfile?.let {
                    detailItems.clear()
                    mAdapter?.setNewInstance(null)
                    buildDetailSections(it)
                } ?: setPageData(null)
            }
        }
        // Each list is stored as a snapshot; a profile that is already displayed is not rebuilt
        // when locations arrive later.
        viewModel.level1Locations.observe(this) { locations ->
            level1Locations = locations.toList()
        }
        viewModel.level2Locations.observe(this) { locations ->
            level2Locations = locations.toList()
        }
        viewModel.level3Locations.observe(this) { locations ->
            level3Locations = locations.toList()
        }
        // Reload the profile after it has been saved elsewhere
        LiveEventBus.get().with("contactProfileSave", String::class.java)?.observe(this) {
            // Without a contactId or an attached context the event is ignored; the branch between
            // lead and contact matches loadPage.
            contactId?.let { id ->
                context?.let { ctx ->
                    if (isLead) {
                        viewModel.queryLeadDetails(id)
                    } else {
                        viewModel.queryContactDetails(ctx, id)
                    }
                }
            }
        }
    }

    /**
     * The page number is ignored because the whole profile comes back in one response; the
     * observers above handle the result.
     */
    override fun loadPage(mCurrentPage: Int) {
        contactId?.let {
            context?.let { ctx ->
                if (isLead) {
                    viewModel.queryLeadDetails(it)
                } else {
                    viewModel.queryContactDetails(ctx, it)
                }
            }
        }
    }

    override fun initListener() {
    }

    private fun buildDetailSections(detail: ContactProfileR) {
        // The lead and contact paths take field settings from different lists; a null systemInfo
        // skips both setting overlays, so every item keeps its default enable and label.
        val objectFieldSetting = if (isLead) {
            SessionState.systemInfo?.commercialLeadProfileObjectField
        } else {
            SessionState.systemInfo?.commercialContactProfileObjectField
        }
        val sectionTitle = mutableListOf<NewContactBaseInfoBean>()

        // fileId is the key matched against setting.fieldC in the overlay below, so it must equal
        // the field name used in those settings.
        sectionTitle.add(
            NewContactBaseInfoBean(
                label = "Currency",
                type = "text",
                fileId = "CurrencyIsoCode",
                data = detail.currencyIsoCode,
            ),
        )

        sectionTitle.add(
            NewContactBaseInfoBean(
                label = "Budget",
                type = "text",
                fileId = "Budget",
                data = formatBudgetRange(detail.budgetMinC, detail.budgetMaxC),
            ),
        )

        sectionTitle.add(
            NewContactBaseInfoBean(
                label = "Gross Unit Price",
                type = "text",
                fileId = "Gross_Unit_Price__c",
                data = formatPriceRange(
                    detail.grossUnitMinC,
                    detail.grossUnitMaxC,
                    detail.currencyIsoCode,
                    detail.grossUnitPriceMeasureC,
                ),
            ),
        )

        sectionTitle.add(
            NewContactBaseInfoBean(
                label = "Net Unit Price",
                type = "text",
                fileId = "Saleable_Unit_Price__c",
                data = formatPriceRange(
                    detail.saleableUnitPriceMinC,
                    detail.saleableUnitPriceMaxC,
                    detail.currencyIsoCode,
                    detail.saleableUnitPriceMeasureC,
                ),
            ),
        )

        sectionTitle.add(
            NewContactBaseInfoBean(
                label = "Lettable Unit Price",
                type = "text",
                fileId = "Lettable_Unit_Price__c",
                data = formatPriceRange(
                    detail.lettableUnitPriceMinC,
                    detail.lettableUnitPriceMaxC,
                    detail.currencyIsoCode,
                    detail.lettableUnitPriceMeasureC,
                ),
            ),
        )

        sectionTitle.add(
            NewContactBaseInfoBean(
                label = "Gross",
                type = "text",
                fileId = "Gross__c",
                data = formatAreaRange(
                    detail.grossMinC,
                    detail.grossMaxC,
                    detail.grossMeasureC,
                ),
            ),
        )

        sectionTitle.add(
            NewContactBaseInfoBean(
                label = "Lettable",
                type = "text",
                fileId = "Lettable__c",
                data = formatAreaRange(
                    detail.lettableMinC,
                    detail.lettableMaxC,
                    detail.lettableMeasureC,
                ),
            ),
        )

        sectionTitle.add(
            NewContactBaseInfoBean(
                label = "Net",
                type = "text",
                fileId = "Saleable__c",
                data = formatAreaRange(
                    detail.saleableMinC,
                    detail.saleableMaxC,
                    detail.saleableMeasureC,
                ),
            ),
        )

        // A setting with a non-empty customLabel replaces the label, and a non-null enabled
        // overrides the item's flag; items with no matching setting stay unchanged.
        objectFieldSetting?.forEach { setting ->
            sectionTitle.forEach { locationItem ->
                if (setting.fieldC == locationItem.fileId) {
                    if (!StringUtil.isEmpty(setting.settingC?.customLabel)) {
                        locationItem.label = setting.settingC?.customLabel!!
                    }
                    if (setting.settingC?.enabled != null) {
                        locationItem.enable = setting.settingC?.enabled!!
                    }
                }
            }
        }
        val enabledDetails = sectionTitle.filter {
            it.enable
        }
        // The "Details" section is added only when at least one of its items remains enabled.
        if (enabledDetails.isNotEmpty()) {
            detailItems.add(
                ContactDetailAdapterBean(
                    title = "Details",
                    detailInfo = enabledDetails.toList(),
                ),
            )
        }

        val sectionLocation: MutableList<NewContactBaseInfoBean> = mutableListOf()

        // The field holds ";"-separated ids, each resolved against level1Locations in id order;
        // for "a;b" where only a matches a location with parentTitle "X" and value "Y", the result
        // is ["X>Y"]. Unknown ids are dropped and repeated ids repeat the label.
        val level1Values = mutableListOf<String>()
        detail.preferredLocationLevel1C?.let { preferredLocationLevel1C ->
            preferredLocationLevel1C.split(";").forEach { id ->
                level1Locations.forEach { location ->
                    if (id == location.id) {
                        // Without a parent title, the bare value is shown instead of a
                        // "parent>value" path.
                        if (StringUtil.isEmpty(location.parentTitle)) {
                            level1Values.add(location.value)
                        } else {
                            level1Values.add(location.parentTitle + ">" + location.value)
                        }
                    }
                }
            }
        }
        // Added even when no id resolved, so an enabled level shows an empty tag list.
        sectionLocation.add(
            NewContactBaseInfoBean(
                label = "Level 1",
                type = "tag",
                fileId = "Preferred_Location_Level1__c",
                data = level1Values,
            ),
        )

        // Same resolution as level 1, but looked up in level2Locations.
        val level2Values = mutableListOf<String>()
        detail.preferredLocationLevel2C?.let { preferredLocationLevel2C ->
            preferredLocationLevel2C.split(";").forEach { id ->
                level2Locations.forEach { location ->
                    if (id == location.id) {
                        if (StringUtil.isEmpty(location.parentTitle)) {
                            level2Values.add(location.value)
                        } else {
                            level2Values.add(location.parentTitle + ">" + location.value)
                        }
                    }
                }
            }
        }
        sectionLocation.add(
            NewContactBaseInfoBean(
                label = "Level 2",
                type = "tag",
                fileId = "Preferred_Location_Level2__c",
                data = level2Values,
            ),
        )

        // Same resolution again, against level3Locations.
        val level3Values = mutableListOf<String>()
        detail.preferredLocationLevel3C?.let { preferredLocationLevel3C ->
            preferredLocationLevel3C.split(";").forEach { id ->
                level3Locations.forEach { location ->
                    if (id == location.id) {
                        if (StringUtil.isEmpty(location.parentTitle)) {
                            level3Values.add(location.value)
                        } else {
                            level3Values.add(location.parentTitle + ">" + location.value)
                        }
                    }
                }
            }
        }
        sectionLocation.add(
            NewContactBaseInfoBean(
                label = "Level 3",
                type = "tag",
                fileId = "Preferred_Location_Level3__c",
                data = level3Values,
            ),
        )

        // Same overlay rules as for the details section, keyed on the Preferred_Location field
        // names.
        objectFieldSetting?.forEach { setting ->
            sectionLocation.forEach { detailItem ->
                if (setting.fieldC == detailItem.fileId) {
                    if (!StringUtil.isEmpty(setting.settingC?.customLabel)) {
                        detailItem.label = setting.settingC?.customLabel!!
                    }
                    if (setting.settingC?.enabled != null) {
                        detailItem.enable = setting.settingC?.enabled!!
                    }
                }
            }
        }

        val enabledLocations = sectionLocation.filter {
            it.enable
        }
        // The "Preferred Location" section is skipped when the settings disable all three levels.
        if (enabledLocations.isNotEmpty()) {
            detailItems.add(
                ContactDetailAdapterBean(
                    title = "Preferred Location",
                    detailInfo = enabledLocations.toList(),
                ),
            )
        }
        // Even when both sections were filtered out, this passes the empty shared list rather than
        // null.
        setPageData(detailItems)
    }
}

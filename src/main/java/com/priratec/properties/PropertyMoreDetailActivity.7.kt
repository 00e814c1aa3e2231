package com.priratec.properties

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.MoreDetailData
import com.priratec.common.bean.PropertyDetailRsp
import com.priratec.common.bean.PropertyUnitDetailRsp
import com.priratec.properties.adapter.PropertyMoreDetailAdapter
import com.priratec.properties.bean.response.TowerDetailRsp
import com.priratec.properties.databinding.ActivityPropertyMoreDetailBinding
import com.priratec.util.ARouterUtils
import com.priratec.util.DateFormatUtil
import com.priratec.util.StringUtil
import java.lang.ref.WeakReference

@Route(path = "/properties/PropertyMoreDetailActivity")
class PropertyMoreDetailActivity :
    BaseActivity<ActivityPropertyMoreDetailBinding>(), PropertyMoreDetailAdapter.ItemClickListener,
    PropertyMoreDetailAdapter.ItemChangeListener {
    private lateinit var adapter3: PropertyMoreDetailAdapter
    private var propertyType: String? = null
    private var tabPosition = 0
    private var id: String? = null
    private var propertyDetail: PropertyDetailRsp? = null
    private var moreDetailList = mutableListOf<MoreDetailData>()
    private var propertyUnitDetail: PropertyUnitDetailRsp? = null
    private var towerDetail: TowerDetailRsp? = null
    private val facilityNames: MutableList<String> = mutableListOf()
    private val fieldValues: MutableList<String> = mutableListOf()
    private var facilitiesEnabled = true

    private fun setOwnerInfo() {
        viewDataBinding.tvOwnerValue.text = propertyUnitDetail?.unitData?.owner?.name
        // A missing creator or date is formatted as "null" by String.format, giving for example
        // "null , null".
        viewDataBinding.tvCreatedByValue.text = String.format(
            "%s , %s",
            propertyUnitDetail?.unitData?.createdBy?.name,
            propertyUnitDetail?.unitData?.createdDate?.let { DateFormatUtil.getFormatedDate(it) }
        )
        // The last modified group is always hidden for the owner view.
        viewDataBinding.gpLastModified.visibility = View.GONE
    }

    @SuppressLint("SuspiciousIndentation")
    private fun loadFacilityPickList(fac: String?, pickListType: String) {
        // The facilities section is only shown while facilitiesEnabled is set; it is never hidden
        // here.
        if (facilitiesEnabled)
            viewDataBinding.clFacilities.visibility = View.VISIBLE
        // A null or blank facility string skips the query, but the section may still have been
        // shown above.
        if (!fac.isNullOrBlank()) {
            viewModel.queryPickListFromDB(this, arrayOf(pickListType))
            // A new observer is attached on each call, and every attached observer runs again
            // whenever pickList emits.
            viewModel.pickList.observe(this@PropertyMoreDetailActivity, FacilitiesObserver(fac, this, pickListType))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_property_more_detail
    }

    override fun onItemClick(bean: MoreDetailData) {
        var bundle = Bundle()
        // Which rows can be tapped depends on propertyType; a title not matched for that type does
        // nothing.
        when (propertyType) {
            "Single Dwelling", "Unit", "House" -> {
                // Rows are told apart by their localized title text, so the titles must match
                // these string resources exactly.
                if (bean.title == getString(R.string.listing_more_detail_linked_property)) {
                    bundle.putString("property_type",
                        propertyUnitDetail?.unitData?.estate_Type__c)
                    bundle.putString("id", propertyUnitDetail?.propertyData?.id)
                    // Opening a linked property or tower reuses this screen with the new type and
                    // id.
                    ARouterUtils.navigation("/properties/PropertyMoreDetailActivity",
                        bundle)
                    return
                }
                if (bean.title == getString(R.string.listing_more_detail_linked_tower)) {
                    bundle.putString("property_type", "Tower")
                    bundle.putString("id", propertyUnitDetail?.towerData?.id)
                    ARouterUtils.navigation("/properties/PropertyMoreDetailActivity",
                        bundle)
                    return
                }
                if (bean.title == getString(R.string.listing_more_detail_primary_landlord)) {
                    var id = propertyUnitDetail?.unitData?.landlord__r?.id
                    // With no landlord or estate id the tap is consumed without navigating.
                    if (!StringUtil.isEmpty(id)) {
                        bundle.putString("id", id)
                        ARouterUtils.navigation("/contact/NewContactDetailsActivity", bundle)
                    }
                    return
                }
                if (bean.title == getString(R.string.listing_more_detail_secondary_landlord1)) {
                    var id = propertyUnitDetail?.unitData?.landlord1__r?.id
                    if (!StringUtil.isEmpty(id)) {
                        bundle.putString("id", id)
                        ARouterUtils.navigation("/contact/NewContactDetailsActivity", bundle)
                    }
                    return
                }
                if (bean.title == getString(R.string.listing_more_detail_secondary_landlord2)) {
                    var id = propertyUnitDetail?.unitData?.landlord2__r?.id
                    if (!StringUtil.isEmpty(id)) {
                        bundle.putString("id", id)
                        ARouterUtils.navigation("/contact/NewContactDetailsActivity", bundle)
                    }
                    return
                }
                if (bean.title == getString(R.string.listing_more_detail_estate)) {
                    var id = propertyUnitDetail?.unitData?.estate_Management__r?.id
                    if (!StringUtil.isEmpty(id)) {
                        bundle.putString("id", id)
                        ARouterUtils.navigation("/contact/NewContactDetailsActivity", bundle)
                    }
                    return
                }
            }
            "Tower" -> {
                if (bean.title == getString(R.string.listing_more_detail_estate)) {
                    var id = towerDetail?.estate_Management_Company__r?.id
                    if (!StringUtil.isEmpty(id)) {
                        bundle.putString("id", id)
                        ARouterUtils.navigation("/contact/NewContactDetailsActivity", bundle)
                    }
                    return
                }

                if (bean.title == getString(R.string.listing_more_detail_linked_property)) {
                    bundle.putString("property_type", towerDetail?.estate_Type__c)
                    bundle.putString("id", towerDetail?.select_Property__r?.id)
                    // Only the tower branch forwards the current tab position to the linked
                    // property.
                    bundle.putInt("property_tab_position", tabPosition)
                    ARouterUtils.navigation("/properties/PropertyMoreDetailActivity",
                        bundle)
                    return
                }
            }
            "Multi-Unit" -> {
                if (bean.title == getString(R.string.listing_more_detail_estate)) {
                    // propertyDetail must already be loaded for Multi-Unit, or this throws.
                    var id = propertyDetail!!.estate_Management_Company__r?.id
                    if (!StringUtil.isEmpty(id)) {
                        bundle.putString("id", id)
                        ARouterUtils.navigation("/contact/NewContactDetailsActivity", bundle)
                    }
                    return
                }
            }
            "Community" -> {
                if (bean.title == getString(R.string.listing_more_detail_estate)) {
                    // propertyDetail must already be loaded for Community, or this throws.
                    var id = propertyDetail!!.estate_Management_Company__r?.id
                    if (!StringUtil.isEmpty(id)) {
                        bundle.putString("id", id)
                        ARouterUtils.navigation("/contact/NewContactDetailsActivity", bundle)
                    }
                    return
                }
            }
        }
    }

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
            if (null != it) {
                // The activity is held weakly so the observer does not keep it alive; if it has
                // been collected the update is skipped.
                val activity = arRouterActivityRef.get() ?: return
                // Anything other than an ArrayList is ignored, so a pick list of another shape
                // leaves the screen unchanged.
                val pickListArr = (it as? ArrayList<PickListBean>) ?: return
                var pickValues: ArrayList<String> = ArrayList<String>()
                // Only the first pick list entry whose fieldName equals the requested type is
                // used; with no match pickValues stays empty and no facility is kept.
                for (bean in pickListArr) {
                    if (bean.fieldName == mPickListType) {
                        pickValues = bean.values
                        break
                    }
                }
                // Keep only the comma separated facilities known to the pick list
                val facArr: List<String> = fac.split(",")
                for (f in facArr) {
                    val facility = f.trim()
                    if (pickValues.contains(facility)) {
                        // Both lists grow on every emission, so a second pick list update appends
                        // the same facilities again.
                        activity.facilityNames.add(facility)
                        activity.fieldValues.add(facility)
                    }
                }

                val list: List<MoreDetailData> = activity.moreDetailList
                var i = 0
                // Only the first item of type TYPE_ADVANCED_FEATURE is updated; the loop stops
                // there even when no facilities matched, leaving its value unchanged.
                while (i < list.size) {
                    if (list[i].type == MoreDetailData.TYPE_ADVANCED_FEATURE) {
                        if (activity.fieldValues.isNotEmpty()) {
                            val builder = StringBuilder()
                            // Values are joined with ", " and no trailing separator, e.g. ["Pool",
                            // "Gym"] becomes "Pool, Gym".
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
                activity.adapter3.notifyDataSetChanged()
            }
        }

    }


}

/*
 * Lists commercial property kinds as tappable tiles and, on a tap, opens an add-property screen
 * with a create flag, a category and a display label. Each listener in initListener passes a fixed
 * category ("Office", "Retail" or "Industrial") and a localized label to doCreate. doCreate picks
 * one of two routes by comparing that label with localized strings, then posts an empty string on
 * the createProperty event channel. initView and initData do nothing; the layout comes from
 * getContentView.
 */
package com.priratec.properties

import android.os.Bundle
import app.common.base.LiveEventBus as AppEventBus
import com.priratec.common.base.ui.BaseFragment
import com.priratec.common.utils.SystemUtil
import com.priratec.properties.databinding.ActivityCommercialPropertyTypeBinding
import com.priratec.util.ARouterUtils

class CommercialPropertyTypeFragment : BaseFragment<ActivityCommercialPropertyTypeBinding>() {
    override fun getContentView(): Int {
        return R.layout.activity_commercial_property_type
    }

    override fun initView() {

    }

    override fun initData() {

    }

    /**
     * Seven tiles map onto three categories. Street Shop, Retail Building and Shopping Mall all
     * send "Retail", and the two Industrial tiles differ only by label. The category therefore
     * does not tell the tiles apart on its own.
     */
    override fun initListener() {
        SystemUtil.setDebounceClickListener(viewBinding.clOfficeSpace){
            doCreate("Office", getString(R.string.property_type_office_space))
        }
        SystemUtil.setDebounceClickListener(viewBinding.clStreetShop){
            doCreate("Retail", getString(R.string.property_type_street_shop))
        }
        SystemUtil.setDebounceClickListener(viewBinding.clRetailBuilding){
            doCreate("Retail", getString(R.string.property_type_retail_building))
        }
        SystemUtil.setDebounceClickListener(viewBinding.clShoppingMall){
            doCreate("Retail", getString(R.string.property_type_shopping_mall))
        }
        SystemUtil.setDebounceClickListener(viewBinding.clSimpleShed){
            doCreate("Industrial", getString(R.string.property_type_simple_shed))
        }
        SystemUtil.setDebounceClickListener(viewBinding.clWarehouse){
            doCreate("Industrial", getString(R.string.property_type_warehouse))
        }
        SystemUtil.setDebounceClickListener(viewBinding.clLogisticsBuilding){
            doCreate("Industrial", getString(R.string.property_type_logistics_building))
        }
    }

    /**
     * The route depends only on estateType. propertyType is passed through untouched, so a
     * "Retail" label such as Street Shop can still land on the industrial-use screen. Both
     * branches build the same three extras and differ only in the path.
     */
    private fun doCreate(propertyType: String, estateType: String) {
        // Routing compares the display string against the localized labels; Street Shop and
        // Simple Shed and Warehouse always go to the industrial screen.
        if (estateType == getString(R.string.property_type_office_space) || estateType == getString(R.string.property_type_logistics_building) || estateType == getString(R.string.property_type_shopping_mall) || estateType == getString(R.string.property_type_retail_building)) {
            val data = Bundle()
            data.putBoolean(
                "keyIsCreateProperty",
                true
            )
            data.putString("keyEstateType", estateType)
            data.putString("keyPropertyType", propertyType)
            ARouterUtils.navigation("/properties/AddPropertyForCommercialOfficeActivity", data)
        }else{
            val data = Bundle()
            data.putBoolean(
                "keyIsCreateProperty",
                true
            )
            data.putString("keyEstateType", estateType)
            data.putString("keyPropertyType", propertyType)
            ARouterUtils.navigation("/properties/AddPropertyForCommercialIndustrialUseActivity", data)
        }
        // The event is posted after the navigation request, and its payload is always an empty
        // string. Observers can only react to the event having happened.
        AppEventBus
            .getInstance()
            .with("createProperty", String::class.java)
            .postValue("")
    }

    companion object {
        /**
         * Factory used in place of the constructor; the fragment takes no arguments.
         */
        fun create() = CommercialPropertyTypeFragment()
    }
}

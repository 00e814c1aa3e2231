/*
 * Shows three residential property-type cards. Each debounced click goes through navigateToType,
 * which opens the matching add-property screen via ARouter. It then posts a "createProperty" event
 * that makes the hosting PropertyTypeActivity finish.
 */
package com.priratec.properties

import android.os.Bundle
import app.common.base.LiveEventBus as AppEventBus
import com.priratec.common.base.ui.BaseFragment
import com.priratec.common.utils.SystemUtil
import com.priratec.properties.databinding.FragmentPropertyTypeBinding
import com.priratec.util.ARouterUtils

class PropertyTypeFragment : BaseFragment<FragmentPropertyTypeBinding>() {
    companion object {
        fun newInstance(): PropertyTypeFragment {
            return PropertyTypeFragment()
        }
    }

    override fun getContentView(): Int {
        return R.layout.fragment_property_type
    }

    override fun initView() {

    }

    override fun initData() {

    }

    override fun initListener() {
        SystemUtil.setDebounceClickListener(viewBinding.clCommerceBuilding) {
            navigateToType("Community")
        }

        SystemUtil.setDebounceClickListener(viewBinding.clMultiUnit) {
            navigateToType("Multi-Unit")
        }

        SystemUtil.setDebounceClickListener(viewBinding.clSingleDwelling) {
            navigateToType("Single Dwelling")
        }
    }

    /**
     * Community and Multi-Unit share one screen and are told apart by the keyEstateType extra,
     * while Single Dwelling gets an empty bundle. The event at the end is posted even when the
     * type matches no branch.
     */
    private fun navigateToType(type: String) {
        val bundle = Bundle()
        when (type) {
            "Community", "Multi-Unit" -> {
                bundle.putString("keyEstateType", type)
                ARouterUtils.navigation("/properties/AddPropertyForComMulActivity", bundle)
            }

            "Single Dwelling" -> {
                ARouterUtils.navigation("/properties/AddPropertyForSingleActivity", bundle)
            }
        }
        AppEventBus.getInstance().with("createProperty", String::class.java).postValue("")
    }
}

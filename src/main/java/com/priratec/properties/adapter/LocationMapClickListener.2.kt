package com.priratec.properties.adapter

import android.os.Bundle
import android.view.View
import com.priratec.properties.bean.ItemPhaseBean
import com.priratec.properties.bean.response.StreetAddressBean
import com.priratec.util.ARouterUtils
import app.common.base.SessionState

/**
 * Opens a map picker seeded with the current street address and coordinates.
 */
class LocationMapClickListener(val itemBean: ItemPhaseBean) : View.OnClickListener {
    override fun onClick(v: View) {
        val bundle = Bundle()
        val locationInfo = StreetAddressBean(
            itemBean.value?.streetAddressC,
            itemBean.value?.baiduGeolocationLatitudeS,
            itemBean.value?.baiduGeolocationLongitudeS)
        bundle.putSerializable("locationInfo", locationInfo)
        // Any value other than "Google", including null when session info is absent, falls back to
        // the Baidu map screen.
        val mapTypeC = SessionState.systemInfo?.raw?.companyR?.mapTypeC
        if (mapTypeC == "Google") {
            // Google 地图
            ARouterUtils.navigation("/properties/GoogleLocationMapActivity", bundle)
        }else{
            // 百度地图
            ARouterUtils.navigation("/properties/LocationMapActivity", bundle)
        }
    }
}

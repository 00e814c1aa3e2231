/*
 * Opens a map screen for a commercial office on click. The street address and the Baidu latitude
 * and longitude are wrapped in a StreetAddressBean and passed under "locationInfo", and the
 * company's configured map type picks the route.
 */
package com.priratec.properties.adapter

import android.os.Bundle
import android.view.View

import com.priratec.properties.bean.response.ItemCommercialOfficeBean
import com.priratec.properties.bean.response.StreetAddressBean
import com.priratec.util.ARouterUtils

import app.common.base.SessionState

class MapLocationClickListener(
    private val bean: ItemCommercialOfficeBean
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // 打开位置地图
        val mapData = Bundle().apply {
            val location = StreetAddressBean(
                bean.value?.commercialProperty?.streetAddressC,
                bean.value?.commercialProperty?.baiduGeolocationLatitudeS,
                bean.value?.commercialProperty?.baiduGeolocationLongitudeS
            )
            putSerializable("locationInfo", location)
        }
        // Only the exact string "Google" selects the Google map screen; null system info or any
        // other value falls back to LocationMapActivity.
        val mapType = SessionState.systemInfo?.raw?.companyR?.mapTypeC
        if (mapType == "Google") {
            ARouterUtils.navigation("/properties/GoogleLocationMapActivity", mapData)
        } else {
            ARouterUtils.navigation("/properties/LocationMapActivity", mapData)
        }
    }
}

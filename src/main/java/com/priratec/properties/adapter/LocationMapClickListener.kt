package com.priratec.properties.adapter

import android.os.Bundle
import android.view.View
import app.common.base.SessionState
import com.priratec.properties.bean.response.ItemCommercialTowerBean
import com.priratec.properties.bean.response.StreetAddressBean
import com.priratec.util.ARouterUtils

class LocationMapClickListener(private val bean: ItemCommercialTowerBean) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The street address and coordinates go into the bundle even when null, so the map screen
        // must handle missing location values.
        val bundle = Bundle()
        bundle.putSerializable(
            "locationInfo", StreetAddressBean(
                bean.value?.commercialTower?.streetAddressC,
                bean.value?.commercialTower?.baiduGeolocationLatitudeS,
                bean.value?.commercialTower?.baiduGeolocationLongitudeS
            )
        )
        // Google maps are used only when the company map type is exactly "Google"; a null session,
        // system info or type falls through to the default map screen.
        if (SessionState.systemInfo?.raw?.companyR?.mapTypeC == "Google") {
            ARouterUtils.navigation("/properties/GoogleLocationMapActivity", bundle)
        } else {
            ARouterUtils.navigation("/properties/LocationMapActivity", bundle)
        }
    }
}

package com.priratec.properties.adapter

import android.os.Bundle
import android.view.View
import app.common.base.SessionState
import com.priratec.properties.bean.ItemPhaseBean
import com.priratec.properties.bean.ItemUnitBean
import com.priratec.properties.bean.response.ItemCommercialTowerBean
import com.priratec.properties.bean.response.StreetAddressBean
import com.priratec.util.ARouterUtils

/**
 * Opens a map picker seeded with the current street address and coordinates.
 * One class serves the commercial tower, phase and unit rows; the bean's type picks where the
 * address is read.
 */
class LocationMapClickListener private constructor(private val bean: Any) :
    View.OnClickListener {
    constructor(bean: ItemCommercialTowerBean) : this(bean as Any)
    constructor(itemBean: ItemPhaseBean) : this(itemBean as Any)
    constructor(unitBean: ItemUnitBean) : this(unitBean as Any)

    override fun onClick(v: View?) {
        // The street address and coordinates go into the bundle even when null, so the map screen
        // must handle missing location values.
        val bundle = Bundle()
        when (bean) {
            is ItemCommercialTowerBean -> bundle.putSerializable(
                "locationInfo", StreetAddressBean(
                    bean.value?.commercialTower?.streetAddressC,
                    bean.value?.commercialTower?.baiduGeolocationLatitudeS,
                    bean.value?.commercialTower?.baiduGeolocationLongitudeS
                )
            )
            is ItemPhaseBean -> {
                val itemBean = bean
                val locationInfo = StreetAddressBean(
                    itemBean.value?.streetAddressC,
                    itemBean.value?.baiduGeolocationLatitudeS,
                    itemBean.value?.baiduGeolocationLongitudeS)
                bundle.putSerializable("locationInfo", locationInfo)
            }
            // The street address and coordinates are passed as one serializable bean so the map screen
            // can open at the unit's location.
            is ItemUnitBean -> {
                val unitBean = bean
                bundle.putSerializable(
                    "locationInfo",
                    StreetAddressBean(
                        unitBean.value?.streetAddressC,
                        unitBean.value?.baiduGeolocationLatitudeS,
                        unitBean.value?.baiduGeolocationLongitudeS
                    )
                )
            }
        }
        // Google maps are used only when the company map type is exactly "Google"; a null session,
        // system info or type falls through to the default map screen.
        // Any value other than "Google", including null when session info is absent, falls back to
        // the Baidu map screen.
        if (SessionState.systemInfo?.raw?.companyR?.mapTypeC == "Google") {
            // Google 地图
            ARouterUtils.navigation("/properties/GoogleLocationMapActivity", bundle)
        } else {
            // 百度地图
            ARouterUtils.navigation("/properties/LocationMapActivity", bundle)
        }
    }
}

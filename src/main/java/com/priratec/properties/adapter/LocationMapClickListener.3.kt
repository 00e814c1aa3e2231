package com.priratec.properties.adapter

import android.os.Bundle
import android.view.View
import com.priratec.properties.bean.ItemUnitBean
import com.priratec.properties.bean.response.StreetAddressBean
import com.priratec.util.ARouterUtils
import app.common.base.SessionState

class LocationMapClickListener(
    private val unitBean: ItemUnitBean
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val bundle = Bundle()
        // The street address and coordinates are passed as one serializable bean so the map screen
        // can open at the unit's location.
        bundle.putSerializable(
            "locationInfo",
            StreetAddressBean(
                unitBean.value?.streetAddressC,
                unitBean.value?.baiduGeolocationLatitudeS,
                unitBean.value?.baiduGeolocationLongitudeS
            )
        )
        // The company's configured map provider decides which map screen opens
        if (SessionState.systemInfo?.raw?.companyR?.mapTypeC == "Google") {
            // Any map type other than exactly "Google", including a missing setting, opens the
            // default map screen.
            ARouterUtils.navigation("/properties/GoogleLocationMapActivity",bundle)
        }else ARouterUtils.navigation("/properties/LocationMapActivity",bundle)
    }
}

/*
 * Click handler that packs the bean's street address, latitude and longitude into a
 * StreetAddressBean. It stores that in a Bundle under locationInfo and routes to a map screen
 * chosen by the company's configured map type.
 */
package com.priratec.properties.adapter

import android.os.Bundle
import android.view.View
import app.common.base.SessionState
import com.priratec.properties.bean.ItemTowerBean
import com.priratec.properties.bean.response.StreetAddressBean
import com.priratec.util.ARouterUtils

//跳转地图
class LocationClickListener(private val bean: ItemTowerBean) : View.OnClickListener {
    override fun onClick(v: View) {
        val bundle = Bundle()
        val locationBean = StreetAddressBean(
            bean.value?.streetAddressC,
            bean.value?.baiduGeolocationLatitudeS,
            bean.value?.baiduGeolocationLongitudeS
        )
        bundle.putSerializable("locationInfo", locationBean)


        // Only the exact string Google opens the Google map screen. Null or any other value falls
        // back to LocationMapActivity.
        when (SessionState.systemInfo?.raw?.companyR?.mapTypeC) {
            "Google" -> ARouterUtils.navigation("/properties/GoogleLocationMapActivity", bundle)
            else -> ARouterUtils.navigation("/properties/LocationMapActivity", bundle)
        }

    }
}

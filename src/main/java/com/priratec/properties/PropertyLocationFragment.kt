/*
 * Shows a property's position on a Baidu map and moves the view when a new location is posted.
 * newInstance stores the coordinates only when both are present. initView reads them back, places
 * a marker and animates the camera to it at zoom 15. A LiveEventBus listener repeats the same
 * marker-and-camera steps for each LatLng posted under propertyBaiduLocationPath. The lifecycle
 * overrides forward resume, pause and destroy to the MapView.
 */
package com.priratec.properties

import android.os.Bundle
import androidx.lifecycle.Observer
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.priratec.common.base.ui.BaseFragment
import app.common.base.LiveEventBus
import com.priratec.properties.databinding.FragmentPropertyLocationBinding

class PropertyLocationFragment : BaseFragment<FragmentPropertyLocationBinding>() {

    var baiduMap: BaiduMap? = null

    companion object {
        fun newInstance(lat: Double?, lng: Double?): PropertyLocationFragment {
            val args = Bundle()
            // Both coordinates or neither: if either is null, no keys are stored and the map opens
            // without a marker.
            if (lat != null && lng != null) {
                args.putDouble("lat", lat)
                // The longitude key is "long", and initView must read it back under the same key.
                args.putDouble("long", lng)
            }
            val fragment = PropertyLocationFragment()
            fragment.arguments = args
            return fragment
        }
    }

    var lat: Double? = null
    var lng: Double? = null

    override fun getContentView(): Int {
        return R.layout.fragment_property_location
    }

    override fun initListener() {
        LiveEventBus.get().with("propertyBaiduLocationPath", LatLng::class.java)
            ?.observe(this, object : Observer<LatLng> {
                override fun onChanged(location: LatLng?) {
                    val bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_location)
                    val options = MarkerOptions().position(location).icon(bitmapDescriptor)
                    baiduMap?.addOverlay(options)
                    val mapStatus = MapStatus.Builder().target(location).zoom(15f).build()
                    // baiduMap is assigned in initView; this assertion throws if an event arrives
                    // before that.
                    baiduMap!!.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus))
                }

            })
    }

    override fun initView() {
        baiduMap = viewBinding.mapView.map
        // getDouble returns 0.0 for a missing key and never null, so the keys are checked first
        // and a missing coordinate stays null.
        lat = arguments?.takeIf { it.containsKey("lat") }?.getDouble("lat")
        lng = arguments?.takeIf { it.containsKey("long") }?.getDouble("long")

        if (lat != null && lng != null) {
            val ll = LatLng(lat!!, lng!!)
            val bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_location)
            val options = MarkerOptions().position(ll).icon(bitmapDescriptor)
            baiduMap?.addOverlay(options)

            ll.let {
                val mapStatus = MapStatus.Builder().target(it).zoom(15f).build()
                baiduMap!!.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
       // The Baidu MapView needs its host to forward lifecycle calls. Destroy, pause and resume
       // each follow the fragment's own callback.
       viewBinding.mapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        viewBinding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.mapView.onResume()
    }

    override fun initData() {

    }
}

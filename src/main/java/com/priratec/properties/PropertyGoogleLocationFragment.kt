/*
 * Shows one property's position on a Google map hosted in a child SupportMapFragment. Coordinates
 * come either from the fragment arguments, which are read and drawn once the map reports ready, or
 * as LatLng values posted later on the event bus under "propertyLocationPath". initView starts the
 * async map load, and googleMap stays null until onMapReady runs, so bus values handled before
 * then are skipped by the safe calls.
 */
package com.priratec.properties

import android.os.Bundle
import androidx.lifecycle.Observer
import app.common.base.LiveEventBus as LiveDataBus
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.priratec.common.base.ui.BaseFragment
import com.priratec.properties.databinding.FragmentPropertyGoogleLocationBinding

class PropertyGoogleLocationFragment : BaseFragment<FragmentPropertyGoogleLocationBinding>(),
    OnMapReadyCallback {

    companion object PropertyGoogleLocationFragmentCompanion {
        /**
         * Both values are stored only when both are given, so newInstance(1.0, null) yields an
         * empty bundle and no marker.
         */
        fun newInstance(googleLat: Double?, googleLong: Double?): PropertyGoogleLocationFragment {
            val args = Bundle()
            if (googleLat != null && googleLong != null) {
                args.putDouble("googleLat", googleLat)
                args.putDouble("googleLong", googleLong)
            }
            val fragment = PropertyGoogleLocationFragment()
            fragment.arguments = args
            return fragment
        }
    }

    var latitude: Double? = null
    var longitude: Double? = null

    var googleMap: GoogleMap? = null

    override fun getContentView(): Int = R.layout.fragment_property_google_location

    override fun initData() {

    }
    override fun initListener() {

        LiveDataBus.get().with("propertyLocationPath", LatLng::class.java)?.observe(this, Observer {
            // Each bus value adds another marker without removing earlier ones, then jumps the
            // camera without animation to zoom 15 with no tilt or bearing.
            googleMap?.addMarker(MarkerOptions().position(it).title(""))
            googleMap?.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(it, 15f, 0f, 0f)))

        })
    }

    override fun initView() {
        // getMapAsync calls back onMapReady on this fragment when the map is loaded.
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapview) as SupportMapFragment
        mapFragment.getMapAsync(this)

    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // Coordinates are only present when both were passed to newInstance
        latitude = arguments?.takeIf { it.containsKey("googleLat") }?.getDouble("googleLat")
        longitude = arguments?.takeIf { it.containsKey("googleLong") }?.getDouble("googleLong")
        latitude?.let { lat ->
            longitude?.let { long ->
                val latLng = LatLng(lat, long)
                googleMap.addMarker(MarkerOptions().position(latLng).title(""))
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, 15f, 0f, 0f)))
                // Traffic is enabled only on this argument path, not when a location arrives over
                // the bus.
                googleMap.isTrafficEnabled = true
            }
        }
    }
}

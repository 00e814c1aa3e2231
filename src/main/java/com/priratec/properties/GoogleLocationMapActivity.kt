/*
 * Lets the user choose an address from Places autocomplete suggestions, shows the chosen or
 * current position on a Google map, and returns a StreetAddressBean on the "selectLocation" event
 * bus channel. initBeforeViews creates the Places client and the map fragment, and onMapReady then
 * centres on the device's last known location, after permission, and on any address passed in.
 * Each edit of the search field runs searchFor, which fills the shared predictions list shown by
 * adapter. Tapping a suggestion fetches its coordinates into selectLocationInfo, and confirm posts
 * the text, plus those coordinates when present, then finishes.
 */
package com.priratec.properties

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.priratec.common.base.ui.BaseActivity
import com.priratec.properties.R
import com.priratec.properties.adapter.LocationSearchAdapter
import com.priratec.properties.bean.response.StreetAddressBean
import com.priratec.properties.databinding.ActivityGoogleLocationMapBinding
import com.priratec.util.StringUtil
import app.common.base.LiveEventBus

@Route(path = "/properties/GoogleLocationMapActivity")
class GoogleLocationMapActivity : BaseActivity<ActivityGoogleLocationMapBinding>(), OnMapReadyCallback {

    /**
     * Assigned in onMapReady; showLocation uses it, so reaching showLocation before the map is
     * ready would throw UninitializedPropertyAccessException.
     */
    lateinit var map: GoogleMap
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    private lateinit var placesClient: PlacesClient
    /**
     * Place fetched for the last tapped suggestion. When it is null, confirm sends only the typed
     * text, without coordinates.
     */
    var selectLocationInfo: FetchPlaceResponse? = null
    /**
     * Suppresses one search. The item click sets it before writing the suggestion text, so the
     * resulting afterTextChanged takes the else branch. That branch resets the flag and also nulls
     * selectLocationInfo, which the later fetchPlace success then fills in again.
     */
    var selectedFromList: Boolean = false
    /**
     * The adapter receives this same list instance through setNewInstance, so clearing or adding
     * here changes what it shows after a refresh. Entries are typed Any, and the click handler
     * casts them to AutocompletePrediction.
     */
    var predictions: MutableList<Any> = mutableListOf()
    val adapter =
        LocationSearchAdapter().apply {
            // Example: tapping row 2 writes that suggestion's full text into the field, empties
            // and hides the list, and requests the place's coordinates to mark on the map.
            setOnItemClickListener { _, _, position ->
                val prediction = predictions[position] as AutocompletePrediction
                selectedFromList = true
                viewDataBinding.etSearch.setText(prediction.getFullText(null).toString())
                predictions.clear()
                viewDataBinding.rvSearchData.visibility = if (predictions.size > 0) View.VISIBLE else View.GONE
                // Only LAT_LNG is requested, so the fetched place carries coordinates, which the
                // non-null assertions below depend on.
                val request = FetchPlaceRequest.newInstance(prediction.placeId, listOf(Place.Field.LAT_LNG))
                placesClient.fetchPlace(request)
                    .addOnSuccessListener {
                        selectLocationInfo = it
                        showLocation(selectLocationInfo!!.place.latLng!!.longitude, selectLocationInfo!!.place.latLng!!.latitude)
                    }
            }
        }
    /**
     * Created once per activity and attached to every autocomplete request made in searchFor.
     */
    val sessionToken: AutocompleteSessionToken = AutocompleteSessionToken.newInstance()
    /**
     * Address passed in by the caller. It prefills the search field, and onMapReady marks its
     * coordinates when both are present.
     */
    var locationInfo: StreetAddressBean? = null

    override fun initViews() {
    }

    override fun initListeners() {
        viewDataBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Non-empty text that did not come from a list pick starts a search. Empty text,
                // or the text written by a pick, clears the suggestions and any fetched place
                // instead.
                if (s != null && !StringUtil.isEmpty(s.toString()) && !selectedFromList) {
                    viewDataBinding.ivClear.visibility = View.VISIBLE
                    searchFor(s.toString())
                } else {
                    selectedFromList = false
                    selectLocationInfo = null
                    predictions.clear()
                    viewDataBinding.ivClear.visibility = View.GONE
                    viewDataBinding.rvSearchData.visibility = if (predictions.size > 0) View.VISIBLE else View.GONE
                }
            }
        })
        // Clearing the field also triggers afterTextChanged with empty text, which repeats these
        // resets.
        viewDataBinding.ivClear.setOnClickListener {
            viewDataBinding.etSearch.setText("")
            selectLocationInfo = null
            predictions.clear()
            viewDataBinding.ivClear.visibility = View.GONE
            viewDataBinding.rvSearchData.visibility = if (predictions.size > 0) View.VISIBLE else View.GONE
        }
        viewDataBinding.confirmText.setOnClickListener {
            val liveData: MutableLiveData<Any> = LiveEventBus.getInstance().get(
                "selectLocation"
            )
            val strAddress = viewDataBinding.etSearch.text.toString()
            // Without a fetched place, the bean holds only the field's text. Otherwise latitude
            // and longitude are passed twice, in that order.
            val address = if (selectLocationInfo == null) {
                StreetAddressBean(strAddress)
            } else {
                StreetAddressBean(strAddress, selectLocationInfo?.place?.latLng?.latitude, selectLocationInfo?.place?.latLng?.longitude,
                    selectLocationInfo?.place?.latLng?.latitude, selectLocationInfo?.place?.latLng?.longitude)
            }
            // postValue delivers on the main thread later. The activity finishes immediately
            // afterwards, so the listener may receive the bean after this screen is gone.
            liveData.postValue(address)
            finish()
        }
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_google_location_map
    }

    override fun initBeforeViews() {
        setTitleText("")
        // The extra must be a StreetAddressBean; the cast throws a ClassCastException otherwise.
        if (intent.hasExtra("locationInfo")) {
            locationInfo = intent.getSerializableExtra("locationInfo") as StreetAddressBean
            viewDataBinding.etSearch.setText(locationInfo!!.streetAddressC)
            viewDataBinding.ivClear.visibility = View.VISIBLE
        }
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        // Places must be initialized before createClient. The API key comes from a string
        // resource.
        Places.initialize(applicationContext, getString(R.string.google_map_key))
        placesClient = Places.createClient(this)
        // The app's inflater (skins, backgrounds) makes no fragments from layouts: the map's is added here.
        if (supportFragmentManager.findFragmentById(R.id.mapview) == null) {
            // commitNow adds the fragment synchronously, so the lookup just below finds it. The
            // null check keeps a second map fragment from being added.
            supportFragmentManager.beginTransaction().add(R.id.mapview, SupportMapFragment()).commitNow()
        }
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.mapview) as SupportMapFragment
        mapFragment.getMapAsync(this)
        // The shared predictions list is handed to the adapter before the RecyclerView gets it.
        adapter.setNewInstance(predictions)
        viewDataBinding.rvSearchData.adapter = adapter
        viewDataBinding.rvSearchData.layoutManager = LinearLayoutManager(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // Location is requested at once only when both permissions are already granted. Otherwise
        // they are requested with code 1, which onRequestPermissionsResult handles.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            showLoading()
            requestLastLocation()
        } else {
            // Permission to access the location is missing, so request it
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ), 1
            )
        }
        // Runs whatever the permission outcome, so a passed-in address is marked even when
        // location access is refused. The last-location lookup is asynchronous and may finish
        // later, in which case its camera move is applied last.
        if (locationInfo != null && locationInfo!!.streetAddressC != null
            && locationInfo!!.geolocationLongitudeS != null && locationInfo!!.geolocationLatitudeS != null) {
            showLocation(locationInfo!!.geolocationLongitudeS, locationInfo!!.geolocationLatitudeS)
        }
    }

    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1 is handled. Only the first result, the coarse permission in the
        // order requested in onMapReady, decides whether location is fetched.
        when (requestCode) {
            1 -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    showLoading()
                    requestLastLocation()
                } else {
                    // Permission was denied or request was cancelled
                    Toast.makeText(
                        this,
                        "Please allow location services in the Settings Privacy Location Services section of your Phone",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestLastLocation() {
        // A failed or null result, which can happen with no recent fix, only dismisses the
        // loading indicator.
        fusedLocationProviderClient.lastLocation.addOnCompleteListener {
            if (it.isSuccessful && it.result != null) {
                val location = it.result!!
                showLocation(location.longitude, location.latitude)
            } else {
                dismissLoading()
            }
        }
    }

    /**
     * Takes longitude first, and every caller passes longitude then latitude. It always dismisses
     * the loading indicator, even when a coordinate is null. Each call adds a new marker, centres
     * the camera on it and sets zoom level 10.
     */
    private fun showLocation(longitude: Double?, latitude: Double?) {
        dismissLoading()
        if (latitude != null && longitude != null) {
            map.addMarker(MarkerOptions().position(LatLng(latitude, longitude)).title(""))
            map.moveCamera(CameraUpdateFactory.newLatLng(LatLng(latitude, longitude)))
            map.moveCamera(CameraUpdateFactory.zoomTo(10.0f))
            map.isTrafficEnabled = true
        }
    }

    /**
     * The ADDRESS type filter limits suggestions to address results.
     */
    private fun searchFor(keyword: String) {
        val request =
            FindAutocompletePredictionsRequest.builder()
                .setTypeFilter(TypeFilter.ADDRESS)
                .setSessionToken(sessionToken)
                .setQuery(keyword)
                .build()
        placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener {
                // A response can arrive after the field was cleared or a prediction was picked;
                // it is dropped once the text no longer matches its query.
                if (viewDataBinding.etSearch.text.toString() != keyword) return@addOnSuccessListener
                // The response replaces the current suggestions in the shared list, and
                // notifyDataSetChanged then redraws the adapter.
                predictions.clear()
                for (location in it.autocompletePredictions) {
                    predictions.add(location)
                    // Inside the loop, so an empty response leaves the list's visibility
                    // unchanged.
                    viewDataBinding.rvSearchData.visibility = if (predictions.size > 0) View.VISIBLE else View.GONE
                }
                adapter.notifyDataSetChanged()
            }
            .addOnFailureListener { exception: Exception? ->
                // Search failures are not reported to the user
                if (exception is ApiException) {
                }
            }
    }
}

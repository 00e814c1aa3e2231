package com.google.android.libraries.places.api.net;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Places client (the places service can't be had here): predictions are the
 * addresses Android's Geocoder finds for the query; a prediction's place is its found point.
 */
public class PlacesClient {
    private final Geocoder geocoder;
    private final Map<String, LatLng> found = new HashMap<>();

    public PlacesClient(Context context) {
        geocoder = new Geocoder(context);
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        List<AutocompletePrediction> predictions = new ArrayList<>();
        try {
            // Geocoder blocks on the calling thread and gives at most five, so the task is already
            // finished when returned, unlike the SDK's network call.
            List<Address> addresses = geocoder.getFromLocationName(request.getQuery(), 5);
            for (Address a : addresses == null ? new ArrayList<Address>() : addresses) {
                StringBuilder full = new StringBuilder();
                for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
                    full.append(i == 0 ? "" : ", ").append(a.getAddressLine(i));
                }
                String id = a.getLatitude() + "," + a.getLongitude();
                found.put(id, new LatLng(a.getLatitude(), a.getLongitude()));
                String primary = a.getFeatureName() != null ? a.getFeatureName() : full.toString();
                predictions.add(new AutocompletePrediction(id, primary, full.toString()));
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        // Only ids that this client's own earlier searches stored resolve; others fail, whereas
        // the SDK fetches any place id.
        LatLng point = found.get(request.getPlaceId());
        if (point == null) return Tasks.forException(new IllegalArgumentException("No place " + request.getPlaceId()));
        return Tasks.forResult(new FetchPlaceResponse(new Place(request.getPlaceId(), point)));
    }
}

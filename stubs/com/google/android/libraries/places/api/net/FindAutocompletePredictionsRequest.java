package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.TypeFilter;

/** Stand-in (see PlacesClient): an address search's query. */
public final class FindAutocompletePredictionsRequest {
    private final String query;

    private FindAutocompletePredictionsRequest(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String query;

        /**
         * Ignores the filter, so results aren't limited to addresses as in the SDK.
         */
        public Builder setTypeFilter(TypeFilter filter) { return this; }

        /**
         * The token is dropped as well.
         */
        public Builder setSessionToken(AutocompleteSessionToken token) { return this; }

        public Builder setQuery(String query) { this.query = query; return this; }

        public FindAutocompletePredictionsRequest build() { return new FindAutocompletePredictionsRequest(query); }
    }
}

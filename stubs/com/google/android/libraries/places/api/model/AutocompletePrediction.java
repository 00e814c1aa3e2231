package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

/** Stand-in (see PlacesClient): one address an address search found. */
public final class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    private final String fullText;

    public AutocompletePrediction(String placeId, String primaryText, String fullText) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.fullText = fullText;
    }

    public String getPlaceId() {
        return placeId;
    }

    /**
     * Ignores the style, unlike the Places SDK, which applies it to the query's matched text.
     */
    public SpannableString getPrimaryText(CharacterStyle style) {
        return new SpannableString(primaryText);
    }

    public SpannableString getFullText(CharacterStyle style) {
        return new SpannableString(fullText);
    }
}

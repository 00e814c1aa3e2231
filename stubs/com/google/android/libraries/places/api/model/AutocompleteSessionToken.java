package com.google.android.libraries.places.api.model;

/** Stand-in (see PlacesClient): groups a screen's searches; nothing is billed here. */
public final class AutocompleteSessionToken {
    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken();
    }
}

package com.google.android.libraries.places.api.model;

/** Stand-in (see PlacesClient): the kinds of place a search finds. */
public enum TypeFilter { ADDRESS }

package com.stfalcon.chatkit.commons.models;

/**
 * Stand-in for the ChatKit fork's model of a property listing linked in a message (the fork is not served).
 */
public interface IListingLink {
    String getListingId();
    String getListingImageUrl();
    String getListingName();
    String getListingType();
    boolean isCommercial();
}

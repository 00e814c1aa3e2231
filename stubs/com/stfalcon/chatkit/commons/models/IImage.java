package com.stfalcon.chatkit.commons.models;

/**
 * Stand-in for the ChatKit fork's model of an image sent in a message (the fork is not served).
 */
public interface IImage {
    String getId();
    String getUrl();
    String getImageSize();
}

package com.stfalcon.chatkit.commons.models;

/**
 * Stand-in for the ChatKit fork's model of the header of a template message (the fork is not served).
 */
public interface ITemplateOutputHead {
    String getFileName();
    String getFormat();
    String getSize();
    String getText();
    String getUrl();
}

package com.stfalcon.chatkit.commons.models;

/**
 * Stand-in for the ChatKit fork's model of a member added to a room (the fork is not served).
 */
public interface IMember {
    String getId();
    String getName();
}

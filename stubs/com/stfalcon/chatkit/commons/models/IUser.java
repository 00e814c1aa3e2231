package com.stfalcon.chatkit.commons.models;

/**
 * Stand-in for the ChatKit fork's model of a chat user (the fork is not served).
 */
public interface IUser {
    String getId();
    String getName();
    String getAvatar();
}

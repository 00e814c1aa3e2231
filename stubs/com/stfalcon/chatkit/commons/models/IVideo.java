package com.stfalcon.chatkit.commons.models;

/**
 * Stand-in for the ChatKit fork's model of a video sent in a message (the fork is not served).
 */
public interface IVideo {
    String getVideoCoverImageUrl();
    String getVideoDuration();
    String getVideoUrl();
}

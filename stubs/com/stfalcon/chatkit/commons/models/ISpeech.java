package com.stfalcon.chatkit.commons.models;

/**
 * Stand-in for the ChatKit fork's model of a voice note sent in a message (the fork is not served).
 */
public interface ISpeech {
    String getSpeechDuration();
    long getSpeechTime();
    String getSpeechUrl();
}

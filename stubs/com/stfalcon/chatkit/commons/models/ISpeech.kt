package com.stfalcon.chatkit.commons.models

/**
 * Stand-in for the ChatKit fork's model of a voice note sent in a message (the fork is not served).
 */
interface ISpeech {
    val speechDuration: String
    val speechTime: Long
    val speechUrl: String
}

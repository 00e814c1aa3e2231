package com.stfalcon.chatkit.commons.models

/**
 * Stand-in for the ChatKit fork's model of a video sent in a message (the fork is not served).
 */
interface IVideo {
    val videoCoverImageUrl: String
    val videoDuration: String
    val videoUrl: String
}

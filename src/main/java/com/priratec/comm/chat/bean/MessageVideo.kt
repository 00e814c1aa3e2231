/*
 * Immutable IVideo value; videoCoverImageUrl returns the private coverImageUrl passed to the
 * constructor.
 */
package com.priratec.comm.chat.bean

import com.stfalcon.chatkit.commons.models.IVideo

data class MessageVideo(
    private val coverImageUrl: String,
    override val videoDuration: String,
    override val videoUrl: String
) : IVideo {
    override val videoCoverImageUrl: String
        get() = coverImageUrl
}

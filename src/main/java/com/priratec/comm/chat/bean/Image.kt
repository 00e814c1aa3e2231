/*
 * Immutable chat image model that hands its id, URL and size string to ChatKit through IImage
 * getters.
 */
package com.priratec.comm.chat.bean

import com.stfalcon.chatkit.commons.models.IImage

data class Image(private val id: String, private val url: String, private val imageSize: String) : IImage {
    override fun getId(): String = id

    override fun getImageSize(): String = imageSize

    override fun getUrl(): String = url
}

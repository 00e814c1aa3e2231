/*
 * Binds each chat message as a thumbnail tile: image messages show the picture from fileC, and
 * every other type is treated as a video whose cover and duration come from JSON in configC. Both
 * paths resolve the stored path against the API base URL and load it with Coil, falling back to
 * the default image. A tap on the tile hands its message to the optional OnMediaClickListener,
 * which ChatProfileMediaAdapter sets.
 */
package com.priratec.comm.chat.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.chat.mapper.ChatMessageMapper
import app.common.base.SessionState
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.priratec.comm.chat.R
import com.priratec.comm.chat.bean.respon.CharLatestMessageR
import com.priratec.comm.chat.bean.respon.ChatMessageVideoData
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.util.dp2px

class ChatProfileMediaImageAdapter : BaseAdapter<CharLatestMessageR>(R.layout.rv_chat_profile_media_image){
    /**
     * Assigned by the owning adapter before the list is set; while it is null, taps do nothing.
     */
    var listener: OnMediaClickListener?  = null
    override fun convert(holder: BaseViewHolder, item: CharLatestMessageR) {
        val image = holder.getView<AppCompatImageView>(R.id.iv_media)
        val tv = holder.getView<AppCompatTextView>(R.id.tv_media_duration)

        // Exact match on "image"; any other typeC, including null, goes to the video branch.
        if (item.typeC == "image") {
            // Visibility is set on both branches because a recycled row may switch between image
            // and video messages.
            tv.visibility = View.GONE
            // A null fileC shows the default image instead of starting a request.
            item.fileC?.let {
                val fullUrl = SessionState.buildApiUrl(it)
                val imageLoader = image.context.imageLoader
                val request = ImageRequest.Builder(image.context)
                    .data(fullUrl)
                    .target(image)
                    .error(R.mipmap.ic_image_default)
                    .placeholder(R.mipmap.ic_image_default)
                    .apply {
                        transformations(CircleCropTransformation())
                        transformations(RoundedCornersTransformation(dp2px(this@ChatProfileMediaImageAdapter.context, 6f).toFloat()))
                    }
                    .build()
                val result = imageLoader.enqueue(request)
                if (result == null) {
                    image.setImageResource(R.mipmap.ic_image_default)
                }
            } ?: run {
                image.setImageResource(R.mipmap.ic_image_default)
            }
        } else {
            // A new Gson instance is built for each non-image row that is bound.
            val gson = Gson()
            // Any non-image message is expected to carry video JSON in configC. A null, empty or
            // unparseable configC leaves data null, shown as a 0 duration and the default image.
            val data = runCatching { gson.fromJson(item.configC, ChatMessageVideoData::class.java) }.getOrNull()
            tv.visibility = View.VISIBLE
            tv.text = ChatMessageMapper.formatDuration(data?.time ?: 0L)
            // Without a cover path the default image is set directly, while the duration label
            // still shows.
            data?.cover?.let {
                // load cover image
                    val fullUrl = SessionState.buildApiUrl(it)
                    val imageLoader = image.context.imageLoader
                    val request = ImageRequest.Builder(image.context)
                        .data(fullUrl)
                        .target(image)
                        .error(R.mipmap.ic_image_default)
                        .placeholder(R.mipmap.ic_image_default)
                        .apply {
                            transformations(CircleCropTransformation())
                            transformations(RoundedCornersTransformation(dp2px(this@ChatProfileMediaImageAdapter.context, 6f).toFloat()))
                        }
                        .build()
                    val result = imageLoader.enqueue(request)
                    if (result == null) {
                        image.setImageResource(R.mipmap.ic_image_default)
                    }
            } ?: run {
                image.setImageResource(R.mipmap.ic_image_default)
            }
        }
        // Set on every bind so the callback reports the message this recycled holder currently
        // shows.
        holder.getView<AppCompatImageView>(R.id.iv_media).setOnClickListener {
            listener?.onMediaClick(item)
        }
    }
    /**
     * Callback for a tapped tile; it receives the whole message, whether it was shown as an image
     * or a video.
     */
    interface OnMediaClickListener {
        fun onMediaClick(item: CharLatestMessageR)
    }
}

/*
 * Shows grouped chat attachments, one titled section per ChatProfileMediaBean, each with its own
 * nested list of messages. The mediaType string, set by the caller before binding, picks the inner
 * adapter and layout for every section: a four-column image grid, a vertical file list or a
 * vertical link list. Only the image grid receives the click listener.
 */
package com.priratec.comm.chat.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.comm.chat.R
import com.priratec.comm.chat.bean.respon.ChatProfileMediaBean
import com.priratec.common.base.ui.adapter.BaseAdapter

class ChatProfileMediaAdapter(val listener: ChatProfileMediaImageAdapter.OnMediaClickListener) : BaseAdapter<ChatProfileMediaBean>(R.layout.rv_chat_profile_media) {
    /**
     * Read on each bind; null or any value other than "media", "file" or "link" binds only the
     * title and leaves the nested list as the recycled view had it.
     */
    var mediaType: String? = null
    override fun convert(
        holder: BaseViewHolder,
        item: ChatProfileMediaBean
    ) {
        holder.setText(R.id.tv_profile_media_title, item.title)
        when(mediaType) {
            "media" -> {
                // A fresh inner adapter is built on every bind, so each section lists only its own
                // messages.
                val adapter = ChatProfileMediaImageAdapter().apply {
                    this.listener = this@ChatProfileMediaAdapter.listener
                    setList(item.messageList?.toList())
                }
                holder.getView<RecyclerView>(R.id.rv_profile_media).apply {
                    // Four columns, so for example nine media messages fill two full rows and one
                    // cell of a third.
                    layoutManager = GridLayoutManager(this@ChatProfileMediaAdapter.context, 4)
                    this.adapter = adapter
                }
            }
            "file" -> {
                val adapter = ChatProfileFileAdapter().apply {
                    setList(item.messageList?.toList())
                }
                holder.getView<RecyclerView>(R.id.rv_profile_media).apply {
                    layoutManager = LinearLayoutManager(this@ChatProfileMediaAdapter.context)
                    this.adapter = adapter
                }
            }
            "link" -> {
                val adapter = ChatProfileLinkAdapter().apply {
                    setList(item.messageList?.toList())
                }
                holder.getView<RecyclerView>(R.id.rv_profile_media).apply {
                    layoutManager = LinearLayoutManager(this@ChatProfileMediaAdapter.context)
                    this.adapter = adapter
                }
            }
        }
    }

}

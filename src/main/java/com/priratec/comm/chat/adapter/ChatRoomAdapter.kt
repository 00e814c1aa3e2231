package com.priratec.comm.chat.adapter

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.priratec.comm.chat.R
import com.priratec.comm.chat.bean.respon.ChatMessageTextData
import com.priratec.comm.chat.bean.respon.ChatRoomListRespon
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.util.DateFormatUtil
import com.priratec.util.DateUtil
import com.priratec.util.StringUtil

/**
 * Binds one chat room row: contact name, a preview of the latest message, its time, the contact's
 * chat state icon, an unread marker and a mute icon.
 */
class ChatRoomAdapter : BaseAdapter<ChatRoomListRespon>(R.layout.item_chat_room) {
    override fun convert(holder: BaseViewHolder, item: ChatRoomListRespon) {
        holder.setText(R.id.tv_chat_name, item.contactR?.nameC ?: "")
        // A null or unlisted message type matches no branch, so tv_last_message is not set here
        // and keeps whatever text the reused view already held.
        when (item.latestMessageR?.typeC) {
            "text", "autoreply" -> {
                // Only text and autoreply messages carry a JSON config that is parsed for the
                // body; every other type shows a fixed placeholder.
                val bean = Gson().fromJson(
                    item.latestMessageR?.configC, ChatMessageTextData::class.java
                )
                holder.setText(R.id.tv_last_message, bean.body)
            }

            "template" -> {
                holder.setText(R.id.tv_last_message, "<template>")
            }

            "image" -> {
                holder.setText(R.id.tv_last_message, "<image>")
            }

            "video" -> {
                holder.setText(R.id.tv_last_message, "<video>")
            }

            "document" -> {
                holder.setText(R.id.tv_last_message, "< file>")
            }

            "link" -> {
                holder.setText(R.id.tv_last_message, "<link>")
            }

            "audio" -> {
                holder.setText(R.id.tv_last_message, "<audio>")
            }
        }
        // The sent time is preferred; the create time is used only when the sent time is empty.
        if (StringUtil.isEmpty(item.latestMessageR?.messageSentTimeC)) {
            holder.setText(
                R.id.tv_last_message_time, DateUtil.formatChatDateStrDesc(
                    DateFormatUtil.getFormatedDate(item.latestMessageR?.createTimeC), "yyyy-MM-dd"
                )
            )
        } else {
            holder.setText(
                R.id.tv_last_message_time, DateUtil.formatChatDateStrDesc(
                    DateFormatUtil.getFormatedDate(item.latestMessageR?.messageSentTimeC),
                    "yyyy-MM-dd"
                )
            )
        }
        val ivChatState = holder.getView<AppCompatImageView>(R.id.iv_chat_free)
        // Idle hides the icon. Chatting with an agent other than this row's agentC shows the pause
        // bubble; any other non-idle status shows the free icon.
        if (item.contactR?.chatStatusC == "Idle") {
            ivChatState.visibility = View.GONE
        } else {
            // The !! relies on chatStatusC having just compared equal to "Chatting", which needs
            // contactR to be non-null.
            if (item.contactR?.chatStatusC == "Chatting" && item.agentC != item.contactR!!.currentChatAgentC) {
                ivChatState.visibility = View.VISIBLE
                ivChatState.setImageResource(R.mipmap.iv_chat_bubble_pause)
            } else {
                ivChatState.visibility = View.VISIBLE
                ivChatState.setImageResource(R.mipmap.iv_chat_free)
            }

        }
        val chatStarred = holder.getView<AppCompatTextView>(R.id.chat_starred)
        // The unread marker shows only for an unread message whose fromC differs from its agentC.
        if (item.latestMessageR?.messageStatusC == "Unread" && item.latestMessageR?.agentC != item.latestMessageR?.fromC) {
            chatStarred.visibility = View.VISIBLE
        } else {
            chatStarred.visibility = View.GONE
        }
        val ivChatNotAction = holder.getView<AppCompatImageView>(R.id.iv_chat_not_action)
        if (item.muteC) {
            ivChatNotAction.visibility = View.VISIBLE
        } else {
            ivChatNotAction.visibility = View.GONE
        }
    }

}

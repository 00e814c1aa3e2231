/*
 * Binds an incoming text message that may quote an earlier message. The base holder binds the text
 * first, then the status views are switched among three states: Failed, Sending and everything
 * else. If the message carries a reply, the quoted text, the replied-to user's name and the
 * message's own text are written into the reply views.
 */
package com.priratec.comm.chat.holders

import android.annotation.SuppressLint
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.priratec.comm.chat.R
import com.priratec.comm.chat.bean.Message
import com.stfalcon.chatkit.messages.MessageHolders

class ReplyCustomIncomingTextMessageViewHolder(itemView: View, payload: Any?) :
    MessageHolders.IncomingTextMessageViewHolder<Message>(itemView, payload) {


    @SuppressLint("SuspiciousIndentation")
    override fun onBind(message: Message?) {
        super.onBind(message)
        val starAppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.message_star)
        val deleteAppCompatImageView =
            itemView.findViewById<AppCompatImageView>(R.id.message_delete)
        val refreshAppCompatImageView =
            itemView.findViewById<AppCompatImageView>(R.id.message_refresh)
        val tvChatMessageFailed =
            itemView.findViewById<AppCompatTextView>(R.id.tv_chat_message_failed)
        val messageSending = itemView.findViewById<AppCompatImageView>(R.id.message_sending)
        val tvLine = itemView.findViewById<AppCompatTextView>(R.id.tv_line)
        // Status is matched as plain strings, and each of the three branches sets visibility on
        // all six status views, so a reused holder never keeps icons from a different state.
        if (message?.status == "Failed") {
            time.visibility = View.GONE
            starAppCompatImageView.visibility = View.GONE
            deleteAppCompatImageView.visibility = View.VISIBLE
            refreshAppCompatImageView.visibility = View.VISIBLE
            tvChatMessageFailed.visibility = View.VISIBLE
            messageSending.visibility = View.GONE
        } else if (message?.status == "Sending") {
            messageSending.visibility = View.VISIBLE
            deleteAppCompatImageView.visibility = View.GONE
            refreshAppCompatImageView.visibility = View.GONE
            tvChatMessageFailed.visibility = View.GONE
            time.visibility = View.GONE
            starAppCompatImageView.visibility = View.GONE
        } else {
            time.visibility = View.VISIBLE
            starAppCompatImageView.visibility =
                if (message?.star == true) View.VISIBLE else View.GONE
            deleteAppCompatImageView.visibility = View.GONE
            refreshAppCompatImageView.visibility = View.GONE
            tvChatMessageFailed.visibility = View.GONE
            messageSending.visibility = View.GONE
        }
        // The reply views are written only when the message is non-null and carries a reply.
        if (message != null) {
            val messageReply = message.replyMessage
            if (messageReply != null) {
                val tvReplyMessage = itemView.findViewById<AppCompatTextView>(R.id.tv_reply_meassage)
                tvReplyMessage.text = messageReply.text
                val tvReplyUserName = itemView.findViewById<AppCompatTextView>(R.id.tv_reply_username)
                tvReplyUserName.text = message.user.replyUser?.name
                // tvLine receives the message's own text, not the quoted reply's text, which goes
                // to tvReplyMessage above.
                tvLine.text = message.text

            }
        }

    }
}

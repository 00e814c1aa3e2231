/*
 * Binds an outgoing text message that may quote an earlier message. It first lets the base holder
 * fill the standard fields, including the `time` view. It then shows or hides the star, delete,
 * retry, failed label, sending indicator and read label according to the message's status string.
 * Last, when a quoted message exists, it fills the reply preview.
 */
package com.priratec.comm.chat.holders

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.priratec.comm.chat.R
import com.priratec.comm.chat.bean.Message
import com.stfalcon.chatkit.messages.MessageHolders

class ReplyCustomOutcomingTextMessageViewHolder(itemView: View?, payload: Any?) : MessageHolders.OutcomingTextMessageViewHolder<Message>(itemView, payload) {
    override fun onBind(message: Message?) {
        super.onBind(message)
        val message_star = itemView.findViewById<AppCompatImageView>(R.id.message_star)
        // This star setting is provisional: every branch below sets the star again, and the Failed
        // and Sending branches hide it whatever `star` holds.
        message_star.visibility = if (message?.star == true) View.VISIBLE else View.GONE

        val message_delete = itemView.findViewById<AppCompatImageView>(R.id.message_delete)
        val message_refresh = itemView.findViewById<AppCompatImageView>(R.id.message_refresh)
        val tv_chat_message_failed = itemView.findViewById<AppCompatTextView>(R.id.tv_chat_message_failed)
        // 消息发送中
        val message_sending = itemView.findViewById<AppCompatImageView>(R.id.message_sending)
        val tv_line = itemView.findViewById<AppCompatTextView>(R.id.tv_line)
        val messageReadStatus = itemView.findViewById<AppCompatTextView>(R.id.messageReadStatus)
        // Status is matched by exact string equality. "Failed" shows the delete and retry controls
        // and the failed label, and hides the time, star, sending indicator and read label.
        if (message?.status == "Failed") {
            time.visibility = View.GONE
            message_star.visibility=View.GONE
            message_delete.visibility = View.VISIBLE
            message_refresh.visibility = View.VISIBLE
            tv_chat_message_failed.visibility = View.VISIBLE
            message_sending.visibility = View.GONE
            messageReadStatus.visibility=View.GONE
        } else if (message?.status == "Sending") {
            // While sending, only the sending indicator is visible. The time, star, error controls
            // and read label are all hidden.
            message_sending.visibility = View.VISIBLE
            message_delete.visibility = View.GONE
            message_refresh.visibility = View.GONE
            tv_chat_message_failed.visibility = View.GONE
            time.visibility = View.GONE
            message_star.visibility=View.GONE
            messageReadStatus.visibility=View.GONE
        } else {
            // Every other case lands here, including a null message or an unrecognised status. For
            // example, status "Delivered" shows the time and hides the read label, while "Read"
            // shows both.
            if (message?.status == "Read"){
                messageReadStatus.visibility=View.VISIBLE
            }else{
                messageReadStatus.visibility=View.GONE
            }
            time.visibility = View.VISIBLE
            message_star.visibility = if (message?.star == true) View.VISIBLE else View.GONE
            message_delete.visibility = View.GONE
            message_refresh.visibility = View.GONE
            tv_chat_message_failed.visibility = View.GONE
            message_sending.visibility = View.GONE
        }
        val replyMessage = message?.replyMessage
        // Without a quoted message, none of the reply views or `tv_line` are written in this bind.
        if (replyMessage != null) {
            val tv_reply_meassage = itemView.findViewById<AppCompatTextView>(R.id.tv_reply_meassage)
            tv_reply_meassage.text = replyMessage.text
            val tv_reply_username = itemView.findViewById<AppCompatTextView>(R.id.tv_reply_username)
            // The quoted author's name comes from the current message's `user.replyUser`, not from
            // `replyMessage`.
            tv_reply_username.text = message?.user?.replyUser?.name
            // `tv_line` receives this message's own text, while `tv_reply_meassage` holds the
            // quoted text.
            tv_line.text = message?.text
        }

    }

}

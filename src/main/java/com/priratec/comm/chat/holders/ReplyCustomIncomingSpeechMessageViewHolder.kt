/*
 * Binds an incoming message that replies to a voice message. It sets the message text and toggles
 * the failed or normal status views. Then, only when a reply is present, it fills the quoted
 * clip's duration and the reply author's name, and widens the clip view according to the clip's
 * length.
 */
package com.priratec.comm.chat.holders

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.priratec.comm.chat.R
import com.priratec.comm.chat.bean.Message
import com.priratec.util.dp2px
import com.stfalcon.chatkit.messages.MessageHolders

class ReplyCustomIncomingSpeechMessageViewHolder(itemView: View, payload: Any?) : MessageHolders.BaseIncomingMessageViewHolder<Message>(itemView, payload) {
    override fun onBind(message: Message?) {
        super.onBind(message)
        val mIvStar = itemView.findViewById<AppCompatImageView>(R.id.message_star)
        val mIvDelete = itemView.findViewById<AppCompatImageView>(R.id.message_delete)
        val mIvRefresh = itemView.findViewById<AppCompatImageView>(R.id.message_refresh)
        val mTvFailed = itemView.findViewById<AppCompatTextView>(R.id.tv_chat_message_failed)
        val mIvText = itemView.findViewById<AppCompatTextView>(R.id.messageText)
        mIvText.setText(message?.text)
        // Any status other than the exact string "Failed", null included, shows the time and hides
        // the delete, retry and failed views.
        if (message?.status == "Failed") {
            time.visibility = View.GONE
            mIvStar.visibility = View.GONE
            mIvDelete.visibility = View.VISIBLE
            mIvRefresh.visibility = View.VISIBLE
            mTvFailed.visibility = View.VISIBLE
        } else {
            time.visibility = View.VISIBLE
            mIvStar.visibility = if (message?.star == true) View.VISIBLE else View.GONE
            mIvDelete.visibility = View.GONE
            mIvRefresh.visibility = View.GONE
            mTvFailed.visibility = View.GONE
        }
        message?.replyMessage?.let {
            val messageReplySpeechDuration = itemView.findViewById<AppCompatTextView>(R.id.iv_reply_speech_duration)
            val mivReplySpeech = itemView.findViewById<AppCompatImageView>(R.id.iv_reply_speech_ing)
            val layoutParams = mivReplySpeech.layoutParams
            messageReplySpeechDuration.text = it.speech?.speechDuration
            val tvReplyUsername = itemView.findViewById<AppCompatTextView>(R.id.tv_reply_username)
            // Inside this let, message is smart-cast to non-null, so user is read without a safe
            // call.
            tvReplyUsername.text = message.user.replyUser?.name
            // A missing speech or speechTime counts as 0, which gives the minimum width.
            val speechTime = it.speech?.speechTime ?: 0L
            // The width is 100dp plus 5dp per unit of speechTime. For example, 10 gives 100 + 50 =
            // 150dp, and 17 gives 185dp. From 18 upward it is a fixed 255dp.
            if (speechTime < 18) {
                layoutParams.width = dp2px(itemView.context, 100f) + (speechTime.toInt() * dp2px(itemView.context, 5f))
            } else {
                layoutParams.width = dp2px(itemView.context, 255f)
            }
            // Assigning the params back requests a new layout, so the changed width takes effect.
            mivReplySpeech.layoutParams = layoutParams
        }
    }
}

/*
 * Binds an outgoing chat message that replies to a voice message, building on the incoming base
 * holder's binding. After super.onBind, it sets the message text and switches the send-state
 * indicators on message.status. Then, only when a replied message exists, it fills in the quoted
 * speech duration and the replied user's name. It also sizes a speech bar whose width follows the
 * recording length.
 */
package com.priratec.comm.chat.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.priratec.comm.chat.R
import com.priratec.comm.chat.bean.Message
import com.priratec.util.dp2px
import com.stfalcon.chatkit.messages.MessageHolders

class ReplyCustomOutcomingSpeechMessageViewHolder(itemView: View, payload: Any?) :
    MessageHolders.BaseIncomingMessageViewHolder<Message>(itemView, payload)  {

    override fun onBind(message: Message?) {

        super.onBind(message)

        val ivStar = itemView.findViewById<ImageView>(R.id.message_star)
        val ivDelete = itemView.findViewById<ImageView>(R.id.message_delete)
        val ivRefresh = itemView.findViewById<ImageView>(R.id.message_refresh)
        val tvFailed = itemView.findViewById<TextView>(R.id.tv_chat_message_failed)

        val tvMessageText = itemView.findViewById<TextView>(R.id.messageText)
        val tvMessageReadStatus = itemView.findViewById<TextView>(R.id.messageReadStatus)
        tvMessageText.text = message?.text

        val ivSending = itemView.findViewById<ImageView>(R.id.message_sending)
        val status = message?.status
        // This is the same three-way status switch as the listing reply holder: Failed, Sending,
        // and everything else including null. Each branch sets all indicators because the holder
        // is reused across binds.
        if ("Failed" == status) {
            time.visibility = View.GONE

            ivStar.visibility = View.GONE
            ivDelete.visibility = View.VISIBLE
            ivRefresh.visibility = View.VISIBLE
            tvFailed.visibility = View.VISIBLE
            ivSending.visibility = View.GONE

            tvMessageReadStatus.visibility = View.GONE
        }
        else if ("Sending" == status) {
            ivSending.visibility = View.VISIBLE

            ivDelete.visibility = View.GONE
            ivRefresh.visibility = View.GONE
            tvFailed.visibility = View.GONE
            time.visibility = View.GONE

            ivStar.visibility = View.GONE
            tvMessageReadStatus.visibility = View.GONE
        }
        else {
            if ("Read" == status)
                tvMessageReadStatus.visibility = View.VISIBLE
            else
                tvMessageReadStatus.visibility = View.GONE

            time.visibility = View.VISIBLE

            ivStar.visibility = if (message?.star == true) View.VISIBLE else View.GONE
            ivDelete.visibility = View.GONE
            ivRefresh.visibility = View.GONE
            tvFailed.visibility = View.GONE
            ivSending.visibility = View.GONE
        }


        // The quoted block is filled only when replyMessage is non-null. Inside it, the safe-call
        // chain has already shown that message is non-null, so message.user is read directly.
        message?.replyMessage?.let {

            val messageSpeechDuration = itemView.findViewById<AppCompatTextView>(R.id.iv_reply_speech_duration)
            val messageSpeeching = itemView.findViewById<AppCompatImageView>(R.id.iv_reply_speech_ing)
            // lp is the speech bar's current layout params object. Only its width changes, and it
            // is assigned back below so the view lays out again with the new width.
            val lp = messageSpeeching.layoutParams
            messageSpeechDuration.text = it.speech?.speechDuration

            val tvReplyUsername = itemView.findViewById<AppCompatTextView>(R.id.tv_reply_username)
            val messageUsername = message.user.replyUser?.name
            tvReplyUsername.text = messageUsername


            // Width grows with the speech length, capped for long recordings
            val speechTime = it.speech?.speechTime ?: 0
            // Below 18 the width is 100dp plus 5dp per unit of speechTime, so 10 gives 150dp and
            // 17 gives 185dp. A value of 18 or more is fixed at 255dp. A missing speech or
            // speechTime counts as 0, which gives 100dp.
            if (speechTime < 18) {
                lp.width = dp2px(itemView.context,100f) + speechTime.toInt() * dp2px(itemView.context,5f)
            }
            else {
                lp.width = dp2px(itemView.context,255f)
            }

            // Apply layout params back
            messageSpeeching.layoutParams = lp
        }

    }
}

/*
 * Extends the library's outgoing text holder to show the message's star and delivery status after
 * the base binding. The status handling matches the template holder above. Each branch sets the
 * time, star, delete, retry, failure text, sending icon and read label, so a recycled row never
 * keeps the previous message's state.
 */
package com.priratec.comm.chat.holders

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.priratec.comm.chat.R
import com.priratec.comm.chat.bean.Message
import com.stfalcon.chatkit.messages.MessageHolders

class CustomOutcomingTextMessageViewHolder(itemView: View?, payload: Any?) :
    MessageHolders.OutcomingTextMessageViewHolder<Message>(itemView, payload) {

    override fun onBind(message: Message?) {
        // The base call does its own binding first; the code below then overrides the time view's
        // visibility.
        super.onBind(message)

        val ivStar: AppCompatImageView = itemView.findViewById(R.id.message_star)
        // The star follows its flag here, but the Failed and Sending branches below hide it again.
        ivStar.visibility = if (message?.star == true) View.VISIBLE else View.GONE

        val ivDelete: AppCompatImageView = itemView.findViewById(R.id.message_delete)
        val ivRefresh: AppCompatImageView = itemView.findViewById(R.id.message_refresh)

        val tvFailed: AppCompatTextView = itemView.findViewById(R.id.tv_chat_message_failed)
        val ivSending: AppCompatImageView = itemView.findViewById(R.id.message_sending)
        val messageReadStatus: AppCompatTextView = itemView.findViewById(R.id.messageReadStatus)

        // Statuses are compared as exact strings. Anything other than "Failed" or "Sending",
        // including null, lands in the last branch, which shows the read label only for "Read".
        if (message?.status == "Failed") {
            time.visibility = View.GONE
            ivStar.visibility = View.GONE
            ivDelete.visibility = View.VISIBLE
            ivRefresh.visibility = View.VISIBLE
            tvFailed.visibility = View.VISIBLE
            ivSending.visibility = View.GONE

            messageReadStatus.visibility = View.GONE
        } else if (message?.status == "Sending") {
            ivSending.visibility = View.VISIBLE
            ivDelete.visibility = View.GONE
            ivRefresh.visibility = View.GONE
            tvFailed.visibility = View.GONE

            time.visibility = View.GONE
            ivStar.visibility = View.GONE
            messageReadStatus.visibility = View.GONE
        } else {
            if (message?.status == "Read") {
                messageReadStatus.visibility = View.VISIBLE
            } else {
                messageReadStatus.visibility = View.GONE
            }

            time.visibility = View.VISIBLE
            ivStar.visibility = if (message?.star == true) View.VISIBLE else View.GONE
            ivDelete.visibility = View.GONE
            ivRefresh.visibility = View.GONE
            tvFailed.visibility = View.GONE
            ivSending.visibility = View.GONE
        }
    }
}

/*
 * Binds an incoming plain text chat message, keeping the library's own text and time binding and
 * adding a status area. After the base bind, a status of exactly "Failed" hides the time and star
 * and shows the delete, refresh and failed views; otherwise the time shows and the star follows
 * the message's star flag.
 */
package com.priratec.comm.chat.holders

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.priratec.comm.chat.R
import com.priratec.comm.chat.bean.Message
import com.stfalcon.chatkit.messages.MessageHolders

class CustomIncomingTextMessageViewHolder(itemView: View, payload: Any?) :
    MessageHolders.IncomingTextMessageViewHolder<Message>(itemView, payload) {

    override fun onBind(message: Message?) {
        // Runs first so the base holder binds text and time before their visibility is changed
        // here.
        super.onBind(message)
        val ivStar = itemView.findViewById<AppCompatImageView>(R.id.message_star)
        val ivDelete = itemView.findViewById<AppCompatImageView>(R.id.message_delete)
        val ivRefresh = itemView.findViewById<AppCompatImageView>(R.id.message_refresh)
        val tvFailed = itemView.findViewById<AppCompatTextView>(R.id.tv_chat_message_failed)
        val failed = message?.status == "Failed"
        if (failed) {
            time.visibility = View.GONE
            ivStar.visibility = View.GONE
            ivDelete.visibility = View.VISIBLE
            ivRefresh.visibility = View.VISIBLE
            tvFailed.visibility = View.VISIBLE
        } else {
            time.visibility = View.VISIBLE
            ivStar.visibility = if (message?.star == true) View.VISIBLE else View.GONE
            ivDelete.visibility = View.GONE
            ivRefresh.visibility = View.GONE
            tvFailed.visibility = View.GONE
        }
    }
}

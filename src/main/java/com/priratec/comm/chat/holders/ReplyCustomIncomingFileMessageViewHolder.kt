/*
 * Binds an incoming message row that quotes an earlier file message. First it sets the message
 * text and shows either the failed-state controls or the time and star. Then, only when a quoted
 * message exists, it fills in the quoted author name, file name and size. It also chooses a
 * file-type icon from the file name's extension.
 */
package com.priratec.comm.chat.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.priratec.comm.chat.R
import com.priratec.comm.chat.bean.Message
import com.stfalcon.chatkit.messages.MessageHolders

class ReplyCustomIncomingFileMessageViewHolder(itemView: View, payload: Any?) : MessageHolders.BaseIncomingMessageViewHolder<Message>(itemView, payload) {
    override fun onBind(message: Message?) {
        super.onBind(message)
        val ivStar: ImageView = itemView.findViewById<AppCompatImageView>(R.id.message_star)
        val ivDelete: ImageView = itemView.findViewById<AppCompatImageView>(R.id.message_delete)
        val ivRefresh: ImageView = itemView.findViewById<AppCompatImageView>(R.id.message_refresh)
        val tvFailed: TextView = itemView.findViewById<AppCompatTextView>(R.id.tv_chat_message_failed)
        val messageText: TextView = itemView.findViewById<AppCompatTextView>(R.id.messageText)
        messageText.text = message?.text
        // Only the exact status "Failed" shows delete, retry and the failed label. Any other
        // status, or a null message, shows the time and the star when starred.
        if (message?.status == "Failed") {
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

        // The quoted views are filled only when both the message and its quoted message exist;
        // otherwise they are left untouched. The quoted author name comes from
        // message.user.replyUser, not from the quoted message.
        val replyMessage = message?.replyMessage
        if (message != null && replyMessage != null) {
            val replyUsername: TextView = itemView.findViewById<AppCompatTextView>(R.id.tv_reply_username)
            replyUsername.text = message.user.replyUser?.name
            val messageFileName: TextView = itemView.findViewById<AppCompatTextView>(R.id.tv_replay_file_name)
            val messageFileSize: TextView = itemView.findViewById<AppCompatTextView>(R.id.tv_replay_file_size)
            val fileIcon = itemView.findViewById<AppCompatImageView>(R.id.iv_replay_file_icon)
            messageFileName.text = replyMessage.file?.fileName
            messageFileSize.text = replyMessage.file?.fileSize
            // The extension is the text after the last dot, in any case. For example,
            // "report.final.PDF" gives the pdf icon. A name with no dot yields the whole name.
            val fileType = replyMessage.file?.fileName?.split(".")
            // Kotlin's split always returns at least one element, so this check only guards
            // against a null file or name, and in that case the icon is left as it was. An unknown
            // extension, for example "gz" from "backup.tar.gz", falls back to the txt icon.
            if (fileType != null && fileType.isNotEmpty())
                when (fileType.last().lowercase()) {
                    "pdf" -> fileIcon.setImageResource(R.mipmap.iv_chat_pdf)
                    "doc", "docx" -> fileIcon.setImageResource(R.mipmap.iv_chat_doc)
                    "ppt", "pptx" -> fileIcon.setImageResource(R.mipmap.iv_chat_ppt)
                    "xls", "xlsx" -> fileIcon.setImageResource(R.mipmap.iv_chat_xls)
                    "mp4" -> fileIcon.setImageResource(R.mipmap.iv_chat_mp4)
                    "mp3" -> fileIcon.setImageResource(R.mipmap.iv_chat_mp3)
                    "txt" -> fileIcon.setImageResource(R.mipmap.iv_chat_txt)
                    "zip", "jar" -> fileIcon.setImageResource(R.mipmap.iv_chat_zip)
                    else -> fileIcon.setImageResource(R.mipmap.iv_chat_txt)
                }
        }

    }
}

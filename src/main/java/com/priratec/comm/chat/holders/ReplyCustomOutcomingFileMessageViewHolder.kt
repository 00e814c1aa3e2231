/*
 * Fills an outgoing chat row for a message that quotes an earlier file message. The status strip
 * has three states: "Failed" shows delete, retry and the failure label; "Sending" shows only the
 * sending indicator; any other status shows the time and the optional star, plus the read marker
 * when the status is "Read". When a quoted message exists, the row shows the quoted user's name,
 * the file name and size, and an icon chosen from the file extension.
 */
package com.priratec.comm.chat.holders

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.priratec.comm.chat.R
import com.priratec.comm.chat.bean.Message
import com.stfalcon.chatkit.messages.MessageHolders

class ReplyCustomOutcomingFileMessageViewHolder(itemView: View, payload: Any?) :
    MessageHolders.BaseIncomingMessageViewHolder<Message>(itemView, payload) {

    override fun onBind(message: Message?) {
        super.onBind(message)

        val star: AppCompatImageView = itemView.findViewById(R.id.message_star)
        val delete: AppCompatImageView = itemView.findViewById(R.id.message_delete)
        val refresh: AppCompatImageView = itemView.findViewById(R.id.message_refresh)
        val failedText: AppCompatTextView = itemView.findViewById(R.id.tv_chat_message_failed)
        val messageText: AppCompatTextView = itemView.findViewById(R.id.messageText)
        val messageReadStatus: AppCompatTextView = itemView.findViewById(R.id.messageReadStatus)

        messageText.text = message?.text

        val sending: AppCompatImageView = itemView.findViewById(R.id.message_sending)

        // The checks run in order: "Failed", then "Sending", then everything else. A null message
        // therefore lands in the last branch with the time visible and the star hidden.
        if (message?.status == "Failed") {
            time.apply { visibility = View.GONE }
            star.apply { visibility = View.GONE }
            delete.apply { visibility = View.VISIBLE }
            refresh.apply { visibility = View.VISIBLE }
            failedText.apply { visibility = View.VISIBLE }
            sending.apply { visibility = View.GONE }
            messageReadStatus.apply { visibility = View.GONE }
        } else if (message?.status == "Sending") {
            sending.apply { visibility = View.VISIBLE }
            delete.apply { visibility = View.GONE }
            refresh.apply { visibility = View.GONE }
            failedText.apply { visibility = View.GONE }
            time.apply { visibility = View.GONE }
            star.apply { visibility = View.GONE }
            messageReadStatus.apply { visibility = View.GONE }
        } else {
            // Only the exact string "Read" shows the read marker; any other delivered status hides
            // it.
            if (message?.status == "Read") {
                messageReadStatus.visibility = View.VISIBLE
            } else {
                messageReadStatus.visibility = View.GONE
            }

            time.visibility = View.VISIBLE
            star.visibility = if (message?.star == true) View.VISIBLE else View.GONE
            delete.visibility = View.GONE
            refresh.visibility = View.GONE
            failedText.visibility = View.GONE
            sending.visibility = View.GONE
        }

        val replyMessage = message?.replyMessage
        if (message != null && replyMessage != null) {
            val reply_username: AppCompatTextView = itemView.findViewById(R.id.tv_reply_username)
            // The name comes from the sending user's replyUser field rather than from the quoted
            // message.
            reply_username.text = message.getUser().replyUser?.name

            val reply_file_name: AppCompatTextView = itemView.findViewById(R.id.tv_replay_file_name)
            val reply_file_size: AppCompatTextView = itemView.findViewById(R.id.tv_replay_file_size)
            // The icon key is the text after the last dot, lowercased. For example, "Report.PDF"
            // gives "pdf" and the PDF icon. A name with no dot yields the whole name, which
            // usually falls to the text icon. Without a file name, the icon is left unchanged.
            val reply_file_icon: AppCompatImageView = itemView.findViewById(R.id.iv_replay_file_icon)

            // Both texts become null when the quoted message has no file, which clears whatever a
            // recycled row showed.
            reply_file_name.text = replyMessage.file?.getFileName()
            // The size is shown as the string from getFileSize, with no formatting here.
            reply_file_size.text = replyMessage.file?.getFileSize()

            // Pick the icon by the file name's extension
            replyMessage.file?.getFileName()?.split(".")?.last()?.let { fileSuffix ->
                when (fileSuffix.lowercase()) {
                    "docx", "doc" -> reply_file_icon.setImageResource(R.mipmap.iv_chat_doc)
                    "pptx", "ppt" -> reply_file_icon.setImageResource(R.mipmap.iv_chat_ppt)
                    "xlsx", "xls" -> reply_file_icon.setImageResource(R.mipmap.iv_chat_xls)
                    "pdf" -> reply_file_icon.setImageResource(R.mipmap.iv_chat_pdf)
                    "txt" -> reply_file_icon.setImageResource(R.mipmap.iv_chat_txt)
                    "zip", "jar" -> reply_file_icon.setImageResource(R.mipmap.iv_chat_zip)
                    "mp4" -> reply_file_icon.setImageResource(R.mipmap.iv_chat_mp4)
                    "mp3" -> reply_file_icon.setImageResource(R.mipmap.iv_chat_mp3)
                    else -> reply_file_icon.setImageResource(R.mipmap.iv_chat_txt)
                }
            }
        }

    }
}

/*
 * Binds an outgoing file message row in a ChatKit message list: file name, file size, an icon
 * picked from the name's extension, and status views. The base outgoing holder binds first and
 * provides the time view. The status when has four branches (Failed, Sending, Read, and everything
 * else), and each branch sets all seven status views, so a recycled row never keeps the visibility
 * of the message it showed before. Only Failed shows delete, refresh and the failed label; only
 * Sending shows the sending view; only Read shows the read label.
 */
package com.priratec.comm.chat.holders

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.priratec.comm.chat.R
import com.priratec.comm.chat.bean.Message
import com.stfalcon.chatkit.messages.MessageHolders

/**
 * Custom MessageHolder with custom implementation of BaseMessageHolder
 */
class CustomOutcomingFileInfoViewHolder(itemView: View?, payload: Any?)
    : MessageHolders.BaseOutcomingMessageViewHolder<Message>(itemView, payload) {

    /**
     * The annotation only silences a lint warning and has no runtime effect.
     */
    @SuppressLint("SuspiciousIndentation")
    override fun onBind(message: Message?) {
        super.onBind(message)

        val messageFileName = itemView.findViewById<AppCompatTextView>(R.id.message_file_name)
        val messageFileSize = itemView.findViewById<AppCompatTextView>(R.id.message_file_size)
        val ivFileIcon = itemView.findViewById<AppCompatImageView>(R.id.iv_file_icon)

        messageFileName.text = message?.file?.fileName
        messageFileSize.text = message?.file?.fileSize

        // The name is split on every dot and the last piece is used, so "report.v2.PDF" gives
        // ["report","v2","PDF"] and the pdf icon. A name with no dot gives a single piece holding
        // the whole name, which reaches the else branch and gets the txt icon. Because split
        // always returns at least one piece, the emptiness check passes whenever the name is
        // non-null. When the name is null, the icon is not set.
        val fileType = message?.file?.fileName?.split(".")
        if (fileType != null && fileType.isNotEmpty()) {
            // The match ignores case, so "PDF" gets the pdf icon; "jar" shares the zip icon
            // and the x-suffixed Office types share their older icons.
            when (fileType.last().lowercase()) {
                "txt" -> ivFileIcon.setImageResource(R.mipmap.iv_chat_txt)
                "doc" -> ivFileIcon.setImageResource(R.mipmap.iv_chat_doc)
                "pdf" -> ivFileIcon.setImageResource(R.mipmap.iv_chat_pdf)
                "ppt" -> ivFileIcon.setImageResource(R.mipmap.iv_chat_ppt)
                "xls" -> ivFileIcon.setImageResource(R.mipmap.iv_chat_xls)
                "mp3" -> ivFileIcon.setImageResource(R.mipmap.iv_chat_mp3)
                "mp4" -> ivFileIcon.setImageResource(R.mipmap.iv_chat_mp4)
                "zip" -> ivFileIcon.setImageResource(R.mipmap.iv_chat_zip)
                "jar" -> ivFileIcon.setImageResource(R.mipmap.iv_chat_zip)
                "docx" -> ivFileIcon.setImageResource(R.mipmap.iv_chat_doc)
                "pptx" -> ivFileIcon.setImageResource(R.mipmap.iv_chat_ppt)
                "xlsx" -> ivFileIcon.setImageResource(R.mipmap.iv_chat_xls)
                else -> ivFileIcon.setImageResource(R.mipmap.iv_chat_txt)
            }
        }

        val messageStar = itemView.findViewById<AppCompatImageView>(R.id.message_star)
        val messageDelete = itemView.findViewById<AppCompatImageView>(R.id.message_delete)
        val messageRefresh = itemView.findViewById<AppCompatImageView>(R.id.message_refresh)
        val messageFailed = itemView.findViewById<AppCompatTextView>(R.id.tv_chat_message_failed)
        // messageReading holds the message_sending view and is visible only in the Sending state.
        val messageReading = itemView.findViewById<AppCompatImageView>(R.id.message_sending)
        val messageReadStatus = itemView.findViewById<AppCompatTextView>(R.id.messageReadStatus)

        // The status strings match exactly and are case-sensitive; null or any unlisted status
        // takes the else branch.
        when (message?.status) {
            "Failed" -> {
                // While failed, the time and star are hidden so that the delete, refresh and
                // failed views take their place.
                time.visibility = View.GONE
                messageStar.visibility = View.GONE
                messageDelete.visibility = View.VISIBLE
                messageRefresh.visibility = View.VISIBLE
                messageFailed.visibility = View.VISIBLE
                messageReading.visibility = View.GONE
                messageReadStatus.visibility = View.GONE
            }
            "Sending" -> {
                // While sending, only this indicator is shown; the time, star and read label stay
                // hidden until the status changes.
                messageReading.visibility = View.VISIBLE
                messageDelete.visibility = View.GONE
                messageRefresh.visibility = View.GONE
                messageFailed.visibility = View.GONE
                time.visibility = View.GONE
                messageStar.visibility = View.GONE
                messageReadStatus.visibility = View.GONE
            }
            "Read" -> {
                // Read differs from the else branch only in showing the read label.
                messageReadStatus.visibility = View.VISIBLE
                time.visibility = View.VISIBLE
                messageStar.visibility = if (message?.star == true) View.VISIBLE else View.GONE
                messageDelete.visibility = View.GONE
                messageRefresh.visibility = View.GONE
                messageFailed.visibility = View.GONE
                messageReading.visibility = View.GONE
            }
            else -> {
                // This default branch covers null and any status not listed above. It shows the
                // time and shows the star only when star is true.
                messageReadStatus.visibility = View.GONE
                time.visibility = View.VISIBLE
                messageStar.visibility = if (message?.star == true) View.VISIBLE else View.GONE
                messageDelete.visibility = View.GONE
                messageRefresh.visibility = View.GONE
                messageFailed.visibility = View.GONE
                messageReading.visibility = View.GONE
            }
        }
    }

}

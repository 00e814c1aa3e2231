/*
 * Binds an incoming chat message that carries a file. super.onBind runs first, and then the row
 * shows the file name and size, picks an icon from the file extension, and sets the failure
 * controls from the message status. The base class supplies time. Every view is found again on
 * each bind and reset in both status branches, so a recycled row does not keep the previous
 * message's state.
 */
package com.priratec.comm.chat.holders

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible

import com.priratec.comm.chat.R
import com.priratec.comm.chat.bean.Message
import com.stfalcon.chatkit.messages.MessageHolders

class CustomIncomingFileInfoViewHolder : MessageHolders.IncomingTextMessageViewHolder<Message?> {

    constructor(itemView: View?, payload: Any?) : super(itemView, payload)

    override fun onBind(message: Message?) {
        super.onBind(message)
        // These views are looked up on each bind and are not cached.
        val messageFileName = itemView.findViewById<AppCompatTextView>(R.id.message_file_name)
        val messageFileSize = itemView.findViewById<AppCompatTextView>(R.id.message_file_size)
        val fileIcon = itemView.findViewById<AppCompatImageView>(R.id.iv_file_icon)
        messageFileName.text = message?.file?.fileName
        messageFileSize.text = message?.file?.fileSize
        // The extension is the text after the last dot, for example "Q3.Report.XLSX" gives
        // ["q3","report","xlsx"], so the xls icon is used. A name without a dot gives one element
        // holding the whole name. That falls to the else branch, which uses the txt icon. A null
        // name skips this block, so the icon is left as it is.
        message?.file?.fileName?.lowercase()?.split(".")?.let {
            if (it.isNotEmpty()) {
                // The name is lowercased first, so "PDF" gets the pdf icon.
                when {
                    // Variants of one type share an icon: xls and xlsx, ppt and pptx, doc and
                    // docx, and zip and jar. Any extension that is not listed gets the txt icon.
                    it.last() == "txt" -> fileIcon.setImageResource(R.mipmap.iv_chat_txt)
                    it.last() == "pdf" -> fileIcon.setImageResource(R.mipmap.iv_chat_pdf)
                    it.last() == "xls" -> fileIcon.setImageResource(R.mipmap.iv_chat_xls)
                    it.last() == "xlsx" -> fileIcon.setImageResource(R.mipmap.iv_chat_xls)
                    it.last() == "ppt" -> fileIcon.setImageResource(R.mipmap.iv_chat_ppt)
                    it.last() == "pptx" -> fileIcon.setImageResource(R.mipmap.iv_chat_ppt)
                    it.last() == "doc" -> fileIcon.setImageResource(R.mipmap.iv_chat_doc)
                    it.last() == "docx" -> fileIcon.setImageResource(R.mipmap.iv_chat_doc)
                    it.last() == "zip" -> fileIcon.setImageResource(R.mipmap.iv_chat_zip)
                    it.last() == "jar" -> fileIcon.setImageResource(R.mipmap.iv_chat_zip)
                    it.last() == "mp4" -> fileIcon.setImageResource(R.mipmap.iv_chat_mp4)
                    it.last() == "mp3" -> fileIcon.setImageResource(R.mipmap.iv_chat_mp3)
                    else -> fileIcon.setImageResource(R.mipmap.iv_chat_txt)
                }
            }
        }

        val messageStar = itemView.findViewById<AppCompatImageView>(R.id.message_star)

        val messageDelete = itemView.findViewById<AppCompatImageView>(R.id.message_delete)

        val messageRefresh = itemView.findViewById<AppCompatImageView>(R.id.message_refresh)

        val failed = itemView.findViewById<AppCompatTextView>(R.id.tv_chat_message_failed)
        // Only the exact, case-sensitive status "Failed" hides the time and star and shows the
        // delete, refresh and failed views. Any other status, including null, takes the else
        // branch.
        if (message?.status == "Failed") {
            time.visibility = View.GONE
            messageStar.visibility = View.GONE
            messageDelete.isVisible = true
            messageRefresh.isVisible = true
            failed.isVisible = true
        } else {
            time.visibility = View.VISIBLE
            // The star shows only when star is true. Null and false both hide it.
            messageStar.visibility = if (message?.star != null && message.star == true) View.VISIBLE else View.GONE

            messageDelete.isVisible = false
            messageRefresh.isVisible = false
            failed.isVisible = false
        }
    }
}

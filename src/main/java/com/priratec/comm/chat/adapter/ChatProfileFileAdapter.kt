/*
 * Binds one file message in a chat profile's media list. It labels sender and receiver from the
 * agent's side, formats the sent date, and reads the file name and size from the message's JSON
 * config. The extension of that file name picks one of a fixed set of file-type icons.
 */
package com.priratec.comm.chat.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.priratec.comm.chat.R
import com.priratec.comm.chat.bean.respon.CharLatestMessageR
import com.priratec.comm.chat.bean.respon.ChatMessageAudioData
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.util.DateFormatUtil

class ChatProfileFileAdapter : BaseAdapter<CharLatestMessageR> (R.layout.rv_chat_profile_media_file) {
    override fun convert(holder: BaseViewHolder, item: CharLatestMessageR) {
        // 自己的消息，form:you , to 对方的名字； 对方的消息，from 对方的名字，to you
        if (item.fromC== item.agentC) {
            holder.setText(R.id.tv_chat_profile_form, "You")
            holder.setText(R.id.tv_chat_profile_to, item.contactR?.nameC)
        } else {
            holder.setText(R.id.tv_chat_profile_form, item.contactR?.nameC)
            holder.setText(R.id.tv_chat_profile_to, "You")
        }

        holder.setText(R.id.tv_chat_profile_time, DateFormatUtil.getFormatedDate(item.messageSentTimeC,"yyyy-MM-dd"))

        val fileName =  holder.getView<AppCompatTextView>(R.id.message_file_name)
        val fileSize =  holder.getView<AppCompatTextView>(R.id.message_file_size)
        val ivIcon =  holder.getView<AppCompatImageView>(R.id.iv_file_icon)

        // Gson returns null for null input, hence the safe calls on audioData below.
        val audioData = Gson().fromJson<ChatMessageAudioData>(item.configC, ChatMessageAudioData::class.java)
        fileName.text = audioData?.fileName
        // A missing config or size is shown as the formatted value of 0.
        fileSize.text = app.media.util.FileSizeFormatter.format(audioData?.size ?:0)

        // Splits on every dot and keeps the last piece: "report.v2.PDF" gives "pdf". A name with
        // no dot yields a one-item list, so the whole name is matched and usually gets the txt
        // icon. A null name sets no icon, leaving the view's previous image.
        val fileType = audioData?.fileName?.split(".")
        if (fileType?.isNotEmpty() == true) {
            // Matching ignores case, so "PDF" shows the pdf icon.
            when(fileType.last().lowercase()) {
                "doc", "docx" -> {
                    ivIcon.setImageResource(R.mipmap.iv_chat_doc)
                }
                "pdf" -> {
                    ivIcon.setImageResource(R.mipmap.iv_chat_pdf)
                }
                "ppt", "pptx" -> {
                    ivIcon.setImageResource(R.mipmap.iv_chat_ppt)
                }
                "xls", "xlsx" -> {
                    ivIcon.setImageResource(R.mipmap.iv_chat_xls)
                }
                "mp3" -> {
                    ivIcon.setImageResource(R.mipmap.iv_chat_mp3)
                }
                "jar", "zip" -> {
                    ivIcon.setImageResource(R.mipmap.iv_chat_zip)
                }
                "mp4" -> {
                    ivIcon.setImageResource(R.mipmap.iv_chat_mp4)
                }
                else -> {
                    ivIcon.setImageResource(R.mipmap.iv_chat_txt)
                }
            }
        }
    }
}

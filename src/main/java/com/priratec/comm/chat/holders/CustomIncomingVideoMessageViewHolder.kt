/*
 * Binds an incoming video message row in a ChatKit message list: an optional caption, a cover
 * image loaded with Coil, the duration text and the status icons. onBind lets the base incoming
 * holder bind first, which supplies the inherited time view, and then looks up each child view by
 * id on every bind. The status check at the end has two outcomes: a Failed message swaps time and
 * star for the delete, refresh and failed views, and every other status shows time with the star
 * only when starred.
 */
package com.priratec.comm.chat.holders

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.common.base.SessionState
import coil.load
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.priratec.comm.chat.R
import com.priratec.comm.chat.bean.Message
import com.priratec.util.StringUtil
import com.priratec.util.dp2px
import com.stfalcon.chatkit.messages.MessageHolders

class CustomIncomingVideoMessageViewHolder(itemView: View, payload: Any?)
    : MessageHolders.BaseIncomingMessageViewHolder<Message>(itemView, payload) {

    override fun onBind(message: Message?) {
        super.onBind(message)

        val messageText = itemView.findViewById<AppCompatTextView>(R.id.messageText)
        // The caption view is collapsed when StringUtil reports the text empty, so a video with no
        // caption takes no extra height. A null message gives a null text here and takes the same
        // branch.
        if (StringUtil.isEmpty(message?.text)) {
            messageText.visibility = View.GONE
        } else {
            messageText.visibility = View.VISIBLE
            messageText.text = message?.text
        }

        val messageImage = itemView.findViewById<AppCompatImageView>(R.id.message_video_image)
        // 添加空值检查
        message?.let { msg ->
            msg.video?.videoCoverImageUrl?.let { videoImageUrl ->
                val imageUrl = SessionState.buildApiUrl(msg.video?.videoCoverImageUrl!!)
                messageImage.load(imageUrl) {
                    // Placeholder and error use the same default image, so a failed download looks
                    // the same as a message with no cover.
                    placeholder(R.mipmap.ic_image_default)
                    error(R.mipmap.ic_image_default)
                    transformations(CircleCropTransformation())
                    transformations(RoundedCornersTransformation(itemView.context.dp2px(12f).toFloat())) // 添加圆角
                } ?: messageImage.setImageResource(R.mipmap.ic_image_default)
            } ?: messageImage.setImageResource(R.mipmap.ic_image_default)
        } ?: run {
            // message为null时的处理
            messageImage.setImageResource(R.mipmap.ic_image_default)
        }

        val messageVideoDuration = itemView.findViewById<AppCompatTextView>(R.id.message_video_duration)
        // The duration string is shown as stored; a null message or video sets null text, which a
        // TextView displays as empty.
        messageVideoDuration.text = message?.video?.videoDuration

        val messageStar = itemView.findViewById<AppCompatImageView>(R.id.message_star)
        val messageDelete = itemView.findViewById<AppCompatImageView>(R.id.message_delete)
        val messageRefresh = itemView.findViewById<AppCompatImageView>(R.id.message_refresh)
        val messageFailed = itemView.findViewById<AppCompatTextView>(R.id.tv_chat_message_failed)

        // The match is exact and case-sensitive, so null or any other value falls into the else
        // branch.
        if (message?.status == "Failed") {
            time.visibility = View.GONE
            messageStar.visibility = View.GONE
            messageDelete.visibility = View.VISIBLE
            messageRefresh.visibility = View.VISIBLE
            messageFailed.visibility = View.VISIBLE
        } else {
            time.visibility = View.VISIBLE
            // A null star counts as not starred.
            messageStar.visibility = if (message?.star == true) View.VISIBLE else View.GONE
            messageDelete.visibility = View.GONE
            messageRefresh.visibility = View.GONE
            messageFailed.visibility = View.GONE
        }
    }

}

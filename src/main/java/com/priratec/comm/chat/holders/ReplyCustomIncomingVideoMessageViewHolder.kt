/*
 * Fills an incoming chat row for a message that quotes an earlier video message. The row shows the
 * message's own text and a status strip that switches between a failed layout and a normal one.
 * When there is a quoted message, it also shows the quoted user's name, a rounded video cover
 * thumbnail, the video duration and the quoted text. Views are looked up by id on every bind, so
 * each branch sets every control it manages and a recycled row does not keep the previous
 * message's state.
 */
package com.priratec.comm.chat.holders

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.common.base.SessionState
import coil.load
import coil.transform.RoundedCornersTransformation
import com.priratec.comm.chat.R
import com.priratec.comm.chat.bean.Message
import com.priratec.util.StringUtil
import com.priratec.util.dp2px
import com.stfalcon.chatkit.messages.MessageHolders

class ReplyCustomIncomingVideoMessageViewHolder(itemView: View, payload: Any?) :
    MessageHolders.BaseIncomingMessageViewHolder<Message>(itemView, payload) {

    override fun onBind(message: Message?) {
        // The base bind runs first, and only after it does this method change the visibility of
        // the inherited time view.
        super.onBind(message)

        val star: AppCompatImageView = itemView.findViewById(R.id.message_star)
        val delete: AppCompatImageView = itemView.findViewById(R.id.message_delete)
        val refresh: AppCompatImageView = itemView.findViewById(R.id.message_refresh)
        val failedText: AppCompatTextView = itemView.findViewById(R.id.tv_chat_message_failed)
        val messageText: AppCompatTextView = itemView.findViewById(R.id.messageText)

        messageText.text = message?.text

        // Only the exact status "Failed" hides the time and star and shows the delete and retry
        // icons with the failure label. Every other status goes to the else branch, and so does a
        // null message.
        if (message?.status == "Failed") {
            time.apply { visibility = View.GONE }
            star.apply { visibility = View.GONE }
            delete.apply { visibility = View.VISIBLE }
            refresh.apply { visibility = View.VISIBLE }
            failedText.apply { visibility = View.VISIBLE }
        } else {
            time.apply { visibility = View.VISIBLE }
            // The star shows only when the flag is exactly true, so a null message or a null flag
            // hides it.
            star.apply { visibility = if (message?.star == true) View.VISIBLE else View.GONE }
            delete.apply { visibility = View.GONE }
            refresh.apply { visibility = View.GONE }
            failedText.apply { visibility = View.GONE }
        }

        val replyMessage = message?.replyMessage
        // The quoted block is filled only when both the message and its reply exist. Otherwise
        // these quoted views are not touched by this bind.
        if (message != null && replyMessage != null) {
            val reply_username: AppCompatTextView = itemView.findViewById(R.id.tv_reply_username)
            // The name comes from the sending user's replyUser, not from the quoted message
            // itself.
            reply_username.text = message.getUser().replyUser?.name

            val reply_video: AppCompatImageView = itemView.findViewById(R.id.iv_replay_video_image)
            // The cover path goes through SessionState.buildApiUrl before loading. When there is
            // no video or no cover URL, the default image is set directly.
            replyMessage.video?.let {
                if (it.videoCoverImageUrl != null) {
                    val imageUrl = SessionState.buildApiUrl(it.videoCoverImageUrl)
                    reply_video.load(imageUrl) {
                        placeholder(R.mipmap.ic_image_default)
                        error(R.mipmap.ic_image_default)
                        transformations(coil.transform.CircleCropTransformation())
                        // 12 dp is converted to pixels for the device density, for example 36 px
                        // at density 3.
                        val cornerRadius =
                            itemView.context.dp2px(12f).toFloat()
                        transformations(RoundedCornersTransformation(cornerRadius))
                    } ?: reply_video.setImageResource(R.mipmap.ic_image_default)
                } else reply_video.setImageResource(R.mipmap.ic_image_default)
            } ?: reply_video.setImageResource(R.mipmap.ic_image_default)

            val message_video_duration: AppCompatTextView = itemView.findViewById(R.id.message_video_duration)
            // The duration string is shown as stored, and the text is cleared when the quoted
            // message has no video.
            message_video_duration.text = replyMessage.video?.videoDuration

            val reply_messageText: AppCompatTextView = itemView.findViewById(R.id.reply_messageText)

            // Empty quoted text hides its view so no blank line is left in the bubble.
            if (StringUtil.isEmpty(replyMessage.text)) {
                reply_messageText.visibility = View.GONE
            } else {
                reply_messageText.visibility = View.VISIBLE
                reply_messageText.text = replyMessage.text
            }
        }
    }
}

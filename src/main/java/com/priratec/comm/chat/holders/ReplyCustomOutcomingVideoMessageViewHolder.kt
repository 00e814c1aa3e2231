/*
 * Binds an outgoing message that replies to a video message. It sets the message's own text and
 * applies the same status-driven visibility rules for star, delete, retry, failed label, sending
 * indicator and read label. When a quoted message is present, it shows the quoted author, loads
 * the quoted video's cover image through Coil, and shows the video's duration. It also shows the
 * quoted text only when that text is non-empty.
 */
package com.priratec.comm.chat.holders

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.priratec.comm.chat.R
import com.priratec.comm.chat.bean.Message
import com.priratec.util.StringUtil
import com.priratec.util.dp2px
import com.stfalcon.chatkit.messages.MessageHolders

import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation

import app.common.base.SessionState as UrlUtil

class ReplyCustomOutcomingVideoMessageViewHolder(itemView: View, payload: Any?) : MessageHolders.BaseIncomingMessageViewHolder<Message>(itemView, payload) {
    override fun onBind(message: Message?) {
        super.onBind(message)
        val message_star = itemView.findViewById<AppCompatImageView>(R.id.message_star)
        val message_delete = itemView.findViewById<AppCompatImageView>(R.id.message_delete)
        val message_refresh = itemView.findViewById<AppCompatImageView>(R.id.message_refresh)
        val tv_chat_message_failed = itemView.findViewById<AppCompatTextView>(R.id.tv_chat_message_failed)
        val messageReadStatus = itemView.findViewById<AppCompatTextView>(R.id.messageReadStatus)
        val messageText = itemView.findViewById<AppCompatTextView>(R.id.messageText)
        // The own text is written before the status handling. A null message leaves this view with
        // null text.
        messageText.text = message?.text
        // 消息发送中
        val message_sending = itemView.findViewById<AppCompatImageView>(R.id.message_sending)
        // Status is matched by exact string. "Failed" shows the delete and retry controls plus the
        // failed label, and hides the time, star, sending indicator and read label.
        if (message?.status == "Failed") {
            time.visibility = View.GONE
            message_star.visibility=View.GONE
            message_delete.visibility = View.VISIBLE
            message_refresh.visibility = View.VISIBLE
            tv_chat_message_failed.visibility = View.VISIBLE
            message_sending.visibility = View.GONE
            messageReadStatus.visibility=View.GONE
        } else if (message?.status == "Sending") {
            // While sending, only the sending indicator is visible.
            message_sending.visibility = View.VISIBLE
            message_delete.visibility = View.GONE
            message_refresh.visibility = View.GONE
            tv_chat_message_failed.visibility = View.GONE
            time.visibility = View.GONE
            message_star.visibility=View.GONE
            messageReadStatus.visibility=View.GONE
        } else {
            // This branch covers all other statuses and a null message. The time is shown, the
            // star follows `star`, and the read label appears only for "Read".
            if (message?.status == "Read"){
                messageReadStatus.visibility=View.VISIBLE
            }else{
                messageReadStatus.visibility=View.GONE
            }
            time.visibility = View.VISIBLE
            message_star.visibility = if (message?.star == true) View.VISIBLE else View.GONE
            message_delete.visibility = View.GONE
            message_refresh.visibility = View.GONE
            tv_chat_message_failed.visibility = View.GONE
            message_sending.visibility = View.GONE
        }
        val replyMessage = message?.replyMessage
        if (replyMessage != null) {
            val tv_reply_username = itemView.findViewById<AppCompatTextView>(R.id.tv_reply_username)
            // The author name is taken from the current message's `user.replyUser`, not from the
            // quoted message.
            tv_reply_username.text = message?.user?.replyUser?.name
            val iv_replay_video_image = itemView.findViewById<AppCompatImageView>(R.id.iv_replay_video_image)
            val videoBean = replyMessage.video
            // A cover image is loaded only when the quoted video has a non-null cover URL.
            // Otherwise the default image is used.
            if (videoBean?.videoCoverImageUrl != null) {
                // The stored cover value is passed through `buildApiUrl` of `SessionState`
                // (imported as `UrlUtil`) to form the request data.
                val url = UrlUtil.buildApiUrl(replyMessage.video?.videoCoverImageUrl!!)
                val imageLoader = Coil.imageLoader(iv_replay_video_image.context)
                // The request targets the thumbnail view and shows the default image while loading
                // and on error. The corner radius is 12dp converted to pixels by `dp2px`, so on a
                // density-3 screen it is about 36px.
                val request = ImageRequest.Builder(iv_replay_video_image.context)
                    .data(url)
                    .target(iv_replay_video_image)
                    .placeholder(R.mipmap.ic_image_default)
                    .error(R.mipmap.ic_image_default)
                    .transformations(CircleCropTransformation())
                    .transformations(
                        RoundedCornersTransformation(
                            dp2px(
                                itemView.context,
                                12f
                            ).toFloat()
                        )
                    )
                    .build()
                // `enqueue` loads asynchronously and does not block binding. The image is applied
                // to the target view when the load completes.
                val ret = imageLoader.enqueue(request)
                if (ret == null)
                    iv_replay_video_image.setImageResource(R.mipmap.ic_image_default)
            } else {
                // Without a cover, the default image is set directly, so a recycled view does not
                // keep a previous cover.
                iv_replay_video_image.setImageResource(R.mipmap.ic_image_default)
            }

            val ic_replay_video_position_tag_bg =
                itemView.findViewById<AppCompatTextView>(R.id.replay_video_duration)
            // The quoted video's duration is written as stored.
            ic_replay_video_position_tag_bg.setText(replyMessage.video?.videoDuration)
            val reply_messageText = itemView.findViewById<AppCompatTextView>(R.id.reply_messageText)
            // The quoted text view is hidden when `StringUtil.isEmpty` reports the text as empty,
            // and shown otherwise.
            if (StringUtil.isEmpty(replyMessage.text)) {
                reply_messageText.visibility = View.GONE
            } else {
                reply_messageText.visibility = View.VISIBLE
                reply_messageText.setText("${replyMessage.text}")
            }


        }


    }
}

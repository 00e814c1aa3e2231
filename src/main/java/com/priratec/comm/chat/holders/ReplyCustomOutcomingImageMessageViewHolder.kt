/*
 * Fills an outgoing chat row for a message that quotes an earlier image message. A fixed "<Image>"
 * label marks the quoted type. The status strip switches between failed, sending and delivered
 * layouts, and the read marker appears only for "Read". When a quoted message exists, the row
 * loads a rounded thumbnail of the quoted image and shows its size, the quoted user's name and the
 * quoted text. All views are looked up on each bind, and each status branch sets every control it
 * manages so recycled rows are reset.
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

class ReplyCustomOutcomingImageMessageViewHolder(itemView: View, payload: Any?) :
    MessageHolders.BaseIncomingMessageViewHolder<Message>(itemView, payload) {

    override fun onBind(message: Message?) {
        super.onBind(message)

        val star: AppCompatImageView = itemView.findViewById(R.id.message_star)
        val delete: AppCompatImageView = itemView.findViewById(R.id.message_delete)
        val refresh: AppCompatImageView = itemView.findViewById(R.id.message_refresh)
        val failedText: AppCompatTextView = itemView.findViewById(R.id.tv_chat_message_failed)
        val replay_type: AppCompatTextView = itemView.findViewById(R.id.tv_replay_image_label)
        // The label is the same literal for every message, whatever the quoted content holds.
        replay_type.text = "<Image>"

        val messageReadStatus: AppCompatTextView = itemView.findViewById(R.id.messageReadStatus)

        val messageText: AppCompatTextView = itemView.findViewById(R.id.messageText)
        messageText.text = message?.text

        val sending: AppCompatImageView = itemView.findViewById(R.id.message_sending)

        // A null message or any status other than "Failed" or "Sending" falls into the delivered
        // layout.
        if (message?.status == "Failed") {
            time.apply { visibility = View.GONE }
            star.apply { visibility = View.GONE }
            delete.apply { visibility = View.VISIBLE }
            refresh.apply { visibility = View.VISIBLE }
            failedText.apply { visibility = View.VISIBLE }
            sending.apply { visibility = View.GONE }
            // Failed rows hide the read marker even if the message had been read earlier.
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
            // Only the exact "Read" status shows the marker.
            if (message?.status == "Read") {
                messageReadStatus.visibility = View.VISIBLE
            } else {
                messageReadStatus.visibility = View.GONE
            }

            time.visibility = View.VISIBLE
            // The star shows only when the flag is exactly true.
            star.visibility = if (message?.star == true) View.VISIBLE else View.GONE
            delete.visibility = View.GONE
            refresh.visibility = View.GONE
            failedText.visibility = View.GONE
            sending.visibility = View.GONE
        }

        val replyMessage = message?.replyMessage
        // The quoted views are updated only when both the message and its reply are present.
        if (message != null && replyMessage != null) {
            val replay_image: AppCompatImageView = itemView.findViewById(R.id.iv_replay_image)
            // When the quoted message has no image or no URL, the default picture is set without a
            // network load. Otherwise the relative path is made absolute by
            // SessionState.buildApiUrl.
            replyMessage.image?.url?.let {
                val imageUrl = SessionState.buildApiUrl(it)
                replay_image.load(imageUrl) {
                    placeholder(R.mipmap.ic_image_default)
                    error(R.mipmap.ic_image_default)
                    transformations(coil.transform.CircleCropTransformation())
                    val cornerRadius =
                        itemView.context.dp2px(6f).toFloat()
                    transformations(RoundedCornersTransformation(cornerRadius))
                } ?: replay_image.setImageResource(R.mipmap.ic_image_default)
            } ?: replay_image.setImageResource(R.mipmap.ic_image_default)

            val tv_replay_image_size: AppCompatTextView =
                itemView.findViewById(R.id.tv_replay_image_size)
            // The size string is shown as stored, and the text is cleared when the quoted message
            // has no image.
            tv_replay_image_size.text = replyMessage.image?.imageSize

            val reply_username: AppCompatTextView = itemView.findViewById(R.id.tv_reply_username)
            // The name is taken from the sending user's replyUser field.
            reply_username.text = message.getUser().replyUser?.name

            val reply_messageText: AppCompatTextView = itemView.findViewById(R.id.reply_messageText)
            // Empty quoted text hides its view, so an image-only quote shows no blank line.
            if (StringUtil.isEmpty(replyMessage.text)) {
                reply_messageText.visibility = View.GONE
            } else {
                reply_messageText.visibility = View.VISIBLE
                reply_messageText.text = replyMessage.text
            }
        }
    }

}

/*
 * Binds an incoming message row that quotes an earlier image message. It sets a fixed image label
 * and the message text, then shows either the failed-state controls or the time and star. When a
 * quoted message exists, it loads the quoted image with Coil from a URL resolved through
 * SessionState.buildApiUrl, with a default image when no URL exists. It also fills the image size
 * and author name, and shows the quoted text only when it is not empty.
 */
package com.priratec.comm.chat.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.common.base.SessionState
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.priratec.comm.chat.R
import com.priratec.comm.chat.bean.Message
import com.priratec.util.StringUtil
import com.priratec.util.dp2px
import com.stfalcon.chatkit.messages.MessageHolders

class ReplyCustomIncomingImageMessageViewHolder(itemView: View, payload: Any?) :
    MessageHolders.BaseIncomingMessageViewHolder<Message>(itemView, payload) {

    override fun onBind(message: Message?) {
        super.onBind(message)
        val ivStar: ImageView = itemView.findViewById<AppCompatImageView>(R.id.message_star)
        val ivDelete: ImageView = itemView.findViewById<AppCompatImageView>(R.id.message_delete)
        val ivRefresh: ImageView = itemView.findViewById<AppCompatImageView>(R.id.message_refresh)
        val tvFailed: TextView = itemView.findViewById<AppCompatTextView>(R.id.tv_chat_message_failed)
        val imageLabel: TextView = itemView.findViewById<AppCompatTextView>(R.id.tv_replay_image_label)
        // The label is always the literal "<Image>", whatever the quoted image contains.
        imageLabel.text = "<Image>"
        val messageText: TextView = itemView.findViewById<AppCompatTextView>(R.id.messageText)
        messageText.text = message?.text
        // Only the exact status "Failed" shows delete, retry and the failed label. Any other
        // status or a null message shows the time and the star when starred.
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
        val replyMessage = message?.replyMessage
        // All quoted-image views are set inside this check, so without a quoted message they keep
        // whatever they showed before.
        if (message != null && replyMessage != null) {
            val tvReplyImage = itemView.findViewById<AppCompatImageView>(R.id.iv_replay_image)
            tvReplyImage.run {
                // The outer fallback runs only when the quoted image or its URL is null, because
                // let returns the enqueue handle. The request targets this ImageView, so the
                // placeholder, the loaded image or the error image all land in it.
                replyMessage.image?.url?.let { url ->
                    val requestUrl = SessionState.buildApiUrl(url)
                    val loader = Coil.imageLoader(context)
                    val userAgentRequest = ImageRequest.Builder(context).data(requestUrl).target(this)
                    userAgentRequest.placeholder(R.mipmap.ic_image_default)
                    userAgentRequest.error(R.mipmap.ic_image_default)
                    userAgentRequest.transformations(CircleCropTransformation())
                    // The thumbnail radius is 6 passed through dp2px, half of the 12 used for the
                    // outgoing video cover, and turned into a Float for
                    // RoundedCornersTransformation.
                    val cornerRadius = dp2px(itemView.context, 6f).toFloat()
                    userAgentRequest.transformations(RoundedCornersTransformation(cornerRadius))
                    loader.enqueue(userAgentRequest.build()) ?: setImageResource(R.mipmap.ic_image_default)
                } ?: setImageResource(R.mipmap.ic_image_default)
            }
            val tvReplyImageSize: TextView = itemView.findViewById<AppCompatTextView>(R.id.tv_replay_image_size)
            // The size is shown as the raw string stored on the image object.
            tvReplyImageSize.text = replyMessage.image?.imageSize
            val replyUsername: TextView = itemView.findViewById<AppCompatTextView>(R.id.tv_reply_username)
            replyUsername.text = message.user.replyUser?.name
            val replyMessageText: TextView = itemView.findViewById<AppCompatTextView>(R.id.reply_messageText)
            // The quoted text view is hidden when StringUtil.isEmpty reports the text as empty.
            // Setting visibility in both branches keeps a reused row from showing the previous
            // quote's text state.
            if (StringUtil.isEmpty(replyMessage.text)){
                replyMessageText.visibility = View.GONE
            } else {
                replyMessageText.visibility = View.VISIBLE
                replyMessageText.text = replyMessage.text
            }
        }

    }
}

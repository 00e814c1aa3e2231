/*
 * Binds an outgoing video message row in a chat list. It shows the caption only when it has text
 * and loads the video cover into the image view with Coil. The cover URL is resolved through
 * SessionState.buildApiUrl, and a default image is used when no URL exists. It sets the duration
 * text as given and then switches the status views by the message's status string. The holder is
 * reused across rows, so each step sets every view it touches on each bind.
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

class CustomOutcomingVideoMessageViewHolder(itemView: View?, payload: Any?) :
    MessageHolders.BaseOutcomingMessageViewHolder<Message>(itemView, payload) {
    override fun onBind(message: Message?) {
        super.onBind(message)

        val messageText: TextView = itemView.findViewById<AppCompatTextView>(R.id.messageText)
        // The caption is hidden when StringUtil.isEmpty reports the text as empty. Both branches
        // set visibility, so a reused row never keeps the previous message's caption state.
        if (StringUtil.isEmpty(message?.text)){
            messageText.visibility = View.GONE
        } else {
            messageText.visibility = View.VISIBLE
            messageText.text = message?.text
        }
        val messageImage = itemView.findViewById<AppCompatImageView>(R.id.message_video_image)
        messageImage.run {
            // The outer fallback runs only when the message, its video or the cover URL is null,
            // because let returns the handle from enqueue. Setting the default image here keeps a
            // reused row from showing another message's cover.
            message?.video?.videoCoverImageUrl?.let { url ->
                val requestUrl = SessionState.buildApiUrl(url)
                val loader = Coil.imageLoader(context)
                // The request targets this ImageView, so Coil puts the placeholder, the loaded
                // cover or the error image straight into it.
                val userAgentRequest = ImageRequest.Builder(context).data(requestUrl).target(this)
                userAgentRequest.placeholder(R.mipmap.ic_image_default)
                userAgentRequest.error(R.mipmap.ic_image_default)
                userAgentRequest.transformations(CircleCropTransformation())
                // The corner radius is 12 passed through dp2px and turned into a Float, because
                // RoundedCornersTransformation takes a Float.
                val cornerRadius = dp2px(itemView.context, 12f).toFloat()
                userAgentRequest.transformations(RoundedCornersTransformation(cornerRadius))
                loader.enqueue(userAgentRequest.build()) ?: setImageResource(R.mipmap.ic_image_default)
            } ?: setImageResource(R.mipmap.ic_image_default)
        }
        val messageVideoDuration: TextView = itemView.findViewById<AppCompatTextView>(R.id.message_video_duration)
        // The duration is shown exactly as the video object carries it; no formatting happens
        // here.
        messageVideoDuration.text = message?.video?.videoDuration
        val ivStar: ImageView = itemView.findViewById<AppCompatImageView>(R.id.message_star)
        val ivDelete: ImageView = itemView.findViewById<AppCompatImageView>(R.id.message_delete)
        val ivRefresh: ImageView = itemView.findViewById<AppCompatImageView>(R.id.message_refresh)
        val tvFailed: TextView = itemView.findViewById<AppCompatTextView>(R.id.tv_chat_message_failed)
        val ivSending: ImageView = itemView.findViewById<AppCompatImageView>(R.id.message_sending)
        val messageReadStatus: TextView = itemView.findViewById<AppCompatTextView>(R.id.messageReadStatus)
        // "Failed" shows delete, retry and the failed label. "Sending" shows only the sending
        // icon. Any other status, or a null message, shows the time, the star when starred, and
        // the read label only for "Read". Each branch sets all seven views, so nothing carries
        // over from a reused row.
        when {
            message?.status == "Failed" -> {
                time.visibility = View.GONE
                ivStar.visibility = View.GONE
                ivDelete.visibility = View.VISIBLE
                ivRefresh.visibility = View.VISIBLE
                tvFailed.visibility = View.VISIBLE
                ivSending.visibility = View.GONE
                messageReadStatus.visibility = View.GONE
            }
            message?.status == "Sending" -> {
                ivSending.visibility = View.VISIBLE
                ivDelete.visibility = View.GONE
                ivRefresh.visibility = View.GONE
                tvFailed.visibility = View.GONE
                time.visibility = View.GONE
                ivStar.visibility = View.GONE
                messageReadStatus.visibility = View.GONE
            }
            else -> {
                if (message?.status == "Read") messageReadStatus.visibility = View.VISIBLE else messageReadStatus.visibility = View.GONE
                time.visibility = View.VISIBLE
                ivStar.visibility = if (message?.star == true) View.VISIBLE else View.GONE
                ivDelete.visibility = View.GONE
                ivRefresh.visibility = View.GONE
                tvFailed.visibility = View.GONE
                ivSending.visibility = View.GONE
            }
        }
    }
}

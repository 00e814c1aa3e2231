/*
 * Binds an outgoing chat message that replies to a listing. The quoted part shows the listing's
 * image, name and a sale-or-other type icon, along with the replied text and the replied user's
 * name. The lower part shows the message's own text and its send-state indicators. The base
 * outgoing holder binds first through super.onBind, then every view is looked up and filled again
 * on each bind. The listing image loads asynchronously through Coil, and message.status decides
 * which of the time, star, delete, retry, failed, sending and read-status views are visible.
 */
package com.priratec.comm.chat.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.common.base.SessionState
import com.priratec.comm.chat.R
import com.priratec.comm.chat.bean.Message
import com.priratec.util.dp2px
import com.stfalcon.chatkit.messages.MessageHolders
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation

class ReplyCustomOutcomingListingMessageViewHolder(itemView: View?, payload: Any?) :
    MessageHolders.BaseOutcomingMessageViewHolder<Message>(itemView, payload) {

    /**
     * Every nullable field is reached through safe calls. A null message therefore leaves the text
     * views empty and shows the non-Purchase type icon and the default listing image.
     */
    override fun onBind(message: Message?) {
        super.onBind(message)

        val messageListingImage = itemView.findViewById<AppCompatImageView>(R.id.message_listing_image)
        val messageListingType = itemView.findViewById<AppCompatImageView>(R.id.message_listing_type)
        val messageListingName = itemView.findViewById<AppCompatTextView>(R.id.message_listing_name)

        val replayMessageText = itemView.findViewById<AppCompatTextView>(R.id.replay_message_text)


        val listingType = message?.replyMessage?.listingLink?.listingType


        // Only the exact string Purchase selects the sale icon. Any other listing type, including
        // null, falls back to the other icon.
        messageListingType.setImageResource(
            if (listingType == "Purchase")
                R.mipmap.icon_chat_listing_sale
            else
                R.mipmap.icon_chat_listing_reant)


        val messageContent = message?.replyMessage?.text
        replayMessageText.text = messageContent



        val tvReplyUsername = itemView.findViewById<AppCompatTextView>(R.id.tv_reply_username)
        // The name is taken from the message's user.replyUser, not from replyMessage.
        val messageUsername = message?.user?.replyUser?.name
        tvReplyUsername.text = messageUsername


        val imageUrl = message?.replyMessage?.listingLink?.listingImageUrl
        if (imageUrl != null) {
            // The stored listing path is passed through SessionState.buildApiUrl before Coil loads
            // it. The default image stays in place as the placeholder until the request finishes.
            val url = SessionState.buildApiUrl(imageUrl)
            val context = messageListingImage.context
            val imageLoader = coil.Coil.imageLoader(context)
            val request = coil.request.ImageRequest.Builder(context)
                .data(url)
                .target(messageListingImage)
                .apply {
                    // placeholder and error image, then the rounded-corner transformation
                    placeholder(R.mipmap.ic_image_default)
                    error(R.mipmap.ic_image_default)
                    transformations(CircleCropTransformation())
                    transformations(RoundedCornersTransformation(dp2px(itemView.context,12f).toFloat()))
                }
                .build()
            val disposable = imageLoader.enqueue(request)
            if (disposable == null) {
                messageListingImage.setImageResource(R.mipmap.ic_image_default)
            }
        } else {
            messageListingImage.setImageResource(R.mipmap.ic_image_default)
        }


        messageListingName.text = message?.replyMessage?.listingLink?.listingName

        val ivStar = itemView.findViewById<ImageView>(R.id.message_star)
        val ivDelete = itemView.findViewById<ImageView>(R.id.message_delete)
        val ivRefresh = itemView.findViewById<ImageView>(R.id.message_refresh)
        val tvFailed = itemView.findViewById<TextView>(R.id.tv_chat_message_failed)

        val tvMessageText = itemView.findViewById<TextView>(R.id.messageText)
        val tvMessageReadStatus = itemView.findViewById<TextView>(R.id.messageReadStatus)
        tvMessageText.text = message?.text

        val ivSending = itemView.findViewById<ImageView>(R.id.message_sending)
        val status = message?.status
        // A recycled holder keeps the visibilities from its previous bind, so each of the three
        // branches sets every indicator explicitly. Failed hides the time, star, sending and read
        // views and shows delete, retry and the failed label.
        if ("Failed" == status) {
            time.visibility = View.GONE

            ivStar.visibility = View.GONE
            ivDelete.visibility = View.VISIBLE
            ivRefresh.visibility = View.VISIBLE
            tvFailed.visibility = View.VISIBLE
            ivSending.visibility = View.GONE

            tvMessageReadStatus.visibility = View.GONE
        }
        else if ("Sending" == status) {
            ivSending.visibility = View.VISIBLE

            ivDelete.visibility = View.GONE
            ivRefresh.visibility = View.GONE
            tvFailed.visibility = View.GONE
            time.visibility = View.GONE

            ivStar.visibility = View.GONE
            tvMessageReadStatus.visibility = View.GONE
        }
        else {
            // Any status other than Failed or Sending, including null, is treated as delivered.
            // The time is shown, the read label appears only for Read, and the star appears only
            // when star is true.
            if ("Read" == status)
                tvMessageReadStatus.visibility = View.VISIBLE
            else
                tvMessageReadStatus.visibility = View.GONE

            time.visibility = View.VISIBLE

            ivStar.visibility = if (message?.star == true) View.VISIBLE else View.GONE
            ivDelete.visibility = View.GONE
            ivRefresh.visibility = View.GONE
            tvFailed.visibility = View.GONE
            ivSending.visibility = View.GONE
        }
    }
}

/*
 * Binds an incoming chat message that quotes a listing. It fills the quoted listing's type icon,
 * image and name, the quoted text and the reply author's name, then the message's own text and its
 * status controls. Every view is looked up again on each bind, and nothing is cached between
 * binds. The listing image loads asynchronously through Coil into the image view, with the default
 * image used as both placeholder and error image.
 */
package com.priratec.comm.chat.holders

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import app.common.base.SessionState
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.priratec.comm.chat.R
import com.priratec.comm.chat.bean.Message
import com.priratec.util.dp2px
import com.stfalcon.chatkit.messages.MessageHolders

class ReplyCustomIncomingListingMessageViewHolder(itemView: View, payload: Any?) : MessageHolders.BaseIncomingMessageViewHolder<Message>(itemView, payload) {
    override fun onBind(message: Message?) {
        super.onBind(message)
        val messageListingImage = itemView.findViewById<AppCompatImageView>(R.id.message_listing_image)
        val messageListingType = itemView.findViewById<AppCompatImageView>(R.id.message_listing_type)
        val messageListingName = itemView.findViewById<AppCompatTextView>(R.id.message_listing_name)
        val replyMessageText = itemView.findViewById<AppCompatTextView>(R.id.replay_message_text)
        val listType = message?.replyMessage?.listingLink?.listingType
        // Only the exact string "Purchase" selects the sale icon; any other listingType, including
        // null when the reply or link is missing, shows the rent icon.
        messageListingType.setImageResource(if (listType == "Purchase") R.mipmap.icon_chat_listing_sale else R.mipmap.icon_chat_listing_reant)
        replyMessageText.text = message?.replyMessage?.text
        val tvReplyUsername = itemView.findViewById<AppCompatTextView>(R.id.tv_reply_username)
        tvReplyUsername.text = message?.user?.replyUser?.name
        // With no image URL the default image is set explicitly, so a recycled row does not keep
        // the image from the message it showed before.
        message?.replyMessage?.listingLink?.listingImageUrl?.let {
            // The stored value goes through SessionState.buildApiUrl before it is handed to Coil
            // as the request data.
            val url = SessionState.buildApiUrl(it)
            val imageLoader = Coil.imageLoader(messageListingImage.getContext())
            // The second transformations() call replaces the first one
            val request = ImageRequest.Builder(messageListingImage.getContext()).data(url).target(messageListingImage).placeholder(R.mipmap.ic_image_default).error(R.mipmap.ic_image_default).transformations(CircleCropTransformation()).transformations(RoundedCornersTransformation(dp2px(itemView.context, 12.0f).toFloat())).build()
            val disposable = imageLoader.enqueue(request)
            if (disposable == null) messageListingImage.setImageResource(R.mipmap.ic_image_default)
        } ?: run { messageListingImage.setImageResource(R.mipmap.ic_image_default) }
        // A null listing name clears the text view, because setText accepts null.
        messageListingName.setText(message?.replyMessage?.listingLink?.listingName)
        val mIvStar = itemView.findViewById<AppCompatImageView>(R.id.message_star)
        val mIvDelete = itemView.findViewById<AppCompatImageView>(R.id.message_delete)
        val mIvRefresh = itemView.findViewById<AppCompatImageView>(R.id.message_refresh)
        val mTvFailed = itemView.findViewById<AppCompatTextView>(R.id.tv_chat_message_failed)
        val mIvText = itemView.findViewById<AppCompatTextView>(R.id.messageText)
        mIvText.setText(message?.text)
        // Only the exact status "Failed" shows the failed state: the time and star are hidden, and
        // the delete, retry and failed label are shown. Any other status, including null, takes
        // the normal branch.
        if (message?.status == "Failed") {
            // time is a view field inherited from the base incoming holder.
            time.visibility = View.GONE
            mIvStar.visibility = View.GONE
            mIvDelete.visibility = View.VISIBLE
            mIvRefresh.visibility = View.VISIBLE
            mTvFailed.visibility = View.VISIBLE
        } else {
            time.visibility = View.VISIBLE
            // The star shows only when star is exactly true, so null counts as not starred.
            mIvStar.visibility = if (message?.star == true) View.VISIBLE else View.GONE
            mIvDelete.visibility = View.GONE
            mIvRefresh.visibility = View.GONE
            mTvFailed.visibility = View.GONE
        }
    }
}

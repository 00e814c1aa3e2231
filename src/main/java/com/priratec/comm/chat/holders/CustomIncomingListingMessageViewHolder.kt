/*
 * Binds an incoming chat message that carries a listing link into a ChatKit incoming row. It shows
 * a sale or rent badge, loads the listing picture with Coil (or a default image), and fills the
 * listing name and message text. It then switches the row between a failed layout and a normal
 * layout. Every view is looked up again on each bind, so nothing is cached between binds.
 */
package com.priratec.comm.chat.holders

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.common.base.SessionState
import com.priratec.comm.chat.R
import com.priratec.comm.chat.bean.Message
import com.priratec.util.dp2px
import com.stfalcon.chatkit.messages.MessageHolders
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation

class CustomIncomingListingMessageViewHolder(itemView: View, payload: Any?) :
    MessageHolders.BaseIncomingMessageViewHolder<Message>(itemView, payload) {

    override fun onBind(message: Message?) {
        super.onBind(message)
        val listingImage: AppCompatImageView = itemView.findViewById(R.id.message_listing_image)
        val listingName: AppCompatTextView = itemView.findViewById(R.id.message_listing_name)
        val listingType: AppCompatImageView = itemView.findViewById(R.id.message_listing_type)

        val type = message?.listingLink?.listingType
        // Only the exact string "Purchase" selects the sale badge. Any other value, including a
        // null message or null listing type, gets the rent badge.
        if (type == "Purchase") {
            listingType.setImageResource(R.mipmap.icon_chat_listing_sale)
        } else {
            listingType.setImageResource(R.mipmap.icon_chat_listing_reant)
        }

        if (message?.listingLink?.listingImageUrl != null) {
            val url = SessionState.buildApiUrl(message.listingLink!!.listingImageUrl)

            val imageLoader = coil.Coil.imageLoader(listingImage.context)
            // The default image is shown while the request loads and again if the load fails, so
            // the row never stays empty.
            val request = coil.request.ImageRequest.Builder(listingImage.context)
                .data(url)
                .target(listingImage)
                .placeholder(R.mipmap.ic_image_default)
                .error(R.mipmap.ic_image_default)
                .transformations(CircleCropTransformation())
                .transformations(RoundedCornersTransformation(dp2px(itemView.context, 12f).toFloat()))
                .build()
            if (imageLoader.enqueue(request) == null) {
                listingImage.setImageResource(R.mipmap.ic_image_default)
            }
        } else {
            // Without an image URL the default image is set explicitly, so a reused row does not
            // keep the previous listing's picture.
            listingImage.setImageResource(R.mipmap.ic_image_default)
        }

        // A null message or listing link leaves the name text empty.
        listingName.text = message?.listingLink?.listingName

        val starIcon: AppCompatImageView = itemView.findViewById(R.id.message_star)
        val delIcon: AppCompatImageView = itemView.findViewById(R.id.message_delete)
        val resendIcon: AppCompatImageView = itemView.findViewById(R.id.message_refresh)
        val failedText: AppCompatTextView = itemView.findViewById(R.id.tv_chat_message_failed)
        val messageText: AppCompatTextView = itemView.findViewById(R.id.messageText)
        messageText.text = message?.text

        // Only the exact status "Failed" shows delete, resend and the failure text and hides the
        // time and star. Any other status, including null, shows the time and shows the star only
        // when star is true. Both branches set all five views, so a reused row never keeps
        // visibility left over from its previous message.
        if (message?.status == "Failed") {
            time.visibility = View.GONE
            starIcon.visibility = View.GONE
            delIcon.visibility = View.VISIBLE
            resendIcon.visibility = View.VISIBLE
            failedText.visibility = View.VISIBLE
        } else {
            time.visibility = View.VISIBLE
            starIcon.visibility = if (message?.star == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            delIcon.visibility = View.GONE
            resendIcon.visibility = View.GONE
            failedText.visibility = View.GONE
        }
    }
}

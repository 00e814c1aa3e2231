/*
 * Binds an outgoing chat message that links to a listing. It picks a type icon from the listing
 * type, loads the listing picture with Coil, fills in the listing name and message text, and sets
 * the status icons from the message's status string. The picture url always goes through
 * SessionState.buildApiUrl. The default picture is used when the listing or its image url is
 * missing.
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
import com.priratec.util.dp2px
import com.stfalcon.chatkit.messages.MessageHolders

class CustomOutcomingListingMessageViewHolder(itemView: View, payload: Any?) : MessageHolders.BaseOutcomingMessageViewHolder<Message>(itemView, payload) {
    override fun onBind(message: Message?) {
        super.onBind(message)
        val listingImg = itemView.findViewById<AppCompatImageView>(R.id.message_listing_image)
        val listingName = itemView.findViewById<AppCompatTextView>(R.id.message_listing_name)
        val listingType = itemView.findViewById<AppCompatImageView>(R.id.message_listing_type)
        // Only "Purchase" gets the sale icon. Any other type, including a missing listing, gets
        // the other icon.
        when(message?.listingLink?.listingType){
            "Purchase" ->{
                listingType.setImageResource(R.mipmap.icon_chat_listing_sale)
            }
            else->{
                listingType.setImageResource(R.mipmap.icon_chat_listing_reant)
            }
        }
        if(message?.listingLink?.listingImageUrl!=null) {
            // Unlike the image holder, this url is always passed through buildApiUrl, with no
            // check for "http".
            val url = SessionState.buildApiUrl(message.listingLink?.listingImageUrl!!)
            listingImg.load(url) {
                // The default picture shows while loading and also stays if the request fails.
                placeholder(R.mipmap.ic_image_default)
                error(R.mipmap.ic_image_default)
                transformations(CircleCropTransformation())
                transformations(RoundedCornersTransformation(itemView.context.dp2px(12F).toFloat()))
            } ?: listingImg.setImageResource(R.mipmap.ic_image_default)
        }else{
            listingImg.setImageResource(R.mipmap.ic_image_default)
        }

        // A missing listing or name sets null, which the text view shows as empty.
        listingName.text = message?.listingLink?.listingName

        val star = itemView.findViewById<AppCompatImageView>(R.id.message_star)
        val delete = itemView.findViewById<AppCompatImageView>(R.id.message_delete)
        val refresh = itemView.findViewById<AppCompatImageView>(R.id.message_refresh)
        val failed = itemView.findViewById<AppCompatTextView>(R.id.tv_chat_message_failed)
        val messageText = itemView.findViewById<AppCompatTextView>(R.id.messageText)
        val messageReadStatus = itemView.findViewById<AppCompatTextView>(R.id.messageReadStatus)
        messageText.text = message?.text

        val sending = itemView.findViewById<AppCompatImageView>(R.id.message_sending)
        // The layouts match the image holder. Failed offers delete and retry with the failed
        // label, and Sending shows only the sending icon. Any other status shows the time, shows
        // the star when flagged, and shows the read label only for "Read".
        if (message?.status == "Failed") {
            time.visibility = View.GONE
            star.visibility = View.GONE
            delete.visibility = View.VISIBLE
            refresh.visibility = View.VISIBLE
            failed.visibility = View.VISIBLE
            sending.visibility = View.GONE
            messageReadStatus.visibility = View.GONE
        } else if (message?.status == "Sending") {
            sending.visibility = View.VISIBLE
            delete.visibility = View.GONE
            refresh.visibility = View.GONE
            failed.visibility = View.GONE
            time.visibility = View.GONE
            star.visibility = View.GONE
            messageReadStatus.visibility = View.GONE
        } else {
            if (message?.status == "Read") {
                messageReadStatus.visibility = View.VISIBLE
            } else {
                messageReadStatus.visibility = View.GONE
            }
            // A null message or null star flag counts as not starred.
            val show = message?.star==true;
            time.visibility = View.VISIBLE
            star.visibility = if(show) View.VISIBLE else View.GONE
            delete.visibility = View.GONE
            refresh.visibility = View.GONE
            failed.visibility = View.GONE
            sending.visibility = View.GONE
        }
    }
}

/*
 * Binds one chat message per row to a card showing who sent it relative to the current agent, the
 * send date, and the attached listing's type icon, name, ID and first image. The listing comes
 * from listingR when present and otherwise from commercialListingR, and openDetail follows the
 * same preference. Tapping the card passes the message to openDetail, which opens a residential
 * detail screen by record id (on a route that depends on the session skin) or a commercial one.
 */
package com.priratec.comm.chat.adapter

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.base.SessionState
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.comm.chat.R
import com.priratec.comm.chat.bean.respon.CharLatestMessageR
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.util.ARouterUtils
import com.priratec.util.DateFormatUtil
import com.priratec.util.StringUtil
import com.priratec.util.dp2px

class ChatProfileLinkAdapter : BaseAdapter<CharLatestMessageR>(R.layout.rv_chat_profile_media_link) {

    override fun convert(
        holder: BaseViewHolder,
        item: CharLatestMessageR
    ) {
        // The message counts as sent by the agent's side when fromC equals agentC; two nulls also
        // compare equal, so such a message is labelled as sent by "You" with the contact as
        // recipient.
        val isMy = item.fromC == item.agentC
        if (isMy) {
            holder.setText(R.id.tv_chat_profile_form, "You")
            holder.setText(R.id.tv_chat_profile_to, item.contactR?.nameC)
        } else {
            holder.setText(R.id.tv_chat_profile_form, item.contactR?.nameC)
            holder.setText(R.id.tv_chat_profile_to, "You")
        }
        // A message with neither listing leaves listing null, so the listing name and ID below are
        // set to null and the rent icon is shown.
        val listing = item.listingR ?: item.commercialListingR
        holder.setText(
            R.id.tv_chat_profile_time,
            DateFormatUtil.getFormatedDate(item.messageSentTimeC, "yyyy-MM-dd")
        )

        val imageView = holder.getView<AppCompatImageView>(R.id.message_listing_image)
        val messageListingName = holder.getView<AppCompatTextView>(R.id.message_listing_name)
        val messageListingType = holder.getView<AppCompatImageView>(R.id.message_listing_type)
        // Only the exact string "Purchase" picks the sale icon; any other type, or no listing,
        // gets the rent icon.
        messageListingType.setImageResource(
            if (listing?.listingTypeC == "Purchase") R.mipmap.icon_chat_listing_sale
            else R.mipmap.icon_chat_listing_reant
        )
        // first entry of the ';'-separated image list, ignoring trailing empty entries
        val imagePath: String? = if (!StringUtil.isEmpty(listing?.selectedAdditionalImagesC)) {
            listing?.selectedAdditionalImagesC!!.split(";".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray().firstOrNull()
        } else null
        // Each path assigns the image view, so a recycled row does not keep the previous message's
        // picture.
        if (imagePath != null) {
            val fullUrl = SessionState.buildApiUrl(imagePath)
            val imageLoader = imageView.context.imageLoader
            val request = ImageRequest.Builder(imageView.context)
                .data(fullUrl)
                .target(imageView)
                .error(R.mipmap.ic_image_default)
                .placeholder(R.mipmap.ic_image_default)
                .apply {
                    transformations(CircleCropTransformation())
                    transformations(RoundedCornersTransformation(dp2px(this@ChatProfileLinkAdapter.context, 12f).toFloat()))
                }
                .build()
            val disposable = imageLoader.enqueue(request)
            if (disposable == null) {
                imageView.setImageResource(R.mipmap.ic_image_default)
            }
        } else {
            imageView.setImageResource(R.mipmap.ic_image_default)
        }
        messageListingName.text = listing?.fullNameC
        holder.setText(R.id.message_listing_id, listing?.HKUniqueIDFormuleC)
        // The listener is set again on every bind, so a recycled holder opens the listing of the
        // message it currently shows.
        holder.getView<ConstraintLayout>(R.id.cl_message_listing).setOnClickListener {
            openDetail(item)
        }
    }
    private fun openDetail(messageBean: CharLatestMessageR) {
        val listingR = messageBean.listingR
        // If listingR exists but has no id, nothing opens; commercialListingR is only checked when
        // listingR itself is null.
        if (listingR != null) {
            listingR.id?.let { it1 ->
                val bundle = Bundle()
                bundle.putString("recordId", it1)
                // The same recordId bundle goes to one of two residential detail routes, chosen by
                // the session skin.
                if (SessionState.isEu19Skin()) {
                    ARouterUtils.navigation("/listing/eu19/ EU19ListingDetailActivity", bundle)
                } else {
                    ARouterUtils.navigation("/listing/ListingDetailActivity", bundle)
                }
            }
        } else {
            messageBean.commercialListingR?.let {
                it.id?.let { it1 ->
                    val bundle = Bundle()
                    bundle.putString("recordId", it1)
                    ARouterUtils.navigation("/listing/CommercialListingDetailActivity", bundle)
                }
            }
        }
    }
}

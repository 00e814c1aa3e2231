/*
 * Binds one listing-inquiry message in a chat profile. It uses the residential listing, or the
 * commercial one when that is absent, to fill the thumbnail, name, listing ID, type icon, labels,
 * agent name and inquiry date. The inquiry source is read from the message's JSON config, and taps
 * on the listing block go to the adapter's child-click listener.
 */
package com.priratec.comm.chat.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.common.base.SessionState
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.priratec.comm.chat.R
import com.priratec.comm.chat.bean.respon.CharLatestMessageR
import com.priratec.comm.chat.bean.respon.ChatMessageLinkData
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.util.DateFormatUtil
import com.priratec.util.StringUtil
import com.priratec.util.dp2px

class ChatProfileInquiriesAdapter : BaseAdapter<CharLatestMessageR> (R.layout.rv_chat_profile_media_inquiries){
    /**
     * Registering this ID sends taps on the listing block to the owner's
     * setOnItemChildClickListener.
     */
    init {
        addChildClickViewIds(R.id.cl_message_listing)
    }

    override fun convert(holder: BaseViewHolder, item: CharLatestMessageR) {
        val persuosalImage = holder.getView<AppCompatImageView>(R.id.message_listing_image)
        val persuosalName = holder.getView<AppCompatTextView>(R.id.message_listing_name)
        val persuosalType = holder.getView<AppCompatImageView>(R.id.message_listing_type)
        // listingR wins when both are set; when both are null, the fields below show blank and the
        // default image and rent icon apply.
        val persuosalEntity = item.listingR ?: item.commercialListingR
        // Only "Purchase" gets the sale icon; any other type, including null, gets the rent icon.
        persuosalType.setImageResource(
            if (persuosalEntity?.listingTypeC == "Purchase") R.mipmap.icon_chat_listing_sale
            else R.mipmap.icon_chat_listing_reant
        )

        // 第一张非空图片（去掉末尾的空项）
        val listingImages = persuosalEntity?.selectedAdditionalImagesC.takeUnless { StringUtil.isEmpty(it) }
            ?.split(";".toRegex())
            ?.dropLastWhile { it.isEmpty() }
            ?.firstOrNull()
        // selectedAdditionalImagesC is a semicolon list with trailing empty items dropped before
        // the first is taken, so "a.jpg;b.jpg;" loads a.jpg, while ";;" leaves nothing and shows
        // the default image.
        if (listingImages != null) {
            val preImage = SessionState.buildApiUrl(listingImages)
            val imageLoader = coil.Coil.imageLoader(persuosalImage.context)
            // The default image is shown while loading and again if the load fails.
            imageLoader.enqueue(coil.request.ImageRequest.Builder(persuosalImage.context)
                .data(preImage).target(persuosalImage)
                .placeholder(R.mipmap.ic_image_default)
                .error(R.mipmap.ic_image_default)
                .transformations(coil.transform.CircleCropTransformation())
                .transformations(coil.transform.RoundedCornersTransformation(dp2px(this.context, 12F).toFloat()))
                .build())
                ?: kotlin.run {
                    // 根据请求结果确定显示
                    persuosalImage.setImageResource(R.mipmap.ic_image_default)
                }
        } else {
            persuosalImage.setImageResource(R.mipmap.ic_image_default)
        }

        persuosalName.text = persuosalEntity?.fullNameC
        // "Purchase" is shown as "Sale"; other type values are shown as they are.
        holder.setText(R.id.tv_listing_type_value, persuosalEntity?.listingTypeC.let { if (persuosalEntity?.listingTypeC == "Purchase") "Sale" else persuosalEntity?.listingTypeC})
        // Property type depends only on listingR: present gives Residential, absent gives
        // Commercial, even when commercialListingR is also null.
        holder.setText(R.id.tv_property_type_value, item.listingR.let {
            if (item.listingR == null) "Commercial" else "Residential"
        })
        holder.setText(R.id.tv_inquired_on_value, DateFormatUtil.getFormatedDate(item.messageSentTimeC))
        holder.setText(R.id.tv_agent_value, persuosalEntity?.listingAgentR?.Name)
        holder.setText(R.id.message_listing_id, persuosalEntity?.HKUniqueIDFormuleC)

        // The config is parsed as link data, and only templateInfo.source is shown.
        val data = Gson().fromJson<ChatMessageLinkData>(item.configC, ChatMessageLinkData::class.java)
        holder.setText(R.id.tv_source_value, data?.templateInfo?.source)
    }

}

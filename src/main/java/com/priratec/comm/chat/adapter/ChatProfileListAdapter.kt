/*
 * Binds a lead or contact profile to a row with display name, circular avatar, owner, source and a
 * horizontal strip of role tags. The item's isContact flag decides, field by field, whether
 * contact fields (FirstName and LastName, Contact_Source__r, RecordType) or lead fields (Name,
 * Lead_Source__r, Record_Type__c) are read.
 */
package com.priratec.comm.chat.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.base.SessionState
import coil.imageLoader
import coil.load
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.comm.chat.R
import com.priratec.comm.chat.bean.respon.ChatProfileDetailLeadBean
import com.priratec.common.base.ui.adapter.BaseAdapter

class ChatProfileListAdapter : BaseAdapter<ChatProfileDetailLeadBean>(R.layout.rv_item_chat_profile){

    override fun convert(
        holder: BaseViewHolder,
        item: ChatProfileDetailLeadBean
    ) {
        holder.setText(R.id.rv_contact_name, if (item.isContact) item.FirstName+item.LastName else item.Name)
        // With a photo path the avatar is fetched from the API base URL and circle-cropped, with
        // the default avatar as placeholder and on error; without one the default avatar is loaded
        // directly.
        item.Photo_URL__c?.let { photo ->
            holder.getView<ImageView>(R.id.contact_icon).let { imageView ->
                val fullUrl = SessionState.buildApiUrl(photo)
                val imageLoader = imageView.context.imageLoader
                val request = ImageRequest.Builder(imageView.context)
                    .data(fullUrl)
                    .target(imageView)
                    .error(R.mipmap.iv_chat_avatar)
                    .placeholder(R.mipmap.iv_chat_avatar)
                    .transformations(CircleCropTransformation())
                    .build()
                imageLoader.enqueue(request)
            }
        } ?: run {
            holder.getView<ImageView>(R.id.contact_icon).let { imageView ->
                imageView.load(R.mipmap.iv_chat_avatar)
            }
        }
        // Missing owner, source or record type values are shown as "-".
        holder.setText(R.id.tv_owner, item.Owner?.name?:"-")
        holder.setText(R.id.tv_lead_source, if (item.isContact) item.Contact_Source__r?.Value__c?:"-" else item.Lead_Source__r?.Value__c?:"-")
        val roleView = holder.getView<RecyclerView>(R.id.contact_flex)
        // The tag list holds two entries, kind first and record type second, for example ["Lead",
        // "-"] for a lead with no Record_Type__c.
        val list = arrayListOf<String>()
        list.add(if (item.isContact) "Contact" else "Lead")
        list.add(if (item.isContact) item.RecordType?.Name?:"-" else item.Record_Type__c?:"-")
        if (list.size > 0) {
            roleView.visibility = View.VISIBLE
            // A new ContactsRolesAdapter and layout manager are created on each bind, replacing
            // whatever the recycled row held.
            roleView.adapter = ContactsRolesAdapter().also {
                it.setNewInstance(list)
            }
            roleView.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        } else {
            roleView.visibility = View.GONE
        }
    }
}

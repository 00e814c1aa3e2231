/*
 * Binds lead records into list rows showing name, avatar, email and phone. For each row convert
 * sets the name, then loads an avatar through Coil: a circle-cropped image from the lead's photo
 * path when one exists, otherwise the default user image. Email and phone text comes from the
 * resolve helpers, which take the first non-empty field in a fixed order and fall back to the
 * dash.
 */
package com.priratec.lead.adapter

import android.widget.ImageView
import app.common.base.SessionState
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.lead.R
import com.priratec.lead.bean.LeadResp

class NewLeadAdapter :
    BaseAdapter<LeadResp>(R.layout.rv_item_new_leads) {
    init {
        // Registers the more icon for child-click callbacks, so a tap on it is reported apart from
        // a tap on the row.
        addChildClickViewIds(R.id.iv_lead_more)
    }

    val placeholder = "-"

    /**
     * Example: an empty email with addEmail1C set gives addEmail1C; both null or empty gives the
     * dash.
     */
    private fun resolveEmail(data: LeadResp): String = when {
        !data.email.isNullOrEmpty() -> data.email.toString()
        !data.addEmail1C.isNullOrEmpty() -> data.addEmail1C.toString()
        else -> placeholder
    }

    /**
     * Checked in order phone, addPhone1C, addPhone2C, addPhone3C; the first non-empty one wins.
     */
    private fun resolvePhone(data: LeadResp): String = when {
        !data.phone.isNullOrEmpty() -> data.phone.toString()
        !data.addPhone1C.isNullOrEmpty() -> data.addPhone1C.toString()
        !data.addPhone2C.isNullOrEmpty() -> data.addPhone2C.toString()
        !data.addPhone3C.isNullOrEmpty() -> data.addPhone3C.toString()
        else -> placeholder
    }

    override fun convert(holder: BaseViewHolder, item: LeadResp) {
        holder.setText(R.id.rv_lead_name, item.name ?: placeholder)
        // Reset on every bind, so each row decides on its own whether the default image branch
        // runs.
        var isLoaded = false
        item.photoURLC?.let {
            val iconView = holder.getView<ImageView>(R.id.lead_icon)
            val urlStr = SessionState.buildApiUrl(it)
            val imageLoader = coil.Coil.imageLoader(iconView.context)
            // The default image serves as both placeholder and error image, so a failed or slow
            // load still shows an avatar.
            val req = coil.request.ImageRequest.Builder(iconView.context)
                .data(urlStr)
                .target(iconView)
                .error(R.mipmap.img_user_default)
                .placeholder(R.mipmap.img_user_default)
                .transformations(coil.transform.CircleCropTransformation())
                .build()
            // Loading is asynchronous; a returned handle means the request was queued
            val x = imageLoader.enqueue(req)
            if (x != null) {
                isLoaded = true
                holder.setText(R.id.lead_email, resolveEmail(item))
                holder.setText(R.id.lead_number, resolvePhone(item))
            }
        }

        // Covers leads with no photo path. The default image loads without circle crop, and the
        // text is set here too so a reused row never keeps the previous lead's email or phone.
        if (!isLoaded) {
            val iconView = holder.getView<ImageView>(R.id.lead_icon)
            val imageLoader = coil.Coil.imageLoader(iconView.context)
            val req = coil.request.ImageRequest.Builder(iconView.context)
                .data(R.mipmap.img_user_default)
                .target(iconView)
                .build()
            imageLoader.enqueue(req)
            holder.setText(R.id.lead_email, resolveEmail(item))
            holder.setText(R.id.lead_number, resolvePhone(item))
        }
    }

}

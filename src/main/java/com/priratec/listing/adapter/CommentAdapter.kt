/*
 * Binds each comment row with the author's name, the comment text, the formatted creation date and
 * a circular avatar. The text comes from the body, then falls back to the header, and is emptied
 * when both are missing. Avatars load through SessionState.buildApiUrl, and img_user_default is
 * used while loading, on error, or when no photo is set.
 */
package com.priratec.listing.adapter

import androidx.appcompat.widget.AppCompatImageView
import coil.load
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ms.square.android.expandabletextview.ExpandableTextView
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.listing.R
import com.priratec.listing.bean.response.CommentElementResp
import com.priratec.util.DateFormatUtil
import app.common.base.SessionState

class CommentAdapter(data: MutableList<CommentElementResp>) :
    BaseAdapter<CommentElementResp>(R.layout.adapter_listing_detail_comment, data) {
    override fun convert(holder: BaseViewHolder, item: CommentElementResp) {
        item.actor?.displayName?.also {
            holder.setText(R.id.tv_comment_name, it)
        }
        val tvCommentText = holder.getView<ExpandableTextView>(R.id.tv_comment_text)
        // A body that is null or empty falls back to the header; a header of "" is shown as empty
        // text.
        if (item.body?.text.isNullOrEmpty()) {
            if (item.header?.text != null) {
                // If both are missing the view is cleared, so a recycled row shows no text from
                // another comment.
                tvCommentText.text = item.header?.text
            } else {
                tvCommentText.text = ""
            }
        } else {
            tvCommentText.text = item.body?.text
        }
        // The time view is set only when a created date is present.
        item.createdDate?.also {
            holder.setText(
                R.id.tv_comment_time,
                DateFormatUtil.getFormatedDate(it)
            )
        }
        val commentIcon = holder.getView<AppCompatImageView>(R.id.comment_icon)
        // With no photo, the default image is loaded directly, so a recycled row does not keep
        // another user's avatar.
        item.userContactPhoto?.let {
            commentIcon.load(SessionState.buildApiUrl(it)) {
                placeholder(R.mipmap.img_user_default)
                error(R.mipmap.img_user_default)
                transformations(CircleCropTransformation())
            }
        } ?: commentIcon.load(R.mipmap.img_user_default)
    }
}

/*
 * Fills one list row per template message from its components list, which is split by type into
 * HEADER and BODY components. The head view and tv_template_type are reset first and then filled
 * from the last HEADER component, and the body view shows the last BODY component's text_crm.
 * Resetting first matters because list rows are reused, so text from an earlier item must not
 * linger.
 */
package com.priratec.comm.chat.adapter

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.comm.chat.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.bean.TemplateMessageRespon
import com.priratec.util.StringUtil

class TemplateMessageAdapter : BaseAdapter<TemplateMessageRespon>(R.layout.item_template_message) {

    override fun convert(holder: BaseViewHolder, item: TemplateMessageRespon) {
        // Null components leave both lists null, which hides both the head and the body.
        val listHead = item.components?.filter { it.type == "HEADER" }
        val listBody = item.components?.filter { it.type == "BODY" }
        val tvTemplateHead = holder.getView<AppCompatTextView>(R.id.tv_template_head)
        val tvTemplateBody = holder.getView<AppCompatTextView>(R.id.tv_template_body)
        // With no header component, the head is hidden and tv_template_type is cleared.
        tvTemplateHead.visibility = View.GONE
        holder.setText(R.id.tv_template_type, "")
        listHead?.let {
            if (it.isNotEmpty()) {
                // Only the last HEADER is read when there are several; its format still goes to
                // tv_template_type even when its text is empty.
                if (!StringUtil.isEmpty(it.last().text)) {
                    tvTemplateHead.visibility = View.VISIBLE
                    tvTemplateHead.text = it.last().text
                } else {
                    tvTemplateHead.visibility = View.GONE
                }
                holder.setText(R.id.tv_template_type, it.last().format)
            }
        }
        // The body shows only when at least one BODY exists and the last one has a non-empty
        // text_crm.
        if (!listBody.isNullOrEmpty()) {
            tvTemplateBody.visibility = View.VISIBLE
            // An empty text_crm hides the body.
            if (!StringUtil.isEmpty(listBody.last().text_crm)) {
                tvTemplateBody.text = listBody.last().text_crm
            } else {
                tvTemplateBody.visibility = View.GONE
            }
        } else {
            tvTemplateBody.visibility = View.GONE
        }

    }

}

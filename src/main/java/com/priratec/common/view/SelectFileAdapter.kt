package com.priratec.common.view

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.bean.ImageInfoResp

class SelectFileAdapter(
    data: MutableList<ImageInfoResp>?,
    val listener: OnFileDeleteListener
) : BaseAdapter<ImageInfoResp>(R.layout.item_select_file,data) {

    override fun convert(holder: BaseViewHolder, item: ImageInfoResp) {
        holder.setText(R.id.tv_file_text,item.name)
        holder.getView<AppCompatImageView>(R.id.iv_file_delete).setOnClickListener {
            // adapterPosition is read at tap time, so it reflects earlier removals; it is -1 while
            // the row has no position (a second quick tap), and then the listener is not called.
            if (holder.adapterPosition != RecyclerView.NO_POSITION) listener.onDeleteClick(item,holder.adapterPosition)
        }
    }

    interface OnFileDeleteListener {
        fun onDeleteClick(itemFile: ImageInfoResp?, pos: Int)
    }

}

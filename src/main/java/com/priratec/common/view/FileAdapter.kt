/*
 * Binds each ImageInfoResp row to the item_baseinfo_file layout, showing only its name in
 * tv_file_text; no other field of the item is displayed.
 */
package com.priratec.common.view

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.bean.ImageInfoResp

class FileAdapter(data: MutableList<ImageInfoResp>) :
    BaseAdapter<ImageInfoResp>(R.layout.item_baseinfo_file, data) {
    override fun convert(holder: BaseViewHolder, item: ImageInfoResp) {
        holder.setText(R.id.tv_file_text, item.name)
    }
}

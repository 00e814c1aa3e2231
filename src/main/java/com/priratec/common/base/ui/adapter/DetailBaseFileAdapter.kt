/*
 * Lists file names as text rows, writing each String item into the iv_file_name view.
 */
package com.priratec.common.base.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R

class DetailBaseFileAdapter : BaseAdapter<String>(R.layout.adapter_detail_base_file_new) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.iv_file_name,item)
    }

}

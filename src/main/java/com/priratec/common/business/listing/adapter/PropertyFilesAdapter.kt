package com.priratec.common.business.listing.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.bean.CommercialFileBean

/**
 * A plain list of files (name and size), e.g. the PDF plans of a property.
 */
class PropertyFilesAdapter : BaseQuickAdapter<CommercialFileBean, BaseViewHolder>(R.layout.item_property_file) {

    override fun convert(holder: BaseViewHolder, item: CommercialFileBean) {
        holder.setText(R.id.tv_file_name, item.name)
        holder.setText(R.id.tv_file_size, item.fileSizeC)
    }
}

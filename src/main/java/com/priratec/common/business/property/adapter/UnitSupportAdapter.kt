/*
 * Binds one cell of the unit feature grid built by PropertyUnitAdapter, showing the entry's icon
 * resource beside its count text.
 */
package com.priratec.common.business.property.adapter

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.bean.UnitSupportDate

class UnitSupportAdapter(data:List<UnitSupportDate>) : BaseAdapter<UnitSupportDate>(R.layout.adapter_unit_support,data) {

    override fun convert(holder: BaseViewHolder, item: UnitSupportDate) {
        // resourcesId is used as an image resource id, as PropertyUnitAdapter supplies with its
        // mipmap icons.
        holder.getView<AppCompatImageView>(R.id.iv_support).setImageResource(item.resourcesId)
        holder.setText(R.id.tv_support,item.value)
    }
}

/*
 * Binds each TowerStructureBottomBean to a row that shows its icon and title.
 */
package com.priratec.properties.adapter

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.properties.R
import com.priratec.properties.bean.TowerStructureBottomBean

class TowerStructureBottomAdapter : BaseAdapter<TowerStructureBottomBean>(R.layout.adapter_tower_strucyure_bottom) {

    override fun convert(holder: BaseViewHolder, item: TowerStructureBottomBean) {
        holder.getView<AppCompatImageView>(R.id.iv_icon).apply {
            // A null resourceId falls back to the ic_loft mipmap, so the row still shows an icon.
            setImageDrawable(this@TowerStructureBottomAdapter.context.getDrawable(item.resourceId ?: R.mipmap.ic_loft))
        }
        holder.setText(R.id.iv_title, item.text)
    }
}

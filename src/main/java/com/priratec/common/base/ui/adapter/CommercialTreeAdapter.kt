/*
 * Renders one level of a TreeData tree for a location picker. How a row shows its selection
 * depends on the adapter's fixed SelectMode and the item's selectType. In checkbox mode, values 1,
 * 2 and 3 each pick a different marker image. In radio mode, 2 and 3 share the selected image. In
 * the remaining mode the marker is hidden and the title colour changes instead. The arrow is shown
 * only for items with a non-empty child list.
 */
package com.priratec.common.base.ui.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.db.entities.TreeData
import com.priratec.common.widget.CommonLocationDialog
import skin.support.widget.SkinCompatImageView

class CommercialTreeAdapter<E>(
    data: List<TreeData<E>>,
    val selectType : CommonLocationDialog.SelectMode
) : BaseAdapter<TreeData<E>>(R.layout.adapter_location_listing, data) {

    /**
     * The marker and the title are registered as child click views, and so is the arrow, so the
     * child click listener receives whichever of these views was tapped.
     */
    init {
        addChildClickViewIds(R.id.iv_select, R.id.tv_location_title)
        addChildClickViewIds(R.id.iv_next)
    }

    override fun convert(holder: BaseViewHolder, item: TreeData<E>) {
        if (selectType == CommonLocationDialog.SelectMode.SELECT_CHECKBOX) {
            when (item.selectType) {
                1 ->{
                    holder.getView<SkinCompatImageView>(R.id.iv_select).setImageResource(R.mipmap.bt_checkbox)
                }

                2 ->{
                    holder.getView<SkinCompatImageView>(R.id.iv_select).setImageResource(R.mipmap.ic_selected)
                }

                3 ->{
                    holder.getView<SkinCompatImageView>(R.id.iv_select).setImageResource(R.mipmap.bt_checked)
                }
            }
        } else if (selectType == CommonLocationDialog.SelectMode.SELECT_RADIO) {
            when (item.selectType) {
                1 ->{
                    holder.getView<SkinCompatImageView>(R.id.iv_select).setImageResource(R.mipmap.radio_unselected)
                }
                2 ->{
                    holder.getView<SkinCompatImageView>(R.id.iv_select).setImageResource(R.mipmap.radio_selected)
                }
                3 ->{
                    holder.getView<SkinCompatImageView>(R.id.iv_select).setImageResource(R.mipmap.radio_selected)
                }
            }
        } else {
            holder.getView<SkinCompatImageView>(R.id.iv_select).visibility = View.GONE
            when (item.selectType) {
                1 ->{
                    holder.setTextColorRes(R.id.tv_location_title,R.color.text_color_3)
                }
                2 ->{
                    holder.setTextColorRes(R.id.tv_location_title,R.color.main_color_2)
                }
                3 ->{
                    holder.setTextColorRes(R.id.tv_location_title,R.color.main_color_2)
                }
            }

        }
        holder.setText(R.id.tv_location_title,item.value)
        // Null and empty child lists are treated alike, and both hide the arrow.
        if (item.child == null || item.child!!.isEmpty()) {
            holder.getView<AppCompatImageView>(R.id.iv_next).visibility = View.GONE
        } else {
            holder.getView<AppCompatImageView>(R.id.iv_next).visibility = View.VISIBLE
        }
    }

}

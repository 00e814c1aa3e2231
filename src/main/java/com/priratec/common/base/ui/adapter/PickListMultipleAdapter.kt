package com.priratec.common.base.ui.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.db.entities.PickListData

/**
 * Multi-select list of PickListData. A row starts ticked when selectedItems holds an item with the
 * same id. Tapping the row's card toggles the tick and reports the new state through the listener.
 * Ticking is refused once selectedItems reaches selectLimit, and a limit of 0 means no limit.
 */
class PickListMultipleAdapter (
    listener: OnItemCheckListener,
    layoutResId : Int,
    data : List<PickListData>?,
    selectedItems: List<PickListData>?,
    max: Int
) : BaseAdapter<PickListData>(layoutResId,data) {

    var listener : OnItemCheckListener = listener
    private var selectedItems: List<PickListData>? = selectedItems
    /**
     * maxCount keeps the limit given at construction, while selectLimit can be changed later.
     */
    val maxCount: Int
    var selectLimit: Int

    init {
        selectLimit = max
        maxCount = selectLimit
    }

    override fun convert(holder: BaseViewHolder, item: PickListData) {
        holder.setText(R.id.tv_roles_text, item.valueC)
        val checkBox = holder.getView<AppCompatCheckBox>(R.id.cb_roles)
        val card = holder.getView<ConstraintLayout>(R.id.card)
        // The tick is reset before matching because holders are reused across items.
        checkBox.isChecked = false
        selectedItems?.let {
            for (selectedItem in it) {
                if (selectedItem.id == item.id) {
                    checkBox.isChecked = true
                    break
                }
            }
        }

        // A new listener is set on each bind so it captures this row's item and check box.
        card.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view : View) {
                val checked = !checkBox.isChecked
                // Only ticking is limited. With selectLimit 3 and three selected items, a tap on
                // an unticked row is ignored, while a tap on a ticked row still unticks it. The
                // count comes from the list passed in, which this class never changes.
                if (selectLimit != 0 && checked) {
                    if ((selectedItems?.size == selectLimit)) {
                        return
                    }
                }
                checkBox.isChecked = checked
                listener.onItemChecked(checked, item)
            }
        })

    }

   /**
    * Receives each accepted toggle with the row's new checked state.
    */
   interface OnItemCheckListener {

        fun onItemChecked(isChecked : Boolean ,item : PickListData)

    }

}

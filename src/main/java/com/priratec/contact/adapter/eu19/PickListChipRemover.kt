/*
 * Removes a multi-select pick-list chip: it takes the chip's layout out of the flexbox, deletes
 * the entry from the bean's multiplePickListDate, and then reports the changed bean through the
 * adapter's item-change listener.
 */
package com.priratec.contact.adapter.eu19

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.priratec.common.db.entities.PickListData
import com.priratec.contact.bean.AddContactItemTypeBean

class PickListChipRemover(
	private val data: PickListData,
	private val adapter: EU19CommercialContactProfileAdapter,
	private val view: AppCompatTextView,
	private val holder: BaseViewHolder,
	private val chipGroup: FlexboxLayout,
	private val item: AddContactItemTypeBean
) : (PickListData, ConstraintLayout) -> Unit {

	override fun invoke(data: PickListData, chipLayout: ConstraintLayout) {
		removePickListChip(data, chipLayout)
	}

	private fun removePickListChip(data: PickListData, chipLayout: ConstraintLayout) {
		chipGroup.removeView(chipLayout)
		// The entry removed is the one passed to invoke. When multiplePickListDate is null, the
		// removal is skipped but the change is still reported.
		item.bean.multiplePickListDate?.remove(data)
		adapter.itemChangeListener().onItemChanged(item.bean)
	}
}

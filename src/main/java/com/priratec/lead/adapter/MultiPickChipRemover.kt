/*
 * Handles removal of a chip in a multi-select field. The chip view leaves its FlexboxLayout, the
 * value leaves the bean's multiple pick list, and the bean goes to the adapter's presenter.
 */
package com.priratec.lead.adapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.priratec.common.db.entities.PickListData
import com.priratec.lead.bean.AddLeadItemTypeBean

class MultiPickChipRemover(
    private val pickData: PickListData,
    private val adapter: LeadProfileAdapter,
    private val addContHint: AppCompatTextView,
    private val holder: BaseViewHolder,
    private val chipGroup: FlexboxLayout,
    private val item: AddLeadItemTypeBean,
) : Function2<PickListData, ConstraintLayout, Unit> {
    override fun invoke(pick: PickListData, chip: ConstraintLayout) {
        chipGroup.removeView(chip)
        // minus gives a new collection without pick, matched by equals; if the list is null the
        // call is skipped and null is kept.
        item.bean.multiplePickListDate = item.bean.multiplePickListDate?.minus(pick)
        adapter.presenter.updateItem(item.bean)
    }
}

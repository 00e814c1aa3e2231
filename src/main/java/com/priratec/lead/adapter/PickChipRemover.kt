/*
 * Removes a chip the same way as the multi-select remover. The chip view leaves its container, the
 * value is dropped from the bean's multiple pick list, and the presenter receives the bean.
 */
package com.priratec.lead.adapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.priratec.common.db.entities.PickListData
import com.priratec.lead.bean.AddLeadItemTypeBean

/**
 * The constructor takes item before holder and chipGroup, an order that differs from
 * MultiPickChipRemover's.
 */
class PickChipRemover(
    private val pickData: PickListData,
    private val adapter: LeadProfileAdapter,
    private val addContHint: AppCompatTextView,
    private val item: AddLeadItemTypeBean,
    private val holder: BaseViewHolder,
    private val chipGroup: FlexboxLayout,
) : Function2<PickListData, ConstraintLayout, Unit> {
    override fun invoke(pick: PickListData, chip: ConstraintLayout) {
        chipGroup.removeView(chip)
        // A null list stays null; otherwise a new collection without pick replaces it.
        item.bean.multiplePickListDate = item.bean.multiplePickListDate?.minus(pick)
        adapter.presenter.updateItem(item.bean)
    }
}

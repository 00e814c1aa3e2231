/*
 * Removal action for a multi-pick chip: takes the chip view out of the chip group, drops the
 * picked value from the bean's multiple pick list, then has the adapter's presenter react to the
 * changed picks.
 */
package com.priratec.contact.adapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.priratec.common.db.entities.PickListData
import com.priratec.contact.bean.AddContactItemTypeBean

class MultiPickChipRemover(
    private val data: PickListData,
    private val adapter: ContactProfileAdapter,
    private val hint: AppCompatTextView,
    private val holder: BaseViewHolder,
    private val chipGroup: FlexboxLayout,
    private val item: AddContactItemTypeBean
): (PickListData, ConstraintLayout) -> Unit {
    override fun invoke(pick: PickListData, chip: ConstraintLayout) {

        chipGroup.removeView(chip)
        // The entry removed is the pick passed to invoke; with a null list nothing is removed, yet
        // the presenter is still notified.
        item.bean.multiplePickListDate?.remove(pick)
        adapter.presenter.onPicksChanged(item.bean)
    }

}

/*
 * Removes a location chip. The chip view is taken out of its container, the matching location is
 * dropped from the item bean's picked list, and then the bean is passed to the adapter's
 * presenter.
 */
package com.priratec.lead.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.priratec.common.db.entities.Location
import com.priratec.lead.bean.AddLeadItemTypeBean

class LocationChipRemover(
    private val location: Location,
    private val adapter: LeadProfileAdapter,
    private val holder: BaseViewHolder,
    private val chipGroup: FlexboxLayout,
    private val item: AddLeadItemTypeBean,
) : Function2<Location, ConstraintLayout, Unit> {
    override fun invoke(pick: Location, chip: ConstraintLayout) {
        chipGroup.removeView(chip)
        // The argument pick is removed, not the constructor's location; a null list stays null
        // because the safe call skips minus.
        item.bean.locatoinPickListDate = item.bean.locatoinPickListDate?.minus(pick)
        adapter.presenter.updateItem(item.bean)
    }
}

/*
 * Callback run when a location chip is removed. It removes the chip view from the flexbox, takes
 * the location out of the item's picked-location list, then reports the changed bean through the
 * adapter's change listener.
 */
package com.priratec.contact.adapter

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.priratec.common.db.entities.Location
import com.priratec.contact.bean.AddContactItemTypeBean

class LocationChipRemoveListener(
    private val location: Location,
    private val adapter: CommercialContactProfileAdapter,
    private val holder: BaseViewHolder,
    private val chipGroup: FlexboxLayout,
    private val item: AddContactItemTypeBean
) : (Location, ConstraintLayout) -> Unit {

    override fun invoke(p1: Location, p2: ConstraintLayout) {
        removeLocationChip(p1, p2)
    }

    /**
     * The view is removed first and the listener is told last, so it sees the list without the
     * pick. A null list skips only the removal.
     */
    private fun removeLocationChip(pick: Location, chip: ConstraintLayout) {
        chipGroup.removeView(chip)
        item.bean.locatoinPickListDate?.remove(pick)
        adapter.getChangeListener().onChanged(item.bean)
    }
}

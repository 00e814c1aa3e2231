/*
 * Removal action for a location chip: takes the chip out of the chip group, drops the picked
 * location from the bean's list, then tells the adapter's presenter that the picks changed.
 */
package com.priratec.contact.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.priratec.common.db.entities.Location
import com.priratec.contact.bean.AddContactItemTypeBean

class LocationChipRemover(
    private val location: Location,
    private val adapter: ContactProfileAdapter,
    private val holder: BaseViewHolder,
    private val chipGroup: FlexboxLayout,
    private val item: AddContactItemTypeBean
): (Location, ConstraintLayout) -> Unit {
    override fun invoke(pick: Location, chip: ConstraintLayout) {

        chipGroup.removeView(chip)
        // Removal goes by the pick passed to invoke; a null list skips this step, but the
        // presenter is still notified.
        item.bean.locatoinPickListDate?.remove(pick)
        adapter.presenter.onPicksChanged(item.bean)
    }

}

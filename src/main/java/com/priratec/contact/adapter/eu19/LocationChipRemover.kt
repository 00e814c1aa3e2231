/*
 * Removes a location chip: it takes the chip's layout out of the flexbox, deletes the location
 * from the bean's location list, and then tells the adapter's item-change listener about the bean.
 */
package com.priratec.contact.adapter.eu19

import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.priratec.common.db.entities.Location
import com.priratec.contact.bean.AddContactItemTypeBean

class LocationChipRemover(
	private val location: Location,
	private val adapter: EU19CommercialContactProfileAdapter,
	private val holder: BaseViewHolder,
	private val chipGroup: FlexboxLayout,
	private val item: AddContactItemTypeBean
) : (Location, ConstraintLayout) -> Unit {

	override fun invoke(location: Location, chipLayout: ConstraintLayout) {
		removeLocationChip(location, chipLayout)
	}

	private fun removeLocationChip(location: Location, chipLayout: ConstraintLayout) {
		chipGroup.removeView(chipLayout)
		// The location removed is the one passed to invoke. If the list is null, ?. skips the
		// removal, but the listener below still runs.
		item.bean.locatoinPickListDate?.remove(location)
		adapter.itemChangeListener().onItemChanged(item.bean)
	}
}

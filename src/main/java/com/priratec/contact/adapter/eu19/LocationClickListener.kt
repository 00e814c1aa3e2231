/*
 * Forwards a click to the given action with the bound location and the clicked view cast to
 * ConstraintLayout.
 */
package com.priratec.contact.adapter.eu19

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.priratec.common.db.entities.Location

class LocationClickListener(
	private val action: (Location, ConstraintLayout) -> Unit,
	private val location: Location
) : View.OnClickListener {

	override fun onClick(view: View?) {
		action(location, view as ConstraintLayout)
	}
}

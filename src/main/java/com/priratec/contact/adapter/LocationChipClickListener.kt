/*
 * Click listener that passes its fixed location and the clicked view to the supplied action.
 */
package com.priratec.contact.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.priratec.common.db.entities.Location

class LocationChipClickListener(
    private val action: (Location, ConstraintLayout) -> Unit,
    private val location: Location
): View.OnClickListener {
    override fun onClick(v: View?) {

        // The clicked view must be a ConstraintLayout, or the cast throws.
        action.invoke(location, v as ConstraintLayout)
    }

}

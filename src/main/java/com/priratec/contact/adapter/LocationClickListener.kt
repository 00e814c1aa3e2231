/*
 * Click listener that passes its fixed Location and the clicked view to a callback.
 */
package com.priratec.contact.adapter

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.priratec.common.db.entities.Location

class LocationClickListener(
    private val callback: (Location, ConstraintLayout) -> Unit,
    private val location: Location
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The cast throws unless the clicked view is a ConstraintLayout.
        callback(location, view as ConstraintLayout)
    }

}

/*
 * Binds one location to a click: on click it calls the callback with that location and the clicked
 * view, which must be a ConstraintLayout.
 */
package com.priratec.lead.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.priratec.common.db.entities.Location

class LocationClickListener(
    private val listener: Function2<Location, ConstraintLayout, Unit>,
    private val location: Location,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        listener.invoke(location, view as ConstraintLayout)
    }
}

/*
 * Forwards a click on a view to a callback, passing the filter row bound at construction and the
 * clicked view.
 */
package com.priratec.lead.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.priratec.common.db.DefaultFilterRow

class FilterRowClickListener(
    private val listener: Function2<DefaultFilterRow, ConstraintLayout, Unit>,
    private val row: DefaultFilterRow
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The cast throws unless the listener is set on a ConstraintLayout.
        listener.invoke(row, view as ConstraintLayout)
    }
}

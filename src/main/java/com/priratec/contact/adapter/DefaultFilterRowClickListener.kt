/*
 * Click listener that passes its fixed DefaultFilterRow and the clicked view to a callback.
 */
package com.priratec.contact.adapter

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.priratec.common.db.DefaultFilterRow

class DefaultFilterRowClickListener(
    private val callback: (DefaultFilterRow, ConstraintLayout) -> Unit,
    private val row: DefaultFilterRow

):View.OnClickListener{
    override fun onClick(view: View?) {
        // The cast throws if the listener is attached to anything but a ConstraintLayout.
        callback(row, view as ConstraintLayout)
    }
}

/*
 * Click listener that passes its fixed filter row and the clicked view to the supplied action.
 */
package com.priratec.contact.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.priratec.common.db.DefaultFilterRow

class FilterRowClickListener(
    private val action: (DefaultFilterRow, ConstraintLayout) -> Unit,
    private val row: DefaultFilterRow
): View.OnClickListener {
    override fun onClick(v: View?) {

        // The clicked view must be a ConstraintLayout, or the cast throws.
        action.invoke(row, v as ConstraintLayout)
    }

}

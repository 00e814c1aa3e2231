/*
 * Forwards a click to the given action together with the bound filter row and the clicked view
 * cast to ConstraintLayout.
 */
package com.priratec.contact.adapter.eu19

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.priratec.common.db.DefaultFilterRow

class FilterRowClickListener(
	private val action: (DefaultFilterRow, ConstraintLayout) -> Unit,
	private val filterRow: DefaultFilterRow
) : View.OnClickListener {

	override fun onClick(view: View?) {
		action(filterRow, view as ConstraintLayout)
	}
}

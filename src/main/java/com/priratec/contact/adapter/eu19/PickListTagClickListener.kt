/*
 * Forwards a click to the given action with the bound pick-list entry and the clicked view cast to
 * ConstraintLayout.
 */
package com.priratec.contact.adapter.eu19

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.priratec.common.db.entities.PickListData

class PickListTagClickListener(
	private val action: (PickListData, ConstraintLayout) -> Unit,
	private val data: PickListData
) :
	View.OnClickListener {
	override fun onClick(view: View?) {
		action(data, view as ConstraintLayout)
	}
}

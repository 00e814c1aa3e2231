/*
 * Click listener that passes its fixed pick-list value and the clicked view to the supplied
 * action.
 */
package com.priratec.contact.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.priratec.common.db.entities.PickListData

class PickChipClickListener(
    private val action: (PickListData, ConstraintLayout) -> Unit,
    private val data: PickListData
): View.OnClickListener {
    override fun onClick(v: View?) {

        // The clicked view must be a ConstraintLayout, or the cast throws.
        action.invoke(data, v as ConstraintLayout)
    }

}

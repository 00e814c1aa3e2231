/*
 * Same as PickDataClickHandler: a click calls the callback with the bound entry and the view,
 * which must be a ConstraintLayout.
 */
package com.priratec.lead.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.priratec.common.db.entities.PickListData

class PickDataClickListener(
    private val listener: Function2<PickListData, ConstraintLayout, Unit>,
    private val data: PickListData,
) : View.OnClickListener {
    override fun onClick(view: View) {
        listener(data, view as ConstraintLayout)
    }
}

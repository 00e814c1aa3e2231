/*
 * Turns a click into a callback call with the bound pick list entry and the clicked view, cast to
 * ConstraintLayout.
 */
package com.priratec.lead.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.priratec.common.db.entities.PickListData

class PickDataClickHandler(
        private val listener: Function2<PickListData, @ParameterName(name = "layout") ConstraintLayout, Unit>,
        private val data: PickListData
) : View.OnClickListener {
    /**
     * The view parameter is non-null, and the cast throws for any view that is not a
     * ConstraintLayout.
     */
    override fun onClick(view: View) = listener(data, view as ConstraintLayout)
}

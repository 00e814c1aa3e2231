/*
 * Click listener that passes its fixed PickListData and the clicked view to a callback.
 */
package com.priratec.contact.adapter

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.priratec.common.db.entities.PickListData

class PickListClickListener(
    private val callback: (PickListData, ConstraintLayout) -> Unit,
    private val data: PickListData
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The cast throws unless the clicked view is a ConstraintLayout.
        callback(data, view as ConstraintLayout)
    }

}

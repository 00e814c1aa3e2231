package com.priratec.properties.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.priratec.properties.bean.ItemPhaseBean

/**
 * Same as DateClearClickListener but only clears the building date.
 */
class BuildingDateClearClickListener(
    val hideView: AppCompatTextView,
    val showView: AppCompatTextView,
    val itemBean: ItemPhaseBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        hideView.visibility = View.GONE
        showView.visibility = View.VISIBLE

        // Other fields only get the view swap, no data change.
        when (itemBean.key?.field) {
            "Building_Date__c" -> {
                itemBean.value?.buildingDateC = null
            }
        }
    }
}

/*
 * On click, hides one text view and shows another. It then clears the draft's dateAvailableC or
 * availabilityDateC according to the binding's field name; other fields only get the view swap.
 */
package com.priratec.listing.eu19

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.listing.form.model.FieldBinding

class ToggleDateVisibilityClickListener constructor(
    private val hideView: AppCompatTextView,
    private val showView: AppCompatTextView,
    private val binding: FieldBinding
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        hideView.visibility = View.GONE
        showView.visibility = View.VISIBLE
        when (binding.filterData()?.field) {
            "Date_Available__c" -> binding.draftRecord()?.dateAvailableC = null
            "Availability_Date__c" -> binding.draftRecord()?.availabilityDateC = null
        }
    }
}

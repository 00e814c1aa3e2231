/*
 * Click handler that swaps two views, hiding one and showing the other, and clears the
 * availability date on the bean.
 */
package com.priratec.listing.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.priratec.listing.bean.ItemFormBean

class ClearAvailabilityDateListener(
    private val hiddenView: AppCompatTextView,
    private val shownView: AppCompatTextView,
    private val bean: ItemFormBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        hiddenView.visibility = View.GONE
        shownView.visibility = View.VISIBLE
        // The date is cleared only when the key is that field; for any other key only the view
        // swap happens.
        when (bean.key?.field) {
            "Availability_Date__c" -> bean.value?.availabilityDateC = null
        }
    }
}

/*
 * Click handler for clearing an available date: swaps which of two text views is visible and drops
 * the stored date when the bean's field is Date_Available__c.
 */
package com.priratec.listing

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.priratec.listing.bean.ItemListingFormBean

class ClearAvailableDateListener(
    private val hideView: AppCompatTextView,
    private val showView: AppCompatTextView,
    private val bean: ItemListingFormBean,
) : View.OnClickListener {
    override fun onClick(p0: View) {
        hideView.visibility = View.GONE
        showView.visibility = View.VISIBLE
        // equals on a null field returns false, so no date is cleared then.
        if (bean.key?.field.equals("Date_Available__c")) {
            bean.value?.date_Available__c = null
        }
    }
}

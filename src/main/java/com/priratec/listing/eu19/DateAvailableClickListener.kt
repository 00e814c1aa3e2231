/*
 * Drops a chosen specific availability date: hides its text view, shows the general date-available
 * view instead, and nulls the listing's date when the filter field is Date_Available__c.
 */
package com.priratec.listing.eu19

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.listing.model.ListingFieldSource

class DateAvailableClickListener(
    private val tvAvailableSpecificDate: AppCompatTextView,
    private val tvDateAvailable: AppCompatTextView,
    private val source: ListingFieldSource
) : View.OnClickListener {

    override fun onClick(v: View?) {
        tvAvailableSpecificDate.visibility = View.GONE
        tvDateAvailable.visibility = View.VISIBLE
        when (source.filterData?.field) {
            "Date_Available__c" -> source.listingData?.date_Available__c = null
        }
    }

}

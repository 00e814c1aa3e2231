package com.priratec.listing.eu19

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.listing.model.ListingFieldSource

class ClearTextClickListener(
    private val tvRentAmount: AppCompatTextView,
    private val ivRentAmountClear: AppCompatImageView,
    private val source: ListingFieldSource
) : View.OnClickListener {

    /**
     * The text, the clear icon and the stored agency start date are reset together so the view
     * and the model stay in step.
     */
    override fun onClick(v: View?) {
        tvRentAmount.text = ""
        ivRentAmountClear.visibility = View.GONE
        source.listingData?.agency_Start_Date__c = null
    }

}

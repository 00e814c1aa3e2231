package com.priratec.listing.eu19

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.listing.model.ListingFieldSource

class ClearFieldClickListener(
    private val tvDeposit: AppCompatTextView,
    private val source: ListingFieldSource,
    private val ivDepositClear: AppCompatImageView
) : View.OnClickListener {

    /**
     * Resets the shown agency end date, the stored value and the clear icon in one tap, so no
     * stale date is left.
     */
    override fun onClick(v: View?) {
        tvDeposit.text = ""
        source.listingData?.agency_End_Date__c = null
        ivDepositClear.visibility = View.GONE
    }

}

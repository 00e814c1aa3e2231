/*
 * Click handler that clears an agency end date: it empties the shown text, nulls
 * agency_End_Date__c on the bean and hides the image view, whatever the key's field is.
 */
package com.priratec.listing

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.priratec.listing.bean.ItemListingFormBean

class ClearEndDateListener(
    private val textView: AppCompatTextView,
    private val bean: ItemListingFormBean,
    private val imageView: AppCompatImageView,
) : View.OnClickListener {
    override fun onClick(p0: View) {
        textView.text = ""
        bean.value?.agency_End_Date__c = null
        imageView.visibility = View.GONE
    }
}

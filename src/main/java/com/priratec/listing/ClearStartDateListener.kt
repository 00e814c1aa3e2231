/*
 * Click handler that clears an agency start date: it empties the shown text, hides the image view
 * and nulls agency_Start_Date__c, whatever the key's field is.
 */
package com.priratec.listing

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.priratec.listing.bean.ItemListingFormBean

class ClearStartDateListener(
    private val textView: AppCompatTextView,
    private val imageView: AppCompatImageView,
    private val bean: ItemListingFormBean,
) : View.OnClickListener {
    override fun onClick(p0: View) {
        textView.text = ""
        imageView.visibility = View.GONE
        bean.value?.agency_Start_Date__c = null
    }
}

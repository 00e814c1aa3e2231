/*
 * Click handler that clears the agency end date: it blanks the shown text, sets agencyEndDateC on
 * the bean's value to null when a value exists, and hides the clear icon.
 */
package com.priratec.listing.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.priratec.listing.bean.ItemFormBean

class ClearAgencyEndDateListener(private val textView: AppCompatTextView, private val bean: ItemFormBean,private val iconView: AppCompatImageView) : View.OnClickListener {
    override fun onClick(v: View?) {
        textView.text = ""
        bean.value?.agencyEndDateC = null
        iconView.visibility = View.GONE
    }
}

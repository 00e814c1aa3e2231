/*
 * Click handler for a clear icon that empties the shown agency start date, nulls it on the draft
 * record and hides the icon itself.
 */
package com.priratec.listing.eu19

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.listing.form.model.FieldBinding

class ClearValueClickListener constructor(
    private val valueText: AppCompatTextView,
    private val binding: FieldBinding,
    private val clearIcon: AppCompatImageView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        valueText.text = ""
        binding.draftRecord()?.agencyStartDateC = null

        clearIcon.visibility = View.GONE
    }
}

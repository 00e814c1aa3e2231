/*
 * Receives the chosen date from the dialog opened by DatePickerClickListener. It stores the date
 * as year-month-day text in the owner's Ref and shows it in place of the placeholder. It also
 * saves it as the item's valueDateC.
 */
package com.priratec.common.base.adapter

import android.app.DatePickerDialog
import android.view.View
import android.widget.DatePicker
import com.priratec.util.TextUtil

internal class DateSetListener(private val owner: DatePickerClickListener) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // DatePicker months start at zero, so the first month arrives as 0 and is written as 1;
        // month and day each pass through addPrecedingZero.
        owner.selectedDate.element = year.toString() + "-" + TextUtil.addPrecedingZero(monthOfYear + 1) + "-" + TextUtil.addPrecedingZero(dayOfMonth)
        owner.dateText.text = owner.selectedDate.element
        owner.dateText.visibility = View.VISIBLE
        owner.placeholderText.visibility = View.GONE
        owner.item.value?.valueDateC = owner.selectedDate.element
    }
}

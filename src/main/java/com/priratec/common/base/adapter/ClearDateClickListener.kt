/*
 * Clears a date field by hiding the date text, showing the placeholder and setting valueDateC to
 * null. The views change even when item.value is null.
 */
package com.priratec.common.base.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.priratec.common.bean.ItemCustomBean

internal class ClearDateClickListener(private val dateText: AppCompatTextView, private val placeholderText: AppCompatTextView, private val item: ItemCustomBean) :
    View.OnClickListener {
    override fun onClick(v: View) {
        dateText.visibility = View.GONE
        placeholderText.visibility = View.VISIBLE
        item.value?.valueDateC = null
    }
}

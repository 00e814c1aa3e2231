/*
 * Opens a new date picker dialog on each click. selectedDate, dateText, placeholderText and item
 * are public so that DateSetListener can write the chosen date back through this listener as its
 * owner.
 */
package com.priratec.common.base.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.ui.dialog.DatePickerFactory
import com.priratec.common.bean.ItemCustomBean
import kotlin.jvm.internal.Ref

internal class DatePickerClickListener(
    private val adapter: CustomItemAdapter, 
    val selectedDate: Ref.ObjectRef<String>, 
    val dateText: AppCompatTextView, 
    val placeholderText: AppCompatTextView, 
    val item: ItemCustomBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        val datePickerFactory = DatePickerFactory(
            CustomItemAdapter.getContext(this.adapter),
            DateSetListener(this)
        )
        datePickerFactory.createDialog().show()
    }
}

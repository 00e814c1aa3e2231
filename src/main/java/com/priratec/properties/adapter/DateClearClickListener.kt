/*
 * Click handler that clears a date field: it hides one text view, shows the other, then nulls the
 * bean date chosen by the key's field name.
 */
package com.priratec.properties.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.priratec.properties.bean.ItemPhaseBean

class DateClearClickListener(val hideView: AppCompatTextView, val showView: AppCompatTextView, val itemBean: ItemPhaseBean) : View.OnClickListener {
    override fun onClick(v: View) {
        hideView.visibility = View.GONE
        showView.visibility = View.VISIBLE

        // Any other field, or a null key, swaps the views but leaves the bean as it was.
        when (itemBean.key?.field) {
            "Expiry_Date__c" -> {
                itemBean.value?.expiryDateC = null
            }
            "Building_Date__c" -> {
                itemBean.value?.buildingDateC = null
            }
        }
    }
}

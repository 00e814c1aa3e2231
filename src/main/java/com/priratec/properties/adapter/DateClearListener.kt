/*
 * Click handler that hides one text view and shows the other, then clears occupationDateC or
 * expiryDateC to null, depending on the key field. Other fields only get the visibility swap.
 */
package com.priratec.properties.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.priratec.properties.bean.ItemUnitBean

class DateClearListener(private val hideView: AppCompatTextView, private val showView: AppCompatTextView, private val unitBean: ItemUnitBean) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        hideView.visibility = View.GONE
        showView.visibility = View.VISIBLE
        when (unitBean.key?.field) {
            "Occupation_Date__c" -> {
                unitBean.value?.occupationDateC = null
            }
            "Expiry_Date__c" -> {
                unitBean.value?.expiryDateC = null
            }
        }

    }
}

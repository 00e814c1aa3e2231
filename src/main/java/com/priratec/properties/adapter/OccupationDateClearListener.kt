/*
 * Click handler that hides one text view, shows the other, and sets occupationDateC to null only
 * when the key field is Occupation_Date__c; any other field gets just the visibility swap.
 */
package com.priratec.properties.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.priratec.properties.bean.ItemUnitBean

class OccupationDateClearListener(private val hideView: AppCompatTextView, private val showView: AppCompatTextView, private val unitBean: ItemUnitBean) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        hideView.visibility = View.GONE
        showView.visibility = View.VISIBLE
        when (unitBean.key?.field) {
            "Occupation_Date__c" -> {
                unitBean.value?.occupationDateC = null
            }
        }

    }
}

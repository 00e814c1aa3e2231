/*
 * Copies each edit of a commercial tower text field into the row's bean once the text settles; the
 * row's field key decides which property is written.
 */
package com.priratec.properties.adapter

import android.text.Editable
import android.text.TextWatcher
import com.priratec.properties.bean.response.ItemCommercialTowerBean

class CommercialTowerInputWatcher(private val mBean: ItemCommercialTowerBean) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }

    override fun afterTextChanged(s: Editable) {
        // Other keys are ignored; emptied text is stored as "" rather than null.
        when (mBean.key?.field) {
            "Name" -> mBean.value?.commercialTower?.name = s.toString()
            "Local_Name__c" -> mBean.value?.commercialTower?.localNameC = s.toString()
            "Parking__c" -> mBean.value?.commercialTower?.parkingC = s.toString()
        }
    }
}

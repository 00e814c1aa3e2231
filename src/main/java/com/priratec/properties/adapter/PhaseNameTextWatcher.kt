/*
 * Text watcher that copies each finished edit into the bean value field named by the item's key:
 * phase, name, local name or phase local name.
 */
package com.priratec.properties.adapter

import android.text.Editable
import android.text.TextWatcher
import com.priratec.properties.bean.ItemPhaseBean

class PhaseNameTextWatcher(val itemBean: ItemPhaseBean) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        // Each change stores the whole current text, not just the change; an unlisted field or a
        // null value stores nothing.
        when (itemBean.key?.field) {
            "Phase__c" -> {
                itemBean.value?.phaseC = s.toString()
            }
            "Name" -> {
                itemBean.value?.name = s.toString()
            }
            "Local_Name__c" -> {
                itemBean.value?.localNameC = s.toString()
            }
            "Phase_Local_Name__c" -> {
                itemBean.value?.phaseLocalNameC = s.toString()
            }
        }
    }
}

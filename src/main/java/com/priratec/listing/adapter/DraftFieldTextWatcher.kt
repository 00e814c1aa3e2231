/*
 * Copies an edit text's whole content into one string field of the bean after each change, picking
 * the field by the bean's key. Keys outside the four listed are ignored, and empty text is stored
 * as an empty string, not null.
 */
package com.priratec.listing.adapter

import android.text.Editable
import android.text.TextWatcher
import com.priratec.listing.bean.ItemFormBean

class DraftFieldTextWatcher(private val bean: ItemFormBean) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        when (bean.key?.field) {
            "Name__c" -> {
                bean.value?.fullnameC = s.toString()
            }
            "PaymentTerm__c" -> {
                bean.value?.paymentTermC = s.toString()
            }
            "Keyno__c" -> {
                bean.value?.keynoC = s.toString()
            }
            "Commission_Notes__c" -> {
                bean.value?.commissionNotesC = s.toString()
            }
        }
    }
}

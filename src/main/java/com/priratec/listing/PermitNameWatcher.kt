/*
 * Copies the edited text into the bean as name__c or permit_Number__c, chosen by the key's field;
 * any other field name leaves the bean unchanged.
 */
package com.priratec.listing

import android.text.Editable
import android.text.TextWatcher
import com.priratec.listing.bean.ItemListingFormBean

class PermitNameWatcher(
    private val bean: ItemListingFormBean,
) : TextWatcher {
    /**
     * Every change stores the whole text with no trimming or length check, so empty text is stored
     * as an empty string.
     */
    override fun afterTextChanged(s: Editable) {
        when (bean.key?.field) {
            "Name__c" -> {
                bean.value?.name__c = s.toString()
            }
            "Permit_Number__c" -> {
                bean.value?.permit_Number__c = s.toString()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

}

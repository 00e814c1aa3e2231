/*
 * Copies an edited field's text into one property of the bound ItemNeedsAnalysisDetailBean,
 * choosing the target by the bean's key field. Each watcher holds one bean, so each input needs
 * its own instance.
 */
package com.priratec.opportunities.adapter

import android.text.Editable
import android.text.TextWatcher
import com.priratec.opportunities.bean.ItemNeedsAnalysisDetailBean

class AddressTextWatcher(private val bean: ItemNeedsAnalysisDetailBean) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
        // A field name not listed here writes nothing, and a null value, custom, listingC or
        // nested record skips the assignment.
        when (bean.key.field) {
            "CustomAgentId" -> bean.value
                ?.custom?.agentId = s.toString()
            "Select_Property__rName" -> bean.value
                ?.listingC?.selectPropertyR?.name = s.toString()
            "CustomStreet_Address__c" -> bean.value
                ?.custom?.streetAddressC = s.toString()
            "Select_Tower__rName" -> bean.value
                ?.listingC?.selectTowerR?.name = s.toString()
        }
    }
}

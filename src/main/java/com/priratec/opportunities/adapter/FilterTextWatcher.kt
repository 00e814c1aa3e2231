/*
 * Writes the edited text into one of four bean properties, picked by bean.key?.field, replacing
 * the stored value after every change.
 */
package com.priratec.opportunities.adapter

import android.text.Editable
import android.text.TextWatcher
import com.priratec.opportunities.bean.ItemNeedsAnalysisDetailBean

class FilterTextWatcher(private val bean: ItemNeedsAnalysisDetailBean) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
        // A null key or an unlisted field name writes nothing, and a null value, listingC,
        // selectUnitR or custom skips the assignment.
        when (bean.key?.field) {
            "Select_Unit__rFloor_Alias__c" -> bean.value
                ?.listingC?.selectUnitR?.floorAliasC = s.toString()
            "Select_Unit__rUnit_Number__c" -> bean.value
                ?.listingC?.selectUnitR?.unitNumberC = s.toString()
            "HK_UniqueID_Formule__c" -> bean.value
                ?.listingC?.hKUniqueIDFormuleC = s.toString()
            "CustomLandlordInfo" -> bean.value
                ?.custom?.landlordInfo = s.toString()
        }
    }
}

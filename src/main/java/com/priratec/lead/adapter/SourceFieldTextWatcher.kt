/*
 * Watches a lookup field's text. When the text is emptied, it clears the linked source record on
 * the lead held by the bean.
 */
package com.priratec.lead.adapter

import android.text.Editable
import android.text.TextWatcher
import com.priratec.lead.bean.ItemLeadBean
import com.priratec.util.StringUtil

class SourceFieldTextWatcher(private val bean: ItemLeadBean) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Only this callback acts; text that is not empty leaves the bean unchanged.
     */
    override fun afterTextChanged(s: Editable?) {
        // Clearing the text also drops the linked record's name and id
        if (StringUtil.isEmpty(s.toString())){
            // Keys are the three source lookup field names. Any other field or a null key changes
            // nothing, and a null value or lead makes the assignments no-ops.
            when (bean.key?.field) {
                "Source_Lead__c" -> {
                    bean.value?.lead?.sourceLeadName = null
                    bean.value?.lead?.sourceLeadC = null

                }
                "Source_Contact__c" -> {
                    bean.value?.lead?.sourceContactName = null
                    bean.value?.lead?.sourceContactC = null

                }

                "Source_Campaign__c" -> {
                    bean.value?.lead?.sourceCampaignName = null
                    bean.value?.lead?.sourceCampaignC = null
                }
            }
        }
    }
}

/*
 * Watches a source input field. Once its text becomes empty, it clears the stored id and name of
 * the source that the bean's field names: contact, lead or campaign.
 */
package com.priratec.lead.adapter

import android.text.Editable
import android.text.TextWatcher
import com.priratec.lead.bean.eu19.ItemEU19LeadBean
import com.priratec.util.StringUtil

/**
 * Слушатель очистки заначений с поля выбора Источника данного лида
 */
class SourceClearTextWatcher(private val bean: ItemEU19LeadBean)  : TextWatcher {



    override fun afterTextChanged(s: Editable?) {
        /**
         * Если значение пустое то почистить данные
         */
        if (StringUtil.isEmpty(s.toString())) {
            // Only the pair for the bean's own field is cleared. The other pairs and any unknown
            // field are left alone. Example: emptying a Source_Lead__c input nulls sourceLeadName
            // and sourceLeadC.
            when( bean.key?.field ) {
                "Source_Contact__c" ->{
                    bean.value?.lead?.sourceContactName = null
                    bean.value?.lead?.sourceContactC = null
                }
                "Source_Lead__c" ->{
                    bean.value?.lead?.sourceLeadName = null
                    bean.value?.lead?.sourceLeadC = null
                }
                "Source_Campaign__c" ->{
                    bean.value?.lead?.sourceCampaignName = null
                    bean.value?.lead?.sourceCampaignC = null
                }
            }
        }

    }

    /**
     * Only afterTextChanged reacts to edits; the other two callbacks are left empty.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // в данном кейсе не используется
    }

    override fun onTextChanged(s: CharSequence?,  start: Int,  before: Int, count: Int) {
        // в данном кейсе не используется
    }

}

/*
 * Watches a lookup text field, and once its text is empty it nulls both the shown name and the
 * stored id of the related record that the bean's field key names. Clearing both means an emptied
 * lookup keeps no id behind a blank name.
 */
package com.priratec.contact.adapter

import android.text.Editable
import android.text.TextWatcher
import com.priratec.contact.bean.eu19.EU19ItemContactBean
import com.priratec.util.StringUtil

class ClearRelatedFieldsWatcher(private val bean: EU19ItemContactBean) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Non-empty text leaves the stored name and id as they are; only an emptied field clears
        // anything.
        if(StringUtil.isEmpty(java.lang.String.valueOf(s))){
            // Each case nulls a pair, the display name and the id; unknown or null keys do
            // nothing.
            when(bean.key?.field){
                "Source_Contact__c"->{
                    bean.value?.contact?.sourceContactName = null
                    bean.value?.contact?.sourceContactC = null
                }
                "Related_Representative__c"->{
                    bean.value?.contact?.showRelatedRepresentativeC = null
                    bean.value?.contact?.relatedRepresentativeC = null
                }
                "Related_Company__c"->{
                    bean.value?.contact?.showRelatedCompanyC = null
                    bean.value?.contact?.relatedCompanyC = null
                }
                "Source_Campaign__c"->{
                    bean.value?.contact?.sourceCampaignName = null
                    bean.value?.contact?.sourceCampaignC = null
                }
                "Source_Lead__c"->{
                    bean.value?.contact?.sourceLeadName = null
                    bean.value?.contact?.sourceLeadC = null
                }
            }
        }
    }
}

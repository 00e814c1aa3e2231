/*
 * Watches a lookup field's text and, once it is emptied, unlinks the related record from the
 * contact held by the item. The item's key field chooses which fields are cleared. For source
 * lead, campaign, representative and contact, both the display name and the id become null. For
 * related company, the shown name becomes null and the id becomes an empty string. Non-empty text
 * and unknown keys change nothing.
 */
package com.priratec.contact.adapter

import android.text.Editable
import android.text.TextWatcher
import com.priratec.contact.bean.ItemContactBean
import com.priratec.util.StringUtil

class RelatedFieldClearWatcher : TextWatcher {
    private var item: ItemContactBean

    constructor(item: ItemContactBean) {
        this.item = item
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Acts only when the whole text is gone; partial edits leave the stored name and id as
        // they were.
        if (StringUtil.isEmpty(s.toString())) {
            when (item.key?.field) {
                "Source_Lead__c" -> {
                    // The name and id are cleared together so the displayed value and the saved
                    // link agree.
                    item.value?.contact?.sourceLeadName = null
                    item.value?.contact?.sourceLeadC = null
                }
                "Source_Campaign__c" -> {
                    item.value?.contact?.sourceCampaignName = null
                    item.value?.contact?.sourceCampaignC = null
                }
                "Related_Company__c" -> {
                    item.value?.contact?.showRelatedCompanyC = null
                    // Sent empty: the save leaves nulls out, which would keep a saved company.
                    item.value?.contact?.relatedCompanyC = ""
                }
                "Related_Representative__c" -> {
                    item.value?.contact?.showRelatedRepresentativeC = null
                    item.value?.contact?.relatedRepresentativeC = null
                }
                "Source_Contact__c" -> {
                    item.value?.contact?.sourceContactName = null
                    item.value?.contact?.sourceContactC = null
                }
            }
        }

    }

}

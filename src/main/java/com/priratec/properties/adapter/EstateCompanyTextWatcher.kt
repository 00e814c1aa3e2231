/*
 * Text watcher that acts only once an edit is finished. When the text has become empty and the
 * item's field is the estate management company, it clears both the company name and the company
 * value on the bean.
 */
package com.priratec.properties.adapter

import android.text.Editable
import android.text.TextWatcher
import com.priratec.properties.bean.ItemPhaseBean
import com.priratec.util.StringUtil

class EstateCompanyTextWatcher(val itemBean: ItemPhaseBean) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Non-empty text leaves both bean values unchanged, so typing never sets the company here;
        // it only unlinks it.
        if(StringUtil.isEmpty(s.toString())){
            when (itemBean.key?.field) {
                "Estate_Management_Company__c" -> {
                    itemBean.value?.estateManagementCName = null
                    itemBean.value?.estateManagementCompanyC = null
                }
            }
        }
    }

}

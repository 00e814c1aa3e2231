/*
 * Text watcher that acts only after the text changes: when the field becomes empty and the key is
 * Estate_Management_Company__c, it clears the company on the bean.
 */
package com.priratec.properties.adapter

import android.text.Editable
import android.text.TextWatcher
import com.priratec.properties.bean.ItemTowerBean
import com.priratec.util.StringUtil

//操作物管公司
class EstateManagementTextWatcher(private val bean: ItemTowerBean) :
    TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {

    }

    override fun afterTextChanged(s: Editable?) {
        if (StringUtil.isEmpty(s.toString())) {
            when (bean.key?.field) {
                "Estate_Management_Company__c" -> {
                    // Id and name are cleared as a pair. Typing non-empty text sets neither of
                    // them, so only emptying the field changes the bean.
                    bean.value?.estateManagementCompanyC = ""
                    bean.value?.estateManagementCName = ""
                }
            }
        }
    }
}

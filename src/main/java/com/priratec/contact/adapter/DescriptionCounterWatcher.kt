/*
 * Shows a character counter out of 3000 for a description field and writes each edit into the
 * contact field named by the bean's key.
 */
package com.priratec.contact.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.priratec.contact.bean.eu19.EU19ItemContactBean

class DescriptionCounterWatcher(private val counter: TextView,
                                private val bean: EU19ItemContactBean
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Beyond 3000 characters the counter keeps whatever it last showed instead of counting
        // past the limit.
        if (s.toString().length > 3000) {
            return
        }
        counter.text = "${s.toString().length}/3000"
    }

    override fun afterTextChanged(s: Editable) {
        // Keys other than Description and Other_Description__c are ignored, so the text is not
        // stored.
        when(bean.key?.field){
            "Description"->bean.value?.contact?.description = s.toString()
            "Other_Description__c"->bean.value?.contact?.otherDescriptionC = s.toString()
        }
    }
}

/*
 * Clears a date field on click: hides one text view, shows the other, and nulls the contact date
 * in the bean that its field key names.
 */
package com.priratec.contact.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.priratec.contact.bean.eu19.EU19ItemContactBean

class ClearFieldClickListener(private val hideView: AppCompatTextView,
                              private val showView: AppCompatTextView,
                              private val bean: EU19ItemContactBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        hideView.visibility =  View.GONE
        showView.visibility =  View.VISIBLE
        // Only Birthdate and Date_First_Met__c are cleared; any other key, or a null key, changes
        // just the visibility.
        when(bean.key?.field){
            "Birthdate"->
                bean.value?.contact?.birthdate = null
            "Date_First_Met__c"->
                bean.value?.contact?.dateFirstMetC = null
        }
    }
}

package com.priratec.lead.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.priratec.lead.bean.ItemLeadBean
import com.priratec.lead.bean.eu19.ItemEU19LeadBean

class DescriptionTextWatcher ( private val textView: TextView,private val bean: ItemEU19LeadBean?,
    private val leadBean: ItemLeadBean? = null)  : TextWatcher {

    /**
     * Keeps a character counter in sync and copies the text into the lead for the description field.
     */
    constructor(
        countView: TextView,
        bean: ItemLeadBean
    ) : this(countView, null, bean)

    /**
     * БЛок данных об установке пользователем Описания
     */
    override fun afterTextChanged(s: Editable) {
        // The description is saved for every edit, including text longer than 3000.
        when(bean?.key?.field ) {
            "Description" ->{
                bean?.value?.lead?.description = s.toString()
            }
        }
        // The text is stored whatever its length, even above the counter limit.
        if (leadBean?.key?.field == "Description"){
            leadBean?.value?.lead?.description = s.toString()
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // в данном кейсе не используется
    }

    /**
     * Показывает количество симоволов
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Above 3000 characters the counter keeps its last value. For example, 3001 characters
        // still shows "3000/3000".
        // The counter is only updated up to the 3000 character limit
        if (s.toString().length > 3000) return
        // For example, 120 characters shows "120/3000".
        textView.text = "${s.toString().length}/3000"
    }

}

/*
 * Handles a click by swapping which of two text views is visible and clearing the lead's first-met
 * date. It works with either an EU19 item bean or a plain lead item bean.
 */
package com.priratec.lead.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.priratec.lead.bean.ItemLeadBean
import com.priratec.lead.bean.eu19.ItemEU19LeadBean

/**
 * Скрывает одно поле, показывает другое и сбрасывает дату первой встречи
 */
class DateFirstMetClickListener(
    private val hideView:AppCompatTextView,
    private val showView:AppCompatTextView,
    private val bean: ItemEU19LeadBean?,
    private val leadBean: ItemLeadBean? = null
) : View.OnClickListener  {

    /**
     * This constructor is for plain lead items. The EU19 bean is then null, so only the second
     * check below can apply.
     */
    constructor(
        hideView: AppCompatTextView,
        showView: AppCompatTextView,
        bean: ItemLeadBean
    ) : this(hideView, showView, null, bean)

    override fun onClick(v: View?) {
        hideView.visibility = View.GONE
        showView.visibility = View.VISIBLE
        // The date is cleared only when the bean's field key is Date_First_Met__c. The view swap
        // happens regardless.
        when(bean?.key?.field ) {
            "Date_First_Met__c" -> bean?.value?.lead?.dateFirstMetC = null
        }
        if (leadBean?.key?.field == "Date_First_Met__c"){
            leadBean?.value?.lead?.dateFirstMetC = null
        }
    }

}

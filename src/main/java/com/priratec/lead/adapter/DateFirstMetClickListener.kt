package com.priratec.lead.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.priratec.lead.bean.eu19.ItemEU19LeadBean

/**
 * Скрывает одно поле, показывает другое и сбрасывает дату первой встречи
 */
class DateFirstMetClickListener(
    private val hideView:AppCompatTextView,
    private val showView:AppCompatTextView,
    private val bean: ItemEU19LeadBean
) : View.OnClickListener  {

    override fun onClick(v: View?) {
        // Swaps which of the two views is visible whatever the field is. Only the date is reset,
        // and only for Date_First_Met__c.
        hideView.visibility = View.GONE
        showView.visibility = View.VISIBLE
        when(bean.key?.field ) {
            "Date_First_Met__c" -> bean.value?.lead?.dateFirstMetC = null
        }
    }

}

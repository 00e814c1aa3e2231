package com.priratec.lead.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.priratec.lead.bean.ItemLeadBean

/**
 * Hides one view, shows the other, and for the first-met date field clears the stored date.
 */
class DateFirstMetClickListener(
    private val hideView: AppCompatTextView,
    private val showView: AppCompatTextView,
    private val bean: ItemLeadBean
) : View.OnClickListener {
    override fun onClick(view: View?) {
        hideView.visibility = View.GONE
        showView.visibility = View.VISIBLE
        // Other fields only swap visibility; their values are kept.
        if (bean.key?.field == "Date_First_Met__c"){
            bean.value?.lead?.dateFirstMetC = null
        }
    }
}

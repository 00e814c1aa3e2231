/*
 * Opens a date dialog when a view is clicked and, once a date is picked, writes it as
 * year-month-day into three places: the shared Ref, the text view and the bean's listingC.sSDC.
 * The outer listener keeps the adapter, view, bean and Ref, and the nested DateSetListener reads
 * them back through its reference to the outer listener.
 */
package com.priratec.opportunities.adapter

import android.app.DatePickerDialog
import android.view.View
import android.widget.DatePicker
import androidx.appcompat.widget.AppCompatTextView
import app.ui.dialog.DatePickerFactory
import com.priratec.opportunities.bean.ItemNeedsAnalysisDetailBean
import com.priratec.util.TextUtil
import kotlin.jvm.internal.Ref

class DatePickerClickListener(
    adapter: OppoNeedAnalysisAdapter,
    dateRef: Ref.ObjectRef<String>,
    dateView: AppCompatTextView,
    bean: ItemNeedsAnalysisDetailBean
) : View.OnClickListener {
    private val adapter: OppoNeedAnalysisAdapter?
    private val dateView: AppCompatTextView?
    private val bean: ItemNeedsAnalysisDetailBean?
    private val dateRef: Ref.ObjectRef<String>?
    override fun onClick(v: View?) {
        // The adapter supplies the Context for the dialog, and a new dialog is built on every
        // click.
        DatePickerFactory(
            OppoNeedAnalysisAdapter.getContext(adapter!!),
            DateSetListener(this)
        ).createDialog().show()
    }

    class DateSetListener(private val clickListener: DatePickerClickListener) :
        DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            // DatePicker months start at 0, so 1 is added before padding. The Ref is written first
            // because the next two lines read the date back from it.
            this@DateSetListener.clickListener.dateRef!!.element =
                "$year-" + TextUtil.addPrecedingZero(month + 1) + "-" + TextUtil.addPrecedingZero(
                    dayOfMonth
                )
            this@DateSetListener.clickListener.dateView!!.text = this@DateSetListener.clickListener.dateRef.element
            this@DateSetListener.clickListener.bean!!.value
                ?.listingC?.sSDC = this@DateSetListener.clickListener.dateRef.element
        }
    }

    init {
        this.adapter = adapter
        this.dateRef = dateRef
        this.dateView = dateView
        this.bean = bean
    }
}

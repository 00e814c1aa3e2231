package com.priratec.common.business.todu.eu19

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.util.DateFormatUtil
import com.priratec.util.UIUtil
import java.util.Locale

class EU19TodoListAdapter @JvmOverloads constructor(type: String? = null) :
    BaseAdapter<EU19TodoListRsp>(R.layout.new_adapter_todo_item) {

    /**
     * Holds the selected date source, matched by exact, case-sensitive string against "Task" and
     * "Event".
     */
    private var todoType: String? = null

    init {
        todoType = type
    }

    /**
     * Only the field changes here, so rows already on screen keep their old date text until they
     * are bound again.
     */
    fun setTodoType(type: String) {
        todoType = type
    }

    override fun convert(holder: BaseViewHolder, item: EU19TodoListRsp) {

        // date
        when (todoType) {
            "Task" -> {
                // A missing time becomes an empty string, so the separator always shows; for
                // example, a null start gives " - " followed by the end time, and two nulls give
                // just " - ".
                holder.getView<TextView>(R.id.tv_date).text = String.format(
                    "%s - %s",
                    item.start_DateTime__c?.let {
                        DateFormatUtil.getFormatedDate(
                            it,
                            "yyyy-MM-dd HH:mm"
                        )
                    } ?: "",
                    item.end_DateTime__c?.let {
                        DateFormatUtil.getFormatedDate(
                            it,
                            "yyyy-MM-dd HH:mm"
                        )
                    } ?: ""
                )
            }
            "Event" -> {
                // Same pattern as the Task branch, but read from the non-suffixed start and end
                // fields.
                holder.getView<TextView>(R.id.tv_date).text = String.format(
                    "%s - %s",
                    item.startDateTime?.let {
                        DateFormatUtil.getFormatedDate(
                            it,
                            "yyyy-MM-dd HH:mm"
                        )
                    } ?: "",
                    item.endDateTime?.let {
                        DateFormatUtil.getFormatedDate(
                            it,
                            "yyyy-MM-dd HH:mm"
                        )
                    } ?: ""
                )
            }
        }




        // priority
        holder.getView<TextView>(R.id.tv_Priority_value).text = item.event_Priority__c

        // comment
        holder.getView<TextView>(R.id.tv_comment).text = item.subject

        // status

        val status = holder.getView<TextView>(R.id.tv_status)
        // Only its background is set, so the plain ViewGroup type is enough here.
        val statusBgView: ViewGroup = holder.getView<ConstraintLayout>(R.id.cl_status)

        // overdue
        val overdue = holder.getView<TextView>(R.id.tv_overdue)
        // is_Overdue__c is nullable, so only an explicit true shows the marker; null counts as not
        // overdue, and GONE also frees the marker's space in the layout.
        if (item.is_Overdue__c == true) {
            overdue.visibility = View.VISIBLE
        } else {
            overdue.visibility = View.GONE
        }

        // Only Open, Completed and Canceled get their own style; any other status, or null, uses
        // the Open style and shows its own text, or none.
        when (item.event_Status__c) {
            "Open" -> {
                // Each bind builds a fresh rounded drawable, with the 10 dp radius converted to
                // pixels by UIUtil.dip2px for the current screen.
                statusBgView.background =
                    DrawableCreator.Builder()
                        .setCornersRadius(UIUtil.dip2px(context, 10.0))
                        .setSolidColor(ContextCompat.getColor(context, R.color.todo_tag_bg))
                        .build()
                status.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.new_login_privacy_policy
                    )
                )
                // The !! cannot throw because this branch matched a non-null literal; Locale.ROOT
                // keeps the case mapping independent of the device language, so "Open" always
                // becomes "OPEN".
                status.text = item.event_Status__c!!.uppercase(Locale.ROOT)
            }
            "Completed" -> {
                statusBgView.background =
                    DrawableCreator.Builder()
                        .setCornersRadius(UIUtil.dip2px(context, 10.0))
                        .setSolidColor(
                            ContextCompat.getColor(
                                context,
                                R.color.new_listing_type_rent_bg
                            )
                        )
                        .build()
                status.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.new_listing_type_rent_text
                    )
                )
                status.text = item.event_Status__c!!.uppercase(Locale.ROOT)
            }
            "Canceled" -> {
                statusBgView.background =
                    DrawableCreator.Builder()
                        .setCornersRadius(UIUtil.dip2px(context, 10.0))
                        .setSolidColor(
                            ContextCompat.getColor(
                                context,
                                R.color.new_listing_sale_price_bg
                            )
                        )
                        .build()
                status.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.new_listing_property_type_tag_text
                    )
                )
                status.text = item.event_Status__c!!.uppercase(Locale.ROOT)
            }
            else -> {
                statusBgView.background =
                    DrawableCreator.Builder()
                        .setCornersRadius(UIUtil.dip2px(context, 10.0))
                        .setSolidColor(ContextCompat.getColor(context, R.color.todo_tag_bg))
                        .build()
                status.setTextColor(ContextCompat.getColor(context, R.color.new_login_privacy_policy))
                // A null status gives empty text on the Open-style tag rather than throwing.
                status.text = item.event_Status__c?.uppercase(Locale.ROOT) ?: ""
            }
        }
    }
}

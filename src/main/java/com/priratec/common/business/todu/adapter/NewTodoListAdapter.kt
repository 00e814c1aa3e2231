package com.priratec.common.business.todu.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.business.todu.bean.response.TodoListRsp
import com.priratec.util.DateFormatUtil
import com.priratec.util.UIUtil

class NewTodoListAdapter(type: String? = null) : BaseAdapter<TodoListRsp>(R.layout.new_adapter_todo_item) {
    /**
     * Only the exact, case-sensitive values "Event" and "Task" are matched below.
     */
    private var todoType:String? = type;
    override fun convert(holder: BaseViewHolder, item: TodoListRsp) {
        todoType?.let {
            when(it) {
                "Event"->{//activity
                    // A null start or end becomes an empty string, so a row with neither date
                    // shows " - ".
                    holder.getView<TextView>(R.id.tv_date).text = String.format("%s - %s", item.startDateTime?.let { DateFormatUtil.getFormatedDate(it, "yyyy-MM-dd HH:mm") } ?:"", item.endDateTime?.let { DateFormatUtil.getFormatedDate(it, "yyyy-MM-dd HH:mm") } ?:"")
                }
                "Task"->{//task
                    // Task rows read the __c-suffixed start and end fields, using the same format
                    // and the same empty-string handling.
                    holder.getView<TextView>(R.id.tv_date).text = String.format("%s - %s", item.start_DateTime__c?.let { DateFormatUtil.getFormatedDate(it, "yyyy-MM-dd HH:mm") } ?:"", item.end_DateTime__c?.let { DateFormatUtil.getFormatedDate(it, "yyyy-MM-dd HH:mm") } ?:"")
                }
            }
        }
        // A null priority or subject shows as empty text.
        holder.getView<TextView>(R.id.tv_Priority_value).text = item.event_Priority__c
        holder.getView<TextView>(R.id.tv_comment).text = item.subject
        val tvStatus=holder.getView<TextView>(R.id.tv_status)
        val clStatus=holder.getView<ConstraintLayout>(R.id.cl_status)
        val tvOverdue=holder.getView<TextView>(R.id.tv_overdue)
        // Only true shows the badge. False and null both use GONE, so the badge takes no space in
        // the layout.
        when(item.is_Overdue__c){
            true->{
                tvOverdue.visibility=View.VISIBLE
            }
            else->{
                tvOverdue.visibility=View.GONE
            }
        }
        // Only the three exact, case-sensitive status strings get their own style; any other value,
        // null included, uses the open style and shows its own text, or none.
        when(item.event_Status__c){
            "Open"->{
                // A new drawable with 10dp corners is built on every bind. The status text is
                // uppercased, so "Open" shows as "OPEN".
                clStatus.background=DrawableCreator.Builder().setCornersRadius(UIUtil.dip2px(context,10.0)).setSolidColor(ContextCompat.getColor(context,R.color.todo_tag_bg)).build()
                tvStatus.setTextColor(ContextCompat.getColor(context,R.color.new_login_privacy_policy))
                tvStatus.text=item.event_Status__c!!.uppercase()
            }
            "Completed"->{
                clStatus.background=DrawableCreator.Builder().setCornersRadius(UIUtil.dip2px(context,10.0)).setSolidColor(ContextCompat.getColor(context,R.color.new_listing_type_rent_bg)).build()
                tvStatus.setTextColor(ContextCompat.getColor(context,R.color.new_listing_type_rent_text))
                tvStatus.text=item.event_Status__c!!.uppercase()
            }
            "Canceled"->{
                clStatus.background=DrawableCreator.Builder().setCornersRadius(UIUtil.dip2px(context,10.0)).setSolidColor(ContextCompat.getColor(context,R.color.new_listing_sale_price_bg)).build()
                tvStatus.setTextColor(ContextCompat.getColor(context,R.color.new_listing_property_type_tag_text))
                tvStatus.text=item.event_Status__c!!.uppercase()
            }
            else->{
                // Uses the same colours as the "Open" branch. For example, a status of "open"
                // matches no branch, lands here and shows "OPEN".
                clStatus.background=DrawableCreator.Builder().setCornersRadius(UIUtil.dip2px(context,10.0)).setSolidColor(ContextCompat.getColor(context,R.color.todo_tag_bg)).build()
                tvStatus.setTextColor(ContextCompat.getColor(context,R.color.new_login_privacy_policy))
                tvStatus.text=item.event_Status__c?.uppercase() ?: ""
            }
        }
    }

    /**
     * Only stores the value.
     */
    fun setTodoType(type:String){
        todoType=type
    }
}

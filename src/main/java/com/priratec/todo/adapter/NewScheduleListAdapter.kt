/*
 * Shows schedule tasks as rows. Each row's status reads the upper-cased frequency label and the
 * task's config end date, such as "WEEKLY: " followed by the date, and the comment field shows the
 * task title.
 */
package com.priratec.todo.adapter

import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.todo.R
import com.priratec.todo.bean.response.ScheduleTaskRsp

import java.util.Locale

class NewScheduleListAdapter(type: String) :
    BaseAdapter<ScheduleTaskRsp>(R.layout.new_adapter_schedule_item) {

    /**
     * Mutable and read on every bind. A value other than Daily, Weekly or Monthly leaves the
     * status text unset, so a recycled row keeps its earlier text.
     */
    var scheduleType: String = type

    init {
        // Sends taps on the action icon to the child-click listener.
        addChildClickViewIds(R.id.iv_action)
    }

    override fun convert(holder: BaseViewHolder, item: ScheduleTaskRsp) {
        when (scheduleType) {
            "Daily" -> {
                holder.getView<TextView>(R.id.tv_status).text =
                    String.format("%s: %s", "Daily".uppercase(Locale.ROOT), item.ToDo_Config_Enddate__c)
            }
            "Weekly" -> {
                holder.getView<TextView>(R.id.tv_status).text =
                    String.format("%s: %s", "Weekly".uppercase(Locale.getDefault()), item.ToDo_Config_Enddate__c)
            }
            "Monthly" -> {
                holder.getView<TextView>(R.id.tv_status).text =
                    String.format("%s: %s", "Monthly".uppercase(Locale.getDefault()), item.ToDo_Config_Enddate__c)
            }
        }
        holder.getView<TextView>(R.id.tv_comment).text = item.ToDo_Title__c
    }
}

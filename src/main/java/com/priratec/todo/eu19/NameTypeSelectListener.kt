package com.priratec.todo.eu19

import com.priratec.common.db.DefaultFilterRow
import com.priratec.todo.databinding.ActivityAddTaskBinding

internal class NameTypeSelectListener(
    private val activity: EU19AddTaskActivity,
) : (DefaultFilterRow?) -> Unit {
    override fun invoke(row: DefaultFilterRow?) {
        applyNameTypeRow(row)
    }

    private fun applyNameTypeRow(row: DefaultFilterRow?) {
        val priorityEditText = (activity.viewDataBinding as ActivityAddTaskBinding)
            .tvNameTypeSelect
        priorityEditText.text = row?.label

        if (activity.todoType == "Task") {
            activity.todo.apply {
                task_Name_Type__c = row?.id
            }
        } else if (activity.todoType == "Event") {
            activity.todo.apply {
                event_Name_Type__c = row?.id
            }
        }
    }
}

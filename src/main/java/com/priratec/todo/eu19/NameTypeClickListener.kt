package com.priratec.todo.eu19

import android.view.View
import com.priratec.common.widget.MetaPickListSingleSelectDialog
import com.priratec.todo.databinding.ActivityAddTaskBinding

internal class NameTypeClickListener(
    private val activity: EU19AddTaskActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val pickList = if (activity.todoType == "Task") {
            activity.taskNameTypes
        } else if (activity.todoType == "Event") {
            activity.eventNameTypes
        } else {
            mutableListOf()
        }
        // The view's current label is passed in as the existing choice, and NameTypeSelectListener
        // applies the new pick.
        MetaPickListSingleSelectDialog(
            pickList, (activity.viewDataBinding as ActivityAddTaskBinding)
                .tvNameTypeSelect.text.toString(), NameTypeSelectListener(activity)
        ).show(activity.supportFragmentManager, "nameTypeDialog")
    }
}

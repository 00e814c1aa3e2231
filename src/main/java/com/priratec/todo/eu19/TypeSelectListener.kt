/*
 * Applies the what type at the chosen index, showing it and storing it as taskType. It then clears
 * the related-to-what field and whatId, so no record from the previous type stays selected.
 */
package com.priratec.todo.eu19

import com.priratec.todo.databinding.ActivityAddTaskBinding

class TypeSelectListener(private val activity: EU19AddTaskActivity) : (Int) -> Unit {
    override fun invoke(item: Int) {
        val tvWhatTypeValue =
            (activity.viewDataBinding as ActivityAddTaskBinding).tvWhatTypeValue
        tvWhatTypeValue.text = activity.whatTypes[item]
        activity.taskType = activity.whatTypes[item]
        val whatEditText = (activity.viewDataBinding as ActivityAddTaskBinding)
            .etRelatedToWhatSearch
        whatEditText.setText("")
        // whatId becomes an empty string here, not null.
        activity.todo.whatId = ""
    }
}

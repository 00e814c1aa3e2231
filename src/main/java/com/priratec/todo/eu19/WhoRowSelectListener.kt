package com.priratec.todo.eu19

import com.priratec.common.db.FilterRow
import com.priratec.todo.databinding.ActivityAddTaskBinding

class WhoRowSelectListener(
    private val activity: EU19AddTaskActivity,
    private val rows: List<FilterRow>
) : (FilterRow?) -> Unit {
    override fun invoke(row: FilterRow?) {
        applyWhoRow(row)
    }

    private fun applyWhoRow(row: FilterRow?) {
        // A null row clears whoId, and the contact field is emptied along with it.
        activity.todo.whoId = row?.id
        val contactEditText = (activity.viewDataBinding as ActivityAddTaskBinding)
            .etRelatedToWhoSearch
        contactEditText.setText(row?.displayedValue)
    }
}

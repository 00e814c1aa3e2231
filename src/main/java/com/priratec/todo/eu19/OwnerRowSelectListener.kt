package com.priratec.todo.eu19

import com.priratec.common.db.FilterRow
import com.priratec.todo.databinding.ActivityAddTaskBinding

internal class OwnerRowSelectListener(
    private val activity: EU19AddTaskActivity,
    private val rows: List<FilterRow>
) : (FilterRow?) -> Unit {
    override fun invoke(row: FilterRow?) {
        applyOwnerRow(row)
    }

    private fun applyOwnerRow(row: FilterRow?) {
        // A null row clears the owner id, and the title field is emptied along with it.
        activity.todo.ownerId = row?.id
        val titleEditText = (activity.viewDataBinding as ActivityAddTaskBinding)
            .etAssignSearch
        // The owner's display value is written into the title field, not into a separate owner
        // field.
        titleEditText.setText(row?.displayedValue)
    }
}

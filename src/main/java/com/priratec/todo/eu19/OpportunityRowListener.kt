package com.priratec.todo.eu19

import com.priratec.common.db.FilterRow
import com.priratec.todo.databinding.ActivityAddTaskBinding

class OpportunityRowListener(
    private val activity: EU19AddTaskActivity,
    private val rows: List<FilterRow>
) : (FilterRow?) -> Unit {
    override fun invoke(row: FilterRow?) {
        applyWhatRow(row)
    }

    private fun applyWhatRow(row: FilterRow?) {
        // A null row clears whatId and empties the what field.
        activity.todo.whatId = row?.id
        val whatEditText = (activity.viewDataBinding as ActivityAddTaskBinding)
            .etRelatedToWhatSearch
        whatEditText.setText(row?.displayedValue)
    }
}

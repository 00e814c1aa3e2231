package com.priratec.todo.eu19

import com.priratec.common.db.FilterRow
import app.listing.filter.CompanyData
import com.priratec.todo.databinding.ActivityAddTaskBinding

class ListingTypeRowListener(
    private val activity: EU19AddTaskActivity,
    private val rows: List<FilterRow>
) : (FilterRow?) -> Unit {
    override fun invoke(row: FilterRow?) {
        applyWhatRow(row)
    }

    private fun applyWhatRow(row: FilterRow?) {
        activity.todo.apply {
            // whatId is set before the cast, so non-CompanyData data throws after the id has
            // already changed.
            whatId = row?.id
            val whatEditText = (activity.viewDataBinding as ActivityAddTaskBinding)
                .etRelatedToWhatSearch
            val tempRow = row?.data as CompanyData?
            whatEditText.setText(tempRow?.title)
        }
    }
}

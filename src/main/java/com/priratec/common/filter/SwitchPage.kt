package com.priratec.common.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.listing.filter.FilterPage
import com.priratec.common.databinding.FilterSwitchBinding
import com.priratec.common.db.FilterRow

/**
 * Filter page with one on/off switch; while it is on, the selection is one row with id "Yes"
 * shown as the page title, and while it is off there is no row.
 */
class SwitchPage : ConstraintLayout, FilterPage {
    lateinit var binding: FilterSwitchBinding

    override var title: String = ""
        set(value) {
            field = value
            binding.title.text = value
        }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        binding = FilterSwitchBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun setSelection(selection: Array<FilterRow>) {
        binding.filterSwitch.isChecked = selection.any { it.id == YES }
    }

    override fun getSelection(): Array<FilterRow> {
        if (!binding.filterSwitch.isChecked) return emptyArray()
        return arrayOf(FilterRow(YES, title, title))
    }

    /**
     * The switch has no rows to add.
     */
    override fun addRows(rowData: Array<FilterRow>) {}
    override fun removeRow(row: FilterRow) { binding.filterSwitch.isChecked = false }
    override fun reset() { binding.filterSwitch.isChecked = false }

    companion object {
        const val YES = "Yes"
    }
}

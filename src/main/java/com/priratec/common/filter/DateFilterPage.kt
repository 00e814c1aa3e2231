/*
 * A filter page that holds one date picked from a dialog and reports it as a single filter row.
 * The text field's content is the page's only state: the dialog listener writes it, and
 * getSelection, setSelection, removeRow and reset read or overwrite it. The binding is inflated
 * from both constructors, so it exists before the title or hint setters or any FilterPage call can
 * touch its views.
 */
package com.priratec.common.filter

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.listing.filter.FilterPage
import app.ui.dialog.DatePickerFactory
import com.priratec.common.databinding.FilterDatePageBinding
import com.priratec.common.db.FilterRow
import com.priratec.util.TextUtil

class DateFilterPage: ConstraintLayout, FilterPage {
    private lateinit var binding: FilterDatePageBinding

    /**
     * The setter also updates the header view, and getSelection puts this title into the third
     * field of each row.
     */
    override var title: String = ""
        set(value) {
            field = value
            binding.filterInputTitle.text = value
        }

    var hint: String = ""
        set(value) {
            field = value
            binding.filterDateText.hint = value
        }

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        setupViews()
    }

    private fun setupViews() {
        binding = FilterDatePageBinding.inflate(LayoutInflater.from(context), this, true)

        // Writes the picked date as year-MM-dd
        val listener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            binding.filterDateText.text = year.toString() + "-" + TextUtil.addPrecedingZero(month + 1) + "-" + TextUtil.addPrecedingZero(dayOfMonth)
        }
        // The dialog is built once and shown again on every tap. The listener adds 1 to the
        // picker's zero-based month, so month index 0 is written as 01.
        val dialog = DatePickerFactory(context, listener).createDialog()

        binding.filterDateText.setOnClickListener { dialog.show() }
    }

    override fun getSelection(): Array<FilterRow> {
            // An empty field means no selection. Otherwise the shown text fills both of the first
            // two row fields.
            if(binding.filterDateText.text.toString().isEmpty()) return emptyArray()
            return arrayOf(FilterRow(binding.filterDateText.text.toString(), binding.filterDateText.text.toString(), title))
        }
    override fun setSelection(value: Array<FilterRow>) {
            // Only the first row is read. An empty array leaves the current date untouched rather
            // than clearing it.
            if(value.isEmpty()) return
            binding.filterDateText.text = value[0].displayedValue
        }

    /**
     * Rows are never stored. removeRow clears the date whichever row is passed.
     */
    override fun addRows(rowData: Array<FilterRow>) { }
    override fun removeRow(row: FilterRow) { binding.filterDateText.text = "" }
    override fun reset() { binding.filterDateText.text = "" }
}

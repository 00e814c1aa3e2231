/*
 * Provides a filter page for choosing a date range through two text fields, each of which opens a
 * date picker when tapped. The start picker is capped at the current end date, and the end picker
 * cannot go earlier than the current start date. The selection is a single FilterRow whose id
 * joins the two dates with ";" and whose label joins them with "-". setSelection splits that id
 * back into the two fields. Both constructors inflate the binding, which has to exist before title
 * is assigned.
 */
package com.priratec.common.filter

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.dialog.DatePickerFactory
import app.listing.filter.FilterPage
import com.priratec.common.databinding.FilterDatePage2Binding
import com.priratec.common.db.FilterRow
import com.priratec.util.DateUtil
import com.priratec.util.TextUtil

class Date2FilterPage : ConstraintLayout, FilterPage {

    constructor(context: Context) : super(context) {
        setupViews(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupViews(attrs)
    }

    /**
     * The setter also writes the title to the header view, so it needs the binding that the
     * constructors inflate.
     */
    override var title: String = ""
        set(value) {
            field = value
            binding.filterInputTitle.setText(value)
        }

    private lateinit var binding: FilterDatePage2Binding

    private fun setupViews(attrs: AttributeSet?) {
        inflateAndBindListeners()
    }

    private fun inflateAndBindListeners() {
        // The layout is attached directly to this ConstraintLayout (attachToRoot is true).
        binding = FilterDatePage2Binding.inflate(LayoutInflater.from(context), this, true)
        binding.filterStartDateText.setOnClickListener {
            val startDateString = binding.filterStartDateText.text.toString()
            val endDateString = binding.filterEndDateText.text.toString()
            // The end field's current text becomes the start picker's maximum date, and the
            // existing start text is passed as the picker's initial value.
            val maxDate = DateUtil.getMillisecondsByFormatForStart(endDateString, DateUtil.dateFormatYMD)
            // DatePickerDialog reports monthOfYear counting from zero, so 1 is added before year,
            // month and day are joined with dashes.
            DatePickerFactory(this.context,
                DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                    binding.filterStartDateText.setText(
                        "$year-" +
                                "${TextUtil.addPrecedingZero(monthOfYear + 1)}-" +
                                TextUtil.addPrecedingZero(dayOfMonth))
                },
                maxDate,
                null,
                startDateString).createDialog().show()

        }

        binding.filterEndDateText.setOnClickListener {
            val endDateString = binding.filterEndDateText.text.toString()
            val startDateString = binding.filterStartDateText.text.toString()
            // This mirrors the start field: the start text becomes the minimum date and no maximum
            // is passed.
            val minDate = DateUtil.getMillisecondsByFormatForStart(startDateString, DateUtil.dateFormatYMD)

            DatePickerFactory(this.context,
                DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                    binding.filterEndDateText.setText(
                        "$year-" +
                                "${TextUtil.addPrecedingZero(monthOfYear + 1)}-" +
                                TextUtil.addPrecedingZero(dayOfMonth))
                },
                null,
                minDate,
                endDateString).createDialog().show()

        }
    }

    /**
     * Does nothing, because this page has no list of rows to fill.
     */
    override fun addRows(rowData: Array<FilterRow>) {
    }

    override fun setSelection(selection: Array<FilterRow>) {
        if (selection.isEmpty()) return
        // Only the first row is read, and only when its id has the start;end form written by
        // getSelection; for example, id "a;b" puts "a" in the start field and "b" in the end
        // field.
        if (selection[0].id.contains(";")) {
            binding.filterStartDateText.setText(selection[0].id.split(";")[0])
            binding.filterEndDateText.setText(selection[0].id.split(";")[1])
        }
    }

    /**
     * Whatever row is passed, both dates are cleared, because the page holds at most one range.
     */
    override fun removeRow(row: FilterRow) {
        binding.filterStartDateText.setText("")
        binding.filterEndDateText.setText("")
    }

    override fun getSelection(): Array<FilterRow> {
        // A row is returned only when both fields are filled; a half-filled range gives an empty
        // array. The page title is passed as the third FilterRow argument.
        if (binding.filterStartDateText.text.toString().isNotEmpty()
            && binding.filterEndDateText.text.toString().isNotEmpty()) {
            return arrayOf(FilterRow(
                "${binding.filterStartDateText.text};${binding.filterEndDateText.text}",
                "${binding.filterStartDateText.text}-${binding.filterEndDateText.text}",
                title))
        }
        return arrayOf()
    }

    /**
     * Has the same effect as removeRow: both fields are emptied, so getSelection then returns an
     * empty array.
     */
    override fun reset() {
        binding.filterStartDateText.setText("")
        binding.filterEndDateText.setText("")
    }
}

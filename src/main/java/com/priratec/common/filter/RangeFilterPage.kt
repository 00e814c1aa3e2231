/*
 * Lets the user enter a numeric min/max range and, when unit rows are supplied, pick a unit from a
 * spinner, then reports the result as one FilterRow. Both constructors inflate the binding first,
 * so title and every FilterPage method can use the views right away. addRows fills the spinner and
 * preselects the session company's unit. getSelection reads both fields plus the unit,
 * setSelection writes a RangeData back, and removeRow and reset only clear the fields.
 */
package com.priratec.common.filter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.base.SessionState
import app.listing.filter.FilterPage
import app.core.common.filter.NumberFormatter
import com.priratec.common.R
import com.priratec.common.databinding.FilterNumberRangePageBinding
import com.priratec.common.db.FilterRow
import com.priratec.util.TextUtil

class RangeFilterPage : ConstraintLayout, FilterPage {
    companion object {
        const val INFINITE_TEXT = "infinite"
    }

    lateinit var binding: FilterNumberRangePageBinding
    override var title: String = ""
        set(value) {
            field = value
            binding.filterInputTitle.text = value
        }
    var min: Double? = null
    var max: Double? = null
    private var unit: String? = null
    /**
     * Unit rows last passed to addRows; a non-empty array makes getSelection require a chosen
     * unit.
     */
    private var items = arrayOf<FilterRow>()

    constructor(context: Context) : super(context) {
        applyAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        inflateBinding()
    }

    private fun inflateBinding() {
        binding = FilterNumberRangePageBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        binding.filterRangeMin.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, st: Int, c: Int, a: Int) {
            }

            override fun onTextChanged(s: CharSequence?, st: Int, b: Int, c: Int) {

            }
        })
        binding.filterRangeMax.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, st: Int, c: Int, a: Int) {
            }

            override fun onTextChanged(s: CharSequence?, st: Int, b: Int, c: Int) {

            }
        })

    }

    private fun getMaxDisplay() = TextUtil.run { binding.filterRangeMax.text.toString().emptyTo(INFINITE_TEXT) }

    private fun getMinDisplay() = TextUtil.run { binding.filterRangeMin.text.toString().emptyTo(INFINITE_TEXT) }

    /**
     * Example: min "10", max "200", unit "m" gives "10 ~ 200 m"; with a null unit the string ends
     * in a trailing space.
     */
    private fun getDisplayText() = "${getMinDisplay()} ~ ${getMaxDisplay()} ${unit ?: ""}"

    override fun setSelection(selection: Array<FilterRow>) {
        // An empty selection leaves the fields untouched, and so does a first row whose data isn't
        // RangeData.
        if (selection.isEmpty()) return
        (selection.get(0).data as? RangeData)?.apply {
            binding.filterRangeMin.setText(NumberFormatter.format(this.min.toString()))
            binding.filterRangeMax.setText(NumberFormatter.format(this.max.toString()))
        } ?: return
    }

    /**
     * The row argument is ignored: this page reports at most one row, so removing it means
     * clearing both bounds, after which getSelection returns empty.
     */
    override fun removeRow(row: FilterRow) {
        binding.filterRangeMin.setText("")
        binding.filterRangeMax.setText("")
    }

    override fun addRows(items: Array<FilterRow>) {
        if (items.isNotEmpty()) {
            // The spinner container is only ever made visible here, so a later call with no rows
            // leaves it showing.
            binding.rlFilterInputSpinner.visibility = View.VISIBLE
        }
        this.items = items
        binding.spinner.adapter = ArrayAdapter(
            binding.spinner.context,
            R.layout.item_spaniner,
            items.map { it.displayedValue })
        // Each spinner pick stores that row's id as the unit; items here is the parameter, the
        // same array just saved.
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                unit = items[position].id
            }

        }
        // Defaults to the logged-in company's unit, or null if any link in the session chain is
        // null.
        unit = SessionState.loginResp?.userInfo?.companyR?.unitOfMeasurementC
        // Preselect the company's unit of measurement when the spinner offers it
        val index = this.items.indexOfFirst { it.id == unit }
        if (index >= 0) {
            binding.spinner.setSelection(index)
        }
    }

    /**
     * Text that doesn't parse becomes a null bound, e.g. "" or "abc" gives null, so a half-open
     * range keeps only its filled side.
     */
    private fun getRangeData() = RangeData(
        min = binding.filterRangeMin.text.toString().toDoubleOrNull(),
        max = binding.filterRangeMax.text.toString().toDoubleOrNull(),
        unit = unit ?: ""
    )

    override fun getSelection(): Array<FilterRow> {
        val noSelection =
            binding.filterRangeMin.text.isNullOrEmpty() && binding.filterRangeMax.text.isNullOrEmpty()
        if (noSelection) return arrayOf()
        // While units are offered, a range with no chosen unit is withheld.
        if (items.isNotEmpty() && unit.isNullOrEmpty()) return arrayOf()
        // The display text doubles as the row id, so equal bounds and unit give equal ids.
        return arrayOf(
            FilterRow(
                id = getDisplayText(),
                displayedValue = getDisplayText(),
                pageName = title,
                data = getRangeData()
            )
        )
    }

    override fun reset() {
        binding.filterRangeMin.setText("")
        binding.filterRangeMax.setText("")
    }

    /**
     * Payload kept in FilterRow.data; setSelection casts it back, so only rows built by
     * getRangeData restore the fields.
     */
    data class RangeData(val min: Double?, val max: Double?, val unit: String) {
        val min2 get() = min
        val max2 get() = max
        val unit2 get() = unit
    }
}

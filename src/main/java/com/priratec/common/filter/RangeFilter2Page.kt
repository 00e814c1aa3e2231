/*
 * Presents a numeric range filter as two text fields, minimum and maximum, inflated into this
 * layout when it is built. getSelection turns the typed text into at most one FilterRow that
 * carries a RangeData and a display string, and setSelection writes such range data back into the
 * fields. removeRow and reset both empty the two fields. The title setter mirrors each assigned
 * title into the page's title view.
 */
package com.priratec.common.filter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.listing.filter.FilterPage
import com.priratec.common.databinding.FilterNumberRangePageBinding
import com.priratec.common.db.FilterRow
import com.priratec.util.TextUtil

class RangeFilter2Page @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), FilterPage {

    /**
     * The initial empty string goes straight into the backing field without running the setter, so
     * this works even though binding is only assigned later in init.
     */
    override var title: String = ""
        set(value) {
            field = value
            binding.filterInputTitle.text = value
        }

    lateinit var binding: FilterNumberRangePageBinding


    private var rows = emptyArray<FilterRow>()
    private var unit: String? = null
    var min: Double? = null
    var max: Double? = null


    init {
        setup(attrs)
    }

    private fun setup(attrs: AttributeSet?) {
        initViews()
    }

    // A value printed from a null number shows as empty text
    private fun String.nullToEmpty(): String = if (this == "null") "" else this

    /**
     * Builds text such as min "10", empty max, unit "kg" giving "10 ~ infinite kg". With a null
     * unit the text keeps its trailing space.
     */
    private fun getDisplayText(): String {
        return StringBuilder().apply {
            append(getMinDisplay())
            append(" ~ ")
            append(getMaxDisplay())
            append(' ')
            append(unit ?: "")
        }.toString()
    }

    private fun getMaxDisplay() =
        TextUtil.run { binding.filterRangeMax.text.toString().emptyTo(INFINITE_TEXT) }

    private fun getMinDisplay() =
        TextUtil.run { binding.filterRangeMin.text.toString().emptyTo(INFINITE_TEXT) }


    /**
     * Text that is empty or not a number becomes null, so "abc" in the minimum field yields a null
     * minId. A null unit becomes "".
     */
    private fun getRangeData(): RangeData {
        return RangeData(
            binding.filterRangeMin.text.toString().toDoubleOrNull(),
            binding.filterRangeMax.text.toString().toDoubleOrNull(),
            unit.orEmpty()
        )
    }

    private fun initViews() {
        binding = FilterNumberRangePageBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        binding.filterRangeMin.addTextChangedListener(MinTextWatcher())
        binding.filterRangeMax.addTextChangedListener(MaxTextWatcher())
    }

    /**
     * Only the first row is read. An empty array, or a first row whose data is neither range type,
     * leaves both fields as they were.
     */
    override fun setSelection(selection: Array<FilterRow>) {
        if (selection.isEmpty()) {
            return
        }
        val incoming = selection[0].data

        // Both RangeFilterPage.RangeData and this class's own RangeData are read here, so a
        // selection taken from getSelection is restored by this method.
        if (incoming is RangeFilterPage.RangeData) {
            // A null bound prints as "null", which nullToEmpty turns into an empty field.
            binding.filterRangeMin.setText(incoming.min.toString().nullToEmpty())
            binding.filterRangeMax.setText(incoming.max.toString().nullToEmpty())
        } else if (incoming is RangeData) {
            binding.filterRangeMin.setText(incoming.minId.toString().nullToEmpty())
            binding.filterRangeMax.setText(incoming.maxId.toString().nullToEmpty())
        }

    }

    /**
     * Both fields are cleared whichever row is passed, which has the same effect as reset.
     */
    override fun removeRow(row: FilterRow) {
        binding.filterRangeMin.setText("")
        binding.filterRangeMax.setText("")
    }

    override fun addRows(rowData: Array<FilterRow>) {
        // Do nothing
    }

    /**
     * With min "5" and an empty max, this returns one row whose first two values are "5 ~ infinite
     * " plus the unit, with title as the third value and RangeData(5.0, null, unit) as its data.
     */
    override fun getSelection(): Array<FilterRow> {
        if (binding.filterRangeMin.text.isNullOrEmpty() && binding.filterRangeMax.text.isNullOrEmpty()) {
            return emptyArray()
        }
        if (rows.isNotEmpty() && unit.isNullOrEmpty()) {
            return emptyArray()
        }
        return arrayOf(
            FilterRow(
                getDisplayText(),
                getDisplayText(),
                title,
                getRangeData()
            )
        )
    }

    override fun reset() {
        binding.filterRangeMin.setText("")
        binding.filterRangeMax.setText("")
    }

    data class RangeData(
        val minId: Double?,
        val maxId: Double?,
        val unit: String
    ) {
        val minIdValue get() = minId
        val maxIdValue get() = maxId
    }

    class MinTextWatcher : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) = Unit

        override fun onTextChanged(
            charSequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) = Unit

        override fun afterTextChanged(editable: Editable?) = Unit
    }

    class MaxTextWatcher : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) = Unit

        override fun onTextChanged(
            charSequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) = Unit

        override fun afterTextChanged(editable: Editable?) = Unit
    }

    companion object {
        /**
         * Appears only in display text in place of an empty field. RangeData holds null for that
         * bound instead.
         */
        const val INFINITE_TEXT = "infinite"
    }
}

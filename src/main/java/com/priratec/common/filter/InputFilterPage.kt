/*
 * A filter page backed by a free-text box that reports its text as a single filter row. A text
 * watcher shows the clear button only while the box holds text, and that button empties the box.
 * setSelection, removeRow and reset all go through setText, so they fire the same watcher and keep
 * the button in step. The binding is inflated from both constructors, before any setter or
 * FilterPage call reaches its views.
 */
package com.priratec.common.filter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.listing.filter.FilterPage
import com.priratec.common.databinding.FilterInputboxPageBinding
import com.priratec.common.db.FilterRow

class InputFilterPage: ConstraintLayout, FilterPage {
    /**
     * The binding is public, so outside code can reach the views directly, but only after
     * construction.
     */
    lateinit var binding: FilterInputboxPageBinding

    override var title: String = ""
        set(value) {
            field = value
            binding.filterInputTitle.text = value
        }

    var hint: String = ""
        set(value) {
            field = value
            binding.filterInputText.hint = value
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
        binding = FilterInputboxPageBinding.inflate(LayoutInflater.from(context), this, true)

        binding.filterInputText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, including programmatic setText(""), so clearing the box
                // always hides the button again.
                binding.filterInputClose.visibility = if(s.toString().isEmpty()) View.GONE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.filterInputClose.setOnClickListener {
            binding.filterInputText.setText("")
        }
    }

    override fun getSelection(): Array<FilterRow> {
            val inputText = binding.filterInputText.text.toString()
            // Empty text gives an empty array. Otherwise the text fills both of the first two row
            // fields, with the title third.
            if(inputText.isEmpty()) return emptyArray()
            return arrayOf(FilterRow(inputText, inputText, title))
        }
    override fun setSelection(value: Array<FilterRow>) {
            // Only the first row is used. An empty array keeps the current text.
            if(value.isEmpty()) return
            binding.filterInputText.setText(value[0].displayedValue)
        }

    /**
     * Rows are ignored. removeRow clears the box whichever row is passed, the same as reset.
     */
    override fun addRows(rowData: Array<FilterRow>) { }
    override fun removeRow(row: FilterRow) { binding.filterInputText.setText("") }
    override fun reset() { binding.filterInputText.setText("") }
}

/*
 * Lets the user type a query, shows result rows in a list and keeps the row they tap as the page's
 * selection. The button and the keyboard search action only pass the current text to
 * onSearchClicked; results appear when addRows hands them to AgentAdapter through updateAdapter.
 * Tapping a result copies its displayedValue into the search box, stores it in selected and
 * empties the list, and getSelection reports only that stored row.
 */
package com.priratec.common.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import app.listing.filter.FilterPage
import com.priratec.common.databinding.FilterSearchboxPage2Binding
import com.priratec.common.db.FilterRow

class SearchBoxAgentPage : ConstraintLayout, FilterPage {
    lateinit var binding: FilterSearchboxPage2Binding
    private lateinit var mAdapter: AgentAdapter

    var onSearchClicked: ((text: String) -> Unit)? = null
    private var rows = arrayOf<FilterRow>()
    /**
     * Set only by a list tap or setSelection; text typed without picking a row never counts as a
     * selection.
     */
    var selected: FilterRow? = null
    override var title: String = ""
        set(value) {
            field = value
            binding.filterOTitle.text = value
        }
    var hint: String = ""
        set(value) {
            field = value
            binding.filterOSearchText.hint = value
        }

    constructor(context: Context) : super(context) {
        applyAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        initViews()
    }

    private fun initViews() {
        binding = FilterSearchboxPage2Binding.inflate(
            LayoutInflater.from(context), this, true
        )
        binding.filterOSearchButton.setOnClickListener {
            onSearchClicked?.invoke(binding.filterOSearchText.text.toString())
        }
        binding.filterOSearchText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onSearchClicked?.invoke(binding.filterOSearchText.text.toString())
            }
            // Returning false leaves the action unconsumed, so default handling of the key still
            // runs after the callback.
            return@setOnEditorActionListener false
        }
        initRecycler()
    }

    private fun initRecycler() {
        mAdapter = AgentAdapter()
        binding.searchOResultList.adapter = mAdapter
    }

    private fun updateAdapter(rows: Array<FilterRow>) {
        mAdapter.rows = rows
        // The click listener is replaced on every update; after a pick it empties the list so the
        // results disappear once a row is chosen.
        mAdapter.listener = {
            binding.filterOSearchText.setText(it.displayedValue)
            selected = it
            mAdapter.rows = arrayOf()
            mAdapter.notifyDataSetChanged()
        }
        mAdapter.notifyDataSetChanged()
    }

    override fun setSelection(selection: Array<FilterRow>) {
        if (selection.isNotEmpty()) {
            selected = selection[0]
            binding.filterOSearchText.setText(selection[0].displayedValue)
        }
    }

    override fun removeRow(row: FilterRow) {
        reset()
    }

    override fun addRows(rowData: Array<FilterRow>) {
        this.rows = rowData
        updateAdapter(rowData)
    }

    override fun getSelection(): Array<FilterRow> {
        return selected?.let {
            return@let arrayOf(it)
        } ?: let {
            binding.filterOSearchText.setText("")
            return@let arrayOf<FilterRow>()
        }
    }

    override fun reset() {
        selected = null
        binding.filterOSearchText.setText("")
        rows = arrayOf()
        updateAdapter(arrayOf())
    }
}

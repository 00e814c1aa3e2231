/*
 * A filter page where the user types a company search, sends the query through onSearchClicked,
 * and picks one result from the list that addRows fills. Picking a row copies its displayed value
 * into the text box, stores that row as the selection and empties the list. getSelection returns
 * the picked row. setSelection and removeRow clear text, selection and results unless the first
 * incoming row matches the current text. The constructors inflate the views before anything else,
 * so binding and mAdapter exist before any other member is used.
 */
package com.priratec.common.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import app.listing.filter.FilterPage
import com.priratec.common.R
import com.priratec.common.databinding.FilterSearchboxPage2Binding
import com.priratec.common.db.FilterRow

class SearchBoxCompanyPage : ConstraintLayout, FilterPage {

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    private var rows = arrayOf<FilterRow>()
    private lateinit var mAdapter: CompanyAdapter
    /**
     * Set only by a tap in the result list; null before any tap and after reset.
     */
    private var selected: com.priratec.common.db.FilterRow? = null

    /**
     * The initial empty value goes into the backing field without running the setter, so binding
     * is not touched before inflation. Each later assignment updates the heading and passes the
     * value as the format argument of temp_search_hint.
     */
    override var title: String = ""
        set(value) {
            field = value
            binding.filterOTitle.text = value

            binding.filterOSearchText.hint = String.format(
                context.getString(R.string.temp_search_hint), value
            )
        }
    private fun init(attrs: AttributeSet?) {
        initViews()
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.searchOResultList
        mAdapter = CompanyAdapter()
        recyclerView.adapter = mAdapter

    }

    var onSearchClicked: ((String) -> Unit)? = null
    lateinit var binding: FilterSearchboxPage2Binding

    private fun initViews() {
        binding = FilterSearchboxPage2Binding.inflate(
            LayoutInflater.from(context), this, true
        )

        binding.filterOSearchButton.setOnClickListener {
            onSearchClicked?.invoke(binding.filterOSearchText.text.toString())
        }

        // The title is still empty here, so the hint gets an empty argument until title is
        // assigned.
        binding.filterOSearchText.hint = String.format(
            context.getString(R.string.temp_search_hint), title
        )

        // Returning false leaves the editor action unconsumed, so default handling still runs
        // after onSearchClicked.
        binding.filterOSearchText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) { // Check for search action
                onSearchClicked?.invoke(binding.filterOSearchText.text.toString())
            }

            false
        }
        setupRecyclerView()
    }

    /**
     * The tap listener is re-attached on every call. A tap empties the adapter, so the list stays
     * hidden until the next addRows.
     */
    private fun showRows(rowData: Array<com.priratec.common.db.FilterRow>) {
        rows = rowData
        mAdapter.rows = rowData
        // Set the item click listener
        mAdapter.listener = { row ->
            binding.filterOSearchText.setText(row.displayedValue)
            selected = row
            mAdapter.rows = emptyArray<FilterRow>()
            mAdapter.notifyDataSetChanged()
        }
        mAdapter.notifyDataSetChanged()

    }

    /**
     * An empty array, or a first row whose displayed value differs from the typed text, resets the
     * page.
     */
    override fun setSelection(selection: Array<FilterRow>) {
        if (selection.isNotEmpty()) {
            if (selection[0].displayedValue == binding.filterOSearchText.text.toString()) {
                return
            }
        }
        reset()
    }

    /**
     * Resets the whole page whatever row is passed.
     */
    override fun removeRow(name: FilterRow) {
        reset()
    }

    override fun addRows(rowData: Array<com.priratec.common.db.FilterRow>) {
        showRows(rowData)
    }

    /**
     * When no row was picked, typed free text is also cleared, so unconfirmed input does not
     * survive a read.
     */
    override fun getSelection(): Array<FilterRow> {
        return selected?.let {
            arrayOf(it)
        } ?: run {
            binding.filterOSearchText.setText("")
            emptyArray<FilterRow>()
        }
    }

    override fun reset() {
        binding.filterOSearchText.setText("")
        selected = null
        showRows(emptyArray())
    }
}

/*
 * A filter page with a search box that sends the typed query through onSearchClicked on a button
 * press, a done action or a search action. Results from addRows appear in a plain list. Tapping
 * one fills the box, stores that row in selected and clears the list. SearchTextWatcher drops the
 * selection whenever the box becomes empty. getSelection stamps the chosen row with the page
 * title, while setSelection, removeRow and reset return the page to empty with input enabled.
 */
package com.priratec.common.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import app.listing.filter.FilterPage
import com.priratec.common.R
import com.priratec.common.databinding.FilterSearchboxPageBinding
import com.priratec.common.db.FilterRow
import com.priratec.common.utils.extensions.WidgetExtension

class SearchBoxFilterPage : ConstraintLayout, FilterPage {

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    private var rows = arrayOf<FilterRow>()

    /**
     * Public so that SearchTextWatcher can null it when the text is cleared.
     */
    var selected: FilterRow? = null

    override var title: String = ""
        set(value) {
            field = value
            binding.title.text = value
        }

    /**
     * Starts empty without running the setter, so binding is not touched before inflation.
     */
    var hint: String = ""
        set(value) {
            field = value
            binding.searchText.setHint(value)
        }
    private fun init(attrs: AttributeSet?) {
        initViews()
    }

    var onSearchClicked: ((String) -> Unit)? = null
    lateinit var binding: FilterSearchboxPageBinding
    /**
     * Property initializers run before the constructor body, so the watcher already exists when
     * initViews registers it.
     */
    private val textWatcher =  SearchTextWatcher(this)

    private fun initViews() {
        binding = FilterSearchboxPageBinding.inflate(
            LayoutInflater.from(context), this, true
        )

        binding.searchButton.setOnClickListener {
            onSearchClicked?.invoke(binding.searchText.text.toString())
        }

        with(WidgetExtension) { binding.searchText.setOnDoneAction {
            onSearchClicked?.invoke(binding.searchText.text.toString())
        } }

        binding.searchText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) { // Check for search action
                onSearchClicked?.invoke(binding.searchText.text.toString())
            }

            // Returning false leaves the search action unconsumed.
            false
        }
        binding.searchText.addTextChangedListener(textWatcher)
    }

    private fun showRows(rowData: Array<FilterRow>) {
        rows = rowData
        val rv = binding.resultList
        // A new adapter over the displayed values is built on each call. Its positions match rows,
        // which the tap listener indexes.
        val adapter = ArrayAdapter(
            context,
            R.layout.list_text,
            R.id.list_text_txt,
            rows.map { r -> r.displayedValue })
        rv.adapter = adapter
        // The text is set before selected, so the watcher, which runs during setText, cannot null
        // the new selection. clear() empties only the adapter, and rows keeps its entries.
        rv.setOnItemClickListener { parent, view, position, id ->
            binding.searchText.setText(rows[position].displayedValue)
            selected = rows[position];
            adapter.clear()
        }
    }

    override fun setSelection(selection: Array<FilterRow>) {
        if (selection.isNotEmpty()) {
            if (selection[0].displayedValue == binding.searchText.text.toString()) {
                return
            }
        }
        reset()
    }

    override fun removeRow(name: FilterRow) {
        reset()
    }

    override fun addRows(rowData: Array<FilterRow>) {
        showRows(rowData)
    }

    override fun getSelection(): Array<FilterRow> {
        return selected?.let {
            // Sets pageName on the stored row object itself before wrapping it.
            it.pageName = title
            arrayOf(it)
        } ?: run {
            // With nothing picked, typed free text is cleared.
            binding.searchText.setText("")
            emptyArray<FilterRow>()
        }
    }

    override fun reset() {
        selected = null
        binding.searchText.setText("")
        showRows(emptyArray())
        // Re-enables input, undoing any earlier setEnable(false).
        setEnable(true)
    }

    /**
     * Disables both the box and the button so that no query can be sent. The result list is left
     * as it is.
     */
    fun setEnable(isEnable: Boolean) {
        binding.searchText.isEnabled = isEnable
        binding.searchButton.isEnabled = isEnable
    }
}

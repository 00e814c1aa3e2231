/*
 * Hosts a titled list page where the user can pick at most one FilterRow through
 * RadioCheckAdapter. Rows arrive through addRows or setRows and are kept in rowData, so reset can
 * rebuild a fresh adapter from them. Selection state lives only in the adapter. getSelection
 * returns it with the page title written into the row.
 */
package com.priratec.common.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.priratec.common.databinding.FilterSinglecheckPageBinding
import com.priratec.common.db.FilterRow
import app.listing.filter.FilterPage

open class RadioCheckFilterPage : ConstraintLayout, FilterPage {
    /**
     * The initializer writes the backing field directly without calling the setter, so binding is
     * not touched before init runs.
     */
    override var title: String = ""
        set(value) {
            field = value
            binding.title.setText(value)
        }

    /**
     * applyRows also pushes this into the current adapter, so the new adapter created by reset
     * still reports to it.
     */
    open var onSelectListener: (FilterRow, Boolean) -> Unit = { _, _ -> }
        set(value) {
            field = value
            adapter?.onCheckedChangeListener = field
            adapter?.notifyDataSetChanged()
        }

    private var rowData: Array<FilterRow> = emptyArray()
    lateinit var binding: FilterSinglecheckPageBinding
    var adapter: RadioCheckAdapter? = null

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        inflateBinding()
    }

    /**
     * index must lie within rows. An empty list leaves the adapter untouched and fires nothing.
     * Otherwise the listener is told the row is checked.
     */
    private fun selectRow(index: Int) {
        adapter?.let {
            if (it.rows.isNotEmpty()) {
                it.selectedRow = it.rows[index]
                it.selectedPosition = index
                onSelectListener(it.rows[index], true)
            }
        }
    }

    private fun createAdapter() {
        adapter = RadioCheckAdapter()
        binding.recyclerview.adapter = adapter
    }

    private fun inflateBinding() {
        binding = FilterSinglecheckPageBinding.inflate(LayoutInflater.from(context), this, true)
        createAdapter()
    }

    private fun applyRows(labels: Array<FilterRow>) {
        this.rowData = labels
        adapter?.let {
            it.rows = labels
            it.onCheckedChangeListener = onSelectListener
            it.notifyDataSetChanged()
        }
    }

    override fun setSelection(selection: Array<FilterRow>) {
        if (selection.isNotEmpty()) {
            // Only the first row is used, and selectedPosition keeps its previous value.
            adapter?.selectedRow = selection[0]
        } else {
            adapter?.selectedRow = null
            adapter?.selectedPosition = RecyclerView.NO_POSITION
        }
        adapter?.notifyDataSetChanged()
    }

    override fun removeRow(row: FilterRow) {
        // The row argument is not read. Any removal clears the single selection.
        adapter?.selectedPosition = RecyclerView.NO_POSITION
        adapter?.selectedRow = null
        adapter?.notifyDataSetChanged()
    }

    override fun getSelection(): Array<FilterRow> {
        return adapter?.selectedRow?.let {
            val arr = arrayOf(it)
            // Writes the title into the same row instance that the adapter holds as selectedRow.
            it.pageName = title
            return@let arr
        } ?: emptyArray()
    }

    override fun addRows(rowData: Array<FilterRow>) {
        applyRows(rowData)
    }

    override fun reset() {
        // A new adapter starts with no selection and with isCheckable true, and then the stored
        // rows are applied again.
        createAdapter()
        applyRows(rowData)
    }

    fun setRows(labels: Array<FilterRow>) {
        applyRows(labels)
    }

    /**
     * Turns off checking and marks the first row as selected, firing onSelectListener with it when
     * rows exist.
     */
    fun clearCheckable() {
        adapter?.isCheckable = false
        selectRow(0)
        adapter?.notifyDataSetChanged()
    }

    fun hideTitle() {
        binding.title.visibility = View.GONE
    }
}

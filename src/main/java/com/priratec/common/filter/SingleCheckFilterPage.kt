/*
 * Hosts a titled single-choice filter page whose RecyclerView uses a SingleCheckAdapter, and
 * serves the FilterPage calls through it. Rows arrive through addRows or setLabels, are kept in
 * labels, and are pushed into the adapter along with the current onSelectListener. The selection
 * lives only in the adapter's selectedRow. reset builds a fresh adapter and reapplies the kept
 * rows, which drops any selection.
 */
package com.priratec.common.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.priratec.common.databinding.FilterSinglecheckPageBinding
import com.priratec.common.db.FilterRow
import app.listing.filter.FilterPage

open class SingleCheckFilterPage : ConstraintLayout, FilterPage {
    open var onSelectListener: (String, Boolean) -> Unit = { _, _ -> }
        set(value) {
            field = value
            setLabels(labels)
        }
    var adapter: SingleCheckAdapter? = null
    override var title: String = ""
        set(value) {
            field = value
            binding.title.text = value
        }
    lateinit var binding: FilterSinglecheckPageBinding
    private var labels = arrayOf<FilterRow>()

    /**
     * This is copied into an adapter only when setupAdapter runs, at construction and on reset, so
     * a setCancel call reaches the live adapter only after reset.
     */
    var cancellable = true
        private set

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init(attributeSet)
    }

    private fun init(attributeSet: AttributeSet?) {
        inflateBinding()
    }

    private fun inflateBinding() {
        binding = FilterSinglecheckPageBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )
        setupAdapter()
    }

    private fun setupAdapter() {
        adapter = SingleCheckAdapter().also { newAdapter ->
            newAdapter.cancellable = cancellable
            binding.recyclerview.adapter = newAdapter
        }
    }

    private fun applyLabels(labels: Array<FilterRow>) {
        this.labels = labels
        adapter?.rows = labels
        adapter?.onSelectListener = onSelectListener
        adapter?.notifyDataSetChanged()
    }

    override fun setSelection(selection: Array<FilterRow>) {
        // Only the first element is used, and an empty array clears the selection.
        if (selection.isNotEmpty()) {
            adapter?.selectedRow = selection[0]
        } else {
            adapter?.selectedRow = null
            adapter?.selectedPosition = -1
        }
        adapter?.notifyDataSetChanged()
    }

    override fun removeRow(row: FilterRow) {
        adapter?.selectedPosition = -1
        adapter?.selectedRow = null
        adapter?.notifyDataSetChanged()
    }

    override fun addRows(rowData: Array<FilterRow>) {
        applyLabels(rowData)
    }

    fun hideTitle() {
        binding.title.visibility = View.GONE
    }

    override fun getSelection(): Array<FilterRow> {
        var selectedRow = adapter?.selectedRow
        return if (selectedRow != null) {
            // This writes into the adapter's selectedRow object itself, so the stamped page name
            // stays on that row afterwards.
            selectedRow.pageName = title
            arrayOf(selectedRow)
        } else {
            arrayOf()
        }
    }

    fun setLabels(labels: Array<FilterRow>) {
        this.labels = labels
        adapter?.rows = labels
        adapter?.onSelectListener = onSelectListener
        adapter?.notifyDataSetChanged()
    }

    override fun reset() {
        setupAdapter()
        applyLabels(labels)
    }

    fun setCancel(cancellable: Boolean) {
        this.cancellable = cancellable
    }
}

/*
 * A filter page that lists checkbox rows under a title and stores its selection in a
 * CheckBoxAdapter. The constructor inflates the layout and attaches an adapter. Later, `addRows`
 * or `setLabels` supplies the rows and connects the click forwarding. Ticks travel from the holder
 * through the adapter to this page's `onCheckedListener`. `rows` keeps the last list, so `reset`
 * can build a fresh adapter with no selection and load the same rows again.
 */
package com.priratec.common.filter.multicheckpage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.listing.filter.FilterPage
import com.priratec.common.databinding.FilterMulticheckPageBinding
import com.priratec.common.db.FilterRow

class MultiCheckFilterPage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), FilterPage {

    private var rows = arrayOf<FilterRow>()
    private var adapter: CheckBoxAdapter? = null
    var onCheckedListener: ((FilterRow, Boolean) -> Unit)? = null

    lateinit var binding: FilterMulticheckPageBinding

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        inflateBinding()
    }

    private fun setupAdapter() {
        adapter = CheckBoxAdapter()
        binding.checkboxList.adapter = adapter
    }

    override var title: String = ""
        set(value) {
            field = value
            binding.title.text = value
        }

    private fun inflateBinding() {
        // With the last argument true, the layout is attached to this view. The adapter can only
        // be set up after `binding` exists.
        binding = FilterMulticheckPageBinding.inflate(LayoutInflater.from(context),this,true)
        setupAdapter()
    }

    private fun updateRows(labels: Array<FilterRow>) {
        rows = labels
        adapter?.rows = labels
        // The lambda reads `onCheckedListener` when a click happens, so a listener set after the
        // rows still receives events. Before the first call here, clicks are not forwarded.
        adapter?.onCheckedListener = { l, b ->
            onCheckedListener?.invoke(l, b)
        }
        adapter?.notifyDataSetChanged()
    }

    override fun setSelection(selection: Array<FilterRow>) {
        // The array is copied into a new set. Later ticks change that copy, not the caller's
        // array.
        adapter?.selectedRows = selection.toHashSet()
        adapter?.notifyDataSetChanged()
    }

    override fun removeRow(row: FilterRow) {
        // Removes at most one row whose id matches. When no row matches, the list is not
        // refreshed.
        adapter?.selectedRows?.findLast { it.id == row.id }?.let {
            adapter?.selectedRows?.remove(it)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun addRows(rowData: Array<FilterRow>) {
        updateRows(rowData)
    }

    override fun getSelection(): Array<FilterRow> {
        // Each selected row has its `pageName` overwritten with the current title. The same row
        // objects are then returned, not copies.
        return adapter?.selectedRows?.map {
            it.pageName = title
            it
        }?.toTypedArray() ?: arrayOf()
    }

    fun setLabels(labels: Array<FilterRow>) {
        updateRows(labels)
    }


    override fun reset() {
        setupAdapter()
        updateRows(rows)
    }
}

/*
 * Provides a filter page view that lists checkbox rows under headers and shows a count of picked
 * rows against MAX_SELECTION. Construction inflates the binding and creates a
 * LabelledCheckBoxAdapter. addRows and setItems go through updateItems, which installs the rows
 * and a listener that moves selectedCount by one per toggle. getSelection reads the adapter's set.
 * setSelection, removeRow and reset change both the set and selectedCount directly. reset swaps in
 * a fresh adapter with an empty selection and reinstalls the last items.
 */
package com.priratec.common.filter.multicheckwcountpage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.listing.filter.FilterPage
import app.listing.filter.data.CheckBoxFilterData
import com.priratec.common.R
import com.priratec.common.databinding.FilterMulticheckWLabelCountPageBinding
import com.priratec.common.db.FilterRow

class MultiCheckwCountFilterPage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), FilterPage {
    companion object {
        /**
         * This is both the adapter's selection limit and the denominator in the count text.
         */
        const val MAX_SELECTION = 13
    }

    /**
     * Kept apart from adapter.selectedRows and changed only by the listener, setSelection, removeRow and reset.
     */
    private var selectedCount = 0
    private var adapter: LabelledCheckBoxAdapter? = null
    lateinit var binding: FilterMulticheckWLabelCountPageBinding

    private var items = arrayOf<FilterRow>()

    override var title: String = ""
        set(value) {
            field = value
            binding.title.text = value
        }

    /**
     * Each selected row's pageName is overwritten in place with the current title before the rows
     * are returned. If there is no adapter, the result is an empty array.
     */
    override fun getSelection(): Array<FilterRow> {
            return adapter?.let {
                it.selectedRows.map { lb ->
                    lb.pageName = title
                    return@map lb
                }

            }?.toTypedArray() ?: emptyArray()
        }
    override fun setSelection(value: Array<FilterRow>) {
            // Replaces the adapter's set and brings selectedCount and the count text in line with it.
            adapter?.selectedRows = value.toHashSet()
            // Duplicates collapse in the set, so passing the same row twice counts as 1.
            selectedCount = value.toHashSet().size
            binding.countText.text = formatCountText(selectedCount, MAX_SELECTION)
            adapter?.notifyDataSetChanged()
        }

    init {
        initView(attrs)
    }

    // The count is always shown against MAX_SELECTION, not against the number of items
    private fun formatCountText(selected: Int, size: Int): CharSequence {
        val text = context.getString(R.string.temp_filter_item_selected)
        // The selected count is passed as a string and the limit as an int, to fill the
        // placeholders in the string resource.
        return String.format(text, selected.toString(), MAX_SELECTION)
    }

    private fun initView(attrs: AttributeSet?) {
        inflateBinding()
    }

    private fun setupAdapter() {
        adapter = LabelledCheckBoxAdapter(MAX_SELECTION)
        binding.checkboxList.adapter = adapter
    }

    private fun inflateBinding() {
        binding = FilterMulticheckWLabelCountPageBinding.inflate(LayoutInflater.from(context), this, true)
        setupAdapter()
    }

    private fun updateItems(items: Array<FilterRow>) {
        this.items = items
        val size = this.items.filter { it.data is CheckBoxFilterData.CheckBox }.size
        binding.countText.text = formatCountText(selectedCount, size)
        adapter?.rows = items
        // This replaces any earlier listener, so only the latest size is captured. The count text
        // is rewritten after every toggle.
        adapter?.listener = { lb, isChecked ->
            if (isChecked) selectedCount += 1 else selectedCount -= 1
            binding.countText.text = formatCountText(selectedCount, size)
        }
        adapter?.notifyDataSetChanged()
    }

    override fun addRows(rowData: Array<FilterRow>) {
        updateItems(rowData)
    }

    override fun removeRow(row: FilterRow) {
        // Matching is by id rather than by equality, so a different FilterRow instance with the
        // same id still clears the selection. If no selected row matches, nothing changes.
        val searchRow = adapter?.selectedRows?.lastOrNull { it.id == row.id }
        if (searchRow != null) {
            selectedCount -= 1

            binding.countText.text = formatCountText(selectedCount, MAX_SELECTION)

            adapter?.selectedRows?.remove(searchRow)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Same path as addRows.
     */
    fun setItems(items: Array<FilterRow>) {
        updateItems(items)
    }

    override fun reset() {
        // This is zeroed before updateItems, so the refreshed text shows 0. The new adapter starts
        // with an empty selectedRows, and updateItems gives it the stored items and a new
        // listener.
        selectedCount = 0
        setupAdapter()
        updateItems(items)
    }
}

/*
 * Shows filter rows as chips in a RecyclerView and reports a tapped chip's row to the
 * FilterMediator. Add and remove calls change the rows and their chip texts together, refresh the
 * adapter, then show or hide the panel by chip count. Tapping the open icon switches between one
 * horizontal line and a wrapping flexbox layout. It also rotates the icon, and the title shows
 * only when the panel is expanded.
 */
package app.listing.filter

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.priratec.common.R
import com.priratec.common.db.FilterRow
import com.priratec.common.filter.FilterAdapter
import com.priratec.common.utils.MyFlexboxLayoutManager
import com.priratec.common.utils.anime.AnimationUtil

class FilterPanel(
    val recyclerView: RecyclerView,
    val openIcon: ImageView,
    val iFilterMediator: FilterMediator,
    val filterLine: View? = null,
    val tvFilterTitle: AppCompatTextView? = null
) {

    val adapter = FilterAdapter()
    /**
     * Kept index-aligned with adapter.data, so the row at index i backs the chip text at index i.
     */
    private var selectedRows: MutableList<FilterRow> = ArrayList()
    private var filterExpanded = false

    init {
        adapter.setNewInstance(arrayListOf())
        // The click position indexes selectedRows directly, which relies on that alignment.
        adapter.setOnItemChildClickListener { quickAdapter, view, position ->
            if (view.id == R.id.clChip) iFilterMediator.onFilterRowClick(selectedRows[position])
        }
        recyclerView.adapter = adapter
        // The panel starts collapsed, with its chips in one horizontal scrolling line.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        openIcon.setOnClickListener {
            try {
                filterExpanded = !filterExpanded
                AnimationUtil.rotateIcon(openIcon, filterExpanded)
                applyLayout(filterExpanded)
            } catch (e: Exception) {
                ": ${e.message}"
            }
        }
    }

    private fun applyLayout(isCardExpanded: Boolean) {
        if (isCardExpanded) {
            // Expanded mode wraps chips into rows, and each toggle creates a new layout manager.
            val flexLayoutManager: FlexboxLayoutManager = MyFlexboxLayoutManager(recyclerView.context).apply {
                flexWrap = FlexWrap.WRAP
                flexDirection = FlexDirection.ROW
            }
            recyclerView.layoutManager = flexLayoutManager
            tvFilterTitle?.visibility = View.VISIBLE
        } else {
            val linearLayoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.layoutManager = linearLayoutManager
            tvFilterTitle?.visibility = View.GONE
        }
    }

    fun addChips(arr: Array<FilterRow>) {
        selectedRows.addAll(arr)
        // Rows and their chip texts are appended in the same order, which keeps both lists
        // aligned.
        adapter.data.addAll(arr.map { it.getChipText() })
        adapter.notifyDataSetChanged()
        updateVisibility()
    }

    fun clearChips() {
        selectedRows.clear()
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        updateVisibility()
    }

    fun removeChip(chip: FilterRow) {
        val index = selectedRows.indexOf(chip)
        // Removes the chip at the row's own index, so both lists stay in step.
        if (index >= 0) {
            selectedRows.removeAt(index)
            adapter.data.removeAt(index)
        }
        // A row that is not found gives index -1, so nothing is removed but the adapter still
        // refreshes.
        adapter.notifyDataSetChanged()
        updateVisibility()
    }

    fun removeChips(arr: Array<FilterRow>) {
        // Removes each given row's chip at its own index, so both lists stay in step.
        for (i in selectedRows.indices.reversed()) {
            if (selectedRows[i] in arr) {
                selectedRows.removeAt(i)
                adapter.data.removeAt(i)
            }
        }
        adapter.notifyDataSetChanged()
        updateVisibility()
    }

    fun updateVisibility() {
        // Visibility follows the chip count, so an empty panel hides its line, icon and list.
        if (adapter.itemCount > 0) {
            filterLine?.visibility = View.VISIBLE
            openIcon.visibility = View.VISIBLE
            recyclerView.visibility = View.VISIBLE
        } else {
            filterLine?.visibility = View.GONE
            openIcon.visibility = View.GONE
            recyclerView.visibility = View.GONE
        }
    }
}

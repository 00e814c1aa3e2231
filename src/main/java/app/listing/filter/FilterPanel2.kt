/*
 * Shows filter rows as chips in a RecyclerView and lets the user switch between one horizontal
 * strip and a wrapping multi-line layout. rows holds the FilterRow objects and the adapter's data
 * holds their chip texts at the same indices. Every mutator changes both lists together, notifies
 * the adapter and then refreshes visibility. A chip tap maps its position back through rows to the
 * mediator. The container hides when no chips remain, and collapses first if it was expanded.
 */
package app.listing.filter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.priratec.common.db.FilterRow
import com.priratec.common.filter.FilterAdapter
import com.priratec.common.utils.MyFlexboxLayoutManager
import com.priratec.common.utils.anime.AnimationUtil

class FilterPanel2(
    val filterConditionContainer: ConstraintLayout,
    val tvFilterTitle: AppCompatTextView,
    val recyclerView: RecyclerView,
    val openIcon: ImageView,
    val iFilterMediator: FilterMediator,
) {
    /**
     * Flipped by each openIcon click; it starts collapsed to match the horizontal layout set in
     * the second init block.
     */
    private var expanded = false
    private var rows = mutableListOf<FilterRow>()

    init {
        openIcon.setOnClickListener {
            try {
                expanded = expanded.not()
                AnimationUtil.rotateIcon(openIcon, expanded)
                applyExpandedLayout(expanded)
            } catch (e: Exception) {
                val message = ": " + e.message
            }
        }
    }

    /**
     * Expanded swaps in a wrapping flexbox row layout and shows the title; collapsed restores a
     * single horizontal scrolling row and hides the title.
     */
    private fun applyExpandedLayout(expanded: Boolean) {
        if (expanded) {
            val flexboxLayoutManager = MyFlexboxLayoutManager(recyclerView.context)
            flexboxLayoutManager.flexWrap = FlexWrap.WRAP
            flexboxLayoutManager.flexDirection = FlexDirection.ROW
            flexboxLayoutManager.alignItems = AlignItems.STRETCH
            flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
            recyclerView.layoutManager = flexboxLayoutManager
            tvFilterTitle.visibility = View.VISIBLE
        } else {
            val layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.layoutManager = layoutManager
            tvFilterTitle.visibility = View.GONE
        }
    }

    /**
     * Init blocks and property initializers run in source order, so this adapter exists before the
     * second init block configures it.
     */
    val adapter: FilterAdapter = FilterAdapter()

    init {
        adapter.setList(mutableListOf())
        // The click position indexes rows directly, which works only while rows and adapter.data
        // stay aligned.
        adapter.setOnItemClickListener { _, _, position ->
            iFilterMediator.onFilterRowClick(rows[position])
        }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun addRows(arr: Array<FilterRow>) {
        rows.addAll(arr)
        adapter.data.addAll(arr.map { it.getChipText() })
        adapter.notifyDataSetChanged()
        refreshVisibility()
    }
    fun clearRows() {
        rows.clear()
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        refreshVisibility()
    }
    fun removeRow(chip: FilterRow) {
        // Removes by the row's position so both lists stay index-aligned even when chip texts repeat.
        val index = rows.indexOf(chip)
        if (index >= 0) {
            rows.removeAt(index)
            adapter.data.removeAt(index)
        }
        adapter.notifyDataSetChanged()
        refreshVisibility()
    }
    fun removeRows(arr: Array<FilterRow>) {
        // Walks the indices backwards so that removeAt does not shift positions that are still to
        // be checked.
        for (i in rows.indices.reversed()) {
            if (rows[i] in arr) {
                rows.removeAt(i)
                adapter.data.removeAt(i)
            }
        }
        adapter.notifyDataSetChanged()
        refreshVisibility()
    }
    fun refreshVisibility() {
        if(adapter.itemCount > 0) {
            filterConditionContainer.visibility = View.VISIBLE
        } else {
            filterConditionContainer.visibility = View.GONE
            if(expanded) {
                // Reuses the icon's click listener to set expanded back to false and restore the
                // horizontal layout, so a later addRows starts collapsed.
                openIcon.performClick()
            }
        }
    }
}

package com.priratec.common.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.priratec.common.R
import com.priratec.common.databinding.WidgetFilterRvItemBinding

/**
 * RecyclerView adapter that displays a set of tabs; the content view of the selected tab is passed to the callback.
 *
 * @param updateContentCallback Invoked with the content view when the selected tab changes, and with the first
 * tab's content view when tabs are set.
 */
class SimpleTabAdapter(val updateContentCallback: (View) -> Unit) : RecyclerView.Adapter<SinglePageTabViewHolder>() {
    private var tabs: Array<Pair<String, View>> = emptyArray()
    private var recyclerView: RecyclerView? = null
    var selectedPosition: Int = 0

    init {
        // Ids are positions, so they stay stable only while the tabs array is not reordered.
        setHasStableIds(true)
    }

    override fun onBindViewHolder(
        holder: SinglePageTabViewHolder,
        position: Int
    ) {
        // The click lambda captures this bind's tab and position; a rebind after setTabs captures
        // fresh values.
        tabs[position].let { tab ->
            holder.bind(tab, position == selectedPosition) { index ->
                if (selectedPosition != index) {
                    val oldPosition = selectedPosition
                    // Content is switched before the index moves and both rows are redrawn, the
                    // old one unhighlighted and the new one highlighted.
                    updateContentCallback(tab.second)
                    selectedPosition = index
                    notifyItemChanged(oldPosition)
                    notifyItemChanged(position)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SinglePageTabViewHolder {
        val b = WidgetFilterRvItemBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.widget_filter_rv_item, parent, false)
        )

        return SinglePageTabViewHolder(b)
    }

    override fun getItemCount() = tabs.size

    fun setTabs(tabs: Array<Pair<String, View>>) {
        this.tabs = tabs
        // An empty array leaves the current content view untouched.
        if (tabs.isNotEmpty()) {
            updateContentCallback(tabs[0].second)
        }
        // selectedPosition is not reset here, so after new tabs the highlighted tab can differ
        // from the first tab whose content was just shown.
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun getItemId(position: Int): Long = position.toLong()

}

/*
 * Binds one tab label in the filter's tab list. The selected tab gets auxiliary_color_4 text on
 * white, and the others get black text on background_color_2.
 */
package com.priratec.common.filter

import android.graphics.Color
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.priratec.common.databinding.WidgetFilterRvItemBinding

class SinglePageTabViewHolder(private val binding: WidgetFilterRvItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Holds the isSelected value from the latest bind.
     */
    var selected: Boolean? = false
    fun bind(
        pair: Pair<String, View>,
        isSelected: Boolean,
        selectItemListener: (Int) -> Unit,
    ) {
        selected = isSelected
        binding.root.setOnClickListener {
            // This reports adapterPosition at tap time rather than the bound pair, so the listener
            // looks the tab up by position, and the value can be RecyclerView.NO_POSITION while
            // the list is changing.
            selectItemListener(adapterPosition)
        }
        binding.tabName.text = pair.first
        binding.root.resources.also {
            if (isSelected) {
                binding.tabName.setTextColor(
                    ResourcesCompat.getColor(
                        it,
                        com.priratec.common.R.color.auxiliary_color_4,
                        null
                    )
                )
                binding.rootLayout.setBackgroundColor(Color.WHITE)
            } else {
                binding.tabName.setTextColor(Color.BLACK)
                binding.rootLayout.setBackgroundColor(
                    ResourcesCompat.getColor(
                        it,
                        com.priratec.common.R.color.background_color_2,
                        null
                    )
                )
            }
        }
    }
}

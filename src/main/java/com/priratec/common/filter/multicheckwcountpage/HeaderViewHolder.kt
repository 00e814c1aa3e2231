/*
 * Holds the binding for a header row and writes the given text into its header view.
 */
package com.priratec.common.filter.multicheckwcountpage

import androidx.recyclerview.widget.RecyclerView
import com.priratec.common.databinding.FilterVhHeaderBinding

class HeaderViewHolder(val binding: FilterVhHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindHeader(text: String) {
        binding.header.text = text
    }
}

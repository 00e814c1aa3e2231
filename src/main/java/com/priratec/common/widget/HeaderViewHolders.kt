/*
 * A RecyclerView holder for a header row, shaped like HeaderTypeViewHolders, that sets the header
 * text.
 */
package com.priratec.common.widget

import androidx.recyclerview.widget.RecyclerView
import com.priratec.common.databinding.FilterVhHeaderBinding

class HeaderViewHolders(val binding: FilterVhHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindTitle(s: String) {
        val header = binding.header
        header.text = s
    }
}

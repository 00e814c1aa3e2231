/*
 * Bottom-sheet picker for FilterRows shown through SearchSourceAdapter. A tap passes the row at
 * that position to selectClick and then dismisses the sheet. onCreateView must store the binding
 * before onViewCreated calls setupList, which attaches the adapter and shows the empty layout when
 * needed.
 */
package com.priratec.common.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.priratec.common.R
import com.priratec.common.databinding.DialogCommonSelectBinding
import com.priratec.common.db.FilterRow
import com.priratec.common.filter.BaseBottomDialogFragment

class SearchSourceDialog(
    val listData: MutableList<FilterRow>?,
    val selectClick: (FilterRow?) -> Unit
) : BaseBottomDialogFragment() {

    private lateinit var binding: DialogCommonSelectBinding
    private lateinit var adapter: SearchSourceAdapter

    /**
     * The sheet is 0.4 of getDisplayHeight, so a 1800 px display gives 720.
     */
    override fun getSeventyPercentHeight(): Int {
        return (getDisplayHeight(requireContext()) * 0.4).toInt()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to container; the returned root is that binding's root.
        binding = DialogCommonSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
    }

    private fun setupList() {
        adapter = SearchSourceAdapter(R.layout.item_common_search, listData).apply {
            setOnItemClickListener { _, _, position ->
                val item = listData?.get(position)
                selectClick(item)
                dismiss()
            }
        }
        binding.rvBase.adapter = adapter
        // The empty layout is shown only for an empty non-null list; nothing hides it again
        // afterwards.
        if (listData?.isEmpty() == true) {
            binding.layoutEmpty.root.visibility = View.VISIBLE
        }
    }
}

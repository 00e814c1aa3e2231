/*
 * Bottom-sheet picker that lists company FilterRows through SearchCompanyAdapter and hands the
 * tapped row back to the caller. onCreateView inflates the shared select layout and keeps its
 * binding. onViewCreated then builds the adapter, wires the click and shows the empty view.
 * setupList reads the binding, so it can only run after onCreateView.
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

class SearchCompanyDialog(
    val listData: MutableList<FilterRow>?,
    val selectClick: (FilterRow?) -> Unit
) : BaseBottomDialogFragment() {

    private lateinit var binding: DialogCommonSelectBinding
    private lateinit var adapter: SearchCompanyAdapter

    /**
     * Sheet height is 0.4 of getDisplayHeight, so a 2000 px display gives 800.
     */
    override fun getSeventyPercentHeight(): Int {
        return (getDisplayHeight(requireContext()) * 0.4).toInt()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with container's layout params (attach false); the binding is kept for setupList.
        binding = DialogCommonSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
    }

    private fun setupList() {
        adapter = SearchCompanyAdapter(R.layout.item_common_search, listData).apply {
            setOnItemClickListener { _, _, position ->
                val item = listData?.get(position)
                selectClick(item)
                dismiss()
            }
        }
        binding.rvBase.adapter = adapter
        // The empty view appears only for a non-null, empty list; a null list leaves it as
        // inflated.
        if (listData?.isEmpty() == true) {
            binding.layoutEmpty.root.visibility = View.VISIBLE
        }
    }
}

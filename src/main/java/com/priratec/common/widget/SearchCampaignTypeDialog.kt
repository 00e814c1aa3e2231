/*
 * Bottom sheet that lists FilterRow search results. onViewCreated sets up the adapter, and tapping
 * a row passes that row to selectClick and closes the sheet.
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

class SearchCampaignTypeDialog(
    val listData: List<FilterRow>?,
    val selectClick: (FilterRow?) -> Unit
) : BaseBottomDialogFragment() {
    private lateinit var binding: DialogCommonSelectBinding

    private lateinit var adapter: SearchCampaignTypeAdapter


    private fun setupRecyclerView() {
        adapter = SearchCampaignTypeAdapter(R.layout.item_common_search, listData)
        adapter.setOnItemClickListener { adapter, view, position ->
            selectClick.invoke(listData?.get(position))
            dismiss()
        }
        binding.rvBase.adapter = adapter
        // The empty view is shown only for a non-null, empty list. A null list leaves it as the
        // layout sets it.
        listData?.run {
            if (isEmpty()) binding.layoutEmpty.root.visibility = View.VISIBLE
        }
    }

    override fun getSeventyPercentHeight(): Int {
        // Returns 40% of the display height, the same as the single-pick dialog.
        return (getDisplayHeight(requireContext()) * 0.4).toInt()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCommonSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }
}

/*
 * Bottom-sheet picker listing FilterRows through SearchListingTypeAdapter. The user taps a row,
 * the row goes to selectClick, and the sheet closes. The binding made in onCreateView is read by
 * setupList from onViewCreated. The empty-state layout is shown when the supplied list is empty.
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

class SearchListingTypeDialog(
    val listData: MutableList<FilterRow>?,
    val selectClick: (FilterRow?) -> Unit
) : BaseBottomDialogFragment() {

    /**
     * Reading this lateinit before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogCommonSelectBinding
    private lateinit var adapter: SearchListingTypeAdapter

    /**
     * Returns 0.4 of getDisplayHeight; for example, a 2400 px display gives 960.
     */
    override fun getSeventyPercentHeight(): Int {
        return (getDisplayHeight(requireContext()) * 0.4).toInt()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false; the fragment attaches the view. Binding must be set
        // before onViewCreated reads it.
        binding = DialogCommonSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
    }

    private fun setupList() {
        adapter = SearchListingTypeAdapter(
            R.layout.item_common_search,
            listData
        ).apply {
            setOnItemClickListener { _, _, position ->
                val selectedItem = listData?.get(position)
                selectClick(selectedItem)
                dismiss()
            }
        }
        binding.rvBase.adapter = adapter

        // The empty view appears only when the list exists and has no rows; a null list leaves the
        // layout's own visibility.
        if (listData?.isEmpty() == true) {
            binding.layoutEmpty.root.visibility = View.VISIBLE
        }
    }
}

/*
 * Shows the found records in a FieldListAdapter inside a bottom sheet, or the empty layout when
 * there are none. The adapter gets a copy of data in the same order, so a tapped position indexes
 * data directly; the record reaches listener before the sheet is dismissed.
 */
package com.priratec.common.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.priratec.common.databinding.DialogCommonSelectBinding
import com.priratec.common.filter.BaseBottomDialogFragment
import com.priratec.opportunities.bean.LookupFieldResp

/**
 * Bottom sheet listing the records a lookup search found for a new opportunity (clients, leads or
 * co-op agents, by searchType); a tap hands the record to listener and closes the sheet.
 */
class OpportunityBottomDialog(
    private val hostContext: Context,
    private val data: List<LookupFieldResp>,
    private val searchType: String?,
    private val listener: ItemSelectListener
) : BaseBottomDialogFragment() {

    interface ItemSelectListener {
        fun onItemSelected(itemData: LookupFieldResp?)
    }

    private lateinit var binding: DialogCommonSelectBinding

    /**
     * Reports 0.4 of getDisplayHeight, truncated: a 2000-pixel display gives 800.
     */
    override fun getSeventyPercentHeight(): Int {
        return (getDisplayHeight(requireContext()) * 0.4).toInt()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogCommonSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only rvBase is used here; the second list stays hidden.
        binding.rvSelected.visibility = View.GONE
        binding.layoutEmpty.root.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
        // searchType is passed through to the adapter unchanged.
        val adapter = FieldListAdapter(hostContext, searchType, data.toMutableList())
        adapter.setOnItemClickListener { _, _, position ->
            listener.onItemSelected(data[position])
            dismiss()
        }
        binding.rvBase.adapter = adapter
    }
}

package com.priratec.common.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.priratec.common.databinding.DialogCommonSelectBinding
import com.priratec.common.db.FilterRow
import com.priratec.common.filter.BaseBottomDialogFragment
import com.priratec.common.filter.multicheckwcountpage.LabelledCheckBoxAdapter

/**
 * Bottom sheet for picking up to limit tags from grouped rows (group headings and check boxes);
 * the rows in itemDefault start ticked, and on close the ticked rows are reported through
 * listener.
 */
class PickListTagMultipleDialog(
    private val allList: List<FilterRow>,
    private val itemDefault: List<FilterRow>,
    private val limit: Int,
    private val listener: (List<FilterRow>?) -> Unit
) : BaseBottomDialogFragment() {
    private lateinit var binding: DialogCommonSelectBinding
    private val adapter = LabelledCheckBoxAdapter(limit)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCommonSelectBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.rows = allList.toTypedArray()
        adapter.selectedRows = itemDefault.toHashSet()
        binding.rvBase.adapter = adapter
    }

    override fun onDestroyView() {
        listener(adapter.selectedRows.toList())
        super.onDestroyView()
    }
}

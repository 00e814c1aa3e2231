/*
 * Bottom-sheet dialog for picking several DefaultFilterRow items. initView runs from onViewCreated
 * once the binding exists and hands selectedRows to the adapter as its default list. Each toggle
 * reported through onItemChecked therefore changes what the adapter shows on later binds, and the
 * whole list goes to listener after every change.
 */
package com.priratec.common.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.priratec.common.R
import com.priratec.common.databinding.DialogCommonSelectBinding
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.filter.BaseBottomDialogFragment

class CommercialGenerateMultipleDialog(
    var data: MutableList<DefaultFilterRow>,
    var preselected: MutableList<DefaultFilterRow>?,
    var listener: (List<DefaultFilterRow>) -> Unit,

    ) : BaseBottomDialogFragment(), CommercialGenerateAdapter.ItemCheckListener {

    private lateinit var binding: DialogCommonSelectBinding
    private lateinit var adapter: CommercialGenerateAdapter
    var selectedRows: MutableList<DefaultFilterRow> = mutableListOf()

    private fun initView() {
        binding.rvSelected.visibility = View.GONE
        if (preselected != null) {
            selectedRows.clear()
            // When preselected is given, that same list object becomes selectedRows and is then
            // edited in place, so the caller's list changes as items are toggled.
            selectedRows = preselected!!

        }
        adapter = CommercialGenerateAdapter(this, R.layout.item_common_mutiple, data, selectedRows)
        binding.rvBase.adapter = adapter

    }


    /**
     * Returns 40 percent of the display height; a 2000 px display gives 800.
     */
    override fun getSeventyPercentHeight(): Int {
        return (getDisplayHeight(requireContext()) * 0.4).toInt()
    }

    override fun onItemChecked(isChecked: Boolean, item: DefaultFilterRow) {

        if (isChecked) {
            selectedRows.add(item)
        } else {
            selectedRows.remove(item)
        }
        // The same mutable list is passed each time, not a snapshot.
        listener.invoke(selectedRows)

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
        initView()
    }
}

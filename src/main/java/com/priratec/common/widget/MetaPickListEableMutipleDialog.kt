/*
 * Shows a bottom-sheet dialog listing data as multi-select rows whose isCheck flag decides if they
 * can be toggled, and keeps the picked rows in selected. Views are inflated in onCreateView and
 * setupViews runs from onViewCreated, so binding exists before the adapter is built. Each tap
 * updates selected and then passes the whole list to the listener lambda.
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
import com.priratec.common.widget.MetaPickListEableMultipleAdapter.MetaPickListEableItemListener

class MetaPickListEableMutipleDialog(
    var data: List<DefaultFilterRow>,
    var initialSelected: MutableList<DefaultFilterRow>?,
    var listener: (List<DefaultFilterRow>) -> Unit,
) : BaseBottomDialogFragment(), MetaPickListEableItemListener {

    var selected: MutableList<DefaultFilterRow> = mutableListOf()
    private lateinit var adapter: MetaPickListEableMultipleAdapter
    private lateinit var binding: DialogCommonSelectBinding

    private fun setupViews() {

        binding.rvSelected.visibility = View.GONE

        if (initialSelected != null) {
            selected.clear()
            // From here selected and initialSelected are the same list object, so taps also change
            // the caller's list, and the adapter's defaultSelection sees every change.
            selected = initialSelected!!
        }

        adapter = MetaPickListEableMultipleAdapter(this, R.layout.item_common_mutiple, data, selected)
        binding.rvBase.adapter = adapter
    }

    override fun getSeventyPercentHeight(): Int {
        // The result is 40% of getDisplayHeight, truncated; a 2000 px height gives 800.
        return (getDisplayHeight(requireContext()) * 0.40).toInt()
    }

    override fun onItemChecked(isChecked: Boolean, item: DefaultFilterRow) {
        if (isChecked) {
            selected.add(item)
        } else {
            selected.remove(item)
        }
        listener.invoke(selected)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogCommonSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

}

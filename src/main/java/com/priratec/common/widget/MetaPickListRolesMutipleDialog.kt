/*
 * Presents the role picker as a bottom-sheet dialog, storing chosen rows in selected and
 * forwarding that list to the listener after every toggle. setupViews runs once the binding is
 * inflated and shares selected with the adapter, whose rebinds apply the Estate Management and
 * Internal Agent rules to it.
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

class MetaPickListRolesMutipleDialog(
    var data: List<DefaultFilterRow>,
    var initialSelected: MutableList<DefaultFilterRow>?,
    var listener: (List<DefaultFilterRow>) -> Unit,
) : BaseBottomDialogFragment(), MetaPickListRolesMultipleAdapter.MetaPickListRolesItemListener {

    var selected: MutableList<DefaultFilterRow> = mutableListOf()
    private lateinit var adapter: MetaPickListRolesMultipleAdapter
    private lateinit var binding: DialogCommonSelectBinding

    private fun setupViews() {

        binding.rvSelected.visibility = View.GONE

        if (initialSelected != null) {
            selected.clear()
            // This assigns the caller's list itself, so its contents at open time decide which
            // rows start ticked and enabled.
            selected = initialSelected!!
        }

        adapter = MetaPickListRolesMultipleAdapter(this, R.layout.item_common_mutiple, data, selected)
        binding.rvBase.adapter = adapter
    }

    override fun getSeventyPercentHeight(): Int {
        // The height is 0.40 times the display height, truncated toward zero; for example, 1500 px
        // yields 600.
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

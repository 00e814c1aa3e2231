/*
 * Bottom dialog with a checkable list of MetaPickListData, sized to 40 percent of the display
 * height. setupRecycler runs after the view is created and seeds the adapter with the current
 * selection. Each check or uncheck from the adapter lands in onItemChecked, which updates
 * selectedItems and passes the whole list to the listener straight away, so there is no separate
 * confirm step.
 */
package com.priratec.common.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.priratec.common.R
import com.priratec.common.databinding.DialogCommonSelectBinding
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.filter.BaseBottomDialogFragment

class BottomSelectMetaPickMultipleDialog(
    var data: List<MetaPickListData>?,
    var initialSelected: MutableList<String>?,
    var listener: (data: List<String>) -> Unit
) : BaseBottomDialogFragment(), MetaPickListMultipleAdapter.ItemCheckListener {

    private lateinit var binding: DialogCommonSelectBinding
    private lateinit var adapter: MetaPickListMultipleAdapter
    var selectedItems: MutableList<String> = ArrayList()

    private fun setupRecycler() {
        binding.rvSelected.visibility = View.GONE

        if (initialSelected != null) {
            // A caller list replaces selectedItems by reference, so later checks edit the caller's
            // own list; the old list is emptied first unless it already is that list.
            if (selectedItems !== initialSelected) selectedItems.clear()
            selectedItems = initialSelected!!
        }

        adapter = MetaPickListMultipleAdapter(
            listener = this, layoutResId = R.layout.item_common_mutiple,
            data = data?.toMutableList(), defaultValues = selectedItems
        )
        binding.rvBase.adapter = adapter
    }

    override fun getSeventyPercentHeight(): Int {
        // 0.4 of the display height: a 2000 px display gives 800.
        return (0.4 * getDisplayHeight(requireContext())).toInt()
    }

    override fun onItemChecked(isChecked: Boolean, item: String) {
        if (isChecked) {
            // Duplicates are not filtered here: add appends even when the item is already present,
            // and remove drops only its first occurrence.
            selectedItems.add(item)
        } else {
            selectedItems.remove(item)
        }

        listener(selectedItems)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCommonSelectBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
    }

}

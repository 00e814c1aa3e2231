/*
 * Shows a bottom dialog for picking several items from data and reports the whole selection to
 * listener after every toggle. initView runs from onViewCreated, once the binding exists. It seeds
 * the selection and hands that same list to the adapter, which calls back onItemChecked on each
 * check change.
 */
package com.priratec.common.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.priratec.common.R
import com.priratec.common.databinding.DialogCommonSelectBinding
import com.priratec.common.filter.BaseBottomDialogFragment

class BottomSelectStringMultipleDialog(
    var data: MutableList<Any>?,
    var initialSelected: MutableList<Any>?,
    val type: String? = null,
    var listener: (MutableList<Any>)->Unit
) : BaseBottomDialogFragment(), StringListMultipleAdapter.ItemCheckListener {

    private lateinit var binding: DialogCommonSelectBinding
    private lateinit var adapter: StringListMultipleAdapter
    var selected: MutableList<Any> = mutableListOf()

    private fun initView() {
        binding.rvSelected.visibility = View.GONE
        initialSelected?.let {
            selected.clear()
            // The caller's list object itself becomes the selection, so later toggles also change
            // initialSelected. The preceding clear only empties the default list.
            selected = it
        }
        adapter = StringListMultipleAdapter(this, R.layout.item_common_mutiple, data, selected, type)
        binding.rvBase.adapter = adapter
    }

    override fun getSeventyPercentHeight(): Int {
        // Returns 40% of the display height; for example, a 2000 px display gives 800.
        return (getDisplayHeight(requireContext()) * .4).toInt()
    }

    override fun onItemChecked(isChecked: Boolean, item: Any) {
        // Doubles are stored as Int, so checking 3.0 adds 3 and unchecking it removes that 3.
        // Other items are added and removed as they are.
        if (item is Double) {
            if (isChecked) {
                selected.add(item.toInt())
            } else {
                selected.remove(item.toInt())
            }
        } else {
            if (isChecked) selected.add(item) else selected.remove(item)
        }
        // The same list instance is passed on every call, not a snapshot.
        listener(selected)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogCommonSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}

/*
 * Bottom sheet that lists FilterRow choices for a single pick and returns the chosen row through
 * the listener lambda. onViewCreated calls setupViews, which seeds selectedValue from
 * initialValue, builds the adapter with this dialog as its SelectListener, and loads data. A pick
 * then goes through onSelect, which reports the row and closes the sheet.
 */
package com.priratec.common.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.priratec.common.databinding.DialogCommonSelectBinding
import com.priratec.common.db.FilterRow
import com.priratec.common.filter.BaseBottomDialogFragment

class PickListTypeSingleDialog(
    var data: List<FilterRow>,
    var initialValue: String?,
    var listener: (FilterRow) -> Unit,
) : BaseBottomDialogFragment(), PickListTypeSingleAdapter.SelectListener {
    private lateinit var binding: DialogCommonSelectBinding
    private lateinit var adapter: PickListTypeSingleAdapter
    var selectedValue: String? = null

    private fun setupViews() {
        binding.rvSelected.visibility = View.GONE
        initialValue?.let {
            selectedValue = it
        }
        // The adapter receives the String as it is at this moment. Later picks change the
        // adapter's own field, not this one.
        adapter = PickListTypeSingleAdapter(this, selectedValue)
        binding.rvBase.adapter = adapter
        adapter.rows = data.toTypedArray()
        adapter.notifyDataSetChanged()
    }

    override fun getSeventyPercentHeight(): Int {
        // Returns 40% of the display height, for example 800 for a 2000-pixel display.
        return (getDisplayHeight(requireContext()) * 0.4).toInt()
    }

    override fun onSelect(row: FilterRow) {
        // The listener runs before dismiss, so the caller gets the row while the dialog is still
        // attached.
        listener.invoke(row)
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false here, so the fragment adds the returned layout to container
        // itself.
        binding = DialogCommonSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}

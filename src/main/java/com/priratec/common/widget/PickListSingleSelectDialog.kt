package com.priratec.common.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.priratec.common.base.ui.adapter.BottomListSelectPickAdapter
import com.priratec.common.databinding.DialogCommonSelectBinding
import com.priratec.common.db.entities.PickListData
import com.priratec.common.filter.BaseBottomDialogFragment

/**
 * Bottom sheet offering one pick-list value; the current value (matched by its shown text) is
 * ticked, and a tap reports the tapped entry through listener and closes the dialog.
 */
class PickListSingleSelectDialog(
    var data: Array<PickListData>,
    var initialSelection: String?,
    var listener: (value: PickListData?) -> Unit
) : BaseBottomDialogFragment() {
    private lateinit var binding: DialogCommonSelectBinding

    override fun getSeventyPercentHeight(): Int {
        return (getDisplayHeight(requireContext()) * .40).toInt()
    }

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
        val adapter = BottomListSelectPickAdapter(data.toList(), initialSelection)
        adapter.setOnItemClickListener { _, _, position ->
            listener(data[position])
            dismiss()
        }
        binding.rvBase.adapter = adapter
    }
}

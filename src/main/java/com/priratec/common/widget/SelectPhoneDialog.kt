/*
 * Bottom-sheet list of DefaultFilterRow phone choices with the current choice ticked. setupView
 * copies defaultValue into selectedId when it is non-null, then gives that id to
 * SelectPhoneAdapter. A tap sends the row at that position to listener and closes the sheet.
 * Unlike the search dialogs, this one has no empty-state handling.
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

class SelectPhoneDialog(
    var data: MutableList<DefaultFilterRow>,
    var defaultValue: String?,
    var listener: (DefaultFilterRow) -> Unit
) : BaseBottomDialogFragment() {

    private lateinit var binding: DialogCommonSelectBinding
    private lateinit var adapter: SelectPhoneAdapter
    /**
     * This is the id handed to the adapter as its ticked row. It is replaced only when
     * defaultValue is non-null.
     */
    var selectedId: String = ""

    override fun getSeventyPercentHeight(): Int {
        // Returns 0.4 of getDisplayHeight, for example 800 for a 2000 px display.
        return (getDisplayHeight(requireContext()) * 0.4).toInt()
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
        setupView()
    }

    private fun setupView() {
        // The shared layout's rvSelected list is hidden, so only rvBase shows.
        binding.rvSelected.visibility = View.GONE
        defaultValue?.let { selectedId = it }
        adapter = SelectPhoneAdapter(
            layoutResId = R.layout.item_common_select_phone,
            data = data,
            default = selectedId
        ).apply {
            setOnItemClickListener { _, _, position ->
                listener(this@SelectPhoneDialog.data[position])
                dismiss()
            }
        }
        binding.rvBase.adapter = adapter
    }
}

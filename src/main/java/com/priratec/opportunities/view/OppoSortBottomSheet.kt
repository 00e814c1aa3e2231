/*
 * Bottom sheet that lists sort options in a filter container, preselects defaultSelect if it is
 * set, and reports the user's choice through OppoSortListener. defaultSelect must be assigned
 * before the view is created, because it is only read in setupViews. Confirm reports the first
 * selected row, which may be null, and then closes the sheet. Reset clears the selection and
 * notifies the listener but leaves the sheet open.
 */
package com.priratec.opportunities.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.listing.filter.FilterPageGroup
import com.priratec.common.db.FilterRow
import com.priratec.common.filter.BaseBottomDialogFragment
import com.priratec.opportunities.databinding.BottomOppoSortBinding
import com.priratec.util.dp2px

class OppoSortBottomSheet(
    val data: Array<FilterRow>,
    private val oppoSortBottomSheetListener: OppoSortListener
) : BaseBottomDialogFragment() {

    private lateinit var binding: BottomOppoSortBinding

    var defaultSelect: FilterRow? = null
    /**
     * Holds the row reported by the last confirm. It stays null until then, or if nothing was
     * selected.
     */
    var selectedRow: FilterRow? = null

    /**
     * Returns 280dp converted to pixels while a context is attached; otherwise it returns a fixed
     * 540 pixels.
     */
    public override fun getSeventyPercentHeight(): Int {
        val ctx = context
        return if (ctx != null) {
            dp2px(ctx, 280f)
        } else 540
    }

    interface OppoSortListener {
        fun onSortSelected(filterRow: FilterRow?)
        fun onSortReset()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating with attachToParent false returns the root without adding it to the
        // container; the dialog attaches it.
        binding = BottomOppoSortBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.oppoSortContainer.hideTitle()
        binding.oppoSortContainer.addRows(data)
        defaultSelect?.also {
            binding.oppoSortContainer.setSelection(arrayOf(it))
        }

        binding.confirmButton.setOnClickListener {
            selectedRow = binding.oppoSortContainer.getSelection().firstOrNull()
            oppoSortBottomSheetListener.onSortSelected(selectedRow)
            dismiss()
        }

        binding.resetButton.setOnClickListener {
            binding.oppoSortContainer.reset()
            oppoSortBottomSheetListener.onSortReset()
        }
    }
}

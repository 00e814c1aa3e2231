/*
 * Shows an array of FilterRow items as a vertical list inside a dialog that fills the screen, with
 * an optional icon and title above it. onCreateView builds the list adapter and hands all row
 * binding to the FilterRowBinder passed in. onStart then resizes the window once it exists. The
 * binder receives the dialog itself with every row, so row handlers can close it. Tapping the
 * cancel area or the root layout also dismisses it.
 */
package com.priratec.common.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.databinding.BaseBottomRvDialogBinding
import com.priratec.common.db.FilterRow

class BaseRVBottomDialogFragment(
    private val rvItem: Int,
    private val iBaseRVBottomDialogFragment: FilterRowBinder,
    private val filterRow: Array<FilterRow> = emptyArray(),
    private val title: String? = null,
    private val titleIconRes: Int? = null
) : DialogFragment() {

    /**
     * Assigned in onCreateView; reading it before the view is created throws.
     */
    private lateinit var adapter: BaseRVBottomDialogAdapter

    /**
     * Holds no row layout logic of its own: every convert call forwards the row, its holder and
     * the owning dialog to the callback.
     */
    class BaseRVBottomDialogAdapter(
        layoutResId: Int,

        val callback: FilterRowBinder,
        private val baseRVBottomDialogFragment: DialogFragment
    ) : BaseAdapter<FilterRow>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: FilterRow) {
            callback.onBindRow(item, holder, baseRVBottomDialogFragment)
        }
    }


    interface FilterRowBinder {
        fun onBindRow(row: FilterRow, viewHolder: BaseViewHolder, dialog: DialogFragment)
    }

    // The adapter's data setter is internal to the adapter library.
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = BaseBottomRvDialogBinding.inflate(inflater, container, false)
        binding.cancelLayout.setOnClickListener {
            dismiss()
        }
        // rvItem is the row layout resource the adapter inflates for each FilterRow.
        adapter = BaseRVBottomDialogAdapter(rvItem, iBaseRVBottomDialogFragment, this)
        binding.rcData.layoutManager = LinearLayoutManager(requireContext())
        binding.rcData.adapter = adapter
        // The array is copied into a new mutable list, so adapter changes do not touch filterRow;
        // an empty array gives an empty list.
        adapter.setNewInstance(filterRow.toMutableList())
        adapter.notifyDataSetChanged()
        // 非必須顯示 Icon
        if (titleIconRes != null) {
            binding.baseBtmrvIcon.setImageResource(titleIconRes)
            binding.baseBtmrvIcon.visibility = View.VISIBLE
        } else {
            binding.baseBtmrvName.hide()
        }

        // 非必須顯示 Title
        if (title != null) {
            binding.baseBtmrvName.text = title
            binding.baseBtmrvName.visibility = View.VISIBLE
        } else {
            binding.baseBtmrvName.hide()
        }

        binding.rootLayout.setOnClickListener {
            dismiss()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // The dialog and its window exist only after the dialog has been created, so the sizing
        // happens here rather than in onCreateView.
        val window = dialog!!.window
        val layoutParams = window!!.attributes
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        val displayMetrics = context?.resources?.displayMetrics
        // Let the bottom dialog occupy the whole screen.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams
        // Set the background color of the bottom dialog to transparent.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Used by both optional header branches to collapse a view so it takes no space.
     */
    private fun View.hide() {
        visibility = View.GONE
    }

}

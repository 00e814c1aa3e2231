/*
 * Shows a list of FilterRow entries in a full-screen, bottom-anchored dialog with an optional
 * title. The nested adapter does no binding of its own: for each row it hands the row, its view
 * holder and this dialog to the OptionCallback, which fills the row and can dismiss the dialog.
 * Taps on the content or root layout dismiss it. onStart resizes the window after the view exists.
 */
package com.priratec.common.widget

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.databinding.BottomSingleoptionDialogBinding
import com.priratec.common.db.FilterRow

/**
 * rvItem is the row layout passed to the adapter. With the default empty filterRow the list shows
 * no rows, and a null title leaves the title and divider as the layout defines them.
 */
class SingleOptionBottomSheet(
    private val rvItem: Int,
    private val iBaseRVBottomDialogFragment: OptionCallback, private val filterRow: Array<FilterRow> = arrayOf(),
    private val title: String? = null
) : DialogFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws because it is lateinit.
     */
    private lateinit var adapter: BaseRVBottomDialogAdapter

    // the adapter's data setter is internal to the library
    @Suppress("INVISIBLE_SETTER")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = BottomSingleoptionDialogBinding.inflate(inflater,container,false)
        binding.contentLayout.setOnClickListener {
            dismiss()
        }
        // The dialog itself is passed down so the callback can dismiss it from a row.
        adapter = BaseRVBottomDialogAdapter(rvItem, iBaseRVBottomDialogFragment,this)
        binding.rcData.layoutManager = LinearLayoutManager(requireContext())
        binding.rcData.adapter = adapter
        // Copies the array into a new mutable list. notifyDataSetChanged then redraws, because
        // assigning data through the setter is followed by an explicit refresh here.
        adapter.data = filterRow.toMutableList()
        adapter.notifyDataSetChanged()
        binding.rootLayout.setOnClickListener {
            dismiss()
        }
        // Title text and divider are shown only when a title was given.
        title?.let {
            binding.bbrvdTitle.text = it
            binding.bbrvdTitle.visibility = View.VISIBLE
            binding.bbrvdLine.visibility = View.VISIBLE

        }
        return binding.root
    }

    /**
     * Called while each row is being bound, not when it is tapped, so implementers attach their
     * own click listeners to the holder's views.
     */
    interface OptionCallback {
        fun onOptionSelected(row: FilterRow, viewHolder: BaseViewHolder, dialogFragment: DialogFragment)
    }


    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        // Both assertions throw if the dialog or its window is absent when the fragment starts.
        val window = dialog!!.window!!
        val layoutParams = window.attributes
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        context?.resources?.displayMetrics
        // Matching the parent in both directions with a transparent background makes the window
        // span the screen, so the root layout's dismiss listener covers the area around the
        // content.
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    class BaseRVBottomDialogAdapter(
        layoutResId: Int,
        val callback: OptionCallback, private val baseRVBottomDialogFragment: DialogFragment
    ) : BaseAdapter<FilterRow>(layoutResId) {
        /**
         * Called once per bind, including when a recycled holder is rebound.
         */
        override fun convert(holder: BaseViewHolder, item: FilterRow) {
            callback.onOptionSelected(item, holder,baseRVBottomDialogFragment)
        }
    }
}

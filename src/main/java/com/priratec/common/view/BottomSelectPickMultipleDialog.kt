/*
 * Presents a multi-select pick list in a bottom dialog and keeps a running list of chosen values.
 * onViewCreated calls updateViews, which adopts preselected as the selection list, builds a
 * PickListMultipleAdapter with it and limit, and sets up the count label. The adapter reports each
 * toggle to onSelectionChanged. That method edits the list, refreshes the label and passes the
 * list to listener.
 */
package com.priratec.common.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.priratec.common.R
import com.priratec.common.databinding.DialogCommonSelectBinding
import com.priratec.common.db.entities.PickListData
import com.priratec.common.filter.BaseBottomDialogFragment
import com.priratec.common.utils.anime.AnimationUtil

class BottomSelectPickMultipleDialog(
    var data: List<PickListData>?,
    var preselected: MutableList<String>?,
    val limit: Int? = 0,
    var listener: (MutableList<String>) -> Unit
) : BaseBottomDialogFragment(), PickListMultipleAdapter.SelectionListener {
    private lateinit var binding: DialogCommonSelectBinding
    var selectedItems: MutableList<String> = mutableListOf()
    private lateinit var adapter: PickListMultipleAdapter

    /**
     * Returns 40% of the display height: 800 for a 2000 px display.
     */
    override fun getSeventyPercentHeight(): Int {
        return (getDisplayHeight(requireContext()) * 0.40).toInt()
    }

    private fun updateViews() {
        binding.rvSelected.visibility = View.VISIBLE
        preselected?.let {
            // When preselected is given, selectedItems becomes that same list object, so later
            // toggles change the caller's list directly.
            if (selectedItems !== it) selectedItems.clear()
            selectedItems = it
        }
        // A null limit hides the count label; the default of 0 still shows it.
        if (limit == null) {
            binding.rvSelected.visibility = View.GONE
        } else {
            binding.rvSelected.visibility = View.VISIBLE
            updateSelectedCount()
        }
        adapter = PickListMultipleAdapter(
            this,
            R.layout.item_common_mutiple,
            data?.toMutableList(),
            selectedItems,
            limit
        ) {
            // Callback handed to the adapter that shakes the count label with the shake animation.
            AnimationUtil.shake(binding.rvSelected, requireContext(), R.anim.shake)
        }
        binding.rvBase.adapter = adapter
    }

    @SuppressLint("SetTextI18n")
    private fun updateSelectedCount() {
        // With limit 3 and two selections this reads "2 item selected (maximum 3)".
        binding.rvSelected.text = "${selectedItems.size} item selected (maximum $limit)"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false; the fragment attaches the returned root itself.
        binding = DialogCommonSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateViews()
    }

    override fun onSelectionChanged(isChecked: Boolean, item: String) {
        if (isChecked) {
            selectedItems.add(item)
        } else {
            selectedItems.remove(item)
        }
        updateSelectedCount()
        // The listener gets the live selectedItems list, not a snapshot.
        listener(selectedItems)
    }
}

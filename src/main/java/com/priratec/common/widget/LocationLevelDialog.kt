/*
 * A bottom dialog that lists Location entries with checkboxes through MetaLocationLevelAdapter.
 * The dialog itself is the adapter's check listener. It keeps selectedItems up to date, refreshes
 * a "selected of maximum" label, and on every toggle passes the whole selection and the toggled
 * item's value to listener. The same list object is shared with the adapter, which reads it to
 * enforce maxSelection.
 */
package com.priratec.common.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.priratec.common.R
import com.priratec.common.databinding.DialogCommonSelectBinding
import com.priratec.common.db.entities.Location
import com.priratec.common.filter.BaseBottomDialogFragment

class LocationLevelDialog(
    val listData: MutableList<Location>,
    var initialSelection: MutableList<Location>?,
    val maxSelection: Int,
    var listener: (List<Location>, String?) -> Unit
) : BaseBottomDialogFragment(), MetaLocationLevelAdapter.OnItemCheckedListener {

    /**
     * Used by the fragment manager when it makes the dialog again (a turned phone, a restored
     * app), without the places and listener it was given; onCreate then closes it.
     */
    constructor() : this(mutableListOf(), null, 0, { _, _ -> })

    private lateinit var binding: DialogCommonSelectBinding
    /**
     * Despite the name, this is 40% of the display height.
     */
    override fun getSeventyPercentHeight(): Int =
        (getDisplayHeight(requireContext()) * 0.4).toInt()

    var selectedItems: MutableList<Location> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again from saved state, the dialog holds no places and no listener, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogCommonSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupViews() {
        with(binding) {
            // A maxSelection of 0 hides the counter label.
            rvSelected.visibility = if (maxSelection != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            rvSelected.text = formatSelectedText(0)
            rvBase.layoutManager = LinearLayoutManager(context)
            // selectedItems is replaced by the caller's own list, so later checks change that list
            // directly.
            initialSelection?.let {
                rvSelected.text = formatSelectedText(it.size)
                selectedItems.clear()
                selectedItems = it
            }

            // The adapter receives selectedItems as its default list, and this must come after the
            // reassignment above so both sides hold one list. The adapter's limit check then sees
            // each add and remove as it happens.
            val adapter = MetaLocationLevelAdapter(
                this@LocationLevelDialog,
                R.layout.item_select_roles,
                listData,
                selectedItems,
                maxSelection,
            )
            rvBase.adapter = adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * The listener gets the live list, not a copy, and item.value comes from the toggled item
     * whether it was checked or unchecked.
     */
    override fun onItemChecked(isChecked: Boolean, item: Location) {
        if (isChecked) {
            selectedItems.add(item)
        } else {
            selectedItems.remove(item)
        }
        binding.rvSelected.text = formatSelectedText(selectedItems.size)
        listener.invoke(selectedItems, item.value)
    }

    /**
     * The count is passed as text first and maxSelection as an Int second, so the resource's
     * placeholders must accept them in that order; for example, 2 and 5 fill in "2" and 5.
     */
    private fun formatSelectedText(selected: Int): String {
        return String.format(
            getString(R.string.temp_filter_item_selected),
            selected.toString(),
            maxSelection
        )
    }
}

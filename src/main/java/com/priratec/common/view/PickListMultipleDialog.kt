/*
 * A dialog fragment at the bottom of the screen that lists PickListData for multiple choice, with
 * a counter of picked items against maxCount. onCreateView takes over the preselected list as
 * selected before it builds the adapter. Each check or uncheck from the adapter then updates
 * selected, refreshes the counter and hands selected to the listener. A dialog recreated from
 * saved state has none of these values, so it closes in onCreate.
 */
package com.priratec.common.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priratec.common.R
import com.priratec.common.db.entities.PickListData

class PickListMultipleDialog(data : MutableList<PickListData>, preselected: MutableList<PickListData>?, max:Int, listener:(MutableList<PickListData>)->Unit) : DialogFragment(), com.priratec.common.base.ui.adapter.PickListMultipleAdapter.OnItemCheckListener {

    /**
     * Used by the fragment manager when it makes the dialog again (a turned phone, a restored
     * app), without the values and listener it was given; onCreate then closes it.
     */
    constructor() : this(mutableListOf(), null, 0, {})

    var data = data

    var selected = mutableListOf<PickListData>()

    var listener = listener

    var preselected = preselected

    val initialMax = max

    var maxCount = max

    var selectedText: AppCompatTextView? = null

    private fun formatSelectedText(selected: Int): CharSequence {
        // The count goes in as text and maxCount as a number, in that order, so the string
        // resource's placeholders must accept those types.
        return String.format(getString(R.string.temp_filter_item_selected), selected.toString(), maxCount)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again from saved state, the dialog holds no values and no listener, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_select_roles, container, false)

        val baseRv = view.findViewById<RecyclerView>(R.id.rv_base)

        selectedText = view.findViewById(R.id.rv_selected)

        // The counter is hidden when maxCount is 0, which is the value the empty constructor sets.
        selectedText?.isVisible = maxCount != 0

        selectedText?.text = formatSelectedText(0)


        baseRv.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)

        preselected?.let {
            selectedText?.text = formatSelectedText(it.size)
            selected.clear()
            // selected is now the caller's own list, so later adds and removes change that list
            // too; clear() ran only on the earlier list.
            selected = it

        }

        val adapter = com.priratec.common.base.ui.adapter.PickListMultipleAdapter(this, R.layout.item_select_roles, data, selected, maxCount)
        baseRv.adapter = adapter

        return view
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog!!.window!!
        val params = window.attributes
        params.gravity = Gravity.BOTTOM
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        // The height is half the screen height: a screen 2400 px tall gives 1200 px.
        params.height = (context?.resources?.displayMetrics?.heightPixels!! * 0.5).toInt()
        window.attributes = params
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onItemChecked(
        isChecked: Boolean,
        item: PickListData
    ) {
        if (isChecked) {
            selected.add(item)
        } else {
            // Removes the first element equal to item; if none matches, the list stays the same.
            selected.remove(item)
        }
        selectedText?.text = formatSelectedText(selected.size)
        // The listener gets the live list, not a copy, after every change.
        listener.invoke(selected)
    }


}

/*
 * Shows a pick list in a dialog pinned to the screen bottom. onCreateView fills a RecyclerView
 * with a BottomListSelectPickAdapter built from data and selected. A tapped row reports its
 * position to listener and closes the dialog. onStart then sets the window to full width and 30%
 * of the screen height.
 */
package com.priratec.common.view

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BottomListSelectPickAdapter
import com.priratec.common.db.entities.PickListData

class BottomSelectPickDialog(var data: List<PickListData>?,
                             var selected: String?,
                             var listener: (Int) -> Unit) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.bottom_dialog_sign_select, container, false)
        view.findViewById<RecyclerView>(R.id.rv_base).apply {
            layoutManager = LinearLayoutManager(this@BottomSelectPickDialog.context)
            val adapter = BottomListSelectPickAdapter(data, selected)
            // The callback receives only the row position, so the caller must index into its own
            // list. dismiss runs after the listener returns.
            adapter.setOnItemClickListener { _, _, position ->
                listener.invoke(position)
                dismiss()
            }
            setAdapter(adapter)
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.window!!.apply {
            val params = attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Height is 30% of the screen height in pixels, truncated by toInt: a 2000 px display
            // gives 600.
            params.height = (this@BottomSelectPickDialog.context?.resources?.displayMetrics!!.heightPixels * 0.30).toInt()
            attributes = params
            setBackgroundDrawable(ColorDrawable(0))
        }
    }
}

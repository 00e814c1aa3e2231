/*
 * Offers a single choice from MetaPickListData entries in a bottom dialog, reporting the tapped
 * position to listener and then dismissing. onCreateView builds a BottomListingStatusAdapter from
 * data and selected. When enAbleList is supplied, it is handed to the adapter's disabledStatuses.
 * onStart sizes the window to full width and half the screen height at the bottom.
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
import com.priratec.common.base.ui.adapter.BottomListingStatusAdapter
import com.priratec.common.db.entities.MetaPickListData

class BottomSingleSelectDialog(var data: List<MetaPickListData>?,
                               var selected: String?,
                               var listener: (Int) -> Unit,
                               var enAbleList: Array<String>? = null) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.bottom_dialog_sign_select, container, false)
        view.findViewById<RecyclerView>(R.id.rv_base).apply {
            layoutManager = LinearLayoutManager(this@BottomSingleSelectDialog.context)
            val adapter = BottomListingStatusAdapter(data, selected)
            adapter.setOnItemClickListener { _, _, position ->
                listener.invoke(position)
                dismiss()
            }
            // With the default null enAbleList, the adapter's disabledStatuses is left untouched.
            enAbleList?.let { adapter.disabledStatuses = it }
            setAdapter(adapter)
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        // Sets bottom gravity and full width, then replaces the default window background with a
        // fully transparent ColorDrawable.
        dialog?.window!!.apply {
            val params = attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Height is half the screen height, truncated: a 2001 px display gives 1000.
            params.height = (this@BottomSingleSelectDialog.context?.resources?.displayMetrics!!.heightPixels * 0.50).toInt()
            attributes = params
            setBackgroundDrawable(ColorDrawable(0))
        }
    }
}

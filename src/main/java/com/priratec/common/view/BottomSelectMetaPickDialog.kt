/*
 * Bottom dialog that lists MetaPickListData entries and passes selectedValue to the adapter along
 * with the list. A tap reports the tapped position to the listener and then closes the dialog.
 * onStart pins the window to the bottom edge at full width and half the screen height.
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
import androidx.recyclerview.widget.RecyclerView
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BottomListSelectMetaPickAdapter
import com.priratec.common.db.entities.MetaPickListData

class BottomSelectMetaPickDialog(
    var metaPickList: List<MetaPickListData>?, var selectedValue: String?,
    var listener: (pos: Int) -> Unit
) : DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottom_dialog_sign_select, container, false)
        val metaPickListView = view.findViewById<RecyclerView>(R.id.rv_base)
        metaPickListView.layoutManager = LinearLayoutManager(context)
        val adapter = BottomListSelectMetaPickAdapter(metaPickList, selectedValue)
        // Only the position is reported, so the caller has to index into its own metaPickList to
        // find the entry.
        adapter.setOnItemClickListener { _, _, position ->
            listener(position)
            dismiss()
        }

        metaPickListView.adapter = adapter
        return view
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog!!.window
        val layoutParams = window!!.attributes
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        val displayMetrics = context?.resources?.displayMetrics
        // Half the display height in pixels, truncated: 2001 px gives 1000. The !! relies on the
        // fragment being attached while onStart runs.
        layoutParams.height = (displayMetrics!!.heightPixels * 0.5).toInt()
        window.attributes = layoutParams
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}

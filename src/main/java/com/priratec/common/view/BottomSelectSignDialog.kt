/*
 * Shows a list of plain strings in a bottom dialog and reports the tapped row's position to
 * listener before dismissing. onCreateView builds a BottomListSelectSignAdapter from a mutable
 * copy of data plus the selected value. It reveals the include view when data is empty. onStart
 * pins the window to the bottom at full width and 40% of the screen height.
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BottomListSelectSignAdapter

class BottomSelectSignDialog(var data: Array<String>,
                             var selected: String?,
                             var listener: (Int) -> Unit) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.bottom_dialog_sign_select, container, false)
        view.findViewById<RecyclerView>(R.id.rv_base).apply {
            layoutManager = LinearLayoutManager(this@BottomSelectSignDialog.context)
            val adapter = BottomListSelectSignAdapter(data.toMutableList(), selected)
            // Uses the library's OnItemClickListener interface explicitly. The callback gets only
            // the position, and dismiss runs after it.
            adapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    listener.invoke(position)
                    dismiss()
                }
            })
            setAdapter(adapter)
        }
        // An empty array gives the list no rows, so the view with id include is made visible
        // instead. Otherwise its visibility stays as inflated.
        if (data.isEmpty()) view.findViewById<View>(R.id.include).visibility = View.VISIBLE
        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.window!!.apply {
            val params = attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Height is 40% of the screen height, truncated: a 2000 px display gives 800.
            params.height = (this@BottomSelectSignDialog.context?.resources?.displayMetrics!!.heightPixels * 0.40).toInt()
            attributes = params
            setBackgroundDrawable(ColorDrawable(0))
        }
    }
}

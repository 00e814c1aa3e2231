/*
 * A dialog fragment pinned to the bottom of the screen that shows a fixed title, the content text
 * it was given, and a cancel row that dismisses it. The content is saved in the state bundle and
 * read back in onCreate, which runs before the views are filled, so a recreated dialog shows the
 * same text. onStart sizes the window each time the dialog becomes visible.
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
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.priratec.common.R

class OppoDifferentDialog(var content: String = "") : DialogFragment() {

    private companion object {
        const val KEY_CONTENT = "content"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager uses the default constructor, so content starts
        // empty. If no value was saved, content keeps what it already holds.
        savedInstanceState?.getString(KEY_CONTENT)?.let { content = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_CONTENT, content)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.oppo_different_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog!!.window!!
        val params = window.attributes
        params.gravity = Gravity.BOTTOM
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        // The height is 60% of the screen height, cut to an int: a screen 2400 px tall gives 1440
        // px.
        params.height = (context?.resources?.displayMetrics?.heightPixels!! * 0.6).toInt()
        window.attributes = params
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvTitle = view.findViewById<AppCompatTextView>(R.id.title_tv)
        tvTitle.text = "Advanced Match Different"
        val tvDc = view.findViewById<AppCompatTextView>(R.id.differ_tv)
        tvDc.text = content
        view.findViewById<LinearLayout>(R.id.ll_cancel).setOnClickListener {
            dismiss()
        }
    }

}

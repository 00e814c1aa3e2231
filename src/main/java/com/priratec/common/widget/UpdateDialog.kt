/*
 * Shows a centered update prompt with a title, body text, current and new version labels, and
 * confirm and cancel buttons. Texts must be stored through setTexts or the fields before the view
 * is created, because onCreateView reads them only once. A null field leaves that view's layout
 * text in place. Cancel dismisses and then notifies the listener. Confirm only notifies, so the
 * listener decides whether to dismiss.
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
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.priratec.common.R

class UpdateDialog(
    private val tipsListener: TipsListener,
    private val showCancel: Boolean = true
) : DialogFragment() {
    var titleText: String? = null
    var contentText: String? = null
    var currentVersion: String? = null
    var newVersion: String? = null

    interface TipsListener {
        fun onConfirm()

        fun onCancel()
    }

    /**
     * Java callers see this method as setTitle1. Because later parameters have no defaults, Kotlin
     * callers must use named arguments to leave titleText out.
     */
    @JvmName("setTitle1")
    fun setTexts(
        titleText: String? = null,
        contentText: String?,
        currentVersionText: String?,
        newVersionText: String?
    ) {
        this.titleText = titleText
        this.contentText = contentText
        currentVersion = currentVersionText
        newVersion = newVersionText
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root =
            inflater.inflate(R.layout.layout_tips_dialog, container, false)
        titleText?.let {
            root.findViewById<TextView>(R.id.tips_title).text = it
        }
        contentText?.let {
            root.findViewById<TextView>(R.id.tips_content_text).text = it
        }
        // Version strings are prefixed with fixed English labels, so "2.1" shows "Current version:
        // 2.1".
        currentVersion?.let { version ->
            root.findViewById<TextView>(R.id.current_version).text =
                "Current version: $version"
        }
        newVersion?.let { version ->
            root.findViewById<TextView>(R.id.new_version).text = "New version: $version"
        }
        // When showCancel is false, the cancel button is hidden and no listener is attached.
        if (showCancel) {
            root.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { v: View? ->
                dismiss()
                tipsListener.onCancel()
            }
        } else {
            root.findViewById<TextView>(R.id.tv_cancel).visibility = View.GONE
        }
        // Does not dismiss, unlike cancel.
        root.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            tipsListener.onConfirm()
        }
        return root
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        val window = dialog!!.window
        val layoutParams = window!!.attributes
        layoutParams.gravity = Gravity.CENTER
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Width is 90% of the screen width, truncated: 1080 px gives 972. The assertion throws if
        // the fragment has no context.
        layoutParams.width = (context?.resources?.displayMetrics!!.widthPixels * 0.9).toInt()
        window.attributes = layoutParams
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}

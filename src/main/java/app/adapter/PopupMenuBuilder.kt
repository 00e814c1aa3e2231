/*
 * Builds a dialog anchored at the bottom, with one tappable row per string and a cancel row.
 * builder() creates the Dialog that setCancelable and setCanceledOnTouchOutside act on. The set
 * calls only store configuration, and create() builds the rows from whatever items and listener
 * are held at that moment. show() runs create() once if it has not run yet, then shows the dialog.
 */
package app.adapter

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.priratec.common.R

/**
 * A bottom action sheet: one row per item and a cancel row. Tapping a row closes the sheet and
 * reports the row's position to the listener.
 *
 * Use: `PopupMenuBuilder(context).builder()?.setCancelable(true)?.setCanceledOnTouchOutside(true)
 * ?.setItems(items, listener)?.create()`, then `show()`.
 */
class PopupMenuBuilder(private val context: Context) {

    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Implementers write onMenuItemClick, and onItemClick forwards to it, so an instance can be
     * passed to setItems.
     */
    interface OnMenuItemClickListener : OnItemClickListener {
        fun onMenuItemClick(position: Int)
        override fun onItemClick(position: Int) = onMenuItemClick(position)
    }

    private var dialog: Dialog? = null
    private val items = mutableListOf<String>()
    private var listener: OnItemClickListener? = null
    private var created = false

    /**
     * Call this first: the two dialog setters act on this Dialog and do nothing while it is null.
     * Calling it again replaces the Dialog, so settings applied earlier are lost.
     */
    fun builder(): PopupMenuBuilder? {
        dialog = Dialog(context)
        return this
    }

    fun setCancelable(cancelable: Boolean): PopupMenuBuilder? {
        dialog?.setCancelable(cancelable)
        return this
    }

    fun setCanceledOnTouchOutside(cancel: Boolean): PopupMenuBuilder? {
        dialog?.setCanceledOnTouchOutside(cancel)
        return this
    }

    /**
     * The rows copy the list's contents, so later changes to the caller's list do not change them.
     * A second call replaces the rows rather than appending to them.
     */
    fun setItems(list: List<String>, listener: OnItemClickListener): PopupMenuBuilder? {
        items.clear()
        items.addAll(list)
        this.listener = listener
        return this
    }

    /**
     * Aliases: outside-touch maps to cancel-on-touch-outside and focusable maps to cancelable,
     * with the same rule about a missing dialog.
     */
    fun setOutsideTouchable(outside: Boolean): PopupMenuBuilder? = setCanceledOnTouchOutside(outside)

    fun setFocusable(focusable: Boolean): PopupMenuBuilder? = setCancelable(focusable)

    fun build(): PopupMenuBuilder? = create()

    /** Lays out the rows; call after setItems. */
    fun create(): PopupMenuBuilder? {
        // Without a prior builder() call, this creates a fresh Dialog that keeps its default
        // cancel settings.
        val dialog = dialog ?: Dialog(context).also { dialog = it }
        // Each create() call builds a new layout, and setContentView replaces the old one, so
        // repeated calls never duplicate rows.
        created = true
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        // The position is the index in items. With ["Edit", "Delete"], tapping Delete dismisses
        // the dialog and then calls onItemClick(1).
        items.forEachIndexed { position, item ->
            content.addView(row(item) {
                dialog.dismiss()
                listener?.onItemClick(position)
            })
        }
        content.addView(row(context.getString(R.string.lb_cancel)) { dialog.dismiss() })
        dialog.setContentView(content)
        // The window background is transparent so only the white layout shows. The layout spans
        // the full width, sits at the bottom and is as tall as its rows.
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return this
    }

    /** Shows the sheet; callers that show it straight after setItems get its rows laid out here. */
    fun show() {
        if (!created) create()
        dialog?.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    private fun row(text: String, onClick: () -> Unit): TextView {
        // Converts 16 dp to pixels: at density 2.0 this is 32 px of padding on each side.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        return TextView(context).apply {
            this.text = text
            gravity = Gravity.CENTER
            textSize = 16f
            setTextColor(Color.BLACK)
            setPadding(padding, padding, padding, padding)
            setOnClickListener { onClick() }
        }
    }
}

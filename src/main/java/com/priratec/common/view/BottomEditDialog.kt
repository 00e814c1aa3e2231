/*
 * Bottom dialog with one text field that, when confirm is tapped, returns its text to
 * OnConfirmListener, tagged with the caller's type string. onViewCreated hands the inflated layout
 * to setupViews. setupViews fills the field, wires the confirm, close and outside-tap views, and
 * installs a layout listener that scrolls the container above the soft keyboard through
 * animateScroll. Decimal input also gets a DecimalTextWatcher that limits what can be typed.
 */
package com.priratec.common.view

import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.priratec.common.R
import com.priratec.common.filter.BaseBottomDialogFragment
import com.priratec.util.StringUtil
import com.rengwuxian.materialedittext.MaterialEditText

class BottomEditDialog(
    private var type: String,
    private var content: String,
    private var listener: OnConfirmListener,
    private var inputType: Int = InputType.TYPE_CLASS_TEXT,
    private var title: String? = null
) : BaseBottomDialogFragment() {

    private fun setupViews(view: View) {
        val contentEditText = view.findViewById<MaterialEditText>(R.id.et_confirm_content)
        contentEditText.inputType = inputType
        // Content equal to the literal prompt text counts as no value and leaves the field empty.
        if ("please enter..." != content) {
            contentEditText.setText(content)
        }

        // The watcher is added only when inputType is exactly number plus the decimal flag; any
        // other combination, such as one that also has the signed flag, skips it.
        if (inputType == InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL) {
            contentEditText.addTextChangedListener(DecimalTextWatcher(contentEditText))
        }

        view.findViewById<AppCompatTextView>(R.id.tv_confirm).setOnClickListener {
            // The field is read again at click time, so the listener gets whatever was typed,
            // possibly an empty string.
            val editText = view.findViewById<MaterialEditText>(R.id.et_confirm_content)
            val textString = editText.text.toString()
            listener.onConfirm(type, textString)
            dismiss()
        }

        view.findViewById<ConstraintLayout>(R.id.cl_transparent).setOnClickListener {
            dismiss()
        }

        view.findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        if (!StringUtil.isEmpty(title)) {
            view.findViewById<AppCompatTextView>(R.id.tv_title).text = title
        }


        // Runs on every layout pass of the view tree. keyboardHeight is the root height minus the
        // bottom of the visible frame. Above 120 px, diff becomes how far the container's bottom
        // sits below that frame. Example: root 2000, visible bottom 1200, container at y 1000 with
        // height 500 gives a keyboard of 800 and diff 1500 - 1200 = 300, so the container scrolls
        // to 300.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val container = view.findViewById<ConstraintLayout>(R.id.container)
            val mainRect = Rect()
            container.getWindowVisibleDisplayFrame(mainRect)
            val mainBottom = mainRect.bottom

            // Get location of container
            val location = IntArray(2)
            container.getLocationOnScreen(location)
            val containerY = location[1]
            val containerHeight = container.height

            val screenHeight = view.rootView.height
            val keyboardHeight = screenHeight - mainBottom
            val diff = if (keyboardHeight > 120) containerY + containerHeight - (screenHeight - keyboardHeight) else keyboardHeight

            if (diff > 120) {
                // Keyboard is opened
                if (container.scrollY != diff) {
                    animateScroll(0, diff)
                }
            } else {
                // Keyboard is closed
                if (container.scrollY != 0) {
                    // The closing animation starts from the current diff, not from
                    // container.scrollY.
                    animateScroll(diff, 0)
                }
            }
        }
    }

    private fun animateScroll(from: Int, to: Int) {
        ValueAnimator.ofInt(from, to).apply {
            duration = 250
            // Each frame looks the container up again through the fragment's view; once that view
            // is gone, the chained calls do nothing.
            addUpdateListener { animation ->
                view?.findViewById<ConstraintLayout>(R.id.container)?.scrollTo(0, animation.animatedValue as Int)
            }
        }.start()
    }

    /**
     * The factor is 1.0, so this returns the full display height as an int.
     */
    override fun getSeventyPercentHeight(): Int {
        return (1.0 * getDisplayHeight(requireContext())).toInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_bottom_edit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
    }

    interface OnConfirmListener {
        fun onConfirm(type: String, editTextString: String)
    }
}

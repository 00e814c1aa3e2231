/*
 * Shows a bottom sheet dialog that closes when the user taps outside it. Each time the dialog
 * starts, its sheet is sized to seventy percent of the display height. onStart relies on the
 * fragment's dialog already being created, which the fragment lifecycle guarantees before onStart.
 * It finds the sheet view by the Material library's design_bottom_sheet id.
 */
package com.priratec.common.filter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.priratec.common.R

open class BaseBottomDialogFragment : BottomSheetDialogFragment() {

    open fun getSixtyPercentHeight(context: Context): Int {
        val displayHeight = context.resources.displayMetrics.heightPixels
        // Uses the resource display metrics; for a 2000 px tall display this returns 1200.
        return (displayHeight.toDouble() * 0.6).toInt()
    }

    open fun getSeventyPercentHeight(): Int {
            val displayHeight = getDisplayHeight(requireContext())
            // For a 2400 px display the result is (2400 * 0.7).toInt() = 1680, because the
            // fraction is truncated, not rounded.
            return (displayHeight.toDouble() * 0.7).toInt()
        }

    fun getDisplayHeight(context: Context): Int {
        // Reads the height from the window manager's default display, not from resource metrics as
        // getSixtyPercentHeight does.
        return (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay
            .height
    }


    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window!!.setGravity(Gravity.BOTTOM)

        val bottomSheet =  (dialog as BottomSheetDialog)?.window!!
            .findViewById<View>(R.id.design_bottom_sheet)
        val params = bottomSheet.layoutParams
        // The layout height and the peek height get the same value, so the sheet opens at its full
        // seventy-percent size instead of a smaller peek.
        params.height = getSeventyPercentHeight()
        bottomSheet.layoutParams = params
        bottomSheet.setBackgroundResource(R.color.scrim_color);
        val behavior: BottomSheetBehavior<View> =  BottomSheetBehavior.from(bottomSheet!!)
        behavior.peekHeight = getSeventyPercentHeight()
    }

}

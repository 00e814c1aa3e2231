package com.priratec.common.utils.anime

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils

/**
 * Small view animations of the filter panels.
 */
object AnimationUtil {
    private const val DURATION = 250L

    /** Slides the panel open from its top edge ([show]), or hides it. */
    fun toggleRevealAnimation(view: View, show: Boolean) {
        view.animate().cancel()
        if (show) {
            view.visibility = View.VISIBLE
            view.pivotY = 0f
            view.scaleY = 0f
            view.alpha = 0f
            view.animate().scaleY(1f).alpha(1f).setDuration(DURATION).withEndAction(null).start()
        } else {
            // Gone at once: a panel's hide() reports isShowing() right after this call.
            view.visibility = View.GONE
        }
    }

    /** Turns an arrow icon to point up when [expanded], down otherwise. */
    fun rotateIcon(view: View, expanded: Boolean) {
        view.animate().rotation(if (expanded) 180f else 0f).setDuration(DURATION).start()
    }

    /** Plays the shake animation [animRes] on the view, to draw the eye to it. */
    fun shake(view: View, context: Context, animRes: Int) {
        view.startAnimation(AnimationUtils.loadAnimation(context, animRes))
    }
}

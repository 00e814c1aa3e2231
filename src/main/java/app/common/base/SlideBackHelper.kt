/*
 * Adds a back-gesture indicator view to an activity's decor view and drives it from raw touch
 * events that the activity passes to onTouchEvent. A press in a narrow left strip below the status
 * bar shows the indicator, and horizontal movement sets its progress from 0 to 1. On release, back
 * handling runs when the view's mProgress is at least 0.5, then the view animates.
 * setSlideEnabled(false) makes every event return false untouched.
 */
package app.common.base

import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.priratec.common.view.SlideBackView
import com.priratec.util.getStatusBarHeight
import kotlin.math.abs

class SlideBackHelper(private val mActivity: AppCompatActivity) {

    private val slideBackView: SlideBackView = SlideBackView(mActivity)
    private var edgeStarted = false
    private var dragging = false
    private var startX = 0f
    private var startY = 0f
    private var slideEnabled = true
    private val screenWidth: Int

    init {
        // The decor view is cast to FrameLayout, so construction throws if the window's decor view
        // is any other type.
        val rootView = mActivity.window.decorView as FrameLayout
        rootView.addView(
            slideBackView,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
        // The width is read once here, so the edge strip does not follow a later rotation or
        // resize.
        this.screenWidth = mActivity.resources.displayMetrics.widthPixels
    }

    private fun onSlideReleased() {
        with(slideBackView) {
            if (mProgress >= 0.5f) {
                mActivity.onBackPressed()
                if(mActivity.isFinishing) {
                    visibility = View.GONE
                }
            }
            startAnimation()
        }
    }

    private fun updateProgress(progress: Float) {
        slideBackView.setProgress(progress)
    }

    private fun showSlideView(isLeftToRight: Boolean, y:Float) {

        with(slideBackView) {
            visibility = View.VISIBLE
            rotation = (if (isLeftToRight) 0 else 180).toFloat()
            translationY = y - height / 2
            layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                gravity = if (isLeftToRight) Gravity.START else Gravity.END
            }
        }
    }

    fun onTouchEvent(ev: MotionEvent): Boolean {
        if(!slideEnabled) return false
        // With a 1080-pixel screen and parallaxRatio 0.007, the strip is under 7.56 pixels wide;
        // presses within status bar height plus 50 pixels of the top are ignored.
        val heightLimit = getStatusBarHeight(mActivity) + 50
        return when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.rawX
                startY = ev.rawY

                // 左侧边缘触发区域
                if (ev.rawX < (screenWidth * SlideBackConfig.parallaxRatio) && ev.rawY > heightLimit) {
                    showSlideView(true, ev.rawY)
                    edgeStarted = true
                }
                edgeStarted || dragging
            }

            MotionEvent.ACTION_MOVE -> {
                if (!edgeStarted && !dragging) return false

                val dx = abs(ev.rawX - startX)
                val progress = dx * SlideBackConfig.swipeRatio

                // Example: dx 400 gives 400 × 0.5 = 200, so progress is 200 / 300 ≈ 0.67; any dx
                // of 600 or more gives 1.
                updateProgress(if (progress >= SlideBackConfig.swipeDistance) 1f else progress / SlideBackConfig.swipeDistance)
                true
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                if (edgeStarted || dragging) {
                    onSlideReleased()
                    edgeStarted = false
                    dragging = false
                }
                false
            }

            else -> false
        }
    }

    fun isSlideEnabled(): Boolean = slideEnabled

    fun setSlideEnabled(enabled: Boolean) {
        slideEnabled = enabled
    }

}

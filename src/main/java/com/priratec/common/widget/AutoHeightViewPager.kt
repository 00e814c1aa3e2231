/*
 * Makes a ViewPager whose height follows the page on show and whose swiping can be switched off.
 * Callers register each page's root view with setPageView and call updateHeight when the page
 * changes. Reassigning the layout params there requests a new layout. onMeasure then adds up the
 * heights of that page's direct children and forces the pager to exactly that total.
 */
package com.priratec.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager
import com.priratec.common.R

class AutoHeightViewPager : ViewPager {

    /**
     * Page roots keyed by position. The range checks compare the number of entries with a
     * position: with pages 0, 1 and 2 registered, position 2 passes because the size is 3. A key
     * that passes the check but is absent gives null, and so a height of 0.
     */
    private val pageViews: HashMap<Int, ViewGroup> = LinkedHashMap()
    private var currentPage = 0
    /**
     * When false, both touch hooks return false, so the pager neither intercepts nor consumes
     * touches and pages change only from code.
     */
    var canScroll = false
    private var childrenHeight = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.AutoHeightViewPager)
        // Falls back to the field's current value, false, when the attribute is absent. It is read
        // only by the two-argument constructor.
        canScroll = array.getBoolean(
            R.styleable.AutoHeightViewPager_svpn_scroll,
            canScroll
        )
        array.recycle()
    }

    fun updateHeight(current: Int) {
        currentPage = current
        if (pageViews.size > current) {
            var params: LinearLayout.LayoutParams? = layoutParams as LinearLayout.LayoutParams
            if (params == null) {
                params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            } else {
                params.height = height
            }
            // Setting layoutParams requests a layout, which reruns onMeasure for the new
            // currentPage. The height written here is just the pager's present height.
            layoutParams = params
        }
    }

    fun setPageView(view: ViewGroup, position: Int) {
        pageViews[position] = view
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return canScroll && super.onInterceptTouchEvent(ev)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is the sum of the current page's children measured without limit
        if (pageViews.size > currentPage) {
            // The total is reset only when the page is in range. Otherwise the last total is kept
            // and reused.
            childrenHeight = 0
            val cur = pageViews[currentPage]
            cur?.children?.forEach { child ->
                child.measure(
                    widthMeasureSpec,
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                childrenHeight += child.measuredHeight
            }
        }

        val heightMeasureSpec1 = View.MeasureSpec.makeMeasureSpec(childrenHeight, View.MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec1)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return canScroll && super.onTouchEvent(ev)
    }
}

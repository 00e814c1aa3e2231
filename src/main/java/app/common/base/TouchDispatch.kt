package app.common.base

import android.view.MotionEvent

// Lets the helper consume the event first, falling back to the activity's own dispatch.
fun SlideBackHelper?.dispatchTouch(ev: MotionEvent, activityDispatch: () -> Boolean): Boolean {
    // A null helper or a false result falls through to the activity, so the event is never
    // dropped.
    if (this?.onTouchEvent(ev) == true) return true
    return activityDispatch()
}

package app.listing.filter

/**
 * A filter panel that slides over a list screen: it is shown and hidden, and tells its owner when
 * the user confirms, resets or dismisses it and when its visibility changes.
 */
interface FilterPopup {
    var onConfirmListener: () -> Unit
    var onResetListener: () -> Unit
    var onDismissListener: () -> Unit
    var onVisibilityChangedListener: ((Boolean) -> Unit)?

    fun isShowing(): Boolean
    fun show()
    fun hide()
}

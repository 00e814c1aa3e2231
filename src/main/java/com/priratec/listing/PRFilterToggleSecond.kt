/*
 * Toggles the PR filter popup on each click by passing the opposite of its current isShowing state
 * to toggleVisibility.
 */
package com.priratec.listing

import com.priratec.common.filter.NewPRFilterPopup

class PRFilterToggleSecond(
    private val popup: NewPRFilterPopup
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        popup.toggleVisibility(!popup.isShowing())
    }
}

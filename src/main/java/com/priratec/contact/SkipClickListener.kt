/*
 * Handles a tap on Skip by running handleSaveStep on the observer's activity, keeping the saved
 * response alongside.
 */
package com.priratec.contact

import android.view.View
import com.priratec.contact.bean.SaveContactResp

class SkipClickListener(
    val resp: SaveContactResp,
    val observer: SaveContactObserver<*>
) : View.OnClickListener {

    override fun onClick(view: View) {
        observer.activity.handleSaveStep()
    }

}

/*
 * Lets an EditText run one action when the keyboard's Done or Search key is pressed.
 */
package com.priratec.common.utils.extensions

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

object WidgetExtension {
    fun EditText.setOnDoneAction(action: (() -> Unit)) {
        setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    action()
                    // Done is consumed by returning true, while Search runs the action but falls
                    // through to return false.
                    return@OnEditorActionListener true
                }
                EditorInfo.IME_ACTION_SEARCH -> {
                    action()
                }
            }
            return@OnEditorActionListener false
        })
    }
}

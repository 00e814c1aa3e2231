/*
 * When clicked, opens a bottom dialog with the activity's whatTypes and the current taskType, and
 * passes the chosen index to TypeSelectListener.
 */
package com.priratec.todo.eu19

import android.view.View
import com.priratec.common.view.BottomSelectSignDialog

internal class TypeClickListener(
    private val activity: EU19AddTaskActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        BottomSelectSignDialog(
            activity.whatTypes, activity.taskType,
            TypeSelectListener(activity)
        ).show(activity.supportFragmentManager, "showBottomDialog")
    }
}

package com.priratec.common.dialog

import android.app.AlertDialog
import android.content.Context

/** Shows a message of what went wrong, closed with OK. */
class ErrorDialog(private val context: Context, private val content: String) {
    fun show(): AlertDialog = AlertDialog.Builder(context).setMessage(content).setPositiveButton(android.R.string.ok, null).show()
}

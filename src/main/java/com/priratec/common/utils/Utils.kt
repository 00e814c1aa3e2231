package com.priratec.common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object Utils {
    /** Puts [text] on the clipboard and shows [tip]; nothing is copied when [text] is null. */
    fun copy2Clip(context: Context, text: String?, tip: String?) {
        if (text == null) return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
        ToastUtil.showSuccessUtil(context, tip)
    }
}

/*
 * Centered confirmation popup for clearing the whole short list. It shows either a message from
 * the caller or a default one, and it runs the confirm callback only when the user taps the
 * confirm button.
 */
package com.priratec.opportunities.view

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.lxj.xpopup.core.CenterPopupView
import com.priratec.opportunities.R
import com.priratec.util.StringUtil
import com.lxj.xpopup.interfaces.OnConfirmListener

class ClearAllShortListPopup(
    context: Context,
    val tips: String,
    val confirmListener: OnConfirmListener
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_clear_all_short_list
    }

    override fun onCreate() {
        super.onCreate()

        val textTips = findViewById<AppCompatTextView>(R.id.tvTips)
        // An empty tips string falls back to the built-in resource text.
        if (StringUtil.isEmpty(tips)) {
            textTips.text = context.getString(R.string.clear_all_short_list_tips)
        } else {
            textTips.text = tips
        }

        val cancel = findViewById<TextView>(R.id.tvCancel)
        cancel.setOnClickListener { dismiss() }

        val sure = findViewById<TextView>(R.id.tvSure)
        sure.setOnClickListener {
            // The popup is dismissed before the listener is called, so it is already closing when
            // the callback runs. Cancel only dismisses and never calls the listener.
            dismiss()
            confirmListener.onConfirm()
        }
    }
}

/*
 * Wraps the XPopup builder to show two popups: a confirm dialog at 80% of screen width and a
 * bottom list menu. Both build and show the popup in one call and return nothing, so callers react
 * only through the listeners they pass. In the confirm dialog, isHideCancel defaults from
 * cancelListener, so passing a listener shows the cancel button unless isHideCancel is set to true
 * explicitly.
 */
package com.priratec.common.utils

import android.content.Context
import com.priratec.common.R
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener

object DialogUtils {



    /**
     * 封装提示Dialog
     */

    fun showTipsDialog(context: Context, title: String? = "",
        content: String,
                       cancelBtnText: String? = context.getString(R.string.lb_cancel),
                       confirmBtnText: String? = context.getString(R.string.lb_confirm),
                       confirmListener: OnConfirmListener,
                       //不传cancelListener则默认隐藏取消按钮
                       cancelListener: OnCancelListener? = null,
                       isHideCancel: Boolean = cancelListener == null,
                       bindLayoutId: Int = 0) {
        // The dialog width is set to 80% of the value ScreenUtils.getScreenWidth() returns, truncated to Int; for 1080
        // that gives 864.
        XPopup.Builder(context)
                .popupWidth((ScreenUtils.getScreenWidth() * 0.8).toInt())
                .asConfirm(title,content, cancelBtnText, confirmBtnText, confirmListener,
                        cancelListener, isHideCancel, bindLayoutId).show()
    }


    /**
     * 封装BottomMenu
     */
    fun showBottomListDialog(context: Context,
                             title: String? = "",
                             data: Array<String>,
                             selectListener: OnSelectListener) {
        // No popupWidth is set here, so the bottom list keeps XPopup's own width; selectListener
        // receives the chosen position and text.
        XPopup.Builder(context)
                .asBottomList(title, data, selectListener).show()
    }

}

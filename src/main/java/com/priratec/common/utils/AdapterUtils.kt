/*
 * Helpers for edit texts inside list adapter rows, so that the keyboard action key steps through
 * the rows. dealEditText makes the field single-line and chooses Next for every row but the last
 * and Done for the last. judgeIsByIME returns false only when the field has gained focus and
 * isNextByIME is set, and it moves the cursor to the end of the text in that case. Every other
 * combination returns true.
 */
package com.priratec.common.utils

import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.chad.library.adapter.base.viewholder.BaseViewHolder

object AdapterUtils {

    /**
     * description: 判断是否调起键盘
     */
    fun judgeIsByIME(etInput: AppCompatEditText, hasFocus: Boolean, isNextByIME: Boolean): Boolean {
        var isByIME = true
        if (hasFocus) {
            if (isNextByIME) {
                // 光标放置在文字末尾
                etInput.setSelection(etInput.text.toString().length);
                isByIME = false
            } else {
                isByIME = true
            }
        } else {
            isByIME = true
        }
        return isByIME
    }

    /**
     * description: 判断editText属性
     */
    fun dealEditText(holder: BaseViewHolder, editText: AppCompatEditText, data: MutableList<out Any?>, onEditorActionListener: TextView.OnEditorActionListener?) {
        // With 3 items, positions 0 and 1 get Next and position 2 gets Done. A row with no
        // position (-1) also gets Next.
        val isNextByIME = holder.adapterPosition != data.size - 1
        editText.isSingleLine = true // 确保只有一行
        editText.imeOptions = if (isNextByIME) EditorInfo.IME_ACTION_NEXT else EditorInfo.IME_ACTION_DONE // 根据是否有下一个设置操作按钮
        if (onEditorActionListener != null) {
            editText.setOnEditorActionListener(onEditorActionListener)
        }
    }


}

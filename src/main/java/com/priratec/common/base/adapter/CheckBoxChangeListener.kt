/*
 * Copies the checkbox's checked state into the item's valueCheckBoxC; when item.value is null the
 * change is dropped.
 */
package com.priratec.common.base.adapter

import android.widget.CompoundButton
import com.priratec.common.bean.ItemCustomBean

internal class CheckBoxChangeListener(private val item: ItemCustomBean) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        item.value?.valueCheckBoxC = isChecked
    }
}

/*
 * Stores a checkbox's checked state in the bean's custom.primaryAgentOnly, only when the key field
 * is "PrimaryAgentOnly"; other keys leave the bean unchanged.
 */
package com.priratec.opportunities.adapter

import android.widget.CompoundButton
import com.priratec.opportunities.bean.ItemNeedsAnalysisDetailBean

class PrimaryAgentCheckListener(private val bean: ItemNeedsAnalysisDetailBean) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (bean.key?.field) {
            "PrimaryAgentOnly" -> {
                bean.value
                    ?.custom?.primaryAgentOnly = isChecked
            }
        }
    }
}

/*
 * Normalizes a percentage typed into an edit text and mirrors it into the bean. The commission
 * field gets it as a string and the other field as a BigDecimal, chosen by the bean's key. After
 * each edit it tries each case in turn: a leading dot becomes "0.", values above 100 are capped at
 * 100, and more than two decimals are cut by a helper. Anything else is stored directly or through
 * a format helper, and clearing the text nulls the mapped field.
 */
package com.priratec.listing.adapter

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import com.priratec.listing.bean.ItemFormBean
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import java.math.BigDecimal

class CommissionTextWatcher(private val bean: ItemFormBean,private val text: AppCompatEditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (!StringUtil.isEmpty(s.toString())) {
            val newString = s!!
            // A leading dot is replaced by "0." and the cursor moves to the end. This pass stores
            // nothing in the bean.
            if (newString.startsWith(".")) {
                text.setText("0.")
                text.setSelection(text.text.toString().length)
            } else {
                // Example: "150" compares greater than 100, so the field shows "100" and the bean
                // gets "100" or 100, depending on the key.
                if (BigDecimal(newString.toString()).compareTo(BigDecimal("100")) >0) {
                    text.setText("100")
                    text.setSelection(text.text.toString().length)
                    when (bean.key?.field) {
                        "Commission__c" -> bean.value?.commissionC = "100"
                        "EffDiv__c" -> bean.value?.effDivC = BigDecimal(100)
                    }
                } else {
                    // Only the digits after the last dot are counted: "12.345" has three, so the
                    // helper's result is shown and stored, while "12.34" falls through to the
                    // plain store below.
                    if (newString.contains(".") && newString.split(".").last().length > 2) {
                        text.setText(TextUtil.setMaxTwoDeci(newString.toString()).toString())
                        text.setSelection(text.text.toString().length)
                        when (bean.key?.field) {
                            "Commission__c" -> bean.value?.commissionC = TextUtil.setMaxTwoDeci(newString.toString()).toString()
                            "EffDiv__c" -> bean.value?.effDivC = TextUtil.setMaxTwoDeci(newString.toString())
                        }
                    } else {
                        // Commission is kept as a string formatted by TextUtil.toRoomFormat; the
                        // other field keeps the parsed BigDecimal as is.
                        when (bean.key?.field) {
                            "Commission__c" -> bean.value?.commissionC = TextUtil.toRoomFormat(BigDecimal(newString.toString()))
                            "EffDiv__c" -> bean.value?.effDivC = BigDecimal(newString.toString())
                        }
                    }
                }
            }
        } else {
            // Empty text nulls whichever field the key maps to.
            when (bean.key?.field) {
                "Commission__c" -> {
                    bean.value?.commissionC = null
                }
                "EffDiv__c" -> {
                    bean.value?.effDivC = null
                }
            }
        }
    }
}

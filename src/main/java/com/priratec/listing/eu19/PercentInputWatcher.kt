/*
 * Keeps a percentage field within 100 with at most two decimals. The value is mirrored into the
 * draft record's commissionC as a string or effDivC as a BigDecimal, chosen by the binding's field
 * name. Each correction is written back with setText, which runs this watcher again on the
 * corrected text, and the caret is then moved to the end.
 */
package com.priratec.listing.eu19

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import app.listing.form.model.FieldBinding
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import java.math.BigDecimal

class PercentInputWatcher(private val binding: FieldBinding, private val input: AppCompatEditText) :
    TextWatcher {
    override fun beforeTextChanged(str: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(str: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // An emptied field clears the matching draft value and skips parsing.
        if (StringUtil.isEmpty(editable.toString())) {
            when (binding.filterData()?.field) {
                "EffDiv__c" -> binding.draftRecord()?.effDivC = null
                "Commission__c" -> binding.draftRecord()?.commissionC = null
            }
            return
        }
        val ONE_HUNDRED = BigDecimal("100")
        // A leading dot becomes "0." so the BigDecimal parse has a digit. The draft is updated on
        // the re-entered call, where "0." reaches the last branch.
        if (editable!!.startsWith(".")) {
            input.setText("0.")
            input.setSelection(input.text.toString().length)
        } else if (BigDecimal(editable.toString()).compareTo(ONE_HUNDRED) > 0) {
            input.setText("100")
            input.setSelection(input.text.toString().length)
            when (binding.filterData()?.field) {
                "Commission__c" -> binding.draftRecord()?.commissionC = "100"
                "EffDiv__c" -> binding.draftRecord()?.effDivC = BigDecimal(100)
            }
        } else if (editable.contains(".") && editable.split(".").last().length > 2) {
            // For example, "12.345" has a three-digit fraction, so it is replaced by the
            // TextUtil.setMaxTwoDeci result, and the draft gets the same value.
            input.setText(TextUtil.setMaxTwoDeci(editable.toString()).toString())
            input.setSelection(input.text.toString().length)
            when (binding.filterData()?.field) {
                "Commission__c" -> binding.draftRecord()?.commissionC =
                    TextUtil.setMaxTwoDeci(editable.toString()).toString()
                "EffDiv__c" -> binding.draftRecord()?.effDivC =
                    TextUtil.setMaxTwoDeci(editable.toString())
            }
        } else {
            // Commission goes through TextUtil.toRoomFormat, while effDivC keeps the parsed
            // BigDecimal as is.
            when (binding.filterData()?.field) {
                "Commission__c" -> binding.draftRecord()?.commissionC =
                    TextUtil.toRoomFormat((BigDecimal(editable.toString())))
                "EffDiv__c" -> binding.draftRecord()?.effDivC = BigDecimal(editable.toString())
            }
        }
    }

}

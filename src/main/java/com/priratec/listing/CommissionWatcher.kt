/*
 * Checks text typed into a commission box and mirrors it into one of two bean fields, chosen by
 * the key's field name. Each edit runs afterTextChanged, which clears the field, rewrites the box,
 * or stores a formatted value. Because setText calls the watcher again, rewritten text goes
 * through the same checks on that nested pass.
 */
package com.priratec.listing

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import com.priratec.listing.bean.ItemListingFormBean
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil

class CommissionWatcher(
    private val bean: ItemListingFormBean,
    private val text: AppCompatEditText,
) : TextWatcher {

    override fun afterTextChanged(p0: Editable?) {
        val string = p0.toString()
        // Empty text nulls whichever of the two fields the key names; other keys leave the bean as
        // it is.
        if (StringUtil.isEmpty(string)) {
            when (bean.key?.field) {
                "Commission__c" -> {
                    bean.value?.commission__c = null
                }
                "Coop_Listing_Commission_Split__c" -> {
                    bean.value?.coop_Listing_Commission_Split__c = null
                }
            }
            return
        }
        // A leading dot becomes "0." with the cursor at the end. Nothing is stored on this pass;
        // the nested call made by setText handles the new text.
        if (p0!!.startsWith(".")) {
            text.setText("0.")
            text.setSelection(text.text.toString().length)
            return
        }
        val money = p0.toString().toBigDecimal()
        // For example, "150" is above 100, so the box is reset to "100" and "100" is stored, with
        // the cursor placed after it.
        if (money > "100".toBigDecimal()) {
            text.setText("100")
            text.setSelection(text.text.toString().length)
            when (bean.key?.field) {
                "Commission__c" -> {
                    bean.value?.commission__c = "100"
                }
                "Coop_Listing_Commission_Split__c" -> {
                    bean.value?.coop_Listing_Commission_Split__c = "100"
                }
            }
            return
        }

        // More than two decimal places: cut the value down to two
        if (p0.contains(".") && p0.split(".").last().length > 2) {
            text.setText(TextUtil.setMaxTwoDeci(p0.toString()).toString())
            text.setSelection(text.text.toString().length)
            when (bean.key?.field) {
                "Commission__c" -> {
                    bean.value?.commission__c = TextUtil.setMaxTwoDeci(p0.toString()).toString()
                }
                "Coop_Listing_Commission_Split__c" -> {
                    bean.value?.coop_Listing_Commission_Split__c = TextUtil.setMaxTwoDeci(p0.toString()).toString()
                }
            }
        } else {
            // Values with at most two decimals are stored through TextUtil.toRoomFormat, and the
            // box text is left as typed.
            when (bean.key?.field) {
                "Commission__c" -> {
                    bean.value?.commission__c = TextUtil.toRoomFormat(p0.toString().toBigDecimal())
                }
                "Coop_Listing_Commission_Split__c" -> {
                    bean.value?.coop_Listing_Commission_Split__c = TextUtil.toRoomFormat(p0.toString().toBigDecimal())
                }
            }
        }

    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

}

/*
 * Limits commission percentages typed into edtValue and stores them as strings on whichever of the
 * two commission fields filterData names. Input is capped at 100 and cut to two decimal places,
 * with the box rewritten to match, and empty input clears the field.
 */
package com.priratec.listing.eu19

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import app.listing.model.ListingFieldSource
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import java.math.BigDecimal

class CommissionTextWatcher(
    private val source: ListingFieldSource,
    private val edtValue: AppCompatEditText
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        val content = s.toString()
        // Empty text nulls the selected field and stops here, so no BigDecimal is ever built from
        // an empty string.
        if (StringUtil.isEmpty(content)) {
            when (source.filterData?.field) {
                "Commission__c" -> source.listingData?.commission__c = null
                "Coop_Listing_Commission_Split__c" -> source.listingData?.coop_Listing_Commission_Split__c = null
            }
            return
        }
        // A leading dot is rewritten to "0." with the cursor at the end, and nothing is stored on
        // this pass.
        if (s!!.startsWith(".")) {
            edtValue.setText("0.")
            edtValue.setSelection(edtValue.text.toString().length)
        } else {
            val inputValue = BigDecimal(s.toString())
            //如果输入100以上，显示100
            if (inputValue > BigDecimal("100")) {
                edtValue.setText("100")
                edtValue.setSelection(edtValue.text.toString().length)
                // The field also gets the plain string "100", so it matches what the box now
                // shows.
                when (source.filterData?.field) {
                    "Commission__c" -> source.listingData?.commission__c = "100"
                    "Coop_Listing_Commission_Split__c" -> source.listingData?.coop_Listing_Commission_Split__c = "100"
                }
            } else {
                //如果小数位超过两位
                if (content.contains(".") && content.split(".").last().length > 2) {
                    // Example: "12.345" goes through TextUtil.setMaxTwoDeci, and that result is
                    // both shown and stored, so the box and the field agree.
                    edtValue.setText("${TextUtil.setMaxTwoDeci(s.toString())}")
                    edtValue.setSelection(edtValue.text.toString().length)
                    when (source.filterData?.field) {
                        "Commission__c" -> source.listingData?.commission__c = "${TextUtil.setMaxTwoDeci(s.toString())}"
                        "Coop_Listing_Commission_Split__c" -> source.listingData?.coop_Listing_Commission_Split__c = "${TextUtil.setMaxTwoDeci(s.toString())}"
                    }
                } else {
                    // With two decimals or fewer, the box keeps the typed text while the field
                    // gets TextUtil.toRoomFormat's string for the parsed number.
                    when (source.filterData?.field) {
                        "Commission__c" -> source.listingData?.commission__c = TextUtil.toRoomFormat(BigDecimal(s.toString()))
                        "Coop_Listing_Commission_Split__c" -> source.listingData?.coop_Listing_Commission_Split__c = TextUtil.toRoomFormat(BigDecimal(s.toString()))
                    }
                }
            }
        }
    }

}

/*
 * Keeps a price entry within the min and max from the field's filter data and writes the parsed
 * amount to the listing's listed price. Out-of-range input is rewritten in the box rather than
 * stored directly, while valid or empty input is stored as it is.
 */
package com.priratec.listing.eu19

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import app.listing.model.ListingFieldSource
import com.priratec.util.ArithUtil
import com.priratec.util.StringUtil
import java.math.BigDecimal

class AmountRangeTextWatcher(
    private val source: ListingFieldSource,
    private val edtAmount: AppCompatEditText
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        val content = s.toString()
        val amount = if (!StringUtil.isEmpty(content) && ArithUtil.isNumeric(content)) {
            val inputAmount = BigDecimal(content)
            // Values outside the filter's range are replaced by the nearest bound
            val min = source.filterData?.min?.let { "$it" }?.let { BigDecimal(it) }
            // Example: with min 100, entering 50 sets the box to 100, puts the cursor at its end
            // and returns without storing anything; if this watcher is attached to edtAmount,
            // setText calls it again with 100, which then passes the checks and is stored.
            if (inputAmount < min) {
                source.filterData?.min?.let { "$it" }?.let { BigDecimal(it) }.apply {
                    edtAmount.setText(StringUtil.isEmptyValue("$this"))
                    edtAmount.setSelection(StringUtil.isEmptyValue("$this").length)
                }
                return
            }
            val max = source.filterData?.max?.let { "$it" }?.let { BigDecimal(it) }
            // Same path for the upper bound: with max 500, entering 600 rewrites the box to 500.
            if (inputAmount > max) {
                source.filterData?.max?.let { "$it" }?.let { BigDecimal(it) }.apply {
                    edtAmount.setText(StringUtil.isEmptyValue("$this"))
                    edtAmount.setSelection(StringUtil.isEmptyValue("$this").length)
                }
                return
            }
            if (!StringUtil.isEmpty(content)) BigDecimal(content.trim()) else null
        } else {
            // Text that is not a number, such as a lone ".", stores no amount.
            if (!StringUtil.isEmpty(content)) content.trim().toBigDecimalOrNull() else null
        }
        // Empty text stores null, which clears the price.
        source.listingData?.listed_Price__c = amount
    }

}

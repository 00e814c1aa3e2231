/*
 * EditText that limits how many digits may follow the decimal point. The limit comes from the
 * decimalNumber XML attribute, defaulting to 0, and can be changed later with setDecimalCount,
 * which also rounds the current text. An InputFilter checks each edit against the text it would
 * produce and drops edits that go over the limit.
 */
package com.priratec.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.priratec.common.R
import com.priratec.util.ArithUtil
import com.priratec.util.StringUtil

class DecimalEditText : AppCompatEditText {

    private var decimalCount = DEFAULT_DECIMAL_COUNT

    constructor(context: Context?) : this(context, null, R.attr.editTextStyle) {
        // Delegates to the three-argument constructor, which reads attributes and installs the
        // input filter.
    }

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, R.attr.editTextStyle) {
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context!!, attrs, defStyleAttr) {
        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.DecimalEditText
            )
        decimalCount = typedArray.getInt(
            R.styleable.DecimalEditText_decimalNumber, DEFAULT_DECIMAL_COUNT
        )
        typedArray.recycle()
        // The filter is installed here, which every constructor reaches.
        applyInputFilter()
    }


    private fun applyInputFilter() {
        filters = arrayOf(object : InputFilter {
            override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                val destTxt = dest.toString()
                // Typing a dot into an empty field inserts "0." instead. This return comes before
                // the digit check, so it happens even when decimalCount is 0.
                if (source == "." && destTxt.isEmpty()) return "0."
                // Rejects input when the resulting text has more than decimalCount digits after the
                // last dot; with 2 and "1.23", typing at the end gives 3 > 2 and is dropped.
                val result = destTxt.substring(0, dstart) + source.subSequence(start, end) + destTxt.substring(dend)
                if (result.contains(".") && result.length - result.lastIndexOf(".") - 1 > decimalCount) return ""
                // Null keeps the edit as typed. With the default count of 0, "1." is accepted
                // because no digits follow the dot, but "1.5" is dropped.
                return null
            }
        })
    }


    @SuppressLint("SetTextI18n")
    fun setDecimalCount(decimalCount: Int) {
        this.decimalCount = decimalCount
        applyInputFilter()

        // Empty text is left alone. Otherwise the current text is rounded to the new count with
        // ArithUtil.roundOff and set back through StringUtil.isEmptyValue.
        val value = text.toString()
        if (StringUtil.isEmpty(value)) return
        val roundOff = ArithUtil.roundOff(value, decimalCount)
        setText(StringUtil.isEmptyValue(roundOff))
    }

    companion object {
        private const val DEFAULT_DECIMAL_COUNT = 0
    }
}

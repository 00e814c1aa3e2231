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

    /**
     * Default 0 means no digit is accepted after the decimal point.
     */
    private var decimalCount = DEFAULT_DECIMAL_COUNT

    constructor(context: Context?) : super(context!!) {
        // Builds a separate, unused instance; this view itself gets no attributes read and no
        // input filter.
        DecimalEditText(context, null, R.attr.editTextStyle)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        DecimalEditText(context, attrs, R.attr.editTextStyle)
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
        // Only the three-argument constructor installs the filter.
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
                // A leading "." into an empty field becomes "0.".
                if (source == "." && destTxt.isEmpty()) return "0."
                // Rejects typing once the cursor is more than decimalCount past the last dot; with
                // 2 and "1.23", typing at the end gives 4 − 1 = 3 > 2 and is dropped.
                if (destTxt.contains(".") && dend - destTxt.lastIndexOf(".") > decimalCount) return ""
                return null
            }
        })
    }


    @SuppressLint("SetTextI18n")
    fun setDecimalCount(decimalCount: Int) {
        this.decimalCount = decimalCount
        // Replaces the whole filter array, so any other filters set on this view are lost.
        applyInputFilter()

        val value = text.toString()
        if (StringUtil.isEmpty(value)) return
        // Existing text is rounded to the new precision, e.g. "1.236" with 2 becomes "1.24" if
        // roundOff rounds half up.
        val roundOff = ArithUtil.roundOff(value, decimalCount)
        setText(StringUtil.isEmptyValue(roundOff))
    }

    companion object {
        private const val DEFAULT_DECIMAL_COUNT = 0
    }
}

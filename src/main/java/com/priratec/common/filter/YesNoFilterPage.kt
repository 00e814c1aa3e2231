package com.priratec.common.filter

import android.content.Context
import android.util.AttributeSet
import com.priratec.common.R
import com.priratec.common.db.FilterRow

/**
 * A single-choice page offering Yes and No; the picked row's id is "Yes" or "No". Nothing is
 * picked until the user taps one, and a second tap on it clears it again.
 */
class YesNoFilterPage : SingleCheckFilterPage {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Puts in the two options; called once the title is set, so the rows carry it.
     */
    fun initOptions() {
        setLabels(arrayOf(
            FilterRow(SwitchPage.YES, context.getString(R.string.filter_yes), title),
            FilterRow(NO, context.getString(R.string.filter_no), title)
        ))
    }

    companion object {
        const val NO = "No"
    }
}

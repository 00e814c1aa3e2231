/*
 * Adds a removable name chip to a flexbox, where tapping a chip removes it and then reports its
 * name to the caller.
 */
package com.priratec.common.utils.extensions

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.flexbox.FlexboxLayout
import com.priratec.common.R

object ListViewExtension {

    fun FlexboxLayout.addNameChip(name: String, callback: (String) -> Unit) {
        // Inflated with attachToRoot false so the flexbox supplies layout params while the chip is
        // added only after its text and listener are set.
        val chipBinding = LayoutInflater.from(context)
            .inflate(R.layout.chip_search_name, this, false) as ConstraintLayout

        with(chipBinding) {
            findViewById<AppCompatTextView>(R.id.chip_text).text = name
            setOnClickListener {
                this@addNameChip.removeView(it)
                callback(name)
            }
        }

        this@addNameChip.addView(chipBinding)
    }

}

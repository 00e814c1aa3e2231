package com.priratec.properties

import android.widget.TextView
import androidx.core.widget.doAfterTextChanged

/** Calls [onChange] with the view's text after each change. */
fun TextView.onChanged(onChange: (String) -> Unit) = doAfterTextChanged { onChange(it?.toString() ?: "") }

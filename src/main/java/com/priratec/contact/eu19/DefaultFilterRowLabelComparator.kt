/*
 * Orders DefaultFilterRow items by label; a null label throws NullPointerException.
 */
package com.priratec.contact.eu19

import com.priratec.common.db.DefaultFilterRow

class DefaultFilterRowLabelComparator : Comparator<DefaultFilterRow> {
    override fun compare(o1: DefaultFilterRow, o2: DefaultFilterRow): Int {
        return o1.label!!.compareTo(o2.label!!)
    }
}

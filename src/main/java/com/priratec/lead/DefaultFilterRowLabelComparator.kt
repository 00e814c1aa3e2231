/*
 * Orders filter rows by the text of their label.
 */
package com.priratec.lead

import com.priratec.common.db.DefaultFilterRow

/**
 * Сравниватель двух обектов по значению label
 */
class DefaultFilterRowLabelComparator : Comparator<DefaultFilterRow> {



    override fun compare(o1: DefaultFilterRow, o2: DefaultFilterRow): Int {
        // String compareTo is case-sensitive, and the !! throws if either label is null.
        return o1.label!!.compareTo(o2.label!!)
    }
}

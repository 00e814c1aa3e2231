/*
 * Contract for one filter page that holds FilterRow entries, tracks a selected subset, has a title
 * and can be reset.
 */
package app.listing.filter

import com.priratec.common.db.FilterRow

interface FilterPage {
    fun addRows(rowData:Array<FilterRow>)
    fun removeRow(row: FilterRow)
    fun setSelection(selection: Array<FilterRow>)
    /**
     * Returns the selected rows
     */
    fun getSelection():Array<FilterRow>
    var title: String
    fun reset()
}

/*
 * Callback contract for a filter host: receives updated or confirmed rows grouped by FilterData,
 * requests to open a page, chip clicks and clear events.
 */
package app.listing.filter

import com.priratec.common.bean.FilterData
import com.priratec.common.db.FilterRow

interface FilterMediator {
    fun onFilterRowsUpdated(filterRows:HashMap<FilterData,Array<FilterRow>>)
    fun onFilterRowsConfirmed(filterRows:HashMap<FilterData,Array<FilterRow>>)
    fun showFilterPage(filterPage: FilterPage, queryFields: String)
    fun onFilterRowClick(filterRow: FilterRow)
    fun onFilterCleared()
}

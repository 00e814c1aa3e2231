/*
 * Builds a filter page group for choosing a status: one page with five fixed status options in a
 * single-check list. The constructor fills the inherited pairs list, so the pages exist as soon as
 * the object does.
 */
package opportunities.filter

import android.content.Context
import android.view.View
import app.listing.filter.FilterMediator
import app.listing.filter.FilterPageGroup
import com.priratec.common.bean.FilterData
import com.priratec.common.db.FilterRow
import com.priratec.common.filter.SingleCheckFilterPage

class StatusFilter(context: Context, private val mediator: FilterMediator) : FilterPageGroup() {

    init {
        pairs = buildPages(context)
    }

    private fun buildPages(context: Context): List<Pair<String, View>> {
        val filterOptionsList = arrayListOf<FilterRow>()
        filterOptionsList.add(FilterRow("Reserved", "Reserved"))
        filterOptionsList.add(FilterRow("Sale", "Sale"))
        filterOptionsList.add(FilterRow("Exchanged", "Exchanged"))
        filterOptionsList.add(FilterRow("Closed Won", "Closed Won"))
        filterOptionsList.add(FilterRow("Closed Lost", "Closed Lost"))
        // One FilterData entry goes in and one titled page comes out, and every option row goes
        // onto that same page.
        return ArrayList<FilterData>().apply {
            add(FilterData("", "testFileId", "", ""))
        }.map {
            val pageHead = it.label
            // The rows are copied into an array for setLabels in the order they were added.
            val checkFilterPage = SingleCheckFilterPage(context).apply {
                setLabels(filterOptionsList.toTypedArray())
            }
            Pair(pageHead, checkFilterPage)
        }.toList()
    }
}

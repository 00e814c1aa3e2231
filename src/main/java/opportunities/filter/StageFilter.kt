/*
 * Builds a filter page group for choosing a stage: one page that lists five fixed stage options in
 * a single-check list. The constructor stores the built pages in the inherited pairs field, so the
 * group is ready as soon as it is created.
 */
package opportunities.filter

import android.content.Context
import android.view.View
import app.listing.filter.FilterMediator
import app.listing.filter.FilterPageGroup
import com.priratec.common.bean.FilterData
import com.priratec.common.db.FilterRow
import com.priratec.common.filter.SingleCheckFilterPage

class StageFilter(context: Context, private val mediator: FilterMediator) : FilterPageGroup() {

    init {
        pairs = buildPages(context)
    }

    private fun buildPages(context: Context): List<Pair<String, View>> {
        val filterOptionsList = arrayListOf<FilterRow>()
        filterOptionsList.add(FilterRow("Needs Analysis", "Needs Analysis"))
        filterOptionsList.add(FilterRow("Prospecting", "Prospecting"))
        filterOptionsList.add(FilterRow("Offer", "Under Offer"))
        filterOptionsList.add(FilterRow("Closed Won", "Closed Won"))
        filterOptionsList.add(FilterRow("Closed Lost", "Closed Lost"))
        // The map runs over a one-element list, so it yields exactly one page, titled by that
        // element's label, holding all five option rows.
        return ArrayList<FilterData>().apply {
            add(FilterData("", "testFileId", "", ""))
        }.map {
            val pageHead = it.label
            val checkFilterPage = SingleCheckFilterPage(context).apply {
                setLabels(filterOptionsList.toTypedArray())
            }
            Pair(pageHead, checkFilterPage)
        }.toList()
    }
}

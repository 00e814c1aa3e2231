/*
 * Drives each filter page as a view placed in an AppCompatActivity, taps or types into it as a
 * user would, and checks the FilterRow array that getSelection returns, plus reset, removeRow and
 * setSelection where a page has them. The helpers idle the main looper after each action, so
 * RecyclerView rows exist and clicks are handled before the assertions. Check-box pages are
 * checked for their count text and selection limit. The date, range, input, yes/no and switch
 * pages are checked for the row built from the entry, and the tree page for places picked at two
 * levels.
 */
package com.priratec.common.filter

import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.listing.filter.data.CheckBoxFilterData
import com.priratec.common.R
import com.priratec.common.db.FilterRow
import com.priratec.common.db.entities.LocationData
import com.priratec.common.db.entities.TreeData
import com.priratec.common.filter.multicheckpage.MultiCheckFilterPage
import com.priratec.common.filter.multicheckwcountpage.LabelledCheckBoxAdapter
import com.priratec.common.filter.multicheckwcountpage.MultiCheckwCountFilterPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Each filter page, shown on screen and tapped as a user would, gives back what was picked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterPagesTest {
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        // A new resumed activity for each test; each page becomes its whole content view.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /**
     * Idling after setContentView lets the page lay out, so its RecyclerView rows have holders
     * before any tap.
     */
    private fun <V : View> show(page: V): V {
        activity.setContentView(page)
        idle()
        return page
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The !! throws if the row at position has no holder, which means it is not laid out.
     */
    private fun RecyclerView.tap(position: Int) {
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /**
     * The id is the lowercased name, so "Sea view" gets the id "sea view".
     */
    private fun rows(vararg names: String) = names.map { FilterRow(it.lowercase(), it) }.toTypedArray()

    /**
     * Sorted ids, so the assertions do not depend on the order of selection.
     */
    private fun Array<FilterRow>.ids() = map { it.id }.sorted()

    @Test
    fun multiCheckPageGivesBackTheTickedRowsUnderItsTitle() {
        val page = show(MultiCheckFilterPage(activity))
        page.title = "Tags"
        page.addRows(rows("Sea view", "Garden", "Pool"))
        idle()

        page.binding.checkboxList.tap(0)
        // Positions 0 and 2 are Sea view and Pool, which give the ids pool and sea view after
        // sorting.
        page.binding.checkboxList.tap(2)
        val picked = page.getSelection()
        assertEquals(listOf("pool", "sea view"), picked.ids())
        assertTrue(picked.all { it.pageName == "Tags" })

        // Removing a row also drops it from the selection.
        page.removeRow(FilterRow("pool", "Pool"))
        assertEquals(listOf("sea view"), page.getSelection().ids())
        page.reset()
        assertEquals(0, page.getSelection().size)
    }

    /**
     * Position 0 is a group header with an empty id, and the three check boxes sit at positions 1
     * to 3.
     */
    private fun groupedRows() = arrayOf(
        FilterRow("", "View", data = CheckBoxFilterData.CheckBoxGroup("View")),
        FilterRow("sea", "Sea", data = CheckBoxFilterData.CheckBox("sea", "Sea")),
        FilterRow("hill", "Hill", data = CheckBoxFilterData.CheckBox("hill", "Hill")),
        FilterRow("city", "City", data = CheckBoxFilterData.CheckBox("city", "City"))
    )

    @Test
    fun multiCheckWithCountShowsHowManyArePicked() {
        val page = show(MultiCheckwCountFilterPage(activity))
        page.title = "View"
        page.setItems(groupedRows())
        idle()

        val list = page.binding.checkboxList
        // The header row shows the group's title as plain text.
        assertEquals("View", (list.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text.toString())
        list.tap(1)
        // Ticking Sea and City gives a count of 2 against MAX_SELECTION.
        list.tap(3)
        assertEquals("2 of ${MultiCheckwCountFilterPage.MAX_SELECTION} selected", page.binding.countText.text.toString())
        assertEquals(listOf("city", "sea"), page.getSelection().ids())

        // Removing a ticked row lowers the count text as well as the selection.
        page.removeRow(FilterRow("sea", "Sea"))
        assertEquals("1 of ${MultiCheckwCountFilterPage.MAX_SELECTION} selected", page.binding.countText.text.toString())
        assertEquals(listOf("city"), page.getSelection().ids())
    }

    @Test
    fun groupedCheckBoxesRefuseATickPastTheLimitButAllowUnticking() {
        val list = RecyclerView(activity)
        list.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity)
        // Built with 2; the test shows that a third tick is refused.
        val adapter = LabelledCheckBoxAdapter(2)
        adapter.rows = groupedRows()
        list.adapter = adapter
        show(list)

        list.tap(1)
        list.tap(2)
        // Sea and Hill are ticked first, so City at position 3 is the third and is refused.
        list.tap(3)
        assertEquals(listOf("hill", "sea"), adapter.selectedRows.map { it.id }.sorted())

        // Unticking Sea frees a place, so City can now be ticked.
        list.tap(1)
        list.tap(3)
        assertEquals(listOf("city", "hill"), adapter.selectedRows.map { it.id }.sorted())
    }

    @Test
    fun datePageGivesBackThePickedDay() {
        val page = show(DateFilterPage(activity))
        page.title = "Available from"
        assertEquals(0, page.getSelection().size)

        page.findViewById<View>(com.priratec.common.R.id.filter_date_text).performClick()
        // The click on the date text opened a DatePickerDialog, which ShadowDialog returns as the
        // latest dialog.
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog counts months from zero, so month index 2 shows up as 03 in the picked
        // id.
        dialog.updateDate(2024, 2, 5)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        val picked = page.getSelection().single()
        assertEquals("2024-03-05", picked.id)
        assertEquals("Available from", picked.pageName)
        page.reset()
        assertEquals(0, page.getSelection().size)
    }

    @Test
    fun rangePageGivesBackTheTypedBoundsAndRestoresThem() {
        val page = show(RangeFilterPage(activity))
        page.title = "Size"
        // Only the minimum is typed. The id reads "10 ~ infinite " with a trailing space, and
        // RangeData carries null for the maximum and an empty unit.
        page.binding.filterRangeMin.setText("10")

        val picked = page.getSelection().single()
        assertEquals("10 ~ infinite ", picked.id)
        assertEquals(RangeFilterPage.RangeData(10.0, null, ""), picked.data)

        // setSelection writes the bounds back into the fields. 5.0 shows as "5" with no decimal,
        // while 20.5 keeps its fraction.
        page.setSelection(arrayOf(FilterRow("x", "x", data = RangeFilterPage.RangeData(5.0, 20.5, ""))))
        assertEquals("5", page.binding.filterRangeMin.text.toString())
        assertEquals("20.5", page.binding.filterRangeMax.text.toString())
        page.reset()
        assertEquals(0, page.getSelection().size)
    }

    @Test
    fun rangePageWithUnitsOffersThemAndSendsTheChosenOne() {
        val page = show(RangeFilterPage(activity))
        // Giving the page unit rows makes its unit spinner visible.
        page.addRows(arrayOf(FilterRow("sqft", "sq ft"), FilterRow("sqm", "sq m")))
        idle()
        assertEquals(View.VISIBLE, page.binding.rlFilterInputSpinner.visibility)

        // Spinner position 1 is the second unit row, so the unit sent is its id, sqm. The untyped
        // minimum stays null.
        page.binding.spinner.setSelection(1)
        idle()
        page.binding.filterRangeMax.setText("300")
        val picked = page.getSelection().single()
        assertEquals(RangeFilterPage.RangeData(null, 300.0, "sqm"), picked.data)
    }

    @Test
    fun inputPageGivesBackTheTypedTextUntilCleared() {
        val page = show(InputFilterPage(activity))
        page.title = "Street"
        page.binding.filterInputText.setText("Harbour Road")

        assertEquals("Harbour Road", page.getSelection().single().id)
        // The clear button is visible while text is typed. Clicking it empties the text, which
        // removes the selection and hides the button.
        assertEquals(View.VISIBLE, page.binding.filterInputClose.visibility)
        page.binding.filterInputClose.performClick()
        assertEquals(0, page.getSelection().size)
        assertEquals(View.GONE, page.binding.filterInputClose.visibility)
    }

    @Test
    fun yesNoPageGivesBackTheTappedAnswerAndASecondTapClearsIt() {
        val page = show(YesNoFilterPage(activity))
        page.title = "Has keys"
        // initOptions fills the list with Yes at position 0 and No at position 1.
        page.initOptions()
        idle()

        page.binding.recyclerview.tap(1)
        assertEquals("No", page.getSelection().single().id)
        page.binding.recyclerview.tap(0)
        assertEquals("Yes", page.getSelection().single().id)
        // Tapping the answer that is already chosen clears it instead of keeping it.
        page.binding.recyclerview.tap(0)
        assertEquals(0, page.getSelection().size)
    }

    @Test
    fun switchPageGivesBackYesWhileOn() {
        val page = show(SwitchPage(activity))
        page.title = "Primary agent only"
        assertEquals(0, page.getSelection().size)

        // While the switch is on, the selection is one Yes row whose displayedValue is the page
        // title.
        page.binding.filterSwitch.performClick()
        val picked = page.getSelection().single()
        assertEquals("Yes", picked.id)
        assertEquals("Primary agent only", picked.displayedValue)
        page.reset()
        assertEquals(0, page.getSelection().size)
    }

    /**
     * Builds a tree node whose LocationData carries the id, with the given nodes as its children.
     */
    private fun place(id: String, name: String, vararg children: TreeData<LocationData>) =
        TreeData(value = name, t = LocationData(id = id, value = name), child = children.toMutableList())

    /**
     * Clicks a view inside the row instead of the row itself, since the tree rows react
     * differently to each part.
     */
    private fun RecyclerView.tapChild(position: Int, viewId: Int) {
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(viewId).performClick()
        idle()
    }

    @Test
    fun locationTreePageGivesBackThePlacesTickedAtAnyLevel() {
        val page = show(TreeSelectPage<LocationData>(activity))
        page.title = "Location"
        page.setData(arrayOf(
            place("hk", "Hong Kong Island", place("central", "Central"), place("wanchai", "Wan Chai")),
            place("kln", "Kowloon", place("mongkok", "Mong Kok"), place("tst", "Tsim Sha Tsui"))
        ))
        idle()
        val list = page.binding.rvFilterListing

        // Ticking Hong Kong Island's select icon picks it whole, so the selection gives back its
        // children central and wanchai.
        list.tapChild(0, R.id.iv_select)
        // The next arrow on Kowloon opens its children in the same list, so row 0 becomes Mong
        // Kok.
        list.tapChild(1, R.id.iv_next)
        assertEquals("Mong Kok", (list.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.tv_location_title)).text.toString())
        // Tapping a place's title at this level ticks it.
        list.tapChild(0, R.id.tv_location_title)

        val picked = page.getSelection()
        assertEquals(listOf("central", "mongkok", "wanchai"), picked.ids())
        assertTrue(picked.all { it.pageName == "Location" })
        // Titles list a whole parent by its own name and a single child by its path joined with
        // ">".
        assertEquals(listOf("Hong Kong Island", "Kowloon>Mong Kok"), page.getSelectTitle())

        // Goes back up a level before reset.
        page.binding.ivBack.performClick()
        idle()
        page.reset()
        assertEquals(0, page.getSelection().size)
    }

    @Test
    fun theLevelsSelectAllBoxClearsTheLevelWhenEachPlaceWasTickedByHand() {
        val page = show(TreeSelectPage<LocationData>(activity))
        page.setData(arrayOf(place("kln", "Kowloon", place("mongkok", "Mong Kok"), place("tst", "Tsim Sha Tsui"))))
        idle()
        val list = page.binding.rvFilterListing

        // Opens Kowloon's level, then ticks both of its places one at a time.
        list.tapChild(0, R.id.iv_next)
        list.tapChild(0, R.id.iv_select)
        list.tapChild(1, R.id.iv_select)
        // With every place of the level ticked by hand, the select-all box clears the whole level
        // and leaves nothing picked.
        page.binding.ivParentSelect.performClick()
        idle()
        assertEquals(0, page.getSelection().size)
    }
}

/*
 * Checks the location dialog against a tree placed in the shared `SessionState`. It first reads
 * the top-level titles, then taps a place to open its districts, then taps a district, which ends
 * in the callback. The view holders must be measured and laid out through `titles()` before
 * `tapTitle()` can find them. A second test rebuilds the screen while a `LocationLevelDialog` is
 * shown and expects the dialog to be gone.
 */
package com.priratec.common.widget

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.common.base.SessionState
import com.priratec.common.R
import com.priratec.common.db.entities.LocationData
import com.priratec.common.db.entities.TreeData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The location dialog shows the session's location tree; tapping a place opens its districts and
 * tapping a district gives it back with its path.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationDialogTest {

    /**
     * Runs every task waiting on the paused main looper, so the showing of a dialog and the
     * effects of a click finish before the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds one tree node that carries the name both as the node's value and as the
     * `LocationData` value; the vararg children become its mutable child list.
     */
    private fun place(id: String, name: String, vararg children: TreeData<LocationData>) =
        TreeData(value = name, t = LocationData(id = id, value = name), child = children.toMutableList())

    private fun RecyclerView.tapTitle(position: Int) {
        // The `!!` throws unless the holder at that position has already been laid out, so call
        // `titles()` first.
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.tv_location_title).performClick()
        idle()
    }

    private fun RecyclerView.titles(): List<String> {
        // The list has no window, so it is measured here at an exact width of 1080 and a height of
        // at most 1920, then laid out so that holders are bound for every item.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        // Reads one title for each adapter position; an item below the 1920-pixel limit would have
        // no holder and would fail the `!!`.
        return (0 until adapter!!.itemCount).map {
            findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_location_title).text.toString()
        }
    }

    @Test
    fun locationDialogGivesBackTheDistrictPicked() {
        // The tree is shared session state, set before the dialog is shown so that the dialog
        // reads it.
        SessionState.locationTree = mutableListOf(
            place("hk", "Hong Kong Island", place("central", "Central"), place("wanchai", "Wan Chai")),
            place("kln", "Kowloon", place("mongkok", "Mong Kok")))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var picked: List<String> = emptyList()
        var titles: List<String> = emptyList()
        // The callback stores the ids of the picked items and the path titles it receives.
        val dialog = CommonLocationDialog { items, title -> picked = items.map { it.id!! }; titles = title }
        dialog.show(activity.supportFragmentManager, "location")
        idle()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rv_filter_listing)
        assertEquals(listOf("Hong Kong Island", "Kowloon"), list.titles())

        list.tapTitle(0)
        assertEquals(listOf("Central", "Wan Chai"), list.titles())
        // Position 1 among the districts is the second child of the first place, so its id is the
        // only one picked.
        list.tapTitle(1)
        assertEquals(listOf("wanchai"), picked)
        assertEquals(1, titles.size)
        // The session's own tree is left as it was.
        assertEquals(1, SessionState.locationTree[0].child.count { it.value == "Wan Chai" })
    }

    @Test
    fun aLocationLevelDialogMadeAgainWithItsTurnedScreenClosesInsteadOfFailing() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // The dialog is made with an empty list, a null second argument and 2, and its callback
        // does nothing.
        LocationLevelDialog(mutableListOf(), null, 2) { _, _ -> }.show(screen.get().supportFragmentManager, "levels")
        idle()
        // The phone turns: the screen and the dialog are made again from what they saved.
        screen.recreate()
        idle()
        // After the rebuild and idling, the manager no longer holds the dialog under its tag.
        assertEquals(null, screen.get().supportFragmentManager.findFragmentByTag("levels"))
    }
}

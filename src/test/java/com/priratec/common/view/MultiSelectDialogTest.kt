/*
 * Opens a MultiSelectDialog over a three-level pick list in an AppCompatActivity and walks it as a
 * user would. The options are linked through levelC and parentConfigC. Tapping a row on the first
 * two levels opens the next level in the same list, and tapping rows on the last level changes the
 * picked set, which reaches the callback passed to the dialog. The test checks each level's
 * titles, and that a pick past the maximum of two is refused while unpicking still works.
 */
package com.priratec.common.view

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.priratec.common.R
import com.priratec.common.db.entities.PickListData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The multi-select dialog opens a three-level pick list level by level and gives back the options
 * picked, no more than its maximum.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MultiSelectDialogTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Measures at an exact width of 1080 and at most 1920 high, then lays out, so every row has a
     * holder; each row's title is then read from tv_location_title.
     */
    private fun RecyclerView.titles(): List<String> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        return (0 until adapter!!.itemCount).map {
            findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_location_title).text.toString()
        }
    }

    private fun RecyclerView.tap(position: Int) {
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    @Test
    fun multiSelectDialogGivesBackWhatWasPicked() {
        // One First option, one Second option under f1, and three Third options under s1, each
        // linked to its parent through parentConfigC.
        val options = mutableListOf(
            PickListData(id = "f1", valueC = "Amenities", levelC = "First"),
            PickListData(id = "s1", valueC = "Indoor", levelC = "Second", parentConfigC = "f1"),
            PickListData(id = "gym", valueC = "Gym", levelC = "Third", parentConfigC = "s1"),
            PickListData(id = "pool", valueC = "Pool", levelC = "Third", parentConfigC = "s1"),
            PickListData(id = "spa", valueC = "Spa", levelC = "Third", parentConfigC = "s1"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var picked: List<String> = emptyList()
        // The 2 is the maximum. The callback keeps the picked ids so each tap's result can be
        // checked.
        val dialog = MultiSelectDialog(options, null, 2) { list -> picked = list.map { it.id } }
        dialog.show(activity.supportFragmentManager, "multi")
        idle()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rv_multi_select)
        assertEquals(listOf("Amenities"), list.titles())
        list.tap(0)
        // The first tap opens Amenities and the second opens Indoor, which leaves the three Third
        // options.
        list.tap(0)
        assertEquals(listOf("Gym", "Pool", "Spa"), list.titles())

        list.tap(2)
        // Picking Spa and then Gym delivers both ids.
        list.tap(0)
        assertEquals(listOf("gym", "spa"), picked.sorted())
        // The maximum is two: a third option is refused, and unpicking still goes through.
        list.tap(1)
        assertEquals(listOf("gym", "spa"), picked.sorted())
        // Tapping Spa again unpicks it, which leaves only Gym.
        list.tap(2)
        assertEquals(listOf("gym"), picked)
    }
}

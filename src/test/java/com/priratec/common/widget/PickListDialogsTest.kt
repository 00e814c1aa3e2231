/*
 * Checks the single-choice and multiple-choice pick-list dialogs against rows inserted into
 * `PRDatabase`. The rows are read back through `DatabaseUtil`, sorted, and given to each dialog.
 * The list is laid out through `labels()`, then a tap is made and the callback's result is
 * checked. A second test rebuilds the screen under a shown multiple dialog and expects the dialog
 * to be gone.
 */
package com.priratec.common.widget

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.priratec.common.R
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.PRDatabase
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DatabaseUtil
import com.priratec.common.view.PickListMultipleDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The pick-list dialogs show the values saved in PRDatabase, and a tap gives back what was picked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PickListDialogsTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Lays out the list at 1080 wide and at most 1920 tall so every holder is bound, then reads
     * the text of the view `id` in each item.
     */
    private fun RecyclerView.labels(id: Int): List<String> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        return (0 until adapter!!.itemCount).map {
            findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(id).text.toString()
        }
    }

    @Test
    fun pickListDialogsShowWhatTheDatabaseHoldsAndGiveBackThePick() = runBlocking {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val db = PRDatabase.getDatabase(activity)
        // Two meta rows belong to "Status" and one to "Stage"; only "Status" is queried below, so
        // the "Stage" row must stay out of the dialog.
        db.metaPickListDao().insert(arrayOf(
            MetaPickListData("m1", true, "Status", "Active", "A", null, "Active"),
            MetaPickListData("m2", false, "Status", "Closed", "C", null, "Closed"),
            MetaPickListData("m3", false, "Stage", "New", "N", null, "New")))
        db.pickListDao().insert(arrayOf(
            PickListData(id = "v1", filterFieldasC = "View", valueC = "Sea", typeC = "Picklist"),
            PickListData(id = "v2", filterFieldasC = "View", valueC = "Garden", typeC = "Picklist"),
            PickListData(id = "v3", filterFieldasC = "View", valueC = "City", typeC = "Picklist")))

        // Single choice from the meta pick list of one field, as the lead form opens it.
        val statuses = DatabaseUtil.getMetaPickListByFields(activity, arrayOf("Status"))
            .mapNotNull { it.toDefaultFilterRow() }.sortedBy { it.label }
        var picked: DefaultFilterRow? = null
        // After sorting by label the rows are Active, Closed; the row at position 1 is Closed,
        // whose id is "C".
        val single = MetaPickListSingleSelectDialog(statuses, "A") { picked = it }
        single.show(activity.supportFragmentManager, "single")
        idle()
        val singleList = single.requireView().findViewById<RecyclerView>(R.id.rv_base)
        assertEquals(listOf("Active", "Closed"), singleList.labels(R.id.addcont_radio_text))
        singleList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals("C", picked!!.id)
        // A single pick also closes the dialog.
        assertFalse(single.isAdded)

        // Several choices from a pick list, capped at two.
        val views = DatabaseUtil.queryDBPickListByFieldsAsync(activity, arrayOf("View")).sortedBy { it.valueC }
        var chosen: List<String> = emptyList()
        // The last argument caps the selection at two.
        val multiple = PickListMultipleDialog(views.toMutableList(), null, 2) { list -> chosen = list.map { it.valueC!! } }
        multiple.show(activity.supportFragmentManager, "multiple")
        idle()
        val multiList = multiple.requireView().findViewById<RecyclerView>(R.id.rv_base)
        assertEquals(listOf("City", "Garden", "Sea"), multiList.labels(R.id.tv_roles_text))
        // Taps Sea (2), City (0), then Garden (1); the third tap is over the cap of two.
        for (position in listOf(2, 0, 1)) {
            multiList.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.card).performClick()
            idle()
        }
        // The result keeps the order of the taps and leaves out Garden, which was tapped past the
        // cap.
        assertEquals(listOf("Sea", "City"), chosen)
    }

    @Test
    fun aMultiplePickListDialogMadeAgainWithItsTurnedScreenClosesInsteadOfFailing() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // A one-row list with the same cap, shown only so it can be rebuilt.
        PickListMultipleDialog(mutableListOf(PickListData(id = "v1", filterFieldasC = "View", valueC = "Sea", typeC = "Picklist")), null, 2) {}
            .show(screen.get().supportFragmentManager, "multiple")
        idle()
        // The phone turns: the screen and the dialog are made again from what they saved.
        screen.recreate()
        idle()
        assertEquals(null, screen.get().supportFragmentManager.findFragmentByTag("multiple"))
    }
}

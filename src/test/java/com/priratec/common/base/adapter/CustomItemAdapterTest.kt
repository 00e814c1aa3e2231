/*
 * Checks CustomItemAdapter's custom-field rows inside a bare AppCompatActivity. Each
 * ItemCustomBean pairs a CustomLabel, whose name is set to the kind of row under test, with a
 * CustomFields value that the row writes into. The tests lay the RecyclerView out by hand with
 * row(), tap a row, find the dialog fragment it opened by its tag with dialogList(), and pick
 * entries. They then check both the bean's stored value and the text the row shows. The number
 * test types into edit rows and checks how partial input reaches valueNumberC.
 */
package com.priratec.common.base.adapter

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priratec.common.R
import com.priratec.common.bean.CustomFields
import com.priratec.common.bean.ItemCustomBean
import com.priratec.common.db.entities.PickListData
import com.priratec.core.comm.AppHarness
import com.priratec.net.bean.sys.CustomLabel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.app.DatePickerDialog
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal

/**
 * A form's custom fields: picking one option, several options and a date writes each into the
 * field's value, and the row shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomItemAdapterTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Measures the list at 1080 wide and up to 4000 tall and lays it out before each lookup, so
     * holders exist without a drawn frame. A position with no laid-out holder makes !! throw.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Runs pending work first so the dialog fragment shown by the tap is in place, then lays out
     * its rv_base list so its rows can be found.
     */
    private fun AppCompatActivity.dialogList(tag: String): RecyclerView {
        idle()
        val dialog = supportFragmentManager.findFragmentByTag(tag) as DialogFragment
        return dialog.requireView().findViewById<RecyclerView>(R.id.rv_base).also { it.row(0) }
    }

    @Test
    fun customFieldsTakeThePickedOptionsAndDate() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val source = ItemCustomBean(CustomLabel(label = "Source", name = "Pick-List (Select)", field = "Source__c"), CustomFields())
        val tags = ItemCustomBean(CustomLabel(label = "Tags", name = "Pick-List (Multi-Select)", field = "Tags__c"), CustomFields())
        val moveIn = ItemCustomBean(CustomLabel(label = "Move-in", name = "Date", field = "Move_In__c"), CustomFields())
        val adapter = CustomItemAdapter(activity)
        // Options are matched to a row by fieldNameC. The asserts below show that the option's id
        // is what gets stored and valueC is what the row shows.
        adapter.setCustomUnits(listOf(
            PickListData(id = "web", fieldNameC = "Source__c", valueC = "Web"),
            PickListData(id = "walk", fieldNameC = "Source__c", valueC = "Walk-in"),
            PickListData(id = "vip", fieldNameC = "Tags__c", valueC = "VIP"),
            PickListData(id = "cash", fieldNameC = "Tags__c", valueC = "Cash buyer")))
        adapter.setNewInstance(mutableListOf(source, tags, moveIn))
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)

        list.row(0).findViewById<View>(R.id.tv_custom_select).performClick()
        // Position 1 of the single-select dialog is Walk-in, the second Source__c option, so
        // "walk" is stored.
        activity.dialogList("showSelectSingleDialog").row(1).performClick()
        assertEquals("walk", source.value?.valueTextAreaC)
        assertEquals("Walk-in", list.row(0).findViewById<TextView>(R.id.tv_custom_select).text.toString())

        list.row(1).findViewById<View>(R.id.tv_custom_select).performClick()
        val options = activity.dialogList("showFacilitiesDialog")
        // Taps Cash buyer, then VIP. The stored ids follow tap order, giving cash;vip, while the
        // row text follows option order, giving VIP;Cash buyer.
        options.row(1).findViewById<View>(R.id.card).performClick()
        options.row(0).findViewById<View>(R.id.card).performClick()
        idle()
        assertEquals("cash;vip", tags.value?.valueTextAreaC)
        assertEquals("VIP;Cash buyer", list.row(1).findViewById<TextView>(R.id.tv_custom_select).text.toString())

        list.row(2).findViewById<View>(R.id.ll_custom_date).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The picker's month is zero-based, so month 2 is stored and shown as 03 in the
        // year-month-day text.
        picker.updateDate(2024, 2, 5)
        // Pressing the positive button is what passes the picked date to the row's date listener.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("2024-03-05", moveIn.value?.valueDateC)
        assertEquals("2024-03-05", list.row(2).findViewById<TextView>(R.id.tv_custom_date).text.toString())
    }

    @Test
    fun numberFieldsTakeALoneMinusOrPointAsTheFirstKeystroke() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The Number and Currency rows both use an edit text with the id et_custom_value.
        val rooms = ItemCustomBean(CustomLabel(label = "Rooms", name = "Number", field = "Rooms__c"), CustomFields())
        val deposit = ItemCustomBean(CustomLabel(label = "Deposit", name = "Currency", field = "Deposit__c"), CustomFields())
        val adapter = CustomItemAdapter(activity)
        adapter.setNewInstance(mutableListOf(rooms, deposit))
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        val number = list.row(0).findViewById<EditText>(R.id.et_custom_value)
        val price = list.row(1).findViewById<EditText>(R.id.et_custom_value)

        AppHarness.tap(number)
        // A lone minus is not yet a number, so nothing is stored. It stays in the text while the
        // field keeps focus.
        number.append("-")
        assertEquals(null, rooms.value?.valueNumberC)
        // Leaving the field with only the sign in it empties it.
        AppHarness.tap(price)
        assertEquals("", number.text.toString())
        // A leading point is kept as typed. Once the 5 follows, the stored value is 0.5.
        price.append(".")
        price.append("5")
        assertEquals(BigDecimal("0.5"), deposit.value?.valueNumberC)
        AppHarness.tap(number)
        // The field was emptied when it lost focus, so appending gives exactly 12.
        number.append("12")
        assertEquals(BigDecimal(12), rooms.value?.valueNumberC)
    }
}

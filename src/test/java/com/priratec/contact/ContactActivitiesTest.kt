/*
 * Exercises a contact's activities tab from sign-in to edit against a server started for each
 * test. Records are saved straight into the server's store, and `detailOf` drives the login
 * screen, the contacts tab and a row tap to reach the contact's detail. Its `signedIn` hook runs
 * between sign-in and the list load, so records made there are seen by the list. Every wait goes
 * through `until`, which steps the main looper and real time together until a condition holds or
 * 20 seconds pass.
 */
package com.priratec.contact

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.priratec.comm.login.ui.LoginActivityNew
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DatabaseUtil
import com.priratec.contact.bean.CDARRecords
import com.priratec.contact.bean.ContactResp
import com.priratec.core.comm.AppHarness
import com.priratec.core.comm.MainApplication
import com.priratec.core.comm.NewContactParentFragment
import com.priratec.core.comm.NewMainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stub.server.StandInServer
import java.time.Duration

/**
 * A contact's activities, from the main screen's contacts tab: its detail's activities tab lists
 * the contact's own, and one edited there on the add-activity screen is saved and listed again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContactActivitiesTest {

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        // A fresh server for each test, stopped again in `tearDown`, so no records carry over
        // between tests.
        server = AppHarness.startServer()
        AppHarness.routeFrom(app)
    }

    @After
    fun tearDown() {
        AppHarness.stop(server)
    }

    /**
     * Saves the fields as a new record owned by the store's owner and returns the id the store
     * gave it.
     */
    private fun record(objectName: String, fields: JsonObject): String =
        server.store().save(objectName, fields, server.store().owner()).get("Id").asString

    private fun contact(first: String, last: String) = record("Contact", JsonObject().apply {
        addProperty("FirstName", first); addProperty("LastName", last); addProperty("Name", "$first $last")
    })

    /** The contact activities' type "Follow up", as the app keeps it once signed in. */
    private fun followUp(): PickListData {
        var type: PickListData? = null
        until("the activity types are stored") {
            type = runBlocking { DatabaseUtil.getPickListByFields(app, arrayOf("TaskType__cContact")) }.firstOrNull { it.valueC == "Follow up" }
            type != null
        }
        return type!!
    }

    /**
     * Besides the ids in `WhoId` and `Type__c`, the task embeds `Type__r` and `Who` objects
     * holding the type's value and the contact's name.
     */
    private fun task(who: String, name: String, description: String, type: PickListData) = record("Task", JsonObject().apply {
        addProperty("WhoId", who); addProperty("Description", description); addProperty("Type__c", type.id)
        addProperty("Start_DateTime__c", "2026-12-15T01:00:00.000+0000"); addProperty("End_DateTime__c", "2026-12-15T02:00:00.000+0000")
        add("Type__r", JsonObject().apply { addProperty("Id", type.id); addProperty("Value__c", type.valueC) })
        add("Who", JsonObject().apply { addProperty("Id", who); addProperty("Name", name) })
    })

    /**
     * Each round advances the main looper's clock by 100 ms, checks `done`, then sleeps 10 ms of
     * real time so work off the main thread can progress. A condition met on the third round
     * returns after about 300 ms of looper time; one never met throws an `AssertionError` naming
     * `what`.
     */
    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting: $what")
    }

    /** Signs in, then makes what signedIn makes, shows the contacts tab and taps the contact of that name. */
    private fun detailOf(name: String, signedIn: () -> Unit): NewContactDetailsActivity {
        val login = Robolectric.buildActivity(LoginActivityNew::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        login.viewDataBinding.loginUsername.setText("agent@standin.test")
        login.viewDataBinding.loginPassword.setText("Standin#2026")
        login.viewDataBinding.clLogin.performClick()
        until("signed in") { login.isFinishing }
        // Runs after the login screen has finished and before the contacts tab is opened, so what
        // it saves is in the server when the list loads.
        signedIn()
        val main = AppHarness.opened(app) as NewMainActivity
        main.viewDataBinding.bottomBarView.llContact.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // `single` throws unless exactly one top-level fragment is visible, and that one must be
        // the contacts tab.
        val tab = (main as FragmentActivity).supportFragmentManager.fragments.single { !it.isHidden } as NewContactParentFragment
        val list = tab.childFragmentManager.fragments.single { it.isAdded && !it.isHidden } as BaseListFragment<*, *, *>
        until("contacts listed") { list.mAdapter?.data?.any { (it as ContactResp).name == name } == true }
        val adapter = list.mAdapter!!
        // Calls the row listener directly with the position of the named contact; the wait above
        // ensures the index is not -1.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list.requireView(), adapter.data.indexOfFirst { (it as ContactResp).name == name })
        return AppHarness.opened(app) as NewContactDetailsActivity
    }

    @Test
    fun aContactsActivityIsListedOnItsDetailAndEditedThere() {
        // Two contacts each get one task, so a single row on the first contact's tab shows that
        // the other contact's task is left out.
        val mei = contact("Mei", "Chan")
        val tom = contact("Tom", "Lee")
        lateinit var called: String
        val detail = detailOf("Mei Chan") {
            val type = followUp()
            called = task(mei, "Mei Chan", "Called about the flat", type)
            task(tom, "Tom Lee", "Sent the brochure", type)
        }
        // Tab index 8 is used below, so the wait needs more than eight tabs.
        until("detail loaded") { detail.viewDataBinding.contactDetailsTab.tabCount > 8 }
        assertEquals("Activities", detail.viewDataBinding.contactDetailsTab.getTabAt(8)!!.text.toString())
        detail.viewDataBinding.contactDetailsPager.setCurrentItem(8, false)
        var tab: CDActivityFragment? = null
        // Waits for exactly one row, not just any row.
        until("activities listed") {
            tab = detail.supportFragmentManager.fragments.filterIsInstance<CDActivityFragment>().firstOrNull()
            tab?.mAdapter?.data?.size == 1
        }
        val adapter = tab!!.mAdapter!!
        assertEquals("Called about the flat", adapter.data[0].description)
        AppHarness.picture(detail, "contact-activities")

        // The row's edit/delete control is seen and tapped; its menu's Edit opens the activity with its type.
        AppHarness.routeFrom(app)
        adapter.getViewByPosition(0, R.id.cd_act_more)!!.also { AppHarness.assertOnScreen(it) }.performClick()
        AppHarness.pickFromMenu("Edit")
        val edit = AppHarness.opened(app) as AddActivityActivity
        until("activity shown") { edit.viewDataBinding.whatHasDoneInput.text.toString() == "Called about the flat" }
        assertEquals("Follow up", edit.viewDataBinding.typeValue.text.toString())
        edit.viewDataBinding.whatHasDoneInput.setText("Called back, viewing booked")
        AppHarness.picture(edit, "contact-edit-activity")
        // The title bar's right-hand view saves the edit; the screen finishing marks the save as
        // done.
        edit.findViewById<TextView>(R.id.base_tv_right).performClick()
        until("activity saved") { edit.isFinishing }
        // The task edited is the one saved at the start, and it still points at the same contact.
        assertEquals(mei, server.store().get(called).get("WhoId").asString)
        // The same adapter as before is expected to refresh with the new description.
        until("listed again") { adapter.data.map(CDARRecords::description) == listOf("Called back, viewing booked") }
    }
}

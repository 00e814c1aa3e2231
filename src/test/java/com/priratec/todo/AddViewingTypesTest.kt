/*
 * Drives the add-viewing screens with the user signed in through the real sign-in screen, against
 * a StandInServer created for each test. Tests seed records with record, open a form with
 * AppHarness.open, fill it and tap save. They then check the toast shown, the record in the
 * server's store, or the list and detail screens that show the saved viewing. Dialogs the form
 * opens are found by their fragment tags and answered by calling their listeners directly rather
 * than tapping rows.
 */
package com.priratec.todo

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.priratec.comm.login.ui.LoginActivityNew
import com.priratec.common.widget.PickListSingleSelectDialog
import com.priratec.common.widget.SearchListingTypeDialog
import com.priratec.common.widget.SearchSourceDialog
import com.priratec.core.comm.AppHarness
import com.priratec.core.comm.MainApplication
import com.priratec.todo.eu19.EU19AddViewingActivity
import com.priratec.todo.eu19.EU19TodoViewingDetailActivity
import com.priratec.todo.eu19.EU19TodoViewingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The add-viewing screens, signed in through the sign-in screen (which stores the pick lists),
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddViewingTypesTest {

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    /**
     * Started when JUnit builds the test instance, before signIn runs. JUnit builds one instance
     * per test, so each test has its own server, which stop shuts down.
     */
    private val server = AppHarness.startServer()

    @Before
    fun signIn() {
        AppHarness.routeFrom(app)
        val login = Robolectric.buildActivity(LoginActivityNew::class.java).setup().get()
        // Lets the sign-in screen's startup work, posted to the main looper, finish before the
        // fields are filled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        login.viewDataBinding.loginUsername.setText("agent@standin.test")
        login.viewDataBinding.loginPassword.setText("Standin#2026")
        // clLogin submits the form; the sign-in screen finishing is taken as the sign that login
        // succeeded.
        login.viewDataBinding.clLogin.performClick()
        AppHarness.until("signed in") { login.isFinishing }
    }

    @After
    fun stop() {
        AppHarness.stop(server)
    }

    /** A record of the signed-in user, kept on the server. */
    private fun record(object_: String, vararg fields: Pair<String, Any>): String {
        // JsonObject values are nested with add; every other value is stored as its toString text,
        // so a number becomes a string field. The record is saved with the store's owner, so it
        // belongs to the signed-in user, and its new Id is returned.
        val r = JsonObject()
        fields.forEach { (k, v) -> if (v is JsonObject) r.add(k, v) else r.addProperty(k, v.toString()) }
        return server.store().save(object_, r, server.store().owner())["Id"].asString
    }

    /**
     * base_tv_right is the title bar's right-hand action, which the forms here use to save.
     */
    private fun save(screen: android.app.Activity) =
        screen.findViewById<TextView>(com.priratec.common.R.id.base_tv_right).performClick()

    @Test
    fun theViewingTypesOfferedAreTheChildrenOfTheViewingTaskType() {
        val screen = AppHarness.open(Intent(app, AddViewingActivity::class.java)) as AddViewingActivity
        // The viewing types load after the screen opens, so they are waited for.
        AppHarness.until("the viewing types read") { screen.viewingTypes.isNotEmpty() }
        // mapNotNull skips types with no valueC, and sorting removes any dependence on server
        // order.
        assertEquals(listOf("First viewing", "Second viewing"), screen.viewingTypes.mapNotNull { it.valueC }.sorted())
    }

    @Test
    fun aViewingWithoutAViewingTypeIsRefused() {
        val screen = AppHarness.open(Intent(app, AddViewingActivity::class.java)) as AddViewingActivity
        screen.viewDataBinding.etTitle.setText("Viewing at Harbour View")
        // No wait follows: the refusal toast is read straight after the tap, so it must be shown
        // before any request is made.
        save(screen)
        assertEquals("Please choose a viewing type", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aViewingMadeOnTheEU19FormIsSavedAndListed() {
        // A contact and a listing are seeded so the two lookups below each find a result.
        record("Contact", "Name" to "Tom Lam")
        record("Listing__c", "Name" to "L-0001", "Listing_Name__c" to "Harbour View 12A")
        val screen = AppHarness.open(Intent(app, EU19AddViewingActivity::class.java)) as EU19AddViewingActivity
        val view = screen.viewDataBinding
        val dialogs = screen.supportFragmentManager
        // viewingTypes is private, so it is read once by reflection. The wait below relies on the
        // screen filling this same list object rather than assigning a new one.
        val types = EU19AddViewingActivity::class.java.getDeclaredField("viewingTypes").apply { isAccessible = true }.get(screen) as List<*>
        AppHarness.until("the viewing types read") { types.isNotEmpty() }
        view.rlViewingType.performClick()
        // The picker is a dialog fragment, so it is looked up by its tag once added. The test then
        // calls its listener with the First viewing entry.
        AppHarness.until("the viewing types offered") { dialogs.findFragmentByTag("showPickListDialog") != null }
        (dialogs.findFragmentByTag("showPickListDialog") as PickListSingleSelectDialog).run { listener(data.first { it.valueC == "First viewing" }) }
        view.etRelatedToWhoSearch.setText("Tom")
        view.btRelatedToWhoSearch.performClick()
        // The who lookup opens a SearchSourceDialog tagged showLookUpDialog; selectClick gets the
        // first result, or null when the search returned none.
        AppHarness.until("the contact found") { dialogs.findFragmentByTag("showLookUpDialog") != null }
        (dialogs.findFragmentByTag("showLookUpDialog") as SearchSourceDialog).run { selectClick(listData?.firstOrNull()) }
        view.etRelatedToWhatSearch.setText("L-0001")
        view.btRelatedToWhatSearch.performClick()
        // The what lookup uses its own tag and a SearchListingTypeDialog, which lists listings.
        AppHarness.until("the listing found") { dialogs.findFragmentByTag("showLookUpDialog1") != null }
        (dialogs.findFragmentByTag("showLookUpDialog1") as SearchListingTypeDialog).run { selectClick(listData?.firstOrNull()) }
        view.etTitle.setText("Viewing at Harbour View")
        AppHarness.picture(screen, "todo-eu19-add-viewing")
        save(screen)
        // The form closing is taken as the save having succeeded.
        AppHarness.until("the viewing saved") { screen.isFinishing }

        // The viewings page of the to-do tab lists it.
        val list = EU19TodoViewingFragment.create()
        // A fresh bare activity hosts the list, as the to-do tab would.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        // Each check idles the main looper for 100 ms, so the list's posted results are delivered
        // before its adapter is read.
        AppHarness.until("the viewing listed") { org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); list.mAdapter?.data?.isNotEmpty() == true }
        AppHarness.assertRowOnScreen(list.viewBinding.recyclerViewMain, "Viewing at Harbour View")
        // Its dates are kept as date-times, so the row shows them.
        assertTrue(list.mAdapter!!.data.single().startDateTime.orEmpty().startsWith("20"))
        // The row also names the related listing by its Listing_Name__c.
        AppHarness.assertRowOnScreen(list.viewBinding.recyclerViewMain, "Harbour View 12A")
        AppHarness.picture(host, "todo-eu19-viewings")

        // Its detail names the client, the viewing type and the listing.
        list.mAdapter!!.getOnItemClickListener()!!.onItemClick(list.mAdapter!!, android.view.View(app), 0)
        // opened returns the screen the item click started.
        val detail = AppHarness.opened(app) as EU19TodoViewingDetailActivity
        // The who value filling in is the sign that the detail has loaded.
        AppHarness.until("the detail") { detail.viewDataBinding.tvWhoValue.text.isNotEmpty() }
        AppHarness.assertOnScreen(detail.viewDataBinding.tvWhoValue, "Tom Lam")
        AppHarness.assertOnScreen(detail.viewDataBinding.tvViewtypeValue, "First viewing")
        AppHarness.picture(detail, "todo-eu19-viewing-detail")
        AppHarness.assertRowOnScreen(detail.viewDataBinding.rvListing, "Harbour View 12A")
    }

    @Test
    fun aViewingEditedAsLoadedIsSaved() {
        val tom = record("Contact", "Name" to "Tom Lam")
        val who = JsonObject().apply { addProperty("Id", tom); addProperty("Name", "Tom Lam"); addProperty("WhoType__c", "Contact") }
        // The Who object mirrors the contact with Id, Name and WhoType__c beside the plain WhoId,
        // and ActivityType__c marks the event as a Viewing.
        val id = record("Event", "Subject" to "First look", "ActivityType__c" to "Viewing", "WhoId" to tom, "Who" to who)
        // isEdit together with id makes the form load that record instead of starting empty.
        val screen = AppHarness.open(Intent(app, AddViewingActivity::class.java).putExtra("isEdit", true).putExtra("id", id)) as AddViewingActivity
        AppHarness.until("the viewing loaded") { screen.viewDataBinding.etTitle.text.toString() == "First look" }
        screen.viewDataBinding.etTitle.setText("Second look")
        AppHarness.picture(screen, "todo-edit-viewing")
        save(screen)
        // Waits on the stored Subject rather than on the screen, then checks that the edit kept
        // the contact in WhoId.
        AppHarness.until("the viewing saved") { server.store().get(id)?.get("Subject")?.asString == "Second look" }
        assertEquals(tom, server.store().get(id)["WhoId"].asString)
    }

    @Test
    fun aViewingsPriorityPickedOnItsEditFormIsSaved() {
        val tom = record("Contact", "Name" to "Tom Lam")
        val who = JsonObject().apply { addProperty("Id", tom); addProperty("Name", "Tom Lam"); addProperty("WhoType__c", "Contact") }
        // Assigned by its owner, the user, so its form is editable.
        val id = record("Event", "Subject" to "First look", "ActivityType__c" to "Viewing", "WhoId" to tom, "Who" to who,
            "Event_Priority__c" to "Normal", "Assigner__c" to server.store().owner()["Id"].asString)
        // The event starts at Normal priority with the owner's Id as Assigner__c before the form
        // opens.
        val screen = AppHarness.open(Intent(app, AddViewingActivity::class.java).putExtra("isEdit", true).putExtra("id", id)) as AddViewingActivity
        AppHarness.until("the viewing loaded") { screen.viewDataBinding.etTitle.text.toString() == "First look" }
        // Tapping the High row must check its checkbox before saving.
        AppHarness.tap(screen.viewDataBinding.clHigh)
        assertTrue(screen.viewDataBinding.cbHigh.isChecked)
        save(screen)
        AppHarness.until("the viewing saved") { screen.isFinishing }
        // The stored priority must follow the pick.
        assertEquals("High", server.store().get(id)["Event_Priority__c"].asString)
    }
}

/*
 * Checks EU19 contact screens reached from the EU19 main screen's contacts tab, against a
 * StandInServer started for each test. It covers the profile edit forms, the related company and
 * representative lookups on the edit form, and the buy profile tab. setUp starts the server, sets
 * the skin preference and seeds two contacts, keeping the first one's Id in mei; tearDown
 * overwrites the preference and stops the server. detailMenuOf signs in, opens a named contact's
 * detail and then its action menu, and pickFromMenu chooses an entry there. Each test then edits a
 * form, taps save, waits for the screen to finish and reads the stored record back.
 */
package com.priratec.contact.eu19

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.JsonObject
import com.priratec.comm.login.ui.LoginActivityNew
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.contact.CDBuyProfileFragment
import com.priratec.contact.R
import com.priratec.contact.adapter.NewContactAddAdapter
import com.priratec.contact.bean.ContactResp
import com.priratec.core.comm.AppHarness
import com.priratec.core.comm.MainApplication
import com.priratec.core.comm.NewContactParentFragment
import com.priratec.core.comm.eu19.EU19MainActivity
import com.priratec.util.SpUtils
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
import org.robolectric.shadows.ShadowDialog
import stub.server.RecordStore
import stub.server.StandInServer
import java.time.Duration

/**
 * The EU19 skin's contact screens as a person reaches them: signed in under the EU19 skin, on the
 * EU19 main screen's contacts tab, a contact's EU19 detail and its menu, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EU19ContactScreensTest {

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    private lateinit var server: StandInServer
    /**
     * Id of the first contact seeded in setUp; the profiles and the representative pick point at
     * it.
     */
    private lateinit var mei: String

    @Before
    fun setUp() {
        server = AppHarness.startServer()
        AppHarness.routeFrom(app)
        SpUtils.put("skinCompanyName", "eu19_001")
        // Seeded before sign-in, so the contacts list loads with both rows.
        mei = record("Contact", JsonObject().apply {
            addProperty("FirstName", "Mei"); addProperty("LastName", "Chan"); addProperty("Name", "Mei Chan")
        })
        record("Contact", JsonObject().apply {
            addProperty("FirstName", "Tom"); addProperty("LastName", "Lee"); addProperty("Name", "Tom Lee")
        })
    }

    @After
    fun tearDown() {
        SpUtils.put("skinCompanyName", "")
        AppHarness.stop(server)
    }

    /**
     * Saves fields as a row of objectName under the store's owner and returns the new Id. Values
     * keep their JSON types, so budgets are stored as numbers and read back with asInt.
     */
    private fun record(objectName: String, fields: JsonObject): String =
        server.store().save(objectName, fields, server.store().owner()).get("Id").asString

    /** Signs in, shows the EU19 main screen's contacts tab, taps the contact and opens its menu. */
    private fun detailMenuOf(name: String): EU19ContactDetailsActivity {
        // Builds and resumes the login screen, then types the test account and taps the login
        // button.
        val login = Robolectric.buildActivity(LoginActivityNew::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        login.viewDataBinding.loginUsername.setText("agent@standin.test")
        login.viewDataBinding.loginPassword.setText("Standin#2026")
        login.viewDataBinding.clLogin.performClick()
        // The sign-in wait uses the harness's until; the later waits use this class's own.
        AppHarness.until("signed in") { login.isFinishing }
        val main = AppHarness.opened(app) as EU19MainActivity
        main.viewDataBinding.bottomBarView.llContact.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The contacts tab is the one unhidden top-level fragment; the cast fails on any other
        // kind.
        val tab = (main as FragmentActivity).supportFragmentManager.fragments.single { !it.isHidden } as NewContactParentFragment
        val list = tab.childFragmentManager.fragments.single { it.isAdded && !it.isHidden } as BaseListFragment<*, *, *>
        // Waits for the named contact to be listed rather than for a row count, since some tests
        // seed more contacts.
        until("contacts listed") { list.mAdapter?.data?.any { (it as ContactResp).name == name } == true }
        val adapter = list.mAdapter!!
        // Calls the list's item-click listener directly at the named contact's position, passing
        // the list's root view.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list.requireView(), adapter.data.indexOfFirst { (it as ContactResp).name == name })
        val detail = AppHarness.opened(app) as EU19ContactDetailsActivity
        // The detail has loaded once its action button has a listener; routing follows, so the
        // screen opened from the menu can be found.
        until("detail loaded") { detail.viewDataBinding.ivAction.hasOnClickListeners() }
        AppHarness.routeFrom(app)
        // Opens the action menu; callers then pick from it.
        detail.viewDataBinding.ivAction.performClick()
        return detail
    }

    /**
     * Same polling as in the add test: 100 ms looper steps with 10 ms real sleeps, failing after
     * 20 seconds of wall-clock time.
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

    /**
     * Taps a matching entry among the direct children of each showing dialog's root view. Unlike
     * choose in the add test, it takes the last match and does not idle the looper.
     */
    private fun pickFromMenu(text: String) {
        // The menu's dialog, among those shown (a loading dialog may be shown over it).
        val menus = ShadowDialog.getShownDialogs().filter { it.isShowing }
            .mapNotNull { it.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? ViewGroup }
        menus.flatMap { menu -> (0 until menu.childCount).map { menu.getChildAt(it) } }
            .filterIsInstance<TextView>().last { it.text == text }.performClick()
    }

    /**
     * Finds a laid-out form row by its title, ignoring a trailing " *", so a row titled "Budget *"
     * matches "Budget"; null if no such row is laid out.
     */
    private fun profileRow(rows: ViewGroup, title: String): View? =
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_title)?.text.toString().removeSuffix(" *") == title }

    /**
     * The only profile of mei in the given segment; single fails if a save added a second one
     * instead of updating.
     */
    private fun profile(segment: String) = server.store().query(RecordStore.Query().`object`("Contact_Profile__c")
        .equal("Contact__c", mei).equal("Profile_Segment__c", segment)).rows.single()

    @Test
    fun aContactsCommercialRentProfileIsFilledFromItsSavedOneALocationTakenOffAndSaved() {
        // Its areas are the stand-in's second-level locations (the two areas of Singapore).
        val areas = (StandInServer::class.java.getDeclaredField("locations").apply { isAccessible = true }.get(server) as com.google.gson.JsonArray)
            .flatMap { it.asJsonObject.getAsJsonArray("Children") ?: com.google.gson.JsonArray() }.map { it.asJsonObject["Id"].asString }
        // The saved profile holds every second-level location Id, joined by ';'.
        val saved = record("Contact_Profile__c", JsonObject().apply {
            addProperty("Contact__c", mei); addProperty("Profile_Type__c", "Rent"); addProperty("Profile_Segment__c", "Commercial")
            addProperty("Budget_Min__c", 30000); addProperty("Budget_Max__c", 50000); addProperty("Preferred_Location_Level2__c", areas.joinToString(";"))
        })
        detailMenuOf("Mei Chan")
        pickFromMenu("Edit Commercial Rent Profile")
        val edit = AppHarness.opened(app) as EU19ContactEditCommercialBuyAndRentProfileActivity
        val rows = edit.findViewById<RecyclerView>(R.id.rv_list)
        // More than three rows and a filled max budget show the saved profile has been loaded into
        // the form.
        until("saved profile shown") { rows.childCount > 3 && profileRow(rows, "Budget")?.findViewById<EditText>(R.id.et_max)?.text?.isNotEmpty() == true }
        val chips = profileRow(rows, "Area")!!.findViewById<FlexboxLayout>(R.id.fl_chips)
        // More than one chip shows the areas were turned into chips; the label counts
        // preferredLocations2 to help read a timeout.
        until("the areas shown (${edit.preferredLocations2.size} loaded)") { chips.childCount > 1 }
        // kept is the chip count after one is removed; with 3 chips, 2 remain and 2 Ids should be
        // saved.
        val kept = chips.childCount - 1
        AppHarness.picture(edit, "contact-eu19-edit-commercial-profile")
        // Tapping a chip removes it, as the next assert checks.
        chips.getChildAt(0).performClick()
        assertEquals(kept, chips.childCount)
        profileRow(rows, "Budget")!!.findViewById<EditText>(R.id.et_max).setText("60000")
        AppHarness.routeFrom(app)
        edit.findViewById<TextView>(R.id.base_tv_right).performClick()
        until("profile saved") { edit.isFinishing }
        val profile = profile("Commercial")
        assertEquals(saved, profile.get("Id").asString)
        assertEquals(60000, profile.get("Budget_Max__c").asInt)
        // Location Ids are saved joined by ';', so their count equals the chips left.
        assertEquals(kept, profile.get("Preferred_Location_Level2__c").asString.split(";").size)
    }

    @Test
    fun aContactsResidentialBuyProfileKeepsItsLocationAndUnitPropertyTypeShownOnItsTabAndInTheFormAgain() {
        val detail = detailMenuOf("Mei Chan")
        pickFromMenu("Edit Buy Profile")
        val edit = AppHarness.opened(app) as EU19ContactEditBuyAndRentProfileActivity
        val rows = edit.findViewById<RecyclerView>(R.id.rv_list)
        until("form shown") { rows.childCount > 3 }
        // pickFromList opens the row's dialog by its tag and picks the entry; the two property
        // types come from different groups.
        AppHarness.pickFromList(edit, profileRow(rows, "Property Type")!!, "showMultipleDialog", "Condominium")
        AppHarness.pickFromList(edit, profileRow(rows, "Property Type")!!, "showMultipleDialog", "Bungalow")
        AppHarness.pickFromList(edit, profileRow(rows, "Preferred Location")!!, "showLocationDialog", "Singapore")
        AppHarness.routeFrom(app)
        edit.findViewById<TextView>(R.id.base_tv_right).performClick()
        until("profile saved") { edit.isFinishing }
        val profile = profile("Residential")
        // Each pick is saved in its own property-type field, along with a location and no Lead__c
        // link.
        assertTrue(profile.has("Multi_Unit_Unit_Property_Type__c") && profile.has("Single_Dwelling_Unit_Property_Type__c"))
        assertTrue(profile.has("Preferred_Location_Level1__c") && !profile.has("Lead__c"))
        // Estate_Type__c lists both estate types, joined by ';' in this order.
        assertEquals("Multi-Unit;Single Dwelling", profile.get("Estate_Type__c")?.asString)

        // Its Buy/Rent Profile tab names them (the saved ids) under their record types switched on, and the form opened again shows them.
        detail.viewDataBinding.contactDetailsPager.currentItem = 4
        // The tab is looked up again on each poll, as the visible EU19BuyProfileFragment inside
        // CDBuyProfileFragment, since it may appear only after the pager switch above.
        var tab: EU19BuyProfileFragment? = null
        until("profile shown") {
            tab = detail.supportFragmentManager.fragments.filterIsInstance<CDBuyProfileFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<EU19BuyProfileFragment>()?.firstOrNull { it.isVisible }
            // Flattens every section's detail entries into a map of field id to shown data.
            val shown = tab?.mAdapter?.data?.flatMap { it.detailInfo }?.associate { it.fileId to it.data }.orEmpty()
            shown["MultiUnit_Unit_Property_Type__c"] == listOf("Condominium") && shown["SingleDwelling_Property_Type__c"] == listOf("Bungalow")
                && shown["Preferred_Location_Level1__c"] == listOf("Singapore")
        }
        val sections = tab!!.mAdapter!!
        // Switch entries hold booleans as their data: MultiUnit and SingleDwelling are on,
        // Community off.
        val switches = sections.data.flatMap { it.detailInfo }.associate { it.fileId to it.data }
        assertEquals(listOf(true, false, true), listOf("MultiUnit", "Community", "SingleDwelling").map { switches[it] })
        // Taps the Preferred Location section's action icon before the picture.
        AppHarness.tap(sections.getViewByPosition(sections.data.indexOfFirst { it.title == "Preferred Location" }, R.id.iv_action)!!)
        AppHarness.picture(detail, "contact-eu19-detail-profile")
        // The Single Dwelling section may be off screen, so it is scrolled to the top and waited
        // on until its view is bound.
        val single = sections.data.indexOfFirst { it.title == "Single Dwelling" }
        (tab!!.recyclerView!!.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(single, 0)
        until("Single Dwelling listed") { sections.getViewByPosition(single, R.id.iv_action) != null }
        AppHarness.tap(sections.getViewByPosition(single, R.id.iv_action)!!)
        AppHarness.picture(detail, "contact-eu19-detail-profile-types")
        AppHarness.routeFrom(app)
        // Reopens the action menu on the same detail to edit the profile again.
        detail.viewDataBinding.ivAction.performClick()
        pickFromMenu("Edit Buy Profile")
        val again = AppHarness.opened(app) as EU19ContactEditBuyAndRentProfileActivity
        val rowsAgain = again.findViewById<RecyclerView>(R.id.rv_list)
        fun chips(title: String) = profileRow(rowsAgain, title)?.findViewById<FlexboxLayout>(R.id.fl_chips)
            ?.let { c -> (0 until c.childCount).map { c.getChildAt(it).findViewById<TextView>(R.id.tv_chip).text.toString() } }
        // The reopened form shows the saved picks as chips, in the order they were picked.
        until("saved picks shown") { chips("Property Type") == listOf("Condominium", "Bungalow") && chips("Preferred Location") == listOf("Singapore") }
        AppHarness.picture(again, "contact-eu19-edit-profile-again")
    }

    @Test
    fun aContactsRelatedCompanyShowsOnItsEditFormAndIsKeptWhenSavedAgainUnchanged() {
        // A contact that serves as the company; its Id goes into the other contact's
        // Related_Company__c.
        val kestrel = record("Contact", JsonObject().apply { addProperty("LastName", "Kestrel Ltd"); addProperty("Name", "Kestrel Ltd") })
        val ada = record("Contact", JsonObject().apply {
            addProperty("FirstName", "Ada"); addProperty("LastName", "Chow"); addProperty("Name", "Ada Chow")
            addProperty("RecordTypeId", "0125g000000LM38AAG"); addProperty("Related_Company__c", kestrel)
        })
        detailMenuOf("Ada Chow")
        pickFromMenu("Edit")
        val edit = AppHarness.opened(app) as EU19ContactAddInfoActivity
        val rows = edit.viewDataBinding.rvContact
        // The edit form's company value box, or null while its row is not laid out.
        fun company() = (rows.adapter as NewContactAddAdapter).data.indexOfFirst { it.key?.field == "Related_Company__c" }
            .let { rows.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<EditText>(R.id.et_value) }
        // The form's request must hold the contact's last name, and the company box must show the
        // company's name rather than its Id.
        until("the company on the edit form") { EU19ContactAddInfoActivity.getContactRequest(edit).lastName == "Chow" && company()?.text.toString() == "Kestrel Ltd" }
        // Scrolled to, as a person scrolls the form down to it.
        company()!!.let { it.requestRectangleOnScreen(android.graphics.Rect(0, 0, it.width, it.height), true) }
        AppHarness.assertOnScreen(company()!!, "Kestrel Ltd")
        AppHarness.picture(edit, "contact-eu19-edit-related-company")
        AppHarness.routeFrom(app)
        AppHarness.tap(edit.findViewById(com.priratec.common.R.id.base_tv_right))
        until("saved again") { edit.isFinishing }
        // Saving unchanged keeps the company's Id in Related_Company__c.
        assertEquals(kestrel, server.store().get(ada).get("Related_Company__c").asString)
    }

    @Test
    fun aCompanyContactsRepresentativePickedOnItsEditFormShowsThereAgainAndIsKeptWhenSavedAgainUnchanged() {
        // Given a record type id other than the other tests'; the value is used as given.
        val wong = record("Contact", JsonObject().apply {
            addProperty("Company_Name__c", "Wong Holdings"); addProperty("LastName", "Wong Holdings"); addProperty("Name", "Wong Holdings")
            addProperty("RecordTypeId", "0125g000000LM37AAG")
        })
        val detail = detailMenuOf("Wong Holdings")
        // Picks Edit from the already open menu and waits until the contact is loaded into the
        // form.
        fun edit(): EU19ContactAddInfoActivity {
            pickFromMenu("Edit")
            return (AppHarness.opened(app) as EU19ContactAddInfoActivity).also { edit ->
                until("the contact on the edit form") { EU19ContactAddInfoActivity.getContactRequest(edit).lastName == "Wong Holdings" }
            }
        }
        // The form's representative value box, or null while its row is not laid out.
        fun representative(edit: EU19ContactAddInfoActivity) = edit.viewDataBinding.rvContact.let { rows ->
            (rows.adapter as NewContactAddAdapter).data.indexOfFirst { it.key?.field == "Related_Representative__c" }
                .let { rows.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<EditText>(R.id.et_value) } }
        val first = edit()
        until("the representative's box") { representative(first) != null }
        representative(first)!!.setText("Mei")
        representative(first)!!.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        // Finds the lookup result row that shows the first seeded contact's name; it is re-read on
        // each call because rows appear only once the search returns.
        val found = { (first.supportFragmentManager.findFragmentByTag("showLookUpDialog") as androidx.fragment.app.DialogFragment?)?.view?.findViewById<RecyclerView>(com.priratec.common.R.id.rv_base)
            ?.let { rows -> (0 until rows.childCount).map { rows.getChildAt(it) } }?.firstOrNull { it.findViewById<TextView>(R.id.tv_search)?.text == "Mei Chan" } }
        until("Mei listed") { found() != null }
        AppHarness.tap(found()!!)
        AppHarness.routeFrom(app)
        AppHarness.tap(first.findViewById(com.priratec.common.R.id.base_tv_right))
        until("saved") { first.isFinishing }
        // The pick saves the picked contact's Id.
        assertEquals(mei, server.store().get(wong).get("Related_Representative__c").asString)

        AppHarness.routeFrom(app)
        // Reopens the menu from the same detail screen for the second edit.
        AppHarness.tap(detail.viewDataBinding.ivAction)
        val again = edit()
        // The second form shows the representative's name, not its Id.
        until("the representative on the edit form") { representative(again)?.text.toString() == "Mei Chan" }
        representative(again)!!.let { it.requestRectangleOnScreen(android.graphics.Rect(0, 0, it.width, it.height), true) }
        AppHarness.assertOnScreen(representative(again)!!, "Mei Chan")
        AppHarness.picture(again, "contact-eu19-edit-representative")
        AppHarness.routeFrom(app)
        AppHarness.tap(again.findViewById(com.priratec.common.R.id.base_tv_right))
        until("saved again") { again.isFinishing }
        // Saving unchanged leaves the Id in place.
        assertEquals(mei, server.store().get(wong).get("Related_Representative__c").asString)
    }

    @Test
    fun aContactsResidentialBuyProfileIsFilledFromItsSavedOneEditedAndSaved() {
        // Only the budget range is set, and its values are stored as numbers.
        val saved = record("Contact_Profile__c", JsonObject().apply {
            addProperty("Contact__c", mei); addProperty("Profile_Type__c", "Buy"); addProperty("Profile_Segment__c", "Residential")
            addProperty("Budget_Min__c", 1000000); addProperty("Budget_Max__c", 2000000)
        })
        detailMenuOf("Mei Chan")
        pickFromMenu("Edit Buy Profile")
        val edit = AppHarness.opened(app) as EU19ContactEditBuyAndRentProfileActivity
        val rows = edit.findViewById<RecyclerView>(R.id.rv_list)
        // A filled min budget shows the saved profile has been loaded into the form.
        until("saved profile shown") { rows.childCount > 3 && profileRow(rows, "Budget")?.findViewById<EditText>(R.id.et_min)?.text?.isNotEmpty() == true }
        profileRow(rows, "Bedroom")!!.findViewById<EditText>(R.id.et_min).setText("2")
        profileRow(rows, "Bedroom")!!.findViewById<EditText>(R.id.et_max).setText("3")
        AppHarness.picture(edit, "contact-eu19-edit-profile")
        AppHarness.routeFrom(app)
        edit.findViewById<TextView>(R.id.base_tv_right).performClick()
        until("profile saved") { edit.isFinishing }
        val profile = profile("Residential")
        assertEquals(saved, profile.get("Id").asString)
        // The edited bedroom max and the untouched budget max are both saved on the same profile.
        assertEquals(3, profile.get("Bedroom_Max__c").asInt)
        assertEquals(2000000, profile.get("Budget_Max__c").asInt)
    }
}

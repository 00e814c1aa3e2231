/*
 * Drives the contact screens under Robolectric the way a person reaches them, against a local
 * StandInServer whose RecordStore each test seeds and then reads back to check what the app saved.
 * setUp starts a new server for every test and saves two contacts; tests then reach their screens
 * through contactsTab, tapContact, addScreen or fromMeiChansMenu. Before each tap that starts
 * another screen, the tests call AppHarness.routeFrom(app), and AppHarness.opened or nextScreen
 * returns the screen that was started. Every wait goes through until, which moves the main
 * looper's clock forward in 100 ms steps and gives up after 20 seconds of real time. Form helpers
 * such as type, formRow, baseInfoRows and profileRow look only at rows that are currently laid
 * out, so the tests scroll a row into place before they read it.
 */
package com.priratec.contact

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.priratec.comm.login.ui.LoginActivityNew
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.contact.bean.ContactResp
import com.priratec.core.comm.AppHarness
import com.priratec.core.comm.MainApplication
import com.priratec.core.comm.NewContactParentFragment
import com.priratec.core.comm.NewMainActivity
import com.priratec.core.comm.eu19.EU19MainActivity
import com.priratec.contact.eu19.EU19ContactDetailsActivity
import com.priratec.lead.NewLeadDetailActivity
import com.priratec.util.ARouterUtils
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
import org.robolectric.shadows.ShadowToast
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.priratec.contact.adapter.ContactDuplicateAdapter
import com.priratec.contact.adapter.NewContactAddAdapter
import stub.server.RecordStore
import stub.server.StandInServer
import java.time.Duration

/**
 * A contact's screens as a person reaches them: signed in, on the main screen's contacts tab,
 * against the stand-in server, with the contacts the test makes there.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContactScreensTest {

    /**
     * The application context cast to MainApplication. It is handed to AppHarness so the harness
     * can report which screen the app opened last.
     */
    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    /**
     * Assigned in setUp and stopped in tearDown. Its store() is where tests put their records
     * before a screen opens and where they read the results after a save.
     */
    private lateinit var server: StandInServer
    /**
     * Id of the first contact saved in setUp. Profiles, relations, record-type changes and owner
     * changes are tied to it, and assertions compare stored references against it.
     */
    private lateinit var mei: String

    @Before
    fun setUp() {
        // The server has to be running before routeFrom and before the record calls below, because
        // record saves straight into this server's store.
        server = AppHarness.startServer()
        AppHarness.routeFrom(app)
        // Only this contact gets a phone, an email and roles. Its roles are one semicolon-joined
        // string, and the returned Id is kept in mei.
        mei = record("Contact", JsonObject().apply {
            addProperty("FirstName", "Mei"); addProperty("LastName", "Chan"); addProperty("Name", "Mei Chan")
            addProperty("Phone", "+852 5555 0101"); addProperty("Email", "mei@example.test")
            addProperty("Contact_Roles__c", "Buyer;Tenant")
        })
        // The second contact's Id is not kept. Tests that need it look it up again by Name, and
        // the single() calls there fail if more than one row matches.
        record("Contact", JsonObject().apply {
            addProperty("FirstName", "Tom"); addProperty("LastName", "Lee"); addProperty("Name", "Tom Lee")
        })
    }

    @After
    fun tearDown() {
        // Runs after every test, even a failing one, so the next setUp begins with a server of its
        // own.
        AppHarness.stop(server)
    }

    /**
     * Saves fields under the store's owner and returns the new record's Id. Updates to existing
     * records skip this helper: they call save directly with an Id property and a null owner.
     */
    private fun record(objectName: String, fields: JsonObject): String =
        server.store().save(objectName, fields, server.store().owner()).get("Id").asString

    /** Signs in through the sign-in screen and shows the main screen's contacts tab. */
    private fun contactsTab(): Fragment {
        // setup() takes the sign-in screen through create, start and resume. The one-second idle
        // after it runs anything the screen posted during startup before the fields are filled in.
        val login = Robolectric.buildActivity(LoginActivityNew::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        login.viewDataBinding.loginUsername.setText("agent@standin.test")
        login.viewDataBinding.loginPassword.setText("Standin#2026")
        // Tapping the login button submits the credentials. The until call below keeps the looper
        // turning until the sign-in screen finishes.
        login.viewDataBinding.clLogin.performClick()
        AppHarness.until("signed in") { login.isFinishing }
        // Cast only to FragmentActivity, because the main screen can be either of two classes
        // depending on the skin setting. The next line branches on which one opened.
        val main = AppHarness.opened(app) as FragmentActivity
        // Both main screens expose the same bottom bar with an llContact item, but they are
        // different classes, so each branch needs its own cast.
        if (main is EU19MainActivity) main.viewDataBinding.bottomBarView.llContact.performClick()
        else (main as NewMainActivity).viewDataBinding.bottomBarView.llContact.performClick()
        // A plain idle with no clock movement, enough to run the fragment transaction that the tab
        // switch posted.
        shadowOf(Looper.getMainLooper()).idle()
        // single fails if there is no visible top-level fragment or more than one, so a tab switch
        // that left two fragments showing fails here instead of later.
        val tab = main.supportFragmentManager.fragments.single { !it.isHidden } as NewContactParentFragment
        // The tab's list is the one child fragment that is both added and not hidden. Sibling
        // child fragments that are hidden are skipped.
        val list = tab.childFragmentManager.fragments.single { it.isAdded && !it.isHidden }
        // containsAll lets other contacts in the list pass. All this checks is that both seeded
        // names have arrived in the adapter's data.
        until("contacts listed") { names(list).containsAll(listOf("Mei Chan", "Tom Lee")) }
        return list
    }

    /**
     * Reads names straight from the adapter's data, not from views, so rows that are off screen
     * count too. A null adapter gives an empty list, and a row that is not a ContactResp throws
     * ClassCastException.
     */
    private fun names(list: Fragment) = (list as BaseListFragment<*, *, *>).mAdapter?.data.orEmpty().map { (it as ContactResp).name }

    /** Runs the main looper with its clock moving (a list asks for its first page a moment after its refresh starts). */
    private fun until(what: String, done: () -> Boolean) {
        // The deadline is wall-clock time while each step moves the looper's clock. A wait can
        // therefore span far more than 20 seconds of app time, but never more than about 20
        // seconds of real time.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            // The looper is idled before done() is checked, so a condition that is already true
            // still costs one 100 ms step. The delayed first-page request described above lands
            // inside these steps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            // This short real sleep gives work on other threads, such as server replies, time to
            // post back to the main looper before the next step.
            Thread.sleep(10)
        }
        // The message names what was awaited, so a timeout shows which stage never finished.
        throw AssertionError("timed out waiting: $what")
    }

    /** Taps the contact of that name in the list and opens the screen the app starts. */
    private fun tapContact(list: Fragment, name: String): Activity {
        // mAdapter must already hold the list, which contactsTab waits for. If it is still null,
        // the !! throws.
        val adapter = (list as BaseListFragment<*, *, *>).mAdapter!!
        // The position is -1 when no row has that name. It is passed on unchecked.
        val position = adapter.data.indexOfFirst { (it as ContactResp).name == name }
        // Calls the adapter's item-click listener directly instead of tapping a row view, and
        // passes the list's root view as the clicked view. A row does not have to be laid out or
        // visible for this to work.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list.requireView(), position)
        // The activity the click started, which callers cast to the detail class they expect. The
        // cast fails if a different screen opened.
        return AppHarness.opened(app)
    }

    @Test
    fun aTappedContactOpensItsDetailWithItsTabs() {
        // Each profile's maximum is its budget times 3/2 in integer arithmetic: 20000 gives 30000
        // and 1000000 gives 1500000. These produce the "20000 - 30000" and "1000000 - 1500000"
        // texts the test looks for later.
        for ((type, budget) in listOf("Rent" to 20000, "Buy" to 1000000)) record("Contact_Profile__c", JsonObject().apply {
            addProperty("Contact__c", mei); addProperty("Profile_Type__c", type); addProperty("Profile_Segment__c", "Residential")
            addProperty("Budget_Min__c", budget); addProperty("Budget_Max__c", budget * 3 / 2) })
        // The cast to NewContactDetailsActivity also checks that the default skin opens this
        // detail class.
        val detail = tapContact(contactsTab(), "Mei Chan") as NewContactDetailsActivity
        // A tab count above zero is the signal that the detail finished building its tabs from the
        // loaded record.
        until("detail loaded") { detail.viewDataBinding.contactDetailsTab.tabCount > 0 }
        val tabs = (0 until detail.viewDataBinding.contactDetailsTab.tabCount)
            .map { detail.viewDataBinding.contactDetailsTab.getTabAt(it)!!.text.toString() }
        // Only a lower bound of 8 tabs is checked. The tab titles are the failure message.
        assertTrue(tabs.toString(), tabs.size >= 8)
        // Waits until a Base Info fragment exists and its adapter holds at least one section.
        until("base info shown") { detail.supportFragmentManager.fragments.any { it is NewContactBaseInfoFragment && it.mAdapter?.data?.isNotEmpty() == true } }
        // The Details section, opened, shows its rows one under another, not its first row alone.
        val base = detail.supportFragmentManager.fragments.first { it is NewContactBaseInfoFragment } as NewContactBaseInfoFragment
        // The first section's view holder exists only once the list is laid out, so the test waits
        // for it before tapping its arrow.
        until("the Details section laid out") { base.recyclerView?.findViewHolderForAdapterPosition(0) != null }
        // iv_action is the section's open/close arrow. Clicking it expands the nested rv_detail
        // list.
        base.recyclerView!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_action).performClick()
        // Assigned inside the until lambda on each pass, because the holder's views may be rebound
        // while the section expands.
        var rows: ViewGroup? = null
        until("the Details rows laid out") {
            rows = base.recyclerView?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.rv_detail)
            (rows?.childCount ?: 0) > 2
        }
        // The third child, at index 2, must be on screen. That shows the rows are stacked below
        // one another.
        AppHarness.assertOnScreen(rows!!.getChildAt(2))
        AppHarness.picture(detail, "contact-detail")

        // Its Buy/Rent Profile tab: a tap on the profile bar lists both profiles; Residential Rent picked, its budget shows.
        detail.viewDataBinding.contactDetailsPager.setCurrentItem(4, false)
        var profiles: CDBuyProfileFragment? = null
        // The profile tab holds its pages in its child fragment manager, and the page that counts
        // is the one currently visible. This returns null until the tab and the page exist.
        fun page() = profiles?.childFragmentManager?.fragments?.firstOrNull { it.isVisible } as? NewBuyProfileFragment
        // Returns the index of the section with a Budget row holding exactly that text, or -1
        // while nothing has loaded or no section matches.
        fun section(budget: String) = page()?.mAdapter?.data?.indexOfFirst { s -> s.detailInfo.any { it.fileId == "Budget" && it.data == budget } } ?: -1
        // The lambda looks the profile tab up again on every pass because it is created after the
        // pager moves. The wait ends only when the Buy budget shows, so Buy is the page shown
        // first.
        until("the buy profile shown") { profiles = detail.supportFragmentManager.fragments.filterIsInstance<CDBuyProfileFragment>().firstOrNull(); section("1000000 - 1500000") >= 0 }
        // Picks "Residential Rent" from the profile bar's list and records the picker as a
        // picture.
        AppHarness.pickFromBar(detail, profiles!!.viewBinding.searchLayout, "Residential Rent", "contact-detail-profile-picker")
        until("the rent profile shown") { section("20000 - 30000") >= 0 }
        // section() is computed again for every call because switching profiles rebuilds the
        // adapter data. The tap opens the Rent section.
        AppHarness.tap(page()!!.mAdapter!!.getViewByPosition(section("20000 - 30000"), R.id.iv_action)!!)
        // After the section opens, its nested row list must show the rent budget range on screen.
        AppHarness.assertRowOnScreen(page()!!.mAdapter!!.getViewByPosition(section("20000 - 30000"), R.id.rv_detail) as RecyclerView, "20000 - 30000")
        AppHarness.picture(detail, "contact-detail-profile-rent")
    }

    @Test
    fun aBuyProfilesBuiltUpAreaShowsTheMeasureItWasSavedWith() {
        // Only the saleable range and its measure are set, with no budget, so the Built-up Area
        // row is the one this profile produces.
        record("Contact_Profile__c", JsonObject().apply {
            addProperty("Contact__c", mei); addProperty("Profile_Type__c", "Buy"); addProperty("Profile_Segment__c", "Residential")
            addProperty("Saleable_Min__c", 800); addProperty("Saleable_Max__c", 1200); addProperty("Saleable_Measure__c", "Square Meter") })
        val detail = tapContact(contactsTab(), "Mei Chan") as NewContactDetailsActivity
        until("detail loaded") { detail.viewDataBinding.contactDetailsTab.tabCount > 0 }
        detail.viewDataBinding.contactDetailsPager.setCurrentItem(4, false)
        fun page() = detail.supportFragmentManager.fragments.filterIsInstance<CDBuyProfileFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.firstOrNull { it.isVisible } as? NewBuyProfileFragment
        fun section() = page()?.mAdapter?.data?.indexOfFirst { s -> s.detailInfo.any { it.label == "Built-up Area" } } ?: -1
        // Also waits for the section's arrow view. getViewByPosition returns null until that
        // position is bound.
        until("the buy profile shown") { section() >= 0 && page()?.mAdapter?.getViewByPosition(section(), R.id.iv_action) != null }
        // The row's data joins the minimum, maximum and the measure as saved: 800, 1200 and
        // "Square Meter" make "800 - 1200 Square Meter".
        assertEquals("800 - 1200 Square Meter", page()!!.mAdapter!!.data[section()].detailInfo.first { it.label == "Built-up Area" }.data)
        AppHarness.tap(page()!!.mAdapter!!.getViewByPosition(section(), R.id.iv_action)!!)
        AppHarness.assertRowOnScreen(page()!!.mAdapter!!.getViewByPosition(section(), R.id.rv_detail) as RecyclerView, "800 - 1200 Square Meter")
    }

    @Test
    fun aRelationAddedFromTheDetailsRelationsTabIsSavedAndListed() {
        // Looked up by Name because setUp does not keep this contact's Id. single fails if the
        // name matches zero rows or more than one.
        val tom = server.store().query(RecordStore.Query().`object`("Contact").equal("Name", "Tom Lee")).rows.single().get("Id").asString
        val detail = tapContact(contactsTab(), "Mei Chan") as NewContactDetailsActivity
        until("detail loaded") { detail.viewDataBinding.contactDetailsTab.tabCount > 0 }
        // Page 3 is taken to be the relations tab. The wait below checks that its fragment has
        // reached resumed.
        detail.viewDataBinding.contactDetailsPager.setCurrentItem(3, false)
        until("relations tab shown") { detail.supportFragmentManager.fragments.any { it is ContactRelationsFragment && it.isResumed } }
        val relations = detail.supportFragmentManager.fragments.first { it is ContactRelationsFragment } as ContactRelationsFragment
        val add = addRelation(relations, "contact-add-relation")
        // The add screen received mei under the contact key. The lead test checks the same screen
        // receiving the lead's Id under the lead key instead.
        assertEquals(mei, add.intent.getStringExtra("AddRelationShipActivityTAGCONTACT"))
        // From a contact's tab, the relation is stored with the detail's contact in
        // Related_Contact__c. The next line checks that the picked contact is in Main_Contact__c.
        val saved = server.store().query(RecordStore.Query().`object`("Contact_Relationship__c").equal("Related_Contact__c", mei)).rows.single()
        assertEquals(tom, saved.get("Main_Contact__c").asString)
        until("relation listed") { relations.mAdapter?.data?.size == 1 }
        // The type shown is the first one in the type dialog, which is the one addRelation picked.
        AppHarness.assertRowOnScreen(relations.recyclerView!!, "Spouse")
        AppHarness.picture(detail, "contact-relations")
    }

    /** From a relations tab: its add screen, Tom Lee found and picked, the first type listed chosen, saved. */
    private fun addRelation(relations: ContactRelationsFragment, picture: String): AddRelationsActivity {
        // Tapping ivAdd opens the add screen, and the next line casts whatever opened to that
        // class.
        relations.viewBinding.ivAdd.performClick()
        val add = AppHarness.opened(app) as AddRelationsActivity
        add.viewDataBinding.searchText.setText("Tom")
        // Searching opens a lookup dialog tagged showLookUpDialog, and the next call taps its
        // first row.
        add.viewDataBinding.searchButton.performClick()
        tapFirstRow(add, "showLookUpDialog")
        // Picking a row puts the contact's full name into the search box, where the search had
        // only a part of it.
        assertEquals("Tom Lee", add.viewDataBinding.searchText.text.toString())
        add.findViewById<TextView>(R.id.base_tv_right).performClick()
        // The first save happens before any relationship type is chosen. It must be refused with a
        // toast that names that field.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("[Relationship type]"))
        add.viewDataBinding.relationshipTypeInput.performClick()
        // The type dialog lists its types under the RelationshipDialog tag. The first one listed
        // is the one chosen.
        tapFirstRow(add, "RelationshipDialog")
        AppHarness.picture(add, picture)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a second tap on save within half a second is dropped
        add.findViewById<TextView>(R.id.base_tv_right).performClick()
        // The screen finishing is taken as the sign that the save went through. Callers then check
        // the store directly.
        until("relation saved") { add.isFinishing }
        return add
    }

    @Test
    fun aRelationAddedOnALeadIsListedOnItsRelationshipsTabWithItsType() {
        val tom = server.store().query(RecordStore.Query().`object`("Contact").equal("Name", "Tom Lee")).rows.single().get("Id").asString
        // The lead is created before signing in, so it is already on the server when the lead
        // detail loads.
        val ivy = record("Lead", JsonObject().apply { addProperty("LastName", "Ho"); addProperty("Name", "Ivy Ho"); addProperty("Status", "Open") })
        // Called here only to sign in and reach the main screen. Nothing from the returned list is
        // used.
        contactsTab()
        AppHarness.routeFrom(app)
        // Opens the lead detail by its route path, passing the lead's Id as leadId, instead of
        // tapping through a list.
        ARouterUtils.navigation("/lead/NewLeadDetailActivity", Bundle().apply { putString("leadId", ivy) })
        val detail = AppHarness.opened(app) as NewLeadDetailActivity
        // The lead's name appearing in the header is the sign that the detail has loaded.
        until("lead shown") { detail.viewDataBinding.ivContactName.text == "Ivy Ho" }
        detail.viewDataBinding.contactDetailsPager.setCurrentItem(3, false)
        var relations: ContactRelationsFragment? = null
        // relations is assigned inside the wait because the fragment exists only after the pager
        // has moved.
        until("relations tab shown") { relations = detail.supportFragmentManager.fragments.firstOrNull { it is ContactRelationsFragment } as ContactRelationsFragment?; relations?.isResumed == true }
        val add = addRelation(relations!!, "lead-add-relation")
        assertEquals(ivy, add.intent.getStringExtra("AddRelationShipActivityTAGLEAD"))
        // From a lead, the relation is stored with the lead's Id in Lead__c. The next line checks
        // Main_Contact__c.
        val saved = server.store().query(RecordStore.Query().`object`("Contact_Relationship__c").equal("Lead__c", ivy)).rows.single()
        assertEquals(tom, saved.get("Main_Contact__c").asString)
        until("relation listed") { relations!!.mAdapter?.data?.size == 1 }
        AppHarness.assertRowOnScreen(relations!!.recyclerView!!, "Tom Lee")
        // Checks that the row shows both the related contact's name (line above) and the chosen
        // type.
        AppHarness.assertRowOnScreen(relations!!.recyclerView!!, "Spouse")
        AppHarness.picture(detail, "lead-relations")
    }

    /** Taps the first row of the list in the dialog shown under that tag. */
    private fun tapFirstRow(screen: FragmentActivity, tag: String) {
        // Assigned inside the wait because the dialog's view, and so its rv_base list, exists only
        // after the dialog fragment has been created.
        var rows: androidx.recyclerview.widget.RecyclerView? = null
        until("$tag shown") {
            // A missing fragment or a view without rv_base simply reads as zero rows until the
            // deadline.
            rows = screen.supportFragmentManager.findFragmentByTag(tag)?.view?.findViewById(R.id.rv_base)
            (rows?.childCount ?: 0) > 0
        }
        // Clicks the first row view itself, so the row has to carry its own click handler.
        rows!!.getChildAt(0).performClick()
    }

    @Test
    fun aContactsDetailNamesItsRecordTypeItsOwnerAndWhoCreatedIt() {
        // Adds a RecordTypeId to the contact saved as mei. The null owner matches the other
        // update-by-Id saves in this class.
        server.store().save("Contact", JsonObject().apply { addProperty("Id", mei); addProperty("RecordTypeId", "0125g000000LM38AAG") }, null)
        val detail = tapContact(contactsTab(), "Mei Chan") as NewContactDetailsActivity
        var base: NewContactBaseInfoFragment? = null
        until("base info shown") {
            base = detail.supportFragmentManager.fragments.firstOrNull { it is NewContactBaseInfoFragment } as NewContactBaseInfoFragment?
            base?.mAdapter?.data?.isNotEmpty() == true
        }
        // Flattens every section's rows into a map from label to data. If two rows share a label,
        // the later one wins.
        val rows = base!!.mAdapter!!.data.flatMap { it.detailInfo }.associate { it.label to it.data }
        assertEquals("Individual", rows["Record Type"])
        assertEquals("Alex Tan", rows["Owner"])
        // Only the start is checked: the creator's name followed by a comma. Whatever follows the
        // comma is not compared.
        assertTrue(rows["Created By"].toString(), rows["Created By"].toString().startsWith("Alex Tan,"))
        // The Owner section, the last, opened: a person reads them there.
        val list = base!!.recyclerView!!
        // The last section's index, which the comment above identifies as the Owner section.
        val owner = base!!.mAdapter!!.data.lastIndex
        // Scrolls first, because a holder at that position exists only once it is laid out.
        list.scrollToPosition(owner)
        until("the Owner section laid out") { list.findViewHolderForAdapterPosition(owner) != null }
        list.findViewHolderForAdapterPosition(owner)!!.itemView.findViewById<View>(R.id.iv_action).performClick()
        // The Owner section must open to exactly three rows. Fewer rows keep the wait going, and
        // more time it out.
        until("the Owner rows laid out") {
            (list.findViewHolderForAdapterPosition(owner)?.itemView?.findViewById<ViewGroup>(R.id.rv_detail)?.childCount ?: 0) == 3
        }
        AppHarness.assertRowOnScreen(list, "Alex Tan")
        AppHarness.picture(detail, "contact-detail-owner")
    }

    @Test
    fun underTheEu19SkinATappedContactOpensTheEu19Detail() {
        // Set before contactsTab so that sign-in, the main screen and the contact tap all run
        // under this skin.
        SpUtils.put("skinCompanyName", "eu19_001")
        try {
            val detail = tapContact(contactsTab(), "Tom Lee") as EU19ContactDetailsActivity
            until("detail loaded") { detail.viewDataBinding.contactDetailsTab.tabCount > 0 }
            assertEquals("Tom Lee", detail.viewDataBinding.ivContactName.text.toString())
            AppHarness.picture(detail, "contact-eu19-detail")
        } finally {
            SpUtils.put("skinCompanyName", "")
        }
    }

    /** Taps the tab's add button and picks the kind of contact from its menu. */
    private fun addScreen(kind: String): NewContactAddInfoActivity {
        // Cast to NewContactsFragment to reach its add button, so this only works with the default
        // main screen.
        val list = contactsTab() as NewContactsFragment
        AppHarness.routeFrom(app)
        list.viewBinding.contactsAddPerson.performClick()
        // The menu item's label, such as "Individual Contact" or "Corporate Contact", selects
        // which form opens.
        AppHarness.pickFromMenu(kind)
        val add = AppHarness.opened(app) as NewContactAddInfoActivity
        // More than three laid-out rows is the sign that the form is ready.
        until("form shown") { add.viewDataBinding.rvContact.childCount > 3 }
        return add
    }

    /** Types the text into the form row of that title. */
    private fun type(add: Activity, title: String, text: String) {
        val rows = (add as NewContactAddInfoActivity).viewDataBinding.rvContact
        // Searches only the children currently laid out, so a row that is off screen makes first
        // throw NoSuchElementException.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_title).text.toString().removeSuffix(" *") == title }
        row.findViewById<EditText>(R.id.et_value).setText(text)
    }

    private fun save(add: NewContactAddInfoActivity) {
        AppHarness.routeFrom(app)
        // base_tv_right is the title bar's right-hand text. Clicking it starts the form's checks
        // and its save.
        add.findViewById<TextView>(R.id.base_tv_right).performClick()
    }

    /** The form row of that field, scrolled into sight. */
    private fun formRow(add: NewContactAddInfoActivity, field: String): View {
        val rows = add.viewDataBinding.rvContact
        // Finds the row by the field key in the adapter's data, not by its title, so it works for
        // rows that are not laid out.
        val position = (rows.adapter as NewContactAddAdapter).data.indexOfFirst { it.key?.field == field }
        // Scrolling comes before the holder lookup on the return line, which throws if the
        // position still is not laid out.
        rows.scrollToPosition(position)
        AppHarness.picture(add, "scratch")
        // The form scrolls as a whole: the row is scrolled into sight as a person does.
        return rows.findViewHolderForAdapterPosition(position)!!.itemView.also { it.requestRectangleOnScreen(android.graphics.Rect(0, 0, it.width, it.height), true) }
    }

    /** Taps the date row of that field and sets the date on the calendar it opens (month from 1). */
    private fun pickDate(add: NewContactAddInfoActivity, field: String, year: Int, month: Int, day: Int) {
        // Tapping the date row's tv_select opens the calendar, which is then the latest dialog
        // shown.
        AppHarness.tap(formRow(add, field).findViewById(R.id.tv_select))
        val calendar = ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
        // DatePickerDialog counts months from 0, so the 1-based month is lowered by one: May,
        // passed as 5, becomes 4.
        calendar.updateDate(year, month - 1, day)
        // Confirming with the positive button delivers the date the same way a person confirming
        // it would.
        AppHarness.tap(calendar.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
    }

    /** The detail's Base Info section that holds the field, opened; its rows. */
    private fun baseInfoRows(detail: NewContactDetailsActivity, field: String, data: (Any?) -> Boolean = { true }): RecyclerView {
        var base: NewContactBaseInfoFragment? = null
        until("$field listed") {
            // Looked up again on every pass, because the Base Info fragment may be created after
            // the wait starts.
            base = detail.supportFragmentManager.fragments.firstOrNull { it is NewContactBaseInfoFragment } as NewContactBaseInfoFragment?
            base?.mAdapter?.data?.flatMap { it.detailInfo }?.any { it.fileId == field && data(it.data) } == true
        }
        val list = base!!.recyclerView!!
        // The same test as in the wait, so this index always points to a section that holds a
        // matching row.
        val section = base!!.mAdapter!!.data.indexOfFirst { s -> s.detailInfo.any { it.fileId == field && data(it.data) } }
        list.scrollToPosition(section)
        until("the section laid out") { list.findViewHolderForAdapterPosition(section) != null }
        // The arrow opens the section so that its nested rv_detail list gets rows.
        AppHarness.tap(list.findViewHolderForAdapterPosition(section)!!.itemView.findViewById(R.id.iv_action))
        // Scrolled to a second time because opening the section changes its height, which can move
        // it away from the spot the first scroll left it in.
        list.scrollToPosition(section)
        until("its rows laid out") { (list.findViewHolderForAdapterPosition(section)?.itemView?.findViewById<ViewGroup>(R.id.rv_detail)?.childCount ?: 0) > 0 }
        val rows = list.findViewHolderForAdapterPosition(section)!!.itemView.findViewById<RecyclerView>(R.id.rv_detail)
        // The row of the field scrolled into sight, as a person scrolls to it.
        val row = rows.getChildAt(base!!.mAdapter!!.data[section].detailInfo.indexOfFirst { it.fileId == field && data(it.data) })
        row.requestRectangleOnScreen(android.graphics.Rect(0, 0, row.width, row.height), true)
        return rows
    }

    @Test
    fun aRelatedCompanyPickedThenEmptiedIsNotSaved() {
        // A contact named as a company, so the lookup has a match for the search below.
        record("Contact", JsonObject().apply { addProperty("LastName", "Wong Holdings"); addProperty("Name", "Wong Holdings") })
        val add = addScreen("Individual Contact")
        type(add, "First Name", "Ada"); type(add, "Last Name", "Chow"); type(add, "Mobile", "55550808")
        // A function, not a saved view, so each call finds the row again after recycling has
        // rebound it.
        val company = { formRow(add, "Related_Company__c").findViewById<EditText>(R.id.et_value) }
        company().setText("Wong")
        // The keyboard's search action on the field starts the lookup and opens the
        // showLookUpDialog list.
        company().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        var found: RecyclerView? = null
        until("companies listed") {
            found = (add.supportFragmentManager.findFragmentByTag("showLookUpDialog") as androidx.fragment.app.DialogFragment?)?.view?.findViewById(R.id.rv_base)
            (found?.childCount ?: 0) > 0
        }
        // Picks the row whose tv_search text is the company's name, not simply the first row.
        AppHarness.tap((0 until found!!.childCount).map { found!!.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_search).text == "Wong Holdings" })
        assertEquals("Wong Holdings", company().text.toString())
        // Emptying the text after a pick is what this test is about. The check below is that no
        // company reference is saved.
        company().setText("")
        save(add)
        // nextScreen returns null when no screen opened. In that case the latest toast becomes the
        // failure message, which shows why the form refused the save.
        val detail = AppHarness.open(AppHarness.nextScreen(app) ?: throw AssertionError(ShadowToast.getTextOfLatestToast())) as NewContactDetailsActivity
        val saved = server.store().get(detail.intent.getStringExtra("id"))
        assertEquals("Ada Chow", saved.get("Name").asString)
        // Passes when Related_Company__c is missing or empty.
        assertTrue(saved.toString(), saved.get("Related_Company__c")?.asString.isNullOrEmpty())
    }

    @Test
    fun aRelatedCompanySavedShowsOnBaseInfoAndItsEditFormAndEmptiedThereIsDropped() {
        record("Contact", JsonObject().apply { addProperty("LastName", "Kestrel Ltd"); addProperty("Name", "Kestrel Ltd") })
        val add = addScreen("Individual Contact")
        type(add, "First Name", "Ada"); type(add, "Last Name", "Chow"); type(add, "Mobile", "55550808")
        formRow(add, "Related_Company__c").findViewById<EditText>(R.id.et_value).apply {
            setText("Kestrel")
            onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        }
        var found: RecyclerView? = null
        until("companies listed") {
            found = (add.supportFragmentManager.findFragmentByTag("showLookUpDialog") as androidx.fragment.app.DialogFragment?)?.view?.findViewById(R.id.rv_base)
            (found?.childCount ?: 0) > 0
        }
        AppHarness.tap((0 until found!!.childCount).map { found!!.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_search).text == "Kestrel Ltd" })
        save(add)
        val detail = AppHarness.open(AppHarness.nextScreen(app) ?: throw AssertionError(ShadowToast.getTextOfLatestToast())) as NewContactDetailsActivity
        val id = detail.intent.getStringExtra("id")
        // The predicate accepts only the row showing the company's name, not one holding its Id.
        AppHarness.assertRowOnScreen(baseInfoRows(detail, "Related_Company__c") { it == "Kestrel Ltd" }, "Kestrel Ltd")
        AppHarness.picture(detail, "contact-detail-related-company")

        // Its edit form shows it; emptied there and saved, the contact keeps none.
        until("detail loaded") { detail.viewDataBinding.ivAction.hasOnClickListeners() }
        AppHarness.routeFrom(app)
        AppHarness.tap(detail.viewDataBinding.ivAction)
        AppHarness.pickFromMenu("Edit")
        val edit = AppHarness.opened(app) as NewContactAddInfoActivity
        // Waits until the form holds the saved contact and its company row shows the name.
        // runCatching counts the errors formRow throws while the row is not laid out as not yet.
        until("the company on the edit form") { (edit.viewDataBinding.rvContact.adapter as NewContactAddAdapter?)?.data?.firstOrNull()?.value?.contact?.lastName == "Chow"
            && runCatching { formRow(edit, "Related_Company__c").findViewById<EditText>(R.id.et_value).text.toString() == "Kestrel Ltd" }.getOrDefault(false) }
        AppHarness.picture(edit, "contact-edit-related-company")
        formRow(edit, "Related_Company__c").findViewById<EditText>(R.id.et_value).setText("")
        save(edit)
        until("saved without it") { edit.isFinishing }
        // takeUnless drops a stored JSON null, because asString on Gson's JsonNull throws. A
        // missing, null or empty value all pass.
        assertTrue(server.store().get(id).toString(), server.store().get(id).get("Related_Company__c")?.takeUnless { it.isJsonNull }?.asString.isNullOrEmpty())
    }

    @Test
    fun aCorporateContactsRepresentativePickedOnItsFormShowsAgainOnItsEditForm() {
        val add = addScreen("Corporate Contact")
        // The corporate form has its own titles. These three fields are filled before the
        // representative is looked up.
        type(add, "Company Name", "Wong Holdings"); type(add, "Contact Name", "Wong Holdings"); type(add, "Primary Email", "info@wong.test")
        val representative = { formRow(add, "Related_Representative__c").findViewById<EditText>(R.id.et_value) }
        representative().setText("Mei")
        representative().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        // Returns the lookup row whose tv_search reads the wanted name, or null while the dialog,
        // its list or that row is not there yet.
        val found = { (add.supportFragmentManager.findFragmentByTag("showLookUpDialog") as androidx.fragment.app.DialogFragment?)?.view?.findViewById<RecyclerView>(R.id.rv_base)
            ?.let { rows -> (0 until rows.childCount).map { rows.getChildAt(it) } }?.firstOrNull { it.findViewById<TextView>(R.id.tv_search).text == "Mei Chan" } }
        until("Mei listed") { found() != null }
        AppHarness.tap(found()!!)
        assertEquals("Mei Chan", representative().text.toString())
        save(add)
        val detail = AppHarness.open(AppHarness.nextScreen(app) ?: throw AssertionError(ShadowToast.getTextOfLatestToast())) as NewContactDetailsActivity
        // The form shows the representative's name, but the store keeps the picked contact's Id,
        // here mei.
        assertEquals(mei, server.store().get(detail.intent.getStringExtra("id")).get("Related_Representative__c").asString)
        // Edited from its detail (a corporate contact's Base Info has no representative row): the form shows Mei again.
        until("detail loaded") { detail.viewDataBinding.ivAction.hasOnClickListeners() }
        AppHarness.routeFrom(app)
        AppHarness.tap(detail.viewDataBinding.ivAction)
        AppHarness.pickFromMenu("Edit")
        val edit = AppHarness.opened(app) as NewContactAddInfoActivity
        // Waits on the adapter's data, not a view, because the comment above says Base Info has no
        // row for this value to check instead.
        until("the representative shown") { (edit.viewDataBinding.rvContact.adapter as NewContactAddAdapter?)?.data?.firstOrNull()?.value?.contact?.showRelatedRepresentativeC == "Mei Chan" }
        AppHarness.assertOnScreen(formRow(edit, "Related_Representative__c").findViewById(R.id.et_value), "Mei Chan")
        AppHarness.picture(edit, "contact-edit-representative")
    }

    @Test
    fun aBirthdateClearedByItsControlIsNotSavedAndOnePickedIsSavedAndShownOnBaseInfo() {
        val add = addScreen("Individual Contact")
        type(add, "First Name", "Ada"); type(add, "Last Name", "Chow"); type(add, "Mobile", "55550808")
        pickDate(add, "Birthdate", 1990, 5, 17)
        // After the pick, the row shows the date in year-month-day form.
        AppHarness.assertOnScreen(formRow(add, "Birthdate").findViewById(R.id.tv_select), "1990-05-17")
        AppHarness.picture(add, "contact-add-birthdate")
        AppHarness.tap(formRow(add, "Birthdate").findViewById(R.id.tv_clear))
        // Once cleared, the row shows its prompt again instead of a date.
        AppHarness.assertOnScreen(formRow(add, "Birthdate").findViewById(R.id.tv_select), "Choose a date")
        save(add)
        val detail = AppHarness.open(AppHarness.nextScreen(app) ?: throw AssertionError(ShadowToast.getTextOfLatestToast())) as NewContactDetailsActivity
        val id = detail.intent.getStringExtra("id")
        // has is false only when the Birthdate key is absent altogether. An empty or null value
        // stored under the key would fail this check.
        assertTrue(server.store().get(id).toString(), !server.store().get(id).has("Birthdate"))

        // Edited from its detail: the date picked is saved and shown on its Base Info.
        until("detail loaded") { detail.viewDataBinding.ivAction.hasOnClickListeners() }
        AppHarness.routeFrom(app)
        AppHarness.tap(detail.viewDataBinding.ivAction)
        AppHarness.pickFromMenu("Edit")
        val edit = AppHarness.opened(app) as NewContactAddInfoActivity
        // The date is picked only after the form holds the saved contact, whose lastName is
        // "Chow".
        until("the contact loaded") { (edit.viewDataBinding.rvContact.adapter as NewContactAddAdapter?)?.data?.firstOrNull()?.value?.contact?.lastName == "Chow" }
        pickDate(edit, "Birthdate", 1990, 5, 17)
        save(edit)
        // Waits on the store because the save finishes later. The stored value must be the picked
        // date in the same year-month-day form.
        until("saved") { server.store().get(id).get("Birthdate")?.asString == "1990-05-17" }
        AppHarness.assertRowOnScreen(baseInfoRows(detail, "Birthdate") { it == "1990-05-17" }, "1990-05-17")
        AppHarness.picture(detail, "contact-detail-birthdate")
    }

    @Test
    fun theDescriptionCountsItsCharactersAsTypedAndIsSaved() {
        val add = addScreen("Individual Contact")
        type(add, "First Name", "Ada"); type(add, "Last Name", "Chow"); type(add, "Mobile", "55550808")
        // The counter starts at 0 of a 3000-character limit before anything is typed.
        AppHarness.assertOnScreen(formRow(add, "Description").findViewById(R.id.tv_count), "0/3000")
        formRow(add, "Description").findViewById<EditText>(R.id.et_value).setText("Sea view pls")
        // "Sea view pls" has 12 characters, spaces included, so the counter reads 12/3000.
        AppHarness.assertOnScreen(formRow(add, "Description").findViewById(R.id.tv_count), "12/3000")
        AppHarness.picture(add, "contact-add-description")
        save(add)
        val detail = AppHarness.open(AppHarness.nextScreen(app) ?: throw AssertionError(ShadowToast.getTextOfLatestToast())) as NewContactDetailsActivity
        assertEquals("Sea view pls", server.store().get(detail.intent.getStringExtra("id")).get("Description").asString)
    }

    @Test
    fun aContactsFilesAreListedByNameAndItsPictureShownOnItsBaseInfo() {
        // The company's contacts have a Photo image field; Mei holds two files and a photo kept by the middleware.
        val front = server.store().save("ContentVersion", JsonObject().apply { addProperty("Title", "front.png"); addProperty("FileType", "image/png")
            // A ContentVersion record holds the picture's bytes Base64-encoded. Its Id is embedded
            // in the photo's file id below.
            addProperty("VersionData", java.util.Base64.getEncoder().encodeToString(AppHarness.pickable("front.png", android.graphics.Color.BLUE).readBytes())) }, server.store().owner()).get("Id").asString
        val company = server.store().query(RecordStore.Query().`object`("Company__c")).rows.single()
        server.store().save("Company__c", JsonObject().apply { addProperty("Id", company.get("Id").asString)
            // The mapping turns on one custom image field, Photo__c, for both individual and
            // corporate contacts.
            addProperty("Custom_Fields_Mapping__c", """{"Lead": [], "Contact": [{"label": "Photo", "field": "Photo__c", "type": "image", "enabledIndividual": true, "enabledCorporate": true}]}""") }, null)
        server.store().save("Contact", JsonObject().apply { addProperty("Id", mei)
            // Files__c holds a JSON list of the contact's two files. The detail lists them by
            // name.
            addProperty("Files__c", """[{"id": "f1", "name": "floor-plan.pdf", "type": "pdf"}, {"id": "f2", "name": "lease.docx", "type": "docx"}]""")
            // The photo's value is a JSON list escaped inside a JSON string. Its name, front.jpg,
            // is different from the stored title, and the match further down uses that name.
            addProperty("Custom_Fields__c", """[{"Field__c": "Photo__c", "Type__c": "textarea", "Label__c": "Photo", "Value_TextArea__c": "[{\"id\": \"hornet/upload/files/$front/front.png\", \"name\": \"front.jpg\", \"type\": \"jpg\"}]"}]""") }, null)
        val detail = tapContact(contactsTab(), "Mei Chan") as NewContactDetailsActivity
        // The section holding the Files row, opened, with its rows.
        val files = baseInfoRows(detail, "Files")
        AppHarness.assertRowOnScreen(files, "floor-plan.pdf")
        AppHarness.assertRowOnScreen(files, "lease.docx")
        AppHarness.picture(detail, "contact-detail-files")
        // The photo row is found by its value: an array whose first element is an ImageInfoResp
        // with that name.
        val photo = baseInfoRows(detail, "") { it is Array<*> && (it.firstOrNull() as? com.priratec.common.bean.ImageInfoResp)?.name == "front.jpg" }
        // Walks from the photo row into its own rv_files list and takes the first file's list_img
        // view.
        val picture = photo.getChildAt(0).findViewById<RecyclerView>(R.id.rv_files).getChildAt(0).findViewById<android.widget.ImageView>(com.priratec.common.R.id.list_img)
        AppHarness.assertOnScreen(picture)
        // The picture counts as loaded once the view shows blue, the colour the stored file was
        // made with.
        until("the photo loaded") { AppHarness.shows(picture, android.graphics.Color.BLUE) }
        AppHarness.picture(detail, "contact-detail-photo")
    }

    @Test
    fun aContactAddedFromTheTabIsCheckedThenSavedAndItsDetailOpens() {
        val add = addScreen("Individual Contact")
        AppHarness.picture(add, "contact-add")
        // The first save happens with the form empty. The check is that the toast names the last
        // name, not that the save went through.
        save(add)
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("[Last Name]"))
        type(add, "First Name", "Ada"); type(add, "Last Name", "Wong"); type(add, "Mobile", "55550303")
        type(add, "Primary Email", "ada@example.test")
        save(add)
        val detail = AppHarness.open(AppHarness.nextScreen(app) ?: throw AssertionError(ShadowToast.getTextOfLatestToast())) as NewContactDetailsActivity
        val saved = server.store().get(detail.intent.getStringExtra("id"))
        assertEquals("Ada Wong", saved.get("Name").asString)
        // The mobile was typed without a prefix and is expected to be stored as Phone with "+86 "
        // in front.
        assertEquals("+86 55550303", saved.get("Phone").asString)
    }

    /** The address the stand-in gave the file of that name it keeps (hornet/upload's fileUrl). */
    private fun keptUrl(name: String) = "hornet/upload/files/" + server.store().query(RecordStore.Query().`object`("ContentVersion")
        .equal("Title", name)).rows.single().get("Id").asString + "/" + name

    @Test
    fun aContactAddedWithAnAvatarAndAFileKeepsTheirUploadsAndItsDetailShowsTheAvatar() {
        // The one company record in the store holds the custom field mapping for contacts.
        val company = server.store().query(RecordStore.Query().`object`("Company__c")).rows.single().get("Id").asString
        server.store().save("Company__c", JsonObject().apply { addProperty("Id", company)
            // Turns on a single File-type custom field, Passport__c, for individual contacts.
            addProperty("Custom_Fields_Mapping__c", "{\"Contact\": [{\"label\": \"Passport\", \"name\": \"File\", \"field\": \"Passport__c\", \"enabled\": true, \"enabledIndividual\": true}]}") }, null)
        val add = addScreen("Individual Contact")
        // Tapping the camera opens a picker. The next line gives it a picture to choose.
        AppHarness.tap(add.viewDataBinding.addContactCamera)
        AppHarness.pick(add, AppHarness.pickable("ada.png"))
        // The avatar counts as uploaded once the camera view shows red, which this test expects
        // from a picture made without a colour.
        until("the avatar uploaded and shown") { AppHarness.shows(add.viewDataBinding.addContactCamera, android.graphics.Color.RED) }
        // The first custom field row's file text. This is null until that row is laid out.
        val files = { add.viewDataBinding.rvCustomField.getChildAt(0)?.findViewById<TextView>(R.id.tv_custom_files) }
        until("the file field shown") { files() != null }
        AppHarness.scrollAndTap(files()!!)
        AppHarness.pick(add, AppHarness.pickable("passport.pdf"))
        // The file counts as uploaded once its name appears in that row.
        until("the file uploaded and listed") { files()?.text.toString() == "passport.pdf" }
        AppHarness.picture(add, "contact-add-uploads")
        type(add, "First Name", "Ada"); type(add, "Last Name", "Wong"); type(add, "Mobile", "55550303")
        save(add)
        val detail = AppHarness.open(AppHarness.nextScreen(app) ?: throw AssertionError(ShadowToast.getTextOfLatestToast())) as NewContactDetailsActivity
        val saved = server.store().get(detail.intent.getStringExtra("id"))
        // The avatar's stored URL must equal the address keptUrl builds from the uploaded file's
        // ContentVersion record.
        assertEquals(keptUrl("ada.png"), saved.get("Photo_URL__c").asString)
        // The passport's address only has to appear somewhere in the Custom_Fields__c string, not
        // in a particular position.
        assertTrue(saved.get("Custom_Fields__c").asString, saved.get("Custom_Fields__c").asString.contains(keptUrl("passport.pdf")))
        // The detail header shows the avatar, loaded back from its stored address.
        until("the avatar loaded back") { AppHarness.shows(detail.viewDataBinding.ivContact, android.graphics.Color.RED) }
        AppHarness.picture(detail, "contact-detail-avatar")
    }

    @Test
    fun aPictureUploadedIntoTheImageFieldIsShownOnBaseInfoWhereTheEmptyProfileFilesReadADash() {
        val company = server.store().query(RecordStore.Query().`object`("Company__c")).rows.single().get("Id").asString
        server.store().save("Company__c", JsonObject().apply { addProperty("Id", company)
            // Turns on a single image-type custom field, Photo__c, for individual contacts.
            addProperty("Custom_Fields_Mapping__c", "{\"Contact\": [{\"label\": \"Photo\", \"name\": \"Image\", \"type\": \"image\", \"field\": \"Photo__c\", \"enabled\": true, \"enabledIndividual\": true}]}") }, null)
        val add = addScreen("Individual Contact")
        val files = { add.viewDataBinding.rvCustomField.getChildAt(0)?.findViewById<TextView>(R.id.tv_custom_files) }
        until("the image field shown") { files() != null }
        AppHarness.scrollAndTap(files()!!)
        AppHarness.pick(add, AppHarness.pickable("front.png", android.graphics.Color.BLUE))
        // The upload counts as done once the row lists the picked file's name.
        until("the picture uploaded and listed") { files()?.text.toString() == "front.png" }
        type(add, "First Name", "Ada"); type(add, "Last Name", "Wong"); type(add, "Mobile", "55550303")
        save(add)
        val detail = AppHarness.open(AppHarness.nextScreen(app) ?: throw AssertionError(ShadowToast.getTextOfLatestToast())) as NewContactDetailsActivity
        val profileFiles = baseInfoRows(detail, "Files")
        // Of the rows laid out, exactly one must be labelled Profile Files, and its value must
        // read "-".
        AppHarness.assertOnScreen((0 until profileFiles.childCount).map { profileFiles.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.info_label).text == "Profile Files" }.findViewById(R.id.info_value), "-")
        // Matched by the upload's own name, since no other name was given for this picture.
        val photo = baseInfoRows(detail, "") { it is Array<*> && (it.firstOrNull() as? com.priratec.common.bean.ImageInfoResp)?.name == "front.png" }
        val picture = photo.getChildAt(0).findViewById<RecyclerView>(R.id.rv_files).getChildAt(0).findViewById<android.widget.ImageView>(com.priratec.common.R.id.list_img)
        // Loaded back through hornet/src from the address the upload gave.
        until("the picture loaded back") { AppHarness.shows(picture, android.graphics.Color.BLUE) }
        picture.requestRectangleOnScreen(android.graphics.Rect(0, 0, picture.width, picture.height), true) // scrolled to, as it grew when loaded
        AppHarness.assertOnScreen(picture)
        AppHarness.picture(detail, "contact-detail-image-field")
    }

    @Test
    fun theAddFormAsksAnIndividualForAMobileOrAnEmailAndChecksTheEmail() {
        val add = addScreen("Individual Contact")
        type(add, "Last Name", "Lam")
        save(add)
        // A last name alone is not enough: the toast says either a mobile or a primary email is
        // needed.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("[Mobile or Primary Email]"))
        type(add, "Primary Email", "lam@example")
        save(add)
        // An email with no dot in its domain part is refused. The toast only has to start with the
        // field's label.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("[Primary Email] - "))
        type(add, "Primary Email", "lam@example.test")
        save(add)
        // No nextScreen guard here: if the save opened any other screen, the cast fails.
        val id = (AppHarness.opened(app) as NewContactDetailsActivity).intent.getStringExtra("id")
        assertEquals("lam@example.test", server.store().get(id).get("Email").asString)
    }

    @Test
    fun aContactAddedTwiceListsItsDuplicateWhoseDetailShowsAndWhichIsPickedAndUpdated() {
        // The form is opened first because the duplicate below takes its record type from the
        // form's individualRecordTypeId.
        val add = addScreen("Individual Contact")
        // Same first name, last name and record type as the form will be given, so saving the form
        // should find this contact.
        val ada = record("Contact", JsonObject().apply {
            addProperty("FirstName", "Ada"); addProperty("LastName", "Wong"); addProperty("Name", "Ada Wong")
            addProperty("Phone", "+852 5555 0909"); addProperty("RecordTypeId", add.individualRecordTypeId)
        })
        type(add, "First Name", "Ada"); type(add, "Last Name", "Wong"); type(add, "Mobile", "55550303")
        save(add)
        // The save opens the duplicates screen instead of the detail.
        val duplicates = AppHarness.opened(app) as ContactDuplicateActivity
        val list = duplicates.viewDataBinding.recyclerView
        until("duplicates listed") { list.childCount == 1 }
        AppHarness.assertRowOnScreen(list, "Ada")
        AppHarness.picture(duplicates, "contact-duplicates")
        // Calls the adapter's child-click listener with the first row's card view at position 0,
        // which opens the card's menu.
        val card = { (list.adapter as ContactDuplicateAdapter).getOnItemChildClickListener()!!
            .onItemChildClick(list.adapter as ContactDuplicateAdapter, list.getChildAt(0).findViewById(R.id.card), 0) }
        card()
        AppHarness.pickFromMenu("Detail")
        val shown = { duplicates.supportFragmentManager.findFragmentByTag("showDialog") as androidx.fragment.app.DialogFragment? }
        // The duplicate's detail dialog counts as shown once it displays that contact's stored
        // number.
        until("the duplicate's detail shown") { shown()?.view?.findViewById<TextView>(R.id.contact_number)?.text == "+852 5555 0909" }
        // Dismissed so the next card tap opens the menu again.
        shown()!!.dismiss()
        card()
        AppHarness.pickFromMenu("Select")
        val select = AppHarness.opened(app) as ContactDuplicateSelectActivity
        until("fields compared") { select.viewDataBinding.recyclerView.childCount > 0 }
        AppHarness.picture(select, "contact-duplicate-select")
        // Chooses to update the existing contact. Afterwards the success screen must be the one
        // that opened.
        select.viewDataBinding.updateContact.performClick()
        assertTrue(AppHarness.opened(app) is ContactAddSuccessfulActivity)
        // The existing duplicate now holds the newly typed mobile, so the form updated it instead
        // of adding a new contact.
        assertEquals("+86 55550303", server.store().get(ada).get("Phone").asString)
    }

    /** Mei Chan's detail, opened from the contacts tab, and the screen its action menu's item opens. */
    private fun fromMeiChansMenu(item: String): android.app.Activity {
        // Waits for the detail's action icon listener. The same check is used elsewhere as the
        // sign that the detail has loaded.
        val detail = tapContact(contactsTab(), "Mei Chan") as NewContactDetailsActivity
        until("detail loaded") { detail.viewDataBinding.ivAction.hasOnClickListeners() }
        AppHarness.routeFrom(app)
        AppHarness.tap(detail.viewDataBinding.ivAction)
        // The label of the item chosen from the detail's action menu decides which screen is
        // returned.
        AppHarness.pickFromMenu(item)
        return AppHarness.opened(app)
    }

    @Test
    fun aContactsCommercialBuyProfileIsEditedFromItsDetailAndSaved() {
        val edit = fromMeiChansMenu("Edit Commercial Buy Profile") as ContactEditCommercialBuyAndRentProfileActivity
        val rows = edit.viewDataBinding.recyclerView
        // More than three laid-out rows is the sign that the profile form is ready.
        until("profile form shown") { rows.childCount > 3 }
        val budget = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_title).text.toString() == "Budget" }
        budget.findViewById<EditText>(R.id.et_min).setText("8000000")
        budget.findViewById<EditText>(R.id.et_max).setText("12000000")
        AppHarness.picture(edit, "contact-edit-commercial-profile")
        AppHarness.routeFrom(app)
        edit.findViewById<TextView>(R.id.base_tv_right).performClick()
        until("profile saved") { edit.isFinishing }
        // setUp gives mei no profile, so the single() row is the one this save created.
        val profile = server.store().query(RecordStore.Query().`object`("Contact_Profile__c").equal("Contact__c", mei)).rows.single()
        assertEquals("Commercial", profile.get("Profile_Segment__c").asString)
        assertEquals("Buy", profile.get("Profile_Type__c").asString)
        // The new maximum typed into the Budget row is the stored Budget_Max__c.
        assertEquals(12000000, profile.get("Budget_Max__c").asInt)
    }

    /** The profile form's row of that title. */
    private fun profileRow(rows: ViewGroup, title: String): View? =
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_title)?.text.toString().removeSuffix(" *") == title }

    @Test
    fun aContactsResidentialBuyProfileIsFilledFromItsSavedOneEditedWithChipsAndSaved() {
        val saved = record("Contact_Profile__c", JsonObject().apply {
            addProperty("Contact__c", mei); addProperty("Profile_Type__c", "Buy"); addProperty("Profile_Segment__c", "Residential")
            addProperty("Budget_Min__c", 1000000); addProperty("Budget_Max__c", 2000000)
        })
        val edit = fromMeiChansMenu("Edit Buy Profile") as ContactEditBuyAndRentProfileActivity
        val rows = edit.viewDataBinding.recyclerView
        // Waits until the Budget minimum has been filled in from the saved profile, so the edits
        // below are not overwritten by a later load.
        until("saved profile shown") { rows.childCount > 3 && profileRow(rows, "Budget")?.findViewById<EditText>(R.id.et_min)?.text?.isNotEmpty() == true }
        val bedroom = profileRow(rows, "Bedroom")!!
        bedroom.findViewById<EditText>(R.id.et_min).setText("3")
        // A maximum lower than the minimum: the save must be refused with a toast naming Bedroom.
        bedroom.findViewById<EditText>(R.id.et_max).setText("2")
        edit.findViewById<TextView>(R.id.base_tv_right).performClick()
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Bedroom"))
        bedroom.findViewById<EditText>(R.id.et_max).setText("4")
        profileRow(rows, "Property Type")!!.findViewById<TextView>(R.id.tv_select).performClick()
        // Picks the first property type from the multiple-choice dialog. The next line dismisses
        // it, leaving one chip.
        tapFirstRow(edit, "showMultipleDialog")
        (edit.supportFragmentManager.findFragmentByTag("showMultipleDialog") as androidx.fragment.app.DialogFragment).dismiss()
        val types = { profileRow(rows, "Property Type")!!.findViewById<ViewGroup>(R.id.fl_chips) }
        until("type chosen") { types().childCount == 1 }
        AppHarness.picture(edit, "contact-edit-profile")
        // Tapping the chip removes it, leaving no property type.
        types().getChildAt(0).performClick()
        until("type chip removed") { types().childCount == 0 }
        // The last save tap was at the Bedroom check above. One second is moved so this save is
        // not dropped, as in addRelation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        AppHarness.routeFrom(app)
        edit.findViewById<TextView>(R.id.base_tv_right).performClick()
        until("profile saved") { edit.isFinishing }
        val profile = server.store().query(RecordStore.Query().`object`("Contact_Profile__c").equal("Contact__c", mei)).rows.single()
        // The same Id, so the form updated the saved profile instead of adding one.
        assertEquals(saved, profile.get("Id").asString)
        assertEquals(4, profile.get("Bedroom_Max__c").asInt)
        assertEquals(2000000, profile.get("Budget_Max__c").asInt)
        // With the chip removed, Property_Type__c is stored as an empty string, not dropped.
        assertEquals("", profile.get("Property_Type__c").asString)
    }

    /** A saved profile's unit and currency, not the company's, show on its form and stay through its save. */
    @Test
    fun aResidentialProfilesSavedUnitAndCurrencyShowOnItsFormAndStayOnSave() {
        record("Contact_Profile__c", JsonObject().apply {
            addProperty("Contact__c", mei); addProperty("Profile_Type__c", "Rent"); addProperty("Profile_Segment__c", "Residential")
            addProperty("Budget_Max__c", 30000); addProperty("Saleable_Measure__c", "sqm"); addProperty("CurrencyIsoCode", "USD")
        })
        val edit = fromMeiChansMenu("Edit Rent Profile") as ContactEditBuyAndRentProfileActivity
        val rows = edit.viewDataBinding.recyclerView
        fun shown(title: String): String? {
            // Scrolls to the adapter row whose bean lable equals the title. The idle lets that row
            // lay out before profileRow reads it.
            rows.scrollToPosition((rows.adapter as com.priratec.contact.adapter.ContactProfileAdapter).data.indexOfFirst { it.bean.lable == title })
            shadowOf(Looper.getMainLooper()).idle()
            return profileRow(rows, title)?.findViewById<TextView>(R.id.tv_select)?.text?.toString()
        }
        // Both values must come from the saved profile, not from the company's settings.
        until("the saved unit and currency shown") { rows.childCount > 3 && shown("Currency") == "USD" && shown("Saleable") == "sqm" }
        AppHarness.routeFrom(app)
        edit.findViewById<TextView>(R.id.base_tv_right).performClick()
        until("profile saved") { edit.isFinishing }
        val profile = server.store().query(RecordStore.Query().`object`("Contact_Profile__c").equal("Contact__c", mei)).rows.single()
        // The save keeps the profile's own measure and currency.
        assertEquals(listOf("sqm", "USD"), listOf(profile.get("Saleable_Measure__c").asString, profile.get("CurrencyIsoCode").asString))
    }

    /** A contact's saved custom field shows on its edit form and stays through its save. */
    @Test
    fun aContactsCustomFieldShowsOnItsEditFormAndStaysOnSave() {
        val company = server.store().query(RecordStore.Query().`object`("Company__c")).rows.single().get("Id").asString
        server.store().save("Company__c", JsonObject().apply { addProperty("Id", company)
            // The same File-type Passport__c mapping as the avatar test.
            addProperty("Custom_Fields_Mapping__c", "{\"Contact\": [{\"label\": \"Passport\", \"name\": \"File\", \"field\": \"Passport__c\", \"enabled\": true, \"enabledIndividual\": true}]}") }, null)
        server.store().save("Contact", JsonObject().apply { addProperty("Id", mei); addProperty("RecordTypeId", "0125g000000LM38AAG"); addProperty("Phone", "+852 55550101")
            // The contact already holds a passport file entry, whose path ends in p1/passport.pdf.
            addProperty("Custom_Fields__c", """[{"Field__c": "Passport__c", "Type__c": "File", "Label__c": "Passport", "Value_TextArea__c": "[{\"id\": \"hornet/upload/files/p1/passport.pdf\", \"name\": \"passport.pdf\", \"type\": \"pdf\"}]"}]""") }, null)
        val edit = fromMeiChansMenu("Edit") as NewContactAddInfoActivity
        val files = { edit.viewDataBinding.rvCustomField.getChildAt(0)?.findViewById<TextView>(R.id.tv_custom_files) }
        // The edit form shows the saved file by its name in the first custom field row.
        until("its passport listed") { files()?.text.toString() == "passport.pdf" }
        save(edit)
        until("saved") { edit.isFinishing }
        val kept = server.store().get(mei).get("Custom_Fields__c").asString
        // After a save with no changes, the stored custom fields still contain the file's path.
        assertTrue(kept, kept.contains("p1/passport.pdf"))
    }

    @Test
    fun theTabsSearchRemembersItsWordsAndListsTheContactsThatHoldThem() {
        val list = contactsTab() as NewContactsFragment
        AppHarness.routeFrom(app)
        // Tapping the tab's search box opens a separate history screen.
        list.viewBinding.contactSearch.performClick()
        val history = AppHarness.opened(app) as ContactsHistoryActivity
        history.viewDataBinding.contactSearch.setText("Tom")
        history.viewDataBinding.contactHistSearchBtn.performClick()
        // Searching closes the history screen straight away.
        assertTrue(history.isFinishing)
        // The tab's list holds exactly the one contact that matches, not just a list that includes
        // it.
        until("contacts searched") { names(list) == listOf("Tom Lee") }
        AppHarness.routeFrom(app)
        list.viewBinding.contactSearch.performClick()
        val again = AppHarness.opened(app) as ContactsHistoryActivity
        val words = again.viewDataBinding.contactHistGroup
        // Opening search again shows the earlier word as the history's only entry.
        until("history shown") { words.childCount == 1 }
        AppHarness.assertRowOnScreen(words, "Tom")
        AppHarness.picture(again, "contact-search-history")
    }

    @Test
    fun theTabsRecordTypeFilterListsTheRecordTypesAndNarrowsTheListToThePickedOne() {
        // Gives mei a record type of its own, which the filter below narrows to.
        server.store().save("Contact", JsonObject().apply { addProperty("Id", mei); addProperty("RecordTypeId", "0125g000000LM37AAG") }, null)
        val list = contactsTab() as NewContactsFragment
        list.viewBinding.contactFilter.performClick()
        // Record Type is the filter's first page, shown as it opens.
        val page = list.viewBinding.filterPopup.binding.filterContent
        // Waits until exactly two record types are listed on the filter's first page.
        until("record types listed") { page.findViewById<RecyclerView>(com.priratec.common.R.id.recyclerview)?.childCount == 2 }
        val types = page.findViewById<RecyclerView>(com.priratec.common.R.id.recyclerview)
        AppHarness.assertRowOnScreen(types, "Corporate")
        AppHarness.picture(list.requireActivity(), "contact-filter-record-type")
        (0 until types.childCount).map { types.getChildAt(it) }
            .single { it.findViewById<TextView>(com.priratec.common.R.id.label).text == "Corporate" }.performClick()
        // The filter takes effect only on confirm. The list must then narrow to mei alone.
        list.viewBinding.filterPopup.binding.confirmButton.performClick()
        until("the list narrowed to the record type") { names(list) == listOf("Mei Chan") }
    }

    @Test
    fun aContactsOwnerIsChangedFromItsDetailToAUserFoundBySearch() {
        // A user record for the owner search to find. Its Id is compared with OwnerId at the end.
        val kai = record("User", JsonObject().apply { addProperty("Name", "Kai Tan"); addProperty("Username", "kai@standin.test") })
        val change = fromMeiChansMenu("Change Owner") as ContactChangeOwnerActivity
        change.findViewById<TextView>(R.id.base_tv_right).performClick()
        // Saving before a user is picked is refused with a toast naming Change Owner.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("[Change Owner]"))
        change.viewDataBinding.ownerSearch.setText("Kai")
        change.viewDataBinding.searchButton.performClick()
        AppHarness.picture(change, "contact-change-owner")
        // The search results appear in a dialog tagged showDialog, and the first row is picked.
        tapFirstRow(change, "showDialog")
        assertEquals("Kai Tan", change.viewDataBinding.ownerSearch.text.toString())
        change.findViewById<TextView>(R.id.base_tv_right).performClick()
        until("owner changed") { change.isFinishing }
        // The contact's OwnerId now holds the picked user's Id.
        assertEquals(kai, server.store().get(mei).get("OwnerId").asString)
    }
}

/*
 * Drives the EU19 contact add and lead convert flows end to end under Robolectric. Each run signs
 * in through the real login screen and reaches each screen by tapping, against a StandInServer
 * started for each test. setUp starts the server, routes the harness from the app and sets the
 * skin preference to eu19_001; tearDown overwrites that preference and stops the server. The
 * helpers build the path in order: record seeds store rows, contactsTab signs in and returns the
 * shown tab, and choose taps entries in a shown menu dialog. row, type and save work the add form,
 * and selectDuplicate goes from the duplicate list to the select screen. Results are checked by
 * querying the server's store rather than the screens.
 */
package com.priratec.contact.eu19

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.priratec.comm.login.ui.LoginActivityNew
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.utils.SystemUtil
import com.priratec.common.widget.SearchCompanyDialog
import com.priratec.contact.ContactAddSuccessfulActivity
import com.priratec.contact.R
import com.priratec.contact.adapter.ContactDuplicateAdapter
import com.priratec.contact.adapter.NewContactAddAdapter
import com.priratec.contact.databinding.FragmentNewContactBinding
import com.priratec.core.comm.AppHarness
import com.priratec.core.comm.MainApplication
import com.priratec.core.comm.eu19.EU19MainActivity
import com.priratec.lead.bean.LeadResp
import com.priratec.lead.eu19.EU19LeadDetailActivity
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
import stub.server.RecordStore
import stub.server.StandInServer
import java.time.Duration

/**
 * Under the EU19 skin, from the main screen's contacts tab: a contact added on the EU19 add screen
 * (its related company looked up), and a lead covered as a contact from the lead's detail; for a contact
 * or lead that matches one already there, the EU19 duplicate list, the pick and the EU19 select screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EU19ContactAddCoverTest {

    /**
     * The Robolectric application cast to MainApplication; the harness is routed from it and asked
     * for the activity each tap opened.
     */
    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    /**
     * Set in setUp before each test; being lateinit, any use before setUp throws.
     */
    private lateinit var server: StandInServer
    /**
     * Record type id put on the contacts the duplicate test seeds; it is used as given.
     */
    private val individual = "0125g000000LM38AAG"

    @Before
    fun setUp() {
        server = AppHarness.startServer()
        // It is called again before each tap that leads to a new screen, and AppHarness.opened is
        // read after those taps.
        AppHarness.routeFrom(app)
        // The skin preference selects the EU19 screens, such as EU19MainActivity after sign-in;
        // tearDown overwrites it after each test.
        SpUtils.put("skinCompanyName", "eu19_001")
    }

    @After
    fun tearDown() {
        // Written back before the server stops, since the preference outlives the test.
        SpUtils.put("skinCompanyName", "")
        AppHarness.stop(server)
    }

    /**
     * Saves a row of the named object in the server's store under the store's owner and returns
     * the Id the store gave it. Every field is added as a JSON string, so record("Contact",
     * "FirstName" to "Tom") stores FirstName as "Tom".
     */
    private fun record(objectName: String, vararg fields: Pair<String, String>): String =
        server.store().save(objectName, JsonObject().apply { fields.forEach { addProperty(it.first, it.second) } },
            server.store().owner()).get("Id").asString

    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(10)
        }
        // Thrown as an AssertionError so a stall fails the test and names the awaited step.
        throw AssertionError("timed out waiting: $what")
    }

    // The test's clock starts near zero, so a last click at 0 would still hold the next tap back.
    private fun tapped() =
        SystemUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -10_000L)

    /**
     * Taps the TextView whose text equals text among the direct children of the root view of each
     * showing dialog, then drains the looper so the click's work runs. first throws
     * NoSuchElementException if no shown entry matches.
     */
    private fun choose(text: String) {
        // The menu's dialog, among those shown (a loading dialog may be shown over it).
        val rows = ShadowDialog.getShownDialogs().filter { it.isShowing }
            .mapNotNull { (it.findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0) as? ViewGroup }
        // Only direct children of each root are searched, so an entry nested deeper in a dialog's
        // layout is not found.
        rows.flatMap { r -> (0 until r.childCount).map { r.getChildAt(it) } }
            .filterIsInstance<TextView>().first { it.text == text }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Signs in under the EU19 skin and shows the main screen's contacts tab. */
    private fun contactsTab(): Fragment {
        // Builds and resumes the login screen, fills in the test account and taps the login
        // button.
        val login = Robolectric.buildActivity(LoginActivityNew::class.java).setup().get()
        // A second of looper time lets the login screen's delayed start-up callbacks run before
        // the fields are filled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        login.viewDataBinding.loginUsername.setText("agent@standin.test")
        login.viewDataBinding.loginPassword.setText("Standin#2026")
        login.viewDataBinding.clLogin.performClick()
        // The login screen finishing is the sign that sign-in went through and the next screen was
        // started.
        until("signed in") { login.isFinishing }
        // The cast fails unless the skin preference set in setUp made the app open the EU19 main
        // screen.
        val main = AppHarness.opened(app) as EU19MainActivity
        main.viewDataBinding.bottomBarView.llContact.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The contacts tab is the one added fragment that is not hidden after the tap; single
        // throws if there is none or more than one.
        return (main as FragmentActivity).supportFragmentManager.fragments.single { !it.isHidden && it.isAdded }
    }

    /**
     * The list fragment shown among the tab's child fragments, or null while none or several are
     * shown; tapping the count text switches it from contacts to leads.
     */
    private fun shown(tab: Fragment) = tab.childFragmentManager.fragments.singleOrNull { it.isAdded && !it.isHidden } as BaseListFragment<*, *, *>?

    /** The form row of that field, scrolled to, or null while the form has not drawn it. */
    private fun row(screen: EU19ContactAddInfoActivity, field: String): View? {
        val list = screen.viewDataBinding.rvContact
        // Adapter position of the form item whose key field matches, or -1 while the adapter is
        // unset or the field is not in the form.
        val position = (list.adapter as NewContactAddAdapter?)?.data?.indexOfFirst { it.key?.field == field } ?: -1
        // Scrolling makes the RecyclerView lay out that row, so findViewHolderForAdapterPosition
        // below can return its holder.
        list.scrollToPosition(position)
        AppHarness.picture(screen, "scratch")
        return list.findViewHolderForAdapterPosition(position)?.itemView
    }

    /**
     * Sets the text of the field's value box; the !! fails the test if the row is not drawn yet.
     */
    private fun type(screen: EU19ContactAddInfoActivity, field: String, text: String) =
        row(screen, field)!!.findViewById<EditText>(com.priratec.lead.R.id.et_value).setText(text)

    /**
     * Routes, then taps the title bar's right-hand button, which saves on the add and convert
     * forms.
     */
    private fun save(screen: EU19ContactAddInfoActivity) {
        AppHarness.routeFrom(app)
        screen.findViewById<View>(com.priratec.common.R.id.base_tv_right).performClick()
    }

    /** On the EU19 duplicate list the save opened, picks the one duplicate listed; answers the select screen. */
    private fun selectDuplicate(): BaseDuplicateSelectActivity {
        // A save that matches an existing record opens the EU19 duplicate list instead of the
        // contact detail.
        val duplicates = AppHarness.opened(app) as EU19ContactDuplicateActivity
        val list = duplicates.viewDataBinding.recyclerView
        // Exactly one row is expected, since each caller seeds one matching record.
        until("duplicates listed") { list.childCount == 1 }
        AppHarness.picture(duplicates, "contact-eu19-duplicate-list")
        val adapter = list.adapter as ContactDuplicateAdapter
        // Calls the adapter's child-click listener directly with row 0's card view, as a tap on
        // the card would; the menu it shows offers Select.
        adapter.getOnItemChildClickListener()!!.onItemChildClick(adapter, list.getChildAt(0).findViewById(R.id.card), 0)
        AppHarness.routeFrom(app)
        choose("Select")
        val select = AppHarness.opened(app) as BaseDuplicateSelectActivity
        // The select screen is ready once it lists two rows, which the callers pick between.
        until("both sides listed") { select.viewDataBinding.rvList.childCount == 2 }
        return select
    }

    @Test
    fun aContactIsAddedWithItsRelatedCompanyLookedUp() {
        // The only contact the company search below should match; its Id is later checked in the
        // new contact's Related_Company__c.
        val acme = record("Contact", "FirstName" to "Acme", "LastName" to "Holdings", "Name" to "Acme Holdings")
        record("Contact", "FirstName" to "Tom", "LastName" to "Lee", "Name" to "Tom Lee")
        val contacts = shown(contactsTab())!!
        // Both seeded contacts in the list shows it has loaded from the server.
        until("contacts listed") { contacts.mAdapter?.data?.size == 2 }
        // Needed before each throttled tap; here it is the add button's.
        tapped()
        (contacts.viewBinding as FragmentNewContactBinding).contactsAddPerson.performClick()
        choose("Individual Contact")
        val add = AppHarness.opened(app) as EU19ContactAddInfoActivity
        until("form shown") { (add.viewDataBinding.rvContact.adapter?.itemCount ?: 0) > 0 }
        type(add, "FirstName", "Ann")
        save(add)
        // Saving with no last name is refused with a toast naming the field; the toast text
        // doubles as the failure message.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("[Last Name]"))

        type(add, "LastName", "Wong")
        type(add, "Email", "ann@example.test")
        val search = row(add, "Related_Company__c")!!.findViewById<EditText>(com.priratec.lead.R.id.et_value)
        search.setText("Acme")
        // The search action on the company field opens the lookup dialog with matches for the
        // typed text.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        var found: SearchCompanyDialog? = null
        // The dialog is found by its tag; one result row means the search returned only the
        // company contact.
        until("companies listed") {
            found = add.supportFragmentManager.findFragmentByTag("showLookUpDialog") as SearchCompanyDialog?
            found?.view?.findViewById<RecyclerView>(com.priratec.common.R.id.rv_base)?.adapter?.itemCount == 1
        }
        // Tapping the result fills the box with the company's name, while the saved field holds
        // its Id, as the asserts below show.
        found!!.requireView().findViewById<RecyclerView>(com.priratec.common.R.id.rv_base)
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("Acme Holdings", row(add, "Related_Company__c")!!.findViewById<EditText>(com.priratec.lead.R.id.et_value).text.toString())
        AppHarness.picture(add, "contact-eu19-add")
        save(add)
        val detail = AppHarness.opened(app) as EU19ContactDetailsActivity
        // The new contact is found by its full name; single fails if the save made none or more
        // than one.
        val ann = server.store().query(RecordStore.Query().`object`("Contact").equal("Name", "Ann Wong")).rows.single()
        // The detail screen opened with the new contact's Id in its id extra.
        assertEquals(ann.get("Id").asString, detail.intent.getStringExtra("id"))
        assertEquals(acme, ann.get("Related_Company__c").asString)
        assertEquals("ann@example.test", ann.get("Email").asString)
    }

    /** Ivy Ho's lead (and another) as the test makes them; from the leads tab, Ivy's detail, its menu's "Convert". */
    private fun coverIvy(): Pair<String, EU19CoverLeadActivity> {
        // The lead to convert, whose Id is returned for store checks; the second lead brings the
        // leads list to two rows.
        val ivy = record("Lead", "FirstName" to "Ivy", "LastName" to "Ho", "Name" to "Ivy Ho", "Phone" to "+852 5555 0404", "Status" to "Open", "Record_Type__c" to "Individual")
        record("Lead", "FirstName" to "Sam", "LastName" to "Yu", "Name" to "Sam Yu", "Status" to "Open")
        val tab = contactsTab()
        val contacts = shown(tab)!!
        (contacts.viewBinding as FragmentNewContactBinding).countText.performClick()
        // Tapping the count text swaps the tab's shown list, so the wait is for a list fragment
        // other than the contacts one.
        until("leads shown") { shown(tab).let { it != null && it !== contacts } }
        val leads = shown(tab)!!
        until("leads listed") { leads.mAdapter?.data?.size == 2 }
        @Suppress("UNCHECKED_CAST")
        val adapter = leads.mAdapter as com.chad.library.adapter.base.BaseQuickAdapter<Any, *>
        tapped()
        // Calls the item-click listener directly at the first lead's position, passing a blank
        // View made here.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, View(app), adapter.data.indexOfFirst { (it as LeadResp).name == "Ivy Ho" })
        val detail = AppHarness.opened(app) as EU19LeadDetailActivity
        // The detail has loaded once its action button has a click listener.
        until("lead shown") { detail.viewDataBinding.ivAction.hasOnClickListeners() }
        AppHarness.routeFrom(app)
        // The action button shows before the lead's access level has wired it: tap until its menu opens.
        until("lead's menu shown") {
            tapped()
            detail.viewDataBinding.ivAction.performClick()
            ShadowDialog.getShownDialogs().any { it.isShowing }
        }
        choose("Convert")
        val cover = AppHarness.opened(app) as EU19CoverLeadActivity
        // The convert form is ready once its last name row shows the value copied from the lead.
        until("lead's values shown") { row(cover, "LastName")?.findViewById<EditText>(com.priratec.lead.R.id.et_value)?.text.toString() == "Ho" }
        return ivy to cover
    }

    @Test
    fun aLeadIsCoveredAsAContactFromItsDetail() {
        val (ivy, cover) = coverIvy()
        AppHarness.picture(cover, "contact-eu19-cover-lead")
        // With no matching contact, saving the convert form goes straight to the new contact's
        // detail.
        save(cover)
        AppHarness.opened(app) as EU19ContactDetailsActivity
        // The new contact holds the lead's Id in Original_Lead__c; single fails on none or
        // several.
        val contact = server.store().query(RecordStore.Query().`object`("Contact").equal("Original_Lead__c", ivy)).rows.single()
        assertEquals("Ivy Ho", contact.get("Name").asString)
        val lead = server.store().get(ivy)
        // The lead's Converted status and its ConvertedContactId pointing at the contact show the
        // conversion was recorded on the lead.
        assertEquals("Converted", lead.get("Status").asString)
        assertEquals(contact.get("Id").asString, lead.get("ConvertedContactId").asString)
    }

    @Test
    fun aContactAddedAgainIsSavedIntoTheExistingOneItsPickedSideWinning() {
        // Seeded with a phone and the same name the form enters, so the save finds it as a
        // duplicate.
        val ann = record("Contact", "FirstName" to "Ann", "LastName" to "Wong", "Name" to "Ann Wong",
            "Phone" to "+852 5555 0101", "RecordTypeId" to individual)
        record("Contact", "FirstName" to "Tom", "LastName" to "Lee", "Name" to "Tom Lee", "RecordTypeId" to individual)
        val contacts = shown(contactsTab())!!
        until("contacts listed") { contacts.mAdapter?.data?.size == 2 }
        tapped()
        (contacts.viewBinding as FragmentNewContactBinding).contactsAddPerson.performClick()
        choose("Individual Contact")
        val add = AppHarness.opened(app) as EU19ContactAddInfoActivity
        until("form shown") { (add.viewDataBinding.rvContact.adapter?.itemCount ?: 0) > 0 }
        type(add, "FirstName", "Ann")
        type(add, "LastName", "Wong")
        type(add, "Email", "ann@example.test")
        save(add)
        val select = selectDuplicate() as EU19ContactDuplicateSelectActivity
        // Picks the first of the two listed rows; the asserts below show the stored phone kept and
        // the typed email saved.
        select.viewDataBinding.rvList.getChildAt(0).performClick()
        AppHarness.picture(select, "contact-eu19-duplicate-select")
        AppHarness.routeFrom(app)
        // updateContact saves into the existing contact and opens the success screen.
        select.viewDataBinding.updateContact.performClick()
        assertTrue(AppHarness.opened(app) is ContactAddSuccessfulActivity)
        // One contact with that last name afterwards, holding the seeded Id, shows no second
        // contact was made.
        val saved = server.store().query(RecordStore.Query().`object`("Contact").equal("LastName", "Wong")).rows.single()
        assertEquals(ann, saved.get("Id").asString)
        assertEquals("+852 5555 0101", saved.get("Phone").asString)
        assertEquals("ann@example.test", saved.get("Email").asString)
    }

    @Test
    fun aCoveredLeadIsConvertedOntoTheContactItMatchesThenMeetsThatContactsBuyProfileAndGivesItItsRentOne() {
        // The contact the lead's name and phone match, with its own buy profile located in
        // Kowloon.
        val ivyContact = record("Contact", "FirstName" to "Ivy", "LastName" to "Ho", "Name" to "Ivy Ho",
            "Phone" to "+852 5555 0404", "RecordTypeId" to individual)
        record("Contact_Profile__c", "Contact__c" to ivyContact, "Profile_Type__c" to "Buy",
            "Profile_Segment__c" to "Residential", "Preferred_Location_Level1__c" to "Kowloon")
        val (ivy, cover) = coverIvy()
        // The lead's profiles are made once coverIvy has created the lead: a Buy like the
        // contact's and a Rent the contact lacks.
        record("Contact_Profile__c", "Lead__c" to ivy, "Profile_Type__c" to "Buy", "Profile_Segment__c" to "Residential")
        record("Contact_Profile__c", "Lead__c" to ivy, "Profile_Type__c" to "Rent", "Profile_Segment__c" to "Residential")
        save(cover)
        val select = selectDuplicate() as EU19ConvertDuplicateSelectActivity
        // The difference layout is hidden on the convert select screen.
        assertEquals(View.GONE, select.viewDataBinding.diffLayout.visibility)
        // The conversion onto the existing contact happens on this tap, as the lead's status read
        // below shows.
        select.viewDataBinding.updateContact.performClick()
        // The bottom text then starts with the contact's existing buy profile; its Kowloon
        // location is checked next.
        until("the contact's buy profile shown") {
            select.viewDataBinding.bottomText.text.startsWith(select.getString(R.string.buy_profile_existing_contact))
        }
        assertTrue(select.viewDataBinding.bottomText.text.toString(), select.viewDataBinding.bottomText.text.contains("Kowloon"))
        AppHarness.picture(select, "contact-eu19-convert-duplicate-select")
        val lead = server.store().get(ivy)
        assertEquals("Converted", lead.get("Status").asString)
        assertEquals(ivyContact, lead.get("ConvertedContactId").asString)
        AppHarness.routeFrom(app)
        tapped()
        // The title bar's right-hand button opens the success screen, with the existing contact's
        // Id in its id extra.
        select.findViewById<View>(com.priratec.common.R.id.base_tv_right).performClick()
        val success = AppHarness.opened(app) as ContactAddSuccessfulActivity
        assertEquals(ivyContact, success.intent.getStringExtra("id"))
        // The rent profile only the lead had is the contact's now; its buy profile stays its own.
        val profiles = server.store().query(RecordStore.Query().`object`("Contact_Profile__c").equal("Contact__c", ivyContact)).rows
        // Each of the contact's profiles as "type: Lead__c", sorted. The Buy has no lead link, so
        // it prints null, and the Rent now holds the lead's Id. With exactly these two, the lead's
        // own Buy profile was not moved onto the contact.
        assertEquals(listOf("Buy: null", "Rent: $ivy"), profiles.map { "${it.get("Profile_Type__c").asString}: ${it.get("Lead__c")?.asString}" }.sorted())
    }
}

package com.priratec.contact

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.priratec.comm.login.ui.LoginActivityNew
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.utils.SystemUtil
import com.priratec.contact.databinding.FragmentNewContactBinding
import com.priratec.core.comm.AppHarness
import com.priratec.core.comm.MainApplication
import com.priratec.core.comm.NewMainActivity
import com.priratec.lead.NewLeadDetailActivity
import com.priratec.lead.bean.LeadResp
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stub.server.RecordStore
import stub.server.StandInServer
import java.time.Duration

/**
 * Under the classic skin, from the main screen's contacts tab on its leads: a lead's detail, its
 * menu's "Convert", the cover-lead screen's form filled from the lead, and its submit.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewCoverLeadTest {

    /**
     * Cast to MainApplication, so the test application must be that type or every test fails at
     * construction.
     */
    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    /**
     * Assigned in setUp before each test; record, coverIvy and the assertions read the store
     * through it.
     */
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppHarness.startServer()
        AppHarness.routeFrom(app)
    }

    @After
    fun tearDown() {
        AppHarness.stop(server)
    }

    /**
     * Saves a JSON object whose properties are all strings under the store's owner and returns the
     * saved row's "Id". For example, record("Lead", "Status" to "Open") saves {"Status":"Open"}.
     */
    private fun record(objectName: String, vararg fields: Pair<String, String>): String =
        server.store().save(objectName, JsonObject().apply { fields.forEach { addProperty(it.first, it.second) } },
            server.store().owner()).get("Id").asString

    /**
     * Polls for up to 20 seconds of wall-clock time. Each round advances the main looper by 100 ms
     * so posted callbacks run, then checks done. The 10 ms sleep gives other threads time between
     * rounds. On timeout it throws an AssertionError naming what was awaited.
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

    // The test's clock starts near zero, so a last click at 0 would still hold the next tap back.
    private fun tapped() =
        SystemUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -10_000L)

    /**
     * singleOrNull gives null when no child or more than one child is added and visible. A visible
     * child that is not a BaseListFragment makes the cast throw.
     */
    private fun shown(tab: Fragment) = tab.childFragmentManager.fragments.singleOrNull { it.isAdded && !it.isHidden } as BaseListFragment<*, *, *>?

    /** Ivy Ho's lead (and another) as the test makes them, or as the start seeds them; from the leads tab, Ivy's detail, its menu's "Convert". */
    private fun coverIvy(start: Boolean = false): Pair<String, NewCoverLeadActivity> {
        // With start set, the leads come from the app's start seeding instead of the two records
        // below. Either way exactly one lead must carry the searched name, or single throws.
        if (start) com.priratec.core.comm.StartApp.seed(server) else {
            record("Lead", "FirstName" to "Ivy", "LastName" to "Ho", "Name" to "Ivy Ho", "Phone" to "+852 5555 0404",
                "Email" to "ivy@example.test", "Status" to "Open", "Record_Type__c" to "Individual")
            record("Lead", "FirstName" to "Sam", "LastName" to "Yu", "Name" to "Sam Yu", "Status" to "Open")
        }
        val ivy = server.store().query(RecordStore.Query().`object`("Lead").equal("Name", "Ivy Ho")).rows.single()["Id"].asString
        val login = Robolectric.buildActivity(LoginActivityNew::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        login.viewDataBinding.loginUsername.setText("agent@standin.test")
        login.viewDataBinding.loginPassword.setText("Standin#2026")
        login.viewDataBinding.clLogin.performClick()
        // Login finishing is the sign that sign-in succeeded and the main screen was opened.
        until("signed in") { login.isFinishing }
        val main = AppHarness.opened(app) as NewMainActivity
        main.viewDataBinding.bottomBarView.llContact.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one fragment may be added and visible here, and that is the contacts tab.
        val tab = main.supportFragmentManager.fragments.single { !it.isHidden && it.isAdded }
        val contacts = shown(tab)!!
        (contacts.viewBinding as FragmentNewContactBinding).countText.performClick()
        // Tapping the count swaps the tab's visible child, so waiting for a child other than
        // contacts detects the leads list.
        until("leads shown") { shown(tab).let { it != null && it !== contacts } }
        val leads = shown(tab)!!
        // Two leads are expected in both seeding modes before an item is picked.
        until("leads listed") { leads.mAdapter?.data?.size == 2 }
        @Suppress("UNCHECKED_CAST")
        val adapter = leads.mAdapter as com.chad.library.adapter.base.BaseQuickAdapter<Any, *>
        // Resets the click throttle so the programmatic item click is not swallowed.
        tapped()
        // Calls the adapter's listener directly with a throwaway View, passing the index of the
        // lead found by name.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, View(app), adapter.data.indexOfFirst { (it as LeadResp).name == "Ivy Ho" })
        val detail = AppHarness.opened(app) as NewLeadDetailActivity
        until("lead shown") { detail.viewDataBinding.ivContactName.text == "Ivy Ho" }
        AppHarness.routeFrom(app)
        // The action button shows before the lead's access level has wired it: tap until its menu opens.
        until("lead's menu shown") {
            tapped()
            detail.viewDataBinding.ivAction.performClick()
            ShadowDialog.getShownDialogs().any { it.isShowing }
        }
        // Takes each showing dialog's content, treats its first child as the menu layout, and
        // scans that layout's direct TextView children. Exactly one of them must read "Convert".
        ShadowDialog.getShownDialogs().filter { it.isShowing }
            .mapNotNull { (it.findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0) as? ViewGroup }
            .flatMap { r -> (0 until r.childCount).map { r.getChildAt(it) } }
            .filterIsInstance<TextView>().single { it.text == "Convert" }.performClick()
        val cover = AppHarness.opened(app) as NewCoverLeadActivity
        // Waits for the form to show the lead's last name and record type, which shows the lead's
        // values have reached the form.
        until("lead's values shown") {
            value(cover, "LastName")?.text.toString() == "Ho" &&
                row(cover, "RecordTypeId")?.findViewById<TextView>(com.priratec.lead.R.id.tv_select)?.text.toString() == "Individual"
        }
        return ivy to cover
    }

    /** The form's row of that contact field, or null while the form has not drawn it. */
    private fun row(cover: NewCoverLeadActivity, field: String): View? {
        val list = cover.binding.rvForm
        // Position is -1 when the adapter is not set yet or has no row for the field. The view
        // holder lookup then yields null.
        val position = (list.adapter as LTOFormAdapterNew?)?.data?.indexOfFirst { it.key?.field == field } ?: -1
        list.scrollToPosition(position)
        AppHarness.picture(cover, "scratch")
        return list.findViewHolderForAdapterPosition(position)?.itemView
    }

    /** The form's text field of that contact field, or null while the form has not drawn it. */
    private fun value(cover: NewCoverLeadActivity, field: String): EditText? = row(cover, field)?.findViewById(com.priratec.lead.R.id.et_value)

    /**
     * Idles the looper once after the click, so the next screen or dialog is read right after this
     * returns.
     */
    private fun submit(cover: NewCoverLeadActivity) {
        AppHarness.routeFrom(app)
        cover.binding.processChangeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aLeadIsConvertedFromItsDetailAfterTheFormsRequiredCheckIntoANewContactWithItsRecordTypeAndProfiles() {
        val (ivy, cover) = coverIvy()
        // The profile is added after the form has opened, yet the assertions below expect it on
        // the new contact.
        record("Contact_Profile__c", "Lead__c" to ivy, "Profile_Type__c" to "Buy", "Profile_Segment__c" to "Residential")
        assertEquals("ivy@example.test", value(cover, "Email")!!.text.toString())
        AppHarness.picture(cover, "contact-cover-lead")
        value(cover, "LastName")!!.setText("")
        submit(cover)
        // An empty last name makes the required check list it in an alert instead of saving.
        assertEquals("Submit\nLast Name", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // A zero total proves the failed check sent nothing to the server.
        assertEquals(0, server.store().query(RecordStore.Query().`object`("Contact")).total)

        value(cover, "LastName")!!.setText("Ho-Chan")
        submit(cover)
        // The second submit, with the field filled, opens the success screen, whose "id" extra
        // must equal the new contact's Id.
        val done = AppHarness.opened(app) as ContactAddSuccessfulActivity
        val contact = server.store().query(RecordStore.Query().`object`("Contact").equal("Original_Lead__c", ivy)).rows.single()
        assertEquals(contact.get("Id").asString, done.intent.getStringExtra("id"))
        // The name comes from the lead's first name joined to the edited last name.
        assertEquals("Ivy Ho-Chan", contact.get("Name").asString)
        assertEquals("ivy@example.test", contact.get("Email").asString)
        // The lead's record type, as the add-contact form gives it, and its profile go to the new contact.
        assertEquals("0125g000000LM38AAG", contact.get("RecordTypeId").asString)
        val profiles = server.store().query(RecordStore.Query().`object`("Contact_Profile__c").equal("Contact__c", contact.get("Id").asString)).rows
        assertEquals(listOf("Buy"), profiles.map { it.get("Profile_Type__c").asString })
        val lead = server.store().get(ivy)
        // Conversion marks the lead Converted and links it to the new contact.
        assertEquals("Converted", lead.get("Status").asString)
        assertEquals(contact.get("Id").asString, lead.get("ConvertedContactId").asString)
    }

    @Test
    fun theStartsLeadIsConvertedIntoAContactOfItsRecordType() {
        // Submits the start-seeded lead unedited, checking that its record type alone carries
        // over.
        val (ivy, cover) = coverIvy(start = true)
        AppHarness.picture(cover, "contact-cover-start-lead")
        submit(cover)
        assertTrue(AppHarness.opened(app) is ContactAddSuccessfulActivity)
        val contact = server.store().query(RecordStore.Query().`object`("Contact").equal("Original_Lead__c", ivy)).rows.single()
        assertEquals("0125g000000LM38AAG", contact.get("RecordTypeId").asString)
    }

    @Test
    fun aConvertedLeadThatMatchesAContactGoesToTheConversionsDuplicateList() {
        // This contact has the same name and phone as the lead made in coverIvy, so submitting
        // finds a match.
        record("Contact", "FirstName" to "Ivy", "LastName" to "Ho", "Name" to "Ivy Ho", "Phone" to "+852 5555 0404")
        val (ivy, cover) = coverIvy()
        submit(cover)
        val duplicates = AppHarness.opened(app) as ContactDuplicateActivity
        // The duplicate screen receives the conversion mode, the lead's Id, and the contact
        // payload as JSON that names the original lead.
        assertEquals("contactCovert", duplicates.intent.getStringExtra("DUPLICATE_TYPE"))
        assertEquals("Lead", duplicates.intent.getStringExtra("comeInType"))
        assertEquals(ivy, duplicates.intent.getStringExtra("LeadId"))
        assertTrue(duplicates.intent.getStringExtra("CONTACT_CIRD_DATA")!!.contains("\"Original_Lead__c\":\"$ivy\""))
        // The lead stays Open because the duplicate check stops the conversion before the lead is
        // changed.
        assertEquals("Open", server.store().get(ivy).get("Status").asString)
    }
}

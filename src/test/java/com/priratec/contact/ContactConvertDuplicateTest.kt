package com.priratec.contact

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.priratec.comm.login.ui.LoginActivityNew
import com.priratec.contact.adapter.ContactDuplicateAdapter
import com.priratec.core.comm.AppHarness
import com.priratec.core.comm.MainApplication
import com.priratec.lead.NewLeadDetailActivity
import com.priratec.util.ARouterUtils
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.server.StandInServer
import java.time.Duration

/**
 * A lead converted into a contact that is already there: the duplicate list the cover-lead screen
 * opens ("contactCovert"), the pick, the field-by-field merge and the lead's profile steps.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContactConvertDuplicateTest {

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    private lateinit var server: StandInServer
    // The Individual record type of the stand-in's pick list, as the add-contact form gives it.
    private val individual = "0125g000000LM38AAG"

    @Before
    fun setUp() {
        server = AppHarness.startServer()
        AppHarness.routeFrom(app)
    }

    @After
    fun tearDown() {
        AppHarness.stop(server)
    }

    private fun record(objectName: String, vararg fields: Pair<String, String>): String =
        server.store().save(objectName, JsonObject().apply { fields.forEach { addProperty(it.first, it.second) } },
            server.store().owner()).get("Id").asString

    private fun signIn() {
        val login = Robolectric.buildActivity(LoginActivityNew::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        login.viewDataBinding.loginUsername.setText("agent@standin.test")
        login.viewDataBinding.loginPassword.setText("Standin#2026")
        login.viewDataBinding.clLogin.performClick()
        AppHarness.until("signed in") { login.isFinishing }
        AppHarness.nextScreen(app)
    }

    /**
     * Signs in, opens the lead's detail as its list does, its menu's "Convert", and submits the
     * cover form as the lead fills it (its record type shown); then picks the contact in the duplicate list it opens.
     */
    private fun pickFromCoverDuplicates(lead: String, recordType: String, name: String = "Ada Wong"): ContactDuplicateActivity {
        signIn()
        AppHarness.routeFrom(app)
        ARouterUtils.navigation("/lead/NewLeadDetailActivity", Bundle().apply { putString("leadId", lead) })
        val detail = AppHarness.opened(app) as NewLeadDetailActivity
        AppHarness.until("lead shown") { detail.viewDataBinding.ivContactName.text == name }
        // The action button shows before the lead's access level has wired it: tap until its menu opens.
        AppHarness.until("lead's menu shown") {
            AppHarness.routeFrom(app)
            detail.viewDataBinding.ivAction.performClick()
            ShadowDialog.getShownDialogs().any { it.isShowing }
        }
        AppHarness.pickFromMenu("Convert")
        val cover = AppHarness.opened(app) as NewCoverLeadActivity
        val form = cover.binding.rvForm
        AppHarness.until("the lead's name and record type shown") {
            val lines = (form.adapter as LTOFormAdapterNew?)?.data.orEmpty()
            fun shown(field: String, id: Int) = form.findViewHolderForAdapterPosition(lines.indexOfFirst { it.key?.field == field })
                ?.itemView?.findViewById<TextView>(id)?.text.toString()
            shown("LastName", com.priratec.lead.R.id.et_value) == name.substringAfter(" ") && shown("RecordTypeId", com.priratec.lead.R.id.tv_select) == recordType
        }
        AppHarness.picture(cover, "contact-cover-lead-record-type")
        AppHarness.routeFrom(app)
        cover.binding.processChangeButton.performClick()
        val duplicates = AppHarness.opened(app) as ContactDuplicateActivity
        val list = duplicates.viewDataBinding.recyclerView
        AppHarness.until("duplicates listed") { list.childCount == 1 }
        (list.adapter as ContactDuplicateAdapter).getOnItemChildClickListener()!!
            .onItemChildClick(list.adapter as ContactDuplicateAdapter, list.getChildAt(0).findViewById(R.id.card), 0)
        AppHarness.pickFromMenu("Select")
        return duplicates
    }

    @Test
    fun aLeadCoveredOntoAnExistingContactMergesItsFieldsThenEachOfItsProfiles() {
        val ada = record("Contact", "FirstName" to "Ada", "LastName" to "Wong", "Name" to "Ada Wong",
            "Phone" to "+852 5555 0909", "RecordTypeId" to individual)
        record("Contact", "FirstName" to "Tom", "LastName" to "Lee", "Name" to "Tom Lee", "RecordTypeId" to individual)
        val lead = record("Lead", "FirstName" to "Ada", "LastName" to "Wong", "Name" to "Ada Wong", "Phone" to "+852 5555 0303",
            "Record_Type__c" to "Individual")
        record("Contact_Profile__c", "Lead__c" to lead, "Profile_Type__c" to "Buy", "Profile_Segment__c" to "Residential",
            "Budget_Min__c" to "3000000")
        record("Contact_Profile__c", "Lead__c" to lead, "Profile_Type__c" to "Rent", "Profile_Segment__c" to "Residential")
        pickFromCoverDuplicates(lead, "Individual")
        val select = AppHarness.opened(app) as ConvertDuplicateSelectActivity
        val rows = select.viewDataBinding.rvList
        AppHarness.until("fields compared") { rows.childCount > 0 }
        AppHarness.picture(select, "contact-convert-duplicate-select")
        val compared = (rows.adapter as com.priratec.contact.adapter.ContactDuplicateSelectAdapter).data
        assertTrue(compared.map { it.label }.toString(), compared.map { it.label }.containsAll(listOf("Record Type", "Do Not Contact")))
        select.viewDataBinding.updateContact.performClick()
        AppHarness.until("the lead's buy profile compared") {
            select.viewDataBinding.bottomText.text == select.getString(R.string.buy_profile_existing_contact) && rows.childCount > 0
        }
        AppHarness.picture(select, "contact-convert-duplicate-select-profile")
        assertEquals("+852 5555 0303", server.store().get(ada).get("Phone").asString)
        // Each profile is a step of its own: the rent one follows the buy one, then the success screen.
        select.viewDataBinding.updateContact.performClick()
        AppHarness.until("the lead's rent profile compared") {
            select.viewDataBinding.bottomText.text == select.getString(R.string.rent_profile_existing_contact) && !select.isFinishing
        }
        AppHarness.routeFrom(app)
        select.viewDataBinding.updateContact.performClick()
        assertTrue(AppHarness.opened(app) is ContactAddSuccessfulActivity)
        // The convert carried the lead's profiles over; each step changed the one carried, none was added twice.
        val profiles = server.store().query(stub.server.RecordStore.Query().`object`("Contact_Profile__c").equal("Contact__c", ada)).rows
        assertEquals(listOf("Buy", "Rent"), profiles.map { it.get("Profile_Type__c").asString }.sorted())
        assertEquals("Converted", server.store().get(lead).get("Status").asString)
    }

    /**
     * An individual's names and email are listed to choose; the lead's email left out, the contact keeps none,
     * and the success screen closed at once opens nothing later.
     */
    @Test
    fun aLeadsEmailLeftOutOfTheMergeLeavesTheContactWithoutOneAndItsClosedSuccessScreenOpensNothing() {
        val ada = record("Contact", "FirstName" to "Ada", "LastName" to "Wong", "Name" to "Ada Wong", "RecordTypeId" to individual)
        val lead = record("Lead", "FirstName" to "Ada", "LastName" to "Wong", "Name" to "Ada Wong", "Email" to "ada@example.test",
            "Record_Type__c" to "Individual")
        pickFromCoverDuplicates(lead, "Individual")
        val select = AppHarness.opened(app) as ConvertDuplicateSelectActivity
        val rows = select.viewDataBinding.rvList
        AppHarness.until("fields compared") { rows.childCount > 0 }
        val compared = (rows.adapter as com.priratec.contact.adapter.ContactDuplicateSelectAdapter).data
        assertTrue(compared.map { it.label }.toString(), compared.map { it.label }.containsAll(listOf("First Name", "Last Name", "Primary Email")))
        val at = compared.indexOfFirst { it.label == "Primary Email" }
        rows.scrollToPosition(at)
        shadowOf(Looper.getMainLooper()).idle()
        val email = { rows.findViewHolderForAdapterPosition(at)!!.itemView }
        AppHarness.tap(email().findViewById(R.id.rv_card))
        AppHarness.assertOnScreen(email().findViewById(R.id.rv_contact_result), select.getString(R.string.contact_result) + " -")
        AppHarness.picture(select, "contact-convert-email-left-out")
        AppHarness.routeFrom(app)
        select.viewDataBinding.updateContact.performClick()
        val next = AppHarness.nextScreen(app)!!
        assertEquals(ContactAddSuccessfulActivity::class.java.name, next.component!!.className)
        // Frames wait for the clock here: by default each frame asked for moves the test clock on, and frames asked for
        // by what an earlier test left behind ran it through the whole countdown while this screen settled.
        ShadowChoreographer.setPaused(true)
        val done = Robolectric.buildActivity(ContactAddSuccessfulActivity::class.java, next).setup()
        assertEquals(null, server.store().get(ada).get("Email")?.takeUnless { it.isJsonNull }?.asString)
        // The success screen closed with back before its countdown ends opens no contact detail afterwards.
        done.get().onBackPressedDispatcher.onBackPressed()
        done.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(null, AppHarness.nextScreen(app, 1_000))
    }

    @Test
    fun aLeadOfAContactOfTheStartIsSelectedOntoItAndItsFourStepsFitTheDefaultScreen() {
        com.priratec.core.comm.StartApp.seed(server)
        // The start's Tom Lee again as a lead, as the lead form makes it, with three profiles: the contact and three steps.
        val lead = record("Lead", "FirstName" to "Tom", "LastName" to "Lee", "Name" to "Tom Lee", "Record_Type__c" to "Individual")
        for ((type, segment) in listOf("Buy" to "Residential", "Rent" to "Residential", "Buy" to "Commercial"))
            record("Contact_Profile__c", "Lead__c" to lead, "Profile_Type__c" to type, "Profile_Segment__c" to segment)
        pickFromCoverDuplicates(lead, "Individual", "Tom Lee")
        val select = AppHarness.opened(app) as ConvertDuplicateSelectActivity
        val b = select.viewDataBinding
        AppHarness.until("fields compared in four steps") { (b.rvList.adapter?.itemCount ?: 0) > 0 && b.step4Title.visibility == android.view.View.VISIBLE }
        AppHarness.picture(select, "contact-convert-four-steps")
        // On the host's default screen (320x470dp) each title keeps to its lines, and the list and its button are seen.
        for (title in listOf(b.step1Title, b.step2Title, b.step3Title, b.step4Title))
            assertEquals(title.text.toString(), title.text.lines().size, title.lineCount)
        // (rows of equal fields are folded to nothing while only the differences are shown)
        AppHarness.assertOnScreen((0 until b.rvList.childCount).map { b.rvList.getChildAt(it) }.first { it.height > 0 })
        AppHarness.assertOnScreen(b.updateContact)
    }

    @Test
    fun aDuplicateOfAnotherRecordTypeIsNotPickedForTheLead() {
        record("Contact", "FirstName" to "Tom", "LastName" to "Lee", "Name" to "Tom Lee", "RecordTypeId" to individual)
        record("Contact", "FirstName" to "Ada", "LastName" to "Wong", "Name" to "Ada Wong", "RecordTypeId" to individual)
        val lead = record("Lead", "FirstName" to "Ada", "LastName" to "Wong", "Name" to "Ada Wong", "Record_Type__c" to "Corporate")
        val duplicates = pickFromCoverDuplicates(lead, "Corporate")
        assertEquals(duplicates.getString(R.string.cover_record_type_tips), ShadowToast.getTextOfLatestToast())
        assertEquals(null, AppHarness.nextScreen(app, 1_000))
    }
}

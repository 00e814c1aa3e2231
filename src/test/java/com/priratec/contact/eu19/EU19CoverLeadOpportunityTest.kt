package com.priratec.contact.eu19

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.priratec.comm.login.ui.LoginActivityNew
import com.priratec.common.base.ui.BaseActivity
import com.priratec.contact.ContactAddSuccessfulActivity
import com.priratec.contact.ContactDuplicateActivity
import com.priratec.contact.adapter.ContactDuplicateAdapter
import com.priratec.core.comm.AppHarness
import com.priratec.core.comm.MainApplication
import com.priratec.core.comm.eu19.EU19MainActivity
import com.priratec.opportunities.AddAndEditOpportunityDetailActivity
import com.priratec.opportunities.databinding.ActivityAddOpportunitiesBinding
import com.priratec.util.SpUtils
import org.junit.After
import org.junit.Assert.assertEquals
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
 * Under the EU19 skin, an opportunity added for a lead: the lead is covered as a contact on the
 * EU19 cover screen, then the success screen saves the opportunity for the new contact and opens it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EU19CoverLeadOpportunityTest {

    /**
     * The Robolectric application of this run; AppHarness.opened reads the screens started on it,
     * and routeFrom points the router at it.
     */
    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    /**
     * Set in setUp, so record, lead and opportunity can only be called after it has run.
     */
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        // Started before any screen is built, so the URL settings that startServer writes are in
        // place when the app first reads them.
        server = AppHarness.startServer()
        AppHarness.routeFrom(app)
        // Selects the EU19 screens; without it, the cast in signIn to EU19MainActivity fails.
        SpUtils.put("skinCompanyName", "eu19_001")
    }

    @After
    fun tearDown() {
        // Cleared because one process runs every test, and a later test would otherwise still run
        // under this skin.
        SpUtils.put("skinCompanyName", "")
        // Waits for the app's calls to finish before it closes the server, so none of them fails
        // in the next test.
        AppHarness.stop(server)
    }

    /**
     * Saves under the store's owner and returns the new Id, which later checks compare with
     * Original_Lead__c, Client__c or Listing__c.
     */
    private fun record(objectName: String, fields: JsonObject): String =
        server.store().save(objectName, fields, server.store().owner()).get("Id").asString

    private fun lead(first: String, last: String) = record("Lead", JsonObject().apply {
        // The full Name is set by hand because tapInDialog matches the exact row text "Ivy Ho".
        addProperty("FirstName", first); addProperty("LastName", last); addProperty("Name", "$first $last")
        // The duplicate tests give their contact this same phone number.
        addProperty("Phone", "+852 5555 0404"); addProperty("Status", "Open")
        add("RecordType", JsonObject().apply { addProperty("Name", "Individual") })
    })

    private fun signIn(): EU19MainActivity {
        val login = Robolectric.buildActivity(LoginActivityNew::class.java).setup().get()
        // Lets the login screen finish its startup work before the fields are filled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        login.viewDataBinding.loginUsername.setText("agent@standin.test")
        login.viewDataBinding.loginPassword.setText("Standin#2026")
        login.viewDataBinding.clLogin.performClick()
        // Finishing the login screen is taken as a sign that sign-in succeeded; until runs the
        // looper for up to 20 s.
        AppHarness.until("signed in") { login.isFinishing }
        return AppHarness.opened(app) as EU19MainActivity
    }

    /**
     * Depth first, each parent before its children; for example, a group holding two TextViews
     * gives three views.
     */
    private fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    /** Lays the view out as on a phone (1080 x 1920) and gives its shown views. */
    private fun shown(root: View): List<View> {
        // Exact specs give every view a size even though no real window lays it out.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // isShown needs the view and all its ancestors to be visible; the width check drops views
        // that were laid out to nothing.
        return views(root).filter { it.isShown && it.width > 0 }
    }

    /** Taps the row with the text in a dialog shown (the lead search's list). */
    private fun tapInDialog(text: String, on: androidx.fragment.app.FragmentActivity) {
        // Set inside the until lambda and read once the wait returns.
        var item: View? = null
        AppHarness.until("'$text' in a dialog") {
            // Searches both plain dialogs and DialogFragment views, since the search list may be
            // shown as either.
            val roots = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView } +
                on.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().mapNotNull { it.view }
            item = roots.firstNotNullOfOrNull { d -> shown(d).firstOrNull { it is TextView && it.text.toString() == text } }
            item != null
        }
        var target = item!!
        // Climbs from the TextView to the row, the direct child of a RecyclerView. If there is no
        // RecyclerView above it, the loop stops at the root and the TextView itself is clicked.
        while (target.parent is View && target.parent !is RecyclerView) target = target.parent as View
        (if (target.parent is RecyclerView) target else item!!).performClick()
        // Runs the work the click posted, such as closing the dialog and filling the form.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * On the add screen, the lead "Ivy Ho" searched and picked and the opportunity named; the save
     * opens the cover screen with the lead's values, which is saved.
     */
    private fun coverIvyFor(add: BaseActivity<ActivityAddOpportunitiesBinding>, name: String) {
        val form = add.viewDataBinding
        form.raLead.performClick()
        form.etField.setText("Ivy")
        form.imgSearchBtn.performClick()
        // Only the exact text "Ivy Ho" is tapped, so the other seeded lead is never picked, even
        // when it is listed.
        tapInDialog("Ivy Ho", add)
        form.etOpportunityName.setText(name)
        // Lets the form take in the name before it is saved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The title bar's right button saves the form; the cover screen is expected to be the next
        // screen started.
        add.findViewById<View>(com.priratec.common.R.id.base_tv_right).performClick()
        val cover = AppHarness.opened(app) as EU19CoverLeadActivity
        // Waits until the cover screen's bean holds the lead's values loaded from the server.
        AppHarness.until("the lead's values in the form") { cover.mContactBean.lastName == "Ho" }
        // Resets the last click time again, so the save tap that follows is not dropped as too
        // soon after the earlier taps.
        AppHarness.routeFrom(app)
        // What opens next depends on whether the lead matches an existing contact; each caller
        // casts to the screen it expects.
        cover.findViewById<View>(com.priratec.common.R.id.base_tv_right).performClick()
    }

    /** Signed in, from the opportunities tab, the add screen. */
    @Suppress("UNCHECKED_CAST")
    private fun addOpportunity(): BaseActivity<ActivityAddOpportunitiesBinding> {
        val main = signIn()
        main.viewDataBinding.bottomBarView.llOppo.performClick()
        // shown lays out the whole window, so the add button inside the opportunities tab can be
        // found by id.
        shown(main.window.decorView).first { it.id == com.priratec.opportunities.R.id.ll_add_opp }.performClick()
        return AppHarness.opened(app) as BaseActivity<ActivityAddOpportunitiesBinding>
    }

    /**
     * single() fails on none or on several matches, so each test uses its own opportunity name.
     */
    private fun opportunity(name: String) =
        server.store().query(RecordStore.Query().`object`("Opportunity").equal("Name", name)).rows.single()

    @Test
    fun anOpportunityAddedForALeadCoversItAsAContactAndOpens() {
        val ivy = lead("Ivy", "Ho")
        // A second lead, so the search has more than one lead to choose from.
        lead("Sam", "Yu")
        coverIvyFor(addOpportunity(), "Ivy buys a flat")
        val success = AppHarness.opened(app) as ContactAddSuccessfulActivity
        // Written to target/screens/contact-add-successful-oppo.png.
        AppHarness.picture(success, "contact-add-successful-oppo")
        // The success screen itself starts the opportunity detail.
        val detail = AppHarness.opened(app) as AddAndEditOpportunityDetailActivity
        val contact = server.store().query(RecordStore.Query().`object`("Contact").equal("Original_Lead__c", ivy)).rows.single()
        val opp = opportunity("Ivy buys a flat")
        assertEquals(contact["Id"].asString, opp["Client__c"].asString)
        // The test sets no property type, so this value comes from what the app sent on save.
        assertEquals("Residential", opp["Property_Type__c"].asString)
        // The detail is opened for the saved opportunity through the oppoDetailId extra.
        assertEquals(opp["Id"].asString, detail.intent.getStringExtra("oppoDetailId"))
    }

    @Test
    fun aNewDevelopmentAddedOnAListingForALeadCoversItAsAContactAndOpens() {
        val ivy = lead("Ivy", "Ho")
        lead("Sam", "Yu")
        val listing = record("Listing__c", JsonObject().apply {
            // The listing's name is stored under all three fields; the check further down reads it
            // back from tvListingName.
            for (name in listOf("Name", "Listing_Name__c", "Name__c")) addProperty(name, "Marina One #12-01")
            addProperty("Listing_Type__c", "Purchase"); addProperty("Listing_Status__c", "Active")
            add("Select_Property__r", JsonObject().apply { addProperty("New_Development__c", true) })
        })
        // The download library's provider, which hands out the app's context, as Android starts it.
        Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider::class.java)
        val main = signIn()
        // The tab shown after sign-in: the single visible, added fragment, whose single child is
        // the list fragment.
        val tab = main.supportFragmentManager.fragments.single { !it.isHidden && it.isAdded }
            .childFragmentManager.fragments.single() as com.priratec.common.base.ui.BaseListFragment<*, *, *>
        // Waits until the seeded listing has loaded into the adapter.
        AppHarness.until("the listing listed") { tab.mAdapter?.data?.isNotEmpty() == true }
        @Suppress("UNCHECKED_CAST")
        val listed = tab.mAdapter as com.chad.library.adapter.base.BaseQuickAdapter<Any, *>
        // Item clicks are held back by the last click time, so it is reset before the listener is
        // called directly.
        tapped()
        // Fires the list's item click for row 0, with a blank View standing for the row that was
        // tapped.
        listed.getOnItemClickListener()!!.onItemClick(listed, View(app), 0)
        val detail = AppHarness.opened(app) as com.priratec.listing.eu19.EU19ListingDetailActivity
        AppHarness.until("the listing shown") { detail.viewDataBinding.tvListingName.text.toString() == "Marina One #12-01" }
        detail.viewDataBinding.ivMenu.performClick()
        // popView is a private field, read by reflection to reach the popup's new-development
        // entry.
        tapped()
        (detail.javaClass.getDeclaredField("popView").apply { isAccessible = true }.get(detail) as android.widget.PopupWindow)
            .contentView.findViewById<View>(com.priratec.listing.R.id.clNewDepartment).performClick()
        @Suppress("UNCHECKED_CAST")
        coverIvyFor(AppHarness.opened(app) as BaseActivity<ActivityAddOpportunitiesBinding>, "Ivy reserves Marina One")
        // Cast only to check that the success screen comes before the detail.
        AppHarness.opened(app) as ContactAddSuccessfulActivity
        // This path opens NewDevelopmentDetailActivity rather than the plain opportunity detail.
        val opened = AppHarness.opened(app) as com.priratec.opportunities.NewDevelopmentDetailActivity
        val contact = server.store().query(RecordStore.Query().`object`("Contact").equal("Original_Lead__c", ivy)).rows.single()
        val opp = opportunity("Ivy reserves Marina One")
        assertEquals(contact["Id"].asString, opp["Client__c"].asString)
        assertEquals(listing, opp["Listing__c"].asString)
        assertEquals(opp["Id"].asString, opened.intent.getStringExtra("oppoDetailId"))
    }

    // The test's clock starts near zero, so a last click at 0 would still hold the next tap back.
    private fun tapped() =
        com.priratec.common.utils.SystemUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -10_000L)

    /** "Save anyway" on the duplicate list saves the lead as a new contact and, itself, its opportunity. */
    @Test
    fun aLeadThatMatchesAContactSavedAnywayMakesTheOpportunityForTheNewContact() {
        val ivy = lead("Ivy", "Ho")
        // Shares the lead's last name and phone, so saving the cover screen opens the duplicate
        // list instead of the success screen.
        record("Contact", JsonObject().apply { addProperty("LastName", "Ho"); addProperty("Phone", "+852 5555 0404") })
        coverIvyFor(addOpportunity(), "Ivy buys again")
        val duplicates = AppHarness.opened(app) as ContactDuplicateActivity
        duplicates.viewDataBinding.ignoreSave.performClick()
        // The next started screen is the detail, so after "save anyway" no success screen is
        // started in between.
        val detail = AppHarness.opened(app) as AddAndEditOpportunityDetailActivity
        // The new contact points back to the lead, and single() shows there is only one such
        // contact besides the seeded one.
        val contact = server.store().query(RecordStore.Query().`object`("Contact").equal("Original_Lead__c", ivy)).rows.single()
        val opp = opportunity("Ivy buys again")
        assertEquals(contact["Id"].asString, opp["Client__c"].asString)
        assertEquals(opp["Id"].asString, detail.intent.getStringExtra("oppoDetailId"))
    }

    /** Picked on the EU19 duplicate list, the contact takes the lead's values and the opportunity; its profile step is skipped past. */
    @Test
    fun aLeadThatMatchesAContactIsConvertedOntoItAndTheOpportunityIsTheContacts() {
        val ivy = lead("Ivy", "Ho")
        // Both the lead and the contact get a Buy/Residential profile.
        record("Contact_Profile__c", JsonObject().apply {
            addProperty("Lead__c", ivy); addProperty("Profile_Type__c", "Buy"); addProperty("Profile_Segment__c", "Residential")
        })
        val existing = record("Contact", JsonObject().apply {
            addProperty("FirstName", "Ivy"); addProperty("LastName", "Ho"); addProperty("Name", "Ivy Ho")
            addProperty("Phone", "+852 5555 0404"); addProperty("RecordTypeId", "0125g000000LM38AAG")
        })
        record("Contact_Profile__c", JsonObject().apply {
            addProperty("Contact__c", existing); addProperty("Profile_Type__c", "Buy"); addProperty("Profile_Segment__c", "Residential")
        })
        coverIvyFor(addOpportunity(), "Ivy rents a flat")
        // With this seeded data, the EU19 duplicate screen opens rather than
        // ContactDuplicateActivity.
        val duplicates = AppHarness.opened(app) as EU19ContactDuplicateActivity
        val list = duplicates.viewDataBinding.recyclerView
        // The one row is the seeded contact.
        AppHarness.until("the contact listed") { list.childCount == 1 }
        val adapter = list.adapter as ContactDuplicateAdapter
        // Fires the adapter's child-click listener with the row's card view, as a tap on the card
        // does.
        adapter.getOnItemChildClickListener()!!.onItemChildClick(adapter, list.getChildAt(0).findViewById(com.priratec.contact.R.id.card), 0)
        tapInDialog("Select", duplicates)
        val select = AppHarness.opened(app) as EU19ConvertDuplicateSelectActivity
        // Rows in rvList mean the lead and contact fields have loaded for comparison.
        AppHarness.until("fields compared") { select.viewDataBinding.rvList.childCount > 0 }
        select.viewDataBinding.updateContact.performClick()
        // updateContact becoming GONE is the sign that the contact's buy profile is now shown.
        AppHarness.until("the contact's buy profile shown") { select.viewDataBinding.updateContact.visibility == View.GONE }
        AppHarness.routeFrom(app)
        // Reset again because the save tap follows closely on the update tap.
        tapped()
        select.findViewById<View>(com.priratec.common.R.id.base_tv_right).performClick()
        AppHarness.opened(app) as ContactAddSuccessfulActivity
        AppHarness.opened(app) as AddAndEditOpportunityDetailActivity
        // The opportunity goes to the existing contact, not to a newly made one.
        assertEquals(existing, opportunity("Ivy rents a flat")["Client__c"].asString)
        // The lead is converted onto the existing contact.
        assertEquals(existing, server.store().get(ivy)["ConvertedContactId"].asString)
    }
}

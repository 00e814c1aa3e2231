/*
 * Works the lead screens end to end under Robolectric with native graphics, against a
 * StandInServer: each test stores its records, signs in through LoginActivityNew, turns the main
 * screen's contacts tab to its leads, then works lists, detail screens, forms and dialogs by taps
 * and typing and checks what the server stored. The skin preference picks the classic or the EU19
 * screens. tearDown() resets the skin and setUp() empties the event bus. until() advances the main
 * looper while real time passes, tapped() clears the click debounce before each guarded tap, and
 * choose(), pickSource(), pickDate() and openChoice() reach the app's menus and pick dialogs.
 */
package com.priratec.core.comm

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.common.base.LiveEventBus
import com.google.gson.JsonObject
import com.priratec.comm.login.ui.LoginActivityNew
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.utils.SystemUtil
import com.priratec.contact.databinding.FragmentNewContactBinding
import com.priratec.core.comm.eu19.EU19MainActivity
import com.priratec.lead.LDBuyProfileFragment
import com.priratec.lead.LeadChangeOwnerActivity
import com.priratec.lead.LeadDuplicateActivity
import com.priratec.lead.LeadEditBuyAndRentProfileActivity
import com.priratec.lead.LeadHistoryActivity
import com.priratec.lead.NewLeadAddInfoActivity
import com.priratec.lead.NewLeadBaseInfoFragment
import com.priratec.lead.NewLeadDetailActivity
import com.priratec.lead.adapter.LeadProfileAdapter
import com.priratec.lead.adapter.NewLeadAddAdapter
import com.priratec.lead.bean.LeadResp
import com.priratec.contact.eu19.EU19ContactEditBuyAndRentProfileActivity
import com.priratec.lead.eu19.EU19LeadAddInfoActivity
import com.priratec.lead.eu19.EU19LeadDetailActivity
import com.priratec.lead.eu19.EU19LeadDuplicateActivity
import com.priratec.lead.eu19.EU19LeadsDetailDialog
import com.priratec.lead.view.LeadsDetailDialog
import com.priratec.contact.view.SearchOwnerDialog
import com.priratec.common.widget.SearchSourceDialog
import com.priratec.common.base.ui.adapter.TagFlexAdapter
import androidx.recyclerview.widget.RecyclerView
import com.priratec.util.SpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import stub.server.StandInServer
import java.time.Duration

/**
 * The lead jobs as an agent does them: signed in through the sign-in screen, on the main screen's
 * contacts tab switched to its leads, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LeadJobsTest {

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    /**
     * Started in setUp() and stopped in tearDown(); its store() seeds records and is queried to
     * check what the screens saved.
     */
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        (LiveEventBus::class.java.getDeclaredField("bus").apply { isAccessible = true }
            .get(LiveEventBus) as MutableMap<*, *>).clear()
        // Started before any screen is built, since sign-in and every list ask it for data.
        server = AppHarness.startServer()
        AppHarness.routeFrom(app)
    }

    @After
    fun tearDown() {
        AppHarness.stop(server)
        // Reset so the next test starts on the classic screens.
        SpUtils.put("skinCompanyName", "")
    }

    /** A lead of the signed-in agent. */
    private fun lead(first: String, last: String, phone: String): String {
        val fields = JsonObject()
        fields.addProperty("FirstName", first)
        fields.addProperty("LastName", last)
        fields.addProperty("Name", "$first $last")
        fields.addProperty("Phone", phone)
        fields.addProperty("Status", "Open")
        fields.addProperty("Record_Type__c", "Individual")
        // Saved with the store's owner(), so the lead belongs to the signed-in agent and is listed
        // on the leads tab; the returned Id links profiles and checks saves.
        return server.store().save("Lead", fields, server.store().owner()).get("Id").asString
    }

    /** Signs in through the sign-in screen and shows the main screen's contacts tab on its leads. */
    private fun leadsTab(): BaseListFragment<*, *, *> {
        // Signs in afresh on each call, so a test that opens the tab twice signs in twice.
        val login = Robolectric.buildActivity(LoginActivityNew::class.java).setup().get()
        // Advances the main looper a second, so the work the sign-in screen posted while starting
        // has run before its fields are filled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        login.viewDataBinding.loginUsername.setText("agent@standin.test")
        login.viewDataBinding.loginPassword.setText("Standin#2026")
        login.viewDataBinding.clLogin.performClick()
        // The sign-in screen finishes once signed in; the main screen it started is then read with
        // AppHarness.opened().
        until("signed in") { login.isFinishing }
        val main = AppHarness.opened(app) as FragmentActivity
        // The main screen is NewMainActivity or EU19MainActivity, by skin; both bottom bars hold
        // the contacts button, and the idle below runs the tab change.
        if (main is NewMainActivity) main.viewDataBinding.bottomBarView.llContact.performClick()
        if (main is EU19MainActivity) main.viewDataBinding.bottomBarView.llContact.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one added, visible fragment is on the main screen, which
        // is the contacts tab.
        val tab = main.supportFragmentManager.fragments.single { !it.isHidden && it.isAdded }
        val contacts = shown(tab) as BaseListFragment<*, *, *>
        (contacts.viewBinding as FragmentNewContactBinding).countText.performClick()
        // Waits until a fragment other than the contacts list is the one visible child.
        until("leads shown") { shown(tab).let { it != null && it !== contacts } }
        val leads = shown(tab) as BaseListFragment<*, *, *>
        // Waits for the first page, so each test stores at least one lead before calling this;
        // with none, the wait times out.
        until("leads listed") { leads.mAdapter?.data?.isNotEmpty() == true }
        return leads
    }

    /** Runs the main looper (lists ask for their first page a moment after they start) until done() holds. */
    private fun until(what: String, done: () -> Boolean) {
        // A 20 s wall-clock limit: each round advances the main looper 100 ms, checks done(), then
        // sleeps 10 ms of real time so network replies can arrive, and a timeout throws with what
        // was awaited.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting: $what")
    }

    /**
     * Null unless exactly one child of the tab is added and visible.
     */
    private fun shown(tab: Fragment): Fragment? = tab.childFragmentManager.fragments.singleOrNull { it.isAdded && !it.isHidden }

    /** Taps the lead of that name in the list and opens the screen the app goes to. */
    private fun tap(leads: BaseListFragment<*, *, *>, name: String): Activity {
        // The first row of that name; the rows must be LeadResp, as the leads list holds.
        val position = leads.mAdapter!!.data.indexOfFirst { (it as LeadResp).name == name }
        // Item clicks are debounced through SystemUtil's static lastClickTime; tapped() sets it to
        // 0 by reflection (with a null receiver, as the field is static), so the next guarded tap
        // counts as the first.
        tapped()
        @Suppress("UNCHECKED_CAST")
        val adapter = leads.mAdapter as com.chad.library.adapter.base.BaseQuickAdapter<Any, *>
        // Calls the list's item click listener directly, with a throwaway View and the position,
        // so the row need not be laid out; the adapter is cast to Any items only to make this
        // call.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, View(app), position)
        return AppHarness.opened(app)
    }

    /** Links ignore a tap that comes soon after the last one; each tap here is a new one. */
    private fun tapped() =
        SystemUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)

    /** Taps the row of that text in the bottom menu that is open. */
    private fun choose(text: String) {
        // The menu's dialog, among those shown (a loading dialog may be shown over it).
        val rows = ShadowDialog.getShownDialogs().filter { it.isShowing }
            .mapNotNull { (it.findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0) as? ViewGroup }
        // Searches the first child of each showing dialog's content root, where the menu's rows
        // sit; of all TextViews with that exact text the last is tapped, and last() throws when
        // there is none.
        rows.flatMap { r -> (0 until r.childCount).map { r.getChildAt(it) } }
            .filterIsInstance<TextView>().last { it.text == text }.performClick()
        // Runs what the tap posted, such as starting the next screen, before returning.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Waits for the activity's first fragment of type F, reified so the type is checked at run
     * time; on timeout the failure carries F's simple name.
     */
    private inline fun <reified F : Fragment> FragmentActivity.fragment(): F {
        var found: F? = null
        until(F::class.java.simpleName) {
            found = supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()
            found != null
        }
        return found!!
    }

    @Test
    fun aLeadOpensWithItsDetailTabsAndItsOwnerCanBeChanged() {
        // The first lead gets two profiles, Residential Rent (20000 - 30000) and Residential Buy
        // (1000000 - 2000000); the second lead only fills the list.
        val ivy = lead("Ivy", "Ho", "+852 5555 0404")
        lead("Tom", "Lam", "+852 5555 0505")
        rentProfile(ivy)
        val profile = JsonObject()
        profile.addProperty("Lead__c", ivy)
        profile.addProperty("Profile_Type__c", "Buy")
        profile.addProperty("Profile_Segment__c", "Residential")
        profile.addProperty("Budget_Min__c", 1000000)
        profile.addProperty("Budget_Max__c", 2000000)
        server.store().save("Contact_Profile__c", profile, null)

        // The skin is empty here (reset in tearDown), so the detail is the classic
        // NewLeadDetailActivity.
        val detail = tap(leadsTab(), "Ivy Ho") as NewLeadDetailActivity
        until("detail shown") { detail.viewDataBinding.ivContactName.text == "Ivy Ho" }
        assertEquals("+852 5555 0404", detail.viewDataBinding.contactNumber.text.toString())
        // Tab 0 is Detail and tab 4 Buy/Rent Profile; the pager is later moved to 4 to reach the
        // profiles.
        val tabs = detail.viewDataBinding.contactDetailsTab
        assertEquals("Detail", tabs.getTabAt(0)!!.text)
        assertEquals("Buy/Rent Profile", tabs.getTabAt(4)!!.text)
        val base = detail.fragment<NewLeadBaseInfoFragment>()
        until("base info listed") { base.mAdapter?.data?.isNotEmpty() == true }
        // The phone is also among the base info rows, flattened across all sections.
        assertTrue(base.mAdapter!!.data.flatMap { it.detailInfo }.any { it.data == "+852 5555 0404" })
        AppHarness.picture(detail, "lead-detail")

        // Moving the pager builds the profile tab, which fragment() then waits for.
        detail.viewDataBinding.contactDetailsPager.currentItem = 4
        val profiles = detail.fragment<LDBuyProfileFragment>()
        // The Buy profile is shown first, its bar reading the segment and then the type.
        until("profile shown") { profiles.viewBinding.filterText.text == "Residential Buy" }
        AppHarness.picture(detail, "lead-detail-profile")
        // A tap on the profile bar lists both profiles; Residential Rent picked, its budget shows.
        AppHarness.pickFromBar(detail, profiles.viewBinding.searchLayout, "Residential Rent", "lead-detail-profile-picker")
        // The budget reads min - max: 20000 and 30000 give "20000 - 30000".
        until("the rent profile shown") { budget(profiles) == "20000 - 30000" }
        // The budget must also be on screen in its opened section, not only in the adapter's data.
        assertBudgetOnScreen(profiles, "20000 - 30000")
        AppHarness.picture(detail, "lead-detail-profile-rent")

        // The agent owns the lead: the menu offers the change of owner.
        detail.viewDataBinding.ivAction.performClick()
        // ivAction opened the detail menu; its row tap is guarded too, so the click time is
        // cleared between the two taps.
        tapped()
        choose("Change Owner")
        val change = AppHarness.opened(app) as LeadChangeOwnerActivity
        // The change-of-owner screen is given the lead's Id as its extra.
        assertEquals(ivy, change.intent.getStringExtra(LeadChangeOwnerActivity.EXTRA_CHANGE_OWNER_ID))

        // The agent finds a colleague among the users and gives the lead to her; the detail closes.
        val amy = JsonObject()
        // A user record for the owner search to find; its Id is what the lead's OwnerId must
        // become.
        amy.addProperty("FirstName", "Amy")
        amy.addProperty("LastName", "Chan")
        amy.addProperty("Name", "Amy Chan")
        val amyId = server.store().save("User", amy, null).get("Id").asString
        change.viewDataBinding.ownerSearch.setText("Amy")
        change.viewDataBinding.ownerSearchBtn.performClick()
        var owners: SearchOwnerDialog? = null
        // The owner search opens a dialog tagged "showDialog"; the wait ends when its list holds
        // exactly one user.
        until("owners listed") {
            owners = change.supportFragmentManager.findFragmentByTag("showDialog") as SearchOwnerDialog?
            owners?.view?.findViewById<RecyclerView>(com.priratec.contact.R.id.rv_base)?.adapter?.itemCount == 1
        }
        val rows = owners!!.requireView().findViewById<RecyclerView>(com.priratec.contact.R.id.rv_base)
        // The dialog has its own window, so it is drawn with picture() below rather than with
        // AppHarness.picture.
        picture(owners!!.dialog!!.window!!.decorView, "lead-change-owner-search")
        // Tapping the one row puts the user's name into the search field.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("Amy Chan", change.viewDataBinding.ownerSearch.text.toString())
        AppHarness.picture(change, "lead-change-owner")
        // Save is the title bar's right button; the server then holds the new owner.
        save(change)
        until("owner changed") { change.isFinishing }
        assertEquals(amyId, server.store().get(ivy).get("OwnerId").asString)
        // After the change of owner the lead's detail screen closes as well.
        until("detail closed") { detail.isFinishing }
    }

    @Test
    fun underTheEu19SkinALeadsOwnerWhoIsNoAdminOpensTheChangeOfOwnerFromItsDetailMenu() {
        // Set before leadsTab(), so the main screen and its lists are the EU19 ones.
        SpUtils.put("skinCompanyName", "eu19_001")
        val ivy = lead("Ivy", "Ho", "+852 5555 0404")
        val detail = tap(leadsTab(), "Ivy Ho") as EU19LeadDetailActivity
        until("detail shown") { detail.viewDataBinding.ivContactName.text == "Ivy Ho" }
        // The agent (a Sales Agent) owns the lead, and the server grants its owner the change.
        tapped()
        // The click time was cleared just before, as the menu button is a guarded tap.
        AppHarness.tap(detail.viewDataBinding.ivAction)
        AppHarness.pickFromMenu("Change Owner")
        val change = AppHarness.opened(app) as LeadChangeOwnerActivity
        // The same change-of-owner screen and extra as on the classic skin.
        assertEquals(ivy, change.intent.getStringExtra(LeadChangeOwnerActivity.EXTRA_CHANGE_OWNER_ID))
    }

    /** A Residential Rent profile of the lead, of budget 20000 - 30000. */
    private fun rentProfile(lead: String) = server.store().save("Contact_Profile__c", JsonObject().apply {
        // The owner is left null; the profile is tied to the lead through Lead__c.
        addProperty("Lead__c", lead); addProperty("Profile_Type__c", "Rent"); addProperty("Profile_Segment__c", "Residential")
        addProperty("Budget_Min__c", 20000); addProperty("Budget_Max__c", 30000) }, null)

    /** The sections of the profile page shown in the Buy/Rent Profile tab. */
    private fun sections(tab: Fragment) = (tab.childFragmentManager.fragments.firstOrNull { it.isVisible } as? BaseListFragment<*, *, *>)?.mAdapter
        ?.let { @Suppress("UNCHECKED_CAST") (it as com.chad.library.adapter.base.BaseQuickAdapter<com.priratec.contact.bean.ContactDetailAdapterBean, *>) }

    /** The budget that the profile page shown in the tab lists. */
    private fun budget(tab: Fragment) = sections(tab)?.data?.flatMap { it.detailInfo }?.firstOrNull { it.fileId == "Budget" }?.data

    /** Opens the section of the shown profile page that holds the budget and fails unless a person reads it there. */
    private fun assertBudgetOnScreen(tab: Fragment, budget: String) {
        // Read once, so the loop below works on this adapter; the section is found by the Budget
        // row it holds.
        val shown = sections(tab)!!
        val section = shown.data.indexOfFirst { s -> s.detailInfo.any { it.fileId == "Budget" } }
        // Each poll opens the section again when viewIsVisible is false (a closed section) by
        // tapping its action button, leaves an open one alone, and then checks the row on screen.
        until("$budget on screen") {
            // A pick list or location list that comes after the profile builds the page again, its sections closed: a person opens it again.
            if (shown.data.getOrNull(section)?.viewIsVisible == false) shown.getViewByPosition(section, com.priratec.contact.R.id.iv_action)?.let { AppHarness.tap(it) }
            // runCatching turns a failed row assertion into false, so until() keeps polling
            // instead of failing at once.
            runCatching { AppHarness.assertRowOnScreen(shown.getViewByPosition(section, com.priratec.contact.R.id.rv_detail) as RecyclerView, budget) }.isSuccess
        }
    }

    /** Draws a view that is not an activity's (a dialog's window) as AppHarness.picture does. */
    private fun picture(root: View, name: String) {
        // Runs pending work on the main looper before measuring.
        shadowOf(Looper.getMainLooper()).idle()
        // A view not laid out yet has a width or height of 0, so 1080 by 1920 is used instead;
        // otherwise its own size, both measured EXACTLY.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width.takeIf { it > 0 } ?: 1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(root.height.takeIf { it > 0 } ?: 1920, View.MeasureSpec.EXACTLY))
        // Layout at the measured size sets width and height, which the bitmap below takes.
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        val bitmap = android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        // Written as PNG under target/screens, creating the folder when missing; a second call
        // with the same name overwrites the file.
        java.io.File("target/screens/$name.png").also { it.parentFile.mkdirs() }.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun aLeadSearchIsKeptInTheSearchHistoryAndPickedFromIt() {
        // Two leads, so a search for one of them narrows the list from 2 rows to 1.
        lead("Ivy", "Ho", "+852 5555 0404")
        lead("Tom", "Lam", "+852 5555 0505")
        val leads = leadsTab()
        val search = (leads.viewBinding as com.priratec.lead.databinding.FragmentNewLeadBinding).contactSearch
        tapped()
        // The search field opens LeadHistoryActivity; tapped() comes first because that tap is
        // guarded.
        search.performClick()
        val first = AppHarness.opened(app) as LeadHistoryActivity
        first.viewDataBinding.leadSearch.setText("Tom")
        first.viewDataBinding.searchButton.performClick()
        // The search screen closes on search, and the narrowed list arrives later.
        until("searched") { first.isFinishing }
        until("Tom found") { leads.mAdapter?.data?.map { (it as LeadResp).name } == listOf("Tom Lam") }

        // Opened again it shows the search in use and the history; the search is cleared, then
        // picked again from the history.
        tapped()
        // Reopened with a search in use: the screen shows that search as a tag.
        search.performClick()
        val again = AppHarness.opened(app) as LeadHistoryActivity
        assertEquals("Tom", again.viewDataBinding.tvSearchTag.text.toString())
        AppHarness.picture(again, "lead-history")
        // Tapping the tag clears the search, so the list goes back to both leads.
        again.viewDataBinding.tvSearchTag.performClick()
        until("search cleared") { leads.mAdapter?.data?.size == 2 }
        val tags = again.viewDataBinding.leadHistGroup
        // The history still holds the word after the search in use was cleared.
        assertEquals(listOf("Tom"), (tags.adapter as TagFlexAdapter).data)
        // Tapping the history entry searches for it again and closes the screen.
        tags.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        until("picked") { again.isFinishing }
        until("Tom found again") { leads.mAdapter?.data?.map { (it as LeadResp).name } == listOf("Tom Lam") }
    }

    @Test
    fun anEmptyLeadSearchAfterAnotherLeavesTheEarlierSearchInTheHistory() {
        lead("Ivy", "Ho", "+852 5555 0404")
        lead("Tom", "Lam", "+852 5555 0505")
        val leads = leadsTab()
        val search = (leads.viewBinding as com.priratec.lead.databinding.FragmentNewLeadBinding).contactSearch
        // Tom searched, then the search in use cleared and an empty search made.
        for ((words, found) in listOf("Tom" to 1, "" to 2)) {
            // The first pass searches the word and finds one lead; the second taps away the tag of
            // the search in use, then makes an empty search that lists both.
            tapped()
            search.performClick()
            val screen = AppHarness.opened(app) as LeadHistoryActivity
            // The tag shows only while a search is in use, so the first pass skips it.
            if (screen.viewDataBinding.tvSearchTag.isShown) AppHarness.tap(screen.viewDataBinding.tvSearchTag)
            screen.viewDataBinding.leadSearch.setText(words)
            AppHarness.tap(screen.viewDataBinding.searchButton)
            // Both conditions at once, since the screen may close before the list reloads.
            until("searched '$words'") { screen.isFinishing && leads.mAdapter?.data?.size == found }
        }
        tapped()
        search.performClick()
        val again = AppHarness.opened(app) as LeadHistoryActivity
        // The empty search leaves the earlier word in the history.
        AppHarness.assertRowOnScreen(again.viewDataBinding.leadHistGroup, "Tom")
        AppHarness.picture(again, "lead-history-after-empty-search")
    }

    /** Types into the form row of that field. */
    private fun type(screen: Activity, list: androidx.recyclerview.widget.RecyclerView, field: String, text: String) {
        // A picture before and after the scroll lays the form out, as picture() does with measure
        // and layout, so the view holder at the position exists afterwards.
        AppHarness.picture(screen, "scratch")
        // The row whose key field matches; -1 when the form has no such field.
        val position = (list.adapter as NewLeadAddAdapter).data.indexOfFirst { it.key?.field == field }
        list.scrollToPosition(position)
        AppHarness.picture(screen, "scratch")
        // Needs the row laid out after the scroll, or the holder is null and the call fails.
        list.findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<android.widget.EditText>(com.priratec.lead.R.id.et_value).setText(text)
    }

    /**
     * Save is the base title bar's right text, found by id, so this works on any form or edit
     * screen.
     */
    private fun save(screen: Activity) {
        // The save button is a guarded tap, so the click time is cleared first.
        tapped()
        screen.findViewById<View>(com.priratec.common.R.id.base_tv_right).performClick()
    }

    @Test
    fun aLeadIsAddedOnceItsRequiredFieldsAreFilledAndItsDuplicatesSeen() {
        // The first lead has the same phone as the one typed in the form below, so saving finds it
        // as a duplicate; the second lead has another phone.
        lead("Ivy", "Ho", "+852 55550404")
        lead("Tom", "Lam", "+852 5555 0505")
        val leads = leadsTab()
        tapped()
        (leads.viewBinding as com.priratec.lead.databinding.FragmentNewLeadBinding).leadAddPerson.performClick()
        choose("Individual Lead")
        val add = AppHarness.opened(app) as NewLeadAddInfoActivity
        val list = add.viewDataBinding.rvContact
        until("form shown") { (list.adapter?.itemCount ?: 0) > 0 }
        type(add, list, "FirstName", "Ivy")
        type(add, list, "Phone", "+852 55550404")
        AppHarness.picture(add, "lead-add")

        // The last name is required: the save stops with the code's message.
        save(add)
        // The form stays open and shows this toast, naming the empty required field by its label.
        assertEquals("Save failed [Last Name] -  Content cannot be empty", ShadowToast.getTextOfLatestToast())

        // With it, the server finds the lead of the same phone and the duplicates are shown.
        type(add, list, "LastName", "Ho")
        // With the last name typed the save reaches the server, which answers with the lead of the
        // same phone.
        save(add)
        val duplicates = AppHarness.opened(app) as LeadDuplicateActivity
        // adapeter is the duplicates screen's list adapter, as the class names it.
        until("duplicates listed") { duplicates.adapeter.data.isNotEmpty() }
        assertEquals(listOf("Ivy Ho"), duplicates.adapeter.data.map { it.name })
        AppHarness.picture(duplicates, "lead-duplicates")

        // The lead found opens in the detail sheet, with its base info.
        tapped()
        // The card tap opens a menu, from which Detail is chosen.
        duplicates.viewDataBinding.rvListLead.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(com.priratec.lead.R.id.leadcard).performClick()
        choose("Detail")
        var sheet: LeadsDetailDialog? = null
        // Tagged "showDialog"; the wait needs its view and its lead fragment's rows, so the sheet
        // is both shown and filled.
        until("detail sheet shown") {
            sheet = duplicates.supportFragmentManager.findFragmentByTag("showDialog") as LeadsDetailDialog?
            sheet?.view != null && sheet!!.leadFragment.mAdapter?.data?.isNotEmpty() == true
        }
        val shown = sheet!!.requireView()
        assertEquals("Ivy Ho", shown.findViewById<TextView>(com.priratec.contact.R.id.iv_contact_name).text)
        assertEquals("+852 55550404", shown.findViewById<TextView>(com.priratec.contact.R.id.contact_number).text)
        assertTrue(sheet!!.leadFragment.mAdapter!!.data.flatMap { it.detailInfo }.any { it.data == "+852 55550404" })
        // Drawn from its own window, as with any dialog.
        picture(sheet!!.dialog!!.window!!.decorView, "lead-detail-sheet")
        sheet!!.dismiss()
        // Dismissed and idled, so the duplicates screen is on top before its ignore button is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle()
        // Saves the new lead despite the duplicate, and the screen then closes.
        duplicates.viewDataBinding.ignoreSave.performClick()
        until("saved") { duplicates.isFinishing }
        until("two leads of that name") {
            // Two leads of the same name: the one seeded and the one just added.
            server.store().query(stub.server.RecordStore.Query().`object`("Lead").equal("Name", "Ivy Ho")).total == 2
        }
    }

    @Test
    fun aDuplicateContactsDetailSheetIsShownAgainWhenItsScreenTurnsInsteadOfFailing() {
        lead("Ivy", "Ho", "+852 55550404")
        // A contact of the same name, owned by the agent; its Id goes into the JSON handed to the
        // duplicates screens.
        val ivy = server.store().save("Contact", JsonObject().apply { addProperty("LastName", "Ho"); addProperty("Name", "Ivy Ho") }, server.store().owner()).get("Id").asString
        leadsTab()
        // The contact found, as the lead forms hand it on, with the access that gives its card the Detail item.
        val found = """[{"Id": "$ivy", "Name": "Ivy Ho", "RecordAccess": {"HasReadAccess": true}}]"""
        // Runs for both the classic and the EU19 duplicates screen; the cast gives both the one
        // BaseActivity type buildActivity takes, and the found records arrive as a JSON string
        // extra.
        for (type in listOf(LeadDuplicateActivity::class.java, EU19LeadDuplicateActivity::class.java)) {
            @Suppress("UNCHECKED_CAST")
            val screen = Robolectric.buildActivity(type as Class<com.priratec.common.base.ui.BaseActivity<com.priratec.lead.databinding.ActivityLeadDuplicateBinding>>,
                android.content.Intent(app, type).putExtra(LeadDuplicateActivity.contactDataKey, found)).setup()
            val cards = screen.get().viewDataBinding.rvListContact
            // A view holder at position 0 shows the card is laid out and can be tapped.
            until("the contact listed") { cards.findViewHolderForAdapterPosition(0) != null }
            tapped()
            cards.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.priratec.lead.R.id.leadcard).performClick()
            choose("Detail")
            // The sheet counts as shown once its view exists.
            until("its detail sheet shown") { screen.get().supportFragmentManager.findFragmentByTag("showDialog")?.view != null }
            // The phone turns: the screen is made again from what it saved, and shows the contact's sheet again, once.
            screen.recreate()
            // After recreate() rebuilt the activity from its saved state, the list of all
            // DialogFragments must be exactly one entry showing the name: none or a second copy
            // both fail.
            until("the sheet shown again") {
                screen.get().supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                    .map { it.view?.findViewById<TextView>(com.priratec.contact.R.id.iv_contact_name)?.text?.toString() } == listOf("Ivy Ho")
            }
        }
    }

    @Test
    fun aDuplicateLeadsDetailSheetIsShownAgainWhenItsScreenTurnsInsteadOfFailing() {
        val ivy = lead("Ivy", "Ho", "+852 55550404")
        leadsTab()
        // The same JSON shape as for the contact, with the lead's Id.
        val found = """[{"Id": "$ivy", "Name": "Ivy Ho", "RecordAccess": {"HasReadAccess": true}}]"""
        for (type in listOf(LeadDuplicateActivity::class.java, EU19LeadDuplicateActivity::class.java)) {
            @Suppress("UNCHECKED_CAST")
            val screen = Robolectric.buildActivity(type as Class<com.priratec.common.base.ui.BaseActivity<com.priratec.lead.databinding.ActivityLeadDuplicateBinding>>,
                android.content.Intent(app, type).putExtra(LeadDuplicateActivity.leadDataKey, found)).setup()
            // Under leadDataKey the record goes to the lead list instead of the contact list.
            val cards = screen.get().viewDataBinding.rvListLead
            until("the lead listed") { cards.findViewHolderForAdapterPosition(0) != null }
            tapped()
            cards.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.priratec.lead.R.id.leadcard).performClick()
            choose("Detail")
            until("its detail sheet shown") { screen.get().supportFragmentManager.findFragmentByTag("showDialog")?.view != null }
            // The phone turns: the screen is made again from what it saved, and shows the lead's sheet again, once.
            screen.recreate()
            until("the sheet shown again") {
                screen.get().supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                    .map { it.view?.findViewById<TextView>(com.priratec.contact.R.id.iv_contact_name)?.text?.toString() } == listOf("Ivy Ho")
            }
        }
    }

    @Test
    fun aLeadAddedWithAPhotoKeepsItsUploadAndItsDetailShowsIt() {
        // Only a lead with another phone is stored, so the save below opens the new lead's detail
        // with no duplicates.
        lead("Tom", "Lam", "+852 5555 0505")
        tapped()
        (leadsTab().viewBinding as com.priratec.lead.databinding.FragmentNewLeadBinding).leadAddPerson.performClick()
        choose("Individual Lead")
        val add = AppHarness.opened(app) as NewLeadAddInfoActivity
        val list = add.viewDataBinding.rvContact
        until("form shown") { (list.adapter?.itemCount ?: 0) > 0 }
        // The camera tap opens a picker, which is handed a pickable file of that name and colour.
        AppHarness.tap(add.viewDataBinding.addContactCamera)
        AppHarness.pick(add, AppHarness.pickable("ivy.png", android.graphics.Color.BLUE))
        // The upload counts as done once the camera view shows the picked colour.
        until("the photo uploaded and shown") { AppHarness.shows(add.viewDataBinding.addContactCamera, android.graphics.Color.BLUE) }
        type(add, list, "FirstName", "Ivy")
        type(add, list, "LastName", "Ho")
        type(add, list, "Phone", "+852 55550404")
        save(add)
        // Saved with no duplicates, the form opens the new lead's detail.
        val detail = AppHarness.opened(app) as NewLeadDetailActivity
        // The upload is stored as exactly one ContentVersion record titled with the file name.
        val photo = server.store().query(stub.server.RecordStore.Query().`object`("ContentVersion").equal("Title", "ivy.png")).rows.single()
        // The lead's Photo_URL__c is the upload path built from that record's Id and the file
        // name; the lead is found by the detail's leadId extra.
        assertEquals("hornet/upload/files/${photo["Id"].asString}/ivy.png", server.store().get(detail.intent.getStringExtra("leadId"))["Photo_URL__c"].asString)
        // The detail loads the photo back from that path and shows the same colour.
        until("the photo loaded back") { AppHarness.shows(detail.viewDataBinding.ivContact, android.graphics.Color.BLUE) }
        AppHarness.picture(detail, "lead-detail-photo")
    }

    @Test
    fun aLeadAddedWithoutFilesReadsADashOnItsProfileFiles() {
        lead("Tom", "Lam", "+852 5555 0505")
        tapped()
        AppHarness.tap((leadsTab().viewBinding as com.priratec.lead.databinding.FragmentNewLeadBinding).leadAddPerson)
        choose("Individual Lead")
        val add = AppHarness.opened(app) as NewLeadAddInfoActivity
        val list = add.viewDataBinding.rvContact
        until("form shown") { (list.adapter?.itemCount ?: 0) > 0 }
        type(add, list, "FirstName", "Ivy"); type(add, list, "LastName", "Ho"); type(add, list, "Phone", "+852 55550404")
        save(add)
        // A null next screen means the save was refused, and the latest toast then becomes the
        // failure message.
        val detail = AppHarness.open(AppHarness.nextScreen(app) ?: throw AssertionError(ShadowToast.getTextOfLatestToast())) as NewLeadDetailActivity
        val base = detail.fragment<NewLeadBaseInfoFragment>()
        // Waits for a Files row in the base info, in whichever section holds it.
        until("the files row listed") { base.mAdapter?.data?.flatMap { it.detailInfo }?.any { it.fileId == "Files" } == true }
        val section = base.mAdapter!!.data.indexOfFirst { s -> s.detailInfo.any { it.fileId == "Files" } }
        // Scrolled first, so the section has a view whose action button can open it.
        base.recyclerView!!.scrollToPosition(section)
        until("its section laid out") { base.mAdapter!!.getViewByPosition(section, com.priratec.contact.R.id.iv_action) != null }
        AppHarness.tap(base.mAdapter!!.getViewByPosition(section, com.priratec.contact.R.id.iv_action)!!)
        // Scrolled again after opening, since the opened section is taller.
        base.recyclerView!!.scrollToPosition(section)
        // Waits until the opened section's inner list has laid-out rows.
        until("its rows laid out") { ((base.mAdapter!!.getViewByPosition(section, com.priratec.contact.R.id.rv_detail) as ViewGroup?)?.childCount ?: 0) > 0 }
        // The row's index in detailInfo is used as its child index in the inner list, which holds
        // as long as every row of the section is laid out.
        val row = (base.mAdapter!!.getViewByPosition(section, com.priratec.contact.R.id.rv_detail) as RecyclerView)
            .getChildAt(base.mAdapter!!.data[section].detailInfo.indexOfFirst { it.fileId == "Files" })
        // Scrolls the enclosing views at once until the row is in sight, as a person would.
        row.requestRectangleOnScreen(android.graphics.Rect(0, 0, row.width, row.height), true)
        // No file was added, so the value reads a dash.
        AppHarness.assertOnScreen(row.findViewById(com.priratec.contact.R.id.info_value), "-")
        AppHarness.picture(detail, "lead-detail-no-files")
    }

    /** The form row of that field, scrolled into sight. */
    private fun formRow(screen: Activity, list: RecyclerView, field: String): View {
        // Same lookup and scroll as type(); -1 when the field is not on the form.
        val position = (list.adapter as NewLeadAddAdapter).data.indexOfFirst { it.key?.field == field }
        list.scrollToPosition(position)
        // The picture lays the list out so the holder exists; the row is then scrolled fully into
        // sight, as the whole form scrolls.
        AppHarness.picture(screen, "scratch")
        // The form scrolls as a whole: the row is scrolled into sight as a person does.
        return list.findViewHolderForAdapterPosition(position)!!.itemView.also { it.requestRectangleOnScreen(android.graphics.Rect(0, 0, it.width, it.height), true) }
    }

    /** Searches the Source Contact row (or that of the field) for the words and taps the record of that name among those listed, which it answers. */
    private fun pickSource(screen: FragmentActivity, list: RecyclerView, words: String, name: String, field: String = "Source_Contact__c"): List<String> {
        // Typing and then the IME search action start the lookup, which opens a dialog tagged
        // "showLookUpDialog".
        val search = formRow(screen, list, field).findViewById<android.widget.EditText>(com.priratec.lead.R.id.et_value)
        search.setText(words)
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        var rows: RecyclerView? = null
        // Waits until the dialog's list has laid-out rows; only those rows are read.
        until("sources listed") {
            rows = (screen.supportFragmentManager.findFragmentByTag("showLookUpDialog") as SearchSourceDialog?)?.view?.findViewById(com.priratec.common.R.id.rv_base)
            (rows?.childCount ?: 0) > 0
        }
        // The names as the rows show them, read from their tv_search.
        val names = (0 until rows!!.childCount).map { rows!!.getChildAt(it).findViewById<TextView>(com.priratec.common.R.id.tv_search).text.toString() }
        AppHarness.tap(rows!!.getChildAt(names.indexOf(name)))
        // All names listed are returned, so a test can check which records matched the words.
        return names
    }

    /** Taps the date row of that field and sets the date on the calendar it opens (month from 1). */
    private fun pickDate(screen: Activity, list: RecyclerView, field: String, year: Int, month: Int, day: Int) {
        // Tapping tv_select opens a DatePickerDialog, read as the latest dialog shown.
        AppHarness.tap(formRow(screen, list, field).findViewById(com.priratec.lead.R.id.tv_select))
        val calendar = ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
        // DatePickerDialog counts months from 0, so the 1-based month is lowered by one: 12
        // becomes 11.
        calendar.updateDate(year, month - 1, day)
        // The positive button puts the date into the form row.
        AppHarness.tap(calendar.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
    }

    /** The leads tab's add button opens the Individual Lead form, where that name and phone are typed. */
    private fun individualLeadForm(leads: BaseListFragment<*, *, *>, first: String, last: String, phone: String): Pair<FragmentActivity, RecyclerView> {
        // Works on both skins: the form is found by its rvContact id and held as a
        // FragmentActivity.
        tapped()
        AppHarness.tap((leads.viewBinding as com.priratec.lead.databinding.FragmentNewLeadBinding).leadAddPerson)
        choose("Individual Lead")
        val add = AppHarness.opened(app) as FragmentActivity
        val list = add.findViewById<RecyclerView>(com.priratec.contact.R.id.rvContact)
        until("form shown") { (list.adapter?.itemCount ?: 0) > 0 }
        // Only the name and phone are typed; every other field stays as the form builds it.
        type(add, list, "FirstName", first); type(add, list, "LastName", last); type(add, list, "Phone", phone)
        return add to list
    }

    /** The classic Individual Lead form with Ann Yu's name and phone typed. */
    private fun annYuLeadForm(): Pair<NewLeadAddInfoActivity, RecyclerView> =
        individualLeadForm(leadsTab(), "Ann", "Yu", "+852 55550707").let { (add, list) -> add as NewLeadAddInfoActivity to list }

    @Test
    fun aClassicLeadsSourceContactIsFoundByNameAndKeptWithItsDateFirstMetOnlyWhilePicked() {
        // Three contacts of the agent; two of their names start with "Ka", so that lookup lists
        // those two.
        val kate = server.store().save("Contact", JsonObject().apply { addProperty("FirstName", "Kate"); addProperty("LastName", "Ng"); addProperty("Name", "Kate Ng") }, server.store().owner()).get("Id").asString
        for ((first, last) in listOf("Karl" to "Oh", "Tom" to "Lee")) server.store().save("Contact", JsonObject().apply {
            addProperty("FirstName", first); addProperty("LastName", last); addProperty("Name", "$first $last") }, server.store().owner())
        lead("Ivy", "Ho", "+852 5555 0404")
        // The classic form, cast so, is opened only with the skin left empty.
        val (add, list) = annYuLeadForm()
        // "Ka" lists the contacts of that name; Kate picked shows in the row, then the row emptied; a date picked, then cleared.
        assertEquals(listOf("Karl Oh", "Kate Ng"), pickSource(add, list, "Ka", "Kate Ng").sorted())
        // A lambda, so each read scrolls to the row and finds its current view after any rebind.
        val source = { formRow(add, list, "Source_Contact__c").findViewById<android.widget.EditText>(com.priratec.lead.R.id.et_value) }
        assertEquals("Kate Ng", source().text.toString())
        // Emptying the text drops the picked source: the saved lead below has no
        // Source_Contact__c.
        source().setText("")
        // A date is picked and then cleared, and the row reads "Choose a date" again.
        pickDate(add, list, "Date_First_Met__c", 2026, 12, 1)
        AppHarness.assertOnScreen(formRow(add, list, "Date_First_Met__c").findViewById(com.priratec.lead.R.id.tv_select), "2026-12-01")
        AppHarness.tap(formRow(add, list, "Date_First_Met__c").findViewById(com.priratec.lead.R.id.tv_clear))
        AppHarness.assertOnScreen(formRow(add, list, "Date_First_Met__c").findViewById(com.priratec.lead.R.id.tv_select), "Choose a date")
        save(add)
        // A refused save gives no next screen; the toast text becomes the failure message.
        val detail = AppHarness.open(AppHarness.nextScreen(app) ?: throw AssertionError(ShadowToast.getTextOfLatestToast())) as NewLeadDetailActivity
        val saved = { server.store().query(stub.server.RecordStore.Query().`object`("Lead").equal("Name", "Ann Yu")).rows.single() }
        // Neither field is stored when emptied before the save; the record's JSON is the failure
        // message.
        assertTrue(saved().toString(), !saved().has("Source_Contact__c") && !saved().has("Date_First_Met__c"))

        // Edited from its detail: Kate picked and a date: both saved, the date shown on its Base Info.
        until("detail shown") { detail.viewDataBinding.ivContactName.text == "Ann Yu" }
        detail.viewDataBinding.ivAction.performClick()
        tapped()
        // Edit in the detail menu reopens the same form class, filled with the lead.
        choose("Edit")
        val edit = AppHarness.opened(app) as NewLeadAddInfoActivity
        val rows = edit.viewDataBinding.rvContact
        // The lead's last name in the first form row's data shows the form has loaded.
        until("the lead loaded") { (rows.adapter as NewLeadAddAdapter?)?.data?.firstOrNull()?.value?.lead?.lastName == "Yu" }
        pickSource(edit, rows, "Ka", "Kate Ng")
        pickDate(edit, rows, "Date_First_Met__c", 2026, 12, 1)
        AppHarness.picture(edit, "lead-edit-source-date")
        save(edit)
        until("saved") { edit.isFinishing }
        // The source is stored as the contact's Id and the date as year-month-day text.
        assertEquals(kate, saved().get("Source_Contact__c").asString)
        assertEquals("2026-12-01", saved().get("Date_First_Met__c").asString)
        val base = detail.fragment<NewLeadBaseInfoFragment>()
        until("the date listed") { base.mAdapter?.data?.flatMap { it.detailInfo }?.any { it.data == "2026-12-01" } == true }
        val section = base.mAdapter!!.data.indexOfFirst { s -> s.detailInfo.any { it.fileId == "Date_First_Met__c" } }
        // The section holding Date_First_Met__c is opened by its action button, and the date must
        // then be on screen.
        AppHarness.tap(base.mAdapter!!.getViewByPosition(section, com.priratec.contact.R.id.iv_action)!!)
        AppHarness.assertRowOnScreen(base.mAdapter!!.getViewByPosition(section, com.priratec.contact.R.id.rv_detail) as RecyclerView, "2026-12-01")
        AppHarness.picture(detail, "lead-detail-date-first-met")
        // Edited again: the form shows the saved source contact.
        detail.viewDataBinding.ivAction.performClick()
        // The menu row after ivAction is a guarded tap, so the click time is cleared between them.
        tapped()
        choose("Edit")
        val again = AppHarness.opened(app) as NewLeadAddInfoActivity
        // sourceContactName on the loaded lead shows the saved source was read back together with
        // its name.
        until("the lead loaded again") { (again.viewDataBinding.rvContact.adapter as NewLeadAddAdapter?)?.data?.firstOrNull()?.value?.lead?.sourceContactName != null }
        // The form shows the contact's name, though the store holds its Id.
        assertEquals("Kate Ng", formRow(again, again.viewDataBinding.rvContact, "Source_Contact__c").findViewById<android.widget.EditText>(com.priratec.lead.R.id.et_value).text.toString())
    }

    @Test
    fun aClientReferralLeadShowsItsSourceAndItsSourceContactOnItsBaseInfo() {
        // One contact to be found by name as the source contact.
        server.store().save("Contact", JsonObject().apply { addProperty("FirstName", "Kate"); addProperty("LastName", "Ng"); addProperty("Name", "Kate Ng") }, server.store().owner())
        lead("Ivy", "Ho", "+852 5555 0404")
        val (add, list) = annYuLeadForm()
        // Lead Source picked from its sheet, Client Referral; Kate found as its source contact.
        pickClientReferral(add, list)
        // Client Referral is picked first, and then the source contact is looked up.
        pickSource(add, list, "Kate", "Kate Ng")
        save(add)
        val detail = AppHarness.open(AppHarness.nextScreen(app) ?: throw AssertionError(ShadowToast.getTextOfLatestToast())) as NewLeadDetailActivity
        // Both the source and the source contact must be on screen on the Base Info tab.
        assertSourceOnBaseInfo(detail, detail.fragment<NewLeadBaseInfoFragment>(), "lead-detail-client-referral")
    }

    /** Taps the form's Lead Source and, on the sheet it opens, Client Referral. */
    private fun pickClientReferral(add: FragmentActivity, list: RecyclerView) {
        // The Lead Source row's tv_select opens a single-choice sheet tagged
        // "showSelectSingleDialog".
        AppHarness.tap(formRow(add, list, "Lead_Source__c").findViewById(com.priratec.lead.R.id.tv_select))
        // A lambda, so each poll looks the sheet up again; it counts only once resumed, and gives
        // the laid-out row whose radio text is Client Referral.
        val source = { (add.supportFragmentManager.findFragmentByTag("showSelectSingleDialog") as DialogFragment?)?.takeIf { it.isResumed }?.view
            ?.findViewById<RecyclerView>(com.priratec.common.R.id.rv_base)?.let { rows -> (0 until rows.childCount).map { rows.getChildAt(it) } }
            ?.firstOrNull { it.findViewById<TextView>(com.priratec.common.R.id.addcont_radio_text).text == "Client Referral" } }
        until("Client Referral listed") { source() != null }
        AppHarness.tap(source()!!)
        // The form row then reads the choice.
        AppHarness.assertOnScreen(formRow(add, list, "Lead_Source__c").findViewById(com.priratec.lead.R.id.tv_select), "Client Referral")
    }

    /** The lead's Base Info shows Client Referral and Kate Ng, each in its section, opened and scrolled to as a person does. */
    private fun assertSourceOnBaseInfo(detail: Activity, base: BaseListFragment<com.priratec.contact.bean.ContactDetailAdapterBean, com.priratec.contact.adapter.NewContactDetailAdapter, *>, picture: String) {
        // Waits until the base info data holds the source contact's row with the name.
        until("the source contact listed") { base.mAdapter?.data?.flatMap { it.detailInfo }?.any { it.fileId == "Source_Contact__c" && it.data == "Kate Ng" } == true }
        for ((field, words) in listOf("Lead_Source__c" to "Client Referral", "Source_Contact__c" to "Kate Ng")) {
            // For each field, the section that holds its row.
            val section = base.mAdapter!!.data.indexOfFirst { s -> s.detailInfo.any { it.fileId == field } }
            base.recyclerView!!.scrollToPosition(section)
            until("the section of $field laid out") { base.mAdapter!!.getViewByPosition(section, com.priratec.contact.R.id.iv_action) != null }
            val rows = { base.mAdapter!!.getViewByPosition(section, com.priratec.contact.R.id.rv_detail) as RecyclerView? }
            // The action button is tapped only when the rows are not shown, so an open section is
            // left as it is.
            if (rows()?.isShown != true) AppHarness.tap(base.mAdapter!!.getViewByPosition(section, com.priratec.contact.R.id.iv_action)!!)
            // Scrolled again on each poll, since opening the section or loading can move it.
            until("$words on screen") { base.recyclerView!!.scrollToPosition(section); runCatching { AppHarness.assertRowOnScreen(rows()!!, words) }.isSuccess }
            // One picture for each field, named after it.
            AppHarness.picture(detail, "$picture-$field")
        }
    }

    /** The lead's detail (opened from the leads tab unless given) → menu → Edit Buy Profile. */
    private fun editBuyProfile(name: String, detail: NewLeadDetailActivity = tap(leadsTab(), name) as NewLeadDetailActivity): LeadEditBuyAndRentProfileActivity {
        // When no detail is passed, the default signs in again and taps the lead; tests that edit
        // twice pass their open detail instead.
        until("detail shown") { detail.viewDataBinding.ivContactName.text == name }
        detail.viewDataBinding.ivAction.performClick()
        tapped()
        choose("Edit Buy Profile")
        // The classic buy and rent profile form; under EU19 the same menu item opens another form
        // class.
        return AppHarness.opened(app) as LeadEditBuyAndRentProfileActivity
    }

    @Test
    fun aLeadsBuyProfileIsEditedFromItsDetail() {
        val ivy = lead("Ivy", "Ho", "+852 5555 0404")
        lead("Tom", "Lam", "+852 5555 0505")
        val detail = tap(leadsTab(), "Ivy Ho") as NewLeadDetailActivity
        val edit = editBuyProfile("Ivy Ho", detail)
        val list = edit.viewDataBinding.rvList
        AppHarness.picture(edit, "scratch")
        // The profile form's adapter; rows are found by their bean's fieId, as the field is
        // spelled there.
        val form = list.adapter as LeadProfileAdapter
        val budget = form.data.indexOfFirst { it.bean.fieId == "Budget" }
        list.scrollToPosition(budget)
        AppHarness.picture(edit, "scratch")
        val row = list.findViewHolderForAdapterPosition(budget)!!.itemView
        // The budget's min and max are typed into the one Budget row.
        row.findViewById<android.widget.EditText>(com.priratec.lead.R.id.et_min).setText("800000")
        row.findViewById<android.widget.EditText>(com.priratec.lead.R.id.et_max).setText("1200000")
        // Furnishing → Choose: Furnished and Unfurnished ticked show on the row at once.
        val furnishing = form.data.indexOfFirst { it.bean.fieId == "Furnishing_Type__c" }
        // ticks() waits for the multiple-choice values, opens the Furnishing choice tagged
        // "showSelectMultipleDialog" and gives the dialog with its list; it serves the first form
        // and the reopened one.
        fun ticks(screen: LeadEditBuyAndRentProfileActivity) = until("its values loaded") { LeadEditBuyAndRentProfileActivity.getViewModel(screen).metaPickListLiveData.value != null }
            .let { openChoice<com.priratec.common.widget.MetaPickListMultipleDialog>(screen, furnishing, "showSelectMultipleDialog") }
            .let { d -> d to d.requireView().findViewById<RecyclerView>(com.priratec.common.R.id.rv_base) }
        val (choice, values) = ticks(edit)
        // Three values in this order, so rows 0 and 2 below are Furnished and Unfurnished.
        assertEquals(listOf("Furnished", "Semi-furnished", "Unfurnished"), choice.data.map { it.label })
        AppHarness.tap(values.getChildAt(0))
        AppHarness.tap(values.getChildAt(2))
        choice.dismiss()
        // The chips show the ticks as soon as the dialog is dismissed, before any save.
        until("Furnished and Unfurnished shown") { chips(edit, furnishing) == listOf("Furnished", "Unfurnished") }
        AppHarness.picture(edit, "lead-edit-buy-profile")
        save(edit)
        until("profile saved") { edit.isFinishing }
        // A local function, so each call reads the profile again; single() fails unless the lead
        // has exactly one profile.
        fun saved() = server.store().query(stub.server.RecordStore.Query().`object`("Contact_Profile__c").equal("Lead__c", ivy)).rows.single()
        assertEquals("Buy", saved().get("Profile_Type__c").asString)
        // The budgets come back as numbers, compared as doubles with no tolerance.
        assertEquals(800000.0, saved().get("Budget_Min__c").asDouble, 0.0)
        assertEquals(1200000.0, saved().get("Budget_Max__c").asDouble, 0.0)
        // Several picks are stored as one string joined with ";".
        assertEquals("Furnished;Unfurnished", saved().get("Furnishing_Type__c").asString)

        // The lead's Buy/Rent Profile tab lists both; reopened, the form shows both, and unticking Furnished leaves Unfurnished.
        detail.viewDataBinding.contactDetailsPager.currentItem = 4
        // The tab's visible buy profile child gives sections(); listed() gives the Furnishing
        // row's data, a list of labels.
        val tab = detail.fragment<LDBuyProfileFragment>()
        fun sections() = tab.childFragmentManager.fragments.filterIsInstance<com.priratec.lead.NewLeadBuyProfileFragment>().firstOrNull { it.isVisible }?.mAdapter
        fun listed() = sections()?.data?.flatMap { it.detailInfo }?.firstOrNull { it.fileId == "Furnishing_Type__c" }?.data
        until("both listed") { listed() == listOf("Furnished", "Unfurnished") }
        val shown = sections()!!
        // The section titled so is opened and scrolled to for the picture.
        val unit = shown.data.indexOfFirst { it.title == "Unit,Tower & Property Info" }
        AppHarness.tap(shown.getViewByPosition(unit, com.priratec.contact.R.id.iv_action)!!)
        shown.recyclerView.scrollToPosition(unit + 1)
        AppHarness.picture(detail, "lead-detail-profile-furnishing")
        val again = editBuyProfile("Ivy Ho", detail)
        // Reopened, the form shows the saved picks as chips.
        until("both shown again") { chips(again, furnishing) == listOf("Furnished", "Unfurnished") }
        val (reopened, ticked) = ticks(again)
        // The ticks follow the saved value: first and third on, second off.
        assertEquals(listOf(true, false, true), (0 until 3).map { ticked.getChildAt(it).findViewById<android.widget.CheckBox>(com.priratec.common.R.id.cb_roles).isChecked })
        // Tapping the first row unticks it.
        AppHarness.tap(ticked.getChildAt(0))
        reopened.dismiss()
        until("Unfurnished shown") { chips(again, furnishing) == listOf("Unfurnished") }
        save(again)
        until("profile saved again") { again.isFinishing }
        // Only the remaining pick is stored, and the tab then lists it alone.
        assertEquals("Unfurnished", saved().get("Furnishing_Type__c").asString)
        until("Unfurnished listed") { listed() == listOf("Unfurnished") }
    }

    /** The chips of the form's row (scrolled into sight): the picks it shows. */
    private fun chips(edit: LeadEditBuyAndRentProfileActivity, row: Int) = edit.viewDataBinding.rvList.also { it.scrollToPosition(row) }
        .findViewHolderForAdapterPosition(row)?.itemView
        ?.findViewById<ViewGroup>(com.priratec.lead.R.id.fl_chips)?.let { c -> (0 until c.childCount).map { c.getChildAt(it).findViewById<TextView>(com.priratec.lead.R.id.tv_chip).text.toString() } }

    /** Scrolls the form to the row, taps its Choose and gives the list (the dialog of that tag) once it shows a row. */
    private inline fun <reified D : DialogFragment> openChoice(edit: LeadEditBuyAndRentProfileActivity, row: Int, tag: String): D {
        // The scroll and the picture lay the row out before its value is tapped.
        val list = edit.viewDataBinding.rvList
        list.scrollToPosition(row)
        AppHarness.picture(edit, "scratch")
        AppHarness.tap(list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById(com.priratec.lead.R.id.tv_value))
        var dialog: D? = null
        until("$tag lists its values") {
            // as? gives null while no dialog of that tag, or one of another type, is found.
            dialog = edit.supportFragmentManager.findFragmentByTag(tag) as? D
            // A first child in the dialog's list shows it holds values.
            dialog?.view?.findViewById<RecyclerView>(com.priratec.common.R.id.rv_base)?.getChildAt(0) != null
        }
        return dialog!!
    }

    @Test
    fun aLeadsProfileFacingIsPickedFromTheStandInsValuesAndClearedByPickingItAgain() {
        val ivy = lead("Ivy", "Ho", "+852 5555 0404")
        val edit = editBuyProfile("Ivy Ho")
        // Waits for the single-choice options, so the dialog below is filled.
        until("options loaded") { LeadEditBuyAndRentProfileActivity.getViewModel(edit).pickList.value != null }
        val list = edit.viewDataBinding.rvList
        val row = (list.adapter as LeadProfileAdapter).data.indexOfFirst { it.bean.fieId == "Facing__c" }
        // Facing → Choose lists the stand-in's values; a tap on North picks it (or clears it when picked).
        fun pickNorth(shown: String, picture: String? = null): String {
            // pickNorth opens the Facing choice, taps its one value, waits for the row to read
            // shown, and returns that value's id.
            val dialog = openChoice<com.priratec.common.widget.PickListSingleSelectDialog>(edit, row, "showSelectDialog")
            // The dialog lists exactly one value from the server's pick list.
            assertEquals(listOf("North"), dialog.data.map { it.valueC })
            val values = dialog.requireView().findViewById<RecyclerView>(com.priratec.common.R.id.rv_base)
            AppHarness.assertRowOnScreen(values, "North")
            picture?.let { picture(dialog.dialog!!.window!!.decorView, it) }
            AppHarness.tap(values.getChildAt(0))
            until("facing shows $shown") {
                list.findViewHolderForAdapterPosition(row)?.itemView?.findViewById<TextView>(com.priratec.lead.R.id.tv_value)?.text == shown
            }
            return dialog.data.single().id
        }
        // Three taps: picked, picked again to clear it so the row reads Choose, then picked once
        // more.
        pickNorth("North", "lead-profile-facing")
        pickNorth("Choose")
        val north = pickNorth("North")
        save(edit)
        until("profile saved") { edit.isFinishing }
        val saved = server.store().query(stub.server.RecordStore.Query().`object`("Contact_Profile__c").equal("Lead__c", ivy)).rows.single()
        // The profile stores the value's id, not its label.
        assertEquals(north, saved.get("Facing__c").asString)
    }

    @Test
    fun underTheEu19SkinALeadsBuyProfileIsKeptAsTheLeadsWithItsLocationAndPropertyTypeShownAndMatched() {
        SpUtils.put("skinCompanyName", "eu19_001")
        val ivy = lead("Ivy", "Ho", "+852 5555 0404")
        // A purchase listing priced within the budget typed below, for Prospect Match to find.
        server.store().save("Listing__c", JsonObject().apply { addProperty("Name", "Elm Street 5"); addProperty("Listing_Type__c", "Purchase")
            addProperty("Listing_Status__c", "Active"); addProperty("Listed_Price__c", 1500000) }, null)
        val detail = tap(leadsTab(), "Ivy Ho") as EU19LeadDetailActivity
        until("detail shown") { detail.viewDataBinding.ivContactName.text == "Ivy Ho" }
        detail.viewDataBinding.ivAction.performClick()
        tapped()
        choose("Edit Buy Profile")
        val edit = AppHarness.opened(app) as EU19ContactEditBuyAndRentProfileActivity
        // Rows are found by their title among the laid-out children, since this form is another
        // class than the classic one.
        val rows = edit.findViewById<RecyclerView>(com.priratec.contact.R.id.rv_list)
        fun row(title: String) = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(com.priratec.contact.R.id.tv_title).text == title }
        // More than three laid-out rows show the form is built.
        until("form shown") { rows.childCount > 3 }
        row("Budget").findViewById<android.widget.EditText>(com.priratec.contact.R.id.et_min).setText("1000000")
        row("Budget").findViewById<android.widget.EditText>(com.priratec.contact.R.id.et_max).setText("2000000")
        // Each pick goes through the dialog of that tag, choosing the named value.
        AppHarness.pickFromList(edit, row("Property Type"), "showMultipleDialog", "Condominium")
        AppHarness.pickFromList(edit, row("Preferred Location"), "showLocationDialog", "Singapore")
        AppHarness.picture(edit, "lead-eu19-edit-buy-profile")
        save(edit)
        until("profile saved") { edit.isFinishing }
        val saved = server.store().query(stub.server.RecordStore.Query().`object`("Contact_Profile__c").equal("Lead__c", ivy)).rows.single()
        // The profile is kept on the lead alone: Contact__c is absent, so get() gives null.
        assertEquals(null, saved.get("Contact__c"))
        // The max budget as typed, 2000000.
        assertEquals(2000000, saved.get("Budget_Max__c").asInt)
        // Both picks are stored under these field names.
        assertTrue(saved.has("Preferred_Location_Level1__c") && saved.has("Multi_Unit_Unit_Property_Type__c"))

        // Its Buy/Rent Profile tab shows them (the saved ids by name), and its Prospect Match lists the listing within the budget.
        detail.viewDataBinding.contactDetailsPager.currentItem = 4
        // Tab 4 is Buy/Rent Profile; tab 5, Prospect Match, is opened further down.
        val tab = detail.fragment<com.priratec.lead.eu19.EU19LDBuyProfileFragment>()
        until("profile shown") {
            // The visible EU19 buy profile's rows, as fileId to data; empty until it is shown.
            val shown = tab.childFragmentManager.fragments.filterIsInstance<com.priratec.contact.eu19.EU19BuyProfileFragment>().firstOrNull { it.isVisible }
                ?.mAdapter?.data?.flatMap { it.detailInfo }?.associate { it.fileId to it.data }.orEmpty()
            // The saved ids show as names on the tab.
            shown["MultiUnit_Unit_Property_Type__c"] == listOf("Condominium") && shown["Preferred_Location_Level1__c"] == listOf("Singapore")
        }
        detail.viewDataBinding.contactDetailsPager.currentItem = 5
        val prospect = detail.fragment<com.priratec.contact.CDProspectMatchFragment>()
        // The one listing within the budget appears in the residential list.
        until("prospect matches listed") { prospect.residentialFragment.mAdapter?.data?.map { it.name } == listOf("Elm Street 5") }
    }

    @Test
    fun aLeadsProfilePreferredLocationIsPickedFromTheStandInsLocations() {
        val ivy = lead("Ivy", "Ho", "+852 5555 0404")
        val detail = tap(leadsTab(), "Ivy Ho") as NewLeadDetailActivity
        val edit = editBuyProfile("Ivy Ho", detail)
        // Waits for the level-1 locations, so the dialog below is filled.
        until("locations loaded") { LeadEditBuyAndRentProfileActivity.getViewModel(edit).level1Locations.value != null }
        val list = edit.viewDataBinding.rvList
        val row = (list.adapter as LeadProfileAdapter).data.indexOfFirst { it.bean.fieId == "Preferred_Location_Level1__c" }
        // Preferred Location → Choose lists the stand-in's first level (three places); taps on Singapore and Kowloon pick them.
        val dialog = openChoice<com.priratec.common.widget.LocationLevelDialog>(edit, row, "showLocationDialog")
        // Three level-1 places in this order; rows 0 and 1 are then ticked.
        assertEquals(listOf("Singapore", "Kowloon", "Lantau"), dialog.listData.map { it.value })
        val rows = dialog.requireView().findViewById<RecyclerView>(com.priratec.common.R.id.rv_base)
        AppHarness.assertRowOnScreen(rows, "Singapore")
        picture(dialog.dialog!!.window!!.decorView, "lead-profile-location")
        AppHarness.tap(rows.getChildAt(0))
        AppHarness.tap(rows.getChildAt(1))
        dialog.dismiss()
        // The chips show the two picks in list order.
        until("Singapore and Kowloon shown") { chips(edit, row) == listOf("Singapore", "Kowloon") }
        AppHarness.picture(edit, "lead-profile-location-picked")
        save(edit)
        until("profile saved") { edit.isFinishing }
        // Reads Preferred_Location_Level1__c from the lead's one profile on each call.
        fun saved() = server.store().query(stub.server.RecordStore.Query().`object`("Contact_Profile__c").equal("Lead__c", ivy)).rows.single()
            .get("Preferred_Location_Level1__c").asString
        // The ids destructured in list order, to build the expected stored text.
        val (singapore, kowloon, lantau) = dialog.listData.map { it.id }
        // Stored as the picked ids joined with ";", in list order.
        assertEquals("$singapore;$kowloon", saved())

        // Reopened, the row shows the two and Choose has them ticked; ticking Lantau stores all three, and a plain Save keeps them.
        val again = editBuyProfile("Ivy Ho", detail)
        // Reopened, the row shows the two saved picks by name.
        until("saved locations shown") { chips(again, row) == listOf("Singapore", "Kowloon") }
        AppHarness.picture(again, "lead-profile-location-reopened")
        val choice = openChoice<com.priratec.common.widget.LocationLevelDialog>(again, row, "showLocationDialog")
        val ticks = choice.requireView().findViewById<RecyclerView>(com.priratec.common.R.id.rv_base)
        // The first two rows are ticked and the third is not.
        assertEquals(listOf(true, true, false), (0 until 3).map { ticks.getChildAt(it).findViewById<android.widget.CheckBox>(com.priratec.common.R.id.cb_roles).isChecked })
        picture(choice.dialog!!.window!!.decorView, "lead-profile-location-reopened-choice")
        // Ticking the third adds it, so all three ids are then stored.
        AppHarness.tap(ticks.getChildAt(2))
        choice.dismiss()
        save(again)
        until("profile saved again") { again.isFinishing }
        assertEquals("$singapore;$kowloon;$lantau", saved())
        // Saved with no change, the stored value stays as it was.
        val plain = editBuyProfile("Ivy Ho", detail)
        until("all three shown") { chips(plain, row) == listOf("Singapore", "Kowloon", "Lantau") }
        save(plain)
        until("profile saved as it was") { plain.isFinishing }
        assertEquals("$singapore;$kowloon;$lantau", saved())
    }

    @Test
    fun underTheEu19SkinALeadOpensItsDetailAndANewOneMeetsItsDuplicates() {
        SpUtils.put("skinCompanyName", "eu19_001")
        val ivy = lead("Ivy", "Ho", "+852 5555 0404")
        val tom = lead("Tom", "Lam", "+852 5555 0505")
        rentProfile(ivy)
        // Profiles as in the classic detail test: a buy profile of budget 1000000 - 2000000
        // besides the rent one.
        server.store().save("Contact_Profile__c", JsonObject().apply { addProperty("Lead__c", ivy); addProperty("Profile_Type__c", "Buy")
            addProperty("Profile_Segment__c", "Residential"); addProperty("Budget_Min__c", 1000000); addProperty("Budget_Max__c", 2000000) }, null)
        val leads = leadsTab()
        val detail = tap(leads, "Ivy Ho") as EU19LeadDetailActivity
        until("detail shown") { detail.viewDataBinding.ivContactName.text == "Ivy Ho" }
        AppHarness.picture(detail, "lead-eu19-detail")
        // Its Buy/Rent Profile tab: a tap on the profile bar lists both profiles; Residential Rent picked, its budget shows.
        detail.viewDataBinding.contactDetailsPager.currentItem = 4
        // The buy profile shows first, its budget 1000000 - 2000000.
        val profiles = detail.fragment<com.priratec.lead.eu19.EU19LDBuyProfileFragment>()
        until("the buy profile shown") { budget(profiles) == "1000000 - 2000000" }
        AppHarness.pickFromBar(detail, profiles.viewBinding.searchLayout, "Residential Rent", "lead-eu19-detail-profile-picker")
        until("the rent profile shown") { budget(profiles) == "20000 - 30000" }
        assertBudgetOnScreen(profiles, "20000 - 30000")
        AppHarness.picture(detail, "lead-eu19-detail-profile-rent")
        // Closed, so the leads tab is on top again for its add button.
        detail.finish()

        tapped()
        (leads.viewBinding as com.priratec.lead.databinding.FragmentNewLeadBinding).leadAddPerson.performClick()
        choose("Individual Lead")
        val add = AppHarness.opened(app) as EU19LeadAddInfoActivity
        val list = add.viewDataBinding.rvContact
        until("form shown") { (list.adapter?.itemCount ?: 0) > 0 }
        type(add, list, "FirstName", "Ivy")
        type(add, list, "LastName", "Ho")
        type(add, list, "Phone", "+852 5555 0404")

        // Its source is looked up among the leads and picked.
        val source = (list.adapter as NewLeadAddAdapter).data.indexOfFirst { it.key?.field == "Source_Lead__c" }
        // Source_Lead__c searches the leads: the typed word and the IME search action open the
        // lookup.
        list.scrollToPosition(source)
        AppHarness.picture(add, "scratch")
        val search = list.findViewHolderForAdapterPosition(source)!!.itemView.findViewById<android.widget.EditText>(com.priratec.lead.R.id.et_value)
        search.setText("Tom")
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        var sources: SearchSourceDialog? = null
        // The wait ends when the lookup lists exactly one lead.
        until("sources listed") {
            sources = add.supportFragmentManager.findFragmentByTag("showLookUpDialog") as SearchSourceDialog?
            sources?.view?.findViewById<RecyclerView>(com.priratec.common.R.id.rv_base)?.adapter?.itemCount == 1
        }
        picture(sources!!.dialog!!.window!!.decorView, "lead-eu19-source-lookup")
        val tom0 = sources!!.requireView().findViewById<RecyclerView>(com.priratec.common.R.id.rv_base)
            .findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Tom Lam", tom0.findViewById<TextView>(com.priratec.common.R.id.tv_search).text.toString())
        // Tapping the row puts the lead's name into the form row.
        tom0.performClick()
        AppHarness.picture(add, "lead-eu19-add")
        assertEquals("Tom Lam", list.findViewHolderForAdapterPosition(source)!!.itemView
            .findViewById<android.widget.EditText>(com.priratec.lead.R.id.et_value).text.toString())
        save(add)
        // The phone matches the first lead, so the save opens the EU19 duplicates screen.
        val duplicates = AppHarness.opened(app) as EU19LeadDuplicateActivity
        // The lead being added reaches the duplicates screen as JSON under leadCirdDataKey, with
        // the picked source lead's Id in Source_Lead__c.
        assertTrue(duplicates.intent.getStringExtra(EU19LeadDuplicateActivity.leadCirdDataKey)!!.contains("\"Source_Lead__c\":\"$tom\""))
        until("duplicates listed") { duplicates.adapeter.data.isNotEmpty() }
        assertEquals(listOf("Ivy Ho"), duplicates.adapeter.data.map { it.name })
        AppHarness.picture(duplicates, "lead-eu19-duplicates")
    }

    /** Under the EU19 skin, Ann Yu added from the leads tab as a Client Referral with Kate Ng found as its source contact; the leads tab and Kate's id. */
    private fun eu19ReferralLead(): Pair<BaseListFragment<*, *, *>, String> {
        // Sets the skin itself, so the tests that call this need not.
        SpUtils.put("skinCompanyName", "eu19_001")
        val kate = server.store().save("Contact", JsonObject().apply { addProperty("FirstName", "Kate"); addProperty("LastName", "Ng"); addProperty("Name", "Kate Ng") }, server.store().owner()).get("Id").asString
        lead("Ivy", "Ho", "+852 5555 0404")
        val leads = leadsTab()
        tapped()
        AppHarness.tap((leads.viewBinding as com.priratec.lead.databinding.FragmentNewLeadBinding).leadAddPerson)
        choose("Individual Lead")
        val add = AppHarness.opened(app) as EU19LeadAddInfoActivity
        val list = add.viewDataBinding.rvContact
        @Suppress("UNCHECKED_CAST")
        val values = (add.javaClass.getDeclaredField("leadsViewModel\$delegate").apply { isAccessible = true }.get(add) as Lazy<com.priratec.lead.model.eu19.EU19LeadsAddViewModel>).value
        // Both pick lists must be loaded, so the Lead Source sheet and the lookup have their
        // values.
        until("form and its choices loaded") { (list.adapter?.itemCount ?: 0) > 0 && values.pickList.value != null && values.metaPickListLiveData.value != null }
        // The last name is not typed yet, so the first save below is refused.
        type(add, list, "FirstName", "Ann"); type(add, list, "Phone", "+852 55550707")
        pickClientReferral(add, list)
        pickSource(add, list, "Kate", "Kate Ng")
        AppHarness.picture(add, "lead-eu19-add-client-referral")
        // The last name is required: the save stops with the form's message.
        save(add)
        // The form stays open with this toast and nothing saved; the last name is typed and the
        // save repeated.
        assertEquals("Save failed [Last Name] -  Content cannot be empty", ShadowToast.getTextOfLatestToast())
        type(add, list, "LastName", "Yu")
        save(add)
        until("saved") { add.isFinishing }
        // The leads tab and the source contact's Id are returned for the checks.
        return leads to kate
    }

    @Test
    fun underTheEu19SkinANewLeadKeepsItsClientReferralSourceAndSourceContactAndShowsThemOnItsBaseInfo() {
        val (leads, kate) = eu19ReferralLead()
        val saved = server.store().query(stub.server.RecordStore.Query().`object`("Lead").equal("Name", "Ann Yu")).rows.single()
        // The local pick list for ContactContact_Source__c gives the Client Referral entry, and
        // the lead stores its id, not the label.
        val referral = kotlinx.coroutines.runBlocking { com.priratec.common.utils.DatabaseUtil.getPickListByFields(app, arrayOf("ContactContact_Source__c")) }.single { it.valueC == "Client Referral" }
        assertEquals(referral.id, saved["Lead_Source__c"].asString)
        assertEquals(kate, saved["Source_Contact__c"].asString)
        until("Ann Yu listed") { leads.mAdapter?.data?.any { (it as LeadResp).name == "Ann Yu" } == true }
        val detail = tap(leads, "Ann Yu") as EU19LeadDetailActivity
        assertSourceOnBaseInfo(detail, detail.fragment<com.priratec.lead.eu19.EU19LeadBaseInfoFragment>(), "lead-eu19-detail-client-referral")
    }

    @Test
    fun underTheEu19SkinALeadsSourceContactShowsOnItsEditFormAndIsKeptWhenSavedAgainUnchanged() {
        val (leads, kate) = eu19ReferralLead()
        val saved = { server.store().query(stub.server.RecordStore.Query().`object`("Lead").equal("Name", "Ann Yu")).rows.single() }
        // The stored Lead_Source__c before the edit, compared after the unchanged save.
        val referral = saved()["Lead_Source__c"].asString
        until("Ann Yu listed") { leads.mAdapter?.data?.any { (it as LeadResp).name == "Ann Yu" } == true }
        val detail = tap(leads, "Ann Yu") as EU19LeadDetailActivity
        until("detail shown") { detail.viewDataBinding.ivContactName.text == "Ann Yu" }
        tapped()
        AppHarness.tap(detail.viewDataBinding.ivAction)
        AppHarness.pickFromMenu("Edit")
        val edit = AppHarness.opened(app) as EU19LeadAddInfoActivity
        val rows = edit.viewDataBinding.rvContact
        // The lead's last name in the first form row's data shows the form is loaded.
        until("the lead loaded") { (rows.adapter as NewLeadAddAdapter?)?.data?.firstOrNull()?.value?.lead?.lastName == "Yu" }
        // The source contact shows by name, though the store holds its Id.
        AppHarness.assertOnScreen(formRow(edit, rows, "Source_Contact__c").findViewById(com.priratec.lead.R.id.et_value), "Kate Ng")
        AppHarness.picture(edit, "lead-eu19-edit-source-contact")
        save(edit)
        until("saved again") { edit.isFinishing }
        // Saving with no change keeps both the source and the source contact.
        assertEquals(referral, saved()["Lead_Source__c"].asString)
        assertEquals(kate, saved()["Source_Contact__c"].asString)
    }

    /**
     * From the leads tab's add button, the Corporate Lead form: saved with its company empty it is refused (nothing
     * stored), then with the company typed it is saved and the leads tab lists it by its company. Its number is typed
     * in its Business Phone; without an email the classic form first refuses it with its company but no number.
     */
    private fun addCorporateLead(company: String, email: String?, phone: String = "+852 55550808"): BaseListFragment<*, *, *> {
        // Signs in and opens the leads tab anew on each call.
        val leads = leadsTab()
        tapped()
        AppHarness.tap((leads.viewBinding as com.priratec.lead.databinding.FragmentNewLeadBinding).leadAddPerson)
        choose("Corporate Lead")
        val add = AppHarness.opened(app) as FragmentActivity
        val list = add.findViewById<RecyclerView>(com.priratec.contact.R.id.rvContact)
        until("form shown") { (list.adapter?.itemCount ?: 0) > 0 }
        // The lead count before any save, to show that refused saves store nothing.
        val stored = server.store().query(stub.server.RecordStore.Query().`object`("Lead")).total
        // Only the classic form without an email: a save with the company alone is refused for
        // lacking a number or email, then the company is cleared again.
        if (email == null && add is NewLeadAddInfoActivity) {
            type(add, list, "Company", company)
            save(add)
            assertEquals("Save failed [Mobile or Primary Email] -  Content cannot be empty", ShadowToast.getTextOfLatestToast())
            assertEquals(stored, server.store().query(stub.server.RecordStore.Query().`object`("Lead")).total)
            type(add, list, "Company", "")
        }
        // The number goes into Add_Phone_1__c, the email only when one is given.
        type(add, list, "Add_Phone_1__c", phone); email?.let { type(add, list, "Email", it) }
        save(add)
        // With no company the save is refused and the count is unchanged.
        assertEquals("Save failed [Company] -  Content cannot be empty", ShadowToast.getTextOfLatestToast())
        assertEquals(stored, server.store().query(stub.server.RecordStore.Query().`object`("Lead")).total)
        type(add, list, "Company", company)
        if (email == null) AppHarness.picture(add, if (add is NewLeadAddInfoActivity) "lead-corporate-add-number" else "lead-eu19-corporate-add-number")
        // With the company typed, the save goes through and the form closes.
        save(add)
        until("saved") { add.isFinishing }
        // The stored lead's Name is the company.
        assertEquals(company, server.store().query(stub.server.RecordStore.Query().`object`("Lead").equal("Company", company)).rows.single()["Name"].asString)
        // The leads tab lists it under the company name.
        until("$company listed") { leads.mAdapter?.data?.any { (it as LeadResp).name == company } == true }
        return leads
    }

    @Test
    fun aCorporateLeadAddedOnTheClassicAndTheEu19SkinIsKeptAndListedByItsCompany() {
        lead("Ivy", "Ho", "+852 5555 0404")
        // Classic first; the classic form opens the saved lead's detail.
        addCorporateLead("Harbour Trading", "desk@harbour.test")
        val classic = AppHarness.opened(app) as NewLeadDetailActivity
        until("its detail shown") { classic.viewDataBinding.ivContactName.text == "Harbour Trading" }
        // The skin is switched between the two adds, so the second call signs in again onto the
        // EU19 screens.
        SpUtils.put("skinCompanyName", "eu19_001")
        val leads = addCorporateLead("Pier Holdings", "desk@pier.test")
        // Both corporate leads are listed on the EU19 leads tab.
        until("both listed") { leads.mAdapter?.data?.map { (it as LeadResp).name }?.containsAll(listOf("Harbour Trading", "Pier Holdings")) == true }
        AppHarness.picture(leads.requireActivity(), "lead-corporate-listed")
        val detail = tap(leads, "Pier Holdings") as EU19LeadDetailActivity
        until("its detail shown") { detail.viewDataBinding.ivContactName.text == "Pier Holdings" }
        AppHarness.picture(detail, "lead-eu19-corporate-detail")
    }

    // ---- The EU19 edit form's source lead, source campaign and Date First Met

    /** Under the EU19 skin, a lead of that name and phone added from the leads tab's Individual Lead form, its rows set by set(), and saved. */
    private fun eu19LeadAdded(leads: BaseListFragment<*, *, *>, first: String, last: String, phone: String, set: (EU19LeadAddInfoActivity, RecyclerView) -> Unit) {
        // individualLeadForm() types the name and phone; set() fills the other rows before the
        // save.
        val (add, list) = individualLeadForm(leads, first, last, phone)
        set(add as EU19LeadAddInfoActivity, list)
        save(add)
        until("$first $last saved") { add.isFinishing }
    }

    @Test
    fun underTheEu19SkinALeadsSourceLeadSourceCampaignAndDateFirstMetShowOnItsEditFormAndAreKeptWhenSavedAgainUnchanged() {
        SpUtils.put("skinCompanyName", "eu19_001")
        val ivy = lead("Ivy", "Ho", "+852 5555 0404")
        // A campaign of the agent, to be found by name as a source.
        val spring = server.store().save("Campaign", JsonObject().apply { addProperty("Name", "Spring Launch") }, server.store().owner()).get("Id").asString
        val leads = leadsTab()
        // The sources exclude each other: Ann Yu has Ivy Ho found as its source lead and a Date First Met, Ben Wu the Spring Launch campaign.
        eu19LeadAdded(leads, "Ann", "Yu", "+852 55550707") { add, list ->
            pickSource(add, list, "Ivy", "Ivy Ho", "Source_Lead__c"); pickDate(add, list, "Date_First_Met__c", 2026, 12, 1) }
        // Each source is a lookup on its own field: a lead for the first new lead, the campaign
        // for the second.
        eu19LeadAdded(leads, "Ben", "Wu", "+852 55550909") { add, list -> pickSource(add, list, "Spring", "Spring Launch", "Source_Campaign__c") }
        val et = com.priratec.lead.R.id.et_value
        // Each entry pairs a field with the view that shows it and a pair of the text the form
        // shows and the value stored; for the source lead these are its name and Id, for the date
        // the same text twice.
        for ((name, rows) in listOf("Ann Yu" to listOf(Triple("Source_Lead__c", et, "Ivy Ho" to ivy), Triple("Date_First_Met__c", com.priratec.lead.R.id.tv_select, "2026-12-01" to "2026-12-01")),
                "Ben Wu" to listOf(Triple("Source_Campaign__c", et, "Spring Launch" to spring)))) {
            val saved = { server.store().query(stub.server.RecordStore.Query().`object`("Lead").equal("Name", name)).rows.single() }
            // Checked after the add, before any edit.
            for ((field, _, value) in rows) assertEquals(value.second, saved()[field]?.asString)
            until("$name listed") { leads.mAdapter?.data?.any { (it as LeadResp).name == name } == true }
            val detail = tap(leads, name) as EU19LeadDetailActivity
            until("detail shown") { detail.viewDataBinding.ivContactName.text == name }
            tapped()
            AppHarness.tap(detail.viewDataBinding.ivAction)
            AppHarness.pickFromMenu("Edit")
            val edit = AppHarness.opened(app) as EU19LeadAddInfoActivity
            val form = edit.viewDataBinding.rvContact
            // The first name is the part of the name before the space.
            until("$name loaded") { (form.adapter as NewLeadAddAdapter?)?.data?.firstOrNull()?.value?.lead?.firstName == name.substringBefore(" ") }
            for ((field, view, value) in rows) {
                AppHarness.assertOnScreen(formRow(edit, form, field).findViewById(view), value.first)
                AppHarness.picture(edit, "lead-eu19-edit-$field")
            }
            save(edit)
            until("$name saved again") { edit.isFinishing }
            // The unchanged save leaves each stored value as it was.
            for ((field, _, value) in rows) assertEquals(value.second, saved()[field]?.asString)
            // Closed, so the next name is tapped on the leads tab.
            detail.finish()
        }
    }

    // A corporate lead's number, kept in its Business Phone (Add_Phone_1__c).

    @Test
    fun aCorporateLeadWithItsNumberAndNoEmailKeepsItAndShowsItListedInItsDetailAndOnItsEditFormOnTheClassicAndTheEu19Skin() {
        lead("Ivy", "Ho", "+852 5555 0404")
        // The empty skin is the classic one; each skin gets its own company and number.
        for ((skin, company, number) in listOf(Triple("", "Harbour Trading", "+852 61234567"), Triple("eu19_001", "Pier Holdings", "+852 61234568"))) {
            SpUtils.put("skinCompanyName", skin)
            val shot = if (skin.isEmpty()) "lead-corporate" else "lead-eu19-corporate"
            // No email, so on the classic form the refusal for a missing number or email is
            // checked first.
            val leads = addCorporateLead(company, null, number)
            assertEquals(number, server.store().query(stub.server.RecordStore.Query().`object`("Lead").equal("Company", company)).rows.single()["Add_Phone_1__c"].asString)
            // The number shows on the lead's row in the leads list.
            AppHarness.assertRowOnScreen(leads.recyclerView!!, number)
            AppHarness.picture(leads.requireActivity(), "$shot-listed-number")
            // The classic form opens the saved lead's detail; under the EU19 skin it is opened from the leads tab.
            val detail = if (skin.isEmpty()) AppHarness.opened(app) else tap(leads, company)
            // Views found by id, so one check serves both detail classes.
            until("its detail shown") { detail.findViewById<TextView>(com.priratec.contact.R.id.iv_contact_name).text == company }
            AppHarness.assertOnScreen(detail.findViewById(com.priratec.contact.R.id.contact_number), number)
            AppHarness.picture(detail, "$shot-detail-number")
            tapped()
            AppHarness.tap(detail.findViewById(com.priratec.contact.R.id.iv_action))
            AppHarness.pickFromMenu("Edit")
            val edit = AppHarness.opened(app)
            val rows = edit.findViewById<RecyclerView>(com.priratec.contact.R.id.rvContact)
            // The company in the first form row's lead data shows the form is loaded.
            until("the lead loaded") { (rows.adapter as NewLeadAddAdapter?)?.data?.firstOrNull()?.value?.lead?.company == company }
            // The edit form shows the number in the Business Phone row.
            AppHarness.assertOnScreen(formRow(edit, rows, "Add_Phone_1__c").findViewById(com.priratec.lead.R.id.et_value), number)
            AppHarness.picture(edit, "$shot-edit-number")
        }
    }
}

/*
 * Drives the opportunities screens under Robolectric with native graphics. Each test seeds records
 * into the StandInServer's store, signs in through LoginActivityNew, opens the main screen's
 * opportunities tab and then taps views, reading results both on screen and back from the store.
 * The helpers walk the window's view tree (views, seen, text, rowOf) and lay the window out at a
 * fixed 1080 x 1920 so lists bind their rows, waiting with AppHarness.until. Dialogs, popups and
 * bottom sheets are reached through Robolectric's shadows or through fragment tags. A few tests
 * call mappers and listeners directly, without a screen.
 */
package com.priratec.opportunities

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.common.base.SessionState
import app.opportunities.mapper.RequirementMapper
import com.google.gson.JsonObject
import com.priratec.comm.login.ui.LoginActivityNew
import com.priratec.core.comm.AppHarness
import com.priratec.core.comm.MainApplication
import com.priratec.core.comm.NewMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stub.server.RecordStore
import stub.server.StandInServer
import java.time.Duration

/**
 * The opportunity jobs as a person does them: signed in, from the main screen's opportunities tab,
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A phone's screen (1080 x 1920), the size the screens are laid out and drawn at.
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class OpportunityDetailJobsTest {

    /**
     * The running application as MainApplication. It is passed to AppHarness.routeFrom and
     * AppHarness.opened and is also used for string resources and shadow permissions.
     */
    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        // One server per test, stopped in tearDown, so each test sees only what it seeds plus what
        // the server starts with, such as the single Company__c row the offer test reads.
        server = AppHarness.startServer()
        AppHarness.routeFrom(app)
        // The download library's provider, which hands out the app's context, as Android starts it.
        Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider::class.java)
    }

    @After
    fun tearDown() {
        // The shortlist's sort sheet keeps its picks.
        com.priratec.util.SpUtils.put("KEY-LISTINGS-FILTER", "")
        AppHarness.stop(server)
    }

    /**
     * Saves the string fields under the kind with the store's owner record as the third argument,
     * so the record belongs to the signed-in user, and returns the new Id. Direct store saves in
     * the tests pass null instead, or another user's record to make it theirs. A direct save that
     * carries an existing Id adds fields to that record.
     */
    private fun save(kind: String, vararg fields: Pair<String, String>): String {
        val o = JsonObject()
        fields.forEach { o.addProperty(it.first, it.second) }
        return server.store().save(kind, o, server.store().owner())["Id"].asString
    }

    /**
     * Returns the record as the store holds it now; this is how tests read fields the app has
     * written, such as Requirements__c or StageName.
     */
    private fun record(id: String) = server.store().get(id)

    /** Signs in through the sign-in screen and opens the main screen's opportunities tab. */
    private fun opportunitiesTab(): NewMainActivity {
        // The sign-in screen is built and started, then a second of main-looper time runs its
        // posted start work before the fields are filled.
        val login = Robolectric.buildActivity(LoginActivityNew::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        login.viewDataBinding.loginUsername.setText("agent@standin.test")
        login.viewDataBinding.loginPassword.setText("Standin#2026")
        login.viewDataBinding.clLogin.performClick()
        // Sign-in counts as done once the sign-in screen finishes.
        AppHarness.until("signed in") { login.isFinishing }
        // The cast fails if the screen opened after sign-in is not the main screen.
        val main = AppHarness.opened(app) as NewMainActivity
        main.viewDataBinding.bottomBarView.llOppo.performClick()
        // Runs the queued work so the tab's fragment is in place before the caller looks for its
        // views.
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /** Lays the screen out as a phone would, so that lists bind their rows. */
    private fun layout(activity: Activity) {
        // Measures and lays out the whole window at exactly 1080 x 1920 pixels, which is the
        // qualifiers' 360 x 640 dp times xxhdpi's factor of 3. This is needed because a
        // RecyclerView binds its rows only while it is laid out.
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        // Time moves on, so that the list's refresh animation and other delayed work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * Returns every view under root, root included, in depth-first order with each parent before
     * its children; a leaf gives a list of itself. Callers that take the first match rely on this
     * order, so an outer view with the text wins over an inner one.
     */
    private fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    /** Shown, and inside the screen across (a pager's pages beside the current one are not seen). */
    private fun seen(v: View): Boolean {
        // Checks only across the screen: x must lie in 0 until the root's width. On a 1080-wide
        // window, a pager page that starts at x = 1080 is not seen, while a view below the bottom
        // edge still counts. A width of 0 means the view is not laid out yet.
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        return v.isShown && v.width > 0 && at[0] >= 0 && at[0] < v.rootView.width
    }

    /** The seen view whose text is the given one (the first that is laid out). */
    private fun text(activity: Activity, text: String): View {
        // Each round lays the window out again and searches it afresh, because a list binds new
        // rows only on layout. until fails with the quoted message if the text never shows.
        var found: View? = null
        AppHarness.until("'$text' shown") {
            layout(activity)
            found = views(activity.window.decorView).firstOrNull { it is TextView && it.text.toString() == text && seen(it) }
            found != null
        }
        return found!!
    }

    /** The row of a seen list that holds the text, scrolling the lists to it. */
    private fun rowOf(activity: Activity, text: String): View {
        // Across rounds of until, at keeps the position each list was last scrolled to.
        var row: View? = null
        val at = mutableMapOf<RecyclerView, Int>()
        AppHarness.until("a row with '$text'") {
            layout(activity)
            row = views(activity.window.decorView).firstOrNull { it is TextView && it.text.toString() == text && seen(it) }
            // Lists are scrolled as a person scrolls them; a pager's own list is not (its page moves only by its tabs).
            if (row == null) views(activity.window.decorView).filterIsInstance<RecyclerView>().filter { seen(it) && it.parent !is androidx.viewpager2.widget.ViewPager2 }.forEach {
                val count = it.adapter?.itemCount ?: 0
                // Each round moves a list one position on, wrapping with rem. For 3 rows the
                // positions go 0, 1, 2, 0, so a row not yet bound is reached within one full turn.
                // Lists with no adapter or no rows are left alone.
                if (count > 0) it.scrollToPosition(((at[it] ?: -1) + 1).rem(count).also { p -> at[it] = p })
            }
            row != null
        }
        // Climbs from the matching text up to the list's direct child, which is the row. The text
        // must sit inside a RecyclerView, or the climb reaches a parent that is not a View and the
        // cast throws.
        var r = row!!
        while (r.parent !is RecyclerView) r = r.parent as View
        return r
    }

    /** Taps the row of a seen list that holds the text. */
    private fun tapRow(activity: Activity, text: String) {
        rowOf(activity, text).performClick()
    }

    /** Opens the menu of the row that holds the text. */
    private fun rowMenu(activity: Activity, text: String) {
        // Clicks the first seen view in the row that has the menu button's id; first() throws if
        // the row has none. The looper then runs so the menu is open before tapInDialog looks for
        // it.
        views(rowOf(activity, text)).first { it.id == com.priratec.common.R.id.cd_list_menubtn && seen(it) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The tab's shown list. */
    private fun shownList(main: NewMainActivity): NewOpportunityFragment? =
        main.supportFragmentManager.fragments.filterIsInstance<NewOppoAndNewDevFragment>().singleOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<NewOpportunityFragment>()?.singleOrNull { !it.isHidden }

    /** The names of the opportunities the tab's shown list holds. */
    private fun listed(main: NewMainActivity): Set<String?>? = shownList(main)?.mAdapter?.data?.map { it.name }?.toSet()

    /** On the tab, the type picker (it shows the type listed) switches to the given type. */
    private fun listType(main: NewMainActivity, type: String) {
        // The picker is recognised by its text alone: whichever of the three type names is shown.
        var picker: View? = null
        AppHarness.until("the type picker") {
            layout(main)
            picker = views(main.window.decorView).firstOrNull { it.isShown && it is TextView &&
                it.text.toString() in listOf("Resale Commercial", "Resale Residential", "New Development") }
            picker != null
        }
        // Nothing is tapped if the wanted type already shows. Otherwise the picker opens a list
        // and the row with the type is tapped, so the type must appear as a row of a RecyclerView.
        if ((picker as TextView).text.toString() == type) return
        picker!!.performClick()
        tapRow(main, type)
    }

    private fun residential(main: NewMainActivity) {
        // Most tests switch the tab to the residential resale list before they look for their
        // opportunities.
        listType(main, "Resale Residential")
    }

    /**
     * The history search looks up users. A user whose ManagerId is the signed-in user is offered,
     * and a user whose name holds the same word but has no such manager is not. Picking the
     * offered user narrows the tab to that user's opportunities, and clearing the pick brings
     * every opportunity back.
     */
    @Test
    fun theHistorySearchFindsAnAgentBelowTheUserAndListsOnlyTheirOpportunities() {
        val me = server.store().owner()
        // Setting ManagerId to the signed-in user's Id places this user below them.
        val ann = server.store().save("User", JsonObject().apply {
            addProperty("Name", "Ann Lee"); addProperty("ManagerId", me["Id"].asString) }, null)
        // This user's name also matches the search word, but the record has no manager set.
        server.store().save("User", JsonObject().apply { addProperty("Name", "Bob Lee") }, null)
        // Saved with the subordinate's record as the third argument, so this opportunity is
        // theirs; the one saved by save just below belongs to the signed-in user.
        server.store().save("Opportunity", JsonObject().apply {
            addProperty("Name", "Ann sells in Tampines"); addProperty("Property_Type__c", "Residential") }, ann)
        save("Opportunity", "Name" to "My own lease", "Property_Type__c" to "Residential")
        val main = opportunitiesTab()
        residential(main)
        // Before any filter, the tab lists the subordinate's opportunity alongside the user's own.
        AppHarness.until("both listed") { layout(main); listed(main) == setOf("My own lease", "Ann sells in Tampines") }
        views(main.window.decorView).first { it.id == R.id.iv_listing_search && it.isShown }.performClick()
        val history = AppHarness.opened(app) as OpportunitiesHistoryActivity
        history.viewDataBinding.etSearch.setText("Lee")
        history.viewDataBinding.imgSearchBtn.performClick()
        text(history, "Ann Lee")
        // Counted over the whole window, not only seen views, so the user without a manager must
        // be absent from the results altogether.
        assertEquals(0, views(history.window.decorView).count { it is TextView && it.text.toString() == "Bob Lee" })
        AppHarness.picture(history, "opp-history-search")
        tapRow(history, "Ann Lee")
        // Checked straight after the tap with no wait, so picking the row must close the search
        // screen at once.
        assertTrue(history.isFinishing)
        AppHarness.until("only Ann's listed") { layout(main); listed(main) == setOf("Ann sells in Tampines") }
        // Opened again, it shows the agent picked and the earlier pick; a tap on the agent clears the filter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The search screen opened again is a new activity, so it is read afresh from
        // AppHarness.opened.
        views(main.window.decorView).first { it.id == R.id.iv_listing_search && it.isShown }.performClick()
        val again = AppHarness.opened(app) as OpportunitiesHistoryActivity
        layout(again)
        // The history group's first child holds the agent picked earlier.
        AppHarness.assertOnScreen(again.viewDataBinding.flHistoryGroup.getChildAt(0), "Ann Lee")
        AppHarness.picture(again, "opp-history-again")
        // Both taps happen before the wait: first the tag, then the history clean. After them, the
        // tab is expected to list both opportunities again.
        again.viewDataBinding.tvSearchTag.performClick()
        again.viewDataBinding.tvHistoryClean.performClick()
        AppHarness.until("both listed again") { layout(main); listed(main) == setOf("My own lease", "Ann sells in Tampines") }
    }

    /**
     * The sort sheet's rows reorder the tab's list by opportunity name or by the client's name.
     */
    @Test
    fun theSortSheetOrdersTheOpportunitiesByNameOrByClient() {
        // Three opportunities, each with its own contact as client.
        for ((name, clientName) in listOf("Bishan rental" to "Ann Lee", "Tampines resale" to "Tom Lam", "Clementi flat" to "Mei Chan")) {
            val client = save("Contact", "Name" to clientName)
            val id = save("Opportunity", "Name" to name, "Property_Type__c" to "Residential", "Client__c" to client)
            // Adds the client's whole record to the saved opportunity as Client__r, so the
            // opportunity carries the related client and not only its id in Client__c.
            server.store().save("Opportunity", JsonObject().apply { addProperty("Id", id); add("Client__r", record(client)) }, null)
        }
        val main = opportunitiesTab()
        residential(main)
        // Waits for all three rows before sorting, so the first sort is applied to a full list.
        AppHarness.until("all listed") { layout(main); listed(main)?.size == 3 }
        // Opens the sort sheet from the shown list's button and waits until the fragment tagged
        // OppoSortBottomSheet is resumed and shows the row's text with a height. It then taps the
        // row and confirm, and waits until the adapter's names equal order exactly. Unlike listed,
        // which compares sets, order counts here.
        fun sortBy(row: String, order: List<String>) {
            AppHarness.tap(shownList(main)!!.viewBinding.sortButton)
            var sheet: View? = null
            AppHarness.until("the sort sheet's row $row") { sheet = main.supportFragmentManager.findFragmentByTag("OppoSortBottomSheet")?.takeIf { it.isResumed }?.view
                sheet?.let { views(it).any { v -> v is TextView && v.text.toString() == row && v.isShown && v.height > 0 } } == true }
            AppHarness.tap(views(sheet!!).first { it is TextView && it.text.toString() == row })
            AppHarness.tap(sheet!!.findViewById(R.id.confirm_button))
            AppHarness.until("listed by $row") { layout(main); shownList(main)?.mAdapter?.data?.map { it.name } == order }
        }
        // Name Z-A puts the names that start with T, C and B in that order.
        sortBy("Name (Z-A)", listOf("Tampines resale", "Clementi flat", "Bishan rental"))
        // Contact A-Z orders by the clients' names, which start with A, M and T, so their
        // opportunities come in that order.
        sortBy("Contact (A-Z)", listOf("Bishan rental", "Clementi flat", "Tampines resale"))
    }

    /** A new-development opportunity (of a property type, as the start seeds): the server keeps them apart by their record type. */
    private fun newDevelopment(vararg fields: Pair<String, String>): String {
        // Saves a residential opportunity, then adds a RecordType whose Name marks it as a new
        // development. The caller's fields come after Property_Type__c, so a caller passing that
        // key replaces it. Returns the opportunity's Id.
        val id = save("Opportunity", "Property_Type__c" to "Residential", *fields)
        server.store().save("Opportunity", JsonObject().apply { addProperty("Id", id)
            add("RecordType", JsonObject().apply { addProperty("Name", "New Development") }) }, null)
        return id
    }

    /**
     * New developments stay off the resale list and show on their own list with stage and amounts.
     * The detail shows the linked listing, and a typed Deposit is saved as a Stage_Field__c row.
     */
    @Test
    fun aNewDevelopmentOpensWithItsListingAndSavesItsStageFields() {
        val listing = save("Listing__c", "Name__c" to "Marina One #12-01", "Listing_Type__c" to "Purchase",
            "Listing_Status__c" to "Active")
        // Three more new developments at stage Sale, so the list holds four and a card not yet
        // scrolled to must still be found.
        listOf("Parc Clematis sale", "Lentor Modern sale", "Tembusu Grand sale").forEach { newDevelopment("Name" to it, "StageName" to "Sale") }
        // Amounts are stored as plain digit strings; the list is expected to show them grouped,
        // with 50000 as 50,000.
        val opp = newDevelopment("Name" to "Marina One reservation", "StageName" to "Reserved", "Listing__c" to listing,
            "Stage_Amount__c" to "50000", "Split_Amount__c" to "25000", "CurrencyIsoCode" to "SGD")
        save("Opportunity", "Name" to "Tampines resale", "Property_Type__c" to "Residential", "StageName" to "Prospecting")
        val main = opportunitiesTab()
        // The resale list holds the resale deal only; the new developments stay on their own list.
        residential(main)
        // Only the one opportunity without a RecordType appears on this list.
        AppHarness.until("the resale deal listed") { layout(main); listed(main) == setOf("Tampines resale") }
        AppHarness.picture(main, "opp-resale-list")
        listType(main, "New Development")
        // Only the new developments are listed, in cards that the screen shows three of, with their stages and amounts.
        val list = rowOf(main, "Marina One reservation").parent as RecyclerView
        // The count of 4 is the three Sale opportunities plus the reserved one.
        AppHarness.until("the new developments listed") { layout(main); list.adapter?.itemCount == 4 }
        AppHarness.picture(main, "opp-new-development-list")
        for (text in listOf("Marina One reservation", "Tembusu Grand sale", "Lentor Modern sale", "Reserved", "Sale", "50,000", "25,000"))
            AppHarness.assertRowOnScreen(list, text)
        tapRow(main, "Marina One reservation")
        val detail = AppHarness.opened(app) as NewDevelopmentDetailActivity
        text(detail, "Marina One #12-01")
        text(detail, "Deposit")
        AppHarness.picture(detail, "opp-new-development")
        // The first shown EditText on the detail is taken to be the Deposit field.
        val deposit = views(detail.window.decorView).filterIsInstance<android.widget.EditText>().first { it.isShown }
        deposit.setText("50000")
        // The background is tapped after typing, and the value is then checked on the server, not
        // on screen.
        detail.viewDataBinding.bgView.performClick()
        // Waits for a Stage_Field__c row that links this opportunity to Deposit__c with
        // Value_Number__c 50000, read as an Int.
        AppHarness.until("stage field saved") {
            server.store().query(RecordStore.Query().`object`("Stage_Field__c")).rows.any {
                it["Opportunity__c"].asString == opp && it["Field__c"].asString == "Deposit__c" && it["Value_Number__c"].asInt == 50000 }
        }
    }

    /**
     * StartApp.seed fills the server with its own records; the names and stage asserted here are
     * ones it seeds.
     */
    @Test
    fun theStartsNewDevelopmentsOpenWithTheirListingClientAndStage() {
        com.priratec.core.comm.StartApp.seed(server)
        val main = opportunitiesTab()
        listType(main, "New Development")
        tapRow(main, "Skyline Residences")
        val detail = AppHarness.opened(app) as NewDevelopmentDetailActivity
        text(detail, "Elm Street 5")
        text(detail, "Mei Chan")
        // The stage is read from the drop-down's text, not from a row.
        assertEquals("Reserved", detail.viewDataBinding.tvDropDown.text.toString())
        AppHarness.picture(detail, "opp-start-new-development")
    }

    /**
     * The add form's client search finds a contact seeded by StartApp.seed, and the new
     * opportunity's Client__c is that contact's Id.
     */
    @Test
    fun aNewOpportunitysClientSearchFindsAContactOfTheStart() {
        com.priratec.core.comm.StartApp.seed(server)
        val main = opportunitiesTab()
        residential(main)
        addFromTab(main, "Tom", "Tom Lee", "Tom buys a flat")
        // single() fails if the seeded contacts hold no such name, or more than one.
        assertEquals(rows("Contact").single { it["Name"].asString == "Tom Lee" }["Id"].asString,
            rows("Opportunity").single { it["Name"].asString == "Tom buys a flat" }["Client__c"].asString)
    }

    /** Taps the screen's Save (in the title bar) as a person does, not within a moment of the last tap. */
    private fun tapSave(activity: Activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Found by the common module's title-bar id, so the same helper serves any screen that
        // shows that bar.
        activity.findViewById<TextView>(com.priratec.common.R.id.base_tv_right).performClick()
    }

    /** Taps the item with the text in the dialog last shown (a popup menu or a bottom list). */
    private fun tapInDialog(text: String, on: androidx.fragment.app.FragmentActivity? = null) {
        // Searches until the text shows: first the shown dialogs, newest first, then the views of
        // the given screen's DialogFragments. Each root is measured and laid out at phone size,
        // and the first TextView with exactly that text wins.
        var item: View? = null
        AppHarness.until("'$text' in a dialog") {
            // The dialogs shown, newest first, and the views of the screen's dialog fragments.
            val roots = org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed()
                .mapNotNull { it.window?.decorView } + (on?.supportFragmentManager?.fragments.orEmpty()
                .filterIsInstance<androidx.fragment.app.DialogFragment>().mapNotNull { it.view })
            item = roots.firstNotNullOfOrNull { d ->
                    // Laid out as on the phone, so that a list in the dialog binds its rows.
                    d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                    d.layout(0, 0, 1080, 1920)
                    views(d).firstOrNull { it is TextView && it.text.toString() == text } }
            item != null
        }
        // A list's row takes the tap on the whole row.
        var target = item!!
        // Climbs until the parent is a RecyclerView or is no longer a View. A text inside a list
        // is clicked through its row; any other text, such as a popup menu's item, is clicked
        // itself.
        while (target.parent is View && target.parent !is RecyclerView) target = target.parent as View
        (if (target.parent is RecyclerView) target else item!!).performClick()
        // Runs the work the click posted, such as opening a screen or dismissing a dialog.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A residential opportunity of a client with two listings on the market and an offer on one. */
    private fun residentialWithOffer(): String {
        // Builds a residential opportunity at Needs Analysis whose client has an email, plus two
        // active purchase listings priced 880000 and 990000. It also adds a second opportunity
        // without a client and an Open offer of 860000 on the cheaper listing, and returns the
        // first opportunity's Id.
        val client = save("Contact", "Name" to "Mei Chan", "Email" to "mei@standin.test")
        val listing = save("Listing__c", "Name" to "Tampines Court #05-12", "Listing_Type__c" to "Purchase",
            "Listing_Status__c" to "Active", "Listed_Price__c" to "880000", "CurrencyIsoCode" to "SGD")
        val bishan = save("Listing__c", "Name" to "Bishan Loft #11-02", "Listing_Type__c" to "Purchase",
            "Listing_Status__c" to "Active", "Listed_Price__c" to "990000", "CurrencyIsoCode" to "SGD")
        // A resale listing (its property no new development), which a view sheet may take.
        server.store().save("Listing__c", JsonObject().apply { addProperty("Id", bishan)
            add("Select_Property__r", JsonObject().apply { addProperty("New_Development__c", false) }) }, null)
        val opp = save("Opportunity", "Name" to "Mei buys in Tampines", "Property_Type__c" to "Residential",
            "StageName" to "Needs Analysis", "Client__c" to client)
        // Adds the client's record as Client__r, as the other setups do.
        server.store().save("Opportunity", JsonObject().apply { addProperty("Id", opp); add("Client__r", record(client)) }, null)
        // A second residential opportunity, so the tab lists two and rows must be picked by name.
        save("Opportunity", "Name" to "Tom rents in Bishan", "Property_Type__c" to "Residential", "StageName" to "Prospecting")
        // The offer's Price__c of 860000 in SGD is what the offering tab later shows as 860,000
        // SGD.
        save("Offer__c", "OpportunityId" to opp, "Listing__c" to listing, "Price__c" to "860000",
            "CurrencyIsoCode" to "SGD", "Status__c" to "Open", "Offer_Date__c" to "2026-12-01T02:00:00.000+0000")
        return opp
    }

    /** From the tab, the residential opportunity's detail, with its stage tabs (seeded once signed in). */
    private fun openResidential(name: String, seed: () -> Unit = {}): AddAndEditOpportunityDetailActivity {
        // seed runs after sign-in and before the type switch, so it can use data the sign-in
        // loaded, such as the location tree that place reads.
        val main = opportunitiesTab()
        seed()
        residential(main)
        tapRow(main, name)
        val detail = AppHarness.opened(app) as AddAndEditOpportunityDetailActivity
        // Three stage tabs mean the detail is ready: needs analysis, prospecting and offering at
        // indexes 0 to 2.
        AppHarness.until("the stage tabs") { detail.viewDataBinding.oppoDetailTabLayout.tabCount == 3 }
        return detail
    }

    /**
     * A residential opportunity shows its client and finds listings on Confirm, then shows its
     * offer on the third tab. It refuses a blank name before saving a new one.
     */
    @Test
    fun aResidentialOpportunityShowsItsNeedsListingsAndOffersAndIsRenamed() {
        val opp = residentialWithOffer()
        val detail = openResidential("Mei buys in Tampines")
        text(detail, "Mei Chan")
        AppHarness.picture(detail, "opp-needs-analysis")
        // The result must finish its first load before Confirm, which reloads it.
        listingResultLoaded(detail, "Tampines Court #05-12", "Bishan Loft #11-02")
        // Confirming the needs analysis saves its requirement and turns to the listings it finds.
        views(detail.window.decorView).first { it.id == R.id.tvConfirm && seen(it) }.also { AppHarness.assertOnScreen(it) }.performClick()
        // Confirm writes Requirements__c and moves the pager to prospecting, which is page 1.
        AppHarness.until("requirement saved") { record(opp).has("Requirements__c") }
        AppHarness.until("prospecting shown") { detail.viewDataBinding.oppoDetailViewPager.currentItem == 1 }
        text(detail, "Bishan Loft #11-02")
        AppHarness.picture(detail, "opp-prospecting")
        // Index 2 is the offering tab, where the offer's status Open is shown.
        detail.viewDataBinding.oppoDetailTabLayout.getTabAt(2)!!.select()
        text(detail, "Open")
        AppHarness.picture(detail, "opp-offering")
        // The name edited from the menu: empty it is refused with the code's message, then saved.
        detail.viewDataBinding.imgRight.performClick()
        // The menu item is matched by the string resource's text, so the check follows the app's
        // own wording.
        tapInDialog(app.getString(R.string.oppo_edit_name))
        val edit = AppHarness.opened(app) as EditOpportunityActivity
        // A name of a single space is refused just like an empty one.
        edit.viewDataBinding.etOpportunityName.setText(" ")
        tapSave(edit)
        // The toast is the save-failed text, then the field name in brackets, then the no-content
        // text.
        assertEquals(app.getString(R.string.save_failed) + "[Opportunity name]" + app.getString(R.string.failed_no_content),
            org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        edit.viewDataBinding.etOpportunityName.setText("Mei buys in Pasir Ris")
        tapSave(edit)
        // The new name is checked on the server, not on screen.
        AppHarness.until("renamed on the server") { record(opp)["Name"].asString == "Mei buys in Pasir Ris" }
    }

    /**
     * The commercial flow follows the residential one, with Commercial_Listing__c records, a
     * Commercial opportunity and an offer whose status is Submitted.
     */
    @Test
    fun aCommercialOpportunityShowsItsNeedsListingsAndOffers() {
        val client = client("Tom Tan")
        val shop = save("Commercial_Listing__c", "Name" to "Orchard Shop #01-05", "Fullname__c" to "Orchard Shop #01-05",
            "Listing_Type__c" to "Rental", "Listing_Status__c" to "Active", "Listed_Price__c" to "12000", "CurrencyIsoCode" to "SGD")
        save("Commercial_Listing__c", "Name" to "Raffles Office 20F", "Fullname__c" to "Raffles Office 20F",
            "Listing_Type__c" to "Rental", "Listing_Status__c" to "Active", "Listed_Price__c" to "30000", "CurrencyIsoCode" to "SGD")
        val opp = save("Opportunity", "Name" to "Tom leases a shop", "Property_Type__c" to "Commercial",
            "StageName" to "Needs Analysis", "Client__c" to client)
        server.store().save("Opportunity", JsonObject().apply { addProperty("Id", opp); add("Client__r", record(client)) }, null)
        save("Opportunity", "Name" to "Tom's office", "Property_Type__c" to "Commercial", "StageName" to "Prospecting")
        save("Offer__c", "OpportunityId" to opp, "Commercial_Listing__c" to shop, "Price__c" to "11500",
            "CurrencyIsoCode" to "SGD", "Status__c" to "Submitted", "Offer_Date__c" to "2026-12-01T02:00:00.000+0000")
        val main = opportunitiesTab()
        listType(main, "Resale Commercial")
        tapRow(main, "Tom leases a shop")
        // A Commercial opportunity opens CreateCommercialOpportunityDetailActivity rather than the
        // residential detail.
        val detail = AppHarness.opened(app) as CreateCommercialOpportunityDetailActivity
        text(detail, "Tom Tan")
        AppHarness.picture(detail, "opp-commercial-needs-analysis")
        listingResultLoaded(detail, "Orchard Shop #01-05", "Raffles Office 20F")
        views(detail.window.decorView).first { it.id == R.id.tvConfirm && seen(it) }.also { AppHarness.assertOnScreen(it) }.performClick()
        AppHarness.until("requirement saved") { record(opp).has("Requirements__c") }
        AppHarness.until("prospecting shown") { detail.viewDataBinding.oppoDetailViewPager.currentItem == 1 }
        text(detail, "Raffles Office 20F")
        AppHarness.picture(detail, "opp-commercial-prospecting")
        detail.viewDataBinding.oppoDetailTabLayout.getTabAt(2)!!.select()
        text(detail, "Submitted")
        AppHarness.picture(detail, "opp-commercial-offering")
    }

    /**
     * A commercial listing result with a single row already shows its back-to-top button.
     */
    @Test
    fun aCommercialListingResultWithRowsShowsItsBackToTopButton() {
        val client = client("Tom Tan")
        save("Commercial_Listing__c", "Name" to "Orchard Shop #01-05", "Fullname__c" to "Orchard Shop #01-05",
            "Listing_Type__c" to "Rental", "Listing_Status__c" to "Active", "Listed_Price__c" to "12000", "CurrencyIsoCode" to "SGD")
        val opp = save("Opportunity", "Name" to "Tom leases a shop", "Property_Type__c" to "Commercial",
            "StageName" to "Needs Analysis", "Client__c" to client)
        server.store().save("Opportunity", JsonObject().apply { addProperty("Id", opp); add("Client__r", record(client)) }, null)
        val main = opportunitiesTab()
        listType(main, "Resale Commercial")
        tapRow(main, "Tom leases a shop")
        val detail = AppHarness.opened(app) as CreateCommercialOpportunityDetailActivity
        listingResultLoaded(detail, "Orchard Shop #01-05")
        // Looks through the child fragments of every top-level fragment; single() fails unless
        // exactly one CommercialListingResultFragment exists.
        val result = detail.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<CommercialListingResultFragment>().single()
        assertEquals(View.VISIBLE, result.requireView().findViewById<View>(R.id.fbTop).visibility)
    }

    /**
     * Returns every row the store holds for the object, read fresh on each call.
     */
    private fun rows(kind: String) = server.store().query(RecordStore.Query().`object`(kind)).rows

    /** A residential opportunity of a client, at Needs Analysis. */
    private fun needsAnalysis(name: String): String {
        // The client is made by client, so its roles let the lookups offer it, and Client__r is
        // added as in the other setups.
        val client = client("Ann Lim")
        val opp = save("Opportunity", "Name" to name, "Property_Type__c" to "Residential", "StageName" to "Needs Analysis", "Client__c" to client)
        server.store().save("Opportunity", JsonObject().apply { addProperty("Id", opp); add("Client__r", record(client)) }, null)
        return opp
    }

    /** An active listing of a property in the place given, whose primary agent is the one given. */
    private fun listingIn(name: String, place: String?, agent: String? = null) = save("Listing__c", "Name" to name,
        "Listing_Status__c" to "Active", "Listed_Price__c" to "900000", "Select_Property__c" to save("Property__c", *listOfNotNull(place?.let { "Location__c" to it }).toTypedArray()),
        *listOfNotNull(agent?.let { "Listing_Agent__c" to it }).toTypedArray())

    /** The id of the place of that name in the location tree the sign-in brought. */
    private fun place(name: String): String {
        // Flattens the tree with each node before its children. The first node whose value equals
        // the name gives its tag as the id, so if two places share a name, the one met first wins.
        fun all(nodes: List<com.priratec.common.db.entities.TreeData<com.priratec.common.db.entities.LocationData>>):
            List<com.priratec.common.db.entities.TreeData<com.priratec.common.db.entities.LocationData>> = nodes + nodes.flatMap { all(it.child) }
        var id: String? = null
        // Waits, because the tree in SessionState is filled from the sign-in rather than at once.
        AppHarness.until("the place $name") { id = all(SessionState.locationTree.toList()).firstOrNull { it.value == name }?.tag; id != null }
        return id!!
    }

    /** The names the prospecting tab's Listing Result lists, once it is the tab shown. */
    private fun listingResult(detail: AddAndEditOpportunityDetailActivity): Set<String?>? =
        detail.supportFragmentManager.fragments.filterIsInstance<ProspectingFragment>().singleOrNull()?.childFragmentManager?.fragments
            ?.filterIsInstance<ListingResultFragment>()?.singleOrNull { it.arguments?.getString("prospectingType") == "LISTING_RESULT" }
            ?.takeIf { detail.viewDataBinding.oppoDetailViewPager.currentItem == 1 }?.mAdapter?.data?.map { it.name }?.toSet()

    /** The saved requirement of the opportunity, or null before one is saved. */
    private fun requirement(opp: String): JsonObject? =
        record(opp)["Requirements__c"]?.asString?.let { com.google.gson.JsonParser.parseString(it).asJsonObject }

    /** Taps the needs analysis' Confirm as a finger does. */
    private fun confirmNeeds(detail: Activity) =
        AppHarness.tap(views(detail.window.decorView).first { it.id == R.id.tvConfirm && seen(it) })

    /**
     * Waits until the prospecting tab's Listing Result has ended its load and its rows read the names given: its list
     * takes a new load only when idle, so a Confirm (which reloads it) comes after this, as a person waits for the list.
     */
    private fun listingResultLoaded(detail: androidx.fragment.app.FragmentActivity, vararg names: String) =
        AppHarness.until("the listing result loaded with ${names.toList()}") {
            // The window is laid out again each round so the list binds its rows.
            layout(detail)
            // Matches any BaseListFragment whose prospectingType argument is LISTING_RESULT, so
            // both the residential and the commercial result lists are found.
            val list = detail.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<com.priratec.common.base.ui.BaseListFragment<*, *, *>>().singleOrNull { it.arguments?.getString("prospectingType") == "LISTING_RESULT" }
            // Loaded means four things: the view exists, the refresh layout is back to None, the
            // adapter holds exactly as many rows as there are names, and each name is shown.
            // Called with no names, it waits for an idle, empty result.
            list?.view != null && list.swipeRefreshLayout.state == com.scwang.smart.refresh.layout.constant.RefreshState.None &&
                list.mAdapter?.data?.size == names.size && names.all { name -> views(list.requireView()).any { it is TextView && it.text.toString() == name } }
        }

    /**
     * Saved places show as chips on the Location row. Taking one off by its x and confirming saves
     * the other two and narrows the listing result to them.
     */
    @Test
    fun aPickedLocationsChipIsTakenOffByItsXAndTheListingResultNarrowsToTheOthers() {
        val opp = needsAnalysis("Ann buys a flat")
        // Set inside the seed lambda, which runs after sign-in, when place can resolve names.
        lateinit var picked: List<String>
        val detail = openResidential("Ann buys a flat") {
            picked = listOf("Orchard", "Tanjong Pagar", "Tampines").map { place(it) }
            server.store().save("Opportunity", JsonObject().apply { addProperty("Id", opp)
                // The requirement's Location__c holds the three place ids as a JSON array.
                addProperty("Requirements__c", "{\"Listing__c\":{\"Select_Property__r\":{\"Location__c\":${com.google.gson.Gson().toJson(picked)}}}}") }, null)
            // Four listings, one for each place; the one in the place that is never picked stays
            // out of every result.
            for ((name, place) in listOf("Orchard Loft #02-01" to "Orchard", "Pagar Flat #07-03" to "Tanjong Pagar",
                    "Tampines Court #05-12" to "Tampines", "Kowloon House 3A" to "Kowloon")) listingIn(name, place(place))
        }
        // The location row shows each pick as a chip (the rows are bound again after each change).
        fun chips() = views(detail.window.decorView).filter { it.id == R.id.rvData && seen(it) && views(it.parent.parent as View).any { t -> t is TextView && t.text == "Location" } }
            .flatMap { list -> (0 until (list as RecyclerView).childCount).map { list.getChildAt(it) } }
        // Reads the chips' texts in their shown order.
        fun shown() = chips().map { it.findViewById<TextView>(R.id.tvContent).text.toString() }
        AppHarness.until("three chips") { layout(detail); shown() == listOf("Orchard", "Tanjong Pagar", "Tampines") }
        AppHarness.picture(detail, "opp-needs-location-chips")
        val tampines = chips().single { it.findViewById<TextView>(R.id.tvContent).text == "Tampines" }
        AppHarness.assertOnScreen(tampines.findViewById(R.id.imgRemove))
        AppHarness.tap(tampines.findViewById(R.id.imgRemove))
        // The chips are bound again after the change, so they are read again each round.
        AppHarness.until("two chips") { layout(detail); shown() == listOf("Orchard", "Tanjong Pagar") }
        // Before Confirm, the result still follows the saved requirement, so the listing in the
        // removed place is still listed here.
        listingResultLoaded(detail, "Orchard Loft #02-01", "Pagar Flat #07-03", "Tampines Court #05-12")
        confirmNeeds(detail)
        // The saved array must equal the first two ids, in their order, compared as JSON text.
        AppHarness.until("the requirement saved with two places") {
            requirement(opp)?.getAsJsonObject("Listing__c")?.getAsJsonObject("Select_Property__r")?.get("Location__c")?.toString() ==
                com.google.gson.Gson().toJson(picked.take(2))
        }
        // After Confirm, the result drops the listing in the removed place.
        AppHarness.until("the listing result narrowed") { layout(detail); listingResult(detail) == setOf("Orchard Loft #02-01", "Pagar Flat #07-03") }
    }

    /**
     * Once ticked and confirmed, the Primary Agent Only box keeps only listings whose
     * Listing_Agent__c is the user; unticked and confirmed, every listing comes back.
     */
    @Test
    fun thePrimaryAgentBoxNarrowsTheListingResultToTheUsersListingsAndOffBringsAllBack() {
        val opp = needsAnalysis("Ann rents a flat")
        // Listing_Agent__c is the signed-in user's id on the first listing and a contact's id on
        // the second.
        listingIn("My Loft #03-01", null, server.store().userId())
        listingIn("Ben's Flat #08-02", null, client("Ben Koh"))
        val detail = openResidential("Ann rents a flat")
        // Scrolls the form to the row, taps its box and asserts the new state. It then confirms
        // and waits until Custom.PrimaryAgentOnly equals on.
        fun tick(on: Boolean) {
            val row = rowOf(detail, "Primary Agent Only")
            // The form's rows scroll as one: a person scrolls down to the row.
            detail.findViewById<androidx.core.widget.NestedScrollView>(R.id.nsAnalysisDetail).scrollTo(0, row.top)
            layout(detail)
            val box = row.findViewById<android.widget.CheckBox>(com.priratec.common.R.id.filter_switch)
            AppHarness.assertOnScreen(box)
            AppHarness.tap(box)
            assertEquals(on, box.isChecked)
            confirmNeeds(detail)
            AppHarness.until("the requirement saved with PrimaryAgentOnly $on") {
                requirement(opp)?.getAsJsonObject("Custom")?.get("PrimaryAgentOnly")?.asBoolean == on }
        }
        listingResultLoaded(detail, "My Loft #03-01", "Ben's Flat #08-02")
        tick(true)
        AppHarness.until("only the user's listing") { layout(detail); listingResult(detail) == setOf("My Loft #03-01") }
        // The result must be idle again before the next Confirm reloads it.
        listingResultLoaded(detail, "My Loft #03-01")
        // Goes back to the needs analysis tab, where the box lives.
        AppHarness.tap(detail.viewDataBinding.oppoDetailTabLayout.getTabAt(0)!!.view)
        AppHarness.until("the needs analysis shown") { layout(detail); detail.viewDataBinding.oppoDetailViewPager.currentItem == 0 }
        AppHarness.picture(detail, "opp-needs-primary-agent")
        tick(false)
        AppHarness.until("all listings again") { layout(detail); listingResult(detail) == setOf("My Loft #03-01", "Ben's Flat #08-02") }
    }

    /**
     * Typing in the Agent row's search and pressing Done offers matching contacts in a sheet. The
     * picked contact shows in the row and is saved as Custom.AgentId.
     */
    @Test
    fun anAgentPickedFromTheSearchOfTheNeedsAnalysisAgentRowIsSavedOnTheRequirement() {
        val opp = needsAnalysis("Ann rents a flat")
        // A contact with the Agent role, the kind the row's search offers.
        val ken = save("Contact", "Name" to "Ken Ong", "Contact_Roles__c" to "Agent")
        val detail = openResidential("Ann rents a flat")
        // Called with no names, so it waits for an idle, empty result.
        listingResultLoaded(detail)
        val row = rowOf(detail, "Agent")
        detail.findViewById<androidx.core.widget.NestedScrollView>(R.id.nsAnalysisDetail).scrollTo(0, row.top)
        layout(detail)
        // A person types a name and takes the keyboard's Done.
        row.findViewById<android.widget.EditText>(R.id.etInputSearch).also { AppHarness.assertOnScreen(it) }.apply {
            setText("Ken"); onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE) }
        var found: View? = null
        AppHarness.until("Ken Ong offered") {
            // Takes the sheet tagged showSelectSingleDialog once it is resumed; its first adapter
            // position must show the name.
            found = sheet(detail, "showSelectSingleDialog")?.view?.findViewById<RecyclerView>(com.priratec.common.R.id.rv_base)
                ?.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { views(it).any { t -> t is TextView && t.text == "Ken Ong" } }
            found != null
        }
        AppHarness.tap(found!!)
        AppHarness.until("the agent shown in its row") {
            rowOf(detail, "Agent").findViewById<android.widget.EditText>(R.id.etInputSearch).text.toString() == "Ken Ong" }
        confirmNeeds(detail)
        // AgentId must equal the contact's Id.
        AppHarness.until("the requirement saved with the agent") { requirement(opp)?.getAsJsonObject("Custom")?.get("AgentId")?.asString == ken }
    }

    /**
     * Returns the Id of the one listing with that name; it fails if there are none or several.
     */
    private fun listing(name: String) = rows("Listing__c").single { it["Name"].asString == name }["Id"].asString

    /**
     * Adding an offer from a prospected listing's menu saves it and turns to the offering tab.
     * There, the earlier offer's detail takes new references.
     */
    @Test
    fun anOfferIsAddedOnAProspectedListingAndItsReferencesAreUpdated() {
        residentialWithOffer()
        // A company with offer registration on, whose open offers show their reference section.
        server.store().save("Company__c", JsonObject().apply { addProperty("Id", rows("Company__c").single()["Id"].asString)
            addProperty("Is_Blockchain_Opened__c", true) }, null)
        val bishan = listing("Bishan Loft #11-02")
        val detail = openResidential("Mei buys in Tampines")
        detail.viewDataBinding.oppoDetailTabLayout.getTabAt(1)!!.select()
        rowMenu(detail, "Bishan Loft #11-02")
        // The menu item matched by the lb_offer string opens AddOfferActivity.
        tapInDialog(app.getString(R.string.lb_offer))
        val add = AppHarness.opened(app) as AddOfferActivity
        AppHarness.picture(add, "opp-add-offer")
        // One row each: every title and field of the form stands below the one before it.
        add.viewDataBinding.run { listOf(tvTitleDate, clDate, tvTitlePrice, clPrice, tvTitleDescription, clDescription,
            tvOfferReference, etOfferReference, tvDepositReference, etDepositReference) }.zipWithNext { above, below ->
            assertTrue(below.resources.getResourceEntryName(below.id), IntArray(2).also { above.getLocationInWindow(it) }[1] + above.height <=
                IntArray(2).also { below.getLocationInWindow(it) }[1]) }
        // Saved with the form as it opened.
        tapSave(add)
        // The new offer is found by its Listing__c.
        AppHarness.until("the offer saved") { rows("Offer__c").any { it["Listing__c"]?.asString == bishan } }
        // The offering tab lists it; the earlier offer's detail updates its references.
        AppHarness.until("the offering tab") { detail.viewDataBinding.oppoDetailViewPager.currentItem == 2 }
        text(detail, "Bishan Loft #11-02")
        // The earlier offer's row is found by its price as shown.
        tapRow(detail, "860,000 SGD")
        val offering = AppHarness.opened(app) as OppOfferingDetailActivity
        text(offering, "Open")
        AppHarness.picture(offering, "opp-offering-detail")
        // The reference section shows, since the company setting is on.
        AppHarness.assertOnScreen(offering.viewDataBinding.clReference)
        // The link is found by its string, and its id is checked before the click.
        text(offering, app.getString(R.string.lo_w_update_reference)).also { assertEquals(R.id.tv_update_reference, it.id) }.performClick()
        val update = AppHarness.opened(app) as UpdateAcceptReferenceActivity
        update.viewDataBinding.etOfferReference.setText("OTP-118")
        update.viewDataBinding.etDepositReference.setText("DEP-55")
        tapSave(update)
        AppHarness.until("references saved") { rows("Offer__c").any { it["Offer_Reference__c"]?.asString == "OTP-118" } }
        // The deposit reference is stored on the same offer row.
        assertEquals("DEP-55", rows("Offer__c").single { it["Offer_Reference__c"]?.asString == "OTP-118" }["Deposit_Reference__c"].asString)
        // The update screen closes after the save.
        AppHarness.until("the screen closes") { update.isFinishing }
    }

    /**
     * Adding a listing to the view sheet puts its Id in Listing_Cart__c. Sending saves a history
     * row, an email record and a PDF, and the history row then books a viewing as an Event.
     */
    @Test
    fun aListingPutOnTheViewSheetIsSentAndItsHistoryBooksAClientViewing() {
        val opp = residentialWithOffer()
        val bishan = listing("Bishan Loft #11-02")
        val detail = openResidential("Mei buys in Tampines")
        detail.viewDataBinding.oppoDetailTabLayout.getTabAt(1)!!.select()
        rowMenu(detail, "Bishan Loft #11-02")
        tapInDialog(app.getString(R.string.lb_add_viewsheet))
        // The cart field holds the one listing's Id.
        AppHarness.until("in the cart") { record(opp)["Listing_Cart__c"]?.asString == bishan }
        AppHarness.until("the cart counts it") { layout(detail)
            // The cart's counter reads 1.
            views(detail.window.decorView).any { it.id == R.id.tvCount && seen(it) && (it as TextView).text.toString() == "1" } }
        AppHarness.picture(detail, "opp-prospecting-cart")
        views(detail.window.decorView).first { it.id == R.id.llViewSheet && seen(it) }.performClick()
        val sheet = AppHarness.opened(app) as OppoViewSheetActivity
        text(sheet, "Bishan Loft #11-02")
        AppHarness.picture(sheet, "opp-view-sheet")
        // The agent lets the app keep the sheet's document in the phone's storage.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        sheet.viewDataBinding.viewSheetSendEmail.performClick()
        // The sheet screen closes once it has saved and made its document.
        AppHarness.until("the sheet saved and its document made") { sheet.isFinishing }
        // Exactly one history row and exactly one email record exist, and each names the listing.
        val saved = rows("View_Sheet_History__c").single()
        assertEquals(bishan, saved["Selected_Listings__c"].asString)
        val email = rows("EmailMessage").single()
        assertEquals(bishan, email["Listings__c"].asString)
        AppHarness.until("the document downloaded") {
            org.robolectric.shadows.ShadowToast.showedToast(app.getString(com.priratec.common.R.string.download_successfully_tips)) }
        // The PDF sits in a subfolder of the public Documents folder, with a name built from the
        // email record's Id.
        val document = java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOCUMENTS),
            "Raptor/viewsheet-" + email["Id"].asString + ".pdf")
        org.apache.pdfbox.Loader.loadPDF(document).use {
            // PDFBox reads the text back. The line must hold the name, two spaces, the price and
            // the currency, so the spacing counts.
            assertTrue(org.apache.pdfbox.text.PDFTextStripper().getText(it).contains("Bishan Loft #11-02  990000 SGD")) }
        // The history page lists the sheet; its listing books a client viewing.
        tapRow(detail, saved["Name__c"].asString)
        val history = AppHarness.opened(app) as OppoViewSheetHistoryActivity
        AppHarness.picture(history, "opp-view-sheet-history")
        rowMenu(history, "Bishan Loft #11-02")
        // history is passed in so its DialogFragments are searched as well.
        tapInDialog(app.getString(R.string.lb_viewing), history)
        val viewing = AppHarness.opened(app) as ClientViewingActivity
        // Both date fields are set through their DatePickerDialog.
        for (date in listOf(viewing.viewDataBinding.clStartDate, viewing.viewDataBinding.clEndDate)) {
            date.performClick()
            (org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).run {
                // DatePickerDialog counts months from 0, so 11 is the twelfth month, as the end
                // date text below shows.
                updateDate(2026, 11, 20)
                getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            }
            // Runs the posted work so the chosen date is written into the field.
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("2026-12-20", viewing.viewDataBinding.tvEndDate.text.toString())
        AppHarness.picture(viewing, "opp-client-viewing")
        tapSave(viewing)
        AppHarness.until("the viewing booked") {
            // The Event links the opportunity and, through WhatId, the listing.
            rows("Event").any { it["Opportunity__c"]?.asString == opp && it["WhatId"]?.asString == bishan } }
        AppHarness.until("the viewing screen closes") { viewing.isFinishing }
    }

    /**
     * An opportunity at Closed Won keeps its cart, but Send on its view sheet saves no history and
     * leaves the screen open.
     */
    @Test
    fun theViewSheetOfAClosedOpportunityIsNeitherSavedNorSent() {
        val bishan = save("Listing__c", "Name" to "Bishan Loft #11-02", "Listing_Type__c" to "Purchase",
            "Listing_Status__c" to "Active", "Listed_Price__c" to "990000", "CurrencyIsoCode" to "SGD")
        val opp = save("Opportunity", "Name" to "Mei bought in Bishan", "Property_Type__c" to "Residential",
            "StageName" to "Closed Won", "Listing_Cart__c" to bishan)
        // Only signs in; the returned screen is not used.
        opportunitiesTab()
        // The sheet is opened directly, with the opportunity Id as an extra, not from the detail.
        val sheet = AppHarness.open(android.content.Intent(app, OppoViewSheetActivity::class.java).putExtra("oppoDetailId", opp))
            as OppoViewSheetActivity
        // The cart is listed once the opportunity's detail (its stage) has come.
        text(sheet, "Bishan Loft #11-02")
        AppHarness.tap(sheet.viewDataBinding.viewSheetSendEmail)
        // A save would be answered by the stand-in on this machine well within the second.
        val end = System.currentTimeMillis() + 1_000
        // Runs the looper for the whole second without a condition, since the expected outcome is
        // that nothing happens.
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertTrue(rows("View_Sheet_History__c").none { it["Opportunity__c"].asString == opp })
        // The screen stays open.
        assertFalse(sheet.isFinishing)
    }

    /**
     * Covers a history row's PDF, Send and Clone actions. Send and PDF each make an email record
     * and a download; Clone makes a new opportunity with the row's client and cart.
     */
    @Test
    fun aViewSheetHistoryRowSendsItsSheetMakesItsPdfAndIsClonedIntoANewOpportunity() {
        val opp = residentialWithOffer()
        val bishan = listing("Bishan Loft #11-02")
        val client = record(opp)["Client__c"].asString
        // A history row saved straight to the store for this client and listing.
        save("View_Sheet_History__c", "Name__c" to "Mei's Bishan sheet", "Opportunity__c" to opp, "Client__c" to client,
            "Selected_Listings__c" to bishan, "Type__c" to "Agent")
        val detail = openResidential("Mei buys in Tampines")
        detail.viewDataBinding.oppoDetailTabLayout.getTabAt(1)!!.select()
        val prospecting = detail.supportFragmentManager.fragments.filterIsInstance<ProspectingFragment>().single()
        // There are four prospecting tabs, and index 3 is the history.
        AppHarness.until("the prospecting tabs") { prospecting.viewBinding.tabProspecting.tabCount == 4 }
        AppHarness.tap(prospecting.viewBinding.tabProspecting.getTabAt(3)!!.view)
        // The row holds each action's word inside the view a finger taps.
        val row = rowOf(detail, "Mei's Bishan sheet")
        // Maps each word to the view found by its id in the row, after checking that the view is
        // on screen and holds one TextView with that word.
        val actions = listOf("PDF" to R.id.oppo_vsh_pdf, "Send" to R.id.oppo_vsh_send, "Clone" to R.id.oppo_vsh_clone).associate { (word, id) ->
            val target = row.findViewById<View>(id)
            AppHarness.assertOnScreen(target)
            AppHarness.assertOnScreen(views(target).filterIsInstance<TextView>().single(), word)
            word to target
        }
        AppHarness.picture(detail, "opp-view-sheet-history-row")
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Send mails the sheet to the client; PDF only makes its document. Each document is downloaded.
        for ((word, status) in listOf("Send" to "Sent", "PDF" to "Draft")) {
            // The toast count is taken before the tap, so the wait below needs a toast shown after
            // it.
            val toasts = org.robolectric.shadows.ShadowToast.shownToastCount()
            AppHarness.tap(actions.getValue(word))
            // Send leaves the status Sent; PDF leaves it Draft.
            AppHarness.until("the sheet's $word made") { rows("EmailMessage").any { it["Status"]?.asString == status } }
            val email = rows("EmailMessage").single { it["Status"].asString == status }
            assertEquals(bishan, email["Listings__c"].asString)
            // Send addresses the client's email, while PDF leaves ToAddress as an empty string.
            assertEquals(if (word == "Send") "mei@standin.test" else "", email["ToAddress"].asString)
            // Its message, then the download's.
            AppHarness.until("the $word document downloaded") { org.robolectric.shadows.ShadowToast.shownToastCount() > toasts &&
                org.robolectric.shadows.ShadowToast.showedToast(app.getString(com.priratec.common.R.string.download_successfully_tips)) }
        }
        // Clone, confirmed, saves a new opportunity for the row's client with its listings in the cart.
        AppHarness.tap(actions.getValue("Clone"))
        text(detail, app.getString(R.string.msg_clone_viewsheet))
        // The confirm button of the clone message, found by its text.
        AppHarness.tap(text(detail, app.getString(com.priratec.common.R.string.lb_confirm)))
        // The clone is any opportunity other than opp whose cart holds the listing.
        AppHarness.until("the clone saved") { rows("Opportunity").any { it["Id"].asString != opp && it["Listing_Cart__c"]?.asString == bishan } }
        assertEquals(client, rows("Opportunity").single { it["Id"].asString != opp && it["Listing_Cart__c"]?.asString == bishan }["Client__c"].asString)
        AppHarness.until("the clone's message") { org.robolectric.shadows.ShadowToast.showedToast(app.getString(R.string.view_sheet_clone_success)) }
    }

    /**
     * A history row whose Filter_Json__c is the JSON null can still be picked from the needs
     * analysis, and Confirm then saves a requirement.
     */
    @Test
    fun aViewSheetWithNoFilterIsPickedFromTheNeedsAnalysisHistory() {
        val opp = needsAnalysis("Ann buys a flat")
        listingIn("Orchard Loft #02-01", null)
        // As the app's send keeps it for an opportunity with no requirement yet: its filter the JSON null.
        save("View_Sheet_History__c", "Name__c" to "Ann's first sheet", "Opportunity__c" to opp, "Type__c" to "Agent", "Filter_Json__c" to "null")
        val detail = openResidential("Ann buys a flat")
        val needs = detail.supportFragmentManager.fragments.filterIsInstance<NeedsAnalysisFragment>().single()
        // Reads the fragment's private histories array through reflection and waits until the rows
        // have loaded.
        AppHarness.until("the sheets loaded") {
            (NeedsAnalysisFragment::class.java.getDeclaredField("histories").apply { isAccessible = true }.get(needs) as Array<*>).isNotEmpty() }
        listingResultLoaded(detail, "Orchard Loft #02-01")
        // The filter icon opens the list of saved sheets.
        AppHarness.tap(views(detail.window.decorView).first { it.id == R.id.imgFilter && seen(it) })
        // detail is passed in so the sheet's DialogFragment is searched.
        tapInDialog("Ann's first sheet", detail)
        confirmNeeds(detail)
        // Any saved requirement passes.
        AppHarness.until("the requirement saved") { requirement(opp) != null }
    }

    /**
     * The shortlist's sort orders by name or by price, and Reset brings back the newest-first
     * order.
     */
    @Test
    fun theShortlistTabsSortOrdersItsListingsByPriceOrByNameAndResetPutsBackItsOrder() {
        residentialWithOffer()
        val clementi = save("Listing__c", "Name" to "Clementi Flat #03-07", "Listing_Type__c" to "Purchase",
            "Listing_Status__c" to "Active", "Listed_Price__c" to "560000", "CurrencyIsoCode" to "SGD")
        // Saved in this order, so the last one saved, the cheapest, comes first.
        for (id in listOf(listing("Tampines Court #05-12"), listing("Bishan Loft #11-02"), clementi)) save("Shortlist__c", "Listing__c" to id)
        val detail = openResidential("Mei buys in Tampines")
        detail.viewDataBinding.oppoDetailTabLayout.getTabAt(1)!!.select()
        AppHarness.tap(text(detail, "Shortlist"))
        // The SHORT_LIST fragment among the prospecting fragment's children.
        val shortlist = detail.supportFragmentManager.fragments.filterIsInstance<ProspectingFragment>().single().childFragmentManager.fragments
            .filterIsInstance<ListingResultFragment>().single { it.arguments?.getString("prospectingType") == "SHORT_LIST" }
        fun listedAs(order: List<String>) = AppHarness.until("listed as $order") { layout(detail); shortlist.mAdapter?.data?.map { it.name } == order }
        // The newest shortlisted first.
        listedAs(listOf("Clementi Flat #03-07", "Bishan Loft #11-02", "Tampines Court #05-12"))
        // AppHarness.sortBy ticks the given boxes on the sheet that fbSort opens.
        fun sortBy(vararg boxes: String) = AppHarness.sortBy(detail, shortlist.viewBinding.fbSort, *boxes)
        sortBy("Name ASC")
        listedAs(listOf("Bishan Loft #11-02", "Clementi Flat #03-07", "Tampines Court #05-12"))
        sortBy("Price ASC")
        // Price ASC gives 560000, then 880000, then 990000.
        listedAs(listOf("Clementi Flat #03-07", "Tampines Court #05-12", "Bishan Loft #11-02"))
        AppHarness.picture(detail, "opp-shortlist-price-asc")
        sortBy("Price DESC")
        // Price DESC reverses that order.
        listedAs(listOf("Bishan Loft #11-02", "Tampines Court #05-12", "Clementi Flat #03-07"))
        // Reset, then Confirm: no sort, and the sheet's saved picks cleared.
        sortBy("Reset")
        // The newest-first order again.
        listedAs(listOf("Clementi Flat #03-07", "Bishan Loft #11-02", "Tampines Court #05-12"))
    }

    /**
     * An Advanced Match listing outside the budget explains why through its Different item.
     */
    @Test
    fun theAdvancedMatchsSecondPageTellsHowItsListingDiffers() {
        val opp = needsAnalysis("Ann buys a flat")
        server.store().save("Opportunity", JsonObject().apply { addProperty("Id", opp)
            // The requirement: Purchase listings priced up to 1000000, with no lower bound.
            addProperty("Requirements__c", "{\"Listing__c\":{\"Listing_Type__c\":\"Purchase\",\"Listed_Price__c\":[null,1000000]}}") }, null)
        // Ten listings within the budget fill the first page; the one above it comes on the second.
        for (n in 1..10) save("Listing__c", "Name" to "Flat #0$n", "Listing_Type__c" to "Purchase",
            "Listing_Status__c" to "Active", "Listed_Price__c" to "900000", "CurrencyIsoCode" to "SGD")
        // Priced 3000000, which is three times the budget's upper bound.
        save("Listing__c", "Name" to "Penthouse #40-01", "Listing_Type__c" to "Purchase",
            "Listing_Status__c" to "Active", "Listed_Price__c" to "3000000", "CurrencyIsoCode" to "SGD")
        val detail = openResidential("Ann buys a flat")
        AppHarness.tap(detail.viewDataBinding.oppoDetailTabLayout.getTabAt(1)!!.view)
        AppHarness.tap(text(detail, "Advanced Match"))
        // rowOf scrolls the list until this row is bound.
        rowMenu(detail, "Penthouse #40-01")
        tapInDialog(app.getString(R.string.lb_different))
        // Waits for an OppoDifferentDialog whose text names the price and the budget bound.
        AppHarness.until("the difference shown") {
            detail.supportFragmentManager.fragments.filterIsInstance<com.priratec.common.view.OppoDifferentDialog>().singleOrNull()?.view
                ?.let { views(it).any { v -> v is TextView && v.text.toString() == "Price 3000000 is above the budget of 1000000" } } == true }
    }

    /**
     * Clear all shortlist from the menu, once confirmed, empties the Shortlist page and leaves no
     * Shortlist__c row on the server.
     */
    @Test
    fun clearAllShortlistFromTheDetailsMenuConfirmedEmptiesTheShortlistPageAndTheServer() {
        residentialWithOffer()
        val clementi = save("Listing__c", "Name" to "Clementi Flat #03-07", "Listing_Type__c" to "Purchase",
            "Listing_Status__c" to "Active", "Listed_Price__c" to "560000", "CurrencyIsoCode" to "SGD")
        for (id in listOf(listing("Tampines Court #05-12"), listing("Bishan Loft #11-02"), clementi)) save("Shortlist__c", "Listing__c" to id)
        val detail = openResidential("Mei buys in Tampines")
        AppHarness.tap(detail.viewDataBinding.oppoDetailTabLayout.getTabAt(1)!!.view)
        AppHarness.tap(text(detail, "Shortlist"))
        val shortlist = detail.supportFragmentManager.fragments.filterIsInstance<ProspectingFragment>().single().childFragmentManager.fragments
            .filterIsInstance<ListingResultFragment>().single { it.arguments?.getString("prospectingType") == "SHORT_LIST" }
        // All three are listed before the menu is used.
        AppHarness.until("the three shortlisted listed") { layout(detail); shortlist.mAdapter?.data?.size == 3 }
        // The menu offers Clear all shortlist on the Shortlist page; it asks first.
        AppHarness.tap(detail.viewDataBinding.imgRight)
        tapInDialog(app.getString(R.string.oppo_clear_all_shortlist))
        // The confirm button is looked up in the window that shows the tips text.
        val sure = text(detail, app.getString(R.string.clear_all_short_list_tips)).rootView.findViewById<View>(R.id.tvSure)
        AppHarness.picture(detail, "opp-clear-all-shortlist")
        AppHarness.tap(sure)
        // The page must hold empty data and show a No data text that is seen.
        AppHarness.until("the shortlist page empty") { layout(detail); shortlist.mAdapter?.data?.isEmpty() == true && views(shortlist.requireView()).any { it is TextView && it.text == "No data" && seen(it) } }
        AppHarness.picture(detail, "opp-shortlist-cleared")
        // No Shortlist__c rows are left on the server.
        assertEquals(emptyList<Any>(), rows("Shortlist__c"))
    }

    /** A contact that the lookups offer as an opportunity's client. */
    private fun client(name: String) = save("Contact", "Name" to name, "Contact_Roles__c" to "Buyer;Client")

    /** From the tab's add button, a deal (its boxes tapped by pick) for the client its search finds, saved: the screen it opens. */
    private fun addFromTab(main: NewMainActivity, search: String, client: String, name: String, pick: (AddOpportunityActivity) -> Unit = {}): Activity {
        // The add button must be seen.
        views(main.window.decorView).first { it.id == R.id.ll_add_opp && seen(it) }.performClick()
        val add = AppHarness.opened(app) as AddOpportunityActivity
        // pick runs first, so its boxes are set before the client search.
        pick(add)
        add.viewDataBinding.etField.setText(search)
        add.viewDataBinding.imgSearchBtn.performClick()
        // The client is picked by name from the search's dialog.
        tapInDialog(client)
        add.viewDataBinding.etOpportunityName.setText(name)
        tapSave(add)
        // Returns the screen the save opened; callers cast it to the detail they expect.
        return AppHarness.opened(app)
    }

    /**
     * Deals are made on the add form: a client deal's sheet is mailed to the client, and a coop
     * deal's sheet to its external agent.
     */
    @Test
    fun aViewSheetOfADealMadeInTheAppIsMailedToItsClientAndACoopDealsToItsExternalAgent() {
        save("Contact", "Name" to "Mei Chan", "Contact_Roles__c" to "Buyer;Client", "Email" to "mei@standin.test")
        save("Contact", "Name" to "Ken Ong", "Contact_Roles__c" to "External Agent", "Email" to "ken@standin.test")
        val bishan = save("Listing__c", "Name" to "Bishan Loft #11-02", "Listing_Type__c" to "Purchase",
            "Listing_Status__c" to "Active", "Listed_Price__c" to "990000", "CurrencyIsoCode" to "SGD")
        // A resale listing (its property no new development), which a view sheet may take.
        server.store().save("Listing__c", JsonObject().apply { addProperty("Id", bishan)
            add("Select_Property__r", JsonObject().apply { addProperty("New_Development__c", false) }) }, null)
        val main = opportunitiesTab()
        residential(main)
        // Storage permission for the downloads.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A client's deal, then a coop deal (Ken its external agent), each made on the tab's form; the listing put on its
        // view sheet, which is kept; then Send on the sheet's history row.
        for ((search, name, deal, to) in listOf(listOf("Mei", "Mei Chan", "Mei buys a flat", "mei@standin.test"),
                listOf("Ken", "Ken Ong", "Ken's buyer", "ken@standin.test"))) {
            // The coop box is ticked only for the second deal.
            val detail = addFromTab(main, search, name, deal) { if (search == "Ken") AppHarness.tap(it.viewDataBinding.coopRadio) } as AddAndEditOpportunityDetailActivity
            // The new opportunity's Id, found by its name.
            val opp = rows("Opportunity").single { it["Name"].asString == deal }["Id"].asString
            AppHarness.until("the stage tabs") { detail.viewDataBinding.oppoDetailTabLayout.tabCount == 3 }
            AppHarness.tap(detail.viewDataBinding.oppoDetailTabLayout.getTabAt(1)!!.view)
            rowMenu(detail, "Bishan Loft #11-02")
            tapInDialog(app.getString(R.string.lb_add_viewsheet))
            AppHarness.until("in the cart") { record(opp)["Listing_Cart__c"]?.asString == bishan }
            AppHarness.until("the cart counts it") { layout(detail)
                views(detail.window.decorView).any { it.id == R.id.tvCount && seen(it) && (it as TextView).text.toString() == "1" } }
            AppHarness.tap(views(detail.window.decorView).first { it.id == R.id.llViewSheet && seen(it) })
            val sheet = AppHarness.opened(app) as OppoViewSheetActivity
            text(sheet, "Bishan Loft #11-02")
            AppHarness.tap(sheet.viewDataBinding.viewSheetSendEmail)
            AppHarness.until("the sheet kept") { sheet.isFinishing }
            // The history row's Name__c, used to find its row.
            val kept = rows("View_Sheet_History__c").single { it["Opportunity__c"].asString == opp }["Name__c"].asString
            AppHarness.until("its document downloaded") { org.robolectric.shadows.ShadowToast.showedToast(app.getString(com.priratec.common.R.string.download_successfully_tips)) }
            // Clears the shown toasts, so the next download wait needs a new toast.
            org.robolectric.shadows.ShadowToast.reset()
            AppHarness.tap(rowOf(detail, kept).findViewById(R.id.oppo_vsh_send))
            AppHarness.until("the sheet mailed") { rows("EmailMessage").any { it["RelatedToId"].asString == opp && it["Status"].asString == "Sent" } }
            // The client's email for the first deal and the external agent's for the coop one.
            assertEquals(to, rows("EmailMessage").single { it["RelatedToId"].asString == opp && it["Status"].asString == "Sent" }["ToAddress"].asString)
            AppHarness.until("the mailed document downloaded") { org.robolectric.shadows.ShadowToast.showedToast(app.getString(com.priratec.common.R.string.download_successfully_tips)) }
            org.robolectric.shadows.ShadowToast.reset()
            // Closes the detail so the next round starts from the tab.
            detail.finish()
        }
    }

    /** Taps "Select a profile" and gives the row of the drop-down that reads the label. */
    private fun profileRow(detail: Activity, label: String): View {
        // Opens the profile drop-down and waits until its popup lists the label.
        AppHarness.tap(text(detail, app.getString(R.string.opp_select_profile)))
        var row: View? = null
        AppHarness.until("the profile $label listed") {
            // The popup laid out as on the phone, so that its list binds its rows.
            row = shadowOf(app).latestPopupWindow?.contentView?.rootView?.let { root ->
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
                // The popup is measured 1080 wide and at most 1920 high, so it keeps its own
                // height, and is then laid out at that size.
                root.layout(0, 0, root.measuredWidth, root.measuredHeight); views(root) }?.firstOrNull { it is TextView && it.text == label }
            row != null
        }
        return row!!
    }

    /**
     * Picking a buy profile fills the budget from its minimum and maximum, and Confirm saves them
     * as Listed_Price__c.
     */
    @Test
    fun aDealMadeInTheAppForAClientWithABuyProfileTakesItsBudgetFromTheProfilePicked() {
        val mei = client("Mei Chan")
        // A residential Buy profile with a budget of 1000000 to 2000000.
        save("Contact_Profile__c", "Contact__c" to mei, "Profile_Type__c" to "Buy", "Profile_Segment__c" to "Residential",
            "Budget_Min__c" to "1000000", "Budget_Max__c" to "2000000")
        val main = opportunitiesTab()
        residential(main)
        val detail = addFromTab(main, "Mei", "Mei Chan", "Mei buys a flat") as AddAndEditOpportunityDetailActivity
        val opp = rows("Opportunity").single { it["Name"].asString == "Mei buys a flat" }["Id"].asString
        text(detail, "Mei Chan")
        // The label is built from the profile's segment and type.
        val row = profileRow(detail, "Residential Profile(Buy)")
        // The screen with the drop-down drawn below its anchor, as a person sees them.
        AppHarness.picture(detail, "opp-needs-profile-picker").outputStream().use { out ->
            val shot = android.graphics.Bitmap.createBitmap(detail.window.decorView.width, detail.window.decorView.height, android.graphics.Bitmap.Config.ARGB_8888)
            // The anchor is the bottom edge of the select-profile text: its top in the window plus
            // its height.
            val anchor = text(detail, app.getString(R.string.opp_select_profile)).let { IntArray(2).also { at -> it.getLocationInWindow(at) }[1] + it.height }
            // The screen is drawn first, then the popup, moved down to the anchor.
            android.graphics.Canvas(shot).let { canvas -> detail.window.decorView.draw(canvas); canvas.translate(0f, anchor.toFloat()); row.rootView.draw(canvas) }
            // The PNG replaces the picture file.
            shot.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out) }
        AppHarness.tap(row)
        // Both budget bounds show.
        for (bound in listOf("1000000", "2000000")) text(detail, bound)
        AppHarness.picture(detail, "opp-needs-profile-budget")
        confirmNeeds(detail)
        AppHarness.until("the requirement saved with the profile's budget") {
            // The saved range is written as a JSON array of numbers.
            requirement(opp)?.getAsJsonObject("Listing__c")?.get("Listed_Price__c")?.toString() == "[1000000,2000000]" }
    }

    /** The tick box of the choice of that label in the form's row of that title, scrolled to as a person scrolls. */
    private fun radio(detail: Activity, row: String, label: String): android.widget.CheckBox {
        // Finds the form row by its title, scrolls to it, then takes the card whose tvRadio reads
        // the label; first() throws if there is none.
        val form = rowOf(detail, row)
        detail.findViewById<androidx.core.widget.NestedScrollView>(R.id.nsAnalysisDetail).scrollTo(0, form.top)
        layout(detail)
        return views(form).first { it.id == R.id.card && it.findViewById<TextView>(R.id.tvRadio).text == label }.findViewById(R.id.cbRadio)
    }

    /** The opportunity opened from the tab's row on its Needs Analysis stage, its client shown. */
    private inline fun <reified T : Activity> openOnNeeds(main: NewMainActivity, name: String, client: String): T {
        // Opens the row, casts to T and waits for three stage tabs. It then taps the first tab so
        // the needs analysis shows whatever the stage, and waits for the client's name.
        tapRow(main, name)
        val detail = AppHarness.opened(app) as T
        val stages = detail.findViewById<com.google.android.material.tabs.TabLayout>(R.id.oppoDetailTabLayout)
        AppHarness.until("the stage tabs") { stages.tabCount == 3 }
        AppHarness.tap(stages.getTabAt(0)!!.view)
        text(detail, client)
        return detail
    }

    /**
     * A profile's listing type and a New Development tick are saved, and both are ticked again
     * when the detail is reopened.
     */
    @Test
    fun theListingTypeOfTheProfilePickedAndNewDevelopmentAreTickedAndStayTickedWhenReopened() {
        val opp = needsAnalysis("Ann moves")
        val ann = record(opp)["Client__c"].asString
        // Buy at 1000000 to 2000000 and Rent at 3000 to 5000, both residential.
        for ((type, min, max) in listOf(Triple("Buy", "1000000", "2000000"), Triple("Rent", "3000", "5000")))
            save("Contact_Profile__c", "Contact__c" to ann, "Profile_Type__c" to type, "Profile_Segment__c" to "Residential", "Budget_Min__c" to min, "Budget_Max__c" to max)
        val main = opportunitiesTab()
        residential(main)
        fun open() = openOnNeeds<AddAndEditOpportunityDetailActivity>(main, "Ann moves", "Ann Lim")
        val detail = open()
        // The Rent profile brings its budget and ticks Rental.
        AppHarness.tap(profileRow(detail, "Residential Profile (Rent)"))
        for (bound in listOf("3000", "5000")) text(detail, bound)
        assertTrue(radio(detail, "Listing Type", "Rental").isChecked)
        assertFalse(radio(detail, "Listing Type", "Sale").isChecked)
        AppHarness.picture(detail, "opp-needs-listing-type-rental")
        AppHarness.tap(radio(detail, "New Development", "Yes"))
        listingResultLoaded(detail)
        confirmNeeds(detail)
        AppHarness.until("the requirement saved as a rental of a new development") {
            // The saved requirement has Listing_Type__c Rental and New_Development__c Yes.
            requirement(opp)?.getAsJsonObject("Listing__c")?.let { it["Listing_Type__c"]?.asString == "Rental" &&
                it.getAsJsonObject("Select_Property__r")?.get("New_Development__c")?.asString == "Yes" } == true }
        detail.finish()
        // Opened anew, the ticks come from the saved requirement.
        val again = open()
        assertTrue(radio(again, "Listing Type", "Rental").isChecked)
        assertTrue(radio(again, "New Development", "Yes").isChecked)
        assertFalse(radio(again, "New Development", "No").isChecked)
        AppHarness.picture(again, "opp-needs-new-development-yes")
        // The Buy profile then moves the tick to Sale.
        AppHarness.tap(profileRow(again, "Residential Profile(Buy)"))
        for (bound in listOf("1000000", "2000000")) text(again, bound)
        assertTrue(radio(again, "Listing Type", "Sale").isChecked)
        assertFalse(radio(again, "Listing Type", "Rental").isChecked)
    }

    /**
     * A commercial listing type, ticked and confirmed, stays ticked when reopened; this is checked
     * for both Sale and Rental.
     */
    @Test
    fun aCommercialNeedsAnalysisListingTypeTickedAndConfirmedStaysTickedWhenReopened() {
        val client = client("Tom Tan")
        val opp = save("Opportunity", "Name" to "Tom leases a shop", "Property_Type__c" to "Commercial", "StageName" to "Needs Analysis", "Client__c" to client)
        server.store().save("Opportunity", JsonObject().apply { addProperty("Id", opp); add("Client__r", record(client)) }, null)
        val main = opportunitiesTab()
        listType(main, "Resale Commercial")
        fun open() = openOnNeeds<CreateCommercialOpportunityDetailActivity>(main, "Tom leases a shop", "Tom Tan")
        var detail = open()
        // Sale is stored as Purchase.
        for ((label, stored, other) in listOf(Triple("Sale", "Purchase", "Rental"), Triple("Rental", "Rental", "Sale"))) {
            AppHarness.tap(radio(detail, "Listing Type", label))
            listingResultLoaded(detail)
            confirmNeeds(detail)
            // Saved under Commercial_Listing__c.
            AppHarness.until("the requirement saved as $stored") {
                requirement(opp)?.getAsJsonObject("Commercial_Listing__c")?.get("Listing_Type__c")?.asString == stored }
            detail.finish()
            // The detail is reopened in each pass.
            detail = open()
            assertTrue(radio(detail, "Listing Type", label).isChecked)
            assertFalse(radio(detail, "Listing Type", other).isChecked)
            AppHarness.picture(detail, "opp-commercial-needs-listing-type-${label.lowercase()}")
        }
    }

    /**
     * A commercial status chip taken off by its x and a price typed from its decimal point are
     * both saved.
     */
    @Test
    fun aCommercialNeedsAnalysisStatusTakenOffByItsXAndAPriceTypedFromItsPointAreSaved() {
        val client = client("Tom Tan")
        // Seeded with two statuses, which show as two chips.
        val opp = save("Opportunity", "Name" to "Tom buys an office", "Property_Type__c" to "Commercial", "StageName" to "Needs Analysis", "Client__c" to client,
            "Requirements__c" to "{\"Commercial_Listing__c\":{\"Listing_Status__c\":[\"Active\",\"Under Offer\"]}}")
        server.store().save("Opportunity", JsonObject().apply { addProperty("Id", opp); add("Client__r", record(client)) }, null)
        val main = opportunitiesTab()
        listType(main, "Resale Commercial")
        val detail = openOnNeeds<CreateCommercialOpportunityDetailActivity>(main, "Tom buys an office", "Tom Tan")
        fun chips() = views(rowOf(detail, "Listing Status")).filter { it.id == R.id.tvContent && seen(it) }.map { it as TextView }
        AppHarness.until("two chips") { layout(detail); chips().map { it.text.toString() } == listOf("Active", "Under Offer") }
        // The form's rows scroll as one: a person scrolls down to the row.
        detail.findViewById<androidx.core.widget.NestedScrollView>(R.id.nsAnalysisDetail).scrollTo(0, rowOf(detail, "Listing Status").top)
        layout(detail)
        // The x sits in the chip's parent.
        AppHarness.tap((chips().single { it.text == "Under Offer" }.parent as View).findViewById(R.id.imgRemove))
        AppHarness.until("one chip") { layout(detail); chips().map { it.text.toString() } == listOf("Active") }
        // A price per area typed key by key from its point.
        val price = rowOf(detail, "Gross Price Range").findViewById<android.widget.EditText>(R.id.etMin)
        // Appends . and then 5, giving .5, which is saved as a lower bound of 0.5 with no upper
        // bound.
        for (key in listOf(".", "5")) price.text!!.append(key)
        listingResultLoaded(detail)
        confirmNeeds(detail)
        AppHarness.until("the requirement saved") { requirement(opp)?.getAsJsonObject("Commercial_Listing__c")?.let {
            // Checked as JSON text.
            it["Listing_Status__c"].toString() == "[\"Active\"]" && it["Unit_Price_Of_Gross__c"].toString() == "[0.5,null]" } == true }
    }

    /**
     * An opportunity added from the tab opens its detail and is closed as Closed Lost with a
     * remark.
     */
    @Test
    fun anOpportunityAddedFromTheTabForASearchedClientOpensAndIsClosedLost() {
        val mei = client("Mei Chan")
        // A second client exists, so the search must choose between them.
        client("Tom Tan")
        val main = opportunitiesTab()
        residential(main)
        val detail = addFromTab(main, "Mei", "Mei Chan", "Mei buys a flat") as AddAndEditOpportunityDetailActivity
        val opp = rows("Opportunity").single { it["Name"].asString == "Mei buys a flat" }["Id"].asString
        // Client__c is the contact that was picked.
        assertEquals(mei, record(opp)["Client__c"].asString)
        text(detail, "Mei Chan")
        detail.viewDataBinding.imgRight.performClick()
        tapInDialog(app.getString(R.string.oppo_stage_close))
        val close = AppHarness.opened(app) as CloseOpportunityActivity
        (close.viewDataBinding as com.priratec.opportunities.databinding.ActivityCloseNewDevelopmentBinding).let {
            // A finger on Closed Lost's box picks Closed Lost, as a tap on its words does.
            AppHarness.tap(it.raCloseLost.radio)
            // Closed Lost is ticked and Closed Won is not.
            assertTrue(it.raCloseLost.radio.isChecked)
            assertFalse(it.raClosedWon.radio.isChecked)
            it.etCloseNewDev.setText("Bought elsewhere")
        }
        // The boxes' tick animations (run by the phone's render thread, which this host lacks) drawn at their end, as a moment later.
        close.window.decorView.jumpDrawablesToCurrentState()
        AppHarness.picture(close, "opp-close-lost-box")
        tapSave(close)
        AppHarness.until("closed lost") { record(opp)["StageName"]?.asString == "Closed Lost" }
        // The remark is stored in Close_Remark__c.
        assertEquals("Bought elsewhere", record(opp)["Close_Remark__c"].asString)
    }

    /**
     * A coop deal added from the tab is listed with the first stage and with the user as its
     * agent.
     */
    @Test
    fun aCoopDealAddedFromTheTabIsListedAtItsFirstStageWithItsAgent() {
        save("Contact", "Name" to "Ken Ong", "Contact_Roles__c" to "External Agent")
        save("Opportunity", "Name" to "Tampines resale", "Property_Type__c" to "Residential", "StageName" to "Prospecting")
        val main = opportunitiesTab()
        residential(main)
        // Waits for the list's first answer before the add.
        AppHarness.until("the list's first answer") { layout(main); listed(main) == setOf("Tampines resale") }
        val detail = addFromTab(main, "Ken", "Ken Ong", "Ken's buyer") { AppHarness.tap(it.viewDataBinding.coopRadio) }
            as AddAndEditOpportunityDetailActivity
        AppHarness.until("the stage tabs") { detail.viewDataBinding.oppoDetailTabLayout.tabCount == 3 }
        // Back to the tab.
        detail.finish()
        // Back on the tab, its card shows the first stage of the stage pick list and the user, its agent.
        val card = rowOf(main, "Ken's buyer")
        // The card shows the stage and the user's name.
        for (text in listOf("Needs Analysis", "Alex Tan"))
            AppHarness.assertOnScreen(views(card).first { it is TextView && it.text.toString() == text }, text)
        AppHarness.picture(main, "opp-coop-deal-card")
    }

    /**
     * The Commercial box on the add form makes a Commercial opportunity, which opens the
     * commercial detail.
     */
    @Test
    fun aDealAddedWithTheCommercialBoxTappedIsSavedCommercial() {
        client("Tom Tan")
        val main = opportunitiesTab()
        residential(main)
        addFromTab(main, "Tom", "Tom Tan", "Tom leases a shop") {
            AppHarness.tap(it.viewDataBinding.commercialRadio)
            assertTrue(it.viewDataBinding.commercialRadio.isChecked)
            assertFalse(it.viewDataBinding.residentialRadio.isChecked)
            AppHarness.picture(it, "opp-add-commercial-box")
        }.also { assertTrue(it is CreateCommercialOpportunityDetailActivity) }
        // Property_Type__c is Commercial on the server.
        assertEquals("Commercial", rows("Opportunity").single { it["Name"].asString == "Tom leases a shop" }["Property_Type__c"].asString)
    }

    /**
     * Ticking a stage box in the filter and confirming narrows the list.
     */
    @Test
    fun theStageFilterNarrowsTheListOnATapOnAStagesBox() {
        save("Opportunity", "Name" to "Tampines resale", "Property_Type__c" to "Residential", "StageName" to "Prospecting")
        save("Opportunity", "Name" to "Bishan offer", "Property_Type__c" to "Residential", "StageName" to "Offer")
        val main = opportunitiesTab()
        residential(main)
        AppHarness.until("both listed") { layout(main); listed(main) == setOf("Tampines resale", "Bishan offer") }
        // The sort icon opens the stage filter.
        views(main.window.decorView).first { it.id == R.id.iv_listing_sort && seen(it) }.performClick()
        // In the filter that opens, the box of the stage "Under Offer".
        var box: View? = null
        AppHarness.until("the stage filter shown") {
            layout(main)
            // The box is the radio beside the label, in the same parent.
            box = views(main.window.decorView).firstOrNull { it.id == com.priratec.common.R.id.label && seen(it) &&
                (it as TextView).text.toString() == "Under Offer" }?.let { (it.parent as View).findViewById(com.priratec.common.R.id.radio) }
            box != null
        }
        AppHarness.tap(box!!)
        assertTrue((box as android.widget.CheckBox).isChecked)
        AppHarness.picture(main, "opp-stage-filter-box")
        views(main.window.decorView).first { it.id == com.priratec.common.R.id.confirm_button && seen(it) }.performClick()
        // The Under Offer box keeps the opportunity stored with stage Offer.
        AppHarness.until("only the offer listed") { layout(main); listed(main) == setOf("Bishan offer") }
    }

    /**
     * From a new-development listing's menu, an opportunity is added, opens its detail, and is
     * closed won.
     */
    @Test
    fun aNewDevelopmentAddedOnAListingOpensItsDetailAndIsClosedWon() {
        client("Ann Lim")
        val listing = save("Listing__c", "Name" to "Marina One #12-01", "Name__c" to "Marina One #12-01",
            "Listing_Name__c" to "Marina One #12-01", "Listing_Type__c" to "Purchase", "Listing_Status__c" to "Active")
        // The listing of a new development's unit.
        server.store().save("Listing__c", JsonObject().apply { addProperty("Id", listing)
            // New_Development__c set to true marks the listing as a new development's unit.
            add("Select_Property__r", JsonObject().apply { addProperty("New_Development__c", true) }) }, null)
        val main = opportunitiesTab()
        // From the listings tab, the listing's detail adds a new-development opportunity from its menu.
        main.viewDataBinding.bottomBarView.llListing.performClick()
        // From the listings tab.
        tapRow(main, "Marina One #12-01")
        val listingDetail = AppHarness.opened(app) as com.priratec.listing.ListingDetailActivity
        text(listingDetail, "Marina One #12-01")
        listingDetail.findViewById<View>(R.id.iv_menu).performClick()
        // A second of looper time for the menu popup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        shadowOf(app).latestPopupWindow.contentView.run {
            // The popup item must read add_opportunity before it is tapped.
            assertEquals(app.getString(R.string.add_opportunity), findViewById<TextView>(R.id.tvNewDepartment).text.toString())
            findViewById<View>(R.id.clNewDepartment).performClick()
        }
        val add = AppHarness.opened(app) as AddNewDevelopmentActivity
        add.viewDataBinding.etField.setText("Ann")
        add.viewDataBinding.imgSearchBtn.performClick()
        tapInDialog("Ann Lim")
        add.viewDataBinding.etOpportunityName.setText("Ann reserves Marina One")
        tapSave(add)
        val detail = AppHarness.opened(app) as NewDevelopmentDetailActivity
        val opp = rows("Opportunity").single { it["Name"].asString == "Ann reserves Marina One" }["Id"].asString
        assertEquals(listing, record(opp)["Listing__c"].asString)
        // Created at Reserved and linked to the listing.
        assertEquals("Reserved", record(opp)["StageName"].asString)
        text(detail, "Marina One #12-01")
        detail.viewDataBinding.tvDropDown.performClick()
        // The Closed Won item of the stage drop-down opens CloseNewDevelopmentActivity.
        tapInDialog(app.getString(R.string.oppo_stage_closed_won))
        val close = AppHarness.opened(app) as CloseNewDevelopmentActivity
        tapSave(close)
        AppHarness.until("closed won") { record(opp)["StageName"]?.asString == "Closed Won" }
        // The toast must match this exact text.
        AppHarness.until("the close message") { org.robolectric.shadows.ShadowToast.showedToast("The new development is Closed Won.") }
        main.viewDataBinding.bottomBarView.llOppo.performClick()
        listType(main, "New Development")
        // rowOf fails on timeout if the row is never listed.
        rowOf(main, "Ann reserves Marina One")
    }

    /**
     * Closed Won is ticked by default, and saving without a change closes the opportunity won.
     */
    @Test
    fun aNewDevelopmentClosedWithoutAStatusGivenIsClosedWonAsItsCheckedBoxShows() {
        val opp = save("Opportunity", "Name" to "Ann reserves Marina One", "Property_Type__c" to "Residential", "StageName" to "Reserved")
        opportunitiesTab()
        // Opened directly, with the Id as an extra.
        val close = AppHarness.open(android.content.Intent(app, CloseNewDevelopmentActivity::class.java).putExtra("oppoDetailId", opp))
            as CloseNewDevelopmentActivity
        assertTrue(close.viewDataBinding.raClosedWon.radio.isChecked)
        tapSave(close)
        AppHarness.until("closed won") { record(opp)["StageName"]?.asString == "Closed Won" }
    }

    // ---- rules the jobs rest on

    @Test
    fun theDetailOpensOnTheTabOfItsStageAndAClosedOneOffersNoActions() {
        // The stageName extra chooses the tab. Closed stages hide the menu and show the stage's
        // name instead.
        val opp = save("Opportunity", "Name" to "Stage moves", "Property_Type__c" to "Residential", "StageName" to "Offer")
        opportunitiesTab()
        fun detail(stage: String) = AppHarness.open(android.content.Intent(app, AddAndEditOpportunityDetailActivity::class.java)
            .putExtra("oppoDetailId", opp).putExtra("oppoName", "Stage moves").putExtra("stageName", stage))
            as AddAndEditOpportunityDetailActivity
        // Stage to tab: Needs Analysis 0, Prospecting 1, Offer 2, and Closed Won also 2.
        for ((stage, tab) in listOf("Needs Analysis" to 0, "Prospecting" to 1, "Offer" to 2, "Closed Won" to 2)) {
            val screen = detail(stage)
            // Any tab at all means the screen is ready.
            AppHarness.until("tabs of $stage") { screen.viewDataBinding.oppoDetailTabLayout.tabCount > 0 }
            assertEquals(stage, tab, screen.viewDataBinding.oppoDetailViewPager.currentItem)
            // Closed is any stage whose name begins with Closed.
            val closed = stage.startsWith("Closed")
            assertEquals(if (closed) View.GONE else View.VISIBLE, screen.viewDataBinding.imgRight.visibility)
            if (closed) assertEquals(stage, screen.viewDataBinding.tvRight.text.toString())
        }
    }

    @Test
    fun aContactProfileMapsToTheNeedsAnalysisRequirement() {
        // A Rent profile with a budget and bathrooms 2 to 3.
        val rent = RequirementMapper.toRequirement(com.priratec.opportunities.bean.ContactProfileR(
            profileTypeC = "Rent", budgetMinC = "1000", budgetMaxC = "2500", bathroomMinC = "2", bathroomMaxC = "3"))
        // Rent becomes Rental.
        assertEquals("Rental", rent.listingC?.listingTypeC)
        assertEquals(listOf(java.math.BigDecimal("1000"), java.math.BigDecimal("2500")), rent.listingC?.listedPriceC)
        // Bathrooms 2 to 3 become the options 1.5,2 and 2.5,3.
        assertEquals(listOf("1.5,2", "2.5,3"), rent.listingC?.selectUnitR?.bathroomC)
        // primaryAgentOnly defaults to false.
        assertEquals(false, rent.custom?.primaryAgentOnly)
        // Any other profile type is a purchase; bounds out of range fall back to the top option.
        val buy = RequirementMapper.toRequirement(com.priratec.opportunities.bean.ContactProfileR(
            profileTypeC = "Buy", bathroomMinC = "9", bathroomMaxC = "9"))
        assertEquals("Purchase", buy.listingC?.listingTypeC)
        // Bathrooms 9 to 9 fall back to the single option 6.
        assertEquals(listOf("6"), buy.listingC?.selectUnitR?.bathroomC)
    }

    /**
     * A lookup choice sets custom.agentId only for the CustomAgentId field.
     */
    @Test
    fun aLookupChoiceSetsTheAgentOnlyForTheAssignedToField() {
        val fragment = NeedsAnalysisFragment()
        fragment.needAdapter = com.priratec.opportunities.adapter.OppoNeedAnalysisAdapter(fragment)
        val observer = LookupFieldObserver(fragment)
        fun choose(field: String): com.priratec.opportunities.bean.RequirementC {
            val requirement = com.priratec.opportunities.bean.RequirementC()
            // The pending item carries the field name and the requirement the choice is written
            // into.
            fragment.pendingItem = com.priratec.opportunities.bean.ItemNeedsAnalysisDetailBean(
                com.priratec.common.bean.OppoFilterData(field, field, "lookup", null, hint = null, searchHint = null,
                    checkBoxList = null), requirement)
            val agent = com.priratec.opportunities.bean.LookupFieldResp(id = "AG-1", name = "Ann Lee")
            // The FragmentActivity is only built, not started; only its fragment manager is used.
            LookupFieldSelectListener(listOf(agent), Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).get().supportFragmentManager,
                observer, com.priratec.net.bean.base.BaseResp()).onItemSelected(agent)
            return requirement
        }
        // For CustomAgentId the chosen id is written; for AgentId it is not.
        assertEquals("AG-1", choose("CustomAgentId").custom?.agentId)
        assertEquals(null, choose("AgentId").custom?.agentId)
    }

    /** Taps the form's row of that label (scrolled to as a person scrolls) to open its sheet. */
    private fun openSheet(detail: Activity, label: String) {
        // Scrolls the form to the row, lays it out and taps its llImg.
        val row = rowOf(detail, label)
        detail.findViewById<androidx.core.widget.NestedScrollView>(R.id.nsAnalysisDetail).scrollTo(0, row.top)
        layout(detail)
        AppHarness.assertOnScreen(row.findViewById(R.id.llImg))
        AppHarness.tap(row.findViewById(R.id.llImg))
    }

    /**
     * Returns the DialogFragment for the tag once it is resumed, or null otherwise; the cast
     * throws if the tag names another fragment type.
     */
    private fun sheet(screen: androidx.fragment.app.FragmentActivity, tag: String) =
        (screen.supportFragmentManager.findFragmentByTag(tag) as androidx.fragment.app.DialogFragment?)?.takeIf { it.isResumed }

    /** The row of the sheet of that tag that shows the name, or null while the sheet lists no such row. */
    private fun sheetRow(screen: androidx.fragment.app.FragmentActivity, tag: String, name: String): View? =
        sheet(screen, tag)?.view?.findViewById<RecyclerView>(com.priratec.common.R.id.rv_filter_listing)?.let { v -> (0 until v.childCount).map { v.getChildAt(it) } }
            ?.firstOrNull { it.findViewById<TextView>(com.priratec.common.R.id.tv_location_title)?.text?.toString() == name }

    /** Taps a part (tick box or arrow) of the sheet's row of that name, once it is listed on the screen. */
    private fun tapInSheet(screen: androidx.fragment.app.FragmentActivity, tag: String, name: String, part: Int) {
        // Runs 20 ms of looper time each round so the sheet's list can load.
        AppHarness.until("$name listed") { org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS); sheetRow(screen, tag, name) != null }
        val view = sheetRow(screen, tag, name)!!.findViewById<View>(part)
        AppHarness.assertOnScreen(view)
        AppHarness.tap(view)
    }

    /** Closes the sheet by a tap beside it. */
    private fun closeSheet(screen: androidx.fragment.app.FragmentActivity, tag: String) {
        // The bottom sheet's touch_outside view takes the tap, and the wait ends once the fragment
        // is gone.
        AppHarness.tap(sheet(screen, tag)!!.requireDialog().findViewById(com.google.android.material.R.id.touch_outside))
        AppHarness.until("the sheet closed") { screen.supportFragmentManager.findFragmentByTag(tag) == null }
    }

    /** The words of the chips that the form's row of that label shows. */
    private fun chipsOf(detail: Activity, label: String): List<String> {
        // The title TextView must sit in the list's grandparent.
        layout(detail)
        return views(detail.window.decorView).filter { it.id == R.id.rvData && seen(it) && views(it.parent.parent as View).any { t -> t is TextView && t.text == label } }
            .flatMap { list -> (0 until (list as RecyclerView).childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvContent).text.toString() } }
    }

    /**
     * Returns the saved Location__c as a set, or null before a requirement exists.
     */
    private fun savedPlaces(opp: String, listing: String) = requirement(opp)?.getAsJsonObject(listing)?.getAsJsonObject("Select_Property__r")
        ?.getAsJsonArray("Location__c")?.map { it.asString }?.toSet()

    /**
     * Places picked on the location sheet are shown as chips and saved.
     */
    @Test
    fun theNeedsAnalysisLocationSheetListsThePlacesAndThreePickedAreSavedOnTheRequirement() {
        val opp = needsAnalysis("Ann buys by the sea")
        val detail = openResidential("Ann buys by the sea")
        text(detail, "Ann Lim")
        val tag = "showLocationDialog"
        openSheet(detail, "Location")
        // Top-level places are ticked directly.
        tapInSheet(detail, tag, "Kowloon", com.priratec.common.R.id.iv_select)
        tapInSheet(detail, tag, "Lantau", com.priratec.common.R.id.iv_select)
        AppHarness.pictureWithSheet(detail, sheetRow(detail, tag, "Lantau")!!, "opp-needs-location-sheet")
        // A child is reached by its parents' arrows.
        tapInSheet(detail, tag, "Singapore", com.priratec.common.R.id.iv_next)
        tapInSheet(detail, tag, "Central", com.priratec.common.R.id.iv_next)
        tapInSheet(detail, tag, "Orchard", com.priratec.common.R.id.iv_select)
        closeSheet(detail, tag)
        AppHarness.until("three chips") { chipsOf(detail, "Location").toSet() == setOf("Orchard", "Kowloon", "Lantau") }
        confirmNeeds(detail)
        // The three ids, compared as a set.
        val places = listOf("Orchard", "Kowloon", "Lantau").map { place(it) }.toSet()
        AppHarness.until("the requirement saved with the three places") { savedPlaces(opp, "Listing__c") == places }
    }

    /**
     * The commercial needs analysis saves a place picked on the sheet under Commercial_Listing__c.
     */
    @Test
    fun theCommercialNeedsAnalysisPicksItsLocationOnTheSheet() {
        val client = client("Tom Tan")
        val opp = save("Opportunity", "Name" to "Tom leases a store", "Property_Type__c" to "Commercial", "StageName" to "Needs Analysis", "Client__c" to client)
        server.store().save("Opportunity", JsonObject().apply { addProperty("Id", opp); add("Client__r", record(client)) }, null)
        val main = opportunitiesTab()
        listType(main, "Resale Commercial")
        tapRow(main, "Tom leases a store")
        val detail = AppHarness.opened(app) as CreateCommercialOpportunityDetailActivity
        text(detail, "Tom Tan")
        // The place's id is read before the sheet opens.
        val kowloon = place("Kowloon")
        openSheet(detail, "Location")
        tapInSheet(detail, "showLocationDialog", "Kowloon", com.priratec.common.R.id.iv_select)
        closeSheet(detail, "showLocationDialog")
        AppHarness.until("its chip") { chipsOf(detail, "Location") == listOf("Kowloon") }
        AppHarness.tap(views(detail.window.decorView).first { it.id == R.id.tvConfirm && seen(it) })
        AppHarness.until("the requirement saved with the place") { savedPlaces(opp, "Commercial_Listing__c") == setOf(kowloon) }
    }

    /**
     * The facilities sheet lists groups, and ticking one gives a chip. Only the location sheet
     * shows a limit hint.
     */
    @Test
    fun theNeedsAnalysisFacilitiesSheetStillListsItsFacilities() {
        needsAnalysis("Ann wants a pool")
        val detail = openResidential("Ann wants a pool")
        text(detail, "Ann Lim")
        openSheet(detail, "Facilities")
        // The tick box of a group picks the facilities in it.
        tapInSheet(detail, "showFacilitiesDialog", "Leisure", com.priratec.common.R.id.iv_select)
        AppHarness.pictureWithSheet(detail, sheetRow(detail, "showFacilitiesDialog", "Leisure")!!, "opp-needs-facilities-sheet")
        // With no limit the sheet has no hint over its list: no word "Location".
        assertFalse(views(sheet(detail, "showFacilitiesDialog")!!.requireView()).any { it is TextView && it.isShown && it.text.toString() == "Location" })
        // The facilities sheet's title is not shown.
        assertFalse(sheet(detail, "showFacilitiesDialog")!!.requireView().findViewById<View>(com.priratec.common.R.id.title).isShown)
        closeSheet(detail, "showFacilitiesDialog")
        // Ticking the group gives one chip.
        AppHarness.until("its chip") { chipsOf(detail, "Facilities") == listOf("Swimming pool") }
        // The location sheet, opened with its limit, shows it.
        openSheet(detail, "Location")
        AppHarness.until("the location sheet") { org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS); sheetRow(detail, "showLocationDialog", "Kowloon") != null }
        val hint = sheet(detail, "showLocationDialog")!!.requireView().findViewById<TextView>(com.priratec.common.R.id.title)
        // The hint text is the maximum_limit_content string filled with
        // NeedsAnalysisFragment.LOCATION_LIMIT.
        AppHarness.assertOnScreen(hint, app.getString(com.priratec.common.R.string.maximum_limit_content, "${NeedsAnalysisFragment.LOCATION_LIMIT}"))
        AppHarness.pictureWithSheet(detail, hint, "opp-needs-location-sheet-limit")
    }
}

/*
 * Drives the listing screens end to end under Robolectric. Each test saves records into the server
 * that setUp starts, then signs in through the real sign-in screen with listingsTab. From there it
 * taps, types, drags and scrolls through the listings tab and the detail, more-detail, form,
 * search and filter screens, checking both what the views show and what the server stored. Lists
 * and screens load asynchronously, so every wait goes through until, which advances the main
 * looper in steps until a condition holds. State that outlives one test is reset by setUp and
 * tearDown: the event bus map and the stored sort picks. Tests that set the skin preference set it
 * before listingsTab and clear it in a finally block; each click guarded by SystemUtil is preceded
 * by tapped.
 */
package com.priratec.listing

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.common.base.LiveEventBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.priratec.comm.login.ui.LoginActivityNew
import com.priratec.common.utils.SystemUtil
import com.priratec.core.comm.AppHarness
import com.priratec.core.comm.MainApplication
import com.priratec.listing.bean.ListingMoreDetailData
import com.priratec.listing.databinding.ActivityListingDetailBinding
import com.priratec.listing.databinding.ActivityListingMoreDetailBinding
import com.priratec.listing.databinding.ActivityListingsSearchBinding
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import stub.server.StandInServer
import java.time.Duration

/** The listings tab: NewResidentialListingFragment, or EU19ResidentialListingFragment under the EU19 skin. */
private typealias ListingsTab = com.priratec.common.base.ui.BaseListFragment<com.priratec.common.business.listing.bean.response.ListingsResp,
    com.priratec.common.business.listing.adapter.NewListingsListAdapter, com.priratec.listing.databinding.NewResidentialListingFragmentBinding>

/**
 * The listing jobs as an agent does them: signed in through the sign-in screen, from the main
 * screen's listings tab and the screens it leads to, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ListingTabJobsTest {

    // The MainApplication that Robolectric builds for the test run; helpers pass it to
    // AppHarness.opened to get the screen just started, and tests read string resources from it to
    // compare with what the screens show.
    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    // Assigned in setUp before any test body runs, so every helper that saves or queries records
    // depends on setUp having run first; it cannot be read from a field initializer.
    private lateinit var server: StandInServer

    // The bus map is cleared by reflection before anything else, so observers and values left in
    // LiveEventBus by the previous test's screens cannot reach the screens this test builds. Only
    // then is the server started and the application handed to AppHarness.routeFrom.
    @Before
    fun setUp() {
        (LiveEventBus::class.java.getDeclaredField("bus").apply { isAccessible = true }
            .get(LiveEventBus) as MutableMap<*, *>).clear()
        // Started in each setUp and stopped in tearDown, so each test saves the records its lists
        // are meant to show instead of relying on another test's data.
        server = AppHarness.startServer()
        AppHarness.routeFrom(app)
    }

    // The stored sort picks are emptied before the server stops; without this, a sort chosen on
    // the sheet in one test would still be applied to the first list of the next test and break
    // its expected order.
    @After
    fun tearDown() {
        // The sort sheet keeps its picks.
        com.priratec.util.SpUtils.put("KEY-LISTINGS-FILTER", "")
        // Stopped last, after the preference write, so nothing in tearDown still needs the server
        // once it is gone.
        AppHarness.stop(server)
    }

    // Saves a Unit__c with the given name and three bedrooms, passing null as the third argument
    // of save, and returns the Id from the record that save hands back. Callers pass that Id to
    // listing as the listing's Select_Unit__c.
    private fun unit(name: String): String {
        val unit = JsonObject()
        unit.addProperty("Name", name)
        unit.addProperty("Bedroom__c", 3)
        // The Id comes from the record save returns, not from the JsonObject built here, which
        // never gets an Id property of its own.
        return server.store().save("Unit__c", unit, null)["Id"].asString
    }

    // Saves an active HKD rental priced 32000 for the unit, with the same name written to Name,
    // Listing_Name__c and Name__c, and returns its Id. Tests that need another price, status or
    // type save again with only the Id and the changed fields, for example Id plus Listed_Price__c
    // 4200, and the remaining fields keep the values set here.
    private fun listing(name: String, unitId: String): String {
        val fields = JsonObject()
        fields.addProperty("Name", name)
        fields.addProperty("Listing_Name__c", name)
        fields.addProperty("Name__c", name)
        fields.addProperty("Listing_Type__c", "Rental")
        fields.addProperty("Listing_Status__c", "Active")
        fields.addProperty("Listed_Price__c", 32000)
        fields.addProperty("CurrencyIsoCode", "HKD")
        fields.addProperty("Select_Unit__c", unitId)
        // Checkboxes are never empty on the server.
        for (flag in listOf("With_SPV__c", "TA_Occupied__c", "Have_Keys__c", "Is_Cooperate__c")) fields.addProperty(flag, false)
        // The returned Id is what later saves use to change this same record, and what assertions
        // compare with detail screens and form extras.
        return server.store().save("Listing__c", fields, null)["Id"].asString
    }

    /** Signs in through the sign-in screen and returns the main screen's residential listings. */
    private fun listingsTab(): ListingsTab {
        // setup() takes the sign-in activity through create, start and resume, so its binding and
        // views exist before the credentials are typed in.
        val login = Robolectric.buildActivity(LoginActivityNew::class.java).setup().get()
        // One second of looper time lets work that the sign-in screen posts while starting run
        // before the fields are filled and the button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        login.viewDataBinding.loginUsername.setText("agent@standin.test")
        login.viewDataBinding.loginPassword.setText("Standin#2026")
        // Clicking the login container sends the typed credentials; the answer comes back off the
        // main thread, which is why the next line polls instead of asserting at once.
        login.viewDataBinding.clLogin.performClick()
        // The sign-in screen finishing is the only sign of success the test waits for; if the
        // server refuses, this times out after twenty seconds with the message "signed in".
        until("signed in") { login.isFinishing }
        // The screen opened after sign-in is the main screen; the cast fails at once if anything
        // other than a FragmentActivity was opened.
        val main = AppHarness.opened(app) as FragmentActivity
        // single() demands exactly one page that is both added and not hidden, so this fails if
        // the main screen shows none or more than one top-level page.
        val parent = main.supportFragmentManager.fragments.single { !it.isHidden && it.isAdded }
        // The visible page must hold exactly one child at this moment, the residential tab. The
        // commercial list is only added after a switch, which is why later tests pick it out with
        // !== residential.
        val tab = parent.childFragmentManager.fragments.single() as ListingsTab
        // Waits for at least one row, so each test that calls listingsTab must save at least one
        // listing first; that is why so many tests save "Elm Street 5" even when they never look
        // at it.
        until("the listings are listed") { tab.mAdapter?.data?.isNotEmpty() == true }
        return tab
    }

    /** Runs the main looper (lists ask for their first page a moment after they start) until done() holds. */
    private fun until(what: String, done: () -> Boolean) {
        // The limit is twenty seconds of real time, not looper time, so slow background replies
        // still count against it.
        val end = System.currentTimeMillis() + 20_000
        // Each round costs 100 ms of looper time plus about 10 ms of real time, so a condition
        // that never holds runs on the order of a thousand rounds before failing.
        while (System.currentTimeMillis() < end) {
            // idleFor advances the main looper's clock by 100 ms and runs whatever falls due,
            // including delayed posts such as a list asking for its first page a moment after it
            // starts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The check runs after idling, so a condition that already holds still lets one 100 ms
            // step of queued work run first.
            if (done()) return
            // The real-time pause gives background threads, such as network replies, a chance to
            // post results back to the main looper before the next round.
            Thread.sleep(10)
        }
        // The AssertionError names what was awaited, so a failing test reports the step that never
        // completed instead of a generic timeout.
        throw AssertionError("timed out waiting: $what")
    }

    /** Links ignore a tap that comes soon after the last one; each tap here is a new one. */
    private fun tapped() =
        SystemUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)

    @Test
    fun tappingAListingOnTheListingsTabOpensItsDetailAndItsMoreDetail() {
        // Elm Street 5 is saved first and never opened here; it only serves later as a second
        // listing that the user already follows, so that unfollowing can be shown to leave it
        // alone.
        val elm = listing("Elm Street 5", unit("3/F Flat C"))
        listing("Harbour View 12/F", unit("12/F Flat A"))
        val tab = listingsTab()

        // The position is looked up by name because the server, not the test, decides the order of
        // the rows.
        val position = tab.mAdapter!!.data.indexOfFirst { it.name == "Harbour View 12/F" }
        tapped()
        @Suppress("UNCHECKED_CAST")
        val adapter = tab.mAdapter as BaseQuickAdapter<Any, *>
        // The item click listener is called directly with a throwaway View, so the tap depends
        // only on the position and not on whether the row is laid out on screen.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, View(app), position)
        // The listener opens the detail screen; the cast fails if any other screen type was
        // opened.
        val detail = AppHarness.opened(app) as ListingDetailActivity
        val binding = detail.viewDataBinding as ActivityListingDetailBinding
        // The detail fills in its fields after its own request returns, so the name is polled
        // rather than read straight after opening.
        until("the detail is shown") { binding.tvListingName.text.toString() == "Harbour View 12/F" }
        // The price is also shown in the agent's own currency, worked out by the server.
        assertTrue(binding.tvListingConvertPrice.text.toString().let { it.endsWith(" SGD)") && !it.contains("null") })
        // The second child of the tag group must be on screen, not only present in the view tree.
        AppHarness.assertOnScreen(binding.listingListTag.getChildAt(1))
        iconsShown(binding.toolbar, binding.ivMenu)
        // The more-detail entry below the basic information (the app bar scrolls it into sight) says what it opens.
        assertEquals("More details", (binding.listingMoreDetail as android.widget.TextView).text.toString())
        // A height above one pixel rules out an entry that exists with the right text but is
        // collapsed to nothing.
        assertTrue(binding.listingMoreDetail.height > 1)
        AppHarness.picture(detail, "listing-detail-from-tab")

        // Follow, then unfollow: the server keeps the agent's follow of the listing in between,
        // and its follow of another listing throughout.
        fun follows() = server.store().query(stub.server.RecordStore.Query().`object`("EntitySubscription")).rows.map { it["ParentId"].asString }
        // One follow, of Elm Street 5 by the signed-in user, is saved before any tap. Following
        // Harbour View makes two rows; unfollowing should leave only Elm's.
        server.store().save("EntitySubscription", JsonObject().apply {
            addProperty("ParentId", elm); addProperty("SubscriberId", server.store().userId()) }, null)
        // The first click on closeImage follows the listing shown; its request goes to the server
        // asynchronously.
        binding.closeImage.performClick()
        // Two follow rows means the tap added one for this listing alongside the one for Elm
        // Street 5.
        until("followed") { follows().size == 2 }
        // idle() inside the check lets the screen handle the server's reply before isFollowed is
        // read in the same round.
        until("the screen knows") { shadowOf(Looper.getMainLooper()).idle(); detail.isFollowed }
        binding.closeImage.performClick()
        // The second click on the same view unfollows, and isFollowed turning false is awaited the
        // same way.
        until("unfollowed") { !detail.isFollowed }
        // Exactly [elm] means the unfollow deleted only this listing's follow row and kept the one
        // saved directly before the first click.
        assertEquals(listOf(elm), follows())

        // Reset so the more-detail click is not ignored as coming too soon after the follow
        // clicks.
        tapped()
        binding.listingMoreDetail.performClick()
        val more = AppHarness.opened(app) as ListingMoreDetailActivity
        val rows = (more.viewDataBinding as ActivityListingMoreDetailBinding).rvListingDetail
        // The more-detail rows come from an asynchronous request, so the adapter is awaited to
        // have at least one item.
        until("the more detail is listed") { (rows.adapter?.itemCount ?: 0) > 0 }
        @Suppress("UNCHECKED_CAST")
        val shown = (rows.adapter as BaseQuickAdapter<ListingMoreDetailData, *>).data
        // The row is found by the key of its first contorl entry, not by position; its content
        // must be "Active", the status listing() saved.
        assertEquals("Active", shown.first { it.contorl.first().key == "Listing_Status__c" }.content)
        AppHarness.picture(more, "listing-more-detail")
    }

    /** On the tab's sort sheet (from its header's sort button), a tap on each box named so, then on Confirm. */
    private fun sortBy(tab: com.priratec.common.base.ui.BaseListFragment<*, *, com.priratec.listing.databinding.NewResidentialListingFragmentBinding>,
            vararg boxes: String, picture: String? = null) = AppHarness.sortBy(tab.requireActivity(), tab.viewBinding.listingShortlistIcon, *boxes, picture = picture)

    @Test
    fun theSortSheetOrdersTheListingsByPriceAndThenByASecondField() {
        // Four prices with a tie at 32000 between Cedar Court and Dove Walk, so the price key
        // alone cannot fix their order and the second key decides it.
        for ((name, price) in listOf("Cedar Court" to 32000, "Alder Lane" to 950000, "Birch Road" to 4200, "Dove Walk" to 32000)) {
            // Each listing is made by listing() at 32000 and then saved again by Id with its own
            // price, which overwrites only Listed_Price__c.
            server.store().save("Listing__c", JsonObject().apply { addProperty("Id", listing(name, unit("$name unit"))); addProperty("Listed_Price__c", price) }, null)
        }
        val tab = listingsTab()
        fun listed() = tab.mAdapter?.data?.map { "${it.name} ${it.listedPriceC}" }
        // A single key: the sheet is opened from the header's sort button, Price ASC is ticked and
        // the sheet confirmed.
        sortBy(tab, "Price ASC")
        // Only the prices are compared, because under one key the two 32000 rows may come back in
        // either order.
        until("cheapest first") { listed()?.map { it.substringAfterLast(" ") } == listOf("4200", "32000", "32000", "950000") }
        // Two boxes ticked in order: price descending first, then name ascending for ties.
        sortBy(tab, "Price DESC", "Name ASC")
        // Traced: Alder Lane 950000 first; Cedar Court and Dove Walk tie at 32000 and go by name,
        // C before D; Birch Road 4200 last.
        until("dearest first, then by name") { listed() == listOf("Alder Lane 950000", "Cedar Court 32000", "Dove Walk 32000", "Birch Road 4200") }
    }

    @Test
    fun theSortSheetMadeAgainWithItsTurnedScreenClosesInsteadOfFailing() {
        // A bare AppCompatActivity with no sign-in, because the check is about the sheet's own
        // state saving and nothing on the server.
        val screen = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup()
        // The listener does nothing; the test only cares whether the sheet survives the
        // recreation.
        com.priratec.common.filter.ListingBottomSheet(object : com.priratec.common.filter.ListingBottomSheet.ListingFilterListener {
            override fun onConfirm(listingFilter: MutableList<com.priratec.common.business.listing.bean.response.ListingFilterResp>) = Unit
            override fun onCancel() = Unit
        }).show(screen.get().supportFragmentManager, "ListingBottomSheet")
        // idle() lets the fragment transaction behind show() commit, so the sheet is in the
        // manager before the screen is recreated.
        shadowOf(Looper.getMainLooper()).idle()
        // The phone turns: the screen and the sheet are made again from what they saved.
        screen.recreate()
        // Runs whatever the recreated screen and restored fragments post while being made again.
        shadowOf(Looper.getMainLooper()).idle()
        // Null means no fragment is left under the sheet's tag after the recreation; a failure
        // while restoring the sheet would have thrown out of recreate() before this line.
        assertEquals(null, screen.get().supportFragmentManager.findFragmentByTag("ListingBottomSheet"))
    }

    @Test
    fun theSortSheetListsEachFieldOnceWhenThePersonLeavesTheAppAndComesBack() {
        listing("Elm Street 5", unit("3/F Flat C"))
        val tab = listingsTab()
        // The sort sheet is added to the main screen's fragment manager, found below by its tag.
        val screen = tab.requireActivity()
        // The header's sort button opens the sheet.
        AppHarness.tap(tab.viewBinding.listingShortlistIcon)
        // Stays null until the sheet is resumed and its filter list has its adapter, so until can
        // use it both to wait for the sheet and then read the field names.
        fun fields() = (screen.supportFragmentManager.findFragmentByTag("ListingBottomSheet")?.takeIf { it.isResumed }?.view
            ?.findViewById<RecyclerView>(com.priratec.common.R.id.rv_filter_listing)?.adapter as? com.priratec.common.business.listing.adapter.ListingFilterAdapter)?.data?.map { it.field }
        until("the sort sheet is shown") { fields() != null }
        // The app goes to the background with the sheet open, and is brought back, as the system does it.
        fun step(name: String, vararg args: ReflectionHelpers.ClassParameter<*>) =
            ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, screen, name, *args)
        // The hidden Activity methods are called by reflection in the order the system uses when
        // the app goes to the background and comes back: pause, stop, restart, resume.
        step("performPause")
        // The primitive boolean false and the reason string must match the parameters of the
        // hidden performStop; a mismatch makes ReflectionHelpers throw instead of calling it.
        step("performStop", from(Boolean::class.javaPrimitiveType, false),
            from(String::class.java, "stop"))
        // performRestart gets true as its single boolean argument, again matched by type through
        // ClassParameter.
        step("performRestart", from(Boolean::class.javaPrimitiveType, true))
        // Resuming the screen also resumes the sheet it holds, and fields() turns non-null again
        // only once the sheet is resumed.
        step("performResume", from(Boolean::class.javaPrimitiveType, false),
            from(String::class.java, "resume"))
        until("the sort sheet is shown again") { fields() != null }
        // Seven fields in this order; a sheet that filled its list again on resume without
        // clearing it would show each field twice and fail this equality.
        assertEquals(listOf("Price", "Last Modified", "Created", "Landlord", "Name", "Agent", "Status"), fields())
    }

    @Test
    fun aCommercialTabsSortButtonOpensTheSortSheetThatOrdersItsListingsByPriceUnderEitherSkin() {
        // A residential listing is still needed, because listingsTab waits for the residential tab
        // to list something before returning.
        listing("Elm Street 5", unit("3/F Flat C"))
        val propertyId = server.store().save("Property__c", JsonObject().apply { addProperty("Name", "Harbour Tower") }, null)["Id"].asString
        // Three distinct prices, 4200, 88000 and 950000, so one sort key fully orders them and the
        // expected lists leave no room for ties.
        for ((name, price) in listOf("Harbour Tower, 12/F" to 88000, "Kowloon Plaza, 3/F" to 4200, "Pacific Place, 20/F" to 950000))
            // Each commercial listing is made at 88000 by commercial() and then saved again by Id
            // with its own price.
            server.store().save("Commercial_Listing__c", JsonObject().apply { addProperty("Id", commercial(name, propertyId)); addProperty("Listed_Price__c", price) }, null)
        // The finally block puts the skin back to "" even if a round fails, so later tests start
        // under the default skin.
        try {
            // The empty skin and "eu19_001" each get a full round; the empty one is named
            // "classic" in the pictures.
            for (skin in listOf("", "eu19_001")) {
                // The skin is stored before listingsTab signs in again, so the screens built in
                // this round are those of the new skin.
                com.priratec.util.SpUtils.put("skinCompanyName", skin)
                // Each round signs in afresh and gets a new residential tab, rather than reusing
                // the previous round's screens.
                val residential = listingsTab()
                // The header's Residential/Commercial menu switches the tab to its commercial list.
                AppHarness.tap(residential.viewBinding.tvListingChange)
                // The menu opened by the header is taken as the decor view's last child, the view
                // added to the window most recently.
                val menu = (residential.requireActivity().window.decorView as android.view.ViewGroup).let { it.getChildAt(it.childCount - 1) }
                // The Commercial row is found by its text and tapped; rowOf only looks at rows
                // that are laid out.
                AppHarness.tap(rowOf(menu.findViewById(R.id.recyclerView), "Commercial")!!)
                // Both lists are children of the same parent fragment, which is where the
                // commercial list is looked for.
                val parent = residential.requireParentFragment()
                // Any visible child other than the residential tab is taken as the commercial list
                // appearing.
                until("the commercial list is shown ($skin)") { parent.childFragmentManager.fragments.any { it !== residential && !it.isHidden } }
                @Suppress("UNCHECKED_CAST")
                val tab = parent.childFragmentManager.fragments.single { it !== residential } as com.priratec.common.base.ui.BaseListFragment<
                    com.priratec.common.bean.CommercialListingsResp, *, com.priratec.listing.databinding.NewResidentialListingFragmentBinding>
                // Each entry joins name and price, so one comparison checks both the order and
                // that the prices came through.
                fun listed() = tab.mAdapter?.data?.map { "${it.name} ${it.listedPriceC}" }
                // All three commercial listings must be in before the server's first order is
                // taken down.
                until("the commercial listings are listed ($skin)") { listed()?.size == 3 }
                // The unsorted order the server gave, kept so the Reset step can be checked
                // against it.
                val first = listed()
                // The sheet is photographed in this round with the skin's name in the file name,
                // "classic" when the skin is empty.
                sortBy(tab, "Price ASC", picture = "commercial-listings-sort-sheet-${skin.ifEmpty { "classic" }}")
                // Ascending by price: 4200, 88000, 950000.
                until("cheapest first ($skin)") { listed() == listOf("Kowloon Plaza, 3/F 4200", "Harbour Tower, 12/F 88000", "Pacific Place, 20/F 950000") }
                sortBy(tab, "Price DESC")
                until("dearest first ($skin)") { listed() == listOf("Pacific Place, 20/F 950000", "Harbour Tower, 12/F 88000", "Kowloon Plaza, 3/F 4200") }
                // Reset on the sheet is expected to drop the sort and give back exactly the order
                // recorded before sorting.
                sortBy(tab, "Reset")
                until("the first order again ($skin)") { listed() == first }
                // Puts 0 on the "newListingChange" channel, the same post that ends every other
                // test that switches to the commercial list, before the next round signs in again.
                LiveEventBus.get().with("newListingChange", Int::class.java).value = 0
            }
        } finally {
            // Runs even when an assertion fails, so the "eu19_001" skin never leaks into other
            // tests.
            com.priratec.util.SpUtils.put("skinCompanyName", "")
        }
    }

    /** A finger's drag on the view from its middle by dy pixels (up when negative), moved in steps as a finger moves. */
    private fun drag(view: View, dy: Float) {
        // The view's position in its window, used because events are sent to the root view, whose
        // coordinates are window coordinates.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // Event times start from uptimeMillis, the clock that MotionEvent times are measured on.
        val start = android.os.SystemClock.uptimeMillis()
        // Step n is sent n times 16 ms after the start, roughly one frame apart, at the view's
        // centre shifted by dy times n over 10. For dy -600, step 5 is 300 px above the centre and
        // step 10 is 600 px above it.
        fun touch(action: Int, step: Int) = view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start + step * 16L,
            action, at[0] + view.width / 2f, at[1] + view.height / 2f + dy * step / 10, 0))
        // The drag starts with the finger down on the view's centre, step 0 with no shift.
        touch(android.view.MotionEvent.ACTION_DOWN, 0)
        // Ten moves take the finger the whole distance dy in even tenths, the way a finger drags
        // rather than jumps.
        for (step in 1..10) touch(android.view.MotionEvent.ACTION_MOVE, step)
        // The finger lifts at step 10, the same point and time as the last move, so the gesture
        // ends where the drag reached.
        touch(android.view.MotionEvent.ACTION_UP, 10)
    }

    // The qualifier fixes a phone-sized screen, 393 by 851 dp, so the list is tall enough to
    // collapse the header by dragging.
    @Test
    @Config(qualifiers = "w393dp-h851dp")
    fun theCollapsedHeadersPinnedFilterBarAndTheExpandedHeadersRowOpenEachPopupAndTheListKeepsItsRentChoice() {
        // Three rentals that the rent choice should keep.
        for (name in listOf("Elm Street 5", "Harbour View 12/F", "Oak Road 9")) listing(name, unit("$name unit"))
        // Pine Hill 1 is saved again as a Purchase, so choosing Rent has something to leave out.
        server.store().save("Listing__c", JsonObject().apply { addProperty("Id", listing("Pine Hill 1", unit("Pine Hill unit"))); addProperty("Listing_Type__c", "Purchase") }, null)
        try {
            for (skin in listOf("classic", "eu19_001")) {
                // The "classic" label stands for the empty skin value that the app reads.
                com.priratec.util.SpUtils.put("skinCompanyName", skin.takeIf { it != "classic" } ?: "")
                val tab = listingsTab()
                val bar = tab.viewBinding
                // Sorted names only, so the comparisons do not depend on the order the server
                // returns.
                fun listed() = tab.mAdapter?.data?.mapNotNull { it.name }?.sorted()
                // Choosing Rent narrows the list to the three rentals; every popup step afterwards
                // must keep this choice.
                AppHarness.tap(bar.rdListingRent)
                until("only the rentals are listed") { listed() == listOf("Elm Street 5", "Harbour View 12/F", "Oak Road 9") }
                // Opens each of the four filter popups in turn from the given openers, checks that
                // each one reports showing, then closes the More panel by its scrim and checks
                // that the rent choice and the three rentals are still in force.
                fun eachOpens(location: View, price: View, rooms: View, more: View) {
                    for ((opener, popup) in listOf(location to bar.listingsLocationFilterWidget, price to bar.listingsPriceFilterWidget,
                            rooms to bar.listingsRoomFilterWidget, more to bar.listFilterWidget)) {
                        AppHarness.tap(opener)
                        // The timeout message names the opener by its resource entry name, so a
                        // failure says which opener did not open its popup.
                        until("${opener.resources.getResourceEntryName(opener.id)} opens its popup") { (popup as app.listing.filter.FilterPopup).isShowing() }
                    }
                    // A tap on the More panel's scrim closes it without confirming anything.
                    AppHarness.tap(bar.listFilterWidget.findViewById(com.priratec.common.R.id.filter_scrim))
                    assertTrue(bar.rdListingRent.isChecked)
                    // The same three rentals must still be listed after all four popups have been
                    // opened and closed.
                    assertEquals(listOf("Elm Street 5", "Harbour View 12/F", "Oak Road 9"), listed())
                }
                // A 600 px drag upward on the list scrolls it and pushes the header out of sight.
                drag(bar.recyclerView, -600f)
                // The app bar's top equals minus its total scroll range only when the header is
                // fully collapsed.
                until("the header is collapsed") { bar.appBarLayout.top == -bar.appBarLayout.totalScrollRange }
                AppHarness.picture(tab.requireActivity(), "listings-header-collapsed-$skin")
                // When collapsed, the openers are the pinned bottom bar's location, price, room
                // and more buttons.
                eachOpens(bar.bottomLocation, bar.bottomPrice, bar.bottomRoom, bar.bottomMoreLayout)
                // A 600 px drag downward brings the header back.
                drag(bar.recyclerView, 600f)
                // A top of 0 means the header is fully expanded again.
                until("the header is expanded") { bar.appBarLayout.top == 0 }
                AppHarness.picture(tab.requireActivity(), "listings-header-expanded-$skin")
                // When expanded, the openers are the header's own row of location, price, room and
                // more.
                eachOpens(bar.llLocation, bar.llPrice, bar.llRoom, bar.llMore)
            }
        } finally {
            // The skin is always put back to "" after the loop, even on failure.
            com.priratec.util.SpUtils.put("skinCompanyName", "")
        }
    }

    /** The pick list of the screen's dialog with that tag, once shown, laid out as on a phone. */
    private fun shownPickList(screen: FragmentActivity, tag: String): RecyclerView {
        // idle() lets the dialog's fragment transaction commit before the manager is searched for
        // its tag.
        shadowOf(Looper.getMainLooper()).idle()
        // The cast and requireView both throw if no dialog with that tag has been shown, so a
        // missing dialog fails here.
        val rows = (screen.supportFragmentManager.findFragmentByTag(tag) as androidx.fragment.app.DialogFragment)
            .requireView().findViewById<RecyclerView>(com.priratec.common.R.id.rv_base)
        // Measuring with 0 for both specs means unspecified size.
        rows.measure(0, 0)
        // A 1000 by 1000 layout makes the RecyclerView create and bind its row holders, so
        // findViewHolderForAdapterPosition can return rows even though the dialog was never drawn.
        rows.layout(0, 0, 1000, 1000)
        return rows
    }

    /** A detail's back and menu buttons show their icons, where a person sees them. */
    private fun iconsShown(toolbar: androidx.appcompat.widget.Toolbar, menu: android.widget.ImageView) {
        // The back button is taken as the toolbar's only ImageButton child; single() fails if
        // there is none or more than one.
        val back = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is android.widget.ImageButton } as android.widget.ImageButton
        // Both the back and the menu button must be on screen and must have a drawable set.
        for (icon in listOf(back, menu)) {
            AppHarness.assertOnScreen(icon)
            assertTrue(icon.drawable != null)
        }
    }

    /** Taps the listing named so on the tab and returns its detail screen, shown. */
    private fun detailOf(tab: ListingsTab, name: String): ListingDetailActivity {
        // Reset before calling the listener, because the list's item click is guarded like any
        // other click.
        tapped()
        @Suppress("UNCHECKED_CAST")
        val adapter = tab.mAdapter as BaseQuickAdapter<Any, *>
        // The position is looked up by name each time, since the server decides the order of rows.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, View(app), tab.mAdapter!!.data.indexOfFirst { it.name == name })
        // The screen opened by the item click must be a ListingDetailActivity.
        val detail = AppHarness.opened(app) as ListingDetailActivity
        // The detail loads asynchronously; it counts as shown once its name view shows the
        // requested name.
        until("the detail is shown") { (detail.viewDataBinding as ActivityListingDetailBinding).tvListingName.text.toString() == name }
        return detail
    }

    /** A contact of the agent (or of that owner) with a residential profile of that kind and budget. */
    private fun prospect(first: String, last: String, kind: String, min: Int?, max: Int?, owner: JsonObject = server.store().owner()) {
        // The contact gets first, last and combined names; the combined Name is what the match
        // lists are compared against.
        val contact = JsonObject()
        contact.addProperty("FirstName", first)
        contact.addProperty("LastName", last)
        contact.addProperty("Name", "$first $last")
        // Saved with the given owner, the signed-in user by default. The match menu's Owner choice
        // later keeps only contacts owned by the signed-in user.
        val id = server.store().save("Contact", contact, owner)["Id"].asString
        val profile = JsonObject()
        // The profile points at the contact by Id and is always a Residential profile of the given
        // type, such as Rent or Buy.
        profile.addProperty("Contact__c", id)
        profile.addProperty("Profile_Type__c", kind)
        profile.addProperty("Profile_Segment__c", "Residential")
        // A null budget leaves the field out altogether rather than saving a zero, so a contact
        // made with null, null has no budget at all.
        min?.let { profile.addProperty("Budget_Min__c", it) }
        max?.let { profile.addProperty("Budget_Max__c", it) }
        // The profile itself is saved with null as the owner argument; only the contact is saved
        // with an owner.
        server.store().save("Contact_Profile__c", profile, null)
    }

    @Test
    fun aListingsTabsListItsMatchesChangesAndChannelsAndItsMenuAddsAMemo() {
        // The listing whose detail is opened; other holds the records that must not appear on this
        // listing's tabs.
        val id = listing("Harbour View 12/F", unit("12/F Flat A"))
        val other = listing("Elm Street 5", unit("3/F Flat C"))
        // The price goes from 32000 to 35000. This save is what the change-log tab reports, and
        // 35000 is the price each prospect's budget is held against.
        server.store().save("Listing__c", JsonObject().apply { addProperty("Id", id); addProperty("Listed_Price__c", 35000) }, null)
        // Two open channels for this listing and one for the other, so the channels tab must show
        // only Portal A and Portal B.
        for ((listing, channel) in listOf(id to "Portal A", id to "Portal B", other to "Portal C")) {
            server.store().save("Distribution_Log__c", JsonObject().apply {
                addProperty("Listing__c", listing); addProperty("ChannelName", channel); addProperty("IsOpen", true) }, null)
        }
        // A Rent budget of 30000 to 40000 holds 35000, so Mei Chan is a prospect match.
        prospect("Mei", "Chan", "Rent", 30000, 40000)
        // A maximum of 20000 is below 35000, so Tom Lam is not a prospect match but is still a
        // renter for the advanced match.
        prospect("Tom", "Lam", "Rent", null, 20000)
        // A Buy profile with no budget, so Ivy Ho is in neither match list.
        prospect("Ivy", "Ho", "Buy", null, null)
        // Another user, saved with only a name, to own a contact that is not the signed-in user's.
        val amy = server.store().save("User", JsonObject().apply { addProperty("Name", "Amy Chan") }, null)
        // Ann Wong has the same budget as Mei but is owned by Amy, so she is matched under "All"
        // and dropped under "Owner".
        prospect("Ann", "Wong", "Rent", 30000, 40000, JsonObject().apply { add("Id", amy["Id"]); add("Name", amy["Name"]) })
        // One task per listing, so the Activity list must show only "Call the owner".
        for ((record, what) in listOf(id to "Call the owner", other to "Not this one")) {
            // Tasks are saved with the signed-in user as owner.
            server.store().save("Task", JsonObject().apply { addProperty("WhatId", record); addProperty("Description", what) }, server.store().owner())
        }
        // Signs in, then opens Harbour View's detail by its row.
        val detail = detailOf(listingsTab(), "Harbour View 12/F")
        val binding = detail.viewDataBinding as ActivityListingDetailBinding

        // Selects the tab whose title is the given string resource, waits until a page of the
        // given class is in the detail's fragment manager, and returns the first such page.
        fun <T : androidx.fragment.app.Fragment> tab(title: Int, type: Class<T>): T {
            val tabs = binding.tabLayout
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == app.getString(title) }.select()
            // A page is only made once its tab is selected, so this waits for the fragment to be
            // added.
            until("the tab's page is made") { detail.supportFragmentManager.fragments.any { type.isInstance(it) } }
            return type.cast(detail.supportFragmentManager.fragments.first { type.isInstance(it) })!!
        }
        /** Taps a match tab's bar, which shows the choice in force, and in the match menu it opens the row of that choice. */
        fun match(bar: View, shown: String, choice: String, picture: String? = null) {
            // The bar's filter_text must show the choice currently in force, such as "All", before
            // the new choice is picked.
            AppHarness.assertOnScreen(bar.findViewById(R.id.filter_text), shown)
            AppHarness.pickFromBar(detail, bar, choice, picture)
        }
        // Prospect matches: the contacts whose rent budget holds the price; advanced: every renter, closest first.
        // The bar of each opens the match menu, whose Owner lists only the agent's own contacts.
        val prospects = tab(R.string.listing_tab_prospect_match, ListingProspectMatchFragment::class.java)
        // Two prospects: Mei Chan and Ann Wong, whose 30000 to 40000 budgets hold 35000; Tom's
        // 20000 maximum and Ivy's Buy profile leave them out.
        until("the prospects are listed") { prospects.mAdapter?.data?.size == 2 }
        // Sorted, because the order of the matches is not what is checked here.
        assertEquals(listOf("Ann Wong", "Mei Chan"), prospects.mAdapter!!.data.mapNotNull { it.name }.sorted())
        // Scrolled up to the tabs, as a person does.
        binding.appBarLayout.setExpanded(false, false)
        // The picture is taken after the app bar is collapsed without animation, so the tabs and
        // list are in view.
        AppHarness.picture(detail, "listing-prospect-match")
        // Picks "Owner" in the match menu opened from the bar that shows "All", and photographs
        // the menu.
        match(prospects.viewBinding.llSearch, "All", "Owner", "listing-prospect-match-menu")
        // Under Owner only Mei Chan is left; Ann Wong belongs to Amy.
        until("the agent's prospects are listed") { prospects.mAdapter?.data?.map { it.name } == listOf("Mei Chan") }
        // The bar now shows the new choice.
        AppHarness.assertOnScreen(prospects.viewBinding.filterText, "Owner")
        // The advanced match tab's page.
        val advanced = tab(R.string.listing_tab_advanced_match, ListingAdvancedFragment::class.java)
        // Three renters: Ann, Mei and Tom. Ivy's profile is Buy, so she is absent.
        until("the matches are listed") { advanced.mAdapter?.data?.size == 3 }
        // The names are read from each row's matchData, which may be null.
        assertEquals(listOf("Ann Wong", "Mei Chan", "Tom Lam"), advanced.mAdapter!!.data.mapNotNull { it.matchData?.name }.sorted())
        // The last row, farthest from the listing, explains itself: the price 35000 is above Tom's
        // maximum of 20000.
        assertEquals("Price 35000 is above 20000", advanced.mAdapter!!.data.last().matchDes)
        // The same Owner choice, picked from the advanced tab's bar.
        match(advanced.viewBinding.llSearch, "All", "Owner")
        // Ann drops out again; Mei and Tom, both the signed-in user's own contacts, stay in this
        // order.
        until("the agent's matches are listed") { advanced.mAdapter?.data?.map { it.matchData?.name } == listOf("Mei Chan", "Tom Lam") }
        // The change log tab's page.
        val changes = tab(R.string.listing_tab_change_logs, ListingsChangeLogsFragment::class.java)
        until("the changes are listed") { changes.mAdapter?.data?.isNotEmpty() == true }
        // The newest entry describes the price save made before sign-in, with the old and new
        // values.
        assertEquals("Changed Listed_Price__c from 32000 to 35000.", changes.mAdapter!!.data.first().action)
        // The distribution channels tab's page.
        val channels = tab(R.string.listing_tab_listing_distributions, ListingsDistributionChannelsFragment::class.java)
        until("the channels are listed") { channels.mAdapter?.data?.isNotEmpty() == true }
        // Only this listing's two channels, in this order; Portal C belongs to the other listing.
        assertEquals(listOf("Portal A", "Portal B"), channels.mAdapter!!.data.map { it.channelName })
        // Every channel row must carry both its last modified and its last processed time.
        assertTrue(channels.mAdapter!!.data.all { it.lastDistributionModified != null && it.lastDistributionProcessed != null })
        AppHarness.picture(detail, "listing-detail-channels")

        // The menu's memo entry lists the memos; its add button writes one.
        binding.ivMenu.performClick()
        // popView is private, so it is read by reflection; it is read after ivMenu has been
        // clicked.
        val menu = (ListingDetailActivity::class.java.getDeclaredField("popView").apply { isAccessible = true }
            .get(detail) as android.widget.PopupWindow).contentView
        // Reset so the memo entry's click is not ignored after the menu click.
        tapped()
        menu.findViewById<View>(R.id.clMemo).performClick()
        // The memo entry opens the memo list for this listing.
        val memos = AppHarness.opened(app) as ListingMemosListActivity
        tapped()
        // base_iv_right, the header's right icon, opens the add-memo form.
        memos.findViewById<View>(com.priratec.common.R.id.base_iv_right).performClick()
        // The add button opens the add-memo form.
        val add = AppHarness.opened(app) as AddMemosActivity
        // Opens the title type pick list, shown as a dialog tagged "Dialog".
        add.viewDataBinding.tvTitleType.performClick()
        // Picks the second row of the pick list, position 1; the memo's title must later equal
        // lb_listing_still_available.
        shownPickList(add, "Dialog").findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The memo's body, later looked for in the memo list.
        add.viewDataBinding.etMemo.setText("Keys at the front desk")
        tapped()
        // base_tv_right, the header's right text, saves the memo.
        add.findViewById<View>(com.priratec.common.R.id.base_tv_right).performClick()
        // The form finishes itself once the save is done.
        until("the memo is saved") { add.isFinishing }
        // The list below refreshes and must now hold the new body.
        until("the memo is listed") { memos.mAdapter?.data?.any { it.bodyC == "Keys at the front desk" } == true }
        // single() also checks that exactly one memo is listed, carrying the picked title.
        assertEquals(app.getString(R.string.lb_listing_still_available), memos.mAdapter!!.data.single().titleC)
        // The memo is shown as written by the owner the server reports for the signed-in user.
        assertEquals(server.store().owner()["Name"].asString, memos.mAdapter!!.data.single().createdByR?.name)
        // The server holds exactly one Memo__c, attached to this listing's Id.
        assertEquals(id, server.store().query(stub.server.RecordStore.Query().`object`("Memo__c")).rows.single()["Record__c"].asString)
        AppHarness.picture(memos, "listing-memos")

        // Its activity entry lists the listing's tasks, not another's.
        tapped()
        // The same menu view is reused; its Activity entry opens the listing's activity list.
        menu.findViewById<View>(R.id.clActivity).performClick()
        // The activity entry opens ListingActActivity.
        val activities = AppHarness.opened(app) as ListingActActivity
        until("the activities are listed") { activities.mAdapter?.data?.isNotEmpty() == true }
        // Only this listing's task is listed; "Not this one" belongs to the other listing.
        assertEquals(listOf("Call the owner"), activities.mAdapter!!.data.map { it.description })
        AppHarness.picture(activities, "listing-activities")
    }

    /**
     * The detail's menu, Activity: an activity added there for a contact found with the form's
     * search button is listed with the dates its form shows; its row's control edits that activity.
     */
    @Test
    fun aListingsActivityIsAddedForAContactAndEditedFromItsRow() {
        // The listing whose activities are added and edited.
        val id = listing("Harbour View 12/F", unit("12/F Flat A"))
        // A contact with no budget, only so that the form's contact search has someone to find.
        prospect("Mei", "Chan", "Rent", null, null)
        // An existing task, so the list is not empty and the edited row can be checked for its
        // place.
        server.store().save("Task", JsonObject().apply { addProperty("WhatId", id); addProperty("Description", "Call the owner") }, server.store().owner())
        // Signs in and opens Harbour View's detail.
        val detail = detailOf(listingsTab(), "Harbour View 12/F")
        (detail.viewDataBinding as ActivityListingDetailBinding).ivMenu.performClick()
        // Reset so the Activity entry's click counts after the menu click.
        tapped()
        (ListingDetailActivity::class.java.getDeclaredField("popView").apply { isAccessible = true }.get(detail) as android.widget.PopupWindow)
            .contentView.findViewById<View>(R.id.clActivity).performClick()
        // The Activity entry opens the listing's activity list.
        val activities = AppHarness.opened(app) as ListingActActivity
        // Waits for the existing task, so the list has loaded before the add button is used.
        until("the activities are listed") { activities.mAdapter?.data?.isNotEmpty() == true }
        // Reset before the add button, another guarded click.
        tapped()
        // base_iv_right, the header's right icon, opens the add-activity form.
        activities.findViewById<View>(com.priratec.common.R.id.base_iv_right).performClick()
        val act = AppHarness.opened(app) as com.priratec.contact.AddActivityActivity
        // typeFilterRows is private; its field handle is kept so the wait below can read the list
        // each round.
        val typeRows = com.priratec.contact.AddActivityActivity::class.java.getDeclaredField("typeFilterRows").apply { isAccessible = true }
        // The type pick list can only be shown once the activity types have arrived, so the test
        // waits for the list to be non-empty.
        until("its types have come") { (typeRows.get(act) as List<*>).isNotEmpty() }
        // The empty type row (with its hint) and the contact search button are where a person sees and taps them.
        AppHarness.assertOnScreen(act.viewDataBinding.typeValue)
        // The empty type row shows its hint text from the contact module's resources.
        assertEquals(app.getString(com.priratec.contact.R.string.add_act_type_hint), act.viewDataBinding.typeValue.hint)
        // A picture of the form before anything is filled in.
        AppHarness.picture(act, "listing-add-activity-empty")
        // Opens the type pick list, a dialog tagged "showDialog".
        act.viewDataBinding.typeValue.performClick()
        val actTypes = shownPickList(act, "showDialog")
        // Takes the first position whose view type is TYPE_RADIO, skipping rows of any other type,
        // and clicks that row.
        actTypes.findViewHolderForAdapterPosition((0 until actTypes.adapter!!.itemCount).first {
            actTypes.adapter!!.getItemViewType(it) == com.priratec.common.widget.PickListTypeSingleAdapter.TYPE_RADIO })!!.itemView.performClick()
        // The text the contact search is run with.
        act.viewDataBinding.contactInput.setText("Mei")
        // The button must be on screen before it is clicked.
        act.viewDataBinding.searchButton.also { AppHarness.assertOnScreen(it) }.performClick()
        // Waits until the look-up dialog lists exactly one found contact; 0 while the dialog or
        // its list is not yet there.
        until("the contacts found are listed") { (act.supportFragmentManager.findFragmentByTag("showLookUpDialog")?.view
            ?.findViewById<RecyclerView>(com.priratec.common.R.id.rv_base)?.adapter?.itemCount ?: 0) == 1 }
        // The only row, position 0, is Mei Chan.
        shownPickList(act, "showLookUpDialog").findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The activity's description, the text by which its row is found later.
        act.viewDataBinding.whatHasDoneInput.setText("Showed the flat")
        // The type text, captured as the form shows it, for comparison with the edit form.
        val type = act.viewDataBinding.typeValue.text.toString()
        // Start and activity dates joined with " - ", the same form the list row is expected to
        // show.
        val dates = "${act.viewDataBinding.startDate.text} - ${act.viewDataBinding.actDate.text}"
        AppHarness.picture(act, "listing-add-activity")
        // base_tv_right, the header's right text, saves the activity.
        act.findViewById<View>(com.priratec.common.R.id.base_tv_right).performClick()
        // The list refreshes after the save and must include the new description.
        until("the activity is listed") { activities.mAdapter?.data?.any { it.description == "Showed the flat" } == true }
        // The row shows the dates exactly as the form showed them.
        AppHarness.assertRowOnScreen(activities.recyclerView!!, dates)
        AppHarness.assertRowOnScreen(activities.recyclerView!!, "Mei Chan")
        AppHarness.picture(activities, "listing-activity-rows")

        // The row's control, Edit: the form shows the activity as saved, and its save changes that activity.
        val row = activities.mAdapter!!.data.indexOfFirst { it.description == "Showed the flat" }
        // The record Id of the new activity, used to read it from the server after editing.
        val saved = activities.mAdapter!!.data[row].id!!
        (activities.mAdapter!!.getViewByPosition(row, R.id.cd_act_more) as android.widget.ImageView)
            .also { AppHarness.assertOnScreen(it); assertTrue(it.drawable != null) }.performClick()
        // The row's control opens a menu, and its Edit entry is chosen.
        AppHarness.pickFromMenu("Edit")
        // Edit opens the same add-activity form class on the saved record.
        val edit = AppHarness.opened(app) as com.priratec.contact.AddActivityActivity
        // The form fills itself from the saved record asynchronously; the description is awaited
        // as the sign.
        until("the activity is shown") { edit.viewDataBinding.whatHasDoneInput.text.toString() == "Showed the flat" }
        // Type, dates and contact must be the same as when the activity was saved.
        assertEquals(listOf(type, dates, "Mei Chan"), listOf(edit.viewDataBinding.typeValue.text.toString(),
            "${edit.viewDataBinding.startDate.text} - ${edit.viewDataBinding.actDate.text}", edit.viewDataBinding.contactInput.text.toString()))
        // Only the description is changed before saving.
        edit.viewDataBinding.whatHasDoneInput.setText("Showed the flat, offer to follow")
        AppHarness.picture(edit, "listing-edit-activity")
        // Saves the edited activity.
        edit.findViewById<View>(com.priratec.common.R.id.base_tv_right).performClick()
        // The list refreshes with the changed description.
        until("the change is listed") { activities.mAdapter?.data?.any { it.description == "Showed the flat, offer to follow" } == true }
        // Exactly two rows, the edited one first: the save changed the record instead of adding a
        // third.
        assertEquals(listOf("Showed the flat, offer to follow", "Call the owner"), activities.mAdapter!!.data.map { it.description })
        // The server's record with the saved Id carries the new description.
        assertEquals("Showed the flat, offer to follow", server.store().get(saved)["Description"].asString)
        // The activity's WhoId is the Id of the only Contact on the server, Mei Chan.
        assertEquals(server.store().query(stub.server.RecordStore.Query().`object`("Contact")).rows.single()["Id"].asString,
            server.store().get(saved)["WhoId"].asString)
    }

    /** The form's input of the field labelled so. */
    private fun input(form: RecyclerView, label: String): EditText = inputOrNull(form, label)!!

    /** The form's input of the field labelled so, or null while the form has no such row. */
    private fun inputOrNull(form: RecyclerView, label: String): EditText? {
        // Measured at 1080 by 5000 px, exactly, so the RecyclerView lays out enough rows to reach
        // most fields; a field below that height has no child view and yields null.
        form.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        // layout places the children so they can be searched below.
        form.layout(0, 0, 1080, 5000)
        // Rows are matched on their tv_title text. A row without tv_title gives the string "null",
        // so it never matches a real label.
        val row = (0 until form.childCount).map { form.getChildAt(it) }
            .firstOrNull { it.findViewById<android.widget.TextView>(R.id.tv_title)?.text.toString() == label }
        // The field's editable input, et_value, in the matching row.
        return row?.findViewById(R.id.et_value)
    }

    // Clicks the labelled field to open its choice dialog, then clicks the row whose text equals
    // the choice. The choice must be one of the dialog's items.
    private fun choose(form: RecyclerView, label: String, choice: String) {
        input(form, label).performClick()
        // The choice list is an AlertDialog, taken as the latest one shown.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // Item texts from the dialog's list adapter, in list order, so indexOf finds the choice's
        // position.
        val items = (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it).toString() }
        shadowOf(dialog).clickOnItem(items.indexOf(choice))
    }

    @Test
    fun aListingCreatedForAUnitIsCheckedSubmittedAndSaved() {
        // The unit the new listing is created for, passed to the form as "unitId".
        val unitId = unit("12/F Flat A")
        // The listing that lets listingsTab return.
        listing("Elm Street 5", unit("3/F Flat C"))
        // The tab, kept to check later that the new listing appears in it.
        val tab = listingsTab()

        // Opens the create form through the router with the unit's Id.
        ARouterUtils.navigation("/listing/CreateListingActivity", Bundle().apply { putString("unitId", unitId) })
        // The route opens NewCreateListingActivity, the residential form.
        val create = AppHarness.opened(app) as NewCreateListingActivity
        // The form's RecyclerView of fields, which input and choose search by label.
        val form = create.viewDataBinding.createList
        AppHarness.picture(create, "listing-create")

        // Submitted with its required fields empty, the form names the first and saves nothing.
        tapped()
        // Submitting with the required fields empty.
        create.viewDataBinding.submitButton.performClick()
        // The toast names Listing Type, the first required field, in brackets.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Save failed [Listing Type] - "))
        // A total of 1 is Elm Street 5 alone: the failed submit saved nothing.
        assertEquals(1, server.store().query(stub.server.RecordStore.Query().`object`("Listing__c")).total)

        // Each choice is picked from its field's dialog.
        choose(form, "Listing Type", "Rental")
        choose(form, "Listing Status", "Active")
        input(form, "Name").setText("Harbour View 12/F")
        input(form, "Listed Price").setText("28000")
        // 150 percent is typed on purpose; the saved value is checked below.
        input(form, "Commission (%)").setText("150")
        tapped()
        // The second submit, now with the required fields filled.
        create.viewDataBinding.submitButton.performClick()

        // The success screen opened after a successful submit.
        val success = AppHarness.opened(app) as CreateListingSuccessActivity
        // Submitting, rather than saving a draft, sets the approval to "Submitted".
        assertEquals("Submitted", success.approval)
        // The success screen offers the way back to the listing.
        AppHarness.assertOnScreen(success.viewDataBinding.tvBackListingDetail, "Back to the listing")
        AppHarness.picture(success, "listing-submitted")
        // The success screen's recordId is the Id of the saved listing.
        val saved = server.store().get(success.recordId)
        assertEquals("Harbour View 12/F", saved["Name__c"].asString)
        assertEquals(unitId, saved["Select_Unit__c"].asString)
        assertEquals("Rental", saved["Listing_Type__c"].asString)
        // The price typed as "28000" is stored as the number 28000.
        assertEquals(28000, saved["Listed_Price__c"].asInt)
        // The commission is held to 100 percent.
        assertEquals("100", saved["Commission__c"].asString)
        // The form has finished once the success screen is shown.
        assertTrue(create.isFinishing)
        // The tab lists it under its name.
        tab.onRefresh()
        // Two rows: Elm Street 5 and the new listing, which is submitted, not a draft.
        until("the new listing is listed") { tab.mAdapter?.data?.size == 2 }
        // The new row must be laid out on screen.
        AppHarness.assertRowOnScreen(tab.recyclerView!!, "Harbour View 12/F")
    }

    @Test
    fun aDraftSavedForAUnitComesBackInItsFormAndIsSubmittedAsTheSameListing() {
        val unitId = unit("12/F Flat A")
        listing("Elm Street 5", unit("3/F Flat C"))
        val tab = listingsTab()
        // The same Bundle with the unit's Id is used for both openings, so the second opening
        // finds the draft for the same unit.
        val forUnit = Bundle().apply { putString("unitId", unitId) }

        ARouterUtils.navigation("/listing/CreateListingActivity", forUnit)
        val first = AppHarness.opened(app) as NewCreateListingActivity
        // Purchase, so the reopened form can be checked for a saved choice that differs from the
        // usual Rental.
        choose(first.viewDataBinding.createList, "Listing Type", "Purchase")
        choose(first.viewDataBinding.createList, "Listing Status", "Active")
        input(first.viewDataBinding.createList, "Name").setText("Harbour View 12/F")
        tapped()
        // The draft button saves without submitting.
        first.viewDataBinding.draftButton.performClick()
        val drafted = AppHarness.opened(app) as CreateListingSuccessActivity
        // The success screen reports "Draft" instead of "Submitted".
        assertEquals("Draft", drafted.approval)
        // The server record carries Approval_Status__c "Draft".
        assertEquals("Draft", server.store().get(drafted.recordId)["Approval_Status__c"].asString)
        // The listings tab doesn't list a draft.
        val before = tab.mAdapter!!.data
        // Asks the tab for its list again.
        tab.onRefresh()
        // The size stays 1 whether or not the refresh has happened, so the test waits for a new
        // list object instead, using !== on the adapter's data.
        until("the tab is listed again") { tab.mAdapter?.data !== before }
        // Only Elm Street 5: the draft is not in the tab's list.
        assertEquals(listOf("Elm Street 5"), tab.mAdapter!!.data.map { it.name })

        ARouterUtils.navigation("/listing/CreateListingActivity", forUnit)
        // The form is opened again for the same unit.
        val again = AppHarness.opened(app) as NewCreateListingActivity
        val form = again.viewDataBinding.createList
        // The form brings the draft back asynchronously; its name is the sign, and null is read as
        // "null" until the row exists.
        until("the draft is back in the form") { inputOrNull(form, "Name")?.text.toString() == "Harbour View 12/F" }
        // The Listing Type from the draft, Purchase, is back in its input.
        assertEquals("Purchase", input(form, "Listing Type").text.toString())
        // The status is chosen again before submitting.
        choose(form, "Listing Status", "Active")
        // Purchase price typed before submitting.
        input(form, "Listed Price").setText("9800000")
        tapped()
        // Submitting the reopened draft.
        again.viewDataBinding.submitButton.performClick()

        val submitted = AppHarness.opened(app) as CreateListingSuccessActivity
        // The same record Id: the draft was submitted, not copied into a new record.
        assertEquals(drafted.recordId, submitted.recordId)
        val saved = server.store().get(submitted.recordId)
        // The same record now has Approval_Status__c "Submitted".
        assertEquals("Submitted", saved["Approval_Status__c"].asString)
        // The price typed in the second session is stored on that record.
        assertEquals(9800000, saved["Listed_Price__c"].asInt)
    }

    @Test
    fun aCommercialDraftComesBackInItsFormAndIsSubmittedAsTheSameListing() {
        // The property the commercial listing is made for, passed as "propertyId".
        val propertyId = server.store().save("Property__c", JsonObject().apply { addProperty("Name", "Harbour Tower") }, null)["Id"].asString
        listing("Elm Street 5", unit("3/F Flat C"))
        // Called only to sign in and reach the main screen; the tab it returns is not used.
        listingsTab()
        val forProperty = Bundle().apply { putString("propertyId", propertyId) }

        // Opens the commercial create form for the property.
        ARouterUtils.navigation("/listing/CreateCommercialListingActivity", forProperty)
        val first = AppHarness.opened(app) as CreateCommercialListingActivity
        // Only the name is filled; a draft saves without the required fields.
        input(first.viewDataBinding.detailList, "Name").setText("Harbour Tower, 20/F")
        tapped()
        // The draft button saves without submitting.
        first.viewDataBinding.draftButton.performClick()
        val drafted = AppHarness.opened(app) as CreateListingSuccessActivity
        // The server record carries Approval_Status__c "Draft".
        assertEquals("Draft", server.store().get(drafted.recordId)["Approval_Status__c"].asString)
        // The success screen shows the draft's tip text.
        assertEquals("The draft is saved. Submit it from its form when it is ready.", drafted.viewDataBinding.tvSuccessTips.text.toString())
        AppHarness.picture(drafted, "commercial-listing-draft-saved")

        ARouterUtils.navigation("/listing/CreateCommercialListingActivity", forProperty)
        // The form opened a second time with the same property.
        val again = AppHarness.opened(app) as CreateCommercialListingActivity
        val form = again.viewDataBinding.detailList
        // The draft's name is awaited as the sign that the form has loaded it.
        until("the draft is back in the form") { inputOrNull(form, "Name")?.text.toString() == "Harbour Tower, 20/F" }
        // The required choices are made in the reopened form.
        choose(form, "Listing Type", "Rental")
        choose(form, "Listing Status", "Active")
        input(form, "Listed Price").setText("120000")
        tapped()
        again.viewDataBinding.submitButton.performClick()
        val submitted = AppHarness.opened(app) as CreateListingSuccessActivity
        // The same record Id as the draft: submitted in place.
        assertEquals(drafted.recordId, submitted.recordId)
        // Its approval status is now "Submitted".
        assertEquals("Submitted", server.store().get(submitted.recordId)["Approval_Status__c"].asString)
    }

    @Test
    fun aCommercialListingsPriceBegunWithAPointAndThenTypedIsSavedAsTyped() {
        val propertyId = server.store().save("Property__c", JsonObject().apply { addProperty("Name", "Harbour Tower") }, null)["Id"].asString
        listing("Elm Street 5", unit("3/F Flat C"))
        listingsTab()
        ARouterUtils.navigation("/listing/CreateCommercialListingActivity", Bundle().apply { putString("propertyId", propertyId) })
        val create = AppHarness.opened(app) as CreateCommercialListingActivity
        val form = create.viewDataBinding.detailList
        choose(form, "Listing Type", "Rental")
        choose(form, "Listing Status", "Active")
        input(form, "Name").setText("Harbour Tower, 20/F")
        // The price box's decimal point typed first, then the price typed over it.
        input(form, "Listed Price").setText(".")
        // setText replaces the whole text, so after "." the box holds exactly "120000"; the saved
        // price must be that number, with nothing left over from the point.
        input(form, "Listed Price").setText("120000")
        tapped()
        create.viewDataBinding.submitButton.performClick()
        val success = AppHarness.opened(app) as CreateListingSuccessActivity
        // The stored price is the typed 120000.
        assertEquals(120000, server.store().get(success.recordId)["Listed_Price__c"].asInt)
    }

    @Test
    fun aDateRowRecycledForTheCommercialFormsPhotosRowShowsNoDate() {
        listing("Elm Street 5", unit("3/F Flat C"))
        listingsTab()
        // An empty Bundle, with no property, unit or record Id: the form opens on empty fields,
        // which is all this check needs.
        ARouterUtils.navigation("/listing/CreateCommercialListingActivity", Bundle())
        val create = AppHarness.opened(app) as CreateCommercialListingActivity
        // The form's adapter, driven by hand here instead of through scrolling.
        val adapter = create.viewDataBinding.detailList.adapter as com.priratec.listing.adapter.ListingFormAdapter
        // A holder is made directly with view type 0, outside any scroll, so the same holder can
        // be bound twice.
        val holder = adapter.onCreateViewHolder(create.viewDataBinding.detailList, 0)
        // Bound first to the first field of type "date".
        adapter.onBindViewHolder(holder, create.fields.indexOfFirst { it.type == "date" })
        // For a date field the date part, ll_date, is visible.
        assertEquals(View.VISIBLE, holder.getView<View>(R.id.ll_date).visibility)
        // The same row scrolled round as the photos row shows the photos alone.
        adapter.onBindViewHolder(holder, create.fields.indexOfFirst { it.type == "image" })
        // Bound again, to the first field of type "image", as when a row scrolls round; the photos
        // strip shows.
        assertEquals(View.VISIBLE, holder.getView<View>(R.id.isl_photos).visibility)
        // The date part left visible by the first bind must now be GONE.
        assertEquals(View.GONE, holder.getView<View>(R.id.ll_date).visibility)
    }

    @Test
    fun aCommercialListingOpenedForEditingHasItsCommissionNotesDatesAndPaymentMethodsInItsForm() {
        // A commercial listing on a new property, to be edited.
        val id = commercial("Harbour Tower, 12/F", server.store().save("Property__c", JsonObject().apply { addProperty("Name", "Harbour Tower") }, null)["Id"].asString)
        // Saved again by Id with the commission notes, three dates, two payment methods joined by
        // ";" and the Hot flag.
        server.store().save("Commercial_Listing__c", JsonObject().apply {
            for ((k, v) in listOf("Id" to id, "Commission_Notes__c" to "Half on signing", "Availability_Date__c" to "2027-01-04",
                    "Agency_Start_Date__c" to "2026-12-01", "Agency_End_Date__c" to "2027-05-31", "Accept_Payment_Method__c" to "Cash;Cheque")) addProperty(k, v)
            // Hot__c true and Sole_Agency never set, so the form's listing should carry true and
            // false.
            addProperty("Hot__c", true)
        }, null)
        listing("Elm Street 5", unit("3/F Flat C"))
        listingsTab()
        // "recordId" opens the commercial form on the existing listing for editing.
        ARouterUtils.navigation("/listing/CreateCommercialListingActivity", Bundle().apply { putString("recordId", id) })
        val edit = AppHarness.opened(app) as CreateCommercialListingActivity
        val form = edit.viewDataBinding.detailList
        // The name in its input is the sign that the record has been loaded into the form.
        until("the listing is in its form") { inputOrNull(form, "Name")?.text.toString() == "Harbour Tower, 12/F" }
        // Commission notes come back into their input as saved.
        assertEquals("Half on signing", input(form, "Commission Notes").text.toString())
        // Date fields show their value in tv_date, not in an input; single() requires exactly one
        // row per label among the rows laid out.
        val dates = listOf("Availability Date", "Agency Start Date", "Agency End Date").map { label -> (0 until form.childCount).map { form.getChildAt(it) }
            .single { it.findViewById<android.widget.TextView>(R.id.tv_title).text.toString() == label }.findViewById<android.widget.TextView>(R.id.tv_date).text.toString() }
        // The three dates come back in label order, as saved.
        assertEquals(listOf("2027-01-04", "2026-12-01", "2027-05-31"), dates)
        // The listing the form saves keeps its accepted payment methods.
        assertEquals("Cash;Cheque", edit.listing.acceptPaymentMethod)
        // And its flags, which the form does not show, so a save keeps them.
        assertEquals(listOf(true, false), listOf(edit.listing.hotC, edit.listing.soleAgencyC))
    }

    // Saves an active HKD commercial rental priced 88000 for the property and returns its Id. The
    // name goes to Name and Fullname__c.
    private fun commercial(name: String, propertyId: String): String {
        val fields = JsonObject()
        fields.addProperty("Name", name)
        fields.addProperty("Fullname__c", name)
        fields.addProperty("Listing_Type__c", "Rental")
        fields.addProperty("Listing_Status__c", "Active")
        fields.addProperty("Listed_Price__c", 88000)
        fields.addProperty("CurrencyIsoCode", "HKD")
        fields.addProperty("Select_Property__c", propertyId)
        // Three checkbox flags are saved false, one fewer than listing() sets.
        for (flag in listOf("Have_Keys__c", "TA_Occupied__c", "Is_Cooperate__c")) fields.addProperty(flag, false)
        // Callers save again by this Id to set prices or other fields.
        return server.store().save("Commercial_Listing__c", fields, null)["Id"].asString
    }

    @Test
    fun aCommercialListingOpensFromTheCommercialListAndANewOneIsCheckedAndSaved() {
        // The property with a street address, for the two listings and the new one.
        val property = JsonObject()
        property.addProperty("Name", "Harbour Tower")
        property.addProperty("Street_Address__c", "1 Harbour Road")
        val propertyId = server.store().save("Property__c", property, null)["Id"].asString
        // Two commercial listings, so the commercial list has a known size of 2.
        commercial("Harbour Tower, 12/F", propertyId)
        commercial("Harbour Tower, 15/F", propertyId)
        // The residential listing that lets listingsTab return.
        listing("Elm Street 5", unit("3/F Flat C"))
        val residential = listingsTab()

        // The tab's menu switches the listings tab to its commercial list.
        ListingChangeListener.onSelect(1, "Commercial")
        // The residential tab's parent, which holds the commercial list as a second child once it
        // is switched.
        val parent = residential.requireParentFragment()
        // Waits until a NewCommercialListingFragment is in the parent and not hidden.
        until("the commercial list is shown") {
            parent.childFragmentManager.fragments.any { it is NewCommercialListingFragment && !it.isHidden } }
        // The first commercial list fragment in the parent.
        val tab = parent.childFragmentManager.fragments
            .first { it is NewCommercialListingFragment } as NewCommercialListingFragment
        // Both commercial listings must be in before one is opened.
        until("the commercial listings are listed") { tab.mAdapter?.data?.size == 2 }
        // The "More" panel's status page has the statuses of a commercial listing to pick from.
        assertTrue(kotlinx.coroutines.runBlocking {
            // The suspend call runs under runBlocking; the pick-list key joins object and field
            // with a comma, and an empty result fails the assertion.
            com.priratec.common.utils.DatabaseUtil.getMetaPickListByFields(app, arrayOf("Commercial_Listing__c,Listing_Status__c")) }.isNotEmpty())
        // The position of the 15/F listing, looked up by name.
        val position = tab.mAdapter!!.data.indexOfFirst { it.name == "Harbour Tower, 15/F" }
        tapped()
        @Suppress("UNCHECKED_CAST")
        val adapter = tab.mAdapter as BaseQuickAdapter<Any, *>
        // The item click listener is called directly with the position.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, View(app), position)
        // The click opens the commercial detail screen.
        val detail = AppHarness.opened(app) as CommercialListingDetailActivity
        // The detail's name is awaited as the sign that it has loaded.
        until("the detail is shown") { detail.viewDataBinding.tvListingName.text.toString() == "Harbour Tower, 15/F" }
        // The more-detail entry's text is checked, as on the residential detail.
        assertEquals("More details", (detail.viewDataBinding.listingMoreDetail as android.widget.TextView).text.toString())
        // The commercial detail's menu button is menuImage.
        iconsShown(detail.viewDataBinding.toolbar, detail.viewDataBinding.menuImage)
        AppHarness.picture(detail, "commercial-listing-detail")
        // Collapsing the app bar without animation brings the detail's tabs into view.
        detail.viewDataBinding.appBar.setExpanded(false, false)
        // The tabs must be on screen after the collapse.
        AppHarness.assertOnScreen(detail.viewDataBinding.detailsTabs)
        AppHarness.picture(detail, "commercial-listing-detail-tabs")

        tapped()
        // Opens the commercial more-detail screen.
        detail.viewDataBinding.listingMoreDetail.performClick()
        val more = AppHarness.opened(app) as CommercialListingMoreDetail2Activity
        val rows = more.viewDataBinding.rvListingDetail
        // The more-detail rows come from an asynchronous request.
        until("the more detail is listed") { (rows.adapter?.itemCount ?: 0) > 0 }
        AppHarness.picture(more, "commercial-listing-more-detail")

        // A new commercial listing for the same property.
        ARouterUtils.navigation("/listing/CreateCommercialListingActivity", Bundle().apply { putString("propertyId", propertyId) })
        val create = AppHarness.opened(app) as CreateCommercialListingActivity
        val form = create.viewDataBinding.detailList
        tapped()
        // Submitting with the required fields empty.
        create.viewDataBinding.submitButton.performClick()
        // The commercial form names Listing Type first too.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Save failed [Listing Type] - "))
        choose(form, "Listing Type", "Rental")
        choose(form, "Listing Status", "Active")
        input(form, "Name").setText("Harbour Tower, 20/F")
        // The price stored below as 120000.
        input(form, "Listed Price").setText("120000")
        tapped()
        // The second submit, with the required fields filled.
        create.viewDataBinding.submitButton.performClick()
        val success = AppHarness.opened(app) as CreateListingSuccessActivity
        val saved = server.store().get(success.recordId)
        // The form's name is saved as Fullname__c.
        assertEquals("Harbour Tower, 20/F", saved["Fullname__c"].asString)
        // The new listing is tied to the property passed in the Bundle.
        assertEquals(propertyId, saved["Select_Property__c"].asString)
        assertEquals(120000, saved["Listed_Price__c"].asInt)
        // The commercial list shows it under its name, priced in the agent's currency.
        tab.onRefresh()
        // Three rows: the two made before and the new one.
        until("the new listing is listed") { tab.mAdapter?.data?.size == 3 }
        AppHarness.assertRowOnScreen(tab.recyclerView!!, "Harbour Tower, 20/F")
        // The row shows the price with a thousands separator and SGD.
        AppHarness.assertRowOnScreen(tab.recyclerView!!, "120,000 SGD")
        // Puts 0 on "newListingChange" after the commercial list has been used, as the other tests
        // that switch to it do.
        LiveEventBus.get().with("newListingChange", Int::class.java).value = 0
    }

    /** Opens the search screen with the tab's search icon and searches for the keyword there. */
    private fun search(icon: View, keyword: String) {
        // Reset so the search icon's click counts.
        tapped()
        // The tab's search icon opens the search screen.
        icon.performClick()
        @Suppress("UNCHECKED_CAST")
        val screen = AppHarness.opened(app) as com.priratec.common.base.ui.BaseActivity<ActivityListingsSearchBinding>
        // The keyword is typed into the search box.
        screen.viewDataBinding.listingsSearch.setText(keyword)
        // The filter icon, which submits the search here, must be on screen.
        AppHarness.assertOnScreen(screen.viewDataBinding.searchFilterIcon)
        for (icon in listOf(screen.viewDataBinding.searchFilterIcon, screen.viewDataBinding.searchBackIcon, screen.viewDataBinding.searchClearIcon))
            // All three icons of the search screen must have a drawable.
            assertTrue(icon.drawable != null)
        AppHarness.picture(screen, "listings-search")
        // The click that submits the keyword.
        screen.viewDataBinding.searchFilterIcon.performClick()
        // The search screen finishes once the search is submitted, handing the list back to the
        // tab.
        assertTrue(screen.isFinishing)
    }

    /** The searches kept in the history of the search screen that the icon opens. */
    private fun history(icon: View): List<Any?> {
        // Reset so the search icon's click counts.
        tapped()
        icon.performClick()
        @Suppress("UNCHECKED_CAST")
        val screen = AppHarness.opened(app) as com.priratec.common.base.ui.BaseActivity<ActivityListingsSearchBinding>
        // toList copies the history at this moment, so the result no longer follows the adapter
        // after the screen is left.
        val kept = (screen.viewDataBinding.listingsHistGroup.adapter as BaseQuickAdapter<*, *>).data.toList()
        // Leaves the search screen by its back icon without searching.
        screen.viewDataBinding.searchBackIcon.performClick()
        return kept
    }

    /** Fails unless the list shows a row with the words once it is scrolled into sight (within the list and the screen), as a person scrolls to it. */
    private fun assertRowInSight(list: RecyclerView, words: String) {
        // Waits until some laid-out row of the list shows the words.
        until("'$words' is listed") { rowOf(list, words) != null }
        // requestRectangleOnScreen with immediate true asks the row's parents to scroll the row's
        // whole rectangle into view at once.
        rowOf(list, words)!!.let { it.requestRectangleOnScreen(android.graphics.Rect(0, 0, it.width, it.height), true) }
        // Only after that scroll is the row checked to be on screen.
        AppHarness.assertRowOnScreen(list, words)
    }

    /** The row of the list on the screen that shows the words, or null while there is none. */
    private fun rowOf(list: RecyclerView, words: String): View? {
        // A view shows the words if it is a TextView whose whole text equals them, or if any
        // descendant does; partial matches do not count.
        fun shows(v: View): Boolean = (v as? android.widget.TextView)?.text?.toString() == words ||
            (v is android.view.ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it)) })
        // Only laid-out children are searched, so a row that has scrolled out of the list is not
        // found and null is returned.
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { shows(it) }
    }

    /** Opens the tab's More panel and taps the field's category with a finger, as a person does; the page it shows. */
    private fun morePage(tab: ListingsTab, field: String): app.listing.filter.FilterPage {
        // The llMore opener shows the More panel.
        AppHarness.tap(tab.viewBinding.llMore)
        // listFilterController is read by reflection; each of its pairs holds a page as its second
        // item, identified by its tag.
        val pages = (tab.javaClass.getDeclaredField("listFilterController").apply { isAccessible = true }.get(tab) as app.listing.filter.FilterPageGroup).pairs
        // The page's index, which is also its category row's position.
        val index = pages.indexOfFirst { it.second.tag == field }
        // The field must be one of the page tags; the page is cast to FilterPage.
        val page = pages[index].second as app.listing.filter.FilterPage
        // The category list on the left of the panel.
        val categories = tab.viewBinding.listFilterWidget.findViewById<RecyclerView>(com.priratec.common.R.id.filter_category)
        // Scrolling to the index makes the category's row laid out, so rowOf can find it.
        categories.scrollToPosition(index)
        // The category row is found by the page's title.
        until("the category is shown") { rowOf(categories, page.title) != null }
        // Tapping the category shows its page.
        AppHarness.tap(rowOf(categories, page.title)!!)
        return page
    }

    /** Taps the choice on the field's page of the More panel. */
    private fun pick(tab: ListingsTab, field: String, choice: String) {
        // Opens the field's page in the More panel.
        val page = morePage(tab, field)
        // A page that is not a single-check page is taken as a multi-check one.
        val single = page as? com.priratec.common.filter.SingleCheckFilterPage
        // The choices' RecyclerView: recyclerview on a single-check page, checkboxList on a
        // multi-check page.
        val choices = single?.binding?.recyclerview ?: (page as com.priratec.common.filter.multicheckpage.MultiCheckFilterPage).binding.checkboxList
        // The page's list scrolls its choice into the panel's sight, as a person's swipe does.
        until("the choice is shown") { choices.scrollToPosition((single?.adapter?.rows ?: (choices.adapter as? com.priratec.common.filter.multicheckpage.CheckBoxAdapter)?.rows)
            ?.indexOfFirst { it.displayedValue == choice } ?: 0); rowOf(choices, choice) != null }
        // Tapping the choice's row ticks or unticks it; nothing is applied until the panel is
        // confirmed.
        AppHarness.tap(rowOf(choices, choice)!!)
    }

    @Test
    fun theStatusFilterShowsTheStatusesItSelectsAndEachIsTickedOrUntickedThere() {
        // Three statuses, of which only the first two are in the tab's default selection.
        for ((name, status) in listOf("Elm Street 5" to "Active", "Oak Road 9" to "Active - Not Published", "Pine Hill 1" to "Under Offer"))
            // Each listing is saved again by Id with its status.
            server.store().save("Listing__c", JsonObject().apply { addProperty("Id", listing(name, unit(name))); addProperty("Listing_Status__c", status) }, null)
        // The cast gives direct access to listFilterController without reflection.
        val tab = listingsTab() as NewResidentialListingFragment
        // Two rows, Elm Street 5 and Oak Road 9; Pine Hill 1's Under Offer is outside the default
        // statuses.
        until("the default statuses are listed") { tab.mAdapter?.data?.size == 2 }

        // The "More" panel's status category shows its statuses, the selected ones ticked.
        tab.viewBinding.llMore.performClick()
        // The More panel, whose confirm button applies the ticks.
        val panel = tab.viewBinding.listFilterWidget
        // The status page's index, found by its tag.
        val index = tab.listFilterController.pairs.indexOfFirst { it.second.tag == "Listing_Status__c" }
        // The status page is a multi-check page.
        val page = tab.listFilterController.pairs[index].second as com.priratec.common.filter.multicheckpage.MultiCheckFilterPage
        // The panel's category list.
        val categories = panel.findViewById<RecyclerView>(com.priratec.common.R.id.filter_category)
        // Scrolling to the index lays out the category row so it can be found.
        categories.scrollToPosition(index)
        // The status category's row is found by the page's title.
        until("the status category is shown") { rowOf(categories, page.title) != null }
        // performClick on the row shows the status page.
        rowOf(categories, page.title)!!.performClick()
        // The status page's checkbox list.
        val statuses = page.binding.checkboxList
        // The status rows are filled asynchronously.
        until("the statuses are listed") { (statuses.adapter?.itemCount ?: 0) > 0 }
        // The row of a status, scrolled into sight as a person does.
        fun row(status: String): View {
            // Scrolls to the status's position in the adapter's rows, matched by displayed value.
            statuses.scrollToPosition((statuses.adapter as com.priratec.common.filter.multicheckpage.CheckBoxAdapter).rows.indexOfFirst { it.displayedValue == status })
            // 100 ms of looper time lets the scroll lay the row out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The laid-out row that shows the status.
            return rowOf(statuses, status)!!
        }
        // The tick of a status is its row's checkbox.
        fun ticked(status: String) = row(status).findViewById<android.widget.CheckBox>(com.priratec.common.R.id.checkbox).isChecked
        // Active and Active - Not Published are ticked by default; Under Offer is not.
        assertEquals(listOf(true, true, false), listOf("Active", "Active - Not Published", "Under Offer").map { ticked(it) })
        AppHarness.picture(tab.requireActivity(), "listings-status-filter")

        // Unticks Active - Not Published.
        row("Active - Not Published").performClick()
        // Ticks Under Offer.
        row("Under Offer").performClick()
        // Confirming applies Active and Under Offer.
        panel.findViewById<View>(com.priratec.common.R.id.confirm_button).performClick()
        // Elm Street 5 (Active) and Pine Hill 1 (Under Offer); Oak Road 9 is no longer in a ticked
        // status.
        until("the ticked statuses are listed") { tab.mAdapter?.data?.map { it.name }?.sortedBy { it } == listOf("Elm Street 5", "Pine Hill 1") }
    }

    @Test
    fun theMorePanelsHaveKeysSegmentAndFurnishingNarrowTheListAndItsResetListsAllAgain() {
        // Four listings, kept in this order because the index i decides their fields.
        val all = listOf("Elm Street 5", "Oak Road 9", "Pine Hill 1", "Bay View 2")
        // By index: i=1, Oak Road 9, has no keys; i=0, Elm Street 5, is the only Luxury, the rest
        // are Mass; i=3, Bay View 2, is the only Semi-furnished, the rest Furnished.
        for ((i, name) in all.withIndex()) server.store().save("Listing__c", JsonObject().apply { addProperty("Id", listing(name, unit(name)))
            addProperty("Have_Keys__c", i != 1); addProperty("Segment__c", if (i == 0) "Luxury" else "Mass"); addProperty("Furnishing_Type__c", if (i == 3) "Semi-furnished" else "Furnished") }, null)
        // Cast to reach the residential tab's own type.
        val tab = listingsTab() as NewResidentialListingFragment
        // Sorted names; an empty list while the adapter has no data.
        fun listed() = tab.mAdapter?.data.orEmpty().mapNotNull { it.name }.sorted()
        // All four listings before any filter.
        until("all are listed") { listed().size == 4 }
        // The More panel, holding confirm and reset buttons.
        val panel = tab.viewBinding.listFilterWidget
        // The picks add up: keys Yes drops Oak Road 9; Mass then drops Elm Street 5;
        // Semi-furnished then leaves only Bay View 2.
        for ((field, choice, left) in listOf(Triple("Have_Keys__c", "Yes", listOf("Bay View 2", "Elm Street 5", "Pine Hill 1")),
                Triple("Segment__c", "Mass", listOf("Bay View 2", "Pine Hill 1")), Triple("Furnishing_Type__c", "Semi-furnished", listOf("Bay View 2")))) {
            // Ticks one choice on the field's page.
            pick(tab, field, choice)
            // The picture is taken only on the third pick, with all three picks made.
            if (field == "Furnishing_Type__c") AppHarness.picture(tab.requireActivity(), "listings-more-panel-picks")
            // Confirm applies the picks made so far.
            AppHarness.tap(panel.findViewById(com.priratec.common.R.id.confirm_button))
            // The list must match the expected names after each confirm.
            until("only $left are listed") { listed() == left }
        }
        AppHarness.picture(tab.requireActivity(), "listings-more-panel-narrowed")
        // Reopens the More panel for the reset.
        AppHarness.tap(tab.viewBinding.llMore)
        // Reset clears all three picks.
        AppHarness.tap(panel.findViewById(com.priratec.common.R.id.reset_button))
        AppHarness.tap(panel.findViewById(com.priratec.common.R.id.confirm_button))
        // All four listings are back.
        until("all are listed again") { listed() == all.sorted() }
    }

    @Test
    fun theMorePanelsUnitNumberNarrowsTheListAndItsClearEmptiesItSoThatNoneIsSent() {
        // Two units with different unit numbers, 12 and 7.
        for ((name, number) in listOf("Elm Street 5" to "12", "Oak Road 9" to "7"))
            // Each unit is made by unit() and then saved again by Id with its number; the Id
            // returned by the second save is the one passed to listing().
            listing(name, server.store().save("Unit__c", JsonObject().apply { addProperty("Id", unit(name)); addProperty("Unit_Number__c", number) }, null)["Id"].asString)
        // Cast to reach the residential tab's own type.
        val tab = listingsTab() as NewResidentialListingFragment
        fun listed() = tab.mAdapter?.data.orEmpty().mapNotNull { it.name }.sorted()
        // Both listings must be in before filtering.
        until("both are listed") { listed().size == 2 }
        // The panel's confirm button, reused for both confirms.
        val confirm = tab.viewBinding.listFilterWidget.findViewById<View>(com.priratec.common.R.id.confirm_button)
        // The unit-number page is an input page, found by its tag.
        val page = morePage(tab, "Select_Unit__rUnit_Number__c") as com.priratec.common.filter.InputFilterPage
        // The unit number typed into the page's input.
        page.binding.filterInputText.setText("12")
        // Confirm applies the number.
        AppHarness.tap(confirm)
        // Only Elm Street 5, whose unit number is 12.
        until("only unit 12's listing is listed") { listed() == listOf("Elm Street 5") }
        // Opened again, the page holds 12 and its clear shows at the end of the input; a tap empties it.
        morePage(tab, "Select_Unit__rUnit_Number__c")
        // The clear icon must be on screen while the input holds 12.
        AppHarness.assertOnScreen(page.binding.filterInputClose)
        AppHarness.picture(tab.requireActivity(), "listings-more-unit-number-clear")
        // Tapping the clear icon empties the input.
        AppHarness.tap(page.binding.filterInputClose)
        // The input is empty after the clear.
        assertEquals("", page.binding.filterInputText.text.toString())
        // An empty input gives an empty selection, so nothing about the unit number is sent with
        // the next confirm.
        assertEquals(0, page.getSelection().size)
        // Confirm with the emptied input.
        AppHarness.tap(confirm)
        // Both listings are back once no unit number is sent.
        until("both are listed again") { listed() == listOf("Elm Street 5", "Oak Road 9") }
    }

    @Test
    // A phone-sized screen: the panel shows the whole balcony page.
    @Config(qualifiers = "w393dp-h851dp")
    fun theMorePanelsBalconyCountAndSaleableAndGrossRangesListTheListingsWhoseUnitHasThemUnderEitherSkin() {
        // Each listing's unit: its saleable and gross area and its balconies.
        for ((name, area, balconies) in listOf(Triple("Elm Street 5", 500 to 900, 2), Triple("Oak Road 9", 800 to 1000, 2),
                Triple("Pine Hill 1", 1200 to 1500, 3), Triple("Bay View 2", 650 to 750, 1), Triple("Cedar Lane 4", 300 to 400, 0), Triple("Mill Court 7", 2000 to 2500, 4)))
            // Each listing's unit is saved again by Id with saleable area, gross area and
            // balconies. Balconies run from 0 to 4; saleable areas are 500, 800, 1200, 650, 300
            // and 2000 in list order.
            listing(name, server.store().save("Unit__c", JsonObject().apply { addProperty("Id", unit(name))
                addProperty("Saleable__c", area.first); addProperty("Gross__c", area.second); addProperty("Balcony__c", balconies) }, null)["Id"].asString)
        // The finally block puts the skin back to "" after both rounds.
        try {
            // The empty skin and "eu19_001" each get a full round.
            for (skin in listOf("", "eu19_001")) {
                // Stored before listingsTab, so the round's screens are those of the skin.
                com.priratec.util.SpUtils.put("skinCompanyName", skin)
                // Signs in again for each round.
                val tab = listingsTab()
                fun listed() = tab.mAdapter?.data.orEmpty().mapNotNull { it.name }.sorted()
                // The panel's confirm button, reused for every confirm.
                val confirm = tab.viewBinding.listFilterWidget.findViewById<View>(com.priratec.common.R.id.confirm_button)
                // Ticks a balcony count of 2.
                pick(tab, "Select_Unit__rBalcony__c", "2")
                AppHarness.picture(tab.requireActivity(), "listings-more-balcony-${skin.ifEmpty { "classic" }}")
                // Confirm applies it.
                AppHarness.tap(confirm)
                // The units with two balconies: Elm Street 5 and Oak Road 9.
                until("the units with two balconies are listed ($skin)") { listed() == listOf("Elm Street 5", "Oak Road 9") }
                // Each tap ticks or unticks a count, "3+" meaning 3 or more: 0 and 2, then 3+, then 1 and 3+.
                for ((p, left) in listOf("0" to listOf("Cedar Lane 4", "Elm Street 5", "Oak Road 9"), "0" to listOf("Elm Street 5", "Oak Road 9"), "2" to listOf("Bay View 2",
                        "Cedar Lane 4", "Elm Street 5", "Mill Court 7", "Oak Road 9", "Pine Hill 1"), "3+" to listOf("Mill Court 7", "Pine Hill 1"), "1" to listOf("Bay View 2", "Mill Court 7", "Pine Hill 1"))) {
                    // Traced from {2}: tapping 0 gives {0,2}, adding Cedar Lane 4; tapping 0 again
                    // gives {2}; tapping 2 gives no count at all, and all six are listed; tapping
                    // 3+ gives Pine Hill 1 (3) and Mill Court 7 (4); tapping 1 adds Bay View 2.
                    pick(tab, "Select_Unit__rBalcony__c", p)
                    // Each tap is confirmed before the next, so every step is checked against the
                    // server's list.
                    AppHarness.tap(confirm)
                    // The message names the count tapped and the expected list.
                    until("balcony $p tapped lists $left ($skin)") { listed() == left }
                }
                // A picture with 1 and 3+ ticked.
                AppHarness.picture(tab.requireActivity(), "listings-balcony-1-and-3plus-${skin.ifEmpty { "classic" }}")
                // Saleable 600 to 1000 holds Bay View 2 (650) and Oak Road 9 (800). Gross 1000 to
                // 1600 holds Oak Road 9 (1000) and Pine Hill 1 (1500), so a value equal to the
                // bound counts.
                for ((field, range, left) in listOf(Triple("Select_Unit__rSaleable__c", "600" to "1000", listOf("Bay View 2", "Oak Road 9")),
                        Triple("Select_Unit__rGross__c", "1000" to "1600", listOf("Oak Road 9", "Pine Hill 1")))) {
                    // The range field's page.
                    val page = morePage(tab, field) as com.priratec.common.filter.RangeFilterPage
                    // Reset first, so the balcony ticks and any earlier range are cleared and each
                    // range is checked on its own; with balconies 1 and 3+ still ticked, saleable
                    // 600 to 1000 would leave only Bay View 2.
                    AppHarness.tap(tab.viewBinding.listFilterWidget.findViewById(com.priratec.common.R.id.reset_button))
                    // The range's lower bound.
                    page.binding.filterRangeMin.setText(range.first)
                    // The range's upper bound.
                    page.binding.filterRangeMax.setText(range.second)
                    // Confirm applies the range.
                    AppHarness.tap(confirm)
                    // The list must show exactly the units inside the range.
                    until("$field in $range lists $left ($skin)") { listed() == left }
                }
            }
        } finally {
            com.priratec.util.SpUtils.put("skinCompanyName", "")
        }
    }

    @Test
    fun aUnitsMenuShowsItsEntriesAndItsCreateListingOpensTheListingForm() {
        // The listing that lets listingsTab return.
        listing("Elm Street 5", unit("3/F Flat C"))
        // Signs in; the returned tab is not used.
        listingsTab()
        // A residential unit saved after sign-in.
        val unitId = unit("12/F Flat A")
        // A commercial unit, with only a name.
        val commercialId = server.store().save("Commercial_Unit__c", JsonObject().apply { addProperty("Name", "Suite 1201") }, null)["Id"].asString
        // Each unit kind opens its own detail route.
        for ((route, id) in listOf("PropertyUnitDetailActivity" to unitId, "PropertyCommercialUnitDetailActivity" to commercialId)) {
            // Both routes take the unit's Id as "id" and "Unit" as property_type.
            ARouterUtils.navigation("/properties/$route", Bundle().apply { putString("id", id); putString("property_type", "Unit") })
            // The opened screen, cast below to one of the two unit detail classes.
            val detail = AppHarness.opened(app)
            // popView is read by reflection before the menu button is clicked, and the same
            // PopupWindow is expected to be showing after it.
            val popup = detail.javaClass.getDeclaredField("popView").apply { isAccessible = true }.get(detail) as android.widget.PopupWindow
            // Exactly one of these two safe casts gives a screen, depending on the route.
            val residential = detail as? com.priratec.properties.PropertyUnitDetailActivity
            val commercial = detail as? com.priratec.properties.PropertyCommercialUnitDetailActivity
            // Each kind shows the unit's name in a different view; the residential one is tried
            // first.
            until("the unit is shown") { residential?.viewDataBinding?.tvUnitName?.text?.contains("12/F Flat A")
                ?: commercial!!.viewDataBinding.tvDetailName.text.contains("Suite 1201") }
            (residential?.viewDataBinding?.menuIcon ?: commercial!!.viewDataBinding.ivMenu).performClick()
            // The menu popup is showing after the click.
            assertTrue(popup.isShowing)
            // The menu as drawn (it opens in a window of its own): each entry says what it does.
            val menu = popup.contentView
            // Measured at exactly 320 px wide with unspecified height (0), so the menu takes its
            // natural height.
            menu.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), 0)
            // Laid out at that size, so each entry gets a height.
            menu.layout(0, 0, 320, menu.measuredHeight)
            // A bitmap of the menu's measured size.
            val drawn = android.graphics.Bitmap.createBitmap(320, menu.measuredHeight, android.graphics.Bitmap.Config.ARGB_8888)
            // The menu is drawn into the bitmap as it would look on screen.
            menu.draw(android.graphics.Canvas(drawn))
            // Written as PNG to target/screens/<route>-menu.png; the parent folder is made first.
            java.io.File("target/screens/$route-menu.png").also { it.parentFile.mkdirs() }.outputStream().use { drawn.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
            // Each entry and the words its first child must show.
            for ((row, words) in listOf(R.id.cl_edit to "Edit", R.id.cl_delete to "Delete", R.id.cl_create_listing to "Create listing")) {
                // The entry's row, a ViewGroup.
                val shown = menu.findViewById<android.view.ViewGroup>(row)
                // A row with height 0 or other words fails here.
                assertTrue(shown.height > 0 && (shown.getChildAt(0) as android.widget.TextView).text.toString() == words)
            }
            // Reset so the Create listing click counts.
            tapped()
            // Create listing is clicked.
            menu.findViewById<View>(R.id.cl_create_listing).performClick()
            // The form opened by the click.
            val form = AppHarness.opened(app)
            // A residential unit opens the residential form; the commercial unit opens the
            // commercial form.
            assertEquals(if (id == unitId) NewCreateListingActivity::class.java else CreateCommercialListingActivity::class.java, form.javaClass)
            // Both forms get the unit's Id under "unitId".
            assertEquals(id, form.intent.getStringExtra("unitId"))
        }
    }

    @Test
    fun aCommercialListingMadeOnATowersUnitOrOnAPropertyIsListedThereAndOpensWithItsAddress() {
        // Saves a record of the type with only string fields and returns its Id.
        fun save(type: String, vararg fields: Pair<String, String>) =
            server.store().save(type, JsonObject().apply { for ((k, v) in fields) addProperty(k, v) }, null)["Id"].asString
        // A property with a tower.
        val plaza = save("Commercial_Property__c", "Name" to "Metro Plaza", "Estate_Type__c" to "Office Space")
        // The tower carries the street address, and the property has none.
        val tower = save("Commercial_Tower__c", "Name" to "North Wing", "Commercial_Property__c" to plaza, "Street_Address__c" to "8 Metro Road")
        // A suite in the tower with area 1200, Square Foot and "G", which the row shows as "1200
        // SQFT(G)".
        val suite = save("Commercial_Unit__c", "Name" to "Suite 1201", "Commercial_Tower__c" to tower,
            "Unit_Area__c" to "1200", "Unit_Area_Measure__c" to "Square Foot", "AreaGLN__c" to "G")
        // A property with no tower, carrying its own street address.
        val shops = save("Commercial_Property__c", "Name" to "Corner Shops", "Estate_Type__c" to "Street Shop", "Street_Address__c" to "2 Corner Lane")
        // The listing that lets listingsTab return.
        listing("Elm Street 5", unit("3/F Flat C"))
        // Signs in; the returned tab is not used.
        listingsTab()
        // Each property in a place of the location tree that came with the sign-in.
        val places = kotlinx.coroutines.runBlocking { com.priratec.common.utils.DatabaseUtil.getLocationAll(app) }.associate { it.label to it.id }
        // Each property is saved again by Id with the Id of a place from the location tree;
        // getValue throws if the tree has no place of that name.
        for ((property, place) in listOf(plaza to "Kowloon", shops to "Orchard")) save("Commercial_Property__c", "Id" to property, "Location__c" to places.getValue(place))
        // What each listing's row shows: the unit's area, and the property's place.
        val shown = mapOf("8 Metro Road" to listOf("1200 SQFT(G)", "Kowloon"), "2 Corner Lane" to listOf("Orchard"))
        // The unit's menu, and the menu of a property without towers, which hands the property as the unit.
        for ((route, extras, street) in listOf(
            Triple("PropertyCommercialUnitDetailActivity", Bundle().apply { putString("id", suite); putString("property_type", "Unit") }, "8 Metro Road"),
            Triple("PropertyCommercialDetailActivity", Bundle().apply { putString("recordId", shops); putString("keyPropertyType", "Street Shop") }, "2 Corner Lane"))) {
            // Opens the suite's screen, then the shops' screen.
            ARouterUtils.navigation("/properties/$route", extras)
            // Either screen is a FragmentActivity holding the listings fragment.
            val place = AppHarness.opened(app) as FragmentActivity
            // A Field handle, read in every round of the wait because popView is only set at some
            // point after the screen opens.
            val popup = place.javaClass.getDeclaredField("popView").apply { isAccessible = true }
            // Assigned inside the wait, because the listings fragment is only added after the
            // screen has opened.
            var listings: com.priratec.common.business.listing.CommercialTabListingFragment? = null
            // Waits for both the menu and the listings, and only ends once the list has loaded and
            // shows its empty view.
            until("its menu and listings have come") {
                listings = place.supportFragmentManager.fragments.filterIsInstance<com.priratec.common.business.listing.CommercialTabListingFragment>().firstOrNull()
                popup.get(place) != null && listings?.mAdapter?.hasEmptyView() == true
            }
            // The screen's menu, taken from its PopupWindow.
            val menu = (popup.get(place) as android.widget.PopupWindow).contentView
            // Reset so the Create listing click counts.
            tapped()
            (menu.findViewById<View>(R.id.cl_create_listing) ?: menu.findViewById(R.id.clCreateListing)).performClick()
            // Both menus open the commercial form.
            val form = AppHarness.opened(app) as CreateCommercialListingActivity
            // The required fields are filled, with a name that includes the street.
            choose(form.viewDataBinding.detailList, "Listing Type", "Rental")
            choose(form.viewDataBinding.detailList, "Listing Status", "Active")
            input(form.viewDataBinding.detailList, "Name").setText("To let, $street")
            // The same price for both.
            input(form.viewDataBinding.detailList, "Listed Price").setText("50000")
            // Reset so the submit counts.
            tapped()
            // Submits the new listing.
            form.viewDataBinding.submitButton.performClick()
            // The success screen after the submit.
            val success = AppHarness.opened(app) as CreateListingSuccessActivity
            // Reset so the back link counts.
            tapped()
            // Leaves the success screen by its link back.
            success.viewDataBinding.tvBackListingDetail.performClick()
            // The success screen has finished.
            assertTrue(success.isFinishing)
            // The listing is the only row, under the name given.
            until("it is listed there") { listings?.mAdapter?.data?.singleOrNull()?.name == "To let, $street" }
            // Scrolled up to the listings, as a person scrolls.
            fun appBar(v: View): com.google.android.material.appbar.AppBarLayout? = v as? com.google.android.material.appbar.AppBarLayout
                ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { appBar(g.getChildAt(it)) } }
            // The first AppBarLayout found under the window's decor view is collapsed without
            // animation.
            appBar(place.window.decorView)!!.setExpanded(false, false)
            // The suite's row shows its area and the property's place; the shops' row shows its
            // place.
            for (words in shown.getValue(street)) AppHarness.assertRowOnScreen(listings!!.recyclerView!!, words)
            // A picture of the row on this screen.
            AppHarness.picture(place, "commercial-listing-row-on-$route")
            // Reset so the item click counts.
            tapped()
            // The item click listener is called for the only row, position 0.
            listings!!.mAdapter!!.getOnItemClickListener()!!.onItemClick(listings!!.mAdapter!!, View(app), 0)
            // The row opens the commercial detail.
            val detail = AppHarness.opened(app) as CommercialListingDetailActivity
            // The name is awaited as the sign that the detail has loaded.
            until("the detail is shown") { detail.viewDataBinding.tvListingName.text.toString() == "To let, $street" }
            // The street shown is 8 Metro Road for the suite, which only its tower has, and 2
            // Corner Lane for the shops, the property's own.
            assertEquals(street, detail.baseInfos.first { it.label == "Street Address:" }.value)
            AppHarness.picture(detail, "commercial-listing-detail-from-$route")
        }
    }

    /** A flat (12/F Flat A, of a tower of flats, with its type and saleable area) of a property with those fields: the ids of the property, tower and flat. */
    private fun flat(vararg property: Pair<String, Any>): Triple<String, String, String> {
        // Any value goes through Gson's toJsonTree, so booleans and numbers keep their JSON type
        // instead of being turned into strings.
        fun save(type: String, vararg fields: Pair<String, Any>) =
            server.store().save(type, JsonObject().apply { for ((k, v) in fields) add(k, com.google.gson.Gson().toJsonTree(v)) }, null)["Id"].asString
        // The caller's fields are spread after Name, so a property can be made Pet_Friendly__c or
        // New_Development__c.
        val propertyId = save("Property__c", "Name" to "Harbour Heights", *property)
        // The tower is a Multi-Unit tower of the property.
        val tower = save("Tower__c", "Name" to "Tower 2", "Select_Property__c" to propertyId, "Estate_Type__c" to "Multi-Unit")
        // Returns the Ids of property, tower and flat, in that order. The flat has floor alias 12,
        // unit number A, three bedrooms and 650 square feet saleable.
        return Triple(propertyId, tower, save("Unit__c", "Name" to "12/F Flat A", "Building__c" to tower, "Estate_Type__c" to "Multi-Unit",
            "Floor_Alias__c" to "12", "Unit_Number__c" to "A", "Bedroom__c" to 3, "Saleable__c" to 650, "Saleable_Measure__c" to "Square Foot"))
    }

    /** The flat's detail, its listing (Harbour Heights 12/F) made from its menu's Create listing; the listing's detail, opened from the flat's listings. */
    private fun listedFromItsMenu(flat: String): Pair<com.priratec.properties.PropertyUnitDetailActivity, ListingDetailActivity> {
        // Opens the flat's unit detail with its Id and "Unit" as property_type.
        ARouterUtils.navigation("/properties/PropertyUnitDetailActivity", Bundle().apply { putString("id", flat); putString("property_type", "Unit") })
        // The flat's unit detail screen, returned to the caller.
        val unit = AppHarness.opened(app) as com.priratec.properties.PropertyUnitDetailActivity
        // The flat's name is awaited as the sign that the screen has loaded.
        until("the flat is shown") { unit.viewDataBinding.tvUnitName.text.contains("12/F Flat A") }
        // Reset so the menu button's click counts.
        tapped()
        // Opens the flat's menu.
        AppHarness.tap(unit.viewDataBinding.menuIcon)
        // Reset again, since the menu entry is clicked straight after the menu button.
        tapped()
        // The menu's Create listing entry, found in the PopupWindow read by reflection.
        AppHarness.tap((unit.javaClass.getDeclaredField("popView").apply { isAccessible = true }.get(unit) as android.widget.PopupWindow)
            .contentView.findViewById(R.id.cl_create_listing))
        // The residential form for the flat.
        val form = AppHarness.opened(app) as NewCreateListingActivity
        // A Purchase listing, active.
        choose(form.viewDataBinding.createList, "Listing Type", "Purchase")
        choose(form.viewDataBinding.createList, "Listing Status", "Active")
        input(form.viewDataBinding.createList, "Name").setText("Harbour Heights 12/F")
        // The price as typed.
        input(form.viewDataBinding.createList, "Listed Price").setText("9800000")
        // Reset so the submit counts.
        tapped()
        // Submits the listing.
        AppHarness.tap(form.viewDataBinding.submitButton)
        // The success screen after the submit.
        val success = AppHarness.opened(app) as CreateListingSuccessActivity
        // Reset so the back link counts.
        tapped()
        // The link back leads to the flat's screen.
        AppHarness.tap(success.viewDataBinding.tvBackListingDetail)
        // The flat's screen and the listing's detail opened from it.
        return unit to openedFromItsListings(unit)
    }

    /** The listing's detail, opened by a finger on its row among the flat's listings (scrolled up to them). */
    private fun openedFromItsListings(unit: com.priratec.properties.PropertyUnitDetailActivity): ListingDetailActivity {
        // The flat's screen must hold exactly one TabListingFragment.
        val listings = unit.supportFragmentManager.fragments.filterIsInstance<com.priratec.common.business.listing.TabListingFragment>().single()
        // The flat's only listing must be the one just made.
        until("the listing is listed there") { listings.mAdapter?.data?.singleOrNull()?.name == "Harbour Heights 12/F" }
        // Collapsing the app bar brings the listings into view.
        unit.viewDataBinding.appBarLayout.setExpanded(false, false)
        // Reset so the row tap counts.
        tapped()
        // The row is found by the listing's name.
        AppHarness.tap(rowOf(listings.recyclerView!!, "Harbour Heights 12/F")!!)
        // The row opens the listing's detail.
        val detail = AppHarness.opened(app) as ListingDetailActivity
        // The name is awaited as the sign that the detail has loaded.
        until("the detail is shown") { detail.viewDataBinding.tvListingName.text.toString() == "Harbour Heights 12/F" }
        return detail
    }

    /** The detail's menu, opened by a finger on its menu button. */
    private fun menu(of: ListingDetailActivity): View {
        // Reset before the menu button's click.
        tapped()
        // Opens the detail's menu.
        AppHarness.tap(of.viewDataBinding.ivMenu)
        // Reset again so the caller's click on an entry counts straight away.
        tapped()
        // popView is private and read by reflection after the menu is opened.
        return (ListingDetailActivity::class.java.getDeclaredField("popView").apply { isAccessible = true }.get(of) as android.widget.PopupWindow).contentView
    }

    @Test
    fun aNewDevelopmentFlatsListingShowsItsTypeAreaAndPetsAsSavedAndItsEditOpensTheFormOnTheFlat() {
        // The listing that lets listingsTab return.
        listing("Elm Street 5", unit("3/F Flat C"))
        listingsTab()
        // A new-development property that allows pets, with its tower and flat.
        val (property, tower, flat) = flat("Pet_Friendly__c" to true, "New_Development__c" to true)
        // The listing made from the flat's menu, opened from the flat's list.
        val detail = listedFromItsMenu(flat).second
        // Its tags name the flat's type and the new development; its area is the flat's saleable area, and pets are welcome.
        for (tag in listOf("Multi-Unit", "New Development")) assertRowInSight(detail.viewDataBinding.listingListTag, tag)
        // The flat's saleable area, 650 square feet, shown as "650 SQFT".
        AppHarness.assertOnScreen(detail.viewDataBinding.tvListingSalePrice, "650 SQFT")
        AppHarness.picture(detail, "listing-detail-new-development-flat")
        // Scrolled up to the pets' row, as a person scrolls the page.
        ((detail.viewDataBinding.appBarLayout.layoutParams as androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams).behavior as com.google.android.material.appbar.AppBarLayout.Behavior)
            .topAndBottomOffset = 100 - IntArray(2).also { rowOf(detail.viewDataBinding.rvListingSupport, "Yes")!!.getLocationInWindow(it) }[1]
        // The row showing "Yes", the pets row, must be on screen after the app bar offset is set.
        AppHarness.assertRowOnScreen(detail.viewDataBinding.rvListingSupport, "Yes")
        AppHarness.picture(detail, "listing-detail-new-development-flat-pets")

        // Approved (by the CRM's approver: no screen of the app approves), its Edit opens the listing form on its flat.
        server.store().save("Listing__c", JsonObject().apply { addProperty("Id", detail.recordId); addProperty("Approval_Status__c", "Approved") }, null)
        // The menu's edit entry is tapped after the approval is saved on the server.
        AppHarness.tap(menu(detail).findViewById(R.id.clEditListing))
        // Edit opens the residential form.
        val edit = AppHarness.opened(app) as NewCreateListingActivity
        // The form gets the flat, tower and property Ids under "unitId", "towerId" and
        // "propertyId".
        assertEquals(listOf(flat, tower, property), listOf("unitId", "towerId", "propertyId").map { edit.intent.getStringExtra(it) })
        // The name is awaited as the sign that the listing is in its form.
        until("the listing is in its form") { inputOrNull(edit.viewDataBinding.createList, "Name")?.text.toString() == "Harbour Heights 12/F" }
    }

    @Test
    fun aListingRemovedMeanwhileOpensNoFormFromItsDetailsEditAndItsDetailOpenedAgainTakesATapOnItsMenu() {
        // The listing that is removed once its detail is open.
        val id = listing("Elm Street 5", unit("3/F Flat C"))
        val tab = listingsTab()
        // Its detail is opened before the removal.
        val detail = detailOf(tab, "Elm Street 5")
        // Removed on the CRM while its detail is open: its Edit finds no record to check, tells so and opens no form.
        server.store().delete(id)
        // The menu's edit entry is tapped after the removal.
        AppHarness.tap(menu(detail).findViewById(R.id.clEditListing))
        // The toast names the missing record's Id.
        until("the failed check is told") { ShadowToast.getTextOfLatestToast() == "No record with the id $id." }
        // No screen opens within 1000 ms.
        assertEquals(null, AppHarness.nextScreen(app, 1_000))
        // Opened again from the list, its detail finds nothing, and a finger on its menu button leaves it standing.
        tapped()
        @Suppress("UNCHECKED_CAST")
        val adapter = tab.mAdapter as BaseQuickAdapter<Any, *>
        // The listing is opened again from the tab's old list, by name.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, View(app), tab.mAdapter!!.data.indexOfFirst { it.name == "Elm Street 5" })
        // A detail screen still opens.
        val again = AppHarness.opened(app) as ListingDetailActivity
        // The detail reports that no listing with this Id exists.
        until("the missing listing is told") { ShadowToast.getTextOfLatestToast() == "No listing with the id $id." }
        // Reset so the menu button's click counts.
        tapped()
        // A tap on the menu button of the empty detail.
        AppHarness.tap(again.viewDataBinding.ivMenu)
        // The detail stays open after the tap.
        assertTrue(!again.isFinishing)
    }

    @Test
    fun aNewDevelopmentsListingShowsTheOpportunityAddedFromItsMenuAndOpensIt() {
        // A contact with the Buyer and Client roles, whom the opportunity form's search finds.
        server.store().save("Contact", JsonObject().apply { addProperty("Name", "Ann Lim"); addProperty("Contact_Roles__c", "Buyer;Client") }, null)
        // The download library's provider, which a phone starts with the app: the opportunity's screen sizes its pictures with it.
        Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider::class.java)
        // The listing that lets listingsTab return.
        listing("Elm Street 5", unit("3/F Flat C"))
        // Signs in; the returned tab is not used.
        listingsTab()
        // A new-development flat's listing, made from the flat's menu.
        val (unit, detail) = listedFromItsMenu(flat("New_Development__c" to true).third)
        // The detail's tags include "New Development" before any opportunity exists.
        assertRowInSight(detail.viewDataBinding.listingListTag, "New Development")
        // The menu's clNewDepartment entry opens the add-opportunity form.
        AppHarness.tap(menu(detail).findViewById(R.id.clNewDepartment))
        // The new-development opportunity form.
        val add = AppHarness.opened(app) as com.priratec.opportunities.AddNewDevelopmentActivity
        // The text searched for.
        add.viewDataBinding.etField.setText("Ann")
        // The search button.
        AppHarness.tap(add.viewDataBinding.imgSearchBtn)
        // The Ann Lim row in the look-up dialog's list, or null while the dialog, its list or the
        // row is not there.
        val found = { (add.supportFragmentManager.findFragmentByTag("OpportunityBottomDialog") as androidx.fragment.app.DialogFragment?)?.view
            ?.findViewById<RecyclerView>(com.priratec.common.R.id.rv_base)?.let { rowOf(it, "Ann Lim") } }
        // Waits for the found contact.
        until("the client is found") { found() != null }
        // Picks Ann Lim.
        AppHarness.tap(found()!!)
        // The opportunity's name.
        add.viewDataBinding.etOpportunityName.setText("Ann reserves 12/F")
        // Reset so the save counts.
        tapped()
        // base_tv_right saves the opportunity.
        AppHarness.tap(add.findViewById(com.priratec.common.R.id.base_tv_right))
        // The cast only checks that the opportunity's detail screen has opened.
        AppHarness.opened(app) as com.priratec.opportunities.NewDevelopmentDetailActivity
        // The server holds exactly one opportunity.
        val opportunity = server.store().query(stub.server.RecordStore.Query().`object`("Opportunity")).rows.single()["Id"].asString

        // Opened again, the listing's tag shows the opportunity's stage, and its menu opens the opportunity.
        val again = openedFromItsListings(unit)
        // The tag now joins New Development and the opportunity's stage.
        assertRowInSight(again.viewDataBinding.listingListTag, "New Development:Reserved")
        AppHarness.picture(again, "listing-detail-new-development-opportunity")
        // The same menu entry, in the menu of the reopened detail.
        val entry = menu(again).findViewById<View>(R.id.clNewDepartment)
        // The entry's text has become the opportunity_detail string.
        assertEquals(app.getString(R.string.opportunity_detail), entry.findViewById<android.widget.TextView>(R.id.tvNewDepartment).text.toString())
        AppHarness.tap(entry)
        // The opened opportunity detail gets the opportunity's Id as "oppoDetailId".
        assertEquals(opportunity, (AppHarness.opened(app) as com.priratec.opportunities.NewDevelopmentDetailActivity).intent.getStringExtra("oppoDetailId"))
    }

    @Test
    fun aListingFormsPriceAndCommissionTakeADecimalNumberAsTyped() {
        // The unit the listing is created for.
        val unitId = unit("12/F Flat A")
        // The listing that lets listingsTab return.
        listing("Elm Street 5", unit("3/F Flat C"))
        // Signs in; the returned tab is not used.
        listingsTab()
        ARouterUtils.navigation("/listing/CreateListingActivity", Bundle().apply { putString("unitId", unitId) })
        // The residential form.
        val create = AppHarness.opened(app) as NewCreateListingActivity
        val form = create.viewDataBinding.createList
        choose(form, "Listing Type", "Rental")
        choose(form, "Listing Status", "Active")
        // The name; price and commission are typed key by key below.
        input(form, "Name").setText("Harbour View 12/F")
        // Typed key by key: the number keyboard takes no comma.
        for ((label, keys, shown) in listOf(Triple("Listed Price", "48,000", "48000"), Triple("Commission (%)", "2.5", "2.5"))) {
            // The labelled input.
            val box = input(form, label)
            // The input type is decimal numbers.
            assertEquals(android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL, box.inputType)
            // Focus, so the key events go to this box.
            box.requestFocus()
            // Key events from the virtual keyboard's character map for each character typed; the
            // decimal number box drops the comma, so "48,000" becomes "48000".
            android.view.KeyCharacterMap.load(android.view.KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(keys.toCharArray()).forEach { box.dispatchKeyEvent(it) }
            // The box holds the text expected after typing.
            assertEquals(shown, box.text.toString())
        }
        AppHarness.picture(create, "listing-create-typed-price")
        // Reset so the submit counts.
        tapped()
        // Submits with the typed values.
        create.viewDataBinding.submitButton.performClick()
        val saved = server.store().get((AppHarness.opened(app) as CreateListingSuccessActivity).recordId)
        // The price is stored as 48000.
        assertEquals(48000, saved["Listed_Price__c"].asInt)
        // The commission is stored as "2.5".
        assertEquals("2.5", saved["Commission__c"].asString)
    }

    @Test
    fun aListingFormsPriceBegunWithAPointHoldsNoPriceUntilADigitFollows() {
        listing("Elm Street 5", unit("3/F Flat C"))
        listingsTab()
        // The unit is made inline and passed as "unitId".
        ARouterUtils.navigation("/listing/CreateListingActivity", Bundle().apply { putString("unitId", unit("12/F Flat A")) })
        val create = AppHarness.opened(app) as NewCreateListingActivity
        // The price input.
        val box = input(create.viewDataBinding.createList, "Listed Price")
        // Focus, so the key events go to the box.
        box.requestFocus()
        // The virtual keyboard's character map.
        val keys = android.view.KeyCharacterMap.load(android.view.KeyCharacterMap.VIRTUAL_KEYBOARD)
        // Only the decimal point is typed.
        keys.getEvents(".".toCharArray()).forEach { box.dispatchKeyEvent(it) }
        // The point stays in the box.
        assertEquals(".", box.text.toString())
        // With only a point typed, the request holds no price.
        assertEquals(null, create.request.listed_Price__c)
        // A digit after the point.
        keys.getEvents("5".toCharArray()).forEach { box.dispatchKeyEvent(it) }
        // The request's price becomes 0.5 once a digit follows the point.
        assertEquals("0.5".toBigDecimal(), create.request.listed_Price__c)
    }

    /** Types into the form's look-up row, presses the keyboard's search key and taps the contact of that name among those found. */
    private fun lookUp(screen: FragmentActivity, form: RecyclerView, label: String, typed: String, name: String) {
        // The text searched for.
        input(form, label).setText(typed)
        // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key.
        input(form, label).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        // The row in the look-up dialog whose tv_search text equals the name, or null while there
        // is none.
        val found = { (screen.supportFragmentManager.findFragmentByTag("showLookUpDialog") as androidx.fragment.app.DialogFragment?)?.view
            ?.findViewById<RecyclerView>(com.priratec.common.R.id.rv_base)?.let { v -> (0 until v.childCount).map { v.getChildAt(it) } }
            ?.firstOrNull { it.findViewById<android.widget.TextView>(com.priratec.common.R.id.tv_search)?.text == name } }
        // Waits for the contact to be found.
        until("$name is found") { found() != null }
        // Picks that row.
        AppHarness.tap(found()!!)
    }

    @Test
    fun aListingsAgentAndLandlordArePickedFromTheContactsFoundAndAnEmptiedAgentIsSavedAsNone() {
        val unitId = unit("12/F Flat A")
        listing("Elm Street 5", unit("3/F Flat C"))
        fun contact(name: String) = server.store().save("Contact", JsonObject().apply { addProperty("Name", name) }, null)["Id"].asString
        // The agent to be picked.
        val agent = contact("Alice Tam")
        // A second Alice, so searching "Alice" finds two and the pick must go by full name.
        contact("Alice Chan")
        // The landlord to be picked.
        val landlord = contact("Larry Wong")
        // The tab, kept to open the submitted listing later.
        val tab = listingsTab()
        // The same Bundle for both openings, so the second finds the draft.
        val forUnit = Bundle().apply { putString("unitId", unitId) }

        ARouterUtils.navigation("/listing/CreateListingActivity", forUnit)
        // The residential form.
        val first = AppHarness.opened(app) as NewCreateListingActivity
        choose(first.viewDataBinding.createList, "Listing Type", "Rental")
        choose(first.viewDataBinding.createList, "Listing Status", "Active")
        input(first.viewDataBinding.createList, "Name").setText("Harbour View 12/F")
        // Searching "Alice" finds both Alices; Alice Tam is picked.
        lookUp(first, first.viewDataBinding.createList, "Listing Agent", "Alice", "Alice Tam")
        // Searching "Wong" finds Larry Wong.
        lookUp(first, first.viewDataBinding.createList, "Landlord", "Wong", "Larry Wong")
        // The agent's input shows the picked name.
        assertEquals("Alice Tam", input(first.viewDataBinding.createList, "Listing Agent").text.toString())
        // Scrolls to the last field for the picture.
        first.viewDataBinding.createList.scrollToPosition(first.fields.size - 1)
        // A picture of the form with agent and landlord picked.
        AppHarness.picture(first, "listing-create-agent-landlord")
        // Emptied, the agent is saved as none.
        input(first.viewDataBinding.createList, "Listing Agent").setText("")
        // Reset so the draft button counts.
        tapped()
        // Saves a draft with the agent emptied.
        AppHarness.tap(first.viewDataBinding.draftButton)
        // The draft as stored on the server.
        val draft = server.store().get((AppHarness.opened(app) as CreateListingSuccessActivity).recordId)
        // A missing field and an empty string both pass: the agent is saved as none.
        assertTrue(draft["Listing_Agent__c"]?.asString.isNullOrEmpty())
        // The landlord is stored by Id.
        assertEquals(landlord, draft["Landlord__c"].asString)

        // The draft comes back with its landlord named; with the agent picked again it is submitted with both.
        ARouterUtils.navigation("/listing/CreateListingActivity", forUnit)
        // The form opened again for the same unit.
        val again = AppHarness.opened(app) as NewCreateListingActivity
        // The reopened form's fields.
        val form = again.viewDataBinding.createList
        // The landlord's name, not its Id, comes back into the input.
        until("the draft is back in the form") { inputOrNull(form, "Landlord")?.text.toString() == "Larry Wong" }
        // The status is chosen before submitting.
        choose(form, "Listing Status", "Active")
        // The price typed before submitting.
        input(form, "Listed Price").setText("28000")
        // Searching "Tam" picks Alice Tam again.
        lookUp(again, form, "Listing Agent", "Tam", "Alice Tam")
        // Reset so the submit counts.
        tapped()
        // Submits the listing.
        AppHarness.tap(again.viewDataBinding.submitButton)
        val saved = server.store().get((AppHarness.opened(app) as CreateListingSuccessActivity).recordId)
        // The agent is stored by Id.
        assertEquals(agent, saved["Listing_Agent__c"].asString)
        // The landlord picked in the draft is still stored.
        assertEquals(landlord, saved["Landlord__c"].asString)

        // Its detail names the landlord, its more detail the agent.
        tab.onRefresh()
        // Two rows: Elm Street 5 and the submitted listing.
        until("the new listing is listed") { tab.mAdapter?.data?.size == 2 }
        // Reset so the row tap counts.
        tapped()
        // The row's holder is found at the position of the listing's name.
        AppHarness.tap(tab.recyclerView!!.findViewHolderForAdapterPosition(tab.mAdapter!!.data.indexOfFirst { it.name == "Harbour View 12/F" })!!.itemView)
        // The row opens the detail.
        val detail = AppHarness.opened(app) as ListingDetailActivity
        // The detail names the landlord.
        until("the detail names the landlord") { detail.viewDataBinding.tvName.text.toString() == "Larry Wong" }
        // Reset so the more-detail click counts.
        tapped()
        // Opens the more detail.
        detail.viewDataBinding.listingMoreDetail.performClick()
        // The more-detail screen.
        val more = AppHarness.opened(app) as ListingMoreDetailActivity
        // Some row of the more detail holds the agent's name.
        until("the more detail names the agent") { (more.viewDataBinding.rvListingDetail.adapter as com.priratec.listing.adapter.ListingMoreDetailAdapter?)
            ?.data?.any { it.content == "Alice Tam" } == true }
    }

    @Test
    fun aKeywordSearchedFromEitherListingsTabNarrowsItsListAndIsKeptInItsHistory() {
        // Two residential listings; only Harbour View 12/F contains "Harbour".
        listing("Elm Street 5", unit("3/F Flat C"))
        listing("Harbour View 12/F", unit("12/F Flat A"))
        val propertyId = server.store().save("Property__c", JsonObject().apply { addProperty("Name", "Harbour Tower") }, null)["Id"].asString
        // Two commercial listings; only Kowloon Plaza, 3/F contains "Plaza". Harbour Tower, 12/F
        // also contains "Harbour" but is not in the residential list.
        commercial("Harbour Tower, 12/F", propertyId)
        commercial("Kowloon Plaza, 3/F", propertyId)
        // The residential tab.
        val residential = listingsTab()
        // Both residential listings before the search.
        until("both listings are listed") { residential.mAdapter?.data?.size == 2 }

        // Searches "Harbour" from the residential tab's search icon.
        search(residential.viewBinding.ivListingSearch, "Harbour")
        // The list narrows to the one residential name with "Harbour".
        until("the list is narrowed") { residential.mAdapter?.data?.map { it.name } == listOf("Harbour View 12/F") }
        // The residential history holds exactly that keyword.
        assertEquals(listOf("Harbour"), history(residential.viewBinding.ivListingSearch))

        // Switches the listings tab to its commercial list.
        ListingChangeListener.onSelect(1, "Commercial")
        // The parent holding both lists.
        val parent = residential.requireParentFragment()
        // Waits until the commercial list is shown.
        until("the commercial list is shown") {
            parent.childFragmentManager.fragments.any { it is NewCommercialListingFragment && !it.isHidden } }
        // The commercial list fragment.
        val commercial = parent.childFragmentManager.fragments.first { it is NewCommercialListingFragment } as NewCommercialListingFragment
        // Both commercial listings before the search.
        until("both commercial listings are listed") { commercial.mAdapter?.data?.size == 2 }
        // Searches "Plaza" from the commercial list's search icon.
        search(commercial.viewBinding.ivListingSearch, "Plaza")
        // The list narrows to the one commercial name with "Plaza".
        until("the commercial list is narrowed") { commercial.mAdapter?.data?.map { it.name } == listOf("Kowloon Plaza, 3/F") }
        // The commercial history holds only "Plaza"; the residential search is not in it.
        assertEquals(listOf("Plaza"), history(commercial.viewBinding.ivListingSearch))
        // Puts 0 on "newListingChange" after the commercial list has been used.
        LiveEventBus.get().with("newListingChange", Int::class.java).value = 0
    }

    @Test
    fun underTheEu19SkinAListingOpensItsEu19DetailAndMoreDetailAndItsEditFormSavesTheChange() {
        // The skin is the company's, as its QR configuration sets it.
        com.priratec.util.SpUtils.put("skinCompanyName", "eu19_001")
        // The finally block puts the skin back to "".
        try {
            // The listing on the default flat, so its more detail has a property, tower and flat
            // to name.
            val id = listing("Harbour View 12/F", flat().third)
            // Another listing, so the tab lists two.
            listing("Elm Street 5", unit("3/F Flat C"))
            // Signs in under the skin.
            val tab = listingsTab()
            // Reset so the item click counts.
            tapped()
            @Suppress("UNCHECKED_CAST")
            val adapter = tab.mAdapter as BaseQuickAdapter<Any, *>
            // The item click listener is called at Harbour View's position.
            adapter.getOnItemClickListener()!!.onItemClick(adapter, View(app), tab.mAdapter!!.data.indexOfFirst { it.name == "Harbour View 12/F" })
            // Under the skin the row opens EU19ListingDetailActivity.
            val detail = AppHarness.opened(app) as com.priratec.listing.eu19.EU19ListingDetailActivity
            // The name is awaited as the sign that the detail has loaded.
            until("the detail is shown") { detail.viewDataBinding.tvListingName.text.toString() == "Harbour View 12/F" }
            AppHarness.picture(detail, "eu19-listing-detail")
            // Reset so the more-detail click counts.
            tapped()
            // Opens the more detail.
            detail.viewDataBinding.listingMoreDetail.performClick()
            // Under the skin the more detail is EU19ListingMoreDetailActivity.
            val more = AppHarness.opened(app) as com.priratec.listing.eu19.EU19ListingMoreDetailActivity
            // The more-detail rows come asynchronously.
            until("the more detail is listed") { (more.viewDataBinding.rvListingDetail.adapter?.itemCount ?: 0) > 0 }
            AppHarness.picture(more, "eu19-listing-more-detail")
            // Its unit detail names the property, tower and flat (its floor and number) that the listing's flat stands in.
            for (linked in listOf("Harbour Heights", "Tower 2", "12,A -")) assertRowInSight(more.viewDataBinding.rvTypeDetail, linked)
            // A picture of the linked rows.
            AppHarness.picture(more, "eu19-listing-more-detail-linked")

            // Opens the detail's menu.
            detail.viewDataBinding.ivMenu.performClick()
            // The popup's content, read by reflection from popView.
            val menu = (detail.javaClass.getDeclaredField("popView").apply { isAccessible = true }
                .get(detail) as android.widget.PopupWindow).contentView
            // The edit entry.
            menu.findViewById<View>(R.id.clEditListing).performClick()
            // Under the skin the edit form is EU19CreateListingActivity.
            val edit = AppHarness.opened(app) as com.priratec.listing.eu19.EU19CreateListingActivity
            // The form's field list.
            val form = edit.viewDataBinding.createList
            // The price 32000 saved by listing() is the sign that the record is in the form.
            until("the listing is in its form") { inputOrNull(form, "Listed Price")?.text.toString() == "32000" }
            // A picture of the filled form.
            AppHarness.picture(edit, "eu19-listing-edit")
            // The new price.
            input(form, "Listed Price").setText("30500")
            // Reset so the submit counts.
            tapped()
            // Submits the change.
            edit.viewDataBinding.submitButton.performClick()

            // The success screen after the submit.
            val success = AppHarness.opened(app) as CreateListingSuccessActivity
            // The same listing was saved, not a new one.
            assertEquals(id, success.recordId)
            // The server holds the new price.
            assertEquals(30500, server.store().get(id)["Listed_Price__c"].asInt)
        } finally {
            // The skin is always put back to "".
            com.priratec.util.SpUtils.put("skinCompanyName", "")
        }
    }

    @Test
    fun underTheEu19SkinTheMenuOfAListingDeletedMeanwhileOpensNothingAndItsDetailStays() {
        // The skin is stored before sign-in.
        com.priratec.util.SpUtils.put("skinCompanyName", "eu19_001")
        // The finally block puts the skin back to "".
        try {
            // The only listing; it is deleted once listed.
            val id = listing("Harbour View 12/F", unit("12/F Flat A"))
            // Signs in under the skin; the tab lists the listing.
            val tab = listingsTab()
            // Deleted elsewhere while it is listed here: its detail gets the server's refusal.
            server.store().delete(id)
            // The row from the list loaded before the delete is still shown.
            until("the listing's row is shown") { tab.recyclerView?.findViewHolderForAdapterPosition(0) != null }
            // Reset so the row tap counts.
            tapped()
            // Taps the first row.
            AppHarness.tap(tab.recyclerView!!.findViewHolderForAdapterPosition(0)!!.itemView)
            // Under the skin the row opens EU19ListingDetailActivity.
            val detail = AppHarness.opened(app) as com.priratec.listing.eu19.EU19ListingDetailActivity
            // A toast starting "No listing with the id" is awaited.
            until("the refusal is shown") { ShadowToast.getTextOfLatestToast()?.startsWith("No listing with the id") == true }
            // Taps the menu button of the detail that found nothing.
            AppHarness.tap(detail.viewDataBinding.ivMenu)
            // The detail has not finished after the tap.
            assertEquals(false, detail.isFinishing)
        } finally {
            // The skin is always put back to "".
            com.priratec.util.SpUtils.put("skinCompanyName", "")
        }
    }

    @Test
    fun underTheEu19SkinTheLandlordRowOfAListingsDetailOpensTheLandlordsContact() {
        // The skin is stored before sign-in.
        com.priratec.util.SpUtils.put("skinCompanyName", "eu19_001")
        // The finally block puts the skin back to "".
        try {
            // The landlord's contact.
            val landlord = server.store().save("Contact", JsonObject().apply { addProperty("Name", "Ann Lee") }, null)["Id"].asString
            // The listing, saved again by Id with the landlord's Id.
            val id = listing("Harbour View 12/F", unit("12/F Flat A"))
            server.store().save("Listing__c", JsonObject().apply { addProperty("Id", id); addProperty("Landlord__c", landlord) }, null)
            // Signs in under the skin.
            val tab = listingsTab()
            // The first row must be laid out before it is tapped.
            until("the listing's row is shown") { tab.recyclerView?.findViewHolderForAdapterPosition(0) != null }
            // Reset so the row tap counts.
            tapped()
            // Taps the first row.
            AppHarness.tap(tab.recyclerView!!.findViewHolderForAdapterPosition(0)!!.itemView)
            // Under the skin the row opens EU19ListingDetailActivity.
            val detail = AppHarness.opened(app) as com.priratec.listing.eu19.EU19ListingDetailActivity
            // The landlord's name is awaited.
            until("the landlord is shown") { detail.viewDataBinding.tvName.text.toString() == "Ann Lee" }
            // The contact row must be on screen.
            AppHarness.assertOnScreen(detail.viewDataBinding.llContact)
            // Reset so the contact row's tap counts.
            tapped()
            // Taps the landlord's row.
            AppHarness.tap(detail.viewDataBinding.llContact)
            // It opens the skin's contact detail.
            val contact = AppHarness.opened(app) as com.priratec.contact.eu19.EU19ContactDetailsActivity
            // The contact detail gets the landlord's Id as "id".
            assertEquals(landlord, contact.intent.getStringExtra("id"))
        } finally {
            com.priratec.util.SpUtils.put("skinCompanyName", "")
        }
    }

    @Test
    fun underTheEu19SkinACommercialListingOpensItsEu19MoreDetailAndItsEu19EditFormSavesTheChange() {
        // The skin is stored before sign-in.
        com.priratec.util.SpUtils.put("skinCompanyName", "eu19_001")
        // The finally block puts the skin back to "".
        try {
            // The property for both commercial listings.
            val propertyId = server.store().save("Property__c", JsonObject().apply { addProperty("Name", "Harbour Tower") }, null)["Id"].asString
            commercial("Harbour Tower, 12/F", propertyId)
            commercial("Harbour Tower, 15/F", propertyId)
            // The residential listing that lets listingsTab return.
            listing("Elm Street 5", unit("3/F Flat C"))
            // Signs in under the skin.
            val residential = listingsTab()
            // Switches to the commercial list.
            ListingChangeListener.onSelect(1, "Commercial")
            // The parent holding both lists.
            val parent = residential.requireParentFragment()
            // Under the skin the commercial list is EU19CommercialListingFragment.
            until("the EU19 commercial list is shown") {
                parent.childFragmentManager.fragments.any { it is com.priratec.listing.eu19.EU19CommercialListingFragment && !it.isHidden } }
            // The skin's commercial list fragment.
            val tab = parent.childFragmentManager.fragments
                .first { it is com.priratec.listing.eu19.EU19CommercialListingFragment } as com.priratec.listing.eu19.EU19CommercialListingFragment
            // Both commercial listings must be in.
            until("the commercial listings are listed") { tab.mAdapter?.data?.size == 2 }
            // Reset so the item click counts.
            tapped()
            @Suppress("UNCHECKED_CAST")
            val adapter = tab.mAdapter as BaseQuickAdapter<Any, *>
            // The item click listener is called at the 15/F listing's position.
            adapter.getOnItemClickListener()!!.onItemClick(adapter, View(app), tab.mAdapter!!.data.indexOfFirst { it.name == "Harbour Tower, 15/F" })
            // The detail is the same CommercialListingDetailActivity under this skin.
            val detail = AppHarness.opened(app) as CommercialListingDetailActivity
            // The name is awaited as the sign that the detail has loaded.
            until("the detail is shown") { detail.viewDataBinding.tvListingName.text.toString() == "Harbour Tower, 15/F" }

            // Reset so the more-detail click counts.
            tapped()
            // Opens the more detail.
            detail.viewDataBinding.listingMoreDetail.performClick()
            // Under the skin the more detail is EU19CommercialListingMoreDetailActivity.
            val more = AppHarness.opened(app) as com.priratec.listing.eu19.EU19CommercialListingMoreDetailActivity
            // The more-detail rows come asynchronously.
            until("the more detail is listed") { (more.viewDataBinding.rvListingDetail.adapter?.itemCount ?: 0) > 0 }
            // A picture of the more detail.
            AppHarness.picture(more, "eu19-commercial-listing-more-detail")
            // Puts 0 on "newListingChange", with the detail still open underneath.
            LiveEventBus.get().with("newListingChange", Int::class.java).value = 0

            // The detail menu's edit opens the EU19 form filled from the listing; its change is saved.
            detail.viewDataBinding.menuImage.performClick()
            // The commercial detail's popup, read by reflection from its popView.
            val menu = (CommercialListingDetailActivity::class.java.getDeclaredField("popView").apply { isAccessible = true }
                .get(detail) as android.widget.PopupWindow).contentView
            // The edit entry.
            menu.findViewById<View>(R.id.clEditListing).performClick()
            // Under the skin the commercial form is EU19CreateCommercialListingActivity.
            val edit = AppHarness.opened(app) as com.priratec.listing.eu19.EU19CreateCommercialListingActivity
            // The form's field list.
            val form = edit.viewDataBinding.detailList
            // The name is awaited as the sign that the record is in the form.
            until("the listing is in its form") { inputOrNull(form, "Name")?.text.toString() == "Harbour Tower, 15/F" }
            // A picture of the filled form.
            AppHarness.picture(edit, "eu19-commercial-listing-edit")
            // The new price.
            input(form, "Listed Price").setText("95000")
            // Reset so the submit counts.
            tapped()
            // Submits the change.
            edit.viewDataBinding.submitButton.performClick()
            // The success screen after the submit.
            val success = AppHarness.opened(app) as CreateListingSuccessActivity
            // The server holds the new price.
            assertEquals(95000, server.store().get(success.recordId)["Listed_Price__c"].asInt)
            // The name saved in Fullname__c is unchanged by the edit.
            assertEquals("Harbour Tower, 15/F", server.store().get(success.recordId)["Fullname__c"].asString)
            // The detail underneath shows the change.
            until("the detail shows the new price") { detail.viewDataBinding.tvListingPrice.text.startsWith("95,000") }
        } finally {
            // The skin is always put back to "".
            com.priratec.util.SpUtils.put("skinCompanyName", "")
        }
    }

    /** The form's row of the field labelled so, scrolled into sight as a person scrolls. */
    private fun shownRow(form: RecyclerView, label: String): View {
        // The field's index in the adapter's data is found by label and scrolled to, so that the
        // row is bound.
        form.scrollToPosition((form.adapter as com.priratec.listing.adapter.ListingFormAdapter).data.indexOfFirst { it.label == label })
        // A layout is requested so the scroll takes effect on the next pass.
        form.requestLayout()
        // idle() runs that layout pass.
        shadowOf(Looper.getMainLooper()).idle()
        // The first laid-out row with that title; first() throws if the row is still not laid out.
        return (0 until form.childCount).map { form.getChildAt(it) }.first { it.findViewById<android.widget.TextView>(R.id.tv_title).text.toString() == label }
    }

    @Test
    fun underTheEu19SkinACommercialListingsAcceptedPaymentMethodsArePickedAsChipsAndTheOneRemovedIsNotSaved() {
        // The skin is stored before sign-in.
        com.priratec.util.SpUtils.put("skinCompanyName", "eu19_001")
        // The finally block puts the skin back to "".
        try {
            // The property for the listing.
            val propertyId = server.store().save("Property__c", JsonObject().apply { addProperty("Name", "Harbour Tower") }, null)["Id"].asString
            // The commercial listing, edited by Id below.
            val id = commercial("Harbour Tower, 15/F", propertyId)
            // The residential listing that lets listingsTab return.
            listing("Elm Street 5", unit("3/F Flat C"))
            // Signs in under the skin.
            val residential = listingsTab()
            // Switches to the commercial list.
            ListingChangeListener.onSelect(1, "Commercial")
            // The parent holding both lists.
            val parent = residential.requireParentFragment()
            // Assigned inside the wait, since the commercial list is added later.
            var tab: com.priratec.listing.eu19.EU19CommercialListingFragment? = null
            // Waits until the skin's commercial list is visible and its first row is laid out.
            until("the commercial listing is listed") {
                tab = parent.childFragmentManager.fragments.firstOrNull { it is com.priratec.listing.eu19.EU19CommercialListingFragment && !it.isHidden }
                    as com.priratec.listing.eu19.EU19CommercialListingFragment?
                tab?.recyclerView?.findViewHolderForAdapterPosition(0) != null
            }
            // Reset so the row tap counts.
            tapped()
            // Taps the first row, the only listing.
            AppHarness.tap(tab!!.recyclerView!!.findViewHolderForAdapterPosition(0)!!.itemView)
            // The commercial detail.
            val detail = AppHarness.opened(app) as CommercialListingDetailActivity
            // The name is awaited as the sign that the detail has loaded.
            until("the detail is shown") { detail.viewDataBinding.tvListingName.text.toString() == "Harbour Tower, 15/F" }
            // Opens the detail's menu; the edit entry is clicked in the next statement.
            detail.viewDataBinding.menuImage.performClick()
            (CommercialListingDetailActivity::class.java.getDeclaredField("popView").apply { isAccessible = true }
                .get(detail) as android.widget.PopupWindow).contentView.findViewById<View>(R.id.clEditListing).performClick()
            // The skin's commercial form, on the listing.
            val edit = AppHarness.opened(app) as com.priratec.listing.eu19.EU19CreateCommercialListingActivity
            // The form's field list.
            val form = edit.viewDataBinding.detailList
            // The name is awaited as the sign that the record is in the form.
            until("the listing is in its form") { inputOrNull(form, "Name")?.text.toString() == "Harbour Tower, 15/F" }

            // The methods of the pick list, two picked, show as chips; the remove icon takes one off.
            AppHarness.tap(shownRow(form, "Accepted Payment Methods").findViewById(R.id.et_value))
            // The payment methods open as an AlertDialog, the latest one shown.
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            // The method texts in list order.
            val methods = (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it).toString() }
            // The pick list's three methods, in this order.
            assertEquals(listOf("Cash", "Cheque", "Bank Transfer"), methods)
            // Ticks Cash.
            shadowOf(dialog).clickOnItem(methods.indexOf("Cash"))
            // Ticks Cheque as well.
            shadowOf(dialog).clickOnItem(methods.indexOf("Cheque"))
            // The dialog's positive button confirms the ticks.
            AppHarness.tap(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
            // Finds the row again on every call, since the row may be rebound, and returns its
            // chip views.
            val chips = { shownRow(form, "Accepted Payment Methods").findViewById<RecyclerView>(R.id.rv_chips).let { c -> (0 until c.childCount).map { c.getChildAt(it) } } }
            // The text of each chip, in chip order.
            val shown = { chips().map { it.findViewById<android.widget.TextView>(R.id.tvContent).text.toString() } }
            // Two chips, Cash then Cheque.
            until("both are shown as chips") { shown() == listOf("Cash", "Cheque") }
            // A picture with both chips.
            AppHarness.picture(edit, "eu19-commercial-listing-payment-methods")
            // Cash's remove icon.
            AppHarness.tap(chips().first { it.findViewById<android.widget.TextView>(R.id.tvContent).text.toString() == "Cash" }.findViewById(R.id.imgRemove))
            // Only Cheque is left.
            until("Cash is taken off") { shown() == listOf("Cheque") }
            // Reset so the submit counts.
            tapped()
            // Submits the change.
            AppHarness.tap(edit.viewDataBinding.submitButton)
            // The same listing was saved.
            assertEquals(id, (AppHarness.opened(app) as CreateListingSuccessActivity).recordId)
            // Only Cheque is stored; the removed Cash is not.
            assertEquals("Cheque", server.store().get(id)["Accept_Payment_Method__c"].asString)

            // Its more detail shows the method saved.
            tapped()
            // The more detail is opened from the detail still underneath.
            detail.viewDataBinding.listingMoreDetail.performClick()
            // Under the skin the more detail is EU19CommercialListingMoreDetailActivity.
            val more = AppHarness.opened(app) as com.priratec.listing.eu19.EU19CommercialListingMoreDetailActivity
            // A row whose tags are exactly ["Cheque"].
            until("the more detail shows the method") { (more.viewDataBinding.rvListingDetail.adapter as com.priratec.listing.adapter.ListingMoreDetailAdapter?)
                ?.data?.any { it.tags == listOf("Cheque") } == true }
            // Puts 0 on "newListingChange" after the commercial list has been used.
            LiveEventBus.get().with("newListingChange", Int::class.java).value = 0
        } finally {
            // The skin is always put back to "".
            com.priratec.util.SpUtils.put("skinCompanyName", "")
        }
    }

    /** The images under the view, as a person sees them. */
    private fun images(v: View): List<android.widget.ImageView> = if (v is android.widget.ImageView) listOf(v)
        else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { images(v.getChildAt(it)) } else emptyList()

    @Test
    fun aListingsPhotosAndFloorPlanAreUploadedSavedWithItAndShownOnItsDetail() {
        // The unit the listing is created for.
        val unitId = unit("12/F Flat A")
        // The listing that lets listingsTab return.
        listing("Elm Street 5", unit("3/F Flat C"))
        // The tab, kept to open the new listing later.
        val tab = listingsTab()
        // Opens the residential form for the unit.
        ARouterUtils.navigation("/listing/CreateListingActivity", Bundle().apply { putString("unitId", unitId) })
        // The residential form.
        val create = AppHarness.opened(app) as NewCreateListingActivity
        // The form's field list.
        val form = create.viewDataBinding.createList
        choose(form, "Listing Type", "Rental")
        choose(form, "Listing Status", "Active")
        input(form, "Name").setText("Harbour View 12/F")
        // The price, so that the submit succeeds.
        input(form, "Listed Price").setText("28000")

        // Each picture is picked with its row's add tile (the last) and uploaded.
        val tiles = { label: String -> shownRow(form, label).findViewById<RecyclerView>(if (label == "Photos") R.id.isl_photos else R.id.isl_plans)
            .let { g -> (0 until g.childCount).map { g.getChildAt(it) } } }
        // Two photos, red then blue, and one floor plan in green; the colours are how the pictures
        // are told apart on the detail.
        for ((label, color) in listOf("Photos" to android.graphics.Color.RED, "Photos" to android.graphics.Color.BLUE, "Floor Plans" to android.graphics.Color.GREEN)) {
            // The tile count before the pick.
            val before = tiles(label).size
            // The last tile is the add tile.
            AppHarness.tap(tiles(label).last())
            // A picture of the given colour and file name is picked for the row.
            AppHarness.pick(create, AppHarness.pickable("$label-$color.png", color))
            // Uploaded once the row has one tile more and no dialog is still showing.
            until("the picture is uploaded to $label") { tiles(label).size == before + 1 && org.robolectric.shadows.ShadowDialog.getShownDialogs().none { it.isShowing } }
        }
        // A picture of the form with the pictures picked.
        AppHarness.picture(create, "listing-create-photos")
        // The red photo's delete icon takes it off.
        AppHarness.tap(tiles("Photos").first().findViewById(com.priratec.common.R.id.iv_del))
        // The red photo is removed, leaving the blue photo and the add tile.
        until("one photo is left") { tiles("Photos").size == 2 }
        // Reset so the submit counts.
        tapped()
        // Submits with one photo and one plan.
        AppHarness.tap(create.viewDataBinding.submitButton)
        // The saved listing's Id.
        val id = (AppHarness.opened(app) as CreateListingSuccessActivity).recordId
        // The listing as stored.
        val saved = server.store().get(id)
        // One image path: the blue photo.
        assertEquals(1, saved["Selected_Additional_Images__c"].asString.split(";").size)
        // The only File__c for this listing has the "floor-plan" category.
        assertEquals(listOf("floor-plan"), server.store().query(stub.server.RecordStore.Query().`object`("File__c").equal("WhatId__c", id)).rows.map { it["Category__c"].asString })

        // Its detail shows the blue photo, loaded back from the stand-in, and the plan on its Plans tab.
        tab.onRefresh()
        // Two rows: Elm Street 5 and the new listing.
        until("the new listing is listed") { tab.mAdapter?.data?.size == 2 }
        // Reset so the row tap counts.
        tapped()
        // Taps the new listing's row.
        AppHarness.tap(tab.recyclerView!!.findViewHolderForAdapterPosition(tab.mAdapter!!.data.indexOfFirst { it.name == "Harbour View 12/F" })!!.itemView)
        // The detail screen.
        val detail = AppHarness.opened(app) as ListingDetailActivity
        // The banner shows an image drawn in blue, the photo kept.
        until("the photo is shown") { images(detail.viewDataBinding.banner).any { AppHarness.shows(it, android.graphics.Color.BLUE) } }
        // A picture of the detail with its photo.
        AppHarness.picture(detail, "listing-detail-photo")
        // Collapsing the app bar brings the tabs into view.
        detail.viewDataBinding.appBarLayout.setExpanded(false, false)
        // The detail's tabs.
        val tabs = detail.viewDataBinding.tabLayout
        // The Plans tab's position.
        val plans = (0 until tabs.tabCount).first { tabs.getTabAt(it)!!.text == "Plans" }
        // Scrolls to the Plans tab and taps it.
        AppHarness.scrollAndTap(tabs.getTabAt(plans)!!.view)
        // The Plans page is current and a plan fragment shows an image drawn in green.
        until("the plan is shown") { detail.viewDataBinding.listingDetailsPager.currentItem == plans && detail.supportFragmentManager.fragments
            .filterIsInstance<com.priratec.common.business.listing.CommercialPlanImageFragment>().any { f -> f.view?.let { v -> images(v).any { AppHarness.shows(it, android.graphics.Color.GREEN) } } == true } }
        // A second of looper time before the picture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A picture of the plan.
        AppHarness.picture(detail, "listing-detail-plan")
    }

    @Test
    fun aCommercialListingsPhotoIsUploadedSavedWithItAndShownOnItsDetail() {
        // The property for both commercial listings.
        val propertyId = server.store().save("Property__c", JsonObject().apply { addProperty("Name", "Harbour Tower") }, null)["Id"].asString
        // One commercial listing, so the list has a known size of 1.
        commercial("Harbour Tower, 12/F", propertyId)
        // The residential listing that lets listingsTab return.
        listing("Elm Street 5", unit("3/F Flat C"))
        // The parent holding the lists, taken from the residential tab.
        val parent = listingsTab().requireParentFragment()
        // Switches to the commercial list.
        ListingChangeListener.onSelect(1, "Commercial")
        // Assigned inside the wait, since the commercial list is added later.
        var tab: NewCommercialListingFragment? = null
        // Waits until the commercial list is visible and lists one listing.
        until("the commercial listing is listed") {
            tab = parent.childFragmentManager.fragments.firstOrNull { it is NewCommercialListingFragment && !it.isHidden } as NewCommercialListingFragment?
            tab?.mAdapter?.data?.size == 1 }
        // Opens the commercial form for the property.
        ARouterUtils.navigation("/listing/CreateCommercialListingActivity", Bundle().apply { putString("propertyId", propertyId) })
        // The commercial form.
        val create = AppHarness.opened(app) as CreateCommercialListingActivity
        // The form's field list.
        val form = create.viewDataBinding.detailList
        choose(form, "Listing Type", "Rental")
        choose(form, "Listing Status", "Active")
        input(form, "Name").setText("Harbour Tower, 20/F")
        // The price, so that the submit succeeds.
        input(form, "Listed Price").setText("120000")
        // Finds the photos row again on every call and returns its tiles.
        val tiles = { shownRow(form, "Photos").findViewById<RecyclerView>(R.id.isl_photos).let { g -> (0 until g.childCount).map { g.getChildAt(it) } } }
        // The last tile is the add tile.
        AppHarness.tap(tiles().last())
        // A blue picture is picked.
        AppHarness.pick(create, AppHarness.pickable("commercial-photo.png", android.graphics.Color.BLUE))
        // Two tiles, the photo and the add tile, with no dialog still showing.
        until("the photo is uploaded") { tiles().size == 2 && org.robolectric.shadows.ShadowDialog.getShownDialogs().none { it.isShowing } }
        // Reset so the submit counts.
        tapped()
        // Submits with the photo.
        AppHarness.tap(create.viewDataBinding.submitButton)
        // The listing as stored.
        val saved = server.store().get((AppHarness.opened(app) as CreateListingSuccessActivity).recordId)
        // The image path is built from the single ContentVersion's Id and the file name.
        assertEquals("hornet/upload/files/" + server.store().query(stub.server.RecordStore.Query().`object`("ContentVersion")).rows.single()["Id"].asString + "/commercial-photo.png",
            saved["Selected_Additional_Images__c"].asString)

        // Asks the commercial list for its rows again.
        tab!!.onRefresh()
        // -1 when the name is not listed yet, which gives no holder and keeps the wait going.
        until("the new listing is listed") { tab!!.recyclerView?.findViewHolderForAdapterPosition(tab!!.mAdapter?.data?.indexOfFirst { it.name == "Harbour Tower, 20/F" } ?: -1) != null }
        // Reset so the tap counts.
        tapped()
        // A finger on its name opens it (the chips' scroll strip keeps a tap of its own).
        AppHarness.tap(tab!!.recyclerView!!.findViewHolderForAdapterPosition(tab!!.mAdapter!!.data.indexOfFirst { it.name == "Harbour Tower, 20/F" })!!
            .itemView.findViewById(R.id.tv_listing_name))
        // The commercial detail.
        val detail = AppHarness.opened(app) as CommercialListingDetailActivity
        // The banner shows an image drawn in blue.
        until("the photo is shown") { images(detail.viewDataBinding.banner).any { AppHarness.shows(it, android.graphics.Color.BLUE) } }
        // A picture of the detail with its photo.
        AppHarness.picture(detail, "commercial-listing-detail-photo")
        // Puts 0 on "newListingChange" after the commercial list has been used.
        LiveEventBus.get().with("newListingChange", Int::class.java).value = 0
    }
}

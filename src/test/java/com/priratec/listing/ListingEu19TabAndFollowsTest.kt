/*
 * Drives the app from its sign-in screen into the main screen. It checks the EU19 residential
 * listings tab with its price, room, location and status filters, and following a listing from its
 * detail. setUp clears the event bus's stored channels by reflection, starts the server, routes
 * through AppHarness and saves three Active Purchase listings. tearDown resets the skin preference
 * and stops the server. Each test signs in through the real login activity, takes the shown tab
 * fragment, then taps views and polls with until. eu19Tab sets the skin before signing in, so the
 * main screen opens as EU19MainActivity.
 */
package com.priratec.listing

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.common.base.LiveEventBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.priratec.comm.login.ui.LoginActivityNew
import com.priratec.core.comm.AppHarness
import com.priratec.core.comm.MainApplication
import com.priratec.core.comm.eu19.EU19MainActivity
import com.priratec.listing.databinding.ActivityListingDetailBinding
import com.priratec.listing.eu19.EU19ResidentialListingFragment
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stub.server.StandInServer
import java.time.Duration

/**
 * The EU19 skin's residential listings tab (listed and narrowed by its price filter) and a
 * listing's follows, each reached from the sign-in screen against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ListingEu19TabAndFollowsTest {

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        // The bus keeps each channel's last value (a tab menu's switch to commercial, for one).
        (LiveEventBus::class.java.getDeclaredField("bus").apply { isAccessible = true }
            .get(LiveEventBus) as MutableMap<*, *>).clear()
        // The server starts after the bus is cleared, and listings are saved only once it is up.
        server = AppHarness.startServer()
        AppHarness.routeFrom(app)
        // The prices are 9M, 14M and 5M; only 9M falls inside the 8M - 12M choice that the price
        // steps pick.
        listing("Harbour View 12/F", 9_000_000)
        listing("Elm Street 5", 14_000_000)
        listing("Pine Hill 1", 5_000_000)
    }

    @After
    fun tearDown() {
        SpUtils.put("skinCompanyName", "")
        AppHarness.stop(server)
    }

    /**
     * more runs on the JsonObject after the defaults, so it can override one (such as
     * Listing_Status__c) or add links to a unit or property. The name is written to three fields
     * with the same value.
     */
    private fun listing(name: String, price: Int, more: JsonObject.() -> Unit = {}) {
        val fields = JsonObject()
        fields.addProperty("Name", name)
        fields.addProperty("Listing_Name__c", name)
        fields.addProperty("Name__c", name)
        fields.addProperty("Listing_Type__c", "Purchase")
        fields.addProperty("Listing_Status__c", "Active")
        fields.addProperty("Listed_Price__c", price)
        fields.addProperty("Is_Followed__c", false)
        fields.more()
        server.store().save("Listing__c", fields, null)
    }

    /**
     * The same polling as elsewhere: up to 20 seconds of wall time, with 100 ms of main-looper
     * time per round.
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

    /** Signs in through the sign-in screen and returns the main screen it opens. */
    private fun signIn(): FragmentActivity {
        // After setup, one second of looper time lets the login screen finish starting before its
        // fields are filled.
        val login = Robolectric.buildActivity(LoginActivityNew::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        login.viewDataBinding.loginUsername.setText("agent@standin.test")
        login.viewDataBinding.loginPassword.setText("Standin#2026")
        login.viewDataBinding.clLogin.performClick()
        // The login screen finishing marks a completed sign-in; AppHarness.opened then returns the
        // screen that opened next.
        until("signed in") { login.isFinishing }
        return AppHarness.opened(app) as FragmentActivity
    }

    /**
     * Takes the one shown, added fragment of the main screen and the one child fragment inside it;
     * single throws if there are zero or several.
     */
    private fun residentialTab(main: FragmentActivity) =
        main.supportFragmentManager.fragments.single { !it.isHidden && it.isAdded }.childFragmentManager.fragments.single()

    /**
     * Null names are dropped and the rest sorted, so a listing without a name isn't counted in the
     * size checks.
     */
    private fun names(tab: EU19ResidentialListingFragment) = tab.mAdapter?.data.orEmpty().mapNotNull { it.name }.sorted()

    /** Signed in under the EU19 skin, its Listings tab once it lists the (three) listings. */
    private fun eu19Tab(count: Int = 3): EU19ResidentialListingFragment {
        // Set before signIn, so the main screen opened after sign-in is the EU19 one; otherwise
        // the cast below fails.
        SpUtils.put("skinCompanyName", "eu19_001")
        val tab = residentialTab(signIn() as EU19MainActivity) as EU19ResidentialListingFragment
        until("the listings are listed") { names(tab).size == count }
        return tab
    }

    /** The row of the list on the screen that shows the words, or null while there is none. */
    private fun rowOf(list: RecyclerView, words: String): View? {
        fun shows(v: View): Boolean = (v as? android.widget.TextView)?.text?.toString() == words ||
            (v is android.view.ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it)) })
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { shows(it) }
    }

    @Test
    fun theEu19ListingsTabListsTheListingsAndItsPriceFilterNarrowsThem() {
        val tab = eu19Tab()
        val main = tab.requireActivity()
        // The first listed row must be visible on screen.
        AppHarness.assertRowOnScreen(tab.viewBinding.recyclerView, tab.mAdapter!!.data.first().name!!)

        tab.viewBinding.llPrice.performClick()
        val popup = tab.viewBinding.listingsPriceFilterWidget
        val options = popup.findViewById<RecyclerView>(com.priratec.common.R.id.rv_filter_listing)
        @Suppress("UNCHECKED_CAST")
        val adapter = options.adapter as BaseQuickAdapter<Any, *>
        // Calls the option list's click listener directly for position 1, the 8M - 12M choice,
        // with a new View as the clicked view; confirm then applies it.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, View(app), 1)
        popup.findViewById<View>(com.priratec.common.R.id.confirm_button).performClick()

        // Only the 9M listing lies in 8M - 12M; 5M and 14M fall outside.
        until("only the listing priced 8M - 12M is left") { names(tab) == listOf("Harbour View 12/F") }
        AppHarness.picture(main, "listing-eu19-tab")
    }

    @Test
    // A phone's screen: on the host's 320x470dp one the location popup leaves its list of places no room.
    @Config(qualifiers = "w360dp-h640dp")
    fun resetOnTheEu19RoomsPriceAndLocationFiltersThenConfirmListsAllAgain() {
        val tab = eu19Tab()
        val main = tab.requireActivity()
        // The three popups are read from the binding once and reused for both narrowing and
        // resetting.
        val (rooms, price, location) = tab.viewBinding.run { Triple(listingsRoomFilterWidget, listingsPriceFilterWidget, listingsLocationFilterWidget) }
        // A fourth listing, of a one-bedroom unit in a property in Tampines: the place's id comes with the sign-in's location tree.
        val tampines = location.treeList.first { it.value == "Singapore" }.child.first { it.value == "East" }.child.single().t?.id
        // 25M is outside 8M - 12M, so the price step still leaves only Harbour View 12/F.
        listing("Oak Road 9", 25_000_000) {
            add("Select_Unit__c", server.store().save("Unit__c", JsonObject().apply { addProperty("Bedroom__c", 1) }, null)["Id"])
            add("Select_Property__c", server.store().save("Property__c", JsonObject().apply { addProperty("Location__c", tampines) }, null)["Id"])
        }
        // Waits until the adapter position has a bound view holder, then returns its item view.
        fun row(list: RecyclerView, at: Int): View {
            until("row $at is shown") { list.findViewHolderForAdapterPosition(at) != null }
            return list.findViewHolderForAdapterPosition(at)!!.itemView
        }
        // Each round opens the popup, picks, confirms and waits for one listing. It then reopens,
        // resets, checks the popup is clear, confirms and waits for all four. Because every round
        // ends with all four listed, the next filter starts unfiltered.
        fun narrowThenReset(opener: View, popup: View, pick: () -> Unit, narrowed: String, cleared: () -> Boolean) {
            AppHarness.tap(opener)
            pick()
            AppHarness.tap(popup.findViewById(com.priratec.common.R.id.confirm_button))
            until("only $narrowed is left") { names(tab) == listOf(narrowed) }
            AppHarness.tap(opener)
            AppHarness.tap(popup.findViewById(com.priratec.common.R.id.reset_button))
            // The picture is named after the opener's resource entry name, so each filter gets its
            // own file.
            AppHarness.picture(main, "listing-eu19-reset-${opener.resources.getResourceEntryName(opener.id)}")
            assertTrue("the popup shows nothing picked after Reset", cleared())
            AppHarness.tap(popup.findViewById(com.priratec.common.R.id.confirm_button))
            until("all are listed again") { names(tab) == listOf("Elm Street 5", "Harbour View 12/F", "Oak Road 9", "Pine Hill 1") }
        }
        // Taps room button 1 in the first row's room list. Only Oak Road 9 has a unit with a
        // bedroom count saved, and the pick must leave just that listing.
        narrowThenReset(tab.viewBinding.llRoom, rooms, {
            AppHarness.tap(row(row(rooms.binding.rvFilterListing, 0).findViewById(com.priratec.common.R.id.rv_room), 1))
        }, "Oak Road 9") { rooms.getFilterData().isEmpty() }
        // Price option 1 again leaves only the 9M listing.
        narrowThenReset(tab.viewBinding.llPrice, price, { AppHarness.tap(row(price.binding.rvFilterListing, 1)) }, "Harbour View 12/F") {
            price.getFilterData() == null && price.binding.etCustomerMinPrice.text.isNullOrEmpty()
        }
        // Taps the title of the first location row. Only Oak Road 9 links to a property with a
        // location, and it must be the one left.
        narrowThenReset(tab.viewBinding.llLocation, location, {
            AppHarness.tap(row(location.view.binding.rvFilterListing, 0).findViewById(com.priratec.common.R.id.tv_location_title))
        }, "Oak Road 9") { location.filterData.isEmpty() }
    }

    @Test
    fun theEu19StatusPageShowsPendingTickedAndAPendingListingGoesOnceItIsUnticked() {
        // A fourth listing, Pending. The status page starts with Pending ticked, so eu19Tab waits
        // for four.
        listing("Quay House 8/F", 7_000_000) { addProperty("Listing_Status__c", "Pending") }
        val tab = eu19Tab(4)
        // The More panel's status category, tapped as a person does; its Pending row scrolled into sight.
        AppHarness.tap(tab.viewBinding.llMore)
        // listFilterController is private and read by reflection. The page tagged
        // Listing_Status__c is found in its pairs, and its index there is used as the category
        // row's position.
        val pages = (tab.javaClass.getDeclaredField("listFilterController").apply { isAccessible = true }.get(tab) as app.listing.filter.FilterPageGroup).pairs
        val index = pages.indexOfFirst { it.second.tag == "Listing_Status__c" }
        val page = pages[index].second as com.priratec.common.filter.multicheckpage.MultiCheckFilterPage
        val categories = tab.viewBinding.listFilterWidget.findViewById<RecyclerView>(com.priratec.common.R.id.filter_category)
        // Scrolls the category list to that index so its row is attached and rowOf can find it by
        // title.
        categories.scrollToPosition(index)
        until("the status category is shown") { rowOf(categories, page.title) != null }
        AppHarness.tap(rowOf(categories, page.title)!!)
        val statuses = page.binding.checkboxList
        until("Pending is shown") { statuses.scrollToPosition((statuses.adapter as com.priratec.common.filter.multicheckpage.CheckBoxAdapter).rows
            .indexOfFirst { it.displayedValue == "Pending" }.coerceAtLeast(0)); rowOf(statuses, "Pending") != null }
        // The wait above scrolled, on each poll, to the Pending row's index (0 while it is not
        // found yet) until that row was attached.
        val pending = rowOf(statuses, "Pending")!!
        assertTrue("Pending is ticked", pending.findViewById<android.widget.CheckBox>(com.priratec.common.R.id.checkbox).isChecked)
        AppHarness.assertOnScreen(pending)
        AppHarness.picture(tab.requireActivity(), "listing-eu19-status-pending")
        // Tapping the row unticks Pending; the confirm below applies the change.
        AppHarness.tap(pending)
        AppHarness.tap(tab.viewBinding.listFilterWidget.findViewById(com.priratec.common.R.id.confirm_button))
        // Quay House 8/F drops out, and the three Active listings stay.
        until("the Pending listing is gone, the others stay") { names(tab) == listOf("Elm Street 5", "Harbour View 12/F", "Pine Hill 1") }
    }

    @Test
    fun aListingFollowedFromItsDetailShowsInItsFollowsTab() {
        // The skin is not set here, so the main screen's tab is the non-EU19
        // NewResidentialListingFragment.
        val tab = residentialTab(signIn()) as NewResidentialListingFragment
        until("the listings are listed") { tab.mAdapter?.data?.size == 3 }
        @Suppress("UNCHECKED_CAST")
        val adapter = tab.mAdapter as BaseQuickAdapter<Any, *>
        // Calls the row click listener for the index of Elm Street 5, which opens that listing's
        // detail.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, View(app), tab.mAdapter!!.data.indexOfFirst { it.name == "Elm Street 5" })
        val detail = AppHarness.opened(app) as ListingDetailActivity
        val binding = detail.viewDataBinding as ActivityListingDetailBinding
        until("the detail is shown") { binding.tvListingName.text.toString() == "Elm Street 5" }
        // The detail makes all its pages at once: the follows list's own first answer (none yet) has come before the
        // agent follows, as on a person's screen (a refresh asked while that list still loads is passed over).
        until("the follows list answered") {
            // hasEmptyView being true shows that the follows list has had its first answer, with
            // no rows.
            detail.supportFragmentManager.fragments.filterIsInstance<ListingsFollowFragment>().firstOrNull()?.mAdapter?.hasEmptyView() == true
        }

        // The click must save one EntitySubscription; the wait below counts those records in the
        // store.
        binding.closeImage.performClick()
        // The follow is saved before the follows tab asks for the followers (the two calls would race).
        until("the follow saved") { server.store().query(stub.server.RecordStore.Query().`object`("EntitySubscription")).total == 1 }
        val tabs = binding.tabLayout
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == app.getString(R.string.listing_tab_follows) }.select()
        // Selecting the Follows tab, found by its text, creates its fragment, which is looked up
        // once it exists.
        until("the follows tab is made") { detail.supportFragmentManager.fragments.any { it is ListingsFollowFragment } }
        val follows = detail.supportFragmentManager.fragments.first { it is ListingsFollowFragment } as ListingsFollowFragment
        // Exactly one follower is expected, the signed-in agent, shown by name.
        until("the agent is listed as following") { follows.mAdapter?.data?.map { it.name } == listOf("Alex Tan") }
        // The header scrolled away, as a person does to reach the tabs.
        binding.appBarLayout.setExpanded(false, false)
        AppHarness.picture(detail, "listing-follows")
    }
}

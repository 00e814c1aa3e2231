/*
 * Checks the listing tab of the main screen against StandInServer, in a Robolectric run with a
 * bare Application. Before each test, setUp starts the server, logs in so later requests carry a
 * session, starts Koin with the app and listing modules, and stores three listings. Each test then
 * adds the tab, or its parent, to an empty FragmentActivity. It polls with until, which idles the
 * main looper until the list or fragments reach the expected state. The tests cover the default
 * list, the status filter, the two filter panels and the switch to the commercial list.
 */
package com.priratec.listing

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.di.ApiService as LoginApi
import app.common.base.LiveEventBus
import app.koin.RetrofitManager
import app.listing.di.listingDiModule
import app.listing.filter.FilterPage
import app.login.repo.LoginRepo
import com.google.gson.JsonObject
import com.priratec.comm.login.bean.LoginReqData
import com.priratec.common.db.FilterRow
import com.priratec.common.db.entities.LoginResp
import com.priratec.common.di.appModule
import com.priratec.core.comm.AppHarness
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StandInServer
import java.time.Duration

/**
 * The main screen's listing tab against the stand-in server: the residential list shows the
 * listings of the default statuses, a choice in its filter panel narrows the list, and picking
 * "Commercial" in the tab's menu switches to the commercial list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResidentialListingTabTest {

    /**
     * Created anew in setUp for each test and stopped in tearDown, so every test starts from only
     * the three listings stored below.
     */
    private lateinit var server: StandInServer
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Order matters: the server must run before login, and Koin must be started before any
     * fragment that resolves its dependencies is created.
     */
    @Before
    fun setUp() {
        server = AppHarness.startServer()
        // runBlocking holds the test until the login request has finished, so the session exists
        // before the tab asks for its first page.
        runBlocking {
            LoginRepo(RetrofitManager.useBaseUrl().createService(LoginApi::class.java))
                .login(LoginReqData("agent@standin.test", "Standin#2026"), StateLiveData<LoginResp>())
        }
        startKoin {
            androidContext(app)
            modules(appModule, listingDiModule)
        }
        // Three statuses are stored on purpose: two are expected in the default list and "Closed"
        // is expected to be left out, so the first test can tell the default filter from no
        // filter.
        listing("Elm Street 5", "Purchase", "Active")
        listing("Oak Road 9", "Rental", "Active - Not Published")
        listing("Pine Hill 1", "Purchase", "Closed")
    }

    /**
     * Only the server is stopped here; the Koin context started in setUp is left as it is.
     */
    @After
    fun tearDown() {
        AppHarness.stop(server)
    }

    /**
     * Saves one listing record in the server's store with only a name, a type and a status.
     */
    private fun listing(name: String, type: String, status: String) {
        val fields = JsonObject()
        fields.addProperty("Name", name)
        fields.addProperty("Listing_Type__c", type)
        fields.addProperty("Listing_Status__c", status)
        server.store().save("Listing__c", fields, null)
    }

    /**
     * Polls done for up to 20 seconds and throws an AssertionError naming what was awaited. Each
     * round lets 100 ms of main-looper time pass before checking, then sleeps 10 ms of real time
     * for work off the main thread.
     */
    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            // The list asks for its page a moment after its refresh starts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting: $what")
    }

    /**
     * Adds the tab to a fresh activity's content view; commitNow creates its views before this
     * returns, so its binding can be read at once.
     */
    private fun showTab(): NewResidentialListingFragment {
        val tab = NewResidentialListingFragment.newInstance()
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return tab
    }

    /**
     * Sorted so that assertions do not depend on the server's order; an adapter that is still null
     * gives an empty list.
     */
    private fun names(tab: NewResidentialListingFragment) = tab.mAdapter?.data.orEmpty().map { it.name }.sortedBy { it }

    @Test
    fun theTabListsTheListingsOfTheDefaultStatuses() {
        val tab = showTab()

        // The wait only needs any rows to arrive; the next line checks which rows they are.
        until("the listings are listed") { tab.mAdapter?.data?.isNotEmpty() == true }
        // The default statuses admit "Active" and "Active - Not Published" but not "Closed", which
        // leaves two of the three stored listings.
        assertEquals(listOf("Elm Street 5", "Oak Road 9"), names(tab))
        AppHarness.assertOnScreen(tab.viewBinding.tvMore, "More")
        // Checks that the first adapter row is drawn inside the RecyclerView, not only held in the
        // adapter's data.
        AppHarness.assertRowOnScreen(tab.viewBinding.recyclerView, tab.mAdapter!!.data.first().name!!)
    }

    @Test
    fun aStatusPickedInTheFilterPanelNarrowsTheList() {
        val tab = showTab()
        until("the listings are listed") { names(tab).size == 2 }

        // Finds the status page among the filter controller's pairs by its tag; first throws if no
        // page has that tag.
        val statusPage = tab.listFilterController.pairs.first { it.second.tag == "Listing_Status__c" }.second
        (statusPage as FilterPage).setSelection(arrayOf(FilterRow("Active", "Active")))
        // The "More" panel opens over the list with its categories and its buttons.
        tab.viewBinding.llMore.performClick()
        val panel = tab.viewBinding.listFilterWidget
        AppHarness.assertOnScreen(panel.findViewById(com.priratec.common.R.id.filter_category))
        AppHarness.assertOnScreen(panel.findViewById(com.priratec.common.R.id.confirm_button), "Confirm")
        // Confirm applies the selection made on the page above; only after this click does the
        // list ask the server again.
        tab.viewBinding.listFilterWidget.findViewById<android.view.View>(com.priratec.common.R.id.confirm_button).performClick()

        // With only "Active" picked, "Oak Road 9" ("Active - Not Published") drops out as well as
        // the closed one.
        until("only the active listing is left") { names(tab) == listOf("Elm Street 5") }
    }

    @Test
    fun openingThePricePanelOverTheMorePanelClosesIt() {
        val tab = showTab()
        tab.viewBinding.llMore.performClick()
        // The More panel is opened first so that the price panel has another panel to replace.
        tab.viewBinding.llPrice.performClick()
        assertEquals(true, tab.viewBinding.listingsPriceFilterWidget.isShowing())
        assertEquals(false, tab.viewBinding.listFilterWidget.isShowing())
    }

    @Test
    fun pickingCommercialInTheTabMenuShowsTheCommercialList() {
        val parent = NewListingParentFragment.newInstance()
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, parent).commitNow()
        // The parent shows the residential list as its single child at first; single throws if
        // there are none or several.
        val residential = parent.childFragmentManager.fragments.single() as NewResidentialListingFragment
        until("the residential listings are listed") { names(residential).size == 2 }

        // Index 1 with the label "Commercial" is the menu choice that the parent is expected to
        // react to.
        ListingChangeListener.onSelect(1, "Commercial")

        until("the commercial list is shown") {
            parent.childFragmentManager.fragments.any { it is NewCommercialListingFragment && !it.isHidden }
        }
        // Switching hides the residential fragment rather than removing it, so the same instance
        // is still there to check.
        assertEquals(true, residential.isHidden)
        // The bus keeps its last value for the next listing tab that listens.
        LiveEventBus.get().with("newListingChange", Int::class.java).value = 0
    }
}

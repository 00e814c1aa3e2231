/*
 * Checks that the commercial listing tab and its EU19 form list only the commercial listings whose
 * status their filters take, and that each narrows them by listing type or by searched words.
 * setUp starts the server, signs in through LoginRepo, starts Koin with the app and listing
 * modules, and then saves four listings. Each test mounts a fragment in a bare activity through
 * show and polls with until, which moves the main looper's clock between checks. tearDown stops
 * the server and clears the skin preference and the search channel, because both outlive a test.
 */
package com.priratec.listing

import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.common.base.LiveEventBus
import app.common.base.SessionState
import app.di.ApiService as LoginApi
import app.koin.RetrofitManager
import app.listing.di.listingDiModule
import app.login.repo.LoginRepo
import com.google.gson.JsonObject
import com.priratec.comm.login.bean.LoginReqData
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.bean.CommercialListingsResp
import com.priratec.common.db.entities.LoginResp
import com.priratec.common.di.appModule
import com.priratec.core.comm.AppHarness
import com.priratec.listing.eu19.EU19CommercialListingFragment
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.SpUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * The main screen's commercial listing tab (and its EU19 form) lists the commercial listings that
 * the stand-in server holds, narrowed by what the agent picks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommercialListingFragmentsTest {

    /**
     * Assigned in setUp before any listing is saved, because listing writes through its store;
     * tearDown stops it.
     */
    private lateinit var server: StandInServer
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        server = AppHarness.startServer()
        // runBlocking waits for the sign-in call to finish, so it completes before Koin starts and
        // before any fragment asks for a page; the StateLiveData it fills is never read.
        runBlocking {
            LoginRepo(RetrofitManager.useBaseUrl().createService(LoginApi::class.java))
                .login(LoginReqData("agent@standin.test", "Standin#2026"), StateLiveData<LoginResp>())
        }
        startKoin {
            androidContext(app)
            modules(appModule, listingDiModule)
        }
        // One listing for each status. The default filter takes the first two, the EU19 filter
        // also takes Pending, and the Closed one is listed by neither tab.
        listing("Harbour Tower, 12/F", "Purchase", "Active")
        listing("Harbour Tower, 15/F", "Rental", "Active - Not Published")
        listing("Old Pier Building, 3/F", "Purchase", "Closed")
        listing("Quay House, 8/F", "Rental", "Pending")
    }

    @After
    fun tearDown() {
        AppHarness.stop(server)
        // The EU19 test sets this preference, and SessionState.isEu19Skin reads it, so it is
        // emptied to keep later tests off that skin.
        SpUtils.put("skinCompanyName", "")
        // The bus keeps its last value for the next screen that listens.
        LiveEventBus.get().with("CommercialListingSearch", String::class.java).value = ""
    }

    /**
     * Saves a Commercial_Listing__c record with only a name, a type and a status; no other fields
     * are set.
     */
    private fun listing(name: String, type: String, status: String) {
        val fields = JsonObject()
        fields.addProperty("Name", name)
        fields.addProperty("Listing_Type__c", type)
        fields.addProperty("Listing_Status__c", status)
        server.store().save("Commercial_Listing__c", fields, null)
    }

    /**
     * Polls done for up to 20 seconds of wall time. Each round moves the main looper 100 ms so
     * delayed posts run, then sleeps 10 ms. If time runs out it throws an AssertionError that
     * names what.
     */
    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            // A list asks for its page a moment after its refresh starts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting: $what")
    }

    /**
     * Hosts the fragment in android.R.id.content of a freshly set-up FragmentActivity; commitNow
     * attaches it at once, so its views exist when show returns.
     */
    private fun show(fragment: Fragment) {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    /**
     * The adapter's current names, sorted so the asserts don't depend on the order the server
     * returns; a null adapter gives an empty list.
     */
    private fun names(fragment: BaseListFragment<CommercialListingsResp, *, *>) =
        fragment.mAdapter?.data.orEmpty().map { it.name }.sortedBy { it }

    @Test
    fun theCommercialTabListsTheOpenListingsAndTheSaleTabOnlyThoseForSale() {
        // Two of the four saved listings pass the starting status filter: the Closed and Pending
        // ones do not.
        val tab = NewCommercialListingFragment.create()
        show(tab)
        // The listing status filter starts on Active and Active - Not Published.
        until("commercial listings listed") { tab.mAdapter?.data?.size == 2 }
        assertEquals(listOf("Harbour Tower, 12/F", "Harbour Tower, 15/F"), names(tab))

        // The sale choice keeps Purchase listings only: of the two listed, only Harbour Tower,
        // 12/F is a Purchase.
        tab.viewBinding.rdListingSale.performClick()
        until("only the listing for sale listed") { tab.mAdapter?.data?.size == 1 }
        assertEquals(listOf("Harbour Tower, 12/F"), names(tab))
    }

    @Test
    fun theEu19CommercialTabListsItsStatusesAndFindsTheSearchedListing() {
        // Set before the fragment is created; the assert confirms that SessionState now reads the
        // skin as EU19.
        SpUtils.put("skinCompanyName", "eu19_001")
        assertTrue(SessionState.isEu19Skin())
        val tab = EU19CommercialListingFragment.createInstance()
        show(tab)
        // The EU19 listing status filter also takes Pending listings.
        until("EU19 commercial listings listed") { tab.mAdapter?.data?.size == 3 }
        assertEquals(listOf("Harbour Tower, 12/F", "Harbour Tower, 15/F", "Quay House, 8/F"), names(tab))

        // The search screen hands its words to the tab over the event bus.
        LiveEventBus.get().with("CommercialListingSearch", String::class.java).postValue("quay")
        // The lowercase word "quay" must match only Quay House, 8/F, so the count drops from three
        // to one.
        until("the searched listing listed") { tab.mAdapter?.data?.size == 1 }
        assertEquals(listOf("Quay House, 8/F"), names(tab))
    }
}

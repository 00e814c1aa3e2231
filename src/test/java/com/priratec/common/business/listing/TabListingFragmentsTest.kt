/*
 * Checks that the listing tabs for one unit show only what the server holds for that unit, by
 * driving the real fragments against StandInServer. setUp points every base URL at the server and
 * signs in through LoginRepo before Koin starts with appModule. Each test saves records into the
 * server's store, shows a tab in a resumed activity, and polls with until() while advancing the
 * main looper, since the page request goes out only after the refresh starts. The residential tab
 * is also driven through its status dialog, and the commercial tab is checked to leave residential
 * records out.
 */
package com.priratec.common.business.listing

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di.ApiService as LoginApi
import app.koin.RetrofitManager
import app.login.repo.LoginRepo
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.priratec.comm.login.bean.LoginReqData
import com.priratec.common.R
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.db.entities.LoginResp
import com.priratec.common.di.appModule
import com.priratec.common.view.BottomSelectSignDialog
import com.priratec.core.comm.AppHarness
import com.priratec.net.bean.base.NetworkConfig
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.SpUtils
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
import java.time.Duration
import stub.server.StandInServer

/**
 * The listing tabs of a unit's detail list what their view model fetches from the server: the
 * unit's own listings of the chosen status.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TabListingFragmentsTest {

    /**
     * Started fresh in each setUp and handed to AppHarness.stop in tearDown; its store() is where
     * the tests save their records.
     */
    private lateinit var server: StandInServer
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // After starting the server, the shared client's cookie list is emptied by reflection, so
        // the sign-in below begins with no cookies left by an earlier test.
        server = StandInServer.start()
        (RetrofitManager.client.cookieJar.javaClass.getDeclaredField("cookies").apply { isAccessible = true }
            .get(RetrofitManager.client.cookieJar) as MutableList<*>).clear()
        // Both base URLs and the saved network config are set to the server's URL before any
        // service is created below; the config holds the same URL twice.
        val url = server.url()
        SpUtils.put("BASE_URL", url)
        SpUtils.put("BASE_SALESFORCE_URL", url)
        SpUtils.put("KEY-NETWORK", Gson().toJson(NetworkConfig(url, url, "Raptor")))
        // The login result is written into this StateLiveData, but the test never reads it; only
        // the sign-in having run matters.
        val login = StateLiveData<LoginResp>()
        // runBlocking makes setUp wait until the sign-in call returns, so no fragment request can
        // start before it.
        runBlocking {
            LoginRepo(RetrofitManager.useBaseUrl().createService(LoginApi::class.java))
                .login(LoginReqData("agent@standin.test", "Standin#2026"), login)
        }
        // Koin is started with appModule only after the sign-in has returned.
        startKoin {
            androidContext(app)
            modules(appModule)
        }
    }

    @After
    fun tearDown() {
        AppHarness.stop(server)
    }

    private fun listing(objectName: String, unit: String, name: String, status: String) {
        val fields = JsonObject()
        fields.addProperty("Name", name)
        fields.addProperty("Select_Unit__c", unit)
        fields.addProperty("Listing_Status__c", status)
        server.store().save(objectName, fields, null)
    }

    /**
     * Polls done() for at most 20 s of wall time. Each round advances the main looper by 100 ms of
     * its clock so posted and delayed work runs, then sleeps 10 ms so other threads can deliver
     * responses. If done() never holds, it throws an AssertionError whose message is what.
     */
    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            // The list asks for its page a moment after its refresh starts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError(what)
    }

    /**
     * setup() brings the activity to resumed, and commitNow adds the fragment under
     * android.R.id.content at once, so its view exists when show returns.
     */
    private fun show(fragment: Fragment): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    /**
     * Reads the name from either listing response type and gives null for any other item, then
     * sorts so server order does not matter. An adapter that is null gives an empty list.
     */
    private fun names(fragment: BaseListFragment<*, *, *>) = fragment.mAdapter?.data.orEmpty().map {
        when (it) {
            is com.priratec.common.business.listing.bean.response.ListingsResp -> it.name
            is com.priratec.common.bean.CommercialListingsResp -> it.name
            else -> null
        }
    }.sortedBy { it }

    @Test
    fun aUnitsListingsOfTheChosenStatusAreListed() {
        // Two U1 records with different statuses and one Active U2 record: the first page must
        // leave out both the Closed record and the other unit.
        listing("Listing__c", "U1", "Elm Street 5, flat A", "Active")
        listing("Listing__c", "U1", "Elm Street 5, flat A (2025)", "Closed")
        listing("Listing__c", "U2", "Oak Road 9", "Active")

        val tab = TabListingFragment.newInstance("U1")
        val activity = show(tab)
        // Waits for the first page, then expects only U1's Active record.
        until("active listings listed") { tab.mAdapter?.data?.isNotEmpty() == true }
        assertEquals(listOf("Elm Street 5, flat A"), names(tab))

        // The status filter: "All" lists the unit's listings of every status.
        tab.view!!.findViewById<android.view.View>(R.id.ll_search).performClick()
        // Runs the posted work so the status dialog is added under the tag looked up next.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("showBottomDialog") as BottomSelectSignDialog
        val rows = dialog.requireView().findViewById<RecyclerView>(R.id.rv_base)
        // A RecyclerView creates no view holders until it is measured and laid out, so this layout
        // gives the dialog's rows holders to click.
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 1000)
        // Row 0 of the status dialog is the All choice, as the filter text checked below confirms.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Waits for the refetch to hold both U1 records, the Active and the Closed one, while U2's
        // record stays out.
        until("every status listed") { tab.mAdapter?.data?.size == 2 }
        assertEquals(listOf("Elm Street 5, flat A", "Elm Street 5, flat A (2025)"), names(tab))
        assertEquals("All", tab.view!!.findViewById<TextView>(R.id.filter_text).text.toString())
    }

    @Test
    fun aUnitsCommercialListingsAreListed() {
        // The same unit has one commercial record and one residential record, and the commercial
        // tab must list only the first.
        listing("Commercial_Listing__c", "U7", "Harbour Tower, 12/F", "Active")
        listing("Listing__c", "U7", "Harbour Tower, 12/F (residential)", "Active")

        val tab = CommercialTabListingFragment.newInstance("U7")
        show(tab)
        until("commercial listings listed") { tab.mAdapter?.data?.isNotEmpty() == true }
        assertEquals(listOf("Harbour Tower, 12/F"), names(tab))
    }
}

/*
 * Checks that the residential listing tab narrows its list by price range, helper rooms and
 * location, and warns when a custom range is reversed. The server starts when the test object is
 * built. Each test calls signIn itself (LoginRepo, then Koin), saves its listings, and mounts a
 * fresh NewResidentialListingFragment through tab, which waits for the expected count. The first
 * and third tests set the fragment's filter fields directly and call onRefresh; the first and
 * second also use the price popup's own views.
 */
package com.priratec.listing

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.di.ApiService as LoginApi
import app.koin.RetrofitManager
import app.listing.di.listingDiModule
import app.login.repo.LoginRepo
import com.google.gson.JsonObject
import com.priratec.comm.login.bean.LoginReqData
import com.priratec.common.db.entities.LoginResp
import com.priratec.common.di.appModule
import com.priratec.core.comm.AppHarness
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * A price range picked on the residential listing tab narrows its list to the listings priced in it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListingPriceRangeTest {

    /**
     * Started at construction; JUnit builds a new instance for each test, so each test gets its
     * own server, stopped in tearDown.
     */
    private val server = AppHarness.startServer()

    @After
    fun tearDown() {
        AppHarness.stop(server)
    }

    /**
     * Signs in before Koin starts and before any tab is made, because the tab is created only
     * after this returns.
     */
    private fun signIn() {
        runBlocking {
            LoginRepo(RetrofitManager.useBaseUrl().createService(LoginApi::class.java))
                .login(LoginReqData("agent@standin.test", "Standin#2026"), StateLiveData<LoginResp>())
        }
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(appModule, listingDiModule)
        }
    }

    /**
     * Mounts the tab in a bare activity and waits until exactly count listings are loaded, idling
     * the main looper 100 ms per poll so the delayed page request runs.
     */
    private fun tab(count: Int): NewResidentialListingFragment {
        val tab = NewResidentialListingFragment.newInstance()
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        AppHarness.until("the listings are listed") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); tab.mAdapter?.data?.size == count }
        return tab
    }

    @Test
    fun onlyTheListingsPricedInTheRangeAreListed() {
        signIn()
        // 7.5M, 9M and 13M: only 9M lies within 8M to 12M.
        for ((name, price) in listOf("Elm Street 5" to 7_500_000, "Oak Road 9" to 9_000_000, "Pine Hill 1" to 13_000_000)) {
            val fields = JsonObject()
            fields.addProperty("Name", name)
            fields.addProperty("Listing_Status__c", "Active")
            fields.addProperty("Listed_Price__c", price)
            server.store().save("Listing__c", fields, null)
        }
        val tab = tab(3)

        // What the price popup's "8M - 12M" choice sets.
        tab.listedPrices = arrayOf("8000000", "12000000")
        // onRefresh reloads using listedPrices as the lower and upper bound, leaving only Oak Road
        // 9.
        tab.onRefresh()
        AppHarness.until("the list narrowed") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); tab.mAdapter?.data?.size == 1 }
        assertEquals("Oak Road 9", tab.mAdapter!!.data.single().name)

        // A range whose minimum is above its maximum is refused with words that say so.
        val popup = tab.viewBinding.listingsPriceFilterWidget.binding
        // A minimum of 9000000 above a maximum of 5000000: confirm must refuse it and show a
        // toast.
        popup.etCustomerMinPrice.setText("9000000")
        popup.etCustomerMaxPrice.setText("5000000")
        popup.confirmButton.performClick()
        AppHarness.until("the warning shows") { ShadowToast.getLatestToast() != null }
        // The text is read from the toast's message view when it has a custom view, and otherwise
        // from its plain text.
        assertEquals("The minimum cannot be greater than the maximum",
            ShadowToast.getLatestToast().view?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()
                ?: ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPresetPickedAfterAReversedCustomRangeIsConfirmedAndNarrowsTheList() {
        signIn()
        for ((name, price) in listOf("Elm Street 5" to 7_500_000, "Oak Road 9" to 9_000_000)) {
            server.store().save("Listing__c", JsonObject().apply { addProperty("Name", name); addProperty("Listing_Status__c", "Active"); addProperty("Listed_Price__c", price) }, null)
        }
        val tab = tab(2)
        val popup = tab.viewBinding.listingsPriceFilterWidget.binding
        AppHarness.tap(tab.viewBinding.llPrice)
        // The option's item view if its row is bound now, otherwise null.
        fun option(position: Int) = popup.rvFilterListing.findViewHolderForAdapterPosition(position)?.itemView
        // Waits until the sixth option (position 5, Custom) is bound, which also means option 1 is
        // ready.
        AppHarness.until("the price options are shown") { option(5) != null }
        // "Custom", a reversed range typed, then the preset "8M - 12M", which hides the typed range.
        AppHarness.tap(option(5)!!)
        popup.etCustomerMinPrice.setText("9000000")
        popup.etCustomerMaxPrice.setText("5000000")
        // The preset is picked after the reversed range, and confirm must accept it, leaving only
        // the 9M listing.
        AppHarness.tap(option(1)!!)
        AppHarness.tap(popup.confirmButton)
        AppHarness.until("the list narrowed") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); tab.mAdapter?.data?.size == 1 }
        assertEquals("Oak Road 9", tab.mAdapter!!.data.single().name)
    }

    @Test
    fun onlyTheListingsWithTheHelperRoomsAndInTheLocationPickedAreListed() {
        signIn()
        // Each listing gets its own property with a location and its own unit with a helper room
        // count: Elm 0 in Orchard, Oak 1 in Tampines, Pine 1 in Orchard.
        for ((name, helpers, location) in listOf(Triple("Elm Street 5", 0, "Orchard"), Triple("Oak Road 9", 1, "Tampines"), Triple("Pine Hill 1", 1, "Orchard"))) {
            val property = server.store().save("Property__c", JsonObject().apply { addProperty("Location__c", location) }, null)["Id"]
            val unit = server.store().save("Unit__c", JsonObject().apply { addProperty("Helpers_Room__c", helpers) }, null)["Id"]
            server.store().save("Listing__c", JsonObject().apply {
                addProperty("Name", name); addProperty("Listing_Status__c", "Active"); add("Select_Unit__c", unit); add("Select_Property__c", property) }, null)
        }
        val tab = tab(3)
        // Names with nulls dropped, sorted for the asserts.
        fun listed() = tab.mAdapter?.data.orEmpty().mapNotNull { it.name }.sorted()

        // What the room panel's helper room "1" sets.
        tab.viewBinding.listingsRoomFilterWidget.helperRoom.listRoom[0].isCheck = true
        // With the first helper room option ticked, the refresh keeps the two listings that have
        // one helper room.
        tab.onRefresh()
        AppHarness.until("the list narrowed to the rooms") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); listed() == listOf("Oak Road 9", "Pine Hill 1") }
        // What the location panel's "Orchard" sets, with the rooms still picked.
        tab.locations = arrayOf("Orchard")
        // The room pick stays, so both filters apply: only Pine Hill 1 has one helper room and is
        // in Orchard.
        tab.onRefresh()
        AppHarness.until("the list narrowed to the location") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); listed() == listOf("Pine Hill 1") }
    }
}

/*
 * Opens ListingDetailActivity for a Listing__c record saved to the server with its own unit. It
 * checks what the screen shows: the name, price, tags, support rows and basic information, the
 * offers tab and the shortlist menu. signIn starts the server, routes through AppHarness, signs in
 * with LoginRepo and waits for a successful login state; stop shuts the server down. Each test
 * saves its records first, opens the screen with the listing's Id as the "recordId" extra, and
 * waits for the name to appear before it checks anything.
 */
package com.priratec.listing

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.di.ApiService
import app.koin.RetrofitManager
import app.login.repo.LoginRepo
import com.google.gson.JsonObject
import com.priratec.comm.login.bean.LoginReqData
import com.priratec.common.db.entities.LoginResp
import com.priratec.core.comm.AppHarness
import com.priratec.core.comm.MainApplication
import com.priratec.listing.databinding.ActivityListingDetailBinding
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stub.server.StandInServer

/**
 * A residential listing's detail screen, against the stand-in server (opened with the extras its
 * route is given).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ListingDetailScreensTest {

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    private lateinit var server: StandInServer

    @Before
    fun signIn() {
        server = AppHarness.startServer()
        AppHarness.routeFrom(app)
        // useBaseUrl runs before the login service is built; its result is not used here, and
        // createService is called on RetrofitManager directly.
        RetrofitManager.useBaseUrl()
        val login = StateLiveData<LoginResp>()
        runBlocking {
            LoginRepo(RetrofitManager.createService(ApiService::class.java))
                .login(LoginReqData("agent@standin.test", "Standin#2026"), login)
        }
        // The login call posts its result into login. until waits for a non-null value, and the
        // next line requires that value to be a success rather than any other state.
        AppHarness.until("signed in") { login.value != null }
        assertEquals(DataState.STATE_SUCCESS, login.value?.dataState)
    }

    @After
    fun stop() {
        AppHarness.stop(server)
    }

    /**
     * Saves a Unit__c with 3 bedrooms and 2 bathrooms, then a Rental Listing__c priced 32000 HKD
     * that links to that unit through Select_Unit__c and is not followed. It returns the listing's
     * Id, read from the record that save returns. Each call saves a new unit.
     */
    private fun listing(name: String, status: String): String {
        val unit = JsonObject()
        unit.addProperty("Name", "12/F Flat A")
        unit.addProperty("Bedroom__c", 3)
        unit.addProperty("Bathroom__c", 2)
        val unitId = server.store().save("Unit__c", unit, null)["Id"].asString
        val fields = JsonObject()
        fields.addProperty("Listing_Name__c", name)
        fields.addProperty("Listing_Type__c", "Rental")
        fields.addProperty("Listing_Status__c", status)
        fields.addProperty("Listed_Price__c", 32000)
        fields.addProperty("CurrencyIsoCode", "HKD")
        fields.addProperty("Select_Unit__c", unitId)
        fields.addProperty("Is_Followed__c", false)
        return server.store().save("Listing__c", fields, null)["Id"].asString
    }

    @Test
    fun aListingsDetailShowsItsNamePriceTagsAndRooms() {
        // A second listing exists, so the screen must load the record named by its Id and not just
        // any listing.
        listing("Elm Street 5", "Active")
        val id = listing("Harbour View 12/F", "Active - Not Published")

        val screen = AppHarness.open(Intent(app, ListingDetailActivity::class.java).putExtra("recordId", id))
            as ListingDetailActivity
        val binding = screen.viewDataBinding as ActivityListingDetailBinding
        // The name being set shows that the detail has bound; the checks below read views filled
        // from the same record.
        AppHarness.until("the detail is shown") { binding.tvListingName.text.toString() == "Harbour View 12/F" }

        // The price text must end with the currency code saved on the record.
        assertTrue(binding.tvListingPrice.text.toString().endsWith("HKD"))
        // Exactly two tags are expected for this record; the test doesn't check which ones.
        assertEquals(2, binding.listingListTag.adapter!!.itemCount)
        // A lower bound only: at least five support rows.
        assertTrue(binding.rvListingSupport.adapter!!.itemCount >= 5)
        AppHarness.picture(screen, "listing-detail")
        // Scrolled to the basic information: its values, each labelled.
        val basic = binding.includeBasic.tvBasicInfoIdValue
        ((binding.appBarLayout.layoutParams as androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams).behavior
            as com.google.android.material.appbar.AppBarLayout.Behavior).topAndBottomOffset = 100 - IntArray(2).also { basic.getLocationInWindow(it) }[1]
        // The app bar offset was set to 100 minus the window y of the basic ID value, which pulls
        // that value up to about 100 px from the top. For example, at y 900 the offset is -800.
        // The status value must then be on screen and read the saved status.
        AppHarness.assertOnScreen(binding.includeBasic.tvBasicInfoStatusValue, "Active - Not Published")
        AppHarness.picture(screen, "listing-detail-basic-information")
    }

    @Test
    fun aListingWithAnOfferListsItOnItsOffersTab() {
        val id = listing("Harbour View 12/F", "Active")
        // The opportunity is saved under the store's owner, like the offers. Both offers point at
        // its Id through OpportunityId.
        val opp = server.store().save("Opportunity", JsonObject().apply { addProperty("Name", "Mei Chan - Rent") }, server.store().owner())["Id"].asString
        // An offer on it, and one on another listing, which its tab doesn't list.
        for (on in listOf(id, listing("Elm Street 5", "Active"))) server.store().save("Offer__c", JsonObject().apply { addProperty("OpportunityId", opp)
            // Both offers are 31000 HKD and Open; only their Listing__c differs, so the tab must
            // filter by listing.
            addProperty("Listing__c", on); addProperty("Price__c", 31000); addProperty("CurrencyIsoCode", "HKD"); addProperty("Status__c", "Open") }, server.store().owner())
        val screen = AppHarness.open(Intent(app, ListingDetailActivity::class.java).putExtra("recordId", id)) as ListingDetailActivity
        // Looks the fragment up again on each call, because it may not exist until the detail
        // makes its pages; it returns null until then.
        fun offers() = screen.supportFragmentManager.fragments.filterIsInstance<ListingsOffersFragment>().firstOrNull()
        // The list asks for its first page a moment after its refresh starts: the clock moves.
        AppHarness.until("the offer is listed") {
            // Each poll idles the main looper 100 ms so the delayed page request runs. The wait
            // ends when the adapter holds exactly one offer, the one on this listing.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); offers()?.mAdapter?.data?.size == 1 }
        // Scrolled up to the tabs, as a person does: the tabs and the page stay below the toolbar.
        val binding = screen.viewDataBinding as ActivityListingDetailBinding
        // Collapses the app bar without animation, so the positions read next are already final.
        binding.appBarLayout.setExpanded(false, false)
        AppHarness.assertRowOnScreen(offers()!!.recyclerView!!, "Open")
        fun top(v: android.view.View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        // The top of the tab strip must be at or below the bottom of the header, so the header
        // does not cover it.
        assertTrue(top(binding.tabLayout) >= top(binding.headerLayout) + binding.headerLayout.height)
        // Each offer names its opportunity.
        AppHarness.assertRowOnScreen(offers()!!.recyclerView!!, "Mei Chan - Rent")
        AppHarness.picture(screen, "listing-detail-offers")
    }

    @Test
    fun theDetailMenuPutsTheListingOnTheShortlistAndTakesItOff() {
        val id = listing("Harbour View 12/F", "Active")
        val screen = AppHarness.open(Intent(app, ListingDetailActivity::class.java).putExtra("recordId", id)) as ListingDetailActivity
        val binding = screen.viewDataBinding as ActivityListingDetailBinding
        AppHarness.until("the detail is shown") { binding.tvListingName.text.toString() == "Harbour View 12/F" }
        // Opening the menu creates the popup window that the next line reads.
        binding.ivMenu.performClick()
        // popView is a private field, so it is read by reflection; its content view holds the
        // shortlist row and label.
        val menu = (ListingDetailActivity::class.java.getDeclaredField("popView").apply { isAccessible = true }
            .get(screen) as android.widget.PopupWindow).contentView
        val label = menu.findViewById<android.widget.TextView>(R.id.tvShortlist)
        assertEquals("Add to Shortlist", label.text.toString())
        // The menu as drawn (it opens in a window of its own).
        menu.measure(android.view.View.MeasureSpec.makeMeasureSpec(320, android.view.View.MeasureSpec.EXACTLY), 0)
        menu.layout(0, 0, 320, menu.measuredHeight)
        val drawn = android.graphics.Bitmap.createBitmap(320, menu.measuredHeight, android.graphics.Bitmap.Config.ARGB_8888)
        menu.draw(android.graphics.Canvas(drawn))
        // Writes the PNG under target/screens; mkdirs creates the folder if it is missing.
        java.io.File("target/screens/listing-detail-menu.png").also { it.parentFile.mkdirs() }.outputStream().use { drawn.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        // Reads the Listing__c of every Shortlist__c record in the store, so the asserts check the
        // server's state and not just the label.
        fun shortlisted() = server.store().query(stub.server.RecordStore.Query().`object`("Shortlist__c")).rows.map { it["Listing__c"].asString }
        menu.findViewById<android.view.View>(R.id.clShortlist).performClick()
        // The store is read only after the label has flipped, so the first click's save is checked
        // after the screen shows it.
        AppHarness.until("shortlisted") { label.text.toString() == "Remove from Shortlist" }
        assertEquals(listOf(id), shortlisted())
        menu.findViewById<android.view.View>(R.id.clShortlist).performClick()
        AppHarness.until("taken off") { label.text.toString() == "Add to Shortlist" }
        // The second click must remove the record, leaving no Shortlist__c rows.
        assertEquals(emptyList<String>(), shortlisted())
    }
}

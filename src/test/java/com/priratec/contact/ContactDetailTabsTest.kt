/*
 * Checks a contact's change-log, listing, match and insight tabs, plus a lead's match and
 * viewed-listing tabs, against a server started for each test. Sign-in goes through `LoginRepo`
 * directly, not the login screen. Most tabs are hosted alone with `show()`. The commercial and
 * insight checks instead open the detail screens by route and tap their tabs and bars. Records are
 * saved straight into the server's store, and each tab is polled until its adapter holds the
 * expected rows.
 */
package com.priratec.contact

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.di.ApiService
import app.koin.RetrofitManager
import app.login.repo.LoginRepo
import com.google.gson.JsonObject
import com.priratec.comm.login.bean.LoginReqData
import com.priratec.common.db.entities.LoginResp
import com.priratec.contact.databinding.FragmentNewContactUnitBinding
import com.priratec.core.comm.AppHarness
import com.priratec.core.comm.MainApplication
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.ARouterUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stub.server.StandInServer
import java.time.Duration

/**
 * A contact's change-log, listings, match and insight tabs, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContactDetailTabsTest {

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    private lateinit var server: StandInServer

    /**
     * Starts the server, then signs in through the repository and waits until the result arrives
     * in `login`.
     */
    @Before
    fun signIn() {
        server = AppHarness.startServer()
        val login = StateLiveData<LoginResp>()
        runBlocking {
            LoginRepo(RetrofitManager.useBaseUrl().createService(ApiService::class.java))
                .login(LoginReqData("agent@standin.test", "Standin#2026"), login)
        }
        AppHarness.until("signed in") { login.value != null }
    }

    @After
    fun stop() {
        AppHarness.stop(server)
    }

    /** The list asks for its page a moment after its refresh starts. */
    private fun until(what: String, done: () -> Boolean) =
        AppHarness.until(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    /**
     * Hosts the fragment in a bare activity's content view; `commitNow` attaches it and makes its
     * view before it is returned.
     */
    private fun <F : Fragment> show(fragment: F): F {
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun contact(): String {
        val c = JsonObject()
        c.addProperty("LastName", "Chan")
        c.addProperty("MobilePhone", "91234567")
        // Saved with a null owner; only the new id is returned.
        return server.store().save("Contact", c, null)["Id"].asString
    }

    @Test
    fun theChangeLogTellsEachChangeOfTheContact() {
        val id = contact()
        val change = JsonObject()
        change.addProperty("Id", id)
        change.addProperty("MobilePhone", "98765432")
        // Saving again with the same `Id` changes the existing contact, so its history holds a
        // creation and one change.
        server.store().save("Contact", change, null)

        val tab = show(CDChangeLogFragment.newInstance(id))
        until("the changes listed") { tab.mAdapter?.data?.size == 2 }
        // The newest entry comes first, with the old and new phone in the text.
        assertEquals("Changed MobilePhone from 91234567 to 98765432.", tab.mAdapter!!.data[0].action)
        assertEquals("Created.", tab.mAdapter!!.data[1].action)
        assertEquals("Alex Tan", tab.mAdapter!!.data[0].user)
    }

    @Test
    fun theListingsTabListsTheListingsOfWhichTheContactIsLandlord() {
        val id = contact()
        // One listing has the contact as landlord and the other a different id, so only the first
        // should show.
        for ((name, landlord) in listOf("Elm Street 5" to id, "Oak Road 9" to "003OTHER")) {
            val l = JsonObject()
            l.addProperty("Name", name)
            l.addProperty("Landlord__c", landlord)
            server.store().save("Listing__c", l, null)
        }

        val tab = show(CDResidentialListingFragment.newInstance(id))
        until("the contact's listings listed") { tab.mAdapter?.data?.isNotEmpty() == true }
        assertEquals(listOf("Elm Street 5"), tab.mAdapter!!.data.map { it.name })
    }

    private fun save(objectName: String, vararg fields: Pair<String, Any>): String {
        val o = JsonObject()
        // Numbers stay numeric in the JSON; every other value is stored as its string.
        for ((k, v) in fields) if (v is Number) o.addProperty(k, v) else o.addProperty(k, v.toString())
        return server.store().save(objectName, o, null)["Id"].asString
    }

    private fun listing(name: String, type: String, status: String, price: Int) = save("Listing__c", "Name" to name,
        "Listing_Type__c" to type, "Listing_Status__c" to status, "Listed_Price__c" to price, "CurrencyIsoCode" to "SGD")

    @Test
    fun theMatchTabsListTheListingsThatMeetTheBuyProfileOfAContactOrALead() {
        val id = contact()
        val lead = save("Lead", "LastName" to "Ho", "Name" to "Ho")
        // The contact and the lead get the same residential buy profile with a budget of 1,000,000
        // to 2,000,000.
        for (owner in listOf("Contact__c" to id, "Lead__c" to lead)) save("Contact_Profile__c", owner, "Profile_Type__c" to "Buy",
            "Profile_Segment__c" to "Residential", "Budget_Min__c" to 1000000, "Budget_Max__c" to 2000000)
        // Only Elm is a purchase, active and within the budget. Oak is over the budget at
        // 2,500,000, Pine is a rental, and Ash is a draft.
        listing("Elm Street 5", "Purchase", "Active", 1500000)
        listing("Oak Road 9", "Purchase", "Active", 2500000)
        listing("Pine Lane 3", "Rental", "Active", 1500000)
        listing("Ash Court 1", "Purchase", "Draft", 1500000)

        val prospect = show(CDProspectMatchFragment.newInstance(id))
        until("prospect matches listed") { prospect.residentialFragment.mAdapter?.data?.isNotEmpty() == true }
        // The prospect match lists only the active purchase within the budget.
        assertEquals(listOf("Elm Street 5"), prospect.residentialFragment.mAdapter!!.data.map { it.name })
        AppHarness.picture(prospect.requireActivity(), "contact-prospect-match")

        // The advanced match also lists those of the type outside the budget, after the ones within it.
        val advanced = show(CDAdvanceMatchFragment.newInstance(lead))
        until("advanced matches listed") { advanced.residentialFragment.mAdapter?.data?.isNotEmpty() == true }
        // Oak, the purchase over the budget, follows Elm; the rental and the draft stay out.
        assertEquals(listOf("Elm Street 5", "Oak Road 9"), advanced.residentialFragment.mAdapter!!.data.map { it.name })
        AppHarness.picture(advanced.requireActivity(), "lead-advanced-match")
    }

    @Test
    fun commercialPickedOnTheBarTheListingAndMatchTabsOfAContactAndALeadListTheirCommercialListings() {
        val contact = save("Contact", "LastName" to "Chan", "Name" to "Chan")
        val lead = save("Lead", "LastName" to "Ho", "Name" to "Ho")
        for (owner in listOf("Contact__c" to contact, "Lead__c" to lead)) for ((type, budget) in listOf("Buy" to 20000000, "Rent" to 50000))
            // Buy budgets run 20,000,000 to 30,000,000 and rent budgets 50,000 to 75,000 (`budget
            // * 3 / 2`). Metro (25,000,000) and Pacific (60,000) fall within them; Harbour
            // (40,000,000) and Ocean (90,000) are above them.
            save("Contact_Profile__c", owner, "Profile_Type__c" to type, "Profile_Segment__c" to "Commercial", "Budget_Min__c" to budget, "Budget_Max__c" to budget * 3 / 2)
        for ((name, type, price) in listOf(Triple("Metro Plaza 12F", "Purchase", 25000000), Triple("Harbour Centre 3", "Purchase", 40000000),
                Triple("Pacific House 5F", "Rental", 60000), Triple("Ocean Tower 2F", "Rental", 90000)))
            save("Commercial_Listing__c", "Name" to name, "Fullname__c" to name, "Listing_Type__c" to type, "Listing_Status__c" to "Active",
                "Listed_Price__c" to price, "CurrencyIsoCode" to "HKD", "Landlord__c" to contact)
        AppHarness.routeFrom(app)
        // The same checks run on the contact's detail and then on the lead's, each route with its
        // own extra key.
        for ((path, key, id) in listOf(Triple("/contact/NewContactDetailsActivity", "id", contact), Triple("/lead/NewLeadDetailActivity", "leadId", lead))) {
            ARouterUtils.navigation(path, Bundle().apply { putString(key, id) })
            val detail = AppHarness.opened(app) as FragmentActivity
            val tabs = detail.findViewById<com.google.android.material.tabs.TabLayout>(R.id.contact_details_tab)
            until("the tabs shown") { tabs.tabCount > 6 }
            /** Taps the tab, picks Commercial on its bar, and answers the names its commercial list shows. */
            fun commercial(title: String, type: Class<out com.priratec.common.base.ui.BaseFragment<FragmentNewContactUnitBinding>>, size: Int): List<String> {
                // The tab strip swiped along to the tab, which the finger then taps.
                val shownTab = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.view
                // Scrolls the strip so the tab's view is within it before the tap.
                tabs.scrollTo(shownTab.left, 0)
                AppHarness.tap(shownTab)
                lateinit var tab: com.priratec.common.base.ui.BaseFragment<FragmentNewContactUnitBinding>
                // Waits until the selected tab has the title and a fragment of the given type is
                // resumed and visible, and keeps that fragment.
                until("the $title tab shown") { tabs.getTabAt(tabs.selectedTabPosition)?.text == title &&
                    detail.supportFragmentManager.fragments.firstOrNull { type.isInstance(it) && it.isResumed && it.isVisible }?.also { tab = type.cast(it)!! } != null }
                AppHarness.pickFromBar(detail, tab.viewBinding.searchLayout, "Commercial")
                // Each tab type keeps its commercial list in its own field; any other type fails
                // the cast.
                val list = when (val t = tab) { is NewContactListingFragment -> t.commercialFragment
                    is CDProspectMatchFragment -> t.commercialFragment; else -> (t as CDAdvanceMatchFragment).commercialFragment }
                until("$title: commercial listings listed") { list.mAdapter?.data?.size == size }
                AppHarness.picture(detail, "${detail.javaClass.simpleName}-commercial-${title.replace(' ', '-')}")
                return list.mAdapter!!.data.mapNotNull { it.name }
            }
            // The contact's: those of which it is landlord.
            if (id == contact) assertEquals(listOf("Harbour Centre 3", "Metro Plaza 12F", "Ocean Tower 2F", "Pacific House 5F"),
                commercial("Listing", NewContactListingFragment::class.java, 4).sorted())
            // Those of the buy and rent profiles' types within their budgets; the advanced match lists all four, those within first.
            assertEquals(listOf("Metro Plaza 12F", "Pacific House 5F"), commercial("Prospect Match", CDProspectMatchFragment::class.java, 2).sorted())
            // `chunked(2)` splits the four rows into the first pair and the last pair, each
            // sorted, so the check needs the within-budget pair first without fixing the order
            // inside a pair.
            assertEquals(listOf(listOf("Metro Plaza 12F", "Pacific House 5F"), listOf("Harbour Centre 3", "Ocean Tower 2F")),
                commercial("Advanced Match", CDAdvanceMatchFragment::class.java, 4).chunked(2).map { it.sorted() })
        }
    }

    @Test
    fun aContactsInsightTabCountsTheVisitsOfItsLeadToEachListingAndRecommendsThoseOfItsProfile() {
        val lead = save("Lead", "LastName" to "Ho", "Name" to "Ho")
        save("Contact_Profile__c", "Lead__c" to lead, "Profile_Type__c" to "Buy", "Profile_Segment__c" to "Residential",
            "Budget_Min__c" to 1000000, "Budget_Max__c" to 2000000)
        val elm = listing("Elm Street 5", "Purchase", "Active", 1500000)
        val oak = listing("Oak Road 9", "Purchase", "Active", 2500000)
        listing("Pine Lane 3", "Rental", "Active", 1500000)
        // Three visit tasks: Elm twice and Oak once.
        for (what in listOf(elm, oak, elm)) save("Task", "WhoId" to lead, "WhatId" to what, "Subject" to "Visit")

        // The contact converted from the lead: its detail, opened by its route, shows the lead's visits on its Insight tab.
        val contact = save("Contact", "LastName" to "Ho", "Name" to "Ho", "Original_Lead__c" to lead)
        AppHarness.routeFrom(app)
        ARouterUtils.navigation("/contact/NewContactDetailsActivity", Bundle().apply { putString("id", contact) })
        val detail = AppHarness.opened(app) as NewContactDetailsActivity
        // Tab index 1 is tapped next, so more than one tab is needed.
        until("the tabs shown") { detail.viewDataBinding.contactDetailsTab.tabCount > 1 }
        AppHarness.tap(detail.viewDataBinding.contactDetailsTab.getTabAt(1)!!.view)
        lateinit var insight: CDInsightFragment
        until("the Insight tab shown") { detail.supportFragmentManager.fragments.filterIsInstance<CDInsightFragment>().firstOrNull { it.isResumed }?.also { insight = it } != null }
        until("tracking listed") { insight.trackFragment.mAdapter?.data?.size == 2 }
        // Counts are per listing, so the two visits to Elm make one row with count 2.
        assertEquals(listOf("Elm Street 5: 2", "Oak Road 9: 1"),
            insight.trackFragment.mAdapter!!.data.map { "${it.listingR?.name}: ${it.visitCount}" }.sorted())
        AppHarness.picture(detail, "contact-insight")

        // A tap on its bar opens the picker; Recommendations: the listings of the type its profile asks for, those within the budget first.
        AppHarness.pickFromBar(detail, insight.viewBinding.searchLayout, "Recommendations", "contact-insight-picker")
        // The rental is left out; Elm, within the budget, comes before Oak, above it.
        until("recommendations listed") { insight.recommendationFragment.mAdapter?.data?.size == 2 }
        assertEquals(listOf("Elm Street 5", "Oak Road 9"), insight.recommendationFragment.mAdapter!!.data.map { it.name })
        // With Recommendations picked, the tracking list is hidden.
        assertEquals(false, insight.trackFragment.isVisible)
        AppHarness.picture(detail, "contact-insight-recommendations")

        // The lead's viewed listings tab: those it visited, the last visited first.
        val viewed = show(LDListingViewFragment.newInstance(lead, LDListingViewFragment.VIEWED_TYPE))
        until("viewed listings listed") { viewed.mAdapter?.data?.size == 2 }
        // Elm was visited last, so it comes before Oak.
        assertEquals(listOf("Elm Street 5", "Oak Road 9"), viewed.mAdapter!!.data.map { it.name })
        AppHarness.picture(viewed.requireActivity(), "lead-viewed-listings")
    }
}

/*
 * Checks the contacts tab, the contacts search screen and a contact's relations tab under
 * Robolectric against a StandInServer. Before each test, signIn() empties the event bus, signs in
 * through LoginRepo, starts Koin with only the contact and lead modules and stores two contacts
 * and one lead. Each tab is then attached to a bare FragmentActivity by show(). until() advances
 * the paused main looper in 100 ms steps while real time passes, so delayed page requests and the
 * server's replies can land. shown() finds the one visible child fragment of a tab, which is how a
 * switch between the two lists is seen.
 */
package com.priratec.core.comm

import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.common.base.LiveEventBus
import app.contact.detail.di.ContactsModule
import app.contact.detail.di.contactModule
import app.di.ApiService
import app.koin.RetrofitManager
import app.lead.di.leadListModule
import app.lead.di.leadModule
import app.login.repo.LoginRepo
import com.google.gson.JsonObject
import com.priratec.comm.login.bean.LoginReqData
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.db.entities.LoginResp
import com.priratec.common.base.ui.adapter.TagFlexAdapter
import com.priratec.contact.ContactRelationsFragment
import com.priratec.contact.ContactsHistoryActivity
import com.priratec.contact.NewContactsFragment
import com.priratec.contact.bean.ContactResp
import com.priratec.contact.databinding.FragmentNewContactBinding
import com.priratec.contact.eu19.EU19ContactsFragment
import com.priratec.lead.NewLeadFragment
import com.priratec.lead.bean.LeadResp
import com.priratec.lead.databinding.FragmentNewLeadBinding
import com.priratec.lead.eu19.EU19LeadFragment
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
 * The main screen's contacts tab: it lists the agent's contacts, and the count line switches it
 * to the leads list and back; under the EU19 skin it holds the EU19 lists. The search screen and
 * a contact's relations tab work on the same contacts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactsTabTest {

    /**
     * Started in signIn() and stopped in stop(); its store() is where each test seeds the records
     * the lists then show.
     */
    private lateinit var server: StandInServer
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun signIn() {
        // The app's event bus keeps the last value of each key for the whole process: each test
        // starts from an empty bus, as the app does.
        (LiveEventBus::class.java.getDeclaredField("bus").apply { isAccessible = true }
            .get(LiveEventBus) as MutableMap<*, *>).clear()
        // The server has to be up before the sign-in request below is made.
        server = AppHarness.startServer()
        val login = StateLiveData<LoginResp>()
        // runBlocking keeps set-up waiting until the sign-in call returns, so the tabs are only
        // built once the session exists.
        runBlocking {
            LoginRepo(RetrofitManager.useBaseUrl().createService(ApiService::class.java))
                .login(LoginReqData("agent@standin.test", "Standin#2026"), login)
        }
        // Only these four modules are loaded, so a screen that needs a type from any other module
        // cannot resolve it in these tests.
        startKoin {
            androidContext(app)
            modules(ContactsModule.getModule(), contactModule, leadModule, leadListModule)
        }
        // The switch test expects exactly these names: the two contacts on the contacts list,
        // sorted, and the one lead on the leads list.
        record("Contact", "Mei", "Chan")
        record("Contact", "Tom", "Lee")
        record("Lead", "Ivy", "Ho")
    }

    @After
    fun stop() {
        AppHarness.stop(server)
        // Back to an empty skin name, so the next test shows the classic lists.
        SpUtils.put("skinCompanyName", "")
    }

    /**
     * Returns the Id the store gives the new record; relation() links contacts by these Ids.
     */
    private fun record(objectName: String, first: String, last: String): String {
        val fields = JsonObject()
        fields.addProperty("FirstName", first)
        fields.addProperty("LastName", last)
        fields.addProperty("Name", "$first $last")
        return server.store().save(objectName, fields, null).get("Id").asString
    }

    private fun until(what: String, done: () -> Boolean) {
        // The limit is 20 s of wall-clock time; on timeout the AssertionError names what was
        // awaited.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            // A list asks for its first page a moment after its refresh starts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            // A short real sleep lets work off the main thread, such as network replies, move on
            // before the next poll.
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting: $what")
    }

    private fun <F : Fragment> show(tab: F): F {
        // A fresh activity for each call; commitNow attaches the fragment at once, so its child
        // fragments exist when show() returns.
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return tab
    }

    private fun showTab(): NewContactParentFragment = show(NewContactParentFragment.newInstance())

    /**
     * singleOrNull gives null when no child or more than one child is visible, so a wait on it
     * spans the moment of a switch.
     */
    private fun shown(tab: Fragment): Fragment? =
        tab.childFragmentManager.fragments.singleOrNull { it.isAdded && !it.isHidden }

    /**
     * Sorted, so the server's row order does not matter; a row that is neither a contact nor a
     * lead maps to null.
     */
    private fun names(list: Fragment): List<String?> = (list as BaseListFragment<*, *, *>).mAdapter?.data.orEmpty().map {
        when (it) {
            is ContactResp -> it.name
            is LeadResp -> it.name
            else -> null
        }
    }.sortedBy { it }

    private fun switchAndList(tab: Fragment, expectContacts: Class<*>, expectLeads: Class<*>) {
        val contacts = shown(tab)!!
        assertTrue(expectContacts.isInstance(contacts))
        until("contacts listed") { names(contacts).isNotEmpty() }
        assertEquals(listOf("Mei Chan", "Tom Lee"), names(contacts))
        AppHarness.assertRowOnScreen(((contacts as BaseListFragment<*, *, *>).viewBinding as FragmentNewContactBinding).recyclerView, "Mei Chan")

        // The count line of the contacts list posts "newContactChange" 1: the tab shows the leads.
        ((contacts as BaseListFragment<*, *, *>).viewBinding as FragmentNewContactBinding).countText.performClick()
        // The identity check makes the wait end only when a fragment other than the contacts list
        // is the visible one.
        until("leads shown") { shown(tab).let { it != null && it !== contacts } }
        val leads = shown(tab)!!
        assertTrue(expectLeads.isInstance(leads))
        until("leads listed") { names(leads).isNotEmpty() }
        assertEquals(listOf("Ivy Ho"), names(leads))
        AppHarness.assertRowOnScreen(((leads as BaseListFragment<*, *, *>).viewBinding as FragmentNewLeadBinding).recyclerViewMain, "Ivy Ho")

        // The leads list's switch posts 0: back to the same contacts list, still filled.
        ((leads as BaseListFragment<*, *, *>).viewBinding as FragmentNewLeadBinding).contactChangeText.performClick()
        // Identity (===) shows the contacts fragment is shown again, not rebuilt, which is why its
        // rows are checked below without a new wait.
        until("contacts shown again") { shown(tab) === contacts }
        assertEquals(listOf("Mei Chan", "Tom Lee"), names(contacts))
    }

    @Test
    fun theContactsTabListsContactsAndSwitchesToLeads() {
        switchAndList(showTab(), NewContactsFragment::class.java, NewLeadFragment::class.java)
    }

    @Test
    fun underTheEu19SkinTheTabHoldsTheEu19Lists() {
        // Set before the tab is built, so it holds the EU19 lists; stop() resets it.
        SpUtils.put("skinCompanyName", "eu19_001")
        switchAndList(showTab(), EU19ContactsFragment::class.java, EU19LeadFragment::class.java)
    }

    @Test
    fun aSearchFromTheSearchScreenNarrowsTheContactsListAndIsKeptInHistory() {
        val contacts = shown(showTab())!!
        // Both stored contacts must be listed before the search, so the narrowing below shows up
        // as a change.
        until("contacts listed") { names(contacts).size == 2 }

        val search = Robolectric.buildActivity(ContactsHistoryActivity::class.java).setup().get()
        val screen = search.viewDataBinding
        screen.contactSearch.setText("chan")
        screen.contactHistSearchBtn.performClick()
        // The search button closes the search screen at once; the narrowing arrives later on the
        // tab's list.
        assertTrue(search.isFinishing)
        // The lowercase word matches the last name of one stored contact, so the list drops from
        // two rows to one.
        until("the list narrowed to the search") { names(contacts) == listOf("Mei Chan") }

        // The word is offered again the next time the search screen opens.
        val again = Robolectric.buildActivity(ContactsHistoryActivity::class.java).setup().get()
        // A new search screen reads the kept history, which holds exactly the one word searched.
        assertEquals(listOf("chan"), (again.viewDataBinding.contactHistGroup.adapter as TagFlexAdapter).data)
    }

    @Test
    fun aContactsRelationsTabListsTheRelationsItTakesPartIn() {
        val ann = record("Contact", "Ann", "Yu")
        val ben = record("Contact", "Ben", "Yu")
        val cat = record("Contact", "Cat", "Lam")
        // Three relations among three new contacts: the first contact is main in one, related in
        // another, and absent from the third.
        relation(ann, ben, "Spouse")
        relation(cat, ann, "Colleague")
        relation(ben, cat, "Friend")

        val tab = show(ContactRelationsFragment.newInstance(ann, "Contact"))
        until("relations listed") { tab.mAdapter?.data?.isNotEmpty() == true }
        // Only the two relations the first contact takes part in are listed, as either main or
        // related, each read as main/related names and sorted so their order does not count.
        assertEquals(listOf("Ann Yu/Ben Yu", "Cat Lam/Ann Yu"),
            tab.mAdapter!!.data.map { "${it.mainContactR?.name}/${it.relatedContactR?.name}" }.sorted())
    }

    /**
     * Stores a relation record that links two contact Ids with its type, with its owner left null.
     */
    private fun relation(main: String, related: String, type: String) {
        val fields = JsonObject()
        fields.addProperty("Main_Contact__c", main)
        fields.addProperty("Related_Contact__c", related)
        fields.addProperty("Relationship_Type__c", type)
        server.store().save("Contact_Relationship__c", fields, null)
    }
}

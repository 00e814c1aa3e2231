/*
 * Runs contact and lead work end to end. Each test starts a StandInServer, points the BASE_URL,
 * BASE_SALESFORCE_URL and KEY-NETWORK settings at it, logs in through LoginRepo and only then
 * starts Koin with the contact and lead modules. Each test takes its view models from Koin, starts
 * a call and waits in await. await turns the main looper until the view model's live data holds a
 * state other than loading. Helpers add contacts and search them by name, so the tests compare
 * sets of names rather than ordered lists.
 */
package app.contact

import android.os.Looper
import androidx.lifecycle.LiveData
import app.contact.detail.di.ContactsModule
import app.contact.detail.di.contactModule
import app.di.ApiService
import app.koin.RetrofitManager
import app.lead.di.leadModule
import app.lead.di.leadListModule
import app.login.repo.LoginRepo
import com.google.gson.Gson
import com.priratec.comm.login.bean.LoginReqData
import com.priratec.common.bean.Pagination
import com.priratec.common.db.PRDatabase
import com.priratec.common.db.entities.PickListData
import com.priratec.common.db.entities.LoginResp
import com.priratec.contact.bean.CIRDContact
import com.priratec.contact.bean.ContactInsertReqData
import com.priratec.contact.bean.Custom
import com.priratec.contact.bean.QueryContactReqData
import com.priratec.contact.model.ContactsAddViewModel
import com.priratec.contact.model.ContactsViewModel
import com.priratec.contact.model.EmptyContactViewModel
import com.priratec.core.comm.AppHarness
import com.priratec.lead.bean.CIRDLead
import com.priratec.lead.bean.LeadInsertReqData
import com.priratec.lead.bean.QueryLeadsReqData
import com.priratec.lead.model.EmptyLeadViewModel
import com.priratec.lead.model.LeadDetailViewModel
import com.priratec.lead.model.LeadViewModel
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.bean.base.NetworkConfig
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.SpUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StandInServer

/**
 * The contact and lead jobs of a signed-in agent, through the view models the contact and lead
 * screens inject (from the parts' own Koin modules) against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContactLeadJobsTest {

    /**
     * A fresh server is started before each test and handed to AppHarness.stop afterwards.
     */
    private lateinit var server: StandInServer

    @Before
    fun signIn() {
        // All three settings name this test's server before useBaseUrl runs and before any service
        // is created from RetrofitManager.
        server = StandInServer.start()
        SpUtils.put("BASE_URL", server.url())
        SpUtils.put("BASE_SALESFORCE_URL", server.url())
        SpUtils.put("KEY-NETWORK", Gson().toJson(NetworkConfig(server.url(), server.url(), "Raptor")))
        RetrofitManager.useBaseUrl()
        val login = StateLiveData<LoginResp>()
        // Login has to finish with success before Koin starts, so every view model made afterwards
        // works inside the signed-in session.
        runBlocking {
            LoginRepo(RetrofitManager.createService(ApiService::class.java))
                .login(LoginReqData("agent@standin.test", "Standin#2026"), login)
        }
        assertEquals(DataState.STATE_SUCCESS, await(login).dataState)
        startKoin { modules(ContactsModule.getModule(), contactModule, leadModule, leadListModule) }
    }

    @After
    fun stop() {
        AppHarness.stop(server)
    }

    /**
     * Looks the view model up in Koin by its reified class, so the call site names only the type.
     */
    private inline fun <reified T : Any> inject(): T = getKoin().get(T::class)

    /** Runs the main looper until the live data holds a finished answer. */
    private fun <T> await(live: LiveData<BaseResp<T>>): BaseResp<T> {
        // The wait is capped at 10 seconds. Each round idles the main looper so queued posts reach
        // the live data, skips STATE_LOADING and then sleeps 20 ms. That gives at most about 500
        // rounds before the AssertionError.
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            val v = live.value
            if (v != null && v.dataState != DataState.STATE_LOADING) return v
            Thread.sleep(20)
        }
        throw AssertionError("no answer from the stand-in server")
    }

    /**
     * Saves a contact through the add screen's view model and returns the id that the server
     * assigned. Each !! fails the test if the saved answer lacks that id.
     */
    private fun addContact(first: String, last: String, phone: String): String {
        val add = inject<EmptyContactViewModel>()
        add.saveContact(ContactInsertReqData(CIRDContact(firstName = first, lastName = last, phone = phone, salutation = "Ms.")))
        val saved = await(add.getSaveLiveData())
        assertEquals(DataState.STATE_SUCCESS, saved.dataState)
        return saved.data!!.dataobj!!.id!!
    }

    /**
     * A null search word lists every contact. Names go into a set, so the order the server returns
     * does not matter, and missing data gives an empty set.
     */
    private fun searchContacts(words: String?): Set<String?> {
        val list = inject<ContactsViewModel>()
        list.queryContactListAsync(QueryContactReqData(custom = Custom(searchWord = words), pagination = Pagination(1, 20)))
        return await(list.contactListLiveData).data?.dataobj?.map { it.name }.orEmpty().toSet()
    }

    @Test
    fun theContactsListShowsTheAgentsContactsAndNarrowsToASearch() {
        addContact("Mei", "Chan", "+852 5555 0101")
        addContact("Tom", "Lee", "+852 5555 0202")

        // A contact is listed by its first and last name joined with a space.
        assertEquals(setOf("Tom Lee", "Mei Chan"), searchContacts(null))
        // The lowercase word "chan" is expected to match "Chan", so the search ignores case.
        assertEquals(setOf("Mei Chan"), searchContacts("chan"))
    }

    @Test
    fun aContactAddedIsSavedOnTheServerAndFoundAgainWithItsDetail() {
        val id = addContact("Ada", "Wong", "+852 5555 0303")

        // A search word can also be part of the phone number.
        assertEquals(setOf("Ada Wong"), searchContacts("5555 0303"))
        val detail = inject<ContactsViewModel>()
        detail.queryContactDetailsAsync(id)
        // single() fails unless the detail answer holds exactly one contact.
        val contact = await(detail.contactDetailLiveData).data!!.dataobj!!.single()
        assertEquals(id, contact.id)
        assertEquals("+852 5555 0303", contact.phone)
        assertEquals("Ms.", contact.salutation)
    }

    @Test
    fun aLeadAddedIsListedAndOpensWithItsDetail() {
        val add = inject<EmptyLeadViewModel>()
        add.saveLead(LeadInsertReqData(CIRDLead(firstName = "Ivy", lastName = "Ho", phone = "+852 5555 0404", status = "New")))
        val saved = await(add.saveLeadResult)
        assertEquals(DataState.STATE_SUCCESS, saved.dataState)
        val id = saved.data!!.dataobj!!.id!!

        val leads = inject<LeadViewModel>()
        leads.queryLeads(QueryLeadsReqData(pagination = Pagination(1, 20)))
        // Only the lead just added is expected on the first page of 20.
        assertEquals(listOf("Ivy Ho"), await(leads.leadLiveData).data?.dataobj?.map { it.name })

        val detail = inject<LeadDetailViewModel>()
        detail.queryLeadDetails(id)
        val lead = await(detail.leadDetails).data?.dataobj
        assertNotNull(lead)
        assertEquals("+852 5555 0404", lead!!.phone)
        assertEquals("New", lead.status)
    }

    @Test
    fun aLeadsPickListValuesGoToTheLeadMapAndAContactsToTheContactMap() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        // Two pick list rows share the field name and differ by id and value. Only the ids passed
        // to queryPickList decide which value each map gets.
        runBlocking { PRDatabase.getDatabase(app).pickListDao().insert(arrayOf(
            PickListData(id = "f1", filterFieldasC = "Unit__cFacing__c", valueC = "North", typeC = "Picklist"),
            PickListData(id = "f2", filterFieldasC = "Unit__cFacing__c", valueC = "South", typeC = "Picklist"))) }
        // The lead's facing and the contact's, as the convert screen asks them to compare the two.
        val model = inject<ContactsAddViewModel>()
        // Asking with object "Lead" and id f1 fills leadPickListMap, and asking with "Contact" and
        // id f2 fills contactPickListMap.
        model.queryPickList(app, "Lead", "Unit__cFacing__c", arrayOf("f1"))
        model.queryPickList(app, "Contact", "Unit__cFacing__c", arrayOf("f2"))
        // The two queries run on their own, so the test polls until both maps are set rather than
        // awaiting one live data.
        AppHarness.until("both maps filled") { model.leadPickListMap.value != null && model.contactPickListMap.value != null }
        assertEquals(listOf("North"), model.leadPickListMap.value?.get("Unit__cFacing__c")?.map { it.valueC })
        assertEquals(listOf("South"), model.contactPickListMap.value?.get("Unit__cFacing__c")?.map { it.valueC })
    }
}

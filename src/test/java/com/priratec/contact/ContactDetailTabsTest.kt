package com.priratec.contact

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
import com.priratec.core.comm.AppHarness
import com.priratec.core.comm.MainApplication
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StandInServer
import java.time.Duration

/**
 * A contact's change-log and listings tabs, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ContactDetailTabsTest {

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    private lateinit var server: StandInServer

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
        stopKoin()
        server.close()
    }

    /** The list asks for its page a moment after its refresh starts. */
    private fun until(what: String, done: () -> Boolean) =
        AppHarness.until(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    private fun <F : Fragment> show(fragment: F): F {
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun contact(): String {
        val c = JsonObject()
        c.addProperty("LastName", "Chan")
        c.addProperty("MobilePhone", "91234567")
        return server.store().save("Contact", c, null)["Id"].asString
    }

    @Test
    fun theChangeLogTellsEachChangeOfTheContact() {
        val id = contact()
        val change = JsonObject()
        change.addProperty("Id", id)
        change.addProperty("MobilePhone", "98765432")
        server.store().save("Contact", change, null)

        val tab = show(CDChangeLogFragment.newInstance(id))
        until("the changes listed") { tab.mAdapter?.data?.size == 2 }
        assertEquals("Changed MobilePhone from 91234567 to 98765432.", tab.mAdapter!!.data[0].action)
        assertEquals("Created.", tab.mAdapter!!.data[1].action)
        assertEquals("Alex Tan", tab.mAdapter!!.data[0].user)
    }

    @Test
    fun theListingsTabListsTheListingsOfWhichTheContactIsLandlord() {
        val id = contact()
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
}

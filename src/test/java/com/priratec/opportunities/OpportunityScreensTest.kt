/*
 * Exercises AddOpportunityActivity against a StandInServer. Setup signs in like the other suites
 * and also asserts that the login succeeded. One test opens the screen for a saved contact, types
 * a name and saves. It then reads the Opportunity from the RecordStore to check the client link,
 * the default property type and the nested client name. The other test opens the screen with no
 * extras, checks the client field's title and hint, and checks that saving it empty is refused
 * with a toast.
 */
package com.priratec.opportunities

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di.ApiService
import app.koin.RetrofitManager
import app.login.repo.LoginRepo
import com.google.gson.JsonObject
import com.priratec.comm.login.bean.LoginReqData
import com.priratec.common.db.entities.LoginResp
import com.priratec.core.comm.AppHarness
import com.priratec.core.comm.MainApplication
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.opportunities.databinding.ActivityAddOpportunitiesBinding
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stub.server.RecordStore
import stub.server.StandInServer

/**
 * The add screen opened for a contact (from the contact's detail), against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OpportunityScreensTest {

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    private lateinit var server: StandInServer

    @Before
    fun signIn() {
        server = AppHarness.startServer()
        AppHarness.routeFrom(app)
        // The base URL is set on its own here, and createService is then called on RetrofitManager
        // directly, so this call must come first.
        RetrofitManager.useBaseUrl()
        val login = StateLiveData<LoginResp>()
        runBlocking {
            LoginRepo(RetrofitManager.createService(ApiService::class.java))
                .login(LoginReqData("agent@standin.test", "Standin#2026"), login)
        }
        AppHarness.until("signed in") { login.value != null }
        // This fails setup early if the login came back in an error state, not just when it came
        // back at all.
        assertEquals(DataState.STATE_SUCCESS, login.value?.dataState)
    }

    @After
    fun stop() {
        AppHarness.stop(server)
    }

    /**
     * Each call queries again, so the wait below sees rows as soon as they are stored.
     */
    private fun opportunities() = server.store().query(RecordStore.Query().`object`("Opportunity")).rows

    @Test
    fun anOpportunityAddedForAContactIsSavedOnTheServerWithItsClient() {
        val contact = JsonObject()
        contact.addProperty("Name", "Mei Chan")
        // The screen is given only this id, so it has to resolve the contact's name itself.
        val contactId = server.store().save("Contact", contact, null)["Id"].asString

        val screen = AppHarness.open(Intent(app, AddOpportunityActivity::class.java).putExtra("contactId", contactId))
            as AddOpportunityActivity
        // The title check confirms the add form is showing before anything is typed.
        AppHarness.assertOnScreen((screen.viewDataBinding as ActivityAddOpportunitiesBinding).tvOpportunityNameTitle, "Opportunity name")
        (screen.viewDataBinding as ActivityAddOpportunitiesBinding).etOpportunityName.setText("Mei buys in Kowloon")
        screen.findViewById<TextView>(com.priratec.common.R.id.base_tv_right).performClick()

        // The wait ends on any row, and single() then requires exactly one.
        AppHarness.until("the opportunity on the server") { opportunities().isNotEmpty() }
        val saved = opportunities().single()
        assertEquals("Mei buys in Kowloon", saved["Name"].asString)
        assertEquals(contactId, saved["Client__c"].asString)
        // The test never picks a property type, so "Residential" is the value the screen sends by
        // default.
        assertEquals("Residential", saved["Property_Type__c"].asString)
        // Client__r is a nested object whose Name must match the saved contact's name.
        assertEquals("Mei Chan", saved.getAsJsonObject("Client__r")["Name"].asString)
    }

    @Test
    fun theAddScreenNamesItsClientFieldFromTheStart() {
        // There is no contactId extra, so the client field starts empty.
        val screen = AppHarness.open(Intent(app, AddOpportunityActivity::class.java)) as AddOpportunityActivity
        val binding = screen.viewDataBinding as ActivityAddOpportunitiesBinding
        AppHarness.assertOnScreen(binding.tvFieldTitle, "Client")
        assertEquals("Search client", binding.etField.hint.toString())
        AppHarness.picture(screen, "opp-add")
        screen.findViewById<TextView>(com.priratec.common.R.id.base_tv_right).performClick()
        // Saving with no client is refused and the toast names the field. Unlike the offer test,
        // this compares the exact English text.
        assertEquals("Save failed[Client]Failed: no content", ShadowToast.getTextOfLatestToast())
    }

}

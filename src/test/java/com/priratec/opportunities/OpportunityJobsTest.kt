/*
 * Drives AddOfferActivity against a StandInServer. Before each test the server starts, the app is
 * routed to it and a login runs through LoginRepo. Each test then saves an Opportunity, opens the
 * offer screen with intent extras and taps the title bar's right-hand action. Results are read
 * back from the server's RecordStore, so the assertions check what was posted rather than what the
 * screen shows. The second test also drives the price field and the save tap throttle, which sits
 * in a static field of SystemUtil shared across the process.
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
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stub.server.RecordStore
import stub.server.StandInServer

/**
 * Adding an offer on a commercial listing, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OpportunityJobsTest {

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    private lateinit var server: StandInServer

    @Before
    fun signIn() {
        // The server must be running and the app routed to it before the Retrofit service is
        // built, so that the login reaches it.
        server = AppHarness.startServer()
        AppHarness.routeFrom(app)
        val login = StateLiveData<LoginResp>()
        runBlocking {
            LoginRepo(RetrofitManager.useBaseUrl().createService(ApiService::class.java))
                .login(LoginReqData("agent@standin.test", "Standin#2026"), login)
        }
        // login() posts its result into the StateLiveData. Waiting for any value keeps tests from
        // starting before the session exists, but it does not check that the login succeeded.
        AppHarness.until("signed in") { login.value != null }
    }

    @After
    fun stop() {
        // @After runs even when a test fails, so no server carries over into the next test.
        AppHarness.stop(server)
    }

    @Test
    fun anOfferAddedOnACommercialListingIsSavedOnTheServer() {
        // An empty record is enough here: the store assigns the Id, and the saved offer must carry
        // that Id as OpportunityId.
        val opportunity = server.store().save("Opportunity", JsonObject(), null)["Id"].asString
        // The extras prefill the opportunity, listing, commercial flag, price and unit, so one
        // save tap is all that is needed.
        val screen = AppHarness.open(Intent(app, AddOfferActivity::class.java)
            .putExtra("oppoDetailId", opportunity).putExtra("listingId", "a0CL1").putExtra("isCommercial", true)
            .putExtra("priceValue", "8800000").putExtra("priceUnit", "SGD")) as AddOfferActivity
        screen.findViewById<TextView>(com.priratec.common.R.id.base_tv_right).performClick()

        // The screen finishing is taken as the end of the save round trip, and only then is the
        // store queried.
        AppHarness.until("the screen closes on the saved offer") { screen.isFinishing }
        // single() also fails if more than one Offer__c was written, for example by a doubled
        // post.
        val offer = server.store().query(RecordStore.Query().`object`("Offer__c")).rows.single()
        assertEquals("a0CL1", offer["Commercial_Listing__c"].asString)
        assertEquals(opportunity, offer["OpportunityId"].asString)
        // The price goes in as the string extra "8800000" and is read back from the record as an
        // int.
        assertEquals(8800000, offer["Price__c"].asInt)
    }

    @Test
    fun aPriceTypedFromItsDecimalPointIsKeptAndSavedOnlyOnceItIsANumber() {
        val opportunity = server.store().save("Opportunity", JsonObject(), null)["Id"].asString
        val screen = AppHarness.open(Intent(app, AddOfferActivity::class.java)
            .putExtra("oppoDetailId", opportunity).putExtra("listingId", "a0CL1").putExtra("isCommercial", true)
            .putExtra("priceUnit", "SGD")) as AddOfferActivity
        val save = screen.findViewById<TextView>(com.priratec.common.R.id.base_tv_right)
        // Appending to the Editable mimics typing, and the assertion shows that a lone decimal
        // point is not rejected.
        screen.viewDataBinding.etPrice.text!!.append(".")
        assertEquals(".", screen.viewDataBinding.etPrice.text.toString())
        // Save holds back a tap that comes soon after the last one taken (the test's clock starts near zero).
        com.priratec.common.utils.SystemUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -10_000L)
        save.performClick()
        // The expected toast is built from the screen's own string resources: save_failed,
        // "[Price] - " and content_be_empty, joined by single spaces.
        assertEquals(String.format("%s %s %s", app.getString(R.string.save_failed), "[Price] - ", app.getString(R.string.content_be_empty)),
            org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // The text is now ".5", which parses as a number.
        screen.viewDataBinding.etPrice.text!!.append("5")
        // Save again as a person does, not within a moment of the last tap.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // Idling the main looper for a second advances Robolectric's clock, so this tap is not
        // held back.
        save.performClick()
        AppHarness.until("the screen closes on the saved offer") { screen.isFinishing }
        // ".5" is stored as 0.5, and the 0.0 delta demands an exact match.
        assertEquals(0.5, server.store().query(RecordStore.Query().`object`("Offer__c")).rows.single()["Price__c"].asDouble, 0.0)
    }
}

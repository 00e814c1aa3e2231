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
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * A price range picked on the residential listing tab narrows its list to the listings priced in it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListingPriceRangeTest {

    private val server = AppHarness.startServer()

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    @Test
    fun onlyTheListingsPricedInTheRangeAreListed() {
        runBlocking {
            LoginRepo(RetrofitManager.useBaseUrl().createService(LoginApi::class.java))
                .login(LoginReqData("agent@standin.test", "Standin#2026"), StateLiveData<LoginResp>())
        }
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(appModule, listingDiModule)
        }
        for ((name, price) in listOf("Elm Street 5" to 7_500_000, "Oak Road 9" to 9_000_000, "Pine Hill 1" to 13_000_000)) {
            val fields = JsonObject()
            fields.addProperty("Name", name)
            fields.addProperty("Listing_Status__c", "Active")
            fields.addProperty("Listed_Price__c", price)
            server.store().save("Listing__c", fields, null)
        }
        val tab = NewResidentialListingFragment.newInstance()
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        AppHarness.until("the listings are listed") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); tab.mAdapter?.data?.size == 3 }

        // What the price popup's "8M - 12M" choice sets.
        tab.listedPrices = arrayOf("8000000", "12000000")
        tab.onRefresh()
        AppHarness.until("the list narrowed") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); tab.mAdapter?.data?.size == 1 }
        assertEquals("Oak Road 9", tab.mAdapter!!.data.single().name)
    }
}

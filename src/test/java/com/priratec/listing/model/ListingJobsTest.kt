/*
 * Each test starts a fresh StandInServer and points the stored base URLs and the network config at
 * it. It then signs in through LoginRepo and only after that starts Koin with the two listing
 * modules, so view models are resolved from GlobalContext once a session exists. Records are
 * seeded straight into the server's store with record. A view model request is made, and until
 * polls its StateLiveData on the main looper until the answer leaves the loading state. tearDown
 * hands the server to AppHarness to stop it.
 */
package com.priratec.listing.model

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.ApiService as LoginApi
import app.koin.RetrofitManager
import app.listing.di.listingDiModule
import app.listing.di.listingModule
import app.login.repo.LoginRepo
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.priratec.comm.login.bean.LoginReqData
import com.priratec.common.bean.Pagination
import com.priratec.common.business.listing.bean.request.ListingC
import com.priratec.common.business.listing.bean.request.QueryListingsReqData
import com.priratec.common.db.entities.LoginResp
import com.priratec.core.comm.AppHarness
import com.priratec.listing.bean.CreateCommercialListingReq
import com.priratec.listing.bean.CreateCommercialListingReqBean
import com.priratec.listing.bean.QueryListingDetailReq
import com.priratec.net.bean.base.DataState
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
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StandInServer

/**
 * The listing jobs through the view models that the listing DI module gives the screens, against
 * the stand-in server: list and filter the listings, search them, open one, create one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListingJobsTest {

    /**
     * Set in setUp before anything else, since the stored URLs, every seeded record and tearDown
     * all go through this one server.
     */
    private lateinit var server: StandInServer
    /**
     * This is the plain Application named in Config, and it is handed to Koin as its Android
     * context.
     */
    private val application = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // Started first, because its url is needed by every setting written below.
        server = StandInServer.start()
        (RetrofitManager.client.cookieJar.javaClass.getDeclaredField("cookies").apply { isAccessible = true }
            .get(RetrofitManager.client.cookieJar) as MutableList<*>).clear()
        // One url serves as both base URLs and as both addresses of the serialised NetworkConfig,
        // so services built from any of these settings reach this server.
        val url = server.url()
        SpUtils.put("BASE_URL", url)
        SpUtils.put("BASE_SALESFORCE_URL", url)
        SpUtils.put("KEY-NETWORK", Gson().toJson(NetworkConfig(url, url, "Raptor")))
        // runBlocking holds setUp until the sign-in call returns, so the session is in place
        // before Koin or any view model is made. Its StateLiveData is a throwaway whose answer is
        // not read.
        runBlocking {
            LoginRepo(RetrofitManager.useBaseUrl().createService(LoginApi::class.java))
                .login(LoginReqData("agent@standin.test", "Standin#2026"), StateLiveData<LoginResp>())
        }
        // Koin starts last, with both listing modules, so the tests can take their view models
        // from GlobalContext after sign-in.
        startKoin {
            androidContext(application)
            modules(listingModule, listingDiModule)
        }
    }

    @After
    fun tearDown() {
        AppHarness.stop(server)
    }

    /**
     * Builds a JSON object of string fields and saves it under the object name with a null third
     * argument, then returns the Id the store's answer carries. Repeated keys keep the last value,
     * because addProperty replaces. For example, record("Unit__c", "Bedroom__c" to "3") returns
     * the new unit's Id, which the detail test puts on a listing's Select_Unit__c.
     */
    private fun record(objectName: String, vararg fields: Pair<String, String>): String {
        val o = JsonObject()
        fields.forEach { o.addProperty(it.first, it.second) }
        return server.store().save(objectName, o, null).get("Id").asString
    }

    /**
     * Polls for up to 20 seconds. Each round runs the main looper's queued work so live-data
     * updates are delivered, then returns the first value that is set and no longer loading. A
     * null value counts as no answer yet, which is why callers reset the value before a second
     * request. With no answer in time it throws AssertionError.
     */
    private fun <T> until(live: StateLiveData<T>): com.priratec.net.bean.base.BaseResp<T> {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val v = live.value
            if (v != null && v.dataState != DataState.STATE_LOADING) return v
            // The 10 ms pause leaves time between rounds for the request's background work.
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    /**
     * Clears the live data first, so until cannot return the previous call's answer. It then asks
     * for the first page with an optional type and search text; a null in either sets no filter.
     * Names come back sorted, so the server's order does not matter, and a failed answer without
     * data throws at the !! checks.
     */
    private fun listings(vm: ListingViewModel, type: String?, search: String?): List<String?> {
        vm.listingLiveData.value = null
        vm.queryListingsAsync(QueryListingsReqData(listingC = ListingC(listingTypeC = type, searchFieldAsC = search),
            pagination = Pagination(1, 10)))
        return until(vm.listingLiveData).data!!.dataobj!!.map { it.name }.sortedBy { it }
    }

    @Test
    fun listingsAreListedAndFilteredByType() {
        record("Listing__c", "Name" to "Elm Street 5", "Listing_Type__c" to "Purchase")
        record("Listing__c", "Name" to "Oak Road 9", "Listing_Type__c" to "Rental")
        val vm = GlobalContext.get().get<ListingViewModel>()

        // With no type and no search, both seeded listings come back in name order.
        assertEquals(listOf("Elm Street 5", "Oak Road 9"), listings(vm, null, null))
        // The type filter alone keeps only the listing whose Listing_Type__c is Rental.
        assertEquals(listOf("Oak Road 9"), listings(vm, "Rental", null))
    }

    @Test
    fun aSearchFindsListingsByName() {
        record("Listing__c", "Name" to "Elm Street 5", "Listing_Type__c" to "Purchase")
        record("Listing__c", "Name" to "Elm Court 2", "Listing_Type__c" to "Rental")
        record("Listing__c", "Name" to "Oak Road 9", "Listing_Type__c" to "Purchase")
        val vm = GlobalContext.get().get<ListingViewModel>()

        // The search text is lower case while the matching names start with a capital, so the
        // search is expected to ignore case. The third name does not contain the text.
        assertEquals(listOf("Elm Court 2", "Elm Street 5"), listings(vm, null, "elm"))
        // Type and search together keep only the listing that passes both filters.
        assertEquals(listOf("Elm Street 5"), listings(vm, "Purchase", "elm"))
    }

    @Test
    fun openingAListingLoadsItAndItsUnit() {
        // The unit is saved first so that its Id can be written into the listing's Select_Unit__c.
        val unit = record("Unit__c", "Bedroom__c" to "3")
        val listing = record("Listing__c", "Name" to "Elm Street 5", "Select_Unit__c" to unit,
            "Listing_Name__c" to "Bright flat by the park")
        val vm = GlobalContext.get().get<ListingDetailViewModel>()

        vm.queryListingDetail(QueryListingDetailReq(listing))
        val detail = until(vm.listingDetail).data!!.dataobj!!
        // single() also checks that exactly one listing and exactly one unit come back.
        assertEquals("Bright flat by the park", detail.listingData.single().listingNameC)
        assertEquals(unit, detail.unitData.single().Id)

        // Reset to null, or until would return at once with the success it already holds.
        vm.listingDetail.value = null
        // No saved record carries this id, so the answer must be STATE_FAILED and not an empty
        // success.
        vm.queryListingDetail(QueryListingDetailReq("a99000000000999AAA"))
        assertEquals(DataState.STATE_FAILED, until(vm.listingDetail).dataState)
    }

    @Test
    fun aNewCommercialListingIsSavedAndOpens() {
        val create = GlobalContext.get().get<CreateCommercialListingViewModel>()
        create.saveCommercialListing(CreateCommercialListingReq(CreateCommercialListingReqBean(
            listingTypeC = "Rental", listingStatusC = "Active", nameC = "Harbour Tower 12/F")))
        // saveResult's dataobj is the new record's Id, which is passed below to open the record.
        val saved = until(create.saveResult)
        assertEquals(DataState.STATE_SUCCESS, saved.dataState)

        val open = GlobalContext.get().get<CommercialListingViewModel>()
        // A second view model reads the record back, which shows that the typed fields were
        // stored.
        open.queryCommercialListingDetail(QueryListingDetailReq(saved.data!!.dataobj))
        val listing = until(open.commercialListingDetailState).data!!.dataobj!!.listingData.single()
        assertEquals("Harbour Tower 12/F", listing.nameC)
        assertEquals("Rental", listing.listingTypeC)
    }
}

/*
 * Runs ListingRepo against a MockWebServer. The BASE_URL setting names the server before
 * RetrofitManager creates the API service. Each test queues a canned answer, calls the repository
 * inside runBlocking and idles the main looper so the posted state reaches the StateLiveData.
 * Tests check the request path and body, how the response is parsed, and how the result state is
 * chosen for a refusal, an empty answer and an HTTP failure.
 */
package app.listing.repo

import android.os.Looper
import app.koin.RetrofitManager
import app.listing.api.ListingApi
import com.google.gson.Gson
import com.priratec.core.comm.AppHarness
import com.priratec.listing.bean.QueryListingDetailReq
import com.priratec.listing.bean.ListingDetailResp
import com.priratec.listing.bean.request.QueryListingMemosReqData
import com.priratec.listing.bean.response.ListingsMemosResp
import com.priratec.listing.bean.response.Rental
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.SpUtils
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A listing's detail and memos are loaded from the server that the BASE_URL setting names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ListingRepoTest {

    /**
     * A new server for each test instance, started in start and stopped through AppHarness.stop.
     */
    private val server = MockWebServer()
    private lateinit var repo: ListingRepo

    @Before
    fun start() {
        server.start()
        SpUtils.put("BASE_URL", server.url("/").toString())
        // useBaseUrl runs after BASE_URL is written, and its result creates the service.
        repo = ListingRepo(RetrofitManager.useBaseUrl().createService(ListingApi::class.java))
    }

    // The process keeps its settings for the tests after this one: the server address is put back as found.
    private val baseUrl = SpUtils.getString("BASE_URL")

    @After
    fun stop() {
        AppHarness.stop(server)
        // A setting that was absent is removed rather than written back as null.
        if (baseUrl == null) SpUtils.removeValue("BASE_URL") else SpUtils.put("BASE_URL", baseUrl)
    }

    /**
     * Gson.toJson on a String gives a quoted JSON string with escaped quotes, so the body holds
     * the answer's JSON text as a string value.
     */
    private fun answer(json: String) = server.enqueue(MockResponse().setBody(Gson().toJson(json)))

    @Test
    fun openingAListingLoadsItsDetail() {
        answer("""{"code":200,"msg":"ok","data":{"dataobj":{"listingData":[{"Id":"a01L1","Payment_Method__c":"Cash"}]}}}""")
        val detail = StateLiveData<ListingDetailResp>()

        runBlocking { repo.queryListingDetail(QueryListingDetailReq("a01L1"), detail) }
        shadowOf(Looper.getMainLooper()).idle()

        val request = server.takeRequest()
        // Every call goes to the same apexrest endpoint, and the methodName query picks the
        // operation.
        assertEquals("/services/apexrest/MobileApp?methodName=queryListingDetail", request.path)
        // The request body carries only the record id, under recordId.
        assertEquals("""{"recordId":"a01L1"}""", request.body.readUtf8())
        val resp = detail.value!!
        assertEquals(DataState.STATE_SUCCESS, resp.dataState)
        assertEquals("a01L1", resp.data!!.dataobj!!.listingData[0].Id)
        assertEquals("Cash", resp.data!!.dataobj!!.listingData[0].paymentMethodC)
    }

    @Test
    fun aUnitsLatestListingIsReadWithItsPricesInCents() {
        // The prices carry fractional digits, which the test expects to survive parsing exactly.
        answer("""{"code":200,"msg":"ok","data":{"dataobj":{"unitLastListingRsp":{"Id":"a01L1","Listed_Price__c":1250000.50,"Convert_Price__c":9750003900.25}}}}""")
        val latest = StateLiveData<Rental>()

        runBlocking { repo.queryUnitLatestListing(QueryListingDetailReq("a01U1"), latest) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(DataState.STATE_SUCCESS, latest.value!!.dataState)
        val listing = latest.value!!.data!!.dataobj!!.unitLastListingRsp!!
        // BigDecimal.equals also compares scale, so the parsed 1250000.50 must keep two decimals;
        // a value read as 1250000.5 would not be equal.
        assertEquals(java.math.BigDecimal("1250000.50"), listing.Listed_Price__c)
        assertEquals(java.math.BigDecimal("9750003900.25"), listing.Convert_Price__c)
    }

    @Test
    fun aRefusedOrMissingAnswerIsToldApartFromSuccess() {
        val memos = StateLiveData<ListingsMemosResp>()
        val req = QueryListingMemosReqData("a01L1", 1, 10)

        // the server answers but refuses: failed
        answer("""{"code":500,"msg":"no access"}""")
        runBlocking { repo.queryListingsMemosAsync(req, memos) }
        shadowOf(Looper.getMainLooper()).idle()
        // A body with code 500 is a refusal: failed, with the server's msg.
        assertEquals(DataState.STATE_FAILED, memos.value!!.dataState)
        assertEquals("no access", memos.value!!.msg)

        // a code 200 without data: empty
        answer("""{"code":200,"msg":"ok"}""")
        runBlocking { repo.queryListingsMemosAsync(req, memos) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DataState.STATE_EMPTY, memos.value!!.dataState)

        // the call itself fails: error, with the cause kept
        server.enqueue(MockResponse().setResponseCode(500))
        runBlocking { repo.queryListingsMemosAsync(req, memos) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DataState.STATE_ERROR, memos.value!!.dataState)
        assertNotNull(memos.value!!.error)
    }
}

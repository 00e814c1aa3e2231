/*
 * These Robolectric tests drive the property view models and repos through Retrofit against a
 * fresh StandInServer. The signIn setup points the stored base URLs and network config at that
 * server and logs in before each test, and stop hands the server back afterwards. The await helper
 * pumps the main looper until a result leaves the loading state, so each test can read
 * asynchronous results in order: a property, then a tower that names its id, then a unit that
 * names the tower's id. The last test reads string resource files and makes no network calls.
 */
package com.priratec.properties

import android.os.Looper
import androidx.lifecycle.LiveData
import app.koin.RetrofitManager
import app.login.repo.LoginRepo
import app.property.api.MobileDraftApi
import app.property.api.MobilePropertyApi
import app.property.repo.EmptyPropertyRepo
import app.property.repo.PropertyRepo
import com.google.gson.Gson
import com.priratec.comm.login.bean.LoginReqData
import com.priratec.common.bean.PropertyDetailRsp
import com.priratec.common.db.entities.LoginResp
import com.priratec.core.comm.AppHarness
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.bean.base.NetworkConfig
import com.priratec.net.http.net.StateLiveData
import com.priratec.properties.bean.request.PropertyDetailRequest
import com.priratec.properties.bean.request.SavePhaseReq
import com.priratec.properties.bean.request.SaveTowerReq
import com.priratec.properties.bean.request.SaveUnitReq
import com.priratec.properties.bean.response.PropertyTowerRsp
import com.priratec.properties.model.PhaseHouseEmptyViewModel
import com.priratec.properties.model.PropertyDetailViewModel
import com.priratec.util.SpUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StandInServer
import java.time.Duration

/**
 * An agent's property jobs against the stand-in server, through the view models the property
 * screens use: a property, its tower and a unit created and found on the server; a property's
 * detail opened.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PropertyJobsTest {

    /**
     * Set again in every setup, so each test gets its own server and its own record store.
     */
    private lateinit var server: StandInServer

    @Before
    fun signIn() {
        server = StandInServer.start()
        // All three settings name the same server, and they are written before the login call
        // creates its first service.
        SpUtils.put("BASE_URL", server.url())
        SpUtils.put("BASE_SALESFORCE_URL", server.url())
        SpUtils.put("KEY-NETWORK", Gson().toJson(NetworkConfig(server.url(), server.url(), "Raptor")))
        val login = StateLiveData<LoginResp>()
        runBlocking {
            LoginRepo(RetrofitManager.useBaseUrl().createService(app.di.ApiService::class.java))
                .login(LoginReqData("agent@standin.test", "Standin#2026"), login)
        }
        // A failed login fails setup, so the test bodies can assume a signed-in session.
        assertEquals(DataState.STATE_SUCCESS, await(login).dataState)
    }

    @After
    fun stop() = AppHarness.stop(server)

    /**
     * Polls for up to 10 s and returns the first non-loading value. If time runs out while the
     * value is still null, `!!` throws. If it is still loading, that loading response is returned
     * and the caller's assertion fails. For example, a reply posted after about 30 ms is seen
     * after roughly three 10 ms rounds.
     */
    private fun <T> await(live: LiveData<BaseResp<T>>): BaseResp<T> {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 10_000
        while ((live.value == null || live.value!!.dataState == DataState.STATE_LOADING) && System.currentTimeMillis() < end) {
            // idleFor runs tasks queued on the main looper, so values posted from other threads
            // land; the real sleep gives the network thread time to work.
            looper.idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        return live.value!!
    }

    /**
     * Each call builds a new view model with empty result LiveData. That way await cannot pick up
     * a value left over from an earlier save.
     */
    private fun drafts() = PhaseHouseEmptyViewModel(
        EmptyPropertyRepo(RetrofitManager.useBaseUrlWithGson().createService(MobileDraftApi::class.java)))

    private fun properties() = PropertyRepo(RetrofitManager.useBaseUrl().createService(MobilePropertyApi::class.java))

    @Test
    fun aPropertyItsTowerAndAUnitAreSavedOnTheServer() {
        val drafts = drafts()
        drafts.savePropertyData(SavePhaseReq(name = "Harbour View", estateTypeC = "Apartment", actionType = "Submitted"))
        // The server-assigned property id is carried into the tower request, and the tower id is
        // then carried into the unit request.
        val propertyId = await(drafts.getPhaseResult()).data!!.dataobj!!.id!!

        drafts.saveTowerData(SaveTowerReq(name = "Tower A", selectPropertyC = propertyId))
        val towerId = await(drafts.getTowerResult()).data!!.dataobj!!.id!!

        drafts.saveUnitData(SaveUnitReq(buildingId = towerId, unitNumberC = "12B"))
        assertEquals(DataState.STATE_SUCCESS, await(drafts.getUnitResult()).dataState)

        val towers = StateLiveData<Array<PropertyTowerRsp>>()
        runBlocking { properties().queryPropertyRelatedTower(PropertyDetailRequest(propertyId, 1, 10), towers) }
        assertEquals(listOf("Tower A"), await(towers).data!!.dataobj!!.map { it.Name })
        // Reads the server's store directly, not through the app. single() requires exactly one
        // Unit__c row for this tower.
        assertEquals("12B", server.store().query(stub.server.RecordStore.Query().`object`("Unit__c")
            .equal("Building__c", towerId)).rows.single().get("Unit_Number__c").asString)

        // a tower must name a property the server has
        val orphan = drafts()
        // This id was never created on the server, so the save must come back STATE_FAILED.
        orphan.saveTowerData(SaveTowerReq(name = "Tower B", selectPropertyC = "a99000000000001AAA"))
        assertEquals(DataState.STATE_FAILED, await(orphan.getTowerResult()).dataState)
    }

    @Test
    fun aPropertysDetailOpensFromItsId() {
        val drafts = drafts()
        drafts.savePropertyData(SavePhaseReq(name = "Garden Court", estateTypeC = "Villa", actionType = "Draft"))
        val id = await(drafts.getPhaseResult()).data!!.dataobj!!.id!!

        val detail = PropertyDetailViewModel(properties())
        detail.fetchPropertyDetail(PropertyDetailRequest(id))
        // single() fails unless the detail list holds exactly one record.
        val shown: PropertyDetailRsp = await(detail.propertyDetail).data!!.dataobj!!.single()
        assertEquals("Garden Court", shown.Name)
        assertEquals("Villa", shown.Estate_Type__c)
        assertEquals("Draft", shown.Approval_Status__c)
    }

    /**
     * A string is flagged when its lowercased text equals its name with underscores read as
     * spaces, and the name has at least three underscores or the text contains tips, text, content
     * or config as a word. The path is relative to the working directory, and `!!` throws if the
     * folder is absent.
     */
    @Test
    fun thePropertyScreensWordsAreNotTheirResourceNamesSpelledOut() {
        // bottom_button_text_add_floors reads "Add floors", not "Bottom button text add floors".
        val spelled = java.io.File("src/main/res/values").listFiles { f -> f.name.startsWith("strings_propert") }!!.flatMap { f ->
            Regex("<string name=\"(\\w+)\"[^>]*>([^<]*)<").findAll(f.readText()).map { it.groupValues }.filter { (_, name, text) ->
                text.lowercase() == name.replace('_', ' ') &&
                    (name.count { it == '_' } >= 3 || Regex("\\b(tips|text|content|config)\\b").containsMatchIn(text.lowercase()))
            }.map { it[1] }.toList()
        }
        // Comparing with an empty list makes a failure print the flagged names.
        assertEquals(emptyList<String>(), spelled)
    }
}

package app.repo

import android.os.Looper
import androidx.lifecycle.LiveData
import app.api.ApiService
import app.koin.RetrofitManager
import app.login.repo.LoginRepo
import app.todo.api.TodoApi
import app.todo.repo.TodoRepo
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.priratec.comm.login.bean.LoginReqData
import com.priratec.common.bean.CommercialListingsResp
import com.priratec.common.bean.CommonRequest
import com.priratec.common.business.listing.bean.request.LookupFieldSearchReqData
import com.priratec.common.business.listing.bean.request.TabListingReqData
import com.priratec.common.business.listing.bean.response.AgentSearchResp
import com.priratec.common.business.listing.bean.response.ListingsResp
import com.priratec.common.business.todu.bean.request.TodoListRequest
import com.priratec.common.business.todu.bean.response.TodoListRsp
import com.priratec.common.db.entities.LoginResp
import com.priratec.core.comm.AppHarness
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.bean.base.NetworkConfig
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.SpUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import stub.server.StandInServer

/**
 * A signed-in agent's to-do, through CommonRepo against the stand-in server: listed, found by a
 * keyword, deleted; a unit's listings tab with no listing on it; and what the app sees when the
 * server refuses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CommonRepoServerTest {

    /**
     * The refusal test reassigns this when it replaces the server, which is why stop reads the
     * field instead of a value captured when the server started.
     */
    private lateinit var server: StandInServer

    @Before
    fun signIn() {
        server = start()
        val login = StateLiveData<LoginResp>()
        // Logs in through app.di.ApiService, not the app.api service the repositories use. The
        // success assertion makes a failed sign-in fail every test here at setup, instead of later
        // with a less clear error.
        runBlocking { LoginRepo(service(app.di.ApiService::class.java)).login(LoginReqData("agent@standin.test", "Standin#2026"), login) }
        assertEquals(DataState.STATE_SUCCESS, await(login).dataState)
    }

    @After
    fun stop() = AppHarness.stop(server)

    /** Starts a stand-in and points the app's server settings at it. */
    private fun start(): StandInServer {
        val s = StandInServer.start()
        SpUtils.put("BASE_URL", s.url())
        SpUtils.put("BASE_SALESFORCE_URL", s.url())
        // The same URL fills both NetworkConfig slots, so whichever of the two the app reads leads
        // to this server.
        SpUtils.put("KEY-NETWORK", Gson().toJson(NetworkConfig(s.url(), s.url(), "Raptor")))
        return s
    }

    /**
     * Builds a new service on every call, after the settings are written; the refusal test calls
     * it again after start(), so the new service follows the restarted server's URL.
     */
    private fun <T> service(type: Class<T>): T = RetrofitManager.useBaseUrl().createService(type)

    private fun <T> await(live: LiveData<BaseResp<T>>): BaseResp<T> {
        // Unless the posted work runs first, value can still be null and the !! below throws a
        // NullPointerException.
        shadowOf(Looper.getMainLooper()).idle()
        return live.value!!
    }

    private fun myToDos(repo: CommonRepo): BaseResp<Array<TodoListRsp>> {
        val todos = StateLiveData<Array<TodoListRsp>>()
        runBlocking { repo.queryMyToDo(TodoListRequest(pageNum = 1, pageSize = 20), todos) }
        return await(todos)
    }

    private fun search(repo: CommonRepo, words: String): BaseResp<Array<AgentSearchResp>> {
        val found = StateLiveData<Array<AgentSearchResp>>()
        runBlocking { repo.queryLookupFieldsAsync(LookupFieldSearchReqData("Task", words), found) }
        return await(found)
    }

    @Test
    fun aSavedToDoIsListedFoundByKeywordAndGoneOnceDeleted() {
        val repo = CommonRepo(service(ApiService::class.java))
        val saved = StateLiveData<String>()
        runBlocking {
            TodoRepo(service(TodoApi::class.java)).saveToDoNormal(
                TodoListRsp(subject = "Call the landlord of Elm Street 5", activityType__c = "Task",
                    start_DateTime__c = "2026-12-14T09:00:00.000+0000"), saved
            )
        }
        assertEquals(DataState.STATE_SUCCESS, await(saved).dataState)

        val listed = myToDos(repo)
        assertEquals(DataState.STATE_SUCCESS, listed.dataState)
        // single() fails unless exactly one to-do is listed, so the saved one must be the only
        // to-do of a freshly started server.
        val todo = listed.data!!.dataobj!!.single()
        assertEquals("Call the landlord of Elm Street 5", todo.subject)
        // The keyword search over Task records must return just this to-do's id, in a one-element
        // list.
        assertEquals(listOf(todo.id), search(repo, "landlord").data!!.dataobj!!.map { it.id })

        val deleted = StateLiveData<String>()
        runBlocking { repo.deleteToDo(CommonRequest(todo.id), deleted) }
        assertEquals(DataState.STATE_SUCCESS, await(deleted).dataState)

        assertTrue(myToDos(repo).data!!.dataobj!!.isEmpty())
        assertTrue(search(repo, "landlord").data!!.dataobj!!.isEmpty())
    }

    @Test
    fun aUnitWithoutListingsAnswersEmptyOnItsListingsTab() {
        val repo = CommonRepo(service(ApiService::class.java))
        // Saves straight into the server's store, bypassing the API, and returns the Id the store
        // generated for the new unit.
        fun unit(type: String, name: String) =
            server.store().save(type, JsonObject().apply { addProperty("Name", name) }, null)["Id"].asString
        val listings = StateLiveData<Array<ListingsResp>>()
        val commercial = StateLiveData<Array<CommercialListingsResp>>()
        runBlocking {
            // Each unit exists but has no listing. The expected answer is STATE_EMPTY, not a
            // success that carries an empty array.
            repo.queryTabListingsAsync(TabListingReqData(1, 10, unit("Unit__c", "3/F Flat C"), "Active"), listings)
            repo.queryCommercialTabListingsAsync(TabListingReqData(1, 10, unit("Commercial_Unit__c", "Suite 1201"), "Active"), commercial)
        }
        assertEquals(DataState.STATE_EMPTY, await(listings).dataState)
        assertEquals(DataState.STATE_EMPTY, await(commercial).dataState)
    }

    @Test
    fun aRefusalShowsTheServersMessageAndAnEndedSessionIsAnError() {
        val repo = CommonRepo(service(ApiService::class.java))
        val refused = StateLiveData<String>()
        runBlocking { repo.deleteToDo(CommonRequest("00T000000000999AAA"), refused) }
        // A refusal answered by the server is STATE_FAILED and keeps the server's message in msg,
        // unlike the 401 at the end, which comes back as STATE_ERROR.
        assertEquals(DataState.STATE_FAILED, await(refused).dataState)
        assertEquals("No to-do with the id 00T000000000999AAA.", refused.value!!.msg)

        // The server the session was opened on is gone; the next one does not know it. No screen is
        // open (those that earlier tests left in the app's stack would take the login redirect).
        com.priratec.common.utils.AppManager.activityStack.clear()
        server.close()
        // start() writes the new server's URL into the settings before the next service is built
        // from them.
        server = start()
        val todos = myToDos(CommonRepo(service(ApiService::class.java)))
        assertEquals(DataState.STATE_ERROR, todos.dataState)
        // The error field carries the Retrofit HttpException, whose code() is the HTTP status of
        // the answer.
        assertEquals(401, (todos.error as HttpException).code())
    }
}

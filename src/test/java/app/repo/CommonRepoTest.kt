package app.repo

import android.os.Looper
import app.api.ApiService
import app.koin.RetrofitManager
import com.google.gson.Gson
import com.priratec.common.business.todu.bean.request.TodoListRequest
import com.priratec.common.business.todu.bean.response.TodoListRsp
import com.priratec.core.comm.AppHarness
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.SpUtils
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The to-do list is loaded from the server that the BASE_URL setting names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CommonRepoTest {

    private val server = MockWebServer()

    // The process keeps its settings for the tests after this one: the server address is put back as found.
    private val baseUrl = SpUtils.getString("BASE_URL")

    @After
    fun stop() {
        AppHarness.stop(server)
        if (baseUrl == null) SpUtils.removeValue("BASE_URL") else SpUtils.put("BASE_URL", baseUrl)
    }

    @Test
    fun myToDoListLoadsFromTheConfiguredServer() {
        // The apex REST service answers with the JSON text of the response as one JSON string.
        val body = """{"code":200,"msg":"ok","data":{"dataobj":[{"Id":"t1","Subject":"Call landlord"},{"Id":"t2"}],"listsize":2}}"""
        server.enqueue(MockResponse().setBody(Gson().toJson(body)))
        server.start()
        SpUtils.put("BASE_URL", server.url("/").toString())

        val service = RetrofitManager.useBaseUrl().createService(ApiService::class.java)
        val todos = StateLiveData<Array<TodoListRsp>>()
        runBlocking { CommonRepo(service).queryMyToDo(TodoListRequest(pageNum = 1, pageSize = 10), todos) }
        shadowOf(Looper.getMainLooper()).idle()

        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("/services/apexrest/MobileApp?methodName=queryMyToDo", request.path)
        assertTrue(request.body.readUtf8().contains("\"pageSize\":10"))

        val resp = todos.value!!
        assertEquals(DataState.STATE_SUCCESS, resp.dataState)
        assertEquals(listOf("t1", "t2"), resp.data!!.dataobj!!.map { it.id })
    }
}

package com.priratec.todo.model

import android.os.Looper
import app.koin.RetrofitManager
import app.todo.api.TodoApi
import app.todo.repo.TodoRepo
import com.google.gson.Gson
import com.priratec.common.bean.CommonRequest
import com.priratec.common.business.todu.bean.response.TodoListRsp
import com.priratec.core.comm.AppHarness
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.SpUtils
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Saving and deleting a task on the add-task screen, through its view model and TodoRepo, against
 * the server that the BASE_URL setting names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddTaskViewModelTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own server and its own
     * reply queue.
     */
    private val server = MockWebServer()
    private lateinit var model: AddTaskViewModel

    @Before
    fun start() {
        server.start()
        // Written before the service is made, since the service takes its address from this
        // setting; server.url("/") gives the address ending in a slash.
        SpUtils.put("BASE_URL", server.url("/").toString())
        val api = RetrofitManager.useBaseUrl().createService(TodoApi::class.java)
        model = AddTaskViewModel(TodoRepo(api))
    }

    // The process keeps its settings for the tests after this one: the server address is put back as found.
    private val baseUrl = SpUtils.getString("BASE_URL")

    @After
    fun stop() {
        AppHarness.stop(server)
        if (baseUrl == null) SpUtils.removeValue("BASE_URL") else SpUtils.put("BASE_URL", baseUrl)
    }

    // The apex REST service answers with the JSON text of the response as one JSON string.
    private fun answer(body: String) = server.enqueue(MockResponse().setBody(Gson().toJson(body)))

    /**
     * Polls for at most ten seconds: each round runs the tasks queued on Robolectric's paused main
     * looper, so values posted there are delivered, then sleeps 10 ms. If nothing arrives, the !!
     * throws and fails the test instead of hanging.
     */
    private fun <T> await(data: StateLiveData<T>): BaseResp<T> {
        val end = System.currentTimeMillis() + 10_000
        while (data.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return data.value!!
    }

    @Test
    fun savingATaskSendsItAndReportsTheNewId() {
        answer("""{"code":200,"msg":"ok","data":{"dataobj":"00T000000000001"}}""")

        model.saveToDoConfig(TodoListRsp(subject = "Call the landlord", activityType__c = "Task"))

        val resp = await(model.saveToDoResult)
        // Read only after await, so the request has been sent; takeRequest returns the first
        // request the server received.
        val request = server.takeRequest()
        assertEquals("/services/apexrest/MobileApp?methodName=saveToDoNormal", request.path)
        assertTrue(request.body.readUtf8().contains("\"Subject\":\"Call the landlord\""))
        assertEquals(DataState.STATE_SUCCESS, resp.dataState)
        assertEquals("00T000000000001", resp.data?.dataobj)
    }

    @Test
    fun deletingATaskNamesItAndARefusalIsReportedAsFailed() {
        // The HTTP status is still 200; only the code inside the body is 400, and that is expected
        // as STATE_FAILED with the body's msg.
        answer("""{"code":400,"msg":"No to-do with the id 00T1.","data":null}""")

        model.deleteToDo(CommonRequest("00T1"))

        val resp = await(model.deleteString)
        val request = server.takeRequest()
        assertEquals("/services/apexrest/MobileApp?methodName=deleteToDo", request.path)
        assertEquals("""{"id":"00T1"}""", request.body.readUtf8())
        assertEquals(DataState.STATE_FAILED, resp.dataState)
        assertEquals("No to-do with the id 00T1.", resp.msg)
    }

    @Test
    fun aServerErrorIsReportedAsErrorWithItsCause() {
        // A bare 500 status, unlike the refusal inside a body above, is expected as STATE_ERROR
        // carrying Retrofit's HttpException.
        server.enqueue(MockResponse().setResponseCode(500))

        model.saveToDoConfig(TodoListRsp(subject = "Viewing follow-up"))

        val resp = await(model.saveToDoResult)
        assertEquals(DataState.STATE_ERROR, resp.dataState)
        assertTrue(resp.error is retrofit2.HttpException)
    }
}

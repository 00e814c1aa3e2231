package com.priratec.common.business.todu

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.api.ApiService
import app.di.ApiService as LoginApi
import app.koin.RetrofitManager
import app.login.repo.LoginRepo
import app.repo.CommonRepo
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.priratec.comm.login.bean.LoginReqData
import com.priratec.common.R
import com.priratec.common.business.todu.viewModel.TodoListViewModel
import com.priratec.common.db.entities.LoginResp
import com.priratec.common.view.BottomSelectSignDialog
import com.priratec.core.comm.AppHarness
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
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import stub.server.RecordStore
import stub.server.StandInServer

/**
 * The to-do tab lists what its view model fetches from the server: the signed-in user's tasks,
 * of every status at first, then of the status picked in its header.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TodoListFragmentTest {

    private lateinit var server: StandInServer
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // The shared client's cookie list is emptied by reflection, so the sign-in starts with no
        // cookies from an earlier test.
        server = StandInServer.start()
        (RetrofitManager.client.cookieJar.javaClass.getDeclaredField("cookies").apply { isAccessible = true }
            .get(RetrofitManager.client.cookieJar) as MutableList<*>).clear()
        // Every base URL and the saved network config point at the server before any service is
        // built.
        val url = server.url()
        SpUtils.put("BASE_URL", url)
        SpUtils.put("BASE_SALESFORCE_URL", url)
        SpUtils.put("KEY-NETWORK", Gson().toJson(NetworkConfig(url, url, "Raptor")))
        // runBlocking holds setUp until the sign-in returns. Its result goes into a StateLiveData
        // that nothing keeps.
        runBlocking {
            LoginRepo(RetrofitManager.useBaseUrl().createService(LoginApi::class.java))
                .login(LoginReqData("agent@standin.test", "Standin#2026"), StateLiveData<LoginResp>())
        }
        // Each get() is resolved from the singles above: the ViewModel takes the CommonRepo, which
        // takes the ApiService built on the base URL.
        startKoin {
            androidContext(app)
            modules(module {
                single { RetrofitManager.useBaseUrl().createService(ApiService::class.java) }
                single { CommonRepo(get()) }
                viewModel { TodoListViewModel(get()) }
            })
        }
    }

    @After
    fun tearDown() {
        AppHarness.stop(server)
    }

    /**
     * Saves a record of type object_ whose ActivityType__c repeats that type, so a Task and an
     * Event differ in both. The first User row found in the store is passed to save.
     */
    private fun todo(object_: String, subject: String, status: String) {
        val user = server.store().query(RecordStore.Query().`object`("User")).rows[0]
        val fields = JsonObject()
        fields.addProperty("Subject", subject)
        fields.addProperty("ActivityType__c", object_)
        fields.addProperty("Status", status)
        server.store().save(object_, fields, user)
    }

    /**
     * Uses the same polling as the listing test: up to 20 s, 100 ms of looper time per round, a 10
     * ms real sleep, and an AssertionError carrying what on timeout.
     */
    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError(what)
    }

    /**
     * Sorted so the check ignores server order. mAdapter!! throws if the adapter was never
     * created.
     */
    private fun subjects(list: TodoListFragment) = list.mAdapter!!.data.map { it.subject }.sortedBy { it }

    @Test
    fun theUsersTasksAreListedAndFilteredByStatus() {
        // Two Tasks with different statuses and one Open Event: the first load must show both
        // Tasks and leave the Event out.
        todo("Task", "Call the landlord", "Open")
        todo("Task", "Send the contract", "Completed")
        todo("Event", "Viewing at Elm Street", "Open")

        val list = TodoListFragment()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        until("tasks listed") { list.mAdapter?.data?.isNotEmpty() == true }
        assertEquals(listOf("Call the landlord", "Send the contract"), subjects(list))

        // The status filter in the list's header: "Completed".
        list.mAdapter!!.headerLayout!!.findViewById<android.view.View>(R.id.cl_all).performClick()
        // Idling runs the click's posted work, so the dialog is found under its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("showBottomDialog") as BottomSelectSignDialog
        val rows = dialog.requireView().findViewById<RecyclerView>(R.id.rv_base)
        // Rows get view holders only after measure and layout, and the tap below needs them.
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 1000)
        // Row 2 of the status dialog is Completed, as the header text checked below confirms.
        rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The refetch keeps only the Completed Task.
        until("completed tasks listed") { list.mAdapter?.data?.size == 1 }
        assertEquals(listOf("Send the contract"), subjects(list))
        assertEquals("Completed", list.mAdapter!!.headerLayout!!.findViewById<TextView>(R.id.tv_status).text.toString())
    }
}

/*
 * Exercises the login and splash view models taken straight from Koin, with no screen, against a
 * server started for each test. pointAtTheStandIn writes that server's address into every URL
 * preference and the stored network config, clears leftover cookies and starts Koin. stop passes
 * the server to AppHarness.stop. Each test calls a view-model method that starts a request, uses
 * await() to run the main looper until the matching LiveData holds a reply, and checks its
 * DataState, message or stored rows.
 */
package com.priratec.comm.login.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.common.base.SessionState
import app.di.loginModule
import app.koin.RetrofitManager
import app.di.splashModule
import com.google.gson.Gson
import com.priratec.common.db.PRDatabase
import com.priratec.core.comm.AppHarness
import com.priratec.net.bean.base.DataState
import com.priratec.net.bean.base.NetworkConfig
import com.priratec.net.bean.sys.SystemInfo
import com.priratec.util.SpUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * Sign-in and the start screen's version check through the view models the screens inject,
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginViewModelTest {

    private lateinit var server: StandInServer
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun pointAtTheStandIn() {
        server = StandInServer.start()
        // One process serves every test: the sessions of earlier tests' servers are dropped.
        (RetrofitManager.client.cookieJar.javaClass.getDeclaredField("cookies").apply { isAccessible = true }
            .get(RetrofitManager.client.cookieJar) as MutableList<*>).clear()
        val url = server.url()
        SpUtils.put("BASE_URL", url)
        SpUtils.put("BASE_SALESFORCE_URL", url)
        SpUtils.put("DEFAULT_URL", url)
        SpUtils.put("KEY-NETWORK", Gson().toJson(NetworkConfig(url, url, "Raptor")))
        // Started once per test. Every view model below is resolved from this container, so it
        // must be up before loginViewModel() is called.
        startKoin {
            androidContext(app)
            modules(loginModule, splashModule)
        }
    }

    @After
    fun stop() {
        AppHarness.stop(server)
    }

    /**
     * Resolves a LoginViewModel from Koin on each call. forgotPasswordSendsTheResetRequest relies
     * on the second call giving an object whose LiveData holds no value yet.
     */
    private fun loginViewModel(): LoginViewModel = GlobalContext.get().get()

    /** Runs the main looper until the live data holds a value, as the screens wait for it. */
    private fun <T> await(live: LiveData<T>): T {
        // Polls for up to 20 seconds, sleeping 10 ms between passes. A LiveData that already holds
        // a value returns at once, so each await needs a LiveData that earlier calls have not
        // filled.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            live.value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    @Test
    fun signInFetchesSystemInfoPickListsAndLocationsAndStoresThem() {
        val vm = loginViewModel()
        // login only starts the request. The reply arrives later on loginLiveData.
        vm.login("agent@standin.test", "Standin#2026")
        val login = await(vm.loginLiveData)
        assertEquals(DataState.STATE_SUCCESS, login.dataState)
        // What the sign-in screen does with each answer, in its order.
        SessionState.loginResp = login.data?.dataobj
        vm.syncMetaData(app)
        SessionState.systemInfo = await(vm.systemInfoLiveData).data?.dataobj?.let { SystemInfo(it) }
        vm.syncLocalData(app)
        // Only the pick-list LiveData is awaited. The location rows and the location tree checked
        // below must be in place by the time it holds a value.
        val sync = await(vm.pickListSyncLiveData)

        // The reply's message and error form the assertion message, so a failed sync reports why
        // it failed.
        assertEquals("${sync.msg} ${sync.error}", DataState.STATE_SUCCESS, sync.dataState)
        val db = PRDatabase.getDatabase(app)
        runBlocking {
            assertTrue(db.pickListDao().getCount() > 0)
            assertTrue(db.metaPickListDao().getCount() > 0)
            assertTrue(db.locationDao().getSize() > 0)
            assertTrue(db.allLocationReqDao().getCount() > 0)
        }
        // The location tree must also be held in memory in SessionState, not only in the database.
        assertTrue(SessionState.locationTree.isNotEmpty())
    }

    @Test
    fun aWrongPasswordGivesTheServersMessage() {
        val vm = loginViewModel()
        vm.login("agent@standin.test", "wrong")
        val login = await(vm.loginLiveData)
        assertEquals(DataState.STATE_FAILED, login.dataState)
        // The message is compared word for word with the server's reply text.
        assertEquals("Invalid username or password.", login.msg)
    }

    @Test
    fun forgotPasswordSendsTheResetRequest() {
        val vm = loginViewModel()
        vm.forgetPassword("agent@standin.test")
        assertEquals(DataState.STATE_SUCCESS, await(vm.resetPasswordLiveData).dataState)

        // A second view model, so its resetPasswordLiveData starts empty and await cannot return
        // the first reply.
        val other = loginViewModel()
        other.forgetPassword("nobody@standin.test")
        val refused = await(other.resetPasswordLiveData)
        assertEquals(DataState.STATE_FAILED, refused.dataState)
        assertEquals("No user with the username nobody@standin.test.", refused.msg)
    }

    @Test
    fun theStartScreenReadsTheLatestVersionFromTheConfiguredServer() {
        val vm: SplashViewModel = GlobalContext.get().get()
        // queryOrgConfigAsync starts the request. getLatestVersion() returns the LiveData that
        // carries its reply.
        vm.queryOrgConfigAsync()
        val version = await(vm.getLatestVersion())
        assertEquals(DataState.STATE_SUCCESS, version.dataState)
        // Checks only that some version string came back, not which one.
        assertTrue(!version.data?.dataobj?.versionNoC.isNullOrEmpty())
    }
}

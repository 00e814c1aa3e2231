/*
 * Checks how BaseRepository.executeGenericResp turns a response body, a thrown call or a missing
 * network into a BaseResp posted on a StateLiveData. Every value is posted straight onto the
 * calling thread, so a test reads live.value as soon as runBlocking returns. The code field
 * decides the state: 200 with data gives success, 200 without data or with an empty list gives
 * empty, and any other code gives failed. The session test also watches the main looper, because a
 * 401 queues the login redirect there.
 */
package app.base.repo

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.test.core.app.ApplicationProvider
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * How a response body becomes the DataState that the screens observe.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseRepositoryTest {

    /**
     * The repository keeps no state between calls, so one instance serves every post in a test.
     */
    private val repo = BaseRepository()

    @Before
    fun postValuesAtOnce() {
        // The arch executor runs posts and disk work inline and reports the main thread. This lets
        // postValue set the value before executeGenericResp returns, instead of queueing it on the
        // looper.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
    }

    @After
    fun restore() {
        // A null delegate puts the default executor back, so later test classes in the same
        // process post through the main looper again.
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    /**
     * The lambda stands for the network call and returns the raw body, which the repository
     * parses. The !! fails the test if nothing was posted.
     */
    private fun post(body: String): BaseResp<List<String>> {
        val live = StateLiveData<List<String>>()
        runBlocking { repo.executeGenericResp({ body }, live) }
        return live.value!!
    }

    @Test
    fun code200GivesSuccessOrEmptyAndAnyOtherCodeGivesFailed() {
        val success = post("""{"code":200,"msg":"ok","data":{"dataobj":["a","b"],"listsize":2}}""")
        assertEquals(DataState.STATE_SUCCESS, success.dataState)
        assertEquals(listOf("a", "b"), success.data!!.dataobj)

        // A missing data object and an empty dataobj list both give STATE_EMPTY, not success.
        assertEquals(DataState.STATE_EMPTY, post("""{"code":200,"msg":"ok"}""").dataState)
        assertEquals(DataState.STATE_EMPTY, post("""{"code":200,"msg":"ok","data":{"dataobj":[],"listsize":0}}""").dataState)

        // Any code other than 200 gives failed even when data is present, and the server's msg is
        // passed on.
        val failed = post("""{"code":500,"msg":"boom","data":{"dataobj":["a"]}}""")
        assertEquals(DataState.STATE_FAILED, failed.dataState)
        assertEquals("boom", failed.msg)
    }

    @Test
    fun aThrownCallGivesErrorAndNoConnectionSkipsTheCall() {
        val live = StateLiveData<List<String>>()
        val thrown = IllegalStateException("bad body")
        // The repository catches the thrown exception, posts STATE_ERROR and keeps the very same
        // instance as error.
        runBlocking { repo.executeGenericResp<List<String>>({ throw thrown }, live) }
        assertEquals(DataState.STATE_ERROR, live.value!!.dataState)
        assertSame(thrown, live.value!!.error)

        val connectivity = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the repository posts STATE_NOT_CONNECT without running the
        // lambda, so called stays false and no error is attached.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        var called = false
        runBlocking { repo.executeGenericResp<List<String>>({ called = true; "{}" }, live) }
        assertFalse(called)
        assertEquals(DataState.STATE_NOT_CONNECT, live.value!!.dataState)
        assertNull(live.value!!.error)
    }

    @Test
    fun anExpiredSessionQueuesTheLoginRedirectAndStillPostsTheState() {
        // No screen open: those that earlier tests left in the app's stack would take the redirect.
        com.priratec.common.utils.AppManager.activityStack.clear()
        val mainLooper = shadowOf(Looper.getMainLooper())
        mainLooper.idle()
        assertTrue(mainLooper.isIdle)

        // A 401 carrying the session message gives failed like any other code, and it also posts
        // the login redirect to the main looper instead of running it inline.
        val resp = post("""{"code":401,"msg":"INVALID_SESSION_ID: Session expired or invalid"}""")

        assertEquals(DataState.STATE_FAILED, resp.dataState)
        assertFalse("the redirect waits on the main looper", mainLooper.isIdle)
        // With no screen open the redirect has nothing to close and runs without failing.
        mainLooper.idle()
        assertTrue(mainLooper.isIdle)
    }
}

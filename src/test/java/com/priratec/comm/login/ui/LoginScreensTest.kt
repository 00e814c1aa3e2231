/*
 * Drives the sign-in activity and the screens it opens under Robolectric, with every network
 * setting pointed at a server that StandInServer starts for each test. setUp saves three
 * preference values, writes the server address into the URL preferences and the stored network
 * config, clears cookies left in the shared HTTP client, starts Koin with the login and splash
 * modules and points ARouter at the current application. tearDown writes the saved values back and
 * stops the server. Each test builds the screen through login(), taps views, and then either
 * checks results at once or waits for asynchronous ones with until(), such as toasts, the activity
 * finishing or database rows.
 */
package com.priratec.comm.login.ui

import android.app.Application
import android.app.DownloadManager
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import app.di.loginModule
import app.koin.RetrofitManager
import app.di.splashModule
import app.common.base.LiveEventBus
import com.alibaba.android.arouter.core.AutoRegister
import com.alibaba.android.arouter.launcher.ARouter
import com.priratec.comm.login.R
import com.priratec.comm.login.view.PrivacyPopupView
import com.google.gson.Gson
import com.priratec.common.db.PRDatabase
import com.priratec.common.utils.SystemUtil
import com.priratec.core.comm.AppHarness
import com.priratec.net.bean.base.NetworkConfig
import com.priratec.util.ARouterUtils
import com.priratec.util.SpUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.shadows.ShadowToast
import stub.server.StandInServer

/**
 * The sign-in screen and the screens it opens, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginScreensTest {

    /**
     * Started fresh in setUp and stopped in tearDown. Its url() is the only address the screens
     * are given for the test.
     */
    private lateinit var server: StandInServer
    /**
     * Koin, the router, the database and the shadows all get this same object, so intents that the
     * screens start can be read back through shadowOf(app).
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    // The privacy answer and the kept name and password, put back after each test.
    private lateinit var kept: List<String>

    @Before
    fun setUp() {
        // A missing value is saved as an empty string, so tearDown writes back an empty string
        // rather than leaving the key unset. The key order here must match the list in tearDown,
        // because the values are matched by index.
        kept = listOf("PRIVACY", "KEY-LOGININNAME", "KEY-PASSWORD").map { SpUtils.getString(it) ?: "" }
        server = StandInServer.start()
        // One process serves every test: the sessions of earlier tests' servers are dropped.
        (RetrofitManager.client.cookieJar.javaClass.getDeclaredField("cookies").apply { isAccessible = true }
            .get(RetrofitManager.client.cookieJar) as MutableList<*>).clear()
        // Both base URLs and both addresses inside the stored NetworkConfig get the same address,
        // so every request the screens build reaches this server, whichever setting it reads.
        val url = server.url()
        SpUtils.put("BASE_URL", url)
        SpUtils.put("BASE_SALESFORCE_URL", url)
        SpUtils.put("KEY-NETWORK", Gson().toJson(NetworkConfig(url, url, "Raptor")))
        // Marks privacy as already answered so the popup does not cover the sign-in form. The
        // popup tests clear this again before calling login().
        SpUtils.put("PRIVACY", "true")
        // Must run before any activity is built, because the screens inject their view models from
        // these two modules.
        startKoin {
            androidContext(app)
            modules(loginModule, splashModule)
        }
        // Fills the router's route tables before init, which the skin download test relies on when
        // it opens a screen by path.
        AutoRegister.registerAll()
        ARouter.init(app)
        // The router keeps the first application it was given, and each test here has its own.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
    }

    @After
    fun tearDown() {
        // Each saved value goes back to the key at the same index it was read from in setUp.
        listOf("PRIVACY", "KEY-LOGININNAME", "KEY-PASSWORD").forEachIndexed { i, key -> SpUtils.put(key, kept[i]) }
        AppHarness.stop(server)
    }

    /**
     * Polls for up to 20 seconds. Each pass runs all queued main-looper work, checks done, then
     * sleeps 10 ms so that replies from background network threads can arrive. On timeout it fails
     * with what as the message.
     */
    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError(what)
    }

    /**
     * setup() takes the activity through create, start and resume before the debounce is reset.
     */
    private fun login() = Robolectric.buildActivity(LoginActivityNew::class.java).setup().get().also {
        // Links ignore a tap that comes soon after the last one taken; each test starts a new clock.
        SystemUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        // Moves the main looper's clock on by one second, so delayed work posted while the screen
        // starts has run before the test looks at any view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun onAFirstStartThePrivacyPopupAsksInWordsAndAgreeingKeepsTheAnswer() {
        // With an empty answer the sign-in screen treats privacy as not yet answered, and login()
        // then shows the popup.
        SpUtils.put("PRIVACY", "")
        val screen = login()
        // The popup is a direct child of the window's decor view. single() fails if there is no
        // popup or more than one.
        val popup = (screen.window.decorView as ViewGroup).let { decor -> (0 until decor.childCount).map { decor.getChildAt(it) } }
            .filterIsInstance<PrivacyPopupView>().single()
        AppHarness.assertOnScreen(popup.findViewById(R.id.appCompatTextView2), "Privacy Policy")
        // The room the page is given (Robolectric's stand-in page engine takes no frame of its own).
        assertTrue(popup.findViewById<View>(R.id.privacy_web).measuredHeight > 0)
        AppHarness.assertOnScreen(popup.findViewById(R.id.privacy_disagree), "Disagree")
        AppHarness.assertOnScreen(popup.findViewById(R.id.privacy_agree), "Agree")
        AppHarness.picture(screen, "privacy-popup")
        popup.findViewById<View>(R.id.privacy_agree).performClick()
        assertEquals("true", SpUtils.getString("PRIVACY"))
        assertFalse(popup.isShow)
    }

    @Test
    fun eachPrivacyButtonGivesTheAnswerItNamesAndDisagreeingClosesTheSignIn() {
        // Records which listener callback ran, in order, across both passes of the loop.
        val heard = mutableListOf<String>()
        for (button in listOf(R.id.privacy_agree, R.id.privacy_disagree)) {
            // Each pass clears the answer and builds a new screen, so the second pass does not
            // inherit the first pass's agreement.
            SpUtils.put("PRIVACY", "")
            val screen = login()
            val popup = (screen.window.decorView as ViewGroup).let { decor -> (0 until decor.childCount).map { decor.getChildAt(it) } }
                .filterIsInstance<PrivacyPopupView>().single()
            // Keeps the screen's own listener and wraps it, so the recorded callback and the
            // screen's real handling both run.
            val own = popup.privacyListener
            popup.privacyListener = object : PrivacyPopupView.PrivacyListener {
                override fun onAgree() { heard += "agree"; own.onAgree() }
                override fun onDecline() { heard += "decline"; own.onDecline() }
            }
            AppHarness.tap(popup.findViewById(button))
            // Agree must leave PRIVACY as "true" and disagree must not. Only disagree may finish
            // the activity.
            assertEquals(button == R.id.privacy_agree, SpUtils.getString("PRIVACY") == "true")
            assertEquals(button == R.id.privacy_disagree, screen.isFinishing)
        }
        // Proves that each button reached the callback matching its name, with agree first.
        assertEquals(listOf("agree", "decline"), heard)
    }

    @Test
    fun anEmptyFieldIsCaughtByTheForm() {
        val screen = login()
        // An empty username is reported first. Once a username is present, the empty password gets
        // its own toast.
        screen.viewDataBinding.loginUsername.setText("")
        screen.viewDataBinding.clLogin.performClick()
        assertEquals("Please enter your username", ShadowToast.getTextOfLatestToast())

        screen.viewDataBinding.loginUsername.setText("agent@standin.test")
        screen.viewDataBinding.loginPassword.setText("")
        screen.viewDataBinding.clLogin.performClick()
        assertEquals("Please enter your password", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndStays() {
        val screen = login()
        screen.viewDataBinding.loginUsername.setText("agent@standin.test")
        screen.viewDataBinding.loginPassword.setText("wrong")
        screen.viewDataBinding.clLogin.performClick()
        // The toast text is the server's reply, so the wait has to cover the network round trip.
        until("message shown") { ShadowToast.getTextOfLatestToast() == "Invalid username or password." }
        assertFalse(screen.isFinishing)
    }

    @Test
    fun signingInFetchesAndStoresTheSessionData() {
        val screen = login()
        screen.viewDataBinding.loginUsername.setText("agent@standin.test")
        screen.viewDataBinding.loginPassword.setText("Standin#2026")
        screen.viewDataBinding.clLogin.performClick()
        // The activity finishing is taken as the end of sign-in. The pick-list and location rows
        // checked below must already be stored by then.
        until("signed in") { screen.isFinishing }
        runBlocking {
            val db = PRDatabase.getDatabase(app)
            assertTrue(db.pickListDao().getCount() > 0)
            assertTrue(db.locationDao().getSize() > 0)
        }
    }

    @Test
    fun forgotPasswordSendsTheResetRequest() {
        val screen = login()
        screen.viewDataBinding.loginUsername.setText("agent@standin.test")
        // Forgot password starts another activity instead of sending anything itself, and the
        // typed username travels in the intent.
        screen.viewDataBinding.loginForgetPassword.performClick()
        // Runs the click's posted work so the started intent is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val opened: Intent = shadowOf(app).nextStartedActivity
        assertEquals(ForgetPasswordActivity::class.java.name, opened.component?.className)

        // Robolectric records started activities instead of launching them, so the reset screen is
        // built by hand from the recorded intent.
        val reset = Robolectric.buildActivity(ForgetPasswordActivity::class.java, opened).setup().get()
        assertEquals("agent@standin.test", reset.viewDataBinding.forgetEmail.text.toString())
        reset.viewDataBinding.forgetSend.performClick()
        // The reset screen finishes once the server has answered, and the success toast is checked
        // after that.
        until("reset sent") { reset.isFinishing }
        assertEquals("A link to reset your password has been sent to your email.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun onASmallScreenTheColumnScrollsToTheFingerprintAndThePrivacyLink() {
        // Saves the touch setting so that finally can put it back even if an assertion fails. The
        // name and password are restored by tearDown.
        val touch = SpUtils.getBoolean("KEY-TOUCH")
        SpUtils.put("KEY-LOGININNAME", "agent@standin.test")
        SpUtils.put("KEY-PASSWORD", "Standin#2026")
        SpUtils.put("KEY-TOUCH", true)
        // Together with the saved name and password and the touch setting, this makes the
        // biometric manager report that it can authenticate: every condition this test gives for
        // showing the fingerprint icon.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        try {
            val screen = login()
            // Robolectric's default screen is 320x470dp: the column is scrolled to its end.
            val column = screen.viewDataBinding.loginPrivacy.parent.parent as ScrollView
            // ScrollView clamps scrollTo to its largest offset, so scrolling by the content's full
            // height lands exactly at the bottom.
            column.scrollTo(0, column.getChildAt(0).height)
            AppHarness.assertOnScreen(screen.viewDataBinding.ivTouchId)
            AppHarness.assertOnScreen(screen.viewDataBinding.loginPrivacy, "Privacy Policy")
            AppHarness.picture(screen, "sign-in-scrolled")
        } finally {
            SpUtils.put("KEY-TOUCH", touch)
        }
    }

    @Test
    fun thePrivacyLinkOpensThePolicy() {
        val screen = login()
        screen.viewDataBinding.loginPrivacy.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened: Intent = shadowOf(app).nextStartedActivity
        assertEquals(PrivacyActivity::class.java.name, opened.component?.className)
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java, opened).setup().get()
        // The policy screen puts exactly one view into its web root.
        assertEquals(1, privacy.viewDataBinding.llWebRoot.childCount)
        // Nothing else was started, so the link opens only the policy screen.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun theSkinDownloadScreenShowsProgressAndSaysWhenTheSkinIsIn() {
        // Clears any value an earlier test left on the downloadSkin event, so the true checked at
        // the end comes from this download.
        val done = LiveEventBus.get().with("downloadSkin", Boolean::class.java).apply { value = null }
        ShadowDownloadManager.reset() // the first download it takes gets id 0
        // As the scanner opens it for an organisation whose skin is not on the phone yet.
        val bundle = Bundle()
        bundle.putString("downloadUrl", "https://skins.example/src?p=/mobile/theme/eu19_001.skin&d=y")
        bundle.putString("fileName", "eu19_001.skin")
        // Opens the screen by route path. Robolectric records the resulting intent, which is then
        // used to build the activity.
        ARouterUtils.navigation("/login/SkinDownloadActivity", bundle)
        shadowOf(Looper.getMainLooper()).idle()
        val opened: Intent = shadowOf(app).nextStartedActivity
        val screen = Robolectric.buildActivity(SkinDownloadActivity::class.java, opened).setup().get()

        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        // Creating the screen enqueues exactly one request straight away, before any progress is
        // reported.
        assertEquals(1, downloads.requestCount)
        val request = shadowOf(downloads.getRequest(0))
        assertEquals("https://skins.example/src?p=/mobile/theme/eu19_001.skin&d=y", request.uri.toString())
        // Only the file name of the destination is checked. The folder is left to the screen.
        assertEquals("eu19_001.skin", java.io.File(request.destination.path!!).name)

        // The download manager reports half of it, then all of it.
        request.status = DownloadManager.STATUS_RUNNING
        request.totalSize = 2048
        request.bytesSoFar = 1024
        // The screen learns of progress through a change on this URI. Notifying it makes the
        // screen read the shadow request's status and byte counts again.
        app.contentResolver.notifyChange(Uri.parse("content://downloads/my_downloads"), null)
        shadowOf(Looper.getMainLooper()).idle()
        // 1024 of 2048 bytes gives 50 percent. The sizes are shown divided by 1024 with two
        // decimals, giving 1.00KB/2.00KB.
        assertEquals(50, screen.viewDataBinding.seekbar.progress)
        assertEquals("downloading...(1.00KB/2.00KB)", screen.viewDataBinding.tvDownload.text.toString())

        request.status = DownloadManager.STATUS_SUCCESSFUL
        request.bytesSoFar = 2048
        app.contentResolver.notifyChange(Uri.parse("content://downloads/my_downloads"), null)
        shadowOf(Looper.getMainLooper()).idle()
        // On success the screen both finishes and posts true to the downloadSkin event.
        assertTrue(screen.isFinishing)
        assertEquals(true, done.value)
    }
}

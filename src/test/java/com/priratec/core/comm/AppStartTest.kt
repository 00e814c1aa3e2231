package com.priratec.core.comm

import app.common.base.SessionState
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.priratec.comm.login.ui.LoginActivityNew
import com.priratec.comm.login.viewmodel.SplashViewModel
import com.priratec.util.SpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The app as it starts on a phone: MainApplication runs its whole set-up.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theAppStartsWholeWithNoSavedToken() {
        // The database is the last step of onCreate.
        assertNotNull(app.database)
        assertEquals("", SpUtils.getString("SP_KEY_USER_INFO_TOKEN", null))
        // The first screens' view models come from the modules it loaded, and the router knows
        // the sign-in screen.
        assertNotNull(GlobalContext.get().getOrNull<SplashViewModel>())
        val signIn = ARouter.getInstance().build("/login/LoginActivityNew")
        LogisticsCenter.completion(signIn)
        assertEquals(LoginActivityNew::class.java, signIn.destination)
    }

    @Test
    fun theSplashScreenLeadsToSignIn() {
        // A cold start: no session kept in the process from an earlier test's sign-in.
        SessionState.loginResp = null
        val server = AppHarness.startServer()
        AppHarness.routeFrom(app)
        try {
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            assertEquals(LoginActivityNew::class.java.name, AppHarness.nextScreen(app)?.component?.className)
        } finally {
            AppHarness.stop(server)
        }
    }
}

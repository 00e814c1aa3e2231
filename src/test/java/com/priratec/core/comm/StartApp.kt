package com.priratec.core.comm

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.priratec.comm.login.ui.LoginActivityNew
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The start command (start.sh): runs the app from its launcher with the real MainApplication
 * against the stand-in server, signs in with -Dstart.user / -Dstart.password through the sign-in
 * screen, goes on to the main screen, and saves a picture of each screen it reaches under target/screens. Not a test of the
 * suite (its name matches none of Surefire's test patterns); start.sh selects it by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    private var shown = 0

    private fun show(screen: Activity, what: String) {
        shown++
        val file = AppHarness.picture(screen, "$shown-${screen.javaClass.simpleName}")
        println("screen $shown: ${screen.javaClass.simpleName} ($what) -> ${file.path}")
    }

    @Test
    fun run() {
        val user = System.getProperty("start.user") ?: error("give the user: -Dstart.user=...")
        val password = System.getProperty("start.password") ?: error("give the password: -Dstart.password=...")
        // MainApplication has run its onCreate (which calls no server); the settings point at the
        // stand-in before the first screen opens.
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        val server = AppHarness.startServer()
        println("stand-in server: ${server.url()}")
        AppHarness.routeFrom(app)
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            show(splash, "the launcher: checks the app's version and config")
            val signIn = AppHarness.opened(app)
            show(signIn, "sign-in")
            if (signIn !is LoginActivityNew) return
            signIn.viewDataBinding.loginUsername.setText(user)
            signIn.viewDataBinding.loginPassword.setText(password)
            signIn.viewDataBinding.clLogin.performClick()
            AppHarness.until("signed in or refused") { signIn.isFinishing || ShadowToast.getLatestToast() != null }
            if (!signIn.isFinishing) {
                show(signIn, "sign-in refused: " + ShadowToast.getTextOfLatestToast())
                return
            }
            val next = AppHarness.nextScreen(app) ?: error("signed in, but no screen followed")
            show(AppHarness.open(next), "the main screen, its first tab")
        } finally {
            stopKoin()
            server.close()
        }
    }
}

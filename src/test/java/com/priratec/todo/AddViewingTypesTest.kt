package com.priratec.todo

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.priratec.comm.login.ui.LoginActivityNew
import com.priratec.core.comm.AppHarness
import com.priratec.core.comm.MainApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The add-viewing screen offers the viewing types of the pick lists that sign-in stored.
 */
@RunWith(RobolectricTestRunner::class)
class AddViewingTypesTest {

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    private val server = AppHarness.startServer()

    @After
    fun stop() {
        stopKoin()
        server.close()
    }

    @Test
    fun theViewingTypesOfferedAreTheChildrenOfTheViewingTaskType() {
        AppHarness.routeFrom(app)
        val login = Robolectric.buildActivity(LoginActivityNew::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        login.viewDataBinding.loginUsername.setText("agent@standin.test")
        login.viewDataBinding.loginPassword.setText("Standin#2026")
        login.viewDataBinding.clLogin.performClick()
        AppHarness.until("signed in") { login.isFinishing }

        val screen = AppHarness.open(Intent(app, AddViewingActivity::class.java)) as AddViewingActivity
        AppHarness.until("the viewing types read") { screen.viewingTypes.isNotEmpty() }
        assertEquals(listOf("First viewing", "Second viewing"), screen.viewingTypes.mapNotNull { it.valueC }.sorted())
    }
}

package com.priratec.core.comm

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.common.base.SessionState
import com.lxj.xpopup.impl.ConfirmPopupView
import com.priratec.comm.chat.ChatRoomFragment
import com.priratec.comm.login.ui.LoginActivityNew
import com.priratec.common.db.PRDatabase
import com.priratec.core.comm.eu19.EU19MainActivity
import com.priratec.core.comm.eu19.EU19MenuActivity
import com.priratec.core.comm.ui.NewMenuActivity
import com.priratec.core.comm.ui.setting.NewSettingFragment
import com.priratec.listing.NewListingParentFragment
import com.priratec.listing.NewResidentialListingFragment
import com.priratec.opportunities.NewOppoAndNewDevFragment
import com.priratec.properties.NewPropertyParentFragment
import com.priratec.util.SpUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stub.server.StandInServer
import java.time.Duration

/**
 * The main screen as the app reaches it: signed in with the stand-in's user through the sign-in
 * screen, with the real MainApplication, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppHarness.startServer()
        AppHarness.routeFrom(app)
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    /** Signs in through the sign-in screen and opens the screen it goes on to. */
    private fun signIn(): ActivityController<out Activity> {
        val screen = Robolectric.buildActivity(LoginActivityNew::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.viewDataBinding.loginUsername.setText("agent@standin.test")
        screen.viewDataBinding.loginPassword.setText("Standin#2026")
        screen.viewDataBinding.clLogin.performClick()
        AppHarness.until("signed in") { screen.isFinishing }
        val next = AppHarness.nextScreen(app) ?: throw AssertionError("no screen after sign-in")
        assertEquals(0, next.getIntExtra("position", -1))
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, next).setup()
    }

    private fun shown(activity: Activity) =
        (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.single { !it.isHidden }

    @Test
    fun signingInOpensTheMainScreenWithItsBottomTabs() {
        server.store().save("Listing__c", com.google.gson.JsonObject().apply {
            addProperty("Name", "Elm Street 5"); addProperty("Listing_Status__c", "Active") }, null)
        val main = signIn().get()
        assertTrue(main is NewMainActivity)
        main as NewMainActivity
        // What sign-in fetched is stored.
        assertNotNull(SessionState.systemInfo)
        runBlocking {
            val db = PRDatabase.getDatabase(app)
            assertTrue(db.pickListDao().getCount() > 0)
            assertTrue(db.locationDao().getSize() > 0)
        }
        // The listings tab is the one shown and the one lit in the bottom bar.
        assertTrue(shown(main) is NewListingParentFragment)
        val listings = shown(main).childFragmentManager.fragments.single() as NewResidentialListingFragment
        AppHarness.until("the listing listed") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); listings.mAdapter?.data?.isNotEmpty() == true }
        AppHarness.assertOnScreen(listings.viewBinding.tvPrice, "Price")
        AppHarness.assertRowOnScreen(listings.viewBinding.recyclerView, "Elm Street 5")
        val bar = main.viewDataBinding.bottomBarView
        assertEquals(View.VISIBLE, bar.tvListing.visibility)
        assertEquals(View.GONE, bar.tvOppo.visibility)
        assertEquals(View.GONE, bar.tvContact.visibility)
        assertEquals(View.GONE, bar.tvUser.visibility)
    }

    @Test
    fun theMainScreenSwitchesTabsAndTheMenuOpensEachArea() {
        val controller = signIn()
        val main = controller.get() as NewMainActivity
        val bar = main.viewDataBinding.bottomBarView
        bar.llOppo.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown(main) is NewOppoAndNewDevFragment)
        assertEquals(View.VISIBLE, bar.tvOppo.visibility)
        assertEquals(View.GONE, bar.tvListing.visibility)
        bar.llContact.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown(main) is NewContactParentFragment)

        // The menu opens over it and a choice comes back to the main screen with its position.
        bar.llMenu.performClick()
        val menu = AppHarness.opened(app) as NewMenuActivity
        val grid = menu.viewDataBinding.menuGrid
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        grid.getChildAt(1).performClick()
        assertTrue(menu.isFinishing)
        val back = AppHarness.nextScreen(app)!!
        assertEquals(NewMainActivity::class.java.name, back.component?.className)
        assertEquals(5, back.getIntExtra("position", -1))
        controller.newIntent(back)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown(main) is NewPropertyParentFragment)
    }

    @Test
    fun theSettingsTabShowsTheUserAndSignsOutBackToSignIn() {
        val main = signIn().get() as NewMainActivity
        main.viewDataBinding.bottomBarView.llUser.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shown(main) as NewSettingFragment
        assertEquals("Alex Tan", settings.viewBinding.tvUserName.text.toString())
        assertEquals("Sales Agent", settings.viewBinding.tvRolesText.text.toString())

        settings.viewBinding.settingsLogout.performClick()
        val confirm = (main.window.decorView as android.view.ViewGroup).let { decor ->
            (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<ConfirmPopupView>().single()
        }
        assertEquals(listOf("Cancel", "Confirm"), listOf(confirm.tv_cancel.text.toString(), confirm.tv_confirm.text.toString()))
        confirm.tv_confirm.performClick()
        assertTrue(main.isFinishing)
        assertEquals(null, SessionState.loginResp)
        assertEquals(LoginActivityNew::class.java.name, AppHarness.nextScreen(app)?.component?.className)
    }

    @Test
    fun underTheEu19SkinTheEu19MainScreenAndMenuOpen() {
        SpUtils.put("skinCompanyName", "eu19_001")
        try {
            val controller = signIn()
            val main = controller.get() as EU19MainActivity
            assertTrue(shown(main) is NewListingParentFragment)
            assertEquals(View.VISIBLE, main.viewDataBinding.bottomBarView.tvListing.visibility)

            main.viewDataBinding.bottomBarView.llMenu.performClick()
            val menu = AppHarness.opened(app) as EU19MenuActivity
            val grid = menu.viewDataBinding.menuGrid
            grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
            // The EU19 menu has no properties: clients, to-dos, chat.
            assertEquals(3, grid.adapter!!.itemCount)
            grid.getChildAt(2).performClick()
            val back = AppHarness.nextScreen(app)!!
            assertEquals(EU19MainActivity::class.java.name, back.component?.className)
            controller.newIntent(back)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(shown(main) is ChatRoomFragment)
        } finally {
            SpUtils.put("skinCompanyName", "")
        }
    }
}

/*
 * Drives the app end to end under Robolectric: every test signs in through the real sign-in screen
 * against a server started for that test, then builds the activity from the intent sign-in leaves
 * behind and checks what it shows. setUp records the saved name, password and fingerprint flag and
 * starts the server, and tearDown writes them back and stops it, so one test's sign-in does not
 * carry into the next. signIn is the shared path into the app, and shown, pixelsOf and colourOf
 * then inspect the visible fragment and the drawn pixels. Tests that need rows save them in the
 * server's store before signing in.
 */
package com.priratec.core.comm

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.common.base.SessionState
import com.lxj.xpopup.impl.ConfirmPopupView
import com.priratec.comm.chat.ChatRoomFragment
import com.priratec.comm.login.ui.LoginActivityNew
import com.priratec.contact.NewContactsFragment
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
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import stub.server.StandInServer
import java.time.Duration

/**
 * The main screen as the app reaches it: signed in with the stand-in's user through the sign-in
 * screen, with the real MainApplication, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenTest {

    /**
     * The application handed to AppHarness for routing and for reading the screens the app starts,
     * and the context the local database is opened on.
     */
    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    private lateinit var server: StandInServer

    // A password sign-in keeps the name and password; each test puts them and the fingerprint switch back.
    private lateinit var kept: List<String>
    /**
     * KEY-TOUCH as it was before the test; one test turns it on through the settings screen.
     */
    private var touch = false

    @Before
    fun setUp() {
        // The elvis keeps both entries non-null; index 0 is the name and index 1 the password, and
        // tearDown reads them in that order.
        kept = listOf(SpUtils.getString("KEY-LOGININNAME") ?: "", SpUtils.getString("KEY-PASSWORD") ?: "")
        touch = SpUtils.getBoolean("KEY-TOUCH")
        server = AppHarness.startServer()
        AppHarness.routeFrom(app)
    }

    @After
    fun tearDown() {
        SpUtils.put("KEY-LOGININNAME", kept[0])
        SpUtils.put("KEY-PASSWORD", kept[1])
        SpUtils.put("KEY-TOUCH", touch)
        // Preferences are written back first, then the server is stopped.
        AppHarness.stop(server)
    }

    /** Signs in through the sign-in screen and opens the screen it goes on to. */
    private fun signIn(): ActivityController<out Activity> {
        // setup() takes the activity through create, start and resume, and the one-second idle
        // runs the work it posted before the fields are typed into.
        val screen = Robolectric.buildActivity(LoginActivityNew::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.viewDataBinding.loginUsername.setText("agent@standin.test")
        screen.viewDataBinding.loginPassword.setText("Standin#2026")
        // The click submits the form, and until waits for the sign-in screen to finish, which it
        // does only after a successful sign-in.
        screen.viewDataBinding.clLogin.performClick()
        AppHarness.until("signed in") { screen.isFinishing }
        // The intent the sign-in screen started; if there is none, the test fails here rather than
        // later on a null.
        val next = AppHarness.nextScreen(app) ?: throw AssertionError("no screen after sign-in")
        // The default of -1 tells a missing extra apart from the expected first tab.
        assertEquals(0, next.getIntExtra("position", -1))
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next.component!!.className) as Class<Activity>
        // The activity is built with the intent so that its extras reach it, and the controller is
        // returned so callers can recreate it or deliver new intents.
        return Robolectric.buildActivity(type, next).setup()
    }

    /** The view's pixels, as drawn. */
    private fun pixelsOf(view: View): List<Int> {
        // The idle lets pending layout and drawing run, and assertOnScreen checks the view is
        // showing, because createBitmap throws on a zero width or height.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        AppHarness.assertOnScreen(view)
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        // Pixels are row-major with a stride of view.width, so a 24 by 24 icon gives a list of 576
        // ARGB values.
        return IntArray(view.width * view.height).also { bitmap.getPixels(it, 0, view.width, 0, 0, view.width, view.height) }.toList()
    }

    /** The colour that most of the view shows, as drawn. */
    private fun colourOf(view: View): Int =
        pixelsOf(view).filter { Color.alpha(it) == 255 }.groupingBy { it }.eachCount().maxBy { it.value }.key

    /**
     * single throws unless exactly one fragment is unhidden, so it also checks that only one tab
     * is showing.
     */
    private fun shown(activity: Activity) =
        (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.single { !it.isHidden }

    @Test
    fun signingInOpensTheMainScreenWithItsBottomTabs() {
        // The listing is saved before sign-in, so the listings tab has a row to load.
        server.store().save("Listing__c", com.google.gson.JsonObject().apply {
            addProperty("Name", "Elm Street 5"); addProperty("Listing_Status__c", "Active") }, null)
        val main = signIn().get()
        assertTrue(main is NewMainActivity)
        main as NewMainActivity
        // What sign-in fetched is stored.
        assertNotNull(SessionState.systemInfo)
        // Nonzero pick-list and location counts show that sign-in filled the local database.
        runBlocking {
            val db = PRDatabase.getDatabase(app)
            assertTrue(db.pickListDao().getCount() > 0)
            assertTrue(db.locationDao().getSize() > 0)
        }
        // The listings tab is the one shown and the one lit in the bottom bar.
        assertTrue(shown(main) is NewListingParentFragment)
        // The listings parent is expected to hold exactly one child fragment.
        val listings = shown(main).childFragmentManager.fragments.single() as NewResidentialListingFragment
        // Each poll idles the looper for 100 ms, so the adapter's load can make progress between
        // checks.
        AppHarness.until("the listing listed") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); listings.mAdapter?.data?.isNotEmpty() == true }
        AppHarness.assertOnScreen(listings.viewBinding.tvPrice, "Price")
        AppHarness.assertRowOnScreen(listings.viewBinding.recyclerView, "Elm Street 5")
        val bar = main.viewDataBinding.bottomBarView
        // Only the selected tab shows its label; the other labels are GONE.
        assertEquals(View.VISIBLE, bar.tvListing.visibility)
        assertEquals(View.GONE, bar.tvOppo.visibility)
        assertEquals(View.GONE, bar.tvContact.visibility)
        assertEquals(View.GONE, bar.tvUser.visibility)
    }

    @Test
    fun theMainScreenMadeAgainShowsItsListingsTabOnce() {
        server.store().save("Listing__c", com.google.gson.JsonObject().apply {
            addProperty("Name", "Elm Street 5"); addProperty("Listing_Status__c", "Active") }, null)
        val controller = signIn()
        // Uses singleOrNull and safe casts, so while fragments are being rebuilt it returns null
        // instead of throwing, and until keeps polling.
        fun listings() = (controller.get() as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filter { !it.isHidden }.singleOrNull()?.childFragmentManager?.fragments?.singleOrNull() as? NewResidentialListingFragment
        AppHarness.until("the listing listed") { listings()?.mAdapter?.data?.isNotEmpty() == true }
        // A change of the device's settings makes the screen again, with the tabs it held restored.
        controller.recreate()
        // If the listings tab were added again beside the restored one, two fragments would be
        // unhidden and single in shown would throw.
        assertTrue(shown(controller.get()) is NewListingParentFragment)
        AppHarness.until("the listing listed again") { listings()?.mAdapter?.data?.isNotEmpty() == true }
    }

    @Test
    fun theMainScreenSwitchesTabsAndTheMenuOpensEachArea() {
        server.store().save("Contact", com.google.gson.JsonObject().apply {
            addProperty("FirstName", "Mei"); addProperty("LastName", "Chan"); addProperty("Name", "Mei Chan") }, null)
        val controller = signIn()
        val main = controller.get() as NewMainActivity
        val bar = main.viewDataBinding.bottomBarView
        // The tabs side by side differ in shape (the code tints them all one colour), and a tab lit from unlit in colour.
        val lit = colourOf(bar.ivListing)
        // Each icon becomes a mask of which pixels are drawn at all, ignoring colour; three
        // distinct masks mean three distinct shapes.
        assertEquals(3, listOf(bar.ivListing, bar.ivOppo, bar.ivContact).map { tab -> pixelsOf(tab).map { Color.alpha(it) > 0 } }.distinct().size)
        bar.llOppo.performClick()
        // The idle runs the fragment transaction that the click started.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown(main) is NewOppoAndNewDevFragment)
        assertEquals(View.VISIBLE, bar.tvOppo.visibility)
        assertEquals(View.GONE, bar.tvListing.visibility)
        // Once deselected, the listings icon's dominant colour must differ from the one it had
        // when lit.
        assertNotEquals(lit, colourOf(bar.ivListing))
        AppHarness.picture(main, "main-opportunities-tab")
        bar.llContact.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown(main) is NewContactParentFragment)
        // The title bar's search and filter differ in colour.
        val contacts = shown(main).childFragmentManager.fragments.single() as NewContactsFragment
        AppHarness.until("the contact listed") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); contacts.mAdapter?.data?.isNotEmpty() == true }
        assertNotEquals(colourOf(contacts.viewBinding.contactSearch), colourOf(contacts.viewBinding.contactFilter))
        AppHarness.picture(main, "main-contacts-tab")

        // The menu opens over it and a choice comes back to the main screen with its position.
        bar.llMenu.performClick()
        // opened returns the activity the click started.
        val menu = AppHarness.opened(app) as NewMenuActivity
        val grid = menu.viewDataBinding.menuGrid
        // The grid is measured and laid out by hand at 1080 by 1920 so that it has child views;
        // getChildAt returns only children that exist after layout.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        grid.getChildAt(1).performClick()
        assertTrue(menu.isFinishing)
        val back = AppHarness.nextScreen(app)!!
        assertEquals(NewMainActivity::class.java.name, back.component?.className)
        // Position 5 is the one that selects the properties tab, as checked below.
        assertEquals(5, back.getIntExtra("position", -1))
        // newIntent hands the intent to the existing activity rather than building a new one, so
        // main is still the instance being inspected.
        controller.newIntent(back)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown(main) is NewPropertyParentFragment)
        AppHarness.picture(main, "main-properties-tab")
    }

    @Test
    fun theSettingsTabShowsTheUserAndSignsOutBackToSignIn() {
        val main = signIn().get() as NewMainActivity
        main.viewDataBinding.bottomBarView.llUser.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shown(main) as NewSettingFragment
        // The name and role shown come from the user the server returns at sign-in.
        assertEquals("Alex Tan", settings.viewBinding.tvUserName.text.toString())
        assertEquals("Sales Agent", settings.viewBinding.tvRolesText.text.toString())

        settings.viewBinding.settingsLogout.performClick()
        // The confirm popup is attached to the decor view, and single requires exactly one of
        // them.
        val confirm = (main.window.decorView as android.view.ViewGroup).let { decor ->
            (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<ConfirmPopupView>().single()
        }
        assertEquals(listOf("Cancel", "Confirm"), listOf(confirm.tv_cancel.text.toString(), confirm.tv_confirm.text.toString()))
        confirm.tv_confirm.performClick()
        assertTrue(main.isFinishing)
        // Confirming clears the stored login response and starts the sign-in screen again.
        assertEquals(null, SessionState.loginResp)
        assertEquals(LoginActivityNew::class.java.name, AppHarness.nextScreen(app)?.component?.className)
    }

    @Test
    fun underTheEu19SkinTheEu19MainScreenAndMenuOpen() {
        // The skin is set before signIn, so the screen that follows sign-in is the EU19 main
        // activity.
        SpUtils.put("skinCompanyName", "eu19_001")
        // finally resets the skin even when an assertion fails, so later tests get the default
        // screens.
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
            // Index 2 is the third item, the chat entry, which brings ChatRoomFragment up on the
            // main screen.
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

    @Test
    fun aPasswordSignInIsKeptAndWithFingerprintSwitchedOnTheNextSignInTakesTheFingerprint() {
        // Biometrics are reported as available before sign-in, so the fingerprint option can be
        // offered.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val main = signIn().get() as NewMainActivity
        // The password sign-in stored both the name and the password.
        assertEquals(listOf("agent@standin.test", "Standin#2026"), listOf("KEY-LOGININNAME", "KEY-PASSWORD").map { SpUtils.getString(it) })
        main.viewDataBinding.bottomBarView.llUser.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shown(main) as NewSettingFragment
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The switch is checked to be showing before it is clicked; KEY-TOUCH is put back in
        // tearDown.
        AppHarness.assertOnScreen(settings.viewBinding.settingsTouch)
        settings.viewBinding.settingsTouch.performClick()

        // A mistyped password, then the finger: it signs in and the kept password stays, so the finger signs in again.
        repeat(2) {
            val screen = Robolectric.buildActivity(LoginActivityNew::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            AppHarness.assertOnScreen(screen.viewDataBinding.ivTouchId)
            screen.viewDataBinding.loginPassword.setText("wrong")
            // Completes the biometric prompt that is currently showing as a success, which signs
            // in without the typed password.
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            AppHarness.until("signed in by fingerprint") { screen.isFinishing }
            assertEquals(NewMainActivity::class.java.name, AppHarness.nextScreen(app)?.component?.className)
            assertEquals("Standin#2026", SpUtils.getString("KEY-PASSWORD"))
        }
    }
}

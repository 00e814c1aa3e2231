package com.priratec.contact

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.priratec.comm.login.ui.LoginActivityNew
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.contact.bean.ContactResp
import com.priratec.core.comm.AppHarness
import com.priratec.core.comm.MainApplication
import com.priratec.core.comm.NewContactParentFragment
import com.priratec.core.comm.NewMainActivity
import com.priratec.core.comm.eu19.EU19MainActivity
import com.priratec.contact.eu19.EU19ContactDetailsActivity
import com.priratec.util.SpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stub.server.StandInServer
import java.time.Duration

/**
 * A contact's screens as a person reaches them: signed in, on the main screen's contacts tab,
 * against the stand-in server, with the contacts the test makes there.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContactScreensTest {

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    private lateinit var server: StandInServer
    private lateinit var mei: String

    @Before
    fun setUp() {
        server = AppHarness.startServer()
        AppHarness.routeFrom(app)
        mei = record("Contact", JsonObject().apply {
            addProperty("FirstName", "Mei"); addProperty("LastName", "Chan"); addProperty("Name", "Mei Chan")
            addProperty("Phone", "+852 5555 0101"); addProperty("Email", "mei@example.test")
            addProperty("Contact_Roles__c", "Buyer;Tenant")
        })
        record("Contact", JsonObject().apply {
            addProperty("FirstName", "Tom"); addProperty("LastName", "Lee"); addProperty("Name", "Tom Lee")
        })
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    private fun record(objectName: String, fields: JsonObject): String =
        server.store().save(objectName, fields, server.store().owner()).get("Id").asString

    /** Signs in through the sign-in screen and shows the main screen's contacts tab. */
    private fun contactsTab(): Fragment {
        val login = Robolectric.buildActivity(LoginActivityNew::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        login.viewDataBinding.loginUsername.setText("agent@standin.test")
        login.viewDataBinding.loginPassword.setText("Standin#2026")
        login.viewDataBinding.clLogin.performClick()
        AppHarness.until("signed in") { login.isFinishing }
        val main = AppHarness.opened(app) as FragmentActivity
        if (main is EU19MainActivity) main.viewDataBinding.bottomBarView.llContact.performClick()
        else (main as NewMainActivity).viewDataBinding.bottomBarView.llContact.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = main.supportFragmentManager.fragments.single { !it.isHidden } as NewContactParentFragment
        val list = tab.childFragmentManager.fragments.single { it.isAdded && !it.isHidden }
        until("contacts listed") { names(list).containsAll(listOf("Mei Chan", "Tom Lee")) }
        return list
    }

    private fun names(list: Fragment) = (list as BaseListFragment<*, *, *>).mAdapter!!.data.map { (it as ContactResp).name }

    /** Runs the main looper with its clock moving (a list asks for its first page a moment after its refresh starts). */
    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting: $what")
    }

    /** Taps the contact of that name in the list and opens the screen the app starts. */
    private fun tapContact(list: Fragment, name: String): Activity {
        val adapter = (list as BaseListFragment<*, *, *>).mAdapter!!
        val position = adapter.data.indexOfFirst { (it as ContactResp).name == name }
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list.requireView(), position)
        return AppHarness.opened(app)
    }

    @Test
    fun aTappedContactOpensItsDetailWithItsTabs() {
        val detail = tapContact(contactsTab(), "Mei Chan") as NewContactDetailsActivity
        until("detail loaded") { detail.viewDataBinding.contactDetailsTab.tabCount > 0 }
        val tabs = (0 until detail.viewDataBinding.contactDetailsTab.tabCount)
            .map { detail.viewDataBinding.contactDetailsTab.getTabAt(it)!!.text.toString() }
        assertTrue(tabs.toString(), tabs.size >= 8)
        until("base info shown") { detail.supportFragmentManager.fragments.any { it is NewContactBaseInfoFragment && it.mAdapter!!.data.isNotEmpty() } }
        AppHarness.picture(detail, "contact-detail")
    }

    @Test
    fun theRelationsTabOfTheDetailOpensTheAddRelationScreen() {
        val detail = tapContact(contactsTab(), "Mei Chan") as NewContactDetailsActivity
        until("detail loaded") { detail.viewDataBinding.contactDetailsTab.tabCount > 0 }
        detail.viewDataBinding.contactDetailsPager.setCurrentItem(3, false)
        until("relations tab shown") { detail.supportFragmentManager.fragments.any { it is ContactRelationsFragment && it.isResumed } }
        val relations = detail.supportFragmentManager.fragments.first { it is ContactRelationsFragment } as ContactRelationsFragment
        relations.viewBinding.ivAdd.performClick()
        val add = AppHarness.opened(app) as AddRelationsActivity
        assertEquals(mei, add.intent.getStringExtra("AddRelationShipActivityTAGCONTACT"))
        AppHarness.picture(add, "contact-add-relation")
    }

    @Test
    fun underTheEu19SkinATappedContactOpensTheEu19Detail() {
        SpUtils.put("skinCompanyName", "eu19_001")
        try {
            val detail = tapContact(contactsTab(), "Tom Lee") as EU19ContactDetailsActivity
            until("detail loaded") { detail.viewDataBinding.contactDetailsTab.tabCount > 0 }
            assertEquals("Tom Lee", detail.viewDataBinding.ivContactName.text.toString())
            AppHarness.picture(detail, "contact-eu19-detail")
        } finally {
            SpUtils.put("skinCompanyName", "")
        }
    }
}

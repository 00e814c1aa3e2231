package com.priratec.contact.eu19

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.priratec.comm.login.ui.LoginActivityNew
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.utils.SystemUtil
import com.priratec.common.widget.SearchCompanyDialog
import com.priratec.contact.adapter.NewContactAddAdapter
import com.priratec.contact.databinding.FragmentNewContactBinding
import com.priratec.core.comm.AppHarness
import com.priratec.core.comm.MainApplication
import com.priratec.core.comm.eu19.EU19MainActivity
import com.priratec.lead.bean.LeadResp
import com.priratec.lead.eu19.EU19LeadDetailActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.server.RecordStore
import stub.server.StandInServer
import java.time.Duration

/**
 * Under the EU19 skin, from the main screen's contacts tab: a contact added on the EU19 add screen
 * (its related company looked up), and a lead covered as a contact from the lead's detail.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EU19ContactAddCoverTest {

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppHarness.startServer()
        AppHarness.routeFrom(app)
        SpUtils.put("skinCompanyName", "eu19_001")
    }

    @After
    fun tearDown() {
        SpUtils.put("skinCompanyName", "")
        stopKoin()
        server.close()
    }

    private fun record(objectName: String, vararg fields: Pair<String, String>): String =
        server.store().save(objectName, JsonObject().apply { fields.forEach { addProperty(it.first, it.second) } },
            server.store().owner()).get("Id").asString

    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting: $what")
    }

    // The test's clock starts near zero, so a last click at 0 would still hold the next tap back.
    private fun tapped() =
        SystemUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -10_000L)

    private fun choose(text: String) {
        // The menu's dialog, among those shown (a loading dialog may be shown over it).
        val rows = ShadowDialog.getShownDialogs().filter { it.isShowing }
            .mapNotNull { (it.findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0) as? ViewGroup }
        rows.flatMap { r -> (0 until r.childCount).map { r.getChildAt(it) } }
            .filterIsInstance<TextView>().single { it.text == text }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Signs in under the EU19 skin and shows the main screen's contacts tab. */
    private fun contactsTab(): Fragment {
        val login = Robolectric.buildActivity(LoginActivityNew::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        login.viewDataBinding.loginUsername.setText("agent@standin.test")
        login.viewDataBinding.loginPassword.setText("Standin#2026")
        login.viewDataBinding.clLogin.performClick()
        until("signed in") { login.isFinishing }
        val main = AppHarness.opened(app) as EU19MainActivity
        main.viewDataBinding.bottomBarView.llContact.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return (main as FragmentActivity).supportFragmentManager.fragments.single { !it.isHidden && it.isAdded }
    }

    private fun shown(tab: Fragment) = tab.childFragmentManager.fragments.single { it.isAdded && !it.isHidden } as BaseListFragment<*, *, *>

    /** The form row of that field, scrolled to. */
    private fun row(screen: EU19ContactAddInfoActivity, field: String): View {
        val list = screen.viewDataBinding.rvContact
        val position = (list.adapter as NewContactAddAdapter).data.indexOfFirst { it.key?.field == field }
        list.scrollToPosition(position)
        AppHarness.picture(screen, "scratch")
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun type(screen: EU19ContactAddInfoActivity, field: String, text: String) =
        row(screen, field).findViewById<EditText>(com.priratec.lead.R.id.et_value).setText(text)

    private fun save(screen: EU19ContactAddInfoActivity) {
        AppHarness.routeFrom(app)
        screen.findViewById<View>(com.priratec.common.R.id.base_tv_right).performClick()
    }

    @Test
    fun aContactIsAddedWithItsRelatedCompanyLookedUp() {
        val acme = record("Contact", "FirstName" to "Acme", "LastName" to "Holdings", "Name" to "Acme Holdings")
        record("Contact", "FirstName" to "Tom", "LastName" to "Lee", "Name" to "Tom Lee")
        val contacts = shown(contactsTab())
        until("contacts listed") { contacts.mAdapter!!.data.size == 2 }
        tapped()
        (contacts.viewBinding as FragmentNewContactBinding).contactsAddPerson.performClick()
        choose("Individual Contact")
        val add = AppHarness.opened(app) as EU19ContactAddInfoActivity
        until("form shown") { add.viewDataBinding.rvContact.adapter!!.itemCount > 0 }
        type(add, "FirstName", "Ann")
        save(add)
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("[Last Name]"))

        type(add, "LastName", "Wong")
        type(add, "Email", "ann@example.test")
        val search = row(add, "Related_Company__c").findViewById<EditText>(com.priratec.lead.R.id.et_value)
        search.setText("Acme")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        var found: SearchCompanyDialog? = null
        until("companies listed") {
            found = add.supportFragmentManager.findFragmentByTag("showLookUpDialog") as SearchCompanyDialog?
            found?.view?.findViewById<RecyclerView>(com.priratec.common.R.id.rv_base)?.adapter?.itemCount == 1
        }
        found!!.requireView().findViewById<RecyclerView>(com.priratec.common.R.id.rv_base)
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("Acme Holdings", row(add, "Related_Company__c").findViewById<EditText>(com.priratec.lead.R.id.et_value).text.toString())
        AppHarness.picture(add, "contact-eu19-add")
        save(add)
        val detail = AppHarness.opened(app) as EU19ContactDetailsActivity
        val ann = server.store().query(RecordStore.Query().`object`("Contact").equal("Name", "Ann Wong")).rows.single()
        assertEquals(ann.get("Id").asString, detail.intent.getStringExtra("id"))
        assertEquals(acme, ann.get("Related_Company__c").asString)
        assertEquals("ann@example.test", ann.get("Email").asString)
    }

    /** Ivy Ho's lead (and another) as the test makes them; from the leads tab, Ivy's detail, its menu's "Convert". */
    private fun coverIvy(): Pair<String, EU19CoverLeadActivity> {
        val ivy = record("Lead", "FirstName" to "Ivy", "LastName" to "Ho", "Name" to "Ivy Ho", "Phone" to "+852 5555 0404", "Status" to "Open", "Record_Type__c" to "Individual")
        record("Lead", "FirstName" to "Sam", "LastName" to "Yu", "Name" to "Sam Yu", "Status" to "Open")
        val tab = contactsTab()
        val contacts = shown(tab)
        (contacts.viewBinding as FragmentNewContactBinding).countText.performClick()
        until("leads shown") { shown(tab) !== contacts }
        val leads = shown(tab)
        until("leads listed") { leads.mAdapter!!.data.size == 2 }
        @Suppress("UNCHECKED_CAST")
        val adapter = leads.mAdapter as com.chad.library.adapter.base.BaseQuickAdapter<Any, *>
        tapped()
        adapter.getOnItemClickListener()!!.onItemClick(adapter, View(app), adapter.data.indexOfFirst { (it as LeadResp).name == "Ivy Ho" })
        val detail = AppHarness.opened(app) as EU19LeadDetailActivity
        until("lead shown") { detail.viewDataBinding.ivAction.hasOnClickListeners() }
        AppHarness.routeFrom(app)
        // The action button shows before the lead's access level has wired it: tap until its menu opens.
        until("lead's menu shown") {
            tapped()
            detail.viewDataBinding.ivAction.performClick()
            ShadowDialog.getShownDialogs().any { it.isShowing }
        }
        choose("Convert")
        val cover = AppHarness.opened(app) as EU19CoverLeadActivity
        until("lead's values shown") { row(cover, "LastName").findViewById<EditText>(com.priratec.lead.R.id.et_value).text.toString() == "Ho" }
        return ivy to cover
    }

    @Test
    fun aLeadIsCoveredAsAContactFromItsDetail() {
        val (ivy, cover) = coverIvy()
        AppHarness.picture(cover, "contact-eu19-cover-lead")
        save(cover)
        AppHarness.opened(app) as EU19ContactDetailsActivity
        val contact = server.store().query(RecordStore.Query().`object`("Contact").equal("Original_Lead__c", ivy)).rows.single()
        assertEquals("Ivy Ho", contact.get("Name").asString)
        val lead = server.store().get(ivy)
        assertEquals("Converted", lead.get("Status").asString)
        assertEquals(contact.get("Id").asString, lead.get("ConvertedContactId").asString)
    }

    @Test
    fun aCoveredLeadThatMatchesAContactGoesToTheConversionsDuplicateChoice() {
        record("Contact", "FirstName" to "Ivy", "LastName" to "Ho", "Name" to "Ivy Ho", "Phone" to "+852 5555 0404")
        val (ivy, cover) = coverIvy()
        save(cover)
        val duplicates = AppHarness.opened(app) as com.priratec.contact.ContactDuplicateActivity
        assertEquals("contactCovert", duplicates.intent.getStringExtra("DUPLICATE_TYPE"))
        assertEquals("Lead", duplicates.intent.getStringExtra("comeInType"))
        assertEquals(ivy, duplicates.intent.getStringExtra("LeadId"))
        assertTrue(duplicates.intent.getStringExtra("CONTACT_CIRD_DATA")!!.contains("\"Original_Lead__c\":\"$ivy\""))
        assertEquals("Open", server.store().get(ivy).get("Status").asString)
    }
}

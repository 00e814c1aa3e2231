package com.priratec.core.comm

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.common.base.LiveEventBus
import com.google.gson.JsonObject
import com.priratec.comm.login.ui.LoginActivityNew
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.utils.SystemUtil
import com.priratec.contact.databinding.FragmentNewContactBinding
import com.priratec.core.comm.eu19.EU19MainActivity
import com.priratec.lead.LDBuyProfileFragment
import com.priratec.lead.LeadChangeOwnerActivity
import com.priratec.lead.LeadDuplicateActivity
import com.priratec.lead.LeadEditBuyAndRentProfileActivity
import com.priratec.lead.LeadHistoryActivity
import com.priratec.lead.NewLeadAddInfoActivity
import com.priratec.lead.NewLeadBaseInfoFragment
import com.priratec.lead.NewLeadDetailActivity
import com.priratec.lead.adapter.LeadProfileAdapter
import com.priratec.lead.adapter.NewLeadAddAdapter
import com.priratec.lead.bean.LeadResp
import com.priratec.lead.eu19.EU19LeadAddInfoActivity
import com.priratec.lead.eu19.EU19LeadDetailActivity
import com.priratec.lead.eu19.EU19LeadDuplicateActivity
import com.priratec.lead.eu19.EU19LeadsDetailDialog
import com.priratec.util.SpUtils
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.server.StandInServer
import java.time.Duration

/**
 * The lead jobs as an agent does them: signed in through the sign-in screen, on the main screen's
 * contacts tab switched to its leads, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LeadJobsTest {

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        (LiveEventBus::class.java.getDeclaredField("bus").apply { isAccessible = true }
            .get(LiveEventBus) as MutableMap<*, *>).clear()
        server = AppHarness.startServer()
        AppHarness.routeFrom(app)
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
        SpUtils.put("skinCompanyName", "")
    }

    /** A lead of the signed-in agent. */
    private fun lead(first: String, last: String, phone: String): String {
        val fields = JsonObject()
        fields.addProperty("FirstName", first)
        fields.addProperty("LastName", last)
        fields.addProperty("Name", "$first $last")
        fields.addProperty("Phone", phone)
        fields.addProperty("Status", "Open")
        fields.addProperty("Record_Type__c", "Individual")
        return server.store().save("Lead", fields, server.store().owner()).get("Id").asString
    }

    /** Signs in through the sign-in screen and shows the main screen's contacts tab on its leads. */
    private fun leadsTab(): BaseListFragment<*, *, *> {
        val login = Robolectric.buildActivity(LoginActivityNew::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        login.viewDataBinding.loginUsername.setText("agent@standin.test")
        login.viewDataBinding.loginPassword.setText("Standin#2026")
        login.viewDataBinding.clLogin.performClick()
        until("signed in") { login.isFinishing }
        val main = AppHarness.opened(app) as FragmentActivity
        if (main is NewMainActivity) main.viewDataBinding.bottomBarView.llContact.performClick()
        if (main is EU19MainActivity) main.viewDataBinding.bottomBarView.llContact.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = main.supportFragmentManager.fragments.single { !it.isHidden && it.isAdded }
        val contacts = shown(tab) as BaseListFragment<*, *, *>
        (contacts.viewBinding as FragmentNewContactBinding).countText.performClick()
        until("leads shown") { shown(tab) !== contacts }
        val leads = shown(tab) as BaseListFragment<*, *, *>
        until("leads listed") { leads.mAdapter!!.data.isNotEmpty() }
        return leads
    }

    /** Runs the main looper (lists ask for their first page a moment after they start) until done() holds. */
    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting: $what")
    }

    private fun shown(tab: Fragment): Fragment = tab.childFragmentManager.fragments.single { it.isAdded && !it.isHidden }

    /** Taps the lead of that name in the list and opens the screen the app goes to. */
    private fun tap(leads: BaseListFragment<*, *, *>, name: String): Activity {
        val position = leads.mAdapter!!.data.indexOfFirst { (it as LeadResp).name == name }
        tapped()
        @Suppress("UNCHECKED_CAST")
        val adapter = leads.mAdapter as com.chad.library.adapter.base.BaseQuickAdapter<Any, *>
        adapter.getOnItemClickListener()!!.onItemClick(adapter, View(app), position)
        return AppHarness.opened(app)
    }

    /** Links ignore a tap that comes soon after the last one; each tap here is a new one. */
    private fun tapped() =
        SystemUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)

    /** Taps the row of that text in the bottom menu that is open. */
    private fun choose(text: String) {
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        val rows = (dialog.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0) as ViewGroup
        (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.single { it.text == text }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private inline fun <reified F : Fragment> FragmentActivity.fragment(): F {
        var found: F? = null
        until(F::class.java.simpleName) {
            found = supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()
            found != null
        }
        return found!!
    }

    @Test
    fun aLeadOpensWithItsDetailTabsAndItsOwnerCanBeChanged() {
        val ivy = lead("Ivy", "Ho", "+852 5555 0404")
        lead("Tom", "Lam", "+852 5555 0505")
        val profile = JsonObject()
        profile.addProperty("Lead__c", ivy)
        profile.addProperty("Profile_Type__c", "Buy")
        profile.addProperty("Profile_Segment__c", "Residential")
        profile.addProperty("Budget_Min__c", 1000000)
        profile.addProperty("Budget_Max__c", 2000000)
        server.store().save("Contact_Profile__c", profile, null)

        val detail = tap(leadsTab(), "Ivy Ho") as NewLeadDetailActivity
        until("detail shown") { detail.viewDataBinding.ivContactName.text == "Ivy Ho" }
        assertEquals("+852 5555 0404", detail.viewDataBinding.contactNumber.text.toString())
        val tabs = detail.viewDataBinding.contactDetailsTab
        assertEquals("Detail", tabs.getTabAt(0)!!.text)
        assertEquals("Buy/Rent Profile", tabs.getTabAt(4)!!.text)
        val base = detail.fragment<NewLeadBaseInfoFragment>()
        until("base info listed") { base.mAdapter!!.data.isNotEmpty() }
        assertTrue(base.mAdapter!!.data.flatMap { it.detailInfo }.any { it.data == "+852 5555 0404" })
        AppHarness.picture(detail, "lead-detail")

        detail.viewDataBinding.contactDetailsPager.currentItem = 4
        val profiles = detail.fragment<LDBuyProfileFragment>()
        until("profile shown") { profiles.viewBinding.filterText.text == "Residential Buy" }
        AppHarness.picture(detail, "lead-detail-profile")

        // The agent owns the lead: the menu offers the change of owner.
        detail.viewDataBinding.ivAction.performClick()
        tapped()
        choose("Change Owner")
        val change = AppHarness.opened(app) as LeadChangeOwnerActivity
        assertEquals(ivy, change.intent.getStringExtra(LeadChangeOwnerActivity.EXTRA_CHANGE_OWNER_ID))
        AppHarness.picture(change, "lead-change-owner")
    }

    /** Types into the form row of that field. */
    private fun type(screen: Activity, list: androidx.recyclerview.widget.RecyclerView, field: String, text: String) {
        AppHarness.picture(screen, "scratch")
        val position = (list.adapter as NewLeadAddAdapter).data.indexOfFirst { it.key?.field == field }
        list.scrollToPosition(position)
        AppHarness.picture(screen, "scratch")
        list.findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<android.widget.EditText>(com.priratec.lead.R.id.et_value).setText(text)
    }

    private fun save(screen: Activity) {
        tapped()
        screen.findViewById<View>(com.priratec.common.R.id.base_tv_right).performClick()
    }

    @Test
    fun aLeadIsAddedOnceItsRequiredFieldsAreFilledAndItsDuplicatesSeen() {
        lead("Ivy", "Ho", "+852 55550404")
        lead("Tom", "Lam", "+852 5555 0505")
        val leads = leadsTab()
        tapped()
        (leads.viewBinding as com.priratec.lead.databinding.FragmentNewLeadBinding).leadAddPerson.performClick()
        choose("Individual Lead")
        val add = AppHarness.opened(app) as NewLeadAddInfoActivity
        val list = add.viewDataBinding.rvContact
        until("form shown") { list.adapter!!.itemCount > 0 }
        type(add, list, "FirstName", "Ivy")
        type(add, list, "Phone", "+852 55550404")
        AppHarness.picture(add, "lead-add")

        // The last name is required: the save stops with the code's message.
        save(add)
        assertEquals("Save failed [Last Name] -  Content cannot be empty", ShadowToast.getTextOfLatestToast())

        // With it, the server finds the lead of the same phone and the duplicates are shown.
        type(add, list, "LastName", "Ho")
        save(add)
        val duplicates = AppHarness.opened(app) as LeadDuplicateActivity
        until("duplicates listed") { duplicates.adapeter.data.isNotEmpty() }
        assertEquals(listOf("Ivy Ho"), duplicates.adapeter.data.map { it.name })
        AppHarness.picture(duplicates, "lead-duplicates")
        duplicates.viewDataBinding.ignoreSave.performClick()
        until("saved") { duplicates.isFinishing }
        until("two leads of that name") {
            server.store().query(stub.server.RecordStore.Query().`object`("Lead").equal("Name", "Ivy Ho")).total == 2
        }
    }

    @Test
    fun aLeadsBuyProfileIsEditedFromItsDetail() {
        val ivy = lead("Ivy", "Ho", "+852 5555 0404")
        lead("Tom", "Lam", "+852 5555 0505")
        val detail = tap(leadsTab(), "Ivy Ho") as NewLeadDetailActivity
        until("detail shown") { detail.viewDataBinding.ivContactName.text == "Ivy Ho" }
        detail.viewDataBinding.ivAction.performClick()
        tapped()
        choose("Edit Buy Profile")
        val edit = AppHarness.opened(app) as LeadEditBuyAndRentProfileActivity
        val list = edit.viewDataBinding.rvList
        AppHarness.picture(edit, "scratch")
        val form = list.adapter as LeadProfileAdapter
        val budget = form.data.indexOfFirst { it.bean.fieId == "Budget" }
        list.scrollToPosition(budget)
        AppHarness.picture(edit, "scratch")
        val row = list.findViewHolderForAdapterPosition(budget)!!.itemView
        row.findViewById<android.widget.EditText>(com.priratec.lead.R.id.et_min).setText("800000")
        row.findViewById<android.widget.EditText>(com.priratec.lead.R.id.et_max).setText("1200000")
        AppHarness.picture(edit, "lead-edit-buy-profile")
        save(edit)
        until("profile saved") { edit.isFinishing }
        val saved = server.store().query(stub.server.RecordStore.Query().`object`("Contact_Profile__c").equal("Lead__c", ivy)).rows.single()
        assertEquals("Buy", saved.get("Profile_Type__c").asString)
        assertEquals(800000.0, saved.get("Budget_Min__c").asDouble, 0.0)
        assertEquals(1200000.0, saved.get("Budget_Max__c").asDouble, 0.0)
    }

    @Test
    fun underTheEu19SkinALeadOpensItsDetailAndANewOneMeetsItsDuplicates() {
        SpUtils.put("skinCompanyName", "eu19_001")
        lead("Ivy", "Ho", "+852 5555 0404")
        lead("Tom", "Lam", "+852 5555 0505")
        val leads = leadsTab()
        val detail = tap(leads, "Ivy Ho") as EU19LeadDetailActivity
        until("detail shown") { detail.viewDataBinding.ivContactName.text == "Ivy Ho" }
        AppHarness.picture(detail, "lead-eu19-detail")
        detail.finish()

        tapped()
        (leads.viewBinding as com.priratec.lead.databinding.FragmentNewLeadBinding).leadAddPerson.performClick()
        choose("Individual Lead")
        val add = AppHarness.opened(app) as EU19LeadAddInfoActivity
        val list = add.viewDataBinding.rvContact
        until("form shown") { list.adapter!!.itemCount > 0 }
        type(add, list, "FirstName", "Ivy")
        type(add, list, "LastName", "Ho")
        type(add, list, "Phone", "+852 5555 0404")
        AppHarness.picture(add, "lead-eu19-add")
        save(add)
        val duplicates = AppHarness.opened(app) as EU19LeadDuplicateActivity
        until("duplicates listed") { duplicates.adapeter.data.isNotEmpty() }
        assertEquals(listOf("Ivy Ho"), duplicates.adapeter.data.map { it.name })
        AppHarness.picture(duplicates, "lead-eu19-duplicates")
    }
}

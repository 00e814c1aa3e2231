/*
 * Drives the app in Robolectric the way a user would, from the sign-in screen to a saved single
 * dwelling, and checks both the screens and the records the StandInServer holds. The top-level
 * propertiesList signs in through the UI, follows each screen start that AppHarness records, and
 * returns the properties list fragment. The test keeps that fragment for its whole run and later
 * reads its adapter to see the saved property appear. The class starts a new server before each
 * test and stops it after. Its send helper drives the landlord picker and the confirmation popup
 * that every save of the form goes through.
 */
package com.priratec.properties

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.lxj.xpopup.impl.ConfirmPopupView
import com.priratec.comm.login.ui.LoginActivityNew
import com.priratec.common.widget.OpportunityBottomDialog
import com.priratec.core.comm.AppHarness
import com.priratec.core.comm.MainApplication
import com.priratec.core.comm.NewMainActivity
import com.priratec.core.comm.ui.NewMenuActivity
import com.priratec.opportunities.bean.LookupFieldResp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stub.server.RecordStore
import stub.server.StandInServer
import java.time.Duration

/** From the sign-in screen to the main screen, whose menu opens the properties area: its list. */
internal fun propertiesList(app: MainApplication): NewPropertiesFragment {
    // Advances the main looper's clock by ms, which runs every posted or delayed task that falls
    // due in that span; 600 ms is the default pause between steps.
    fun idle(ms: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    // setup() takes the login activity to resumed; the one-second idle lets its start-up tasks
    // finish before its fields are filled.
    val login = Robolectric.buildActivity(LoginActivityNew::class.java).setup().get()
    idle(1000)
    login.viewDataBinding.loginUsername.setText("agent@standin.test")
    login.viewDataBinding.loginPassword.setText("Standin#2026")
    login.viewDataBinding.clLogin.performClick()
    // The login activity finishing is taken as the sign that sign-in went through; until keeps
    // polling this condition.
    AppHarness.until("signed in") { login.isFinishing }
    // nextScreen gives the intent the app last asked to start, so the main activity is built with
    // the same extras a real start would carry.
    val controller = Robolectric.buildActivity(NewMainActivity::class.java, AppHarness.nextScreen(app)).setup()
    controller.get().viewDataBinding.bottomBarView.llMenu.performClick()
    val menu = AppHarness.opened(app) as NewMenuActivity
    // The grid is measured and laid out at a fixed 1080x1920 so that its child views exist. The
    // steps that follow expect its second child (index 1) to lead to the properties tab.
    menu.viewDataBinding.menuGrid.apply { measure(0, 0); layout(0, 0, 1080, 1920) }.getChildAt(1).performClick()
    // newIntent hands the menu's routed intent to the main activity that is already running, so it
    // switches tab in place instead of a second main activity being built.
    controller.newIntent(AppHarness.nextScreen(app))
    idle()
    // single() throws unless exactly one such fragment is attached, so a missing or duplicated tab
    // fails here rather than in a later step.
    val tab = controller.get().supportFragmentManager.fragments.filterIsInstance<NewPropertyParentFragment>().single()
    return tab.childFragmentManager.fragments.filterIsInstance<NewPropertiesFragment>().single()
}

/**
 * A single dwelling added as a person does it: signed in, the menu's properties area, the create
 * button, the single-dwelling card; the form's two pages (details, rent contract) are filled, its
 * landlord picked, it is checked, sent for approval and listed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PropertyAddSingleJobsTest {

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    /**
     * Set in setUp for each test; it is lateinit, so reading it before setUp throws.
     */
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        // A new server for every test keeps records from one test out of the next. routeFrom makes
        // AppHarness record the app's screen starts, so that opened and nextScreen can find them.
        server = AppHarness.startServer()
        AppHarness.routeFrom(app)
    }

    @After
    fun tearDown() {
        AppHarness.stop(server)
    }

    private fun idle(ms: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Looks only among the rows the list has attached, so a row scrolled out of view is not found
     * and first throws NoSuchElementException. Of the row's two input views it returns the one
     * that is shown: etInput for a text field, etNumber for a number field.
     */
    private fun input(rows: RecyclerView, label: String): TextView =
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvTitle).text.toString() == label }
            .let { row -> listOf(R.id.etInput, R.id.etNumber).map { row.findViewById<TextView>(it) }.first { it.isShown } }

    /**
     * XPopup adds its popups as children of the window's decor view, so they are found there
     * rather than through the fragment manager.
     */
    private fun popups(form: Activity) = (form.window.decorView as ViewGroup).let { d -> (0 until d.childCount).map { d.getChildAt(it) } }
        .filterIsInstance<ConfirmPopupView>()

    /** Saves the form (a draft, or sent once confirmed): the landlord is picked from the contacts first. */
    private fun send(form: AddPropertyForSingleActivity, landlord: String, submit: Boolean = true) {
        // The popup count taken before the click lets the wait below tell a new confirmation apart
        // from one left by an earlier send.
        idle()
        val before = popups(form).size
        (if (submit) form.viewDataBinding.tvSubmit else form.viewDataBinding.tvDraft).performClick()
        // Both the draft and the submit button open the landlord picker first; each poll idles 50
        // ms so the picker fragment can be added between checks.
        AppHarness.until("the landlords") { idle(50); form.supportFragmentManager.findFragmentByTag("OpportunityBottomDialog") != null }
        val picker = form.supportFragmentManager.findFragmentByTag("OpportunityBottomDialog") as OpportunityBottomDialog
        @Suppress("UNCHECKED_CAST")
        val contacts = picker.requireView().findViewById<RecyclerView>(com.priratec.common.R.id.rv_base).adapter as BaseQuickAdapter<LookupFieldResp, *>
        // The click goes straight to the adapter's listener, with a new empty View as the clicked
        // view, so the picker row need not be drawn. indexOfFirst gives -1 when no contact has
        // that name.
        contacts.getOnItemClickListener()!!.onItemClick(contacts, android.view.View(app), contacts.data.indexOfFirst { it.name == landlord })
        // A draft returns right after the pick; only a submit goes on to the confirmation popup.
        if (!submit) return
        AppHarness.until("the confirmation") { popups(form).size > before }
        // The newest popup is the one the submit opened, so its confirm button is clicked.
        popups(form).last().tv_confirm.performClick()
    }

    @Test
    fun aSingleDwellingIsAddedFromThePropertiesScreen() {
        // The returned record's Id is compared at the end with the house's Landlord__c.
        val landlord = server.store().save("Contact", JsonObject().apply { addProperty("Name", "Grace Lim") }, server.store().owner())
        val list = propertiesList(app)
        list.viewBinding.ivCreate.performClick()
        val types = AppHarness.opened(app) as PropertyTypeActivity
        types.supportFragmentManager.fragments.filterIsInstance<PropertyTypeFragment>().single().viewBinding.clSingleDwelling.performClick()
        val form = AppHarness.opened(app) as AddPropertyForSingleActivity
        val binding = form.viewDataBinding
        // The pager adapter reaching two pages means both page fragments exist, so each lookup
        // below finds exactly one.
        AppHarness.until("the form's pages") { binding.pager.adapter?.count == 2 }
        assertEquals(listOf("Details", "Rent contract"), (0 until binding.tab.tabCount).map { binding.tab.getTabAt(it)!!.text.toString() })
        val details = form.supportFragmentManager.fragments.filterIsInstance<PropertyDetailsFragment>().single().requireView() as RecyclerView
        val rent = form.supportFragmentManager.fragments.filterIsInstance<RentContractFragment>().single().requireView() as RecyclerView
        // More than three detail rows and both rent rows attached means the labels used by input
        // and by the Expiry Date lookup are drawn.
        AppHarness.until("the rows drawn") { idle(20); details.childCount > 3 && rent.childCount == 2 }

        // Sent without its street, the check names the field and nothing is saved.
        input(details, "Bedroom").text = "3"
        binding.pager.setCurrentItem(1, false) // swiped to the rent contract
        // The rent page is only on screen when the rent list's left edge, in window coordinates,
        // lies within its own width; the tap that follows needs that.
        AppHarness.until("the rent contract shown") { idle(20); binding.pager.currentItem == 1 && IntArray(2).also { rent.getLocationInWindow(it) }[0] in 0 until rent.width }
        AppHarness.tap((0 until rent.childCount).map { rent.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvTitle).text.toString() == "Expiry Date" }.findViewById(R.id.tvSelectDate))
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).run {
            // updateDate takes a zero-based month, so 5 here is saved as month 06 in
            // Expiry_Date__c below.
            updateDate(2027, 5, 30)
            getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Street Address is still empty, so this save is refused. The toast joins save_failed, the
        // field label in brackets and content_be_empty, with two spaces before the last part, and
        // no Unit__c record exists afterwards.
        send(form, "Grace Lim")
        assertEquals("${app.getString(R.string.save_failed)} [Street Address] -  ${app.getString(R.string.content_be_empty)}",
            ShadowToast.getTextOfLatestToast())
        assertTrue(server.store().query(RecordStore.Query().`object`("Unit__c")).rows.isEmpty())

        input(details, "Street Address").text = "4 Orchid Lane"
        AppHarness.picture(form, "propadd-AddPropertyForSingleActivity")

        // Saved as a draft, the form stays open and the property is listed as a draft.
        send(form, "Grace Lim", submit = false)
        // The list fragment from propertiesList is still the one under the form, so its adapter
        // gaining the name shows that the list refreshed after the draft save.
        AppHarness.until("the draft in the list") { idle(50); list.mAdapter?.data?.any { it.name == "4 Orchid Lane" } == true }
        // A draft save stores the property with the status Draft while the form stays open.
        assertEquals("Draft", server.store().query(RecordStore.Query().`object`("Property__c").equal("Name", "4 Orchid Lane")).rows.single()["Approval_Status__c"].asString)
        assertTrue(!form.isFinishing)
        // The second submit goes through the landlord picker again and confirms the popup that
        // asks to send.
        send(form, "Grace Lim")

        // Sent for approval: the approval popup closes the form; the same property and house are sent.
        val submitted = app.getString(R.string.submitted_for_approval)
        // The popup that carries submitted_for_approval is a different one from the confirmation
        // already clicked; confirming it closes the form.
        AppHarness.until("the approval popup") { idle(50); popups(form).any { it.tv_content.text.contains(submitted) } }
        popups(form).single { it.tv_content.text.contains(submitted) }.tv_confirm.performClick()
        assertTrue(form.isFinishing)
        // single() on the name shows that the draft and the submit updated one property record
        // rather than creating a second; the list count of 1 below checks the same on screen.
        val property = server.store().query(RecordStore.Query().`object`("Property__c").equal("Name", "4 Orchid Lane")).rows.single()
        assertEquals("Single Dwelling", property["Estate_Type__c"].asString)
        assertEquals("Submitted", property["Approval_Status__c"].asString)
        // The house is found through its link to the property's Id, and it carries the bedroom
        // count, the landlord and the expiry date typed into the two pages.
        val house = server.store().query(RecordStore.Query().`object`("Unit__c").equal("Select_Property__c", property["Id"].asString)).rows.single()
        assertEquals(3, house["Bedroom__c"].asInt)
        assertEquals(landlord["Id"].asString, house["Landlord__c"].asString)
        assertEquals("2027-06-30", house["Expiry_Date__c"].asString)
        assertEquals(1, list.mAdapter!!.data.count { it.name == "4 Orchid Lane" })

        // Tapped in the list, the dwelling is titled by its property's full name; its more detail names who created it.
        list.mAdapter!!.getOnItemClickListener()!!.onItemClick(list.mAdapter!!, android.view.View(app),
            list.mAdapter!!.data.indexOfFirst { it.name == "4 Orchid Lane" })
        // The click reached the adapter's listener directly; the detail's title joins "PROPERTY -
        // " with the property's name.
        val detail = AppHarness.opened(app) as PropertyUnitDetailActivity
        AppHarness.until("the dwelling shown") { detail.viewDataBinding.tvUnitName.text.toString() == "PROPERTY - 4 Orchid Lane" }
        AppHarness.picture(detail, "propadd-single-dwelling-detail")
        detail.viewDataBinding.moreDetail.performClick()
        val more = AppHarness.opened(app) as PropertyMoreDetailActivity
        // The created-by text starts with the creator's name followed by " , "; the rest of that
        // text is not checked.
        AppHarness.until("its creator shown") { more.viewDataBinding.tvCreatedByValue.text.startsWith("Alex Tan , ") }
        AppHarness.picture(more, "propadd-single-dwelling-more-detail")
    }
}

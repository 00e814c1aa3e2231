/*
 * Runs the EU19 listing screens in Robolectric with native graphics. Two tests go end to end: sign
 * in, open a listing from the list, open its edit form from the detail menu, and save; then they
 * read the stored record from StandInServer. The third test drives the price and percent text
 * watchers directly on one EditText. The tests share static state, which is reset each time: the
 * LiveEventBus map is cleared in setUp, SystemUtil's lastClickTime is zeroed before guarded
 * clicks, and "skinCompanyName" is set for a test and emptied in its finally block.
 */
package com.priratec.listing.eu19

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.common.base.LiveEventBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.priratec.comm.login.ui.LoginActivityNew
import com.priratec.common.bean.OppoFilterData
import com.priratec.common.utils.SystemUtil
import com.priratec.core.comm.AppHarness
import com.priratec.core.comm.MainApplication
import com.priratec.listing.CreateListingSuccessActivity
import com.priratec.listing.R
import com.priratec.listing.bean.CreateCommercialListingReqBean
import com.priratec.listing.bean.ItemFormBean
import com.priratec.listing.bean.ItemListingFormBean
import com.priratec.listing.bean.request.CreateListingRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stub.server.StandInServer
import java.math.BigDecimal
import java.time.Duration

/**
 * The EU19 create-listing forms' own watchers and clear listeners: what is typed and cleared in a
 * row reaches the listing that is saved; the rules they hold the values to.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EU19CreateFormWatchersTest {

    /**
     * The application is read as MainApplication, so the harness can follow which activity it
     * opens next.
     */
    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    private lateinit var server: StandInServer

    /**
     * The private bus map of LiveEventBus is cleared by reflection so that values posted in an
     * earlier test do not reach listeners created in this one.
     */
    @Before
    fun setUp() {
        (LiveEventBus::class.java.getDeclaredField("bus").apply { isAccessible = true }
            .get(LiveEventBus) as MutableMap<*, *>).clear()
        // The server starts before any screen is built; AppHarness.routeFrom then receives the
        // application.
        server = AppHarness.startServer()
        AppHarness.routeFrom(app)
    }

    @After
    fun tearDown() {
        AppHarness.stop(server)
    }

    /**
     * Stores an active rental listing priced 32000 HKD, with a new Unit__c record linked through
     * Select_Unit__c and four flags set to false. Returns the listing's Id, which the tests
     * compare with what the form saves.
     */
    private fun listing(name: String): String {
        val fields = JsonObject()
        fields.addProperty("Name", name)
        fields.addProperty("Listing_Name__c", name)
        fields.addProperty("Name__c", name)
        fields.addProperty("Listing_Type__c", "Rental")
        fields.addProperty("Listing_Status__c", "Active")
        fields.addProperty("Listed_Price__c", 32000)
        fields.addProperty("CurrencyIsoCode", "HKD")
        // The Unit__c record is saved first because the listing needs its server-assigned Id.
        fields.addProperty("Select_Unit__c", server.store().save("Unit__c", JsonObject().apply { addProperty("Name", name) }, null)["Id"].asString)
        for (flag in listOf("With_SPV__c", "TA_Occupied__c", "Have_Keys__c", "Is_Cooperate__c")) fields.addProperty(flag, false)
        return server.store().save("Listing__c", fields, null)["Id"].asString
    }

    /**
     * Sets SystemUtil's static lastClickTime to 0 by reflection, so a click made right after setup
     * or an earlier click is not compared against that earlier time.
     */
    private fun tapped() =
        SystemUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)

    /** The form's row of the field labelled so, laid out. */
    private fun row(form: RecyclerView, label: String): View = rowOrNull(form, label)!!

    /** The form's row of the field labelled so, laid out, or null while the form has no such row. */
    private fun rowOrNull(form: RecyclerView, label: String): View? {
        // The form is measured and laid out at 1080 by 5000 pixels, so the RecyclerView binds
        // every row that fits in that height. Rows below it have no child view, and the lookup
        // below returns null for them.
        form.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        form.layout(0, 0, 1080, 5000)
        // Only bound children are searched; a row is matched when its tv_title text is exactly the
        // label.
        return (0 until form.childCount).map { form.getChildAt(it) }
            .firstOrNull { it.findViewById<android.widget.TextView>(R.id.tv_title)?.text.toString() == label }
    }

    /**
     * Opens the row's date picker, then confirms the date with the dialog's positive button. The
     * month is zero-based, as in DatePickerDialog.updateDate.
     */
    private fun pickDate(form: RecyclerView, label: String, year: Int, month: Int, day: Int) {
        row(form, label).findViewById<View>(R.id.tv_date_hint).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(year, month, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** Signs in on the sign-in screen; the main screen it opens. */
    private fun signedIn(): FragmentActivity {
        // After the activity is set up, one second of looper time passes so the sign-in screen can
        // finish its start-up work before it is typed into.
        val login = Robolectric.buildActivity(LoginActivityNew::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        login.viewDataBinding.loginUsername.setText("agent@standin.test")
        login.viewDataBinding.loginPassword.setText("Standin#2026")
        login.viewDataBinding.clLogin.performClick()
        // The sign-in screen finishing means the login succeeded and the next screen has been
        // started; AppHarness.opened returns that screen.
        AppHarness.until("signed in") { login.isFinishing }
        return AppHarness.opened(app) as FragmentActivity
    }

    /**
     * A second listing is stored so that the list has two rows and the right one must be picked by
     * name.
     */
    @Test
    fun aListingEditedInTheEu19FormKeepsWhatIsTypedAndLosesTheDateClearedWhenItsDraftIsSaved() {
        // With this skin name the app shows the EU19 fragments and activities cast below. The
        // finally block empties it so other tests get the default screens.
        com.priratec.util.SpUtils.put("skinCompanyName", "eu19_001")
        try {
            val id = listing("Harbour View 12/F")
            listing("Elm Street 5")
            val main = signedIn()
            // The main activity's only visible, added fragment holds the EU19 residential list as
            // its single child.
            val tab = main.supportFragmentManager.fragments.single { !it.isHidden && it.isAdded }
                .childFragmentManager.fragments.single() as EU19ResidentialListingFragment
            AppHarness.until("the listings are listed") { tab.mAdapter?.data?.size == 2 }
            tapped()
            @Suppress("UNCHECKED_CAST")
            val adapter = tab.mAdapter as BaseQuickAdapter<Any, *>
            // The adapter's item-click listener is called directly with the index of the wanted
            // listing; the View passed in is a blank one.
            adapter.getOnItemClickListener()!!.onItemClick(adapter, View(app), tab.mAdapter!!.data.indexOfFirst { it.name == "Harbour View 12/F" })
            val detail = AppHarness.opened(app) as EU19ListingDetailActivity
            AppHarness.until("the detail is shown") { detail.viewDataBinding.tvListingName.text.toString() == "Harbour View 12/F" }
            detail.viewDataBinding.ivMenu.performClick()
            // The detail menu is the PopupWindow in the private popView field; its content view
            // holds the edit entry.
            val menu = (detail.javaClass.getDeclaredField("popView").apply { isAccessible = true }
                .get(detail) as android.widget.PopupWindow).contentView
            menu.findViewById<View>(R.id.clEditListing).performClick()
            val edit = AppHarness.opened(app) as EU19CreateListingActivity
            val form = edit.viewDataBinding.createList
            AppHarness.until("the listing is in its form") {
                // Waits until the stored price 32000 appears in the Listed Price row, which shows
                // the form has been filled from the record.
                rowOrNull(form, "Listed Price")?.findViewById<EditText>(R.id.et_value)?.text.toString() == "32000" }

            // Three decimals are typed so that the saved value shows the rounding: 12.345 is
            // expected to become 12.35.
            row(form, "Commission (%)").findViewById<EditText>(R.id.et_value).setText("12.345")
            pickDate(form, "Agency Start Date", 2027, 0, 15)
            // Month index 6 is July, which is why the saved end date reads month 07.
            pickDate(form, "Agency End Date", 2027, 6, 14)
            form.scrollToPosition(form.adapter!!.itemCount - 1)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            AppHarness.picture(edit, "eu19-listing-form-dates")
            // Clearing the start date should hide its clear icon and drop the date from what is
            // saved.
            row(form, "Agency Start Date").findViewById<View>(R.id.iv_clear).performClick()
            assertEquals(View.GONE, row(form, "Agency Start Date").findViewById<View>(R.id.iv_clear).visibility)
            // The click guard is reset again because the draft button comes soon after the clear
            // click.
            tapped()
            edit.viewDataBinding.draftButton.performClick()

            val success = AppHarness.opened(app) as CreateListingSuccessActivity
            assertEquals(id, success.recordId)
            val saved = server.store().get(id)
            // A draft save marks the record "Draft"; the commission was rounded to two decimals
            // and the end date was stored as picked.
            assertEquals("Draft", saved["Approval_Status__c"].asString)
            assertEquals("12.35", saved["Commission__c"].asString)
            assertEquals("2027-07-14", saved["Agency_End_Date__c"].asString)
            // The cleared start date must be missing from the record, not kept from the date
            // picked earlier.
            assertFalse(saved.has("Agency_Start_Date__c"))
        } finally {
            com.priratec.util.SpUtils.put("skinCompanyName", "")
        }
    }

    /**
     * Stores a commercial listing linked to a new Property__c record, one residential listing and
     * two contacts for the look-ups. The edit form's agent and landlord look-ups are each filled
     * from a contact and then emptied, and the submitted record must carry neither field.
     */
    @Test
    fun aCommercialListingsAgentAndLandlordPickedThenEmptiedInTheEu19FormAreSavedAsNone() {
        com.priratec.util.SpUtils.put("skinCompanyName", "eu19_001")
        try {
            val fields = JsonObject()
            for ((k, v) in listOf("Name" to "Harbour Tower, 15/F", "Fullname__c" to "Harbour Tower, 15/F", "Listing_Type__c" to "Rental",
                    "Listing_Status__c" to "Active", "CurrencyIsoCode" to "HKD")) fields.addProperty(k, v)
            fields.addProperty("Listed_Price__c", 88000)
            fields.addProperty("Select_Property__c", server.store().save("Property__c", JsonObject().apply { addProperty("Name", "Harbour Tower") }, null)["Id"].asString)
            for (flag in listOf("Have_Keys__c", "TA_Occupied__c", "Is_Cooperate__c")) fields.addProperty(flag, false)
            val id = server.store().save("Commercial_Listing__c", fields, null)["Id"].asString
            // The residential list shows this single listing, and the test waits for it before
            // switching tabs.
            listing("Elm Street 5")
            for (name in listOf("Alice Tam", "Larry Wong")) server.store().save("Contact", JsonObject().apply { addProperty("Name", name) }, null)
            val main = signedIn()
            val parent = main.supportFragmentManager.fragments.single { !it.isHidden && it.isAdded }
            val residential = parent.childFragmentManager.fragments.single() as EU19ResidentialListingFragment
            AppHarness.until("the listings are listed") { residential.mAdapter?.data?.size == 1 }
            // Switches the parent to the commercial list, the same menu choice as in the
            // residential tab test.
            com.priratec.listing.ListingChangeListener.onSelect(1, "Commercial")
            var tab: EU19CommercialListingFragment? = null
            AppHarness.until("the commercial listing is listed") {
                // The commercial fragment may not exist yet when the wait starts, so it is looked
                // up again on every round until its first row has a view holder.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the list asks for its first page a moment after its refresh starts
                tab = parent.childFragmentManager.fragments.firstOrNull { it is EU19CommercialListingFragment && !it.isHidden } as EU19CommercialListingFragment?
                tab?.recyclerView?.findViewHolderForAdapterPosition(0) != null
            }
            tapped()
            // The row is tapped through its item view, not through the adapter's listener.
            AppHarness.tap(tab!!.recyclerView!!.findViewHolderForAdapterPosition(0)!!.itemView)
            val detail = AppHarness.opened(app) as com.priratec.listing.CommercialListingDetailActivity
            AppHarness.until("the detail is shown") { detail.viewDataBinding.tvListingName.text.toString() == "Harbour Tower, 15/F" }
            AppHarness.tap(detail.viewDataBinding.menuImage)
            // The edit entry is reached through the private popView of the commercial detail, as
            // on the residential detail.
            AppHarness.tap((com.priratec.listing.CommercialListingDetailActivity::class.java.getDeclaredField("popView").apply { isAccessible = true }
                .get(detail) as android.widget.PopupWindow).contentView.findViewById(R.id.clEditListing))
            val edit = AppHarness.opened(app) as EU19CreateCommercialListingActivity
            val form = edit.viewDataBinding.detailList
            AppHarness.until("the listing is in its form") { rowOrNull(form, "Name")?.findViewById<EditText>(R.id.et_value)?.text.toString() == "Harbour Tower, 15/F" }
            // Each look-up is picked from the contacts found, then its box emptied.
            for ((label, typed, name) in listOf(Triple("Listing Agent", "Alice", "Alice Tam"), Triple("Landlord", "Wong", "Larry Wong"))) {
                // Typing part of a name and sending IME_ACTION_SEARCH opens the look-up dialog,
                // which the next lines find by the tag "showLookUpDialog".
                row(form, label).findViewById<EditText>(R.id.et_value).apply { setText(typed); onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) }
                // A lambda so that each call reads the dialog's list again. It gives null while
                // the dialog or its rows are missing, or while no row's tv_search text equals the
                // full name.
                val found = { (edit.supportFragmentManager.findFragmentByTag("showLookUpDialog") as androidx.fragment.app.DialogFragment?)?.view
                    ?.findViewById<RecyclerView>(com.priratec.common.R.id.rv_base)?.let { v -> (0 until v.childCount).map { v.getChildAt(it) } }
                    ?.firstOrNull { it.findViewById<android.widget.TextView>(com.priratec.common.R.id.tv_search)?.text == name } }
                AppHarness.until("$name is found") { found() != null }
                AppHarness.tap(found()!!)
                AppHarness.until("$name is picked") { row(form, label).findViewById<EditText>(R.id.et_value).text.toString() == name }
                // Emptying the box after a pick is the case under test: the saved record must not
                // keep the contact that was picked.
                row(form, label).findViewById<EditText>(R.id.et_value).setText("")
            }
            AppHarness.picture(edit, "eu19-commercial-listing-lookups-emptied")
            tapped()
            // The click guard is zeroed first because the submit follows the look-up taps closely.
            AppHarness.tap(edit.viewDataBinding.submitButton)
            assertEquals(id, (AppHarness.opened(app) as CreateListingSuccessActivity).recordId)
            val saved = server.store().get(id)
            // The record is put into the failure message so a failure shows which field was saved.
            assertFalse(saved.toString(), saved.has("Listing_Agent__c") || saved.has("Landlord__c"))
            // The bus keeps its last value, so the tab index is set back to 0 for the next
            // listener.
            LiveEventBus.get().with("newListingChange", Int::class.java).value = 0
        } finally {
            com.priratec.util.SpUtils.put("skinCompanyName", "")
        }
    }

    /**
     * Builds a text field whose API name and label are both name; min and max default to 0.0.
     */
    private fun field(name: String, min: Double = 0.0, max: Double = 0.0) =
        OppoFilterData(name, name, "text", null, hint = null, searchHint = null, min = min, max = max, checkBoxList = null)

    /**
     * The watchers are attached to one plain EditText, with no form or server; each check reads
     * the text shown and the value written into the request bean.
     */
    @Test
    fun thePriceAndPercentWatchersHoldWhatIsTypedToTheFieldsBoundsAndTwoDecimals() {
        val input = AppCompatEditText(app)
        // Each watcher is attached only for one setText and then removed, so it reacts to that
        // change alone and not to later text.
        fun typed(watcher: android.text.TextWatcher, text: String) {
            input.addTextChangedListener(watcher)
            input.setText(text)
            input.removeTextChangedListener(watcher)
        }
        // Commercial price: below the minimum it is raised to it, above the maximum lowered, empty it is dropped.
        val commercial = CreateCommercialListingReqBean()
        val price = ItemFormBean(field("Listed_Price__c", 10.0, 500.0), commercial)
        // 5 is below the minimum 10, so the text is rewritten as "10.0" and the bean holds 10.
        typed(PriceRangeWatcher(price, input), "5")
        assertEquals("10.0", input.text.toString())
        // compareTo is used because BigDecimal equals would also compare scale, for example 10
        // against 10.0.
        assertEquals(0, BigDecimal("10").compareTo(commercial.listedPriceC))
        typed(PriceRangeWatcher(price, input), "750")
        assertEquals(0, BigDecimal("500").compareTo(commercial.listedPriceC))
        // Empty text clears the bean's price to null instead of keeping 500.
        typed(PriceRangeWatcher(price, input), "")
        assertNull(commercial.listedPriceC)
        // Residential price: the same bounds.
        val residential = CreateListingRequest()
        // The residential watcher writes the held value 500 to listed_Price__c; its text shows
        // "500.0".
        typed(AmountRangeTextWatcher(ItemListingFormBean(field("InterPrice", 10.0, 500.0), residential), input), "750")
        assertEquals("500.0", input.text.toString())
        assertEquals(0, BigDecimal("500").compareTo(residential.listed_Price__c))
        // Percentages: over 100 is held to 100, more than two decimals rounded to two, empty dropped.
        typed(PercentInputWatcher(ItemFormBean(field("Commission__c"), commercial), input), "150")
        assertEquals("100", commercial.commissionC)
        // 7.125 has three decimals; it is shown as "7.13" and stored as exactly BigDecimal 7.13.
        typed(PercentInputWatcher(ItemFormBean(field("EffDiv__c"), commercial), input), "7.125")
        assertEquals("7.13", input.text.toString())
        assertEquals(BigDecimal("7.13"), commercial.effDivC)
        // CommissionTextWatcher caps at 100 in the same way: 250 is stored as "100".
        typed(CommissionTextWatcher(ItemListingFormBean(field("Coop_Listing_Commission_Split__c"), residential), input), "250")
        assertEquals("100", residential.coop_Listing_Commission_Split__c)
        // Empty text clears the split to null instead of leaving the earlier "100".
        typed(CommissionTextWatcher(ItemListingFormBean(field("Coop_Listing_Commission_Split__c"), residential), input), "")
        assertNull(residential.coop_Listing_Commission_Split__c)
    }
}

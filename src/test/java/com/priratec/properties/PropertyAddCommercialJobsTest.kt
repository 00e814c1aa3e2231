/*
 * Drives the commercial property forms against a StandInServer, starting from the properties tab
 * hosted in a bare FragmentActivity. openForm shows the commercial list, waits for its first load,
 * taps create, taps a type card and waits for the form's rows. The other helpers find rows by
 * title text, pick contacts in the look-up dialog, pick values in sheets and confirm the approval
 * popup. Saved values are checked in the RecordStore, and some tests also check the list, the
 * detail screens or the map screen. Every test signs in first and stops the server afterwards.
 */
package com.priratec.properties

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.common.base.LiveEventBus
import app.common.base.SessionState
import app.di.ApiService
import app.koin.RetrofitManager
import app.login.repo.LoginRepo
import com.lxj.xpopup.impl.ConfirmPopupView
import com.priratec.comm.login.bean.LoginReqData
import com.priratec.common.db.entities.LoginResp
import com.priratec.core.comm.AppHarness
import com.priratec.core.comm.MainApplication
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.properties.databinding.ActivityCreatePhaseBinding
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stub.server.RecordStore
import stub.server.StandInServer
import java.util.concurrent.TimeUnit

/**
 * Commercial properties added from the properties tab: the type picked on the commercial side
 * opens the office or the industrial-use form, which checks its fields, saves to the stand-in
 * server for approval and closes; the new property is in the commercial list.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PropertyAddCommercialJobsTest {

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    private lateinit var server: StandInServer

    @Before
    fun signIn() {
        server = AppHarness.startServer()
        AppHarness.routeFrom(app)
        // The base URL must be set before createService is called below.
        RetrofitManager.useBaseUrl()
        val login = StateLiveData<LoginResp>()
        runBlocking {
            LoginRepo(RetrofitManager.createService(ApiService::class.java))
                .login(LoginReqData("agent@standin.test", "Standin#2026"), login)
        }
        AppHarness.until("signed in") { login.value != null }
        // This fails setup if the login came back in an error state.
        assertEquals(DataState.STATE_SUCCESS, login.value?.dataState)
    }

    @After
    fun stop() {
        AppHarness.stop(server)
    }

    /**
     * Each call queries again, matching one field to one value, so waits and emptiness checks see
     * the current records.
     */
    private fun rows(field: String, value: String) = server.store()
        .query(RecordStore.Query().`object`("Commercial_Property__c").equal(field, value)).rows

    /** The commercial list of the properties tab, and the form that the type card opens. */
    private fun openForm(card: (CommercialPropertyTypeFragment) -> View): Pair<NewCommercialPropertiesFragment, ActivityCreatePhaseBinding> {
        // A bare FragmentActivity hosts the tab, so the tab is tested without the app's main
        // screen.
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val tab = NewPropertyParentFragment.newInstance()
        // commitNow attaches the tab at once, so its child fragments can be looked for straight
        // away.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // The wait below is for the tab's commercial list fragment, which appears after this event
        // value is posted.
        LiveEventBus.get().with("newPropertyChange", Int::class.java).postValue(1)
        AppHarness.until("the commercial list") { tab.childFragmentManager.fragments.any { it is NewCommercialPropertiesFragment } }
        val list = tab.childFragmentManager.fragments.filterIsInstance<NewCommercialPropertiesFragment>().single()
        // The list's first page has come and its refresh has ended, so the reload after a save is not dropped.
        AppHarness.until("the commercial list's first page") {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            // Each poll idles the main looper for 20 ms so posted work runs. The list counts as
            // loaded when its refresh state is None and it shows either an empty view or rows.
            list.swipeRefreshLayout.state == RefreshState.None && (list.mAdapter?.hasEmptyView() == true || list.mAdapter?.data?.isNotEmpty() == true)
        }
        list.viewBinding.ivCreate.performClick()
        // The cast fails the test if the create tap opened any screen other than
        // PropertyTypeActivity.
        val types = AppHarness.opened(app) as PropertyTypeActivity
        // The card function picks which card to tap, and that decides which form opens.
        card(types.supportFragmentManager.fragments.filterIsInstance<CommercialPropertyTypeFragment>().single()).performClick()
        // Only the common base type is cast here. Each caller casts the binding root's context to
        // the concrete form it expects.
        val form = AppHarness.opened(app) as com.priratec.common.base.ui.BaseActivity<*>
        val binding = form.viewDataBinding as ActivityCreatePhaseBinding
        AppHarness.until("the fields drawn") {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            // The rows are drawn after the screen opens, and more than three children is taken as
            // the fields being present.
            binding.rvDetail.childCount > 3
        }
        // The list is returned too, so tests can wait for a saved property to appear in it.
        return list to binding
    }

    /**
     * Fails with a null pointer exception when the row is missing, so waits use inputOrNull
     * instead.
     */
    private fun input(list: RecyclerView, label: String): TextView = inputOrNull(list, label)!!

    /** The shown input of the row labelled so, or null while the list has no such row. */
    private fun inputOrNull(list: RecyclerView, label: String): TextView? =
        (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tvTitle)?.text.toString() == label }
            ?.let { row -> listOf(R.id.etInput, R.id.etNumber).mapNotNull { row.findViewById<TextView>(it) }.firstOrNull { it.isShown } }

    /** A contact in the given role, as the look-ups search them; its id. */
    private fun contact(name: String, role: String) = server.store().save("Contact", com.google.gson.JsonObject().apply {
        addProperty("Name", name)
        addProperty("Contact_Roles__c", role)
    }, null)["Id"].asString

    /** Taps a look-up row of the form and picks the only contact its dialog lists. */
    private fun pickOnly(form: androidx.fragment.app.FragmentActivity, row: TextView) {
        row.performClick()
        // The dialog is a fragment added under this tag, so the wait polls the fragment manager
        // for it.
        AppHarness.until("the look-up dialog") { form.supportFragmentManager.findFragmentByTag("OpportunityBottomDialog") != null }
        val dialog = form.supportFragmentManager.findFragmentByTag("OpportunityBottomDialog") as com.priratec.common.widget.OpportunityBottomDialog
        val found = dialog.requireView().findViewById<RecyclerView>(com.priratec.common.R.id.rv_base)
        // The first row being bound means the search result has arrived.
        AppHarness.until("the contacts listed") { found.findViewHolderForAdapterPosition(0) != null }
        // Exactly one result is required, so a look-up that also lists contacts in other roles
        // fails here.
        assertEquals(1, found.adapter!!.itemCount)
        found.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    /** Confirms the "submitted for approval" popup, which closes the form. */
    private fun confirmSubmitted(form: android.app.Activity) {
        // The popup is added straight into the window's decor view, so only its direct children
        // are scanned.
        AppHarness.until("the approval popup") {
            (form.window.decorView as ViewGroup).let { d -> (0 until d.childCount).any { d.getChildAt(it) is ConfirmPopupView } }
        }
        (form.window.decorView as ViewGroup).let { d -> (0 until d.childCount).map { d.getChildAt(it) } }
            .filterIsInstance<ConfirmPopupView>().single().tv_confirm.performClick()
        // Confirming must finish the form at once.
        assertTrue(form.isFinishing)
    }

    @Test
    fun anOfficePropertyIsAddedFromThePropertiesTab() {
        val (list, form) = openForm { it.viewBinding.clOfficeSpace }
        val screen = form.root.context as AddPropertyForCommercialOfficeActivity
        assertEquals("Office Space", form.title.text.toString())

        // Without its name the form names the missing field and saves nothing.
        input(form.rvDetail, "Street Address").text = "1 Metro Avenue"
        // Only the street is filled, so the name is the missing field the toast reports.
        form.tvSubmit.performClick()
        // The resources are joined with " [Property Name] - " followed by a second space, exactly
        // as the form builds the message.
        assertEquals("${app.getString(R.string.save_failed)} [Property Name] -  ${app.getString(R.string.content_be_empty)}",
            ShadowToast.getTextOfLatestToast())
        assertTrue(rows("Street_Address__c", "1 Metro Avenue").isEmpty())

        input(form.rvDetail, "Property Name").text = "Metro One"
        input(form.rvDetail, "Number of Storeys").text = "30"
        form.etRemark.setText("Grade A offices")
        // The landlord look-up lists the landlords only; the one picked shows in its row.
        val landlord = contact("Mei Chan", "Landlord")
        // A contact in the Client role is saved alongside, so pickOnly's one-row check shows that
        // the landlord look-up filters by role.
        contact("Tom Lee", "Client")
        pickOnly(screen, form.etBuildingLandlord)
        assertEquals("Mei Chan", form.etBuildingLandlord.text.toString())
        (form.myLinearLayout.parent as View).scrollTo(0, form.llCommercialProperty.top)
        AppHarness.picture(screen, "propadd-AddPropertyForCommercialOfficeActivity")
        form.tvSubmit.performClick()
        confirmSubmitted(screen)
        val saved = rows("Name", "Metro One").single()
        // The estate type comes from the tapped card, and the approval status comes from
        // submitting.
        assertEquals("Office Space", saved["Estate_Type__c"].asString)
        assertEquals("Submitted", saved["Approval_Status__c"].asString)
        // The storeys are typed as text and stored as the number 30.
        assertEquals(30, saved["Num_Storeys__c"].asInt)
        assertEquals("Grade A offices", saved["Description__c"].asString)
        // The record stores the landlord's contact id, not the name shown in the box.
        assertEquals(landlord, saved["Building_Landlord__c"].asString)
        // Saving makes the list reload. Each poll idles the looper until the new name is among the
        // adapter's items.
        AppHarness.until("the new property in the list") { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); list.mAdapter?.data?.any { it.name == "Metro One" } == true }
    }

    /** The row of the form labelled so (scrolled to, as a person scrolls down to it). */
    private fun row(form: ActivityCreatePhaseBinding, label: String): View {
        // single() fails on zero or several matching rows. The outer container is then scrolled to
        // the row's top, as a person would scroll.
        val row = (0 until form.rvDetail.childCount).map { form.rvDetail.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tvTitle).text.toString() == label }
        (form.myLinearLayout.parent as View).scrollTo(0, row.top)
        return row
    }

    /** Taps the value of that text in the open pick sheet (tagged so) and closes the sheet. */
    private fun pickInSheet(form: androidx.fragment.app.FragmentActivity, tag: String, text: String, id: Int, list: Int) {
        // value is a function, so each poll looks the sheet up again. It yields null while the
        // sheet, its list or the row is absent.
        val value = { (form.supportFragmentManager.findFragmentByTag(tag) as androidx.fragment.app.DialogFragment?)?.view?.findViewById<RecyclerView>(list)
            ?.let { v -> (0 until v.childCount).map { v.getChildAt(it) } }?.firstOrNull { it.findViewById<TextView>(id)?.text == text } }
        // The sheet's list is scrolled down, as a person scrolls, until the value shows.
        AppHarness.until("$text listed") {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            // When the value is not found yet, the sheet's list is scrolled 40 pixels and the
            // check returns false, so each poll scrolls further down.
            value() != null || false.also { (form.supportFragmentManager.findFragmentByTag(tag) as androidx.fragment.app.DialogFragment?)?.view?.findViewById<RecyclerView>(list)?.scrollBy(0, 40) }
        }
        AppHarness.tap(value()!!.findViewById(id))
        (form.supportFragmentManager.findFragmentByTag(tag) as androidx.fragment.app.DialogFragment).dismiss()
    }

    @Test
    fun anOfficePropertysPlaceBasisYearAndLandlordAreSavedAndShown() {
        // The sync fills the pick lists that the form's sheets offer, and it must finish before
        // the form opens.
        val login = com.priratec.comm.login.viewmodel.LoginViewModel(LoginRepo(RetrofitManager.createService(ApiService::class.java)))
        login.syncLocalData(app)
        AppHarness.until("the pick lists synced") { login.pickListSyncLiveData.value != null }
        val (_, form) = openForm { it.viewBinding.clOfficeSpace }
        val screen = form.root.context as AddPropertyForCommercialOfficeActivity
        input(form.rvDetail, "Property Name").text = "Harbour Point"
        // The street picked on the map comes back to the form.
        AppHarness.tap(row(form, "Street Address").findViewById(R.id.viewLocationMap))
        val map = AppHarness.opened(app) as GoogleLocationMapActivity
        map.viewDataBinding.etSearch.setText("12 Harbour Road")
        // Confirming on the map sends the searched text back to the form as the street, and the
        // wait polls until the row shows it.
        AppHarness.tap(map.viewDataBinding.confirmText)
        AppHarness.until("the street in the form") {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            inputOrNull(form.rvDetail, "Street Address")?.text.toString() == "12 Harbour Road"
        }
        val basis = row(form, "Area Basis").findViewById<RecyclerView>(R.id.recyclerView)
        // The Area Basis choice labelled "Lettable" is stored as "L" in AreaGLN__c, as checked
        // below.
        AppHarness.tap((0 until basis.childCount).map { basis.getChildAt(it) }.single { it.findViewById<TextView>(R.id.tvRadio).text == "Lettable" })
        AppHarness.tap(row(form, "Location").findViewById(R.id.llImg))
        pickInSheet(screen, "showLocationDialog", "Kowloon", com.priratec.common.R.id.tv_roles_text, com.priratec.common.R.id.rv_base)
        AppHarness.tap(row(form, "Transportation").findViewById(R.id.llImg))
        // The Transportation sheet is opened twice, picking one value each time, so two values end
        // up in its picked list.
        pickInSheet(screen, "showMultiplePickDialog", "MTR", com.priratec.common.R.id.tv_roles_text, com.priratec.common.R.id.rv_base)
        AppHarness.tap(row(form, "Transportation").findViewById(R.id.llImg))
        pickInSheet(screen, "showMultiplePickDialog", "Bus", com.priratec.common.R.id.tv_roles_text, com.priratec.common.R.id.rv_base)
        // Of the two picked, the bus is removed by its icon.
        val picked = row(form, "Transportation").findViewById<RecyclerView>(R.id.rvData)
        val bus = { (0 until picked.childCount).map { picked.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tvContent).text == "Bus" } }
        // Both picks must be drawn in rvData before the bus row's remove icon can be tapped.
        AppHarness.until("both picked") { picked.childCount == 2 && bus() != null }
        AppHarness.tap(bus()!!.findViewById(R.id.imgRemove))
        AppHarness.tap(row(form, "Building Year").findViewById(R.id.tvSelectDate))
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).run {
            // DatePicker months are zero-based, so 5 is the sixth month. The row then shows
            // year-month-day, the record stores that same text, and the more-detail screen shows
            // only the year.
            updateDate(2015, 5, 1)
            getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        }
        AppHarness.until("the year shown") { row(form, "Building Year").findViewById<TextView>(R.id.tvDate).text == "2015-06-01" }
        // The landlord picked, then its box emptied: the pick is dropped.
        contact("Mei Chan", "Landlord")
        pickOnly(screen, form.etBuildingLandlord)
        assertEquals("Mei Chan", form.etBuildingLandlord.text.toString())
        form.etBuildingLandlord.text = ""
        // row() is called here only for its scroll, bringing the form back to that row before the
        // picture.
        row(form, "Area Basis")
        AppHarness.picture(screen, "propforms-AddPropertyForCommercialOfficeActivity")
        form.tvSubmit.performClick()
        confirmSubmitted(screen)

        val saved = rows("Name", "Harbour Point").single()
        // "L" is the stored code for the Lettable choice.
        assertEquals(listOf("12 Harbour Road", "L", "2015-06-01"), listOf("Street_Address__c", "AreaGLN__c", "Building_Date__c").map { saved[it].asString })
        assertTrue(saved["Multilingual_Name__c"].asString.contains("Harbour Point"))
        // Passes when the field is absent (null?.isJsonNull gives null, and null != false) or is
        // JSON null. Fails only when a value is present.
        assertTrue(saved["Building_Landlord__c"]?.isJsonNull != false)
        val detail = AppHarness.open(android.content.Intent(app, PropertyCommercialDetailActivity::class.java)
            .putExtra("recordId", saved["Id"].asString).putExtra("keyPropertyType", "Office Space")) as PropertyCommercialDetailActivity
        AppHarness.until("the property shown") { detail.baseInfoList.any { it.label == "Location:" } }
        // The labels in baseInfoList carry a trailing colon.
        assertEquals(listOf("Kowloon", "12 Harbour Road"), listOf("Location:", "Street Address:").map { l -> detail.baseInfoList.single { it.label == l }.value })
        AppHarness.tap(detail.viewDataBinding.moreDetailView)
        val more = AppHarness.opened(app) as PropertyCommercialMoreDetailActivity
        AppHarness.until("its fields listed") { (more.viewDataBinding.rvBaseInfo.adapter?.itemCount ?: 0) > 0 }
        // Maps each title to its content, so a missing title also reads as null.
        val shown = (more.viewDataBinding.rvBaseInfo.adapter as com.priratec.properties.adapter.PropertyMoreDetailAdapter).data.associate { it.title to it.content }
        AppHarness.picture(more, "propforms-office-more-detail")
        // Building Landlord reads as null: the emptied pick leaves it with no content, or leaves
        // it out of the list.
        assertEquals(listOf("2015", "Kowloon", "12 Harbour Road", null), listOf("Year built", "Location", "Street address", "Building Landlord").map { shown[it] })
    }

    @Test
    fun anIndustrialPropertyIsSavedAsADraftThenSubmitted() {
        val (list, form) = openForm { it.viewBinding.clWarehouse }
        val screen = form.root.context as AddPropertyForCommercialIndustrialUseActivity
        input(form.rvDetail, "Property Name").text = "Harbour Logistics Park"
        input(form.rvDetail, "Street Address").text = "9 Dock Road"

        // The industrial form asks for its own fields: the ceiling height.
        form.tvDraft.performClick()
        // Saving a draft still checks the required fields, and the industrial form's list includes
        // Ceiling Height.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("[Ceiling Height]"))
        input(form.rvDetail, "Ceiling Height").text = "12 m"
        input(form.rvDetail, "Lot Size").text = "5400"
        val company = contact("Harbour Estates", "Estate Management")
        // A Landlord contact is saved too, so the one-row check shows that the management company
        // look-up filters by role.
        contact("Mei Chan", "Landlord")
        pickOnly(screen, form.etEstateManagementCompany)
        AppHarness.picture(screen, "propadd-AddPropertyForCommercialIndustrialUseActivity")

        // A draft keeps the form open; submitting then sends the same record for approval.
        form.tvDraft.performClick()
        // The saved draft is in the list.
        AppHarness.until("the draft in the list") { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); list.mAdapter?.data?.any { it.name == "Harbour Logistics Park" } == true }
        // The draft is already on the server with status Draft.
        assertEquals("Draft", rows("Name", "Harbour Logistics Park").single()["Approval_Status__c"].asString)
        assertTrue(!screen.isFinishing)
        form.tvSubmit.performClick()
        confirmSubmitted(screen)
        // single() shows that submitting updated the draft record rather than adding a second one.
        val saved = rows("Name", "Harbour Logistics Park").single()
        assertEquals("Submitted", saved["Approval_Status__c"].asString)
        assertEquals("Warehouse", saved["Estate_Type__c"].asString)
        assertEquals("12 m", saved["Celling_Height__c"].asString)
        assertEquals(company, saved["Estate_Management_Company__c"].asString)
    }

    @Test
    fun aCommercialPropertysEditStartsFromItAndSavesOntoIt() {
        val id = server.store().save("Commercial_Property__c", com.google.gson.JsonObject().apply {
            addProperty("Name", "Tern House"); addProperty("Estate_Type__c", "Office Space")
            addProperty("Street_Address__c", "3 Tern Road"); addProperty("Num_Storeys__c", 12); addProperty("Description__c", "Harbour offices")
        }, server.store().owner())["Id"].asString
        val detail = AppHarness.open(android.content.Intent(app, PropertyCommercialDetailActivity::class.java)
            .putExtra("recordId", id).putExtra("keyPropertyType", "Office Space")) as PropertyCommercialDetailActivity
        // Tabs appear once the record has loaded.
        AppHarness.until("the property shown") { detail.viewDataBinding.detailTabs.tabCount > 0 }
        detail.viewDataBinding.menuImage.performClick()
        (PropertyCommercialDetailActivity::class.java.getDeclaredField("popView").apply { isAccessible = true }
            .get(detail) as android.widget.PopupWindow).contentView.findViewById<View>(R.id.cl_edit).performClick()
        val screen = AppHarness.opened(app) as AddPropertyForCommercialOfficeActivity
        val form = screen.viewDataBinding
        AppHarness.until("the form starts from the property") {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            // The form fills its rows from the stored record, and the wait polls until the name
            // row shows it.
            inputOrNull(form.rvDetail, "Property Name")?.text.toString() == "Tern House"
        }
        assertEquals("Harbour offices", form.etRemark.text.toString())
        input(form.rvDetail, "Number of Storeys").text = "14"
        AppHarness.picture(screen, "propadd-AddPropertyForCommercialOfficeActivity-edit")
        form.tvSubmit.performClick()
        confirmSubmitted(screen)
        // An unfiltered query with single() shows the edit updated the seeded record instead of
        // adding one.
        val saved = server.store().query(RecordStore.Query().`object`("Commercial_Property__c")).rows.single()
        // The seed stored storeys as the number 12. asString reads any JSON number as its text, so
        // "14" is compared as a string.
        assertEquals(listOf(id, "Tern House", "14"), listOf(saved["Id"].asString, saved["Name"].asString, saved["Num_Storeys__c"].asString))
    }

    @Test
    fun anAddressSearchedOnTheMapComesBackToTheFormThatOpenedIt() {
        // A company whose map type is not Google: the form opens the default map route.
        SessionState.systemInfo = null
        // This form is opened directly with an estate type extra, not through openForm.
        val form = AppHarness.open(android.content.Intent(app, AddPropertyForComMulActivity::class.java)
            .putExtra("keyEstateType", "Multi-Unit")) as AddPropertyForComMulActivity
        val rows = (form.viewDataBinding as ActivityCreatePhaseBinding).rvDetail
        AppHarness.until("the fields drawn") {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            rows.childCount > 3
        }
        input(rows, "Street Address").text = "8 Quay Road"
        (input(rows, "Street Address").parent.parent as View).findViewById<View>(R.id.viewLocationMap).performClick()
        val map = AppHarness.opened(app) as GoogleLocationMapActivity
        val search = map.viewDataBinding
        // The map screen opens with the form's current street already in its search box.
        assertEquals("8 Quay Road", search.etSearch.text.toString())
        search.etSearch.setText("12 Harbour Road")
        AppHarness.picture(map, "propmap-LocationMapActivity")
        search.confirmText.performClick()
        // Confirming finishes the map at once, and the text then reaches the form through the
        // looper.
        assertTrue(map.isFinishing)
        AppHarness.until("the address in the form") {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            inputOrNull(rows, "Street Address")?.text.toString() == "12 Harbour Road"
        }
    }
}

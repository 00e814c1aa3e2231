/*
 * Runs the properties detail screens under Robolectric against a local record server, and checks
 * both what the screens draw and what the server's store holds after taps. Before each test,
 * signIn clears the session's system info, starts the server into the shared `server` field and
 * logs in; after each test, stop shuts that server down. Most tests write their records with
 * `record`, open a screen by intent through `screen` or by tapping through the list, wait for its
 * pages and rows with `page` and `listed`, then act with `tapOn`, `confirm` and `towerMenu`. The
 * view-tree walkers `texts`, `all` and `cell` find rows and cells by exact text. Tests that change
 * SessionState.systemInfo or a LiveEventBus value set it back before they end.
 */
package com.priratec.properties

import app.common.base.SessionState
import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.common.base.LiveEventBus
import app.di.ApiService
import app.koin.RetrofitManager
import app.login.repo.LoginRepo
import app.property.api.MobileDraftApi
import app.property.repo.EmptyPropertyRepo
import com.google.gson.JsonObject
import com.priratec.comm.login.bean.LoginReqData
import com.priratec.common.db.entities.LoginResp
import com.priratec.core.comm.AppHarness
import com.priratec.core.comm.MainApplication
import com.priratec.net.http.net.StateLiveData
import com.priratec.properties.bean.request.SavePhaseReq
import com.priratec.properties.model.PhaseHouseEmptyViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import com.priratec.common.base.ui.BaseListFragment
import stub.server.RecordStore
import stub.server.StandInServer

/**
 * The detail side of the properties screen against the stand-in server: each screen is opened as
 * the list's tap opens it (until the properties route table is in, by an intent to the class with
 * the extras that tap puts in), on records the test makes, and drawn.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PropertyDetailScreensTest {

    /**
     * The application, typed as MainApplication. Every intent here is built on it, and it is what
     * AppHarness.routeFrom, AppHarness.opened and the pick-list sync are given.
     */
    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    /**
     * Set anew by signIn before each test. record, the store checks and stop all read it, so
     * touching it before signIn runs throws UninitializedPropertyAccessException.
     */
    private lateinit var server: StandInServer

    @Before
    fun signIn() {
        // The Baidu location page: no Google map type left from an earlier test's session.
        SessionState.systemInfo = null
        server = AppHarness.startServer()
        AppHarness.routeFrom(app)
        // runBlocking holds the test thread until the login call returns, so no test body starts
        // before the login request is done. The StateLiveData handed in takes the answer and is
        // neither kept nor checked.
        runBlocking {
            LoginRepo(RetrofitManager.useBaseUrl().createService(ApiService::class.java))
                .login(LoginReqData("agent@standin.test", "Standin#2026"), StateLiveData<LoginResp>())
        }
    }

    @After
    fun stop() {
        // Stops the server that signIn started. JUnit runs @After whether the test passed or
        // failed.
        AppHarness.stop(server)
    }

    /**
     * Builds a Gson object from the pairs, saves it in the server's store under the store's owner,
     * and returns the Id the store gave it. Numbers stay numbers, and a JsonObject such as `point`
     * nests whole. Anything else (a String, Boolean or JsonArray) is stored as its toString text.
     * Example: record("Unit__c", "Name" to "12B", "Bedroom__c" to 3) saves
     * {"Name":"12B","Bedroom__c":3}. A repeated key keeps its last value, as JsonObject replaces
     * an existing member.
     */
    private fun record(kind: String, vararg fields: Pair<String, Any>): String {
        val o = JsonObject()
        for ((k, v) in fields) when (v) {
            is Number -> o.addProperty(k, v)
            is JsonObject -> o.add(k, v)
            else -> o.addProperty(k, v.toString())
        }
        // The Id is read from the object `save` returns, so it comes from the store, not from the
        // pairs. Records that must be saved with no owner, or with a nested array, call `save`
        // directly instead, as some tests below do.
        return server.store().save(kind, o, server.store().owner()).get("Id").asString
    }

    /**
     * A JSON point of latitude and longitude, nested whole by `record` into a geolocation field.
     */
    private fun point(latitude: Double, longitude: Double) =
        JsonObject().apply { addProperty("latitude", latitude); addProperty("longitude", longitude) }

    /**
     * The reified T names both the class the intent starts and the cast applied to what
     * AppHarness.open returns. Extras are String pairs only, so tests that need a Boolean extra
     * build their Intent by hand, as the tower form and commercial history openings do.
     */
    private inline fun <reified T : android.app.Activity> screen(vararg extras: Pair<String, String>): T =
        AppHarness.open(Intent(app, T::class.java).apply { for ((k, v) in extras) putExtra(k, v) }) as T

    /** Waits with the clock running: a page's list asks for its first rows a while after its refresh starts. */
    private fun listed(what: String, done: () -> Boolean) = AppHarness.until(what) {
        // Each check moves the main looper's clock on by 20 ms and runs whatever came due, so work
        // posted with a delay runs between checks. The condition is read after that step.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
        done()
    }

    /** The screen's page of that type, once added: a detail adds its pages when its record has come and they are laid out. */
    private inline fun <reified F : androidx.fragment.app.Fragment> FragmentActivity.page(): F {
        // The same 20 ms stepping as `listed`, repeated until any added fragment is an F. The
        // fragment's simple name goes into the wait's message.
        AppHarness.until("its ${F::class.java.simpleName}") {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
            supportFragmentManager.fragments.any { it is F }
        }
        // single() fails when two pages of type F are added, so a screen with two pages of one
        // class can't use this.
        return supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    /** With the header collapsed, the tabs and the page's first row stand below the toolbar. */
    private fun assertBelowToolbar(toolbar: android.view.View, tabs: android.view.View, list: androidx.recyclerview.widget.RecyclerView) {
        // A second of main-looper time lets the collapse, and the layout it starts, finish before
        // any position is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        // The window y of a view's top edge; getLocationInWindow fills x, then y, into the array.
        fun top(v: android.view.View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        val bottom = top(toolbar) + toolbar.height
        // Example: a toolbar at y 0 that is 168 px high ends at 168, so tabs at 168 pass and tabs
        // at 160, still under the toolbar, fail with both numbers in the message.
        assertTrue("tabs at ${top(tabs)}, toolbar ends at $bottom", top(tabs) >= bottom)
        // The list needs at least one drawn child. With none, getChildAt(0) is null and reading
        // its location throws.
        assertTrue(top(list.getChildAt(0)) >= bottom)
    }

    /**
     * Depth-first, in child order: a TextView (an EditText or Button included) gives its own text,
     * a ViewGroup gives its children's texts, and any other view gives nothing. Callers match with
     * `in`, so a word must equal a whole text, not part of one.
     */
    private fun texts(v: android.view.View): List<String> = if (v is android.widget.TextView) listOf(v.text.toString())
        else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

    /** The list's row, as drawn, that shows the words. */
    private fun row(list: androidx.recyclerview.widget.RecyclerView, words: String) =
        (0 until list.childCount).map { list.getChildAt(it) }.first { words in texts(it) }

    /** A finger's tap on a control that a person sees on the screen, holding its word. */
    private fun tapOn(control: android.view.View, words: String) {
        // The control must be on screen and its first child must show the words. A control that is
        // not a ViewGroup fails the cast before any tap happens.
        AppHarness.assertOnScreen(control)
        AppHarness.assertOnScreen((control as android.view.ViewGroup).getChildAt(0), words)
        AppHarness.tap(control)
    }

    /** Taps Confirm on the question the screen asks. */
    private fun confirm(screen: android.app.Activity) {
        // A lambda, so each call reads the decor view afresh. It looks only at the decor view's
        // direct children for the first ConfirmPopupView, and yields null while none is there.
        val asked = { (screen.window.decorView as android.view.ViewGroup).let { d -> (0 until d.childCount).map { d.getChildAt(it) } }
            .filterIsInstance<com.lxj.xpopup.impl.ConfirmPopupView>().firstOrNull() }
        AppHarness.until("the question asked") { asked() != null }
        // Taps the popup's confirm view once the question has been found on the decor view.
        AppHarness.tap(asked()!!.tv_confirm)
    }

    /** The tower detail's menu, opened by a tap on its icon and drawn over the screen: each row holds its word. */
    private fun towerMenu(screen: android.app.Activity, icon: android.view.View, picture: String): android.view.View {
        // The icon tap opens the screen's popup menu.
        AppHarness.tap(icon)
        // The PopupWindow is read from the screen's private `popView` field by reflection.
        // getDeclaredField looks only in the screen's own class, so a class that merely inherits
        // that field throws NoSuchFieldException.
        val popup = screen.javaClass.getDeclaredField("popView").apply { isAccessible = true }.get(screen) as android.widget.PopupWindow
        assertTrue(popup.isShowing)
        val menu = popup.contentView
        // Each of the Edit, Delete and Tower structure rows must be on screen with its word in its
        // first child.
        for ((row, words) in listOf(R.id.cl_edit to "Edit", R.id.cl_delete to "Delete", R.id.cl_tower_structure to "Tower structure"))
            AppHarness.assertOnScreen(menu.findViewById<android.view.ViewGroup>(row).getChildAt(0), words)
        // A PopupWindow draws in its own window, outside the decor view. The shot therefore draws
        // the screen first, then the menu's root view over it on the same canvas, and writes the
        // result as a PNG.
        AppHarness.picture(screen, picture).outputStream().use { out ->
            val shot = android.graphics.Bitmap.createBitmap(screen.window.decorView.width, screen.window.decorView.height, android.graphics.Bitmap.Config.ARGB_8888)
            android.graphics.Canvas(shot).let { canvas -> screen.window.decorView.draw(canvas); menu.rootView.draw(canvas) }
            // PNG is lossless, so the quality value of 100 has no effect.
            shot.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out)
        }
        // Callers keep this view and tap its rows later, even after other screens have opened, as
        // the tower tests do with Delete at their end.
        return menu
    }

    /**
     * Covers a property's detail (its towers, change log, map, tabs and collapsed header), then a
     * tower's edit and delete from its row, then the history screen's search.
     */
    @Test
    fun aPropertysDetailShowsItsTabsAndMoreAndTheHistorySearchNarrowsTheList() {
        // A Multi-Unit property with a map point, plus two towers linked to it by
        // Select_Property__c.
        val property = record("Property__c", "Name" to "Harbour View", "Estate_Type__c" to "Multi-Unit",
            "Street_Address__c" to "1 Harbour Road", "Baidu_Geolocation__c" to point(22.2855, 114.1577))
        val towerA = record("Tower__c", "Name" to "Tower A", "Select_Property__c" to property, "Tower_Type__c" to "Tower")
        val towerB = record("Tower__c", "Name" to "Tower B", "Select_Property__c" to property, "Tower_Type__c" to "Tower")
        // A change made through the app's own save is kept in the property's change log.
        val drafts = PhaseHouseEmptyViewModel(
            EmptyPropertyRepo(RetrofitManager.useBaseUrlWithGson().createService(MobileDraftApi::class.java)))
        // The save sets the local name to "Harbour"; the change-log entry checked after the detail
        // opens is made by this save.
        drafts.savePropertyData(SavePhaseReq(id = property, localNameC = "Harbour"))
        // The view model's result holds data only once the save is answered, so the log entry is
        // on the server before the detail loads.
        AppHarness.until("renamed") { drafts.getPhaseResult().value?.data != null }

        // The property's id goes in both as its record and as its phase, with the type the list
        // passes for a Multi-Unit.
        val detail = screen<PropertyDetailActivity>("recordId" to property, "keyPropertyType" to "Multi-Unit",
            "keyPropertyPhase" to property)
        AppHarness.until("property shown") { detail.viewDataBinding.tvPropertyName.text.contains("Harbour View") }
        val towers = detail.page<PropertyTowersFragment>()
        // The names are sorted so the towers may arrive in any order. A null Name counts as "" and
        // never matches.
        listed("its towers listed") { towers.mAdapter?.data?.map { it.Name ?: "" }?.sorted() == listOf("Tower A", "Tower B") }
        val logs = detail.page<PropertyChangeLogsFragment>()
        listed("its change log listed") { logs.mAdapter?.data?.isNotEmpty() == true }
        // `any` stops at the first match, but an entry with a null action placed before that match
        // throws on `action!!`.
        assertTrue(logs.mAdapter!!.data.any { it.action!!.contains("to Harbour") })
        // The location page shows the property's point on the map.
        val map = detail.page<PropertyLocationFragment>()
        // The map's centre must equal the record's latitude within 1e-9, so the point reaches the
        // map without rounding.
        assertEquals(22.2855, map.viewBinding.mapView.map.mapStatus.target.latitude, 1e-9)
        val tabs = detail.viewDataBinding.propertyDetailsTab
        // For a Multi-Unit property the first tab is TOWERS; the Apartment test below finds no
        // such tab.
        assertEquals("TOWERS", tabs.getTabAt(0)!!.text)
        AppHarness.picture(detail, "property-detail")
        // Collapsed without animation, so the header is at its final place when the positions are
        // checked.
        detail.viewDataBinding.alPropertyDetail.setExpanded(false, false)
        assertBelowToolbar(detail.viewDataBinding.clToolbarLayout, tabs, towers.requireView().findViewById(R.id.recycler_view_main))
        AppHarness.picture(detail, "property-detail-collapsed")

        // A tower row's Edit opens that tower's edit form; its Delete asks, then takes the tower off the list and the server.
        val rows = towers.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view_main)
        // `row` looks only at drawn rows and matches a whole text, so Tower A's row must be on
        // screen. Its Edit starts the tower form.
        tapOn(row(rows, "Tower A").findViewById(R.id.ll_edit), "Edit")
        val edit = AppHarness.opened(app) as CreateTowerActivity
        // The form receives the tower by its id under keyTowerId.
        assertEquals(towerA, edit.intent.getStringExtra("keyTowerId"))
        // The form's list shows the tower's name only after the record has arrived.
        AppHarness.until("the tower's name in its form") { texts(edit.viewDataBinding.rvDetail).contains("Tower A") }
        assertEquals("Edit tower", edit.viewDataBinding.title.text.toString())
        // Delete asks its question on the detail screen, and the confirm tapped there starts the
        // delete.
        tapOn(row(rows, "Tower B").findViewById(R.id.ll_delete), "Delete")
        confirm(detail)
        // The list must equal exactly ["Tower A"], and the store must no longer return Tower B.
        listed("the tower taken off the list") { towers.mAdapter?.data?.map { it.Name } == listOf("Tower A") }
        assertEquals(null, server.store().get(towerB))

        // The history screen hands the search to the list (which queries with it) and keeps it.
        screen<PropertyHistoryActivity>().viewDataBinding.tvEmpty.performClick()
        // The screen opened just before this one cleared the kept searches with tvEmpty, so this
        // history starts empty.
        val history = screen<PropertyHistoryActivity>()
        history.viewDataBinding.etSearch.setText("Harbour")
        // Done on the keyboard submits the search: the screen finishes and the words are posted
        // under the PropertySearch bus key.
        history.viewDataBinding.etSearch.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(history.isFinishing)
        assertEquals("Harbour", LiveEventBus.get().with("PropertySearch").value)
        // A new history screen lists the one kept search.
        val again = screen<PropertyHistoryActivity>()
        assertEquals(listOf("Harbour"), (again.viewDataBinding.rvHistory.adapter as com.priratec.common.base.ui.adapter.TagFlexAdapter).data)
        AppHarness.picture(again, "property-history")
    }

    /**
     * An Apartment property opens with no towers tab, and with six tabs in a fixed order.
     */
    @Test
    fun aPropertyNeitherACommunityNorAMultiUnitOpensWithItsSixTabs() {
        val property = record("Property__c", "Name" to "Garden Court", "Estate_Type__c" to "Apartment")
        record("Property__c", "Name" to "Palm Grove", "Estate_Type__c" to "Apartment")
        val detail = screen<PropertyDetailActivity>("recordId" to property, "keyPropertyType" to "Apartment",
            "keyPropertyPhase" to property)
        AppHarness.until("property shown") { detail.viewDataBinding.tvPropertyName.text.contains("Garden Court") }
        val tabs = detail.viewDataBinding.propertyDetailsTab
        // Both order and count are exact: the tab titles read in index order must be these six.
        assertEquals(listOf("LOCATION", "FILES", "PLANS", "CHANGE LOGS", "APPROVAL HISTORY", "TO-DOS"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        AppHarness.picture(detail, "property-detail-apartment")
    }

    /**
     * The shared more-detail screen shows fields by title for whichever record type is passed in
     * property_type.
     */
    @Test
    fun aPropertysATowersAndAUnitsMoreDetailShowTheRecordsFields() {
        val property = record("Property__c", "Name" to "Harbour View", "Estate_Type__c" to "Multi-Unit",
            "Local_Name__c" to "Harbour", "Street_Address__c" to "1 Harbour Road")
        // A Community property sits in the store as well, but is never opened.
        record("Property__c", "Name" to "Garden Court", "Estate_Type__c" to "Community")
        val tower = record("Tower__c", "Name" to "Tower A", "Select_Property__c" to property, "Street_Address__c" to "1 Harbour Road")
        // The unit's Bedroom__c is the number 3; the unit is linked to both the tower and the
        // property.
        val unit = record("Unit__c", "Name" to "12B", "Building__c" to tower, "Select_Property__c" to property, "Bedroom__c" to 3)
        // Waits for the first row, then maps each title to its content. A title seen twice keeps
        // its last content, as associate does.
        fun rows(more: PropertyMoreDetailActivity): Map<String?, String?> {
            AppHarness.until("its fields listed") { (more.viewDataBinding.rvBaseInfo.adapter?.itemCount ?: 0) > 0 }
            return (more.viewDataBinding.rvBaseInfo.adapter as com.priratec.properties.adapter.PropertyMoreDetailAdapter)
                .data.associate { it.title to it.content }
        }

        // As the property, tower and unit detail screens' "more detail" opens it.
        val more = screen<PropertyMoreDetailActivity>("id" to property, "property_type" to "Multi-Unit")
        // A property's rows are keyed by the titles the screen gives a property, such as "Property
        // name".
        assertEquals("Harbour View", rows(more)["Property name"])
        assertEquals("1 Harbour Road", rows(more)["Street address"])
        AppHarness.picture(more, "property-more-detail")
        val towerMore = screen<PropertyMoreDetailActivity>("id" to tower, "property_type" to "Tower")
        // A tower's name is titled "Tower name", not "Property name".
        assertEquals("Tower A", rows(towerMore)["Tower name"])
        AppHarness.picture(towerMore, "tower-more-detail")
        val unitMore = screen<PropertyMoreDetailActivity>("id" to unit, "property_type" to "Unit")
        // The numeric 3 shows as "3", not "3.0". The row's title comes from the app's string
        // resource.
        assertEquals("3", rows(unitMore)[unitMore.getString(R.string.lb_bedroom)])
        AppHarness.picture(unitMore, "unit-more-detail")
        // A house and a single dwelling are units too, each with its own rows.
        val houseMore = screen<PropertyMoreDetailActivity>("id" to unit, "property_type" to "House")
        // The same unit record is opened as a House and as a Single Dwelling; its Name, 12B, shows
        // under each type's own name title.
        assertEquals("12B", rows(houseMore)[houseMore.getString(R.string.title_house_name)])
        val dwellingMore = screen<PropertyMoreDetailActivity>("id" to unit, "property_type" to "Single Dwelling")
        assertEquals("12B", rows(dwellingMore)[dwellingMore.getString(R.string.title_single_dwelling_name)])
        AppHarness.picture(dwellingMore, "single-dwelling-more-detail")
    }

    /**
     * Opens tower, unit and lease details by id, deletes from a row and from the tower's menu, and
     * opens the tower's edit form and structure from that menu.
     */
    @Test
    fun aTowersAUnitsAndALeasesDetailOpen() {
        val property = record("Property__c", "Name" to "Harbour View", "Estate_Type__c" to "Apartment")
        // Number_of_Floors__c is given as the text "30", not a number.
        val tower = record("Tower__c", "Name" to "Tower A", "Select_Property__c" to property, "Number_of_Floors__c" to "30")
        val unit = record("Unit__c", "Name" to "12B", "Building__c" to tower, "Select_Property__c" to property,
            "Floor_Type__c" to "High", "Bedroom__c" to 3, "Gross__c" to 850, "Gross_Measure__c" to "Square Feet")
        record("Unit__c", "Name" to "12C", "Building__c" to tower, "Select_Property__c" to property)
        // Two leases on the unit; the first carries the dates and the comment that the forms show.
        val lease = record("Unit_Lease__c", "Unit__c" to unit, "Lease_Type__c" to "Rent",
            "Lease_Start_Date__c" to "2026-01-01", "Lease_End_Date__c" to "2027-01-01", "Comment__c" to "Furnished")
        record("Unit_Lease__c", "Unit__c" to unit, "Lease_Type__c" to "Sale")

        // Opened by the tower id alone; its units and linked property come from the server.
        val towerScreen = screen<PropertyTowerDetailActivity>("id" to tower)
        val units = towerScreen.page<PropertyUnitFragment>()
        // Sorted, so the units may arrive in any order.
        listed("the tower's units listed") { units.mAdapter?.data?.map { it.Name ?: "" }?.sorted() == listOf("12B", "12C") }
        AppHarness.until("its property named") { towerScreen.viewDataBinding.towerInformation.tvLinkedPropertyValue.text.toString() == "Harbour View" }
        AppHarness.picture(towerScreen, "property-tower-detail")
        // A unit row's Delete asks, then takes the unit off the tower's list and the server.
        towerScreen.viewDataBinding.appBarLayout.setExpanded(false, false)
        AppHarness.picture(towerScreen, "property-tower-units")
        // The row is matched by a text that reads exactly "12C -", the unit's name with a
        // separator.
        val spare = row(units.requireView().findViewById(R.id.recycler_view_main), "12C -")
        tapOn(spare.findViewById(R.id.ll_delete), "Delete")
        confirm(towerScreen)
        // Only 12B remains in the list after the confirm.
        listed("the unit taken off the list") { units.mAdapter?.data?.map { it.Name } == listOf("12B") }
        // The tower's menu: Edit opens its edit form, Tower structure its structure.
        val menu = towerMenu(towerScreen, towerScreen.viewDataBinding.ivMenu, "property-tower-menu")
        // The menu view returned earlier is tapped here; its Edit starts the tower's form.
        AppHarness.tap(menu.findViewById(R.id.cl_edit))
        val edit = AppHarness.opened(app) as CreateTowerActivity
        // getBooleanExtra defaults to true here, so a missing keyIsCreateTower fails the check
        // just as a true one would.
        assertEquals(listOf(tower, property, false), edit.intent.run { listOf(getStringExtra("keyTowerId"), getStringExtra("keyPropertyId"), getBooleanExtra("keyIsCreateTower", true)) })
        AppHarness.until("the tower's name in its form") { texts(edit.viewDataBinding.rvDetail).contains("Tower A") }
        AppHarness.tap(menu.findViewById(R.id.cl_tower_structure))
        val structure = AppHarness.opened(app) as TowerStructureActivity
        assertEquals(tower, structure.intent.getStringExtra("keyTowerId"))
        // The structure screen's towerStructure is set once its data has arrived.
        AppHarness.until("the tower's structure") { structure.towerStructure != null }

        val unitScreen = screen<PropertyUnitDetailActivity>("id" to unit, "property_type" to "Unit")
        // The header reads the type in capitals, the unit's name and its floor type: Unit, 12B and
        // High give "UNIT - 12B High".
        AppHarness.until("unit shown") { unitScreen.viewDataBinding.tvUnitName.text.toString() == "UNIT - 12B High" }
        val leases = unitScreen.page<PropertyUnitLeaseFragment>()
        // Both leases of the unit are listed.
        listed("its leases listed") { leases.mAdapter?.data?.size == 2 }
        // Checks the label the unit's information block gives its tower link.
        assertEquals("Linked tower", unitScreen.viewDataBinding.layoutUnitInformation.tvLinkedTower.text.toString())
        AppHarness.picture(unitScreen, "property-unit-detail")
        // The header scrolls up under the tabs: a lease row comes on the screen, from its start to its end date.
        unitScreen.viewDataBinding.detailTabs.getTabAt(1)!!.select()
        // Tab 1 was selected first, then the header collapses without animation; a second of
        // looper time lets the layout settle.
        unitScreen.viewDataBinding.appBarLayout.setExpanded(false, false)
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        // The row shows the start and end dates with slashes, joined by a hyphen, while the stored
        // dates use dashes.
        AppHarness.assertRowOnScreen(leases.requireView().findViewById(R.id.recycler_view_main), "2026/01/01-2027/01/01")
        AppHarness.picture(unitScreen, "property-unit-detail-leases")
        // The lease row's Edit opens the lease with its dates.
        tapOn(row(leases.requireView().findViewById(R.id.recycler_view_main), "2026/01/01-2027/01/01").findViewById(R.id.ll_edit), "Edit")
        // The lease form shows the dates as stored, with dashes, followed by the comment.
        val leaseForm = AppHarness.opened(app) as CreateUnitLeaseActivity
        assertEquals(listOf("2026-01-01", "2027-01-01", "Furnished"), leaseForm.viewDataBinding.run {
            listOf(tvStartDate.text.toString(), tvEndDate.text.toString(), rtComment.text.toString()) })
        AppHarness.picture(leaseForm, "property-lease-edit")

        // The lease screen takes the lease id under leaseId.
        val leaseScreen = screen<UnitLeaseDetailActivity>("leaseId" to lease)
        AppHarness.until("lease shown") { leaseScreen.viewDataBinding.tvValueLeaseType.text.toString() == "Rent" }
        assertEquals("Lease type", leaseScreen.viewDataBinding.leaseTypeLabel.text.toString())
        assertEquals("Furnished", leaseScreen.viewDataBinding.tvValueComment.text.toString())
        AppHarness.picture(leaseScreen, "property-lease-detail")

        // The tower menu's Delete asks, then deletes the tower on the server and closes its screen.
        AppHarness.tap(menu.findViewById(R.id.cl_delete))
        // Confirming on the tower screen deletes the tower on the server and finishes the screen.
        confirm(towerScreen)
        AppHarness.until("the tower's screen closed") { towerScreen.isFinishing }
        // The store's get returns null once the tower is deleted.
        assertEquals(null, server.store().get(tower))
    }

    /** From the app's start: the properties list, the property's row, the tower's row on its first page, then the tower detail menu's Tower structure. */
    private fun structureFromStart(list: BaseListFragment<*, *, *>, property: String, tower: String, page: Class<out BaseListFragment<*, *, *>>): android.app.Activity {
        // Starts from a list fragment that is already showing. `page` names the towers page class,
        // residential or commercial, because the two detail screens use different fragments.
        val rows = list.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view_main)
        // Both the adapter's data and a drawn row must show the property, since the tap goes to
        // the drawn row.
        listed("$property listed") { list.mAdapter?.data?.isNotEmpty() == true && (0 until rows.childCount).any { property in texts(rows.getChildAt(it)) } }
        AppHarness.tap(row(rows, property))
        // The activity that the row tap started.
        val detail = AppHarness.opened(app) as FragmentActivity
        // Steps the clock 20 ms per check, as `page` does, but matches fragments by the class
        // passed in.
        AppHarness.until("its towers page") { org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
            detail.supportFragmentManager.fragments.any { page.isInstance(it) } }
        // single() fails if two such pages are added.
        val towers = detail.supportFragmentManager.fragments.single { page.isInstance(it) }.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view_main)
        listed("$tower listed") { (0 until towers.childCount).any { tower in texts(towers.getChildAt(it)) } }
        // The header scrolled up, as a finger does, brings the towers page on to the screen.
        all(detail.window.decorView).filterIsInstance<com.google.android.material.appbar.AppBarLayout>().forEach { it.setExpanded(false, false) }
        // Picture names come from the tower's name in lower case with spaces turned to dashes:
        // "North Wing" gives "structure-north-wing-listed".
        AppHarness.picture(detail, "structure-${tower.lowercase().replace(' ', '-')}-listed")
        // The tap goes to the TextView in the row whose text equals the tower name exactly, not to
        // the row itself.
        AppHarness.tap(all(row(towers, tower)).first { (it as? android.widget.TextView)?.text?.toString() == tower })
        val towerScreen = AppHarness.opened(app)
        // The menu icon is looked up by the id R.id.iv_menu rather than through a binding, so the
        // one walk serves both tower screens.
        val icon = towerScreen.findViewById<android.view.View>(R.id.iv_menu)
        // The screen's popView field must be set before towerMenu reads it; until then this
        // condition stays false.
        AppHarness.until("the tower shown") { towerScreen.javaClass.getDeclaredField("popView").apply { isAccessible = true }.get(towerScreen) != null }
        AppHarness.tap(towerMenu(towerScreen, icon, "structure-${tower.lowercase().replace(' ', '-')}-menu").findViewById(R.id.cl_tower_structure))
        // The activity that the Tower structure row started.
        return AppHarness.opened(app)
    }

    /** The floor button (cl_floor) of the structure's floor row whose alias reads the words, or null. */
    private fun floor(floors: android.view.View, alias: String) =
        cell(floors, R.id.cl_alias, alias, R.id.tv_alias)?.let { (it.parent as android.view.View).findViewById<android.view.View>(R.id.cl_floor) }

    /**
     * A pre-order list of the view and every view under it, the view itself first. In `cell`, a
     * textId equal to id makes findViewById return the view itself, so that view must itself be a
     * TextView to match.
     */
    private fun all(v: android.view.View): List<android.view.View> =
        listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** The view of that id in the list whose text (of the view or the one of textId in it) reads the words, or null. */
    private fun cell(list: android.view.View, id: Int, words: String, textId: Int = id) =
        all(list).firstOrNull { it.id == id && (it.findViewById<android.view.View>(textId) as? android.widget.TextView)?.text?.toString() == words }

    /** Taps the structure's bottom bar button of those words (bar: the action list, item_tower_structure_bottom rows). */
    private fun tapBar(bar: androidx.recyclerview.widget.RecyclerView, words: String) {
        // Waits until a drawn bar row holds the words, then taps that row.
        AppHarness.until("$words in the bar") { (0 until bar.childCount).any { words in texts(bar.getChildAt(it)) } }
        AppHarness.tap(row(bar, words))
    }

    /**
     * On a three-floor tower: deletes a unit, deletes a floor with its units, merges two units
     * into a group, renames and deletes the group, then deletes a commercial tower's floor.
     */
    @Test
    fun aTowersStructureLosesAUnitAFloorAndAMergedGroupAndACommercialTowerAFloor() {
        val property = record("Property__c", "Name" to "Harbour View", "Estate_Type__c" to "Multi-Unit")
        val tower = record("Tower__c", "Name" to "Tower A", "Select_Property__c" to property, "Tower_Type__c" to "Tower")
        // Maps floor number to floor id: floors 1, 2 and 3, with aliases "1/F" to "3/F".
        val floors = (1..3).associateWith { n -> record("Floor__c", "Tower__c" to tower, "Alias__c" to "$n/F", "Physical_Floor__c" to n) }
        // Two cells per floor, A then B, numbered 1 and 2. Keys "1A", "1B", "2A", "2B", "3A" and
        // "3B" map to floor-unit ids.
        val cells = floors.flatMap { (n, floor) -> listOf("A", "B").mapIndexed { i, l -> "$n$l" to record("Floor_Unit__c", "Floor__c" to floor, "Alias__c" to "$n$l", "No__c" to i + 1) } }.toMap()
        // Units made (and approved) on 3A and 3B: the floor units a merge takes.
        for (c in listOf("3A", "3B")) record("Unit__c", "Name" to c, "Building__c" to tower, "Floor_Unit__c" to cells.getValue(c), "Approval_Status__c" to "Approved")
        // The properties list fragment; tapping a row in it opens the property's detail.
        val list = propertiesList(app)
        val structure = structureFromStart(list, "Harbour View", "Tower A", PropertyTowersFragment::class.java) as TowerStructureActivity
        // grid holds the units, bar the bottom actions and floorList the floors, each drawn by the
        // structure screen.
        val grid = structure.viewDataBinding.rvUnit
        val bar = structure.viewDataBinding.rvBottom
        val floorList = structure.viewDataBinding.recyclerViewMain
        // The unit cell whose tv_unit reads the alias, or null if there is none.
        fun unit(alias: String) = cell(grid, R.id.cl_unit, alias, R.id.tv_unit)
        // Both a unit cell and a floor row must be drawn before any tap.
        listed("the three floors drawn") { unit("1B") != null && floor(floorList, "2/F") != null }
        AppHarness.picture(structure, "structure-three-floors")

        // A unit picked, then Delete below, confirmed: it goes from the structure and the store.
        AppHarness.tap(unit("1B")!!)
        // Delete in the bar, with 1B picked.
        tapBar(bar, "Delete")
        confirm(structure)
        // 1A must still be drawn, which shows the grid was redrawn rather than emptied.
        listed("1B taken off") { unit("1B") == null && unit("1A") != null }
        // cells["1B"] is the floor unit's id, and the store no longer holds it.
        assertEquals(null, server.store().get(cells["1B"]))
        // A floor picked and deleted: its units go with it.
        AppHarness.tap(floor(floorList, "2/F")!!)
        // Deleting a picked floor takes its two units with it.
        tapBar(bar, "Delete")
        confirm(structure)
        // 1/F is still drawn while 2/F and 2A are gone.
        listed("2/F taken off") { floor(floorList, "2/F") == null && unit("2A") == null && floor(floorList, "1/F") != null }
        // The floor and both of its cells come back null from the store.
        assertEquals(listOf(null, null, null), listOf(floors[2], cells["2A"], cells["2B"]).map { server.store().get(it) })

        // Two units merged into a group on 3/F.
        tapBar(bar, "Merge units")
        // With Merge units on, 3A and 3B are picked, then Merge starts the merge form.
        AppHarness.tap(unit("3A")!!)
        AppHarness.tap(unit("3B")!!)
        tapBar(bar, "Merge")
        val merge = AppHarness.opened(app) as UnitMergeActivity
        // The alias the new group will carry.
        merge.viewDataBinding.etGroupAlias.setText("3AB")
        AppHarness.tap(merge.viewDataBinding.ivSelectFloor)
        // Looks in the dialog tagged "selectFloor" for the radio text reading "3/F", then climbs
        // its parents to the one held by a RecyclerView, which is the row itself. first() throws
        // if no parent sits in a RecyclerView.
        val floorRow = { (merge.supportFragmentManager.findFragmentByTag("selectFloor") as androidx.fragment.app.DialogFragment?)?.view
            ?.let { v -> cell(v, R.id.addcont_radio_text, "3/F")?.let { generateSequence(it) { v -> v.parent as? android.view.View }.first { r -> r.parent is androidx.recyclerview.widget.RecyclerView } } } }
        // 3/F is offered once the dialog's list has been drawn.
        AppHarness.until("3/F offered") { floorRow() != null }
        AppHarness.tap(floorRow()!!)
        AppHarness.picture(merge, "structure-merge")
        // clRight saves the merge, and the form finishes once the save is done.
        AppHarness.tap(merge.viewDataBinding.clRight)
        AppHarness.until("merged") { merge.isFinishing }
        // The group is listed in the structure's side panel, and renamed from its menu.
        val groups = structure.viewDataBinding.rvUnitGroup
        // Only direct children of the group list count, and each must be a row whose texts include
        // the alias.
        fun group(alias: String) = all(groups).firstOrNull { it.parent === groups && alias in texts(it) }
        // The structure's unitGroups holds the one group.
        listed("the group listed") { structure.unitGroups?.size == 1 }
        // clInfo opens the side panel on the end edge.
        AppHarness.tap(structure.viewDataBinding.clInfo)
        // The panel slides in as the screen is drawn.
        listed("3AB in the open panel") { AppHarness.picture(structure, "structure-group")
            group("3AB") != null && structure.viewDataBinding.drawerLayout.isDrawerOpen(androidx.core.view.GravityCompat.END) }
        // Taps the group's spinner, then takes the latest PopupMenu from ShadowPopupMenu and calls
        // its click listener with the item of that id. The menu item is never tapped on screen,
        // and the item ids here are string resource ids.
        fun groupMenu(alias: String, action: Int) {
            AppHarness.tap(group(alias)!!.findViewById(R.id.spinner_group))
            val menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()
            org.robolectric.Shadows.shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(action))
        }
        // Edit alias opens a dialog tagged editFloorAlias.
        groupMenu("3AB", R.string.bottom_button_text_edit_alias)
        AppHarness.until("the alias asked") { structure.supportFragmentManager.findFragmentByTag("editFloorAlias")?.view != null }
        val rename = structure.supportFragmentManager.findFragmentByTag("editFloorAlias")!!.requireView()
        // The dialog's text box is set to the new alias, then the alias is confirmed in the
        // dialog's own view.
        rename.findViewById<android.widget.TextView>(com.priratec.common.R.id.et_confirm_content).text = "3A+3B"
        AppHarness.tap(rename.findViewById(com.priratec.common.R.id.tv_confirm))
        listed("the group renamed") { group("3A+3B") != null }
        // The single Floor_Unit_Group__c row in the store; single() fails if there are none or
        // several. groupId holds the whole row, so both its alias and its Id are read from it.
        val groupId = server.store().query(RecordStore.Query().`object`("Floor_Unit_Group__c")).rows.single()
        assertEquals("3A+3B", groupId["Alias__c"].asString)
        // Then deleted.
        groupMenu("3A+3B", R.string.bottom_button_text_delete)
        // Delete from the group's menu asks its question on the structure screen.
        confirm(structure)
        // A null unitGroups and an empty one both count as no groups.
        listed("the group taken off") { group("3A+3B") == null && structure.unitGroups.isNullOrEmpty() }
        assertEquals(null, server.store().get(groupId["Id"].asString))

        // A commercial tower's floor, deleted the same way.
        val plaza = record("Commercial_Property__c", "Name" to "Metro Plaza", "Estate_Type__c" to "Office Space")
        // A commercial tower in a commercial property, made while the residential structure is
        // open, with floors G/F and 2/F and one unit on 2/F.
        val wing = record("Commercial_Tower__c", "Name" to "North Wing", "Commercial_Property__c" to plaza)
        val low = record("Floor__c", "Tower__c" to wing, "Alias__c" to "G/F", "Physical_Floor__c" to 1)
        val high = record("Floor__c", "Tower__c" to wing, "Alias__c" to "2/F", "Physical_Floor__c" to 2)
        val office = record("Floor_Unit__c", "Floor__c" to high, "Alias__c" to "2-01", "No__c" to 1)
        try {
            // tvListingChange opens a chooser, taken to be the decor view's last child, and its
            // Commercial row switches the list.
            AppHarness.tap(list.viewBinding.tvListingChange)
            val menu = (list.requireActivity().window.decorView as android.view.ViewGroup).let { it.getChildAt(it.childCount - 1) }
            AppHarness.tap(row(menu.findViewById(com.priratec.common.R.id.recyclerView), "Commercial"))
            // The commercial list fragment sits beside the residential one, in the parent
            // fragment's child manager.
            val commercial = list.requireParentFragment().childFragmentManager.fragments.filterIsInstance<NewCommercialPropertiesFragment>()
            AppHarness.until("the commercial list") { commercial.isNotEmpty() }
            // The same walk from list to structure, this time through the commercial towers page.
            val wingStructure = structureFromStart(commercial.single(), "Metro Plaza", "North Wing", CommercialPropertyTowersFragment::class.java) as CommercialTowerStructureActivity
            val wingFloors = wingStructure.viewDataBinding.recyclerViewMain
            listed("its floors drawn") { floor(wingFloors, "2/F") != null && floor(wingFloors, "G/F") != null }
            AppHarness.tap(floor(wingFloors, "2/F")!!)
            tapBar(wingStructure.viewDataBinding.rvBottom, "Delete")
            AppHarness.picture(wingStructure, "structure-commercial-floor-picked")
            confirm(wingStructure)
            listed("2/F taken off") { floor(wingFloors, "2/F") == null && floor(wingFloors, "G/F") != null }
            // The floor and its unit are gone, while the ground floor keeps its alias.
            assertEquals(listOf(null, null), listOf(high, office).map { server.store().get(it) })
            assertEquals("G/F", server.store().get(low)["Alias__c"].asString)
        } finally {
            // Set back to 0 whether or not the commercial part passes.
            LiveEventBus.get().with("newPropertyChange", Int::class.java).value = 0
        }
    }

    /** The generate form of a tower that has no structure yet, opened by the structure's Generate. */
    private fun generateForm(): TowerStructureGenerateActivity {
        // A tower with no floor records, so its structure screen offers Generate.
        val property = record("Property__c", "Name" to "Harbour View", "Estate_Type__c" to "Multi-Unit")
        val tower = record("Tower__c", "Name" to "Tower B", "Select_Property__c" to property, "Tower_Type__c" to "Tower")
        val structure = screen<TowerStructureActivity>("keyTowerId" to tower)
        // addGenerate is shown only once the structure has found nothing generated.
        AppHarness.until("nothing generated yet") { structure.viewDataBinding.addGenerate.isShown }
        AppHarness.tap(structure.viewDataBinding.addGenerate)
        val form = AppHarness.opened(app) as TowerStructureGenerateActivity
        // Waits for the form's floor count to read 12, so any text a caller sets comes after the
        // form has filled in its own.
        AppHarness.until("the tower's counts") { form.viewDataBinding.edFloors.text.toString() == "12" }
        return form
    }

    /**
     * An emptied floor count stays empty when its plus is tapped, rather than taking a number.
     */
    @Test
    fun aClearedFloorCountTakesATapOnItsPlus() {
        val form = generateForm()
        form.viewDataBinding.edFloors.setText("")
        AppHarness.tap(form.viewDataBinding.tvAdd)
        assertEquals("", form.viewDataBinding.edFloors.text.toString())
    }

    /**
     * One floor of 26 units named by letter, so the aliases run from A to Z.
     */
    @Test
    fun aTowerGeneratedWithTwentySixLetteredUnitsAFloorEndsOnZ() {
        val form = generateForm()
        form.viewDataBinding.edFloors.setText("1")
        form.viewDataBinding.edUnitPerFloors.setText("26")
        // Scrolls typeSingle into view before tapping it.
        AppHarness.scrollAndTap(form.viewDataBinding.typeSingle)
        val types = { (form.supportFragmentManager.findFragmentByTag("typeDialog") as androidx.fragment.app.DialogFragment?)?.view
            ?.findViewById<androidx.recyclerview.widget.RecyclerView>(com.priratec.common.R.id.rv_base) }
        // The type dialog's list must have its three rows drawn before Letter is picked.
        AppHarness.until("the types offered") { types()?.childCount == 3 }
        AppHarness.tap(row(types()!!, "Letter"))
        // rightLayout saves the structure.
        AppHarness.tap(form.viewDataBinding.rightLayout)
        // Every Floor_Unit__c alias in the store, read afresh on each call.
        val aliases = { server.store().query(RecordStore.Query().`object`("Floor_Unit__c")).rows.map { it["Alias__c"].asString } }
        AppHarness.until("the structure saved") { aliases().size == 26 }
        // Sorted, the last three of A to Z are X, Y and Z, so no letter past Z is used.
        assertEquals(listOf("X", "Y", "Z"), aliases().sorted().takeLast(3))
    }

    /**
     * A draft is saved from version 1 of a tower, then the tower is raised to version 2; reopening
     * the form asks to pull, and Pull fills the form from version 2.
     */
    @Test
    fun aTowersDraftSavedBeforeItsTowerWasSubmittedAgainAsksToPullAndPullFillsTheForm() {
        val property = record("Property__c", "Name" to "Harbour View", "Estate_Type__c" to "Multi-Unit")
        // The tower is at version 1 and approved, with an estate management contact made inline.
        val tower = record("Tower__c", "Name" to "Tower A", "Select_Property__c" to property, "Tower_Type__c" to "Tower", "Street_Address__c" to "1 Harbour Road",
            "Number_of_Floors__c" to 30, "Number_of_Units__c" to 120, "Approval_Status__c" to "Approved", "Version_No__c" to 1,
            "Estate_Management_Company__c" to record("Contact", "Name" to "Harbour Estates", "LastName" to "Estates"))
        val list = propertiesList(app)
        val rows = list.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view_main)
        listed("Harbour View listed") { (0 until rows.childCount).any { "Harbour View" in texts(rows.getChildAt(it)) } }
        AppHarness.tap(row(rows, "Harbour View"))
        // Reached by tapping the property's row in the list.
        val detail = AppHarness.opened(app) as PropertyDetailActivity
        val towers = detail.page<PropertyTowersFragment>().requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view_main)
        listed("Tower A listed") { (0 until towers.childCount).any { "Tower A" in texts(towers.getChildAt(it)) } }
        // Collapsed so that the tower row's Edit is on screen.
        detail.viewDataBinding.alPropertyDetail.setExpanded(false, false)
        // Each call taps Tower A's Edit in the drawn list and returns the form it opens.
        fun edit(): CreateTowerActivity {
            tapOn(row(towers, "Tower A").findViewById(R.id.ll_edit), "Edit")
            return AppHarness.opened(app) as CreateTowerActivity
        }
        // The agent's draft of the tower: saved apart from the tower, from its version 1.
        val form = edit()
        AppHarness.until("the tower in its form") { texts(form.viewDataBinding.rvDetail).contains("Tower A") }
        assertTrue(texts(form.viewDataBinding.rvDetail).contains("Harbour Estates"))
        // tvDraft saves a draft and closes the form.
        AppHarness.tap(form.viewDataBinding.tvDraft)
        AppHarness.until("the draft saved") { form.isFinishing }
        // The draft is a separate Tower__c whose Main__c is the tower; single() fails unless
        // exactly one such record exists.
        val draft = server.store().query(RecordStore.Query().`object`("Tower__c").equal("Main__c", tower)).rows.single()
        // The draft keeps version 1 and the tower's name.
        assertEquals(listOf(1, "Tower A"), listOf(draft["Version_No__c"].asInt, draft["Name"].asString))
        // The tower is submitted again by another (its version raised) and approved.
        server.store().save("Tower__c", JsonObject().apply { addProperty("Id", tower); addProperty("Name", "Tower A East")
            // Saved by Id over the tower, with no owner. The company is not part of this save, so
            // the later check that the form still shows it relies on the store keeping fields that
            // are not sent.
            addProperty("Street_Address__c", "3 Harbour Road"); addProperty("Version_No__c", 2) }, null)

        // Opened again, the draft asks to pull the newer tower; Pull fills the form with its values.
        val again = edit()
        // The same popup lookup that confirm uses, kept as a lambda so the question's text and
        // buttons can be read.
        val asked = { (again.window.decorView as android.view.ViewGroup).let { d -> (0 until d.childCount).map { d.getChildAt(it) } }
            .filterIsInstance<com.lxj.xpopup.impl.ConfirmPopupView>().firstOrNull() }
        AppHarness.until("asked to pull") { asked() != null }
        // Checks the question's text and its confirm word, Pull.
        assertEquals("The current data has been updated. Do you want to pull the latest version?", asked()!!.tv_content.text.toString())
        AppHarness.assertOnScreen(asked()!!.tv_confirm, "Pull")
        AppHarness.picture(again, "tower-draft-pull-asked")
        AppHarness.tap(asked()!!.tv_confirm)
        // The form must show the new name, the new address and the kept company.
        AppHarness.until("the newer tower in the form") { texts(again.viewDataBinding.rvDetail).containsAll(listOf("Tower A East", "3 Harbour Road", "Harbour Estates")) }
        AppHarness.picture(again, "tower-draft-pulled")
        // Pull also writes version 2 and the new name onto the draft record.
        assertEquals(listOf(2, "Tower A East"), server.store().get(draft["Id"].asString).let { listOf(it["Version_No__c"].asInt, it["Name"].asString) })
    }

    /**
     * Declining the pull leaves the form holding the draft's own values.
     */
    @Test
    fun aTowersDraftWhosePullIsDeclinedFillsTheFormWithTheDraft() {
        val property = record("Property__c", "Name" to "Harbour View", "Estate_Type__c" to "Multi-Unit")
        // The tower is at version 2 and approved, newer than the draft made next.
        val tower = record("Tower__c", "Name" to "Tower A East", "Select_Property__c" to property, "Tower_Type__c" to "Tower",
            "Approval_Status__c" to "Approved", "Version_No__c" to 2)
        // The agent's draft of the tower, saved from its version 1.
        record("Tower__c", "Name" to "Tower A", "Select_Property__c" to property, "Tower_Type__c" to "Tower",
            "Street_Address__c" to "1 Harbour Road", "Main__c" to tower, "Version_No__c" to 1)
        // Opened by intent because it carries a Boolean extra, which `screen` cannot pass;
        // keyIsCreateTower false means editing an existing tower.
        val form = AppHarness.open(Intent(app, CreateTowerActivity::class.java).putExtra("keyIsCreateTower", false)
            .putExtra("keyPropertyId", property).putExtra("keyTowerId", tower)) as CreateTowerActivity
        val asked = { (form.window.decorView as android.view.ViewGroup).let { d -> (0 until d.childCount).map { d.getChildAt(it) } }
            .filterIsInstance<com.lxj.xpopup.impl.ConfirmPopupView>().firstOrNull() }
        AppHarness.until("asked to pull") { asked() != null }
        // tv_cancel declines the pull.
        AppHarness.tap(asked()!!.tv_cancel)
        // The form shows the draft's name and address, not the tower's.
        AppHarness.until("the draft in the form") { texts(form.viewDataBinding.rvDetail).containsAll(listOf("Tower A", "1 Harbour Road")) }
    }

    /**
     * Opens the commercial property, tower and unit details, their menus, edit forms and more
     * detail, and a Retail Spaces property; contact look-ups must show by name throughout.
     */
    @Test
    fun theCommercialPropertyTowerAndUnitDetailsOpen() {
        // Its look-ups name contacts: each shows by its name on the details and the edit forms.
        val mei = record("Contact", "Name" to "Mei Chan", "LastName" to "Chan")
        val estates = record("Contact", "Name" to "Harbour Estates", "LastName" to "Estates")
        // Parking__c is the text "40" and Num_Storeys__c the number 3; three contacts fill the
        // look-ups.
        val property = record("Commercial_Property__c", "Name" to "Metro Plaza", "Estate_Type__c" to "Office Space", "Parking__c" to "40", "Num_Storeys__c" to 3,
            "Estate_Management_Company__c" to estates, "Building_Landlord__c" to mei, "Property_Agent__c" to record("Contact", "Name" to "Tom Lee", "LastName" to "Lee"))
        val tower = record("Commercial_Tower__c", "Name" to "North Wing", "Commercial_Property__c" to property,
            "Building_Landlord__c" to mei, "Estate_Management_Company__c" to estates)
        // A second tower, deleted from its row further on.
        record("Commercial_Tower__c", "Name" to "South Wing", "Commercial_Property__c" to property)
        val unit = record("Commercial_Unit__c", "Name" to "Suite 1201", "Commercial_Tower__c" to tower, "Landlord__c" to mei)

        val detail = screen<PropertyCommercialDetailActivity>("recordId" to property, "keyPropertyType" to "Office Space")
        val towers = detail.page<CommercialPropertyTowersFragment>()
        // Both towers are listed.
        listed("its towers listed") { towers.mAdapter?.data?.size == 2 }
        AppHarness.picture(detail, "commercial-property-detail")
        detail.viewDataBinding.appBarLayout.setExpanded(false, false)
        // The same header check as before, on the commercial screen's own toolbar and tabs.
        assertBelowToolbar(detail.viewDataBinding.toolbarLayout, detail.viewDataBinding.detailTabs,
            towers.requireView().findViewById(R.id.recycler_view_main))
        AppHarness.picture(detail, "commercial-property-detail-collapsed")
        // A tower row's Delete asks, then takes the tower off the list.
        tapOn(row(towers.requireView().findViewById(R.id.recycler_view_main), "South Wing").findViewById(R.id.ll_delete), "Delete")
        confirm(detail)
        // Commercial towers carry a lower-case name field, unlike the residential Name.
        listed("the tower taken off the list") { towers.mAdapter?.data?.map { it.name } == listOf("North Wing") }

        val towerScreen = screen<PropertyCommercialTowerDetailActivity>("id" to tower)
        val units = towerScreen.page<PropertyCommercialUnitFragment>()
        listed("the tower's units listed") { units.mAdapter?.data?.size == 1 }
        // The tower screen's first info label names the property's estate type.
        assertEquals("Linked Office Space:", towerScreen.baseInfoList.firstOrNull()?.label)
        AppHarness.picture(towerScreen, "commercial-tower-detail")
        // The edit form is built on the pick lists that the sign-in syncs into the app's database.
        val login = com.priratec.comm.login.viewmodel.LoginViewModel(LoginRepo(RetrofitManager.createService(ApiService::class.java)))
        // The sync starts here and is awaited before Edit is tapped below; its LiveData stays null
        // until the sync ends.
        login.syncLocalData(app)
        AppHarness.until("the pick lists synced") { login.pickListSyncLiveData.value != null }
        val menu = towerMenu(towerScreen, towerScreen.viewDataBinding.ivMenu, "commercial-tower-menu")
        AppHarness.tap(menu.findViewById(R.id.cl_edit))
        val edit = AppHarness.opened(app) as CreateCommercialTowerActivity
        // The same extras as the residential tower form, with keyIsCreateTower again defaulting to
        // true when missing.
        assertEquals(listOf(tower, property, false), edit.intent.run { listOf(getStringExtra("keyTowerId"), getStringExtra("keyPropertyId"), getBooleanExtra("keyIsCreateTower", true)) })
        AppHarness.until("the tower's name in its form") { texts(edit.viewDataBinding.rvDetail).contains("North Wing") }
        // The look-up contacts show by name in the form.
        assertTrue(texts(edit.viewDataBinding.rvDetail).containsAll(listOf("Mei Chan", "Harbour Estates")))
        AppHarness.tap(menu.findViewById(R.id.cl_tower_structure))
        val structure = AppHarness.opened(app) as CommercialTowerStructureActivity
        assertEquals(tower, structure.intent.getStringExtra("keyTowerId"))
        // towerStructure is set once the structure has loaded.
        AppHarness.until("the tower's structure") { structure.towerStructure != null }

        val unitScreen = screen<PropertyCommercialUnitDetailActivity>("id" to unit, "property_type" to "Unit")
        AppHarness.until("unit shown") { unitScreen.viewDataBinding.tvDetailName.text.contains("Suite 1201") }
        // The info list must hold a Prime Landlord row carrying the landlord contact's name.
        AppHarness.until("its prime landlord") { unitScreen.baseInfoList.any { it.label == "Prime Landlord:" && it.value == "Mei Chan" } }
        AppHarness.picture(unitScreen, "commercial-unit-detail")
        // Its menu's Edit opens the unit's form with her in its Prime Landlord box.
        AppHarness.tap(unitScreen.viewDataBinding.ivMenu)
        // The unit screen's private popView is read by reflection on its own class, after the icon
        // tap has shown it.
        val unitMenu = (PropertyCommercialUnitDetailActivity::class.java.getDeclaredField("popView").apply { isAccessible = true }.get(unitScreen) as android.widget.PopupWindow).contentView
        AppHarness.tap(unitMenu.findViewById(R.id.cl_edit))
        val unitEdit = AppHarness.opened(app) as CreateCommercialUnitActivity
        // The landlord's name reaches the unit's form.
        AppHarness.until("its landlord in its form") { texts(unitEdit.viewDataBinding.rvDetail).contains("Mei Chan") }
        AppHarness.picture(unitEdit, "commercial-unit-edit-landlord")

        // Opened directly as the unit's more detail.
        val more = AppHarness.open(Intent(app, PropertyCommercialMoreDetailActivity::class.java)
            .putExtra("id", unit).putExtra("property_type", "Unit")) as PropertyCommercialMoreDetailActivity
        AppHarness.until("more detail listed") { (more.viewDataBinding.rvBaseInfo.adapter?.itemCount ?: 0) > 0 }
        AppHarness.picture(more, "commercial-more-detail")
        val propertyMore = AppHarness.open(Intent(app, PropertyCommercialMoreDetailActivity::class.java)
            .putExtra("id", property).putExtra("property_type", "Office Space")) as PropertyCommercialMoreDetailActivity
        // A lambda, read afresh on each check; the nullable cast allows for the adapter not being
        // set yet.
        val shown = { (propertyMore.viewDataBinding.rvBaseInfo.adapter as com.priratec.properties.adapter.PropertyMoreDetailAdapter?)?.data?.associate { it.title to it.content } }
        // Waits until the agent look-up shows by name.
        AppHarness.until("the property's look-ups listed") { shown()?.get("Property Agent") == "Tom Lee" }
        // The estate title comes from a string resource. The parking text "40" and the storeys
        // number 3 both show as given.
        assertEquals(listOf("Harbour Estates", "Mei Chan", "40", "3"), listOf(shown()!![propertyMore.getString(R.string.listing_more_detail_estate)], shown()!!["Building Landlord"],
            shown()!!["Number of Parking Lots"], shown()!!["Number of Parking Storeys"]))
        AppHarness.picture(propertyMore, "commercial-property-more-detail-lookups")

        val shop = record("Commercial_Property__c", "Name" to "Corner Shops", "Estate_Type__c" to "Retail Spaces")
        // The EU19 commercial detail for the same Retail Spaces record; the test checks only that
        // it has tabs.
        val eu19 = screen<com.priratec.properties.eu19.EU19PropertyCommercialDetailActivity>(
            "recordId" to shop, "keyPropertyType" to "Retail Spaces")
        AppHarness.until("EU19 detail shown") { eu19.viewDataBinding.detailTabs.tabCount > 0 }
        AppHarness.picture(eu19, "eu19-commercial-detail")
        // A type that adds no tab of its own opens with a tab per title.
        val shopDetail = screen<PropertyCommercialDetailActivity>("recordId" to shop, "keyPropertyType" to "Retail Spaces")
        AppHarness.until("its tabs") { shopDetail.viewDataBinding.detailTabs.tabCount > 0 }
        val shopTabs = shopDetail.viewDataBinding.detailTabs
        // A Retail Spaces property opens with four tabs, in this order.
        assertEquals(listOf("CHANGE LOGS", "APPROVAL HISTORY", "LOCATION", "FILES"), (0 until shopTabs.tabCount).map { shopTabs.getTabAt(it)!!.text.toString() })
        shopDetail.viewDataBinding.appBarLayout.setExpanded(false, false)
        AppHarness.picture(shopDetail, "commercial-detail-retail")

        // The tower menu saved earlier is tapped after other screens have opened; its Delete
        // removes the tower and closes the tower's screen.
        AppHarness.tap(menu.findViewById(R.id.cl_delete))
        confirm(towerScreen)
        AppHarness.until("the tower's screen closed") { towerScreen.isFinishing }
        assertEquals(null, server.store().get(tower))
    }

    /**
     * A tower row rebound to another tower must not keep the first tower's picture.
     */
    @Test
    fun aTowerRowWithoutFilesDropsThePictureItsRowShowedBefore() {
        val property = record("Commercial_Property__c", "Name" to "Metro Plaza", "Estate_Type__c" to "Office Space")
        // A blue picture stored as a ContentVersion, its bytes Base64-encoded into VersionData.
        val photo = record("ContentVersion", "Title" to "north.png", "FileType" to "image/png", "VersionData" to
            java.util.Base64.getEncoder().encodeToString(AppHarness.pickable("north.png", android.graphics.Color.BLUE).readBytes()))
        // The file's URL carries the ContentVersion's id.
        val file = JsonObject().apply { addProperty("MIME_Type__c", "image/jpeg"); addProperty("URL__c", "hornet/upload/files/$photo/north.png") }
        // Saved through the store directly, because `record` would turn the Files__r JsonArray
        // into its toString text.
        server.store().save("Commercial_Tower__c", JsonObject().apply { addProperty("Name", "North Wing")
            addProperty("Commercial_Property__c", property); add("Files__r", com.google.gson.JsonArray().apply { add(file) }) }, server.store().owner())
        record("Commercial_Tower__c", "Name" to "South Wing", "Commercial_Property__c" to property)
        val detail = screen<PropertyCommercialDetailActivity>("recordId" to property, "keyPropertyType" to "Office Space")
        val towers = detail.page<CommercialPropertyTowersFragment>()
        val list = towers.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view_main)
        // The tower picture in the drawn row whose texts include the words, or null.
        val picture = { words: String -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { words in texts(it) }
            ?.findViewById<android.widget.ImageView>(R.id.iv_tower_pic) }
        // Waits until North Wing's picture shows blue.
        listed("the north wing's picture") { picture("North Wing")?.let { AppHarness.shows(it, android.graphics.Color.BLUE) } == true }
        // Its row, recycled for the south wing as a scrolled list recycles it, drops that picture.
        val recycled = list.getChildViewHolder(row(list, "North Wing")) as com.chad.library.adapter.base.viewholder.BaseViewHolder
        // Binds North Wing's holder to South Wing's item, as a scrolled list would. indexOfFirst
        // gives -1 when there is no South Wing, which fails the bind.
        towers.mAdapter!!.onBindViewHolder(recycled, towers.mAdapter!!.data.indexOfFirst { it.name == "South Wing" })
        // The name is rebound to the new tower.
        assertEquals("South Wing", recycled.getView<android.widget.TextView>(R.id.tv_name).text.toString())
        // The rebound picture must stop showing blue.
        listed("the south wing without that picture") { !AppHarness.shows(recycled.getView(R.id.iv_tower_pic), android.graphics.Color.BLUE) }
    }

    /**
     * The EU19 more detail for a Retail Spaces property shows its fields by title, with the
     * description set apart.
     */
    @Test
    fun theEU19CommercialMoreDetailShowsTheRecordsFields() {
        val shop = record("Commercial_Property__c", "Name" to "Corner Shops", "Estate_Type__c" to "Retail Spaces",
            "Local_Name__c" to "Corner", "Parking__c" to "12", "Num_Storeys__c" to 2, "Description__c" to "Shops on the corner")
        // A second commercial property that is never opened.
        record("Commercial_Property__c", "Name" to "Dock Sheds", "Estate_Type__c" to "Industrial Properties")
        val more = screen<com.priratec.properties.eu19.EU19PropertyCommercialMoreDetailActivity>(
            "id" to shop, "property_type" to "Retail Spaces")
        AppHarness.until("its fields listed") { (more.viewDataBinding.rvBaseInfo.adapter?.itemCount ?: 0) > 0 }
        val rows = (more.viewDataBinding.rvBaseInfo.adapter as com.priratec.properties.adapter.PropertyMoreDetailAdapter)
            .data.associate { it.title to it.content }
        assertEquals("Corner Shops", rows["Property name"])
        // The parking text "12" and the storeys number 2 both show as given.
        assertEquals(listOf("12", "2"), listOf(rows["Number of Parking Lots"], rows["Number of Parking Storeys"]))
        // The description shows in its own box, not among the field rows.
        assertEquals("Shops on the corner", more.viewDataBinding.tvDescContent.text.toString())
        AppHarness.picture(more, "eu19-commercial-more-detail")
    }

    /** Taps the tab of that title and answers the approval steps its page shows, once its answer has come (none: "No data"). */
    private fun approvalSteps(screen: FragmentActivity, tabs: com.google.android.material.tabs.TabLayout, name: String): List<List<String>> {
        // The tab strip swiped along to the tab, which the finger then taps.
        val tab = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "APPROVAL HISTORY" }.view
        // Scrolls the strip to the tab's left edge so the tab is on screen when tapped. The tab
        // chosen is always the one titled APPROVAL HISTORY; `name` names only the picture.
        tabs.scrollTo(tab.left, 0)
        AppHarness.tap(tab)
        // Set inside the wait's condition by `also`, once a page qualifies.
        lateinit var page: PropertyApprovalHistoryFragment
        // A page counts once it is resumed, has its view, and either has rows of data or shows "No
        // data".
        listed("its approval history") { screen.supportFragmentManager.fragments.filterIsInstance<PropertyApprovalHistoryFragment>()
            .firstOrNull { it.isResumed && it.view != null && (it.mAdapter?.data?.isNotEmpty() == true || "No data" in texts(it.requireView())) }?.also { page = it } != null }
        AppHarness.picture(screen, name)
        val list = page.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view_main)
        // Each drawn row becomes its list of texts, and each row must be on screen.
        return (0 until list.childCount).map { i -> texts(list.getChildAt(i)).also { AppHarness.assertOnScreen(list.getChildAt(i)) } }
    }

    /**
     * Two submits each of a property and a tower give two history rows for each; a property never
     * submitted shows No data.
     */
    @Test
    fun theApprovalHistoryTabsListEachSubmitOfAPropertyAndOfATowerAndNoneForAPropertyNeverSubmitted() {
        val property = record("Property__c", "Name" to "Harbour View", "Estate_Type__c" to "Apartment")
        val never = record("Property__c", "Name" to "Garden Court", "Estate_Type__c" to "Apartment")
        val tower = record("Tower__c", "Name" to "Tower A", "Select_Property__c" to property)
        // Each submitted twice through the app's own save, as its form's Submit sends it.
        val drafts = PhaseHouseEmptyViewModel(
            EmptyPropertyRepo(RetrofitManager.useBaseUrlWithGson().createService(MobileDraftApi::class.java)))
        // Counts the ProcessInstanceStep rows in the store whose TargetObjectId is the given id.
        fun steps(id: String) = server.store().query(stub.server.RecordStore.Query().`object`("ProcessInstanceStep").equal("TargetObjectId", id)).rows.size
        // After each round both counts must reach n, first 1 and then 2.
        for (n in 1..2) {
            // Saved with actionType Submitted.
            drafts.savePropertyData(SavePhaseReq(id = property, actionType = "Submitted"))
            drafts.saveTowerData(com.priratec.properties.bean.request.SaveTowerReq(id = tower, actionType = "Submitted"))
            AppHarness.until("submit $n kept") { steps(property) == n && steps(tower) == n }
        }
        val detail = screen<PropertyDetailActivity>("recordId" to property, "keyPropertyType" to "Apartment", "keyPropertyPhase" to property)
        AppHarness.until("property shown") { detail.viewDataBinding.tvPropertyName.text.contains("Harbour View") }
        detail.viewDataBinding.alPropertyDetail.setExpanded(false, false)
        val shown = approvalSteps(detail, detail.viewDataBinding.propertyDetailsTab, "property-approval-history")
        assertEquals(2, shown.size)
        // Each row's texts are, in order: the submitter's name, a timestamp, N/A and Submitted.
        for (step in shown) {
            assertEquals(listOf("Alex Tan", "N/A", "Submitted"), listOf(step[0], step[2], step[3]))
            // The timestamp must be digits in yyyy-MM-dd HH:mm:ss shape; a failure message shows
            // what was drawn.
            assertTrue(step[1], step[1].matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))
        }
        val quiet = screen<PropertyDetailActivity>("recordId" to never, "keyPropertyType" to "Apartment", "keyPropertyPhase" to never)
        AppHarness.until("property shown") { quiet.viewDataBinding.tvPropertyName.text.contains("Garden Court") }
        quiet.viewDataBinding.alPropertyDetail.setExpanded(false, false)
        // A single row whose one text is No data.
        assertEquals(listOf<List<String>>(listOf("No data")), approvalSteps(quiet, quiet.viewDataBinding.propertyDetailsTab, "property-approval-history-none"))
        val towerScreen = screen<PropertyTowerDetailActivity>("id" to tower)
        // Waits for more than five tabs, so that the approval tab is present.
        AppHarness.until("tower shown") { towerScreen.viewDataBinding.towerDetailsTab.tabCount > 5 }
        towerScreen.viewDataBinding.appBarLayout.setExpanded(false, false)
        // Only the submitter of each of the two tower rows is checked.
        assertEquals(listOf("Alex Tan", "Alex Tan"), approvalSteps(towerScreen, towerScreen.viewDataBinding.towerDetailsTab, "tower-approval-history").map { it[0] })
    }

    /**
     * A merged commercial unit's Units tab lists the units whose floor units belong to its group.
     */
    @Test
    fun aMergedCommercialUnitsDetailListsTheUnitsOfItsGroup() {
        val property = record("Commercial_Property__c", "Name" to "Metro Plaza", "Estate_Type__c" to "Office Space")
        val tower = record("Commercial_Tower__c", "Name" to "North Wing", "Commercial_Property__c" to property)
        val floor = record("Floor__c", "Tower__c" to tower, "Alias__c" to "12F", "Physical_Floor__c" to 12)
        // Three floor units on 12F, each with a commercial unit of the same name.
        val cells = listOf("Suite 1201", "Suite 1202", "Suite 1203").map { name ->
            record("Floor_Unit__c", "Floor__c" to floor, "Alias__c" to name).also { record("Commercial_Unit__c", "Name" to name, "Commercial_Tower__c" to tower, "Floor_Unit__c" to it) } }
        // Suites 1201 and 1202 merged: the group of their floor units, and the unit that stands on it.
        val group = server.store().save("Floor_Unit_Group__c", JsonObject().apply { addProperty("Floor__c", floor); addProperty("Alias__c", "Suite 1201-02")
            // Is_Group__c is true, and the members are the first two floor units, given by their
            // ids.
            addProperty("Is_Group__c", true); add("Floor_Unit_Group_Members__r", com.google.gson.JsonArray().apply {
                cells.take(2).forEach { add(JsonObject().apply { addProperty("Id", it) }) } }) }, null)["Id"].asString
        // The merged unit stands on the group: its Floor_Unit__c is the group's id.
        val merged = record("Commercial_Unit__c", "Name" to "Suite 1201-02", "Commercial_Tower__c" to tower, "Floor_Unit__c" to group)

        val unitScreen = screen<PropertyCommercialUnitDetailActivity>("id" to merged, "property_type" to "Unit")
        val tabs = unitScreen.viewDataBinding.towerDetailsTab
        AppHarness.until("its tabs") { tabs.tabCount > 1 }
        // The second tab is UNITS.
        assertEquals("UNITS", tabs.getTabAt(1)!!.text)
        unitScreen.viewDataBinding.alTowerDetail.setExpanded(false, false)
        // Tapped after the header has collapsed, so the tab's page shows.
        AppHarness.tap(tabs.getTabAt(1)!!.view)
        val units = unitScreen.page<PropertyCommercialUnitFragment>()
        listed("the group's units listed") { units.mAdapter?.data?.size == 2 }
        // Only 1201 and 1202 are listed; 1203 is not in the group.
        assertEquals(listOf("Suite 1201", "Suite 1202"), units.mAdapter!!.data.mapNotNull { it.name }.sorted())
        // A row reads the floor alias and the unit name, joined by a comma.
        AppHarness.assertRowOnScreen(units.requireView().findViewById(R.id.recycler_view_main), "12F,Suite 1202")
        AppHarness.picture(unitScreen, "commercial-unit-group-units")
    }

    /**
     * A floor detail shows the floor it was given and only that floor's units.
     */
    @Test
    fun aFloorsDetailShowsTheFloorItWasOpenedForWithItsUnits() {
        val tower = record("Commercial_Tower__c", "Name" to "North Wing")
        val floor = record("Floor__c", "Tower__c" to tower, "Alias__c" to "12/F", "Gross__c" to 5000, "Physical_Floor__c" to 12)
        // Another floor of the same tower, which must not be shown.
        record("Floor__c", "Tower__c" to tower, "Alias__c" to "11/F", "Gross__c" to 4000, "Physical_Floor__c" to 11)
        record("Floor_Unit__c", "Floor__c" to floor, "No__c" to 1, "Gross__c" to 2000)
        record("Floor_Unit__c", "Floor__c" to floor, "No__c" to 2, "Gross__c" to 3000)
        // As the commercial tower structure's floor tap opens it.
        val screen = screen<FloorDetailActivity>("floorC" to floor, "keyTowerId" to tower,
            "unitOfMeasurementC" to "Square Meter", "keyPropertyType" to "Office")
        AppHarness.until("the floor shown") { screen.viewDataBinding.tvAlias.text.toString() == "12/F" }
        // The Square Meter unit shows as (SQM).
        assertEquals("(SQM)", screen.viewDataBinding.tvGrossMeasurement.text.toString())
        // The two floor units of 12/F; the other floor has none.
        AppHarness.until("its units listed") { screen.mAdapter?.data?.size == 2 }
        AppHarness.picture(screen, "floor-detail")
    }

    /**
     * Tapping the menu icon of a floor unit with no unit made on it leaves the screen open.
     */
    @Test
    fun aFloorUnitWithNoUnitMadeOnItTakesATapOnItsMenuIcon() {
        val tower = record("Commercial_Tower__c", "Name" to "North Wing")
        val floor = record("Floor__c", "Tower__c" to tower, "Alias__c" to "12/F", "Physical_Floor__c" to 12)
        record("Floor_Unit__c", "Floor__c" to floor, "Alias__c" to "12-01", "No__c" to 1, "Gross__c" to 2000)
        val screen = screen<FloorDetailActivity>("floorC" to floor, "keyTowerId" to tower,
            "unitOfMeasurementC" to "Square Meter", "keyPropertyType" to "Office")
        val rows = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view_main)
        AppHarness.until("its unit drawn") { rows.childCount == 1 }
        AppHarness.tap(rows.getChildAt(0).findViewById(R.id.spinner_group))
        // The screen must not be finishing after the tap.
        assertTrue(!screen.isFinishing)
    }

    // ---- rules the detail jobs rest on

    @Test
    fun aUnitsRoomTagsTakeThePluralOnlyAboveOneAndItsCarParksAreCountedFromTheirList() {
        // One bedroom, two bathrooms, and a Car_Park_Info JSON array of two entries.
        val unit = record("Unit__c", "Name" to "3A", "Bedroom__c" to 1, "Bathroom__c" to 2,
            "Car_Park_Info__c" to "[{\"No\":\"P1\"},{\"No\":\"P2\"}]")
        val screen = screen<PropertyUnitDetailActivity>("id" to unit, "property_type" to "House")
        // The type in capitals, then the name; no floor type is set, so nothing follows the name.
        AppHarness.until("unit shown") { screen.viewDataBinding.tvUnitName.text.toString() == "HOUSE - 3A" }
        @Suppress("UNCHECKED_CAST")
        val tags = (screen.viewDataBinding.rvUnitDetailTag.adapter as com.chad.library.adapter.base.BaseQuickAdapter<
            com.priratec.common.business.listing.bean.ListingDetailSupportDate, *>).data.map { it.value }
        // A count of 1 takes the singular and 2 the plural; the car-park count is the array's
        // length, 2.
        assertEquals(listOf("1 Bedroom", "2 Bathrooms", "2 Car Parks"), tags)
    }

    /**
     * Tower field settings hide one field and relabel another in the more detail.
     */
    @Test
    fun theMoreDetailHidesTheRowsTheFieldSettingsTurnOffAndTakesTheirCustomLabels() {
        val tower = record("Tower__c", "Name" to "Tower A", "Street_Address__c" to "1 Harbour Road")
        record("Tower__c", "Name" to "Tower B", "Street_Address__c" to "2 Harbour Road")
        // A field setting on the Tower object, with its settings given as JSON.
        fun setting(field: String, json: String) =
            com.priratec.net.bean.sys.ObjectFieldSettingC(objectC = "Tower", fieldC = field, _settingC = json)
        // Street address is turned off; Name stays on with the label "Block name".
        SessionState.systemInfo = com.priratec.net.bean.sys.SystemInfo(com.priratec.net.bean.sys.SystemInfoResp(
            objectFieldSettingC = arrayOf(setting("Street_Address__c", "{\"enabled\":false}"),
                setting("Name", "{\"enabled\":true,\"customLabel\":\"Block name\"}"))))
        val more = screen<PropertyMoreDetailActivity>("id" to tower, "property_type" to "Tower")
        AppHarness.until("its fields listed") { (more.viewDataBinding.rvBaseInfo.adapter?.itemCount ?: 0) > 0 }
        val rows = (more.viewDataBinding.rvBaseInfo.adapter as com.priratec.properties.adapter.PropertyMoreDetailAdapter)
            .data.associate { it.title to it.content }
        // Cleared before the asserts, and signIn clears it before every test in any case.
        SessionState.systemInfo = null
        assertEquals("Tower A", rows["Block name"])
        // Neither the default title nor the hidden address's value appears.
        assertTrue("Tower name" !in rows && "1 Harbour Road" !in rows.values)
    }

    /**
     * A Tower select custom field shows the pick-list label for its stored value.
     */
    @Test
    fun aTowersSelectCustomFieldShowsTheLabelOfItsPick() {
        // The custom field Orientation__c, with the stored value o1.
        val tower = record("Tower__c", "Name" to "Tower A",
            "Custom_Fields__c" to """[{"Field__c":"Orientation__c","Type__c":"textarea","Value_TextArea__c":"o1"}]""")
        // A pick-list row with id o1, keyed to the object and field names run together and
        // labelled Sea view, put into the app's database.
        runBlocking { com.priratec.common.db.PRDatabase.getDatabase(app).pickListDao().insert(arrayOf(com.priratec.common.db.entities.PickListData(
            id = "o1", filterFieldasC = "Tower__cOrientation__c", valueC = "Sea view", typeC = "Picklist"))) }
        // A custom-field mapping for Tower that marks Orientation__c as an enabled select.
        SessionState.systemInfo = com.priratec.net.bean.sys.SystemInfo(com.priratec.net.bean.sys.SystemInfoResp()).apply {
            customFieldsMapping = com.priratec.net.bean.sys.SIRCustomFieldsMappingC(tower = arrayOf(
                com.priratec.net.bean.sys.CustomLabel(label = "Orientation", field = "Orientation__c", type = "select", enabled = true))) }
        try {
            val more = screen<PropertyMoreDetailActivity>("id" to tower, "property_type" to "Tower")
            // Sea view must appear among the custom-field texts.
            listed("the pick's label drawn in its row") { "Sea view" in texts(more.viewDataBinding.rvCustomFields) }
        } finally {
            // Cleared even if the wait fails.
            SessionState.systemInfo = null
        }
    }

    /**
     * Three searches with one repeat leave the repeated search listed only once.
     */
    @Test
    fun theSearchHistoryKeepsEachSearchOnce() {
        // The history is cleared first.
        screen<PropertyHistoryActivity>().viewDataBinding.tvEmpty.performClick()
        // Each search is made on a new history screen and submitted with Done.
        for (words in listOf("Harbour", "Garden", "Harbour")) {
            val history = screen<PropertyHistoryActivity>()
            history.viewDataBinding.etSearch.setText(words)
            history.viewDataBinding.etSearch.onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        val again = screen<PropertyHistoryActivity>()
        // Two entries for three searches.
        assertEquals(listOf("Harbour", "Garden"),
            (again.viewDataBinding.rvHistory.adapter as com.priratec.common.base.ui.adapter.TagFlexAdapter).data)
    }

    /**
     * A search made on the commercial history does not appear in the residential one.
     */
    @Test
    fun aCommercialSearchIsNotListedInTheResidentialSearchHistory() {
        screen<PropertyHistoryActivity>().viewDataBinding.tvEmpty.performClick()
        // The commercial history screen is the same activity, opened with isCommercial true.
        fun commercial() = AppHarness.open(Intent(app, PropertyHistoryActivity::class.java).putExtra("isCommercial", true)) as PropertyHistoryActivity
        commercial().viewDataBinding.let { it.etSearch.setText("Dock Tower"); it.etSearch.onEditorAction(EditorInfo.IME_ACTION_DONE) }
        val residential = screen<PropertyHistoryActivity>()
        // The residential history stays empty.
        assertEquals(emptyList<String>(), (residential.viewDataBinding.rvHistory.adapter as com.priratec.common.base.ui.adapter.TagFlexAdapter).data)
        // The commercial history is put back as it was.
        commercial().viewDataBinding.tvEmpty.performClick()
    }

    /**
     * Clear empties the list shown on the screen.
     */
    @Test
    fun theSearchHistorysClearTakesItsSearchesOffTheScreen() {
        screen<PropertyHistoryActivity>().viewDataBinding.tvEmpty.performClick()
        screen<PropertyHistoryActivity>().let { it.viewDataBinding.etSearch.setText("Harbour"); it.viewDataBinding.etSearch.onEditorAction(EditorInfo.IME_ACTION_DONE) }
        val history = screen<PropertyHistoryActivity>()
        // The adapter is taken before the clear is tapped.
        val searches = history.viewDataBinding.rvHistory.adapter as com.priratec.common.base.ui.adapter.TagFlexAdapter
        assertEquals(listOf("Harbour"), searches.data)
        AppHarness.tap(history.viewDataBinding.tvEmpty)
        // The same adapter now holds nothing, so clear empties its data rather than setting a new
        // adapter.
        assertEquals(emptyList<String>(), searches.data)
    }
}

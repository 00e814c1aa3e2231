/*
 * Exercises the property creation and editing screens against the StandInServer. Most screens are
 * opened directly with the extras they need rather than by walking the menus. Before each test,
 * signIn starts a new server, routes screen starts through AppHarness and signs in through
 * LoginRepo. record() then seeds rows, and rows() reads back what a form saved. Helpers find form
 * rows by their label, scroll them into reach, drive look-up sheets and date pickers, and wait on
 * the main looper. Tests that read pick lists or the location tree must call syncPickLists first.
 * Several tests read private fields by reflection to know when a screen has loaded.
 */
package com.priratec.properties

import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.common.base.SessionState
import app.di.ApiService
import app.koin.RetrofitManager
import app.login.repo.LoginRepo
import com.google.gson.JsonObject
import com.priratec.comm.login.bean.LoginReqData
import com.priratec.common.db.entities.LoginResp
import com.priratec.core.comm.AppHarness
import com.priratec.core.comm.MainApplication
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.properties.bean.response.CommercialFloor
import com.priratec.properties.bean.response.CommercialTowerStructureRsp
import com.priratec.properties.databinding.ActivityAddCommercialFloorsBinding
import com.priratec.properties.databinding.ActivityCommercialMergeUnitBinding
import com.priratec.properties.databinding.ActivityAddFloorUnitBinding
import com.priratec.properties.databinding.ActivityAddFloorsBinding
import com.priratec.properties.databinding.ActivityCreateUnitLeaseBinding
import com.priratec.properties.databinding.ActivityEditCommercialFloorsAreaBinding
import com.priratec.properties.databinding.ActivityTowerStructureGenerateBinding
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stub.server.RecordStore
import stub.server.StandInServer
import java.math.BigDecimal

/**
 * The create side of the property part against the stand-in server: a tower's structure generated
 * and grown by a floor and a floor unit, a commercial tower's floor added and its area edited, and
 * a unit's lease; then the rules these forms check.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PropertyCreateJobsTest {

    /**
     * The application context Robolectric created for the run; screens are opened and strings are
     * read through it.
     */
    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    /**
     * Started anew in signIn for each test and stopped in stop; record, rows and kept all read the
     * store of the current server.
     */
    private lateinit var server: StandInServer

    @Before
    fun signIn() {
        // A fresh server per test means the single() lookups and empty checks below never see rows
        // from another test. routeFrom makes AppHarness record the app's screen starts for opened
        // and nextScreen.
        server = AppHarness.startServer()
        AppHarness.routeFrom(app)
        RetrofitManager.useBaseUrl()
        val login = StateLiveData<LoginResp>()
        // runBlocking waits for the suspending login call. Its answer is posted to the
        // StateLiveData, which until polls. The assertion stops the test here when sign-in fails,
        // instead of the failure showing up later as a missing session.
        runBlocking {
            LoginRepo(RetrofitManager.createService(ApiService::class.java))
                .login(LoginReqData("agent@standin.test", "Standin#2026"), login)
        }
        AppHarness.until("signed in") { login.value != null }
        assertEquals(DataState.STATE_SUCCESS, login.value?.dataState)
    }

    /**
     * Stopping the server after each test pairs with the start in signIn.
     */
    @After
    fun stop() {
        AppHarness.stop(server)
    }

    private fun record(type: String, vararg fields: Pair<String, Any>): String {
        val o = JsonObject()
        // Numbers go in as JSON numbers, and every other value, Booleans included, as its toString
        // text. So "No__c" to 1 is sent as the number 1, while "Is_Sublet__c" to true is sent as
        // the text true.
        fields.forEach { (k, v) -> if (v is Number) o.addProperty(k, v) else o.addProperty(k, v.toString()) }
        // Saved with a null owner. The new record's Id is returned so that a test can pass it on
        // as the link field of the next record it seeds.
        return server.store().save(type, o, null)["Id"].asString
    }

    /**
     * Every record of that type whose field equals the value. Callers wrap it in single() to
     * assert there is exactly one, or test it for emptiness to show that a refused save wrote
     * nothing.
     */
    private fun rows(type: String, field: String, value: String) =
        server.store().query(RecordStore.Query().`object`(type).equal(field, value)).rows

    /**
     * Seeds a parent record and a tower linked to it, and returns the tower's Id. With the
     * defaults it is a residential tower under a Property__c. Commercial callers pass
     * Commercial_Tower__c and use Commercial_Property__c both as the link field and as the
     * parent's type.
     */
    private fun tower(type: String = "Tower__c", parent: String = "Select_Property__c", parentType: String = "Property__c"): String {
        val property = record(parentType, "Name" to "Harbour View", "Estate_Type__c" to "Apartment")
        return record(type, "Name" to "Tower A", parent to property, "Tower_Type__c" to "Apartment")
    }

    /**
     * The property id extra is the fixed text p; only the tower id matters to the checks.
     */
    private fun structureOf(towerId: String): TowerStructureActivity {
        val screen = AppHarness.open(Intent(app, TowerStructureActivity::class.java)
            .putExtra("keyTowerId", towerId).putExtra("keyPropertyId", "p")) as TowerStructureActivity
        // towerStructure becoming non-null is taken as the sign that the screen's structure
        // request answered.
        AppHarness.until("the structure loads") { screen.towerStructure != null }
        return screen
    }

    /** The pick lists (tower types, area units ...) as the sign-in's sync leaves them in the app's database. */
    private fun syncPickLists() {
        // Runs the sign-in's local data sync through a new view model built on the same service as
        // signIn.
        val login = com.priratec.comm.login.viewmodel.LoginViewModel(LoginRepo(RetrofitManager.createService(ApiService::class.java)))
        login.syncLocalData(app)
        // Any value in pickListSyncLiveData marks the sync finished. Tower types, car park types,
        // area units and the location tree used by place() come from it.
        AppHarness.until("the pick lists synced") { login.pickListSyncLiveData.value != null }
    }

    /** The form's row for a field, found by the label it shows (scrolled to, from the top, when below the fold). */
    private fun formRow(list: androidx.recyclerview.widget.RecyclerView, label: String): android.view.View {
        // Starts at the top, since the large upward scroll is clamped at zero. Each of up to
        // thirty passes checks the attached rows, then steps down half the list's height.
        list.scrollBy(0, -100_000)
        // The return inside this lambda leaves formRow itself, which is possible because repeat is
        // inline.
        repeat(30) {
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tvTitle).text.toString() == label }?.let { return it }
            // Half-height steps overlap, so every row is attached at some pass; thirty passes
            // reach about fifteen list heights below the top.
            list.scrollBy(0, list.height / 2)
        }
        // Reached only when no pass found the label, for example a misspelled label or a field the
        // form does not have.
        throw AssertionError("no form row $label")
    }

    @Test
    fun aMultiUnitPropertyIsAddedFromThePropertiesTab() {
        // The form's radio and location rows read the synced pick lists and location tree, so the
        // sync runs before the form opens.
        syncPickLists()
        // A bare host activity holds the properties tab fragment, so the list is reached without
        // signing in through the UI. commitNow attaches it at once, so its child list fragment
        // exists on the next line.
        val host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val tab = NewPropertyParentFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val list = tab.childFragmentManager.fragments.single() as NewPropertiesFragment
        list.viewBinding.ivCreate.performClick()
        val types = AppHarness.opened(app) as PropertyTypeActivity
        types.supportFragmentManager.fragments.filterIsInstance<PropertyTypeFragment>().single()
            .viewBinding.clMultiUnit.performClick()
        val form = AppHarness.opened(app) as AddPropertyForComMulActivity
        // The multi-unit form inflates the same layout as the phase form, which is why its binding
        // is cast to ActivityCreatePhaseBinding.
        val rows = (form.viewDataBinding as com.priratec.properties.databinding.ActivityCreatePhaseBinding).rvDetail
        // The adapter counting more than three items shows the field definitions have arrived.
        // fieldsDrawn then waits for more than three laid-out rows, since formRow only sees
        // attached rows.
        AppHarness.until("the form's fields") { (rows.adapter?.itemCount ?: 0) > 3 }
        fieldsDrawn(rows, 3)

        // Submitted with the required name empty, the form says which field is missing and saves nothing.
        formRow(rows, "Street Address").findViewById<TextView>(R.id.etInput).text = "8 Quay Road"
        // Property Name is still empty, so the save is refused with a toast that names it in
        // brackets, and no Property__c carries the street typed above.
        form.viewDataBinding.root.findViewById<android.view.View>(R.id.tv_submit).performClick()
        assertTrue(ShadowToast.getTextOfLatestToast().contains("[Property Name]"))
        assertTrue(rows("Property__c", "Street_Address__c", "8 Quay Road").isEmpty())

        formRow(rows, "Property Name").findViewById<TextView>(R.id.etInput).text = "Quayside Residences"
        // Each tap of the add control raises Number of Blocks by one; two taps are expected to
        // save 2 in Number_of_Blocks__c.
        formRow(rows, "Number of Blocks").findViewById<android.view.View>(R.id.tvAdd).performClick()
        formRow(rows, "Number of Blocks").findViewById<android.view.View>(R.id.tvAdd).performClick()
        // Its location picked by the place's name on the location sheet, which is closed by a tap beside it.
        AppHarness.scrollAndTap(formRow(rows, "Location").findViewById(R.id.viewSelect))
        // Finds the Kowloon row in the location sheet. It is null while the sheet is not resumed,
        // has no view or has not drawn that row, so the wait below can poll it.
        val kowloon = { (form.supportFragmentManager.findFragmentByTag("showLocationDialog") as androidx.fragment.app.DialogFragment?)?.takeIf { it.isResumed }?.view
            ?.findViewById<androidx.recyclerview.widget.RecyclerView>(com.priratec.common.R.id.rv_filter_listing)?.let { v -> (0 until v.childCount).map { v.getChildAt(it) } }
            ?.firstOrNull { it.findViewById<TextView>(com.priratec.common.R.id.tv_location_title).text == "Kowloon" } }
        // Each poll runs 20 ms of main looper time, so the sheet's list gets laid out between
        // checks.
        AppHarness.until("the places listed") { org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS); kowloon() != null }
        AppHarness.pictureWithSheet(form, kowloon()!!, "propcreate-location-sheet")
        // The tap on the place's title picks it.
        AppHarness.tap(kowloon()!!.findViewById(com.priratec.common.R.id.tv_location_title))
        // The next tap lands on the bottom sheet's touch_outside area, which closes the sheet as a
        // tap beside it would.
        AppHarness.tap(kowloon()!!.rootView.findViewById(com.google.android.material.R.id.touch_outside))
        // The form's Location row showing the name confirms that the pick reached the form before
        // it is saved.
        AppHarness.until("the place shown") { formRow(rows, "Location").findViewById<TextView>(R.id.tvSelect).text.toString() == "Kowloon" }
        // A picture picked on its Images row is uploaded, to be saved with it.
        AppHarness.scrollAndTap(formRow(rows, "Images").findViewById(R.id.rlAddUploadFile))
        // pickable builds a picture filled with green; at the end the detail's banner is checked
        // for that colour.
        AppHarness.pick(form, AppHarness.pickable("quay.png", android.graphics.Color.GREEN))
        // Waits for the upload to create a ContentVersion titled with the file's name, and for
        // every shown dialog to close. Without the second check, the save could be pressed while
        // the upload's dialog still covers the form.
        AppHarness.until("the picture uploaded") { rows("ContentVersion", "Title", "quay.png").isNotEmpty() && org.robolectric.shadows.ShadowDialog.getShownDialogs().none { it.isShowing } }
        AppHarness.picture(form, "propcreate-AddPropertyForComMulActivity")
        form.viewDataBinding.root.findViewById<android.view.View>(R.id.tv_submit).performClick()
        // The form finishing is the only sign of a successful save that the test waits on.
        AppHarness.until("the property saved") { form.isFinishing }
        val saved = rows("Property__c", "Name", "Quayside Residences").single()
        // The saved property's one file URL must be the path the server built for the upload; kept
        // rebuilds that path from the ContentVersion Id.
        assertEquals(listOf(kept("quay.png")), saved["Files__r"].asJsonArray.map { it.asJsonObject["URL__c"].asString })
        assertEquals("Multi-Unit", saved["Estate_Type__c"].asString)
        assertEquals("8 Quay Road", saved["Street_Address__c"].asString)
        assertEquals(2, saved["Number_of_Blocks__c"].asInt)
        // The location is saved as the id of the place in the synced tree, not as its name; place
        // looks that id up.
        assertEquals(place("Kowloon"), saved["Location__c"].asString)
        // The list held by the tab refreshes on its own after the save, so the new name shows up
        // in its adapter.
        AppHarness.until("the new property in the list") { list.mAdapter?.data?.any { it.name == "Quayside Residences" } == true }

        // Tapped in the list, it opens its detail through the properties route table.
        AppHarness.routeFrom(app)
        // Routing was set up again just above, so the detail intent started by the item click is
        // the next one recorded.
        val adapter = list.mAdapter!!
        adapter.getOnItemClickListener()!!.onItemClick(adapter, android.view.View(app), adapter.data.indexOfFirst { it.name == "Quayside Residences" })
        // nextScreen gives the intent without opening it, so its target class and recordId extra
        // can be checked before AppHarness.open starts it.
        val detail = AppHarness.nextScreen(app)!!
        assertEquals(PropertyDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(saved["Id"].asString, detail.getStringExtra("recordId"))
        // Its detail's banner shows the picture, loaded back from the stand-in.
        val shown = AppHarness.open(detail) as PropertyDetailActivity
        // Collects every ImageView under a view, depth first, because the banner holds its
        // pictures inside nested views.
        fun images(v: android.view.View): List<android.widget.ImageView> = if (v is android.widget.ImageView) listOf(v)
            else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { images(v.getChildAt(it)) } else emptyList()
        // Passes once any image in the banner shows the green the upload was made with.
        AppHarness.until("the picture shown") { images(shown.viewDataBinding.banner).any { AppHarness.shows(it, android.graphics.Color.GREEN) } }
        AppHarness.until("its location shown") { shown.viewDataBinding.layoutPropertyInformation.locationValue.text.toString() == "Kowloon" }
        AppHarness.picture(shown, "propcreate-property-detail-picture")
    }

    /** The id of the place of that name in the location tree that the sync brought. */
    private fun place(name: String): String {
        // Flattens the location tree by listing each node before its children, so names at any
        // depth are found.
        fun all(nodes: List<com.priratec.common.db.entities.TreeData<com.priratec.common.db.entities.LocationData>>):
            List<com.priratec.common.db.entities.TreeData<com.priratec.common.db.entities.LocationData>> = nodes + nodes.flatMap { all(it.child) }
        var id: String? = null
        // Polls until a node of that name exists, since the tree is filled by the sync. The node's
        // tag is the id saved on records; an unknown name times out in until.
        AppHarness.until("the place $name") { id = all(SessionState.locationTree.toList()).firstOrNull { it.value == name }?.tag; id != null }
        return id!!
    }

    @Test
    fun onTheSmallScreenTheListsLocationFilterPicksAPlaceByItsTickBoxAndNarrowsTheList() {
        syncPickLists()
        // Each property is tied to a place by the place's id from the synced tree, which is why
        // syncPickLists runs first.
        record("Property__c", "Name" to "Harbour View", "Estate_Type__c" to "Apartment", "Location__c" to place("Orchard"))
        record("Property__c", "Name" to "Garden Court", "Estate_Type__c" to "Apartment", "Location__c" to place("Kowloon"))
        val list = propertiesList(app)
        // The names in the list's adapter, as a set so that order does not matter; null while the
        // adapter has no data.
        fun names() = list.mAdapter?.data?.map { it.name }?.toSet()
        AppHarness.until("both listed") { names() == setOf("Harbour View", "Garden Court") }
        // llLocation opens the location filter panel, which is part of the list's own layout.
        AppHarness.tap(list.viewBinding.llLocation)
        val filter = list.viewBinding.propertyLocationFilterWidget
        val places = filter.findViewById<androidx.recyclerview.widget.RecyclerView>(com.priratec.common.R.id.rv_filter_listing)
        // Null until the filter's list has drawn a row titled Singapore.
        val singapore = { (0 until places.childCount).map { places.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(com.priratec.common.R.id.tv_location_title).text == "Singapore" } }
        AppHarness.until("the places listed") { org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS); singapore() != null }
        // The tick box must lie on screen, so the tap below is one a person could make.
        AppHarness.assertOnScreen(singapore()!!.findViewById(com.priratec.common.R.id.iv_select))
        AppHarness.picture(list.requireActivity(), "proplist-location-filter-320x470")
        // Its tick box picks the place with all its parts.
        AppHarness.tap(singapore()!!.findViewById(com.priratec.common.R.id.iv_select))
        // After the confirm, only the property at Orchard is expected to remain. The check
        // therefore relies on Orchard lying under Singapore in the synced tree, and Kowloon not.
        AppHarness.tap(filter.findViewById(com.priratec.common.R.id.confirm_button))
        AppHarness.until("only the place's property listed") { names() == setOf("Harbour View") }
    }

    @Test
    fun onTheSmallScreenTheListsLocationFilterOpensPlacesByTheirArrowsAndPicksAChildPlace() {
        syncPickLists()
        record("Property__c", "Name" to "Harbour View", "Estate_Type__c" to "Apartment", "Location__c" to place("Orchard"))
        record("Property__c", "Name" to "Eastwood", "Estate_Type__c" to "Apartment", "Location__c" to place("Tampines"))
        record("Property__c", "Name" to "Garden Court", "Estate_Type__c" to "Apartment", "Location__c" to place("Kowloon"))
        val list = propertiesList(app)
        fun names() = list.mAdapter?.data?.map { it.name }?.toSet()
        AppHarness.until("all listed") { names() == setOf("Harbour View", "Eastwood", "Garden Court") }
        AppHarness.tap(list.viewBinding.llLocation)
        // The filter's list of places, in which row() looks rows up by their title.
        val places = list.viewBinding.propertyLocationFilterWidget.findViewById<androidx.recyclerview.widget.RecyclerView>(com.priratec.common.R.id.rv_filter_listing)
        // A place's row, whole in the panel's list (not cut off, nor under Reset/Confirm).
        fun row(name: String) = (0 until places.childCount).map { places.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(com.priratec.common.R.id.tv_location_title).text == name }
            ?.takeIf { android.graphics.Rect().let { r -> it.getGlobalVisibleRect(r) && r.height() == it.height } }
        // Three top-level places must be fully visible at once before the drill-down starts; a row
        // that is partly clipped counts as absent.
        AppHarness.until("three places shown") { org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS); listOf("Singapore", "Kowloon", "Lantau").all { row(it) != null } }
        // The confirm button must stay on screen while the list is open.
        AppHarness.assertOnScreen(list.viewBinding.propertyLocationFilterWidget.findViewById(com.priratec.common.R.id.confirm_button))
        AppHarness.picture(list.requireActivity(), "proplist-location-filter-places-320x470")
        // iv_next opens a place's children in the same list rather than picking the place.
        // Singapore leads to Central and East, and Central leads to Orchard.
        AppHarness.tap(row("Singapore")!!.findViewById(com.priratec.common.R.id.iv_next))
        AppHarness.until("Singapore's places shown") { row("Central") != null && row("East") != null }
        AppHarness.tap(row("Central")!!.findViewById(com.priratec.common.R.id.iv_next))
        AppHarness.until("Central's places shown") { row("Orchard") != null }
        // Only the tick box picks, so Orchard is picked without its parents.
        AppHarness.tap(row("Orchard")!!.findViewById(com.priratec.common.R.id.iv_select))
        AppHarness.picture(list.requireActivity(), "proplist-location-filter-orchard-320x470")
        AppHarness.tap(list.viewBinding.propertyLocationFilterWidget.findViewById(com.priratec.common.R.id.confirm_button))
        // With only Orchard picked, the properties at Tampines and Kowloon drop out of the list.
        AppHarness.until("only Orchard's property listed") { names() == setOf("Harbour View") }
    }

    /** The address the stand-in gave the file of that name it keeps (hornet/upload's fileUrl). */
    private fun kept(name: String) = "hornet/upload/files/" + rows("ContentVersion", "Title", name).single()["Id"].asString + "/" + name

    @Test
    fun aPhaseIsCreatedFromThePropertysMenu() {
        val property = record("Property__c", "Name" to "Harbour View", "Estate_Type__c" to "Multi-Unit",
            "Street_Address__c" to "1 Harbour Road")
        // keyPropertyPhase carries the property's own id here, and the detail is opened directly
        // on that id.
        val detail = AppHarness.open(Intent(app, PropertyDetailActivity::class.java).putExtra("recordId", property)
            .putExtra("keyPropertyType", "Multi-Unit").putExtra("keyPropertyPhase", property)) as PropertyDetailActivity
        // The property's name in the title shows that its record has loaded.
        AppHarness.until("property shown") { detail.viewDataBinding.tvPropertyName.text.contains("Harbour View") }
        // The menu icon shows a PopupWindow kept in the private field popView. The next statement
        // reads that field by reflection, checks the popup is showing and clicks its create-phase
        // item.
        detail.viewDataBinding.ivMenu.performClick()
        (PropertyDetailActivity::class.java.getDeclaredField("popView").apply { isAccessible = true }
            .get(detail) as android.widget.PopupWindow).apply { assertTrue(isShowing) }.contentView
            .findViewById<android.view.View>(R.id.cl_create_phase).performClick()
        val form = AppHarness.opened(app) as CreatePhaseActivity
        val rows = (form.viewDataBinding as com.priratec.properties.databinding.ActivityCreatePhaseBinding).rvDetail
        // A phase form with more than three field items, then more than three laid-out rows, is
        // ready for formRow.
        AppHarness.until("the form's fields") { (rows.adapter?.itemCount ?: 0) > 3 }
        fieldsDrawn(rows, 3)
        // The phase starts from its property.
        assertEquals("1 Harbour Road", formRow(rows, "Street Address").findViewById<TextView>(R.id.etInput).text.toString())

        // Without its phase name the form names the missing field and saves nothing.
        form.viewDataBinding.root.findViewById<android.view.View>(R.id.tv_submit).performClick()
        // With Phase still empty the save is refused, and the toast names the field in brackets.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("[Phase]"))
        formRow(rows, "Phase").findViewById<TextView>(R.id.etInput).text = "Phase 2"
        // Number of Units is a number field, so its text is in etNumber rather than etInput.
        formRow(rows, "Number of Units").findViewById<TextView>(R.id.etNumber).text = "120"
        AppHarness.picture(form, "propcreate-CreatePhaseActivity")
        form.viewDataBinding.root.findViewById<android.view.View>(R.id.tv_submit).performClick()
        AppHarness.until("the phase saved") { form.isFinishing }
        val phase = rows("Property__c", "Phase__c", "Phase 2").single()
        // The phase is saved as its own Property__c, linked to the parent through
        // Parent_Property__c and carrying the parent's name; its own name is in Phase__c.
        assertEquals(property, phase["Parent_Property__c"].asString)
        assertEquals("Harbour View", phase["Name"].asString)
        assertEquals(120, phase["Number_of_Units__c"].asInt)
        // Opened from the phase's list row, the detail shows the property and its phase as tabs, on the phase.
        val again = AppHarness.open(Intent(app, PropertyDetailActivity::class.java).putExtra("recordId", phase["Id"].asString)
            .putExtra("keyPropertyType", "Multi-Unit").putExtra("keyPropertyPhase", phase["Id"].asString)) as PropertyDetailActivity
        // Opened on the phase's id, the detail lists the parent and the phase as tabs.
        val phases = again.viewDataBinding.tabPropertyDetail
        AppHarness.until("its phases") { phases.tabCount == 2 }
        assertEquals(listOf("Property", "Phase 2"), (0 until phases.tabCount).map { phases.getTabAt(it)!!.text.toString() })
        // The second tab, the phase, is the one selected.
        assertEquals(1, phases.selectedTabPosition)
        AppHarness.assertOnScreen(phases)
        AppHarness.picture(again, "propcreate-property-phases")
    }

    @Test
    fun aTowerIsCreatedFromThePropertysMenuAndListedUnderIt() {
        val property = record("Property__c", "Name" to "Harbour View", "Estate_Type__c" to "Multi-Unit",
            "Street_Address__c" to "1 Harbour Road")
        // The Tower Type radio lists the synced tower types, so the sync runs before the form
        // opens.
        syncPickLists()
        val detail = AppHarness.open(Intent(app, PropertyDetailActivity::class.java).putExtra("recordId", property)
            .putExtra("keyPropertyType", "Multi-Unit").putExtra("keyPropertyPhase", property)) as PropertyDetailActivity
        AppHarness.until("property shown") { detail.viewDataBinding.tvPropertyName.text.contains("Harbour View") }
        detail.viewDataBinding.ivMenu.performClick()
        (PropertyDetailActivity::class.java.getDeclaredField("popView").apply { isAccessible = true }
            .get(detail) as android.widget.PopupWindow).contentView.findViewById<android.view.View>(R.id.cl_create_tower).performClick()
        val form = AppHarness.opened(app) as CreateTowerActivity
        val rows = form.viewDataBinding.rvDetail
        // fieldsDrawn waits for more than three laid-out rows before any formRow lookup.
        fieldsDrawn(rows, 3)
        // The tower starts from its property's street, with the default type picked.
        assertEquals("1 Harbour Road", formRow(rows, "Street Address").findViewById<TextView>(R.id.etInput).text.toString())
        // Tower Name is empty, so the save is refused with a toast that names it.
        form.viewDataBinding.tvSubmit.performClick()
        assertTrue(ShadowToast.getTextOfLatestToast().contains("[Tower Name]"))
        formRow(rows, "Tower Name").findViewById<TextView>(R.id.etInput).text = "Block C"
        formRow(rows, "Number of Floors").findViewById<TextView>(R.id.etNumber).text = "20"
        formRow(rows, "Number of Units").findViewById<TextView>(R.id.etNumber).text = "80"
        // The tower type shows one choice checked: the last one tapped, which is saved.
        fun types() = formRow(rows, "Tower Type").findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
            .let { g -> (0 until g.childCount).map { g.getChildAt(it) } }
        // The labels of the tower type choices whose check box is ticked. After Villa and then
        // Tower are tapped, each must leave only itself ticked.
        fun checked() = types().filter { it.findViewById<android.widget.CheckBox>(R.id.cbRadio).isChecked }.map { it.findViewById<TextView>(R.id.tvRadio).text.toString() }
        AppHarness.tap(types().single { it.findViewById<TextView>(R.id.tvRadio).text == "Villa" })
        assertEquals(listOf("Villa"), checked())
        AppHarness.tap(types().single { it.findViewById<TextView>(R.id.tvRadio).text == "Tower" })
        assertEquals(listOf("Tower"), checked())
        form.window.decorView.jumpDrawablesToCurrentState() // the radio's check animation drawn at its end
        AppHarness.picture(form, "propcreate-CreateTowerActivity")
        form.viewDataBinding.tvSubmit.performClick()
        AppHarness.until("the tower saved") { form.isFinishing }
        // One tower with that name is linked to the property, with the last type tapped and the
        // floor count typed.
        val tower = rows("Tower__c", "Name", "Block C").single()
        assertEquals(property, tower["Select_Property__c"].asString)
        assertEquals("Tower", tower["Tower_Type__c"].asString)
        assertEquals(20, tower["Number_of_Floors__c"].asInt)
        // The towers page of the detail opened at the start is still alive under the closed form,
        // and is expected to refresh and list the new tower.
        val towers = detail.supportFragmentManager.fragments.filterIsInstance<PropertyTowersFragment>().single()
        AppHarness.until("the tower listed under its property") { towers.mAdapter?.data?.any { it.Name == "Block C" } == true }
    }

    /** The look-ups ignore a second tap soon after the first; a tap of an earlier test (on its own clock) is not one. */
    private fun noRecentTap() = com.priratec.util.SystemUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)

    /** The form's row for a field, its form scrolled to it as a person scrolls to reach it. */
    private fun reach(list: androidx.recyclerview.widget.RecyclerView, label: String): android.view.View {
        // formRow finds a row inside the RecyclerView, but the scrolling is done by a
        // NestedScrollView around it.
        val row = formRow(list, label)
        var top = row.top
        var v: android.view.View = list
        // Adds the top of each view up the chain until it reaches the scroll view's child, which
        // gives the row's offset within that child. The list must sit inside a NestedScrollView;
        // without one the walk reaches a parent that is not a View and the cast throws.
        while (v.parent !is androidx.core.widget.NestedScrollView) { top += v.top; v = v.parent as android.view.View }
        (v.parent as android.view.View).scrollTo(0, top)
        // The row is returned after its scroll view was scrolled to it.
        return row
    }

    /** Taps the first record that the form's look-up search listed and waits until the row of that label shows its name. */
    private fun pickFirstFound(form: androidx.fragment.app.FragmentActivity, rows: androidx.recyclerview.widget.RecyclerView, label: String, name: String) {
        // The look-up's results come in a bottom sheet tagged OpportunityBottomDialog.
        AppHarness.until("$label's search listed") { form.supportFragmentManager.findFragmentByTag("OpportunityBottomDialog") != null }
        val found = (form.supportFragmentManager.findFragmentByTag("OpportunityBottomDialog") as com.priratec.common.widget.OpportunityBottomDialog)
            .requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.priratec.common.R.id.rv_base)
        // A view holder at position 0 shows that the results list has drawn its first row.
        AppHarness.until("$label's first record") { found.findViewHolderForAdapterPosition(0) != null }
        AppHarness.tap(found.findViewHolderForAdapterPosition(0)!!.itemView)
        // runCatching turns a failed row lookup, such as while the form rebinds after the pick,
        // into false, so the wait goes on.
        AppHarness.until("$name picked") { runCatching { formRow(rows, label).findViewById<TextView>(R.id.etInputSearch).text.toString() == name }.getOrDefault(false) }
    }

    /** Searches the form's estate management company, picks the only one found, then empties its box; sets the building date. */
    private fun companyClearedAndDateSet(form: androidx.fragment.app.FragmentActivity, rows: androidx.recyclerview.widget.RecyclerView) {
        // Searches for Harbour, picks the single match, then empties the search box. The tests
        // expect no company to be saved afterwards, so emptying the box must also drop the pick.
        val company = formRow(rows, "Estate Management Company").findViewById<android.widget.EditText>(R.id.etInputSearch)
        company.setText("Harbour")
        // Clears the tap debounce before the search key; a tap made shortly before, even in
        // another test, would make the search be ignored.
        noRecentTap()
        // Passing IME_ACTION_SEARCH to onEditorAction acts as the keyboard's search key.
        company.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        pickFirstFound(form, rows, "Estate Management Company", "Harbour Estates")
        formRow(rows, "Estate Management Company").findViewById<TextView>(R.id.etInputSearch).text = ""
        buildingDateSet(rows)
    }

    /** Sets the form's building date with the app's date picker. */
    private fun buildingDateSet(rows: androidx.recyclerview.widget.RecyclerView) {
        // reach scrolls the date row into view before the tap that opens the date picker.
        AppHarness.tap(reach(rows, "Building Date").findViewById(R.id.tvSelectDate))
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).run {
            // updateDate's month is zero-based, so month 2 shows as 03 in the row.
            updateDate(2012, 2, 15)
            getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // After the positive button is clicked, the row shows the date in year-month-day form.
        AppHarness.until("the date shown") { formRow(rows, "Building Date").findViewById<TextView>(R.id.tvDate).text == "2012-03-15" }
    }

    @Test
    fun aTowerDropsAClearedEstateCompanyAndATowerAndAPhaseKeepTheirBuildingDate() {
        val property = record("Property__c", "Name" to "Harbour View", "Estate_Type__c" to "Multi-Unit", "Street_Address__c" to "1 Harbour Road")
        // The contact's Estate Management role is what the company search is expected to match.
        record("Contact", "Name" to "Harbour Estates", "LastName" to "Estates", "Contact_Roles__c" to "Estate Management")
        syncPickLists()
        val detail = AppHarness.open(Intent(app, PropertyDetailActivity::class.java).putExtra("recordId", property)
            .putExtra("keyPropertyType", "Multi-Unit").putExtra("keyPropertyPhase", property)) as PropertyDetailActivity
        AppHarness.until("property shown") { detail.viewDataBinding.tvPropertyName.text.contains("Harbour View") }
        // Opens the detail's menu and returns the popup's content. It is called once for the tower
        // form and again for the phase form, each time after a fresh click on the icon.
        val menu = { detail.viewDataBinding.ivMenu.performClick()
            (PropertyDetailActivity::class.java.getDeclaredField("popView").apply { isAccessible = true }.get(detail) as android.widget.PopupWindow).contentView }
        menu().findViewById<android.view.View>(R.id.cl_create_tower).performClick()
        val tower = AppHarness.opened(app) as CreateTowerActivity
        val towerRows = tower.viewDataBinding.rvDetail
        fieldsDrawn(towerRows, 3)
        formRow(towerRows, "Tower Name").findViewById<TextView>(R.id.etInput).text = "Block D"
        formRow(towerRows, "Number of Floors").findViewById<TextView>(R.id.etNumber).text = "12"
        formRow(towerRows, "Number of Units").findViewById<TextView>(R.id.etNumber).text = "48"
        // The tower type still picks by its radio.
        val types = formRow(towerRows, "Tower Type").findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        // Villa is picked so that the saved tower type can be checked together with the building
        // date.
        AppHarness.tap((0 until types.childCount).map { types.getChildAt(it) }.single { it.findViewById<TextView>(R.id.tvRadio).text == "Villa" })
        companyClearedAndDateSet(tower, towerRows)
        AppHarness.picture(tower, "propforms-CreateTowerActivity")
        tower.viewDataBinding.tvSubmit.performClick()
        AppHarness.until("the tower saved") { tower.isFinishing }
        val savedTower = rows("Tower__c", "Name", "Block D").single()
        // The tower keeps the picked type and the date set through the picker.
        assertEquals(listOf("Villa", "2012-03-15"), listOf(savedTower["Tower_Type__c"].asString, savedTower["Building_Date__c"].asString))
        // The cleared company may come back missing, as JSON null or as empty text; any of these
        // passes.
        assertTrue(savedTower["Estate_Management_Company__c"]?.takeUnless { it.isJsonNull }?.asString.isNullOrEmpty())

        // The detail is still open under the closed tower form, so its menu opens the phase form
        // next.
        menu().findViewById<android.view.View>(R.id.cl_create_phase).performClick()
        val phase = AppHarness.opened(app) as CreatePhaseActivity
        val phaseRows = (phase.viewDataBinding as com.priratec.properties.databinding.ActivityCreatePhaseBinding).rvDetail
        AppHarness.until("the form's fields") { (phaseRows.adapter?.itemCount ?: 0) > 3 }
        fieldsDrawn(phaseRows, 3)
        formRow(phaseRows, "Phase").findViewById<TextView>(R.id.etInput).text = "Phase 3"
        companyClearedAndDateSet(phase, phaseRows)
        AppHarness.picture(phase, "propforms-CreatePhaseActivity")
        phase.viewDataBinding.root.findViewById<android.view.View>(R.id.tv_submit).performClick()
        AppHarness.until("the phase saved") { phase.isFinishing }
        val savedPhase = rows("Property__c", "Phase__c", "Phase 3").single()
        assertEquals("2012-03-15", savedPhase["Building_Date__c"].asString)
        // The phase keeps its building date and, like the tower, drops the cleared company.
        assertTrue(savedPhase["Estate_Management_Company__c"]?.takeUnless { it.isJsonNull }?.asString.isNullOrEmpty())
    }

    @Test
    fun aMultiUnitPropertysEstateCompanyIsPickedFromTheCompaniesFoundAndSavedWithIt() {
        // This contact's Id is what the property must store as its estate management company.
        val estates = record("Contact", "Name" to "Harbour Estates", "LastName" to "Estates", "Contact_Roles__c" to "Estate Management")
        syncPickLists()
        // Opened directly with the create flag and the estate type that the types screen would
        // pass.
        val form = AppHarness.open(Intent(app, AddPropertyForComMulActivity::class.java).putExtra("keyIsCreateProperty", true)
            .putExtra("keyEstateType", "Multi-Unit")) as AddPropertyForComMulActivity
        val rows = (form.viewDataBinding as com.priratec.properties.databinding.ActivityCreatePhaseBinding).rvDetail
        AppHarness.until("the form's fields") { (rows.adapter?.itemCount ?: 0) > 3 }
        formRow(rows, "Property Name").findViewById<TextView>(R.id.etInput).text = "Quayside Residences"
        formRow(rows, "Street Address").findViewById<TextView>(R.id.etInput).text = "8 Quay Road"
        val company = formRow(rows, "Estate Management Company").findViewById<android.widget.EditText>(R.id.etInputSearch)
        company.setText("Harbour")
        // The debounce is cleared so this search key press is not ignored.
        noRecentTap()
        company.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        pickFirstFound(form, rows, "Estate Management Company", "Harbour Estates")
        form.viewDataBinding.root.findViewById<android.view.View>(R.id.tv_submit).performClick()
        AppHarness.until("the property saved") { form.isFinishing }
        // The picked company is saved as the contact's Id, not as its name.
        assertEquals(estates, rows("Property__c", "Name", "Quayside Residences").single()["Estate_Management_Company__c"].asString)
    }

    @Test
    fun aHouseIsCreatedWithItsLandlordFromACommunitysMenu() {
        val property = record("Property__c", "Name" to "Palm Grove", "Estate_Type__c" to "Community",
            "Street_Address__c" to "3 Palm Lane")
        // Only this contact's name contains the search word used below; the other contact gives
        // the search one to leave out.
        val landlord = record("Contact", "Name" to "Mei Chan", "LastName" to "Chan")
        record("Contact", "Name" to "Tom Lee", "LastName" to "Lee")
        val detail = AppHarness.open(Intent(app, PropertyDetailActivity::class.java).putExtra("recordId", property)
            .putExtra("keyPropertyType", "Community").putExtra("keyPropertyPhase", property)) as PropertyDetailActivity
        AppHarness.until("property shown") { detail.viewDataBinding.tvPropertyName.text.contains("Palm Grove") }
        detail.viewDataBinding.ivMenu.performClick()
        val menu = (PropertyDetailActivity::class.java.getDeclaredField("popView").apply { isAccessible = true }
            .get(detail) as android.widget.PopupWindow).contentView
        menu.findViewById<android.view.View>(R.id.cl_create_house).performClick()
        val form = AppHarness.opened(app) as CreateHouseActivity
        val rows = form.viewDataBinding.rvDetail
        fieldsDrawn(rows, 3)
        // The house form starts from the community's street.
        assertEquals("3 Palm Lane", formRow(rows, "Street Address").findViewById<TextView>(R.id.etInput).text.toString())
        form.viewDataBinding.tvSubmit.performClick()
        // House Number is empty, so the save is refused with a toast that names it.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("[House Number]"))
        formRow(rows, "House Number").findViewById<TextView>(R.id.etInput).text = "H-12"
        formRow(rows, "Bedroom").findViewById<TextView>(R.id.etNumber).text = "3"
        // The landlord is found by name and picked from the search's list.
        formRow(rows, "Landlord").findViewById<android.widget.EditText>(R.id.etInputSearch).apply {
            setText("Mei")
            // The keyboard's search key starts the landlord look-up.
            onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        }
        AppHarness.until("the landlords listed") { form.supportFragmentManager.findFragmentByTag("OpportunityBottomDialog") != null }
        val dialog = form.supportFragmentManager.findFragmentByTag("OpportunityBottomDialog") as com.priratec.common.widget.OpportunityBottomDialog
        val found = dialog.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.priratec.common.R.id.rv_base)
        AppHarness.until("the landlord rows") { found.findViewHolderForAdapterPosition(0) != null }
        // The search lists exactly one contact.
        assertEquals(1, found.adapter!!.itemCount)
        // Clicking the row picks the landlord, and the row's search box then shows the full name.
        found.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("Mei Chan", formRow(rows, "Landlord").findViewById<TextView>(R.id.etInputSearch).text.toString())
        AppHarness.picture(form, "propcreate-CreateHouseActivity")
        // The toast count taken before the save lets the wait end either on the form closing or on
        // a new toast. If the form did not close, the assertion reports the newest toast's text.
        val toasts = ShadowToast.shownToastCount()
        form.viewDataBinding.tvSubmit.performClick()
        AppHarness.until("the house form answered") { form.isFinishing || ShadowToast.shownToastCount() > toasts }
        assertTrue(ShadowToast.getTextOfLatestToast(), form.isFinishing)
        val house = rows("Unit__c", "Select_Property__c", property).single()
        assertEquals("H-12", house["Name"].asString)
        assertEquals(landlord, house["Landlord__c"].asString)
        assertEquals(3, house["Bedroom__c"].asInt)
        // A house made from this form goes straight to Submitted.
        assertEquals("Submitted", house["Approval_Status__c"].asString)
        val houses = detail.supportFragmentManager.fragments.filterIsInstance<PropertyHouseFragment>().single()
        // The houses page of the community's detail is expected to refresh and list the new house.
        AppHarness.until("the house listed under its community") { houses.mAdapter?.data?.any { it.Name == "H-12" } == true }

        // Its detail and More detail name her as its primary landlord, and its edit form shows her.
        val list = houses.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view_main)
        // The list row is looked up by its text, so it must be attached first.
        AppHarness.until("the house's row") { rowShowing(list, "H-12") != null }
        // Collapsing the detail's app bar without animation brings the houses list up, so the row
        // can be tapped where a person would tap it.
        detail.viewDataBinding.alPropertyDetail.setExpanded(false, false)
        // Routing is set up again so that the screen opened by the row is the one opened returns.
        AppHarness.routeFrom(app)
        AppHarness.tap(rowShowing(list, "H-12")!!)
        val shown = AppHarness.opened(app) as PropertyUnitDetailActivity
        // The unit detail's primary landlord field shows the name picked on the form.
        AppHarness.until("its primary landlord") { shown.viewDataBinding.layoutUnitInformation.tvPrimaryLandlordValue.text == "Mei Chan" }
        inSight(shown.viewDataBinding.layoutUnitInformation.tvPrimaryLandlordValue)
        AppHarness.picture(shown, "propcreate-house-detail-landlord")
        // (the link stands below the host's screen, in the detail's header, out of a finger's reach)
        shown.viewDataBinding.moreDetail.performClick()
        val more = AppHarness.opened(app) as PropertyMoreDetailActivity
        // The More detail lists title and content pairs through its adapter; the primary landlord
        // entry must carry the landlord's name.
        AppHarness.until("its More detail's primary landlord") { (more.viewDataBinding.rvBaseInfo.adapter as com.priratec.properties.adapter.PropertyMoreDetailAdapter?)
            ?.data?.any { it.title == more.getString(R.string.listing_more_detail_primary_landlord) && it.content == "Mei Chan" } == true }
        // ll_edit on the same row of the houses list opens the house's edit form.
        AppHarness.tap(rowShowing(list, "H-12")!!.findViewById(R.id.ll_edit))
        val edit = AppHarness.opened(app) as CreateHouseActivity
        // The edit form loads the landlord back into the search box; runCatching keeps the wait
        // going while the row is missing.
        AppHarness.until("the landlord on its edit form") { runCatching { formRow(edit.viewDataBinding.rvDetail, "Landlord").findViewById<TextView>(R.id.etInputSearch).text.toString() == "Mei Chan" }.getOrDefault(false) }
        reach(edit.viewDataBinding.rvDetail, "Landlord")
        AppHarness.picture(edit, "propcreate-house-edit-landlord")
        // Ends once no LoadingDialog whose base context is the edit form is still showing.
        AppHarness.until("the edit form's approval state") { org.robolectric.shadows.ShadowDialog.getShownDialogs().none { it is com.priratec.common.utils.LoadingDialog && it.isShowing && (it.context as android.content.ContextWrapper).baseContext === edit } }
    }

    /** The list's row that shows the words, or null while none does. */
    private fun rowShowing(list: androidx.recyclerview.widget.RecyclerView, words: String): android.view.View? {
        // Gathers the text of every TextView under a view, depth first.
        fun texts(v: android.view.View): List<String> = if (v is TextView) listOf(v.text.toString())
            else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()
        // Only attached rows are searched, and the first match is returned. A row matches when any
        // of its texts contains the words, so H-1 would also match a row showing H-12.
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { r -> texts(r).any { words in it } }
    }

    /** The rows (pools or car parks) of the form's row of that label, once there are that many. */
    private fun itemsOf(rows: androidx.recyclerview.widget.RecyclerView, label: String, count: Int): List<android.view.View> {
        // Waits until the inner list of the labelled row holds exactly count rows; runCatching
        // keeps the wait going while formRow cannot find the row yet.
        AppHarness.until("$count under $label") { runCatching { formRow(rows, label).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).childCount == count }.getOrDefault(false) }
        val items = formRow(rows, label).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        // The first count children, in their on-screen order.
        return (0 until count).map { items.getChildAt(it) }
    }

    /** The view, scrolled into sight as a person scrolls the form to it. */
    private fun inSight(v: android.view.View) = v.apply { requestRectangleOnScreen(android.graphics.Rect(0, 0, width, height), true) }

    @Test
    fun aMultiUnitPropertysSwimmingPoolsAreSavedShownOnItsEditFormAndOneDeleted() {
        // The company requires the pools of a multi-unit property.
        val settings = SessionState.systemInfo
        // The settings swapped in here make Swimming_Pool_Detail__c required for a multi-unit
        // property. The old value is restored in finally, even when opening the form fails.
        SessionState.systemInfo = com.priratec.net.bean.sys.SystemInfo(com.priratec.net.bean.sys.SystemInfoResp(objectFieldSettingC = arrayOf(
            com.priratec.net.bean.sys.ObjectFieldSettingC(objectC = "MultiUnit", fieldC = "Swimming_Pool_Detail__c", _settingC = "{\"required\":true}"))))
        // The form opens while the swapped settings are in place. The refused draft save below,
        // made after the restore, shows the form kept the rule it read when it opened.
        val (form, rows, list) = try {
            val host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
            val tab = NewPropertyParentFragment.newInstance()
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
            val list = tab.childFragmentManager.fragments.single() as NewPropertiesFragment
            AppHarness.tap(list.viewBinding.ivCreate)
            val types = AppHarness.opened(app) as PropertyTypeActivity
            AppHarness.tap(types.supportFragmentManager.fragments.filterIsInstance<PropertyTypeFragment>().single().viewBinding.clMultiUnit)
            val form = AppHarness.opened(app) as AddPropertyForComMulActivity
            // The Triple carries the form, its field list once more than three rows are drawn, and
            // the properties list, for use after the settings are restored.
            Triple(form, (form.viewDataBinding as com.priratec.properties.databinding.ActivityCreatePhaseBinding).rvDetail.also { fieldsDrawn(it, 3) }, list)
        } finally {
            SessionState.systemInfo = settings
        }
        formRow(rows, "Property Name").findViewById<TextView>(R.id.etInput).text = "Lagoon Court"
        formRow(rows, "Street Address").findViewById<TextView>(R.id.etInput).text = "2 Lagoon Road"
        // tv_draft saves a draft, and even a draft save is refused while the required pool list is
        // empty.
        val save = form.viewDataBinding.root.findViewById<android.view.View>(R.id.tv_draft)
        AppHarness.tap(save)
        assertTrue(ShadowToast.getTextOfLatestToast().contains("[Swimming Pools]"))

        // Each tap on the row's add link adds one pool row; inSight scrolls the link into view
        // first.
        repeat(2) { AppHarness.tap(inSight(formRow(rows, "Swimming Pools").findViewById(R.id.tvRecycleAdd))) }
        // The pool rows are looked up again before each field is set, rather than one looked-up
        // row being kept.
        for ((i, pool) in listOf(listOf("Main", "25", "10"), listOf("Kids", "8", "4")).withIndex()) {
            itemsOf(rows, "Swimming Pools", 2)[i].findViewById<TextView>(R.id.et_name).text = pool[0]
            itemsOf(rows, "Swimming Pools", 2)[i].findViewById<TextView>(R.id.ed_Length).text = pool[1]
            itemsOf(rows, "Swimming Pools", 2)[i].findViewById<TextView>(R.id.ed_Width).text = pool[2]
        }
        AppHarness.picture(form, "propcreate-swimming-pools")
        AppHarness.tap(save)
        AppHarness.until("the property saved") { form.isFinishing }
        // Reads the saved pool count and decodes the pool JSON into "name length x width", so the
        // pool Main of 25 by 10 reads "Main 25 x 10".
        fun pools() = rows("Property__c", "Name", "Lagoon Court").single().let { p ->
            p["Number_of_Swimming_Pool__c"].asInt to com.google.gson.Gson().fromJson(p["Swimming_Pool_Detail__c"].asString,
                Array<com.priratec.properties.bean.ItemSwimmingPoolBean>::class.java).map { "${it.name} ${it.length} x ${it.width}" } }
        assertEquals(2 to listOf("Main 25 x 10", "Kids 8 x 4"), pools())

        // Its edit form, from its detail's menu, shows both; one deleted and saved leaves one.
        val listed = list.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view_main)
        // The tab's list refreshes after the save and draws a row for the new property.
        AppHarness.until("the new property in the list") { rowShowing(listed, "Lagoon Court") != null }
        AppHarness.routeFrom(app)
        // The new row opens the property's detail, which is the screen opened returns.
        AppHarness.tap(rowShowing(listed, "Lagoon Court")!!)
        val detail = AppHarness.opened(app) as PropertyDetailActivity
        AppHarness.until("property shown") { detail.viewDataBinding.tvPropertyName.text.contains("Lagoon Court") }
        AppHarness.tap(detail.viewDataBinding.ivMenu)
        AppHarness.tap((PropertyDetailActivity::class.java.getDeclaredField("popView").apply { isAccessible = true }
            .get(detail) as android.widget.PopupWindow).contentView.findViewById(R.id.cl_edit))
        val edit = AppHarness.opened(app) as AddPropertyForComMulActivity
        val editRows = (edit.viewDataBinding as com.priratec.properties.databinding.ActivityCreatePhaseBinding).rvDetail
        fieldsDrawn(editRows, 3)
        // The edit form shows both saved pools in their saved order.
        assertEquals(listOf("Main", "Kids"), itemsOf(editRows, "Swimming Pools", 2).map { it.findViewById<TextView>(R.id.et_name).text.toString() })
        AppHarness.picture(edit, "propcreate-swimming-pools-edit")
        // llDel on the second pool removes it; itemsOf with 1 then waits until a single row
        // remains.
        AppHarness.tap(inSight(itemsOf(editRows, "Swimming Pools", 2)[1].findViewById(R.id.llDel)))
        itemsOf(editRows, "Swimming Pools", 1)
        AppHarness.tap(edit.viewDataBinding.root.findViewById(R.id.tv_draft))
        AppHarness.until("the edit saved") { edit.isFinishing }
        // After the edit is saved the property holds one pool and a count of 1.
        assertEquals(1 to listOf("Main 25 x 10"), pools())
    }

    @Test
    fun theTowerOfficeAndIndustrialFormsShowNoPoolLinkAndAPhasesPoolLinkAddsAPool() {
        val property = record("Property__c", "Name" to "Harbour View", "Estate_Type__c" to "Multi-Unit", "Street_Address__c" to "1 Harbour Road")
        syncPickLists()
        val host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val tab = NewPropertyParentFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val list = tab.childFragmentManager.fragments.single() as NewPropertiesFragment
        // Waits for the rows, scrolls to the labelled radio row and checks that its add link is
        // not shown.
        fun noPoolLink(form: android.app.Activity, rows: androidx.recyclerview.widget.RecyclerView, radio: String, picture: String) {
            fieldsDrawn(rows, 3)
            assertTrue(!reach(rows, radio).findViewById<android.view.View>(R.id.tvRecycleAdd).isShown)
            AppHarness.picture(form, picture)
        }
        // The office and the industrial forms, from the create button's commercial types: no link under their area basis.
        for ((card, picture) in listOf<Pair<(CommercialPropertyTypeFragment) -> android.view.View, String>>(
                { f: CommercialPropertyTypeFragment -> f.viewBinding.clOfficeSpace } to "propcreate-office-form-area-basis",
                { f: CommercialPropertyTypeFragment -> f.viewBinding.clWarehouse } to "propcreate-industrial-form-area-basis")) {
            // The create button is tapped again on each pass, so each form type starts from the
            // types screen.
            AppHarness.tap(list.viewBinding.ivCreate)
            val types = AppHarness.opened(app) as PropertyTypeActivity
            // rdCommercial switches the types screen to its commercial cards.
            AppHarness.tap(types.viewDataBinding.rdCommercial)
            AppHarness.scrollAndTap(card(types.supportFragmentManager.fragments.filterIsInstance<CommercialPropertyTypeFragment>().single()))
            // The office and warehouse cards may open different activities, so the form is taken
            // as a BaseActivity and its binding cast to the shared layout.
            val form = AppHarness.opened(app) as com.priratec.common.base.ui.BaseActivity<*>
            noPoolLink(form, (form.viewDataBinding as com.priratec.properties.databinding.ActivityCreatePhaseBinding).rvDetail, "Area Basis", picture)
        }
        // The residential tower form, from the property's menu: none under its tower type.
        val detail = AppHarness.open(Intent(app, PropertyDetailActivity::class.java).putExtra("recordId", property)
            .putExtra("keyPropertyType", "Multi-Unit").putExtra("keyPropertyPhase", property)) as PropertyDetailActivity
        AppHarness.until("property shown") { detail.viewDataBinding.tvPropertyName.text.contains("Harbour View") }
        // The popup's content is read once, before the first menu tap, and used for both the tower
        // and the phase items below.
        val menu = (PropertyDetailActivity::class.java.getDeclaredField("popView").apply { isAccessible = true }.get(detail) as android.widget.PopupWindow).contentView
        AppHarness.tap(detail.viewDataBinding.ivMenu)
        AppHarness.tap(menu.findViewById(R.id.cl_create_tower))
        val tower = AppHarness.opened(app) as CreateTowerActivity
        noPoolLink(tower, tower.viewDataBinding.rvDetail, "Tower Type", "propcreate-tower-form-tower-type")
        // The phase form's Swimming Pools row keeps its link: the pool it adds is saved with the phase.
        AppHarness.tap(detail.viewDataBinding.ivMenu)
        AppHarness.tap(menu.findViewById(R.id.cl_create_phase))
        val phase = AppHarness.opened(app) as CreatePhaseActivity
        val rows = (phase.viewDataBinding as com.priratec.properties.databinding.ActivityCreatePhaseBinding).rvDetail
        fieldsDrawn(rows, 3)
        formRow(rows, "Phase").findViewById<TextView>(R.id.etInput).text = "Phase 2"
        AppHarness.tap(inSight(formRow(rows, "Swimming Pools").findViewById(R.id.tvRecycleAdd)))
        itemsOf(rows, "Swimming Pools", 1).single().apply {
            findViewById<TextView>(R.id.et_name).text = "Main"
            findViewById<TextView>(R.id.ed_Length).text = "25"
            findViewById<TextView>(R.id.ed_Width).text = "10"
        }
        // Scrolled back to the add link so the picture shows the filled pool row beside it.
        inSight(formRow(rows, "Swimming Pools").findViewById(R.id.tvRecycleAdd))
        AppHarness.picture(phase, "propcreate-phase-form-pool")
        AppHarness.tap(phase.viewDataBinding.root.findViewById(R.id.tv_submit))
        AppHarness.until("the phase saved") { phase.isFinishing }
        // The phase's pool detail is decoded and its names listed, which must read [Main].
        assertEquals("[Main]", rows("Property__c", "Phase__c", "Phase 2").single()["Swimming_Pool_Detail__c"].asString.let { d ->
            com.google.gson.Gson().fromJson(d, Array<com.priratec.properties.bean.ItemSwimmingPoolBean>::class.java).map { it.name }.toString() })
    }

    @Test
    fun aHousesCarParksAreSavedListedInItsMoreDetailShownOnItsEditFormAndOneDeleted() {
        val property = record("Property__c", "Name" to "Palm Grove", "Estate_Type__c" to "Community", "Street_Address__c" to "3 Palm Lane")
        syncPickLists()
        val detail = AppHarness.open(Intent(app, PropertyDetailActivity::class.java).putExtra("recordId", property)
            .putExtra("keyPropertyType", "Community").putExtra("keyPropertyPhase", property)) as PropertyDetailActivity
        AppHarness.until("property shown") { detail.viewDataBinding.tvPropertyName.text.contains("Palm Grove") }
        AppHarness.tap(detail.viewDataBinding.ivMenu)
        AppHarness.tap((PropertyDetailActivity::class.java.getDeclaredField("popView").apply { isAccessible = true }
            .get(detail) as android.widget.PopupWindow).contentView.findViewById(R.id.cl_create_house))
        val form = AppHarness.opened(app) as CreateHouseActivity
        val rows = form.viewDataBinding.rvDetail
        fieldsDrawn(rows, 3)
        formRow(rows, "House Number").findViewById<TextView>(R.id.etInput).text = "H-3"
        formRow(rows, "Bedroom").findViewById<TextView>(R.id.etNumber).text = "2"
        // Two taps give two car park rows.
        repeat(2) { AppHarness.tap(inSight(formRow(rows, "Car Parks").findViewById(R.id.tvRecycleAdd))) }
        for ((i, park) in listOf("P1" to "Covered", "P2" to "Open").withIndex()) {
            itemsOf(rows, "Car Parks", 2)[i].findViewById<TextView>(R.id.etInputNumberForUnit).text = park.first
            // tvUnit opens the single-choice sheet of car park types.
            AppHarness.tap(inSight(itemsOf(rows, "Car Parks", 2)[i].findViewById(R.id.tvUnit)))
            // The type's row in the resumed showSelectSingleDialog sheet, or null until the sheet
            // has drawn it.
            val type = { (form.supportFragmentManager.findFragmentByTag("showSelectSingleDialog") as androidx.fragment.app.DialogFragment?)?.takeIf { it.isResumed }
                ?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(com.priratec.common.R.id.rv_base)?.let { rowShowing(it, park.second) } }
            AppHarness.until("the car park types") { type() != null }
            AppHarness.tap(type()!!)
            // The car park row's tvUnit shows the type once the pick has reached the form.
            AppHarness.until("the type picked") { itemsOf(rows, "Car Parks", 2)[i].findViewById<TextView>(R.id.tvUnit).text == park.second }
        }
        AppHarness.picture(form, "propcreate-car-parks")
        // The house is saved as a draft.
        AppHarness.tap(form.viewDataBinding.tvDraft)
        AppHarness.until("the house saved") { form.isFinishing }
        // Reads the saved count and decodes the car park JSON to "(type)name", so park P1 of type
        // Covered reads "(Covered)P1".
        fun parks() = rows("Unit__c", "Select_Property__c", property).single().let { h ->
            h["Car_Park_Number__c"].asInt to com.google.gson.Gson().fromJson(h["Car_Park_Info__c"].asString,
                Array<com.priratec.common.bean.ItemCarParkBean>::class.java).map { "(${it.type})${it.name}" } }
        assertEquals(2 to listOf("(Covered)P1", "(Open)P2"), parks())

        // Its More detail lists both; its edit form shows them, and one deleted and saved leaves one.
        val houses = detail.supportFragmentManager.fragments.filterIsInstance<PropertyHouseFragment>().single()
            .requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view_main)
        AppHarness.until("the house listed") { rowShowing(houses, "H-3") != null }
        detail.viewDataBinding.alPropertyDetail.setExpanded(false, false)
        AppHarness.routeFrom(app)
        AppHarness.tap(rowShowing(houses, "H-3")!!)
        val house = AppHarness.opened(app) as PropertyUnitDetailActivity
        AppHarness.until("the house shown") { house.viewDataBinding.tvUnitName.text.contains("H-3") }
        // (the link stands below the host's screen, in the detail's header, out of a finger's reach)
        house.viewDataBinding.moreDetail.performClick()
        val more = AppHarness.opened(app) as PropertyMoreDetailActivity
        // The More detail's Car Parks entry holds one line per park. Empty lines are dropped and
        // the lines sorted, so the check does not depend on their order.
        AppHarness.until("its car parks listed") { (more.viewDataBinding.rvBaseInfo.adapter as com.priratec.properties.adapter.PropertyMoreDetailAdapter?)
            ?.data?.firstOrNull { it.title == "Car Parks" }?.content?.lines()?.filter { it.isNotEmpty() }?.sorted() == listOf("(Covered)P1", "(Open)P2") }
        AppHarness.tap(rowShowing(houses, "H-3")!!.findViewById(R.id.ll_edit))
        val edit = AppHarness.opened(app) as CreateHouseActivity
        fieldsDrawn(edit.viewDataBinding.rvDetail, 3)
        // Its approval state's answer hides its loading and draws the rows again (new car park rows).
        AppHarness.until("the edit form's approval state") { org.robolectric.shadows.ShadowDialog.getShownDialogs().none { it is com.priratec.common.utils.LoadingDialog && it.isShowing && (it.context as android.content.ContextWrapper).baseContext === edit } }
        val parks = itemsOf(edit.viewDataBinding.rvDetail, "Car Parks", 2)
        // The first row shows its number P1 and the second its type Open, both loaded from what
        // was saved.
        assertEquals(listOf("P1", "Open"), listOf(parks[0].findViewById<TextView>(R.id.etInputNumberForUnit).text.toString(), parks[1].findViewById<TextView>(R.id.tvUnit).text.toString()))
        // Deleting the first row leaves only P2.
        AppHarness.tap(inSight(parks[0].findViewById(R.id.llDel)))
        itemsOf(edit.viewDataBinding.rvDetail, "Car Parks", 1)
        AppHarness.tap(edit.viewDataBinding.tvDraft)
        AppHarness.until("the edit saved") { edit.isFinishing }
        // The edit save leaves one car park in the record, and a count of 1.
        assertEquals(1 to listOf("(Open)P2"), parks())
    }

    /** Sets the form's date row labelled so with the app's date picker. */
    private fun setDate(rows: androidx.recyclerview.widget.RecyclerView, label: String, year: Int, month: Int, day: Int) {
        // reach scrolls the row into view, and the tap on tvSelectDate opens the date picker.
        AppHarness.tap(reach(rows, label).findViewById(R.id.tvSelectDate))
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).run {
            // The month is zero-based, as the picker's own is.
            updateDate(year, month, day)
            getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Waits only until the row's tvDate is shown, not for any particular text.
        AppHarness.until("the $label shown") { formRow(rows, label).findViewById<TextView>(R.id.tvDate).isShown }
    }

    @Test
    fun aCommercialTowersLandlordIsClearedAndAHouseKeepsItsDatesAndLocation() {
        val metro = record("Commercial_Property__c", "Name" to "Metro Plaza", "Estate_Type__c" to "Office Space")
        record("Contact", "Name" to "Mei Chan", "LastName" to "Chan", "Contact_Roles__c" to "Landlord")
        syncPickLists()
        // The commercial tower form is opened from the commercial property's menu, with its fields
        // already drawn.
        val (towerForm, towerRows) = commercialTowerFormOf(metro)
        formRow(towerRows, "Tower Name").findViewById<TextView>(R.id.etInput).text = "West Wing"
        formRow(towerRows, "Street Address").findViewById<TextView>(R.id.etInput).text = "5 Metro Avenue"
        formRow(towerRows, "Building Landlord").findViewById<android.widget.EditText>(R.id.etInputSearch).apply {
            setText("Mei")
            noRecentTap()
            onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        }
        // The landlord found by the search is picked from the sheet before its box is emptied.
        pickFirstFound(towerForm, towerRows, "Building Landlord", "Mei Chan")
        // The landlord's box emptied: the pick is dropped.
        formRow(towerRows, "Building Landlord").findViewById<TextView>(R.id.etInputSearch).text = ""
        AppHarness.picture(towerForm, "propforms-CreateCommercialTowerActivity")
        towerForm.viewDataBinding.root.findViewById<android.view.View>(R.id.tv_submit).performClick()
        AppHarness.until("the tower saved") { towerForm.isFinishing }
        val tower = rows("Commercial_Tower__c", "Commercial_Property__c", metro).single()
        assertEquals("West Wing", tower["Name"].asString)
        // With the landlord's box emptied before the save, Building_Landlord__c comes back
        // missing, JSON null or empty.
        assertTrue(tower["Building_Landlord__c"]?.takeUnless { it.isJsonNull }?.asString.isNullOrEmpty())

        val community = record("Property__c", "Name" to "Palm Grove", "Estate_Type__c" to "Community", "Street_Address__c" to "3 Palm Lane")
        val detail = AppHarness.open(Intent(app, PropertyDetailActivity::class.java).putExtra("recordId", community)
            .putExtra("keyPropertyType", "Community").putExtra("keyPropertyPhase", community)) as PropertyDetailActivity
        AppHarness.until("property shown") { detail.viewDataBinding.tvPropertyName.text.contains("Palm Grove") }
        detail.viewDataBinding.ivMenu.performClick()
        (PropertyDetailActivity::class.java.getDeclaredField("popView").apply { isAccessible = true }.get(detail) as android.widget.PopupWindow)
            .contentView.findViewById<android.view.View>(R.id.cl_create_house).performClick()
        val form = AppHarness.opened(app) as CreateHouseActivity
        val rows = form.viewDataBinding.rvDetail
        fieldsDrawn(rows, 3)
        formRow(rows, "House Number").findViewById<TextView>(R.id.etInput).text = "H-21"
        formRow(rows, "Bedroom").findViewById<TextView>(R.id.etNumber).text = "4"
        // llImg on the Location row opens this form's location sheet.
        AppHarness.tap(reach(rows, "Location").findViewById(R.id.llImg))
        // Finds the Kowloon row in the sheet's rv_base list by its tv_roles_text; null while that
        // row has not been drawn.
        val place = { (form.supportFragmentManager.findFragmentByTag("showLocationDialog") as androidx.fragment.app.DialogFragment?)?.view
            ?.findViewById<androidx.recyclerview.widget.RecyclerView>(com.priratec.common.R.id.rv_base)?.let { v -> (0 until v.childCount).map { v.getChildAt(it) } }
            ?.firstOrNull { it.findViewById<TextView>(com.priratec.common.R.id.tv_roles_text)?.text == "Kowloon" } }
        AppHarness.until("the places listed") {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
            // While the row is not drawn, the list is scrolled 40 px further and false is
            // returned, so each poll moves the list down until the row appears.
            place() != null || false.also { (form.supportFragmentManager.findFragmentByTag("showLocationDialog") as androidx.fragment.app.DialogFragment?)?.view
                ?.findViewById<androidx.recyclerview.widget.RecyclerView>(com.priratec.common.R.id.rv_base)?.scrollBy(0, 40) }
        }
        AppHarness.tap(place()!!)
        (form.supportFragmentManager.findFragmentByTag("showLocationDialog") as androidx.fragment.app.DialogFragment).dismiss()
        // The Location row's inner list holding exactly one entry confirms the pick.
        AppHarness.until("the place picked") { formRow(rows, "Location").findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvData).childCount == 1 }
        // Month 0 is January and month 11 is December.
        setDate(rows, "Occupation Date", 2024, 0, 10)
        setDate(rows, "Expiry Date", 2026, 11, 31)
        // The occupation date shown is tapped away: only the expiry date is kept.
        AppHarness.tap(reach(rows, "Occupation Date").findViewById(R.id.tvDate))
        AppHarness.picture(form, "propforms-CreateHouseActivity")
        form.viewDataBinding.tvSubmit.performClick()
        AppHarness.until("the house saved") { form.isFinishing }
        val house = rows("Unit__c", "Select_Property__c", community).single()
        // Only the expiry date is saved; the occupation date that was tapped away comes back
        // missing, null or empty.
        assertEquals("2026-12-31", house["Expiry_Date__c"].asString)
        assertTrue(house["Occupation_Date__c"]?.takeUnless { it.isJsonNull }?.asString.isNullOrEmpty())
        // The finished form's views still show the picked place's name, while the record stores a
        // non-empty Location__c.
        assertEquals("Kowloon", formRow(rows, "Location").findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvData).getChildAt(0)
            .findViewById<TextView>(R.id.tvContent).text.toString())
        assertTrue(!house["Location__c"].asString.isNullOrEmpty())
    }

    @Test
    fun aUnitIsCreatedOnAFloorUnitPickedInTheTowersStructure() {
        val towerId = tower()
        // A floor and two floor units are seeded, so the structure grid draws cells 1A and 1B.
        val floor = record("Floor__c", "Tower__c" to towerId, "Alias__c" to "1/F", "Physical_Floor__c" to 1)
        val floorUnit = record("Floor_Unit__c", "Floor__c" to floor, "Alias__c" to "1A", "No__c" to 1)
        record("Floor_Unit__c", "Floor__c" to floor, "Alias__c" to "1B", "No__c" to 2)
        val structure = structureOf(towerId)
        val grid = (structure.viewDataBinding as com.priratec.properties.databinding.ActivityTowerStructureBinding).rvUnit
        // Searches every view under the grid, depth first, for a tv_unit text showing the alias;
        // null until that cell is drawn.
        fun cell(alias: String): android.view.View? {
            fun all(v: android.view.View): List<android.view.View> =
                listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
            return all(grid).firstOrNull { it.id == R.id.tv_unit && (it as TextView).text.toString() == alias }
        }
        AppHarness.until("the floor units drawn") {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
            cell("1A") != null
        }
        // The floor unit is picked in the grid, then "create unit" in the bar below.
        generateSequence(cell("1A")) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }.performClick()
        val bar = structure.bottomAdapter
        // The bar item whose status is createUnit is clicked through its adapter's listener.
        bar.getOnItemClickListener()!!.onItemClick(bar, android.view.View(app), bar.data.indexOfFirst { it.status == "createUnit" })
        val form = AppHarness.opened(app) as CreateUnitActivity
        val rows = form.viewDataBinding.rvDetail
        fieldsDrawn(rows, 3)
        // The form's unit number joins the floor alias and the floor unit alias with a space.
        assertEquals("1/F 1A", formRow(rows, "Unit Number").findViewById<TextView>(R.id.etInput).text.toString())
        form.viewDataBinding.tvSubmit.performClick()
        // Bedroom is required, so the save is refused with a toast that names it.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("[Bedroom]"))
        formRow(rows, "Bedroom").findViewById<TextView>(R.id.etNumber).text = "2"
        formRow(rows, "Livable Size").findViewById<TextView>(R.id.etNumber).text = "650"
        AppHarness.picture(form, "propcreate-CreateUnitActivity")
        form.viewDataBinding.tvSubmit.performClick()
        AppHarness.until("the unit saved") { form.isFinishing }
        // The unit is linked to the picked floor unit and, through Building__c, to the tower.
        val unit = rows("Unit__c", "Floor_Unit__c", floorUnit).single()
        assertEquals(towerId, unit["Building__c"].asString)
        assertEquals(650, unit["Livable_Size__c"].asInt)
        // A new unit goes on to the create-unit success screen.
        val success = AppHarness.nextScreen(app)!!
        assertEquals(CreateUnitSuccessfulActivity::class.java.name, success.component!!.className)
        assertEquals(unit["Id"].asString, success.getStringExtra("keyUnitId"))
        val done = AppHarness.open(success) as CreateUnitSuccessfulActivity
        AppHarness.assertOnScreen(done.viewDataBinding.tvCreateListing, "Create listing")
        AppHarness.assertOnScreen(done.viewDataBinding.tvClose, "Close")
        AppHarness.picture(done, "propcreate-CreateUnitSuccessfulActivity")
        // The unit is named by its number, as the CRM names it.
        val detail = AppHarness.open(Intent(app, PropertyUnitDetailActivity::class.java)
            .putExtra("id", unit["Id"].asString).putExtra("property_type", "Unit")) as PropertyUnitDetailActivity
        // The title joins "UNIT - " with the unit number; surrounding space is trimmed before the
        // compare.
        AppHarness.until("the unit shown") { detail.viewDataBinding.tvUnitName.text.trim() == "UNIT - 1/F 1A" }
    }

    /** The commercial tower form, opened from the commercial property's menu, with its fields drawn. */
    private fun commercialTowerFormOf(property: String): Pair<CreateCommercialTowerActivity, androidx.recyclerview.widget.RecyclerView> {
        val detail = AppHarness.open(Intent(app, PropertyCommercialDetailActivity::class.java).putExtra("recordId", property)
            .putExtra("keyPropertyType", "Office Space")) as PropertyCommercialDetailActivity
        // popView is read by reflection; it stays null until the detail has loaded, which the wait
        // uses as its signal.
        val popView = PropertyCommercialDetailActivity::class.java.getDeclaredField("popView").apply { isAccessible = true }
        AppHarness.until("the detail loaded") { popView.get(detail) != null }
        detail.viewDataBinding.menuImage.performClick()
        (popView.get(detail) as android.widget.PopupWindow).apply { assertTrue(isShowing) }.contentView
            .findViewById<android.view.View>(R.id.cl_create_tower).performClick()
        val form = AppHarness.opened(app) as CreateCommercialTowerActivity
        val rows = (form.viewDataBinding as com.priratec.properties.databinding.ActivityCreatePhaseBinding).rvDetail
        // The field items arrive before their rows are laid out, so both are waited for.
        AppHarness.until("the form's fields") { (rows.adapter?.itemCount ?: 0) > 3 }
        fieldsDrawn(rows, 3)
        return form to rows
    }

    @Test
    fun aCommercialTowerIsCreatedFromItsPropertysMenu() {
        val property = record("Commercial_Property__c", "Name" to "Metro Plaza", "Estate_Type__c" to "Office Space")
        syncPickLists()
        val (form, rows) = commercialTowerFormOf(property)
        // Without its street address the form names the missing field and saves nothing.
        formRow(rows, "Tower Name").findViewById<TextView>(R.id.etInput).text = "East Wing"
        form.viewDataBinding.root.findViewById<android.view.View>(R.id.tv_submit).performClick()
        // Street Address is empty, so the save is refused with a toast that names it.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("[Street Address]"))
        formRow(rows, "Street Address").findViewById<TextView>(R.id.etInput).text = "5 Metro Avenue"
        formRow(rows, "Number of Floors").findViewById<TextView>(R.id.etNumber).text = "30"
        AppHarness.picture(form, "propcreate-CreateCommercialTowerActivity")
        form.viewDataBinding.root.findViewById<android.view.View>(R.id.tv_submit).performClick()
        AppHarness.until("the tower saved") { form.isFinishing }
        val tower = rows("Commercial_Tower__c", "Commercial_Property__c", property).single()
        assertEquals("East Wing", tower["Name"].asString)
        assertEquals(30, tower["Number_of_Floors__c"].asInt)
        // No unit of measurement was entered, so Square Feet is the value the form saves on its
        // own.
        assertEquals("Square Feet", tower["Unit_Of_Measurement__c"].asString)
    }

    @Test
    fun aTowersStructureIsGeneratedThenGrowsByAFloorAndAFloorUnit() {
        val towerId = tower()
        // The structure screen is opened first and left open; after the generate form saves, its
        // floors are expected to refresh.
        val structure = structureOf(towerId)

        val generate = AppHarness.open(Intent(app, TowerStructureGenerateActivity::class.java)
            .putExtra("keyTowerId", towerId)) as TowerStructureGenerateActivity
        val form = generate.viewDataBinding as ActivityTowerStructureGenerateBinding
        // 6 floors in all, 1 of them below ground, 3 units on each. This gives floors -1 and 1 to
        // 5, and 6 x 3 = 18 floor units.
        form.edFloors.setText("6")
        form.edLowGroundFloors.setText("1")
        form.edUnitPerFloors.setText("3")
        AppHarness.picture(generate, "propcreate-TowerStructureGenerateActivity")
        // rightLayout is the generate form's save.
        form.rightLayout.performClick()

        AppHarness.until("the floors on the server") { rows("Floor__c", "Tower__c", towerId).size == 6 }
        AppHarness.until("the structure shows them") { structure.floors?.size == 6 }
        val floors = rows("Floor__c", "Tower__c", towerId)
        // The physical floors are read through BigDecimal and sorted numerically, so -1 comes
        // first.
        assertEquals(listOf("-1", "1", "2", "3", "4", "5"), floors.map { BigDecimal(it["Physical_Floor__c"].asString).toPlainString() }.sortedBy { it.toInt() })
        assertEquals(18, floors.sumOf { rows("Floor_Unit__c", "Floor__c", it["Id"].asString).size })
        val grid = (structure.viewDataBinding as com.priratec.properties.databinding.ActivityTowerStructureBinding)
        AppHarness.until("the floors and their units on screen") {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
            grid.recyclerViewMain.childCount > 0 && grid.rvUnit.childCount > 0
        }
        AppHarness.picture(structure, "propcreate-TowerStructureActivity")

        // The bottom bar button titled bottom_button_text_add_floors opens the add-floor form.
        AppHarness.tap((0 until grid.rvBottom.childCount).map { grid.rvBottom.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.iv_title).text == app.getString(R.string.bottom_button_text_add_floors) })
        val addFloor = AppHarness.opened(app) as AddFloorActivity
        val floorForm = addFloor.viewDataBinding as ActivityAddFloorsBinding
        floorForm.etInput.setText("Sky 6")
        // The first alias row's add makes a second row, whose remove takes it away again.
        fun aliasRows() = (0 until floorForm.rvUnit.childCount).map { floorForm.rvUnit.getChildAt(it) }
        // The only alias row's ll_right_bottom adds a second row, and the same control on the
        // second row removes it again.
        AppHarness.tap(aliasRows().single().findViewById(R.id.ll_right_bottom))
        AppHarness.until("a second alias row") { aliasRows().size == 2 }
        AppHarness.picture(addFloor, "propcreate-AddFloorActivity")
        AppHarness.tap(aliasRows()[1].findViewById(R.id.ll_right_bottom))
        AppHarness.until("the second alias row removed") { aliasRows().size == 1 }
        // clRight saves the floor.
        floorForm.clRight.performClick()
        AppHarness.until("the new floor") { rows("Floor__c", "Alias__c", "Sky 6").isNotEmpty() }
        val sky = rows("Floor__c", "Alias__c", "Sky 6").single()
        // The new floor takes physical floor 6, one above the highest generated floor, 5.
        assertEquals("6", BigDecimal(sky["Physical_Floor__c"].asString).toPlainString())

        // The add-unit form is opened with the new floor's id and the extras noC 2 and
        // physicalFloor 6.
        val addUnit = AppHarness.open(Intent(app, AddFloorUnitActivity::class.java).putExtra("id", sky["Id"].asString)
            .putExtra("noC", 2).putExtra("physicalFloor", "6")) as AddFloorUnitActivity
        (addUnit.viewDataBinding as ActivityAddFloorUnitBinding).etInput.setText("6B")
        AppHarness.picture(addUnit, "propcreate-AddFloorUnitActivity")
        (addUnit.viewDataBinding as ActivityAddFloorUnitBinding).clRight.performClick()
        // The add-unit form finishing marks its save.
        AppHarness.until("the floor unit") { addUnit.isFinishing }
        assertEquals(listOf("6B"), rows("Floor_Unit__c", "Floor__c", sky["Id"].asString).map { it["Alias__c"].asString })
    }

    @Test
    fun aCommercialTowerGetsAFloorAndTheFloorsAreaIsEdited() {
        val towerId = tower("Commercial_Tower__c", "Commercial_Property__c", "Commercial_Property__c")
        record("Floor__c", "Tower__c" to towerId, "Alias__c" to "G/F", "Physical_Floor__c" to 1, "Gross__c" to 800)
        // The structure passed to the add form holds one floor at physical floor 1, so the new
        // floor is expected at 2.
        val structure = CommercialTowerStructureRsp(floors = listOf(CommercialFloor(aliasC = "G/F", physicalFloorC = BigDecimal.ONE)))

        val add = AppHarness.open(Intent(app, AddCommercialFloorActivity::class.java).putExtra("keyTowerId", towerId)
            .putExtra("towerStructureData", structure)) as AddCommercialFloorActivity
        val form = add.viewDataBinding as ActivityAddCommercialFloorsBinding
        form.etInput.setText("1/F")
        // An area above the form's bound (1000) is brought down to it when the field is left.
        form.edGross.requestFocus()
        form.edGross.setText("1200")
        form.edGross.clearFocus()
        assertEquals("1000", form.edGross.text.toString())
        form.edGross.requestFocus()
        form.edGross.setText("850")
        AppHarness.picture(add, "propcreate-AddCommercialFloorActivity")
        form.submit.performClick()
        AppHarness.until("the commercial floor") { rows("Floor__c", "Alias__c", "1/F").isNotEmpty() }
        val added = rows("Floor__c", "Alias__c", "1/F").single()
        assertEquals("2", BigDecimal(added["Physical_Floor__c"].asString).toPlainString())
        // compareTo ignores scale, so 850 and 850.00 compare as equal where equals would not.
        assertEquals(0, BigDecimal("850").compareTo(BigDecimal(added["Gross__c"].asString)))

        // The edit form is opened with the added floor's id, alias and gross.
        val edit = AppHarness.open(Intent(app, EditCommercialFloorAreaActivity::class.java)
            .putExtra("CommercialFloor", CommercialFloor(id = added["Id"].asString, aliasC = "1/F", grossC = BigDecimal("850")))) as EditCommercialFloorAreaActivity
        val area = edit.viewDataBinding as ActivityEditCommercialFloorsAreaBinding
        area.edGross.requestFocus()
        area.edGross.setText("960")
        area.edGross.clearFocus()
        AppHarness.picture(edit, "propcreate-EditCommercialFloorAreaActivity")
        area.clRight.performClick()
        AppHarness.until("the area saved") { edit.isFinishing }
        // The server's record for that floor now holds 960.
        assertEquals(0, BigDecimal("960").compareTo(BigDecimal(server.store().get(added["Id"].asString)["Gross__c"].asString)))
    }

    @Test
    fun aCommercialFloorsAreaStepsDownToZeroAndNoLower() {
        val towerId = tower("Commercial_Tower__c", "Commercial_Property__c", "Commercial_Property__c")
        val structure = CommercialTowerStructureRsp(floors = listOf(CommercialFloor(aliasC = "G/F", physicalFloorC = BigDecimal.ONE)))
        val add = AppHarness.open(Intent(app, AddCommercialFloorActivity::class.java).putExtra("keyTowerId", towerId)
            .putExtra("towerStructureData", structure)) as AddCommercialFloorActivity
        val form = add.viewDataBinding as ActivityAddCommercialFloorsBinding
        form.etInput.setText("1/F")
        form.edGross.requestFocus()
        form.edGross.setText("0.5")
        form.edGross.clearFocus()
        // One step down from 0.5 would go below zero, so the field shows 0.
        AppHarness.tap(form.tvGrossSubtract)
        assertEquals("0", form.edGross.text.toString())
        form.submit.performClick()
        AppHarness.until("the commercial floor") { rows("Floor__c", "Alias__c", "1/F").isNotEmpty() }
        // The floor is saved with a gross of exactly zero.
        assertEquals(0, BigDecimal.ZERO.compareTo(BigDecimal(rows("Floor__c", "Alias__c", "1/F").single()["Gross__c"].asString)))
    }

    @Test
    fun aCommercialTowersStructureShowsItsFloorsAndMergedUnitsBecomeAUnitOfAGroup() {
        val towerId = tower("Commercial_Tower__c", "Commercial_Property__c", "Commercial_Property__c")
        // A floor of 900 holds three floor units of 300 each, aliased G01 to G03.
        val floorId = record("Floor__c", "Tower__c" to towerId, "Alias__c" to "G/F", "Physical_Floor__c" to 1, "Gross__c" to 900)
        val units = (1..3).map { record("Floor_Unit__c", "Floor__c" to floorId, "Alias__c" to "G0$it", "No__c" to it, "Gross__c" to 300) }

        val structure = AppHarness.open(Intent(app, CommercialTowerStructureActivity::class.java)
            .putExtra("keyTowerId", towerId).putExtra("keyPropertyType", "Office")) as CommercialTowerStructureActivity
        AppHarness.until("the floors load") { structure.floors?.size == 1 }
        // The structure lists the floor units in their No__c order.
        assertEquals(listOf("G01", "G02", "G03"), structure.floors!!.single().floorUnitsR!!.map { it.aliasC })
        AppHarness.picture(structure, "propcreate-CommercialTowerStructureActivity")

        // Opened with the loaded structure only to show that the merge screen draws. The merge
        // itself is done by opening the unit form below with the group's extras.
        val merge = AppHarness.open(Intent(app, CommercialMergeUnitActivity::class.java).putExtra("keyTowerId", towerId)
            .putExtra("keyPropertyType", "Office").putExtra("towerStructureData", structure.towerStructure)) as CommercialMergeUnitActivity
        AppHarness.picture(merge, "propcreate-CommercialMergeUnitActivity")

        // The unit form is opened as a group of the first two floor units under the alias G01-02.
        val unit = AppHarness.open(Intent(app, CreateCommercialUnitActivity::class.java)
            .putStringArrayListExtra("unitGroupMembers", arrayListOf(units[0], units[1])).putExtra("keyTowerId", towerId)
            .putExtra("keyIsCreateUnit", true).putExtra("unitGroupAlias", "G01-02").putExtra("isSubUnit", false)
            .putExtra("isGroup", true).putExtra("floorC", floorId).putExtra("keyPropertyType", "Office")) as CreateCommercialUnitActivity
        val form = unit.viewDataBinding as com.priratec.properties.databinding.ActivityCreatePhaseBinding
        AppHarness.until("the form shows its fields") { (form.rvDetail.adapter?.itemCount ?: 0) > 0 }
        AppHarness.picture(unit, "propcreate-CreateCommercialUnitActivity")
        form.tvSubmit.performClick()

        // The stand-in saves the unit, then its group, on its own thread: wait for both.
        AppHarness.until("the unit and its group saved") {
            // The group counts as saved once it carries Unit__r.
            server.store().query(RecordStore.Query().`object`("Floor_Unit_Group__c")).rows.singleOrNull()?.has("Unit__r") == true
        }
        assertEquals(towerId, rows("Commercial_Unit__c", "Name", "G01-02").single()["Commercial_Tower__c"].asString)
        val group = server.store().query(RecordStore.Query().`object`("Floor_Unit_Group__c")).rows.single()
        // The group's members are the two picked floor units, in the order they were passed.
        assertEquals(listOf(units[0], units[1]), group.getAsJsonArray("Floor_Unit_Group_Members__r").map { it.asJsonObject["Id"].asString })
        assertEquals("G01-02", group.getAsJsonArray("Unit__r")[0].asJsonObject["Name"].asString)
        // The save answered, the form closes and the unit is in its tower's unit list.
        AppHarness.until("the unit form closes") { unit.isFinishing }
        // It stands on its group, a floor unit of its floor: its row and its detail read that floor.
        val merged = unitListedAndOpened(towerId, "G01-02", "G/F,G01-02", "Physical Floor:1", "propcreate-commercial-unit-saved")
        // The unit's detail is the one unitListedAndOpened opened from the tower's list.
        AppHarness.picture(merged, "propcreate-commercial-merged-unit-detail")

        // A new commercial tower's floors are generated from the generate form and saved.
        val emptyId = tower("Commercial_Tower__c", "Commercial_Property__c", "Commercial_Property__c")
        // A second tower with no floors, opened on its structure screen.
        val empty = AppHarness.open(Intent(app, CommercialTowerStructureActivity::class.java)
            .putExtra("keyTowerId", emptyId)) as CommercialTowerStructureActivity
        // A person opens the generate form from the loaded structure screen: its own answer has come first.
        AppHarness.until("the empty structure answered") { empty.towerStructure != null }
        val generate = AppHarness.open(Intent(app, CommercialTowerStructureGenerateActivity::class.java)
            .putExtra("keyTowerId", emptyId).putExtra("unitOfMeasurementC", "sqft")) as CommercialTowerStructureGenerateActivity
        val generateForm = generate.viewDataBinding as com.priratec.properties.databinding.ActivityCommercialTowerStructureGenerateBinding
        // The below-ground field reading 0 marks that the tower's detail answered.
        AppHarness.until("the tower's detail answered") { generateForm.edBelowGroundNumber.text.toString() == "0" }
        // 4 floors with a gross of 500 each.
        generateForm.edFloors.setText("4")
        generateForm.etGrossNumber.setText("500")
        AppHarness.picture(generate, "propcreate-CommercialTowerStructureGenerateActivity")
        generateForm.clRight.performClick()
        // The structure screen enters generate mode and shows the generated floors before they are
        // saved.
        AppHarness.until("the generated floors show") { empty.isGenerateMode && (empty.floors?.size ?: 0) > 0 }
        // The count is read from the screen rather than assumed, and the server must end up with
        // that many floors.
        val generated = empty.floors!!.size
        (empty.viewDataBinding as com.priratec.properties.databinding.ActivityTowerCommercialStructureBinding).clSave.performClick()
        AppHarness.until("the floors on the server") { rows("Floor__c", "Tower__c", emptyId).size == generated }
        // Every saved floor carries the gross of 500, compared by value.
        assertTrue(rows("Floor__c", "Tower__c", emptyId).all { BigDecimal(it["Gross__c"].asString).compareTo(BigDecimal("500")) == 0 })
    }

    /**
     * The commercial tower's detail, once its unit page lists just the named unit; its header scrolled up under
     * the tabs, the unit's row reads its title and floor; then the unit's detail, opened from that row.
     */
    private fun unitListedAndOpened(towerId: String, unit: String, title: String, floor: String, picture: String): PropertyCommercialUnitDetailActivity {
        // The tower detail is opened by its id alone.
        val towerScreen = AppHarness.open(Intent(app, PropertyCommercialTowerDetailActivity::class.java)
            .putExtra("id", towerId)) as PropertyCommercialTowerDetailActivity
        // The tower adds its pages when its record has come and they are laid out.
        AppHarness.until("the tower's pages") {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
            // The tower's pages exist once a PropertyCommercialUnitFragment is attached; each poll
            // runs 20 ms of the looper.
            towerScreen.supportFragmentManager.fragments.any { it is PropertyCommercialUnitFragment }
        }
        val units = towerScreen.supportFragmentManager.fragments.filterIsInstance<PropertyCommercialUnitFragment>().single()
        AppHarness.until("the tower lists the unit") {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
            // The unit page must list exactly the one named unit.
            units.mAdapter?.data?.map { it.name } == listOf(unit)
        }
        // Collapsed without animation; the one-second idle that follows lets the layout settle
        // before the on-screen checks.
        towerScreen.viewDataBinding.alTowerDetail.setExpanded(false, false)
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        val list = units.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view_main)
        // The row's title reads the floor alias, a comma and the unit name; its floor line reads
        // "Physical Floor:" and the number.
        AppHarness.assertRowOnScreen(list, title)
        AppHarness.assertRowOnScreen(list, floor)
        AppHarness.picture(towerScreen, picture)
        // Opens the first row through the adapter's listener; the list holds only the one unit.
        units.mAdapter!!.getOnItemClickListener()!!.onItemClick(units.mAdapter!!, android.view.View(app), 0)
        val detail = AppHarness.opened(app) as PropertyCommercialUnitDetailActivity
        // The unit detail's title matches the row's title.
        AppHarness.until("the unit shown") { detail.viewDataBinding.tvDetailName.text.toString() == title }
        return detail
    }

    /** Waits until the form's list has laid out more than that many field rows. */
    private fun fieldsDrawn(rows: androidx.recyclerview.widget.RecyclerView, count: Int) = AppHarness.until("the fields drawn") {
        // Each poll runs 20 ms of main looper time, so the list can lay out between checks.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
        // Strictly more than count rows must be attached.
        rows.childCount > count
    }

    /** The unit form, opened by the floor's own "add unit", once the floor's room left (which the area rule reads) has come with the tower's structure. */
    private fun unitFormOfFloor(towerId: String, floor: String, alias: String): CreateCommercialUnitActivity {
        // The floor screen is opened as the tower's structure would open it, with Square Meter and
        // Office Space passed as its extras.
        val floorScreen = AppHarness.open(Intent(app, FloorDetailActivity::class.java).putExtra("floorC", floor)
            .putExtra("keyTowerId", towerId).putExtra("unitOfMeasurementC", "Square Meter").putExtra("keyPropertyType", "Office Space")) as FloorDetailActivity
        AppHarness.until("the floor shown") { floorScreen.viewDataBinding.tvAlias.text.toString() == alias }
        // The floor's add-unit control must be on screen with the text Add unit.
        AppHarness.assertOnScreen(floorScreen.viewDataBinding.addUnitLayout.getChildAt(0), "Add unit")
        floorScreen.viewDataBinding.addUnitLayout.performClick()
        val unit = AppHarness.opened(app) as CreateCommercialUnitActivity
        fieldsDrawn((unit.viewDataBinding as com.priratec.properties.databinding.ActivityCreatePhaseBinding).rvDetail, 1)
        // remainingArea is a private field that stays null until the tower's structure answers,
        // and the area rule needs it before a save.
        AppHarness.until("the floor's room left") { CreateCommercialUnitActivity::class.java.getDeclaredField("remainingArea").apply { isAccessible = true }.get(unit) != null }
        return unit
    }

    /** The dialogs standing over the unit form (the floor-area rule's offer to enlarge the floor). */
    private fun floorAreaDialogs(unit: CreateCommercialUnitActivity) = (unit.window.decorView as android.view.ViewGroup)
        .let { d -> (0 until d.childCount).map { d.getChildAt(it) } }.filterIsInstance<com.lxj.xpopup.impl.ConfirmPopupView>()

    /**
     * Saves the unit form whose area is over its floor's room left: the floor-area dialog comes and nothing is saved;
     * cancelled, the area that fits is entered and the unit saved. The dialog's words.
     */
    private fun refusedThenSaved(unit: CreateCommercialUnitActivity, towerId: String, area: TextView, fits: String): String {
        val form = unit.viewDataBinding as com.priratec.properties.databinding.ActivityCreatePhaseBinding
        // The first save must be stopped by the floor-area dialog; the check below confirms that
        // no commercial unit exists in the tower yet.
        form.tvSubmit.performClick()
        AppHarness.until("the floor-area dialog") { floorAreaDialogs(unit).isNotEmpty() }
        val over = floorAreaDialogs(unit).single()
        assertTrue(rows("Commercial_Unit__c", "Commercial_Tower__c", towerId).isEmpty())
        // Cancel closes the dialog without enlarging the floor; the fitting area is then entered
        // and the form saved.
        over.tv_cancel.performClick()
        area.text = fits
        form.tvSubmit.performClick()
        AppHarness.until("the unit saved") { unit.isFinishing }
        // The dialog's text is read from its view after it was cancelled.
        return over.tv_content.text.toString()
    }

    @Test
    fun aCommercialUnitMadeOnAFloorShowsItsFloorAndTowerInTheTowersListAndItsDetail() {
        val property = record("Commercial_Property__c", "Name" to "Metro Plaza", "Estate_Type__c" to "Office Space")
        val towerId = record("Commercial_Tower__c", "Name" to "North Wing", "Commercial_Property__c" to property)
        val floor = record("Floor__c", "Tower__c" to towerId, "Alias__c" to "5/F", "Physical_Floor__c" to 5, "Gross__c" to 1000)
        val unit = unitFormOfFloor(towerId, floor, "5/F")
        val form = unit.viewDataBinding as com.priratec.properties.databinding.ActivityCreatePhaseBinding
        formRow(form.rvDetail, "Unit Name").findViewById<TextView>(R.id.etInput).text = "5AB"
        // A tap on a type's label, then on another's box, picks that type: the floor-area rule then reads its area.
        val types = formRow(form.rvDetail, "Area Type").findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        fun type(label: String) = (0 until types.childCount).map { types.getChildAt(it) }.single { it.findViewById<TextView>(R.id.tvRadio).text == label }
        // Tapping the Net label ticks Net. Tapping the Gross check box then moves the pick to
        // Gross, so the rule reads the gross field.
        AppHarness.tap(type("Net").findViewById(R.id.tvRadio))
        assertTrue(type("Net").findViewById<android.widget.CheckBox>(R.id.cbRadio).isChecked)
        AppHarness.tap(type("Gross").findViewById(R.id.cbRadio))
        val gross = formRow(form.rvDetail, "Gross").findViewById<TextView>(R.id.etNumber)
        // 1200 is over the floor's 1000, so the first save brings up the dialog; 400 then fits.
        gross.text = "1200"
        AppHarness.picture(unit, "propcreate-CreateCommercialUnitActivity-area-type")
        // 1200 is over the floor's 1000: the form offers to enlarge the floor and saves nothing.
        assertTrue(refusedThenSaved(unit, towerId, gross, "400").startsWith("The total area exceed the floor area of 5/F"))

        // The tower's unit list and the unit's detail read its floor and its tower.
        val detail = unitListedAndOpened(towerId, "5AB", "5/F,5AB", "Physical Floor:5", "propcreate-commercial-tower-units")
        // The detail's base info names the tower under "Linked Office Space Tower:".
        assertEquals("North Wing", detail.baseInfoList.single { it.label == "Linked Office Space Tower:" }.value)
        AppHarness.picture(detail, "propcreate-commercial-unit-detail")
    }

    /** A unit form opened on a floor of a new tower, named 5C with a gross area of 400 of the floor's 1000; its tower's id. */
    private fun newUnitForm(): Pair<CreateCommercialUnitActivity, String> {
        val property = record("Commercial_Property__c", "Name" to "Metro Plaza", "Estate_Type__c" to "Office Space")
        val towerId = record("Commercial_Tower__c", "Name" to "North Wing", "Commercial_Property__c" to property)
        val floor = record("Floor__c", "Tower__c" to towerId, "Alias__c" to "5/F", "Physical_Floor__c" to 5, "Gross__c" to 1000)
        val unit = unitFormOfFloor(towerId, floor, "5/F")
        val form = unit.viewDataBinding as com.priratec.properties.databinding.ActivityCreatePhaseBinding
        formRow(form.rvDetail, "Unit Name").findViewById<TextView>(R.id.etInput).text = "5C"
        // 400 of the floor's 1000 fits, so forms made here save without the floor-area dialog.
        formRow(form.rvDetail, "Gross").findViewById<TextView>(R.id.etNumber).text = "400"
        return unit to towerId
    }

    /** The unit form's Files row: its add button and the names it lists. */
    private fun filesRow(unit: CreateCommercialUnitActivity) = formRow((unit.viewDataBinding as com.priratec.properties.databinding.ActivityCreatePhaseBinding).rvDetail, "Files")
    /**
     * The names of the files attached so far, read from the Files row's upload list.
     */
    private fun filesListed(unit: CreateCommercialUnitActivity) = filesRow(unit).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvUploadFile)
        .let { l -> (0 until l.childCount).map { l.getChildAt(it).findViewById<TextView>(R.id.tv_file_text).text.toString() } }

    /** Picks each file on the unit form's Files row (its add button tapped, the system picker answered) and waits until the row lists it. */
    private fun pickFiles(unit: CreateCommercialUnitActivity, vararg names: String) = names.forEach { name ->
        AppHarness.scrollAndTap(filesRow(unit).findViewById(R.id.rlAddUploadFile))
        // The picked file comes back to the form as the answer to its picker request.
        AppHarness.pick(unit, AppHarness.pickable(name))
        // Each file must be listed before the next one is picked.
        AppHarness.until("$name listed") { name in filesListed(unit) }
    }

    @Test
    fun aCommercialUnitsTwoFilesAreListedOnItsFormAndSavedWithIt() {
        val (unit, towerId) = newUnitForm()
        pickFiles(unit, "lease.pdf", "plan.pdf")
        assertEquals(listOf("lease.pdf", "plan.pdf"), filesListed(unit))
        val listed = filesRow(unit).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvUploadFile)
        // Scrolled so the upload list is in view for the check that the second file's row is on
        // screen.
        listed.requestRectangleOnScreen(android.graphics.Rect(0, 0, listed.width, listed.height), true) // scrolled down to them
        AppHarness.assertRowOnScreen(listed, "plan.pdf")
        AppHarness.picture(unit, "propcreate-CreateCommercialUnitActivity-files")
        (unit.viewDataBinding as com.priratec.properties.databinding.ActivityCreatePhaseBinding).tvSubmit.performClick()
        AppHarness.until("the unit saved") { unit.isFinishing }
        val saved = rows("Commercial_Unit__c", "Commercial_Tower__c", towerId).single()
        // The saved unit's two file URLs are the server's paths for both uploads, in pick order.
        assertEquals(listOf(kept("lease.pdf"), kept("plan.pdf")), saved["Files__r"].asJsonArray.map { it.asJsonObject["URL__c"].asString })
    }

    @Test
    fun aTapOnAPickedFilesDeleteTakesItOffTheUnitsFilesRowAndTheUnitIsSavedWithTheOther() {
        val (unit, towerId) = newUnitForm()
        pickFiles(unit, "lease.pdf", "plan.pdf")
        // The delete icon of the first listed file.
        AppHarness.scrollAndTap(filesRow(unit).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvUploadFile).getChildAt(0).findViewById(R.id.iv_file_delete))
        AppHarness.until("only plan.pdf listed") { filesListed(unit) == listOf("plan.pdf") }
        AppHarness.picture(unit, "propcreate-CreateCommercialUnitActivity-file-deleted")
        (unit.viewDataBinding as com.priratec.properties.databinding.ActivityCreatePhaseBinding).tvSubmit.performClick()
        AppHarness.until("the unit saved") { unit.isFinishing }
        val saved = rows("Commercial_Unit__c", "Commercial_Tower__c", towerId).single()
        // Only the remaining file is saved with the unit.
        assertEquals(listOf(kept("plan.pdf")), saved["Files__r"].asJsonArray.map { it.asJsonObject["URL__c"].asString })
    }

    @Test
    fun anEmptyFilePickedOnAUnitsFilesRowShowsItsFailureAndIsNotAttached() {
        val (unit, _) = newUnitForm()
        AppHarness.scrollAndTap(filesRow(unit).findViewById(R.id.rlAddUploadFile))
        // empty = true makes a file with no content.
        AppHarness.pick(unit, AppHarness.pickable("empty.pdf", empty = true))
        // The toast names the file, then the reason, and ends with a newline.
        AppHarness.until("the failed file's message") { ShadowToast.getTextOfLatestToast() == "empty.pdf:The file is empty.\n" }
        // The empty file is never listed on the row.
        assertEquals(emptyList<String>(), filesListed(unit))
    }

    @Test
    fun aFileWhoseNameHasAParentPartIsCopiedIntoTheChosenFolderAndListedOnTheUnitsFilesRow() {
        val (unit, _) = newUnitForm()
        // The URI the picker answers with; its provider reports a display name with a parent part.
        val picked = Uri.parse("content://picked/1")
        // A provider registered for this authority answers a name query with one row:
        // ../escaped.pdf in the display name column and null in any other requested column. With
        // no projection it returns the display name column alone.
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("picked", object : android.content.ContentProvider() {
            override fun onCreate() = true
            override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = android.database.MatrixCursor(p ?: arrayOf(OpenableColumns.DISPLAY_NAME))
                .apply { addRow(columnNames.map { if (it == OpenableColumns.DISPLAY_NAME) "../escaped.pdf" else null }) }
            override fun getType(u: Uri): String? = null
            override fun insert(u: Uri, v: android.content.ContentValues?): Uri? = null
            override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
            override fun update(u: Uri, v: android.content.ContentValues?, s: String?, a: Array<String>?) = 0
        })
        // The file's bytes come from a pickable named lease.pdf.
        shadowOf(app.contentResolver).registerInputStreamSupplier(picked) { AppHarness.pickable("lease.pdf").inputStream() }
        AppHarness.scrollAndTap(filesRow(unit).findViewById(R.id.rlAddUploadFile))
        AppHarness.pick(unit, picked)
        AppHarness.until("escaped.pdf listed") { "escaped.pdf" in filesListed(unit) }
        // The copy lands inside the chosen folder under its base name only, and nothing is written
        // one level up, in the cache folder itself.
        assertTrue(java.io.File(app.cacheDir, "chosen/escaped.pdf").exists())
        assertTrue(!java.io.File(app.cacheDir, "escaped.pdf").exists())
    }

    @Test
    fun theHiddenFloorsSheetScrolledPastItsPickedFloorShowsNoOtherFloorPicked() {
        val towerId = tower("Commercial_Tower__c", "Commercial_Property__c", "Commercial_Property__c")
        val generate = AppHarness.open(Intent(app, CommercialTowerStructureGenerateActivity::class.java)
            .putExtra("keyTowerId", towerId).putExtra("unitOfMeasurementC", "sqft")) as CommercialTowerStructureGenerateActivity
        val form = generate.viewDataBinding as com.priratec.properties.databinding.ActivityCommercialTowerStructureGenerateBinding
        // The below-ground field reading 0 shows that the tower's detail has answered.
        AppHarness.until("the tower's detail answered") { form.edBelowGroundNumber.text.toString() == "0" }
        form.edFloors.setText("30")
        // Opens the hidden floors sheet each time it is called, and waits until its list has rows.
        fun sheet(): androidx.recyclerview.widget.RecyclerView {
            form.hiddenFloorsSelectImage.performClick()
            AppHarness.until("the floors listed") { generate.upgDialog?.view?.let { it.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_base).childCount > 0 } == true }
            return generate.upgDialog!!.requireView().findViewById(R.id.rv_base)
        }
        // The labels of the attached rows whose check box is ticked.
        fun picked(list: androidx.recyclerview.widget.RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.findViewById<android.widget.CheckBox>(R.id.cb_roles).isChecked }.map { it.findViewById<TextView>(R.id.tv_roles_text).text.toString() }
        fun row(list: androidx.recyclerview.widget.RecyclerView, label: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_roles_text).text.toString() == label }
        // Tapping the 30/F card picks that floor and closes the sheet.
        AppHarness.tap(row(sheet(), "30/F").findViewById(R.id.card))
        AppHarness.until("the sheet closed") { generate.upgDialog?.isAdded != true }
        val again = sheet()
        // Reopened, the sheet shows only 30/F ticked.
        assertEquals(listOf("30/F"), picked(again))
        // The large scroll reaches the end of the list. The wait that follows lasts until no
        // attached row reads 30/F, so that row's view has been reused for another floor.
        again.scrollBy(0, 100_000)
        AppHarness.until("the sheet scrolled past 30/F") { (0 until again.childCount).none { again.getChildAt(it).findViewById<TextView>(R.id.tv_roles_text).text == "30/F" } }
        // None of the rows now on screen are ticked, so a reused row does not carry the pick over
        // to another floor.
        assertEquals(emptyList<String>(), picked(again))
    }

    @Test
    fun aDigitTypedAfterTheGrossAreasPointIsRefusedPastTwoDecimalsAndTheUnitKeepsTwo() {
        val (unit, towerId) = newUnitForm()
        val form = unit.viewDataBinding as com.priratec.properties.databinding.ActivityCreatePhaseBinding
        val gross = formRow(form.rvDetail, "Gross").findViewById<android.widget.EditText>(R.id.etNumber)
        gross.setText("400.25")
        // In 400.25, index 4 is right after the point. Inserting 1 there would give 400.125, three
        // decimals, so the field refuses it and keeps 400.25.
        gross.text!!.insert(4, "1") // typed right after the point: a third decimal
        assertEquals("400.25", gross.text.toString())
        form.tvSubmit.performClick()
        AppHarness.until("the unit saved") { unit.isFinishing }
        // The unit is saved with its two decimals unchanged.
        assertEquals("400.25", BigDecimal(rows("Commercial_Unit__c", "Commercial_Tower__c", towerId).single()["Gross__c"].asString).toPlainString())
    }

    /** Types the words in the unit form's Prime Landlord box and searches (the keyboard's search key); the sheet of what was found, once its rows are drawn. */
    private fun landlordsFound(unit: CreateCommercialUnitActivity, words: String): androidx.recyclerview.widget.RecyclerView {
        val rows = (unit.viewDataBinding as com.priratec.properties.databinding.ActivityCreatePhaseBinding).rvDetail
        // reach scrolls the form so that the Prime Landlord row can be typed in.
        reach(rows, "Prime Landlord").findViewById<android.widget.EditText>(R.id.etInputSearch).apply {
            setText(words)
            // The tap debounce is cleared before the search key, so the search is not ignored.
            noRecentTap()
            onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        }
        // The sheet's view, available once its fragment is resumed.
        val sheet = { unit.supportFragmentManager.findFragmentByTag("OpportunityBottomDialog")?.takeIf { it.isResumed }?.view }
        AppHarness.until("the landlords found for $words") { sheet() != null }
        val found = sheet()!!.findViewById<androidx.recyclerview.widget.RecyclerView>(com.priratec.common.R.id.rv_base)
        // Every adapter item has been drawn as a row.
        AppHarness.until("the rows drawn") { found.childCount == found.adapter!!.itemCount }
        return found
    }

    @Test
    fun aCommercialUnitsPrimeLandlordIsPickedFromTheLandlordsFoundAndShownOnItsDetailAndEditForm() {
        val ada = record("Contact", "Name" to "Ada Finch", "LastName" to "Finch", "Contact_Roles__c" to "Landlord")
        // Shares the landlord's last name but has the Tenant role.
        record("Contact", "Name" to "Bo Finch", "LastName" to "Finch", "Contact_Roles__c" to "Tenant")
        record("Contact", "Name" to "Tom Lee", "LastName" to "Lee", "Contact_Roles__c" to "Buyer")
        // No landlord is named Lee: the sheet offers nothing, and the unit is saved without one.
        val (first, firstTower) = newUnitForm()
        val none = landlordsFound(first, "Lee")
        // Lee matches only a Buyer, so the landlord search finds none.
        assertEquals(0, none.adapter!!.itemCount)
        // The sheet shows its empty layout on screen.
        AppHarness.assertOnScreen((none.parent as android.view.View).findViewById(com.priratec.common.R.id.layout_empty))
        (first.supportFragmentManager.findFragmentByTag("OpportunityBottomDialog") as androidx.fragment.app.DialogFragment).dismiss()
        AppHarness.tap((first.viewDataBinding as com.priratec.properties.databinding.ActivityCreatePhaseBinding).tvSubmit)
        AppHarness.until("the unit saved") { first.isFinishing }
        // With no landlord picked, the unit's Landlord__c comes back missing, null or empty.
        assertTrue(rows("Commercial_Unit__c", "Commercial_Tower__c", firstTower).single()["Landlord__c"]?.takeUnless { it.isJsonNull }?.asString.isNullOrEmpty())

        // "Finch" finds the landlord Ada Finch (not the tenant Bo Finch); she is picked and saved as the unit's Prime Landlord.
        val (unit, towerId) = newUnitForm()
        val found = landlordsFound(unit, "Finch")
        val row = found.getChildAt(0)
        // Finch matches a Landlord and a Tenant; only the Landlord is listed.
        assertEquals(1, found.adapter!!.itemCount)
        AppHarness.assertRowOnScreen(found, "Ada Finch")
        AppHarness.pictureWithSheet(unit, found, "propcreate-CreateCommercialUnitActivity-landlords-found")
        AppHarness.tap(row)
        val form = unit.viewDataBinding as com.priratec.properties.databinding.ActivityCreatePhaseBinding
        // The row's search box showing the full name confirms the pick.
        AppHarness.until("Ada Finch picked") { formRow(form.rvDetail, "Prime Landlord").findViewById<TextView>(R.id.etInputSearch).text.toString() == "Ada Finch" }
        AppHarness.tap(form.tvSubmit)
        AppHarness.until("the unit saved") { unit.isFinishing }
        // The pick is saved as the contact's Id.
        assertEquals(ada, rows("Commercial_Unit__c", "Commercial_Tower__c", towerId).single()["Landlord__c"].asString)

        // Its detail names her as its Prime Landlord, and its edit form shows her.
        val detail = unitListedAndOpened(towerId, "5C", "5/F,5C", "Physical Floor:5", "propcreate-commercial-tower-landlord-unit")
        // The detail's base info names the landlord under "Prime Landlord:".
        AppHarness.until("its prime landlord") { detail.baseInfoList.any { it.label == "Prime Landlord:" && it.value == "Ada Finch" } }
        AppHarness.picture(detail, "propcreate-commercial-unit-detail-landlord")
        AppHarness.tap(detail.viewDataBinding.ivMenu)
        // The detail's menu is the private popView, read by reflection; its cl_edit item opens the
        // unit's edit form.
        AppHarness.tap((PropertyCommercialUnitDetailActivity::class.java.getDeclaredField("popView").apply { isAccessible = true }
            .get(detail) as android.widget.PopupWindow).contentView.findViewById(R.id.cl_edit))
        val edit = AppHarness.opened(app) as CreateCommercialUnitActivity
        val editRows = (edit.viewDataBinding as com.priratec.properties.databinding.ActivityCreatePhaseBinding).rvDetail
        // The edit form loads the landlord's name back into its search box.
        AppHarness.until("her name on its edit form") { runCatching { formRow(editRows, "Prime Landlord").findViewById<TextView>(R.id.etInputSearch).text.toString() == "Ada Finch" }.getOrDefault(false) }
        AppHarness.assertOnScreen(reach(editRows, "Prime Landlord").findViewById(R.id.etInputSearch), "Ada Finch")
        AppHarness.picture(edit, "propcreate-CreateCommercialUnitActivity-edit-landlord")
    }

    @Test
    fun aLettableUnitTooLargeForItsFloorIsRefusedAndAFittingOneShowsItsLettableArea() {
        val property = record("Commercial_Property__c", "Name" to "Metro Plaza", "Estate_Type__c" to "Office Space")
        // The tower measures in Square Meter, which is why the detail shows the area in SQM.
        val towerId = record("Commercial_Tower__c", "Name" to "North Wing", "Commercial_Property__c" to property, "Unit_Of_Measurement__c" to "Square Meter")
        val floor = record("Floor__c", "Tower__c" to towerId, "Alias__c" to "7/F", "Physical_Floor__c" to 7, "Gross__c" to 900)
        // The floor holds 400 of its 900 already: 500 are left.
        record("Floor_Unit__c", "Floor__c" to floor, "Alias__c" to "7A", "No__c" to 1, "Gross__c" to 400)
        val unit = unitFormOfFloor(towerId, floor, "7/F")
        val form = unit.viewDataBinding as com.priratec.properties.databinding.ActivityCreatePhaseBinding
        formRow(form.rvDetail, "Unit Name").findViewById<TextView>(R.id.etInput).text = "7B"
        val types = formRow(form.rvDetail, "Area Type").findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        AppHarness.tap((0 until types.childCount).map { types.getChildAt(it) }.single { it.findViewById<TextView>(R.id.tvRadio).text == "Lettable" }.findViewById(R.id.tvRadio))
        // 600 lettable against the 500 left means the floor would need 400 + 600 = 1000, the
        // figure the dialog's text ends with; 300 then fits and is saved.
        formRow(form.rvDetail, "Lettable").findViewById<TextView>(R.id.etNumber).text = "600"
        // The form scrolled down to its area type, as a person does to see the areas.
        (form.rvDetail.parent.parent as androidx.core.widget.NestedScrollView).scrollTo(0, formRow(form.rvDetail, "Area Type").top)
        AppHarness.picture(unit, "propcreate-CreateCommercialUnitActivity-lettable")
        // Its lettable 600 is over the 500 left: the form offers to enlarge the floor by it and saves nothing.
        assertTrue(refusedThenSaved(unit, towerId, formRow(form.rvDetail, "Lettable").findViewById(R.id.etNumber), "300")
            .endsWith("update the floor area from 900 to 1000"))
        // The floor now holds its 300 beside the 400.
        assertEquals(listOf(300, 400), rows("Floor_Unit__c", "Floor__c", floor).map { it["Gross__c"].asInt }.sorted())

        val detail = unitListedAndOpened(towerId, "7B", "7/F,7B", "Physical Floor:7", "propcreate-commercial-tower-lettable-unit")
        // The detail shows the saved lettable area with the tower's unit.
        assertEquals("300 SQM", detail.baseInfoList.single { it.label == "Lettable:" }.value)
        // The header scrolled up as far as its areas.
        ((detail.viewDataBinding.alTowerDetail.layoutParams as androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams).behavior
            as com.google.android.material.appbar.AppBarLayout.Behavior).topAndBottomOffset = -240
        // The header offset was set directly on the AppBarLayout behavior just above.
        AppHarness.picture(detail, "propcreate-commercial-lettable-unit-detail")
    }

    @Test
    fun aCommercialUnitsEditOpensItsFormAndSavesOntoIt() {
        val property = record("Commercial_Property__c", "Name" to "Metro Plaza", "Estate_Type__c" to "Office Space")
        val towerId = record("Commercial_Tower__c", "Name" to "North Wing", "Commercial_Property__c" to property)
        val floor = record("Floor__c", "Tower__c" to towerId, "Alias__c" to "5/F", "Physical_Floor__c" to 5, "Gross__c" to 1000)
        // As a unit made on the floor stands: on a floor unit of its own. Of the floor's 1000, 100 are
        // free, and the 600 of its own floor unit are given back to it: its 600 fit.
        val cell = record("Floor_Unit__c", "Floor__c" to floor, "Alias__c" to "5A", "No__c" to 1, "Gross__c" to 600)
        record("Floor_Unit__c", "Floor__c" to floor, "Alias__c" to "5B", "No__c" to 2, "Gross__c" to 300)
        // The unit stands on floor unit 5A with a gross of 600.
        val unitId = record("Commercial_Unit__c", "Name" to "5A", "Commercial_Tower__c" to towerId, "Floor_Unit__c" to cell,
            "AreaGLN__c" to "G", "Gross__c" to 600)
        val detail = unitListedAndOpened(towerId, "5A", "5/F,5A", "Physical Floor:5", "propcreate-commercial-tower-unit-to-edit")
        detail.viewDataBinding.ivMenu.performClick()
        (PropertyCommercialUnitDetailActivity::class.java.getDeclaredField("popView").apply { isAccessible = true }
            .get(detail) as android.widget.PopupWindow).contentView.findViewById<android.view.View>(R.id.cl_edit).performClick()
        val edit = AppHarness.opened(app) as CreateCommercialUnitActivity
        val form = edit.viewDataBinding as com.priratec.properties.databinding.ActivityCreatePhaseBinding
        // The edit form is drawn once more than one row is laid out.
        fieldsDrawn(form.rvDetail, 1)
        val name = formRow(form.rvDetail, "Unit Name").findViewById<TextView>(R.id.etInput)
        assertEquals("5A", name.text.toString())
        name.text = "5A East"
        // 500 fits the 700 available: the 100 free plus the 600 of its own floor unit.
        formRow(form.rvDetail, "Gross").findViewById<TextView>(R.id.etNumber).text = "500"
        AppHarness.picture(edit, "propcreate-CreateCommercialUnitActivity-edit")
        form.tvSubmit.performClick()
        AppHarness.until("the unit saved") { edit.isFinishing }
        // The same Id with the new name shows that the edit updated the unit rather than creating
        // one.
        assertEquals(listOf(unitId to "5A East"), rows("Commercial_Unit__c", "Commercial_Tower__c", towerId).map { it["Id"].asString to it["Name"].asString })
        // Its floor unit takes the new name and area: the tower's structure reads them.
        val structure = AppHarness.open(Intent(app, CommercialTowerStructureActivity::class.java)
            .putExtra("keyTowerId", towerId).putExtra("keyPropertyType", "Office Space")) as CommercialTowerStructureActivity
        AppHarness.until("the floors load") { structure.floors?.size == 1 }
        // The floor units read back as 5A East with 500 and 5B with 300.
        assertEquals(listOf("5A East" to 500, "5B" to 300), structure.floors!!.single().floorUnitsR!!.map { it.aliasC to it.grossC?.toInt() })
        AppHarness.picture(structure, "propcreate-CommercialTowerStructureActivity-edited-unit")
    }

    /** The floor's screen (as its tower's structure opens it), once it shows its floor units; the menu of the one of that alias, that item picked. */
    /** Picks the item from the menu of the floor unit's cell on the floor screen; the aliases of the floor's cells. */
    private fun floorUnitMenu(towerId: String, floor: String, alias: String, item: String): List<String> {
        val floorScreen = AppHarness.open(Intent(app, FloorDetailActivity::class.java).putExtra("floorC", floor)
            .putExtra("keyTowerId", towerId).putExtra("unitOfMeasurementC", "Square Meter").putExtra("keyPropertyType", "Office Space")) as FloorDetailActivity
        val cells = floorScreen.viewDataBinding.recyclerViewMain
        // The attached cell showing the alias, or null while it is not drawn.
        fun cell() = (0 until cells.childCount).map { cells.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tv_unit_alias).text.toString() == alias }
        AppHarness.until("the floor unit $alias") { cell() != null }
        // spinner_group on the cell opens its menu, and pickFromMenu picks the item by its text.
        AppHarness.tap(cell()!!.findViewById(R.id.spinner_group))
        AppHarness.pickFromMenu(item)
        // The aliases are read after the pick, from the cells still attached.
        return (0 until cells.childCount).map { cells.getChildAt(it).findViewById<TextView>(R.id.tv_unit_alias).text.toString() }
    }

    /** A commercial tower whose 3/F has the floor unit 301 of a sublet unit, with two sub units added from 301's menu; the tower's and the floor's ids. */
    private fun unit301WithTwoSubUnits(): Pair<String, String> {
        val property = record("Commercial_Property__c", "Name" to "Metro Plaza", "Estate_Type__c" to "Office Space")
        val towerId = record("Commercial_Tower__c", "Name" to "North Wing", "Commercial_Property__c" to property, "Unit_Of_Measurement__c" to "Square Meter")
        val floor = record("Floor__c", "Tower__c" to towerId, "Alias__c" to "3/F", "Physical_Floor__c" to 3, "Gross__c" to 1000)
        // Floor unit 301 is marked sublet; record sends the flag as the text true.
        val cell = record("Floor_Unit__c", "Floor__c" to floor, "Alias__c" to "301", "No__c" to 1, "Gross__c" to 600, "Is_Sublet__c" to true)
        record("Commercial_Unit__c", "Name" to "301", "Commercial_Tower__c" to towerId, "Floor_Unit__c" to cell,
            "AreaGLN__c" to "G", "Gross__c" to 600, "Approval_Status__c" to "Approved")
        // Two sub units of 200 and 150, together 350 of 301's 600.
        for ((name, gross) in listOf("Suite 301-A" to "200", "Suite 301-B" to "150")) {
            // The floor screen is opened anew for each sub unit.
            floorUnitMenu(towerId, floor, "301", "Add Sub Unit")
            val sub = AppHarness.opened(app) as CreateCommercialUnitActivity
            val form = sub.viewDataBinding as com.priratec.properties.databinding.ActivityCreatePhaseBinding
            fieldsDrawn(form.rvDetail, 1)
            // parentGross is private and null until the parent unit's area arrives; the sub unit's
            // area is checked against it.
            AppHarness.until("the parent unit's room left") { CreateCommercialUnitActivity::class.java.getDeclaredField("parentGross").apply { isAccessible = true }.get(sub) != null }
            formRow(form.rvDetail, "Unit Name").findViewById<TextView>(R.id.etInput).text = name
            formRow(form.rvDetail, "Gross").findViewById<TextView>(R.id.etNumber).text = gross
            AppHarness.tap(form.tvSubmit)
            AppHarness.until("$name saved") { sub.isFinishing }
        }
        return towerId to floor
    }

    @Test
    fun aSubletFloorUnitsTwoSubUnitsAddedFromItsMenuAreListedUnderItsUnitEachOpeningItsDetail() {
        val (towerId, floor) = unit301WithTwoSubUnits()
        // The unit's detail, from its floor unit's menu: its SUB UNITS tab lists both, each opening its own detail.
        // The sub units stand under it, not beside it on the floor.
        assertEquals(listOf("301"), floorUnitMenu(towerId, floor, "301", "Detail"))
        // The Detail item opens the unit's detail, titled with the floor alias and the unit's
        // name.
        val detail = AppHarness.opened(app) as PropertyCommercialUnitDetailActivity
        AppHarness.until("the unit shown") { detail.viewDataBinding.tvDetailName.text.toString() == "3/F,301" }
        // The second tab of the detail.
        val subUnits = detail.viewDataBinding.towerDetailsTab.getTabAt(1)!!
        assertEquals("SUB UNITS", subUnits.text.toString())
        detail.viewDataBinding.alTowerDetail.setExpanded(false, false) // the header scrolled up under the tabs
        AppHarness.tap(subUnits.view)
        assertTrue(subUnits.isSelected)
        fun page() = detail.supportFragmentManager.fragments.filterIsInstance<PropertyCommercialUnitFragment>().singleOrNull()
        fun listed() = page()?.mAdapter?.data?.map { "${it.name}" }
        // Both sub units are listed, compared after sorting.
        AppHarness.until("the sub units listed") { listed()?.sorted() == listOf("Suite 301-A", "Suite 301-B") }
        val list = page()!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view_main)
        // Both rows are attached before they are tapped by index.
        AppHarness.until("the sub units drawn") { list.childCount == 2 }
        AppHarness.picture(detail, "propcreate-commercial-unit-sub-units")
        // Each listed sub unit, tapped by its name, opens a detail titled with the floor alias and
        // its own name.
        for ((i, name) in listed()!!.withIndex()) {
            AppHarness.tap(list.getChildAt(i).findViewById(R.id.tv_name))
            val opened = AppHarness.opened(app) as PropertyCommercialUnitDetailActivity
            AppHarness.until("$name shown") { opened.viewDataBinding.tvDetailName.text.toString() == "3/F,$name" }
        }
    }

    @Test
    fun aUnitsTwoSubUnitsShowAsCellsBesideTheOtherUnitInTheTowersStructureEachOpeningTheFloorAsTheUnitDoes() {
        val (towerId, floor) = unit301WithTwoSubUnits()
        // A second floor unit, 302, on the same floor.
        record("Floor_Unit__c", "Floor__c" to floor, "Alias__c" to "302", "No__c" to 2, "Gross__c" to 300)
        val structure = AppHarness.open(Intent(app, CommercialTowerStructureActivity::class.java)
            .putExtra("keyTowerId", towerId).putExtra("keyPropertyType", "Office Space")) as CommercialTowerStructureActivity
        fun all(v: android.view.View): List<android.view.View> =
            listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        // Only shown views count, so a hidden cell with the same text is skipped.
        fun cell(name: String) = all(structure.viewDataBinding.rvUnit).firstOrNull { it.isShown && it.id == R.id.tv_unit && (it as TextView).text.toString() == name }
        AppHarness.until("the floor's cells drawn") {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
            listOf("Suite 301-A", "Suite 301-B", "302").all { cell(it) != null }
        }
        AppHarness.picture(structure, "propcreate-CommercialTowerStructureActivity-sub-units")
        // The view's left edge in window coordinates.
        val x = { v: android.view.View -> IntArray(2).also { v.getLocationInWindow(it) }[0] }
        for (name in listOf("Suite 301-A", "Suite 301-B")) {
            AppHarness.assertOnScreen(cell(name)!!, name)
            assertTrue(cell(name)!!.width > 2 * app.resources.displayMetrics.density) // wider than its two 1dp borders
            assertTrue(x(cell(name)!!) + cell(name)!!.width <= x(cell("302")!!)) // beside the other unit, before it
            AppHarness.tap(cell(name)!!)
            val opened = AppHarness.opened(app) as FloorDetailActivity
            // Each sub unit's cell opens the floor screen of its own floor.
            assertEquals(floor, opened.intent.getStringExtra("floorC"))
            AppHarness.until("the floor shown") { opened.viewDataBinding.tvAlias.text.toString() == "3/F" }
        }
    }

    @Test
    fun aUnitsLeaseIsSavedForAClientFoundBySearch() {
        val unitId = record("Unit__c", "Unit_Number__c" to "12B", "Building__c" to tower())
        record("Contact", "Name" to "Mei Chan", "LastName" to "Chan", "Contact_Roles__c" to "Client")
        // A Landlord role, so the client search leaves this contact out.
        record("Contact", "Name" to "Mei Ling", "LastName" to "Ling", "Contact_Roles__c" to "Landlord")
        record("Contact", "Name" to "Tom Lee", "LastName" to "Lee", "Contact_Roles__c" to "Client")

        val screen = AppHarness.open(Intent(app, CreateUnitLeaseActivity::class.java).putExtra("unitId", unitId)) as CreateUnitLeaseActivity
        val form = screen.viewDataBinding as ActivityCreateUnitLeaseBinding
        // The dates are set straight into their text views.
        form.tvStartDate.text = "2026-01-01"
        form.tvEndDate.text = "2027-12-31"
        form.rtComment.setText("Two years")
        form.addcontSearchEt.setText("Mei")
        // The search button starts the client look-up.
        form.addcontSearchBtn.performClick()
        AppHarness.until("the client is picked") {
            screen.supportFragmentManager.findFragmentByTag("OpportunityBottomDialog") != null
        }
        val dialog = screen.supportFragmentManager.findFragmentByTag("OpportunityBottomDialog") as com.priratec.common.widget.OpportunityBottomDialog
        val clients = dialog.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.priratec.common.R.id.rv_base)
        AppHarness.until("the clients listed") { clients.findViewHolderForAdapterPosition(0) != null }
        // Only one client is listed; the landlord whose name also contains the word is left out.
        assertEquals(1, clients.adapter!!.itemCount)
        clients.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("Mei Chan", form.addcontSearchEt.text.toString())
        AppHarness.picture(screen, "propcreate-CreateUnitLeaseActivity")
        // base_tv_right in the title bar saves the lease.
        screen.findViewById<TextView>(com.priratec.common.R.id.base_tv_right).performClick()

        AppHarness.until("the lease saved") { screen.isFinishing }
        val lease = rows("Unit_Lease__c", "Unit__c", unitId).single()
        // The saved lease links the client and keeps the end date.
        assertEquals("Mei Chan", lease.getAsJsonObject("Client__r")["Name"].asString)
        assertEquals("2027-12-31", lease["Lease_End_Date__c"].asString)
    }

    @Test
    fun aHouseOpenedForEditIsLockedWhileItWaitsForApproval() {
        val property = record("Property__c", "Name" to "Palm Grove", "Estate_Type__c" to "Community")
        // A house already waiting for approval.
        val house = record("Unit__c", "Select_Property__c" to property, "Unit_Number__c" to "H-7",
            "Bedroom__c" to 2, "Approval_Status__c" to "Submitted")
        val submitted = AppHarness.open(Intent(app, CreateHouseActivity::class.java).putExtra("keyPropertyId", property)
            .putExtra("keyHouseId", house).putExtra("keyIsCreateHouse", false)) as CreateHouseActivity
        AppHarness.until("the approval state shown over the form") {
            (submitted.window.decorView as android.view.ViewGroup).let { d -> (0 until d.childCount).any { d.getChildAt(it) is com.lxj.xpopup.core.BasePopupView } }
        }
        // The form still loads the house's fields.
        assertEquals("H-7", formRow(submitted.viewDataBinding.rvDetail, "House Number").findViewById<TextView>(R.id.etInput).text.toString())
        // Both save buttons are disabled while the house waits for approval.
        assertTrue(!submitted.viewDataBinding.tvSubmit.isEnabled && !submitted.viewDataBinding.tvDraft.isEnabled)
        AppHarness.picture(submitted, "propcreate-CreateHouseActivity-submitted")
    }

    @Test
    fun theFormsRefuseWhatTheyCheck() {
        // A floor unit needs its alias: the code's message, and nothing is sent.
        val addUnit = AppHarness.open(Intent(app, AddFloorUnitActivity::class.java).putExtra("id", "a0F000000000001AAA")) as AddFloorUnitActivity
        (addUnit.viewDataBinding as ActivityAddFloorUnitBinding).clRight.performClick()
        // Saving with an empty alias gives save_failed, the alias label in brackets and
        // content_be_empty.
        assertEquals("${app.getString(R.string.save_failed)} [${app.getString(R.string.lb_unit_alias)}] -  ${app.getString(R.string.content_be_empty)}",
            ShadowToast.getTextOfLatestToast())

        val structure = structureOf(tower())
        // Structure generation: basements count down from -1, floors are named n/F, units by the type.
        val numbered = structure.createTowerStructure("10", "2", "4", "Number")
        // 10 floors with 2 below ground and 4 units each gives B1 and B2, then 1/F to 8/F.
        assertEquals(listOf("B1", "B2", "1/F", "8/F"), numbered.floors!!.map { it.aliasC }.let { listOf(it[0], it[1], it[2], it.last()) })
        // The basements take physical floors -1 and -2.
        assertEquals(listOf(-1, -2), numbered.floors!!.take(2).map { it.physicalFloorC!!.toInt() })
        // Basement units take the B prefix: B101 to B104.
        assertEquals(listOf("B101", "B102", "B103", "B104"), numbered.floors!![0].floorUnitsR!!.map { it.aliasC })
        // The last floor's third unit is 803.
        assertEquals("803", numbered.floors!!.last().floorUnitsR!![2].aliasC)
        // The Letter type names units A, B.
        assertEquals(listOf("A", "B"), structure.createTowerStructure("1", "0", "2", "Letter").floors!!.single().floorUnitsR!!.map { it.aliasC })
        // With Number + Letter, floor 3's second unit is 3B.
        assertEquals("3B", structure.createTowerStructure("3", "0", "2", "Number + Letter").floors!!.last().floorUnitsR!![1].aliasC)
        // Any other type generates floors with no units.
        assertTrue(structure.createTowerStructure("3", "0", "2", "Other").floors!!.all { it.floorUnitsR!!.isEmpty() })

        // A merge of commercial units needs the units first.
        val merge = AppHarness.open(Intent(app, CommercialMergeUnitActivity::class.java)
            .putExtra("towerStructureData", CommercialTowerStructureRsp())) as CommercialMergeUnitActivity
        (merge.viewDataBinding as ActivityCommercialMergeUnitBinding).rightLayout.performClick()
        // An empty structure has no units to merge, so the save is refused.
        assertEquals("Units is required", ShadowToast.getTextOfLatestToast())

        // The lease needs its type, dates and client: nothing is sent without them.

        val lease = AppHarness.open(Intent(app, CreateUnitLeaseActivity::class.java).putExtra("unitId", "x")) as CreateUnitLeaseActivity
        // The save is pressed with nothing filled in.
        lease.findViewById<TextView>(com.priratec.common.R.id.base_tv_right).performClick()
        assertTrue(!lease.isFinishing)
        // No lease record reaches the server.
        assertTrue(server.store().query(RecordStore.Query().`object`("Unit_Lease__c")).rows.isEmpty())
    }
}

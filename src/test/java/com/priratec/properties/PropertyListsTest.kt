/*
 * Drives the property tab under Robolectric against a StandInServer. Each test seeds records into
 * the server's store, hosts NewPropertyParentFragment in a bare FragmentActivity, and polls the
 * child fragments' adapters until the expected rows arrive. Before each test, signIn starts the
 * server, logs in through LoginRepo and only then starts Koin with propertyModule; stop shuts the
 * server down after each test. until is the shared wait. It advances the main looper in small
 * steps because list loads finish off the main thread and post their results back to it.
 */
package com.priratec.properties

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.di.commercial.propertyModule
import app.common.base.LiveEventBus
import app.koin.RetrofitManager
import app.login.repo.LoginRepo
import com.google.gson.JsonObject
import com.priratec.comm.login.bean.LoginReqData
import com.priratec.common.db.entities.LoginResp
import com.priratec.core.comm.AppHarness
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stub.server.StandInServer
import java.time.Duration

/**
 * The main screen's property tab (NewPropertyParentFragment): the residential list loads from the
 * server, the building age filter narrows it, and the switch the list's menu posts brings up the
 * commercial list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
// Text is measured as on a phone, so the cards in the list's two columns have their real height.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PropertyListsTest {

    /**
     * Set anew in signIn before every test; property and the tests reach the seeded data through
     * its store.
     */
    private lateinit var server: StandInServer

    @Before
    fun signIn() {
        // Started first, since the login below and every list load go to this server.
        server = AppHarness.startServer()
        // runBlocking holds this thread until the login call returns, so sign-in has run before
        // Koin starts and before any fragment loads. The StateLiveData handed in is never read
        // here.
        runBlocking {
            LoginRepo(RetrofitManager.useBaseUrl().createService(app.di.ApiService::class.java))
                .login(LoginReqData("agent@standin.test", "Standin#2026"), StateLiveData<LoginResp>())
        }
        // Koin starts after login and before propertyTab creates any fragment, so whatever the
        // property fragments resolve from propertyModule is there when they are built.
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(propertyModule)
        }
    }

    @After
    fun stop() {
        AppHarness.stop(server)
    }

    /**
     * Saves one record of the given object kind, with Estate_Type__c fixed to Apartment and no
     * owner. For example, property("Property__c", "Garden Court", 25) seeds a residential
     * apartment whose building is 25 years old, which the age filters below must drop.
     */
    private fun property(kind: String, name: String, age: Int) {
        val fields = JsonObject()
        fields.addProperty("Name", name)
        fields.addProperty("Estate_Type__c", "Apartment")
        fields.addProperty("Building_Age__c", age)
        server.store().save(kind, fields, null)
    }

    /**
     * Polls done for up to 20 seconds. Each pass runs the main-looper work due in the next 100 ms
     * of Robolectric's clock, checks done, then sleeps 10 ms of real time so network threads can
     * progress. On timeout it throws an AssertionError naming what, so the failure says what never
     * happened.
     */
    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting: $what")
    }

    /** The properties tab, shown in a screen of its own. */
    private fun propertyTab(): NewPropertyParentFragment {
        // setup() takes the activity through create, start and resume, and commitNow attaches the
        // tab at once, so the tab's child fragment manager is filled by the time the caller reads
        // it.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = NewPropertyParentFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return tab
    }

    @Test
    fun thePropertyTabListsFiltersAndSwitchesToCommercial() {
        property("Property__c", "Harbour View", 3)
        property("Property__c", "Garden Court", 25)
        property("Commercial_Property__c", "Metro Plaza", 8)

        val tab = propertyTab()
        // single() fails unless the tab starts with exactly one child, and the cast requires that
        // child to be the residential list.
        val residential = tab.childFragmentManager.fragments.single() as NewPropertiesFragment
        // Sorted so the check does not depend on the order the server returns rows; orEmpty makes
        // a missing adapter or missing data count as no rows.
        fun names() = residential.mAdapter?.data.orEmpty().map { it.name }.sortedBy { it }
        // Waits on the count only; the assertion below then reports any wrong names with a
        // readable diff.
        until("residential properties listed") { names().size == 2 }
        assertEquals(listOf("Garden Court", "Harbour View"), names())
        // Checks that the row is laid out and visible in the RecyclerView, not just present in the
        // adapter's data.
        AppHarness.assertRowOnScreen(residential.viewBinding.recyclerViewMain, "Harbour View")

        // The building age filter: 1 to 10 years, confirmed.
        val age = residential.viewBinding.propertyBuildingAgeFilterWidget
        // Opens the age filter first; the two checks below confirm the minimum field and the
        // Confirm button are shown before anything is typed.
        residential.viewBinding.llBuildingAge.performClick()
        AppHarness.assertOnScreen(age.findViewById(com.priratec.common.R.id.et_customer_min_age))
        AppHarness.assertOnScreen(age.findViewById(com.priratec.common.R.id.confirm_button), "Confirm")
        // With the range 1 to 10, Harbour View (3 years) stays and Garden Court (25 years) goes.
        age.findViewById<TextView>(com.priratec.common.R.id.et_customer_min_age).text = "1"
        age.findViewById<TextView>(com.priratec.common.R.id.et_customer_max_age).text = "10"
        age.findViewById<View>(com.priratec.common.R.id.confirm_button).performClick()
        // Confirming sends a new request, so the narrowed list arrives later and must be waited
        // for.
        until("only the buildings up to 10 years old listed") { names() == listOf("Harbour View") }

        // The list's menu posts the switch to the commercial list.
        LiveEventBus.get().with("newPropertyChange", Int::class.java).postValue(1)
        // filterIsInstance is needed because the residential list stays in the child fragment
        // manager beside the commercial one. singleOrNull and the null-safe chain keep the
        // condition false until the commercial fragment exists and has loaded Metro Plaza.
        until("commercial list shown") {
            tab.childFragmentManager.fragments.filterIsInstance<NewCommercialPropertiesFragment>()
                .singleOrNull()?.mAdapter?.data?.map { it.name } == listOf("Metro Plaza")
        }
        // The switch hides the residential list rather than removing it.
        assertEquals(true, residential.isHidden)
    }

    @Test
    fun aBuildingAgeRangeFromZeroKeepsItsUpperBound() {
        property("Property__c", "Harbour View", 3)
        property("Property__c", "Garden Court", 25)
        val tab = propertyTab()
        val residential = tab.childFragmentManager.fragments.single() as NewPropertiesFragment
        // Waits for both rows, so the single row expected below shows the filter took effect.
        until("residential properties listed") { residential.mAdapter?.data?.size == 2 }

        // 0 to 10 years, confirmed: the buildings older than 10 years go.
        val age = residential.viewBinding.propertyBuildingAgeFilterWidget
        residential.viewBinding.llBuildingAge.performClick()
        age.findViewById<TextView>(com.priratec.common.R.id.et_customer_min_age).text = "0"
        age.findViewById<TextView>(com.priratec.common.R.id.et_customer_max_age).text = "10"
        age.findViewById<View>(com.priratec.common.R.id.confirm_button).performClick()
        until("only the buildings up to 10 years old listed") { residential.mAdapter?.data?.map { it.name } == listOf("Harbour View") }
    }

    @Test
    fun aSingleDwellingsRowCarriesTheIdOfTheUnitItsTapOpens() {
        // The dwelling is a Property__c of type Single Dwelling; its house is a Unit__c whose
        // Select_Property__c holds the Id returned by saving the dwelling.
        val dwelling = JsonObject().apply { addProperty("Name", "3 Palm Lane"); addProperty("Estate_Type__c", "Single Dwelling") }
        val house = JsonObject().apply { addProperty("Name", "3 Palm Lane"); addProperty("Select_Property__c", server.store().save("Property__c", dwelling, null)["Id"].asString) }
        val unitId = server.store().save("Unit__c", house, null)["Id"].asString
        // A second property makes the wait below count two rows, so both are known to have loaded.
        property("Property__c", "Harbour View", 3)
        val tab = propertyTab()
        val residential = tab.childFragmentManager.fragments.single() as NewPropertiesFragment
        until("properties listed") { residential.mAdapter?.data?.size == 2 }
        // The Single Dwelling row must carry the Unit__c record's Id in UnitId, the id its tap
        // opens.
        assertEquals(unitId, residential.mAdapter!!.data.single { it.estateTypeC == "Single Dwelling" }.UnitId)
    }
}

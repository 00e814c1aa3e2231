package com.priratec.opportunities

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.opportunities.mapper.RequirementMapper
import com.google.gson.JsonObject
import com.priratec.comm.login.ui.LoginActivityNew
import com.priratec.core.comm.AppHarness
import com.priratec.core.comm.MainApplication
import com.priratec.core.comm.NewMainActivity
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
import stub.server.RecordStore
import stub.server.StandInServer
import java.time.Duration

/**
 * The opportunity jobs as a person does them: signed in, from the main screen's opportunities tab,
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OpportunityDetailJobsTest {

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppHarness.startServer()
        AppHarness.routeFrom(app)
        // The download library's provider, which hands out the app's context, as Android starts it.
        Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider::class.java)
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    private fun save(kind: String, vararg fields: Pair<String, String>): String {
        val o = JsonObject()
        fields.forEach { o.addProperty(it.first, it.second) }
        return server.store().save(kind, o, server.store().owner())["Id"].asString
    }

    private fun record(id: String) = server.store().get(id)

    /** Signs in through the sign-in screen and opens the main screen's opportunities tab. */
    private fun opportunitiesTab(): NewMainActivity {
        val login = Robolectric.buildActivity(LoginActivityNew::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        login.viewDataBinding.loginUsername.setText("agent@standin.test")
        login.viewDataBinding.loginPassword.setText("Standin#2026")
        login.viewDataBinding.clLogin.performClick()
        AppHarness.until("signed in") { login.isFinishing }
        val main = AppHarness.opened(app) as NewMainActivity
        main.viewDataBinding.bottomBarView.llOppo.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /** Lays the screen out as a phone would, so that lists bind their rows. */
    private fun layout(activity: Activity) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        // Time moves on, so that the list's refresh animation and other delayed work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    /** The shown view whose text is the given one (the first that is laid out). */
    private fun text(activity: Activity, text: String): View {
        var found: View? = null
        AppHarness.until("'$text' shown") {
            layout(activity)
            found = views(activity.window.decorView).firstOrNull { it is TextView && it.text.toString() == text && it.isShown }
            found != null
        }
        return found!!
    }

    /** Taps the row of a shown list that holds the text, scrolling the lists to it. */
    private fun tapRow(activity: Activity, text: String) {
        var row: View? = null
        val at = mutableMapOf<RecyclerView, Int>()
        AppHarness.until("a row with '$text'") {
            layout(activity)
            row = views(activity.window.decorView).firstOrNull { it is TextView && it.text.toString() == text && it.isShown }
            if (row == null) views(activity.window.decorView).filterIsInstance<RecyclerView>().filter { it.isShown }.forEach {
                val count = it.adapter?.itemCount ?: 0
                if (count > 0) it.scrollToPosition(((at[it] ?: -1) + 1).rem(count).also { p -> at[it] = p })
            }
            row != null
        }
        var r = row!!
        while (r.parent !is RecyclerView) r = r.parent as View
        r.performClick()
    }

    /** The names of the opportunities the tab's shown list holds. */
    private fun listed(main: NewMainActivity): Set<String?> =
        main.supportFragmentManager.fragments.filterIsInstance<NewOppoAndNewDevFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<NewOpportunityFragment>().single { !it.isHidden }
            .mAdapter!!.data.map { it.name }.toSet()

    /** On the tab, the type picker (it shows the type listed) switches to the given type. */
    private fun listType(main: NewMainActivity, type: String) {
        var picker: View? = null
        AppHarness.until("the type picker") {
            layout(main)
            picker = views(main.window.decorView).firstOrNull { it.isShown && it is TextView &&
                it.text.toString() in listOf("Resale Commercial", "Resale Residential", "New Development") }
            picker != null
        }
        if ((picker as TextView).text.toString() == type) return
        picker!!.performClick()
        tapRow(main, type)
    }

    private fun residential(main: NewMainActivity) {
        listType(main, "Resale Residential")
    }

    @Test
    fun theHistorySearchFindsAnAgentBelowTheUserAndListsOnlyTheirOpportunities() {
        val me = server.store().owner()
        val ann = server.store().save("User", JsonObject().apply {
            addProperty("Name", "Ann Lee"); addProperty("ManagerId", me["Id"].asString) }, null)
        server.store().save("User", JsonObject().apply { addProperty("Name", "Bob Lee") }, null)
        server.store().save("Opportunity", JsonObject().apply {
            addProperty("Name", "Ann sells in Tampines"); addProperty("Property_Type__c", "Residential") }, ann)
        save("Opportunity", "Name" to "My own lease", "Property_Type__c" to "Residential")
        val main = opportunitiesTab()
        residential(main)
        AppHarness.until("both listed") { layout(main); listed(main) == setOf("My own lease", "Ann sells in Tampines") }
        views(main.window.decorView).first { it.id == R.id.iv_listing_search && it.isShown }.performClick()
        val history = AppHarness.opened(app) as OpportunitiesHistoryActivity
        history.viewDataBinding.etSearch.setText("Lee")
        history.viewDataBinding.imgSearchBtn.performClick()
        text(history, "Ann Lee")
        assertEquals(0, views(history.window.decorView).count { it is TextView && it.text.toString() == "Bob Lee" })
        AppHarness.picture(history, "opp-history-search")
        tapRow(history, "Ann Lee")
        assertTrue(history.isFinishing)
        AppHarness.until("only Ann's listed") { layout(main); listed(main) == setOf("Ann sells in Tampines") }
    }

    @Test
    fun aNewDevelopmentOpensWithItsListingAndSavesItsStageFields() {
        val listing = save("Listing__c", "Name__c" to "Marina One #12-01", "Listing_Type__c" to "Purchase",
            "Listing_Status__c" to "Active")
        val opp = save("Opportunity", "Name" to "Marina One reservation", "StageName" to "Reserved", "Listing__c" to listing)
        save("Opportunity", "Name" to "Parc Clematis sale", "StageName" to "Sale")
        val main = opportunitiesTab()
        listType(main, "New Development")
        tapRow(main, "Marina One reservation")
        val detail = AppHarness.opened(app) as NewDevelopmentDetailActivity
        text(detail, "Marina One #12-01")
        text(detail, "Deposit")
        AppHarness.picture(detail, "opp-new-development")
        val deposit = views(detail.window.decorView).filterIsInstance<android.widget.EditText>().first { it.isShown }
        deposit.setText("50000")
        detail.viewDataBinding.bgView.performClick()
        AppHarness.until("stage field saved") {
            server.store().query(RecordStore.Query().`object`("Stage_Field__c")).rows.any {
                it["Opportunity__c"].asString == opp && it["Field__c"].asString == "Deposit__c" && it["Value_Number__c"].asInt == 50000 }
        }
    }

    // ---- rules the jobs rest on

    @Test
    fun theDetailOpensOnTheTabOfItsStageAndAClosedOneOffersNoActions() {
        val opp = save("Opportunity", "Name" to "Stage moves", "Property_Type__c" to "Residential", "StageName" to "Offer")
        opportunitiesTab()
        fun detail(stage: String) = AppHarness.open(android.content.Intent(app, AddAndEditOpportunityDetailActivity::class.java)
            .putExtra("oppoDetailId", opp).putExtra("oppoName", "Stage moves").putExtra("stageName", stage))
            as AddAndEditOpportunityDetailActivity
        for ((stage, tab) in listOf("Needs Analysis" to 0, "Prospecting" to 1, "Offer" to 2, "Closed Won" to 2)) {
            val screen = detail(stage)
            AppHarness.until("tabs of $stage") { screen.viewDataBinding.oppoDetailTabLayout.tabCount > 0 }
            assertEquals(stage, tab, screen.viewDataBinding.oppoDetailViewPager.currentItem)
            val closed = stage.startsWith("Closed")
            assertEquals(if (closed) View.GONE else View.VISIBLE, screen.viewDataBinding.imgRight.visibility)
            if (closed) assertEquals(stage, screen.viewDataBinding.tvRight.text.toString())
        }
    }

    @Test
    fun aContactProfileMapsToTheNeedsAnalysisRequirement() {
        val rent = RequirementMapper.toRequirement(com.priratec.opportunities.bean.ContactProfileR(
            profileTypeC = "Rent", budgetMinC = "1000", budgetMaxC = "2500", bathroomMinC = "2", bathroomMaxC = "3"))
        assertEquals("Rental", rent.listingC?.listingTypeC)
        assertEquals(listOf(java.math.BigDecimal("1000"), java.math.BigDecimal("2500")), rent.listingC?.listedPriceC)
        assertEquals(listOf("1.5,2", "2.5,3"), rent.listingC?.selectUnitR?.bathroomC)
        assertEquals(false, rent.custom?.primaryAgentOnly)
        // Any other profile type is a purchase; bounds out of range fall back to the top option.
        val buy = RequirementMapper.toRequirement(com.priratec.opportunities.bean.ContactProfileR(
            profileTypeC = "Buy", bathroomMinC = "9", bathroomMaxC = "9"))
        assertEquals("Purchase", buy.listingC?.listingTypeC)
        assertEquals(listOf("6"), buy.listingC?.selectUnitR?.bathroomC)
    }

    @Test
    fun aLookupChoiceSetsTheAgentOnlyForTheAssignedToField() {
        val fragment = NeedsAnalysisFragment()
        fragment.needAdapter = com.priratec.opportunities.adapter.OppoNeedAnalysisAdapter(fragment)
        val observer = LookupFieldObserver(fragment)
        fun choose(field: String): com.priratec.opportunities.bean.RequirementC {
            val requirement = com.priratec.opportunities.bean.RequirementC()
            fragment.pendingItem = com.priratec.opportunities.bean.ItemNeedsAnalysisDetailBean(
                com.priratec.common.bean.OppoFilterData(field, field, "lookup", null, hint = null, searchHint = null,
                    checkBoxList = null), requirement)
            val agent = com.priratec.opportunities.bean.LookupFieldResp(id = "AG-1", name = "Ann Lee")
            LookupFieldSelectListener(listOf(agent), Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).get().supportFragmentManager,
                observer, com.priratec.net.bean.base.BaseResp()).onItemSelected(agent)
            return requirement
        }
        assertEquals("AG-1", choose("CustomAgentId").custom?.agentId)
        assertEquals(null, choose("AgentId").custom?.agentId)
    }
}

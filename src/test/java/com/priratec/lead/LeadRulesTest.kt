/*
 * Checks lead rules against a StandInServer. signIn starts one, signs in through the app's
 * LoginRepo, keeps the returned system info in SessionState and starts Koin, so EmptyLeadViewModel
 * and the add screen can be resolved. The validator tests call LeadValidator directly and read the
 * toast it shows. The duplicate test seeds records into the server's store with record and saves
 * leads through the view model with save. The lookup test drives NewLeadAddInfoActivity and reads
 * its lead model back.
 */
package com.priratec.lead

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.common.base.LiveEventBus
import app.common.base.SessionState
import app.contact.detail.di.ContactsModule
import app.contact.detail.di.contactModule
import app.di.ApiService
import app.koin.RetrofitManager
import app.lead.di.leadListModule
import app.lead.di.leadModule
import app.lead.validation.LeadValidator
import app.login.repo.LoginRepo
import com.google.gson.JsonObject
import com.priratec.comm.login.bean.LoginReqData
import com.priratec.common.bean.OppoFilterData
import com.priratec.common.db.FilterRow
import com.priratec.common.db.entities.LoginResp
import app.listing.filter.CompanyData
import com.priratec.core.comm.AppHarness
import com.priratec.lead.bean.AddLeadConfigBean
import com.priratec.lead.bean.AddLeadItemTypeBean
import com.priratec.lead.bean.CIRDLead
import com.priratec.lead.bean.ItemLeadBean
import com.priratec.lead.bean.LeadCIRDCustom
import com.priratec.lead.bean.LeadInsertReqData
import com.priratec.lead.bean.LeadProfileInsertReqData
import com.priratec.lead.bean.SaveLeadResp
import com.priratec.lead.model.EmptyLeadViewModel
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.bean.sys.SystemInfo
import com.priratec.net.bean.sys.SystemInfoResp
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stub.server.StandInServer

/**
 * The rules the lead jobs rest on: the form checks of the add and profile screens, the stand-in
 * server's duplicate matching that the add screen's save goes through, and what choosing a row of
 * the source lookup does to the lead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeadRulesTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: StandInServer

    /**
     * Runs before each test. The LiveEventBus map is reached by reflection and emptied, so
     * channels left by an earlier test do not reach this one's observers.
     */
    @Before
    fun signIn() {
        (LiveEventBus::class.java.getDeclaredField("bus").apply { isAccessible = true }
            .get(LiveEventBus) as MutableMap<*, *>).clear()
        server = AppHarness.startServer()
        val login = StateLiveData<LoginResp>()
        val info = StateLiveData<SystemInfoResp>()
        runBlocking {
            val repo = LoginRepo(RetrofitManager.useBaseUrl().createService(ApiService::class.java))
            repo.login(LoginReqData("agent@standin.test", "Standin#2026"), login)
            repo.queryCommonAPIAsync(info)
        }
        // Both calls fill the StateLiveData holders passed in; idling the main looper lets any
        // posted value land before info.value is read.
        shadowOf(Looper.getMainLooper()).idle()
        SessionState.systemInfo = info.value?.data?.dataobj?.let { SystemInfo(it) }
        startKoin {
            androidContext(app)
            modules(ContactsModule.getModule(), contactModule, leadModule, leadListModule)
        }
    }

    @After
    fun stop() {
        AppHarness.stop(server)
    }

    /**
     * One form row: label is what the failure toast names, key picks the lead field the validator
     * reads, and required is passed as isMeasure. The lead that gets checked is the one handed to
     * validateLead.
     */
    private fun field(key: String, label: String, required: Boolean = true, lead: CIRDLead = CIRDLead()) = ItemLeadBean(
        OppoFilterData(label, key, "text", null, hint = null, searchHint = null, isMeasure = required, checkBoxList = null),
        LeadInsertReqData(lead)
    )

    @Test
    fun theLeadFormsStopAtTheFirstEmptyRequiredFieldAndNameIt() {
        val form = listOf(field("Phone", "Mobile"), field("LastName", "Last Name"), field("Status", "Status"),
            field("Nickname__c", "Nickname", required = false))

        // The phone is never what stops a save; the first empty required field is named.
        assertFalse(LeadValidator.validateLead(app, form, CIRDLead(status = "Open")))
        // The toast names the row's label, not its key. The status is set and the last name is
        // empty, so the check stops at Last Name.
        assertEquals("Save failed [Last Name] -  Content cannot be empty", ShadowToast.getTextOfLatestToast())
        assertFalse(LeadValidator.validateLead(app, form, CIRDLead(lastName = "Ho")))
        // With the last name filled, the next empty required row, Status, is named; row order
        // decides which one.
        assertEquals("Save failed [Status] -  Content cannot be empty", ShadowToast.getTextOfLatestToast())
        assertTrue(LeadValidator.validateLead(app, form, CIRDLead(lastName = "Ho", status = "Open")))

        // A profile's range needs both ends; an importance only needs a value.
        val profile = listOf(AddLeadItemTypeBean(AddLeadItemTypeBean.PROFILE_NUMBER_RANGE, AddLeadConfigBean("Budget", "Budget", true)),
            AddLeadItemTypeBean(AddLeadItemTypeBean.PROFILE_SLIDER, AddLeadConfigBean("Price Importance", "Price_Importance__c", true)))
        val request = LeadProfileInsertReqData()
        request.budgetMinC = java.math.BigDecimal(100)
        assertFalse(LeadValidator.validateProfile(app, profile, request))
        assertEquals("Save failed [Budget] -  Content cannot be empty", ShadowToast.getTextOfLatestToast())
        request.budgetMaxC = java.math.BigDecimal(900)
        assertTrue(LeadValidator.validateProfile(app, profile, request))
    }

    @Test
    fun aRequiredTitleIsCheckedByTheLeadsTitleField() {
        val form = listOf(field("LastName", "Last Name"), field("Title", "Title"))
        // The key Title is read from CIRDLead's title; while that is empty the check stops there,
        // even with the last name filled.
        assertFalse(LeadValidator.validateLead(app, form, CIRDLead(lastName = "Ho")))
        assertEquals("Save failed [Title] -  Content cannot be empty", ShadowToast.getTextOfLatestToast())
        assertTrue(LeadValidator.validateLead(app, form, CIRDLead(lastName = "Ho", title = "Director")))
    }

    /**
     * Writes a record straight into the server's store under the store's owner, bypassing the app,
     * and returns its new Id. A null phone or email means the record has no such field at all.
     */
    private fun record(objectName: String, first: String, last: String, phone: String?, email: String? = null): String {
        val fields = JsonObject()
        fields.addProperty("FirstName", first)
        fields.addProperty("LastName", last)
        fields.addProperty("Name", "$first $last")
        phone?.let { fields.addProperty("Phone", it) }
        email?.let { fields.addProperty("Email", it) }
        return server.store().save(objectName, fields, server.store().owner()).get("Id").asString
    }

    /**
     * Resolves EmptyLeadViewModel from Koin on each call and sends the lead with the save type,
     * validateSave or saveIgnoreDup. It waits until saveLeadResult leaves loading and requires
     * success, so a duplicate answer also arrives as STATE_SUCCESS, with its outcome in status.
     */
    private fun save(lead: CIRDLead, type: String): SaveLeadResp {
        val vm = getKoin().get(EmptyLeadViewModel::class)
        vm.saveLead(LeadInsertReqData(lead, LeadCIRDCustom(type)))
        var resp: BaseResp<SaveLeadResp>? = null
        // The condition stores the latest value in resp as a side effect; a null result or a null
        // state keeps the wait going.
        AppHarness.until("saved") { resp = vm.saveLeadResult.value; resp?.dataState.let { it != null && it != DataState.STATE_LOADING } }
        assertEquals(DataState.STATE_SUCCESS, resp!!.dataState)
        return resp!!.data!!.dataobj!!
    }

    @Test
    fun theDuplicateCheckMatchesLeadsAndContactsByPhoneEmailOrNameButNotTheLeadItself() {
        // Seeds a lead with a phone, a contact with a phone and an email, and a second contact
        // that only shares the lead's name and has no phone.
        val ivy = record("Lead", "Ivy", "Ho", "+852 5555 0404")
        val mei = record("Contact", "Mei", "Chan", "+852 5555 0101", "mei@chan.test")
        record("Contact", "Ivy", "Ho", null)

        // The phone finds the seeded lead. The phoneless same-name contact is the only contact
        // returned, so the name alone is enough for a match.
        val byPhone = save(CIRDLead(firstName = "Ivy", lastName = "Ho", phone = "+852 5555 0404", status = "Open"), "validateSave")
        assertEquals("duplicate", byPhone.status)
        assertEquals(listOf(ivy), byPhone.leads!!.map { it.id })
        assertEquals(listOf("Ivy Ho"), byPhone.contacts!!.map { it.name })

        // Only the email matches here: it finds the contact holding it, and no lead.
        val byEmail = save(CIRDLead(lastName = "Wong", email = "mei@chan.test", status = "Open"), "validateSave")
        assertEquals(listOf(mei), byEmail.contacts!!.map { it.id })
        assertTrue(byEmail.leads!!.isEmpty())

        // Editing a lead does not find the lead itself; a new one that matches nothing is saved.
        val edit = save(CIRDLead(id = ivy, firstName = "Ivy", lastName = "Ho", phone = "+852 5555 0404"), "validateSave")
        // The edit carries the seeded lead's own id, so that lead is left out although its phone
        // and name match; the same-name contact is still found.
        assertTrue(edit.leads!!.isEmpty())
        assertEquals(listOf("Ivy Ho"), edit.contacts!!.map { it.name })
        val fresh = save(CIRDLead(lastName = "Lam", phone = "+852 5555 0909", status = "Open"), "validateSave")
        assertEquals("saved", fresh.status)
        // Read back from the store: with no first name given, Name is the last name alone.
        assertEquals("Lam", server.store().get(fresh.id)!!.get("Name").asString)
        // Saving past the check keeps the lead whatever it matches.
        assertEquals("saved", save(CIRDLead(firstName = "Ivy", lastName = "Ho", status = "Open"), "saveIgnoreDup").status)
    }

    @Test
    fun choosingASourceRowKeepsThatSourceAloneOnTheLead() {
        val screen = Robolectric.buildActivity(NewLeadAddInfoActivity::class.java,
            Intent(app, NewLeadAddInfoActivity::class.java).putExtra("isInidividual", true)).setup().get()
        // The screen's own lead object; the checks below read it after each selection, so they see
        // what the handler wrote.
        val lead = NewLeadAddInfoActivity.peekLeadModel(screen)
        val contact = FilterRow("003C", "Mei Chan", "", CompanyData("003C", "Mei Chan", "-", "-", "-"))
        val campaign = FilterRow("701C", "Spring Fair", "", CompanyData("701C", "Spring Fair", "-", "-", "-"))

        // The field given to onLookupSearch decides which source the next selection fills.
        screen.onLookupSearch(field("Source_Contact__c", "Source Contact"), "mei")
        FilterRowSelectionHandler(screen, listOf(contact)).invoke(contact)
        assertEquals("003C" to "Mei Chan", lead.sourceContactC to lead.sourceContactName)

        screen.onLookupSearch(field("Source_Campaign__c", "Source Campaign"), "spring")
        FilterRowSelectionHandler(screen, listOf(campaign)).invoke(campaign)
        assertEquals("701C" to "Spring Fair", lead.sourceCampaignC to lead.sourceCampaignName)
        // Choosing the campaign cleared the contact chosen before, and the lead source stays
        // empty.
        assertNull(lead.sourceContactC)
        assertNull(lead.sourceLeadC)

        // A row that carries no company, or a field that is no source, changes nothing.
        FilterRowSelectionHandler(screen, emptyList()).invoke(FilterRow("x", "x", "", null))
        // After a search on Company, choosing the contact row again must not bring back the
        // contact source.
        screen.onLookupSearch(field("Company", "Company"), "acme")
        FilterRowSelectionHandler(screen, listOf(contact)).invoke(contact)
        assertEquals("701C", lead.sourceCampaignC)
        assertNull(lead.sourceContactC)
    }
}

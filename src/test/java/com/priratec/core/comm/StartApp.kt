package com.priratec.core.comm

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.priratec.comm.login.ui.LoginActivityNew
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stub.server.RecordStore
import stub.server.StandInServer
import com.google.gson.JsonObject

/**
 * The start command (start.sh): runs the app from its launcher with the real MainApplication
 * against the stand-in server, signs in with -Dstart.user / -Dstart.password through the sign-in
 * screen, goes on to the main screen, and saves a picture of each screen it reaches under target/screens. Not a test of the
 * suite (its name matches none of Surefire's test patterns); start.sh selects it by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    companion object {
        /** Two or three records of each kind the main screen's tabs list, as a backend would hold them. */
        fun seed(server: StandInServer) {
            fun save(kind: String, vararg fields: Pair<String, Any>, owner: JsonObject? = null) {
                val record = JsonObject()
                fields.forEach { (k, v) -> if (v is Number) record.addProperty(k, v) else if (v is JsonObject) record.add(k, v) else record.addProperty(k, v.toString()) }
                server.store().save(kind, record, owner)
            }
            save("Listing__c", "Name" to "Elm Street 5", "Name__c" to "Elm Street 5", "Listing_Name__c" to "Elm Street 5", "Listed_Price__c" to 8800000, "CurrencyIsoCode" to "HKD", "Listing_Type__c" to "Purchase", "Listing_Status__c" to "Active")
            save("Listing__c", "Name" to "Oak Road 9", "Name__c" to "Oak Road 9", "Listing_Name__c" to "Oak Road 9", "Listed_Price__c" to 32000, "CurrencyIsoCode" to "HKD", "Listing_Type__c" to "Rental", "Listing_Status__c" to "Active")
            save("Listing__c", "Name" to "Pine Hill 1", "Name__c" to "Pine Hill 1", "Listing_Name__c" to "Pine Hill 1", "Listed_Price__c" to 12500000, "CurrencyIsoCode" to "HKD", "Listing_Type__c" to "Purchase", "Listing_Status__c" to "Active")
            fun first(kind: String, name: String) = server.store().query(RecordStore.Query().`object`(kind).equal("Name", name)).rows[0]
            save("Commercial_Property__c", "Name" to "Metro Plaza", "Estate_Type__c" to "Office", "Building_Age__c" to 8)
            // A commercial listing is made on a unit or a property; these on the property (its detail reads its address).
            val plaza = first("Commercial_Property__c", "Metro Plaza")["Id"].asString
            save("Commercial_Listing__c", "Name" to "Metro Plaza 12F", "Listing_Name__c" to "Metro Plaza 12F", "Listed_Price__c" to 96000, "CurrencyIsoCode" to "HKD", "Listing_Type__c" to "Rental", "Listing_Status__c" to "Active", "Select_Property__c" to plaza)
            save("Commercial_Listing__c", "Name" to "Harbour Centre 3", "Listing_Name__c" to "Harbour Centre 3", "Listed_Price__c" to 45000000, "CurrencyIsoCode" to "HKD", "Listing_Type__c" to "Purchase", "Listing_Status__c" to "Active", "Select_Property__c" to plaza)
            // People, as the user's add forms make them (the user owns them): a contact's record type by its id in the
            // pick list, its roles joined by ";" (a deal's client search looks for "Client"); a lead's record type by its name.
            val me = server.store().owner()
            for ((first, last, roles) in listOf(Triple("Mei", "Chan", "Buyer;Client"), Triple("Tom", "Lee", "Tenant;Client"), Triple("Ana", "Wong", "Buyer;Client"))) {
                save("Contact", "FirstName" to first, "LastName" to last, "Name" to "$first $last", "RecordTypeId" to "0125g000000LM38AAG", "Contact_Roles__c" to roles, owner = me)
            }
            for ((first, last) in listOf("Ivy" to "Ho", "Sam" to "Yip")) {
                save("Lead", "FirstName" to first, "LastName" to last, "Name" to "$first $last", "Record_Type__c" to "Individual", owner = me)
            }
            // The user is each deal's agent, as the cards read it.
            val agent = server.store().owner()!!
            save("Opportunity", "Name" to "Mei buys in Kowloon", "Property_Type__c" to "Residential", "StageName" to "Prospecting", "Agent__r" to agent)
            save("Opportunity", "Name" to "Tom's shop lease", "Property_Type__c" to "Commercial", "StageName" to "Prospecting", "Agent__r" to agent)
            save("Opportunity", "Name" to "Metro Plaza office", "Property_Type__c" to "Commercial", "StageName" to "Offer", "Agent__r" to agent)
            // A new development is made from a listing for a client, as the app makes one; the backend fills the client's name.
            for ((name, listing, client) in listOf(Triple("Skyline Residences", "Elm Street 5", "Mei Chan"), Triple("Riverside Lofts", "Pine Hill 1", "Ana Wong"))) {
                val who = JsonObject().apply { add("Id", first("Contact", client)["Id"]); addProperty("Name", client) }
                save("Opportunity", "Name" to name, "Property_Type__c" to "Residential", "StageName" to "Reserved", "Agent__r" to agent,
                    "Listing__c" to first("Listing__c", listing)["Id"].asString, "Client__c" to who["Id"].asString, "Client__r" to who,
                    "RecordType" to JsonObject().apply { addProperty("Name", "New Development") })
            }
            save("Property__c", "Name" to "Harbour View", "Estate_Type__c" to "Apartment", "Building_Age__c" to 3)
            save("Property__c", "Name" to "Garden Court", "Estate_Type__c" to "Apartment", "Building_Age__c" to 25)
            // The to-do tab lists the signed-in user's own.
            val owner = JsonObject()
            owner.addProperty("Id", server.store().query(RecordStore.Query().`object`("User")).rows[0]["Id"].asString)
            for (subject in listOf("Call the landlord", "Send the offer to Mei")) {
                val task = JsonObject()
                task.addProperty("Subject", subject)
                task.addProperty("Event_Status__c", "Open")
                task.addProperty("ActivityType__c", "Task")
                task.addProperty("Is_Overdue__c", "false")
                server.store().save("Task", task, owner)
            }
            // The chat tab lists the agent's rooms with the clients who wrote in.
            for ((name, number) in listOf("Mia Wong" to "6591234567", "Leo Tan" to "6597654321")) {
                val contact = JsonObject()
                contact.addProperty("Name__c", name)
                contact.addProperty("Account__c", number)
                contact.addProperty("Chat_Status__c", "Idle")
                val contactId = server.store().save("Chat_Contact__c", contact, null)["Id"].asString
                val room = JsonObject()
                room.addProperty("Agent__c", owner["Id"].asString)
                room.addProperty("Contact__c", contactId)
                server.store().save("Chatroom__c", room, null)
                val at = System.currentTimeMillis() - 60_000
                val message = JsonObject()
                message.addProperty("Contact__c", contactId)
                message.addProperty("Contact_Name__c", name)
                message.addProperty("Agent__c", owner["Id"].asString)
                message.addProperty("From__c", number)
                message.addProperty("Sender_Mark__c", "Client")
                message.addProperty("Type__c", "text")
                message.addProperty("Config__c", "{\"body\":\"Is the flat still available?\"}")
                message.addProperty("Message_ID__c", "wamid.$number")
                message.addProperty("Message_Status__c", "Read")
                message.addProperty("Create_Time_Ms__c", at.toString())
                message.addProperty("Create_Time__c", java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.US)
                    .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(java.util.Date(at)))
                message.addProperty("IsDeleted__c", false)
                server.store().save("Chat_Message__c", message, null)
            }
        }
    }

    private var shown = 0

    private fun show(screen: Activity, what: String) {
        shown++
        val file = AppHarness.picture(screen, "$shown-${screen.javaClass.simpleName}")
        println("screen $shown: ${screen.javaClass.simpleName} ($what) -> ${file.path}")
    }

    @Test
    fun run() {
        val user = System.getProperty("start.user") ?: error("give the user: -Dstart.user=...")
        val password = System.getProperty("start.password") ?: error("give the password: -Dstart.password=...")
        // MainApplication has run its onCreate (which calls no server); the settings point at the
        // stand-in before the first screen opens.
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        val server = AppHarness.startServer()
        seed(server)
        println("stand-in server: ${server.url()}")
        AppHarness.routeFrom(app)
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            show(splash, "the launcher: checks the app's version and config")
            val signIn = AppHarness.opened(app)
            show(signIn, "sign-in")
            if (signIn !is LoginActivityNew) return
            signIn.viewDataBinding.loginUsername.setText(user)
            signIn.viewDataBinding.loginPassword.setText(password)
            signIn.viewDataBinding.clLogin.performClick()
            AppHarness.until("signed in or refused") { signIn.isFinishing || ShadowToast.getLatestToast() != null }
            if (!signIn.isFinishing) {
                show(signIn, "sign-in refused: " + ShadowToast.getTextOfLatestToast())
                return
            }
            val next = AppHarness.nextScreen(app) ?: error("signed in, but no screen followed")
            show(AppHarness.open(next), "the main screen, its first tab")
        } finally {
            stopKoin()
            server.close()
        }
    }
}

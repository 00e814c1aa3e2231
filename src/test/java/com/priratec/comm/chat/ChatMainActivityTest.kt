/*
 * Opens ChatMainActivity, and in the last test the whole path from the sign-in screen, against a
 * StandInServer whose records are written straight into its store. A ChatSocket serves the socket,
 * and its URL goes into the KEY-NETWORK config. Each test starts its own server, seeds a contact,
 * a chatroom and messages, waits with AppHarness.until for what the screen loads asynchronously,
 * then asserts. Its finally block stops that server. message builds Chat_Message__c records in the
 * shape the screen reads, and signedInWithMiasRoom logs in and seeds the room. tearDown clears
 * SessionState.loginResp and stops Koin.
 */
package com.priratec.comm.chat

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.common.base.SessionState
import app.koin.RetrofitManager
import app.login.repo.LoginRepo
import app.di.ApiService as LoginApi
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.priratec.comm.chat.bean.Message
import com.priratec.comm.login.bean.LoginReqData
import com.priratec.common.db.entities.LoginResp
import com.priratec.core.comm.AppHarness
import com.priratec.core.comm.MainApplication
import com.priratec.net.bean.base.NetworkConfig
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.SpUtils
import com.stfalcon.chatkit.commons.models.IMessage
import com.stfalcon.chatkit.messages.MessagesListAdapter
import kotlinx.coroutines.runBlocking
import org.junit.After
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stub.server.ChatSocket
import stub.server.RecordStore
import stub.server.StandInServer

/**
 * The chat screen against the stand-in server: a room opens with the client's messages, and the
 * conversation the agent starts is opened by the middleware's socket push.
 */
@RunWith(RobolectricTestRunner::class)
class ChatMainActivityTest {

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()

    @After
    fun tearDown() {
        // Both the session and Koin's global context outlive a test in the process; clearing them
        // lets the next test sign in and start Koin again.
        SessionState.loginResp = null
        stopKoin()
    }

    /** A message of the room; one that names a listing is a link (as the portal sends a client's inquiry). */
    private fun message(server: StandInServer, contact: JsonObject, agentId: String, fromAgent: Boolean, text: String, at: Long, listing: String? = null,
                        type: String = if (listing == null) "text" else "link", config: String = "{\"body\":\"$text\"}") {
        // Builds a Chat_Message__c record. The type is "link" when a listing is given and "text"
        // otherwise, and the config wraps the text as a JSON body unless the caller passes its
        // own.
        val m = JsonObject()
        m.addProperty("Contact__c", contact.get("Id").asString)
        m.addProperty("Contact_Name__c", contact.get("Name__c").asString)
        m.addProperty("Agent__c", agentId)
        // An agent's message is from the agent id; a client's message is from the contact's
        // Account__c number.
        m.addProperty("From__c", if (fromAgent) agentId else contact.get("Account__c").asString)
        m.addProperty("Sender_Mark__c", if (fromAgent) "Agent" else "Client")
        m.addProperty("Type__c", type)
        listing?.let { m.addProperty("Listing__c", it) }
        m.addProperty("Config__c", config)
        // The message id is built from the timestamp, so two messages in one room need different
        // at values, as the callers' now - 60_000 and now - 30_000 give them.
        m.addProperty("Message_ID__c", "wamid.$at")
        m.addProperty("Message_Status__c", "Read")
        m.addProperty("Create_Time_Ms__c", at.toString())
        // The same instant is stored twice: as milliseconds, and as ISO text in UTC with
        // milliseconds and a Z suffix.
        m.addProperty("Create_Time__c", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(at)))
        m.addProperty("IsDeleted__c", false)
        m.addProperty("Starred__c", false)
        server.store().save("Chat_Message__c", m, null)
    }

    /** Signs the agent in and gives him a room with Mia Wong, an idle client; returns his id and her record. */
    private fun signedInWithMiasRoom(server: StandInServer): Pair<String, JsonObject> {
        val login = StateLiveData<LoginResp>()
        runBlocking { LoginRepo(RetrofitManager.useBaseUrl().createService(LoginApi::class.java)).login(LoginReqData("agent@standin.test", "Standin#2026"), login) }
        // until polls until the login LiveData holds an answer; the !! reads below depend on it.
        AppHarness.until("signed in") { login.value != null }
        // The activity is launched directly, so the session that the sign-in screen would keep is
        // set here by hand; tearDown clears it again.
        SessionState.loginResp = login.value!!.data!!.dataobj
        // This id becomes the room's Agent__c and is the key under which the tests count the
        // agent's socket connections.
        val agentId = SessionState.loginResp!!.userInfo!!.id!!
        val contact = server.store().save("Chat_Contact__c", JsonObject().apply {
            // An Idle status is what makes the screen offer Start conversation and hide the input,
            // as the first test asserts.
            addProperty("Name__c", "Mia Wong"); addProperty("Account__c", "6591234567"); addProperty("Chat_Status__c", "Idle") }, null)
        // The Chatroom__c record links the agent to the contact; the screen is later opened with
        // the same two ids as intent extras.
        server.store().save("Chatroom__c", JsonObject().apply { addProperty("Agent__c", agentId); addProperty("Contact__c", contact.get("Id").asString) }, null)
        return agentId to contact
    }

    @Test
    fun aRoomOpensWithItsMessagesAndTheConversationStartsOverTheSocket() {
        val server = AppHarness.startServer()
        val socket = ChatSocket.of(server)
        // The server's URL goes in the first NetworkConfig slot and the socket's URL in the
        // second.
        SpUtils.put("KEY-NETWORK", Gson().toJson(NetworkConfig(server.url(), socket.url(), "Raptor")))
        try {
            val (agentId, contact) = signedInWithMiasRoom(server)
            val now = System.currentTimeMillis()
            // The client asks a minute ago and the agent answers half a minute ago, so the agent's
            // reply is the newer one.
            message(server, contact, agentId, false, "Is the flat still available?", now - 60_000)
            message(server, contact, agentId, true, "Yes, shall we view it tomorrow?", now - 30_000)

            val intent = Intent(app, ChatMainActivity::class.java)
                .putExtra("contactId", contact.get("Id").asString)
                .putExtra("agentId", agentId)
            // setup() takes the activity through create, start and resume, so its loading starts
            // here.
            val screen = Robolectric.buildActivity(ChatMainActivity::class.java, intent).setup().get()
            val binding = screen.viewDataBinding
            @Suppress("UNCHECKED_CAST")
            val list = binding.messagesList.adapter as MessagesListAdapter<Message>
            // The messages arrive asynchronously; waiting for both keeps the order assertion below
            // from seeing a partial list.
            AppHarness.until("the room's messages shown") { list.allMessages.size == 2 }
            AppHarness.until("the room's client loaded") { binding.tvUserName.text.toString() == "Mia Wong" }
            // Newest first: the newest message at the bottom of the conversation.
            assertEquals(listOf("Yes, shall we view it tomorrow?", "Is the flat still available?"), list.allMessages.map { it.text })
            // An idle client: the agent has to start the conversation before typing.
            assertEquals(View.VISIBLE, binding.clStartConversation.visibility)
            assertEquals(View.GONE, binding.input.visibility)
            AppHarness.assertOnScreen(binding.messagesList)
            AppHarness.assertOnScreen(binding.tvStartConversation, "Start conversation")

            // The click waits until the agent has exactly one socket connection, so the push that
            // opens the conversation has a listener to reach.
            AppHarness.until("the chat socket connected") { socket.connected(agentId) == 1 }
            binding.tvStartConversation.performClick()
            AppHarness.until("the conversation opened by the socket's push") { binding.input.visibility == View.VISIBLE }
            assertEquals(View.GONE, binding.clStartConversation.visibility)
            AppHarness.assertOnScreen(binding.input)
            // The server's store records the contact as Chatting once the conversation has
            // started.
            assertEquals("Chatting", server.store().get(contact.get("Id").asString)!!.get("Chat_Status__c").asString)
        } finally {
            // Stopping the server in finally releases it even when an assertion above fails.
            AppHarness.stop(server)
        }
    }

    @Test
    fun aTemplateMessageWithoutOutputIsListedBesideTheRoomsOtherMessages() {
        val server = AppHarness.startServer()
        val socket = ChatSocket.of(server)
        SpUtils.put("KEY-NETWORK", Gson().toJson(NetworkConfig(server.url(), socket.url(), "Raptor")))
        try {
            val (agentId, contact) = signedInWithMiasRoom(server)
            val now = System.currentTimeMillis()
            message(server, contact, agentId, false, "Is the flat still available?", now - 60_000)
            // A template message whose config holds no output section (its header, body and footer).
            message(server, contact, agentId, true, "", now - 30_000, type = "template", config = "{\"input\":{\"name\":\"viewing_reminder\"}}")

            val intent = Intent(app, ChatMainActivity::class.java)
                .putExtra("contactId", contact.get("Id").asString)
                .putExtra("agentId", agentId)
            val screen = Robolectric.buildActivity(ChatMainActivity::class.java, intent).setup().get()
            @Suppress("UNCHECKED_CAST")
            val list = screen.viewDataBinding.messagesList.adapter as MessagesListAdapter<Message>
            AppHarness.until("the room's messages shown") { list.allMessages.size == 2 }
            // Newest first, the template comes before the client's text and is still typed
            // TEMPLATE, although it has nothing to output.
            assertEquals(listOf(IMessage.Type.TEMPLATE, IMessage.Type.TEXT), list.allMessages.map { it.type })
            // The screen still connects its socket with such a message in the room.
            AppHarness.until("the chat socket connected") { socket.connected(agentId) == 1 }
        } finally {
            AppHarness.stop(server)
        }
    }

    @Test
    fun aStatusUpdateOfAMessageSentElsewhereLeavesAnEmptyRoomShowingWhatTheClientWrites() {
        val server = AppHarness.startServer()
        val socket = ChatSocket.of(server)
        SpUtils.put("KEY-NETWORK", Gson().toJson(NetworkConfig(server.url(), socket.url(), "Raptor")))
        try {
            // A new client: her room holds no message yet.
            val (agentId, contact) = signedInWithMiasRoom(server)
            val intent = Intent(app, ChatMainActivity::class.java).putExtra("contactId", contact.get("Id").asString).putExtra("agentId", agentId)
            val screen = Robolectric.buildActivity(ChatMainActivity::class.java, intent).setup().get()
            @Suppress("UNCHECKED_CAST")
            val list = screen.viewDataBinding.messagesList.adapter as MessagesListAdapter<Message>
            // Reads private boolean fields of the activity by reflection; renaming either field
            // makes getDeclaredField throw NoSuchFieldException at run time.
            val loaded = { f: String -> ChatMainActivity::class.java.getDeclaredField(f).apply { isAccessible = true }.getBoolean(screen) }
            // The pushes below go out only once both the history and the room have loaded and the
            // socket is connected, so neither arrives before the room can place it.
            AppHarness.until("the empty room loaded and listening") { loaded("isRoomLoad") && loaded("isHistoryLoad") && socket.connected(agentId) == 1 }
            // Finds the stored record by its Message_ID__c; single() throws unless exactly one
            // record matches.
            val stored = { id: String -> server.store().query(RecordStore.Query().`object`("Chat_Message__c").equal("Message_ID__c", id)).rows.single() }
            // The agent wrote to her from his other phone: the middleware tells this room it was delivered.
            val now = System.currentTimeMillis()
            // The agent's message is in the store but was not sent from this screen, and the
            // status push for it must not put it in the list.
            message(server, contact, agentId, true, "Hello Mia, this is Alex.", now - 1_000)
            socket.push(agentId, "Chat Message Status Update", stored("wamid.${now - 1_000}"))
            // Then she writes: the room shows it.
            message(server, contact, agentId, false, "Hi Alex!", now)
            // The client's new message is pushed the same way; it is the only message expected in
            // the list.
            socket.push(agentId, "New Chat Message", stored("wamid.$now"))
            // The expected list holds exactly one text, so the status update added nothing.
            AppHarness.until("her message shown") { list.allMessages.map { it.text } == listOf("Hi Alex!") }
        } finally {
            AppHarness.stop(server)
        }
    }

    @Test
    fun aClientsInquiryNamingAListingIsListedOnTheRoomsInquiriesTabAndOpensTheListing() {
        val server = AppHarness.startServer()
        val socket = ChatSocket.of(server)
        SpUtils.put("KEY-NETWORK", Gson().toJson(NetworkConfig(server.url(), socket.url(), "Raptor")))
        // Called before any screen is built; the later nextScreen and opened calls follow the
        // screens started from app.
        AppHarness.routeFrom(app)
        try {
            // No session is set by hand here. The agent is the store's own user, and signing in
            // happens through the sign-in screen below.
            val agentId = server.store().userId()
            val contact = server.store().save("Chat_Contact__c", JsonObject().apply {
            addProperty("Name__c", "Mia Wong"); addProperty("Account__c", "6591234567"); addProperty("Chat_Status__c", "Idle") }, null)
            server.store().save("Chatroom__c", JsonObject().apply { addProperty("Agent__c", agentId); addProperty("Contact__c", contact.get("Id").asString) }, null)
            val listing = server.store().save("Listing__c", JsonObject().apply { addProperty("Name", "Harbour View 12/F")
                addProperty("Fullname__c", "Harbour View 12/F"); addProperty("Listing_Type__c", "Rental"); addProperty("Listing_Status__c", "Active")
                // Saved with the store's owner, unlike the other records, which pass null.
                addProperty("Listing_Agent__c", agentId) }, server.store().owner()).get("Id").asString
            // The client's inquiry from the portal, which names the listing.
            val now = System.currentTimeMillis()
            // Passing the listing id makes this a link message that carries Listing__c.
            message(server, contact, agentId, false, "Is Harbour View 12/F still available?", now - 60_000, listing)

            // Signed in, the menu's Chat, the room, its client's name, its Inquire tab.
            val login = Robolectric.buildActivity(com.priratec.comm.login.ui.LoginActivityNew::class.java).setup().get()
            // Moves the main looper on one second so the sign-in screen finishes starting before
            // its fields are filled.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            login.viewDataBinding.loginUsername.setText("agent@standin.test")
            login.viewDataBinding.loginPassword.setText("Standin#2026")
            AppHarness.tap(login.viewDataBinding.clLogin)
            // The sign-in screen finishes once login succeeds, and the main screen is then built
            // from the intent it started.
            AppHarness.until("signed in") { login.isFinishing }
            val controller = Robolectric.buildActivity(com.priratec.core.comm.NewMainActivity::class.java, AppHarness.nextScreen(app)).setup()
            AppHarness.tap(controller.get().viewDataBinding.bottomBarView.llMenu)
            val menu = AppHarness.opened(app) as com.priratec.core.comm.ui.NewMenuActivity
            // The menu grid lays out four items; the fourth, at index 3, is the Chat entry tapped
            // next.
            AppHarness.until("the menu laid out") { menu.viewDataBinding.menuGrid.childCount == 4 }
            AppHarness.tap(menu.viewDataBinding.menuGrid.getChildAt(3))
            // newIntent hands the intent the menu started to the running main activity instead of
            // building a new one.
            controller.newIntent(AppHarness.nextScreen(app))
            // Returns the first room row's view, or null while the ChatRoomFragment or its first
            // row does not exist yet.
            val room = { (controller.get().supportFragmentManager.fragments.firstOrNull { it is ChatRoomFragment } as ChatRoomFragment?)
                ?.recyclerView?.findViewHolderForAdapterPosition(0)?.itemView }
            // The list asks for its first page a moment after its refresh starts: the clock moves on meanwhile.
            AppHarness.until("the room listed") { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); room() != null }
            AppHarness.tap(room()!!)
            val chat = AppHarness.opened(app) as ChatMainActivity
            AppHarness.until("the room's client loaded") { chat.viewDataBinding.tvUserName.text.toString() == "Mia Wong" }
            // Tapping the client's name opens the room's detail screen.
            AppHarness.tap(chat.viewDataBinding.tvUserName)
            val profile = AppHarness.opened(app) as ChatRoomDetailActivity
            // Tab index 2 is the Inquire tab.
            AppHarness.tap(profile.viewDataBinding.contactDetailsTab.getTabAt(2)!!.view)
            val row = { profile.supportFragmentManager.fragments.filterIsInstance<ChatProfileInquiriesFragment>().firstOrNull()?.recyclerView?.findViewHolderForAdapterPosition(0)?.itemView }
            // Waits until the first inquiry row shows the listing's name.
            AppHarness.until("the inquiry listed") { row()?.findViewById<android.widget.TextView>(R.id.message_listing_name)?.text?.toString() == "Harbour View 12/F" }
            AppHarness.assertOnScreen(row()!!.findViewById(R.id.message_listing_name), "Harbour View 12/F")
            // Tapping the row's listing area opens the listing detail, with the listing's id as
            // recordId, which is checked next.
            AppHarness.tap(row()!!.findViewById(R.id.cl_message_listing))
            val detail = AppHarness.opened(app) as com.priratec.listing.ListingDetailActivity
            assertEquals(listing, detail.intent.getStringExtra("recordId"))
            AppHarness.until("the listing shown") { detail.viewDataBinding.tvListingName.text.toString() == "Harbour View 12/F" }
        } finally {
            AppHarness.stop(server)
        }
    }
}

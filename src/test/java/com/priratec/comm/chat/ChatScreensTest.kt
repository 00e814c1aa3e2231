/*
 * Exercises the chat screens against a StandInServer. Some tests call ChatViewModel and single
 * fragments directly; others sign in through LoginActivityNew, reach a room through the main
 * screen's menu, then touch, type and pick files as a person would. setUp starts a new server
 * before every test, clears the cookies of RetrofitManager's shared client, writes the server URLs
 * into the settings and starts Koin with chatModule if no Koin context exists; tearDown stops the
 * server and clears the session. Asynchronous work is awaited with until. The records the screens
 * read are saved straight into the server's store, and the store is queried afterwards to check
 * what was kept.
 */
package com.priratec.comm.chat

import android.app.Application
import android.os.Looper
import java.time.Duration
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.chat.mapper.ChatMessageMapper
import app.media.util.FileSizeFormatter
import app.common.base.SessionState
import app.koin.RetrofitManager
import app.login.repo.LoginRepo
import app.di.ApiService as LoginApi
import com.priratec.comm.login.bean.LoginReqData
import com.priratec.common.db.entities.LoginResp
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.runBlocking
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.priratec.comm.chat.bean.requst.ChatHistoryReq
import com.priratec.comm.chat.bean.respon.ChatMessageTextData
import com.priratec.comm.chat.bean.respon.ChatProfileMediaBean
import com.priratec.comm.chat.di.chatModule
import com.priratec.comm.chat.viewmodel.ChatViewModel
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.ChatBaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.bean.base.NetworkConfig
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.util.SpUtils
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import androidx.recyclerview.widget.RecyclerView
import com.priratec.core.comm.AppHarness
import com.priratec.core.comm.MainApplication
import com.priratec.core.comm.NewMainActivity
import com.priratec.core.comm.ui.NewMenuActivity
import com.priratec.comm.login.ui.LoginActivityNew
import com.priratec.comm.chat.bean.Message
import com.stfalcon.chatkit.messages.MessagesListAdapter
import app.common.base.LiveEventBus
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import com.google.gson.JsonParser
import stub.server.ChatSocket
import stub.server.RecordStore
import stub.server.StandInServer

/**
 * The chat tab against the stand-in server: the room list, a message sent in a room and read back
 * from its history, and the message templates.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatScreensTest {

    /**
     * Replaced in setUp before every test and stopped in tearDown.
     */
    private lateinit var server: StandInServer
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // RetrofitManager's client is shared by the whole process. The reflection below empties
        // the private cookies list of its cookie jar, so no cookie kept from an earlier test's
        // sign-in goes along to this server.
        server = StandInServer.start()
        (RetrofitManager.client.cookieJar.javaClass.getDeclaredField("cookies").apply { isAccessible = true }
            .get(RetrofitManager.client.cookieJar) as MutableList<*>).clear()
        // Both base URLs and the KEY-NETWORK config name this server; chatTab rewrites KEY-NETWORK
        // later when a test needs a separate middleware.
        val url = server.url()
        SpUtils.put("BASE_URL", url)
        SpUtils.put("BASE_SALESFORCE_URL", url)
        SpUtils.put("KEY-NETWORK", Gson().toJson(NetworkConfig(url, url, "Raptor")))
        // startKoin refuses a second start while a global context exists, so chatModule is started
        // only when nothing in the process has started Koin yet.
        if (GlobalContext.getOrNull() == null) startKoin {
            androidContext(app)
            modules(chatModule)
        }
    }

    @After
    fun tearDown() {
        AppHarness.stop(server)
        SessionState.loginResp = null
    }

    private fun until(what: String, done: () -> Boolean) {
        // The deadline is wall-clock time: twenty seconds, however far the looper's own clock has
        // been moved.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            // Each pass moves the main looper's clock 50 ms, running what was posted or delayed,
            // then sleeps 10 ms so work on other threads, such as network calls, can progress. A
            // task delayed 300 ms runs on the sixth pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
        // Fails the test with the name of the condition that never came true.
        throw AssertionError(what)
    }

    private fun <T> answer(live: LiveData<T>): T {
        // Waits for the first non-null value; send clears chatSendState first, so this sees the
        // new answer and not an old one.
        until("an answer") { live.value != null }
        return live.value!!
    }

    /** A client who wrote to the agent's WhatsApp number. */
    private fun contact(name: String, number: String): String {
        val c = JsonObject()
        c.addProperty("Name__c", name)
        c.addProperty("Account__c", number)
        c.addProperty("Chat_Status__c", "Idle")
        // Each contact starts Idle, and the store returns the saved record with its new Id.
        return server.store().save("Chat_Contact__c", c, null).get("Id").asString
    }

    /** The form the chat screen sends for a text message (ChatMainActivity.sendMessage). */
    private fun send(vm: ChatViewModel, to: String?, text: String): ChatBaseResp<*> {
        // Without this reset, answer would return the previous send's reply at once.
        vm.chatSendState.value = null
        val data = HashMap<String, RequestBody>()
        // The to part is left out when null, which is how a send made before the room has loaded
        // looks.
        data["companyId"] = "C-1".toRequestBody(MultipartBody.FORM)
        if (to != null) data["to"] = to.toRequestBody(MultipartBody.FORM)
        data["type"] = "text".toRequestBody(MultipartBody.FORM)
        // The config part is the JSON of a ChatMessageTextData holding the text.
        data["config"] = Gson().toJson(ChatMessageTextData(text)).toRequestBody(MultipartBody.FORM)
        // The token is a fixed text; the same one is passed to the template list test.
        vm.chatSend("middleware-token", data)
        return answer(vm.chatSendState)
    }

    private fun <F : Fragment> show(fragment: F): F {
        // A plain FragmentActivity hosts the fragment; commitNow adds it synchronously, so its
        // views exist when show returns.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Suppress("UNCHECKED_CAST")
    private fun ChatMainActivity.messagesList() = viewDataBinding.messagesList.adapter as MessagesListAdapter<Message>

    /**
     * Before the fragment creates its adapter, mAdapter is null and rows gives an empty list, so
     * until can keep polling instead of throwing.
     */
    private fun rows(fragment: BaseListFragment<*, *, *>) = (fragment.mAdapter as BaseQuickAdapter<*, *>?)?.data.orEmpty()

    @Test
    fun theRoomListShowsEachConversationWithItsLatestMessage() {
        // The view model comes from the Koin context that setUp started.
        val vm = GlobalContext.get().get<ChatViewModel>()
        val mia = contact("Mia Wong", "6591234567")
        // The conversation is started before the message is sent, and its answer must be a
        // success.
        vm.startContactConversation(mia)
        assertEquals(DataState.STATE_SUCCESS, answer(vm.startContactState).dataState)
        // The send's reply code is compared as the text "200", not as a number.
        assertEquals("200", send(vm, "6591234567", "The viewing is at 10am").code)

        val tab = show(ChatRoomFragment.newInstance())
        // The room list loads asynchronously; its first row is read once the adapter holds data.
        until("rooms listed") { rows(tab).isNotEmpty() }
        val row = tab.mAdapter!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Mia Wong", row.findViewById<android.widget.TextView>(R.id.tv_chat_name).text.toString())
        assertEquals("The viewing is at 10am", row.findViewById<android.widget.TextView>(R.id.tv_last_message).text.toString())
    }

    @Test
    fun aMessageSentInARoomIsStoredAndListedInItsHistory() {
        // Signed in as the sign-in screen does it: the agent's own messages show the agent's name.
        val login = StateLiveData<LoginResp>()
        // Signing in keeps the session as the sign-in screen would, and the name on the agent's
        // own messages comes from it.
        runBlocking { LoginRepo(RetrofitManager.useBaseUrl().createService(LoginApi::class.java)).login(LoginReqData("agent@standin.test", "Standin#2026"), login) }
        SessionState.loginResp = answer(login).data?.dataobj
        val vm = GlobalContext.get().get<ChatViewModel>()
        val leo = contact("Leo Lim", "6598765432")
        vm.startContactConversation(leo)
        // The previous test already checks this state, so here it is only waited for.
        answer(vm.startContactState)
        // The send's reply echoes the number the message went to.
        assertEquals("6598765432", (send(vm, "6598765432", "Hello Leo").data as com.priratec.common.bean.ChatSendReson).to)
        send(vm, "6598765432", "Here is the floor plan")

        // Requests the contact's history after both sends.
        vm.getChatMessageHistory(ChatHistoryReq(leo))
        val history: BaseResp<*> = answer(vm.chatHistoryState)
        assertEquals(DataState.STATE_SUCCESS, history.dataState)
        // The raw history rows are converted to chatkit messages, as the screen converts them.
        val messages = ChatMessageMapper.convertMessages(vm.chatHistoryState.value!!.data!!.dataobj!!.toList())
        // Newest first, as the screen adds a page of history.
        assertEquals(listOf("Here is the floor plan", "Hello Leo"), messages.map { it.text })
        // The agent's own message carries the user name from the signed-in session.
        assertEquals("AlexTan", messages.first().user.name)
    }

    @Test
    fun aMessageNamingNoClientIsRefusedAndStoredForNone() {
        val vm = GlobalContext.get().get<ChatViewModel>()
        // Two contacts, so there is no single client the server could fall back to.
        contact("Ivo Petrov", "6591110000")
        contact("Hana Sato", "6592220000")
        // Sent before the room has loaded: the screen has no number to send it to yet.
        val refused = send(vm, null, "Hello Hana")
        assertEquals("400", refused.code)
        assertEquals("The message names no client to send it to.", refused.msg)
        // The refusal leaves no Chat_Message__c record in the store.
        assertTrue(server.store().query(RecordStore.Query().`object`("Chat_Message__c")).rows.isEmpty())
    }

    @Test
    fun theTemplatesOfACategoryAndLanguageAreListed() {
        // The arguments are the token, the MARKETING category, the "en" language, then the names
        // and numbers for the placeholders.
        val list = show(TemplateMessageFragment.newInstance("middleware-token", "MARKETING", "en", "Mia", "Alex", "6500000000", "6591234567"))
        until("templates listed") { rows(list).isNotEmpty() }
        // A new server's store holds one English marketing template; the templates test later adds
        // two more and waits for three rows.
        assertEquals(listOf("new_listing_alert"), list.mAdapter!!.data.map { it.name })
        val row = list.mAdapter!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        // The list shows the CRM text with its placeholder, not filled in.
        assertEquals("Hi {{ClientName}}, a new listing matches what you look for. Reply to book a viewing.",
            row.findViewById<android.widget.TextView>(R.id.tv_template_body).text.toString())
    }

    /**
     * Gives the ISO UTC text of now plus later milliseconds; a negative value gives a past time,
     * as received uses.
     */
    private fun iso(later: Long) = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.US).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(java.util.Date(System.currentTimeMillis() + later))

    /** Mia, in conversation with the agent in their room. */
    private fun chattingMia(): String {
        // The store's user is the agent who signs in through chatTab.
        val agent = server.store().userId()
        val mia = server.store().save("Chat_Contact__c", JsonObject().apply { addProperty("Name__c", "Mia Wong"); addProperty("Account__c", "6591234567")
            addProperty("Chat_Status__c", "Chatting"); addProperty("Current_Chat_Agent__c", agent)
            // The contact is Chatting with this agent until 20 hours from now (20 × 3,600,000 =
            // 72,000,000 ms). So the room opens with its input shown, which chatTab waits for,
            // unlike an Idle client.
            addProperty("Chat_End_Time__c", iso(20 * 3600_000L)) }, null).get("Id").asString
        // Links the agent to the contact, so the room appears in the agent's room list.
        server.store().save("Chatroom__c", JsonObject().apply { addProperty("Agent__c", agent); addProperty("Contact__c", mia) }, null)
        return mia
    }

    /** A message Mia sent the agent, read, the time ago. */
    private fun received(mia: String, ago: Long, fields: JsonObject) = server.store().save("Chat_Message__c", fields.apply { addProperty("Contact__c", mia); addProperty("Contact_Name__c", "Mia Wong")
        // Fills the caller's object with the client's side of a read message; From__c is the
        // contact's number.
        addProperty("Agent__c", server.store().userId()); addProperty("From__c", "6591234567"); addProperty("Sender_Mark__c", "Client"); addProperty("Message_Status__c", "Read")
        // Message_ID__c is built from ago, so two received messages need different ago values.
        // Both time fields are set ago milliseconds before now.
        addProperty("Message_ID__c", "wamid.$ago"); addProperty("Create_Time__c", iso(-ago)); addProperty("Create_Time_Ms__c", (System.currentTimeMillis() - ago).toString()) }, null)

    /** Signed in, the menu's chat lists the rooms; what it gives opens Mia's, once it can be answered (with the room's token). */
    private fun chatTab(middleware: String = server.url().removeSuffix("/")): () -> ChatMainActivity {
        (LiveEventBus::class.java.getDeclaredField("bus").apply { isAccessible = true }.get(LiveEventBus) as MutableMap<*, *>).clear()
        // The LiveEventBus bus map emptied by reflection just above drops what earlier tests'
        // screens left in it. DEFAULT_URL and PRIVACY are set before the sign-in screen is built.
        SpUtils.put("DEFAULT_URL", server.url())
        SpUtils.put("PRIVACY", "true")
        // By default the middleware URL is the server's own URL without its trailing slash; tests
        // with a ChatSocket pass the socket's URL instead.
        SpUtils.put("KEY-NETWORK", Gson().toJson(NetworkConfig(server.url().removeSuffix("/"), middleware, "Raptor")))
        // Called before the sign-in screen is built; nextScreen and opened below follow the
        // screens started from app.
        AppHarness.routeFrom(app)
        val login = Robolectric.buildActivity(LoginActivityNew::class.java).setup().get()
        login.viewDataBinding.loginUsername.setText("agent@standin.test")
        login.viewDataBinding.loginPassword.setText("Standin#2026")
        AppHarness.tap(login.viewDataBinding.clLogin)
        // The sign-in screen finishes once login succeeds.
        until("signed in") { login.isFinishing }
        // The main screen is built from the intent that the sign-in screen started.
        val main = Robolectric.buildActivity(NewMainActivity::class.java, AppHarness.nextScreen(app)).setup()
        AppHarness.tap(main.get().viewDataBinding.bottomBarView.llMenu)
        val grid = (AppHarness.opened(app) as NewMenuActivity).viewDataBinding.menuGrid
        // The menu's fourth item, at index 3, is the chat entry.
        until("the menu shown") { grid.childCount == 4 }
        AppHarness.tap(grid.getChildAt(3))
        // Delivers the intent the menu started to the running main activity.
        main.newIntent(AppHarness.nextScreen(app))
        val rooms = { main.get().supportFragmentManager.fragments.filterIsInstance<ChatRoomFragment>().singleOrNull() }
        // Returns a function instead of the room, so a test can go back and open the room again.
        // Each call waits for the single listed room, taps it, and waits until the opened room is
        // ready for replies.
        return {
            // Both the adapter data and the drawn children must count exactly one before the row
            // is tapped.
            until("the room listed") { rooms()?.let { rows(it).size == 1 && it.mAdapter!!.recyclerView.childCount == 1 } == true }
            // The ready check after the tap also reads the private middlewareToken field by
            // reflection, so renaming that field breaks every test that uses chatTab.
            AppHarness.tap(rooms()!!.mAdapter!!.recyclerView.getChildAt(0))
            (AppHarness.opened(app) as ChatMainActivity).also { until("the room open for replies") { it.viewDataBinding.input.isShown && it.messagesList().allMessages.size >= 2
                && it.viewDataBinding.tvUserName.text.toString() == "Mia Wong" // the room's own answer, apart from the messages: the client's name and number that sends and templates take
                && ChatMainActivity::class.java.getDeclaredField("middlewareToken").apply { isAccessible = true }.get(it) != null } } // its sends and templates go with the room's token
        }
    }

    /**
     * Scrolls position i into view and runs the main looper so its holder is bound; the result is
     * null when no holder is at i.
     */
    private fun row(room: ChatMainActivity, i: Int): View? { room.viewDataBinding.messagesList.scrollToPosition(i); shadowOf(Looper.getMainLooper()).idle()
        return room.viewDataBinding.messagesList.findViewHolderForAdapterPosition(i)?.itemView }

    /** The agent replies to the room's message i: a long touch on its words, Reply (the message quoted over the input), the words, Send. */
    private fun reply(room: ChatMainActivity, i: Int, quoted: String, words: String) {
        val binding = room.viewDataBinding
        // The finger holds the bubble's words: a picture in the bubble, once loaded, takes taps of its own.
        val bubble = row(room, i)!!.let { row -> listOf(R.id.messageText, R.id.messageBody).mapNotNull { row.findViewById<View>(it) }.firstOrNull { it.isShown } ?: row }
        // Window coordinates, since the touch events are sent to the root view.
        val at = IntArray(2).also { bubble.getLocationInWindow(it) }
        val down = android.os.SystemClock.uptimeMillis()
        // A long press made by hand: a down at the bubble's centre, 800 ms of looper time (longer
        // than the platform's default long-press timeout), then an up with the same down time.
        bubble.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + bubble.width / 2f, at[1] + bubble.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        bubble.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down + 800, MotionEvent.ACTION_UP, at[0] + bubble.width / 2f, at[1] + bubble.height / 2f, 0))
        // The long press opens a popup, and its reply item is tapped.
        AppHarness.tap(shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.ll_reply))
        // The quoted message must show over the input before the words are typed.
        AppHarness.assertOnScreen(binding.messageReply, quoted)
        binding.input.inputEditText.setText(words)
        // The input's last child is its send button.
        AppHarness.tap(binding.input.getChildAt(binding.input.childCount - 1))
    }

    @Test
    @Config(application = MainApplication::class)
    fun templatesSentAndReceivedShowTheirBodyFilledInAndOnlyTheirHead() {
        // Mia is in conversation with the agent; two marketing templates head with a picture and a document.
        val agent = server.store().userId()
        val mia = chattingMia()
        // Together with the template a new store already holds, the marketing tab then lists three
        // templates, which the loop below waits for.
        for ((name, format) in listOf("open_house_photo" to "IMAGE", "price_list_document" to "DOCUMENT")) server.store().save("WhatsApp_Template__c", JsonParser.parseString(
            """{"name": "$name", "category": "MARKETING", "templateType": "Chat", "status": "APPROVED", "language": "en", "components": [{"type": "HEADER", "format": "$format"},
            {"type": "BODY", "text": "Hi {{1}}, here is what we spoke of.", "text_crm": "Hi {{ClientName}}, here is what we spoke of."}]}""").asJsonObject, null)
        // Mia sent a template with a document head a minute ago, and asked about it.
        val plan = received(mia, 60_000, JsonObject().apply { addProperty("Type__c", "template"); addProperty("Config__c",
            """{"output": {"header": {"format": "DOCUMENT", "filename": "floor-plan.pdf", "url": "hornet/upload/files/none/floor-plan.pdf"}, "body": "Here is the floor plan you asked for."}}""") })
        // The client's text quotes her template through Reply_To_Message__c, which takes the
        // template record's Id.
        received(mia, 50_000, JsonObject().apply { addProperty("Type__c", "text"); addProperty("Config__c", "{\"body\": \"Is this the latest plan?\"}"); addProperty("Reply_To_Message__c", plan.get("Id").asString) })

        // Signed in, the menu's chat lists the rooms; Mia's opens.
        val open = chatTab()
        // The first open; open is called again after going back.
        val first = open()
        val binding = first.viewDataBinding
        val list = first.messagesList()

        // Each template is sent from the template screen: its head picked there where it takes a file.
        for ((template, file) in listOf("new_listing_alert" to null, "open_house_photo" to "open-house.png", "price_list_document" to "price-list.pdf")) {
            // The attachment bar opens from the input's first child when it is not already shown.
            if (!binding.linBottom.isShown) AppHarness.tap(binding.input.getChildAt(0))
            AppHarness.tap(binding.template)
            val select = AppHarness.opened(app) as TemplateMessageSelectActivity
            // Of the template screen's fragments, the marketing one is the one holding three rows.
            val marketing = { select.supportFragmentManager.fragments.filterIsInstance<TemplateMessageFragment>().firstOrNull { rows(it).size == 3 } }
            until("the marketing templates listed") { marketing()?.mAdapter?.recyclerView?.childCount == 3 }
            val templates = marketing()!!
            // Taps the drawn row at the index that the wanted name has in the adapter's data.
            AppHarness.tap(templates.mAdapter!!.recyclerView.getChildAt(templates.mAdapter!!.data.indexOfFirst { it.name == template }))
            val preview = AppHarness.opened(app) as TemplateMessagePreViewActivity
            val rows = preview.viewDataBinding.recyclerViewMain
            // The header row is the one whose title ends in " URL"; the plain listing alert
            // template has no file header, and the loop skips this step for it.
            val header = { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.tvTitle).let { t -> (t as android.widget.TextView).text.endsWith(" URL") } } }
            if (file == "open-house.png") {
                // The last child of the upload grid is its add button.
                val add = { header()?.findViewById<RecyclerView>(R.id.isUploadImage)?.let { it.getChildAt(it.childCount - 1) } }
                until("the picture row") { (add()?.width ?: 0) > 0 }
                AppHarness.scrollAndTap(add()!!)
                // Picks a red picture, so the preview and the reopened room can be checked by
                // colour.
                AppHarness.pick(preview, AppHarness.pickable(file, Color.RED))
                until("the picture uploaded and shown") { AppHarness.shows(preview.viewDataBinding.imagePreviewHead, Color.RED) }
            } else if (file != null) {
                until("the document row") { (header()?.findViewById<View>(R.id.rlAddUploadFile)?.width ?: 0) > 0 }
                AppHarness.scrollAndTap(header()!!.findViewById(R.id.rlAddUploadFile))
                AppHarness.pick(preview, AppHarness.pickable(file))
                until("the document uploaded and named") { preview.viewDataBinding.tvHeadFileText.text.toString() == file }
            }
            // The message count before sending; the wait below needs exactly one more message.
            val sent = list.allMessages.size
            AppHarness.tap(preview.viewDataBinding.sendButton)
            // Both the preview and the select screen must finish, returning to the room.
            until("$template sent and shown") { preview.isFinishing && select.isFinishing && list.allMessages.size == sent + 1 }
        }
        // The agent replies to his picture.
        reply(first, 1, "<Template>", "Saturday at 11 suits me.")
        // Newest first, after the three sends index 0 is the document template and index 1 the
        // picture template, so the reply just above quotes the picture. This waits until a stored
        // agent message has Reply_To_Message__c.
        until("the reply saved") { server.store().query(RecordStore.Query().`object`("Chat_Message__c").equal("From__c", agent)).rows.any { it.has("Reply_To_Message__c") } }
        // The room opened again shows each message's own head only: text, picture, or document name and icon.
        AppHarness.tap(binding.ivBack)
        // Opening the room again builds its list from history.
        val room = open()
        fun head(i: Int, text: String?, picture: Boolean, document: String?) {
            // For a picture head, the row is waited on until its image draws red.
            until("message $i drawn") { row(room, i)?.let { r -> !picture || AppHarness.shows(r.findViewById(R.id.message_image), Color.RED) } == true }
            val r = row(room, i)!!
            assertEquals(text != null, r.findViewById<View>(R.id.tv_head_text).isShown)
            text?.let { AppHarness.assertOnScreen(r.findViewById(R.id.tv_head_text), it) }
            assertEquals(picture, r.findViewById<View>(R.id.message_image).isShown)
            if (picture) AppHarness.assertOnScreen(r.findViewById(R.id.message_image))
            assertEquals(document != null, r.findViewById<View>(R.id.iv_file_icon).isShown)
            document?.let { AppHarness.assertOnScreen(r.findViewById(R.id.iv_file_icon)); AppHarness.assertOnScreen(r.findViewById(R.id.message_file_name), it) }
        }
        // Newest first: the reply, the three sent templates, the client's text and her template.
        // The templates carry no text.
        assertEquals(listOf("Saturday at 11 suits me.", null, null, null, "Is this the latest plan?", null), room.messagesList().allMessages.map { it.text })
        head(5, null, false, "floor-plan.pdf")
        // Index 4 is the client's text that quotes her template; it shows the quoted template's
        // document name.
        head(4, null, false, "floor-plan.pdf")
        // Index 3, the listing alert template, shows a text head only.
        head(3, "New listing", false, null)
        // Its body has the client's name filled in.
        assertEquals("Hi Mia Wong, a new listing matches what you look for. Reply to book a viewing.", row(room, 3)!!.findViewById<android.widget.TextView>(R.id.messageBody).text.toString())
        AppHarness.picture(room, "chat-template-heads-earlier")
        // Index 2 is the picture template, index 1 the document template, and index 0 the reply,
        // which shows the picture it quotes.
        head(2, null, true, null)
        head(1, null, false, "price-list.pdf")
        head(0, null, true, null)
        AppHarness.picture(room, "chat-template-heads-latest")
    }

    @Test
    @Config(application = MainApplication::class)
    fun aTemplatePickedAfterTheScreenTurnsTakesTheClientsNameTypedBeforeTheAgentsNumber() {
        // Mia is in conversation with the agent; a template asks for her name and the agent's WhatsApp number, which his settings don't hold.
        val mia = chattingMia()
        // Two messages, because chatTab waits for at least two before it treats the room as ready.
        received(mia, 60_000, JsonObject().apply { addProperty("Type__c", "text"); addProperty("Config__c", "{\"body\": \"Could you call me?\"}") })
        received(mia, 50_000, JsonObject().apply { addProperty("Type__c", "text"); addProperty("Config__c", "{\"body\": \"Any time after six.\"}") })
        // The template asks for the client's name and the agent's number.
        server.store().save("WhatsApp_Template__c", JsonParser.parseString("""{"name": "call_back", "category": "MARKETING", "templateType": "Chat", "status": "APPROVED", "language": "en",
            "components": [{"type": "BODY", "text": "Hi {{1}}, call me on {{2}}.", "text_crm": "Hi {{ClientName}}, call me on {{AgentPhoneNumber}}."}]}""").asJsonObject, null)
        val room = chatTab()()
        if (!room.viewDataBinding.linBottom.isShown) AppHarness.tap(room.viewDataBinding.input.getChildAt(0))
        AppHarness.tap(room.viewDataBinding.template)
        // The template screen turns with the phone: the system builds it again from what it saved.
        val turned = Robolectric.buildActivity(TemplateMessageSelectActivity::class.java, AppHarness.nextScreen(app)).setup().recreate().get()
        val marketing = { turned.supportFragmentManager.fragments.filterIsInstance<TemplateMessageFragment>().firstOrNull { f -> f.mAdapter?.data?.any { it.name == "call_back" } == true } }
        // Two rows: the default listing alert and call_back.
        until("the templates listed again") { marketing()?.mAdapter?.recyclerView?.childCount == 2 }
        AppHarness.tap(marketing()!!.mAdapter!!.recyclerView.getChildAt(marketing()!!.mAdapter!!.data.indexOfFirst { it.name == "call_back" }))
        val preview = AppHarness.opened(app) as TemplateMessagePreViewActivity
        val rows = preview.viewDataBinding.recyclerViewMain
        // Finds the row by its key's label in the preview adapter's data, scrolls to it and runs
        // the looper so it is bound; the result stays null until it is.
        fun input(label: String): android.widget.EditText? { val i = preview.previewAdapter.data.indexOfFirst { it.key?.label == label }
            rows.scrollToPosition(i); shadowOf(Looper.getMainLooper()).idle()
            return rows.findViewHolderForAdapterPosition(i)?.itemView?.findViewById(R.id.etInput) }
        until("both fields shown") { input("{{ClientName}}") != null && input("{{AgentPhoneNumber}}") != null }
        // Her name comes filled in; the agent shortens it, then types his number.
        assertEquals("Mia Wong", input("{{ClientName}}")!!.text.toString())
        input("{{ClientName}}")!!.setText("Mia")
        // The preview follows the typed name at once and keeps the number's placeholder until the
        // number is typed.
        AppHarness.assertOnScreen(preview.viewDataBinding.tvPreviewBody, "Hi Mia, call me on {{AgentPhoneNumber}}.")
        input("{{AgentPhoneNumber}}")!!.setText("6580001111")
        AppHarness.assertOnScreen(preview.viewDataBinding.tvPreviewBody, "Hi Mia, call me on 6580001111.")
        AppHarness.picture(preview, "chat-template-name-typed-before-number")
    }

    @Test
    @Config(application = MainApplication::class)
    fun aReplyInAnOpenRoomShowsTheMessageItQuotesAtOnce() {
        // Mia asked in words, then sent a template headed with a picture; the room listens to the middleware's socket.
        val socket = ChatSocket.of(server)
        // The middleware URL without its trailing slash, from which the template header URL below
        // is built.
        val middleware = socket.url().removeSuffix("/")
        val mia = chattingMia()
        // A ContentVersion record holding the picture's bytes as Base64; its Id becomes part of
        // the header URL.
        val photo = server.store().save("ContentVersion", JsonObject().apply { addProperty("Title", "living-room.png"); addProperty("FileType", "image/png")
            addProperty("VersionData", java.util.Base64.getEncoder().encodeToString(AppHarness.pickable("living-room.png").readBytes())) }, null).get("Id").asString
        val asked = received(mia, 60_000, JsonObject().apply { addProperty("Type__c", "text"); addProperty("Config__c", "{\"body\": \"Is the flat still free?\"}") })
        // The template's header URL points at the middleware's src path, with the ContentVersion
        // id in the file path.
        val shown = received(mia, 50_000, JsonObject().apply { addProperty("Type__c", "template"); addProperty("Config__c",
            """{"output": {"header": {"format": "IMAGE", "url": "$middleware/hornet/src?p=hornet/upload/files/$photo/living-room.png"}, "body": "Here is the living room."}}""") })

        // In her open room the agent replies to each; each reply shows what it quotes once it is added.
        val room = chatTab(middleware)()
        val list = room.messagesList()
        // The replies come back through pushes, so the room's socket must be connected first.
        until("the room's socket connected") { socket.connected(server.store().userId()) == 1 }
        // Newest first, index 0 is her template and index 1 her question, which this reply quotes.
        reply(room, 1, "Is the flat still free?", "Yes, it is.")
        val quote = { room.viewDataBinding.messagesList.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<android.widget.TextView>(R.id.tv_reply_meassage) }
        // The new reply arrives at index 0 and shows her question as its quote.
        until("the reply to her words added with its quote") { list.allMessages.size == 3 && row(room, 0)?.findViewById<android.widget.TextView>(R.id.tv_reply_meassage)?.text?.toString() == "Is the flat still free?" }
        // The room adds a pushed message only when it is newer, to the second, than its newest one: the next reply comes in a later second.
        until("a second past the first reply") { System.currentTimeMillis() / 1000 > list.allMessages.first().createdAt.time / 1000 }
        // The list now runs reply, template, question, so index 1 is her template, quoted as
        // "<Template>".
        reply(room, 1, "<Template>", "Saturday at 11 suits me.")
        // The second reply, at index 0, must draw the quoted template's picture.
        until("the reply to her template added with its picture") { list.allMessages.size == 4
            && row(room, 0)?.findViewById<android.widget.ImageView>(R.id.message_image)?.let { AppHarness.shows(it, Color.RED) } == true }
        val picture = row(room, 0)!!
        AppHarness.assertOnScreen(picture.findViewById(R.id.message_image))
        AppHarness.assertOnScreen(picture.findViewById(R.id.messageText), "Saturday at 11 suits me.")
        // The first reply, now at index 1, still shows its quote.
        AppHarness.assertOnScreen(quote()!!, "Is the flat still free?")
        AppHarness.picture(room, "chat-replies-quoting-in-open-room")
        // The store keeps each reply naming the message it quotes, as before.
        val replies = server.store().query(RecordStore.Query().`object`("Chat_Message__c").equal("From__c", server.store().userId()).sort("Create_Time_Ms__c", true)).rows
        assertEquals(listOf(asked.get("Id").asString, shown.get("Id").asString), replies.map { it.get("Reply_To_Message__c").asString })
        // Each reply keeps only the Reply_To_Message__c id, with no Reply_To_Message__r field.
        assertTrue(replies.none { it.has("Reply_To_Message__r") })
    }

    @Test
    @Config(application = MainApplication::class)
    fun aPictureAndADocumentSentFromTheAttachmentBarShowAtOnceAndAreKeptWithTheirFiles() {
        // Mia asked for a photo and the brochure; the room listens to the middleware's socket.
        val socket = ChatSocket.of(server)
        val middleware = socket.url().removeSuffix("/")
        val mia = chattingMia()
        received(mia, 60_000, JsonObject().apply { addProperty("Type__c", "text"); addProperty("Config__c", "{\"body\": \"Could you send a photo of the shop front?\"}") })
        received(mia, 50_000, JsonObject().apply { addProperty("Type__c", "text"); addProperty("Config__c", "{\"body\": \"And the brochure, please.\"}") })
        // A blue picture, which the rows below are checked for by colour.
        val photo = AppHarness.pickable("shop-front.png", Color.BLUE)
        val brochure = AppHarness.pickable("brochure.pdf")

        // In her room the agent sends each from the attachment bar, picked in the system's picker: each shows at once.
        val open = chatTab(middleware)
        val room = open()
        val binding = room.viewDataBinding
        val list = room.messagesList()
        until("the room's socket connected") { socket.connected(server.store().userId()) == 1 }
        until("the room's client loaded") { binding.tvUserName.text.toString() == "Mia Wong" }
        // The picture button and then the file button, each with its own file.
        for ((button, file) in listOf(binding.picture to photo, binding.file to brochure)) {
            if (!binding.linBottom.isShown) AppHarness.tap(binding.input.getChildAt(0))
            val sent = list.allMessages.size
            AppHarness.tap(button)
            // Answers the system picker that the button opened, with the file.
            AppHarness.pick(room, file)
            until("${file.name} sent and shown") { list.allMessages.size == sent + 1 }
        }
        // Newest first, the brochure is at index 0 and the picture at index 1.
        fun shown(room: ChatMainActivity) {
            until("the picture drawn") { row(room, 1)?.findViewById<android.widget.ImageView>(R.id.message_image)?.let { AppHarness.shows(it, Color.BLUE) } == true }
            AppHarness.assertOnScreen(row(room, 1)!!.findViewById(R.id.message_image))
            AppHarness.assertOnScreen(row(room, 0)!!.findViewById(R.id.message_file_name), "brochure.pdf")
            // The size text is FileSizeFormatter's format of the file's length in bytes.
            AppHarness.assertOnScreen(row(room, 0)!!.findViewById(R.id.message_file_size), FileSizeFormatter.format(brochure.length().toInt()))
        }
        shown(room)
        // The store keeps each, delivered, with a config naming its file and size; its file gives back the bytes sent.
        val kept = { server.store().query(RecordStore.Query().`object`("Chat_Message__c").equal("From__c", server.store().userId()).sort("Create_Time_Ms__c", true)).rows }
        // Sent messages become Delivered asynchronously, so both are waited for.
        until("both delivered") { kept().map { it.get("Message_Status__c").asString } == listOf("Delivered", "Delivered") }
        AppHarness.picture(room, "chat-picture-and-document-sent")
        assertEquals(listOf("image", "document"), kept().map { it.get("Type__c").asString })
        for ((m, file) in kept().zip(listOf(photo, brochure))) {
            val config = JsonParser.parseString(m.get("Config__c").asString).asJsonObject
            assertEquals(file.name, config.get("filename").asString)
            assertEquals(file.length(), config.get("size").asLong)
            // Downloading File__c through the middleware's src path returns exactly the bytes that
            // were picked.
            assertTrue(file.readBytes().contentEquals(java.net.URL("$middleware/hornet/src?p=" + m.get("File__c").asString).readBytes()))
        }

        // Opened again, the room shows both; its detail lists the picture under Media and the document under Files.
        AppHarness.tap(binding.ivBack)
        // Opened again, the room builds both messages from history and must show them as before.
        val again = open()
        shown(again)
        until("the room's client loaded") { again.viewDataBinding.tvUserName.text.toString() == "Mia Wong" }
        // The user icon opens the room's detail.
        AppHarness.tap(again.viewDataBinding.ivUser)
        val detail = AppHarness.opened(app) as ChatRoomDetailActivity
        // The detail's media fragments are told apart by profileType.
        fun tab(type: String) = detail.supportFragmentManager.fragments.filterIsInstance<ChatProfileMediaFragment>().firstOrNull { it.profileType == type }
        // The first section's inner list and its first item, or null until they are drawn.
        fun item(type: String) = tab(type)?.mAdapter?.recyclerView?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.rv_profile_media)?.getChildAt(0)
        until("the picture listed under Media") { item("media")?.findViewById<android.widget.ImageView>(R.id.iv_media)?.let { AppHarness.shows(it, Color.BLUE) } == true }
        AppHarness.assertOnScreen(item("media")!!)
        // The tab layout's first child is its tab strip, and child 1 of that strip is the second
        // tab, Files.
        AppHarness.tap((detail.viewDataBinding.contactDetailsTab.getChildAt(0) as android.view.ViewGroup).getChildAt(1))
        until("the document listed under Files") { item("file")?.isShown == true }
        AppHarness.assertOnScreen(item("file")!!.findViewById(R.id.message_file_name), "brochure.pdf")
        // The media tab holds only the image and the files tab only the document.
        assertEquals(listOf(listOf("image"), listOf("document")), listOf("media", "file").map { t -> rows(tab(t)!!).flatMap { (it as ChatProfileMediaBean).messageList!!.toList() }.map { it.typeC } })
    }

    @Test
    @Config(application = MainApplication::class)
    fun anAudioWithNoRecordingIsRefusedAndOneRecordedIsShownAtOnceAndKeptWithItsFile() {
        // Mia asked for a voice note; the room listens to the middleware's socket.
        val socket = ChatSocket.of(server)
        val middleware = socket.url().removeSuffix("/")
        val mia = chattingMia()
        received(mia, 60_000, JsonObject().apply { addProperty("Type__c", "text"); addProperty("Config__c", "{\"body\": \"I am driving, I can't read.\"}") })
        received(mia, 50_000, JsonObject().apply { addProperty("Type__c", "text"); addProperty("Config__c", "{\"body\": \"Could you send a voice note?\"}") })
        // Granted before the room opens, so MIC starts recording without asking.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO) // the person lets the app record
        val open = chatTab(middleware)
        val room = open()
        val list = room.messagesList()
        until("the room's socket connected") { socket.connected(server.store().userId()) == 1 }
        until("the room's client loaded") { room.viewDataBinding.tvUserName.text.toString() == "Mia Wong" }
        // Unsorted; this test checks at most two kept messages, by content.
        val kept = { server.store().query(RecordStore.Query().`object`("Chat_Message__c").equal("From__c", server.store().userId())).rows }

        // MIC, then send: this host's recorder leaves no file at its path, as a failed recording on a phone.
        AppHarness.tap(room.viewDataBinding.input.getChildAt(2))
        // Recording has begun once the speech panel shows and path is set.
        until("recording") { room.viewDataBinding.clInputSpeech.isShown && room.path != null }
        assertTrue(!java.io.File(room.path!!).exists())
        AppHarness.tap(room.viewDataBinding.ivChatInputSpeechSend)
        // The room stays open with its messages and shows the middleware's refusal; nothing is kept.
        val refusal = "The audio came with no file; it was not sent."
        until("the refusal shown") { ShadowToast.showedToast(refusal) }
        // More looper time, so a late close or reload would have happened before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(!room.isFinishing && room.viewDataBinding.input.isShown)
        // Only her two messages, newest first.
        assertEquals(listOf("Could you send a voice note?", "I am driving, I can't read."), list.allMessages.map { it.text })
        assertTrue(kept().isEmpty())
        // The room's Latest_Message__c stays unset.
        assertTrue(server.store().query(RecordStore.Query().`object`("Chatroom__c").equal("Contact__c", mia)).rows.single().get("Latest_Message__c") == null)
        // The screenshot, with the toast drawn over it.
        pictureWithToast(room, refusal, "chat-audio-without-recording-refused")

        // The room opens again; MIC, the recorder writes its recording at its path, send: it shows at once.
        AppHarness.tap(room.viewDataBinding.ivBack)
        val again = open()
        val speech = { r: ChatMainActivity -> r.messagesList().allMessages.firstOrNull()?.takeIf { it.type == com.stfalcon.chatkit.commons.models.IMessage.Type.SPEECH } }
        // open() has already waited for two messages; exactly two means the refused audio left no
        // row.
        assertEquals(2, again.messagesList().allMessages.size)
        until("the room's client loaded") { again.viewDataBinding.tvUserName.text.toString() == "Mia Wong" }
        AppHarness.tap(again.viewDataBinding.input.getChildAt(2))
        until("recording") { again.viewDataBinding.clInputSpeech.isShown && again.path != null }
        // The test writes 612 bytes (4 + 8 + 600) at the recorder's path before sending, and the
        // download below must return them byte for byte.
        val recording = java.io.File(again.path!!).apply { writeBytes(byteArrayOf(0, 0, 0, 24) + "ftypM4A ".toByteArray() + ByteArray(600) { (it * 7).toByte() }) }
        AppHarness.tap(again.viewDataBinding.ivChatInputSpeechSend)
        // The audio is the newest message, typed SPEECH.
        until("the audio shown") { again.messagesList().allMessages.size == 3 && speech(again) != null }
        AppHarness.assertOnScreen(row(again, 0)!!.findViewById(R.id.message_speech_play))
        // The store keeps it, delivered, with its file: File__c gives back the recording's bytes.
        until("delivered") { kept().singleOrNull()?.get("Message_Status__c")?.asString == "Delivered" }
        AppHarness.picture(again, "chat-audio-recorded-sent")
        val audio = kept().single()
        assertEquals("audio", audio.get("Type__c").asString)
        // Its config names the recording's file name.
        assertEquals(recording.name, JsonParser.parseString(audio.get("Config__c").asString).asJsonObject.get("filename").asString)
        assertTrue(recording.readBytes().contentEquals(java.net.URL("$middleware/hornet/src?p=" + audio.get("File__c").asString).readBytes()))
        // The shown message plays from File__c.
        assertEquals(audio.get("File__c").asString, speech(again)!!.speech!!.speechUrl)

        // Opened again, the room shows it.
        AppHarness.tap(again.viewDataBinding.ivBack)
        val third = open()
        // Reopened, the newest message is the stored audio record itself, matched by its Id.
        until("the audio shown again") { third.messagesList().allMessages.size == 3 && speech(third)?.id == audio.get("Id").asString }
        AppHarness.assertOnScreen(row(third, 0)!!.findViewById(R.id.message_speech_play))

        until("the room's client loaded") { third.viewDataBinding.tvUserName.text.toString() == "Mia Wong" }
        // The person turns the microphone off; MIC asks for it again and they tap "Don't allow": the panel is up with no recording.
        shadowOf(app).denyPermissions(android.Manifest.permission.RECORD_AUDIO)
        com.blankj.utilcode.util.Utils.init(app) // the utility library that asks keeps the first test's application; this test's is the phone's
        // Taps MIC, catches the permission screen that the utility library starts, opens it, and
        // answers it with a denial.
        fun micRefused() {
            AppHarness.tap(third.viewDataBinding.input.getChildAt(2))
            var ask: android.content.Intent? = null
            // The started activity is matched by its class name.
            until("the microphone asked for") { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className?.contains("UtilsTransActivity") == true }?.also { ask = it } != null }
            val dialog = AppHarness.open(ask!!)
            // The answer uses the request code the screen last asked with.
            dialog.onRequestPermissionsResult(shadowOf(dialog).lastRequestedPermission.requestCode, arrayOf(android.Manifest.permission.RECORD_AUDIO), intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
            shadowOf(Looper.getMainLooper()).idle()
            // After the denial the speech panel is up and the text input hidden.
            assertTrue(third.viewDataBinding.clInputSpeech.isShown && !third.viewDataBinding.input.isShown)
        }
        // The panel's cancel: the room stays open with its text box, and a text typed then is sent, kept and shown.
        micRefused()
        AppHarness.tap(third.viewDataBinding.ivChatInputSpeechCancel)
        // Cancel brings back the input and leaves the room open.
        assertTrue(!third.isFinishing && third.viewDataBinding.input.isShown && !third.viewDataBinding.clInputSpeech.isShown)
        third.viewDataBinding.input.inputEditText.setText("I will call you instead.")
        AppHarness.tap(third.viewDataBinding.input.getChildAt(third.viewDataBinding.input.childCount - 1))
        // The text shows as the newest message.
        until("the text shown") { third.messagesList().allMessages.firstOrNull()?.text == "I will call you instead." }
        until("the text kept") { kept().any { it.get("Type__c")?.asString == "text" && it.get("Config__c")?.asString?.contains("I will call you instead.") == true } }
        AppHarness.picture(third, "chat-microphone-refused-cancelled-text-sent")
        // Refused again, the panel's send: no recording was made, so the middleware refuses it as any failed send; nothing more is kept.
        ShadowToast.reset()
        micRefused()
        AppHarness.tap(third.viewDataBinding.ivChatInputSpeechSend)
        until("the refusal shown") { ShadowToast.showedToast(refusal) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(!third.isFinishing && third.viewDataBinding.input.isShown)
        // Kept: the audio and the text, and nothing from the refused send.
        assertEquals(2, kept().size)
        // Shown: her two messages, the audio and the text.
        assertEquals(4, third.messagesList().allMessages.size)
        pictureWithToast(third, refusal, "chat-microphone-refused-send-refused")
    }

    /** The room drawn with the toast's words over it, as a phone shows them near its bottom (here just above the input). */
    private fun pictureWithToast(room: ChatMainActivity, words: String, name: String) = AppHarness.picture(room, name).outputStream().use { out ->
        val shot = android.graphics.Bitmap.createBitmap(room.window.decorView.width, room.window.decorView.height, android.graphics.Bitmap.Config.ARGB_8888)
        // Overwrites what AppHarness.picture returns with a PNG of the decor view, with a
        // toast-like label drawn over it.
        val toast = android.widget.TextView(room).apply { text = words; setTextColor(Color.WHITE); setPadding(32, 20, 32, 20)
            background = android.graphics.drawable.GradientDrawable().apply { setColor(0xE0333333.toInt()); cornerRadius = 40f }
            // The label measures at most four fifths of the screen's width (864 px on a 1080 px
            // screen) and is as tall as its text needs.
            measure(View.MeasureSpec.makeMeasureSpec(shot.width * 4 / 5, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED); layout(0, 0, measuredWidth, measuredHeight) }
        // The label is centred horizontally, with its bottom 16 px above the top of the input.
        android.graphics.Canvas(shot).apply { room.window.decorView.draw(this); translate((shot.width - toast.width) / 2f, room.viewDataBinding.input.let { IntArray(2).also { at -> it.getLocationInWindow(at) }[1] } - toast.height - 16f); toast.draw(this) }
        // PNG is lossless, so the quality argument has no effect.
        shot.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out)
    }

    @Test
    fun theRoomDetailShowsVideosUnderMediaAndDocumentsUnderFiles() {
        val mia = contact("Mia Wong", "6591234567")
        // One message of each type; the text message should land in neither tab.
        for (type in listOf("video", "document", "text")) {
            val m = JsonObject()
            m.addProperty("Contact__c", mia)
            m.addProperty("Type__c", type)
            // Each has an empty config, so only the type differs between them.
            m.addProperty("Config__c", "{}")
            m.addProperty("Message_Sent_Time__c", "2026-12-01T10:00:00.000Z")
            m.addProperty("Create_Time_Ms__c", "1764583200000")
            server.store().save("Chat_Message__c", m, null)
        }
        fun shown(profileType: String): List<String?> {
            // The fragment for the contact and the given tab type, hosted on its own screen.
            val tab = show(ChatProfileMediaFragment.createFragment(mia, profileType))
            until("the $profileType tab filled") { rows(tab).isNotEmpty() }
            // Each section's own list draws its items under its title.
            fun items() = tab.mAdapter?.recyclerView?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.rv_profile_media)
            // The section's inner list draws its items after the rows arrive, so it is waited on
            // separately.
            until("the $profileType items drawn") { (items()?.childCount ?: 0) > 0 }
            AppHarness.assertOnScreen(items()!!.getChildAt(0))
            AppHarness.picture(tab.requireActivity(), "chat-profile-$profileType")
            // Flattens the sections' messages to their types.
            return rows(tab).flatMap { (it as ChatProfileMediaBean).messageList!!.toList() }.map { it.typeC }
        }
        assertEquals(listOf("video"), shown("media"))
        // Video under media, document under files, and the text message under neither.
        assertEquals(listOf("document"), shown("file"))
    }
}

package com.priratec.comm.chat

import android.app.Application
import android.os.Looper
import java.time.Duration
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.chat.mapper.ChatMessageMapper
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
import com.priratec.comm.chat.bean.requst.TemplateInputComponents
import com.priratec.comm.chat.bean.requst.TemplateInputInput
import com.priratec.comm.chat.bean.requst.TemplateInputLanguage
import com.priratec.comm.chat.bean.requst.TemplateInputParameter
import com.priratec.comm.chat.bean.requst.TemplateInputReq
import com.priratec.comm.chat.bean.respon.ChatMessageTextData
import com.priratec.comm.chat.bean.respon.ChatProfileMediaBean
import com.priratec.comm.chat.bean.respon.toCharLatestMessageR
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
import androidx.recyclerview.widget.RecyclerView
import com.priratec.core.comm.AppHarness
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

    private lateinit var server: StandInServer
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        server = StandInServer.start()
        (RetrofitManager.client.cookieJar.javaClass.getDeclaredField("cookies").apply { isAccessible = true }
            .get(RetrofitManager.client.cookieJar) as MutableList<*>).clear()
        val url = server.url()
        SpUtils.put("BASE_URL", url)
        SpUtils.put("BASE_SALESFORCE_URL", url)
        SpUtils.put("KEY-NETWORK", Gson().toJson(NetworkConfig(url, url, "Raptor")))
        startKoin {
            androidContext(app)
            modules(chatModule)
        }
    }

    @After
    fun tearDown() {
        AppHarness.stop(server)
    }

    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError(what)
    }

    private fun <T> answer(live: LiveData<T>): T {
        until("an answer") { live.value != null }
        return live.value!!
    }

    /** A client who wrote to the agent's WhatsApp number. */
    private fun contact(name: String, number: String): String {
        val c = JsonObject()
        c.addProperty("Name__c", name)
        c.addProperty("Account__c", number)
        c.addProperty("Chat_Status__c", "Idle")
        return server.store().save("Chat_Contact__c", c, null).get("Id").asString
    }

    /** The form the chat screen sends for a text message (ChatMainActivity.sendMessage). */
    private fun send(vm: ChatViewModel, to: String?, text: String): ChatBaseResp<*> {
        vm.chatSendState.value = null
        val data = HashMap<String, RequestBody>()
        data["companyId"] = "C-1".toRequestBody(MultipartBody.FORM)
        if (to != null) data["to"] = to.toRequestBody(MultipartBody.FORM)
        data["type"] = "text".toRequestBody(MultipartBody.FORM)
        data["config"] = Gson().toJson(ChatMessageTextData(text)).toRequestBody(MultipartBody.FORM)
        vm.chatSend("middleware-token", data)
        return answer(vm.chatSendState)
    }

    private fun <F : Fragment> show(fragment: F): F {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun rows(fragment: BaseListFragment<*, *, *>) = (fragment.mAdapter as BaseQuickAdapter<*, *>?)?.data.orEmpty()

    @Test
    fun theRoomListShowsEachConversationWithItsLatestMessage() {
        val vm = GlobalContext.get().get<ChatViewModel>()
        val mia = contact("Mia Wong", "6591234567")
        vm.startContactConversation(mia)
        assertEquals(DataState.STATE_SUCCESS, answer(vm.startContactState).dataState)
        assertEquals("200", send(vm, "6591234567", "The viewing is at 10am").code)

        val tab = show(ChatRoomFragment.newInstance())
        until("rooms listed") { rows(tab).isNotEmpty() }
        val row = tab.mAdapter!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Mia Wong", row.findViewById<android.widget.TextView>(R.id.tv_chat_name).text.toString())
        assertEquals("The viewing is at 10am", row.findViewById<android.widget.TextView>(R.id.tv_last_message).text.toString())
    }

    @Test
    fun aMessageSentInARoomIsStoredAndListedInItsHistory() {
        // Signed in as the sign-in screen does it: the agent's own messages show the agent's name.
        val login = StateLiveData<LoginResp>()
        runBlocking { LoginRepo(RetrofitManager.useBaseUrl().createService(LoginApi::class.java)).login(LoginReqData("agent@standin.test", "Standin#2026"), login) }
        SessionState.loginResp = answer(login).data?.dataobj
        val vm = GlobalContext.get().get<ChatViewModel>()
        val leo = contact("Leo Lim", "6598765432")
        vm.startContactConversation(leo)
        answer(vm.startContactState)
        assertEquals("6598765432", (send(vm, "6598765432", "Hello Leo").data as com.priratec.common.bean.ChatSendReson).to)
        send(vm, "6598765432", "Here is the floor plan")

        vm.getChatMessageHistory(ChatHistoryReq(leo))
        val history: BaseResp<*> = answer(vm.chatHistoryState)
        assertEquals(DataState.STATE_SUCCESS, history.dataState)
        val messages = ChatMessageMapper.convertMessages(vm.chatHistoryState.value!!.data!!.dataobj!!.toList())
        // Newest first, as the screen adds a page of history.
        assertEquals(listOf("Here is the floor plan", "Hello Leo"), messages.map { it.text })
        assertEquals("AlexTan", messages.first().user.name)
    }

    @Test
    fun aMessageNamingNoClientIsRefusedAndStoredForNone() {
        val vm = GlobalContext.get().get<ChatViewModel>()
        contact("Ivo Petrov", "6591110000")
        contact("Hana Sato", "6592220000")
        // Sent before the room has loaded: the screen has no number to send it to yet.
        val refused = send(vm, null, "Hello Hana")
        assertEquals("400", refused.code)
        assertEquals("The message names no client to send it to.", refused.msg)
        assertTrue(server.store().query(RecordStore.Query().`object`("Chat_Message__c")).rows.isEmpty())
    }

    @Test
    fun theTemplatesOfACategoryAndLanguageAreListed() {
        val list = show(TemplateMessageFragment.newInstance("middleware-token", "MARKETING", "en", "Mia", "Alex", "6500000000", "6591234567"))
        until("templates listed") { rows(list).isNotEmpty() }
        assertEquals(listOf("new_listing_alert"), list.mAdapter!!.data.map { it.name })
        val row = list.mAdapter!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Hi {{ClientName}}, a new listing matches what you look for. Reply to book a viewing.",
            row.findViewById<android.widget.TextView>(R.id.tv_template_body).text.toString())
    }

    @Test
    fun aTemplateSentIsShownWithItsBodyFilledIn() {
        val login = StateLiveData<LoginResp>()
        runBlocking { LoginRepo(RetrofitManager.useBaseUrl().createService(LoginApi::class.java)).login(LoginReqData("agent@standin.test", "Standin#2026"), login) }
        SessionState.loginResp = answer(login).data?.dataobj
        val vm = GlobalContext.get().get<ChatViewModel>()
        vm.startContactConversation(contact("Mia Wong", "6591234567"))
        answer(vm.startContactState)
        val input = TemplateInputInput("new_listing_alert", TemplateInputLanguage("en"),
            arrayOf(TemplateInputComponents("body", arrayOf(TemplateInputParameter("text", "Mia")))))
        val data = HashMap<String, RequestBody>()
        data["to"] = "6591234567".toRequestBody(MultipartBody.FORM)
        data["type"] = "template".toRequestBody(MultipartBody.FORM)
        data["config"] = Gson().toJson(TemplateInputReq(input)).toRequestBody(MultipartBody.FORM)
        vm.chatSend("middleware-token", data)

        val sent = answer(vm.chatSendState).data as com.priratec.common.bean.ChatSendReson
        val message = ChatMessageMapper.convertMessages(arrayListOf(sent.toCharLatestMessageR())).single()
        assertEquals("Hi Mia, a new listing matches what you look for. Reply to book a viewing.", message.templateOutputBody)
        assertEquals("New listing", message.templateOutputHead!!.text)
    }

    @Test
    fun theRoomDetailShowsVideosUnderMediaAndDocumentsUnderFiles() {
        val mia = contact("Mia Wong", "6591234567")
        for (type in listOf("video", "document", "text")) {
            val m = JsonObject()
            m.addProperty("Contact__c", mia)
            m.addProperty("Type__c", type)
            m.addProperty("Config__c", "{}")
            m.addProperty("Message_Sent_Time__c", "2026-12-01T10:00:00.000Z")
            m.addProperty("Create_Time_Ms__c", "1764583200000")
            server.store().save("Chat_Message__c", m, null)
        }
        fun shown(profileType: String): List<String?> {
            val tab = show(ChatProfileMediaFragment.createFragment(mia, profileType))
            until("the $profileType tab filled") { rows(tab).isNotEmpty() }
            // Each section's own list draws its items under its title.
            fun items() = tab.mAdapter?.recyclerView?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.rv_profile_media)
            until("the $profileType items drawn") { (items()?.childCount ?: 0) > 0 }
            AppHarness.assertOnScreen(items()!!.getChildAt(0))
            AppHarness.picture(tab.requireActivity(), "chat-profile-$profileType")
            return rows(tab).flatMap { (it as ChatProfileMediaBean).messageList!!.toList() }.map { it.typeC }
        }
        assertEquals(listOf("video"), shown("media"))
        assertEquals(listOf("document"), shown("file"))
    }
}

/*
 * Declares the Retrofit endpoints of the chat feature. Every call is a suspending POST to the same
 * Apex REST path, told apart only by its methodName query value, with the request object sent as
 * the body. Each call returns the response body as a raw String, so parsing is left to the caller.
 * Several endpoints share one request type, so a change to a shared request class affects all of
 * them.
 */
package app.chat.api

import com.priratec.comm.chat.bean.requst.ChangeChatRoomNotifyReq
import com.priratec.comm.chat.bean.requst.ChatHistoryReq
import com.priratec.comm.chat.bean.requst.ChatProfileReq
import com.priratec.comm.chat.bean.requst.ChatRoomReq
import com.priratec.comm.chat.bean.requst.ChatStarReq
import com.priratec.comm.chat.bean.requst.ChatUnReadReq
import com.priratec.comm.chat.bean.requst.GetHistoryReq
import com.priratec.comm.chat.bean.requst.StartContactConversationReq

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The relative path resolves against the base URL of the Retrofit instance that creates this
 * interface.
 */
interface ChatApi {

    /**
     * Takes the same StartContactConversationReq body as startContactConversation,
     * getClientInqueryListing and terminateContactConversation.
     */
    @POST("services/apexrest/MobileApp?methodName=getStarredMessage")
    suspend fun getStarredMessage(@Body body: StartContactConversationReq): String

    @POST("services/apexrest/MobileApp?methodName=startContactConversation")
    suspend fun startContactConversation(@Body body: StartContactConversationReq): String

    /**
     * Differs from getChatMessageHistory below in its request type: it takes GetHistoryReq rather
     * than ChatHistoryReq.
     */
    @POST("services/apexrest/MobileApp?methodName=getChatMessageHistoryByType")
    suspend fun getChatMessageHistoryByType(@Body body: GetHistoryReq): String

    @POST("services/apexrest/MobileApp?methodName=changeMessageStar")
    suspend fun changeMessageStar(@Body body: ChatStarReq): String

    @POST("services/apexrest/MobileApp?methodName=getClientInqueryListing")
    suspend fun getClientInqueryListing(@Body body: StartContactConversationReq): String

    @POST("services/apexrest/MobileApp?methodName=initChatroom")
    suspend fun initChatroom(@Body body: ChatRoomReq): String

    @POST("services/apexrest/MobileApp?methodName=changeChatroomContactNotify")
    suspend fun changeChatroomContactNotify(@Body body: ChangeChatRoomNotifyReq): String

    @POST("services/apexrest/MobileApp?methodName=getWhatsappNumberRelatedClient")
    suspend fun getWhatsappNumberRelatedClient(@Body body: ChatProfileReq): String

    @POST("services/apexrest/MobileApp?methodName=terminateContactConversation")
    suspend fun terminateContactConversation(@Body body: StartContactConversationReq): String

    @POST("services/apexrest/MobileApp?methodName=getChatMessageHistory")
    suspend fun getChatMessageHistory(@Body body:ChatHistoryReq):String

    @POST("services/apexrest/MobileApp?methodName=getLatestUnreadChatMessage")
    suspend fun getLatestUnreadChatMessage(@Body body:ChatUnReadReq):String
}

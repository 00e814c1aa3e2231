/*
 * Wraps chat endpoint calls in suspend methods. Each method turns the outcome of one call into a
 * response object that carries a DataState, then posts that object to the LiveData the caller
 * passes in. Eleven methods call ChatApi and treat the reply as raw text: they look for the
 * INVALID_SESSION_ID marker and then parse the text with Gson into a BaseResp whose data type is
 * built at runtime. The other five hand a middleware token and a body to the chat*Coroutine
 * helpers, which return a ChatBaseResp with a String code. Every method runs the same steps in
 * order: mark loading, check connectivity, call, classify by code and data, then post the result
 * in finally and pass its error to handleError.
 */
package app.chat.api

import app.base.repo.BaseRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.comm.chat.bean.requst.ChangeChatRoomNotifyReq
import com.priratec.comm.chat.bean.requst.ChatHistoryReq
import com.priratec.comm.chat.bean.requst.ChatProfileReq
import com.priratec.comm.chat.bean.requst.ChatRoomReq
import com.priratec.comm.chat.bean.requst.ChatStarReq
import com.priratec.comm.chat.bean.requst.ChatUnReadReq
import com.priratec.comm.chat.bean.requst.GetHistoryReq
import com.priratec.comm.chat.bean.requst.StartContactConversationReq
import com.priratec.comm.chat.bean.respon.CharLatestMessageR
import com.priratec.comm.chat.bean.respon.ChatProfileDetailBean
import com.priratec.comm.chat.bean.respon.ChatRoomListRespon
import com.priratec.comm.chat.bean.respon.StartContactConversationRespon
import com.priratec.common.bean.ChatSendReson
import com.priratec.common.bean.DeleteMessageReq
import com.priratec.common.bean.ReadMessageReq
import com.priratec.common.bean.TemplateMessageContent
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.ChatBaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.ChatStateLiveData
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.NetworkUtils
import okhttp3.RequestBody
import retrofit2.HttpException

/**
 * Keeps no state between calls except the injected service. Each method builds its own response
 * object, so concurrent calls do not share results. They only share whatever LiveData instances
 * the callers pass in.
 */
class ChatRepo(private val service : ChatApi) : BaseRepository(){


    /**
     * A getter rather than a stored copy, so it always returns the constructor's service. Callers
     * can use it to reach ChatApi endpoints directly, without this class's state handling.
     */
    val serviceApi get() = service

    //初始化聊天室
    suspend fun initChatRoom(body : ChatRoomReq, stateLiveDate : StateLiveData<Array<ChatRoomListRespon>>){
        // Starts as an empty BaseResp so the finally block has something to post even when the
        // connectivity check returns early or the call throws before any reply is parsed.
        var resp = BaseResp<Array<ChatRoomListRespon>>()
        try {
            // Each outcome below replaces this value before finally runs, so LOADING only shows up
            // in a post if something other than an Exception escapes.
            resp.dataState = DataState.STATE_LOADING
            // A return inside try still runs finally. The caller therefore receives this same
            // object with STATE_NOT_CONNECT, and no request is made.
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            // The service result is cast straight to String. Keeping the body as raw text lets the
            // session marker be searched for before any JSON parsing happens.
            val charLatestMessageR = service.initChatroom(body)
            var rString: String = charLatestMessageR as String
            // A plain substring test on the whole body, so the marker counts wherever it appears,
            // including inside data. After postTurnToLogin the method does not stop: the same text
            // is still parsed, classified and posted below.
            if (rString.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            // Builds the parameterized type BaseResp<Array<ChatRoomListRespon>> at runtime,
            // because Kotlin's generic arguments are erased. With only BaseResp::class, Gson would
            // fill data with generic maps and lists instead of ChatRoomListRespon objects.
            val type =
                TypeToken.getParameterized(
                    BaseResp::class.java,
                    Array<ChatRoomListRespon>::class.java
                ).type
            // Replaces resp with the freshly parsed object, so dataState is set again below. If
            // Gson throws on malformed text, the catch block marks the earlier object as ERROR
            // instead.
            resp  = Gson().fromJson<BaseResp<Array<ChatRoomListRespon>>>(rString,type)
            // Classification: code 200 with non-null data gives SUCCESS, code 200 with data absent
            // or null gives EMPTY, and any other code gives FAILED. For example,
            // {"code":500,"data":[...]} is FAILED even though it carries rooms.
            if (resp.code === 200) {
                if (resp.data != null) {
                    if(resp.data is List<*> && (resp.data as List<*>).size === 0){
                        resp.dataState = DataState.STATE_EMPTY
                    }else{
                        resp.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    resp.dataState = DataState.STATE_EMPTY
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            // Only an HTTP 401 from Retrofit is taken as an expired login and triggers
            // postTurnToLogin. Other HTTP codes, network errors, the String cast failing and JSON
            // parse errors all just become ERROR.
            if (e is HttpException) {
                 if(e.code() == 401){
                      //登录过期
                      postTurnToLogin()
                  }
            }
            // Storing the exception in resp.error is what lets handleError in finally receive it.
            // On the non-exception paths, error stays whatever the response object already holds.
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            // Runs on every Exception path, so the caller's LiveData gets exactly one post per
            // call. Posting happens before handleError, so observers receive the state even if
            // error handling does more work afterwards.
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    //获取收藏消息列表
    suspend fun getStarredMessage(body : StartContactConversationReq, stateLiveDate : StateLiveData<Array<CharLatestMessageR>>){
        // Same steps as initChatRoom, but the data type is Array<CharLatestMessageR>. It takes the
        // same request type as terminateContactConversation, getClientInqueryListing and
        // startContactConversation.
        var resp = BaseResp<Array<CharLatestMessageR>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            // The reply is cast to String and handled as text, just as in initChatRoom. A
            // non-String result makes the cast throw, and the catch turns that into ERROR.
            val charLatestMessageR = service.getStarredMessage(body)
            var rString: String = charLatestMessageR as String
            if (rString.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            // The type built here must match the stateLiveDate parameter's type argument. If one
            // is changed without the other, Gson would hand observers data of a different type
            // than they expect.
            val type =
                TypeToken.getParameterized(
                    BaseResp::class.java,
                    Array<CharLatestMessageR>::class.java
                ).type
            resp  = Gson().fromJson<BaseResp<Array<CharLatestMessageR>>>(rString, type)
            // {"code":200,"data":[{...}]} is posted as SUCCESS. {"code":200} with no data field is
            // posted as EMPTY.
            if (resp.code === 200) {
                if (resp.data != null) {
                    if(resp.data is List<*> && (resp.data as List<*>).size === 0){
                        resp.dataState = DataState.STATE_EMPTY
                    }else{
                        resp.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    resp.dataState = DataState.STATE_EMPTY
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
             // A 401 sends the user to login, and this state is still posted as ERROR with the
             // exception attached.
             if (e is HttpException) {
                 if(e.code() == 401){
                     //登录过期
                     postTurnToLogin()
                 }
             }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    //结束联系人会话
    suspend fun terminateContactConversation(body : StartContactConversationReq, stateLiveDate : StateLiveData<String>){
        // Here data is a plain String, so the parsed value is only text returned by the server and
        // is not structured further.
        var resp = BaseResp<String>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            // The connectivity check runs first, so when offline this endpoint is never called and
            // the caller sees NOT_CONNECT.
            val charLatestMessageR = service.terminateContactConversation(body)
            var rString: String = charLatestMessageR as String
            if (rString.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            // String::class.java as the type argument makes Gson read data as a JSON string. A
            // non-string data value such as an object can make parsing throw, and the catch
            // reports that as ERROR.
            val type =
                TypeToken.getParameterized(
                    BaseResp::class.java,
                    String::class.java
                ).type
             resp  = Gson().fromJson<BaseResp<String>>(rString, type)
            // Because data is a String, {"code":200,"data":""} counts as SUCCESS: an empty string
            // is non-null. Only a missing or null data field gives EMPTY.
            if (resp.code === 200) {
                if (resp.data != null) {
                    if(resp.data is List<*> && (resp.data as List<*>).size === 0){
                        resp.dataState = DataState.STATE_EMPTY
                    }else{
                        resp.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    resp.dataState = DataState.STATE_EMPTY
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException) {
                 if(e.code() == 401){
                       //登录过期
                       postTurnToLogin()
                 }
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    //更改聊天室联系人的通知设置
    suspend fun changeChatroomContactNotify(body : ChangeChatRoomNotifyReq, stateLiveDate : StateLiveData<String>){
        // Same String-data steps as terminateContactConversation, applied to the notification
        // setting request. Callers tell the outcomes apart only by dataState, because data carries
        // no structure.
        var resp = BaseResp<String>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            // The session marker test that follows applies to this endpoint's raw body too, so a
            // session-invalid reply triggers postTurnToLogin here as well.
            val charLatestMessageR = service.changeChatroomContactNotify(body)
            var rString: String = charLatestMessageR as String
            if (rString.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            val type =
                TypeToken.getParameterized(
                    BaseResp::class.java,
                    String::class.java
                ).type
             resp  = Gson().fromJson<BaseResp<String>>(rString, type)
            // A non-200 code posts FAILED with whatever data the server sent. error is not set on
            // this path, so handleError receives the parsed object's error value.
            if (resp.code === 200) {
                if (resp.data != null) {
                    if(resp.data is List<*> && (resp.data as List<*>).size === 0){
                        resp.dataState = DataState.STATE_EMPTY
                    }else{
                        resp.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    resp.dataState = DataState.STATE_EMPTY
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException) {
                  if(e.code() == 401){
                      //登录过期
                      postTurnToLogin()
                  }
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    //更改消息星标
    suspend fun changeMessageStar(body : ChatStarReq, stateLiveDate : StateLiveData<String>){
        // Changes a message's star flag. The result handling matches the other String-data
        // methods: SUCCESS needs code 200 and a non-null data string.
        var resp = BaseResp<String>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            // The request goes through the service's changeMessageStar endpoint, and its raw text
            // is parsed like the rest.
            val charLatestMessageR = service.changeMessageStar(body)
            var rString: String = charLatestMessageR as String
            if (rString.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            val type =
                TypeToken.getParameterized(
                    BaseResp::class.java,
                    String::class.java
                ).type
            resp = Gson().fromJson<BaseResp<String>>(rString, type)
            // For example, {"code":200,"data":"ok"} gives SUCCESS, {"code":200,"data":null} gives
            // EMPTY and {"code":403,"data":"no"} gives FAILED.
            if (resp.code === 200) {
                if (resp.data != null) {
                    if(resp.data is List<*> && (resp.data as List<*>).size === 0){
                        resp.dataState = DataState.STATE_EMPTY
                    }else{
                        resp.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    resp.dataState = DataState.STATE_EMPTY
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException) {
                if(e.code() == 401){
                    //登录过期
                    postTurnToLogin()
                }
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    //获取最新未读聊天信息
    suspend fun getChatUnReadMessage(body : ChatUnReadReq, stateLiveDate : StateLiveData<Array<CharLatestMessageR>>){
        // Calls a service method whose name differs from this wrapper's,
        // getLatestUnreadChatMessage. The reply is parsed into Array<CharLatestMessageR> like the
        // other message-list methods.
        var resp = BaseResp<Array<CharLatestMessageR>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val charLatestMessageR = service.getLatestUnreadChatMessage(body)
            var rString: String = charLatestMessageR as String
            if (rString.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            // Reuses the message-array type also built by getStarredMessage,
            // getClientInqueryListing and both history methods, so one parsed shape serves all
            // five message-list endpoints.
            val type =
                TypeToken.getParameterized(
                    BaseResp::class.java,
                    Array<CharLatestMessageR>::class.java
                ).type
            resp  = Gson().fromJson<BaseResp<Array<CharLatestMessageR>>>(rString, type)
            if (resp.code === 200) {
                if (resp.data != null) {
                    if(resp.data is List<*> && (resp.data as List<*>).size === 0){
                        resp.dataState = DataState.STATE_EMPTY
                    }else{
                        resp.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    resp.dataState = DataState.STATE_EMPTY
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException) {
                  if(e.code() == 401){
                     //登录过期
                     postTurnToLogin()
                  }
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    //获取客户咨询列表
    suspend fun getClientInqueryListing(body : StartContactConversationReq, stateLiveDate : StateLiveData<Array<CharLatestMessageR>>){
        // Takes the same StartContactConversationReq as the starred-message and conversation
        // methods, but fills a message-array LiveData from the client inquiry endpoint.
        var resp = BaseResp<Array<CharLatestMessageR>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            // The raw reply is kept as text so the INVALID_SESSION_ID check below can run before
            // parsing.
            val charLatestMessageR = service.getClientInqueryListing(body)
            var rString: String = charLatestMessageR as String
            if (rString.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            val type =
                TypeToken.getParameterized(
                    BaseResp::class.java,
                    Array<CharLatestMessageR>::class.java
                ).type
            resp  = Gson().fromJson<BaseResp<Array<CharLatestMessageR>>>(rString, type)
            if (resp.code === 200) {
                if (resp.data != null) {
                    if(resp.data is List<*> && (resp.data as List<*>).size === 0){
                        resp.dataState = DataState.STATE_EMPTY
                    }else{
                        resp.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    resp.dataState = DataState.STATE_EMPTY
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException) {
                  if(e.code() == 401){
                     //登录过期
                     postTurnToLogin()
                  }
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    //按类型获取聊天消息历史记录
    suspend fun getChatMessageHistoryByType(body : GetHistoryReq, stateLiveDate : StateLiveData<Array<CharLatestMessageR>>){
        // Takes a GetHistoryReq instead of the ChatHistoryReq used by getChatMessageHistory. Both
        // post Array<CharLatestMessageR>, so one observer type can serve either.
        var resp = BaseResp<Array<CharLatestMessageR>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            // A parse or cast failure on this reply ends up in catch, which posts ERROR and keeps
            // the exception in resp.error.
            val charLatestMessageR = service.getChatMessageHistoryByType(body)
            var rString: String = charLatestMessageR as String
            if (rString.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            val type =
                TypeToken.getParameterized(
                    BaseResp::class.java,
                    Array<CharLatestMessageR>::class.java
                ).type
             resp  = Gson().fromJson<BaseResp<Array<CharLatestMessageR>>>(rString, type)
            if (resp.code === 200) {
                if (resp.data != null) {
                    if(resp.data is List<*> && (resp.data as List<*>).size === 0){
                        resp.dataState = DataState.STATE_EMPTY
                    }else{
                        resp.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    resp.dataState = DataState.STATE_EMPTY
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException) {
                 if(e.code() == 401){
                     //登录过期
                     postTurnToLogin()
                 }
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    //聊天历史记录
    suspend fun getChatMessageHistory(body : ChatHistoryReq, stateLiveDate : StateLiveData<Array<CharLatestMessageR>>){
        // The only one of the eleven string-parsing methods that declares rString with val; the
        // handling is otherwise identical.
        var resp = BaseResp<Array<CharLatestMessageR>>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val charLatestMessageR = service.getChatMessageHistory(body)
            val rString: String = charLatestMessageR as String
            if (rString.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            val type =
                TypeToken.getParameterized(
                    BaseResp::class.java,
                    Array<CharLatestMessageR>::class.java
                ).type
             // The old resp is discarded here. Only the parsed object is classified and posted
             // from this point on.
             resp = Gson().fromJson<BaseResp<Array<CharLatestMessageR>>>(rString,type)
            if (resp.code === 200) {
                if (resp.data != null) {
                    if(resp.data is List<*> && (resp.data as List<*>).size === 0){
                        resp.dataState = DataState.STATE_EMPTY
                    }else{
                        resp.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    resp.dataState = DataState.STATE_EMPTY
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException) {
                  if(e.code() == 401){
                     //登录过期
                     postTurnToLogin()
                  }
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    //获取聊天资料
    suspend fun getChatProfileList(body : ChatProfileReq, stateLiveDate : StateLiveData<ChatProfileDetailBean>){
        // Parses a single ChatProfileDetailBean rather than an array, so a JSON object is expected
        // in data.
        var resp = BaseResp<ChatProfileDetailBean>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            // Calls a service method whose name differs from this wrapper's,
            // getWhatsappNumberRelatedClient, and still parses its text as
            // BaseResp<ChatProfileDetailBean>.
            val charLatestMessageR = service.getWhatsappNumberRelatedClient(body)
            var rString: String = charLatestMessageR as String
            if (rString.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            val type =
                TypeToken.getParameterized(
                    BaseResp::class.java,
                    ChatProfileDetailBean::class.java
                ).type
            resp = Gson().fromJson<BaseResp<ChatProfileDetailBean>>(rString,type)
            // With a single object, {"code":200,"data":{...}} gives SUCCESS. An absent or null
            // data field gives EMPTY.
            if (resp.code === 200) {
                if (resp.data != null) {
                    if(resp.data is List<*> && (resp.data as List<*>).size === 0){
                        resp.dataState = DataState.STATE_EMPTY
                    }else{
                        resp.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    resp.dataState = DataState.STATE_EMPTY
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException) {
                  if(e.code() == 401){
                     //登录过期
                     postTurnToLogin()
                  }
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    //开始联系人会话
    suspend fun startContactConversation(body : StartContactConversationReq, stateLiveDate : StateLiveData<StartContactConversationRespon>){
        // Opens a conversation and posts a single StartContactConversationRespon. It shares its
        // request type with terminateContactConversation.
        var resp = BaseResp<StartContactConversationRespon>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val charLatestMessageR = service.startContactConversation(body)
            var rString: String = charLatestMessageR as String
            if (rString.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            // The runtime type here is BaseResp<StartContactConversationRespon>, so data is
            // expected to be one JSON object.
            val type =
                TypeToken.getParameterized(
                    BaseResp::class.java,
                    StartContactConversationRespon::class.java
                ).type
            resp  = Gson().fromJson<BaseResp<StartContactConversationRespon>>(rString,type)
            // Code 200 with a non-null object gives SUCCESS. Callers should read data only in that
            // state, because in every other state it may be null.
            if (resp.code === 200) {
                if (resp.data != null) {
                    if(resp.data is List<*> && (resp.data as List<*>).size === 0){
                        resp.dataState = DataState.STATE_EMPTY
                    }else{
                        resp.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    resp.dataState = DataState.STATE_EMPTY
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException) {
                 if(e.code() == 401){
                     //登录过期
                     postTurnToLogin()
                 }
            }
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    //标记聊天消息已读
    suspend fun chatRead(middlewareToken : String,body : ReadMessageReq, stateLiveDate : ChatStateLiveData<Int>){
        // The first of the five token-based methods. It uses ChatBaseResp and ChatStateLiveData
        // instead of BaseResp and StateLiveData, and it does no session-marker search.
        var resp = ChatBaseResp<Int>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            // chatReadCoroutine receives the middleware token and body and returns an
            // already-typed ChatBaseResp. No Gson step or String cast happens here, and its result
            // replaces resp.
            resp = chatReadCoroutine(middlewareToken,body)
            // The code here is compared as a String: "200" counts as success, while any other
            // string, or null, gives FAILED.
            if (resp.code == "200") {
                if (resp.data != null) {
                    if(resp.data is List<*> && (resp.data as List<*>).size === 0){
                        resp.dataState = DataState.STATE_EMPTY
                    }else{
                        resp.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    resp.dataState = DataState.STATE_EMPTY
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    //删除聊天消息
    suspend fun chatDelete(middlewareToken : String,body : DeleteMessageReq, stateLiveDate : ChatStateLiveData<Boolean>){
        // Same steps as chatRead, with a Boolean data value. A returned false is non-null, so code
        // "200" with data false still posts SUCCESS.
        var resp = ChatBaseResp<Boolean>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            // chatDeleteCoroutine is given the token and DeleteMessageReq, and the ChatBaseResp it
            // returns is classified directly.
            resp = chatDeleteCoroutine(middlewareToken,body)
            if (resp.code == "200") {
                if (resp.data != null) {
                    if(resp.data is List<*> && (resp.data as List<*>).size === 0){
                        resp.dataState = DataState.STATE_EMPTY
                    }else{
                        resp.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    resp.dataState = DataState.STATE_EMPTY
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    //重发聊天消息
    suspend fun chatResend(middlewareToken : String,body : DeleteMessageReq, stateLiveDate : ChatStateLiveData<Any>){
        // Resends a message using the same DeleteMessageReq type as chatDelete. data is typed Any,
        // so observers must check its runtime type themselves.
        var resp = ChatBaseResp<Any>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            // The helper's ChatBaseResp<Any> replaces resp. Any non-null data with code "200"
            // counts as SUCCESS.
            resp = chatResendCoroutine(middlewareToken,body)
            if (resp.code == "200") {
                if (resp.data != null) {
                    if(resp.data is List<*> && (resp.data as List<*>).size === 0){
                        resp.dataState = DataState.STATE_EMPTY
                    }else{
                        resp.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    resp.dataState = DataState.STATE_EMPTY
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    //发送聊天消息
    suspend fun chatSend(middlewareToken : String,body : Map<String, RequestBody>, stateLiveDate : ChatStateLiveData<ChatSendReson>){
        // Sends a message whose parts are passed as a map of OkHttp RequestBody values. The map
        // goes through to chatSendCoroutine unchanged.
        var resp = ChatBaseResp<ChatSendReson>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            // If building or sending the parts throws, the catch marks ERROR and keeps the
            // exception for handleError.
            resp = chatSendCoroutine(middlewareToken,body)
            // Code "200" with a ChatSendReson present gives SUCCESS. Code "200" without one gives
            // EMPTY.
            if (resp.code == "200") {
                if (resp.data != null) {
                    if(resp.data is List<*> && (resp.data as List<*>).size === 0){
                        resp.dataState = DataState.STATE_EMPTY
                    }else{
                        resp.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    resp.dataState = DataState.STATE_EMPTY
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

    //获取聊天模板
    suspend fun getChatTemplate(middlewareToken : String,body : Map<String, String>, stateLiveDate : ChatStateLiveData<TemplateMessageContent>){
        // Fetches a TemplateMessageContent. The String-to-String body map is the only request
        // input besides the token.
        var resp = ChatBaseResp<TemplateMessageContent>()
        try {
            resp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            // Generic arguments are erased at runtime, so casting Map<String, String> to Map<Any,
            // Any?> performs no element check and passes the same map instance to
            // chatTemplateCoroutine.
            resp = chatTemplateCoroutine(middlewareToken,body as Map<Any, Any?>)
            // As in the other token-based methods, only the exact string "200" leads to SUCCESS or
            // EMPTY. Every other code posts FAILED.
            if (resp.code == "200") {
                if (resp.data != null) {
                    if(resp.data is List<*> && (resp.data as List<*>).size === 0){
                        resp.dataState = DataState.STATE_EMPTY
                    }else{
                        resp.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    resp.dataState = DataState.STATE_EMPTY
                }
            } else {
                resp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            // The template result is posted before handleError runs, matching the order every
            // method here follows.
            stateLiveDate.postValue(resp)
            handleError(resp.error)
        }
    }

}

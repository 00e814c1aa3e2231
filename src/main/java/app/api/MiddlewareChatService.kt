/*
 * Declares the Retrofit suspend calls for the chat messages, the chat template and the push-token
 * save. Each call sends the middleware token in the token header and gets its payload back wrapped
 * in a ChatBaseResp. The service is created and cached by ApiFactory.
 */
package app.api

import com.priratec.common.bean.ChatSendReson
import com.priratec.common.bean.DeleteMessageReq
import com.priratec.common.bean.ReadMessageReq
import com.priratec.common.bean.SaveFirebaseTokenReqData
import com.priratec.common.bean.TemplateMessageContent
import com.priratec.net.bean.base.ChatBaseResp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

/**
 * The middleware (hornet) calls of the WhatsApp chat and of push sign-up; each takes the
 * middleware token the app fetched with ApiService.getMiddlewareToken.
 */
interface MiddlewareChatService {

    /**
     * The body is multipart: each map entry becomes one part, named by its key.
     */
    @Multipart
    @POST("hornet/whatsapp/message/send")
    suspend fun sendMessage(@Header("token") middlewareToken: String, @PartMap body: Map<String, @JvmSuppressWildcards RequestBody>): ChatBaseResp<ChatSendReson>

    @POST("hornet/whatsapp/message/read")
    suspend fun readMessage(@Header("token") middlewareToken: String, @Body body: ReadMessageReq): ChatBaseResp<Int>

    @POST("hornet/whatsapp/message/delete")
    suspend fun deleteMessage(@Header("token") middlewareToken: String, @Body body: DeleteMessageReq): ChatBaseResp<Boolean>

    /**
     * Resend takes the same DeleteMessageReq body as delete, so one request object can serve both
     * calls.
     */
    @POST("hornet/whatsapp/message/resend")
    suspend fun resendMessage(@Header("token") middlewareToken: String, @Body body: DeleteMessageReq): ChatBaseResp<Any>

    /**
     * This path starts with a slash, so Retrofit resolves it from the host root and drops any path
     * the base URL carries; the three paths above are resolved relative to the base URL.
     */
    @POST("/hornet/whatsapp/template")
    suspend fun getChatTemplate(@Header("token") middlewareToken: String, @Body body: Map<Any, @JvmSuppressWildcards Any?>): ChatBaseResp<TemplateMessageContent>

    /**
     * Also root-relative, like the template call above.
     */
    @POST("/hornet/app/token/save")
    suspend fun saveFirebaseToken(@Header("token") middlewareToken: String, @Body body: SaveFirebaseTokenReqData): ChatBaseResp<Any>
}

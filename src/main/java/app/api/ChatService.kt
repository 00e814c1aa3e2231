package app.api

import com.priratec.common.bean.SaveFirebaseTokenReqData
import com.priratec.net.bean.base.ChatBaseResp
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The chat middleware (hornet) calls, each carrying the middleware token that getMiddlewareToken
 * hands out.
 */
interface ChatService {

    /** Registers the device's push token for the signed-in user. */
    @POST("hornet/chat/saveFirebaseToken")
    suspend fun saveFirebaseToken(@Header("token") token: String, @Body body: SaveFirebaseTokenReqData): ChatBaseResp<Any>
}

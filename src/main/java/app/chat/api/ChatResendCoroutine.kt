/*
 * Resends a message through the shared chat service, reusing DeleteMessageReq as the request body.
 */
package app.chat.api

import com.priratec.common.bean.DeleteMessageReq
import app.api.ApiFactory

suspend fun chatResendCoroutine(middlewareToken:String,body: DeleteMessageReq) =
    ApiFactory.getInstance().chatService().resendMessage(middlewareToken,body)

/*
 * Forwards the middleware token and a message-delete request to the shared chat service,
 * suspending until it returns.
 */
package app.chat.api

import com.priratec.common.bean.DeleteMessageReq
import app.api.ApiFactory

suspend fun chatDeleteCoroutine(middlewareToken:String,body: DeleteMessageReq) =
    ApiFactory.getInstance().chatService().deleteMessage(middlewareToken,body)

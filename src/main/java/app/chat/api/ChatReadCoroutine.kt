/*
 * Forwards the middleware token and a read-message request to the shared chat service, suspending
 * until done.
 */
package app.chat.api

import com.priratec.common.bean.ReadMessageReq
import app.api.ApiFactory

suspend fun chatReadCoroutine(middlewareToken:String, body: ReadMessageReq) =
    ApiFactory.getInstance().chatService().readMessage(middlewareToken,body)

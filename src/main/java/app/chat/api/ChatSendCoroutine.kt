/*
 * Passes the token and a map of named RequestBody parts to the chat service's sendMessage.
 */
package app.chat.api

import app.api.ApiFactory
import okhttp3.RequestBody

suspend fun chatSendCoroutine(middlewareToken:String,body:Map<String, RequestBody>) =
    ApiFactory.getInstance().chatService().sendMessage(middlewareToken,body)

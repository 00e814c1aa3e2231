package app.chat.api

import app.api.ApiFactory

/**
 * The body is an untyped map, so keys and null values reach chatService unchecked.
 */
suspend fun chatSendCoroutine(middlewareToken:String,body:Map<Any,Any?>) =
    ApiFactory.getInstance().chatService().sendMessage(middlewareToken,body)

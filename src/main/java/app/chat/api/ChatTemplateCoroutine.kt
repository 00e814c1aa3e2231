/*
 * Fetches chat templates using an untyped map body whose values may be null.
 */
package app.chat.api

import app.api.ApiFactory

suspend fun chatTemplateCoroutine(middlewareToken:String,body:Map<Any,Any?>) =
    ApiFactory.getInstance().chatService().getChatTemplate(middlewareToken,body)

/*
 * Suspends while the service from ApiFactory.getInstance() handles req through registerOffer, and
 * returns that call's untyped result.
 */
package app.opportunities.repo

import com.priratec.common.bean.OppoRegisterOfferReq
import app.api.ApiFactory

suspend fun registerOfferAsync(req: OppoRegisterOfferReq): Any? {
    val chatService = ApiFactory.getInstance().getService()
    return chatService.registerOffer(req)
}

package app.opportunities.repo

import com.priratec.common.bean.SendEmailReqData
import app.api.ApiFactory

/**
 * Same body type as saveEmailAsync2, but this one calls sendEmail rather than saveEmail.
 */
suspend fun saveEmailAsync3(body: SendEmailReqData): Any? {
    val chatService = ApiFactory.getInstance().getService()
    return chatService.sendEmail(body)
}

package app.opportunities.repo

import com.priratec.common.bean.SendEmailReqData
import app.api.ApiFactory

/**
 * Same body type as saveLeadEmailAsync, but this one calls sendEmail rather than saveEmail.
 */
suspend fun saveAgentEmailAsync(body: SendEmailReqData): Any? {
    val chatService = ApiFactory.getInstance().getService()
    return chatService.sendEmail(body)
}

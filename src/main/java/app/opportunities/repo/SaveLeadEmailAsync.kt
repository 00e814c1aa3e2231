/*
 * Hands the email body to the factory service's saveEmail call and returns its result as Any?.
 */
package app.opportunities.repo

import com.priratec.common.bean.SendEmailReqData
import app.api.ApiFactory

suspend fun saveLeadEmailAsync(body: SendEmailReqData): Any? {
    val chatService = ApiFactory.getInstance().getService()
    return chatService.saveEmail(body)
}

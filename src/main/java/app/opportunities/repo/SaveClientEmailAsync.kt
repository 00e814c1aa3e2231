/*
 * Passes the email body to the factory service's saveEmailRecord, not saveEmail or sendEmail, and
 * returns its untyped result.
 */
package app.opportunities.repo

import com.priratec.common.bean.SendEmailReqData
import app.api.ApiFactory

suspend fun saveClientEmailAsync(body: SendEmailReqData): Any? {
    val chatService = ApiFactory.getInstance().getService()
    return chatService.saveEmailRecord(body)
}

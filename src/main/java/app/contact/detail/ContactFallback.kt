/*
 * Chooses what to show for a contact's email and phone by taking the first non-empty field in a
 * fixed priority order, and shows "-" when none is set; the public functions only pass through to
 * the private resolvers.
 */
package app.contact.detail

import com.priratec.contact.bean.ContactDetailResp

fun displayEmail(resp: ContactDetailResp): String = resolveEmail(resp)
fun displayPhone(resp: ContactDetailResp): String = resolvePhone(resp)

private fun resolveEmail(data: ContactDetailResp): String =
    when {
        // Null and "" both count as missing, so an email of "" with addEmail1C "a@b" yields "a@b".
        !data.email.isNullOrEmpty() -> data.email
        !data.addEmail1C.isNullOrEmpty() -> data.addEmail1C
        else -> "-"
    }

private fun resolvePhone(data: ContactDetailResp): String =
    when {
        // The three extra phone fields are tried in numeric order after the main phone.
        !data.phone.isNullOrEmpty() -> data.phone
        !data.addPhone1C.isNullOrEmpty() -> data.addPhone1C
        !data.addPhone2C.isNullOrEmpty() -> data.addPhone2C
        !data.addPhone3C.isNullOrEmpty() -> data.addPhone3C
        else -> "-"
    }

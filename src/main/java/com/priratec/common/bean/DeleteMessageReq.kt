/*
 * Wraps the non-null id of the single message to be deleted.
 */
package com.priratec.common.bean

data class DeleteMessageReq(
    val messageId: String,

) {
}

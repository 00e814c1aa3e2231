/*
 * Describes one chat message as nullable strings: identifiers, sender and recipient, status with
 * its description, creation time, original send type and config, contact details and reply target.
 * Every field defaults to null, so any subset may be set.
 */
package com.priratec.common.bean

data class ChatSendReson(
    val id: String? = null,
    val companyId: String? = null,
    val messageId: String? = null,
    val messageStatus: String? = null,
    val createTime: String? = null,
    val from: String? = null,
    val to: String? = null,
    val type: String? = null,
    val originalSendType: String? = null,
    val config: String? = null,
    val originalSendConfig: String? = null,
    val appName: String? = null,
    val agent: String? = null,
    val contactName: String? = null,
    val contactNumber: String? = null,
    val senderMark: String? = null,
    val file: String? = null,
    val replyTo: String? = null,
    val statusDescription: String? = null,
    val messageSpId: String? = null
)

package com.priratec.net.bean.base

/**
 * The content of a chat socket push: what kind of push it is, the record it carries as a JSON
 * string (a chat message or a chat contact), and the user it is addressed to.
 */
data class SocketUpdateMessageContentReson(
    val push_Type__c: String? = null,
    val message__c: String? = null,
    val toUserId: String? = null
)

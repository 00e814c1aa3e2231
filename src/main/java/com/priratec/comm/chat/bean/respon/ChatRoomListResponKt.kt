package com.priratec.comm.chat.bean.respon

import com.priratec.common.bean.ChatSendReson

/**
 * Maps a sent-message bean onto the latest-message shape. Field names do not line up: from becomes
 * textBody, config becomes conversationThread. Direction is always false for every converted
 * message.
 */
fun ChatSendReson.toCharLatestMessageR(): CharLatestMessageR {
    return CharLatestMessageR(
        textBody = this.from,
        textToNumber = this.to,
        AppName = this.appName,
        textType = this.type,
        conversationThread = this.config,
        msgID = this.messageId,
        createdAt = this.createTime,
        status = this.messageStatus,
        agent = this.agent,
        companyId = this.companyId,
        direction = false,
        originalSendType = this.originalSendType,
        commentId = this.messageSpId,
        receivedAt = this.originalSendConfig,
        fretAvatarUrl = this.senderMark,
        fretCompanyName = this.contactName,
        fretSenderNumber = this.contactNumber,
        id = this.id,
        textComment = this.statusDescription,
        contactFiles = this.file,
    )
}

/*
 * Converts a ChatSendReson into a CharLatestMessageR, so a sent message takes the same shape as a
 * room's nested latest message.
 */
package com.priratec.comm.chat.bean.respon

import com.priratec.common.bean.ChatSendReson

/**
 * Copies each source value into its matching suffixed field. Some names change on the way, for
 * example messageId becomes messageIDC and senderMark becomes sendMarkC.
 */
fun ChatSendReson.toCharLatestMessageR(): CharLatestMessageR {
    // isDeleted and starredC are always set to false here and are not read from the source.
    return CharLatestMessageR(
        fromC = this.from,
        toC = this.to,
        appNameC = this.appName,
        typeC = this.type,
        configC = this.config,
        messageIDC = this.messageId,
        createTimeC = this.createTime,
        messageStatusC = this.messageStatus,
        agentC = this.agent,
        companyIDC = this.companyId,
        isDeleted = false,
        starredC = false,
        originalSendTypeC = this.originalSendType,
        messageSPIDC = this.messageSpId,
        originalSendConfigC = this.originalSendConfig,
        sendMarkC = this.senderMark,
        contactNameC = this.contactName,
        contactNumberC = this.contactNumber,
        id = this.id,
        statusDescriptionC = this.statusDescription,
        fileC = this.file,
    )
}

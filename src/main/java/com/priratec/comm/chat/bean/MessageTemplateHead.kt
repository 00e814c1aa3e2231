/*
 * Mutable, nullable template file fields exposed as ITemplateOutputHead.
 */
package com.priratec.comm.chat.bean

import com.stfalcon.chatkit.commons.models.ITemplateOutputHead

data class MessageTemplateHead(
    var templateFileName: String?,
    var templateFormat: String?,
    var templateFileSize: String?,
    var templateFileUrl: String?,
    var templateText: String?
) : ITemplateOutputHead {
    /**
     * Each override is a getter, not a copy, so reassigning a var changes what the interface
     * returns.
     */
    override val fileName
        get() = templateFileName
    override val format
        get() = templateFormat
    override val size
        get() = templateFileSize
    override val text
        get() = templateText
    override val url
        get() = templateFileUrl
}

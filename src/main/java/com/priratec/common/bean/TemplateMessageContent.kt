/*
 * Wraps a nullable array of TemplateMessageRespon items as a message's content.
 */
package com.priratec.common.bean

data class TemplateMessageContent(
        val content: Array<TemplateMessageRespon>? = null,
)

/*
 * Wraps a template language code in a nullable, mutable single-field bean.
 */
package com.priratec.comm.chat.bean.requst

data class TemplateInputLanguage(
    var code: String? = null
)

/*
 * Template component with an optional type and an optional parameters array.
 */
package com.priratec.comm.chat.bean.requst

data class TemplateInputComponents(
    var type: String? = null,
    var parameters: Array<TemplateInputParameter>? = null
)

/*
 * Nullable link and filename, used for both image and document parameters.
 */
package com.priratec.comm.chat.bean.requst

data class TemplateInputParameterImage(
    var link: String? = null,
    var filename: String? = null
)

/*
 * Template parameter bean with nullable type, text, image and document fields.
 */
package com.priratec.comm.chat.bean.requst

data class TemplateInputParameter(
    var type: String? = null,
    var text: String? = null,
    var image: TemplateInputParameterImage? = null,
    var document: TemplateInputParameterImage? = null,
)

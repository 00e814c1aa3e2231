/*
 * Mutable request bean carrying a template's name, language, components and optional header file,
 * all nullable.
 */
package com.priratec.comm.chat.bean.requst

import com.priratec.common.bean.TemplateBodyExampleFileBean

data class TemplateInputInput(
    var name: String? = null,
    var language: TemplateInputLanguage? = null,
    var components: Array<TemplateInputComponents>? = null,
    var headerFile: TemplateBodyExampleFileBean? = null
)

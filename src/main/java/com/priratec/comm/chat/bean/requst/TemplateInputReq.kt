/*
 * Top-level request wrapper whose only field is the nullable template input.
 */
package com.priratec.comm.chat.bean.requst

data class TemplateInputReq(
    val input: TemplateInputInput? = null,
)

/*
 * Wraps an optional TemplateOutputData object read from the JSON key "output".
 */
package com.priratec.comm.chat.bean.respon

import com.google.gson.annotations.SerializedName

data class TemplateChatMessage(
	@SerializedName("output")
	val output: TemplateOutputData? = null
)

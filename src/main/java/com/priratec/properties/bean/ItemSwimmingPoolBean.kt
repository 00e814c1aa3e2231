/*
 * Holds a pool's name, length and width, and Gson maps each one to the JSON key of the same name.
 */
package com.priratec.properties.bean

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class ItemSwimmingPoolBean(
	/* 长度 */
	@SerializedName("length")
	var length: BigDecimal? = null,

	/* 名字 */
	@SerializedName("name")
	var name: String? = null,

	/* 宽 */
	@SerializedName("width")
	var width: BigDecimal? = null,
)

/*
 * Gson-mapped configuration for one component; each property defaults to null so missing JSON keys
 * stay null, and max, min and precision are held as strings.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

data class SystemCpnConfig(

	@field:SerializedName("ioConfig")
	val ioConfig: IOConfig? = null,

	@field:SerializedName("max")
	val max: String? = null,

	@field:SerializedName("min")
	val min: String? = null,

	@field:SerializedName("precision")
	val precision: String? = null,

	@field:SerializedName("valuesDataSource")
	val valuesDataSource: String? = null,

	@field:SerializedName("valuesField")
	val valuesField: String? = null,

	@field:SerializedName("valuesObject")
	val valuesObject: String? = null
)

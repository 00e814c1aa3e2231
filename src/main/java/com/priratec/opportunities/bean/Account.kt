/*
 * Gson maps the JSON keys Id and Name onto this nullable, Serializable id-and-name pair.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Account
(
	@SerializedName("Id") val id: String? = null,
	@SerializedName("Name") val name: String? = null
) : Serializable

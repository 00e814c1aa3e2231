/*
 * Gson request body that wraps the two nested parts under the keys Contact and Custom.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class ContactInsertReqData(
	@SerializedName("Contact")
	var contact: CIRDContact? = null,

	@SerializedName("Custom")
	var custom: CIRDCustom? = null
)

/*
 * Holds one query result: a total count, a done flag and the parsed PMRRecords.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class CRLRDraftsR(

	@field:SerializedName("totalSize")
	val totalSize: Int? = null,

	@field:SerializedName("done")
	val done: Boolean? = null,

	@field:SerializedName("records")
	val records: Array<PMRRecords> = emptyArray()
)

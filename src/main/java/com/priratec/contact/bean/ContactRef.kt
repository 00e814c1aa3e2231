package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

// ContactRef
data class ContactRef(

	@SerializedName("Id")
	val id: String?,

	@SerializedName("name", alternate = ["Name"])
	val name: String?

)

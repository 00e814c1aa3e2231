/*
 * Holds one chat room record read from JSON with Gson, where each property is bound to a JSON key
 * through @SerializedName. The record links an agent and a contact, carries mute and message-count
 * data, and nests agent, contact and latest-message objects.
 */
package com.priratec.comm.chat.bean.respon

import com.google.gson.annotations.SerializedName
import com.priratec.common.business.listing.bean.response.ListingAgentR

/**
 * Only muteC is non-null and has no default, so code that builds this class directly must pass it.
 * Every other property can be left out and becomes null. messageCountC stays a String and is never
 * parsed as a number.
 */
data class ChatRoomListRespon(

	@SerializedName("Id")
	val id: String? = null,

	@SerializedName("Agent__c")
	val agentC: String? = null,

	@SerializedName("Contact__c")
	val contactC: String? = null,

	@SerializedName("Mute__c")
	val muteC: Boolean,

	@SerializedName("Latest_Message__c")
	val lastMessageC: String? = null,

	@SerializedName("Date_First_Met__c")
	val dateFirstMetC: String? = null,

	@SerializedName("Message_Count__c")
	val messageCountC: String? = null,

	@SerializedName("CurrencyIsoCode")
	val currencyIsoCode: String? = null,

	@SerializedName("Agent__r")
	val agentR: ListingAgentR? = null,

	@SerializedName("Contact__r")
	val contactR: ChatContactR? = null,

	@SerializedName("Latest_Message__r")
	val latestMessageR: CharLatestMessageR? = null
)

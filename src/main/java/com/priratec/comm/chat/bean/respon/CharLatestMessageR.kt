/*
 * Holds one chat message record as Gson reads it from JSON, with each property bound to a JSON key
 * through @SerializedName. Scalar keys become nullable strings, except the deleted and starred
 * flags, which are Booleans. The listing, commercial listing and contact keys become nested
 * response objects. The reply key reuses this same type, so a message can carry the message it
 * answers, nested to whatever depth the JSON has.
 */
package com.priratec.comm.chat.bean.respon

import com.google.gson.annotations.SerializedName

/**
 * Because isDeleted and starredC have no defaults, the class gets no no-argument constructor, and
 * Gson then builds instances without calling a constructor, so a missing flag key reads as false
 * and a missing string key stays null.
 */
data class CharLatestMessageR(
    @SerializedName("From__c")
    var fromC: String? = null,
    @SerializedName("To__c")
    var toC: String? = null,
    @SerializedName("App_Name__c")
    var appNameC: String? = null,
    @SerializedName("Type__c")
    var typeC: String? = null,
    @SerializedName("Config__c")
    var configC: String? = null,
    @SerializedName("Message_ID__c")
    var messageIDC: String? = null,
    @SerializedName("Create_Time__c")
    var createTimeC: String? = null,
    @SerializedName("Message_Status__c")
    val messageStatusC: String? = null,
    @SerializedName("Agent__c")
    var agentC: String? = null,
    @SerializedName("Company_ID__c")
    var companyIDC: String? = null,
    @SerializedName("IsDeleted__c")
    var isDeleted: Boolean,
    @SerializedName("Original_Send_Type__c")
    var originalSendTypeC: String? = null,
    @SerializedName("Message_Sent_Time__c")
    var messageSentTimeC: String? = null,
    @SerializedName("Message_SPID__c")
    var messageSPIDC: String? = null,
    @SerializedName("Starred__c")
    var starredC: Boolean,
    @SerializedName("Original_Send_Config__c")
    var originalSendConfigC: String? = null,
    @SerializedName("Sender_Mark__c")
    var sendMarkC: String? = null,
    @SerializedName("Contact_Name__c")
    var contactNameC: String? = null,
    @SerializedName("Contact_Number__c")
    var contactNumberC: String? = null,
    @SerializedName("Account__c")
    var accountC: String? = null,
    @SerializedName("Contact__c")
    var contactC: String? = null,
    @SerializedName("Id")
    var id: String? = null,
    @SerializedName("CurrencyIsoCode")
    var currencyIsoCode: String? = null,
    @SerializedName("Status_Description__c")
    var statusDescriptionC: String? = null,

    @SerializedName("File__c")
    var fileC: String? = null,
    @SerializedName("Listing__r")
    val listingR: InqueryListingRespon? = null,
    @SerializedName("Commercial_Listing__r")
    val commercialListingR: InqueryListingRespon? = null,
    @SerializedName("Contact__r")
    var contactR: ChatContactR? = null,
    @SerializedName("Reply_To_Message__r")
    var replyToMessageR: CharLatestMessageR? = null
)

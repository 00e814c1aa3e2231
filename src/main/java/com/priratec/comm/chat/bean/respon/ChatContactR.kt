package com.priratec.comm.chat.bean.respon

import com.google.gson.annotations.SerializedName

/**
 * Contact information data structure
 */
data class ChatContactR(
    @SerializedName("Account__c")
    val accountC: String? = null,
    @SerializedName("App_Name__c")
    val appNameC: String? = null,
    @SerializedName("Chat_Status__c")
    val chatStatusC: String? = null,
    @SerializedName("Last_Contacted_Agent__c")
    val lastContactedAgentC: String? = null,
    @SerializedName("Unique_Account__c")
    val uniqueAccountC: String? = null,
    @SerializedName("Name__c")
    val nameC: String? = null,
    @SerializedName("Current_Chat_Agent__c")
    val currentChatAgentC: String? = null,
    @SerializedName("Chat_Start_Time__c")
    val chatStartTimeC: String? = null,
    @SerializedName("Chat_End_Time__c")
    val chatEndTimeC: String? = null,
    @SerializedName("Company_ID__c")
    val companyIDC: String? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String? = null,
)

/*
 * Request with a nullable contactId, which Gson always serializes under the JSON key "contactId".
 */
package com.priratec.comm.chat.bean.requst

import com.google.gson.annotations.SerializedName

data class StartContactConversationReq(@SerializedName("contactId")
                                       var contactId: String? = null)

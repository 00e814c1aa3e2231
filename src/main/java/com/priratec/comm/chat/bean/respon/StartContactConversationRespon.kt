/*
 * Wraps a required, mutable endTime string returned when a contact conversation starts.
 */
package com.priratec.comm.chat.bean.respon

data class StartContactConversationRespon(
      var endTime: String
)

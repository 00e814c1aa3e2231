/*
 * Data class carrying an Id string and a boolean Mute__c flag.
 */
package com.priratec.comm.chat.bean.requst

data class ChangeChatRoomNotifyReq(val Id: String, val Mute__c: Boolean)

/*
 * Data class pairing an Id string with a boolean Starred__c flag.
 */
package com.priratec.comm.chat.bean.requst

data class ChatStarReq(val Id: String, val Starred__c: Boolean)

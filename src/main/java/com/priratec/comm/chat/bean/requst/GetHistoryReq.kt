/*
 * Request with two required strings: a contactId and a type.
 */
package com.priratec.comm.chat.bean.requst

data class GetHistoryReq(val contactId: String, val type: String)

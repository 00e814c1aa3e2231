/*
 * Request wrapping a single required, non-null whatsappNumber string.
 */
package com.priratec.comm.chat.bean.requst

data class ChatProfileReq(val whatsappNumber: String)

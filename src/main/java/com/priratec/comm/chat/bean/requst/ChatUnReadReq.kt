/*
 * Request with a single size field that defaults to 1.
 */
package com.priratec.comm.chat.bean.requst

data class ChatUnReadReq(val size: Int = 1)

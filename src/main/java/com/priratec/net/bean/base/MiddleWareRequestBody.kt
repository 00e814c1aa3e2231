package com.priratec.net.bean.base

/**
 * Body of a call to the middleware method named by methodName.
 */
data class MiddleWareRequestBody(
    val methodName: String,
    val data: String
)

/*
 * Carries five required, read-only strings that must all be supplied at construction.
 */
package com.priratec.common.bean

data class SensMessageReq(
    val companyId: String,
    val from: String,
    val to: String,
    val type: String,
    val config: String
)

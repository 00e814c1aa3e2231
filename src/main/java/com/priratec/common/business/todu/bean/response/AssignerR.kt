package com.priratec.common.business.todu.bean.response

/**
 * All fields are nullable with null defaults, so a partially filled payload still constructs.
 */
data class AssignerR(
    val CurrencyIsoCode: String? = null,
    val Id: String? = null,
    val Name: String? = null,
    val Contact: Contact? = null
)

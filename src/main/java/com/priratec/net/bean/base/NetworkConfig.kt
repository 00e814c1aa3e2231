package com.priratec.net.bean.base

/**
 * The server settings that the app stores under KEY-NETWORK and reads from a QR code.
 */
data class NetworkConfig(
    val salesforceDomain: String,
    val middlewareDomain: String,
    val mobilePlatform: String? = null,
    val companyId: String? = null
)

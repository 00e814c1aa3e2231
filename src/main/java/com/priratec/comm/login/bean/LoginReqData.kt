package com.priratec.comm.login.bean

/**
 * Request data pairing a username with a password for login.
 */
data class LoginReqData(
    val username: String,
    val password: String
)

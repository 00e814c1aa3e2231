/*
 * Carries a single mutable user id for the login flow.
 */
package com.priratec.comm.login.bean

data class LoginData(
    var userId: String,
)

/*
 * Pairs an Id with a Name, both read-only, nullable and null by default.
 */
package com.priratec.todo.bean.response

data class Profile(
    val Id: String? = null,
    val Name: String? = null
)

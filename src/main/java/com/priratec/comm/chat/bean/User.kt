/*
 * Chat IUser with an online flag; replyUser exposes the private, optional replayUser, null by
 * default.
 */
package com.priratec.comm.chat.bean

import com.stfalcon.chatkit.commons.models.IUser

data class User(
    override val id: String,
    override val name: String,
    override val avatar: String,
    private val replayUser: User? = null,
    val isOnline: Boolean
) : IUser {
    val replyUser: User?
        get() = replayUser
}

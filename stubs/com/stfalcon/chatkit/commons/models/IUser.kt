package com.stfalcon.chatkit.commons.models

/**
 * Stand-in for the ChatKit fork's model of a chat user (the fork is not served).
 */
interface IUser {
    val id: String
    val name: String
    val avatar: String
}

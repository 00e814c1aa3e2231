/*
 * Immutable ChatKit member model that exposes its id and name through IMember getters.
 */
package com.priratec.comm.chat.bean

import com.stfalcon.chatkit.commons.models.IMember

data class Member(private val id: String, private val name: String) :
        IMember {
    override fun getId(): String = id

    override fun getName(): String = name
}

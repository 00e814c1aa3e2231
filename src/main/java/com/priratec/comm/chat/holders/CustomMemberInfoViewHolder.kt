/*
 * Binds a ChatKit member message row: the base holder binds first, then its member text is
 * replaced with an "added <name> to the room" sentence.
 */
package com.priratec.comm.chat.holders

import android.view.View
import com.priratec.comm.chat.bean.Message
import com.stfalcon.chatkit.messages.MessageHolders

class CustomMemberInfoViewHolder(itemView: View?, payload: Any?)
    : MessageHolders.MemberMessageViewHolder<Message>(itemView, payload) {

    override fun onBind(message: Message?) {
        super.onBind(message)

        memberText.text = "added ${message?.member?.name} to the room"
    }
}

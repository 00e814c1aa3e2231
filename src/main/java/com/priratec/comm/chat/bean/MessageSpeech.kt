/*
 * Immutable ISpeech value; speechUrl returns the private getSpeechUrl constructor value unchanged.
 */
package com.priratec.comm.chat.bean

import com.stfalcon.chatkit.commons.models.ISpeech

data class MessageSpeech(
    override val speechDuration: String,
    override val speechTime: Long,
    private val getSpeechUrl: String
) : ISpeech {
    override val speechUrl: String
        get() = getSpeechUrl
}

/*
 * Binds an outgoing voice message in a chat list: it sizes the bubble from the clip length, fills
 * a waveform, shows status icons, and wires a play button. Clicking the button calls
 * togglePlayback, which starts, pauses or resumes one MediaPlayer per holder. speechKey,
 * mediaPlayer, timer and elapsed are shared state that survives rebinds, so a recycled holder
 * remembers what it last played. Playback runs in one of two ways. A new clip is prepared
 * asynchronously and started by SpeechPreparedListener. A paused clip is resumed in place. Either
 * way a CountDownTimer drives the on-screen progress text and resets everything when it runs out.
 */
package com.priratec.comm.chat.holders

import android.media.MediaPlayer
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.mapper.ChatMessageMapper
import app.common.base.SessionState
import com.priratec.comm.chat.R
import com.priratec.comm.chat.bean.Message
import com.priratec.util.LogUtils
import com.priratec.util.dp2px
import com.stfalcon.chatkit.messages.MessageHolders
import me.xfans.lib.voicewaveview.VoiceWaveView

class CustomOutcomingSpeechMessageViewHolder constructor(itemView: View?, payload: Any?) :
    MessageHolders.BaseOutcomingMessageViewHolder<Message>(itemView, payload) {
    /**
     * Holds the built URL of the clip this holder last loaded. A click whose built URL equals it
     * counts as the same clip, so it pauses or resumes instead of loading again; onFinish sets it
     * back to null.
     */
    var speechKey: String? = null
    var timer: CountDownTimer? = null
    var mediaPlayer: MediaPlayer? = null

    /**
     * Despite its name, this stores the milliseconds still left, not the time already played. A
     * new playback sets it to the full length, and each tick overwrites it with
     * millisUntilFinished. A resumed timer counts down from this value.
     */
    private var elapsed = 0L
    override fun onBind(message: Message?) {
        super.onBind(message)
        // A holder rebound to another clip stops the timer of the clip it played before.
        if (speechKey != SessionState.buildApiUrl(message?.speech?.speechUrl ?: "")) timer?.cancel()
        val iv_chat_speech_duration: AppCompatTextView =
            itemView.findViewById(R.id.iv_chat_speech_duration)
        //set about speech
        val messageSpeech = itemView.findViewById<ConstraintLayout>(R.id.cl_message_speech)
        // The bubble's width is changed on its existing LayoutParams and then set back on the
        // view, so the new width is applied.
        val layoutParams: ViewGroup.LayoutParams = messageSpeech.layoutParams
        iv_chat_speech_duration.text = message?.speech?.speechDuration
        val speechLength: Long = message?.speech?.speechTime ?: 0L
        //message speechTime < 30 length = 5 * time + 110
        if (speechLength < 30) {
            // The base and the per-second step are converted to pixels separately. A 10-second
            // clip gets dp2px(110) + 10·dp2px(5), and at 29 seconds the width reaches about the
            // 255 dp used for longer clips.
            val defaultSpeechLength = itemView.context.dp2px(110f)
            layoutParams.width =
                defaultSpeechLength + (speechLength.toInt() * itemView.context.dp2px(5f))
        } else {
            layoutParams.width = itemView.context.dp2px(255f)
        }
        messageSpeech.layoutParams = layoutParams
        val message_star = itemView.findViewById<AppCompatImageView>(R.id.message_star)
        val message_delete = itemView.findViewById<AppCompatImageView>(R.id.message_delete)
        val message_refresh = itemView.findViewById<AppCompatImageView>(R.id.message_refresh)
        val tv_chat_message_failed =
            itemView.findViewById<AppCompatTextView>(R.id.tv_chat_message_failed)
        val message_sending = itemView.findViewById<AppCompatImageView>(R.id.message_sending)
        val message_speech_play = itemView.findViewById<AppCompatImageView>(R.id.message_speech_play)
        val voiceWaveView = itemView.findViewById<VoiceWaveView>(R.id.iv_speech_ing)
        voiceWaveView?.lineWidth = 5f
        voiceWaveView?.lineSpace = 5f
        // The range is inclusive, so the block of 13 bars is added speechLength + 1 times; a
        // 3-second clip adds 52 bars.
        for (i in 0..speechLength) {
            voiceWaveView.addBody(2)
            voiceWaveView.addBody(38)
            voiceWaveView.addBody(20)
            voiceWaveView.addBody(25)
            voiceWaveView.addBody(20)
            voiceWaveView.addBody(25)
            voiceWaveView.addBody(38)
            voiceWaveView.addBody(2)
            voiceWaveView.addBody(17)
            voiceWaveView.addBody(25)
            voiceWaveView.addBody(25)
            voiceWaveView.addBody(17)
            voiceWaveView.addBody(25)
        }

        val messageReadStatus = itemView.findViewById<AppCompatTextView>(R.id.messageReadStatus)
        //handle message status Failed/ Sending/ Sent
        if (message?.status == "Failed") {
            time.visibility = View.GONE
            message_star.visibility = View.GONE

            message_delete.visibility = View.VISIBLE
            message_refresh.visibility = View.VISIBLE
            tv_chat_message_failed.visibility = View.VISIBLE
            message_sending.visibility = View.GONE

            messageReadStatus.visibility = View.GONE
        } else if (message?.status == "Sending") {

            message_sending.visibility = View.VISIBLE
            message_delete.visibility = View.GONE
            message_refresh.visibility = View.GONE
            tv_chat_message_failed.visibility = View.GONE
            time.visibility = View.GONE
            message_star.visibility = View.GONE
            messageReadStatus.visibility = View.GONE

        } else {
            // Only "Read" shows the read marker, and the star follows the message's own flag.
            messageReadStatus.visibility =
                if (message?.status == "Read") View.VISIBLE else View.GONE
            time.visibility = View.VISIBLE
            message_star.visibility = if (message?.star == true) View.VISIBLE else View.GONE
            message_delete.visibility = View.GONE
            message_refresh.visibility = View.GONE
            tv_chat_message_failed.visibility = View.GONE
            message_sending.visibility = View.GONE
        }
        // The listener is replaced on every bind, so a click always acts on the message and views
        // from the latest bind.
        message_speech_play.setOnClickListener {
            if (message != null) {
                togglePlayback(message, message_speech_play, iv_chat_speech_duration, voiceWaveView)
            }
        }
    }

    /**
     * Toggles the playback for a given message's speech.
     */
    private fun togglePlayback(
        message: Message,
        playButton: AppCompatImageView,
        durationView: AppCompatTextView,
        voiceWave: VoiceWaveView
    ) {
        // A missing URL becomes an empty string before it is built, so the comparison with
        // speechKey always has a value.
        val currentSpeechUrl = message.speech?.speechUrl ?: ""
        val isSpeechMatching = speechKey == SessionState.buildApiUrl(currentSpeechUrl)

        // Pause and resume happen only when the same clip is still loaded in a live player.
        // Anything else releases the old player and starts fresh.
        if (isSpeechMatching && mediaPlayer != null) {
            val player = mediaPlayer!!
            if (!player.isPlaying) {
                // Resume Existing
                playButton.setImageResource(R.mipmap.icon_chat_speech_pause)
                player.start()
                voiceWave.start()
                // The resumed timer counts down from the remaining time saved by the last tick, so
                // progress goes on from where it paused, to within one tick interval.
                timer = object: CountDownTimer(elapsed, 1000) {
                    override fun onTick(p0: Long) {
                        val totalDuration = message.speech?.speechTime ?: 0L
                        // Elapsed seconds are the total length minus what is left. For a 12-second
                        // clip with 7000 ms left, this gives (12000 − 7000) / 1000 = 5.
                        val currentElapsedSeconds = (totalDuration * 1000 - p0) / 1000
                        durationView.text = ChatMessageMapper.formatDuration(currentElapsedSeconds)
                        elapsed = p0
                    }

                    override fun onFinish() {
                        // Clearing speechKey makes the next click take the new-playback path and
                        // create a fresh player.
                        speechKey = null
                        elapsed = 0
                        playButton.setImageResource(R.mipmap.icon_chat_speech_play)
                        durationView.text = message.speech?.speechDuration
                        voiceWave.stop()
                    }
                }
                timer?.start()
            } else {
                // Pause
                playButton.setImageResource(R.mipmap.icon_chat_speech_play)
                // Cancelling stops the ticks but leaves elapsed at its last value, which a later
                // resume reads.
                timer?.cancel()
                player.pause()
                voiceWave.stop()
            }
        } else {
            // New Playback
            val totalDuration = message.speech?.speechTime ?: 0L
            // A new playback starts with the whole clip, in milliseconds, as the time remaining.
            elapsed = totalDuration * 1000

            val newSpeechUrl = message.speech?.speechUrl ?: ""
            speechKey = SessionState.buildApiUrl(newSpeechUrl)
            LogUtils.e(speechKey)
            // The old timer is cancelled and the old player released before the new player is
            // made, so sound and progress from a previous clip stop.
            timer?.cancel()
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer()
            mediaPlayer?.apply {
                setDataSource(SessionState.buildApiUrl(newSpeechUrl))
                // Preparation is asynchronous, so playback only begins in onPrepared. The button
                // and waveform do not change until then.
                prepareAsync()
                setOnPreparedListener(SpeechPreparedListener(voiceWave, playButton, durationView, message))
            }

        }
    }
    private inner class SpeechPreparedListener(
        private val voiceWaveView: VoiceWaveView?,
        private val playButton: AppCompatImageView,
        private val durationView: AppCompatTextView,
        private val message: Message
    ) : MediaPlayer.OnPreparedListener {
        override fun onPrepared(mp: MediaPlayer?) {
            // This starts the holder's current mediaPlayer, not the mp argument.
            mediaPlayer?.start()
            voiceWaveView?.start()
            playButton.setImageResource(R.mipmap.icon_chat_speech_pause)
            timer =
                SpeechCountDownTimer(elapsed, 1000)
            timer?.start()
        }

        /**
         * This is an inner class, so its callbacks write speechKey, elapsed and the views through
         * the holder. It mirrors the timer built inline for resuming.
         */
        private inner class SpeechCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
            CountDownTimer(millisInFuture, countDownInterval) {
            override fun onFinish() {
                speechKey = null
                elapsed = 0
                playButton.setImageResource(R.mipmap.icon_chat_speech_play)
                durationView.text = message.speech?.speechDuration
                voiceWaveView?.stop()
            }

            /**
             * Same progress arithmetic as the resume timer. Storing millisUntilFinished is what
             * lets a pause followed by a resume continue from here.
             */
            override fun onTick(millisUntilFinished: Long) {
                val totalDuration = message.speech?.speechTime ?: 0L
                val currentElapsedSeconds = (totalDuration * 1000 - millisUntilFinished) / 1000
                durationView.text = ChatMessageMapper.formatDuration(currentElapsedSeconds)
                elapsed = millisUntilFinished
            }
        }
    }
}

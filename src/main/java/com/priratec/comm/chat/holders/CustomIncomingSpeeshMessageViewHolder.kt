/*
 * Binds an incoming voice message row and plays its audio when the play button is tapped. onBind
 * sizes the bubble by clip length, fills the wave view, sets failed or normal visibility and wires
 * the button to togglePlayback. The holder shares one MediaPlayer, the URL it was loaded from, a
 * CountDownTimer and the remaining milliseconds across these calls. togglePlayback either pauses
 * or resumes the current player, or releases it and prepares a new one, whose
 * SpeechPreparedListener starts playback. The timer, not the player, drives the elapsed label and
 * the end-of-clip reset.
 */
package com.priratec.comm.chat.holders

import android.media.MediaPlayer
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.chat.mapper.ChatMessageMapper
import app.common.base.SessionState
import com.priratec.comm.chat.R
import com.priratec.comm.chat.bean.Message
import com.priratec.util.dp2px
import com.stfalcon.chatkit.messages.MessageHolders
import me.xfans.lib.voicewaveview.VoiceWaveView

class CustomIncomingSpeeshMessageViewHolder(itemView: View, payload: Any?) :
    MessageHolders.BaseIncomingMessageViewHolder<Message>(itemView, payload) {

    /**
     * Stays null until the first tap. A new player is created only in togglePlayback, which
     * releases the old one first.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Built URL of the clip held by mediaPlayer. Both timers' onFinish set it to null, which
     * forces the next tap to reload instead of resume.
     */
    var speechUrl: String? = null
    /**
     * Cancelled on pause and on clip switch. It is replaced on resume and when preparation
     * finishes.
     */
    var timer: CountDownTimer? = null

    // 用于保存暂停或切换时的剩余时间
    private var remainingMillis: Long = 0

    // 切换语音的播放与暂停
    private fun togglePlayback(
        message: Message,
        ivPlay: AppCompatImageView,
        tvDuration: AppCompatTextView,
        speeching: VoiceWaveView,
    ) {
        // Resume or pause needs both a matching built URL and an existing player. After a clip
        // finishes, speechUrl is null, so the next tap falls through to reloading it.
        if (speechUrl == SessionState.buildApiUrl(message.speech?.speechUrl ?: "") && mediaPlayer != null) {
            if (mediaPlayer!!.isPlaying) {
                ivPlay.setImageResource(R.mipmap.icon_chat_speech_play)
                // The timer is cancelled together with the pause, so remainingMillis keeps the
                // last tick's value for resuming.
                timer?.cancel()
                mediaPlayer!!.pause()
                speeching.stop()
            } else {
                ivPlay.setImageResource(R.mipmap.icon_chat_speech_pause)
                mediaPlayer!!.start()
                speeching.start()
                // Counts down from the saved remainingMillis, and the label shows total minus
                // remaining. For example, speechTime 10 with 6000 ms left gives (10000 - 6000) /
                // 1000 = 4 seconds; integer division truncates.
                timer = object : CountDownTimer(remainingMillis, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        tvDuration.text = ChatMessageMapper.formatDuration(((message.speech?.speechTime ?: 0L) * 1000 - millisUntilFinished) / 1000)
                        remainingMillis = millisUntilFinished // 更新剩余时间
                    }

                    override fun onFinish() {
                        speechUrl = null
                        remainingMillis = 0 // 播放完成后重置时间
                        ivPlay.setImageResource(R.mipmap.icon_chat_speech_play)
                        tvDuration.text = message.speech?.speechDuration
                        speeching.stop()
                    }
                }
                timer?.start()
            }
        } else {
            // 重置剩余时间并开始新语音
            timer?.cancel()
            // The previous player is released before being replaced. remainingMillis resets to the
            // full clip, speechTime seconds × 1000.
            mediaPlayer?.release()
            remainingMillis = (message.speech?.speechTime ?: 0L) * 1000
            speechUrl = SessionState.buildApiUrl(message.speech?.speechUrl ?: "")
            mediaPlayer = MediaPlayer()
            mediaPlayer?.setDataSource(SessionState.buildApiUrl(message.speech?.speechUrl ?: ""))
            // prepareAsync returns at once; playback begins only in
            // SpeechPreparedListener.onPrepared.
            mediaPlayer?.prepareAsync()
            mediaPlayer?.setOnPreparedListener(
                SpeechPreparedListener(
                    this@CustomIncomingSpeeshMessageViewHolder,
                    speeching,
                    ivPlay,
                    tvDuration,
                    message
                )
            )
        }
    }

    // 语音准备完成后开始播放
    private class SpeechPreparedListener(
        private val holder: CustomIncomingSpeeshMessageViewHolder,
        private val speeching: VoiceWaveView,
        private val ivPlay: AppCompatImageView,
        private val tvDuration: AppCompatTextView,
        private val message: Message
    ) : MediaPlayer.OnPreparedListener {
        /**
         * Starts the holder's current player and a timer from holder.remainingMillis, which
         * togglePlayback set to the full clip length before preparing.
         */
        override fun onPrepared(mp: MediaPlayer?) {
            holder.mediaPlayer?.start()
            speeching.start()
            ivPlay.setImageResource(R.mipmap.icon_chat_speech_pause)
            holder.timer =
                PlaybackCountDownTimer(
                    holder.remainingMillis,
                    1000
                )
            holder.timer?.start()
        }

        // 单独的 CountDownTimer 类
        private inner class PlaybackCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
            CountDownTimer(millisInFuture, countDownInterval) {
            /**
             * Same elapsed-time arithmetic as the resume timer. It writes the remaining time back
             * to the holder so a later pause and resume continue from here.
             */
            override fun onTick(millisUntilFinished: Long) {
                tvDuration.text =
                    ChatMessageMapper.formatDuration(((message.speech?.speechTime
                        ?: 0L) * 1000 - millisUntilFinished) / 1000)
                holder.remainingMillis = millisUntilFinished // 更新剩余时间
            }

            /**
             * Clearing speechUrl makes the next tap replay from the start. The label returns to
             * the stored duration text.
             */
            override fun onFinish() {
                holder.speechUrl = null
                holder.remainingMillis = 0 // 播放完成后重置时间
                ivPlay.setImageResource(R.mipmap.icon_chat_speech_play)
                tvDuration.text = message.speech?.speechDuration
                speeching.stop()
            }
        }
    }

    override fun onBind(message: Message?) {
        super.onBind(message)
        val tvDuration: AppCompatTextView = itemView.findViewById(R.id.iv_chat_speech_duration)
        val layout: ViewGroup = itemView.findViewById(R.id.cl_message_speech)
        val layoutParams: ViewGroup.LayoutParams = layout.layoutParams
        tvDuration.text = message?.speech?.speechDuration
        // Below 30 seconds the bubble is 110 dp plus 5 dp per second; for example, 12 s gives 110
        // + 60 = 170 dp, converted to pixels. At 30 s or more it is fixed at 255 dp.
        if ((message?.speech?.speechTime ?: 0L) < 30) {
            layoutParams.width = dp2px(
                itemView.context,
                110f
            ) + (message?.speech?.speechTime
                ?: 0L).toInt() * dp2px(itemView.context, 5f)
        } else {
            layoutParams.width = dp2px(itemView.context, 255f)
        }
        layout.layoutParams = layoutParams

        val starIcon: AppCompatImageView = itemView.findViewById(R.id.message_star)
        val delIcon: AppCompatImageView = itemView.findViewById(R.id.message_delete)
        val resendIcon: AppCompatImageView = itemView.findViewById(R.id.message_refresh)
        val failedText: AppCompatTextView = itemView.findViewById(R.id.tv_chat_message_failed)
        val ivPlay: AppCompatImageView = itemView.findViewById(R.id.message_speech_play)
        val speeching: VoiceWaveView = itemView.findViewById(R.id.iv_speech_ing)
        speeching.setLineWidth(5f)
        speeching.setLineSpace(5f)
        // Capped at 30, and the range is inclusive, so it adds speechTime + 1 rounds of 13 bars.
        // For example, 3 s adds 52 bars, and 0 s still adds one round.
        val speechTime = (message?.speech?.speechTime ?: 0L).coerceAtMost(30L)
        for (i in 0..speechTime) {
            speeching.addBody(2)
            speeching.addBody(38)
            speeching.addBody(20)
            speeching.addBody(25)
            speeching.addBody(20)
            speeching.addBody(25)
            speeching.addBody(38)
            speeching.addBody(2)
            speeching.addBody(17)
            speeching.addBody(25)
            speeching.addBody(25)
            speeching.addBody(17)
            speeching.addBody(25)
        }

        // Same visibility rule as the listing row: only "Failed" shows delete, resend and failure
        // text. Other statuses show the time and the star only when starred.
        if (message?.status == "Failed") {
            time.visibility = View.GONE
            starIcon.visibility = View.GONE
            delIcon.visibility = View.VISIBLE
            resendIcon.visibility = View.VISIBLE
            failedText.visibility = View.VISIBLE
        } else {
            time.visibility = View.VISIBLE
            starIcon.visibility = if (message?.star == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            delIcon.visibility = View.GONE
            resendIcon.visibility = View.GONE
            failedText.visibility = View.GONE
        }

        // The listener is replaced on each bind and captures this bind's message and views. A null
        // message makes the tap do nothing.
        ivPlay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (message != null) {
                    togglePlayback(
                        message,
                        ivPlay,
                        tvDuration,
                        speeching
                    )
                }
            }
        })
    }


}

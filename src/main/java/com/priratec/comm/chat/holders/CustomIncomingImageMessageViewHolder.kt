/*
 * Binds an incoming image message with an optional caption. Each bind resets the image to a
 * placeholder and cancels the previous load. It then resolves the image url and loads it with Coil
 * in a main-thread coroutine. The Coil target sizes the view from the loaded drawable, and the
 * coroutine sets the drawable. The failure controls are then set from the status, the same way as
 * in the file holder. loadJob is the only state kept between binds.
 */
package com.priratec.comm.chat.holders

import android.graphics.drawable.Drawable
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible

import com.priratec.comm.chat.R
import com.priratec.comm.chat.bean.Message
import com.priratec.util.StringUtil
import com.priratec.util.dp2px
import com.stfalcon.chatkit.messages.MessageHolders

import coil.Coil
import coil.request.ImageRequest
import coil.target.Target

import app.common.base.SessionState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CustomIncomingImageMessageViewHolder(itemView: View, payload: Any?) :
    MessageHolders.BaseIncomingMessageViewHolder<Message?>(itemView, payload){

    /**
     * This is the load started by the most recent bind. It is cancelled at the start of the next
     * bind of this holder.
     */
    private var loadJob: Job? = null


    override fun onBind(message: Message?) {
        super.onBind(message)

        val messageText = itemView.findViewById<AppCompatTextView>(R.id.messageText)
        // The caption is hidden when StringUtil.isEmpty reports the text as empty. Otherwise it is
        // shown with the message text.
        if (StringUtil.isEmpty(message?.text)) {
            messageText.isVisible = false
        }else{
            messageText.isVisible = true
            messageText.text = message?.text
        }

        val messageImage = itemView.findViewById<AppCompatImageView>(R.id.message_image)
        // The placeholder is set before the old job is cancelled, so a recycled row shows the
        // default image and not the last message's picture.
        messageImage.setImageResource(R.mipmap.ic_image_default)
        loadJob?.cancel()

        val url = message?.image?.url
        // With a null url no load starts, and the placeholder stays.
        if (url != null) {
            // Relative paths are resolved to a full address first
            val finalUrl = if (!url.contains("http")) {
                SessionState.buildApiUrl(url)
            } else {
                url
            }
            // onSuccess only changes the view's size. The drawable itself is set by the coroutine
            // below.
            val request = ImageRequest.Builder(itemView.context)
                .data(finalUrl)
                .target(object : Target {
                    override fun onSuccess(result: Drawable) {
                        // The intrinsic sizes are in pixels, and each limit is converted from dp
                        // with dp2px.
                        val mWidth = result.intrinsicWidth
                        val mHeight = result.intrinsicHeight
                        val lp = messageImage.layoutParams
                        // If the width is over 250dp, it becomes 250dp for wide images (width
                        // greater than 1.1 × height) and 200dp otherwise. If it is under 50dp, it
                        // is raised to 50dp. Otherwise the native width is kept. For example, at 2
                        // px per dp an 800×400 image is over 500px and 800 > 440, so the width is
                        // 500px.
                        if (mWidth > dp2px(itemView.context, 250f)) {
                            lp.width = if (mWidth > mHeight * 1.1) {
                                dp2px(itemView.context, 250f)
                            } else {
                                dp2px(itemView.context, 200f)
                            }
                        } else if (mWidth < dp2px(itemView.context, 50f)) {
                            lp.width = dp2px(itemView.context, 50f)
                        } else {
                            lp.width = mWidth
                        }


                        // If the height is over 100dp, it becomes 300dp for tall images (height
                        // greater than 1.1 × width) and 100dp otherwise. If it is under 50dp, it
                        // is raised to 50dp. Continuing the example, 400 > 200 but 400 is not over
                        // 880, so the height is 200px.
                        if (mHeight > dp2px(itemView.context, 100f)) {
                            lp.height = if (mHeight > mWidth * 1.1) {
                                dp2px(itemView.context, 300f)
                            } else {
                                dp2px(itemView.context, 100f)
                            }
                        } else if (mHeight < dp2px(itemView.context, 50f)) {
                            lp.height = dp2px(itemView.context, 50f)
                        } else {
                            lp.height = mHeight
                        }
                        // The changed params are assigned back so that the view is laid out again
                        // at the new size.
                        messageImage.layoutParams = lp
                    }

                    override fun onStart(placeholder: Drawable?) {}

                    override fun onError(error: Drawable?) {}
                }).build()

            // The coroutine runs on the main dispatcher because it touches the view after execute
            // suspends. Only the next bind cancels the job.
            loadJob = GlobalScope.launch(Dispatchers.Main) {
                val imgLoader = Coil.imageLoader(request.context)
                // drawable is null on failure, which keeps the placeholder set above.
                val drawable = imgLoader.execute(request).drawable

                if (drawable != null) messageImage.setImageDrawable(drawable)
            }
        }

        val messageStar = itemView.findViewById<AppCompatImageView>(R.id.message_star)

        val messageDelete = itemView.findViewById<AppCompatImageView>(R.id.message_delete)

        val messageRefresh = itemView.findViewById<AppCompatImageView>(R.id.message_refresh)

        val failed = itemView.findViewById<AppCompatTextView>(R.id.tv_chat_message_failed)
        // This uses the same status rule as the file holder. Only the exact status "Failed" shows
        // the delete, refresh and failed views and hides the time and star.
        if (message?.status == "Failed") {
            time.visibility = View.GONE
            messageStar.visibility = View.GONE
            messageDelete.isVisible = true
            messageRefresh.isVisible = true
            failed.isVisible = true
        } else {
            time.visibility = View.VISIBLE
            // The star shows only when star is true.
            messageStar.visibility = if (message?.star != null && message.star == true) View.VISIBLE else View.GONE

            messageDelete.isVisible = false
            messageRefresh.isVisible = false
            failed.isVisible = false
        }

    }
}

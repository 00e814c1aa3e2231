/*
 * Binds an outgoing chat message that answers a template message into a chatkit list row. The row
 * shows a header picked by the template head's format (text, image or document), the template body
 * and optional footer, the message's own text, the replied user's name and status controls. onBind
 * drives everything: image heads go through loadImage, which runs a Coil request on the main
 * dispatcher and resizes the image view within fixed dp limits, and document heads go through
 * setFileIcon, which picks an icon by extension. The only state kept between binds is imageJob,
 * which onBind cancels first. Each branch sets the visibility of every view it governs, so a
 * reused row never keeps the previous message's layout.
 */
package com.priratec.comm.chat.holders

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import com.priratec.comm.chat.R
import com.priratec.comm.chat.bean.Message
import com.priratec.util.StringUtil
import com.priratec.util.dp2px
import com.stfalcon.chatkit.messages.MessageHolders
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import coil.request.SuccessResult

class ReplyCustomOutcomingTemplateMessageViewHolder(
    itemView: View?,
    payload: Any?
) : MessageHolders.BaseOutcomingMessageViewHolder<Message>(itemView, payload) {

    /**
     * Holds the coroutine of the image load started by the latest bind, or null when that bind
     * started none.
     */
    private var imageJob: Job? = null

    /**
     * Returns at once; the Target callbacks only change the view's size, while the launched
     * coroutine sets the drawable.
     */
    private fun loadImage(imageUrl: String, messageImage: AppCompatImageView) {
        val imageRequest = ImageRequest.Builder(itemView.context)
            .data(imageUrl)
            .target(object : Target {
                // Clamp the preview size to the bounds of the message bubble
                override fun onSuccess(result: Drawable) {
                    // Both branches compare against the intrinsic sizes, never the clamped ones.
                    // For example, if dp2px(250f) gave 500 and dp2px(200f) gave 400, a 1000x600
                    // drawable is wider than 1.1 times its height (660) and gets width 500, while
                    // a 1000x1000 drawable gets 400.
                    var imageWidth = result.intrinsicWidth
                    var imageHeight = result.intrinsicHeight
                    val imageParam: ViewGroup.LayoutParams = messageImage.layoutParams
                    if (imageWidth > itemView.context.dp2px(250f)) {
                        imageParam.width = if (imageWidth > imageHeight * 1.1) {
                            itemView.context.dp2px(250f)
                        } else {
                            itemView.context.dp2px(200f)
                        }
                    } else {
                        // Widths at or under the 250dp limit keep their intrinsic value, except
                        // that anything narrower than 50dp is widened to 50dp.
                        imageParam.width = if (imageWidth < itemView.context.dp2px(50f)) {
                            itemView.context.dp2px(50f)
                        } else {
                            imageWidth
                        }
                    }
                    // Tall images may reach 300dp, but any image over 100dp that is not more than
                    // 1.1 times taller than wide is cut to 100dp. If dp2px(100f) gave 200 and
                    // dp2px(300f) gave 600, the 1000x600 drawable ends up 200 high.
                    if (imageHeight > itemView.context.dp2px(100f)) {
                        imageParam.height = if (imageHeight > imageWidth * 1.1) {
                            itemView.context.dp2px(300f)
                        } else {
                            itemView.context.dp2px(100f)
                        }
                    } else {
                        imageParam.height = if (imageHeight < itemView.context.dp2px(50f)) {
                            itemView.context.dp2px(50f)
                        } else {
                            imageHeight
                        }
                    }

                    // Assigning the params back, rather than only mutating them, makes the view
                    // request a new layout.
                    messageImage.layoutParams = imageParam
                }

                // A failed load leaves the default image set in onBind, and the view keeps
                // whatever size the last successful load in this holder gave it.
                override fun onError(error: Drawable?) {}
                override fun onStart(placeholder: Drawable?) {}
            })
            .build()
        // The job is kept so the next bind can cancel it before its drawable lands on a view
        // already rebound to another message.
        imageJob = GlobalScope.launch(Dispatchers.Main) {
            // execute suspends rather than blocking, so running it on the main dispatcher keeps
            // the view writes below on the UI thread.
            val result = Coil.imageLoader(imageRequest.context).execute(imageRequest)
            // Only a successful result replaces the default placeholder.
            if (result is SuccessResult) {
                messageImage.setImageDrawable(result.drawable)
            }
        }
    }

    private fun setFileIcon(fileName: String?, messageFileIcon: AppCompatImageView) {
        // A missing name returns with the previous icon still showing, but onBind passes "" in
        // place of null, so that "" falls to the else branch. Only the text after the last dot is
        // matched, in any case, so "A.PDF" gets the pdf icon.
        when ((fileName?.split(".")?.lastOrNull() ?: return).lowercase()) {
            "doc" -> messageFileIcon.setImageResource(R.mipmap.iv_chat_doc)
            "jar" -> messageFileIcon.setImageResource(R.mipmap.iv_chat_zip)
            "mp3" -> messageFileIcon.setImageResource(R.mipmap.iv_chat_mp3)
            "mp4" -> messageFileIcon.setImageResource(R.mipmap.iv_chat_mp4)
            "pdf" -> messageFileIcon.setImageResource(R.mipmap.iv_chat_pdf)
            "ppt" -> messageFileIcon.setImageResource(R.mipmap.iv_chat_ppt)
            "txt" -> messageFileIcon.setImageResource(R.mipmap.iv_chat_txt)
            "xls" -> messageFileIcon.setImageResource(R.mipmap.iv_chat_xls)
            "zip" -> messageFileIcon.setImageResource(R.mipmap.iv_chat_zip)

            "docx" -> messageFileIcon.setImageResource(R.mipmap.iv_chat_doc)
            "pptx" -> messageFileIcon.setImageResource(R.mipmap.iv_chat_ppt)
            "xlsx" -> messageFileIcon.setImageResource(R.mipmap.iv_chat_xls)
            else -> messageFileIcon.setImageResource(R.mipmap.iv_chat_txt)
        }
    }

    override fun onBind(message: Message?) {
        super.onBind(message)
        // Cancelling happens for every head format, so even a row rebound as text or document
        // cannot receive an image from its earlier message.
        imageJob?.cancel()
        imageJob = null

        val clHeadFile: ConstraintLayout = itemView.findViewById(R.id.cl_head_file)
        val clHeadImage: ConstraintLayout = itemView.findViewById(R.id.cl_head_image)
        val tvHeadText: AppCompatTextView = itemView.findViewById(R.id.tv_head_text)
        // Matching is case sensitive; a null message, a missing head or any other format falls to
        // the else branch and hides all three header views.
        when (message?.replyMessage?.templateOutputHead?.format) {
            "TEXT" -> {
                tvHeadText.isVisible = true
                clHeadFile.isVisible = false
                clHeadImage.isVisible = false

                tvHeadText.text = message.replyMessage?.templateOutputHead?.text ?: ""
            }
            "IMAGE" -> {
                val messageImage: AppCompatImageView = itemView.findViewById(R.id.message_image)
                // The placeholder is set before loading, so a recycled row never shows the
                // previous image while loading or when the URL is empty.
                messageImage.setImageResource(R.mipmap.ic_image_default)
                val imageUrl = message.replyMessage?.templateOutputHead?.url
                if (!StringUtil.isEmpty(imageUrl)) {
                    // The non-null assertion depends on StringUtil.isEmpty treating a null URL as
                    // empty.
                    loadImage(message.replyMessage?.templateOutputHead?.url!!, messageImage)
                }

                tvHeadText.isVisible = false
                clHeadFile.isVisible = false
                clHeadImage.isVisible = true
            }
            "DOCUMENT" -> {
                tvHeadText.isVisible = false
                clHeadFile.isVisible = true
                clHeadImage.isVisible = false

                val messageFileIcon: AppCompatImageView = itemView.findViewById(R.id.iv_file_icon)
                val messageFileName: AppCompatTextView =
                    itemView.findViewById(R.id.message_file_name)
                val messageFileSize: AppCompatTextView =
                    itemView.findViewById(R.id.message_file_size)
                setFileIcon(message.replyMessage?.templateOutputHead?.fileName ?: "", messageFileIcon)
                messageFileName.text = message.replyMessage?.templateOutputHead?.fileName ?: ""
                // Size is shown as the template's own text, with no formatting applied here.
                messageFileSize.text = message.replyMessage?.templateOutputHead?.size ?: ""
            }
            else -> {
                tvHeadText.isVisible = false
                clHeadFile.isVisible = false
                clHeadImage.isVisible = false
            }
        }

        val tvReplyUserName: AppCompatTextView =
            itemView.findViewById(R.id.tv_reply_username)
        // A null name clears the text, so a recycled row does not keep the previous user's name.
        tvReplyUserName.text = message?.user?.replyUser?.name

        val starImageView: AppCompatImageView = itemView.findViewById(R.id.message_star)
        val deleteImageView: AppCompatImageView = itemView.findViewById(R.id.message_delete)
        val refreshImageView: AppCompatImageView = itemView.findViewById(R.id.message_refresh)
        val messageFailedTextView: AppCompatTextView =
            itemView.findViewById(R.id.tv_chat_message_failed)
        val messageBodyTextView: AppCompatTextView =
            itemView.findViewById(R.id.messageBody)
        val messageTextTextView: AppCompatTextView =
            itemView.findViewById(R.id.messageText)
        val messageStatusTextView: AppCompatTextView =
            itemView.findViewById(R.id.messageReadStatus)
        val messageFooterTextView: AppCompatTextView =
            itemView.findViewById(R.id.messageFooter)
        val outputFooter = message?.replyMessage?.templateOutputFooter
        // The footer view is hidden rather than left blank when the template has no footer text.
        if (!StringUtil.isEmpty(outputFooter)) {
            messageFooterTextView.isVisible = true
            messageFooterTextView.text = outputFooter
        } else {
            messageFooterTextView.isVisible = false
        }
        messageBodyTextView.text = message?.replyMessage?.templateOutputBody
        messageTextTextView.text = message?.text

        val messageSending: AppCompatImageView = itemView.findViewById(R.id.message_sending)
        // Status is compared as exact strings. "Failed" offers delete and retry and hides time and
        // star; "Sending" shows only the sending indicator; any other value, including null, shows
        // the time, shows the star only when starred, and shows the read status only for "Read".
        // Each branch sets all seven of these views.
        if (message?.status == "Failed") {
            time.isVisible = false
            starImageView.isVisible = false
            deleteImageView.isVisible = true
            refreshImageView.isVisible = true
            messageFailedTextView.isVisible = true
            // The sending indicator is hidden on failure and shown while sending.
            messageSending.isVisible = false
            messageStatusTextView.isVisible = false
        } else if (message?.status == "Sending") {
            messageSending.isVisible = true
            deleteImageView.isVisible = false
            refreshImageView.isVisible = false
            messageFailedTextView.isVisible = false
            time.isVisible = false
            starImageView.isVisible = false
            messageStatusTextView.isVisible = false
        } else {
            if (message?.status == "Read") {
                messageStatusTextView.isVisible = true
            } else {
                messageStatusTextView.isVisible = false
            }
            time.isVisible = true
            // Comparing with true treats a null star or null message as not starred.
            starImageView.isVisible = message?.star == true
            deleteImageView.isVisible = false
            refreshImageView.isVisible = false
            messageFailedTextView.isVisible = false
            messageSending.isVisible = false
        }
    }
}

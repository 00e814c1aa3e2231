/*
 * Binds an incoming chat message that replies to a template message, choosing which head section
 * (document, image, text or none) to show from the reply's head format. It then fills the footer,
 * body and text, and switches the status views between the failed and normal states. Image heads
 * are fetched with Coil in a coroutine on the main dispatcher. The resulting job is kept in
 * imageJob so that the next onBind of this reused holder cancels a load started for an earlier
 * message. When the image arrives, its intrinsic size is clamped into dp2px-based bounds and
 * applied to the image view's layout params.
 */
package com.priratec.comm.chat.holders

import android.graphics.drawable.Drawable
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.priratec.comm.chat.R
import com.priratec.comm.chat.bean.Message
import com.priratec.util.StringUtil
import com.priratec.util.dp2px
import com.stfalcon.chatkit.messages.MessageHolders

import coil.Coil
import coil.request.ImageRequest
import coil.target.Target

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ReplyCustomIncomingTemplateMessageViewHolder(itemView: View, payload: Any?) :
    MessageHolders.BaseIncomingMessageViewHolder<Message>(itemView, payload) {

    /**
     * Job of the image load started by loadImage; onBind cancels and clears it first, so a slow
     * load for the holder's previous message cannot land in the rebound view.
     */
    private var imageJob: Job? = null


    /**
     * The Target only resizes the view from the decoded drawable; the drawable itself is set by
     * the coroutine below once execute returns.
     */
    private fun loadImage(imageUrl: String, messageImage: AppCompatImageView) {
        val context = itemView.context
        val request = ImageRequest.Builder(context).data(imageUrl).target(object : Target {
            override fun onStart(placeholder: Drawable?) {

            }

            override fun onSuccess(result: Drawable) {
                // Intrinsic sizes are compared against dp2px thresholds. For example, if
                // dp2px(250f) were 500 and dp2px(100f) were 200, an 800x400 result gets width
                // dp2px(250f) because 800 > 440, and height dp2px(100f) because 400 is not above
                // 880.
                val width: Int = result.intrinsicWidth
                val height: Int = result.intrinsicHeight

                val layoutParams = messageImage.layoutParams
                // Width rule: above the 250 bound, a clearly wide image (more than 1.1 times its
                // height) gets the 250 bound and any other gets 200. Below the 50 bound it is
                // raised to 50; otherwise the raw width is kept.
                if (width > itemView.context.dp2px(250f)) {
                    if (width > height * 1.1) {
                        layoutParams.width =
                            itemView.context.dp2px(250f)
                    } else {
                        layoutParams.width =
                            itemView.context.dp2px(200f)
                    }

                } else {
                    if (width < itemView.context.dp2px(50f)) {
                        layoutParams.width =
                            itemView.context.dp2px(50f)
                    } else {
                        layoutParams.width = width
                    }
                }


                // Height mirrors the width rule. Above the 100 bound, a clearly tall image gets
                // the 300 bound and any other gets 100. Below the 50 bound it is raised to 50;
                // otherwise the raw height is kept.
                if (height > itemView.context.dp2px(100f)) {
                    if (height > width * 1.1) {
                        layoutParams.height = itemView.context.dp2px(300f)
                    } else {
                        layoutParams.height = itemView.context.dp2px(100f)
                    }

                } else {
                    if (height < itemView.context.dp2px(50f)) {
                        layoutParams.height = itemView.context.dp2px(50f)
                    } else {
                        layoutParams.height = height
                    }
                }
                // Reassigning the params, not just mutating them, makes the view pick up the new
                // size.
                messageImage.layoutParams = layoutParams
            }

            // On error nothing changes, so the default image set in onBind stays visible.
            override fun onError(error: Drawable?) {

            }
        }).build()
        // GlobalScope is not tied to the view's lifecycle, so cancellation from onBind is the only
        // thing that stops this load; a null drawable leaves the placeholder in place.
        imageJob = GlobalScope.launch(Dispatchers.Main) {
            val drawable = Coil.imageLoader(request.context).execute(request)
            drawable.drawable?.let { messageImage.setImageDrawable(it) }

        }

    }

    /**
     * Uses the text after the last dot, lowercased, to pick an icon. A name without a dot is
     * matched whole and usually falls to the txt icon. A null name leaves the icon unchanged,
     * while an empty string splits into one empty part and also gets the txt icon.
     */
    private fun setFileIcon(fileName: String?, messageFileIcon: AppCompatImageView) {
        fileName?.let {
            it.split(".").apply {
                if (this.isNotEmpty()) {
                    when (this.last().lowercase()) {
                        "doc" -> {
                            messageFileIcon.setImageResource(R.mipmap.iv_chat_doc)
                        }
                        "docx" -> {
                            messageFileIcon.setImageResource(R.mipmap.iv_chat_doc)
                        }

                        "jar" -> {
                            messageFileIcon.setImageResource(R.mipmap.iv_chat_zip)
                        }

                        "mp3" -> {
                            messageFileIcon.setImageResource(R.mipmap.iv_chat_mp3)
                        }

                        "mp4" -> {
                            messageFileIcon.setImageResource(R.mipmap.iv_chat_mp4)
                        }

                        "pdf" -> {
                            messageFileIcon.setImageResource(R.mipmap.iv_chat_pdf)
                        }

                        "ppt" -> {
                            messageFileIcon.setImageResource(R.mipmap.iv_chat_ppt)
                        }
                        "pptx" -> {
                            messageFileIcon.setImageResource(R.mipmap.iv_chat_ppt)
                        }

                        "txt" -> {
                            messageFileIcon.setImageResource(R.mipmap.iv_chat_txt)
                        }

                        "xls" -> {
                            messageFileIcon.setImageResource(R.mipmap.iv_chat_xls)
                        }

                        "zip" -> {
                            messageFileIcon.setImageResource(R.mipmap.iv_chat_zip)
                        }

                        "xlsx" -> {
                            messageFileIcon.setImageResource(R.mipmap.iv_chat_xls)
                        }
                        else -> {
                            messageFileIcon.setImageResource(R.mipmap.iv_chat_txt)
                        }
                    }
                }
            }

        }
    }

    /**
     * super.onBind runs first so the base holder fills its shared views (such as time) before this
     * holder overrides their visibility.
     */
    override fun onBind(message: Message?) {
        super.onBind(message)
        imageJob?.cancel()
        imageJob = null
        val clHeadFile = itemView.findViewById<ConstraintLayout>(R.id.cl_head_file)
        val clHeadImage = itemView.findViewById<ConstraintLayout>(R.id.cl_head_image)
        val tvHeadText = itemView.findViewById<AppCompatTextView>(R.id.tv_head_text)
        // A null reply, head or format, or any unknown format string, takes the else branch and
        // hides all three head sections.
        when(message?.replyMessage?.templateOutputHead?.format){
            "DOCUMENT" -> {
                tvHeadText.visibility = View.GONE
                clHeadFile.visibility = View.VISIBLE
                clHeadImage.visibility = View.GONE
                val messageFileIcon = itemView.findViewById<AppCompatImageView>(R.id.iv_file_icon)
                val messageFileName = itemView.findViewById<AppCompatTextView>(R.id.message_file_name)
                val messageFileSize = itemView.findViewById<AppCompatTextView>(R.id.message_file_size)
                // Passing "" instead of null makes setFileIcon always set an icon, so a reused
                // view never keeps the previous message's icon.
                setFileIcon(message?.replyMessage?.templateOutputHead?.fileName ?: "",messageFileIcon)
                messageFileName.text = message?.replyMessage?.templateOutputHead?.fileName ?: ""
                messageFileSize.text = message?.replyMessage?.templateOutputHead?.size ?: ""
            }
            "IMAGE" -> {
                tvHeadText.visibility = View.GONE
                clHeadFile.visibility = View.GONE
                clHeadImage.visibility = View.VISIBLE
                val messageImage = itemView.findViewById<AppCompatImageView>(R.id.message_image)
                // The default image is set before loading, so the view shows it while the load
                // runs or if the URL is empty.
                messageImage.setImageResource(R.mipmap.ic_image_default)
                if (!StringUtil.isEmpty(message?.replyMessage?.templateOutputHead?.url)) {
                    loadImage(message?.replyMessage?.templateOutputHead?.url!!, messageImage)
                }
            }
            "TEXT" -> {
                tvHeadText.visibility = View.VISIBLE
                clHeadFile.visibility = View.GONE
                clHeadImage.visibility = View.GONE
                tvHeadText.text = message?.replyMessage?.templateOutputHead?.text?:""
            }else -> {
            tvHeadText.visibility = View.GONE
            clHeadFile.visibility = View.GONE
            clHeadImage.visibility = View.GONE
        }
        }
        val tvReplyUserName = itemView.findViewById<AppCompatTextView>(R.id.tv_reply_username)
        tvReplyUserName.text = message?.user?.replyUser?.name
        val starAppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.message_star)
        val deleteAppCompatImageView =
            itemView.findViewById<AppCompatImageView>(R.id.message_delete)
        val refreshAppCompatImageView =
            itemView.findViewById<AppCompatImageView>(R.id.message_refresh)
        val tvChatMessageFailed =
            itemView.findViewById<AppCompatTextView>(R.id.tv_chat_message_failed)
        val messageBodyTextView = itemView.findViewById<AppCompatTextView>(R.id.messageBody)
        val messageTextView = itemView.findViewById<AppCompatTextView>(R.id.messageText)
        val messageFooter= itemView.findViewById<AppCompatTextView>(R.id.messageFooter)
        val footer = message?.replyMessage?.templateOutputFooter
        // The footer view is shown only when the footer text is non-empty, and is hidden otherwise
        // so no gap remains.
        if (!StringUtil.isEmpty(footer)) {
            messageFooter.visibility = View.VISIBLE
            messageFooter.text = footer
        } else {
            messageFooter.visibility = View.GONE
        }

        messageTextView.text= message?.text;
        messageBodyTextView.text = message?.replyMessage?.templateOutputBody


        // Each branch sets every status view explicitly because holders are reused. Failed hides
        // time and star and shows delete, refresh and the failed label; any other status shows
        // time and shows the star only when star is true.
        if (message?.status == "Failed") {
            time.visibility = View.GONE
            starAppCompatImageView.visibility = View.GONE
            deleteAppCompatImageView.visibility = View.VISIBLE
            refreshAppCompatImageView.visibility = View.VISIBLE
            tvChatMessageFailed.visibility = View.VISIBLE
        } else {
            time.visibility = View.VISIBLE
            starAppCompatImageView.visibility = if (message?.star == true)  View.VISIBLE else View.GONE
            deleteAppCompatImageView.visibility = View.GONE
            refreshAppCompatImageView.visibility = View.GONE
            tvChatMessageFailed.visibility = View.GONE
        }
    }
}

/*
 * Binds an outgoing template chat message into a recycled row: a head area chosen by the head's
 * format (text, image or document), the body, an optional footer, and status icons. For an image
 * head, loadImage starts a Coil request in a coroutine. Its target resizes the image view from the
 * drawable's intrinsic size, and the coroutine then sets the drawable. The running request is kept
 * in imageJob, which onBind cancels at the start of every bind, before it touches any view.
 * setFileIcon maps a document file name's extension to an icon.
 */
package com.priratec.comm.chat.holders

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.ImageResult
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
import android.view.View

class CustomOutcomingTemplateMessageViewHolder(itemView: View?, payload: Any?) :
    MessageHolders.BaseOutcomingMessageViewHolder<Message>(itemView, payload) {

    /**
     * The image request started by the last bind, or null. onBind cancels and clears it so that a
     * request for an earlier message cannot reach the view once the holder is rebound.
     */
    private var imageJob: Job? = null

    /**
     * 加载图片
     */
    private fun loadImage(imageUrl: String, messageImage: AppCompatImageView) {
        val imageRequest = ImageRequest.Builder(itemView.context)
            .data(imageUrl)
            .target(object : Target {
                override fun onStart(placeholder: Drawable?) {

                }

                // Sizes the view from the image's intrinsic pixels. Each side is clamped between
                // dp2px of 50 and an upper bound, and the bound depends on whether that side is
                // more than 1.1 times the other.
                override fun onSuccess(result: Drawable) {
                    val width: Int = result.intrinsicWidth
                    val height: Int = result.intrinsicHeight

                    val layoutParams: ViewGroup.LayoutParams = messageImage.layoutParams

                    val context = itemView.context

                    // Example, if dp2px gives 750 for 250, 600 for 200, 300 for 100, 900 for 300
                    // and 150 for 50: a 1000x800 image has width 1000 > 750 and 1000 > 880, so its
                    // width becomes 750. Its height 800 > 300 but not > 1100, so its height
                    // becomes 300. A 400x1000 image keeps width 400 and, as 1000 > 440, gets
                    // height 900.
                    if (width > dp2px(context, 250f)) {
                        if (width > (height * 1.1)) {
                            layoutParams.width = dp2px(context, 250f)
                        } else {
                            // An image that is wide but not clearly landscape, such as a large
                            // square, gets the narrower 200 bound.
                            layoutParams.width = dp2px(context, 200f)
                        }
                    } else if (width < dp2px(context, 50f)) {
                        layoutParams.width = dp2px(context, 50f)
                    } else {
                        layoutParams.width = width
                    }
                    if (height > dp2px(context, 100f)) {
                        if (height > (width * 1.1)) {
                            // A clearly portrait image can end up taller than the 100 threshold,
                            // up to the 300 value; any other tall image drops to the 100 value.
                            layoutParams.height = dp2px(context, 300f)
                        } else {
                            layoutParams.height = dp2px(context, 100f)
                        }
                    } else if (height < dp2px(context, 50f)) {
                        layoutParams.height = dp2px(context, 50f)
                    } else {
                        layoutParams.height = height
                    }
                    // Reassigning the params is what makes the view request a layout with the new
                    // size; changing fields on the returned object alone does not.
                    messageImage.layoutParams = layoutParams
                }

                override fun onError(error: Drawable?) {

                }
            }).build()

        // The request runs on the main dispatcher so the drawable can be set on the view directly.
        // GlobalScope is not tied to this holder, so the job is kept and cancelled on every bind.
        imageJob = GlobalScope.launch(Dispatchers.Main) {
            val imageLoader: ImageLoader = Coil.imageLoader(imageRequest.context)
            val result: ImageResult = imageLoader.execute(imageRequest)
            // On error the drawable is null here, so the placeholder stays.
            result.drawable?.let { messageImage.setImageDrawable(it) }
        }
    }

    /**
     * Picks the icon from the text after the last dot, ignoring case, so "Report.PDF" gives the
     * pdf icon and "a.tar.gz" falls to the default. split always returns at least one element, so
     * a name with no dot, or the empty string onBind passes for a missing name, is matched whole
     * and usually lands on the txt icon. A null name leaves the icon unchanged.
     */
    private fun setFileIcon(fileName: String?, messageFileIcon: AppCompatImageView) {
        fileName?.let { name ->
            val split = name.split(".")
            if (split.isNotEmpty()) {
                when (split.last().lowercase()) {
                    "txt" -> {
                        messageFileIcon.setImageResource(R.mipmap.iv_chat_txt)
                    }
                    "pdf" -> {
                        messageFileIcon.setImageResource(R.mipmap.iv_chat_pdf)
                    }
                    "doc", "docx" -> {
                        messageFileIcon.setImageResource(R.mipmap.iv_chat_doc)
                    }
                    "ppt", "pptx" -> {
                        messageFileIcon.setImageResource(R.mipmap.iv_chat_ppt)
                    }
                    "xls", "xlsx" -> {
                        messageFileIcon.setImageResource(R.mipmap.iv_chat_xls)
                    }
                    "zip", "jar" -> {
                        messageFileIcon.setImageResource(R.mipmap.iv_chat_zip)
                    }
                    "mp3" -> {
                        messageFileIcon.setImageResource(R.mipmap.iv_chat_mp3)
                    }
                    "mp4" -> {
                        messageFileIcon.setImageResource(R.mipmap.iv_chat_mp4)
                    }
                    else -> {
                        messageFileIcon.setImageResource(R.mipmap.iv_chat_txt)
                    }
                }
            }

        }
    }

    /**
     * Must cancel the previous image job before anything else, since the view may still be
     * receiving a drawable for the message this holder showed before.
     */
    override fun onBind(message: Message?) {
        super.onBind(message)
        imageJob?.cancel()
        imageJob = null
        val clHead: ConstraintLayout = itemView.findViewById(R.id.cl_message_head)
        val clHeadFile: ConstraintLayout = itemView.findViewById(R.id.cl_head_file)
        val clHeadImage: ConstraintLayout = itemView.findViewById(R.id.cl_head_image)

        val headText: AppCompatTextView = itemView.findViewById(R.id.tv_head_text)

        // The whole head block is hidden when there is no head. The null format then reaches the
        // else branch below, which hides every inner part as well.
        if (message?.getTemplateOutputHead() != null) {
            clHead.visibility = View.VISIBLE
        } else {
            clHead.visibility = View.GONE
        }

        // Each known format shows exactly one of the text, file or image parts. An unknown format
        // hides all three but leaves the head block visible.
        when (message?.getTemplateOutputHead()?.format) {
            "TEXT" -> {
                headText.visibility = View.VISIBLE
                clHeadFile.visibility = View.GONE
                clHeadImage.visibility = View.GONE

                headText.text = message.getTemplateOutputHead()?.text ?: ""
            }
            "IMAGE" -> {
                val imageView = itemView.findViewById<AppCompatImageView>(R.id.message_image)

                // Reset to the default picture first, so a recycled view does not show the
                // previous message's image while the new one loads or when there is no URL.
                imageView.setImageResource(R.mipmap.ic_image_default)

                if (!StringUtil.isEmpty(message.getTemplateOutputHead()?.url))
                    loadImage(
                        message.getTemplateOutputHead()?.url!!,
                        imageView
                    )

                headText.visibility = View.GONE
                clHeadFile.visibility = View.GONE
                clHeadImage.visibility = View.VISIBLE
            }
            "DOCUMENT" -> {
                headText.visibility = View.GONE
                clHeadFile.visibility = View.VISIBLE
                clHeadImage.visibility = View.GONE

                val fileIcon = itemView.findViewById<AppCompatImageView>(R.id.iv_file_icon)
                val messageFileName =
                    itemView.findViewById<AppCompatTextView>(R.id.message_file_name)
                val messageFileSize =
                    itemView.findViewById<AppCompatTextView>(R.id.message_file_size)


                // A missing file name is passed as an empty string, which gives the txt icon.
                setFileIcon(message.getTemplateOutputHead()?.fileName ?: "", fileIcon)

                messageFileName.text = message.getTemplateOutputHead()?.fileName ?: ""
                messageFileSize.text = message.getTemplateOutputHead()?.size ?: ""
            }
            else -> {
                headText.visibility = View.GONE
                clHeadFile.visibility = View.GONE
                clHeadImage.visibility = View.GONE
            }
        }

        val ivStar: AppCompatImageView = itemView.findViewById(R.id.message_star)
        val ivDelete: AppCompatImageView = itemView.findViewById(R.id.message_delete)
        val ivRefresh: AppCompatImageView = itemView.findViewById(R.id.message_refresh)
        val tvFailed: AppCompatTextView = itemView.findViewById(R.id.tv_chat_message_failed)

        val messageBody: AppCompatTextView = itemView.findViewById(R.id.messageBody)
        val messageReadStatus: AppCompatTextView = itemView.findViewById(R.id.messageReadStatus)

        messageBody.text = message?.getTemplateOutputBody()

        val messageFooter: AppCompatTextView = itemView.findViewById(R.id.messageFooter)
        // The footer view is shown only when StringUtil.isEmpty reports a footer, so an absent
        // footer leaves no blank row.
        if (!StringUtil.isEmpty(message?.getTemplateOutputFooter())) {
            messageFooter.visibility = View.VISIBLE
            messageFooter.text = message?.getTemplateOutputFooter()
        } else {
            messageFooter.visibility = View.GONE
        }

        val ivSending: AppCompatImageView = itemView.findViewById(R.id.message_sending)

        // Statuses are compared as exact strings. "Failed" shows delete, retry and the failure
        // text; "Sending" shows only the sending icon. Any other status, including null, shows the
        // time, shows the read label only for "Read", and shows the star when its flag is set.
        // Every branch sets every status view, because a recycled row may still carry the previous
        // message's state.
        if (message?.status == "Failed") {
            // time is the view inherited from the base holder.
            time.visibility = View.GONE
            ivStar.visibility = View.GONE
            ivDelete.visibility = View.VISIBLE
            ivRefresh.visibility = View.VISIBLE
            tvFailed.visibility = View.VISIBLE
            ivSending.visibility = View.GONE

            messageReadStatus.visibility = View.GONE
        } else if (message?.status == "Sending") {
            ivSending.visibility = View.VISIBLE
            ivDelete.visibility = View.GONE
            ivRefresh.visibility = View.GONE
            tvFailed.visibility = View.GONE

            time.visibility = View.GONE
            ivStar.visibility = View.GONE
            messageReadStatus.visibility = View.GONE
        } else {
            if (message?.status == "Read") {
                messageReadStatus.visibility = View.VISIBLE
            } else {
                messageReadStatus.visibility = View.GONE
            }

            time.visibility = View.VISIBLE
            ivStar.visibility = if (message?.star == true) View.VISIBLE else View.GONE
            ivDelete.visibility = View.GONE
            ivRefresh.visibility = View.GONE
            tvFailed.visibility = View.GONE
            ivSending.visibility = View.GONE
        }
    }
}

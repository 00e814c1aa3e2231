/*
 * Binds an incoming template chat message to its row: an optional head section (text, image or
 * document), a body, an optional footer, and a status area for failed or starred messages. onBind
 * picks which head child to show from the head's format string, resets each reused view to a
 * default first, and hands image heads to loadImage and document heads to showFileIcon. loadImage
 * resizes the image view when the download succeeds and stores its coroutine in imageJob, so the
 * next bind can cancel a load still running for the row's previous message.
 */
package com.priratec.comm.chat.holders

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.Coil
import coil.request.ImageRequest
import com.priratec.comm.chat.R
import com.priratec.comm.chat.bean.Message
import com.priratec.util.StringUtil
import com.priratec.util.dp2px
import com.stfalcon.chatkit.messages.MessageHolders
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CustomIncomingTemplateMessageViewHolder(itemView: View, payload: Any?) :
    MessageHolders.BaseIncomingMessageViewHolder<Message>(itemView, payload) {

    /**
     * Running image load for the message last bound to this reused row, or null if none has
     * started.
     */
    private var imageJob: Job? = null

    /**
     * Sizes the view in the request target's success callback and sets the drawable in the
     * launched job once execute returns; the start and error callbacks do nothing, so on error the
     * placeholder from onBind stays.
     */
    private fun loadImage(imageUrl: String, messageImage: AppCompatImageView) {
        val context = itemView.context
        val request = ImageRequest.Builder(context)
            .data(imageUrl)
            .target(
                onStart = { placeholder ->

                },
                onSuccess = { result ->
                    // Fit the image view to the loaded drawable, clamped to fixed dp bounds
                    val imageWidth = result.intrinsicWidth
                    val imageHeight = result.intrinsicHeight
                    val layoutParams: ViewGroup.LayoutParams = messageImage.layoutParams
                    if (imageWidth > dp2px(context, 250F)) {
                        // Wide images (width over 1.1 times the height) get the 250 dp width;
                        // others that pass the bound get 200 dp. For example, 900x850 px is within
                        // the 1.1 ratio and gets 200 dp.
                        if (imageWidth > imageHeight * 1.1) {
                            layoutParams.width = dp2px(context, 250F)
                        } else {
                            layoutParams.width = dp2px(context, 200F)
                        }
                    } else {
                        // Width between the 50 dp and 250 dp bounds keeps the drawable's own pixel
                        // width; narrower images are widened to 50 dp.
                        if (imageWidth < dp2px(context, 50F)) {
                            layoutParams.width = dp2px(context, 50F)
                        } else {
                            layoutParams.width = imageWidth
                        }
                    }
                    if (imageHeight > dp2px(context, 100F)) {
                        // Tall images (height over 1.1 times the width) get 300 dp; any other
                        // height over the 100 dp bound is cut to 100 dp. For example, 400x1000 px
                        // gets 300 dp, and 1000x400 px gets 100 dp if 400 px exceeds the bound.
                        if (imageHeight > imageWidth * 1.1) {
                            layoutParams.height = dp2px(context, 300F)
                        } else {
                            layoutParams.height = dp2px(context, 100F)
                        }
                    } else {
                        if (imageHeight < dp2px(context, 50F)) {
                            layoutParams.height = dp2px(context, 50F)
                        } else {
                            layoutParams.height = imageHeight
                        }
                    }
                    messageImage.layoutParams = layoutParams
                },
                onError = { error ->

                }
            ).build()
        // Runs on the main dispatcher because the drawable and layout params are applied to views.
        imageJob = GlobalScope.launch(Dispatchers.Main) {
            val imageLoader = Coil.imageLoader(request.context)
            val result = imageLoader.execute(request)
            result.drawable?.let { messageImage.setImageDrawable(it) }
        }
    }

    /**
     * Only the text after the last dot is used: "report.v2.pdf" ends in "pdf". A name with no dot,
     * or an empty name, falls to the else branch and gets the txt icon. A null name sets no icon,
     * which leaves the reused view's previous icon.
     */
    private fun showFileIcon(fileName: String?, messageFileIcon: AppCompatImageView) {
        val names = fileName?.split(".")
        if (!names.isNullOrEmpty()) {
            // Matching ignores case, so "PDF" gets the pdf icon. Jar files share the zip icon.
            when (names.last().lowercase()) {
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
    }

    override fun onBind(message: Message?) {
        super.onBind(message)
        // Stops a load started for this row's previous message, so that it can't later set its
        // image here.
        imageJob?.cancel()
        val clHead = itemView.findViewById<ConstraintLayout>(R.id.cl_message_head)
        val clHeadFile = itemView.findViewById<ConstraintLayout>(R.id.cl_head_file)
        val clHeadImage = itemView.findViewById<ConstraintLayout>(R.id.cl_head_image)
        val headText = itemView.findViewById<AppCompatTextView>(R.id.tv_head_text)
        // The head container is shown whenever a head object exists, even for an unknown format;
        // in that case the else branch hides all three children and the container stays empty.
        message?.templateOutputHead?.apply {
            clHead.visibility = View.VISIBLE
        } ?: run {
            clHead.visibility = View.GONE
        }
        when (message?.templateOutputHead?.format) {
            "TEXT" -> {
                headText.visibility = View.VISIBLE
                clHeadFile.visibility = View.GONE
                clHeadImage.visibility = View.GONE
                headText.text = message?.templateOutputHead?.text ?: ""
            }

            "IMAGE" -> {
                headText.visibility = View.GONE
                clHeadFile.visibility = View.GONE
                clHeadImage.visibility = View.VISIBLE
                val messageImage = itemView.findViewById<AppCompatImageView>(R.id.message_image)
                // Resets the reused view to the default image before a load starts; if the URL is
                // empty this default stays.
                messageImage.setImageResource(R.mipmap.ic_image_default)
                message?.templateOutputHead?.url?.apply {
                    if (!StringUtil.isEmpty(this)) {
                        loadImage(this, messageImage)
                    }
                }
            }

            "DOCUMENT" -> {
                headText.visibility = View.GONE
                clHeadFile.visibility = View.VISIBLE
                clHeadImage.visibility = View.GONE
                val fileIcon = itemView.findViewById<AppCompatImageView>(R.id.iv_file_icon)
                val fileName = itemView.findViewById<AppCompatTextView>(R.id.message_file_name)
                val fileSize = itemView.findViewById<AppCompatTextView>(R.id.message_file_size)
                // A null file name is passed as "", so the txt icon is shown instead of leaving
                // the old icon.
                showFileIcon(message?.templateOutputHead?.fileName ?: "", fileIcon)
                fileName.text = message?.templateOutputHead?.fileName ?: ""
                fileSize.text = message?.templateOutputHead?.size ?: ""
            }

            else -> {
                headText.visibility = View.GONE
                clHeadFile.visibility = View.GONE
                clHeadImage.visibility = View.GONE
            }
        }
        val ivStar = itemView.findViewById<AppCompatImageView>(R.id.message_star)
        val ivDelete = itemView.findViewById<AppCompatImageView>(R.id.message_delete)
        val ivRefresh = itemView.findViewById<AppCompatImageView>(R.id.message_refresh)
        val tvFailed = itemView.findViewById<AppCompatTextView>(R.id.tv_chat_message_failed)
        val messageBody = itemView.findViewById<AppCompatTextView>(R.id.messageBody)
        val messageFooter = itemView.findViewById<AppCompatTextView>(R.id.messageFooter)
        // The footer is hidden for a null or empty footer, so an empty line takes no space.
        if (!StringUtil.isEmpty(message?.templateOutputFooter)) {
            messageFooter.visibility = View.VISIBLE
            messageFooter.text = message?.templateOutputFooter
        } else {
            messageFooter.visibility = View.GONE
        }
        messageBody.text = message?.templateOutputBody
        // The status must be exactly "Failed"; a null message or status counts as not failed.
        val failed = message?.status == "Failed"
        if (failed) {
            // A failed message hides the inherited time view and the star, and shows delete, retry
            // and the failed label in their place.
            time.visibility = View.GONE
            ivStar.visibility = View.GONE
            ivDelete.visibility = View.VISIBLE
            ivRefresh.visibility = View.VISIBLE
            tvFailed.visibility = View.VISIBLE
        } else {
            time.visibility = View.VISIBLE
            // The star shows only when star is true; a null value hides it.
            ivStar.visibility = if (message?.star == true) View.VISIBLE else View.GONE
            ivDelete.visibility = View.GONE
            ivRefresh.visibility = View.GONE
            tvFailed.visibility = View.GONE
        }
    }
}

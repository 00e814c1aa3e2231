/*
 * Binds an outgoing chat message that carries an image. It shows or hides the caption, loads the
 * picture with Coil into a fixed view, and sets the status icons from the message's status string.
 * The view first shows a default picture. A request is then built whose custom target only resizes
 * the view from the decoded drawable, while a coroutine on the main dispatcher executes that
 * request and puts the drawable into the view. The pending load is kept in a field so that
 * rebinding a recycled holder cancels the earlier load before starting a new one.
 */
package com.priratec.comm.chat.holders

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.common.base.SessionState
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

class CustomOutcomingImageMessageViewHolder(itemView: View, payload: Any?) : MessageHolders.BaseOutcomingMessageViewHolder<Message>(itemView, payload) {
    /**
     * Coroutine started by the previous bind, cancelled at the start of the next image load.
     */
    private var imageLoadJob: Job? = null
    override fun onBind(message: Message?) {
        super.onBind(message)
        val itemView = this.itemView
        val messageText = itemView.findViewById<AppCompatTextView>(R.id.messageText)
        if(StringUtil.isEmpty(message?.text)){
            messageText.visibility = View.GONE
        }else{
            messageText.visibility = View.VISIBLE
            messageText.text = message?.text
        }

        val messageImage = itemView.findViewById<AppCompatImageView>(R.id.message_image)
        // Cancelling before the default picture is set keeps a load from an earlier bind from
        // overwriting this message's view.
        imageLoadJob?.cancel()
        messageImage.setImageResource(R.mipmap.ic_image_default)
        var url: String? = null;
        if (message?.image?.url != null) {
            url = message.image?.url
            // A url without "http" in it is treated as a path and built into a full API url. Any
            // url containing "http" is used as given.
            if (!url!!.contains("http")) {
                url = SessionState.buildApiUrl(url)
            }


            val requestBuilder = ImageRequest.Builder(itemView.context).
            data(url).
            target(object : Target{
                // Size the image view from the drawable, clamped between fixed dp bounds
                override fun onSuccess(result: Drawable){
                    val width = result.intrinsicWidth;
                    val height = result.intrinsicHeight;
                    val layoutParams = messageImage.layoutParams
                    // Width rule: above 250 dp it becomes 250 dp when the image is more than 1.1
                    // times as wide as tall, otherwise 200 dp. Below 50 dp it is raised to 50 dp,
                    // and in between the drawable's own width is kept. Example: an 800 by 400
                    // drawable where dp2px(250F) returns 750 gives 800 > 750 and 800 > 440, so the
                    // width is 250 dp.
                    if (width > itemView.context.dp2px(250F)) {
                        if ((width).toDouble() > (height) * 1.1) {
                            layoutParams.width = itemView.context.dp2px(250F)
                        } else {
                            layoutParams.width = itemView.context.dp2px(200F)
                        }
                    } else if (width < itemView.context.dp2px(50F)) {
                        layoutParams.width = itemView.context.dp2px(50F)
                    } else {
                        layoutParams.width = (width)
                    }
                    // Height rule: above 100 dp, a drawable more than 1.1 times as tall as wide
                    // gets 300 dp and any other gets 100 dp. Below 50 dp it is raised to 50 dp.
                    // Example: for the same 800 by 400 drawable, with dp2px(100F) returning 300,
                    // 400 > 300 but 400 is not above 880, so the height is 100 dp.
                    if (height > itemView.context.dp2px(100F)) {
                        if ((height).toDouble() > (width) * 1.1) {
                            layoutParams.height = itemView.context.dp2px(300F)
                        } else {
                            layoutParams.height = itemView.context.dp2px(100F)
                        }
                    } else if (height < itemView.context.dp2px(50F)) {
                        layoutParams.height = itemView.context.dp2px(50F)
                    } else {
                        layoutParams.height = ( height)
                    }

                    // Assigning the params back makes the view lay itself out at the new size.
                    messageImage.layoutParams = layoutParams

                }

                override fun onStart(placeholder: Drawable?) {
                }

                override fun onError(error: Drawable?) {
                }

            })
            val request = requestBuilder.build()


            // The drawable is set here because the target above only resizes the view. A null
            // result leaves the default picture in place.
            imageLoadJob = GlobalScope.launch(Dispatchers.Main) {
                val imageLoader = Coil.imageLoader(request.context)
                val resultDrawable = imageLoader.execute(request).drawable
                if (resultDrawable != null) messageImage.setImageDrawable(resultDrawable)
            }
        }
        val star = itemView.findViewById<AppCompatImageView>(R.id.message_star)
        val delete = itemView.findViewById<AppCompatImageView>(R.id.message_delete)
        val refresh = itemView.findViewById<AppCompatImageView>(R.id.message_refresh)
        val failed = itemView.findViewById<AppCompatTextView>(R.id.tv_chat_message_failed)
        val sending = itemView.findViewById<AppCompatImageView>(R.id.message_sending)
        val messageReadStatus = itemView.findViewById<AppCompatTextView>(R.id.messageReadStatus)
        // The status string picks one of three layouts. Failed shows delete, retry and the failed
        // label. Sending shows only the sending icon. Any other status, including a null message,
        // shows the time, shows the star when flagged, and shows the read label only for "Read".
        if (message?.status == "Failed") {
            time.visibility = View.GONE
            star.visibility = View.GONE
            delete.visibility = View.VISIBLE
            refresh.visibility = View.VISIBLE
            failed.visibility = View.VISIBLE
            sending.visibility = View.GONE
            messageReadStatus.visibility = View.GONE
        } else if (message?.status == "Sending") {
            sending.visibility = View.VISIBLE
            delete.visibility = View.GONE
            refresh.visibility = View.GONE
            failed.visibility = View.GONE
            time.visibility = View.GONE
            star.visibility = View.GONE
            messageReadStatus.visibility = View.GONE
        } else {
            if (message?.status == "Read") {
                messageReadStatus.visibility = View.VISIBLE
            } else {
                messageReadStatus.visibility = View.GONE
            }
            time.visibility = View.VISIBLE
            star.visibility = if(message?.star==true) View.VISIBLE else View.GONE
            delete.visibility = View.GONE
            refresh.visibility = View.GONE
            failed.visibility = View.GONE
            sending.visibility = View.GONE
        }
    }
}

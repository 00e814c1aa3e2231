/*
 * Shows one conversation between an agent and a contact, using ChatKit's MessagesListAdapter for
 * the list and MessageInput for typing, attachments and speech. On start it requests a middleware
 * token, which authorizes send, read, resend and delete calls and opens a Scarlet socket, while
 * ChatViewModel loads the chat room and the newest history page in parallel. Every outgoing
 * message, whether text, reply, image, video, document, recorded audio or template, is assembled
 * as multipart parts in sendChatMessage. Results and socket pushes return as LiveData observed in
 * initData, which add, update or remove Message rows; selectedMessage, pendingMessage and
 * actionMessage record which row a later result targets, and canReply with a countdown timer
 * tracks whether the reply window is open.
 */
package com.priratec.comm.chat

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import app.common.base.LiveEventBus as LiveDataBus
import app.common.base.SessionState as SystemSession
import app.image.PhotoUploader as FileTypeUtil
import app.image.PhotoPicker as MediaPicker
import app.image.ImageListCallback as MediaSelectCallback
import app.api.ApiErrorModel
import app.api.ApiCallback
import app.api.ApiService
import app.api.ApiSchedulers
import app.chat.mapper.ChatMessageMapper as MessagesFixtures
import com.priratec.comm.chat.bean.Message
import com.priratec.comm.chat.bean.requst.ChatHistoryReq
import com.priratec.comm.chat.bean.requst.ChatMessageRequest
import com.priratec.comm.chat.bean.requst.ChatRoomReq
import com.priratec.comm.chat.bean.requst.ChatStarReq
import com.priratec.comm.chat.bean.requst.TemplateInputReq
import com.priratec.comm.chat.bean.respon.CharLatestMessageR
import com.priratec.comm.chat.bean.respon.ChatContactR
import com.priratec.comm.chat.bean.respon.ChatMessageTextData
import com.priratec.comm.chat.bean.respon.ChatRoomListRespon
import com.priratec.comm.chat.bean.respon.StartContactConversationRespon
import com.priratec.comm.chat.bean.respon.toCharLatestMessageR
import com.priratec.comm.chat.databinding.ActivityChatMainBinding
import com.priratec.comm.chat.holders.CustomIncomingFileInfoViewHolder
import com.priratec.comm.chat.holders.CustomIncomingImageMessageViewHolder
import com.priratec.comm.chat.holders.CustomIncomingListingMessageViewHolder
import com.priratec.comm.chat.holders.CustomIncomingSpeeshMessageViewHolder
import com.priratec.comm.chat.holders.CustomIncomingTemplateMessageViewHolder
import com.priratec.comm.chat.holders.CustomIncomingTextMessageViewHolder
import com.priratec.comm.chat.holders.CustomIncomingVideoMessageViewHolder
import com.priratec.comm.chat.holders.CustomMemberInfoViewHolder
import com.priratec.comm.chat.holders.CustomOutcomingFileInfoViewHolder
import com.priratec.comm.chat.holders.CustomOutcomingImageMessageViewHolder
import com.priratec.comm.chat.holders.CustomOutcomingListingMessageViewHolder
import com.priratec.comm.chat.holders.CustomOutcomingSpeechMessageViewHolder
import com.priratec.comm.chat.holders.CustomOutcomingTemplateMessageViewHolder
import com.priratec.comm.chat.holders.CustomOutcomingTextMessageViewHolder
import com.priratec.comm.chat.holders.CustomOutcomingVideoMessageViewHolder
import com.priratec.comm.chat.holders.ReplyCustomIncomingFileMessageViewHolder
import com.priratec.comm.chat.holders.ReplyCustomIncomingImageMessageViewHolder
import com.priratec.comm.chat.holders.ReplyCustomIncomingListingMessageViewHolder
import com.priratec.comm.chat.holders.ReplyCustomIncomingSpeechMessageViewHolder
import com.priratec.comm.chat.holders.ReplyCustomIncomingTemplateMessageViewHolder
import com.priratec.comm.chat.holders.ReplyCustomIncomingTextMessageViewHolder
import com.priratec.comm.chat.holders.ReplyCustomIncomingVideoMessageViewHolder
import com.priratec.comm.chat.holders.ReplyCustomOutcomingFileMessageViewHolder
import com.priratec.comm.chat.holders.ReplyCustomOutcomingImageMessageViewHolder
import com.priratec.comm.chat.holders.ReplyCustomOutcomingListingMessageViewHolder
import com.priratec.comm.chat.holders.ReplyCustomOutcomingSpeechMessageViewHolder
import com.priratec.comm.chat.holders.ReplyCustomOutcomingTemplateMessageViewHolder
import com.priratec.comm.chat.holders.ReplyCustomOutcomingTextMessageViewHolder
import com.priratec.comm.chat.holders.ReplyCustomOutcomingVideoMessageViewHolder
import com.priratec.comm.chat.viewmodel.ChatViewModel
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.ChatSendReson
import com.priratec.common.bean.ReadMessageReq
import com.priratec.common.utils.DownloadFileUtil
import com.priratec.common.utils.FileChooseUtil
import com.priratec.common.utils.FileUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.common.view.selectImage.ImagePreviewDetailActivity
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.ChatBaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.bean.base.MiddleWareRequestBody
import com.priratec.net.bean.base.SocketUpdateMessageContentReson
import com.priratec.net.bean.base.TestMessage as SocketUpdateMessageValueReson
import app.koin.RetrofitManager
import com.priratec.remote.socket.ChatService
import com.priratec.remote.socket.ChatSocketFactory
import com.priratec.util.ARouterUtils
import com.priratec.util.DateFormatUtil
import com.priratec.util.LogUtils
import com.priratec.util.PermissionUtils
import com.priratec.util.StringUtil
import com.priratec.util.dp2px
import com.stfalcon.chatkit.commons.models.IMessage
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.messages.MessageInput
import com.stfalcon.chatkit.messages.MessagesListAdapter
import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.ShutdownReason
import com.tinder.scarlet.lifecycle.LifecycleRegistry

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.io.File
import java.io.IOException
import java.net.URLEncoder
import java.util.Date

/**
 * Registered with ARouter under this path; callers supply the contactId and agentId extras, and
 * the activity itself serves as the ChatKit listener for long clicks, input submission,
 * attachments, speech, paging and selection.
 */
@Route(path = "/chat/ChatMainActivity")
class ChatMainActivity : BaseActivity<ActivityChatMainBinding>(), MessagesListAdapter.OnMessageViewLongClickListener<Message>,
    MessageInput.InputListener, MessageInput.AttachmentsListener, MessageInput.SpeechListener, MessagesListAdapter.OnLoadMoreListener,  MessagesListAdapter.SelectionListener {
    companion object {
        /**
         * Intent extra keys read in initBeforeViews; either value may be absent, and without an
         * agentId no socket is opened and sent messages carry no from part.
         */
        private const val EXTRA_CONTACT_ID = "contactId"
        private const val EXTRA_AGENT_ID = "agentId"
        /**
         * Serves as currentUserId, which is also the adapter's sender id, so ChatKit draws
         * messages whose user id is "0" with the outgoing holders and the long-click popup aligns
         * them to the right.
         */
        private const val DEFAULT_AGENT_ID = "0"
        /**
         * 10 * 1024 * 1024 = 10,485,760 bytes; a picked image or video whose length is strictly
         * greater is refused with a warning, so a file of exactly this size is still sent.
         */
        private const val MAX_FILE_BYTES = 10 * 1024 * 1024
        /**
         * Links the file chooser started from the file button to the matching branch in
         * onActivityResult; results with other request codes only reach the base class.
         */
        private const val REQUEST_PICK_FILE = 99
    }
    /**
     * Assigned in connectSocket from the Scarlet factory once the token is known; because it is
     * lateinit, reading it before then throws.
     */
    lateinit var service : ChatService
    /**
     * Scarlet lifecycle registry for the socket; moved to Started in connectSocket and to Stopped
     * with a graceful reason in onDestroy, and still null when no socket was ever opened.
     */
    var speechSubject: LifecycleRegistry? = null
    /**
     * Id of the first room in the chatRoomState result, forwarded to the room detail screen.
     */
    private var chatRoomId: String? = null
    private var agentId: String? = null
    private var chatContactId: String? = null
    private val chatViewModel: ChatViewModel by viewModel()
    /**
     * Holds at most one running conversation countdown, since startCountDown cancels the previous
     * one before replacing it.
     */
    var countDownTimer: CountDownTimer?= null
    /**
     * Contact account taken from the room result; it becomes the to part of sends, the filter for
     * chat status pushes, and the gate for opening room details.
     */
    private var whatsappNum: String? = null
    private var messagePopup: PopupWindow? = null
    /**
     * Cursor in epoch milliseconds for the next older history page; it stays null until a page
     * arrives whose earliest message has a sent or create time, and onLoadMore waits for it.
     */
    private var historyStartDate: Long ?=null
    /**
     * Number of messages asked for in each history request, both the first one in initViews and
     * the older pages from onLoadMore.
     */
    private var pageSize = 40
    /**
     * Mute state from the room result or the messageMute bus key, passed to the room detail screen
     * and shown by updateMuteIcon.
     */
    private var mute = false
    private var messagesAdapter: MessagesListAdapter<Message>? = null
    private var agentPhone: String? = null
    private var moreHistory = true
    var mediaRecorder: MediaRecorder? = null
    /**
     * Keeps the last recording file after stopRecording, so the send handlers that run right after
     * it can still upload it.
     */
    var path: String? = null
    private var clientPhoneNumber :String? = null
    private var clientName :String? = null
    private var agentName :String? = null
    /**
     * Raw token from getMiddlewareToken; sends and read receipts are skipped while it is null,
     * while delete and resend go out with an empty string instead.
     */
    private var middlewareToken :String? =null
    private val currentUserId = DEFAULT_AGENT_ID
    /**
     * Whether the attachment panel linBottom is open; onAddAttachments toggles it, and focusing
     * the text field, dragging the list or submitting text reset it to closed.
     */
    private var attachmentsVisible = false
    /**
     * Messages pushed while the list is scrolled away from the newest row; shown on the clScoller
     * badge and reset once the user is back at the bottom.
     */
    private var unReadMessageCount = 0
    /**
     * True while the newest row, position 0 in ChatKit's reversed list, counts as visible; new
     * rows scroll the list into view only when it is true.
     */
    private var isScrollBottom = true
    /**
     * Row that status results update when no resend is pending; set by successful sends, incoming
     * pushes, status lookups, and by star and delete actions.
     */
    private var selectedMessage : Message ?=null
    /**
     * Row being resent through respondToMessage; status pushes for it are passed on, and it is
     * cleared once a status other than Failed or Sending arrives for its id.
     */
    private var pendingMessage : Message ?=null
    /**
     * Row targeted by the latest star or delete request; starState flips its star flag and
     * chatDeleteState removes it when the request succeeds.
     */
    private var actionMessage : Message ?=null
    /**
     * messageId of the row chosen in the reply preview; only onSubmit forwards it as replyTo, so
     * attachments and audio are sent without it.
     */
    var replyMessageId: String ?=null
    /**
     * Whether the reply window is open; respondToMessage refuses resends while it is false, and
     * the conversation observers set it alongside the input visibility.
     */
    private var canReply : Boolean = false
    /**
     * Set when the first room and history results arrive, in either order; the loading dialog is
     * dismissed and the start conversation and audio send buttons act only once both are true.
     */
    private var isRoomLoad = false
    private var isHistoryLoad = false

    override fun getLayoutId() = R.layout.activity_chat_main

    /**
     * Reads the extras before any request is made; setupMessageHolders sets the adapter on
     * viewDataBinding.messagesList, so the binding must already be inflated when this runs.
     */
    override fun initBeforeViews() {
        chatContactId = intent.getStringExtra(EXTRA_CONTACT_ID)
        agentId = intent.getStringExtra(EXTRA_AGENT_ID)
        setupMessageHolders()
    }

    /**
     * Shows a Reply and Star popup above the pressed row; rows whose status is Failed or Sending
     * get no popup, so unsent messages cannot be starred or quoted.
     */
    override fun onMessageViewLongClick(view: View?, message: Message?) {
        if (message?.status == "Failed" || message?.status == "Sending")
            return
        val contentView = layoutInflater.inflate(R.layout.popup_message_bottom, null)
        val pw = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        messagePopup = pw
        pw.isFocusable = true
        pw.isOutsideTouchable = true
        pw.isClippingEnabled = false
        pw.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 获取要显示的信息的x和y
        var halfWidth = 0
        // The popup is centred on the bubble's first child: halfWidth is half its width, or stays
        // 0 when the pressed view is not a ViewGroup.
        if (view != null) {
            if (view is ViewGroup) {
                val childAt = view.getChildAt(0)
                halfWidth = childAt.width / 2
            }

            // Outgoing rows sit on the right. With a screen 1080 px wide, a 400 px bubble
            // (halfWidth 200) and dp2px(60.5f) giving 182, x = 1080 - 200 - 182 = 698; incoming
            // rows use x = 200 - 182 = 18.
            if (message?.user?.id == currentUserId) {
                val x = resources.displayMetrics.widthPixels - halfWidth - view.context.dp2px(60.5f)
                // showAsDropDown places the popup under the anchor, so a negative y of the view
                // height plus 65 dp lifts it to sit above the row.
                val y = -(view.height + view.context.dp2px(65f))
                pw.showAsDropDown(view, x, y)
            } else {
                val x = halfWidth - view.context.dp2px(60.5f)
                val y = -(view.height + view.context.dp2px(65f))
                pw.showAsDropDown(view, x, y)
            }
        }

        //reply
        val llReply = contentView.findViewById<LinearLayout>(R.id.ll_reply)
        //star
        val llStar = contentView.findViewById<LinearLayout>(R.id.ll_star)
        val tvStar = contentView.findViewById<AppCompatTextView>(R.id.tv_star)
        val ivStar = contentView.findViewById<AppCompatImageView>(R.id.iv_star)

        // The second action's label and icon follow the current flag, so the same item both adds
        // and removes a star.
        if (message?.star == true) {
            tvStar.text = "Remove Star"
            ivStar.setImageResource(R.mipmap.icon_chat_unstar)
        } else {
            tvStar.text = "Star"
            ivStar.setImageResource(R.mipmap.icon_chat_message_star)
        }
        // Reply fills the preview bar first and then closes the popup; Star closes first and then
        // sends the request.
        llReply.setOnClickListener {
            showReplyPreview(message)
            messagePopup?.dismiss()
        }
        llStar.setOnClickListener {
            messagePopup?.dismiss()
            toggleStar(message)
        }
    }

    /**
     * Re-reads the response through its toString text as BaseResp<String> and sets a data state:
     * code 200 with data gives STATE_SUCCESS, code 200 with null data or an empty list gives
     * STATE_EMPTY, and any other code gives STATE_FAILED.
     */
    private fun parseBaseResp(data: Any) : BaseResp<String> {
        var st = BaseResp<String>()
        try {
            val gson = Gson()
            val toJson = data.toString()
            val baseResp = gson.fromJson<BaseResp<String>>(toJson, TypeToken.getParameterized(
                BaseResp::class.java, String::class.java
            ).type)
            st = baseResp
            if (st.code == 200) {
                if (st.data == null || (st.data is MutableList<*> && (st.data as MutableList<*>).size == 0))
                    st.setDataState(DataState.STATE_EMPTY)
                else
                    st.setDataState(DataState.STATE_SUCCESS)
            } else
                st.setDataState(DataState.STATE_FAILED)
        } catch (e: Exception) {
            // Any parse exception returns a fresh BaseResp marked STATE_ERROR, so callers always
            // receive an object and only need to test its state.
            st.setDataState(DataState.STATE_ERROR)
        }
        return st
    }

    /**
     * Sends the opposite of the current flag: star null or false asks for true, true asks for
     * false. The local flag changes only when starState reports success, and a row without id
     * sends nothing.
     */
    private fun toggleStar(message: Message?) {
        selectedMessage = message
        actionMessage = message
        if (message?.id != null)
            chatViewModel.changeMessageStar(ChatStarReq(message.id!!,message.star != true))
    }


    /**
     * CountDownTimer.cancel does not call onFinish, so cancelling here never terminates the
     * conversation.
     */
    private fun cancelCountDown() {
        countDownTimer?.cancel()
    }


    /**
     * 构建语音储存路径地址, 优先外置存储卡.
     */
    private fun buildPathPlaceHolderPlaceHolder(context: Context, mkDirName: String): String {
        var outPutAudioDirectoryPlaceHolder =
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                // takeIf keeps the app-specific external directory only if it already exists or
                // mkdirs succeeds; a null result, unmounted storage or failed creation all fall
                // back to the cache directory below.
                context.getExternalFilesDir(mkDirName).takeIf { it?.exists() == true || it?.mkdirs() == true }
                    ?.absolutePath
            } else {
                null
            }
        if (outPutAudioDirectoryPlaceHolder == null) {
            outPutAudioDirectoryPlaceHolder = context.cacheDir.absolutePath
        }
        return outPutAudioDirectoryPlaceHolder
    }

    /**
     * Resolves the speechs folder and creates it if absent; when the cache fallback was taken, the
     * path is the cache directory itself rather than a speechs subfolder.
     */
    private fun getAudioDirectoryPlaceHolder(mContext: Context): String {
        val file = File(buildPathPlaceHolderPlaceHolder(mContext, "speechs"))
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath
    }

    /**
     * Registers a holder class and layout for each message type in incoming, outgoing and reply
     * variants, then builds the adapter and routes clicks inside rows by view id.
     */
    private fun setupMessageHolders() {
        val holdersConfig = MessageHolders()
            .setIncomingTextConfig(
                CustomIncomingTextMessageViewHolder::class.java,
                R.layout.item_custom_incoming_text_message
            )
            .setOutcomingTextConfig(
                CustomOutcomingTextMessageViewHolder::class.java,
                R.layout.item_custom_outcoming_text_message
            )
            .setIncomingImageConfig(
                CustomIncomingImageMessageViewHolder::class.java,
                R.layout.item_custom_incoming_image_message
            )
            .setOutcomingImageConfig(
                CustomOutcomingImageMessageViewHolder::class.java,
                R.layout.item_custom_outcoming_image_message
            ).setMemberConfig(
                CustomMemberInfoViewHolder::class.java,
                R.layout.item_member_info
            ).setIncominFileConfig(
                CustomIncomingFileInfoViewHolder::class.java,
            R.layout.item_custom_incoming_file_message
            ).setOutcomingFileConfig(
                CustomOutcomingFileInfoViewHolder::class.java,
                R.layout.item_custom_outcoming_file_message
            ).setIncomingVideoConfig(
                CustomIncomingVideoMessageViewHolder::class.java,
                R.layout.item_custom_incoming_video_message
            )
            .setOutcomingVideoConfig(
                CustomOutcomingVideoMessageViewHolder::class.java,
                R.layout.item_custom_outcoming_video_message
            )

            .setIncomingSpeechConfig(
                CustomIncomingSpeeshMessageViewHolder::class.java,
                R.layout.item_custom_incoming_speech_message
            )
            .setOutcomingSpeechConfig(
                CustomOutcomingSpeechMessageViewHolder::class.java,
                R.layout.item_custom_outcoming_speech_message
            )
            .setIncomingLinkConfig(
                CustomIncomingListingMessageViewHolder::class.java,
                R.layout.item_custom_incoming_link_message
            )
            .setOutcomingTemplateConfig(
                CustomOutcomingTemplateMessageViewHolder::class.java,
                R.layout.item_custom_outcoming_template_message
            )
            .setIncomingTemplateConfig(
                CustomIncomingTemplateMessageViewHolder::class.java,
                R.layout.item_custom_incoming_template_message
            )
            .setOutcomingLinkConfig(
                CustomOutcomingListingMessageViewHolder::class.java,
                R.layout.item_custom_outcoming_link_message
            ).setReplyIncomingTextConfig(
                ReplyCustomIncomingTextMessageViewHolder::class.java,
                R.layout.item_reply_custom_incoming_text_message
            ).setReplyOutcomingTextConfig(
                ReplyCustomOutcomingTextMessageViewHolder::class.java,
                R.layout.item_reply_custom_outcoming_text_message
            ).setReplyIncomingImageConfig(
                ReplyCustomIncomingImageMessageViewHolder::class.java,
                R.layout.item_reply_custom_incoming_image_message
            ).setReplyOutcomingImageConfig(
                ReplyCustomOutcomingImageMessageViewHolder::class.java,
                R.layout.item_reply_custom_outcoming_image_message
            ).setReplyIncomingFileConfig(
                ReplyCustomIncomingFileMessageViewHolder::class.java,
                R.layout.item_reply_custom_incoming_file_message
            ).setReplyOutcomingFileConfig(
                ReplyCustomOutcomingFileMessageViewHolder::class.java,
                R.layout.item_reply_custom_outcoming_file_message
            ).setReplyIncomingVideoConfig(
                ReplyCustomIncomingVideoMessageViewHolder::class.java,
                R.layout.item_reply_custom_incoming_video_message
            ).setReplyOutcomingVideoConfig(
                ReplyCustomOutcomingVideoMessageViewHolder::class.java,
                R.layout.item_reply_custom_outcoming_video_message
            ).setReplyIncomingSpeechConfig(
                ReplyCustomIncomingSpeechMessageViewHolder::class.java,
                R.layout.item_reply_custom_incoming_speech_message
            ).setReplyOutcomingSpeechConfig(
                ReplyCustomOutcomingSpeechMessageViewHolder::class.java,
                R.layout.item_reply_custom_outcoming_speech_message
            ).setReplyIncomingLinkConfig(
                ReplyCustomIncomingListingMessageViewHolder::class.java,
                R.layout.item_reply_custom_incoming_link_message
            ).setReplyOutcomingLinkConfig(
                ReplyCustomOutcomingListingMessageViewHolder::class.java,
                R.layout.item_reply_custom_outcoming_link_message
            ).setReplyOutcomingTemplateConfig(
                ReplyCustomOutcomingTemplateMessageViewHolder::class.java,
                R.layout.item_reply_custom_outcoming_template_message
            ).setReplyIncomingTemplateConfig(
                ReplyCustomIncomingTemplateMessageViewHolder::class.java,
                R.layout.item_reply_custom_incoming_template_message
            )

        // currentUserId is the sender id ChatKit compares with each message's user id to choose
        // incoming or outgoing holders; no image loader is given.
        messagesAdapter = MessagesListAdapter(currentUserId, holdersConfig, null)
        messagesAdapter?.setOnMessageViewLongClickListener(this@ChatMainActivity)
        messagesAdapter?.setLoadMoreListener(this@ChatMainActivity)
        // A registered id handles clicks in any holder layout that contains it; message_refresh
        // resends the row, subject to canReply.
        messagesAdapter?.registerViewClickListener(R.id.message_refresh) { _: View?, message: Message ->
            respondToMessage(message)
        }
        messagesAdapter?.registerViewClickListener(R.id.message_delete) { _: View?, message: Message ->
            deleteMessage(message)
        }
        // Listing, video, image and file rows each open their own screen or download from the
        // clicked message's data.
        messagesAdapter?.registerViewClickListener(R.id.cl_message_listing) { view: View?, message: Message ->
            openListing(message)
        }

        messagesAdapter?.registerViewClickListener(R.id.message_play) { view: View?, message: Message ->
            openVideoPreview(message)
        }

        messagesAdapter?.registerViewClickListener(R.id.message_image) { view: View?, message: Message ->
            previewImage(message)
        }

        messagesAdapter?.registerViewClickListener(R.id.iv_file_icon) { view: View?, message: Message ->
            downloadFile(message)
        }
        viewDataBinding.messagesList.setAdapter(messagesAdapter)
    }

    /**
     * Picks the notification icon from mute; called after the room loads and when messageMute is
     * posted.
     */
    private fun updateMuteIcon() {
        if (mute) {
            viewDataBinding.ivChatNotifacation.setImageResource(R.mipmap.icon_chat_profile_no_notifacation)
        } else {
            viewDataBinding.ivChatNotifacation.setImageResource(R.mipmap.icon_chat_profile_notifacation)
        }
    }

    /**
     * Ticks once per second, showing the remaining time as a negative duration: with about 125,000
     * ms left the first tick passes 124 or 125 to formatDuration, because integer division drops
     * the remainder.
     */
    private fun startCountDown(time: Long) {
        // Each call cancels the previous timer before creating a new one, so only one timer
        // runs and cancelCountDown reaches it.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                viewDataBinding.tvCountDownTime.text = "-${MessagesFixtures.formatDuration(millisUntilFinished / 1000)}"
            }

            // Reaching zero asks the view model to terminate the conversation, the same call the
            // close button makes.
            override fun onFinish() {
                chatViewModel.terminateContactConversation(chatContactId)
            }
        }.start()
    }

    /**
     * Records from the microphone into an .m4a file in the speechs folder; the setters run in the
     * order MediaRecorder requires: source, output format, encoder, output file, then prepare and
     * start.
     */
    @SuppressLint("MissingPermission")
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun startRecording() {
        mediaRecorder = MediaRecorder()
        mediaRecorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
        mediaRecorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        mediaRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        // The file name is the current time in milliseconds plus ".m4a", appended after the
        // directory path and a separator.
        path = getAudioDirectoryPlaceHolder(this@ChatMainActivity) + File.separator + System.currentTimeMillis() +".m4a"
        mediaRecorder?.setOutputFile(path)
        try {
            mediaRecorder?.prepare()
            mediaRecorder?.start()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            stopRecording()
        }
        // Starts the view model timer whose value, observed in timerLiveData, stops and sends the
        // recording once it reaches 60.
        chatViewModel.startTimer()
        viewDataBinding.ivChatInputSpeechIng.start()
    }

    /**
     * Restores the normal input row, stops the timer and waveform, then stops and releases the
     * recorder; when mediaRecorder is already null each call on it is skipped by the ?. operator.
     */
    private fun stopRecording() {
        viewDataBinding.clInputSpeech.visibility = View.GONE
        viewDataBinding.linBottom.visibility = View.GONE
        viewDataBinding.input.visibility = View.VISIBLE
        chatViewModel.stopTimer()
        viewDataBinding.ivChatInputSpeechIng.stop()
        try {
            // stop() throws a RuntimeException when the recorder never started or captured no
            // audio. That exception is caught here, and the recorder is released in either case.
            mediaRecorder?.stop()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } finally {
            mediaRecorder?.release()
            mediaRecorder = null
        }
    }

    /**
     * Deletes by messageId, while starring uses id; the row is removed only when chatDeleteState
     * reports success, and a row without messageId sends nothing.
     */
    private fun deleteMessage(message: Message?) {
        selectedMessage = message
        actionMessage = message
        val messageId = message?.messageId
        if (messageId != null)
            chatViewModel.chatDelete(middlewareToken.orEmpty(), messageId)
    }

    /**
     * Downloads the attachment through DownloadFileUtil's dialog; a URL without http is made
     * absolute with buildApiUrl, and a file without a name is saved under the current epoch
     * milliseconds.
     */
    private fun downloadFile(message: Message?) {
        if (message != null) {
            if (message.file?.fileUrl != null) {
                var fileUrl = message.file?.fileUrl!!
                if (!fileUrl.contains("http")) {
                    fileUrl = SystemSession.buildApiUrl(fileUrl)
                }

                var fileName = message.file?.fileName
                if (fileName == null) {
                    fileName = "${Date().time}"
                }
                DownloadFileUtil(this@ChatMainActivity, fileUrl, fileName).showVersionUpdateDialog()
            }
        }
    }

    /**
     * Opens the image viewer with a one-item list at index 0; as for files, a URL without http is
     * made absolute first.
     */
    private fun previewImage(message: Message?) {
        if (message != null) {
            if (message.image?.url != null) {
                var fileUrl = message.image?.url!!
                if (!fileUrl.contains("http")) {
                    fileUrl = SystemSession.buildApiUrl(fileUrl)
                }
                val images = arrayListOf<String?>()
                images.add(fileUrl)
                ImagePreviewDetailActivity.launch(this, images, 0, true)
            }
        }
    }

    /**
     * Opens the listing screen for listingId: commercial listings have their own route, and the
     * others choose between two routes by the session's skin check.
     */
    private fun openListing(message: Message?) {
        if (message != null) {
            if (message.listingLink?.listingId != null) {
                val bundle = Bundle()
                bundle.putString("recordId", message.listingLink?.listingId)
                if (message.listingLink?.isCommercial == true)
                    ARouterUtils.navigation("/listing/CommercialListingDetailActivity", bundle)
                else {
                    if (SystemSession.isEu19Skin())
                        ARouterUtils.navigation("/listing/eu19/ EU19ListingDetailActivity", bundle)
                    else
                        ARouterUtils.navigation("/listing/ListingDetailActivity",bundle)
                }
            }
        }

    }


    /**
     * Both URLs are made absolute when they lack http; an absent URL is left out of the bundle,
     * and the preview screen opens either way.
     */
    private fun openVideoPreview(message: Message?) {
        val bundle = Bundle()
        val videoUrl = message?.video?.videoUrl
        if (videoUrl != null) {
            bundle.putString("videoUrl", if (videoUrl.contains("http")) videoUrl else
                SystemSession.buildApiUrl(videoUrl))
        }
        val videoCoverImageUrl = message?.video?.videoCoverImageUrl
        if (videoCoverImageUrl != null) {

            bundle.putString("videoCoverUrl", if (videoCoverImageUrl.contains("http")) videoCoverImageUrl else
                SystemSession.buildApiUrl(videoCoverImageUrl))
        }
        ARouterUtils.navigation("/chat/ChatPreviewVideoActivity", bundle)
    }

    /**
     * Does nothing until the room result has set whatsappNum; otherwise passes contact, room, mute
     * and name to the room detail screen.
     */
    private fun openChatRoomDetail() {
        if (StringUtil.isEmpty(whatsappNum))
            return
        val bundle = Bundle()
        bundle.putString("whatsappNum", whatsappNum)
        bundle.putString("contactId", chatContactId)
        bundle.putString("chatRoomId", chatRoomId)
        bundle.putBoolean("isMute", mute)
        bundle.putString("contactName", clientName)
        ARouterUtils.navigation("/chat/ChatRoomDetailActivity", bundle)
    }

    /**
     * Resend for a row's refresh button: refused with the start conversation hint while canReply
     * is false, and otherwise remembered in pendingMessage so the result and status pushes for it
     * can be matched.
     */
    private fun respondToMessage(message: Message?) {
        if (!canReply) {
            ToastUtil.showWarningUtil(this,"To respond to this lead’s message, click Start Conversation below.")
            return
        }

        pendingMessage = message
        val messageId = message?.messageId
        if (messageId != null)
            chatViewModel.chatResend(middlewareToken.orEmpty(), messageId)
    }

    /**
     * Shows the quoted sender and a short preview in the reply bar; replyMessageId keeps the
     * target until the next text is sent or the bar is closed.
     */
    private fun showReplyPreview(message: Message?) {
        replyMessageId = message?.messageId
        viewDataBinding.clReply.visibility = View.VISIBLE
        viewDataBinding.messageReplyName.text = message?.user?.name
        // Text rows show their text; media, link and template rows show a bracketed label; any
        // other type falls back to the text.
        when (message?.type) {
            IMessage.Type.TEXT -> {
                viewDataBinding.messageReply.text = message.text
            }
            IMessage.Type.FILE -> {
                viewDataBinding.messageReply.text = "<File>"
            }
            IMessage.Type.PICTURE -> {
                viewDataBinding.messageReply.text = "<Image>"
            }
            IMessage.Type.VIDEO -> {
                viewDataBinding.messageReply.text = "<Video>"
            }
            IMessage.Type.SPEECH -> {
                viewDataBinding.messageReply.text = "<Audio>"
            }
            IMessage.Type.LINK -> {
                viewDataBinding.messageReply.text = "<Link>"
            }
            IMessage.Type.TEMPLATE -> {
                viewDataBinding.messageReply.text = "<Template>"
            }
            else -> {
                viewDataBinding.messageReply.text = message?.text
            }
        }
    }

    // 发送消息
    private fun sendChatMessage(inputMessage: String?=null, sendImage: String? =null, reply: String? = null, type: String, name: String? = null, rateCardId: TemplateInputReq? = null) {
        // Collects form parts by name; companyId and type are always present, while from, replyTo
        // and to are added only when known.
        val data = HashMap<String, RequestBody>()
        data["companyId"] = SystemSession.loginResp?.userInfo?.companyR?.companyIdC.toString().toRequestBody(MultipartBody.FORM)
        if (agentId != null)
            data["from"] = agentId.toString().toRequestBody(MultipartBody.FORM)
        if (reply != null)
            data["replyTo"] = reply.toRequestBody(MultipartBody.FORM)
        if (whatsappNum != null)
            data["to"] = whatsappNum.toString().toRequestBody(MultipartBody.FORM)
        data["type"] = type.toRequestBody(MultipartBody.FORM)

        // config is overwritten in order: text content first, then a template request, then, for
        // any file path, a default ChatMessageRequest; so a file send never carries the text or
        // template config.
        if (inputMessage != null)
            data["config"] = Gson().toJson(ChatMessageTextData(inputMessage)).toRequestBody(MultipartBody.FORM)

        if (rateCardId != null) {
            data["config"] = Gson().toJson(rateCardId).toRequestBody(MultipartBody.FORM)
        }

        // The file part is added only when the path points to an existing file; a custom name
        // replaces the encoded default only when it is not empty.
        if (sendImage != null) {
            val file = File(sendImage)
            val defaultFileName = FileTypeUtil.getInstance().encodeName(file.name)
            var fileName = name
            if (StringUtil.isEmpty(fileName))
                fileName = defaultFileName
            if (file.exists()) {
                // Audio is always labelled audio/mp4, the container startRecording writes; other
                // files take the MIME type derived from their name.
                if (type == "audio") {
                    val tFile = file.asRequestBody("audio/mp4".toMediaType())
                    // The quotes in the key mean that a part header written as name="<key>" reads
                    // name="file"; filename="<fileName>", so the name and file name travel in one
                    // key.
                    data["file\"; filename=\"${fileName}"] = tFile
                } else {
                    val tFile = file.asRequestBody(FileTypeUtil.getInstance().getMimeType(file.name).toMediaType())
                    data["file\"; filename=\"${fileName}"] = tFile
                }

            }

            val ttFFF = ChatMessageRequest()
            data["config"] = Gson().toJson(ttFFF).toRequestBody(MultipartBody.FORM)
        }

        // Nothing is sent before the token has arrived, and no message is shown for that case.
        if (middlewareToken != null)
            chatViewModel.chatSend(middlewareToken!!, data)
    }


    /**
     * 处理不同类型的消息*/
    private fun handleSocketMessage(m : SocketUpdateMessageValueReson, toUserId: String) {

        // toUserId is the agentId passed to connectSocket. A "welcome" content is skipped before
        // parsing; other content is parsed and dispatched on push_Type__c, and unknown types are
        // ignored.
        if (m.content == "welcome")
            return
        val mReson : SocketUpdateMessageContentReson = Gson().fromJson(m.content, SocketUpdateMessageContentReson::class.java)
        when (mReson.push_Type__c) {
            "New Chat Message" -> {
                // Accepted only when addressed to this agent and to the open contact; then
                // observers of messageUpdate are signalled and the message is added through the
                // view model.
                val newChatMessage : CharLatestMessageR = Gson().fromJson(mReson.message__c, CharLatestMessageR::class.java)
                if (toUserId == mReson.toUserId && chatContactId == newChatMessage.contactC){
                    LiveDataBus.get().with("messageUpdate", Boolean::class.java).postValue(true)
                    chatViewModel.socketAcceptMessage(newChatMessage)
                }
            }
            "New Agent Chatroom" -> {
                // Not filtered by contact: every such push signals messageUpdate, and a Chatting
                // room opens the reply window with its end time.
                val newChatRoom : ChatContactR = Gson().fromJson(mReson.message__c, ChatContactR::class.java)
                LiveDataBus.get().with("messageUpdate", Boolean::class.java).postValue(true)
                if (newChatRoom.chatStatusC == "Chatting") {
                    val endTime = newChatRoom.chatEndTimeC
                    chatViewModel.startContactRespLiveData.postValue(StartContactConversationRespon(endTime.orEmpty()))
                }
            }
            "Client Chat Status Change" -> {
                val chatContactR : ChatContactR = Gson().fromJson(mReson.message__c, ChatContactR::class.java)
                // Pushes for other accounts are dropped before anything is signalled.
                if (whatsappNum != chatContactR.accountC)
                    return
                LiveDataBus.get().with("messageUpdate", Boolean::class.java).postValue(true)
                // Chatting with this agent opens the reply window; Chatting with another agent
                // shows the blocked state with that chat's countdown; Idle closes the window;
                // other statuses only signal messageUpdate.
                if ( chatContactR.chatStatusC == "Chatting") {
                    //开启自己的聊天
                    if (toUserId == chatContactR.currentChatAgentC) {
                        val endTime = chatContactR.chatEndTimeC
                        chatViewModel.startContactRespLiveData.postValue(StartContactConversationRespon(endTime.orEmpty()))
                    } else {
                        val endTime = chatContactR.chatEndTimeC
                        chatViewModel.stringLiveData.postValue(endTime.orEmpty())
                    }
                } else if (chatContactR.chatStatusC == "Idle") {
                    chatViewModel.contactStringLiveData.postValue("")
                }
            }
            "Chat Message Status Update" -> {
                val updateMessageStatus : CharLatestMessageR = Gson().fromJson(mReson.message__c, CharLatestMessageR::class.java)
                // Updates for another agent or contact are dropped.
                if (toUserId != mReson.toUserId || chatContactId != updateMessageStatus.contactC)
                    return
                //更新指定消息的状态
                if (selectedMessage?.messageId == updateMessageStatus.messageIDC || pendingMessage?.messageId == updateMessageStatus.messageIDC ) {
                    // An update for the pending resend or the last selected row is applied
                    // directly.
                    chatViewModel.socketChangeStatusMessage(updateMessageStatus)
                    return
                }
                if (messagesAdapter != null) {
                    // Otherwise the row is looked up by messageId; a hit becomes selectedMessage
                    // so the status observer updates that row.
                    val ids = messagesAdapter!!.allMessages.map {
                        it.messageId
                    }

                    if (ids.contains(updateMessageStatus.messageIDC)) {
                        selectedMessage = messagesAdapter!!.allMessages.first { it.messageId ==  updateMessageStatus.messageIDC}
                        chatViewModel.socketChangeStatusMessage(updateMessageStatus)
                        return
                    }
                }

                // Without an adapter or a create time the update cannot be placed and is dropped.
                if (messagesAdapter == null || StringUtil.isEmpty(updateMessageStatus.createTimeC))
                    return

                // The time of the first message in the adapter is the reference point. A status
                // update for a message created after it, and not already in the list, is inserted
                // as a newly received message. An empty adapter has no reference point, so the
                // update is ignored.
                val historyMessageMinDate = messagesAdapter!!.allMessages.firstOrNull()?.createdAt?.time ?: return

                if (historyMessageMinDate < DateFormatUtil.transToTimeStamp(DateFormatUtil.getFormatedDate(updateMessageStatus.createTimeC!!))){
                    LiveDataBus.get().with("messageUpdate", Boolean::class.java).postValue(true)

                    chatViewModel.socketAcceptMessage(updateMessageStatus)
                }

            }
        }
    }

    /**
     * Opens the Scarlet socket with the URL-encoded token; the registry is moved to Started before
     * the service is created, and every pushed message goes to handleSocketMessage with agentId as
     * the receiver it must match.
     */
    @SuppressLint("SuspiciousIndentation", "CheckResult")
    fun connectSocket(encodedToken: String, agentId: String) {
        speechSubject = LifecycleRegistry(0L)
        speechSubject?.onNext(Lifecycle.State.Started)
        service = ChatSocketFactory.createScarlet(encodedToken, agentId, speechSubject!!).create(ChatService::class.java)
        service.observeMessages().subscribe { handleSocketMessage(it, agentId) }
        service.observeConnection().subscribe { }
    }

    /**
     * Starts three requests together: the middleware token, room page 1 with 50 rows, and the
     * newest pageSize history messages before now. The token may arrive after either of the
     * others, which is why each send checks it.
     */
    override fun initViews() {
        val middleWareBody = MiddleWareRequestBody("getMiddlewareToken","")
        RetrofitManager
            .useSalesforceUrl().createService(ApiService::class.java)
            .getMiddlewareToken(middleWareBody)
            ?.compose(ApiSchedulers.transformer.applySchedulers())
            ?.subscribe(object : ApiCallback<Any>(this) {
                override fun onSuccess(data: Any) {
                    val te = this@ChatMainActivity.parseBaseResp(data)
                    // Only a successful response that carries a token is accepted.
                    if (te.getDataState() == DataState.STATE_SUCCESS && te.data?.dataobj != null)    {
                        // API calls use the raw token, and the socket gets a URL-encoded copy.
                        middlewareToken = te.data?.dataobj.toString()
                        val toOtherToken: String = URLEncoder.encode(te.data?.dataobj.toString(),"Utf-8")
                        if (agentId != null)
                            connectSocket(toOtherToken ,agentId!!)
                    }
                }
                override fun onFail(msg: String) {}

                override fun onError(statusCode: Int, apiErrorModel: ApiErrorModel) {}
            })
        // Both flags are cleared so the loading dialog stays until the room and history results
        // have each arrived.
        showLoading()
        isHistoryLoad = false
        isRoomLoad = false
        chatViewModel.initRoom(ChatRoomReq(agentId, chatContactId, 1, 50))
        chatViewModel.getChatMessageHistory(ChatHistoryReq(chatContactId, pageSize, Date().time))
    }

    /**
     * Wires every view model and bus observer; each result handler relies on the shared row fields
     * set by the action that caused it.
     */
    override fun initData() {

        // Opens the reply window. The countdown runs from the end time: an end 90 minutes ahead
        // gives 5,400,000 ms; an end already past gives a negative value and no timer, though the
        // window stays open.
        chatViewModel.startContactRespLiveData.observe(this, Observer<StartContactConversationRespon> { bean: StartContactConversationRespon? ->
            dismissLoading()
            viewDataBinding.ivClose.visibility = View.VISIBLE
            viewDataBinding.clStartConversation.visibility = View.GONE
            viewDataBinding.ivChatFree.visibility = View.VISIBLE
            viewDataBinding.ivChatFree.setImageResource(R.mipmap.iv_chat_free)
            canReply = true
            viewDataBinding.input.visibility = View.VISIBLE
            viewDataBinding.clCountDownTime.visibility = View.VISIBLE
            if (!StringUtil.isEmpty(bean?.endTime)) {
                val endTime = DateFormatUtil.transToTimeStamp(DateFormatUtil.getFormatedDate(bean?.endTime))
                val distanceTime = endTime - System.currentTimeMillis()
                if (distanceTime > 0){
                    startCountDown(distanceTime)
                }
            }
        })

        // Errors from starting a conversation dismiss the loading dialog and show a toast when
        // there is a message; success is handled by startContactRespLiveData.
        chatViewModel.startContactState.observe(this, Observer<BaseResp<StartContactConversationRespon>> { resp ->
            dismissLoading()
            if (resp.getDataState() != DataState.STATE_SUCCESS) {
                val message = resp.msg
                if (!message.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(this, message)
                }
            }
        })



        // Closes the reply window: cancels the countdown, brings back the start conversation
        // prompt and hides the input.
        chatViewModel.contactStringLiveData.observe(this, Observer<String>{
            dismissLoading()
            cancelCountDown()
            viewDataBinding.ivClose.visibility = View.GONE
            viewDataBinding.clStartConversation.visibility = View.VISIBLE
            viewDataBinding.tipsStartConversation.text = "To respond to this lead’s message, click Start Conversation below."
            viewDataBinding.tvStartConversation.visibility = View.VISIBLE
            viewDataBinding.ivChatFree.visibility = View.GONE
            canReply = false
            viewDataBinding.input.visibility = View.INVISIBLE
            viewDataBinding.clCountDownTime.visibility = View.GONE
        })

        // Blocked state while another agent is chatting with this client: no start button, a pause
        // icon, and a countdown only when the end time is still ahead.
        chatViewModel.stringLiveData.observe(this, Observer<String>{
            viewDataBinding.tipsStartConversation.text = "Due to a uncompleted inquiry, you are unable to reply to messages from this client."
            viewDataBinding.tvStartConversation.visibility = View.GONE
            viewDataBinding.ivChatFree.visibility = View.VISIBLE
            viewDataBinding.ivChatFree.setImageResource(R.mipmap.iv_chat_bubble_pause)
            canReply = false

            if(!StringUtil.isEmpty(it)) {
                val endTime = DateFormatUtil.transToTimeStamp(DateFormatUtil.getFormatedDate(it))
                val distanceTime = endTime - System.currentTimeMillis()
                if (distanceTime > 0){
                    viewDataBinding.clCountDownTime.visibility = View.VISIBLE
                    startCountDown(distanceTime)
                }
            }
        })

        // On success this observer only dismisses the loading dialog; errors with a message also
        // show a toast.
        chatViewModel.terminateContactState.observe(this, Observer<BaseResp<String>> { resp ->
            dismissLoading()
            if (resp.getDataState() != DataState.STATE_SUCCESS) {
                val message = resp.msg
                if (!message.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(this, message)
                }
            }
        })

        chatViewModel.chatHistoryState.observe(this, Observer<BaseResp<Array<CharLatestMessageR>>> { resp ->
            isHistoryLoad = true
            if (isHistoryLoad && isRoomLoad) {
                dismissLoading()
            }
            if (resp.getDataState() == DataState.STATE_SUCCESS) {
                val messagesOut = resp.data?.dataobj
                if (!messagesOut.isNullOrEmpty()) {
                    // A page comes newest first, so its last message is its earliest.
                    val firstMessage = messagesOut.last()
                    if (!StringUtil.isEmpty(firstMessage.messageSentTimeC))
                        // The earliest message of each page becomes the cursor for the next page in
                        // onLoadMore. The sent time is preferred over the create time. When
                        // neither is set, the previous cursor is kept.
                        historyStartDate = DateFormatUtil.transToTimeStamp(DateFormatUtil.getFormatedDate(firstMessage.messageSentTimeC))
                    else if (!StringUtil.isEmpty(firstMessage.createTimeC))
                        historyStartDate = DateFormatUtil.transToTimeStamp(DateFormatUtil.getFormatedDate(firstMessage.createTimeC))

                    // Rows still Unread with an id are reported read in one call; it is skipped
                    // when the token has not arrived yet, and this page is not reported again
                    // later.
                    val ids = messagesOut.filter { it.messageStatusC == "Unread" && it.messageIDC != null}.map {
                        it.messageIDC!!
                    }

                    if (middlewareToken!= null && ids.isNotEmpty()) {
                        val companyIdK: String = SystemSession.loginResp?.userInfo?.companyR?.companyIdC.toString()
                        chatViewModel.chatRead(middlewareToken!!, ReadMessageReq(ids.toTypedArray(), companyIdK))
                    }

                    // addToEnd puts the page after existing items, which in ChatKit's reversed
                    // list means above them as older messages; false keeps the page's own order.
                    messagesAdapter?.addToEnd(MessagesFixtures.convertMessages(messagesOut.toList()), false)
                }
            }
            else {
                val message = resp.msg
                if (!message.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(this, message)
                }
            }
        })

        // Removes actionMessage, the row chosen for deletion, once the server confirms.
        chatViewModel.chatDeleteState.observe(this, Observer<ChatBaseResp<Boolean>> { resp ->
            if (resp.getDataState() == DataState.STATE_SUCCESS) {
                //deleteOneMessage
                if (actionMessage != null)
                        messagesAdapter?.delete(actionMessage!!)
            } else {
                val message = resp.msg
                if (!message.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(this, message)
                }
            }
        })

        // A result for the pending resend replaces it with a copy carrying the new status;
        // otherwise the status is written onto selectedMessage and that row is redrawn.
        chatViewModel.statusMessageLiveData.observe(this, Observer<CharLatestMessageR> { resp ->
            LiveDataBus.get().with("messageUpdate", Boolean::class.java).postValue(true)
            if (pendingMessage != null) {
                // Failed or Sending results, or results for another id, leave the pending row
                // untouched, and while a resend is pending selectedMessage is not updated either.
                if (resp.messageIDC == pendingMessage!!.messageId && resp.messageStatusC != "Failed" && resp.messageStatusC != "Sending") {
                    val realSuccessMessage = pendingMessage!!.copy()
                    realSuccessMessage.status = resp.messageStatusC
                    if (!StringUtil.isEmpty(resp.messageSentTimeC)) {
                        // The sent time becomes the copy's created time, and only then is the old
                        // row removed before the copy is added at the newest end.
                        val time = DateFormatUtil.transToTimeStamp(DateFormatUtil.getFormatedDate(resp.messageSentTimeC, "yyyy-MM-dd HH:mm:ss", "-"))
                        realSuccessMessage.setCreatedAt(Date(time))
                        messagesAdapter?.delete(pendingMessage)
                    }
                    pendingMessage = null
                    messagesAdapter?.addToStart(realSuccessMessage, isScrollBottom)
                }
            } else if (selectedMessage != null) {
                selectedMessage?.status = resp.messageStatusC
                messagesAdapter?.update(selectedMessage)
            }
        })

        // A successful resend marks the pending row as Sending until its status push arrives.
        chatViewModel.chatResendState.observe(this, Observer<ChatBaseResp<Any>> { resp ->
            if (resp.getDataState() == DataState.STATE_SUCCESS) {
                //async success and refresh
                if (pendingMessage != null) {
                    pendingMessage?.status = "Sending"
                    messagesAdapter?.update(pendingMessage)
                }

            } else {
                val message = resp.msg
                if (!message.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(this, message)
                }
            }
        })

        // Flips the local flag only after success, matching the value toggleStar requested.
        chatViewModel.starState.observe(this, Observer<BaseResp<String>> { resp ->
            if (resp.getDataState() == DataState.STATE_SUCCESS) {
                if (actionMessage != null) {
                    actionMessage?.star = actionMessage?.star != true
                }
                messagesAdapter?.update(actionMessage)
            } else {
                val message = resp.msg
                if (!message.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(this, message)
                }
            }
        })

        // A successful plain send adds the returned message at the newest end and makes it
        // selectedMessage so its status pushes update it.
        chatViewModel.chatSendState.observe(this, Observer<ChatBaseResp<ChatSendReson>> { resp ->
            if (resp.getDataState() == DataState.STATE_SUCCESS) {
                // Results with a replyTo are not added here.
                if (StringUtil.isEmpty(resp.data?.replyTo)){
                    val temp = resp.data?.toCharLatestMessageR()
                    temp?.let {
                        val nes = MessagesFixtures.convertMessages(arrayListOf(temp))
                        selectedMessage = nes.first()
                        messagesAdapter?.addToStart(nes.first(), isScrollBottom)
                    }
                }
            } else {
                val message = resp.msg
                if (!message.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(this, message)
                }
            }
        })


        // At 60 the recording is stopped and sent as audio, so no recording runs past that value;
        // the label shows every value.
        chatViewModel.timerLiveData.observe(this, Observer<Long> { resp ->
            if (resp >= 60) {
                stopRecording()
                //send message
                sendChatMessage(sendImage = path, type = "audio")
            }
            viewDataBinding.ivChatInputSpeechDuration.text = MessagesFixtures.formatDuration(resp)
        })

        // Successful read receipts signal messageUpdate.
        chatViewModel.chatReadState.observe(this, Observer<ChatBaseResp<Int>> { resp ->
            if (resp.getDataState() == DataState.STATE_SUCCESS) {
                LiveDataBus.get().with("messageUpdate", Boolean::class.java).postValue(true)
            } else {
                val message = resp.msg
                if (!message.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(this, message)
                }
            }
        })

        chatViewModel.socketMessageLiveData.observe(this, Observer<CharLatestMessageR> {
                // Each pushed message is converted and added at the newest end; the list follows
                // it only while isScrollBottom.
                val nes = MessagesFixtures.convertMessages(arrayListOf(it))
                // Each received message also becomes selectedMessage. Star and delete results
                // use actionMessage, so they are not affected.
                selectedMessage = nes.first()
                messagesAdapter?.addToStart(nes.first(), isScrollBottom)
                // Away from the bottom, the badge counts pushes: three pushes while scrolled up
                // show 3.
                if (!isScrollBottom) {
                    ++unReadMessageCount
                    viewDataBinding.clScoller.visibility = View.VISIBLE
                    viewDataBinding.tvScoller.text = unReadMessageCount.toString()
                }
        })


        // Uses only the first room. It fills names, ids, numbers and mute, then sets the reply
        // window from the contact's chat status and end time.
        chatViewModel.chatRoomState.observe(this, Observer<BaseResp<Array<ChatRoomListRespon>>> { resp ->
            isRoomLoad = true
            if (isHistoryLoad && isRoomLoad) {
                dismissLoading()
            }

            if (resp.getDataState() == DataState.STATE_SUCCESS) {

                val size = resp.data?.dataobj?.size
                if (size != null && size > 0) {
                    val data = resp.data?.dataobj!!.first()
                    clientName = data.contactR?.nameC
                    agentName = data.agentR?.Name
                    chatRoomId = data.id
                    mute = data.muteC
                    updateMuteIcon()
                    agentPhone = SystemSession.systemInfo?.raw?.contact?.whatsAppC
                    clientPhoneNumber = data.contactR?.accountC
                    whatsappNum = data.contactR?.accountC
                    viewDataBinding.tvUserName.text = data.contactR?.nameC


                    // A Chatting contact whose current agent differs from the room's agent blocks
                    // replies, with the other chat's countdown when its end time is still ahead.
                    if (data.contactR?.chatStatusC == "Chatting" && data.agentC != data.contactR.currentChatAgentC) {
                        viewDataBinding.tipsStartConversation.text = "Due to a uncompleted inquiry, you are unable to reply to messages from this client."
                        viewDataBinding.tvStartConversation.visibility = View.GONE
                        viewDataBinding.ivChatFree.visibility = View.VISIBLE
                        viewDataBinding.ivChatFree.setImageResource(R.mipmap.iv_chat_bubble_pause)
                        canReply = false



                        if(!StringUtil.isEmpty(data.contactR?.chatEndTimeC)) {
                            val endTime = DateFormatUtil.transToTimeStamp(DateFormatUtil.getFormatedDate(data.contactR?.chatEndTimeC))
                            val distanceTime = endTime - System.currentTimeMillis()
                            if (distanceTime > 0){
                                viewDataBinding.clCountDownTime.visibility = View.VISIBLE
                                startCountDown(distanceTime)
                            }
                        }
                    } else {
                        // Otherwise an end time still ahead opens the window with its countdown;
                        // an end time already past changes nothing; no end time shows the start
                        // conversation prompt.
                        if (!StringUtil.isEmpty(data.contactR?.chatEndTimeC)) {
                            val endTime = DateFormatUtil.transToTimeStamp(DateFormatUtil.getFormatedDate(data.contactR?.chatEndTimeC))
                            val distanceTime = endTime - System.currentTimeMillis()
                            if (distanceTime > 0) {
                                canReply = true
                                viewDataBinding.ivChatFree.visibility = View.VISIBLE
                                viewDataBinding.ivChatFree.setImageResource(R.mipmap.iv_chat_free)
                                viewDataBinding.clStartConversation.visibility = View.GONE
                                viewDataBinding.input.visibility = View.VISIBLE
                                viewDataBinding.clCountDownTime.visibility = View.VISIBLE
                                viewDataBinding.ivClose.visibility = View.VISIBLE
                                startCountDown(distanceTime)
                            }
                        } else {
                            canReply = false
                            viewDataBinding.clStartConversation.visibility = View.VISIBLE
                            viewDataBinding.input.visibility = View.GONE
                            viewDataBinding.clCountDownTime.visibility = View.GONE
                            viewDataBinding.ivClose.visibility = View.GONE
                            viewDataBinding.ivChatFree.visibility = View.GONE
                        }
                    }
                }
            }
            else {
                val message = resp.msg
                if (!message.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(this, message)
                }
            }
        })

        // Template choices posted under messageTemplateData are sent as template messages, with
        // the choice serialized as config.
        LiveDataBus.get().with("messageTemplateData", TemplateInputReq::class.java).observe(this, Observer { data ->
            LogUtils.e(Gson().toJson(data))
            sendChatMessage(type = "template", rateCardId = data)
        })

        // Mute changes posted under messageMute update the field and icon.
        LiveDataBus.get().with("messageMute", Boolean::class.java).observe(this, Observer { data ->
            mute = data
            updateMuteIcon()
        })
    }

    /**
     * Connects buttons, input and list scrolling to the actions above; start conversation and
     * audio send wait for both initial loads.
     */
    override fun initListeners() {
        viewDataBinding.ivBack.setOnClickListener {
            finish()
        }

        // Focusing the text field closes the attachment panel.
        viewDataBinding.input.inputEditText.onFocusChangeListener =
            View.OnFocusChangeListener { view, b ->
                if (b) {
                    attachmentsVisible = false
                    viewDataBinding.linBottom.visibility = View.GONE
                }
            }

        viewDataBinding.input.setInputListener(this)

        viewDataBinding.input.setAttachmentsListener(this)

        viewDataBinding.input.setSpeechListener(this)

        viewDataBinding.messagesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // On idle, the list counts as at the bottom when position 0 is fully
                        // visible or when no row is fully visible (-1): position 3 gives false,
                        // while 0 or -1 give true and clear the badge.
                        val firstItemVisible = linearLayoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0
                        isScrollBottom = firstItemVisible <= 0
                        if (isScrollBottom) {
                            unReadMessageCount = 0
                            viewDataBinding.clScoller.visibility = View.GONE
                            isScrollBottom = true
                        }
                    }
                    // Starting a drag hides the keyboard and attachment panel.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {

                        hideKeyboard()
                        attachmentsVisible = false
                        viewDataBinding.linBottom.visibility = View.GONE
                    }
                }
            }
        })


        // Start conversation waits for both initial loads; its outcome arrives through
        // startContactState and startContactRespLiveData.
        viewDataBinding.tvStartConversation.setOnClickListener {
            if (isRoomLoad && isHistoryLoad) {
                showLoading()
                chatViewModel.startContactConversation(chatContactId)
            }
        }

        // Ends the conversation now, the same request the countdown sends at zero.
        viewDataBinding.ivClose.setOnClickListener {
            showLoading()
            chatViewModel.terminateContactConversation(chatContactId)
        }


        // Sends the recording at path as audio; taps before both loads finish are ignored and the
        // recording keeps running.
        viewDataBinding.ivChatInputSpeechSend.setOnClickListener {
            if (isRoomLoad && isHistoryLoad) {
                stopRecording()
                sendChatMessage(sendImage = path, type = "audio")
            }
        }

        // Closing the reply bar drops the target, so the next text is sent without replyTo.
        viewDataBinding.replyClose.setOnClickListener {
            viewDataBinding.clReply.visibility = View.GONE
            replyMessageId = null
        }


        // Cancel stops the recorder without sending; the file at path is left on disk.
        viewDataBinding.ivChatInputSpeechCancel.setOnClickListener {
            stopRecording()
            hideKeyboard()
            viewDataBinding.input.inputEditText.clearFocus()
            viewDataBinding.clInputSpeech.visibility = View.GONE
            viewDataBinding.linBottom.visibility = View.GONE
            viewDataBinding.input.visibility = View.VISIBLE
        }

        // Passes token and names to the template screen; the chosen template returns under
        // messageTemplateData.
        viewDataBinding.template.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("middlewareToken",middlewareToken)
            bundle.putString("ClientName",clientName)
            bundle.putString("AgentName",agentName)
            bundle.putString("AgentPhoneNumber",agentPhone)
            bundle.putString("ClientPhoneNumber",clientPhoneNumber)
            ARouterUtils.navigation("/chat/TemplateMessageSelectActivity",bundle)
        }

        // The camera writes through a FileProvider whose authority must be packageName plus
        // ".fileprovider"; each returned photo is sent as its own image message.
        viewDataBinding.Camera.setOnClickListener {
            EasyPhotos.createCamera(this@ChatMainActivity, false)
                .setFileProviderAuthority(
                    packageName + ".fileprovider")
                .start(object : SelectCallback() {
                    override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                        if (photos != null) {
                            for (photo in photos) {
                                sendChatMessage(sendImage = photo.path, type = "image")
                            }
                        }
                    }
                    override fun onCancel() {}
                })
        }

        // Picks one video; a file over MAX_FILE_BYTES shows a warning and stops the loop, so files
        // after it are not sent.
        viewDataBinding.video.setOnClickListener {
            MediaPicker.getInstance().openVideoPicker(this,1,object : MediaSelectCallback {
                override fun onImagesSelected(images: MutableList<String>?) {
                    if (images != null) {
                        for (image in images) {
                            val file = File(image)
                            if (file.exists() && file.length() > MAX_FILE_BYTES) {
                                ToastUtil.showWarningUtil(this@ChatMainActivity,getString(R.string.file_size_limit))
                                return
                            } else {
                                sendChatMessage(sendImage = image, type = "video")
                            }
                        }
                    }
                }
            })
        }

        // Same rules for one picked image, sent as type image.
        viewDataBinding.picture.setOnClickListener {
            MediaPicker.getInstance().openPicker(this,1,object : MediaSelectCallback {
                override fun onImagesSelected(images: MutableList<String>?) {
                    if (images != null) {
                        for (it in images) {
                            val file = File(it)
                            if (file.exists() && file.length() > MAX_FILE_BYTES) {
                                ToastUtil.showWarningUtil(this@ChatMainActivity,getString(R.string.file_size_limit))
                                return
                            } else {
                                sendChatMessage(sendImage = it, type = "image")
                            }
                        }
                    }
                }
            })
        }


        // Opens the system chooser for any openable file type; the result returns to
        // onActivityResult with REQUEST_PICK_FILE.
        viewDataBinding.file.setOnClickListener {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.setType("*/*")
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            startActivityForResult(intent, REQUEST_PICK_FILE)
        }

        // Jumps to the newest row and clears the unread badge.
        viewDataBinding.clScoller.setOnClickListener {
            unReadMessageCount = 0
            viewDataBinding.messagesList.scrollToPosition(0)
            viewDataBinding.clScoller.visibility = View.GONE
            isScrollBottom = true
        }

        // Both the avatar and the name open room details.
        viewDataBinding.ivUser.setOnClickListener {

            openChatRoomDetail()
        }

        viewDataBinding.tvUserName.setOnClickListener {

            openChatRoomDetail()
        }
    }

    /**
     * Handles only REQUEST_PICK_FILE with a non-null URI; a "false" result from getPathFromUri is
     * treated as the size-limit case and stops here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PICK_FILE) {
            if (data != null && data.data != null) {
                if (FileChooseUtil.getPathFromUri(this@ChatMainActivity,data.data) == "false") {
                    ToastUtil.showWarningUtil(this, getString(R.string.file_size_limit))
                    return
                }
            } else
                return

            val fileName : String
            // Above API 29 the name comes from the URI; otherwise it is the last path segment,
            // e.g. /storage/emulated/0/Download/report.pdf gives report.pdf.
            if (Build.VERSION.SDK_INT > 29) {
               fileName = if (data.data != null) FileUtil.uriToFileName(data.data!!,this) else ""
            } else {
                fileName = if (data.data != null) FileChooseUtil.getPath(this,data.data!!).split("/").toTypedArray()
                    .last() else ""
            }
            // The name is URL-encoded before it becomes the file name, e.g. "my report.pdf"
            // becomes "my+report.pdf".
            sendChatMessage(sendImage = FileChooseUtil.dealUriPath(this@ChatMainActivity,data.data), type = "document",name = URLEncoder.encode(fileName,"utf-8"))
        }
    }

    /**
     * Toggles the attachment panel after taking focus from the text field.
     */
    override fun onAddAttachments() {
        viewDataBinding.input.inputEditText.clearFocus()
        attachmentsVisible = !attachmentsVisible
        if (attachmentsVisible) {
            viewDataBinding.linBottom.visibility = View.VISIBLE
        } else {
            viewDataBinding.linBottom.visibility = View.GONE
        }
    }
    /**
     * Stops the socket gracefully, cancels the countdown and releases any recorder before the base
     * teardown.
     */
    override fun onDestroy() {
        // app finish dispose connection
        speechSubject?.onNext(Lifecycle.State.Stopped.WithReason(ShutdownReason.GRACEFUL))
        cancelCountDown()
        mediaRecorder?.release()
        mediaRecorder = null
        super.onDestroy()
    }


    /**
     * ChatKit calls this when older rows are needed; it requests pageSize messages before
     * historyStartDate, and stays idle until a page has set that cursor.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int) {
        if (moreHistory && historyStartDate != null)
            chatViewModel.getChatMessageHistory(ChatHistoryReq(chatContactId, pageSize, historyStartDate))
    }


    /**
     * Switches to the recording panel, seeds the waveform, then asks for the microphone; recording
     * starts only once RECORD_AUDIO is granted.
     */
    override fun onSpeech() {
        hideKeyboard()
        viewDataBinding.input.inputEditText.clearFocus()
        viewDataBinding.clInputSpeech.visibility = View.VISIBLE
        viewDataBinding.linBottom.visibility = View.GONE
        viewDataBinding.input.visibility = View.GONE

        viewDataBinding.ivChatInputSpeechIng.setLineWidth(5f)
        viewDataBinding.ivChatInputSpeechIng.setLineSpace(5f)

        // 0..60 is inclusive, so the 13 bars are added 61 times, 793 in all.
        for (i in 0..60) {
            viewDataBinding.ivChatInputSpeechIng.addBody(2)
            viewDataBinding.ivChatInputSpeechIng.addBody(38)
            viewDataBinding.ivChatInputSpeechIng.addBody(20)
            viewDataBinding.ivChatInputSpeechIng.addBody(25)
            viewDataBinding.ivChatInputSpeechIng.addBody(20)
            viewDataBinding.ivChatInputSpeechIng.addBody(25)
            viewDataBinding.ivChatInputSpeechIng.addBody(38)
            viewDataBinding.ivChatInputSpeechIng.addBody(2)
            viewDataBinding.ivChatInputSpeechIng.addBody(17)
            viewDataBinding.ivChatInputSpeechIng.addBody(25)
            viewDataBinding.ivChatInputSpeechIng.addBody(25)
            viewDataBinding.ivChatInputSpeechIng.addBody(17)
            viewDataBinding.ivChatInputSpeechIng.addBody(25)
        }


        requestPermissionWithRationale(object :PermissionUtils.OnRationaleListener {
            override fun onGranted() {
                startRecording()
            }
            override fun deniedForever() {

            }
        },arrayOf(Manifest.permission.RECORD_AUDIO))
    }

    /**
     * Empty input returns false, so MessageInput keeps the field; otherwise the panels close, the
     * text is sent, with replyTo when a reply was chosen, and true lets MessageInput clear the
     * field.
     */
    override fun onSubmit(input: CharSequence?) : Boolean{
        if (StringUtil.isEmpty(input.toString())) return false
        hideKeyboard()
        attachmentsVisible = false
        viewDataBinding.linBottom.visibility = View.GONE
        viewDataBinding.clReply.visibility = View.GONE
        viewDataBinding.input.inputEditText.clearFocus()
        if (replyMessageId != null) {
            sendChatMessage(inputMessage = input.toString(), reply = replyMessageId, type = "text")
        } else
            sendChatMessage(inputMessage = input.toString(), type = "text")
        // The reply target is used for one message only.
        replyMessageId = null
        return true
    }

    override fun onSelectionChanged(count: Int) {
    }

}

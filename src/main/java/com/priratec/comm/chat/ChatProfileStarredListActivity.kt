/*
 * Shows a contact's starred chat messages in a ChatKit message list and lets the user remove a
 * star by long-pressing a message. Setup reads contactId from the intent and builds the adapter
 * with one view holder and layout per message kind. initViews then shows a loading state and asks
 * the view model for the starred list. Two LiveData observers complete the flow: one fills the
 * adapter with the returned list, and the other deletes the message held in selectedMessage once a
 * star change succeeds. selectedMessage is shared state set by the long-click popup, so each
 * unstar response acts on whichever message was last long-pressed when that response arrives.
 */
package com.priratec.comm.chat

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.comm.chat.bean.Message
import com.priratec.comm.chat.bean.requst.ChatStarReq
import com.priratec.comm.chat.bean.requst.StartContactConversationReq
import com.priratec.comm.chat.bean.respon.CharLatestMessageR
import com.priratec.comm.chat.databinding.ActivityChatProfileStarredBinding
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
import com.priratec.comm.chat.viewmodel.ChatProfileViewModel
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import com.priratec.util.dp2px
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.messages.MessagesListAdapter

import app.chat.mapper.ChatMessageMapper
import app.common.base.SessionState

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The activity serves as the adapter's load-more, selection and long-click listener, but only the
 * long-click callback does any work; the other two are empty.
 */
@Route(path = "/chat/ChatProfileStarredListActivity")
class ChatProfileStarredListActivity : BaseActivity<ActivityChatProfileStarredBinding>(), MessagesListAdapter.OnLoadMoreListener,
    MessagesListAdapter.SelectionListener, MessagesListAdapter.OnMessageViewLongClickListener<Message> {
    private val profileViewModel: ChatProfileViewModel by viewModel()
    /**
     * Read from the "contactId" intent extra and sent unchanged in the starred-list request, so it
     * stays null if the extra is absent.
     */
    private var contactId: String? = null
    /**
     * Each long press creates a new popup and replaces this reference; the star row's click
     * handler dismisses the popup through this field.
     */
    private var popupWindow: PopupWindow? = null
    private var messagesAdapter: MessagesListAdapter<Message>? = null
    /**
     * Set on long press and cleared by the star-change observer on both success and failure.
     */
    private var selectedMessage: Message? = null
    /**
     * Passed to the adapter as the current user's id; the popup placement in
     * onMessageViewLongClick compares against the same "0".
     */
    private val senderId: String = "0"

    override fun getLayoutId(): Int {
        return R.layout.activity_chat_profile_starred
    }

    /**
     * Uses contactId, so it depends on initBeforeViews having already read the intent; the loading
     * state started here is ended only by the starred-list observer.
     */
    override fun initViews() {
        showLoading()
        profileViewModel.getStarredMessage(StartContactConversationReq(contactId))
    }



    override fun initData() {
        // Every response first dismisses the loading indicator, whatever its state.
        profileViewModel.getStarredLiveData().observe(this, Observer<BaseResp<Array<CharLatestMessageR>>> { resp ->
            dismissLoading()
            when {
                // On success, the dataobj array is turned into a list, mapped to chat Messages and
                // appended to the adapter.
                resp.dataState == DataState.STATE_SUCCESS -> {
                    val dataobj = resp.data?.dataobj!!
                    val messages = ChatMessageMapper.convertMessages(dataobj.toList())
                    messagesAdapter?.addToEnd(messages, false)
                }
                // A failed response shows a toast only when it carries a non-blank message;
                // otherwise only the loading indicator goes away.
                !resp.msg.isNullOrBlank() -> {
                    resp.msg?.let {
                        ToastUtil.showErrorUtil(this@ChatProfileStarredListActivity, it)
                    }
                }
            }
        })
        // Handles the result of changeMessageStar, the request made by unstarMessage.
        profileViewModel.getStarLiveData().observe(this, Observer<BaseResp<String>> { resp ->
            when {
                resp.dataState == DataState.STATE_SUCCESS -> {
                    // Removes the message that was long-pressed; the list is not reloaded.
                    messagesAdapter?.delete(selectedMessage)
                    selectedMessage = null
                }
                else -> {
                    // On failure the selection is still dropped, so a retry needs a new long
                    // press.
                    selectedMessage = null
                    resp.msg?.let {
                        ToastUtil.showErrorUtil(this@ChatProfileStarredListActivity, it)
                    }
                }
            }
        })
    }

    override fun initBeforeViews() {
        contactId = intent.getStringExtra("contactId")

        setTitleText("Starred Messages")
        // Creates the adapter here, so messagesAdapter is non-null before initViews requests data
        // and before the observers append to it.
        initMessageHolders()
    }

    override fun initListeners() {

    }

    private fun initMessageHolders() {
        // Pairs each message kind (plain and reply, incoming and outgoing) with its view holder
        // class and item layout; a kind left out here has no dedicated holder.
        val mesHolders: MessageHolders = MessageHolders()
            .setIncomingTextConfig(CustomIncomingTextMessageViewHolder::class.java, R.layout.item_custom_incoming_text_message)
            .setOutcomingTextConfig(CustomOutcomingTextMessageViewHolder::class.java, R.layout.item_custom_outcoming_text_message)
            .setIncomingImageConfig(CustomIncomingImageMessageViewHolder::class.java, R.layout.item_custom_incoming_image_message)
            .setOutcomingImageConfig(CustomOutcomingImageMessageViewHolder::class.java, R.layout.item_custom_outcoming_image_message)
            .setMemberConfig(CustomMemberInfoViewHolder::class.java, R.layout.item_member_info)
            .setIncominFileConfig(CustomIncomingFileInfoViewHolder::class.java, R.layout.item_custom_incoming_file_message)
            .setOutcomingFileConfig(CustomOutcomingFileInfoViewHolder::class.java, R.layout.item_custom_outcoming_file_message)
            .setIncomingVideoConfig(CustomIncomingVideoMessageViewHolder::class.java, R.layout.item_custom_incoming_video_message)
            .setOutcomingVideoConfig(CustomOutcomingVideoMessageViewHolder::class.java, R.layout.item_custom_outcoming_video_message)
            .setIncomingSpeechConfig(CustomIncomingSpeeshMessageViewHolder::class.java, R.layout.item_custom_incoming_speech_message)
            .setOutcomingSpeechConfig(CustomOutcomingSpeechMessageViewHolder::class.java, R.layout.item_custom_outcoming_speech_message)
            .setIncomingLinkConfig(CustomIncomingListingMessageViewHolder::class.java, R.layout.item_custom_incoming_link_message)
            .setOutcomingTemplateConfig(CustomOutcomingTemplateMessageViewHolder::class.java, R.layout.item_custom_outcoming_template_message)
            .setIncomingTemplateConfig(CustomIncomingTemplateMessageViewHolder::class.java, R.layout.item_custom_incoming_template_message)
            .setOutcomingLinkConfig(CustomOutcomingListingMessageViewHolder::class.java, R.layout.item_custom_outcoming_link_message)
            //reply
            .setReplyIncomingTextConfig(ReplyCustomIncomingTextMessageViewHolder::class.java, R.layout.item_reply_custom_incoming_text_message)
            .setReplyOutcomingTextConfig(ReplyCustomOutcomingTextMessageViewHolder::class.java, R.layout.item_reply_custom_outcoming_text_message)
            .setReplyIncomingImageConfig(ReplyCustomIncomingImageMessageViewHolder::class.java, R.layout.item_reply_custom_incoming_image_message)
            .setReplyOutcomingImageConfig(ReplyCustomOutcomingImageMessageViewHolder::class.java, R.layout.item_reply_custom_outcoming_image_message)
            .setReplyIncomingFileConfig(ReplyCustomIncomingFileMessageViewHolder::class.java, R.layout.item_reply_custom_incoming_file_message)
            .setReplyOutcomingFileConfig(ReplyCustomOutcomingFileMessageViewHolder::class.java, R.layout.item_reply_custom_outcoming_file_message)
            .setReplyIncomingVideoConfig(ReplyCustomIncomingVideoMessageViewHolder::class.java, R.layout.item_reply_custom_incoming_video_message)
            .setReplyOutcomingVideoConfig(ReplyCustomOutcomingVideoMessageViewHolder::class.java, R.layout.item_reply_custom_outcoming_video_message)
            .setReplyIncomingSpeechConfig(ReplyCustomIncomingSpeechMessageViewHolder::class.java, R.layout.item_reply_custom_incoming_speech_message)
            .setReplyOutcomingSpeechConfig(ReplyCustomOutcomingSpeechMessageViewHolder::class.java, R.layout.item_reply_custom_outcoming_speech_message)
            .setReplyIncomingLinkConfig(ReplyCustomIncomingListingMessageViewHolder::class.java, R.layout.item_reply_custom_incoming_link_message)
            .setReplyOutcomingLinkConfig(ReplyCustomOutcomingListingMessageViewHolder::class.java, R.layout.item_reply_custom_outcoming_link_message)
            .setReplyOutcomingTemplateConfig(ReplyCustomOutcomingTemplateMessageViewHolder::class.java, R.layout.item_reply_custom_outcoming_template_message)
            .setReplyIncomingTemplateConfig(ReplyCustomIncomingTemplateMessageViewHolder::class.java, R.layout.item_reply_custom_incoming_template_message)

        // The third argument, the image loader, is null.
        messagesAdapter = MessagesListAdapter<Message>(senderId, mesHolders, null)
        messagesAdapter?.setOnMessageViewLongClickListener(this)
        messagesAdapter?.setLoadMoreListener(this)
        viewDataBinding.messagesList.setAdapter(messagesAdapter)
        // Taps on a message's listing card open the matching listing detail screen.
        messagesAdapter?.registerViewClickListener(R.id.cl_message_listing) { view, message ->
            openListingDetail(message)
        }
    }


    private fun openListingDetail(message: Message?) {
        // Messages with no listing link or listing id open nothing.
        val listId = message?.listingLink?.listingId ?: return
        Bundle().run {
            putString("recordId", listId)
            // Commercial listings use their own route; all other listings pick a route depending
            // on the session's skin.
            if (message.listingLink?.isCommercial == true) {
                ARouterUtils.navigation("/listing/CommercialListingDetailActivity", this)
            } else {
                if (SessionState.isEu19Skin()) {
                    ARouterUtils.navigation("/listing/eu19/ EU19ListingDetailActivity", this)
                } else {
                    ARouterUtils.navigation("/listing/ListingDetailActivity", this)
                }
            }
        }
    }

    override fun onLoadMore(page: Int, totalItemsCount: Int) {

    }

    override fun onSelectionChanged(count: Int) {

    }

    /**
     * Opens a small action popup above the pressed message that offers only star removal.
     */
    override fun onMessageViewLongClick(view: View?, message: Message?) {
        selectedMessage = message
        val contentView = layoutInflater.inflate(R.layout.popup_message_bottom, null)
        // The trailing true makes the popup focusable when it is built; the flag is set again
        // below.
        popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow?.apply {
            isFocusable = true // 设置popWindow可获得焦点
            // A background drawable is set, even a transparent one, so that touches outside
            // dismiss the popup.
            isOutsideTouchable = true // 设置popWindow之外的地方可点击，这样点击外面的地方popWindow会消失
            isClippingEnabled = false
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            view?.let {
                // The horizontal anchor is half the width of the bubble's first child. For
                // example, with a 1080 px wide screen, a 400 px child gives x = 200, and if
                // dp2px(60.5f) returned 121, an own message would be offset 1080 - 200 - 121 = 759
                // px from the anchor's left edge.
                val x = if (view is ViewGroup) {
                    val child = (view as ViewGroup).getChildAt(0)
                    child.width / 2
                } else 0
                // messages sent by the current user (id "0") are placed from the right edge
                if (message?.user?.id == "0") {
                    val screenWith = resources.displayMetrics.widthPixels
                    // The negative y offset, the view's height plus a 65f margin, lifts the popup
                    // above the message instead of letting it drop below.
                    showAsDropDown(it, (screenWith - x - it.context.dp2px(60.5f)), -(it.height + it.context.dp2px(65f)))
                } else {
                    // Other users' messages are offset from the left side by x minus the same
                    // 60.5f margin.
                    showAsDropDown(it, (x - view.context.dp2px(60.5f)), -(it.height + it.context.dp2px(65f)))
                }
            }
        }
        val llReply = contentView.findViewById<LinearLayout>(R.id.ll_reply)
        val llStar = contentView.findViewById<LinearLayout>(R.id.ll_star)
        val tvStar = contentView.findViewById<AppCompatTextView>(R.id.tv_star)
        val ivStar = contentView.findViewById<AppCompatImageView>(R.id.iv_star)
        // The shared popup layout is reused: the star row is relabelled for removal and the reply
        // row is hidden.
        tvStar.text = "Remove Star"
        ivStar.setImageResource(R.mipmap.icon_chat_unstar)
        llReply.visibility = View.GONE
        // Dismisses the popup before sending the request; the list changes only when the star
        // observer reports success.
        llStar.setOnClickListener {
            popupWindow?.dismiss()
            unstarMessage(message)
        }


    }

    private fun unstarMessage(message: Message?) {
        // A null message or id sends no request, which leaves selectedMessage set until a later
        // response clears it.
        if (message != null && message.id != null) {
            profileViewModel.changeMessageStar(ChatStarReq(message.id, false))
        }
    }


}

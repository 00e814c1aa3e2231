/*
 * Shows a paged list of chat rooms and opens a chat screen for the one tapped. loadPage asks the
 * view model for a page of 50 rooms. The observer on roomListLiveData passes a successful result
 * to setPageData; any other result shows its message, if there is one, and calls loadPageError.
 * Posts on the "messageUpdate" and "messageMute" event-bus channels each call onRefresh to reload
 * the list.
 */
package com.priratec.comm.chat

import android.os.Bundle
import androidx.lifecycle.Observer
import com.priratec.comm.chat.adapter.ChatRoomAdapter
import com.priratec.comm.chat.bean.requst.ChatRoomReq
import com.priratec.comm.chat.bean.respon.ChatRoomListRespon
import com.priratec.comm.chat.databinding.FragmentChatRoomBinding
import com.priratec.comm.chat.viewmodel.ChatRoomViewModel
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import app.common.base.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatRoomFragment : BaseListFragment<ChatRoomListRespon, ChatRoomAdapter, FragmentChatRoomBinding>() {

    companion object {
        fun newInstance(): ChatRoomFragment {
            val args = Bundle()
            val fragment = ChatRoomFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun registerAdapter(): ChatRoomAdapter {
        return ChatRoomAdapter()
    }

    private val viewModel by viewModel<ChatRoomViewModel>()

    override fun getContentView(): Int = R.layout.fragment_chat_room

    override fun initListener() {

        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            // The tapped row's contactC and agentC become "contactId" and "agentId" in the bundle
            // sent to the chat route.
            bundle.putString("contactId", mAdapter!!.data[position].contactC)
            bundle.putString("agentId", mAdapter!!.data[position].agentC)
            ARouterUtils.navigation("/chat/ChatMainActivity", bundle)
        }

    }

    override fun initViewEvent() {
        viewModel.roomListLiveData.observe(this, Observer {
            when {
                it.dataState == DataState.STATE_SUCCESS -> {
                    // If data or dataobj is null, setPageData receives null rather than an empty
                    // list.
                    setPageData(it.data?.dataobj?.toMutableList())
                }
                else -> {
                    // The toast shows only when the response carries a message, but loadPageError
                    // runs either way.
                    it.msg?.run {
                        ToastUtil.showErrorUtil(requireContext(), this)
                    }
                    loadPageError()
                }
            }

        })

        // The posted Boolean is ignored, so any post on this channel triggers a reload.
        LiveEventBus.get().with("messageUpdate", Boolean::class.java).observe(this, {
            onRefresh()
        })

        LiveEventBus.get().with("messageMute", Boolean::class.java).observe(this, {
            onRefresh()
        })

    }

    override fun loadPage(mCurrentPage: Int) {
        // The page size is fixed at 50, and the page number comes straight from the base list
        // fragment.
        viewModel.initRoom(ChatRoomReq(pageNum = mCurrentPage, pageSize = 50))
    }

}

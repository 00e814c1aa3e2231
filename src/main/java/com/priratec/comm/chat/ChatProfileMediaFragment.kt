/*
 * Shows one conversation's media history as day groups and opens a previewer when an item is
 * tapped. createFragment puts contactId and profileType into the arguments, and initViewEvent
 * reads them back and observes the view model's history. loadPage asks for that history. A
 * successful result is kept whole in mediaMessages, and the same result without audio is grouped
 * by yyyy-MM-dd into one ChatProfileMediaBean per day for the list. Adapter taps come back through
 * onMediaClick and go to the image or video preview.
 */
package com.priratec.comm.chat

import android.os.Bundle
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.priratec.comm.chat.adapter.ChatProfileMediaAdapter
import com.priratec.comm.chat.adapter.ChatProfileMediaImageAdapter
import com.priratec.comm.chat.bean.requst.GetHistoryReq
import com.priratec.comm.chat.bean.respon.CharLatestMessageR
import com.priratec.comm.chat.bean.respon.ChatMessageVideoData
import com.priratec.comm.chat.bean.respon.ChatProfileMediaBean
import com.priratec.comm.chat.viewmodel.ChatProfileMediaViewModel
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.databinding.FragmentBaseListBinding
import com.priratec.common.utils.ToastUtil
import com.priratec.common.view.selectImage.ImagePreviewDetailActivity
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import com.priratec.util.DateFormatUtil
import app.common.base.SessionState
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatProfileMediaFragment :
    BaseListFragment<ChatProfileMediaBean, ChatProfileMediaAdapter, FragmentBaseListBinding>(),
    ChatProfileMediaImageAdapter.OnMediaClickListener {

    /**
     * The adapter gets this fragment as its OnMediaClickListener, which is how taps reach
     * onMediaClick.
     */
    override fun registerAdapter(): ChatProfileMediaAdapter = ChatProfileMediaAdapter(this)

    private val viewModel: ChatProfileMediaViewModel by viewModel()

    //当前会话id
    var contactId: String? = null

    // 所有媒体消息（image + video），用于大图查看器横向滑动
    var mediaMessages: List<CharLatestMessageR>? = null

    // 当前类型，默认 media
    var profileType: String? = "media"

    override fun initViewEvent() {
        contactId = arguments?.getString("contactId")
        profileType = arguments?.getString("profileType")
        mAdapter?.mediaType = profileType
        viewModel.historyData.observe(viewLifecycleOwner, Observer { respon ->
            if (respon.dataState == DataState.STATE_SUCCESS) {
                val newList = mutableListOf<ChatProfileMediaBean>()
                // The unfiltered list is kept so the image viewer can swipe across images from
                // every day group, not just one.
                mediaMessages = respon.data?.dataobj?.toList()
                respon.data?.dataobj
                    //音频不在这里展示
                    ?.filter { media -> media.typeC != "audio" }
                    ?.groupBy {
                        DateFormatUtil.getFormatedDate(
                            it.messageSentTimeC, "yyyy-MM-dd"
                        )
                    }?.forEach { (date, messages) ->
                        newList.add(
                            // 将Collection转化成Array
                            ChatProfileMediaBean(date, messages.toTypedArray())
                        )
                    }
                // If dataobj is null, newList stays empty and the page is set to no items.
                setPageData(newList)

                // Each request returns the whole history at once, so pull-to-refresh is turned off
                // after a successful load.
                viewBinding.swipeRefreshLayoutMain.isEnabled = false // 禁用下拉刷新
            } else {
                respon.msg?.let { ToastUtil.showErrorUtil(requireContext(), it) }
                // The server message is shown only when one is present, but the page is marked
                // failed either way.
                loadPageError()
            }
        })
    }

    override fun initListener() {

    }

    /**
     * Every call sends the same contactId and type request, whatever mCurrentPage is. Nothing is
     * sent while contactId is null.
     */
    override fun loadPage(mCurrentPage: Int) {
        contactId?.let {
            viewModel.getChatMessageHistoryByType(
                GetHistoryReq(it, profileType!!)
            )
        }
    }

    // ===== Media click handler =====
    override fun onMediaClick(item: CharLatestMessageR) {
        // Any type other than "image" is handled as a video.
        if (item.typeC == "image") openImagePreview(item) else openVideoPreview(item)
    }

    private fun openImagePreview(item: CharLatestMessageR) {
        // Only image entries with a file are kept. They are mapped with the same buildApiUrl call
        // used for the tapped item, so indexOf can match them.
        val imageUrls = mediaMessages
            ?.filter { it.fileC != null && it.typeC == "image" }
            ?.mapNotNull { m -> m.fileC?.let { SessionState.buildApiUrl(it) } }
            ?: return
        if (imageUrls.isEmpty()) return
        val clickedUrl = SessionState.buildApiUrl(item.fileC ?: "")
        // indexOf returns -1 when the tapped file's URL is not in the list.
        val index = imageUrls.indexOf(clickedUrl)
        ImagePreviewDetailActivity.launch(context, imageUrls, index, true)
    }

    private fun openVideoPreview(item: CharLatestMessageR) {
        // configC holds JSON, and only the cover field is read from it here.
        val videoData = Gson().fromJson(item.configC, ChatMessageVideoData::class.java)
        // Each extra is added only when its source value is non-null.
        ARouterUtils.navigation("/chat/ChatPreviewVideoActivity", Bundle().apply {
            item.fileC?.let { putString("videoUrl", SessionState.buildApiUrl(it)) }
            videoData.cover?.let { putString("videoCoverUrl", SessionState.buildApiUrl(it)) }
        })
    }

    companion object {
        /**
         * The values go into the arguments Bundle rather than fields, and initViewEvent reads them
         * from there.
         */
        fun createFragment(contactId: String, profileType: String): ChatProfileMediaFragment {
            val bundle = Bundle()
            bundle.putString("contactId", contactId)
            bundle.putString("profileType", profileType)
            val fragment = ChatProfileMediaFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}

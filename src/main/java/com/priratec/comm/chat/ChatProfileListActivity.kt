/*
 * Lists the lead and contact profiles that match a WhatsApp number and opens a detail screen for
 * the tapped one. loadData reads the number from the intent, and loadPage requests profiles for
 * it. The observer set up in initData merges the two groups in the response into one list for
 * showData and updates a tip with their total count. A tapped item is passed on as a JSON string
 * rather than as an object.
 */
package com.priratec.comm.chat

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.priratec.comm.chat.adapter.ChatProfileListAdapter
import com.priratec.comm.chat.bean.requst.ChatProfileReq
import com.priratec.comm.chat.bean.respon.ChatProfileDetailLeadBean
import com.priratec.comm.chat.databinding.ActivityChatProfileListBinding
import com.priratec.comm.chat.viewmodel.ChatProfileViewModel
import com.priratec.common.base.ui.BaseListActivity
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/chat/ChatProfileListActivity")
class ChatProfileListActivity : BaseListActivity<ChatProfileDetailLeadBean, ChatProfileListAdapter, ActivityChatProfileListBinding>() {


    override fun getLayoutId(): Int {
        return R.layout.activity_chat_profile_list
    }


    /**
     * This is null when the intent lacks the extra, and then loadPage sends no request at all.
     */
    private var whatsappNum: String? = null
    override fun loadData() {
        setTitleText("Profile")
        whatsappNum = intent.getStringExtra("whatsappNum")
    }

    override fun loadPage(mCurrentPage: Int) {
        whatsappNum?.let {
            // The page number is not part of the request, so each page asks for the same profiles.
            getProfileViewModel.getChatProfileList(ChatProfileReq(it))
        }
    }

    override fun initData() {
        getProfileViewModel.profileLiveData.observe(this, Observer {
            if (it.dataState == DataState.STATE_SUCCESS) {
                val datas = arrayListOf<ChatProfileDetailLeadBean>()
                // Contacts are added before leads, and each item gets isContact so both kinds stay
                // distinguishable in one list. For example, 2 contacts and 3 leads give five rows
                // with the contacts first, and the tip reads "We found 5 …".
                it.data?.dataobj?.contact?.forEach { item ->
                    item.isContact = true
                    datas.add(item)
                }
                it.data?.dataobj?.lead?.forEach { item ->
                    item.isContact = false
                    datas.add(item)
                }
                if (datas.size > 0) {
                    viewDataBinding.tvChatProfileTips.visibility = View.VISIBLE
                    viewDataBinding.tvChatProfileTips.text =
                        "We found ${datas.size} Lead or Contact Profiles in Acme that matched this client."
                } else {
                    viewDataBinding.tvChatProfileTips.visibility = View.GONE
                }
                showData(datas)
            } else {
                // On failure the list is left as it was, and a toast appears only when the message
                // is non-blank.
                if (!it.msg.isNullOrBlank())
                    it.msg?.let { msg -> ToastUtil.showErrorUtil(this, msg) }
            }
        })
    }

    override fun initListeners() {
        mAdapter?.setOnItemClickListener { _, _, position ->
            mAdapter?.data?.get(position)?.let {
                val bundle = Bundle()
                val gson = Gson()
                // The item is serialized with Gson under "ProfileDetail", so the next screen
                // receives a string, not the bean.
                bundle.putString("ProfileDetail", gson.toJson(mAdapter?.data!![position]))
                ARouterUtils.navigation("/chat/ChatProfileDetailActivity", bundle)
            }
        }
    }

    override fun createAdapter(): ChatProfileListAdapter {
        return ChatProfileListAdapter()
    }

    private val getProfileViewModel by viewModel<ChatProfileViewModel>()

}

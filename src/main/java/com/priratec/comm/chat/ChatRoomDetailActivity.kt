/*
 * Shows a chat room's detail screen: a collapsing header with the contact name, a mute toggle,
 * links to the profile and starred lists, and three tabbed pages for media, files and inquiries.
 * The intent extras read in initBeforeViews fill the fields that the click handlers and tab setup
 * use later. Tapping the mute control asks ChatProfileViewModel to change the notification
 * setting, and the result comes back through notifyLiveData, where isMute is flipped only on
 * success. The app bar offset listener cross-fades the large header and the compact top bar as the
 * user scrolls.
 */
package com.priratec.comm.chat

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.priratec.comm.chat.bean.requst.ChangeChatRoomNotifyReq
import com.priratec.comm.chat.databinding.ActivityChatRoomDetailsBinding
import com.priratec.comm.chat.viewmodel.ChatProfileViewModel
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.utils.SystemUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import com.priratec.util.Constant.CollapsingToolbarLayoutState

import app.common.base.LiveEventBus

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Registered with ARouter under this path; callers pass contactName, contactId, chatRoomId,
 * whatsappNum and isMute as extras.
 */
@Route(path = "/chat/ChatRoomDetailActivity")
class ChatRoomDetailActivity:BaseActivity<ActivityChatRoomDetailsBinding>(){
    private var contactId: String? = null
    private lateinit var tabNames: Array<String>
    /**
     * Local copy of the mute flag, seeded from the isMute extra; it changes only when the server
     * reports success, so the icon and the next request always follow the last accepted state.
     */
    private var isMute = false
    private var contactName: String? = null
    private val viewModel by viewModel<ChatProfileViewModel>()
    /**
     * Last header state applied; it starts as null so the first offset callback always applies
     * either the expanded or the collapsed look.
     */
    private var collapsingState: CollapsingToolbarLayoutState? = null

    // 需要全屏
    override fun isFullScreenLayout(): Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_chat_room_details

    override fun initViews() {

    }

    override fun initData() {
        // Handles both outcomes of a mute request; dismissLoading runs first, so the spinner
        // started by the click handler is cleared on success and on failure.
        viewModel.notifyLiveData.observe(this) {
            dismissLoading()

            if (it.dataState == DataState.STATE_SUCCESS) {
                // 反转一下状态，更新 UI
                isMute = !isMute
                // Posts the already-flipped value under "messageMute" through the event bus
                // (LiveEventBus.get()), so other observers get the new mute state only after the
                // server accepts the change.
                LiveEventBus.get().with("messageMute", Boolean::class.java).postValue(isMute)

                updateMuteIcon()
            } else {
                // On failure isMute stays as it was, and a toast appears only when the response
                // carries a message.
                it?.msg?.let { it1 ->
                    ToastUtil.showErrorUtil(
                        this,
                        it1
                    )
                }
            }
        }
    }

    override fun initListeners() {
        viewDataBinding.appBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            //展开状态
            if (verticalOffset == 0) {
                // An offset of 0 means fully expanded, so the large header shows and the compact
                // bar hides; the state check stops the same values being reapplied on every
                // callback.
                if (collapsingState != CollapsingToolbarLayoutState.EXPANDED) {
                    collapsingState = CollapsingToolbarLayoutState.EXPANDED
                    viewDataBinding.llTop2.alpha = 0f;
                    viewDataBinding.clTop.alpha = 1f;
                    viewDataBinding.imageview.alpha = 1f;
                    viewDataBinding.llTop2.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.transparent_easy_photos
                        )
                    );
                }
            } else {
                when {
                    //完全折叠
                    Math.abs(verticalOffset) >= appBarLayout.totalScrollRange -> {
                        // When the offset's magnitude reaches totalScrollRange the bar is fully
                        // collapsed, and the compact bar becomes opaque on a white background.
                        if (collapsingState != CollapsingToolbarLayoutState.COLLAPSED) {
                            collapsingState = CollapsingToolbarLayoutState.COLLAPSED
                            viewDataBinding.llTop2.alpha = 1f;
                            viewDataBinding.clTop.alpha = 0f;
                            viewDataBinding.imageview.alpha = 0f;
                            viewDataBinding.llTop2.setBackgroundColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.white
                                )
                            );

                        }
                    }
                    else -> {
                        if (collapsingState != CollapsingToolbarLayoutState.INTERNEDIATE) {
                            if (collapsingState == CollapsingToolbarLayoutState.COLLAPSED) {

                            }
                            collapsingState = CollapsingToolbarLayoutState.INTERNEDIATE

                        }
                        // Between the two ends the alphas follow scroll progress on every
                        // callback: with totalScrollRange 400 and verticalOffset -100, llTop2 gets
                        // 0.25 while clTop and imageview get 0.75.
                        viewDataBinding.llTop2.alpha =
                            Math.abs(verticalOffset)
                                .toFloat() / appBarLayout.totalScrollRange;
                        viewDataBinding.clTop.alpha = 1f - Math.abs(verticalOffset)
                            .toFloat() / appBarLayout.totalScrollRange;
                        viewDataBinding.imageview.alpha = 1f - Math.abs(verticalOffset)
                            .toFloat() / appBarLayout.totalScrollRange;
                        viewDataBinding.llTop2.setBackgroundColor(
                            ContextCompat.getColor(
                                this,
                                R.color.transparent_easy_photos
                            )
                        );

                    }
                }
            }
        }

        SystemUtil.setDebounceClickListener(viewDataBinding.ivBack2) {
            finish()
        }

        viewDataBinding.clChatAction.setOnClickListener {
            // When chatRoomId was not provided, no request is sent and no loading is shown;
            // otherwise the request asks for the opposite of the current state.
            chatRoomId?.let {
                showLoading()
                viewModel.changeChatroomContactNotify(
                    ChangeChatRoomNotifyReq(
                        it,
                        !isMute
                    )
                )
            }
        }

        viewDataBinding.clProfile.setOnClickListener {
            val bundle = Bundle()
            // The profile list is keyed by whatsappNum, while the starred list below is keyed by
            // contactId.
            bundle.putString("whatsappNum", whatsappNum)

            ARouterUtils.navigation(
                "/chat/ChatProfileListActivity",
                bundle
            )
        }

        viewDataBinding.clStarred.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("contactId", contactId)

            ARouterUtils.navigation(
                "/chat/ChatProfileStarredListActivity",
                bundle
            )
        }
    }

    override fun initBeforeViews() {
        contactName = intent.getStringExtra("contactName")
        contactId = intent.getStringExtra("contactId")
        chatRoomId = intent.getStringExtra("chatRoomId")
        whatsappNum = intent.getStringExtra("whatsappNum")
        // Defaults to unmuted when the extra is absent.
        isMute = intent.getBooleanExtra("isMute", false)
        viewDataBinding.ivContactName.text = contactName
        viewDataBinding.ivContactName2.text = contactName

        // contactId must already be read here, because setupTabs passes contactId!! to each page
        // and throws if the extra was missing.
        setupTabs()
        updateMuteIcon()
    }

    private fun updateMuteIcon() {
        if(isMute){
            viewDataBinding.ivChatAction.setImageResource(R.mipmap.icon_chat_profile_no_notifacation)
        } else {
            viewDataBinding.ivChatAction.setImageResource(R.mipmap.icon_chat_profile_notifacation)
        }
    }

    private val fragments: MutableList<Fragment> = arrayListOf()
    private var chatRoomId: String? = null
    private var whatsappNum: String? = null
    private fun setupTabs() {
        // These names must stay in the same order as the fragments added below, because the
        // adapter and the mediator index both lists by the same position.
        tabNames = arrayOf("Media", "Files", "Inquire")
        fragments.add(
            ChatProfileMediaFragment.createFragment(
                contactId!!,
                "media"
            )
        )
        fragments.add(
            ChatProfileMediaFragment.createFragment(
                contactId!!,
                "file"
            )
        )
        fragments.add(
            ChatProfileInquiriesFragment.newInstance(
                contactId!!
            )
        )
        viewDataBinding.contactDetailsTab.addTab(
            viewDataBinding.contactDetailsTab.newTab().setText(tabNames[0])
        )
        viewDataBinding.contactDetailsTab.addTab(
            viewDataBinding.contactDetailsTab.newTab()
                .setText(tabNames[1])
        )
        viewDataBinding.contactDetailsTab.addTab(
            viewDataBinding.contactDetailsTab.newTab()
                .setText(tabNames[2])
        )
        val sectionsPagerAdapter: FragmentStateAdapter =
            object : FragmentStateAdapter(this) {
                override fun createFragment(position: Int): Fragment {
                    // Returns the prebuilt instance for the position instead of creating a new
                    // one.
                    return fragments[position]
                }

                override fun getItemCount(): Int {
                    // The page count comes from tabNames, so its size must not exceed the size of
                    // the fragments list.
                    return tabNames.size
                }
            }
        viewDataBinding.contactDetailsPager.adapter = sectionsPagerAdapter
        // All three pages are kept alive, and with swiping disabled, pages change only when a tab
        // is tapped.
        viewDataBinding.contactDetailsPager.offscreenPageLimit = tabNames.size
        viewDataBinding.contactDetailsPager.isUserInputEnabled = false

        // 使用 TabLayoutMediator 将 ViewPager2 与 TabLayout 关联
        TabLayoutMediator(
            viewDataBinding.contactDetailsTab, viewDataBinding.contactDetailsPager,
            TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                tab.text = tabNames[position]
            }).attach()
    }
}

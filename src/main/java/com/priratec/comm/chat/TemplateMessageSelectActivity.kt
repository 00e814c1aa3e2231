/*
 * Hosts the template-picking screen: two tabs that cannot be swiped, each backed by a
 * TemplateMessageFragment built once for the MARKETING or UTILITY category with the token and
 * contact details from the launching intent. The activity reaches other screens only through
 * LiveEventBus keys. It closes when a TemplateInputReq arrives on "messageTemplateData", copies
 * text from "messageTemplateSearch" into its search label, and posts the chosen language code on
 * "messageLanguageChange". The search label opens a separate search screen by route, and the
 * language label opens the popup built in showPopup.
 */
package com.priratec.comm.chat

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.common.base.LiveEventBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayoutMediator
import com.priratec.comm.chat.bean.requst.TemplateInputReq
import com.priratec.comm.chat.databinding.ActivityChatTemplateMessageSelectBinding
import com.priratec.common.base.ui.BaseActivity
import com.priratec.util.ARouterUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener

@Route(path = "/chat/TemplateMessageSelectActivity")
class TemplateMessageSelectActivity : BaseActivity<ActivityChatTemplateMessageSelectBinding>() {
    /**
     * These values are copied from the launching intent in initBeforeViews and passed unchanged to
     * both fragments; each stays null when its extra is missing.
     */
    private var middlewareToken: String? = null

    private var clientName: String? = null

    private var agentName: String? = null

    private var agentPhoneNumber: String? = null

    private var clientPhoneNumber: String? = null

    /**
     * Its size sets the pager's item count and offscreen limit, so fragments must hold at least as
     * many entries, in the same order.
     */
    private var tabTitles = listOf("Marketing", "Utility")

    private val fragments = mutableListOf<Fragment>()

    /**
     * Starts as "en", which is the value both fragments receive when built; later picks in
     * showPopup change it only here and on the event bus.
     */
    private var languageCode: String? = "en"

    /**
     * Holds the last text received on the search key and is sent back to the search screen on the
     * next tap.
     */
    private var searchText: String? = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_chat_template_message_select
    }

    override fun initData() {
        // The payload is not read: any TemplateInputReq posted on this key closes the screen.
        LiveEventBus.get().with("messageTemplateData", TemplateInputReq::class.java)
            .observe(this, Observer {
                finish()
            })
        // Storing the text as well as showing it means the next tap on the label reopens search
        // with this query.
        LiveEventBus.get().with("messageTemplateSearch", String::class.java)
            .observe(this, Observer {
                searchText = it
                viewDataBinding.tvSearch.text = it
            })
    }

    override fun initListeners() {
        viewDataBinding.ivClose.setOnClickListener {
            finish()
        }
        viewDataBinding.tvSearch.setOnClickListener {
            // Sends the text last received on messageTemplateSearch, or an empty string before any
            // has arrived.
            val e =  Bundle().apply {
                putString("TemplaterSearchActivityTAG", searchText)
            }
            ARouterUtils.navigation("/chat/TemplateMessageSearchActivity",e)
        }
        viewDataBinding.tvLanguage.setOnClickListener {
            showPopup(viewDataBinding.tvLanguage)
        }
    }

    override fun initBeforeViews() {
        // Extras are read before the fragments are built because newInstance takes these values at
        // creation; reading them later would hand the fragments nulls.
        middlewareToken = intent.getStringExtra("middlewareToken")
        clientName = intent.getStringExtra("ClientName")
        agentName = intent.getStringExtra("AgentName")
        agentPhoneNumber = intent.getStringExtra("AgentPhoneNumber")
        clientPhoneNumber = intent.getStringExtra("ClientPhoneNumber")
        // 初始化 TabLayout 标签
        viewDataBinding.templateTab.addTab(viewDataBinding.templateTab.newTab().setText(tabTitles[0]))
        viewDataBinding.templateTab.addTab(viewDataBinding.templateTab.newTab().setText(tabTitles[1]))
        // Index 0 must be MARKETING and index 1 UTILITY so that each pager position lines up with
        // the tab titles "Marketing" and "Utility".
        fragments.add(
            TemplateMessageFragment.newInstance(
                middlewareToken,
                "MARKETING",
                languageCode,
                clientName,
                agentName,
                agentPhoneNumber,
                clientPhoneNumber
            )
        )
        fragments.add(
            TemplateMessageFragment.newInstance(
                middlewareToken,
                "UTILITY",
                languageCode,
                clientName,
                agentName,
                agentPhoneNumber,
                clientPhoneNumber
            )
        )

        viewDataBinding.templatePager.adapter =
            object : FragmentStateAdapter(this@TemplateMessageSelectActivity) {
                // Returns the prebuilt instance rather than a new fragment, so the pager position
                // is the index into fragments; with two titles, only positions 0 and 1 are asked
                // for.
                override fun createFragment(position: Int): Fragment = fragments[position]

                override fun getItemCount(): Int = tabTitles.size
            }
        // 设置 offscreenPageLimit，控制预加载页面数量
        viewDataBinding.templatePager.offscreenPageLimit = tabTitles.size
        // 取消手势滑动
        viewDataBinding.templatePager.isUserInputEnabled = false
        // 绑定 TabLayout 和 ViewPager2
        TabLayoutMediator(viewDataBinding.templateTab, viewDataBinding.templatePager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }

    override fun initViews() {
    }

    fun showPopup(view: View) {
        // sortedMapOf orders entries by display name, so the popup lists them alphabetically, not
        // in the order written: "Spanish (ARG)", "Spanish (MEX)", then "Spanish (SPA)", and
        // "English" before "English (UK)".
        val tabList = sortedMapOf(
            "Afrikaans" to "af",
            "Albanian" to "sq",
            "Arabic" to "ar",
            "Azerbaijani" to "az",
            "Bengali" to "bn",
            "Bulgarian" to "bg",
            "Catalan" to "ca",
            "Chinese (CHN)" to "zh_CN",
            "Chinese (HKG)" to "zh_HK",
            "Chinese (TAI)" to "zh_TW",
            "Croatian" to "hr",
            "Czech" to "cs",
            "Danish" to "da",
            "Dutch" to "nl",
            "English" to "en",
            "English (UK)" to "en_GB",
            "English (US)" to "en_US",
            "Estonian" to "et",
            "Filipino" to "fil",
            "Finnish" to "fi",
            "French" to "fr",
            "Georgian" to "ka",
            "German" to "de",
            "Greek" to "el",
            "Gujarati" to "gu",
            "Hausa" to "ha",
            "Hebrew" to "he",
            "Hindi" to "hi",
            "Hungarian" to "hu",
            "Indonesian" to "id",
            "Irish" to "ga",
            "Italian" to "it",
            "Japanese" to "ja",
            "Kannada" to "kn",
            "Kazakh" to "kk",
            "Kinyarwanda" to "rw_RW",
            "Korean" to "ko",
            "Kyrgyz (Kyrgyzstan)" to "ky_KG",
            "Lao" to "lo",
            "Latvian" to "lv",
            "Lithuanian" to "lt",
            "Macedonian" to "mk",
            "Malay" to "ms",
            "Malayalam" to "ml",
            "Marathi" to "mr",
            "Norwegian" to "nb",
            "Persian" to "fa",
            "Polish" to "pl",
            "Portuguese (BR)" to "pt_BR",
            "Portuguese (POR)" to "pt_PT",
            "Punjabi" to "pa",
            "Romanian" to "ro",
            "Russian" to "ru",
            "Serbian" to "sr",
            "Slovak" to "sk",
            "Slovenian" to "sl",
            "Spanish" to "es",
            "Spanish (ARG)" to "es_AR",
            "Spanish (SPA)" to "es_ES",
            "Spanish (MEX)" to "es_MX",
            "Swahili" to "sw",
            "Swedish" to "sv",
            "Tamil" to "ta",
            "Telugu" to "te",
            "Thai" to "th",
            "Turkish" to "tr",
            "Ukrainian" to "uk",
            "Urdu" to "ur",
            "Uzbek" to "uz",
            "Vietnamese" to "vi",
            "Zulu" to "zu"
        )

        // Attaches the list to the tapped view with no dimmed background, using the shared popup
        // layouts.
        XPopup.Builder(this).atView(view)
            .hasShadowBg(false)
            .asAttachList(tabList.keys.toTypedArray(), null, object : OnSelectListener {
                override fun onSelect(position: Int, text: String?) {
                    // The code is looked up by the displayed name, not by position, so picking
                    // "Chinese (HKG)" sets languageCode to "zh_HK".
                    languageCode = tabList[text]
                    viewDataBinding.tvLanguage.text = text
                    // The new code goes only to observers of this key; the language the fragments
                    // received at creation is not rebuilt here.
                    LiveEventBus.get().with("messageLanguageChange").postValue(languageCode)
                }
            }, R.layout.base_pop_view, R.layout.base_pop_item)
            .show()
    }

}

/*
 * Lists approved chat message templates page by page and opens a preview of the one tapped. The
 * seven strings come either through the constructor or through the arguments that newInstance
 * sets. onCreate copies them back from the arguments, so a fragment rebuilt with the empty
 * constructor still has them. loadPage builds query parameters from the session's company id, the
 * category, the language and the search keyword, and calls the view model only when
 * middlewareToken is non-null. Results on templateLiveData go to setPageData, or to an error toast
 * and loadPageError. Event-bus posts of a new language or keyword update those fields and call
 * onRefresh.
 */
package com.priratec.comm.chat

import android.os.Bundle
import androidx.lifecycle.Observer
import com.priratec.comm.chat.adapter.TemplateMessageAdapter
import com.priratec.comm.chat.viewmodel.ChatTemplateViewModel
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.bean.TemplateMessageRespon
import com.priratec.common.databinding.FragmentBaseListBinding
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import com.priratec.util.StringUtil
import app.common.base.LiveEventBus
import app.common.base.SessionState
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.HashMap

class TemplateMessageFragment(
    var middlewareToken: String?,
    var category: String?,
    var language: String?,
    var clientName: String?,
    var agentName: String?,
    var agentPhoneNumber: String?,
    var clientPhoneNumber: String?
) :
    BaseListFragment<TemplateMessageRespon, TemplateMessageAdapter, FragmentBaseListBinding>() {

    /**
     * This constructor leaves every field null until onCreate reads them from the arguments.
     */
    constructor() : this(null, null, null, null, null, null, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fields are restored only when the "middlewareToken" key exists. newInstance always
        // stores that key, even with a null value, so its fragments pass this check.
        arguments?.takeIf { it.containsKey("middlewareToken") }?.let {
            middlewareToken = it.getString("middlewareToken")
            category = it.getString("category")
            language = it.getString("language")
            clientName = it.getString("clientName")
            agentName = it.getString("agentName")
            agentPhoneNumber = it.getString("agentPhoneNumber")
            clientPhoneNumber = it.getString("clientPhoneNumber")
        }
        // The fields are assigned before super.onCreate, so any base-class work done there already
        // sees them.
        super.onCreate(savedInstanceState)
    }

    companion object {
        fun newInstance(middlewareToken: String?, category: String?, language: String?, clientName: String?, agentName: String?, agentPhoneNumber: String?, clientPhoneNumber: String?): TemplateMessageFragment {
            val args = Bundle()
            args.putString("middlewareToken", middlewareToken)
            args.putString("category", category)
            args.putString("language", language)
            args.putString("clientName", clientName)
            args.putString("agentName", agentName)
            args.putString("agentPhoneNumber", agentPhoneNumber)
            args.putString("clientPhoneNumber", clientPhoneNumber)
            val fragment = TemplateMessageFragment(middlewareToken, category, language, clientName, agentName, agentPhoneNumber, clientPhoneNumber)
            fragment.arguments = args
            return fragment
        }
    }

    override fun registerAdapter(): TemplateMessageAdapter {
        return TemplateMessageAdapter()
    }

    private val viewModel by viewModel<ChatTemplateViewModel>()

    /**
     * The keyword stays empty until a "messageTemplateSearch" post, and an empty keyword is left
     * out of the request.
     */
    private var keyword:String = ""

    override fun initListener() {

        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            bundle.putParcelable("templateItem", mAdapter!!.data[position])
            // These keys are capitalised, unlike the argument keys that onCreate reads.
            bundle.putString("ClientName", clientName)
            bundle.putString("AgentName", agentName)
            bundle.putString("AgentPhoneNumber", agentPhoneNumber)
            bundle.putString("ClientPhoneNumber", clientPhoneNumber)
            ARouterUtils.navigation("/chat/TemplateMessagePreViewActivity", bundle)
        }


    }

    override fun initViewEvent() {
        viewModel.templateLiveData.observe(this, Observer {
            when {
                it.dataState == DataState.STATE_SUCCESS -> {
                    setPageData(it.data?.content?.toMutableList())
                }
                else -> {
                    it.msg?.run {
                        ToastUtil.showErrorUtil(requireContext(), this)
                    }

                    loadPageError()
                }
            }

        })

        // This observer is bound to viewLifecycleOwner, so it lasts only as long as the view. The
        // search observer below is bound to the fragment itself.
        LiveEventBus.get().with("messageLanguageChange", String::class.java).observe(viewLifecycleOwner, {
            language = it
            onRefresh()
        })


        LiveEventBus.get().with("messageTemplateSearch", String::class.java).observe(this, {
            keyword = it
            onRefresh()
        })

    }

    override fun loadPage(mCurrentPage: Int) {
        val params = HashMap<String, String>()
        // If any link in the session chain is null, toString() yields the text "null" rather than
        // leaving the parameter out. The category on the line below behaves the same way.
        params["companyId"] = SessionState.loginResp?.userInfo?.companyR?.companyIdC.toString()
        params["templateType"] = "Chat"
        params["status"] = "APPROVED"
        params["category"] = category.toString()
        if(!StringUtil.isEmpty(language)) params["language"] = language.toString()
        if(!StringUtil.isEmpty(keyword)) params["keyword"] = keyword
        // The page index comes from the base list fragment, and each request asks for 10
        // templates.
        params["pageIndex"] = mCurrentPage.toString()
        params["pageSize"] = "10"
        // Without a middleware token no request is made
        middlewareToken?.let { viewModel.getChatTemplate(it, params) }
    }

}

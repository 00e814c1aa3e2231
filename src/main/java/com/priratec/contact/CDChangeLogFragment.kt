/*
 * Shows a paged list of change-log entries for one contact. The base list fragment calls loadPage
 * with a page number, which asks CDChangeLogViewModel for 10 entries. Results come back through
 * changeLogState, observed in initViewEvent, and go to setPageData or become a no-network or error
 * page.
 */
package com.priratec.contact

import android.os.Bundle
import androidx.lifecycle.Observer
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.databinding.FragmentBaseListBinding
import com.priratec.common.utils.ToastUtil
import com.priratec.contact.adapter.ChangeLogAdapter
import com.priratec.contact.bean.ChangeLogResp
import com.priratec.contact.bean.ContactRelatedReqData
import com.priratec.contact.model.CDChangeLogViewModel
import com.priratec.net.bean.base.DataState
import org.koin.androidx.viewmodel.ext.android.viewModel

class CDChangeLogFragment : BaseListFragment<ChangeLogResp, ChangeLogAdapter, FragmentBaseListBinding>() {

    companion object Factory {
        /**
         * 创建一个新的 fragment 实例
         *
         * @param contactId 联系人id
         * @return 返回创建的 fragment 实例
         */
        fun newInstance(contactId: String?): CDChangeLogFragment {
            val args = Bundle()
            args.putString("contactId", contactId)
            val fragment = CDChangeLogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val viewModel: CDChangeLogViewModel by viewModel()

    // contactId
    private var contactId: String? = null

    override fun registerAdapter(): ChangeLogAdapter {
        return ChangeLogAdapter()
    }

    override fun initViewEvent() {
        contactId = arguments?.getString("contactId", "")

        swipeRefreshLayout.isEnabled = false

        // Observed with the fragment as lifecycle owner. A success with null dataobj changes
        // nothing, and any state other than success or no-connection shows the error page,
        // toasting msg first when it is not blank.
        viewModel.changeLogState.observe(this, Observer {
            if (it.dataState == DataState.STATE_SUCCESS) {
                it.data?.dataobj?.let { logs ->
                    setPageData(logs.toMutableList())
                }
            } else if (it.dataState == DataState.STATE_NOT_CONNECT) {
                loadPageNoNetWork()
            } else {
                if (!it.msg.isNullOrBlank()) {
                    context?.let { it1 ->
                        ToastUtil.showErrorUtil(it1, it.msg!!)
                    }
                }
                loadPageError()
            }
        })
    }

    override fun initListener() {
    }

    override fun loadPage(mCurrentPage: Int) {
        // contactId is null only when there are no arguments, since the Bundle default is "", and
        // then no request is sent; the page size is fixed at 10.
        contactId?.let {
            viewModel.getLogs(ContactRelatedReqData(mCurrentPage, 10, it))
        }
    }
}

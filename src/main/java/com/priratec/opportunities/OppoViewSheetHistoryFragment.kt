/*
 * Shows the paged view-sheet history for one opportunity and lets the user open, email, save as
 * PDF, or clone each entry. initData reads the opportunity from the arguments and refreshes the
 * list, and loadPage queries history pages by that opportunity's id. Results arrive through
 * view-model LiveData observed in initViewEvent, which fills the list or shows error pages.
 * sendViewSheetEmail sets the shared sendEmail flag before its request, and the email observer
 * reads it later to pick the success message. Cloning saves a new opportunity, then reloads the
 * list and posts a "rollToListingResult" event.
 */
package com.priratec.opportunities

import android.content.Context
import android.os.Bundle
import android.view.View
import app.common.base.LiveEventBus
import app.common.base.SessionState
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.bean.SendEmailReqData
import com.priratec.common.databinding.FragmentBaseListBinding
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.DownloadFileUtil
import com.priratec.common.utils.SystemUtil.setDebounceItemClickListener
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.opportunities.R
import com.priratec.opportunities.adapter.ViewSheetAdapter
import com.priratec.opportunities.bean.OppoReqByIDReqData
import com.priratec.opportunities.bean.OppoViewSheetHistResp
import com.priratec.opportunities.bean.OpportunityDetailResp
import com.priratec.opportunities.bean.SaveOppoReqData
import com.priratec.opportunities.model.OppoViewSheetHistoryViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.DateFormatUtil
import com.priratec.util.StringUtil
import com.blankj.utilcode.util.SnackbarUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class OppoViewSheetHistoryFragment :
    BaseListFragment<OppoViewSheetHistResp, ViewSheetAdapter, FragmentBaseListBinding>() {
    /**
     * Stays null until initData runs. Requests read its fields with safe calls, so a missing
     * argument sends null ids instead of crashing.
     */
    private var opportunityDetail: OpportunityDetailResp? = null

    /**
     * Holds the mode of the most recent email request. It is a single field, so if two requests
     * overlap, the message reflects whichever started last.
     */
    private var sendEmail = false

    companion object {
        /**
         * The detail is stored under "oppoDetail", which is the key initData reads back. The
         * detail may be null.
         */
        fun newInstance(detail: OpportunityDetailResp?): OppoViewSheetHistoryFragment {
            val args = Bundle()
            args.putSerializable("oppoDetail", detail)

            val fragment = OppoViewSheetHistoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val viewModel: OppoViewSheetHistoryViewModel by viewModel()

    override fun registerAdapter(): ViewSheetAdapter {
        return ViewSheetAdapter()
    }

    /**
     * Does nothing for a null or empty uri. For "/files/abc.pdf", the filename is the part after
     * the last slash, "abc.pdf". Any path not ending in ".pdf" is saved as "raptorFile". The
     * download URL comes from SessionState.buildApiUrl.
     */
    private fun downloadFile(context: Context, uri: String?) {
        if (StringUtil.isEmpty(uri).not()) {
            val url = SessionState.buildApiUrl(uri!!)
            val filename = if (uri.endsWith(".pdf")) {
                uri.substring(uri.lastIndexOf("/") + 1)
            } else {
                "raptorFile"
            }
            DownloadFileUtil(context, url, filename).showVersionUpdateDialog()
        }
    }

    override fun initData() {
        // The cast is to a nullable type, so a fragment created without the argument gets null
        // here rather than an exception.
        opportunityDetail = arguments?.getSerializable("oppoDetail") as OpportunityDetailResp?
        onRefresh()
    }

    override fun initListener() {
        // Tapping a row opens the detail screen. It passes the row's listing ids, client and name
        // together with the parent opportunity's id and stage. The position indexes straight into
        // the adapter's data.
        mAdapter?.let { setDebounceItemClickListener(it, object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val bundle = Bundle()
                bundle.putString("listingId", mAdapter!!.data[position].selectedListingsC)
                bundle.putString("oppoDetailId", opportunityDetail?.id)
                bundle.putString("clientC", mAdapter!!.data[position].clientC)
                bundle.putString("viewSheetTitle", mAdapter!!.data[position].nameC)
                bundle.putString("stageName", opportunityDetail?.stageName)
                ARouterUtils.navigation("/opportunities/OppoViewSheetHistoryActivity", bundle)
            }
        }) }
        // Send and PDF both go through sendViewSheetEmail and differ only in isSend. Clone asks
        // for confirmation first.
        mAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when (view.id) {
                    R.id.oppo_vsh_send -> {
                        sendViewSheetEmail(mAdapter!!.data[position], true)
                    }

                    R.id.oppo_vsh_pdf -> {
                        sendViewSheetEmail(mAdapter!!.data[position], false)
                    }

                    R.id.oppo_vsh_clone -> {
                        DialogUtils.showTipsDialog(requireContext(),
                            "",
                            getString(R.string.msg_clone_viewsheet),
                            confirmListener = object : OnConfirmListener {
                                override fun onConfirm() {
                                    SnackbarUtils.dismiss()
                                    // This loading indicator is dismissed in the
                                    // opportunitySaveResult observer, whatever the outcome.
                                    showLoading()
                                    // The new opportunity reuses the row's client, related realtor
                                    // id and listing cart.
                                    viewModel.saveOpportunity(
                                        SaveOppoReqData(
                                            clientC = mAdapter!!.data[position].clientC,
                                            relatedRealtorC = mAdapter!!.data[position].opportunityR?.id,
                                            listingCartC = mAdapter!!.data[position].selectedListingsC
                                        )
                                    )
                                }
                            },
                            cancelListener = object : OnCancelListener {
                                override fun onCancel() {
                                    SnackbarUtils.dismiss()
                                }
                            })
                    }
                }
            }
        })
    }

    override fun initViewEvent() {
        recyclerView?.setBackgroundColor(requireActivity().getColor(R.color.background_color_2))

        // Other screens post "refreshByViewSheet" to reload this list. The payload is ignored.
        LiveEventBus.get().with("refreshByViewSheet", String::class.java)?.observe(this) {
            onRefresh()
        }

        // On success the page is filled. When there is no connection, the no-network page is
        // shown. Any other state shows the message as a toast, if it is not blank, and then the
        // error page.
        viewModel.viewSheetHistory.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                setPageData(it.data?.dataobj?.toMutableList())
            } else if (it.dataState == DataState.STATE_NOT_CONNECT) {
                loadPageNoNetWork()
            } else {
                if (it.msg.isNullOrBlank().not()) {
                    context?.let { it1 -> ToastUtil.showErrorUtil(it1, it.msg!!) }
                }
                loadPageError()
            }
        }
        // A successful clone reloads the list and broadcasts "rollToListingResult" with an empty
        // payload. A failure only shows the message.
        viewModel.opportunitySaveResult.observe(this) {
            dismissLoading()
            if (it.dataState == DataState.STATE_SUCCESS) {
                onRefresh()
                ToastUtil.showSuccessUtil(requireContext(), getString(R.string.view_sheet_clone_success))

                LiveEventBus.get().with("rollToListingResult", String::class.java)?.postValue("")
            } else {
                if (it.msg.isNullOrBlank().not()) {
                    context?.let { it1 -> ToastUtil.showErrorUtil(it1, it.msg!!) }
                }
            }
        }
        // dismissLoading pairs with the showLoading in sendViewSheetEmail. That call runs only
        // after the recipient checks pass.
        viewModel.emailResult.observe(this){
            dismissLoading()
            if (it.dataState == DataState.STATE_SUCCESS) {
                val tips = if(sendEmail){
                    getString(R.string.view_sheet_send_email_success)
                }else{
                    getString(R.string.saved_successfully)
                }
                ToastUtil.showSuccessUtil(requireContext(), tips)
                // The response's dataobj is treated as a file path and downloaded after both
                // sending and saving.
                downloadFile(requireContext(), it.data?.dataobj)
            } else {
                if (it.msg.isNullOrBlank().not()) {
                    context?.let { it1 -> ToastUtil.showErrorUtil(it1, it.msg!!) }
                }
            }
        }
    }

    /**
     * With isSend false, the sender and recipients stay empty and the request goes out anyway,
     * producing the file without mailing it. With isSend true, it needs the logged-in user's email
     * and one recipient.
     */
    private fun sendViewSheetEmail(it: OppoViewSheetHistResp, isSend: Boolean) {
        sendEmail = isSend
        val emailTo = arrayListOf<String>()
        var emailFrom: String? = null
        if(isSend ){
            emailFrom = SessionState.loginResp?.userInfo?.email
            // Prefer the external agent's address, otherwise the client's
            if(opportunityDetail?.ExternalAgentC?.isNotEmpty() == true){
                opportunityDetail?.ExternalAgentR?.Email?.let { it1 -> emailTo.add(it1) }
            }else if(opportunityDetail?.clientC?.isNotEmpty() == true){
                opportunityDetail?.clientR?.email?.let {  emailTo.add(it) }
            }

            // Returning here, before showLoading, means no loading indicator is left showing when
            // the email cannot be sent.
            if(emailTo.size == 0 || StringUtil.isEmpty(emailFrom)){
                context?.let { it1 -> DialogUtils.showTipsDialog(it1, "", getString(R.string.view_sheet_email_tips),
                    confirmListener = object : OnConfirmListener {
                        override fun onConfirm() {
                            SnackbarUtils.dismiss()
                        }
                    }, cancelListener = null) }
                return
            }
        }

        showLoading()

        // The listing field is a ";"-separated list. "a;b" gives two ids and type "multiple". "a"
        // gives one id and type "single", and so does an empty string, which splits into one empty
        // id.
        val ids = it.selectedListingsC!!.split(";").toTypedArray()
        val reqData = SendEmailReqData(
            companyId = SessionState.loginResp?.userInfo!!.companyR.companyIdC?.lowercase(Locale.ROOT),
            fromAddress =emailFrom,
            sendEmail = isSend,
            toAddress = emailTo.toTypedArray(),
            type = if (ids.size > 1) "multiple" else "single",
            opportunityId = opportunityDetail?.id,
            agentLicenseNo =opportunityDetail?.agentR?.licenseNoC,
            agentName =opportunityDetail?.agentR?.name,
            agentEmail = opportunityDetail?.agentR?.email,
            agentPhone =opportunityDetail?.agentR?.phone,
            clientName =opportunityDetail?.clientR?.name,
            contactId =opportunityDetail?.agentC,
            listingIds = ids,
            date =  DateFormatUtil.getTodayDateText().replace("-", "/"),
            time = DateFormatUtil.getTodayTimeText()
        )

        viewModel.sendEmail(reqData, StringUtil.isEmptyValue(it.typeC))
    }

    /**
     * Asks for pages of 10 entries for the current opportunity, passing mCurrentPage through
     * unchanged as pageNum.
     */
    override fun loadPage(mCurrentPage: Int) {
        viewModel.queryViewSheetHistory(
            OppoReqByIDReqData(
                pageNum = mCurrentPage,
                pageSize = 10,
                oppId = opportunityDetail?.id
            )
        )
    }
}

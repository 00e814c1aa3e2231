/*
 * Shows the listings in one opportunity's listing cart as a reorderable list, and lets the user
 * remove a listing from the cart or save the list as a named view sheet. When oppoDetailId is set,
 * initViews queries the detail. Its observer stores opportunityDetail and clientCode, parses
 * listingCartC into selectedIds and reloads, so loadPage queries those listings. Removing a row
 * saves the reduced cart, and the save observer removes the row at selectedPosition. The send
 * button saves a history record, whose observer calls confirmAndSend and then sendViewSheetEmail;
 * the email result shows a toast, may start a download, and always ends with rollToHistory, which
 * closes the screen.
 */
package com.priratec.opportunities

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.ItemTouchHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.priratec.common.base.ui.BaseListActivity
import com.priratec.common.bean.SendEmailReqData
import com.priratec.common.business.listing.bean.response.ListingsResp
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.DownloadFileUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.common.view.BottomSelectSignDialog
import com.priratec.net.bean.base.DataState
import com.priratec.opportunities.adapter.MyItemTouchHelperCallback
import com.priratec.opportunities.adapter.OppoViewSheetAdapter
import com.priratec.opportunities.bean.NewDevOppDetailReq
import com.priratec.opportunities.bean.OpportunityDetailResp
import com.priratec.opportunities.bean.SaveOppoReqData
import com.priratec.opportunities.bean.SaveViewSheetReqData
import com.priratec.opportunities.databinding.ActivityOppoViewSheetBinding
import com.priratec.opportunities.model.OppoViewSheetHistoryViewModel
import com.priratec.util.DateFormatUtil
import com.priratec.util.StringUtil
import app.common.base.LiveEventBus
import app.common.base.SessionState
import com.blankj.utilcode.util.SnackbarUtils
import opportunities.callback.ItemSelectListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

@Route(path = "/opportunities/OppoViewSheetActivity")
class OppoViewSheetActivity : BaseListActivity<ListingsResp, OppoViewSheetAdapter, ActivityOppoViewSheetBinding>(), ItemSelectListener {
    private val viewModel: OppoViewSheetHistoryViewModel by viewModel()
    private var clientCode: String? = null
    private var opportunityDetail: OpportunityDetailResp? = null
    /**
     * Listing ids joined by ";" with no brackets or spaces, as parseSelectedIds produces them;
     * while it is null, loadPage shows empty data instead of querying.
     */
    private var selectedIds: String? = null
    private var oppoDetailId: String? = null
    /**
     * Set by confirmAndSend and read both by sendViewSheetEmail, as the request's sendEmail flag,
     * and by the emailResult observer to pick its success text.
     */
    private var isSendEmail = false
    /**
     * Adapter position of the last row passed to onItemSelected; the row is removed only when the
     * cart save succeeds.
     */
    private var selectedPosition: Int? = null
    /**
     * One of typeOptions, chosen in the bottom dialog and passed to sendEmail next to the request.
     */
    private var viewSheetType: String = "Agent"
    override fun getLayoutId(): Int {
        return R.layout.activity_oppo_view_sheet
    }

    override fun initViews() {
        // With no oppoDetailId, no detail is loaded, so selectedIds stays null and the list stays
        // empty.
        oppoDetailId?.let {
            viewModel.queryOpportunityDetail(this, NewDevOppDetailReq(Id = it))
        }
    }

    override fun createAdapter(): OppoViewSheetAdapter {
        return OppoViewSheetAdapter(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        viewModel.opportunityDetail.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                val dataobj = it.data?.dataobj
                // A success with an empty dataobj changes nothing and does not reload the list.
                if (dataobj != null && dataobj.isNotEmpty()) {
                    opportunityDetail = dataobj[0]
                    clientCode = opportunityDetail?.clientC
                    // selectedIds must be parsed before onReload, because loadPage reads it to
                    // decide what to query.
                    parseSelectedIds(opportunityDetail?.listingCartC)
                    onReload()
                }
            } else {
                if (!it.msg.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(this, it.msg!!)
                }
            }
        }
        viewModel.listings.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                it.data?.dataobj?.let { data -> showData(data.toList()) }
            } else if (it.dataState == DataState.STATE_NOT_CONNECT) {
                onLoadFailedWithError()
            } else {
                if (!it.msg.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(this, it.msg!!)
                }
                onLoadFailed()
            }
        }

        viewModel.viewSheetSaveResult.observe(this) {
            dismissLoading()
            if (it.dataState == DataState.STATE_SUCCESS) {
                val resp = it.data?.dataobj
                // The server's updated cart replaces selectedIds, so the next removal filters the
                // saved list, not the old one.
                parseSelectedIds(resp?.listingCartC)
                notifyRefreshByViewSheet()
                selectedPosition?.let { position ->
                    mAdapter?.removeAt(position)
                }
            } else {
                if (!it.msg.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(this, it.msg!!)
                }
            }
        }

        viewModel.savedViewSheetHistory.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                val resp = it.data?.dataobj
                if (resp != null) {
                    // Passing false means no dialog and no recipients: the record is only saved
                    // and its file generated, and sendEmail is false.
                    notifyRefreshByViewSheet()
                    confirmAndSend(resp, false)
                } else {
                    // A success with no body only dismisses loading, so no email request is made.
                    dismissLoading()
                }
            } else {
                if (!it.msg.isNullOrBlank()) {
                    dismissLoading()
                    ToastUtil.showErrorUtil(this, it.msg!!)
                } else {
                    dismissLoading()
                }
            }
        }

        viewModel.emailResult.observe(this) {
            dismissLoading()
            if (it.dataState == DataState.STATE_SUCCESS) {
                ToastUtil.showSuccessUtil(
                    this,
                    if (isSendEmail) getString(R.string.view_sheet_send_email_success) else getString(R.string.saved_successfully)
                )
                downloadFile(this, it.data?.dataobj)
            } else {
                if (!it.msg.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(this, it.msg!!)
                } else {
                    ToastUtil.showErrorUtil(this, "error!")
                }
            }
            // Runs on success and on failure alike, so this step always ends by closing the
            // activity.
            rollToHistory()
        }
    }

    override fun initListeners() {
        viewDataBinding.llViewSheetType.setOnClickListener {
            showTypeSelectDialog(
                getOptions(),
                viewSheetType
            )
        }
        // stageName is read at the tap, once the detail has loaded: a closed opportunity's view
        // sheet is neither saved nor sent.
        viewDataBinding.viewSheetSendEmail.setOnClickListener {
            if (opportunityDetail?.stageName != "Closed Lost" && opportunityDetail?.stageName != "Closed Won") {
                if (hasViewSheetName()) {
                    // Ids follow the adapter's current order, so reordering by drag is kept: rows
                    // with ids 12 then 7 give "12;7".
                    val selectedIdsList = mAdapter?.data?.joinToString(";") { it.id.toString() }
                    showLoading()
                    viewModel.saveOppoViewSheetHistory(
                        SaveViewSheetReqData(
                            nameC = viewDataBinding.viewSheetNameValue.text.toString(),
                            opportunityC = oppoDetailId,
                            clientC = clientCode,
                            FilterJsonC = Gson().toJson(opportunityDetail?.requirementsC),
                            SelectedListingsC = selectedIdsList,
                        )
                    )
                } else {
                    ToastUtil.showWarningUtil(this, getString(R.string.view_sheet_name_is_required))
                }
            }
        }
    }

    override fun loadPage(mCurrentPage: Int) {
        // The page number is unused; all ids in selectedIds are queried in one call.
        selectedIds?.let {
            viewModel.queryViewSheet(it)
        } ?: run {
            showData(null)
        }
    }

    override fun loadData() {
        setTitleText(getString(R.string.view_sheet))
        setViewSheetType("Agent")
        oppoDetailId = intent.getStringExtra("oppoDetailId")
        // The default name is "VS-" plus today's date; hasViewSheetName blocks sending only if the
        // user clears it.
        viewDataBinding.viewSheetNameValue.setText("VS-" + DateFormatUtil.getTodayDateText())
        viewDataBinding.tvViewSheetType.text = viewSheetType
        mAdapter?.let {
            // The touch helper wraps the same adapter instance that holds the rows, so its moves
            // act on mAdapter.data.
            val callback: ItemTouchHelper.Callback = MyItemTouchHelperCallback(it)
            val itemTouchHelper = ItemTouchHelper(callback)
            // Attach the ItemTouchHelper to the RecyclerView
            itemTouchHelper.attachToRecyclerView(viewDataBinding.recyclerViewMain)
        }
    }

    companion object {
        const val STAGE_NAME = "stageName"
        const val VIEW_SHEET_TITLE = "viewSheetTitle"
        const val MULTIPLE = "multiple"
        const val SINGLE = "single"
        /**
         * typeOptions holds the choices offered by the view sheet type dialog; "Agent" is also the
         * default set in loadData.
         */
        private val typeOptions = listOf(
            "Agent",
            "Client",
            "Lead",
        )

        fun getOptions(): List<String> {
            return typeOptions
        }
    }

    private fun rollToHistory() {
        // Posts an empty string on "rollToViewSheetHistory" for listeners elsewhere, then finishes
        // this activity.
        LiveEventBus.get().with("rollToViewSheetHistory", String::class.java)?.postValue("")
        finish()
    }

    private fun hasViewSheetName(): Boolean {
        return !StringUtil.isEmpty(viewDataBinding.viewSheetNameValue.text.toString())
    }

    /**
     * When isSend is true, the recipient is the external agent's email if ExternalAgentC is set,
     * or else the client's email; a confirm dialog then sends, and cancel closes the screen. When
     * it is false, the request goes out at once with no sender and an empty recipient list.
     */
    private fun confirmAndSend(resp: SaveViewSheetReqData, isSend: Boolean) {
        isSendEmail = isSend
        var agentEmail: String? = null
        val toEmailAddress: MutableList<String> = mutableListOf()
        if (isSend) {
            val notes = getString(R.string.view_sheet_email_sure_tips)
            agentEmail = SessionState.loginResp?.userInfo?.email
            if (opportunityDetail?.ExternalAgentC?.isNotEmpty() == true) {
                opportunityDetail?.ExternalAgentR?.Email?.let {
                    toEmailAddress.add(it)
                }
            } else if (opportunityDetail?.clientC?.isNotEmpty() == true) {
                opportunityDetail?.clientR?.email?.let {
                    toEmailAddress.add(it)
                }
            }
            // A missing recipient or a missing login email stops the send: a tips dialog shows and
            // its confirm closes the screen.
            if (toEmailAddress.size == 0 || StringUtil.isEmpty(agentEmail)) {
                DialogUtils.showTipsDialog(
                    this,
                    "", getString(R.string.view_sheet_email_tips),
                    confirmListener = {
                        SnackbarUtils.dismiss()
                        rollToHistory()
                    }, cancelListener = null
                )
                return
            }

            DialogUtils.showTipsDialog(this, "", notes, confirmListener = {
                sendViewSheetEmail(resp, agentEmail, toEmailAddress)
            }, cancelListener = {
                SnackbarUtils.dismiss()
                rollToHistory()
            })
        } else {
            sendViewSheetEmail(resp, agentEmail, toEmailAddress)
        }
    }

    private fun notifyRefreshByViewSheet() {
        LiveEventBus.get().with("refreshByViewSheet", String::class.java)?.postValue("")
    }

    private fun sendViewSheetEmail(
        resp: SaveViewSheetReqData,
        fromAddress: String?,
        toEmailAddress: MutableList<String>
    ) {
        showLoading()
        // The saved list decides the template type: "12;7" splits into two ids and gives MULTIPLE,
        // while "12" gives SINGLE.
        val selectedListings =
            resp.SelectedListingsC!!.split(";").toTypedArray()
        val todayDate = DateFormatUtil.getTodayDateText()
        val todayTime = DateFormatUtil.getTodayTimeText()

        viewModel.sendEmail(
            SendEmailReqData(
                companyId = SessionState.loginResp?.userInfo!!.companyR.companyIdC?.lowercase(
                    Locale.ROOT
                ),
                fromAddress = fromAddress,
                sendEmail = isSendEmail,
                toAddress = toEmailAddress.toTypedArray(),
                type = if (selectedListings.size > 1) MULTIPLE else SINGLE,
                opportunityId = oppoDetailId,
                agentEmail = opportunityDetail?.agentR?.email,
                agentLicenseNo = opportunityDetail?.agentR?.licenseNoC,
                agentName = opportunityDetail?.agentR?.name,
                agentPhone = opportunityDetail?.agentR?.phone,
                clientName = opportunityDetail?.clientR?.name,
                contactId = opportunityDetail?.agentC,
                listingIds = selectedListings,
                date = todayDate,
                time = todayTime
            ), viewSheetType
        )
    }

    // Turns the stored listing cart text into a ";"-separated id list without brackets or whitespace
    private fun parseSelectedIds(ids: String?) {
        // Strips wrapper text step by step: "[];[12, 7]" loses "[];" to give "[12, 7]", then its
        // brackets to give "12, 7"; the comma becomes ";" and the spaces go, giving "12;7". A null
        // cart leaves selectedIds null.
        var idsStr = ids
        if (idsStr?.contains("[[[") == true) {
            idsStr = idsStr.replace("[[[", "")
        }
        if (idsStr?.contains("]]]") == true) {
            idsStr = idsStr.replace("]]]", "")
        }
        // "[];" is taken out before single brackets are stripped; done in the other order, an
        // empty inner list would leave a stray ";".
        if (idsStr?.contains("[];") == true) {
            idsStr = idsStr.replace("[];", "")
        }
        if (idsStr?.contains("[") == true) {
            idsStr = idsStr.replace("[", "")
        }
        if (idsStr?.contains("]") == true) {
            idsStr = idsStr.replace("]", "")
        }
        if (idsStr?.contains(",") == true) {
            idsStr = idsStr.replace(",", ";")
        }
        selectedIds = idsStr?.replace("\\s".toRegex(), "")
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onItemSelected(id: String, position: Int) {
        selectedPosition = position
        // The ids are split, deduplicated and filtered of blanks and of the removed id: "12;7;12"
        // with id "7" leaves ["12"].
        val filteredSet = selectedIds?.split(";")?.toSet()?.filter { !StringUtil.isEmpty(it) && it != id }
        val idsStr = StringUtil.listToStringWithSymbol(filteredSet, ";")
        val selectedIdsValues = StringUtil.isEmptyValue(idsStr)
        showLoading()
        // Only the cart is saved here; the row itself goes when viewSheetSaveResult reports
        // success.
        viewModel.saveViewSheet(SaveOppoReqData(clientC = clientCode, Id = oppoDetailId, listingCartC = selectedIdsValues))
    }

    private fun setViewSheetType(type: String) {
        viewSheetType = StringUtil.isEmptyValue(type)
        viewDataBinding.tvViewSheetType.text = viewSheetType
    }

    private fun showTypeSelectDialog(list: List<String>?, selectContent: String) {
        // The dialog returns an index, which is mapped back to the entry in the same list.
        if (list == null) return
        val bottomSelectSignDialog = BottomSelectSignDialog(
            list.toTypedArray(),
            selectContent,
            listener = {
                setViewSheetType(list[it])
            })
        bottomSelectSignDialog.show(
            supportFragmentManager,
            "showSelectSingleDialog"
        )
    }

    /**
     * Plain accessors for the detail and client code loaded by the detail observer; external
     * callers may read or replace them.
     */
    fun getOpportunityDetail(): OpportunityDetailResp? {
        return opportunityDetail
    }

    fun setOpportunityDetail(opportunityDetail: OpportunityDetailResp?) {
        this.opportunityDetail = opportunityDetail
    }

    fun getClientCode(): String? {
        return clientCode
    }

    fun setClientCode(clientCode: String?) {
        this.clientCode = clientCode
    }

    private fun downloadFile(context: Context, uri: String?) {
        // An empty uri means there is nothing to download after the email call.
        if (StringUtil.isEmpty(uri)) return
        val downloadUrl: String = SessionState.buildApiUrl(uri!!)
        // A ".pdf" path keeps its last path segment as the name: "files/vs/abc.pdf" gives
        // "abc.pdf"; any other path gets the fixed name "raptorFile".
        var fileName: String = if (uri.endsWith(".pdf")) {
            uri.substring(uri.lastIndexOf("/") + 1, uri.length)
        } else {
            "raptorFile"
        }
        val downloadFileUtil = DownloadFileUtil(context, downloadUrl, fileName)
        // The full URL built by SessionState and the file name are handed to DownloadFileUtil,
        // which runs the rest of the download.
        downloadFileUtil.showVersionUpdateDialog()
    }
}

/*
 * Reassigns the owner of a record whose id comes in through the EXTRA_CHANGE_OWNER_ID extra. The
 * user types a name and searches with the keyboard's search action or the button;
 * ChangeOwnerViewModel answers on ownerSearchLiveData, which opens SearchOwnerDialog, and picking
 * an entry fills ownerName and requestData.ownerId. The title bar save runs click, which needs a
 * selected owner before calling saveChangeOwner; on success the result is posted on the
 * LiveEventBus key "leadChangeOwner" and the screen closes. requestData builds up across these
 * steps: ownerId from the dialog, isSendNotification from the card toggle, recordId at submit
 * time.
 */
package com.priratec.lead

import android.view.inputmethod.EditorInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.utils.ToastUtil
import com.priratec.contact.bean.ChangeOwnerReqData
import com.priratec.contact.bean.ChangeOwnerResp
import com.priratec.common.bean.OwnerSearchResp
import com.priratec.contact.model.ChangeOwnerViewModel
import com.priratec.contact.view.SearchOwnerDialog
import com.priratec.lead.databinding.ActivityLeadChangeOwnerBinding
import com.priratec.listing.bean.request.LookupFieldSearchReqData
import com.priratec.net.bean.base.DataState
import app.common.base.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Opened through ARouter with this path.
 */
@Route(path = "/lead/LeadChangeOwnerActivity")

class LeadChangeOwnerActivity :
    BaseActivity<ActivityLeadChangeOwnerBinding>() {

    private val viewModel by viewModel<ChangeOwnerViewModel>()
    private var recordId: String? = null
    var requestData = ChangeOwnerReqData()
    var ownerName: String? = null
    /**
     * Listeners on this same key receive the ChangeOwnerResp after a successful save.
     */
    private var eventKey = "leadChangeOwner"

    override fun getLayoutId(): Int {
        return R.layout.activity_lead_change_owner
    }

    /**
     * For title "Change Owner" this gives the save_failed text, then "[Change Owner] - ", then the
     * content_be_empty text, separated by spaces.
     */
    private fun saveFailed(title: String): String {
        return String.format(
            "%s %s %s",
            getString(R.string.save_failed),
            "[" + title + "] - ",
            getString(R.string.content_be_empty)
        )
    }

    /**
     * 更改Owner提交
     */
    private fun click() {
        // Only ownerName is checked, so an owner picked with a null name also blocks saving.
        if (ownerName.isNullOrEmpty()) {
            ToastUtil.showErrorUtil(this@LeadChangeOwnerActivity, saveFailed("Change Owner"))
            return
        }
        // The loading indicator is dismissed by the changeOwnerLiveData observer, on success and
        // on failure alike.
        showLoading()
        requestData.recordId = recordId
        viewModel.saveChangeOwner(requestData)
    }

    override fun initBeforeViews() {
        setTitleText(getString(R.string.contact_change_owner))
        setRightText(getString(R.string.title_right_save)) {
            click()
        }
        //更改负责人ID
        recordId = intent.getStringExtra(EXTRA_CHANGE_OWNER_ID)
    }

    override fun initViews() {
    }

    override fun initData() {
        viewModel.ownerSearchLiveData.observe(this) {
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    dismissLoading()
                    // Null when data or dataobj is missing; the dialog gets that null as is.
                    val recordList: List<OwnerSearchResp>? = it.data?.dataobj?.let { dataobj -> dataobj.toMutableList() }

                    val searchOwnerDialog = SearchOwnerDialog(listData = recordList) { owner ->
                        ownerName = owner?.name
                        requestData.ownerId = owner?.id
                        viewDataBinding.ownerSearch.setText(owner?.name)
                    }
                    searchOwnerDialog.show(supportFragmentManager, "showDialog")
                }
                else -> {
                    dismissLoading()
                    // Blank or missing messages produce no toast, only the loading dismissal
                    // above.
                    if (it.msg != null && !it.msg!!.isBlank()) {
                        it.msg?.let { msg ->
                            ToastUtil.showErrorUtil(this@LeadChangeOwnerActivity, msg)
                        }
                    }
                }
            }
        }
        viewModel.changeOwnerLiveData.observe(this) {
            dismissLoading()
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    // dataobj may be null, and the screen finishes either way.
                    LiveEventBus.get().with(eventKey, ChangeOwnerResp::class.java)?.postValue(it.data?.dataobj)
                    finish()
                }
                else -> {
                    if (it.msg != null && !it.msg!!.isBlank()) {
                        it.msg?.let { msg ->
                            ToastUtil.showErrorUtil(this@LeadChangeOwnerActivity, msg)
                        }
                    }
                }
            }
        }
    }


    override fun initListeners() {
        viewDataBinding.ownerCard.setOnClickListener {
            // The card toggles the switch and the request flag together so both stay in step.
            val isChecked: Boolean = viewDataBinding.emailSwitch.isChecked

            viewDataBinding.emailSwitch.isChecked = !isChecked
            requestData.isSendNotification = !isChecked
        }
        viewDataBinding.ownerSearch.setOnEditorActionListener { _, actionId, _ -> // 在这里处理编辑完成的逻辑
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                showLoading()
                // Searches the "User" lookup with whatever text is typed, including an empty
                // string.
                viewModel.searchOwner(LookupFieldSearchReqData("User",viewDataBinding.ownerSearch.text.toString()))
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }

        viewDataBinding.ownerSearchBtn.setOnClickListener {
            showLoading()
            //获取更改负责人列表
            viewModel.searchOwner(LookupFieldSearchReqData("User",viewDataBinding.ownerSearch.text.toString()))
        }

    }

    companion object {
        /**
         * Intent key the caller uses for the id of the record whose owner changes.
         */
        const val EXTRA_CHANGE_OWNER_ID = "CHANGE_OWNER_ID"
    }
}

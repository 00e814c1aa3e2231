/*
 * Lists the activity records attached to one listing, with paging, editing and deleting. loadPage
 * asks the view model for pages of 10, and the listingActsState observer set up in initData feeds
 * the results or failures back into the list. Tapping a row's more button remembers its position
 * and opens a popup menu. Edit navigates to the add-activity screen with the record as JSON, while
 * Delete asks for confirmation and then calls deleteListingAct. The deleteState observer removes
 * the remembered row, and an "AddActivity" bus event reloads the list.
 */
package com.priratec.listing

import android.os.Bundle
import android.view.View
import app.common.base.LiveEventBus as MessageBus
import app.adapter.PopupMenuBuilder
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.priratec.common.base.ui.BaseListActivity
import com.priratec.common.databinding.ActivityBaseListGaryBinding
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.ToastUtil
import com.priratec.listing.adapter.ListingsActAdapter
import com.priratec.listing.bean.request.QueryListingActReqData
import com.priratec.listing.bean.response.ListingsActRecordResp
import com.priratec.listing.model.ListingActViewModel
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import com.blankj.utilcode.util.SnackbarUtils
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/listing/ListingActActivity")
@Suppress("UNCHECKED_CAST")
class ListingActActivity :
    BaseListActivity<ListingsActRecordResp, ListingsActAdapter, ActivityBaseListGaryBinding>() {
    private val viewModel: ListingActViewModel by viewModel()
    var listingDetails: String? = null
    private var popupMenu: PopupMenuBuilder? = null
    /**
     * Index of the row whose menu was last opened. The delete observer removes this index, so it
     * must still point at that row when the delete result arrives.
     */
    private var clickedPosition = 0

    override fun createAdapter(): ListingsActAdapter {
        return ListingsActAdapter()
    }

    override fun loadData() {
        setTitleText(this.getString(R.string.listings_act))
        // The listing key read from the extras is reused as the activityId for creating, editing
        // and querying activities.
        listingDetails = intent.extras?.getString(getString(R.string.nav_key_listingdetails)).toString()
        addCreateAction()
    }

    override fun loadPage(mCurrentPage: Int) {
        // The page size is fixed at 10, and mCurrentPage is passed through unchanged from the base
        // list activity.
        viewModel.queryListingsActAsync(
            QueryListingActReqData(
                listingDetails, mCurrentPage, 10
            )
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_base_list_gary
    }
    override fun initData() {
        viewModel.listingActsState.observe(this) { it ->
            if (it.dataState == DataState.STATE_SUCCESS) {
                // editAccess reaches the adapter only when present, so a null value keeps whatever
                // access the adapter already had.
                it.data?.dataobj?.editAccess?.let {
                    adapter?.setHasAccess(it)
                }
                // When records is null, showData is skipped for this response.
                it.data?.dataobj?.records?.run { showData(this.toList()) }
            } else if (it.dataState == DataState.STATE_NOT_CONNECT) {
                // A lost connection uses the error variant of the failure callback. Every other
                // non-success state shows the server message if it is not blank and then calls
                // onLoadFailed.
                this.onLoadFailedWithError()
            } else {
                if (!it.msg.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(this, it.msg!!)
                }
                this.onLoadFailed()
            }
        }
        // 删除状态
        viewModel.deleteState.observe(this) {
            // The loading indicator opened in onConfirm is dismissed first, whatever the outcome.
            dismissLoading()
            if (it.dataState == DataState.STATE_SUCCESS) {
                // A successful response still counts as a failure when dataobj carries a non-empty
                // errorCode. Only an empty or missing code removes the row and shows the success
                // toast.
                if (it.data?.dataobj?.errorCode.isNullOrEmpty()) {
                    adapter?.let { ad ->
                        ad.removeAt(clickedPosition)
                    }
                    ToastUtil.showSuccessUtil(this, "Deleted successfully.")
                } else {
                    // When there is an error code, the row stays in the list, and feedback appears
                    // only if msg is not blank.
                    it.data?.dataobj?.msg?.let { err ->
                        if (!err.isNullOrBlank()) {
                            refreshLayout?.apply {
                                finishRefresh(false)
                            }
                            ToastUtil.showErrorUtil(this, err)
                        }
                    }
                }
            } else {
                if (!it.msg.isNullOrBlank()) {
                    refreshLayout?.apply {
                        finishRefresh(false)
                    }
                    ToastUtil.showErrorUtil(this, it.msg!!)
                }
            }
        }
        // Each "AddActivity" bus event, sent after an activity is saved, shows a saved toast and
        // reloads the list.
        MessageBus.get().with("AddActivity").observe(this, androidx.lifecycle.Observer {
            ToastUtil.showSuccessUtil(this, getString(R.string.contact_save_successfully))
            onReload()
        })
    }

    override fun initListeners() {
        adapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                if (view.id == R.id.cd_act_more) {
                    clickedPosition = position
                    // The record is taken from the activity's own adapter data at the tapped
                    // position, not from the listener's adapter parameter.
                    showRecordMenu(this@ListingActActivity.adapter!!.data[position])
                }
            }
        })
    }

    private fun addCreateAction() {
        // The create icon opens the add-activity screen without "TAGEDIT", with comeInType fixed
        // to "Listing".
        setRightIcon(R.mipmap.ic_create) {
            val bundle = Bundle()
            bundle.putString("activityId", listingDetails)
            bundle.putString("comeInType", "Listing")
            ARouterUtils.navigation("/contact/AddActivityActivity", bundle)
        }
    }

    /**
     * 显示record选项菜单
     */
    fun showRecordMenu(
        cdarRecords: ListingsActRecordResp,
    ) {
        val formList: MutableList<String> = ArrayList()
        formList.add(getString(R.string.pop_edit))
        formList.add(getString(R.string.pop_delete))

        // A new PopupMenuBuilder is built on every call and replaces the one held in popupMenu.
        popupMenu = PopupMenuBuilder(this)
        popupMenu?.apply {
            create()?.setOutsideTouchable(true)?.setFocusable(true)
            ?.setItems(formList, object : PopupMenuBuilder.OnMenuItemClickListener {
                override fun onMenuItemClick(position: Int) {
                    // Positions follow the order of formList: 0 is Edit and 1 is Delete.
                    when (position) {
                        0 -> {
                            val bundle = Bundle()
                            bundle.putString("activityId", listingDetails)
                            // The whole record is serialized under "TAGEDIT" so the add-activity
                            // screen receives it in edit mode.
                            bundle.putString("TAGEDIT", Gson().toJson(cdarRecords))
                            // "Contact" and "Lead" pass through unchanged, and "Listing__c"
                            // becomes "Listing". Any other typeObject leaves comeInType unset.
                            when (cdarRecords.typeObject) {
                                "Contact" -> {
                                    bundle.putString("comeInType", "Contact")
                                }
                                "Lead" -> {
                                    bundle.putString("comeInType", "Lead")
                                }
                                "Listing__c" -> {
                                    bundle.putString("comeInType", "Listing")
                                }
                            }
                            ARouterUtils.navigation("/contact/AddActivityActivity", bundle)
                        }
                        1 -> {
                            // A record without an id opens no confirmation dialog, so it cannot be
                            // deleted from here.
                            cdarRecords.id?.let { id ->
                                // 弹出来的删除弹框
                                DialogUtils.showTipsDialog(
                                    this@ListingActActivity,
                                    "",
                                    getString(R.string.contact_delete_record),
                                    confirmListener = object : OnConfirmListener {
                                        override fun onConfirm() {
                                            // Any snackbar is cleared before the loading indicator
                                            // and the delete request start.
                                            SnackbarUtils.dismiss()
                                            showLoading()
                                            viewModel.deleteListingAct(id)
                                        }
                                    },
                                    cancelListener = DeleteCancelListener
                                )
                            }
                        }
                    }
                }
            })?.build()
        }

        popupMenu?.show()
    }

    /**
     * 删除界面弹窗，点击取消。
     */
    object DeleteCancelListener :
        OnCancelListener {
        /**
         * Cancelling only clears any snackbar and deletes nothing. The object holds no state, so
         * every delete dialog shares the same instance.
         */
        override fun onCancel() {
            SnackbarUtils.dismiss()
        }
    }
}

/*
 * Shows a paged list of memos for one listing and lets the user create, edit or delete them.
 * loadData reads the listing id from the intent extras and sets up the create icon. loadPage asks
 * the ViewModel for one page, and initData observes three sources that all feed back into the
 * list: page results, delete results and the "addMemos" bus event. Tapping a row's edit icon opens
 * a popup menu, and the chosen label is routed to either the memo editor or a delete confirmation
 * that calls the ViewModel.
 */
package com.priratec.listing

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.interfaces.OnCancelListener
import com.priratec.common.base.ui.BaseListActivity
import com.priratec.common.databinding.ActivityBaseListBinding
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.ToastUtil
import com.priratec.listing.adapter.ListingsMemosAdapter
import com.priratec.listing.bean.request.DeleteMemoReqData
import com.priratec.listing.bean.request.QueryListingMemosReqData
import com.priratec.listing.bean.response.ListingsMemosRecordResp
import com.priratec.listing.model.ListingMemosViewModel
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import com.priratec.util.StringUtil
import com.blankj.utilcode.util.SnackbarUtils
import com.lxj.xpopup.interfaces.OnConfirmListener
import app.common.base.LiveEventBus
import app.adapter.PopupMenuBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/listing/ListingMemosListActivity")
class ListingMemosListActivity :
    BaseListActivity<ListingsMemosRecordResp, ListingsMemosAdapter, ActivityBaseListBinding>() {

    /**
     * Read in loadData from the extra keyed by the nav_key_listingdetails string; if that extra is
     * absent it stays null, so queries send a null recordId and the create screen gets a null
     * "momeId".
     */
    var listingId: String?=null
    private val viewModel: ListingMemosViewModel by viewModel()



    override fun createAdapter(): ListingsMemosAdapter {
        return ListingsMemosAdapter()
    }

    override fun initListeners() {
        // Only taps on the imgEdit child view are handled; other child clicks fall through the
        // when and do nothing.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as ListingsMemosRecordResp
            when (view.id) {
                R.id.imgEdit -> {
                    showActionMenu(data)
                }
            }
        }
    }

    override fun loadData() {
        setTitleText(getString(R.string.listings_memos))
        val bundle = intent.extras
        listingId =bundle?.getString(getString(R.string.nav_key_listingdetails))
         initCreateButton()
    }

    override fun loadPage(offset: Int) {
        val params = QueryListingMemosReqData(
            recordId = listingId, pageNum = offset, pageSize =  10)
        viewModel.queryMemos(params)
    }

    override fun initData() {
       // Every emission hides the loading indicator first, whatever the state.
       viewModel.getMemos().observe(this){
           dismissLoading()
           when(it.dataState){
               DataState.STATE_SUCCESS -> {
                   // The adapter's editable flag follows the latest successful page, and a missing
                   // dataobj or editAccess counts as false.
                   mAdapter?.setEditable(it.data?.dataobj?.editAccess == true)
                   // If records is null, showData is skipped and the list stays as it was.
                   it.data?.dataobj?.records?.let { it1 -> showData(it1.toList()) }
               }
               // No connection goes to onLoadFailedWithError without a toast; every other state
               // shows the message if it is not blank, then calls onLoadFailed.
               DataState.STATE_NOT_CONNECT -> onLoadFailedWithError()
               else -> {
                   if (it.msg.isNullOrBlank().not()) {
                       it.msg?.let { it1 -> ToastUtil.showErrorUtil(this, it1) }
                   }
                   onLoadFailed()
               }
           }
       }

        viewModel.getDeleteMemoResult().observe(this) {
            dismissLoading()
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    // A successful delete reloads the whole list through onReload instead of
                    // removing the row locally.
                    onReload()
                    ToastUtil.showSuccessUtil(this, "Deleted successfully.")
                }
                else -> {
                    if (it.msg.isNullOrBlank().not()) {
                        it.msg?.let { it1 -> ToastUtil.showErrorUtil(this, it1) }
                    } else {
                        ToastUtil.showErrorUtil(this, "error")
                    }
                }
            }
        }

        // Any non-null value posted on the "addMemos" channel triggers a reload; null values are
        // ignored.
        LiveEventBus.get().with("addMemos").observe(this) {
            it?.let {
                onReload()
            }
        }

    }

    /**
     * 动作菜单项点击处理
     */
    private fun handleItemAction(dealType: String, item: ListingsMemosRecordResp) {
        // The labels are matched against the same string resources that showActionMenu uses to
        // build the menu, so the two must stay in step.
        when (dealType) {
            getString(R.string.lb_edit) -> {
                val bundle = Bundle()
                // The whole memo is passed as a Serializable under "listingMemo" for the editor.
                bundle.putSerializable("listingMemo",item)
                ARouterUtils.navigation("/listing/AddMemosActivity",bundle)
            }
            getString(R.string.lb_delete) -> confirmDelete(item.id)

        }
    }

    /**
     * 展示二次确认删除弹窗
     */
    private fun confirmDelete(id: String?) {
        val message = getString(R.string.contact_delete_record)
        DialogUtils.showTipsDialog(this, "", message, confirmListener = object :
            OnConfirmListener {
            override fun onConfirm() {
                SnackbarUtils.dismiss()
                // An id rejected by StringUtil.isEmpty sends no request and shows no loading
                // indicator.
                if (!StringUtil.isEmpty(id)) {
                    showLoading()
                    viewModel.deleteObjRecords(DeleteMemoReqData(false,id))
                }
            }

        },
            // 取消
            cancelListener = object : OnCancelListener {
                override fun onCancel() {
                    SnackbarUtils.dismiss()
                }
            })
    }

    private fun showActionMenu(item: ListingsMemosRecordResp) {
       val titles = arrayListOf<String>()
       // memos titled as system log only offer deletion
       if (item.titleC?.lowercase()?.contains("system log") != true){
           titles.add(getString(R.string.lb_edit))
       }
       titles.add(getString(R.string.lb_delete))
       val popupMenu = PopupMenuBuilder(this)
       popupMenu
           //菜单加载
           .builder()?.setCancelable(true)?.setCanceledOnTouchOutside(true)
           //菜单选择点击回调
           ?.setItems(titles, object : PopupMenuBuilder.OnItemClickListener {
               override fun onItemClick(position: Int) {
                   // position indexes the list that was actually shown, so for a system-log memo
                   // position 0 is Delete.
                   handleItemAction(titles[position], item)
               }
           })
           ?.create()
       popupMenu.show()
    }


    private fun initCreateButton(){
        setRightIcon(R.mipmap.ic_create){
            ARouterUtils.navigation("/listing/AddMemosActivity",
                Bundle().apply {
                    // The create path passes the listing id under "momeId", a different key from
                    // the "listingMemo" key used for editing.
                    putString("momeId", listingId)
                }
            )
        }
    }


}

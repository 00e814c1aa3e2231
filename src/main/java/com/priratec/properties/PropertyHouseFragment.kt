/*
 * Lists the houses linked to one property, ten per page, and lets the user open, edit or delete
 * each one. Every load goes through loadPage, which asks PropertyUnitDetailViewModel for a page.
 * The houses LiveData observer then either hands the rows to the list base class or switches it to
 * an error state. Deleting runs from a confirm dialog to deleteTower, and the deleteResult
 * observer reloads page 1 when the response carries no error code. Three LiveEventBus keys trigger
 * reloads from elsewhere, and one of them also replaces the property id that every request
 * carries.
 */
package com.priratec.properties

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.bean.DeleteObjRelatedRecordData
import com.priratec.common.bean.DeleteObjRelatedRecordResp
import com.priratec.common.bean.PropertyUnitRsp
import app.common.base.LiveEventBus
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.properties.adapter.PropertyHouseAdapter
import com.priratec.properties.bean.request.PropertyDetailRequest
import com.priratec.properties.databinding.FragmentPropertyTowersBinding
import com.priratec.properties.model.PropertyUnitDetailViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.StringUtil
import com.blankj.utilcode.util.SnackbarUtils
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PropertyHouseFragment :
    BaseListFragment<PropertyUnitRsp, PropertyHouseAdapter, FragmentPropertyTowersBinding>() {
    /**
     * Property whose houses are listed. It is read from the "id" argument in initData and replaced
     * by the refreshByNewPropertyId event. If neither supplies it, it stays null and requests are
     * built with a null id.
     */
    private var propertyId: String? = null


    override fun registerAdapter(): PropertyHouseAdapter {
        return PropertyHouseAdapter()
    }

    companion object {
        /**
         * Stores the id under "id", the key that initData reads back into propertyId.
         */
        fun newInstance(id: String): PropertyHouseFragment {
            val args = Bundle().apply {
                putString("id", id)
            }
            val fragment = PropertyHouseFragment().apply {
                arguments = args
            }
            return fragment
        }


    }

    override fun getContentView() = R.layout.fragment_property_towers

    override fun initData() {
        super.initData()
        // A missing bundle or key leaves propertyId unchanged rather than clearing it.
        arguments?.let { arg -> arg.getString("id")?.let { propertyId = it } }
    }


    override fun initListener() {
        mAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                navigateToDetail(position)
            }

        })
        mAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int,
            ) {
                // Child clicks are told apart by view id; ids other than the edit and delete
                // buttons are ignored.
                when (view.id) {
                    R.id.ll_edit -> {
                        navigateToEdit(position)
                    }

                    R.id.ll_delete -> {
                        confirmDeleteAt(position)
                    }
                }
            }

        })
    }

    override fun initView() {
        super.initView()
        // Pull-to-refresh on this layout is turned off, so swiping does not reload the list.
        viewBinding.swipeRefreshLayoutMain.isEnabled = false

    }

    @SuppressLint("SuspiciousIndentation")
    override fun initViewEvent() {
        // Observed with the fragment as lifecycle owner, so updates stop once it is destroyed.
        getPropertyViewModel().houses.observe(this,
            object : Observer<BaseResp<Array<PropertyUnitRsp>>> {
                override fun onChanged(resp: BaseResp<Array<PropertyUnitRsp>>) {
                    when (resp.dataState) {
                        DataState.STATE_SUCCESS -> {
                            // A success with a null payload returns without touching the list.
                            resp.data?.dataobj?.let { houses ->
                                setPageData(houses.toMutableList())
                            }
                            return
                        }

                        DataState.STATE_ERROR -> {
                            loadPageNoNetWork()
                            return
                        }

                        else -> {
                        }
                    }

                    // Reached only for states other than success and error. It shows the server
                    // message if there is one and the fragment is still attached, then marks the
                    // page as failed.
                    if (!resp.msg.isNullOrBlank() && context != null) {
                        ToastUtil.showErrorUtil(
                            context!!, resp.msg!!
                        )
                    }
                    loadPageError()

                }
            })

        getPropertyViewModel().deleteResult.observe(this, object :
            Observer<BaseResp<DeleteObjRelatedRecordResp>> {
            override fun onChanged(resp: BaseResp<DeleteObjRelatedRecordResp>) {
                // The loading dialog opened in confirmDeleteAt is closed for every result before
                // the state is checked.
                dismissLoading()
                when (resp.dataState) {
                    DataState.STATE_SUCCESS -> {
                        // A success response can still carry an error. An empty errorCode counts
                        // as deleted, so page 1 is reloaded. A non-empty code with a message ends
                        // the refresh as failed and shows that message. A non-empty code with a
                        // blank message does nothing.
                        if (resp.data?.dataobj?.errorCode.isNullOrEmpty()) {
                            ToastUtil.showSuccessUtil(
                                requireContext(),
                                getString(R.string.delete_successfully))
                            loadPage(1)
                        } else if (!resp.data?.dataobj?.msg.isNullOrBlank()) {
                            swipeRefreshLayout.finishRefresh(false)
                            if (context != null) {
                                ToastUtil.showErrorUtil(
                                    context!!,
                                    resp.data?.dataobj?.msg!!
                                )
                            }
                        }
                        return
                    }

                    else -> {
                    }
                }

                // Non-success states only show the top-level message; the list is left as it was.
                if (!StringUtil.isEmpty(resp.msg) && context != null) {
                    ToastUtil.showErrorUtil(
                        context!!, resp.msg!!
                    )
                }
            }
        })

        LiveEventBus
            .get().with("isSaveHouse", String::class.java)
            ?.observe(this, object : Observer<String?> {
                override fun onChanged(t: String?) {
                    // The posted string is not used. The handler reloads the page the list is
                    // currently on, with the same page size of 10 that loadPage uses.
                    val searchPageData =
                        PropertyDetailRequest(propertyId, mCurrentPage, 10)
                    getPropertyViewModel().queryPropertyRelatedHouse(
                        searchPageData
                    )
                }
            })

        LiveEventBus
            .get().with("refreshByNewPropertyId", String::class.java)
            ?.observe(this, object : Observer<String> {
                override fun onChanged(obj: String?) {
                    // The posted string becomes the new property id. The page counter is reset to
                    // 1 before reloading, so later paging starts over for that property.
                    propertyId = obj
                    mCurrentPage = 1
                    loadPage(1)
                }

            })

        LiveEventBus
            .get().with("isDeleteUnit")
            .observe(this, object : Observer<Any> {
                override fun onChanged(obj: Any) {
                    // The posted value is ignored; every event reloads from the first page.
                    loadPage(1)
                }
            })
    }

    override fun loadPage(page: Int) {
        // Example: loadPage(2) sends PropertyDetailRequest(propertyId, 2, 10) and the result
        // arrives through the houses observer.
        val searchPageData = PropertyDetailRequest(propertyId, page, 10)
        getPropertyViewModel().queryPropertyRelatedHouse(searchPageData)
    }

    /**
     * Koin resolves this on first access, with this fragment as both store owner and saved-state
     * owner, so the view model is tied to this fragment. NONE drops locking, which holds only
     * while it is read from a single thread.
     */
    private val viewModelLazy: PropertyUnitDetailViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(
            null,
            null,
            { ViewModelOwner.from(this, this) },
            PropertyUnitDetailViewModel::class,
            null
        )
    }

    private fun getPropertyViewModel(): PropertyUnitDetailViewModel {
        return viewModelLazy
    }

    private fun confirmDeleteAt(position: Int) {
        DialogUtils.showTipsDialog(
            requireContext(),
            "",
            getString(R.string.contact_delete_record),
            null,
            null,
            object : OnConfirmListener {
                override fun onConfirm() {
                    // The row id is read when the user confirms, using the position captured when
                    // the dialog was opened.
                    val id = mAdapter!!.data[position].Id
                    val deleteObjRelatedRecordData =
                        DeleteObjRelatedRecordData(id)
                    SnackbarUtils.dismiss()
                    // showLoading here is paired with dismissLoading in the deleteResult observer.
                    showLoading()
                    getPropertyViewModel().deleteTower(deleteObjRelatedRecordData)
                }
            },
            CancelCallback
        )
    }

    private fun navigateToDetail(position: Int) {
        val id: String? = StringUtil.isEmptyValue(mAdapter!!.data[position].Id)
        val bundle = Bundle()
        bundle.putString("id", id)
        // The detail screen receives the row id plus a fixed "House" type.
        bundle.putString("property_type", "House")
        ARouterUtils.navigation("/properties/PropertyUnitDetailActivity", bundle)
    }

    private fun navigateToEdit(pos: Int) {
        val bundle = Bundle()
        // This local shadows the field. The edit screen gets the property stored on the row
        // (Select_Property__c), not the fragment's propertyId.
        val propertyId: String? =
            StringUtil.isEmptyValue(mAdapter!!.data[pos].Select_Property__c)
        val houseId: String? = StringUtil.isEmptyValue(mAdapter!!.data[pos].Id)
        bundle.putString("keyPropertyId", propertyId)
        bundle.putString("keyHouseId", houseId)
        bundle.putBoolean("keyIsCreateHouse", false)
        ARouterUtils.navigation("/properties/CreateHouseActivity", bundle)
    }

    /**
     * Cancel path of the delete dialog; it calls SnackbarUtils.dismiss() as the confirm path does.
     */
    private object CancelCallback : OnCancelListener {
        override fun onCancel() {
            SnackbarUtils.dismiss()
        }
    }
}

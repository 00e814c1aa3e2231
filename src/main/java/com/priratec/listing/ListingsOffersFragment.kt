/*
 * Shows a paged list of offers for one subject and opens the linked opportunity when its name is
 * tapped. The factory stores the subject ID and commercial flag in the arguments, and
 * initViewEvent copies them into fields. loadPage uses those fields to choose the commercial or
 * standard query. The offers LiveData observer turns each response into page data, a no-network
 * page or an error page. The commercial flag also chooses which opportunity screen the click
 * handler opens.
 */
package com.priratec.listing

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.databinding.FragmentBaseListBinding
import com.priratec.common.utils.ToastUtil
import com.priratec.listing.adapter.ListingsOffersAdapter
import com.priratec.listing.bean.request.QueryListingOffersReq
import com.priratec.listing.bean.response.OffersResp
import com.priratec.listing.model.ListingOffersViewModel
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @des 列表offer页
 */
class ListingsOffersFragment(): BaseListFragment<OffersResp, ListingsOffersAdapter, FragmentBaseListBinding>() {

    companion object{

        /**
         * 创建Fragment
         * @param id 主体ID
         * @param isCommercial 是否是商业用途
         */
        fun newInstance(id: String,isCommercial:Boolean): ListingsOffersFragment {
            // These argument keys must match the ones read back in initViewEvent, or the fields
            // keep their defaults.
            val bundle = Bundle()
            bundle.putString("subjectId",id)
            bundle.putBoolean("isCommercial",isCommercial)
            val fragment = ListingsOffersFragment()
            fragment.arguments = bundle
            return fragment
        }

    }
    /**
     * 主体ID
     */
    private var subjectId: String? = null

    /**
     * 是否是商业用途
     */
    private var isCommercial = false

    /**
     * 使用委托
     */
    private val viewModel by viewModel<ListingOffersViewModel>()

    override fun registerAdapter(): ListingsOffersAdapter {
        return ListingsOffersAdapter()
    }

    override fun initListener() {
        // Only taps on the opportunityName child view do anything. A row with no opportunity sends
        // null name, ID and stage values in the bundle.
        mAdapter?.setOnItemChildClickListener(object :OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (view.id == R.id.opportunityName){
                    val bundle = Bundle()
                    bundle.putString("oppoName", mAdapter!!.data[position].opportunity?.name)
                    bundle.putString("oppoDetailId", mAdapter!!.data[position].opportunity?.id)
                    bundle.putString("stageName", mAdapter!!.data[position].opportunity?.stageName)

                    // Commercial listings open the commercial opportunity detail route, and all
                    // others open the add/edit route.
                    if (isCommercial){
                        ARouterUtils.navigation("/opportunities/CreateCommercialOpportunityDetailActivity", bundle)
                    }else{
                        ARouterUtils.navigation("/opportunities/AddAndEditOpportunityDetailActivity", bundle)
                    }
                }
            }

        })
    }

    override fun initViewEvent() {

        /**
         * 不设置下拉刷新功能
         */
        viewBinding.swipeRefreshLayoutMain.isEnabled = false

        // Without arguments, subjectId stays null and isCommercial stays false, so loadPage sends
        // a null subject through the standard query.
        arguments?.getString("subjectId")?.let { subjectId = it }
        arguments?.let { isCommercial = it.getBoolean("isCommercial") }

        viewModel.getOffers().observe(this, Observer<BaseResp<Array<OffersResp>>> {
            when(it.dataState){
                DataState.STATE_SUCCESS->{
                    // A success with null data or dataobj leaves the list unchanged.
                    it.data?.dataobj?.let {  item ->
                        setPageData(item.toMutableList())
                    }
                }
                DataState.STATE_NOT_CONNECT->{
                    loadPageNoNetWork()
                }
                else->{
                    // A toast shows only when the message is non-blank, but the error page loads
                    // in every remaining state.
                    if (!it.msg.isNullOrBlank()){
                        context?.let { context ->
                            ToastUtil.showErrorUtil(context, it.msg!!)
                        }
                    }
                    loadPageError()
                }
            }
        })
    }

    /**
     * The page size is fixed at 10. For example, page 2 builds QueryListingOffersReq(subjectId, 2,
     * 10).
     */
    override fun loadPage(mCurrentPage: Int) {
        if (isCommercial){
            viewModel.queryCommercialListingOffer(QueryListingOffersReq(subjectId,mCurrentPage,10))
        }else{
            viewModel.queryListingsOffers(QueryListingOffersReq(subjectId,mCurrentPage,10))
        }
    }

}

/*
 * Shows the distribution channels of a listing, filled from two sources that both replace the list
 * through setPageData. One source is an array of DistributionLogs posted on LiveEventBus under
 * "DistributionChannels". The other is the commercial distribution LiveData of
 * ListingDistributionViewModel. loadPage queries the view model only for commercial listings, so a
 * non-commercial listing gets data only from the bus event. The bus is observed with the fragment
 * itself, and the view model with viewLifecycleOwner.
 */
package com.priratec.listing

import android.os.Bundle
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.utils.ToastUtil
import com.priratec.listing.adapter.ListingsDistributionChannelAdapter
import com.priratec.listing.bean.DistributionLogs
import com.priratec.listing.bean.request.ListingDistributionReqData
import com.priratec.listing.databinding.FragmentListingChangelogsBinding
import com.priratec.listing.model.ListingDistributionViewModel
import com.priratec.net.bean.base.DataState
import app.common.base.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class ListingsDistributionChannelsFragment :
    BaseListFragment<DistributionLogs, ListingsDistributionChannelAdapter, FragmentListingChangelogsBinding>() {

    companion object {
        /**
         * The keys "isCommercial" and "listingId" are read straight from the arguments in
         * loadPage; there are no cached fields.
         */
        fun newInstance(isCommercial: Boolean, listingId: String): ListingsDistributionChannelsFragment {
            val fragment = ListingsDistributionChannelsFragment()
            val bundle = Bundle()
            bundle.putBoolean("isCommercial", isCommercial)
            bundle.putString("listingId", listingId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val viewModel by viewModel<ListingDistributionViewModel>()


    override fun registerAdapter() = ListingsDistributionChannelAdapter()

    override fun getContentView() = R.layout.fragment_listing_changelogs

    override fun initListener() {
        LiveEventBus.get().with("DistributionChannels", Array<DistributionLogs>::class.java)
            .observe(this) {
                // A null payload passes null to setPageData.
                setPageData(it?.toMutableList())
            }
        viewModel.getCommercialDistribution().observe(viewLifecycleOwner) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                // A null anywhere in the data, dataobj or distributionInfo chain passes null to
                // setPageData.
                setPageData(it.data?.dataobj?.distributionInfo?.toMutableList())
            } else if (it.msg.isNullOrBlank().not()) {
                ToastUtil.showErrorUtil(requireContext(), it.msg!!)
            }
        }
    }


    override fun initViewEvent() {
        viewBinding.swipeRefreshLayoutMain.isEnabled = false

    }

    /**
     * mCurrentPage is ignored because the request carries only the listing id, so every page call
     * sends the same query. If the listing is not commercial or listingId is absent, no request is
     * sent.
     */
    override fun loadPage(mCurrentPage: Int) {
        if (arguments?.getBoolean("isCommercial", false) == true) {
            arguments?.getString("listingId")?.let {
                viewModel.queryCommercialListingsDistributionAsync(ListingDistributionReqData(it))
            }
        }
    }
}

/*
 * Shows the listings that belong to one opportunity, each with its own offers, sorted by offer
 * date. Loading takes two queries. loadPage fetches the opportunity's offers. When they arrive,
 * the distinct listing ids are collected and a second query fetches those listings. Each listing
 * is then given the offers that point to it, and the result goes to setPageData. offerList holds
 * the offers between the two queries, so a listings response is matched against the most recently
 * received offers.
 */
package com.priratec.opportunities

import android.os.Bundle
import androidx.lifecycle.Observer
import app.common.base.LiveEventBus as LiveDataBus
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.business.listing.bean.response.ListingsResp
import com.priratec.common.business.listing.bean.response.OfferListingRsp
import com.priratec.common.databinding.FragmentBaseListBinding
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.opportunities.adapter.OfferListingAdapter
import com.priratec.opportunities.model.OpportunitiesViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.DateFormatUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class OfferingFragment : BaseListFragment<ListingsResp, OfferListingAdapter, FragmentBaseListBinding>() {
    companion object{
        /**
         * The id is stored under "oppoDetailId", the key initViewEvent reads. A null id is stored
         * as is, and loadPage then passes null to the offer query.
         */
        fun newInstance(oppoId:String?): OfferingFragment {
            val args = Bundle()
            val fragment = OfferingFragment()
            args.putString("oppoDetailId", oppoId)
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var adapter: OfferListingAdapter
    private val viewModel by viewModel<OpportunitiesViewModel>()
    //触发查询listings的参数
    private var offerList: MutableList<OfferListingRsp> = mutableListOf()
    private var oppoDetailId: String? = null

    private val listings: MutableList<ListingsResp> = mutableListOf()

    override fun registerAdapter(): OfferListingAdapter {
        return OfferListingAdapter()
    }

    override fun initListener() {
        //订阅更新Offer
        LiveDataBus.get().with("opportunitiesUpdateOffer", String::class.java)?.observe(this, Observer {
            // Both bus events cancel the adapter's timer before starting a new load through
            // onRefresh.
            mAdapter?.cancelTimer()
            onRefresh()
        })
        LiveDataBus.get().with("refreshListingFragment", String::class.java)?.observe(this, Observer {
            mAdapter?.cancelTimer()
            onRefresh()
        })
        viewModel.offerListing.observe(this, Observer { resp ->
            when (resp.dataState) {
                DataState.STATE_SUCCESS -> {
                    // Clearing first makes each response replace the previous offers. A null
                    // dataobj leaves the list empty, so the listing query gets an empty array.
                    offerList.clear()
                    resp.data?.dataobj?.let {
                        offerList.addAll(it)
                    }
                    // The contains check removes duplicates. Offers on L1, L1 and L2 give ["L1",
                    // "L2"]. Null or empty listingC values are skipped.
                    val listingIds : MutableList<String> = mutableListOf()
                    for (item in offerList) {
                        if (item.listingC?.isNotEmpty() == true && !listingIds.contains(item.listingC)) {
                            listingIds.add(item.listingC!!)
                        }
                    }
                    viewModel.queryListingByListingIds(listingIds.toTypedArray())
                }
                else -> {
                    // The refresh spinner is always stopped and an error page shown; a toast
                    // appears only when a non-blank message came back.
                    swipeRefreshLayout.finishRefresh(false)
                    if (resp.msg?.isNotBlank() == true) {
                        context?.let { ToastUtil.showErrorUtil(it, resp.msg!!) }
                    }
                    if (resp.dataState == DataState.STATE_NOT_CONNECT) loadPageNoNetWork() else loadPageError()
                }
            }
        })

        viewModel.listingsByIds.observe(this, Observer { resp ->
            when (resp.dataState) {
                DataState.STATE_SUCCESS -> {
                    // Every returned listing is paired with its offers before the page data is
                    // set. A null dataobj passes null to setPageData.
                    resp.data?.dataobj?.toMutableList()?.let { rspData ->
                        rspData.forEach { item ->
                            //将数据转成视图vo
                            bindOffers(item)
                        }
                        setPageData(rspData)
                    } ?: setPageData(null)
                }
                DataState.STATE_NOT_CONNECT -> {
                    loadPageNoNetWork()
                }
                else -> {
                    resp.msg?.let { item->
                        if (item.isNotBlank()) {
                            context?.let { ToastUtil.showErrorUtil(it, item) }
                        }
                    }
                    loadPageError()
                }
            }
        })
        mAdapter?.setOnItemChildClickListener { _, view, position ->
            val bundle = Bundle()
            // position indexes the adapter's current rows. offerListingRsp is the array that
            // bindOffers assigned.
            val ld = mAdapter?.data?.get(position)
            ld?.offerListingRsp?.let { offers->
                when (view.id) {
                    R.id.llAddOffer -> {
                        if (offers.isEmpty()) {
                            return@setOnItemChildClickListener
                        }
                        // bindOffers sorts offers by ascending date, so the last one has the
                        // latest date. Its listing, price and currency are passed to the add-offer
                        // screen, with isCommercial false.
                        val offer = offers[offers.size - 1]
                        bundle.putString("oppoDetailId", oppoDetailId)
                        bundle.putString("listingId", offer.listingC)
                        bundle.putString("priceValue", offer.priceC)
                        bundle.putString("priceUnit", offer.currencyIsoCode)
                        bundle.putBoolean("isCommercial", false)
                        ARouterUtils.navigation("/opportunities/AddOfferActivity",bundle)
                    }

                }
            }


        }
    }

    override fun initViewEvent() {
        // The id comes from the bundle written by newInstance.
        oppoDetailId = arguments?.get("oppoDetailId") as String?
        oppoDetailId?.let {
            mAdapter?.setOppoId(it)
        }
    }

    override fun loadPage(mCurrentPage: Int) {
        //查询offerList
        viewModel.queryListingOffer(oppoDetailId)
    }
    /**
     * 将查询到的offerList转成视图ListingsVo
     */
    private fun bindOffers(listings: ListingsResp) {
        // This runs once per listing. Each call re-sorts the whole shared offerList in place, but
        // only when it has more than one entry. It then keeps the offers whose listingC equals the
        // listing id. Offers on listing L with timestamps 5, 1 and 3 end up as [1, 3, 5].
        val newOffers = mutableListOf<OfferListingRsp>()
        if (offerList.size > 1) {
            offerList.sortWith(OfferDateComparator())
        }
        offerList.forEach { item ->
            if (listings.id == item.listingC) {
                newOffers.add(item)
            }
        }
        // The listing's array is always replaced. A listing with no matching offers gets an empty
        // array, and a llAddOffer click on it returns without navigating.
        listings.offerListingRsp=newOffers.toTypedArray()

    }

    private class OfferDateComparator : Comparator<OfferListingRsp> {
        override fun compare(o1: OfferListingRsp, o2: OfferListingRsp): Int {
            // Each offerDateC is formatted and converted to a timestamp before comparing.
            // compareValues places a null result before any non-null one.
            return compareValues(
                DateFormatUtil
                    .transToTimeStamp(DateFormatUtil.getFormatedDate(o1.offerDateC)),
                DateFormatUtil
                    .transToTimeStamp(DateFormatUtil.getFormatedDate(o2.offerDateC)),
            )
        }
    }
}

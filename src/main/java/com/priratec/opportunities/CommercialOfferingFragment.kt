/*
 * Shows the commercial listings of one opportunity, each with its own offers, in a two-step load.
 * loadPage asks the view model for the opportunity's offers. The offer observer stores them in
 * offerListings and then asks for the listings those offers refer to. The listing observer gives
 * each listing its matching offers, sorted by offer date, and hands the result to setPageData.
 * Because offerListings is shared between the two observers, the listing query must only follow a
 * successful offer query; two event-bus keys restart the cycle.
 */
package com.priratec.opportunities

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.bean.CommercialListingsResp
import com.priratec.common.business.listing.bean.response.OfferListingRsp
import com.priratec.common.databinding.FragmentBaseListBinding
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.opportunities.adapter.CommercialOfferListingAdapter
import com.priratec.opportunities.model.CommercialOfferingViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.DateFormatUtil
import app.common.base.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommercialOfferingFragment :
  BaseListFragment<CommercialListingsResp, CommercialOfferListingAdapter, FragmentBaseListBinding>() {

  override fun registerAdapter() = CommercialOfferListingAdapter()
  lateinit var adapter: CommercialOfferListingAdapter
  /**
   * Read from the "oppoDetailId" argument in initViewEvent; it is used both for the offer query
   * and for the add-offer screen, and stays null if the argument is missing.
   */
  private var oppoDetailId: String? = null

  private val viewModel: CommercialOfferingViewModel by viewModel()

  /**
   * Holds the offers from the latest successful offer query; it is cleared and refilled on each
   * success and read later by attachOffers.
   */
  private val offerListings = mutableListOf<OfferListingRsp>()

  override fun initListener() {
    // Both bus keys lead to the same handling: the adapter's cancelTimer runs before onRefresh.
    LiveEventBus.get().with("opportunitiesUpdateOffer", String::class.java)
      ?.observe(this@CommercialOfferingFragment, object : Observer<String?> {
        override fun onChanged(t: String?) {
          mAdapter?.cancelTimer()
          onRefresh()
        }
      })

    LiveEventBus.get().with("refreshListingFragment", String::class.java)
      ?.observe(this@CommercialOfferingFragment, object : Observer<String?> {
        override fun onChanged(t: String?) {
          mAdapter?.cancelTimer()
          onRefresh()
        }
      })

    viewModel.getOfferListings().observe(this, object : Observer<BaseResp<Array<OfferListingRsp>>> {
      override fun onChanged(resp: BaseResp<Array<OfferListingRsp>>) {
        // On success the old offers are replaced, even when dataobj is null, which leaves the list
        // empty.
        if (resp.dataState == DataState.STATE_SUCCESS) {
          offerListings.clear()
          resp.data?.dataobj?.let {
            offerListings.addAll(it.asList())
          }

          // Collect the distinct listing ids referenced by the offers
          val ids = arrayListOf<String>()
          for (offer in offerListings) {
            offer.commercialListingR?.id?.apply {
              // Skips null, empty and repeated ids, so offers pointing at A, A, B give the ids [A,
              // B].
              if (!isNullOrEmpty() && !ids.contains(offer.commercialListingR?.id)) {
                ids.add(offer.commercialListingR?.id!!)
              }
            }
          }

          // The second step; its answer arrives in the getCommercialListings observer below.
          viewModel.queryCommercialListingByListingIds(ids.toTypedArray())
        } else {
          // Refreshing stops on every failure; a message is shown only when one is present.
          swipeRefreshLayout.finishRefresh(false)
          if (resp.dataState == DataState.STATE_NOT_CONNECT) {
            loadPageNoNetWork()
          } else {
            resp.msg?.apply {
              if (!isNullOrBlank()) {
                context?.let { ToastUtil.showErrorUtil(it, this) }
              }
            }
            loadPageError()
          }
        }
      }
    })

    viewModel.getCommercialListings().observe(this, object :
      Observer<BaseResp<Array<CommercialListingsResp>>> {
      override fun onChanged(resp: BaseResp<Array<CommercialListingsResp>>) {
        if (resp.dataState == DataState.STATE_SUCCESS) {
          // A null dataobj is passed on as null page data, while an empty array becomes an empty
          // list.
          resp.data?.dataobj?.let { listings ->
            for (listing in listings) {
              attachOffers(listing)
            }
            setPageData(listings.toMutableList())
          } ?: run {
            setPageData(null)
          }
        } else {
          if (resp.dataState == DataState.STATE_NOT_CONNECT) {
            loadPageNoNetWork()
          } else {
            resp.msg?.apply {
              if (!isNullOrBlank()) {
                context?.let { ToastUtil.showErrorUtil(it, this) }
              }
            }
            loadPageError()
          }
        }
      }
    })

    mAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
      override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
      ) {
        val bundle = Bundle()
        val data = mAdapter?.data?.get(position)
        val offers = data?.offerListingRsp
        // Only clicks on llAddOffer with a non-null offer array are handled; an empty array does
        // nothing.
        if (view.id == R.id.llAddOffer && offers != null) {
          if (offers.isEmpty()) return
          // attachOffers sorted the offers by ascending date, so the last element is the latest
          // offer, and its price and currency seed the new offer.
          val offer = offers[offers.size - 1]
          bundle.putString("oppoDetailId", oppoDetailId)
          bundle.putString("listingId", offer.commercialListingR?.id)
          bundle.putString("priceValue", offer.priceC)
          bundle.putString("priceUnit", offer.currencyIsoCode)
          bundle.putBoolean("isCommercial", true)
          ARouterUtils.navigation("/opportunities/AddOfferActivity", bundle)
        }
      }
    })
  }

  override fun initViewEvent() {
    oppoDetailId = arguments?.get("oppoDetailId") as String?
    if (null != oppoDetailId) {
      mAdapter?.setOppoId(oppoDetailId!!)
    }
  }

  override fun loadPage(mCurrentPage: Int) {
    // The page number is not used; every load asks for the whole offer set of this opportunity.
    viewModel.queryCommercialListingOffer(oppoDetailId)
  }

  // Attaches the offers belonging to this listing, ordered by offer date
  private fun attachOffers(listingsResp: CommercialListingsResp) {
    // Sorts the shared list in place on every call, so the filtered result below keeps date order;
    // a single offer needs no sort.
    if (offerListings.size > 1) {
      offerListings.sortWith(OfferDateComparator())
    }
    // Matches on listing id; a listing with no matching offer gets an empty array rather than
    // null.
    var offerRsp = offerListings.filter {
      listingsResp.id == it.commercialListingR?.id
    }
    listingsResp.offerListingRsp = offerRsp.toTypedArray()
  }

  /**
   * Orders offers by the timestamp parsed from offerDateC, earliest first.
   */
  private class OfferDateComparator : Comparator<OfferListingRsp> {
    override fun compare(item1: OfferListingRsp, item2: OfferListingRsp): Int {
      val date1 = DateFormatUtil.getFormatedDate(item1.offerDateC)
      val timestamp1 = DateFormatUtil.transToTimeStamp(date1)
      val date2 = DateFormatUtil.getFormatedDate(item2.offerDateC)
      val timestamp2 = DateFormatUtil.transToTimeStamp(date2)
      return compareValues(timestamp1, timestamp2)
    }
  }

  companion object OfferingFactory {
    /**
     * Passes the id through arguments under the key that initViewEvent reads back.
     */
    fun newInstance(oppoDetailId: String?): CommercialOfferingFragment {
      val fragment = CommercialOfferingFragment()
      val args = Bundle()
      args.putString("oppoDetailId", oppoDetailId)
      fragment.arguments = args
      return fragment
    }
  }
}

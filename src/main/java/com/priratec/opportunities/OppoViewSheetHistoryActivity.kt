/*
 * Shows the listings viewed for one opportunity, fetched by a listing id taken from the intent,
 * and lets the user open a listing or start a viewing or an offer from a row. loadData reads the
 * extras and decides whether the row menu shows. loadPage asks the view model for data, and the
 * observer set in initData passes results, errors or offline state back to the base list. Two
 * event-bus keys link it to other screens: "refreshByViewing" reloads the list and "isAddOffer"
 * closes this screen.
 */
package com.priratec.opportunities

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import app.common.base.LiveEventBus as LiveDataBus
import app.common.base.SessionState
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.priratec.common.base.ui.BaseListActivity
import com.priratec.common.business.listing.bean.response.ListingsResp
import com.priratec.common.databinding.ActivityBaseBinding
import com.priratec.common.db.FilterRow
import com.priratec.common.utils.ToastUtil
import com.priratec.common.widget.SingleOptionBottomSheet
import com.priratec.listing.R
import com.priratec.net.bean.base.DataState
import com.priratec.opportunities.adapter.OpportunitiesViewsheetHistoryListingAdapter
import com.priratec.opportunities.model.OppoViewSheetHistoryViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.LogUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/opportunities/OppoViewSheetHistoryActivity")
class OppoViewSheetHistoryActivity :
    BaseListActivity<ListingsResp, OpportunitiesViewsheetHistoryListingAdapter, ActivityBaseBinding>() {
    /**
     * Resolved lazily through Koin, so it is created on first use in loadPage or initData.
     */
    private val viewModel by viewModel<OppoViewSheetHistoryViewModel>()
    private var listingId: String? = null
    private var opportunityId: String? = null
    private var viewSheetTitle: String? = null
    /**
     * Public and set only in loadData; clientC is passed on to the viewing screen, and stageName
     * decides whether the row menu shows.
     */
    var clientC: String? = null
    var stageName: String? = null

    override fun createAdapter(): OpportunitiesViewsheetHistoryListingAdapter {
        return OpportunitiesViewsheetHistoryListingAdapter()
    }

    override fun loadData() {
        // If this extra is missing, loadPage never queries, so the list gets no data.
        listingId = intent.getStringExtra("listingId")
        // The extra key is "oppoDetailId", and the same key is used when this id is passed on from
        // the action sheet.
        opportunityId = intent.getStringExtra("oppoDetailId")
        clientC = intent.getStringExtra("clientC")
        viewSheetTitle = intent.getStringExtra("viewSheetTitle")
        stageName = intent.getStringExtra("stageName")
        setTitleText(viewSheetTitle)
        // Exact string match, so only these two stages hide the menu; any other value, including
        // null, shows it. Example: "Closed Lost" gives showMenuItem(false).
        if (stageName=="Closed Won"  || stageName=="Closed Lost"){
            mAdapter?.showMenuItem(false)
        }else{
            mAdapter?.showMenuItem(true)
        }

        // Any value posted under this key, whatever its content, finishes the screen while it is
        // observed under this activity's lifecycle.
        LiveDataBus.get().with("isAddOffer", String::class.java)
            ?.observe(this, object : Observer<String> {
                override fun onChanged(value: String) {
                    finish()
                }
            })

    }

    override fun loadPage(currentPage: Int) {
        // currentPage is ignored, so every page request repeats the same query for the whole
        // history.
        listingId?.let { viewModel.queryViewSheet(it) }
    }

    override fun initData() {
        // Other screens post to this key to make the list reload through onReload.
        LiveDataBus.get().with("refreshByViewing", String::class.java)
            ?.observe(this@OppoViewSheetHistoryActivity, object : Observer<String> {
                override fun onChanged(t: String) {
                    onReload()
                }
            })
        viewModel.listings.observe(this) { resp ->
            when (resp.dataState) {
                DataState.STATE_SUCCESS -> {
                    // A success with null data shows nothing and reports no failure.
                    resp.data?.dataobj?.let { data ->
                        showData(data.toList())
                    }
                }

                // An offline state shows the base error view without a toast.
                DataState.STATE_NOT_CONNECT -> {
                    onLoadFailedWithError()
                }

                else -> {
                    // Any other state shows its message only when it is non-blank, then marks the
                    // load as failed.
                    if (!resp.msg.isNullOrBlank()) {
                        ToastUtil.showErrorUtil(this, resp.msg!!)
                    }
                    onLoadFailed()
                }
            }
        }
    }

    override fun initListeners() {
        mAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val bundle = Bundle()
                // position indexes the adapter's current data, so the row's own record id is sent
                // to the detail screen.
                bundle.putString("recordId", this@OppoViewSheetHistoryActivity.mAdapter!!.data[position].id)
                // The skin setting picks which detail route is opened for the same bundle.
                if (SessionState.isEu19Skin()) {
                    ARouterUtils.navigation(
                        "/listing/eu19/ EU19ListingDetailActivity",
                        bundle
                    )
                } else {
                    ARouterUtils.navigation("/listing/ListingDetailActivity", bundle)
                }
            }
        })
        mAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when (view.id) {
                    // The price area opens the related listing instead of the row itself; recordId
                    // is null when relatedListingR is null.
                    R.id.cl_price_2 -> {
                        val bundle = Bundle()
                        bundle.putString(
                            "recordId",
                            this@OppoViewSheetHistoryActivity.mAdapter!!.data[position].relatedListingR?.id
                        )
                        if (SessionState.isEu19Skin()) {
                            ARouterUtils.navigation(
                                "/listing/eu19/ EU19ListingDetailActivity",
                                bundle
                            )
                        } else {
                            ARouterUtils.navigation("/listing/ListingDetailActivity", bundle)
                        }
                    }
                    // The menu button builds the action sheet for the tapped row.
                    R.id.cd_list_menubtn -> {
                        showActionSheet(
                            this@OppoViewSheetHistoryActivity.mAdapter!!.data[position],
                            this@OppoViewSheetHistoryActivity
                        )
                    }
                }
            }
        })
    }

    // Active listings count only when the flag is set; otherwise anything but an explicit false counts
    private fun isNewDevelopment(item: ListingsResp): Boolean {
        // Example: status "Active" with newDevelopmentC null gives false, so Offer is shown;
        // status "Sold" with null gives true, so Offer is hidden.
        return if (item.listingStatusC == "Active" || item.listingStatusC == "Active - Not Published") {
            item.selectPropertyR?.newDevelopmentC != null && item.selectPropertyR?.newDevelopmentC != false
        } else {
            item.selectPropertyR?.newDevelopmentC != false
        }
    }

    private fun showActionSheet(
        item: ListingsResp,
        context: Context
    ) {
        // Viewing is always offered first; Offer is added only when the item is not treated as a
        // new development.
        val options: MutableList<FilterRow> = arrayListOf()
        options.add(FilterRow(getString(R.string.lb_viewing), getString(R.string.lb_viewing)))
        if (!isNewDevelopment(item)) {
            options.add(FilterRow(getString(R.string.lb_offer), getString(R.string.lb_offer)))
        }
        val bottomSheetFragment =
            SingleOptionBottomSheet(
                R.layout.rv_item_string_option,
                object : SingleOptionBottomSheet.OptionCallback {
                    override fun onOptionSelected(
                        row: FilterRow,
                        viewHolder: BaseViewHolder,
                        dialogFragment: DialogFragment
                    ) {
                        // Each FilterRow is built with the same localized string for both fields,
                        // so row.id is used as both the label and the key matched below.
                        viewHolder.getView<TextView>(R.id.string_option).setText(row.id)
                        val bundle = Bundle()
                        // Rows are matched against the localized strings again, so these must
                        // equal the values used when the options were built.
                        when (row.id) {
                            getString(R.string.lb_viewing) -> {
                                // The click listener is attached while the row is bound; a tap
                                // closes the sheet first and then navigates with the opportunity,
                                // listing and client ids.
                                viewHolder.itemView.setOnClickListener {
                                    LogUtils.d(Gson().toJson(item))
                                    dialogFragment.dismiss()
                                    bundle.putString("oppoDetailId", opportunityId)
                                    bundle.putString("listingId", item.id)
                                    bundle.putString("clientC", clientC)
                                    ARouterUtils.navigation("/opportunities/ClientViewingActivity", bundle)
                                }
                            }
                            getString(R.string.lb_offer) -> {
                                viewHolder.itemView.setOnClickListener {
                                    LogUtils.d(Gson().toJson(item))
                                    dialogFragment.dismiss()
                                    bundle.putString("oppoDetailId", opportunityId)
                                    bundle.putString("listingId",item?.id)
                                    bundle.putString("priceValue",item?.listedPriceC)
                                    bundle.putString("priceUnit", item?.currencyIsoCode)
                                    // This screen always sends isCommercial as false.
                                    bundle.putBoolean("isCommercial", false)
                                    ARouterUtils.navigation("/opportunities/AddOfferActivity", bundle)
                                }
                            }
                        }
                    }
                },
                options.toTypedArray()
            )
        // The sheet is added to the activity's fragment manager under the tag "bottom_menu".
        bottomSheetFragment.show(supportFragmentManager, "bottom_menu")
    }
}

/*
 * Handles the result of a listing search on the add-viewing screen. On success the returned
 * records become filter rows, and a listing dialog opens for the activity's current listingType.
 * Each non-null pick is appended to the activity's selectedListings, and the adapter is told to
 * redraw. On failure the response message, if any, is shown as an error toast.
 */
package com.priratec.todo

import androidx.lifecycle.Observer
import com.priratec.common.business.listing.bean.response.AgentSearchResp
import com.priratec.common.db.FilterRow
import com.priratec.common.utils.ToastUtil
import com.priratec.common.widget.SearchListingTypeDialog
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState

class ListingTypeSearchObserver(
    private val activity: AddViewingActivity
) : Observer<BaseResp<Array<AgentSearchResp>>> {
    override fun onChanged(it: BaseResp<Array<AgentSearchResp>>) {
        activity.dismissLoading()
        if (it.dataState == DataState.STATE_SUCCESS) {
            val filterList = ArrayList<FilterRow>()
            it.data?.dataobj?.let {
                activity.toListItems(it).forEach {
                    // A null title falls back to an empty string for the row's name.
                    filterList.add(FilterRow(it.id, it.title ?: "", "", it))
                }
            }
            // Only "Residential" and "Commercial" open a dialog. The two branches differ only in
            // the fragment tag. For any other listingType nothing is shown after loading is
            // dismissed.
            when (activity.listingType) {
                "Residential" -> {
                    SearchListingTypeDialog(filterList) {
                        // A null pick changes nothing. The adapter is nullable, so when it is
                        // absent the list grows without a redraw.
                        if (it != null) {
                            activity.selectedListings.add(it)
                            activity.adapter?.notifyDataSetChanged()
                        }
                    }.show(activity.supportFragmentManager, "showLookUpDialog1")
                }
                "Commercial" -> {
                    SearchListingTypeDialog(filterList) {
                        if (it != null) {
                            activity.selectedListings.add(it)
                            activity.adapter?.notifyDataSetChanged()
                        }
                    }.show(activity.supportFragmentManager, "showLookUpDialog5")
                }
            }
        } else {
            if (!it.msg.isNullOrBlank()) {
                ToastUtil.showErrorUtil(activity, it.msg!!)
            }
        }
    }
}

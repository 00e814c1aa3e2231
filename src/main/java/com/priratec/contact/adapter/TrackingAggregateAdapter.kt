/*
 * Binds tracking records: source, platform and a formatted action time, a nested one-row listing
 * list when listingR is set, and a detail block that depends on the type. "Submit Form" records
 * show their message, and every other type shows visit count and average visit time instead. Taps
 * on the list layout are reported as child clicks.
 */
package com.priratec.contact.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.business.listing.adapter.NewListingsListAdapter
import com.priratec.contact.R
import com.priratec.lead.bean.TrackingAggregateResp
import com.priratec.util.DateFormatUtil

class TrackingAggregateAdapter : BaseAdapter<TrackingAggregateResp>(R.layout.rv_item_cdr_portaltracking,) {

    init {
        // Sends taps on listLayout through the base adapter's child-click listener.
        addChildClickViewIds(R.id.listLayout)
    }

    override fun convert(holder: BaseViewHolder, item: TrackingAggregateResp) {
        holder.setText(R.id.cd_source, item.source ?: "-")
        holder.setText(R.id.cd_platform, item.platform ?: "-")
        // Times are shown to the minute with the pattern yyyy-MM-dd HH:mm.
        holder.setText(R.id.cd_actionTime, DateFormatUtil.getFormatedDate(item.actionTime, "yyyy-MM-dd HH:mm"))

        val listingR = item.listingR
        // When listingR is null the nested list is emptied, so a recycled view shows no listing.
        if (listingR != null) {
            val rvListing:RecyclerView = holder.getView(R.id.rv_listing)
            // Each bind builds a new NewListingsListAdapter that holds only this record's listing.
            val adapter = NewListingsListAdapter()
            adapter.setList(listOf(listingR))
            rvListing.layoutManager = LinearLayoutManager(context);
            rvListing.adapter = adapter
        } else {
            holder.getView<RecyclerView>(R.id.rv_listing).adapter = null
        }
        holder.setText(R.id.cd_type, "Type:  ${item.type ?: "-"}")
        // A null type is shown like any type other than "Submit Form".
        item.type.let {
            when(it) {
                "Submit Form"-> {
                    // Visibility is set in both branches because rows are recycled: a row last
                    // bound as "Submit Form" must show its visit fields again.
                    holder.getView<AppCompatTextView>(R.id.cd_visitCount).visibility = View.GONE
                    holder.getView<AppCompatTextView>(R.id.cd_visitTime).visibility = View.GONE
                    holder.getView<AppCompatTextView>(R.id.cd_message).visibility = View.VISIBLE
                    holder.setText(R.id.cd_message, "Message:  ${item.message ?: "-"}")
                }
                else -> {
                    holder.getView<AppCompatTextView>(R.id.cd_visitCount).visibility = View.VISIBLE
                    holder.getView<AppCompatTextView>(R.id.cd_visitTime).visibility = View.VISIBLE
                    holder.getView<AppCompatTextView>(R.id.cd_message).visibility = View.GONE
                    holder.setText(R.id.cd_visitCount, "Visit Count:  ${item.visitCount ?: "-"}")
                    // Average visit time falls back to "0", unlike the other fields, which fall
                    // back to "-".
                    holder.setText(R.id.cd_visitTime, "Average Visit Time: ${item.avgTime?:"0"}")
                }
            }
        }

    }
}

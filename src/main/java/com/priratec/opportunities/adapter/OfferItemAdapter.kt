/*
 * Shows each offer under an opportunity as a price-with-currency and status row, and opens
 * OppOfferingDetailActivity through ARouterUtils when the row is tapped. The adapter keeps the
 * opportunity id, registerStatus and register flag, which can be changed through setters. Each tap
 * reads their current values rather than the values at bind time, and passes them in a Bundle
 * together with the offer serialized to JSON by Gson.
 */
package com.priratec.opportunities.adapter

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.business.listing.bean.response.OfferListingRsp
import com.priratec.opportunities.R
import com.priratec.util.ARouterUtils
import com.priratec.util.TextUtil

class OfferItemAdapter(oppoID: String?, registerStatus: String?, register: Boolean) :
    BaseAdapter<OfferListingRsp>(R.layout.item_under_offer) {


    private var oppoId: String? = oppoID

    private var registerStatus: String? = registerStatus

    private var register: Boolean = register

    fun setOppoId(id: String?) {
        this.oppoId = id
    }

    fun getOppoId(): String? {
        return this.oppoId
    }

    fun getRegisterStatus(): String? {
        return this.registerStatus
    }

    fun setRegisterStatus(registerStatus: String?) {
        this.registerStatus = registerStatus
    }

    fun getRegister(): Boolean {
        return this.register
    }

    fun setRegister(register: Boolean) {
        this.register = register
    }

    override fun convert(holder: BaseViewHolder, item: OfferListingRsp) {
        // getView returns an AppCompatTextView; the cast only widens it to TextView.
        val offerTitle = holder.getView<AppCompatTextView>(R.id.tv_under_offer_content) as TextView
        val offerStatus = holder.getView<AppCompatTextView>(R.id.tv_under_offer_status) as TextView
        // When priceC is null the price part is left empty.
        offerTitle.setText(
            String.format(
                "%s %s",
                item.priceC?.let { TextUtil.run { it.toFormatPrice() } } ?: "",
                item.currencyIsoCode
            )
        )
        // The status is shown as stored, without formatting.
        offerStatus.setText(item.statusC)
        // A new listener is set on every bind, so it always captures the item now bound to this
        // holder.
        holder.itemView.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("offerData", Gson().toJson(item))
            // The getters run at click time, so setOppoId, setRegisterStatus or setRegister calls
            // made after binding still reach the detail screen.
            bundle.putString("oppoDetailId", getOppoId())
            bundle.putString("registerStatus", getRegisterStatus())
            bundle.putBoolean("register", getRegister())
            ARouterUtils.navigation("/opportunities/OppOfferingDetailActivity", bundle)
        }

    }
}

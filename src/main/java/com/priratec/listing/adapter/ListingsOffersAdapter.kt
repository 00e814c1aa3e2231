/*
 * Fills one offer row with opportunity, status, dates, prices and reference fields, writing "-"
 * wherever a value is null or empty so a recycled row never keeps another offer's text. Dates go
 * through DateFormatUtil.getFormatedDate and prices through TextUtil's toFormatPrice. The
 * converted price appears only when the offer's currency differs from the session currency. The
 * two reference blocks are shown or hidden from the company's blockchain flag in SessionState, and
 * the closed block also needs an Accepted status.
 */
package com.priratec.listing.adapter

import android.text.TextUtils
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.base.SessionState
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.listing.R
import com.priratec.listing.bean.response.OffersResp
import com.priratec.util.DateFormatUtil
import com.priratec.util.TextUtil

class ListingsOffersAdapter : BaseAdapter<OffersResp>(R.layout.rv_item_listing_offers) {
    init {
        // Registers the opportunity name for child clicks, so a child-click listener set on this
        // adapter is called when that text is tapped.
        addChildClickViewIds(R.id.opportunityName)
    }

    override fun convert(holder: BaseViewHolder, resp: OffersResp) {
        // TextUtils.isEmpty treats both null and "" as empty, so each toString() in the else
        // branches below only runs on a non-empty value.
        if (TextUtils.isEmpty(resp.opportunity?.name)) {
            holder.setText(R.id.opportunityName, "-")
        } else {
            holder.setText(R.id.opportunityName, resp.opportunity?.name.toString())
        }

        if (TextUtils.isEmpty(resp.statusC)) {
            holder.setText(R.id.status, "-")
        } else {
            holder.setText(R.id.status, resp.statusC.toString())
        }

        if (TextUtils.isEmpty(resp.lastModifiedDate)) {
            holder.setText(R.id.lastModifiedDate, "-")
        } else {
            // The let block always runs here because the empty check above has already ruled out
            // null.
            val date =
                resp.lastModifiedDate?.let { DateFormatUtil.getFormatedDate(it) }
                    .toString()
            holder.setText(R.id.lastModifiedDate, date)
        }

        holder.setText(R.id.proposed_offer_name, "Proposed Offer:")
        // Only when the offer currency differs from the session's does the converted price show,
        // with the user's currency code appended. A matching currency shows "-". A null currency
        // or null converted price also shows "-".
        holder.setText(R.id.convertPrice, "-")
        // The "-" written just above stays as the default on every path that does not replace it,
        // such as a null currency or a null converted price.
        if (resp.currencyIsoCode != null) {
            if (!SessionState.isCurrencyMatch(resp.currencyIsoCode)) {
                if (resp.convertPriceC != null) {
                    // The suffix is the logged-in user's currency code from
                    // SessionState.loginResp, not the offer's own code.
                    holder.setText(
                        R.id.convertPrice, TextUtil.run { resp.convertPriceC.toString().toFormatPrice() } + " " + SessionState.loginResp?.userInfo?.currencyCode
                    )
                }
            } else {
                if (resp.convertPriceC != null) {
                    holder.setText(R.id.convertPrice, "-")
                }
            }
        }

        // A null price shows "-". A null currency code appends nothing.
        if (resp.priceC != null) {
            // With priceC 1500 and code "AED" the text is the formatted price, a space and "AED";
            // with a null code it ends in the space alone.
            holder.setText(
                R.id.price, TextUtil.run { resp.priceC.toString().toFormatPrice() } + " " + (resp.currencyIsoCode ?: "")
            )
        } else {
            holder.setText(R.id.price, "-")
        }

        if (TextUtils.isEmpty(resp.offerDateC)) {
            holder.setText(R.id.offerDate, "-")
        } else {
            val date = resp.offerDateC?.let { DateFormatUtil.getFormatedDate(it) }
                .toString()
            holder.setText(R.id.offerDate, date)
        }

        holder.setText(R.id.referenceName, "Reference:")
        if (TextUtils.isEmpty(resp.offerReferenceC)) {
            holder.setText(R.id.offerReference, "-")
        } else {
            holder.setText(R.id.offerReference, resp.offerReferenceC.toString())
        }
        if (TextUtils.isEmpty(resp.depositReferenceC)) {
            holder.setText(R.id.depositReference, "-")
        } else {
            holder.setText(R.id.depositReference, resp.depositReferenceC.toString())
        }

        holder.setText(R.id.closed_reference_name, "Closed Reference:")
        if (TextUtils.isEmpty(resp.deedReferenceC)) {
            holder.setText(
                R.id.deed_reference,
                "-"
            )
        } else {
            holder.setText(
                R.id.deed_reference,
                resp.deedReferenceC.toString()
            )
        }

        if (TextUtils.isEmpty(resp.registrationDateC)) {
            holder.setText(
                R.id.registration_date,
                "-"
            )
        } else {
            val date =
                resp.registrationDateC?.let { DateFormatUtil.getFormatedDate(it) }
                    .toString()
            holder.setText(R.id.registration_date, date)
        }

        // Both the empty and the filled case write to description_vaule.
        if (TextUtils.isEmpty(resp.descriptionC)) {
            holder.setText(
                R.id.description_vaule,
                "-"
            )
        } else {
            holder.setText(
                R.id.description_vaule,
                resp.descriptionC
            )
        }
        // Visibility is set in both branches so a recycled row cannot keep the state it had for
        // another offer.
        if (SessionState.systemInfo?.systemInfoResp?.companyR?.isBlockChainOpenedC == true) {
            holder.getView<ConstraintLayout>(R.id.cl_reference).visibility =
                android.view.View.VISIBLE
        } else {
            holder.getView<ConstraintLayout>(R.id.cl_reference).visibility =
                android.view.View.GONE
        }

        // The status comparison is exact and case-sensitive, so only "Accepted" shows the closed
        // reference block.
        if (SessionState.systemInfo?.systemInfoResp?.companyR?.isBlockChainOpenedC == true && resp.statusC == "Accepted") {
            holder.getView<ConstraintLayout>(R.id.cl_closed_reference).visibility =
                android.view.View.VISIBLE
        } else {
            holder.getView<ConstraintLayout>(R.id.cl_closed_reference).visibility =
                android.view.View.GONE
        }


    }

}

/*
 * Binds listing rows in an offer list. Each row shows an add-offer button only when its latest
 * offer was rejected or cancelled, shows a live under-offer countdown and holds a nested list of
 * its offers in an OfferItemAdapter. Countdown timers are kept per text view in timers, so a
 * reused row can stop the timer left by the previous row, and cancelTimer stops them all.
 * setOppoId must be called before rows bind, because each nested adapter is built with the id
 * current at bind time.
 */
package com.priratec.opportunities.adapter

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.base.SessionState
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.business.listing.adapter.BaseListingAdapter
import com.priratec.common.business.listing.bean.response.ListingsResp
import com.priratec.opportunities.R
import com.priratec.util.ARouterUtils
import com.priratec.util.DateFormatUtil
import skin.support.widget.SkinCompatLinearLayout

class OfferListingAdapter : BaseListingAdapter(R.layout.item_opp_offer_listing) {
    /**
     * Holds the last timer started; every running timer is also kept per row view in timers.
     */
    private var countDownTimer: CountDownTimer? = null
    private val timers = mutableMapOf<AppCompatTextView, CountDownTimer>()
    private var oppoId: String = ""
    init {
        addChildClickViewIds(R.id.llAddOffer)
    }
    /**
     * 格式化倒计时 结果为：0 day 00:00:00
     */
    private fun formatDuration(diff: Long): String {
        val day = diff / (24 * 60 * 60 * 1000)
        val remain = diff % (24 * 60 * 60 * 1000)
        val hour = remain / (60 * 60 * 1000)
        val remainR = remain % (60 * 60 * 1000)
        val min = remainR / (60 * 1000)
        val s = (remainR % (60 * 1000)) / 1000
        return String.format(
            "%s %02d%s%02d%s%02d",
            "$day day",
            hour,
            ":",
            min,
            ":",
            s
        )
    }

    /**
     * Stops every countdown started by this adapter.
     */
    fun cancelTimer() {
        countDownTimer?.cancel()
        timers.values.forEach { it.cancel() }
        timers.clear()
    }

    fun setOppoId(oppoId: String) {
        this.oppoId = oppoId
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ListingsResp) {
        super.convert(holder, item)
        // Hidden first because rows are reused; only the latest offer's status can show it again.
        holder.getView<SkinCompatLinearLayout>(R.id.llAddOffer).visibility = View.GONE;
        if (!item.offerListingRsp.isNullOrEmpty()){
            // The last entry of offerListingRsp is taken as the latest offer.
            val data = item.offerListingRsp?.get(item.offerListingRsp!!.size - 1)?.statusC
            if (data == "Rejected" || data =="Cancelled By Client" || data == "Cancelled By Landlord" || data == "Cancelled By System"){
                holder.getView<SkinCompatLinearLayout>(R.id.llAddOffer).visibility = View.VISIBLE
            }
        }

        val tvUndeoffer = holder.getView<AppCompatTextView>(R.id.tv_under_offer)
        // Stops any countdown still tied to this reused text view; otherwise the old timer would
        // keep writing another listing's time into it.
        timers.remove(tvUndeoffer)?.cancel()
        if (item.listingStatusC.equals("under offer",true)){
            tvUndeoffer.visibility = View.VISIBLE
            // Converts the valid days to milliseconds, so 3 days gives 259200000; a null value
            // counts as 0.
            val days = item.underOfferValidDaysC?.let {
                it.toLong().times((24 * 60 * 60 * 1000))
            }?: 0L
            var endTime = 0L
            // Without an under-offer time, endTime stays 0, so diff is negative and no countdown
            // starts, although the label is still shown.
            if (item.underOfferTimeC != null) {
                endTime =  days + DateFormatUtil.transToTimeStamp(DateFormatUtil.getFormatedDate(item.underOfferTimeC?: ""))
            }
            val diff: Long = endTime - System.currentTimeMillis() // 时间差
            if (diff > 0){
                countDownTimer = object : CountDownTimer(diff + 50, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        tvUndeoffer.text = String.format("UNDER OFFER:%s",formatDuration(millisUntilFinished))

                    }

                    override fun onFinish() {

                    }
                }

                countDownTimer?.start()
                countDownTimer?.let { timers[tvUndeoffer] = it }
            }
        }else{
            tvUndeoffer.visibility = View.GONE
        }
        holder.itemView.setOnClickListener(ListingDetailClickListener(item))
        val rvOffer = holder.getView<RecyclerView>(R.id.rv_offer)
        // A new nested adapter is made on each bind, carrying the current oppoId and the listing's
        // register state; a null registerC is passed as false.
        val offerItemAdapter = OfferItemAdapter(oppoId,item.registerStatusC,item.registerC?:false)
        rvOffer.layoutManager = LinearLayoutManager(context)
        rvOffer.adapter = offerItemAdapter
        offerItemAdapter.setList(item.offerListingRsp?.toMutableList())
        offerItemAdapter.notifyDataSetChanged()
    }

    class ListingDetailClickListener(private val resp: ListingsResp) : View.OnClickListener {
        override fun onClick(v: View?) {
            val bundle = Bundle()
            bundle.putString("recordId", resp.id)
            // The detail route depends on the active skin, and both routes receive the listing id
            // under "recordId".
            if (SessionState.isEu19Skin()) {
                ARouterUtils.navigation(
                    "/listing/eu19/ EU19ListingDetailActivity",
                    bundle
                )
            } else {
                ARouterUtils.navigation("/listing/ListingDetailActivity", bundle)
            }
        }
    }
}

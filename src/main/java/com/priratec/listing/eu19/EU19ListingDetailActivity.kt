/*
 * Shows the detail screen for one listing. It reads a record id from the launching intent and asks
 * ListingDetailViewModel for the listing. On success it fills the header, tags, prices, feature
 * grid, basic-information block, landlord card, image banner, popup menu and tab pager from the
 * first entry of each data array. Follow, shortlist and edit actions go back through the same view
 * model, and their LiveData results update the shared fields followed and showAddShortlist and the
 * menu labels. Some values are also posted to LiveDataBus channels for the tab fragments. An
 * under-offer countdown ticks once per second on a Handler and is cancelled in onDestroy.
 */
package com.priratec.listing.eu19

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.base.ui.WebActivity
import com.priratec.common.business.listing.CommercialFilesFragment
import com.priratec.common.business.listing.CommercialPlanImageFragment
import com.priratec.common.business.listing.bean.ListingDetailSupportDate
import com.priratec.common.business.listing.bean.ListingTagBean
import com.priratec.common.business.listing.bean.response.LandlordR
import com.priratec.common.business.listing.bean.response.ListingFileBean
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.SystemUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.common.widget.CallPhoneAndEmileBottomSheet
import com.priratec.listing.ListingAdvancedFragment
import com.priratec.listing.ListingProspectMatchFragment
import com.priratec.listing.ListingsChangeLogsFragment
import com.priratec.listing.ListingsFollowFragment
import com.priratec.listing.ListingsDistributionChannelsFragment
import com.priratec.listing.ListingsOffersFragment
import com.priratec.listing.R
import com.priratec.listing.adapter.ListingDetailSupportAdapter
import com.priratec.listing.adapter.ListingDetailTagAdapter
import com.priratec.listing.bean.DistributionLogs
import com.priratec.listing.bean.ListingDetailResp
import com.priratec.listing.bean.ListingDetailVideo
import com.priratec.listing.bean.OppoRemoveShortlistReq
import com.priratec.listing.bean.QueryListingDetailReq
import com.priratec.listing.bean.request.ModifyListingFollowReqData
import com.priratec.listing.bean.request.ModifyListingUnFollowReqData
import com.priratec.listing.bean.response.DraftRecordRequest
import com.priratec.listing.databinding.ActivityListingDetailBinding
import com.priratec.listing.databinding.LayoutBasicInfomationBinding
import com.priratec.listing.model.ListingDetailViewModel
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import com.priratec.util.DateFormatUtil
import com.priratec.util.FeaturesUtil
import com.priratec.util.PermissionUtils
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener

import com.blankj.utilcode.util.SnackbarUtils
import com.lxj.xpopup.interfaces.OnConfirmListener
import app.common.base.LiveEventBus as LiveDataBus
import app.common.base.SessionState

import java.math.BigDecimal
import java.util.ArrayList
import java.util.Locale

import kotlin.math.abs

import org.koin.androidx.viewmodel.ext.android.viewModel

import skin.support.widget.SkinCompatLinearLayout

/**
 * EU19物業詳情
 */
@Route(path = "/listing/eu19/ EU19ListingDetailActivity")
class EU19ListingDetailActivity : BaseActivity<ActivityListingDetailBinding>() {
    var stateFlag = false
    /**
     * Mirrors the listing's follow state. It is set from isFollowedC on each load and flipped by
     * the follow and unfollow results, and it decides which request a tap on closeImage sends.
     */
    var followed = false
    /**
     * True only while the app bar is fully collapsed, that is while the offset equals minus the
     * total scroll range.
     */
    private var toolbarCollapsed = false
    /**
     * Header background alpha from 0 to 255, recomputed on every app bar offset change.
     */
    private var toolbarAlpha = 0
    /**
     * Rebuilt by setupPopupMenu on every successful load. The menu button checks isInitialized
     * because it is never assigned before the first load.
     */
    private lateinit var popView: PopupWindow
    private var shortlistIcon: AppCompatImageView? = null
    private var statusText: AppCompatTextView? = null
    /**
     * Last loaded response. setupPopupMenu and the submit-record observer read its first listing
     * entry, so they rely on bindListingDetail having stored it first.
     */
    private var detailResp: ListingDetailResp? = null
    /**
     * Binding of the included basic-information block. It is taken from
     * viewDataBinding.includeBasic in initBeforeViews, before any bind runs.
     */
    private lateinit var basicInfoBinding: LayoutBasicInfomationBinding
    /**
     * Shortlist label inside the popup menu. setupPopupMenu assigns it; bindListingDetail and the
     * shortlist observers change its text.
     */
    private lateinit var tvAddShortList: AppCompatTextView
    /**
     * Milliseconds left on the under-offer countdown. formatCountdown stores each value it formats
     * here, so the runnable can subtract the next second.
     */
    var remainingMillis: Long = 0
    /**
     * Contact shown in the contact card and used for calls and emails. bindListingDetail picks it
     * from the listing's three landlord references in order.
     */
    var landlord: LandlordR? = null

    /**
     * Id of the listing record, read from the intent extras. Every query, request and navigation
     * bundle in this class uses it.
     */
    var recordId: String = ""

    /**
     * Prefers the listing's own name and falls back to the property's full name when that is
     * empty.
     */
    var listingName: String? = ""

    private val viewModel: ListingDetailViewModel by viewModel()

    /**
     * True makes the shortlist menu item add the listing, false makes it remove it. It becomes
     * false on load when the agent shortlist already holds recordId.
     */
    private var showAddShortlist = true

    /**
     * Posts countdownRunnable on the thread that created the activity.
     */
    var handler = Handler()

    /**
     * Groups posted on the "CommercialFile" channel: supplement files and PDF floor plans. Both
     * are cleared and refilled on each load.
     */
    var supplementFiles = arrayListOf<ListingFileBean>()
    /**
     * Floor-plan images posted on the "CommercialPlanImage" channel, cleared and refilled on each
     * load.
     */
    var floorPlanFiles = arrayListOf<ListingFileBean>()

    /**
     * Each run formats remainingMillis minus one second; formatCountdown saves that value back,
     * and the run reposts itself one second later while time remains. Once the value reaches zero
     * or less, formatCountdown removes pending callbacks and the chain ends. Example: with 3000 ms
     * left the runs show 2000, 1000 and 0 ms, and the run that shows 0 does not repost.
     */
    var countdownRunnable: Runnable = object : Runnable {
        override fun run() {
            // 更新剩余时间显示
            basicInfoBinding.tvBasicInfoStatusDate.text = formatCountdown(remainingMillis - 1000)

            // 每秒执行一次
            if (remainingMillis > 0) {
                handler.postDelayed(this, 1000L)
            }
        }
    }

    /**
     * Fills the phone number into the temp_call_phone_num string and asks for confirmation. Only
     * on confirm does it dismiss any snackbar and dial through FeaturesUtil; cancel does nothing.
     */
    private fun showCallConfirmDialog(phone: String) {
        val temp = getString(R.string.temp_call_phone_num)
        val mess = String.format(temp, phone)
        DialogUtils.showTipsDialog(this, "", mess,
            confirmListener = object : OnConfirmListener {
                override fun onConfirm() {
                    SnackbarUtils.dismiss()
                    FeaturesUtil.callPhone(this@EU19ListingDetailActivity, phone)
                }
            }, cancelListener = { })
    }

    /**
     * Turns milliseconds into "<days> day HH:MM:SS" by dividing out whole days, hours, minutes and
     * seconds and keeping each remainder. Example: 90,061,000 ms is 1 day, 1 hour, 1 minute and 1
     * second, giving "1 day 01:01:01". It also stores the input in remainingMillis, and for zero
     * or negative input it stops the countdown runnable.
     */
    private fun formatCountdown(millis: Long): String {
        if (millis <= 0) {
            handler.removeCallbacks(countdownRunnable)
        }
        // Saved before the local variable shadows it, so the runnable's next tick counts down from
        // this value.
        this.remainingMillis = millis
        var remainingMillis = millis
        // 24 × 60 × 60 × 1000 = 86,400,000 fits in an Int and is widened when combined with the
        // Long input.
        val days = remainingMillis / (24 * 60 * 60 * 1000)
        remainingMillis %= (24 * 60 * 60 * 1000)

        val hours = remainingMillis / (60 * 60 * 1000)
        remainingMillis %= (60 * 60 * 1000)

        val minutes = remainingMillis / (60 * 1000)
        remainingMillis %= (60 * 1000)

        val seconds = remainingMillis / 1000

        val sb = String.format(
            "%s %02d%s%02d%s%02d",
            "$days day",
            hours,
            ":",
            minutes,
            ":",
            seconds
        )
        return sb
    }

    /**
     * Fills every part of the screen from one response. It uses the first element of listingData,
     * propertyData, unitData and towerData, or null when an array is empty. It stores the response
     * and rebuilds the popup menu first, because the shortlist check below writes to
     * tvAddShortList, which that menu creates. Files are split by category into the two lists that
     * initData posts after this returns.
     */
    private fun bindListingDetail(data: ListingDetailResp) {
        detailResp = data
        setupPopupMenu()
        // Cleared so a repeated load, such as one triggered by "createListing", does not append a
        // second copy of each group.
        supplementFiles.clear()
        floorPlanFiles.clear()

        /** 初始化各种资源 **/
        val listing = if (data.listingData.isNotEmpty()) data.listingData[0] else null
        val property = if (data.propertyData.isNotEmpty()) data.propertyData[0] else null
        val unit = if (data.unitData.isNotEmpty()) data.unitData[0] else null
        val tower = if (data.towerData.isNotEmpty()) data.towerData[0] else null

        listingName = if (!StringUtil.isEmpty(listing?.listingNameC))  listing?.listingNameC else property?.fullnameC

        // The user's currency code labels the converted price further down.
        val currentUser = SessionState.loginResp
        val currencyCode =currentUser?.userInfo?.currencyCode

        // Sends the listing's distribution records to observers of "DistributionChannels"; with no
        // listing, null is sent.
        LiveDataBus.get().with("DistributionChannels", Array<DistributionLogs>::class.java)
            .postValue(listing?.distributionLogsR?.distributionInfo)

        // An empty shortlist keeps the add label. Otherwise any entry whose listingC equals
        // recordId switches the menu to remove; a list with no match leaves showAddShortlist as it
        // was.
        listing?.agentShortlistR?.let {
            if (it.isEmpty()) {
                showAddShortlist = true
            } else {
                it.forEach { item ->
                    if (item.listingC == recordId)
                    {
                        showAddShortlist=false
                        tvAddShortList.setText(getString(R.string.remove_short_list))
                    }
                }
            }
        }


        // Banner sources in order: the semicolon-separated additional images first, then covers of
        // MATTERPORT videos. For example "a.jpg;b.jpg" gives two API URLs. Each cover is paired
        // with its video in videoList, so a banner page can later be matched back to its video.
        val bannerImageList: MutableList<String> = ArrayList()
        val videoList: ArrayList<ListingDetailVideo> = ArrayList()
        listing?.selectedAdditionalImagesC?.let { additionalImagesC ->
            additionalImagesC.split(";").forEach { image ->
                bannerImageList.add(SessionState.buildApiUrl(image))
            }
        }
        listing?.videos?.let {
            it.forEach { video ->
                if (video.type == "MATTERPORT") {
                    video.cover?.let {
                        bannerImageList.add(SessionState.buildApiUrl(it))
                        videoList.add(video)
                    }
                }
            }
        }
        // With nothing to show, the banner still gets one empty entry, so it has a page and the
        // counter reads "1 / 1".
        if (bannerImageList.size == 0 && videoList.size == 0) {
            bannerImageList.add("")
        }
        setBannerData(bannerImageList, videoList)

        // Files are grouped by categoryC: "files" and "pdf" go to supplementFiles, "floor-plan" to
        // floorPlanFiles. With no listing, each group still exists but its files are null.
        supplementFiles.add(ListingFileBean("Supplement Files").apply {
            this.files = listing?.filesR?.filter { it.categoryC == "files" }?.toTypedArray()
        })
        supplementFiles.add(ListingFileBean("Floor Plan(PDF)").apply {
            this.files = listing?.filesR?.filter { it.categoryC == "pdf" }?.toTypedArray()
        })
        floorPlanFiles.add(ListingFileBean("Floor Plan").apply {
            this.files = listing?.filesR?.filter { it.categoryC == "floor-plan" }?.toTypedArray()
        })


        // Tags in display order: SPV; Big Landlord when any of the unit's three landlords is
        // flagged; Coop; segment; listing type, with "Purchase" shown as "Sale"; status; sole and
        // joint sole agency; estate type; New Development. Each tag is added only when its value
        // is true or non-empty.
        val tags = mutableListOf<ListingTagBean>().apply {
            listing?.withSPVC?.let { if (it) add(ListingTagBean("SPV", "SPV") )}
            if (unit?.landlordR?.big_Landlord__c == true || unit?.landlord1R?.big_Landlord__c == true || unit?.landlord2R?.big_Landlord__c == true)
                add(ListingTagBean("BigLandlordC", "Big Landlord"))

            listing?.is_CooperateC?.let { if (it) add(ListingTagBean("IsCooperateC", "Coop")) }
            listing?.segmentC?.let { if (it.isNotEmpty()) add(ListingTagBean("SegmentC", it)) }
            listing?.listingTypeC?.let { value ->
                if (value.isNotEmpty()) {
                    if (value == "Purchase") add(ListingTagBean("ListingTypeC", "Sale"))
                    else add(ListingTagBean("ListingTypeC", value))
                }

            }
            listing?.listingStatusC?.let { if (it.isNotEmpty()) add(ListingTagBean("ListingStatusC", it)) }
            listing?.soleAgencyC?.let { if (it) add(ListingTagBean("SoleAgencyC", "Sole Agency")) }
            listing?.jointSoleAgencyC?.let { if (it) add(ListingTagBean("JointSoleAgencyC", "Joint Sole Agency")) }
            listing?.selectUnitR?.estateTypeC?.let { if (listing.selectUnitR?.estateTypeC!!.isNotEmpty()) add(ListingTagBean("estateTypeC", listing.selectUnitR?.estateTypeC!!)) }

            if (listing?.selectPropertyR?.newDevelopmentC == true) {
                // The New Development tag carries the first opportunity's stage name when there is
                // one, e.g. "New Development:Prospecting", and otherwise appears alone.
                val stageName = listing.opportunitiesR?.firstOrNull()?.stageName
                if (stageName.isNullOrEmpty().not()) {
                    add(ListingTagBean("New_Development__c", "New Development:$stageName"))
                } else {
                    add(ListingTagBean("New_Development__c", "New Development"))
                }
            }
        }
        // Tags scroll in one horizontal row.
        val layoutManager =
            LinearLayoutManager(this@EU19ListingDetailActivity, RecyclerView.HORIZONTAL, false)
        viewDataBinding.listingListTag.layoutManager = layoutManager
        viewDataBinding.listingListTag.adapter = ListingDetailTagAdapter(tags)

        if (!StringUtil.isEmpty(listing?.listingNameC))
            viewDataBinding.tvListingName.text = listing?.listingNameC
        else
            viewDataBinding.tvListingName.text = listing?.fullnameC


        //如果当前货币与user货币相同的话正常显示，不相同时货币转化放到括号内
        viewDataBinding.tvListingPrice.text = StringUtil.replaceDot(listing?.listedPriceC?.toString())
            ?.let { TextUtil.toFormatPrice(it) } + " ${listing?.currencyIsoCode}"

        // The listed price is shown with the listing's currency code. A second, bracketed line
        // with convertPriceC and the user's currency code appears only when SessionState reports
        // that the listing currency does not match; otherwise that line is hidden.
        val currencyIsoCode = listing?.currencyIsoCode
        if (currencyIsoCode != null && !SessionState.isCurrencyMatch(currencyIsoCode)) {
            viewDataBinding.tvListingConvertPrice.visibility = View.VISIBLE
            viewDataBinding.tvListingConvertPrice.text ="("+
                StringUtil.replaceDot(listing.convertPriceC?.toString()?.let { TextUtil.toFormatPrice(it) }) +
                " ${currencyCode})"

        } else {
            viewDataBinding.tvListingConvertPrice.visibility = View.GONE
        }
        // Saleable area shows only when both size and measure are present, as the formatted size
        // plus a short unit, so "Square Foot" becomes "SQFT".
        val saleableC = listing?.selectUnitR?.saleableC
        val saleableMeasureC = listing?.selectUnitR?.saleableMeasureC
        if (saleableC != null && saleableMeasureC != null) {
            viewDataBinding.tvListingSalePrice.text = String.format(
                "%s %s",
                StringUtil.replaceDot(TextUtil.toFormatPrice(saleableC.toString())),
                toUnitAbbreviation(saleableMeasureC))
        }

        // Feature grid, three cells per row. Each count present on the unit adds an icon and text,
        // with the plural word when the count is above 1: 1 gives "Bedroom", 2 gives "Bedrooms".
        // Absent counts add no cell.
        val imgList: MutableList<ListingDetailSupportDate> = ArrayList()
        unit?.balconyC?.let {
            val montani = if (it > 1) "Balconys" else "Balcony"
            imgList.add(
                ListingDetailSupportDate(
                    R.mipmap.ic_balcony, it.toString() + " " + montani
                )
            )
        }
        unit?.bedroomC?.let {
            val montani = if (it > 1) "Bedrooms" else "Bedroom"
            imgList.add(
                ListingDetailSupportDate(
                    R.mipmap.ic_bedroom, TextUtil.toRoomFormat(BigDecimal(it)) + " " + montani
                )
            )
        }
        unit?.helpersRoomC?.let {
            val montani = if (it > 1) "Spare rooms" else "Spare room"
            imgList.add(
                ListingDetailSupportDate(
                    R.mipmap.ic_helper_room,
                    TextUtil.toRoomFormat(BigDecimal(it)) + " " + montani
                )
            )
        }
        unit?.livingRoomC?.let {
            val montani = if (it > 1) "Living rooms" else "Living room"
            imgList.add(
                ListingDetailSupportDate(
                    R.mipmap.ic_livingroom,
                    TextUtil.toRoomFormat(BigDecimal(it)) + " " + montani
                )
            )
        }
        unit?.bathroomC?.let {
            val montani = if (it > 1) "Bathrooms" else "Bathroom"
            imgList.add(
                ListingDetailSupportDate(
                    R.mipmap.ic_bathroom,
                    TextUtil.toRoomFormat(BigDecimal(it)) + " " + montani
                )
            )
        }
        // The kitchen count goes through toInt, dropping any fraction, for both the plural test
        // and the text.
        unit?.showKitchenNoC?.let {
            val montani = if (it.toInt() > 1) "Kitchens" else "Kitchen"
            imgList.add(ListingDetailSupportDate(R.mipmap.ic_kitchen, it.toInt().toString() + " " + montani))
        }
        unit?.carPark_NumberC?.let {
            val montani = if (it > 1) "Car Parks" else "Car Park"
            imgList.add(
                ListingDetailSupportDate(
                    R.mipmap.ic_carpark, it.toString() + " " + montani
                )
            )
        }
        // Pets always adds a cell, showing "Yes" only when the property is marked pet friendly.
        imgList.add(
            ListingDetailSupportDate(
                R.mipmap.ic_pet, if (listing?.selectPropertyR?.petFriendlyC == true) "Yes" else "No"
            )
        )

        // Keys add a "Yes" cell only when have_KeysC is true; false adds nothing.
        listing?.have_KeysC?.let {
            if (listing.have_KeysC==true)
                imgList.add(
                    ListingDetailSupportDate(
                        R.mipmap.icon_listing_key_new, "Yes"
                    )
                )
        }

        viewDataBinding.rvListingSupport.layoutManager = GridLayoutManager(this@EU19ListingDetailActivity, 3)
        viewDataBinding.rvListingSupport.adapter =
            ListingDetailSupportAdapter(imgList)

        // An empty unique id shows "-"; a present id is shown underlined.
        if (listing?.hkUniqueIDFormuleC.isNullOrEmpty()) {
            basicInfoBinding.tvBasicInfoIdValue.text = "-"
        } else {
            basicInfoBinding.tvBasicInfoIdValue.text = listing?.hkUniqueIDFormuleC
            basicInfoBinding.tvBasicInfoIdValue.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        }

        // 切换 状态标签
        if (listing?.listingStatusC?.lowercase(Locale.getDefault()) == "under offer") {
            // 显示包含替换的区域
            basicInfoBinding.tvBasicInfoUnderOfferUser.visibility = View.VISIBLE
            // The under-offer user row appears only for the status "under offer", compared in
            // lower case.
            basicInfoBinding.tvBasicInfoUnderOfferUserValue.visibility = View.VISIBLE

            listing.underOfferUserR?.name?.let { basicInfoBinding.tvBasicInfoUnderOfferUserValue.text = it }

            // The countdown end is the under-offer time as a timestamp plus underOfferValidDaysC
            // days. For example, 7 days adds 7 × 86,400,000 = 604,800,000 ms. A missing time
            // counts as 0, and missing days makes the end 0, so no countdown shows.
            val expiryDate =
                listing.underOfferTimeC?.let { DateFormatUtil.transToTimeStamp(DateFormatUtil.getFormatedDate(it)) } ?: 0L

            // underOfferValidDaysC為狀態有效天數
            val afterDaysMillis =
                listing.underOfferValidDaysC?.let { expiryDate + it.toLong() * 24 * 60 * 60 * 1000 }?: 0L
            // While the end still lies ahead, the status gets a trailing colon and the date field
            // shows the first countdown value. Otherwise the status shows alone and the date field
            // is hidden.
            if ((afterDaysMillis - System.currentTimeMillis())>0){
                // 显示状态文本和日期字段
                basicInfoBinding.tvBasicInfoStatusValue.text = listing.listingStatusC + ":"
                basicInfoBinding.tvBasicInfoStatusDate.visibility = View.VISIBLE
                // 启动倒计时
                basicInfoBinding.tvBasicInfoStatusDate.text = formatCountdown(afterDaysMillis - System.currentTimeMillis())
                // Any queued tick is removed before a new one is posted, so repeated loads never
                // run two tick chains at once.
                handler.removeCallbacks(countdownRunnable)
                handler.postDelayed(countdownRunnable, 1000L)
            }else{
                // 隐藏包含替换的区域
                basicInfoBinding.tvBasicInfoStatusValue.text = listing.listingStatusC
                basicInfoBinding.tvBasicInfoStatusDate.visibility = View.GONE
            }

        } else {
            // 隐藏包含替换的区域
            basicInfoBinding.tvBasicInfoStatusValue.text = listing?.listingStatusC
            basicInfoBinding.tvBasicInfoStatusDate.visibility = View.GONE
        }



        // 租售类型
        if (listing?.listingTypeC == "Rental"){
            // Only rental listings show the payment frequency row, with "-" when no payment method
            // is set.
            basicInfoBinding.tvBasicPaymentDurationTitle.text = "Payment Frequency"
            basicInfoBinding.tvBasicPaymentDurationTitle.visibility = View.VISIBLE
            basicInfoBinding.tvBasicPaymentDurationValue.visibility = View.VISIBLE
            basicInfoBinding.tvBasicPaymentDurationValue.text = listing.paymentMethodC ?: "-"

        }else{
            basicInfoBinding.tvBasicPaymentDurationTitle.visibility = View.GONE
            basicInfoBinding.tvBasicPaymentDurationValue.visibility = View.GONE
        }

        // Commission is rounded half up to two decimals, so 1.005 shows "1.01%" and 2 shows
        // "2.00%"; no value shows "-".
        basicInfoBinding.tvBasicInfoTotalCommission.text = "Commission Rate"
        if (listing?.commissionC!=null){
            basicInfoBinding.tvBasicInfoTotalCommissionValue.text = listing.commissionC!!.setScale(2, BigDecimal.ROUND_HALF_UP).toString()+"%"
        }else{
            basicInfoBinding.tvBasicInfoTotalCommissionValue.text = "-"
        }

        // 費用
        if (listing?.listingTypeC == "Sale" || listing?.listingTypeC == "Purchase") {
            // Sale and Purchase listings hide the fees rows. For other types the fees text is
            // shown, and the government rates, management fee and charges rows appear only when
            // fees contains "exclusive" in any letter case. Empty fees hide those three rows; a
            // non-exclusive value leaves their visibility as it already was.
            basicInfoBinding.tvBasicInfoFrees.visibility = View.GONE
            basicInfoBinding.tvBasicInfoFreesValue.visibility = View.GONE
        } else {
            basicInfoBinding.tvBasicInfoFrees.visibility = View.VISIBLE
            basicInfoBinding.tvBasicInfoFreesValue.visibility = View.VISIBLE
            if (listing?.feesC.isNullOrEmpty()) {
                basicInfoBinding.tvBasicInfoFreesValue.text = "-"
                basicInfoBinding.tvBasicInfoGovern.visibility = View.GONE
                basicInfoBinding.tvBasicInfoGovernValue.visibility = View.GONE
                basicInfoBinding.tvBasicInfoManagementFee.visibility = View.GONE
                basicInfoBinding.tvBasicInfoManagementFeeValue.visibility = View.GONE
                basicInfoBinding.tvBasicInfoCharges.visibility = View.GONE
                basicInfoBinding.tvBasicInfoChargesValue.visibility = View.GONE
            } else {
                basicInfoBinding.tvBasicInfoFreesValue.text = listing?.feesC
                if (listing?.feesC!!.lowercase(Locale.getDefault()).contains("exclusive")) {
                    basicInfoBinding.tvBasicInfoGovern.visibility = View.VISIBLE
                    basicInfoBinding.tvBasicInfoGovernValue.visibility = View.VISIBLE
                    basicInfoBinding.tvBasicInfoManagementFee.visibility = View.VISIBLE
                    basicInfoBinding.tvBasicInfoManagementFeeValue.visibility = View.VISIBLE
                    basicInfoBinding.tvBasicInfoCharges.visibility = View.VISIBLE
                    basicInfoBinding.tvBasicInfoChargesValue.visibility = View.VISIBLE
                    basicInfoBinding.tvBasicInfoCharges.text = "Charges: C/P,A/C,Misc"
                    if (listing.governmentRatesC.isNullOrEmpty()) basicInfoBinding.tvBasicInfoGovernValue.text =
                        "-"
                    else
                        basicInfoBinding.tvBasicInfoGovernValue.text =
                            listing.governmentRatesC
                    if (listing.managementFeeC.isNullOrEmpty()) basicInfoBinding.tvBasicInfoManagementFeeValue.text =
                        "-"
                    else
                        basicInfoBinding.tvBasicInfoManagementFeeValue.text =
                            listing.managementFeeC
                    if (listing.chargesC.isNullOrEmpty()) basicInfoBinding.tvBasicInfoChargesValue.text = "-"
                    else
                        basicInfoBinding.tvBasicInfoChargesValue.text = listing.chargesC
                }
            }

        }


        // Address and segment fall back to "-" when missing.
        basicInfoBinding.tvBasicInfoAddressValue.text = listing?.showStreetAddressC ?: "-"

        // Segment
        if (listing?.segmentC.isNullOrEmpty()) {
            basicInfoBinding.tvBasicInfoSegmentValue.text = "-"
        } else {
            basicInfoBinding.tvBasicInfoSegmentValue.text = listing?.segmentC
        }
        basicInfoBinding.tvBasicInfoOwnerValue.text = listing?.owner?.name

        // Landlord comes from landlordR, then landlord1R, then landlord2R. If all three are null,
        // the field keeps whatever it held before this call.
        if (listing?.landlordR != null) {
            landlord = listing?.landlordR
        } else if (listing?.landlord1R != null) {
            landlord = listing?.landlord1R
        } else if (listing?.landlord2R != null) {
            landlord = listing?.landlord2R
        }

        // Becomes true once a Coil request for the landlord photo has been queued. That request
        // loads the photo round-cropped, with the default avatar as placeholder and on error.
        var isLoaded = false

        viewDataBinding.tvName.text = landlord?.name?:"-"
        landlord?.let {
            it.photo_URL__c?.let { it1 ->
                coil.Coil.imageLoader(viewDataBinding.ivContact.context).enqueue(
                    coil.request.ImageRequest.Builder(viewDataBinding.ivContact.context).data(
                        SessionState.buildApiUrl(
                            it1
                        )
                    )
                        .target(viewDataBinding.ivContact)
                        .placeholder(R.mipmap.img_user_default)
                        .error(R.mipmap.img_user_default)
                        .transformations(coil.transform.CircleCropTransformation())
                        .build()
                )?.let {
                    isLoaded = true
                }
            }
        }

        // 如果沒加載圖片, 就設默認圖
        if ((!isLoaded && landlord != null) || landlord == null) {
            if (!isLoaded) {
                coil.Coil.imageLoader(viewDataBinding.ivContact.context).enqueue(
                    coil.request.ImageRequest.Builder(viewDataBinding.ivContact.context).data(R.mipmap.img_user_default)
                        .target(viewDataBinding.ivContact)
                        .build()
                )
            }
        }

        // Modified date prefers listingUpdatedTimeC. Otherwise lastModifiedDate is shown, but only
        // when a last-modifier name exists; with neither, the row is hidden.
        if (!listing?.listingUpdatedTimeC.isNullOrEmpty()) {
            basicInfoBinding.tvBasicInfoModifiedDateValue.visibility = View.VISIBLE
            val modifiedDate = listing?.listingUpdatedTimeC
            basicInfoBinding.tvBasicInfoModifiedDateValue.text = DateFormatUtil.getFormatedDate(modifiedDate)
        } else if (!listing?.lastModifiedBy?.name.isNullOrEmpty()) {
            basicInfoBinding.tvBasicInfoModifiedDateValue.visibility = View.VISIBLE
            val modifiedDate = listing?.lastModifiedDate
            basicInfoBinding.tvBasicInfoModifiedDateValue.text = DateFormatUtil.getFormatedDate(modifiedDate)
        } else {
            basicInfoBinding.tvBasicInfoModifiedDateValue.visibility = View.GONE
        }

        // Follow state is taken from the listing on every load; unfollowed shows ic_unfollow_b.
        followed = listing?.isFollowedC!!
        updateFollowIcon(followed, R.mipmap.ic_unfollow_b)
    }

    /**
     * Maps long area unit names to short forms. Any other value, including null, passes through
     * unchanged.
     */
    private fun toUnitAbbreviation(unit: String?): String? {
        return when (unit) {
            "Square Meter" -> "SQM"
            "Square Foot" -> "SQFT"
            "Square Yard" -> "SQ YD"
            "Acre" -> "AC"
            "Hectare" -> "HA"
            else -> unit
        }
    }

    /**
     * Builds a new popup menu for the current response and wires its items. flags records what the
     * opportunity item does. "showNewDevelopment" applies to a new-development listing that is
     * "Active" or "Active - Not Published" and has no opportunity outside "Closed Lost".
     * "showNewDevelopmentDetail" applies to a new development with such an opportunity, whatever
     * its status. "hideBtn" applies otherwise. Editing is disabled and greyed while the status is
     * exactly "Under Offer".
     */
    private fun setupPopupMenu() {
        val menuView = layoutInflater.inflate(R.layout.popup_listing_detail_menu, null)
        popView = PopupWindow(
            menuView, ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT, true
        )
        popView.isFocusable = true
        popView.isOutsideTouchable = true
        popView.isClippingEnabled = false
        // A background drawable is set so the window can respond to outside touches and close.
        popView.setBackgroundDrawable(BitmapDrawable())

        val popClose = menuView.findViewById<AppCompatImageView>(R.id.iv_menu_close)
        val mClActivity = menuView.findViewById<ConstraintLayout>(R.id.clActivity)
        val mClMemo = menuView.findViewById<ConstraintLayout>(R.id.clMemo)
        val clNewDepartment = menuView.findViewById<ConstraintLayout>(R.id.clNewDepartment)
        val clEditListing = menuView.findViewById<ConstraintLayout>(R.id.clEditListing)
        val imgEditListing = menuView.findViewById<AppCompatImageView>(R.id.imgEditListing)
        val tvEditListing = menuView.findViewById<AppCompatTextView>(R.id.tvEditListing)
        val clShortlist = menuView.findViewById<ConstraintLayout>(R.id.clShortlist)
        val tvNewDepartment = menuView.findViewById<AppCompatTextView>(R.id.tvNewDepartment)
        this.tvAddShortList = menuView.findViewById<AppCompatTextView>(R.id.tvShortlist)

        var flags = "hideBtn"
        detailResp?.let { listingDetailResp ->
            val listingData = if (listingDetailResp.listingData.isNotEmpty()) listingDetailResp.listingData[0] else null
            val isNewDevelopment = listingData?.selectPropertyR?.newDevelopmentC
            val isActive = listingData?.listingStatusC == "Active" || listingData?.listingStatusC == "Active - Not Published"
            // True when any opportunity has a stage other than "Closed Lost"; null or empty
            // opportunities give false.
            val hasClosedNotLost = listingData?.opportunitiesR?.any { it.stageName != "Closed Lost" } == true

            if (isNewDevelopment == true && isActive && !hasClosedNotLost) {
                flags = "showNewDevelopment"
                tvNewDepartment.text = getString(R.string.add_opportunity)
                clNewDepartment.visibility = View.VISIBLE
            } else if (isNewDevelopment == true && hasClosedNotLost) {
                flags = "showNewDevelopmentDetail"
                tvNewDepartment.text = getString(R.string.opportunity_detail)
                clNewDepartment.visibility = View.VISIBLE
            } else {
                flags = "hideBtn"
                clNewDepartment.visibility = View.GONE
            }

            if (detailResp!!.listingData[0].listingStatusC == "Under Offer") {
                clEditListing.setEnabled(false)
                imgEditListing.setImageDrawable(getDrawable(R.mipmap.ic_edit_not))
                tvEditListing.setTextColor(getColor(R.color.text_color_4))
            }
        }

        popClose.setOnClickListener {
            popView.dismiss()
        }



        // One bundle is shared by the memo, activity and opportunity items, so keys put by one
        // click stay in it for the next.
        val bundle = Bundle()

        SystemUtil.setDebounceClickListener(mClMemo, View.OnClickListener {
            bundle.putString("recordId", recordId)
            ARouterUtils.navigation("/listing/ListingMemosListActivity", bundle)
        })

        SystemUtil.setDebounceClickListener(
            mClActivity,
            View.OnClickListener {
                bundle.putString("recordId", recordId)
                ARouterUtils.navigation("/listing/ListingActActivity", bundle)
            })
        SystemUtil.setDebounceClickListener(
            clNewDepartment,
            View.OnClickListener {
                // Opens the create screen with listingId, or opens the detail of the first
                // opportunity and then closes this screen. For "hideBtn" nothing runs, and the
                // item is hidden in that case.
                when (flags) {
                    "showNewDevelopment" -> {
                        bundle.putString("listingId", recordId)
                        ARouterUtils.navigation("/opportunities/AddNewDevelopmentActivity", bundle)
                    }

                    "showNewDevelopmentDetail" -> {
                        val oppoName =
                            (detailResp?.listingData?.get(0)?.opportunitiesR?.get(0)?.name)
                        val oppoId =
                            (detailResp?.listingData?.get(0)?.opportunitiesR?.get(0)?.id)
                        bundle.putString("oppoName", oppoName)
                        bundle.putString("oppoDetailId", oppoId)
                        ARouterUtils.navigation(
                            "/opportunities/NewDevelopmentDetailActivity",
                            bundle
                        )
                        finish()
                    }
                }
            })
        // Edit first asks the server about the Listing__c record recordId. The answer arrives in
        // submitRecordResult, which either warns or opens the edit screen.
        clEditListing.setOnClickListener {
            showLoading()
            val queryCheckReq = DraftRecordRequest(
                "Listing__c",
                recordId,
            )
            viewModel.checkSubmitRecord(queryCheckReq)
        }
        // Add and remove send the same request shape holding recordId. The observers flip
        // showAddShortlist and the label only after success.
        clShortlist.setOnClickListener {
            if (!showAddShortlist) {
                val param = OppoRemoveShortlistReq().apply { listingIds = arrayOf(recordId) }
                viewModel.removeShortlist(param)
            } else {
                val param = OppoRemoveShortlistReq().apply { listingIds = arrayOf(recordId) }
                viewModel.addToShortlist(param)
            }
        }
    }

    /**
     * Watches the app bar offset to track collapse and fade the header in. Alpha stays 0 for the
     * first 50 px of scroll, grows linearly after that, and jumps to 255 past half the banner
     * height. Example: a 600 px banner gives a limit of 300, and an offset of -175 gives (175 -
     * 50) × 200 / 250 = 100. At 0 the contact row shows, at 255 it is hidden, and in between its
     * visibility is left unchanged.
     */
    private fun setupAppBarScrollListener() {
        viewDataBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (appBarLayout.totalScrollRange == -verticalOffset) {
                if (!this.toolbarCollapsed) {
                    this.toolbarCollapsed =true
                                }
            } else {
                toolbarCollapsed =false
            }

            // 调整透明度
            if (viewDataBinding.banner.measuredHeight == 0) return@OnOffsetChangedListener
            var totalHeight =
                viewDataBinding.banner.measuredHeight / 2
            // A banner only 1 px tall would make the half zero, so 255 is used instead.
            if (totalHeight == 0) totalHeight = 255
            toolbarAlpha = if (abs(verticalOffset) <= 50) {
                0
            } else if (abs(verticalOffset) > totalHeight) {
                255
            } else {
                (abs(verticalOffset) - 50) * 200 / (totalHeight - 50)
            }

            if (toolbarAlpha <= 0) {
                viewDataBinding.llContactInfo.visibility = View.VISIBLE
                viewDataBinding.headerLayout.setBackgroundColor(Color.argb(0,255,255,255))
            } else if (toolbarAlpha >=255){
                viewDataBinding.llContactInfo.visibility = View.GONE
                viewDataBinding.headerLayout.setBackgroundColor(Color.argb(toolbarAlpha,255,255,255))
            }else {
                viewDataBinding.headerLayout.setBackgroundColor(Color.argb(toolbarAlpha,255,255,255))
            }
        })
    }

    /**
     * Sets the banner pages and the "n / total" counter. On each page change it collects the
     * videos whose cover appears in that page's URL. If any match, the VR button shows and opens
     * the first match's url in WebActivity with an empty title.
     */
    private fun setBannerData(bannerImages: MutableList<String>?, videos: ArrayList<ListingDetailVideo>?){
        if (bannerImages != null) {
            viewDataBinding.tvProgress.text = "1 / "+bannerImages.size
        }
        viewDataBinding.banner.setAdapter(object : BannerImageAdapter<String>(bannerImages) {
            override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
                coil.Coil.imageLoader(holder.imageView.context).enqueue(
                    coil.request.ImageRequest.Builder(holder.imageView.context).data(data)
                        .target(holder.imageView)
                        .build()
                )
            }
        })
            .addBannerLifecycleObserver(this)
            .isAutoLoop(true)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                    if (bannerImages != null) {
                        if (bannerImages.size > 1) {
                            // While scrolling, the counter updates only when there is more than
                            // one page.
                            viewDataBinding.tvProgress.text = "${position + 1} / " + bannerImages.size
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    viewDataBinding.tvProgress.text = "${position + 1} / " + bannerImages?.size
                    val images: ArrayList<ListingDetailVideo>? =
                        if (videos == null) null else ArrayList()
                    videos?.let {
                        it.forEach { video ->
                            val cover = video.cover
                            // Banner covers were built with buildApiUrl(cover), so a contains
                            // check on the cover finds the video that page came from.
                            val src = if (cover == null || bannerImages == null) null else bannerImages[position]
                            if (cover != null && src?.contains(cover) == true) {
                                images!!.add(video)
                            }
                        }
                    }
                    viewDataBinding.vrView.visibility = if (images == null || images.isEmpty()) View.GONE else View.VISIBLE
                    val imgs = images
                    // The click listener is replaced on every page change, so it always uses the
                    // videos of the page now shown.
                    SystemUtil.setDebounceClickListener(viewDataBinding.vrView) {
                        val intent = Intent(this@EU19ListingDetailActivity, WebActivity::class.java)
                        intent.putExtra("title_intent_key", "")
                        intent.putExtra("url_intent_key", imgs?.get(0)?.url)
                        startActivity(intent)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
    }

    /**
     * closeImage shows ic_followed_r when followed, otherwise the given resource.
     */
    private fun updateFollowIcon(isFollowedC: Boolean, resId: Int) {
        if (isFollowedC) {
            viewDataBinding.closeImage.setImageResource(R.mipmap.ic_followed_r)
        } else {
            viewDataBinding.closeImage.setImageResource(resId)
        }
    }

    /**
     * Builds the tab titles from the listings_details_tabs array plus plans, distributions and
     * follows, with a matching fragment list. A new-development listing drops both the offers
     * title and the offers fragment; the other fragments follow in fixed order. The pager returns
     * fragmentList[position], so titles and fragments must stay in the same order and count.
     */
    private fun setupTabs(data: ListingDetailResp) {
        val listing = if (data.listingData.isNotEmpty()) data.listingData[0] else null

        val tabsList = StringUtils.getStringArray(R.array.listings_details_tabs).toMutableList()
        tabsList.add(getString(R.string.property_tab_plans))
        tabsList.add(getString(R.string.listing_tab_listing_distributions))
        tabsList.add(getString(R.string.listing_tab_follows))
        if (listing?.selectPropertyR?.newDevelopmentC==true)
            tabsList.remove(getString(R.string.listing_tab_offers))

        val fragmentList = ArrayList<Fragment>()
        if (listing?.selectPropertyR?.newDevelopmentC==true)
        {
            fragmentList.add(ListingProspectMatchFragment.newInstance(recordId))
            fragmentList.add(ListingAdvancedFragment.newInstance(recordId))
        }
        else {
            fragmentList.add(ListingsOffersFragment.newInstance(recordId, false))
            fragmentList.add(ListingProspectMatchFragment.newInstance(recordId))
            fragmentList.add(ListingAdvancedFragment.newInstance(recordId))
        }
        fragmentList.add(ListingsChangeLogsFragment.newInstance(recordId, false))
        fragmentList.add(CommercialFilesFragment.newInstance())
        fragmentList.add(CommercialPlanImageFragment.newInstance())
        fragmentList.add(ListingsDistributionChannelsFragment.newInstance(false,recordId))
        fragmentList.add(ListingsFollowFragment.newInstance(recordId))
        viewDataBinding.listingDetailsPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabsList.size
            override fun createFragment(position: Int): Fragment = fragmentList[position]
        }
        // All pages stay alive offscreen and swiping is off, so pages change only through the tab
        // bar.
        viewDataBinding.listingDetailsPager.offscreenPageLimit = tabsList.size
        viewDataBinding.listingDetailsPager.isUserInputEnabled = false

        TabLayoutMediator(
            viewDataBinding.tabLayout,
            viewDataBinding.listingDetailsPager
        ) { tab, position -> tab.text = tabsList[position] }.attach()
    }

    /**
     * Collects the landlord's primary email and first additional email. Each gets the custom label
     * configured for that field in SessionState.systemInfo, or a fixed default. Addresses and
     * labels are kept in parallel lists matched by index. With none, a toast says so; otherwise a
     * bottom sheet lists them.
     */
    private fun sendEmail() {
        val emailList = mutableListOf<String>()
        val emailNames = mutableListOf<String>()
        landlord?.email?.let {
            val fields =
                SessionState.systemInfo?.contactObjectField?.filter { it.fieldC == "Email" }
            val fieldLabel =
                if (fields.isNullOrEmpty()) "Primary Email" else fields[0].settingC?.customLabel
                    ?: "Primary Email"
            emailNames.add(fieldLabel)
            emailList.add(it)
        }
        landlord?.add_Email_1__c?.let {
            val fields = SessionState.systemInfo?.contactObjectField?.filter {
                it.fieldC == "Add_Email_1__c"
            }
            val fieldLabel =
                if (fields.isNullOrEmpty()) "Secondary Email" else fields[0].settingC?.customLabel
                    ?: "Secondary Email"
            emailNames.add(fieldLabel)
            emailList.add(it)
        }

        if (emailList.isEmpty()) {
            Toast.makeText(
                this@EU19ListingDetailActivity,
                getString(R.string.msg_no_email),
                Toast.LENGTH_LONG
            ).show()
        } else {
            CallPhoneAndEmileBottomSheet(
                CallPhoneAndEmileBottomSheet.CBSAdapter.ContactType.EMAIL,
                landlord?.name ?: "",
                emailList.toTypedArray(),
                emailNames.toTypedArray()
            ).show(supportFragmentManager, "bottom_sheet_email")
        }
    }

    /**
     * Same pattern for up to four landlord numbers: phone, then additional phones 1 to 3. Their
     * default labels are Mobile, Business Phone, Home Phone and Other Phone unless a custom label
     * is configured.
     */
    private fun callPhone() {

        val phoneList = mutableListOf<String>()
        val phoneNames = mutableListOf<String>()
        landlord?.phone?.let {
            val fields = SessionState.systemInfo?.contactObjectField?.filter {
                it.fieldC == "Phone"
            }
            val fieldLabel =
                if (fields.isNullOrEmpty()) "Mobile" else fields[0].settingC?.customLabel
                    ?: "Mobile"
            phoneNames.add(fieldLabel)
            phoneList.add(it)
        }
        landlord?.add_Phone_1__c?.let {
            val fields = SessionState.systemInfo?.contactObjectField?.filter {
                it.fieldC == "Add_Phone_1__c"
            }
            val fieldLabel =
                if (fields.isNullOrEmpty()) "Business Phone" else fields[0].settingC?.customLabel
                    ?: "Business Phone"
            phoneNames.add(fieldLabel)
            phoneList.add(it)
        }
        landlord?.add_Phone_2__c?.let {
            val fields = SessionState.systemInfo?.contactObjectField?.filter {
                it.fieldC == "Add_Phone_2__c"
            }
            val fieldLabel =
                if (fields.isNullOrEmpty()) "Home Phone" else fields[0].settingC?.customLabel
                    ?: "Home Phone"
            phoneNames.add(fieldLabel)
            phoneList.add(it)
        }
        landlord?.add_Phone_3__c?.let {
            val fields =
                SessionState.systemInfo?.contactObjectField?.filter { it.fieldC == "Add_Phone_3__c" }
            val fieldLabel =
                if (fields.isNullOrEmpty()) "Other Phone" else fields[0].settingC?.customLabel
                    ?: "Other Phone"
            phoneNames.add(fieldLabel)
            phoneList.add(it)
        }

        if (phoneList.isEmpty()) {
            Toast.makeText(
                this@EU19ListingDetailActivity,
                getString(R.string.msg_no_phone),
                Toast.LENGTH_LONG
            ).show()
        } else {
            CallPhoneAndEmileBottomSheet(
                CallPhoneAndEmileBottomSheet.CBSAdapter.ContactType.PHONE, landlord?.name ?: "",
                phoneList.toTypedArray(), phoneNames.toTypedArray()
            )
                .show(supportFragmentManager, "bottom_sheet_phone")
        }
    }

    override fun getLayoutId() = R.layout.activity_listing_detail

    /**
     * Shows the loading indicator and requests the listing; the result arrives in the
     * listingDetailResult observer. It also runs again when "createListing" is posted, reloading
     * the whole screen.
     */
    override fun initViews() {
        showLoading()
        viewModel.queryListingDetail(QueryListingDetailReq(recordId))
    }

    /**
     * Registers observers for the detail, follow, unfollow, shortlist and submit-record results,
     * plus two bus events. Each result observer hides loading first, and on a non-success state
     * with a message shows that message as an error toast.
     */
    override fun initData() {
        viewModel.listingDetailResult().observe(this, Observer {
            dismissLoading()
            when (it.dataState) {
                // Binding runs before setupTabs and before the two file lists are posted, because
                // bindListingDetail fills those lists.
                DataState.STATE_SUCCESS -> {
                    it.data?.dataobj?.let { data ->
                        bindListingDetail(data)
                        setupTabs(data)
                        LiveDataBus.get().with("CommercialFile", Array<ListingFileBean>::class.java)
                            .postValue(supplementFiles.toTypedArray())
                        LiveDataBus.get().with("CommercialPlanImage", Array<ListingFileBean>::class.java)
                            .postValue(floorPlanFiles.toTypedArray())
                    }
                }

                else -> {
                    if (!it.msg.isNullOrBlank()) {
                        ToastUtil.showErrorUtil(this, it.msg!!)
                    }
                }
            }
        })

        // On success it marks the listing followed, swaps the icon and posts true on
        // "ListingFollow"; unfollow below mirrors this with false.
        viewModel.followResult.observe(this, Observer {
            dismissLoading()
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    it.data?.dataobj?.let { data ->
                        this.followed = true
                        viewDataBinding.closeImage.setImageResource(R.mipmap.ic_followed_r)
                        LiveDataBus.get().with("ListingFollow").value = true
                    }
                }

                else -> {
                    if (!it.msg.isNullOrBlank()) {
                        dismissLoading()
                        ToastUtil.showErrorUtil(this, it.msg!!)
                    }
                }
            }
        })

        viewModel.unfollowResult.observe(this, Observer {
            dismissLoading()
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    it.data?.dataobj?.let { data ->
                        this.followed = false
                        viewDataBinding.closeImage.setImageResource(R.mipmap.ic_unfollow_b)
                        LiveDataBus.get().with("ListingFollow").value = false
                    }
                }

                else -> {
                    if (!it.msg.isNullOrBlank()) {
                        dismissLoading()
                        ToastUtil.showErrorUtil(this, it.msg!!)
                    }
                }
            }
        })

        // On success the menu switches to remove, closes and shows a confirmation toast; removal
        // below does the reverse.
        viewModel.addShortlistResult.observe(this, Observer {
            dismissLoading()
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    if (it.data?.dataobj != null) {
                        showAddShortlist = false
                        popView.dismiss()
                        tvAddShortList.text = getString(R.string.remove_short_list)
                        ToastUtil.showSuccessUtil(this, getString(R.string.add_short_list_Successfully))

                    }
                }

                else -> {
                    if (!it.msg.isNullOrBlank()) {
                        dismissLoading()
                        ToastUtil.showErrorUtil(this, it.msg!!)
                    }
                }
            }
        })

        viewModel.removeShortlistResult.observe(this, Observer {
            dismissLoading()
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    it.data?.dataobj?.let { data ->
                        showAddShortlist = true
                        popView.dismiss()
                        tvAddShortList.text = getString(R.string.add_short_list)
                        ToastUtil.showSuccessUtil(this, getString(R.string.remove_short_list_Successfully))

                    }
                }

                else -> {
                    if (!it.msg.isNullOrBlank()) {
                        dismissLoading()
                        ToastUtil.showErrorUtil(this, it.msg!!)
                    }
                }
            }
        })

        // STATE_SUCCESS and STATE_EMPTY both proceed; any other state ends loading and shows the
        // message. Approval status "Submitted" blocks editing with a dialog, whose text names the
        // submitting owner when the user's profile name is "agent" in any letter case. Otherwise
        // the edit screen opens with recordId, the unit, tower and property ids and the status.
        viewModel.submitRecordResult().observe(this, Observer { it ->
            if (it?.dataState != DataState.STATE_SUCCESS && it?.dataState != DataState.STATE_EMPTY) {
                dismissLoading()
                it?.msg?.let { msg -> if (msg.isNotBlank()) ToastUtil.showErrorUtil(this, msg) }
                return@Observer
            }
            var approvalSatus = it?.data?.dataobj?.approval_Status__c

            if (approvalSatus == "Submitted") {
                val systemInfo = SessionState.systemInfo
                val profile = systemInfo?.systemInfoResp?.profile
                var mess = "Please ensure the submitted record has been approved first before you submit your modification "
                if (profile?.name != null && profile?.name!!.equals("agent", true)) {
                    mess = "The current form has been submitted for review, by" + it.data?.dataobj?.owner?.name
                }
                DialogUtils.showTipsDialog(this, "Message",
                    mess, confirmListener = object : OnConfirmListener {
                        override fun onConfirm() {
                            SnackbarUtils.dismiss()
                            dismissLoading()
                        }
                    }
                )

            } else {
                dismissLoading()
                val bundle = Bundle()
                bundle.putString("recordId", recordId)
                bundle.putBoolean("editListing", true)
                bundle.putString("unitId", detailResp?.listingData!![0].selectUnitR?.id)
                bundle.putString(
                    "towerId",
                    detailResp?.listingData!![0].selectTowerR?.id
                )
                bundle.putString(
                    "propertyId",
                    detailResp?.listingData!![0].selectPropertyR?.id
                )

                bundle.putString("ListingStatusC", detailResp?.listingData!![0].listingStatusC )
                ARouterUtils.navigation(
                    "/listing/eu19/EU19CreateListingActivity", bundle)
            }

        })

        // Any "contactSave" post closes this screen.
        LiveDataBus.get().with("contactSave", String::class.java)?.observe(this, Observer {
            finish()
        })
        LiveDataBus.get().with("createListing").observe(this, Observer {
            initViews()
        })
    }

    override fun initListeners() {
        viewDataBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // Sends unfollow or follow depending on followed; the icon changes only when the result
        // observer reports success.
        viewDataBinding.closeImage.setOnClickListener {
            if (followed) {
                showLoading()
                viewModel.unfollowListing(ModifyListingUnFollowReqData("unfollow", recordId))
            } else {
                showLoading()
                viewModel.followListing(ModifyListingFollowReqData("follow", recordId))
            }
        }

        SystemUtil.setDebounceClickListener(viewDataBinding.listingMoreDetail) {

            val bundle = Bundle()
            bundle.putString("recordId",recordId)

            ARouterUtils.navigation("/listing/eu19/EU19ListingMoreDetailActivity", bundle)
        }

        // Opens the contact detail only when a landlord with an id is loaded.
        SystemUtil.setDebounceClickListener(viewDataBinding.llContact) {

            if (landlord != null && landlord?.id != null) {

                val bundle = Bundle()
                bundle.putString("id", landlord?.id)
                ARouterUtils.navigation("/contact/eu19/EU19ContactDetailsActivity", bundle)
            }
        }
        val llEmail: SkinCompatLinearLayout = viewDataBinding.llEmail
        SystemUtil.setDebounceClickListener(llEmail) {
            sendEmail()
        }
        val llCall: SkinCompatLinearLayout = viewDataBinding.llCall
        SystemUtil.setDebounceClickListener(llCall) {
            // Numbers are listed only after the CALL_PHONE permission is granted; a permanent
            // denial does nothing.
            requestPermissionWithRationale(object : PermissionUtils.OnRationaleListener {
                override fun onGranted() {
                    //拨打电话
                    callPhone()
                }

                override fun deniedForever() {
                }

            }, arrayOf(android.Manifest.permission.CALL_PHONE))
        }

        // Before the first successful load the menu has not been created, so the tap is ignored.
        viewDataBinding.ivMenu.setOnClickListener {
            if (::popView.isInitialized) {
                popView.showAtLocation(viewDataBinding.contentLayout, Gravity.TOP, 0, 0)
            }
        }
    }

    /**
     * Runs before the views load. It reads recordId, takes the basic-information binding, and sets
     * up the status bar and the app bar listener. A missing extra becomes the text "null" through
     * toString.
     */
    override fun initBeforeViews() {

        val bundle = intent.extras

        this.recordId = bundle?.getString("recordId").toString()

        basicInfoBinding = viewDataBinding.includeBasic
        setStatusBar(viewDataBinding.titleText)
        setupAppBarScrollListener()
    }

    override fun isFullScreenLayout() = true

    /**
     * Updates recordId and merges the new extras into the current intent; nothing here reloads the
     * data.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val bundle = intent?.extras

        this.recordId = bundle?.getString("recordId").toString()
        intent?.let { getIntent().putExtras(it) }
    }

    /**
     * Removes any pending countdown tick so the handler stops calling into this activity once it
     * is destroyed.
     */
    override fun onDestroy() {
        handler.removeCallbacks(countdownRunnable)
        super.onDestroy()
    }
}

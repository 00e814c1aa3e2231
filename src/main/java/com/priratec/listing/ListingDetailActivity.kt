/*
 * Shows one listing's detail screen. It fetches the listing by the recordId from the launching
 * intent, then fills the banner, tags, feature grid, basic-info block, landlord contact row and a
 * tabbed pager from the first entry of each data list in the response. The ViewModel's LiveData
 * results drive the flow: initViews starts the query, and initData registers observers that call
 * bindListingDetail and setupTabs on success. Follow, shortlist and edit-check responses update
 * the isFollowed and addShortlist flags and the popup menu. A Handler ticks an under-offer
 * countdown once a second until it reaches zero or the screen is destroyed. recordId and
 * basicInfoBinding are set in initBeforeViews and must be in place before the other init methods
 * read them.
 */
package com.priratec.listing

import android.Manifest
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
import app.common.base.LiveEventBus as LiveDataBus
import app.common.base.SessionState
import coil.load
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
import com.priratec.listing.adapter.ListingDetailSupportAdapter
import com.priratec.listing.adapter.ListingDetailTagAdapter
import com.priratec.listing.bean.DistributionLogs
import com.priratec.listing.bean.ListingDataR
import com.priratec.listing.bean.ListingDetailResp
import com.priratec.listing.bean.ListingDetailVideo
import com.priratec.listing.bean.OppoRemoveShortlistReq
import com.priratec.listing.bean.PropertyDataR
import com.priratec.listing.bean.QueryListingDetailReq
import com.priratec.listing.bean.TowerDataR
import com.priratec.listing.bean.UnitDataR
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
import coil.transform.CircleCropTransformation
import com.blankj.utilcode.util.SnackbarUtils
import com.lxj.xpopup.interfaces.OnConfirmListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal
import java.util.Locale
import kotlin.math.abs

/**
 * Activity reached through the router path below; BaseActivity supplies the data binding for the
 * layout returned by getLayoutId and calls the init hooks overridden here.
 */
@Route(path = "/listing/ListingDetailActivity")
class ListingDetailActivity : BaseActivity<ActivityListingDetailBinding>() {

    private lateinit var headerImage: AppCompatImageView
    private lateinit var titleText: AppCompatTextView
    /**
     * Set to true while the app bar is scrolled to its full range, and back to false as soon as it
     * moves away.
     */
    private var collapsed = false
    /**
     * Header background alpha from 0 to 255, recomputed from the scroll offset on every app bar
     * offset change.
     */
    private var alpha = 0
    /**
     * Last successful detail response; the popup menu and the edit navigation read the first
     * listing entry from it.
     */
    private var detailResp: ListingDetailResp? = null
    private lateinit var basicInfoBinding: LayoutBasicInfomationBinding
    /**
     * Chooses which request the follow button sends: unfollow when true, follow when false;
     * changed only after a successful response.
     */
    var isFollowed: Boolean = false
    /**
     * Bound inside initPopupMenu to the label of the current popup, so each rebuild of the popup
     * points it at a fresh view.
     */
    private lateinit var tvAddShortList: AppCompatTextView
    /**
     * Milliseconds left on the under-offer countdown; formatCountdown stores every value it
     * formats here, and timerRunnable reads it back.
     */
    var remainingMillis: Long = 0
    /**
     * First non-null of landlordR, landlord1R and landlord2R, picked in bindListingDetail; the
     * contact row, email sheet and phone sheet all read it.
     */
    var landlord: LandlordR? = null
    /**
     * Rebuilt by initPopupMenu on each successful bind; the menu button checks isInitialized
     * before showing it, because no popup exists before the first bind.
     */
    private lateinit var popView: PopupWindow
    /**
     * Id of the shown listing; every request and every navigation bundle in this screen uses it.
     */
    var recordId: String = ""
    var listingName: String? = ""
    /**
     * True makes the shortlist item send an add request, false a remove request; the shortlist
     * data and the shortlist responses keep it in step with the label.
     */
    private var addShortlist = true
    var isAwaitingResult = false
    private val viewModel: ListingDetailViewModel by viewModel()
    /**
     * Posts the countdown ticks on the thread that constructed the activity, which is the main
     * thread, so timerRunnable may touch views.
     */
    var handler = Handler()
    /**
     * Rebuilt on each successful bind and posted on the "CommercialFile" bus channel;
     * floorPlanFiles goes the same way on "CommercialPlanImage".
     */
    var supplementFiles: ArrayList<ListingFileBean> = arrayListOf()
    var floorPlanFiles: ArrayList<ListingFileBean> = arrayListOf()
    /**
     * Each tick shows remainingMillis minus 1000, and formatCountdown stores that value back, so
     * the count drops by one second per run. Example from 3500: 2500, 1500, 500, then -500; at
     * -500 formatCountdown removes pending callbacks and the check below fails, so no further post
     * is made.
     */
    var timerRunnable: Runnable = object : Runnable {
        override fun run() {
            basicInfoBinding.tvBasicInfoStatusDate.text = formatCountdown(remainingMillis - 1000)
            if (remainingMillis > 0) {
                handler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Splits a millisecond span into whole days, hours, minutes and seconds with integer division
     * and remainders. Example: 90061000 gives 1 day, remainder 3661000 gives 1 hour, 61000 gives 1
     * minute, 1000 gives 1 second, producing "1 day 01:01:01". The Int unit constants are promoted
     * to Long because diff is Long.
     */
    private fun formatCountdown(diff: Long): String {
        // Formatting a span at or below zero also stops any queued tick, so the caller gets the
        // final text and the timer ends.
        if (diff <= 0) {
            handler.removeCallbacks(timerRunnable)
        }
        // Storing the value here is what moves the countdown on, since timerRunnable subtracts
        // from this field on its next run.
        remainingMillis = diff
        val days = diff / (1000 * 60 * 60 * 24)
        val hours = (diff % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
        val minutes = (diff % (1000 * 60 * 60)) / (1000 * 60)
        val seconds = (diff % (1000 * 60)) / 1000
        return String.format("%s %02d%s%02d%s%02d", "$days day", hours, ":", minutes, ":", seconds)
    }

    /**
     * Fills every view from the first entry of each response list; a missing entry makes the
     * related reads null and falls back to "-", hidden views or defaults. detailResp is stored
     * first, and the popup is built next, because the shortlist check below writes to the label
     * that initPopupMenu binds.
     */
    private fun bindListingDetail(data: ListingDetailResp) {
        detailResp = data
        initPopupMenu()
        // Both file lists are cleared so that a refetch replaces the file groups instead of
        // appending a second set.
        supplementFiles.clear()
        floorPlanFiles.clear()

        // firstOrNull turns an empty list into null, which is why every later read of these four
        // values is null-safe.
        val listing: ListingDataR? = data.listingData.firstOrNull()
        val property: PropertyDataR? = data.propertyData.firstOrNull()
        val unit: UnitDataR? = data.unitData.firstOrNull()
        val tower: TowerDataR? = data.towerData.firstOrNull()

        // Uses the property's full name when the listing's own name is null or empty.
        listingName = if (StringUtil.isEmpty(listing?.nameC)) property?.fullnameC else listing?.nameC

        val userInfo = SessionState.loginResp?.userInfo
        val userCurrencyCode = userInfo?.currencyCode

        // Posts the distribution info on the "DistributionChannels" channel; the value is null
        // when there is no listing entry or no logs.
        LiveDataBus.get().with("DistributionChannels", Array<DistributionLogs>::class.java)
            .postValue(listing?.distributionLogsR?.distributionInfo)

        // 判断当前 recordId 是否在收藏夹列表中，存在则按钮显示为 remove
        listing?.agentShortlistR?.let {
            // An empty list sets the add state. A non-empty list without an entry whose listingC
            // equals recordId leaves addShortlist and the label as they were, and a null list
            // changes nothing.
            if (it.isEmpty()) {
                // 未收藏时显示
                addShortlist = true
            } else {
                // 已收藏的情况处理
                for (shortlistE in it) {
                    if (shortlistE.listingC == recordId) {
                        addShortlist = false
                        tvAddShortList.text = getString(R.string.remove_short_list)
                    }
                }
            }
        }

        // Collects the MATTERPORT videos whose cover became a banner page, so the banner can tell
        // which pages carry a tour link.
        val floorPlanSrcList: ArrayList<ListingDetailVideo> = arrayListOf()
        val imgList: ArrayList<String> = arrayListOf()
        // Each ";"-separated piece becomes one banner URL; an empty field still splits into one
        // empty piece, which is passed to buildApiUrl like any other.
        listing?.selectedAdditionalImagesC?.split(";")?.forEach {
            imgList.add(SessionState.buildApiUrl(it))
        }
        // Only MATTERPORT entries with a cover are used, and their covers follow the listing
        // images, so the tour pages come last in the banner.
        listing?.videos?.forEach {
            if (it.type == "MATTERPORT") {
                it.cover?.let { cover ->
                    imgList.add(SessionState.buildApiUrl(cover))
                    floorPlanSrcList.add(it)
                }
            }
        }
        // With nothing to show, one empty entry keeps the banner at a single page, and the counter
        // reads "1 / 1".
        if (imgList.size == 0 && floorPlanSrcList.size == 0) {
            imgList.add("")
        }
        setBannerData(imgList, floorPlanSrcList)

        // Splits filesR by categoryC into three named groups; a group's files array is null when
        // there is no listing or no filesR, and empty when no file has that category.
        supplementFiles.add(ListingFileBean("Supplement Files").apply { files = listing?.filesR?.filter { it.categoryC == "files" }?.toTypedArray() })
        supplementFiles.add(ListingFileBean("Floor Plan(PDF)").apply { files = listing?.filesR?.filter { it.categoryC == "pdf" }?.toTypedArray() })
        floorPlanFiles.add(ListingFileBean("Floor Plan").apply { files = listing?.filesR?.filter { it.categoryC == "floor-plan" }?.toTypedArray() })

        // ✅ 塞入新的标签数据
        val tagList = mutableListOf<ListingTagBean>()
        // Tags are added in this fixed order, and the adapter shows them left to right in one
        // horizontal row.
        if (listing?.withSPVC == true) {
            tagList.add(ListingTagBean("SPV", "SPV"))
        }
        // The tag appears when any of the unit's three landlord entries is flagged.
        if (unit?.landlordR?.big_Landlord__c == true || unit?.landlord1R?.big_Landlord__c == true || unit?.landlord2R?.big_Landlord__c == true) {
            tagList.add(ListingTagBean("BigLandlordC", "Big Landlord"))
        }
        if (listing?.is_CooperateC == true) {
            tagList.add(ListingTagBean("IsCooperateC", "Coop"))
        }
        if (listing?.segmentC?.isNotEmpty() == true) {
            tagList.add(ListingTagBean("SegmentC", listing.segmentC!!))
        }
        if (listing?.listingTypeC?.isNotEmpty() == true) {
            // "Purchase" is labelled "Sale"; any other type is shown as received.
            if (listing.listingTypeC!!.equals("Purchase")) {
                tagList.add(ListingTagBean("ListingTypeC", "Sale"))
            } else {
                tagList.add(ListingTagBean("ListingTypeC", listing.listingTypeC!!))
            }
        }
        if (listing?.listingStatusC?.isNotEmpty() == true) {
            tagList.add(ListingTagBean("ListingStatusC", listing.listingStatusC!!))
        }
        if (listing?.soleAgencyC == true) {
            tagList.add(ListingTagBean("SoleAgencyC", "Sole Agency"))
        }
        if (listing?.jointSoleAgencyC == true) {
            tagList.add(ListingTagBean("JointSoleAgencyC", "Joint Sole Agency"))
        }
        if (listing?.selectUnitR?.estateTypeC != null && listing.selectUnitR?.estateTypeC!!.isNotEmpty()) {
            tagList.add(ListingTagBean("estateTypeC", listing.selectUnitR?.estateTypeC!!))
        }
        // 是否是一手，是的话显示tag
        if (listing?.selectPropertyR?.newDevelopmentC == true) {
            // getOrNull(0) gives null for an empty or missing opportunity list, and the tag then
            // reads just "New Development"; with a stage such as "Won" it reads "New
            // Development:Won".
            val oppo = listing.opportunitiesR?.getOrNull(0)
            val stageName = oppo?.stageName
            val tagT = if (stageName.isNullOrEmpty()) {
                "New Development"
            } else {
                "New Development:$stageName"
            }
            tagList.add(ListingTagBean("New_Development__c", tagT))
        }
        viewDataBinding.listingListTag.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        viewDataBinding.listingListTag.adapter = ListingDetailTagAdapter(tagList)
        // ✅ Listing名称和价格
        if (!StringUtil.isEmpty(listing?.listingNameC)) {
            // Falls back to fullnameC when listingNameC is null or empty.
            viewDataBinding.tvListingName.text = listing?.listingNameC
        } else {
            viewDataBinding.tvListingName.text = listing?.fullnameC
        }
        // If the price is null, the text starts with "-" followed by the currency code.
        viewDataBinding.tvListingPrice.text = (StringUtil.replaceDot(listing?.listedPriceC?.toString())?.let { TextUtil.toFormatPrice(it) } ?: "-") + " ${listing?.currencyIsoCode}"
        // The converted price line is shown only when the listing has a currency that isMatch
        // reports as different from the session's; it is labelled with the user's currency code.
        val currencyIsoCode = listing?.currencyIsoCode
        if (currencyIsoCode != null && !SessionState.isCurrencyMatch(currencyIsoCode)) {
            viewDataBinding.tvListingConvertPrice.visibility = View.VISIBLE
            viewDataBinding.tvListingConvertPrice.text = "(${StringUtil.replaceDot(listing?.convertPriceC?.let { TextUtil.toFormatPrice(it.toString()) })} $userCurrencyCode)"
        } else {
            viewDataBinding.tvListingConvertPrice.visibility = View.GONE
        }
        // The area line is written only when both the saleable size and its measure are present;
        // otherwise the view keeps its earlier text.
        listing?.selectUnitR?.saleableC?.let { saleable ->
            listing.selectUnitR?.saleableMeasureC?.let { measure ->
                viewDataBinding.tvListingSalePrice.text = String.format("%s %s", StringUtil.replaceDot(TextUtil.toFormatPrice(saleable.toString())), toUnitAbbreviation(measure))
            }
        }

        // ✅ 收集支持数据
        val supportData = mutableListOf<ListingDetailSupportDate>()
        // Each unit row is added whenever a unit exists, even for zero counts, and takes the
        // plural only above one. Example: balconyC 0 gives "0 Balcony", 1 gives "1 Balcony", 2
        // gives "2 Balconys".
        if (unit != null) {
            val balconyUnit = if (unit.balconyC > 1) "Balconys" else "Balcony"
            supportData.add(ListingDetailSupportDate(R.mipmap.ic_balcony, "${unit.balconyC} $balconyUnit"))
        }
        if (unit != null) {
            val bedRoomUnit = if (unit.bedroomC > 1) "Bedrooms" else "Bedroom"
            supportData.add(ListingDetailSupportDate(R.mipmap.ic_bedroom, "${TextUtil.toRoomFormat(BigDecimal(unit.bedroomC))} $bedRoomUnit"))
        }
        if (unit != null) {
            val helperUnit = if (unit.helpersRoomC > 1) "Spare rooms" else "Spare room"
            supportData.add(ListingDetailSupportDate(R.mipmap.ic_helper_room, "${TextUtil.toRoomFormat(BigDecimal(unit.helpersRoomC))} $helperUnit"))
        }
        if (unit != null) {
            val livingRoomUnit = if (unit.livingRoomC > 1) "Living rooms" else "Living room"
            supportData.add(ListingDetailSupportDate(R.mipmap.ic_livingroom, "${TextUtil.toRoomFormat(BigDecimal(unit.livingRoomC))} $livingRoomUnit"))
        }
        if (unit != null) {
            val bathRoomUnit = if (unit.bathroomC > 1) "Bathrooms" else "Bathroom"
            supportData.add(ListingDetailSupportDate(R.mipmap.ic_bathroom, "${TextUtil.toRoomFormat(BigDecimal(unit.bathroomC))} $bathRoomUnit"))
        }
        // The kitchen row needs a non-null showKitchenNoC as well as a unit; the count is shown as
        // an integer.
        if (unit != null && unit.showKitchenNoC != null) {
            val kitchenUnit = if (unit.showKitchenNoC!!.toInt() > 1) "Kitchens" else "Kitchen"
            supportData.add(ListingDetailSupportDate(R.mipmap.ic_kitchen, "${unit.showKitchenNoC!!.toInt()} $kitchenUnit"))
        }
        if (unit != null) {
            val carParkUnit = if (unit.carPark_NumberC > 1) "Car Parks" else "Car Park"
            supportData.add(ListingDetailSupportDate(R.mipmap.ic_carpark, "${unit.carPark_NumberC} $carParkUnit"))
        }
        // The pet row is always present, reading "No" also when there is no listing or property
        // entry.
        supportData.add(ListingDetailSupportDate(R.mipmap.ic_pet, if (listing?.selectPropertyR?.petFriendlyC == true) "Yes" else "No"))
        // The key row is added only for true; false and null add nothing.
        if (listing != null && listing.have_KeysC != null) {
            if (listing.have_KeysC == true) {
                supportData.add(ListingDetailSupportDate(R.mipmap.icon_listing_key_new, "Yes"))
            }
        }
        // Three columns, so the rows above wrap in threes in the order they were added.
        viewDataBinding.rvListingSupport.layoutManager = GridLayoutManager(this, 3)
        viewDataBinding.rvListingSupport.adapter = ListingDetailSupportAdapter(supportData)
        // ✅ 填充 include 视图
        basicInfoBinding.tvBasicInfoIdValue.apply {
            // A non-empty ID is underlined to look like a link. The underline flag is added to
            // the paint's other flags.
            if (listing?.hKUniqueIDFormuleC.isNullOrEmpty()) {
                this.text = "-"
            } else {
                this.text = listing?.hKUniqueIDFormuleC
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
        }

        // Status is compared after lowercasing, so "Under Offer" in any letter case takes the
        // countdown branch.
        when (listing?.listingStatusC?.lowercase(Locale.getDefault())) {
            "under offer" -> {
                basicInfoBinding.tvBasicInfoUnderOfferUser.visibility = View.VISIBLE
                basicInfoBinding.tvBasicInfoUnderOfferUserValue.visibility = View.VISIBLE
                listing.underOfferUserR?.name?.let { basicInfoBinding.tvBasicInfoUnderOfferUserValue.text = it }
                // A missing offer time makes the start 0, and the end time then lies far in the
                // past, so the countdown branch is skipped.
                val startTime = listing.underOfferTimeC?.let { timeStr ->
                    val formatDate = DateFormatUtil.getFormatedDate(timeStr)
                    DateFormatUtil.transToTimeStamp(formatDate)
                } ?: 0L
                val validDays = listing.underOfferValidDaysC?.toLong()
                // Valid days are turned into milliseconds in Long arithmetic. Example: 7 days adds
                // 604800000 ms to the start; a null value gives an end of 0, which hides the
                // countdown.
                val endTime = if (validDays != null) startTime + validDays * 24 * 3600 * 1000 else 0L
                // The countdown is shown only while the end time is still ahead of the device
                // clock.
                if (endTime - System.currentTimeMillis() > 0) {
                    basicInfoBinding.tvBasicInfoStatusValue.text = listing.listingStatusC + ":"
                    basicInfoBinding.tvBasicInfoStatusDate.visibility = View.VISIBLE
                    basicInfoBinding.tvBasicInfoStatusDate.text = formatCountdown(endTime - System.currentTimeMillis())
                    // A fresh fetch removes the earlier tick before posting, so the timer runnable
                    // is queued only once.
                    handler.removeCallbacks(timerRunnable)
                    handler.postDelayed(timerRunnable, 1000)
                } else {
                    basicInfoBinding.tvBasicInfoStatusValue.text = listing.listingStatusC
                    basicInfoBinding.tvBasicInfoStatusDate.visibility = View.GONE
                }
            }

            else -> {
                // Every other status, or none, shows the plain status text and hides the date
                // line.
                basicInfoBinding.tvBasicInfoStatusValue.text = listing?.listingStatusC
                basicInfoBinding.tvBasicInfoStatusDate.visibility = View.GONE
            }
        }

        // The payment duration row is shown only for "Rental" listings, with "-" when
        // paymentMethodC is null.
        if (listing?.listingTypeC == "Rental") {
            basicInfoBinding.tvBasicPaymentDurationTitle.visibility = View.VISIBLE
            basicInfoBinding.tvBasicPaymentDurationValue.visibility = View.VISIBLE

            basicInfoBinding.tvBasicPaymentDurationValue.text = listing.paymentMethodC ?: "-"
        } else {
            basicInfoBinding.tvBasicPaymentDurationTitle.visibility = View.GONE
            basicInfoBinding.tvBasicPaymentDurationValue.visibility = View.GONE
        }

        if (listing?.commissionC != null) {
            // Rounds to two decimals half-up, so 3.456 becomes "3.46%" and 5 becomes "5.00%".
            basicInfoBinding.tvBasicInfoTotalCommissionValue.text = "${listing.commissionC!!.setScale(2, BigDecimal.ROUND_HALF_UP)}%"
        } else {
            basicInfoBinding.tvBasicInfoTotalCommissionValue.text = "-"
        }

        // Fee rows are hidden for "Sale" and "Purchase"; any other type, including a missing one,
        // shows them.
        if (listing?.listingTypeC == "Sale" || listing?.listingTypeC == "Purchase") {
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

                // The breakdown rows open only when the fee text contains "exclusive" in any case.
                // A non-empty fee without that word leaves those rows at their earlier visibility.
                if (listing?.feesC!!.lowercase(Locale.getDefault()).contains("exclusive")) {
                    basicInfoBinding.tvBasicInfoGovern.visibility = View.VISIBLE
                    basicInfoBinding.tvBasicInfoGovernValue.visibility = View.VISIBLE
                    basicInfoBinding.tvBasicInfoManagementFee.visibility = View.VISIBLE
                    basicInfoBinding.tvBasicInfoManagementFeeValue.visibility = View.VISIBLE
                    basicInfoBinding.tvBasicInfoCharges.visibility = View.VISIBLE
                    basicInfoBinding.tvBasicInfoChargesValue.visibility = View.VISIBLE

                    if (listing.governmentRatesC.isNullOrEmpty()) {
                        basicInfoBinding.tvBasicInfoGovernValue.text = "-"
                    } else {
                        basicInfoBinding.tvBasicInfoGovernValue.text = listing.governmentRatesC
                    }

                    if (listing.managementFeeC.isNullOrEmpty()) {
                        basicInfoBinding.tvBasicInfoManagementFeeValue.text = "-"
                    } else {
                        basicInfoBinding.tvBasicInfoManagementFeeValue.text = listing.managementFeeC
                    }

                    if (listing.chargesC.isNullOrEmpty()) {
                        basicInfoBinding.tvBasicInfoChargesValue.text = "-"
                    } else {
                        basicInfoBinding.tvBasicInfoChargesValue.text = listing.chargesC
                    }
                }
            }
        }

        // Address and segment fall back to "-"; the owner name is written even when null.
        basicInfoBinding.tvBasicInfoAddressValue.text = listing?.showStreetAddressC ?: "-"
        basicInfoBinding.tvBasicInfoSegmentValue.text = if (listing?.segmentC.isNullOrEmpty()) "-" else listing?.segmentC
        basicInfoBinding.tvBasicInfoOwnerValue.text = listing?.owner?.name
        // Landlord priority is landlordR, then landlord1R, then landlord2R; with none of them, the
        // field keeps its previous value.
        when {
            listing?.landlordR != null -> landlord = listing.landlordR
            listing?.landlord1R != null -> landlord = listing.landlord1R
            listing?.landlord2R != null -> landlord = listing.landlord2R
            else -> {}
        }
        viewDataBinding.tvName.text = landlord?.name ?: "-"
        // A photo URL is loaded circle-cropped, with the default avatar as placeholder and error
        // image; with no landlord or no URL, the default avatar is loaded directly.
        landlord?.photo_URL__c?.let { imageUrl ->
            viewDataBinding.ivContact.load(SessionState.buildApiUrl(imageUrl)) {
                placeholder(R.mipmap.img_user_default)
                error(R.mipmap.img_user_default)
                transformations(CircleCropTransformation())
            }
        } ?: viewDataBinding.ivContact.load(R.mipmap.img_user_default)

        // Both values empty hides the date. An empty update time with a modifier name shows
        // lastModifiedDate. Otherwise listingUpdatedTimeC is shown.
        if (listing?.listingUpdatedTimeC.isNullOrEmpty() && listing?.lastModifiedBy?.name.isNullOrEmpty()) {
            basicInfoBinding.tvBasicInfoModifiedDateValue.visibility = View.GONE
        } else if (listing?.listingUpdatedTimeC.isNullOrEmpty() && !listing?.lastModifiedBy?.name.isNullOrEmpty()) {
            basicInfoBinding.tvBasicInfoModifiedDateValue.visibility = View.VISIBLE
            basicInfoBinding.tvBasicInfoModifiedDateValue.text = DateFormatUtil.getFormatedDate(listing?.lastModifiedDate)
        } else {
            basicInfoBinding.tvBasicInfoModifiedDateValue.visibility = View.VISIBLE
            basicInfoBinding.tvBasicInfoModifiedDateValue.text = DateFormatUtil.getFormatedDate(listing?.listingUpdatedTimeC)
        }
        // With no listing entry or no follow value, the listing counts as not followed.
        isFollowed = listing?.isFollowedC ?: false
        // With isFollowed false, the unfollow drawable passed here is shown; with true,
        // updateFollowIcon always uses the followed drawable.
        updateFollowIcon(isFollowed, R.mipmap.ic_unfollow_b)
    }

    /**
     * Maps measure names by exact match, for example "Square Foot" to "SQFT"; any other text,
     * including a different letter case, is returned unchanged.
     */
    private fun toUnitAbbreviation(unit: String): String {
        return unit.let {
            when (it) {
                "Square Meter" -> "SQM"
                "Square Foot" -> "SQFT"
                "Acre" -> "AC"
                "Hectare" -> "HA"
                "Square Yard" -> "SQ YD"
                else -> it
            }
        }
    }

    /**
     * Builds a new full-width popup from the menu layout on each bind and wires its entries from
     * detailResp and recordId. Focusable with outside touch enabled, so a tap outside it closes
     * it.
     */
    private fun initPopupMenu() {
        val popViewRoot = layoutInflater.inflate(R.layout.popup_listing_detail_menu, null)
        popView = PopupWindow(
            popViewRoot,
            ConstraintLayout.LayoutParams.MATCH_PARENT,  // Width
            ConstraintLayout.LayoutParams.WRAP_CONTENT,   // Height
            true  // Focusable
        )

        popView.isFocusable = true
        popView.isOutsideTouchable = true
        // With clipping off, the popup may be laid out past the screen edges instead of being
        // pushed inside them.
        popView.isClippingEnabled = false
        popView.setBackgroundDrawable(BitmapDrawable())

        val imgClose = popViewRoot.findViewById<AppCompatImageView>(R.id.iv_menu_close)
        val clActivity = popViewRoot.findViewById<ConstraintLayout>(R.id.clActivity)
        val clMemo = popViewRoot.findViewById<ConstraintLayout>(R.id.clMemo)
        val clNewDepartment = popViewRoot.findViewById<ConstraintLayout>(R.id.clNewDepartment)
        val clEditListing = popViewRoot.findViewById<ConstraintLayout>(R.id.clEditListing)
        val imgEditListing = popViewRoot.findViewById<AppCompatImageView>(R.id.imgEditListing)
        val tvEditListing = popViewRoot.findViewById<AppCompatTextView>(R.id.tvEditListing)
        val clShortlist = popViewRoot.findViewById<ConstraintLayout>(R.id.clShortlist)
        val tvNewDepartment = popViewRoot.findViewById<AppCompatTextView>(R.id.tvNewDepartment)
        // Rebinding here makes later label writes in bindListingDetail and in the shortlist
        // observers reach the popup that will be shown.
        tvAddShortList = popViewRoot.findViewById<AppCompatTextView>(R.id.tvShortlist)

        // Captured by the new-development click handler below, so the action chosen for this
        // response stays in force until the next rebuild.
        var actionType = "hideBtn"
        detailResp?.let { listingDetail ->
            val listing = listingDetail.listingData.firstOrNull()
            // Becomes true as soon as any opportunity has a stage other than "Closed Lost"; no
            // opportunities, or only closed-lost ones, leave it false.
            var hasNoClosedLost = false
            val newDevelopment = listing?.selectPropertyR?.newDevelopmentC
            val isStageStatus = listing?.listingStatusC == "Active" || listing?.listingStatusC == "Active - Not Published"

            listing?.opportunitiesR?.forEach {
                if (it.stageName != "Closed Lost") {
                    hasNoClosedLost = true
                }
            }
            // For a new development, an active-type status with no open opportunity offers "add";
            // any open opportunity offers "detail" whatever the status; everything else hides the
            // entry. Example: stages ["Closed Lost"] with status "Active" gives add, and stages
            // ["Negotiation"] gives detail.
            actionType = when {
                newDevelopment == true && isStageStatus && !hasNoClosedLost -> {
                    tvNewDepartment.text = getString(R.string.add_opportunity)
                    clNewDepartment.visibility = View.VISIBLE
                    "showNewDevelopment"
                }

                newDevelopment == true && hasNoClosedLost -> {
                    tvNewDepartment.text = getString(R.string.opportunity_detail)
                    clNewDepartment.visibility = View.VISIBLE
                    "showNewDevelopmentDetail"
                }

                else -> {
                    clNewDepartment.visibility = View.GONE
                    "hideBtn"
                }
            }

            // Only the exact status "Under Offer" disables the edit entry and greys its icon and
            // text.
            if (detailResp?.listingData?.get(0)?.listingStatusC == "Under Offer") {
                clEditListing.isEnabled = false
                imgEditListing.setImageDrawable(getDrawable(R.mipmap.ic_edit_not))
                tvEditListing.setTextColor(getColor(R.color.text_color_4))
            }
        }

        imgClose.setOnClickListener {
            popView.dismiss()
        }

        // One bundle is shared by all popup entries, so keys put by one tap stay in it for later
        // taps.
        val b = Bundle()
        SystemUtil.setDebounceClickListener(clMemo) {
            b.putString("recordId", recordId)
            ARouterUtils.navigation("/listing/ListingMemosListActivity", b)
        }

        SystemUtil.setDebounceClickListener(clActivity) {
            b.putString("recordId", recordId)
            ARouterUtils.navigation("/listing/ListingActActivity", b)
        }
        SystemUtil.setDebounceClickListener(clNewDepartment) {
            when (actionType) {
                "showNewDevelopment" -> {
                    b.putString("listingId", recordId)
                    ARouterUtils.navigation("/opportunities/AddNewDevelopmentActivity", b)
                }

                "showNewDevelopmentDetail" -> {
                    // The detail screen opens for the first opportunity of the first listing, and
                    // this screen then finishes.
                    val oppoName = detailResp?.listingData?.get(0)?.opportunitiesR?.get(0)?.name
                    val oppoId = detailResp?.listingData?.get(0)?.opportunitiesR?.get(0)?.id
                    b.putString("oppoName", oppoName)
                    b.putString("oppoDetailId", oppoId)
                    ARouterUtils.navigation("/opportunities/NewDevelopmentDetailActivity", b)
                    finish()
                }

                else -> {}
            }
        }
        // The loading indicator stays up until the submitRecordResult observer handles the check.
        clEditListing.setOnClickListener {
            showLoading()
            viewModel.checkSubmitRecord(DraftRecordRequest("Listing__c", recordId))
        }
        // The same request type carries the id for both directions; addShortlist decides which
        // ViewModel call is made.
        clShortlist.setOnClickListener {
            if (!addShortlist) {
                viewModel.removeFromShortlist(
                    OppoRemoveShortlistReq().apply { listingIds = arrayOf(recordId) }
                )
            } else {
                viewModel.addToShortlist(
                    OppoRemoveShortlistReq().apply { listingIds = arrayOf(recordId) }
                )
            }
        }
    }

    /**
     * Shows loading and queries the detail; onNewIntent and the "createListing" bus event call
     * this again to refetch.
     */
    override fun initViews() {
        showLoading()
        viewModel.queryListingDetail(
            QueryListingDetailReq(recordId)
        )
    }

    // 状态回调处理
    override fun initData() {
        // Loading is dismissed for every state. On success the views are bound and the tabs built
        // before the file lists are posted, because bindListingDetail is what fills those lists.
        viewModel.listingDetailResult().observe(this@ListingDetailActivity) {
            dismissLoading()
            when (it.dataState) {
                DataState.STATE_SUCCESS
                -> {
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
                    // Failures with no message, or with only whitespace, end silently.
                    if (!it.msg.isNullOrBlank()) {
                        ToastUtil.showErrorUtil(this@ListingDetailActivity, it.msg!!)
                    }
                }
            }
        }
        // The follow flag and icon change only when the success result carries a dataobj;
        // "ListingFollow" is then told true, and the unfollow observer below tells it false.
        viewModel.followResult().observe(this@ListingDetailActivity) {
            dismissLoading()
            when (it.dataState) {
                DataState.STATE_SUCCESS
                -> {
                    it.data?.dataobj?.let {
                        isFollowed = true
                        updateFollowIcon(isFollowed, R.mipmap.ic_followed_r)
                        LiveDataBus.get().with("ListingFollow").setValue(true)
                    }
                }

                else -> {
                    if (!it.msg.isNullOrBlank()) {
                        dismissLoading()
                        ToastUtil.showErrorUtil(this@ListingDetailActivity, it.msg!!)
                    }
                }
            }
        }
        viewModel.unfollowResult().observe(this@ListingDetailActivity) {
            dismissLoading()
            when (it.dataState) {
                DataState.STATE_SUCCESS
                -> {
                    it.data?.dataobj?.let {
                        isFollowed = false
                        updateFollowIcon(isFollowed, R.mipmap.ic_unfollow_b)
                        LiveDataBus.get().with("ListingFollow").setValue(false)
                    }
                }

                else -> {
                    if (!it.msg.isNullOrBlank()) {
                        dismissLoading()
                        ToastUtil.showErrorUtil(this@ListingDetailActivity, it.msg!!)
                    }
                }
            }
        }
        // A successful add switches the shortlist item to remove mode, closes the popup and
        // confirms with a toast; the remove observer below does the reverse.
        viewModel.addToShortlistResult().observe(this@ListingDetailActivity, Observer {
            dismissLoading()
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    it.data?.dataobj?.let {
                        addShortlist = false
                        popView.dismiss()
                        tvAddShortList.text = getString(R.string.remove_short_list)
                        ToastUtil.showSuccessUtil(this@ListingDetailActivity, getString(R.string.add_short_list_Successfully))
                    }
                }

                else -> {
                    if (!it.msg.isNullOrBlank()) {
                        dismissLoading()
                        ToastUtil.showErrorUtil(this@ListingDetailActivity, it.msg!!)
                    }
                }
            }
        })
        viewModel.removeFromShortlistResult().observe(this@ListingDetailActivity, Observer {
            dismissLoading()
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    it.data?.dataobj?.let {
                        addShortlist = true
                        popView.dismiss()
                        tvAddShortList.text = getString(R.string.add_short_list)
                        ToastUtil.showSuccessUtil(this@ListingDetailActivity, getString(R.string.remove_short_list_Successfully))
                    }
                }

                else -> {
                    if (!it.msg.isNullOrBlank()) {
                        dismissLoading()
                        ToastUtil.showErrorUtil(this@ListingDetailActivity, it.msg!!)
                    }
                }
            }
        })
        // 审批状态为 Submitted 时弹框提示，否则跳转到编辑页
        viewModel.submitRecordResult().observe(this@ListingDetailActivity, Observer {
            // Only success and empty results go on; any other state dismisses loading, shows a
            // non-blank message and stops.
            if (it?.dataState != DataState.STATE_SUCCESS && it?.dataState != DataState.STATE_EMPTY) {
                dismissLoading()
                it?.msg?.let { msg -> if (msg.isNotBlank()) ToastUtil.showErrorUtil(this@ListingDetailActivity, msg) }
                return@Observer
            }
            // A record under review blocks editing with a dialog, and loading stays up until the
            // dialog is confirmed. An "agent" profile, matched ignoring case, is told who
            // submitted it; others get the general message.
            if (it?.data?.dataobj?.approval_Status__c == "Submitted") {
                if (SessionState.systemInfo?.systemInfoResp?.profile?.name?.equals("agent", true) == true) {
                    DialogUtils.showTipsDialog(
                        this@ListingDetailActivity,
                        title = "Message",
                        content = "The current form has been submitted for review, by" + it.data?.dataobj?.owner?.name,
                        confirmListener = object : OnConfirmListener {
                            override fun onConfirm() {
                                SnackbarUtils.dismiss()
                                dismissLoading()
                            }
                        }
                    )
                }
                else{
                    DialogUtils.showTipsDialog(
                        this@ListingDetailActivity,
                        title = "Message",
                        content = "Please ensure the submitted record has been approved first before you submit your modification ",
                        confirmListener = object : OnConfirmListener {
                            override fun onConfirm() {
                                SnackbarUtils.dismiss()
                                dismissLoading()
                            }
                        }
                    )
                }
            } else {
                // Any other result, including an empty one with no dataobj, opens the create
                // screen in edit mode with the unit, tower, property and status of the first
                // listing.
                dismissLoading()
                val bundle = Bundle()
                bundle.putString("recordId", recordId)
                bundle.putBoolean("editListing", true)
                // detailResp is non-null here, because the edit entry lives in the popup, and the
                // popup is created only inside bindListingDetail, after detailResp is set.
                bundle.putString("unitId", detailResp!!.listingData[0].selectUnitR?.id)
                bundle.putString("towerId", detailResp!!.listingData[0].selectTowerR?.id)
                bundle.putString("propertyId", detailResp!!.listingData[0].selectPropertyR?.id)
                bundle.putString("ListingStatusC", detailResp!!.listingData[0].listingStatusC)
                ARouterUtils.navigation("/listing/CreateListingActivity", bundle)
            }
        })
        // A "contactSave" event closes this screen.
        LiveDataBus.get().with("contactSave", String::class.java)?.observe(this@ListingDetailActivity) {
            finish()
        }
        LiveDataBus.get().with("createListing").observe(this@ListingDetailActivity) {
            initViews()
        }
    }

    override fun initListeners() {
        viewDataBinding.toolbar.setNavigationOnClickListener { finish() }

        // Loading stays up until the follow or unfollow observer dismisses it.
        viewDataBinding.closeImage.setOnClickListener {
            if (isFollowed) {
                showLoading()
                viewModel.unfollowListing(ModifyListingUnFollowReqData("unfollow", recordId))
            } else {
                showLoading()
                viewModel.followListing(ModifyListingFollowReqData("follow", recordId))
            }
        }

        SystemUtil.setDebounceClickListener(viewDataBinding.listingMoreDetail) {
            val bundle = Bundle()
            bundle.putString("recordId", recordId)
            ARouterUtils.navigation("/listing/ListingMoreDetailActivity", bundle)
        }

        // Taps do nothing until a landlord with an id has been bound.
        SystemUtil.setDebounceClickListener(viewDataBinding.llContact) {
            if (landlord?.id != null) {
                val bundle = Bundle()
                bundle.putString("id", landlord?.id)
                ARouterUtils.navigation("/contact/NewContactDetailsActivity", bundle)
            }
        }

        SystemUtil.setDebounceClickListener(viewDataBinding.llEmail) {
            showEmailSheet()
        }

        // The phone sheet opens only once CALL_PHONE is granted through the rationale helper; a
        // permanent denial does nothing.
        SystemUtil.setDebounceClickListener(viewDataBinding.llCall) {
            requestPermissionWithRationale(
                object : PermissionUtils.OnRationaleListener {

                    override fun onGranted() {
                        showPhoneSheet()
                    }

                    override fun deniedForever() {
                    }
                },
                arrayOf(Manifest.permission.CALL_PHONE)
            )
        }

        // Before the first successful bind there is no popup, so taps are ignored.
        viewDataBinding.ivMenu.setOnClickListener {
            if (::popView.isInitialized) {
                popView.showAtLocation(viewDataBinding.contentLayout, Gravity.TOP, 0, 0)
            }
        }
    }

    /**
     * Sets up an auto-looping image banner tied to this activity's lifecycle and keeps the
     * "current / total" counter and the tour button in step with the page. The counter starts at
     * "1 / n".
     */
    private fun setBannerData(imgList: List<String>?, fishBowlElements: ArrayList<ListingDetailVideo>?) {
        imgList?.let {
            viewDataBinding.tvProgress.text = "1 / ${it.size}"
        }
        viewDataBinding.banner
            .setAdapter(object : BannerImageAdapter<String>(imgList) {
                override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
                    holder.imageView.load(data)
                }
            })
            .addBannerLifecycleObserver(this)
            .isAutoLoop(true)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    imgList?.let {
                        // While scrolling, the counter is updated only when there is more than one
                        // page.
                        if (imgList.size > 1) {
                            viewDataBinding.tvProgress.text = "${position + 1} / ${it.size}"
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    viewDataBinding.tvProgress.text = "${position + 1} / ${imgList?.size}"

                    // A page counts as a tour when a MATTERPORT cover is contained in its URL,
                    // which holds because those pages were built from the covers. Example: a page
                    // built from cover "c.jpg" matches the video whose cover is "c.jpg".
                    val targetSrcList = fishBowlElements?.filter { element ->
                        val cover = element.cover
                        cover != null && imgList?.get(position)?.contains(cover) == true
                    }
                    if (!targetSrcList.isNullOrEmpty()) {
                        viewDataBinding.vrView.visibility = View.VISIBLE
                    } else {
                        viewDataBinding.vrView.visibility = View.GONE
                    }

                    // The listener is replaced on each page change, so a tap opens WebActivity
                    // with the url of the first tour matched on the page now shown.
                    SystemUtil.setDebounceClickListener(viewDataBinding.vrView) {
                        val intent = Intent(this@ListingDetailActivity, WebActivity::class.java)
                        intent.putExtra("title_intent_key", "") // 传递键值对
                        val url = targetSrcList?.get(0)?.url
                        intent.putExtra("url_intent_key", url) // 传递键值对
                        startActivity(intent)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
    }

    /**
     * A followed state always shows the followed drawable; drawableId is used only for the
     * unfollowed state.
     */
    private fun updateFollowIcon(
        isFollowed: Boolean,
        drawableId: Int
    ) {
        if (isFollowed) {
            viewDataBinding.closeImage.setImageResource(R.mipmap.ic_followed_r)
        } else {
            viewDataBinding.closeImage.setImageResource(drawableId)
        }
    }

    /**
     * Builds the tab titles and fragments in parallel lists; createFragment returns
     * fragments[position], so each fragment's index must match its title's index.
     */
    private fun setupTabs(listingDetail: ListingDetailResp) {
        val listingData: ListingDataR? = listingDetail.listingData.firstOrNull()
        val tabStrArray = StringUtils.getStringArray(R.array.listings_details_tabs)
        val tabs: MutableList<String> = tabStrArray.toMutableList()
        tabs.add(getString(R.string.property_tab_plans))
        tabs.add(getString(R.string.listing_tab_listing_distributions))
        tabs.add(getString(R.string.listing_tab_follows))

        // NewDevelopmentC=true，删除tab名为getString(R.string.listing_tab_offers)的tab
        if (listingData?.selectPropertyR?.newDevelopmentC == true) {
            tabs.remove(getString(R.string.listing_tab_offers))
        }
        val fragments = arrayListOf<Fragment>()
        // NewDevelopmentC=true,不显示offer tab
        if (listingData?.selectPropertyR?.newDevelopmentC == true) {
            fragments.add(ListingProspectMatchFragment.newInstance(recordId))
            fragments.add(ListingAdvancedFragment.newInstance(recordId))
        } else {
            fragments.add(ListingsOffersFragment.newInstance(recordId, false))
            fragments.add(ListingProspectMatchFragment.newInstance(recordId))
            fragments.add(ListingAdvancedFragment.newInstance(recordId))
        }
        fragments.add(ListingsChangeLogsFragment.newInstance(recordId, false))
        fragments.add(CommercialFilesFragment.newInstance())
        fragments.add(CommercialPlanImageFragment.newInstance())
        fragments.add(ListingsDistributionChannelsFragment.newInstance(false, recordId))
        fragments.add(ListingsFollowFragment.newInstance(recordId))
        viewDataBinding.listingDetailsPager.apply {
            // The adapter hands out the prebuilt instances from the list rather than creating new
            // ones.
            adapter = object : FragmentStateAdapter(this@ListingDetailActivity) {
                override fun getItemCount() = tabs.size
                override fun createFragment(position: Int) = fragments[position]
            }
            // The offscreen limit equals the tab count, so every page is created and kept; swiping
            // is off, so only tab taps change pages.
            offscreenPageLimit = tabs.size
            isUserInputEnabled = false
        }
        TabLayoutMediator(
            viewDataBinding.tabLayout,
            viewDataBinding.listingDetailsPager
        ) { tab, position ->
            tab.text = tabs[position]
        }.attach()
    }

    /**
     * Lists the landlord's primary and secondary email, in that order, with labels from the
     * contact field settings, or shows a toast when there are none.
     */
    private fun showEmailSheet() {
        val emailList = mutableListOf<String>()
        val labelList = mutableListOf<String>()
        landlord?.let { landlord ->
            landlord.email?.let { email ->
                val contactFieldList = SessionState.systemInfo?.contactObjectField?.filter { contactField ->
                    contactField.fieldC == "Email"
                }
                // With no setting for the field, or a setting without customLabel, the default
                // label is used. Example: no "Email" entry gives "Primary Email".
                val label = if (contactFieldList.isNullOrEmpty()) "Primary Email" else contactFieldList[0].settingC?.customLabel ?: "Primary Email"
                labelList.add(label)
                emailList.add(email)
            }
            landlord.add_Email_1__c?.let { email1 ->
                val contactFieldList = SessionState.systemInfo?.contactObjectField?.filter { contactField ->
                    contactField.fieldC == "Add_Email_1__c"
                }
                val label = if (contactFieldList.isNullOrEmpty()) "Secondary Email" else contactFieldList[0].settingC?.customLabel ?: "Secondary Email"
                labelList.add(label)
                emailList.add(email1)
            }
        }
        if (emailList.isEmpty()) {
            Toast.makeText(this, getString(R.string.msg_no_email), Toast.LENGTH_LONG).show()
        } else {
            CallPhoneAndEmileBottomSheet(CallPhoneAndEmileBottomSheet.CBSAdapter.ContactType.EMAIL, landlord?.name ?: "", emailList.toTypedArray(), labelList.toTypedArray()).show(
                supportFragmentManager,
                "bottom_sheet_email"
            )
        }
    }

    /**
     * Collects up to four landlord numbers in the order Phone, Add_Phone_1__c, Add_Phone_2__c,
     * Add_Phone_3__c, labelled from the contact field settings with fallbacks "Mobile", "Business
     * Phone", "Home Phone" and "Other Phone".
     */
    private fun showPhoneSheet() {
        val phoneList = mutableListOf<String>()
        val labelList = mutableListOf<String>()
        landlord?.let { landlord ->
            landlord.phone?.let { phone ->
                val contactFieldList = SessionState.systemInfo?.contactObjectField?.filter { contactField ->
                    contactField.fieldC == "Phone"
                }
                val label = if (contactFieldList.isNullOrEmpty()) "Mobile" else contactFieldList[0].settingC?.customLabel ?: "Mobile"
                labelList.add(label)
                phoneList.add(phone)
            }
            landlord.add_Phone_1__c?.let { add_Phone_1__c ->
                val contactFieldList = SessionState.systemInfo?.contactObjectField?.filter { contactField ->
                    contactField.fieldC == "Add_Phone_1__c"
                }
                val label = if (contactFieldList.isNullOrEmpty()) "Business Phone" else contactFieldList[0].settingC?.customLabel ?: "Business Phone"
                labelList.add(label)
                phoneList.add(add_Phone_1__c)
            }
            landlord.add_Phone_2__c?.let { add_Phone_2__c ->
                val contactFieldList = SessionState.systemInfo?.contactObjectField?.filter { contactField ->
                    contactField.fieldC == "Add_Phone_2__c"
                }
                val label = if (contactFieldList.isNullOrEmpty()) "Home Phone" else contactFieldList[0].settingC?.customLabel ?: "Home Phone"
                labelList.add(label)
                phoneList.add(add_Phone_2__c)
            }
            landlord.add_Phone_3__c?.let { add_Phone_3__c ->
                val contactFieldList = SessionState.systemInfo?.contactObjectField?.filter { contactField ->
                    contactField.fieldC == "Add_Phone_3__c"
                }
                val label = if (contactFieldList.isNullOrEmpty()) "Other Phone" else contactFieldList[0].settingC?.customLabel ?: "Other Phone"
                labelList.add(label)
                phoneList.add(add_Phone_3__c)
            }
        }
        // With no landlord or no number, a toast replaces the sheet.
        if (phoneList.isEmpty()) {
            Toast.makeText(this, getString(R.string.msg_no_phone), Toast.LENGTH_LONG).show()
        } else {
            CallPhoneAndEmileBottomSheet(
                CallPhoneAndEmileBottomSheet.CBSAdapter.ContactType.PHONE,
                landlord?.name ?: "",
                phoneList.toTypedArray(),
                labelList.toTypedArray()
            ).show(
                supportFragmentManager,
                "bottom_sheet_phone"
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_listing_detail

    private fun showCallPhoneDialog(phone: String) {
        DialogUtils.showTipsDialog(
            this,
            "",
            String.format(getString(R.string.temp_call_phone_num), phone),
            confirmListener = object : OnConfirmListener {
                override fun onConfirm() {
                    SnackbarUtils.dismiss()
                    // 跳转到拨号界面
                    FeaturesUtil.callPhone(this@ListingDetailActivity, phone)
                }
            },
            cancelListener = {}
        )
    }

    /**
     * Runs the setup that the rest of the screen depends on: recordId, the basic-info binding, the
     * status bar and the app bar listener.
     */
    override fun initBeforeViews() {
        val bundle = intent.extras
        // Calling toString() on a null value gives the text "null", so a missing extra produces
        // that string rather than an empty one.
        recordId = bundle?.getString("recordId").toString()

        basicInfoBinding = viewDataBinding.includeBasic
        setStatusBar(viewDataBinding.titleText)
        setupAppBarListener()
    }

    /**
     * Tracks whether the app bar is fully collapsed, and fades the header from transparent to
     * opaque white as the banner scrolls away.
     */
    private fun setupAppBarListener() {
        viewDataBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, verticalOffset ->
            if (appBar.totalScrollRange == -verticalOffset) {
                if (!collapsed) {
                    collapsed = true
                }
            } else {
                collapsed = false
            }
            val bannerHeight = viewDataBinding.banner.measuredHeight
            // Nothing is faded until the banner has been measured.
            if (bannerHeight != 0) {
                // Half the banner height is the fade end. A banner one pixel tall halves to zero,
                // and the fallback constant is used instead.
                val divider = (bannerHeight / 2).takeIf { it != 0 } ?: 0xFF
                // The first 50 px keep the header clear, and the alpha then rises linearly toward
                // 200, jumping to 255 past the divider. Example with a 600 px banner (divider
                // 300): offset -175 gives 125 * 200 / 250 = 100; -300 gives 200; -301 gives 255.
                alpha = when {
                    abs(verticalOffset) <= 50 -> 0
                    abs(verticalOffset) > divider -> 255
                    else -> (abs(verticalOffset) - 50) * 200 / (divider - 50)
                }
                // Only the two ends toggle the contact row. In between, the header is tinted and
                // the row keeps its last visibility.
                if (alpha <= 0) {
                    viewDataBinding.llContactInfo.visibility = View.VISIBLE
                    viewDataBinding.headerLayout.setBackgroundColor(Color.argb(0, 255, 255, 255))
                } else if (alpha >= 255) {
                    viewDataBinding.llContactInfo.visibility = View.GONE
                    viewDataBinding.headerLayout.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
                } else {
                    viewDataBinding.headerLayout.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
                }
            }
        })
    }

    /**
     * Reuses this screen for another listing: the new extras are copied into the activity's own
     * intent, so later reads of it see them, and the detail is fetched again.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // recordId is updated and the screen is refetched for it.
        recordId = intent?.takeIf { it.extras != null }?.extras?.getString("recordId").toString()
        intent?.let {
            getIntent().putExtras(intent)
        }
        initViews()
    }

    override fun onDestroy() {
        // Pending ticks are removed so that timerRunnable does not run against this activity's
        // views after it is destroyed.
        handler.removeCallbacks(timerRunnable)
        super.onDestroy()
    }

    /**
     * Tells BaseActivity to lay this screen out full screen, which lets the banner sit under the
     * status bar area.
     */
    override fun isFullScreenLayout(): Boolean {
        return true
    }
}

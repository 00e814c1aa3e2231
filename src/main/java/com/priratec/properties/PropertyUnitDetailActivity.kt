/*
 * Shows one property record's detail page (a unit, a house or another property) and lets the user
 * edit or delete it, or start a listing from it. At start the id and property_type come from the
 * intent extras and the view model is asked for the detail. The unitDetail observer stores the
 * reply in detailRsp and runs bindDetailData, then bindUnitInfo, then setupTabs. The popup menu's
 * edit, delete and listing actions read detailRsp and propertyType, so they pass nulls until a
 * detail has loaded. Save events on the event bus trigger a new query, a successful delete posts
 * an event and closes the page, and the app bar offset drives the toolbar's colour.
 */
package com.priratec.properties

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.CommercialFileBean
import com.priratec.common.bean.DeleteObjRelatedRecordData
import com.priratec.common.bean.PropertyUnitDetailRsp
import com.priratec.common.business.listing.CommercialFilesFragment
import com.priratec.common.business.listing.CommercialPlanImageFragment
import com.priratec.common.business.listing.TabListingFragment
import com.priratec.common.business.listing.adapter.CommonRoomTagAdapter
import com.priratec.common.business.listing.bean.ListingDetailSupportDate
import com.priratec.common.business.listing.bean.response.ListingFileBean
import com.priratec.common.business.todu.TodoListFragment
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.SystemUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.properties.bean.request.PropertyDetailRequest
import com.priratec.properties.bean.response.FloorUnitData
import com.priratec.properties.databinding.ActivityPropertyUnitDetailBinding
import com.priratec.properties.databinding.LayoutUnitInformationBinding
import com.priratec.properties.model.PropertyUnitDetailViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import app.common.base.LiveEventBus
import app.common.base.SessionState
import com.blankj.utilcode.util.SnackbarUtils
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.interfaces.OnConfirmListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal
import kotlin.math.abs

/**
 * 单个产权详情页
 */
@Route(path = "/properties/PropertyUnitDetailActivity")
class PropertyUnitDetailActivity : BaseActivity<ActivityPropertyUnitDetailBinding>() {
    /**
     * Set to true only when the app bar is scrolled fully up, and false at any other offset.
     */
    private var isCollapsed = false
    /**
     * Alpha from 0 to 255 for the toolbar's white background, worked out on each app bar offset
     * change.
     */
    private var toolbarAlpha = 0
    /**
     * Comes from the "property_type" extra and picks the title prefix, which info rows are hidden
     * and which editor the Edit action opens.
     */
    private var propertyType: String? = null
    /**
     * Record id from the "id" extra, used for every detail query, for the delete call and for the
     * tab fragments.
     */
    private var propertyId = ""
    /**
     * lateinit, so it is assigned in initBeforeViews; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var layoutUnitInformation: LayoutUnitInformationBinding
    /**
     * Latest loaded detail. It is null until the first successful query, and a success with no
     * dataobj sets it back to null.
     */
    private var detailRsp: PropertyUnitDetailRsp? = null
    /**
     * lateinit and built in setupMenuPopup; the menu icon's click handler relies on it already
     * being set.
     */
    private lateinit var popView: PopupWindow
    /**
     * Kept between refreshes so setupTabs can detach the old mediator before it attaches a new
     * one.
     */
    private var tabMediator: TabLayoutMediator? = null

    /** 延迟加载 PropertyUnitDetailViewModel */
    private val viewModel: PropertyUnitDetailViewModel by viewModel()

    override fun getLayoutId() = R.layout.activity_property_unit_detail

    override fun initViews() {
        // The loading indicator stays up until the unitDetail observer gets a success or a state
        // that carries a message.
        showLoading()
        viewModel.queryUnitDetail(PropertyDetailRequest(propertyId))
    }

    override fun initData() {
        viewModel.unitDetail.observe(this) { resp ->
            if (resp.dataState == DataState.STATE_SUCCESS) {
                dismissLoading()
                // Stored before binding because setupTabs and the menu actions read the field
                // rather than the observer's argument.
                detailRsp = resp.data?.dataobj
                detailRsp?.let { detail ->
                    bindDetailData(detail)
                }
            } else if (!resp.msg.isNullOrBlank()) {
                dismissLoading()
                ToastUtil.showErrorUtil(this, resp.msg!!)
            }
        }

        // 删除单元结果
        viewModel.deleteResult.observe(this) { result ->
            dismissLoading()
            // Every result first dismisses the loading indicator that was shown when the delete
            // was confirmed.
            when (result.dataState) {
                DataState.STATE_SUCCESS -> {
                    // A success reply can still hold a server-side refusal; the delete counts as
                    // done only when errorCode is null or empty.
                    val errorCode = result.data?.dataobj?.errorCode
                    if (errorCode.isNullOrEmpty()) {
                        ToastUtil.showSuccessUtil(this, getString(R.string.delete_successfully))
                        // Posts true under "isDeleteUnit" before finish, so any screen listening
                        // on that key can react after this page closes.
                        LiveEventBus.get().with("isDeleteUnit").postValue(true)
                        finish()
                    } else {
                        // A refusal without a message shows nothing, and the page stays open.
                        if (!result.data?.dataobj?.msg.isNullOrBlank()) {
                            ToastUtil.showErrorUtil(
                                this@PropertyUnitDetailActivity,
                                result.data?.dataobj?.msg!!
                            )
                        }
                    }
                }
                else -> {
                    // Failure states with an empty message end silently, with the loading
                    // indicator already dismissed.
                    if (!StringUtil.isEmpty(result.msg)) {
                        ToastUtil.showErrorUtil(
                            this@PropertyUnitDetailActivity,
                            result.msg!!
                        )
                    }
                }
            }
        }

        // Listen to save events and refresh detail data
        LiveEventBus.get().with("isSaveHouse", String::class.java)?.observe(this) {
            // Each of the three keys runs the same reload. The new reply runs bindDetailData
            // again, and that rebuilds the banner, the info rows and the tabs.
            showLoading()
            viewModel.queryUnitDetail(PropertyDetailRequest(propertyId))
        }
        LiveEventBus.get().with("isSaveUnit", String::class.java)?.observe(this) {
            showLoading()
            viewModel.queryUnitDetail(PropertyDetailRequest(propertyId))
        }
        LiveEventBus.get().with("isAddProperty", String::class.java)?.observe(this) {
            showLoading()  // 重新显示加载状态
            viewModel.queryUnitDetail(PropertyDetailRequest(propertyId))  // 重新加载数据
        }
    }

    /**
     * popView must already exist when the menu icon is tapped; initBeforeViews builds it.
     */
    override fun initListeners() {
        // Back icon closes the page
        viewDataBinding.toolbar.setNavigationOnClickListener { finish() }

        // Right menu icon click - show popup
        viewDataBinding.menuIcon.setOnClickListener {
            // Shown at the top of the root layout with no offset, across the full width set in
            // setupMenuPopup.
            popView.showAtLocation(
                viewDataBinding.rootLayout,
                android.view.Gravity.TOP,
                0,
                0
            )
        }

        // MORE DETAILS click - navigate to property detail
        viewDataBinding.moreDetail.setOnClickListener {
            // Passes the same property_type and id this page was opened with.
            val bundle = Bundle()
            bundle.putString("property_type", propertyType)
            bundle.putString("id", propertyId)
            ARouterUtils.navigation("/properties/PropertyMoreDetailActivity", bundle)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initBeforeViews() {
        // Reads the extras first, because everything set up after this, and the later queries, use
        // propertyId and propertyType.
        propertyId = intent?.extras?.getString("id").toString()
        propertyType = intent?.extras?.getString("property_type")
        layoutUnitInformation = viewDataBinding.layoutUnitInformation
        setStatusBar(viewDataBinding.statusBarText)
        // Set AppBarLayout scroll listener
        setupAppBarListener()
        // Initialize popup
        setupMenuPopup()
    }

    override fun isFullScreenLayout() = true


    @SuppressLint("InflateParams")
    private fun setupMenuPopup() {
        // The popup's view is inflated without a parent, so the PopupWindow alone holds it.
        val popupView = layoutInflater.inflate(R.layout.popup_unit_detail_menu, null)
        popView = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            // Focusable and outside-touchable, together with a background drawable, let a tap
            // outside the popup or the back key dismiss it.
            isFocusable = true
            isOutsideTouchable = true
            // With clipping off the popup may extend past the screen edges, matching the
            // full-screen layout this page uses.
            isClippingEnabled = false
            setBackgroundDrawable(BitmapDrawable())
        }

        val closeIcon = popupView.findViewById<AppCompatImageView>(R.id.iv_menu_close)
        val cl_edit = popupView.findViewById<ConstraintLayout>(R.id.cl_edit)
        val cl_delete = popupView.findViewById<ConstraintLayout>(R.id.cl_delete)
        val cl_create_listing = popupView.findViewById<ConstraintLayout>(R.id.cl_create_listing)

        closeIcon.setOnClickListener {
            popView.dismiss()
        }

        // Edit - open the editor matching the property type
        SystemUtil.setDebounceClickListener(cl_edit) {
            // "House" and "Unit" open their own editors; any other value, null included, opens the
            // single-property editor.
            when (propertyType) {
                "House" -> navigateToEditHouse()
                "Unit" -> navigateToEditUnit()
                else -> navigateToEditProperty()
            }
        }

        // Delete - with confirmation dialog
        SystemUtil.setDebounceClickListener(cl_delete) {
            // Deletion starts only from the dialog's confirm callback. The result comes back
            // through the deleteResult observer in initData.
            val tips = getString(R.string.contact_delete_record)
            DialogUtils.showTipsDialog(
                this,
                "",
                tips,
                null,
                null,
                object : OnConfirmListener {
                    override fun onConfirm() {
                        SnackbarUtils.dismiss()
                        showLoading()
                        // Sends propertyId, the id from the intent, not an id read from detailRsp.
                        viewModel.deleteTower(DeleteObjRelatedRecordData(propertyId))
                    }
                },
                {},
                false,
                0
            )
        }

        // Create Listing navigation
        SystemUtil.setDebounceClickListener(cl_create_listing) {

            // All three ids come from detailRsp.unitData, so they are null if no detail has loaded
            // yet.
            val bundle = Bundle()
            bundle.putString("unitId", detailRsp?.unitData?.Id)
            bundle.putString("towerId", detailRsp?.unitData?.Select_Tower__c)
            bundle.putString("propertyId", detailRsp?.unitData?.Select_Property__c)
            ARouterUtils.navigation("/listing/CreateListingActivity", bundle)
        }
    }

    /**
     * Toolbar colour follows the app bar offset. With a 600 px banner, alphaRange and maxScroll
     * are 300. An offset of -40 gives alpha 0 and the white icon set. An offset of -175 gives (175
     * - 50) * 200 / 250 = 100, a partly white background with the icons unchanged. An offset of
     * -350 gives 255 and the dark icon set on solid white.
     */
    private fun setupAppBarListener() {
        // verticalOffset is 0 when the bar is fully expanded and reaches -totalScrollRange when it
        // is fully collapsed.
        viewDataBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            // Check if AppBarLayout is collapsed
            if (appBarLayout.totalScrollRange == -verticalOffset) {
                // Collapsed state
                if (!isCollapsed) {
                    isCollapsed = true
                }
            } else {
                // Expanded state or middle state
                isCollapsed = false
            }

            // Calculate alpha change ratio
            if (viewDataBinding.banner.measuredHeight == 0) return@OnOffsetChangedListener
            val alphaRange =
                viewDataBinding.banner.measuredHeight / 2 // alpha changes from 0 to 255, use half of Banner height
            // Uses 255 as the scroll range if half the banner height rounds down to zero.
            val maxScroll = if (alphaRange == 0) 255 else alphaRange
            // The first 50 px of scrolling keep the toolbar fully transparent.
            if (abs(verticalOffset) <= 50) {
                toolbarAlpha = 0
            } else if (abs(verticalOffset) > maxScroll) toolbarAlpha = 255
            else {
                // Scales linearly from 0 at 50 px toward 200 at maxScroll; values past maxScroll
                // jump to 255.
                toolbarAlpha = (abs(verticalOffset) - 50) * 200 / (maxScroll - 50)
            }
            // Icons change only at the two ends. In-between offsets change only the background
            // alpha and keep whichever icon set was shown last.
            if (toolbarAlpha <= 0) {
                viewDataBinding.toolbar.navigationIcon =
                    resources.getDrawable(R.mipmap.ic_back_w)
                viewDataBinding.menuIcon.setImageResource(R.mipmap.ic_action_normal)
                viewDataBinding.clToolbarLayout.setBackgroundColor(Color.argb(0, 255, 255, 255))
            } else if (toolbarAlpha >= 255) {
                viewDataBinding.toolbar.navigationIcon = resources.getDrawable(R.mipmap.ic_back)
                viewDataBinding.menuIcon.setImageResource(R.mipmap.ic_action_share)
                viewDataBinding.clToolbarLayout.setBackgroundColor(
                    Color.argb(
                        toolbarAlpha,
                        255,
                        255,
                        255
                    )
                )
            } else {
                viewDataBinding.clToolbarLayout.setBackgroundColor(
                    Color.argb(
                        toolbarAlpha,
                        255,
                        255,
                        255
                    )
                )
            }
        })
    }

    /**
     * Rebuilt on each detail bind. Each page loads its URL into the holder's image view with
     * Glide, and the banner is tied to this activity's lifecycle, loops automatically and shows
     * circle indicators.
     */
    private fun setupBanner(imgUrl: List<String>) {
        viewDataBinding.banner.setAdapter(
            object : BannerImageAdapter<String>(imgUrl) {
                override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
                    Glide.with(holder.itemView).load(data).into(holder.imageView)
                }
            }
        ).addBannerLifecycleObserver(this).setIndicator(CircleIndicator(this)).isAutoLoop(true)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
    }

    /**
     * The three lists are fields reused across refreshes; bindDetailData clears them before
     * sorting files into them.
     */
    private var fileList: MutableList<CommercialFileBean> = ArrayList()
    private var floorPlanList: MutableList<CommercialFileBean> = ArrayList()
    private var pdfList: MutableList<CommercialFileBean> = ArrayList()

    /**
     * Sorts the unit's files by category, sends the file groups out on the event bus, fills the
     * banner and then hands off to bindUnitInfo.
     */
    private fun bindDetailData(data: PropertyUnitDetailRsp) {

        // "Unit" and "House" titles use unitData.Name; any other type uses
        // propertyData.Fullname__c.
        if (propertyType == "Unit") {
            viewDataBinding.tvUnitName.text =
                String.format(
                    "UNIT - %s %s",
                    data.unitData?.Name,
                    data.unitData?.Floor_Type__c ?: ""
                )
        } else if (propertyType == "House") {
            viewDataBinding.tvUnitName.text =
                String.format("HOUSE - %s", data.unitData?.Name)
        } else {
            viewDataBinding.tvUnitName.text =
                String.format("PROPERTY - %s", data.propertyData?.Fullname__c)
        }

        // Start from empty lists so a refresh does not duplicate files
        fileList.clear()
        floorPlanList.clear()
        pdfList.clear()

        val picList = ArrayList<String>()
        // Only the categories "image", "floor-plan", "files" and "pdf" are kept; files of any
        // other category are dropped. Image URLs go through SessionState.buildApiUrl before
        // reaching the banner.
        data.unitData?.Files__r?.forEach { file ->
            when (file.categoryC) {
                "image" -> file.urlC?.let { picList.add(SessionState.buildApiUrl(it)) }
                "floor-plan" -> floorPlanList.add(file)
                "files" -> fileList.add(file)
                "pdf" -> pdfList.add(file)
            }
        }

        val fileArrayList = ArrayList<ListingFileBean>()
        // toTypedArray copies each list into a new array, so clearing the lists on the next
        // refresh does not change values already posted.
        fileArrayList.add(ListingFileBean("FILE NAME", fileList.toTypedArray()))
        fileArrayList.add(ListingFileBean("Floor Plan(PDF)", pdfList.toTypedArray()))
        // Posts the files group and the PDF group under "CommercialFile", and the floor plans
        // under "CommercialPlanImage", for whichever observers listen on those keys.
        val lebCommercialFile =
            LiveEventBus.get().with("CommercialFile", Array<ListingFileBean>::class.java)
        lebCommercialFile?.postValue(fileArrayList.toTypedArray())

        val fileImageArrayList = ArrayList<ListingFileBean>()
        fileImageArrayList.add(ListingFileBean("Floor Plan", floorPlanList.toTypedArray()))
        val lebCommercialPlanImage =
            LiveEventBus.get().with("CommercialPlanImage", Array<ListingFileBean>::class.java)
        lebCommercialPlanImage.postValue(fileImageArrayList.toTypedArray())

        // Keeps the banner's list from being empty when the unit has no images.
        if (picList.size == 0) {
            picList.add("")
        }
        setupBanner(picList)

        // Runs after the banner, so the info rows, tags and tabs are built from the same reply.
        bindUnitInfo(data)
    }

    @SuppressLint("SetTextI18n")
    private fun bindUnitInfo(detail: PropertyUnitDetailRsp) {

        // "Single Dwelling" hides the tower, property, area, landlord, new-launch and developer
        // rows. Any other type hides the developer and year-built rows, and "House" also hides the
        // linked tower and shows estate type. Hidden rows still get their text set below.
        if (propertyType == "Single Dwelling") {
            layoutUnitInformation.tvLinkedTower.visibility = View.GONE
            layoutUnitInformation.tvLinkedTowerValue.visibility = View.GONE
            layoutUnitInformation.tvLinkedPropertyValue.visibility = View.GONE
            layoutUnitInformation.tvLinkedProperty.visibility = View.GONE
            layoutUnitInformation.tvSaleable.visibility = View.GONE
            layoutUnitInformation.tvSaleableValue.visibility = View.GONE
            layoutUnitInformation.tvGross.visibility = View.GONE
            layoutUnitInformation.tvGrossValue.visibility = View.GONE
            layoutUnitInformation.tvPrimaryLandlord.visibility = View.GONE
            layoutUnitInformation.tvPrimaryLandlordValue.visibility = View.GONE
            layoutUnitInformation.tvNewLaunch.visibility = View.GONE
            layoutUnitInformation.tvNewLaunchValue.visibility = View.GONE
            layoutUnitInformation.tvDeveloper.visibility = View.GONE
            layoutUnitInformation.tvDeveloperValue.visibility = View.GONE
        } else {
            layoutUnitInformation.tvDeveloper.visibility = View.GONE
            layoutUnitInformation.tvDeveloperValue.visibility = View.GONE
            layoutUnitInformation.tvYearBuilt.visibility = View.GONE
            layoutUnitInformation.tvYearBuiltValue.visibility = View.GONE
            if (propertyType == "House") {
                layoutUnitInformation.tvLinkedTower.visibility = View.GONE
                layoutUnitInformation.tvLinkedTowerValue.visibility = View.GONE
                layoutUnitInformation.tvEstateType.visibility = View.VISIBLE
                layoutUnitInformation.tvEstateTypeValue.visibility = View.VISIBLE
            }
        }

        // Each text falls back to "-" when its source field or parent object is null.
        layoutUnitInformation.tvEstateTypeValue.text = detail.unitData?.Estate_Type__c ?: "-"
        layoutUnitInformation.tvDeveloperValue.text = detail.propertyData?.Show_Developer__c ?: "-"
        layoutUnitInformation.tvYearBuiltValue.text = detail.propertyData?.Building_Date__c ?: "-"
        layoutUnitInformation.tvLocationValue.text = detail.propertyData?.Show_Location__c ?: "-"
        layoutUnitInformation.tvStreetValue.text = detail.propertyData?.Street_Address__c ?: "-"
        layoutUnitInformation.tvPrimaryLandlordValue.text = detail.unitData?.Landlord__r?.Name ?: "-"

        // 新建项目
        val isNewLaunch = detail.unitData?.Select_Tower__r?.Select_Property__r?.Is_New_Launch__c
        // Null or false both show "No".
        if (isNewLaunch == true) {
            layoutUnitInformation.tvNewLaunchValue.text = "Yes"
        } else {
            layoutUnitInformation.tvNewLaunchValue.text = "No"
        }

        // 项目信息
        if (!StringUtil.isEmpty(detail.propertyData?.Phase__c) && !StringUtil.isEmpty(detail.propertyData?.Parent_Property__c)) {
            // Both the phase and the parent property must be non-empty for the label to switch to
            // linked phase. Otherwise the layout's label stays and the property name is shown.
            layoutUnitInformation.tvLinkedProperty.text = getString(R.string.title_linked_phase)
            layoutUnitInformation.tvLinkedPropertyValue.text = detail.propertyData?.Phase__c
        } else {
            layoutUnitInformation.tvLinkedPropertyValue.text = detail.propertyData?.Name ?: "-"
        }
        layoutUnitInformation.tvLinkedTowerValue.text = detail.towerData?.Name ?: "-"

        // Area display: when the company's unit of measurement differs from the record's measure,
        // the converted value is added in brackets. Example: 1000 with "Square Meter" against a
        // company "Square Foot" gives the formatted 1000, "SQM", then the converted value and
        // "SQFT" in brackets.
        val companyUnitOfMeasurement =
            SessionState.systemInfo?.systemInfoResp?.companyR?.unitOfMeasurementC
        val unitOfMeasurementGrossC = if (detail.unitData?.Gross_Measure__c != null) {
            toUnitAbbreviation(detail.unitData?.Gross_Measure__c!!)
        } else ""
        val unitOfMeasurementSaleableC = if (detail.unitData?.Saleable_Measure__c != null) {
            toUnitAbbreviation(detail.unitData?.Saleable_Measure__c!!)
        } else ""
        // With no company unit the key is "" and the comparison below treats it as different from
        // any non-null measure, so the bracketed form is used.
        val companyUnitOfMeasurementKey = if (companyUnitOfMeasurement != null) {
            toUnitAbbreviation(companyUnitOfMeasurement)
        } else ""

        if (detail.unitData?.Gross__c != null) {
            if (companyUnitOfMeasurement != detail.unitData?.Gross_Measure__c) {
                // The %S conversion upper-cases its argument, so the company unit abbreviation is
                // printed in capitals.
                layoutUnitInformation.tvGrossValue.text =
                    String.format(
                        "%s %s (%s %S)",
                        TextUtil.toRoomFormat(detail.unitData?.Gross__c!!),
                        unitOfMeasurementGrossC,
                        detail.unitData?.Gross_Converted__c,
                        companyUnitOfMeasurementKey
                    )
            } else {
                layoutUnitInformation.tvGrossValue.text =
                    String.format(
                        "%s %s",
                        TextUtil.toRoomFormat(detail.unitData?.Gross__c!!),
                        unitOfMeasurementGrossC
                    )
            }

        } else {
            layoutUnitInformation.tvGrossValue.text = "-"
        }
        if (detail.unitData?.Saleable__c != null) {
            if (companyUnitOfMeasurement != detail.unitData?.Saleable_Measure__c) {
                layoutUnitInformation.tvSaleableValue.text =
                    String.format(
                        "%s %s (%s %S)",
                        TextUtil.toRoomFormat(detail.unitData?.Saleable__c!!),
                        unitOfMeasurementSaleableC,
                        detail.unitData?.Saleable_Converted__c,
                        companyUnitOfMeasurementKey
                    )
            } else {
                layoutUnitInformation.tvSaleableValue.text =
                    String.format(
                        "%s %s",
                        TextUtil.toRoomFormat(detail.unitData?.Saleable__c!!),
                        unitOfMeasurementSaleableC
                    )
            }

        } else {
            layoutUnitInformation.tvSaleableValue.text = "-"
        }

        // Tag chips for rooms and car parks. Each count is added only when its field is non-null,
        // and the label is plural when the count is above 1.
        val tip = ArrayList<ListingDetailSupportDate>()

        detail.unitData?.Balcony__c?.let {
            val title = if (it > 1) "Balconys" else "Balcony"
            tip.add(ListingDetailSupportDate(R.mipmap.ic_balcony, "$it $title"))
        }
        detail.unitData?.Bedroom__c?.let {
            val title = if (it > 1) "Bedrooms" else "Bedroom"
            tip.add(ListingDetailSupportDate(R.mipmap.ic_bedroom, "${TextUtil.toRoomFormat(BigDecimal(it))} $title"))
        }
        detail.unitData?.Helpers_Room__c?.let {
            val title = if (it > 1) "Spare rooms" else "Spare room"
            tip.add(ListingDetailSupportDate(R.mipmap.ic_helper_room, "${TextUtil.toRoomFormat(BigDecimal(it))} $title"))
        }
        detail.unitData?.Living_Room__c?.let {
            val title = if (it > 1) "Living rooms" else "Living room"
            tip.add(ListingDetailSupportDate(R.mipmap.ic_livingroom, "${TextUtil.toRoomFormat(BigDecimal(it))} $title"))
        }
        detail.unitData?.Bathroom__c?.let {
            val title = if (it > 1) "Bathrooms" else "Bathroom"
            tip.add(ListingDetailSupportDate(R.mipmap.ic_bathroom, "${TextUtil.toRoomFormat(BigDecimal(it))} $title"))
        }
        // Car_Park_Info__c is JSON for a list; its entry count is shown. A list of two entries
        // gives "2 Car Parks", and a null or empty string adds no chip.
        detail.unitData?.Car_Park_Info__c.let {
            if (it != null && it.length > 0) {
                val type = object : TypeToken<MutableList<Any?>?>() {}.type
                val carParkInfoList: List<Any?> =
                    Gson().fromJson(it.toString(), type)
                val title = if (carParkInfoList.size > 1) "Car Parks" else "Car Park"
                tip.add(ListingDetailSupportDate(R.mipmap.ic_carpark, "${carParkInfoList.size} $title"))
            }
        }

        // Tags are laid out three per row.
        viewDataBinding.rvUnitDetailTag.layoutManager = GridLayoutManager(this, 3)
        viewDataBinding.rvUnitDetailTag.adapter = CommonRoomTagAdapter(tip)

        // 加载Tab分类
        setupTabs()
    }

    /**
     * Page i shows fragments[i] under titles[i], and the page count is titles.size, so both lists
     * must be built in the same order and to the same length. The "Single Dwelling" check adds the
     * to-do page to both.
     */
    private fun setupTabs() {
        val titles: MutableList<String> = ArrayList()
        val fragments: MutableList<Fragment> = ArrayList()
        titles.add("LISTINGS")
        titles.add("UNIT LEASE")
        val otherTitles = StringUtils.getStringArray(R.array.property_state_tabs)
        titles.addAll(otherTitles.toList())
        fragments.add(TabListingFragment.newInstance(propertyId))
        fragments.add(PropertyUnitLeaseFragment.newInstance(propertyId, false))
        // Any map type other than "Google", null included, uses the Baidu coordinates and
        // PropertyLocationFragment.
        val mapType =SessionState.systemInfo?.raw?.companyR?.mapTypeC
        val latitude: Double?
        val longitude: Double?
        if (mapType == "Google") {
            latitude = detailRsp?.towerData?.Geolocation__c?.latitude
            longitude = detailRsp?.towerData?.Geolocation__c?.longitude
        } else {
            latitude = detailRsp?.towerData?.Baidu_Geolocation__c?.latitude
            longitude = detailRsp?.towerData?.Baidu_Geolocation__c?.longitude
        }
        if (mapType == "Google") {
            fragments.add(PropertyGoogleLocationFragment.newInstance(latitude, longitude))
        } else {
            fragments.add(PropertyLocationFragment.newInstance(latitude, longitude))
        }
        fragments.add(CommercialFilesFragment.newInstance())
        fragments.add(CommercialPlanImageFragment.newInstance())
        fragments.add(PropertyChangeLogsFragment.newInstance(propertyId))
        fragments.add(PropertyApprovalHistoryFragment.newInstance(propertyId))
        // Single dwelling: add the to-do tab
        if(detailRsp?.propertyData?.Estate_Type__c == "Single Dwelling"){
            titles.add(getString(R.string.property_tab_todo))
            // Requires propertyData.Id to be non-null whenever the estate type is "Single
            // Dwelling".
            fragments.add(TodoListFragment.newInstance(propertyId, detailRsp?.propertyData?.Id!!, "Single Dwelling"))
        }

        // Detaching the previous mediator before a refresh keeps only one mediator linking the
        // tabs to the pager.
        tabMediator?.detach()
        viewDataBinding.detailTabs.addTab(viewDataBinding.detailTabs.newTab().setText(titles[0]))
        viewDataBinding.detailTabs.addTab(viewDataBinding.detailTabs.newTab().setText(titles[1]))
        viewDataBinding.detailTabs.addTab(viewDataBinding.detailTabs.newTab().setText(titles[2]))
        viewDataBinding.detailTabs.addTab(viewDataBinding.detailTabs.newTab().setText(titles[3]))
        viewDataBinding.detailTabs.addTab(viewDataBinding.detailTabs.newTab().setText(titles[4]))
        viewDataBinding.detailTabs.addTab(viewDataBinding.detailTabs.newTab().setText(titles[5]))
        viewDataBinding.detailTabs.addTab(viewDataBinding.detailTabs.newTab().setText(titles[6]))
        if(detailRsp?.propertyData?.Estate_Type__c == "Single Dwelling"){
            viewDataBinding.detailTabs.addTab(viewDataBinding.detailTabs.newTab().setText(titles[7]))
        }

        viewDataBinding.unitDetailsPager.setAdapter(object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = titles.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        })

        // Keeps every page alive off-screen. With swiping disabled, pages change only through the
        // tabs.
        viewDataBinding.unitDetailsPager.offscreenPageLimit = titles.size
        viewDataBinding.unitDetailsPager.isUserInputEnabled = false

        // Once attached, the mediator sets each tab's text from titles by position.
        tabMediator = TabLayoutMediator(
            viewDataBinding.detailTabs,
            viewDataBinding.unitDetailsPager
        ) { tab, position -> tab.text = titles[position] }
        tabMediator?.attach()
    }

    /**
     * The local propertyId shadows the field, so "keyPropertyId" carries the unit's
     * Select_Property__c, not the id this page was opened with.
     */
    private fun navigateToEditHouse() {
        val propertyId = StringUtil.isEmptyValue(detailRsp?.unitData?.Select_Property__c)
        val houseId = StringUtil.isEmptyValue(detailRsp?.unitData?.Id)
        val bundle = Bundle()
        bundle.putString("keyPropertyId", propertyId)
        bundle.putString("keyHouseId", houseId)
        bundle.putBoolean("keyIsCreateHouse", false)
        ARouterUtils.navigation("/properties/CreateHouseActivity", bundle)
    }

    /**
     * Unlike the house and unit editors, this one gets the field propertyId from the intent.
     */
    private fun navigateToEditProperty() {
        val bundle = Bundle()
        bundle.putString("keyPropertyId", propertyId)
        bundle.putBoolean("keyIsCreateProperty", false)
        ARouterUtils.navigation("/properties/AddPropertyForSingleActivity", bundle)
    }

    private fun navigateToEditUnit() {
        // Here too the local propertyId shadows the field and holds unitData.Select_Property__c;
        // it is passed on as "keyPropertyId".
        val propertyId = StringUtil.isEmptyValue(detailRsp?.unitData?.Select_Property__c)
        val levelUnit = StringUtil.isEmptyValue(detailRsp?.unitData?.Name)
        val unitId = StringUtil.isEmptyValue(detailRsp?.unitData?.Id)
        val floorUnitId = StringUtil.isEmptyValue(detailRsp?.unitData?.Floor_Unit__r?.Id)
        // Bundles the unit name, unit id and floor unit id for the editor under "keyFloorUnit".
        val unitData = FloorUnitData(levelUnit, unitId, floorUnitId)
        val bundle = Bundle()
        bundle.putSerializable("keyFloorUnit", unitData)
        bundle.putString("keyPropertyId", StringUtil.isEmptyValue(propertyId))
        bundle.putString("keyTowerId", StringUtil.isEmptyValue(detailRsp?.towerData?.Id))
        bundle.putBoolean("keyIsCreateUnit", false)
        ARouterUtils.navigation("/properties/CreateUnitActivity", bundle)
    }

    // Area unit abbreviation
    private fun toUnitAbbreviation(unit: String): String {
        // Five known measure names map to short codes; any other value comes back unchanged.
        return when (unit) {
            "Hectare" -> "HA"
            "Acre" -> "AC"
            "Square Meter" -> "SQM"
            "Square Foot" -> "SQFT"
            "Square Yard" -> "SQ YD"
            else -> unit
        }
    }
}

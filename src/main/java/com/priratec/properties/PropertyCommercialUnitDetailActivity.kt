/*
 * Loads one commercial unit by the id passed in the intent extras and shows its name, image
 * banner, basic facts and a set of tabbed pages, with a popup menu to edit, delete or create a
 * listing from it. initBeforeViews must set propertyId before initViews sends the detail query,
 * because every later query, delete and tab uses that id. Results come back through view-model
 * observers set up in initData. Each successful detail load stores the response in rsp, then
 * bindUnitDetail and bindBaseInfo refresh the screen and post file groups and coordinates to other
 * screens through LiveEventBus channels. isReturnFromSave decides whether a reload builds the tabs
 * or only pushes new coordinates.
 */
package com.priratec.properties

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayoutMediator
import app.common.base.LiveEventBus
import app.common.base.SessionState
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.CommercialFileBean
import com.priratec.common.bean.DeleteObjRelatedRecordData
import com.priratec.common.bean.ListingBaseInfoData
import com.priratec.common.business.listing.CommercialFilesFragment
import com.priratec.common.business.listing.CommercialPlanImageFragment
import com.priratec.common.business.listing.CommercialTabListingFragment
import com.priratec.common.business.listing.adapter.ListingBaseInfoAdapter
import com.priratec.common.business.listing.bean.response.ListingFileBean
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.SystemUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.properties.bean.request.PropertyDetailRequest
import com.priratec.properties.bean.request.TowerStructureRequest
import com.priratec.properties.bean.response.CommercialFloor
import com.priratec.properties.bean.response.PropertyCommercialUnitDetailRsp
import com.priratec.properties.databinding.ActivityCommercialTowerDetailBinding
import com.priratec.properties.model.CommercialPropertyUnitDetailViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.blankj.utilcode.util.SnackbarUtils
import com.lxj.xpopup.interfaces.OnConfirmListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.abs

/**
 * ARouterUtils.navigation calls that pass this same path string open this activity.
 */
@Route(path = "/properties/PropertyCommercialUnitDetailActivity")
class PropertyCommercialUnitDetailActivity :
    BaseActivity<ActivityCommercialTowerDetailBinding>() {

    /**
     * Set in initPopupMenu, which initBeforeViews calls. The ivMenu click handler reads it.
     */
    private lateinit var popView: PopupWindow
    /**
     * Toolbar background alpha from 0 to 255. initAppBarListener recomputes it on every app bar
     * offset change.
     */
    private var scrollAlpha = 0

    /**
     * True only while the app bar is scrolled through its whole scroll range.
     */
    private var isCollapsed = false
    /**
     * Unit id read from the "id" extra. It is used for the detail query, delete requests, tab
     * fragments and the more-detail screen.
     */
    private var propertyId = ""
    private var propertyType: String? = null
    /**
     * False on the first load. The "isSaveCommercialUnit" event sets it to true, so later binds
     * skip initTabs and only post new coordinates.
     */
    private var isReturnFromSave = false
    /**
     * Keeps the lifecycle observer and page listener from being added more than once, because
     * setBannerData runs on every detail load.
     */
    private var bannerListenersAdded = false
    /**
     * Last detail payload. It stays null until a success arrives and becomes null again if a
     * success has no dataobj. The menu actions and tower-structure handling read it.
     */
    private var rsp: PropertyCommercialUnitDetailRsp? = null
    private val viewModel: CommercialPropertyUnitDetailViewModel by viewModel()
    /**
     * Refilled by bindUnitDetail from the "files" category. The unitDetail observer then posts it.
     * floorPlans below works the same way for the "floor-plan" category.
     */
    private var files = mutableListOf<CommercialFileBean>()
    private var floorPlans = mutableListOf<CommercialFileBean>()

    /**
     * Rows shown in rvBaseInfo. bindBaseInfo clears and rebuilds it on every bind.
     */
    val baseInfoList = mutableListOf<ListingBaseInfoData>()
    private val baseInfoAdapter = ListingBaseInfoAdapter()

    override fun getLayoutId(): Int {
        return R.layout.activity_commercial_tower_detail
    }

    override fun isFullScreenLayout(): Boolean = true

    /**
     * The result is handled by the unitDetail observer in initData, which also dismisses this
     * loading indicator.
     */
    override fun initViews() {
        showLoading()
        viewModel.queryUnitDetail(PropertyDetailRequest(propertyId))
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Loading is dismissed before branching, so it closes on success and on every failure
        // state.
        viewModel.unitDetail.observe(this) { basic ->
            dismissLoading()
            when (basic.dataState) {
                DataState.STATE_SUCCESS -> {
                    rsp = basic.data?.dataobj
                    // Kotlin prints null parts as "null". For example, aliasC "12F" and name "A"
                    // give "12F,A".
                    viewDataBinding.tvDetailName.text = "${rsp?.unitData?.floorUnitR?.floorR?.aliasC},${rsp?.unitData?.name}"
                    // Must run before the posts below, because bindUnitDetail fills files and
                    // floorPlans. If rsp is null, the lists are not cleared and their previous
                    // contents are posted.
                    rsp?.let {
                        bindUnitDetail(it)
                    }

                    // All general files go out as one group titled "Upload Files" on the
                    // "CommercialFile" channel.
                    val uploadList = arrayListOf<ListingFileBean>()
                    uploadList.add(ListingFileBean("Upload Files", files.toTypedArray()))
                    LiveEventBus.get().with("CommercialFile", Array<ListingFileBean>::class.java)
                        ?.postValue(uploadList.toTypedArray())

                    // Floor-plan files go out as one group titled "floor-plan" on the
                    // "CommercialPlanImage" channel.
                    val planList = arrayListOf<ListingFileBean>()
                    planList.add(ListingFileBean("floor-plan", floorPlans.toTypedArray()))
                    LiveEventBus.get().with("CommercialPlanImage", Array<ListingFileBean>::class.java)
                        ?.postValue(planList.toTypedArray())

                }

                else -> {
                    // Failures with a null or blank message close the loading indicator and show
                    // nothing.
                    val msg = basic.msg
                    if (!msg.isNullOrBlank()) {
                        ToastUtil.showErrorUtil(this, msg)
                    }
                }
            }
        }

        // Handles the reply to both delete calls: the first one from the menu and the repeat one
        // sent after the user confirms.
        viewModel.deleteResult.observe(this) {
            dismissLoading()
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    // A null or empty errorCode counts as success. The code posts an empty string
                    // on "isDeleteCommercialUnit" and then closes the screen.
                    if (it.data?.dataobj?.errorCode.isNullOrEmpty()) {
                        ToastUtil.showSuccessUtil(this, getString(R.string.delete_successfully))
                        LiveEventBus.get().with("isDeleteCommercialUnit", String::class.java)?.postValue("")
                        finish()
                    } else if (it.data?.dataobj?.errorCode == "record_delete_003") {
                        DialogUtils.showTipsDialog(this,
                            "",
                            it.data?.dataobj?.msg ?: "",
                            confirmListener = object : OnConfirmListener {
                                override fun onConfirm() {
                                    SnackbarUtils.dismiss()
                                    showLoading()
                                    viewModel.deleteCommercialUnit(DeleteObjRelatedRecordData(propertyId, true))
                                }
                            }, cancelListener = {}
                        )
                    } else if (it.data?.dataobj?.errorCode == "record_delete_002") {
                        ToastUtil.showErrorUtil(this, it.data?.dataobj?.msg ?: "error")
                    }
                }

                else -> {
                    val msg = it.msg
                    if (!msg.isNullOrBlank()) {
                        ToastUtil.showErrorUtil(this, msg)
                    }
                }
            }
        }

        // Reply to requestTowerStructure from the Edit menu item. On success it builds the extras
        // for CreateCommercialUnitActivity and opens it.
        viewModel.towerStructure.observe(this) {
            dismissLoading()
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    // A success without dataobj ends here without opening anything.
                    val dataObj = it.data?.dataobj ?: return@observe

                    // For a sub unit, resolve the floor unit of the sublet entry that holds it
                    var floorC: String? = null
                    // Two-step lookup. First, find this unit in dataObj.units and take its
                    // floorUnitC as the sublet entry id. Then, on the floor whose id equals this
                    // unit's floorC, search every floor unit's subletFloorUnitsR for that id and
                    // keep its floorUnitC. In both loops the last match wins. Example: unit U1 has
                    // floorUnitC S7, and a floor unit on that floor lists sublet S7 with
                    // floorUnitC FU3, so floorC becomes "FU3".
                    if (rsp?.unitData?.floorUnitR?.isSubFloorUnitC == true) {
                        var subProficiencyId: String? = null
                        for (unit in dataObj.units.orEmpty()) {
                            if (unit.id == rsp?.unitData?.id) {
                                subProficiencyId = unit.floorUnitC
                            }
                        }
                        // Only the first floor with a matching id is searched. If no floor
                        // matches, floorC stays null.
                        val filter: CommercialFloor? = dataObj.floors?.filter {
                            it.id == rsp?.unitData?.floorUnitR?.floorC
                        }?.firstOrNull()
                        filter?.floorUnitsR?.forEach {
                            it.subletFloorUnitsR?.forEach { subProficiency ->
                                if (subProficiency.id == subProficiencyId) {
                                    floorC = subProficiency.floorUnitC
                                }
                            }
                        }
                    }

                    // keyIsCreateUnit is false, so the target screen gets the ids of an existing
                    // tower and unit. The group and sub-unit extras below are added only when
                    // those flags are true.
                    val bundle = Bundle().apply {
                        putString("keyTowerId", rsp?.towerData?.id)
                        putString("keyUnitId", rsp?.unitData?.id)
                        putBoolean("keyIsCreateUnit", false)
                        putString("floorC", rsp?.unitData?.floorUnitR?.floorC)
                        putBoolean("isSubUnit", rsp?.unitData?.floorUnitR?.isSubFloorUnitC == true)
                        putBoolean("isGroup", rsp?.unitData?.floorUnitR?.isGroupC == true)
                        if (rsp?.unitData?.floorUnitR?.isSubFloorUnitC == true) {
                            putString("floorUnitC",floorC)
                        }

                        // Collects member ids from every group whose first unitR entry is this
                        // unit. If several groups match, their members are all added in order.
                        if (rsp?.unitData?.floorUnitR?.isGroupC == true) {
                            val groupUnitArray = arrayListOf<String>()
                            dataObj.unitGroups?.forEach { group ->
                                val id = group.unitR?.firstOrNull()?.id
                                if (id == rsp?.unitData?.id) {
                                    group.floorUnitGroupMembersR?.forEach { groupUnit ->
                                        groupUnitArray.add(groupUnit.id!!)
                                    }
                                }
                            }
                            putStringArrayList("unitGroupMembers", groupUnitArray)
                        }
                    }
                    ARouterUtils.navigation("/properties/CreateCommercialUnitActivity", bundle)
                }

                // Not-connected replies are ignored apart from the loading indicator being
                // dismissed above.
                DataState.STATE_NOT_CONNECT -> {

                }

                else -> {
                    val msg = it.msg
                    if (!msg.isNullOrBlank()) {
                        ToastUtil.showErrorUtil(this, msg)
                    }
                }
            }
        }

        // After a save on another screen, the detail is queried again. Setting the flag first
        // makes bindBaseInfo post coordinates instead of rebuilding the tabs.
        LiveEventBus.get().with("isSaveCommercialUnit", String::class.java)?.observe(this) {
            isReturnFromSave = true
            showLoading()
            viewModel.queryUnitDetail(PropertyDetailRequest(propertyId))
        }
    }

    override fun initListeners() {
        viewDataBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // The popup is anchored to the top of the root layout, not to the icon itself.
        viewDataBinding.ivMenu.setOnClickListener {
            popView.showAtLocation(viewDataBinding.rootLayout, Gravity.TOP, 0, 0)
        }

        // propertyType is forwarded as read from the extras and may be null.
        viewDataBinding.moreDetail.setOnClickListener {
            val bundle = Bundle().apply {
                putString("property_type", propertyType)
                putString("id", propertyId)
            }
            ARouterUtils.navigation("/properties/PropertyCommercialMoreDetailActivity",bundle)
        }
    }

    override fun initBeforeViews() {
        // propertyType may be null. The other calls here set up the status bar, the app bar scroll
        // listener and the popup menu.
        propertyId = intent?.extras?.getString("id").toString()
        propertyType = intent?.extras?.getString("property_type")
        setStatusBar(viewDataBinding.tvHomeStatusBar)
        initAppBarListener()
        initPopupMenu()
    }

    /**
     * Turns full area-unit names into short labels. For example, "Square Foot" becomes "SQFT". Any
     * other value, including "", is returned unchanged.
     */
    private fun convertAreaUnit(unit: String): String {
        return when (unit) {
            "Hectare" -> "HA"
            "Acre" -> "AC"
            "Square Meter" -> "SQM"
            "Square Foot" -> "SQFT"
            "Square Yard" -> "SQ YD"
            else -> unit
        }
    }

    /**
     * Builds the menu popup once: full width, content height, and focusable.
     */
    private fun initPopupMenu() {
        val popupView: View = layoutInflater.inflate(R.layout.popup_unit_detail_menu, null)
        popView = PopupWindow(
            popupView,
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT, true
        )

        popView.isFocusable = true
        popView.isOutsideTouchable = true
        // Setting a background drawable together with outside-touchable lets a touch outside the
        // popup dismiss it. Turning clipping off lets it be drawn past the window edges.
        popView.isClippingEnabled = false

        popView.setBackgroundDrawable(BitmapDrawable())
        val ivCloseMenu: AppCompatImageView = popupView.findViewById(R.id.iv_menu_close)
        val clEdit: ConstraintLayout = popupView.findViewById(R.id.cl_edit)
        val clDelete: ConstraintLayout = popupView.findViewById(R.id.cl_delete)
        val clCreateListing: ConstraintLayout = popupView.findViewById(R.id.cl_create_listing)

        ivCloseMenu.setOnClickListener {
            popView.dismiss()
        }

        // Debounced. This only sends the tower-structure query. Navigation to the edit screen
        // happens in the towerStructure observer.
        SystemUtil.setDebounceClickListener(clEdit) {
           requestTowerStructure()
        }

        // After confirmation, sends a delete without the second flag. deleteResult may then ask
        // for a second confirmation.
        SystemUtil.setDebounceClickListener(clDelete) {
            DialogUtils.showTipsDialog(this,
                "",
                getString(R.string.contact_delete_record),
                confirmListener = object : OnConfirmListener {
                    override fun onConfirm() {
                        SnackbarUtils.dismiss()
                        showLoading()
                        viewModel.deleteCommercialUnit(DeleteObjRelatedRecordData(propertyId))
                    }
                }, cancelListener = {})
        }

        // The unit id is null if no detail has loaded yet.
        SystemUtil.setDebounceClickListener(clCreateListing) {
            val bundle = Bundle().apply {
                putString("unitId", rsp?.unitData?.id)
                putBoolean("editListing", false)
                putBoolean("isFromUnitSuccess", true)
            }
            ARouterUtils.navigation("/listing/CreateCommercialListingActivity",bundle)
        }
    }

    /**
     * Tracks whether the app bar is collapsed and fades the toolbar background in as the banner
     * scrolls away.
     */
    private fun initAppBarListener() {
        viewDataBinding.alTowerDetail.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (appBarLayout.totalScrollRange == -verticalOffset) {
                if (!isCollapsed) {
                    isCollapsed = true
                }
            } else {
                isCollapsed = false
            }

            // Before the banner is measured, no alpha can be derived, so the offset is ignored.
            if (viewDataBinding.banner.measuredHeight == 0) return@addOnOffsetChangedListener
            // The fade runs over half the banner height. A banner 1 pixel tall gives 0 here, and
            // the fallback of 255 is used.
            var dp = viewDataBinding.banner.measuredHeight / 2
            if (dp == 0) {
                dp = 255
            }

            // Example with a 600 px banner, so dp is 300. An offset of 40 gives 0. An offset of
            // 175 gives (125 × 200) / 250 = 100. An offset of 300 gives 200. An offset of 301
            // jumps to 255.
            scrollAlpha = if (abs(verticalOffset) <= 50) {
                0
            } else if (abs(verticalOffset) > dp) {
                255
            } else {
                (abs(verticalOffset) - 50) * 200 / (dp - 50)
            }

            // At 0, the icons switch to ic_back_w and ic_action_normal and the background is fully
            // transparent. At 255 or more, they switch to ic_back and ic_action_share. Values in
            // between change only the background alpha, and the icons keep whichever set was
            // applied last.
            if (scrollAlpha <= 0) {
                viewDataBinding.toolbar.navigationIcon =
                    resources.getDrawable(R.mipmap.ic_back_w)
                viewDataBinding.ivMenu.setImageResource(R.mipmap.ic_action_normal)
                viewDataBinding.clToolbarLayout.setBackgroundColor(
                    Color.argb(
                        0,
                        255,
                        255,
                        255
                    )
                )
            } else if (scrollAlpha >= 255) {
                viewDataBinding.toolbar.navigationIcon = resources.getDrawable(R.mipmap.ic_back)
                viewDataBinding.ivMenu.setImageResource(R.mipmap.ic_action_share)
                viewDataBinding.clToolbarLayout.setBackgroundColor(
                    Color.argb(
                        scrollAlpha,
                        255,
                        255,
                        255
                    )
                )
            } else {
                viewDataBinding.clToolbarLayout.setBackgroundColor(
                    Color.argb(
                        scrollAlpha,
                        255,
                        255,
                        255
                    )
                )
            }
        }
    }

    /**
     * Replaces the banner adapter on every call. Glide loads each URL into its page, and the
     * circle indicator and auto-loop are set again each time.
     */
    private fun setBannerData(imgUrl: List<String>) {
        viewDataBinding.banner.setAdapter(object : BannerImageAdapter<String>(imgUrl) {
            override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
                Glide.with(holder.itemView).load(data).into(holder.imageView)
            }
        })
            .setIndicator(CircleIndicator(this)).isAutoLoop(true)
        // Added only once per activity, so repeated detail loads do not stack observers.
        if (bannerListenersAdded) return
        bannerListenersAdded = true
        viewDataBinding.banner.addBannerLifecycleObserver(this)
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
     * Builds tab titles and pages as two lists that must stay in the same order. getItemCount uses
     * the title count, while createFragment indexes the page list.
     */
    private fun initTabs() {
        val tabsName = arrayListOf<String>()
        val fragmentsList = arrayListOf<Fragment>()
        tabsName.add("LISTINGS")
        // Not a group and sublet gives "SUB UNITS". A group and not sublet gives "UNITS". Any
        // other combination, including null flags, adds no middle tab.
        if (rsp?.unitData?.floorUnitR?.isGroupC == false && rsp?.unitData?.floorUnitR?.isSubletC == true) {
            tabsName.add("SUB UNITS")
        } else if (rsp?.unitData?.floorUnitR?.isGroupC == true && rsp?.unitData?.floorUnitR?.isSubletC == false) {
            tabsName.add("UNITS")
        }
        tabsName.add("UNIT LEASE")
        // The titles after "UNIT LEASE" come from the property_state_tabs array. They must line up
        // with the location, files, plan, change-log and approval pages added below.
        val stringArray = StringUtils.getStringArray(R.array.property_state_tabs).toList()
        tabsName.addAll(stringArray)

        fragmentsList.add(CommercialTabListingFragment.newInstance(propertyId))
        // The same two flag combinations as above, in swapped order. The unit fragment is given
        // its boolean flags as false/true for groups and true/false for sublets. Both branches
        // need a tower id.
        if (rsp?.unitData?.floorUnitR?.isGroupC == true && rsp?.unitData?.floorUnitR?.isSubletC == false) {
            fragmentsList.add(
                PropertyCommercialUnitFragment.newInstance(
                    propertyId,
                    false,
                    true,
                    rsp?.towerData?.id!!
                )
            )
        } else if (rsp?.unitData?.floorUnitR?.isGroupC == false && rsp?.unitData?.floorUnitR?.isSubletC == true) {
            fragmentsList.add(
                PropertyCommercialUnitFragment.newInstance(
                    propertyId,
                    true,
                    false,
                    rsp?.towerData?.id!!
                )
            )
        }
        fragmentsList.add(PropertyUnitLeaseFragment.newInstance(propertyId, true))

        // Only the exact value "Google" selects the Google coordinates and fragment. Any other
        // value, including null, uses the Baidu coordinates and PropertyLocationFragment.
        val mapType =
            SessionState.systemInfo?.raw?.companyR?.mapTypeC
        val latitude =
            if (mapType == "Google") rsp?.towerData?.geolocationC?.latitude else rsp?.towerData?.baiduGeolocationC?.latitude
        val longitude =
            if (mapType == "Google") rsp?.towerData?.geolocationC?.longitude else rsp?.towerData?.baiduGeolocationC?.longitude
        if (mapType == "Google") {
            fragmentsList.add(PropertyGoogleLocationFragment.newInstance(latitude, longitude))
        } else {
            fragmentsList.add(PropertyLocationFragment.newInstance(latitude, longitude))
        }
        fragmentsList.add(CommercialFilesFragment.newInstance())
        fragmentsList.add(CommercialPlanImageFragment.newInstance())
        fragmentsList.add(PropertyChangeLogsFragment.newInstance(propertyId))
        fragmentsList.add(PropertyApprovalHistoryFragment.newInstance(propertyId))

        // Adds the first seven titles by index, so tabsName must hold at least seven entries.
        viewDataBinding.towerDetailsTab.addTab(viewDataBinding.towerDetailsTab.newTab().setText(tabsName[0]))
        viewDataBinding.towerDetailsTab.addTab(viewDataBinding.towerDetailsTab.newTab().setText(tabsName[1]))
        viewDataBinding.towerDetailsTab.addTab(viewDataBinding.towerDetailsTab.newTab().setText(tabsName[2]))
        viewDataBinding.towerDetailsTab.addTab(viewDataBinding.towerDetailsTab.newTab().setText(tabsName[3]))
        viewDataBinding.towerDetailsTab.addTab(viewDataBinding.towerDetailsTab.newTab().setText(tabsName[4]))
        viewDataBinding.towerDetailsTab.addTab(viewDataBinding.towerDetailsTab.newTab().setText(tabsName[5]))
        viewDataBinding.towerDetailsTab.addTab(viewDataBinding.towerDetailsTab.newTab().setText(tabsName[6]))

        // Pages are created from the prebuilt list, so each position always gets the same fragment
        // instance.
        viewDataBinding.towerDetailsPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabsName.size
            override fun createFragment(position: Int): Fragment = fragmentsList[position]
        }
        // Keeps every page alive at once. With swiping off, pages change only through the tabs.
        viewDataBinding.towerDetailsPager.offscreenPageLimit = tabsName.size
        viewDataBinding.towerDetailsPager.isUserInputEnabled = false
        // The mediator sets each tab's text from tabsName by position.
        TabLayoutMediator(
            viewDataBinding.towerDetailsTab,
            viewDataBinding.towerDetailsPager
        ) { tab, position ->
            tab.text = tabsName[position]
        }.attach()
    }

    @SuppressLint("SetTextI18n")
    private fun bindUnitDetail(data: PropertyCommercialUnitDetailRsp) {
        files.clear()
        floorPlans.clear()
        val banners = arrayListOf<String>()
        data.unitData?.selectedAdditionalImagesC?.forEach {
            banners.add(SessionState.buildApiUrl(it))
        }

        LiveEventBus.get().with("unitDetail").postValue(data.unitData)

        // Sorts files by categoryC. Only "files" and "floor-plan" are kept here, and other
        // categories are left to the banner pass below.
        data.unitData?.filesR?.forEach {
            if (it.categoryC == "files") {
                files.add(it)
            } else if (it.categoryC == "floor-plan") {
                floorPlans.add(it)
            }
        }

        // A second pass, so file images always follow the additional images in the banner. A null
        // urlC is passed to buildApiUrl as "".
        data.unitData?.filesR?.forEach {
            if (it.categoryC == "view-images" || it.categoryC == "internal-layout") {
                banners.add(SessionState.buildApiUrl(it.urlC ?: ""))
            }
        }
        setBannerData(banners)
        bindBaseInfo(data)
    }

    @SuppressLint("SetTextI18n")
    private fun bindBaseInfo(detail: PropertyCommercialUnitDetailRsp) {
        baseInfoList.clear()
        baseInfoList.add(ListingBaseInfoData("Linked ${detail.propertyData?.estateTypeC}:",StringUtil.isEmptyValues(detail.propertyData?.name)))
        baseInfoList.add(ListingBaseInfoData("Linked ${detail.unitData?.estateTypeC} Tower:",StringUtil.isEmptyValues(detail.unitData?.selectTowerR?.Name)))
        baseInfoList.add(ListingBaseInfoData("New Launch:",StringUtil.isEmptyValues(if (detail.propertyData?.isNewLaunchC == true) getString(R.string.lb_yes) else getString(R.string.lb_no))))
        baseInfoList.add(ListingBaseInfoData("Prime Landlord:",StringUtil.isEmptyValues(detail.unitData?.landlordR?.Name)))
        baseInfoList.add(ListingBaseInfoData("Location:",StringUtil.isEmptyValues(detail.propertyData?.showLocationC)))
        baseInfoList.add(ListingBaseInfoData("Street Address:",StringUtil.isEmptyValues(detail.propertyData?.streetAddressC)))
        baseInfoList.add(ListingBaseInfoData("Gross:",StringUtil.isEmptyValues(detail.unitData?.grossC?.let { "${TextUtil.toRoomFormat(it)} ${convertAreaUnit(detail.unitData?.grossMeasureC ?:"")}" })))
        baseInfoList.add(ListingBaseInfoData("Net:",StringUtil.isEmptyValues(detail.unitData?.saleableC?.let { "${TextUtil.toRoomFormat(it)} ${convertAreaUnit(detail.unitData?.saleableMeasureC ?:"")}" })))
        baseInfoList.add(ListingBaseInfoData("Lettable:",StringUtil.isEmptyValues(detail.unitData?.lettableC?.let { "${TextUtil.toRoomFormat(it)} ${convertAreaUnit(detail.unitData?.lettableMeasureC ?:"")}" })))

        // The adapter and layout manager are assigned again on every bind, with the rebuilt list.
        baseInfoAdapter.setNewInstance(baseInfoList)
        viewDataBinding.rvBaseInfo.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvBaseInfo.adapter = baseInfoAdapter

        // Tabs are built only on the first load. Reloads after a save instead post fresh
        // coordinates from rsp, which already holds this payload. They use "propertyLocationPath"
        // for Google and "propertyBaiduLocationPath" otherwise, and only when both latitude and
        // longitude are present.
        if (!isReturnFromSave) {
            initTabs()
        } else {
            val mapType =
                SessionState.systemInfo?.raw?.companyR?.mapTypeC
            val latitude =
                if (mapType == "Google") rsp?.towerData?.geolocationC?.latitude else rsp?.towerData?.baiduGeolocationC?.latitude
            val longitude =
                if (mapType == "Google") rsp?.towerData?.geolocationC?.longitude else rsp?.towerData?.baiduGeolocationC?.longitude
            if (mapType == "Google" && latitude != null && longitude != null) {
                LiveEventBus.get().with("propertyLocationPath", LatLng::class.java)?.postValue(
                    LatLng(
                        latitude,
                        longitude!!
                    )
                )
            } else if (latitude != null && longitude != null) {
                LiveEventBus.get().with("propertyBaiduLocationPath", com.baidu.mapapi.model.LatLng::class.java)?.postValue(
                    com.baidu.mapapi.model.LatLng(latitude, longitude!!)
                )
            }
        }
    }

    /**
     * Sends the tower id from the current detail, which is null if no detail has loaded. The reply
     * is handled by the towerStructure observer.
     */
    private fun requestTowerStructure() {
        showLoading()
        viewModel.queryTowerStructure(
            TowerStructureRequest(
                towerId = rsp?.towerData?.id
            )
        )
    }
}

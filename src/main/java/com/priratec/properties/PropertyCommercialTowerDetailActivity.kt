/*
 * Shows one commercial tower: the id from the launching intent drives a detail query, and each
 * successful result fills the header, a base-info list, an image banner and, through LiveEventBus
 * channels, the tab pages. Before any "isSaveCommercialTower" event, a bound result builds the tab
 * pages. After such an event, the screen reloads and only pushes fresh coordinates to the location
 * page, so the tabs are not built again. A collapsing app bar fades the toolbar in as the banner
 * scrolls away. A popup menu offers edit, tower structure and delete; the deleteResult observer
 * may ask for a second confirmation to remove related records before closing the screen.
 */
package com.priratec.properties

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.mapapi.model.LatLng as BaiduLatLng
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.CommercialFileBean
import com.priratec.common.bean.DeleteObjRelatedRecordData
import com.priratec.common.bean.ListingBaseInfoData
import com.priratec.common.business.listing.CommercialBuildMapFragment
import com.priratec.common.business.listing.CommercialFilesFragment
import com.priratec.common.business.listing.CommercialPlanFilesFragment
import com.priratec.common.business.listing.CommercialPlanImageFragment
import com.priratec.common.business.listing.adapter.ListingBaseInfoAdapter
import com.priratec.common.business.listing.bean.response.ListingFileBean
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.SystemUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.properties.bean.request.PropertyDetailRequest
import com.priratec.properties.bean.response.CommercialTowerDetailRsp
import com.priratec.properties.databinding.ActivityCommercialTowerDetailBinding
import com.priratec.properties.model.CommercialTowerDetailViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.blankj.utilcode.util.SnackbarUtils
import com.lxj.xpopup.interfaces.OnConfirmListener
import app.common.base.LiveEventBus
import app.common.base.SessionState
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.abs

/**
 * Reached by this ARouter path; the caller is expected to put the tower's record id under the "id"
 * extra, which becomes towerId.
 */
@Route(path = "/properties/PropertyCommercialTowerDetailActivity")
class PropertyCommercialTowerDetailActivity : BaseActivity<ActivityCommercialTowerDetailBinding>() {

    /**
     * 判断当前是否为折叠状态
     */
    private var isCollapsed: Boolean = false
    /**
     * Toolbar的透明度
     */
    private var toolbarAlpha = 0

    /**
     * Last tower detail from a successful query; null until one arrives. The menu actions and
     * initTabs read it, so initData assigns it before bindDetail runs.
     */
    private var towerDetail: CommercialTowerDetailRsp?=null

    /**
     * Created by initPopupMenu during initBeforeViews; the menu icon's click handler shows it, so
     * initPopupMenu has to run before that listener can fire.
     */
    private lateinit var popView: PopupWindow

    /**
     * Set once an "isSaveCommercialTower" event arrives. While false, bindBaseInfo builds the
     * tabs; once true, it only posts new coordinates, so the tab pages are not added a second
     * time.
     */
    private var isSaved=false
    /**
     * Guards setBannerData so the lifecycle observer and page listener are attached only on the
     * first call, even though the adapter is replaced on every bind.
     */
    private var bannerListenersAdded = false

    /**
     * 塔楼ID
     */
    var towerId:String=""

    var unitType:String="Unit"

    /**
     * Sent as "property_type" when opening the more-detail screen.
     */
    var propertyType: String = "Tower"

    /**
     * Resolved through Koin; its towerDetail and deleteResult streams are observed in initData.
     */
    private val viewModel:CommercialTowerDetailViewModel by viewModel()

    /**
     * Files of the response split by categoryC; bindDetail clears and refills all four, and
     * initData then posts each one on its own event bus channel.
     */
    private var filesList = mutableListOf<CommercialFileBean>()
    private var buildingPlanFiles = mutableListOf<CommercialFileBean>()
    private var typicalFloorPlanFiles = mutableListOf<CommercialFileBean>()
    private var buildingMapFiles = mutableListOf<CommercialFileBean>()

    /**
     * Rows of the base-info list, rebuilt from scratch by bindBaseInfo and handed to
     * baseInfoAdapter.
     */
    val baseInfoList = mutableListOf<ListingBaseInfoData>()
    private val baseInfoAdapter = ListingBaseInfoAdapter()



    override fun getLayoutId(): Int {

        return R.layout.activity_commercial_tower_detail
    }

    override fun isFullScreenLayout(): Boolean {

        return true
    }

    override fun initBeforeViews() {

        // getString yields null when the extra or intent is absent, and toString on null gives the
        // text "null", so a missing id does not leave towerId at its empty default.
        intent?.extras?.getString("id").toString().let {
            towerId = it
        }

        // The layout is drawn full screen (see isFullScreenLayout), so the placeholder view is
        // handed to setStatusBar.
        viewDataBinding.tvHomeStatusBar.let { statusBar ->
            setStatusBar(statusBar)
        }

        initAppBarListener()

        initPopupMenu()
    }

    private fun initPopupMenu() {
        val layout = R.layout.popup_tower_detail_menu

        val popMenuView = layoutInflater.inflate(layout, null)
        // Focusable and outside-touchable with a background drawable set, so a tap outside or the
        // back key dismisses the popup; clipping is off so it can extend past the screen edges.
        popView = PopupWindow(popMenuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popView.isFocusable = true
        popView.isOutsideTouchable = true
        popView.isClippingEnabled = false
        popView.setBackgroundDrawable(BitmapDrawable())

        val closeTv = popMenuView.findViewById<AppCompatImageView>(R.id.iv_menu_close)
        val editMenu = popMenuView.findViewById<ConstraintLayout>(R.id.cl_edit)
        val deleteMenu = popMenuView.findViewById<ConstraintLayout>(R.id.cl_delete)
        val towerStructure = popMenuView.findViewById<ConstraintLayout>(R.id.cl_tower_structure)

        closeTv.setOnClickListener {
            popView.dismiss()
        }

        // Opens the tower editor for this tower, flagging the navigation as not creating a tower;
        // the linked property id is read from towerDetail.
        SystemUtil.setDebounceClickListener(editMenu, View.OnClickListener {
            val bundle = Bundle().apply {
                putString("keyPropertyId", StringUtil.isEmptyValue(towerDetail?.selectPropertyC))
                putString("keyTowerId", StringUtil.isEmptyValue(towerId))
                putBoolean("keyIsCreateTower",false)
            }
            ARouterUtils.navigation("/properties/CreateCommercialTowerActivity",bundle)
        })

        // The first delete request never asks to remove related records; the reply arrives in the
        // deleteResult observer, which may offer that option in a second dialog.
        SystemUtil.setDebounceClickListener(deleteMenu, View.OnClickListener {
            DialogUtils.showTipsDialog(this, "", getString(R.string.contact_delete_record), confirmListener = object : OnConfirmListener {
                override fun onConfirm() {

                    SnackbarUtils.dismiss()

                    showLoading()

                    viewModel.deleteTower(DeleteObjRelatedRecordData(recordsId = towerId))
                }
            }, cancelListener = {})
        })

        // Passes towerDetail's property id and type as they are, so both are null if no detail has
        // loaded yet.
        SystemUtil.setDebounceClickListener(towerStructure, View.OnClickListener {
            val bundle = Bundle().apply {
                putString("keyTowerId",towerId)
                putString("keyPropertyId",towerDetail?.selectPropertyC)
                putString("keyPropertyType",towerDetail?.propertyTypeC)
            }
            ARouterUtils.navigation("/properties/CommercialTowerStructureActivity",bundle)
        })


    }


    /**
     * 监听AppBar滑动 同时根据滑动距离更改toolbar透明度
     */
    private fun initAppBarListener() {
        // Runs on every app bar offset change; verticalOffset is 0 when fully expanded and
        // -totalScrollRange when fully collapsed.
        viewDataBinding.alTowerDetail.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (appBarLayout.totalScrollRange == -verticalOffset) {
                //折叠状态
                if (!isCollapsed) {

                    isCollapsed = true
                }
            } else {
                //不是折叠状态
                isCollapsed = false
            }

            // Skipped until the banner has been measured. Example: a 600 px banner gives
            // halfDistance 300; offset 175 gives 200 * 125 / 250 = 100, offset 300 gives 200, and
            // any offset past 300 jumps to 255.
            if (viewDataBinding.banner.measuredHeight != 0) {
                var halfDistance = viewDataBinding.banner.measuredHeight / 2
                // Only a 1 px banner makes the half zero; 255 is then used as the fade distance.
                if (halfDistance == 0) {
                    halfDistance = 255
                }
                //按照这样设置会在 Banner 高度的1/2处完成透明到不透明的渐变
                toolbarAlpha = when {
                    // The else branch runs only when 50 < |offset| <= halfDistance, so
                    // halfDistance - 50 is positive there and the division never divides by zero;
                    // its result peaks at 200, not 255.
                    abs(verticalOffset) <= 50 -> 0
                    abs(verticalOffset) > halfDistance -> 255
                    else -> 200 * (abs(verticalOffset) - 50) / (halfDistance - 50)
                }
                //改变toolbar的透明度
                if (toolbarAlpha <= 0) {
                    // Fully transparent: the light back icon and the default menu icon sit over
                    // the banner. Icons change only at the two extremes; in between only the
                    // background alpha moves.
                    viewDataBinding.toolbar.navigationIcon = resources.getDrawable(R.mipmap.ic_back_w)
                    viewDataBinding.ivMenu.setImageResource(R.mipmap.ic_action_normal)
                    viewDataBinding.clToolbarLayout.setBackgroundColor(Color.argb(0, 255, 255, 255))
                } else if (toolbarAlpha >= 255) {
                    // Fully opaque white bar: the dark back icon and the share icon are shown.
                    viewDataBinding.toolbar.navigationIcon = resources.getDrawable(R.mipmap.ic_back)
                    viewDataBinding.ivMenu.setImageResource(R.mipmap.ic_action_share)
                    viewDataBinding.clToolbarLayout.setBackgroundColor(Color.argb(toolbarAlpha, 255, 255, 255))
                } else {
                    viewDataBinding.clToolbarLayout.setBackgroundColor(Color.argb(toolbarAlpha, 255, 255, 255))
                }
            }
        })
    }

    /**
     * The adapter is replaced on every call so new images show after a reload; onBindView reads
     * imgUrl by position from the list captured here.
     */
    private fun setBannerData(imgUrl: List<String>) {
        viewDataBinding.banner.setAdapter(object : BannerImageAdapter<String>(imgUrl) {
            override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
                Glide.with(holder.itemView).load(imgUrl[position]).into(holder.imageView)
            }
        })
            .setIndicator(CircleIndicator(this))
            .isAutoLoop(true)
        // Listeners added by an earlier call stay on the same banner view, so later calls return
        // here instead of stacking duplicates.
        if (bannerListenersAdded) return
        bannerListenersAdded = true
        viewDataBinding.banner
            .addBannerLifecycleObserver(this)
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
     * Titles and fragments are paired by index: "UNITS" with the unit list, then the string
     * array's titles, then three fixed titles, against eight fragments in fixed order. The array
     * therefore has to hold exactly four titles for the last three titles to land on the plan,
     * floor-plan and map pages, and at least two for the six addTab calls below.
     */
    private fun initTabs() {
        //添加顶部的Tab
        val titleList = mutableListOf<String>()
        val fragmentList: MutableList<Fragment> = mutableListOf()

        titleList.add("UNITS")
        fragmentList.add(PropertyCommercialUnitFragment.newInstance(towerId, false, false, towerId))

        val state= StringUtils.getStringArray(R.array.property_commercial_state_tabs)
        titleList.addAll(state.toList())
        fragmentList.add(PropertyChangeLogsFragment.newInstance(towerId))
        fragmentList.add(PropertyApprovalHistoryFragment.newInstance(towerId))

        // Coordinates come from towerDetail, which must be set before this runs; the company's map
        // type picks Google or Baidu coordinates and the matching location fragment, which may
        // receive null values.
        val lat:Double?
        val lng: Double?
        if (SessionState.systemInfo?.raw?.companyR?.mapTypeC == "Google") {
            lat= towerDetail?.geolocationC?.latitude
            lng= towerDetail?.geolocationC?.longitude
        } else {
            lat= towerDetail?.baiduGeolocationC?.latitude
            lng = towerDetail?.baiduGeolocationC?.longitude
        }
        if (SessionState.systemInfo?.raw?.companyR?.mapTypeC == "Google") {
            fragmentList.add(PropertyGoogleLocationFragment.newInstance(lat, lng))
        } else {
            fragmentList.add(PropertyLocationFragment.newInstance(lat, lng))
        }
        // These four file pages take no arguments; initData posts the matching file lists on the
        // event bus after each bind.
        fragmentList.add(CommercialFilesFragment.newInstance())
        titleList.add("Building Plan(PDF)")
        fragmentList.add(CommercialPlanFilesFragment.newInstance())
        titleList.add("Typical Floor Plan")
        fragmentList.add(CommercialPlanImageFragment.newInstance())
        titleList.add("Building Map")
        fragmentList.add(CommercialBuildMapFragment.newInstance())


        // TabLayoutMediator.attach below repopulates the tabs from the adapter, naming each one
        // from titleList.
        viewDataBinding.towerDetailsTab.addTab(viewDataBinding.towerDetailsTab.newTab().setText(titleList[0]))
        viewDataBinding.towerDetailsTab.addTab(viewDataBinding.towerDetailsTab.newTab().setText(titleList[1]))
        viewDataBinding.towerDetailsTab.addTab(viewDataBinding.towerDetailsTab.newTab().setText(titleList[2]))
        viewDataBinding.towerDetailsTab.addTab(viewDataBinding.towerDetailsTab.newTab().setText(titleList[3]))
        viewDataBinding.towerDetailsTab.addTab(viewDataBinding.towerDetailsTab.newTab().setText(titleList[4]))
        viewDataBinding.towerDetailsTab.addTab(viewDataBinding.towerDetailsTab.newTab().setText(titleList[5]))

        // Page count follows titleList while pages come from fragmentList, so titleList must not
        // outgrow it; createFragment returns the same prebuilt instances.
        viewDataBinding.towerDetailsPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {

                return titleList.size
            }

            override fun createFragment(position: Int): Fragment {

                return fragmentList[position]
            }
        }

        // Keeps every page created and retained beside the visible one; with swiping disabled
        // below, pages change only through the tabs.
        viewDataBinding.towerDetailsPager.offscreenPageLimit = titleList.size
        // 禁止滑动
        viewDataBinding.towerDetailsPager.isUserInputEnabled = false

        TabLayoutMediator(viewDataBinding.towerDetailsTab, viewDataBinding.towerDetailsPager) { tab, position ->
            tab.text = titleList[position]
        }.attach()

    }

    /**
     * Refreshes the screen from one response. The four file lists are cleared first so a reload
     * does not append to the previous contents; files with any other category are dropped, and
     * "building-image" entries become banner URLs instead.
     */
    private fun bindDetail(data: CommercialTowerDetailRsp) {
        filesList.clear()
        buildingPlanFiles.clear()
        typicalFloorPlanFiles.clear()
        buildingMapFiles.clear()

        viewDataBinding.tvDetailName.text = data.name

        bindBaseInfo(data)

        var bannerList = mutableListOf<String>()
        data.filesR?.forEach {
            if (it.categoryC == "files") {
                filesList.add(it)
            } else if (it.categoryC == "building-plan") {
                buildingPlanFiles.add(it)
            } else if (it.categoryC == "typical-floor-plan") {
                typicalFloorPlanFiles.add(it)
            } else if (it.categoryC == "building-map") {
                buildingMapFiles.add(it)
            } else if (it.categoryC == "building-image") {
                bannerList.add(SessionState.buildApiUrl(it.urlC ?: ""))
            }
        }

        // The banner always gets at least one entry, so a tower without images still has a single
        // page.
        if (bannerList.size == 0) {
            bannerList.add("")
        }

        // 处理大楼图片的集合数据
        setBannerData(bannerList)

    }

    /**
     * Rebuilds the base-info rows, then either builds the tabs or, once a save has happened, posts
     * updated coordinates to the location page's event channels.
     */
    private fun bindBaseInfo(detail: CommercialTowerDetailRsp) {
        baseInfoList.clear()
        baseInfoList.add(
            ListingBaseInfoData(
                "Linked ${detail.estateTypeC}:",
                StringUtil.isEmptyValues(detail.selectPropertyR?.Name)
            )
        )
        baseInfoList.add(
            ListingBaseInfoData("Local Name:", StringUtil.isEmptyValues(detail.localNameC))
        )
        baseInfoList.add(
            ListingBaseInfoData(
                "Year Built:",
                StringUtil.isEmptyValues(detail.buildingDateC)
            )
        )
        baseInfoList.add(
            ListingBaseInfoData(
                "Street Address:",
                StringUtil.isEmptyValues(detail.streetAddressC)
            )
        )
        baseInfoList.add(
            ListingBaseInfoData("Floors:", StringUtil.isEmptyValues(detail.numberOfFloorsC.toString()))
        )

        // An area string is null when its source value is null; the Unit Area row then shows "-"
        // for that side, so no minimum with a set maximum gives "- - " followed by the formatted
        // maximum and unit.
        val typicalFloorArea = detail.typicalFloorAreaC?.let {
            "${TextUtil.toRoomFormat(it)} ${detail.unitOfMeasurementC}"
        }


        baseInfoList.add(
            ListingBaseInfoData("Typical Floor Area:", StringUtil.isEmptyValues(typicalFloorArea))
        )

        val minAreaT = detail.unitAreaMinC?.let {
            "${TextUtil.toRoomFormat(it)} ${detail.unitOfMeasurementC}"
        }

        val maxAreaT = detail.unitAreaMaxC?.let {
            "${TextUtil.toRoomFormat(it)} ${detail.unitOfMeasurementC}"
        }


        baseInfoList.add(
            ListingBaseInfoData(
                "Unit Area:",
                "${minAreaT ?: "-"} - ${maxAreaT ?: "-"}"
            )
        )

        // The adapter and a new layout manager are set again on each bind.
        baseInfoAdapter.setNewInstance(baseInfoList)

        viewDataBinding.rvBaseInfo.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvBaseInfo.adapter = baseInfoAdapter

        if (!isSaved) {
            initTabs()
        } else {
            //描点
            val lat:Double?
            val lng: Double?
            if (SessionState.systemInfo?.raw?.companyR?.mapTypeC == "Google") {
                lat = detail.geolocationC?.latitude
                lng = detail.geolocationC?.longitude
            } else {
                lat = detail.baiduGeolocationC?.latitude
                lng = detail?.baiduGeolocationC?.longitude
            }

            // Google needs both coordinates; if the map type is Google but one is null, the
            // else-if also fails, so nothing is posted. Otherwise Baidu coordinates go to their
            // own channel.
            if (SessionState.systemInfo?.raw?.companyR?.mapTypeC == "Google" && lat != null && lng != null) {
                LiveEventBus.getInstance()
                    .with("propertyLocationPath", LatLng::class.java)
                    ?.postValue(LatLng(lat, lng))
            } else if (lat != null && lng != null) {
                LiveEventBus.getInstance()
                    .with("propertyBaiduLocationPath", BaiduLatLng::class.java)
                    ?.postValue(BaiduLatLng(lat, lng))
            }
        }

    }

    /**
     * Starts the first detail load; the towerDetail observer in initData dismisses the loading
     * indicator.
     */
    override fun initViews() {
        showLoading()
        viewModel.queryTowerDetail(PropertyDetailRequest(recordId = this.towerId))
    }

    override fun initData() {
        // On success the tower is stored and bound, then the four file lists are posted, each
        // wrapped in a single titled ListingFileBean. If dataobj is null, bindDetail is skipped
        // and the lists keep their previous contents, which are posted again.
        viewModel.towerDetail.observe(this, Observer { result ->
            if (result.dataState == DataState.STATE_SUCCESS) {
                dismissLoading()

                towerDetail = result?.data?.dataobj

                towerDetail?.let {
                    bindDetail(it)
                }


                var fileLists = mutableListOf<ListingFileBean>()
                fileLists.add(ListingFileBean("Upload Files", filesList.toTypedArray()))
                LiveEventBus.getInstance()
                    .with("CommercialFile", Array<ListingFileBean>::class.java)
                    ?.postValue(fileLists.toTypedArray())

                var fileListS = mutableListOf<ListingFileBean>()
                fileListS.add(ListingFileBean("Building Plan (PDF)", buildingPlanFiles.toTypedArray()))
                LiveEventBus.getInstance()
                    .with("CommercialPlanFile", Array<ListingFileBean>::class.java)
                    ?.postValue(fileListS.toTypedArray())

                var fileListT = mutableListOf<ListingFileBean>()
                fileListT.add(ListingFileBean("Typical Floor Plan", typicalFloorPlanFiles.toTypedArray()))
                LiveEventBus.getInstance()
                    .with("CommercialPlanImage", Array<ListingFileBean>::class.java)
                    ?.postValue(fileListT.toTypedArray())

                var fileListF = mutableListOf<ListingFileBean>()
                fileListF.add(ListingFileBean("Building Map", buildingMapFiles.toTypedArray()))
                LiveEventBus.getInstance()
                    .with("CommercialBuildMap", Array<ListingFileBean>::class.java)
                    ?.postValue(fileListF.toTypedArray())

            } else if (!result.msg.isNullOrBlank()) {
                dismissLoading()

                ToastUtil.showErrorUtil(this, result.msg!!)
            }
        })

        viewModel.deleteResult.observe(this, Observer { result ->

            dismissLoading()

            // dismissLoading above runs for every delete result, including ones that open the
            // retry dialog.
            when(result.dataState) {

                DataState.STATE_SUCCESS -> {

                    // In a successful response, a non-empty errorCode means the server refused the
                    // delete. Except for "record_delete_003", only the message is shown, and the
                    // screen stays open.
                    if (!result.data?.dataobj?.errorCode.isNullOrEmpty() && result.data?.dataobj?.errorCode != "record_delete_003") {

                        if (!result.data?.dataobj?.msg.isNullOrBlank()) {
                            ToastUtil.showErrorUtil(this, result.data?.dataobj?.msg ?: "error")
                        }

                        return@Observer
                    }

                    // An empty errorCode is the only path that announces the deletion on
                    // "isDeleteCommercialTower" and closes the screen.
                    if (result.data?.dataobj?.errorCode.isNullOrEmpty()) {

                        ToastUtil.showSuccessUtil(this, getString(R.string.delete_successfully))

                        LiveEventBus.getInstance().with("isDeleteCommercialTower").postValue(true)

                        finish()

                        return@Observer

                    }

                    // This branch and the next run only if the checks above fall through. Given
                    // those checks, only "record_delete_003" reaches here. It asks for
                    // confirmation and retries with deleteRelatedRecord = true.
                    if (result.data?.dataobj?.errorCode == "record_delete_003") {
                        DialogUtils.showTipsDialog(this, "", result.data?.dataobj?.msg!!, confirmListener = object : OnConfirmListener {
                            override fun onConfirm() {

                                SnackbarUtils.dismiss()

                                showLoading()

                                viewModel.deleteTower(DeleteObjRelatedRecordData(recordsId = towerId, isDeleteRelatedRecords = true))
                            }
                        }, cancelListener = {})
                        return@Observer
                    }

                    if (result.data?.dataobj?.errorCode == "record_delete_002") {
                        ToastUtil.showErrorUtil(this, result.data?.dataobj?.msg ?: "error")
                    }

                    return@Observer
                }
                else -> {}
            }

            // Reached only for non-success states; the top-level message is shown if present.
            if (!StringUtil.isEmpty(result.msg)) {
                ToastUtil.showErrorUtil(this, result.msg!!)
            }


        })

        // A save elsewhere triggers a reload; isSaved is set first so the following bind updates
        // the location instead of adding tabs again.
        LiveEventBus.getInstance().with("isSaveCommercialTower",String::class.java).observe(this){

            isSaved=true

            showLoading()
            viewModel.queryTowerDetail(PropertyDetailRequest(recordId = this.towerId))

        }

    }

    override fun initListeners() {
        viewDataBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Shows the menu built in initPopupMenu at the top of the root layout.
        viewDataBinding.ivMenu.setOnClickListener {
            popView.showAtLocation(viewDataBinding.rootLayout, Gravity.TOP, 0, 0)
        }

        // Opens the more-detail screen for this tower with the current propertyType.
        viewDataBinding.moreDetail.setOnClickListener {
            val bundle = Bundle().apply {
                putString("property_type", propertyType)
                putString("id", towerId)
            }
            ARouterUtils.navigation("/properties/PropertyCommercialMoreDetailActivity", bundle)
        }
    }
}

/*
 * Shows one property record and its phases: a fetch through the view model returns an array of
 * records, which are reordered so the record without a phase comes first and phased records
 * follow, each getting a tab. Selecting a tab makes that record current: its files are sorted by
 * category into image, attachment, floor-plan and PDF lists that are posted over the event bus to
 * the file fragments, and its coordinates are posted to the map fragments. The header, banner and
 * a pager of detail fragments are filled from the current record, and a popup menu offers edit,
 * delete and create actions that depend on the property type and the selected tab. The fields
 * tabPosition, phaseDetails, propertyDetail and propertyId are shared by the observers, the tab
 * listener and the menu, so every handler reads whichever record was selected last.
 */
package com.priratec.properties

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.base.LiveEventBus as LiveDataBus
import app.common.base.SessionState
import com.blankj.utilcode.util.StringUtils
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.CommercialFileBean
import com.priratec.common.bean.DeleteObjRelatedRecordData
import com.priratec.common.bean.DeleteObjRelatedRecordResp
import com.priratec.common.bean.PropertyDetailRsp
import com.priratec.common.business.listing.CommercialFilesFragment
import com.priratec.common.business.listing.CommercialPlanImageFragment
import com.priratec.common.business.listing.bean.response.ListingFileBean
import com.priratec.common.business.todu.TodoListFragment
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.SystemUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.listing.TabTitleStrategy
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.properties.bean.request.PropertyDetailRequest
import com.priratec.properties.databinding.ActivityPropertyDetailBinding
import com.priratec.properties.databinding.LayoutPropertyInformationBinding
import com.priratec.properties.model.PropertyDetailViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.StringUtil
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.blankj.utilcode.util.SnackbarUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.abs
import com.baidu.mapapi.model.LatLng as BaiduLatLng

@Route(path = "/properties/PropertyDetailActivity")
class PropertyDetailActivity : BaseActivity<ActivityPropertyDetailBinding>() {
    /**
     * Starts as the "recordId" extra and is replaced by the Id of the selected record on each tab
     * selection, so navigation from the menu or "more detail" uses the record currently shown.
     */
    var propertyId: String = ""
    var recordType: String = ""
    var propertyType: String = ""
    var houseTabName: String = "House"
    /**
     * Index into phaseDetails and into the phase tabs; it stays -1 until a tab is selected, and
     * index 0 holds a record without Phase__c whenever the response contains one.
     */
    var tabPosition = -1
    /**
     * The record now shown; its Id is what the delete actions send.
     */
    private var propertyDetail: PropertyDetailRsp? = null

    /**
     * Tab titles in the same order as phaseDetails: "Property" for a record without a phase,
     * otherwise its Phase__c text.
     */
    private var phaseNames = mutableListOf<String>()
    /**
     * Records without Phase__c first, then phased records sorted by Phase__c text, so list indexes
     * line up with tab positions.
     */
    private var phaseDetails = mutableListOf<PropertyDetailRsp>()
    /**
     * These file lists are cleared and refilled from the current record's Files__r on every load
     * and every tab change; a file whose category is none of "image", "files", "floor-plan" or
     * "pdf" lands in no list.
     */
    private var fileAttachments = mutableListOf<CommercialFileBean>()
    private var floorPlans = mutableListOf<CommercialFileBean>()
    private var pdfFiles = mutableListOf<CommercialFileBean>()
    private val imageUrls = mutableListOf<String>() // 存储image类型的URL
    /**
     * Keeps the banner's lifecycle observer and page listener from being added again when
     * setBannerData runs once per tab change.
     */
    private var bannerListenersAdded = false
    private lateinit var layoutPropertyInformation: LayoutPropertyInformationBinding
    /**
     * Built by showMenuPopup only after a successful load, so the menu button checks isInitialized
     * before showing it.
     */
    private lateinit var popView: PopupWindow
    private val viewModel: PropertyDetailViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.activity_property_detail
    }

    /**
     * Sends the detail request with the id read in initBeforeViews; the answer arrives in the
     * observer registered in initData, which dismisses the loading view.
     */
    override fun initViews() {
        showLoading()
        val  requestBody = PropertyDetailRequest(propertyId)
        viewModel.fetchPropertyDetail(requestBody)
    }

    override fun initData() {
        // Handles the detail response: orders the records, builds the phase tabs, shows the
        // selected record and rebuilds the menu.
        val PropertyDetailObserver = Observer<BaseResp<Array<PropertyDetailRsp>>> {
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    dismissLoading()
                    // Lists are reset before refill so a second response does not add to the first
                    // one's files.
                    fileAttachments.clear()
                    floorPlans.clear()
                    imageUrls.clear()
                    pdfFiles.clear()

                    //处理数据 判断是否有phase 先显示property的数据，再显示phase1、phase2...的数据
                    val datass = it.data?.dataobj as Array<PropertyDetailRsp>
                    // Example: records with Phase__c null, "B" and "A" end up as [no phase, A, B],
                    // giving tabs Property, A, B.
                    phaseDetails.addAll(datass.filter { it.Phase__c == null })
                    phaseDetails.addAll(datass.filter { it.Phase__c != null }.sortedBy { it.Phase__c })
                    //判断是否显示tab
                    setupPhaseTabs()
                    //根据tabPosition显示数据
                   if(datass.isNotEmpty()){
                       // An empty array skips this, leaving only the phase tab bar (hidden with no
                       // names) and the menu.
                       onDetailLoaded(phaseDetails[tabPosition])
                   }

                    // The menu is built here for the first time and rebuilt on every tab change so
                    // its enabled items match the selected tab.
                    showMenuPopup()
                }

                else -> {
                    // With a blank message the loading view is left showing and no toast appears.
                    if(!it.msg.isNullOrBlank()){
                        dismissLoading()
                        ToastUtil.showErrorUtil(
                            this,
                            it.msg!!
                        )
                    }
                }
            }
        }
        viewModel.propertyDetail.observe(this, PropertyDetailObserver)
        // Handles the delete call sent from the menu or from the confirm-again dialog below;
        // loading is dismissed for every outcome.
        val deleteObserver = Observer<BaseResp<DeleteObjRelatedRecordResp>> {
            dismissLoading()
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    val errorCode = it.data?.dataobj?.errorCode
                    // A null or empty errorCode counts as success: listeners of "isDeleteProperty"
                    // are told before the screen closes.
                    if (errorCode.isNullOrEmpty()) {
                        ToastUtil.showSuccessUtil(
                            this, getString(R.string.delete_successfully)
                        )
                        LiveDataBus.get().with("isDeleteProperty")
                            .postValue(true)
                        finish()
                    } else {
                        // For "record_delete_003" the server message is shown, and confirming
                        // resends the delete for the same record with the flag set to true; any
                        // other code shows nothing.
                        if (it.data?.dataobj?.errorCode == "record_delete_003") {
                            DialogUtils.showTipsDialog(this, "", it.data?.dataobj?.msg!!, null, null, object : OnConfirmListener {
                                override fun onConfirm() {
                                    SnackbarUtils.dismiss()
                                    showLoading()
                                    viewModel.deleteTower(
                                        DeleteObjRelatedRecordData(
                                            propertyDetail?.Id, true
                                        )
                                    )
                                }
                            }, {})
                        }
                    }
                }

                else -> {
                    if (StringUtil.isEmpty(it.msg).not()) {
                        ToastUtil.showErrorUtil(
                            this, it.msg!!
                        )
                    }

                }
            }
        }
        viewModel.deleteResult.observe(this, deleteObserver)
        // A property added or a phase saved elsewhere closes this screen, so it is reopened with
        // fresh data instead of being refreshed in place.
        LiveDataBus.get().with("isAddProperty").observe(this) {
            finish()
        }
        LiveDataBus.get().with("isSavePhase", String::class.java).observe(this) {
            finish()
        }
    }


    override fun initListeners() {
        // Every tab change makes phaseDetails[tabPosition] the current record and repeats the work
        // of onDetailLoaded for it, except that the detail pager is not rebuilt.
        viewDataBinding.tabPropertyDetail.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // tabPosition only moves when the tab reports itself selected; the record lookup
                // below then uses whatever tabPosition holds.
                if (tab.isSelected) {
                    tabPosition = tab.position
                }

                //显示数据
                 propertyDetail = phaseDetails[tabPosition]
                // Lists are emptied first so a record with no files does not keep the previous
                // tab's files.
                imageUrls.clear()
                fileAttachments.clear()
                floorPlans.clear()
                pdfFiles.clear()
                propertyDetail?.let { property ->
                    property.Files__r?.filterNotNull()?.forEach { file ->
                        when (file.categoryC) {
                            "image" -> {
                                // Only image files with a URL feed the banner, as full API URLs;
                                // image files without a URL are dropped.
                                val urlC = file.urlC
                                if (urlC != null) {
                                    // 拼接完整的API URL
                                    val fullImageUrl = SessionState.buildApiUrl(urlC)
                                    imageUrls.add(fullImageUrl)
                                }
                            }

                            "files" -> fileAttachments.add(file)
                            "floor-plan" -> floorPlans.add(file)
                            "pdf" -> pdfFiles.add(file)
                        }
                    }
                    // These lists are posted once, after all files are sorted, so a tab with
                    // no files clears the previous tab's lists.
                    val commerceDetailList = ArrayList<ListingFileBean>()
                    commerceDetailList.add(ListingFileBean("FILE NAME", fileAttachments.toTypedArray()))
                    commerceDetailList.add(ListingFileBean("Floor Plan(PDF)", pdfFiles.toTypedArray()))
                    LiveDataBus.get().with("CommercialFile", Array<ListingFileBean>::class.java)?.postValue(commerceDetailList.toTypedArray())
                    val commerceDetailPlanList = ArrayList<ListingFileBean>()
                    commerceDetailPlanList.add(ListingFileBean("Floor Plan", floorPlans.toTypedArray()))
                    LiveDataBus.get().with("CommercialPlanImage", Array<ListingFileBean>::class.java).postValue(commerceDetailPlanList.toTypedArray())
                }
                // Only the exact value "Google" picks Geolocation__c; any other value, or no
                // company setting, picks Baidu_Geolocation__c and the Baidu location channel.
                val mapType = SessionState.systemInfo?.raw?.companyR?.mapTypeC
                val latitude       = if(mapType=="Google")  propertyDetail?.Geolocation__c?.latitude else propertyDetail?.Baidu_Geolocation__c?.latitude
                val longitude      = if(mapType=="Google") propertyDetail?.Geolocation__c?.longitude else propertyDetail?.Baidu_Geolocation__c?.longitude
                val addressMapType = mapType
                if (addressMapType == "Google") {
                    // Nothing is posted when the chosen latitude is null, so the map fragment
                    // keeps the previous record's position.
                    latitude?.let {
                        val Lap = LiveDataBus.get().with("propertyLocationPath", LatLng::class.java)
                        Lap?.postValue(LatLng(it, longitude!!))
                    }
                } else {
                    latitude?.let {
                        LiveDataBus.get().with("propertyBaiduLocationPath", BaiduLatLng::class.java)
                            ?.postValue(BaiduLatLng(it, longitude!!))
                    }
                }
                // Updating propertyId here makes later edits, phase creation and the "more detail"
                // screen act on the selected record, and "refreshByNewPropertyId" tells listeners
                // to reload for it.
                propertyDetail?.Id?.let {
                    propertyId=it
                    LiveDataBus.get().with("refreshByNewPropertyId", String::class.java)?.postValue(it)
                }
                // The banner and the header text are refreshed only from here; onDetailLoaded does
                // not call bindDetail.
                propertyDetail?.let {
                    setBannerData(imageUrls)
                    bindDetail(it)
                }

                //判断菜单
                showMenuPopup()
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })

        viewDataBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        viewDataBinding.ivMenu.setOnClickListener {
          // Taps before the first successful load do nothing because the popup does not exist yet.
          if (::popView.isInitialized) popView.showAtLocation(
                viewDataBinding.rootLayout,
                Gravity.TOP,
                0,
                0
            )
        }
        // Passes the current record id, type and phase tab index to the more-detail screen.
        viewDataBinding.moreDetail.setOnClickListener {
           val  bundle = Bundle()
            bundle.putString("property_type", propertyType)
            bundle.putString("id", propertyId)
            bundle.putInt("property_tab_position", tabPosition)
            ARouterUtils.navigation("/properties/PropertyMoreDetailActivity", bundle)
        }
    }

    override fun initBeforeViews() {
        val intent = intent
        // A missing extra becomes the text "null" through toString, not an empty string.
        propertyId = intent?.extras?.getString("recordId").toString()
        propertyType = intent?.extras?.getString("keyPropertyType").toString()
        layoutPropertyInformation = viewDataBinding.layoutPropertyInformation
        setStatusBar(viewDataBinding.tvHomeStatusBar)
        // The offset listener is attached before data arrives; it needs only the app bar and
        // banner views.
        setupScrollListener()

    }

    private var isCollapsed = false
    private var bannerAlpha: Int = 0
    /**
     * Fades the toolbar background in as the app bar collapses over the banner and swaps the icons
     * between light and dark sets at the two ends of the fade.
     */
    private fun setupScrollListener() {
        viewDataBinding.alPropertyDetail.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            // 计算折叠状态
            isCollapsed = if (appBarLayout.totalScrollRange == -verticalOffset) {
                if (!isCollapsed) {
                    isCollapsed = true
                }
                true
            } else {
                false
            }
            // Before layout the banner height is 0 and no threshold can be computed, so the offset
            // is ignored.
            if (viewDataBinding.banner.measuredHeight == 0)
                return@OnOffsetChangedListener
            val toolbarInvisibleHeight = viewDataBinding.banner.measuredHeight
            // Full opacity is reached after scrolling half the banner height; a banner 1 pixel
            // tall gives 0 here, replaced by 255.
            var minToolbarInvisibleHeight = (toolbarInvisibleHeight / 2)
            if (minToolbarInvisibleHeight == 0) {
                minToolbarInvisibleHeight = 255
            }

            // Example with a 600 px banner, threshold 300: offset -40 gives 0; -175 gives
            // (175-50)*200/250 = 100; -300 gives 200; -301 jumps to 255. The last branch runs only
            // when 50 < offset <= threshold, so its divisor is above zero.
            bannerAlpha = when {
                abs(verticalOffset) <= 50 -> {
                    0
                }
                abs(verticalOffset) > minToolbarInvisibleHeight -> {
                    255
                }
                else -> {
                    (abs(verticalOffset) - 50) * 200 / (minToolbarInvisibleHeight - 50)
                }
            }

            // Fully transparent: white back icon and normal action icon over the banner.
            if (bannerAlpha <= 0) {

                viewDataBinding.toolbar.navigationIcon =
                    resources.getDrawable(R.mipmap.ic_back_w)
                viewDataBinding.ivMenu.setImageResource(R.mipmap.ic_action_normal)
                viewDataBinding.clToolbarLayout.setBackgroundColor(
                    Color.argb(
                        0, 255, 255, 255
                    )
                )
            } else if(bannerAlpha>=255) {

                // Fully opaque white bar: dark back icon and the share action icon.
                viewDataBinding.toolbar.navigationIcon =
                    resources.getDrawable(R.mipmap.ic_back)
                viewDataBinding.ivMenu.setImageResource(R.mipmap.ic_action_share)
                viewDataBinding.clToolbarLayout.setBackgroundColor(
                    Color.argb(
                        bannerAlpha, 255, 255, 255
                    )
                )
            }else{
                // In the fade range only the background alpha changes; the icons stay from
                // whichever end was reached last.
                viewDataBinding.clToolbarLayout.setBackgroundColor(
                    Color.argb(bannerAlpha, 255, 255, 255)
                )
            }
        })
    }

    /**
     * Called once per displayed record; a new adapter, indicator and auto-loop are set each time,
     * while the lifecycle observer and page listener are attached only on the first call.
     */
    private fun setBannerData(imgUrl: MutableList<String>) {
        viewDataBinding.banner
            .setAdapter(PropertyDetailBannerAdapter(this,imgUrl,imgUrl))
            .setIndicator(CircleIndicator(this))
            .isAutoLoop(true)
        // Set before attaching so later calls return here and listeners do not pile up.
        if (bannerListenersAdded) return
        bannerListenersAdded = true
        viewDataBinding.banner
            .addBannerLifecycleObserver(this)
            .addOnPageChangeListener(object : ViewPager2.OnPageChangeCallback(), OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {

                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
    }


    override fun isFullScreenLayout(): Boolean {
        return true
    }

    /**
     * Like the tab handler, the file lists are cleared here before they are refilled.
     */
    private fun onDetailLoaded(detail: PropertyDetailRsp) {
        // Shows the first record after a load: stores it as current, sorts its files, posts the
        // file lists, fills the banner and then builds the detail pager.
        propertyDetail=detail
        imageUrls.clear()
        fileAttachments.clear()
        floorPlans.clear()
        pdfFiles.clear()
        propertyDetail?.let { property ->
            property.Files__r?.filterNotNull()?.forEach { file ->
                when (file.categoryC) {
                    "image" -> {
                        val urlC = file.urlC
                        if (urlC != null) {
                            val fullImageUrl = SessionState.buildApiUrl(urlC)
                            imageUrls.add(fullImageUrl)
                        }
                    }

                    "files" -> fileAttachments.add(file)
                    "floor-plan" -> floorPlans.add(file)
                    "pdf" -> pdfFiles.add(file)
                }
            }
        }
        // The files fragment gets two groups, attachments then PDFs; the plan fragment gets the
        // floor-plan images as one group.
        val commerceDetailList = ArrayList<ListingFileBean>()
        commerceDetailList.add(ListingFileBean("FILE NAME", fileAttachments.toTypedArray()))
        commerceDetailList.add(ListingFileBean("Floor Plan(PDF)", pdfFiles.toTypedArray()))
        LiveDataBus.get().with(
            "CommercialFile", Array<ListingFileBean>::class.java
        )?.postValue(commerceDetailList.toTypedArray())
        val commerceDetailPlanList = ArrayList<ListingFileBean>()
        commerceDetailPlanList.add(ListingFileBean("Floor Plan", floorPlans.toTypedArray()))
        LiveDataBus.get().with(
            "CommercialPlanImage", Array<ListingFileBean>::class.java
        ).postValue(commerceDetailPlanList.toTypedArray())
        // The pager is built from here only, that is once per successful load.
        setBannerData(imageUrls)
        // Set up tabs and ViewPager2
        setupTabsAndPager()
    }

    /**
     * Adds one phase tab per record and preselects the phase whose Id matches the
     * "keyPropertyPhase" extra.
     */
    private fun setupPhaseTabs() {
        phaseDetails.forEach {
            if (it.Phase__c == null) {
                phaseNames.add("Property")
            } else {
                phaseNames.add(it.Phase__c!!)
            }
        }
        phaseNames.forEach {
            viewDataBinding.tabPropertyDetail.addTab(viewDataBinding.tabPropertyDetail.newTab().setText(it))
        }
        // When the extra is missing or matches no record, the index is -1 and the default
        // selection stays.
        val phaseId = intent.getStringExtra("keyPropertyPhase")
        val newIndex = phaseDetails.map { it.Id }.indexOf(phaseId)
        if (newIndex != -1){
            tabPosition=newIndex
            val tab = viewDataBinding.tabPropertyDetail.getTabAt(newIndex)
            tab?.select()
        }
        // A single record means no phases, so the tab bar is hidden.
        if (phaseNames.size == 1) {
            viewDataBinding.tabPropertyDetail.visibility = View.GONE
        }
    }

    /**
     * Builds the detail pager: an optional first page of houses or towers, then location, files,
     * floor plans, change logs, approval history and to-dos.
     */
    private fun setupTabsAndPager() {
        // Prepare tab titles
        val tabTitles = mutableListOf<String>()
        val tabFragments = mutableListOf<Fragment>()
        // Matched against literal text here, while the menu compares with string resources; other
        // types get no extra first page.
        when (propertyType) {
            "Community"
            -> {
                tabTitles.add("HOUSE")
                tabFragments.add(PropertyHouseFragment.newInstance(propertyId))
            }

            "Multi-Unit"
            -> {
                tabTitles.add("TOWERS")
                tabFragments.add(PropertyTowersFragment.newInstance(propertyId))
            }
        }

        // Titles from the resource array follow the optional first title, and each title must have
        // a fragment at the same index.
        val array = StringUtils.getStringArray(R.array.property_details_tabs)
        tabTitles.addAll(array)
        val mapType = SessionState.systemInfo?.raw?.companyR?.mapTypeC
        val latitude       = if(mapType=="Google")  propertyDetail?.Geolocation__c?.latitude else propertyDetail?.Baidu_Geolocation__c?.latitude
        val longitude      = if(mapType=="Google") propertyDetail?.Geolocation__c?.longitude else propertyDetail?.Baidu_Geolocation__c?.longitude
        val addressMapType = mapType
        // The same map-type rule as the tab listener picks the Google or the Baidu map fragment
        // with the current record's coordinates.
        if (addressMapType == "Google") {
            tabFragments.add(PropertyGoogleLocationFragment.newInstance(latitude,longitude))
        } else {
            tabFragments.add(PropertyLocationFragment.newInstance(latitude,longitude))
        }
        tabFragments.add(CommercialFilesFragment.newInstance())
        tabFragments.add(CommercialPlanImageFragment.newInstance())
        tabFragments.add(PropertyChangeLogsFragment.newInstance(propertyId))
        tabFragments.add(PropertyApprovalHistoryFragment.newInstance(propertyId))
        tabFragments.add(TodoListFragment.newInstance(propertyId, recordType,propertyType))
        // One tab per title: six, or seven with a community's houses or a multi-unit's towers.
        tabTitles.forEach { viewDataBinding.propertyDetailsTab.addTab(viewDataBinding.propertyDetailsTab.newTab().setText(it)) }

        // Set up ViewPager2 adapter
        viewDataBinding.propertyDetailsPager.adapter = object : FragmentStateAdapter(this) {
            // The count comes from the titles and createFragment indexes the fragment list, so the
            // two lists must have equal length.
            override fun getItemCount(): Int = tabTitles.size

            override fun createFragment(position: Int): Fragment {
                // Return the corresponding fragment based on the position
                return tabFragments[position]
            }
        }
        // Every page is kept alive, so all fragments exist at once.
        viewDataBinding.propertyDetailsPager.offscreenPageLimit = tabTitles.size
        // Swiping is off; pages change only through the tabs.
        viewDataBinding.propertyDetailsPager.isUserInputEnabled = false
        // Attaching the mediator rebuilds the tab layout from the adapter, with titles supplied by
        // the strategy.
        TabLayoutMediator(
            viewDataBinding.propertyDetailsTab,
            viewDataBinding.propertyDetailsPager,
            TabTitleStrategy(tabTitles)
        ).attach()
    }

    /**
     * Rebuilds the menu popup with click handlers that read tabPosition and phaseDetails at click
     * time.
     */
    private fun showMenuPopup() {
        val popupView: View = layoutInflater.inflate(R.layout.popup_property_detail_menu, null)
        popView = PopupWindow(
            popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        popView.isFocusable = true
        popView.isOutsideTouchable = true
        popView.isClippingEnabled = false
        popView.setBackgroundDrawable(BitmapDrawable())
        val ivMenuClose = popupView.findViewById<ImageView>(R.id.iv_menu_close)
        val clEdit = popupView.findViewById<ConstraintLayout>(R.id.cl_edit)
        val clDelete = popupView.findViewById<ConstraintLayout>(R.id.cl_delete)
        val clCreatePhase = popupView.findViewById<ConstraintLayout>(R.id.cl_create_phase)
        val clCreateTower = popupView.findViewById<ConstraintLayout>(R.id.cl_create_tower)
        val clCreateHouse = popupView.findViewById<ConstraintLayout>(R.id.cl_create_house)
        val imgNewDepartment = popupView.findViewById<AppCompatImageView>(R.id.imgNewDepartment)
        val tvNewDepartment = popupView.findViewById<AppCompatTextView>(R.id.tvNewDepartment)
        val imgHouse = popupView.findViewById<AppCompatImageView>(R.id.imgHouse)
        val tvHouse = popupView.findViewById<AppCompatTextView>(R.id.tvHouse)
        val propertyType = propertyType
        // Community shows only "create house", multi-unit only "create tower"; other types leave
        // both as the layout defines them.
        when (propertyType) {
            getString(R.string.property_type_community) -> {
                clCreateTower.visibility = View.GONE
                clCreateHouse.visibility = View.VISIBLE
                // With phases present and the first tab selected, the create item is greyed out
                // and disabled; its click handler checks the same case too.
                if ((phaseDetails.size > 1) && tabPosition == 0) {
                    clCreateHouse.isEnabled = false
                    imgHouse.setImageDrawable(getDrawable(R.mipmap.ic_ac_create_tower_2))
                    tvHouse.setTextColor(getColor(R.color.text_color_4))
                }
            }

            getString(R.string.property_type_multi_unit) -> {
                clCreateTower.visibility = View.VISIBLE
                clCreateHouse.visibility = View.GONE
                if ((phaseDetails.size > 1) && tabPosition == 0) {
                    clCreateTower.isEnabled = false
                    imgNewDepartment.setImageDrawable(getDrawable(R.mipmap.ic_ac_create_tower_2))
                    tvNewDepartment.setTextColor(getColor(R.color.text_color_4))
                }
            }
        }
        ivMenuClose.setOnClickListener {
            popView.dismiss()
        }
        // Asks for confirmation, then deletes the current record with the flag false; the result
        // goes to the delete observer.
        SystemUtil.setDebounceClickListener(clDelete) {
            DialogUtils.showTipsDialog(  this,"",  getString(R.string.contact_delete_record),null,null,  object : OnConfirmListener {
                    override fun onConfirm() {
                        SnackbarUtils.dismiss()
                        showLoading()
                        viewModel.deleteTower(
                            DeleteObjRelatedRecordData(
                                propertyDetail?.Id, false))
                        }
                    },{},false,0)
        }

        SystemUtil.setDebounceClickListener(clEdit) {
            // Tab 0 edits the property itself, any other tab edits the selected phase.
            if (tabPosition == 0) {
                navigateToEditProperty()
            } else {
                navigateToEditPhase()
            }
        }

        SystemUtil.setDebounceClickListener(clCreatePhase) {
            navigateToCreatePhase()

        }
        SystemUtil.setDebounceClickListener(clCreateHouse) {

            // With phases, a house is created under the selected phase's Id (nothing happens on
            // tab 0); without phases, under propertyId.
            val propertyId = if (phaseDetails.size > 1) {
                if (tabPosition == 0) {
                    return@setDebounceClickListener
                } else {
                    StringUtil.isEmptyValue(phaseDetails[tabPosition].Id)
                }
            } else {
                propertyId
            }
            navigateToCreateHouse(propertyId)
        }
        SystemUtil.setDebounceClickListener(clCreateTower) {
            // Same rule as for houses: the selected phase's Id, or propertyId when there are no
            // phases.
            val propertyId = if (phaseDetails.size > 1) {
                if (tabPosition == 0) {
                    return@setDebounceClickListener
                } else {
                    StringUtil.isEmptyValue(phaseDetails[tabPosition].Id)
                }
            } else {
                propertyId
            }
            navigateToCreateTower(propertyId)
        }


    }

    // 封装跳转到创建 Phase 的逻辑
    private fun navigateToCreatePhase() {
        // propertyId here is the selected record's Id, set by the tab listener.
        val bundle = Bundle().apply {
            putString("keyPropertyId", propertyId)
        }
        ARouterUtils.navigation("/properties/CreatePhaseActivity", bundle)
    }

    // 封装跳转到创建 Tower 的逻辑
    private fun navigateToCreateTower(propertyId: String) {
        // Receives the id chosen by the create-tower handler, a phase Id or the property id.
        val bundle = Bundle().apply {
            putString("keyPropertyId", propertyId)
        }
        ARouterUtils.navigation("/properties/CreateTowerActivity", bundle)
    }

    // 封装跳转到创建 House 的逻辑
    private fun navigateToCreateHouse(propertyId: String) {
        val bundle = Bundle().apply {
            putString("keyPropertyId", propertyId)
        }
        ARouterUtils.navigation("/properties/CreateHouseActivity", bundle)
    }

    // 封装跳转到编辑 Phase 的逻辑
    private fun navigateToEditPhase() {
        val bundle = Bundle().apply {
            // Opens the phase screen in edit mode for the record under the selected tab.
            putString("keyPropertyId", StringUtil.isEmptyValue(phaseDetails[tabPosition].Id))
            putBoolean("keyIsCreatePhase", false)
        }
        ARouterUtils.navigation("/properties/CreatePhaseActivity", bundle)
    }

    // 封装跳转到编辑 Property 的逻辑
    private fun navigateToEditProperty() {
        // Opens the property form in edit mode, passing the type so the form matches the estate
        // type.
        val bundle = Bundle().apply {
            putString("keyPropertyId", propertyId)
            putBoolean("keyIsCreateProperty", false)
            putString("keyEstateType", propertyType)
        }
        ARouterUtils.navigation("/properties/AddPropertyForComMulActivity", bundle)
    }

    /**
     * Fills the header and info rows from a record; the name comes from propertyDetail, and the
     * local name from Local_Name__c for a record without a phase or Phase_Local_Name__c otherwise.
     * Example: name "Park", phase local name "East" gives "PROPERTY - Park/East".
     */
    fun bindDetail(detail: PropertyDetailRsp) {
        // 直接设置属性名
        viewDataBinding.tvPropertyName.text = String.format(
            "PROPERTY - %s/%s",
            propertyDetail?.Name,
            if (detail.Phase__c == null) propertyDetail?.Local_Name__c ?: "-" else detail.Phase_Local_Name__c ?: "-"
        )

        // 设置详细信息，使用默认值 "-"
        layoutPropertyInformation.estateTypeValue.text = detail.Estate_Type__c ?: "-"
        layoutPropertyInformation.developerValue.text = detail.Show_Developer__c ?: "-"
        layoutPropertyInformation.yearBuiltValue.text = detail.Building_Date__c ?: "-"
        layoutPropertyInformation.locationValue.text = detail.Show_Location__c ?: "-"
        layoutPropertyInformation.streetValue.text = detail.Street_Address__c ?: "-"
    }
}

/*
 * Shows the detail screen for one tower. It reads an id from the launching intent, asks
 * TowerDetailViewModel for the record and, on success, fills the header, the information section,
 * the banner, the file lists and a tabbed pager. The loaded record is kept in towerDetail, which
 * the popup menu actions and the map tab read later. The popup menu leads to the edit, delete and
 * structure screens. A successful delete posts "isDeleteTower" on the event bus and closes the
 * screen, while an "isSaveTower" event runs the query again and rebuilds the screen. Scrolling the
 * app bar fades the toolbar background and swaps its icons.
 */
package com.priratec.properties

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.CommercialFileBean
import com.priratec.common.bean.DeleteObjRelatedRecordData
import com.priratec.common.business.listing.CommercialFilesFragment
import com.priratec.common.business.listing.CommercialPlanImageFragment
import com.priratec.common.business.listing.bean.response.ListingFileBean
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.SystemUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.properties.bean.request.PropertyDetailRequest
import com.priratec.properties.bean.response.TowerDetailRsp
import com.priratec.properties.databinding.ActivityTowerDetailBinding
import com.priratec.properties.databinding.LayoutTowerInformationBinding
import com.priratec.properties.model.TowerDetailViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.StringUtil
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.blankj.utilcode.util.SnackbarUtils
import com.blankj.utilcode.util.StringUtils
import app.common.base.LiveEventBus as LiveDataBus
import app.common.base.SessionState
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 房产detail
 */
@Route(path = "/properties/PropertyTowerDetailActivity")
class PropertyTowerDetailActivity : BaseActivity<ActivityTowerDetailBinding>() {

    /**
     * toolbar是否完全CollapsingToolbar
     */
    private var toolbarCollapsed = false

    /**
     * scroll
     */
    private var scrollAlpha = 0

    /**
     * TowerInformation布局
     */
    private lateinit var towerInfoBinding: LayoutTowerInformationBinding

    /**
     * 房产id
     */
    var towerId: String = ""

    /**
     * unit label
     */
    var unitLabel: String = "Unit"

    /**
     * tower label
     */
    var towerLabel: String = "Tower"

    /**
     * viewmodel
     */
    private val viewModel: TowerDetailViewModel by viewModel()

    /**
     * towerdetail接口返回
     */
    private var towerDetail: TowerDetailRsp? = null

    /**
     * PopupMenu
     */
    private lateinit var popView: PopupWindow

    /**
     * fileList
     */
    private var fileList = mutableListOf<CommercialFileBean>()

    /**
     * FloorPlan List
     */
    private var floorPlanList = mutableListOf<CommercialFileBean>()

    /**
     * Pdf List
     */
    private var pdfList = mutableListOf<CommercialFileBean>()

    /**
     * tab mediator
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun isFullScreenLayout(): Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.activity_tower_detail
    }

    /**
     * Queries with towerId, so it relies on initBeforeViews having already read the id from the
     * intent; loading stays on screen until the towerDetails observer dismisses it.
     */
    override fun initViews() {
        showLoading()
        viewModel.queryTowerDetail(PropertyDetailRequest(towerId))
    }

    override fun initData() {
        // Loading is dismissed on success and on failure; a toast is shown only for a failure that has a message.
        viewModel.towerDetails.observe(this, androidx.lifecycle.Observer {
            if (it.getDataState() == DataState.STATE_SUCCESS) {
                dismissLoading()
                // Only the first record of dataobj is shown; an empty list gives null.
                towerDetail = it?.getData()?.dataobj?.firstOrNull()
                towerDetail?.let { towerDetail -> refreshTowerDetail(towerDetail) }
            } else {
                // Only failures reach this branch, so the toast below is always an error toast.
                var msg: String? = it.getMsg()
                // A failure with a blank message dismisses loading and returns early without a
                // toast.
                if (msg.isNullOrBlank()) {
                    dismissLoading()
                    return@Observer
                }
                dismissLoading()
                ToastUtil.showErrorUtil(this@PropertyTowerDetailActivity, msg)
            }
        })

        // The view model's building-type lookup lands here and replaces the Tower_Type__c text set
        // earlier by bindTowerInformation; if Building_Type__c is null no lookup runs and that
        // text stays.
        viewModel.pickList.observe(this, androidx.lifecycle.Observer {
            towerInfoBinding.tvBuildingTypeValue.text = it.valueC
        })
        //收到删除属性的结果
        viewModel.deleteResult.observe(this) { deleteResp ->
            dismissLoading()
            // The response is checked twice: a transport-level success can still carry a business
            // errorCode, in which case only its message (if not blank) is shown and the screen
            // stays open.
            when (deleteResp.getDataState()) {
                DataState.STATE_SUCCESS -> {
                    // 服务端返回了业务错误码
                    if (deleteResp.getData()?.dataobj?.errorCode?.isNotEmpty() == true) {
                        if (deleteResp.getData()?.dataobj?.msg?.isNotBlank() == true) {
                            deleteResp.getData()?.dataobj?.msg?.let {
                                ToastUtil.showErrorUtil(this@PropertyTowerDetailActivity, it)
                            }
                        }
                    } else {
                        // 真正删除成功了
                        ToastUtil.showSuccessUtil(this, getString(R.string.delete_successfully))
                        //发送删除tower事件
                        LiveDataBus.getInstance().with("isDeleteTower").postValue(true)
                        // The screen is closed only on a delete with no errorCode, after the bus
                        // event has been posted, so listeners on "isDeleteTower" are notified even
                        // though this activity is gone.
                        finish()
                    }
                }
                else -> {
                    // A failed delete with an empty message ends silently, since loading was
                    // already dismissed at the top of the observer.
                    if (!StringUtil.isEmpty(deleteResp.getMsg())) {
                        ToastUtil.showErrorUtil(this@PropertyTowerDetailActivity, deleteResp.getMsg()!!)
                    }
                }
            }
        }

        //tower保存后重新查询详情
        LiveDataBus.getInstance().with("isSaveTower").observe(this, androidx.lifecycle.Observer {
            // Every save event triggers a full reload, which runs refreshTowerDetail again and
            // therefore rebuilds the banner, the file lists and the tabs.
            showLoading()
            viewModel.queryTowerDetail(PropertyDetailRequest(towerId))
        })
    }

    override fun initListeners() {
        viewDataBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        viewDataBinding.ivMenu.setOnClickListener {
            // The popup is anchored to the top of clRoot at offset 0,0, covering the toolbar area.
            popView.showAtLocation(viewDataBinding.clRoot, Gravity.TOP, 0, 0)
        }
        viewDataBinding.moreDetail.setOnClickListener {
            val bundle = Bundle()
            // The more-detail screen gets the tower label as its property_type, which is always
            // "Tower" unless towerLabel is changed elsewhere.
            bundle.putString("property_type", towerLabel)
            bundle.putString("id", towerId)
            ARouterUtils.navigation("/properties/PropertyMoreDetailActivity", bundle)
        }
    }

    override fun initBeforeViews() {
        // toString() on a null id gives the text "null", so towerId is never null but can hold
        // that text when the extra is missing.
        towerId = intent?.extras?.getString("id").toString()
        towerInfoBinding = viewDataBinding.towerInformation
        setStatusBar(viewDataBinding.tvHomeStatusBar)
        initAppBarListener()
        initPopupMenu()
    }

    /**
     * AppbarLayout滑动监听
     */
    private fun initAppBarListener() {
        // The offset is 0 when fully expanded and reaches -totalScrollRange when fully collapsed,
        // so its absolute value is the scrolled distance.
        viewDataBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            run {
                //记录toolbar是否已完全折叠
                if (appBarLayout.totalScrollRange == -offset) {
                    if (!toolbarCollapsed) {
                        toolbarCollapsed = true
                    }
                } else {
                    toolbarCollapsed = false
                }

                if (viewDataBinding.banner.measuredHeight != 0) {
                    // The fade runs over half the banner height; a banner 1 px high halves to 0,
                    // so 255 is used as the span instead.
                    var total = viewDataBinding.banner.measuredHeight / 2
                    if (total == 0) total = 255
                    // Example with a 600 px banner (total 300): at offset -40 alpha is 0, at -175
                    // it is (175-50)*200/250 = 100, at -300 it is 200 and at -301 it jumps to 255,
                    // so mid-range values never exceed 200.
                    scrollAlpha = if (Math.abs(offset) <= 50) {
                        0
                    } else if (Math.abs(offset) > total) {
                        255
                    } else {
                        (Math.abs(offset) - 50) * 200 / (total - 50)
                    }
                    // Three bands: fully transparent with the white icons, fully opaque with the
                    // dark icons, and in between only the background alpha changes while the icons
                    // stay as they were last set.
                    if (scrollAlpha <= 0) {
                        viewDataBinding.toolbar.navigationIcon = resources.getDrawable(R.mipmap.ic_back_w)
                        viewDataBinding.ivMenu.setImageResource(R.mipmap.ic_action_normal)
                        viewDataBinding.clToolbarLayout.setBackgroundColor(Color.argb(0, 255, 255, 255))
                    } else if (scrollAlpha >= 255) {
                        viewDataBinding.toolbar.navigationIcon = resources.getDrawable(R.mipmap.ic_back)
                        viewDataBinding.ivMenu.setImageResource(R.mipmap.ic_action_share)
                        viewDataBinding.clToolbarLayout.setBackgroundColor(Color.argb(scrollAlpha, 255, 255, 255))
                    } else {
                        viewDataBinding.clToolbarLayout.setBackgroundColor(Color.argb(scrollAlpha, 255, 255, 255))
                    }
                }
            }
        })
    }

    /**
     * 添加PopupMenu菜单
     */
    private fun initPopupMenu() {
        val customView = layoutInflater.inflate(R.layout.popup_tower_detail_menu, null)
        // The window is full width, wraps its content height and is focusable, so it takes key and
        // touch input while shown.
        popView = PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popView.apply {
            isFocusable = true
            isOutsideTouchable = true
            // Clipping is off so the window, shown at the top with zero offsets, can extend into
            // the status-bar area of this full-screen layout.
            isClippingEnabled = false
            // A background is set alongside isOutsideTouchable; on older platform versions a
            // PopupWindow needs one for an outside touch to dismiss it.
            setBackgroundDrawable(BitmapDrawable())
        }

        val ivPopCloseMenu = customView.findViewById<AppCompatImageView>(R.id.iv_menu_close)
        val clEdit = customView.findViewById<ConstraintLayout>(R.id.cl_edit)
        val clDelete = customView.findViewById<ConstraintLayout>(R.id.cl_delete)
        val clTowerStructure = customView.findViewById<ConstraintLayout>(R.id.cl_tower_structure)


        ivPopCloseMenu.setOnClickListener {
            popView.dismiss()
        }

        // Edit opens the create screen in edit mode (keyIsCreateTower false) and passes the linked
        // property id from the loaded record, so it depends on towerDetail having arrived.
        SystemUtil.setDebounceClickListener(clEdit) {
            val bundle = Bundle()
            bundle.putString("keyPropertyId", StringUtil.isEmptyValue(towerDetail?.Select_Property__c))
            bundle.putString("keyTowerId", StringUtil.isEmptyValue(towerId))
            bundle.putBoolean("keyIsCreateTower", false)
            ARouterUtils.navigation("/properties/CreateTowerActivity", bundle)
        }

        // Delete first asks for confirmation; only the confirm callback shows loading and calls
        // deleteTower, whose outcome is handled by the deleteResult observer, while cancel does
        // nothing.
        SystemUtil.setDebounceClickListener(clDelete) {
            val message: String = getString(R.string.contact_delete_record)
            DialogUtils.showTipsDialog(this, "", message, null, null, {
                // 点了删除
                SnackbarUtils.dismiss()
                showLoading()
                viewModel.deleteTower(DeleteObjRelatedRecordData(towerId))
            }, {})

        }

        SystemUtil.setDebounceClickListener(clTowerStructure) {
            val bundle = Bundle()
            bundle.putString("keyTowerId", towerId)
            // If the detail has not loaded yet, towerDetail is null and a null property id is
            // passed on.
            bundle.putString("keyPropertyId", towerDetail?.Select_Property__c)
            ARouterUtils.navigation("/properties/TowerStructureActivity", bundle)
        }

    }

    /**
     * 绑定数据设置banner和detail
     */
    private fun refreshTowerDetail(towerDetail: TowerDetailRsp) {
        // Runs after each successful load, so every field here is overwritten rather than merged
        // with the previous record.
        viewDataBinding.tvStyle.text = towerDetail.Tower_Type__c
        viewDataBinding.tvDetailName.text = towerDetail.Name
        bindBuildingType(towerDetail)
        bindTowerInformation(towerDetail)

        val listBanner = mutableListOf<String>()
        // The three lists are cleared first because this runs again after each save; without it
        // files would be duplicated.
        fileList.clear()
        floorPlanList.clear()
        pdfList.clear()
        // Files are sorted by categoryC: "image" goes to the banner (only when it has a URL),
        // "files", "floor-plan" and "pdf" go to their lists, and any other category is dropped.
        towerDetail.Files__r?.forEach { file ->
            if (file.categoryC == "image") {
                file.urlC?.let { listBanner.add(SessionState.buildApiUrl(it)) }
            } else if (file.categoryC == "files") {
                fileList.add(file)
            } else if (file.categoryC == "floor-plan") {
                floorPlanList.add(file)
            } else if (file.categoryC == "pdf") {
                pdfList.add(file)
            }
        }

        val commercialFileData = mutableListOf<ListingFileBean>()
        // General files and PDFs go out together under "CommercialFile" as two titled groups;
        // floor-plan files go out separately under "CommercialPlanImage" below.
        commercialFileData.add(ListingFileBean("FILE NAME", fileList.toTypedArray()))
        commercialFileData.add(ListingFileBean("Floor Plan(PDF)", pdfList.toTypedArray()))
        LiveDataBus.getInstance().with("CommercialFile", Array<ListingFileBean>::class.java)?.postValue(commercialFileData.toTypedArray())

        val listingFilePlanData = mutableListOf<ListingFileBean>()
        listingFilePlanData.add(ListingFileBean("Floor Plan", floorPlanList.toTypedArray()))
        LiveDataBus.getInstance().with("CommercialPlanImage", Array<ListingFileBean>::class.java).postValue(listingFilePlanData.toTypedArray())

        // With no image files the banner gets a single placeholder entry, so it still has one
        // page.
        if (listBanner.size == 0) {
            listBanner.add("")
        }

        setBannerData(listBanner)
    }

    /**
     * 绑定初始化tablayout
     */
    private fun setupTabs() {
        val tabs = mutableListOf<String>()
        val fragments = mutableListOf<Fragment>()
        tabs.add("UNITS")
        val propertyUnitFragment: PropertyUnitFragment = PropertyUnitFragment.newInstance(towerId)
        fragments.add(propertyUnitFragment)
        // The tab titles after "UNITS" come from the property_state_tabs string array, so the
        // resource decides how many titles exist.
        val array = StringUtils.getStringArray(R.array.property_state_tabs).toList()
        tabs.addAll(array)
        //BaiduMap switch
        val mapTypeC = SessionState.systemInfo?.raw?.companyR?.mapTypeC
        // The coordinates are nullable: they are null when towerDetail or the chosen geolocation
        // is missing, and are passed on as they are.
        var lat = if (mapTypeC == "Google") towerDetail?.Geolocation__c?.latitude else towerDetail?.Baidu_Geolocation__c?.latitude
        var lng = if (mapTypeC == "Google") towerDetail?.Geolocation__c?.longitude else towerDetail?.Baidu_Geolocation__c?.longitude
        val propertyMapsFragment = if (mapTypeC == "Google") PropertyGoogleLocationFragment.newInstance(lat, lng) else PropertyLocationFragment.newInstance(lat, lng)
        fragments.add(propertyMapsFragment)
        val commercialFilesFragment = CommercialFilesFragment.newInstance()
        fragments.add(commercialFilesFragment)
        val commercialPlanImageFragment = CommercialPlanImageFragment.newInstance()
        fragments.add(commercialPlanImageFragment)
        val changeLogsFragment = PropertyChangeLogsFragment.newInstance(towerId)
        fragments.add(changeLogsFragment)
        val approvalHistoryFragment = PropertyApprovalHistoryFragment.newInstance(towerId)
        fragments.add(approvalHistoryFragment)
        val approvalHistoryFragment1 = PropertyApprovalHistoryFragment.newInstance(towerId)
        fragments.add(approvalHistoryFragment1)

        // Six tabs are added by index, which needs the tabs list to hold at least six titles, that
        // is "UNITS" plus five from the array, or tabs[5] throws.
        viewDataBinding.towerDetailsTab.addTab(viewDataBinding.towerDetailsTab.newTab().setText(tabs[0]))
        viewDataBinding.towerDetailsTab.addTab(viewDataBinding.towerDetailsTab.newTab().setText(tabs[1]))
        viewDataBinding.towerDetailsTab.addTab(viewDataBinding.towerDetailsTab.newTab().setText(tabs[2]))
        viewDataBinding.towerDetailsTab.addTab(viewDataBinding.towerDetailsTab.newTab().setText(tabs[3]))
        viewDataBinding.towerDetailsTab.addTab(viewDataBinding.towerDetailsTab.newTab().setText(tabs[4]))
        viewDataBinding.towerDetailsTab.addTab(viewDataBinding.towerDetailsTab.newTab().setText(tabs[5]))


        // The adapter hands back the prebuilt instances by position, so the fragments list must
        // hold at least as many entries as tabs.
        viewDataBinding.towerDetailsPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabs.size
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }
        // Setting the limit to the tab count keeps every page created after first use.
        viewDataBinding.towerDetailsPager.offscreenPageLimit = tabs.size
        // Swiping is turned off, so pages change only by selecting a tab.
        viewDataBinding.towerDetailsPager.isUserInputEnabled = false

        val tabConfigurationStrategy = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            tab.text = tabs[position]
        }
        // setupTabs runs after every load, so the previous mediator is detached before a new one
        // links the tab layout to the pager again.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(viewDataBinding.towerDetailsTab, viewDataBinding.towerDetailsPager, tabConfigurationStrategy).also { it.attach() }

    }

    /**
     * 绑定TowerInformation数据
     */
    private fun bindTowerInformation(data: TowerDetailRsp) {
        // The label switches to the linked-phase title only when the linked property has both a
        // phase and a parent property; otherwise the layout's own label stays.
        if (!StringUtil.isEmpty(data.Select_Property__r?.Phase__c) && !StringUtil.isEmpty(data.Select_Property__r?.Parent_Property__c)) {
            towerInfoBinding.tvLinkedProperty.text = getString(R.string.title_linked_phase)
        }
        // Missing values fall back to "-" here and in the lines below.
        towerInfoBinding.tvLinkedPropertyValue.text = data.Select_Property__r?.Name ?: "-"
        towerInfoBinding.tvLocalNameValue.text = data.Local_Name__c ?: "-"
        towerInfoBinding.tvYearBuiltValue.text = data.Building_Date__c ?: "-"
        towerInfoBinding.tvBuildingTypeValue.text = data.Tower_Type__c ?: "-"
        // For a "House" the floor count and units per floor always show "-", whatever the record
        // holds.
        if (towerDetail?.Tower_Type__c == "House") {
            towerInfoBinding.tvFloorsValue.text = "-"
            towerInfoBinding.tvPerFloorValue.text = "-"
        } else {
            towerInfoBinding.tvFloorsValue.text = data.Number_of_Floors__c ?: "-"
            towerInfoBinding.tvPerFloorValue.text = data.Number_of_Units__c ?: "-"
        }
        towerInfoBinding.tvStreetAddressValue.text = data.Street_Address__c ?: "-"
        // Ends by starting the building-type lookup and rebuilding the tabs, so the map tab sees
        // the towerDetail just stored.
        bindBuildingType(data)
        setupTabs()
    }

    /**
     * 绑定buildingType
     */
    private fun bindBuildingType(data: TowerDetailRsp) {
        // Nothing is queried when Building_Type__c is null; otherwise the result comes back
        // through the pickList observer.
        data.Building_Type__c?.let {
            viewModel.queryBuildingTypeFromDB(this, it)
        }
    }

    /**
     * 初始化bannerView
     */
    private fun setBannerData(imgUrl: List<String>) {
        // Builds a new adapter over the given URL list on each load, ties the banner to this
        // activity's lifecycle, adds a circle indicator and turns on auto-looping.
        viewDataBinding.banner.setAdapter(object : BannerImageAdapter<String>(imgUrl) {
            override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
            }
        })
            .addBannerLifecycleObserver(this)//添加生命周期观察者
            .setIndicator(CircleIndicator(this))
            .isAutoLoop(true)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
    }

}

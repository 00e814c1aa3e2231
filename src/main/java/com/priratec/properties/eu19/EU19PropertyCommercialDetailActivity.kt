/*
 * Shows one commercial property's detail screen by reading a record id and estate type from the
 * launch extras, requesting the detail from the view model and, on success, filling the header
 * name, a base-info list, an image banner, the tab pager and a popup action menu. Attachments are
 * split by category and posted on the event bus under file and floor-plan keys. An add event sets
 * isPropertyAdded and refetches, so later results post new coordinates instead of rebuilding the
 * tabs. Deletion runs from the popup's confirm dialog, and its result either closes the screen or
 * asks once more before deleting with the flag set to true. An app-bar listener fades the toolbar
 * from transparent to white as the header scrolls away.
 */
package com.priratec.properties.eu19

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayoutMediator
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.CommercialFileBean
import com.priratec.common.bean.CommercialPropertyDetailRsp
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
import com.priratec.properties.CommercialPropertyTowersFragment
import com.priratec.properties.PropertyApprovalHistoryFragment
import com.priratec.properties.PropertyChangeLogsFragment
import com.priratec.properties.PropertyGoogleLocationFragment
import com.priratec.properties.PropertyLocationFragment
import com.priratec.properties.R
import com.priratec.properties.bean.request.PropertyDetailRequest
import com.priratec.properties.databinding.ActivityCommercialPropertyDetailBinding
import com.priratec.properties.model.PropertyDetailViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.StringUtil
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
import com.baidu.mapapi.model.LatLng as BaiduLatLng

/**
 * ARouter opens this screen through this path; callers supply the "recordId" and "keyPropertyType"
 * extras read in initBeforeViews.
 */
@Route(path = "/properties/eu19/EU19PropertyCommercialDetailActivity")
class EU19PropertyCommercialDetailActivity :
    BaseActivity<ActivityCommercialPropertyDetailBinding>() {

    //AppBarLayout是否处于关闭状态
    private var isCollapsed = false
    /**
     * White alpha from 0 to 255 for the toolbar background, recomputed on every app-bar offset
     * change.
     */
    private var toolbarAlpha = 0
    /**
     * Created only by setupPopupMenu after a successful detail result, which is why the menu
     * button checks isInitialized before showing it.
     */
    private lateinit var popView: PopupWindow
    /**
     * Latest detail record; it stays null until the first success, so the delete, edit and tab
     * code read it through safe calls.
     */
    private var propertyDetail: CommercialPropertyDetailRsp? = null
    /**
     * Set to true by the add event; once true, applyPropertyDetail skips setupTabs and posts
     * location events to the existing tabs instead.
     */
    private var isPropertyAdded = false
    /**
     * Sent with every detail request and handed to each tab fragment and navigation bundle.
     */
    var propertyId = ""
    /**
     * Chooses the first tab, the plans tab, the popup entries and the edit route, all by exact
     * string match.
     */
    var estateType = ""
    var propertyType = "House"
    /**
     * The files, floorPlans and imageUrls lists are cleared in initData before each
     * applyPropertyDetail call, so a refetch replaces their contents instead of appending
     * duplicates.
     */
    private var files: MutableList<CommercialFileBean> = mutableListOf()
    private var floorPlans: MutableList<CommercialFileBean> = mutableListOf()
    private val imageUrls = mutableListOf<String>()

    private val viewModel by viewModel<PropertyDetailViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.activity_commercial_property_detail
    }

    /**
     * Shows the loading state and sends the first request; the detail observer registered in
     * initData dismisses it whatever the result is.
     */
    override fun initViews() {
        showLoading()
        viewModel.fetchCommercialPropertyDetail(PropertyDetailRequest(propertyId))
    }

    /**
     * Registers three observers: the detail result, the delete result and the add-property bus
     * event that triggers a refetch.
     */
    override fun initData() {
        viewModel.getCommercialPropertyDetailLive().observe(this) {
            dismissLoading()
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    files.clear()
                    floorPlans.clear()
                    imageUrls.clear()
                    // The payload is cast to an array and only its first element is used; on an
                    // empty array nothing is bound, but the popup menu is still built.
                    val dataobj = it.data?.dataobj as Array<CommercialPropertyDetailRsp>
                    if (dataobj.isNotEmpty()) {
                        applyPropertyDetail(dataobj[0])
                    }
                    // Runs on every success, so popView is replaced by a new window whose actions
                    // read the current estateType and propertyDetail.
                    setupPopupMenu()
                }

                else ->
                    it.msg?.takeIf { msg -> msg.isNotBlank() }?.let { msg ->
                        ToastUtil.showErrorUtil(this, msg)
                    }
            }
        }

        // A successful response can carry one of three outcomes: no error code closes the screen,
        // one handled code asks for a second confirmation, and the other shows the server message;
        // any other code only dismisses loading.
        viewModel.deleteResult.observe(this) {
            dismissLoading()
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    if (it.data?.dataobj?.errorCode.isNullOrEmpty()) {
                        ToastUtil.showSuccessUtil(
                            this,
                            getString(R.string.delete_successfully)
                        )
                        // The delete is broadcast on the bus under this key before finish, so any
                        // screen observing it can react.
                        LiveEventBus.getInstance().with("isDeleteCommercialProperty").postValue(true)
                        finish()
                    } else if (it.data?.dataobj?.errorCode == "record_delete_003") {
                        val s = it.data?.dataobj?.msg
                        // Shows the server's message, and confirming repeats the delete with the
                        // second argument true instead of false.
                        DialogUtils.showTipsDialog(this@EU19PropertyCommercialDetailActivity,
                            "",
                            s!!,
                            confirmListener = object : OnConfirmListener {
                                override fun onConfirm() {
                                    SnackbarUtils.dismiss()
                                    showLoading()
                                    viewModel.deleteTower(
                                        DeleteObjRelatedRecordData(
                                            propertyDetail?.id,
                                            true
                                        )
                                    )
                                }
                            },
                            cancelListener = {})
                    } else if (it.data?.dataobj?.errorCode == "record_delete_002") {
                        ToastUtil.showErrorUtil(this, it.data?.dataobj?.msg ?: "error")
                    }
                }
                else -> {
                    // Non-success states show the message only when it is present.
                    if (!StringUtil.isEmpty(it.msg)) {
                        ToastUtil.showErrorUtil(this@EU19PropertyCommercialDetailActivity, it.msg!!)
                    }
                }
            }
        }

        // The posted value is ignored; the event only marks the property as added and reloads the
        // detail, which then follows the refresh branch in applyPropertyDetail.
        LiveEventBus.getInstance().with("isAddCommercialProperty").observe(this) {
            isPropertyAdded = true
            showLoading()
            //添加成功后，再次请求数据
            viewModel.fetchCommercialPropertyDetail(PropertyDetailRequest(propertyId))
        }

    }

    override fun initBeforeViews() {
        // Both values come from the launch extras and are kept as strings for the rest of the
        // screen.
        propertyId = intent?.extras?.getString("recordId").toString()
        estateType = intent?.extras?.getString("keyPropertyType").toString()
        setStatusBar(viewDataBinding.statusBarText)
        // The offset listener is attached before any data arrives; it does nothing until the
        // banner has been measured.
        setupAppBarListener()
    }

    override fun initListeners() {
        viewDataBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        viewDataBinding.menuImage.setOnClickListener {
            // The menu can only be opened once a detail result has built popView; earlier taps are
            // ignored.
            if (::popView.isInitialized) {
                popView.showAtLocation(viewDataBinding.rootLayout, Gravity.TOP, 0, 0)
            }
        }

        // Opens the more-detail screen with the estate type under "property_type" and the record
        // id under "id".
        viewDataBinding.moreDetailView.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("property_type", estateType)
            bundle.putString("id", propertyId)
            ARouterUtils.navigation(
                "/properties/eu19/EU19PropertyCommercialMoreDetailActivity",
                bundle
            )
        }
    }


    /**
     * Inflates the tag layout with attachToRoot false, so the caller must add the returned view to
     * the FlexboxLayout itself; background is a drawable resource id.
     */
    private fun createTagView(
        context: Context,
        parent: FlexboxLayout,
        background: Int,
        tagContent: String
    ): AppCompatTextView {
        val tagView = LayoutInflater
            .from(context)
            .inflate(R.layout.item_flex_tag, parent, false) as AppCompatTextView
        tagView.text = tagContent
        tagView.background = ContextCompat.getDrawable(context, background)
        tagView.gravity = Gravity.CENTER
        return tagView
    }

    /**
     * 跳转创建tower页面
     */
    private fun navigateToCreateTower(propertyId: String) {
        val bundle = Bundle()
        bundle.putString("keyPropertyId", propertyId)
        ARouterUtils.navigation("/properties/CreateCommercialTowerActivity", bundle)
    }

    /**
     * The five listed estate types go to the office editor and every other type, such as "Office
     * Building", goes to the industrial-use editor; both get the same four extras, with
     * keyIsCreateProperty false to open in edit mode.
     */
    private fun navigateToEditProperty() {
        if (estateType == "Land" || estateType == "Mixed - Use Property" || estateType == "Retail Spaces"
            || estateType == "Hospitality" || estateType == "Industrial Properties"
        ) {
            val bundle = Bundle()
            bundle.putString("keyPropertyId", propertyId)
            bundle.putBoolean("keyIsCreateProperty", false)
            bundle.putString("keyEstateType", estateType)
            bundle.putString("keyPropertyType", propertyDetail?.propertyTypeC)
            ARouterUtils.navigation(
                "/properties/AddPropertyForCommercialOfficeActivity",
                bundle
            )
        } else {
            val bundle = Bundle()
            bundle.putString("keyPropertyId", propertyId)
            bundle.putBoolean("keyIsCreateProperty", false)
            bundle.putString("keyEstateType", estateType)
            bundle.putString("keyPropertyType", propertyDetail?.propertyTypeC)
            ARouterUtils.navigation(
                "/properties/AddPropertyForCommercialIndustrialUseActivity",
                bundle
            )
        }
    }

    /**
     * Builds a full-width popup from scratch on each call and shows or hides entries according to
     * estateType.
     */
    private fun setupPopupMenu() {
        val customMenuView = layoutInflater.inflate(R.layout.popup_property_detail_menu, null)
        popView =
            PopupWindow(
                customMenuView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
        popView.run {
            isFocusable = true
            isOutsideTouchable = true
            // With clipping disabled the window may be placed outside the screen bounds, which
            // lets it sit at the very top when shown with Gravity.TOP.
            isClippingEnabled = false
            //设置取消区域背景
            setBackgroundDrawable(BitmapDrawable())
        }
        val ivMenuClose = customMenuView.findViewById<AppCompatImageView>(R.id.iv_menu_close)
        val clEdit = customMenuView.findViewById<ConstraintLayout>(R.id.cl_edit)
        val clDeleteTower = customMenuView.findViewById<ConstraintLayout>(R.id.cl_delete)
        val clCreatePhase = customMenuView.findViewById<ConstraintLayout>(R.id.cl_create_phase)
        // The create-phase entry is always hidden on this screen.
        clCreatePhase.visibility = View.GONE
        val clCreateTower = customMenuView.findViewById<ConstraintLayout>(R.id.cl_create_tower)
        val clCreateListing = customMenuView.findViewById<ConstraintLayout>(R.id.clCreateListing)
        // Estate types in this list get Create Listing and hide Create Tower. Every other type
        // gets the reverse.
        if (estateType == "Land" || estateType == "Mixed - Use Property" || estateType == "Retail Spaces"
            || estateType == "Hospitality" || estateType == "Industrial Properties"
        ) {
            clCreateTower.visibility = View.GONE
            clCreateListing.visibility = View.VISIBLE
        } else {
            clCreateTower.visibility = View.VISIBLE
            clCreateListing.visibility = View.GONE
        }

        ivMenuClose.setOnClickListener {
            popView.dismiss()
        }
        // Debounced so rapid taps open one dialog; confirming sends a delete with the flag false,
        // and the reply is handled by the deleteResult observer in initData.
        SystemUtil.setDebounceClickListener(clDeleteTower) {
            DialogUtils.showTipsDialog(
                this,
                "",
                getString(R.string.contact_delete_record),
                confirmListener = object : OnConfirmListener {
                    override fun onConfirm() {
                        SnackbarUtils.dismiss()
                        showLoading()
                        viewModel.deleteTower(
                            DeleteObjRelatedRecordData(propertyDetail?.id, false)
                        )
                    }
                },
                cancelListener = {}
            )
        }

        SystemUtil.setDebounceClickListener(clEdit) {
            navigateToEditProperty()
        }

        // Create Tower passes this property's id so the new tower is created under it.
        SystemUtil.setDebounceClickListener(clCreateTower) {
            navigateToCreateTower(propertyId)
        }
        // Create Listing uses a plain click listener with no debounce and passes the property id
        // as "unitId" for a new listing.
        clCreateListing.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("unitId", propertyId)
            bundle.putBoolean("editListing", false)
            bundle.putBoolean("isFromUnitSuccess", false)
            ARouterUtils.navigation("/listing/CreateCommercialListingActivity", bundle)
        }
    }

    /**
     * Maps the scroll offset to toolbarAlpha. With a banner 600 px tall, mHeaderHeight is 300:
     * offset -50 gives 0, offset -175 gives (175-50)*200/250 = 100, offset -300 gives 200, and
     * offset -301 jumps to 255.
     */
    private fun setupAppBarListener() {
        viewDataBinding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (appBarLayout.totalScrollRange == -verticalOffset) {
                if (!isCollapsed) {
                    isCollapsed = true
                }
            } else {
                isCollapsed = false
            }
            // Before layout the measured height is 0, so offsets are ignored until the banner has
            // been measured.
            if (viewDataBinding.banner.measuredHeight != 0) {
                var mHeaderHeight = viewDataBinding.banner.measuredHeight / 2
                // Half the height is 0 only for a 1 px banner; 255 is used then so the division
                // below never uses a zero header height.
                if (mHeaderHeight == 0) {
                    mHeaderHeight = 255
                }
                toolbarAlpha = if (abs(verticalOffset) <= 50) {
                    0
                } else if (abs(verticalOffset) > mHeaderHeight) {
                    255
                } else {
                    (abs(verticalOffset) - 50) * 200 / (mHeaderHeight - 50)
                }

                // At the fully expanded end the toolbar is transparent with the white back icon
                // and the normal action icon.
                if (toolbarAlpha <= 0) {
                    viewDataBinding.toolbar.navigationIcon =
                        resources.getDrawable(R.mipmap.ic_back_w)
                    viewDataBinding.menuImage.setImageResource(R.mipmap.ic_action_normal)
                    viewDataBinding.toolbarLayout.setBackgroundColor(
                        Color.argb(
                            0,
                            255,
                            255,
                            255
                        )//透明
                    )
                } else if (toolbarAlpha >= 255) {
                    // Once alpha reaches 255 the toolbar turns opaque white, and the icons switch
                    // to their dark variants so they remain visible on it.
                    viewDataBinding.toolbar.navigationIcon = resources.getDrawable(R.mipmap.ic_back)
                    viewDataBinding.menuImage.setImageResource(R.mipmap.ic_action_share)
                    viewDataBinding.toolbarLayout.setBackgroundColor(
                        Color.argb(
                            toolbarAlpha,
                            255,
                            255,
                            255
                        )//白色不透明
                    )
                } else {
                    // Between the two ends only the background alpha changes; the icons keep
                    // whichever set was applied last.
                    viewDataBinding.toolbarLayout.setBackgroundColor(
                        Color.argb(
                            toolbarAlpha,
                            255,
                            255,
                            255
                        )
                    )
                }
            }
        }
    }

    /**
     * Binds the banner to the given list with auto-looping and a circle indicator; the lifecycle
     * observer ties the looping to this activity's lifecycle.
     */
    private fun setBannerData(imgUrl: MutableList<String>) {
        viewDataBinding.banner
            .setAdapter(object : BannerImageAdapter<String>(imgUrl) {
                override fun onBindView(
                    holder: BannerImageHolder,
                    data: String,
                    position: Int,
                    size: Int
                ) {
                    // Loads by position from the list passed in rather than from the data
                    // argument; both come from the same list.
                    Glide.with(this@EU19PropertyCommercialDetailActivity)
                        .load(imgUrl[position])
                        .into(holder.imageView)
                }
            })
            .addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(this))
            .isAutoLoop(true)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
    }

    /**
     * Builds parallel lists of titles and fragments paired by index. For "Land" the order is
     * LISTINGS, then the string-array titles, then change logs, approval history, location, files
     * and, last, plans.
     */
    private fun setupTabs() {
        val tabTitles = mutableListOf<String>()
        val fragments = mutableListOf<Fragment>()

        // Only these seven types add a leading tab; any other estateType starts directly with the
        // string-array titles.
        when (estateType) {
            "Industrial Properties", "Mixed - Use Property", "Land", "Retail Spaces", "Hospitality" -> {
                tabTitles.add("LISTINGS")
                fragments.add(CommercialTabListingFragment.newInstance(propertyId))
            }
            "Office Building", "Multifamily - Housing" ->{
                tabTitles.add("TOWERS")
                fragments.add(CommercialPropertyTowersFragment.newInstance(propertyId))
            }
        }
        // Each title from this array pairs, in order, with the fragments added after it, because
        // the adapter and the mediator both look up titles by position.
        val moreTabs: Array<String> =
            StringUtils.getStringArray(R.array.property_commercial_state_tabs)

        tabTitles.addAll(moreTabs.toList())
        fragments.add(PropertyChangeLogsFragment.newInstance(propertyId))
        fragments.add(PropertyApprovalHistoryFragment.newInstance(propertyId))
        // The company's map type picks the coordinate source: "Google" reads geolocationC, and any
        // other value reads baiduGeolocationC and uses the Baidu map fragment.
        val latitude = if (SessionState.systemInfo?.raw?.companyR?.mapTypeC == "Google"){
            propertyDetail?.geolocationC?.latitude
        }else{
            propertyDetail?.baiduGeolocationC?.latitude
        }
        val longitude = if (SessionState.systemInfo?.raw?.companyR?.mapTypeC == "Google"){
            propertyDetail?.geolocationC?.longitude
        }else{
            propertyDetail?.baiduGeolocationC?.longitude
        }
        if (SessionState.systemInfo?.raw?.companyR?.mapTypeC == "Google"){
            fragments.add(PropertyGoogleLocationFragment.newInstance(latitude, longitude))
        }else{
            fragments.add(PropertyLocationFragment.newInstance(latitude, longitude))
        }
        fragments.add(CommercialFilesFragment.newInstance())
        // Only the five listing-based types get the plans tab, which is added last so its title
        // and fragment share the final index.
        when (estateType) {
            "Industrial Properties", "Mixed - Use Property", "Land", "Retail Spaces", "Hospitality" -> {
                tabTitles.add(getString(R.string.property_tab_plans))
                fragments.add(CommercialPlanImageFragment.newInstance())
            }
        }
        // These five calls read tabTitles indices 0 to 4, so at least five titles must exist at
        // this point.
        viewDataBinding.detailTabs.addTab(
            viewDataBinding.detailTabs.newTab().setText(tabTitles[0])
        )

        viewDataBinding.detailTabs.addTab(
            viewDataBinding.detailTabs.newTab().setText(tabTitles[1])
        )

        viewDataBinding.detailTabs.addTab(
            viewDataBinding.detailTabs.newTab().setText(tabTitles[2])
        )

        viewDataBinding.detailTabs.addTab(
            viewDataBinding.detailTabs.newTab().setText(tabTitles[3])
        )

        viewDataBinding.detailTabs.addTab(
            viewDataBinding.detailTabs.newTab().setText(tabTitles[4])
        )

        viewDataBinding.propertyDetailsPager.apply {
            // Returns the prebuilt fragment instances by position instead of creating new ones on
            // each call.
            adapter = object : FragmentStateAdapter(this@EU19PropertyCommercialDetailActivity) {
                override fun getItemCount(): Int = tabTitles.size

                override fun createFragment(position: Int): Fragment = fragments[position]
            }
            // Keeps every page created and retained, and disabling user input means pages change
            // only through the tabs, never by swiping.
            offscreenPageLimit = tabTitles.size
            isUserInputEnabled = false
        }

        TabLayoutMediator(
            viewDataBinding.detailTabs,
            viewDataBinding.propertyDetailsPager
        ) { tab, position ->
            tab.text = tabTitles[position]
        }.let {
            // Attaching links the tab strip to the pager and names each tab from tabTitles by
            // position.
            it.attach()
        }
    }

    /**
     * Stores the record, collects image URLs and splits the attachments, then binds the header and
     * banner, builds the tabs or posts fresh coordinates, and finally posts the file and
     * floor-plan groups.
     */
    private fun applyPropertyDetail(data: CommercialPropertyDetailRsp) {
        propertyDetail = data
        // Each stored image path is turned into a full URL with SessionState.buildApiUrl before it
        // goes to the banner.
        propertyDetail?.selectedAdditionalImagesC?.forEach { i ->
            imageUrls.add(SessionState.buildApiUrl(i))
        }
        // Only the "files" and "floor-plan" categories are kept; attachments in any other category
        // are dropped.
        propertyDetail?.filesR?.forEach {
            when {
                it.categoryC == "files" -> {
                    this@EU19PropertyCommercialDetailActivity.files.add(it)
                }

                it.categoryC == "floor-plan" -> {
                    this@EU19PropertyCommercialDetailActivity.floorPlans.add(it)
                }
            }
        }
        bindBaseInfo(data)
        setBannerData(imageUrls)
        // The first load builds the tabs with coordinates taken from the detail; after an
        // add-event refresh the tabs already exist, so the new location is posted on the bus
        // instead.
        if (!isPropertyAdded) {
            setupTabs()
        } else {
            // 地址可能已修改，通知地图页更新位置
            val latitude = if (SessionState.systemInfo?.raw?.companyR?.mapTypeC == "Google"){
                propertyDetail?.geolocationC?.latitude
            }else{
                propertyDetail?.baiduGeolocationC?.latitude
            }
            val longitude = if (SessionState.systemInfo?.raw?.companyR?.mapTypeC == "Google"){
                propertyDetail?.geolocationC?.longitude
            }else{
                propertyDetail?.baiduGeolocationC?.longitude
            }
            if (SessionState.systemInfo?.raw?.companyR?.mapTypeC == "Google"){
                // A location event is posted only when a latitude exists, under a separate key and
                // type for each map provider.
                if (latitude != null) {
                    LiveEventBus.getInstance().with("propertyLocationPath", LatLng::class.java)?.postValue(
                        LatLng(latitude, longitude!!)
                    )
                }
            } else {
                if (latitude != null) {
                    LiveEventBus.getInstance().with("propertyBaiduLocationPath", BaiduLatLng::class.java)
                        ?.postValue(
                            BaiduLatLng(latitude.toDouble(), longitude!!.toDouble())
                        )
                }
            }
        }

        // All general files are wrapped in one group titled "Upload Files" and posted as an array
        // under "CommercialFile".
        val filesList = mutableListOf<ListingFileBean>()
        filesList.add(ListingFileBean("Upload Files", files.toTypedArray()))
        LiveEventBus.getInstance().with(
            "CommercialFile",
            Array<ListingFileBean>::class.java
        )
            .postValue(filesList.toTypedArray())

        // The floor plans are posted for every estate type, including types whose tab list has no
        // plans tab.
        val planImageList = mutableListOf<ListingFileBean>()
        planImageList.add(ListingFileBean("Floor Plan", floorPlans.toTypedArray()))
        LiveEventBus.getInstance().with(
            "CommercialPlanImage",
            Array<ListingFileBean>::class.java
        )
            .postValue(planImageList.toTypedArray())
    }

    /**
     * Cleared and refilled on each bindBaseInfo call, then handed to baseInfoAdapter.
     */
    val baseInfoList = mutableListOf<ListingBaseInfoData>()
    private val baseInfoAdapter = ListingBaseInfoAdapter()
    /**
     * Sets the header name, then fills six label and value rows in a fixed order and rebinds the
     * RecyclerView.
     */
    private fun bindBaseInfo(
        detail: CommercialPropertyDetailRsp
    ) {
        // Reads propertyDetail, which applyPropertyDetail has just set to detail. With name "A"
        // and localNameC "B" the header reads "PROPERTY - A / B"; with a null local name it reads
        // "PROPERTY - A".
        if (propertyDetail?.localNameC != null) {
            viewDataBinding.tvPropertyName.text =
                String.format(
                    "PROPERTY - %s / %s", propertyDetail?.name,
                    propertyDetail?.localNameC
                )
        } else {
            viewDataBinding.tvPropertyName.text = String.format("PROPERTY - %s", propertyDetail?.name)
        }
        baseInfoList.clear()
        baseInfoList.add(
            ListingBaseInfoData(
                "Estate Type:",
                StringUtil.isEmptyValues(detail.estateTypeC)
            )
        )
        baseInfoList.add(
            ListingBaseInfoData(
                "Local Name:",
                StringUtil.isEmptyValues(detail.localNameC)
            )
        )
        baseInfoList.add(
            ListingBaseInfoData(
                "Developer:",
                StringUtil.isEmptyValues(detail.developerR?.Name),
            )
        )
        baseInfoList.add(
            ListingBaseInfoData(
                "Year Built:",
                StringUtil.isEmptyValues(detail.buildingYearC)
            )
        )
        baseInfoList.add(
            ListingBaseInfoData(
                "Location:",
                StringUtil.isEmptyValues(detail.showLocationC)
            )
        )
        baseInfoList.add(
            ListingBaseInfoData(
                "Street Address:",
                StringUtil.isEmptyValues(detail.streetAddressC)
            )
        )

        // The same list object is passed on every call, so the adapter always shows the rows just
        // rebuilt above.
        baseInfoAdapter.setNewInstance(baseInfoList)
        viewDataBinding.rvBaseInfo.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvBaseInfo.adapter = baseInfoAdapter
    }

    /**
     * Returns true to BaseActivity's full-screen layout check, which matches the status bar view
     * set up in initBeforeViews.
     */
    override fun isFullScreenLayout(): Boolean {
        return true
    }
}

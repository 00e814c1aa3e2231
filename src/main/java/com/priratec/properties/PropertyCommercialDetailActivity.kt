/*
 * Shows the detail screen for one commercial property. The record id and estate type are read from
 * the intent, the view model is asked for the detail, and its live data drives the rest. A
 * successful load fills the header, the base-info list and the image banner, builds the menu popup
 * and, on first load, the tab pager. It also posts the file groups (and on reloads the location)
 * on the event bus under fixed keys. Deletion goes through the view model's deleteResult, where
 * one error code asks the user to confirm and then retries with the flag set to true.
 */
package com.priratec.properties

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.CommercialFileBean
import com.priratec.common.bean.CommercialPropertyDetailRsp
import com.priratec.common.bean.DeleteObjRelatedRecordData
import com.priratec.common.bean.ListingBaseInfoData
import com.priratec.common.bean.Owner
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
import com.priratec.properties.databinding.ActivityCommercialPropertyDetailBinding
import com.priratec.properties.model.PropertyDetailViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.StringUtil
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.SnackbarUtils
import com.lxj.xpopup.interfaces.OnConfirmListener
import app.common.base.LiveEventBus as LiveDataBus
import app.common.base.SessionState
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.abs
import com.baidu.mapapi.model.LatLng as BaiduLatLng

@Route(path = "/properties/PropertyCommercialDetailActivity")
class PropertyCommercialDetailActivity :
    BaseActivity<ActivityCommercialPropertyDetailBinding>() {
    /**
     * Set true only when the app bar offset equals minus its total scroll range, meaning it is
     * fully collapsed; any other offset resets it.
     */
    private var isCollapsed = false
    /**
     * Toolbar background alpha from 0 to 255, recomputed from the app bar offset on every scroll.
     */
    private var toolbarAlpha = 0

    /**
     * Built only after a successful load, so the menu button checks isInitialized before showing
     * it.
     */
    private lateinit var popView: PopupWindow

    /**
     * The first element of the latest successful response; delete requests read its id.
     */
    private var propertyDetail: CommercialPropertyDetailRsp? = null

    var propertyId = ""

    var estateType = ""

    var propertyType = "House"

    /**
     * Once set by the add-property event it is never set back to false, so every later load skips
     * setupTabs and posts the location instead.
     */
    private var needToReload = false;

    /**
     * Files with category "files" and "floor-plan" from the last load; both lists are cleared
     * before each successful bind so reloads do not append duplicates.
     */
    private var listingFiles: MutableList<CommercialFileBean> = mutableListOf()
    private var floorPlans: MutableList<CommercialFileBean> = mutableListOf()

    /**
     * Banner image URLs built through SessionState.buildApiUrl; the banner adapter is given this
     * same list object.
     */
    private val imgUrl: MutableList<String> = mutableListOf()

    /**
     * Guards against adding the banner lifecycle observer and page listener again when a reload
     * calls setBannerData a second time.
     */
    private var bannerListenersAdded = false

    private val viewModel: PropertyDetailViewModel by viewModel()
    val baseInfoList = mutableListOf<ListingBaseInfoData>()
    private val baseInfoAdapter: ListingBaseInfoAdapter = ListingBaseInfoAdapter()


    override fun getLayoutId(): Int {
        return R.layout.activity_commercial_property_detail
    }

    override fun initBeforeViews() {
        // Both values must be set here, because initViews sends propertyId and estateType later
        // picks the tabs, menu rows and edit screen.
        propertyId = intent?.extras?.getString("recordId").toString()
        estateType = intent?.extras?.getString("keyPropertyType").toString()

        setStatusBar(viewDataBinding.statusBarText)
        setupAppBarListener()
    }

    override fun initViews() {
        showLoading()
        // The result arrives through getCommercialPropertyDetailLive, which initData observes; the
        // loading dialog is dismissed there.
        viewModel.fetchCommercialPropertyDetail(PropertyDetailRequest(propertyId))
    }

    override fun initData() {
        viewModel.getCommercialPropertyDetailLive().observe(this) { data ->
            dismissLoading()

            // Every successful response clears the three lists first, because bindDetail only
            // appends to them.
            if (data.dataState == DataState.STATE_SUCCESS) {
                listingFiles.clear()
                floorPlans.clear()
                imgUrl.clear()
                // The payload is cast to an array and only element 0 is bound; an empty array
                // leaves the screen as it was but still rebuilds the popup.
                val dataObj = data?.data?.dataobj as Array<CommercialPropertyDetailRsp>
                if (dataObj.isNotEmpty()) {
                    val data = dataObj[0]
                    bindDetail(data)

                }
                // The popup is rebuilt on every successful load because its buttons depend on
                // estateType. The menu button opens it once it is built here.
                createMenuPopup()

            } else {
                if (!data.msg.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(this, data.msg!!)
                }
            }
        }

        // An empty or null errorCode counts as a successful delete; "record_delete_003" asks for
        // confirmation and retries with the second argument true, "record_delete_002" shows the
        // message, and other codes show nothing.
        viewModel.deleteResult.observe(this) { response ->
            dismissLoading()
            when (response.dataState) {
                DataState.STATE_SUCCESS -> {

                    if (response.data?.dataobj?.errorCode.isNullOrEmpty()) {
                        ToastUtil.showSuccessUtil(this, getString(R.string.delete_successfully))
                        // Posts true under "isDeleteCommercialProperty" before the screen
                        // finishes.
                        LiveDataBus.get().with("isDeleteCommercialProperty").postValue(true)
                        finish()
                    } else {
                        if (response.data?.dataobj?.errorCode == "record_delete_003") {
                            DialogUtils.showTipsDialog(this, "",
                                response.data?.dataobj?.msg!!,
                                cancelListener = {},
                                confirmListener = object : OnConfirmListener {
                                    override fun onConfirm() {
                                        SnackbarUtils.dismiss()
                                        showLoading()
                                        viewModel.deleteTower(
                                            DeleteObjRelatedRecordData(propertyDetail?.id, true)
                                        )
                                    }
                                }
                            )
                        } else if (response.data?.dataobj?.errorCode == "record_delete_002") {
                            ToastUtil.showErrorUtil(this,
                                response.data?.dataobj?.msg ?: "error")
                        }

                    }
                }

                else -> {
                    if (!StringUtil.isEmpty(response.msg)) {
                        ToastUtil.showErrorUtil(this, response.msg!!)
                    }
                }
            }
        }

        // Any value on this key triggers a full reload; needToReload makes bindDetail skip
        // rebuilding the tabs.
        LiveDataBus.get().with("isAddCommercialProperty").observe(this,
            Observer { _ ->
                needToReload = true
                showLoading()
                viewModel.fetchCommercialPropertyDetail(PropertyDetailRequest(propertyId))
            })
    }

    override fun initListeners() {
        viewDataBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        viewDataBinding.menuImage.setOnClickListener {
            // Before the first successful load the popup does not exist and the tap does nothing.
            if (::popView.isInitialized) popView.showAtLocation(viewDataBinding.rootLayout, Gravity.TOP, 0, 0)
        }

        viewDataBinding.moreDetailView.setOnClickListener {
            val bundle = Bundle()
            // The more-detail screen receives the estate type as "property_type" and the record id
            // as "id".
            bundle.putString("property_type", estateType)
            bundle.putString("id", propertyId)
            ARouterUtils.navigation("/properties/PropertyCommercialMoreDetailActivity", bundle)
        }
    }

    override fun isFullScreenLayout(): Boolean {
        return true
    }

    /**
     * Records the response, collects banner URLs and splits filesR into the two file lists. It
     * then binds the base info and banner, and either builds the tabs (first load) or posts the
     * location (reload). Last, it posts each file list wrapped in a single ListingFileBean on its
     * bus key for the files and floor-plan tabs.
     */
    private fun bindDetail(data: CommercialPropertyDetailRsp) {
        propertyDetail = data

        val images = data.selectedAdditionalImagesC

        images?.forEach { image ->
            imgUrl.add(SessionState.buildApiUrl(image))
        }

        propertyDetail?.filesR?.forEach { fileBean ->
            if (fileBean.categoryC == "files") {
                listingFiles.add(fileBean)
            } else if (fileBean.categoryC == "floor-plan") {
                floorPlans.add(fileBean)
            }
        }
        bindBaseInfo(data)
        setBannerData(imgUrl)

        if (!needToReload) {
            setupTabs()
        } else {
            // The company's map type chooses the coordinate source: "Google" reads geolocationC,
            // and every other value, null included, reads baiduGeolocationC.
            val mapType = SessionState.systemInfo?.raw?.companyR?.mapTypeC
            val lat =
                if (mapType == "Google") propertyDetail?.geolocationC?.latitude else propertyDetail?.baiduGeolocationC?.latitude
            val lng =
                if (mapType == "Google") propertyDetail?.geolocationC?.longitude else propertyDetail?.baiduGeolocationC?.longitude

            // A null latitude posts nothing, so the location tab keeps what it had.
            if (mapType == "Google" && lat != null) {
                LiveDataBus.get().with("propertyLocationPath", LatLng::class.java)
                    ?.postValue(LatLng(lat, lng!!))
            } else if (lat != null) {
                LiveDataBus.get().with("propertyBaiduLocationPath", BaiduLatLng::class.java)
                    ?.postValue(BaiduLatLng(lat, lng!!))
            }
        }

        // The title "Upload Files" and the list are wrapped into a one-element array, which is the
        // type the "CommercialFile" key is registered with.
        val listingFile: MutableList<ListingFileBean> = mutableListOf()
        listingFile.add(ListingFileBean("Upload Files", listingFiles.toTypedArray()))

        LiveDataBus.get()
            .with("CommercialFile", Array<ListingFileBean>::class.java)
            .postValue(listingFile.toTypedArray())

        val commercialPlanImages: MutableList<ListingFileBean> = mutableListOf()
        commercialPlanImages.add(ListingFileBean("Floor Plan", floorPlans.toTypedArray()))

        LiveDataBus.get()
            .with("CommercialPlanImage", Array<ListingFileBean>::class.java)
            .postValue(commercialPlanImages.toTypedArray())
    }

    /**
     * Opens the tower creation screen for this property under the key "keyPropertyId".
     */
    private fun navigateToCreateTower(propertyId: String) {
        val bundle = Bundle()
        bundle.putString("keyPropertyId", propertyId)
        ARouterUtils.navigation("/properties/CreateCommercialTowerActivity", bundle)
    }

    /**
     * The four tower-based estate types open the office edit screen and every other type opens the
     * industrial-use edit screen; both receive the same four bundle entries with
     * keyIsCreateProperty false.
     */
    private fun navigateToEdit() {
        if (estateType == "Office Space" || estateType == "Logistics Building" || estateType == "Shopping Mall" || estateType == "Retail Building") {
            val bundle = Bundle()
            bundle.putString("keyPropertyId", propertyId)
            bundle.putBoolean("keyIsCreateProperty", false)
            bundle.putString("keyEstateType", estateType)
            bundle.putString("keyPropertyType", propertyDetail?.propertyTypeC)
            ARouterUtils.navigation("/properties/AddPropertyForCommercialOfficeActivity", bundle)
        } else {
            val bundle = Bundle()
            bundle.putString("keyPropertyId", propertyId)
            bundle.putBoolean("keyIsCreateProperty", false)
            bundle.putString("keyEstateType", estateType)
            bundle.putString("keyPropertyType", propertyDetail?.propertyTypeC)
            ARouterUtils.navigation("/properties/AddPropertyForCommercialIndustrialUseActivity", bundle)
        }

    }

    private fun setupAppBarListener() {
        viewDataBinding.appBarLayout.addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
                // The offset i is zero when expanded and negative while collapsing, so it equals
                // -totalScrollRange only when fully collapsed.
                if (appBarLayout.totalScrollRange == -i) {
                    if (!isCollapsed) {
                        isCollapsed = true
                    }
                } else {
                    isCollapsed = false
                }
                // Before the banner is measured its height is 0, so the alpha step is skipped.
                if (viewDataBinding.banner.measuredHeight == 0) {
                    return
                }
                // Half the banner height is where the toolbar turns opaque; a height of 1 gives 0,
                // which is replaced by 255.
                var alphaThreshold: Int = viewDataBinding.banner.measuredHeight / 2
                if (alphaThreshold == 0) alphaThreshold = 255
                // The first 50 px of scroll keep alpha at 0, then it rises linearly. For example,
                // with a 600 px banner the threshold is 300, so an offset of -175 gives
                // (175-50)*200/250 = 100. Offsets up to 300 reach 200, and beyond 300 it jumps to
                // 255.
                toolbarAlpha =
                    if (abs(i) <= 50) 0 else if (abs(i) > alphaThreshold) 255 else (abs(i) - 50) * 200 / (alphaThreshold - 50)
                // The white back icon and normal action icon are used while transparent and
                // switched at full opacity; between the two only the background alpha changes.
                if (toolbarAlpha <= 0) {
                    viewDataBinding.toolbar.navigationIcon =
                        resources.getDrawable(R.mipmap.ic_back_w)
                    viewDataBinding.menuImage.setImageResource(R.mipmap.ic_action_normal)
                    viewDataBinding.toolbarLayout.setBackgroundColor(Color.argb(0, 255, 255, 255))
                } else if (toolbarAlpha >= 255) {
                    viewDataBinding.toolbar.navigationIcon =
                        resources.getDrawable(R.mipmap.ic_back)
                    viewDataBinding.menuImage.setImageResource(R.mipmap.ic_action_share)
                    viewDataBinding.toolbarLayout.setBackgroundColor(Color.argb(toolbarAlpha,
                        255,
                        255,
                        255))
                } else {
                    viewDataBinding.toolbarLayout.setBackgroundColor(Color.argb(toolbarAlpha,
                        255,
                        255,
                        255))
                }
            }
        })
    }

    /**
     * A new adapter is set on every call so reloads show the refreshed URLs; each image is loaded
     * with Glide into the holder's image view.
     */
    private fun setBannerData(imgUrl: MutableList<String>) {
        viewDataBinding.banner
            .setAdapter(object : BannerImageAdapter<String>(imgUrl) {
                override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
                    Glide.with(this@PropertyCommercialDetailActivity).load(data).into(holder.imageView)
                }
            })
            .setIndicator(CircleIndicator(this))
            .isAutoLoop(true)
        if (bannerListenersAdded) return
        bannerListenersAdded = true
        viewDataBinding.banner
            .addBannerLifecycleObserver(this)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {}

                override fun onPageScrollStateChanged(state: Int) {}
            })
    }

    /**
     * Page and title lists are built in parallel. getItemCount uses tabs.size while createFragment
     * indexes tabsPage, so both lists must stay the same length and in the same order.
     */
    private fun setupTabs() {
        val tabs: MutableList<String> = mutableListOf()
        val tabsPage: MutableList<Fragment> = mutableListOf()
        // Tower types get a "TOWERS" page and the three listing types get a "LISTINGS" page; any
        // other estate type gets no leading page.
        when (estateType) {

            "Shopping Mall", "Office Space", "Logistics Building", "Retail Building" -> {
                tabs.add("TOWERS")
                tabsPage.add(CommercialPropertyTowersFragment.newInstance(propertyId))
            }

            "Street Shop", "Warehouse", "Simple Shed" -> {
                tabs.add("LISTINGS")
                tabsPage.add(CommercialTabListingFragment.newInstance(propertyId))
            }

            else -> {
            }
        }

        // These titles pair in order with the four pages added next: change logs, approval
        // history, location and files.
        tabs.addAll(StringUtils.getStringArray(R.array.property_commercial_state_tabs).asList())
        tabsPage.add(PropertyChangeLogsFragment.newInstance(propertyId))
        tabsPage.add(PropertyApprovalHistoryFragment.newInstance(propertyId))

        // The same map-type rule as the reload path in bindDetail picks the Google or Baidu
        // location fragment and its coordinates.
        val mapType = SessionState.systemInfo?.raw?.companyR?.mapTypeC
        val lat =
            if (mapType == "Google") propertyDetail?.geolocationC?.latitude else propertyDetail?.baiduGeolocationC?.latitude
        val lng =
            if (mapType == "Google") propertyDetail?.geolocationC?.longitude else propertyDetail?.baiduGeolocationC?.longitude

        if (mapType == "Google") {
            tabsPage.add(PropertyGoogleLocationFragment.newInstance(lat, lng))
        } else {
            tabsPage.add(PropertyLocationFragment.newInstance(lat, lng))
        }

        tabsPage.add(CommercialFilesFragment.newInstance())

        // Only the three listing types get the floor-plan page, whose title is appended last to
        // match its position.
        if (estateType == "Street Shop" || estateType == "Warehouse" || estateType == "Simple Shed") {
            tabs.add(getString(R.string.property_tab_plans))
            tabsPage.add(CommercialPlanImageFragment.newInstance())
        }


        // One tab per title (four, five or six by type). TabLayoutMediator below sets the titles
        // again from the same list.
        tabs.forEach { viewDataBinding.detailTabs.addTab(viewDataBinding.detailTabs.newTab().setText(it)) }

        viewDataBinding.propertyDetailsPager.adapter =
            object : androidx.viewpager2.adapter.FragmentStateAdapter(this) {
                override fun getItemCount(): Int = tabs.size
                override fun createFragment(position: Int): Fragment = tabsPage[position]
            }

        // Setting the limit to the page count keeps every page alive once created instead of only
        // the visible one's neighbours.
        viewDataBinding.propertyDetailsPager.offscreenPageLimit = tabs.size
        // Swiping between pages is disabled, so pages change only through the tab strip.
        viewDataBinding.propertyDetailsPager.isUserInputEnabled = false

        TabLayoutMediator(viewDataBinding.detailTabs,
            viewDataBinding.propertyDetailsPager
        ) { tab, position -> tab.text = tabs[position] }.attach()
    }

    /**
     * Inflates a fresh menu each time and replaces popView, so each row's visibility follows the
     * current estateType.
     */
    private fun createMenuPopup() {
        val view = layoutInflater.inflate(R.layout.popup_property_detail_menu, null)
        // -1 and -2 are the platform values for match-parent width and wrap-content height.
        popView = PopupWindow(view, -1, -2, true)
        popView.isFocusable = true
        popView.isOutsideTouchable = true
        popView.isClippingEnabled = false
        popView.setBackgroundDrawable(android.graphics.drawable.BitmapDrawable())

        val close = view.findViewById<AppCompatImageView>(R.id.iv_menu_close)
        val clEdit = view.findViewById<ConstraintLayout>(R.id.cl_edit)
        val clDeleteTower = view.findViewById<ConstraintLayout>(R.id.cl_delete)
        val clCreatePhase = view.findViewById<ConstraintLayout>(R.id.cl_create_phase)
        // The create-phase row is always hidden on this screen.
        clCreatePhase.visibility = View.GONE
        val clCreateTower = view.findViewById<ConstraintLayout>(R.id.cl_create_tower)
        val clCreateListing = view.findViewById<ConstraintLayout>(R.id.clCreateListing)

        // The same four tower-based types as navigateToEdit show "create tower"; all others show
        // "create listing" instead.
        if (estateType == "Office Space" || estateType == "Logistics Building" || estateType == "Shopping Mall"|| estateType == "Retail Building") {
            clCreateTower.visibility = View.VISIBLE
            clCreateListing.visibility = View.GONE
        } else {
            clCreateTower.visibility = View.GONE
            clCreateListing.visibility = View.VISIBLE
        }

        close.setOnClickListener { popView.dismiss() }

        SystemUtil.setDebounceClickListener(clDeleteTower) {
            DialogUtils.showTipsDialog(this,
                "",
                getString(R.string.contact_delete_record),
                cancelListener = {},
                confirmListener = object : OnConfirmListener {
                    override fun onConfirm() {
                        SnackbarUtils.dismiss()
                        showLoading()
                        // The first delete attempt sends false; the deleteResult observer decides
                        // whether to ask again with true.
                        viewModel.deleteTower(DeleteObjRelatedRecordData(propertyDetail?.id, false))
                    }
                })
        }

        SystemUtil.setDebounceClickListener(clEdit) {
            navigateToEdit()
        }

        SystemUtil.setDebounceClickListener(clCreateTower) {
            navigateToCreateTower(propertyId)
        }

        clCreateListing.setOnClickListener {
            val bundle = Bundle()
            // The property id is sent under the key "unitId", with editListing and
            // isFromUnitSuccess both false.
            bundle.putString("unitId", propertyId)
            bundle.putBoolean("editListing", false)
            bundle.putBoolean("isFromUnitSuccess", false)
            ARouterUtils.navigation("/listing/CreateCommercialListingActivity", bundle)
        }
    }

    /**
     * The header includes " / localName" only when localNameC is non-null; the name itself is
     * formatted even when null.
     */
    private fun bindBaseInfo(detail: CommercialPropertyDetailRsp) {
        if (propertyDetail?.localNameC != null) {
            viewDataBinding.tvPropertyName.text = String.format("PROPERTY - %s / %s",
                propertyDetail?.name,
                propertyDetail?.localNameC)
        } else {
            viewDataBinding.tvPropertyName.text = String.format("PROPERTY - %s",
                propertyDetail?.name)
        }

        // The list is cleared first so that a reload replaces the six rows instead of adding more.
        baseInfoList.clear()
        baseInfoList.add(ListingBaseInfoData("Estate Type:",
            StringUtil.isEmptyValues(detail.estateTypeC)))
        baseInfoList.add(ListingBaseInfoData("Local Name:",
            StringUtil.isEmptyValues(detail.localNameC)))
        val developerR: Owner? = detail.developerR
        baseInfoList.add(ListingBaseInfoData("Developer:",
            StringUtil.isEmptyValues(developerR?.Name)))
        baseInfoList.add(ListingBaseInfoData("Year Built:",
            StringUtil.isEmptyValues(detail.buildingYearC)))
        baseInfoList.add(ListingBaseInfoData("Location:",
            StringUtil.isEmptyValues(detail.showLocationC)))
        baseInfoList.add(ListingBaseInfoData("Street Address:",
            StringUtil.isEmptyValues(detail.streetAddressC)))

        // The layout manager and adapter are set again on every bind, which resets the list each
        // time.
        baseInfoAdapter.setNewInstance(baseInfoList)
        viewDataBinding.rvBaseInfo.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvBaseInfo.adapter = baseInfoAdapter
    }

    /**
     * Inflates a tag view against the flexbox for layout parameters without attaching it, so the
     * caller must add it; the background comes from the given resource id.
     */
    private fun createTagView(
        context: Context,
        flexboxLayout: FlexboxLayout,
        backgroundResId: Int,
        tagContent: String
    ): AppCompatTextView {
        val inflater = LayoutInflater.from(context)
        val textView =
            inflater.inflate(R.layout.item_flex_tag, flexboxLayout, false) as AppCompatTextView
        textView.text = tagContent
        textView.background = ContextCompat.getDrawable(context, backgroundResId)
        textView.gravity = Gravity.CENTER
        return textView
    }
}

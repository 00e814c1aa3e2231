/*
 * Shows one commercial listing. It sends a detail query for recordId, and when the view model's
 * commercialListingDetail result arrives, bindListingData fills the banner, tags, price, area,
 * landlord contact and base-info rows, builds the overflow menu popup, and setupTabs attaches the
 * detail tabs. Follow, unfollow, shortlist and edit actions each call a view model method, and the
 * matching observer registered in initData completes the action by updating an icon, changing the
 * menu text or navigating. The fields detailResp, landlord, recordId, notShortlisted and
 * isFollowed carry state between the load, the menu and the click handlers. An app bar offset
 * listener fades in the toolbar background and hides the contact strip as the header collapses,
 * and bus events either reload the detail or close the screen.
 */
package com.priratec.listing

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter

import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.common.base.LiveEventBus as LiveDataBus
import app.common.base.SessionState
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.base.ui.WebActivity
import com.priratec.common.bean.ListingBaseInfoData
import com.priratec.common.business.listing.CommercialFilesFragment
import com.priratec.common.business.listing.adapter.ListingBaseInfoAdapter
import com.priratec.common.business.listing.bean.ListingDetailSupportDate
import com.priratec.common.business.listing.bean.ListingTagBean
import com.priratec.common.business.listing.bean.response.LandlordR
import com.priratec.common.business.listing.bean.response.ListingFileBean
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.SystemUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.common.widget.CallPhoneAndEmileBottomSheet
import com.priratec.listing.adapter.ListingDetailSupportAdapter
import com.priratec.listing.adapter.ListingDetailTagAdapter
import com.priratec.listing.bean.CommercialListingDataR
import com.priratec.listing.bean.CommercialListingDetailResp
import com.priratec.listing.bean.ListingDetailVideo
import com.priratec.listing.bean.OppoRemoveShortlistReq
import com.priratec.listing.bean.QueryListingDetailReq
import com.priratec.listing.bean.request.ModifyListingFollowReqData
import com.priratec.listing.bean.request.ModifyListingUnFollowReqData
import com.priratec.listing.bean.response.DraftRecordRequest
import com.priratec.listing.databinding.ActivityCommercialListingDetailBinding
import com.priratec.listing.model.ListingDetailViewModel
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import com.priratec.util.DateFormatUtil
import com.priratec.util.FeaturesUtil
import com.priratec.util.PermissionUtils
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import com.youth.banner.listener.OnPageChangeListener

import com.blankj.utilcode.util.SnackbarUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

import java.util.Locale
import kotlin.math.abs

/**
 * Registered as a router destination under this path. Callers pass the listing id in the
 * "recordId" extra, which initBeforeViews and onNewIntent read.
 */
@Route(path = "/listing/CommercialListingDetailActivity")
class CommercialListingDetailActivity : BaseActivity<ActivityCommercialListingDetailBinding>() {

    /**
     * Overflow menu popup. setupMenuPopup creates it on every successful load, so it exists only
     * after the first detail response. The shortlist observers also dismiss it.
     */
    private lateinit var popView: PopupWindow
    /**
     * Latest detail response, set at the start of bindListingData. getAreaMeasureLabel and the
     * menu handlers read its first listing, so they expect a load to have completed.
     */
    private var detailResp: CommercialListingDetailResp? = null
    /**
     * Shortlist label inside the popup, assigned by setupMenuPopup. bindListingData and the
     * shortlist observers switch its text between the add and remove wording.
     */
    private lateinit var tvAddShortList: AppCompatTextView
    /**
     * True while the listing is not on the agent's shortlist. The shortlist menu item reads it to
     * choose between a remove request and an add request.
     */
    private var notShortlisted: Boolean = true
    /**
     * Current follow state. It is taken from isFollowedC on each load and flipped by the follow
     * observers, and the follow icon click reads it to choose follow or unfollow.
     */
    var isFollowed = false

    private fun showCallDialog(number: String) {
        val message = getString(R.string.temp_call_phone_num)
        val messageText = String.format(message, number)
        DialogUtils.showTipsDialog(this, "", messageText, null, null, {
            SnackbarUtils.dismiss()
            FeaturesUtil.callPhone(this@CommercialListingDetailActivity, number)
        }, {})
    }

    /**
     * Injected through Koin. initData observes its LiveData results, and initViews and the click
     * handlers call its request methods.
     */
    private val viewModel: ListingDetailViewModel by viewModel()
    /**
     * Rebuilt on each load as a single "Supplement Files" group that holds the listing's files.
     */
    private var files = mutableListOf<ListingFileBean>()
    /**
     * Rows of the base-info list, cleared and refilled by bindListingData through bindBaseInfo.
     */
    val baseInfos: MutableList<ListingBaseInfoData> = mutableListOf()
    private val baseInfoAdapter = ListingBaseInfoAdapter()
    /**
     * Toolbar background alpha computed from the last app bar offset, from 0 to 255.
     */
    private var scrollAlpha = 0
    private var collapsed = false
    /**
     * Pick list entries used to turn the listing's licence ids into display values. The list
     * starts empty, so the licence rows show the empty value unless something fills it.
     */
    var pickLists: List<PickListData> = ArrayList()

    /**
     * Tells BaseActivity that this screen uses its full-screen layout.
     */
    override fun isFullScreenLayout(): Boolean {
        return true
    }


    /**
     * Handles a new launch while this instance is reused. The new recordId replaces the old one,
     * the new extras are merged into the stored intent, and initViews queries the detail again.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // If the extra is missing, calling toString on the null result gives the text "null", and
        // that text is then used as the id.
        recordId = intent?.extras?.getString("recordId").toString()
        intent?.let {
            // Merging the extras keeps getIntent in step with the newest launch for any later
            // reads of its extras.
            getIntent().putExtras(it)
        }
        initViews()
    }

    override fun getLayoutId() = R.layout.activity_commercial_listing_detail

    override fun initBeforeViews() {
        // recordId must be set here, before initViews sends the detail query that uses it. A
        // missing extra again becomes the text "null".
        recordId = intent.extras?.getString("recordId").toString()
        setStatusBar(viewDataBinding.statusBarText)
        // The offset listener is attached once here rather than on every reload, so repeated loads
        // do not stack up listeners.
        setupAppBarListener()
    }


    /**
     * Contact shown in the header. bindBaseInfo picks the first non-null of the listing's
     * landlordR, landlord1R and landlord2R, and the contact, email and call actions use it.
     */
    var landlord: LandlordR? = null
    var isDirty = false
    /**
     * Shows the loading indicator and requests the listing detail. The commercialListingDetail
     * observer hides the indicator and binds the result. The createCommercialListing bus event and
     * onNewIntent call this again to reload.
     */
    override fun initViews() {
        showLoading()
        viewModel.queryCommercialListingDetail(QueryListingDetailReq(recordId))
    }
    /**
     * Listing name, or the full name when the name is empty. bindListingData sets it.
     */
    var listingName: String? = ""

    override fun initData() {
        // Each result observer here starts by dismissing the loading indicator that its matching
        // request showed.
        viewModel.commercialListingDetail.observe(
            this
        ) {
            dismissLoading()
            // Only a successful response with a non-null dataobj is bound. A success without data
            // leaves the screen as it was.
            if (it.dataState == DataState.STATE_SUCCESS) {
                it?.data?.dataobj?.let { detailRespSource ->
                    bindListingData(detailRespSource)
                    setupTabs(detailRespSource)
                }
            } else {
                // On failure, a toast appears only when the server sent a non-blank message.
                if (it.msg.isNullOrBlank().not()) {
                    ToastUtil.showErrorUtil(this, it.msg!!)
                }
            }
        }

        // Follow result. The state and icon change only when the response carries data.
        viewModel.followResult.observe(
            this
        ) {
            dismissLoading()
            if (it.dataState == DataState.STATE_SUCCESS) {
                // On data, the followed icon is shown and true is posted on the ListingFollow bus
                // channel, so anything observing that channel gets the new state.
                if (it.data?.dataobj != null) {
                    isFollowed = true
                    viewDataBinding.collectImage.setImageResource(R.mipmap.ic_followed_r)
                    LiveDataBus.get().with("ListingFollow").value = true
                }
            } else {
                // A failure with a blank message is dropped without a toast.
                if (it.msg.isNullOrBlank()) {
                    return@observe
                }
                dismissLoading()
                ToastUtil.showErrorUtil(this@CommercialListingDetailActivity, it.msg!!)
            }
        }
        viewModel.unfollowResult.observe(
            this
        ) {
            dismissLoading()
            if (it.dataState == DataState.STATE_SUCCESS) {
                // Mirror of the follow observer. On data, the state becomes not followed, the
                // unfollow icon is restored and false is posted on ListingFollow.
                if (it.data?.dataobj != null) {
                    isFollowed = false
                    viewDataBinding.collectImage.setImageResource(R.mipmap.ic_unfollow_b)
                    LiveDataBus.get().with("ListingFollow").value = false
                }
            } else {
                if (it.msg.isNullOrBlank()) {
                    return@observe
                }
                dismissLoading()
                ToastUtil.showErrorUtil(this@CommercialListingDetailActivity, it.msg!!)
            }
        }

        viewModel.addShortlistResult.observe(
            this
        ) {
            dismissLoading()
            if (it.dataState == DataState.STATE_SUCCESS) {
                // After a successful add, the menu closes and its item switches to the remove
                // wording, so the next tap on it sends removeShortlist.
                if (it.data?.dataobj != null) {
                    notShortlisted = false
                    popView.dismiss()
                    tvAddShortList.text = getString(R.string.remove_short_list)
                    ToastUtil.showSuccessUtil(
                        this, getString(R.string.add_short_list_Successfully)
                    )
                }
            } else {
                if (it.msg.isNullOrBlank()) {
                    return@observe
                }
                dismissLoading()
                ToastUtil.showErrorUtil(this@CommercialListingDetailActivity, it.msg!!)
            }
        }

        viewModel.removeShortlistResult.observe(
            this
        ) {
            dismissLoading()
            if (it.dataState == DataState.STATE_SUCCESS) {
                // After a successful remove, the item switches back to the add wording and the
                // next tap sends addToShortlist.
                if (it.data?.dataobj != null) {
                    notShortlisted = true
                    popView.dismiss()
                    tvAddShortList.text = getString(R.string.add_short_list)
                    ToastUtil.showSuccessUtil(
                        this, getString(R.string.remove_short_list_Successfully)
                    )
                }
            } else {
                if (it.msg.isNullOrBlank()) {
                    return@observe
                }
                dismissLoading()
                ToastUtil.showErrorUtil(this@CommercialListingDetailActivity, it.msg!!)
            }
        }


        // Answers the edit menu tap. The draft record query reports whether a change to this
        // listing is still waiting for approval.
        viewModel.hasSubmitRecord.observe(
            this
        ) {
            // Both success and empty count as an answer. An empty result has no record, so its
            // status is not Submitted and it falls through to the edit branch below.
            if (it?.dataState != DataState.STATE_SUCCESS && it?.dataState != DataState.STATE_EMPTY) {
                dismissLoading()
                it?.msg?.takeIf { msg -> msg.isNotBlank() }?.let { msg ->
                    ToastUtil.showErrorUtil(this, msg)
                }
                return@observe
            }
            // A Submitted record blocks editing and shows a message instead. Any other status, or
            // no record at all, opens the edit form.
            if (it?.data?.dataobj?.approval_Status__c == "Submitted") { //提交了需要审核
                var message: String
                // Profiles whose name ends in "agent", ignoring case, are told who submitted the
                // record. All other profiles are told to wait for approval.
                if (SessionState.systemInfo?.systemInfoResp?.profile?.name?.endsWith(
                        "agent", true
                    ) == true
                ) {
                    message =
                        "The current form has been submitted for review, by" + it?.data?.dataobj?.owner?.name

                } else {
                    message =
                        "Please ensure the submitted record has been approved first before you submit your modification "
                }
                // The loading indicator stays on screen until the dialog's confirm action
                // dismisses it.
                DialogUtils.showTipsDialog(
                    this,
                    "Message",
                    message,
                    null,
                    null,
                    {
                        SnackbarUtils.dismiss()
                        dismissLoading()
                    }
                )
            } else { //直接编辑
                dismissLoading()
                // The create screen receives the record id with editListing set to true.
                val bundle = Bundle()
                bundle.putString("recordId", recordId)
                bundle.putBoolean("editListing", true)
                // The EU19 skin has its own create screen. The same bundle is sent to either
                // route.
                if (SessionState.isEu19Skin()) {
                    ARouterUtils.navigation(
                        "/listing/eu19/EU19CreateCommercialListingActivity", bundle
                    )
                } else {
                    ARouterUtils.navigation(
                        "/listing/CreateCommercialListingActivity", bundle
                    )
                }
            }

        }

        // A contactSave event closes this screen.
        LiveDataBus.get().with(
            "contactSave", String::class.java
        )?.observe(
            this
        ) { finish() }

        // A createCommercialListing event reloads the detail, so the shown data is fetched again.
        LiveDataBus.get().with("createCommercialListing").observe(
            this
        ) { initViews() }
    }


    /**
     * Fills the header from the first entry of each list in the response. An empty list yields
     * null, and the matching views fall back to empty values.
     */
    private fun bindListingData(data: CommercialListingDetailResp) {
        detailResp = data
        // The popup must be built before the shortlist loop below, because that loop writes to
        // tvAddShortList, which setupMenuPopup assigns.
        setupMenuPopup()
        val listingData = if (data.listingData.isNotEmpty()) data.listingData[0] else null
        val propertyData = if (data.propertyData.isNotEmpty()) data.propertyData[0] else null
        val selectUnitR = if (data.unitData.isNotEmpty()) data.unitData[0] else null
        val towerDate = if (data.towerData.isNotEmpty()) data.towerData[0] else null
        // Example: a non-empty listingNameC is used as it is. If it is empty, fullnameC is used
        // instead.
        listingName = if (!StringUtil.isEmpty(listingData?.listingNameC)) listingData?.listingNameC
        else listingData?.fullnameC
        val currentCurrencyCode = SessionState.loginResp?.userInfo?.currencyCode
        // The listing counts as shortlisted when any agentShortlistR entry's listingC equals
        // recordId. An empty list sets notShortlisted to true.
        listingData?.agentShortlistR?.let {
            if (it.isEmpty()) {
                notShortlisted = true
            } else {
                it.forEach { agentShortlistItem ->
                    if (agentShortlistItem.listingC == recordId) {
                        notShortlisted = false
                        tvAddShortList.text = getString(R.string.remove_short_list)
                    }
                }
            }
        }

        val photos: MutableList<String> = arrayListOf()
        val videos: ArrayList<ListingDetailVideo> = arrayListOf()
        // Each selected image path is turned into a full URL through SessionState.buildApiUrl.
        listingData?.getSelectedAdditionalImagesC()?.forEach { item ->
            photos.add(SessionState.buildApiUrl(item))
        }
        files.clear()
        // All supplement files go into one group. The group is added even when filesR is null, in
        // which case no files are set on it.
        var groupItem = ListingFileBean("Supplement Files")
        listingData?.filesR?.let { files ->
            groupItem.files = files.toTypedArray()
        }
        files.add(groupItem)
        // With no images, an empty entry is added so the banner still has one page and the counter
        // reads 1 / 1.
        if (photos.isEmpty() && videos.isEmpty()) {
            photos.add("")
        }
        setBannerData(photos, videos)

        // Tags are added in a fixed order: SPY, Big Landlord, Coop, segment, listing type, status,
        // sole agency, joint sole agency, estate type and new development. Each tag is added only
        // when its field is set.
        val tags = mutableListOf<ListingTagBean>()
        listingData?.withSPVC?.let {
            if (it) {
                tags.add(ListingTagBean("SPY", "SPY"))
            }
        }
        val landlord = selectUnitR?.landlordR?.big_Landlord__c
        val landlord1 = selectUnitR?.landlord1R?.big_Landlord__c
        val landlord2 = selectUnitR?.landlord2R?.big_Landlord__c
        // The Big Landlord tag is added once if any of the unit's three landlord records is
        // flagged as a big landlord.
        if (landlord == true || landlord1 == true || landlord2 == true) {
            tags.add(ListingTagBean("BigLandlordC", "Big Landlord"))
        }
        listingData?.isCooperateC?.let {
            if (it) {
                tags.add(ListingTagBean("IsCooperateC", "Coop"))
            }
        }
        listingData?.segmentC?.let { if (it.isNotEmpty()) tags.add(ListingTagBean("SegmentC", it)) }
        listingData?.listingTypeC?.let {
            if (it.isNotEmpty()) {
                // A listing type of Purchase is shown as Sale. Other types are shown unchanged.
                if (listingData.listingTypeC.equals("Purchase")) {
                    tags.add(ListingTagBean("ListingTypeC", "Sale"))
                } else {
                    tags.add(ListingTagBean("ListingTypeC", listingData.listingTypeC!!))
                }
            }
        }
        listingData?.listingStatusC?.let {
            if (it.isNotEmpty()) tags.add(ListingTagBean("ListingStatusC", listingData.listingStatusC!!))
        }
        listingData?.soleAgencyC?.apply {
            if (listingData.soleAgencyC == true) {
                tags.add(ListingTagBean("SoleAgencyC", "Sole Agency"))
            }
        }
        listingData?.jointSoleAgencyC?.apply {
            if (listingData.jointSoleAgencyC == true) {
                tags.add(ListingTagBean("JointSoleAgencyC", "Joint Sole Agency"))
            }
        }
        listingData?.selectUnitR?.estateTypeC?.let {
            if (listingData.selectUnitR?.estateTypeC?.isNotEmpty()!!) {
                tags.add(
                    ListingTagBean(
                        "estateTypeC", listingData.selectUnitR?.estateTypeC!!
                    )
                )
            }
        }
        // For new developments, the tag appends the first opportunity's stage name, so stage X
        // gives "New Development:X". With no opportunities or no stage name it reads just New
        // Development.
        listingData?.selectPropertyR?.newDevelopmentC?.let {
            if (it) {
                val opportunity = listingData.opportunitiesR?.firstOrNull()?.stageName
                if (listingData.opportunitiesR.isNullOrEmpty() || opportunity.isNullOrEmpty()) {
                    tags.add(
                        ListingTagBean(
                            "New_Development__c", "New Development"
                        )
                    )
                } else {
                    tags.add(
                        ListingTagBean(
                            "New_Development__c",
                            "New Development" + ":" + listingData.opportunitiesR!![0].stageName
                        )
                    )
                }
            }
        }

        // Tags scroll horizontally in a single row.
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        this@CommercialListingDetailActivity.viewDataBinding.listingListTag.layoutManager = manager
        this@CommercialListingDetailActivity.viewDataBinding.listingListTag.adapter =
            ListingDetailTagAdapter(tags)

        if (!StringUtil.isEmpty(listingData?.listingNameC)) {
            viewDataBinding.tvListingName.text = listingData?.listingNameC
        } else {
            viewDataBinding.tvListingName.text = listingData?.fullnameC
        }
        // Price line: the listed price passed through replaceDot and toFormatPrice, then the
        // listing currency. Each part is empty when its value is absent.
        viewDataBinding.tvListingPrice.text =
            "${
                StringUtil.replaceDot(listingData?.listedPriceC?.toString())?.let { TextUtil.toFormatPrice(it) } ?: ""
            } ${listingData?.currencyIsoCode ?: ""}"

        val currencyIsoCode = listingData?.currencyIsoCode
        // The converted price row appears only when the listing currency does not match the
        // session currency, and it is labelled with the user's currencyCode.
        if (currencyIsoCode != null && !SessionState.isCurrencyMatch(currencyIsoCode)) {
            viewDataBinding.tvListingConvertPrice.visibility = View.VISIBLE
            viewDataBinding.tvListingConvertPrice.text =
                "(${
                    StringUtil.replaceDot(listingData.convertPriceC?.toString()?.let { TextUtil.toFormatPrice(it) })
                } " + "$currentCurrencyCode)"
        } else {
            viewDataBinding.tvListingConvertPrice.visibility = View.GONE
        }

        // Chooses whether area figures come from the property or from the unit. Under the EU19
        // skin the five listed estate types use the property; otherwise Street Shop, Simple Shed
        // and Warehouse do. getAreaMeasureLabel and bindBaseInfo repeat the same test.
        val areaUnitOfMeasuremente =
            if (SessionState.isEu19Skin()) arrayOf(
                "Industrial Properties",
                "Multifamily - Housing",
                "Hospitality",
                "Mixed - Use Property",
                "Land"
            ).contains(listingData?.estateTypeC) else arrayOf("Street Shop", "Simple Shed", "Warehouse").contains(
                listingData?.estateTypeC
            )

        if (areaUnitOfMeasuremente) {
            // Format is area text, unit label, then areaGLN in brackets. For example, an area text
            // of 120, measure Square Meter and areaGLN G gives "120 SQM(G)".
            viewDataBinding.tvListingSalePrice.text = String.format(
                "%s %s(%s)", StringUtil.isEmptyValues(
                    listingData?.selectPropertyR?.unitAreaC?.let { TextUtil.toRoomFormat(it) }
                ), getAreaMeasureLabel(listingData?.selectPropertyR?.areaGLN ?: ""), StringUtil.isEmptyValues(
                    listingData?.selectPropertyR?.areaGLN
                )
            )
        } else {
            viewDataBinding.tvListingSalePrice.text = String.format(
                "%s %s(%s)", StringUtil.isEmptyValues(
                    listingData?.selectUnitR?.unitAreaC?.let { TextUtil.toRoomFormat(it) }
                ), getAreaMeasureLabel(listingData?.selectUnitR?.areaGLN ?: ""), StringUtil.isEmptyValues(
                    listingData?.selectUnitR?.areaGLN
                )
            )
        }

        val supportListData: ArrayList<ListingDetailSupportDate> = ArrayList()
        viewDataBinding.rvListingSupport.layoutManager = GridLayoutManager(this, 3)
        viewDataBinding.rvListingSupport.adapter = ListingDetailSupportAdapter(supportListData)

        // Rows are cleared before rebuilding, so a reload does not duplicate them.
        baseInfos.clear()
        bindBaseInfo(listingData)
        // The follow icon is set from the loaded value. updateFollowIcon uses the unfollow image
        // when the value is false.
        isFollowed = listingData?.isFollowedC!!
        updateFollowIcon(
            isFollowed, R.mipmap.ic_unfollow_b
        )
    }

    // The label follows the current listing's own unit measure; the argument is not used.
    private fun getAreaMeasureLabel(areaUnitMeasure: String): String {
        val currentAreaUnitOfMeasurementObj =
            SessionState.loginResp?.userInfo?.companyR?.unitOfMeasurementC
        var areaUnitOfMeasure: String? = null

        // Same property-or-unit test as in bindListingData, applied to the first listing of
        // detailResp. This method must therefore run only after detailResp is set.
        val isPropertyEstate =
            if (SessionState.isEu19Skin()) arrayOf(
                "Industrial Properties",
                "Multifamily - Housing",
                "Hospitality",
                "Mixed - Use Property",
                "Land"
            ).contains(detailResp!!.listingData[0].estateTypeC) else arrayOf(
                "Street Shop",
                "Simple Shed",
                "Warehouse"
            ).contains(detailResp!!.listingData[0].estateTypeC)

        if (isPropertyEstate) {
            detailResp!!.listingData[0].selectPropertyR?.let { selectPropertyR ->
                areaUnitOfMeasure = selectPropertyR.unitAreaMeasureC
            }
        } else {
            detailResp!!.listingData[0].selectUnitR?.let { selectUnitR ->
                areaUnitOfMeasure = selectUnitR.unitAreaMeasureC
            }
        }
        // Known measures map to short labels; for example, Square Foot gives SQFT and Hectare
        // gives HA. Any other value is returned unchanged, and no value gives an empty string.
        when (areaUnitOfMeasure) {
            "Square Meter" -> {
                return "SQM"
            }

            "Hectare" -> {
                return "HA"
            }

            "Square Foot" -> {
                return "SQFT"
            }

            "Square Yard" -> {
                return "SQ YD"
            }

            "Acre" -> {
                return "AC"
            }

            else -> {
                return areaUnitOfMeasure ?: ""
            }
        }

    }


    /**
     * Builds the base-info rows in display order and hands them to the adapter. Which optional
     * rows appear depends on the listing type, the estate type and the premium flag.
     */
    private fun bindBaseInfo(listingData: CommercialListingDataR?) {
        baseInfos.add(
            ListingBaseInfoData(
                "Id:", StringUtil.isEmptyValues(listingData?.hkUniqueIDFormuleC)
            )
        )

        // When the session's field settings disable HK_UniqueID_Formule__c, the Id row is removed
        // by passing a row built from the same label and value.
        SessionState.systemInfo?.listingObjectField?.forEach {
            if (it.fieldC == "HK_UniqueID_Formule__c" && it.settingC?.enabled == false) {
                baseInfos.remove(
                    ListingBaseInfoData(
                        "Id:",
                        StringUtil.isEmptyValues(
                            listingData?.hkUniqueIDFormuleC
                        )
                    )
                )
            }
        }

        // Street address comes from the first tower when tower data exists, otherwise from the
        // first property. It shows "-" when that address is null.
        if (detailResp?.towerData.isNullOrEmpty() == false) {
            baseInfos.add(
                ListingBaseInfoData(
                    "Street Address:", detailResp?.towerData!![0].streetAddressC ?: "-"
                )
            )
        } else {
            baseInfos.add(
                ListingBaseInfoData(
                    "Street Address:", detailResp?.propertyData!![0].streetAddressC ?: "-"
                )
            )
        }
        baseInfos.add(
            ListingBaseInfoData(
                "Listing Status:", StringUtil.isEmptyValues(listingData?.listingStatusC)
            )
        )
        baseInfos.remove(
            ListingBaseInfoData(
                "Listing Status:", StringUtil.isEmptyValues(listingData?.listingStatusC)
            )
        )
        // Payment Duration appears only for Rental listings.
        if (listingData?.listingTypeC == "Rental") {
            baseInfos.add(
                ListingBaseInfoData(
                    "Payment Duration:", StringUtil.isEmptyValues(
                        listingData.paymentMethodC
                    )
                )
            )
        }
        // The commission is followed by a percent sign, so a commission text of 2.5 gives "2.5%".
        baseInfos.add(
            ListingBaseInfoData(
                "Total Commission:", StringUtil.isEmptyValues(
                    listingData?.commissionC?.let { TextUtil.toRoomFormat(it) }
                ) + "%"
            )
        )
        if (listingData?.listingTypeC != "Sale" && listingData?.listingTypeC != "Purchase") {
            if (listingData?.feesC?.isNotEmpty() == true && listingData.feesC?.lowercase(Locale.getDefault())!!
                    .contains("exclusive")
            ) {
                baseInfos.remove(
                    ListingBaseInfoData(
                        "Government Rates:", StringUtil.isEmptyValues(listingData.governmentRatesC)
                    )
                )
                baseInfos.remove(
                    ListingBaseInfoData(
                        "Management Fee:", StringUtil.isEmptyValues(listingData.managementFeeC)
                    )
                )
                baseInfos.remove(
                    ListingBaseInfoData(
                        "Charges:", StringUtil.isEmptyValues(listingData.chargesC)
                    )
                )
            }
        }

        // The unit area text starts from the unit's values. It is replaced by the property's
        // values when the estate type test below selects the property.
        var unitAreaDesc = ""
        unitAreaDesc = StringUtil.isEmptyValues(
            listingData?.selectUnitR?.unitAreaC?.let { TextUtil.toRoomFormat(it) }
        ) + getAreaMeasureLabel(listingData?.selectUnitR?.areaGLN ?: "")
        var areaRmbSqmDesc = ""
        // The second bracket holds the listing's unitArea, its currency and a per-measure label,
        // for example "50 USD / SQM".
        areaRmbSqmDesc = StringUtil.isEmptyValues(
            listingData?.unitArea?.let { TextUtil.toRoomFormat(it) }
        ) + " ${StringUtil.isEmptyValues(listingData?.currencyIsoCode)}" + " / ${
            getAreaMeasureLabel(
                listingData?.selectUnitR?.unitAreaMeasureC ?: ""
            )
        }"

        val areaUnitOfMeasure =
            if (SessionState.isEu19Skin()) arrayOf(
                "Industrial Properties",
                "Multifamily - Housing",
                "Hospitality",
                "Mixed - Use Property",
                "Land"
            ).contains(listingData?.estateTypeC) else arrayOf("Street Shop", "Simple Shed", "Warehouse").contains(
                listingData?.estateTypeC
            )

        if (areaUnitOfMeasure) {
            unitAreaDesc = StringUtil.isEmptyValues(
                listingData?.selectPropertyR?.unitAreaC?.let { TextUtil.toRoomFormat(it) }
            ) + getAreaMeasureLabel(listingData?.selectPropertyR?.areaGLN ?: "")
            areaRmbSqmDesc = StringUtil.isEmptyValues(
                listingData?.unitArea?.let { TextUtil.toRoomFormat(it) }
            ) + " ${StringUtil.isEmptyValues(listingData?.currencyIsoCode)}" + " / ${
                getAreaMeasureLabel(
                    listingData?.selectPropertyR?.unitAreaMeasureC ?: ""
                )
            }"
        }
        // areaGLN is wrapped in brackets and taken from the same source, unit or property, as the
        // area.
        var areaGln = "(${StringUtil.isEmptyValues(listingData?.selectUnitR?.areaGLN)})"
        if (areaUnitOfMeasure) {
            areaGln = "(${StringUtil.isEmptyValues(listingData?.selectPropertyR?.areaGLN)})"
        }
        // Combined row, for example "120SQM (G) (50 USD / SQM)". The area and its label are joined
        // with no space between them.
        baseInfos.add(
            ListingBaseInfoData(
                "Unit Area:", "$unitAreaDesc $areaGln ($areaRmbSqmDesc)"
            )
        )
        baseInfos.add(
            ListingBaseInfoData(
                "Owner:", StringUtil.isEmptyValues(listingData?.owner?.name)
            )
        )
        // The header contact is the first non-null of the listing's three landlord fields, checked
        // in this order.
        if (listingData?.landlordR != null) {
            landlord = listingData.landlordR
        } else if (listingData?.landlord1R != null) {
            landlord = listingData.landlord1R
        } else if (listingData?.landlord2R != null) {
            landlord = listingData.landlord2R
        }
        viewDataBinding.tvName.text = landlord?.name ?: "-"
        // With a photo URL, Coil loads the image with a circle crop and uses the default avatar as
        // placeholder and on error. Without a URL, the default avatar is set directly.
        landlord?.photo_URL__c?.let {
            with(viewDataBinding.ivContact) {
                val photo = SessionState.buildApiUrl(it)
                load(photo) {
                    placeholder(R.mipmap.img_user_default)
                    error(R.mipmap.img_user_default)
                    transformations(coil.transform.CircleCropTransformation())
                } ?: viewDataBinding.ivContact.setImageResource(R.mipmap.img_user_default)
            }
        } ?: viewDataBinding.ivContact.setImageResource(R.mipmap.img_user_default)

        // listingUpdatedTimeC is preferred for the Last Modified Date row. Otherwise
        // lastModifiedDate is used, and only when lastModifiedBy has a non-empty name.
        if (listingData?.listingUpdatedTimeC.isNullOrEmpty()) {
            if (listingData?.lastModifiedBy?.name != null && listingData?.lastModifiedBy?.name.isNullOrEmpty()
                    .not()
            ) {
                baseInfos.add(
                    ListingBaseInfoData(
                        "Last Modified Date:",
                        StringUtil.isEmptyValues(DateFormatUtil.getFormatedDate(listingData?.lastModifiedDate))
                    )
                )
            }
        } else {
            baseInfos.add(
                ListingBaseInfoData(
                    "Last Modified Date:", StringUtil.isEmptyValues(
                        DateFormatUtil.getFormatedDate(listingData?.listingUpdatedTimeC)
                    )
                )
            )
        }
        // The Premium row appears only when the selected unit's estate type is Commercial. The
        // amount and licence rows appear only when premiumC is also true.
        if (listingData?.selectUnitR?.estateTypeC == "Commercial") {
            baseInfos.add(
                ListingBaseInfoData(
                    "Premium:", StringUtil.getNoOrYesByBoolean(listingData.premiumC)
                )
            )
            if (listingData.premiumC == true) {
                baseInfos.add(
                    ListingBaseInfoData(
                        "Premium Amount:", listingData.premiumAmountC.toString()
                    )
                )
                var licenseC1: String? = null
                var licenseC2: String? = null
                var licenseC3: String? = null
                // Each licence id is matched against pickLists by id to find its display value. An
                // unmatched id leaves the value null, and the row shows the empty value.
                pickLists.forEach {
                    if (it.id == listingData.licencse1C) {
                        licenseC1 = it.valueC
                    }
                    if (it.id == listingData.licencse2C) {
                        licenseC2 = it.valueC
                    }
                    if (it.id == listingData.licencse3C) {
                        licenseC3 = it.valueC
                    }
                }
                baseInfos.add(
                    ListingBaseInfoData(
                        "Licence 1:", StringUtil.isEmptyValues(licenseC1)
                    )
                )
                baseInfos.add(
                    ListingBaseInfoData(
                        "Licence 2:", StringUtil.isEmptyValues(licenseC2)
                    )
                )
                baseInfos.add(
                    ListingBaseInfoData(
                        "Licence 3:", StringUtil.isEmptyValues(licenseC3)
                    )
                )
            }
        }
        // The adapter receives baseInfos itself. The list gets a new layout manager and the
        // adapter is bound again on each load.
        baseInfoAdapter.setNewInstance(baseInfos)
        viewDataBinding.rvBaseInfo.layoutManager =
            LinearLayoutManager(this@CommercialListingDetailActivity)
        viewDataBinding.rvBaseInfo.adapter = baseInfoAdapter
    }

    /**
     * Id of the listing shown. It is sent in every request and passed to every screen opened from
     * here.
     */
    var recordId: String = ""
    /**
     * Inflates the overflow menu into a full-width popup and wires up its items. It runs on every
     * load, so the popup and tvAddShortList are replaced each time.
     */
    private fun setupMenuPopup() {
        val customerSignView = layoutInflater
            .inflate(R.layout.popup_customercial_listing_detail_menu, null)
        popView = PopupWindow(
            customerSignView, LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT, true
        )
        // Focusable and outside-touchable with a background set, so a tap outside closes it.
        // Clipping is off, so the popup can extend past the window bounds.
        popView.isFocusable = true
        popView.isOutsideTouchable = true
        popView.isClippingEnabled = false
        popView.setBackgroundDrawable(BitmapDrawable())
        val closeIcon = customerSignView.findViewById<AppCompatImageView>(R.id.iv_menu_close)
        val clActivity = customerSignView.findViewById<ConstraintLayout>(R.id.clActivity)
        val clMemo = customerSignView.findViewById<ConstraintLayout>(R.id.clMemo)
        val clNewDepartment = customerSignView.findViewById<ConstraintLayout>(R.id.clNewDepartment)
        val clEditListing = customerSignView.findViewById<ConstraintLayout>(R.id.clEditListing)
        val imgEditListing = customerSignView.findViewById<AppCompatImageView>(R.id.imgEditListing)
        val tvEditListing = customerSignView.findViewById<AppCompatTextView>(R.id.tvEditListing)
        val clShortlist = customerSignView.findViewById<ConstraintLayout>(R.id.clShortlist)
        val tvNewDepartment = customerSignView.findViewById<AppCompatTextView>(R.id.tvNewDepartment)
        tvAddShortList = customerSignView.findViewById<AppCompatTextView>(R.id.tvShortlist)
        // state records which new-development action the button offers, and the click handler
        // reads it later.
        var state = "hideBtn"
        detailResp?.let {
            val listingData = if (it.listingData.isNotEmpty()) it.listingData[0] else null
            val isNewDevelopmentC = listingData?.selectPropertyR?.newDevelopmentC
            // Active covers both Active and Active - Not Published.
            val listingStatus = listingData?.listingStatusC == "Active" ||
                    listingData?.listingStatusC == "Active - Not Published"
            // An opportunity counts when its stage is anything other than Closed Lost.
            val hasOppo = listingData?.opportunitiesR?.any {
                it.stageName != "Closed Lost"
            } == true
            // Example: an Active new development with no counted opportunity sets
            // showNewDevelopment. A new development with a counted opportunity sets
            // showNewDevelopmentDetail whatever its status. Everything else sets hideBtn.
            if (isNewDevelopmentC == true && listingStatus && !hasOppo) {
                state = "showNewDevelopment"
                tvNewDepartment.text = getString(R.string.add_opportunity)
                clNewDepartment.visibility = View.VISIBLE
            } else if (isNewDevelopmentC == true && hasOppo) {
                state = "showNewDevelopmentDetail"
                tvNewDepartment.text = getString(R.string.opportunity_detail)
                clNewDepartment.visibility = View.VISIBLE
            } else {
                state = "hideBtn"
                clNewDepartment.visibility = View.GONE
            }

            // An Under Offer listing gets a disabled, greyed-out edit item.
            if (detailResp!!.listingData[0].listingStatusC == "Under Offer") {
                clEditListing.isEnabled = false
                imgEditListing.setImageDrawable(getDrawable(R.mipmap.ic_edit_not))
                tvEditListing.setTextColor(getColor(R.color.text_color_4))
            }
        }
        closeIcon.setOnClickListener {
            popView.dismiss()
        }
        val bundle = Bundle()
        // with(SystemUtil) brings setDebounceClickListener into scope for these views.
        with(SystemUtil) {
            clMemo.setDebounceClickListener {
                bundle.putString("recordId", recordId)
                ARouterUtils.navigation("/listing/ListingMemosListActivity", bundle)
            }
            clActivity.setDebounceClickListener {
                bundle.putString("recordId", recordId)
                ARouterUtils.navigation("/listing/ListingActActivity", bundle)
            }
            clNewDepartment.setDebounceClickListener {
                when (state) {
                    "showNewDevelopment" -> { // add
                        bundle.putString("listingId", recordId)
                        ARouterUtils.navigation(
                            "/opportunities/AddNewDevelopmentActivity", bundle
                        )
                    }

                    "showNewDevelopmentDetail" -> { // detail
                        // The detail action opens the first opportunity by name and id, then this
                        // screen finishes.
                        bundle.putString(
                            "oppoName", detailResp?.listingData?.get(0)?.opportunitiesR?.get(0)?.name
                        )
                        bundle.putString(
                            "oppoDetailId", detailResp?.listingData?.get(0)?.opportunitiesR?.get(0)?.id
                        )
                        ARouterUtils.navigation(
                            "/opportunities/NewDevelopmentDetailActivity", bundle
                        )
                        finish()
                    }

                    "hideBtn" -> {
                    }
                }
            }
        }
        // Edit first asks whether a draft record is pending. The hasSubmitRecord observer then
        // either shows a message or opens the form.
        clEditListing.setOnClickListener {
            showLoading()
            viewModel.queryHasSubmittedRecord(
                DraftRecordRequest("Listing__c", recordId)
            )
        }
        // A tap toggles the shortlist according to notShortlisted. Both requests carry only this
        // recordId in listingIds, and the observers update the flag and the label.
        clShortlist.setOnClickListener {
            if (!notShortlisted) {
                viewModel.removeShortlist(
                    OppoRemoveShortlistReq().apply { listingIds = arrayOf(recordId) }
                )
            } else {
                viewModel.addToShortlist(
                    OppoRemoveShortlistReq().apply { listingIds = arrayOf(recordId) }
                )
            }
        }
        clNewDepartment.visibility = View.GONE
        clShortlist.visibility = View.GONE

    }

    /**
     * A newStatus of true always shows the followed icon; otherwise img is shown.
     */
    private fun updateFollowIcon(newStatus: Boolean, img: Int) {
        if (newStatus) {
            viewDataBinding.collectImage.setImageResource(R.mipmap.ic_followed_r)
        } else {
            viewDataBinding.collectImage.setImageResource(img)
        }
    }

    override fun initListeners() {
        viewDataBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // An icon tap follows or unfollows based on isFollowed. The icon changes only when the
        // followResult or unfollowResult observer receives data.
        viewDataBinding.collectImage.setOnClickListener {
            if (isFollowed) {
                showLoading()
                viewModel.modifyUnFollow(
                    ModifyListingUnFollowReqData(
                        "unfollow", recordId
                    )
                )
            } else {
                showLoading()
                viewModel.modifyFollow(
                    ModifyListingFollowReqData(
                        "follow", recordId
                    )
                )
            }
        }
        with(SystemUtil) {
            val detailView = viewDataBinding.listingMoreDetail
            // More detail opens the skin-specific screen with the same recordId.
            detailView.setDebounceClickListener {
                val bundle = Bundle()
                bundle.putString("recordId", recordId)
                if (SessionState.isEu19Skin()) {
                    ARouterUtils.navigation(
                        "/listing/eu19/EU19CommercialListingMoreDetailActivity", bundle
                    )
                } else {
                    ARouterUtils.navigation(
                        "/listing/CommercialListingMoreDetail2Activity", bundle
                    )
                }
            }

            // Opens the contact detail only when a landlord with an id is known.
            viewDataBinding.llContact.setDebounceClickListener {
                if (landlord != null && landlord?.id != null) {
                    val bundle = Bundle()
                    bundle.putString("id", landlord?.id)
                    ARouterUtils.navigation("/contact/NewContactDetailsActivity", bundle)
                }
            }

            viewDataBinding.llEmail.setDebounceClickListener {
                showEmailSheet()
            }

            // The call sheet opens only after CALL_PHONE is granted. A permanent denial does
            // nothing.
            viewDataBinding.llCall.setDebounceClickListener {
                requestPermissionWithRationale(
                    object : PermissionUtils.OnRationaleListener {
                        override fun onGranted() {
                            showPhoneSheet()
                        }

                        override fun deniedForever() {}
                    },
                    arrayOf(Manifest.permission.CALL_PHONE)
                )
            }
        }
        viewDataBinding.menuImage.setOnClickListener {
            // popView is lateinit and is created only once the detail has loaded. A tap before
            // that does nothing.
            if (::popView.isInitialized) {
                popView.showAtLocation(
                    viewDataBinding.rootLayout,
                    Gravity.TOP, 0, 0
                )
            }
        }
    }

    /**
     * Fades in a white toolbar background as the header scrolls. The alpha is 0 within 50 px of
     * the top, grows linearly to 200 at half the banner height, and is 255 beyond that point.
     */
    private fun setupAppBarListener() {
        viewDataBinding.appBar.addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // collapsed is true exactly when the app bar is scrolled through its full range.
                if (appBarLayout.totalScrollRange == -verticalOffset) {
                    if (!collapsed) {
                        collapsed = true
                    }
                } else {
                    collapsed = false
                }
                // Before the banner has been measured there is no height to scale against, so
                // nothing changes.
                if (viewDataBinding.banner.measuredHeight == 0) return
                val totalScrollRange = viewDataBinding.banner.measuredHeight / 2
                val supportEleAlphaTransformThresholdPx: Int = 50

                // Example with a 600 px banner, which gives a 300 px range: offset -40 gives 0,
                // -175 gives (175-50)*200/250 = 100, -300 gives 200 and -301 gives 255.
                val alpha = if (abs(verticalOffset) <= supportEleAlphaTransformThresholdPx) {
                    0
                } else if (abs(verticalOffset) > if (totalScrollRange == 0) 0xFF else totalScrollRange) {
                    0xFF
                } else {
                    (abs(verticalOffset) - supportEleAlphaTransformThresholdPx) * 200 / ((if (totalScrollRange == 0) 0xFF else totalScrollRange) - supportEleAlphaTransformThresholdPx)
                }

                scrollAlpha = alpha
                // At alpha 0 the contact strip is shown and the toolbar is fully transparent. The
                // strip is hidden only once the alpha reaches 255.
                if (scrollAlpha <= 0) {
                    viewDataBinding.llContactInfo.visibility = View.VISIBLE
                    viewDataBinding.toolbarContainer.setBackgroundColor(
                        Color.argb(
                            0, 255, 255, 255
                        )
                    )
                } else {
                    if (scrollAlpha >= 0xFF) {
                        viewDataBinding.llContactInfo.visibility = View.GONE
                    }
                    viewDataBinding.toolbarContainer.setBackgroundColor(
                        Color.argb(
                            scrollAlpha, 255, 255, 255
                        )
                    )
                }
            }
        })
    }

    /**
     * Sets up the auto-looping image banner and its page counter. photos is passed as both list
     * arguments of ListingBannerAdapter.
     */
    private fun setBannerData(photos: List<String>?, videos: ArrayList<ListingDetailVideo>?) {
        if (photos != null) {
            viewDataBinding.tvProgress.text = "1 / " + photos.size
        }
        viewDataBinding.banner.setAdapter(ListingBannerAdapter(this, photos.orEmpty(), photos.orEmpty()))
            .addBannerLifecycleObserver(this)//添加生命周期观察者
            .isAutoLoop(true).addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                    // While the banner is being scrolled, the counter updates only when there is
                    // more than one page.
                    if (photos != null && photos.size > 1) {
                        viewDataBinding.tvProgress.text = (position + 1).toString() + " / " + photos.size
                    }
                }

                override fun onPageSelected(position: Int) {
                    viewDataBinding.tvProgress.text = "${(position + 1)} / ${photos?.size}"
                    // A video belongs to the current page when the page's image URL contains the
                    // video's cover. The VR button is shown only when some video matches.
                    val targetVideo = videos?.filter { video ->
                        video.cover?.let { cover -> photos?.get(position)?.contains(cover) } == true
                    }
                    when (targetVideo?.isNotEmpty()) {
                        true -> {
                            viewDataBinding.vrView.visibility = View.VISIBLE
                        }

                        false -> {
                            viewDataBinding.vrView.visibility = View.GONE
                        }

                        null -> {
                            viewDataBinding.vrView.visibility = View.GONE
                        }
                    }
                    // The click listener is set again on each page selection, so it opens the
                    // first matching video of the current page in WebActivity.
                    with(SystemUtil) {
                        viewDataBinding.vrView.setDebounceClickListener {
                            val intent = Intent(this@CommercialListingDetailActivity, WebActivity::class.java)
                            intent.putExtra("title_intent_key", "")
                            intent.putExtra("url_intent_key", targetVideo?.get(0)?.url)
                            startActivity(intent)
                        }
                    }
                }
                override fun onPageScrollStateChanged(state: Int) {
                }
            })
    }


    /**
     * Collects the landlord's primary and secondary emails, each with a label from the Contact
     * field settings. Emails and labels are added in pairs so their indexes match in the sheet.
     */
    private fun showEmailSheet() {
        val emails = mutableListOf<String>()
        val emailTypes = mutableListOf<String>()
        landlord?.email?.let {
            emails.add(it)
            // The label is the customLabel of the first Email field setting. It falls back to
            // Primary Email when there is no such setting or no custom label.
            emailTypes.add(
                SessionState.systemInfo?.contactObjectField?.filter { it.fieldC == "Email" }
                    ?.let { contactObjectField ->
                        if (contactObjectField.isNullOrEmpty().not()) {
                            contactObjectField[0].settingC?.customLabel ?: "Primary Email"
                        } else {
                            "Primary Email"
                        }
                    } ?: "Primary Email"
            )
        }

        // Same lookup for the secondary address, keyed by Add_Email_1__c and falling back to
        // Secondary Email.
        landlord?.add_Email_1__c?.let {
            emails.add(it)
            emailTypes.add(
                SessionState.systemInfo?.contactObjectField?.filter { it.fieldC == "Add_Email_1__c" }
                    ?.let { contactObjectField ->
                        if (contactObjectField.isNullOrEmpty().not()) {
                            contactObjectField[0].settingC?.customLabel ?: "Secondary Email"
                        } else {
                            "Secondary Email"
                        }
                    } ?: "Secondary Email"
            )
        }


        // With no email address, a toast is shown instead of the sheet.
        if (emails.isEmpty()) {
            Toast.makeText(
                this, getString(R.string.msg_no_email), Toast.LENGTH_LONG
            ).show()
        } else {
            CallPhoneAndEmileBottomSheet(
                CallPhoneAndEmileBottomSheet.CBSAdapter.ContactType.EMAIL,
                landlord?.name ?: "",
                emails.toTypedArray(),
                emailTypes.toTypedArray()
            ).show(supportFragmentManager, "bottom_sheet_email")
        }
    }

    /**
     * Same pattern for up to four phone numbers: Phone, Add_Phone_1__c, Add_Phone_2__c and
     * Add_Phone_3__c. Their fallback labels are Mobile, Business Phone, Home Phone and Other
     * Phone.
     */
    private fun showPhoneSheet() {
        val phones = mutableListOf<String>()
        val phoneTypes = mutableListOf<String>()

        landlord?.phone?.let {
            phones.add(it)
            phoneTypes.add(
                SessionState.systemInfo?.contactObjectField?.filter { it.fieldC == "Phone" }
                    ?.let { contactObjectField ->
                        if (contactObjectField.isNullOrEmpty().not()) {
                            contactObjectField[0].settingC?.customLabel ?: "Mobile"
                        } else {
                            "Mobile"
                        }
                    } ?: "Mobile"
            )
        }

        landlord?.add_Phone_1__c?.let {
            phones.add(it)
            phoneTypes.add(
                SessionState.systemInfo?.contactObjectField?.filter { it.fieldC == "Add_Phone_1__c" }
                    ?.let { contactObjectField ->
                        if (contactObjectField.isNullOrEmpty().not()) {
                            contactObjectField[0].settingC?.customLabel ?: "Business Phone"
                        } else {
                            "Business Phone"
                        }
                    } ?: "Business Phone"
            )
        }
        landlord?.add_Phone_2__c?.let {
            phones.add(it)
            phoneTypes.add(
                SessionState.systemInfo?.contactObjectField?.filter { it.fieldC == "Add_Phone_2__c" }
                    ?.let { contactObjectField ->
                        if (contactObjectField.isNullOrEmpty().not()) {
                            contactObjectField[0].settingC?.customLabel ?: "Home Phone"
                        } else {
                            "Home Phone"
                        }
                    } ?: "Home Phone"
            )
        }

        landlord?.add_Phone_3__c?.let {
            phones.add(it)
            phoneTypes.add(
                SessionState.systemInfo?.contactObjectField?.filter { it.fieldC == "Add_Phone_3__c" }
                    ?.let { contactObjectField ->
                        if (contactObjectField.isNullOrEmpty().not()) {
                            contactObjectField[0].settingC?.customLabel ?: "Other Phone"
                        } else {
                            "Other Phone"
                        }
                    } ?: "Other Phone")
        }

        // With no phone numbers a toast is shown; otherwise the bottom sheet lists the numbers in
        // the order they were added.
        if (phones.isEmpty()) {
            Toast.makeText(
                this, getString(R.string.msg_no_phone), Toast.LENGTH_LONG
            ).show()
        } else {
            CallPhoneAndEmileBottomSheet(
                CallPhoneAndEmileBottomSheet.CBSAdapter.ContactType.PHONE,
                landlord?.name ?: "",
                phones.toTypedArray(),
                phoneTypes.toTypedArray()
            ).show(supportFragmentManager, "bottom_sheet_phone")
        }

    }

    /**
     * Builds the detail tabs. Titles and fragments are built in separate lists, which must stay in
     * the same order and have the same count.
     */
    private fun setupTabs(data: CommercialListingDetailResp) {
        val listingData = if (data.listingData.isNotEmpty()) data.listingData[0] else null
        // Titles come from the listings_details_tabs array, with a distributions title added at
        // the end.
        val tabTitles = StringUtils.getStringArray(R.array.listings_details_tabs).toMutableList()
        tabTitles.add(getString(R.string.listing_tab_listing_distributions))
        // New developments drop the offers title, and the when below leaves out
        // ListingsOffersFragment to match.
        if (listingData?.selectPropertyR?.newDevelopmentC == true) {
            tabTitles.remove(getString(R.string.listing_tab_offers))
        }
        val views = mutableListOf<Fragment>()
        when (listingData?.selectPropertyR?.newDevelopmentC) {
            true -> {
                views.add(ListingProspectMatchFragment.newInstance(recordId))
                views.add(ListingAdvancedFragment.newInstance(recordId))
            }

            else -> {
                views.add(ListingsOffersFragment.newInstance(recordId, true))
                views.add(ListingProspectMatchFragment.newInstance(recordId))
                views.add(ListingAdvancedFragment.newInstance(recordId))
            }
        }
        views.add(ListingsChangeLogsFragment.newInstance(recordId, true))
        views.add(CommercialFilesFragment.newInstance())
        views.add(ListingsDistributionChannelsFragment.newInstance(true, recordId))
        // The adapter returns the prebuilt fragment at each position. Its count comes from
        // tabTitles, so every title position must have a fragment in views.
        viewDataBinding.listingDetailsPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabTitles.size
            }

            override fun createFragment(position: Int): Fragment {
                return views[position]
            }
        }
        // All pages stay loaded and swiping is turned off, so pages change only through tab taps.
        viewDataBinding.listingDetailsPager.offscreenPageLimit = tabTitles.size
        viewDataBinding.listingDetailsPager.isUserInputEnabled = false
        TabLayoutMediator(
            viewDataBinding.detailsTabs, viewDataBinding.listingDetailsPager
        ) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }
}

/*
 * Shows one lead's details in a collapsing header over a paged tab area, and offers phone, email
 * and record actions from it. The lead id comes from the intent in initBeforeViews, initViews asks
 * LeadDetailViewModel for the details, and the observer set up in initData stores the result in
 * leadDetails, binds the header and builds the tabs. The access level and change-owner flag read
 * during binding decide which entries showActionMenu lists, and handleAction routes each choice to
 * another screen or to a delete confirmation. Bus events posted elsewhere either re-query the
 * details or close this screen.
 */
package com.priratec.lead.eu19

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.SystemUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.common.widget.CallPhoneAndEmileBottomSheet
import com.priratec.contact.CDAdvanceMatchFragment
import com.priratec.contact.CDChangeLogFragment
import com.priratec.contact.CDInsightFragment
import com.priratec.contact.CDProspectMatchFragment
import com.priratec.contact.ContactRelationsFragment
import com.priratec.contact.LDListingViewFragment
import com.priratec.contact.R
import com.priratec.contact.adapter.NewContactsRolesAdapter
import com.priratec.contact.bean.ChangeOwnerResp
import com.priratec.contact.databinding.ActivityNewContactDetailsBinding
import com.priratec.lead.bean.LeadDetailsResp
import com.priratec.lead.model.LeadDetailViewModel
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import com.priratec.util.Constant
import com.priratec.util.StringUtil
import coil.transform.CircleCropTransformation
import com.blankj.utilcode.util.SnackbarUtils
import app.common.base.LiveEventBus as LiveDataBus
import app.common.base.SessionState
import app.adapter.PopupMenuBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Opened through the router by this path; callers pass the lead id as the "leadId" string extra
 * and may pass an int "fragmentCurrentItem".
 */
@Route(path = "/lead/eu19/EU19LeadDetailActivity")
class EU19LeadDetailActivity : BaseActivity<ActivityNewContactDetailsBinding>() {

    // 从 Intent 传入
    private var leadId: String? = null
    // 线索详情数据
    private var leadDetails: LeadDetailsResp? = null
    // Tab 名称列表
    private lateinit var tabNames: Array<String>

    // 更多操作弹窗
    private var bottomSheet: PopupMenuBuilder? = null
    // 当前用户是否有转移所有权权限
    private var hasChangeOwnerPermission: Boolean = false
    // 折叠状态
    private var collapsingState: Constant.CollapsingToolbarLayoutState? = null

    // Buy Profile Tab 页面
    lateinit var profileFragment: EU19LDBuyProfileFragment

    // ViewModel 懒加载
    private val viewModel: LeadDetailViewModel by viewModel()

    // Tab 页面列表
    private val fragments: MutableList<Fragment> = mutableListOf()
    // 用户访问权限级别
    private var userAccessLevel = "All"

    /**
     * Every view reached through viewDataBinding in this class comes from this contact-details
     * layout.
     */
    override fun getLayoutId(): Int = R.layout.activity_new_contact_details

    override fun isFullScreenLayout(): Boolean = true

    override fun initBeforeViews() {
        // Runs before initViews, so leadId is set before the first query; a missing extra leaves
        // it null and no query is ever started.
        leadId = intent.getStringExtra("leadId")
    }

    override fun initViews() {
        // Starts the first load; the result does not return here but arrives through the
        // leadDetails LiveData observed in initData.
        leadId?.let { viewModel.queryLeadDetails(it) }
    }

    override fun initData() {
        // Fires for every completed query, including the re-queries started by the bus events
        // below; a response without dataobj is ignored and the screen keeps its last bound data.
        viewModel.leadDetails.observe(this, Observer { baseResp ->
            baseResp.data?.dataobj?.let { details ->
                leadDetails = details
                // Binding runs before setupTabs: it stores the access level and change-owner flag
                // that the action menu reads, and leadDetails is already set when setupTabs reads
                // leadProfilesR.
                bindLeadDetails(details)
                // On the first response this builds all tabs; on later responses it only pushes
                // the refreshed profile labels into profileFragment.
                setupTabs()
            }
        })

        // Result of the delete started in confirmDelete, which showed the loading indicator; it is
        // dismissed here on every outcome.
        viewModel.deleteResult.observe(this, Observer { resp ->
            dismissLoading()
            when (resp.dataState) {
                DataState.STATE_SUCCESS -> {
                    // errorCode 为空表示删除成功
                    val errorCode = resp.data?.dataobj?.errorCode
                    // A success state can still carry a business error, so deletion counts as done
                    // only when errorCode is null or empty; otherwise the server msg is shown and
                    // the screen stays open.
                    if (errorCode.isNullOrEmpty()) {
                        ToastUtil.showSuccessUtil(this, getString(R.string.deleted_successfully))
                        // Posts to the "leadDelete" key held in resultKey, so any observer of that
                        // key learns of the deletion before this screen finishes.
                        LiveDataBus.get().with(resultKey, String::class.java)?.postValue("Success")
                        finish()
                    } else {
                        // errorCode 不为空时展示 msg
                        resp.data?.dataobj?.msg?.let { msg ->
                            ToastUtil.showErrorUtil(this, msg)
                        }
                    }
                }
                else -> {
                    // 操作失败时展示 msg
                    val message = resp.msg
                    // A failed state with a null or blank message shows nothing at all.
                    if (!message.isNullOrBlank()) {
                        ToastUtil.showErrorUtil(this, message)
                    }
                }
            }
        })

        LiveDataBus.get().with("leadSave", String::class.java)?.observe(this) {
            if (it != null) {
                // The posted string is used as the id to reload, whichever lead it names; the
                // observer above then rebinds the header, and setupTabs only refreshes the profile
                // tab.
                viewModel.queryLeadDetails(it)
            }
        }

        LiveDataBus.get().with("leadChangeOwner", ChangeOwnerResp::class.java)?.observe(this) {
            if (it != null) {
                // Any non-null owner-change result closes this screen instead of reloading it.
                finish()
            }
        }


        LiveDataBus.get().with("contactProfileSave", String::class.java)?.observe(this) {
            if (it != null) {
                // A saved profile reloads by the posted id in the same way, which refreshes the
                // Buy/Rent Profile tab labels.
                viewModel.queryLeadDetails(it)
            }
        }
        LiveDataBus.get().with("contactSave", String::class.java)?.observe(this) {
            if (it != null) {
                // A non-null contactSave event closes the screen rather than reloading it.
                finish()
            }
        }
    }

    override fun initListeners() {
        // 监听 AppBar 折叠，更新 Toolbar / 标题透明度
        viewDataBinding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // verticalOffset is 0 when the AppBar is fully expanded and grows negative as it
            // collapses, down to minus totalScrollRange; the three branches map this to the large
            // header, the compact llTop2 row, or a crossfade between them.
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                when {
                    verticalOffset == 0 -> {
                        // collapsingState guards both end states, so their alphas and background
                        // are set once on arrival rather than on every offset callback.
                        if (collapsingState != Constant.CollapsingToolbarLayoutState.EXPANDED) {
                            collapsingState = Constant.CollapsingToolbarLayoutState.EXPANDED
                            viewDataBinding.llTop2.alpha = 0f
                            viewDataBinding.clTop.alpha = 1f
                            viewDataBinding.imageview.alpha = 1f
                            viewDataBinding.llTop2.setBackgroundColor(
                                ContextCompat.getColor(this@EU19LeadDetailActivity, R.color.transparent_easy_photos)
                            )
                        }
                    }
                    // Full collapse: the compact row becomes opaque on white while the large
                    // header and image are hidden.
                    Math.abs(verticalOffset) >= appBarLayout.totalScrollRange -> {
                        if (collapsingState != Constant.CollapsingToolbarLayoutState.COLLAPSED) {
                            viewDataBinding.llTop2.alpha = 1f
                            collapsingState = Constant.CollapsingToolbarLayoutState.COLLAPSED
                            viewDataBinding.clTop.alpha = 0f
                            viewDataBinding.imageview.alpha = 0f
                            viewDataBinding.llTop2.setBackgroundColor(
                                ContextCompat.getColor(this@EU19LeadDetailActivity, R.color.white)
                            )
                        }
                    }
                    else -> {
                        if (collapsingState != Constant.CollapsingToolbarLayoutState.INTERNEDIATE) {
                            if (collapsingState == Constant.CollapsingToolbarLayoutState.COLLAPSED) {}
                            collapsingState = Constant.CollapsingToolbarLayoutState.INTERNEDIATE
                        }
                        // Between the ends the views crossfade linearly; e.g. totalScrollRange 300
                        // and offset -120 give llTop2 alpha 0.4 and clTop and imageview alpha 0.6.
                        // With a totalScrollRange of 0 this branch is never reached, since any
                        // nonzero offset already matches the collapsed branch, so the division
                        // never divides by zero.
                        viewDataBinding.llTop2.alpha =
                            Math.abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
                        viewDataBinding.clTop.alpha =
                            1 - Math.abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
                        viewDataBinding.imageview.alpha =
                            1 - Math.abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
                        viewDataBinding.llTop2.setBackgroundColor(
                            ContextCompat.getColor(this@EU19LeadDetailActivity, R.color.transparent_easy_photos)
                        )
                    }
                }
            }
        })

        // 点击电话
        SystemUtil.setDebounceClickListener(viewDataBinding.llMobile) {
            // All three phone views open the same sheet; before details load, or when the lead has
            // no phone fields, the tap only shows a toast.
            showPhoneSheet()
        }
        SystemUtil.setDebounceClickListener(viewDataBinding.contactNumber) {
            showPhoneSheet()
        }
        SystemUtil.setDebounceClickListener(viewDataBinding.llCall) {
            showPhoneSheet()
        }
        // 点击邮箱
        SystemUtil.setDebounceClickListener(viewDataBinding.bottomEmail) { showEmailSheet() }
        // The email views behave the same way: with nothing loaded or no email field, only the
        // no-email toast appears.
        SystemUtil.setDebounceClickListener(viewDataBinding.contactEmail) { showEmailSheet() }
        SystemUtil.setDebounceClickListener(viewDataBinding.llEmail) { showEmailSheet() }
        // 返回
        SystemUtil.setDebounceClickListener(viewDataBinding.ivBack2) { finish() }
        // The compact header avatar also acts as a back button.
        SystemUtil.setDebounceClickListener(viewDataBinding.ivSculpture2) { finish() }

    }

    /** 显示操作弹窗（编辑/转化/删除） */
    private fun showActionMenu() {
        // The menu is built on the first call from the access level and permissions known at that
        // moment; later calls only re-show that same instance.
        bottomSheet?.run { show() } ?: run {
            val list = ArrayList<String>()
            // 有编辑权限
            if (userAccessLevel == "All" || userAccessLevel == "Edit") {
                // All and Edit levels get the five edit entries; the menu icons are shown only for
                // these two levels, in bindLeadDetails.
                list.add(getString(R.string.pop_edit))
                list.add(getString(R.string.pop_edit_buy_profile))
                list.add(getString(R.string.pop_edit_rent_profile))
                list.add(getString(R.string.pop_edit_commercial_buy_profile))
                list.add(getString(R.string.pop_edit_commercial_rent_profile))

            }
            // 完全权限才允许转化线索
            if (userAccessLevel == "All") {
                // Convert and, below, delete are listed only for the All level.
                list.add(getString(R.string.pop_convert))
            }
            // 管理员可转移所有权
            if (hasChangeOwnerPermission || SessionState.rolesParm.roleName() == "System Admin" || SessionState.rolesParm.roleName() == "Company Admin") {
                // Change owner depends on the lead's flag or an exact match of the session role
                // name, not on the access level.
                list.add(getString(R.string.pop_change_owner))
            }
            // 完全权限才允许删除
            if (userAccessLevel == "All") {
                list.add(getString(R.string.pop_delete))
            }

            // Each click hands back the label text itself, so handleAction dispatches on these
            // localized strings.
            bottomSheet = PopupMenuBuilder(this)
            bottomSheet?.builder()
                ?.setItems(list) { position -> handleAction(list[position]) }
                ?.create()
            bottomSheet?.show()
        }
    }

    /** 根据点击的操作跳转对应页面 */
    private fun handleAction(key: String) {
        // Each branch compares the key with the same getString value used to build the list, so
        // labels and branches must stay in step; an unmatched key does nothing, and every branch
        // silently does nothing while leadDetails or its id is null.
        when (key) {
            getString(R.string.pop_edit) -> {
                // 编辑线索
                leadDetails?.id?.let { id ->
                    val bundle = Bundle()
                    bundle.putString("id", id)
                    // True only for the exact record type "Individual"; any other type or a null
                    // type sends false.
                    bundle.putBoolean("isInidividual", leadDetails?.recordTypeC == "Individual")
                    ARouterUtils.navigation("/lead/eu19/EU19LeadAddInfoActivity", bundle)
                }
            }
            getString(R.string.pop_edit_buy_profile) -> {
                leadDetails?.id?.let { id ->
                    val bundle = Bundle()
                    bundle.putString("id", id)
                    bundle.putString("PROFILE_TYPE", "Buy")
                    bundle.putBoolean("isLead", true)
                    // Residential buy and rent edits share one screen, told apart by PROFILE_TYPE
                    // and marked with isLead.
                    ARouterUtils.navigation("/contact/eu19/EU19ContactEditBuyAndRentProfileActivity", bundle)
                }
            }
            getString(R.string.pop_edit_rent_profile) -> {
                leadDetails?.id?.let { id ->
                    val bundle = Bundle()
                    bundle.putString("id", id)
                    bundle.putString("PROFILE_TYPE", "Rent")
                    bundle.putBoolean("isLead", true)
                    ARouterUtils.navigation("/contact/eu19/EU19ContactEditBuyAndRentProfileActivity", bundle)
                }
            }
            getString(R.string.pop_convert) -> {
                // 跳转到线索转化页
                leadDetails?.id?.let { id ->
                    val bundle = Bundle()
                    bundle.putString("id", id)
                    // 当前是从线索发起转化
                    bundle.putString("comeInType", "Lead")
                    bundle.putBoolean("isInidividual", leadDetails?.recordTypeC == "Individual")
                    // The conversion screen receives the id plus comeInType "Lead" and the same
                    // isInidividual flag the edit screen gets.
                    ARouterUtils.navigation("/contact/eu9/EU19CoverLeadActivity", bundle)
                }
            }
            getString(R.string.pop_change_owner) -> {
                leadDetails?.id?.let { id ->
                    val bundle = Bundle()
                    // The change-owner screen expects the id under its own key; a non-null
                    // leadChangeOwner bus event afterwards closes this screen.
                    bundle.putString("CHANGE_OWNER_ID", id)
                    ARouterUtils.navigation("/lead/LeadChangeOwnerActivity", bundle)
                }
            }
            // Deletion is not sent at once but goes through the confirmation dialog first.
            getString(R.string.pop_delete) -> leadDetails?.id?.let { confirmDelete(it) }
            getString(R.string.pop_edit_commercial_buy_profile)-> {
                leadDetails?.id?.let { id ->
                    val bundle = Bundle()
                    // The commercial profile screen takes the id under "LeadId" rather than "id"
                    // and gets no isLead flag.
                    bundle.putString("LeadId", id)
                    bundle.putString("PROFILE_TYPE", "Buy")
                    ARouterUtils.navigation("/contact/eu19/EU19ContactEditCommercialBuyAndRentProfileActivity", bundle)
                }
            }
            getString(R.string.pop_edit_commercial_rent_profile)-> {
                leadDetails?.id?.let { id ->
                    val bundle = Bundle()
                    bundle.putString("LeadId", id)
                    bundle.putString("PROFILE_TYPE", "Rent")
                    ARouterUtils.navigation("/contact/eu19/EU19ContactEditCommercialBuyAndRentProfileActivity", bundle)
                }
            }
        }
    }

    /** 删除确认弹窗 */
    private fun confirmDelete(id: String) {
        val message = getString(R.string.contact_delete_record)
        // Empty title; the first lambda is the action that deletes and the second only dismisses,
        // and both clear any snackbar first.
        DialogUtils.showTipsDialog(this, "", message, null, null, {
            SnackbarUtils.dismiss()
            // The loading indicator stays up until the deleteResult observer in initData dismisses
            // it.
            showLoading()
            viewModel.delete(id)
        }, {
            SnackbarUtils.dismiss()
        })
    }

    private var resultKey = "leadDelete"

    /** 将线索字段绑定到视图 */
    private fun bindLeadDetails(data: LeadDetailsResp) {
        // Null fields from the server leave the earlier values in place, so a reload that omits
        // them keeps the previous permission and access level.
        data.hasChangeOwnerPermissionC?.let { hasChangeOwnerPermission = it }
        data.userAccessLevelC?.let { level ->
            userAccessLevel = level
            // The action icons are only ever made visible here, for All or Edit, and their
            // listeners are reattached on every bind.
            if (userAccessLevel == "All" || userAccessLevel == "Edit") {
                viewDataBinding.ivAction.visibility = View.VISIBLE
                viewDataBinding.ivAction2.visibility = View.VISIBLE
                SystemUtil.setDebounceClickListener(viewDataBinding.ivAction) { showActionMenu() }
                SystemUtil.setDebounceClickListener(viewDataBinding.ivAction2) { showActionMenu() }
            }
        }

        if (!StringUtil.isEmpty(data.photoURLC)) {
            // A non-empty photoURLC is expanded to a full URL by SessionState.buildApiUrl and
            // loaded as a circle into all three avatars, with the default image as placeholder and
            // on error.
            viewDataBinding.ivSculpture.load(SessionState.buildApiUrl(data.photoURLC!!)) {
                error(R.mipmap.img_user_default)
                placeholder(R.mipmap.img_user_default)
                transformations(CircleCropTransformation())
            }
            viewDataBinding.ivSculpture2.load(SessionState.buildApiUrl(data.photoURLC!!)) {
                error(R.mipmap.img_user_default)
                placeholder(R.mipmap.img_user_default)
                transformations(CircleCropTransformation())
            }
            viewDataBinding.ivContact.load(SessionState.buildApiUrl(data.photoURLC!!)) {
                error(R.mipmap.img_user_default)
                placeholder(R.mipmap.img_user_default)
                transformations(CircleCropTransformation())
            }
        } else {
            // Without a photo URL, all three avatars show the default image uncropped.
            viewDataBinding.ivSculpture.load(R.mipmap.img_user_default)
            viewDataBinding.ivSculpture2.load(R.mipmap.img_user_default)
            viewDataBinding.ivContact.load(R.mipmap.img_user_default)
        }

        // RecyclerView 展示记录类型（Role 信息）
        val roles = ArrayList<String>()
        // The role strip shows at most one chip, the record type; a null type leaves it empty.
        data.recordTypeC?.let {
            roles.add(it)
        }
        // A new layout manager and adapter are created on every bind, so a reload replaces the
        // chip list rather than appending to it.
        val recyclerViewLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        viewDataBinding.contactFlex.layoutManager = recyclerViewLayoutManager
        val rolesAdapter = NewContactsRolesAdapter().apply {
            setNewInstance(roles.toMutableList())
        }
        viewDataBinding.contactFlex.adapter = rolesAdapter

        // 头部姓名
        val fullName = data.name
        // A null or empty name shows "-" in all three name views.
        if (fullName.isNullOrEmpty()) {
            viewDataBinding.ivContactName.text = "-"
            viewDataBinding.ivContactName2.text = "-"
            viewDataBinding.tvName.text = "-"
        } else {
            viewDataBinding.ivContactName.text = data.name
            viewDataBinding.ivContactName2.text = data.name
            viewDataBinding.tvName.text = data.name
        }

        if (!StringUtil.isEmpty(data.phone)) {
            viewDataBinding.contactNumber.text = data.phone
        } else {
            viewDataBinding.contactNumber.text = "-"
        }

        // The number shown comes from resolvePhone, which falls back through the additional phone
        // fields in order.
        viewDataBinding.contactNumber.text = resolvePhone(data)
        viewDataBinding.contactEmail.text = resolveEmail(data)
    }

    /** 根据优先级选择线索的联系电话（phone > addPhone1 > addPhone2 > addPhone3） */
    private fun resolvePhone(data: LeadDetailsResp): String? {
        // The first non-empty field wins; e.g. an empty phone with addPhone1C "123" and addPhone2C
        // "456" shows "123". When every field is null or empty the result is "-", so a non-null
        // value is always returned.
        return when {
            !data.phone.isNullOrEmpty() -> data.phone
            !data.addPhone1C.isNullOrEmpty() -> data.addPhone1C
            !data.addPhone2C.isNullOrEmpty() -> data.addPhone2C
            !data.addPhone3C.isNullOrEmpty() -> data.addPhone3C
            else -> "-"
        }
    }

    /** 根据优先级选择线索的电子邮箱（email > addEmail1） */
    private fun resolveEmail(data: LeadDetailsResp): String? {
        // Same rule over two fields: email, then addEmail1C, else "-".
        return when {
            !data.email.isNullOrEmpty() -> data.email
            !data.addEmail1C.isNullOrEmpty() -> data.addEmail1C
            else -> "-"
        }
    }

    /** 搭建 Tab + ViewPager2 */
    private fun setupTabs() {
        // 已初始化时只刷新 Buy/Rent Profile
        if (fragments.size > 0) {
            // Later responses only rebuild the profile labels, each joining segment and type with
            // a space; e.g. segment "Residential" and type "Buy" give "Residential Buy".
            val bList = ArrayList<String>()
            leadDetails?.leadProfilesR?.let { list ->
                bList.addAll(list.map { it.profileSegmentC + " " + it.profileTypeC })
            }
            // profileFragment is assigned in the first pass below, and fragments only fill there,
            // so this branch never runs before it is initialised.
            profileFragment.updateBuyList(bList)
            return
        }

        tabNames = arrayOf(
            "Detail",
            "Insight",
            "Listing",
            "Relationships",
            "Buy/Rent Profile",
            "Prospect Match",
            "Advanced Match",
            "Change Logs"
        )

        // Fragments are added in the same order as tabNames, since the pager returns
        // fragments[position] for each page.
        fragments.add(EU19LeadBaseInfoFragment.newInstance(leadId))
        fragments.add(CDInsightFragment.newInstance(leadId))
        fragments.add(LDListingViewFragment.newInstance(leadId, "viewed"))
        fragments.add(ContactRelationsFragment.newInstance(leadId, "Lead"))

        // Buy/Rent Profile Tab
        val buyPros = ArrayList<String>()
        leadDetails?.leadProfilesR?.let { list ->
            buyPros.addAll(list.map { it.profileSegmentC + " " + it.profileTypeC })
        }
        // Kept in a field so later reloads can update its list without rebuilding the pager.
        profileFragment = EU19LDBuyProfileFragment.newInstance(leadId, buyPros)
        fragments.add(profileFragment)

        fragments.add(CDProspectMatchFragment.newInstance(leadId))
        fragments.add(CDAdvanceMatchFragment.newInstance(leadId))
        fragments.add(CDChangeLogFragment.newInstance(leadId))

        // Tab 可横向滚动
        viewDataBinding.contactDetailsTab.tabMode = TabLayout.MODE_SCROLLABLE
        viewDataBinding.contactDetailsTab.addTab(viewDataBinding.contactDetailsTab.newTab().setText(tabNames[0]))
        viewDataBinding.contactDetailsTab.addTab(viewDataBinding.contactDetailsTab.newTab().setText(tabNames[1]))
        viewDataBinding.contactDetailsTab.addTab(viewDataBinding.contactDetailsTab.newTab().setText(tabNames[2]))
        viewDataBinding.contactDetailsTab.addTab(viewDataBinding.contactDetailsTab.newTab().setText(tabNames[3]))
        viewDataBinding.contactDetailsTab.addTab(viewDataBinding.contactDetailsTab.newTab().setText(tabNames[4]))
        viewDataBinding.contactDetailsTab.addTab(viewDataBinding.contactDetailsTab.newTab().setText(tabNames[5]))
        viewDataBinding.contactDetailsTab.addTab(viewDataBinding.contactDetailsTab.newTab().setText(tabNames[6]))

        // createFragment hands back the prebuilt instances instead of new ones, and the page count
        // follows tabNames.
        viewDataBinding.contactDetailsPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment = fragments[position]
            override fun getItemCount(): Int = tabNames.size
        }
        // An offscreen limit equal to the page count keeps every page attached once created.
        viewDataBinding.contactDetailsPager.offscreenPageLimit = tabNames.size
        // Swiping is off, so pages change only through the tabs.
        viewDataBinding.contactDetailsPager.isUserInputEnabled = false

        // The mediator names each tab from tabNames by its position.
        TabLayoutMediator(viewDataBinding.contactDetailsTab, viewDataBinding.contactDetailsPager) { tab, position ->
            tab.text = tabNames[position]
        }.attach()

        val currentItem = intent.getIntExtra("fragmentCurrentItem", 0)
        // Only the value 1 is acted on and opens the Insight tab; any other value stays on the
        // first tab.
        if (currentItem == 1) {
            viewDataBinding.contactDetailsPager.setCurrentItem(1, true)
        }
    }

    /** 底部弹出邮箱选择菜单 */
    private fun showEmailSheet() {
        val emails = ArrayList<String>()
        val emailTypes = ArrayList<String>()
        // Each present field adds a value and a label at the same index; the label is the
        // customLabel of the first leadObjectField entry with that field name, else a fixed
        // default. An empty but non-null email is still listed.
        leadDetails?.email?.let { email ->
            val mails = SessionState.systemInfo?.leadObjectField?.filter {
                it.fieldC == "Email"
            } ?: ArrayList()

            if (mails.isEmpty())
                emailTypes.add("Primary Email")
            else
                emailTypes.add(mails[0].settingC?.customLabel?:"Primary Email")

            emails.add(email)
        }

        // The secondary email follows the same rule with its own field name and default label.
        leadDetails?.addEmail1C?.let { email1 ->
            val mails = SessionState.systemInfo?.leadObjectField?.filter {
                it.fieldC == "Add_Email_1__c"
            } ?: ArrayList()

            if (mails.isEmpty())
                emailTypes.add("Secondary Email")
            else
                emailTypes.add(mails[0].settingC?.customLabel?:"Secondary Email")

            emails.add(email1)
        }

        // With no loaded lead or no email fields, a toast is shown instead of a sheet.
        if (emails.isEmpty()) {
            Toast.makeText(this, getString(R.string.msg_no_email), Toast.LENGTH_LONG).show()
            return
        }

        // The sheet receives the header name text plus the parallel value and label arrays.
        val bottomSheet = CallPhoneAndEmileBottomSheet(
            CallPhoneAndEmileBottomSheet.CBSAdapter.ContactType.EMAIL,
            viewDataBinding.ivContactName.text.toString(),
            emails.toTypedArray(),
            emailTypes.toTypedArray()
        )
        bottomSheet.show(supportFragmentManager, "bottom_sheet_email")
    }

    /** 底部弹出电话选择菜单 */
    private fun showPhoneSheet() {
        val phones = ArrayList<String>()
        val phoneTypes = ArrayList<String>()

        // Phones follow the same rule over four fields, in the order phone, addPhone1C,
        // addPhone2C, addPhone3C, each looking up its own field name for its label.
        leadDetails?.phone?.let { phone ->
            val pls = SessionState.systemInfo?.leadObjectField?.filter {
                it.fieldC == "Phone"
            } ?: ArrayList()

            if (pls.isEmpty())
                phoneTypes.add("Mobile")
            else
                phoneTypes.add(pls[0].settingC?.customLabel?:"Mobile")

            phones.add(phone)
        }

        leadDetails?.addPhone1C?.let { phone1 ->
            val pls = SessionState.systemInfo?.leadObjectField?.filter {
                it.fieldC == "Add_Phone_1__c"
            } ?: ArrayList()

            if (pls.isEmpty())
                phoneTypes.add("Business Phone")
            else
                phoneTypes.add(pls[0].settingC?.customLabel?:"Business Phone")

            phones.add(phone1)
        }

        leadDetails?.addPhone2C?.let { phone2 ->
            val pls = SessionState.systemInfo?.leadObjectField?.filter {
                it.fieldC == "Add_Phone_2__c"
            } ?: ArrayList()

            if (pls.isEmpty())
                phoneTypes.add("Home Phone")
            else
                phoneTypes.add(pls[0].settingC?.customLabel?:"Home Phone")

            phones.add(phone2)
        }

        leadDetails?.addPhone3C?.let { phone3 ->
            val pls = SessionState.systemInfo?.leadObjectField?.filter {
                it.fieldC == "Add_Phone_3__c"
            } ?: ArrayList()

            if (pls.isEmpty())
                phoneTypes.add("Other Phone")
            else
                phoneTypes.add(pls[0].settingC?.customLabel?:"Other Phone")

            phones.add(phone3)
        }

        // With no loaded lead or no phone fields, a toast is shown instead of a sheet.
        if (phones.isEmpty()) {
            Toast.makeText(this, getString(R.string.msg_no_phone), Toast.LENGTH_LONG).show()
            return
        }

        val phoneBottomSheet = CallPhoneAndEmileBottomSheet(
            CallPhoneAndEmileBottomSheet.CBSAdapter.ContactType.PHONE,
            viewDataBinding.ivContactName.text.toString(),
            phones.toTypedArray(),
            phoneTypes.toTypedArray()
        )
        // The phone sheet uses its own tag, separate from the email sheet's tag.
        phoneBottomSheet.show(supportFragmentManager, "bottom_sheet_phone")
    }
}

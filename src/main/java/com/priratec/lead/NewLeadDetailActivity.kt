/*
 * Shows one lead record: it reads the lead id from the launching intent, asks LeadDetailViewModel
 * for the details, and on success fills the header (avatars, name, record-type chip, phone, email)
 * and builds a tabbed pager of per-lead fragments. The response is kept in leadDetail, and its
 * access level and change-owner flag are stored in fields. showMoreMenu, the phone and email
 * sheets and handleDealAction all read that stored state later. Events posted on LiveEventBus by
 * other screens either reload the details or close this screen. A confirmed delete goes through
 * the view model, posts a success event and finishes.
 */
package com.priratec.lead

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.adapter.PopupMenuBuilder
import app.common.base.LiveEventBus
import app.common.base.SessionState
import coil.load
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
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Lead 记录详情页
 * 与 Contact 相似的详情展示，包含概要区域、底部按钮、更多菜单等
 */
@Route(path = "/lead/NewLeadDetailActivity")
class NewLeadDetailActivity : BaseActivity<ActivityNewContactDetailsBinding>() {

    /**
     * Read from the "leadId" intent extra. When it is absent, initViews sends no request, so the
     * screen stays unfilled and no tabs are built.
     */
    private var leadId: String? = null
    /**
     * The dataobj of the last successful details response, or null before the first one. The
     * sheets, the profile list and handleDealAction (for the record id) all read it.
     */
    private var leadDetail: LeadDetailsResp? = null
    /**
     * Tab fragments in tab order. Once it is non-empty the tabs exist, so later calls to setupTabs
     * only refresh the profile list instead of rebuilding.
     */
    private val fragments = mutableListOf<Fragment>()
    /**
     * Assigned only on the first pass of setupTabs. The pager's item count and the tab labels are
     * taken from it.
     */
    private lateinit var tabNames: Array<String>
    /**
     * Built on the first call to showMoreMenu and then reused. Later calls show the same instance,
     * so its items reflect the access level and permission at the time it was first built.
     */
    private var moreMenuDialog: PopupMenuBuilder? = null
    /**
     * Stays "All" until a response carries userAccessLevelC. "All" and "Edit" decide which menu
     * items are added.
     */
    private var userAccessLevel: String = "All"
    /**
     * Updated only when the response carries a non-null flag. When true, the menu gets a Change
     * Owner item.
     */
    private var hasChangeOwnerPermission = false
    /**
     * Null until the first offset callback. It lets the expanded and collapsed branches apply
     * their view changes only once per transition.
     */
    private var collapsingState: Constant.CollapsingToolbarLayoutState? = null
    /**
     * After a successful delete, the value "Success" is posted under this key.
     */
    private var eventKey: String = "leadDelete"

    /**
     * Provided by Koin's viewModel delegate.
     */
    private val viewModel: LeadDetailViewModel by viewModel()

    /**
     * 初始化 View 之前调用的方法
     * 可用于数据解析或页面逻辑处理相关代码的初始化
     */
    override fun initBeforeViews() {
        // The extra name must match the one the launching screen puts in the intent.
        leadId = intent.getStringExtra("leadId")
    }

    /**
     * 请求 Lead 详情
     */
    override fun initViews() {
        // The loading indicator and the request only happen when an id exists.
        leadId?.let {
            showLoading()
            viewModel.queryLeadDetails(it)
        }
    }

    /**
     * 初始化数据
     * 多用于订阅 LiveData，监听数据变化
     */
    override fun initData() {
        // Success and failure both dismiss loading. On success the data is stored, bound to the
        // views and the tabs are set up. On failure a message is toasted only if it is non-blank.
        viewModel.leadDetails.observe(this, Observer { resp ->
            dismissLoading()
            if (resp.dataState == DataState.STATE_SUCCESS) {
                leadDetail = resp.data?.dataobj
                bindLeadDetails(resp.data?.dataobj)
                // This runs after every successful load. setupTabs itself tells a first build
                // apart from a refresh.
                setupTabs()
            } else {
                (resp.msg)?.takeIf { it.isNotBlank() }?.let { ToastUtil.showErrorUtil(this, it) }
            }
        })

        // A successful call can still carry a rejection. A null or empty errorCode means the
        // delete went through; otherwise the server's own msg is shown and the screen stays open.
        viewModel.deleteResult.observe(this, Observer { resp ->
            dismissLoading()
            if (resp.dataState == DataState.STATE_SUCCESS) {
                val errorCode = resp.data?.dataobj?.errorCode
                if (errorCode.isNullOrEmpty()) {
                    ToastUtil.showSuccessUtil(this, getString(com.priratec.lead.R.string.deleted_successfully))
                    // Posted before finish() so that listeners elsewhere receive the event while
                    // this screen is closing.
                    LiveEventBus.get().with(eventKey, String::class.java)?.postValue("Success")
                    finish()
                } else {
                    resp.data?.dataobj?.msg?.let { msg -> ToastUtil.showErrorUtil(this, msg) }
                }
            } else {
                (resp.msg)?.takeIf { it.isNotBlank() }?.let { ToastUtil.showErrorUtil(this, it) }
            }
        })
        // Reloads with the id carried by the event, not with leadId. No loading indicator is shown
        // for these reloads.
        LiveEventBus.get().with("leadSave", String::class.java)?.observe(this, Observer { id ->
            id?.let { viewModel.queryLeadDetails(it) }
        })

        // Any non-null change-owner payload closes this screen.
        LiveEventBus.get().with("leadChangeOwner", ChangeOwnerResp::class.java)?.observe(this, Observer { data ->
            if (data!=null) {
                finish()
            }
        })
        // Same reload path as "leadSave", triggered under a different event key.
        LiveEventBus.get().with("contactProfileSave", String::class.java)?.observe(this, Observer { id ->
            id?.let { viewModel.queryLeadDetails(it) }
        })
        // Any non-null id posted under "contactSave" closes this screen.
        LiveEventBus.get().with("contactSave", String::class.java)
            ?.observe(this) { contactId ->
                contactId?.let { finish() }
            }
    }

    /**
     * 设置监听器
     * 注意不要在此方法中进行数据的观察，事件的观察请放在 initData() 方法中完成
     */
    override fun initListeners() {
        // AppBarLayout 折叠处理
        viewDataBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                // Offset 0 means fully expanded. The compact bar becomes invisible, the large
                // header is shown, and this is applied only once until the state changes.
                if (collapsingState != Constant.CollapsingToolbarLayoutState.EXPANDED) {
                    collapsingState = Constant.CollapsingToolbarLayoutState.EXPANDED
                    viewDataBinding.llTop2.alpha = 0f
                    viewDataBinding.clTop.alpha = 1f
                    viewDataBinding.imageview.alpha = 1f
                    viewDataBinding.llTop2.setBackgroundColor(ContextCompat.getColor(this, com.priratec.lead.R.color.transparent_easy_photos))
                }
            } else if (kotlin.math.abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                // The bar counts as fully collapsed once the absolute offset reaches
                // totalScrollRange. The compact bar turns opaque on white and the large header is
                // hidden.
                if (collapsingState != Constant.CollapsingToolbarLayoutState.COLLAPSED) {
                    viewDataBinding.llTop2.alpha = 1f
                    collapsingState = Constant.CollapsingToolbarLayoutState.COLLAPSED
                    viewDataBinding.clTop.alpha = 0f
                    viewDataBinding.imageview.alpha = 0f
                    viewDataBinding.llTop2.setBackgroundColor(ContextCompat.getColor(this, com.priratec.lead.R.color.white))
                }
            } else {
                // The state is recorded once on entering the middle range, but the alphas below
                // are recomputed on every callback.
                if (collapsingState != Constant.CollapsingToolbarLayoutState.INTERNEDIATE) {
                    if (collapsingState == Constant.CollapsingToolbarLayoutState.COLLAPSED) {
                    }
                    collapsingState = Constant.CollapsingToolbarLayoutState.INTERNEDIATE
                }
                // Here the offset is non-zero and smaller than the range, so the range is positive
                // and the division is defined. For example, with a range of 400 and an offset of
                // -100, llTop2 gets alpha 0.25 while clTop and imageview get 0.75.
                viewDataBinding.llTop2.alpha = kotlin.math.abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
                viewDataBinding.clTop.alpha = 1 - kotlin.math.abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
                viewDataBinding.imageview.alpha = 1 - kotlin.math.abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
                viewDataBinding.llTop2.setBackgroundColor(ContextCompat.getColor(this, com.priratec.lead.R.color.transparent_easy_photos))
            }
        })

        // 点击电话
        SystemUtil.setDebounceClickListener(viewDataBinding.llMobile) {
            // Three separate views all open the same debounced phone sheet.
            showPhoneSheet()
        }
        SystemUtil.setDebounceClickListener(viewDataBinding.contactNumber) {
            showPhoneSheet()
        }
        SystemUtil.setDebounceClickListener(viewDataBinding.llCall) {
            showPhoneSheet()
        }

        // 点击邮箱
        SystemUtil.setDebounceClickListener(viewDataBinding.bottomEmail) {
            // Three separate views all open the same debounced email sheet.
            showEmailSheet()
        }
        SystemUtil.setDebounceClickListener(viewDataBinding.contactEmail) {
            showEmailSheet()
        }
        SystemUtil.setDebounceClickListener(viewDataBinding.llEmail) {
            showEmailSheet()
        }

        // 返回
        SystemUtil.setDebounceClickListener(viewDataBinding.ivBack2) { finish() }
        // The compact avatar also acts as a back button.
        SystemUtil.setDebounceClickListener(viewDataBinding.ivSculpture2) { finish() }
    }

    /**
     * Does nothing when data is null. It is called again on each reload, so all views and
     * listeners are set again each time.
     */
    private fun bindLeadDetails(data: LeadDetailsResp?){
        data?.let {
            // 更新权限信息
            it.hasChangeOwnerPermissionC?.let { perm ->
                hasChangeOwnerPermission = perm
            }
            // The action buttons are made visible and wired only when the level is "All" or
            // "Edit". Any other value leaves their visibility as it already was.
            it.userAccessLevelC?.let { level ->
                userAccessLevel = level
                // 根据 userAccessLevel 设置操作按钮可见性
                if (userAccessLevel == "All" || userAccessLevel == "Edit") {
                    viewDataBinding.ivAction.visibility = View.VISIBLE
                    viewDataBinding.ivAction2.visibility = View.VISIBLE

                    SystemUtil.setDebounceClickListener(viewDataBinding.ivAction) {
                        showMoreMenu()
                    }
                    SystemUtil.setDebounceClickListener(viewDataBinding.ivAction2) {
                        showMoreMenu()
                    }
                }
            }
            // 头像加载
            if(!StringUtil.isEmpty(it.photoURLC)){
                val portrait = it. photoURLC
                viewDataBinding.ivSculpture.load(SessionState.buildApiUrl(portrait!!)) {
                    placeholder(com.priratec.lead.R.mipmap.img_user_default)
                    error(com.priratec.lead.R.mipmap.img_user_default)
                    transformations(CircleCropTransformation())
                }
                viewDataBinding.ivSculpture2.load(SessionState.buildApiUrl(portrait!!)) {
                    placeholder(com.priratec.lead.R.mipmap.img_user_default)
                    error(com.priratec.lead.R.mipmap.img_user_default)
                    transformations(CircleCropTransformation())
                }
                viewDataBinding.ivContact.load(SessionState.buildApiUrl(portrait!!)) {
                    placeholder(com.priratec.lead.R.mipmap.img_user_default)
                    error(com.priratec.lead.R.mipmap.img_user_default)
                    transformations(CircleCropTransformation())
                }
            }else{
                viewDataBinding.ivSculpture.load(com.priratec.lead.R.mipmap.img_user_default)
                viewDataBinding.ivSculpture2.load(com.priratec.lead.R.mipmap.img_user_default)
                viewDataBinding.ivContact.load(com.priratec.lead.R.mipmap.img_user_default)
            }
            // 角色
            val rolesList: MutableList<String> =ArrayList<String>()
            it.recordTypeC?.let {
                rolesList.add(it)
            }
            val mLayoutManager=  LinearLayoutManager(this,  RecyclerView.HORIZONTAL, false)
            viewDataBinding.contactFlex.layoutManager=mLayoutManager
            val adapter = NewContactsRolesAdapter()
            adapter.setNewInstance(rolesList.toMutableList())
            viewDataBinding.contactFlex.adapter=adapter
            //名称
            if (it.name.isNullOrEmpty()) {
                viewDataBinding.ivContactName.text = "-"
                viewDataBinding.ivContactName2.text = "-"
                viewDataBinding.tvName.text = "-"
            } else {
                viewDataBinding.ivContactName.text = it.name
                viewDataBinding.ivContactName2.text = it.name
                viewDataBinding.tvName.text = it.name
            }

            // 联系人电话
            if (!StringUtil.isEmpty(it.phone)) {
                viewDataBinding.contactNumber.text = it.phone!!
            } else {
                viewDataBinding.contactNumber.text = "-"
            }
            // The shown number comes from getDisplayPhone, which falls back through the additional
            // phone fields.
            viewDataBinding.contactNumber.text=getDisplayPhone(it)
            // 联系人邮箱
            viewDataBinding.contactEmail.text = getDisplayEmail(it)
        }
    }

    /**
     * 获取展示用邮箱：优先级 email > addEmail1C
     */
    private fun getDisplayEmail(data: LeadDetailsResp): String {
        val primary = data.email
        if (!primary.isNullOrEmpty()) return primary

        val alt1 = data.addEmail1C
        if (!alt1.isNullOrEmpty()) return alt1

        return "-"
    }

    /**
     * 获取展示用电话号码
     * 优先级：phone > addPhone1C > addPhone2C > addPhone3C
     */
    private fun getDisplayPhone(data: LeadDetailsResp): String {

        // 1. phone
        val mobile = data.phone
        // Checks the four fields in a fixed order and returns the first non-empty one. For
        // example, phone null, addPhone1C "" and addPhone2C "555" gives "555".
        if (!mobile.isNullOrEmpty()) return mobile

        // 2. addPhone1C
        val home = data.addPhone1C
        if (!home.isNullOrEmpty()) return home

        // 3. addPhone2C
        val other = data.addPhone2C
        if (!other.isNullOrEmpty()) return other

        // 4. addPhone3C
        val work = data.addPhone3C
        if (!work.isNullOrEmpty()) return work


        // Reached only when all four phone fields are null or empty.
        return "-"
    }

    private fun setupTabs() {
        // When the tabs already exist, the "segment type" strings are rebuilt from leadProfilesR
        // and pushed into the existing profile fragment. No fragments are recreated.
        if (fragments.size>0) {

            val profiles = arrayListOf<String>()
            leadDetail?.leadProfilesR?.forEach { profile ->
                profiles.add("${profile.profileSegmentC} ${profile.profileTypeC}")
            }
            profileFragment.updateBuyList(profiles)

            return
        }
        // These label positions line up with the fragment list built below.
        tabNames = arrayOf("Detail", "Insight", "Listing","Relationships", "Buy/Rent Profile", "Prospect Match", "Advanced Match","Change Logs")
        // Each fragment is created once with leadId. Its index in the list is its pager position;
        // the profile fragment sits at index 4.
        fragments.add(NewLeadBaseInfoFragment.newInstance(leadId))
        fragments.add(CDInsightFragment.newInstance(leadId))
        fragments.add(LDListingViewFragment.newInstance(leadId,"viewed"))
        fragments.add(ContactRelationsFragment.newInstance(leadId, "Lead"))

                // 构建 profiles list
                val profiles = arrayListOf<String>()
                leadDetail?.leadProfilesR?.forEach { profile ->
                    profiles.add("${profile.profileSegmentC} ${profile.profileTypeC}")
                }

        // Kept in a field so that the refresh branch above can update it without rebuilding the
        // tabs.
        profileFragment = LDBuyProfileFragment.newInstance(leadId, profiles)


        fragments.add(profileFragment)
        fragments.add(CDProspectMatchFragment.newInstance(leadId))
        fragments.add(CDAdvanceMatchFragment.newInstance(leadId))
        fragments.add(CDChangeLogFragment.newInstance(leadId))

        // Scrollable mode lets many tabs fit by scrolling sideways.
        viewDataBinding.contactDetailsTab.tabMode = TabLayout.MODE_SCROLLABLE
        viewDataBinding.contactDetailsTab.addTab(viewDataBinding.contactDetailsTab.newTab().setText(tabNames[0]))
        viewDataBinding.contactDetailsTab.addTab(viewDataBinding.contactDetailsTab.newTab().setText(tabNames[1]))
        viewDataBinding.contactDetailsTab.addTab(viewDataBinding.contactDetailsTab.newTab().setText(tabNames[2]))
        viewDataBinding.contactDetailsTab.addTab(viewDataBinding.contactDetailsTab.newTab().setText(tabNames[3]))
        viewDataBinding.contactDetailsTab.addTab(viewDataBinding.contactDetailsTab.newTab().setText(tabNames[4]))
        viewDataBinding.contactDetailsTab.addTab(viewDataBinding.contactDetailsTab.newTab().setText(tabNames[5]))
        viewDataBinding.contactDetailsTab.addTab(viewDataBinding.contactDetailsTab.newTab().setText(tabNames[6]))

        // createFragment hands out the prebuilt instances by position, and the page count follows
        // tabNames.
        viewDataBinding.contactDetailsPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment = fragments[position]
            override fun getItemCount(): Int = tabNames.size
        }
        // With the limit equal to the tab count, every page is created and kept alive.
        viewDataBinding.contactDetailsPager.offscreenPageLimit = tabNames.size
        // Swiping between pages is turned off, so pages change only through the tabs.
        viewDataBinding.contactDetailsPager.isUserInputEnabled = false
        // attach() fills the tab strip from the adapter's item count and labels each tab from
        // tabNames by position.
        TabLayoutMediator(viewDataBinding.contactDetailsTab, viewDataBinding.contactDetailsPager) { tab, position ->
            tab.text = tabNames[position]
        }.attach()

        // Only the value 1 (the Insight page) is acted on. Any other value leaves the pager on the
        // first page.
        val initialItem = intent.getIntExtra("fragmentCurrentItem", 0)
        if (initialItem == 1) {
            viewDataBinding.contactDetailsPager.setCurrentItem(1, true)
        }
    }



    /**
     * Assigned only in the first pass of setupTabs. The refresh branch reads it only after
     * fragments is non-empty, which happens after it has been assigned.
     */
    lateinit var profileFragment: LDBuyProfileFragment

    /**
     * The menu is built only on the first call. Items are added in this order: the edit group,
     * Convert, Change Owner, Delete.
     */
    private fun showMoreMenu() {
        if (moreMenuDialog != null) {
            moreMenuDialog?.show()

            return
        }
        val popItemList: MutableList<String> = java.util.ArrayList()

        // Edit / Edit Buy Profile / Edit Rent Profile only if UserAccessLevel is All or Edit
        if (userAccessLevel == "All" || userAccessLevel == "Edit") {
            val pop_edit = getString(com.priratec.contact.R.string.pop_edit)
            popItemList.add(pop_edit)

            val pop_edit_buy_profile = getString(com.priratec.contact.R.string.pop_edit_buy_profile)
            popItemList.add(pop_edit_buy_profile)

            val pop_edit_rent_profile = getString(com.priratec.contact.R.string.pop_edit_rent_profile)
            popItemList.add(pop_edit_rent_profile)

            val pop_edit_commercial_buy_profile = getString(com.priratec.contact.R.string.pop_edit_commercial_buy_profile)
            popItemList.add(pop_edit_commercial_buy_profile)

            val pop_edit_commercial_rent_profile = getString(com.priratec.contact.R.string.pop_edit_commercial_rent_profile)
            popItemList.add(pop_edit_commercial_rent_profile)

        }

        // Convert only for All
        if (userAccessLevel == "All") {
            val pop_convert = getString(com.priratec.contact.R.string.pop_convert)
            popItemList.add(pop_convert)
        }

        // Change Owner if hasChangeOwnerPermission
        if (hasChangeOwnerPermission) {
            val pop_change_owner = getString(com.priratec.contact.R.string.pop_change_owner)
            popItemList.add(pop_change_owner)
        }

        // Delete only for All
        if (userAccessLevel == "All") {
            val pop_delete = getString(com.priratec.contact.R.string.pop_delete)
            popItemList.add(pop_delete)
        }

        // A tapped position is mapped back to its label string, which handleDealAction then
        // matches.
        moreMenuDialog = PopupMenuBuilder(this)
        moreMenuDialog
            ?.builder()
            ?.setCancelable(true)
            ?.setCanceledOnTouchOutside(true)
            ?.setItems(popItemList) { position ->
                val item = popItemList[position]
                handleDealAction(item)
            }
            ?.create()
        moreMenuDialog?.show()
    }

    /**
     * Each entry's label is the customLabel configured for that lead field in
     * SessionState.systemInfo, falling back to a default. items and labels are parallel lists with
     * the same index. Only null values are skipped.
     */
    private fun showEmailSheet() {
        val items = java.util.ArrayList<String>()
        val labels = java.util.ArrayList<String>()

        // 1. Primary Email
        leadDetail?.email?.let {
            val field = SessionState.systemInfo?.leadObjectField?.find { f -> f.fieldC == "Email" }
            val label = field?.settingC?.customLabel ?: "Primary Email"
            labels.add(label)
            items.add(it)
        }

        // 2. Secondary Email (addEmail1C)
        leadDetail?.addEmail1C?.let {
            val field = SessionState.systemInfo?.leadObjectField?.find { f -> f.fieldC == "Add_Email_1__c" }
            val label = field?.settingC?.customLabel ?: "Secondary Email"
            labels.add(label)
            items.add(it)
        }

        // With no addresses, a toast is shown and no sheet opens.
        if (items.isEmpty()) {
            Toast.makeText(this, getString(com.priratec.lead.R.string.msg_no_email), Toast.LENGTH_LONG).show()
            return
        }

        // The sheet title is the displayed name, which is "-" when the lead has no name.
        val bottomSheet = CallPhoneAndEmileBottomSheet(
            CallPhoneAndEmileBottomSheet.CBSAdapter.ContactType.EMAIL,
            viewDataBinding.ivContactName.text.toString(),
            items.toTypedArray(),
            labels.toTypedArray()
        )
        bottomSheet.show(supportFragmentManager, "bottom_sheet_email")
    }

    /**
     * Works like showEmailSheet but over four phone fields in a fixed order, each labelled from
     * its own field setting or a default.
     */
    private fun showPhoneSheet() {
        val items = java.util.ArrayList<String>()
        val labels = java.util.ArrayList<String>()

        // 1. Mobile
        leadDetail?.phone?.let {
            val field = SessionState.systemInfo?.leadObjectField?.find { f -> f.fieldC == "Phone" }
            val label = field?.settingC?.customLabel ?: "Mobile"
            labels.add(label)
            items.add(it)
        }

        // 2. Business Phone (addPhone1C)
        leadDetail?.addPhone1C?.let {
            val field = SessionState.systemInfo?.leadObjectField?.find { f -> f.fieldC == "Add_Phone_1__c" }
            val label = field?.settingC?.customLabel ?: "Business Phone"
            labels.add(label)
            items.add(it)
        }

        // 3. Home Phone (addPhone2C)
        leadDetail?.addPhone2C?.let {
            val field = SessionState.systemInfo?.leadObjectField?.find { f -> f.fieldC == "Add_Phone_2__c" }
            val label = field?.settingC?.customLabel ?: "Home Phone"
            labels.add(label)
            items.add(it)
        }

        // 4. Other Phone (addPhone3C)
        leadDetail?.addPhone3C?.let {
            val field = SessionState.systemInfo?.leadObjectField?.find { f -> f.fieldC == "Add_Phone_3__c" }
            val label = field?.settingC?.customLabel ?: "Other Phone"
            labels.add(label)
            items.add(it)
        }

        // With no numbers, a toast is shown and no sheet opens.
        if (items.isEmpty()) {
            Toast.makeText(this, getString(com.priratec.lead.R.string.msg_no_phone), Toast.LENGTH_LONG).show()
            return
        }

        val bottomSheet = CallPhoneAndEmileBottomSheet(
            CallPhoneAndEmileBottomSheet.CBSAdapter.ContactType.PHONE,
            viewDataBinding.ivContactName.text.toString(),
            items.toTypedArray(),
            labels.toTypedArray()
        )
        bottomSheet.show(supportFragmentManager, "bottom_sheet_phone")
    }

    /**
     * Matches the tapped label against the same string resources used to build the menu. When
     * leadDetail has no id, nothing happens.
     */
    private fun handleDealAction(dealType: String) {
        val contactId = leadDetail?.id
        if (dealType == getString(com.priratec.contact.R.string.pop_edit)) {
            contactId?.let {
                val bundle = Bundle().apply {
                    putString("id", it)
                    // True only when recordTypeC is exactly "Individual".
                    putBoolean("isInidividual", leadDetail?.recordTypeC == "Individual")
                }
                ARouterUtils.navigation("/lead/NewLeadAddInfoActivity", bundle)
            }
        } else if (dealType == getString(com.priratec.contact.R.string.pop_edit_buy_profile)) {
            contactId?.let {
                val bundle = Bundle().apply {
                    putString("id", it)
                    putString("PROFILE_TYPE", "Buy")
                }
                ARouterUtils.navigation("/lead/LeadEditBuyAndRentProfileActivity", bundle)
            }
        } else if (dealType == getString(com.priratec.contact.R.string.pop_edit_rent_profile)) {
            contactId?.let {
                val bundle = Bundle().apply {
                    putString("id", it)
                    putString("PROFILE_TYPE", "Rent")
                }
                ARouterUtils.navigation("/lead/LeadEditBuyAndRentProfileActivity", bundle)
            }
        } else if (dealType == getString(com.priratec.contact.R.string.pop_convert)) {
            contactId?.let {
                val bundle = Bundle().apply {
                    putString("id", it)
                    putString("comeInType", "Lead")
                    putBoolean("isInidividual", leadDetail?.recordTypeC == "Individual")
                }
                // Conversion goes to a contact-module screen, with comeInType marking the source
                // as a lead.
                ARouterUtils.navigation("/contact/NewCoverLeadActivity", bundle)
            }
        } else if (dealType == getString(com.priratec.contact.R.string.pop_change_owner)) {
            contactId?.let {
                val bundle = Bundle().apply {
                    putString("CHANGE_OWNER_ID", it)
                }
                ARouterUtils.navigation("/lead/LeadChangeOwnerActivity", bundle)
            }
        } else if (dealType == getString(com.priratec.contact.R.string.pop_delete)) {
            // Deleting always goes through the confirmation dialog first.
            contactId?.let { confirmDelete(it) }
        } else if (dealType == getString(com.priratec.contact.R.string.pop_edit_commercial_buy_profile)) {
            contactId?.let {
                val bundle = Bundle().apply {
                    // The commercial profile editor receives the id under "LeadId", whereas the
                    // other editors use "id".
                    putString("LeadId", it)
                    putString("PROFILE_TYPE", "Buy")
                }
                ARouterUtils.navigation("/contact/ContactEditCommercialBuyAndRentProfileActivity", bundle)
            }
        } else if (dealType == getString(com.priratec.contact.R.string.pop_edit_commercial_rent_profile)) {
            contactId?.let {
                val bundle = Bundle().apply {
                    putString("LeadId", it)
                    putString("PROFILE_TYPE", "Rent")
                }
                ARouterUtils.navigation("/contact/ContactEditCommercialBuyAndRentProfileActivity", bundle)
            }
        }
    }

    /**
     * The dialog has an empty title. Confirming dismisses any snackbar, shows loading and calls
     * viewModel.delete, and the outcome arrives in the deleteResult observer. Cancelling only
     * dismisses the snackbar.
     */
    private fun confirmDelete(contactId: String?) {
        val message = this.getString(com.priratec.lead.R.string.contact_delete_record)

        // 其余参数使用 DialogUtils 的默认值
        DialogUtils.showTipsDialog(
            this,
            "",
            message,
            confirmListener = object : OnConfirmListener {
                override fun onConfirm() {
                    SnackbarUtils.dismiss()
                    contactId?.let {
                        showLoading()
                        viewModel.delete(it)
                    }
                }
            },
            cancelListener = object : OnCancelListener {
                override fun onCancel() {
                    SnackbarUtils.dismiss()
                }
            }
        )
    }


    /**
     * Uses the same layout as the contact details screen.
     */
    override fun getLayoutId(): Int = com.priratec.lead.R.layout.activity_new_contact_details

    /**
     * Reports to BaseActivity that this screen uses a full-screen layout.
     */
    override fun isFullScreenLayout(): Boolean = true
}

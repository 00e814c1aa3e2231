/*
 * Shows an opportunity's client header, a tab pager of listing result pages plus a view sheet
 * history page, and a counter of the listing ids in the opportunity's view sheet. newInstance
 * stores the detail in the arguments. initView reads it back, and initData uses it to fill the
 * header, build the id list and build the tabs. Events from LiveEventBus either re-query the
 * detail through the view model or move the pager. Each successful query replaces
 * opportunityDetail and rebuilds viewSheetIds. That list is shared by the counter, the view sheet
 * click check and the selectedIds of child ListingResultFragments.
 */
package com.priratec.opportunities

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import coil.load
import coil.transform.CircleCropTransformation
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.priratec.common.base.ui.BaseFragment
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.opportunities.bean.NewDevOppDetailReq
import com.priratec.opportunities.bean.OpportunityDetailResp
import com.priratec.opportunities.databinding.FragmentProspectingBinding
import com.priratec.opportunities.model.OpportunitiesViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.StringUtil
import app.common.base.LiveEventBus
import app.common.base.SessionState
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProspectingFragment : BaseFragment<FragmentProspectingBinding>() {
    private val viewModel by viewModel<OpportunitiesViewModel>()
    private val fragments: ArrayList<Fragment> = ArrayList()
    /**
     * Position of the SHORT_LIST tab. Selecting it enables the host activity's clear-all-shortlist
     * button. It is 2 in the four-tab layout and 1 in the three-tab cooperative layout.
     */
    private var sheetTabIndex = 2
    private lateinit var tabNames: Array<String>// 动态标题数组

    // 允许选中的选项id集合
    private var viewSheetIds = mutableListOf<String>()

    /**
     * Starts as the argument passed to newInstance and is replaced by each non-empty successful
     * query. When null, every id and name read from it is null.
     */
    private var opportunityDetail: OpportunityDetailResp? = null
    companion object {
        /**
         * The detail is stored under the "oppoDetail" key, which initView reads back, so the two
         * keys must stay identical.
         */
        fun newInstance(oppoDetail: OpportunityDetailResp?): ProspectingFragment {
            val args = Bundle()
            val fragment = ProspectingFragment()
            args.putSerializable("oppoDetail", oppoDetail)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        // The cast is to a nullable type, so a missing argument leaves opportunityDetail null
        // instead of throwing.
        this.opportunityDetail = arguments?.getSerializable("oppoDetail") as OpportunityDetailResp?
    }

    override fun getContentView(): Int {
        return R.layout.fragment_prospecting
    }

    override fun initData() {
        // 获取当前 Opportunity 客户信息，并设置到头部用户信息控件上
        var isLoadSucc = false
        // isLoadSucc only records that a load was started. A failed download still shows the
        // default image through error().
        val clientPhoto = opportunityDetail?.clientR?.photoURLC
        if (clientPhoto != null) {
            val realPhotoUrl = SessionState.buildApiUrl(clientPhoto)
            viewBinding.imgUser.load(realPhotoUrl) {
                placeholder(R.mipmap.img_user_default)
                error(R.mipmap.img_user_default)
                transformations(CircleCropTransformation())
            }
            isLoadSucc = true
        }

        // Covers a missing client or photo path by showing the default image directly.
        if (!isLoadSucc) {
            viewBinding.imgUser.load(R.mipmap.img_user_default)
        }

        viewBinding.tvUserName.text = opportunityDetail?.clientR?.name

        // 将列表中的数据更新到 ViewSheet 控件上
        updateViewSheets(opportunityDetail?.listingCartC, true)

        // A null cOOPC is treated like false and produces the four-tab layout.
        setupTabs(opportunityDetail?.cOOPC)
    }

    override fun initListener() {
        // 监听更新 ViewSheet 的广播
        LiveEventBus.get().with("refreshByViewSheet", String::class.java)?.observe(
            this
        ) {
            // 收到广播，刷新界面数据
            viewModel.queryOpportunityDetail(NewDevOppDetailReq(opportunityDetail?.id))
        }

        // 监听切换 tab 的广播
        LiveEventBus.get()
            .with("rollToViewSheetHistory", String::class.java)
            ?.observe(
                this
            ) {
                // The view sheet history page is always the last fragment, at index 2 or 3
                // depending on the layout.
                if (fragments.size > 0) {
                    viewBinding.viewPagerProspecting.setCurrentItem(fragments.size - 1)
                }
            }

        // 监听切换到 listing result tab 的广播
        LiveEventBus.get()
            .with("rollToListingResult", String::class.java)
            ?.observe(
                this
            ) {
                // Returns to the first page and then re-queries, so the view sheet count reflects
                // whatever changed the listing result.
                if (fragments.size > 0) {
                    viewBinding.viewPagerProspecting.setCurrentItem(0)
                }
                viewModel.queryOpportunityDetail(NewDevOppDetailReq(opportunityDetail?.id))
            }

        // Only success is handled. Loading and error states leave the current detail and count
        // untouched.
        viewModel.opportunityDetail.observe(this, { it ->
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    //吧返回里面的最新的listingCartC数据并将显示在本界面中的已选房源个数展示出来
                    opportunityDetail = it.data?.dataobj?.firstOrNull() ?: opportunityDetail
                    updateViewSheets(opportunityDetail?.listingCartC, true)
                }
                else -> {
                }
            }
        })

        // 处理 ViewSheet 控件点击事件，跳转到 OppoViewSheetActivity
        viewBinding.llViewSheet.setOnClickListener {
            // The stage check runs before the empty check, so a closed opportunity shows the stage
            // warning even when its view sheet is empty.
            if (opportunityDetail?.stageName == "Closed Lost" || opportunityDetail?.stageName == "Closed Won") { // 阶段为失败、成功时，点击无效，并提示
                context?.let {
                    ToastUtil.showWarningUtil(
                        requireContext(),
                        getString(R.string.close_view_sheet_tips, opportunityDetail?.stageName)
                    )
                }
                return@setOnClickListener
            }

            // 如果 ViewSheet 中没有房源则提示
            if (viewSheetIds.size == 0) {
                // The context check skips the toast when the fragment is detached. The click is
                // still consumed.
                context?.let {
                    ToastUtil.showWarningUtil(
                        requireContext(),
                        getString(R.string.please_add_view_sheet)
                    )
                }
                return@setOnClickListener
            }

            // 直接跳转到 OppoViewSheetActivity
            val bundle = Bundle()
            // Only the id is passed, so the target screen loads its own copy of the view sheet.
            bundle.putString("oppoDetailId", opportunityDetail?.id)
            ARouterUtils.navigation("/opportunities/OppoViewSheetActivity", bundle)
        }

        // 点击开发用户跳转到其详情界面
        viewBinding.tvUserName.setOnClickListener {
            // The client id goes into the bundle as is, even when null. The skin check below picks
            // which contact detail route receives it.
            val userId = opportunityDetail?.clientR?.id
            val bundle = Bundle()
            bundle.putString("id", userId)
            if (SessionState.isEu19Skin()) {
                ARouterUtils.navigation("/contact/eu19/EU19ContactDetailsActivity", bundle) // 进入 eu19 detail 页面
            } else {
                ARouterUtils.navigation("/contact/NewContactDetailsActivity", bundle)
            }
        }

        viewBinding.llUser.setOnClickListener {
            // Same navigation as the name click, except the id first passes through
            // StringUtil.isEmptyValue.
            val accountId = opportunityDetail?.clientR?.id
            val bundle = Bundle()
            bundle.putString("id", StringUtil.isEmptyValue(accountId))
            if (SessionState.isEu19Skin()) {
                ARouterUtils.navigation("/contact/eu19/EU19ContactDetailsActivity", bundle) // 进入 eu19 detail 页面
            } else {
                ARouterUtils.navigation("/contact/NewContactDetailsActivity", bundle)
            }
        }
    }

    // 初始化 tab + pager 开始--------------------------------------

    /**
     * 初始化 tab + pager
     * @param isCoop 是否合作：合作时，不显示高级匹配
     */
    private fun setupTabs(isCoop: Boolean?) {
        // 先设置不换的 tab 名称、tab 对应的 fragment 数组
        if (isCoop == true) {
            // tabNames and fragments must have the same length: getItemCount uses tabNames.size,
            // while createFragment indexes fragments. fragments is only ever appended to, so a
            // second setupTabs call would add duplicate pages.
            tabNames = resources.getStringArray(R.array.prospecting_no_match)

            val selectedFragment = ListingResultFragment.newInstance(opportunityDetail, "LISTING_RESULT")
            fragments.add(selectedFragment)// 已选房源

            val shortListFragment = ListingResultFragment.newInstance(opportunityDetail, "SHORT_LIST")
            fragments.add(shortListFragment)// 已选房源

            val viewSheetFragment = OppoViewSheetHistoryFragment.newInstance(opportunityDetail)
            fragments.add(viewSheetFragment)// OppoViewSheet 历史

            // Without ADVANCED_MATCH the order is LISTING_RESULT, SHORT_LIST, history, so
            // SHORT_LIST sits at index 1.
            sheetTabIndex = 1
        } else {
            tabNames = resources.getStringArray(R.array.prospecting)

            val selectedFragment = ListingResultFragment.newInstance(opportunityDetail, "LISTING_RESULT")
            fragments.add(selectedFragment)// 已选房源

            val advancedFragment = ListingResultFragment.newInstance(opportunityDetail, "ADVANCED_MATCH")
            fragments.add(advancedFragment)// 高级匹配

            val shortListFragment = ListingResultFragment.newInstance(opportunityDetail, "SHORT_LIST")
            fragments.add(shortListFragment)// 已选房源

            val viewSheetFragment = OppoViewSheetHistoryFragment.newInstance(opportunityDetail)
            fragments.add(viewSheetFragment)// OppoViewSheet 历史

            // The order is LISTING_RESULT, ADVANCED_MATCH, SHORT_LIST, history, so SHORT_LIST sits
            // at index 2.
            sheetTabIndex = 2
        }

        // 再设置 tab 名称
        tabNames.forEach { s ->
            viewBinding.tabProspecting.addTab(viewBinding.tabProspecting.newTab().setText(s))
        }

        // 再设置 pager
        viewBinding.viewPagerProspecting.adapter = object : FragmentStateAdapter(this) {
            // Returns the instances built above rather than creating new ones, so position maps
            // directly onto the fragments list.
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return tabNames.size
            }
        }

        // 再设置预加载
        viewBinding.viewPagerProspecting.offscreenPageLimit = tabNames.size

        // 最后设置关联
        TabLayoutMediator(viewBinding.tabProspecting, viewBinding.viewPagerProspecting) { tab: TabLayout.Tab, position: Int ->
            tab.text = tabNames[position]
        }.attach()

        // 选中 sheetTabIndex 对应的 tab 时通知 activity 启用按钮
        viewBinding.tabProspecting.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The cast assumes the host is AddAndEditOpportunityDetailActivity; any other host
                // throws ClassCastException on the first tab change.
                val isShowBtn = tab != null && tab.position == sheetTabIndex
                (activity as AddAndEditOpportunityDetailActivity).setClearAllShortlistEnabled(isShowBtn)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })
    }

    // 初始化 tab + pager 结束 --------------------------------------

    // ViewSheet 相关功能 开始 --------------------------------------
    /**
     * 清理 listingCartC 里面的脏数据
     */
    private fun sanitizeListingCart(listingCartC: String?): String? {
        // The order of replacements matters. Example: "[[[id1, id2]]];[];[id3]" becomes "id1,
        // id2]]];[];[id3]", then "id1, id2;[];[id3]", then "id1, id2;[id3]", then "id1, id2;id3]",
        // then "id1, id2;id3", then "id1; id2;id3". Whitespace removal finally gives
        // "id1;id2;id3". A null input returns null.
        var stemp: String? = listingCartC
        if (stemp?.contains("[[[") == true) {
            stemp = listingCartC?.replace("[[[", "")
        }
        if (stemp?.contains("]]]") == true) {
            stemp = stemp.replace("]]]", "")
        }
        if (stemp?.contains("[];") == true) { // 即使上面已经变了，这里依然要判断替换掉
            stemp = stemp.replace("[];", "")
        }
        if (stemp?.contains("[") == true) {
            stemp = stemp.replace("[", "")
        }
        if (stemp?.contains("]") == true) {
            stemp = stemp.replace("]", "")
        }
        if (stemp?.contains(",") == true) {
            stemp = stemp.replace(",", ";")
        }

        var result = stemp
        // 删除所有空字符，包括回车
        if (result != null) {
            // The \s class also removes tabs and line breaks, not just spaces.
            result = Regex("\\s").replace(result, "")
        }
        return result
    }

    /**
     * 更新 ViewSheet, 以及总个数
     * @param listingCartC 当前开发的购房者/开发项目的 viewSheets 里面的总数据
     *                   ViewSheet 数据格式：id1;id2;id3;id4
     *                   有一些脏数据，需要先进行清理
     * @param isFromCurDetail 是否来自当前详情接口
     *                  true - 从租房/买房者/开发项目详情获取回来的最新数据，会清空原有的，代替为最新的
     *                  false - 勾选 上面的选择框更新的真实数据，需要更新当前 tab 的单选框勾选
     */
    fun updateViewSheets(listingCartC: String?, isFromCurDetail: Boolean) {
        // The same cleaning applies to both branches, so callers may pass raw server text.
        val viewSheets = sanitizeListingCart(listingCartC)

        // Replace mode keeps duplicates that appear inside the new string. Only merge mode filters
        // against ids already present.
        if (isFromCurDetail) { // 从租房者/买房者/开发项目详情获取回来的最新数据，会清空原有的，代替为最新的
            viewSheetIds.clear()
            if (!StringUtil.isEmpty(viewSheets)) {
                // Empty segments from doubled separators are dropped, e.g. "a;;b" gives [a, b].
                viewSheetIds.addAll(viewSheets!!.split(";").toList().filter { !StringUtil.isEmpty(it) })
            }
        } else { // 勾选 上面的选择框更新的真实数据，需要更新当前 tab 的单选框勾选
            if (!StringUtil.isEmpty(viewSheets)) {
                // Merge mode only adds ids. Nothing in this branch ever removes an id, so the
                // count can only grow until the next replace.
                viewSheetIds.addAll(
                    viewSheets!!.split(";").toList()
                        .filter { !StringUtil.isEmpty(it) && !viewSheetIds.contains(it) })
            }

            // 通知各 ListingResultFragment 更新选中的 ViewSheet 数据
            for (fragment in (fragments + childFragmentManager.fragments).distinct()) {
                // The history page is not a ListingResultFragment and gets no selection update.
                if (fragment is ListingResultFragment) {
                    fragment.selectedIds = viewSheetIds.joinToString(separator = ";")
                }
            }
        }

        // 刷新数量
        val count = viewSheetIds.size

        // 没有数据或阶段为失败、成功时，llViewSheet 点击无效
        viewBinding.llViewSheet.isClickable = (count == 0 || opportunityDetail?.stageName == "Closed Lost" || opportunityDetail?.stageName == "Closed Won").not()

        // The count comes from viewSheetIds after deduplication, not from the length of the raw
        // string.
        viewBinding.tvCount.text = count.toString()
    }

}

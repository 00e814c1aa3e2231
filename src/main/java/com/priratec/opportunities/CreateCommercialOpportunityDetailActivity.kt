/*
 * Shows one commercial opportunity as three tabbed pages: needs analysis, prospecting and
 * offering. Each page is a fragment in a ViewPager2 with swiping turned off. The launching intent
 * supplies the name, id and stage, and the header is drawn from them at once. A detail query is
 * then sent, and the observer of its result builds the tabs and opens the tab that matches the
 * stage. Taps, bus events and the stage all change tabs through selectTab, which keeps the tab
 * strip, the pager page and the strip background in step.
 */
package com.priratec.opportunities

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.adapter.PopupMenuBuilder
import app.common.base.LiveEventBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.opportunities.bean.NewDevOppDetailReq
import com.priratec.opportunities.bean.OpportunityDetailResp
import com.priratec.opportunities.databinding.ActivityAddAndEditOpporDetailBinding
import com.priratec.opportunities.model.OpportunitiesViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.StringUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/opportunities/CreateCommercialOpportunityDetailActivity")
class CreateCommercialOpportunityDetailActivity : BaseActivity<ActivityAddAndEditOpporDetailBinding>() {

    private val viewModel: OpportunitiesViewModel by viewModel()
    /**
     * Replaced by the edited name in onActivityResult, so later edit requests carry the current
     * title.
     */
    private var oppoName: String? = null
    private var oppoDetailId: String? = null
    /**
     * Read once from the intent; it decides both the header's right-hand content and the default
     * tab.
     */
    private var stageName: String? = null
    /**
     * Set only once the detail has loaded, so closing from the menu before that passes a null
     * contact.
     */
    private var contactId: String? = null
    /**
     * Holds the pages by position; the pager adapter hands out these same instances rather than
     * creating new ones.
     */
    private val fragments = ArrayList<Fragment>()

    private lateinit var tabNames: Array<String>
    /**
     * Refilled each time the menu opens, so a tapped index can be mapped back to its label.
     */
    private val menuItems: MutableList<String> = mutableListOf()

    companion object {
        // Sent with the edit screen; a new name is accepted only when that screen answers with
        // RESULT_EDIT_CODE.
        const val REQUEST_EDIT_CODE = 1001
        const val RESULT_EDIT_CODE = 1002
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_and_edit_oppor_detail
    }

    override fun initViews() {}

    override fun initBeforeViews() {
        oppoName = intent.getStringExtra("oppoName")
        oppoDetailId = intent.getStringExtra("oppoDetailId")
        stageName = intent.getStringExtra("stageName")

        // 初始标题（提前）
        updateHeader(oppoName, stageName)

        // 发起详情请求
        showLoading()
        // The loading indicator shown just before is hidden in the opportunityDetail observer, on
        // both success and failure.
        viewModel.queryOpportunityDetail(NewDevOppDetailReq(oppoDetailId))
    }

    override fun initListeners() {
        viewDataBinding.backButton.setOnClickListener { finish() }
        viewDataBinding.imgRight.setOnClickListener { showMoreMenu() }

        viewDataBinding.oppoDetailTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to the first page.
                val pos = tab?.position ?: 0
                selectTab(pos)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    override fun initData() {
       viewModel.opportunityDetail.observe(this, Observer { resp ->
            dismissLoading()
            if (resp.dataState == DataState.STATE_SUCCESS) {
                val data = resp.data?.dataobj
                // Only the first element of dataobj is shown; an empty or missing list binds null,
                // and the first two pages then receive null.
                val detail = data?.firstOrNull()
                bindDetail(detail)
            } else {
                // Null or blank messages show no toast.
                resp.msg?.let { if (it.isNotBlank()) ToastUtil.showErrorUtil(this, it) }
            }
        })

        // The payload is ignored; any post jumps to the prospecting tab at index 1.
        LiveEventBus.get().with("turnToProspecting", String::class.java)?.observe(this, Observer {
            selectTab(1)
        })

        LiveEventBus.get().with("isAddOffer", String::class.java)?.observe(this, Observer {
            // With three pages this is index 2, the offering tab; the size check stops it from
            // running before bindDetail has filled the list.
            if (fragments.size > 0) selectTab(fragments.size - 1)
        })

        LiveEventBus
            .get()
            .with("closeOpp")
            .observe(this, Observer {
                // 收到关闭 Opportunity 的事件 → 关闭当前 Activity
                finish()
            })
    }

    private fun bindDetail(detail: OpportunityDetailResp?) {
        contactId = detail?.clientR?.id
        // tabNames is assigned here and nowhere else, so the pager's item count comes from this
        // string array.
        tabNames = resources.getStringArray(R.array.oppo_detail_tabs)

        fragments.add(CommercialNeedsAnalysisFragment.newInstance(detail))
        fragments.add(CommercialProspectingFragment.newInstance(detail))
        // The offering page receives only the id, not the loaded detail.
        fragments.add(CommercialOfferingFragment.newInstance(oppoDetailId))

        // TabLayout 基本配置
        viewDataBinding.oppoDetailTabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        tabNames.forEach { name -> viewDataBinding.oppoDetailTabLayout.addTab(viewDataBinding.oppoDetailTabLayout.newTab().setText(name)) }
        viewDataBinding.oppoDetailViewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment = fragments[position]
            override fun getItemCount(): Int = tabNames.size
        }
        // Keeping every page alive stops the pager from recreating fragments when the user
        // switches tabs.
        viewDataBinding.oppoDetailViewPager.offscreenPageLimit = tabNames.size
        viewDataBinding.oppoDetailViewPager.isUserInputEnabled = false // 禁止左右滑动

        // 根据当前阶段定位默认 tab
        val defaultPosition = when(stageName) {
            "Prospecting" -> 1
            "Offer" -> 2
            "Closed Won" -> 2
            "Closed Lost" -> 2
            else -> 0
        }

        // For example, "Closed Won" gives 2 (offering), while null or any unlisted stage gives 0
        // (needs analysis).
        selectTab(defaultPosition)
    }

    private fun tintTabText(tab: TabLayout.Tab?, @ColorInt colorInt: Int) {
        if (tab == null) return
        // Wraps the current text and colours its whole length; when the text is null, the builder
        // stays empty and no span is set.
        val spannableStringBuilder = SpannableStringBuilder(tab.text)
        tab.text?.let {
            spannableStringBuilder.setSpan(ForegroundColorSpan(colorInt), 0, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        tab.text = spannableStringBuilder
    }

    private fun updateHeader(titleName: String?, stage: String?) {
        viewDataBinding.title.text = StringUtil.isEmptyValue(titleName)
        // For closed stages the menu icon is replaced by the stage text, so the overflow menu
        // cannot be opened.
        if (stage == "Closed Lost" || stage == "Closed Won") {
            viewDataBinding.imgRight.visibility = View.GONE
            viewDataBinding.tvRight.visibility = View.VISIBLE
            viewDataBinding.tvRight.text = stage
        } else {
            viewDataBinding.imgRight.visibility = View.VISIBLE
            viewDataBinding.tvRight.visibility = View.GONE
        }
    }

    private fun showMoreMenu() {
        menuItems.clear()

        val popupAction = getString(R.string.oppo_edit_name)
        menuItems.add(popupAction)

        val popupAction5 = getString(R.string.oppo_stage_close)
        menuItems.add(popupAction5)

        val popupMenu = PopupMenuBuilder(this)
        popupMenu
            .builder()?.setCancelable(true)?.setCanceledOnTouchOutside(true)
            ?.setItems(menuItems) {

                    // it is the tapped index into menuItems.
                    handleMenuAction(menuItems[it])
                }
            ?.create()
        popupMenu.show()

    }

    private fun handleMenuAction(str: String?) {
        // Actions are matched by their displayed label, so the two strings must differ; if they
        // were equal, edit would always win.
        when (str) {
            getString(R.string.oppo_edit_name) -> navigateToEdit()
            getString(R.string.oppo_stage_close) -> navigateToClose()
            else -> {}
        }
    }

    private fun navigateToClose() {
        val bundle = Bundle()
        bundle.putString("oppoDetailId", oppoDetailId)
        bundle.putString("contactId", contactId)
        bundle.putBoolean("isCommercial", true)
        ARouterUtils.navigation("/opportunities/CloseOpportunityActivity", bundle)
    }

    private fun navigateToEdit() {
        val bundle = Bundle()
        bundle.putString("oppoDetailId", oppoDetailId)
        bundle.putString("oppoName", oppoName)
        // Started for a result with REQUEST_EDIT_CODE so that onActivityResult can pick up a
        // renamed title.
        ARouterUtils.navigation("/opportunities/EditOpportunityActivity", bundle, this, REQUEST_EDIT_CODE)
    }

    private fun selectTab(currentItem: Int) {
        // If the tab is not yet selected, this fires onTabSelected, which calls back into this
        // method with the same position. The second pass finds the tab already selected, so only
        // onTabReselected fires and the recursion stops.
        viewDataBinding.oppoDetailTabLayout.selectTab(viewDataBinding.oppoDetailTabLayout.getTabAt(currentItem))
        viewDataBinding.oppoDetailViewPager.currentItem = currentItem

        val tab1 = viewDataBinding.oppoDetailTabLayout.getTabAt(0)
        val tab2 = viewDataBinding.oppoDetailTabLayout.getTabAt(1)
        val tab3 = viewDataBinding.oppoDetailTabLayout.getTabAt(2)
        // Positions outside 0 to 2 leave the previous background in place.
        when (currentItem) {
            0 -> viewDataBinding.oppoDetailTabLayout.setBackgroundResource(R.mipmap.s1_needs)
            1 -> viewDataBinding.oppoDetailTabLayout.setBackgroundResource(R.mipmap.s2_prospecting)
            2 -> viewDataBinding.oppoDetailTabLayout.setBackgroundResource(R.mipmap.s3_offering)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three conditions must hold; results from other requests or other result codes are
        // ignored.
        if (requestCode == REQUEST_EDIT_CODE && resultCode == RESULT_EDIT_CODE && data != null) {
            val oppoName: String? = data.getStringExtra("oppoName")
            // An empty returned name is ignored and the old title is kept.
            if (!StringUtil.isEmpty(oppoName)) {
                this.oppoName = oppoName
                viewDataBinding.title.text = oppoName
            }
        }
    }
}

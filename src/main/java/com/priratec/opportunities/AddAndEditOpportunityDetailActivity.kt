/*
 * Shows one opportunity's detail screen. It reads the id, name and stage from the launching
 * intent, draws the header, and asks the view model for the detail. When a successful response
 * arrives, it builds three tab fragments in a non-swipeable ViewPager2 and picks the starting tab
 * from the stage. Tab clicks, the initial choice and two bus events all go through selectTab,
 * which moves the tab strip and the pager together. The overflow menu leads to editing the name
 * (the new name comes back as an activity result), closing the opportunity, or an optional
 * clear-shortlist confirmation that only posts a bus event.
 */
package com.priratec.opportunities

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.common.base.LiveEventBus as LiveDataBus
import app.adapter.PopupMenuBuilder
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.opportunities.bean.NewDevOppDetailReq
import com.priratec.opportunities.bean.OpportunityDetailResp
import com.priratec.opportunities.databinding.ActivityAddAndEditOpporDetailBinding
import com.priratec.opportunities.model.OpportunitiesViewModel
import com.priratec.opportunities.view.ClearAllShortListPopup
import com.priratec.util.ARouterUtils
import com.priratec.util.StringUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/opportunities/AddAndEditOpportunityDetailActivity")
class AddAndEditOpportunityDetailActivity : BaseActivity<ActivityAddAndEditOpporDetailBinding>() {
    /**
     * Supplied by Koin; initData observes its opportunityDetail, which is filled by the request
     * sent from initBeforeViews.
     */
    private val viewModel: OpportunitiesViewModel by viewModel()
    
    /**
     * Filled only in onDetailLoaded, so a fragment's index equals its tab index; the pager adapter
     * returns these exact instances.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()
    /**
     * Rebuilt each time the menu opens; the popup's click position indexes straight into it.
     */
    private val menuItems: MutableList<String> = mutableListOf()
    /**
     * Assigned in onDetailLoaded before the adapter that reads it in getItemCount is attached.
     */
    private lateinit var tabNames: Array<String>
    
    private var oppoDetailId: String? = null
    private var oppoName: String? = null
    private var stageName: String? = null
    private var contactId: String? = null
    /**
     * Read only when the menu is built, so a change made through the setter shows up the next time
     * the menu opens.
     */
    private var clearAllShortlistEnabled: Boolean = false

    companion object {
        /**
         * An edit result is applied only when both this request code and RESULT_CODE_EDIT match.
         */
        const val REQUEST_CODE_EDIT = 1001
        const val RESULT_CODE_EDIT = 1002
    }

    fun setClearAllShortlistEnabled(enabled: Boolean) {
        clearAllShortlistEnabled = enabled
    }
    
    override fun getLayoutId(): Int = R.layout.activity_add_and_edit_oppor_detail
    
    override fun initViews() {
    }
    
    override fun initData() {
        // Loading is dismissed on every response. A failure with a blank or null message shows
        // nothing.
        viewModel.opportunityDetail.observe(this) { response ->
            dismissLoading()
            if (response.dataState == DataState.STATE_SUCCESS) {
                // Only the first element of dataobj is used; a null dataobj gives a null detail,
                // as does an empty array.
                val detail = (response.data?.dataobj as Array<OpportunityDetailResp>?)?.firstOrNull()
                onDetailLoaded(detail)
            } else if (!response.msg.isNullOrBlank()) {
                ToastUtil.showErrorUtil(this, response.msg!!)
            }
        }
        // Jumps to the Prospecting tab, then writes an empty string to "rollToListingResult" as a
        // signal for whichever observer listens there.
        LiveDataBus.get().with("turnToProspecting", String::class.java)?.observe(this) {
            selectTab(1)
            LiveDataBus.get().with("rollToListingResult").value = ""
        }
        LiveDataBus.get().with("isAddOffer", String::class.java)?.observe(this) {
            // Goes to the last tab (index 2 once three fragments exist). The guard avoids
            // selecting index -1 before the detail has loaded.
            if (fragments.isNotEmpty()) selectTab(fragments.size - 1)
        }
    }
    
    /**
     * Missing extras stay null. The header is drawn from the intent values at once, without
     * waiting for the network. showLoading is paired with dismissLoading in the observer.
     */
    override fun initBeforeViews() {
        oppoName = intent.getStringExtra("oppoName")
        oppoDetailId = intent.getStringExtra("oppoDetailId")
        stageName = intent.getStringExtra("stageName")

        updateHeader(oppoName, stageName)
        showLoading()
        viewModel.queryOpportunityDetail(NewDevOppDetailReq(oppoDetailId))
    }
    
    override fun initListeners() {
        viewDataBinding.backButton.setOnClickListener { finish() }
        viewDataBinding.imgRight.setOnClickListener { showMoreMenu() }

        // A null tab falls back to position 0. Calling selectTab on a tab that is already selected
        // fires onTabReselected, not onTabSelected, so the call from inside selectTab does not
        // loop.
        viewDataBinding.oppoDetailTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val position = tab?.position ?: 0
                selectTab(position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Empty names are ignored. Updating oppoName as well as the title means the next edit opens
     * with the renamed value.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_EDIT && resultCode == RESULT_CODE_EDIT && data != null) {
            val resultName = data.getStringExtra("oppoName")
            if (!StringUtil.isEmpty(resultName)) {
                oppoName = resultName
                viewDataBinding.title.text = resultName
            }
        }
    }

    /**
     * contactId is kept for the close screen. The first two fragments get the whole detail, which
     * may be null; the offering fragment gets only the id.
     */
    private fun onDetailLoaded(detail: OpportunityDetailResp?) {
        contactId = detail?.clientR?.id
        tabNames = resources.getStringArray(R.array.oppo_detail_tabs)
        fragments.add(NeedsAnalysisFragment.newInstance(detail))
        fragments.add(ProspectingFragment.newInstance(detail))
        fragments.add(OfferingFragment.newInstance(oppoDetailId))

        val tabLayout = viewDataBinding.oppoDetailTabLayout
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        tabNames.forEach { title ->
            tabLayout.addTab(tabLayout.newTab().setText(title))
        }

        val viewPager = viewDataBinding.oppoDetailViewPager
        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabNames.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        // The limit equals the tab count, so all three pages stay created. With swiping disabled,
        // only tab clicks and selectTab change the page.
        viewDataBinding.oppoDetailViewPager.offscreenPageLimit = tabNames.size
        viewDataBinding.oppoDetailViewPager.isUserInputEnabled = false

        // Offer and closed stages open on the offering tab
        val initialTabIndex = when (stageName) {
            "Prospecting" -> 1
            "Offer", "Closed Won", "Closed Lost" -> 2
            else -> 0
        }
        // For example, "Closed Won" opens tab 2, "Prospecting" opens tab 1, and a null or unknown
        // stage opens tab 0.
        selectTab(initialTabIndex)
    }

    /**
     * The stage must match exactly. For "Closed Lost" or "Closed Won" the menu icon is hidden and
     * the stage text is shown instead, so the overflow menu cannot be opened.
     */
    private fun updateHeader(titleName: String?, stage: String?) {
        viewDataBinding.title.text = StringUtil.isEmptyValue(titleName)
        if (stage == "Closed Lost" || stage == "Closed Won") {
            viewDataBinding.imgRight.visibility = View.GONE
            viewDataBinding.tvRight.visibility = View.VISIBLE
            viewDataBinding.tvRight.text = stage
        } else {
            viewDataBinding.imgRight.visibility = View.VISIBLE
            viewDataBinding.tvRight.visibility = View.GONE
        }
    }

    /**
     * Clearing first keeps positions aligned with the labels, and it picks up the current
     * clear-shortlist flag.
     */
    private fun showMoreMenu() {
        menuItems.clear()
        menuItems.add(getString(R.string.oppo_edit_name))
        menuItems.add(getString(R.string.oppo_stage_close))
        if (clearAllShortlistEnabled) {
            menuItems.add(getString(R.string.oppo_clear_all_shortlist))
        }

        PopupMenuBuilder(this).let { builder ->
            builder.builder()
                ?.setCancelable(true)
                ?.setCanceledOnTouchOutside(true)
                ?.setItems(menuItems, object : PopupMenuBuilder.OnItemClickListener {
                    // The position is turned back into its label, and dispatchMenuItem matches on
                    // that text.
                    override fun onItemClick(position: Int) = dispatchMenuItem(menuItems[position])
                })
                ?.create()
            builder.show()
        }
    }

    /**
     * Matches by comparing the label against the same string resources. If two of them had
     * identical text, the first branch would always win.
     */
    private fun dispatchMenuItem(item: String) {
        when (item) {
            getString(R.string.oppo_edit_name) -> navigateToEditOpportunity()
            getString(R.string.oppo_stage_close) -> navigateToCloseOpportunity()
            getString(R.string.oppo_clear_all_shortlist) -> showClearAllShortListDialog()
        }
    }

    /**
     * isCommercial is always false from this screen. contactId is null until the detail has
     * loaded.
     */
    private fun navigateToCloseOpportunity() {
        val bundle = Bundle().apply {
            putString("oppoDetailId", oppoDetailId)
            putString("contactId", contactId)
            putBoolean("isCommercial", false)
        }
        ARouterUtils.navigation("/opportunities/CloseOpportunityActivity", bundle)
    }

    private fun navigateToEditOpportunity() {
        val bundle = Bundle().apply {
            putString("oppoDetailId", oppoDetailId)
            putString("oppoName", oppoName)
        }
        // Started for a result with REQUEST_CODE_EDIT so that onActivityResult can pick up a new
        // name.
        ARouterUtils.navigation("/opportunities/EditOpportunityActivity", bundle, this, REQUEST_CODE_EDIT)
    }

    private fun showClearAllShortListDialog() {
        val clearTips = getString(R.string.clear_all_short_list_tips)
        XPopup.Builder(this)
            .asCustom(
                ClearAllShortListPopup(
                    this,
                    clearTips,
                    object : OnConfirmListener {
                        override fun onConfirm() {
                            // Only posts an empty string on "clearShortList"; the actual clearing
                            // is done by whatever observes that key.
                            LiveDataBus.get().with("clearShortList", String::class.java)?.postValue("")
                        }
                    }
                )
            )
            .show()
    }

    /**
     * Selects the tab first, then sets the pager page. When called from code, the tab selection
     * fires the listener, which calls back in with the same position and then stops, as noted
     * above. Only positions 0 to 2 change the strip background; any other position leaves it as it
     * was.
     */
    private fun selectTab(pos: Int) {
        viewDataBinding.oppoDetailTabLayout.selectTab(viewDataBinding.oppoDetailTabLayout.getTabAt(pos))
        viewDataBinding.oppoDetailViewPager.currentItem = pos
        val tab0 = viewDataBinding.oppoDetailTabLayout.getTabAt(0)
        val tab1 = viewDataBinding.oppoDetailTabLayout.getTabAt(1)
        val tab2 = viewDataBinding.oppoDetailTabLayout.getTabAt(2)
        when (pos) {
            0 -> {
                viewDataBinding.oppoDetailTabLayout.setBackgroundResource(R.mipmap.s1_needs)
            }
            1 -> {
                viewDataBinding.oppoDetailTabLayout.setBackgroundResource(R.mipmap.s2_prospecting)

            }
            2 -> {
                viewDataBinding.oppoDetailTabLayout.setBackgroundResource(R.mipmap.s3_offering)
            }
        }
    }

    /**
     * Colors the whole label by wrapping it in a span that covers 0 to its length. A null tab is
     * ignored.
     */
    private fun setTabTextColor(tab: TabLayout.Tab?, color: Int) {
        tab ?: return
        val span = SpannableStringBuilder(tab.text)
        tab.text?.let { span.setSpan(ForegroundColorSpan(color), 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
        tab.text = span
    }
}

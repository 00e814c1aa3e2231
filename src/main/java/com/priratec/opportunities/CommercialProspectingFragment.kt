/*
 * Shows the client of one opportunity as a header with photo and name, plus a tab pager with a
 * single "Listing Result" page. initView reads the opportunity from arguments, and initData then
 * builds the header and the tabs from it, so detail must be set before initData runs. Clicking the
 * name or the user row opens a contact detail screen, and the SessionState skin check decides
 * which route is used.
 */
package com.priratec.opportunities

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.priratec.common.base.ui.BaseFragment
import com.priratec.opportunities.bean.OpportunityDetailResp
import com.priratec.opportunities.databinding.FragmentProspectingBinding
import com.priratec.util.ARouterUtils
import com.priratec.util.StringUtil
import app.common.base.SessionState
import coil.load
import coil.transform.CircleCropTransformation

class CommercialProspectingFragment : BaseFragment<FragmentProspectingBinding>() {

  /**
   * Null when the "oppoDetail" argument is absent; the header then shows the default image and no
   * name.
   */
  private var detail: OpportunityDetailResp? = null

  private val fragments = mutableListOf<Fragment>()

  private lateinit var tabNames: List<String>

  /**
   * fragments and tabNames must stay the same length, because the adapter counts items from
   * tabNames but creates pages from fragments.
   */
  private fun setupTabs() {
    fragments.clear()
    fragments.add(CommercialListingResultFragment.newInstance(detail, "LISTING_RESULT"))
    tabNames = listOf("Listing Result")
    // TabLayoutMediator.attach rebuilds the tabs from the adapter, so these manual tabs are
    // replaced by its labels.
    tabNames.forEach { viewBinding.tabProspecting.addTab(viewBinding.tabProspecting.newTab()
      .setText(it)) }
    viewBinding.viewPagerProspecting.adapter =
      object : FragmentStateAdapter(this) {
        override fun createFragment(position: Int): Fragment {
          return fragments[position]
        }

        override fun getItemCount(): Int {
          return tabNames.size
        }
      }
    // A limit equal to the tab count keeps every page alive off screen.
    viewBinding.viewPagerProspecting.offscreenPageLimit = tabNames.size
    TabLayoutMediator(viewBinding.tabProspecting, viewBinding.viewPagerProspecting) { tab, position ->
      tab.text = tabNames[position]
    }.attach()
  }

  override fun getContentView(): Int {
    return R.layout.fragment_prospecting
  }

  override fun initData() {
    val clientPhoto = detail?.clientR?.photoURLC
    if (clientPhoto != null) {
      // The photo path is turned into a full URL and cropped to a circle; while loading and on
      // failure the default user image is shown.
      viewBinding.imgUser.load(SessionState.buildApiUrl(clientPhoto)) {
        placeholder(R.mipmap.img_user_default)
        error(R.mipmap.img_user_default)
        transformations(CircleCropTransformation())
      }
    } else {
      viewBinding.imgUser.load(R.mipmap.img_user_default)
    }
    viewBinding.tvUserName.text = detail?.clientR?.name

    setupTabs()
  }

  override fun initListener() {
    viewBinding.tvUserName.setOnClickListener {
      val bundle = Bundle()
      bundle.putString("id", detail?.clientR?.id)
      if (SessionState.isEu19Skin()) {
        ARouterUtils.navigation("/contact/eu19/EU19ContactDetailsActivity", bundle)
      } else {
        com.priratec.util.ARouterUtils.navigation("/contact/NewContactDetailsActivity", bundle)
      }
    }
    // Unlike the name click above, this passes the client id through StringUtil.isEmptyValue
    // before it goes into the bundle.
    viewBinding.llUser.setOnClickListener {
      val bundle = Bundle()
      bundle.putString("id", StringUtil.isEmptyValue(detail?.clientR?.id))
      if (SessionState.isEu19Skin()) {
        ARouterUtils.navigation("/contact/eu19/EU19ContactDetailsActivity", bundle)
      } else {
        ARouterUtils.navigation("/contact/NewContactDetailsActivity", bundle)
      }
    }
  }

  override fun initView() {
    detail = arguments?.getSerializable("oppoDetail") as OpportunityDetailResp?
    viewBinding.llViewSheet.visibility = View.GONE
  }

  companion object ProspectingFactory {
    /**
     * Stores the opportunity under the "oppoDetail" key that initView reads.
     */
    fun newInstance(detail: OpportunityDetailResp?): CommercialProspectingFragment {
      val bundle = Bundle()
      val fragment = CommercialProspectingFragment()
      bundle.putSerializable("oppoDetail", detail)
      fragment.arguments = bundle
      return fragment
    }
  }
}

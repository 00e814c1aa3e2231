/*
 * Hosts up to three child screens (commercial opportunities, opportunities and new developments)
 * inside the fl_root container and shows one at a time. The new-development screen exists only
 * when the company's new-development switch is on. initView reuses children that the child
 * fragment manager already holds under their tags, or creates new ones, and then adds the
 * commercial screen first. After that, integer events on the "newOChange" bus drive
 * commitFragmentSwap, which hides the current child and shows the chosen one, adding it the first
 * time it is picked. currentFragment is the shared state that records which child is visible.
 */
package com.priratec.opportunities

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import app.common.base.SessionState
import com.priratec.common.base.ui.BaseFragment
import com.priratec.opportunities.databinding.FragmentNewOppoAndNewDevBinding
import app.common.base.LiveEventBus

class NewOppoAndNewDevFragment : BaseFragment<FragmentNewOppoAndNewDevBinding>() {
    private lateinit var fragmentManager1: FragmentManager
    private lateinit var opportunityFragment: NewOpportunityFragment
    private lateinit var newDevelopmentFragment: NewOppoNewDevelopmentFragment
    private lateinit var opportunityCommercialFragment: NewOpportunityFragment
    private lateinit var transaction: FragmentTransaction
    /**
     * Null until initView sets it. Each swap hides this fragment and then points it at the target.
     */
    private var currentFragment: Fragment? = null

    override fun getContentView() = R.layout.fragment_new_oppo_and_new_dev

    override fun initView() {
        fragmentManager1 = childFragmentManager
        transaction = fragmentManager1.beginTransaction()
        // Looking a child up by its tag first lets a recreated host reuse children that the child
        // fragment manager restored, instead of adding duplicates to fl_root.
        opportunityFragment = fragmentManager1.findFragmentByTag(TAG_OPPORTUNITY) as? NewOpportunityFragment ?: NewOpportunityFragment.newInstance(false)
        opportunityCommercialFragment = fragmentManager1.findFragmentByTag(TAG_COMMERCIAL) as? NewOpportunityFragment ?: NewOpportunityFragment.newInstance(isCommercial = true)
        // The new-development child is prepared only when every link in this chain is non-null and
        // the switch is exactly true.
        if (SessionState.systemInfo?.raw?.companyR?.newDevelopmentSwitchC == true) {
            newDevelopmentFragment = fragmentManager1.findFragmentByTag(TAG_NEW_DEVELOPMENT) as? NewOppoNewDevelopmentFragment ?: NewOppoNewDevelopmentFragment.newInstance()
        }
        // If the commercial child is already added, state was restored. The first visible child
        // becomes current, or the commercial one if none is visible, and no transaction is
        // committed.
        if (opportunityCommercialFragment.isAdded) {
            currentFragment = fragmentManager1.fragments.firstOrNull { !it.isHidden } ?: opportunityCommercialFragment
            return
        }

        currentFragment?.let { transaction.hide(it) }
        currentFragment = opportunityCommercialFragment
        transaction.hide(opportunityCommercialFragment)
        // At this point currentFragment is the commercial child. One transaction adds it to
        // fl_root under TAG_COMMERCIAL, the tag the lookup above searches for.
        currentFragment?.apply {
            transaction.show(this)
            transaction.add(R.id.fl_root, this, TAG_COMMERCIAL)
            transaction.commit()
        }
    }

    override fun initListener() {
        // 0: commercial opportunities, 1: opportunities, 2: new developments
        LiveEventBus.get().with("newOChange", Int::class.java).observe(this, Observer {
            // Values other than 0, 1 and 2 are ignored.
            when (it) {
                0 -> commitFragmentSwap(currentFragment, opportunityCommercialFragment)
                1 -> commitFragmentSwap(currentFragment, opportunityFragment)
                2 -> commitFragmentSwap(currentFragment, newDevelopmentFragment)
            }
        })
    }

    override fun initData() {}

    companion object {
        private const val TAG_COMMERCIAL = "commercial_opportunity"
        private const val TAG_OPPORTUNITY = "opportunity"
        private const val TAG_NEW_DEVELOPMENT = "new_development"
        fun createInstance(): NewOppoAndNewDevFragment {
            return NewOppoAndNewDevFragment().apply {
                // The arguments bundle is left empty.
                arguments = Bundle().apply {
                }
            }
        }
    }

    /**
     * Does nothing when either side is null. A child is added to fl_root only on its first
     * selection. It gets TAG_OPPORTUNITY if it is opportunityFragment and TAG_NEW_DEVELOPMENT
     * otherwise. Children that are already added are just shown.
     */
    private fun commitFragmentSwap(from: Fragment?, to: Fragment?) {
        if (from != null && to != null) {
            val transaction = fragmentManager1.beginTransaction()
            if (!to.isAdded) {
                transaction
                        .hide(from)
                        .add(R.id.fl_root, to, if (to === opportunityFragment) TAG_OPPORTUNITY else TAG_NEW_DEVELOPMENT)
                        .commit()
            } else {
                transaction
                        .hide(from)
                        .show(to)
                        .commit()
            }
            currentFragment = to
        }


    }

}

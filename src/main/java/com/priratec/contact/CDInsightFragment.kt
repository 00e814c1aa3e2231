/*
 * Hosts two child fragments for one lead, a portal tracking view and a recommendation list, in the
 * fl_content container, and lets the user switch between them from a bottom sheet. initView builds
 * both children and shows the tracking one first. Picking an option calls selectTab, which maps
 * the option index to a child; switchFragment then hides the current child and shows or adds the
 * chosen one. currentFragment is the state these steps share, and it names the visible child.
 */
package com.priratec.contact

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.priratec.common.base.ui.BaseFragment
import com.priratec.common.view.BottomSelectSignDialog
import com.priratec.contact.databinding.FragmentNewContactUnitBinding

class CDInsightFragment : BaseFragment<FragmentNewContactUnitBinding>() {
    private var leadId:String? = null
    private lateinit var mFragmentManager: FragmentManager
    /**
     * Used only for the first commit in initView; each later switch opens its own transaction.
     */
    private lateinit var transaction: FragmentTransaction
    companion object {
        fun newInstance(leadId: String?) =
            CDInsightFragment().apply {
                arguments = Bundle().apply {
                    putString("leadId", leadId)
                }
            }
    }
    lateinit var trackFragment: LDPortalTrackFragment
    lateinit var recommendationFragment: LDListingViewFragment
    private var currentFragment: Fragment?=null             // 当前显示的fragment

    override fun getContentView(): Int {
        return R.layout.fragment_new_contact_unit
    }

    override fun initView() {
        mFragmentManager = childFragmentManager
        transaction = mFragmentManager.beginTransaction()
        arguments?.let {
            // A null leadId stored by newInstance comes back as an empty string because of the
            // default.
            leadId = it.getString("leadId", "")
        }

        // The order of these labels sets the indices that selectTab handles: 0 is tracking, 1 is
        // recommendations.
        filterOptions = arrayOf("Portal Tracking", "Recommendations")
        viewBinding.filterText.setText("Portal Tracking")
        trackFragment = LDPortalTrackFragment.newInstance(leadId)
        recommendationFragment = LDListingViewFragment.newInstance(leadId, "recommendation")
        // On the first initView currentFragment is still null, so nothing is hidden here.
        if (currentFragment != null) {
            transaction.hide(currentFragment!!)
        }
        currentFragment = trackFragment
        // The transaction runs its steps in order, so the later show undoes this hide and the
        // tracking child ends up added to fl_content and visible.
        transaction.hide(trackFragment)
        currentFragment?.also {
            transaction.show(it)
            transaction.add(R.id.fl_content, it)
            transaction.commit()
        }
    }

    override fun initListener() {
        viewBinding.searchLayout.setOnClickListener {
            showPopup()
        }
    }

    private var filterOptions: Array<String> = arrayOf()

    private fun showPopup() {
        activity?.also {
            val fragmentManager = it.supportFragmentManager
            fragmentManager.let {
                // The current label is passed as the preselected option; the callback gets the
                // index of the chosen one.
                BottomSelectSignDialog(filterOptions, viewBinding.filterText.text.toString()) { which ->
                    viewBinding.filterText.setText(filterOptions[which])
                    viewBinding.filterText.text = filterOptions[which]
                    selectTab(which)
                    // initData is empty in this class, so the call has no effect.
                    initData()
                }.show(it, "showBottomDialog")
            }
        }
    }

    private  fun selectTab(position: Int) {
        // Indices other than 0 and 1 leave the shown child unchanged.
        when (position) {
            0 -> {
                switchFragment(currentFragment,trackFragment)
            }
            1 -> {
                switchFragment(currentFragment,recommendationFragment)
            }
        }
    }

    // 切换fragment
    private  fun switchFragment(from: Fragment?, to: Fragment?) {
        if (from == null || to == null) {
            return
        }
        val transaction = mFragmentManager.beginTransaction()
        // A child is added on its first selection and only shown after that, while hidden children
        // stay attached. For example, choosing Recommendations first hides tracking and adds the
        // recommendation child. Choosing Portal Tracking again then hides it and shows tracking.
        if (!to.isAdded) {
            transaction.hide(from).add(R.id.fl_content, to)
                .commit()
        } else {
            transaction.hide(from).show(to).commit()
        }
        // Recorded so the next switch hides the child that is now visible.
        currentFragment = to
    }

    override fun initData() {}
}

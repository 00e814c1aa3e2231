/*
 * Hosts a residential and a commercial listing form in one child container and switches between
 * them by hiding one and showing the other. initView builds both children or recovers them,
 * picking EU19 or standard versions by the session skin, and adds the residential one first.
 * initListener then answers bus events 0 and 1 by calling switchFragment, which records the
 * visible child in currentFragment. The tags let a recreated parent reuse children that the
 * fragment manager restored, and the listener needs initView to have set both lateinit children
 * first.
 */
package com.priratec.listing

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import app.common.base.LiveEventBus
import app.common.base.SessionState
import com.priratec.common.base.ui.BaseFragment
import com.priratec.listing.databinding.ListingNewParentFragmentBinding
import com.priratec.listing.eu19.EU19CommercialListingFragment
import com.priratec.listing.eu19.EU19ResidentialListingFragment

class NewListingParentFragment : BaseFragment<ListingNewParentFragmentBinding>() {

    companion object {
        fun newInstance() = NewListingParentFragment()
        /**
         * These are the tags under which the children are added; initView looks them up to reuse
         * restored instances.
         */
        private const val TAG_RESIDENTIAL = "residential_listing"
        private const val TAG_COMMERCIAL = "commercial_listing"
    }

    /**
     * This is the child now shown; switchFragment hides it on the next change.
     */
    private var currentFragment: Fragment? = null
    private lateinit var residentialListingFragment: Fragment
    private lateinit var commercialListingFragment: Fragment


    private lateinit var fragmentManager1: FragmentManager
    /**
     * Only the transaction begun in initView is kept here; switchFragment opens a fresh one for
     * each switch.
     */
    private lateinit var transaction: FragmentTransaction

    override fun initData() {
    }

    override fun initListener() {

        LiveEventBus.get().with("newListingChange", Int::class.java).observe(this, Observer {
            // Values other than 0 and 1 are ignored.
            when (it) {
                0 -> {
                    switchFragment(currentFragment, residentialListingFragment)
                }
                1 -> {
                    switchFragment(currentFragment, commercialListingFragment)
                }
            }
        })
    }

    override fun initView() {
        fragmentManager1 = childFragmentManager
        transaction = fragmentManager1.beginTransaction()

        residentialListingFragment = fragmentManager1.findFragmentByTag(TAG_RESIDENTIAL) ?: if (SessionState.isEu19Skin()) EU19ResidentialListingFragment.createInstance() else NewResidentialListingFragment.newInstance()
        commercialListingFragment = fragmentManager1.findFragmentByTag(TAG_COMMERCIAL) ?: if (SessionState.isEu19Skin()) {
            EU19CommercialListingFragment.createInstance()
        } else {
            NewCommercialListingFragment.create()
        }

        // On restored state the residential child is already attached, so nothing is added. The
        // current child is the commercial one if it is attached and visible, otherwise the
        // residential one.
        if (residentialListingFragment.isAdded) {
            currentFragment = if (commercialListingFragment.isAdded && !commercialListingFragment.isHidden) commercialListingFragment else residentialListingFragment
            return
        }
        // currentFragment is still null on a fresh start, so this hides nothing.
        currentFragment?.let {
            transaction.hide(it)
        }
        currentFragment = residentialListingFragment
        // The residential child is hidden, then shown in the same transaction before being added,
        // so it ends up added and visible under TAG_RESIDENTIAL.
        transaction.hide(residentialListingFragment)
        currentFragment?.let {
            transaction.show(it)
            transaction.add(R.id.fl_root, it, TAG_RESIDENTIAL)
            transaction.commit()
        }
    }

    private fun switchFragment(from: Fragment?, to: Fragment?) {
        // If either side is null, the switch is skipped and currentFragment stays unchanged.
        if (from != null && to != null) {
            val transaction = fragmentManager1.beginTransaction()
            // The first visit to a child adds it under the tag that matches its identity. Later
            // visits only toggle visibility, so the instance is kept between switches.
            if (!to.isAdded) {
                transaction.hide(from).add(R.id.fl_root, to, if (to === commercialListingFragment) TAG_COMMERCIAL else TAG_RESIDENTIAL).commit()
            } else {
                transaction.hide(from).show(to).commit()
            }
            currentFragment = to
        }
    }

    override fun getContentView(): Int = R.layout.listing_new_parent_fragment
}
